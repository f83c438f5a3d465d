package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Full application record. It extends ApplicationConfigKey, so guid, referenceKey and the GUID and
 * REFERENCE_KEY constants come from the key. An ApplicationConfig can be passed wherever only the
 * key is expected, such as InstanceConfig.setApplication. fromXml and fromJSON narrow the key's
 * return type to ApplicationConfig, which compiles only while this interface extends the key.
 */
@CodeRevision("$Id: $")
public interface ApplicationConfig extends ApplicationConfigKey
{
   /**
    * Hides ApplicationConfigKey.MODE_CLASS_NAME rather than overriding it. Interface fields bind
    * to the static type, so ApplicationConfig.MODE_CLASS_NAME yields "ApplicationConfig" while a
    * reference through the key type yields "ApplicationConfigKey". Keep each value equal to its
    * own interface's simple name.
    */
   public static final String MODE_CLASS_NAME = "ApplicationConfig";

   /**
    * Each property-name constant spells the bean property behind its accessor pair; for example
    * DATE_ADDED is "dateAdded" for getDateAdded and setDateAdded. Renaming an accessor without its
    * constant, or the reverse, puts the two out of step. These are compile-time constants, so
    * other classes hold a copy of the value and must be recompiled after a change.
    */
   public static final String DATE_ADDED                  = "dateAdded";
   public static final String DATE_MODIFIED               = "dateModified";
   public static final String CREATE_USER                 = "createUser";
   public static final String UPDATE_USER                 = "updateUser";
   /**
    * The revision is a long here, as in the other config records, while ConfigRelease and
    * ConfigStoreRelease hold their revisions as int.
    */
   public static final String REVISION                    = "revision";
   public static final String NAME                        = "name";
   public static final String DESCRIPTION                 = "description";
   public static final String APP_DIRECTORY_PATH          = "appDirectoryPath";
   /**
    * The default language is held as a LanguageConfigKey, whereas BootstrapConfig.DEFAULT_LANGUAGE
    * names a plain String property.
    */
   public static final String DEFAULT_LANGUAGE            = "defaultLanguage";
   /**
    * Languages are a List of LanguageConfigKey with addToLanguages and removeFromLanguages.
    * Nothing in this contract requires the default language to be in that list.
    */
   public static final String LANGUAGES                   = "languages";
   public static final String WORKSPACE_CONFIG            = "workspaceConfig";
   /**
    * Class names are plain Strings. The same "staticInitClassList" property name appears in
    * BootstrapConfig and InstanceConfig.
    */
   public static final String STATIC_INIT_CLASS_LIST      = "staticInitClassList";
   /**
    * Service groups map a String key to a List of ServiceGroupConfigKey, so one key can carry
    * several groups. The imported groups below have the same shape.
    */
   public static final String SERVICE_GROUPS              = "serviceGroups";
   public static final String IMPORTED_SERVICE_GROUPS     = "importedServiceGroups";
   /**
    * BootstrapConfig uses the same "environmentVariables" name, but here the value is a List of
    * EnvironmentVariableITO definitions, not a Map of String to String.
    */
   public static final String ENVIRONMENT_VARIABLES       = "environmentVariables";

   
   /**
    * Gets the date added for this ApplicationConfig object<br/>
    * 
    * @return <code>Date</code> containing the date added
    */
   public abstract Date getDateAdded();
   
   /**
    * Sets the date added for this ApplicationConfig object<br/>
    * 
    * @param dateAdded <code>Date</code> containing the date added
    */
   public abstract void setDateAdded(Date dateAdded);   
   
   
   
   /**
    * Gets the date modified for this ApplicationConfig object<br/>
    * 
    * @return <code>Date</code> containing the date modified
    */
   public abstract Date getDateModified();
   
   
   
   /**
    * Sets the date modified for this ApplicationConfig object<br/>
    * 
    * @param dateModified <code>Date</code> containing the date modified
    */
   public abstract void setDateModified(Date dateModified);   
   
   
   
   /**
    * Gets the create user for this ApplicationConfig object<br/>
    * 
    * @return String containing the create user
    */
   public abstract String getCreateUser();
   
   
   
   /**
    * Sets the create user for this ApplicationConfig object<br/>
    * 
    * @param createUser String containing the create user
    */
   public abstract void setCreateUser(String createUser);   
   
   
   
   /**
    * Gets the update user for this ApplicationConfig object<br/>
    * 
    * @return String containing the update user
    */
   public abstract String getUpdateUser();
   
   
   
   /**
    * Sets the update user for this ApplicationConfig object<br/>
    * 
    * @param updateUser String containing the update user
    */
   public abstract void setUpdateUser(String updateUser);   
   
   
   
   /**
    * Gets the revision for this ApplicationConfig object<br/>
    * 
    * @return long containing the revision
    */
   public abstract long getRevision();
   
   
   
   /**
    * Sets the revision for this ApplicationConfig object<br/>
    * 
    * @param revision long containing the revision
    */
   public abstract void setRevision(long revision);   
   
   
   
   /**
    * Gets the name for this ApplicationConfig object<br/>
    * 
    * @return String containing the name
    */
   public abstract String getName();
   
   
   
   /**
    * Sets the name for this ApplicationConfig object<br/>
    * 
    * @param name String containing the name
    */
   public abstract void setName(String name);   
   
   
   
   /**
    * Gets the description for this ApplicationConfig object<br/>
    * 
    * @return String containing the description
    */
   public abstract String getDescription();
   
   
   
   /**
    * Sets the description for this ApplicationConfig object<br/>
    * 
    * @param description String containing the description
    */
   public abstract void setDescription(String description);   
   
   
   
   /**
    * Gets the app directory path for this ApplicationConfig object<br/>
    * 
    * @return String containing the app directory path
    */
   public abstract String getAppDirectoryPath();
   
   
   
   /**
    * Sets the app directory path for this ApplicationConfig object<br/>
    * 
    * @param appDirectoryPath String containing the app directory path
    */
   public abstract void setAppDirectoryPath(String appDirectoryPath);   
   
   
   
   /**
    * Gets the default language for this ApplicationConfig object<br/>
    * 
    * @return LanguageConfigKey containing the default language
    */
   public abstract LanguageConfigKey getDefaultLanguage();
   
   
   
   /**
    * Sets the default language for this ApplicationConfig object<br/>
    * 
    * @param defaultLanguage LanguageConfigKey containing the default language
    */
   public abstract void setDefaultLanguage(LanguageConfigKey defaultLanguage);   
   
   
   
   /**
    * Gets the languages for this ApplicationConfig object<br/>
    * 
    * @return List containing the languages
    */
   public abstract List<LanguageConfigKey> getLanguages();
   
   
   
   /**
    * Sets the languages for this ApplicationConfig object<br/>
    * 
    * @param languages List containing the languages
    */
   public abstract void setLanguages(List<LanguageConfigKey> languages);   
   
   
   
   /**
    * Adds the LanguageConfigKey value for this ApplicationConfig object<br/>
    * 
    * @param language LanguageConfigKey to add for languages
    */   
   public abstract void addToLanguages(LanguageConfigKey language);
   
   
   
   /**
    * Removes the LanguageConfigKey value from this ApplicationConfig object<br/>
    * 
    * @param language LanguageConfigKey to remove from languages
    */   
   public abstract void removeFromLanguages(LanguageConfigKey language);
   
   
   
   /**
    * Gets the workspace config for this ApplicationConfig object<br/>
    * 
    * @return WorkspaceConfig containing the workspace config
    */
   public abstract WorkspaceConfig getWorkspaceConfig();
   
   
   
   /**
    * Sets the workspace config for this ApplicationConfig object<br/>
    * 
    * @param workspaceConfig WorkspaceConfig containing the workspace config
    */
   public abstract void setWorkspaceConfig(WorkspaceConfig workspaceConfig);   
   
   
   
   /**
    * Gets the static init class list for this ApplicationConfig object<br/>
    * 
    * @return List containing the static init class list
    */
   public abstract List<String> getStaticInitClassList();
   
   
   
   /**
    * Sets the static init class list for this ApplicationConfig object<br/>
    * 
    * @param staticInitClassList List containing the static init class list
    */
   public abstract void setStaticInitClassList(List<String> staticInitClassList);   
   
   
   
   /**
    * Adds the String value for this ApplicationConfig object<br/>
    * 
    * @param className String to add for staticInitClassList
    */   
   public abstract void addToStaticInitClassList(String className);
   
   
   
   /**
    * Removes the String value from this ApplicationConfig object<br/>
    * 
    * @param className String to remove from staticInitClassList
    */   
   public abstract void removeFromStaticInitClassList(String className);
   
   
   
   /**
    * Gets the service groups for this ApplicationConfig object<br/>
    * 
    * @return Map containing the service groups
    */
   public abstract Map<String,List<ServiceGroupConfigKey>> getServiceGroups();
   
   
   
   /**
    * Sets the service groups for this ApplicationConfig object<br/>
    * 
    * @param serviceGroups Map containing the service groups
    */
   public abstract void setServiceGroups(Map<String,List<ServiceGroupConfigKey>> serviceGroups);   
   
   
   
   /**
    * Gets the imported service groups for this ApplicationConfig object<br/>
    * 
    * @return Map containing the imported service groups
    */
   public abstract Map<String,List<ServiceGroupConfigKey>> getImportedServiceGroups();
   
   
   
   /**
    * Sets the imported service groups for this ApplicationConfig object<br/>
    * 
    * @param importedServiceGroups Map containing the imported service groups
    */
   public abstract void setImportedServiceGroups(Map<String,List<ServiceGroupConfigKey>> importedServiceGroups);   
   
   
   
   /**
    * Gets the environment variables for this ApplicationConfig object<br/>
    * 
    * @return List containing the environment variables
    */
   public abstract List<EnvironmentVariableITO> getEnvironmentVariables();
   
   
   
   /**
    * Sets the environment variables for this ApplicationConfig object<br/>
    * 
    * @param environmentVariables List containing the environment variables
    */
   public abstract void setEnvironmentVariables(List<EnvironmentVariableITO> environmentVariables);   
   
   
   
   /**
    * Adds the EnvironmentVariableITO value for this ApplicationConfig object<br/>
    * 
    * @param environmentVariable EnvironmentVariableITO to add for environmentVariables
    */   
   public abstract void addToEnvironmentVariables(EnvironmentVariableITO environmentVariable);
   
   
   
   /**
    * Removes the EnvironmentVariableITO value from this ApplicationConfig object<br/>
    * 
    * @param environmentVariable EnvironmentVariableITO to remove from environmentVariables
    */   
   public abstract void removeFromEnvironmentVariables(EnvironmentVariableITO environmentVariable);
   
   
   /**
    * Gets the XML representation for this ApplicationConfig object<br/>
    * 
    * @return String containing the XML representation
    */
   public abstract String toXml();
   
   
   /**
    * Gets the JSON representation for this ApplicationConfig object<br/>
    * 
    * @return String containing the JSON representation
    */
   public abstract String toJSON();
   
   
   /**
    * Gets the ApplicationConfig from the XML representation<br/>
    * 
    * @param asFragment String representing the ApplicationConfig
    * 
    * @return ApplicationConfig containing the ApplicationConfig 
    */
   public abstract ApplicationConfig fromXml(String asFragment);
   
   
   /**
    * Gets the ApplicationConfig from the JSON representation<br/>
    * 
    * @param asFragment String representing the ApplicationConfig
    * 
    * @return ApplicationConfig containing the ApplicationConfig 
    */
   public abstract ApplicationConfig fromJSON(String asFragment);
   
}
