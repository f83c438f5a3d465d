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

import java.util.List;

/**
 * <p>
 * This interface defines a configuration store for the override/merging
 * configuration store.
 * </p>
 * <p>
 * The interface describing a storage engine for an Infra Configuration
 * Store. The infra configuration store is merely a collection of
 * configuration items, without regard to overriding.
 * </p>
 * 
 * 
 */
@CodeRevision("$Id: $")
public interface InfraConfigStore {

  /*
   * Service Name
   */
  static final String SERVICE_NAME = "InfraConfigStore";

  /**
   * Gets a Application Configuration from the infra config store
   * 
   * @param refKey Application Configurations' reference key
   * @return A Application Configuration
   * @throws InfraConfigStoreException
   */
  public ApplicationConfig getApplicationConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a Application Configuration to the infra config store
   * 
   * @param applicationConfigToSave the Application Configuration to save
   * @throws InfraConfigStoreException
   */
  public void saveApplicationConfig(ApplicationConfig applicationConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a Application Configuration in the infra config store
   * 
   * @param applicationConfigToDelete the Application Configuration to delete
   * @return true if deleted, and false if the Application configuration does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteApplicationConfig(ApplicationConfig applicationConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the Application Configurations in the infra config store.
   * 
   * @return all Application Configuration ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllApplicationConfigRefKeys()
      throws InfraConfigStoreException;


  /**
   * Gets a Service Group Configuration from the infra config store
   * 
   * @param refKey Service Group Configurations' reference key
   * @return A Service Group Configuration
   * @throws InfraConfigStoreException
   */
  public ServiceGroupConfig getServiceGroupConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a Service Group Configuration to the infra config store
   * 
   * @param serviceGroupConfigToSave the ServiceGroup Configuration to save
   * @throws InfraConfigStoreException
   */
  public void saveServiceGroupConfig(ServiceGroupConfig serviceGroupConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a Service Group Configuration in the infra config store
   * 
   * @param serviceGroupConfigToDelete the Service Group Configuration to delete
   * @return true if deleted, and false if the Service Group configuration does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteServiceGroupConfig(ServiceGroupConfig serviceGroupConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the Service Group Configurations in the infra config store.
   * 
   * @return all Service Group Configuration ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllServiceGroupConfigRefKeys()
      throws InfraConfigStoreException;


  /**
   * Gets a Service Configuration from the infra config store
   * 
   * @param refKey Service Configurations' reference key
   * @return A Service Configuration
   * @throws InfraConfigStoreException
   */
  public ServiceConfig getServiceConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a Service Configuration to the infra config store
   * 
   * @param serviceConfigToSave the Service Configuration to save
   * @throws InfraConfigStoreException
   */
  public void saveServiceConfig(ServiceConfig serviceConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a Service Configuration in the infra config store
   * 
   * @param serviceConfigToDelete the Service Configuration to delete
   * @return true if deleted, and false if the Service configuration does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteServiceConfig(ServiceConfig serviceConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the Service Configurations in the infra config store.
   * 
   * @return all Service Configuration ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllServiceConfigRefKeys()
      throws InfraConfigStoreException;


  /**
   * Gets a Transport Configuration from the infra config store
   * 
   * @param refKey Transport Configurations' reference key
   * @return A Transport Configuration
   * @throws InfraConfigStoreException
   */
  public TransportConfig getTransportConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a Transport Configuration to the infra config store
   * 
   * @param transportConfigToSave the Transport Configuration to save
   * @throws InfraConfigStoreException
   */
  public void saveTransportConfig(TransportConfig transportConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a Transport Configuration in the infra config store
   * 
   * @param transportConfigToDelete the Transport Configuration to delete
   * @return true if deleted, and false if the Transport configuration does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteTransportConfig(TransportConfig transportConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the Transport Configurations in the infra config store.
   * 
   * @return all Transport Configuration ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllTransportConfigRefKeys()
      throws InfraConfigStoreException;


  /**
   * Gets a Language Configuration from the infra config store
   * 
   * @param refKey Language Configurations' reference key
   * @return A Language Configuration
   * @throws InfraConfigStoreException
   */
  public LanguageConfig getLanguageConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a Language Configuration to the infra config store
   * 
   * @param languageConfigToSave the Language Configuration to save
   * @throws InfraConfigStoreException
   */
  public void saveLanguageConfig(LanguageConfig languageConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a Language Configuration in the infra config store
   * 
   * @param languageConfigToDelete the Language Configuration to delete
   * @return true if deleted, and false if the Language configuration does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteLanguageConfig(LanguageConfig languageConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the Language Configurations in the infra config store.
   * 
   * @return all Language Configuration ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllLanguageConfigRefKeys()
      throws InfraConfigStoreException;


  /**
   * Gets a Client Library Configuration from the infra config store
   * 
   * @param refKey Client Library Configurations' reference key
   * @return A Client Library Configuration
   * @throws InfraConfigStoreException
   */
  public ClientLibraryConfig getClientLibraryConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a Client Library Configuration to the infra config store
   * 
   * @param clientLibraryConfigToSave the Client Library Configuration to save
   * @throws InfraConfigStoreException
   */
  public void saveClientLibraryConfig(ClientLibraryConfig clientLibraryConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a Client Library Configuration in the infra config store
   * 
   * @param clientLibraryConfigToDelete the Client Library Configuration to delete
   * @return true if deleted, and false if the Client Library configuration does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteClientLibraryConfig(ClientLibraryConfig clientLibraryConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the Client Library Configurations in the infra config store.
   * 
   * @return all Client Library Configuration ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllClientLibraryConfigRefKeys()
      throws InfraConfigStoreException;


  /**
   * Gets a Database Configuration from the infra config store
   * 
   * @param refKey Database Configurations' reference key
   * @return A Database Configuration
   * @throws InfraConfigStoreException
   */
  public DataBaseConfig getDataBaseConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a Database Configuration to the infra config store
   * 
   * @param dataBaseConfigToSave the Database Configuration to save
   * @throws InfraConfigStoreException
   */
  public void saveDataBaseConfig(DataBaseConfig dataBaseConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a Database Configuration in the infra config store
   * 
   * @param dataBaseConfigToDelete the Database Configuration to delete
   * @return true if deleted, and false if the Database configuration does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteDataBaseConfig(DataBaseConfig dataBaseConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the Database Configurations in the infra config store.
   * 
   * @return all Database Configuration ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllDataBaseConfigRefKeys()
      throws InfraConfigStoreException;


  /**
   * Gets a Instance Configuration from the infra config store
   * 
   * @param refKey Instance Configurations' reference key
   * @return A Instance Configuration
   * @throws InfraConfigStoreException
   */
  public InstanceConfig getInstanceConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a Instance Configuration to the infra config store
   * 
   * @param instanceConfigToSave the Instance Configuration to save
   * @throws InfraConfigStoreException
   */
  public void saveInstanceConfig(InstanceConfig instanceConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a Instance Configuration in the infra config store
   * 
   * @param instanceConfigToDelete the Instance Configuration to delete
   * @return true if deleted, and false if the Instance configuration does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteInstanceConfig(InstanceConfig instanceConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the Instance Configurations in the infra config store.
   * 
   * @return all Instance Configuration ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllInstanceConfigRefKeys()
      throws InfraConfigStoreException;



  /**
   * Gets a Instance Role Config from the infra config store
   * 
   * @param refKey Instance Role Configs' reference key
   * @return A Instance Role Config
   * @throws InfraConfigStoreException
   */
  public InstanceRoleConfig getInstanceRoleConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a Instance Role Config to the infra config store
   * 
   * @param instanceRoleConfigToSave the Instance Role Config to save
   * @throws InfraConfigStoreException
   */
  public void saveInstanceRoleConfig(InstanceRoleConfig instanceRoleConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a Instance Role Config in the infra config store
   * 
   * @param instanceRoleConfigToDelete the Instance Role Config to delete
   * @return true if deleted, and false if the Instance Role Config does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteInstanceRoleConfig(InstanceRoleConfig instanceRoleConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the Instance Role Configs in the infra config store.
   * 
   * @return all Instance Role Config ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllInstanceRoleConfigRefKeys()
      throws InfraConfigStoreException;



  /**
   * Gets a UI Module Config from the infra config store
   * 
   * @param refKey UI Module Configs' reference key
   * @return A UI Module Config
   * @throws InfraConfigStoreException
   */
  public UIModuleConfig getUIModuleConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a UI Module Config to the infra config store
   * 
   * @param uiModuleConfigToSave the UI Module Config to save
   * @throws InfraConfigStoreException
   */
  public void saveUIModuleConfig(UIModuleConfig uiModuleConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a UI Module Config in the infra config store
   * 
   * @param uiModuleConfigToDelete the UI Module Config to delete
   * @return true if deleted, and false if the UI Module Config does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteUIModuleConfig(UIModuleConfig uiModuleConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the UI Module Configs in the infra config store.
   * 
   * @return all UI Module Config ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllUIModuleConfigRefKeys()
      throws InfraConfigStoreException;



  /**
   * Gets a UI Skin Config from the infra config store
   * 
   * @param refKey UI Skin Configs' reference key
   * @return A UI Skin Config
   * @throws InfraConfigStoreException
   */
  public UISkinConfig getUISkinConfig(String refKey)
      throws InfraConfigStoreException;

  /**
   * Save a UI Skin Config to the infra config store
   * 
   * @param uiSkinConfigToSave the UI Skin Config to save
   * @throws InfraConfigStoreException
   */
  public void saveUISkinConfig(UISkinConfig uiSkinConfigToSave)
      throws InfraConfigStoreException;

  /**
   * Delete a UI Skin Config in the infra config store
   * 
   * @param uiSkinConfigToDelete the UI Skin Config to delete
   * @return true if deleted, and false if the UI Skin Config does
   * not exist.
   * @throws InfraConfigStoreException
   */
  public boolean deleteUISkinConfig(UISkinConfig uiSkinConfigToDelete)
      throws InfraConfigStoreException;

  /**
   * Retrieves the ref keys of all the UI Skin Configs in the infra config store.
   * 
   * @return all UI Skin Config ref keys
   * @throws InfraConfigStoreException
   */
  public List<String> getAllUISkinConfigRefKeys()
      throws InfraConfigStoreException;


}
