/*
 * Holds the token's six values in plain fields, each null until set, and hands every XML and JSON
 * conversion to AuthenticationTokenITOSerializer, which reads and writes those fields through the
 * getters and setters. fromXml and fromJSON leave this object as it is and return a newly parsed
 * token, so callers must use the return value.
 */
package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;

@CodeRevision(value = "$Id: AuthenticationTokenITOImpl.java 42648 2012-06-18 15:50:10Z builder@vendor.example $")
public class AuthenticationTokenITOImpl extends DetailInterfaceObjectImpl implements AuthenticationTokenITO
   {
   /**
    * global fields
    */
   public final static String TIME_STAMP = "timeStamp";
   /**
    * These hide the interface constants of the same names and values, and the serializer takes its
    * JSON keys from here.
    */
   public final static String RECORD_ID = "recordID";
   public final static String REPOSITORY_REFERENCE_KEY = "repositoryReferenceKey";
   public final static String USER_LOGIN = "userLogin";
   public final static String USER_ID = "userID";
   public final static String LOCALE_CODE = "localeCode";

   //fields
   private String recordID = null;
   /**
    * The XStream setup writes fields under their own names, so renaming a field changes the XML
    * element it uses.
    */
   private String repositoryReferenceKey = null;
   private String userLogin = null;
   private String userID = null;
   private String localeCode = null;
   /**
    * This goes into JSON as a Date and is read back through IQSerializeUtilities.parseDate on the
    * key's string value.
    */
   private Date timeStamp = null;

   @Override
   public void setTimeStamp(Date timeStamp)
      {
      this.timeStamp = timeStamp;
      }

   @Override
   public Date getTimeStamp()
      {
      return this.timeStamp;
      }

   @Override
   public void setRecordID(String recordID)
      {
      this.recordID = recordID;
      }

   @Override
   public String getRecordID()
      {
      return this.recordID;
      }

   @Override
   public void setRepositoryReferenceKey(String repositoryReferenceKey)
      {
      this.repositoryReferenceKey = repositoryReferenceKey;
      }

   @Override
   public String getRepositoryReferenceKey()
      {
      return this.repositoryReferenceKey;
      }

   @Override
   public void setUserLogin(String userLogin)
      {
      this.userLogin = userLogin;
      }

   @Override
   public String getUserLogin()
      {
      return this.userLogin;
      }

   /* (non-Javadoc)
    * @see com.renrevia.util.ito.AuthenticationTokenITO#toXml()
    */
   @Override
   public String toXml()
      {
      // A new XStream, with this class aliased to AuthenticationTokenITO, is built for each call.
      return AuthenticationTokenITOSerializer.toXml(this);
      }

   /* (non-Javadoc)
    * @see com.renrevia.util.ito.AuthenticationTokenITO#toJSON()
    */
   @Override
   public String toJSON()
      {
      return AuthenticationTokenITOSerializer.toJSON(this);
      }

   /* (non-Javadoc)
    * @see com.renrevia.util.ito.AuthenticationTokenITO#fromXml(java.lang.String)
    */
   @Override
   public AuthenticationTokenITO fromXml(String xml)
      {
      return AuthenticationTokenITOSerializer.fromXml(xml);
      }

   /* (non-Javadoc)
    * @see com.renrevia.util.ito.AuthenticationTokenITO#fromJSON(java.lang.String)
    */
   @Override
   public AuthenticationTokenITO fromJSON(String json)
      {
      // Absent keys become empty strings through optString rather than null, and any parse failure
      // comes back as a RuntimeException.
      return AuthenticationTokenITOSerializer.fromJSON(json);
      }

   /* (non-Javadoc)
    * @see com.renrevia.util.ito.InterfaceObject#isValid()
    */
   @Override
   public boolean isValid()
      {
      // Returns false whatever the field values are.
      return false;
      }

	@Override
	public String getUserID() 
	{
		return userID;
	}

	@Override
	public void setUserID(String userID) 
	{
		this.userID = userID;
	}

	@Override
	public String getLocaleCode() 
	{
		return this.localeCode;
	}

	@Override
	public void setLocaleCode(String localeCode) 
	{
		this.localeCode = localeCode;
	}
   }
