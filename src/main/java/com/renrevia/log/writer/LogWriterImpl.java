package com.renrevia.log.writer;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.Instance;
import com.renrevia.log.ILogConstants;
import com.renrevia.log.LogEvents;
import com.renrevia.log.LogListener;
import com.renrevia.log.LogStore;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sends each entry and event change to the log store first (a writer made without one has none),
 * then to every listener in the order added, and tracks the event now in progress for this writer.
 */
public class LogWriterImpl implements LogWriter, ILogConstants {
	static {
		String versionID = "$Id: LogWriterImpl.java 42648 2012-06-18 15:50:10Z builder@vcs.example $";

	}

	/**
	 * Passed as the first argument of logExceptionEvent when the args hold no Throwable, and used
	 * as the code when a Throwable is logged under a message that is not an error.
	 */
	public static final String DO_NOT_ADD = "DO_NOT_ADD";
	protected LogStore logStore;
	protected EventInstance currentEvent = null;
	protected int severity = 0;
	protected int legacyVerbosity = 1;

	protected String appName;
	private ArrayList<LogListener> listeners = new ArrayList<LogListener>();
	/**
	 * Static, so all writers share it: a definition made on the fly for an unknown id is kept and
	 * reused by every later call with that id.
	 */
	protected static Map id2MessageDefinition = Collections
			.synchronizedMap(new HashMap());

	/**
	 * This routine creates a LogWriterImpl object.
	 */
	public LogWriterImpl(String appName, EventInstance initialEvent,
			int severity) {
		this(appName, null, initialEvent, severity);
	}

	/**
	 * This routine creates a LogWriterImpl object.
	 */
	public LogWriterImpl(String appName, LogStore logStore,
			EventInstance initialEvent, int severity) {
		listeners = new ArrayList<LogListener>();
		this.appName = appName;
		this.logStore = logStore;
		this.currentEvent = initialEvent;
		this.severity = severity;
		// The legacy scale is one below the decoded level: level 1, the most important, becomes
		// verbosity 0.
		this.legacyVerbosity = MessageDefinition
				.decodeSeverity(this.severity) - 1;
	}

	/**
	 * A negative severity keeps the old writer's severity. The listeners are not carried over, and
	 * this writer starts with none.
	 */
	public LogWriterImpl(LogWriter oldLogWriter, int severity) {
		listeners = new ArrayList<LogListener>();
		this.appName = oldLogWriter.getApplicationName();
		this.logStore = oldLogWriter.getLogStore();
		this.currentEvent = oldLogWriter.getCurrentEvent();
		if (severity < 0) {
			this.severity = oldLogWriter.getSeverity();
		} else {
			this.severity = severity;
		}
		this.legacyVerbosity = MessageDefinition
				.decodeSeverity(this.severity) - 1;
	}

	/**
	 * this routine returns true if a message definition parameter should be
	 * written based on its severity
	 * 
	 * @param msg
	 *            a MessageDefinition to test
	 * @return true if the message should be written
	 */
	public boolean shouldWrite(MessageDefinition msg) {
		// A message passes when its attribute is at or above this writer's severity.
		return msg.attribute >= severity;
	}

	/**
	 * Adds a log listener
	 */
	public void addListener(LogListener listener) {
		listeners.add(listener);
	}

	/**
	 * Remove a log listener
	 */
	public void removeListener(LogListener listener) {
		listeners.remove(listener);
	}

	/**
	 * writes the message associated with the message definition parameter to
	 * the underlying log. The parameters are used in the formatting of the
	 * message.
	 * 
	 * @param msg
	 *            the message defintion to write to the log
	 * @param args
	 *            the parameters that are to be used in the message formatting
	 */
	public void write(MessageDefinition msg, Object[] args) {
		if (msg.attribute >= this.severity) {
			forceWrite(msg, args);
		}
	}

	/**
	 * writes the message associated with the message definition parameter to
	 * the underlying log. The parameters are used in the formatting of the
	 * message. This method will write an entry regardless of severity.
	 * 
	 * @param msg
	 *            the message defintion to write to the log
	 * @param args
	 *            the parameters that are to be used in the message formatting
	 */
	public void forceWrite(MessageDefinition msg, Object[] args) {

		boolean hasThrowable = false;
		String exceptionName = null;
		// With null args there is no Throwable to look for, so even an error message is written as
		// a plain entry here and no exception event is recorded.
		if (args == null) {
			try {

				if (logStore != null)
					logStore.writeEntry(this.currentEvent, msg, args);
				for (int i = 0; i < listeners.size(); i++) {

					LogListener lw = listeners.get(i);
					lw.writeEntry(this.currentEvent, msg, args);
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return;
		} else {
			for (int i = 0; i < args.length; i++) {
				// Only the first Throwable counts. Its class name is used to name the exception
				// event.
				if (args[i] instanceof Throwable) {
					hasThrowable = true;
					exceptionName = args[i].getClass().getName();
					break;
				}
			}
		}
		if (!hasThrowable) {
			if (msg.isErrorMsg()) {
				String err = msg.code;

				// Here exceptionName is still null. When there is no current event, no module
				// is passed.
				EventInstance exceptionInstance = LogEvents
						.recordLogStoreException(exceptionName, err,
								this.currentEvent == null ? null : this.currentEvent.getModule());
				try {

					if (logStore != null)
						logStore.logExceptionEvent(DO_NOT_ADD, exceptionInstance,
								this.currentEvent, msg, args);
					for (int i = 0; i < listeners.size(); i++) {
						LogListener lw = listeners.get(i);
						lw.logExceptionEvent(DO_NOT_ADD, exceptionInstance,
								this.currentEvent, msg, args);
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}

			} else {
				try {
					if (logStore != null)
						logStore.writeEntry(this.currentEvent, msg, args);
					for (int i = 0; i < listeners.size(); i++) {
						listeners.get(i).writeEntry(this.currentEvent, msg, args);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} else {
			// A Throwable that is not tied to an error message still records an exception event,
			// with DO_NOT_ADD as its code.
			String err = DO_NOT_ADD;
			if (msg.isErrorMsg()) {
				err = msg.code;
			}
			EventInstance exceptionInstance = LogEvents
					.recordLogStoreException(exceptionName, err,
							this.currentEvent == null ? null : this.currentEvent.getModule());

			try {

				if (logStore != null)
					logStore.logExceptionEvent(exceptionName, exceptionInstance,
							this.currentEvent, msg, args);
				for (int i = 0; i < listeners.size(); i++) {
					LogListener lw = listeners.get(i);
					lw.logExceptionEvent(exceptionName, exceptionInstance,
							this.currentEvent, msg, args);
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

	/**
	 * marks the beginning of an event.
	 * 
	 * @see com.renrevia.event.EventInstance
	 * 
	 * @param eventInstance
	 *            the event that is starting.
	 */
	public void startEvent(EventInstance eventInstance) {
		try {
			if (logStore != null)
				logStore.startEvent(eventInstance);
			for (int i = 0; i < listeners.size(); i++) {
				LogListener lw = listeners.get(i);
				lw.startEvent(eventInstance);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Set after notifying, so the new event becomes current even if the store or a listener
		// threw.
		this.currentEvent = eventInstance;

	}

	/**
	 * marks the end of an event.
	 * <p>
	 * Note: multiple events may be running at the same time and may overlap if
	 * they run on separate threads.
	 * </p>
	 * 
	 * @see com.renrevia.event.EventInstance
	 * 
	 * @param eventInstance
	 *            the event that is ending.
	 */
	public void endEvent(EventInstance eventInstance) {
		try {
			if (logStore != null)
				logStore.endEvent(eventInstance);
			for (int i = 0; i < listeners.size(); i++) {
				LogListener lw = listeners.get(i);
				lw.endEvent(eventInstance);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// After an event ends, its parent becomes the current event.
		this.currentEvent = eventInstance.getParentInstance();

	}

	/**
	 * marks that processing of thread or event passed to another LogWriter.
	 * This is used to indicate that is event ends elsewhere but the event chain
	 * should still be written out.
	 * 
	 * @see com.renrevia.event.EventInstance
	 * 
	 * @param eventInstance
	 *            the event that is being delegated
	 */
	public void delegateEvent(EventInstance eventInstance) {
		try {
			// Delegating leaves currentEvent unchanged.
			if (logStore != null)
				logStore.delegateEvent(eventInstance);
			for (int i = 0; i < listeners.size(); i++) {
				LogListener lw = listeners.get(i);
				lw.delegateEvent(eventInstance);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * marks that processing of thread or event was recieved from another
	 * LogWriter. This is used to indicate that is event ends elsewhere but the
	 * event chain should still be written out.
	 * 
	 * @see com.renrevia.event.EventInstance
	 * 
	 * @param eventInstance
	 *            the event that is being received
	 */
	public void receiveEvent(EventInstance eventInstance) {
		try {
			if (logStore != null)
				logStore.receiveEvent(eventInstance);
			for (int i = 0; i < listeners.size(); i++) {
				LogListener lw = listeners.get(i);
				lw.receiveEvent(eventInstance);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// A received event becomes current, as in startEvent.
		this.currentEvent = eventInstance;
	}

	/**
	 * records an event instance to the log store. This does not start or end an
	 * event.
	 * 
	 * @see com.renrevia.event.EventInstance
	 * 
	 * @param eventInstance
	 *            the event instance to record.
	 */
	public void recordEvent(EventInstance eventInstance) {

		try {
			// Recording does not change currentEvent.
			if (logStore != null)
				logStore.recordEvent(eventInstance);
			for (int i = 0; i < listeners.size(); i++) {
				LogListener lw = listeners.get(i);
				lw.recordEvent(eventInstance);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * marks an event as suspended and sets the current event to the given
	 * current instance.
	 * <p>
	 * Note: multiple events may be running at the same time and may overlap if
	 * they run on separate threads.
	 * </p>
	 * 
	 * @see com.renrevia.event.EventInstance
	 * 
	 * @param eventInstance
	 *            the event that is suspended.
	 * @param currentInstance
	 *            the event that becomes the current event.
	 * @param currentTimeMillis
	 *            the time that the event was suspended.
	 */
	public void suspendEvent(EventInstance eventInstance,
			EventInstance currentInstance, long currentTimeMillis) {
		try {
			// The store is told only of the suspended event and the time. Listeners also get the
			// instance that becomes current.
			if (logStore != null)
				logStore.suspendEvent(eventInstance, currentTimeMillis);
			for (int i = 0; i < listeners.size(); i++) {
				LogListener lw = listeners.get(i);
				lw.suspendEvent(eventInstance, currentInstance,
						currentTimeMillis);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		this.currentEvent = currentInstance;

	}

	/**
	 * marks an event as resumed and sets the current event to the given
	 * current instance.
	 * <p>
	 * Note: multiple events may be running at the same time and may overlap if
	 * they run on separate threads.
	 * </p>
	 * 
	 * @see com.renrevia.event.EventInstance
	 * 
	 * @param eventInstance
	 *            the event that is resumed.
	 * @param currentInstance
	 *            the event that becomes the current event.
	 * @param currentTimeMillis
	 *            the time that the event was resumed.
	 */
	public void resumeEvent(EventInstance eventInstance,
			EventInstance currentInstance, long currentTimeMillis) {
		try {
			if (logStore != null)
				logStore.resumeEvent(eventInstance, currentTimeMillis);
			for (int i = 0; i < listeners.size(); i++) {
				LogListener lw = listeners.get(i);
				lw.resumeEvent(eventInstance, currentInstance,
						currentTimeMillis);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		this.currentEvent = currentInstance;
	}

	/**
	 * marks an event as restarted.
	 * 
	 * @see com.renrevia.event.EventInstance
	 * 
	 * @param oldEventInstance
	 *            current - to be discarded.
	 * @param newEventInstance
	 *            new instance of the same event
	 * 
	 */
	public void restartEvent(EventInstance oldEventInstance,
			EventInstance newEventInstance) {
		try {
			// currentEvent is left as it was, even if it is the discarded old instance.
			if (logStore != null)
				logStore.restartEvent(oldEventInstance, newEventInstance);
			for (int i = 0; i < listeners.size(); i++) {
				LogListener lw = listeners.get(i);
				lw.restartEvent(oldEventInstance, newEventInstance);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * returns the current running event for this LogWriter instance.
	 * 
	 * @return the current running EventInstance. Null if there is no currently
	 *         running event.
	 */
	public EventInstance getCurrentEvent() {
		return (this.currentEvent);
	}

	/**
	 * returns the application name that was used to construct the LogWriter.
	 * 
	 * @return the application name.
	 */
	public String getApplicationName() {
		return (this.appName);
	}

	/**
	 * returns the log store associated with this LogWriter.
	 * 
	 * @return the LogStore instance
	 * 
	 * @see com.renrevia.log.LogStore
	 */
	public LogStore getLogStore() {
		return (this.logStore);
	}

	/**
	 * returns the severity level of this LogWriter
	 * 
	 * @return the severity level
	 * 
	 * @see com.renrevia.log.MessageDefinition
	 */
	public int getSeverity() {
		return (this.severity);
	}

	/**
	 * Synchronously flushes the contents of the log writer to the underlying
	 * log representation.
	 */
	public void flush() {
		try {
			// Only the store is flushed; listeners are not.
			if (logStore != null)
				logStore.flushLog();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param id
	 *            the message id of the message to log.
	 */
	public void event(String id) {
		// Verbosity 2 is INFO on the legacy scale used by convertSeverityToText.
		event(2, id);
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param verbosity
	 *            the event's level of verbosity
	 * 
	 * @param id
	 *            the message id of the message to log.
	 */
	public void event(int verbosity, String id) {
		event(verbosity, id, new Object[0]);
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param id
	 *            the message id of the message to log.
	 * @param o
	 *            an object which is used in message formatting.
	 */
	public void event(String id, Object o) {
		event(2, id, new Object[] { o });
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param verbosity
	 *            the event's level of verbosity
	 * 
	 * @param id
	 *            the message id of the message to log.
	 * @param o
	 *            an object which is used in message formatting.
	 */
	public void event(int verbosity, String id, Object o) {
		event(verbosity, id, new Object[] { o });
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param id
	 *            the message id of the message to log.
	 * @param o1
	 *            an object which is used in message formatting.
	 * @param o2
	 *            an object which is used in message formatting.
	 */
	public void event(String id, Object o1, Object o2) {
		event(2, id, new Object[] { o1, o2 });
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param verbosity
	 *            the event's level of verbosity
	 * 
	 * @param id
	 *            the message id of the message to log.
	 * @param o1
	 *            an object which is used in message formatting.
	 * @param o2
	 *            an object which is used in message formatting.
	 */
	public void event(int verbosity, String id, Object o1, Object o2) {
		event(verbosity, id, new Object[] { o1, o2 });
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param id
	 *            the message id of the message to log.
	 * @param o1
	 *            an object which is used in message formatting.
	 * @param o2
	 *            an object which is used in message formatting.
	 * @param o3
	 *            an object which is used in message formatting.
	 */
	public void event(String id, Object o1, Object o2, Object o3) {
		event(2, id, new Object[] { o1, o2, o3 });
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param verbosity
	 *            the event's level of verbosity
	 * 
	 * @param id
	 *            the message id of the message to log.
	 * @param o1
	 *            an object which is used in message formatting.
	 * @param o2
	 *            an object which is used in message formatting.
	 * @param o3
	 *            an object which is used in message formatting.
	 */
	public void event(int verbosity, String id, Object o1, Object o2, Object o3) {
		event(verbosity, id, new Object[] { o1, o2, o3 });
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param verbosity
	 *            the event's level of verbosity
	 * 
	 * @param id
	 *            the message id of the message to log.
	 * @param oa
	 *            an object array which is used in message formatting.
	 */
	public void event(int verbosity, String id, Object[] oa) {

		// Filtering here uses the legacy verbosity, not severity. With legacyVerbosity 1,
		// verbosity 0 and 1 are written and 2 is skipped. A message that passes goes to
		// forceWrite, so its attribute is not checked against severity.
		if (verbosity <= legacyVerbosity) {
			MessageDefinition msg = (MessageDefinition) id2MessageDefinition
					.get(id);
			if (msg == null) {
				System.out
						.println("creating MessageDefinition on the fly " + id);
				// A new definition gets level verbosity + 1 and expects as many arguments as oa
				// holds, 0 when oa is null. Because it is cached, a later call with the same id
				// keeps this first level and argument count.
				msg = MessageDefinition.create("Unknown", id, "unknown",
						verbosity + 1, (oa != null) ? oa.length : 0);
				id2MessageDefinition.put(id, msg);
			}
			forceWrite(msg, oa);
		}
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param verbosity
	 *            the event's level of verbosity
	 * 
	 * @param id
	 *            the message id of the message to log.
	 * 
	 * @param oa
	 *            an object array which is used in message formatting.
	 */
	public void write(int verbosity, String id, Object[] oa) {
		// The JVM-wide id is fetched, but the overload below does not use it.
		this
				.write(Instance.getInstance().uuids().getJVMWideUUID(),
						verbosity, id, oa);
	}

	/**
	 * logs an event. The message is written out if its verbosity level is less
	 * than or equal to the verbosity level contained in this LogWriter.
	 * 
	 * @param jvmId
	 *            will not be used.
	 * @param verbosity
	 *            the event's level of verbosity
	 * 
	 * @param id
	 *            the message id of the message to log.
	 * 
	 * @param oa
	 *            an object array which is used in message formatting.
	 */
	public void write(UUID jvmId, int verbosity, String id, Object[] oa) {
		this.event(verbosity, id, oa);
	}

	/**
	 * returns the legacy level of verbosity.
	 * 
	 * @return the legacy level of verbosity. 0 - high importance 1 - low
	 *         importance
	 */
	public int severity() {
		// This is the legacy verbosity, not the encoded value returned by getSeverity.
		return (this.legacyVerbosity);
	}

	/**
	 * sets the legacy level of verbosity. 0 - high importance 1 - low
	 * importance
	 * 
	 * @param level
	 *            the legacy level to set.
	 */
	public void severity(int level) {
		// Both scales are set together. For example, level 2 gives severity encodeSeverity(3) and
		// legacy verbosity 2.
		this.severity = MessageDefinition.encodeSeverity(level + 1);
		this.legacyVerbosity = level;
		// Logged at verbosity 4, so the switch itself is written only when the new level is 4 or
		// higher.
		this.event(4, "SWITCH_LOG_LEVEL",
				new Object[] { MessageDefinition.level(level + 1) });
	}

	/**
	 * determines if the internal legacy verbosity level should write the
	 * corresponding test severity..
	 * 
	 * @param test
	 *            the legacy level to test.
	 * @return true if the level passed in for test is lower than or equal to
	 *         the internal legacy verbosity
	 */
	public boolean shouldLog(int test) {
		return test <= legacyVerbosity;
	}

	/**
	 * method maintained for legacy reasons. Calls the flush method.
	 * 
	 * @see #flush()
	 */
	public void rundown() {
		this.flush();
	}

	/**
	 * writes the value of a throwable to the log.
	 * 
	 * <p>
	 * <pre>
	 * <b>Example of Use:</b>
	 * try
	 * {
	 * }
	 * catch(Exception e)
	 * {
	 *    logStackTrace(e, LOG_STORE_LOG_LEVEL_INFORMATIONAL);
	 * }
	 * </pre>
	 * </p>
	 * 
	 * @param e
	 *            the throwable to log.
	 * @param severity
	 *            the level of severity to use.
	 */
	public void logStackTrace(Throwable e, int severity) {
		MessageDefinition msg = null;
		// Only 0 to 4 select a definition. Any other value leaves msg null, and write needs a
		// definition to read its attribute.
		switch (severity) {
		case 0:
			msg = LogEvents.EXCEPTION_STACK_TRACE_ERROR;
			break;
		case 1:
			msg = LogEvents.EXCEPTION_STACK_TRACE_WARN;
			break;
		case 2:
			msg = LogEvents.EXCEPTION_STACK_TRACE;
			break;
		case 3:
			msg = LogEvents.EXCEPTION_STACK_TRACE_VERBOSE;
			break;
		case 4:
			msg = LogEvents.EXCEPTION_STACK_TRACE_DEBUG;
			break;
		default:
			break;
		}
		// Goes through write, so the stack trace is dropped when the chosen definition is below
		// this writer's severity.
		write(msg, new Object[] { e });
	}

	/**
	 * writes the value of a throwable to the log using the severity level of 0.
	 * Highest importance
	 * 
	 * <p>
	 * <pre>
	 * <b>Example of Use:</b>
	 * try
	 * {
	 * }
	 * catch(Exception e)
	 * {
	 *    logStackTrace(e);
	 * }
	 * </pre>
	 * </p>
	 * 
	 * @param e
	 *            the throwable to log.
	 */
	public void logStackTrace(Throwable e) {
		logStackTrace(e, 0);
	}

	/**
	 * returns a human friendly version of the legacy verbosity code.
	 * 
	 * @param verbosity
	 *            the verbosity to convert
	 * @return the string version of the verbosity passed in or "NO MATCHING
	 *         SEVERITY".
	 */
	public static String convertSeverityToText(int verbosity) {
		// This is the same 0 to 4 scale that logStackTrace takes.
		switch (verbosity) {
		case 0:
			return "ERROR";

		case 1:
			return "WARNING";

		case 2:
			return "INFO";

		case 3:
			return "VERBOSE";

		case 4:
			return "DEBUG";

		default:
			return "NO MATCHING SEVERITY";

		}
	}

	/**
	 * logs an event using the severity of a MessageDefinition and the given
	 * message id.
	 * 
	 * @param message
	 *            the MessageDefinition whose severity is used.
	 * @param formatString
	 *            the message id of the message to log.
	 * @param args
	 *            the parameters to be used in message formatting.
	 */
	public void logMessage(MessageDefinition message, String formatString,
			Object[] args) {
		/*
		 * if severity is 1 thats the most important but the verbosity number is
		 * 0
		 */
		this.event(message.severity() - 1, formatString, args);
	}

}
