package com.renrevia.infraconfig.services;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;

import java.util.List;

/**
 * This interface defines the infra config service.
 * 
 * 
 */
@CodeRevision("$Id: $")
public interface InfraConfigService {

  /*
   * Service Name
   */
  static final String SERVICE_NAME = "InfraConfigService";

  /**
   * Get the application configuration for one reference key.
   * 
   * @param refKey the reference for the application configuration
   * @return an application configuration
   * @throws InfraConfigServiceException
   */
  public ApplicationConfig getApplicationConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the application configuration for the given guid.
   * 
   * @param guid the guid for the application configuration
   * @return an application configuration
   * @throws InfraConfigServiceException
   */
  public ApplicationConfig getApplicationConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given application configuraitons, if another version of
   * the application configuration has a different guid than the guid
   * given then the application configration is not reloaded. This
   * call is merely an easier way to reload multiple application
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the application configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadApplicationConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given application configuration.
   * 
   * @param config the application configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveApplicationConfig(ApplicationConfig config) throws InfraConfigServiceException;

  /**
   * Delete the application configuration for the given ref key.
   * 
   * @param refKey the ref key for the application configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteApplicationConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of application configuration ref keys.
   * This provides a list of all application configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllApplicationConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of application configuration objects.
   * This provides a list of all application configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<ApplicationConfig> getAllApplicationConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * application configuration.
   * 
   * @param configToCheck the application configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getApplicationConfigReferencedFromObjects(ApplicationConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given application configuration.
   * 
   * @param configToCheck the application configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getApplicationConfigReferencesToObjects(ApplicationConfig configToCheck)
      throws InfraConfigServiceException;


  /**
   * Get the service group configuration for one reference key.
   * 
   * @param refKey the reference for the service group configuration
   * @return an service group configuration
   * @throws InfraConfigServiceException
   */
  public ServiceGroupConfig getServiceGroupConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the service group configuration for the given guid.
   * 
   * @param guid the guid for the service group configuration
   * @return an service group configuration
   * @throws InfraConfigServiceException
   */
  public ServiceGroupConfig getServiceGroupConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given service group configuraitons, if another version of
   * the service group configuration has a different guid than the guid
   * given then the service group configration is not reloaded. This
   * call is merely an easier way to reload multiple service group
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the service group configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadServiceGroupConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given service group configuration.
   * 
   * @param config the service group configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveServiceGroupConfig(ServiceGroupConfig config) throws InfraConfigServiceException;

  /**
   * Delete the service group configuration for the given ref key.
   * 
   * @param refKey the ref key for the service group configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteServiceGroupConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of service group configuration ref keys.
   * This provides a list of all service group configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllServiceGroupConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of service group configuration objects.
   * This provides a list of all service group configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<ServiceGroupConfig> getAllServiceGroupConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * service group configuration.
   * 
   * @param configToCheck the service group configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getServiceGroupConfigReferencedFromObjects(ServiceGroupConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given service group configuration.
   * 
   * @param configToCheck the service group configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getServiceGroupConfigReferencesToObjects(ServiceGroupConfig configToCheck)
      throws InfraConfigServiceException;

  
  /**
   * Get the service configuration for one reference key.
   * 
   * @param refKey the reference for the service configuration
   * @return an service configuration
   * @throws InfraConfigServiceException
   */
  public ServiceConfig getServiceConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the service configuration for the given guid.
   * 
   * @param guid the guid for the service configuration
   * @return an service configuration
   * @throws InfraConfigServiceException
   */
  public ServiceConfig getServiceConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given service configuraitons, if another version of
   * the service configuration has a different guid than the guid
   * given then the service configration is not reloaded. This
   * call is merely an easier way to reload multiple service
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the service configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadServiceConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given service configuration.
   * 
   * @param config the service configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveServiceConfig(ServiceConfig config) throws InfraConfigServiceException;

  /**
   * Delete the service configuration for the given ref key.
   * 
   * @param refKey the ref key for the service configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteServiceConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of service configuration ref keys.
   * This provides a list of all service configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllServiceConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of service configuration objects.
   * This provides a list of all service configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<ServiceConfig> getAllServiceConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * service configuration.
   * 
   * @param configToCheck the service configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getServiceConfigReferencedFromObjects(ServiceConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given service configuration.
   * 
   * @param configToCheck the service configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getServiceConfigReferencesToObjects(ServiceConfig configToCheck)
      throws InfraConfigServiceException;


  
  /**
   * Get the transport configuration for one reference key.
   * 
   * @param refKey the reference for the transport configuration
   * @return an transport configuration
   * @throws InfraConfigServiceException
   */
  public TransportConfig getTransportConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the transport configuration for the given guid.
   * 
   * @param guid the guid for the transport configuration
   * @return an transport configuration
   * @throws InfraConfigServiceException
   */
  public TransportConfig getTransportConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given transport configuraitons, if another version of
   * the transport configuration has a different guid than the guid
   * given then the transport configration is not reloaded. This
   * call is merely an easier way to reload multiple transport
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the transport configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadTransportConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given transport configuration.
   * 
   * @param config the transport configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveTransportConfig(TransportConfig config) throws InfraConfigServiceException;

  /**
   * Delete the transport configuration for the given ref key.
   * 
   * @param refKey the ref key for the transport configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteTransportConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of transport configuration ref keys.
   * This provides a list of all transport configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllTransportConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of transport configuration objects.
   * This provides a list of all transport configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<TransportConfig> getAllTransportConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * transport configuration.
   * 
   * @param configToCheck the transport configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getTransportConfigReferencedFromObjects(TransportConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given transport configuration.
   * 
   * @param configToCheck the transport configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getTransportConfigReferencesToObjects(TransportConfig configToCheck)
      throws InfraConfigServiceException;

  
  /**
   * Get the Language configuration for one reference key.
   * 
   * @param refKey the reference for the Language configuration
   * @return an Language configuration
   * @throws InfraConfigServiceException
   */
  public LanguageConfig getLanguageConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the Language configuration for the given guid.
   * 
   * @param guid the guid for the Language configuration
   * @return an Language configuration
   * @throws InfraConfigServiceException
   */
  public LanguageConfig getLanguageConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given Language configuraitons, if another version of
   * the Language configuration has a different guid than the guid
   * given then the Language configration is not reloaded. This
   * call is merely an easier way to reload multiple Language
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the Language configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadLanguageConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given Language configuration.
   * 
   * @param config the Language configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveLanguageConfig(LanguageConfig config) throws InfraConfigServiceException;

  /**
   * Delete the Language configuration for the given ref key.
   * 
   * @param refKey the ref key for the Language configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteLanguageConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of Language configuration ref keys.
   * This provides a list of all Language configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllLanguageConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of Language configuration objects.
   * This provides a list of all Language configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<LanguageConfig> getAllLanguageConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * Language configuration.
   * 
   * @param configToCheck the Language configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getLanguageConfigReferencedFromObjects(LanguageConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given Language configuration.
   * 
   * @param configToCheck the Language configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getLanguageConfigReferencesToObjects(LanguageConfig configToCheck)
      throws InfraConfigServiceException;

  
  /**
   * Get the Client Library configuration for one reference key.
   * 
   * @param refKey the reference for the Client Library configuration
   * @return an Client Library configuration
   * @throws InfraConfigServiceException
   */
  public ClientLibraryConfig getClientLibraryConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the Client Library configuration for the given guid.
   * 
   * @param guid the guid for the Client Library configuration
   * @return an Client Library configuration
   * @throws InfraConfigServiceException
   */
  public ClientLibraryConfig getClientLibraryConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given Client Library configuraitons, if another version of
   * the Client Library configuration has a different guid than the guid
   * given then the Client Library configration is not reloaded. This
   * call is merely an easier way to reload multiple Client Library
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the Client Library configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadClientLibraryConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given Client Library configuration.
   * 
   * @param config the Client Library configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveClientLibraryConfig(ClientLibraryConfig config) throws InfraConfigServiceException;

  /**
   * Delete the Client Library configuration for the given ref key.
   * 
   * @param refKey the ref key for the Client Library configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteClientLibraryConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of Client Library configuration ref keys.
   * This provides a list of all Client Library configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllClientLibraryConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of Client Library configuration objects.
   * This provides a list of all Client Library configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<ClientLibraryConfig> getAllClientLibraryConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * Client Library configuration.
   * 
   * @param configToCheck the Client Library configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getClientLibraryConfigReferencedFromObjects(ClientLibraryConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given Client Library configuration.
   * 
   * @param configToCheck the Client Library configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getClientLibraryConfigReferencesToObjects(ClientLibraryConfig configToCheck)
      throws InfraConfigServiceException;

  
  /**
   * Get the Database configuration for one reference key.
   * 
   * @param refKey the reference for the Database configuration
   * @return an Database configuration
   * @throws InfraConfigServiceException
   */
  public DataBaseConfig getDataBaseConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the Database configuration for the given guid.
   * 
   * @param guid the guid for the Database configuration
   * @return an Database configuration
   * @throws InfraConfigServiceException
   */
  public DataBaseConfig getDataBaseConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given Database configuraitons, if another version of
   * the Database configuration has a different guid than the guid
   * given then the Database configration is not reloaded. This
   * call is merely an easier way to reload multiple Database
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the Database configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadDataBaseConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given Database configuration.
   * 
   * @param config the Database configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveDataBaseConfig(DataBaseConfig config) throws InfraConfigServiceException;

  /**
   * Delete the Database configuration for the given ref key.
   * 
   * @param refKey the ref key for the Database configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteDataBaseConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of Database configuration ref keys.
   * This provides a list of all Database configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllDataBaseConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of Database configuration objects.
   * This provides a list of all Database configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<DataBaseConfig> getAllDataBaseConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * Database configuration.
   * 
   * @param configToCheck the Database configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getDataBaseConfigReferencedFromObjects(DataBaseConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given Database configuration.
   * 
   * @param configToCheck the Database configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getDataBaseConfigReferencesToObjects(DataBaseConfig configToCheck)
      throws InfraConfigServiceException;


  
  /**
   * Get the Instance configuration for one reference key.
   * 
   * @param refKey the reference for the Instance configuration
   * @return an Instance configuration
   * @throws InfraConfigServiceException
   */
  public InstanceConfig getInstanceConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the Instance configuration for the given guid.
   * 
   * @param guid the guid for the Instance configuration
   * @return an Instance configuration
   * @throws InfraConfigServiceException
   */
  public InstanceConfig getInstanceConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given Instance configuraitons, if another version of
   * the Instance configuration has a different guid than the guid
   * given then the Instance configration is not reloaded. This
   * call is merely an easier way to reload multiple Instance
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the Instance configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadInstanceConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given Instance configuration.
   * 
   * @param config the Instance configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveInstanceConfig(InstanceConfig config) throws InfraConfigServiceException;

  /**
   * Delete the Instance configuration for the given ref key.
   * 
   * @param refKey the ref key for the Instance configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteInstanceConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of Instance configuration ref keys.
   * This provides a list of all Instance configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllInstanceConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of Instance configuration objects.
   * This provides a list of all Instance configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<InstanceConfig> getAllInstanceConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * Instance configuration.
   * 
   * @param configToCheck the Instance configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getInstanceConfigReferencedFromObjects(InstanceConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given Instance configuration.
   * 
   * @param configToCheck the Instance configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getInstanceConfigReferencesToObjects(InstanceConfig configToCheck)
      throws InfraConfigServiceException;


  
  /**
   * Get the Instance Role Config configuration for one reference key.
   * 
   * @param refKey the reference for the Instance Role Config configuration
   * @return an Instance Role Config configuration
   * @throws InfraConfigServiceException
   */
  public InstanceRoleConfig getInstanceRoleConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the Instance Role Config configuration for the given guid.
   * 
   * @param guid the guid for the Instance Role Config configuration
   * @return an Instance Role Config configuration
   * @throws InfraConfigServiceException
   */
  public InstanceRoleConfig getInstanceRoleConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given Instance Role Config configuraitons, if another version of
   * the Instance Role Config configuration has a different guid than the guid
   * given then the Instance Role Config configration is not reloaded. This
   * call is merely an easier way to reload multiple Instance Role Config
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the Instance Role Config configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadInstanceRoleConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given Instance Role Config configuration.
   * 
   * @param config the Instance Role Config configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveInstanceRoleConfig(InstanceRoleConfig config) throws InfraConfigServiceException;

  /**
   * Delete the Instance Role Config configuration for the given ref key.
   * 
   * @param refKey the ref key for the Instance Role Config configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteInstanceRoleConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of Instance Role Config configuration ref keys.
   * This provides a list of all Instance Role Config configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllInstanceRoleConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of Instance Role Config configuration objects.
   * This provides a list of all Instance Role Config configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<InstanceRoleConfig> getAllInstanceRoleConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * Instance Role Config configuration.
   * 
   * @param configToCheck the Instance Role Config configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getInstanceRoleConfigReferencedFromObjects(InstanceRoleConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given Instance Role Config configuration.
   * 
   * @param configToCheck the Instance Role Config configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getInstanceRoleConfigReferencesToObjects(InstanceRoleConfig configToCheck)
      throws InfraConfigServiceException;


  /**
   * Get the UI Module Config configuration for one reference key.
   * 
   * @param refKey the reference for the UI Module Config configuration
   * @return an UI Module Config configuration
   * @throws InfraConfigServiceException
   */
  public UIModuleConfig getUIModuleConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the UI Module Config configuration for the given guid.
   * 
   * @param guid the guid for the UI Module Config configuration
   * @return an UI Module Config configuration
   * @throws InfraConfigServiceException
   */
  public UIModuleConfig getUIModuleConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given UI Module Config configuraitons, if another version of
   * the UI Module Config configuration has a different guid than the guid
   * given then the UI Module Config configration is not reloaded. This
   * call is merely an easier way to reload multiple UI Module Config
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the UI Module Config configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadUIModuleConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given UI Module Config configuration.
   * 
   * @param config the UI Module Config configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveUIModuleConfig(UIModuleConfig config) throws InfraConfigServiceException;

  /**
   * Delete the UI Module Config configuration for the given ref key.
   * 
   * @param refKey the ref key for the UI Module Config configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteUIModuleConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of UI Module Config configuration ref keys.
   * This provides a list of all UI Module Config configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllUIModuleConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of UI Module Config configuration objects.
   * This provides a list of all UI Module Config configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<UIModuleConfig> getAllUIModuleConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * UI Module Config configuration.
   * 
   * @param configToCheck the UI Module Config configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getUIModuleConfigReferencedFromObjects(UIModuleConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given UI Module Config configuration.
   * 
   * @param configToCheck the UI Module Config configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getUIModuleConfigReferencesToObjects(UIModuleConfig configToCheck)
      throws InfraConfigServiceException;


  /**
   * Get the UI Skin Config configuration for one reference key.
   * 
   * @param refKey the reference for the UI Skin Config configuration
   * @return an UI Skin Config configuration
   * @throws InfraConfigServiceException
   */
  public UISkinConfig getUISkinConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Get the UI Skin Config configuration for the given guid.
   * 
   * @param guid the guid for the UI Skin Config configuration
   * @return an UI Skin Config configuration
   * @throws InfraConfigServiceException
   */
  public UISkinConfig getUISkinConfigByGuid(String guid) throws InfraConfigServiceException;

  /**
   * Reloads the given UI Skin Config configuraitons, if another version of
   * the UI Skin Config configuration has a different guid than the guid
   * given then the UI Skin Config configration is not reloaded. This
   * call is merely an easier way to reload multiple UI Skin Config
   * configuration by guid.
   * 
   * @param configsToReload a list of guids.
   * @return true if the UI Skin Config configuraitons were reloaded
   * @throws InfraConfigServiceException
   */
  public boolean reloadUISkinConfigByGuids(List<String> configsToReload)
      throws InfraConfigServiceException;

  /**
   * Save the given UI Skin Config configuration.
   * 
   * @param config the UI Skin Config configuration to save
   * @throws InfraConfigServiceException
   */
  public void saveUISkinConfig(UISkinConfig config) throws InfraConfigServiceException;

  /**
   * Delete the UI Skin Config configuration for the given ref key.
   * 
   * @param refKey the ref key for the UI Skin Config configuration to delete.
   * @return true if the delete was successful. False if the object did not
   * exist
   * @throws InfraConfigServiceException
   */
  public boolean deleteUISkinConfig(String refKey) throws InfraConfigServiceException;

  /**
   * Gets the list of UI Skin Config configuration ref keys.
   * This provides a list of all UI Skin Config configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<String> getAllUISkinConfigRefKeys() throws InfraConfigServiceException;

  /**
   * Gets the list of UI Skin Config configuration objects.
   * This provides a list of all UI Skin Config configuration within the
   * infra configuration store.
   * 
   * @return
   * @throws InfraConfigServiceException
   */
  public List<UISkinConfig> getAllUISkinConfigObjects() throws InfraConfigServiceException;

  /**
   * Return a list of dependencies on other configurations from the given
   * UI Skin Config configuration.
   * 
   * @param configToCheck the UI Skin Config configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getUISkinConfigReferencedFromObjects(UISkinConfig configToCheck)
      throws InfraConfigServiceException;

  /**
   * Return a list of dependencies to the given UI Skin Config configuration.
   * 
   * @param configToCheck the UI Skin Config configuration to check
   * @return a list of DependencyITOs for the given configuration
   */
  public List<DependencyITO> getUISkinConfigReferencesToObjects(UISkinConfig configToCheck)
      throws InfraConfigServiceException;


}
