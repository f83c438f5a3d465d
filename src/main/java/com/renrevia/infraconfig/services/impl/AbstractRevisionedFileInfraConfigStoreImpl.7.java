package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigFile;
import com.renrevia.infraconfig.ito.controller.UISkinConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.UIModuleConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.UISkinConfigSerializer;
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
 * File-backed config store that adds version control for UI module and skin configs: locking,
 * commit, status, revert and history. Each public final method only wraps a protected underscore
 * method, so subclasses change behaviour by overriding the underscore method.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedFileInfraConfigStoreImpl extends FileInfraConfigStoreImpl implements RevisionedInfraConfigStore {

    private WorkspaceManager workspaceManager = null;

    protected void _lockUIModuleConfig(UIModuleConfig ito) throws Exception {
        File objectFile = UIModuleConfigFile.getObjectFile(getConfigPath(),ito );

        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        // A null status or an unlocked item skips the owner check. A lock already held by the
        // service user does not block, and the lock is then requested again for the same file.
        if ( itemStatus!=null && itemStatus.isLocked() ) {
            String userForService = _getUserForService();
            if ( !userForService.equals(itemStatus.getLockUser()) ) {
                // The error is recorded on the execution's EWR before the throw. Callers reading
                // that error list see the lock conflict even though the exception reaches them
                // wrapped in InfraConfigStoreException.
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockUIModuleConfig", "item.locked", 8000);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.")
                  .append(" file locked by user [").append(itemStatus.getLockUser()).append("]")
                  .append(" accessed attempted by user [").append(userForService).append("]")
                  .append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString()) ;
            }
        }
        
        // The lock comment is built from the context's user ID. The owner check above compares
        // _getUserForService() with the client's reported lock user, not with this comment.
        workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: "+Execution.context().getUserID());
    }

    @Override
    public final void unlockUIModuleConfig(UIModuleConfig ito) throws InfraConfigStoreException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        // Every public wrapper follows this shape. Start a service event, delegate, and log the
        // result at debug level. Any exception is recorded and rethrown as
        // InfraConfigStoreException with the original as cause.
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockUIModuleConfig");
            _unlockUIModuleConfig(ito);
        } catch (Exception ex) {
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockUIModuleConfig", ex), ex);
        } finally {
            // startServiceMethod can throw before serviceEvent is assigned, so the event is ended
            // only if it was actually started.
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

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

    /**
     * Commits only the single file for this module config. clearLock is passed through unchanged
     * to the version control client.
     */
    protected VCCommitInfo _commitUIModuleConfig(UIModuleConfig ito, boolean clearLock, String userMessage) throws Exception {
        File objectFile = UIModuleConfigFile.getObjectFile(getConfigPath(),ito );
        VersionControlClient vcc = workspaceManager.getVersionControlClient() ;
        // A null message becomes empty so the suffix below still forms. For example, a null
        // message and service user "u1" give " [By: u1]", with a leading space. The message "fix
        // header" gives "fix header [By: u1]".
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

    /**
     * Returns the client's status for one object file. _getAllUIModuleConfigStatuses returns
     * statuses for the whole module config directory instead.
     */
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

    /**
     * Status is taken for the full config directory from UIModuleConfigFile.getFullConfigDir, so
     * the list covers every module config file the client reports there.
     */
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

    /**
     * Reverting reads the file's XML as stored at the given revision, deserializes it and saves it
     * through _saveUIModuleConfig. No commit is made here, so the reverted content becomes a new
     * revision only after a separate commit.
     */
    protected UIModuleConfig _revertUIModuleConfigToRevision(UIModuleConfig ito, long revision) throws Exception {
        File objectFile = UIModuleConfigFile.getObjectFile(getConfigPath(),ito );
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        // The object returned is the deserialized revision, not the ito passed in. Any in-memory
        // changes on ito are discarded.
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
    
    /**
     * Returns null, not an empty list, when the file has never been put under version control.
     * Callers must handle both null and an empty history.
     */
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
            // This is thrown inside the wrapper's try block. Public callers therefore receive it
            // as InfraConfigStoreException, not as IllegalArgumentException.
            throw new IllegalArgumentException("[getUIModuleConfigHistory] Can't retrieve version history "
                    + "because the service is not a Revisioned Service");
        }
        
        return rv;
    }

    /**
     * Adds the lock-owner check in front of the superclass save. Every path that saves a skin
     * through this method is blocked while another user holds the lock, including
     * _revertUISkinConfigToRevision.
     */
    @Override
    protected void _saveUISkinConfig(UISkinConfig val) throws Exception {

        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        File itoFile = UISkinConfigFile.getObjectFile(getConfigPath(), val);

        // A null item status is treated as unlocked, and the save proceeds to the superclass.
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if (itemStatus != null && itemStatus.isLocked()) {
            String userForService = _getUserForService();
            if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteUISkinConfig", "item.locked",
                        8000);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.")
                        .append(" file locked by user [").append(itemStatus.getLockUser()).append("]")
                        .append(" accessed attempted by user [").append(userForService).append("]")
                        .append(" file: ").append(itoFile);
                throw new ItemLockedException(sb.toString());
            }
        }

        // Reached only when the file is unlocked or locked by the service user itself.
        super._saveUISkinConfig(val);
    }

    /**
     * A delete goes through version control only when the store is revisioned and the file is
     * already versioned. Every other case falls back to the superclass file delete.
     */
    @Override
    protected boolean _deleteUISkinConfig(UISkinConfig val) throws Exception {
        boolean rv = false ; 
        if ( isRevisioned() ) {
            File fileToDelete = UISkinConfigFile.getObjectFile(getConfigPath(),val);
            VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();

            if ( _vcClient.isVersioned(fileToDelete)) {
                
                // The lock check applies only on the version-controlled path. Unversioned files
                // are deleted by the superclass without checking locks.
                VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
                if ( itemStatus!=null && itemStatus.isLocked() ) {
                    String userForService = _getUserForService();
                    if ( !userForService.equals(itemStatus.getLockUser()) ) {
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteUISkinConfig", "item.locked", 8000);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.")
                          .append(" file locked by user [").append(itemStatus.getLockUser()).append("]")
                          .append(" accessed attempted by user [").append(userForService).append("]")
                          .append(" file: ").append(fileToDelete);
                        throw new ItemLockedException(sb.toString()) ; 
                    }
                }
                
                // Returns true once the client delete call returns without throwing. A failure
                // surfaces as an exception, not as false.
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

    /**
     * Same ownership rule as _lockUIModuleConfig: only a lock held by a different user than
     * _getUserForService() causes a refusal.
     */
    protected void _lockUISkinConfig(UISkinConfig ito) throws Exception {
        File objectFile = UISkinConfigFile.getObjectFile(getConfigPath(),ito );

        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        if ( itemStatus!=null && itemStatus.isLocked() ) {
            String userForService = _getUserForService();
            if ( !userForService.equals(itemStatus.getLockUser()) ) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockUISkinConfig", "item.locked", 8000);
                StringBuilder sb = new StringBuilder();
                sb.append("Object can't be saved because it is locked by another user.")
                  .append(" file locked by user [").append(itemStatus.getLockUser()).append("]")
                  .append(" accessed attempted by user [").append(userForService).append("]")
                  .append(" file: ").append(objectFile);
                throw new ItemLockedException(sb.toString()) ;
            }
        }
        
        // The lock comment records the context's user ID, in the same way as the module config
        // lock.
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

    /**
     * No owner comparison is made here. The unlock is passed straight to the version control
     * client for the skin's object file.
     */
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

    /**
     * The message handling matches _commitUIModuleConfig. A null message becomes empty, and " [By:
     * <service user>]" is always appended.
     */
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

    /**
     * Returns the status for one skin file. _getAllUISkinConfigStatuses returns statuses for the
     * skin config directory.
     */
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

    /**
     * Covers the directory from UISkinConfigFile.getFullConfigDir, not a single object file.
     */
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

    /**
     * The XML at the given revision is deserialized and then saved through the overridden
     * _saveUISkinConfig. Because of that override, a skin locked by another user cannot be
     * reverted. Nothing is committed here.
     */
    protected UISkinConfig _revertUISkinConfigToRevision(UISkinConfig ito, long revision) throws Exception {
        File objectFile = UISkinConfigFile.getObjectFile(getConfigPath(),ito );
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        // The returned object comes from the stored revision. The ito argument is used only to
        // locate the file.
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
    
    /**
     * Returns null when the file is not versioned. Throws, wrapped by the public method, when the
     * service is not revisioned.
     */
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
            // The message names getUISkinConfigHistory so that log entries can tell it apart from
            // the module config history call.
            throw new IllegalArgumentException("[getUISkinConfigHistory] Can't retrieve version history "
                    + "because the service is not a Revisioned Service");
        }
        
        return rv;
    }


}
