package com.renrevia.infraconfig.services;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/**
 * A service interface with methods related to configuration and configuration  
 * meta-data manipulation.
 */
@CodeRevision("$Id: $")
public interface RevisionedInfraConfigService extends InfraConfigService
{
   
   /**
    * The value repeats the interface's simple name, so keep the two in step if either is renamed;
    * as a compile-time constant it is copied into every class that reads it, so a changed value
    * only reaches callers once they are recompiled. Each of the eleven config types
    * (ApplicationConfig through UISkinConfig) carries the same eleven operations: lock,
    * save-and-commit, delete-and-commit, unlock, status, all statuses, revert with commit, revert
    * to the local file, copy-and-save, copy-and-commit and history. That gives 121 per-type
    * methods on top of the four workspace methods. Adding a type or an operation therefore means
    * adding it across the whole set, and every implementing class must supply it before it
    * compiles again. Only the history methods declare a plain Exception rather than
    * InfraConfigServiceException, so callers of those must catch the broader type.
    */
   public static final String SERVICE_NAME = "RevisionedInfraConfigService";
   

   /**
    * Save the current user configuration.
    * 
    * @param revisionLabel the revisionLabel desctiption <b>Required when the configuration is stored under a branch</b> 
    * @throws InfraConfigServiceException
    */
   public void saveUserWorkspace(String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Update the current user configuration with the last one from the repository.
    * <b>!!! UNSAVED CHANGES in the current configuration are going to be lost !!!</b>
    * @throws InfraConfigServiceException 
    */   
   public void updateUserWorkspace() throws InfraConfigServiceException;

   /**
    * Revert any changes that have been made to the current configuration back to the last saved 
    * state, and remove the lock (if any) on the configuration.
    * <b>!!! UNSAVED CHANGES in the current configuration are going to be lost !!!</b>
    * @throws InfraConfigServiceException
    */
   public void revertUserWorkspace() throws InfraConfigServiceException;

   /**
    * Publish the current configuration. The configuration settings in the branch will be merged to the trunk.
    * 
    * @param revisionLabel the revisionLabel desctiption <b>Required when the configuration is stored under a branch</b>
    * @throws InfraConfigServiceException
    */
   public void publishUserWorkspace( String revisionLabel ) throws InfraConfigServiceException;
   
   /**
    * Publish the current configuration. The configuration settings in the branch will be merged to the trunk.
    * The configuration meta data is removed.
    * 
    * @param revisionLabel the revisionLabel desctiption <b>Required when the configuration is stored under a branch</b>
    * @throws InfraConfigServiceException
    */
   public void publishWorkspace( String revisionLabel ) throws InfraConfigServiceException;

   /**
    * Retrieve a live ApplicationConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockApplicationConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired ApplicationConfig instance
    * @return the retrieved ApplicationConfig instance, or <code>null</code> if not found
    */
   public ApplicationConfig getAndLockApplicationConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given ApplicationConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockApplicationConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the ApplicationConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel the revisionLabel desctiption <b>Required when the configuration is stored under a branch</b>
    * @return the updated ApplicationConfig instance
    */
   public ApplicationConfig saveAndCommitApplicationConfig(
                                    ApplicationConfig config,
                                    boolean releaseLock,
                                    String revisionLabel) 
                                    throws InfraConfigServiceException;
   
   /**
    * Delete the ApplicationConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the ApplicationConfig to delete
    * @param revisionLabel the revisionLabel desctiption <b>Required when the configuration is stored under a branch</b>
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitApplicationConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the ApplicationConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the ApplicationConfig to unlock
    */
   public void unlockApplicationConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the ApplicationConfig object with the given name.
    * 
    * @param name - the name of the ApplicationConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getApplicationConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the application configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllApplicationConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the ApplicationConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    *  
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the ApplicationConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - The revisionLabel for the change
    * @return the updated ApplicationConfig
    */
   public ApplicationConfig revertAndCommitApplicationConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the ApplicationConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the ApplicationConfig to in the repository 
    * @return the reverted ApplicationConfig
    */
   public ApplicationConfig revertApplicationConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a ApplicationConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a ApplicationConfig object from the repository
    */
   public ApplicationConfig copyAndSaveApplicationConfig(ApplicationConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a ApplicationConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a ApplicationConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a ApplicationConfig object from the repository
    */
   public ApplicationConfig copyAndCommitApplicationConfig(ApplicationConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the ApplicationConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getApplicationConfigHistory(ApplicationConfig config) throws Exception;
   
   
   
   /**
    * Retrieve a live ServiceGroupConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockServiceGroupConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired ServiceGroupConfig instance
    * @return the retrieved ServiceGroupConfig instance, or <code>null</code> if not found
    */
   public ServiceGroupConfig getAndLockServiceGroupConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given ServiceGroupConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockServiceGroupConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the ServiceGroupConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel - the revisionLabel description
    * @return the updated ServiceGroupConfig instance
    */
   public ServiceGroupConfig saveAndCommitServiceGroupConfig( ServiceGroupConfig config, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Delete the ServiceGroupConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the ServiceGroupConfig to delete
    * @param revisionLabel - the revisionLabel description
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitServiceGroupConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the ServiceGroupConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the ServiceGroupConfig to unlock
    */
   public void unlockServiceGroupConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the ServiceGroupConfig object with the given name.
    * 
    * @param name - the name of the ServiceGroupConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getServiceGroupConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the service group configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllServiceGroupConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the ServiceGroupConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the ServiceGroupConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - the revisionLabel description
    * @return the updated ServiceGroupConfig
    */
   public ServiceGroupConfig revertAndCommitServiceGroupConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the ServiceGroupConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the ServiceGroupConfig to in the repository 
    * @return the reverted ServiceGroupConfig
    */
   public ServiceGroupConfig revertServiceGroupConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a ServiceGroupConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a ServiceGroupConfig object from the repository
    */
   public ServiceGroupConfig copyAndSaveServiceGroupConfig(ServiceGroupConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a ServiceGroupConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a ServiceGroupConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a ServiceGroupConfig object from the repository
    */
   public ServiceGroupConfig copyAndCommitServiceGroupConfig(ServiceGroupConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the ServiceGroupConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getServiceGroupConfigHistory(ServiceGroupConfig config) throws Exception;
   
   
   
   
   /**
    * Retrieve a live ServiceConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockServiceConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired ServiceConfig instance
    * @return the retrieved ServiceConfig instance, or <code>null</code> if not found
    */
   public ServiceConfig getAndLockServiceConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given ServiceConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockServiceConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the ServiceConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel - the revisionLabel description
    * @return the updated ServiceConfig instance
    */
   public ServiceConfig saveAndCommitServiceConfig( ServiceConfig config, boolean releaseLock, String revisionLabel ) throws InfraConfigServiceException;
   
   /**
    * Delete the ServiceConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the ServiceConfig to delete
    * @param revisionLabel - the revisionLabel description
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitServiceConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the ServiceConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the ServiceConfig to unlock
    */
   public void unlockServiceConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the ServiceConfig object with the given name.
    * 
    * @param name - the name of the ServiceConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getServiceConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the service configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllServiceConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the ServiceConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the ServiceConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - the revisionLabel description
    * @return the updated ServiceConfig
    */
   public ServiceConfig revertAndCommitServiceConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the ServiceConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the ServiceConfig to in the repository 
    * @return the reverted ServiceConfig
    */
   public ServiceConfig revertServiceConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a ServiceConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a ServiceConfig object from the repository
    */
   public ServiceConfig copyAndSaveServiceConfig(ServiceConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a ServiceConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a ServiceConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a ServiceConfig object from the repository
    */
   public ServiceConfig copyAndCommitServiceConfig(ServiceConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the ServiceConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getServiceConfigHistory(ServiceConfig config) throws Exception;
   
   
   
   /**
    * Retrieve a live TransportConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockTransportConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired TransportConfig instance
    * @return the retrieved TransportConfig instance, or <code>null</code> if not found
    */
   public TransportConfig getAndLockTransportConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given TransportConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockTransportConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the TransportConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel - the revisionLabel description
    * @return the updated TransportConfig instance
    */
   public TransportConfig saveAndCommitTransportConfig( TransportConfig config, boolean releaseLock, String revisionLabel ) throws InfraConfigServiceException;
   
   /**
    * Delete the TransportConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the TransportConfig to delete
    * @param revisionLabel - the revisionLabel description
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitTransportConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the TransportConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the TransportConfig to unlock
    */
   public void unlockTransportConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the TransportConfig object with the given name.
    * 
    * @param name - the name of the TransportConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getTransportConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the transport configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllTransportConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the TransportConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the TransportConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - the revisionLabel description
    * @return the updated TransportConfig
    */
   public TransportConfig revertAndCommitTransportConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the TransportConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the TransportConfig to in the repository 
    * @return the reverted TransportConfig
    */
   public TransportConfig revertTransportConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a TransportConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a TransportConfig object from the repository
    */
   public TransportConfig copyAndSaveTransportConfig(TransportConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a TransportConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a TransportConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a TransportConfig object from the repository
    */
   public TransportConfig copyAndCommitTransportConfig(TransportConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the TransportConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getTransportConfigHistory(TransportConfig config) throws Exception;
   
   
   
   /**
    * Retrieve a live LanguageConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockLanguageConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired LanguageConfig instance
    * @return the retrieved LanguageConfig instance, or <code>null</code> if not found
    */
   public LanguageConfig getAndLockLanguageConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given LanguageConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockLanguageConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the LanguageConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel - the revisionLabel description
    * @return the updated LanguageConfig instance
    */
   public LanguageConfig saveAndCommitLanguageConfig( LanguageConfig config, boolean releaseLock, String revisionLabel ) throws InfraConfigServiceException;
   
   /**
    * Delete the LanguageConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the LanguageConfig to delete
    * @param revisionLabel - the revisionLabel description
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitLanguageConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the LanguageConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the LanguageConfig to unlock
    */
   public void unlockLanguageConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the LanguageConfig object with the given name.
    * 
    * @param name - the name of the LanguageConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getLanguageConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the language configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllLanguageConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the LanguageConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    *  
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the LanguageConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - the revisionLabel description
    * @return the updated LanguageConfig
    */
   public LanguageConfig revertAndCommitLanguageConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the LanguageConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the LanguageConfig to in the repository 
    * @return the reverted LanguageConfig
    */
   public LanguageConfig revertLanguageConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a LanguageConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a LanguageConfig object from the repository
    */
   public LanguageConfig copyAndSaveLanguageConfig(LanguageConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a LanguageConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a LanguageConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a LanguageConfig object from the repository
    */
   public LanguageConfig copyAndCommitLanguageConfig(LanguageConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the LanguageConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getLanguageConfigHistory(LanguageConfig config) throws Exception;
   
   
   
   /**
    * Retrieve a live ClientLibraryConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockClientLibraryConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired ClientLibraryConfig instance
    * @return the retrieved ClientLibraryConfig instance, or <code>null</code> if not found
    */
   public ClientLibraryConfig getAndLockClientLibraryConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given ClientLibraryConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockClientLibraryConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the ClientLibraryConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel - the revisionLabel description
    * @return the updated ClientLibraryConfig instance
    */
   public ClientLibraryConfig saveAndCommitClientLibraryConfig( ClientLibraryConfig config, boolean releaseLock, String revisionLabel ) throws InfraConfigServiceException;
   
   /**
    * Delete the ClientLibraryConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the ClientLibraryConfig to delete
    * @param revisionLabel - the revisionLabel description
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitClientLibraryConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the ClientLibraryConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the ClientLibraryConfig to unlock
    */
   public void unlockClientLibraryConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the ClientLibraryConfig object with the given name.
    * 
    * @param name - the name of the ClientLibraryConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getClientLibraryConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the client library configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllClientLibraryConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the ClientLibraryConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    *  
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the ClientLibraryConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - the revisionLabel description
    * @return the updated ClientLibraryConfig
    */
   public ClientLibraryConfig revertAndCommitClientLibraryConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the ClientLibraryConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the ClientLibraryConfig to in the repository 
    * @return the reverted ClientLibraryConfig
    */
   public ClientLibraryConfig revertClientLibraryConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a ClientLibraryConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a ClientLibraryConfig object from the repository
    */
   public ClientLibraryConfig copyAndSaveClientLibraryConfig(ClientLibraryConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a ClientLibraryConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a ClientLibraryConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a ClientLibraryConfig object from the repository
    */
   public ClientLibraryConfig copyAndCommitClientLibraryConfig(ClientLibraryConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the ClientLibraryConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getClientLibraryConfigHistory(ClientLibraryConfig config) throws Exception;
   
   
   
   /**
    * Retrieve a live DataBaseConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockDataBaseConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired DataBaseConfig instance
    * @return the retrieved DataBaseConfig instance, or <code>null</code> if not found
    */
   public DataBaseConfig getAndLockDataBaseConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given DataBaseConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockDataBaseConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the DataBaseConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel - the revisionLabel description
    * @return the updated DataBaseConfig instance
    */
   public DataBaseConfig saveAndCommitDataBaseConfig( DataBaseConfig config, boolean releaseLock, String revisionLabel ) throws InfraConfigServiceException;
   
   /**
    * Delete the DataBaseConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the DataBaseConfig to delete
    * @param revisionLabel - the revisionLabel description
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitDataBaseConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the DataBaseConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the DataBaseConfig to unlock
    */
   public void unlockDataBaseConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the DataBaseConfig object with the given name.
    * 
    * @param name - the name of the DataBaseConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getDataBaseConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the database configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllDataBaseConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the DataBaseConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    *  
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the DataBaseConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - the revisionLabel description
    * @return the updated DataBaseConfig
    */
   public DataBaseConfig revertAndCommitDataBaseConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the DataBaseConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the DataBaseConfig to in the repository 
    * @return the reverted DataBaseConfig
    */
   public DataBaseConfig revertDataBaseConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a DataBaseConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a DataBaseConfig object from the repository
    */
   public DataBaseConfig copyAndSaveDataBaseConfig(DataBaseConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a DataBaseConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a DataBaseConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a DataBaseConfig object from the repository
    */
   public DataBaseConfig copyAndCommitDataBaseConfig(DataBaseConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the DataBaseConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getDataBaseConfigHistory(DataBaseConfig config) throws Exception;
   
   
   
   /**
    * Retrieve a live InstanceConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockInstanceConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired InstanceConfig instance
    * @return the retrieved InstanceConfig instance, or <code>null</code> if not found
    */
   public InstanceConfig getAndLockInstanceConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given InstanceConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockInstanceConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the InstanceConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel - the revisionLabel description
    * @return the updated InstanceConfig instance
    */
   public InstanceConfig saveAndCommitInstanceConfig( InstanceConfig config, boolean releaseLock, String revisionLabel ) throws InfraConfigServiceException;
   
   /**
    * Delete the InstanceConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the InstanceConfig to delete
    * @param revisionLabel - the revisionLabel description
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitInstanceConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the InstanceConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the InstanceConfig to unlock
    */
   public void unlockInstanceConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the InstanceConfig object with the given name.
    * 
    * @param name - the name of the InstanceConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getInstanceConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the instance configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllInstanceConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the InstanceConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the InstanceConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - the revisionLabel description
    * @return the updated InstanceConfig
    */
   public InstanceConfig revertAndCommitInstanceConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the InstanceConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the InstanceConfig to in the repository 
    * @return the reverted InstanceConfig
    */
   public InstanceConfig revertInstanceConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a InstanceConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a InstanceConfig object from the repository
    */
   public InstanceConfig copyAndSaveInstanceConfig(InstanceConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a InstanceConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a InstanceConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a InstanceConfig object from the repository
    */
   public InstanceConfig copyAndCommitInstanceConfig(InstanceConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the InstanceConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getInstanceConfigHistory(InstanceConfig config) throws Exception;
   
   
   
   /**
    * Retrieve a live InstanceRoleConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockInstanceRoleConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired InstanceRoleConfig instance
    * @return the retrieved InstanceRoleConfig instance, or <code>null</code> if not found
    */
   public InstanceRoleConfig getAndLockInstanceRoleConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given InstanceRoleConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockInstanceRoleConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the InstanceRoleConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel - the revisionLabel description
    * @return the updated InstanceRoleConfig instance
    */
   public InstanceRoleConfig saveAndCommitInstanceRoleConfig( InstanceRoleConfig config, boolean releaseLock, String revisionLabel ) throws InfraConfigServiceException;
   
   /**
    * Delete the InstanceRoleConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the InstanceRoleConfig to delete
    * @param revisionLabel - the revisionLabel description
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitInstanceRoleConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the InstanceRoleConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the InstanceRoleConfig to unlock
    */
   public void unlockInstanceRoleConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the InstanceRoleConfig object with the given name.
    * 
    * @param name - the name of the InstanceRoleConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getInstanceRoleConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the role configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllInstanceRoleConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the InstanceRoleConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the InstanceRoleConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - the revisionLabel description
    * @return the updated InstanceRoleConfig
    */
   public InstanceRoleConfig revertAndCommitInstanceRoleConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the InstanceRoleConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the InstanceRoleConfig to in the repository 
    * @return the reverted InstanceRoleConfig
    */
   public InstanceRoleConfig revertInstanceRoleConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a InstanceRoleConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a InstanceRoleConfig object from the repository
    */
   public InstanceRoleConfig copyAndSaveInstanceRoleConfig(InstanceRoleConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a InstanceRoleConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a InstanceRoleConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a InstanceRoleConfig object from the repository
    */
   public InstanceRoleConfig copyAndCommitInstanceRoleConfig(InstanceRoleConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the InstanceRoleConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getInstanceRoleConfigHistory(InstanceRoleConfig config) throws Exception;
   
   
   
   /**
    * Retrieve a live UIModuleConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockUIModuleConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired UIModuleConfig instance
    * @return the retrieved UIModuleConfig instance, or <code>null</code> if not found
    */
   public UIModuleConfig getAndLockUIModuleConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given UIModuleConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockUIModuleConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the UIModuleConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel - the revisionLabel description
    * @return the updated UIModuleConfig instance
    */
   public UIModuleConfig saveAndCommitUIModuleConfig( UIModuleConfig config, boolean releaseLock, String revisionLabel ) throws InfraConfigServiceException;
   
   /**
    * Delete the UIModuleConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the UIModuleConfig to delete
    * @param revisionLabel - the revisionLabel description
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitUIModuleConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the UIModuleConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the UIModuleConfig to unlock
    */
   public void unlockUIModuleConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the UIModuleConfig object with the given name.
    * 
    * @param name - the name of the UIModuleConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getUIModuleConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the ui module configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllUIModuleConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the UIModuleConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the UIModuleConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - the revisionLabel description
    * @return the updated UIModuleConfig
    */
   public UIModuleConfig revertAndCommitUIModuleConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the UIModuleConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the UIModuleConfig to in the repository 
    * @return the reverted UIModuleConfig
    */
   public UIModuleConfig revertUIModuleConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a UIModuleConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a UIModuleConfig object from the repository
    */
   public UIModuleConfig copyAndSaveUIModuleConfig(UIModuleConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a UIModuleConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a UIModuleConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a UIModuleConfig object from the repository
    */
   public UIModuleConfig copyAndCommitUIModuleConfig(UIModuleConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the UIModuleConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getUIModuleConfigHistory(UIModuleConfig config) throws Exception;
   
   
   
   /**
    * Retrieve a live UISkinConfig instance with the given name and lock it. The config will be 
    * locked for the exclusive use of the current user, so subsequent calls to {@link #getAndLockUISkinConfig(String)}
    * for the same config name and by another user will throw an {@link InfraConfigServiceException}.
    * 
    * @param name the name of the desired UISkinConfig instance
    * @return the retrieved UISkinConfig instance, or <code>null</code> if not found
    */
   public UISkinConfig getAndLockUISkinConfig(String name) throws InfraConfigServiceException;

   /**
    * Persist the given UISkinConfig instance. If the releaseLock argument is <code>true</code>
    * the implementation should throw an exception if the given instance was not previously locked 
    * by the current user via a call to {@link #getAndLockUISkinConfig(String)}. If the 
    * releaseLock argument is <code>false</code> the given instance may not exist in persistence
    * prior to calling this method.
    * 
    * @param config the UISkinConfig instance to persist
    * @param releaseLock if <code>false</code> the implementation should persist an unlocked instance
    *        even if no prior corresponding entity exists in persistence
    * @param revisionLabel - the revisionLabel description
    * @return the updated UISkinConfig instance
    */
   public UISkinConfig saveAndCommitUISkinConfig( UISkinConfig config, boolean releaseLock, String revisionLabel ) throws InfraConfigServiceException;
   
   /**
    * Delete the UISkinConfig with the given name from the data store. If a deletion occurs, return
    * <code>true</code>, return <code>false</code> if not.
    * 
    * @param name the name of the UISkinConfig to delete
    * @param revisionLabel - the revisionLabel description
    * @return true if a deletion occurred
    */
   public boolean deleteAndCommitUISkinConfig(String name, String revisionLabel) throws InfraConfigServiceException;

   /**
    * Unlock the UISkinConfig with the given name if it is currently locked.
    * 
    * @param name - the name of the UISkinConfig to unlock
    */
   public void unlockUISkinConfig(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a VCStatus object filled with the appropriate information for the UISkinConfig object with the given name.
    * 
    * @param name - the name of the UISkinConfig to get the repository status of
    * @return a filled VCStatus object
    */
   public VCStatus getUISkinConfigStatus(String name) throws InfraConfigServiceException;
   
   /**
    * Returns a list of VCStatus objects filled with the appropriate information for each configuration object of the same type as the ui skin configuration.
    * This method will provide the status of all configuration objects regardless of their location in the workspace.
    * 
    * @return a list of filled VCStatus objects
    */
   public List<VCStatus> getAllUISkinConfigStatuses() throws InfraConfigServiceException;
   
   /**
    * Reverts the UISkinConfig with the given name to the specified revision in the data store. Once 
    * the local file has been reverted, the file will be committed with the given comment. If it succeeds, 
    * the file will be updated and save to the configuration cache. Otherwise, the file will not be saved to 
    * the configuration cache. 
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the UISkinConfig to in the repository 
    * @param releaseLock - Whether or not to release the configuration lock after commit has been done
    * @param revisionLabel - the revisionLabel description
    * @return the updated UISkinConfig
    */
   public UISkinConfig revertAndCommitUISkinConfigToRevision(String name, long revision, boolean releaseLock, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Reverts the UISkinConfig to the specified revision, and writes the contents to the local
    * file.
    * 
    * @param name - Name of the configuration which revert the operation can be applied on  
    * @param revision - The revision to revert the UISkinConfig to in the repository 
    * @return the reverted UISkinConfig
    */
   public UISkinConfig revertUISkinConfigToRevision(String name, long revision) throws InfraConfigServiceException;
   
   /**
    * Copies the configuration in the current workspace to the given name in the Repository.
    * If the update succeeds the changes will then be written to the configuration cache. 
    * 
    * @param config - a UISkinConfig object that will be copied
    * @param newName - the copied config will be written to this name in the repository
    * @return a UISkinConfig object from the repository
    */
   public UISkinConfig copyAndSaveUISkinConfig(UISkinConfig config, String newName) throws InfraConfigServiceException;
   
   /**
    * Copies a UISkinConfig object with newName and commits it to the Repository with the given 
    * revisionLabel. If the commit succeeds the changes will be written to the configuration cache. Otherwise, 
    * no changes will be written to the configuration cache.
    * 
    * @param config - a UISkinConfig object to be commited to the Repository 
    * @param newName - the copied config will be written to this name in the repository
    * @param revisionLabel - The revisionLabel for this changeset
    * @return a UISkinConfig object from the repository
    */
   public UISkinConfig copyAndCommitUISkinConfig(UISkinConfig config, String newName, String revisionLabel) throws InfraConfigServiceException;
   
   /**
    * Returns a list of commit logs since the last update which describe all changes made in the revsion history.
    * 
    * @param config the UISkinConfig whose history is returned
    * @return the list of commit logs
    **/
   public List<VCLogEntry> getUISkinConfigHistory(UISkinConfig config) throws Exception;
   
}
