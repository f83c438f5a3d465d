package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.controller.ApplicationConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.ApplicationConfigSerializer;
import com.renrevia.infraconfig.services.InfraConfigStoreException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigStore;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.versioncontrol.ItemLockedException;
import com.renrevia.versioncontrol.VCCommitInfo;
import com.renrevia.versioncontrol.VCFileStatus;
import com.renrevia.versioncontrol.VersionControlClient;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.WorkspaceManager;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.io.File;
import java.util.List;

/**
 * Adds version-control locking, commit, status and revert for application configs on top of the
 * file store. Each public operation is a final wrapper that logs a service event around a
 * protected underscore hook, which subclasses may override.
 */
@CodeRevision ("$Id: $")
public class AbstractRevisionedFileInfraConfigStoreImpl
        extends FileInfraConfigStoreImpl
        implements RevisionedInfraConfigStore
{
    // These names tag each service event and each recorded exception with the public method it
    // came from. Only the application-config names are passed in this class.
    protected static final String LOCK_APPLICATION_CONFIG_METHOD_NAME = "lockApplicationConfig";
    protected static final String UNLOCK_APPLICATION_CONFIG_METHOD_NAME = "unlockApplicationConfig";
    protected static final String COMMIT_APPLICATION_CONFIG_METHOD_NAME = "commitApplicationConfig";
    protected static final String GET_APPLICATION_CONFIG_STATUS_METHOD_NAME = "getApplicationConfigStatus";
    protected static final String GET_ALL_APPLICATION_CONFIG_STATUSES_METHOD_NAME = "getAllApplicationConfigStatuses";
    protected static final String REVERT_APPLICATION_CONFIG_TO_REVISION_METHOD_NAME = "revertApplicationConfigToRevision";
    protected static final String GET_APPLICATION_CONFIG_HISTORY_METHOD_NAME = "getApplicationConfigHistory";
    protected static final String LOCK_SERVICE_GROUP_CONFIG_METHOD_NAME = "lockServiceGroupConfig";
    protected static final String UNLOCK_SERVICE_GROUP_CONFIG_METHOD_NAME = "unlockServiceGroupConfig";
    protected static final String COMMIT_SERVICE_GROUP_CONFIG_METHOD_NAME = "commitServiceGroupConfig";
    protected static final String GET_SERVICE_GROUP_CONFIG_STATUS_METHOD_NAME = "getServiceGroupConfigStatus";
    protected static final String GET_ALL_SERVICE_GROUP_CONFIG_STATUSES_METHOD_NAME = "getAllServiceGroupConfigStatuses";
    protected static final String REVERT_SERVICE_GROUP_CONFIG_TO_REVISION_METHOD_NAME = "revertServiceGroupConfigToRevision";
    protected static final String GET_SERVICE_GROUP_CONFIG_HISTORY_METHOD_NAME = "getServiceGroupConfigHistory";
    protected static final String LOCK_SERVICE_CONFIG_METHOD_NAME = "lockServiceConfig";
    protected static final String UNLOCK_SERVICE_CONFIG_METHOD_NAME = "unlockServiceConfig";
    protected static final String COMMIT_SERVICE_CONFIG_METHOD_NAME = "commitServiceConfig";
    protected static final String GET_SERVICE_CONFIG_STATUS_METHOD_NAME = "getServiceConfigStatus";
    protected static final String GET_ALL_SERVICE_CONFIG_STATUSES_METHOD_NAME = "getAllServiceConfigStatuses";
    protected static final String REVERT_SERVICE_CONFIG_TO_REVISION_METHOD_NAME = "revertServiceConfigToRevision";
    protected static final String GET_SERVICE_CONFIG_HISTORY_METHOD_NAME = "getServiceConfigHistory";
    protected static final String LOCK_TRANSPORT_CONFIG_METHOD_NAME = "lockTransportConfig";
    protected static final String UNLOCK_TRANSPORT_CONFIG_METHOD_NAME = "unlockTransportConfig";
    protected static final String COMMIT_TRANSPORT_CONFIG_METHOD_NAME = "commitTransportConfig";
    protected static final String GET_TRANSPORT_CONFIG_STATUS_METHOD_NAME = "getTransportConfigStatus";
    protected static final String GET_ALL_TRANSPORT_CONFIG_STATUSES_METHOD_NAME = "getAllTransportConfigStatuses";
    protected static final String REVERT_TRANSPORT_CONFIG_TO_REVISION_METHOD_NAME = "revertTransportConfigToRevision";
    protected static final String GET_TRANSPORT_CONFIG_HISTORY_METHOD_NAME = "getTransportConfigHistory";
    protected static final String LOCK_LANGUAGE_CONFIG_METHOD_NAME = "lockLanguageConfig";
    protected static final String UNLOCK_LANGUAGE_CONFIG_METHOD_NAME = "unlockLanguageConfig";
    protected static final String COMMIT_LANGUAGE_CONFIG_METHOD_NAME = "commitLanguageConfig";
    protected static final String GET_LANGUAGE_CONFIG_STATUS_METHOD_NAME = "getLanguageConfigStatus";
    protected static final String GET_ALL_LANGUAGE_CONFIG_STATUSES_METHOD_NAME = "getAllLanguageConfigStatuses";
    protected static final String REVERT_LANGUAGE_CONFIG_TO_REVISION_METHOD_NAME = "revertLanguageConfigToRevision";
    protected static final String GET_LANGUAGE_CONFIG_HISTORY_METHOD_NAME = "getLanguageConfigHistory";
    protected static final String LOCK_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "lockClientLibraryConfig";
    protected static final String UNLOCK_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "unlockClientLibraryConfig";
    protected static final String COMMIT_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "commitClientLibraryConfig";
    protected static final String GET_CLIENT_LIBRARY_CONFIG_STATUS_METHOD_NAME = "getClientLibraryConfigStatus";
    protected static final String GET_ALL_CLIENT_LIBRARY_CONFIG_STATUSES_METHOD_NAME = "getAllClientLibraryConfigStatuses";
    protected static final String REVERT_CLIENT_LIBRARY_CONFIG_TO_REVISION_METHOD_NAME = "revertClientLibraryConfigToRevision";
    protected static final String GET_CLIENT_LIBRARY_CONFIG_HISTORY_METHOD_NAME = "getClientLibraryConfigHistory";
    protected static final String LOCK_DATA_BASE_CONFIG_METHOD_NAME = "lockDataBaseConfig";
    protected static final String UNLOCK_DATA_BASE_CONFIG_METHOD_NAME = "unlockDataBaseConfig";
    protected static final String COMMIT_DATA_BASE_CONFIG_METHOD_NAME = "commitDataBaseConfig";
    protected static final String GET_DATA_BASE_CONFIG_STATUS_METHOD_NAME = "getDataBaseConfigStatus";
    protected static final String GET_ALL_DATA_BASE_CONFIG_STATUSES_METHOD_NAME = "getAllDataBaseConfigStatuses";
    protected static final String REVERT_DATA_BASE_CONFIG_TO_REVISION_METHOD_NAME = "revertDataBaseConfigToRevision";
    protected static final String GET_DATA_BASE_CONFIG_HISTORY_METHOD_NAME = "getDataBaseConfigHistory";
    protected static final String LOCK_INSTANCE_CONFIG_METHOD_NAME = "lockInstanceConfig";
    protected static final String UNLOCK_INSTANCE_CONFIG_METHOD_NAME = "unlockInstanceConfig";
    protected static final String COMMIT_INSTANCE_CONFIG_METHOD_NAME = "commitInstanceConfig";
    protected static final String GET_INSTANCE_CONFIG_STATUS_METHOD_NAME = "getInstanceConfigStatus";
    protected static final String GET_ALL_INSTANCE_CONFIG_STATUSES_METHOD_NAME = "getAllInstanceConfigStatuses";
    protected static final String REVERT_INSTANCE_CONFIG_TO_REVISION_METHOD_NAME = "revertInstanceConfigToRevision";
    protected static final String GET_INSTANCE_CONFIG_HISTORY_METHOD_NAME = "getInstanceConfigHistory";
    protected static final String LOCK_INSTANCE_ROLE_CONFIG_METHOD_NAME = "lockInstanceRoleConfig";
    protected static final String UNLOCK_INSTANCE_ROLE_CONFIG_METHOD_NAME = "unlockInstanceRoleConfig";
    protected static final String COMMIT_INSTANCE_ROLE_CONFIG_METHOD_NAME = "commitInstanceRoleConfig";
    protected static final String GET_INSTANCE_ROLE_CONFIG_STATUS_METHOD_NAME = "getInstanceRoleConfigStatus";
    protected static final String GET_ALL_INSTANCE_ROLE_CONFIG_STATUSES_METHOD_NAME = "getAllInstanceRoleConfigStatuses";
    protected static final String REVERT_INSTANCE_ROLE_CONFIG_TO_REVISION_METHOD_NAME = "revertInstanceRoleConfigToRevision";
    protected static final String GET_INSTANCE_ROLE_CONFIG_HISTORY_METHOD_NAME = "getInstanceRoleConfigHistory";
    protected static final String LOCK_UIMODULE_CONFIG_METHOD_NAME = "lockUIModuleConfig";
    protected static final String UNLOCK_UIMODULE_CONFIG_METHOD_NAME = "unlockUIModuleConfig";
    protected static final String COMMIT_UIMODULE_CONFIG_METHOD_NAME = "commitUIModuleConfig";
    protected static final String GET_UIMODULE_CONFIG_STATUS_METHOD_NAME = "getUIModuleConfigStatus";
    protected static final String GET_ALL_UIMODULE_CONFIG_STATUSES_METHOD_NAME = "getAllUIModuleConfigStatuses";
    protected static final String REVERT_UIMODULE_CONFIG_TO_REVISION_METHOD_NAME = "revertUIModuleConfigToRevision";
    protected static final String GET_UIMODULE_CONFIG_HISTORY_METHOD_NAME = "getUIModuleConfigHistory";
    protected static final String LOCK_UISKIN_CONFIG_METHOD_NAME = "lockUISkinConfig";
    protected static final String UNLOCK_UISKIN_CONFIG_METHOD_NAME = "unlockUISkinConfig";
    protected static final String COMMIT_UISKIN_CONFIG_METHOD_NAME = "commitUISkinConfig";
    protected static final String GET_UISKIN_CONFIG_STATUS_METHOD_NAME = "getUISkinConfigStatus";
    protected static final String GET_ALL_UISKIN_CONFIG_STATUSES_METHOD_NAME = "getAllUISkinConfigStatuses";
    protected static final String REVERT_UISKIN_CONFIG_TO_REVISION_METHOD_NAME = "revertUISkinConfigToRevision";
    protected static final String GET_UISKIN_CONFIG_HISTORY_METHOD_NAME = "getUISkinConfigHistory";

    // A null workspace manager means the store is not revisioned, and isRevisioned() reports
    // false.
    private WorkspaceManager workspaceManager = null;

    public AbstractRevisionedFileInfraConfigStoreImpl(String configPath)
    {
        super(configPath);
    }

    public AbstractRevisionedFileInfraConfigStoreImpl(String configPath, boolean userAware)
    {
        super(configPath, userAware);
    }

    @Override
    public String getServiceName()
    {
        return "RevisionedInfraConfigStore";
    }

    @Override
    public void setWorkspaceManager(WorkspaceManager workspaceManager)
    {
        this.workspaceManager = workspaceManager;
    }

    @Override
    public WorkspaceManager getWorkspaceManager()
    {
        return workspaceManager;
    }

    // The store counts as revisioned exactly when a workspace manager has been set.
    private boolean isRevisioned()
            throws VersionControlException
    {
        return (getWorkspaceManager() != null);
    }

    // Refuses the save when the file is locked by a user other than _getUserForService(). An
    // unlocked file, a lock held by the same user, or a null status all fall through to the plain
    // file save. This hook needs a workspace manager to be set.
    @Override
    protected void _saveApplicationConfig(ApplicationConfig val)
            throws Exception
    {
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        File itoFile = ApplicationConfigFile.getObjectFile(getConfigPath(), val);
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        // A null status counts as not locked.
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = _getUserForService();
            // Ownership is decided by exact string equality between the lock user and the service
            // user.
            if (!userForService.equals(itemStatus.getLockUser())) {
                // The error goes into the execution's EWR before the throw, so it is reported even
                // when the caller only sees the wrapped exception.
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteApplicationConfig", "item.locked", 8000);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(itoFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        super._saveApplicationConfig(val);
    }

    // When a workspace manager is set and the file is versioned, the lock check runs and the
    // version-control client deletes the file. An unversioned file, or a store without a workspace
    // manager, falls back to the plain file delete and returns its result.
    @Override
    protected boolean _deleteApplicationConfig(ApplicationConfig val)
            throws Exception
    {
        boolean rv = false;
        if (isRevisioned()) {
            File fileToDelete = ApplicationConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToDelete)) {
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                if ((itemStatus != null) && (itemStatus.isLocked())) {
                    String userForService = _getUserForService();
                    if (!userForService.equals(itemStatus.getLockUser())) {
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteApplicationConfig", "item.locked", 8000);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");
                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        throw new ItemLockedException(sb.toString());
                    }
                }
                // The version-control client performs the deletion, so the superclass delete is
                // not called. On this path the method returns true whenever no exception is
                // thrown.
                _vcClient.delete(fileToDelete);
                rv = true;
            } else {
                rv = super._deleteApplicationConfig(val);
            }
        } else {
            rv = super._deleteApplicationConfig(val);
        }
        return rv;
    }

    // The wrappers in this class all follow the same pattern. Any exception from the hook is
    // recorded against this service and method name and rethrown as InfraConfigStoreException with
    // the original as its cause. The event is ended in finally, so it closes on both success and
    // failure.
    @Override
    public final void lockApplicationConfig(ApplicationConfig ito)
            throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), LOCK_APPLICATION_CONFIG_METHOD_NAME);
            _lockApplicationConfig(ito);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), LOCK_APPLICATION_CONFIG_METHOD_NAME, ex), ex);
        } finally {
            // serviceEvent stays null if startServiceMethod itself throws, and only an event that
            // was started is ended.
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    // The same other-user lock check as in save runs before locking. A file already locked by the
    // same service user still goes on to the lock call. This needs a workspace manager to be set.
    protected void _lockApplicationConfig(ApplicationConfig ito)
            throws Exception
    {
        File objectFile = ApplicationConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = _getUserForService();
            if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockApplicationConfig", "item.locked", 8000);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        // The lock comment takes the user from Execution.context().getUserID(), not from
        // _getUserForService(), which the ownership check above uses.
        workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
    }

    @Override
    public final void unlockApplicationConfig(ApplicationConfig ito)
            throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), UNLOCK_APPLICATION_CONFIG_METHOD_NAME);
            _unlockApplicationConfig(ito);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), UNLOCK_APPLICATION_CONFIG_METHOD_NAME, ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    // No lock-owner comparison is made here before the unlock call.
    protected void _unlockApplicationConfig(ApplicationConfig ito)
            throws Exception
    {
        File objectFile = ApplicationConfigFile.getObjectFile(getConfigPath(), ito);
        workspaceManager.getVersionControlClient().unlock(objectFile);
    }

    // clearLock is passed through to the version-control commit unchanged. The commit info is
    // logged at debug level before it is returned.
    @Override
    public final VCCommitInfo commitApplicationConfig(ApplicationConfig ito, boolean clearLock, String userMessage)
            throws InfraConfigStoreException
    {
        VCCommitInfo rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), COMMIT_APPLICATION_CONFIG_METHOD_NAME);
            rv = _commitApplicationConfig(ito, clearLock, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), COMMIT_APPLICATION_CONFIG_METHOD_NAME, ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // A null message is treated as empty, and the service user is always appended. For example,
    // "fix timeout" by user admin becomes "fix timeout [By: admin]", and a null message becomes "
    // [By: admin]".
    protected VCCommitInfo _commitApplicationConfig(ApplicationConfig ito, boolean clearLock, String userMessage)
            throws Exception
    {
        File objectFile = ApplicationConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient vcc = workspaceManager.getVersionControlClient();
        if (userMessage == null) {
            userMessage = "";
        }
        return vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]");
    }

    @Override
    public final VCStatus getApplicationConfigStatus(ApplicationConfig ito)
            throws InfraConfigStoreException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_APPLICATION_CONFIG_STATUS_METHOD_NAME);
            rv = _getApplicationConfigStatus(ito);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), GET_APPLICATION_CONFIG_STATUS_METHOD_NAME, ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // This returns the version-control status of the single file that backs this config.
    protected VCStatus _getApplicationConfigStatus(ApplicationConfig ito)
            throws Exception
    {
        File objectFile = ApplicationConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }

    @Override
    public final List<VCStatus> getAllApplicationConfigStatuses()
            throws InfraConfigStoreException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), GET_ALL_APPLICATION_CONFIG_STATUSES_METHOD_NAME);
            rv = _getAllApplicationConfigStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), GET_ALL_APPLICATION_CONFIG_STATUSES_METHOD_NAME, ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // This returns one status list for the whole application-config directory, not for one object.
    protected List<VCStatus> _getAllApplicationConfigStatuses()
            throws Exception
    {
        File objectDir = ApplicationConfigFile.getFullConfigDir(getConfigPath());
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;
    }

    @Override
    public final ApplicationConfig revertApplicationConfigToRevision(ApplicationConfig ito, long revision)
            throws InfraConfigStoreException
    {
        ApplicationConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), REVERT_APPLICATION_CONFIG_TO_REVISION_METHOD_NAME);
            rv = _revertApplicationConfigToRevision(ito, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), REVERT_APPLICATION_CONFIG_TO_REVISION_METHOD_NAME, ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // Reads the file content stored at the given revision and parses it as application-config XML.
    // The parsed object is then saved over the working copy. Nothing is committed here, so a
    // separate commit is needed to record the revert.
    protected ApplicationConfig _revertApplicationConfigToRevision(ApplicationConfig ito, long revision)
            throws Exception
    {
        File objectFile = ApplicationConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        ApplicationConfig revertedITO = ApplicationConfigSerializer.fromXml(revisionStringContent);
        // The save goes through this class's _saveApplicationConfig, so a lock held by another
        // user blocks the revert the same way it blocks a save.
        _saveApplicationConfig(revertedITO);
        return revertedITO;
    }
}
