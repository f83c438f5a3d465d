package com.renrevia.component.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.ito.controller.ActionFile;
import com.renrevia.component.ito.controller.BundleFile;
import com.renrevia.component.ito.controller.ComponentFile;
import com.renrevia.component.ito.controller.ComponentPageFile;
import com.renrevia.component.ito.impl.serialize.ActionSerializer;
import com.renrevia.component.ito.impl.serialize.BundleSerializer;
import com.renrevia.component.ito.impl.serialize.ComponentPageSerializer;
import com.renrevia.component.ito.impl.serialize.ComponentSerializer;
import com.renrevia.component.services.ComponentStoreException;
import com.renrevia.component.services.RevisionedComponentStore;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ewr.ErrorCodes;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.versioncontrol.ItemLockedException;
import com.renrevia.versioncontrol.VCCommitInfo;
import com.renrevia.versioncontrol.VCFileStatus;
import com.renrevia.versioncontrol.VersionControlClient;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.WorkspaceManager;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.io.File;
import java.util.List;

/**
 * File-based component store that puts actions, components, bundles and component pages under a
 * version-control client taken from the workspace manager. Every public operation is final and
 * wraps a protected method with a leading underscore; subclasses change behaviour by overriding
 * those underscore methods. Save and delete refuse to touch a file locked by a user other than the
 * one the service acts for.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedFileComponentStoreImpl
    extends FileComponentStoreImpl
    implements RevisionedComponentStore
{

    /**
     * Each constant equals the name of the public method that passes it to ServiceLogEvents when
     * the call starts or fails.
     */
    protected static final String LOCK_ACTION_METHOD_NAME = "lockAction";
    protected static final String UNLOCK_ACTION_METHOD_NAME = "unlockAction";
    protected static final String COMMIT_ACTION_METHOD_NAME = "commitAction";
    protected static final String GET_ACTION_STATUS_METHOD_NAME = "getActionStatus";
    protected static final String GET_ALL_ACTION_STATUSES_METHOD_NAME = "getAllActionStatuses";
    protected static final String REVERT_ACTION_TO_REVISION_METHOD_NAME = "revertActionToRevision";
    protected static final String GET_ACTION_HISTORY_METHOD_NAME = "getActionHistory";
    protected static final String LOCK_COMPONENT_METHOD_NAME = "lockComponent";
    protected static final String UNLOCK_COMPONENT_METHOD_NAME = "unlockComponent";
    protected static final String COMMIT_COMPONENT_METHOD_NAME = "commitComponent";
    protected static final String GET_COMPONENT_STATUS_METHOD_NAME = "getComponentStatus";
    protected static final String GET_ALL_COMPONENT_STATUSES_METHOD_NAME = "getAllComponentStatuses";
    protected static final String REVERT_COMPONENT_TO_REVISION_METHOD_NAME = "revertComponentToRevision";
    protected static final String GET_COMPONENT_HISTORY_METHOD_NAME = "getComponentHistory";
    protected static final String LOCK_BUNDLE_METHOD_NAME = "lockBundle";
    protected static final String UNLOCK_BUNDLE_METHOD_NAME = "unlockBundle";
    protected static final String COMMIT_BUNDLE_METHOD_NAME = "commitBundle";
    protected static final String GET_BUNDLE_STATUS_METHOD_NAME = "getBundleStatus";
    protected static final String GET_ALL_BUNDLE_STATUSES_METHOD_NAME = "getAllBundleStatuses";
    protected static final String REVERT_BUNDLE_TO_REVISION_METHOD_NAME = "revertBundleToRevision";
    protected static final String GET_BUNDLE_HISTORY_METHOD_NAME = "getBundleHistory";
    protected static final String LOCK_COMPONENT_PAGE_METHOD_NAME = "lockComponentPage";
    protected static final String UNLOCK_COMPONENT_PAGE_METHOD_NAME = "unlockComponentPage";
    protected static final String COMMIT_COMPONENT_PAGE_METHOD_NAME = "commitComponentPage";
    protected static final String GET_COMPONENT_PAGE_STATUS_METHOD_NAME = "getComponentPageStatus";
    protected static final String GET_ALL_COMPONENT_PAGE_STATUSES_METHOD_NAME = "getAllComponentPageStatuses";
    protected static final String REVERT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME = "revertComponentPageToRevision";
    protected static final String GET_COMPONENT_PAGE_HISTORY_METHOD_NAME = "getComponentPageHistory";
    /**
     * Null until setWorkspaceManager is called, and isRevisioned reads null as not versioned. Only
     * delete and history check it. Save, lock, unlock, commit, status and revert use it directly
     * and need it set.
     */
    private WorkspaceManager workspaceManager = null;

    public AbstractRevisionedFileComponentStoreImpl(String configPath)
    {
        super(configPath);
    }

    public AbstractRevisionedFileComponentStoreImpl(String configPath, boolean userAware)
    {
        super(configPath, userAware);
    }

    @Override
    public String getServiceName()
    {
        // This name is used for every service event started or recorded by this class.
        return "RevisionedComponentStore";
    }

    /**
     * Passing null switches delete back to the plain file store and makes history throw
     * IllegalArgumentException.
     */
    @Override
    public void setWorkspaceManager(WorkspaceManager workspaceManager)
    {
        this.workspaceManager = workspaceManager;
    }

    @Override
    public WorkspaceManager getWorkspaceManager()
    {
        return this.workspaceManager;
    }

    /**
     * Boolean dtermining if this service implementation is versioned
     *
     * @return <code>true</code> if this service is versioned, <code>false</code>
     * otherwise
     */
    private boolean isRevisioned()
        throws VersionControlException
    {
        // Being revisioned means only that a workspace manager is present. The version-control
        // client is not consulted.
        return this.getWorkspaceManager() != null;
    }

    /**
     * A save is refused only when the file is locked by a different user. Unlocked files, files
     * with no status, and files locked by the same user are written by the file store. Nothing
     * here tests isRevisioned, so a workspace manager must be set before saving.
     */
    @Override
    protected void _saveAction(Action val)
        throws Exception
    {
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        //if locked and its not locked by this user .. then throw an exception
        File itoFile = ActionFile.getObjectFile(this.getConfigPath(), val);
        // A null status counts as unlocked.
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = this._getUserForService();
            // equals is called on the service user, so _getUserForService must not return null
            // here. A null lock user fails the comparison and is treated as a different user. On a
            // mismatch, an error is added to the execution context first, and then
            // ItemLockedException is thrown with both user names and the file path in its message.
            if (!(userForService.equals(itemStatus.getLockUser()))) {
                //throw an exception
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteAction", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(itoFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        // This is reached only when no other user holds the lock. The file-store save does the
        // actual write.
        super._saveAction(val);
    }

    /**
     * Delete has two paths. With a workspace manager and a file the client tracks, the lock rule
     * is applied, the file is removed through the client and true is returned without calling the
     * file-store delete. Without a workspace manager, or for a file the client does not track, the
     * parent class deletes and its result is returned.
     */
    @Override
    protected boolean _deleteAction(Action val)
        throws Exception
    {
        boolean rv = false;
        // Only delete and history test for a workspace manager. Without one, deletion falls
        // through to the plain file store.
        if (this.isRevisioned()) {
            File fileToDelete = ActionFile.getObjectFile(this.getConfigPath(), val);
            VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
            // An untracked file, such as one saved but never added to version control, goes to the
            // parent class, so its return value can be false.
            if (_vcClient.isVersioned(fileToDelete)) {
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                // The lock rule runs before the client delete, so a file locked by someone else is
                // left in place. A null status or an unlocked file can be deleted by any user.
                if ((itemStatus != null) && (itemStatus.isLocked())) {
                    String userForService = this._getUserForService();
                    if (!(userForService.equals(itemStatus.getLockUser()))) {
                        //throw an exception
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteAction", "item.locked", ErrorCodes.ITEM_LOCKED);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");
                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        throw new ItemLockedException(sb.toString());
                    }
                }
                // rv is set only after the client delete returns. If the delete throws, the
                // exception propagates and no value is returned.
                _vcClient.delete(fileToDelete);
                rv = true;
            }
            else {
                rv = super._deleteAction(val);
            }
        }
        else {
            rv = super._deleteAction(val);
        }
        return rv;
    }

    /**
     * Implementation for the lockAction
     *
     * @param ito
     *            <code>Action</code> to lock for the current user
     * @throws ComponentStoreException
     */
    @Override
    public final void lockAction(Action ito)
        throws ComponentStoreException
    {
        // This is the public entry point. It starts a service event, delegates to _lockAction, and
        // turns any exception into a ComponentStoreException whose message comes from
        // recordServiceException, with the original exception as its cause. Every public method
        // below follows the same pattern.
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                LOCK_ACTION_METHOD_NAME);
            this._lockAction(ito);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                LOCK_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            // serviceEvent stays null when startServiceMethod itself throws, so endEvent is called
            // only for an event that was actually started.
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Implementation for the lockAction
     *
     * @param ito
     *            <code>Action</code> to lock for the current user
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected void _lockAction(Action ito)
        throws Exception
    {
        // Locking a file that is already locked by the same user is allowed and the call still
        // goes to the client. Only a lock held by another user stops it, and that raises
        // ItemLockedException after the error is recorded in the execution context.
        File objectFile = ActionFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        //lock it only if its not already locked for some other user
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = this._getUserForService();
            if (!(userForService.equals(itemStatus.getLockUser()))) {
                //throw an exception
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockAction", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        // The lock comment is built from the context user ID. For example, user "u1" gives "FILE
        // LOCKED BY: u1".
        this.workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
    }

    /**
     * Implementation for the unlockAction
     *
     * @param ito
     *            <code>Action</code> to unlock
     * @throws ComponentStoreException
     */
    @Override
    public final void unlockAction(Action ito)
        throws ComponentStoreException
    {
        // Same event wrapping as lockAction, around _unlockAction.
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                UNLOCK_ACTION_METHOD_NAME);
            this._unlockAction(ito);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                UNLOCK_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Implementation for the unlockAction
     *
     * @param ito
     *            <code>Action</code> to unlock
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected void _unlockAction(Action ito)
        throws Exception
    {
        File objectFile = ActionFile.getObjectFile(this.getConfigPath(), ito);
        // Unlike the lock path, no lock-owner comparison is made before the client unlock.
        this.workspaceManager.getVersionControlClient().unlock(objectFile);
    }

    /**
     * Implementation for the commitAction
     *
     * @param ito
     *            <code>Action</code> to commit the current user
     * @return VCCommitInfo Information about the commit action
     * @throws ComponentStoreException
     */
    @Override
    public final VCCommitInfo commitAction(Action ito, boolean clearLock, String userMessage)
        throws ComponentStoreException
    {
        // The client's commit info is logged at debug level and then returned unchanged.
        VCCommitInfo rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                COMMIT_ACTION_METHOD_NAME);
            rv = this._commitAction(ito, clearLock, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                COMMIT_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Implementation for the commitAction
     *
     * @param ito
     *            <code>Action</code> to commit the current user
     * @return VCCommitInfo Information about the commit action
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected VCCommitInfo _commitAction(Action ito, boolean clearLock, String userMessage)
        throws Exception
    {
        File objectFile = ActionFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient vcc = this.workspaceManager.getVersionControlClient();
        // A null message becomes empty so the user suffix is always appended. For example, with
        // service user "u1", null gives " [By: u1]" and "fix label" gives "fix label [By: u1]".
        if (userMessage == null) {
            userMessage = "";
        }
        // clearLock is passed to the client unchanged. The commit message names
        // _getUserForService(), not the context user ID used in lock comments.
        return vcc.commit(objectFile, clearLock, userMessage +" [By: "+this._getUserForService()+"]");
    }

    /**
     * Get method to get the VCStatus information
     *
     * @param ito
     *            <code>Action</code>
     * @return the item's VCStatus
     * @throws ComponentStoreException
     */
    @Override
    public final VCStatus getActionStatus(Action ito)
        throws ComponentStoreException
    {
        // The status is logged at debug level and returned unchanged. Any failure, including a
        // missing workspace manager, reaches the caller as ComponentStoreException.
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_ACTION_STATUS_METHOD_NAME);
            rv = this._getActionStatus(ito);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_ACTION_STATUS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get method to get the VCStatus information
     *
     * @param ito
     *            <code>Action</code>
     * @return the item's VCStatus
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected VCStatus _getActionStatus(Action ito)
        throws Exception
    {
        // This is the status of a single object file, as the client reports it for client use.
        File objectFile = ActionFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }

    /**
     * Get method to get the all the VCStatus information for all objects
     *
     * @return the List<VCStatus>
     * @throws ComponentStoreException
     */
    @Override
    public final List<VCStatus> getAllActionStatuses()
        throws ComponentStoreException
    {
        // The list comes back from the client unchanged and is logged at debug level before it is
        // returned.
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_ALL_ACTION_STATUSES_METHOD_NAME);
            rv = this._getAllActionStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_ALL_ACTION_STATUSES_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get method to get the all the VCStatus information for all objects
     *
     * @return the List<VCStatus>
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected List<VCStatus> _getAllActionStatuses()
        throws Exception
    {
        // This covers statuses for the whole action config directory, not just one object.
        File objectDir = ActionFile.getFullConfigDir(this.getConfigPath());
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;
    }

    /**
     * Revert the <code>ito</code> to the version at <code>revision</code>
     *
     * @param ito
     *            The <code>RenreviaTransferObject</code> to revert
     * @param revision
     *            The <code>long</code> revision to put the <code>ito</code> back on
     * @throws ComponentStoreException
     */
    @Override
    public final Action revertActionToRevision(Action ito, long revision)
        throws ComponentStoreException
    {
        // The reverted object is logged at debug level and returned. A lock held by another user
        // surfaces as ComponentStoreException wrapping ItemLockedException.
        Action rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                REVERT_ACTION_TO_REVISION_METHOD_NAME);
            rv = this._revertActionToRevision(ito, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                REVERT_ACTION_TO_REVISION_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Revert the <code>ito</code> to the version at <code>revision</code>
     *
     * @param ito
     *            The <code>RenreviaTransferObject</code> to revert
     * @param revision
     *            The <code>long</code> revision to put the <code>ito</code> back on
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected Action _revertActionToRevision(Action ito, long revision)
        throws Exception
    {
        // ito is used only to locate the file. The object returned is the one parsed from the
        // stored revision, not ito.
        File objectFile = ActionFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        // Parsing happens before the save, so the file is rewritten only after fromXml returns.
        Action revertedITO = ActionSerializer.fromXml(revisionStringContent);
        // The save goes through _saveAction, so reverting a file locked by another user throws
        // ItemLockedException like any save. This method writes the reverted content but does not
        // commit it.
        this._saveAction(revertedITO);
        return revertedITO;
    }

    /**
     * Get a list of VCLogEntries representing the version history for the
     * <code>ITO</code>.
     *
     * @param val
     *            <code>RenreviaTransferObject</code>
     * @return <code>List<VCLogEntry></code> List of VCLogEntries representing the
     * version history. Null if not supported
     * @throws ComponentStoreException
     */
    @Override
    public final List<VCLogEntry> getActionHistory(Action val)
        throws ComponentStoreException
    {
        // Callers never see IllegalArgumentException from an unrevisioned store directly. It
        // arrives wrapped in ComponentStoreException, and a null result means the file is not
        // tracked.
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_ACTION_HISTORY_METHOD_NAME);
            rv = this._getActionHistory(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_ACTION_HISTORY_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get a list of VCLogEntries representing the version history for the
     * <code>ITO</code>.
     *
     * @param val
     *            <code>RenreviaTransferObject</code>
     * @return <code>List<VCLogEntry></code> List of VCLogEntries representing the
     * version history. Null if not supported
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     * @throws IllegalArgumentException
     *             if service is not a Revisioned Service
     */
    protected List<VCLogEntry> _getActionHistory(Action val)
        throws Exception
    {
        // There are three outcomes. A tracked file returns its history list, a file the client
        // does not track returns null, and a store without a workspace manager throws
        // IllegalArgumentException.
        List<VCLogEntry> rv = null;
        if (this.isRevisioned()) {
            File fileToUse = ActionFile.getObjectFile(this.getConfigPath(), val);
            VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToUse)) {
                rv = _vcClient.getHistory(fileToUse);
            }
            else {
                rv = null;
            }
            return rv;
        }
        else {
            throw new IllegalArgumentException(
                "[getActionHistory] Can't retrieve version history because the service is not a Revisioned Service");
        }
    }

    /**
     * Same lock rule as _saveAction, applied to the component file before the file-store save.
     */
    @Override
    protected void _saveComponent(Component val)
        throws Exception
    {
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        //if locked and its not locked by this user .. then throw an exception
        File itoFile = ComponentFile.getObjectFile(this.getConfigPath(), val);
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = this._getUserForService();
            if (!(userForService.equals(itemStatus.getLockUser()))) {
                //throw an exception
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteComponent", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(itoFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        super._saveComponent(val);
    }

    /**
     * Same two delete paths as _deleteAction. A tracked component file is removed through the
     * client and true is returned. Otherwise the parent class decides.
     */
    @Override
    protected boolean _deleteComponent(Component val)
        throws Exception
    {
        boolean rv = false;
        if (this.isRevisioned()) {
            File fileToDelete = ComponentFile.getObjectFile(this.getConfigPath(), val);
            VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToDelete)) {
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                if ((itemStatus != null) && (itemStatus.isLocked())) {
                    String userForService = this._getUserForService();
                    if (!(userForService.equals(itemStatus.getLockUser()))) {
                        //throw an exception
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteComponent", "item.locked", ErrorCodes.ITEM_LOCKED);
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
            }
            else {
                rv = super._deleteComponent(val);
            }
        }
        else {
            rv = super._deleteComponent(val);
        }
        return rv;
    }

    /**
     * Implementation for the lockComponent
     *
     * @param ito
     *            <code>Component</code> to lock for the current user
     * @throws ComponentStoreException
     */
    @Override
    public final void lockComponent(Component ito)
        throws ComponentStoreException
    {
        // Same event wrapping as lockAction. Exceptions from _lockComponent, including
        // ItemLockedException, become ComponentStoreException.
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                LOCK_COMPONENT_METHOD_NAME);
            this._lockComponent(ito);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                LOCK_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Implementation for the lockComponent
     *
     * @param ito
     *            <code>Component</code> to lock for the current user
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected void _lockComponent(Component ito)
        throws Exception
    {
        // Same rule as _lockAction: a lock held by the same user, or no lock at all, lets the
        // client lock go ahead.
        File objectFile = ComponentFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        //lock it only if its not already locked for some other user
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = this._getUserForService();
            if (!(userForService.equals(itemStatus.getLockUser()))) {
                //throw an exception
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockComponent", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        this.workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
    }

    /**
     * Implementation for the unlockComponent
     *
     * @param ito
     *            <code>Component</code> to unlock
     * @throws ComponentStoreException
     */
    @Override
    public final void unlockComponent(Component ito)
        throws ComponentStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                UNLOCK_COMPONENT_METHOD_NAME);
            this._unlockComponent(ito);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                UNLOCK_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Implementation for the unlockComponent
     *
     * @param ito
     *            <code>Component</code> to unlock
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected void _unlockComponent(Component ito)
        throws Exception
    {
        File objectFile = ComponentFile.getObjectFile(this.getConfigPath(), ito);
        // No lock-owner comparison is made before the client unlock.
        this.workspaceManager.getVersionControlClient().unlock(objectFile);
    }

    /**
     * Implementation for the commitComponent
     *
     * @param ito
     *            <code>Component</code> to commit the current user
     * @return VCCommitInfo Information about the commit action
     * @throws ComponentStoreException
     */
    @Override
    public final VCCommitInfo commitComponent(Component ito, boolean clearLock, String userMessage)
        throws ComponentStoreException
    {
        // Same event wrapping as commitAction. The commit info is logged and returned unchanged.
        VCCommitInfo rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                COMMIT_COMPONENT_METHOD_NAME);
            rv = this._commitComponent(ito, clearLock, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                COMMIT_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Implementation for the commitComponent
     *
     * @param ito
     *            <code>Component</code> to commit the current user
     * @return VCCommitInfo Information about the commit action
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected VCCommitInfo _commitComponent(Component ito, boolean clearLock, String userMessage)
        throws Exception
    {
        File objectFile = ComponentFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient vcc = this.workspaceManager.getVersionControlClient();
        // A null message becomes empty before the " [By: user]" suffix is added, so the message is
        // never null.
        if (userMessage == null) {
            userMessage = "";
        }
        return vcc.commit(objectFile, clearLock, userMessage +" [By: "+this._getUserForService()+"]");
    }

    /**
     * Get method to get the VCStatus information
     *
     * @param ito
     *            <code>Component</code>
     * @return the item's VCStatus
     * @throws ComponentStoreException
     */
    @Override
    public final VCStatus getComponentStatus(Component ito)
        throws ComponentStoreException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_COMPONENT_STATUS_METHOD_NAME);
            rv = this._getComponentStatus(ito);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_COMPONENT_STATUS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get method to get the VCStatus information
     *
     * @param ito
     *            <code>Component</code>
     * @return the item's VCStatus
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected VCStatus _getComponentStatus(Component ito)
        throws Exception
    {
        File objectFile = ComponentFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }

    /**
     * Get method to get the all the VCStatus information for all objects
     *
     * @return the List<VCStatus>
     * @throws ComponentStoreException
     */
    @Override
    public final List<VCStatus> getAllComponentStatuses()
        throws ComponentStoreException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_ALL_COMPONENT_STATUSES_METHOD_NAME);
            rv = this._getAllComponentStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_ALL_COMPONENT_STATUSES_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get method to get the all the VCStatus information for all objects
     *
     * @return the List<VCStatus>
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected List<VCStatus> _getAllComponentStatuses()
        throws Exception
    {
        // This covers statuses for the whole component config directory, not just one object.
        File objectDir = ComponentFile.getFullConfigDir(this.getConfigPath());
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;
    }

    /**
     * Revert the <code>ito</code> to the version at <code>revision</code>
     *
     * @param ito
     *            The <code>RenreviaTransferObject</code> to revert
     * @param revision
     *            The <code>long</code> revision to put the <code>ito</code> back on
     * @throws ComponentStoreException
     */
    @Override
    public final Component revertComponentToRevision(Component ito, long revision)
        throws ComponentStoreException
    {
        // The reverted component is logged and returned. A lock held by another user surfaces as
        // ComponentStoreException wrapping ItemLockedException.
        Component rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                REVERT_COMPONENT_TO_REVISION_METHOD_NAME);
            rv = this._revertComponentToRevision(ito, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                REVERT_COMPONENT_TO_REVISION_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Revert the <code>ito</code> to the version at <code>revision</code>
     *
     * @param ito
     *            The <code>RenreviaTransferObject</code> to revert
     * @param revision
     *            The <code>long</code> revision to put the <code>ito</code> back on
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected Component _revertComponentToRevision(Component ito, long revision)
        throws Exception
    {
        // ito only locates the file. The returned Component is the one parsed from the revision,
        // and it is saved under the same lock rule as _saveComponent. No commit is made here.
        File objectFile = ComponentFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        Component revertedITO = ComponentSerializer.fromXml(revisionStringContent);
        this._saveComponent(revertedITO);
        return revertedITO;
    }

    /**
     * Get a list of VCLogEntries representing the version history for the
     * <code>ITO</code>.
     *
     * @param val
     *            <code>RenreviaTransferObject</code>
     * @return <code>List<VCLogEntry></code> List of VCLogEntries representing the
     * version history. Null if not supported
     * @throws ComponentStoreException
     */
    @Override
    public final List<VCLogEntry> getComponentHistory(Component val)
        throws ComponentStoreException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_COMPONENT_HISTORY_METHOD_NAME);
            rv = this._getComponentHistory(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_COMPONENT_HISTORY_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get a list of VCLogEntries representing the version history for the
     * <code>ITO</code>.
     *
     * @param val
     *            <code>RenreviaTransferObject</code>
     * @return <code>List<VCLogEntry></code> List of VCLogEntries representing the
     * version history. Null if not supported
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     * @throws IllegalArgumentException
     *             if service is not a Revisioned Service
     */
    protected List<VCLogEntry> _getComponentHistory(Component val)
        throws Exception
    {
        // Same three outcomes as _getActionHistory: a list for a tracked file, null for an
        // untracked one, IllegalArgumentException without a workspace manager.
        List<VCLogEntry> rv = null;
        if (this.isRevisioned()) {
            File fileToUse = ComponentFile.getObjectFile(this.getConfigPath(), val);
            VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToUse)) {
                rv = _vcClient.getHistory(fileToUse);
            }
            else {
                rv = null;
            }
            return rv;
        }
        else {
            throw new IllegalArgumentException(
                "[getComponentHistory] Can't retrieve version history because the service is not a Revisioned Service");
        }
    }

    /**
     * Same lock rule as _saveAction, applied to the bundle file before the file-store save.
     */
    @Override
    protected void _saveBundle(Bundle val)
        throws Exception
    {
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        //if locked and its not locked by this user .. then throw an exception
        File itoFile = BundleFile.getObjectFile(this.getConfigPath(), val);
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = this._getUserForService();
            if (!(userForService.equals(itemStatus.getLockUser()))) {
                //throw an exception
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteBundle", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(itoFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        super._saveBundle(val);
    }

    /**
     * Same two delete paths as _deleteAction. A tracked bundle file is removed through the client
     * and true is returned. Otherwise the parent class decides.
     */
    @Override
    protected boolean _deleteBundle(Bundle val)
        throws Exception
    {
        boolean rv = false;
        if (this.isRevisioned()) {
            File fileToDelete = BundleFile.getObjectFile(this.getConfigPath(), val);
            VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToDelete)) {
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                if ((itemStatus != null) && (itemStatus.isLocked())) {
                    String userForService = this._getUserForService();
                    if (!(userForService.equals(itemStatus.getLockUser()))) {
                        //throw an exception
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteBundle", "item.locked", ErrorCodes.ITEM_LOCKED);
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
            }
            else {
                rv = super._deleteBundle(val);
            }
        }
        else {
            rv = super._deleteBundle(val);
        }
        return rv;
    }

    /**
     * Implementation for the lockBundle
     *
     * @param ito
     *            <code>Bundle</code> to lock for the current user
     * @throws ComponentStoreException
     */
    @Override
    public final void lockBundle(Bundle ito)
        throws ComponentStoreException
    {
        // Same event wrapping as lockAction. Exceptions from _lockBundle, including
        // ItemLockedException, become ComponentStoreException.
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                LOCK_BUNDLE_METHOD_NAME);
            this._lockBundle(ito);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                LOCK_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Implementation for the lockBundle
     *
     * @param ito
     *            <code>Bundle</code> to lock for the current user
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected void _lockBundle(Bundle ito)
        throws Exception
    {
        // Same rule as _lockAction: a lock held by the same user, or no lock at all, lets the
        // client lock go ahead.
        File objectFile = BundleFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        //lock it only if its not already locked for some other user
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = this._getUserForService();
            if (!(userForService.equals(itemStatus.getLockUser()))) {
                //throw an exception
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockBundle", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        this.workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
    }

    /**
     * Implementation for the unlockBundle
     *
     * @param ito
     *            <code>Bundle</code> to unlock
     * @throws ComponentStoreException
     */
    @Override
    public final void unlockBundle(Bundle ito)
        throws ComponentStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                UNLOCK_BUNDLE_METHOD_NAME);
            this._unlockBundle(ito);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                UNLOCK_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Implementation for the unlockBundle
     *
     * @param ito
     *            <code>Bundle</code> to unlock
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected void _unlockBundle(Bundle ito)
        throws Exception
    {
        File objectFile = BundleFile.getObjectFile(this.getConfigPath(), ito);
        // No lock-owner comparison is made before the client unlock.
        this.workspaceManager.getVersionControlClient().unlock(objectFile);
    }

    /**
     * Implementation for the commitBundle
     *
     * @param ito
     *            <code>Bundle</code> to commit the current user
     * @return VCCommitInfo Information about the commit action
     * @throws ComponentStoreException
     */
    @Override
    public final VCCommitInfo commitBundle(Bundle ito, boolean clearLock, String userMessage)
        throws ComponentStoreException
    {
        // Same event wrapping as commitAction. The commit info is logged and returned unchanged.
        VCCommitInfo rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                COMMIT_BUNDLE_METHOD_NAME);
            rv = this._commitBundle(ito, clearLock, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                COMMIT_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Implementation for the commitBundle
     *
     * @param ito
     *            <code>Bundle</code> to commit the current user
     * @return VCCommitInfo Information about the commit action
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected VCCommitInfo _commitBundle(Bundle ito, boolean clearLock, String userMessage)
        throws Exception
    {
        File objectFile = BundleFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient vcc = this.workspaceManager.getVersionControlClient();
        // A null message becomes empty before the " [By: user]" suffix is added, so the message is
        // never null.
        if (userMessage == null) {
            userMessage = "";
        }
        return vcc.commit(objectFile, clearLock, userMessage +" [By: "+this._getUserForService()+"]");
    }

    /**
     * Get method to get the VCStatus information
     *
     * @param ito
     *            <code>Bundle</code>
     * @return the item's VCStatus
     * @throws ComponentStoreException
     */
    @Override
    public final VCStatus getBundleStatus(Bundle ito)
        throws ComponentStoreException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_BUNDLE_STATUS_METHOD_NAME);
            rv = this._getBundleStatus(ito);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_BUNDLE_STATUS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get method to get the VCStatus information
     *
     * @param ito
     *            <code>Bundle</code>
     * @return the item's VCStatus
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected VCStatus _getBundleStatus(Bundle ito)
        throws Exception
    {
        File objectFile = BundleFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }

    /**
     * Get method to get the all the VCStatus information for all objects
     *
     * @return the List<VCStatus>
     * @throws ComponentStoreException
     */
    @Override
    public final List<VCStatus> getAllBundleStatuses()
        throws ComponentStoreException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_ALL_BUNDLE_STATUSES_METHOD_NAME);
            rv = this._getAllBundleStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_ALL_BUNDLE_STATUSES_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get method to get the all the VCStatus information for all objects
     *
     * @return the List<VCStatus>
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected List<VCStatus> _getAllBundleStatuses()
        throws Exception
    {
        // This covers statuses for the whole bundle config directory, not just one object.
        File objectDir = BundleFile.getFullConfigDir(this.getConfigPath());
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;
    }

    /**
     * Revert the <code>ito</code> to the version at <code>revision</code>
     *
     * @param ito
     *            The <code>RenreviaTransferObject</code> to revert
     * @param revision
     *            The <code>long</code> revision to put the <code>ito</code> back on
     * @throws ComponentStoreException
     */
    @Override
    public final Bundle revertBundleToRevision(Bundle ito, long revision)
        throws ComponentStoreException
    {
        // The reverted bundle is logged and returned. A lock held by another user surfaces as
        // ComponentStoreException wrapping ItemLockedException.
        Bundle rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                REVERT_BUNDLE_TO_REVISION_METHOD_NAME);
            rv = this._revertBundleToRevision(ito, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                REVERT_BUNDLE_TO_REVISION_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Revert the <code>ito</code> to the version at <code>revision</code>
     *
     * @param ito
     *            The <code>RenreviaTransferObject</code> to revert
     * @param revision
     *            The <code>long</code> revision to put the <code>ito</code> back on
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected Bundle _revertBundleToRevision(Bundle ito, long revision)
        throws Exception
    {
        // ito only locates the file. The returned Bundle is parsed from the revision and saved
        // under the same lock rule as _saveBundle. No commit is made here.
        File objectFile = BundleFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        Bundle revertedITO = BundleSerializer.fromXml(revisionStringContent);
        this._saveBundle(revertedITO);
        return revertedITO;
    }

    /**
     * Get a list of VCLogEntries representing the version history for the
     * <code>ITO</code>.
     *
     * @param val
     *            <code>RenreviaTransferObject</code>
     * @return <code>List<VCLogEntry></code> List of VCLogEntries representing the
     * version history. Null if not supported
     * @throws ComponentStoreException
     */
    @Override
    public final List<VCLogEntry> getBundleHistory(Bundle val)
        throws ComponentStoreException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_BUNDLE_HISTORY_METHOD_NAME);
            rv = this._getBundleHistory(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_BUNDLE_HISTORY_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get a list of VCLogEntries representing the version history for the
     * <code>ITO</code>.
     *
     * @param val
     *            <code>RenreviaTransferObject</code>
     * @return <code>List<VCLogEntry></code> List of VCLogEntries representing the
     * version history. Null if not supported
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     * @throws IllegalArgumentException
     *             if service is not a Revisioned Service
     */
    protected List<VCLogEntry> _getBundleHistory(Bundle val)
        throws Exception
    {
        // Same three outcomes as _getActionHistory: a list for a tracked file, null for an
        // untracked one, IllegalArgumentException without a workspace manager.
        List<VCLogEntry> rv = null;
        if (this.isRevisioned()) {
            File fileToUse = BundleFile.getObjectFile(this.getConfigPath(), val);
            VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToUse)) {
                rv = _vcClient.getHistory(fileToUse);
            }
            else {
                rv = null;
            }
            return rv;
        }
        else {
            throw new IllegalArgumentException(
                "[getBundleHistory] Can't retrieve version history because the service is not a Revisioned Service");
        }
    }

    /**
     * Same lock rule as _saveAction, applied to the component page file before the file-store
     * save.
     */
    @Override
    protected void _saveComponentPage(ComponentPage val)
        throws Exception
    {
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        //if locked and its not locked by this user .. then throw an exception
        File itoFile = ComponentPageFile.getObjectFile(this.getConfigPath(), val);
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = this._getUserForService();
            if (!(userForService.equals(itemStatus.getLockUser()))) {
                //throw an exception
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteComponentPage", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(itoFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        super._saveComponentPage(val);
    }

    /**
     * Same two delete paths as _deleteAction. A tracked component page file is removed through the
     * client and true is returned. Otherwise the parent class decides.
     */
    @Override
    protected boolean _deleteComponentPage(ComponentPage val)
        throws Exception
    {
        boolean rv = false;
        if (this.isRevisioned()) {
            File fileToDelete = ComponentPageFile.getObjectFile(this.getConfigPath(), val);
            VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToDelete)) {
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                if ((itemStatus != null) && (itemStatus.isLocked())) {
                    String userForService = this._getUserForService();
                    if (!(userForService.equals(itemStatus.getLockUser()))) {
                        //throw an exception
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteComponentPage", "item.locked", ErrorCodes.ITEM_LOCKED);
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
            }
            else {
                rv = super._deleteComponentPage(val);
            }
        }
        else {
            rv = super._deleteComponentPage(val);
        }
        return rv;
    }

    /**
     * Implementation for the lockComponentPage
     *
     * @param ito
     *            <code>ComponentPage</code> to lock for the current user
     * @throws ComponentStoreException
     */
    @Override
    public final void lockComponentPage(ComponentPage ito)
        throws ComponentStoreException
    {
        // Same event wrapping as lockAction. Exceptions from _lockComponentPage, including
        // ItemLockedException, become ComponentStoreException.
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                LOCK_COMPONENT_PAGE_METHOD_NAME);
            this._lockComponentPage(ito);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                LOCK_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Implementation for the lockComponentPage
     *
     * @param ito
     *            <code>ComponentPage</code> to lock for the current user
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected void _lockComponentPage(ComponentPage ito)
        throws Exception
    {
        // Same rule as _lockAction: a lock held by the same user, or no lock at all, lets the
        // client lock go ahead.
        File objectFile = ComponentPageFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        //lock it only if its not already locked for some other user
        if ((itemStatus != null) && (itemStatus.isLocked())) {
            String userForService = this._getUserForService();
            if (!(userForService.equals(itemStatus.getLockUser()))) {
                //throw an exception
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockComponentPage", "item.locked", ErrorCodes.ITEM_LOCKED);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.");
                sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                sb.append(" accessed attempted by user [").append(userForService).append("]");
                sb.append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString());
            }
        }
        this.workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
    }

    /**
     * Implementation for the unlockComponentPage
     *
     * @param ito
     *            <code>ComponentPage</code> to unlock
     * @throws ComponentStoreException
     */
    @Override
    public final void unlockComponentPage(ComponentPage ito)
        throws ComponentStoreException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                UNLOCK_COMPONENT_PAGE_METHOD_NAME);
            this._unlockComponentPage(ito);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                UNLOCK_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Implementation for the unlockComponentPage
     *
     * @param ito
     *            <code>ComponentPage</code> to unlock
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected void _unlockComponentPage(ComponentPage ito)
        throws Exception
    {
        File objectFile = ComponentPageFile.getObjectFile(this.getConfigPath(), ito);
        // No lock-owner comparison is made before the client unlock.
        this.workspaceManager.getVersionControlClient().unlock(objectFile);
    }

    /**
     * Implementation for the commitComponentPage
     *
     * @param ito
     *            <code>ComponentPage</code> to commit the current user
     * @return VCCommitInfo Information about the commit action
     * @throws ComponentStoreException
     */
    @Override
    public final VCCommitInfo commitComponentPage(ComponentPage ito, boolean clearLock, String userMessage)
        throws ComponentStoreException
    {
        // Same event wrapping as commitAction. The commit info is logged and returned unchanged.
        VCCommitInfo rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                COMMIT_COMPONENT_PAGE_METHOD_NAME);
            rv = this._commitComponentPage(ito, clearLock, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                COMMIT_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Implementation for the commitComponentPage
     *
     * @param ito
     *            <code>ComponentPage</code> to commit the current user
     * @return VCCommitInfo Information about the commit action
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected VCCommitInfo _commitComponentPage(ComponentPage ito, boolean clearLock, String userMessage)
        throws Exception
    {
        File objectFile = ComponentPageFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient vcc = this.workspaceManager.getVersionControlClient();
        // A null message becomes empty before the " [By: user]" suffix is added, so the message is
        // never null.
        if (userMessage == null) {
            userMessage = "";
        }
        return vcc.commit(objectFile, clearLock, userMessage +" [By: "+this._getUserForService()+"]");
    }

    /**
     * Get method to get the VCStatus information
     *
     * @param ito
     *            <code>ComponentPage</code>
     * @return the item's VCStatus
     * @throws ComponentStoreException
     */
    @Override
    public final VCStatus getComponentPageStatus(ComponentPage ito)
        throws ComponentStoreException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_COMPONENT_PAGE_STATUS_METHOD_NAME);
            rv = this._getComponentPageStatus(ito);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_COMPONENT_PAGE_STATUS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get method to get the VCStatus information
     *
     * @param ito
     *            <code>ComponentPage</code>
     * @return the item's VCStatus
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected VCStatus _getComponentPageStatus(ComponentPage ito)
        throws Exception
    {
        File objectFile = ComponentPageFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }

    /**
     * Get method to get the all the VCStatus information for all objects
     *
     * @return the List<VCStatus>
     * @throws ComponentStoreException
     */
    @Override
    public final List<VCStatus> getAllComponentPageStatuses()
        throws ComponentStoreException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_ALL_COMPONENT_PAGE_STATUSES_METHOD_NAME);
            rv = this._getAllComponentPageStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_ALL_COMPONENT_PAGE_STATUSES_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get method to get the all the VCStatus information for all objects
     *
     * @return the List<VCStatus>
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected List<VCStatus> _getAllComponentPageStatuses()
        throws Exception
    {
        // This covers statuses for the whole component page config directory, not just one object.
        File objectDir = ComponentPageFile.getFullConfigDir(this.getConfigPath());
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);
        return status;
    }

    /**
     * Revert the <code>ito</code> to the version at <code>revision</code>
     *
     * @param ito
     *            The <code>RenreviaTransferObject</code> to revert
     * @param revision
     *            The <code>long</code> revision to put the <code>ito</code> back on
     * @throws ComponentStoreException
     */
    @Override
    public final ComponentPage revertComponentPageToRevision(ComponentPage ito, long revision)
        throws ComponentStoreException
    {
        // The reverted component page is logged and returned. A lock held by another user surfaces
        // as ComponentStoreException wrapping ItemLockedException.
        ComponentPage rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                REVERT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME);
            rv = this._revertComponentPageToRevision(ito, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                REVERT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Revert the <code>ito</code> to the version at <code>revision</code>
     *
     * @param ito
     *            The <code>RenreviaTransferObject</code> to revert
     * @param revision
     *            The <code>long</code> revision to put the <code>ito</code> back on
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     */
    protected ComponentPage _revertComponentPageToRevision(ComponentPage ito, long revision)
        throws Exception
    {
        // ito only locates the file. The returned ComponentPage is parsed from the revision and
        // saved under the same lock rule as _saveComponentPage. No commit is made here.
        File objectFile = ComponentPageFile.getObjectFile(this.getConfigPath(), ito);
        VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        ComponentPage revertedITO = ComponentPageSerializer.fromXml(revisionStringContent);
        this._saveComponentPage(revertedITO);
        return revertedITO;
    }

    /**
     * Get a list of VCLogEntries representing the version history for the
     * <code>ITO</code>.
     *
     * @param val
     *            <code>RenreviaTransferObject</code>
     * @return <code>List<VCLogEntry></code> List of VCLogEntries representing the
     * version history. Null if not supported
     * @throws ComponentStoreException
     */
    @Override
    public final List<VCLogEntry> getComponentPageHistory(ComponentPage val)
        throws ComponentStoreException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
                GET_COMPONENT_PAGE_HISTORY_METHOD_NAME);
            rv = this._getComponentPageHistory(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentStoreException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                GET_COMPONENT_PAGE_HISTORY_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Get a list of VCLogEntries representing the version history for the
     * <code>ITO</code>.
     *
     * @param val
     *            <code>RenreviaTransferObject</code>
     * @return <code>List<VCLogEntry></code> List of VCLogEntries representing the
     * version history. Null if not supported
     * @throws Exception
     *             Generic exception thrown from the underlying workspaceMgr
     * @throws IllegalArgumentException
     *             if service is not a Revisioned Service
     */
    protected List<VCLogEntry> _getComponentPageHistory(ComponentPage val)
        throws Exception
    {
        // Same three outcomes as _getActionHistory: a list for a tracked file, null for an
        // untracked one, IllegalArgumentException without a workspace manager.
        List<VCLogEntry> rv = null;
        if (this.isRevisioned()) {
            File fileToUse = ComponentPageFile.getObjectFile(this.getConfigPath(), val);
            VersionControlClient _vcClient = this.getWorkspaceManager().getVersionControlClient();
            if (_vcClient.isVersioned(fileToUse)) {
                rv = _vcClient.getHistory(fileToUse);
            }
            else {
                rv = null;
            }
            return rv;
        }
        else {
            throw new IllegalArgumentException(
                "[getComponentPageHistory] Can't retrieve version history because the service is not a Revisioned Service");
        }
    }
}
