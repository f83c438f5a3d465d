package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.BundleKey;
import com.renrevia.component.ito.impl.serialize.BundleKeySerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * A base implementation for ITOs that is used for providing default implementations
 * for common methods and values.  Extend this abstract class instead of the interface itself.
 *
 */
@CodeRevision("$Id: $")
public abstract class AbstractBundleKey extends DetailInterfaceObjectImpl
   implements BundleKey
   {
   /** Property names */
   public static final String GUID = "guid";
   public static final String REFERENCE_KEY = "referenceKey";

   /** Local class fields */
   private String guid = null;
   private String referenceKey = null;

   public void setGuid(String value)
      {
      this.guid = value;
      }
   
   public String getGuid()
      {
      return this.guid;
      }

   public void setReferenceKey(String value)
      {
      this.referenceKey = value;
      }
   
   public String getReferenceKey()
      {
      return this.referenceKey;
      }

   /**
    * Serializes this object out to XML
    *
    * @return This object as an xml string
    */

   public String toXml() {
      return BundleKeySerializer.toXml(this);
   }

   /**
    * Serializes this object out to a JSON Object.
    *
    * @return This object as a json object
    */

   public String toJSON() {
      return BundleKeySerializer.toJSON(this);
   }

   /**
    * Reads in an XML string and creates an object representation of the BundleKey from it.
    *
    * @return The object that was built from the xml string passed in
    * @param xml The XML string from which to build the object instance from.
    */

   public BundleKey fromXml(String xml) {
      // This instance is not passed to the serializer and stays unchanged; use the returned
      // object.
      return BundleKeySerializer.fromXml(xml);
   }

   /**
    * Reads a JSON instance.
    *
    * @return An BundleKey deserialized from JSON
    */

   public BundleKey fromJSON(String json) {
      return BundleKeySerializer.fromJSON(json);
   }

   /**
    * Checks the values to ensure the ITO is in a valid state.
    */

   public boolean isValid() {
      // Both guid and referenceKey must be non-empty.
      boolean result = true;
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(guid, "guid"));
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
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
      sb.append("BundleKey (");

      sb.append(GUID).append("=").append(this.guid).append("\t");
      sb.append(REFERENCE_KEY).append("=").append(this.referenceKey);

      sb.append(")");
      return sb.toString();
      }
   // end toString()

   /**
    * Checks for equality versus another object, true only if it is of the
    * same object type and the key fields are the same.
    */
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      // Any subclass is accepted. An AbstractActionKey never matches, even with the same reference
      // key, because it is not a subtype of this class.
      if ((null == obj) || !(AbstractBundleKey.class.isAssignableFrom(obj.getClass()) )) {
         return false;
      }
      boolean isTheSame = true;

      // A null or blank reference key is never equal to another object, even one with the same
      // blank key. Only the identity check above can make such an instance equal.
      if(null == this.getReferenceKey() || this.getReferenceKey().trim().length() == 0) return false;
      // Only the reference key is compared, case-sensitively and untrimmed; guid is ignored.
      isTheSame = this.getReferenceKey().equals( ((AbstractBundleKey)obj).getReferenceKey() );

      return isTheSame;
   }
   // end equals()

   /**
    * Returns the hashcode of this object, using the entity's key field(s) as the hash
    * to create the hash code.
    */
   public int hashCode() {
        int hash = 7;

        // Uses only the reference key, matching equals(). A null key gives 31 * 7 + 0 = 217.
        hash = 31 * hash + (null == getReferenceKey() ? 0 : getReferenceKey().hashCode());

        return hash;
    }

   }
