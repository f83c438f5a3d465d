package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.services.InfraConfigClientService;
import com.renrevia.infraconfig.services.InfraConfigClientServiceException;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/*
 * Public service operations for application configs, their statuses and service group
 * configs. Each operation validates its inputs, logs the call through the service event
 * helpers, and delegates the real work to the infrastructure helper.
 */
@CodeRevision ( "$Id: $" )
public abstract class AbstractInfraConfigClientService
         implements InfraConfigClientService, NamedService
{

    /*------------------------------------------------------------------------------
     * Helper methods (non exposed)
     *------------------------------------------------------------------------------*/
    protected List<DependencyITO> _getApplicationConfigReferencedFromObjects ( ApplicationConfig val ) throws Exception
    {
        // Thin delegate to the helper. It is protected and not final, so a subclass can replace
        // the helper call without losing logging or exception wrapping.
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getApplicationConfigReferencedFromObjects ( val );
        return rv;
    }

    // Requires only a non-null val. The string names the parameter for the check.
    protected boolean _getApplicationConfigReferencedFromObjectsInputValidator ( ApplicationConfig val )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isObjectNotNull ( val, "val" ) );
        return rc;
    }

    /*------------------------------------------------------------------------------
     * InfraConfigClientService
     *------------------------------------------------------------------------------*/
    @Override
    public final List<DependencyITO> getApplicationConfigReferencesToObjects ( ApplicationConfig val )
            throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;

        // Fetched before the try, so a failure here is not wrapped in
        // InfraConfigClientServiceException and no event is started or ended.
        EventManager eventManager = Execution.context ().eventManager ();
        // Stays null until startServiceMethod returns. The finally block depends on this so it
        // never ends an event that was never started.
        EventInstance serviceEvent = null;

        try
        {
            // These literals are the only link between the logged event and this operation. Keep
            // them in step with the method name if it is renamed, here and in the catch block.
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "getApplicationConfigReferencesToObjects" );

            // If the validator returns false, the helper is skipped and null is logged and
            // returned. This method adds no exception of its own for rejected input.
            if ( _getApplicationConfigReferencesToObjectsInputValidator ( val ) )
            {
                rv = _getApplicationConfigReferencesToObjects ( val );
            }
            // This call sits inside the try, so a failure while logging the result is wrapped and
            // reported as a failure of the whole call.
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            // Every Exception from validation, the helper or result logging ends up here.
            // recordServiceException gets the same service and method names as the start event,
            // and the original exception is kept as the cause. Throwables that are not Exceptions
            // pass through unwrapped, but the finally block still runs.
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "getApplicationConfigReferencesToObjects", ex ), ex );

        }
        finally
        {
            // Runs on success, on a wrapped failure and on an unwrapped Throwable, so a started
            // event is always ended once.
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    // Thin delegate. Like the other protected hooks it can be overridden, while the public final
    // method keeps the event and wrapping sequence.
    protected List<DependencyITO> _getApplicationConfigReferencesToObjects ( ApplicationConfig val ) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getApplicationConfigReferencesToObjects ( val );
        return rv;
    }

    // Accepts any non-null val. Its contents are not inspected here.
    protected boolean _getApplicationConfigReferencesToObjectsInputValidator ( ApplicationConfig val )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isObjectNotNull ( val, "val" ) );
        return rc;
    }

    @Override
    public final ApplicationConfig getAndLockApplicationConfig ( String refKey ) throws InfraConfigClientServiceException
    {
        // Stays null when refKey is rejected, so callers cannot tell a rejected key from a helper
        // that returned null.
        ApplicationConfig rv = null;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "getAndLockApplicationConfig" );

            if ( _getAndLockApplicationConfigInputValidator ( refKey ) )
            {
                rv = _getAndLockApplicationConfig ( refKey );
            }
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "getAndLockApplicationConfig", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected ApplicationConfig _getAndLockApplicationConfig ( String refKey ) throws Exception
    {
        ApplicationConfig rv = null;
        rv = InfraConfigClientServiceHelper.getAndLockApplicationConfig ( refKey );
        return rv;
    }

    // refKey must pass isStringNonEmpty. Nothing else about the key is checked before the helper
    // locks it.
    protected boolean _getAndLockApplicationConfigInputValidator ( String refKey )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( refKey, "refKey" ) );
        return rc;
    }

    @Override
    public final ApplicationConfig saveAndCommitApplicationConfig ( ApplicationConfig ito, boolean clearLock,
            String userMessage ) throws InfraConfigClientServiceException
    {
        // Same sequence as the other operations: start event, validate, delegate, log result, end
        // event.
        ApplicationConfig rv = null;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "saveAndCommitApplicationConfig" );

            if ( _saveAndCommitApplicationConfigInputValidator ( ito, clearLock, userMessage ) )
            {
                rv = _saveAndCommitApplicationConfig ( ito, clearLock, userMessage );
            }
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "saveAndCommitApplicationConfig", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected ApplicationConfig _saveAndCommitApplicationConfig ( ApplicationConfig ito, boolean clearLock,
            String userMessage ) throws Exception
    {
        ApplicationConfig rv = null;
        rv = InfraConfigClientServiceHelper.saveAndCommitApplicationConfig ( ito, clearLock, userMessage );
        return rv;
    }

    // clearLock is passed through unchecked. Both boolean values reach the helper.
    protected boolean _saveAndCommitApplicationConfigInputValidator ( ApplicationConfig ito, boolean clearLock,
            String userMessage )
    {
        boolean rc = true;
        // Both checks always run. Java evaluates each isObjectNotNull or isStringNonEmpty call
        // before its result is passed to eval, so a null ito does not stop userMessage from being
        // checked.
        rc = CommonValidations.eval ( rc, CommonValidations.isObjectNotNull ( ito, "ito" ) );
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( userMessage, "userMessage" ) );
        return rc;
    }

    @Override
    public final boolean deleteAndCommitApplicationConfig ( String refKey, String userMessage )
            throws InfraConfigClientServiceException
    {
        // Default for rejected input. A caller sees the same false whether validation failed or
        // the helper reported false.
        boolean rv = false;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "deleteAndCommitApplicationConfig" );

            if ( _deleteAndCommitApplicationConfigInputValidator ( refKey, userMessage ) )
            {
                rv = _deleteAndCommitApplicationConfig ( refKey, userMessage );
            }
            // rv is a primitive boolean, so it goes through logDebugBooleanResult instead of the
            // object variant.
            ServiceLogEvents.logDebugBooleanResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "deleteAndCommitApplicationConfig", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected boolean _deleteAndCommitApplicationConfig ( String refKey, String userMessage ) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteAndCommitApplicationConfig ( refKey, userMessage );
        return rv;
    }

    // Both keys are checked. As elsewhere, the second check runs even when the first fails.
    protected boolean _deleteAndCommitApplicationConfigInputValidator ( String refKey, String userMessage )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( refKey, "refKey" ) );
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( userMessage, "userMessage" ) );
        return rc;
    }

    @Override
    public final void unlockApplicationConfig ( String refKey ) throws InfraConfigClientServiceException
    {
        // There is no result to log. If the validator rejects refKey, the method returns normally
        // and the helper is never called.
        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "unlockApplicationConfig" );

            // A rejected refKey makes this a silent no-op rather than an exception from this
            // method.
            if ( _unlockApplicationConfigInputValidator ( refKey ) )
            {
                _unlockApplicationConfig ( refKey );
            }
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "unlockApplicationConfig", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }
        return;
    }

    protected void _unlockApplicationConfig ( String refKey ) throws Exception
    {
        InfraConfigClientServiceHelper.unlockApplicationConfig ( refKey );
        return;
    }

    // Same key rule as the lock operation, so any key accepted for locking is also accepted here.
    protected boolean _unlockApplicationConfigInputValidator ( String refKey )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( refKey, "refKey" ) );
        return rc;
    }

    @Override
    public final VCStatus getApplicationConfigStatus ( String refKey ) throws InfraConfigClientServiceException
    {
        // Stays null when refKey is rejected, and that null is logged and returned like a real
        // lookup result.
        VCStatus rv = null;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "getApplicationConfigStatus" );

            if ( _getApplicationConfigStatusInputValidator ( refKey ) )
            {
                rv = _getApplicationConfigStatus ( refKey );
            }
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "getApplicationConfigStatus", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected VCStatus _getApplicationConfigStatus ( String refKey ) throws Exception
    {
        VCStatus rv = null;
        rv = InfraConfigClientServiceHelper.getApplicationConfigStatus ( refKey );
        return rv;
    }

    protected boolean _getApplicationConfigStatusInputValidator ( String refKey )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( refKey, "refKey" ) );
        return rc;
    }

    @Override
    public final List<VCStatus> getAllApplicationConfigStatuses () throws InfraConfigClientServiceException
    {
        // Stays null only if a subclass validator rejects the call. The validator shown never
        // does.
        List<VCStatus> rv = null;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "getAllApplicationConfigStatuses" );

            if ( _getAllApplicationConfigStatusesInputValidator () )
            {
                rv = _getAllApplicationConfigStatuses ();
            }
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "getAllApplicationConfigStatuses", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected List<VCStatus> _getAllApplicationConfigStatuses () throws Exception
    {
        List<VCStatus> rv = null;
        rv = InfraConfigClientServiceHelper.getAllApplicationConfigStatuses ();
        return rv;
    }

    // Always returns true, so the helper always runs. It is protected and not final, so a subclass
    // may add checks.
    protected boolean _getAllApplicationConfigStatusesInputValidator ()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final ApplicationConfig revertAndCommitApplicationConfigToRevision ( String refKey, long revision,
            boolean clearLock, String userMessage ) throws InfraConfigClientServiceException
    {
        // Null on rejected input, the same as every other object-returning operation here.
        ApplicationConfig rv = null;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "revertAndCommitApplicationConfigToRevision" );

            if ( _revertAndCommitApplicationConfigToRevisionInputValidator ( refKey, revision, clearLock,
                    userMessage ) )
            {
                rv = _revertAndCommitApplicationConfigToRevision ( refKey, revision, clearLock, userMessage );
            }
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "revertAndCommitApplicationConfigToRevision", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected ApplicationConfig _revertAndCommitApplicationConfigToRevision ( String refKey, long revision,
            boolean clearLock, String userMessage ) throws Exception
    {
        ApplicationConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertAndCommitApplicationConfigToRevision ( refKey, revision, clearLock,
                userMessage );
        return rv;
    }

    // revision is not range-checked: any long, including zero or a negative value, reaches the
    // helper. clearLock is not checked either.
    protected boolean _revertAndCommitApplicationConfigToRevisionInputValidator ( String refKey, long revision,
            boolean clearLock, String userMessage )
    {
        boolean rc = true;
        // Both string checks run regardless of order, because each is evaluated before eval
        // receives it.
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( refKey, "refKey" ) );
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( userMessage, "userMessage" ) );
        return rc;
    }

    @Override
    public final ApplicationConfig revertApplicationConfigToRevision ( String refKey, long revision )
            throws InfraConfigClientServiceException
    {
        // Null when refKey is rejected. No commit message is needed for this variant, unlike the
        // committing revert.
        ApplicationConfig rv = null;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "revertApplicationConfigToRevision" );

            if ( _revertApplicationConfigToRevisionInputValidator ( refKey, revision ) )
            {
                rv = _revertApplicationConfigToRevision ( refKey, revision );
            }
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "revertApplicationConfigToRevision", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected ApplicationConfig _revertApplicationConfigToRevision ( String refKey, long revision ) throws Exception
    {
        ApplicationConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertApplicationConfigToRevision ( refKey, revision );
        return rv;
    }

    // Only refKey is checked. revision reaches the helper with whatever value the caller passed.
    protected boolean _revertApplicationConfigToRevisionInputValidator ( String refKey, long revision )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( refKey, "refKey" ) );
        return rc;
    }

    @Override
    public final ApplicationConfig copyAndSaveApplicationConfig ( ApplicationConfig ito, String newRefKey )
            throws InfraConfigClientServiceException
    {
        // Null on rejected input, so a caller cannot tell a refused copy from a helper returning
        // null.
        ApplicationConfig rv = null;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "copyAndSaveApplicationConfig" );

            if ( _copyAndSaveApplicationConfigInputValidator ( ito, newRefKey ) )
            {
                rv = _copyAndSaveApplicationConfig ( ito, newRefKey );
            }
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "copyAndSaveApplicationConfig", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected ApplicationConfig _copyAndSaveApplicationConfig ( ApplicationConfig ito, String newRefKey )
            throws Exception
    {
        ApplicationConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndSaveApplicationConfig ( ito, newRefKey );
        return rv;
    }

    // The source ito must be non-null and newRefKey non-empty. Whether newRefKey is already in use
    // is not checked here.
    protected boolean _copyAndSaveApplicationConfigInputValidator ( ApplicationConfig ito, String newRefKey )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isObjectNotNull ( ito, "ito" ) );
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( newRefKey, "newRefKey" ) );
        return rc;
    }

    @Override
    public final ApplicationConfig copyAndCommitApplicationConfig ( ApplicationConfig ito, String newRefKey,
            String userMessage ) throws InfraConfigClientServiceException
    {
        // Null when any of the three inputs is rejected.
        ApplicationConfig rv = null;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "copyAndCommitApplicationConfig" );

            if ( _copyAndCommitApplicationConfigInputValidator ( ito, newRefKey, userMessage ) )
            {
                rv = _copyAndCommitApplicationConfig ( ito, newRefKey, userMessage );
            }
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "copyAndCommitApplicationConfig", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected ApplicationConfig _copyAndCommitApplicationConfig ( ApplicationConfig ito, String newRefKey,
            String userMessage ) throws Exception
    {
        ApplicationConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndCommitApplicationConfig ( ito, newRefKey, userMessage );
        return rv;
    }

    // All three checks run even after one fails, for the same argument-evaluation reason as the
    // other validators.
    protected boolean _copyAndCommitApplicationConfigInputValidator ( ApplicationConfig ito, String newRefKey,
            String userMessage )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isObjectNotNull ( ito, "ito" ) );
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( newRefKey, "newRefKey" ) );
        // userMessage must be non-empty here as in every committing operation. The non-committing
        // copy does not ask for one.
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( userMessage, "userMessage" ) );
        return rc;
    }

    @Override
    public final ServiceGroupConfig getServiceGroupConfig ( String refKey ) throws InfraConfigClientServiceException
    {
        // Null on a rejected refKey. Service group lookups follow the same sequence as the
        // application config operations.
        ServiceGroupConfig rv = null;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "getServiceGroupConfig" );

            if ( _getServiceGroupConfigInputValidator ( refKey ) )
            {
                rv = _getServiceGroupConfig ( refKey );
            }
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "getServiceGroupConfig", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected ServiceGroupConfig _getServiceGroupConfig ( String refKey ) throws Exception
    {
        ServiceGroupConfig rv = null;
        rv = InfraConfigClientServiceHelper.getServiceGroupConfig ( refKey );
        return rv;
    }

    // Service group keys get the same non-empty rule as application config keys.
    protected boolean _getServiceGroupConfigInputValidator ( String refKey )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( refKey, "refKey" ) );
        return rc;
    }

    @Override
    public final ServiceGroupConfig getServiceGroupConfigByGuid ( String guid )
            throws InfraConfigClientServiceException
    {
        // Null on a rejected guid, the same as a helper result of null.
        ServiceGroupConfig rv = null;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "getServiceGroupConfigByGuid" );

            if ( _getServiceGroupConfigByGuidInputValidator ( guid ) )
            {
                rv = _getServiceGroupConfigByGuid ( guid );
            }
            ServiceLogEvents.logDebugObjectResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "getServiceGroupConfigByGuid", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

    protected ServiceGroupConfig _getServiceGroupConfigByGuid ( String guid ) throws Exception
    {
        ServiceGroupConfig rv = null;
        rv = InfraConfigClientServiceHelper.getServiceGroupConfigByGuid ( guid );
        return rv;
    }

    // guid must pass isStringNonEmpty. Its format is not checked here.
    protected boolean _getServiceGroupConfigByGuidInputValidator ( String guid )
    {
        boolean rc = true;
        rc = CommonValidations.eval ( rc, CommonValidations.isStringNonEmpty ( guid, "guid" ) );
        return rc;
    }

    @Override
    public final boolean reloadServiceGroupConfigByGuids ( List<String> guids )
            throws InfraConfigClientServiceException
    {
        // False on rejected input, so a caller cannot tell a refused list from a reload that the
        // helper reported as false.
        boolean rv = false;

        EventManager eventManager = Execution.context ().eventManager ();
        EventInstance serviceEvent = null;

        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod ( eventManager, "InfraConfigClientService",
                    "reloadServiceGroupConfigByGuids" );

            // The whole guids list goes to the validator. The checks applied to it, including an
            // empty list, are decided by that validator.
            if ( _reloadServiceGroupConfigByGuidsInputValidator ( guids ) )
            {
                rv = _reloadServiceGroupConfigByGuids ( guids );
            }
            // A primitive boolean result, so it is logged with logDebugBooleanResult.
            ServiceLogEvents.logDebugBooleanResult ( rv );
        }
        catch ( Exception ex )
        {
            throw new InfraConfigClientServiceException ( ServiceLogEvents.recordServiceException ( eventManager,
                    "InfraConfigClientService", "reloadServiceGroupConfigByGuids", ex ), ex );

        }
        finally
        {
            if ( serviceEvent != null )
            {
                ServiceLogEvents.endEvent ( eventManager, serviceEvent );
            }
        }

        return rv;
    }

}
