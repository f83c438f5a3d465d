package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.List;
import java.util.Map;

/**
 * Bootstrap settings. Unlike the other config records it extends DetailInterfaceObject directly,
 * so it has no guid, no referenceKey and no audit fields such as dateAdded or revision.
 */
@CodeRevision("$Id: $")
public interface BootstrapConfig extends DetailInterfaceObject
{
   /**
    * Equals this interface's simple name.
    */
   public static final String MODE_CLASS_NAME = "BootstrapConfig";

   /**
    * Property-name constants matching the accessors; for example CONFIG_PATH is "configPath" for
    * getConfigPath. They are compile-time constants, so other classes that use them must be
    * recompiled when a value changes.
    */
   public static final String CONFIG_PATH                   = "configPath";
   public static final String BASE_DIRECTORY_PATH           = "baseDirectoryPath";
   public static final String LOG_DIRECTORY_PATH            = "logDirectoryPath";
   public static final String DATA_DIRECTORY_PATH           = "dataDirectoryPath";
   /**
    * A plain String here, while ApplicationConfig holds its default language as a
    * LanguageConfigKey.
    */
   public static final String DEFAULT_LANGUAGE              = "defaultLanguage";
   /**
    * The instance and the workspace are named by Strings, not by InstanceConfigKey or
    * WorkspaceConfig objects.
    */
   public static final String INSTANCE_KEY                  = "instanceKey";
   public static final String WORKSPACE                     = "workspace";
   /**
    * Only this list has add and remove helpers. The maps below can only be replaced whole through
    * their setters.
    */
   public static final String STATIC_INIT_CLASS_LIST        = "staticInitClassList";
   /**
    * Both override maps are String to String and share their property names with InstanceConfig.
    */
   public static final String ITO_CLASS_OVERRIDES           = "itoClassOverrides";
   public static final String SERVICE_CLASS_OVERRIDES       = "serviceClassOverrides";
   /**
    * A Map of String to String here, while ApplicationConfig uses the same "environmentVariables"
    * name for a List of EnvironmentVariableITO.
    */
   public static final String ENVIRONMENT_VARIABLES         = "environmentVariables";

   /**
    * Gets the config path for this BootstrapConfig object<br/>
    * 
    * @return String containing the config path
    */
   public abstract String getConfigPath();
   
   
   /**
    * Sets the config path for this BootstrapConfig object<br/>
    * 
    * @param configPath String containing the config path
    */
   public abstract void setConfigPath(String configPath);   
   
   
   
   /**
    * Gets the base directory path for this BootstrapConfig object<br/>
    * 
    * @return String containing the base directory path
    */
   public abstract String getBaseDirectoryPath();
   
   
   
   /**
    * Sets the base directory path for this BootstrapConfig object<br/>
    * 
    * @param baseDirectoryPath String containing the base directory path
    */
   public abstract void setBaseDirectoryPath(String baseDirectoryPath);   
   
   
   
   /**
    * Gets the log directory path for this BootstrapConfig object<br/>
    * 
    * @return String containing the log directory path
    */
   public abstract String getLogDirectoryPath();
   
   
   
   /**
    * Sets the log directory path for this BootstrapConfig object<br/>
    * 
    * @param logDirectoryPath String containing the log directory path
    */
   public abstract void setLogDirectoryPath(String logDirectoryPath);   
   
   
   
   /**
    * Gets the data directory path for this BootstrapConfig object<br/>
    * 
    * @return String containing the data directory path
    */
   public abstract String getDataDirectoryPath();
   
   
   
   /**
    * Sets the data directory path for this BootstrapConfig object<br/>
    * 
    * @param dataDirectoryPath String containing the data directory path
    */
   public abstract void setDataDirectoryPath(String dataDirectoryPath);   
   
   
   
   /**
    * Gets the default language for this BootstrapConfig object<br/>
    * 
    * @return String containing the default language
    */
   public abstract String getDefaultLanguage();
   
   
   
   /**
    * Sets the default language for this BootstrapConfig object<br/>
    * 
    * @param defaultLanguage String containing the default language
    */
   public abstract void setDefaultLanguage(String defaultLanguage);   
   
   
   
   /**
    * Gets the instance key for this BootstrapConfig object<br/>
    * 
    * @return String containing the instance key
    */
   public abstract String getInstanceKey();
   
   
   
   /**
    * Sets the instance key for this BootstrapConfig object<br/>
    * 
    * @param instanceKey String containing the instance key
    */
   public abstract void setInstanceKey(String instanceKey);   
   
   
   
   /**
    * Gets the workspace for this BootstrapConfig object<br/>
    * 
    * @return String containing the workspace
    */
   public abstract String getWorkspace();
   
   
   
   /**
    * Sets the workspace for this BootstrapConfig object<br/>
    * 
    * @param workspace String containing the workspace
    */
   public abstract void setWorkspace(String workspace);   
   
   
   
   /**
    * Gets the static init class list for this BootstrapConfig object<br/>
    * 
    * @return List containing the static init class list
    */
   public abstract List<String> getStaticInitClassList();
   
   
   
   /**
    * Sets the static init class list for this BootstrapConfig object<br/>
    * 
    * @param staticInitClassList List containing the static init class list
    */
   public abstract void setStaticInitClassList(List<String> staticInitClassList);   
   
   
   
   /**
    * Adds the String value for this BootstrapConfig object<br/>
    * 
    * @param className String to add for staticInitClassList
    */   
   public abstract void addToStaticInitClassList(String className);
   
   
   
   /**
    * Removes the String value from this BootstrapConfig object<br/>
    * 
    * @param className String to remove from staticInitClassList
    */   
   public abstract void removeFromStaticInitClassList(String className);
   
   
   
   /**
    * Gets the ito class overrides for this BootstrapConfig object<br/>
    * 
    * @return Map containing the ito class overrides
    */
   public abstract Map<String,String> getItoClassOverrides();
   
   
   
   /**
    * Sets the ito class overrides for this BootstrapConfig object<br/>
    * 
    * @param itoClassOverrides Map containing the ito class overrides
    */
   public abstract void setItoClassOverrides(Map<String,String> itoClassOverrides);   
   
   
   
   /**
    * Gets the service class overrides for this BootstrapConfig object<br/>
    * 
    * @return Map containing the service class overrides
    */
   public abstract Map<String,String> getServiceClassOverrides();
   
   
   
   /**
    * Sets the service class overrides for this BootstrapConfig object<br/>
    * 
    * @param serviceClassOverrides Map containing the service class overrides
    */
   public abstract void setServiceClassOverrides(Map<String,String> serviceClassOverrides);   
   
   
   
   /**
    * Gets the environment variables for this BootstrapConfig object<br/>
    * 
    * @return Map containing the environment variables
    */
   public abstract Map<String,String> getEnvironmentVariables();
   
   
   
   /**
    * Sets the environment variables for this BootstrapConfig object<br/>
    * 
    * @param environmentVariables Map containing the environment variables
    */
   public abstract void setEnvironmentVariables(Map<String,String> environmentVariables);   
   
   
   /**
    * Gets the XML representation for this BootstrapConfig object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this BootstrapConfig object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the BootstrapConfig from the XML representation<br/>
    * 
    * @param asFragment String representing the BootstrapConfig
    * 
    * @return BootstrapConfig containing the BootstrapConfig 
    */
   public abstract BootstrapConfig fromXml(String asFragment);
   
   
   /**
    * Gets the BootstrapConfig from the JSON representation<br/>
    * 
    * @param asFragment String representing the BootstrapConfig
    * 
    * @return BootstrapConfig containing the BootstrapConfig 
    */
   public abstract BootstrapConfig fromJSON(String asFragment);
   

}
