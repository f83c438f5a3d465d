package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.controller.InstanceConfigFile;
import com.renrevia.infraconfig.ito.controller.InstanceRoleConfigFile;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceConfigSerializer;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceRoleConfigSerializer;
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
 * Adds version control to the file-based config store: status, history, revert, lock, unlock and
 * commit, plus lock checks on save and delete. Each public method is final and only wraps a
 * protected method of the same name with a leading underscore, so subclasses change behaviour by
 * overriding the underscore method.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedFileInfraConfigStoreImpl extends FileInfraConfigStoreImpl implements RevisionedInfraConfigStore
{
    /**
     * Starts null. Lock, unlock and commit read this field directly rather than through
     * getWorkspaceManager(), so it must be set before any of those calls.
     */
    private WorkspaceManager workspaceManager = null;
    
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
            // Every exception, checked or unchecked, is recorded against this service method and
            // rethrown as InfraConfigStoreException with the original as its cause.
            throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllInstanceConfigStatuses", ex), ex);
        }
        finally
        {
            // The event is ended only if it was started. If startServiceMethod throws,
            // serviceEvent stays null and there is nothing to end, while the exception is still
            // wrapped and rethrown.
            if(serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        // Reached only on success, because the catch always throws. The list comes straight from
        // the version control client and can be whatever it returns.
        return rv;
    } // end getAllInstanceConfigStatuses

    /**
     * Status is taken for the whole instance config directory, not for a single file.
     */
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

    /**
     * Revert reads the file as it stood at the given revision, parses it and saves it as the
     * current content; it does not commit. This class adds no lock check to instance config saves,
     * so this save differs from the role config revert, which is refused under another user's
     * lock.
     */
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

    /**
     * Returns null, not an empty list, when the file is not under version control, so callers must
     * handle null. A non-revisioned service throws IllegalArgumentException, which the public
     * wrapper converts to InfraConfigStoreException.
     */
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
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        File itoFile = InstanceRoleConfigFile.getObjectFile(getConfigPath(), val);
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        // A null status or an unlocked file lets the save go ahead. The check runs even when the
        // service is not revisioned, so a version control client must be reachable on every save.
        if(itemStatus != null && itemStatus.isLocked())
        {
            String userForService = _getUserForService();
            // _getUserForService() must return non-null here, since equals is called on it. Lock
            // user names are compared exactly, with case counting.
            if(!userForService.equals(itemStatus.getLockUser()))
            {
                // Client has tried to save a file that another user has locked.  Stop them!
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
                    "deleteInstanceRoleConfig",
                    "item.locked",
                    8000);

                // The error is put on the execution's error record before the throw, so callers
                // see the validation error as well as the exception that the public wrapper turns
                // into InfraConfigStoreException.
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
        boolean rv = false;

        // Version control delete is used only when the service is revisioned and the file is
        // versioned. In every other case the base delete runs and its result is returned.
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
                            8000);

                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");

                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        throw  new ItemLockedException(sb.toString());
                    }
                }
                // The lock check has to come before this call. Once the version control delete
                // runs, the method reports true without asking the base implementation.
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

    /**
     * This method has no return value, so nothing is logged as a debug result, unlike the other
     * wrappers.
     */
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

    /**
     * A lock already held by the current service user passes the check and is requested again.
     * Only a lock held by a different user is refused.
     */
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
                    8000);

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

    /**
     * There is no lock owner check here, unlike _lockInstanceRoleConfig, so any caller can release
     * a lock held by any user.
     */
    protected void _unlockInstanceRoleConfig(InstanceRoleConfig ito)
            throws Exception
    {
        File objectFile = InstanceRoleConfigFile.getObjectFile(getConfigPath(), ito);
        workspaceManager.getVersionControlClient().unlock(objectFile);
    } // end _unlockInstanceRoleConfig

    /**
     * When clearLock is true, the commit is asked to release the lock as part of committing. The
     * user name is appended to the message before the commit.
     */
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

    /**
     * The null message becomes empty so the user suffix is always added. For example, message
     * "update roles" from user "u1" is committed as "update roles [By: u1]", and a null message
     * from "u1" as " [By: u1]". clearLock is passed through unchanged.
     */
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

    /**
     * The status of one role config file, as the version control client reports it for this
     * client.
     */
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

    /**
     * Status is taken for the whole instance role config directory, so one call covers every role
     * config file.
     */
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

    /**
     * Revert reads the file as it stood at the given revision and saves it as the current content;
     * it does not commit. The save goes through _saveInstanceRoleConfig, so the revert is refused
     * with ItemLockedException when another user holds the lock.
     */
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

    /**
     * Returns null, not an empty list, for an unversioned file. A non-revisioned service throws,
     * unlike delete, which falls back to the base implementation.
     */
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
        VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
        File itoFile = UIModuleConfigFile.getObjectFile(getConfigPath(), val);
        VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
        // A null status or an unlocked file lets the save go ahead. Only a lock held by a
        // different user blocks it.
        if(itemStatus != null && itemStatus.isLocked())
        {
            String userForService = _getUserForService();
            if(!userForService.equals(itemStatus.getLockUser()))
            {
                // Client has tried to save a file that another user has locked.  Stop them!
                Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION,
                    "deleteUIModuleConfig",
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
        boolean rv = false;
        
        // Mirrors _deleteInstanceRoleConfig: version control delete applies only to versioned
        // files in a revisioned service, and everything else falls back to the base delete.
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
                            8000);

                        StringBuilder sb = new StringBuilder();
                        sb.append("Object can't be deleted because it is locked by another user.");

                        sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
                        sb.append(" accessed attempted by user [").append(userForService).append("]");
                        sb.append(" file: ").append(fileToDelete);
                        throw  new ItemLockedException(sb.toString());
                    }
                }
                // The lock check must stay ahead of this call. After the version control delete
                // the method returns true without calling the base implementation.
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

    /**
     * Only the lock wrapper for UI module configs is defined here. It delegates to
     * _lockUIModuleConfig, and any failure there comes back as InfraConfigStoreException.
     */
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

}
