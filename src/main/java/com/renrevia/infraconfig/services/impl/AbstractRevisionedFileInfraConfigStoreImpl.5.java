package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.controller.ClientLibraryConfigFile;
import com.renrevia.infraconfig.ito.controller.DataBaseConfigFile;
import com.renrevia.infraconfig.ito.controller.InstanceConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.DataBaseConfigSerializer;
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
 * Adds version-control operations (history, lock, unlock, commit, status, revert) on top of the
 * file-based config store. Lock ownership is decided by comparing the lock holder with
 * _getUserForService().
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedFileInfraConfigStoreImpl extends FileInfraConfigStoreImpl implements
                                                                                        RevisionedInfraConfigStore {


    
    //-------------------------------------------------------------------------------------------
    // Revision Service Members
    //-------------------------------------------------------------------------------------------
    private WorkspaceManager workspaceManager = null;
    
   
    /**
     * Throws IllegalArgumentException when the service is not revisioned. Returns null, not an
     * empty list, when the file exists outside version control, so callers must handle null.
     */
    protected List<VCLogEntry> _getClientLibraryConfigHistory(ClientLibraryConfig val) throws Exception {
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
     * the service user, falls through to the plain file save. The version-control client is
     * consulted on every save, even when isRevisioned() is false.
     */
    @Override
    protected void _saveDataBaseConfig(DataBaseConfig val) throws Exception {
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        File itoFile = DataBaseConfigFile.getObjectFile(getConfigPath(), val);
        // Check if file is locked by another user
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if ((itemStatus != null) && itemStatus.isLocked()) {
            String userForService = _getUserForService();
			// The comparison is exact and case-sensitive. A null service user would throw
			// NullPointerException here, and a null lock holder never matches, so it is treated as
			// another user.
			if (!userForService.equals(itemStatus.getLockUser())) {
                // The error is added to the execution's EWR before throwing, so callers get both
                // the validation entry and the ItemLockedException.
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteDataBaseConfig", "item.locked", 8000);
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
    
	/**
	 * Only versioned files in a revisioned service are removed through the version-control client,
	 * after the lock check. Everything else uses the plain file delete, with no lock check.
	 */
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
                        
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteDataBaseConfig", "item.locked", 8000);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");
                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        
                        throw new ItemLockedException(sb.toString());
                    } // end check if lock was taken out by different user
                }
                // Deleting through the client keeps the removal under version control. rv becomes
                // true as soon as delete returns without throwing.
                _vcClient.delete(fileToDelete);
                rv = true;
            } else {
                // The file is not under version control, so the file-level delete decides the
                // result.
                rv = super._deleteDataBaseConfig(val);
            }
        } else {
            rv = super._deleteDataBaseConfig(val);
        }
		
		return rv; 
	}    
    
    /**
     * All public operations below follow one pattern. They open a service event, delegate to the
     * protected _ method, wrap any failure in InfraConfigStoreException after recording it, and
     * always close the event. They are final, so subclasses change behaviour by overriding the _
     * methods.
     */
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
			// serviceEvent stays null if startServiceMethod itself threw, and then there is no
			// event to end.
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}			
		}
	}

	/**
	 * Refuses when another user holds the lock. If the service user already holds it, lock() is
	 * still called again. The lock comment carries the context user ID, while ownership is checked
	 * against _getUserForService().
	 */
	protected void _lockDataBaseConfig(DataBaseConfig ito) throws Exception {
		File objectFile = DataBaseConfigFile.getObjectFile(getConfigPath(), ito);
		
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        if ((itemStatus != null) && itemStatus.isLocked()) {
            String userForService = _getUserForService();
			if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockDataBaseConfig", "item.locked", 8000);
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

	/**
	 * No ownership check is made here, so any restriction on releasing another user's lock comes
	 * from the version-control client.
	 */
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

    /**
     * A null message is treated as empty, and the service user is always appended. For example,
     * "pool size" by user svc becomes "pool size [By: svc]", and null becomes " [By: svc]".
     * clearLock is passed through unchanged.
     */
    protected VCCommitInfo _commitDataBaseConfig(DataBaseConfig ito, boolean clearLock, String userMessage) throws Exception {
        File objectFile = DataBaseConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient vcc = workspaceManager.getVersionControlClient();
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

    /**
     * Returns the client's status for the single object file and does not check isRevisioned().
     */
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

	/**
	 * Status is taken for the whole DataBaseConfig directory, so every config file under it is
	 * reported in one list.
	 */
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

	/**
	 * Reads the file content stored at the given revision, deserializes it, and writes it back
	 * through _saveDataBaseConfig. The same lock rule as a normal save therefore applies, and an
	 * overriding save in a subclass is used. The result is saved to the working copy only; nothing
	 * is committed here.
	 */
	protected DataBaseConfig _revertDataBaseConfigToRevision(DataBaseConfig ito, long revision) throws Exception {
		File objectFile = DataBaseConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
        DataBaseConfig revertedITO = DataBaseConfigSerializer.fromXml(revisionStringContent);
		// The revision's content replaces the current file, so changes made after that revision
		// are overwritten in the working copy.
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
    
    /**
     * Throws IllegalArgumentException when the service is not revisioned. Returns null when the
     * file is not under version control.
     */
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
     * client is queried even when the service is not revisioned.
     */
    @Override
    protected void _saveInstanceConfig(InstanceConfig val) throws Exception {
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        File itoFile = InstanceConfigFile.getObjectFile(getConfigPath(), val);
        // Check if file is locked by another user
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        if ((itemStatus != null) && itemStatus.isLocked()) {
            String userForService = _getUserForService();
			// Exact string match. A null service user throws NullPointerException, and a null lock
			// holder counts as another user.
			if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteInstanceConfig", "item.locked", 8000);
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
    
	/**
	 * Versioned files in a revisioned service are lock-checked and deleted through the client. All
	 * other cases use the plain file delete, without a lock check.
	 */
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
                        
                        Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteInstanceConfig", "item.locked", 8000);
                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");
                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        
                        throw new ItemLockedException(sb.toString());
                    } // end check if lock was taken out by different user
                }
                // rv becomes true once the client delete returns without throwing.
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

	/**
	 * Blocks only when another user holds the lock, and re-locking by the holder is passed to
	 * lock(). The lock comment uses the context user ID, not _getUserForService().
	 */
	protected void _lockInstanceConfig(InstanceConfig ito) throws Exception {
		File objectFile = InstanceConfigFile.getObjectFile(getConfigPath(), ito);
		
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
        if ((itemStatus != null) && itemStatus.isLocked()) {
            String userForService = _getUserForService();
			if (!userForService.equals(itemStatus.getLockUser())) {
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockInstanceConfig", "item.locked", 8000);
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

	/**
	 * Releases the lock without checking who holds it. Any ownership rule comes from the
	 * version-control client.
	 */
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

    /**
     * A null message becomes empty before " [By: user]" is appended. For example, "add node" by
     * svc becomes "add node [By: svc]".
     */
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

    /**
     * Returns the client's status for this one file, regardless of isRevisioned().
     */
    protected VCStatus _getInstanceConfigStatus(InstanceConfig ito) throws Exception {
        File objectFile = InstanceConfigFile.getObjectFile(getConfigPath(), ito);
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        VCStatus status = _vcClient.getObjectStatusForClient(objectFile);
        return status;
    }
	
}
