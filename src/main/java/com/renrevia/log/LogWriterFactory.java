/*
 * Builds LogWriter objects that share one log store and one minimum severity. The constructor
 * converts the caller's plain level with MessageDefinition.encodeSeverity, so getSeverity and
 * every created writer see the encoded value; for example, level 3 becomes 4 << 24 = 67108864.
 * Each createInstance call builds a new LogWriterImpl from the application's raw name, the current
 * store, an event and that encoded severity. The event defaults to the application instance's
 * event. replaceInstance builds another writer the same way.
 */
package com.renrevia.log;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.Application;
import com.renrevia.infra.ExecutionMode;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.writer.LogWriterImpl;

/**
 * Factory creating log writer instances.
 */

@CodeRevision("$Id: LogWriterFactory.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public class LogWriterFactory {

    static {
        new String("$Id: LogWriterFactory.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $");
    }

    /**
     * One bit each, so these flags can be ORed together; the constructor keeps the options value
     * exactly as given and does not encode it.
     */
    public static final int LOG_TAIL            = 0x01;
    public static final int LOG_CONSOLE_ONLY    = 0x02;
    public static final int LOG_CONSOLE         = 0x04;

    protected int severity=0;
    protected int options=0;

    /**
     * Volatile so that createInstance, which reads it without locking, sees a store set by
     * setLogStore on another thread. Writers already created keep the store they were handed.
     */
    protected volatile LogStore logStore=null;

    public LogWriterFactory(LogStore logStore,
                            int severity) {
        this(logStore,severity, 0);
    }
    
    public LogWriterFactory(LogStore logStore,
                            int severity,
                            int options)
    {
        this.logStore=logStore;
        this.severity=MessageDefinition.encodeSeverity(severity);
        this.options=options;
    }
    
    LogWriterFactory(int severity, int options) {
    	this(null, severity, options);
    }

    public int getSeverity() {
        return severity;
    }

    public int getOptions() {
        return options;
    }

    public synchronized void setLogStore(LogStore logStore) {
        this.logStore = logStore;
    }

    public LogWriter createInstance(Application app, ExecutionMode mode) {
        return createInstance(app, app.getInstance().getInstanceEvent(), mode);
    }
    
    public LogWriter createInstance(Application app, EventInstance event, ExecutionMode mode)
    {
        return new LogWriterImpl(app.getRawName(), logStore, event, severity);
    }

    public LogWriter replaceInstance(Application app, ExecutionMode mode, LogWriter oldLogWriter) {
        return createInstance(app, mode);
    }

}
