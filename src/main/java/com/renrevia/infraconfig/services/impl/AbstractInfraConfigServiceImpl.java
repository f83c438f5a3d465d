/*
 * Serves eleven kinds of configuration object: application, service group, service, transport,
 * language, client library, database, instance, instance role, UI module and UI skin. It pairs a
 * persistent InfraConfigStore with an in-memory InfraConfigContainer built from that store. Each
 * public method wraps a protected hook whose name starts with an underscore, and the wrapper
 * handles event logging and exception translation; subclasses customise behaviour through these
 * hooks. Single-object reads go to the container through each type's controller, and key listings
 * come from the store. Saves write the store first and then refresh the container. Deletes first
 * detach the object from whatever refers to it, saving each referring object, and then remove it
 * from store and container. Dependency queries build DependencyITO lists and return null rather
 * than an empty list when nothing matches.
 */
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
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.LanguageConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.controller.ServiceGroupConfigController;
import com.renrevia.infraconfig.ito.impl.DependencyITOImpl;
import java.util.ArrayList;
import java.util.Collection;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceConfigKey;
import com.renrevia.infraconfig.ito.controller.ServiceConfigController;
import java.util.Iterator;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.controller.LanguageConfigController;
import com.renrevia.infraconfig.ito.controller.TransportConfigController;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.controller.ClientLibraryConfigController;
import com.renrevia.infraconfig.ito.controller.DataBaseConfigController;
import com.renrevia.infraconfig.ito.DataBaseConfigkey;
import com.renrevia.infraconfig.ito.controller.InstanceConfigController;
import java.util.HashSet;
import java.util.Set;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.controller.InstanceRoleConfigController;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigController;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.controller.UISkinConfigController;

/**
 * The class can be constructed directly. Nearly every public operation is final, so subclasses
 * change behaviour only through the protected hooks; getServiceName and the getAll listings are
 * the exceptions and can be overridden outright. Every method shares the store and container
 * fields, so a usable instance needs both set before the first call.
 */
@CodeRevision(
    "$Id: $"
)
public class AbstractInfraConfigServiceImpl
    implements InfraConfigService {
  
  /**
   * Key read from the init map by the Map constructor; its String value is handed to
   * InfraConfigStoreFactory.getStore.
   */
  private static final String CONFIG_PATH = "CONFIG_PATH";
  
  /**
   * Each constant here and in the blocks below holds, as text, the name of a public method of this
   * class, nine per configuration type. Only the first five ApplicationConfig wrappers pass these
   * constants to ServiceLogEvents; the other wrappers pass the same names as string literals.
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
   * Persistence back end. Every save, delete and key listing goes straight to it, and the
   * container is built over it. It is protected so a subclass using the no-argument constructor
   * can supply one.
   */
  protected InfraConfigStore __store = null;
  /**
   * In-memory cache that all key and guid lookups read through the type controllers.
   * reloadContainer replaces it as a whole, so methods read this field afresh on each use instead
   * of keeping their own reference.
   */
  protected InfraConfigContainer __container = null;
  
  /**
   * Starts as true, so a service built through the Map constructor, which never assigns this
   * field, also rebuilds lazily on reload.
   */
  private boolean __lazyLoad = true; // reused when the container is reloaded
  
  /**
   * Leaves both store and container null. A subclass using this constructor must assign __store
   * and call initContainer before any service method runs; otherwise the controllers are handed a
   * null container.
   */
  protected AbstractInfraConfigServiceImpl() {
    
  }
  
  /**
   *
   * @param store InfraConfigStore
   */
  public AbstractInfraConfigServiceImpl(InfraConfigStore store,boolean lazyLoad) {
    // Both fields are set before initContainer runs. A null store is therefore rejected there with
    // IllegalArgumentException, and the lazy flag is remembered so reloadContainer rebuilds with
    // the same mode.
    __store = store;
    __lazyLoad = lazyLoad;
    initContainer(lazyLoad);
  }
  
  public AbstractInfraConfigServiceImpl(Map initMap) {
    // Rejects a missing map at once instead of building a service that has no store.
    if (initMap == null) {
      throw new IllegalArgumentException("Init map is null for InfraConfigServiceImpl");
    }
    // The raw map value is cast to String, so a non-String entry fails here with
    // ClassCastException. A missing entry gives null, which the next check rejects.
    String pathFromDefinition = (String) initMap.get(CONFIG_PATH);
    if (pathFromDefinition == null) {
      throw new IllegalArgumentException("configPath is null for InfraConfigServiceImpl. " +
                                         "Add " + CONFIG_PATH + " param to service definition file");
    }
    
    // The store comes from the factory for the configured path, and the container always starts in
    // lazy mode on this path. __lazyLoad keeps its initial true, so later reloads use the same
    // mode.
    __store  = InfraConfigStoreFactory.getStore(pathFromDefinition);
    initContainer(true);
  }
  
  /**
   * Builds a new container over the current store in the requested loading mode and replaces any
   * previous one. Both public constructors and reloadContainer call it. A null store throws
   * IllegalArgumentException and leaves __container as it was.
   */
  protected void initContainer(boolean lazyLoad) {
    if (__store != null) {
      __container = new InfraConfigContainer(__store,lazyLoad);
    } else {
      throw new IllegalArgumentException("Attempt to intialize InfraConfigService service with a null store");
    }
  }
  
  /**
   * Discards everything cached and rebuilds from the store. The field is cleared first, so if the
   * rebuild throws, __container stays null until a later successful call.
   */
  protected void reloadContainer() {
    __container = null;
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
    // Every service event and every recorded exception in this class is labelled with this name.
    // The method is not final, so a subclass override relabels all of them at once.
    return "InfraConfigService";
  }
  
  /*
   * ApplicationConfig methods
   *
   */
  
  @Override
  public final ApplicationConfig getApplicationConfig(String refKey) throws InfraConfigServiceException {
    // Template used by every public wrapper below. It takes the event manager from the current
    // execution context, opens a service event, calls the protected hook and logs the result. On
    // any Exception it records the failure and rethrows it as InfraConfigServiceException with the
    // caught exception as cause, and in every case it closes the event.
    ApplicationConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      // Opened inside the try, so a failure to start the event is itself recorded and wrapped. In
      // that case serviceEvent stays null and the finally block does not call endEvent.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
                                                         getServiceName(), GET_APPLICATION_CONFIG_METHOD_NAME);
      // Resolved by reference key against the container through ApplicationConfigController, so
      // the result reflects whatever the container last loaded or reloaded, not a fresh read of
      // the store.
      rv = _getApplicationConfig(refKey);
      // Logs the returned object at debug level while the event is still open, so the log entry
      // belongs to this call's event.
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      // The value returned by recordServiceException becomes the first constructor argument, and
      // the caught exception is kept as cause. Checked and unchecked exceptions both leave as
      // InfraConfigServiceException; Errors are not caught and pass through unchanged.
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                    getServiceName(),
                                                                                    GET_APPLICATION_CONFIG_METHOD_NAME,
                                                                                    ex),
                                            ex);
    } finally {
      // Runs after success and after failure, closing the event opened above. The null test covers
      // the case where startServiceMethod itself threw.
      if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager,serviceEvent);
    }
    return rv;
  }
  
  /**
   * Hook for resolving a reference key. The duplicate-key check in _saveApplicationConfig and the
   * element lookups in _getAllApplicationConfigObjects also go through it, so an override changes
   * all three paths.
   */
  protected ApplicationConfig _getApplicationConfig(String refKey) throws Exception {
    ApplicationConfig rv = null;
    rv = ApplicationConfigController.getConfigObject(__container,refKey);
    return rv;
  }
  
  /**
   * Same wrapper as getApplicationConfig, but the lookup is by guid. A guid is assigned the first
   * time an object is saved, so objects that have never been saved cannot be found this way.
   */
  @Override
  public final ApplicationConfig getApplicationConfigByGuid(String guid) throws InfraConfigServiceException {
    ApplicationConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
                                                         getServiceName(), GET_APPLICATION_CONFIG_BY_GUID_METHOD_NAME);
      // Delegates to the guid hook; the controller receives the guid exactly as passed, null
      // included.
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
   * Guid lookup against the container. The reload loop does not use this hook; it calls the
   * controller directly.
   */
  protected ApplicationConfig _getApplicationConfigByGuid(String guid) throws Exception {
    ApplicationConfig rv = null;
    rv = ApplicationConfigController.getConfigObjectByGuid(__container,guid);
    return rv;
  }
  
  
  /**
   * Wraps the reload hook. The boolean is boxed here only so it can be handed to the object
   * logger.
   */
  @Override
  public final boolean reloadApplicationConfigByGuids(List<String> guids) throws InfraConfigServiceException {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
                                                         getServiceName(), RELOAD_APPLICATION_CONFIG_BY_GUIDS_METHOD_NAME);
      // The hook's result is true whenever it returns normally; failures arrive as exceptions
      // instead.
      rv = _reloadApplicationConfigByGuids(guids);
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
   * Refreshes container entries one guid at a time. A null list does nothing, guids not in the
   * container are skipped, and the result is true whenever no exception escapes. Example: guids
   * [g1, g2] with only g1 present reloads g1, skips g2 and returns true.
   */
  protected boolean _reloadApplicationConfigByGuids(List<String> guids) throws Exception {
    boolean rv = false;
    if (guids != null) {
      for (String nextGuid : guids) {
        // Each guid is resolved to its cached object first, because the controller's reload call
        // takes the object and not the guid.
        ApplicationConfig ito = ApplicationConfigController.getConfigObjectByGuid(__container,nextGuid);
        if (ito != null) {
          // An exception from the controller ends the loop, so guids after the failing one are not
          // reloaded and the wrapper reports the failure.
          ApplicationConfigController.reloadConfigObject(__container,ito);
        }
      }
    }
    // Reached only after every lookup and reload has completed; this hook never returns false.
    rv = true;
    return rv;
  }
  
  
  /**
   * Save wrapper with no return value, so success shows only as the absence of an
   * InfraConfigServiceException, and no debug result is logged.
   */
  @Override
  public final void saveApplicationConfig(ApplicationConfig val) throws InfraConfigServiceException {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
                                                         getServiceName(), SAVE_APPLICATION_CONFIG_METHOD_NAME);
      // A DuplicateConfigObjectException from the hook is caught below and leaves wrapped in
      // InfraConfigServiceException.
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
   * Save rule that every type repeats. A null guid marks a new object, which must not reuse a
   * reference key already in the container. A new object gets a guid, creation date and creator
   * once. Every save, new or not, refreshes the modification date and updater, writes to the store
   * and then refreshes the container.
   */
  protected void _saveApplicationConfig(ApplicationConfig val) throws Exception {
    
    // A null guid is the only test for newness; an object that already has a guid skips the key
    // check entirely.
    if (val.getGuid() == null) {
      ApplicationConfig dup = null;
      // A null reference key skips the uniqueness check, so any number of new objects without keys
      // can be saved.
      if (val.getReferenceKey() != null) {
        // The clash is looked up in the container through the overridable hook, not in the store.
        dup = _getApplicationConfig(val.getReferenceKey());
        if (dup != null) {
          // Thrown before any field is touched, so the rejected object comes back to the caller
          // unchanged.
          throw new DuplicateConfigObjectException("ApplicationConfig object already exists with key identifier = " +
                                                   val.getReferenceKey());
        }
      }
      // The guid is the execution context's UUID in text form; it is set only here, for new
      // objects.
      val.setGuid(Execution.context().getUUID().toString());
      // dateAdded and dateModified come from two separate new Date() calls, so on a new object
      // they may differ by a few milliseconds.
      val.setDateAdded(new Date());
      // Work done with no user in the context leaves createUser unset instead of failing.
      if (Execution.context().getUser() != null) val.setCreateUser(Execution.context().getUser().getLoginId());
    }
    // Runs for new and existing objects alike. Every save stamps a new modification time,
    // including the saves made by delete cascades on objects they did not change.
    val.setDateModified(new Date());
    // Without a context user the previous updateUser value is kept.
    if (Execution.context().getUser() != null) val.setUpdateUser(Execution.context().getUser().getLoginId());
    
    // The store is written before the container, so if the store write throws, the cached copy
    // stays as it was.
    __store.saveApplicationConfig(val);
    // Refreshes the container from the saved object so later key and guid lookups see the saved
    // state.
    ApplicationConfigController.reloadConfigObject(__container,val);
    return;
  }
  
  /**
   * Wraps the three-step delete. The boolean is whatever the store reports for the final removal.
   */
  @Override
  public final boolean deleteApplicationConfig(String referenceKey) throws InfraConfigServiceException {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
                                                         getServiceName(), DELETE_APPLICATION_CONFIG_METHOD_NAME);
      // Any exception from the lookup, the reference cascade or the store delete arrives in the
      // catch below. By then some referring objects may already have been saved.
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
  



    /* ********************************************************* *
     * ApplicationConfig object Impl methods                     *
     * ********************************************************* */


    /**
     * Delete an object of type ApplicationConfig for the
     * specified key.
     * @param referenceKey String
     * @return boolean
     * @throws Exception for runtime errors
     */
    protected boolean _deleteApplicationConfig(String referenceKey) throws Exception {

        // Uses the public getter, so the lookup opens its own service event while the delete's
        // event is still open. A failure reaches deleteApplicationConfig already wrapped and is
        // wrapped again there.
        ApplicationConfig val = getApplicationConfig(referenceKey);
        // References are cleared before the object is removed, so no InstanceConfig is left
        // pointing at it. If the key is unknown and the getter returns null, that null is passed
        // on to both steps.
        _deleteApplicationConfigReferences(val);
        // Runs only after every instance has been saved. An exception during that cascade leaves
        // the application itself in place.
        return _deleteApplicationConfigITO(val);
    }

    /**
     * Delete any reference to an ITO of type ApplicationConfig.
     * @param val ApplicationConfig
     * @throws Exception for runtime errors
     */
    protected void _deleteApplicationConfigReferences(ApplicationConfig val) throws Exception {
        // Instances are listed by the store's key list and fetched from the container. A null list
        // means the store has no instance keys, and the loop is skipped.
        List<InstanceConfig> _applicationObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        // The null test matters because _getAllInstanceConfigObjects returns null, not an empty
        // list, when there are no keys.
        if ( _applicationObjectsInInstanceConfig != null ) {
            for(InstanceConfig _tempIto : _applicationObjectsInInstanceConfig ) {
                // application
                if ( _tempIto.getApplication() != null && _tempIto.getApplication().equals(val) ) {
                    // Only the application link is cleared; every other field of the instance is
                    // left as it was.
                    _tempIto.setApplication(null);
                }
                // Every instance is saved, changed or not, so each one gets a new modification
                // date and updater and is reloaded into the container.
                _saveInstanceConfig(_tempIto);
            }
        }
    }

    /**
     * Delete an object of type ApplicationConfig.
     * @param val ApplicationConfig
     * @return boolean
     * @throws Exception for runtime errors
     */
    protected boolean _deleteApplicationConfigITO(ApplicationConfig val) throws Exception {
        // The store delete runs first and its result is returned unchanged. The container entry is
        // removed afterwards, whatever the store reported.
        boolean rv = __store.deleteApplicationConfig(val);
        // Skipped if the store delete throws, so the container keeps an entry for an object the
        // store may still hold.
        ApplicationConfigController.removeConfigObject(__container, val);
        return rv;
    }

    /**
     * Wraps the reverse-reference query. The result is null when nothing refers to the
     * application, never an empty list.
     */
    @Override
    public final List<DependencyITO> getApplicationConfigReferencedFromObjects(ApplicationConfig val) throws InfraConfigServiceException {

        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            // The label is a literal equal to
            // GET_APPLICATION_CONFIG_REFERENCED_FROM_OBJECTS_METHOD_NAME.
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getApplicationConfigReferencedFromObjects");

            // Scans every instance on each call, so the cost grows with the number of stored
            // instances.
            rv = _getApplicationConfigReferencedFromObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
            
        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getApplicationConfigReferencedFromObjects", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Get a list of any other objects that refer to an object of type ApplicationConfig.
     * @param val ApplicationConfig
     * @return List of objects
     * @throws Exception for runtime errors
     */
    protected List<DependencyITO> _getApplicationConfigReferencedFromObjects(ApplicationConfig val) throws Exception {

    // Only InstanceConfig.application is scanned. Each instance whose application equals the
    // object adds one entry that names InstanceConfig and the application property and carries the
    // instance itself.
    List<DependencyITO> rv = null;
        List<InstanceConfig> _applicationObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if ( _applicationObjectsInInstanceConfig != null ) {
            for(InstanceConfig _tempIto : _applicationObjectsInInstanceConfig ) {
                // application
                if ( _tempIto.getApplication() != null && _tempIto.getApplication().equals(val) ) {
                    // Each entry records the package and simple class name of the referring type,
                    // the property holding the link, and the referring object.
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage("com.renrevia.infraconfig.ito");
                    dep.setClassName("InstanceConfig");
                    dep.setReferencedProperty("application");
                    dep.setReferencedObject(_tempIto);
                    // The list is created on the first match only, which is why the method returns
                    // null rather than an empty list when nothing matches.
                    if ( rv == null ) {
                         rv = new ArrayList<DependencyITO>();
                    }
                    rv.add(dep);
                }
            }
        }
        return rv;
    }

    /**
     * Wraps the forward-reference query, which lists what this application points at.
     */
    @Override
    public final List<DependencyITO> getApplicationConfigReferencesToObjects(ApplicationConfig val) throws InfraConfigServiceException {

        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getApplicationConfigReferencesToObjects");

            // The hook reads only the passed object's own fields; no store or container call is
            // made.
            rv = _getApplicationConfigReferencesToObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
            
        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getApplicationConfigReferencesToObjects", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Get a list of objects referenced by ITO of type ApplicationConfig.
     * @param val ApplicationConfig
     * @return List of objects
     * @throws Exception for runtime errors
     */
    protected List<DependencyITO> _getApplicationConfigReferencesToObjects(ApplicationConfig val) throws Exception {

    // One entry per outgoing link, in a fixed order: the default language, then each language,
    // then every key in every list of serviceGroups, then of importedServiceGroups. Example: a
    // default language, two languages and serviceGroups lists of sizes 1 and 2 give 1 + 2 + 3 = 6
    // entries.
    List<DependencyITO> rv = null;
        // A null default language adds nothing; the entry list is still created lazily.
        if ( val.getDefaultLanguage() != null ) {
            DependencyITO dep = new DependencyITOImpl();
            dep.setClassPackage("com.renrevia.infraconfig.ito");
            // These entries name key classes such as LanguageConfigKey and carry the key objects.
            // The reverse query instead carries whole referring configs.
            dep.setClassName("LanguageConfigKey");
            dep.setReferencedProperty("defaultLanguage");
            dep.setReferencedObject(val.getDefaultLanguage());
            if ( rv == null ) {
                 rv = new ArrayList<DependencyITO>();
            }
            rv.add(dep);
        }
        // A null list is handled here; the size test below only skips an empty one.
        if ( val.getLanguages() != null) {
            if ( val.getLanguages().size() > 0 ) {

                // One entry per element in list order, so a language listed twice gives two
                // entries.
                for(LanguageConfigKey _tmp : val.getLanguages() ) {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage("com.renrevia.infraconfig.ito");
                    dep.setClassName("LanguageConfigKey");
                    dep.setReferencedProperty("languages");
                    dep.setReferencedObject(_tmp);
                    if ( rv == null ) {
                         rv = new ArrayList<DependencyITO>();
                    }
                    rv.add(dep);
                }
            }
        }
        if ( val.getServiceGroups() != null) {
            // Only the map values are walked; the map keys are not reported. A key that appears in
            // two lists gives two entries.
            Collection<List<ServiceGroupConfigKey>> __mapValues = val.getServiceGroups().values();
            if ( __mapValues != null ) {
                for (List<ServiceGroupConfigKey> list : __mapValues) {
                    for (ServiceGroupConfigKey __valInList : list) {
                        DependencyITO dep = new DependencyITOImpl();
                        dep.setClassPackage("com.renrevia.infraconfig.ito");
                        dep.setClassName("ServiceGroupConfigKey");
                        dep.setReferencedProperty("serviceGroups");
                        dep.setReferencedObject(__valInList);
                        if ( rv == null ) {
                             rv = new ArrayList<DependencyITO>();
                        }
                        rv.add(dep);
                    }
                }
            }
        }
        if ( val.getImportedServiceGroups() != null) {
            // Same walk as for serviceGroups, reported under the importedServiceGroups property.
            Collection<List<ServiceGroupConfigKey>> __mapValues = val.getImportedServiceGroups().values();
            if ( __mapValues != null ) {
                for (List<ServiceGroupConfigKey> list : __mapValues) {
                    for (ServiceGroupConfigKey __valInList : list) {
                        DependencyITO dep = new DependencyITOImpl();
                        dep.setClassPackage("com.renrevia.infraconfig.ito");
                        dep.setClassName("ServiceGroupConfigKey");
                        dep.setReferencedProperty("importedServiceGroups");
                        dep.setReferencedObject(__valInList);
                        if ( rv == null ) {
                             rv = new ArrayList<DependencyITO>();
                        }
                        rv.add(dep);
                    }
                }
            }
        }
        return rv;
    }

    /**
     * Not final, unlike the single-object wrappers, so a subclass may replace the whole listing,
     * event handling included.
     */
    @Override
    public List<String> getAllApplicationConfigRefKeys() throws InfraConfigServiceException {

        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getAllApplicationConfigRefKeys");

            // The result is whatever the store returns, null included.
            rv = _getAllApplicationConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
            
        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getAllApplicationConfigRefKeys", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }
    /**
     * Keys come straight from the store, so the list follows store contents at the time of the
     * call, not what the container holds.
     */
    protected List<String> _getAllApplicationConfigRefKeys() throws Exception {
        return __store.getAllApplicationConfigRefKeys();
    }

    /**
     * Not final. Objects come from the container, in the order of the store's key list.
     */
    @Override
    public List<ApplicationConfig> getAllApplicationConfigObjects() throws InfraConfigServiceException {

        List<ApplicationConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getAllApplicationConfigObjects");

            // A null result means the store returned no keys.
            rv = _getAllApplicationConfigObjects();
            ServiceLogEvents.logDebugObjectResult(rv);
            
        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getAllApplicationConfigObjects", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }
    /**
     * Combines both sources: the store supplies the keys and each object is fetched from the
     * container by key, in store order. A null or empty key list gives null. Whatever the
     * container returns for a key, null included, is added. Example: keys [a, b] give a
     * two-element list with a's object first; keys [] give null.
     */
    protected List<ApplicationConfig> _getAllApplicationConfigObjects() throws Exception {
    List<ApplicationConfig> rv = null;

        // Reads the store directly instead of calling _getAllApplicationConfigRefKeys, so
        // overriding that hook does not change which objects are returned here.
        List<String> allKeys = __store.getAllApplicationConfigRefKeys();
        // The size test makes an empty key list return null, the same as a null list.
        if ( allKeys != null && allKeys.size() > 0 ) {
            rv = new ArrayList<ApplicationConfig>();
            for(String refKey : allKeys ) {
                // Uses the overridable key lookup, so an override of _getApplicationConfig affects
                // this listing and every cascade and scan built on it.
                rv.add(_getApplicationConfig(refKey));
            }
        }
        return rv;
    }


    /* ********************************************************* *
     * ServiceGroupConfig object Impl methods                     *
     * ********************************************************* */


    @Override
    public final ServiceGroupConfig getServiceGroupConfig(String refKey) throws InfraConfigServiceException {
        // Uses the same wrapper template, with the method label written as a literal string.
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getServiceGroupConfig");

            // The result is the container's object for the key, or whatever the controller returns
            // when there is none.
            rv = _getServiceGroupConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getServiceGroupConfig", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Container lookup by reference key. It is also the duplicate check in _saveServiceGroupConfig
     * and the element source for _getAllServiceGroupConfigObjects.
     */
    protected ServiceGroupConfig _getServiceGroupConfig(String refKey) throws Exception {
        ServiceGroupConfig rv = null;

        rv = ServiceGroupConfigController.getConfigObject(__container, refKey);

        return rv;
    }

    /**
     * Guid lookup wrapper; the guid is the one set by _saveServiceGroupConfig on the first save.
     */
    @Override
    public final ServiceGroupConfig getServiceGroupConfigByGuid(String guid) throws InfraConfigServiceException {
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getServiceGroupConfigByGuid");

            // Delegates to the guid hook unchanged.
            rv = _getServiceGroupConfigByGuid(guid);
            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getServiceGroupConfigByGuid", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Guid lookup through ServiceGroupConfigController against the current container.
     */
    protected ServiceGroupConfig _getServiceGroupConfigByGuid(String guid) throws Exception {
        ServiceGroupConfig rv = null;

        rv = ServiceGroupConfigController.getConfigObjectByGuid(__container, guid);

        return rv;
    }


    /**
     * Wraps the reload hook; the result passes to the logger directly.
     */
    @Override
    public final boolean reloadServiceGroupConfigByGuids(List<String> guids) throws InfraConfigServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "reloadServiceGroupConfigByGuids");

            // True unless a lookup or reload inside the hook throws.
            rv = _reloadServiceGroupConfigByGuids(guids);
            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "reloadServiceGroupConfigByGuids", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Same reload loop as for applications. An empty or null list reloads nothing, guids not in
     * the container are skipped, and true is returned unless something throws.
     */
    protected boolean _reloadServiceGroupConfigByGuids(List<String> guids) throws Exception {
        boolean rv = false;
        // Walk the guids list; get the ITO; reload the ITO
        if (guids != null) {
            ServiceGroupConfig ito = null;
            for (String nextGuid : guids) {
                // The variable is reassigned on every pass, so no object carries over between
                // guids.
                ito = ServiceGroupConfigController.getConfigObjectByGuid(__container, nextGuid);
                if ( ito != null) {
                    ServiceGroupConfigController.reloadConfigObject(__container, ito);
                }
            }
        }
        rv = true;
        return rv;
    }


    /**
     * Save wrapper without a result, so nothing is logged on success.
     */
    @Override
    public final void saveServiceGroupConfig(ServiceGroupConfig val) throws InfraConfigServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "saveServiceGroupConfig");

            // A key clash surfaces from here as DuplicateConfigObjectException and is wrapped by
            // the catch below.
            _saveServiceGroupConfig(val);

        } catch (Exception ex) {
            // The wrapped exception keeps the caught one as its cause, so callers can still tell a
            // duplicate key apart from a store failure.
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "saveServiceGroupConfig", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

    }

    /**
     * Same save rule as _saveApplicationConfig. A new object whose key is already in the container
     * is rejected, then the guid, dates and users are stamped, the store is written and the
     * container refreshed.
     */
    protected void _saveServiceGroupConfig(ServiceGroupConfig val) throws Exception {
        if (val.getGuid() == null) { // new object
            if (val.getReferenceKey() != null) {
                ServiceGroupConfig dup = _getServiceGroupConfig(val.getReferenceKey());
                if (dup != null) { // not unique
                    throw new DuplicateConfigObjectException("ServiceGroupConfig object already exists with key identifier = " + val.getReferenceKey());
                }
            }
            // Reached only when the key is free or absent; from this point the object counts as
            // existing on later saves.
            val.setGuid(Execution.context().getUUID().toString());
            val.setDateAdded(new Date());
            if ( Execution.context().getUser() != null ) {
                val.setCreateUser(Execution.context().getUser().getLoginId());
            }
        }
        val.setDateModified(new Date());
        if ( Execution.context().getUser() != null ) {
            val.setUpdateUser(Execution.context().getUser().getLoginId());
        }

        // The ServiceConfig delete cascade calls this for every group, so each of those calls
        // writes a group to the store even when its service list did not change.
        __store.saveServiceGroupConfig(val);
        // The container refresh follows the store write, so a failed write leaves the cached group
        // as it was.
        ServiceGroupConfigController.reloadConfigObject(__container, val);

    }

    /**
     * Wraps the group delete; the result is the store's report for the final removal.
     */
    @Override
    public final boolean deleteServiceGroupConfig(String referenceKey) throws InfraConfigServiceException {

        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "deleteServiceGroupConfig");

            // By the time this returns, applications and instances have already been saved without
            // the group.
            rv = _deleteServiceGroupConfig(referenceKey);
            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            // A failure partway through the cascade leaves earlier objects saved and later ones
            // untouched.
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "deleteServiceGroupConfig", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Delete an object of type ServiceGroupConfig for the
     * specified key.
     * @param referenceKey String
     * @return boolean
     * @throws Exception for runtime errors
     */
    protected boolean _deleteServiceGroupConfig(String referenceKey) throws Exception {

        // Uses the public getter, which opens its own service event during the delete.
        ServiceGroupConfig val = getServiceGroupConfig(referenceKey);
        // Strips the group from application and instance maps before the group itself is removed.
        _deleteServiceGroupConfigReferences(val);
        // Removal happens only if all four cascade passes complete.
        return _deleteServiceGroupConfigITO(val);
    }

    /**
     * Delete any reference to an ITO of type ServiceGroupConfig.
     * @param val ServiceGroupConfig
     * @throws Exception for runtime errors
     */
    protected void _deleteServiceGroupConfigReferences(ServiceGroupConfig val) throws Exception {
        // Four passes, one for each map property that can hold service group keys: applications'
        // serviceGroups and importedServiceGroups, then instances' bootstrapServiceGroups and
        // bootstrapImportedServiceGroups. Each pass reloads its full list and saves every object
        // it visits, so every application and every instance is saved twice.
        List<ApplicationConfig> _serviceGroupsObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        if ( _serviceGroupsObjectsInApplicationConfig != null ) {
            for(ApplicationConfig _tempIto : _serviceGroupsObjectsInApplicationConfig ) {
                // serviceGroups
                if ( _tempIto.getServiceGroups() != null ) {
                    // The lists are reached through the application's own map. The removal below
                    // edits them, and the save afterwards writes the application in that state.
                    Collection<List<ServiceGroupConfigKey>> values = _tempIto.getServiceGroups().values();
                    
                    for (List<ServiceGroupConfigKey> list : values) {
                        // List.remove(Object) drops only the first equal element, so [a, g, g]
                        // becomes [a, g]. The contains test only guards the call.
                        if (list.contains(val)) {
                            list.remove(val);
                        }
                    }
                }
                // Saved even when nothing was removed, which refreshes its modification stamp.
                _saveApplicationConfig(_tempIto);
            }
        }
        // Second full read of the applications, taken after the first pass has saved and reloaded
        // each of them.
        List<ApplicationConfig> _importedServiceGroupsObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        if ( _importedServiceGroupsObjectsInApplicationConfig != null ) {
            for(ApplicationConfig _tempIto : _importedServiceGroupsObjectsInApplicationConfig ) {
                // importedServiceGroups
                if ( _tempIto.getImportedServiceGroups() != null ) {
                    Collection<List<ServiceGroupConfigKey>> values = _tempIto.getImportedServiceGroups().values();
                    
                    for (List<ServiceGroupConfigKey> list : values) {
                        if (list.contains(val)) {
                            list.remove(val);
                        }
                    }
                }
                _saveApplicationConfig(_tempIto);
            }
        }
        // The instance passes mirror the application passes for the two bootstrap maps and save
        // through _saveInstanceConfig.
        List<InstanceConfig> _bootstrapServiceGroupsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if ( _bootstrapServiceGroupsObjectsInInstanceConfig != null ) {
            for(InstanceConfig _tempIto : _bootstrapServiceGroupsObjectsInInstanceConfig ) {
                // bootstrapServiceGroups
                if ( _tempIto.getBootstrapServiceGroups() != null ) {
                    Collection<List<ServiceGroupConfigKey>> values = _tempIto.getBootstrapServiceGroups().values();
                    
                    for (List<ServiceGroupConfigKey> list : values) {
                        if (list.contains(val)) {
                            list.remove(val);
                        }
                    }
                }
                // Every instance is saved in this pass, whether or not any list changed.
                _saveInstanceConfig(_tempIto);
            }
        }
        // Fourth pass, over bootstrapImportedServiceGroups, on a fresh read of all instances.
        List<InstanceConfig> _bootstrapImportedServiceGroupsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if ( _bootstrapImportedServiceGroupsObjectsInInstanceConfig != null ) {
            for(InstanceConfig _tempIto : _bootstrapImportedServiceGroupsObjectsInInstanceConfig ) {
                // bootstrapImportedServiceGroups
                if ( _tempIto.getBootstrapImportedServiceGroups() != null ) {
                    Collection<List<ServiceGroupConfigKey>> values = _tempIto.getBootstrapImportedServiceGroups().values();
                    
                    for (List<ServiceGroupConfigKey> list : values) {
                        if (list.contains(val)) {
                            list.remove(val);
                        }
                    }
                }
                // This second save of each instance stamps a second modification time.
                _saveInstanceConfig(_tempIto);
            }
        }
    }

    /**
     * Delete an object of type ServiceGroupConfig.
     * @param val ServiceGroupConfig
     * @return boolean
     * @throws Exception for runtime errors
     */
    protected boolean _deleteServiceGroupConfigITO(ServiceGroupConfig val) throws Exception {
        // Returns the store's result; the container entry is removed afterwards, whatever that
        // result was.
        boolean rv = __store.deleteServiceGroupConfig(val);
        ServiceGroupConfigController.removeConfigObject(__container, val);
        return rv;
    }

    /**
     * Wraps the reverse-reference query for groups; null when no application or instance holds the
     * group.
     */
    @Override
    public final List<DependencyITO> getServiceGroupConfigReferencedFromObjects(ServiceGroupConfig val) throws InfraConfigServiceException {

        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getServiceGroupConfigReferencedFromObjects");

            // The hook scans all applications twice and all instances twice.
            rv = _getServiceGroupConfigReferencedFromObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
            
        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getServiceGroupConfigReferencedFromObjects", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }


  //*********************************************************************************
  // Instance Variables
  //*********************************************************************************

  
  // Collects the application and instance configs whose service group maps
  // contain the given service group.
  protected List<DependencyITO> _getServiceGroupConfigReferencedFromObjects( ServiceGroupConfig val )
    throws Exception
  {
    // Adds one entry per matching list, not per object, so an application holding the group under
    // two map keys is reported twice. Example: serviceGroups {x: [g], y: [g, h]} with g the group
    // gives two ApplicationConfig entries for serviceGroups.
    List<DependencyITO> rv = null;
    List<ApplicationConfig> _serviceGroupsObjectsInApplicationConfig = _getAllApplicationConfigObjects();
    if (_serviceGroupsObjectsInApplicationConfig != null)
    {
      for (ApplicationConfig _tempIto : _serviceGroupsObjectsInApplicationConfig)
      {
        if (_tempIto.getServiceGroups() != null)
        {
          if (_tempIto.getServiceGroups() != null)
          {
            // Raw Collection and List types are used, so contains compares the group against each
            // element through that element type's equals.
            Collection values = _tempIto.getServiceGroups().values();
            Iterator iter = values.iterator();
            List list;
            while (iter.hasNext())
            {
              list = (List)iter.next();
              // A match adds an entry naming the property being scanned and carrying the whole
              // application.
              if ( list.contains( val ) )
              {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "ApplicationConfig" );
                dep.setReferencedProperty( "serviceGroups" );
                dep.setReferencedObject( _tempIto );
                if (rv == null) rv = new ArrayList<DependencyITO>();
                rv.add( dep );
              }
            }
          }
        }
      }
    }
    // Second pass on a fresh read of the applications, reported under importedServiceGroups.
    List<ApplicationConfig> _importedServiceGroupsObjectsInApplicationConfig = _getAllApplicationConfigObjects();
    if (_importedServiceGroupsObjectsInApplicationConfig != null)
    {
      for (ApplicationConfig _tempIto : _importedServiceGroupsObjectsInApplicationConfig)
      {
        if (_tempIto.getImportedServiceGroups() != null)
        {
          if (_tempIto.getImportedServiceGroups() != null)
          {
            Collection values = _tempIto.getImportedServiceGroups().values();
            Iterator iter = values.iterator();
            List list;
            while (iter.hasNext())
            {
              list = (List)iter.next();
              if ( list.contains( val ) )
              {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "ApplicationConfig" );
                dep.setReferencedProperty( "importedServiceGroups" );
                dep.setReferencedObject( _tempIto );
                if (rv == null) rv = new ArrayList<DependencyITO>();
                rv.add( dep );
              }
            }
          }
        }
      }
    }
    // Instance passes report InstanceConfig as the referring class.
    List<InstanceConfig> _bootstrapServiceGroupsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
    if (_bootstrapServiceGroupsObjectsInInstanceConfig != null)
    {
      for (InstanceConfig _tempIto : _bootstrapServiceGroupsObjectsInInstanceConfig)
      {
        if (_tempIto.getBootstrapServiceGroups() != null)
        {
          if (_tempIto.getBootstrapServiceGroups() != null)
          {
            Collection values = _tempIto.getBootstrapServiceGroups().values();
            Iterator iter = values.iterator();
            List list;
            while (iter.hasNext())
            {
              list = (List)iter.next();
              if ( list.contains( val ) )
              {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "InstanceConfig" );
                dep.setReferencedProperty( "bootstrapServiceGroups" );
                dep.setReferencedObject( _tempIto );
                if (rv == null) rv = new ArrayList<DependencyITO>();
                rv.add( dep );
              }
            }
          }
        }
      }
    }
    // Last pass. Entries appear in pass order: serviceGroups, importedServiceGroups,
    // bootstrapServiceGroups, bootstrapImportedServiceGroups.
    List<InstanceConfig> _bootstrapImportedServiceGroupsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
    if (_bootstrapImportedServiceGroupsObjectsInInstanceConfig != null)
    {
      for (InstanceConfig _tempIto : _bootstrapImportedServiceGroupsObjectsInInstanceConfig)
      {
        if (_tempIto.getBootstrapImportedServiceGroups() != null)
        {
          if (_tempIto.getBootstrapImportedServiceGroups() != null)
          {
            Collection values = _tempIto.getBootstrapImportedServiceGroups().values();
            Iterator iter = values.iterator();
            List list;
            while (iter.hasNext())
            {
              list = (List)iter.next();
              if ( list.contains( val ) )
              {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "InstanceConfig" );
                dep.setReferencedProperty( "bootstrapImportedServiceGroups" );
                dep.setReferencedObject( _tempIto );
                if (rv == null) rv = new ArrayList<DependencyITO>();
                rv.add( dep );
              }
            }
          }
        }
      }
    }
    // Null when none of the four passes matched.
    return rv;
  }

  /**
   * This gets all objects that the specific ServiceGroupConfig
   * object refers to.
   *
   * @param val ServiceGroupConfig - the object whose references we wish to find.
   * @return List<DependencyITO> - the set of DependencyITO objects
   *         that contain information about all objects referred to by the
   *         passed in object, or null if there are none.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final List<DependencyITO> getServiceGroupConfigReferencesToObjects( ServiceGroupConfig val )
    throws InfraConfigServiceException
  {
    List<DependencyITO> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getServiceGroupConfigReferencesToObjects");
      
      // The hook reads only the group's serviceList, with no store or container access.
      rv =  _getServiceGroupConfigReferencesToObjects( val );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getServiceGroupConfigReferencesToObjects", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * Reports only serviceList: one ServiceConfigKey entry per element, in list order, each carrying
   * the key itself. Example: serviceList [s1, s2] gives two entries; a null or empty list gives
   * null.
   */
  protected List<DependencyITO> _getServiceGroupConfigReferencesToObjects( ServiceGroupConfig val )
    throws Exception
  {
    List<DependencyITO> rv = null;
    
    // An empty list fails the size test and gives the same null result as a missing one.
    if (val.getServiceList() != null && val.getServiceList().size() > 0)
    {
      for (ServiceConfigKey _tmp : val.getServiceList())
      {
        DependencyITO dep = new DependencyITOImpl();
        dep.setClassPackage( "com.renrevia.infraconfig.ito" );
        dep.setClassName( "ServiceConfigKey" );
        dep.setReferencedProperty( "serviceList" );
        dep.setReferencedObject( _tmp );
        if (rv == null) rv = new ArrayList<DependencyITO>();
        rv.add( dep );
      }
    }
    
    return rv;
  }
  
  /**
   * This returns the reference keys of all objects of the following
   * type: ServiceGroupConfig.
   *
   * @return List<String> - the reference keys of all objects of
   *         this type.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public List<String> getAllServiceGroupConfigRefKeys()
    throws InfraConfigServiceException
  {
    List<String> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getAllServiceGroupConfigRefKeys");
      
      // The result is the store's key list, passed through.
      rv =  _getAllServiceGroupConfigRefKeys();
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getAllServiceGroupConfigRefKeys", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * Store listing. _getAllServiceGroupConfigObjects reads the store directly and does not go
   * through this hook.
   */
  protected List<String> _getAllServiceGroupConfigRefKeys()
    throws Exception
  {
    return __store.getAllServiceGroupConfigRefKeys();
  }
  
  /**
   * This returns all objects of the following type: ServiceGroupConfig.
   *
   * @return List<ServiceGroupConfig> - the set of all objects
   *         for the specified data type.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public List<ServiceGroupConfig> getAllServiceGroupConfigObjects()
    throws InfraConfigServiceException
  {
    List<ServiceGroupConfig> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getAllServiceGroupConfigObjects");
      
      // Null when the store has no group keys.
      rv =  _getAllServiceGroupConfigObjects();
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getAllServiceGroupConfigObjects", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * Keys come from the store and objects from the container through _getServiceGroupConfig; the
   * result is null when there are no keys. The ServiceConfig delete cascade and reverse scan rely
   * on this list to reach every group.
   */
  protected List<ServiceGroupConfig> _getAllServiceGroupConfigObjects()
    throws Exception
  {
    List<ServiceGroupConfig> rv = null;
    
    List<String> allKeys = __store.getAllServiceGroupConfigRefKeys();
    if (allKeys != null && allKeys.size() > 0)
    {
      rv = new ArrayList<>();
      for (String refKey : allKeys)
      {
        // Whatever the container returns for a key, null included, is added in store order.
        rv.add( _getServiceGroupConfig( refKey ) );
      }
    }
    
    return rv;
  }
  


  //***************************************************************
  // ServiceConfig Implementation
  //***************************************************************
  /**
   * This retrieves the ServiceConfig object specified by the 
   * key string 'refKey'.  If there is no such object, then this
   * will return null.
   *
   * @param refKey String - the key identifier for the object.
   * @return ServiceConfig - the object with the specified key,
   *         or null if there is no such object.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final ServiceConfig getServiceConfig( String refKey )
    throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getServiceConfig");
      
      // Resolved against the container by reference key.
      rv =  _getServiceConfig( refKey );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getServiceConfig", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * Container lookup by key, used by the duplicate check in _saveServiceConfig and by
   * _getAllServiceConfigObjects.
   */
  protected ServiceConfig _getServiceConfig( String refKey )
    throws Exception
  {
    ServiceConfig rv = null;
    
    rv = ServiceConfigController.getConfigObject( __container, refKey );
    
    return rv;
  }

  /**
   * This retrieves the ServiceConfig object specified by the 
   * key 'guid'.  If there is no such object, then this
   * will return null.
   *
   * @param guid String - the guid of the object we wish to
   *        retrieve.
   * @return ServiceConfig - the object with the specified guid,
   *         or null if there is no such object.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final ServiceConfig getServiceConfigByGuid( String guid )
    throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getServiceConfigByGuid");
      
      // Resolved against the container by guid.
      rv =  _getServiceConfigByGuid( guid );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getServiceConfigByGuid", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * Guid lookup through ServiceConfigController against the current container.
   */
  protected ServiceConfig _getServiceConfigByGuid( String guid )
    throws Exception
  {
    ServiceConfig rv = null;
    
    rv = ServiceConfigController.getConfigObjectByGuid( __container, guid );
    
    return rv;
  }

  /**
   * This reloads the ServiceConfig objects with the given guids.
   *
   * @param guids List<String> - the guids of the objects to reload.
   * @return true once the reload has completed.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final boolean reloadServiceConfigByGuids( List<String> guids )
    throws InfraConfigServiceException
  {
    boolean rv = false;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "reloadServiceConfigByGuids");
      
      // The hook returns true unless something throws.
      rv =  _reloadServiceConfigByGuids( guids );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "reloadServiceConfigByGuids", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * Reload loop identical to the other types: a null list does nothing, unknown guids are skipped,
   * and true is returned unless something throws.
   */
  protected boolean _reloadServiceConfigByGuids( List<String> guids )
    throws Exception
  {
    boolean rv = false;
    
    if (guids != null)
    {
      for (String nextGuid : guids)
      {
        // The controller reload takes the cached object, so each guid is resolved first.
        ServiceConfig ito = ServiceConfigController.getConfigObjectByGuid( __container, nextGuid );
        if (ito != null)
        {
          ServiceConfigController.reloadConfigObject( __container, ito );
        }
      }
    }
    
    rv = true;
    return rv;
  }
 
  /**
   * This saves the state of the object to the data store.  The
   * guid value is automatically set to a new guid if it is null.
   *
   * @param val ServiceConfig - the object we wish to save.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final void saveServiceConfig( ServiceConfig val )
    throws InfraConfigServiceException
  {
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "saveServiceConfig");
      
      // A key clash or store failure surfaces here and is wrapped below.
      _saveServiceConfig( val );
      
    }
    catch (Exception ex)
    {
      // Duplicate keys and store errors both leave as InfraConfigServiceException; the cause tells
      // them apart.
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "saveServiceConfig", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }
  }
  
  /**
   * Key uniqueness is checked only for new objects and only against the container. A service that
   * already has a guid keeps it, and only its modification stamps change.
   */
  protected void _saveServiceConfig( ServiceConfig val )
    throws Exception
  {
    if (val.getGuid() == null)
    {
      // check key conflict
      if (val.getReferenceKey() != null)
      {
        // Uses the overridable key hook, so a subclass override changes what counts as a clash.
        ServiceConfig dup = _getServiceConfig
           (val.getReferenceKey() );
        if (dup != null)
        {
          throw new DuplicateConfigObjectException("ServiceConfig object "
          + "already exists with key identifier = "+ val.getReferenceKey());
        }
      }
      
      // From here on the service counts as existing and later saves skip the key check.
      val.setGuid( Execution.context().getUUID().toString() );
      val.setDateAdded( new Date() );
      if (Execution.context().getUser() != null)
      {
        val.setCreateUser( Execution.context().getUser().getLoginId() );
      }      
    }
    // Stamped on every save, including saves that change nothing else.
    val.setDateModified( new Date() );
    if (Execution.context().getUser() != null)
    {
      val.setUpdateUser( Execution.context().getUser().getLoginId() );
    }    
    
    // Store first, then container refresh, so a store failure leaves the cached copy as it was.
    __store.saveServiceConfig( val );
    
    // Refreshes the cached service so key and guid lookups see the saved state.
    ServiceConfigController.reloadConfigObject( __container, val );
  }

  /**
   * This deletes the object from the data store.
   *
   * @param referenceKey String - the object key associated with the object
   *        we wish to delete.
   * @return the result of deleting the object from the data store.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final boolean deleteServiceConfig( String referenceKey )
    throws InfraConfigServiceException
  {
    boolean rv = false;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "deleteServiceConfig");
      
      // The hook removes the service from every group before deleting it.
      rv =  _deleteServiceConfig( referenceKey );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      // A failure during the group cascade leaves earlier groups saved and the service still
      // present.
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "deleteServiceConfig", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * Clears group service lists before removing the service. The getter used here is the public
   * one, so it is logged as its own event.
   */
  protected boolean _deleteServiceConfig( String referenceKey )
    throws Exception
  {
    // If the key is unknown, the getter's result is passed unchanged to both steps.
    ServiceConfig val = getServiceConfig( referenceKey );
    // Each group visited is saved, so every group gets a new modification stamp during this
    // delete.
    _deleteServiceConfigReferences( val );
    return _deleteServiceConfigITO( val );
  }
 
  /**
   * Walks every ServiceGroupConfig, removes the service from its serviceList through
   * removeFromServiceList, and saves every group whether or not it changed.
   */
  protected void _deleteServiceConfigReferences( ServiceConfig val )
     throws Exception
   {
     List<ServiceGroupConfig> _serviceListObjectsInServiceGroupConfig = _getAllServiceGroupConfigObjects();
     if (_serviceListObjectsInServiceGroupConfig != null)
     {
       for (ServiceGroupConfig _tempIto : _serviceListObjectsInServiceGroupConfig)
       {
         if (_tempIto.getServiceList() != null)
         {
           // contains compares each list element with the ServiceConfig through the elements'
           // equals.
           if (_tempIto.getServiceList().contains( val ))
           {
             // Removal goes through the group's own method rather than editing the list directly.
             _tempIto.removeFromServiceList( val );
           }
         }
         // Calling the hook rather than the public wrapper keeps these saves inside the delete's
         // single service event.
         _saveServiceGroupConfig( _tempIto );
       }
     }
   }
  
  /**
   * Removes the service from store and container once no group lists it.
   */
  protected boolean _deleteServiceConfigITO(ServiceConfig val)
   throws Exception
 {
   // The store's result is returned; the container entry is removed regardless.
   boolean rv = __store.deleteServiceConfig( val );
   ServiceConfigController.removeConfigObject( __container, val );
   return rv;
 }


  /**
   * This gets all objects that refer to the specific ServiceConfig
   * object.
   *
   * @param val ServiceConfig - the object we wish to find references to.
   * @return List<DependencyITO> - the set of DependencyITO objects
   *         that contain information about all objects that refer to the
   *         passed in object.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final List<DependencyITO> getServiceConfigReferencedFromObjects( ServiceConfig val )
    throws InfraConfigServiceException
  {
    List<DependencyITO> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getServiceConfigReferencedFromObjects");
      
      // The hook scans every stored group once.
      rv =  _getServiceConfigReferencedFromObjects( val );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getServiceConfigReferencedFromObjects", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * One entry per group whose serviceList contains the service; each names ServiceGroupConfig and
   * serviceList and carries the group. Null when no group matches.
   */
  protected List<DependencyITO> _getServiceConfigReferencedFromObjects( ServiceConfig val )
    throws Exception
  {
    List<DependencyITO> rv = null;
    
     List<ServiceGroupConfig> _serviceListObjectsInServiceGroupConfig = _getAllServiceGroupConfigObjects();
     if (_serviceListObjectsInServiceGroupConfig != null)
     {
       for (ServiceGroupConfig _tempIto : _serviceListObjectsInServiceGroupConfig)
       {
         if (_tempIto.getServiceList() != null)
         {
           // contains relies on the list elements' equals accepting the ServiceConfig.
           if (_tempIto.getServiceList().contains( val ))
           {
             DependencyITO dep = new DependencyITOImpl();
             dep.setClassPackage( "com.renrevia.infraconfig.ito" );
             dep.setClassName( "ServiceGroupConfig" );
             dep.setReferencedProperty( "serviceList" );
             dep.setReferencedObject( _tempIto );
             if (rv == null) rv = new ArrayList<DependencyITO>();
             rv.add( dep );
           }
         }
       }
     }
    
    return rv;
  }
  
  /**
   * This gets all objects that the specific ServiceConfig
   * object refers to.
   *
   * @param val ServiceConfig - the object whose references we wish to find.
   * @return List<DependencyITO> - the set of DependencyITO objects
   *         that contain information about all objects referred to by the
   *         passed in object, or null if there are none.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public final List<DependencyITO> getServiceConfigReferencesToObjects( ServiceConfig val )
    throws InfraConfigServiceException
  {
    List<DependencyITO> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getServiceConfigReferencesToObjects");
      
      // The hook returns null by default.
      rv =  _getServiceConfigReferencesToObjects( val );
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getServiceConfigReferencesToObjects", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * Returns null, so getServiceConfigReferencesToObjects reports no outgoing references unless a
   * subclass overrides this hook.
   */
  protected List<DependencyITO> _getServiceConfigReferencesToObjects( ServiceConfig val )
    throws Exception
  {
    List<DependencyITO> rv = null;
    
    return rv;
  }
  
  /**
   * This returns the reference keys of all objects of the following
   * type: ServiceConfig.
   *
   * @return List<String> - the reference keys of all objects of
   *         this type.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public List<String> getAllServiceConfigRefKeys()
    throws InfraConfigServiceException
  {
    List<String> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getAllServiceConfigRefKeys");
      
      // Passes through the store's key list.
      rv =  _getAllServiceConfigRefKeys();
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getAllServiceConfigRefKeys", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * Store listing. _getAllServiceConfigObjects reads the store directly and does not go through
   * this hook.
   */
  protected List<String> _getAllServiceConfigRefKeys()
    throws Exception
  {
    return __store.getAllServiceConfigRefKeys();
  }
  
  /**
   * This returns all objects of the following type: ServiceConfig.
   *
   * @return List<ServiceConfig> - the set of all objects
   *         for the specified data type.
   * @throws InfraConfigServiceException - if an error occurs executing the
   *         service method.
   */
  @Override
  public List<ServiceConfig> getAllServiceConfigObjects()
    throws InfraConfigServiceException
  {
    List<ServiceConfig> rv = null;
    
    final EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod( eventManager, getServiceName(),
        "getAllServiceConfigObjects");
      
      // Null when the store has no service keys.
      rv =  _getAllServiceConfigObjects();
      
      ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(
        ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
          "getAllServiceConfigObjects", ex ), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent( eventManager, serviceEvent );
      }
    }

    return rv;       
  }
  
  /**
   * Store keys are mapped to container objects through _getServiceConfig, in store order. The
   * result is null when there are no keys.
   */
  protected List<ServiceConfig> _getAllServiceConfigObjects()
    throws Exception
  {
    List<ServiceConfig> rv = null;
    
    // Reads the store directly, so overriding the key listing hook does not affect this list.
    List<String> allKeys = __store.getAllServiceConfigRefKeys();
    if (allKeys != null && allKeys.size() > 0)
    {
      rv = new ArrayList<>();
      for (String refKey : allKeys)
      {
        rv.add( _getServiceConfig( refKey ) );
      }
    }
    
    return rv;
  }
  




    
    /**
     * TransportConfig wrappers follow the same template, with method labels written as literals
     * equal to the TRANSPORT constants.
     */
    @Override
    public final TransportConfig getTransportConfig(String refKey) throws InfraConfigServiceException {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfig");           
            // Resolved against the container by reference key.
            rv = _getTransportConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    /**
     * Container lookup through TransportConfigController; the save path also uses it for the
     * duplicate-key check.
     */
    protected TransportConfig _getTransportConfig(String refKey) throws Exception {
        TransportConfig rv = null;
        rv = TransportConfigController.getConfigObject(__container, refKey);
        return rv;
    }
    
    
    /**
     * Guid lookup wrapper for transports.
     */
    @Override
    public final TransportConfig getTransportConfigByGuid(String guid) throws InfraConfigServiceException {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfigByGuid");           
            // The guid is passed to the controller unchanged.
            rv = _getTransportConfigByGuid(guid);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfigByGuid", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    /**
     * Guid lookup against the current container.
     */
    protected TransportConfig _getTransportConfigByGuid(String guid) throws Exception {
        TransportConfig rv = null;
        rv = TransportConfigController.getConfigObjectByGuid(__container, guid);
        return rv;
    }
    
    /**
     * Wraps the reload hook for transports.
     */
    @Override
    public final boolean reloadTransportConfigByGuids(List<String> guids) throws InfraConfigServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "reloadTransportConfigByGuids");           
            // True unless a lookup or reload throws.
            rv = _reloadTransportConfigByGuids(guids);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "reloadTransportConfigByGuids", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    /**
     * Reload loop: a null list is a no-op, guids missing from the container are skipped, and the
     * result is true whenever no exception escapes.
     */
    protected boolean _reloadTransportConfigByGuids(List<String> guids) throws Exception {
        boolean rv = false;
        if (guids != null) {
            for (String nextGuid : guids) {
                TransportConfig ito = TransportConfigController.getConfigObjectByGuid(__container, nextGuid);
                if (ito != null)
                    TransportConfigController.reloadConfigObject(__container, ito);
            }
        }
        rv = true;
        return rv;
    }
    
    /**
     * Save wrapper without a result; success shows only as the absence of an exception.
     */
    @Override
    public final void saveTransportConfig(TransportConfig val) throws InfraConfigServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveTransportConfig");           
            // Duplicate keys and store failures surface from here.
            _saveTransportConfig(val);
        } catch (Exception ex) {
            // Both kinds of failure leave wrapped, with the caught exception as cause.
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveTransportConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
    }

    /**
     * Same save rule as the other types. A new object with a key already in the container is
     * rejected, then the guid, dates and users are stamped, the store is written and the container
     * refreshed.
     */
    protected void _saveTransportConfig(TransportConfig val) throws Exception {
        if (val.getGuid() == null) {
            // A null key skips the uniqueness check for a new transport.
            if (val.getReferenceKey() != null) {
                TransportConfig dup = _getTransportConfig(val.getReferenceKey());
                if (dup != null)
                    throw new DuplicateConfigObjectException("TransportConfig object already exists with key identifier = " + val.getReferenceKey());
            }
            val.setGuid(Execution.context().getUUID().toString());
            val.setDateAdded(new Date());
            if (Execution.context().getUser() != null)
                val.setCreateUser(Execution.context().getUser().getLoginId());          
        }
        val.setDateModified(new Date());
        if (Execution.context().getUser() != null)
            val.setUpdateUser(Execution.context().getUser().getLoginId());
        // The store is written before the container is touched.
        __store.saveTransportConfig(val);
        // The cache is brought in step with the store only after the write succeeds.
        TransportConfigController.reloadConfigObject(__container, val);
    }
    
    /**
     * Wraps the transport delete; the result is the store's report.
     */
    @Override
    public final boolean deleteTransportConfig(String referenceKey) throws InfraConfigServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteTransportConfig");           
            // The lookup, the references hook and the removal all run inside this event.
            rv = _deleteTransportConfig(referenceKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            // Any failure, including one from the nested getter, leaves here wrapped.
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteTransportConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }
    
    /**
     * Public getter lookup, then the references hook, then removal. By default no other objects
     * are edited, so only the transport itself is removed.
     */
    protected boolean _deleteTransportConfig(String referenceKey) throws Exception {
        TransportConfig val = getTransportConfig(referenceKey);
        // Does nothing unless a subclass overrides it.
        _deleteTransportConfigReferences(val);
        return _deleteTransportConfigITO(val);
    }
    
    /**
     * Empty hook: no other object is edited when a transport is deleted. A subclass can add a
     * cascade by overriding it.
     */
    protected void _deleteTransportConfigReferences(TransportConfig val) throws Exception {
    }
    
    /**
     * Returns the store delete's result; the container entry is dropped afterwards.
     */
    protected boolean _deleteTransportConfigITO(TransportConfig val) throws Exception {
        //Delete the config object
        boolean rv = __store.deleteTransportConfig(val);
        TransportConfigController.removeConfigObject(__container, val);
        
        return rv;
    }
    
    /**
     * Wraps the reverse query, which returns null by default.
     */
    @Override
    public final List<DependencyITO> getTransportConfigReferencedFromObjects(TransportConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfigReferencedFromObjects");           
            // The hook does not scan any objects by default.
            rv = _getTransportConfigReferencedFromObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfigReferencedFromObjects", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }
    
    /**
     * Returns null, so no object is reported as referring to a transport unless a subclass
     * overrides this.
     */
    protected List<DependencyITO> _getTransportConfigReferencedFromObjects(TransportConfig val) throws Exception {
        List<DependencyITO> rv = null;
        
       return rv;
            
    }
    
    /**
     * Wraps the forward query, which returns null by default.
     */
    @Override
    public final List<DependencyITO> getTransportConfigReferencesToObjects(TransportConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfigReferencesToObjects");           
            // The hook does not inspect the transport by default.
            rv = _getTransportConfigReferencesToObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfigReferencesToObjects", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }

    /**
     * Returns null, so transports report no outgoing references by default.
     */
    protected List<DependencyITO> _getTransportConfigReferencesToObjects(TransportConfig val) throws Exception {
        List<DependencyITO> rv = null;
        
        return rv;
    }

    
    /**
     * Not final; wraps the store key listing for transports.
     */
    @Override
    public List<String> getAllTransportConfigRefKeys() throws InfraConfigServiceException {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllTransportConfigRefKeys");           
            // Passes through the store's key list.
            rv = _getAllTransportConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllTransportConfigRefKeys", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    /**
     * Store listing. _getAllTransportConfigObjects calls the store directly instead.
     */
    protected List<String> _getAllTransportConfigRefKeys() throws Exception {
        return __store.getAllTransportConfigRefKeys();
    }
    
    /**
     * Not final; builds the object list from store keys.
     */
    @Override
    public List<TransportConfig> getAllTransportConfigObjects() throws InfraConfigServiceException {
        List<TransportConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllTransportConfigObjects");           
            // Null when the store has no transport keys.
            rv = _getAllTransportConfigObjects();
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllTransportConfigObjects", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }
    
    /**
     * Builds the object list from store keys and container lookups, in store order; null when the
     * store has no keys.
     */
    protected List<TransportConfig> _getAllTransportConfigObjects() throws Exception {
        List<TransportConfig> rv = null;
        List<String> allKeys = __store.getAllTransportConfigRefKeys();
        if (allKeys != null && allKeys.size() > 0) {
            rv = new ArrayList<TransportConfig>();
            for (String refKey : allKeys) {
                rv.add(_getTransportConfig(refKey));
            }
        }
        return rv;
    }
    
    
    /**
     * LanguageConfig wrappers follow the same template, with literal method labels.
     */
    @Override
    public final LanguageConfig getLanguageConfig(String refKey) throws InfraConfigServiceException {
        LanguageConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getLanguageConfig");           
            // Resolved against the container by key.
            rv = _getLanguageConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getLanguageConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    /**
     * Container lookup by key. The save path passes the locale code here, so its duplicate check
     * finds a clash only when the container's key for a language equals that code.
     */
    protected LanguageConfig _getLanguageConfig(String refKey) throws Exception {
        LanguageConfig rv = null;
        rv = LanguageConfigController.getConfigObject(__container, refKey);
        return rv;
    }
    
    
    /**
     * Guid lookup wrapper for languages.
     */
    @Override
    public final LanguageConfig getLanguageConfigByGuid(String guid) throws InfraConfigServiceException {
        LanguageConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getLanguageConfigByGuid");           
            rv = _getLanguageConfigByGuid(guid);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getLanguageConfigByGuid", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    /**
     * Guid lookup against the current container.
     */
    protected LanguageConfig _getLanguageConfigByGuid(String guid) throws Exception {
        LanguageConfig rv = null;
        rv = LanguageConfigController.getConfigObjectByGuid(__container, guid);
        return rv;
    }
    
    /**
     * Wraps the language reload loop.
     */
    @Override
    public final boolean reloadLanguageConfigByGuids(List<String> guids) throws InfraConfigServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "reloadLanguageConfigByGuids");           
            rv = _reloadLanguageConfigByGuids(guids);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "reloadLanguageConfigByGuids", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    /**
     * Reload loop like the other types; returns true unless a lookup or reload throws.
     */
    protected boolean _reloadLanguageConfigByGuids(List<String> guids) throws Exception {
        boolean rv = false;
        if (guids != null) {
            for (String nextGuid : guids) {
                LanguageConfig ito = LanguageConfigController.getConfigObjectByGuid(__container, nextGuid);
                if (ito != null)
                    LanguageConfigController.reloadConfigObject(__container, ito);
            }
        }
        rv = true;
        return rv;
    }
    
    /**
     * Save wrapper without a result.
     */
    @Override
    public final void saveLanguageConfig(LanguageConfig val) throws InfraConfigServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveLanguageConfig");           
            // A locale-code clash surfaces from here as DuplicateConfigObjectException.
            _saveLanguageConfig(val);
        } catch (Exception ex) {
            // The clash is wrapped with the caught exception as cause.
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveLanguageConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
    }

    /**
     * The save rule differs in one way: a new language's uniqueness is checked on its locale code
     * rather than on a reference key, and the exception message reports that code.
     */
    protected void _saveLanguageConfig(LanguageConfig val) throws Exception {
        if (val.getGuid() == null) {
            // A null locale code skips the duplicate check, so such a language is saved with no
            // uniqueness test.
            if (val.getLocaleCode() != null) {
                // The code is looked up through the key hook, so it must match the key the
                // container uses for languages for a clash to be caught.
                LanguageConfig dup = _getLanguageConfig(val.getLocaleCode());
                if (dup != null)
                    throw new DuplicateConfigObjectException("LanguageConfig object already exists with key identifier = " + val.getLocaleCode());
            }
            val.setGuid(Execution.context().getUUID().toString());
            val.setDateAdded(new Date());
            if (Execution.context().getUser() != null)
                val.setCreateUser(Execution.context().getUser().getLoginId());          
        }
        val.setDateModified(new Date());
        if (Execution.context().getUser() != null)
            val.setUpdateUser(Execution.context().getUser().getLoginId());
        // Store write first, then container refresh.
        __store.saveLanguageConfig(val);
        // A failed store write leaves the cached language untouched.
        LanguageConfigController.reloadConfigObject(__container, val);
    }
    
    
    /**
     * Wraps the language delete; the result comes from the store.
     */
    @Override
    public final boolean deleteLanguageConfig(String referenceKey) throws InfraConfigServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteLanguageConfig");           
            // Applications are detached from the language before it is removed.
            rv = _deleteLanguageConfig(referenceKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteLanguageConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }
    
    /**
     * Removes the language from application default and language lists before deleting it; the
     * getter used is the logged public one.
     */
    protected boolean _deleteLanguageConfig(String referenceKey) throws Exception {
        LanguageConfig val = getLanguageConfig(referenceKey);
        // If the getter returns null, both later steps receive that null.
        _deleteLanguageConfigReferences(val);
        return _deleteLanguageConfigITO(val);
    }
    
    /**
     * Two passes over all applications. The first clears defaultLanguage where it equals the
     * language, and the second removes the language from the languages list. Every application is
     * saved in both passes, so each is saved twice.
     */
    protected void _deleteLanguageConfigReferences(LanguageConfig val) throws Exception {
        
        //Remove Default Language references from ApplicationConfig
        List<ApplicationConfig> _defaultLanguageObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        // A null list means there are no application keys, and the pass is skipped.
        if (_defaultLanguageObjectsInApplicationConfig != null) {
            for (ApplicationConfig _tempIto : _defaultLanguageObjectsInApplicationConfig) {
                // Compares through the equals of the value from getDefaultLanguage, against the
                // LanguageConfig itself.
                if (_tempIto.getDefaultLanguage() != null && _tempIto.getDefaultLanguage().equals(val))
                    _tempIto.setDefaultLanguage(null);
                // Saved whether or not the default changed, which refreshes its modification
                // stamp.
                _saveApplicationConfig(_tempIto);
            }
        }
        
        
        //Remove Languages references from ApplicationConfig
        List<ApplicationConfig> _languagesObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        // The second pass reads the applications again, after the first pass has saved and
        // reloaded them.
        if (_languagesObjectsInApplicationConfig != null) {
            for (ApplicationConfig _tempIto : _languagesObjectsInApplicationConfig) {
                // The contains test guards the call to removeFromLanguages.
                if (_tempIto.getLanguages() != null && _tempIto.getLanguages().contains(val))
                    _tempIto.removeFromLanguages(val);
                // Each application is saved a second time here.
                _saveApplicationConfig(_tempIto);
            }
        }
        
    }
    
    
    
    /**
     * Returns the store delete's result.
     */
    protected boolean _deleteLanguageConfigITO(LanguageConfig val) throws Exception {
        //Delete the config object
        boolean rv = __store.deleteLanguageConfig(val);
        // The container entry is removed after the store call, whatever its result.
        LanguageConfigController.removeConfigObject(__container, val);
        
        return rv;
    }
    
    
    
    /**
     * Wraps the reverse query for languages.
     */
    @Override
    public final List<DependencyITO> getLanguageConfigReferencedFromObjects(LanguageConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getLanguageConfigReferencedFromObjects");           
            // The hook scans all applications twice.
            rv = _getLanguageConfigReferencedFromObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getLanguageConfigReferencedFromObjects", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }
    
    /**
     * Reports applications in two groups: first every one whose defaultLanguage matches, then
     * every one whose languages list contains the language. An application using the language both
     * ways appears twice, once per property.
     */
    protected List<DependencyITO> _getLanguageConfigReferencedFromObjects(LanguageConfig val) throws Exception {
        List<DependencyITO> rv = null;
        
        //Get Default Language references from ApplicationConfig
        List<ApplicationConfig> _defaultLanguageObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        // Skipped when the store has no application keys.
        if (_defaultLanguageObjectsInApplicationConfig != null) {
            for (ApplicationConfig _tempIto : _defaultLanguageObjectsInApplicationConfig) {
                // One entry per matching application for defaultLanguage.
                if (_tempIto.getDefaultLanguage() != null && _tempIto.getDefaultLanguage().equals(val)) {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage("com.renrevia.infraconfig.ito");
                    dep.setClassName("ApplicationConfig");
                    dep.setReferencedProperty("defaultLanguage");
                    dep.setReferencedObject(_tempIto);
                    if (rv == null)
                        rv = new ArrayList<DependencyITO>();
                    rv.add(dep);
                }
            }
        }
        
        
       //Get Languages references from ApplicationConfig
        List<ApplicationConfig> _languagesObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        // Second read of the applications, for the languages property.
        if (_languagesObjectsInApplicationConfig != null) {
            for (ApplicationConfig _tempIto : _languagesObjectsInApplicationConfig) {
                // One entry per matching application for languages, however many times the
                // language appears in its list.
                if (_tempIto.getLanguages() != null && _tempIto.getLanguages().contains(val)) {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage("com.renrevia.infraconfig.ito");
                    dep.setClassName("ApplicationConfig");
                    dep.setReferencedProperty("languages");
                    dep.setReferencedObject(_tempIto);
                    if (rv == null)
                        rv = new ArrayList<DependencyITO>();
                    rv.add(dep);
                }
            }
        }
        
            
        return rv;
    }
    
    
   
    



  /**
   * This method can be used to retrieve a list of DependencyITO objects related to the specified
   * object.
   * 
   * @param val - the data object to query for dependencies
   * @return - a list of related objects
   * @throws InfraConfigServiceException
   */
  @Override
  public final List<DependencyITO> getLanguageConfigReferencesToObjects(LanguageConfig val)
      throws InfraConfigServiceException {
    List<DependencyITO> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getLanguageConfigReferencesToObjects");
      // The hook returns null by default.
      rv = _getLanguageConfigReferencesToObjects(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getLanguageConfigReferencesToObjects", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method can be used to retrieve a list of DependencyITO objects related to the specified
   * object.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @param val - the data object to query for dependencies
   * @return - a list of related objects
   * @throws Exception
   */
  protected List<DependencyITO> _getLanguageConfigReferencesToObjects(LanguageConfig val)
      throws Exception {
    // Null by default, so languages report no outgoing references.
    List<DependencyITO> rv = null;
    return rv;
  }

  /**
   * This method will retrieve the complete list of LanguageConfig object identifiers from the
   * configured platform persistence mechanism.
   * 
   * @return - the complete list of LanguageConfig object identifiers
   */
  @Override
  public List<String> getAllLanguageConfigRefKeys() throws InfraConfigServiceException {
    List<String> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getAllLanguageConfigRefKeys");
      // Passes through the store's language keys.
      rv = _getAllLanguageConfigRefKeys();
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getAllLanguageConfigRefKeys", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method will retrieve the complete list of LanguageConfig object identifiers from the
   * configured platform persistence mechanism.
   * 
   * @return - the complete list of LanguageConfig object identifiers
   */
  protected List<String> _getAllLanguageConfigRefKeys() throws Exception {
    // Not used by _getAllLanguageConfigObjects, which reads the store itself.
    return __store.getAllLanguageConfigRefKeys();
  }

  /**
   * This method will retrieve the complete list of LanguageConfig objects from the configured
   * platform persistence mechanism.
   * 
   * @return - the complete list of LanguageConfig objects
   */
  @Override
  public List<LanguageConfig> getAllLanguageConfigObjects() throws InfraConfigServiceException {
    List<LanguageConfig> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getAllLanguageConfigObjects");
      // Null when the store has no language keys.
      rv = _getAllLanguageConfigObjects();
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getAllLanguageConfigObjects", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method will retrieve the complete list of LanguageConfig objects from the configured
   * platform persistence mechanism.
   * 
   * @return - the complete list of LanguageConfig objects
   */
  protected List<LanguageConfig> _getAllLanguageConfigObjects() throws Exception {
    // Keys come from the store and objects from the container through _getLanguageConfig; the
    // result is null when no keys exist. The language reference scans do not use this list; they
    // scan applications.
    List<LanguageConfig> rv = null;
    List<String> allKeys = __store.getAllLanguageConfigRefKeys();
    if (allKeys != null && allKeys.size() > 0) {
      rv = new ArrayList<LanguageConfig>();
      for (String refKey : allKeys) {
        rv.add(_getLanguageConfig(refKey));
      }
    }
    return rv;
  }

  /**
   * This method can be used to retrieve a lightweight data reference object from Platform.
   * 
   * @return - the data object that has been retrieved from the configured persistence mechanism
   */
  @Override
  public final ClientLibraryConfig getClientLibraryConfig(String refKey)
      throws InfraConfigServiceException {
    ClientLibraryConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getClientLibraryConfig");
      // Resolved against the container by key.
      rv = _getClientLibraryConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getClientLibraryConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method can be used to retrieve a lightweight data reference object from Platform.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @return - the data object that has been retrieved from the configured persistence mechanism
   */
  protected ClientLibraryConfig _getClientLibraryConfig(String refKey) throws Exception {
    // Container lookup by key through ClientLibraryConfigController; the duplicate check on save
    // also uses it.
    ClientLibraryConfig rv = null;
    rv = ClientLibraryConfigController.getConfigObject(__container, refKey);
    return rv;
  }

  /**
   * This method can be used to retrieve a lightweight data reference object from Platform.
   * 
   * @return - the data object that has been retrieved from the configured persistence mechanism
   */
  @Override
  public final ClientLibraryConfig getClientLibraryConfigByGuid(String guid)
      throws InfraConfigServiceException {
    ClientLibraryConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getClientLibraryConfigByGuid");
      // Resolved against the container by guid.
      rv = _getClientLibraryConfigByGuid(guid);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getClientLibraryConfigByGuid", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method can be used to retrieve a lightweight data reference object from Platform.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @return - the data object that has been retrieved from the configured persistence mechanism
   */
  protected ClientLibraryConfig _getClientLibraryConfigByGuid(String guid) throws Exception {
    // Guid lookup against the current container.
    ClientLibraryConfig rv = null;
    rv = ClientLibraryConfigController.getConfigObjectByGuid(__container, guid);
    return rv;
  }

  /**
   * This method can be used to reload the specified Object Container cache items.
   * 
   * @return - a boolean to indicate if the operation completed sucessfully
   */
  @Override
  public final boolean reloadClientLibraryConfigByGuids(List<String> guids)
      throws InfraConfigServiceException {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "reloadClientLibraryConfigByGuids");
      // True unless a lookup or reload throws.
      rv = _reloadClientLibraryConfigByGuids(guids);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "reloadClientLibraryConfigByGuids", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method can be used to reload the specified Object Container cache items.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @return - a boolean to indicate if the operation completed sucessfully
   */
  protected boolean _reloadClientLibraryConfigByGuids(List<String> guids) throws Exception {
    // Reload loop: unknown guids are skipped, a null list is ignored, and true is returned unless
    // something throws.
    boolean rv = false;
    if (guids != null) {
      for (String nextGuid : guids) {
        ClientLibraryConfig ito =
            ClientLibraryConfigController.getConfigObjectByGuid(__container, nextGuid);
        if (ito != null) {
          ClientLibraryConfigController.reloadConfigObject(__container, ito);
        }
      }
    }
    rv = true;
    return rv;
  }

  /**
   * This method can be used to save the data object into the configured persistence mechanism.
   * 
   * @param val - the data object to be saved into the configured persistence mechanism
   */
  @Override
  public final void saveClientLibraryConfig(ClientLibraryConfig val)
      throws InfraConfigServiceException {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "saveClientLibraryConfig");
      // Duplicate keys and store errors surface from here.
      _saveClientLibraryConfig(val);
    } catch (Exception ex) {
      // Wrapped with the caught exception as cause.
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "saveClientLibraryConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }

  /**
   * This method can be used to save the data object into the configured persistence mechanism.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @param val - the data object to be saved into the configured persistence mechanism
   */
  protected void _saveClientLibraryConfig(ClientLibraryConfig val) throws Exception {
    // Shared save rule: a new object with an existing key is rejected before any field changes,
    // then come stamping, the store write and the container refresh.
    if (val.getGuid() == null) {
      if (val.getReferenceKey() != null) {
        ClientLibraryConfig dup = _getClientLibraryConfig(val.getReferenceKey());
        if (dup != null) {
          throw new DuplicateConfigObjectException(
              "ClientLibraryConfig object already exists with key identifier = "
                  + val.getReferenceKey());
        }
      }
      // From here on the library counts as existing on later saves.
      val.setGuid(Execution.context().getUUID().toString());
      val.setDateAdded(new Date());
      if (Execution.context().getUser() != null) {
        val.setCreateUser(Execution.context().getUser().getLoginId());
      }
    }
    val.setDateModified(new Date());
    if (Execution.context().getUser() != null) {
      val.setUpdateUser(Execution.context().getUser().getLoginId());
    }
    // Store write first; a failure here leaves the container entry unchanged.
    __store.saveClientLibraryConfig(val);
    // Refreshes the cached copy after a successful write.
    ClientLibraryConfigController.reloadConfigObject(__container, val);
  }

  /**
   * This method can be used to delete the specified object from the configured persistence
   * mechanism.
   * 
   * @param referenceKey - the identifier of the value to be deleted
   */
  @Override
  public final boolean deleteClientLibraryConfig(String referenceKey)
      throws InfraConfigServiceException {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "deleteClientLibraryConfig");
      // The hook detaches instances before removing the library.
      rv = _deleteClientLibraryConfig(referenceKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      // A failure during the instance cascade leaves earlier instances saved.
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "deleteClientLibraryConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method can be used to delete the specified object from the configured persistence
   * mechanism.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @param referenceKey - the identifier of the value to be deleted
   */
  protected boolean _deleteClientLibraryConfig(String referenceKey) throws Exception {
    // Public getter lookup, which is logged as its own event, then the instance cascade, then
    // removal.
    ClientLibraryConfig val = getClientLibraryConfig(referenceKey);
    // Every instance is saved during this step.
    _deleteClientLibraryConfigReferences(val);
    return _deleteClientLibraryConfigITO(val);
  }

  /**
   * This method can be used to clear the references to the specified object held by
   * InstanceConfig objects.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @param val - the data object whose references are cleared
   */
  protected void _deleteClientLibraryConfigReferences(ClientLibraryConfig val) throws Exception {
    // Visits every instance, clears clientLibrary where it equals the library, and saves each
    // instance whether or not it changed.
    List<InstanceConfig> _clientLibraryObjectsInInstanceConfig = _getAllInstanceConfigObjects();
    if (_clientLibraryObjectsInInstanceConfig != null) {
      for (InstanceConfig _tempIto : _clientLibraryObjectsInInstanceConfig) {
        // Compares through the equals of the value from getClientLibrary.
        if (_tempIto.getClientLibrary() != null && _tempIto.getClientLibrary().equals(val)) {
          _tempIto.setClientLibrary(null);
        }
        // Every visited instance gets a new modification stamp.
        _saveInstanceConfig(_tempIto);
      }
    }
  }

  /**
   * This method can be used to delete the specified object from the configured persistence
   * mechanism.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @param val - the data object to be deleted
   */
  protected boolean _deleteClientLibraryConfigITO(ClientLibraryConfig val) throws Exception {
    // Returns the store delete's result; container removal follows regardless.
    boolean rv = __store.deleteClientLibraryConfig(val);
    ClientLibraryConfigController.removeConfigObject(__container, val);
    return rv;
  }

  /**
   * This method can be used to retrieve a list of DependencyITO objects related to the specified
   * object.
   * 
   * @param val - the data object to query for dependencies
   * @return - a list of related objects
   * @throws InfraConfigServiceException
   */
  @Override
  public final List<DependencyITO> getClientLibraryConfigReferencedFromObjects(
      ClientLibraryConfig val) throws InfraConfigServiceException {
    List<DependencyITO> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getClientLibraryConfigReferencedFromObjects");
      // The hook scans every stored instance.
      rv = _getClientLibraryConfigReferencedFromObjects(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getClientLibraryConfigReferencedFromObjects", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method can be used to retrieve a list of DependencyITO objects related to the specified
   * object.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @param val - the data object to query for dependencies
   * @return - a list of related objects
   * @throws Exception
   */
  protected List<DependencyITO> _getClientLibraryConfigReferencedFromObjects(
      ClientLibraryConfig val) throws Exception {
    // One InstanceConfig entry for the clientLibrary property per instance that uses the library;
    // null when none do.
    List<DependencyITO> rv = null;
    List<InstanceConfig> _clientLibraryObjectsInInstanceConfig = _getAllInstanceConfigObjects();
    if (_clientLibraryObjectsInInstanceConfig != null) {
      for (InstanceConfig _tempIto : _clientLibraryObjectsInInstanceConfig) {
        // A single match per instance at most, since clientLibrary holds one value.
        if (_tempIto.getClientLibrary() != null && _tempIto.getClientLibrary().equals(val)) {
          DependencyITO dep = new DependencyITOImpl();
          dep.setClassPackage("com.renrevia.infraconfig.ito");
          dep.setClassName("InstanceConfig");
          dep.setReferencedProperty("clientLibrary");
          dep.setReferencedObject(_tempIto);
          if (rv == null) {
            rv = new ArrayList<DependencyITO>();
          }
          rv.add(dep);
        }
      }
    }
    return rv;
  }

  /**
   * This method can be used to retrieve a list of DependencyITO objects related to the specified
   * object.
   * 
   * @param val - the data object to query for dependencies
   * @return - a list of related objects
   * @throws InfraConfigServiceException
   */
  @Override
  public final List<DependencyITO> getClientLibraryConfigReferencesToObjects(ClientLibraryConfig val)
      throws InfraConfigServiceException {
    List<DependencyITO> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getClientLibraryConfigReferencesToObjects");
      // The hook returns null by default.
      rv = _getClientLibraryConfigReferencesToObjects(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getClientLibraryConfigReferencesToObjects", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method can be used to retrieve a list of DependencyITO objects related to the specified
   * object.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @param val - the data object to query for dependencies
   * @return - a list of related objects
   * @throws Exception
   */
  protected List<DependencyITO> _getClientLibraryConfigReferencesToObjects(ClientLibraryConfig val)
      throws Exception {
    // Null by default, so client libraries report no outgoing references.
    List<DependencyITO> rv = null;
    return rv;
  }

  /**
   * This method will retrieve the complete list of ClientLibraryConfig object identifiers from the
   * configured platform persistence mechanism.
   * 
   * @return - the complete list of ClientLibraryConfig object identifiers
   */
  @Override
  public List<String> getAllClientLibraryConfigRefKeys() throws InfraConfigServiceException {
    List<String> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getAllClientLibraryConfigRefKeys");
      // Passes through the store's key list.
      rv = _getAllClientLibraryConfigRefKeys();
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getAllClientLibraryConfigRefKeys", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method will retrieve the complete list of ClientLibraryConfig object identifiers from the
   * configured platform persistence mechanism.
   * 
   * @return - the complete list of ClientLibraryConfig object identifiers
   */
  protected List<String> _getAllClientLibraryConfigRefKeys() throws Exception {
    // Store listing. _getAllClientLibraryConfigObjects reads the store directly.
    return __store.getAllClientLibraryConfigRefKeys();
  }

  /**
   * This method will retrieve the complete list of ClientLibraryConfig objects from the configured
   * platform persistence mechanism.
   * 
   * @return - the complete list of ClientLibraryConfig objects
   */
  @Override
  public List<ClientLibraryConfig> getAllClientLibraryConfigObjects()
      throws InfraConfigServiceException {
    List<ClientLibraryConfig> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getAllClientLibraryConfigObjects");
      // Null when the store has no client library keys.
      rv = _getAllClientLibraryConfigObjects();
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getAllClientLibraryConfigObjects", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method will retrieve the complete list of ClientLibraryConfig objects from the configured
   * platform persistence mechanism.
   * 
   * @return - the complete list of ClientLibraryConfig objects
   */
  protected List<ClientLibraryConfig> _getAllClientLibraryConfigObjects() throws Exception {
    // Store keys are mapped to container objects in store order; the result is null when there are
    // no keys.
    List<ClientLibraryConfig> rv = null;
    List<String> allKeys = __store.getAllClientLibraryConfigRefKeys();
    if (allKeys != null && allKeys.size() > 0) {
      rv = new ArrayList<ClientLibraryConfig>();
      for (String refKey : allKeys) {
        rv.add(_getClientLibraryConfig(refKey));
      }
    }
    return rv;
  }

  /**
   * This method can be used to retrieve a lightweight data reference object from Platform.
   * 
   * @return - the data object that has been retrieved from the configured persistence mechanism
   */
  @Override
  public final DataBaseConfig getDataBaseConfig(String refKey) throws InfraConfigServiceException {
    DataBaseConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getDataBaseConfig");
      // Resolved against the container by key.
      rv = _getDataBaseConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getDataBaseConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method can be used to retrieve a lightweight data reference object from Platform.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @return - the data object that has been retrieved from the configured persistence mechanism
   */
  protected DataBaseConfig _getDataBaseConfig(String refKey) throws Exception {
    // Container lookup by key, also used by the save path's duplicate check.
    DataBaseConfig rv = null;
    rv = DataBaseConfigController.getConfigObject(__container, refKey);
    return rv;
  }

  /**
   * This method can be used to retrieve a lightweight data reference object from Platform.
   * 
   * @return - the data object that has been retrieved from the configured persistence mechanism
   */
  @Override
  public final DataBaseConfig getDataBaseConfigByGuid(String guid)
      throws InfraConfigServiceException {
    DataBaseConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getDataBaseConfigByGuid");
      // Resolved against the container by guid.
      rv = _getDataBaseConfigByGuid(guid);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getDataBaseConfigByGuid", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method can be used to retrieve a lightweight data reference object from Platform.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @return - the data object that has been retrieved from the configured persistence mechanism
   */
  protected DataBaseConfig _getDataBaseConfigByGuid(String guid) throws Exception {
    // Guid lookup against the current container.
    DataBaseConfig rv = null;
    rv = DataBaseConfigController.getConfigObjectByGuid(__container, guid);
    return rv;
  }

  /**
   * This method can be used to reload the specified Object Container cache items.
   * 
   * @return - a boolean to indicate if the operation completed sucessfully
   */
  @Override
  public final boolean reloadDataBaseConfigByGuids(List<String> guids)
      throws InfraConfigServiceException {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "reloadDataBaseConfigByGuids");
      // True unless a lookup or reload throws.
      rv = _reloadDataBaseConfigByGuids(guids);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "reloadDataBaseConfigByGuids", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * This method can be used to reload the specified Object Container cache items.
   * <p>
   * This method may be overridden by implementers of this interface to allow for customized
   * handling.
   * 
   * @return - a boolean to indicate if the operation completed sucessfully
   */
  protected boolean _reloadDataBaseConfigByGuids(List<String> guids) throws Exception {
    // Reload loop; returns true unless a lookup or reload throws, and ignores a null list.
    boolean rv = false;
    if (guids != null) {
      for (String nextGuid : guids) {
        DataBaseConfig ito = DataBaseConfigController.getConfigObjectByGuid(__container, nextGuid);
        if (ito != null) {
          DataBaseConfigController.reloadConfigObject(__container, ito);
        }
      }
    }
    rv = true;
    return rv;
  }

  /**
   * This method can be used to save the data object into the configured persistence mechanism.
   * 
   * @param val - the data object to be saved into the configured persistence mechanism
   */
  @Override
  public final void saveDataBaseConfig(DataBaseConfig val) throws InfraConfigServiceException {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveDataBaseConfig");
      // Delegates to _saveDataBaseConfig, which is defined further down.
      _saveDataBaseConfig(val);
    } catch (Exception ex) {
      // Key clashes and store failures leave wrapped, with the caught exception as cause.
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "saveDataBaseConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }

	
    /**
     * Removes every entry in each instance's dataBaseConnections map whose value equals the
     * database, then saves every instance. Example: {main: k1, report: k1, log: k2} with the
     * database equal to k1 leaves {log: k2}.
     */
    protected void _deleteDataBaseConfigReferences(DataBaseConfig val) throws Exception {
        List<InstanceConfig> _dataBaseConnectionsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if (_dataBaseConnectionsObjectsInInstanceConfig != null){
            InstanceConfig _tempIto;
            // Index loop with the size read once. The list itself is not modified inside, so the
            // bound stays valid.
            for (int i=0, il=_dataBaseConnectionsObjectsInInstanceConfig.size(); i<il; i++){
                _tempIto = _dataBaseConnectionsObjectsInInstanceConfig.get(i);

                // containsValue relies on the map values' equals accepting the DataBaseConfig. An
                // instance with no match skips straight to the save.
                if (_tempIto.getDataBaseConnections() != null && _tempIto.getDataBaseConnections().containsValue(val)) {

                    // iterate over a copy of the keys so entries can be removed from the map
                    Set<String> __keySet = new HashSet<String>(_tempIto.getDataBaseConnections().keySet());
                    Iterator<String> keyIterator = __keySet.iterator();
                    while (keyIterator.hasNext()) {

                        String __key = keyIterator.next();
                        // Reads the value for each copied key from the live map.
                        DataBaseConfigkey __mapValue = _tempIto.getDataBaseConnections().get(__key);
                        // Every matching key is removed, not just the first.
                        if (__mapValue.equals(val)) {
                            _tempIto.getDataBaseConnections().remove(__key);
                        }
                    }
                }
                // save _tempIto to persist
                // the deletion
                _saveInstanceConfig(_tempIto);
            }
        }
    }

	protected boolean _deleteDataBaseConfigITO(DataBaseConfig val) throws Exception {
  	  // The store's result is returned.
  	  boolean rv = __store.deleteDataBaseConfig(val);
  	  // The container entry is removed after the store call, whatever its result.
  	  DataBaseConfigController.removeConfigObject(__container, val);
  	  return rv;
    }

    /**
     * One InstanceConfig entry per map key whose value equals the database, so an instance using
     * it under two keys appears twice. Example: {main: k1, report: k1} with the database matching
     * k1 gives two dataBaseConnections entries for the same instance.
     */
    protected List<DependencyITO> _getDataBaseConfigReferencedFromObjects(DataBaseConfig val) throws Exception {
        List<DependencyITO> rv = null;
        List<InstanceConfig> _dataBaseConnectionsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if (_dataBaseConnectionsObjectsInInstanceConfig != null){
            InstanceConfig _tempIto;
            // Index loop over the instance list, which is not modified here.
            for (int i=0, il=_dataBaseConnectionsObjectsInInstanceConfig.size(); i<il; i++){
                _tempIto = _dataBaseConnectionsObjectsInInstanceConfig.get(i);

                // The repeated null test has no effect; instances without a connections map are
                // skipped.
                if (_tempIto.getDataBaseConnections() != null && _tempIto.getDataBaseConnections() != null && _tempIto.getDataBaseConnections().containsValue(val)){

                    // Iterates the live key set; nothing is removed here, so no copy is needed,
                    // unlike in the delete cascade.
                    Set<String> __keySet = _tempIto.getDataBaseConnections().keySet();
                    Iterator<String> keyIterator = __keySet.iterator();
                    while (keyIterator.hasNext()) {

                        String __key = keyIterator.next();
                        DataBaseConfigkey __mapValue =  _tempIto.getDataBaseConnections().get(__key);
                        // Each matching key adds its own entry carrying the whole instance.
                        if (__mapValue.equals(val)){
                            DependencyITO dep = new DependencyITOImpl();
                            dep.setClassPackage("com.renrevia.infraconfig.ito");
                            dep.setClassName("InstanceConfig");
                            dep.setReferencedProperty("dataBaseConnections");
                            dep.setReferencedObject(_tempIto);
                            if (rv == null) rv =new ArrayList<DependencyITO>();
                            rv.add(dep);
                        }
                    }
                }
            }
        }
        return rv;
    }

    /**
	 * No outgoing references are tracked for this type; always returns null.
	 */
	protected List<DependencyITO> _getDataBaseConfigReferencesToObjects(DataBaseConfig val) throws Exception {
		List<DependencyITO> rv = null;
	
		return rv;
	}
	
	/**
	 * Store listing. _getAllDataBaseConfigObjects reads the store directly.
	 */
	protected List<String> _getAllDataBaseConfigRefKeys() throws Exception {
	  return __store.getAllDataBaseConfigRefKeys();
	}

    /**
     * Store keys are mapped to container objects in store order; the result is null when the store
     * has no keys.
     */
    protected List<DataBaseConfig> _getAllDataBaseConfigObjects() throws Exception {
        List<DataBaseConfig> rv = null;
        List<String> allKeys = __store.getAllDataBaseConfigRefKeys();

        if (allKeys != null && allKeys.size() > 0) {
            rv = new ArrayList<DataBaseConfig>();
            for (String refKey: allKeys) {
                rv.add(_getDataBaseConfig(refKey));
            }
        }
        return rv;
    }
	
	/**
	 * Container lookup by key. Every cascade and scan over instances reaches them through this
	 * method via _getAllInstanceConfigObjects.
	 */
	protected InstanceConfig _getInstanceConfig(String refKey) throws Exception {
		InstanceConfig rv = null;
    	rv = InstanceConfigController.getConfigObject(__container,refKey);
		return rv;
	}
	
	/**
	 * Guid lookup against the current container.
	 */
	protected InstanceConfig _getInstanceConfigByGuid(String guid) throws Exception {
		InstanceConfig rv = null;
    	rv = InstanceConfigController.getConfigObjectByGuid(__container,guid);
		return rv;
	}
	
	/**
	 * Reload loop like the other types: unknown guids are skipped, and true is returned unless
	 * something throws.
	 */
	protected boolean _reloadInstanceConfigByGuids(List<String> guids) throws Exception {
		boolean rv = false;
		
		if(guids!=null){
			for(String nextGuid : guids){
    			InstanceConfig ito = InstanceConfigController.getConfigObjectByGuid(__container,nextGuid);
    			// The controller is given the cached instance, not the guid.
    			if(ito!=null) InstanceConfigController.reloadConfigObject(__container,ito);
    		}
		}
		
		rv = true;
		
		return rv;
	}
	
	/**
	 * The application, service group, client library, database and instance role delete cascades
	 * call this directly. Its duplicate check, stamping, store write and container refresh
	 * therefore run once per instance per pass.
	 */
	protected void _saveInstanceConfig(InstanceConfig val) throws Exception {
		// check to see if the configuration object already
		// exists if the guid is null (treat as a new object
		// being created).
		if(val.getGuid()==null){
			// if a reference key is set, make sure no other
			// object already uses it.
			if(val.getReferenceKey()!=null){
				// Checked through the overridable key hook against the container.
				InstanceConfig dup = _getInstanceConfig(val.getReferenceKey());
				if(dup!=null){
					// object already exists
					throw new DuplicateConfigObjectException("InstanceConfig object already exists with key identifier = " + val.getReferenceKey());
				}
			}
			
			// Set only for new instances, so cascade saves of existing instances keep their guid.
			val.setGuid(Execution.context().getUUID().toString());
			val.setDateAdded(new Date());
			if(Execution.context().getUser()!=null) val.setCreateUser(Execution.context().getUser().getLoginId());
		}
		
    	// update the last modified stamps on the object
    	val.setDateModified(new Date());
    	if(Execution.context().getUser()!=null) val.setUpdateUser(Execution.context().getUser().getLoginId());

		// Store write before the container refresh. If the store throws, a cascade calling this
		// stops partway, with earlier instances already saved.
		__store.saveInstanceConfig(val);
        // update the container with a refreshed copy
    	InstanceConfigController.reloadConfigObject(__container, val);
	}
	
	/**
	 * Public getter lookup, the references hook, which does nothing by default, then removal from
	 * store and container.
	 */
	protected boolean _deleteInstanceConfig(String referenceKey) throws Exception {
		// The getter opens its own service event during the delete.
		InstanceConfig val = getInstanceConfig(referenceKey);
		_deleteInstanceConfigReferences(val);
	  return _deleteInstanceConfigITO(val);
	}
	
	/**
	 * Empty by default, so nothing that refers to an instance is edited before it is deleted.
	 */
	protected void _deleteInstanceConfigReferences(InstanceConfig val) throws Exception {
	
	}

	protected boolean _deleteInstanceConfigITO(InstanceConfig val) throws Exception {
  	  // Returns the store delete's result; the container entry is removed afterwards.
  	  boolean rv = __store.deleteInstanceConfig(val);
  	  InstanceConfigController.removeConfigObject(__container, val);
  	  return rv;
    }

	/**
	 * No incoming references are tracked for this type; always returns null.
	 */
	protected List<DependencyITO> _getInstanceConfigReferencedFromObjects(InstanceConfig val) throws Exception {
		List<DependencyITO> rv = null;
	
		return rv;
	}
    
    public final List<DependencyITO> getDataBaseConfigReferencedFromObjects(DataBaseConfig val) throws InfraConfigServiceException{
    	List<DependencyITO> rv = null;
    	
    	EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getDataBaseConfigReferencedFromObjects");
		
				// The hook scans all instances and may report one instance several times.
				rv = _getDataBaseConfigReferencedFromObjects(val);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getDataBaseConfigReferencedFromObjects", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
    	
    	return rv;
    }

    /**
     * Wraps the forward query for databases, which returns null by default.
     */
    public final List<DependencyITO> getDataBaseConfigReferencesToObjects(DataBaseConfig val) throws InfraConfigServiceException{
    	List<DependencyITO> rv = null;
    	
    	EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getDataBaseConfigReferencesToObjects");
			
				// The hook does not inspect the database by default.
				rv = _getDataBaseConfigReferencesToObjects(val);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getDataBaseConfigReferencesToObjects", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
    	
    	return rv;
    }

    /**
     * Not final; wraps the store key listing for databases.
     */
    public List<String> getAllDataBaseConfigRefKeys() throws InfraConfigServiceException{
	  List<String> rv = null;
	
	  EventManager eventManager = Execution.context().eventManager();    		
      EventInstance serviceEvent = null;
  
      try{
          serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllDataBaseConfigRefKeys");
	
          // Passes through the store's key list.
          rv = _getAllDataBaseConfigRefKeys();
          
          ServiceLogEvents.logDebugObjectResult(rv);
      }
      catch(Exception ex){
          throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllDataBaseConfigRefKeys", ex), ex);
      }
      finally{
          if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
	
		return rv;
    }

    /**
     * Not final; wraps the store-keyed container listing.
     */
    public List<DataBaseConfig> getAllDataBaseConfigObjects() throws InfraConfigServiceException{
        List<DataBaseConfig> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try{
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllDataBaseConfigObjects");

            // Null when the store has no database keys.
            rv = _getAllDataBaseConfigObjects();

            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex){
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllDataBaseConfigObjects", ex), ex);
        }
        finally{
            if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }

        return rv;
    }

    /**
     * Wraps the instance lookup by key in a service event. _deleteInstanceConfig also uses this
     * getter, so instance deletes log an extra event.
     */
    public final InstanceConfig getInstanceConfig(String refKey) throws InfraConfigServiceException{
		InstanceConfig rv = null;
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfig");
		
				// Resolved against the container by key.
				rv = _getInstanceConfig(refKey);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfig", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}
    
    /**
     * Guid lookup wrapper for instances.
     */
    public final InstanceConfig getInstanceConfigByGuid(String guid) throws InfraConfigServiceException{
		InstanceConfig rv = null;
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigByGuid");
		
				// Resolved against the container by guid.
				rv = _getInstanceConfigByGuid(guid);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigByGuid", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

	/**
	 * Wraps the instance reload loop.
	 */
	public final boolean reloadInstanceConfigByGuids(List<String> guids) throws InfraConfigServiceException{
		boolean rv = false;
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "reloadInstanceConfigByGuids");
		
				// True unless a lookup or reload throws.
				rv = _reloadInstanceConfigByGuids(guids);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "reloadInstanceConfigByGuids", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

    /**
     * Public save for instances. The cascades bypass it and call _saveInstanceConfig directly, so
     * they add no service events of their own.
     */
    public final void saveInstanceConfig(InstanceConfig val) throws InfraConfigServiceException{
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveInstanceConfig");
		
				// A key clash on a new instance surfaces here.
				_saveInstanceConfig(val);
				
		}
		catch(Exception ex){
			// Wrapped with the caught exception as cause.
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveInstanceConfig", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
	}

    /**
     * Wraps the instance delete; the result comes from the store.
     */
    public final boolean deleteInstanceConfig(String referenceKey) throws InfraConfigServiceException{
		boolean rv = false;
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteInstanceConfig");

				// The references hook does nothing by default, so only the instance itself is
				// removed.
				rv = _deleteInstanceConfig(referenceKey);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			// Failures from the nested getter arrive already wrapped and are wrapped again here.
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteInstanceConfig", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

   /**
    * Wraps the reverse query for instances, which returns null by default.
    */
   public final List<DependencyITO> getInstanceConfigReferencedFromObjects(InstanceConfig val) throws InfraConfigServiceException{
    	List<DependencyITO> rv = null;

    	EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigReferencedFromObjects");

				// The hook does not scan any objects by default.
				rv = _getInstanceConfigReferencedFromObjects(val);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigReferencedFromObjects", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

    	return rv;
    }

    /**
     * Wraps the forward query built by _getInstanceConfigReferencesToObjects below.
     */
    public final List<DependencyITO> getInstanceConfigReferencesToObjects(InstanceConfig val) throws InfraConfigServiceException{
    	List<DependencyITO> rv = null;

    	EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigReferencesToObjects");

				// The hook reads only the instance's own fields.
				rv = _getInstanceConfigReferencesToObjects(val);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigReferencesToObjects", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

    	return rv;
    }

    /**
     * Same save rule as the other types. A new database whose key is already in the container is
     * rejected before any field is changed.
     */
    protected void _saveDataBaseConfig(DataBaseConfig val) throws Exception {
		// check to see if the configuration object already
		// exists if the guid is null (treat as a new object
		// being created).
		if(val.getGuid()==null){
			// if a reference key is set, make sure no other
			// object already uses it.
			if(val.getReferenceKey()!=null){
				// Checked through the overridable key hook against the container.
				DataBaseConfig dup = _getDataBaseConfig(val.getReferenceKey());
				if(dup!=null){
					// object already exists
					throw new DuplicateConfigObjectException("DataBaseConfig object already exists with key identifier = " + val.getReferenceKey());
				}
			}
			
			// From here on the database counts as existing on later saves.
			val.setGuid(Execution.context().getUUID().toString());
			val.setDateAdded(new Date());
			if(Execution.context().getUser()!=null) val.setCreateUser(Execution.context().getUser().getLoginId());
		}
		
    	// update the last modified stamps on the object
    	val.setDateModified(new Date());
    	if(Execution.context().getUser()!=null) val.setUpdateUser(Execution.context().getUser().getLoginId());


		// Store write, then container refresh; a failed write leaves the cache as it was.
		__store.saveDataBaseConfig(val);
		// update the container with a refreshed copy
	  DataBaseConfigController.reloadConfigObject(__container, val);

	}

    /**
     * Wraps the database delete; the result comes from the store.
     */
    public final boolean deleteDataBaseConfig(String referenceKey) throws InfraConfigServiceException{
		boolean rv = false;
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteDataBaseConfig");
		
				// Instances lose their connection entries before the database is removed.
				rv = _deleteDataBaseConfig(referenceKey);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteDataBaseConfig", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}
    /**
     * Lookup through the public getter, then the instance cascade, then removal.
     */
    protected boolean _deleteDataBaseConfig(String referenceKey) throws Exception {
		// The getter is logged as its own event during the delete.
		DataBaseConfig val = getDataBaseConfig(referenceKey);
		// Every instance is saved during this step, whether or not any entry was removed.
		_deleteDataBaseConfigReferences(val);
	  return _deleteDataBaseConfigITO(val);
	}


  ////////////////////////////////////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////////////////////////////////////
  
  
  ////////////////////////////////////////////////////////////////////////////////
  // Methods
  ////////////////////////////////////////////////////////////////////////////////
  
  /**
   * Dependency helper for references to objects.
   */
  protected List<DependencyITO> _getInstanceConfigReferencesToObjects( InstanceConfig val )
    throws Exception
  {
    // Entries come in a fixed order: application, client library, each database map value,
    // instance role, then every key in every bootstrap service group list and every bootstrap
    // imported list. Example: an application, no client library, two database entries and one
    // bootstrap list of three keys give 1 + 2 + 3 = 6 entries.
    List<DependencyITO> rv = null;
    // A null application adds nothing; the list is still created lazily.
    if ( val.getApplication() != null )
    {
        DependencyITO dep = new DependencyITOImpl();
        dep.setClassPackage( "com.renrevia.infraconfig.ito" );
        // Entry class names are key types such as ApplicationConfigKey, and the referenced object
        // is the key held by the instance.
        dep.setClassName( "ApplicationConfigKey" );
        dep.setReferencedProperty( "application" );
        dep.setReferencedObject( val.getApplication() );
        if ( rv == null )
        {
            rv = new ArrayList<DependencyITO>();
        }
        rv.add( dep );
    }    
    // At most one entry, since clientLibrary holds a single value.
    if ( val.getClientLibrary() != null )
    {
        DependencyITO dep = new DependencyITOImpl();
        dep.setClassPackage( "com.renrevia.infraconfig.ito" );
        dep.setClassName( "ClientLibraryConfigKey" );
        dep.setReferencedProperty( "clientLibrary" );
        dep.setReferencedObject( val.getClientLibrary() );
        if ( rv == null )
        {
            rv = new ArrayList<DependencyITO>();
        }
        rv.add( dep );
    }    
    // Skipped entirely when the instance has no connections map.
    if ( val.getDataBaseConnections() != null )
    {
        // Only the map values are reported, not the connection names; two names pointing at the
        // same database give two entries.
        Collection<DataBaseConfigkey> mapValues = val.getDataBaseConnections().values();
        if ( mapValues != null )
        {
            for ( DataBaseConfigkey mapVal : mapValues )
            {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "DataBaseConfigkey" );
                dep.setReferencedProperty( "dataBaseConnections" );
                dep.setReferencedObject( mapVal );
                if ( rv == null )
                {
                    rv = new ArrayList<DependencyITO>();
                }
                rv.add( dep );
            }
        }
    }    
    // At most one entry for the role.
    if ( val.getInstanceRole() != null )
    {
        DependencyITO dep = new DependencyITOImpl();
        dep.setClassPackage( "com.renrevia.infraconfig.ito" );
        dep.setClassName( "InstanceRoleConfigKey" );
        dep.setReferencedProperty( "instanceRole" );
        dep.setReferencedObject( val.getInstanceRole() );
        if ( rv == null )
        {
            rv = new ArrayList<DependencyITO>();
        }
        rv.add( dep );
    }    
    // Every key in every list is reported, so a key repeated across lists appears once per
    // occurrence.
    if ( val.getBootstrapServiceGroups() != null )
    {
        Collection<List<ServiceGroupConfigKey>> mapValues = val.getBootstrapServiceGroups().values();
        if ( mapValues != null )
        {
            for ( List<ServiceGroupConfigKey> list : mapValues )
            {
                for ( ServiceGroupConfigKey valInList : list )
                {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                    dep.setClassName( "ServiceGroupConfigKey" );
                    dep.setReferencedProperty( "bootstrapServiceGroups" );
                    dep.setReferencedObject( valInList );
                    if ( rv == null )
                    {
                        rv = new ArrayList<DependencyITO>();
                    }
                    rv.add( dep );
                }
            }
        }
    }    
    // Same walk as bootstrapServiceGroups, reported under bootstrapImportedServiceGroups.
    if ( val.getBootstrapImportedServiceGroups() != null )
    {
        Collection<List<ServiceGroupConfigKey>> mapValues = val.getBootstrapImportedServiceGroups().values();
        if ( mapValues != null )
        {
            for ( List<ServiceGroupConfigKey> list : mapValues )
            {
                for ( ServiceGroupConfigKey valInList : list )
                {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                    dep.setClassName( "ServiceGroupConfigKey" );
                    dep.setReferencedProperty( "bootstrapImportedServiceGroups" );
                    dep.setReferencedObject( valInList );
                    if ( rv == null )
                    {
                        rv = new ArrayList<DependencyITO>();
                    }
                    rv.add( dep );
                }
            }
        }
    }    
    // Null when the instance holds none of these links.
    return ( rv );
  }  
  
  /**
   * Not final; wraps the store key listing for instances.
   */
  @Override
  public List<String> getAllInstanceConfigRefKeys()
    throws InfraConfigServiceException
  {
    List<String> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getAllInstanceConfigRefKeys" );
        // Passes through the store's key list.
        rv = _getAllInstanceConfigRefKeys(  );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getAllInstanceConfigRefKeys",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * Store listing; _getAllInstanceConfigObjects reads the store itself.
   */
  protected List<String> _getAllInstanceConfigRefKeys()
    throws Exception
  {
    return ( __store.getAllInstanceConfigRefKeys(  ) );
  } 
  
  @Override
  public List<InstanceConfig> getAllInstanceConfigObjects()
    throws InfraConfigServiceException
  {
    List<InstanceConfig> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getAllInstanceConfigObjects" );
        // Null when the store has no instance keys.
        rv = _getAllInstanceConfigObjects(  );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getAllInstanceConfigObjects",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * Source list for every cascade and reverse scan over instances: store keys in order, each
   * object from the container. The result is null when there are no instance keys, which makes
   * those scans do nothing.
   */
  protected List<InstanceConfig> _getAllInstanceConfigObjects()
    throws Exception
  {
    List<InstanceConfig> rv = null;
    // Reads the store directly rather than through _getAllInstanceConfigRefKeys.
    List<String> allKeys = __store.getAllInstanceConfigRefKeys(  );
    if ( ( allKeys != null ) && ( allKeys.size(  ) > 0 ) )
    {
        rv = new ArrayList<InstanceConfig>(  );
        for ( String refKey : allKeys )
        {
            // Goes through the overridable key hook, so an override changes what every instance
            // scan sees.
            rv.add( _getInstanceConfig( refKey ) );
        }    
    }
    return ( rv );
  } 
  
  /**
   * InstanceRoleConfig wrappers follow the same template; reload and delete box their boolean
   * before logging it.
   */
  @Override
  public final InstanceRoleConfig getInstanceRoleConfig( String refKey )
    throws InfraConfigServiceException
  {
    InstanceRoleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getInstanceRoleConfig" );
        // Resolved against the container by key.
        rv = _getInstanceRoleConfig( refKey );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getInstanceRoleConfig",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * Container lookup by key; it is also the duplicate-key check for new roles.
   */
  protected InstanceRoleConfig _getInstanceRoleConfig( String refKey )
    throws Exception
  {
    InstanceRoleConfig rv = null;
    rv = InstanceRoleConfigController.getConfigObject( __container, refKey );
    return ( rv );
  } 
  
  @Override
  public final InstanceRoleConfig getInstanceRoleConfigByGuid( String guid )
    throws InfraConfigServiceException
  {
    InstanceRoleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getInstanceRoleConfigByGuid" );
        // Resolved against the container by guid.
        rv = _getInstanceRoleConfigByGuid( guid );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getInstanceRoleConfigByGuid",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * Guid lookup against the current container.
   */
  protected InstanceRoleConfig _getInstanceRoleConfigByGuid( String guid )
    throws Exception
  {
    InstanceRoleConfig rv = null;
    rv = InstanceRoleConfigController.getConfigObjectByGuid( __container, guid );
    return ( rv );
  } 
  
  @Override
  public final boolean reloadInstanceRoleConfigByGuids( List<String> guids )
    throws InfraConfigServiceException
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "reloadInstanceRoleConfigByGuids" );
        // True unless a lookup or reload throws.
        rv = _reloadInstanceRoleConfigByGuids( guids );
        ServiceLogEvents.logDebugObjectResult( Boolean.valueOf( rv ) );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "reloadInstanceRoleConfigByGuids",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * Reload loop: a null list is ignored, unknown guids are skipped, and true is returned unless
   * something throws.
   */
  protected boolean _reloadInstanceRoleConfigByGuids( List<String> guids )
    throws Exception
  {
    boolean rv = false;
    if ( guids != null )
    {
        for ( String nextGuid : guids )
        {   
            InstanceRoleConfig ito = InstanceRoleConfigController.getConfigObjectByGuid( __container, nextGuid );
            if ( ito != null )
            {
                InstanceRoleConfigController.reloadConfigObject( __container, ito );
            }
        }
    }
    rv = true;
    return ( rv );
  }
  
  @Override
  public final void saveInstanceRoleConfig( InstanceRoleConfig val )
    throws InfraConfigServiceException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "saveInstanceRoleConfig" );
        // A key clash on a new role surfaces here.
        _saveInstanceRoleConfig( val );
    }
    catch ( Exception ex )
    {
      // Wrapped with the caught exception as cause.
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "saveInstanceRoleConfig",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
  }
  
  /**
   * Same save rule as the other types: new objects with a taken key are rejected, guid and
   * creation stamps are set once, modification stamps on every save, then the store and then the
   * container.
   */
  protected void _saveInstanceRoleConfig( InstanceRoleConfig val )
    throws Exception
  {
    if ( val.getGuid() == null )
    {
        if ( val.getReferenceKey() != null )
        {
            InstanceRoleConfig dup = _getInstanceRoleConfig( val.getReferenceKey() );
            if ( dup != null )
            {
                throw new DuplicateConfigObjectException( "InstanceRoleConfig object already exists with key identifier = " + val.getReferenceKey() );
            }
        }
        val.setGuid( Execution.context().getUUID().toString() );
        val.setDateAdded( new Date() );
        if ( Execution.context().getUser() != null )
        {
            val.setCreateUser( Execution.context().getUser().getLoginId() );
        }
    }
    val.setDateModified( new Date() );
    if ( Execution.context().getUser() != null )
    {
        val.setUpdateUser( Execution.context().getUser().getLoginId() );
    }
    // Store write before the container refresh, so a failure leaves the cached role unchanged.
    __store.saveInstanceRoleConfig( val );
    InstanceRoleConfigController.reloadConfigObject( __container, val );
  }

  @Override
  public final boolean deleteInstanceRoleConfig( String referenceKey )
    throws InfraConfigServiceException
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "deleteInstanceRoleConfig" );
        // Instances are detached from the role before it is removed.
        rv = _deleteInstanceRoleConfig( referenceKey );
        // The result comes from the store's delete call.
        ServiceLogEvents.logDebugObjectResult( Boolean.valueOf( rv ) );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "deleteInstanceRoleConfig",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * Looked up through the public getter, then instances are detached from the role before it is
   * removed.
   */
  protected boolean _deleteInstanceRoleConfig( String referenceKey )
    throws Exception
  {
    // The getter opens its own service event during the delete.
    InstanceRoleConfig val = getInstanceRoleConfig( referenceKey );
    
    // Every instance is saved during this step.
    _deleteInstanceRoleConfigReferences( val );
    return ( _deleteInstanceRoleConfigITO( val ) );
  }
  
  /**
   * Clears instanceRole on each instance whose role equals this one and saves every instance,
   * changed or not.
   */
  protected void _deleteInstanceRoleConfigReferences( InstanceRoleConfig val )
    throws Exception
  {
    List<InstanceConfig> _instanceRoleObjectsInInstanceConfig = _getAllInstanceConfigObjects(  );
    if ( _instanceRoleObjectsInInstanceConfig != null )
    {
        for ( InstanceConfig _tempIto : _instanceRoleObjectsInInstanceConfig )
        {
            // Compares through the equals of the value from getInstanceRole, against the role
            // config.
            if ( ( _tempIto.getInstanceRole(  ) != null ) && ( _tempIto.getInstanceRole(  ).equals( val ) ) )
            {
              _tempIto.setInstanceRole( null );
            }
            // Saved even without a change, refreshing its modification stamp.
            _saveInstanceConfig( _tempIto );
        }     
    }    
  }
    
  /**
   * Returns the store delete's result; the container entry is removed afterwards.
   */
  protected boolean _deleteInstanceRoleConfigITO( InstanceRoleConfig val )
    throws Exception
  {
    boolean rv = __store.deleteInstanceRoleConfig( val );
    InstanceRoleConfigController.removeConfigObject( __container, val );
    return ( rv );
  }
            
  @Override
  public final List<DependencyITO> getInstanceRoleConfigReferencedFromObjects( InstanceRoleConfig val )
    throws InfraConfigServiceException
  {
    List<DependencyITO> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getInstanceRoleConfigReferencedFromObjects" );
        // The hook scans every stored instance.
        rv = _getInstanceRoleConfigReferencedFromObjects( val );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getInstanceRoleConfigReferencedFromObjects",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * One InstanceConfig entry for the instanceRole property per instance using the role; null when
   * none does.
   */
  protected List<DependencyITO> _getInstanceRoleConfigReferencedFromObjects( InstanceRoleConfig val )
    throws Exception
  {
    List<DependencyITO> rv = null;    
    List<InstanceConfig> _instanceRoleObjectsInInstanceConfig = _getAllInstanceConfigObjects(  );
    if ( _instanceRoleObjectsInInstanceConfig != null )
    {
        for ( InstanceConfig _tempIto : _instanceRoleObjectsInInstanceConfig )
        {
            if ( ( _tempIto.getInstanceRole(  ) != null ) && ( _tempIto.getInstanceRole(  ).equals( val ) ) )
            {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage( "com.renrevia.infraconfig.ito" );
                dep.setClassName( "InstanceConfig" );
                dep.setReferencedProperty( "instanceRole" );
                dep.setReferencedObject( _tempIto );
                if ( rv == null )
                {
                    rv = new ArrayList<DependencyITO>();
                }
                rv.add( dep );
            }
        }     
    }    
    return ( rv );
  }

  @Override
  public final List<DependencyITO> getInstanceRoleConfigReferencesToObjects( InstanceRoleConfig val )
    throws InfraConfigServiceException
  {
    List<DependencyITO> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getInstanceRoleConfigReferencesToObjects" );
        // The hook returns null.
        rv = _getInstanceRoleConfigReferencesToObjects( val );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getInstanceRoleConfigReferencesToObjects",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  protected List<DependencyITO> _getInstanceRoleConfigReferencesToObjects( InstanceRoleConfig val )
    throws Exception
  {
    List<DependencyITO> rv = null;
    //
    // This object has no external dependencies.
    //
    return ( rv );
  }
            
  @Override
  public List<String> getAllInstanceRoleConfigRefKeys()
    throws InfraConfigServiceException
  {
    List<String> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getAllInstanceRoleConfigRefKeys" );
        // Passes through the store's key list.
        rv = _getAllInstanceRoleConfigRefKeys(  );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getAllInstanceRoleConfigRefKeys",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * Store listing; _getAllInstanceRoleConfigObjects reads the store directly.
   */
  protected List<String> _getAllInstanceRoleConfigRefKeys()
    throws Exception
  {
    return ( __store.getAllInstanceRoleConfigRefKeys(  ) );
  } 
  
  @Override
  public List<InstanceRoleConfig> getAllInstanceRoleConfigObjects()
    throws InfraConfigServiceException
  {
    List<InstanceRoleConfig> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getAllInstanceRoleConfigObjects" );
        // Null when the store has no role keys.
        rv = _getAllInstanceRoleConfigObjects(  );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getAllInstanceRoleConfigObjects",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * Store keys are mapped to container objects in order; the result is null when there are none.
   */
  protected List<InstanceRoleConfig> _getAllInstanceRoleConfigObjects()
    throws Exception
  {
    List<InstanceRoleConfig> rv = null;
    List<String> allKeys = __store.getAllInstanceRoleConfigRefKeys(  );
    if ( ( allKeys != null ) && ( allKeys.size(  ) > 0 ) )
    {
        rv = new ArrayList<InstanceRoleConfig>(  );
        for ( String refKey : allKeys )
        {
            rv.add( _getInstanceRoleConfig( refKey ) );
        }    
    }
    return ( rv );
  } 
  
  @Override
  public final UIModuleConfig getUIModuleConfig( String refKey )
    throws InfraConfigServiceException
  {
    UIModuleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getUIModuleConfig" );
        // Resolved against the container by key.
        rv = _getUIModuleConfig( refKey );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getUIModuleConfig",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  
  /**
   * Container lookup by key, used by the save path's duplicate check and by the object listing.
   */
  protected UIModuleConfig _getUIModuleConfig( String refKey )
    throws Exception
  {
    UIModuleConfig rv = null;
    rv = UIModuleConfigController.getConfigObject( __container, refKey );
    return ( rv );
  } 
  
  @Override
  public final UIModuleConfig getUIModuleConfigByGuid( String guid )
    throws InfraConfigServiceException
  {
    UIModuleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
        serviceEvent =
            ServiceLogEvents.startServiceMethod( eventManager, getServiceName(), "getUIModuleConfigByGuid" );
        // Resolved against the container by guid.
        rv = _getUIModuleConfigByGuid( guid );
        ServiceLogEvents.logDebugObjectResult( rv );
    }
    catch ( Exception ex )
    {
      throw new InfraConfigServiceException( ServiceLogEvents.recordServiceException( eventManager, getServiceName(),
                                                                                    "getUIModuleConfigByGuid",
                                                                                    ex ), ex );
    }
    finally
    {
        if ( serviceEvent != null )
        {
            ServiceLogEvents.endEvent( eventManager, serviceEvent );
        }
    }
    return ( rv );
  } 
  



    /**
     * Guid lookup against the current container.
     */
    protected UIModuleConfig _getUIModuleConfigByGuid(String guid)
        throws Exception
    {
        UIModuleConfig rv = null;

        rv = UIModuleConfigController.getConfigObjectByGuid(__container,guid);

        return(rv);
    }

    @Override
    public final boolean reloadUIModuleConfigByGuids(List<String> guids)
        throws InfraConfigServiceException
    {
        boolean rv = false;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "reloadUIModuleConfigByGuids");

            // True unless a lookup or reload throws.
            rv = _reloadUIModuleConfigByGuids(guids);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "reloadUIModuleConfigByGuids", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return(rv);
    }

    /**
     * Reload loop: a null list does nothing, guids not in the container are skipped, and true is
     * returned unless something throws.
     */
    protected boolean _reloadUIModuleConfigByGuids(List<String> guids) throws Exception {
        boolean rv = false;

        if (guids != null) {
            for (String nextGuid : guids) {
                UIModuleConfig ito = UIModuleConfigController.getConfigObjectByGuid(__container,nextGuid);
                if (ito != null) {
                    UIModuleConfigController.reloadConfigObject(__container,ito);
                }
            }
        }

        rv = true;

        return(rv);
    }


    @Override
    public final void saveUIModuleConfig(UIModuleConfig val) throws InfraConfigServiceException {

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveUIModuleConfig");

            // A key clash on a new module surfaces here.
            _saveUIModuleConfig(val);

        } catch (Exception ex) {
            // Wrapped with the caught exception as cause.
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveUIModuleConfig", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Stamps the guid, creation date and creator only for new objects, and the modification date
     * and updater on every save, then writes the store before refreshing the container.
     */
    protected void _saveUIModuleConfig(UIModuleConfig val) throws Exception {

        if (val.getGuid() == null) {
            /**
             * A new object must not reuse the reference key of an
             * existing object.
             */
            if (val.getReferenceKey() != null) {
                // Uses the overridable key hook, so the clash test follows any override.
                UIModuleConfig dup = this._getUIModuleConfig(val.getReferenceKey());
                if (dup != null) {
                    throw new DuplicateConfigObjectException("UIModuleConfig object already exists with key identifier = " + val.getReferenceKey());
                }
            }

            val.setGuid(Execution.context().getUUID().toString());
            val.setDateAdded(new Date());
            if (Execution.context().getUser() != null) {
                val.setCreateUser(Execution.context().getUser().getLoginId());
            }

        }

        // Stamped on every save, new or existing.
        val.setDateModified(new Date());
        if (Execution.context().getUser() != null) {
            val.setUpdateUser(Execution.context().getUser().getLoginId());
        }

        // Store write first; a failure leaves the cached module as it was.
        __store.saveUIModuleConfig(val);

        // Refreshes the cached module after a successful write.
        UIModuleConfigController.reloadConfigObject(__container,val);

    }

    @Override
    public final boolean deleteUIModuleConfig(String referenceKey) throws InfraConfigServiceException {
        boolean rv = false;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteUIModuleConfig");

            // With the references hook empty by default, only the module itself is removed.
            rv = _deleteUIModuleConfig(referenceKey);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteUIModuleConfig", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Public getter lookup, the overridable references hook, then removal.
     */
    protected boolean _deleteUIModuleConfig(String referenceKey) throws Exception {
        UIModuleConfig val = getUIModuleConfig(referenceKey);

        // Does nothing unless a subclass overrides the hook.
        _deleteUIModuleConfigReferences(val);

        return(_deleteUIModuleConfigITO(val));
    }

    /**
     * By default no other object is edited when a UI module is deleted.
     */
    protected void _deleteUIModuleConfigReferences(UIModuleConfig val)
        throws Exception
    {
    	/**
    	 * Here be overridden for non default functionality
    	 */
    }

    /**
     * Returns the store delete's result; the container entry is removed afterwards.
     */
    protected boolean _deleteUIModuleConfigITO(UIModuleConfig val)
        throws Exception
    {
    	boolean rv = __store.deleteUIModuleConfig(val);
        UIModuleConfigController.removeConfigObject(__container,val);
    	return(rv);
    }

    @Override
    public final List<DependencyITO> getUIModuleConfigReferencedFromObjects(UIModuleConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUIModuleConfigReferencedFromObjects");

            // The hook returns null by default.
            rv = _getUIModuleConfigReferencedFromObjects(val);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUIModuleConfigReferencedFromObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Null by default, so no objects are reported as referring to a UI module.
     */
    protected List<DependencyITO> _getUIModuleConfigReferencedFromObjects(UIModuleConfig val) throws Exception {
        List<DependencyITO> rv = null;


        return(rv);
    }

    @Override
    public final List<DependencyITO> getUIModuleConfigReferencesToObjects(UIModuleConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUIModuleConfigReferencesToObjects");

            // The hook returns null by default.
            rv = _getUIModuleConfigReferencesToObjects(val);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUIModuleConfigReferencesToObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Null by default, so UI modules report no outgoing references.
     */
    protected List<DependencyITO> _getUIModuleConfigReferencesToObjects(UIModuleConfig val) throws Exception {
        List<DependencyITO> rv = null;


        return(rv);
    }


    @Override
    public List<String> getAllUIModuleConfigRefKeys() throws InfraConfigServiceException {
        List<String> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllUIModuleConfigRefKeys");

            // Passes through the store's key list.
            rv = _getAllUIModuleConfigRefKeys();


            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllUIModuleConfigRefKeys", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }


    /**
     * Store listing; _getAllUIModuleConfigObjects reads the store directly.
     */
    protected List<String> _getAllUIModuleConfigRefKeys() throws Exception {
        return(__store.getAllUIModuleConfigRefKeys());
    }

    @Override
    public List<UIModuleConfig> getAllUIModuleConfigObjects() throws InfraConfigServiceException{
        List<UIModuleConfig> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllUIModuleConfigObjects");

            // Null when the store has no module keys.
            rv = _getAllUIModuleConfigObjects();


            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllUIModuleConfigObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Store keys are mapped to container objects; the result is null when the store has none.
     */
    protected List<UIModuleConfig> _getAllUIModuleConfigObjects() throws Exception {
        List<UIModuleConfig> rv = null;
        List<String> allKeys = __store.getAllUIModuleConfigRefKeys();
        if (allKeys != null && allKeys.size() > 0) {
            rv = new ArrayList<UIModuleConfig>();
            for(String refKey : allKeys) {
                rv.add(_getUIModuleConfig(refKey));
            }
        }

        return(rv);
    }

    /**
     * UISkinConfig
     */
    @Override
    public final UISkinConfig getUISkinConfig(String refKey) throws InfraConfigServiceException  {
        UISkinConfig rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUISkinConfig");

            // Resolved against the container by key.
            rv = _getUISkinConfig(refKey);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUISkinConfig", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }


    /**
     * Container lookup by key, reused by the duplicate check on save.
     */
    protected UISkinConfig _getUISkinConfig(String refKey) throws Exception {
        UISkinConfig rv = null;

        rv = UISkinConfigController.getConfigObject(__container,refKey);

        return(rv);
    }

    @Override
    public final UISkinConfig getUISkinConfigByGuid(String guid) throws InfraConfigServiceException  {
        UISkinConfig rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUISkinConfigByGuid");

            // Resolved against the container by guid.
            rv = _getUISkinConfigByGuid(guid);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUISkinConfigByGuid", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }


    /**
     * Guid lookup against the current container.
     */
    protected UISkinConfig _getUISkinConfigByGuid(String guid)
        throws Exception
    {
        UISkinConfig rv = null;

        rv = UISkinConfigController.getConfigObjectByGuid(__container,guid);

        return(rv);
    }

    @Override
    public final boolean reloadUISkinConfigByGuids(List<String> guids)
        throws InfraConfigServiceException
    {
        boolean rv = false;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "reloadUISkinConfigByGuids");

            // True unless a lookup or reload throws.
            rv = _reloadUISkinConfigByGuids(guids);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "reloadUISkinConfigByGuids", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return(rv);
    }

    /**
     * Reload loop; ignores a null list, skips unknown guids, and returns true unless a lookup or
     * reload throws.
     */
    protected boolean _reloadUISkinConfigByGuids(List<String> guids) throws Exception {
        boolean rv = false;

        if (guids != null) {
            for (String nextGuid : guids) {
                UISkinConfig ito = UISkinConfigController.getConfigObjectByGuid(__container,nextGuid);
                if (ito != null) {
                    UISkinConfigController.reloadConfigObject(__container,ito);
                }
            }
        }

        rv = true;

        return(rv);
    }



    @Override
    public final void saveUISkinConfig(UISkinConfig val) throws InfraConfigServiceException {

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveUISkinConfig");

            // A key clash on a new skin surfaces here.
            this._saveUISkinConfig(val);

        } catch (Exception ex) {
            // Wrapped with the caught exception as cause.
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveUISkinConfig", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Shared save rule: a new skin cannot take an existing key, and stamping, the store write and
     * the container refresh follow.
     */
    protected void _saveUISkinConfig(UISkinConfig val) throws Exception {
        if (val.getGuid() == null) {
            /**
             * A new object must not reuse the reference key of an
             * existing object.
             */
            if (val.getReferenceKey() != null) {
                // Checked through the overridable key hook against the container.
                UISkinConfig dup = _getUISkinConfig(val.getReferenceKey());
                if (dup != null) {
                    throw new DuplicateConfigObjectException("UISkinConfig object already exists with key identifier = " + val.getReferenceKey());
                }
            }

            val.setGuid(Execution.context().getUUID().toString());
            val.setDateAdded(new Date());
            if (Execution.context().getUser() != null) {
                val.setCreateUser(Execution.context().getUser().getLoginId());
            }

        }

        // Stamped on every save, new or existing.
        val.setDateModified(new Date());
        if (Execution.context().getUser() != null) {
            val.setUpdateUser(Execution.context().getUser().getLoginId());
        }

        // Store write before the container refresh, so a failure leaves the cached skin unchanged.
        __store.saveUISkinConfig(val);

        UISkinConfigController.reloadConfigObject(__container,val);

    }

    @Override
    public final boolean deleteUISkinConfig(String referenceKey)
        throws InfraConfigServiceException
    {
        boolean rv = false;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteUISkinConfig");

            // With the references hook empty by default, only the skin itself is removed.
            rv = _deleteUISkinConfig(referenceKey);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteUISkinConfig", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Public getter lookup, the references hook, then removal. The this prefixes do not change
     * which override runs.
     */
    protected boolean _deleteUISkinConfig(String referenceKey) throws Exception {
        UISkinConfig val = this.getUISkinConfig(referenceKey);

        this._deleteUISkinConfigReferences(val);

        return(this._deleteUISkinConfigITO(val));
    }

    /**
     * By default no other object is edited when a UI skin is deleted.
     */
    protected void _deleteUISkinConfigReferences(UISkinConfig val)
        throws Exception
        {
        /**
         * Here be overridden for non default functionality
         */
    }

    /**
     * Returns the store delete's result; the container entry is removed afterwards.
     */
    protected boolean _deleteUISkinConfigITO(UISkinConfig val)
        throws Exception
    {
        boolean rv = __store.deleteUISkinConfig(val);
        UISkinConfigController.removeConfigObject(__container,val);
        return(rv);
    }

    @Override
    public final List<DependencyITO> getUISkinConfigReferencedFromObjects(UISkinConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUISkinConfigReferencedFromObjects");

            // The hook returns null by default.
            rv = _getUISkinConfigReferencedFromObjects(val);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUISkinConfigReferencedFromObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Null by default, so no objects are reported as referring to a UI skin.
     */
    protected List<DependencyITO> _getUISkinConfigReferencedFromObjects(UISkinConfig val) throws Exception {
        List<DependencyITO> rv = null;


        return(rv);
    }

    @Override
    public final List<DependencyITO> getUISkinConfigReferencesToObjects(UISkinConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUISkinConfigReferencesToObjects");

            // The hook returns null by default.
            rv = _getUISkinConfigReferencesToObjects(val);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUISkinConfigReferencesToObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Null by default, so UI skins report no outgoing references.
     */
    protected List<DependencyITO> _getUISkinConfigReferencesToObjects(UISkinConfig val) throws Exception {
        List<DependencyITO> rv = null;


        return(rv);
    }

    @Override
    public List<String> getAllUISkinConfigRefKeys() throws InfraConfigServiceException {
        List<String> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllUISkinConfigRefKeys");

            // Passes through the store's key list.
            rv = _getAllUISkinConfigRefKeys();


            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllUISkinConfigRefKeys", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }


    /**
     * Store listing; _getAllUISkinConfigObjects reads the store directly.
     */
    protected List<String> _getAllUISkinConfigRefKeys() throws Exception {
        return(__store.getAllUISkinConfigRefKeys());
    }

    @Override
    public List<UISkinConfig> getAllUISkinConfigObjects() throws InfraConfigServiceException{
        List<UISkinConfig> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllUISkinConfigObjects");

            // Null when the store has no skin keys.
            rv = _getAllUISkinConfigObjects();


            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllUISkinConfigObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Store keys are mapped to container objects in store order; the result is null when none
     * exist.
     */
    protected List<UISkinConfig> _getAllUISkinConfigObjects() throws Exception {
        List<UISkinConfig> rv = null;
        List<String> allKeys = __store.getAllUISkinConfigRefKeys();
        if (allKeys != null && allKeys.size() > 0) {
            rv = new ArrayList<UISkinConfig>();
            for(String refKey : allKeys) {
                rv.add(_getUISkinConfig(refKey));
            }
        }

        return(rv);
    }
}
