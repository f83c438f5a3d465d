package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.controller.ClientLibraryConfigController;
import com.renrevia.infraconfig.ito.controller.LanguageConfigController;
import com.renrevia.infraconfig.ito.impl.LanguageConfigImpl;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;
import java.util.List;

/**
 * Revision-control layer over InfraConfigServiceImpl for LanguageConfig and ClientLibraryConfig
 * objects. Each public method is final and only adds the service event, debug logging of the
 * result and exception wrapping. The work happens in the matching protected underscore method,
 * which is the one subclasses override.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedInfraConfigServiceImpl extends InfraConfigServiceImpl
		implements RevisionedInfraConfigService {

	/**
	 * Saves, commits and reloads the given LanguageConfig. clearLock and userMessage are handed on
	 * to the revisioned store commit.
	 */
	@Override
	public final LanguageConfig saveAndCommitLanguageConfig(LanguageConfig ito, boolean clearLock, String userMessage)
			throws InfraConfigServiceException {
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"saveAndCommitLanguageConfig");
			rv = _saveAndCommitLanguageConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			// Every failure, including the RenreviaRuntimeException raised for referenced objects,
			// reaches the caller as an InfraConfigServiceException. Its message comes from
			// recordServiceException and the original exception is the cause.
			throw new InfraConfigServiceException(ServiceLogEvents
					.recordServiceException(eventManager, this.getServiceName(), "saveAndCommitLanguageConfig", ex), ex);
		} finally {
			// serviceEvent stays null when startServiceMethod itself throws. In that case no event
			// was started, so none is ended.
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected LanguageConfig _saveAndCommitLanguageConfig(LanguageConfig ito, boolean clearLock, String userMessage)
			throws Exception {
		// The save happens before the commit so the revisioned store commits the state that was
		// just persisted. If the save throws, nothing is committed.
		this._saveLanguageConfig(ito);
		getRevisionedStore().commitLanguageConfig(ito, clearLock, userMessage);
		// The object is reloaded after the commit, so the caller gets the stored object back
		// rather than the instance it passed in.
		ito = LanguageConfigController.reloadConfigObject(__container, ito);
		return ito;
	}

	/**
	 * Deletes and commits the LanguageConfig with this refKey. It refuses while other objects
	 * still reference it.
	 */
	@Override
	public final boolean deleteAndCommitLanguageConfig(String refKey, String userMessage)
			throws InfraConfigServiceException {
		// The result stays false unless the delete reports success. A thrown exception never
		// returns false and is rethrown as an InfraConfigServiceException.
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"deleteAndCommitLanguageConfig");
			rv = _deleteAndCommitLanguageConfig(refKey, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents
					.recordServiceException(eventManager, this.getServiceName(), "deleteAndCommitLanguageConfig", ex),
					ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected boolean _deleteAndCommitLanguageConfig(String refKey, String userMessage) throws Exception {
		boolean result = false;
		LanguageConfig ito = getLanguageConfig(refKey);
		// The reference check runs before anything is deleted. A null or empty list means nothing
		// refers to the object, and any reference aborts the whole call before the delete and the
		// commit.
		List<DependencyITO> references = this._getLanguageConfigReferencedFromObjects(ito);
		if (references != null && references.size() > 0)
			throw new RenreviaRuntimeException(
					"Can't delete LanguageConfig object because there are active references to it. Please remove the references before trying to delete");
		result = this._deleteLanguageConfigITO(ito);
		// The commit runs only when the delete reported success, and it always clears the lock.
		// When the delete returns false, the method returns false without committing.
		if (result)
			getRevisionedStore().commitLanguageConfig(ito, true, userMessage);
		return result;
	}

	/**
	 * Releases the revisioned-store lock on the LanguageConfig with this refKey. The object is
	 * fetched through _getLanguageConfig.
	 */
	@Override
	public final void unlockLanguageConfig(String refKey) throws InfraConfigServiceException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"unlockLanguageConfig");
			_unlockLanguageConfig(refKey);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "unlockLanguageConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	protected void _unlockLanguageConfig(String refKey) throws Exception {
		LanguageConfig ito = this._getLanguageConfig(refKey);
		getRevisionedStore().unlockLanguageConfig(ito);
	}

	/**
	 * Returns the revision-control status that the revisioned store reports for one
	 * LanguageConfig.
	 */
	@Override
	public final VCStatus getLanguageConfigStatus(String refKey) throws InfraConfigServiceException {
		VCStatus rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getLanguageConfigStatus");
			rv = _getLanguageConfigStatus(refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "getLanguageConfigStatus", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected VCStatus _getLanguageConfigStatus(String refKey) throws Exception {
		VCStatus result = null;
		LanguageConfig ito = getLanguageConfig(refKey);
		result = getRevisionedStore().getLanguageConfigStatus(ito);
		return result;
	}

	@Override
	public final List<VCStatus> getAllLanguageConfigStatuses() throws InfraConfigServiceException {
		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getAllLanguageConfigStatuses");
			rv = _getAllLanguageConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "getAllLanguageConfigStatuses", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected List<VCStatus> _getAllLanguageConfigStatuses() throws Exception {
		return getRevisionedStore().getAllLanguageConfigStatuses();
	}

	/**
	 * Reverts the LanguageConfig with this refKey to the given revision, commits it and returns
	 * the reloaded object.
	 */
	@Override
	public final LanguageConfig revertAndCommitLanguageConfigToRevision(String refKey, long revision, boolean clearLock,
			String userMessage) throws InfraConfigServiceException {
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"revertAndCommitLanguageConfigToRevision");
			rv = _revertAndCommitLanguageConfigToRevision(refKey, revision, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "revertAndCommitLanguageConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected LanguageConfig _revertAndCommitLanguageConfigToRevision(String refKey, long revision, boolean clearLock,
			String userMessage) throws Exception {
		// The revert, commit and reload order is the same as in save and commit. A failed revert
		// throws before anything is committed.
		LanguageConfig ito = _revertLanguageConfigToRevision(refKey, revision);
		getRevisionedStore().commitLanguageConfig(ito, clearLock, userMessage);
		ito = LanguageConfigController.reloadConfigObject(__container, ito);
		return ito;
	}

	/**
	 * Reverts to the given revision and returns the reloaded object without committing it.
	 */
	@Override
	public final LanguageConfig revertLanguageConfigToRevision(String refKey, long revision)
			throws InfraConfigServiceException {
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"revertLanguageConfigToRevision");
			rv = _revertLanguageConfigToRevision(refKey, revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "revertLanguageConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * This reverts without committing. The revert and commit variant commits afterwards, but the
	 * public revert method leaves the result uncommitted.
	 */
	protected LanguageConfig _revertLanguageConfigToRevision(String refKey, long revision) throws Exception {
		LanguageConfig result = null;
		LanguageConfig ito = getLanguageConfig(refKey);
		result = getRevisionedStore().revertLanguageConfigToRevision(ito, revision);
		result = LanguageConfigController.reloadConfigObject(__container, ito);
		return result;
	}

	/**
	 * Makes a new LanguageConfig from ito with newRefKey as its locale code and saves it.
	 */
	@Override
	public final LanguageConfig copyAndSaveLanguageConfig(LanguageConfig ito, String newRefKey)
			throws InfraConfigServiceException {
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"copyAndSaveLanguageConfig");
			rv = _copyAndSaveLanguageConfig(ito, newRefKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "copyAndSaveLanguageConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected LanguageConfig _copyAndSaveLanguageConfig(LanguageConfig ito, String newRefKey) throws Exception {
		// The copy is built field by field into a new LanguageConfigImpl, so only the fields set
		// here carry over from ito. The copy's locale code ends up as newRefKey, not the source's
		// code.
		LanguageConfig clone = new LanguageConfigImpl();
		clone.setActive(ito.getActive());
		clone.setDateFormat(ito.getDateFormat());
		clone.setDateFormatDisplay(ito.getDateFormatDisplay());
		clone.setLexicon(ito.getLexicon());
		clone.setGroupDefault(ito.getGroupDefault());
		clone.setLocaleDesc(ito.getLocaleDesc());
		clone.setLocaleValue(ito.getLocaleValue());
		clone.setTimeFormat(ito.getTimeFormat());
		clone.setTimeFormatDisplay(ito.getTimeFormatDisplay());
		clone.setAliases(ito.getAliases());
		clone.setLocaleCode(ito.getLocaleCode());
		clone.setLocaleCode(newRefKey);
		// The copy is saved but not committed here. The commit variant commits it with the lock
		// cleared.
		this._saveLanguageConfig(clone);
		return clone;
	}

	/**
	 * Copy and save as above, then commit the copy.
	 */
	@Override
	public final LanguageConfig copyAndCommitLanguageConfig(LanguageConfig ito, String newRefKey, String userMessage)
			throws InfraConfigServiceException {
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"copyAndCommitLanguageConfig");
			rv = _copyAndCommitLanguageConfig(ito, newRefKey, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "copyAndCommitLanguageConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected LanguageConfig _copyAndCommitLanguageConfig(LanguageConfig ito, String newRefKey, String userMessage)
			throws Exception {
		LanguageConfig clone = _copyAndSaveLanguageConfig(ito, newRefKey);
		// A copy is always committed with clearLock true, whatever lock state the source object
		// had.
		getRevisionedStore().commitLanguageConfig(clone, true, userMessage);
		return clone;
	}

	/**
	 * Returns the revisioned-store history for the given LanguageConfig object as passed in. No
	 * lookup by key happens first.
	 */
	@Override
	public final List<VCLogEntry> getLanguageConfigHistory(LanguageConfig val)
			throws InfraConfigServiceException {
		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getLanguageConfigHistory");
			rv = _getLanguageConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents
					.recordServiceException(eventManager, this.getServiceName(), "getLanguageConfigHistory", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected List<VCLogEntry> _getLanguageConfigHistory(LanguageConfig val) throws Exception {
		return getRevisionedStore().getLanguageConfigHistory(val);
	}

	/**
	 * Fetches the ClientLibraryConfig with this refKey and takes the revisioned-store lock on it.
	 */
	@Override
	public final ClientLibraryConfig getAndLockClientLibraryConfig(String refKey) throws InfraConfigServiceException {
		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getAndLockClientLibraryConfig");
			rv = _getAndLockClientLibraryConfig(refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "getAndLockClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected ClientLibraryConfig _getAndLockClientLibraryConfig(String refKey) throws Exception {
		ClientLibraryConfig ito = _getClientLibraryConfig(refKey);
		// The object is read first and then locked. The returned instance is the one read before
		// the lock was taken, and it is not reloaded.
		getRevisionedStore().lockClientLibraryConfig(ito);
		return ito;
	}

	@Override
	public final ClientLibraryConfig saveAndCommitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock,
			String userMessage) throws InfraConfigServiceException {
		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"saveAndCommitClientLibraryConfig");
			rv = _saveAndCommitClientLibraryConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "saveAndCommitClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected ClientLibraryConfig _saveAndCommitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock,
			String userMessage) throws Exception {
		// Save, commit and reload run in that order for the same reasons as in the LanguageConfig
		// path.
		this._saveClientLibraryConfig(ito);
		getRevisionedStore().commitClientLibraryConfig(ito, clearLock, userMessage);
		ito = ClientLibraryConfigController.reloadConfigObject(__container, ito);
		return ito;
	}

	@Override
	public final boolean deleteAndCommitClientLibraryConfig(String refKey, String userMessage)
			throws InfraConfigServiceException {
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"deleteAndCommitClientLibraryConfig");
			rv = _deleteAndCommitClientLibraryConfig(refKey, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "deleteAndCommitClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected boolean _deleteAndCommitClientLibraryConfig(String refKey, String userMessage) throws Exception {
		boolean result = false;
		ClientLibraryConfig ito = getClientLibraryConfig(refKey);
		// Same rule as for LanguageConfig: a null or empty reference list allows the delete, and
		// any reference throws before the delete.
		List<DependencyITO> references = this._getClientLibraryConfigReferencedFromObjects(ito);
		if (references != null && references.size() > 0)
			throw new RenreviaRuntimeException(
					"Can't delete ClientLibraryConfig object because there are active references to it. Please remove the references before trying to delete");
		result = this._deleteClientLibraryConfigITO(ito);
		// The commit happens only after a successful delete and always releases the lock.
		if (result)
			getRevisionedStore().commitClientLibraryConfig(ito, true, userMessage);
		return result;
	}

	/**
	 * Releases the revisioned-store lock on the ClientLibraryConfig with this refKey. The object
	 * is fetched through _getClientLibraryConfig.
	 */
	@Override
	public final void unlockClientLibraryConfig(String refKey) throws InfraConfigServiceException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"unlockClientLibraryConfig");
			_unlockClientLibraryConfig(refKey);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "unlockClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	protected void _unlockClientLibraryConfig(String refKey) throws Exception {
		ClientLibraryConfig ito = this._getClientLibraryConfig(refKey);
		getRevisionedStore().unlockClientLibraryConfig(ito);
	}

	@Override
	public final VCStatus getClientLibraryConfigStatus(String refKey) throws InfraConfigServiceException {
		VCStatus rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getClientLibraryConfigStatus");
			rv = _getClientLibraryConfigStatus(refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "getClientLibraryConfigStatus", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected VCStatus _getClientLibraryConfigStatus(String refKey) throws Exception {
		VCStatus result = null;
		ClientLibraryConfig ito = getClientLibraryConfig(refKey);
		result = getRevisionedStore().getClientLibraryConfigStatus(ito);
		return result;
	}

	/**
	 * Statuses come straight from the revisioned store, with no filtering or lookup in this class.
	 */
	@Override
	public final List<VCStatus> getAllClientLibraryConfigStatuses() throws InfraConfigServiceException {
		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getAllClientLibraryConfigStatuses");
			rv = _getAllClientLibraryConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "getAllClientLibraryConfigStatuses", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	protected List<VCStatus> _getAllClientLibraryConfigStatuses() throws Exception {
		return getRevisionedStore().getAllClientLibraryConfigStatuses();
	}

}
