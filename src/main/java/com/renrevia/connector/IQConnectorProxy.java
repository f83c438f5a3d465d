/*
 * Client-side delegate for the IQConnector remote interface. It obtains a JAX-RPC stub from
 * IQConnectorServiceLocator, keeps the stub's endpoint address in step with the _endpoint field,
 * and forwards each remote call to the stub. While stub creation keeps failing, it is retried on
 * each call, and the failure surfaces as a RemoteException carrying the stored ServiceException.
 */
package com.renrevia.connector;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IQConnectorProxy.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class IQConnectorProxy implements com.renrevia.connector.IQConnector {
  private String _endpoint = null;
  private com.renrevia.connector.IQConnector iQConnector = null;
  /**
   * Holds the ServiceException from a failed stub creation; it becomes the cause of the
   * RemoteException thrown by authenticate and processRequest.
   */
  private javax.xml.rpc.ServiceException _initException = null;
  
  public IQConnectorProxy() {
    _initIQConnectorProxy();
  }
  
  public IQConnectorProxy(String endpoint) {
    _endpoint = endpoint;
    _initIQConnectorProxy();
  }
  
  private void _initIQConnectorProxy() {
    try {
      iQConnector = (new com.renrevia.connector.IQConnectorServiceLocator()).getIQConnector();
      if (iQConnector != null) {
        // An explicit endpoint overrides the stub's address. Otherwise the address the stub was
        // created with is copied into _endpoint so getEndpoint can report it.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)iQConnector)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)iQConnector)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    } catch (javax.xml.rpc.ServiceException e) {
      _initException = e;
    }
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // If no stub exists yet, only the field changes; the next successful initialisation applies it
    // to the stub.
    if (iQConnector != null)
      ((javax.xml.rpc.Stub)iQConnector)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public com.renrevia.connector.IQConnector getIQConnector() {
    if (iQConnector == null)
      _initIQConnectorProxy();
    return iQConnector;
  }
  
  public java.lang.String authenticate(java.lang.String authenticateRequestXML) throws java.rmi.RemoteException{
    if (iQConnector == null)
      _initIQConnectorProxy();
    if (iQConnector == null)
      throw new java.rmi.RemoteException("IQConnector stub could not be created", _initException);
    return iQConnector.authenticate(authenticateRequestXML);
  }
  
  public java.lang.String processRequest(java.lang.String requestInfo, java.lang.String requestXML) throws java.rmi.RemoteException{
    if (iQConnector == null)
      _initIQConnectorProxy();
    if (iQConnector == null)
      throw new java.rmi.RemoteException("IQConnector stub could not be created", _initException);
    return iQConnector.processRequest(requestInfo, requestXML);
  }
  
  
}
