package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * RequestInfo - root object class for encapsulation of request. There should be
 * one of these per SearchService request. So that we can spin up MapServices,
 * they will be derived from this parent.
 */
@CodeRevision("$Id: RequestInfo.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public interface RequestInfo extends DetailInterfaceObject
{
  /** The name of the class */
  String MODE_CLASS_NAME = "RequestInfo";

  /** The session id (or null if none) */
  String SESSION_ID = "sessionId";

  /** The transaction id */
  String TRANSACTION_ID = "transactionId";

  /** The token (or null if none) */
  String TOKEN = "token";

  /** The ClientInfo (The client-specific part of a request) */
  String CLIENT_INFO = "clientInfo";

  /** The CCAInfo (The CCA info part of a request) */
  String CCAINFO = "cCAInfo";

  /** The SearchInfo (The search-specific part of a request) */
  String SEARCH_INFO = "searchInfo";

  /** The UserInfo (The user-specific part of a request) */
  String USER_INFO = "userInfo";

  /**
   * Setter for the class attribute
   * 
   * @param sessionId
   *          the session id (or null if none)
   */
  void setSessionId(String sessionId);

  /**
   * Getter for the class attribute
   * 
   * @return the session id (or null if none)
   */
  String getSessionId();

  /**
   * Setter for the class attribute
   * 
   * @param transactionId
   *          the transaction id
   */
  void setTransactionId(int transactionId);

  /**
   * Getter for the class attribute
   * 
   * @return the transaction id
   */
  int getTransactionId();

  /**
   * Setter for the class attribute
   * 
   * @param token
   *          the token (or null if none)
   */
  void setToken(String token);

  /**
   * Getter for the class attribute
   * 
   * @return the token (or null if none)
   */
  String getToken();

  /**
   * Setter for the class attribute
   * 
   * @param clientInfo
   *          the client-specific part of a request
   */
  void setClientInfo(ClientInfo clientInfo);

  /**
   * Getter for the class attribute
   * 
   * @return the client-specific part of a request
   */
  ClientInfo getClientInfo();      

  /**
   * Setter for the class attribute - the cca info part of a request
   * 
   * @param cCAInfo
   *          the CCA info part of a request
   */
  void setCCAInfo(CCAInfo cCAInfo);

  /**
   * Getter for the class attribute
   * 
   * @return the CCA info part of a request
   */
  CCAInfo getCCAInfo();      
  
  /**
   * Setter for the class attribute
   * 
   * @param searchInfo
   *          the search-specific part of a request
   */
  void setSearchInfo(SearchInfo searchInfo);

  /**
   * Getter for the class attribute
   * 
   * @return the search-specific part of a request
   */
  SearchInfo getSearchInfo();
  
  
  /**
   * Setter for the class attribute
   * 
   * @param userInfo the user information
   */
  void setUserInfo(UserInfo userInfo);

  /**
   * Getter for the class attribute
   * 
   * @return the user information
   */
  UserInfo getUserInfo();

  /**
   * Generate XML for the class, save in database, sync up with external
   * repository, etc.
   * 
   * @return generation result
   */
  @Override
  String toXml();

  /**
   * Generate JSON for the class.
   * 
   * @return JSON for the class
   */
  @Override
  String toJSON();

  /**
   * Fill the class attributes from an XML
   * 
   * @param xml
   * @return generation result
   */
  RequestInfo fromXml(String xml);

  /**
   * Fill the class attributes from an JSON
   * 
   * @param json
   * @return generation result
   */
  RequestInfo fromJSON(String json);
} //~End of RequestInfo interface.
