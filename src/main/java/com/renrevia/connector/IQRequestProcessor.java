/*
 * Server-side entry for the connector's two remote operations. authenticate passes the XML
 * straight to ServiceRequestProcessor with no RequestInfo. processRequest deserialises the
 * optional RequestInfo, and MethodWrapperBuilder turns the request XML into a service class,
 * method and parameters. These run through IQServiceProcessor, and IQResponseFormatter formats the
 * resulting IQResponseITO. Both public entry points set up the ArchExecution context first and
 * reset it in a finally block, so the EWR they collect belongs to one request.
 */
package com.renrevia.connector;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.security.OKEncryptionException;
import com.renrevia.request.IQRequestReader;
import com.renrevia.request.IQResponseFormatter;
import com.renrevia.request.MethodWrapperBuilder;
import com.renrevia.request.RequestLogEvents;
import com.renrevia.request.RequestMethodWrapper;
import com.renrevia.request.ServiceRequestProcessor;
import com.renrevia.search.RequestInfo;
import com.renrevia.search.impl.serialize.RequestInfoSerializer;
import com.renrevia.util.ewr.ErrorCodes;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.util.ito.IQResponseITO;
import com.renrevia.util.ito.IQResponseITOImpl;

import java.util.List;

@CodeRevision("$Id: IQRequestProcessor.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class IQRequestProcessor {

    private static String IM_SERVICE_PACKAGE = "com.renrevia.im.services";

    public IQRequestProcessor() {
        super();
    }

    /**
     * Handles an authentication request.
     *
     * @param authenticateXML the xml encoded authentication request
     *
     * @return the xml encoded response
     */
    public String authenticate(String authenticateXML) {
        System.err.println("processing authenticate");
        String response = null;
        try {
            ArchExecution.assureContext();
            System.err.println(" authenticateXML received");
            response = ServiceRequestProcessor.processRequest(null, authenticateXML);
        } finally {
            ArchExecution.resetContext();
        }
        return response;
    }

    public String processRequest(String requesInfoXml, String requestXML) {
        String response = null;
        ArchExecution.assureContext();
        try {
            response = processLocalRequest(requesInfoXml, requestXML);
        } finally {
            ArchExecution.resetContext();
        }

        return response;
    }

    /**
     *
     * @param requesInfoXml should be a serialized RequestInfo object
     * @param requestXML an xml encoded request
     * @return an xml encoded response - usually an IQResponse object.
     */
    public String processLocalRequest(String requesInfoXml, String requestXML) {
        String response = null;
        RequestInfo requestInfo = null;
        RequestLogEvents.logDebugXmlAndInfoRequest(requestXML, requesInfoXml);

        // A null or blank RequestInfo string leaves requestInfo null. Downstream, any service that
        // needs a token is then refused with the token-not-found error.
        if (requesInfoXml != null && requesInfoXml.trim().length() > 0) {
            requestInfo = RequestInfoSerializer.fromXml(requesInfoXml);
        }
        response = processLocalRequest(requestInfo, requestXML);
        return response;
    }

    /**
     * Unlike processRequest, this overload neither sets up nor resets the execution context; the
     * EWR it writes to belongs to whatever context is current.
     */
    public String processLocalRequest(RequestInfo requestInfo, String requestXML) {
        String response = null;
        try {
            if (requestXML != null && requestXML.trim().length() > 0) {
                IQRequestReader reader = new IQRequestReader(requestXML);
                reader.setRequestInfo(requestInfo);

                response = processService(requestInfo, requestXML, reader);
            } else {
                // A null or blank request is reported as an application-validation error with
                // ErrorCodes.NO_XML_REQUEST and answered with the error response rather than an
                // exception.
                Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, "ServiceRequestProcessor",
                        "no.xml.request.found", ErrorCodes.NO_XML_REQUEST);
                response = buildErrorResponse();
            }
        } catch (Exception e) {
            ServiceLogEvents.recordServiceException("IQRequestProcessor", "processRequest", e);
            response = buildErrorResponse();
        }
        return response;
    }

    private String processService(RequestInfo requestInfo, String requestXML, IQRequestReader reader) throws OKEncryptionException {
        IQRequestReader requestReader = reader;
        MethodWrapperBuilder methodBuilder = new MethodWrapperBuilder();

        // The wrapper's class name is later checked against the token-protected service names in
        // IQServiceProcessor, and the formatter gets the same wrapper to shape the response.
        RequestMethodWrapper serviceWrapper = methodBuilder.assembleMethodWrapper(requestReader);

        String serviceClass = serviceWrapper.getClassForMethod();
        String methodToCall = serviceWrapper.getMethodToCall();
        List<Object> parameters = serviceWrapper.getParameters();
        IQResponseITO responseITO = IQServiceProcessor.processService(serviceClass, methodToCall, parameters, requestInfo);

        // Format response XML
        IQResponseFormatter formatter = new IQResponseFormatter();
        String response = formatter.processResponse(responseITO, serviceWrapper);

        return response;
    }

    /**
     * Carries no result object, only the current context's EWR, serialised to XML.
     */
    private String buildErrorResponse() {
        String result = null;
        IQResponseITO ito = new IQResponseITOImpl<Object>();
        ito.setEWR(Execution.context().getEWR());
        result = ito.toXml();
        return result;
    }
}
