package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.ActionServiceITO;
import com.renrevia.component.ito.impl.serialize.ActionServiceITOSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * A base implementation for ITOs that is used for providing default implementations
 * for common methods and values.  Extend this abstract class instead of the interface itself.
 *
 */
@CodeRevision("$Id: $")
public abstract class AbstractActionServiceITO extends DetailInterfaceObjectImpl
   implements ActionServiceITO
   {
   /** Property names */
   public static final String SERVICE_KEY = "serviceKey";
   public static final String SERVICE_METHOD_KEY = "serviceMethodKey";
   public static final String LOCATE_KEY = "locateKey";

   /** Local class fields */
   private String serviceKey = null;
   private String serviceMethodKey = null;
   /**
    * All three keys start null, so a new instance fails isValid() until each is set.
    */
   private String locateKey = null;

   public void setServiceKey(String value)
      {
      this.serviceKey = value;
      }
   
   public String getServiceKey()
      {
      return this.serviceKey;
      }

   public void setServiceMethodKey(String value)
      {
      this.serviceMethodKey = value;
      }
   
   public String getServiceMethodKey()
      {
      return this.serviceMethodKey;
      }

   public void setLocateKey(String value)
      {
      this.locateKey = value;
      }
   
   public String getLocateKey()
      {
      return this.locateKey;
      }

   /**
    * Serializes this object out to XML
    *
    * @return This object as an xml string
    */

   public String toXml() {
      return ActionServiceITOSerializer.toXml(this);
   }

   /**
    * Serializes this object out to a JSON Object.
    *
    * @return This object as a json object
    */

   public String toJSON() {
      return ActionServiceITOSerializer.toJSON(this);
   }

   /**
    * Reads in an XML string and creates an object representation of the ActionServiceITO from it.
    *
    * @return The object that was built from the xml string passed in
    * @param xml The XML string from which to build the object instance from.
    */

   public ActionServiceITO fromXml(String xml) {
      // This instance is not passed to the serializer and stays unchanged; use the returned
      // object.
      return ActionServiceITOSerializer.fromXml(xml);
   }

   /**
    * Reads a JSON instance.
    *
    * @return An ActionServiceITO deserialized from JSON
    */

   public ActionServiceITO fromJSON(String json) {
      return ActionServiceITOSerializer.fromJSON(json);
   }

   /**
    * Checks the values to ensure the ITO is in a valid state.
    */

   public boolean isValid() {
      // serviceKey, serviceMethodKey and locateKey are all required to be non-empty.
      boolean result = true;
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(serviceKey, "serviceKey"));
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(serviceMethodKey, "serviceMethodKey"));
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(locateKey, "locateKey"));
      return result;
   }

   /**
    * Returns the String representation of this object, primarily
    * for debugging purposes.
    *
    * @return The String
    */
   public String toString()
      {
      StringBuffer sb = new StringBuffer();
      sb.append("ActionServiceITO (");

      sb.append(SERVICE_KEY).append("=").append(this.serviceKey).append("\t");
      sb.append(SERVICE_METHOD_KEY).append("=").append(this.serviceMethodKey).append("\t");
      // The last field has no trailing tab before the closing parenthesis.
      sb.append(LOCATE_KEY).append("=").append(this.locateKey);

      sb.append(")");
      return sb.toString();
      }
   // end toString()

   }
