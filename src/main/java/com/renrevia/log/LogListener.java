package com.renrevia.log;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * Receives log entries and event transitions. Every method may throw any Exception.
 */
@CodeRevision("$Id: LogListener.java 14421 2008-11-21 18:37:30Z builder $")
public interface LogListener
{
	/**
	 * Receives one formatted entry: the event context, the message definition and its arguments.
	 */
	public void writeEntry(EventInstance threadCtx, MessageDefinition msg,
			Object[] args) throws Exception;

	/**
	 * This method can be used by listeners to track new exception events. An exception creates
	 * a event not associated with a specific thread.  This listener method can allow listeners
	 * to capture up to four things:
	 *   1.  The parent exception if any (when one exception nests in another).
	 *   2.  The associated thread if there is one (when a exception occurs while servicing a thread).
	 *   3.  The message definition for the event.
	 *   4.  The message arguments if this is a formatted exception.
	 *
	 * @param exceptionId The hex exception id. This is just the hex string form of the exception
	 * 			  id minus the fact bits.  Exception ids can contain fact bits but they should always
	 *            be masked out.
	 * @param parentExceptionId The event of the parent exception or null.
	 * @param threadCtx The associated thread. If the exception occurs on the same thread as other
	 *            events then this should contain the other thread.  If there is no associated thread then
	 *            this is null.
	 * @param msg The message definition for the exception.  This is null if the exception id cannot be
	 *            be mapped to a message.  If this is not null and the parent exception is not null then
	 *            the parent exception will also be represented by a message definition.  Hence, in this
	 *            case there will be two exceptions being reported, the parent exception and a daughter
	 *            exception.
	 * @param args The message formatting arguments.  This is null if the msg argument is null.  Is is
	 *            also possible to have a null msg defined and for args to be not null.  If the msg is
	 *            not null then args should be the arguments passed to formatter to generate the message.
	 *
	 * @throws Exception
	 */
	public void logExceptionEvent(String exceptionId, EventInstance parentExceptionId,
			EventInstance threadCtx, MessageDefinition msg, Object[] args) throws Exception;

	/**
	 * start, end, record, delegate and receive each take only the event's own context.
	 */
	public void startEvent(EventInstance threadCtx) throws Exception;

	public void endEvent(EventInstance threadCtx) throws Exception;

	public void recordEvent(EventInstance threadCtx) throws Exception;

	public void delegateEvent(EventInstance threadCtx) throws Exception;

	public void receiveEvent(EventInstance threadCtx) throws Exception;

	/**
	 * Unlike LogStore.suspendEvent, this passes the parent context along with the child and the
	 * time.
	 */
	public void suspendEvent(EventInstance threadCtx, EventInstance parentCtx,
			long time) throws Exception;

	/**
	 * Takes the same three arguments as suspendEvent.
	 */
	public void resumeEvent(EventInstance threadCtx, EventInstance parentCtx,
			long time) throws Exception;

	/**
	 * Gets both the old and the new context when an event moves on under a new context.
	 */
	public void restartEvent(EventInstance oldContext,
			EventInstance newContext) throws Exception;
}
