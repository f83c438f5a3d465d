package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * Identity part of an instance role record, holding only guid and referenceKey. InstanceConfig
 * refers to its role through this type.
 */
@CodeRevision("$Id: $")
public interface InstanceRoleConfigKey extends DetailInterfaceObject
{
   /**
    * Equals this interface's simple name. InstanceRoleConfig hides it with its own value.
    */
   public static final String MODE_CLASS_NAME = "InstanceRoleConfigKey";

   /**
    * Same values as GUID and REFERENCE_KEY on the other key interfaces.
    */
   public static final String GUID          = "guid";
   public static final String REFERENCE_KEY = "referenceKey";

   /**
    * Gets the guid for this InstanceRoleConfigKey object<br/>
    * 
    * @return String containing the guid
    */
   public abstract String getGuid();
   
   
   
   /**
    * Sets the guid for this InstanceRoleConfigKey object<br/>
    * 
    * @param guid String containing the guid
    */
   public abstract void setGuid(String guid);   
   
   
   
   /**
    * Gets the reference key for this InstanceRoleConfigKey object<br/>
    * 
    * @return String containing the reference key
    */
   public abstract String getReferenceKey();
   
   
   
   /**
    * Sets the reference key for this InstanceRoleConfigKey object<br/>
    * 
    * @param referenceKey String containing the reference key
    */
   public abstract void setReferenceKey(String referenceKey);   

   
   /**
    * Gets the XML representation for this InstanceRoleConfigKey object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this InstanceRoleConfigKey object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the InstanceRoleConfigKey from the XML representation<br/>
    * 
    * @param asFragment String representing the InstanceRoleConfigKey
    * 
    * @return InstanceRoleConfigKey containing the InstanceRoleConfigKey 
    */
   public abstract InstanceRoleConfigKey fromXml(String asFragment);
   
   
   /**
    * Gets the InstanceRoleConfigKey from the JSON representation<br/>
    * 
    * @param asFragment String representing the InstanceRoleConfigKey
    * 
    * @return InstanceRoleConfigKey containing the InstanceRoleConfigKey 
    */
   public abstract InstanceRoleConfigKey fromJSON(String asFragment);

}
