package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.impl.serialize.ClientLibraryConfigSerializer;
import com.renrevia.util.ito.CommonValidations;

/** <pre>
 * The starting configurations used for the library connections.
 * </pre>
 */
////////////////////////////////////////////////////////////////////////////////////////////////// 
@CodeRevision ("$Id: $")
////////////////////////////////////////////////////////////////////////////////////////////////// 	
public abstract class AbstractClientLibraryConfig extends ClientLibraryConfigKeyImpl implements ClientLibraryConfig
{

  ////////////////////////////////////////////////////////////////////////////////////////////  
  // Constants  
  ////////////////////////////////////////////////////////////////////////////////////////////  
  /** Application property name <code>dateAdded</code> */
  public static final String DATE_ADDED = "dateAdded";
  /** Application property name <code>dateModified</code> */
  public static final String DATE_MODIFIED = "dateModified";
  /** Application property name <code>createUser</code> */
  public static final String CREATE_USER = "createUser";
  /** Application property name <code>updateUser</code> */
  public static final String UPDATE_USER = "updateUser";
  /** Application property name <code>revision</code> */
  public static final String REVISION = "revision";
  /** Application property name <code>imURL</code> */
  public static final String IM_URL = "imURL";
  /** Application property name <code>searchURL</code> */
  public static final String SEARCH_URL = "searchURL";
  /** Application property name <code>userName</code> */
  public static final String USER_NAME = "userName";
  /** Application property name <code>password</code> */
  public static final String PASSWORD = "password";
  /** Application property name <code>repository</code> */
  public static final String REPOSITORY = "repository";
  /** Application property name <code>domain</code> */
  public static final String DOMAIN = "domain";
  
  

  ////////////////////////////////////////////////////////////////////////////////////////////  
  // Attributes  
  ////////////////////////////////////////////////////////////////////////////////////////////  
  /** ClientLibraryConfig property <code>dateAdded</code> */
  private java.util.Date dateAdded = null;
  /** ClientLibraryConfig property <code>dateModified</code> */
  private java.util.Date dateModified = null;
  /** ClientLibraryConfig property <code>createUser</code> */
  private java.lang.String createUser = null;
  /** ClientLibraryConfig property <code>updateUser</code> */
  private java.lang.String updateUser = null;
  /** ClientLibraryConfig property <code>revision</code> */
  private long revision = 0;
  /** ClientLibraryConfig property <code>imURL</code> */
  private java.lang.String imURL = null;
  /** ClientLibraryConfig property <code>searchURL</code> */
  private java.lang.String searchURL = null;
  /** ClientLibraryConfig property <code>userName</code> */
  private java.lang.String userName = null;
  /** ClientLibraryConfig property <code>password</code> */
  private java.lang.String password = null;
  /** ClientLibraryConfig property <code>repository</code> */
  private java.lang.String repository = null;
  /** ClientLibraryConfig property <code>domain</code> */
  private java.lang.String domain = null;
  
  
  ////////////////////////////////////////////////////////////////////////////////////////////
  // Property Accessors  
  ////////////////////////////////////////////////////////////////////////////////////////////
    
   /**
   * The date the object was first added
   */
  @Override
  public void setDateAdded(java.util.Date value)
  {
    // Stores the Date reference as given, so a caller that later changes that Date also changes
    // this config.
    this.dateAdded=value;
  }
  @Override
  public java.util.Date getDateAdded()
  {
    return this.dateAdded;
  }
  
  
    
   /**
   * The date the object was last modified
   */
  @Override
  public void setDateModified(java.util.Date value)
  {
    this.dateModified=value;
  }
  @Override
  public java.util.Date getDateModified()
  {
    return this.dateModified;
  }
  
  
    
   /**
   * The user who first created the object
   */
  @Override
  public void setCreateUser(java.lang.String value)
  {
    this.createUser=value;
  }
  @Override
  public java.lang.String getCreateUser()
  {
    return this.createUser;
  }
  
  
    
   /**
   * The user who last updated the object
   */
  @Override
  public void setUpdateUser(java.lang.String value)
  {
    this.updateUser=value;
  }
  @Override
  public java.lang.String getUpdateUser()
  {
    return this.updateUser;
  }
  
  
    
   /**
   * The current revision of the object
   */
  @Override
  public void setRevision(long value)
  {
    // Revision is a plain long that starts at 0 and is never checked, so any value, negative
    // included, is kept.
    this.revision=value;
  }
  @Override
  public long getRevision()
  {
    return this.revision;
  }
  
  
    
   /**
   * The URL to use when accessing the IM server.
   */
  @Override
  public void setImURL(java.lang.String value)
  {
    this.imURL=value;
  }
  @Override
  public java.lang.String getImURL()
  {
    return this.imURL;
  }
  
  
    
   /**
   * The URL to use when accessing the Search server.
   */
  @Override
  public void setSearchURL(java.lang.String value)
  {
    this.searchURL=value;
  }
  @Override
  public java.lang.String getSearchURL()
  {
    return this.searchURL;
  }
  
  
    
   /**
   * The IM user name to access the server.
   */
  @Override
  public void setUserName(java.lang.String value)
  {
    this.userName=value;
  }
  @Override
  public java.lang.String getUserName()
  {
    return this.userName;
  }
  
  
    
   /**
   * The password of the IM user passed in the user name
   */
  @Override
  public void setPassword(java.lang.String value)
  {
    this.password=value;
  }
  @Override
  public java.lang.String getPassword()
  {
    return this.password;
  }
  
  
    
   /**
   * The IM repository name to be used with the user name and password.
   */
  @Override
  public void setRepository(java.lang.String value)
  {
    this.repository=value;
  }
  @Override
  public java.lang.String getRepository()
  {
    return this.repository;
  }
  
  
    
   /**
   * The IM domain name to be used with the user name and password
   */
  @Override
  public void setDomain(java.lang.String value)
  {
    this.domain=value;
  }
  @Override
  public java.lang.String getDomain()
  {
    return this.domain;
  }
  
  
    
  ///////////////////////////////////////////////////////////////////////////////////
  // Common Interface Methods
  
  @Override
  public String toXml ()
  {
    return ClientLibraryConfigSerializer.toXml (this);
  }

  @Override
  public String toJSON()
  {
    return ClientLibraryConfigSerializer.toJSON (this);
  }
  
  @Override
  public ClientLibraryConfig fromXml (String xml)
  {
    // Builds and returns a separate object from the text; this method does not change the fields
    // of this instance.
    return ClientLibraryConfigSerializer.fromXml (xml);
  }
  
  @Override
  public ClientLibraryConfig fromJSON (String json)
  {
    return ClientLibraryConfigSerializer.fromJSON (json);
  }
  
  @Override
  public boolean isValid ()
  {
  
    // Seeds the result with the parent's isValid answer instead of true, so the parent's checks
    // are combined with the ones below.
    boolean result = super.isValid();
    
    
    // Each check still runs after an earlier one has failed, since Java evaluates the argument
    // before eval. The two dates, the two users and the revision are not checked.
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(imURL, "imURL"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(searchURL, "searchURL"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(userName, "userName"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(password, "password"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(repository, "repository"));
    result = CommonValidations.eval (result, CommonValidations.isStringNonEmpty(domain, "domain"));
    
    return result;
    
  }
  
  @Override
  public String toString()
  {
    // Fields print in declaration order with a tab after each. A null prints as the text null. The
    // parent's own text follows after " >> " inside the same parentheses, as in
    // ClientLibraryConfig (...domain=x\t >> ...).
    StringBuffer sb = new StringBuffer ();
    sb.append("ClientLibraryConfig (");
    sb.append(DATE_ADDED).append("=").append(dateAdded).append("\t");
    sb.append(DATE_MODIFIED).append("=").append(dateModified).append("\t");
    sb.append(CREATE_USER).append("=").append(createUser).append("\t");
    sb.append(UPDATE_USER).append("=").append(updateUser).append("\t");
    sb.append(REVISION).append("=").append(revision).append("\t");
    sb.append(IM_URL).append("=").append(imURL).append("\t");
    sb.append(SEARCH_URL).append("=").append(searchURL).append("\t");
    sb.append(USER_NAME).append("=").append(userName).append("\t");
    sb.append(PASSWORD).append("=").append(password).append("\t");
    sb.append(REPOSITORY).append("=").append(repository).append("\t");
    sb.append(DOMAIN).append("=").append(domain);
    sb.append("\t >> ");
    sb.append(super.toString());
    sb.append(")");
    return (sb.toString());
  }
  
}
