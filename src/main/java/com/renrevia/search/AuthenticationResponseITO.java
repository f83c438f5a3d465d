package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * AuthenticationResponseITO - DetailInterfaceObject that encapsulated the
 * authentication information that the SearchService will use for a particular
 * section.
 */
@CodeRevision("$Id: AuthenticationResponseITO.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public interface AuthenticationResponseITO extends DetailInterfaceObject
{
  /** The name of the class */
  String MODE_CLASS_NAME = "AuthenticationResponseITO";

  /** The new authentication token */
  String AUTHENTICATION_TOKEN = "authenticationToken";
  
  /** The UserInfo - for the user related to the session */
  String USER_INFO = "userInfo";
  
  /** The new session id  */
  String SESSION_ID = "sessionId";
  
  /**
   * Setter for the new authentication token for a section
   * 
   * @param authenticationToken the new authentication token
   */
  void setAuthenticationToken(String authenticationToken);

  /**
   * Getter for the new authentication token for a section
   * 
   * @return the new authentication token for a section
   */
  String getAuthenticationToken();
  
  /**
   * Setter for the UserInfo. This is the UserInfo associated with the
   * new session
   * 
   * @param userInfo the new UserInfo
   */
  void setUserInfo(UserInfo userInfo);

  /**
   * Getter for the UserInfo associated with the new login request
   * 
   * @return the UserInfo associated with the login request
   */
  UserInfo getUserInfo();
  
  /**
   * Setter for the new session Id
   * 
   * @param sessionId the new session Id
   */
  void setSessionId(String sessionId);

  /**
   * Getter for the new session Id
   * 
   * @return the new session Id
   */
  String getSessionId();  
  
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
  AuthenticationResponseITO fromXml(String xml);
  
  /**
   * Fill the class attributes from an JSON
   * @param json
   * @return generation result
   */
  AuthenticationResponseITO fromJSON(String json);
} //~End of AuthenticationResponseITO interface.
