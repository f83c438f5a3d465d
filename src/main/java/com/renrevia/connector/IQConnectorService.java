/*
 * Declares the JAX-RPC service that hands out IQConnector stubs, either at its configured address
 * or at a given port URL, and reports that address.
 */
package com.renrevia.connector;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IQConnectorService.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public interface IQConnectorService extends javax.xml.rpc.Service {
    public java.lang.String getIQConnectorAddress();

    public com.renrevia.connector.IQConnector getIQConnector() throws javax.xml.rpc.ServiceException;

    public com.renrevia.connector.IQConnector getIQConnector(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
