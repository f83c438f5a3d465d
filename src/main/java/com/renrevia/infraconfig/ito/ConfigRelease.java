package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.Date;
import java.util.List;

/**
 * A release of an application's configuration: the application by name, a release revision, a
 * release date and a list of ConfigStoreRelease entries. It extends DetailInterfaceObject directly
 * and has no guid or referenceKey.
 */
@CodeRevision("$Id: $")
public interface ConfigRelease extends DetailInterfaceObject
{
   /**
    * Equals this interface's simple name.
    */
   public static final String MODE_CLASS_NAME = "ConfigRelease";

   /**
    * The application is named by a String, not by an ApplicationConfigKey.
    */
   public static final String APPLICATION_NAME               = "applicationName";
   /**
    * The release revision is an int, so it cannot hold a config record's long revision above
    * 2147483647.
    */
   public static final String APPLICATION_RELEASE_REVISION   = "applicationReleaseRevision";
   public static final String RELEASE_DATE                   = "releaseDate";
   /**
    * Store releases are a List with add and remove helpers. The interface sets no rule on
    * duplicate store names.
    */
   public static final String STORE_RELEASES                 = "storeReleases";

   /**
    * Gets the application name for this ConfigRelease object<br/>
    * 
    * @return String containing the application name
    */
   public abstract String getApplicationName();
   
   
   
   /**
    * Sets the application name for this ConfigRelease object<br/>
    * 
    * @param applicationName String containing the application name
    */
   public abstract void setApplicationName(String applicationName);   
   
   
   
   /**
    * Gets the application release revision for this ConfigRelease object<br/>
    * 
    * @return int containing the application release revision
    */
   public abstract int getApplicationReleaseRevision();
   
   
   
   /**
    * Sets the application release revision for this ConfigRelease object<br/>
    * 
    * @param applicationReleaseRevision int containing the application release revision
    */
   public abstract void setApplicationReleaseRevision(int applicationReleaseRevision);   
   
   
   
   /**
    * Gets the release date for this ConfigRelease object<br/>
    * 
    * @return Date containing the release date
    */
   public abstract Date getReleaseDate();
   
   
   
   /**
    * Sets the release date for this ConfigRelease object<br/>
    * 
    * @param releaseDate Date containing the release date
    */
   public abstract void setReleaseDate(Date releaseDate);   
   
   
   
   /**
    * Gets the store releases for this ConfigRelease object<br/>
    * 
    * @return List containing the store releases
    */
   public abstract List<ConfigStoreRelease> getStoreReleases();
   
   
   
   /**
    * Sets the store releases for this ConfigRelease object<br/>
    * 
    * @param storeReleases List containing the store releases
    */
   public abstract void setStoreReleases(List<ConfigStoreRelease> storeReleases);   
   
   
   
   /**
    * Adds the ConfigStoreRelease value for this ConfigRelease object<br/>
    * 
    * @param storeRelease ConfigStoreRelease to add for storeReleases
    */   
   public abstract void addToStoreReleases(ConfigStoreRelease storeRelease);
   
   
   
   /**
    * Removes the ConfigStoreRelease value from this ConfigRelease object<br/>
    * 
    * @param storeRelease ConfigStoreRelease to remove from storeReleases
    */   
   public abstract void removeFromStoreReleases(ConfigStoreRelease storeRelease);
   
   
   
   /**
    * Gets the XML representation for this ConfigRelease object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this ConfigRelease object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the ConfigRelease from the XML representation<br/>
    * 
    * @param asFragment String representing the ConfigRelease
    * 
    * @return ConfigRelease containing the ConfigRelease 
    */
   public abstract ConfigRelease fromXml(String asFragment);
   
   
   /**
    * Gets the ConfigRelease from the JSON representation<br/>
    * 
    * @param asFragment String representing the ConfigRelease
    * 
    * @return ConfigRelease containing the ConfigRelease 
    */
   public abstract ConfigRelease fromJSON(String asFragment);
   

}
