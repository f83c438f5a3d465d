package com.renrevia.component.services;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Component;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.versioncontrol.ito.VCLogEntry;

import java.util.List;
import java.util.Map;

/**
 * Interface for the RuntimeComponentService. The RuntimeComponentService
 * provides access to component definitions, actions, localized resources,
 * preference ITOs and the user workspaces holding them.
 * 
 */
@CodeRevision("$Id: $")
public interface RuntimeComponentService
{
   /**
    * The unique name to register and look up this ServiceManager.
    */
   static final String SERVICE_NAME = "RuntimeComponentService";

   /**
    * @param componentName - The unique name used to identify this component
    * @return a Component object for the named component.
    */
   public Component getComponentDefinition(String componentName) throws RuntimeComponentServiceException;

   /**
    * @param moduleName - The unique name used to identify this component
    * @return a list of Action objects that declares what actions this
    *         component provides
    */
   public List<Action> getActionsDefinition(String moduleName) throws RuntimeComponentServiceException;

   /**
    * @param componentName - The unique name used to identify this component
    * @param locale - The locale to get the i18n display text for
    * @return a map containing the i18n display text
    */
   public Map<String, String> getLocalizedResourceMap(String componentName, String locale) throws RuntimeComponentServiceException;

   /**
    * @param componentName - The unique name used to identify this component
    * @param itoRepositoryKey - The key to use for looking up the corresponding
    *           ITO file for this component.
    * @return ito object the object required ITO. The object is of the class
    *         that mapped in the component definition.
    */
   public Object getComponentPreferenceITO(String componentName, String itoRepositoryKey) throws RuntimeComponentServiceException;

   /**
    * Save the given object as the ITO.
    * 
    * @param componentName - The unique name used to identity this component
    * @param ito - The object to be saved as the ITO
    * @param itoRepositoryKey - The key to use for looking up the corresponding
    *           ITO file for this component.
    * @return True if the save of the preference ITO was successful, false otherwise
    */
   public boolean saveComponentPreferenceITO(String componentName, Object ito, String itoRepositoryKey) throws RuntimeComponentServiceException;
   
   /**
    * Delete the preference ITO.
    * 
    * @param componentName - The unique name used to identity this component
    * @param itoRepositoryKey - The key to use for looking up the corresponding
    *           ITO file for this component.
    * @return True if the delete of the preference ITO was successful, false otherwise
    */
   public boolean deleteComponentPreferenceITO(String componentName, String itoRepositoryKey) throws RuntimeComponentServiceException;

   /**
    * Get the List of Preference ITO List.
    * 
    * @param itoFilename - The file name of the preference ITO
    * @return List<Object> - The list of preference ITO
    * @throws RuntimeComponentServiceException
    */
   public List<Object> getPreferenceITOList(String itoFilename) throws RuntimeComponentServiceException;
   
   /**
    * Get the List of Preference Keys/Filenames.
    * 
    * @param componentName - The component name
    * @return List<String> - The list of preference keys
    * @throws RuntimeComponentServiceException
    */
   public List<String> getPreferenceKeyList(String componentName) throws RuntimeComponentServiceException;

   /**
    * Copy current live workspace to user workspace. This will replace the
    * already existing user workspace.
    * 
    * @throws RuntimeComponentServiceException
    */
   public void saveUserWorkspace(String id) throws RuntimeComponentServiceException;
   
   /**
    * Update the user workspace with the latest live workspace.
    * @throws RuntimeComponentServiceException
    */
   public void updateUserWorkspace() throws RuntimeComponentServiceException;
   
   /**
    * Revert the changes made to the user workspace up to the last commit.
    * @throws RuntimeComponentServiceException
    */
   public void revertUserWorkspace() throws RuntimeComponentServiceException;
   
   /**
    * Set the user workspace as the live workspace.
    * @param userWorkspaceName - The user workspace name to be set as the live workspace.
    * @throws RuntimeComponentServiceException
    */
   public void publishUserWorkspace(String userWorkspaceName)  throws RuntimeComponentServiceException;
   
   /**
    * Set the given workspace as the live workspace.
    * @param workspaceName - The workspace name to be set as the live workspace.
    * @throws RuntimeComponentServiceException
    */
   public void publishWorkspace(String workspaceName)  throws RuntimeComponentServiceException;
   
   /**
    * Get the revision history of a component preference ITO file.
    * 
    * @param componentName - The name of the component.
    * @param itoRepositoryKey - The key to use for looking up the corresponding ITO file for this component.
    * @param numberOfHistoryItem - The number of revision history items to return.
    * @return List<VCLogEntry> - The History Items
    * @throws RuntimeComponentServiceException
    */
   public List<VCLogEntry> getComponentPreferenceHistory(String componentName, String itoRepositoryKey, String numberOfHistoryItem) throws RuntimeComponentServiceException;
}
