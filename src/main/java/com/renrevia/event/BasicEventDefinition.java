package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageDefinition;

/**
 * <p>
 * BasicEventDefinition is a standard EventDefinition implementation
 * </p>
 *
 */

@CodeRevision ("$Id: BasicEventDefinition.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class BasicEventDefinition extends AbstractEventDefinition
{

	private static final long serialVersionUID = 8100L;

	// The dummy int is never read. It only gives this overload a different signature from the
	// five-argument attribute constructor.
	public BasicEventDefinition(String         module,
									  String         code,
									  int            options,
									  int                        dummy,
									  String[]       keyNames,
									  MessageDefinition messageDefinition)
	{

		// No disposition is encoded, so bits 16-23 stay zero and isAtomic() returns false for
		// these definitions.
		this(module,
				   code,
				   (encodeOptions(options)
					   +  encodeKeyCount ((keyNames != null) ? keyNames.length : 0)),
				   keyNames,
				   messageDefinition
		);
	}

	/**
	 * <p>
	 * Constructs an event definition providing attribute
	 * </p>
	 * @param module
	 * @param code
	 * @param attribute
	 * @param keyNames
	 * @param messageDefinition
	 */
	public BasicEventDefinition(String         module,
									  String         code,
									  int                        attribute,
									  String[]       keyNames,
									  MessageDefinition messageDefinition)
	{
		super(module,
				  code,
				  keyNames,
				  attribute,
				  messageDefinition
		);
	}
}
