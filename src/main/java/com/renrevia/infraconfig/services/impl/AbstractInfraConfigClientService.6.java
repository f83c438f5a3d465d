package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.services.InfraConfigClientService;
import com.renrevia.infraconfig.services.InfraConfigClientServiceException;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/**
 * Every public operation here is final and runs the same sequence: start a log event, validate the
 * input, call a protected hook, log the result, and end the event. Subclasses change behaviour
 * only by overriding the protected _xxx hooks and their _xxxInputValidator methods. The default
 * hooks forward their arguments to InfraConfigClientServiceHelper and return its result unchanged.
 */
@CodeRevision("$Id: $")
public abstract class AbstractInfraConfigClientService implements InfraConfigClientService, NamedService
{

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of getUISkinConfigReferencesToObjects.
     * @param val the UISkinConfig to obtain the dependencies for.
     * @return A List of DependencyITO objects related to the original object.
     * @throws Exception
     */
    protected List<DependencyITO> _getUISkinConfigReferencesToObjects(UISkinConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        
        // Any exception from the helper propagates unchanged. The public wrapper is what converts
        // it to InfraConfigClientServiceException.
        rv = InfraConfigClientServiceHelper.getUISkinConfigReferencesToObjects(val);
        
        return rv;
    }

    /**
     * The validator implementation for getUISkinConfigReferencesToObjects
     * @param val the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _getUISkinConfigReferencesToObjectsInputValidator(UISkinConfig val)
    {
        boolean rc = true;
        
        // A null val is the only input this validator rejects. Subclasses that need further checks
        // add them here rather than in the hook.
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final UISkinConfig getAndLockUISkinConfig(String refKey) throws InfraConfigClientServiceException
    {
        UISkinConfig rv = null;
        // The event manager is fetched before the try, so an exception thrown here reaches the
        // caller as is. It is not wrapped in InfraConfigClientServiceException and not recorded.
        // The same holds in every public operation of this class.
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        // The event is started inside the try, so a failure while starting it is wrapped and
	        // recorded like any other failure.
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAndLockUISkinConfig");

	        // When the validator returns false, the hook is skipped and rv stays null. The caller
	        // then gets null rather than an exception from this method, so a null result can mean
	        // rejected input as well as a null from the hook.
	        if (_getAndLockUISkinConfigInputValidator(refKey))
	        {
	            rv = _getAndLockUISkinConfig(refKey);
	        }
            // This runs on both paths, so a null caused by rejected input is logged the same way
            // as a null returned by the hook.
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
			// This catches everything thrown by the validator, the hook and the debug logging,
			// checked or unchecked. It rethrows it as the single service exception type, keeping
			// the original as the cause. The method name passed here matches the one used to start
			// the event, so both are logged under the same operation.
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockUISkinConfig", ex), ex);
		}
		finally
		{
			// serviceEvent is null only when startServiceMethod itself threw. Otherwise the event
			// is ended on every path: success, rejected input, and failure.
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		// Returned after the finally block has ended the event. It is only reached when nothing
		// was thrown.
		return rv;
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of getAndLockUISkinConfig.
     * @param refKey the reference key for the object to be returned.
     * @return UISkinConfig
     * @throws Exception
     */
    protected UISkinConfig _getAndLockUISkinConfig(String refKey) throws Exception
    {
        UISkinConfig rv = null;
        
        // Exceptions from the helper are left for the final wrapper to record and wrap.
        rv = InfraConfigClientServiceHelper.getAndLockUISkinConfig(refKey);
        
        return rv;
    }

    /**
     * The validator implementation for getAndLockUISkinConfig
     * @param refKey the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _getAndLockUISkinConfigInputValidator(String refKey)
    {
        boolean rc = true;
        
        // A rejected refKey makes getAndLockUISkinConfig return null without calling the helper,
        // so nothing is locked.
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final UISkinConfig saveAndCommitUISkinConfig(UISkinConfig ito, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        UISkinConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveAndCommitUISkinConfig");

	        // Only ito and userMessage gate the call. clearLock has no invalid value.
	        if (_saveAndCommitUISkinConfigInputValidator(ito, clearLock, userMessage))
	        {
	            rv = _saveAndCommitUISkinConfig(ito, clearLock, userMessage);
	        }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitUISkinConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		return rv;
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of saveAndCommitUISkinConfig.
     * @param ito an UISkinConfig instance representing the object to be saved.
     * @param clearLock set true to clear the lock, or set false to retain the lock.
     * @param userMessage the description of the commit action.
     * @return UISkinConfig
     * @throws Exception
     */
    protected UISkinConfig _saveAndCommitUISkinConfig(UISkinConfig ito, boolean clearLock, String userMessage) throws Exception
    {
        UISkinConfig rv = null;
        
        // clearLock is forwarded as given. Whether the lock is kept after the commit is decided by
        // the helper.
        rv = InfraConfigClientServiceHelper.saveAndCommitUISkinConfig(ito, clearLock, userMessage);
        
        return rv;
    }

    /**
     * The validator implementation for saveAndCommitUISkinConfig
     * @param ito the original value, which is treated as impl specific.
     * @param clearLock the original value, which is treated as impl specific.
     * @param userMessage the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _saveAndCommitUISkinConfigInputValidator(UISkinConfig ito, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        
        // Both checks run even when the first one fails, because Java evaluates each argument
        // before eval is called. clearLock is passed through unchecked.
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean deleteAndCommitUISkinConfig(String refKey, String userMessage) throws InfraConfigClientServiceException
    {
        // Rejected input also yields false. A false result therefore does not tell the caller
        // whether the delete was ever attempted.
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteAndCommitUISkinConfig");

	        // refKey and userMessage must both pass, or the helper is never asked to delete.
	        if (_deleteAndCommitUISkinConfigInputValidator(refKey, userMessage))
	        {
	            rv = _deleteAndCommitUISkinConfig(refKey, userMessage);
	        }
            // The boolean variant of the result log is used here because rv is a primitive, not an
            // object.
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteAndCommitUISkinConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		return rv;
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of deleteAndCommitUISkinConfig.
     * @param refKey the reference key for the object to be deleted.
     * @param userMessage the description of the commit action.
     * @return boolean
     * @throws Exception
     */
    protected boolean _deleteAndCommitUISkinConfig(String refKey, String userMessage) throws Exception
    {
        boolean rv = false;
        
        rv = InfraConfigClientServiceHelper.deleteAndCommitUISkinConfig(refKey, userMessage);
        
        return rv;
    }

    /**
     * The validator implementation for deleteAndCommitUISkinConfig
     * @param refKey the original value, which is treated as impl specific.
     * @param userMessage the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _deleteAndCommitUISkinConfigInputValidator(String refKey, String userMessage)
    {
        boolean rc = true;
        
        // Both checks run regardless of the first result, since both are arguments evaluated
        // before eval.
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void unlockUISkinConfig(String refKey) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "unlockUISkinConfig");

	        // Rejected input makes this a silent no-op: nothing is unlocked, and this method
	        // throws nothing for it.
	        if (_unlockUISkinConfigInputValidator(refKey))
	        {
	            // There is no result to log, so unlike the value-returning operations there is no
	            // logDebug call after this.
	            _unlockUISkinConfig(refKey);
	        }
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "unlockUISkinConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of unlockUISkinConfig.
     * @param refKey the reference key for the object to be unlocked.
     * @throws Exception
     */
    protected void _unlockUISkinConfig(String refKey) throws Exception
    {
        InfraConfigClientServiceHelper.unlockUISkinConfig(refKey);
    }

    /**
     * The validator implementation for unlockUISkinConfig
     * @param refKey the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _unlockUISkinConfigInputValidator(String refKey)
    {
        boolean rc = true;
        
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final VCStatus getUISkinConfigStatus(String refKey) throws InfraConfigClientServiceException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getUISkinConfigStatus");

	        if (_getUISkinConfigStatusInputValidator(refKey))
	        {
	            // rv stays null when refKey is rejected, which the caller cannot tell apart from a
	            // null status returned by the helper.
	            rv = _getUISkinConfigStatus(refKey);
	        }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getUISkinConfigStatus", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		return rv;
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of getUISkinConfigStatus.
     * @param refKey the refKey
     * @return VCStatus
     * @throws Exception
     */
    protected VCStatus _getUISkinConfigStatus(String refKey) throws Exception
    {
        VCStatus rv = null;
        
        rv = InfraConfigClientServiceHelper.getUISkinConfigStatus(refKey);
        
        return rv;
    }

    /**
     * The validator implementation for getUISkinConfigStatus
     * @param refKey the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _getUISkinConfigStatusInputValidator(String refKey)
    {
        boolean rc = true;
        
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final List<VCStatus> getAllUISkinConfigStatuses() throws InfraConfigClientServiceException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllUISkinConfigStatuses");

	        // By default the validator has no checks, so the hook always runs unless a subclass
	        // overrides the validator.
	        if (_getAllUISkinConfigStatusesInputValidator())
	        {
	            // The list is returned exactly as the helper gives it; it is neither copied nor
	            // filtered here.
	            rv = _getAllUISkinConfigStatuses();
	        }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllUISkinConfigStatuses", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		return rv;
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of getAllUISkinConfigStatuses.
     * @return List
     * @throws Exception
     */
    protected List<VCStatus> _getAllUISkinConfigStatuses() throws Exception
    {
        List<VCStatus> rv = null;
        
        rv = InfraConfigClientServiceHelper.getAllUISkinConfigStatuses();
        
        return rv;
    }

    /**
     * The validator implementation for getAllUISkinConfigStatuses
     * @return boolean
     */
    protected boolean _getAllUISkinConfigStatusesInputValidator()
    {
        // This accepts everything. It remains an override point, so subclasses can add checks
        // without touching the final wrapper.
        boolean rc = true;
        
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final UISkinConfig revertAndCommitUISkinConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        UISkinConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertAndCommitUISkinConfigToRevision");

	        // revision and clearLock are not validated. Any long value, including zero or a
	        // negative one, reaches the hook.
	        if (_revertAndCommitUISkinConfigToRevisionInputValidator(refKey, revision, clearLock, userMessage))
	        {
	            rv = _revertAndCommitUISkinConfigToRevision(refKey, revision, clearLock, userMessage);
	        }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertAndCommitUISkinConfigToRevision", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		return rv;
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of revertAndCommitUISkinConfigToRevision.
     * @param refKey the refKey
     * @param revision the revision
     * @param clearLock the original value, which is treated as impl specific.
     * @param userMessage the original value, which is treated as impl specific.
     * @return UISkinConfig
     * @throws Exception
     */
    protected UISkinConfig _revertAndCommitUISkinConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception
    {
        UISkinConfig rv = null;
        
        rv = InfraConfigClientServiceHelper.revertAndCommitUISkinConfigToRevision(refKey, revision, clearLock, userMessage);
        
        return rv;
    }

    /**
     * The validator implementation for revertAndCommitUISkinConfigToRevision
     * @param refKey the original value, which is treated as impl specific.
     * @param revision the original value, which is treated as impl specific.
     * @param clearLock the original value, which is treated as impl specific.
     * @param userMessage the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _revertAndCommitUISkinConfigToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        
        // Only refKey and userMessage are checked. The range of revision is left for the helper to
        // judge.
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final UISkinConfig revertUISkinConfigToRevision(String refKey, long revision) throws InfraConfigClientServiceException
    {
        UISkinConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertUISkinConfigToRevision");

	        if (_revertUISkinConfigToRevisionInputValidator(refKey, revision))
	        {
	            // The same null-on-rejection rule applies here as in the other value-returning
	            // operations.
	            rv = _revertUISkinConfigToRevision(refKey, revision);
	        }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertUISkinConfigToRevision", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		return rv;
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of revertUISkinConfigToRevision.
     * @param refKey the refKey
     * @param revision the revision
     * @return UISkinConfig
     * @throws Exception
     */
    protected UISkinConfig _revertUISkinConfigToRevision(String refKey, long revision) throws Exception
    {
        UISkinConfig rv = null;
        
        rv = InfraConfigClientServiceHelper.revertUISkinConfigToRevision(refKey, revision);
        
        return rv;
    }

    /**
     * The validator implementation for revertUISkinConfigToRevision
     * @param refKey the original value, which is treated as impl specific.
     * @param revision the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _revertUISkinConfigToRevisionInputValidator(String refKey, long revision)
    {
        boolean rc = true;
        
        // Only refKey is checked. This variant takes no userMessage, and revision is passed
        // through unchecked.
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final UISkinConfig copyAndSaveUISkinConfig(UISkinConfig ito, String newRefKey) throws InfraConfigClientServiceException
    {
        UISkinConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndSaveUISkinConfig");

	        // Both a non-null ito and a non-empty newRefKey are required before anything is
	        // copied.
	        if (_copyAndSaveUISkinConfigInputValidator(ito, newRefKey))
	        {
	            rv = _copyAndSaveUISkinConfig(ito, newRefKey);
	        }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndSaveUISkinConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		return rv;
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of copyAndSaveUISkinConfig.
     * @param ito the original value, which is treated as impl specific.
     * @param newRefKey the original value, which is treated as impl specific.
     * @return UISkinConfig
     * @throws Exception
     */
    protected UISkinConfig _copyAndSaveUISkinConfig(UISkinConfig ito, String newRefKey) throws Exception
    {
        UISkinConfig rv = null;
        
        rv = InfraConfigClientServiceHelper.copyAndSaveUISkinConfig(ito, newRefKey);
        
        return rv;
    }

    /**
     * The validator implementation for copyAndSaveUISkinConfig
     * @param ito the original value, which is treated as impl specific.
     * @param newRefKey the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _copyAndSaveUISkinConfigInputValidator(UISkinConfig ito, String newRefKey)
    {
        boolean rc = true;
        
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        // newRefKey is only checked for content. Whether it clashes with an existing key is left
        // to the helper.
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final UISkinConfig copyAndCommitUISkinConfig(UISkinConfig ito, String newRefKey, String userMessage) throws InfraConfigClientServiceException
    {
        UISkinConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndCommitUISkinConfig");

	        if (_copyAndCommitUISkinConfigInputValidator(ito, newRefKey, userMessage))
	        {
	            rv = _copyAndCommitUISkinConfig(ito, newRefKey, userMessage);
	        }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndCommitUISkinConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

		return rv;
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of copyAndCommitUISkinConfig.
     * @param ito the original value, which is treated as impl specific.
     * @param newRefKey the original value, which is treated as impl specific.
     * @param userMessage the original value, which is treated as impl specific.
     * @return UISkinConfig
     * @throws Exception
     */
    protected UISkinConfig _copyAndCommitUISkinConfig(UISkinConfig ito, String newRefKey, String userMessage) throws Exception
    {
        UISkinConfig rv = null;
        
        rv = InfraConfigClientServiceHelper.copyAndCommitUISkinConfig(ito, newRefKey, userMessage);
        
        return rv;
    }

    /**
     * The validator implementation for copyAndCommitUISkinConfig
     * @param ito the original value, which is treated as impl specific.
     * @param newRefKey the original value, which is treated as impl specific.
     * @param userMessage the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _copyAndCommitUISkinConfigInputValidator(UISkinConfig ito, String newRefKey, String userMessage)
    {
        boolean rc = true;
        
        // All three checks are evaluated even after an earlier one fails, because each is an
        // argument to eval.
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void saveUserWorkspace(String message) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveUserWorkspace");

	        // A rejected message means the workspace is not saved, and the method still returns
	        // normally.
	        if (_saveUserWorkspaceInputValidator(message))
	        {
	            _saveUserWorkspace(message);
	        }
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveUserWorkspace", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of saveUserWorkspace.
     * @param message the original value, which is treated as impl specific.
     * @throws Exception
     */
    protected void _saveUserWorkspace(String message) throws Exception
    {
        InfraConfigClientServiceHelper.saveUserWorkspace(message);
    }

    /**
     * The validator implementation for saveUserWorkspace
     * @param message the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _saveUserWorkspaceInputValidator(String message)
    {
        boolean rc = true;
        
        // The message is the only input. If it is rejected, the helper is never called.
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(message, "message"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void updateUserWorkspace() throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "updateUserWorkspace");

	        // This validator has no checks by default, so the hook always runs unless a subclass
	        // adds some.
	        if (_updateUserWorkspaceInputValidator())
	        {
	            _updateUserWorkspace();
	        }
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "updateUserWorkspace", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of updateUserWorkspace.
     * @throws Exception
     */
    protected void _updateUserWorkspace() throws Exception
    {
        InfraConfigClientServiceHelper.updateUserWorkspace();
    }

    /**
     * The validator implementation for updateUserWorkspace
     * @return boolean
     */
    protected boolean _updateUserWorkspaceInputValidator()
    {
        // This always returns true. It exists so subclasses can veto the update.
        boolean rc = true;
        
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void revertUserWorkspace() throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertUserWorkspace");

	        // Like updateUserWorkspace, this proceeds unconditionally unless the validator is
	        // overridden.
	        if (_revertUserWorkspaceInputValidator())
	        {
	            _revertUserWorkspace();
	        }
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertUserWorkspace", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of revertUserWorkspace.
     * @throws Exception
     */
    protected void _revertUserWorkspace() throws Exception
    {
        InfraConfigClientServiceHelper.revertUserWorkspace();
    }

    /**
     * The validator implementation for revertUserWorkspace
     * @return boolean
     */
    protected boolean _revertUserWorkspaceInputValidator()
    {
        // This always returns true. It exists so subclasses can veto the revert.
        boolean rc = true;
        
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void publishUserWorkspace(String message) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "publishUserWorkspace");

	        // Publishing proceeds only with a message that passes the check. Otherwise the call
	        // does nothing and throws nothing.
	        if (_publishUserWorkspaceInputValidator(message))
	        {
	            _publishUserWorkspace(message);
	        }
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "publishUserWorkspace", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of publishUserWorkspace.
     * @param message the message
     * @throws Exception
     */
    protected void _publishUserWorkspace(String message) throws Exception
    {
        InfraConfigClientServiceHelper.publishUserWorkspace(message);
    }

    /**
     * The validator implementation for publishUserWorkspace
     * @param message the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _publishUserWorkspaceInputValidator(String message)
    {
        boolean rc = true;
        
        // Same rule as for saveUserWorkspace: the message must pass isStringNonEmpty.
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(message, "message"));
        
        return rc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void publishWorkspace(String message) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try   
        {
	        serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "publishWorkspace");

	        // This is gated the same way as publishUserWorkspace, by the message check alone.
	        if (_publishWorkspaceInputValidator(message))
	        {
	            _publishWorkspace(message);
	        }
        }
        catch (Exception ex)
        {
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "publishWorkspace", ex), ex);
		}
		finally
		{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
    }

    /**
     * Implementation method, subclasses should extend and override this method to
     * implement the functionality of publishWorkspace.
     * @param message the original value, which is treated as impl specific.
     * @throws Exception
     */
    protected void _publishWorkspace(String message) throws Exception
    {
        InfraConfigClientServiceHelper.publishWorkspace(message);
    }

    /**
     * The validator implementation for publishWorkspace
     * @param message the original value, which is treated as impl specific.
     * @return boolean
     */
    protected boolean _publishWorkspaceInputValidator(String message)
    {
        boolean rc = true;
        
        // The message must pass isStringNonEmpty, or publishWorkspace returns without calling the
        // helper.
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(message, "message"));
        
        return rc;
    }
}
