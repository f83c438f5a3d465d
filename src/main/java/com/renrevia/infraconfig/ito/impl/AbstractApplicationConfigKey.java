/*
 * Base for config keys that carry a guid and a reference key. Identity comes from the reference
 * key alone: equals and hashCode ignore the guid. isValid requires both values to be non-empty.
 * XML and JSON handling is passed to ApplicationConfigKeySerializer, whose fromXml and fromJSON
 * return new objects.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.ApplicationConfigKeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * An abstract implementation of the ApplicationConfigKey ITO object
 *
 * version : $Id: $
 */
@CodeRevision("$Id: $")
public abstract class AbstractApplicationConfigKey extends DetailInterfaceObjectImpl implements ApplicationConfigKey {
   public final static String GUID = "guid";
   public final static String REFERENCE_KEY = "referenceKey";

   private String guid = null;
   private String referenceKey = null;

   public void setGuid(String value){
      guid = value;
   }
   public String getGuid(){
      return guid;
   }

   public void setReferenceKey(String value){
      referenceKey = value;
   }
   public String getReferenceKey(){
      return referenceKey;
   }

   public String toXml(){
      return ApplicationConfigKeySerializer.toXml(this);
   }

   public String toJSON() {
      return ApplicationConfigKeySerializer.toJSON(this);
   }

   public ApplicationConfigKey fromXml(String xml){
      return ApplicationConfigKeySerializer.fromXml(xml);
   }

   public ApplicationConfigKey fromJSON(String json) {
      return ApplicationConfigKeySerializer.fromJSON(json);
   }

   public boolean isValid(){
      boolean result = true;

       result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(this.guid,GUID));
       result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(this.referenceKey,REFERENCE_KEY));

      return result;
   }

   public String toString(){
      StringBuffer sb = new StringBuffer();
      sb.append("ApplicationConfigKey (");
       sb.append(GUID).append("=").append(this.guid).append("\t");
       sb.append(REFERENCE_KEY).append("=").append(this.referenceKey);

      sb.append(")");

      return sb.toString();
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;

      if (obj == null || !AbstractApplicationConfigKey.class.isAssignableFrom(obj.getClass()))
         return false;

      //without a referenceKey the object is new and never equals another instance
      if(getReferenceKey() == null || getReferenceKey().trim().length() == 0)
         return false;

      return getReferenceKey().equals(((AbstractApplicationConfigKey)obj).getReferenceKey());
   }

   /**
    * Uses only the reference key, which keeps it consistent with equals. A null key gives 31 * 7 +
    * 0 = 217, and a blank key hashes normally even though equals treats it as never matching.
    */
   public int hashCode() {
      int hash = 7;
      hash = 31 * hash + (null == getReferenceKey() ? 0 : getReferenceKey().hashCode());
      return hash;
   }

}
