package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogEvents;

/**
 * ThreadStartEventInstance hands the current event to a new thread. Its arguments are
 * {parentThreadName, newThreadName, externalId}; the receiving thread sets its name as target.
 *
 */
@CodeRevision("$Id: ThreadStartEventInstance.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class ThreadStartEventInstance extends SendLocalEventInstance {

	private static final long serialVersionUID = 8100L;

	public ThreadStartEventInstance(String appName,
									String jvmId,
									EventInstance parent,
									String parentThreadName)
	{
		super(appName, jvmId, parent, LogEvents.DELEGATE_THREAD_START, new Object[]{parentThreadName, null, null});
	}
}
