/*
 * Adds version control to the file-based configuration store for eleven kinds of configuration
 * object, from application and service configs through to UI modules and skins. Once a
 * WorkspaceManager is set, saves and deletes are refused with ItemLockedException when a user
 * other than _getUserForService() holds the file's lock. Without a manager they fall back to
 * FileInfraConfigStoreImpl unchanged. Each kind also gets lock, unlock, commit, status,
 * all-statuses, revert and history operations; each is a final public wrapper that opens a
 * ServiceLogEvents event, calls a protected underscore hook and rethrows any failure as
 * InfraConfigStoreException. The hooks find an object's file through the matching ConfigFile
 * helper and getConfigPath(), then call the VersionControlClient from the shared workspace
 * manager; revert reads an old revision's XML, parses it with the kind's serializer and writes it
 * back through the guarded save hook.
 */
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
import com.renrevia.util.ewr.ErrorCodes;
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
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.controller.ServiceConfigFile;
import com.renrevia.infraconfig.ito.controller.ServiceGroupConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceGroupConfigSerializer;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.controller.LanguageConfigFile;
import com.renrevia.infraconfig.ito.controller.TransportConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.TransportConfigSerializer;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.controller.ClientLibraryConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.ClientLibraryConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.LanguageConfigSerializer;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.controller.DataBaseConfigFile;
import com.renrevia.infraconfig.ito.controller.InstanceConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.DataBaseConfigSerializer;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.controller.InstanceRoleConfigFile;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceRoleConfigSerializer;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.controller.UISkinConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.UIModuleConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.UISkinConfigSerializer;

/**
 * The extension points are the protected underscore hooks. The public revision methods are final,
 * so a subclass can change what lock, commit or revert does but cannot drop the event logging and
 * exception wrapping around them. All hooks share the one workspaceManager field and the
 * configuration root returned by getConfigPath().
 */
@CodeRevision ("$Id: $")
public class AbstractRevisionedFileInfraConfigStoreImpl
        extends FileInfraConfigStoreImpl
        implements RevisionedInfraConfigStore
{
    // Event names used by the ApplicationConfig lock, unlock, commit, status and revert wrappers,
    // seven per config kind in the order lock, unlock, commit, status, all statuses, revert,
    // history. Each value is the exact public method name, which is also the literal the other
    // kinds' wrappers pass, so log entries for every kind follow one naming scheme.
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

    // The single source of version-control access for every hook; it is null until
    // setWorkspaceManager is called, and null means plain file mode (see isRevisioned). Some hooks
    // read the field directly and others call getWorkspaceManager(), so a subclass that overrides
    // the getter changes only the latter calls.
    private WorkspaceManager workspaceManager = null;

    // Neither constructor sets a workspace manager, so a new store behaves like
    // FileInfraConfigStoreImpl for saves and deletes until setWorkspaceManager supplies one.
    public AbstractRevisionedFileInfraConfigStoreImpl(String configPath)
    {
        super(configPath);
    }

    // userAware is only forwarded to the file store; nothing in this class reads it.
    public AbstractRevisionedFileInfraConfigStoreImpl(String configPath, boolean userAware)
    {
        super(configPath, userAware);
    }

    // This name is given to every event this class starts and every exception it records, for all
    // config kinds alike, so log entries cannot tell the kinds apart by service name, only by
    // method name.
    @Override
    public String getServiceName()
    {
        return "RevisionedInfraConfigStore";
    }

    // Setting a non-null manager switches saves, deletes and history lookups into revisioned mode;
    // setting null switches them back. The lock, unlock, commit, status and revert hooks use the
    // manager without testing for null, so it must be set before they are called.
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

    // This is the only mode switch in this class: true exactly when getWorkspaceManager() returns
    // non-null. It does not check whether the configuration directory is under version control;
    // the per-file isVersioned calls in delete and history make that decision.
    private boolean isRevisioned()
            throws VersionControlException
    {
        return (getWorkspaceManager() != null);
    }

    // Refuses the save when the file is locked by a user other than _getUserForService(). An
    // unlocked file, a lock held by the same user, or a null status all fall through to the plain
    // file save. Without a workspace manager this hook goes straight to the plain file save.
    @Override
    protected void _saveApplicationConfig(ApplicationConfig val)
            throws Exception
    {
        if (!isRevisioned()) {
            super._saveApplicationConfig(val);
            return;
        }
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        // The path comes from val, so the lock checked is the one on the file this save targets.
        // During a revert, that is the file named by the parsed old revision.
        File itoFile = ApplicationConfigFile.getObjectFile(getConfigPath(), val);
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = _getUserForService();
            if (!userForService.equals(itemStatus.getLockUser())) {
                // The ITEM_LOCKED entry goes into the execution's error report before the throw,
                // so it stays there even after the exception has been wrapped or caught further
                // up.
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteApplicationConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                // Example message: "Object can't be saved because it is locked by another user.
                // file locked by user [ops] accessed attempted by user [dev] file: " followed by
                // the file path.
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

    // There are three paths. Plain mode and revisioned-but-unversioned files go to the file store
    // and return its result. A versioned file is checked for another user's lock, then handed to
    // the client, and the method returns true. The lock lookup happens only on the versioned path,
    // so an unversioned file is removed without one.
    @Override
    protected boolean _deleteApplicationConfig(ApplicationConfig val)
            throws Exception
    {
        boolean rv = false;
        if (isRevisioned()) {
            File fileToDelete = ApplicationConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            // isVersioned is asked before any status lookup; this single answer decides between
            // the client delete and the plain file delete.
            if (_vcClient.isVersioned(fileToDelete)) {
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                if ((itemStatus != null) && (itemStatus.isLocked())) {
                    String userForService = _getUserForService();
                    if (!userForService.equals(itemStatus.getLockUser())) {
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteApplicationConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");
                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        throw new ItemLockedException(sb.toString());
                    }
                }
                // No unlock is issued before or after the delete. Either the client call completes
                // and true is returned, or it throws out of the hook and nothing is returned.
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

    // This pattern is shared by every public revision method. The event manager is read before the
    // try, and the event is started inside it. Any Exception from startServiceMethod or the hook,
    // including ItemLockedException, goes to recordServiceException and is rethrown as
    // InfraConfigStoreException with the original as cause. An Error is not caught and passes
    // through unwrapped, though finally still ends the event. The event is ended only if it was
    // started.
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
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    // A file with no status, an unlocked file or a file locked by _getUserForService() is locked;
    // only another user's lock stops the call. Unlike save and delete, this hook does not test
    // isRevisioned, so without a workspace manager the getWorkspaceManager() call fails and the
    // wrapper reports that failure.
    protected void _lockApplicationConfig(ApplicationConfig ito)
            throws Exception
    {
        File objectFile = ApplicationConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = _getUserForService();
            // Example: lock user "ops" and service user "dev" means the lock is refused with
            // ITEM_LOCKED; if both are "ops", the client's lock is called again.
            if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockApplicationConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        // The lock records the user the ownership check above uses (the system user when there is
        // no user ID); only the message text carries the raw Execution.context().getUserID().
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

    // No status lookup or ownership check happens here, in contrast to _lockApplicationConfig; any
    // rule about who may release a lock is left to the client.
    protected void _unlockApplicationConfig(ApplicationConfig ito)
            throws Exception
    {
        File objectFile = ApplicationConfigFile.getObjectFile(getConfigPath(), ito);
        workspaceManager.getVersionControlClient().unlock(objectFile);
    }

    // The client's commit information is logged at debug level and returned unchanged, including
    // null. Any failure, from the hook or the client, reaches the caller as
    // InfraConfigStoreException with the original as cause.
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

    // Only this object's file is passed to commit. The hook does not check who holds the lock, and
    // clearLock goes to the client as given. The message always ends with the service user in
    // brackets: "Fix port" with user "ops" becomes "Fix port [By: ops]".
    protected VCCommitInfo _commitApplicationConfig(ApplicationConfig ito, boolean clearLock, String userMessage)
            throws Exception
    {
        File objectFile = ApplicationConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient vcc = workspaceManager.getVersionControlClient();
        // Java string concatenation would turn null into the text "null", so null becomes "". For
        // service user "ops", the commit message is then " [By: ops]", with a leading space.
        if (userMessage == null) {
            userMessage = "";
        }
        return vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]");
    }

    // This is read-only: neither the lock nor the file is changed, and the status is logged and
    // returned as the client built it.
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

    // Returns the status the client prepares for callers for this one file. There is no
    // isRevisioned check, so a workspace manager must already be set.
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

    // The list covers the directory from ApplicationConfigFile.getFullConfigDir(getConfigPath()),
    // not a set of objects known to the store. Its entries are whatever the client reports for
    // that directory.
    protected List<VCStatus> _getAllApplicationConfigStatuses()
            throws Exception
    {
        File objectDir = ApplicationConfigFile.getFullConfigDir(getConfigPath());
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;
    }

    // The returned object is the parsed old revision, already written to the working file by the
    // guarded save; it is logged before being returned.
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

    // The file is located from ito, its text at revision is read, parsed as ApplicationConfig XML,
    // then written through _saveApplicationConfig so another user's lock still blocks the revert.
    // Only ito's file location is used; its field values are replaced by the old content. Nothing
    // here commits the write; commitApplicationConfig is the separate step that does.
    protected ApplicationConfig _revertApplicationConfigToRevision(ApplicationConfig ito, long revision)
            throws Exception
    {
        File objectFile = ApplicationConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        // A failure to read the revision, such as a revision the client does not know, is thrown
        // before any parsing or writing. In that case the working file is left as it was.
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        ApplicationConfig revertedITO = ApplicationConfigSerializer.fromXml(revisionStringContent);
        // The protected hook is called directly, so only the lock check and
        // FileInfraConfigStoreImpl._saveApplicationConfig run, without any public save method or a
        // second service event. The target file is recomputed from revertedITO, so it is the file
        // the old content names.
        _saveApplicationConfig(revertedITO);
        return revertedITO;
    }



	// The method name is passed as a literal equal to GET_APPLICATION_CONFIG_HISTORY_METHOD_NAME.
	// In plain file mode, the hook's IllegalArgumentException reaches callers wrapped in
	// InfraConfigStoreException.
	@Override
	public final List<VCLogEntry> getApplicationConfigHistory(ApplicationConfig val) throws InfraConfigStoreException {
		List<VCLogEntry> rv = null;

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getApplicationConfigHistory");
			rv = _getApplicationConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getApplicationConfigHistory", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	// There are three outcomes. Plain file mode throws IllegalArgumentException. A file the client
	// does not version gives null, not an empty list. Otherwise the result is the client's history
	// for that one file. Callers must handle null.
	protected List<VCLogEntry> _getApplicationConfigHistory(ApplicationConfig val) throws Exception {
		List<VCLogEntry> rv = null;
		if (isRevisioned()) {
			File fileToUse = ApplicationConfigFile.getObjectFile(getConfigPath(), val);
			VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
			if (_vcClient.isVersioned(fileToUse))
				rv = _vcClient.getHistory(fileToUse);
			else
				rv = null;
			return (rv);
		} else {
			throw new IllegalArgumentException("[getApplicationConfigHistory] Can't retrieve version history because the service is not a Revisioned Service");
		}
	}

	/**
	 * Save guard. The save is refused only when the item is locked by a user other than
	 * _getUserForService(). Saves go through when the status is null, when the item is unlocked,
	 * or when the lock is held by the same user. A store that is not revisioned saves the file
	 * without asking the version control client.
	 */
	@Override
	protected void _saveServiceGroupConfig(final ServiceGroupConfig val) throws Exception {
		if (!isRevisioned()) {
			super._saveServiceGroupConfig(val);
			return;
		}
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		// ServiceGroupConfigFile derives the path from val and getConfigPath(); the item status,
		// and so the lock owner, is looked up for that file.
		File itoFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), val);
		VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
		if (itemStatus != null) {
			if (itemStatus.isLocked()) {
				String userForService = _getUserForService();
				// String.equals compares the exact text. A lock user that differs from
				// _getUserForService() only in case or surrounding spaces, for example "Ops"
				// against "ops", counts as another user and the save is refused.
				if (!userForService.equals(itemStatus.getLockUser())) {
					Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteServiceGroupConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
					StringBuilder sb = new StringBuilder();
					sb.append("Object can't be saved because it is locked by another user.");
					sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
					sb.append(" accessed attempted by user [").append(userForService).append("]");
					sb.append(" file: ").append(itoFile);
					throw new ItemLockedException(sb.toString());
				}
			}
		}
		super._saveServiceGroupConfig(val);

	}

	// This follows the same three paths as the ApplicationConfig delete. Plain mode and
	// unversioned files use the file store and return its boolean. Versioned files pass the lock
	// check, then go to the client and return true. The nested null and isLocked tests behave as
	// one combined condition.
	@Override
	protected boolean _deleteServiceGroupConfig(final ServiceGroupConfig val) throws Exception {
		boolean rv = false;
		if (isRevisioned()) {

			File fileToDelete = ServiceGroupConfigFile.getObjectFile(getConfigPath(), val);
			VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
			if (_vcClient.isVersioned(fileToDelete)) {
				VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
				if (itemStatus != null) {
					if (itemStatus.isLocked()) {
						String userForService = _getUserForService();
						if (!userForService.equals(itemStatus.getLockUser())) {
							Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteServiceGroupConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
							StringBuilder sb = new StringBuilder();
							sb.append("Object can't be deleted because it is locked by another user.");
							sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
							sb.append(" accessed attempted by user [").append(userForService).append("]");
							sb.append(" file: ").append(fileToDelete);
							throw new ItemLockedException(sb.toString());
						}
					}
				}
				// true is returned only if the client's delete completes without throwing; an
				// exception from the client leaves the hook without a result.
				_vcClient.delete(fileToDelete);
				rv = true;
			} else {
				// Delete the item like a normal file and call the
				// defaultImplementation
				rv = super._deleteServiceGroupConfig(val);
			}
		} else {
			// If it's not revisioned, just delete the file
			rv = super._deleteServiceGroupConfig(val);
		}

		return (rv);
	}

	// ItemLockedException from the hook is not passed on as such. Callers receive
	// InfraConfigStoreException with the ItemLockedException as its cause, and the ITEM_LOCKED
	// entry is already in the execution's error report.
	@Override
	public final void lockServiceGroupConfig(ServiceGroupConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "lockServiceGroupConfig");
			_lockServiceGroupConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "lockServiceGroupConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	// Only another user's lock refuses the request; a null status, an unlocked file or the
	// caller's own lock all lead to the lock call at the end. The hook needs a workspace manager
	// and does not test isRevisioned.
	protected void _lockServiceGroupConfig(ServiceGroupConfig ito) throws Exception {
		File objectFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
		if (itemStatus != null) {
			if (itemStatus.isLocked()) {
				String userForService = _getUserForService();
				if (!userForService.equals(itemStatus.getLockUser())) {
					Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockServiceGroupConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
					StringBuilder sb = new StringBuilder();
					sb.append("Object can't be saved because it is locked by another user.");
					sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
					sb.append(" accessed attempted by user [").append(userForService).append("]");
					sb.append(" file: ").append(objectFile);
					throw new ItemLockedException(sb.toString());
				}
			}
		}
		// The comment text given to the client carries Execution.context().getUserID(), which is
		// not the value the ownership check above compared.
		workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
	}

	@Override
	public final void unlockServiceGroupConfig(ServiceGroupConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockServiceGroupConfig");
			_unlockServiceGroupConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockServiceGroupConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	// Goes straight through the workspaceManager field with no status read. Unlocking a file that
	// is not locked, or is locked by someone else, is handled by the client.
	protected void _unlockServiceGroupConfig(ServiceGroupConfig ito) throws Exception {
		File objectFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), ito);
		workspaceManager.getVersionControlClient().unlock(objectFile);
	}

	@Override
	public final VCCommitInfo commitServiceGroupConfig(ServiceGroupConfig ito, boolean clearLock, String userMessage) throws InfraConfigStoreException {
		VCCommitInfo rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "commitServiceGroupConfig");
			rv = _commitServiceGroupConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "commitServiceGroupConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	// The commit message is the caller's text plus the service user: "Add group" with user "ops"
	// becomes "Add group [By: ops]". The commit does not check who holds the lock, and clearLock
	// is passed unchanged.
	protected VCCommitInfo _commitServiceGroupConfig(ServiceGroupConfig ito, boolean clearLock, String userMessage) throws Exception {
		File objectFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient vcc = workspaceManager.getVersionControlClient();
		if (userMessage == null)
			userMessage = "";
		return (vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]"));
	}

	@Override
	public final VCStatus getServiceGroupConfigStatus(ServiceGroupConfig ito) throws InfraConfigStoreException {
		VCStatus rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getServiceGroupConfigStatus");
			rv = _getServiceGroupConfigStatus(ito);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getServiceGroupConfigStatus", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	// Returns one status object for the group's own file, as computed by getObjectStatusForClient.
	// A workspace manager must be set.
	protected VCStatus _getServiceGroupConfigStatus(ServiceGroupConfig ito) throws Exception {

		File objectFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();

		VCStatus status = _vcClient.getObjectStatusForClient(objectFile);

		return (status);
	}

	@Override
	public final List<VCStatus> getAllServiceGroupConfigStatuses() throws InfraConfigStoreException {
		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllServiceGroupConfigStatuses");
			rv = _getAllServiceGroupConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllServiceGroupConfigStatuses", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	// Directory-level listing for ServiceGroupConfigFile.getFullConfigDir(getConfigPath()). It
	// needs no ServiceGroupConfig argument because it is not tied to one object.
	protected List<VCStatus> _getAllServiceGroupConfigStatuses() throws Exception {

		File objectDir = ServiceGroupConfigFile.getFullConfigDir(getConfigPath());
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();

		List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);

		return (status);
	}

	@Override
	public final ServiceGroupConfig revertServiceGroupConfigToRevision(ServiceGroupConfig ito, long revision) throws InfraConfigStoreException {
		ServiceGroupConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertServiceGroupConfigToRevision");
			rv = _revertServiceGroupConfigToRevision(ito, revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertServiceGroupConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	// The old revision's XML is parsed by ServiceGroupConfigSerializer and written through
	// _saveServiceGroupConfig, which repeats the lock check. If another user holds the lock, the
	// revert throws after the read and parse but before anything is written.
	protected ServiceGroupConfig _revertServiceGroupConfigToRevision(ServiceGroupConfig ito, long revision) throws Exception {

		File objectFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();

		String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
		ServiceGroupConfig revertedITO = ServiceGroupConfigSerializer.fromXml(revisionStringContent);
		// A parse failure throws before this call, so the working file is left untouched when the
		// old content cannot be read as a ServiceGroupConfig.
		_saveServiceGroupConfig(revertedITO);
		return (revertedITO);
	}

	// A null result is normal here and means the group's file is not under version control; it is
	// logged and returned as null.
	@Override
	public final List<VCLogEntry> getServiceGroupConfigHistory(ServiceGroupConfig val) throws InfraConfigStoreException {
		List<VCLogEntry> rv = null;

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getServiceGroupConfigHistory");
			rv = _getServiceGroupConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getServiceGroupConfigHistory", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	// Plain mode throws IllegalArgumentException, which the wrapper converts to
	// InfraConfigStoreException. In revisioned mode the result is the client's history list for a
	// versioned file and null otherwise.
	protected List<VCLogEntry> _getServiceGroupConfigHistory(ServiceGroupConfig val) throws Exception {
		List<VCLogEntry> rv = null;
		if (isRevisioned()) {
			File fileToUse = ServiceGroupConfigFile.getObjectFile(getConfigPath(), val);
			VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
			if (_vcClient.isVersioned(fileToUse))
				rv = _vcClient.getHistory(fileToUse);
			else
				rv = null;
			return (rv);
		} else {
			throw new IllegalArgumentException("[getServiceGroupConfigHistory] Can't retrieve version history because the service is not a Revisioned Service");
		}
	}

	// In revisioned mode, the client's item status for the service's file decides the outcome.
	// Only a lock whose user differs from _getUserForService() stops the save, after an
	// ITEM_LOCKED entry is added to the error report. Plain mode does not ask the client and goes
	// straight to the file store.
	@Override
	protected void _saveServiceConfig(final ServiceConfig val) throws Exception {
		if (!isRevisioned()) {
			super._saveServiceConfig(val);
			return;
		}
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		// ServiceConfigFile derives the path from val and getConfigPath(), so two ServiceConfig
		// objects that map to the same file are checked against the same lock.
		File itoFile = ServiceConfigFile.getObjectFile(getConfigPath(), val);
		VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
		if (itemStatus != null) {
			if (itemStatus.isLocked()) {
				String userForService = _getUserForService();
				if (!userForService.equals(itemStatus.getLockUser())) {
					Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteServiceConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
					StringBuilder sb = new StringBuilder();
					sb.append("Object can't be saved because it is locked by another user.");
					sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
					sb.append(" accessed attempted by user [").append(userForService).append("]");
					sb.append(" file: ").append(itoFile);
					throw new ItemLockedException(sb.toString());
				}
			}
		}
		super._saveServiceConfig(val);

	}

	// A versioned service file is removed through the client and the method reports true. A file
	// the client does not version, or any file in plain mode, is removed by
	// FileInfraConfigStoreImpl, whose boolean is returned unchanged.
	@Override
	protected boolean _deleteServiceConfig(final ServiceConfig val) throws Exception {
		boolean rv = false;
		if (isRevisioned()) {

			File fileToDelete = ServiceConfigFile.getObjectFile(getConfigPath(), val);
			VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
			// isVersioned is asked before the lock status, so an unversioned file skips the lock
			// check entirely.
			if (_vcClient.isVersioned(fileToDelete)) {
				VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
				if (itemStatus != null) {
					if (itemStatus.isLocked()) {
						String userForService = _getUserForService();
						if (!userForService.equals(itemStatus.getLockUser())) {
							Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteServiceConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
							StringBuilder sb = new StringBuilder();
							sb.append("Object can't be deleted because it is locked by another user.");
							sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
							sb.append(" accessed attempted by user [").append(userForService).append("]");
							sb.append(" file: ").append(fileToDelete);
							throw new ItemLockedException(sb.toString());
						}
					}
				}
				_vcClient.delete(fileToDelete);
				rv = true;
			} else {
				// Delete the item like a normal file and call the
				// defaultImplementation
				rv = super._deleteServiceConfig(val);
			}
		} else {
			// If it's not revisioned, just delete the file
			rv = super._deleteServiceConfig(val);
		}

		return (rv);
	}

	@Override
	public final void lockServiceConfig(ServiceConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "lockServiceConfig");
			_lockServiceConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "lockServiceConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	// Before locking, the current lock is inspected. No status, no lock, or a lock held by
	// _getUserForService() all proceed to lock. Another user's lock adds ITEM_LOCKED to the error
	// report and throws. The hook reads the workspace manager without checking isRevisioned, so it
	// must only be used once one is set.
	protected void _lockServiceConfig(ServiceConfig ito) throws Exception {
		File objectFile = ServiceConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
		if (itemStatus != null) {
			if (itemStatus.isLocked()) {
				String userForService = _getUserForService();
				if (!userForService.equals(itemStatus.getLockUser())) {
					Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockServiceConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
					StringBuilder sb = new StringBuilder();
					sb.append("Object can't be saved because it is locked by another user.");
					sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
					sb.append(" accessed attempted by user [").append(userForService).append("]");
					sb.append(" file: ").append(objectFile);
					throw new ItemLockedException(sb.toString());
				}
			}
		}
		// When the caller already holds the lock, the client is still called again; what a
		// repeated lock does is up to VersionControlClient.
		workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
	}

	@Override
	public final void unlockServiceConfig(ServiceConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockServiceConfig");
			_unlockServiceConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockServiceConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	// Releases the lock on the service's file with no status or ownership lookup, unlike
	// _lockServiceConfig.
	protected void _unlockServiceConfig(ServiceConfig ito) throws Exception {
		File objectFile = ServiceConfigFile.getObjectFile(getConfigPath(), ito);
		workspaceManager.getVersionControlClient().unlock(objectFile);
	}

	// ServiceLogEvents.logDebugObjectResult receives the VCCommitInfo before it is returned. A
	// failed commit reaches the caller only as InfraConfigStoreException.
	@Override
	public final VCCommitInfo commitServiceConfig(ServiceConfig ito, boolean clearLock, String userMessage) throws InfraConfigStoreException {
		VCCommitInfo rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "commitServiceConfig");
			rv = _commitServiceConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "commitServiceConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	// The message gets the service user as a suffix. With user "ops", a null message becomes "
	// [By: ops]" and "Retune pool" becomes "Retune pool [By: ops]". clearLock goes to the client
	// unchanged, and this hook does not check who holds the lock.
	protected VCCommitInfo _commitServiceConfig(ServiceConfig ito, boolean clearLock, String userMessage) throws Exception {
		File objectFile = ServiceConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient vcc = workspaceManager.getVersionControlClient();
		if (userMessage == null)
			userMessage = "";
		return (vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]"));
	}



  

  // A failure while reading status, such as a missing workspace manager, is recorded by
  // recordServiceException under the name getServiceConfigStatus and rethrown as
  // InfraConfigStoreException.
  @Override
  public final VCStatus getServiceConfigStatus(final ServiceConfig ito)
      throws InfraConfigStoreException
  {
    VCStatus rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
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
  // Returns the status of the single file ServiceConfigFile maps ito to, as the client prepares it
  // through getObjectStatusForClient.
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
  // Lists statuses for the directory returned by
  // ServiceConfigFile.getFullConfigDir(getConfigPath()).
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
  // Reads the service file's content at revision, parses it with ServiceConfigSerializer and saves
  // it through _saveServiceConfig. Because this is the guarded save hook, a lock held by another
  // user makes the revert throw ItemLockedException after the revision has been read but before
  // anything is written.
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
    // The file written is derived from revertedITO, not from ito; the two name the same file when
    // they describe the same service.
    _saveServiceConfig(revertedITO);
    return revertedITO;
  }
  // A null history is returned when the service file is not versioned; callers must tell that
  // apart from a wrapped exception, which plain file mode produces.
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
  // In plain mode the IllegalArgumentException is thrown before any file path is computed. In
  // revisioned mode the client first decides whether the file is versioned and only then is asked
  // for its history.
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

  // Example: with lock user "ops" and service user "ops" the save proceeds to the file store. With
  // lock user "ops" and service user "dev", ITEM_LOCKED is added to the error report and
  // ItemLockedException is thrown. Plain mode skips the client entirely.
  @Override
  protected void _saveTransportConfig(final TransportConfig val)
      throws Exception
  {
    if (!isRevisioned()) {
      super._saveTransportConfig(val);
      return;
    }
    // Check to see if the file is locked and if so and if its not locked by us,
    //  thrown an exception
    VersionControlClient _vcClient =
      getWorkspaceManager().getVersionControlClient();
    File itoFile = TransportConfigFile.getObjectFile(getConfigPath(), val);
    VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
    // isLocked() is only asked when a status exists, so a transport file the client reports
    // nothing for is saved without a lock check.
    if (itemStatus != null && itemStatus.isLocked()) {
      String userForService = _getUserForService();
      if (!userForService.equals(itemStatus.getLockUser())) {
        Execution.context().getEWR().addError(
            ErrorTypeEnum.OBJECT_VALIDATION,
            "deleteTransportConfig",
            "item.locked",
            ErrorCodes.ITEM_LOCKED);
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
  // Returns true after a versioned delete through the client. For unversioned files or plain mode,
  // the result of the file store's delete is returned.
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
      // Versioned transport files must pass the lock check; unversioned ones are deleted without a
      // status lookup.
      if (_vcClient.isVersioned(fileToDelete)) {
        VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
        if (itemStatus != null && itemStatus.isLocked()) {
          String userForService = _getUserForService();
          if (!userForService.equals(itemStatus.getLockUser())) {
            Execution.context().getEWR().addError(
                ErrorTypeEnum.OBJECT_VALIDATION,
                "deleteTransportConfig",
                "item.locked",
                ErrorCodes.ITEM_LOCKED);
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
        rv = super._deleteTransportConfig(val);
      }
    } else {
      rv = super._deleteTransportConfig(val);
    }
    return rv;
  }

  // Failures from the lock hook, including another user's lock, come back as
  // InfraConfigStoreException. finally closes the event whenever startServiceMethod returned one.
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
  // Locks the transport's file after confirming no other user holds it. It needs a workspace
  // manager, because it calls getWorkspaceManager() without the isRevisioned test the save hook
  // uses.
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
            ErrorCodes.ITEM_LOCKED);
        StringBuilder sb = new StringBuilder();
        sb.append("Object can't be saved because it is locked by another user.");
        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
        sb.append(" accessed attempted by user [").append(userForService).append("]");
        sb.append(" file: ").append(objectFile);
        throw new ItemLockedException(sb.toString());
      }
    }
    // The text given with the lock names Execution.context().getUserID(); the client call takes
    // only the file and that text.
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
  // Releases the lock on the transport file with no ownership check, so the client alone decides
  // whether the caller may release it.
  protected void _unlockTransportConfig(final TransportConfig ito)
      throws Exception
  {
    File objectFile = TransportConfigFile.getObjectFile(getConfigPath(), ito);
    workspaceManager.getVersionControlClient().unlock(objectFile);
  }
  // userMessage is final here but may be null; the hook substitutes an empty string before
  // building the commit message.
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
  // Example: message "Switch to TLS" and service user "ops" commit with "Switch to TLS [By: ops]".
  // Only the transport's file is passed to commit.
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
  // Returns the per-file status of the transport config through getObjectStatusForClient; no lock
  // is changed.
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
  // Returns statuses for the transport config directory as a whole, from
  // TransportConfigFile.getFullConfigDir(getConfigPath()).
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
  // Restores a past revision to the working file. The client returns the text at revision,
  // TransportConfigSerializer parses it, and _saveTransportConfig writes it with the usual lock
  // check. Nothing here commits the result; commitTransportConfig is the separate step for that.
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
  // Returns null rather than an empty list when the transport file is not versioned, and throws
  // IllegalArgumentException in plain mode.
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

  // When a workspace manager exists, the item status is read for the file LanguageConfigFile
  // derives from val. A null status, an unlocked file, or a lock by _getUserForService() all let
  // the plain save run.
  @Override
  protected void _saveLanguageConfig(final LanguageConfig val)
      throws Exception
  {
    if (!isRevisioned()) {
      super._saveLanguageConfig(val);
      return;
    }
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
            ErrorCodes.ITEM_LOCKED);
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
  // Versioned language files go through _vcClient.delete after the lock check and return true.
  // Anything else uses the file store's delete and returns its result.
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
                ErrorCodes.ITEM_LOCKED);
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
  // A refused lock reaches callers as InfraConfigStoreException whose cause is
  // ItemLockedException; the event is ended in finally either way.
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




	// Locks the language file unless another user already holds a lock on it; the nested checks
	// treat a missing status as unlocked. A workspace manager must be set, since no isRevisioned
	// test is made.
	protected void _lockLanguageConfig(LanguageConfig ito) throws Exception
	{
	    File objectFile = LanguageConfigFile.getObjectFile(getConfigPath(),
	    		ito);
	    VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
	    VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
	    
	    if (itemStatus != null) {
	        if (itemStatus.isLocked()) {
	            String userForService = _getUserForService();
                if (!userForService.equals(itemStatus.getLockUser())) {
                    Execution.context().getEWR()
                            .addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockLanguageConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Object can't be saved because it is locked by another user.");
                    sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                    sb.append(" accessed attempted by user [").append(userForService).append("]");
                    sb.append(" file: ").append(objectFile);

                    throw new ItemLockedException(sb.toString());
                }
	        }	        
	    }
	    
	    // The ownership check above compared _getUserForService(); the lock comment instead
	    // records Execution.context().getUserID().
	    workspaceManager.getVersionControlClient().lock(objectFile,
	            "FILE LOCKED BY: " + Execution.context().getUserID());
	}

	@Override 
	public final void unlockLanguageConfig(LanguageConfig ito) throws InfraConfigStoreException
	{
		EventInstance serviceEvent = null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "unlockLanguageConfig");
			
			_unlockLanguageConfig(ito);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"unlockLanguageConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

    // No status lookup or user comparison comes before the unlock; any rule about who may release
    // the lock is left to the client.
    protected void _unlockLanguageConfig(LanguageConfig ito) throws Exception
    {
        File objectFile = LanguageConfigFile.getObjectFile(getConfigPath(),
                ito);
        workspaceManager.getVersionControlClient().unlock(objectFile);
    }
	
	@Override 
	public final VCCommitInfo commitLanguageConfig(LanguageConfig ito, boolean clearLock,
			String userMessage) throws InfraConfigStoreException
	{
		VCCommitInfo rv 			= null;
		EventInstance serviceEvent 	= null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "commitLanguageConfig");
			
			rv = _commitLanguageConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"commitLanguageConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

    // A null userMessage becomes "", so for service user "ops" the message is " [By: ops]" rather
    // than "null [By: ops]". clearLock is passed on unchanged.
    protected VCCommitInfo _commitLanguageConfig(LanguageConfig ito, boolean clearLock,
            String userMessage) throws Exception
    {
        File objectFile = LanguageConfigFile.getObjectFile(getConfigPath(),
                ito);
        VersionControlClient vcc = workspaceManager.getVersionControlClient();
        if (userMessage == null) {
            userMessage = "";
        }
        return vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]");
    }
    
    @Override 
    public final VCStatus getLanguageConfigStatus(LanguageConfig ito) throws InfraConfigStoreException
    {
    	VCStatus rv 				= null;
    	EventInstance serviceEvent 	= null;
    	EventManager eventManager 	= Execution.context().eventManager();
    	
    	try
    	{
    		serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
    				this.getServiceName(), "getLanguageConfigStatus");
    		
    		rv = _getLanguageConfigStatus(ito);
    		ServiceLogEvents.logDebugObjectResult(rv);
    	}
    	catch (Exception ex)
    	{
    		throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
    						eventManager, getServiceName(),
    						"getLanguageConfigStatus", ex), ex);
    	}
    	finally
    	{
    		if (serviceEvent != null)
    			ServiceLogEvents.endEvent(eventManager, serviceEvent);
    	}
    	
    	return rv;

    }

	// Returns the status of the one language file. It requires the workspace manager even though
	// no isRevisioned test is made.
	protected VCStatus _getLanguageConfigStatus(LanguageConfig ito)
            throws Exception
    {
        File objectFile = LanguageConfigFile.getObjectFile(getConfigPath(),ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }
	
    @Override 
    public final List<VCStatus> getAllLanguageConfigStatuses() throws InfraConfigStoreException
    {
    	List<VCStatus> rv 			= null;
    	EventInstance serviceEvent 	= null;
    	EventManager eventManager = Execution.context().eventManager();
    	
    	try
    	{
    		serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
    				this.getServiceName(), "getAllLanguageConfigStatuses");
    		
    		rv = _getAllLanguageConfigStatuses();
    		ServiceLogEvents.logDebugObjectResult(rv);
    	}
    	catch (Exception ex)
    	{
    		throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
    						eventManager, getServiceName(),
    						"getAllLanguageConfigStatuses", ex), ex);
    	}
    	finally
    	{
    		if (serviceEvent != null)
    			ServiceLogEvents.endEvent(eventManager, serviceEvent);
    	}
    	
    	return rv;
    }

	// Returns the directory-wide status list for
	// LanguageConfigFile.getFullConfigDir(getConfigPath()), as the client builds it.
	protected List<VCStatus> _getAllLanguageConfigStatuses() throws Exception
	{
		File objectDir = LanguageConfigFile.getFullConfigDir(getConfigPath());
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
		return status;
	}
	
    @Override 
    public final LanguageConfig revertLanguageConfigToRevision(LanguageConfig ito,
			long revision) throws InfraConfigStoreException
    {
    	LanguageConfig rv 			= null;
    	EventInstance serviceEvent 	= null;
    	EventManager eventManager 	= Execution.context().eventManager();
    	
    	try
    	{
    		serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
    				this.getServiceName(), "revertLanguageConfigToRevision");
    		
    		rv = _revertLanguageConfigToRevision(ito, revision);
    		ServiceLogEvents.logDebugObjectResult(rv);
    	}
    	catch (Exception ex)
    	{
    		throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
    						eventManager, getServiceName(),
    						"revertLanguageConfigToRevision", ex), ex);
    	}
    	finally
    	{
    		if (serviceEvent != null)
    			ServiceLogEvents.endEvent(eventManager, serviceEvent);
    	}
    	
    	return rv;
    }

    // Fetches the language file's text at revision, parses it as LanguageConfig and writes it
    // through _saveLanguageConfig. The parsed object that was handed to the save is what gets
    // returned.
    protected LanguageConfig _revertLanguageConfigToRevision(LanguageConfig ito,
            long revision) throws Exception
    {
        File objectFile =
            LanguageConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent =
            _vcClient.getFileContentsForRevision(objectFile, revision);

        LanguageConfig revertedITO = LanguageConfigSerializer.fromXml(revisionStringContent);

        _saveLanguageConfig(revertedITO);
        return revertedITO;
    }
	
	@Override 
	public final List<VCLogEntry> getLanguageConfigHistory(LanguageConfig val) throws InfraConfigStoreException
	{
		List<VCLogEntry> rv 		= null;
		EventInstance serviceEvent 	= null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "getLanguageConfigHistory");
			
			rv = _getLanguageConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"getLanguageConfigHistory", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

    // Returns the history of the language file: IllegalArgumentException in plain mode, null when
    // the client does not version the file, otherwise the client's log entries.
    protected List<VCLogEntry> _getLanguageConfigHistory(LanguageConfig val)
            throws Exception
    {
        List<VCLogEntry> rv = null;
        if (isRevisioned()) {
            File fileToUse = LanguageConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToUse)) {
                rv = _vcClient.getHistory(fileToUse);
            } else {
                rv = null;
            }
        } else {
            throw new IllegalArgumentException("[getLanguageConfigHistory]" +
                " Can't retrieve version history because the service is not" +
                " a Revisioned Service");
        }
        return rv;
    }
	

	// Plain mode writes immediately. Revisioned mode refuses only when the client reports a lock
	// held by another user, and records ITEM_LOCKED in the error report before throwing.
	@Override 
	protected void _saveClientLibraryConfig(ClientLibraryConfig val) throws Exception
	{
		if (!isRevisioned()) {
			super._saveClientLibraryConfig(val);
			return;
		}
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
	    File itoFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(), val);
	    VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);

	    if (itemStatus != null) {
	        if (itemStatus.isLocked()) {
	            String userForService = _getUserForService();
	            if (!userForService.equals(itemStatus.getLockUser())) {
	                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
	                        "deleteClientLibraryConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
	                StringBuilder sb = new StringBuilder();
	                sb.append("Object can't be saved because it is locked" +
	                        " by another user.");
	                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
	                sb.append(" accessed attempted by user [").append(userForService).append("]");
	                sb.append(" file: ").append(itoFile);

	                throw new ItemLockedException(sb.toString());
	            }
	        }
	    }

	    super._saveClientLibraryConfig(val);
	}
	
	// Versioned client-library files are deleted through the client after the lock check, and the
	// method returns true. Unversioned files and plain mode use super._deleteClientLibraryConfig
	// and return its value.
	@Override 
	protected boolean _deleteClientLibraryConfig(ClientLibraryConfig val) throws Exception
	{
	    boolean rv = false;

	    if (isRevisioned()) {
	        File fileToDelete = ClientLibraryConfigFile.getObjectFile(getConfigPath(), val);
	        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
	        if (_vcClient.isVersioned(fileToDelete)) {
	            VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);

	            if (itemStatus != null) {
	                if (itemStatus.isLocked()) {
	                    String userForService = _getUserForService();
	                    if (!userForService.equals(itemStatus.getLockUser())) {
	                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
	                                "deleteClientLibraryConfig",
	                                "item.locked", ErrorCodes.ITEM_LOCKED);
	                        StringBuilder sb = new StringBuilder();
	                        sb.append("Object can't be deleted because it is" +
	                                " locked by another user.");
	                        sb.append(" file locked by user [")
	                          .append(itemStatus.getLockUser())
	                          .append("]");
	                        sb.append(" accessed attempted by user [")
	                          .append(userForService)
	                          .append("]");
	                        sb.append(" file: ").append(fileToDelete);

	                        throw new ItemLockedException(sb.toString());

	                    }

	                }

	            }

	            _vcClient.delete(fileToDelete);
	            rv = true;
	        } else {
	            rv = super._deleteClientLibraryConfig(val);
	        }
	    } else {
	        rv = super._deleteClientLibraryConfig(val);
	    }

	    return rv;


	}
	

	// This is the public lock entry point for client libraries. The hook's ItemLockedException is
	// recorded by recordServiceException and rethrown wrapped in InfraConfigStoreException.
	@Override 
	public final void lockClientLibraryConfig(ClientLibraryConfig ito) throws InfraConfigStoreException
	{
		EventInstance serviceEvent = null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "lockClientLibraryConfig");
			
			_lockClientLibraryConfig(ito);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"lockClientLibraryConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

    // Only another user's lock stops the lock call. The hook assumes a workspace manager is set
    // and dereferences it without checking.
    protected void _lockClientLibraryConfig(ClientLibraryConfig ito) throws Exception
    {
        File objectFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(),
                ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        
        if (itemStatus != null) {
            if (itemStatus.isLocked()) {
                String userForService = _getUserForService();
                if (!userForService.equals(itemStatus.getLockUser())) {
                    Execution.context().getEWR()
                            .addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockClientLibraryConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Object can't be saved because it is locked by another user.");
                    sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                    sb.append(" accessed attempted by user [").append(userForService).append("]");
                    sb.append(" file: ").append(objectFile);

                    throw new ItemLockedException(sb.toString());
                }
            }	        
        }
        
        // Locking a file the caller already holds calls the client again; the result is up to the
        // client.
        workspaceManager.getVersionControlClient().lock(objectFile,
                "FILE LOCKED BY: " + Execution.context().getUserID());
    }

	@Override 
	public final void unlockClientLibraryConfig(ClientLibraryConfig ito)
			throws InfraConfigStoreException
	{
		EventInstance serviceEvent = null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "unlockClientLibraryConfig");
			
			_unlockClientLibraryConfig(ito);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"unlockClientLibraryConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

    // Releases the client-library lock through the workspaceManager field directly, with no
    // ownership check.
    protected void _unlockClientLibraryConfig(ClientLibraryConfig ito) throws Exception
    {
        File objectFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(),
                ito);
        workspaceManager.getVersionControlClient().unlock(objectFile);
    }

	@Override 
	public final VCCommitInfo commitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock,
			String userMessage) throws InfraConfigStoreException
	{
		VCCommitInfo rv 			= null;
		EventInstance serviceEvent 	= null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "commitClientLibraryConfig");
			
			rv = _commitClientLibraryConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"commitClientLibraryConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

    // Example commit message: "Bump client" with service user "ops" becomes "Bump client [By:
    // ops]"; clearLock is passed unchanged and the lock owner is not checked.
    protected VCCommitInfo _commitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock,
            String userMessage) throws Exception
    {
        File objectFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(),
                ito);
        VersionControlClient vcc = workspaceManager.getVersionControlClient();
        if (userMessage == null) {
            userMessage = "";
        }
        return vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]");
    }

	@Override
	public final VCStatus getClientLibraryConfigStatus(ClientLibraryConfig ito)
			throws InfraConfigStoreException 
	{
		VCStatus rv = null;
		EventInstance serviceEvent = null;
		EventManager eventManager = Execution.context().eventManager();

		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "getClientLibraryConfigStatus");

			rv = _getClientLibraryConfigStatus(ito);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(),
							"getClientLibraryConfigStatus", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		return rv;

	}

    // Returns the per-file version-control status of the client-library file; a workspace manager
    // must be set.
    protected VCStatus _getClientLibraryConfigStatus(ClientLibraryConfig ito)
            throws Exception
    {
        File objectFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }
    
    @Override 
    public final List<VCStatus> getAllClientLibraryConfigStatuses() throws InfraConfigStoreException
    {
    	List<VCStatus> rv 			= null;
    	EventInstance serviceEvent 	= null;
    	EventManager eventManager 	= Execution.context().eventManager();
    	
    	try
    	{
    		serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
    				this.getServiceName(), "getAllClientLibraryConfigStatuses");
    		
    		rv = _getAllClientLibraryConfigStatuses();
    		ServiceLogEvents.logDebugObjectResult(rv);
    	}
    	catch (Exception ex)
    	{
    		throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
    						eventManager, getServiceName(),
    						"getAllClientLibraryConfigStatuses", ex), ex);
    	}
    	finally
    	{
    		if (serviceEvent != null)
    			ServiceLogEvents.endEvent(eventManager, serviceEvent);
    	}
    	
    	return rv;
    }

	// Returns the status list for the whole client-library config directory, from
	// ClientLibraryConfigFile.getFullConfigDir(getConfigPath()).
	protected List<VCStatus> _getAllClientLibraryConfigStatuses() throws Exception
	{
		File objectDir = ClientLibraryConfigFile.getFullConfigDir(getConfigPath());
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
		return status;
	}
	
    @Override 
    public final ClientLibraryConfig revertClientLibraryConfigToRevision(ClientLibraryConfig ito,
			long revision) throws InfraConfigStoreException
    {
    	ClientLibraryConfig rv 		= null;
    	EventInstance serviceEvent 	= null;
    	EventManager eventManager 	= Execution.context().eventManager();
    	
    	try
    	{
    		serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
    				this.getServiceName(), "revertClientLibraryConfigToRevision");
    		
    		rv = _revertClientLibraryConfigToRevision(ito, revision);
    		ServiceLogEvents.logDebugObjectResult(rv);
    	}
    	catch (Exception ex)
    	{
    		throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
    						eventManager, getServiceName(),
    						"revertClientLibraryConfigToRevision", ex), ex);
    	}
    	finally
    	{
    		if (serviceEvent != null)
    			ServiceLogEvents.endEvent(eventManager, serviceEvent);
    	}
    	
    	return rv;
    }

    // Reads the text at revision, parses it with ClientLibraryConfigSerializer and writes it
    // through the guarded save. If the parse fails, nothing is written; if another user holds the
    // lock, the save throws after the parse.
    protected ClientLibraryConfig _revertClientLibraryConfigToRevision(ClientLibraryConfig ito,
            long revision) throws Exception
    {
        File objectFile = ClientLibraryConfigFile.getObjectFile(getConfigPath(),
        		ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile,
                revision);

        ClientLibraryConfig revertedITO = ClientLibraryConfigSerializer.fromXml(revisionStringContent);

        _saveClientLibraryConfig(revertedITO);
        return revertedITO;
    }

    @Override 
	public final List<VCLogEntry> getClientLibraryConfigHistory(ClientLibraryConfig val)
			throws InfraConfigStoreException
	{
		List<VCLogEntry> rv 		= null;
		EventInstance serviceEvent 	= null;
		EventManager eventManager = Execution.context().eventManager();
		
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					this.getServiceName(), "getClientLibraryConfigHistory");
			
			rv = _getClientLibraryConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(
							eventManager, getServiceName(),
							"getClientLibraryConfigHistory", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}



    
    //-------------------------------------------------------------------------------------------
    // Revision Service Members
    //-------------------------------------------------------------------------------------------
    
   
    protected List<VCLogEntry> _getClientLibraryConfigHistory(ClientLibraryConfig val) throws Exception {
        // Plain mode throws IllegalArgumentException. Otherwise an unversioned file gives null and
        // a versioned one gives the client's history.
        List<VCLogEntry> rv = null;
        if (isRevisioned()) {
            File fileToUse = ClientLibraryConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToUse)) {
                rv = _vcClient.getHistory(fileToUse);
            } else {
                rv = null;
            }
        } else {
            throw new IllegalArgumentException("[getClientLibraryConfigHistory] Can't retrieve version history because the service is not a Revisioned Service");
        }
        return rv;
    }    
    
    /**
     * Save is refused only when another user holds the lock. An unlocked file, or one locked by
     * the service user, falls through to the plain file save. Without a workspace manager the
     * version-control client is not consulted.
     */
    @Override
    protected void _saveDataBaseConfig(DataBaseConfig val) throws Exception {
        if (!isRevisioned()) {
            super._saveDataBaseConfig(val);
            return;
        }
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        // The path comes from DataBaseConfigFile and val, so the lock checked is the one on this
        // database config's own file.
        File itoFile = DataBaseConfigFile.getObjectFile(getConfigPath(), val);
        // Check if file is locked by another user
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if ((itemStatus != null) && itemStatus.isLocked()) {
            String userForService = _getUserForService();
			if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteDataBaseConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(itoFile);
                
				throw new ItemLockedException(sb.toString());
            }
        }        
        super._saveDataBaseConfig(val);
    }
    
	// Returns true for a versioned delete through the client and the file store's result
	// otherwise. Plain mode never queries the client.
	@Override
	protected boolean _deleteDataBaseConfig(DataBaseConfig val) throws Exception {
        boolean rv = false;
		if (isRevisioned()) {
            File fileToDelete = DataBaseConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToDelete)) {
                // First check if the file is locked
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                
                if ((itemStatus != null) && itemStatus.isLocked()) {
                    String userForService = _getUserForService();
                    
                    if (!userForService.equals(itemStatus.getLockUser())) {
                        // The file is locked by a different user
                        
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteDataBaseConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");
                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        
                        throw new ItemLockedException(sb.toString());
                    } // end check if lock was taken out by different user
                }
                // This line is reached only when no other user holds the lock. The client performs
                // the removal and true is returned without any further check.
                _vcClient.delete(fileToDelete);
                rv = true;
            } else {
                rv = super._deleteDataBaseConfig(val);
            }
        } else {
            rv = super._deleteDataBaseConfig(val);
        }
		
		return rv; 
	}    
    
    // finally ends the event whether the hook succeeded or threw, provided startServiceMethod
    // returned one.
    @Override
	public final void lockDataBaseConfig(DataBaseConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "lockDataBaseConfig");
			_lockDataBaseConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),"lockDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}			
		}
	}

	// Looks up the current lock on the database config file and locks it unless another user holds
	// it. No isRevisioned check is made, so a workspace manager must be set.
	protected void _lockDataBaseConfig(DataBaseConfig ito) throws Exception {
		File objectFile = DataBaseConfigFile.getObjectFile(getConfigPath(), ito);
		
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        if ((itemStatus != null) && itemStatus.isLocked()) {
            String userForService = _getUserForService();
			if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockDataBaseConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(objectFile);
                
				throw new ItemLockedException(sb.toString());
            }
        }		
		
		// The lock comment records Execution.context().getUserID(), while the refusal above
		// compared the lock user with _getUserForService().
		workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
	}
    
	@Override
	public final void unlockDataBaseConfig(DataBaseConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockDataBaseConfig");
			_unlockDataBaseConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),"unlockDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	// Unlocks with no status lookup; whether a non-owner may release the lock is decided by the
	// client.
	protected void _unlockDataBaseConfig(DataBaseConfig ito) throws Exception {
		File objectFile = DataBaseConfigFile.getObjectFile(getConfigPath(), ito);
		workspaceManager.getVersionControlClient().unlock(objectFile);

	}    
    @Override
    public final VCCommitInfo commitDataBaseConfig(DataBaseConfig ito, boolean clearLock, String userMessage) throws InfraConfigStoreException {
        VCCommitInfo rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "commitDataBaseConfig");
            rv = _commitDataBaseConfig(ito, clearLock, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "commitDataBaseConfig", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // Builds the commit message from the caller's text and the service user: "Raise pool size"
    // with user "ops" becomes "Raise pool size [By: ops]". No lock ownership check precedes the
    // commit.
    protected VCCommitInfo _commitDataBaseConfig(DataBaseConfig ito, boolean clearLock, String userMessage) throws Exception {
        File objectFile = DataBaseConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient vcc = workspaceManager.getVersionControlClient();
        // Without this guard the concatenation below would insert the text "null" in front of the
        // user suffix.
        if (userMessage == null) userMessage = "";
        return vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]");
    }    
    
    @Override
    public final VCStatus getDataBaseConfigStatus(DataBaseConfig ito) throws InfraConfigStoreException {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getDataBaseConfigStatus");
            rv = _getDataBaseConfigStatus(ito);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getDataBaseConfigStatus", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }    

    // Returns the status of the single database config file through getObjectStatusForClient.
    protected VCStatus _getDataBaseConfigStatus(DataBaseConfig ito) throws Exception {
        File objectFile = DataBaseConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }
	
	@Override
	public final List<VCStatus> getAllDataBaseConfigStatuses() throws InfraConfigStoreException {
		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
		
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),"getAllDataBaseConfigStatuses");
			rv = _getAllDataBaseConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),"getAllDataBaseConfigStatuses", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	// Returns statuses for DataBaseConfigFile.getFullConfigDir(getConfigPath()), taken from the
	// client as a list.
	protected List<VCStatus> _getAllDataBaseConfigStatuses() throws Exception {
		File objectDir = DataBaseConfigFile.getFullConfigDir(getConfigPath());
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;			
	}
    
	@Override
	public final DataBaseConfig revertDataBaseConfigToRevision(DataBaseConfig ito, long revision) throws InfraConfigStoreException {
		DataBaseConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),"revertDataBaseConfigToRevision");
			rv = _revertDataBaseConfigToRevision(ito, revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch(Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),"revertDataBaseConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	// Reads the database config's text at revision, parses it with DataBaseConfigSerializer and
	// saves it through the guarded hook. The target file comes from the parsed object, and the
	// write is not committed here.
	protected DataBaseConfig _revertDataBaseConfigToRevision(DataBaseConfig ito, long revision) throws Exception {
		File objectFile = DataBaseConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        DataBaseConfig revertedITO = DataBaseConfigSerializer.fromXml(revisionStringContent);
		_saveDataBaseConfig(revertedITO);
		return revertedITO;
	}
    
    
    @Override
	public final List<VCLogEntry> getDataBaseConfigHistory(DataBaseConfig val) throws InfraConfigStoreException {
		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
		
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(),"getDataBaseConfigHistory");
			rv = _getDataBaseConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),"getDataBaseConfigHistory", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}
    
    // IllegalArgumentException in plain mode. In revisioned mode an unversioned file gives null
    // and a versioned one gives the client's log entries.
    protected List<VCLogEntry> _getDataBaseConfigHistory(DataBaseConfig val) throws Exception {
        List<VCLogEntry> rv = null;
        if (isRevisioned()) {
            File fileToUse = DataBaseConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToUse)) {
                rv = _vcClient.getHistory(fileToUse);
            } else {
                rv = null;
            }
        } else {
            throw new IllegalArgumentException("[getDataBaseConfigHistory] Can't retrieve version history because the service is not a Revisioned Service");
        }
        return rv;
    }        
    
    /**
     * Same rule as the DataBaseConfig save: only a lock held by another user blocks it, and the
     * client is not queried when the service is not revisioned.
     */
    @Override
    protected void _saveInstanceConfig(InstanceConfig val) throws Exception {
        if (!isRevisioned()) {
            super._saveInstanceConfig(val);
            return;
        }
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        // InstanceConfigFile maps val to the file whose lock is checked; a missing status or an
        // unlocked file lets the save through.
        File itoFile = InstanceConfigFile.getObjectFile(getConfigPath(), val);
        // Check if file is locked by another user
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if ((itemStatus != null) && itemStatus.isLocked()) {
            String userForService = _getUserForService();
			if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteInstanceConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(itoFile);
                
				throw new ItemLockedException(sb.toString());
            }
        }        
        super._saveInstanceConfig(val);
    }
    
	// Versioned instance files are deleted through the client and the method returns true.
	// Unversioned ones, or any file in plain mode, go to the file store and its boolean is
	// returned.
	@Override
	protected boolean _deleteInstanceConfig(InstanceConfig val) throws Exception {
        boolean rv = false;
		if (isRevisioned()) {
            File fileToDelete = InstanceConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToDelete)) {
                // First check if the file is locked
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                
                if ((itemStatus != null) && itemStatus.isLocked()) {
                    String userForService = _getUserForService();
                    
                    if (!userForService.equals(itemStatus.getLockUser())) {
                        // The file is locked by a different user
                        
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteInstanceConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");
                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        
                        throw new ItemLockedException(sb.toString());
                    } // end check if lock was taken out by different user
                }
                // Removal through the client happens only after the lock check above passed; no
                // unlock is issued.
                _vcClient.delete(fileToDelete);
                rv = true;
            } else {
                rv = super._deleteInstanceConfig(val);
            }
        } else {
            rv = super._deleteInstanceConfig(val);
        }
		
		return rv; 
	}    
    
    // A refusal from the hook arrives as InfraConfigStoreException with ItemLockedException as
    // cause.
    @Override
	public final void lockInstanceConfig(InstanceConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "lockInstanceConfig");
			_lockInstanceConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),"lockInstanceConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}			
		}
	}

	// Locks the instance config file unless another user holds it. The ownership test compares
	// getLockUser() with _getUserForService() exactly, by String.equals. A workspace manager must
	// be set.
	protected void _lockInstanceConfig(InstanceConfig ito) throws Exception {
		File objectFile = InstanceConfigFile.getObjectFile(getConfigPath(), ito);
		
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        if ((itemStatus != null) && itemStatus.isLocked()) {
            String userForService = _getUserForService();
			if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockInstanceConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(objectFile);
                
				throw new ItemLockedException(sb.toString());
            }
        }		
		
		workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
	}
    
	@Override
	public final void unlockInstanceConfig(InstanceConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockInstanceConfig");
			_unlockInstanceConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(),"unlockInstanceConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	// Releases the instance config lock through the workspaceManager field; no ownership check is
	// made here.
	protected void _unlockInstanceConfig(InstanceConfig ito) throws Exception {
		File objectFile = InstanceConfigFile.getObjectFile(getConfigPath(), ito);
		workspaceManager.getVersionControlClient().unlock(objectFile);

	}    
    @Override
    public final VCCommitInfo commitInstanceConfig(InstanceConfig ito, boolean clearLock, String userMessage) throws InfraConfigStoreException {
        VCCommitInfo rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "commitInstanceConfig");
            rv = _commitInstanceConfig(ito, clearLock, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "commitInstanceConfig", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // A null message is treated as "", and the service user is appended in brackets; for user
    // "ops" a null message commits as " [By: ops]".
    protected VCCommitInfo _commitInstanceConfig(InstanceConfig ito, boolean clearLock, String userMessage) throws Exception {
        File objectFile = InstanceConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient vcc = workspaceManager.getVersionControlClient();
        if (userMessage == null) userMessage = "";
        return vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]");
    }    
    
    @Override
    public final VCStatus getInstanceConfigStatus(InstanceConfig ito) throws InfraConfigStoreException {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigStatus");
            rv = _getInstanceConfigStatus(ito);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigStatus", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }    

    // Returns the per-file status of the instance config through the client.
    protected VCStatus _getInstanceConfigStatus(InstanceConfig ito) throws Exception {
        File objectFile = InstanceConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }
	

    
    @Override
    public final List<VCStatus> getAllInstanceConfigStatuses()
        throws InfraConfigStoreException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllInstanceConfigStatuses");
            rv = _getAllInstanceConfigStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllInstanceConfigStatuses", ex), ex);
        }
        finally
        {
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    } // end getAllInstanceConfigStatuses

    // Returns statuses for every entry the client reports under
    // InstanceConfigFile.getFullConfigDir(getConfigPath()).
    protected List<VCStatus> _getAllInstanceConfigStatuses()
        throws Exception
    {
        File objectDir = InstanceConfigFile.getFullConfigDir(getConfigPath());
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;
    } // end _getAllInstanceConfigStatuses

    @Override
    public final InstanceConfig revertInstanceConfigToRevision(InstanceConfig ito, long revision)
        throws InfraConfigStoreException
    {
        InstanceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertInstanceConfigToRevision");
            rv = _revertInstanceConfigToRevision(ito, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertInstanceConfigToRevision", ex), ex);
        }
        finally
        {
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    } // end revertInstanceConfigToRevision

    // Reads the instance config at revision, parses it with InstanceConfigSerializer and writes it
    // through _saveInstanceConfig, which refuses the write if another user holds the lock.
    protected InstanceConfig _revertInstanceConfigToRevision(InstanceConfig ito, long revision)
        throws Exception
    {
        File objectFile = InstanceConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        InstanceConfig revertedITO = InstanceConfigSerializer.fromXml(revisionStringContent);
        _saveInstanceConfig(revertedITO);
        return revertedITO;
    } // end _revertInstanceConfigToRevision

    @Override
    public final List<VCLogEntry> getInstanceConfigHistory(InstanceConfig val)
        throws InfraConfigStoreException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigHistory");
            rv = _getInstanceConfigHistory(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigHistory", ex), ex);
        }
        finally
        {
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    } // end getInstanceConfigHistory

    // Throws IllegalArgumentException in plain mode, returns null for an unversioned file, and
    // returns the client's history otherwise.
    protected List<VCLogEntry> _getInstanceConfigHistory(InstanceConfig val)
            throws Exception
    {
        List<VCLogEntry> rv = null;
        if(isRevisioned())
        {
            File fileToUse = InstanceConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if(_vcClient.isVersioned(fileToUse))
            {
                rv = _vcClient.getHistory(fileToUse);
            }
            else
            {
                rv = null;
            }
        }
        else
        {
            throw new IllegalArgumentException("[getInstanceConfigHistory] Can't retrieve version history because the service is not a Revisioned Service");
        }
        return rv;
    } // end _getInstanceConfigHistory

    /**
     * {@inheritDoc}
     *
     * Overrides base implementation
     * 
     * Check.
     * - If the file is locked by another user.
     */
    @Override
    protected void _saveInstanceRoleConfig(InstanceRoleConfig val)
            throws Exception
    {
        if (!isRevisioned()) {
            super._saveInstanceRoleConfig(val);
            return;
        }
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        // InstanceRoleConfigFile derives the path from val; the lock looked up on that file is
        // what decides whether the save goes ahead.
        File itoFile = InstanceRoleConfigFile.getObjectFile(getConfigPath(), val);
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        // A null status or an unlocked file lets the save go ahead.
        if(itemStatus != null && itemStatus.isLocked())
        {
            String userForService = _getUserForService();
            if(!userForService.equals(itemStatus.getLockUser()))
            {
                // Client has tried to save a file that another user has locked.  Stop them!
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
                    "deleteInstanceRoleConfig",
                    "item.locked",
                    ErrorCodes.ITEM_LOCKED);

                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");

                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(itoFile);
                throw new ItemLockedException(sb.toString());
            }
        }

        //
        // Call the base save, do the save.
        //
        super._saveInstanceRoleConfig(val);
    } // end _saveInstanceRoleConfig

    /**
     * {@inheritDoc}
     *
     * Overrides base implementation
     * 
     * Check.
     * - If we are using version control and the file is versioned, the file
     *   is deleted through version control.
     */
    @Override
    protected boolean _deleteInstanceRoleConfig(InstanceRoleConfig val)
            throws Exception
    {
        // true means the versioned file was removed through the client. Otherwise the file store's
        // delete result is returned.
        boolean rv = false;

        if(isRevisioned())
        {
            File fileToDelete = InstanceRoleConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();

            // Is This File Revisioned??
            // If so, then delete it through version control.
            if(_vcClient.isVersioned(fileToDelete))
            {
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                if(itemStatus != null && itemStatus.isLocked())
                {
                    String userForService = _getUserForService();
                    if(!userForService.equals(itemStatus.getLockUser()))
                    {
                        // Client has tried to delete a file that another user has locked.  Stop them!
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
                            "deleteInstanceRoleConfig",
                            "item.locked",
                            ErrorCodes.ITEM_LOCKED);

                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");

                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        throw  new ItemLockedException(sb.toString());
                    }
                }
                // Reached only after the lock check passed. The client removes the file and no
                // unlock is made.
                _vcClient.delete(fileToDelete);
                rv = true;
            }
            else
            {
                rv = super._deleteInstanceRoleConfig(val);
            } // end if we are version controlled...
        }
        else
        {
            rv = super._deleteInstanceRoleConfig(val);
        } // end if we are revisioned...
        
        return rv;
    } // end _deleteInstanceRoleConfig

    // The hook's ItemLockedException comes back to callers wrapped in InfraConfigStoreException,
    // after recordServiceException has logged it.
    @Override
    public final void lockInstanceRoleConfig(InstanceRoleConfig ito)
        throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "lockInstanceRoleConfig");

            //
            // do the lock
            //
            _lockInstanceRoleConfig(ito);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "lockInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

    } // end lockInstanceRoleConfig

    // Locks the instance role file after refusing the request if another user's lock is found.
    // Missing status or no lock means the lock proceeds. A workspace manager is required.
    protected void _lockInstanceRoleConfig(InstanceRoleConfig ito)
            throws Exception
    {
        File objectFile = InstanceRoleConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        if(itemStatus != null && itemStatus.isLocked())
        {
            String userForService = _getUserForService();
            if(!userForService.equals(itemStatus.getLockUser()))
            {
                // Client has tried to lock a file that another user has locked.  Stop them!
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
                    "lockInstanceRoleConfig",
                    "item.locked",
                    ErrorCodes.ITEM_LOCKED);

                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");

                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString());
            }
        }

        //
        // get the workspace manager and lock the file
        //
        workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
    } // end _lockInstanceRoleConfig

    @Override
    public final void unlockInstanceRoleConfig(InstanceRoleConfig ito)
        throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockInstanceRoleConfig");
            _unlockInstanceRoleConfig(ito);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    } // end unlockInstanceRoleConfig

    // Releases the lock with no status lookup or ownership comparison.
    protected void _unlockInstanceRoleConfig(InstanceRoleConfig ito)
            throws Exception
    {
        File objectFile = InstanceRoleConfigFile.getObjectFile(getConfigPath(), ito);
        workspaceManager.getVersionControlClient().unlock(objectFile);
    } // end _unlockInstanceRoleConfig

    @Override
    public final VCCommitInfo commitInstanceRoleConfig(InstanceRoleConfig ito, boolean clearLock, String userMessage)
        throws InfraConfigStoreException
    {
        VCCommitInfo rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "commitInstanceRoleConfig");
            rv = _commitInstanceRoleConfig(ito, clearLock, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "commitInstanceRoleConfig", ex), ex);
        }
        finally
        {
           if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    } // end commitInstanceRoleConfig

    // Commit message example: "Add role" with service user "ops" becomes "Add role [By: ops]"; a
    // null message becomes " [By: ops]".
    protected VCCommitInfo _commitInstanceRoleConfig(InstanceRoleConfig ito, boolean clearLock, String userMessage)
        throws Exception
    {
        File objectFile = InstanceRoleConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient vcc = workspaceManager.getVersionControlClient();
        if(userMessage == null)
        {
            userMessage = "";
        }
        return vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]");
    } // end _commitInstanceRoleConfig

    @Override
    public final VCStatus getInstanceRoleConfigStatus(InstanceRoleConfig ito)
        throws InfraConfigStoreException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceRoleConfigStatus");
            rv = _getInstanceRoleConfigStatus(ito);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceRoleConfigStatus", ex), ex);
        }
        finally
        {
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    } // end getInstanceRoleConfigStatus

    // Returns the status of the single instance role file, computed by getObjectStatusForClient.
    protected VCStatus _getInstanceRoleConfigStatus(InstanceRoleConfig ito)
            throws Exception
    {
        File objectFile = InstanceRoleConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    } // end _getInstanceRoleConfigStatus

    @Override
    public final List<VCStatus> getAllInstanceRoleConfigStatuses()
        throws InfraConfigStoreException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllInstanceRoleConfigStatuses");
            rv = _getAllInstanceRoleConfigStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllInstanceRoleConfigStatuses", ex), ex);
        }
        finally
        {
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    } // end getAllInstanceRoleConfigStatuses

    // Returns the directory-wide statuses for
    // InstanceRoleConfigFile.getFullConfigDir(getConfigPath()).
    protected List<VCStatus> _getAllInstanceRoleConfigStatuses()
        throws Exception
    {
        File objectDir = InstanceRoleConfigFile.getFullConfigDir(getConfigPath());
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;
    } // end _getAllInstanceRoleConfigStatuses

    @Override
    public final InstanceRoleConfig revertInstanceRoleConfigToRevision(InstanceRoleConfig ito, long revision)
        throws InfraConfigStoreException
    {
        InstanceRoleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertInstanceRoleConfigToRevision");
            rv = _revertInstanceRoleConfigToRevision(ito, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertInstanceRoleConfigToRevision", ex), ex);
        }
        finally
        {
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    } // end revertInstanceRoleConfigToRevision

    // Reads the instance role config at revision, parses it with InstanceRoleConfigSerializer and
    // saves it through the guarded hook. The parsed object is returned, and nothing is committed.
    protected InstanceRoleConfig _revertInstanceRoleConfigToRevision(InstanceRoleConfig ito, long revision)
        throws Exception
    {
        File objectFile = InstanceRoleConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        InstanceRoleConfig revertedITO = InstanceRoleConfigSerializer.fromXml(revisionStringContent);
        _saveInstanceRoleConfig(revertedITO);
        return revertedITO;
    } // end _revertInstanceRoleConfigToRevision

    @Override
    public final List<VCLogEntry> getInstanceRoleConfigHistory(InstanceRoleConfig val)
        throws InfraConfigStoreException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceRoleConfigHistory");
            rv = _getInstanceRoleConfigHistory(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceRoleConfigHistory", ex), ex);
        }
        finally
        {
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    } // end getInstanceRoleConfigHistory

    // Plain mode throws IllegalArgumentException; a revisioned store returns null for an
    // unversioned file and the client's history otherwise.
    protected List<VCLogEntry> _getInstanceRoleConfigHistory(InstanceRoleConfig val)
            throws Exception
    {
        List<VCLogEntry> rv = null;
        if(isRevisioned())
        {
            File fileToUse = InstanceRoleConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if(_vcClient.isVersioned(fileToUse))
            {
                rv = _vcClient.getHistory(fileToUse);
            }
            else
            {
                rv = null;
            }
        }
        else
        {
            throw new IllegalArgumentException("[getInstanceRoleConfigHistory] Can't retrieve version history because the service is not a Revisioned Service");
        }
        return rv;
    } // end _getInstanceRoleConfigHistory

    /**
     * {@inheritDoc}
     *
     * Overrides base implementation
     * 
     * Check.
     * - If the file is locked by another user.
     */
    @Override
    protected void _saveUIModuleConfig(UIModuleConfig val)
            throws Exception
    {
        if (!isRevisioned()) {
            super._saveUIModuleConfig(val);
            return;
        }
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        // UIModuleConfigFile derives the path from val; the lock on that file decides whether the
        // save proceeds.
        File itoFile = UIModuleConfigFile.getObjectFile(getConfigPath(), val);
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if(itemStatus != null && itemStatus.isLocked())
        {
            String userForService = _getUserForService();
            if(!userForService.equals(itemStatus.getLockUser()))
            {
                // Client has tried to save a file that another user has locked.  Stop them!
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
                    "deleteUIModuleConfig",
                    "item.locked",
                    ErrorCodes.ITEM_LOCKED);

                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");

                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(itoFile);
                throw new ItemLockedException(sb.toString());
            }
        }

        //
        // Call the base save, do the save.
        //
        super._saveUIModuleConfig(val);
    } // end _saveUIModuleConfig

    /**
     * {@inheritDoc}
     *
     * Overrides base implementation.
     *
     * Check.
     * - If we are using version control and the file is versioned, the file
     *   is deleted through version control.
     */
    @Override
    protected boolean _deleteUIModuleConfig(UIModuleConfig val)
            throws Exception
    {
        // Returns true after a versioned delete through the client, and the file store's result
        // for unversioned files or plain mode.
        boolean rv = false;
        
        if(isRevisioned())
        {
            File fileToDelete = UIModuleConfigFile.getObjectFile(getConfigPath(), val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();

            // Is This File Revisioned??
            // If so, then delete it through version control.
            if(_vcClient.isVersioned(fileToDelete))
            {
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                if(itemStatus != null && itemStatus.isLocked())
                {
                    String userForService = _getUserForService();
                    if(!userForService.equals(itemStatus.getLockUser()))
                    {
                        // Client has tried to delete a file that another user has locked.  Stop them!
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
                            "deleteUIModuleConfig",
                            "item.locked",
                            ErrorCodes.ITEM_LOCKED);

                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");

                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        throw  new ItemLockedException(sb.toString());
                    }
                }
                // Reached only when no other user holds the lock; the client removes the file and
                // no unlock is issued.
                _vcClient.delete(fileToDelete);
                rv = true;
            }
            else
            {
                rv = super._deleteUIModuleConfig(val);
            } // end if we are version controlled...
        }
        else
        {
            rv = super._deleteUIModuleConfig(val);
        } // end if we are revisioned...
        
        return rv;
    } // end _deleteUIModuleConfig

    @Override
    public final void lockUIModuleConfig(UIModuleConfig ito)
        throws InfraConfigStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "lockUIModuleConfig");

            //
            // do the lock
            //
            _lockUIModuleConfig(ito);
        }
        catch(Exception ex)
        {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "lockUIModuleConfig", ex), ex);
        }
        finally
        {
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    } // end lockUIModuleConfig




    // Refuses the lock only when another user already holds one. A null status or an unlocked file
    // proceeds to lock, as does the caller's own lock. It needs a workspace manager.
    protected void _lockUIModuleConfig(UIModuleConfig ito) throws Exception {
        File objectFile = UIModuleConfigFile.getObjectFile(getConfigPath(),ito );

        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        if ( itemStatus!=null && itemStatus.isLocked() ) {
            String userForService = _getUserForService();
            if ( !userForService.equals(itemStatus.getLockUser()) ) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockUIModuleConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.")
                  .append(" file locked by user [").append(itemStatus.getLockUser()).append("]")
                  .append(" accessed attempted by user [").append(userForService).append("]")
                  .append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString()) ;
            }
        }
        
        // The lock comment carries Execution.context().getUserID(); the check above compared
        // _getUserForService().
        workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: "+Execution.context().getUserID());
    }

    @Override
    public final void unlockUIModuleConfig(UIModuleConfig ito) throws InfraConfigStoreException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockUIModuleConfig");
            _unlockUIModuleConfig(ito);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockUIModuleConfig", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    // Releases the UI module lock with no ownership or status check.
    protected void _unlockUIModuleConfig(UIModuleConfig ito) throws Exception {
        File objectFile = UIModuleConfigFile.getObjectFile(getConfigPath(),ito );
        workspaceManager.getVersionControlClient().unlock(objectFile);
    }
    
    @Override
    public final VCCommitInfo commitUIModuleConfig(UIModuleConfig ito, boolean clearLock, String userMessage) throws InfraConfigStoreException {
        VCCommitInfo rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "commitUIModuleConfig");
            rv = _commitUIModuleConfig(ito, clearLock, userMessage);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "commitUIModuleConfig", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // A null message becomes "" and " [By: <service user>]" is appended; "Move menu" with user
    // "ops" commits as "Move menu [By: ops]".
    protected VCCommitInfo _commitUIModuleConfig(UIModuleConfig ito, boolean clearLock, String userMessage) throws Exception {
        File objectFile = UIModuleConfigFile.getObjectFile(getConfigPath(),ito );
        VersionControlClient vcc = workspaceManager.getVersionControlClient() ;
        if ( userMessage == null ) {
           userMessage = ""; 
        }
        return vcc.commit(objectFile, clearLock, userMessage+" [By: "+_getUserForService()+"]");
    }

    @Override
    public final VCStatus getUIModuleConfigStatus(UIModuleConfig ito) throws InfraConfigStoreException {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUIModuleConfigStatus");
            rv = _getUIModuleConfigStatus(ito);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUIModuleConfigStatus", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // Returns the per-file status of the UI module config through the client.
    protected VCStatus _getUIModuleConfigStatus(UIModuleConfig ito) throws Exception {
        File objectFile = UIModuleConfigFile.getObjectFile(getConfigPath(),ito );
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }

    @Override
    public final List<VCStatus> getAllUIModuleConfigStatuses() throws InfraConfigStoreException {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllUIModuleConfigStatuses");
            rv = _getAllUIModuleConfigStatuses();

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllUIModuleConfigStatuses", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // Returns statuses for the UI module config directory from
    // UIModuleConfigFile.getFullConfigDir(getConfigPath()).
    protected List<VCStatus> _getAllUIModuleConfigStatuses() throws Exception {
        File objectDir = UIModuleConfigFile.getFullConfigDir(getConfigPath());
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;
    }

    @Override
    public final UIModuleConfig revertUIModuleConfigToRevision(UIModuleConfig ito, long revision) throws InfraConfigStoreException {
        UIModuleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertUIModuleConfigToRevision");
            rv = _revertUIModuleConfigToRevision(ito, revision);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertUIModuleConfigToRevision", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // Reads the UI module config at revision, parses it with UIModuleConfigSerializer and writes
    // it through _saveUIModuleConfig, so another user's lock still blocks the revert. The write is
    // not committed here.
    protected UIModuleConfig _revertUIModuleConfigToRevision(UIModuleConfig ito, long revision) throws Exception {
        File objectFile = UIModuleConfigFile.getObjectFile(getConfigPath(),ito );
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        UIModuleConfig revertedITO = UIModuleConfigSerializer.fromXml(revisionStringContent);
        
        //Save the reverted object
        _saveUIModuleConfig(revertedITO);
        
        return revertedITO;
    }

    @Override
    public final List<VCLogEntry> getUIModuleConfigHistory(UIModuleConfig val) throws InfraConfigStoreException {
        List<VCLogEntry> rv = null; 
        EventManager eventManager = Execution.context().eventManager() ;
        EventInstance serviceEvent = null ; 
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUIModuleConfigHistory");
            rv = _getUIModuleConfigHistory(val);  
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager,getServiceName(), "getUIModuleConfigHistory", ex), ex) ; 
        } finally {
            if ( serviceEvent!= null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent) ; 
            }
        }
        return rv ; 
    }
    
    // IllegalArgumentException in plain mode; in revisioned mode, null for an unversioned file and
    // the client's history otherwise.
    protected List<VCLogEntry> _getUIModuleConfigHistory(UIModuleConfig val) throws Exception {
        List<VCLogEntry> rv = null ; 
        
        if ( isRevisioned() ) {
            File fileToUse = UIModuleConfigFile.getObjectFile(getConfigPath(),val );
            
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if ( _vcClient.isVersioned(fileToUse)) {
                rv = _vcClient.getHistory(fileToUse);
            } else {
                rv = null ; 
            } 
        } else {
            throw new IllegalArgumentException("[getUIModuleConfigHistory] Can't retrieve version history "
                    + "because the service is not a Revisioned Service");
        }
        
        return rv;
    }

    // Plain mode saves without consulting the client. In revisioned mode a lock by another user is
    // refused with ITEM_LOCKED and ItemLockedException, and every other status lets the file store
    // save.
    @Override
    protected void _saveUISkinConfig(UISkinConfig val) throws Exception {
        if (!isRevisioned()) {
            super._saveUISkinConfig(val);
            return;
        }

        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        File itoFile = UISkinConfigFile.getObjectFile(getConfigPath(), val);

        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if (itemStatus != null && itemStatus.isLocked()) {
            String userForService = _getUserForService();
            if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteUISkinConfig", "item.locked",
                        ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.")
                        .append(" file locked by user [").append(itemStatus.getLockUser()).append("]")
                        .append(" accessed attempted by user [").append(userForService).append("]")
                        .append(" file: ").append(itoFile);
                throw new ItemLockedException(sb.toString());
            }
        }

        super._saveUISkinConfig(val);
    }

    // A versioned skin file is checked for another user's lock and removed through the client,
    // returning true. Unversioned files and plain mode use the file store and return its result.
    @Override
    protected boolean _deleteUISkinConfig(UISkinConfig val) throws Exception {
        boolean rv = false ; 
        if ( isRevisioned() ) {
            File fileToDelete = UISkinConfigFile.getObjectFile(getConfigPath(),val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();

            if ( _vcClient.isVersioned(fileToDelete)) {
                
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                if ( itemStatus!=null && itemStatus.isLocked() ) {
                    String userForService = _getUserForService();
                    if ( !userForService.equals(itemStatus.getLockUser()) ) {
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteUISkinConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.")
                          .append(" file locked by user [").append(itemStatus.getLockUser()).append("]")
                          .append(" accessed attempted by user [").append(userForService).append("]")
                          .append(" file: ").append(fileToDelete);
                        throw new ItemLockedException(sb.toString()) ; 
                    }
                }
                
                _vcClient.delete(fileToDelete);
                rv = true ; 
            } else {
                rv = super._deleteUISkinConfig(val);
            }
        } else {
            rv = super._deleteUISkinConfig(val);
        }

        return rv;
    }

    @Override
    public final void lockUISkinConfig(UISkinConfig ito) throws InfraConfigStoreException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "lockUISkinConfig");
            _lockUISkinConfig(ito);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "lockUISkinConfig", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    // Locks the skin file unless another user holds a lock on it. It has no isRevisioned test, so
    // a workspace manager must be set first.
    protected void _lockUISkinConfig(UISkinConfig ito) throws Exception {
        File objectFile = UISkinConfigFile.getObjectFile(getConfigPath(),ito );

        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        if ( itemStatus!=null && itemStatus.isLocked() ) {
            String userForService = _getUserForService();
            if ( !userForService.equals(itemStatus.getLockUser()) ) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockUISkinConfig", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.")
                  .append(" file locked by user [").append(itemStatus.getLockUser()).append("]")
                  .append(" accessed attempted by user [").append(userForService).append("]")
                  .append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString()) ;
            }
        }
        
        workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: "+Execution.context().getUserID());
    }

    @Override
    public final void unlockUISkinConfig(UISkinConfig ito) throws InfraConfigStoreException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockUISkinConfig");
            _unlockUISkinConfig(ito);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockUISkinConfig", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    // Releases the skin lock directly through the workspaceManager field; no ownership check is
    // made.
    protected void _unlockUISkinConfig(UISkinConfig ito) throws Exception {
        File objectFile = UISkinConfigFile.getObjectFile(getConfigPath(),ito );
        workspaceManager.getVersionControlClient().unlock(objectFile);
    }
    
    @Override
    public final VCCommitInfo commitUISkinConfig(UISkinConfig ito, boolean clearLock, String userMessage) throws InfraConfigStoreException {
        VCCommitInfo rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "commitUISkinConfig");
            rv = _commitUISkinConfig(ito, clearLock, userMessage);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "commitUISkinConfig", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // A null message becomes "" and the service user is appended: "New palette" with user "ops"
    // commits as "New palette [By: ops]". clearLock is passed unchanged.
    protected VCCommitInfo _commitUISkinConfig(UISkinConfig ito, boolean clearLock, String userMessage) throws Exception {
        File objectFile = UISkinConfigFile.getObjectFile(getConfigPath(),ito );
        VersionControlClient vcc = workspaceManager.getVersionControlClient() ;
        if ( userMessage == null ) {
           userMessage = ""; 
        }
        return vcc.commit(objectFile, clearLock, userMessage+" [By: "+_getUserForService()+"]");
    }

    @Override
    public final VCStatus getUISkinConfigStatus(UISkinConfig ito) throws InfraConfigStoreException {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUISkinConfigStatus");
            rv = _getUISkinConfigStatus(ito);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUISkinConfigStatus", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // Returns the status of the single skin file through getObjectStatusForClient.
    protected VCStatus _getUISkinConfigStatus(UISkinConfig ito) throws Exception {
        File objectFile = UISkinConfigFile.getObjectFile(getConfigPath(),ito );
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }

    @Override
    public final List<VCStatus> getAllUISkinConfigStatuses() throws InfraConfigStoreException {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllUISkinConfigStatuses");
            rv = _getAllUISkinConfigStatuses();

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllUISkinConfigStatuses", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // Returns the directory-wide statuses for UISkinConfigFile.getFullConfigDir(getConfigPath()).
    protected List<VCStatus> _getAllUISkinConfigStatuses() throws Exception {
        File objectDir = UISkinConfigFile.getFullConfigDir(getConfigPath());
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;
    }

    @Override
    public final UISkinConfig revertUISkinConfigToRevision(UISkinConfig ito, long revision) throws InfraConfigStoreException {
        UISkinConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertUISkinConfigToRevision");
            rv = _revertUISkinConfigToRevision(ito, revision);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertUISkinConfigToRevision", ex), ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    // Reads the skin config at revision, parses it with UISkinConfigSerializer and saves it
    // through the guarded hook. The returned object is what was written, and nothing is committed.
    protected UISkinConfig _revertUISkinConfigToRevision(UISkinConfig ito, long revision) throws Exception {
        File objectFile = UISkinConfigFile.getObjectFile(getConfigPath(),ito );
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        UISkinConfig revertedITO = UISkinConfigSerializer.fromXml(revisionStringContent);
        
        //Save the reverted object
        _saveUISkinConfig(revertedITO);
        
        return revertedITO;
    }

    @Override
    public final List<VCLogEntry> getUISkinConfigHistory(UISkinConfig val) throws InfraConfigStoreException {
        List<VCLogEntry> rv = null; 
        EventManager eventManager = Execution.context().eventManager() ;
        EventInstance serviceEvent = null ; 
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUISkinConfigHistory");
            rv = _getUISkinConfigHistory(val);  
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager,getServiceName(), "getUISkinConfigHistory", ex), ex) ; 
        } finally {
            if ( serviceEvent!= null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent) ; 
            }
        }
        return rv ; 
    }
    
    // Plain mode throws IllegalArgumentException. In revisioned mode an unversioned skin file
    // gives null, and a versioned one gives the client's log entries.
    protected List<VCLogEntry> _getUISkinConfigHistory(UISkinConfig val) throws Exception {
        List<VCLogEntry> rv = null ; 
        
        if ( isRevisioned() ) {
            File fileToUse = UISkinConfigFile.getObjectFile(getConfigPath(),val );
            
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
            if ( _vcClient.isVersioned(fileToUse)) {
                rv = _vcClient.getHistory(fileToUse);
            } else {
                rv = null ; 
            } 
        } else {
            throw new IllegalArgumentException("[getUISkinConfigHistory] Can't retrieve version history "
                    + "because the service is not a Revisioned Service");
        }
        
        return rv;
    }
}
