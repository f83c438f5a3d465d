package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * One store entry within ConfigRelease.getStoreReleases: a store name and an int revision number.
 */
@CodeRevision("$Id: $")
public interface ConfigStoreRelease extends DetailInterfaceObject
{
   /**
    * Equals this interface's simple name.
    */
   public static final String MODE_CLASS_NAME = "ConfigStoreRelease";

   /**
    * STORE_REVISION_NUMBER is "storeRevisionNumber", matching getStoreRevisionNumber. The value is
    * an int, like ConfigRelease's release revision.
    */
   public static final String STORE_NAME             = "storeName";
   public static final String STORE_REVISION_NUMBER  = "storeRevisionNumber";

   /**
    * Gets the store name for this ConfigStoreRelease object<br/>
    * 
    * @return String containing the store name
    */
   public abstract String getStoreName();
   
   
   
   /**
    * Sets the store name for this ConfigStoreRelease object<br/>
    * 
    * @param storeName String containing the store name
    */
   public abstract void setStoreName(String storeName);   
   
   
   
   /**
    * Gets the store revision number for this ConfigStoreRelease object<br/>
    * 
    * @return int containing the store revision number
    */
   public abstract int getStoreRevisionNumber();
   
   
   
   /**
    * Sets the store revision number for this ConfigStoreRelease object<br/>
    * 
    * @param storeRevisionNumber int containing the store revision number
    */
   public abstract void setStoreRevisionNumber(int storeRevisionNumber);   
   
   
   
   /**
    * Gets the XML representation for this ConfigStoreRelease object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this ConfigStoreRelease object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the ConfigStoreRelease from the XML representation<br/>
    * 
    * @param asFragment String representing the ConfigStoreRelease
    * 
    * @return ConfigStoreRelease containing the ConfigStoreRelease 
    */
   public abstract ConfigStoreRelease fromXml(String asFragment);
   
   
   /**
    * Gets the ConfigStoreRelease from the JSON representation<br/>
    * 
    * @param asFragment String representing the ConfigStoreRelease
    * 
    * @return ConfigStoreRelease containing the ConfigStoreRelease 
    */
   public abstract ConfigStoreRelease fromJSON(String asFragment);
   

}
