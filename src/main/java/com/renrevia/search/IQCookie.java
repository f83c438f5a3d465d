package com.renrevia.search;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * IQCookie - a wrapper around HttpCookie. This is used to generalize our
 * cookies so that we can use it in multiple contexts (most notably, in
 * CIG's ITO architecture)
 */
@CodeRevision("$Id: IQCookie.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public interface IQCookie extends DetailInterfaceObject
{
  /** The name of the class */
  String MODE_CLASS_NAME = "IQCookie";

  /** Comment for the cookie */
  String COMMENT = "comment";

  /** The domain that the cookie is visible to */
  String DOMAIN = "domain";

  /** Maximum age in seconds (0 means delete now, -1 means session) */
  String MAX_AGE = "maxAge";

  /** Cookie name */
  String NAME = "name";

  /** The path prefix of all URLs for which the cookie is visible */
  String PATH = "path";

  /** The secured attribute of the cookie (true = secure cookie) */
  String SECURED = "secured";

  /** The value of the cookie */
  String VALUE = "value";

  /** The cookie version */
  String VERSION = "version";

  /** True if this IQCookie has changes, else false */
  String HAS_CHANGES = "hasChanges";

  /**
   * Setter for the class attribute
   * 
   * @param comment
   *          the comment for the cookie
   */
  void setComment(String comment);

  /**
   * Getter for the class attribute
   * 
   * @return the comment for the cookie
   */
  String getComment();

  /**
   * Setter for the class attribute
   * 
   * @param domain
   *          the domain that the cookie is visible to
   */
  void setDomain(String domain);

  /**
   * Getter for the class attribute
   * 
   * @return the domain that the cookie is visible to
   */
  String getDomain();

  /**
   * Setter for the class attribute
   * 
   * @param maxAge
   *          the maximum age in seconds (0 = immediate deletion, -1 = session)
   */
  void setMaxAge(int maxAge);

  /**
   * Getter for the class attribute
   * 
   * @return the maximum age in seconds (0 = immediate deletion, -1 = session)
   */
  int getMaxAge();

  /**
   * Setter for the class attribute
   * 
   * @param name
   *          the cookie name
   */
  void setName(String name);

  /**
   * Getter for the class attribute
   * 
   * @return the cookie name
   */
  String getName();

  /**
   * Setter for the class attribute
   * 
   * @param path
   *          the path prefix of all URLs for which the cookie is visible
   */
  void setPath(String path);

  /**
   * Getter for the class attribute
   * 
   * @return the path prefix of all URLs for which the cookie is visible
   */
  String getPath();

  /**
   * Setter for the class attribute
   * 
   * @param secured
   *          true if the cookie is secured, else false
   */
  void setSecured(boolean secured);

  /**
   * Getter for the class attribute
   * 
   * @return true if the cookie is secured, else false
   */
  boolean getSecured();

  /**
   * Setter for the class attribute
   * 
   * @param value
   *          the value of the cookie
   */
  void setValue(String value);

  /**
   * Getter for the class attribute
   * 
   * @return the value of the cookie
   */
  String getValue();

  /**
   * Setter for the class attribute
   * 
   * @param version
   *          the version of the cookie
   */
  void setVersion(int version);

  /**
   * Getter for the class attribute
   * 
   * @return the version of the cookie
   */
  int getVersion();
  
  /**
   * Setter for the class attribute
   * 
   * @param hasChanges true if cookie has changed; else false.
   */
  void setHasChanges(boolean hasChanges);

  /**
   * Getter for the class attribute
   * 
   * @return true if cookie has changes, else false
   */
  boolean getHasChanges();
  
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
  IQCookie fromXml(String xml);

  /**
   * Fill the class attributes from an JSON
   * 
   * @param json
   * @return generation result
   */
  IQCookie fromJSON(String json);
} //~End of IQCookie interface.
