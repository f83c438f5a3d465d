package com.renrevia.util.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import org.json.JSONObject;

import java.util.Date;

@CodeRevision(value = "$Id: AuthenticationTokenITOSerializer.java 42648 2012-06-18 15:50:10Z builder@vendor.example $")
public class AuthenticationTokenITOSerializer
   {

   /**
    * Get Xstream instance with all configuration for AuthenticationTokenITO
    *
    * @return XStream setup for AuthenticationTokenITO
    */
   public static XStream getXmlXstream()
      {
      // A new XStream is configured on every call, so nothing is shared between conversions.
      // NoTypePermission.NONE clears every earlier permission, so it has to come first. The
      // allowances after it are nulls, primitives, the token class, String, Date and its subtypes,
      // and any type under com.renrevia.
      XStream xstream = new XStream();
      xstream.addPermission(NoTypePermission.NONE);
      xstream.addPermission(NullPermission.NULL);
      xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
      xstream.allowTypes(new Class[] { AuthenticationTokenITOImpl.class, String.class });
      xstream.allowTypeHierarchy(Date.class);
      xstream.allowTypesByWildcard(new String[] { "com.renrevia.**" });
      setAliases(xstream);
      return xstream;
      }

   /**
    * Register the XML aliases used for AuthenticationTokenITO
    *
    * @param xstream XStream instance to configure
    */
   public static void setAliases(XStream xstream)
      {
      // The alias sets the root element name for writing and is needed again for reading. Both
      // directions therefore get their instance from getXmlXstream.
      xstream.alias("AuthenticationTokenITO", AuthenticationTokenITOImpl.class);
      }

   public static String toXml(AuthenticationTokenITO authenticationTokenITO)
      {
      return getXmlXstream().toXML(authenticationTokenITO);
      }

   public static AuthenticationTokenITO fromXml(String authenticationTokenITOXML)
      {
      // If the XML root maps to another permitted type, this cast throws ClassCastException.
      return (AuthenticationTokenITO) getXmlXstream().fromXML(authenticationTokenITOXML);
      }

   /**
    * Serialize the authenticationTokenITO to a JSON formatted string
    *
    * @param authenticationTokenITO AuthenticationTokenITO getting the data from
    * @return JSON formatted string
    */
   public static String toJSON(AuthenticationTokenITO authenticationTokenITO)
      {
      String result = null;
      try
         {
         JSONObject json = new JSONObject();
         fillJsonObject(authenticationTokenITO, json);
         result = json.toString();
         }
      catch (Exception e)
         {
         // Checked exceptions from JSONObject are wrapped as unchecked exceptions, so callers of
         // toJSON declare nothing.
         throw new RuntimeException(e);
         }
      return result;
      }

   /**
    * Fill the JSONObject json with keys and values from the authenticationTokenITO
    *
    * @param authenticationTokenITO AuthenticationTokenITO getting the data from
    * @param json JSONObject filling the data
    */
   protected static void fillJsonObject(AuthenticationTokenITO authenticationTokenITO, JSONObject json)
      throws Exception
      {
      // JSONObject.put with a null value removes the key instead of storing it, so unset fields
      // are left out of the output.
      json.put(AuthenticationTokenITOImpl.RECORD_ID, authenticationTokenITO.getRecordID());
      json.put(AuthenticationTokenITOImpl.REPOSITORY_REFERENCE_KEY, authenticationTokenITO.getRepositoryReferenceKey());
      json.put(AuthenticationTokenITOImpl.USER_LOGIN, authenticationTokenITO.getUserLogin());
      // The Date goes in as an object. On the way back it is read through
      // IQSerializeUtilities.parseDate, so its text form must be one that parser accepts for
      // timestamps to survive a round trip.
      json.put(AuthenticationTokenITOImpl.TIME_STAMP, authenticationTokenITO.getTimeStamp());
      json.put(AuthenticationTokenITOImpl.USER_ID, authenticationTokenITO.getUserID());
      json.put(AuthenticationTokenITOImpl.LOCALE_CODE, authenticationTokenITO.getLocaleCode());
      }

   /**
    * Fill the AuthenticationTokenITO object with keys and values from the JSONObject
    *
    * @param json JSONObject taking the data from
    * @param obj AuthenticationTokenITO filling the data
    */
   public static void fillObject(JSONObject json, AuthenticationTokenITO obj) throws Exception
      {
      // optString returns "" for a missing key. A value that was null when written therefore comes
      // back as an empty string, never null.
      obj.setRecordID(json.optString(AuthenticationTokenITOImpl.RECORD_ID));
      obj.setRepositoryReferenceKey(json.optString(AuthenticationTokenITOImpl.REPOSITORY_REFERENCE_KEY));
      obj.setUserLogin(json.optString(AuthenticationTokenITOImpl.USER_LOGIN));
      obj.setTimeStamp(IQSerializeUtilities.parseDate(json.optString(AuthenticationTokenITOImpl.TIME_STAMP)));
      obj.setUserID(json.optString(AuthenticationTokenITOImpl.USER_ID));
      obj.setLocaleCode(json.optString(AuthenticationTokenITOImpl.LOCALE_CODE));
      }

   /**
    * Create an AuthenticationTokenITO object with keys and values from the JSON formated string
    *
    * @param json String formated in json
    * @return the filled AuthenticationTokenITO
    */
   public static AuthenticationTokenITO fromJSON(String json)
      {
      JSONObject jobj;
      AuthenticationTokenITOImpl result = null;
      try
         {
         // Malformed JSON throws here, before the token is created, and leaves as a
         // RuntimeException, so this method never returns a half-filled token.
         jobj = new JSONObject(json);
         result = new AuthenticationTokenITOImpl();
         fillObject(jobj, result);
         }
      catch (Exception e)
         {
         throw new RuntimeException(e);
         }
      return result;
      }
   }
