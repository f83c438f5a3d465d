package com.renrevia.infraconfig.services.impl;

import com.renrevia.config.util.DuplicateConfigObjectException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.controller.ApplicationConfigController;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.InfraConfigStore;
import com.renrevia.infraconfig.services.InfraConfigStoreFactory;
import java.util.Date;
import java.util.List;
import java.util.Map;

@CodeRevision(
    "$Id: $"
)
public class AbstractInfraConfigServiceImpl
    implements InfraConfigService {
  
  /**
   * This key must be in the init map given to the Map constructor; its value is passed to
   * InfraConfigStoreFactory as the store path.
   */
  private static final String CONFIG_PATH = "CONFIG_PATH";
  
  /**
   * These names label service events and recorded exceptions. Each one should match the public
   * method that passes it, so the logs name the right call.
   */
  private static final String GET_APPLICATION_CONFIG_METHOD_NAME = "getApplicationConfig";
  private static final String GET_APPLICATION_CONFIG_BY_GUID_METHOD_NAME = "getApplicationConfigByGuid";
  private static final String RELOAD_APPLICATION_CONFIG_BY_GUIDS_METHOD_NAME = "reloadApplicationConfigByGuids";
  private static final String SAVE_APPLICATION_CONFIG_METHOD_NAME = "saveApplicationConfig";
  private static final String DELETE_APPLICATION_CONFIG_METHOD_NAME = "deleteApplicationConfig";
  private static final String GET_ALL_APPLICATION_CONFIG_REF_KEYS_METHOD_NAME = "getAllApplicationConfigRefKeys";
  private static final String GET_ALL_APPLICATION_CONFIG_OBJECTS_METHOD_NAME = "getAllApplicationConfigObjects";
  private static final String GET_APPLICATION_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getApplicationConfigReferencedFromObjects";
  private static final String GET_APPLICATION_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getApplicationConfigReferencesToObjects";
  
  private static final String GET_SERVICE_GROUP_CONFIG_METHOD_NAME = "getServiceGroupConfig";
  private static final String GET_SERVICE_GROUP_CONFIG_BY_GUID_METHOD_NAME = "getServiceGroupConfigByGuid";
  private static final String RELOAD_SERVICE_GROUP_CONFIG_BY_GUIDS_METHOD_NAME = "reloadServiceGroupConfigByGuids";
  private static final String SAVE_SERVICE_GROUP_CONFIG_METHOD_NAME = "saveServiceGroupConfig";
  private static final String DELETE_SERVICE_GROUP_CONFIG_METHOD_NAME = "deleteServiceGroupConfig";
  private static final String GET_ALL_SERVICE_GROUP_CONFIG_REF_KEYS_METHOD_NAME = "getAllServiceGroupConfigRefKeys";
  private static final String GET_ALL_SERVICE_GROUP_CONFIG_OBJECTS_METHOD_NAME = "getAllServiceGroupConfigObjects";
  private static final String GET_SERVICE_GROUP_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getServiceGroupConfigReferencedFromObjects";
  private static final String GET_SERVICE_GROUP_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getServiceGroupConfigReferencesToObjects";
  
  private static final String GET_SERVICE_CONFIG_METHOD_NAME = "getServiceConfig";
  private static final String GET_SERVICE_CONFIG_BY_GUID_METHOD_NAME = "getServiceConfigByGuid";
  private static final String RELOAD_SERVICE_CONFIG_BY_GUIDS_METHOD_NAME = "reloadServiceConfigByGuids";
  private static final String SAVE_SERVICE_CONFIG_METHOD_NAME = "saveServiceConfig";
  private static final String DELETE_SERVICE_CONFIG_METHOD_NAME = "deleteServiceConfig";
  private static final String GET_ALL_SERVICE_CONFIG_REF_KEYS_METHOD_NAME = "getAllServiceConfigRefKeys";
  private static final String GET_ALL_SERVICE_CONFIG_OBJECTS_METHOD_NAME = "getAllServiceConfigObjects";
  private static final String GET_SERVICE_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getServiceConfigReferencedFromObjects";
  private static final String GET_SERVICE_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getServiceConfigReferencesToObjects";
  
  private static final String GET_TRANSPORT_CONFIG_METHOD_NAME = "getTransportConfig";
  private static final String GET_TRANSPORT_CONFIG_BY_GUID_METHOD_NAME = "getTransportConfigByGuid";
  private static final String RELOAD_TRANSPORT_CONFIG_BY_GUIDS_METHOD_NAME = "reloadTransportConfigByGuids";
  private static final String SAVE_TRANSPORT_CONFIG_METHOD_NAME = "saveTransportConfig";
  private static final String DELETE_TRANSPORT_CONFIG_METHOD_NAME = "deleteTransportConfig";
  private static final String GET_ALL_TRANSPORT_CONFIG_REF_KEYS_METHOD_NAME = "getAllTransportConfigRefKeys";
  private static final String GET_ALL_TRANSPORT_CONFIG_OBJECTS_METHOD_NAME = "getAllTransportConfigObjects";
  private static final String GET_TRANSPORT_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getTransportConfigReferencedFromObjects";
  private static final String GET_TRANSPORT_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getTransportConfigReferencesToObjects";
  
  private static final String GET_LANGUAGE_CONFIG_METHOD_NAME = "getLanguageConfig";
  private static final String GET_LANGUAGE_CONFIG_BY_GUID_METHOD_NAME = "getLanguageConfigByGuid";
  private static final String RELOAD_LANGUAGE_CONFIG_BY_GUIDS_METHOD_NAME = "reloadLanguageConfigByGuids";
  private static final String SAVE_LANGUAGE_CONFIG_METHOD_NAME = "saveLanguageConfig";
  private static final String DELETE_LANGUAGE_CONFIG_METHOD_NAME = "deleteLanguageConfig";
  private static final String GET_ALL_LANGUAGE_CONFIG_REF_KEYS_METHOD_NAME = "getAllLanguageConfigRefKeys";
  private static final String GET_ALL_LANGUAGE_CONFIG_OBJECTS_METHOD_NAME = "getAllLanguageConfigObjects";
  private static final String GET_LANGUAGE_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getLanguageConfigReferencedFromObjects";
  private static final String GET_LANGUAGE_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getLanguageConfigReferencesToObjects";
  
  private static final String GET_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "getClientLibraryConfig";
  private static final String GET_CLIENT_LIBRARY_CONFIG_BY_GUID_METHOD_NAME = "getClientLibraryConfigByGuid";
  private static final String RELOAD_CLIENT_LIBRARY_CONFIG_BY_GUIDS_METHOD_NAME = "reloadClientLibraryConfigByGuids";
  private static final String SAVE_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "saveClientLibraryConfig";
  private static final String DELETE_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "deleteClientLibraryConfig";
  private static final String GET_ALL_CLIENT_LIBRARY_CONFIG_REF_KEYS_METHOD_NAME = "getAllClientLibraryConfigRefKeys";
  private static final String GET_ALL_CLIENT_LIBRARY_CONFIG_OBJECTS_METHOD_NAME = "getAllClientLibraryConfigObjects";
  private static final String GET_CLIENT_LIBRARY_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getClientLibraryConfigReferencedFromObjects";
  private static final String GET_CLIENT_LIBRARY_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getClientLibraryConfigReferencesToObjects";
  
  private static final String GET_DATA_BASE_CONFIG_METHOD_NAME = "getDataBaseConfig";
  private static final String GET_DATA_BASE_CONFIG_BY_GUID_METHOD_NAME = "getDataBaseConfigByGuid";
  private static final String RELOAD_DATA_BASE_CONFIG_BY_GUIDS_METHOD_NAME = "reloadDataBaseConfigByGuids";
  private static final String SAVE_DATA_BASE_CONFIG_METHOD_NAME = "saveDataBaseConfig";
  private static final String DELETE_DATA_BASE_CONFIG_METHOD_NAME = "deleteDataBaseConfig";
  private static final String GET_ALL_DATA_BASE_CONFIG_REF_KEYS_METHOD_NAME = "getAllDataBaseConfigRefKeys";
  private static final String GET_ALL_DATA_BASE_CONFIG_OBJECTS_METHOD_NAME = "getAllDataBaseConfigObjects";
  private static final String GET_DATA_BASE_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getDataBaseConfigReferencedFromObjects";
  private static final String GET_DATA_BASE_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getDataBaseConfigReferencesToObjects";
  
  private static final String GET_INSTANCE_CONFIG_METHOD_NAME = "getInstanceConfig";
  private static final String GET_INSTANCE_CONFIG_BY_GUID_METHOD_NAME = "getInstanceConfigByGuid";
  private static final String RELOAD_INSTANCE_CONFIG_BY_GUIDS_METHOD_NAME = "reloadInstanceConfigByGuids";
  private static final String SAVE_INSTANCE_CONFIG_METHOD_NAME = "saveInstanceConfig";
  private static final String DELETE_INSTANCE_CONFIG_METHOD_NAME = "deleteInstanceConfig";
  private static final String GET_ALL_INSTANCE_CONFIG_REF_KEYS_METHOD_NAME = "getAllInstanceConfigRefKeys";
  private static final String GET_ALL_INSTANCE_CONFIG_OBJECTS_METHOD_NAME = "getAllInstanceConfigObjects";
  private static final String GET_INSTANCE_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getInstanceConfigReferencedFromObjects";
  private static final String GET_INSTANCE_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getInstanceConfigReferencesToObjects";
  
  private static final String GET_INSTANCE_ROLE_CONFIG_METHOD_NAME = "getInstanceRoleConfig";
  private static final String GET_INSTANCE_ROLE_CONFIG_BY_GUID_METHOD_NAME = "getInstanceRoleConfigByGuid";
  private static final String RELOAD_INSTANCE_ROLE_CONFIG_BY_GUIDS_METHOD_NAME = "reloadInstanceRoleConfigByGuids";
  private static final String SAVE_INSTANCE_ROLE_CONFIG_METHOD_NAME = "saveInstanceRoleConfig";
  private static final String DELETE_INSTANCE_ROLE_CONFIG_METHOD_NAME = "deleteInstanceRoleConfig";
  private static final String GET_ALL_INSTANCE_ROLE_CONFIG_REF_KEYS_METHOD_NAME = "getAllInstanceRoleConfigRefKeys";
  private static final String GET_ALL_INSTANCE_ROLE_CONFIG_OBJECTS_METHOD_NAME = "getAllInstanceRoleConfigObjects";
  private static final String GET_INSTANCE_ROLE_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getInstanceRoleConfigReferencedFromObjects";
  private static final String GET_INSTANCE_ROLE_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getInstanceRoleConfigReferencesToObjects";
  
  private static final String GET_UIMODULE_CONFIG_METHOD_NAME = "getUIModuleConfig";
  private static final String GET_UIMODULE_CONFIG_BY_GUID_METHOD_NAME = "getUIModuleConfigByGuid";
  private static final String RELOAD_UIMODULE_CONFIG_BY_GUIDS_METHOD_NAME = "reloadUIModuleConfigByGuids";
  private static final String SAVE_UIMODULE_CONFIG_METHOD_NAME = "saveUIModuleConfig";
  private static final String DELETE_UIMODULE_CONFIG_METHOD_NAME = "deleteUIModuleConfig";
  private static final String GET_ALL_UIMODULE_CONFIG_REF_KEYS_METHOD_NAME = "getAllUIModuleConfigRefKeys";
  private static final String GET_ALL_UIMODULE_CONFIG_OBJECTS_METHOD_NAME = "getAllUIModuleConfigObjects";
  private static final String GET_UIMODULE_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getUIModuleConfigReferencedFromObjects";
  private static final String GET_UIMODULE_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getUIModuleConfigReferencesToObjects";
  
  private static final String GET_UISKIN_CONFIG_METHOD_NAME = "getUISkinConfig";
  private static final String GET_UISKIN_CONFIG_BY_GUID_METHOD_NAME = "getUISkinConfigByGuid";
  private static final String RELOAD_UISKIN_CONFIG_BY_GUIDS_METHOD_NAME = "reloadUISkinConfigByGuids";
  private static final String SAVE_UISKIN_CONFIG_METHOD_NAME = "saveUISkinConfig";
  private static final String DELETE_UISKIN_CONFIG_METHOD_NAME = "deleteUISkinConfig";
  private static final String GET_ALL_UISKIN_CONFIG_REF_KEYS_METHOD_NAME = "getAllUISkinConfigRefKeys";
  private static final String GET_ALL_UISKIN_CONFIG_OBJECTS_METHOD_NAME = "getAllUISkinConfigObjects";
  private static final String GET_UISKIN_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getUISkinConfigReferencedFromObjects";
  private static final String GET_UISKIN_CONFIG_REFERENCES_TO_OBJECTS_METHOD_NAME = "getUISkinConfigReferencesToObjects";
  
  /**
   * The store is where objects are persisted and the container is what the controllers read from.
   * Saves write to both, store first.
   */
  protected InfraConfigStore __store = null;
  protected InfraConfigContainer __container = null;
  
  /**
   * Only the store-and-flag constructor sets this; the Map constructor relies on the default.
   */
  private boolean __lazyLoad = true; // reused when the container is reloaded
  
  /**
   * This leaves both __store and __container null. A subclass using it must set __store and call
   * initContainer before any service method, or the controllers are handed a null container.
   */
  protected AbstractInfraConfigServiceImpl() {
    
  }
  
  /**
   *
   * @param store InfraConfigStore
   */
  public AbstractInfraConfigServiceImpl(InfraConfigStore store,boolean lazyLoad) {
    // Store and flag are set before initContainer, which reads __store.
    __store = store;
    __lazyLoad = lazyLoad;
    initContainer(lazyLoad);
  }
  
  public AbstractInfraConfigServiceImpl(Map initMap) {
    if (initMap == null) {
      throw new IllegalArgumentException("Init map is null for InfraConfigServiceImpl");
    }
    // The value must be a String; any other type fails this cast with a ClassCastException rather
    // than the message below.
    String pathFromDefinition = (String) initMap.get(CONFIG_PATH);
    if (pathFromDefinition == null) {
      throw new IllegalArgumentException("configPath is null for InfraConfigServiceImpl. " +
                                         "Add " + CONFIG_PATH + " param to service definition file");
    }
    
    __store  = InfraConfigStoreFactory.getStore(pathFromDefinition);
    // This constructor always loads lazily and leaves __lazyLoad at its default of true, so a
    // later reloadContainer keeps the same mode.
    initContainer(true);
  }
  
  /**
   * Each call builds a new container over __store. A null store is rejected here, so every
   * constructor that calls this fails fast instead of leaving a null container.
   */
  protected void initContainer(boolean lazyLoad) {
    if (__store != null) {
      __container = new InfraConfigContainer(__store,lazyLoad);
    } else {
      throw new IllegalArgumentException("Attempt to intialize InfraConfigService service with a null store");
    }
  }
  
  /**
   * The old container is dropped before the new one is built. If initContainer throws, __container
   * stays null until a later successful reload.
   */
  protected void reloadContainer() {
    __container = null;
    // This reuses the lazy-load mode chosen at construction, so a reload never changes it.
    initContainer(__lazyLoad);
  }

  
  /* Service end points
   *
   */
  
  /**
   *
   * @return String
   */
  public String getServiceName() {
    // Used as the service label for every event and recorded exception in this class.
    return "InfraConfigService";
  }
  
  /*
   * ApplicationConfig methods
   *
   */
  
  @Override
  public final ApplicationConfig getApplicationConfig(String refKey) throws InfraConfigServiceException {
    ApplicationConfig rv = null;
    // The event manager is fetched outside the try, so the catch and finally blocks can always use
    // it.
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      // If startServiceMethod throws, serviceEvent stays null and the finally block skips
      // endEvent. The failure is still recorded by the catch.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
                                                         getServiceName(), GET_APPLICATION_CONFIG_METHOD_NAME);
      rv = _getApplicationConfig(refKey);
      // The result is logged only on success; a null result is logged as well.
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      // Every exception from the protected method, runtime ones included, is recorded against this
      // method name and rethrown as InfraConfigServiceException. The original is kept as the
      // cause.
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                    getServiceName(),
                                                                                    GET_APPLICATION_CONFIG_METHOD_NAME,
                                                                                    ex),
                                            ex);
    } finally {
      // Ends the event on both the success and the failure path, so every started event is closed
      // exactly once.
      if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager,serviceEvent);
    }
    return rv;
  }
  
  /**
   * Looks up by reference key in the current container. The duplicate check in
   * _saveApplicationConfig also relies on this method.
   */
  protected ApplicationConfig _getApplicationConfig(String refKey) throws Exception {
    ApplicationConfig rv = null;
    rv = ApplicationConfigController.getConfigObject(__container,refKey);
    return rv;
  }
  
  @Override
  public final ApplicationConfig getApplicationConfigByGuid(String guid) throws InfraConfigServiceException {
    ApplicationConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
                                                         getServiceName(), GET_APPLICATION_CONFIG_BY_GUID_METHOD_NAME);
      rv = _getApplicationConfigByGuid(guid);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                    getServiceName(),
                                                                                    GET_APPLICATION_CONFIG_BY_GUID_METHOD_NAME,
                                                                                    ex),
                                            ex);
    } finally {
      if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager,serviceEvent);
    }
    return rv;
  }
  
  /**
   * Looks up by guid in the current container.
   */
  protected ApplicationConfig _getApplicationConfigByGuid(String guid) throws Exception {
    ApplicationConfig rv = null;
    rv = ApplicationConfigController.getConfigObjectByGuid(__container,guid);
    return rv;
  }
  
  
  @Override
  public final boolean reloadApplicationConfigByGuids(List<String> guids) throws InfraConfigServiceException {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
                                                         getServiceName(), RELOAD_APPLICATION_CONFIG_BY_GUIDS_METHOD_NAME);
      rv = _reloadApplicationConfigByGuids(guids);
      // Boxed because the debug logger takes an object.
      ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                    getServiceName(),
                                                                                    RELOAD_APPLICATION_CONFIG_BY_GUIDS_METHOD_NAME,
                                                                                    ex),
                                            ex);
    } finally {
      if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager,serviceEvent);
    }
    return rv;
  }
  
  /**
   * A null list is a no-op. Guids that resolve to no object are skipped silently, and a guid
   * listed twice is reloaded twice. The result is true whenever no exception is thrown, even if
   * nothing was reloaded.
   */
  protected boolean _reloadApplicationConfigByGuids(List<String> guids) throws Exception {
    boolean rv = false;
    if (guids != null) {
      for (String nextGuid : guids) {
        // The object is looked up in the current container, so a guid that is in the store but not
        // yet in the container is skipped.
        ApplicationConfig ito = ApplicationConfigController.getConfigObjectByGuid(__container,nextGuid);
        if (ito != null) {
          ApplicationConfigController.reloadConfigObject(__container,ito);
        }
      }
    }
    // Always true here; a failed lookup or reload throws instead of returning false.
    rv = true;
    return rv;
  }
  
  
  @Override
  public final void saveApplicationConfig(ApplicationConfig val) throws InfraConfigServiceException {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
                                                         getServiceName(), SAVE_APPLICATION_CONFIG_METHOD_NAME);
      _saveApplicationConfig(val);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                    getServiceName(),
                                                                                    SAVE_APPLICATION_CONFIG_METHOD_NAME,
                                                                                    ex),
                                            ex);
    } finally {
      if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager,serviceEvent);
    }
    return;
  }
  
  
  /**
   * Saves a new or existing object. A null guid marks a new object: it gets a reference key
   * duplicate check, a fresh guid, a creation date and a create user. Every save, new or not,
   * refreshes the modified date and update user before the store write.
   */
  protected void _saveApplicationConfig(ApplicationConfig val) throws Exception {
    
    if (val.getGuid() == null) {
      ApplicationConfig dup = null;
      // A new object with a null reference key skips the duplicate check entirely.
      if (val.getReferenceKey() != null) {
        dup = _getApplicationConfig(val.getReferenceKey());
        if (dup != null) {
          // This check-then-throw surfaces to callers wrapped in an InfraConfigServiceException,
          // with this exception as its cause.
          throw new DuplicateConfigObjectException("ApplicationConfig object already exists with key identifier = " +
                                                   val.getReferenceKey());
        }
      }
      // The guid and dates are set on val itself before the store call. If the store write then
      // fails, val already carries a guid, and saving it again takes the update path with no
      // duplicate check.
      val.setGuid(Execution.context().getUUID().toString());
      val.setDateAdded(new Date());
      // The create user is left unset when the execution context has no user; the guid and dates
      // are still set.
      if (Execution.context().getUser() != null) val.setCreateUser(Execution.context().getUser().getLoginId());
    }
    // Set on every save, including the first one, so a new object's modified date is never earlier
    // than its added date.
    val.setDateModified(new Date());
    if (Execution.context().getUser() != null) val.setUpdateUser(Execution.context().getUser().getLoginId());
    
    // The store is written before the container is reloaded. If the write throws, the cached
    // container is never touched, so it cannot get ahead of the store.
    __store.saveApplicationConfig(val);
    // The saved object is reloaded into the container so later reads by key or guid see this
    // write.
    ApplicationConfigController.reloadConfigObject(__container,val);
    return;
  }
  
  @Override
  public final boolean deleteApplicationConfig(String referenceKey) throws InfraConfigServiceException {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
                                                         getServiceName(), DELETE_APPLICATION_CONFIG_METHOD_NAME);
      // The boolean from the protected delete method is passed through unchanged and logged on
      // success.
      rv = _deleteApplicationConfig(referenceKey);
      ServiceLogEvents.logDebugObjectResult(Boolean.valueOf(rv));
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                    getServiceName(),
                                                                                    DELETE_APPLICATION_CONFIG_METHOD_NAME,
                                                                                    ex),
                                            ex);
    } finally {
      if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager,serviceEvent);
    }
    return rv;
  }
  
}
