/*
 * Declares the log module's message and event definitions and pairs each one with static helpers
 * that emit it. For every MessageDefinition, the short overload takes the writer from
 * Execution.context().log() and delegates to an overload that asks shouldWrite first; only if that
 * passes does it build the argument array for forceWrite. Event helpers use the same split with
 * Execution.context().eventManager(). Definitions built by EventHelper.create are opened with
 * start, those built by EventHelper.createAtomic are emitted with record, and endEvent hands an
 * instance to EventManager.end. All definitions are static finals created once during class
 * initialization, and no helper keeps state between calls.
 */
package com.renrevia.log;

import com.renrevia.event.EventConstants;
import com.renrevia.event.EventDefinition;
import com.renrevia.event.EventHelper;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;

/**
 * Every member is static, so the class is used without an instance. Implementing MessageConstants
 * and EventConstants puts those interfaces' constants in scope here without qualification.
 */
@CodeRevision("$Id: LogEvents.java 42648 2012-06-18 15:50:10Z builder@vendor.example $")
public class LogEvents implements MessageConstants, EventConstants {
  
  private static final String __ident = "$Revision: 42648 $";
  
  /**
   * Module name passed first to every create call in the file, for messages and events alike. As a
   * compile-time constant String it is inlined, so definitions anywhere in the class can use it
   * regardless of static initializer order.
   */
  private static final String LOG_FORMATTER_MODULE = "com.renrevia.log"; //$NON-NLS-1$
  /**
   * Bundle name shared by all message definitions, including those nested inside event
   * definitions. In every case the key string passed beside it repeats the owning field's name, so
   * renaming a field in Java does not change the key.
   */
  private static final String BUNDLE_NAME = "logevents"; //$NON-NLS-1$

   /**
    * Three substitution values, matching the array logFormatStartEvent builds. Throughout this
    * class, the second of the three numbers given to MessageDefinition.create equals the number of
    * values the matching helper supplies, or the number of field names an event lists. The two
    * change together whenever a value is added or removed.
    */
   public static final MessageDefinition FORMAT_START_EVENT = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "FORMAT_START_EVENT", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      3, 
                                      0);

   /**
    * Overload for callers without a writer at hand. It resolves the writer from the current
    * Execution context on each call and delegates, so its behaviour is otherwise identical to the
    * four-argument form.
    */
   public static final void logFormatStartEvent(String eventCode, String eventID, Date eventTime) {
        // Looked up per call and held in a local, never cached in a static field, so each call
        // uses whatever writer Execution.context() yields at that moment.
        LogWriter lw = Execution.context().log();
        logFormatStartEvent(lw, eventCode, eventID, eventTime);
   }
   
    /**
     * Writes the start message to the given writer. lw must be non-null, because the first step is
     * lw.shouldWrite, which throws NullPointerException on a null reference.
     */
    public static final void logFormatStartEvent(LogWriter lw, String eventCode, String eventID, Date eventTime) {
     // The check comes before the array is created, so when the writer declines the message no
     // array is allocated and forceWrite is never reached. The values themselves are passed
     // through unchecked, nulls included.
     if (lw.shouldWrite(FORMAT_START_EVENT))
       lw.forceWrite(FORMAT_START_EVENT,
                     new Object[] {eventCode, eventID, eventTime});
   }

   /**
    * Four values: code, id, end time and duration. That is one more than the start message, for
    * the trailing duration.
    */
   public static final MessageDefinition FORMAT_END_EVENT = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "FORMAT_END_EVENT", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      4, 
                                      0);

   /**
    * Example: logFormatEndEvent("C1", "E7", end, 250L) obtains the context writer and forwards all
    * four values in the same order.
    */
   public static final void logFormatEndEvent(String eventCode, String eventID, Date endTime, long duration) {
        LogWriter lw = Execution.context().log();
        logFormatEndEvent(lw, eventCode, eventID, endTime, duration);
   }
   
    /**
     * For the example above, the array becomes {"C1", "E7", end, Long 250}. The primitive duration
     * needs a wrapper because an Object array cannot hold a long, and the wrapper is created only
     * once shouldWrite has passed.
     */
    public static final void logFormatEndEvent(LogWriter lw, String eventCode, String eventID, Date endTime, long duration) {
     // Same gate as the start message, but the writer is asked about FORMAT_END_EVENT, so its
     // answer may differ from the one it gives for the start definition.
     if (lw.shouldWrite(FORMAT_END_EVENT))
       lw.forceWrite(FORMAT_END_EVENT,
                     new Object[] {eventCode, eventID, endTime, new Long(duration)});
   }

   /**
    * Five values, extending FORMAT_END_EVENT with a status string in the last slot. Index 4 of the
    * helper's array carries eventStatus.
    */
   public static final MessageDefinition FORMAT_END_EVENT_WITH_STATUS = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "FORMAT_END_EVENT_WITH_STATUS", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      5, 
                                      0);

   /**
    * Context-writer form of the status variant. eventStatus is forwarded as given, so a null
    * status reaches the writer as a null element.
    */
   public static final void logFormatEndEventWithStatus(String eventCode, String eventID, Date endTime, long duration, String eventStatus) {
        LogWriter lw = Execution.context().log();
        logFormatEndEventWithStatus(lw, eventCode, eventID, endTime, duration, eventStatus);
   }
   
    /**
     * Array order is code, id, end time, boxed duration, status. The first two and the last
     * parameters are all Strings, so arguments swapped at a call site compile without complaint
     * and only show up in the written text.
     */
    public static final void logFormatEndEventWithStatus(LogWriter lw, String eventCode, String eventID, Date endTime, long duration, String eventStatus) {
     if (lw.shouldWrite(FORMAT_END_EVENT_WITH_STATUS))
       lw.forceWrite(FORMAT_END_EVENT_WITH_STATUS,
                     new Object[] {eventCode, eventID, endTime, new Long(duration), eventStatus});
   }

   /**
    * Same three-value shape as FORMAT_START_EVENT (code, id, time), but a separate definition with
    * its own key, so shouldWrite is asked about this definition rather than the start one.
    */
   public static final MessageDefinition FORMAT_RECORD_EVENT = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "FORMAT_RECORD_EVENT", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      3, 
                                      0);

   /**
    * Resolves the writer from Execution.context() and forwards code, id and time unchanged.
    */
   public static final void logFormatRecordEvent(String eventCode, String eventID, Date eventTime) {
        LogWriter lw = Execution.context().log();
        logFormatRecordEvent(lw, eventCode, eventID, eventTime);
   }
   
    /**
     * Builds {eventCode, eventID, eventTime} only after shouldWrite for FORMAT_RECORD_EVENT
     * returns true.
     */
    public static final void logFormatRecordEvent(LogWriter lw, String eventCode, String eventID, Date eventTime) {
     if (lw.shouldWrite(FORMAT_RECORD_EVENT))
       lw.forceWrite(FORMAT_RECORD_EVENT,
                     new Object[] {eventCode, eventID, eventTime});
   }

   /**
    * Four values: the three of FORMAT_RECORD_EVENT followed by a status string.
    */
   public static final MessageDefinition FORMAT_RECORD_EVENT_WITH_STATUS = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "FORMAT_RECORD_EVENT_WITH_STATUS", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      4, 
                                      0);

   /**
    * Context-writer overload, identical to logFormatRecordEvent except for the trailing status
    * argument.
    */
   public static final void logFormatRecordEventWithStatus(String eventCode, String eventID, Date eventTime, String eventStatus) {
        LogWriter lw = Execution.context().log();
        logFormatRecordEventWithStatus(lw, eventCode, eventID, eventTime, eventStatus);
   }
   
    /**
     * This message carries no duration, so the status sits at index 3 here rather than at index 4
     * as in the end-with-status message.
     */
    public static final void logFormatRecordEventWithStatus(LogWriter lw, String eventCode, String eventID, Date eventTime, String eventStatus) {
     if (lw.shouldWrite(FORMAT_RECORD_EVENT_WITH_STATUS))
       lw.forceWrite(FORMAT_RECORD_EVENT_WITH_STATUS,
                     new Object[] {eventCode, eventID, eventTime, eventStatus});
   }

   /**
    * Three values, in the code, id, time order shared by the other plain format messages.
    */
   public static final MessageDefinition FORMAT_DELEGATE_EVENT = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "FORMAT_DELEGATE_EVENT", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      3, 
                                      0);

   /**
    * Forwards to the writer-taking overload, using the writer from the current execution context.
    */
   public static final void logFormatDelegateEvent(String eventCode, String eventID, Date eventTime) {
        LogWriter lw = Execution.context().log();
        logFormatDelegateEvent(lw, eventCode, eventID, eventTime);
   }
   
    /**
     * Emits the delegate message only when shouldWrite for FORMAT_DELEGATE_EVENT agrees; otherwise
     * nothing is built.
     */
    public static final void logFormatDelegateEvent(LogWriter lw, String eventCode, String eventID, Date eventTime) {
     if (lw.shouldWrite(FORMAT_DELEGATE_EVENT))
       lw.forceWrite(FORMAT_DELEGATE_EVENT,
                     new Object[] {eventCode, eventID, eventTime});
   }

   /**
    * Three values in the usual code, id, time order.
    */
   public static final MessageDefinition FORMAT_RECEIVED_EVENT = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "FORMAT_RECEIVED_EVENT", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      3, 
                                      0);

   /**
    * Resolves the context writer and delegates.
    */
   public static final void logFormatReceivedEvent(String eventCode, String eventID, Date eventTime) {
        LogWriter lw = Execution.context().log();
        logFormatReceivedEvent(lw, eventCode, eventID, eventTime);
   }
   
    /**
     * Array {eventCode, eventID, eventTime}, created only after the writer accepts
     * FORMAT_RECEIVED_EVENT.
     */
    public static final void logFormatReceivedEvent(LogWriter lw, String eventCode, String eventID, Date eventTime) {
     if (lw.shouldWrite(FORMAT_RECEIVED_EVENT))
       lw.forceWrite(FORMAT_RECEIVED_EVENT,
                     new Object[] {eventCode, eventID, eventTime});
   }

   /**
    * Four values with two identifiers: the existing eventID, then newEventID, then the time. The
    * time therefore sits in the fourth slot instead of the third used by the other format
    * messages.
    */
   public static final MessageDefinition FORMAT_RESTRART_EVENT = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "FORMAT_RESTRART_EVENT", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      4, 
                                      0);

   /**
    * Context-writer form. Both identifiers are Strings and nothing here distinguishes them, so
    * call sites must pass eventID before newEventID.
    */
   public static final void logFormatRestrartEvent(String eventCode, String eventID, String newEventID, Date eventTime) {
        LogWriter lw = Execution.context().log();
        logFormatRestrartEvent(lw, eventCode, eventID, newEventID, eventTime);
   }
   
    /**
     * Example: (lw, "C1", "E7", "E8", t) yields {"C1", "E7", "E8", t}, with "E7" in the prior-id
     * slot and "E8" in the new-id slot.
     */
    public static final void logFormatRestrartEvent(LogWriter lw, String eventCode, String eventID, String newEventID, Date eventTime) {
     if (lw.shouldWrite(FORMAT_RESTRART_EVENT))
       lw.forceWrite(FORMAT_RESTRART_EVENT,
                     new Object[] {eventCode, eventID, newEventID, eventTime});
   }

   /**
    * Three values: code, id, time.
    */
   public static final MessageDefinition FORMAT_SUSPEND_EVENT = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "FORMAT_SUSPEND_EVENT", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      3, 
                                      0);

   /**
    * Takes the writer from Execution.context() and forwards.
    */
   public static final void logFormatSuspendEvent(String eventCode, String eventID, Date eventTime) {
        LogWriter lw = Execution.context().log();
        logFormatSuspendEvent(lw, eventCode, eventID, eventTime);
   }
   
    /**
     * The array is built only after shouldWrite for FORMAT_SUSPEND_EVENT passes.
     */
    public static final void logFormatSuspendEvent(LogWriter lw, String eventCode, String eventID, Date eventTime) {
     if (lw.shouldWrite(FORMAT_SUSPEND_EVENT))
       lw.forceWrite(FORMAT_SUSPEND_EVENT,
                     new Object[] {eventCode, eventID, eventTime});
   }

   /**
    * Three values, the same shape as FORMAT_SUSPEND_EVENT.
    */
   public static final MessageDefinition FORMAT_RESUME_EVENT = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "FORMAT_RESUME_EVENT", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      3, 
                                      0);

   /**
    * Context-writer overload for the resume message.
    */
   public static final void logFormatResumeEvent(String eventCode, String eventID, Date eventTime) {
        LogWriter lw = Execution.context().log();
        logFormatResumeEvent(lw, eventCode, eventID, eventTime);
   }
   
    /**
     * Same gate and array order as the suspend helper, under FORMAT_RESUME_EVENT.
     */
    public static final void logFormatResumeEvent(LogWriter lw, String eventCode, String eventID, Date eventTime) {
     if (lw.shouldWrite(FORMAT_RESUME_EVENT))
       lw.forceWrite(FORMAT_RESUME_EVENT,
                     new Object[] {eventCode, eventID, eventTime});
   }

   /**
    * Zero-value message: the count is 0 and the helper supplies an empty array.
    */
   public static final MessageDefinition LOG_STORE_NO_NEW_FILES = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "LOG_STORE_NO_NEW_FILES", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      0, 
                                      0);

   /**
    * Takes no values, so the only work before delegating is the writer lookup.
    */
   public static final void logLogStoreNoNewFiles() {
        LogWriter lw = Execution.context().log();
        logLogStoreNoNewFiles(lw);
   }
   
    /**
     * Even with nothing to substitute, a fresh empty array, not null, is passed to forceWrite once
     * shouldWrite agrees.
     */
    public static final void logLogStoreNoNewFiles(LogWriter lw) {
     if (lw.shouldWrite(LOG_STORE_NO_NEW_FILES))
       lw.forceWrite(LOG_STORE_NO_NEW_FILES,
                     new Object[] {});
   }

   /**
    * One value, the file count.
    */
   public static final MessageDefinition LOG_STORE_FILE_SUCCESS = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "LOG_STORE_FILE_SUCCESS", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      1, 
                                      0);

   /**
    * Forwards the int count with the context writer. There is no range check, so zero or negative
    * counts are written as given.
    */
   public static final void logLogStoreFileSuccess(int files) {
        LogWriter lw = Execution.context().log();
        logLogStoreFileSuccess(lw, files);
   }
   
    /**
     * The int is wrapped with new Integer, which makes a new object on every write rather than
     * reusing a cached one, and only after the shouldWrite check.
     */
    public static final void logLogStoreFileSuccess(LogWriter lw, int files) {
     if (lw.shouldWrite(LOG_STORE_FILE_SUCCESS))
       lw.forceWrite(LOG_STORE_FILE_SUCCESS,
                     new Object[] {new Integer(files)});
   }

   /**
    * Four values in this order: file name, failed count, total count, and the Throwable cause.
    */
   public static final MessageDefinition LOG_STORE_FILE_FAILED = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "LOG_STORE_FILE_FAILED", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      4, 
                                      0);

   /**
    * Context-writer overload. The Throwable travels as an ordinary argument, and a null cause is
    * forwarded as a null element.
    */
   public static final void logLogStoreFileFailed(String fileName, int failed, int total, Throwable cause) {
        LogWriter lw = Execution.context().log();
        logLogStoreFileFailed(lw, fileName, failed, total, cause);
   }
   
    /**
     * Example: (lw, "a.log", 2, 5, ex) produces {"a.log", Integer 2, Integer 5, ex}. failed is not
     * compared with total here, so a failed count above the total is written unchanged.
     */
    public static final void logLogStoreFileFailed(LogWriter lw, String fileName, int failed, int total, Throwable cause) {
     if (lw.shouldWrite(LOG_STORE_FILE_FAILED))
       lw.forceWrite(LOG_STORE_FILE_FAILED,
                     new Object[] {fileName, new Integer(failed), new Integer(total), cause});
   }

   /**
    * One value, a free-form message string.
    */
   public static final MessageDefinition LOG_STORE_STATUS_MESSAGE = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "LOG_STORE_STATUS_MESSAGE", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      1, 
                                      0);

   /**
    * Looks up the context writer and forwards the message text.
    */
   public static final void logLogStoreStatusMessage(String message) {
        LogWriter lw = Execution.context().log();
        logLogStoreStatusMessage(lw, message);
   }
   
    /**
     * Wraps the single string in a one-element array after the shouldWrite check.
     */
    public static final void logLogStoreStatusMessage(LogWriter lw, String message) {
     if (lw.shouldWrite(LOG_STORE_STATUS_MESSAGE))
       lw.forceWrite(LOG_STORE_STATUS_MESSAGE,
                     new Object[] {message});
   }

   /**
    * One value, the Throwable.
    */
   public static final MessageDefinition LOG_STORE_STATUS_EXCEPTION = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "LOG_STORE_STATUS_EXCEPTION", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      1, 
                                      0);

   /**
    * Context-writer form for a status exception.
    */
   public static final void logLogStoreStatusException(Throwable cause) {
        LogWriter lw = Execution.context().log();
        logLogStoreStatusException(lw, cause);
   }
   
    /**
     * Passes {cause} once shouldWrite for LOG_STORE_STATUS_EXCEPTION returns true.
     */
    public static final void logLogStoreStatusException(LogWriter lw, Throwable cause) {
     if (lw.shouldWrite(LOG_STORE_STATUS_EXCEPTION))
       lw.forceWrite(LOG_STORE_STATUS_EXCEPTION,
                     new Object[] {cause});
   }

   /**
    * Three values: the query text and two int counts, results and kept.
    */
   public static final MessageDefinition LOG_STORE_QUERY_EXECUTED = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "LOG_STORE_QUERY_EXECUTED", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      3, 
                                      0);

   /**
    * Forwards query, results and kept with the writer from Execution.context().
    */
   public static final void logLogStoreQueryExecuted(String query, int results, int kept) {
        LogWriter lw = Execution.context().log();
        logLogStoreQueryExecuted(lw, query, results, kept);
   }
   
    /**
     * Example: (lw, "q", 40, 12) becomes {"q", Integer 40, Integer 12}. The counts are boxed
     * separately and neither is checked against the other.
     */
    public static final void logLogStoreQueryExecuted(LogWriter lw, String query, int results, int kept) {
     if (lw.shouldWrite(LOG_STORE_QUERY_EXECUTED))
       lw.forceWrite(LOG_STORE_QUERY_EXECUTED,
                     new Object[] {query, new Integer(results), new Integer(kept)});
   }

   /**
    * Six values, the largest count among the message definitions here: two strings and four flags.
    */
   public static final MessageDefinition LOG_STORE_SEARCH_BOX = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "LOG_STORE_SEARCH_BOX", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      6, 
                                      0);

   /**
    * Context-writer overload. The four booleans are positional, so their order at the call site
    * (failure, review, warning, success) decides which slot each fills.
    */
   public static final void logLogStoreSearchBox(String module, String code, boolean failure, boolean review, boolean warning, boolean success) {
        LogWriter lw = Execution.context().log();
        logLogStoreSearchBox(lw, module, code, failure, review, warning, success);
   }
   
    /**
     * Example: (lw, "m", "c", true, false, false, true) yields {"m", "c", TRUE, FALSE, FALSE,
     * TRUE}. Each flag is boxed with new Boolean, and only after the shouldWrite check.
     */
    public static final void logLogStoreSearchBox(LogWriter lw, String module, String code, boolean failure, boolean review, boolean warning, boolean success) {
     if (lw.shouldWrite(LOG_STORE_SEARCH_BOX))
       lw.forceWrite(LOG_STORE_SEARCH_BOX,
                     new Object[] {module, code, new Boolean(failure), new Boolean(review), new Boolean(warning), new Boolean(success)});
   }

   /**
    * Three string values: key, operation, value.
    */
   public static final MessageDefinition LOG_STORE_SEARCH_BOX_KEY = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "LOG_STORE_SEARCH_BOX_KEY", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      3, 
                                      0);

   /**
    * Forwards the three strings with the context writer.
    */
   public static final void logLogStoreSearchBoxKey(String key, String operation, String value) {
        LogWriter lw = Execution.context().log();
        logLogStoreSearchBoxKey(lw, key, operation, value);
   }
   
    /**
     * Array {key, operation, value}. All three are Strings, so the compiler cannot catch a wrong
     * argument order at call sites.
     */
    public static final void logLogStoreSearchBoxKey(LogWriter lw, String key, String operation, String value) {
     if (lw.shouldWrite(LOG_STORE_SEARCH_BOX_KEY))
       lw.forceWrite(LOG_STORE_SEARCH_BOX_KEY,
                     new Object[] {key, operation, value});
   }

   /**
    * Two values: an event string and a result count.
    */
   public static final MessageDefinition LOG_STORE_SEARCH_BOX_EXPANSION = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "LOG_STORE_SEARCH_BOX_EXPANSION", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      2, 
                                      0);

   /**
    * Resolves the context writer and delegates.
    */
   public static final void logLogStoreSearchBoxExpansion(String event, int results) {
        LogWriter lw = Execution.context().log();
        logLogStoreSearchBoxExpansion(lw, event, results);
   }
   
    /**
     * Boxes results as an Integer in the second slot after shouldWrite passes.
     */
    public static final void logLogStoreSearchBoxExpansion(LogWriter lw, String event, int results) {
     if (lw.shouldWrite(LOG_STORE_SEARCH_BOX_EXPANSION))
       lw.forceWrite(LOG_STORE_SEARCH_BOX_EXPANSION,
                     new Object[] {event, new Integer(results)});
   }

   /**
    * First of five stack-trace definitions. All five take a single Throwable and share a count of
    * 1; they differ only in the first number given to create (3 here, then 1, 2, 5 and 4 for the
    * error, warn, debug and verbose variants).
    */
   public static final MessageDefinition EXCEPTION_STACK_TRACE = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "EXCEPTION_STACK_TRACE", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      1, 
                                      0);

   /**
    * Context-writer form. Callers choose among the five stack-trace helpers by picking the method,
    * since each is tied to its own definition.
    */
   public static final void logExceptionStackTrace(Throwable trace) {
        LogWriter lw = Execution.context().log();
        logExceptionStackTrace(lw, trace);
   }
   
    /**
     * The Throwable is the only array element; nothing here reads or formats the trace itself.
     */
    public static final void logExceptionStackTrace(LogWriter lw, Throwable trace) {
     if (lw.shouldWrite(EXCEPTION_STACK_TRACE))
       lw.forceWrite(EXCEPTION_STACK_TRACE,
                     new Object[] {trace});
   }

   /**
    * Single-Throwable definition whose first number is 1, its only difference from
    * EXCEPTION_STACK_TRACE.
    */
   public static final MessageDefinition EXCEPTION_STACK_TRACE_ERROR = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "EXCEPTION_STACK_TRACE_ERROR", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      1, 
                                      1, 
                                      0);

   /**
    * Forwards to the writer overload for EXCEPTION_STACK_TRACE_ERROR.
    */
   public static final void logExceptionStackTraceError(Throwable trace) {
        LogWriter lw = Execution.context().log();
        logExceptionStackTraceError(lw, trace);
   }
   
    /**
     * Gated on shouldWrite for this definition; the plain stack-trace definition is not consulted.
     */
    public static final void logExceptionStackTraceError(LogWriter lw, Throwable trace) {
     if (lw.shouldWrite(EXCEPTION_STACK_TRACE_ERROR))
       lw.forceWrite(EXCEPTION_STACK_TRACE_ERROR,
                     new Object[] {trace});
   }

   /**
    * Single-Throwable definition with first number 2.
    */
   public static final MessageDefinition EXCEPTION_STACK_TRACE_WARN = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "EXCEPTION_STACK_TRACE_WARN", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      2, 
                                      1, 
                                      0);

   /**
    * Context-writer overload for the warn variant.
    */
   public static final void logExceptionStackTraceWarn(Throwable trace) {
        LogWriter lw = Execution.context().log();
        logExceptionStackTraceWarn(lw, trace);
   }
   
    /**
     * Writes {trace} once shouldWrite for EXCEPTION_STACK_TRACE_WARN passes.
     */
    public static final void logExceptionStackTraceWarn(LogWriter lw, Throwable trace) {
     if (lw.shouldWrite(EXCEPTION_STACK_TRACE_WARN))
       lw.forceWrite(EXCEPTION_STACK_TRACE_WARN,
                     new Object[] {trace});
   }

   /**
    * Single-Throwable definition with first number 5.
    */
   public static final MessageDefinition EXCEPTION_STACK_TRACE_DEBUG = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "EXCEPTION_STACK_TRACE_DEBUG", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      5, 
                                      1, 
                                      0);

   /**
    * Context-writer overload for the debug variant.
    */
   public static final void logExceptionStackTraceDebug(Throwable trace) {
        LogWriter lw = Execution.context().log();
        logExceptionStackTraceDebug(lw, trace);
   }
   
    /**
     * Same gate-then-write steps, under EXCEPTION_STACK_TRACE_DEBUG.
     */
    public static final void logExceptionStackTraceDebug(LogWriter lw, Throwable trace) {
     if (lw.shouldWrite(EXCEPTION_STACK_TRACE_DEBUG))
       lw.forceWrite(EXCEPTION_STACK_TRACE_DEBUG,
                     new Object[] {trace});
   }

   /**
    * Single-Throwable definition with first number 4.
    */
   public static final MessageDefinition EXCEPTION_STACK_TRACE_VERBOSE = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "EXCEPTION_STACK_TRACE_VERBOSE", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      4, 
                                      1, 
                                      0);

   /**
    * Context-writer overload for the verbose variant.
    */
   public static final void logExceptionStackTraceVerbose(Throwable trace) {
        LogWriter lw = Execution.context().log();
        logExceptionStackTraceVerbose(lw, trace);
   }
   
    /**
     * Passes the lone Throwable once the writer accepts EXCEPTION_STACK_TRACE_VERBOSE.
     */
    public static final void logExceptionStackTraceVerbose(LogWriter lw, Throwable trace) {
     if (lw.shouldWrite(EXCEPTION_STACK_TRACE_VERBOSE))
       lw.forceWrite(EXCEPTION_STACK_TRACE_VERBOSE,
                     new Object[] {trace});
   }

   /**
    * Two values: the log file name and the archive file name.
    */
   public static final MessageDefinition LOG_STORE_PACKAGING_FILE = 
        MessageDefinition.create(
                                      LOG_FORMATTER_MODULE, 
                                      "LOG_STORE_PACKAGING_FILE", //$NON-NLS-1$
                                      BUNDLE_NAME, 
                                      3, 
                                      2, 
                                      0);

   /**
    * Forwards both names in order, log file first, with the context writer.
    */
   public static final void logLogStorePackagingFile(String logFileName, String archiveFileName) {
        LogWriter lw = Execution.context().log();
        logLogStorePackagingFile(lw, logFileName, archiveFileName);
   }
   
    /**
     * Both parameters are Strings, so swapping them still compiles; the array keeps the order
     * logFileName, archiveFileName.
     */
    public static final void logLogStorePackagingFile(LogWriter lw, String logFileName, String archiveFileName) {
     if (lw.shouldWrite(LOG_STORE_PACKAGING_FILE))
       lw.forceWrite(LOG_STORE_PACKAGING_FILE,
                     new Object[] {logFileName, archiveFileName});
   }

  
  /******************
   * Event definitions
   */

  public static final EventDefinition DELEGATE_THREAD_START = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "DELEGATE_THREAD_START",
                                                                                 0,
                                                                                 new String[] {"ParentThreadName",
                                                                                               "NewThreadName",
                                                                                               "ExternalEventId"},
                                                                                               MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "DELEGATE_THREAD_START", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          3, 
                                                                          8 ));

  /**
   * Built with createAtomic, which takes two ints (both 0 here) where create takes one, and
   * emitted by recordSwitchingLogOptions through EventManager.record. As in every event definition
   * in this class, the nested message's count (2) equals the field-name list length. Its last
   * number is 8, where the plain messages above use 0.
   */
  public static final EventDefinition SWITCHING_LOG_OPTIONS = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "SWITCHING_LOG_OPTIONS",
                                                                                       0,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     "LogLevel",
                                                                                                     "logOption",
                                                                                                     },
                                                                                                     MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "SWITCHING_LOG_OPTIONS", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          2, 
                                                                          8 ));

  /**
   * Built with create and opened by startLogExtraction through EventManager.start. Its two field
   * names, EnvironmentName then SynchGroupName, fix the order of the values that helper passes.
   */
  public static final EventDefinition LOG_EXTRACTION = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOG_EXTRACTION",
                                                                                 0,
                                                                                 new String[] {
                                                                                               "EnvironmentName",
                                                                                               "SynchGroupName",
                                                                                              },
                                                                                               MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_EXTRACTION", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          2, 
                                                                          8 )
                                                                                               );

  /**
   * create-built event with one field, InstanceName, opened by startLogExtractionInstance; the
   * nested message count is 1 to match.
   */
  public static final EventDefinition LOG_EXTRACTION_INSTANCE = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOG_EXTRACTION_INSTANCE",
                                                                                 0,
                                                                                 new String[] {
                                                                                               "InstanceName",
                                                                                              },
                                                                                              MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_EXTRACTION_INSTANCE", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 )
                                                                                               );

  /**
   * create-built event with one field, SynchGroupName, opened through start by
   * startLocateLogExtractionInstances.
   */
  public static final EventDefinition LOCATE_LOG_EXTRACTION_INSTANCES = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOCATE_LOG_EXTRACTION_INSTANCES",
                                                                                 0,
                                                                                 new String[] {
                                                                                               "SynchGroupName",
                                                                                              },
                                                                                              MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOCATE_LOG_EXTRACTION_INSTANCES", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 )
                                                                                               );

  /**
   * createAtomic event with no fields: an empty name array, a message count of 0, and a first int
   * of 4. recordLogStoreFailedBuildCatalog records it with an empty value array.
   */
  public static final EventDefinition LOG_STORE_FAILED_BUILD_CATALOG = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_STORE_FAILED_BUILD_CATALOG",
                                                                                       4,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     },
                                                                                                     MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_FAILED_BUILD_CATALOG", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          0, 
                                                                          8 ));

  /**
   * createAtomic and field-less like LOG_STORE_FAILED_BUILD_CATALOG, but with first int 1.
   */
  public static final EventDefinition LOG_STORE_DB_FILES_MISMATCH = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_STORE_DB_FILES_MISMATCH",
                                                                                       1 ,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     },
                                                                                                     MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_DB_FILES_MISMATCH", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          0, 
                                                                          8 ));

  /**
   * createAtomic event with fields Source then Target and first int 4.
   * recordLogStoreUnableToRenameExtractedFile passes its two strings in that order.
   */
  public static final EventDefinition LOG_STORE_UNABLE_TO_RENAME_EXTRACTED_FILE = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_STORE_UNABLE_TO_RENAME_EXTRACTED_FILE",
                                                                                       4,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     "Source",
                                                                                                     "Target",
                                                                                                     },
                                                                                                    MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_UNABLE_TO_RENAME_EXTRACTED_FILE", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          2, 
                                                                          8 ));

  /**
   * createAtomic event with one lowercase field name, filename, and first int 1.
   */
  public static final EventDefinition LOG_STORE_INVALID_LOG_FILE_NAME = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_STORE_INVALID_LOG_FILE_NAME",
                                                                                       1 ,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     "filename",
                                                                                                     },
                                                                                                    MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_INVALID_LOG_FILE_NAME", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 ));

  /**
   * createAtomic event with the same Source and Target fields as the rename failure, but first int
   * 0. Both helpers record two Strings in the same order.
   */
  public static final EventDefinition LOG_STORE_ADDED_EXTRACTED_FILE = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_STORE_ADDED_EXTRACTED_FILE",
                                                                                       0 ,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     "Source",
                                                                                                     "Target",
                                                                                                     },
                                                                                                     MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_ADDED_EXTRACTED_FILE", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          2, 
                                                                          8 ));

  /**
   * create-built event with one field, LogSet, opened by startLogStoreBuildCatalog.
   */
  public static final EventDefinition LOG_STORE_BUILD_CATALOG = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOG_STORE_BUILD_CATALOG",
                                                                                 0,
                                                                                 new String[] {
                                                                                               "LogSet",
                                                                                              },
                                                                                              MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_BUILD_CATALOG", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 )
                                                                                               );

  /**
   * createAtomic counterpart with the same LogSet field and first int 4, emitted through record
   * rather than start.
   */
  public static final EventDefinition LOG_STORE_FAILED_BUILD_CATALOG_FOR_SET = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_STORE_FAILED_BUILD_CATALOG_FOR_SET",
                                                                                       4,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     "LogSet",
                                                                                                     },
                                                                                                    MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_FAILED_BUILD_CATALOG_FOR_SET", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 ));

  /**
   * create-built event on a LogSet, opened by startLogStoreDeleteCatalog.
   */
  public static final EventDefinition LOG_STORE_DELETE_CATALOG = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOG_STORE_DELETE_CATALOG",
                                                                                 0,
                                                                                 new String[] {
                                                                                               "LogSet",
                                                                                              },
                                                                                              MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_DELETE_CATALOG", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 )
                                                                                               );

  /**
   * createAtomic event with LogSet and first int 4, recorded by
   * recordLogStoreFailedDeleteCatalogForSet.
   */
  public static final EventDefinition LOG_STORE_FAILED_DELETE_CATALOG_FOR_SET = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_STORE_FAILED_DELETE_CATALOG_FOR_SET",
                                                                                       4,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     "LogSet",
                                                                                                     },
                                                                                                     MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_FAILED_DELETE_CATALOG_FOR_SET", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 ));

  /**
   * create-built event with one field, LogFile, opened through start.
   */
  public static final EventDefinition LOG_STORE_BUILD_CATALOG_FILE = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOG_STORE_BUILD_CATALOG_FILE",
                                                                                 0,
                                                                                 new String[] {
                                                                                               "LogFile",
                                                                                              },
                                                                                              MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_BUILD_CATALOG_FILE", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 )
                                                                                               );

  /**
   * createAtomic event with the LogFile field and first int 4, recorded by
   * recordLogStoreBuildCatalogFileFailed.
   */
  public static final EventDefinition LOG_STORE_BUILD_CATALOG_FILE_FAILED = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_STORE_BUILD_CATALOG_FILE_FAILED",
                                                                                       4,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     "LogFile",
                                                                                                     },
                                                                                                    MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_BUILD_CATALOG_FILE_FAILED", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 ));

  /**
   * create-built event with three fields: LogSet, ArchiveFileName, NumberOfFiles. The third
   * receives a boxed int from startLogStorePackagingFiles.
   */
  public static final EventDefinition LOG_STORE_PACKAGING_FILES = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOG_STORE_PACKAGING_FILES",
                                                                                 0,
                                                                                 new String[] {
                                                                                               "LogSet",
                                                                                               "ArchiveFileName",
                                                                                               "NumberOfFiles",
                                                                                               },
                                                                                               MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_PACKAGING_FILES", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          3, 
                                                                          8 )
                                                                                               );

  /**
   * createAtomic event with the three packaging fields plus Cause, giving four names and a message
   * count of 4; first int 4.
   */
  public static final EventDefinition LOG_STORE_PACKAGING_FILES_FAILED = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_STORE_PACKAGING_FILES_FAILED",
                                                                                       4,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     "LogSet",
                                                                                                     "ArchiveFileName",
                                                                                                     "NumberOfFiles",
                                                                                                     "Cause",
                                                                                                     },
                                                                                                    MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_PACKAGING_FILES_FAILED", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          4, 
                                                                          8 ));

  /**
   * createAtomic event with three String fields (Exception, ErrorMessageCode, ParentModule) and
   * first int 2. The exception arrives as a String here, not a Throwable.
   */
  public static final EventDefinition LOG_STORE_EXCEPTION = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_STORE_EXCEPTION",
                                                                                       2 ,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     "Exception",
                                                                                                     "ErrorMessageCode",
                                                                                                     "ParentModule",
                                                                                                     },
                                                                                                     MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_STORE_EXCEPTION", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          3, 
                                                                          8 ));

  /**
   * create-built event with no fields, opened by startLogHistoryPurge with an empty value array.
   */
  public static final EventDefinition LOG_HISTORY_PURGE = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOG_HISTORY_PURGE",
                                                                                 0,
                                                                                 new String[] {
                                                                                              },
                                                                                              MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_HISTORY_PURGE", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          0, 
                                                                          8 )
                                                                                               );

  /**
   * create-built event with one field, sizeLimit, which receives a boxed long.
   */
  public static final EventDefinition LOG_SIZE_OVER_LIMIT = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOG_SIZE_OVER_LIMIT",
                                                                                 0,
                                                                                 new String[] {
                                                                                               "sizeLimit",
                                                                                              },
                                                                                              MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_SIZE_OVER_LIMIT", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 )
                                                                                               );

  /**
   * create-built event with one field, days, filled from an int.
   */
  public static final EventDefinition LOG_HISTORY_PURGE_START = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOG_HISTORY_PURGE_START",
                                                                                 0,
                                                                                 new String[] {
                                                                                               "days",
                                                                                              },
                                                                                              MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_HISTORY_PURGE_START", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          1, 
                                                                          8 )
                                                                                               );

  /**
   * create-built event with three fields: inSeconds, summary, details. Because it comes from
   * create, startLogHistoryPurgeSuccessfully opens it through start rather than record.
   */
  public static final EventDefinition LOG_HISTORY_PURGE_SUCCESSFULLY = EventHelper.create(LOG_FORMATTER_MODULE,
                                                                                 "LOG_HISTORY_PURGE_SUCCESSFULLY",
                                                                                 0,
                                                                                 new String[] {
                                                                                               "inSeconds",
                                                                                               "summary",
                                                                                               "details",
                                                                                              },
                                                                                              MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_HISTORY_PURGE_SUCCESSFULLY", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          3, 
                                                                          8 )
                                                                                               );

  /**
   * createAtomic event with the same three fields as LOG_HISTORY_PURGE_SUCCESSFULLY and first int
   * 1, emitted through record.
   */
  public static final EventDefinition LOG_HISTORY_PURGE_INCOMPLETE = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_HISTORY_PURGE_INCOMPLETE",
                                                                                       1,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     "inSeconds",
                                                                                                     "summary",
                                                                                                     "details",
                                                                                                     },
                                                                                                     MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_HISTORY_PURGE_INCOMPLETE", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          3, 
                                                                          8 ));

  /**
   * createAtomic, field-less event with first int 1.
   */
  public static final EventDefinition LOG_HISTORY_PURGE_DB_NOT_ACCESSIBLE = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_HISTORY_PURGE_DB_NOT_ACCESSIBLE",
                                                                                       1,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     },
                                                                                                     MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_HISTORY_PURGE_DB_NOT_ACCESSIBLE", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          0, 
                                                                          8 ));

  /**
   * createAtomic, field-less event with first int 1. It has the same shape as
   * LOG_HISTORY_PURGE_DB_NOT_ACCESSIBLE but its own name and key.
   */
  public static final EventDefinition LOG_HISTORY_PURGE_NOT_ALLOWED_BY_INSTANCE = EventHelper.createAtomic(LOG_FORMATTER_MODULE,
                                                                                       "LOG_HISTORY_PURGE_NOT_ALLOWED_BY_INSTANCE",
                                                                                       1,
                                                                                       0,
                                                                                       new String[] {
                                                                                                     },
                                                                                                     MessageDefinition.create(
                                                                          LOG_FORMATTER_MODULE, 
                                                                          "LOG_HISTORY_PURGE_NOT_ALLOWED_BY_INSTANCE", //$NON-NLS-1$
                                                                          BUNDLE_NAME, 
                                                                          3, 
                                                                          0, 
                                                                          8 ));


	  /**
	   * Opens DELEGATE_THREAD_START through the current context's EventManager. The returned
	   * instance is not kept here, so the caller holds it for endEvent.
	   */
	  public static final EventInstance startDelegateThreadStart(String parentThreadName, String newThreadName, String externalEventId) {
	        // The event manager is fetched per call, the same way the message helpers fetch the
	        // writer.
	        EventManager eventmanager = Execution.context().eventManager();
	        return startDelegateThreadStart(eventmanager, parentThreadName, newThreadName, externalEventId);
	  }

	  /**
	   * Passes the three names in the order the definition lists them: ParentThreadName,
	   * NewThreadName, ExternalEventId. A null eventmanager throws NullPointerException at the
	   * start call.
	   */
	  public static final EventInstance startDelegateThreadStart(EventManager eventmanager, String parentThreadName, String newThreadName, String externalEventId) {
	        return eventmanager.start(DELEGATE_THREAD_START,new Object[] {parentThreadName, newThreadName, externalEventId});
	  }
	
	
	  /**
	   * Context form of the switching-options record; logOption stays an int until the delegate
	   * boxes it.
	   */
	  public static final EventInstance recordSwitchingLogOptions(String logLevel, int logOption) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordSwitchingLogOptions(eventmanager, logLevel, logOption);
	  }

	  /**
	   * Example: (em, "INFO", 3) records {"INFO", Integer 3} against the fields LogLevel and
	   * logOption, and returns whatever record yields.
	   */
	  public static final EventInstance recordSwitchingLogOptions(EventManager eventmanager, String logLevel, int logOption) {
	        return eventmanager.record(SWITCHING_LOG_OPTIONS,new Object[] {logLevel, new Integer(logOption)});
	  }
	
	
	  /**
	   * Context form: looks up the EventManager and delegates.
	   */
	  public static final EventInstance startLogExtraction(String environmentName, String synchGroupName) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLogExtraction(eventmanager, environmentName, synchGroupName);
	  }

	  /**
	   * Values follow EnvironmentName, SynchGroupName. It goes through start, matching the pattern
	   * in this class that create-built definitions are opened rather than recorded.
	   */
	  public static final EventInstance startLogExtraction(EventManager eventmanager, String environmentName, String synchGroupName) {
	        return eventmanager.start(LOG_EXTRACTION,new Object[] {environmentName, synchGroupName});
	  }
	
	
	  /**
	   * Context form for the instance-level extraction event.
	   */
	  public static final EventInstance startLogExtractionInstance(String instanceName) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLogExtractionInstance(eventmanager, instanceName);
	  }

	  /**
	   * Starts LOG_EXTRACTION_INSTANCE with the single InstanceName value.
	   */
	  public static final EventInstance startLogExtractionInstance(EventManager eventmanager, String instanceName) {
	        return eventmanager.start(LOG_EXTRACTION_INSTANCE,new Object[] {instanceName});
	  }
	
	
	  /**
	   * Context form for locating extraction instances.
	   */
	  public static final EventInstance startLocateLogExtractionInstances(String synchGroupName) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLocateLogExtractionInstances(eventmanager, synchGroupName);
	  }

	  /**
	   * Starts LOCATE_LOG_EXTRACTION_INSTANCES with one SynchGroupName value.
	   */
	  public static final EventInstance startLocateLogExtractionInstances(EventManager eventmanager, String synchGroupName) {
	        return eventmanager.start(LOCATE_LOG_EXTRACTION_INSTANCES,new Object[] {synchGroupName});
	  }
	
	
	  /**
	   * Takes no values; the manager lookup is the only step before delegating.
	   */
	  public static final EventInstance recordLogStoreFailedBuildCatalog() {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogStoreFailedBuildCatalog(eventmanager);
	  }

	  /**
	   * Records with an empty array, matching the definition's empty name list and zero count.
	   */
	  public static final EventInstance recordLogStoreFailedBuildCatalog(EventManager eventmanager) {
	        return eventmanager.record(LOG_STORE_FAILED_BUILD_CATALOG,new Object[] {});
	  }
	
	
	  /**
	   * Context form of the mismatch record.
	   */
	  public static final EventInstance recordLogStoreDbFilesMismatch() {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogStoreDbFilesMismatch(eventmanager);
	  }

	  /**
	   * Empty-array record, like the failed-catalog helper but under LOG_STORE_DB_FILES_MISMATCH.
	   */
	  public static final EventInstance recordLogStoreDbFilesMismatch(EventManager eventmanager) {
	        return eventmanager.record(LOG_STORE_DB_FILES_MISMATCH,new Object[] {});
	  }
	
	
	  /**
	   * Context form; source comes before target, and both are Strings.
	   */
	  public static final EventInstance recordLogStoreUnableToRenameExtractedFile(String source, String target) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogStoreUnableToRenameExtractedFile(eventmanager, source, target);
	  }

	  /**
	   * Example: (em, "x.tmp", "x.log") records {"x.tmp", "x.log"} as Source and Target. Reversing
	   * the arguments still compiles and silently swaps the fields.
	   */
	  public static final EventInstance recordLogStoreUnableToRenameExtractedFile(EventManager eventmanager, String source, String target) {
	        return eventmanager.record(LOG_STORE_UNABLE_TO_RENAME_EXTRACTED_FILE,new Object[] {source, target});
	  }
	
	
	  /**
	   * Context form for an invalid file name.
	   */
	  public static final EventInstance recordLogStoreInvalidLogFileName(String filename) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogStoreInvalidLogFileName(eventmanager, filename);
	  }

	  /**
	   * Records the one name under the filename field.
	   */
	  public static final EventInstance recordLogStoreInvalidLogFileName(EventManager eventmanager, String filename) {
	        return eventmanager.record(LOG_STORE_INVALID_LOG_FILE_NAME,new Object[] {filename});
	  }
	
	
	  /**
	   * Context form, with the same argument order as the rename failure helper.
	   */
	  public static final EventInstance recordLogStoreAddedExtractedFile(String source, String target) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogStoreAddedExtractedFile(eventmanager, source, target);
	  }

	  /**
	   * Records {source, target} against LOG_STORE_ADDED_EXTRACTED_FILE.
	   */
	  public static final EventInstance recordLogStoreAddedExtractedFile(EventManager eventmanager, String source, String target) {
	        return eventmanager.record(LOG_STORE_ADDED_EXTRACTED_FILE,new Object[] {source, target});
	  }
	
	
	  /**
	   * Context form for starting a catalog build for one log set.
	   */
	  public static final EventInstance startLogStoreBuildCatalog(String logSet) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLogStoreBuildCatalog(eventmanager, logSet);
	  }

	  /**
	   * Starts the build-catalog event with the LogSet value.
	   */
	  public static final EventInstance startLogStoreBuildCatalog(EventManager eventmanager, String logSet) {
	        return eventmanager.start(LOG_STORE_BUILD_CATALOG,new Object[] {logSet});
	  }
	
	
	  /**
	   * Context form for the failure record on one log set.
	   */
	  public static final EventInstance recordLogStoreFailedBuildCatalogForSet(String logSet) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogStoreFailedBuildCatalogForSet(eventmanager, logSet);
	  }

	  /**
	   * Records LOG_STORE_FAILED_BUILD_CATALOG_FOR_SET with the log set as its only value.
	   */
	  public static final EventInstance recordLogStoreFailedBuildCatalogForSet(EventManager eventmanager, String logSet) {
	        return eventmanager.record(LOG_STORE_FAILED_BUILD_CATALOG_FOR_SET,new Object[] {logSet});
	  }
	
	
	  /**
	   * Context form for starting a catalog deletion.
	   */
	  public static final EventInstance startLogStoreDeleteCatalog(String logSet) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLogStoreDeleteCatalog(eventmanager, logSet);
	  }

	  /**
	   * Starts LOG_STORE_DELETE_CATALOG with the LogSet value.
	   */
	  public static final EventInstance startLogStoreDeleteCatalog(EventManager eventmanager, String logSet) {
	        return eventmanager.start(LOG_STORE_DELETE_CATALOG,new Object[] {logSet});
	  }
	
	
	  /**
	   * Context form for the delete failure record.
	   */
	  public static final EventInstance recordLogStoreFailedDeleteCatalogForSet(String logSet) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogStoreFailedDeleteCatalogForSet(eventmanager, logSet);
	  }

	  /**
	   * Records the delete failure with the one LogSet value.
	   */
	  public static final EventInstance recordLogStoreFailedDeleteCatalogForSet(EventManager eventmanager, String logSet) {
	        return eventmanager.record(LOG_STORE_FAILED_DELETE_CATALOG_FOR_SET,new Object[] {logSet});
	  }
	
	
	  /**
	   * Context form for starting a per-file catalog build.
	   */
	  public static final EventInstance startLogStoreBuildCatalogFile(String logFile) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLogStoreBuildCatalogFile(eventmanager, logFile);
	  }

	  /**
	   * Starts LOG_STORE_BUILD_CATALOG_FILE with the LogFile value.
	   */
	  public static final EventInstance startLogStoreBuildCatalogFile(EventManager eventmanager, String logFile) {
	        return eventmanager.start(LOG_STORE_BUILD_CATALOG_FILE,new Object[] {logFile});
	  }
	
	
	  /**
	   * Context form for the per-file failure record.
	   */
	  public static final EventInstance recordLogStoreBuildCatalogFileFailed(String logFile) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogStoreBuildCatalogFileFailed(eventmanager, logFile);
	  }

	  /**
	   * Records the per-file failure with LogFile as its only value.
	   */
	  public static final EventInstance recordLogStoreBuildCatalogFileFailed(EventManager eventmanager, String logFile) {
	        return eventmanager.record(LOG_STORE_BUILD_CATALOG_FILE_FAILED,new Object[] {logFile});
	  }
	
	
	  /**
	   * Context form; numberOfFiles stays primitive until the delegate boxes it.
	   */
	  public static final EventInstance startLogStorePackagingFiles(String logSet, String archiveFileName, int numberOfFiles) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLogStorePackagingFiles(eventmanager, logSet, archiveFileName, numberOfFiles);
	  }

	  /**
	   * Example: (em, "set1", "out.zip", 12) starts the event with {"set1", "out.zip", Integer
	   * 12}, aligned with LogSet, ArchiveFileName, NumberOfFiles.
	   */
	  public static final EventInstance startLogStorePackagingFiles(EventManager eventmanager, String logSet, String archiveFileName, int numberOfFiles) {
	        return eventmanager.start(LOG_STORE_PACKAGING_FILES,new Object[] {logSet, archiveFileName, new Integer(numberOfFiles)});
	  }
	
	
	  /**
	   * Context form for a packaging failure. It carries the same three values as the start helper
	   * plus the cause.
	   */
	  public static final EventInstance recordLogStorePackagingFilesFailed(String logSet, String archiveFileName, int numberOfFiles, Throwable cause) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogStorePackagingFilesFailed(eventmanager, logSet, archiveFileName, numberOfFiles, cause);
	  }

	  /**
	   * The Throwable goes in the fourth slot, Cause, after the boxed count; a null cause is
	   * recorded as a null element.
	   */
	  public static final EventInstance recordLogStorePackagingFilesFailed(EventManager eventmanager, String logSet, String archiveFileName, int numberOfFiles, Throwable cause) {
	        return eventmanager.record(LOG_STORE_PACKAGING_FILES_FAILED,new Object[] {logSet, archiveFileName, new Integer(numberOfFiles), cause});
	  }
	
	
	  /**
	   * Context form; all three arguments are Strings, including exception.
	   */
	  public static final EventInstance recordLogStoreException(String exception, String errorMessageCode, String parentModule) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogStoreException(eventmanager, exception, errorMessageCode, parentModule);
	  }

	  /**
	   * Records {exception, errorMessageCode, parentModule} in the order of the definition's field
	   * names.
	   */
	  public static final EventInstance recordLogStoreException(EventManager eventmanager, String exception, String errorMessageCode, String parentModule) {
	        return eventmanager.record(LOG_STORE_EXCEPTION,new Object[] {exception, errorMessageCode, parentModule});
	  }
	
	
	  /**
	   * Context form for starting a history purge; it takes no values.
	   */
	  public static final EventInstance startLogHistoryPurge() {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLogHistoryPurge(eventmanager);
	  }

	  /**
	   * Starts LOG_HISTORY_PURGE with an empty array.
	   */
	  public static final EventInstance startLogHistoryPurge(EventManager eventmanager) {
	        return eventmanager.start(LOG_HISTORY_PURGE,new Object[] {});
	  }
	
	
	  /**
	   * Context form; sizeLimit is a long, not an int.
	   */
	  public static final EventInstance startLogSizeOverLimit(long sizeLimit) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLogSizeOverLimit(eventmanager, sizeLimit);
	  }

	  /**
	   * Wraps sizeLimit in a Long, so the full 64-bit value reaches the event unchanged.
	   */
	  public static final EventInstance startLogSizeOverLimit(EventManager eventmanager, long sizeLimit) {
	        return eventmanager.start(LOG_SIZE_OVER_LIMIT,new Object[] {new Long(sizeLimit)});
	  }
	
	
	  /**
	   * Context form taking the day count.
	   */
	  public static final EventInstance startLogHistoryPurgeStart(int days) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLogHistoryPurgeStart(eventmanager, days);
	  }

	  /**
	   * Boxes days as an Integer. There is no range check, so zero or negative values are started
	   * as given.
	   */
	  public static final EventInstance startLogHistoryPurgeStart(EventManager eventmanager, int days) {
	        return eventmanager.start(LOG_HISTORY_PURGE_START,new Object[] {new Integer(days)});
	  }
	
	
	  /**
	   * Context form for the purge-success event.
	   */
	  public static final EventInstance startLogHistoryPurgeSuccessfully(long inSeconds, String summary, String details) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return startLogHistoryPurgeSuccessfully(eventmanager, inSeconds, summary, details);
	  }

	  /**
	   * Example: (em, 42L, "s", "d") starts the event with {Long 42, "s", "d"}, aligned with
	   * inSeconds, summary, details.
	   */
	  public static final EventInstance startLogHistoryPurgeSuccessfully(EventManager eventmanager, long inSeconds, String summary, String details) {
	        return eventmanager.start(LOG_HISTORY_PURGE_SUCCESSFULLY,new Object[] {new Long(inSeconds), summary, details});
	  }
	
	
	  /**
	   * Context form for the incomplete-purge record, taking the same three values as the success
	   * helper.
	   */
	  public static final EventInstance recordLogHistoryPurgeIncomplete(long inSeconds, String summary, String details) {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogHistoryPurgeIncomplete(eventmanager, inSeconds, summary, details);
	  }

	  /**
	   * Same array shape as startLogHistoryPurgeSuccessfully, but emitted through record under the
	   * createAtomic definition.
	   */
	  public static final EventInstance recordLogHistoryPurgeIncomplete(EventManager eventmanager, long inSeconds, String summary, String details) {
	        return eventmanager.record(LOG_HISTORY_PURGE_INCOMPLETE,new Object[] {new Long(inSeconds), summary, details});
	  }
	
	
	  /**
	   * Context form; it takes no values.
	   */
	  public static final EventInstance recordLogHistoryPurgeDbNotAccessible() {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogHistoryPurgeDbNotAccessible(eventmanager);
	  }

	  /**
	   * Records with an empty array.
	   */
	  public static final EventInstance recordLogHistoryPurgeDbNotAccessible(EventManager eventmanager) {
	        return eventmanager.record(LOG_HISTORY_PURGE_DB_NOT_ACCESSIBLE,new Object[] {});
	  }
	
	
	  /**
	   * Context form; it takes no values.
	   */
	  public static final EventInstance recordLogHistoryPurgeNotAllowedByInstance() {
	        EventManager eventmanager = Execution.context().eventManager();
	        return recordLogHistoryPurgeNotAllowedByInstance(eventmanager);
	  }

	  /**
	   * Records LOG_HISTORY_PURGE_NOT_ALLOWED_BY_INSTANCE with an empty array.
	   */
	  public static final EventInstance recordLogHistoryPurgeNotAllowedByInstance(EventManager eventmanager) {
	        return eventmanager.record(LOG_HISTORY_PURGE_NOT_ALLOWED_BY_INSTANCE,new Object[] {});
	  }

  /**
   * Ends an instance through the current context's EventManager. This class keeps no link between
   * an instance and the manager that produced it, so the manager looked up here is simply
   * whichever one the context yields now.
   */
  public static void endEvent(EventInstance event) {
    EventManager eventmanager = Execution.context().eventManager();
    endEvent(eventmanager, event);
  }

  /**
   * Passes the instance straight to EventManager.end. Nothing here checks whether it came from
   * start or record, or whether it was already ended.
   */
  public static void endEvent(EventManager eventmanager, EventInstance event) {
    eventmanager.end(event);
  }


}
