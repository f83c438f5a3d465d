package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.Map;

/**
 * ClientInfo - all the client-related parts of a request.
 */
@CodeRevision("$Id: ClientInfo.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public interface ClientInfo extends DetailInterfaceObject
{
  /** The name of the class */
  String MODE_CLASS_NAME = "ClientInfo";

  /** The IP address of the agent server */
  String AGENT_ADDRESS = "agentAddress";
  
  /** The IP address of the processor server */
  String PROCESSOR_ADDRESS = "processorAddress";
  
  /** Extranet session ID, if any */
  String EXT_SESSION_ID = "extSessionId";
  
  /** Parameters for where the user was at when they submitted this request */
  String REFERRER = "referrer";
  
  /** Cookies string */
  String COOKIES = "cookies";

  /** The string representation of the IQCookie map */
  String IQCOOKIE_MAP = "IQCookieMap";
  
  /** The remote client address */
  String ADDRESS = "address";
  
  /** The remote client host */
  String HOST = "host";
  
  /** The request header map */
  String REQUEST_HEADER_MAP = "requestHeaderMap";
  
  /** The request parameter map */
  String REQUEST_PARAMETER_MAP = "requestParameterMap";
  
  /** The request attribute map */
  String REQUEST_ATTRIBUTE_MAP = "requestAttributeMap";
  
  /**
   * Setter for the agent's IP address
   * 
   * @param agentAddress the agent's IP address
   */
  void setAgentAddress(String agentAddress);

  /**
   * Getter for the agent's IP address
   * 
   * @return the agent's IP address
   */
  String getAgentAddress();

  /**
   * Setter for the class attribute
   * 
   * @param processorAddress the IP address of the processor server
   */
  void setProcessorAddress(String processorAddress);

  /**
   * Getter for the class attribute
   * 
   * @return the IP address of the processor server
   */
  String getProcessorAddress();
  
  /**
   * Setter for the class attribute
   * 
   * @param extSessionId the extranet session ID
   */
  void setExtSessionId(String extSessionId);

  /**
   * Getter for the class attribute
   * 
   * @return the extranet session ID
   */
  String getExtSessionId();
  
  /**
   * Setter for the class attribute
   * 
   * @param referrer the referring page
   */
  void setReferrer(String referrer);

  /**
   * Getter for the class attribute
   * 
   * @return the referring page
   */
  String getReferrer();
  
  /**
   * Setter for the class attribute
   * 
   * @param cookies the cookies string
   */
  void setCookies(String cookies);

  /**
   * Getter for the class attribute
   * 
   * @return the cookies string
   */
  String getCookies();    


  
  /**
   * Setter for the class attribute
   * 
   * @param iqCookieMap the map of IQKeys to IQCookies
   */
  void setIQCookieMap(Map<String, IQCookie> iqCookieMap);

  /**
   * Getter for the class attribute
   * 
   * @return the map of IQKeys to IQCookies
   */
  Map<String, IQCookie> getIQCookieMap();
  
  /**
   * Setter for the remote client's address
   * 
   * @param address the remote client's address
   */
  void setAddress(String address);

  /**
   * Getter for the remote client's address
   * 
   * @return the remote client's address
   */
  String getAddress();
  
  /**
   * Setter for the remote client's host
   * 
   * @param host the client host.
   */
  void setHost(String host);

  /**
   * Getter for the remote client's host
   * 
   * @return the remote client's host
   */
  String getHost();
  
  /**
   * Setter for the request header map
   * 
   * @param requestHeaderMap the request header map
   */
  void setRequestHeaderMap(Map<String, String> requestHeaderMap);

  /**
   * Getter for the request header map
   * 
   * @return the request header map
   */
  Map<String, String> getRequestHeaderMap();

  /**
   * Setter for the request parameter map
   * 
   * @param requestParameterMap the request parameter map
   */
  void setRequestParameterMap(Map<String, String> requestParameterMap);

  /**
   * Getter for the request parameter map
   * 
   * @return the request parameter map
   */
  Map<String, String> getRequestParameterMap();
  
  /**
   * Setter for the request attribute map
   * 
   * @param requestAttributeMap the request attribute map
   */
  void setRequestAttributeMap(Map<String, String> requestAttributeMap);

  /**
   * Getter for the request attribute map
   * 
   * @return the request attribute map
   */
  Map<String, String> getRequestAttributeMap();
  
  /**
   * Generate XML for the class, save in database, sync up with
   * external repository, etc.
   * @return generation result
   */  
  @Override
  String toXml();
  
  /**
   * Generate JSON for the class.
   * @return JSON for the class
   */
  @Override
  String toJSON();

  /**
   * Fill the class attributes from an XML
   * @param xml
   * @return generation result
   */  
  ClientInfo fromXml(String xml);
  
  /**
   * Fill the class attributes from an JSON
   * @param json
   * @return generation result
   */
  ClientInfo fromJSON(String json);
} //~End of ClientInfo interface.
