package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.controller.LanguageConfigFile;
import com.renrevia.infraconfig.ito.controller.ServiceConfigFile;
import com.renrevia.infraconfig.ito.controller.TransportConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.TransportConfigSerializer;
import com.renrevia.infraconfig.services.InfraConfigStoreException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigStore;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.versioncontrol.ItemLockedException;
import com.renrevia.versioncontrol.VCCommitInfo;
import com.renrevia.versioncontrol.VCFileStatus;
import com.renrevia.versioncontrol.VersionControlClient;
import com.renrevia.versioncontrol.WorkspaceManager;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.io.File;
import java.util.List;

/**
 * File-based config store that puts transport and language config saves, deletes, locks, commits
 * and history through the VersionControlClient from the workspace manager. Service configs get
 * only status, revert and history here.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedFileInfraConfigStoreImpl
    extends FileInfraConfigStoreImpl
    implements RevisionedInfraConfigStore
{
  /**
   * Stays null until assigned elsewhere. The lock, unlock and commit helpers read this field
   * directly, while the other helpers call getWorkspaceManager().
   */
  private WorkspaceManager workspaceManager = null;

  

  /**
   * Every public method below follows one pattern: start a service event, call the matching
   * underscore helper, log the result, and end the event in finally. Any exception, including
   * IllegalArgumentException and ItemLockedException from the helpers, reaches the caller only as
   * an InfraConfigStoreException that wraps the original cause.
   */
  @Override
  public final VCStatus getServiceConfigStatus(final ServiceConfig ito)
      throws InfraConfigStoreException
  {
    VCStatus rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      // This assignment is inside the try on purpose. If starting the event throws, serviceEvent
      // stays null and the finally block does not try to end an event that never started.
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "getServiceConfigStatus");
      rv = _getServiceConfigStatus(ito);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "getServiceConfigStatus",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  /**
   * Reports the version control status of the single XML file that backs this service config.
   */
  protected VCStatus _getServiceConfigStatus(final ServiceConfig ito)
      throws Exception
  {
    File objectFile = ServiceConfigFile.getObjectFile(getConfigPath(), ito);
    VersionControlClient _vcClient =
      getWorkspaceManager().getVersionControlClient();
    VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
    return status;
  }
  @Override
  public final List<VCStatus> getAllServiceConfigStatuses()
      throws InfraConfigStoreException
  {
    List<VCStatus> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "getAllServiceConfigStatuses");
      rv = _getAllServiceConfigStatuses();
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "getAllServiceConfigStatuses",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  /**
   * Returns statuses for everything under the service config directory, not just files known to
   * this store.
   */
  protected List<VCStatus> _getAllServiceConfigStatuses()
      throws Exception
  {
    File objectDir = ServiceConfigFile.getFullConfigDir(getConfigPath());
    VersionControlClient _vcClient =
      getWorkspaceManager().getVersionControlClient();
    List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
    return status;
  }
  @Override
  public final ServiceConfig revertServiceConfigToRevision(
        final ServiceConfig ito, final long revision)
      throws InfraConfigStoreException
  {
    ServiceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "revertServiceConfigToRevision");
      rv = _revertServiceConfigToRevision(ito, revision);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "revertServiceConfigToRevision",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  /**
   * A revert does not rewind history. It fetches the file text as of the given revision, parses
   * it, and saves it through the normal save path, so the working file is overwritten. Nothing in
   * this method commits the result.
   */
  protected ServiceConfig _revertServiceConfigToRevision(
        final ServiceConfig ito, final long revision)
      throws Exception
  {
    File objectFile = ServiceConfigFile.getObjectFile(getConfigPath(), ito);
    VersionControlClient _vcClient =
      getWorkspaceManager().getVersionControlClient();
    String revisionStringContent =
      _vcClient.getFileContentsForRevision(objectFile, revision);
    ServiceConfig revertedITO =
      ServiceConfigSerializer.fromXml(revisionStringContent);
    _saveServiceConfig(revertedITO);
    return revertedITO;
  }
  @Override
  public final List<VCLogEntry> getServiceConfigHistory(final ServiceConfig val)
      throws InfraConfigStoreException
  {
    List<VCLogEntry> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "getServiceConfigHistory");
      rv = _getServiceConfigHistory(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "getServiceConfigHistory",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  /**
   * Fails for a non-revisioned store. Returns null, not an empty list, when the file exists in a
   * revisioned store but is not under version control.
   */
  protected List<VCLogEntry> _getServiceConfigHistory(final ServiceConfig val)
      throws Exception
  {
    List<VCLogEntry> rv = null;
    if (isRevisioned()) {
      File fileToUse = ServiceConfigFile.getObjectFile(getConfigPath(), val);
      VersionControlClient _vcClient =
        getWorkspaceManager().getVersionControlClient();
      if (_vcClient.isVersioned(fileToUse)) {
        rv = _vcClient.getHistory(fileToUse);
      } else {
        rv = null;
      }
    } else {
      throw new IllegalArgumentException(
        "[getServiceConfigHistory] Can't retrieve version history because the service is not a Revisioned Service");
    }
    return rv;
  }

  /**
   * Saving is refused only when a status exists, it is locked, and the lock user is not the
   * current service user. A null status or an unlocked file falls through to a plain save.
   */
  @Override
  protected void _saveTransportConfig(final TransportConfig val)
      throws Exception
  {
    // Check to see if the file is locked and if so and if its not locked by us,
    //  thrown an exception
    VersionControlClient _vcClient =
      getWorkspaceManager().getVersionControlClient();
    File itoFile = TransportConfigFile.getObjectFile(getConfigPath(), val);
    VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
    if (itemStatus != null && itemStatus.isLocked()) {
      String userForService = _getUserForService();
      // The owner check is an exact, case-sensitive string match against the lock user recorded by
      // version control.
      if (!userForService.equals(itemStatus.getLockUser())) {
        // The error is added to the execution's error report before the exception is thrown, so
        // callers that read the report see "item.locked" even though the exception also carries
        // the detail.
        Execution.context().getEWR().addError(
            ErrorTypeEnum.OBJECT_VALIDATION,
            "deleteTransportConfig",
            "item.locked",
            8000);
        StringBuilder sb = new StringBuilder();
        sb.append("Object can't be saved because it is locked by another user.");
        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
        sb.append(" accessed attempted by user [").append(userForService).append("]");
        sb.append(" file: ").append(itoFile);

        throw new ItemLockedException(sb.toString());
      }
    }
    // FileInfraConfigStoreImpl manages saving the object
    super._saveTransportConfig(val);
  }
  /**
   * Versioned files are removed through the version control client and return true without
   * touching the parent implementation. Unversioned files, and every file in a non-revisioned
   * store, use the parent's plain file delete.
   */
  @Override
  protected boolean _deleteTransportConfig(final TransportConfig val)
      throws Exception
  {
    boolean rv = false;
    if (isRevisioned()) {
      File fileToDelete =
        TransportConfigFile.getObjectFile(getConfigPath(), val);
      VersionControlClient _vcClient =
        getWorkspaceManager().getVersionControlClient();
      if (_vcClient.isVersioned(fileToDelete)) {
        VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
        // The lock check runs only on the versioned path, because the fallback deletes never
        // consult lock status.
        if (itemStatus != null && itemStatus.isLocked()) {
          String userForService = _getUserForService();
          if (!userForService.equals(itemStatus.getLockUser())) {
            Execution.context().getEWR().addError(
                ErrorTypeEnum.OBJECT_VALIDATION,
                "deleteTransportConfig",
                "item.locked",
                8000);
            StringBuilder sb = new StringBuilder();
            sb.append("Object can't be deleted because it is locked by another user.");
            sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
            sb.append(" accessed attempted by user [").append(userForService).append("]");
            sb.append(" file: ").append(fileToDelete);

            throw new ItemLockedException(sb.toString());
          }
        }

        // Runs only after the foreign-lock check has passed, so a file locked by another user is
        // never handed to the client for deletion.
        _vcClient.delete(fileToDelete);
        rv = true;
      } else {
        rv = super._deleteTransportConfig(val);
      }
    } else {
      rv = super._deleteTransportConfig(val);
    }
    return rv;
  }

  @Override
  public final void lockTransportConfig(final TransportConfig ito)
      throws InfraConfigStoreException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "lockTransportConfig");
      _lockTransportConfig(ito);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "lockTransportConfig",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }
  /**
   * Checks for a foreign lock first so that a lock held by another user is reported, not replaced.
   * If the current service user already holds the lock, lock is called again.
   */
  protected void _lockTransportConfig(final TransportConfig ito)
      throws Exception
  {
    File objectFile = TransportConfigFile.getObjectFile(getConfigPath(), ito);
    VersionControlClient _vcClient =
      getWorkspaceManager().getVersionControlClient();
    VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
    if (itemStatus != null && itemStatus.isLocked()) {
      String userForService = _getUserForService();
      if (!userForService.equals(itemStatus.getLockUser())) {
        Execution.context().getEWR().addError(
            ErrorTypeEnum.OBJECT_VALIDATION,
            "lockTransportConfig",
            "item.locked",
            8000);
        StringBuilder sb = new StringBuilder();
        sb.append("Object can't be saved because it is locked by another user.");
        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
        sb.append(" accessed attempted by user [").append(userForService).append("]");
        sb.append(" file: ").append(objectFile);
        throw new ItemLockedException(sb.toString());
      }
    }
    // The lock comment records the execution user ID, while the ownership checks in this class
    // compare against _getUserForService().
    workspaceManager.getVersionControlClient().lock(
        objectFile,
        "FILE LOCKED BY: "+Execution.context().getUserID());
  }
  @Override
  public final void unlockTransportConfig(final TransportConfig ito)
      throws InfraConfigStoreException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "unlockTransportConfig");
      _unlockTransportConfig(ito);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "unlockTransportConfig",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }
  /**
   * Unlike locking, no lock-owner check happens here. The unlock request is passed straight to the
   * version control client.
   */
  protected void _unlockTransportConfig(final TransportConfig ito)
      throws Exception
  {
    File objectFile = TransportConfigFile.getObjectFile(getConfigPath(), ito);
    workspaceManager.getVersionControlClient().unlock(objectFile);
  }
  @Override
  public final VCCommitInfo commitTransportConfig(
        final TransportConfig ito, final boolean clearLock,
        final String userMessage)
      throws InfraConfigStoreException
  {
    VCCommitInfo rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "commitTransportConfig");
      rv = _commitTransportConfig(ito, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "commitTransportConfig",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  /**
   * A null message is treated as empty, so the commit message always ends with the service user.
   * For example, "update timeouts" by user svc becomes "update timeouts [By: svc]", and null
   * becomes " [By: svc]" with a leading space. clearLock is passed to the client unchanged.
   */
  protected VCCommitInfo _commitTransportConfig(
        final TransportConfig ito, final boolean clearLock,
        String userMessage)
    throws Exception
  {
    File objectFile = TransportConfigFile.getObjectFile(getConfigPath(), ito);
    VersionControlClient vcc = workspaceManager.getVersionControlClient();
    if (userMessage == null) {
      userMessage = "";
    }
    return vcc.commit(objectFile, clearLock,
        userMessage + " [By: " + _getUserForService() + "]");
  }
  @Override
  public final VCStatus getTransportConfigStatus(
      final TransportConfig ito)
    throws InfraConfigStoreException
  {
    VCStatus rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "getTransportConfigStatus");
      rv = _getTransportConfigStatus(ito);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "getTransportConfigStatus",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  protected VCStatus _getTransportConfigStatus(final TransportConfig ito)
      throws Exception
  {
    File objectFile = TransportConfigFile.getObjectFile(getConfigPath(), ito);
    VersionControlClient _vcClient =
      getWorkspaceManager().getVersionControlClient();
    VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
    return status;
  }
  @Override
  public final List<VCStatus> getAllTransportConfigStatuses()
      throws InfraConfigStoreException
  {
    List<VCStatus> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "getAllTransportConfigStatuses");
      rv = _getAllTransportConfigStatuses();
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "getAllTransportConfigStatuses",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  /**
   * Like the service variant, this lists statuses for the whole transport config directory.
   */
  protected List<VCStatus> _getAllTransportConfigStatuses()
      throws Exception
  {
    File objectDir = TransportConfigFile.getFullConfigDir(getConfigPath());
    VersionControlClient _vcClient =
      getWorkspaceManager().getVersionControlClient();
    List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
    return status;
  }
  @Override
  public final TransportConfig revertTransportConfigToRevision(
                 final TransportConfig ito, final long revision)
      throws InfraConfigStoreException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "revertTransportConfigToRevision");
      rv = _revertTransportConfigToRevision(ito, revision);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "revertTransportConfigToRevision",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  /**
   * The save goes through this class's _saveTransportConfig override. If another user holds the
   * lock, the revert fails with ItemLockedException and the old content is not written.
   */
  protected TransportConfig _revertTransportConfigToRevision(
      final TransportConfig ito, final long revision)
    throws Exception
  {
    File objectFile = TransportConfigFile.getObjectFile(getConfigPath(), ito);
    VersionControlClient _vcClient =
      getWorkspaceManager().getVersionControlClient();
    String revisionStringContent =
        _vcClient.getFileContentsForRevision(objectFile, revision);
    TransportConfig revertedITO =
      TransportConfigSerializer.fromXml(revisionStringContent);
    _saveTransportConfig(revertedITO);
    return revertedITO;
  }

  @Override
  public final List<VCLogEntry> getTransportConfigHistory(
      final TransportConfig val)
      throws InfraConfigStoreException
  {
    List<VCLogEntry> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "getTransportConfigHistory");
      rv = _getTransportConfigHistory(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "getTransportConfigHistory",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }
  /**
   * Same rules as the service history: a non-revisioned store throws, and an unversioned file
   * yields null.
   */
  protected List<VCLogEntry> _getTransportConfigHistory(final TransportConfig val)
      throws Exception
  {
    List<VCLogEntry> rv = null;
    if (isRevisioned()) {
      File fileToUse = TransportConfigFile.getObjectFile(getConfigPath(), val);
      VersionControlClient _vcClient =
        getWorkspaceManager().getVersionControlClient();
      if (_vcClient.isVersioned(fileToUse)) {
        rv = _vcClient.getHistory(fileToUse);
      } else {
        rv = null;
      }
    } else {
      throw new IllegalArgumentException(
        "[getTransportConfigHistory] Can't retrieve version history because the service is not a Revisioned Service");
    }
    return rv;
  }

  /**
   * Same lock rule as the transport save. Only a lock held by a different user blocks the save,
   * and a null status allows it.
   */
  @Override
  protected void _saveLanguageConfig(final LanguageConfig val)
      throws Exception
  {
    // Check to see if the file is locked and if so and if its not locked by us,
    //  thrown an exception
    VersionControlClient _vcClient =
      getWorkspaceManager().getVersionControlClient();
    File itoFile = LanguageConfigFile.getObjectFile(getConfigPath(), val);
    VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
    if (itemStatus != null && itemStatus.isLocked()) {
      String userForService = _getUserForService();
      if (!userForService.equals(itemStatus.getLockUser())) {
        Execution.context().getEWR().addError(
            ErrorTypeEnum.OBJECT_VALIDATION,
            "deleteLanguageConfig",
            "item.locked",
            8000);
        StringBuilder sb = new StringBuilder();
        sb.append("Object can't be saved because it is locked by another user.");
        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
        sb.append(" accessed attempted by user [").append(userForService).append("]");
        sb.append(" file: ").append(itoFile);

        throw new ItemLockedException(sb.toString());
      }
    }
    // FileInfraConfigStoreImpl manages saving the object
    super._saveLanguageConfig(val);
  }
  /**
   * Mirrors the transport delete. The version control client deletes versioned files after the
   * foreign-lock check, and all other files fall back to the parent's delete.
   */
  @Override
  protected boolean _deleteLanguageConfig(final LanguageConfig val)
      throws Exception
  {
    boolean rv = false;
    if (isRevisioned()) {
      File fileToDelete =
        LanguageConfigFile.getObjectFile(getConfigPath(), val);
      VersionControlClient _vcClient =
        getWorkspaceManager().getVersionControlClient();
      if (_vcClient.isVersioned(fileToDelete)) {
        VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
        if (itemStatus != null && itemStatus.isLocked()) {
          String userForService = _getUserForService();
          if (!userForService.equals(itemStatus.getLockUser())) {
            Execution.context().getEWR().addError(
                ErrorTypeEnum.OBJECT_VALIDATION,
                "deleteLanguageConfig",
                "item.locked",
                8000);
            StringBuilder sb = new StringBuilder();
            sb.append("Object can't be deleted because it is locked by another user.");
            sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
            sb.append(" accessed attempted by user [").append(userForService).append("]");
            sb.append(" file: ").append(fileToDelete);

            throw new ItemLockedException(sb.toString());
          }
        }

        _vcClient.delete(fileToDelete);
        rv = true;
      } else {
        rv = super._deleteLanguageConfig(val);
      }
    } else {
      rv = super._deleteLanguageConfig(val);
    }
    return rv;
  }
  /**
   * Wraps _lockLanguageConfig in the same event and exception handling as the other public
   * methods.
   */
  @Override
  public final void lockLanguageConfig(final LanguageConfig ito)
      throws InfraConfigStoreException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
          getServiceName(),
          "lockLanguageConfig");
      _lockLanguageConfig(ito);
    } catch(Exception ex) {
      throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
          eventManager,
          getServiceName(),
          "lockLanguageConfig",
          ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }

}
