/*
 * Builds client stubs for the IQConnector SOAP service on Apache Axis. The endpoint address is
 * fixed per locator, from the system property read when the locator is created, and getIQConnector
 * or getPort turn it into a stub that points back to this locator as its service. Each stub call
 * builds a fresh Axis Call, copies the stub's cached credentials, timeout, headers, attachments
 * and properties onto it, names the operation in NAMESPACE and invokes it with the arguments in
 * order.
 */
package com.renrevia.connector;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

/**
 * Axis 1.4 service locator for the IQConnector web service. The default address is the system
 * property "iq.connector.address" (default http://localhost:8080/services/IQConnector).
 */
public class IQConnectorServiceLocator extends org.apache.axis.client.Service implements IQConnectorService {

    public static final String ADDRESS_PROPERTY = "iq.connector.address";
    /**
     * Qualifies both the service name and every operation name sent by the stub.
     */
    public static final String NAMESPACE = "http://connector.renrevia.com";

    /**
     * Read once, when the instance is created, so setting the property later does not affect an
     * existing locator.
     */
    private String iqConnectorAddress =
            System.getProperty(ADDRESS_PROPERTY, "http://localhost:8080/services/IQConnector");

    public IQConnectorServiceLocator() {
        super();
    }

    public String getIQConnectorAddress() {
        return iqConnectorAddress;
    }

    /**
     * A malformed address surfaces as ServiceException wrapping the MalformedURLException; each
     * call builds a new stub.
     */
    public IQConnector getIQConnector() throws ServiceException {
        try {
            return getIQConnector(new URL(iqConnectorAddress));
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
    }

    public IQConnector getIQConnector(URL portAddress) throws ServiceException {
        return new IQConnectorSoapBindingStub(portAddress, this);
    }

    public QName getServiceName() {
        return new QName(NAMESPACE, "IQConnectorService");
    }

    /**
     * isAssignableFrom accepts IQConnector itself or any subtype of it; any other interface gets a
     * ServiceException.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        if (IQConnector.class.isAssignableFrom(serviceEndpointInterface)) {
            return getIQConnector();
        }
        throw new ServiceException("No stub for " + serviceEndpointInterface);
    }

    /** Client stub: each method is an rpc/encoded Axis Call to the service's operation of that name. */
    static class IQConnectorSoapBindingStub extends org.apache.axis.client.Stub implements IQConnector {

        /**
         * Stored in the Stub fields because invoke reads cachedEndpoint from there on every call.
         */
        IQConnectorSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) {
            super.cachedEndpoint = endpointURL;
            super.service = service;
        }

        /**
         * _createCall failing with ServiceException is rethrown as AxisFault, which is a
         * RemoteException, so callers see one exception type.
         */
        private Object invoke(String operation, Object[] args) throws java.rmi.RemoteException {
            try {
                org.apache.axis.client.Call call = _createCall();
                call.setTargetEndpointAddress(cachedEndpoint);
                if (super.cachedUsername != null) call.setUsername(super.cachedUsername);
                if (super.cachedPassword != null) call.setPassword(super.cachedPassword);
                if (super.cachedTimeout != null) call.setTimeout(super.cachedTimeout);
                setRequestHeaders(call);
                setAttachments(call);
                // Cached properties are copied onto each new Call, so properties set on the stub
                // apply to every later invocation.
                java.util.Enumeration keys = super.cachedProperties.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    call.setProperty(key, super.cachedProperties.get(key));
                }
                call.setOperationName(new QName(NAMESPACE, operation));
                // The operation name must be set last, after all settings, just before the
                // arguments are sent.
                return call.invoke(args);
            } catch (ServiceException e) {
                throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
            }
        }

        public String authenticate(String authenticateRequestXML) throws java.rmi.RemoteException {
            return (String) invoke("authenticate", new Object[] {authenticateRequestXML});
        }

        public String processRequest(String requestInfo, String requestXML) throws java.rmi.RemoteException {
            return (String) invoke("processRequest", new Object[] {requestInfo, requestXML});
        }
    }
}
