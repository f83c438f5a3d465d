package com.renrevia.log;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * LogStore defines an interface for persisting log events.
 */
@CodeRevision("$Id: LogStore.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public interface LogStore
{	
	/**
	 * Gets the name of the store that is currently open for updating. If no
	 * store is currently open then this will return null. The name of the store
	 * is the full path identifying the location of the file.
	 *
	 * @return the full path of the currently open log store
	 */
    public String getCurrentFileName( );
	
    /**
     * Writes a log entry to the currently open LogStore.  If there is no
     * currently open LogStore this method will attempt to open one.
     *
     * @param ctx the event associated with this log entry
     * @param msg the message definition
     * @param args the message arguments
     *
     * @throws LogStoreException
     */
    public void writeEntry( EventInstance ctx, MessageDefinition msg, Object[] args )
	throws LogStoreException;
	/**
     * Writes to the currently open LogStore that a new event has started.  
     * This is an event that was not invoked by another running event (i.e. this
     * is a root event). If there is no currently open LogStore this method will
     * attempt to open one.
     *
     * @param ctx the event associated with this log entry
     *
     * @throws LogStoreException
     */
	public void startEvent( EventInstance ctx )	throws LogStoreException;

	/**
     * Writes to the currently open LogStore that an already active event has
     * ended.  If there is no currently open LogStore this method will attempt
     * to open one.
     *
     * @param ctx the event associated with this log entry
     *
     * @throws LogStoreException
     */
	public void endEvent( EventInstance ctx ) throws LogStoreException;

	/**
     * Writes to the currently open LogStore that a completed event has been recorded 
     * (executed and completed in a single step). If there is no currently open LogStore
     * this method will attempt to open one.
     *
     * @param ctx the event associated with this log entry
     *
     * @throws LogStoreException
     */
	public void recordEvent( EventInstance ctx ) throws LogStoreException;
    /**
     * Writes to the currently open LogStore that an event has been delegated
     * (executed by another process) so that events in this session may be 
     * associated with those occurring in a delegate session. If there is no 
     * currently open LogStore this method will attempt to open one.
     *
     * @param ctx the event associated with this log entry
     *
     * @throws LogStoreException
     */
	public void delegateEvent ( EventInstance ctx ) throws LogStoreException;
    /**
     * Writes to the currently open LogStore that an event has been joined
     * (events executing remotely have been merged with those executing locally). If 
     * there is no currently open LogStore this method will attempt to open 
     * one.
     *
     * @param ctx the event associated with this log entry
     *
     * @throws LogStoreException
     */
	public void receiveEvent ( EventInstance ctx ) throws LogStoreException;
    /**
     * Writes to the currently open LogStore that an inner event has been
     * suspended thus pausing some outer event's execution.  The time spent
     * up to the suspension is passed in.  If there is no currently open LogStore
     * this method will attempt to open one.
     *
     * @param childCtx the inner event associated with this log entry
     * @param time the time spent running the inner event up to the suspension
     *
     * @throws LogStoreException
     */
	public void suspendEvent( EventInstance childCtx, long time ) throws LogStoreException;
   /**
     * Writes to the currently open LogStore that an inner event has been
     * resumed thus reactivating some outer event.  The time spent
     * since the last suspension is passed in (the time spend doing the
     * inner event since the last suspension).  If there is no currently open LogStore
     * this method will attempt to open one.
     *
     * @param childCtx the inner event associated with this log entry
     * @param time the time spent running the inner event up to the suspension
     *
     * @throws LogStoreException
     */
	public void resumeEvent( EventInstance childCtx, long time ) throws LogStoreException;

    /**
     * Writes to the currently open LogStore that an event continues under a
     * new context.
     *
     * @param oldContext the previous event context
     * @param newContext the new event context
     *
     * @throws LogStoreException
     */
	public void restartEvent ( EventInstance oldContext, EventInstance newContext ) throws LogStoreException;

    /**
     * Records to the currently open LogStore an exception event.  This is just like any other
     * event with the exception of the fact that it is (or can be considered to be) a top level
     * event not being contained within any other event.
     *
     * @param exceptionId The exception identifier represented as a hex string.  The low 16-bits of
     *                    of this integer string is the exception key where the high 16-bits are
     *                    flags. Flags are ignored for logging purposes.
     * @param exceptionCtx Since exceptions are not really associated with events this argument is
     *                    not used.  It can be null.
     * @param parentContext the associated parent event context
     * @param msg The message definition for this exception.
     * @param args The message arguments
     *
     * @throws LogStoreException
     */
	public void logExceptionEvent( String exceptionId, EventInstance exceptionCtx,
								   EventInstance parentContext, MessageDefinition msg, Object[] args )
	throws LogStoreException;
	/**
     * Used to inform the currently open LogStore that any buffers should be flushed.  This
     * method should be called periodically to make sure any data saved to the log store
     * is written to disk.  If there is no currently open LogStore this method will attempt
     * to open one.
     *
     * @throws LogStoreException
     */            
	public void flushLog ( )  throws LogStoreException;
}
