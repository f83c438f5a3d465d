package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * SendRemoteEventInstance hands the current event to a receiver in another JVM; its external id
 * travels with the remote request.
 *
 */
@CodeRevision("$Id: SendRemoteEventInstance.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class SendRemoteEventInstance extends SendLocalEventInstance {

	private static final long serialVersionUID = 8100L;

	public SendRemoteEventInstance(String appName,
								   String jvmId,
								   EventInstance parent,
								   EventDefinition eventDefinition,
								   Object[] args)
	{
		super(appName, jvmId, parent, eventDefinition, args);
	}
}
