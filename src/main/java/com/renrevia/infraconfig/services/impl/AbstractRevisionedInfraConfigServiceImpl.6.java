package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.controller.InstanceConfigController;
import com.renrevia.infraconfig.ito.controller.InstanceRoleConfigController;
import com.renrevia.infraconfig.ito.impl.InstanceConfigImpl;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;
import java.util.List;

/**
 * Revisioned layer over InfraConfigServiceImpl that pairs the inherited save, copy, delete and
 * revert steps with commit, lock, status and history calls on getRevisionedStore(). Each public
 * method is final and only adds service logging and exception wrapping around a protected
 * underscore method, so subclasses change behaviour by overriding the underscore method.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedInfraConfigServiceImpl extends InfraConfigServiceImpl implements RevisionedInfraConfigService {

  /**
   * Every wrapper has the same shape. It starts a service event, delegates, and logs the result at
   * debug level. Any Exception becomes an InfraConfigServiceException whose message comes from
   * recordServiceException and whose cause is the original exception.
   */
  @Override
  public final DataBaseConfig copyAndCommitDataBaseConfig(DataBaseConfig ito, String newRefKey, String userMessage) throws InfraConfigServiceException {
    DataBaseConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndCommitDataBaseConfig");
      rv = _copyAndCommitDataBaseConfig(ito, newRefKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      // The exception is recorded before the finally block ends the event, so the failure is
      // logged while the service event is still open.
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndCommitDataBaseConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    // rv is returned only on the normal path; on failure the catch block rethrows, so callers
    // never receive the initial null as an error signal.
    return rv;
  }

  /**
   * Copies and saves through _copyAndSaveDataBaseConfig, then commits the clone with the lock
   * cleared. A failed save skips the commit.
   */
  protected DataBaseConfig _copyAndCommitDataBaseConfig(DataBaseConfig ito, String newRefKey, String userMessage) throws Exception {
    DataBaseConfig clone = _copyAndSaveDataBaseConfig(ito, newRefKey);
    getRevisionedStore().commitDataBaseConfig(clone, true, userMessage);
    return clone;
  }

  @Override
  public final List<VCLogEntry> getDataBaseConfigHistory(DataBaseConfig val) throws InfraConfigServiceException {
    List<VCLogEntry> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getDataBaseConfigHistory");
      rv = _getDataBaseConfigHistory(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getDataBaseConfigHistory", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  protected List<VCLogEntry> _getDataBaseConfigHistory(DataBaseConfig val) throws Exception {
    return getRevisionedStore().getDataBaseConfigHistory(val);
  }

  @Override
  public final InstanceConfig getAndLockInstanceConfig(String refKey) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockInstanceConfig");
      rv = _getAndLockInstanceConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * The config is looked up before it is locked. If the lookup or the lock throws, no object is
   * returned and the wrapper turns the failure into an InfraConfigServiceException.
   */
  protected InstanceConfig _getAndLockInstanceConfig(String refKey) throws Exception {
    InstanceConfig ito = _getInstanceConfig(refKey);
    getRevisionedStore().lockInstanceConfig(ito);
    return ito;
  }

  @Override
  public final InstanceConfig saveAndCommitInstanceConfig(InstanceConfig ito, boolean clearLock, String userMessage) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveAndCommitInstanceConfig");
      rv = _saveAndCommitInstanceConfig(ito, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveAndCommitInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * The save runs before the commit so that the revisioned store commits what was just persisted.
   * If the save throws, nothing is committed. The object returned is reloaded through the
   * container after the commit, so callers get the stored state rather than the instance they
   * passed in.
   */
  protected InstanceConfig _saveAndCommitInstanceConfig(InstanceConfig ito, boolean clearLock, String userMessage) throws Exception {
    _saveInstanceConfig(ito);
    getRevisionedStore().commitInstanceConfig(ito, clearLock, userMessage);
    // Reassigning ito makes the method return the reloaded object; the argument object is left as
    // it was.
    ito = InstanceConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

  @Override
  public final boolean deleteAndCommitInstanceConfig(String refKey, String userMessage) throws InfraConfigServiceException {
    // rv starts as false, but a failed delete or a blocked delete never returns it because the
    // catch block rethrows.
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteAndCommitInstanceConfig");
      rv = _deleteAndCommitInstanceConfig(refKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteAndCommitInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * An InstanceConfig is deleted only when nothing refers to it; a null reference list counts the
   * same as an empty one. The commit always clears the lock and runs only if the delete reported
   * true, so a false result leaves the store without a commit. When references exist, the
   * RenreviaRuntimeException thrown here reaches the caller as an InfraConfigServiceException
   * through the wrapper.
   */
  protected boolean _deleteAndCommitInstanceConfig(String refKey, String userMessage) throws Exception {
    boolean result = false;
    InstanceConfig ito = getInstanceConfig(refKey);
    List<DependencyITO> references = _getInstanceConfigReferencedFromObjects(ito);
    // size() is never negative, so this test only matches an empty list; the null check has to
    // come first to avoid a NullPointerException.
    if ((references == null) || (references.size() <= 0)) {
      result = _deleteInstanceConfigITO(ito);
      if (result) {
        getRevisionedStore().commitInstanceConfig(ito, true, userMessage);
      }
    } else {
      throw new RenreviaRuntimeException("Can't delete InstanceConfig object because there are active references to it. Please remove the references before trying to delete");
    }
    return result;
  }

  @Override
  public final void unlockInstanceConfig(String refKey) throws InfraConfigServiceException {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockInstanceConfig");
      _unlockInstanceConfig(refKey);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }

  /**
   * The key is resolved to the config object first because the store unlocks by object, not by
   * key.
   */
  protected void _unlockInstanceConfig(String refKey) throws Exception {
    InstanceConfig ito = _getInstanceConfig(refKey);
    getRevisionedStore().unlockInstanceConfig(ito);
  }

  @Override
  public final VCStatus getInstanceConfigStatus(String refKey) throws InfraConfigServiceException {
    VCStatus rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigStatus");
      rv = _getInstanceConfigStatus(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigStatus", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Looks up the object by key and asks the store for its version-control status.
   */
  protected VCStatus _getInstanceConfigStatus(String refKey) throws Exception {
    VCStatus result = null;
    InstanceConfig ito = getInstanceConfig(refKey);
    result = getRevisionedStore().getInstanceConfigStatus(ito);
    return result;
  }

  /**
   * Status for every instance config comes straight from the revisioned store without any lookup
   * by key.
   */
  @Override
  public final List<VCStatus> getAllInstanceConfigStatuses() throws InfraConfigServiceException {
    List<VCStatus> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllInstanceConfigStatuses");
      rv = _getAllInstanceConfigStatuses();
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllInstanceConfigStatuses", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  protected List<VCStatus> _getAllInstanceConfigStatuses() throws Exception {
    return getRevisionedStore().getAllInstanceConfigStatuses();
  }

  /**
   * The commit variant of revertInstanceConfigToRevision; both call the same underscore revert
   * step, so a change to that step affects both.
   */
  @Override
  public final InstanceConfig revertAndCommitInstanceConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertAndCommitInstanceConfigToRevision");
      rv = _revertAndCommitInstanceConfigToRevision(refKey, revision, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertAndCommitInstanceConfigToRevision", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Reverts without committing, then commits the reverted object under the caller's clearLock
   * choice and returns a fresh reload from the container.
   */
  protected InstanceConfig _revertAndCommitInstanceConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
    InstanceConfig ito = _revertInstanceConfigToRevision(refKey, revision);
    getRevisionedStore().commitInstanceConfig(ito, clearLock, userMessage);
    ito = InstanceConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

  @Override
  public final InstanceConfig revertInstanceConfigToRevision(String refKey, long revision) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertInstanceConfigToRevision");
      rv = _revertInstanceConfigToRevision(refKey, revision);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertInstanceConfigToRevision", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  protected InstanceConfig _revertInstanceConfigToRevision(String refKey, long revision) throws Exception {
    InstanceConfig result = null;
    InstanceConfig ito = getInstanceConfig(refKey);
    result = getRevisionedStore().revertInstanceConfigToRevision(ito, revision);
    result = InstanceConfigController.reloadConfigObject(__container, ito);
    return result;
  }

  @Override
  public final InstanceConfig copyAndSaveInstanceConfig(InstanceConfig ito, String newRefKey) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndSaveInstanceConfig");
      rv = _copyAndSaveInstanceConfig(ito, newRefKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndSaveInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Builds a new InstanceConfigImpl field by field instead of reusing the source object, so the
   * source keeps its own reference key. Each value is passed straight from the source getter to
   * the clone setter. A field added to InstanceConfig is left out of copies until it gets a line
   * here. The clone is saved but not committed; _copyAndCommitInstanceConfig adds the commit.
   */
  protected InstanceConfig _copyAndSaveInstanceConfig(InstanceConfig ito, String newRefKey) throws Exception {
    InstanceConfig clone = new InstanceConfigImpl();
    clone.setBaseDirectoryPath(ito.getBaseDirectoryPath());
    clone.setAppDirectoryPath(ito.getAppDirectoryPath());
    clone.setDataDirectoryPath(ito.getDataDirectoryPath());
    clone.setProductDirectoryPath(ito.getProductDirectoryPath());
    clone.setTempDirectoryPath(ito.getTempDirectoryPath());
    clone.setInstallDirectoryPath(ito.getInstallDirectoryPath());
    clone.setApplication(ito.getApplication());
    clone.setInstanceRole(ito.getInstanceRole());
    clone.setClientLibrary(ito.getClientLibrary());
    clone.setUiModules(ito.getUiModules());
    clone.setDataBaseConnections(ito.getDataBaseConnections());
    clone.setBootstrapServiceGroups(ito.getBootstrapServiceGroups());
    clone.setBootstrapImportedServiceGroups(ito.getBootstrapImportedServiceGroups());
    clone.setNamedTransportMap(ito.getNamedTransportMap());
    clone.setStaticInitClassList(ito.getStaticInitClassList());
    clone.setItoClassOverrides(ito.getItoClassOverrides());
    clone.setServiceClassOverrides(ito.getServiceClassOverrides());
    // The key is set after every copied field and before the save, so the clone is stored under
    // newRefKey rather than under the source key.
    clone.setReferenceKey(newRefKey);
    _saveInstanceConfig(clone);
    return clone;
  }

  @Override
  public final InstanceConfig copyAndCommitInstanceConfig(InstanceConfig ito, String newRefKey, String userMessage) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndCommitInstanceConfig");
      rv = _copyAndCommitInstanceConfig(ito, newRefKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndCommitInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Same order as the DataBaseConfig copy: save the clone first, then commit it with clearLock set
   * to true.
   */
  protected InstanceConfig _copyAndCommitInstanceConfig(InstanceConfig ito, String newRefKey, String userMessage) throws Exception {
    InstanceConfig clone = _copyAndSaveInstanceConfig(ito, newRefKey);
    getRevisionedStore().commitInstanceConfig(clone, true, userMessage);
    return clone;
  }

  /**
   * History is read for the object the caller passes in, so no key lookup happens before the store
   * call.
   */
  @Override
  public final List<VCLogEntry> getInstanceConfigHistory(InstanceConfig val) throws InfraConfigServiceException {
    List<VCLogEntry> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigHistory");
      rv = _getInstanceConfigHistory(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigHistory", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  protected List<VCLogEntry> _getInstanceConfigHistory(InstanceConfig val) throws Exception {
    return getRevisionedStore().getInstanceConfigHistory(val);
  }

  @Override
  public final InstanceRoleConfig getAndLockInstanceRoleConfig(String refKey) throws InfraConfigServiceException {
    InstanceRoleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockInstanceRoleConfig");
      rv = _getAndLockInstanceRoleConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockInstanceRoleConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Same get-then-lock order as _getAndLockInstanceConfig, applied to role configs.
   */
  protected InstanceRoleConfig _getAndLockInstanceRoleConfig(String refKey) throws Exception {
    InstanceRoleConfig ito = _getInstanceRoleConfig(refKey);
    getRevisionedStore().lockInstanceRoleConfig(ito);
    return ito;
  }

  @Override
  public final InstanceRoleConfig saveAndCommitInstanceRoleConfig(InstanceRoleConfig ito, boolean clearLock, String userMessage) throws InfraConfigServiceException {
    InstanceRoleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveAndCommitInstanceRoleConfig");
      rv = _saveAndCommitInstanceRoleConfig(ito, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveAndCommitInstanceRoleConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Save, then commit, then reload, as in _saveAndCommitInstanceConfig; the role controller
   * performs the reload.
   */
  protected InstanceRoleConfig _saveAndCommitInstanceRoleConfig(InstanceRoleConfig ito, boolean clearLock, String userMessage) throws Exception {
    _saveInstanceRoleConfig(ito);
    getRevisionedStore().commitInstanceRoleConfig(ito, clearLock, userMessage);
    ito = InstanceRoleConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

}
