package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Full instance record. It extends InstanceConfigKey for guid and referenceKey. It points at other
 * records by key type (ApplicationConfigKey, InstanceRoleConfigKey, ClientLibraryConfigKey and
 * DataBaseConfigkey), so those setters accept either a full config object or a bare key. fromXml
 * and fromJSON narrow the key's return type.
 */
@CodeRevision("$Id: $")
public interface InstanceConfig extends InstanceConfigKey
{
   /**
    * Hides InstanceConfigKey.MODE_CLASS_NAME: the value is "InstanceConfig" through this type and
    * "InstanceConfigKey" through the key.
    */
   public static final String MODE_CLASS_NAME = "InstanceConfig";


   /**
    * Property-name constants matching the accessors; for example BASE_DIRECTORY_PATH is
    * "baseDirectoryPath". They are compile-time constants copied into the classes that use them,
    * so a changed value needs those classes recompiled.
    */
   public static final String DATE_ADDED                       = "dateAdded";
   public static final String DATE_MODIFIED                    = "dateModified";
   public static final String CREATE_USER                      = "createUser";
   public static final String UPDATE_USER                      = "updateUser";
   /**
    * A long revision, as on the other config records.
    */
   public static final String REVISION                         = "revision";
   /**
    * BASE_DIRECTORY_PATH and DATA_DIRECTORY_PATH have the same values as BootstrapConfig's
    * constants, and APP_DIRECTORY_PATH the same as ApplicationConfig's.
    */
   public static final String BASE_DIRECTORY_PATH              = "baseDirectoryPath";
   public static final String APP_DIRECTORY_PATH               = "appDirectoryPath";
   public static final String DATA_DIRECTORY_PATH              = "dataDirectoryPath";
   public static final String PRODUCT_DIRECTORY_PATH           = "productDirectoryPath";
   public static final String TEMP_DIRECTORY_PATH              = "tempDirectoryPath";
   public static final String INSTALL_DIRECTORY_PATH           = "installDirectoryPath";
   /**
    * The application, the role and the client library are each a single reference held by key.
    */
   public static final String APPLICATION                      = "application";
   public static final String INSTANCE_ROLE                    = "instanceRole";
   public static final String CLIENT_LIBRARY                   = "clientLibrary";
   /**
    * UI modules are a List of UIInstanceModule with add and remove helpers.
    */
   public static final String UI_MODULES                       = "uiModules";
   /**
    * Database connections map a String name to a DataBaseConfigkey. Nothing stops one key from
    * appearing under several names.
    */
   public static final String DATA_BASE_CONNECTIONS            = "dataBaseConnections";
   /**
    * Both bootstrap service-group maps have ApplicationConfig's shape, a String key to a List of
    * ServiceGroupConfigKey, under names with a "bootstrap" prefix.
    */
   public static final String BOOTSTRAP_SERVICE_GROUPS         = "bootstrapServiceGroups";
   public static final String BOOTSTRAP_IMPORTED_SERVICE_GROUPS = "bootstrapImportedServiceGroups";
   /**
    * The named transport map is String to String. Like the two override maps below, it has no add
    * or remove helper, so callers replace it whole through its setter.
    */
   public static final String NAMED_TRANSPORT_MAP              = "namedTransportMap";
   /**
    * Same property name as in ApplicationConfig and BootstrapConfig.
    */
   public static final String STATIC_INIT_CLASS_LIST           = "staticInitClassList";
   /**
    * Same names and String-to-String shape as BootstrapConfig's override maps.
    */
   public static final String ITO_CLASS_OVERRIDES              = "itoClassOverrides";
   public static final String SERVICE_CLASS_OVERRIDES          = "serviceClassOverrides";

 
   /**
    * Gets the date added for this InstanceConfig object<br/>
    * 
    * @return Date containing the date added
    */
   public abstract Date getDateAdded();
   
   
   
   /**
    * Sets the date added for this InstanceConfig object<br/>
    * 
    * @param dateAdded Date containing the date added
    */
   public abstract void setDateAdded(Date dateAdded);   
   
   
   
   /**
    * Gets the date modified for this InstanceConfig object<br/>
    * 
    * @return Date containing the date modified
    */
   public abstract Date getDateModified();
   
   
   
   /**
    * Sets the date modified for this InstanceConfig object<br/>
    * 
    * @param dateModified Date containing the date modified
    */
   public abstract void setDateModified(Date dateModified);   
   
   
   
   /**
    * Gets the create user for this InstanceConfig object<br/>
    * 
    * @return String containing the create user
    */
   public abstract String getCreateUser();
   
   
   
   /**
    * Sets the create user for this InstanceConfig object<br/>
    * 
    * @param createUser String containing the create user
    */
   public abstract void setCreateUser(String createUser);   
   
   
   
   /**
    * Gets the update user for this InstanceConfig object<br/>
    * 
    * @return String containing the update user
    */
   public abstract String getUpdateUser();
   
   
   
   /**
    * Sets the update user for this InstanceConfig object<br/>
    * 
    * @param updateUser String containing the update user
    */
   public abstract void setUpdateUser(String updateUser);   
   
   
   
   /**
    * Gets the revision for this InstanceConfig object<br/>
    * 
    * @return long containing the revision
    */
   public abstract long getRevision();
   
   
   
   /**
    * Sets the revision for this InstanceConfig object<br/>
    * 
    * @param revision long containing the revision
    */
   public abstract void setRevision(long revision);   
   
   
   
   /**
    * Gets the base directory path for this InstanceConfig object<br/>
    * 
    * @return String containing the base directory path
    */
   public abstract String getBaseDirectoryPath();
   
   
   
   /**
    * Sets the base directory path for this InstanceConfig object<br/>
    * 
    * @param baseDirectoryPath String containing the base directory path
    */
   public abstract void setBaseDirectoryPath(String baseDirectoryPath);   
   
   
   
   /**
    * Gets the app directory path for this InstanceConfig object<br/>
    * 
    * @return String containing the app directory path
    */
   public abstract String getAppDirectoryPath();
   
   
   
   /**
    * Sets the app directory path for this InstanceConfig object<br/>
    * 
    * @param appDirectoryPath String containing the app directory path
    */
   public abstract void setAppDirectoryPath(String appDirectoryPath);   
   
   
   
   /**
    * Gets the data directory path for this InstanceConfig object<br/>
    * 
    * @return String containing the data directory path
    */
   public abstract String getDataDirectoryPath();
   
   
   
   /**
    * Sets the data directory path for this InstanceConfig object<br/>
    * 
    * @param dataDirectoryPath String containing the data directory path
    */
   public abstract void setDataDirectoryPath(String dataDirectoryPath);   
   
   
   
   /**
    * Gets the product directory path for this InstanceConfig object<br/>
    * 
    * @return String containing the product directory path
    */
   public abstract String getProductDirectoryPath();
   
   
   
   /**
    * Sets the product directory path for this InstanceConfig object<br/>
    * 
    * @param productDirectoryPath String containing the product directory path
    */
   public abstract void setProductDirectoryPath(String productDirectoryPath);   
   
   
   
   /**
    * Gets the temp directory path for this InstanceConfig object<br/>
    * 
    * @return String containing the temp directory path
    */
   public abstract String getTempDirectoryPath();
   
   
   
   /**
    * Sets the temp directory path for this InstanceConfig object<br/>
    * 
    * @param tempDirectoryPath String containing the temp directory path
    */
   public abstract void setTempDirectoryPath(String tempDirectoryPath);   
   
   
   
   /**
    * Gets the install directory path for this InstanceConfig object<br/>
    * 
    * @return String containing the install directory path
    */
   public abstract String getInstallDirectoryPath();
   
   
   
   /**
    * Sets the install directory path for this InstanceConfig object<br/>
    * 
    * @param installDirectoryPath String containing the install directory path
    */
   public abstract void setInstallDirectoryPath(String installDirectoryPath);   
   
   
   
   /**
    * Gets the application for this InstanceConfig object<br/>
    * 
    * @return ApplicationConfigKey containing the application
    */
   public abstract ApplicationConfigKey getApplication();
   
   
   
   /**
    * Sets the application for this InstanceConfig object<br/>
    * 
    * @param application ApplicationConfigKey containing the application
    */
   public abstract void setApplication(ApplicationConfigKey application);   
   
   
   
   /**
    * Gets the instance role for this InstanceConfig object<br/>
    * 
    * @return InstanceRoleConfigKey containing the instance role
    */
   public abstract InstanceRoleConfigKey getInstanceRole();
   
   
   
   /**
    * Sets the instance role for this InstanceConfig object<br/>
    * 
    * @param instanceRole InstanceRoleConfigKey containing the instance role
    */
   public abstract void setInstanceRole(InstanceRoleConfigKey instanceRole);   
   
   
   
   /**
    * Gets the client library for this InstanceConfig object<br/>
    * 
    * @return ClientLibraryConfigKey containing the client library
    */
   public abstract ClientLibraryConfigKey getClientLibrary();
   
   
   
   /**
    * Sets the client library for this InstanceConfig object<br/>
    * 
    * @param clientLibrary ClientLibraryConfigKey containing the client library
    */
   public abstract void setClientLibrary(ClientLibraryConfigKey clientLibrary);   
   
   
   
   /**
    * Gets the ui modules for this InstanceConfig object<br/>
    * 
    * @return List containing the ui modules
    */
   public abstract List<UIInstanceModule> getUiModules();
   
   
   
   /**
    * Sets the ui modules for this InstanceConfig object<br/>
    * 
    * @param uiModules List containing the ui modules
    */
   public abstract void setUiModules(List<UIInstanceModule> uiModules);   
   
   
   
   /**
    * Adds the UIInstanceModule value for this InstanceConfig object<br/>
    * 
    * @param uiModule UIInstanceModule to add for uiModules
    */   
   public abstract void addToUiModules(UIInstanceModule uiModule);
   
   
   
   /**
    * Removes the UIInstanceModule value from this InstanceConfig object<br/>
    * 
    * @param uiModule UIInstanceModule to remove from uiModules
    */   
   public abstract void removeFromUiModules(UIInstanceModule uiModule);
   
   
   
   /**
    * Gets the data base connections for this InstanceConfig object<br/>
    * 
    * @return Map containing the data base connections
    */
   public abstract Map<String,DataBaseConfigkey> getDataBaseConnections();
   
   
   
   /**
    * Sets the data base connections for this InstanceConfig object<br/>
    * 
    * @param dataBaseConnections Map containing the data base connections
    */
   public abstract void setDataBaseConnections(Map<String,DataBaseConfigkey> dataBaseConnections);   
   
   
   
   /**
    * Gets the bootstrap service groups for this InstanceConfig object<br/>
    * 
    * @return Map containing the bootstrap service groups
    */
   public abstract Map<String,List<ServiceGroupConfigKey>> getBootstrapServiceGroups();
   
   
   
   /**
    * Sets the bootstrap service groups for this InstanceConfig object<br/>
    * 
    * @param bootstrapServiceGroups Map containing the bootstrap service groups
    */
   public abstract void setBootstrapServiceGroups(Map<String,List<ServiceGroupConfigKey>> bootstrapServiceGroups);   
   
   
   
   /**
    * Gets the bootstrap imported service groups for this InstanceConfig object<br/>
    * 
    * @return Map containing the bootstrap imported service groups
    */
   public abstract Map<String,List<ServiceGroupConfigKey>> getBootstrapImportedServiceGroups();
   
   
   
   /**
    * Sets the bootstrap imported service groups for this InstanceConfig object<br/>
    * 
    * @param bootstrapImportedServiceGroups Map containing the bootstrap imported service groups
    */
   public abstract void setBootstrapImportedServiceGroups(Map<String,List<ServiceGroupConfigKey>> bootstrapImportedServiceGroups);   
   
   
   
   /**
    * Gets the named transport map for this InstanceConfig object<br/>
    * 
    * @return Map containing the named transport map
    */
   public abstract Map<String,String> getNamedTransportMap();
   
   
   
   /**
    * Sets the named transport map for this InstanceConfig object<br/>
    * 
    * @param namedTransportMap Map containing the named transport map
    */
   public abstract void setNamedTransportMap(Map<String,String> namedTransportMap);   
   
   
   
   /**
    * Gets the static init class list for this InstanceConfig object<br/>
    * 
    * @return List containing the static init class list
    */
   public abstract List<String> getStaticInitClassList();
   
   
   
   /**
    * Sets the static init class list for this InstanceConfig object<br/>
    * 
    * @param staticInitClassList List containing the static init class list
    */
   public abstract void setStaticInitClassList(List<String> staticInitClassList);   
   
   
   
   /**
    * Adds the String value for this InstanceConfig object<br/>
    * 
    * @param className String to add for staticInitClassList
    */   
   public abstract void addToStaticInitClassList(String className);
   
   
   
   /**
    * Removes the String value from this InstanceConfig object<br/>
    * 
    * @param className String to remove from staticInitClassList
    */   
   public abstract void removeFromStaticInitClassList(String className);
   
   
   
   /**
    * Gets the ito class overrides for this InstanceConfig object<br/>
    * 
    * @return Map containing the ito class overrides
    */
   public abstract Map<String,String> getItoClassOverrides();
   
   
   
   /**
    * Sets the ito class overrides for this InstanceConfig object<br/>
    * 
    * @param itoClassOverrides Map containing the ito class overrides
    */
   public abstract void setItoClassOverrides(Map<String,String> itoClassOverrides);   
   
   
   
   /**
    * Gets the service class overrides for this InstanceConfig object<br/>
    * 
    * @return Map containing the service class overrides
    */
   public abstract Map<String,String> getServiceClassOverrides();
   
   
   
   /**
    * Sets the service class overrides for this InstanceConfig object<br/>
    * 
    * @param serviceClassOverrides Map containing the service class overrides
    */
   public abstract void setServiceClassOverrides(Map<String,String> serviceClassOverrides);   
   
   
   /**
    * Gets the XML representation for this InstanceConfig object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this InstanceConfig object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the InstanceConfig from the XML representation<br/>
    * 
    * @param asFragment String representing the InstanceConfig
    * 
    * @return InstanceConfig containing the InstanceConfig 
    */
   public abstract InstanceConfig fromXml(String asFragment);
   
   
   /**
    * Gets the InstanceConfig from the JSON representation<br/>
    * 
    * @param asFragment String representing the InstanceConfig
    * 
    * @return InstanceConfig containing the InstanceConfig 
    */
   public abstract InstanceConfig fromJSON(String asFragment);
   
   

}
