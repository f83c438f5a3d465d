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
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;

/*
 * Public service operations for all infrastructure config types and the user workspace.
 * Each operation validates its inputs, logs the call through the service event
 * helpers, and delegates the real work to the infrastructure helper.
 */
@CodeRevision ( "$Id: $" )
public abstract class AbstractInfraConfigClientService
         implements InfraConfigClientService, NamedService
{

    /** Returns the name of this NamedService */
    public final String getServiceName()
    {
        return SERVICE_NAME;
    }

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
    public final ApplicationConfig getApplicationConfig(String refKey) throws InfraConfigClientServiceException
    {
        ApplicationConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getApplicationConfig");
            if (_getApplicationConfigInputValidator(refKey))
            {
                rv = _getApplicationConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getApplicationConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ApplicationConfig _getApplicationConfig(String refKey) throws Exception
    {
        ApplicationConfig rv = null;
        rv = InfraConfigClientServiceHelper.getApplicationConfig(refKey);
        return rv;
    }

    protected boolean _getApplicationConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final ApplicationConfig getApplicationConfigByGuid(String guid) throws InfraConfigClientServiceException
    {
        ApplicationConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getApplicationConfigByGuid");
            if (_getApplicationConfigByGuidInputValidator(guid))
            {
                rv = _getApplicationConfigByGuid(guid);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getApplicationConfigByGuid", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ApplicationConfig _getApplicationConfigByGuid(String guid) throws Exception
    {
        ApplicationConfig rv = null;
        rv = InfraConfigClientServiceHelper.getApplicationConfigByGuid(guid);
        return rv;
    }

    protected boolean _getApplicationConfigByGuidInputValidator(String guid)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid, "guid"));
        return rc;
    }

    @Override
    public final boolean reloadApplicationConfigByGuids(List<String> guids) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "reloadApplicationConfigByGuids");
            if (_reloadApplicationConfigByGuidsInputValidator(guids))
            {
                rv = _reloadApplicationConfigByGuids(guids);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "reloadApplicationConfigByGuids", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _reloadApplicationConfigByGuids(List<String> guids) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.reloadApplicationConfigByGuids(guids);
        return rv;
    }

    protected boolean _reloadApplicationConfigByGuidsInputValidator(List<String> guids)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids, "guids"));
        return rc;
    }

    @Override
    public final void saveApplicationConfig(ApplicationConfig val) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveApplicationConfig");
            if (_saveApplicationConfigInputValidator(val))
            {
                _saveApplicationConfig(val);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveApplicationConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveApplicationConfig(ApplicationConfig val) throws Exception
    {
        InfraConfigClientServiceHelper.saveApplicationConfig(val);
    }

    protected boolean _saveApplicationConfigInputValidator(ApplicationConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final boolean deleteApplicationConfig(String referenceKey) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteApplicationConfig");
            if (_deleteApplicationConfigInputValidator(referenceKey))
            {
                rv = _deleteApplicationConfig(referenceKey);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteApplicationConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteApplicationConfig(String referenceKey) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteApplicationConfig(referenceKey);
        return rv;
    }

    protected boolean _deleteApplicationConfigInputValidator(String referenceKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
        return rc;
    }

    @Override
    public final List<VCLogEntry> getApplicationConfigHistory(ApplicationConfig val) throws InfraConfigClientServiceException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getApplicationConfigHistory");
            if (_getApplicationConfigHistoryInputValidator(val))
            {
                rv = _getApplicationConfigHistory(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getApplicationConfigHistory", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCLogEntry> _getApplicationConfigHistory(ApplicationConfig val) throws Exception
    {
        List<VCLogEntry> rv = null;
        rv = InfraConfigClientServiceHelper.getApplicationConfigHistory(val);
        return rv;
    }

    protected boolean _getApplicationConfigHistoryInputValidator(ApplicationConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<String> getAllApplicationConfigRefKeys() throws InfraConfigClientServiceException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllApplicationConfigRefKeys");
            if (_getAllApplicationConfigRefKeysInputValidator())
            {
                rv = _getAllApplicationConfigRefKeys();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllApplicationConfigRefKeys", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllApplicationConfigRefKeys() throws Exception
    {
        List<String> rv = null;
        rv = InfraConfigClientServiceHelper.getAllApplicationConfigRefKeys();
        return rv;
    }

    protected boolean _getAllApplicationConfigRefKeysInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<ApplicationConfig> getAllApplicationConfigObjects() throws InfraConfigClientServiceException
    {
        List<ApplicationConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllApplicationConfigObjects");
            if (_getAllApplicationConfigObjectsInputValidator())
            {
                rv = _getAllApplicationConfigObjects();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllApplicationConfigObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<ApplicationConfig> _getAllApplicationConfigObjects() throws Exception
    {
        List<ApplicationConfig> rv = null;
        rv = InfraConfigClientServiceHelper.getAllApplicationConfigObjects();
        return rv;
    }

    protected boolean _getAllApplicationConfigObjectsInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<DependencyITO> getApplicationConfigReferencedFromObjects(ApplicationConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getApplicationConfigReferencedFromObjects");
            if (_getApplicationConfigReferencedFromObjectsInputValidator(val))
            {
                rv = _getApplicationConfigReferencedFromObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getApplicationConfigReferencedFromObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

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



    protected boolean _reloadServiceGroupConfigByGuids(List<String> guids) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.reloadServiceGroupConfigByGuids(guids);
        return rv;
    }

    protected boolean _reloadServiceGroupConfigByGuidsInputValidator(List<String> guids)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids, "guids"));
        return rc;
    }

    @Override
    public final void saveServiceGroupConfig(ServiceGroupConfig val) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveServiceGroupConfig");
            if (_saveServiceGroupConfigInputValidator(val))
            {
                _saveServiceGroupConfig(val);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveServiceGroupConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveServiceGroupConfig(ServiceGroupConfig val) throws Exception
    {
        InfraConfigClientServiceHelper.saveServiceGroupConfig(val);
    }

    protected boolean _saveServiceGroupConfigInputValidator(ServiceGroupConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final boolean deleteServiceGroupConfig(String referenceKey) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteServiceGroupConfig");
            if (_deleteServiceGroupConfigInputValidator(referenceKey))
            {
                rv = _deleteServiceGroupConfig(referenceKey);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteServiceGroupConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteServiceGroupConfig(String referenceKey) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteServiceGroupConfig(referenceKey);
        return rv;
    }

    protected boolean _deleteServiceGroupConfigInputValidator(String referenceKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
        return rc;
    }

    @Override
    public final List<VCLogEntry> getServiceGroupConfigHistory(ServiceGroupConfig val) throws InfraConfigClientServiceException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getServiceGroupConfigHistory");
            if (_getServiceGroupConfigHistoryInputValidator(val))
            {
                rv = _getServiceGroupConfigHistory(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getServiceGroupConfigHistory", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCLogEntry> _getServiceGroupConfigHistory(ServiceGroupConfig val) throws Exception
    {
        List<VCLogEntry> rv = null;
        rv = InfraConfigClientServiceHelper.getServiceGroupConfigHistory(val);
        return rv;
    }

    protected boolean _getServiceGroupConfigHistoryInputValidator(ServiceGroupConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<String> getAllServiceGroupConfigRefKeys() throws InfraConfigClientServiceException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllServiceGroupConfigRefKeys");
            if (_getAllServiceGroupConfigRefKeysInputValidator())
            {
                rv = _getAllServiceGroupConfigRefKeys();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllServiceGroupConfigRefKeys", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllServiceGroupConfigRefKeys() throws Exception
    {
        List<String> rv = null;
        rv = InfraConfigClientServiceHelper.getAllServiceGroupConfigRefKeys();
        return rv;
    }

    protected boolean _getAllServiceGroupConfigRefKeysInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<ServiceGroupConfig> getAllServiceGroupConfigObjects() throws InfraConfigClientServiceException
    {
        List<ServiceGroupConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllServiceGroupConfigObjects");
            if (_getAllServiceGroupConfigObjectsInputValidator())
            {
                rv = _getAllServiceGroupConfigObjects();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllServiceGroupConfigObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<ServiceGroupConfig> _getAllServiceGroupConfigObjects() throws Exception
    {
        List<ServiceGroupConfig> rv = null;
        rv = InfraConfigClientServiceHelper.getAllServiceGroupConfigObjects();
        return rv;
    }

    protected boolean _getAllServiceGroupConfigObjectsInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<DependencyITO> getServiceGroupConfigReferencedFromObjects(ServiceGroupConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getServiceGroupConfigReferencedFromObjects");
            if (_getServiceGroupConfigReferencedFromObjectsInputValidator(val))
            {
                rv = _getServiceGroupConfigReferencedFromObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getServiceGroupConfigReferencedFromObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getServiceGroupConfigReferencedFromObjects(ServiceGroupConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getServiceGroupConfigReferencedFromObjects(val);
        return rv;
    }

    protected boolean _getServiceGroupConfigReferencedFromObjectsInputValidator(ServiceGroupConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<DependencyITO> getServiceGroupConfigReferencesToObjects(ServiceGroupConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getServiceGroupConfigReferencesToObjects");
            if (_getServiceGroupConfigReferencesToObjectsInputValidator(val))
            {
                rv = _getServiceGroupConfigReferencesToObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getServiceGroupConfigReferencesToObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getServiceGroupConfigReferencesToObjects(ServiceGroupConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getServiceGroupConfigReferencesToObjects(val);
        return rv;
    }

    protected boolean _getServiceGroupConfigReferencesToObjectsInputValidator(ServiceGroupConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final ServiceGroupConfig getAndLockServiceGroupConfig(String refKey) throws InfraConfigClientServiceException
    {
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAndLockServiceGroupConfig");
            if (_getAndLockServiceGroupConfigInputValidator(refKey))
            {
                rv = _getAndLockServiceGroupConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockServiceGroupConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceGroupConfig _getAndLockServiceGroupConfig(String refKey) throws Exception
    {
        ServiceGroupConfig rv = null;
        rv = InfraConfigClientServiceHelper.getAndLockServiceGroupConfig(refKey);
        return rv;
    }

    protected boolean _getAndLockServiceGroupConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final ServiceGroupConfig saveAndCommitServiceGroupConfig(ServiceGroupConfig ito, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveAndCommitServiceGroupConfig");
            if (_saveAndCommitServiceGroupConfigInputValidator(ito, clearLock, userMessage))
            {
                rv = _saveAndCommitServiceGroupConfig(ito, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitServiceGroupConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceGroupConfig _saveAndCommitServiceGroupConfig(ServiceGroupConfig ito, boolean clearLock, String userMessage) throws Exception
    {
        ServiceGroupConfig rv = null;
        rv = InfraConfigClientServiceHelper.saveAndCommitServiceGroupConfig(ito, clearLock, userMessage);
        return rv;
    }

    protected boolean _saveAndCommitServiceGroupConfigInputValidator(ServiceGroupConfig ito, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final boolean deleteAndCommitServiceGroupConfig(String refKey, String userMessage) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteAndCommitServiceGroupConfig");
            if (_deleteAndCommitServiceGroupConfigInputValidator(refKey, userMessage))
            {
                rv = _deleteAndCommitServiceGroupConfig(refKey, userMessage);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteAndCommitServiceGroupConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteAndCommitServiceGroupConfig(String refKey, String userMessage) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteAndCommitServiceGroupConfig(refKey, userMessage);
        return rv;
    }

    protected boolean _deleteAndCommitServiceGroupConfigInputValidator(String refKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final void unlockServiceGroupConfig(String refKey) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "unlockServiceGroupConfig");
            if (_unlockServiceGroupConfigInputValidator(refKey))
            {
                _unlockServiceGroupConfig(refKey);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "unlockServiceGroupConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _unlockServiceGroupConfig(String refKey) throws Exception
    {
        InfraConfigClientServiceHelper.unlockServiceGroupConfig(refKey);
    }

    protected boolean _unlockServiceGroupConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final VCStatus getServiceGroupConfigStatus(String refKey) throws InfraConfigClientServiceException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getServiceGroupConfigStatus");
            if (_getServiceGroupConfigStatusInputValidator(refKey))
            {
                rv = _getServiceGroupConfigStatus(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getServiceGroupConfigStatus", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected VCStatus _getServiceGroupConfigStatus(String refKey) throws Exception
    {
        VCStatus rv = null;
        rv = InfraConfigClientServiceHelper.getServiceGroupConfigStatus(refKey);
        return rv;
    }

    protected boolean _getServiceGroupConfigStatusInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final List<VCStatus> getAllServiceGroupConfigStatuses() throws InfraConfigClientServiceException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllServiceGroupConfigStatuses");
            if (_getAllServiceGroupConfigStatusesInputValidator())
            {
                rv = _getAllServiceGroupConfigStatuses();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllServiceGroupConfigStatuses", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCStatus> _getAllServiceGroupConfigStatuses() throws Exception
    {
        List<VCStatus> rv = null;
        rv = InfraConfigClientServiceHelper.getAllServiceGroupConfigStatuses();
        return rv;
    }

    protected boolean _getAllServiceGroupConfigStatusesInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final ServiceGroupConfig revertAndCommitServiceGroupConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertAndCommitServiceGroupConfigToRevision");
            if (_revertAndCommitServiceGroupConfigToRevisionInputValidator(refKey, revision, clearLock, userMessage))
            {
                rv = _revertAndCommitServiceGroupConfigToRevision(refKey, revision, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertAndCommitServiceGroupConfigToRevision", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceGroupConfig _revertAndCommitServiceGroupConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception
    {
        ServiceGroupConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertAndCommitServiceGroupConfigToRevision(refKey, revision, clearLock, userMessage);
        return rv;
    }

    protected boolean _revertAndCommitServiceGroupConfigToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final ServiceGroupConfig revertServiceGroupConfigToRevision(String refKey, long revision) throws InfraConfigClientServiceException
    {
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertServiceGroupConfigToRevision");
            if (_revertServiceGroupConfigToRevisionInputValidator(refKey, revision))
            {
                rv = _revertServiceGroupConfigToRevision(refKey, revision);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertServiceGroupConfigToRevision", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceGroupConfig _revertServiceGroupConfigToRevision(String refKey, long revision) throws Exception
    {
        ServiceGroupConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertServiceGroupConfigToRevision(refKey, revision);
        return rv;
    }

    protected boolean _revertServiceGroupConfigToRevisionInputValidator(String refKey, long revision)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final ServiceGroupConfig copyAndSaveServiceGroupConfig(ServiceGroupConfig ito, String newRefKey) throws InfraConfigClientServiceException
    {
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndSaveServiceGroupConfig");
            if (_copyAndSaveServiceGroupConfigInputValidator(ito, newRefKey))
            {
                rv = _copyAndSaveServiceGroupConfig(ito, newRefKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndSaveServiceGroupConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceGroupConfig _copyAndSaveServiceGroupConfig(ServiceGroupConfig ito, String newRefKey) throws Exception
    {
        ServiceGroupConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndSaveServiceGroupConfig(ito, newRefKey);
        return rv;
    }

    protected boolean _copyAndSaveServiceGroupConfigInputValidator(ServiceGroupConfig ito, String newRefKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        return rc;
    }

    @Override
    public final ServiceGroupConfig copyAndCommitServiceGroupConfig(ServiceGroupConfig ito, String newRefKey, String userMessage) throws InfraConfigClientServiceException
    {
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndCommitServiceGroupConfig");
            if (_copyAndCommitServiceGroupConfigInputValidator(ito, newRefKey, userMessage))
            {
                rv = _copyAndCommitServiceGroupConfig(ito, newRefKey, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndCommitServiceGroupConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceGroupConfig _copyAndCommitServiceGroupConfig(ServiceGroupConfig ito, String newRefKey, String userMessage) throws Exception
    {
        ServiceGroupConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndCommitServiceGroupConfig(ito, newRefKey, userMessage);
        return rv;
    }

    protected boolean _copyAndCommitServiceGroupConfigInputValidator(ServiceGroupConfig ito, String newRefKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final ServiceConfig getServiceConfig(String refKey) throws InfraConfigClientServiceException
    {
        ServiceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getServiceConfig");
            if (_getServiceConfigInputValidator(refKey))
            {
                rv = _getServiceConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getServiceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceConfig _getServiceConfig(String refKey) throws Exception
    {
        ServiceConfig rv = null;
        rv = InfraConfigClientServiceHelper.getServiceConfig(refKey);
        return rv;
    }

    protected boolean _getServiceConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final ServiceConfig getServiceConfigByGuid(String guid) throws InfraConfigClientServiceException
    {
        ServiceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getServiceConfigByGuid");
            if (_getServiceConfigByGuidInputValidator(guid))
            {
                rv = _getServiceConfigByGuid(guid);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getServiceConfigByGuid", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceConfig _getServiceConfigByGuid(String guid) throws Exception
    {
        ServiceConfig rv = null;
        rv = InfraConfigClientServiceHelper.getServiceConfigByGuid(guid);
        return rv;
    }

    protected boolean _getServiceConfigByGuidInputValidator(String guid)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid, "guid"));
        return rc;
    }

    @Override
    public final boolean reloadServiceConfigByGuids(List<String> guids) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "reloadServiceConfigByGuids");
            if (_reloadServiceConfigByGuidsInputValidator(guids))
            {
                rv = _reloadServiceConfigByGuids(guids);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "reloadServiceConfigByGuids", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _reloadServiceConfigByGuids(List<String> guids) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.reloadServiceConfigByGuids(guids);
        return rv;
    }

    protected boolean _reloadServiceConfigByGuidsInputValidator(List<String> guids)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids, "guids"));
        return rc;
    }

    @Override
    public final void saveServiceConfig(ServiceConfig val) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveServiceConfig");
            if (_saveServiceConfigInputValidator(val))
            {
                _saveServiceConfig(val);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveServiceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveServiceConfig(ServiceConfig val) throws Exception
    {
        InfraConfigClientServiceHelper.saveServiceConfig(val);
    }

    protected boolean _saveServiceConfigInputValidator(ServiceConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final boolean deleteServiceConfig(String referenceKey) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteServiceConfig");
            if (_deleteServiceConfigInputValidator(referenceKey))
            {
                rv = _deleteServiceConfig(referenceKey);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteServiceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteServiceConfig(String referenceKey) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteServiceConfig(referenceKey);
        return rv;
    }

    protected boolean _deleteServiceConfigInputValidator(String referenceKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
        return rc;
    }

    @Override
    public final List<VCLogEntry> getServiceConfigHistory(ServiceConfig val) throws InfraConfigClientServiceException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getServiceConfigHistory");
            if (_getServiceConfigHistoryInputValidator(val))
            {
                rv = _getServiceConfigHistory(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getServiceConfigHistory", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCLogEntry> _getServiceConfigHistory(ServiceConfig val) throws Exception
    {
        List<VCLogEntry> rv = null;
        rv = InfraConfigClientServiceHelper.getServiceConfigHistory(val);
        return rv;
    }

    protected boolean _getServiceConfigHistoryInputValidator(ServiceConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<String> getAllServiceConfigRefKeys() throws InfraConfigClientServiceException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllServiceConfigRefKeys");
            if (_getAllServiceConfigRefKeysInputValidator())
            {
                rv = _getAllServiceConfigRefKeys();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllServiceConfigRefKeys", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllServiceConfigRefKeys() throws Exception
    {
        List<String> rv = null;
        rv = InfraConfigClientServiceHelper.getAllServiceConfigRefKeys();
        return rv;
    }

    protected boolean _getAllServiceConfigRefKeysInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<ServiceConfig> getAllServiceConfigObjects() throws InfraConfigClientServiceException
    {
        List<ServiceConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllServiceConfigObjects");
            if (_getAllServiceConfigObjectsInputValidator())
            {
                rv = _getAllServiceConfigObjects();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllServiceConfigObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<ServiceConfig> _getAllServiceConfigObjects() throws Exception
    {
        List<ServiceConfig> rv = null;
        rv = InfraConfigClientServiceHelper.getAllServiceConfigObjects();
        return rv;
    }

    protected boolean _getAllServiceConfigObjectsInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<DependencyITO> getServiceConfigReferencedFromObjects(ServiceConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getServiceConfigReferencedFromObjects");
            if (_getServiceConfigReferencedFromObjectsInputValidator(val))
            {
                rv = _getServiceConfigReferencedFromObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getServiceConfigReferencedFromObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getServiceConfigReferencedFromObjects(ServiceConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getServiceConfigReferencedFromObjects(val);
        return rv;
    }

    protected boolean _getServiceConfigReferencedFromObjectsInputValidator(ServiceConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<DependencyITO> getServiceConfigReferencesToObjects(ServiceConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getServiceConfigReferencesToObjects");
            if (_getServiceConfigReferencesToObjectsInputValidator(val))
            {
                rv = _getServiceConfigReferencesToObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getServiceConfigReferencesToObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getServiceConfigReferencesToObjects(ServiceConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getServiceConfigReferencesToObjects(val);
        return rv;
    }

    protected boolean _getServiceConfigReferencesToObjectsInputValidator(ServiceConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final ServiceConfig getAndLockServiceConfig(String refKey) throws InfraConfigClientServiceException
    {
        ServiceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAndLockServiceConfig");
            if (_getAndLockServiceConfigInputValidator(refKey))
            {
                rv = _getAndLockServiceConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockServiceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceConfig _getAndLockServiceConfig(String refKey) throws Exception
    {
        ServiceConfig rv = null;
        rv = InfraConfigClientServiceHelper.getAndLockServiceConfig(refKey);
        return rv;
    }

    protected boolean _getAndLockServiceConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final ServiceConfig saveAndCommitServiceConfig(ServiceConfig ito, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        ServiceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveAndCommitServiceConfig");
            if (_saveAndCommitServiceConfigInputValidator(ito, clearLock, userMessage))
            {
                rv = _saveAndCommitServiceConfig(ito, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitServiceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceConfig _saveAndCommitServiceConfig(ServiceConfig ito, boolean clearLock, String userMessage) throws Exception
    {
        ServiceConfig rv = null;
        rv = InfraConfigClientServiceHelper.saveAndCommitServiceConfig(ito, clearLock, userMessage);
        return rv;
    }

    /**
     * Validates input for a save-and-commit of a service config: ito must be non-null and
     * userMessage must pass isStringNonEmpty. clearLock takes part in no check, so true and false
     * both pass.
     */
    protected boolean _saveAndCommitServiceConfigInputValidator(ServiceConfig ito, boolean clearLock,
                                                                String userMessage)
        {
        boolean rc = true;
        // The argument to eval is computed before eval runs, so each check is evaluated whatever
        // rc already holds. A failing first check does not stop the second from running and
        // reporting.
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
        }

    @Override
    final public boolean deleteAndCommitServiceConfig(String refKey, String userMessage)
        throws InfraConfigClientServiceException
        {
        boolean rv = false;
        // The event manager is fetched before the try block. An exception from Execution.context()
        // therefore reaches the caller as it is, neither recorded nor wrapped in
        // InfraConfigClientServiceException.
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteAndCommitServiceConfig");
            // When the validator returns false, the hook is skipped and rv keeps its default
            // false, which is still logged and returned. Callers get the same false for rejected
            // input as for an unsuccessful delete.
            if (_deleteAndCommitServiceConfigInputValidator(refKey, userMessage))
                {
                rv = _deleteAndCommitServiceConfig(refKey, userMessage);
                }
            ServiceLogEvents.logDebugBooleanResult(rv);
            }
        catch (Exception ex)
            {
            // The catch covers exceptions from the event start, the validator, the hook and the
            // debug logging. The exception is recorded once, then rethrown as
            // InfraConfigClientServiceException with the recorded value first and the original as
            // cause. The service and method name literals are not derived from the method, so they
            // have to be edited by hand if the method is renamed.
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "deleteAndCommitServiceConfig",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            // serviceEvent stays null when startServiceMethod itself throws, so this guard keeps
            // endEvent from running for an event that was never started. Every public method in
            // this class closes with the same guard.
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    /**
     * Default delete hook, reached only after the validator has accepted the input. It returns the
     * helper's result unchanged, and any exception it throws is wrapped by
     * deleteAndCommitServiceConfig.
     */
    protected boolean _deleteAndCommitServiceConfig(String refKey, String userMessage)
        throws Exception
        {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteAndCommitServiceConfig(refKey, userMessage);
        return rv;
        }

    /**
     * Both refKey and userMessage must pass isStringNonEmpty for the delete to go ahead.
     */
    protected boolean _deleteAndCommitServiceConfigInputValidator(String refKey, String userMessage)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
        }

    @Override
    final public void unlockServiceConfig(String refKey)
        throws InfraConfigClientServiceException
        {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "unlockServiceConfig");
            // This method returns nothing. A rejected refKey leaves the call without effect and
            // without any signal in the return value.
            if (_unlockServiceConfigInputValidator(refKey))
                {
                _unlockServiceConfig(refKey);
                }
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "unlockServiceConfig",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        }

    /**
     * Default unlock hook; overrides run only for a refKey the validator accepted.
     */
    protected void _unlockServiceConfig(String refKey)
        throws Exception
        {
        InfraConfigClientServiceHelper.unlockServiceConfig(refKey);
        }

    protected boolean _unlockServiceConfigInputValidator(String refKey)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
        }

    @Override
    final public VCStatus getServiceConfigStatus(String refKey)
        throws InfraConfigClientServiceException
        {
        // Stays null unless the validator accepts refKey.
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getServiceConfigStatus");
            if (_getServiceConfigStatusInputValidator(refKey))
                {
                rv = _getServiceConfigStatus(refKey);
                }
            // rv is null both when validation fails and when the hook returns null, and it is
            // logged in either case.
            ServiceLogEvents.logDebugObjectResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "getServiceConfigStatus",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    protected VCStatus _getServiceConfigStatus(String refKey)
        throws Exception
        {
        VCStatus rv = null;
        rv = InfraConfigClientServiceHelper.getServiceConfigStatus(refKey);
        return rv;
        }

    protected boolean _getServiceConfigStatusInputValidator(String refKey)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
        }

    @Override
    final public List<VCStatus> getAllServiceConfigStatuses()
        throws InfraConfigClientServiceException
        {
        // Stays null unless the validator accepts; otherwise it holds whatever the hook returns,
        // null included.
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllServiceConfigStatuses");
            if (_getAllServiceConfigStatusesInputValidator())
                {
                rv = _getAllServiceConfigStatuses();
                }
            ServiceLogEvents.logDebugObjectResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "getAllServiceConfigStatuses",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    protected List<VCStatus> _getAllServiceConfigStatuses()
        throws Exception
        {
        List<VCStatus> rv = null;
        rv = InfraConfigClientServiceHelper.getAllServiceConfigStatuses();
        return rv;
        }

    /**
     * There is no input to check, so this returns true. An override returning false makes
     * getAllServiceConfigStatuses return null without calling the hook.
     */
    protected boolean _getAllServiceConfigStatusesInputValidator()
        {
        boolean rc = true;
        return rc;
        }

    @Override
    final public ServiceConfig revertAndCommitServiceConfigToRevision(String refKey, long revision, boolean clearLock,
                                                                      String userMessage)
        throws InfraConfigClientServiceException
        {
        ServiceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertAndCommitServiceConfigToRevision");
            // On a false validator result, rv stays null and no revert takes place.
            if (_revertAndCommitServiceConfigToRevisionInputValidator(refKey, revision, clearLock, userMessage))
                {
                rv = _revertAndCommitServiceConfigToRevision(refKey, revision, clearLock, userMessage);
                }
            ServiceLogEvents.logDebugObjectResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "revertAndCommitServiceConfigToRevision",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    protected ServiceConfig _revertAndCommitServiceConfigToRevision(String refKey, long revision, boolean clearLock,
                                                                    String userMessage)
        throws Exception
        {
        ServiceConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertAndCommitServiceConfigToRevision(refKey, revision, clearLock, userMessage);
        return rv;
        }

    /**
     * Only refKey and userMessage are checked. Any long revision, zero or negative included, and
     * either clearLock value reach the hook untouched.
     */
    protected boolean _revertAndCommitServiceConfigToRevisionInputValidator(String refKey, long revision,
                                                                            boolean clearLock, String userMessage)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
        }

    @Override
    final public ServiceConfig revertServiceConfigToRevision(String refKey, long revision)
        throws InfraConfigClientServiceException
        {
        ServiceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertServiceConfigToRevision");
            // A rejected refKey yields null without calling the hook.
            if (_revertServiceConfigToRevisionInputValidator(refKey, revision))
                {
                rv = _revertServiceConfigToRevision(refKey, revision);
                }
            ServiceLogEvents.logDebugObjectResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "revertServiceConfigToRevision",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    protected ServiceConfig _revertServiceConfigToRevision(String refKey, long revision)
        throws Exception
        {
        ServiceConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertServiceConfigToRevision(refKey, revision);
        return rv;
        }

    /**
     * Only refKey is checked; revision is passed on as given, whatever its value.
     */
    protected boolean _revertServiceConfigToRevisionInputValidator(String refKey, long revision)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
        }

    @Override
    final public ServiceConfig copyAndSaveServiceConfig(ServiceConfig ito, String newRefKey)
        throws InfraConfigClientServiceException
        {
        ServiceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndSaveServiceConfig");
            // rv stays null if either ito or newRefKey is rejected.
            if (_copyAndSaveServiceConfigInputValidator(ito, newRefKey))
                {
                rv = _copyAndSaveServiceConfig(ito, newRefKey);
                }
            ServiceLogEvents.logDebugObjectResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "copyAndSaveServiceConfig",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    protected ServiceConfig _copyAndSaveServiceConfig(ServiceConfig ito, String newRefKey)
        throws Exception
        {
        ServiceConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndSaveServiceConfig(ito, newRefKey);
        return rv;
        }

    /**
     * ito must be non-null and newRefKey must pass isStringNonEmpty. No user message is asked for
     * here, unlike copyAndCommitServiceConfig.
     */
    protected boolean _copyAndSaveServiceConfigInputValidator(ServiceConfig ito, String newRefKey)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        return rc;
        }

    @Override
    final public ServiceConfig copyAndCommitServiceConfig(ServiceConfig ito, String newRefKey, String userMessage)
        throws InfraConfigClientServiceException
        {
        ServiceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndCommitServiceConfig");
            // rv stays null if any of the three inputs is rejected.
            if (_copyAndCommitServiceConfigInputValidator(ito, newRefKey, userMessage))
                {
                rv = _copyAndCommitServiceConfig(ito, newRefKey, userMessage);
                }
            ServiceLogEvents.logDebugObjectResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "copyAndCommitServiceConfig",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    protected ServiceConfig _copyAndCommitServiceConfig(ServiceConfig ito, String newRefKey, String userMessage)
        throws Exception
        {
        ServiceConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndCommitServiceConfig(ito, newRefKey, userMessage);
        return rv;
        }

    /**
     * Same checks as copyAndSaveServiceConfig, with userMessage added as a third required string.
     */
    protected boolean _copyAndCommitServiceConfigInputValidator(ServiceConfig ito, String newRefKey,
                                                                String userMessage)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
        }

    @Override
    final public TransportConfig getTransportConfig(String refKey)
        throws InfraConfigClientServiceException
        {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getTransportConfig");
            // A rejected refKey returns null, the same value the hook may return for a key it
            // cannot resolve.
            if (_getTransportConfigInputValidator(refKey))
                {
                rv = _getTransportConfig(refKey);
                }
            ServiceLogEvents.logDebugObjectResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "getTransportConfig",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    protected TransportConfig _getTransportConfig(String refKey)
        throws Exception
        {
        TransportConfig rv = null;
        rv = InfraConfigClientServiceHelper.getTransportConfig(refKey);
        return rv;
        }

    /**
     * refKey must pass isStringNonEmpty before the lookup runs.
     */
    protected boolean _getTransportConfigInputValidator(String refKey)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
        }

    @Override
    final public TransportConfig getTransportConfigByGuid(String guid)
        throws InfraConfigClientServiceException
        {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getTransportConfigByGuid");
            // A rejected guid returns null without calling the hook.
            if (_getTransportConfigByGuidInputValidator(guid))
                {
                rv = _getTransportConfigByGuid(guid);
                }
            ServiceLogEvents.logDebugObjectResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "getTransportConfigByGuid",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    protected TransportConfig _getTransportConfigByGuid(String guid)
        throws Exception
        {
        TransportConfig rv = null;
        rv = InfraConfigClientServiceHelper.getTransportConfigByGuid(guid);
        return rv;
        }

    /**
     * guid must pass isStringNonEmpty.
     */
    protected boolean _getTransportConfigByGuidInputValidator(String guid)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid, "guid"));
        return rc;
        }

    @Override
    final public boolean reloadTransportConfigByGuids(List<String> guids)
        throws InfraConfigClientServiceException
        {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "reloadTransportConfigByGuids");
            // For a rejected list the result is false, the same value the hook may return.
            if (_reloadTransportConfigByGuidsInputValidator(guids))
                {
                rv = _reloadTransportConfigByGuids(guids);
                }
            ServiceLogEvents.logDebugBooleanResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "reloadTransportConfigByGuids",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    /**
     * Default reload hook; receives the list exactly as the caller passed it.
     */
    protected boolean _reloadTransportConfigByGuids(List<String> guids)
        throws Exception
        {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.reloadTransportConfigByGuids(guids);
        return rv;
        }

    /**
     * The list itself must pass isListNonEmpty. The entries are not inspected, so a list holding
     * null or empty strings passes.
     */
    protected boolean _reloadTransportConfigByGuidsInputValidator(List<String> guids)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids, "guids"));
        return rc;
        }

    /**
     * This method returns nothing, so there is no result to log. A null val is rejected without
     * any sign in the return.
     */
    @Override
    final public void saveTransportConfig(TransportConfig val)
        throws InfraConfigClientServiceException
        {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveTransportConfig");
            if (_saveTransportConfigInputValidator(val))
                {
                _saveTransportConfig(val);
                }
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "saveTransportConfig",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        }

    /**
     * Default save hook; it runs only for a non-null val.
     */
    protected void _saveTransportConfig(TransportConfig val)
        throws Exception
        {
        InfraConfigClientServiceHelper.saveTransportConfig(val);
        }

    /**
     * Only the reference is checked; no field of val is inspected here.
     */
    protected boolean _saveTransportConfigInputValidator(TransportConfig val)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
        }

    @Override
    final public boolean deleteTransportConfig(String referenceKey)
        throws InfraConfigClientServiceException
        {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteTransportConfig");
            // On rejection rv stays false and is logged like an unsuccessful delete.
            if (_deleteTransportConfigInputValidator(referenceKey))
                {
                rv = _deleteTransportConfig(referenceKey);
                }
            ServiceLogEvents.logDebugBooleanResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "deleteTransportConfig",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    /**
     * Default delete hook for transport configs; returns the helper's result unchanged.
     */
    protected boolean _deleteTransportConfig(String referenceKey)
        throws Exception
        {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteTransportConfig(referenceKey);
        return rv;
        }

    /**
     * referenceKey must pass isStringNonEmpty before any delete is attempted.
     */
    protected boolean _deleteTransportConfigInputValidator(String referenceKey)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
        return rc;
        }

    @Override
    final public List<VCLogEntry> getTransportConfigHistory(TransportConfig val)
        throws InfraConfigClientServiceException
        {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getTransportConfigHistory");
            // rv stays null when val is rejected.
            if (_getTransportConfigHistoryInputValidator(val))
                {
                rv = _getTransportConfigHistory(val);
                }
            ServiceLogEvents.logDebugObjectResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "getTransportConfigHistory",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    protected List<VCLogEntry> _getTransportConfigHistory(TransportConfig val)
        throws Exception
        {
        List<VCLogEntry> rv = null;
        rv = InfraConfigClientServiceHelper.getTransportConfigHistory(val);
        return rv;
        }

    /**
     * Only a non-null val is required; which of its fields the history lookup uses is left to the
     * hook.
     */
    protected boolean _getTransportConfigHistoryInputValidator(TransportConfig val)
        {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
        }

    @Override
    final public List<String> getAllTransportConfigRefKeys()
        throws InfraConfigClientServiceException
        {
        // Null unless the validator accepts; otherwise it is the hook's result.
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
            {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllTransportConfigRefKeys");
            // The validator takes no input. rv stays null if it returns false.
            if (_getAllTransportConfigRefKeysInputValidator())
                {
                rv = _getAllTransportConfigRefKeys();
                }
            ServiceLogEvents.logDebugObjectResult(rv);
            }
        catch (Exception ex)
            {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                                "InfraConfigClientService",
                                                                                                "getAllTransportConfigRefKeys",
                                                                                                ex),
                                                        ex);
            }
        finally
            {
            if (serviceEvent != null)
                {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
                }
            }
        return rv;
        }

    

    protected List<String> _getAllTransportConfigRefKeys() throws Exception
    {
        List<String> rv = null;
        rv = InfraConfigClientServiceHelper.getAllTransportConfigRefKeys();
        return rv;
    }

    protected boolean _getAllTransportConfigRefKeysInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<TransportConfig> getAllTransportConfigObjects() throws InfraConfigClientServiceException
    {
        List<TransportConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllTransportConfigObjects");
            if (_getAllTransportConfigObjectsInputValidator())
            {
                rv = _getAllTransportConfigObjects();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllTransportConfigObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<TransportConfig> _getAllTransportConfigObjects() throws Exception
    {
        List<TransportConfig> rv = null;
        rv = InfraConfigClientServiceHelper.getAllTransportConfigObjects();
        return rv;
    }

    protected boolean _getAllTransportConfigObjectsInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<DependencyITO> getTransportConfigReferencedFromObjects(TransportConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getTransportConfigReferencedFromObjects");
            if (_getTransportConfigReferencedFromObjectsInputValidator(val))
            {
                rv = _getTransportConfigReferencedFromObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getTransportConfigReferencedFromObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getTransportConfigReferencedFromObjects(TransportConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getTransportConfigReferencedFromObjects(val);
        return rv;
    }

    protected boolean _getTransportConfigReferencedFromObjectsInputValidator(TransportConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<DependencyITO> getTransportConfigReferencesToObjects(TransportConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getTransportConfigReferencesToObjects");
            if (_getTransportConfigReferencesToObjectsInputValidator(val))
            {
                rv = _getTransportConfigReferencesToObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getTransportConfigReferencesToObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getTransportConfigReferencesToObjects(TransportConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getTransportConfigReferencesToObjects(val);
        return rv;
    }

    protected boolean _getTransportConfigReferencesToObjectsInputValidator(TransportConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final TransportConfig getAndLockTransportConfig(String refKey) throws InfraConfigClientServiceException
    {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAndLockTransportConfig");
            if (_getAndLockTransportConfigInputValidator(refKey))
            {
                rv = _getAndLockTransportConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockTransportConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected TransportConfig _getAndLockTransportConfig(String refKey) throws Exception
    {
        TransportConfig rv = null;
        rv = InfraConfigClientServiceHelper.getAndLockTransportConfig(refKey);
        return rv;
    }

    protected boolean _getAndLockTransportConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final TransportConfig saveAndCommitTransportConfig(TransportConfig ito, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveAndCommitTransportConfig");
            if (_saveAndCommitTransportConfigInputValidator(ito, clearLock, userMessage))
            {
                rv = _saveAndCommitTransportConfig(ito, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitTransportConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected TransportConfig _saveAndCommitTransportConfig(TransportConfig ito, boolean clearLock, String userMessage) throws Exception
    {
        TransportConfig rv = null;
        rv = InfraConfigClientServiceHelper.saveAndCommitTransportConfig(ito, clearLock, userMessage);
        return rv;
    }

    protected boolean _saveAndCommitTransportConfigInputValidator(TransportConfig ito, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final boolean deleteAndCommitTransportConfig(String refKey, String userMessage) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteAndCommitTransportConfig");
            if (_deleteAndCommitTransportConfigInputValidator(refKey, userMessage))
            {
                rv = _deleteAndCommitTransportConfig(refKey, userMessage);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteAndCommitTransportConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteAndCommitTransportConfig(String refKey, String userMessage) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteAndCommitTransportConfig(refKey, userMessage);
        return rv;
    }

    protected boolean _deleteAndCommitTransportConfigInputValidator(String refKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final void unlockTransportConfig(String refKey) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "unlockTransportConfig");
            if (_unlockTransportConfigInputValidator(refKey))
            {
                _unlockTransportConfig(refKey);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "unlockTransportConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _unlockTransportConfig(String refKey) throws Exception
    {
        InfraConfigClientServiceHelper.unlockTransportConfig(refKey);
    }

    protected boolean _unlockTransportConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final VCStatus getTransportConfigStatus(String refKey) throws InfraConfigClientServiceException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getTransportConfigStatus");
            if (_getTransportConfigStatusInputValidator(refKey))
            {
                rv = _getTransportConfigStatus(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getTransportConfigStatus", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected VCStatus _getTransportConfigStatus(String refKey) throws Exception
    {
        VCStatus rv = null;
        rv = InfraConfigClientServiceHelper.getTransportConfigStatus(refKey);
        return rv;
    }

    protected boolean _getTransportConfigStatusInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final List<VCStatus> getAllTransportConfigStatuses() throws InfraConfigClientServiceException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllTransportConfigStatuses");
            if (_getAllTransportConfigStatusesInputValidator())
            {
                rv = _getAllTransportConfigStatuses();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllTransportConfigStatuses", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCStatus> _getAllTransportConfigStatuses() throws Exception
    {
        List<VCStatus> rv = null;
        rv = InfraConfigClientServiceHelper.getAllTransportConfigStatuses();
        return rv;
    }

    protected boolean _getAllTransportConfigStatusesInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final TransportConfig revertAndCommitTransportConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertAndCommitTransportConfigToRevision");
            if (_revertAndCommitTransportConfigToRevisionInputValidator(refKey, revision, clearLock, userMessage))
            {
                rv = _revertAndCommitTransportConfigToRevision(refKey, revision, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertAndCommitTransportConfigToRevision", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected TransportConfig _revertAndCommitTransportConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception
    {
        TransportConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertAndCommitTransportConfigToRevision(refKey, revision, clearLock, userMessage);
        return rv;
    }

    protected boolean _revertAndCommitTransportConfigToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final TransportConfig revertTransportConfigToRevision(String refKey, long revision) throws InfraConfigClientServiceException
    {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertTransportConfigToRevision");
            if (_revertTransportConfigToRevisionInputValidator(refKey, revision))
            {
                rv = _revertTransportConfigToRevision(refKey, revision);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertTransportConfigToRevision", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected TransportConfig _revertTransportConfigToRevision(String refKey, long revision) throws Exception
    {
        TransportConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertTransportConfigToRevision(refKey, revision);
        return rv;
    }

    protected boolean _revertTransportConfigToRevisionInputValidator(String refKey, long revision)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final TransportConfig copyAndSaveTransportConfig(TransportConfig ito, String newRefKey) throws InfraConfigClientServiceException
    {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndSaveTransportConfig");
            if (_copyAndSaveTransportConfigInputValidator(ito, newRefKey))
            {
                rv = _copyAndSaveTransportConfig(ito, newRefKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndSaveTransportConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected TransportConfig _copyAndSaveTransportConfig(TransportConfig ito, String newRefKey) throws Exception
    {
        TransportConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndSaveTransportConfig(ito, newRefKey);
        return rv;
    }

    protected boolean _copyAndSaveTransportConfigInputValidator(TransportConfig ito, String newRefKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        return rc;
    }

    @Override
    public final TransportConfig copyAndCommitTransportConfig(TransportConfig ito, String newRefKey, String userMessage) throws InfraConfigClientServiceException
    {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndCommitTransportConfig");
            if (_copyAndCommitTransportConfigInputValidator(ito, newRefKey, userMessage))
            {
                rv = _copyAndCommitTransportConfig(ito, newRefKey, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndCommitTransportConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected TransportConfig _copyAndCommitTransportConfig(TransportConfig ito, String newRefKey, String userMessage) throws Exception
    {
        TransportConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndCommitTransportConfig(ito, newRefKey, userMessage);
        return rv;
    }

    protected boolean _copyAndCommitTransportConfigInputValidator(TransportConfig ito, String newRefKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final LanguageConfig getLanguageConfig(String refKey) throws InfraConfigClientServiceException
    {
        LanguageConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getLanguageConfig");
            if (_getLanguageConfigInputValidator(refKey))
            {
                rv = _getLanguageConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getLanguageConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected LanguageConfig _getLanguageConfig(String refKey) throws Exception
    {
        LanguageConfig rv = null;
        rv = InfraConfigClientServiceHelper.getLanguageConfig(refKey);
        return rv;
    }

    protected boolean _getLanguageConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final LanguageConfig getLanguageConfigByGuid(String guid) throws InfraConfigClientServiceException
    {
        LanguageConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getLanguageConfigByGuid");
            if (_getLanguageConfigByGuidInputValidator(guid))
            {
                rv = _getLanguageConfigByGuid(guid);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getLanguageConfigByGuid", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected LanguageConfig _getLanguageConfigByGuid(String guid) throws Exception
    {
        LanguageConfig rv = null;
        rv = InfraConfigClientServiceHelper.getLanguageConfigByGuid(guid);
        return rv;
    }

    protected boolean _getLanguageConfigByGuidInputValidator(String guid)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid, "guid"));
        return rc;
    }

    @Override
    public final boolean reloadLanguageConfigByGuids(List<String> guids) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "reloadLanguageConfigByGuids");
            if (_reloadLanguageConfigByGuidsInputValidator(guids))
            {
                rv = _reloadLanguageConfigByGuids(guids);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "reloadLanguageConfigByGuids", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _reloadLanguageConfigByGuids(List<String> guids) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.reloadLanguageConfigByGuids(guids);
        return rv;
    }

    protected boolean _reloadLanguageConfigByGuidsInputValidator(List<String> guids)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids, "guids"));
        return rc;
    }

    @Override
    public final void saveLanguageConfig(LanguageConfig val) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveLanguageConfig");
            if (_saveLanguageConfigInputValidator(val))
            {
                _saveLanguageConfig(val);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveLanguageConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveLanguageConfig(LanguageConfig val) throws Exception
    {
        InfraConfigClientServiceHelper.saveLanguageConfig(val);
    }

    protected boolean _saveLanguageConfigInputValidator(LanguageConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final boolean deleteLanguageConfig(String referenceKey) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteLanguageConfig");
            if (_deleteLanguageConfigInputValidator(referenceKey))
            {
                rv = _deleteLanguageConfig(referenceKey);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteLanguageConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteLanguageConfig(String referenceKey) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteLanguageConfig(referenceKey);
        return rv;
    }

    protected boolean _deleteLanguageConfigInputValidator(String referenceKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
        return rc;
    }

    @Override
    public final List<VCLogEntry> getLanguageConfigHistory(LanguageConfig val) throws InfraConfigClientServiceException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getLanguageConfigHistory");
            if (_getLanguageConfigHistoryInputValidator(val))
            {
                rv = _getLanguageConfigHistory(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getLanguageConfigHistory", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCLogEntry> _getLanguageConfigHistory(LanguageConfig val) throws Exception
    {
        List<VCLogEntry> rv = null;
        rv = InfraConfigClientServiceHelper.getLanguageConfigHistory(val);
        return rv;
    }

    protected boolean _getLanguageConfigHistoryInputValidator(LanguageConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<String> getAllLanguageConfigRefKeys() throws InfraConfigClientServiceException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllLanguageConfigRefKeys");
            if (_getAllLanguageConfigRefKeysInputValidator())
            {
                rv = _getAllLanguageConfigRefKeys();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllLanguageConfigRefKeys", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllLanguageConfigRefKeys() throws Exception
    {
        List<String> rv = null;
        rv = InfraConfigClientServiceHelper.getAllLanguageConfigRefKeys();
        return rv;
    }

    protected boolean _getAllLanguageConfigRefKeysInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<LanguageConfig> getAllLanguageConfigObjects() throws InfraConfigClientServiceException
    {
        List<LanguageConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllLanguageConfigObjects");
            if (_getAllLanguageConfigObjectsInputValidator())
            {
                rv = _getAllLanguageConfigObjects();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllLanguageConfigObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<LanguageConfig> _getAllLanguageConfigObjects() throws Exception
    {
        List<LanguageConfig> rv = null;
        rv = InfraConfigClientServiceHelper.getAllLanguageConfigObjects();
        return rv;
    }

    protected boolean _getAllLanguageConfigObjectsInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<DependencyITO> getLanguageConfigReferencedFromObjects(LanguageConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getLanguageConfigReferencedFromObjects");
            if (_getLanguageConfigReferencedFromObjectsInputValidator(val))
            {
                rv = _getLanguageConfigReferencedFromObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getLanguageConfigReferencedFromObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getLanguageConfigReferencedFromObjects(LanguageConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getLanguageConfigReferencedFromObjects(val);
        return rv;
    }

    protected boolean _getLanguageConfigReferencedFromObjectsInputValidator(LanguageConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<DependencyITO> getLanguageConfigReferencesToObjects(LanguageConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getLanguageConfigReferencesToObjects");
            if (_getLanguageConfigReferencesToObjectsInputValidator(val))
            {
                rv = _getLanguageConfigReferencesToObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getLanguageConfigReferencesToObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getLanguageConfigReferencesToObjects(LanguageConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getLanguageConfigReferencesToObjects(val);
        return rv;
    }

    protected boolean _getLanguageConfigReferencesToObjectsInputValidator(LanguageConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final LanguageConfig getAndLockLanguageConfig(String refKey) throws InfraConfigClientServiceException
    {
        LanguageConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAndLockLanguageConfig");
            if (_getAndLockLanguageConfigInputValidator(refKey))
            {
                rv = _getAndLockLanguageConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockLanguageConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected LanguageConfig _getAndLockLanguageConfig(String refKey) throws Exception
    {
        LanguageConfig rv = null;
        rv = InfraConfigClientServiceHelper.getAndLockLanguageConfig(refKey);
        return rv;
    }

    protected boolean _getAndLockLanguageConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final LanguageConfig saveAndCommitLanguageConfig(LanguageConfig ito, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        LanguageConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveAndCommitLanguageConfig");
            if (_saveAndCommitLanguageConfigInputValidator(ito, clearLock, userMessage))
            {
                rv = _saveAndCommitLanguageConfig(ito, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitLanguageConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected LanguageConfig _saveAndCommitLanguageConfig(LanguageConfig ito, boolean clearLock, String userMessage) throws Exception
    {
        LanguageConfig rv = null;
        rv = InfraConfigClientServiceHelper.saveAndCommitLanguageConfig(ito, clearLock, userMessage);
        return rv;
    }

    protected boolean _saveAndCommitLanguageConfigInputValidator(LanguageConfig ito, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final boolean deleteAndCommitLanguageConfig(String refKey, String userMessage) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteAndCommitLanguageConfig");
            if (_deleteAndCommitLanguageConfigInputValidator(refKey, userMessage))
            {
                rv = _deleteAndCommitLanguageConfig(refKey, userMessage);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteAndCommitLanguageConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteAndCommitLanguageConfig(String refKey, String userMessage) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteAndCommitLanguageConfig(refKey, userMessage);
        return rv;
    }

    protected boolean _deleteAndCommitLanguageConfigInputValidator(String refKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final void unlockLanguageConfig(String refKey) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "unlockLanguageConfig");
            if (_unlockLanguageConfigInputValidator(refKey))
            {
                _unlockLanguageConfig(refKey);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "unlockLanguageConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _unlockLanguageConfig(String refKey) throws Exception
    {
        InfraConfigClientServiceHelper.unlockLanguageConfig(refKey);
    }

    protected boolean _unlockLanguageConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final VCStatus getLanguageConfigStatus(String refKey) throws InfraConfigClientServiceException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getLanguageConfigStatus");
            if (_getLanguageConfigStatusInputValidator(refKey))
            {
                rv = _getLanguageConfigStatus(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getLanguageConfigStatus", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected VCStatus _getLanguageConfigStatus(String refKey) throws Exception
    {
        VCStatus rv = null;
        rv = InfraConfigClientServiceHelper.getLanguageConfigStatus(refKey);
        return rv;
    }

    protected boolean _getLanguageConfigStatusInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final List<VCStatus> getAllLanguageConfigStatuses() throws InfraConfigClientServiceException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllLanguageConfigStatuses");
            if (_getAllLanguageConfigStatusesInputValidator())
            {
                rv = _getAllLanguageConfigStatuses();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllLanguageConfigStatuses", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCStatus> _getAllLanguageConfigStatuses() throws Exception
    {
        List<VCStatus> rv = null;
        rv = InfraConfigClientServiceHelper.getAllLanguageConfigStatuses();
        return rv;
    }

    protected boolean _getAllLanguageConfigStatusesInputValidator()
    {
        boolean rc = true;
        return rc;
    }

	/**
	 * This entry point is final, so every call follows the same start, validate, delegate, log and
	 * end sequence. Subclasses change behaviour only by overriding the protected worker and
	 * validator below.
	 */
	@Override
	public final LanguageConfig revertAndCommitLanguageConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
		{
		LanguageConfig rv = null;
		// The event manager is fetched before the try block. A failure here reaches the caller
		// unwrapped, and no service event is started or ended.
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertAndCommitLanguageConfigToRevision");

			// When the validator returns false, the worker is skipped and null is returned rather
			// than an exception being thrown. Callers must allow for a null result caused by
			// rejected input.
			if (_revertAndCommitLanguageConfigToRevisionInputValidator(refKey, revision, clearLock, userMessage))
				rv = _revertAndCommitLanguageConfigToRevision(refKey, revision, clearLock, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			// Failures from starting the event, from validation, from the worker and from the
			// debug log all arrive here. The wrapped exception takes its message from
			// recordServiceException and keeps the original as its cause.
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"revertAndCommitLanguageConfigToRevision", ex), ex);
			}
		finally
			{
			// startServiceMethod may throw before serviceEvent is assigned. The null check means
			// only an event that actually started is ended.
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	/**
	 * This is the override point for the real work. It runs only after the validator returned
	 * true, and the public method wraps any exception it throws.
	 */
	protected LanguageConfig _revertAndCommitLanguageConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception
		{
		LanguageConfig rv = null;
		rv = InfraConfigClientServiceHelper.revertAndCommitLanguageConfigToRevision(refKey, revision, clearLock, userMessage);
		return rv;
		}

	/**
	 * Only the two strings are checked. revision and clearLock are not validated, so any long
	 * value, including a negative one, reaches the helper.
	 */
	protected boolean _revertAndCommitLanguageConfigToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage)
		{
		boolean rc = true;
		// Both checks always run, even after the first one fails, because each isStringNonEmpty
		// result is computed before eval is called.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
		return rc;
		}

	@Override
	public final LanguageConfig revertLanguageConfigToRevision(String refKey, long revision) throws InfraConfigClientServiceException
		{
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertLanguageConfigToRevision");

			if (_revertLanguageConfigToRevisionInputValidator(refKey, revision))
				rv = _revertLanguageConfigToRevision(refKey, revision);

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"revertLanguageConfigToRevision", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected LanguageConfig _revertLanguageConfigToRevision(String refKey, long revision) throws Exception
		{
		LanguageConfig rv = null;
		rv = InfraConfigClientServiceHelper.revertLanguageConfigToRevision(refKey, revision);
		return rv;
		}

	/**
	 * revision is not validated here either. Only refKey can cause the worker to be skipped.
	 */
	protected boolean _revertLanguageConfigToRevisionInputValidator(String refKey, long revision)
		{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
		return rc;
		}

	@Override
	public final LanguageConfig copyAndSaveLanguageConfig(LanguageConfig ito, String newRefKey) throws InfraConfigClientServiceException
		{
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndSaveLanguageConfig");

			if (_copyAndSaveLanguageConfigInputValidator(ito, newRefKey)) rv = _copyAndSaveLanguageConfig(ito, newRefKey);

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"copyAndSaveLanguageConfig", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected LanguageConfig _copyAndSaveLanguageConfig(LanguageConfig ito, String newRefKey) throws Exception
		{
		LanguageConfig rv = null;
		rv = InfraConfigClientServiceHelper.copyAndSaveLanguageConfig(ito, newRefKey);
		return rv;
		}

	protected boolean _copyAndSaveLanguageConfigInputValidator(LanguageConfig ito, String newRefKey)
		{
		boolean rc = true;
		// Only the reference is checked. Whatever the config object holds is passed to the helper
		// unchanged.
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
		return rc;
		}

	@Override
	public final LanguageConfig copyAndCommitLanguageConfig(LanguageConfig ito, String newRefKey, String userMessage) throws InfraConfigClientServiceException
		{
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndCommitLanguageConfig");

			if (_copyAndCommitLanguageConfigInputValidator(ito, newRefKey, userMessage))
				rv = _copyAndCommitLanguageConfig(ito, newRefKey, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"copyAndCommitLanguageConfig", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected LanguageConfig _copyAndCommitLanguageConfig(LanguageConfig ito, String newRefKey, String userMessage) throws Exception
		{
		LanguageConfig rv = null;
		rv = InfraConfigClientServiceHelper.copyAndCommitLanguageConfig(ito, newRefKey, userMessage);
		return rv;
		}

	protected boolean _copyAndCommitLanguageConfigInputValidator(LanguageConfig ito, String newRefKey, String userMessage)
		{
		boolean rc = true;
		// All three checks run in order regardless of earlier failures. Rejecting any one of them
		// skips the copy and makes the method return null.
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
		return rc;
		}

	@Override
	public final ClientLibraryConfig getClientLibraryConfig(String refKey) throws InfraConfigClientServiceException
		{
		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getClientLibraryConfig");

			if (_getClientLibraryConfigInputValidator(refKey)) rv = _getClientLibraryConfig(refKey);

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"getClientLibraryConfig", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected ClientLibraryConfig _getClientLibraryConfig(String refKey) throws Exception
		{
		ClientLibraryConfig rv = null;
		rv = InfraConfigClientServiceHelper.getClientLibraryConfig(refKey);
		return rv;
		}

	protected boolean _getClientLibraryConfigInputValidator(String refKey)
		{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
		return rc;
		}

	@Override
	public final ClientLibraryConfig getClientLibraryConfigByGuid(String guid) throws InfraConfigClientServiceException
		{
		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getClientLibraryConfigByGuid");

			if (_getClientLibraryConfigByGuidInputValidator(guid)) rv = _getClientLibraryConfigByGuid(guid);

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"getClientLibraryConfigByGuid", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected ClientLibraryConfig _getClientLibraryConfigByGuid(String guid) throws Exception
		{
		ClientLibraryConfig rv = null;
		rv = InfraConfigClientServiceHelper.getClientLibraryConfigByGuid(guid);
		return rv;
		}

	protected boolean _getClientLibraryConfigByGuidInputValidator(String guid)
		{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid, "guid"));
		return rc;
		}

	@Override
	public final boolean reloadClientLibraryConfigByGuids(List<String> guids) throws InfraConfigClientServiceException
		{
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "reloadClientLibraryConfigByGuids");

			// A guid list that fails isListNonEmpty makes the method return false without calling
			// the helper. A false result therefore cannot tell rejected input apart from a reload
			// that itself returned false.
			if (_reloadClientLibraryConfigByGuidsInputValidator(guids)) rv = _reloadClientLibraryConfigByGuids(guids);

			// Booleans go through logDebugBooleanResult, and object results through
			// logDebugObjectResult.
			ServiceLogEvents.logDebugBooleanResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"reloadClientLibraryConfigByGuids", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected boolean _reloadClientLibraryConfigByGuids(List<String> guids) throws Exception
		{
		boolean rv = false;
		rv = InfraConfigClientServiceHelper.reloadClientLibraryConfigByGuids(guids);
		return rv;
		}

	protected boolean _reloadClientLibraryConfigByGuidsInputValidator(List<String> guids)
		{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids, "guids"));
		return rc;
		}

	@Override
	public final void saveClientLibraryConfig(ClientLibraryConfig val) throws InfraConfigClientServiceException
		{
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveClientLibraryConfig");

			// This method returns no value, so a rejected val is invisible to the caller. Nothing
			// is saved, and the method returns normally.
			if (_saveClientLibraryConfigInputValidator(val)) _saveClientLibraryConfig(val);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"saveClientLibraryConfig", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	/**
	 * This method has no result to return. Success is signalled only by not throwing.
	 */
	protected void _saveClientLibraryConfig(ClientLibraryConfig val) throws Exception
		{
		InfraConfigClientServiceHelper.saveClientLibraryConfig(val);
		}

	protected boolean _saveClientLibraryConfigInputValidator(ClientLibraryConfig val)
		{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
		return rc;
		}

	@Override
	public final boolean deleteClientLibraryConfig(String referenceKey) throws InfraConfigClientServiceException
		{
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteClientLibraryConfig");

			// A false return covers both a rejected referenceKey and a helper call that returned
			// false.
			if (_deleteClientLibraryConfigInputValidator(referenceKey)) rv = _deleteClientLibraryConfig(referenceKey);

			ServiceLogEvents.logDebugBooleanResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"deleteClientLibraryConfig", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected boolean _deleteClientLibraryConfig(String referenceKey) throws Exception
		{
		boolean rv = false;
		rv = InfraConfigClientServiceHelper.deleteClientLibraryConfig(referenceKey);
		return rv;
		}

	protected boolean _deleteClientLibraryConfigInputValidator(String referenceKey)
		{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
		return rc;
		}

	@Override
	public final List<VCLogEntry> getClientLibraryConfigHistory(ClientLibraryConfig val) throws InfraConfigClientServiceException
		{
		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getClientLibraryConfigHistory");

			// A null result means either that validation rejected val or that the helper itself
			// returned null.
			if (_getClientLibraryConfigHistoryInputValidator(val)) rv = _getClientLibraryConfigHistory(val);

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"getClientLibraryConfigHistory", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected List<VCLogEntry> _getClientLibraryConfigHistory(ClientLibraryConfig val) throws Exception
		{
		List<VCLogEntry> rv = null;
		rv = InfraConfigClientServiceHelper.getClientLibraryConfigHistory(val);
		return rv;
		}

	protected boolean _getClientLibraryConfigHistoryInputValidator(ClientLibraryConfig val)
		{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
		return rc;
		}

	@Override
	public final List<String> getAllClientLibraryConfigRefKeys() throws InfraConfigClientServiceException
		{
		List<String> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllClientLibraryConfigRefKeys");

			if (_getAllClientLibraryConfigRefKeysInputValidator()) rv = _getAllClientLibraryConfigRefKeys();

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"getAllClientLibraryConfigRefKeys", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected List<String> _getAllClientLibraryConfigRefKeys() throws Exception
		{
		List<String> rv = null;
		rv = InfraConfigClientServiceHelper.getAllClientLibraryConfigRefKeys();
		return rv;
		}

	/**
	 * This validator always returns true, so the worker always runs unless a subclass overrides
	 * this method to add a check.
	 */
	protected boolean _getAllClientLibraryConfigRefKeysInputValidator()
		{
		boolean rc = true;
		return rc;
		}

	@Override
	public final List<ClientLibraryConfig> getAllClientLibraryConfigObjects() throws InfraConfigClientServiceException
		{
		List<ClientLibraryConfig> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllClientLibraryConfigObjects");

			if (_getAllClientLibraryConfigObjectsInputValidator()) rv = _getAllClientLibraryConfigObjects();

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"getAllClientLibraryConfigObjects", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected List<ClientLibraryConfig> _getAllClientLibraryConfigObjects() throws Exception
		{
		List<ClientLibraryConfig> rv = null;
		rv = InfraConfigClientServiceHelper.getAllClientLibraryConfigObjects();
		return rv;
		}

	/**
	 * This validator always returns true, like the one for the ref key listing. A subclass
	 * override is the only way to skip the worker.
	 */
	protected boolean _getAllClientLibraryConfigObjectsInputValidator()
		{
		boolean rc = true;
		return rc;
		}

	@Override
	public final List<DependencyITO> getClientLibraryConfigReferencedFromObjects(ClientLibraryConfig val) throws InfraConfigClientServiceException
		{
		List<DependencyITO> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService",
					"getClientLibraryConfigReferencedFromObjects");

			// A rejected val yields null here, not an empty list.
			if (_getClientLibraryConfigReferencedFromObjectsInputValidator(val)) rv = _getClientLibraryConfigReferencedFromObjects(val);

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"getClientLibraryConfigReferencedFromObjects", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected List<DependencyITO> _getClientLibraryConfigReferencedFromObjects(ClientLibraryConfig val) throws Exception
		{
		List<DependencyITO> rv = null;
		rv = InfraConfigClientServiceHelper.getClientLibraryConfigReferencedFromObjects(val);
		return rv;
		}

	protected boolean _getClientLibraryConfigReferencedFromObjectsInputValidator(ClientLibraryConfig val)
		{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
		return rc;
		}

	@Override
	public final List<DependencyITO> getClientLibraryConfigReferencesToObjects(ClientLibraryConfig val) throws InfraConfigClientServiceException
		{
		List<DependencyITO> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
			{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService",
					"getClientLibraryConfigReferencesToObjects");

			// A rejected val yields null here, not an empty list, just as in
			// getClientLibraryConfigReferencedFromObjects.
			if (_getClientLibraryConfigReferencesToObjectsInputValidator(val)) rv = _getClientLibraryConfigReferencesToObjects(val);

			ServiceLogEvents.logDebugObjectResult(rv);
			}
		catch (Exception ex)
			{
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService",
					"getClientLibraryConfigReferencesToObjects", ex), ex);
			}
		finally
			{
			if (serviceEvent != null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		return rv;
		}

	protected List<DependencyITO> _getClientLibraryConfigReferencesToObjects(ClientLibraryConfig val) throws Exception
		{
		List<DependencyITO> rv = null;
		rv = InfraConfigClientServiceHelper.getClientLibraryConfigReferencesToObjects(val);
		return rv;
		}

	protected boolean _getClientLibraryConfigReferencesToObjectsInputValidator(ClientLibraryConfig val)
		{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
		return rc;
		}


	

    @Override
    public final ClientLibraryConfig getAndLockClientLibraryConfig(String refKey) throws InfraConfigClientServiceException
    {
        ClientLibraryConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAndLockClientLibraryConfig");
            if (_getAndLockClientLibraryConfigInputValidator(refKey))
            {
                rv = _getAndLockClientLibraryConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockClientLibraryConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ClientLibraryConfig _getAndLockClientLibraryConfig(String refKey) throws Exception
    {
        ClientLibraryConfig rv = null;
        rv = InfraConfigClientServiceHelper.getAndLockClientLibraryConfig(refKey);
        return rv;
    }

    protected boolean _getAndLockClientLibraryConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final ClientLibraryConfig saveAndCommitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        ClientLibraryConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveAndCommitClientLibraryConfig");
            if (_saveAndCommitClientLibraryConfigInputValidator(ito, clearLock, userMessage))
            {
                rv = _saveAndCommitClientLibraryConfig(ito, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitClientLibraryConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ClientLibraryConfig _saveAndCommitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock, String userMessage) throws Exception
    {
        ClientLibraryConfig rv = null;
        rv = InfraConfigClientServiceHelper.saveAndCommitClientLibraryConfig(ito, clearLock, userMessage);
        return rv;
    }

    protected boolean _saveAndCommitClientLibraryConfigInputValidator(ClientLibraryConfig ito, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final boolean deleteAndCommitClientLibraryConfig(String refKey, String userMessage) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteAndCommitClientLibraryConfig");
            if (_deleteAndCommitClientLibraryConfigInputValidator(refKey, userMessage))
            {
                rv = _deleteAndCommitClientLibraryConfig(refKey, userMessage);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteAndCommitClientLibraryConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteAndCommitClientLibraryConfig(String refKey, String userMessage) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteAndCommitClientLibraryConfig(refKey, userMessage);
        return rv;
    }

    protected boolean _deleteAndCommitClientLibraryConfigInputValidator(String refKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final void unlockClientLibraryConfig(String refKey) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "unlockClientLibraryConfig");
            if (_unlockClientLibraryConfigInputValidator(refKey))
            {
                _unlockClientLibraryConfig(refKey);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "unlockClientLibraryConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _unlockClientLibraryConfig(String refKey) throws Exception
    {
        InfraConfigClientServiceHelper.unlockClientLibraryConfig(refKey);
    }

    protected boolean _unlockClientLibraryConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final VCStatus getClientLibraryConfigStatus(String refKey) throws InfraConfigClientServiceException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getClientLibraryConfigStatus");
            if (_getClientLibraryConfigStatusInputValidator(refKey))
            {
                rv = _getClientLibraryConfigStatus(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getClientLibraryConfigStatus", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected VCStatus _getClientLibraryConfigStatus(String refKey) throws Exception
    {
        VCStatus rv = null;
        rv = InfraConfigClientServiceHelper.getClientLibraryConfigStatus(refKey);
        return rv;
    }

    protected boolean _getClientLibraryConfigStatusInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final List<VCStatus> getAllClientLibraryConfigStatuses() throws InfraConfigClientServiceException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllClientLibraryConfigStatuses");
            if (_getAllClientLibraryConfigStatusesInputValidator())
            {
                rv = _getAllClientLibraryConfigStatuses();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllClientLibraryConfigStatuses", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCStatus> _getAllClientLibraryConfigStatuses() throws Exception
    {
        List<VCStatus> rv = null;
        rv = InfraConfigClientServiceHelper.getAllClientLibraryConfigStatuses();
        return rv;
    }

    protected boolean _getAllClientLibraryConfigStatusesInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final ClientLibraryConfig revertAndCommitClientLibraryConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        ClientLibraryConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertAndCommitClientLibraryConfigToRevision");
            if (_revertAndCommitClientLibraryConfigToRevisionInputValidator(refKey, revision, clearLock, userMessage))
            {
                rv = _revertAndCommitClientLibraryConfigToRevision(refKey, revision, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertAndCommitClientLibraryConfigToRevision", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ClientLibraryConfig _revertAndCommitClientLibraryConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception
    {
        ClientLibraryConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertAndCommitClientLibraryConfigToRevision(refKey, revision, clearLock, userMessage);
        return rv;
    }

    protected boolean _revertAndCommitClientLibraryConfigToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final ClientLibraryConfig revertClientLibraryConfigToRevision(String refKey, long revision) throws InfraConfigClientServiceException
    {
        ClientLibraryConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertClientLibraryConfigToRevision");
            if (_revertClientLibraryConfigToRevisionInputValidator(refKey, revision))
            {
                rv = _revertClientLibraryConfigToRevision(refKey, revision);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertClientLibraryConfigToRevision", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ClientLibraryConfig _revertClientLibraryConfigToRevision(String refKey, long revision) throws Exception
    {
        ClientLibraryConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertClientLibraryConfigToRevision(refKey, revision);
        return rv;
    }

    protected boolean _revertClientLibraryConfigToRevisionInputValidator(String refKey, long revision)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final ClientLibraryConfig copyAndSaveClientLibraryConfig(ClientLibraryConfig ito, String newRefKey) throws InfraConfigClientServiceException
    {
        ClientLibraryConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndSaveClientLibraryConfig");
            if (_copyAndSaveClientLibraryConfigInputValidator(ito, newRefKey))
            {
                rv = _copyAndSaveClientLibraryConfig(ito, newRefKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndSaveClientLibraryConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ClientLibraryConfig _copyAndSaveClientLibraryConfig(ClientLibraryConfig ito, String newRefKey) throws Exception
    {
        ClientLibraryConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndSaveClientLibraryConfig(ito, newRefKey);
        return rv;
    }

    protected boolean _copyAndSaveClientLibraryConfigInputValidator(ClientLibraryConfig ito, String newRefKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        return rc;
    }

    @Override
    public final ClientLibraryConfig copyAndCommitClientLibraryConfig(ClientLibraryConfig ito, String newRefKey, String userMessage) throws InfraConfigClientServiceException
    {
        ClientLibraryConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndCommitClientLibraryConfig");
            if (_copyAndCommitClientLibraryConfigInputValidator(ito, newRefKey, userMessage))
            {
                rv = _copyAndCommitClientLibraryConfig(ito, newRefKey, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndCommitClientLibraryConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ClientLibraryConfig _copyAndCommitClientLibraryConfig(ClientLibraryConfig ito, String newRefKey, String userMessage) throws Exception
    {
        ClientLibraryConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndCommitClientLibraryConfig(ito, newRefKey, userMessage);
        return rv;
    }

    protected boolean _copyAndCommitClientLibraryConfigInputValidator(ClientLibraryConfig ito, String newRefKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final DataBaseConfig getDataBaseConfig(String refKey) throws InfraConfigClientServiceException
    {
        DataBaseConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getDataBaseConfig");
            if (_getDataBaseConfigInputValidator(refKey))
            {
                rv = _getDataBaseConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getDataBaseConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected DataBaseConfig _getDataBaseConfig(String refKey) throws Exception
    {
        DataBaseConfig rv = null;
        rv = InfraConfigClientServiceHelper.getDataBaseConfig(refKey);
        return rv;
    }

    protected boolean _getDataBaseConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final DataBaseConfig getDataBaseConfigByGuid(String guid) throws InfraConfigClientServiceException
    {
        DataBaseConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getDataBaseConfigByGuid");
            if (_getDataBaseConfigByGuidInputValidator(guid))
            {
                rv = _getDataBaseConfigByGuid(guid);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getDataBaseConfigByGuid", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected DataBaseConfig _getDataBaseConfigByGuid(String guid) throws Exception
    {
        DataBaseConfig rv = null;
        rv = InfraConfigClientServiceHelper.getDataBaseConfigByGuid(guid);
        return rv;
    }

    protected boolean _getDataBaseConfigByGuidInputValidator(String guid)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid, "guid"));
        return rc;
    }

    @Override
    public final boolean reloadDataBaseConfigByGuids(List<String> guids) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "reloadDataBaseConfigByGuids");
            if (_reloadDataBaseConfigByGuidsInputValidator(guids))
            {
                rv = _reloadDataBaseConfigByGuids(guids);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "reloadDataBaseConfigByGuids", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _reloadDataBaseConfigByGuids(List<String> guids) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.reloadDataBaseConfigByGuids(guids);
        return rv;
    }

    protected boolean _reloadDataBaseConfigByGuidsInputValidator(List<String> guids)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids, "guids"));
        return rc;
    }

    @Override
    public final void saveDataBaseConfig(DataBaseConfig val) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveDataBaseConfig");
            if (_saveDataBaseConfigInputValidator(val))
            {
                _saveDataBaseConfig(val);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveDataBaseConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveDataBaseConfig(DataBaseConfig val) throws Exception
    {
        InfraConfigClientServiceHelper.saveDataBaseConfig(val);
    }

    protected boolean _saveDataBaseConfigInputValidator(DataBaseConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

   @Override
   public final boolean deleteDataBaseConfig(String referenceKey ) throws InfraConfigClientServiceException {
      boolean rv = false;
      // The context and event manager are fetched before the try. If this line throws, the
      // exception is not wrapped in InfraConfigClientServiceException and no event is recorded.
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         // Starting the event sits inside the try, so a failure here is still wrapped.
         // serviceEvent then stays null and the finally block skips endEvent.
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","deleteDataBaseConfig");
         // A false result from the validator is not an error. The helper is skipped and rv stays
         // false. The caller cannot tell a rejected referenceKey from a helper that returned
         // false.
         if ( _deleteDataBaseConfigInputValidator(referenceKey) ) {
            rv = _deleteDataBaseConfig(referenceKey);
         }
         // This runs whether or not validation passed, so a rejected call is logged with a false
         // result.
         ServiceLogEvents.logDebugBooleanResult(rv);
         
      } catch (Exception ex) {
         // Every Exception is caught here, including RuntimeExceptions from the validator or the
         // hook. Each is rethrown as InfraConfigClientServiceException with the original as the
         // cause. Errors are not caught and pass through unwrapped.
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteDataBaseConfig", ex), ex );
         
      } finally {
         // Keeps endEvent from running on an event that was never started.
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected boolean _deleteDataBaseConfig(String referenceKey) throws Exception {
      boolean rv = false;

      // A subclass that overrides this hook still gets validation, event logging and exception
      // wrapping from the final public method.
      rv = InfraConfigClientServiceHelper.deleteDataBaseConfig(referenceKey);
      return rv;
   }


   /**
    * this method houses the input validation for the deleteDataBaseConfig method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _deleteDataBaseConfigInputValidator(String referenceKey) {
      // An override replaces the non-empty check on referenceKey entirely, because the public
      // method calls only this hook.
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));

      return rc;
   }

   
   /**
    * A null val is rejected by the validator, so this returns null without reaching the helper and
    * without throwing.
    */
   @Override
   public final List<VCLogEntry> getDataBaseConfigHistory(DataBaseConfig val ) throws InfraConfigClientServiceException {
      List<VCLogEntry> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getDataBaseConfigHistory");
         if ( _getDataBaseConfigHistoryInputValidator(val) ) {
            rv = _getDataBaseConfigHistory(val);
         }
         // Logs null both when validation failed and when the helper itself returned null.
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getDataBaseConfigHistory", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<VCLogEntry> _getDataBaseConfigHistory(DataBaseConfig val) throws Exception {
      List<VCLogEntry> rv = null;

      rv = InfraConfigClientServiceHelper.getDataBaseConfigHistory(val);
      return rv;
   }


   /**
    * this method houses the input validation for the getDataBaseConfigHistory method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getDataBaseConfigHistoryInputValidator(DataBaseConfig val) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));

      return rc;
   }

   
   @Override
   public final List<String> getAllDataBaseConfigRefKeys() throws InfraConfigClientServiceException {
      List<String> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getAllDataBaseConfigRefKeys");
         // The validator takes no input and by default always returns true. An override that
         // returns false makes this method return null.
         if ( _getAllDataBaseConfigRefKeysInputValidator( ) ) {
            rv = _getAllDataBaseConfigRefKeys();
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllDataBaseConfigRefKeys", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<String> _getAllDataBaseConfigRefKeys() throws Exception {
      List<String> rv = null;

      // The returned list is passed to the caller exactly as the helper gives it.
      rv = InfraConfigClientServiceHelper.getAllDataBaseConfigRefKeys();
      return rv;
   }


   /**
    * this method houses the input validation for the getAllDataBaseConfigRefKeys method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getAllDataBaseConfigRefKeysInputValidator() {
      // Default accepts every call. This is the only hook a subclass has to block the no-argument
      // listing call.
      boolean rc = true;

      return rc;
   }

   
   @Override
   public final List<DataBaseConfig> getAllDataBaseConfigObjects() throws InfraConfigClientServiceException {
      List<DataBaseConfig> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getAllDataBaseConfigObjects");
         // Same pattern as the reference-key listing: the default validator always passes, and a
         // veto yields null rather than an exception.
         if ( _getAllDataBaseConfigObjectsInputValidator( ) ) {
            rv = _getAllDataBaseConfigObjects();
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllDataBaseConfigObjects", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<DataBaseConfig> _getAllDataBaseConfigObjects() throws Exception {
      List<DataBaseConfig> rv = null;

      rv = InfraConfigClientServiceHelper.getAllDataBaseConfigObjects();
      return rv;
   }


   /**
    * this method houses the input validation for the getAllDataBaseConfigObjects method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getAllDataBaseConfigObjectsInputValidator() {
      // Default accepts every call.
      boolean rc = true;

      return rc;
   }

   
   @Override
   public final List<DependencyITO> getDataBaseConfigReferencedFromObjects(DataBaseConfig val ) throws InfraConfigClientServiceException {
      List<DependencyITO> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getDataBaseConfigReferencedFromObjects");
         // A null val is rejected before the helper runs, giving a null result instead of an
         // exception.
         if ( _getDataBaseConfigReferencedFromObjectsInputValidator(val) ) {
            rv = _getDataBaseConfigReferencedFromObjects(val);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getDataBaseConfigReferencedFromObjects", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<DependencyITO> _getDataBaseConfigReferencedFromObjects(DataBaseConfig val) throws Exception {
      List<DependencyITO> rv = null;

      rv = InfraConfigClientServiceHelper.getDataBaseConfigReferencedFromObjects(val);
      return rv;
   }


   /**
    * this method houses the input validation for the getDataBaseConfigReferencedFromObjects method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getDataBaseConfigReferencedFromObjectsInputValidator(DataBaseConfig val) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));

      return rc;
   }

   
   @Override
   public final List<DependencyITO> getDataBaseConfigReferencesToObjects(DataBaseConfig val ) throws InfraConfigClientServiceException {
      List<DependencyITO> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getDataBaseConfigReferencesToObjects");
         if ( _getDataBaseConfigReferencesToObjectsInputValidator(val) ) {
            rv = _getDataBaseConfigReferencesToObjects(val);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getDataBaseConfigReferencesToObjects", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<DependencyITO> _getDataBaseConfigReferencesToObjects(DataBaseConfig val) throws Exception {
      List<DependencyITO> rv = null;

      rv = InfraConfigClientServiceHelper.getDataBaseConfigReferencesToObjects(val);
      return rv;
   }


   /**
    * this method houses the input validation for the getDataBaseConfigReferencesToObjects method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getDataBaseConfigReferencesToObjectsInputValidator(DataBaseConfig val) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));

      return rc;
   }

   
   /**
    * An empty or null refKey returns null without calling the helper, so no lock is requested. The
    * caller must treat null as "not fetched".
    */
   @Override
   public final DataBaseConfig getAndLockDataBaseConfig(String refKey ) throws InfraConfigClientServiceException {
      DataBaseConfig rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getAndLockDataBaseConfig");
         if ( _getAndLockDataBaseConfigInputValidator(refKey) ) {
            rv = _getAndLockDataBaseConfig(refKey);
         }
         // A null here can mean the validator rejected refKey or the helper returned null.
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockDataBaseConfig", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected DataBaseConfig _getAndLockDataBaseConfig(String refKey) throws Exception {
      DataBaseConfig rv = null;

      rv = InfraConfigClientServiceHelper.getAndLockDataBaseConfig(refKey);
      return rv;
   }


   /**
    * this method houses the input validation for the getAndLockDataBaseConfig method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getAndLockDataBaseConfigInputValidator(String refKey) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));

      return rc;
   }

   
   /**
    * ito must be non-null and userMessage non-empty, or the helper is not called and null is
    * returned. clearLock is a primitive and is passed through as given.
    */
   @Override
   public final DataBaseConfig saveAndCommitDataBaseConfig(DataBaseConfig ito ,  boolean clearLock ,  String userMessage ) throws InfraConfigClientServiceException {
      DataBaseConfig rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","saveAndCommitDataBaseConfig");
         // All three arguments reach the validator, so an override can also reject based on
         // clearLock.
         if ( _saveAndCommitDataBaseConfigInputValidator(ito, clearLock, userMessage) ) {
            rv = _saveAndCommitDataBaseConfig(ito, clearLock, userMessage);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitDataBaseConfig", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected DataBaseConfig _saveAndCommitDataBaseConfig(DataBaseConfig ito, boolean clearLock, String userMessage) throws Exception {
      DataBaseConfig rv = null;

      rv = InfraConfigClientServiceHelper.saveAndCommitDataBaseConfig(ito, clearLock, userMessage);
      return rv;
   }


   /**
    * this method houses the input validation for the saveAndCommitDataBaseConfig method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _saveAndCommitDataBaseConfigInputValidator(DataBaseConfig ito, boolean clearLock, String userMessage) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
      // Both checks run through eval against the running rc. A null ito does not stop userMessage
      // from being evaluated.
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));

      return rc;
   }

   
   /**
    * Both refKey and userMessage must be non-empty. Otherwise false is returned without a delete
    * being attempted.
    */
   @Override
   public final boolean deleteAndCommitDataBaseConfig(String refKey ,  String userMessage ) throws InfraConfigClientServiceException {
      boolean rv = false;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","deleteAndCommitDataBaseConfig");
         if ( _deleteAndCommitDataBaseConfigInputValidator(refKey, userMessage) ) {
            rv = _deleteAndCommitDataBaseConfig(refKey, userMessage);
         }
         ServiceLogEvents.logDebugBooleanResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteAndCommitDataBaseConfig", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected boolean _deleteAndCommitDataBaseConfig(String refKey, String userMessage) throws Exception {
      boolean rv = false;

      rv = InfraConfigClientServiceHelper.deleteAndCommitDataBaseConfig(refKey, userMessage);
      return rv;
   }


   /**
    * this method houses the input validation for the deleteAndCommitDataBaseConfig method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _deleteAndCommitDataBaseConfigInputValidator(String refKey, String userMessage) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
      // Unlike deleteDataBaseConfig, this commit variant also requires a non-empty userMessage.
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));

      return rc;
   }

   
   /**
    * Returns nothing, so a rejected refKey is silent to the caller: no unlock happens and no
    * exception is raised. No result is logged for this call.
    */
   @Override
   public final void unlockDataBaseConfig(String refKey ) throws InfraConfigClientServiceException {
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","unlockDataBaseConfig");
         if ( _unlockDataBaseConfigInputValidator(refKey) ) {
            _unlockDataBaseConfig(refKey);
         }
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "unlockDataBaseConfig", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected void _unlockDataBaseConfig(String refKey) throws Exception {

      // The hook has no return value to pass back. Any failure must surface as an exception to
      // reach the caller.
      InfraConfigClientServiceHelper.unlockDataBaseConfig(refKey);
   }


   /**
    * this method houses the input validation for the unlockDataBaseConfig method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _unlockDataBaseConfigInputValidator(String refKey) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));

      return rc;
   }

   
   /**
    * An empty refKey returns a null status rather than throwing.
    */
   @Override
   public final VCStatus getDataBaseConfigStatus(String refKey ) throws InfraConfigClientServiceException {
      VCStatus rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getDataBaseConfigStatus");
         if ( _getDataBaseConfigStatusInputValidator(refKey) ) {
            rv = _getDataBaseConfigStatus(refKey);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getDataBaseConfigStatus", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected VCStatus _getDataBaseConfigStatus(String refKey) throws Exception {
      VCStatus rv = null;

      rv = InfraConfigClientServiceHelper.getDataBaseConfigStatus(refKey);
      return rv;
   }


   /**
    * this method houses the input validation for the getDataBaseConfigStatus method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getDataBaseConfigStatusInputValidator(String refKey) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));

      return rc;
   }

   
   @Override
   public final List<VCStatus> getAllDataBaseConfigStatuses( ) throws InfraConfigClientServiceException {
      List<VCStatus> rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","getAllDataBaseConfigStatuses");
         // The default validator always passes, so a null result here comes only from the helper
         // or from an overriding validator.
         if ( _getAllDataBaseConfigStatusesInputValidator( ) ) {
            rv = _getAllDataBaseConfigStatuses();
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllDataBaseConfigStatuses", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected List<VCStatus> _getAllDataBaseConfigStatuses() throws Exception {
      List<VCStatus> rv = null;

      rv = InfraConfigClientServiceHelper.getAllDataBaseConfigStatuses();
      return rv;
   }


   /**
    * this method houses the input validation for the getAllDataBaseConfigStatuses method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _getAllDataBaseConfigStatusesInputValidator() {
      // Default accepts every call.
      boolean rc = true;

      return rc;
   }

   
   /**
    * Only refKey and userMessage are checked. revision and clearLock are passed to the helper
    * exactly as given, with no range check on revision.
    */
   @Override
   public final DataBaseConfig revertAndCommitDataBaseConfigToRevision(String refKey ,  long revision ,  boolean clearLock ,  String userMessage ) throws InfraConfigClientServiceException {
      DataBaseConfig rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","revertAndCommitDataBaseConfigToRevision");
         // All four arguments reach the validator, so an override can check revision before the
         // helper runs.
         if ( _revertAndCommitDataBaseConfigToRevisionInputValidator(refKey, revision, clearLock, userMessage) ) {
            rv = _revertAndCommitDataBaseConfigToRevision(refKey, revision, clearLock, userMessage);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertAndCommitDataBaseConfigToRevision", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected DataBaseConfig _revertAndCommitDataBaseConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
      DataBaseConfig rv = null;

      rv = InfraConfigClientServiceHelper.revertAndCommitDataBaseConfigToRevision(refKey, revision, clearLock, userMessage);
      return rv;
   }


   /**
    * this method houses the input validation for the revertAndCommitDataBaseConfigToRevision method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _revertAndCommitDataBaseConfigToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage) {
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
      // userMessage is required here, matching the other commit variants.
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));

      return rc;
   }

   
   /**
    * Unlike the commit variant, this takes no userMessage or clearLock. Only refKey is validated,
    * and revision is passed through unchecked.
    */
   @Override
   public final DataBaseConfig revertDataBaseConfigToRevision(String refKey ,  long revision ) throws InfraConfigClientServiceException {
      DataBaseConfig rv = null;
      EventManager eventManager = Execution.context().eventManager();
      EventInstance serviceEvent = null;
      try {
         serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService","revertDataBaseConfigToRevision");
         if ( _revertDataBaseConfigToRevisionInputValidator(refKey, revision) ) {
            rv = _revertDataBaseConfigToRevision(refKey, revision);
         }
         ServiceLogEvents.logDebugObjectResult(rv);
         
      } catch (Exception ex) {
         throw new InfraConfigClientServiceException( ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertDataBaseConfigToRevision", ex), ex );
         
      } finally {
         if (serviceEvent != null) {
            ServiceLogEvents.endEvent(eventManager, serviceEvent);
         }
      }
      return rv;
   }


   /**
    * This code makes a call to the 'helper' class that actually 
    * performs the business logic.
    **/
   protected DataBaseConfig _revertDataBaseConfigToRevision(String refKey, long revision) throws Exception {
      DataBaseConfig rv = null;

      rv = InfraConfigClientServiceHelper.revertDataBaseConfigToRevision(refKey, revision);
      return rv;
   }


   /**
    * this method houses the input validation for the revertDataBaseConfigToRevision method.
    * A false return value will prevent the method from executing any further.
    **/
   protected boolean _revertDataBaseConfigToRevisionInputValidator(String refKey, long revision) {
      // An override can add a check on revision, since it is passed in even though the default
      // ignores it.
      boolean rc = true;

      // add default input validation checks
      rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));

      return rc;
   }


    @Override
    public final DataBaseConfig copyAndSaveDataBaseConfig(DataBaseConfig ito, String newRefKey) throws InfraConfigClientServiceException
    {
        DataBaseConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndSaveDataBaseConfig");
            if (_copyAndSaveDataBaseConfigInputValidator(ito, newRefKey))
            {
                rv = _copyAndSaveDataBaseConfig(ito, newRefKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndSaveDataBaseConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected DataBaseConfig _copyAndSaveDataBaseConfig(DataBaseConfig ito, String newRefKey) throws Exception
    {
        DataBaseConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndSaveDataBaseConfig(ito, newRefKey);
        return rv;
    }

    protected boolean _copyAndSaveDataBaseConfigInputValidator(DataBaseConfig ito, String newRefKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        return rc;
    }

    @Override
    public final DataBaseConfig copyAndCommitDataBaseConfig(DataBaseConfig ito, String newRefKey, String userMessage) throws InfraConfigClientServiceException
    {
        DataBaseConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndCommitDataBaseConfig");
            if (_copyAndCommitDataBaseConfigInputValidator(ito, newRefKey, userMessage))
            {
                rv = _copyAndCommitDataBaseConfig(ito, newRefKey, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndCommitDataBaseConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected DataBaseConfig _copyAndCommitDataBaseConfig(DataBaseConfig ito, String newRefKey, String userMessage) throws Exception
    {
        DataBaseConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndCommitDataBaseConfig(ito, newRefKey, userMessage);
        return rv;
    }

    protected boolean _copyAndCommitDataBaseConfigInputValidator(DataBaseConfig ito, String newRefKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final InstanceConfig getInstanceConfig(String refKey) throws InfraConfigClientServiceException
    {
        InstanceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceConfig");
            if (_getInstanceConfigInputValidator(refKey))
            {
                rv = _getInstanceConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceConfig _getInstanceConfig(String refKey) throws Exception
    {
        InstanceConfig rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceConfig(refKey);
        return rv;
    }

    protected boolean _getInstanceConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final InstanceConfig getInstanceConfigByGuid(String guid) throws InfraConfigClientServiceException
    {
        InstanceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceConfigByGuid");
            if (_getInstanceConfigByGuidInputValidator(guid))
            {
                rv = _getInstanceConfigByGuid(guid);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceConfigByGuid", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceConfig _getInstanceConfigByGuid(String guid) throws Exception
    {
        InstanceConfig rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceConfigByGuid(guid);
        return rv;
    }

    protected boolean _getInstanceConfigByGuidInputValidator(String guid)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid, "guid"));
        return rc;
    }

    @Override
    public final boolean reloadInstanceConfigByGuids(List<String> guids) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "reloadInstanceConfigByGuids");
            if (_reloadInstanceConfigByGuidsInputValidator(guids))
            {
                rv = _reloadInstanceConfigByGuids(guids);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "reloadInstanceConfigByGuids", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _reloadInstanceConfigByGuids(List<String> guids) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.reloadInstanceConfigByGuids(guids);
        return rv;
    }

    protected boolean _reloadInstanceConfigByGuidsInputValidator(List<String> guids)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids, "guids"));
        return rc;
    }

    @Override
    public final void saveInstanceConfig(InstanceConfig val) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveInstanceConfig");
            if (_saveInstanceConfigInputValidator(val))
            {
                _saveInstanceConfig(val);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveInstanceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveInstanceConfig(InstanceConfig val) throws Exception
    {
        InfraConfigClientServiceHelper.saveInstanceConfig(val);
    }

    protected boolean _saveInstanceConfigInputValidator(InstanceConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final boolean deleteInstanceConfig(String referenceKey) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteInstanceConfig");
            if (_deleteInstanceConfigInputValidator(referenceKey))
            {
                rv = _deleteInstanceConfig(referenceKey);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteInstanceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteInstanceConfig(String referenceKey) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteInstanceConfig(referenceKey);
        return rv;
    }

    protected boolean _deleteInstanceConfigInputValidator(String referenceKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
        return rc;
    }

    @Override
    public final List<VCLogEntry> getInstanceConfigHistory(InstanceConfig val) throws InfraConfigClientServiceException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceConfigHistory");
            if (_getInstanceConfigHistoryInputValidator(val))
            {
                rv = _getInstanceConfigHistory(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceConfigHistory", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCLogEntry> _getInstanceConfigHistory(InstanceConfig val) throws Exception
    {
        List<VCLogEntry> rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceConfigHistory(val);
        return rv;
    }

    protected boolean _getInstanceConfigHistoryInputValidator(InstanceConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<String> getAllInstanceConfigRefKeys() throws InfraConfigClientServiceException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllInstanceConfigRefKeys");
            if (_getAllInstanceConfigRefKeysInputValidator())
            {
                rv = _getAllInstanceConfigRefKeys();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllInstanceConfigRefKeys", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllInstanceConfigRefKeys() throws Exception
    {
        List<String> rv = null;
        rv = InfraConfigClientServiceHelper.getAllInstanceConfigRefKeys();
        return rv;
    }

    protected boolean _getAllInstanceConfigRefKeysInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<InstanceConfig> getAllInstanceConfigObjects() throws InfraConfigClientServiceException
    {
        List<InstanceConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllInstanceConfigObjects");
            if (_getAllInstanceConfigObjectsInputValidator())
            {
                rv = _getAllInstanceConfigObjects();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllInstanceConfigObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<InstanceConfig> _getAllInstanceConfigObjects() throws Exception
    {
        List<InstanceConfig> rv = null;
        rv = InfraConfigClientServiceHelper.getAllInstanceConfigObjects();
        return rv;
    }

    protected boolean _getAllInstanceConfigObjectsInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<DependencyITO> getInstanceConfigReferencedFromObjects(InstanceConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceConfigReferencedFromObjects");
            if (_getInstanceConfigReferencedFromObjectsInputValidator(val))
            {
                rv = _getInstanceConfigReferencedFromObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceConfigReferencedFromObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getInstanceConfigReferencedFromObjects(InstanceConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceConfigReferencedFromObjects(val);
        return rv;
    }

    protected boolean _getInstanceConfigReferencedFromObjectsInputValidator(InstanceConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<DependencyITO> getInstanceConfigReferencesToObjects(InstanceConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceConfigReferencesToObjects");
            if (_getInstanceConfigReferencesToObjectsInputValidator(val))
            {
                rv = _getInstanceConfigReferencesToObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceConfigReferencesToObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getInstanceConfigReferencesToObjects(InstanceConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceConfigReferencesToObjects(val);
        return rv;
    }

    protected boolean _getInstanceConfigReferencesToObjectsInputValidator(InstanceConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final InstanceConfig getAndLockInstanceConfig(String refKey) throws InfraConfigClientServiceException
    {
        InstanceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAndLockInstanceConfig");
            if (_getAndLockInstanceConfigInputValidator(refKey))
            {
                rv = _getAndLockInstanceConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockInstanceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceConfig _getAndLockInstanceConfig(String refKey) throws Exception
    {
        InstanceConfig rv = null;
        rv = InfraConfigClientServiceHelper.getAndLockInstanceConfig(refKey);
        return rv;
    }

    protected boolean _getAndLockInstanceConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final InstanceConfig saveAndCommitInstanceConfig(InstanceConfig ito, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        InstanceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveAndCommitInstanceConfig");
            if (_saveAndCommitInstanceConfigInputValidator(ito, clearLock, userMessage))
            {
                rv = _saveAndCommitInstanceConfig(ito, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitInstanceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceConfig _saveAndCommitInstanceConfig(InstanceConfig ito, boolean clearLock, String userMessage) throws Exception
    {
        InstanceConfig rv = null;
        rv = InfraConfigClientServiceHelper.saveAndCommitInstanceConfig(ito, clearLock, userMessage);
        return rv;
    }

    protected boolean _saveAndCommitInstanceConfigInputValidator(InstanceConfig ito, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final boolean deleteAndCommitInstanceConfig(String refKey, String userMessage) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteAndCommitInstanceConfig");
            if (_deleteAndCommitInstanceConfigInputValidator(refKey, userMessage))
            {
                rv = _deleteAndCommitInstanceConfig(refKey, userMessage);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteAndCommitInstanceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteAndCommitInstanceConfig(String refKey, String userMessage) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteAndCommitInstanceConfig(refKey, userMessage);
        return rv;
    }

    protected boolean _deleteAndCommitInstanceConfigInputValidator(String refKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final void unlockInstanceConfig(String refKey) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "unlockInstanceConfig");
            if (_unlockInstanceConfigInputValidator(refKey))
            {
                _unlockInstanceConfig(refKey);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "unlockInstanceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _unlockInstanceConfig(String refKey) throws Exception
    {
        InfraConfigClientServiceHelper.unlockInstanceConfig(refKey);
    }

    protected boolean _unlockInstanceConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final VCStatus getInstanceConfigStatus(String refKey) throws InfraConfigClientServiceException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceConfigStatus");
            if (_getInstanceConfigStatusInputValidator(refKey))
            {
                rv = _getInstanceConfigStatus(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceConfigStatus", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected VCStatus _getInstanceConfigStatus(String refKey) throws Exception
    {
        VCStatus rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceConfigStatus(refKey);
        return rv;
    }

    protected boolean _getInstanceConfigStatusInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final List<VCStatus> getAllInstanceConfigStatuses() throws InfraConfigClientServiceException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllInstanceConfigStatuses");
            if (_getAllInstanceConfigStatusesInputValidator())
            {
                rv = _getAllInstanceConfigStatuses();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllInstanceConfigStatuses", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCStatus> _getAllInstanceConfigStatuses() throws Exception
    {
        List<VCStatus> rv = null;
        rv = InfraConfigClientServiceHelper.getAllInstanceConfigStatuses();
        return rv;
    }

    protected boolean _getAllInstanceConfigStatusesInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final InstanceConfig revertAndCommitInstanceConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        InstanceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertAndCommitInstanceConfigToRevision");
            if (_revertAndCommitInstanceConfigToRevisionInputValidator(refKey, revision, clearLock, userMessage))
            {
                rv = _revertAndCommitInstanceConfigToRevision(refKey, revision, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertAndCommitInstanceConfigToRevision", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceConfig _revertAndCommitInstanceConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception
    {
        InstanceConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertAndCommitInstanceConfigToRevision(refKey, revision, clearLock, userMessage);
        return rv;
    }

    protected boolean _revertAndCommitInstanceConfigToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final InstanceConfig revertInstanceConfigToRevision(String refKey, long revision) throws InfraConfigClientServiceException
    {
        InstanceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertInstanceConfigToRevision");
            if (_revertInstanceConfigToRevisionInputValidator(refKey, revision))
            {
                rv = _revertInstanceConfigToRevision(refKey, revision);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertInstanceConfigToRevision", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceConfig _revertInstanceConfigToRevision(String refKey, long revision) throws Exception
    {
        InstanceConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertInstanceConfigToRevision(refKey, revision);
        return rv;
    }

    protected boolean _revertInstanceConfigToRevisionInputValidator(String refKey, long revision)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final InstanceConfig copyAndSaveInstanceConfig(InstanceConfig ito, String newRefKey) throws InfraConfigClientServiceException
    {
        InstanceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndSaveInstanceConfig");
            if (_copyAndSaveInstanceConfigInputValidator(ito, newRefKey))
            {
                rv = _copyAndSaveInstanceConfig(ito, newRefKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndSaveInstanceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceConfig _copyAndSaveInstanceConfig(InstanceConfig ito, String newRefKey) throws Exception
    {
        InstanceConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndSaveInstanceConfig(ito, newRefKey);
        return rv;
    }

    protected boolean _copyAndSaveInstanceConfigInputValidator(InstanceConfig ito, String newRefKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        return rc;
    }

    @Override
    public final InstanceConfig copyAndCommitInstanceConfig(InstanceConfig ito, String newRefKey, String userMessage) throws InfraConfigClientServiceException
    {
        InstanceConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndCommitInstanceConfig");
            if (_copyAndCommitInstanceConfigInputValidator(ito, newRefKey, userMessage))
            {
                rv = _copyAndCommitInstanceConfig(ito, newRefKey, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndCommitInstanceConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceConfig _copyAndCommitInstanceConfig(InstanceConfig ito, String newRefKey, String userMessage) throws Exception
    {
        InstanceConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndCommitInstanceConfig(ito, newRefKey, userMessage);
        return rv;
    }

    protected boolean _copyAndCommitInstanceConfigInputValidator(InstanceConfig ito, String newRefKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final InstanceRoleConfig getInstanceRoleConfig(String refKey) throws InfraConfigClientServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceRoleConfig");
            if (_getInstanceRoleConfigInputValidator(refKey))
            {
                rv = _getInstanceRoleConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceRoleConfig _getInstanceRoleConfig(String refKey) throws Exception
    {
        InstanceRoleConfig rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceRoleConfig(refKey);
        return rv;
    }

    protected boolean _getInstanceRoleConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final InstanceRoleConfig getInstanceRoleConfigByGuid(String guid) throws InfraConfigClientServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceRoleConfigByGuid");
            if (_getInstanceRoleConfigByGuidInputValidator(guid))
            {
                rv = _getInstanceRoleConfigByGuid(guid);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceRoleConfigByGuid", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceRoleConfig _getInstanceRoleConfigByGuid(String guid) throws Exception
    {
        InstanceRoleConfig rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceRoleConfigByGuid(guid);
        return rv;
    }

    protected boolean _getInstanceRoleConfigByGuidInputValidator(String guid)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid, "guid"));
        return rc;
    }

    @Override
    public final boolean reloadInstanceRoleConfigByGuids(List<String> guids) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "reloadInstanceRoleConfigByGuids");
            if (_reloadInstanceRoleConfigByGuidsInputValidator(guids))
            {
                rv = _reloadInstanceRoleConfigByGuids(guids);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "reloadInstanceRoleConfigByGuids", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _reloadInstanceRoleConfigByGuids(List<String> guids) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.reloadInstanceRoleConfigByGuids(guids);
        return rv;
    }

    protected boolean _reloadInstanceRoleConfigByGuidsInputValidator(List<String> guids)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids, "guids"));
        return rc;
    }

    @Override
    public final void saveInstanceRoleConfig(InstanceRoleConfig val) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveInstanceRoleConfig");
            if (_saveInstanceRoleConfigInputValidator(val))
            {
                _saveInstanceRoleConfig(val);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveInstanceRoleConfig(InstanceRoleConfig val) throws Exception
    {
        InfraConfigClientServiceHelper.saveInstanceRoleConfig(val);
    }

    protected boolean _saveInstanceRoleConfigInputValidator(InstanceRoleConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final boolean deleteInstanceRoleConfig(String referenceKey) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteInstanceRoleConfig");
            if (_deleteInstanceRoleConfigInputValidator(referenceKey))
            {
                rv = _deleteInstanceRoleConfig(referenceKey);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteInstanceRoleConfig(String referenceKey) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteInstanceRoleConfig(referenceKey);
        return rv;
    }

    protected boolean _deleteInstanceRoleConfigInputValidator(String referenceKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
        return rc;
    }

    @Override
    public final List<VCLogEntry> getInstanceRoleConfigHistory(InstanceRoleConfig val) throws InfraConfigClientServiceException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceRoleConfigHistory");
            if (_getInstanceRoleConfigHistoryInputValidator(val))
            {
                rv = _getInstanceRoleConfigHistory(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceRoleConfigHistory", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCLogEntry> _getInstanceRoleConfigHistory(InstanceRoleConfig val) throws Exception
    {
        List<VCLogEntry> rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceRoleConfigHistory(val);
        return rv;
    }

    protected boolean _getInstanceRoleConfigHistoryInputValidator(InstanceRoleConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<String> getAllInstanceRoleConfigRefKeys() throws InfraConfigClientServiceException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllInstanceRoleConfigRefKeys");
            if (_getAllInstanceRoleConfigRefKeysInputValidator())
            {
                rv = _getAllInstanceRoleConfigRefKeys();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllInstanceRoleConfigRefKeys", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllInstanceRoleConfigRefKeys() throws Exception
    {
        List<String> rv = null;
        rv = InfraConfigClientServiceHelper.getAllInstanceRoleConfigRefKeys();
        return rv;
    }

    protected boolean _getAllInstanceRoleConfigRefKeysInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<InstanceRoleConfig> getAllInstanceRoleConfigObjects() throws InfraConfigClientServiceException
    {
        List<InstanceRoleConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllInstanceRoleConfigObjects");
            if (_getAllInstanceRoleConfigObjectsInputValidator())
            {
                rv = _getAllInstanceRoleConfigObjects();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllInstanceRoleConfigObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<InstanceRoleConfig> _getAllInstanceRoleConfigObjects() throws Exception
    {
        List<InstanceRoleConfig> rv = null;
        rv = InfraConfigClientServiceHelper.getAllInstanceRoleConfigObjects();
        return rv;
    }

    protected boolean _getAllInstanceRoleConfigObjectsInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<DependencyITO> getInstanceRoleConfigReferencedFromObjects(InstanceRoleConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceRoleConfigReferencedFromObjects");
            if (_getInstanceRoleConfigReferencedFromObjectsInputValidator(val))
            {
                rv = _getInstanceRoleConfigReferencedFromObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceRoleConfigReferencedFromObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getInstanceRoleConfigReferencedFromObjects(InstanceRoleConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceRoleConfigReferencedFromObjects(val);
        return rv;
    }

    protected boolean _getInstanceRoleConfigReferencedFromObjectsInputValidator(InstanceRoleConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<DependencyITO> getInstanceRoleConfigReferencesToObjects(InstanceRoleConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceRoleConfigReferencesToObjects");
            if (_getInstanceRoleConfigReferencesToObjectsInputValidator(val))
            {
                rv = _getInstanceRoleConfigReferencesToObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceRoleConfigReferencesToObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getInstanceRoleConfigReferencesToObjects(InstanceRoleConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceRoleConfigReferencesToObjects(val);
        return rv;
    }

    protected boolean _getInstanceRoleConfigReferencesToObjectsInputValidator(InstanceRoleConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final InstanceRoleConfig getAndLockInstanceRoleConfig(String refKey) throws InfraConfigClientServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAndLockInstanceRoleConfig");
            if (_getAndLockInstanceRoleConfigInputValidator(refKey))
            {
                rv = _getAndLockInstanceRoleConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceRoleConfig _getAndLockInstanceRoleConfig(String refKey) throws Exception
    {
        InstanceRoleConfig rv = null;
        rv = InfraConfigClientServiceHelper.getAndLockInstanceRoleConfig(refKey);
        return rv;
    }

    protected boolean _getAndLockInstanceRoleConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final InstanceRoleConfig saveAndCommitInstanceRoleConfig(InstanceRoleConfig ito, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveAndCommitInstanceRoleConfig");
            if (_saveAndCommitInstanceRoleConfigInputValidator(ito, clearLock, userMessage))
            {
                rv = _saveAndCommitInstanceRoleConfig(ito, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceRoleConfig _saveAndCommitInstanceRoleConfig(InstanceRoleConfig ito, boolean clearLock, String userMessage) throws Exception
    {
        InstanceRoleConfig rv = null;
        rv = InfraConfigClientServiceHelper.saveAndCommitInstanceRoleConfig(ito, clearLock, userMessage);
        return rv;
    }

    protected boolean _saveAndCommitInstanceRoleConfigInputValidator(InstanceRoleConfig ito, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final boolean deleteAndCommitInstanceRoleConfig(String refKey, String userMessage) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteAndCommitInstanceRoleConfig");
            if (_deleteAndCommitInstanceRoleConfigInputValidator(refKey, userMessage))
            {
                rv = _deleteAndCommitInstanceRoleConfig(refKey, userMessage);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteAndCommitInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteAndCommitInstanceRoleConfig(String refKey, String userMessage) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteAndCommitInstanceRoleConfig(refKey, userMessage);
        return rv;
    }

    protected boolean _deleteAndCommitInstanceRoleConfigInputValidator(String refKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final void unlockInstanceRoleConfig(String refKey) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "unlockInstanceRoleConfig");
            if (_unlockInstanceRoleConfigInputValidator(refKey))
            {
                _unlockInstanceRoleConfig(refKey);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "unlockInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _unlockInstanceRoleConfig(String refKey) throws Exception
    {
        InfraConfigClientServiceHelper.unlockInstanceRoleConfig(refKey);
    }

    protected boolean _unlockInstanceRoleConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final VCStatus getInstanceRoleConfigStatus(String refKey) throws InfraConfigClientServiceException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getInstanceRoleConfigStatus");
            if (_getInstanceRoleConfigStatusInputValidator(refKey))
            {
                rv = _getInstanceRoleConfigStatus(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getInstanceRoleConfigStatus", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected VCStatus _getInstanceRoleConfigStatus(String refKey) throws Exception
    {
        VCStatus rv = null;
        rv = InfraConfigClientServiceHelper.getInstanceRoleConfigStatus(refKey);
        return rv;
    }

    protected boolean _getInstanceRoleConfigStatusInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final List<VCStatus> getAllInstanceRoleConfigStatuses() throws InfraConfigClientServiceException
    {
        List<VCStatus> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllInstanceRoleConfigStatuses");
            if (_getAllInstanceRoleConfigStatusesInputValidator())
            {
                rv = _getAllInstanceRoleConfigStatuses();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllInstanceRoleConfigStatuses", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCStatus> _getAllInstanceRoleConfigStatuses() throws Exception
    {
        List<VCStatus> rv = null;
        rv = InfraConfigClientServiceHelper.getAllInstanceRoleConfigStatuses();
        return rv;
    }

    protected boolean _getAllInstanceRoleConfigStatusesInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final InstanceRoleConfig revertAndCommitInstanceRoleConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertAndCommitInstanceRoleConfigToRevision");
            if (_revertAndCommitInstanceRoleConfigToRevisionInputValidator(refKey, revision, clearLock, userMessage))
            {
                rv = _revertAndCommitInstanceRoleConfigToRevision(refKey, revision, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertAndCommitInstanceRoleConfigToRevision", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceRoleConfig _revertAndCommitInstanceRoleConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception
    {
        InstanceRoleConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertAndCommitInstanceRoleConfigToRevision(refKey, revision, clearLock, userMessage);
        return rv;
    }

    protected boolean _revertAndCommitInstanceRoleConfigToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final InstanceRoleConfig revertInstanceRoleConfigToRevision(String refKey, long revision) throws InfraConfigClientServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "revertInstanceRoleConfigToRevision");
            if (_revertInstanceRoleConfigToRevisionInputValidator(refKey, revision))
            {
                rv = _revertInstanceRoleConfigToRevision(refKey, revision);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "revertInstanceRoleConfigToRevision", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceRoleConfig _revertInstanceRoleConfigToRevision(String refKey, long revision) throws Exception
    {
        InstanceRoleConfig rv = null;
        rv = InfraConfigClientServiceHelper.revertInstanceRoleConfigToRevision(refKey, revision);
        return rv;
    }

    protected boolean _revertInstanceRoleConfigToRevisionInputValidator(String refKey, long revision)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final InstanceRoleConfig copyAndSaveInstanceRoleConfig(InstanceRoleConfig ito, String newRefKey) throws InfraConfigClientServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndSaveInstanceRoleConfig");
            if (_copyAndSaveInstanceRoleConfigInputValidator(ito, newRefKey))
            {
                rv = _copyAndSaveInstanceRoleConfig(ito, newRefKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndSaveInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceRoleConfig _copyAndSaveInstanceRoleConfig(InstanceRoleConfig ito, String newRefKey) throws Exception
    {
        InstanceRoleConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndSaveInstanceRoleConfig(ito, newRefKey);
        return rv;
    }

    protected boolean _copyAndSaveInstanceRoleConfigInputValidator(InstanceRoleConfig ito, String newRefKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        return rc;
    }

    @Override
    public final InstanceRoleConfig copyAndCommitInstanceRoleConfig(InstanceRoleConfig ito, String newRefKey, String userMessage) throws InfraConfigClientServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "copyAndCommitInstanceRoleConfig");
            if (_copyAndCommitInstanceRoleConfigInputValidator(ito, newRefKey, userMessage))
            {
                rv = _copyAndCommitInstanceRoleConfig(ito, newRefKey, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "copyAndCommitInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected InstanceRoleConfig _copyAndCommitInstanceRoleConfig(InstanceRoleConfig ito, String newRefKey, String userMessage) throws Exception
    {
        InstanceRoleConfig rv = null;
        rv = InfraConfigClientServiceHelper.copyAndCommitInstanceRoleConfig(ito, newRefKey, userMessage);
        return rv;
    }

    protected boolean _copyAndCommitInstanceRoleConfigInputValidator(InstanceRoleConfig ito, String newRefKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey, "newRefKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final UIModuleConfig getUIModuleConfig(String refKey) throws InfraConfigClientServiceException
    {
        UIModuleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getUIModuleConfig");
            if (_getUIModuleConfigInputValidator(refKey))
            {
                rv = _getUIModuleConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getUIModuleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected UIModuleConfig _getUIModuleConfig(String refKey) throws Exception
    {
        UIModuleConfig rv = null;
        rv = InfraConfigClientServiceHelper.getUIModuleConfig(refKey);
        return rv;
    }

    protected boolean _getUIModuleConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final UIModuleConfig getUIModuleConfigByGuid(String guid) throws InfraConfigClientServiceException
    {
        UIModuleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getUIModuleConfigByGuid");
            if (_getUIModuleConfigByGuidInputValidator(guid))
            {
                rv = _getUIModuleConfigByGuid(guid);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getUIModuleConfigByGuid", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected UIModuleConfig _getUIModuleConfigByGuid(String guid) throws Exception
    {
        UIModuleConfig rv = null;
        rv = InfraConfigClientServiceHelper.getUIModuleConfigByGuid(guid);
        return rv;
    }

    protected boolean _getUIModuleConfigByGuidInputValidator(String guid)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid, "guid"));
        return rc;
    }

    @Override
    public final boolean reloadUIModuleConfigByGuids(List<String> guids) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "reloadUIModuleConfigByGuids");
            if (_reloadUIModuleConfigByGuidsInputValidator(guids))
            {
                rv = _reloadUIModuleConfigByGuids(guids);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "reloadUIModuleConfigByGuids", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _reloadUIModuleConfigByGuids(List<String> guids) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.reloadUIModuleConfigByGuids(guids);
        return rv;
    }

    protected boolean _reloadUIModuleConfigByGuidsInputValidator(List<String> guids)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids, "guids"));
        return rc;
    }

    @Override
    public final void saveUIModuleConfig(UIModuleConfig val) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveUIModuleConfig");
            if (_saveUIModuleConfigInputValidator(val))
            {
                _saveUIModuleConfig(val);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveUIModuleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveUIModuleConfig(UIModuleConfig val) throws Exception
    {
        InfraConfigClientServiceHelper.saveUIModuleConfig(val);
    }

    protected boolean _saveUIModuleConfigInputValidator(UIModuleConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final boolean deleteUIModuleConfig(String referenceKey) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteUIModuleConfig");
            if (_deleteUIModuleConfigInputValidator(referenceKey))
            {
                rv = _deleteUIModuleConfig(referenceKey);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteUIModuleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteUIModuleConfig(String referenceKey) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteUIModuleConfig(referenceKey);
        return rv;
    }

    protected boolean _deleteUIModuleConfigInputValidator(String referenceKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey, "referenceKey"));
        return rc;
    }

    @Override
    public final List<VCLogEntry> getUIModuleConfigHistory(UIModuleConfig val) throws InfraConfigClientServiceException
    {
        List<VCLogEntry> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getUIModuleConfigHistory");
            if (_getUIModuleConfigHistoryInputValidator(val))
            {
                rv = _getUIModuleConfigHistory(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getUIModuleConfigHistory", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<VCLogEntry> _getUIModuleConfigHistory(UIModuleConfig val) throws Exception
    {
        List<VCLogEntry> rv = null;
        rv = InfraConfigClientServiceHelper.getUIModuleConfigHistory(val);
        return rv;
    }

    protected boolean _getUIModuleConfigHistoryInputValidator(UIModuleConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<String> getAllUIModuleConfigRefKeys() throws InfraConfigClientServiceException
    {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllUIModuleConfigRefKeys");
            if (_getAllUIModuleConfigRefKeysInputValidator())
            {
                rv = _getAllUIModuleConfigRefKeys();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllUIModuleConfigRefKeys", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<String> _getAllUIModuleConfigRefKeys() throws Exception
    {
        List<String> rv = null;
        rv = InfraConfigClientServiceHelper.getAllUIModuleConfigRefKeys();
        return rv;
    }

    protected boolean _getAllUIModuleConfigRefKeysInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<UIModuleConfig> getAllUIModuleConfigObjects() throws InfraConfigClientServiceException
    {
        List<UIModuleConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAllUIModuleConfigObjects");
            if (_getAllUIModuleConfigObjectsInputValidator())
            {
                rv = _getAllUIModuleConfigObjects();
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAllUIModuleConfigObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<UIModuleConfig> _getAllUIModuleConfigObjects() throws Exception
    {
        List<UIModuleConfig> rv = null;
        rv = InfraConfigClientServiceHelper.getAllUIModuleConfigObjects();
        return rv;
    }

    protected boolean _getAllUIModuleConfigObjectsInputValidator()
    {
        boolean rc = true;
        return rc;
    }

    @Override
    public final List<DependencyITO> getUIModuleConfigReferencedFromObjects(UIModuleConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getUIModuleConfigReferencedFromObjects");
            if (_getUIModuleConfigReferencedFromObjectsInputValidator(val))
            {
                rv = _getUIModuleConfigReferencedFromObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getUIModuleConfigReferencedFromObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getUIModuleConfigReferencedFromObjects(UIModuleConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getUIModuleConfigReferencedFromObjects(val);
        return rv;
    }

    protected boolean _getUIModuleConfigReferencedFromObjectsInputValidator(UIModuleConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final List<DependencyITO> getUIModuleConfigReferencesToObjects(UIModuleConfig val) throws InfraConfigClientServiceException
    {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getUIModuleConfigReferencesToObjects");
            if (_getUIModuleConfigReferencesToObjectsInputValidator(val))
            {
                rv = _getUIModuleConfigReferencesToObjects(val);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getUIModuleConfigReferencesToObjects", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected List<DependencyITO> _getUIModuleConfigReferencesToObjects(UIModuleConfig val) throws Exception
    {
        List<DependencyITO> rv = null;
        rv = InfraConfigClientServiceHelper.getUIModuleConfigReferencesToObjects(val);
        return rv;
    }

    protected boolean _getUIModuleConfigReferencesToObjectsInputValidator(UIModuleConfig val)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val, "val"));
        return rc;
    }

    @Override
    public final UIModuleConfig getAndLockUIModuleConfig(String refKey) throws InfraConfigClientServiceException
    {
        UIModuleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getAndLockUIModuleConfig");
            if (_getAndLockUIModuleConfigInputValidator(refKey))
            {
                rv = _getAndLockUIModuleConfig(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getAndLockUIModuleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected UIModuleConfig _getAndLockUIModuleConfig(String refKey) throws Exception
    {
        UIModuleConfig rv = null;
        rv = InfraConfigClientServiceHelper.getAndLockUIModuleConfig(refKey);
        return rv;
    }

    protected boolean _getAndLockUIModuleConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final UIModuleConfig saveAndCommitUIModuleConfig(UIModuleConfig ito, boolean clearLock, String userMessage) throws InfraConfigClientServiceException
    {
        UIModuleConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "saveAndCommitUIModuleConfig");
            if (_saveAndCommitUIModuleConfigInputValidator(ito, clearLock, userMessage))
            {
                rv = _saveAndCommitUIModuleConfig(ito, clearLock, userMessage);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "saveAndCommitUIModuleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected UIModuleConfig _saveAndCommitUIModuleConfig(UIModuleConfig ito, boolean clearLock, String userMessage) throws Exception
    {
        UIModuleConfig rv = null;
        rv = InfraConfigClientServiceHelper.saveAndCommitUIModuleConfig(ito, clearLock, userMessage);
        return rv;
    }

    protected boolean _saveAndCommitUIModuleConfigInputValidator(UIModuleConfig ito, boolean clearLock, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito, "ito"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final boolean deleteAndCommitUIModuleConfig(String refKey, String userMessage) throws InfraConfigClientServiceException
    {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "deleteAndCommitUIModuleConfig");
            if (_deleteAndCommitUIModuleConfigInputValidator(refKey, userMessage))
            {
                rv = _deleteAndCommitUIModuleConfig(refKey, userMessage);
            }
            ServiceLogEvents.logDebugBooleanResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "deleteAndCommitUIModuleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected boolean _deleteAndCommitUIModuleConfig(String refKey, String userMessage) throws Exception
    {
        boolean rv = false;
        rv = InfraConfigClientServiceHelper.deleteAndCommitUIModuleConfig(refKey, userMessage);
        return rv;
    }

    protected boolean _deleteAndCommitUIModuleConfigInputValidator(String refKey, String userMessage)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage, "userMessage"));
        return rc;
    }

    @Override
    public final void unlockUIModuleConfig(String refKey) throws InfraConfigClientServiceException
    {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "unlockUIModuleConfig");
            if (_unlockUIModuleConfigInputValidator(refKey))
            {
                _unlockUIModuleConfig(refKey);
            }
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "unlockUIModuleConfig", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _unlockUIModuleConfig(String refKey) throws Exception
    {
        InfraConfigClientServiceHelper.unlockUIModuleConfig(refKey);
    }

    protected boolean _unlockUIModuleConfigInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

    @Override
    public final VCStatus getUIModuleConfigStatus(String refKey) throws InfraConfigClientServiceException
    {
        VCStatus rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try
        {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, "InfraConfigClientService", "getUIModuleConfigStatus");
            if (_getUIModuleConfigStatusInputValidator(refKey))
            {
                rv = _getUIModuleConfigStatus(refKey);
            }
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex)
        {
            throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(eventManager, "InfraConfigClientService", "getUIModuleConfigStatus", ex), ex);
        }
        finally
        {
            if (serviceEvent != null)
            {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected VCStatus _getUIModuleConfigStatus(String refKey) throws Exception
    {
        VCStatus rv = null;
        rv = InfraConfigClientServiceHelper.getUIModuleConfigStatus(refKey);
        return rv;
    }

    protected boolean _getUIModuleConfigStatusInputValidator(String refKey)
    {
        boolean rc = true;
        rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey, "refKey"));
        return rc;
    }

	/**
	 * All public methods follow the same final template. Start the service event, ask the
	 * validator, call the protected helper only if validation passed, log the result, and end the
	 * event. Subclasses change behaviour through the protected _ methods and validators, not by
	 * overriding this method.
	 */
	@Override
	final public List<VCStatus> getAllUIModuleConfigStatuses() throws InfraConfigClientServiceException {
		// The event manager is fetched before the try block. A failure in Execution.context()
		// therefore escapes without being wrapped in InfraConfigClientServiceException, and no
		// event is ended.
		List<VCStatus> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		// The start call is inside the try block, so a failure there is still wrapped.
		// serviceEvent then stays null, and the finally block skips endEvent.
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getAllUIModuleConfigStatuses");
			// If the validator returns false, the helper is never called and no exception is
			// thrown. The caller gets null, and that null is what gets logged.
			if(_getAllUIModuleConfigStatusesInputValidator()){
				rv = _getAllUIModuleConfigStatuses();
					}
			// Result logging is inside the try block, so an exception thrown while logging is
			// wrapped like one from the helper.
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			// Every Exception, including unchecked ones, becomes an
			// InfraConfigClientServiceException with the original kept as the cause. The catch
			// runs before the finally block, so the failure is recorded while the service event is
			// still open.
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getAllUIModuleConfigStatuses",
					ex), ex); 
		}
		finally{
			// This guard keeps endEvent from being called with a null event when
			// startServiceMethod failed.
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	/**
	 * This is the override point for the actual work. By default it delegates unchanged to
	 * InfraConfigClientServiceHelper, and any exception it throws is wrapped by the public method.
	 */
	protected List<VCStatus> _getAllUIModuleConfigStatuses() throws Exception{
		List<VCStatus> rv = null;
		rv = InfraConfigClientServiceHelper.getAllUIModuleConfigStatuses();
		return rv;
	}

	/**
	 * There are no inputs to check, so this always passes. A subclass can return false to make the
	 * public method return null without calling the helper.
	 */
	protected boolean _getAllUIModuleConfigStatusesInputValidator(){
		boolean rc=true;
		return rc;
	}

	@Override
	final public UIModuleConfig revertAndCommitUIModuleConfigToRevision(String refKey, long revision,
			boolean clearLock, String userMessage) throws InfraConfigClientServiceException {
		UIModuleConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"revertAndCommitUIModuleConfigToRevision");
			// Only refKey and userMessage are validated. Any long value of revision and either
			// value of clearLock reaches the helper unchecked.
			if(_revertAndCommitUIModuleConfigToRevisionInputValidator(
refKey, revision, clearLock, userMessage)){
				rv = _revertAndCommitUIModuleConfigToRevision(
refKey, revision, clearLock, userMessage);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"revertAndCommitUIModuleConfigToRevision",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UIModuleConfig _revertAndCommitUIModuleConfigToRevision(String refKey, long revision,
boolean clearLock, String userMessage) throws Exception{
		UIModuleConfig rv = null;
		rv = InfraConfigClientServiceHelper.revertAndCommitUIModuleConfigToRevision(
refKey, revision, clearLock, userMessage);
		return rv;
	}

	/**
	 * Returning false makes the public method return null rather than throw, so a caller cannot
	 * tell rejected input from a helper that returned null.
	 */
	protected boolean _revertAndCommitUIModuleConfigToRevisionInputValidator(String refKey, long revision,
boolean clearLock, String userMessage){
		boolean rc=true;
		// Each check is passed to eval as an argument, so Java evaluates it even after an earlier
		// check has failed. For example, an empty refKey and an empty userMessage are both checked
		// here.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey,"refKey"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage,"userMessage"));
		return rc;
	}

	@Override
	final public UIModuleConfig revertUIModuleConfigToRevision(String refKey, long revision) throws InfraConfigClientServiceException {
		UIModuleConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"revertUIModuleConfigToRevision");
			if(_revertUIModuleConfigToRevisionInputValidator(
refKey, revision)){
				rv = _revertUIModuleConfigToRevision(
refKey, revision);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"revertUIModuleConfigToRevision",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UIModuleConfig _revertUIModuleConfigToRevision(String refKey, long revision) throws Exception{
		UIModuleConfig rv = null;
		rv = InfraConfigClientServiceHelper.revertUIModuleConfigToRevision(
refKey, revision);
		return rv;
	}

	/**
	 * Only refKey is checked; the revision is passed through as given.
	 */
	protected boolean _revertUIModuleConfigToRevisionInputValidator(String refKey, long revision){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey,"refKey"));
		return rc;
	}

	@Override
	final public UIModuleConfig copyAndSaveUIModuleConfig(UIModuleConfig ito, String newRefKey)
			throws InfraConfigClientServiceException {
		UIModuleConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"copyAndSaveUIModuleConfig");
			if(_copyAndSaveUIModuleConfigInputValidator(
ito,newRefKey)){
				rv = _copyAndSaveUIModuleConfig(
ito,newRefKey);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"copyAndSaveUIModuleConfig",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UIModuleConfig _copyAndSaveUIModuleConfig(UIModuleConfig ito,
String newRefKey) throws Exception{
		UIModuleConfig rv = null;
		rv = InfraConfigClientServiceHelper.copyAndSaveUIModuleConfig(ito, newRefKey);
		return rv;
	}

	/**
	 * A null ito and an empty newRefKey are each checked. Either failure skips the copy and makes
	 * the public method return null.
	 */
	protected boolean _copyAndSaveUIModuleConfigInputValidator(UIModuleConfig ito, String newRefKey){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito,"ito"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey,"newRefKey"));
		return rc;
	}

	@Override
	final public UIModuleConfig copyAndCommitUIModuleConfig(UIModuleConfig ito, String newRefKey,
			String userMessage) throws InfraConfigClientServiceException {
		UIModuleConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"copyAndCommitUIModuleConfig");
			if(_copyAndCommitUIModuleConfigInputValidator(
ito, newRefKey, userMessage)){
				rv = _copyAndCommitUIModuleConfig(
ito, newRefKey, userMessage);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"copyAndCommitUIModuleConfig",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UIModuleConfig _copyAndCommitUIModuleConfig(UIModuleConfig ito, String newRefKey,
String userMessage) throws Exception{
		UIModuleConfig rv = null;
		rv = InfraConfigClientServiceHelper.copyAndCommitUIModuleConfig(ito, newRefKey, userMessage);
		return rv;
	}

	/**
	 * This is the same as the save variant, plus the userMessage check.
	 */
	protected boolean _copyAndCommitUIModuleConfigInputValidator(UIModuleConfig ito, String newRefKey, String userMessage){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(ito,"ito"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(newRefKey,"newRefKey"));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(userMessage,"userMessage"));
		return rc;
	}

	@Override
	final public UISkinConfig getUISkinConfig(String refKey) throws InfraConfigClientServiceException {
		UISkinConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getUISkinConfig");
			if(_getUISkinConfigInputValidator(
refKey)){
				rv = _getUISkinConfig(
refKey);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getUISkinConfig",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UISkinConfig _getUISkinConfig(String refKey) throws Exception{
		UISkinConfig rv = null;
		rv = InfraConfigClientServiceHelper.getUISkinConfig(refKey);
		return rv;
	}

	protected boolean _getUISkinConfigInputValidator(String refKey){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(refKey,"refKey"));
		return rc;
	}

	@Override
	final public UISkinConfig getUISkinConfigByGuid(String guid) throws InfraConfigClientServiceException {
		UISkinConfig rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getUISkinConfigByGuid");
			if(_getUISkinConfigByGuidInputValidator(
guid)){
				rv = _getUISkinConfigByGuid(
guid);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getUISkinConfigByGuid",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected UISkinConfig _getUISkinConfigByGuid(String guid) throws Exception{
		UISkinConfig rv = null;
		rv = InfraConfigClientServiceHelper.getUISkinConfigByGuid(guid);
		return rv;
	}

	protected boolean _getUISkinConfigByGuidInputValidator(String guid){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(guid,"guid"));
		return rc;
	}

	@Override
	final public boolean reloadUISkinConfigByGuids(List<String> guids)
			throws InfraConfigClientServiceException {
		// The boolean starts as false, so false is returned both when validation rejects the input
		// and when the helper reports false.
		boolean rv = false;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"reloadUISkinConfigByGuids");
			if(_reloadUISkinConfigByGuidsInputValidator(
guids)){
				rv = _reloadUISkinConfigByGuids(
guids);
					}
			// Boolean results use the boolean logging call; object results use
			// logDebugObjectResult.
			ServiceLogEvents.logDebugBooleanResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"reloadUISkinConfigByGuids",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected boolean _reloadUISkinConfigByGuids(List<String> guids) throws Exception{
		boolean rv = false;
		rv = InfraConfigClientServiceHelper.reloadUISkinConfigByGuids(guids);
		return rv;
	}

	/**
	 * guids is validated with isListNonEmpty. When it is rejected, the public method returns false
	 * without calling the helper.
	 */
	protected boolean _reloadUISkinConfigByGuidsInputValidator(List<String> guids){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isListNonEmpty(guids,"guids"));
		return rc;
	}

	@Override
	final public void saveUISkinConfig(UISkinConfig val)
			throws InfraConfigClientServiceException {
		// With no return value there is no result to log. If validation fails, nothing is saved,
		// and the caller sees a normal return with no exception.
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"saveUISkinConfig");
			if(_saveUISkinConfigInputValidator(
val)){
				_saveUISkinConfig(
val);
					}
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"saveUISkinConfig",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
	}

	/**
	 * By default this delegates to InfraConfigClientServiceHelper. Subclasses may replace it;
	 * exceptions are wrapped by saveUISkinConfig.
	 */
	protected void _saveUISkinConfig(UISkinConfig val) throws Exception{
		InfraConfigClientServiceHelper.saveUISkinConfig(val);
	}

	/**
	 * A null val is rejected here. saveUISkinConfig then returns without saving and without
	 * throwing.
	 */
	protected boolean _saveUISkinConfigInputValidator(UISkinConfig val){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val,"val"));
		return rc;
	}

	@Override
	final public boolean deleteUISkinConfig(String referenceKey)
			throws InfraConfigClientServiceException {
		// As with the reload method, false means either rejected input or a helper result of
		// false.
		boolean rv = false;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"deleteUISkinConfig");
			if(_deleteUISkinConfigInputValidator(
referenceKey)){
				rv = _deleteUISkinConfig(
referenceKey);
					}
			ServiceLogEvents.logDebugBooleanResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"deleteUISkinConfig",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected boolean _deleteUISkinConfig(String referenceKey) throws Exception{
		boolean rv = false;
		rv = InfraConfigClientServiceHelper.deleteUISkinConfig(referenceKey);
		return rv;
	}

	/**
	 * The parameter is named referenceKey here, not refKey, and that name is passed as the field
	 * label to the check.
	 */
	protected boolean _deleteUISkinConfigInputValidator(String referenceKey){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(referenceKey,"referenceKey"));
		return rc;
	}

	@Override
	final public List<VCLogEntry> getUISkinConfigHistory(UISkinConfig val)
			throws InfraConfigClientServiceException {
		// If val is null, the helper is skipped and the method returns null.
		List<VCLogEntry> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getUISkinConfigHistory");
			if(_getUISkinConfigHistoryInputValidator(
val)){
				rv = _getUISkinConfigHistory(
val);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getUISkinConfigHistory",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected List<VCLogEntry> _getUISkinConfigHistory(UISkinConfig val) throws Exception{
		List<VCLogEntry> rv = null;
		rv = InfraConfigClientServiceHelper.getUISkinConfigHistory(val);
		return rv;
	}

	protected boolean _getUISkinConfigHistoryInputValidator(UISkinConfig val){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val,"val"));
		return rc;
	}

	@Override
	final public List<String> getAllUISkinConfigRefKeys()
			throws InfraConfigClientServiceException {
		// The no-argument listing methods always pass validation unless a subclass overrides the
		// validator.
		List<String> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getAllUISkinConfigRefKeys");
			if(_getAllUISkinConfigRefKeysInputValidator()){
				rv = _getAllUISkinConfigRefKeys();
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getAllUISkinConfigRefKeys",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected List<String> _getAllUISkinConfigRefKeys() throws Exception{
		List<String> rv = null;
		rv = InfraConfigClientServiceHelper.getAllUISkinConfigRefKeys();
		return rv;
	}

	/**
	 * This always passes. Overriding it to return false makes getAllUISkinConfigRefKeys return
	 * null.
	 */
	protected boolean _getAllUISkinConfigRefKeysInputValidator(){
		boolean rc=true;
		return rc;
	}

	@Override
	final public List<UISkinConfig> getAllUISkinConfigObjects() throws InfraConfigClientServiceException {
		List<UISkinConfig> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getAllUISkinConfigObjects");
			if(_getAllUISkinConfigObjectsInputValidator()){
				rv = _getAllUISkinConfigObjects();
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getAllUISkinConfigObjects",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected List<UISkinConfig> _getAllUISkinConfigObjects() throws Exception{
		List<UISkinConfig> rv = null;
		rv = InfraConfigClientServiceHelper.getAllUISkinConfigObjects();
		return rv;
	}

	/**
	 * This always passes. Overriding it to return false makes getAllUISkinConfigObjects return
	 * null.
	 */
	protected boolean _getAllUISkinConfigObjectsInputValidator(){
		boolean rc=true;
		return rc;
	}

	@Override
	final public List<DependencyITO> getUISkinConfigReferencedFromObjects(
			UISkinConfig val) throws InfraConfigClientServiceException {
		// If val is null, the lookup is skipped and null is returned instead of an empty list.
		List<DependencyITO> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getUISkinConfigReferencedFromObjects");
			if(_getUISkinConfigReferencedFromObjectsInputValidator(
val)){
				rv = _getUISkinConfigReferencedFromObjects(
val);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getUISkinConfigReferencedFromObjects",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}

	protected List<DependencyITO> _getUISkinConfigReferencedFromObjects(UISkinConfig val) throws Exception{
		List<DependencyITO> rv = null;
		rv = InfraConfigClientServiceHelper.getUISkinConfigReferencedFromObjects(val);
		return rv;
	}

	protected boolean _getUISkinConfigReferencedFromObjectsInputValidator(UISkinConfig val){
		boolean rc=true;
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(val,"val"));
		return rc;
	}

	/**
	 * This follows the same template. A validator rejection returns null, and any failure is
	 * wrapped with the method name recorded in the event.
	 */
	@Override
	final public List<DependencyITO> getUISkinConfigReferencesToObjects(UISkinConfig val)
			throws InfraConfigClientServiceException {
		List<DependencyITO> rv = null;		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
		serviceEvent = ServiceLogEvents.startServiceMethod(
				eventManager,
			"InfraConfigClientService",
			"getUISkinConfigReferencesToObjects");
			if(_getUISkinConfigReferencesToObjectsInputValidator(
val)){
				rv = _getUISkinConfigReferencesToObjects(
val);
					}
			ServiceLogEvents.logDebugObjectResult(rv);
	}
		catch(Exception ex){
			throw new InfraConfigClientServiceException(ServiceLogEvents.recordServiceException(
				eventManager, 
					"InfraConfigClientService",
					"getUISkinConfigReferencesToObjects",
					ex), ex); 
		}
		finally{
			if(serviceEvent!=null){
				ServiceLogEvents.endEvent(
						eventManager,
						serviceEvent);
			}
		}
			return rv;
	}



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
