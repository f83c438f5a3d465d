/*
 * Defines debug messages for SQL text, bound parameters, query timing and store-helper creation,
 * together with helpers that write them. Each message has two overloads: one fetches the LogWriter
 * from Execution.context() and delegates, and the other takes the writer directly, so a caller
 * that already holds a writer skips the context lookup. Every write checks shouldWrite first and
 * calls forceWrite only when that check passes. endEvent uses the same pattern to end an
 * EventInstance through the context's EventManager.
 */
package com.renrevia.infra.db;

import com.renrevia.event.EventConstants;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageConstants;
import com.renrevia.log.MessageDefinition;

@CodeRevision("$Id: $")
public class DBLogEvents implements MessageConstants, EventConstants
{
    private static final String __ident="$Revision: 6126 $";

    private static final String INFRA_MODULE = "com.renrevia.infra.db";
    private static final String BUNDLE_NAME = "dblogevents";


    /**
     * Logged with a BindingItem argument, so its text comes from BindingItem.toString.
     */
    public static final MessageDefinition DEBUG_BINDING_ITEM = MessageDefinition.create(INFRA_MODULE, "DEBUG_BINDING_ITEM", BUNDLE_NAME, 3, 1, 0);

    public static final MessageDefinition DEBUG_SQL = MessageDefinition.create(INFRA_MODULE, "DEBUG_SQL", BUNDLE_NAME, 3, 1, 0);


    public static final MessageDefinition DEBUG_EXECUTION_TIME = MessageDefinition.create(INFRA_MODULE, "DEBUG_EXECUTION_TIME", BUNDLE_NAME, 3, 1, 0);

    public static final MessageDefinition DEBUG_STORE_HELPER_CREATED = MessageDefinition.create(INFRA_MODULE, "DEBUG_STORE_HELPER_CREATED", BUNDLE_NAME, 3, 3, 0);









    public static final void logDebugBindingItem(BindingItem bindingItem)
    {
        LogWriter __log = Execution.context().log();
        logDebugBindingItem(__log, bindingItem);
    }
    public static final void logDebugBindingItem(LogWriter __log, BindingItem bindingItem)
    {
        // Checking shouldWrite first means the argument array is built only when the message is
        // enabled.
        if(__log.shouldWrite(DEBUG_BINDING_ITEM))
            __log.forceWrite(DEBUG_BINDING_ITEM, new Object[] {bindingItem});
        
    }

    public static final void logDebugSql(String sqlString)
    {
        LogWriter __log = Execution.context().log();
        logDebugSql(__log, sqlString);
    }
    public static final void logDebugSql(LogWriter __log, String sqlString)
    {
        if(__log.shouldWrite(DEBUG_SQL))
            __log.forceWrite(DEBUG_SQL, new Object[] {sqlString});
       
    }

    public static final void logDebugExecutionTime(long execTime)
    {
        LogWriter __log = Execution.context().log();
        logDebugExecutionTime(__log, execTime);
    }
    public static final void logDebugExecutionTime(LogWriter __log, long execTime)
    {
        // The elapsed milliseconds are boxed to Long because message arguments travel as an Object
        // array.
        if(__log.shouldWrite(DEBUG_EXECUTION_TIME))
            __log.forceWrite(DEBUG_EXECUTION_TIME, new Object[] {new Long(execTime)});
      
    }

    public static final void logDebugStoreHelperCreated(String workspace, long revision, String user)
    {
        LogWriter __log = Execution.context().log();
        logDebugStoreHelperCreated(__log, workspace, revision, user);
    }
    public static final void logDebugStoreHelperCreated(LogWriter __log, String workspace, long revision, String user)
    {
        // The order workspace, revision, user sets each value's position in the array handed to
        // forceWrite.
        if(__log.shouldWrite(DEBUG_STORE_HELPER_CREATED))
            __log.forceWrite(DEBUG_STORE_HELPER_CREATED, new Object[] {workspace, new Long(revision), user});
     
    }

 



    public static void endEvent(EventInstance eventInstance)
    {
    	endEvent(Execution.context().eventManager(), eventInstance);
    }

    /**
     * Ends the instance on the given manager; the one-argument form takes the manager from the
     * current execution context.
     */
    public static void endEvent(EventManager __eventManager, EventInstance eventInstance)
    {
        __eventManager.end(eventInstance);
    }

}
