/*
 * Wraps another event instance as a receive event. The definition is EventLogEvents.RECEIVE_EVENT,
 * the arguments come from the delegated event, and the delegated event is the parent when none is
 * given. Accessors read source, target, external id and log id by position in the arguments.
 */
package com.renrevia.event;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageDefinition;

@CodeRevision("$Id: DelegationEventInstanceImpl.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class DelegationEventInstanceImpl extends BasicEventInstance implements DelegationEventInstance {

	private static final long serialVersionUID = 8100L;

	protected EventInstance delegatedEventInstance;

	protected boolean trackStatus;

	public DelegationEventInstanceImpl(String appName,
												String jvmId,
												EventInstance parent,
												EventInstance delegatedEvent)
	{
		super(appName,
					  jvmId,
					  (parent != null) ? parent: delegatedEvent,
					  EventLogEvents.RECEIVE_EVENT,
					  delegatedEvent.getArguments()
		);
		this.delegatedEventInstance = delegatedEvent;
	}

	public MessageDefinition getDelegatedMessageDefinition() {
		return delegatedEventInstance.getMessageDefinition();
	}

	public void setTarget(String target) {
		// Fills only an empty target slot, so an existing target is kept; the arguments need at
		// least two entries.
		if (args[1] == null) {
			args[1] = target;
		}
	}

	public String getSource() {
		return (String)args[0];
	}

	public String getTarget() {
		return (String)args[1];
	}

	public String getDelegatedExternalId() {
		return (String)args[2];
	}

	public String getDelegatedLogId() {
		// With four or more arguments, index 3 holds the log id; with three, the external id at
		// index 2 doubles as the log id.
		if (args.length > 3) {
			return (String)args[3];
		} else {
			return (String)args[2];
		}
	}

	public EventInstance getDelegatedEventInstance() {
		return this.delegatedEventInstance;
	}

	public void setTrackStatus(boolean flag) {
		this.trackStatus = flag;
	}

	@Override
	public boolean eventTrackStatus() {
		return this.trackStatus;
	}

}
