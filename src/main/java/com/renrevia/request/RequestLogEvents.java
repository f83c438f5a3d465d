/*
 * Defines the request package's debug messages and offers one pair of static methods per message
 * to write it. Each overload without a writer takes the log writer from the current execution
 * context and delegates to the overload that accepts one. That overload builds the argument array
 * and writes only when the writer reports the message enabled. The message definitions are blank
 * finals assigned in the static initializer when the class loads, so they are set before any log
 * method can run. endEvent closes an event through the context's event manager using the same
 * two-overload pattern.
 */
package com.renrevia.request;

import com.renrevia.event.EventConstants;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageConstants;
import com.renrevia.log.MessageDefinition;

@CodeRevision("$Id: $")
public class RequestLogEvents implements MessageConstants, EventConstants {
	private static final String __ident = "$Revision: 6126 $";

	/**
	 * Module name passed to every MessageDefinition.create call in the static initializer.
	 */
	private static final String INFRA_MODULE = "com.renrevia.request";

	/**
	 * Bundle name shared by every message definition of this class.
	 */
	private static final String BUNDLE_NAME = "requestlogevents";

    /**
     * Assigned once in the static initializer, where the key string given equals this field's
     * name, as it does for every message field here.
     */
    public static final MessageDefinition DEBUG_SERVICE_REQUEST;

    public static final MessageDefinition DEBUG_SERVICE_CLASS;

    public static final MessageDefinition DEBUG_SERVICE_ARGUMENTS;

    public static final MessageDefinition DEBUG_XML_AND_INFO_REQUEST;
    
    public static final MessageDefinition DEBUG_CLIENT_LIBRARY_CONNET_TYPE;

    public static final MessageDefinition DEBUG_CLIENT_LIBRARY_FORCE_AUTHENTICATION;
    
    public static final MessageDefinition DEBUG_CLIENT_LIBRARY_RESPONSE;
    
    public static final MessageDefinition DEBUG_CLIENT_LIBRARY_OBJECT_RESULT;

    public static final MessageDefinition DEBUG_CLIENT_LIBRARY_AUTHENTICATION_TOKEN_NOT_VALID;

    public static final MessageDefinition DEBUG_CLIENT_LIBRARY_PROCESSING_REQUEST;




//Methods using the log writer
    static final public void logDebugServiceRequest(java.lang.String serviceClass, java.lang.String serviceMethod) {
        // The context lookup happens on every call. Callers that log repeatedly can fetch the
        // writer once and use the overload that takes it.
        LogWriter __log = Execution.context().log();
        logDebugServiceRequest(__log, serviceClass, serviceMethod);
    }
    static final public void logDebugServiceRequest(LogWriter __log, java.lang.String serviceClass, java.lang.String serviceMethod) {
        // Testing shouldWrite first avoids allocating the argument array when the message is
        // disabled. forceWrite is reached only after that test succeeds.
        if (__log.shouldWrite(DEBUG_SERVICE_REQUEST)) {
            // Arguments are passed in the order service class, then method.
            __log.forceWrite(DEBUG_SERVICE_REQUEST, new Object[] {serviceClass, serviceMethod});
        }
    }
        static final public void logDebugServiceClass(java.lang.String result) {
        LogWriter __log = Execution.context().log();
        logDebugServiceClass(__log, result);
    }
    static final public void logDebugServiceClass(LogWriter __log, java.lang.String result) {
        if (__log.shouldWrite(DEBUG_SERVICE_CLASS)) {
            __log.forceWrite(DEBUG_SERVICE_CLASS, new Object[] {result});
        }
    }

        static final public void logDebugServiceArguments(java.lang.Class type, java.lang.Object value) {
        LogWriter __log = Execution.context().log();
        logDebugServiceArguments(__log, type, value);
    }
    static final public void logDebugServiceArguments(LogWriter __log, java.lang.Class type, java.lang.Object value) {
        // Passes the parameter's Class object and its value as two separate arguments, in that
        // order.
        if (__log.shouldWrite(DEBUG_SERVICE_ARGUMENTS)) {
            __log.forceWrite(DEBUG_SERVICE_ARGUMENTS, new Object[] {type, value});
        }
    }

        static final public void logDebugXmlAndInfoRequest(java.lang.String requestXml, java.lang.String requesInfoXml){
        LogWriter __log = Execution.context().log();
        logDebugXmlAndInfoRequest(__log, requestXml, requesInfoXml);
    }
    static final public void logDebugXmlAndInfoRequest(LogWriter __log, java.lang.String requestXml, java.lang.String requesInfoXml) {
        // Both the request XML and the request info XML are passed whole as message arguments.
        if (__log.shouldWrite(DEBUG_XML_AND_INFO_REQUEST)) {
            __log.forceWrite(DEBUG_XML_AND_INFO_REQUEST, new Object[] {requestXml, requesInfoXml});
        }
    }

    static final public void logDebugClientLibraryConnetType(java.lang.String requestType){
        LogWriter __log = Execution.context().log();
        logDebugClientLibraryConnetType(__log, requestType);
    }
    static final public void logDebugClientLibraryConnetType(LogWriter __log, java.lang.String requestType) {
        // The spelling CONNET appears in this method, in the field and in the key string in the
        // static initializer.
        if (__log.shouldWrite(DEBUG_CLIENT_LIBRARY_CONNET_TYPE)) {
            __log.forceWrite(DEBUG_CLIENT_LIBRARY_CONNET_TYPE, new Object[] {requestType});
        }
    }

    static final public void logDebugClientLibraryForceAuthentication(){
        LogWriter __log = Execution.context().log();
        logDebugClientLibraryForceAuthentication(__log);
    }
    static final public void logDebugClientLibraryForceAuthentication(LogWriter __log) {
        if (__log.shouldWrite(DEBUG_CLIENT_LIBRARY_FORCE_AUTHENTICATION)) {
            // This message takes no values, so an empty array is passed rather than null.
            __log.forceWrite(DEBUG_CLIENT_LIBRARY_FORCE_AUTHENTICATION, new Object[] {});
        }
    }

    static final public void logDebugClientLibraryResponse(java.lang.String responseFormService){
        LogWriter __log = Execution.context().log();
        logDebugClientLibraryResponse(__log, responseFormService);
    }
    static final public void logDebugClientLibraryResponse(LogWriter __log, java.lang.String responseFormService) {
        if (__log.shouldWrite(DEBUG_CLIENT_LIBRARY_RESPONSE)) {
            __log.forceWrite(DEBUG_CLIENT_LIBRARY_RESPONSE, new Object[] {responseFormService});
        }
    }

    static final public void logDebugClientLibraryObjectResult(java.lang.Object responseFormService){
        LogWriter __log = Execution.context().log();
        logDebugClientLibraryObjectResult(__log, responseFormService);
    }
    static final public void logDebugClientLibraryObjectResult(LogWriter __log, java.lang.Object responseFormService) {
        if (__log.shouldWrite(DEBUG_CLIENT_LIBRARY_OBJECT_RESULT)) {
            // Unlike the response message, this one accepts any Object, so a result can be logged
            // without first converting it to a string.
            __log.forceWrite(DEBUG_CLIENT_LIBRARY_OBJECT_RESULT, new Object[] {responseFormService});
        }
    }

    static final public void logDebugClientLibraryAuthenticationTokenNotValid(){
        LogWriter __log = Execution.context().log();
        logDebugClientLibraryAuthenticationTokenNotValid(__log);
    }
    static final public void logDebugClientLibraryAuthenticationTokenNotValid(LogWriter __log) {
        if (__log.shouldWrite(DEBUG_CLIENT_LIBRARY_AUTHENTICATION_TOKEN_NOT_VALID)) {
            // Follows the same zero-argument pattern as the force-authentication message.
            __log.forceWrite(DEBUG_CLIENT_LIBRARY_AUTHENTICATION_TOKEN_NOT_VALID, new Object[] {});
        }
    }

    static final public void logDebugClientLibraryProcessingRequest(java.lang.String requestXML){
        LogWriter __log = Execution.context().log();
        logDebugClientLibraryProcessingRequest(__log, requestXML);
    }
    static final public void logDebugClientLibraryProcessingRequest(LogWriter __log, java.lang.String requestXML) {
        if (__log.shouldWrite(DEBUG_CLIENT_LIBRARY_PROCESSING_REQUEST)) {
            // The full request XML is passed as a single argument.
            __log.forceWrite(DEBUG_CLIENT_LIBRARY_PROCESSING_REQUEST, new Object[] {requestXML});
        }
    }




    //########################################
    // Event methods
    //########################################

    static public void endEvent(final EventInstance eventInstance) {
		// Resolves the event manager from the current execution context, then ends the event
		// through it.
		endEvent(Execution.context().eventManager(), eventInstance);
	}

	static public void endEvent(final EventManager __eventManager,final EventInstance eventInstance) {
		// Ends the given event on the supplied manager. Callers that already hold a manager can
		// skip the context lookup.
		__eventManager.end(eventInstance);
	}

	static {
		//######################################
		// ************* Messages*************
		//######################################
        DEBUG_SERVICE_REQUEST = MessageDefinition.create(INFRA_MODULE, "DEBUG_SERVICE_REQUEST", BUNDLE_NAME, 5, 2, 0);
        // Like the definition above, each definition is created with this class's module and
        // bundle and a key equal to its field name. The remaining numbers are passed as given.
        DEBUG_SERVICE_CLASS = MessageDefinition.create(INFRA_MODULE, "DEBUG_SERVICE_CLASS", BUNDLE_NAME, 5, 1, 0);
        DEBUG_SERVICE_ARGUMENTS = MessageDefinition.create(INFRA_MODULE, "DEBUG_SERVICE_ARGUMENTS", BUNDLE_NAME, 5, 2, 0);
        DEBUG_XML_AND_INFO_REQUEST = MessageDefinition.create(INFRA_MODULE, "DEBUG_XML_AND_INFO_REQUEST", BUNDLE_NAME, 5, 2, 0);
        DEBUG_CLIENT_LIBRARY_CONNET_TYPE = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_LIBRARY_CONNET_TYPE", BUNDLE_NAME, 5, 1, 0);
        DEBUG_CLIENT_LIBRARY_FORCE_AUTHENTICATION= MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_LIBRARY_FORCE_AUTHENTICATION", BUNDLE_NAME, 5, 0, 0);
        DEBUG_CLIENT_LIBRARY_RESPONSE = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_LIBRARY_RESPONSE", BUNDLE_NAME, 5, 1, 0);
        DEBUG_CLIENT_LIBRARY_OBJECT_RESULT = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_LIBRARY_OBJECT_RESULT", BUNDLE_NAME, 5, 1, 0);
        DEBUG_CLIENT_LIBRARY_AUTHENTICATION_TOKEN_NOT_VALID = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_LIBRARY_AUTHENTICATION_TOKEN_NOT_VALID", BUNDLE_NAME, 5, 0, 0);
        DEBUG_CLIENT_LIBRARY_PROCESSING_REQUEST= MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_LIBRARY_PROCESSING_REQUEST", BUNDLE_NAME, 5, 1, 0);
	}
}
