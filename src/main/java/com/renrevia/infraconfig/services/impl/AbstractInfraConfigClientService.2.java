package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.services.InfraConfigClientService;
import com.renrevia.infraconfig.services.InfraConfigClientServiceException;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/**
 * Base for InfraConfigClientService implementations. Each public operation is final and keeps one
 * order: open a service event, run an overridable input validator, call an overridable underscore
 * hook, log the result at debug level, wrap any exception and end the event. Subclasses change
 * behaviour only through the protected validators and hooks. The default hooks pass their
 * arguments straight to InfraConfigClientServiceHelper.
 */
@CodeRevision("$Id: $")
abstract public class AbstractInfraConfigClientService implements InfraConfigClientService, NamedService
    {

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

    }
