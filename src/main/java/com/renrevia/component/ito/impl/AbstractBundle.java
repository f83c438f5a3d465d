package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.impl.serialize.BundleSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;

import java.util.Date;

/**
 * A base implementation for ITOs that is used for providing default implementations
 * for common methods and values.  Extend this abstract class instead of the interface itself.
 *
 */
@CodeRevision("$Id: $")
public abstract class AbstractBundle extends BundleKeyImpl
   implements Bundle
   {
   /** Property names */
   public static final String DATE_ADDED = "dateAdded";
   public static final String DATE_MODIFIED = "dateModified";
   public static final String CREATE_USER = "createUser";
   public static final String UPDATE_USER = "updateUser";
   public static final String REVISION = "revision";
   public static final String BUNDLE_NAME = "bundleName";

   /** Local class fields */
   private Date dateAdded = null;
   /**
    * Dates are stored as given, not copied, so later changes to the caller's Date object show up
    * here.
    */
   private Date dateModified = null;
   private String createUser = null;
   private String updateUser = null;
   /**
    * Starts at 0 and is changed only through setRevision().
    */
   private long revision = 0;
   private String bundleName = null;

   public void setDateAdded(Date value)
      {
      this.dateAdded = value;
      }
   
   public Date getDateAdded()
      {
      return this.dateAdded;
      }

   public void setDateModified(Date value)
      {
      this.dateModified = value;
      }
   
   public Date getDateModified()
      {
      return this.dateModified;
      }

   public void setCreateUser(String value)
      {
      this.createUser = value;
      }
   
   public String getCreateUser()
      {
      return this.createUser;
      }

   public void setUpdateUser(String value)
      {
      this.updateUser = value;
      }
   
   public String getUpdateUser()
      {
      return this.updateUser;
      }

   public void setRevision(long value)
      {
      this.revision = value;
      }
   
   public long getRevision()
      {
      return this.revision;
      }

   public void setBundleName(String value)
      {
      this.bundleName = value;
      }
   
   public String getBundleName()
      {
      return this.bundleName;
      }

   /**
    * Serializes this object out to XML
    *
    * @return This object as an xml string
    */

   public String toXml() {
      return BundleSerializer.toXml(this);
   }

   /**
    * Serializes this object out to a JSON Object.
    *
    * @return This object as a json object
    */

   public String toJSON() {
      return BundleSerializer.toJSON(this);
   }

   /**
    * Reads in an XML string and creates an object representation of the Bundle from it.
    *
    * @return The object that was built from the xml string passed in
    * @param xml The XML string from which to build the object instance from.
    */

   public Bundle fromXml(String xml) {
      // This instance is not passed to the serializer and stays unchanged; use the returned
      // object.
      return BundleSerializer.fromXml(xml);
   }

   /**
    * Reads a JSON instance.
    *
    * @return An Bundle deserialized from JSON
    */

   public Bundle fromJSON(String json) {
      return BundleSerializer.fromJSON(json);
   }

   /**
    * Checks the values to ensure the ITO is in a valid state.
    */

   public boolean isValid() {
      // Starts from the inherited result, so checks from the superclass carry into the result.
      // Only bundleName is added here; dates, users and revision are not checked.
      boolean result = super.isValid();
      result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(bundleName, "bundleName"));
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
      sb.append("Bundle (");

      sb.append(DATE_ADDED).append("=").append(this.dateAdded).append("\t");
      sb.append(DATE_MODIFIED).append("=").append(this.dateModified).append("\t");
      sb.append(CREATE_USER).append("=").append(this.createUser).append("\t");
      sb.append(UPDATE_USER).append("=").append(this.updateUser).append("\t");
      sb.append(REVISION).append("=").append(this.revision).append("\t");
      // No trailing tab here, because the ">>" separator follows directly.
      sb.append(BUNDLE_NAME).append("=").append(this.bundleName);

      sb.append("\t >> ");
      sb.append(super.toString());

      sb.append(")");
      return sb.toString();
      }
   // end toString()

   }
