/*
 * Holds the full application configuration: audit fields, name, description, directory, languages,
 * workspace, startup class names, service group maps and environment variables, on top of what
 * ApplicationConfigKeyImpl provides. The string constants name those fields in isValid messages
 * and in toString. The list fields start as null; each add helper creates an ArrayList on first
 * use, and each remove helper does nothing while its list is still null. XML and JSON conversion
 * is passed to ApplicationConfigSerializer.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.EnvironmentVariableITO;
import com.renrevia.infraconfig.ito.LanguageConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.WorkspaceConfig;
import com.renrevia.infraconfig.ito.impl.serialize.ApplicationConfigSerializer;
import com.renrevia.util.ito.CommonValidations;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An abstract implementation of the ApplicationConfig ITO object
 *
 * version : $Id: $
 */
@CodeRevision("$Id: $")
public abstract class AbstractApplicationConfig extends ApplicationConfigKeyImpl implements ApplicationConfig {
   /**
    * Field-name labels, passed to CommonValidations in isValid and printed before each value in
    * toString.
    */
   public final static String DATE_ADDED = "dateAdded";
   public final static String DATE_MODIFIED = "dateModified";
   public final static String CREATE_USER = "createUser";
   public final static String UPDATE_USER = "updateUser";
   public final static String REVISION = "revision";
   public final static String NAME = "name";
   public final static String DESCRIPTION = "description";
   public final static String APP_DIRECTORY_PATH = "appDirectoryPath";
   public final static String DEFAULT_LANGUAGE = "defaultLanguage";
   public final static String LANGUAGES = "languages";
   public final static String WORKSPACE_CONFIG = "workspaceConfig";
   public final static String STATIC_INIT_CLASS_LIST = "staticInitClassList";
   public final static String SERVICE_GROUPS = "serviceGroups";
   public final static String IMPORTED_SERVICE_GROUPS = "importedServiceGroups";
   public final static String ENVIRONMENT_VARIABLES = "environmentVariables";

   /**
    * Every reference field starts null and revision starts at 0 until a setter, an add helper or
    * deserialization fills it.
    */
   private java.util.Date dateAdded = null;
   private java.util.Date dateModified = null;
   private String createUser = null;
   private String updateUser = null;
   private long revision = 0;
   private String name = null;
   private String description = null;
   private String appDirectoryPath = null;
   private LanguageConfigKey defaultLanguage = null;
   /**
    * Stays null until setLanguages or addToLanguages runs.
    */
   private List<LanguageConfigKey> languages = null;
   private WorkspaceConfig workspaceConfig = null;
   private List<String> staticInitClassList = null;
   /**
    * Maps a string key to lists of service group keys; no add or remove helpers exist for this map
    * or the imported one.
    */
   private Map<String, List<ServiceGroupConfigKey>> serviceGroups = null;
   private Map<String, List<ServiceGroupConfigKey>> importedServiceGroups = null;
   private List<EnvironmentVariableITO> environmentVariables = null;

   public void setDateAdded(java.util.Date value){
      dateAdded = value;
   }
   public java.util.Date getDateAdded(){
      return dateAdded;
   }

   public void setDateModified(java.util.Date value){
      dateModified = value;
   }
   public java.util.Date getDateModified(){
      return dateModified;
   }

   public void setCreateUser(String value){
      createUser = value;
   }
   public String getCreateUser(){
      return createUser;
   }

   public void setUpdateUser(String value){
      updateUser = value;
   }
   public String getUpdateUser(){
      return updateUser;
   }

   public void setRevision(long value){
      revision = value;
   }
   public long getRevision(){
      return revision;
   }

   public void setName(String value){
      name = value;
   }
   public String getName(){
      return name;
   }

   public void setDescription(String value){
      description = value;
   }
   public String getDescription(){
      return description;
   }

   public void setAppDirectoryPath(String value){
      appDirectoryPath = value;
   }
   public String getAppDirectoryPath(){
      return appDirectoryPath;
   }

   public void setDefaultLanguage(LanguageConfigKey value){
      defaultLanguage = value;
   }
   public LanguageConfigKey getDefaultLanguage(){
      return defaultLanguage;
   }

   /**
    * Stores the caller's list reference as it is, so later changes the caller makes to that list
    * show up here, and a null argument resets the field to null.
    */
   public void setLanguages(List<LanguageConfigKey> value){
      languages = value;
   }
   public List<LanguageConfigKey> getLanguages(){
      return languages;
   }
   /**
    * The first call creates the list. Duplicates and null values are added without checks.
    */
   public void addToLanguages(LanguageConfigKey value){
      if(languages == null)
         languages = new ArrayList<LanguageConfigKey>();
      languages.add(value);
   }
   /**
    * The contains check costs a second scan; List.remove(Object) then deletes only the first equal
    * entry, so a duplicate added twice needs two calls to remove.
    */
   public void removeFromLanguages(LanguageConfigKey value){
      if(languages != null){
         if(languages.contains(value)){
             languages.remove(value);
         }
      }
   }

   public void setWorkspaceConfig(WorkspaceConfig value){
      workspaceConfig = value;
   }
   public WorkspaceConfig getWorkspaceConfig(){
      return workspaceConfig;
   }

   /**
    * Keeps the caller's list reference, like setLanguages.
    */
   public void setStaticInitClassList(List<String> value){
      staticInitClassList = value;
   }
   public List<String> getStaticInitClassList(){
      return staticInitClassList;
   }
   /**
    * Lazily creates the list on the first add; repeated class names are kept.
    */
   public void addToStaticInitClassList(String value){
      if(staticInitClassList == null)
         staticInitClassList = new ArrayList<String>();
      staticInitClassList.add(value);
   }
   /**
    * Removes only the first matching name, and does nothing when the list was never created.
    */
   public void removeFromStaticInitClassList(String value){
      if(staticInitClassList != null){
         if(staticInitClassList.contains(value)){
             staticInitClassList.remove(value);
         }
      }
   }

   /**
    * The map and its inner lists are kept by reference, with nothing copied.
    */
   public void setServiceGroups(Map<String, List<ServiceGroupConfigKey>> value){
      serviceGroups = value;
   }
   public Map<String, List<ServiceGroupConfigKey>> getServiceGroups(){
      return serviceGroups;
   }

   public void setImportedServiceGroups(Map<String, List<ServiceGroupConfigKey>> value){
      importedServiceGroups = value;
   }
   public Map<String, List<ServiceGroupConfigKey>> getImportedServiceGroups(){
      return importedServiceGroups;
   }

   public void setEnvironmentVariables(List<EnvironmentVariableITO> value){
      environmentVariables = value;
   }
   public List<EnvironmentVariableITO> getEnvironmentVariables(){
      return environmentVariables;
   }
   /**
    * Creates the list on first use; the same variable can be added more than once.
    */
   public void addToEnvironmentVariables(EnvironmentVariableITO value){
      if(environmentVariables == null)
         environmentVariables = new ArrayList<EnvironmentVariableITO>();
      environmentVariables.add(value);
   }
   /**
    * Matching goes through EnvironmentVariableITO.equals, and only the first equal entry is
    * removed.
    */
   public void removeFromEnvironmentVariables(EnvironmentVariableITO value){
      if(environmentVariables != null){
         if(environmentVariables.contains(value)){
             environmentVariables.remove(value);
         }
      }
   }

   public String toXml(){
      return ApplicationConfigSerializer.toXml(this);
   }

   public String toJSON() {
      return ApplicationConfigSerializer.toJSON(this);
   }

   /**
    * Does not fill this instance; it returns the new object the serializer builds from the XML.
    */
   public ApplicationConfig fromXml(String xml){
      return ApplicationConfigSerializer.fromXml(xml);
   }

   /**
    * Like fromXml, the parsed result is a separate object and this instance is left unchanged.
    */
   public ApplicationConfig fromJSON(String json) {
      return ApplicationConfigSerializer.fromJSON(json);
   }

   /**
    * Starts from super.isValid() and folds each check in through CommonValidations.eval. Each
    * check's arguments are evaluated even after an earlier failure, so every one of them runs.
    * name, description and appDirectoryPath must be non-empty, and defaultLanguage, languages and
    * workspaceConfig must be non-null. The audit fields, staticInitClassList, both service group
    * maps and environmentVariables are not checked here.
    */
   public boolean isValid(){
      boolean result = super.isValid();

       result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(this.name,NAME));
       result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(this.description,DESCRIPTION));
       result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(this.appDirectoryPath,APP_DIRECTORY_PATH));
       result = CommonValidations.eval(result,CommonValidations.isObjectNotNull(this.defaultLanguage,DEFAULT_LANGUAGE));
       result = CommonValidations.eval(result,CommonValidations.isObjectNotNull(this.languages,LANGUAGES));
       result = CommonValidations.eval(result,CommonValidations.isObjectNotNull(this.workspaceConfig,WORKSPACE_CONFIG));

      return result;
   }

   /**
    * Prints scalar fields tab-separated. The list and map fields are left out, and
    * super.toString() is appended after the ">>" marker.
    */
   public String toString(){
      StringBuffer sb = new StringBuffer();
      sb.append("ApplicationConfig (");
       sb.append(DATE_ADDED).append("=").append(this.dateAdded).append("\t");
       sb.append(DATE_MODIFIED).append("=").append(this.dateModified).append("\t");
       sb.append(CREATE_USER).append("=").append(this.createUser).append("\t");
       sb.append(UPDATE_USER).append("=").append(this.updateUser).append("\t");
       sb.append(REVISION).append("=").append(this.revision).append("\t");
       sb.append(NAME).append("=").append(this.name).append("\t");
       sb.append(DESCRIPTION).append("=").append(this.description).append("\t");
       sb.append(APP_DIRECTORY_PATH).append("=").append(this.appDirectoryPath).append("\t");
       sb.append(DEFAULT_LANGUAGE).append("=").append(this.defaultLanguage).append("\t");
       sb.append(WORKSPACE_CONFIG).append("=").append(this.workspaceConfig).append("\t");

      sb.append("\t >> ");
      sb.append(super.toString());
      sb.append(")");

      return sb.toString();
   }

}
