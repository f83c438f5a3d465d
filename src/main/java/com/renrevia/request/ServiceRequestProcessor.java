/*
 * Runs one service request end to end: it obtains a request reader, checks the request and
 * response types, hands the request to an agent and returns the agent's response text. Each
 * validation failure is recorded as an error in the execution context. When no non-blank response
 * results, those recorded errors are serialized into an XML error response instead.
 */
package com.renrevia.request;

import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ewr.ErrorCodes;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.util.ito.IQResponseITO;
import com.renrevia.util.ito.IQResponseITOImpl;

@CodeRevision("$Id: ServiceRequestProcessor.java 42648 2012-06-18 15:50:10Z developer@vcs.example $")
public class ServiceRequestProcessor {


    public static String processRequest(IQRequestReader reader, String requestXml) {

        String result = null;
        // A supplied reader takes precedence, and requestXml is parsed only when reader is null.
        // If the reader is null and the XML is missing or blank, for example "  ", the no-request
        // error is recorded.
        if (reader == null && (requestXml == null || requestXml.trim().length() <= 0))
        {
            Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, ServiceRequestProcessor.class.getSimpleName(), "no.xml.request.found", ErrorCodes.NO_XML_REQUEST);
        }
        else
        {
            if (reader == null)
                reader = new IQRequestReader(requestXml);
            if(validateRequest(reader))
            {
                IQAgent agent = IQAgentFactory.getAgentInstance();

                IQRequestResponseWrapper wrapper = new IQRequestResponseWrapper(reader);

                agent.setRequestAndResponse(wrapper);
                //now exercise the agent to ensure it is ready to execute with the parameters
            if(agent.validateParameters())
            {
                result = agent.getResponse();
                        ServiceLogEvents.logDebugStringResult(result);
            }
            else
            {
                Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, ServiceRequestProcessor.class.getSimpleName(), "no.xml.request.parameters.not.valid", ErrorCodes.XML_REQUEST_PARAMETER_NOT_VALID);
            }
        }
            }
        // Catches every failure path, as well as an agent response that is null or only
        // whitespace. All of these yield the error XML.
        if(result==null || result.trim().length() == 0)
        {
            result = buildErrorResponse();
        }


        return result;
    }

    public static boolean validateRequest(IQRequestReader reader) {
        boolean result = false;
        // Both checks run before either result is tested, so an invalid request type and an
        // invalid response type each record their own error.
        boolean validRequest = IQValidRequestTypes.validateRequestType(reader);
        boolean validResponse = IQValidResponseType.validateResponseType(reader);
        if(!validRequest)
        {
            Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, ServiceRequestProcessor.class.getSimpleName(), "xml.request.type.not.valid", ErrorCodes.XML_REQUEST_TYPE_NOT_VALID);
        }
        if(!validResponse)
        {
            Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, ServiceRequestProcessor.class.getSimpleName(), "xml.response.type.not.valid", ErrorCodes.XML_RESPONSE_TYPE_NOT_VALID);
        }
        result = validRequest && validResponse;
        return result;
    }

    private static String buildErrorResponse(){
        String result = null;
        IQResponseITO ito = new IQResponseITOImpl();
        // The response carries the errors held in the current context's error store.
        ito.setEWR(Execution.context().getEWR());

        result = ito.toXml();
        return result;
    }



}
