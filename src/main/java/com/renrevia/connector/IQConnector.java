package com.renrevia.connector;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IQConnector.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public interface IQConnector extends java.rmi.Remote {
    public java.lang.String authenticate(java.lang.String 
    authenticateRequestXML) throws java.rmi.RemoteException;

    /**
     * @param requestInfo this is the serialized form of RequestInfo
     * @param requestXML this is the xml service request
     */
    public java.lang.String processRequest(java.lang.String requestInfo, java.lang.String requestXML) throws java.rmi.RemoteException;
}
