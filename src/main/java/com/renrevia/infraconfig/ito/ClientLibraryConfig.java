package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;

/**
 * Full client library record. It extends ClientLibraryConfigKey, so guid and referenceKey come
 * from the key and a ClientLibraryConfig can be passed to InstanceConfig.setClientLibrary. fromXml
 * and fromJSON narrow the key's return type, which compiles only while this extends the key.
 */
@CodeRevision("$Id: $")
public interface ClientLibraryConfig extends ClientLibraryConfigKey
{
   /**
    * Hides the key's MODE_CLASS_NAME. The value seen depends on the static type named:
    * "ClientLibraryConfig" through this type, "ClientLibraryConfigKey" through the key.
    */
   public static final String MODE_CLASS_NAME = "ClientLibraryConfig";

   /**
    * Audit properties with the same names and types as on the other config records: two Dates, two
    * user Strings and a long revision.
    */
   public static final String DATE_ADDED      = "dateAdded";
   public static final String DATE_MODIFIED   = "dateModified";
   public static final String CREATE_USER     = "createUser";
   public static final String UPDATE_USER     = "updateUser";
   public static final String REVISION        = "revision";
   /**
    * These constants keep the upper-case "URL" of getImURL and getSearchURL, so the property names
    * are "imURL" and "searchURL", not "imUrl" or "searchUrl".
    */
   public static final String IM_URL          = "imURL";
   public static final String SEARCH_URL      = "searchURL";
   /**
    * The user name and password are plain Strings, as are the repository and domain below.
    */
   public static final String USER_NAME       = "userName";
   public static final String PASSWORD        = "password";
   public static final String REPOSITORY      = "repository";
   public static final String DOMAIN          = "domain";

   /**
    * Gets the date added for this ClientLibraryConfig object<br/>
    * 
    * @return Date containing the date added
    */
   public abstract Date getDateAdded();
   
   
   
   /**
    * Sets the date added for this ClientLibraryConfig object<br/>
    * 
    * @param dateAdded Date containing the date added
    */
   public abstract void setDateAdded(Date dateAdded);   
   
   
   
   /**
    * Gets the date modified for this ClientLibraryConfig object<br/>
    * 
    * @return Date containing the date modified
    */
   public abstract Date getDateModified();
   
   
   
   /**
    * Sets the date modified for this ClientLibraryConfig object<br/>
    * 
    * @param dateModified Date containing the date modified
    */
   public abstract void setDateModified(Date dateModified);   
   
   
   
   /**
    * Gets the create user for this ClientLibraryConfig object<br/>
    * 
    * @return String containing the create user
    */
   public abstract String getCreateUser();
   
   
   
   /**
    * Sets the create user for this ClientLibraryConfig object<br/>
    * 
    * @param createUser String containing the create user
    */
   public abstract void setCreateUser(String createUser);   
   
   
   
   /**
    * Gets the update user for this ClientLibraryConfig object<br/>
    * 
    * @return String containing the update user
    */
   public abstract String getUpdateUser();
   
   
   
   /**
    * Sets the update user for this ClientLibraryConfig object<br/>
    * 
    * @param updateUser String containing the update user
    */
   public abstract void setUpdateUser(String updateUser);   
   
   
   
   /**
    * Gets the revision for this ClientLibraryConfig object<br/>
    * 
    * @return long containing the revision
    */
   public abstract long getRevision();
   
   
   
   /**
    * Sets the revision for this ClientLibraryConfig object<br/>
    * 
    * @param revision long containing the revision
    */
   public abstract void setRevision(long revision);   
   
   
   
   /**
    * Gets the im url for this ClientLibraryConfig object<br/>
    * 
    * @return String containing the im url
    */
   public abstract String getImURL();
   
   
   
   /**
    * Sets the im url for this ClientLibraryConfig object<br/>
    * 
    * @param imURL String containing the im url
    */
   public abstract void setImURL(String imURL);   
   
   
   
   /**
    * Gets the search url for this ClientLibraryConfig object<br/>
    * 
    * @return String containing the search url
    */
   public abstract String getSearchURL();
   
   
   
   /**
    * Sets the search url for this ClientLibraryConfig object<br/>
    * 
    * @param searchURL String containing the search url
    */
   public abstract void setSearchURL(String searchURL);   
   
   
   
   /**
    * Gets the user name for this ClientLibraryConfig object<br/>
    * 
    * @return String containing the user name
    */
   public abstract String getUserName();
   
   
   
   /**
    * Sets the user name for this ClientLibraryConfig object<br/>
    * 
    * @param userName String containing the user name
    */
   public abstract void setUserName(String userName);   
   
   
   
   /**
    * Gets the password for this ClientLibraryConfig object<br/>
    * 
    * @return String containing the password
    */
   public abstract String getPassword();
   
   
   
   /**
    * Sets the password for this ClientLibraryConfig object<br/>
    * 
    * @param password String containing the password
    */
   public abstract void setPassword(String password);   
   
   
   
   /**
    * Gets the repository for this ClientLibraryConfig object<br/>
    * 
    * @return String containing the repository
    */
   public abstract String getRepository();
   
   
   
   /**
    * Sets the repository for this ClientLibraryConfig object<br/>
    * 
    * @param repository String containing the repository
    */
   public abstract void setRepository(String repository);   
   
   
   
   /**
    * Gets the domain for this ClientLibraryConfig object<br/>
    * 
    * @return String containing the domain
    */
   public abstract String getDomain();
   
   
   
   /**
    * Sets the domain for this ClientLibraryConfig object<br/>
    * 
    * @param domain String containing the domain
    */
   public abstract void setDomain(String domain);   
   
   

   /**
    * Gets the XML representation for this ClientLibraryConfig object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this ClientLibraryConfig object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the ClientLibraryConfig from the XML representation<br/>
    * 
    * @param asFragment String representing the ClientLibraryConfig
    * 
    * @return ClientLibraryConfig containing the ClientLibraryConfig 
    */
   public abstract ClientLibraryConfig fromXml(String asFragment);
   
   
   /**
    * Gets the ClientLibraryConfig from the JSON representation<br/>
    * 
    * @param asFragment String representing the ClientLibraryConfig
    * 
    * @return ClientLibraryConfig containing the ClientLibraryConfig 
    */
   public abstract ClientLibraryConfig fromJSON(String asFragment);
   

}
