package com.renrevia.log;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * The Renrevia Logging System base interface.
 * <p>
 * The implementation of this interface must provide thread safe operation.
 * The implementation must guarantee an individual call will always complete,
 * although the contents of a log entry may be mangled by a parallel call.
 */

@CodeRevision("$Id: LogWriter.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public interface LogWriter extends Log {

    /**
     * Listeners may be added or removed while other threads are writing, since implementations
     * must be thread safe.
     */
    public void addListener( LogListener l );
    public void removeListener( LogListener l );

    public void logMessage( MessageDefinition message, String filename, Object[] args );
    public boolean shouldWrite( MessageDefinition msgCode );
    public void write( MessageDefinition msgCode, Object[] args );
    public void forceWrite( MessageDefinition msgCode, Object[] args );

    public void startEvent( EventInstance event );
    public void endEvent( EventInstance evInstance );
    public void recordEvent( EventInstance event );
    public void delegateEvent( EventInstance event );
    public void receiveEvent( EventInstance event );
    public void suspendEvent( EventInstance event, EventInstance child, long endTime );
    public void resumeEvent( EventInstance event, EventInstance child, long startTime );
    public void restartEvent( EventInstance event, EventInstance parent );
    public EventInstance getCurrentEvent();

    public LogStore getLogStore();
    public String getApplicationName();

    /**
     * Writers built by LogWriterFactory are given a severity already encoded by
     * MessageDefinition.encodeSeverity, where a larger value means a more important message.
     */
    public int getSeverity();

    public void flush();

    public void logStackTrace( Throwable t, int recusionDepth );
    public void logStackTrace( Throwable t );
}
