package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigController;
import com.renrevia.infraconfig.ito.controller.UISkinConfigController;
import com.renrevia.infraconfig.ito.impl.UIModuleConfigImpl;
import com.renrevia.infraconfig.ito.impl.UISkinConfigImpl;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;
import java.util.List;

/**
 * Adds revision-control operations for UI module and skin configs on top of
 * InfraConfigServiceImpl. Each public operation is final and only wraps service event logging and
 * exception translation around a protected underscore method, so behavior changes belong in the
 * underscore methods.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedInfraConfigServiceImpl extends
        InfraConfigServiceImpl implements RevisionedInfraConfigService
{

	/**
	 * Reverts a module config to a revision and commits it in one step. The clearLock flag and the
	 * message go straight to the commit.
	 */
	protected UIModuleConfig _revertAndCommitUIModuleConfigToRevision(
			String refKey, long revision, boolean clearLock, String userMessage) throws Exception
	{
		// The revert alone leaves the change uncommitted; the commit below is what records it.
		UIModuleConfig ito = _revertUIModuleConfigToRevision(refKey, revision);
		getRevisionedStore().commitUIModuleConfig(ito, clearLock, userMessage);
		// Reloaded after the commit so the caller gets the object as the store now holds it, not
		// the instance passed to commit.
		ito = UIModuleConfigController.reloadConfigObject(__container, ito);
		return ito;
	}

	/**
	 * Public entry point that returns the reverted config without committing it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final UIModuleConfig revertUIModuleConfigToRevision(String refKey,
			long revision) throws InfraConfigServiceException
	{
		UIModuleConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{

			// Started inside the try so a failure here is recorded and wrapped like any other.
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "revertUIModuleConfigToRevision"); //$NON-NLS-1$

			rv = _revertUIModuleConfigToRevision(refKey, revision);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			// Every exception from the underscore method leaves as InfraConfigServiceException,
			// with the recorded message as text and the original as cause.
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(
							eventManager,
							getServiceName(),
							"revertUIModuleConfigToRevision", ex), ex); //$NON-NLS-1$
		}
		finally
		{
			// Stays null when startServiceMethod itself threw, so there is no event to end.
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Looks up the current config by key, then asks the store to revert it to the given revision.
	 */
	protected UIModuleConfig _revertUIModuleConfigToRevision(String refKey,
			long revision) throws Exception
	{
		UIModuleConfig result = null;
		UIModuleConfig ito = getUIModuleConfig(refKey);


		result = getRevisionedStore().revertUIModuleConfigToRevision(ito, revision);


		// The caller receives ito reloaded through the controller; the value the store returned
		// above is overwritten here.
		result = UIModuleConfigController.reloadConfigObject(__container, ito);
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final UIModuleConfig copyAndSaveUIModuleConfig(
			UIModuleConfig ito, String newRefKey) throws InfraConfigServiceException
	{
		UIModuleConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{

			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "copyAndSaveUIModuleConfig"); //$NON-NLS-1$

			rv = _copyAndSaveUIModuleConfig(ito, newRefKey);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(
							eventManager,
							getServiceName(),
							"copyAndSaveUIModuleConfig", ex), ex); //$NON-NLS-1$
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
	 * Builds a new config from the listed fields of ito only, so any other state on ito is not
	 * carried over. The copy gets newRefKey as its reference key and is saved but not committed.
	 */
	protected UIModuleConfig _copyAndSaveUIModuleConfig(UIModuleConfig ito,
			String newRefKey) throws Exception
	{
		UIModuleConfig clone = new UIModuleConfigImpl();
		clone.setAppName(ito.getAppName());
		clone.setTitle(ito.getTitle());
		clone.setModuleName(ito.getModuleName());
		clone.setCrossDomainFilePath(ito.getCrossDomainFilePath());
		clone.setModulePath(ito.getModulePath());
		clone.setModuleEndpoint(ito.getModuleEndpoint());
		clone.setDescription(ito.getDescription());
		clone.setDisplayImageIconSrc(ito.getDisplayImageIconSrc());
		clone.setReferenceKey(newRefKey);
		// Saving the copy is what creates it under newRefKey; ito is only read, never modified.
		_saveUIModuleConfig(clone);
		return clone;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final UIModuleConfig copyAndCommitUIModuleConfig(UIModuleConfig ito,
			String newRefKey, String userMessage) throws InfraConfigServiceException
	{
		UIModuleConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{

			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "copyAndCommitUIModuleConfig"); //$NON-NLS-1$

			rv = _copyAndCommitUIModuleConfig(ito, newRefKey, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(
							eventManager,
							getServiceName(),
							"copyAndCommitUIModuleConfig", ex), ex); //$NON-NLS-1$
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
	 * Copy, then commit. The commit always passes clearLock as true, unlike the revert and save
	 * paths where the caller chooses.
	 */
	protected UIModuleConfig _copyAndCommitUIModuleConfig(UIModuleConfig ito,
			String newRefKey, String userMessage) throws Exception
	{
		UIModuleConfig clone = _copyAndSaveUIModuleConfig(ito, newRefKey);
		getRevisionedStore().commitUIModuleConfig(clone, true, userMessage);
		return clone;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final List<VCLogEntry> getUIModuleConfigHistory(
			UIModuleConfig val) throws InfraConfigServiceException
	{
		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{

			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "getUIModuleConfigHistory"); //$NON-NLS-1$

			rv = _getUIModuleConfigHistory(val);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(
							eventManager,
							getServiceName(),
							"getUIModuleConfigHistory", ex), ex); //$NON-NLS-1$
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
	 * Delegates directly to the revisioned store; the wrapper adds only logging and exception
	 * translation.
	 */
	protected List<VCLogEntry> _getUIModuleConfigHistory(UIModuleConfig val) throws Exception
	{
		return getRevisionedStore().getUIModuleConfigHistory(val);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig getAndLockUISkinConfig(String refKey)
			throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "getAndLockUISkinConfig");

			rv = _getAndLockUISkinConfig(refKey);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "getAndLockUISkinConfig", ex), ex);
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
	 * Fetches and locks the skin config. If locking throws, nothing is returned and the exception
	 * reaches the wrapper.
	 */
	protected UISkinConfig _getAndLockUISkinConfig(String refKey)
			throws Exception
	{
		UISkinConfig ito = _getUISkinConfig(refKey);


		getRevisionedStore().lockUISkinConfig(ito);


		return ito;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig saveAndCommitUISkinConfig(UISkinConfig ito,
			boolean clearLock, String userMessage)
					throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "saveAndCommitUISkinConfig");

			rv = _saveAndCommitUISkinConfig(ito, clearLock, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "saveAndCommitUISkinConfig", ex),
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
	 * Save runs before commit so the commit records the just-saved state. The reload afterwards
	 * returns the object as stored rather than the argument.
	 */
	protected UISkinConfig _saveAndCommitUISkinConfig(UISkinConfig ito,
			boolean clearLock, String userMessage) throws Exception
	{
		_saveUISkinConfig(ito);
		getRevisionedStore().commitUISkinConfig(ito, clearLock, userMessage);
		ito = UISkinConfigController.reloadConfigObject(__container, ito);
		return ito;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final boolean deleteAndCommitUISkinConfig(String refKey, String userMessage)
			throws InfraConfigServiceException
	{
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "deleteAndCommitUISkinConfig");

			rv = _deleteAndCommitUISkinConfig(refKey, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "deleteAndCommitUISkinConfig", ex),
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
	 * Deletes a skin config and commits the deletion, refusing while other objects still reference
	 * it.
	 */
	protected boolean _deleteAndCommitUISkinConfig(String refKey, String userMessage)
			throws Exception
	{
		boolean result = false;
		UISkinConfig ito = getUISkinConfig(refKey);


		// Checked before deleting so nothing is removed or committed while references exist. A
		// null list counts as no references.
		List<DependencyITO> references
		= _getUISkinConfigReferencedFromObjects(ito);
		if (references != null && references.size() > 0)
		{
			throw new RenreviaRuntimeException(
					"Can't delete UISkinConfig object because there are active references to it. Please remove the references before trying to delete");
		}


		// The commit runs only when the delete reports success; on false the method returns false
		// with nothing committed.
		result = _deleteUISkinConfigITO(ito);
		if (result)
		{
			// clearLock is always true here, as in the copy-and-commit paths.
			getRevisionedStore().commitUISkinConfig(ito, true, userMessage);
		}
		return result;
	}

	/**
	 * Void operation, so unlike the other wrappers there is no result to log.
	 */
	@Override
	public final void unlockUISkinConfig(String refKey)
			throws InfraConfigServiceException
	{
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "unlockUISkinConfig");

			_unlockUISkinConfig(refKey);

		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "unlockUISkinConfig", ex), ex);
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
	 * Looks the config up by key and hands it to the store to release its lock.
	 */
	protected void _unlockUISkinConfig(String refKey) throws Exception
	{
		UISkinConfig ito = _getUISkinConfig(refKey);


		getRevisionedStore().unlockUISkinConfig(ito);

	}

	@SuppressWarnings("unchecked")
	@Override
	public final VCStatus getUISkinConfigStatus(String refKey)
			throws InfraConfigServiceException
	{
		VCStatus rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "getUISkinConfigStatus");

			rv = _getUISkinConfigStatus(refKey);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "getUISkinConfigStatus", ex), ex);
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
	 * Reads status for a single config looked up by key, whereas _getAllUISkinConfigStatuses asks
	 * the store for every status without a lookup.
	 */
	protected VCStatus _getUISkinConfigStatus(String refKey)
			throws Exception
	{
		VCStatus result = null;
		UISkinConfig ito = getUISkinConfig(refKey);


		result = getRevisionedStore().getUISkinConfigStatus(ito);


		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final List<VCStatus> getAllUISkinConfigStatuses()
			throws InfraConfigServiceException
	{
		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "getAllUISkinConfigStatuses");

			rv = _getAllUISkinConfigStatuses();

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "getAllUISkinConfigStatuses", ex),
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

	protected List<VCStatus> _getAllUISkinConfigStatuses()
			throws Exception
	{
		return getRevisionedStore().getAllUISkinConfigStatuses();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig revertAndCommitUISkinConfigToRevision(
			String refKey, long revision, boolean clearLock, String userMessage)
					throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "revertAndCommitUISkinConfigToRevision");

			rv = _revertAndCommitUISkinConfigToRevision(refKey, revision,
					clearLock, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(),
							"revertAndCommitUISkinConfigToRevision", ex), ex);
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
	 * Same sequence as the module variant: revert, commit with the caller's clearLock, then reload
	 * so the result reflects the committed state.
	 */
	protected UISkinConfig _revertAndCommitUISkinConfigToRevision(
			String refKey, long revision, boolean clearLock, String userMessage)
					throws Exception
					{
		UISkinConfig ito = _revertUISkinConfigToRevision(refKey, revision);
		getRevisionedStore().commitUISkinConfig(ito, clearLock, userMessage);
		ito = UISkinConfigController.reloadConfigObject(__container, ito);
		return ito;
					}

	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig revertUISkinConfigToRevision(String refKey,
			long revision) throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "revertUISkinConfigToRevision");

			rv = _revertUISkinConfigToRevision(refKey, revision);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "revertUISkinConfigToRevision",
							ex), ex);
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
	 * As with modules, the caller receives ito reloaded through the controller after the revert;
	 * the store's return value is overwritten.
	 */
	protected UISkinConfig _revertUISkinConfigToRevision(String refKey,
			long revision) throws Exception
	{
		UISkinConfig result = null;
		UISkinConfig ito = getUISkinConfig(refKey);


		result = getRevisionedStore().revertUISkinConfigToRevision(ito,
				revision);


		result = UISkinConfigController.reloadConfigObject(__container, ito);
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig copyAndSaveUISkinConfig(UISkinConfig ito,
			String newRefKey) throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "copyAndSaveUISkinConfig");

			rv = _copyAndSaveUISkinConfig(ito, newRefKey);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "copyAndSaveUISkinConfig", ex),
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
	 * Only title and skin path are copied. The copy takes newRefKey and is saved but not
	 * committed.
	 */
	protected UISkinConfig _copyAndSaveUISkinConfig(UISkinConfig ito,
			String newRefKey) throws Exception
	{
		UISkinConfig clone = new UISkinConfigImpl();
		clone.setTitle(ito.getTitle());
		clone.setSkinPath(ito.getSkinPath());
		clone.setReferenceKey(newRefKey);
		_saveUISkinConfig(clone);
		return clone;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig copyAndCommitUISkinConfig(UISkinConfig ito,
			String newRefKey, String userMessage)
					throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "copyAndCommitUISkinConfig");

			rv = _copyAndCommitUISkinConfig(ito, newRefKey, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "copyAndCommitUISkinConfig", ex),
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
	 * The commit always clears the lock on the new copy, whatever the caller's preference
	 * elsewhere.
	 */
	protected UISkinConfig _copyAndCommitUISkinConfig(UISkinConfig ito,
			String newRefKey, String userMessage) throws Exception
	{
		UISkinConfig clone = _copyAndSaveUISkinConfig(ito, newRefKey);
		getRevisionedStore().commitUISkinConfig(clone, true, userMessage);
		return clone;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final List<VCLogEntry> getUISkinConfigHistory(
			UISkinConfig val) throws InfraConfigServiceException
	{
		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "getUISkinConfigHistory");

			rv = _getUISkinConfigHistory(val);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "getUISkinConfigHistory", ex),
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

	protected List<VCLogEntry> _getUISkinConfigHistory(UISkinConfig val)
			throws Exception
	{
		return getRevisionedStore().getUISkinConfigHistory(val);
	}

}
