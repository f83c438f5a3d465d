package com.renrevia.log;

import com.renrevia.event.EventInfo;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventStatus;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;
import java.util.Set;

/**
 * Turns message definitions and event instances into MessageInfo, EventInfo and formatted text.
 */
@CodeRevision("$Id: LogFormatter.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public interface LogFormatter
{
	/**
	 * Looks up by module, id and severity. The overload below also takes an alertSql string.
	 */
	public MessageInfo getMessageInfo(String module, String id, int severity,
			Object[] args);

	public MessageInfo getMessageInfo(MessageDefinition msg, Object[] args);

	/**
	 * Get the MessageInfo for the indicated start event.
	 *
	 * @param startEvent
	 *            The start event impl object.
	 * @return The MessageInfo for the event, or null.
	 */
	public MessageInfo getMessageInfo(EventInstance startEvent);

	public MessageInfo getMessageInfo(String module, String id, int severity,
			Object[] args, String alertSql);

	/**
	 * Return the EventInfo for the indicated module and id.
	 *
	 * @param module
	 *            The name of the module hosting the event.
	 * @param id
	 *            The id of the event.
	 * @param severity
	 *            The assumed severity of the event.
	 * @return The EventInfo for the module & id combination or null if not
	 *         found.
	 */
	public EventInfo getEventInfo(String module, String id, int severity);

	/**
	 * Return the EventInfo for the indicated module and id.
	 *
	 * @param module
	 *            The name of the module hosting the event.
	 * @param id
	 *            The id of the event.
	 * @param severity
	 *            The assumed severity of the event.
	 * @param quoteParents
	 *            Indicates whether to double-quote wild-card parents. If true,
	 *            then wildcard parents will be enclosed in double quotes,
	 *            otherwise the double quotes will not be included.
	 * @return The EventInfo for the module & id combination or null if not
	 *         found.
	 */
	public EventInfo getEventInfo(String module, String id, int severity,
			boolean quoteParents);

	/**
	 * Every format method takes a StringBuffer and returns a StringBuffer, so calls can be
	 * chained.
	 */
	public StringBuffer formatMessage(StringBuffer buf, MessageInfo msg,
			Object[] args);

	public StringBuffer formatStartEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread);

	/**
	 * The playback overloads add an isPlayback flag to the same event kinds.
	 */
	public StringBuffer formatStartEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread, boolean isPlayback);

	public StringBuffer formatEndEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread);

	public StringBuffer formatEndEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread, boolean isPlayback);

	public StringBuffer formatRecordEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread);

	public StringBuffer formatRecordEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread, boolean isPlayback);

	public StringBuffer formatDelegateEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread);

	public StringBuffer formatDelegateEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread, boolean isPlayback);

	public StringBuffer formatReceiveEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread);

	public StringBuffer formatReceiveEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread, boolean isPlayback);

	/**
	 * Suspend takes the time up to the suspension. Resume below takes a totalTime.
	 */
	public StringBuffer formatSuspendEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread, long time);

	public StringBuffer formatSuspendEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread, long time, boolean isPlayback);

	public StringBuffer formatResumeEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread, long totalTime);

	public StringBuffer formatResumeEvent(StringBuffer buf, MessageInfo event,
			EventInstance thread, long totalTime, boolean isPlayback);

	public EventStatus getEventStatus(int evcode);

	/**
	 * These sets are raw types, so the interface does not fix their element types.
	 */
	public Set getEventCodes();

	public Set getEventKeys();

	public Set getModules();

	public Set getEventInfos(Set modules);

	public ModuleInfo getModuleInfo(String name);

	/**
	 * Takes an elapsed long, while the date formats below take a Date.
	 */
	public StringBuffer formatEventTime(StringBuffer buf, long elapsed);

	public StringBuffer formatDate(StringBuffer buf, Date date);

	public StringBuffer formatDateTime(StringBuffer buf, Date date);

	public StringBuffer formatTime(StringBuffer buf, Date date);
}
