package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.Map;

/**
 * UserInfo - UserInfo super-interface mirroring com/renrevia/user/IQUser
 */
@CodeRevision("$Id: UserInfo.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public interface UserInfo extends DetailInterfaceObject
{
  /** The name of the class */
  String MODE_CLASS_NAME = "UserInfo";

  /** The display name for the user */
  String DISPLAY_NAME = "displayName";

  /** An ID that uniquely identifies this user within the database */
  String ID = "id";

  /** The login name for the user - not necessarily unique */
  String LOGIN = "login";

  /**
   * The repository reference key of the repository that serves as the canonical
   * collection of mappings for this user
   */
  String REPOSITORY_REF_KEY = "repositoryRefKey";

  /** The ID of the view that is marked as the default view for this user */
  String DEFAULT_VIEW_REF_KEY = "defaultViewRefKey";

  /** The default locale for the user */
  String DEFAULT_LOCALE = "defaultLocale";

  /** The reporting group (functions as a domain filter) for the user */
  String REPORTING_GROUP = "reportingGroup";

  /** The external principal (for use with Single Sign-on) */
  String PRINCIPAL = "principal";

  /**
   * The domain to link this user with personalizations or logins. Domain keys
   * allow multiple personas to share a single set of auth credentials.
   */
  String DOMAIN = "domain";

  /** The email address associated with this user */
  String EMAIL = "email";
  
  /** The map of attributes where the key is the attribute alias and the value is the value */
  String ATTRIBUTE_MAP = "attributeMap";  
  
  /** The map of single sign-on field values. */
  String SSOFIELD_MAP = "SSOFieldMap";  
  
  /**
   * Setter for the class attribute
   * 
   * @param displayName the display name for the user
   */
  void setDisplayName(String displayName);

  /**
   * Getter for the class attribute
   * 
   * @return the display name for the user
   */
  String getDisplayName();

  /**
   * Setter for the class attribute
   * 
   * @param id an ID that uniquely identifies this user within the database
   */
  void setId(String id);

  /**
   * Getter for the class attribute
   * 
   * @return an ID that uniquely identifies this user within the database
   */
  String getId();

  /**
   * Setter for the class attribute
   * 
   * @param login the login name for the user
   */
  void setLogin(String login);

  /**
   * Getter for the class attribute
   * 
   * @return the login name for the user
   */
  String getLogin();

  /**
   * Setter for the class attribute
   * 
   * @param repositoryRefKey the repository reference key of the repository that
   *          serves as the canonical collection of mappings for this user
   */
  void setRepositoryRefKey(String repositoryRefKey);

  /**
   * Getter for the class attribute
   * 
   * @return the repository reference key of the repository that serves as the
   *         canonical collection of mappings for this user
   */
  String getRepositoryRefKey();

  /**
   * Setter for the class attribute
   * 
   * @param defaultViewRefKey the id of the view that is marked as the default
   *          view for this user
   */
  void setDefaultViewRefKey(String defaultViewRefKey);

  /**
   * Getter for the class attribute
   * 
   * @return the id of the view that is marked as the default view for this user
   */
  String getDefaultViewRefKey();

  /**
   * Setter for the class attribute
   * 
   * @param defaultLocale the default locale for the user
   */
  void setDefaultLocale(String defaultLocale);

  /**
   * Getter for the class attribute
   * 
   * @return the default locale for the user
   */
  String getDefaultLocale();

  /**
   * Setter for the class attribute
   * 
   * @param reportingGroup the reporting group (functions as a domain filter)
   *          for the user
   */
  void setReportingGroup(String reportingGroup);

  /**
   * Getter for the class attribute
   * 
   * @return the reporting group (functions as a domain filter) for the user
   */
  String getReportingGroup();

  /**
   * Setter for the class attribute
   * 
   * @param principal external principal (for Single Sign-on)
   */
  void setPrincipal(String principal);

  /**
   * Getter for the class attribute
   * 
   * @return the external principal (for Single Sign-on)
   */
  String getPrincipal();

  /**
   * Setter for the class attribute
   * 
   * @param domain the domain used for single sign-on
   */
  void setDomain(String domain);

  /**
   * Getter for the class attribute
   * 
   * @return the domain used for single sign-on
   */
  String getDomain();

  /**
   * Setter for the class attribute
   * 
   * @param email the email address associated with this user
   */
  void setEmail(String email);

  /**
   * Getter for the class attribute
   * 
   * @return the email address associated with this user
   */
  String getEmail();
  
  /**
   * Setter for the class attribute
   * 
   * @param attributeMap the map of attributes where the key is the attribute alias and the value is the value
   */
  void setAttributeMap(Map<String, String> attributeMap);

  /**
   * Getter for the class attribute
   * 
   * @return the map of attributes where the key is the attribute alias and the value is the value
   */
  Map<String, String> getAttributeMap();

  /**
   * Setter for the class attribute
   * 
   * @param ssoFieldMap the map of SSO fields
   */
  void setSSOFieldMap(Map<String, String> ssoFieldMap);

  /**
   * Getter for the class attribute
   * 
   * @return the map of SSO fields
   */
  Map<String, String> getSSOFieldMap();
  
  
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
  UserInfo fromXml(String xml);

  /**
   * Fill the class attributes from an JSON
   * 
   * @param json
   * @return generation result
   */
  UserInfo fromJSON(String json);
} //~End of UserInfo interface.
