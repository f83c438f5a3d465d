package com.renrevia.event;

import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageConstants;
import com.renrevia.log.MessageDefinition;

/**
 * Message and event definitions of the event package, with helpers to log the messages.
 * Delegation events share the argument layout {Source, Target, ExternalEventId, ...} read by
 * DelegationEventInstance.
 */
@CodeRevision("$Id: EventLogEvents.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class EventLogEvents implements MessageConstants, EventConstants {

	private static final String EVENT_MODULE = "com.renrevia.event";
	private static final String BUNDLE_NAME = "eventlogevents";

	// UnfinishedChildEvent                 ChildCode, ChildExternalId, NewCode, NewExternalId
	public static final MessageDefinition UNFINISHED_CHILD_EVENT = MessageDefinition.create(
			EVENT_MODULE, "UNFINISHED_CHILD_EVENT", BUNDLE_NAME, 2, 4, 0);

	// EndingInvalidEvent                   CurrentEvent, EndingEvent, Exception
	public static final MessageDefinition ENDING_INVALID_EVENT = MessageDefinition.create(
			EVENT_MODULE, "ENDING_INVALID_EVENT", BUNDLE_NAME, 1, 3, 0);

	// RECEIVE_EVENT                        Source, Target, ExternalEventId, LogId
	public static final EventDefinition RECEIVE_EVENT =
		EventHelper.create(EVENT_MODULE, "RECEIVE_EVENT",
				0, new String[] {"Source", "Target", "ExternalEventId", "LogId"},
				MessageDefinition.create(EVENT_MODULE, "RECEIVE_EVENT",
						BUNDLE_NAME, 3, 4, 8));

	// DELEGATE_EVENT                       Source, Target, ExternalEventId, LogId
	public static final EventDefinition DELEGATE_EVENT =
		EventHelper.create(EVENT_MODULE, "DELEGATE_EVENT",
				0, new String[] {"Source", "Target", "ExternalEventId", "LogId"},
				MessageDefinition.create(EVENT_MODULE, "DELEGATE_EVENT",
						BUNDLE_NAME, 3, 4, 8));

	// INVOKE_REMOTE                        Source, Target, ExternalEventId, TransportName, ServiceName, ApplicationName, MethodName
	public static final EventDefinition INVOKE_REMOTE =
		EventHelper.create(EVENT_MODULE, "INVOKE_REMOTE",
				0, new String[] {"Source", "Target", "ExternalEventId", "TransportName", "ServiceName", "ApplicationName", "MethodName"},
				MessageDefinition.create(EVENT_MODULE, "INVOKE_REMOTE",
						BUNDLE_NAME, 3, 7, 8));

	// LOCATE_REMOTE                        Source, Target, ExternalEventId, TransportName, ApplicationName
	public static final EventDefinition LOCATE_REMOTE =
		EventHelper.create(EVENT_MODULE, "LOCATE_REMOTE",
				0, new String[] {"Source", "Target", "ExternalEventId", "TransportName", "ApplicationName"},
				MessageDefinition.create(EVENT_MODULE, "LOCATE_REMOTE",
						BUNDLE_NAME, 3, 5, 8));

	/**
	 * Logs that a child event was still open when a new event started under the same parent.
	 */
	public static final void logUnfinishedChildEvent(LogWriter log,
			String childCode,
			String childExternalId,
			String newCode,
			String newExternalId) {
		if (log.shouldWrite(UNFINISHED_CHILD_EVENT)) {
			log.forceWrite(UNFINISHED_CHILD_EVENT,
					new Object[] {childCode, childExternalId, newCode, newExternalId});
		}
	}

	/**
	 * Logs, on the log of the current execution context, that an event other than the current
	 * one is being ended.
	 */
	public static final void logEndingInvalidEvent(EventInstance currentEvent,
			EventInstance endingEvent,
			Throwable exception) {
		LogWriter log = Execution.context().log();
		if (log.shouldWrite(ENDING_INVALID_EVENT)) {
			log.forceWrite(ENDING_INVALID_EVENT,
					new Object[] {currentEvent, endingEvent, exception});
		}
	}
}
