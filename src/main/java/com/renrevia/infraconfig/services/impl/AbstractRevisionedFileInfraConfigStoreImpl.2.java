package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.controller.ApplicationConfigFile;
import com.renrevia.infraconfig.ito.controller.ServiceConfigFile;
import com.renrevia.infraconfig.ito.controller.ServiceGroupConfigFile;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceGroupConfigSerializer;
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
 * File based configuration store that keeps infrastructure configuration
 * objects under version control: history lookup, save and delete guards,
 * locking, unlocking, committing, status queries and reverting to an earlier
 * revision.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedFileInfraConfigStoreImpl extends FileInfraConfigStoreImpl implements RevisionedInfraConfigStore {

	private WorkspaceManager				workspaceManager			= null;

	/**
	 * Public entry point for an application config's version history. It starts a service event,
	 * delegates to _getApplicationConfigHistory and logs the result at debug level. Any exception,
	 * including the IllegalArgumentException for a non-revisioned store, is recorded and rethrown
	 * as InfraConfigStoreException. The event is ended in finally only if startServiceMethod
	 * returned one, so a failure while starting leaves nothing to close.
	 */
	@Override
	public final List<VCLogEntry> getApplicationConfigHistory(ApplicationConfig val) throws InfraConfigStoreException {
		List<VCLogEntry> rv = null;

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getApplicationConfigHistory");
			rv = _getApplicationConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getApplicationConfigHistory", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	/**
	 * Returns null, not an empty list, when the object's file is not under version control.
	 * Callers must tell "no history" apart from "not versioned". A store that is not revisioned
	 * throws instead of returning.
	 */
	protected List<VCLogEntry> _getApplicationConfigHistory(ApplicationConfig val) throws Exception {
		List<VCLogEntry> rv = null;
		if (isRevisioned()) {
			File fileToUse = ApplicationConfigFile.getObjectFile(getConfigPath(), val);
			VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
			if (_vcClient.isVersioned(fileToUse))
				rv = _vcClient.getHistory(fileToUse);
			else
				rv = null;
			return (rv);
		} else {
			throw new IllegalArgumentException("[getApplicationConfigHistory] Can't retrieve version history because the service is not a Revisioned Service");
		}
	}

	/**
	 * Save guard. The save is refused only when the item is locked by a user other than
	 * _getUserForService(). Saves go through when the status is null, when the item is unlocked,
	 * or when the lock is held by the same user. The version control client is asked for status
	 * whether or not the store is revisioned.
	 */
	@Override
	protected void _saveServiceGroupConfig(final ServiceGroupConfig val) throws Exception {
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		File itoFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), val);
		VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
		if (itemStatus != null) {
			if (itemStatus.isLocked()) {
				String userForService = _getUserForService();
				if (!userForService.equals(itemStatus.getLockUser())) {
					// The error is recorded on the execution's EWR before the throw, so it is
					// still there after the exception is wrapped higher up.
					Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteServiceGroupConfig", "item.locked", 8000);
					StringBuilder sb = new StringBuilder();
					sb.append("Object can't be saved because it is locked by another user.");
					sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
					sb.append(" accessed attempted by user [").append(userForService).append("]");
					sb.append(" file: ").append(itoFile);
					throw new ItemLockedException(sb.toString());
				}
			}
		}
		super._saveServiceGroupConfig(val);

	}

	/**
	 * Delete is routed through version control only when the store is revisioned and the file is
	 * versioned. Only then does the lock guard apply. In every other case deletion is left to the
	 * file-based superclass and its return value.
	 */
	@Override
	protected boolean _deleteServiceGroupConfig(final ServiceGroupConfig val) throws Exception {
		boolean rv = false;
		if (isRevisioned()) {

			File fileToDelete = ServiceGroupConfigFile.getObjectFile(getConfigPath(), val);
			VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
			if (_vcClient.isVersioned(fileToDelete)) {
				VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
				if (itemStatus != null) {
					if (itemStatus.isLocked()) {
						String userForService = _getUserForService();
						if (!userForService.equals(itemStatus.getLockUser())) {
							Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteServiceGroupConfig", "item.locked", 8000);
							StringBuilder sb = new StringBuilder();
							sb.append("Object can't be deleted because it is locked by another user.");
							sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
							sb.append(" accessed attempted by user [").append(userForService).append("]");
							sb.append(" file: ").append(fileToDelete);
							throw new ItemLockedException(sb.toString());
						}
					}
				}
				// Once the lock check passes, the delete is handed to the client, and true is
				// returned without checking any result from it.
				_vcClient.delete(fileToDelete);
				rv = true;
			} else {
				// Delete the item like a normal file and call the
				// defaultImplementation
				rv = super._deleteServiceGroupConfig(val);
			}
		} else {
			// If it's not revisioned, just delete the file
			rv = super._deleteServiceGroupConfig(val);
		}

		return (rv);
	}

	/**
	 * Same event and exception-wrapping pattern as the other public methods: failures surface as
	 * InfraConfigStoreException.
	 */
	@Override
	public final void lockServiceGroupConfig(ServiceGroupConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "lockServiceGroupConfig");
			_lockServiceGroupConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "lockServiceGroupConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	/**
	 * Takes the lock unless another user already holds it. If the caller already holds it, lock is
	 * requested again rather than skipped. Ownership is compared against _getUserForService(), but
	 * the lock comment records Execution.context().getUserID().
	 */
	protected void _lockServiceGroupConfig(ServiceGroupConfig ito) throws Exception {
		File objectFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
		if (itemStatus != null) {
			if (itemStatus.isLocked()) {
				String userForService = _getUserForService();
				if (!userForService.equals(itemStatus.getLockUser())) {
					Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockServiceGroupConfig", "item.locked", 8000);
					StringBuilder sb = new StringBuilder();
					sb.append("Object can't be saved because it is locked by another user.");
					sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
					sb.append(" accessed attempted by user [").append(userForService).append("]");
					sb.append(" file: ").append(objectFile);
					throw new ItemLockedException(sb.toString());
				}
			}
		}
		// For example, a user ID of "jsmith" gives the lock comment "FILE LOCKED BY: jsmith".
		workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
	}

	@Override
	public final void unlockServiceGroupConfig(ServiceGroupConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockServiceGroupConfig");
			_unlockServiceGroupConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockServiceGroupConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	/**
	 * Unlike the lock, save and delete paths, no lock-owner check is made here; the unlock request
	 * goes straight to the client.
	 */
	protected void _unlockServiceGroupConfig(ServiceGroupConfig ito) throws Exception {
		File objectFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), ito);
		workspaceManager.getVersionControlClient().unlock(objectFile);
	}

	@Override
	public final VCCommitInfo commitServiceGroupConfig(ServiceGroupConfig ito, boolean clearLock, String userMessage) throws InfraConfigStoreException {
		VCCommitInfo rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "commitServiceGroupConfig");
			rv = _commitServiceGroupConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "commitServiceGroupConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	/**
	 * The commit message always ends with the service user. For example, "raise timeout" from user
	 * "admin" becomes "raise timeout [By: admin]". A null message becomes " [By: admin]", so the
	 * user is recorded even without a message.
	 */
	protected VCCommitInfo _commitServiceGroupConfig(ServiceGroupConfig ito, boolean clearLock, String userMessage) throws Exception {
		File objectFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient vcc = workspaceManager.getVersionControlClient();
		if (userMessage == null)
			userMessage = "";
		return (vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]"));
	}

	@Override
	public final VCStatus getServiceGroupConfigStatus(ServiceGroupConfig ito) throws InfraConfigStoreException {
		VCStatus rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getServiceGroupConfigStatus");
			rv = _getServiceGroupConfigStatus(ito);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getServiceGroupConfigStatus", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	/**
	 * Status for a single object's file. The status call for all service group configs below asks
	 * about the whole service group config directory instead.
	 */
	protected VCStatus _getServiceGroupConfigStatus(ServiceGroupConfig ito) throws Exception {

		File objectFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();

		VCStatus status = _vcClient.getObjectStatusForClient(objectFile);

		return (status);
	}

	@Override
	public final List<VCStatus> getAllServiceGroupConfigStatuses() throws InfraConfigStoreException {
		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllServiceGroupConfigStatuses");
			rv = _getAllServiceGroupConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllServiceGroupConfigStatuses", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	/**
	 * One call covers every file under the service group config directory, instead of one status
	 * call per object.
	 */
	protected List<VCStatus> _getAllServiceGroupConfigStatuses() throws Exception {

		File objectDir = ServiceGroupConfigFile.getFullConfigDir(getConfigPath());
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();

		List<VCStatus> status = _vcClient.getStatusListForClient(objectDir);

		return (status);
	}

	/**
	 * Returns the object as it was at the given revision, after it has been written back to the
	 * store.
	 */
	@Override
	public final ServiceGroupConfig revertServiceGroupConfigToRevision(ServiceGroupConfig ito, long revision) throws InfraConfigStoreException {
		ServiceGroupConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertServiceGroupConfigToRevision");
			rv = _revertServiceGroupConfigToRevision(ito, revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertServiceGroupConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	/**
	 * The file path comes from the passed object, but what gets saved is the object parsed from
	 * that revision's XML. The save goes through _saveServiceGroupConfig, so the lock guard
	 * applies and another user's lock makes the revert fail. The reverted content is only saved to
	 * the workspace; nothing here commits it.
	 */
	protected ServiceGroupConfig _revertServiceGroupConfigToRevision(ServiceGroupConfig ito, long revision) throws Exception {

		File objectFile = ServiceGroupConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();

		String revisionStringContent = _vcClient.getFileContentsForRevision(objectFile, revision);
		ServiceGroupConfig revertedITO = ServiceGroupConfigSerializer.fromXml(revisionStringContent);
		_saveServiceGroupConfig(revertedITO);
		return (revertedITO);
	}

	@Override
	public final List<VCLogEntry> getServiceGroupConfigHistory(ServiceGroupConfig val) throws InfraConfigStoreException {
		List<VCLogEntry> rv = null;

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getServiceGroupConfigHistory");
			rv = _getServiceGroupConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getServiceGroupConfigHistory", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	/**
	 * Same contract as the application config history: null when the file is not versioned, and
	 * IllegalArgumentException when the store is not revisioned.
	 */
	protected List<VCLogEntry> _getServiceGroupConfigHistory(ServiceGroupConfig val) throws Exception {
		List<VCLogEntry> rv = null;
		if (isRevisioned()) {
			File fileToUse = ServiceGroupConfigFile.getObjectFile(getConfigPath(), val);
			VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
			if (_vcClient.isVersioned(fileToUse))
				rv = _vcClient.getHistory(fileToUse);
			else
				rv = null;
			return (rv);
		} else {
			throw new IllegalArgumentException("[getServiceGroupConfigHistory] Can't retrieve version history because the service is not a Revisioned Service");
		}
	}

	/**
	 * Save guard for service configs, matching the service group config version. Only a lock held
	 * by a different user blocks the save; a null status or the caller's own lock lets it proceed
	 * to the superclass.
	 */
	@Override
	protected void _saveServiceConfig(final ServiceConfig val) throws Exception {
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		File itoFile = ServiceConfigFile.getObjectFile(getConfigPath(), val);
		VCFileStatus itemStatus = _vcClient.getItemStatus(itoFile);
		if (itemStatus != null) {
			if (itemStatus.isLocked()) {
				String userForService = _getUserForService();
				if (!userForService.equals(itemStatus.getLockUser())) {
					Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteServiceConfig", "item.locked", 8000);
					StringBuilder sb = new StringBuilder();
					sb.append("Object can't be saved because it is locked by another user.");
					sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
					sb.append(" accessed attempted by user [").append(userForService).append("]");
					sb.append(" file: ").append(itoFile);
					throw new ItemLockedException(sb.toString());
				}
			}
		}
		super._saveServiceConfig(val);

	}

	/**
	 * Version-controlled delete only for a revisioned store with a versioned file. The lock guard
	 * runs only on that path, and every other case falls back to the superclass.
	 */
	@Override
	protected boolean _deleteServiceConfig(final ServiceConfig val) throws Exception {
		boolean rv = false;
		if (isRevisioned()) {

			File fileToDelete = ServiceConfigFile.getObjectFile(getConfigPath(), val);
			VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
			if (_vcClient.isVersioned(fileToDelete)) {
				VCFileStatus itemStatus = _vcClient.getItemStatus(fileToDelete);
				if (itemStatus != null) {
					if (itemStatus.isLocked()) {
						String userForService = _getUserForService();
						if (!userForService.equals(itemStatus.getLockUser())) {
							Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "deleteServiceConfig", "item.locked", 8000);
							StringBuilder sb = new StringBuilder();
							sb.append("Object can't be deleted because it is locked by another user.");
							sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
							sb.append(" accessed attempted by user [").append(userForService).append("]");
							sb.append(" file: ").append(fileToDelete);
							throw new ItemLockedException(sb.toString());
						}
					}
				}
				_vcClient.delete(fileToDelete);
				rv = true;
			} else {
				// Delete the item like a normal file and call the
				// defaultImplementation
				rv = super._deleteServiceConfig(val);
			}
		} else {
			// If it's not revisioned, just delete the file
			rv = super._deleteServiceConfig(val);
		}

		return (rv);
	}

	@Override
	public final void lockServiceConfig(ServiceConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "lockServiceConfig");
			_lockServiceConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "lockServiceConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	/**
	 * Refuses when another user holds the lock, otherwise requests the lock again even if the
	 * caller already owns it. The lock comment uses the execution's user ID, not
	 * _getUserForService().
	 */
	protected void _lockServiceConfig(ServiceConfig ito) throws Exception {
		File objectFile = ServiceConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient _vcClient = getWorkspaceManager().getVersionControlClient();
		VCFileStatus itemStatus = _vcClient.getItemStatus(objectFile);
		if (itemStatus != null) {
			if (itemStatus.isLocked()) {
				String userForService = _getUserForService();
				if (!userForService.equals(itemStatus.getLockUser())) {
					Execution.context().getEWR().addError(ErrorTypeEnum.OBJECT_VALIDATION, "lockServiceConfig", "item.locked", 8000);
					StringBuilder sb = new StringBuilder();
					sb.append("Object can't be saved because it is locked by another user.");
					sb.append(" file locked by user [").append(itemStatus.getLockUser()).append("]");
					sb.append(" accessed attempted by user [").append(userForService).append("]");
					sb.append(" file: ").append(objectFile);
					throw new ItemLockedException(sb.toString());
				}
			}
		}
		workspaceManager.getVersionControlClient().lock(objectFile, "FILE LOCKED BY: " + Execution.context().getUserID());
	}

	@Override
	public final void unlockServiceConfig(ServiceConfig ito) throws InfraConfigStoreException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockServiceConfig");
			_unlockServiceConfig(ito);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockServiceConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	/**
	 * Unlocks with no owner check in this class.
	 */
	protected void _unlockServiceConfig(ServiceConfig ito) throws Exception {
		File objectFile = ServiceConfigFile.getObjectFile(getConfigPath(), ito);
		workspaceManager.getVersionControlClient().unlock(objectFile);
	}

	@Override
	public final VCCommitInfo commitServiceConfig(ServiceConfig ito, boolean clearLock, String userMessage) throws InfraConfigStoreException {
		VCCommitInfo rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "commitServiceConfig");
			rv = _commitServiceConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigStoreException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "commitServiceConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return (rv);
	}

	/**
	 * A null message is treated as empty, and " [By: <service user>]" is always appended. For
	 * example, "update" from "admin" becomes "update [By: admin]".
	 */
	protected VCCommitInfo _commitServiceConfig(ServiceConfig ito, boolean clearLock, String userMessage) throws Exception {
		File objectFile = ServiceConfigFile.getObjectFile(getConfigPath(), ito);
		VersionControlClient vcc = workspaceManager.getVersionControlClient();
		if (userMessage == null)
			userMessage = "";
		return (vcc.commit(objectFile, clearLock, userMessage + " [By: " + _getUserForService() + "]"));
	}

}
