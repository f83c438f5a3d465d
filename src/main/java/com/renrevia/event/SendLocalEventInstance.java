package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * SendLocalEventInstance hands the current event to a receiver in this JVM. Its arguments start
 * with {source, target, externalId}; the external id slot, created null, follows the id given to
 * this instance, so a DelegationEventInstance built from the same arguments reads it.
 *
 */
@CodeRevision("$Id: SendLocalEventInstance.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class SendLocalEventInstance extends BasicEventInstance {

	private static final long serialVersionUID = 8100L;

	public SendLocalEventInstance(String appName,
								  String jvmId,
								  EventInstance parent,
								  EventDefinition eventDefinition,
								  Object[] args)
	{
		super(appName, jvmId, parent, eventDefinition, args);
	}

	public void setExternalId(String id) {
		super.setExternalId(id);
		args[2] = id;
	}
}
