/*
 * Declares an authentication token that holds a record ID, repository reference key, user login,
 * user ID, locale code and timestamp, and that converts to and from XML and JSON.
 */
package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;

@CodeRevision(value = "$Id: AuthenticationTokenITO.java 42648 2012-06-18 15:50:10Z builder@vendor.example $")
public interface AuthenticationTokenITO extends DetailInterfaceObject
   {
   /**
    * These key strings match the constants declared on AuthenticationTokenITOImpl, and the
    * serializer uses that class's copies, so both sets must stay equal.
    */
   public static final String TIME_STAMP = "timeStamp";
   public static final String RECORD_ID = "recordID";
   public static final String REPOSITORY_REFERENCE_KEY = "repositoryReferenceKey";
   public static final String USER_LOGIN = "userLogin";
   public static final String USER_ID = "userID";
   public static final String LOCALE_CODE = "localeCode";

   public void setRecordID(String recordID);

   public String getRecordID();

   public void setRepositoryReferenceKey(String repositoryReferenceKey);

   public String getRepositoryReferenceKey();

   public void setUserLogin(String userLogin);

   public String getUserLogin();

   public void setTimeStamp(Date timeStamp);

   public Date getTimeStamp();
   
   public String getUserID();
   
   public void setUserID(String userId);
   
   public String getLocaleCode();
   
   public void setLocaleCode(String localeCode);
   
   @Override
   public String toXml();

   @Override
   public String toJSON();

   /**
    * Parsing returns a token and does not fill the receiver.
    */
   public AuthenticationTokenITO fromXml(String string);

   public AuthenticationTokenITO fromJSON(String string);
   }
