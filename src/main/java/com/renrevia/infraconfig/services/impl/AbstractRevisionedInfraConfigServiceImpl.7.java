package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.controller.InstanceRoleConfigController;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigController;
import com.renrevia.infraconfig.ito.impl.InstanceRoleConfigImpl;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;
import java.util.List;

/**
 * Every public method here is final and only wraps its protected underscore counterpart with
 * service event logging and exception translation. Subclasses change behaviour by overriding the
 * underscore methods, so the logging and exception contract stays the same for all callers.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedInfraConfigServiceImpl extends InfraConfigServiceImpl implements RevisionedInfraConfigService
{

    /**
     * Each wrapper in this class follows the same pattern. It opens a service event, delegates to
     * the protected implementation, logs the result at debug level, and ends the event whether the
     * call succeeded or failed.
     */
    @Override
    public final boolean deleteAndCommitInstanceRoleConfig(   String refKey, String userMessage )
            throws InfraConfigServiceException
    {
        boolean rv = false;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "deleteAndCommitInstanceRoleConfig");

            rv = _deleteAndCommitInstanceRoleConfig(refKey,  userMessage);
            // The result is logged only when the implementation returned normally; on failure the
            // catch block records the exception instead.
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            // Any failure reaches callers as an InfraConfigServiceException carrying the recorded
            // message and the original cause. This includes the RenreviaRuntimeException thrown
            // while references remain.
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "deleteAndCommitInstanceRoleConfig", ex), ex);
        }
        finally
        {
            // If startServiceMethod itself throws, eventInst stays null and no event is ended, so
            // endEvent is only called for an event that was actually started.
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * The reference check must run before the delete; once _deleteInstanceRoleConfigITO has run,
     * nothing here restores the object.
     */
    protected boolean _deleteAndCommitInstanceRoleConfig(String refKey, String userMessage)
            throws Exception
    {
        boolean result = false;

        // The object is resolved once, and that same instance is used for the reference check, the
        // delete and the commit.
        InstanceRoleConfig ito = getInstanceRoleConfig(refKey);

        //refuse to delete while references exist
        List<DependencyITO> references = _getInstanceRoleConfigReferencedFromObjects(ito);
        // A null list and an empty list both allow the delete. A single reference is enough to
        // block it before anything is changed.
        if ((references != null) && (references.size() > 0))
        {
            throw new RenreviaRuntimeException("Can't delete InstanceRoleConfig " +
                    "object because there are active references to it. Please remove the " +
                    "references before trying to delete");
        }

        //go ahead and delete the instance
        result = _deleteInstanceRoleConfigITO(ito);
        //and commit the deletion to the revisioned store
        if (result)
        {
            // The commit runs only after a successful delete, so a delete that returns false
            // leaves the revisioned store untouched. The true sits in the same position as the
            // removeLock argument of the other commit calls.
            getRevisionedStore().commitInstanceRoleConfig(ito, true, userMessage);
        }
        return result;
    }

    @Override
    public final void unlockInstanceRoleConfig(String refKey)
            throws InfraConfigServiceException
    {
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "unlockInstanceRoleConfig");
            _unlockInstanceRoleConfig(refKey);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "unlockInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

    }

    protected void _unlockInstanceRoleConfig(String refKey)
            throws Exception
    {
        // Unlock resolves the object through _getInstanceRoleConfig, while the status and delete
        // paths go through getInstanceRoleConfig.
        InstanceRoleConfig ito = _getInstanceRoleConfig(refKey);
        getRevisionedStore().unlockInstanceRoleConfig(ito);
    }

    @Override
    public final VCStatus getInstanceRoleConfigStatus(String refKey)
            throws InfraConfigServiceException
    {
        VCStatus rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getInstanceRoleConfigStatus");

            rv = _getInstanceRoleConfigStatus(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getInstanceRoleConfigStatus", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

        return rv;
    }

    protected VCStatus _getInstanceRoleConfigStatus(  String refKey)
            throws Exception
    {
        VCStatus result = null;

        // The store is queried with the config object rather than the key, so refKey must resolve
        // to an object first.
        InstanceRoleConfig ito = getInstanceRoleConfig(refKey);

        result = getRevisionedStore().getInstanceRoleConfigStatus(ito);

        return result;
    }

    @Override
    public final List<VCStatus>  getAllInstanceRoleConfigStatuses()
            throws InfraConfigServiceException
    {
        List<VCStatus> rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getAllInstanceRoleConfigStatuses");

            rv = _getAllInstanceRoleConfigStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getAllInstanceRoleConfigStatuses", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

        return rv;
    }

    protected List<VCStatus>  _getAllInstanceRoleConfigStatuses()
            throws Exception
    {
        return getRevisionedStore().getAllInstanceRoleConfigStatuses();
    }

    @Override
    public final InstanceRoleConfig  revertAndCommitInstanceRoleConfigToRevision(String refKey,
                                                     long currentRevision,
                                                     boolean removeLock,
                                                     String userMessage)
            throws InfraConfigServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "revertAndCommitInstanceRoleConfigToRevision");

            rv = _revertAndCommitInstanceRoleConfigToRevision( refKey,
                         currentRevision,
                         removeLock,
                         userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "revertAndCommitInstanceRoleConfigToRevision", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * The order is fixed. The store reverts first, then the reverted state is committed with the
     * caller's lock choice and message. Last, the object is reloaded from __container, so the
     * caller gets the state as committed, not the instance held before the commit.
     */
    protected InstanceRoleConfig _revertAndCommitInstanceRoleConfigToRevision(String refKey,
                                                          long currentRevision,
                                                          boolean removeLock,
                                                          String userMessage)
            throws Exception
    {

        //revert the config object directly from the store
        InstanceRoleConfig ito = _revertInstanceRoleConfigToRevision(refKey, currentRevision);

        //commit th reverted object
        getRevisionedStore().commitInstanceRoleConfig(ito, removeLock, userMessage);

        //reload the config object
        ito = InstanceRoleConfigController.reloadConfigObject(__container, ito);

        //return the reloaded config object
        return ito;
    }

    @Override
    public final InstanceRoleConfig  revertInstanceRoleConfigToRevision(String refKey, long currentRevision)
            throws InfraConfigServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "revertInstanceRoleConfigToRevision");

            rv = _revertInstanceRoleConfigToRevision( refKey, currentRevision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "revertInstanceRoleConfigToRevision", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * Nothing here commits; the reverted state is only recorded as a new revision by the
     * revert-and-commit variant.
     */
    protected InstanceRoleConfig _revertInstanceRoleConfigToRevision(  String refKey, long currentRevision)
            throws Exception
    {
        InstanceRoleConfig result = null;

        //fetch the object to revert
        InstanceRoleConfig ito = getInstanceRoleConfig(refKey);

        //revert the config object
        result = getRevisionedStore().revertInstanceRoleConfigToRevision(ito, currentRevision);

        //reload the config object
        result = InstanceRoleConfigController.reloadConfigObject(__container, ito);

        return result;
    }

    @Override
    public final InstanceRoleConfig  copyAndSaveInstanceRoleConfig(InstanceRoleConfig original,
                                               String newRefKey)
            throws InfraConfigServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "copyAndSaveInstanceRoleConfig");

            rv = _copyAndSaveInstanceRoleConfig(original, newRefKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "copyAndSaveInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * The copy is saved under newRefKey but not committed. Use the commit variant to record it in
     * the revisioned store.
     */
    protected InstanceRoleConfig _copyAndSaveInstanceRoleConfig(InstanceRoleConfig ito,
                                                String newRefKey)
            throws Exception
    {
        // Only the role operations and the new reference key are set on a fresh
        // InstanceRoleConfigImpl; every other field keeps that class's default. The original
        // object is not modified here.
        InstanceRoleConfig clone = new InstanceRoleConfigImpl();
        clone.setRoleOperations(ito.getRoleOperations());
        // RefKey
        clone.setReferenceKey(newRefKey);
        _saveInstanceRoleConfig(clone);

        return clone;
    }

    @Override
    public final InstanceRoleConfig  copyAndCommitInstanceRoleConfig( InstanceRoleConfig ito,
                                                  String newRefKey,
                                                  String userMessage)
            throws InfraConfigServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "copyAndCommitInstanceRoleConfig");

            rv = _copyAndCommitInstanceRoleConfig(ito, newRefKey, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "copyAndCommitInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    protected InstanceRoleConfig _copyAndCommitInstanceRoleConfig(InstanceRoleConfig ito,
                                                  String newRefKey,
                                                  String userMessage)
            throws Exception
    {
       // The copy is saved before it is committed, so the revisioned store receives an object that
       // has already gone through _saveInstanceRoleConfig. This commit always passes true for the
       // lock argument.
       InstanceRoleConfig clone = _copyAndSaveInstanceRoleConfig(ito, newRefKey);
       //commit the copy
       getRevisionedStore().commitInstanceRoleConfig(clone, true, userMessage);

       return clone;
    }

    @Override
    public final List<VCLogEntry>  getInstanceRoleConfigHistory( InstanceRoleConfig ito)
            throws InfraConfigServiceException
    {
        List<VCLogEntry> rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getInstanceRoleConfigHistory");

            rv = _getInstanceRoleConfigHistory(ito);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getInstanceRoleConfigHistory", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    protected List<VCLogEntry> _getInstanceRoleConfigHistory(InstanceRoleConfig ito)
            throws Exception
    {
        return getRevisionedStore().getInstanceRoleConfigHistory(ito);
    }

    /*----------------------------------------------------------------------------*/
    /*  UIModule Config Object Revision Store services                            */
    /*----------------------------------------------------------------------------*/
    @Override
    public final UIModuleConfig getAndLockUIModuleConfig( String refKey) throws InfraConfigServiceException
    {
        UIModuleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getAndLockUIModuleConfig");

            rv = _getAndLockUIModuleConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getAndLockUIModuleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * The object is fetched before the lock is taken and is not reloaded afterwards. The returned
     * instance reflects the state read just before locking.
     */
    protected UIModuleConfig _getAndLockUIModuleConfig( String refKey) throws Exception
    {
        UIModuleConfig ito = _getUIModuleConfig(refKey);

        getRevisionedStore().lockUIModuleConfig(ito);

        return ito;
    }

    @Override
    public final UIModuleConfig saveAndCommitUIModuleConfig( UIModuleConfig ito,
                                             boolean removeLock,
                                             String userMessage)
            throws InfraConfigServiceException
    {
        UIModuleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "saveAndCommitUIModuleConfig");

            rv = _saveAndCommitUIModuleConfig(ito, removeLock, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "saveAndCommitUIModuleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * The order matters. The object is saved first and then committed to the revisioned store with
     * the caller's lock choice and message. It is then reloaded from __container, and the returned
     * object is the reloaded one, not the argument passed in.
     */
    protected UIModuleConfig _saveAndCommitUIModuleConfig( UIModuleConfig ito,
                                           boolean removeLock,
                                           String userMessage)
            throws Exception
    {

        //save the configuration object
        _saveUIModuleConfig(ito);

        //and then save to the revisioned store
        getRevisionedStore().commitUIModuleConfig(ito, removeLock, userMessage);

        // reload the object here
        ito = UIModuleConfigController.reloadConfigObject(__container, ito);
        return ito;
    }

    @Override
    public final boolean deleteAndCommitUIModuleConfig(   String refKey,  String userMessage)
            throws InfraConfigServiceException
    {
        boolean rv = false;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "deleteAndCommitUIModuleConfig");

            rv = _deleteAndCommitUIModuleConfig(refKey,  userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "deleteAndCommitUIModuleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * This follows the same rules as the InstanceRoleConfig delete. Any reference blocks the
     * delete, and null or empty reference lists allow it. The commit happens only when the delete
     * reports success.
     */
    protected boolean _deleteAndCommitUIModuleConfig(   String refKey,  String userMessage)
            throws Exception
    {
        boolean result = false;

        UIModuleConfig ito = getUIModuleConfig(refKey);

        //refuse to delete while references exist
        List<DependencyITO> references = _getUIModuleConfigReferencedFromObjects(ito);
        if ((references != null) && (references.size() > 0))
        {
            throw new RenreviaRuntimeException("Can't delete UIModuleConfig " +
                    "object because there are active references to it. Please remove the " +
                    "references before trying to delete");
        }

        //go ahead and delete the instance
        result = _deleteUIModuleConfigITO(ito);
        //and commit the deletion to the revisioned store
        if (result)
        {
            // The true sits in the removeLock position, so a successful delete is committed with
            // the lock released.
            getRevisionedStore().commitUIModuleConfig(ito, true, userMessage);
        }
        return result;
    }

    @Override
    public final void unlockUIModuleConfig(String refKey) throws InfraConfigServiceException
    {
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "unlockUIModuleConfig");
            _unlockUIModuleConfig(refKey);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "unlockUIModuleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

    }

    protected void _unlockUIModuleConfig(  String refKey)
            throws Exception
    {
        // Unlock resolves the object through _getUIModuleConfig, while the status and delete paths
        // go through getUIModuleConfig.
        UIModuleConfig ito = _getUIModuleConfig(refKey);
        getRevisionedStore().unlockUIModuleConfig(ito);
    }

    @Override
    public final VCStatus getUIModuleConfigStatus(String refKey)
            throws InfraConfigServiceException
    {
        VCStatus rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getUIModuleConfigStatus");

            rv = _getUIModuleConfigStatus(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getUIModuleConfigStatus", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

        return rv;
    }

    protected VCStatus _getUIModuleConfigStatus(  String refKey)
            throws Exception
    {
        VCStatus result = null;

        // The status lookup needs the resolved object, so a refKey that cannot be resolved fails
        // here before the store is consulted.
        UIModuleConfig ito = getUIModuleConfig(refKey);

        result = getRevisionedStore().getUIModuleConfigStatus(ito);

        return result;
    }

    @Override
    public final List<VCStatus> getAllUIModuleConfigStatuses()
            throws InfraConfigServiceException
    {
        List<VCStatus> rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getAllUIModuleConfigStatuses");

            rv = _getAllUIModuleConfigStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getAllUIModuleConfigStatuses", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

        return rv;
    }

    protected List<VCStatus> _getAllUIModuleConfigStatuses()
            throws Exception
    {
        // The result comes straight from the revisioned store with no filtering or reordering in
        // this class.
        return getRevisionedStore().getAllUIModuleConfigStatuses();
    }

    @Override
    public final UIModuleConfig revertAndCommitUIModuleConfigToRevision(String refKey,
                                                     long currentRevision,
                                                     boolean removeLock,
                                                     String userMessage)
            throws InfraConfigServiceException
    {
        UIModuleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "revertAndCommitUIModuleConfigToRevision");

            rv = _revertAndCommitUIModuleConfigToRevision( refKey,
                         currentRevision,
                         removeLock,
                         userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "revertAndCommitUIModuleConfigToRevision", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

}
