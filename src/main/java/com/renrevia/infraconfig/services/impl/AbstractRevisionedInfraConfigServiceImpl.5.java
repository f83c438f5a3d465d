package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.controller.ClientLibraryConfigController;
import com.renrevia.infraconfig.ito.controller.DataBaseConfigController;
import com.renrevia.infraconfig.ito.impl.ClientLibraryConfigImpl;
import com.renrevia.infraconfig.ito.impl.DataBaseConfigImpl;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;
import java.util.List;

/**
 * Each public method here is a final wrapper that opens a service event, delegates to the
 * protected method with the same name prefixed by an underscore, logs the result and wraps any
 * failure. Behaviour changes belong in the protected methods, since the wrappers cannot be
 * overridden.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedInfraConfigServiceImpl extends InfraConfigServiceImpl implements RevisionedInfraConfigService {

	@Override
	public final ClientLibraryConfig revertAndCommitClientLibraryConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage)
			throws InfraConfigServiceException {

		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		// Stays null until startServiceMethod returns, so the finally block closes the event only
		// if it was actually opened.
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertAndCommitClientLibraryConfigToRevision");
			rv = _revertAndCommitClientLibraryConfigToRevision( refKey, revision, clearLock, userMessage);
			// Logging runs inside the try, so a failure while logging the result is also reported
			// as a service failure.
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			// Any Exception is wrapped, including runtime ones such as the reference check in the
			// delete path. Callers therefore only ever see InfraConfigServiceException from this
			// class.
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertAndCommitClientLibraryConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Revert, commit and reload must run in this order. The commit records the reverted state, and
	 * the reload after it makes __container hold the committed object, which is what the caller
	 * gets back.
	 */
	protected ClientLibraryConfig _revertAndCommitClientLibraryConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {

		ClientLibraryConfig ito = _revertClientLibraryConfigToRevision(refKey, revision);
		getRevisionedStore().commitClientLibraryConfig(ito, clearLock, userMessage);

		// Reload the object into configurationContainer.
		ito = ClientLibraryConfigController.reloadConfigObject(__container, ito);
		return (ito);

	}

	@Override
	public final ClientLibraryConfig revertClientLibraryConfigToRevision(String refKey, long revision) throws InfraConfigServiceException {

		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertClientLibraryConfigToRevision");
			rv = _revertClientLibraryConfigToRevision( refKey, revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertClientLibraryConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Works on the object currently held under refKey. The store's return value is replaced by the
	 * object reloaded into __container for ito, so that reloaded object is what callers receive.
	 */
	protected ClientLibraryConfig _revertClientLibraryConfigToRevision(String refKey, long revision) throws Exception {

		ClientLibraryConfig result = null;

		ClientLibraryConfig ito = getClientLibraryConfig(refKey);
		result = getRevisionedStore().revertClientLibraryConfigToRevision
				(ito, revision);
		result = ClientLibraryConfigController.reloadConfigObject(__container, ito);

		return (result);

	}

	@Override
	public final ClientLibraryConfig copyAndSaveClientLibraryConfig(ClientLibraryConfig ito, String newRefKey) throws InfraConfigServiceException {

		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndSaveClientLibraryConfig");
			rv = _copyAndSaveClientLibraryConfig( ito, newRefKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndSaveClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Only the fields copied below are carried over, so a field added to ClientLibraryConfig is
	 * not copied unless it is added here too.
	 */
	protected ClientLibraryConfig _copyAndSaveClientLibraryConfig(ClientLibraryConfig ito, String newRefKey) throws Exception {

		ClientLibraryConfig clone = new ClientLibraryConfigImpl();
		clone.setImURL(ito.getImURL());
		clone.setSearchURL(ito.getSearchURL());
		clone.setUserName(ito.getUserName());
		clone.setPassword(ito.getPassword());
		clone.setRepository(ito.getRepository());
		clone.setDomain(ito.getDomain());

		// Must be set before the save so the copy is stored under newRefKey and not under the
		// source's key.
		clone.setReferenceKey(newRefKey);

		_saveClientLibraryConfig(clone);

		return (clone);

	}

	@Override
	public final ClientLibraryConfig copyAndCommitClientLibraryConfig(ClientLibraryConfig ito, String newRefKey, String userMessage) throws InfraConfigServiceException {

		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndCommitClientLibraryConfig");
			rv = _copyAndCommitClientLibraryConfig( ito, newRefKey, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndCommitClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * The commit always passes true for clearLock; unlike the save-and-commit and
	 * revert-and-commit paths, callers cannot keep the lock.
	 */
	protected ClientLibraryConfig _copyAndCommitClientLibraryConfig(ClientLibraryConfig ito, String newRefKey, String userMessage) throws Exception {

		ClientLibraryConfig clone = _copyAndSaveClientLibraryConfig(ito, newRefKey);
		getRevisionedStore().commitClientLibraryConfig(clone, true, userMessage);

		return (clone);

	}

	@Override
	public final List<VCLogEntry> getClientLibraryConfigHistory(ClientLibraryConfig val) throws InfraConfigServiceException {

		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getClientLibraryConfigHistory");
			rv = _getClientLibraryConfigHistory( val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getClientLibraryConfigHistory", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	protected List<VCLogEntry> _getClientLibraryConfigHistory(ClientLibraryConfig val) throws Exception {

		return getRevisionedStore().getClientLibraryConfigHistory(val);

	}

	@Override
	public final DataBaseConfig getAndLockDataBaseConfig(String refKey) throws InfraConfigServiceException {

		DataBaseConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockDataBaseConfig");
			rv = _getAndLockDataBaseConfig( refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * The lock is taken only after the lookup succeeds. If _getDataBaseConfig throws, no lock is
	 * requested and the wrapper reports the failure.
	 */
	protected DataBaseConfig _getAndLockDataBaseConfig(String refKey) throws Exception {

		DataBaseConfig ito = _getDataBaseConfig(refKey);
		getRevisionedStore().lockDataBaseConfig(ito);
		return (ito);

	}

	@Override
	public final DataBaseConfig saveAndCommitDataBaseConfig(DataBaseConfig ito, boolean clearLock, String userMessage) throws InfraConfigServiceException {

		DataBaseConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveAndCommitDataBaseConfig");
			rv = _saveAndCommitDataBaseConfig( ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveAndCommitDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Save comes before commit so the commit records the saved values. The reload afterwards
	 * refreshes the copy held in __container.
	 */
	protected DataBaseConfig _saveAndCommitDataBaseConfig(DataBaseConfig ito, boolean clearLock, String userMessage) throws Exception {

		_saveDataBaseConfig(ito);
		getRevisionedStore().commitDataBaseConfig(ito, clearLock, userMessage);

		// Reload the object into configurationContainer.
		ito = DataBaseConfigController.reloadConfigObject(__container, ito);
		return (ito);

	}

	@Override
	public final boolean deleteAndCommitDataBaseConfig(String refKey, String userMessage) throws InfraConfigServiceException {

		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteAndCommitDataBaseConfig");
			rv = _deleteAndCommitDataBaseConfig( refKey, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteAndCommitDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Deletion is refused while any object still references this config. A null or empty reference
	 * list lets the delete proceed.
	 */
	protected boolean _deleteAndCommitDataBaseConfig(String refKey, String userMessage) throws Exception {

		boolean result = false;

		DataBaseConfig ito = getDataBaseConfig(refKey);
		List<DependencyITO> references = _getDataBaseConfigReferencedFromObjects(ito);

		if (references != null && references.size() > 0) {
			// Thrown as a runtime exception; the public wrapper turns it into an
			// InfraConfigServiceException.
			throw new RenreviaRuntimeException("Can't delete DataBaseConfig object because there are active references to it. Please remove the references before trying to delete");
		}

		result = _deleteDataBaseConfigITO(ito);
		// The commit happens only when the delete reports success. A false result returns false
		// without touching the revisioned store.
		if (result) {
			// A delete commit always clears the lock.
			getRevisionedStore().commitDataBaseConfig(ito, true, userMessage);
		}

		return (result);

	}

	@Override
	public final void unlockDataBaseConfig(String refKey) throws InfraConfigServiceException {

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockDataBaseConfig");
			_unlockDataBaseConfig( refKey);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/**
	 * Returns nothing, so the wrapper logs no result for this call.
	 */
	protected void _unlockDataBaseConfig(String refKey) throws Exception {

		DataBaseConfig ito = _getDataBaseConfig(refKey);
		getRevisionedStore().unlockDataBaseConfig(ito);

	}

	@Override
	public final VCStatus getDataBaseConfigStatus(String refKey) throws InfraConfigServiceException {

		VCStatus rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getDataBaseConfigStatus");
			rv = _getDataBaseConfigStatus( refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getDataBaseConfigStatus", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	protected VCStatus _getDataBaseConfigStatus(String refKey) throws Exception {

		VCStatus result = null;

		DataBaseConfig ito = getDataBaseConfig(refKey);
		result = getRevisionedStore().getDataBaseConfigStatus(ito);

		return (result);

	}

	@Override
	public final List<VCStatus> getAllDataBaseConfigStatuses() throws InfraConfigServiceException {

		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllDataBaseConfigStatuses");
			rv = _getAllDataBaseConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllDataBaseConfigStatuses", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	protected List<VCStatus> _getAllDataBaseConfigStatuses() throws Exception {

		return getRevisionedStore().getAllDataBaseConfigStatuses();

	}

	@Override
	public final DataBaseConfig revertAndCommitDataBaseConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigServiceException {

		DataBaseConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertAndCommitDataBaseConfigToRevision");
			rv = _revertAndCommitDataBaseConfigToRevision( refKey, revision, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertAndCommitDataBaseConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Same order as the client library variant: revert, commit with the caller's clearLock, then
	 * reload. The object from the final reload is the one returned.
	 */
	protected DataBaseConfig _revertAndCommitDataBaseConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {

		DataBaseConfig ito = _revertDataBaseConfigToRevision(refKey, revision);
		getRevisionedStore().commitDataBaseConfig(ito, clearLock, userMessage);

		// Reload the object into configurationContainer.
		ito = DataBaseConfigController.reloadConfigObject(__container, ito);
		return (ito);

	}

	@Override
	public final DataBaseConfig revertDataBaseConfigToRevision(String refKey, long revision) throws InfraConfigServiceException {

		DataBaseConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertDataBaseConfigToRevision");
			rv = _revertDataBaseConfigToRevision( refKey, revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertDataBaseConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * As with the client library revert, the result is the object reloaded into __container for
	 * ito, not the store's return value.
	 */
	protected DataBaseConfig _revertDataBaseConfigToRevision(String refKey, long revision) throws Exception {

		DataBaseConfig result = null;

		DataBaseConfig ito = getDataBaseConfig(refKey);
		result = getRevisionedStore().revertDataBaseConfigToRevision
				(ito, revision);
		result = DataBaseConfigController.reloadConfigObject(__container, ito);

		return (result);

	}

	@Override
	public final DataBaseConfig copyAndSaveDataBaseConfig(DataBaseConfig ito, String newRefKey) throws InfraConfigServiceException {

		DataBaseConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndSaveDataBaseConfig");
			rv = _copyAndSaveDataBaseConfig( ito, newRefKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndSaveDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Copies only the connection and pool settings listed below. A field added to DataBaseConfig
	 * is not carried over unless it is added here.
	 */
	protected DataBaseConfig _copyAndSaveDataBaseConfig(DataBaseConfig ito, String newRefKey) throws Exception {

		DataBaseConfig clone = new DataBaseConfigImpl();
		clone.setJdbcUrl(ito.getJdbcUrl());
		clone.setJdbcPassword(ito.getJdbcPassword());
		clone.setJdbcUser(ito.getJdbcUser());
		clone.setJdbcDriver(ito.getJdbcDriver());
		clone.setMinConnections(ito.getMinConnections());
		clone.setMaxConnections(ito.getMaxConnections());
		clone.setMaxIdle(ito.getMaxIdle());
		clone.setMinIdle(ito.getMinIdle());
		clone.setMaxActive(ito.getMaxActive());
		clone.setMaxWait(ito.getMaxWait());
		clone.setTimeBetweenEviction(ito.getTimeBetweenEviction());
		clone.setNumTestsPerEvictionRun(ito.getNumTestsPerEvictionRun());
		clone.setMinEvictableIdleTimeMillis(ito.getMinEvictableIdleTimeMillis());
		clone.setTestOnBorrow(ito.getTestOnBorrow());
		clone.setTestOnReturn(ito.getTestOnReturn());
		clone.setTestWhileIdle(ito.getTestWhileIdle());
		clone.setValidationQuery(ito.getValidationQuery());

		// Set before saving so the copy is stored under newRefKey.
		clone.setReferenceKey(newRefKey);

		_saveDataBaseConfig(clone);

		return (clone);

	}

}
