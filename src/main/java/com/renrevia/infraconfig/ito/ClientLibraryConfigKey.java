package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * Identity part of a client library record, holding only guid and referenceKey. InstanceConfig
 * refers to a client library through this type.
 */
@CodeRevision("$Id: $")
public interface ClientLibraryConfigKey extends DetailInterfaceObject
{
   /**
    * Equals this interface's simple name. ClientLibraryConfig hides it with its own value.
    */
   public static final String MODE_CLASS_NAME = "ClientLibraryConfigKey";

   /**
    * Same values as GUID and REFERENCE_KEY on the other key interfaces, so code keyed on "guid" or
    * "referenceKey" reads any of them alike.
    */
   public static final String GUID          = "guid";
   public static final String REFERENCE_KEY = "referenceKey";

   /**
    * Gets the guid for this ClientLibraryConfigKey object<br/>
    * 
    * @return String containing the guid
    */
   public abstract String getGuid();
   
   
   
   /**
    * Sets the guid for this ClientLibraryConfigKey object<br/>
    * 
    * @param guid String containing the guid
    */
   public abstract void setGuid(String guid);   
   
   
   
   /**
    * Gets the reference key for this ClientLibraryConfigKey object<br/>
    * 
    * @return String containing the reference key
    */
   public abstract String getReferenceKey();
   
   
   
   /**
    * Sets the reference key for this ClientLibraryConfigKey object<br/>
    * 
    * @param referenceKey String containing the reference key
    */
   public abstract void setReferenceKey(String referenceKey);   
   
   
  /**
    * Gets the XML representation for this ClientLibraryConfigKey object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this ClientLibraryConfigKey object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the ClientLibraryConfigKey from the XML representation<br/>
    * 
    * @param asFragment String representing the ClientLibraryConfigKey
    * 
    * @return ClientLibraryConfigKey containing the ClientLibraryConfigKey 
    */
   public abstract ClientLibraryConfigKey fromXml(String asFragment);
   
   
   /**
    * Gets the ClientLibraryConfigKey from the JSON representation<br/>
    * 
    * @param asFragment String representing the ClientLibraryConfigKey
    * 
    * @return ClientLibraryConfigKey containing the ClientLibraryConfigKey 
    */
   public abstract ClientLibraryConfigKey fromJSON(String asFragment);
   

}
