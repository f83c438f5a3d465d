/*
 * Defines events whose instances start with a preset status. The six-argument constructor packs
 * disposition, options and key count into one attribute. createInstance seeds each new instance's
 * status with the disposition decoded back out of that attribute.
 */
package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageDefinition;

/**
 * AtomicEventDefinition represents a single atomic event, whose instances
 * start with the definition's disposition as their status
 *
 */
@CodeRevision("$Id: AtomicEventDefinition.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class AtomicEventDefinition extends AbstractEventDefinition{

	private static final long serialVersionUID = 8100L;

	public AtomicEventDefinition(String         module,
									  String         code,
									  String[]       keyNames,
									  int            disposition,
									  int            options,
									  MessageDefinition messageDefinition)
	{
		// The encoders fill separate bytes (bits 16–23, 0–7 and 8–15), so + acts as bitwise OR.
		// Each encoder throws outside 0 to 255, and null keyNames counts as zero keys.
		this(module,
				   code,
				   keyNames,
				   (encodeDisposition(disposition)
					   + encodeOptions(options)
					   + encodeKeyCount((keyNames != null) ? keyNames.length : 0)),
				   messageDefinition
		);
	}

	public AtomicEventDefinition(String         module,
									  String         code,
									  String[]       keyNames,
									  int	  attribute,
									  MessageDefinition messageDefinition)
	{
		super(module,
				  code,
				  keyNames,
				  attribute,
				  messageDefinition
		);
	}

	public EventInstance createInstance(String  appName,
												String  jvmId,
												EventInstance parent,
												Object[] args)
	{
		BasicEventInstance rc = new BasicEventInstance(appName, jvmId, parent, this, args);
		// The package-private setStatus(int) overwrites status directly, without the
		// non-decreasing check or the parent propagation of setStatus(EventInstance, int).
		rc.setStatus(getDisposition());
		return rc;
	}

	public int getDisposition() {
		// The XOR is undone here, so disposition 0 is stored as 0xFF, and isAtomic is then true.
		return decodeDisposition(this.attribute);
	}
}
