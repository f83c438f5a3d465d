package com.renrevia.infra;

import com.renrevia.event.EventConstants;
import com.renrevia.event.EventDefinition;
import com.renrevia.event.EventHelper;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageConstants;
import com.renrevia.log.MessageDefinition;

/**
 * Service logging events.
 */
@CodeRevision("$Id: ServiceLogEvents.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public class ServiceLogEvents
    implements MessageConstants, EventConstants
{
    /**
     * Revision string
     */
    private static final String __ident =
        "$Revision: 42648 $";

    /**
     * Module name
     */
    private static final String INFRA_MODULE =
        "com.renrevia.infra";

    /**
     * Base resource bundle name
     */
    private static final String BUNDLE_NAME =
        "servicelogevents";

    /**
     * This debug message logs a boolean result.
     */
    public static final MessageDefinition DEBUG_BOOLEAN_RESULT =
        MessageDefinition.create(
            INFRA_MODULE,
            "DEBUG_BOOLEAN_RESULT",
            BUNDLE_NAME,
            5,
            1,
            0);

    /**
     * This debug message logs a string result.
     */
    public static final MessageDefinition DEBUG_STRING_RESULT =
        MessageDefinition.create(
            INFRA_MODULE,
            "DEBUG_STRING_RESULT",
            BUNDLE_NAME,
            5,
            1,
            0);

    /**
     * This debug message logs the result of an operation.
     */
    public static final MessageDefinition DEBUG_OBJECT_RESULT =
        MessageDefinition.create(
            INFRA_MODULE,
            "DEBUG_OBJECT_RESULT",
            BUNDLE_NAME,
            5,
            1,
            0);

    /**
     * Logged when a localization key is not found.
     * KEY, BUNDLE
     */
    public static final MessageDefinition LOCALIZATION_KEY_NOT_FOUND =
        MessageDefinition.create(
            INFRA_MODULE,
            "LOCALIZATION_KEY_NOT_FOUND",
            BUNDLE_NAME,
            1,
            2,
            0);

    /**
     * Service method event.
     */
    public static final EventDefinition SERVICE_METHOD =
        EventHelper.create(
            INFRA_MODULE, 
            "SERVICE_METHOD", 
            0, 
            new String[] { "ServiceName", "MethodName" },
            MessageDefinition.create(
                INFRA_MODULE,
                "SERVICE_METHOD",
                BUNDLE_NAME,
                5,
                2,
                8));

    /**
     * Service unexpected exception
     */
    public static final EventDefinition SERVICE_EXCEPTION =
        EventHelper.createAtomic(
            INFRA_MODULE,
            "SERVICE_EXCEPTION",
            1,
            0,
            new String[] { "ServiceName", "MethodName", "Exception" },
            MessageDefinition.create(
                INFRA_MODULE,
                "SERVICE_EXCEPTION",
                BUNDLE_NAME,
                3,
                3,
                8));

    /**
     * Logs a DEBUG_BOOLEAN_RESULT with an execution context's log writer.
     * @param result Result of the operation to log.
     */
    public static final void logDebugBooleanResult(boolean result)
    {
        // Uses the log writer of the current execution context, fetched on each call.
        final LogWriter __log =
            Execution.context().log();

        logDebugBooleanResult(__log, result);
    }

    /**
     * Logs a DEBUG_BOOLEAN_RESULT with a specific log writer.
     * @param __log Log writer.
     * @param result Result of the operation to log.
     */
    public static final void logDebugBooleanResult(
        final LogWriter __log,
        boolean result)
    {
        // Checked first so the argument array and the boxed Boolean are built only when the
        // message will be written.
        if (__log.shouldWrite(DEBUG_BOOLEAN_RESULT))
        {
            // The single argument fills the message's one parameter.
            __log.forceWrite(
                DEBUG_BOOLEAN_RESULT,
                new Object[]
                {
                    new Boolean(result)
                });
        }
    }

    /**
     * Logs a DEBUG_STRING_RESULT with an execution context's log writer.
     * @param result Result of the operation to log.
     */
    public static final void logDebugStringResult(String result)
    {
        // Same context lookup as the other convenience overloads. The writer is not kept between
        // calls.
        final LogWriter __log =
            Execution.context().log();

        logDebugStringResult(__log, result);
    }

    /**
     * Logs a DEBUG_STRING_RESULT with a specific log writer.
     * @param __log Log writer.
     * @param result Result of the operation to log.
     */
    public static final void logDebugStringResult(
        final LogWriter __log,
        String result)
    {
        // Same guard, so nothing is allocated when this debug message is off.
        if (__log.shouldWrite(DEBUG_STRING_RESULT))
        {
            // A null result is passed through unchanged as the only argument.
            __log.forceWrite(
                DEBUG_STRING_RESULT,
                new Object[] { result });
        }
    }

    /**
     * Logs a DEBUG_OBJECT_RESULT with an execution context's log writer.
     * @param obj Result of the operation to log.
     */
    public static final void logDebugObjectResult(Object obj)
    {
        final LogWriter __log =
            Execution.context().log();

        logDebugObjectResult(__log, obj);
    }

    /**
     * Logs a DEBUG_OBJECT_RESULT with a specific log writer.
     * @param __log Log writer.
     * @param obj Result of the operation to log.
     */
    public static final void logDebugObjectResult(
        final LogWriter __log,
        Object obj)
    {
        // Same guard as the other debug messages.
        if (__log.shouldWrite(DEBUG_OBJECT_RESULT))
        {
            // The object itself is passed. How it is rendered is left to the log writer.
            __log.forceWrite(
                DEBUG_OBJECT_RESULT,
                new Object[] { obj });
        }
    }

    /**
     * Logs a LOCALIZATION_KEY_NOT_FOUND with an execution context's log writer.
     * @param key Key not found
     * @param bundle Bundle where key not found
     */
    public static final void logLocalizationKeyNotFound(String key, String bundle)
    {
        // Key and bundle are passed as given. This overload only adds the writer lookup.
        final LogWriter __log =
            Execution.context().log();

        logLocalizationKeyNotFound(__log, key, bundle);
    }

    /**
     * Logs a LOCALIZATION_KEY_NOT_FOUND with a specific log writer.
     * @param __log Log writer.
     * @param key Key not found
     * @param bundle Bundle where key not found
     */
    public static final void logLocalizationKeyNotFound(
        final LogWriter __log,
        String key,
        String bundle)
    {
        // Guarded like the debug messages, so the array is built only when needed.
        if (__log.shouldWrite(LOCALIZATION_KEY_NOT_FOUND))
        {
            // The order must match the documented KEY, BUNDLE parameters: key first, then bundle.
            __log.forceWrite(
                LOCALIZATION_KEY_NOT_FOUND,
                new Object[] { key, bundle });
        }
    }
    
    /**
     * Starts a SERVICE_METHOD with the default event manager in the
     * current context.
     * @param serviceName The name of the service.
     * @param methodName The name of the method.
     */
    public static final EventInstance startServiceMethod(
        String serviceName,
        String methodName)
    {
        // The event manager comes from the current execution context.
        final EventManager __eventManager =
            Execution.context().eventManager();

        return startServiceMethod(__eventManager, serviceName, methodName);
    }

    /**
     * Starts a SERVICE_METHOD with the given event manager.
     * @param __eventManager The event manager to use.
     * @param serviceName The name of the service.
     * @param methodName The name of the method.
     */
    public static final EventInstance startServiceMethod(
        final EventManager __eventManager,
        String serviceName,
        String methodName)
    {
        // Arguments follow the event's declared names, ServiceName then MethodName. The returned
        // instance is what endEvent takes to close the event.
        return
            __eventManager.start(
                SERVICE_METHOD,
                new Object[] { serviceName, methodName });
    }

    /**
     * Records a SERVICE_EXCEPTION with the default event manager
     * in the current context.
     * @param serviceName The name of the service.
     * @param methodName The name of the method.
     */
    public static final EventInstance recordServiceException(
        String serviceName,
        String methodName,
        Exception exception)
    {
        // Context overload. The explicit-manager version does the recording.
        final EventManager __eventManager =
            Execution.context().eventManager();

        return
            recordServiceException(
                __eventManager,
                serviceName,
                methodName,
                exception);
    }

    /**
     * Records a SERVICE_EXCEPTION with the given event manager.
     * @param __eventManager The event manager to use.
     * @param serviceName The name of the service.
     * @param methodName The name of the method.
     */
    public static final EventInstance recordServiceException(
        final EventManager __eventManager,
        String serviceName,
        String methodName,
        Exception exception)
    {
        // Recorded in one call, unlike SERVICE_METHOD, which is started here and later ended.
        // Arguments follow ServiceName, MethodName, Exception.
        return
            __eventManager.record(
                SERVICE_EXCEPTION,
                new Object[] { serviceName, methodName, exception });
    }

    /**
     * Ends an event with the default event manager in the current context.
     * @param eventInstance the event instance to end.
     */
    public static void endEvent(final EventInstance eventInstance)
    {
        // Uses the current context's event manager, as startServiceMethod does when no manager is
        // given.
        endEvent(Execution.context().eventManager(), eventInstance);
    }


    /**
     * Ends an event.
     * @param __eventManager the event manager
     * @param eventInstance the event instance to end.
     */
    public static void endEvent(
        final EventManager __eventManager, 
        final EventInstance eventInstance)
    {
        // Pass the instance that startServiceMethod returned.
        __eventManager.end(eventInstance);
    }


}
