package com.renrevia.infraconfig.services.impl;

import com.renrevia.config.util.DuplicateConfigObjectException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.controller.ClientLibraryConfigController;
import com.renrevia.infraconfig.ito.controller.DataBaseConfigController;
import com.renrevia.infraconfig.ito.impl.DependencyITOImpl;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.InfraConfigStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@CodeRevision("$Id: $")
public class AbstractInfraConfigServiceImpl implements InfraConfigService {

  /**
   * Persistence store used for saves, deletes and key listings. It is null until set, so any
   * method that reaches it before then throws NullPointerException, which the public wrapper
   * reports as InfraConfigServiceException.
   */
  protected InfraConfigStore __store = null;
  /**
   * Object container that single-object reads, reloads and cache removal go through. It is null
   * until set, like the store.
   */
  protected InfraConfigContainer __container = null;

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
    // The event is started inside the try block, so a failure while starting it is also wrapped
    // and recorded.
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "getLanguageConfigReferencesToObjects");
      rv = _getLanguageConfigReferencesToObjects(val);
      // The result is logged before the finally block ends the event, so it belongs to this
      // service call.
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      // The original exception is kept as the cause. The message is whatever
      // recordServiceException returns after recording the failure against this method name.
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "getLanguageConfigReferencesToObjects", ex), ex);
    } finally {
      // The event is ended only if it was started. If startServiceMethod threw, there is nothing
      // to end.
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    // Null is a valid result here and is passed through unchanged.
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
    // The default reports no references by returning null. Subclasses override this to supply real
    // dependencies.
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
    // The key list comes straight from the store, while single objects are read through the
    // container, so the two can differ until the container is reloaded.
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
    List<LanguageConfig> rv = null;
    List<String> allKeys = __store.getAllLanguageConfigRefKeys();
    // A null or empty key list gives null, not an empty list, so callers must check for null.
    if (allKeys != null && allKeys.size() > 0) {
      rv = new ArrayList<LanguageConfig>();
      // One entry per key, in the order the store returned the keys. Each entry is whatever the
      // single-object lookup returns for that key.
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
    ClientLibraryConfig rv = null;
    // Reads through the container rather than the store.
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
    ClientLibraryConfig rv = null;
    // GUID lookups also go through the container, so an object the container has not loaded is not
    // found here.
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
      // Success is reported as true, and failure only as the wrapped exception.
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
    boolean rv = false;
    // A null list does nothing and still reports success.
    if (guids != null) {
      for (String nextGuid : guids) {
        ClientLibraryConfig ito =
            ClientLibraryConfigController.getConfigObjectByGuid(__container, nextGuid);
        // GUIDs the container does not know are skipped silently; they do not make the method
        // fail.
        if (ito != null) {
          ClientLibraryConfigController.reloadConfigObject(__container, ito);
        }
      }
    }
    // Always true once the loop finishes; failures surface only as exceptions.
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
      // Save has no result, so nothing is logged beyond the event itself.
      _saveClientLibraryConfig(val);
    } catch (Exception ex) {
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
    // A null GUID marks a new object. The duplicate-key check and the creation fields apply only
    // on this first save; later saves of an object that already has a GUID skip both.
    if (val.getGuid() == null) {
      // An object with no reference key is never checked for duplicates.
      if (val.getReferenceKey() != null) {
        // The duplicate check reads through the container, not the store, so it sees only what the
        // container holds for this key.
        ClientLibraryConfig dup = _getClientLibraryConfig(val.getReferenceKey());
        if (dup != null) {
          throw new DuplicateConfigObjectException(
              "ClientLibraryConfig object already exists with key identifier = "
                  + val.getReferenceKey());
        }
      }
      // The GUID is taken from the execution context and is never overwritten on later saves.
      val.setGuid(Execution.context().getUUID().toString());
      val.setDateAdded(new Date());
      // Without a user in the context, createUser keeps whatever value the object already had.
      if (Execution.context().getUser() != null) {
        val.setCreateUser(Execution.context().getUser().getLoginId());
      }
    }
    // Runs on every save, including the first. A new object therefore gets both dateAdded and
    // dateModified, from two separate Date instances.
    val.setDateModified(new Date());
    if (Execution.context().getUser() != null) {
      val.setUpdateUser(Execution.context().getUser().getLoginId());
    }
    // The store is written before the container is reloaded. If the store write throws, the cached
    // copy is left untouched.
    __store.saveClientLibraryConfig(val);
    // Refreshes the container entry so later reads through the container see the saved state.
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
    // Stays false if the delete throws; the exception propagates instead of a false return.
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent =
          ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),
              "deleteClientLibraryConfig");
      rv = _deleteClientLibraryConfig(referenceKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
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
    // Goes through the public, final getter, so this lookup opens its own nested service event and
    // wraps its own failures.
    ClientLibraryConfig val = getClientLibraryConfig(referenceKey);
    // References from InstanceConfig objects are cleared before the object itself is deleted. That
    // way no InstanceConfig is left pointing at a removed object.
    _deleteClientLibraryConfigReferences(val);
    // The return value comes from the store delete; see the ITO delete method.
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
    // The loop below runs over every InstanceConfig returned, and each one is passed to
    // _saveInstanceConfig, not just those whose client library matched.
    List<InstanceConfig> _clientLibraryObjectsInInstanceConfig = _getAllInstanceConfigObjects();
    if (_clientLibraryObjectsInInstanceConfig != null) {
      for (InstanceConfig _tempIto : _clientLibraryObjectsInInstanceConfig) {
        // The match relies on ClientLibraryConfig.equals. The null check keeps equals from being
        // called on an absent client library.
        if (_tempIto.getClientLibrary() != null && _tempIto.getClientLibrary().equals(val)) {
          _tempIto.setClientLibrary(null);
        }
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
    // The result reflects only the store delete. The container removal below runs whatever the
    // store returns, unless the store throws.
    boolean rv = __store.deleteClientLibraryConfig(val);
    // Drops the object from the container so single-object reads stop returning it.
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
    // Stays null when no InstanceConfig refers to val; the list is created only on the first
    // match.
    List<DependencyITO> rv = null;
    List<InstanceConfig> _clientLibraryObjectsInInstanceConfig = _getAllInstanceConfigObjects();
    if (_clientLibraryObjectsInInstanceConfig != null) {
      for (InstanceConfig _tempIto : _clientLibraryObjectsInInstanceConfig) {
        if (_tempIto.getClientLibrary() != null && _tempIto.getClientLibrary().equals(val)) {
          // Each dependency records that the clientLibrary property of an InstanceConfig points at
          // val. The InstanceConfig itself is held as the referenced object.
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
    // The default returns null, meaning no references are reported.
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
    // Reads keys from the store directly, not from the container.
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
    List<ClientLibraryConfig> rv = null;
    List<String> allKeys = __store.getAllClientLibraryConfigRefKeys();
    // A null or empty key list gives null, not an empty list. Otherwise each key from the store is
    // resolved through the container, in store order.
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
    // Same as the other single-object reads: the container is queried by reference key, and null
    // is passed through when it returns nothing.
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
    // A null list does nothing, GUIDs the container does not know are skipped, and the result is
    // always true unless an exception is thrown.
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
      // Any exception from the save, including a duplicate-key failure, reaches the caller as
      // InfraConfigServiceException with the original as its cause.
      _saveDataBaseConfig(val);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
          getServiceName(), "saveDataBaseConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }
}
