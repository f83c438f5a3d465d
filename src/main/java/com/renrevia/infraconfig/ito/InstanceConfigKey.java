package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * Identity part of an instance record, holding only guid and referenceKey. InstanceConfig extends
 * it.
 */
@CodeRevision("$Id: $")
public interface InstanceConfigKey extends DetailInterfaceObject
{
   /**
    * Equals this interface's simple name. InstanceConfig hides it with its own value.
    */
   public static final String MODE_CLASS_NAME = "InstanceConfigKey";

   /**
    * Same values as GUID and REFERENCE_KEY on the other key interfaces.
    */
   public static final String GUID          = "guid";
   public static final String REFERENCE_KEY = "referenceKey";

   /**
    * Gets the guid for this InstanceConfigKey object<br/>
    * 
    * @return String containing the guid
    */
   public abstract String getGuid();
   
   
   
   /**
    * Sets the guid for this InstanceConfigKey object<br/>
    * 
    * @param guid String containing the guid
    */
   public abstract void setGuid(String guid);   
   
   
   
   /**
    * Gets the reference key for this InstanceConfigKey object<br/>
    * 
    * @return String containing the reference key
    */
   public abstract String getReferenceKey();
   
   
   
   /**
    * Sets the reference key for this InstanceConfigKey object<br/>
    * 
    * @param referenceKey String containing the reference key
    */
   public abstract void setReferenceKey(String referenceKey);   
   
  /**
    * Gets the XML representation for this InstanceConfigKey object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this InstanceConfigKey object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the InstanceConfigKey from the XML representation<br/>
    * 
    * @param asFragment String representing the InstanceConfigKey
    * 
    * @return InstanceConfigKey containing the InstanceConfigKey 
    */
   public abstract InstanceConfigKey fromXml(String asFragment);
   
   
   /**
    * Gets the InstanceConfigKey from the JSON representation<br/>
    * 
    * @param asFragment String representing the InstanceConfigKey
    * 
    * @return InstanceConfigKey containing the InstanceConfigKey 
    */
   public abstract InstanceConfigKey fromJSON(String asFragment);
   

}
