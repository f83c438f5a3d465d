package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.BindingITO;
import com.renrevia.component.ito.impl.serialize.BindingITOSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * A base implementation for ITOs that is used for providing default implementations
 * for common methods and values.  Extend this abstract class instead of the interface itself.
 *
 */
@CodeRevision("$Id: $")
public abstract class AbstractBindingITO extends DetailInterfaceObjectImpl
   implements BindingITO
   {
   /** Property names */
   public static final String DATA_ELEMENT_KEY = "dataElementKey";
   public static final String IS_COLLECTION = "isCollection";
   public static final String COLLECTION_TYPE = "collectionType";

   /** Local class fields */
   private String dataElementKey = null;
   /**
    * Defaults to false, so a new binding is treated as a single value.
    */
   private boolean isCollection = false;
   private String collectionType = null;

   public void setDataElementKey(String value)
      {
      this.dataElementKey = value;
      }
   
   public String getDataElementKey()
      {
      return this.dataElementKey;
      }

   public void setIsCollection(boolean value)
      {
      this.isCollection = value;
      }
   
   public boolean getIsCollection()
      {
      return this.isCollection;
      }

   public void setCollectionType(String value)
      {
      this.collectionType = value;
      }
   
   public String getCollectionType()
      {
      return this.collectionType;
      }

   /**
    * Serializes this object out to XML
    *
    * @return This object as an xml string
    */

   public String toXml() {
      return BindingITOSerializer.toXml(this);
   }

   /**
    * Serializes this object out to a JSON Object.
    *
    * @return This object as a json object
    */

   public String toJSON() {
      return BindingITOSerializer.toJSON(this);
   }

   /**
    * Reads in an XML string and creates an object representation of the BindingITO from it.
    *
    * @return The object that was built from the xml string passed in
    * @param xml The XML string from which to build the object instance from.
    */

   public BindingITO fromXml(String xml) {
      // This instance is not passed to the serializer and stays unchanged; use the returned
      // object.
      return BindingITOSerializer.fromXml(xml);
   }

   /**
    * Reads a JSON instance.
    *
    * @return An BindingITO deserialized from JSON
    */

   public BindingITO fromJSON(String json) {
      return BindingITOSerializer.fromJSON(json);
   }

   /**
    * Checks the values to ensure the ITO is in a valid state.
    */

   public boolean isValid() {
      boolean result = true;
      // Only dataElementKey is required. collectionType is not checked, even when isCollection is
      // true.
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(dataElementKey, "dataElementKey"));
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
      sb.append("BindingITO (");

      sb.append(DATA_ELEMENT_KEY).append("=").append(this.dataElementKey).append("\t");
      sb.append(IS_COLLECTION).append("=").append(this.isCollection).append("\t");
      // The last field has no trailing tab before the closing parenthesis.
      sb.append(COLLECTION_TYPE).append("=").append(this.collectionType);

      sb.append(")");
      return sb.toString();
      }
   // end toString()

   }
