package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.services.InfraConfigClientService;
import com.renrevia.infraconfig.services.InfraConfigClientServiceException;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.versioncontrol.ito.VCLogEntry;

import java.util.List;

/**
 * Each public service entry point logs its start and end, validates its inputs,
 * delegates to a protected worker method, and wraps failures in a service exception.
 */
@CodeRevision("$Id: $")
public abstract class AbstractInfraConfigClientService implements InfraConfigClientService, NamedService

	{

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


	}
