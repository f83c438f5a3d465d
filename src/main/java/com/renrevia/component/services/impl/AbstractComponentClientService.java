package com.renrevia.component.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.services.ComponentClientService;
import com.renrevia.component.services.ComponentClientServiceException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/**
 * Abstract base for the component client service. Every public operation is final and follows one
 * template: open a service event, run a protected validator, call the protected underscored
 * implementation, log the result, and close the event. Subclasses change behaviour only by
 * overriding the underscored methods and their validators. The default implementations delegate to
 * ComponentClientServiceHelper. If a validator returns false, the implementation is skipped and
 * the method returns its default value (null, false, or nothing) without throwing.
 */
@CodeRevision("$Id: $")
public abstract class AbstractComponentClientService 
					  implements ComponentClientService, NamedService {

	/** Used to reference the Component Client Service via the NamedService interface */
	protected final static String							SERVICE_NAME =
		"ComponentClientService";

	/**
	 * The method-name constants below are the labels passed to startServiceMethod and
	 * recordServiceException. Each must stay paired with the public method that uses it, or events
	 * and recorded exceptions are filed under the wrong operation.
	 */
	protected final static String							GET_ACTION_METHOD_NAME =
		"getAction";
	protected final static String							GET_ACTION_BY_GUID_METHOD_NAME =
		"getActionByGuid";
	protected final static String							RELOAD_ACTION_BY_GUIDS_METHOD_NAME =
		"reloadActionByGuids";
	protected final static String							SAVE_ACTION_METHOD_NAME =
		"saveAction";
	protected final static String							DELETE_ACTION_METHOD_NAME =
		"deleteAction";
	protected final static String							GET_ACTION_HISTORY_METHOD_NAME =
		"getActionHistory";
	protected final static String							GET_ALL_ACTION_REF_KEYS_METHOD_NAME =
		"getAllActionRefKeys";
	protected final static String							GET_ALL_ACTION_OBJECTS_METHOD_NAME =
		"getAllActionObjects";
	protected final static String							GET_ACTION_REFERENCED_FROM_OBJECTS_METHOD_NAME =
		"getActionReferencedFromObjects";
	protected final static String							GET_ACTION_REFERENCES_TO_OBJECTS_METHOD_NAME =
		"getActionReferencesToObjects";
	protected final static String							GET_AND_LOCK_ACTION_METHOD_NAME =
		"getAndLockAction";
	protected final static String							SAVE_AND_COMMIT_ACTION_METHOD_NAME =
		"saveAndCommitAction";
	protected final static String							DELETE_AND_COMMIT_ACTION_METHOD_NAME =
		"deleteAndCommitAction";
	protected final static String							UNLOCK_ACTION_METHOD_NAME =
		"unlockAction";
	protected final static String							GET_ACTION_STATUS_METHOD_NAME =
		"getActionStatus";
	protected final static String							GET_ALL_ACTION_STATUSES_METHOD_NAME =
		"getAllActionStatuses";
	protected final static String							REVERT_AND_COMMIT_ACTION_TO_REVISION_METHOD_NAME =
		"revertAndCommitActionToRevision";
	protected final static String							REVERT_ACTION_TO_REVISION_METHOD_NAME =
		"revertActionToRevision";
	protected final static String							COPY_AND_SAVE_ACTION_METHOD_NAME =
		"copyAndSaveAction";
	protected final static String							COPY_AND_COMMIT_ACTION_METHOD_NAME =
		"copyAndCommitAction";
	protected final static String							GET_COMPONENT_METHOD_NAME =
		"getComponent";
	protected final static String							GET_COMPONENT_BY_GUID_METHOD_NAME =
		"getComponentByGuid";
	protected final static String							RELOAD_COMPONENT_BY_GUIDS_METHOD_NAME =
		"reloadComponentByGuids";
	protected final static String							SAVE_COMPONENT_METHOD_NAME =
		"saveComponent";
	protected final static String							DELETE_COMPONENT_METHOD_NAME =
		"deleteComponent";
	protected final static String							GET_COMPONENT_HISTORY_METHOD_NAME =
		"getComponentHistory";
	protected final static String							GET_ALL_COMPONENT_REF_KEYS_METHOD_NAME =
		"getAllComponentRefKeys";
	protected final static String							GET_ALL_COMPONENT_OBJECTS_METHOD_NAME =
		"getAllComponentObjects";
	protected final static String							GET_COMPONENT_REFERENCED_FROM_OBJECTS_METHOD_NAME =
		"getComponentReferencedFromObjects";
	protected final static String							GET_COMPONENT_REFERENCES_TO_OBJECTS_METHOD_NAME =
		"getComponentReferencesToObjects";
	protected final static String							GET_AND_LOCK_COMPONENT_METHOD_NAME =
		"getAndLockComponent";
	protected final static String							SAVE_AND_COMMIT_COMPONENT_METHOD_NAME =
		"saveAndCommitComponent";
	protected final static String							DELETE_AND_COMMIT_COMPONENT_METHOD_NAME =
		"deleteAndCommitComponent";
	protected final static String							UNLOCK_COMPONENT_METHOD_NAME =
		"unlockComponent";
	protected final static String							GET_COMPONENT_STATUS_METHOD_NAME =
		"getComponentStatus";
	protected final static String							GET_ALL_COMPONENT_STATUSES_METHOD_NAME =
		"getAllComponentStatuses";
	protected final static String							REVERT_AND_COMMIT_COMPONENT_TO_REVISION_METHOD_NAME =
		"revertAndCommitComponentToRevision";
	protected final static String							REVERT_COMPONENT_TO_REVISION_METHOD_NAME =
		"revertComponentToRevision";
	protected final static String							COPY_AND_SAVE_COMPONENT_METHOD_NAME =
		"copyAndSaveComponent";
	protected final static String							COPY_AND_COMMIT_COMPONENT_METHOD_NAME =
		"copyAndCommitComponent";
	protected final static String							GET_BUNDLE_METHOD_NAME =
		"getBundle";
	protected final static String							GET_BUNDLE_BY_GUID_METHOD_NAME =
		"getBundleByGuid";
	protected final static String							RELOAD_BUNDLE_BY_GUIDS_METHOD_NAME =
		"reloadBundleByGuids";
	protected final static String							SAVE_BUNDLE_METHOD_NAME =
		"saveBundle";
	protected final static String							DELETE_BUNDLE_METHOD_NAME =
		"deleteBundle";
	protected final static String							GET_BUNDLE_HISTORY_METHOD_NAME =
		"getBundleHistory";
	protected final static String							GET_ALL_BUNDLE_REF_KEYS_METHOD_NAME =
		"getAllBundleRefKeys";
	protected final static String							GET_ALL_BUNDLE_OBJECTS_METHOD_NAME =
		"getAllBundleObjects";
	protected final static String							GET_BUNDLE_REFERENCED_FROM_OBJECTS_METHOD_NAME =
		"getBundleReferencedFromObjects";
	protected final static String							GET_BUNDLE_REFERENCES_TO_OBJECTS_METHOD_NAME =
		"getBundleReferencesToObjects";
	protected final static String							GET_AND_LOCK_BUNDLE_METHOD_NAME =
		"getAndLockBundle";
	protected final static String							SAVE_AND_COMMIT_BUNDLE_METHOD_NAME =
		"saveAndCommitBundle";
	protected final static String							DELETE_AND_COMMIT_BUNDLE_METHOD_NAME =
		"deleteAndCommitBundle";
	protected final static String							UNLOCK_BUNDLE_METHOD_NAME =
		"unlockBundle";
	protected final static String							GET_BUNDLE_STATUS_METHOD_NAME =
		"getBundleStatus";
	protected final static String							GET_ALL_BUNDLE_STATUSES_METHOD_NAME =
		"getAllBundleStatuses";
	protected final static String							REVERT_AND_COMMIT_BUNDLE_TO_REVISION_METHOD_NAME =
		"revertAndCommitBundleToRevision";
	protected final static String							REVERT_BUNDLE_TO_REVISION_METHOD_NAME =
		"revertBundleToRevision";
	protected final static String							COPY_AND_SAVE_BUNDLE_METHOD_NAME =
		"copyAndSaveBundle";
	protected final static String							COPY_AND_COMMIT_BUNDLE_METHOD_NAME =
		"copyAndCommitBundle";
	protected final static String							GET_COMPONENT_PAGE_METHOD_NAME =
		"getComponentPage";
	protected final static String							GET_COMPONENT_PAGE_BY_GUID_METHOD_NAME =
		"getComponentPageByGuid";
	protected final static String							RELOAD_COMPONENT_PAGE_BY_GUIDS_METHOD_NAME =
		"reloadComponentPageByGuids";
	protected final static String							SAVE_COMPONENT_PAGE_METHOD_NAME =
		"saveComponentPage";
	protected final static String							DELETE_COMPONENT_PAGE_METHOD_NAME =
		"deleteComponentPage";
	protected final static String							GET_COMPONENT_PAGE_HISTORY_METHOD_NAME =
		"getComponentPageHistory";
	protected final static String							GET_ALL_COMPONENT_PAGE_REF_KEYS_METHOD_NAME =
		"getAllComponentPageRefKeys";
	protected final static String							GET_ALL_COMPONENT_PAGE_OBJECTS_METHOD_NAME =
		"getAllComponentPageObjects";
	protected final static String							GET_COMPONENT_PAGE_REFERENCED_FROM_OBJECTS_METHOD_NAME =
		"getComponentPageReferencedFromObjects";
	protected final static String							GET_COMPONENT_PAGE_REFERENCES_TO_OBJECTS_METHOD_NAME =
		"getComponentPageReferencesToObjects";
	protected final static String							GET_AND_LOCK_COMPONENT_PAGE_METHOD_NAME =
		"getAndLockComponentPage";
	protected final static String							SAVE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME =
		"saveAndCommitComponentPage";
	protected final static String							DELETE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME =
		"deleteAndCommitComponentPage";
	protected final static String							UNLOCK_COMPONENT_PAGE_METHOD_NAME =
		"unlockComponentPage";
	protected final static String							GET_COMPONENT_PAGE_STATUS_METHOD_NAME =
		"getComponentPageStatus";
	protected final static String							GET_ALL_COMPONENT_PAGE_STATUSES_METHOD_NAME =
		"getAllComponentPageStatuses";
	protected final static String							REVERT_AND_COMMIT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME =
		"revertAndCommitComponentPageToRevision";
	protected final static String							REVERT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME =
		"revertComponentPageToRevision";
	protected final static String							COPY_AND_SAVE_COMPONENT_PAGE_METHOD_NAME =
		"copyAndSaveComponentPage";
	protected final static String							COPY_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME =
		"copyAndCommitComponentPage";
	protected final static String							SAVE_USER_WORKSPACE_METHOD_NAME =
		"saveUserWorkspace";
	protected final static String							UPDATE_USER_WORKSPACE_METHOD_NAME =
		"updateUserWorkspace";
	protected final static String							REVERT_USER_WORKSPACE_METHOD_NAME =
		"revertUserWorkspace";
	protected final static String							PUBLISH_USER_WORKSPACE_METHOD_NAME =
		"publishUserWorkspace";
	protected final static String							PUBLISH_WORKSPACE_METHOD_NAME =
		"publishWorkspace";

	protected final static String							MESSAGE_PARAM =
			"message";
	protected final static String							VAL_PARAM =
			"val";
	protected final static String							GUID_PARAM =
			"guid";
	protected final static String							REVISION_PARAM =
			"revision";
	protected final static String							CLEAR_LOCK_PARAM =
			"clearLock";
	protected final static String							REFERENCE_KEY_PARAM =
			"referenceKey";
	protected final static String							USER_MESSAGE_PARAM =
			"userMessage";
	protected final static String							ITO_PARAM =
			"ito";
	protected final static String							GUIDS_PARAM =
			"guids";
	protected final static String							NEW_REF_KEY_PARAM =
			"newRefKey";
	protected final static String							REF_KEY_PARAM =
			"refKey";


	/** Returns the name of this NamedService */
	@Override
	public final String getServiceName() {
		// SERVICE_NAME is both the NamedService lookup name and the service label on every logged
		// event, so changing it affects both.
		return SERVICE_NAME;
	}

	/** 
	 * Retrieve an Action object via its reference key
	 * @param refKey Reference Key for the Action object
	 * @return The requested Action object
	 */
	@Override
	public final Action getAction(String refKey)
	  throws ComponentClientServiceException {
		// If _getActionInputValidator returns false, _getAction is never called and null is
		// returned without an exception.
		Action								rv =
			null;
		// Fetched before the try so the catch and finally blocks can use it. A failure here
		// propagates as it is, not wrapped in ComponentClientServiceException.
		EventManager						eventManager =
			Execution.context().eventManager();
		// Stays null until startServiceMethod returns. The finally block relies on that to end
		// only an event that was actually started.
		EventInstance						serviceEvent =
			null;

		try {
			// The event is opened first so that validation and the implementation both run inside
			// it.
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ACTION_METHOD_NAME);

			// Validation gates the call. A subclass can override the validator to tighten or relax
			// the rule without touching this template.
			if (_getActionInputValidator(refKey)) {
				rv =
					_getAction(refKey);
			}

			// Logged even when validation failed; in that case the logged result is null.
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			// Any Exception from validation, the implementation or result logging is recorded
			// against this method name and rethrown wrapped, with the original kept as the cause.
			// Throwables that are not Exceptions are not caught here.
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ACTION_METHOD_NAME,
														ex), ex);
		} finally {
			// Skips endEvent when startServiceMethod itself threw, so only a started event is
			// ended.
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAction</I> method.
	 * @param refKey Reference Key for the Action object
	 * @return The requested Action object
	 * @throws Exception for all errors
	 */
	protected Action _getAction(String refKey)
	  throws Exception {
		// Default implementation. An override signals failure by throwing; the public wrapper
		// converts any Exception into ComponentClientServiceException.
		Action	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAction(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getAction</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getActionInputValidator(String refKey) {
		// rc starts true, and each check below is folded into it through eval.
		boolean		rc =
			true;

		// refKey must be a non-empty string. The second argument names the field being checked.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieve an Action object via its guid
	 * @param guid guid for the Action object
	 * @return The requested Action object
	 */
	@Override
	public final Action getActionByGuid(String guid)
	  throws ComponentClientServiceException {
		// Same template as getAction, keyed by guid instead of reference key. A null or empty guid
		// yields null without calling the helper.
		Action								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ACTION_BY_GUID_METHOD_NAME);

			if (_getActionByGuidInputValidator(guid)) {
				rv =
					_getActionByGuid(guid);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ACTION_BY_GUID_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getActionByGuid</I> method.
	 * @param guid guid for the Action object
	 * @return The requested Action object
	 * @throws Exception for all errors
	 */
	protected Action _getActionByGuid(String guid)
	  throws Exception {
		Action	rv =
			null;

		rv =
			ComponentClientServiceHelper.getActionByGuid(guid);

		return rv;
	}

	/** 
	 * Validator for the <I>getActionByGuid</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getActionByGuidInputValidator(String guid) {
		boolean		rc =
			true;

		// guid is only checked for being non-empty; its format is not examined here.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		guid,
																		"guid"));
		return rc;
	}

	/** 
	 * Reload/Recycle multiple Action objects via their guids
	 * @param guids Guids to be recycled
	 * @return returns true if the objects were recycled, false otherwise
	 */
	@Override
	public final boolean reloadActionByGuids(List<String> guids)
	  throws ComponentClientServiceException {
		// Returns false, not an exception, when the validator rejects guids. A false result
		// therefore does not by itself show that the helper was called.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														RELOAD_ACTION_BY_GUIDS_METHOD_NAME);

			if (_reloadActionByGuidsInputValidator(guids)) {
				rv =
					_reloadActionByGuids(guids);
			}

			// Boolean results go through the boolean logger; a rejected input logs false.
			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														RELOAD_ACTION_BY_GUIDS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>reloadActionByGuids</I> method.
	 * @param guids Guids to be recycled
	 * @return returns true if the objects were recycled, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _reloadActionByGuids(List<String> guids)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.reloadActionByGuids(guids);

		return rv;
	}

	/** 
	 * Validator for the <I>reloadActionByGuids</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _reloadActionByGuidsInputValidator(List<String> guids) {
		boolean		rc =
			true;

		// guids must be a non-empty list, so an empty list never reaches the helper. Individual
		// entries are not checked, so null or empty strings inside the list pass.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isListNonEmpty(
																		guids,
																		"guids"));
		return rc;
	}

	/** 
	 * Save (create or modify) an Action object
	 * @param val Action object to save
	 */
	@Override
	public final void saveAction(Action val)
	  throws ComponentClientServiceException {
		// Void operations log no result. A rejected val makes the call a silent no-op that still
		// opens and closes its event.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														SAVE_ACTION_METHOD_NAME);

			if (_saveActionInputValidator(val)) {
				_saveAction(val);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														SAVE_ACTION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>saveAction</I> method.
	 * @param val Action object to save
	 * @throws Exception for all errors
	 */
	protected void _saveAction(Action val)
	  throws Exception {

		ComponentClientServiceHelper.saveAction(val);

	}

	/** 
	 * Validator for the <I>saveAction</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _saveActionInputValidator(Action val) {
		boolean		rc =
			true;

		// val must not be null; its fields are not inspected here.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Delete an Action object
	 * @param referenceKey Reference Key for the Action object to remove 
	 * @return returns true if the object was deleted, false otherwise
	 */
	@Override
	public final boolean deleteAction(String referenceKey)
	  throws ComponentClientServiceException {
		// false is returned both when the validator rejects referenceKey and when the helper
		// reports nothing deleted. Callers cannot tell these apart from the return value.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														DELETE_ACTION_METHOD_NAME);

			if (_deleteActionInputValidator(referenceKey)) {
				rv =
					_deleteAction(referenceKey);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														DELETE_ACTION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>deleteAction</I> method.
	 * @param referenceKey Reference Key for the Action object to remove 
	 * @return returns true if the object was deleted, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _deleteAction(String referenceKey)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.deleteAction(referenceKey);

		return rv;
	}

	/** 
	 * Validator for the <I>deleteAction</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _deleteActionInputValidator(String referenceKey) {
		boolean		rc =
			true;

		// referenceKey must be a non-empty string. This method names its parameter referenceKey,
		// while the other Action operations use refKey.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		referenceKey,
																		"referenceKey"));
		return rc;
	}

	/** 
	 * Get the commit history for an Action object
	 * @param val Action object to get history for
	 * @return Commit history for the passed Action object
	 */
	@Override
	public final List<VCLogEntry> getActionHistory(Action val)
	  throws ComponentClientServiceException {
		// Returns null without calling the helper when val is null.
		List<VCLogEntry>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ACTION_HISTORY_METHOD_NAME);

			if (_getActionHistoryInputValidator(val)) {
				rv =
					_getActionHistory(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ACTION_HISTORY_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getActionHistory</I> method.
	 * @param val Action object to get history for
	 * @return Commit history for the passed Action object
	 * @throws Exception for all errors
	 */
	protected List<VCLogEntry> _getActionHistory(Action val)
	  throws Exception {
		List<VCLogEntry>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getActionHistory(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getActionHistory</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getActionHistoryInputValidator(Action val) {
		boolean		rc =
			true;

		// Only the object reference is checked; the helper decides which identity from val it uses
		// for the history lookup.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Retrieve all Action reference keys
	 * @return All Action reference keys
	 */
	@Override
	public final List<String> getAllActionRefKeys()
	  throws ComponentClientServiceException {
		// Takes no inputs, so by default the validator always passes. The event and exception
		// wrapping still apply.
		List<String>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_ACTION_REF_KEYS_METHOD_NAME);

			if (_getAllActionRefKeysInputValidator()) {
				rv =
					_getAllActionRefKeys();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_ACTION_REF_KEYS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllActionRefKeys</I> method.
	 * @return All Action reference keys
	 * @throws Exception for all errors
	 */
	protected List<String> _getAllActionRefKeys()
	  throws Exception {
		List<String>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllActionRefKeys();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllActionRefKeys</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllActionRefKeysInputValidator() {
		// Always true by default. A subclass can override it to refuse the call, in which case
		// getAllActionRefKeys returns null.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Retrieve all Action objects
	 * @return All Action objects
	 */
	@Override
	public final List<Action> getAllActionObjects()
	  throws ComponentClientServiceException {
		// Same no-input pattern as getAllActionRefKeys. Null is returned only if the helper
		// returns null or a subclass validator refuses.
		List<Action>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_ACTION_OBJECTS_METHOD_NAME);

			if (_getAllActionObjectsInputValidator()) {
				rv =
					_getAllActionObjects();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_ACTION_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllActionObjects</I> method.
	 * @return All Action objects
	 * @throws Exception for all errors
	 */
	protected List<Action> _getAllActionObjects()
	  throws Exception {
		List<Action>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllActionObjects();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllActionObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllActionObjectsInputValidator() {
		// Always true by default; it exists as an override point.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Get all objects that depend upon this Action object 
	 * @param val Action object to check for dependencies
	 * @return All Action objects that depend upon the passed Action object
	 */
	@Override
	public final List<DependencyITO> getActionReferencedFromObjects(Action val)
	  throws ComponentClientServiceException {
		// Returns null without calling the helper when val is null.
		List<DependencyITO>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ACTION_REFERENCED_FROM_OBJECTS_METHOD_NAME);

			if (_getActionReferencedFromObjectsInputValidator(val)) {
				rv =
					_getActionReferencedFromObjects(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ACTION_REFERENCED_FROM_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getActionReferencedFromObjects</I> method.
	 * @param val Action object to check for dependencies
	 * @return All Action objects that depend upon the passed Action object
	 * @throws Exception for all errors
	 */
	protected List<DependencyITO> _getActionReferencedFromObjects(Action val)
	  throws Exception {
		List<DependencyITO>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getActionReferencedFromObjects(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getActionReferencedFromObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getActionReferencedFromObjectsInputValidator(Action val) {
		boolean		rc =
			true;

		// Only presence of val is required for the dependency lookup.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Gets all Objects this Action object references 
	 * @param val Action object to check for dependencies
	 * @return All Action objects referenced by the passed Action object
	 */
	@Override
	public final List<DependencyITO> getActionReferencesToObjects(Action val)
	  throws ComponentClientServiceException {
		// Same template and rule as getActionReferencedFromObjects, but the dependency direction
		// is reversed in the helper call.
		List<DependencyITO>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ACTION_REFERENCES_TO_OBJECTS_METHOD_NAME);

			if (_getActionReferencesToObjectsInputValidator(val)) {
				rv =
					_getActionReferencesToObjects(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ACTION_REFERENCES_TO_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getActionReferencesToObjects</I> method.
	 * @param val Action object to check for dependencies
	 * @return All Action objects referenced by the passed Action object
	 * @throws Exception for all errors
	 */
	protected List<DependencyITO> _getActionReferencesToObjects(Action val)
	  throws Exception {
		List<DependencyITO>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getActionReferencesToObjects(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getActionReferencesToObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getActionReferencesToObjectsInputValidator(Action val) {
		boolean		rc =
			true;

		// Only presence of val is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Retrieves the requested Action object and locks it for editing
	 * @param refKey Reference Key for the Action object
	 * @return Domain Object for the requested Action object
	 */
	@Override
	public final Action getAndLockAction(String refKey)
	  throws ComponentClientServiceException {
		// Any locking happens inside the helper. If the validator rejects refKey, nothing is
		// locked and null is returned.
		Action								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_AND_LOCK_ACTION_METHOD_NAME);

			if (_getAndLockActionInputValidator(refKey)) {
				rv =
					_getAndLockAction(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_AND_LOCK_ACTION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAndLockAction</I> method.
	 * @param refKey Reference Key for the Action object
	 * @return Domain Object for the requested Action object
	 * @throws Exception for all errors
	 */
	protected Action _getAndLockAction(String refKey)
	  throws Exception {
		Action	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAndLockAction(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getAndLockAction</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAndLockActionInputValidator(String refKey) {
		boolean		rc =
			true;

		// An empty refKey is rejected before any lock is attempted.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Saves an Action object and commits its changes to version control
	 * @param ito Action object to save
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was updated
	 */
	@Override
	public final Action saveAndCommitAction(Action ito, boolean clearLock, String userMessage)
	  throws ComponentClientServiceException {
		// Returns null, with nothing saved or committed, when either ito or userMessage fails
		// validation.
		Action								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														SAVE_AND_COMMIT_ACTION_METHOD_NAME);

			if (_saveAndCommitActionInputValidator(ito, clearLock, userMessage)) {
				rv =
					_saveAndCommitAction(ito, clearLock, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														SAVE_AND_COMMIT_ACTION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>saveAndCommitAction</I> method.
	 * @param ito Action object to save
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was updated
	 * @throws Exception for all errors
	 */
	protected Action _saveAndCommitAction(Action ito, boolean clearLock, String userMessage)
	  throws Exception {
		Action	rv =
			null;

		rv =
			ComponentClientServiceHelper.saveAndCommitAction(ito, clearLock, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>saveAndCommitAction</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _saveAndCommitActionInputValidator(Action ito, boolean clearLock, String userMessage) {
		// clearLock is not validated; both values pass through to the helper unchanged.
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		// Both checks always run, even after the first one fails, because each isXxx call is
		// evaluated as an argument before eval sees the running result. A commit requires a
		// non-empty userMessage.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Deletes an Action object and commits its changes to version control
	 * @param refKey Reference Key for the object to delete
	 * @param userMessage Annotation for the commit
	 * @return true if the delete was successful, false otherwise
	 */
	@Override
	public final boolean deleteAndCommitAction(String refKey, String userMessage)
	  throws ComponentClientServiceException {
		// Returns false, with nothing deleted, when refKey or userMessage is rejected.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														DELETE_AND_COMMIT_ACTION_METHOD_NAME);

			if (_deleteAndCommitActionInputValidator(refKey, userMessage)) {
				rv =
					_deleteAndCommitAction(refKey, userMessage);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														DELETE_AND_COMMIT_ACTION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>deleteAndCommitAction</I> method.
	 * @param refKey Reference Key for the object to delete
	 * @param userMessage Annotation for the commit
	 * @return true if the delete was successful, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _deleteAndCommitAction(String refKey, String userMessage)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.deleteAndCommitAction(refKey, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>deleteAndCommitAction</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _deleteAndCommitActionInputValidator(String refKey, String userMessage) {
		boolean		rc =
			true;

		// Both refKey and userMessage must be non-empty. Each check runs independently of the
		// other's outcome.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Clears the lock on the specified object
	 * @param refKey Reference Key for the object to unlock
	 */
	@Override
	public final void unlockAction(String refKey)
	  throws ComponentClientServiceException {
		// Void operation: a rejected refKey makes it a silent no-op, and no result is logged.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														UNLOCK_ACTION_METHOD_NAME);

			if (_unlockActionInputValidator(refKey)) {
				_unlockAction(refKey);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														UNLOCK_ACTION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>unlockAction</I> method.
	 * @param refKey Reference Key for the object to unlock
	 * @throws Exception for all errors
	 */
	protected void _unlockAction(String refKey)
	  throws Exception {

		ComponentClientServiceHelper.unlockAction(refKey);

	}

	/** 
	 * Validator for the <I>unlockAction</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _unlockActionInputValidator(String refKey) {
		boolean		rc =
			true;

		// Only a non-empty refKey is required; whether the object is actually locked is left to
		// the helper.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieves the version control status for the requested Action object
	 * @param refKey Reference Key for the Action object to check
	 * @return Status object for the requested Action object
	 */
	@Override
	public final VCStatus getActionStatus(String refKey)
	  throws ComponentClientServiceException {
		// Returns null without querying status when refKey is empty or null.
		VCStatus							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ACTION_STATUS_METHOD_NAME);

			if (_getActionStatusInputValidator(refKey)) {
				rv =
					_getActionStatus(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ACTION_STATUS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getActionStatus</I> method.
	 * @param refKey Reference Key for the Action object to check
	 * @return Status object for the requested Action object
	 * @throws Exception for all errors
	 */
	protected VCStatus _getActionStatus(String refKey)
	  throws Exception {
		VCStatus	rv =
			null;

		rv =
			ComponentClientServiceHelper.getActionStatus(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getActionStatus</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getActionStatusInputValidator(String refKey) {
		boolean		rc =
			true;

		// refKey must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieves the version control status for all Action objects
	 * @return Status objects for all Action objects
	 */
	@Override
	public final List<VCStatus> getAllActionStatuses()
	  throws ComponentClientServiceException {
		// No inputs. The default validator always passes, so only the helper or an overriding
		// validator can make this return null.
		List<VCStatus>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_ACTION_STATUSES_METHOD_NAME);

			if (_getAllActionStatusesInputValidator()) {
				rv =
					_getAllActionStatuses();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_ACTION_STATUSES_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllActionStatuses</I> method.
	 * @return Status objects for all Action objects
	 * @throws Exception for all errors
	 */
	protected List<VCStatus> _getAllActionStatuses()
	  throws Exception {
		List<VCStatus>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllActionStatuses();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllActionStatuses</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllActionStatusesInputValidator() {
		// Always true by default; it is an override point.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Reverts an Action object to the specified revision and commits the reversion
	 * @param refKey Reference Key for the Action object to revert
	 * @param revision Revision in version control to revert to
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was reverted
	 */
	@Override
	public final Action revertAndCommitActionToRevision(String refKey, long revision, boolean clearLock, String userMessage)
	  throws ComponentClientServiceException {
		// Returns null, with nothing reverted or committed, when refKey or userMessage is
		// rejected.
		Action								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														REVERT_AND_COMMIT_ACTION_TO_REVISION_METHOD_NAME);

			if (_revertAndCommitActionToRevisionInputValidator(refKey, revision, clearLock, userMessage)) {
				rv =
					_revertAndCommitActionToRevision(refKey, revision, clearLock, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														REVERT_AND_COMMIT_ACTION_TO_REVISION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>revertAndCommitActionToRevision</I> method.
	 * @param refKey Reference Key for the Action object to revert
	 * @param revision Revision in version control to revert to
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was reverted
	 * @throws Exception for all errors
	 */
	protected Action _revertAndCommitActionToRevision(String refKey, long revision, boolean clearLock, String userMessage)
	  throws Exception {
		Action	rv =
			null;

		rv =
			ComponentClientServiceHelper.revertAndCommitActionToRevision(refKey, revision, clearLock, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>revertAndCommitActionToRevision</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _revertAndCommitActionToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage) {
		boolean		rc =
			true;

		// revision and clearLock are not checked here. Any long value, including zero or negative,
		// reaches the helper.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		// A commit message is mandatory for the revert-and-commit path, unlike
		// revertActionToRevision.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Reverts an Action object to the specified revision without saving
	 * @param refKey Reference Key for the Action object to revert
	 * @param revision Revision in version control to revert to
	 * @return The domain object that was reverted
	 */
	@Override
	public final Action revertActionToRevision(String refKey, long revision)
	  throws ComponentClientServiceException {
		// Reverts without committing, so no userMessage is needed. A rejected refKey yields null.
		Action								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														REVERT_ACTION_TO_REVISION_METHOD_NAME);

			if (_revertActionToRevisionInputValidator(refKey, revision)) {
				rv =
					_revertActionToRevision(refKey, revision);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														REVERT_ACTION_TO_REVISION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>revertActionToRevision</I> method.
	 * @param refKey Reference Key for the Action object to revert
	 * @param revision Revision in version control to revert to
	 * @return The domain object that was reverted
	 * @throws Exception for all errors
	 */
	protected Action _revertActionToRevision(String refKey, long revision)
	  throws Exception {
		Action	rv =
			null;

		rv =
			ComponentClientServiceHelper.revertActionToRevision(refKey, revision);

		return rv;
	}

	/** 
	 * Validator for the <I>revertActionToRevision</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _revertActionToRevisionInputValidator(String refKey, long revision) {
		// Only refKey is checked; revision passes through unvalidated.
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Copies an Action object to a different refKey and saves it
	 * @param ito Action object to copy from
	 * @param newRefKey Reference Key for the new Action object
	 * @return The new Action object that was created
	 */
	@Override
	public final Action copyAndSaveAction(Action ito, String newRefKey)
	  throws ComponentClientServiceException {
		// Returns null, and no copy is made, when ito is null or newRefKey is empty.
		Action								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														COPY_AND_SAVE_ACTION_METHOD_NAME);

			if (_copyAndSaveActionInputValidator(ito, newRefKey)) {
				rv =
					_copyAndSaveAction(ito, newRefKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														COPY_AND_SAVE_ACTION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>copyAndSaveAction</I> method.
	 * @param ito Action object to copy from
	 * @param newRefKey Reference Key for the new Action object
	 * @return The new Action object that was created
	 * @throws Exception for all errors
	 */
	protected Action _copyAndSaveAction(Action ito, String newRefKey)
	  throws Exception {
		Action	rv =
			null;

		rv =
			ComponentClientServiceHelper.copyAndSaveAction(ito, newRefKey);

		return rv;
	}

	/** 
	 * Validator for the <I>copyAndSaveAction</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _copyAndSaveActionInputValidator(Action ito, String newRefKey) {
		// Both the source object and the target key must be present.
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		// Only presence is checked. A newRefKey equal to the source's own key is not rejected
		// here.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		newRefKey,
																		"newRefKey"));
		return rc;
	}

	/** 
	 * Copies an Action object to a different refKey, saves and commits it
	 * @param ito Action object to copy from
	 * @param newRefKey Reference Key for the new Action object
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The new Action object that was created
	 */
	@Override
	public final Action copyAndCommitAction(Action ito, String newRefKey, String userMessage)
	  throws ComponentClientServiceException {
		// Returns null, with nothing copied or committed, unless ito, newRefKey and userMessage
		// all pass.
		Action								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														COPY_AND_COMMIT_ACTION_METHOD_NAME);

			if (_copyAndCommitActionInputValidator(ito, newRefKey, userMessage)) {
				rv =
					_copyAndCommitAction(ito, newRefKey, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														COPY_AND_COMMIT_ACTION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>copyAndCommitAction</I> method.
	 * @param ito Action object to copy from
	 * @param newRefKey Reference Key for the new Action object
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The new Action object that was created
	 * @throws Exception for all errors
	 */
	protected Action _copyAndCommitAction(Action ito, String newRefKey, String userMessage)
	  throws Exception {
		Action	rv =
			null;

		rv =
			ComponentClientServiceHelper.copyAndCommitAction(ito, newRefKey, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>copyAndCommitAction</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _copyAndCommitActionInputValidator(Action ito, String newRefKey, String userMessage) {
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		newRefKey,
																		"newRefKey"));
		// All three checks run regardless of earlier failures; userMessage is required because
		// this path commits.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Retrieve an Component object via its reference key
	 * @param refKey Reference Key for the Component object
	 * @return The requested Component object
	 */
	@Override
	public final Component getComponent(String refKey)
	  throws ComponentClientServiceException {
		// The Component operations mirror the Action ones above: the same template, the same
		// validator rules, and the same helper delegation, with Component in place of Action. A
		// rejected refKey returns null.
		Component							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_METHOD_NAME);

			// Validator and implementation are separate override points; overriding one does not
			// change the other.
			if (_getComponentInputValidator(refKey)) {
				rv =
					_getComponent(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponent</I> method.
	 * @param refKey Reference Key for the Component object
	 * @return The requested Component object
	 * @throws Exception for all errors
	 */
	protected Component _getComponent(String refKey)
	  throws Exception {
		Component	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponent(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponent</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentInputValidator(String refKey) {
		boolean		rc =
			true;

		// refKey must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieve an Component object via its guid
	 * @param guid guid for the Component object
	 * @return The requested Component object
	 */
	@Override
	public final Component getComponentByGuid(String guid)
	  throws ComponentClientServiceException {
		// A null or empty guid yields null without calling the helper.
		Component							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_BY_GUID_METHOD_NAME);

			if (_getComponentByGuidInputValidator(guid)) {
				rv =
					_getComponentByGuid(guid);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_BY_GUID_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentByGuid</I> method.
	 * @param guid guid for the Component object
	 * @return The requested Component object
	 * @throws Exception for all errors
	 */
	protected Component _getComponentByGuid(String guid)
	  throws Exception {
		Component	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentByGuid(guid);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentByGuid</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentByGuidInputValidator(String guid) {
		boolean		rc =
			true;

		// guid is only checked for being non-empty.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		guid,
																		"guid"));
		return rc;
	}

	/** 
	 * Reload/Recycle multiple Component objects via their guids
	 * @param guids Guids to be recycled
	 * @return returns true if the objects were recycled, false otherwise
	 */
	@Override
	public final boolean reloadComponentByGuids(List<String> guids)
	  throws ComponentClientServiceException {
		// Returns false, not an exception, when guids is rejected.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														RELOAD_COMPONENT_BY_GUIDS_METHOD_NAME);

			if (_reloadComponentByGuidsInputValidator(guids)) {
				rv =
					_reloadComponentByGuids(guids);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														RELOAD_COMPONENT_BY_GUIDS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>reloadComponentByGuids</I> method.
	 * @param guids Guids to be recycled
	 * @return returns true if the objects were recycled, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _reloadComponentByGuids(List<String> guids)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.reloadComponentByGuids(guids);

		return rv;
	}

	/** 
	 * Validator for the <I>reloadComponentByGuids</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _reloadComponentByGuidsInputValidator(List<String> guids) {
		boolean		rc =
			true;

		// An empty guids list is rejected; entries inside the list are not checked.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isListNonEmpty(
																		guids,
																		"guids"));
		return rc;
	}

	/** 
	 * Save (create or modify) an Component object
	 * @param val Component object to save
	 */
	@Override
	public final void saveComponent(Component val)
	  throws ComponentClientServiceException {
		// A null val makes this a silent no-op. Void operations log no result.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														SAVE_COMPONENT_METHOD_NAME);

			if (_saveComponentInputValidator(val)) {
				_saveComponent(val);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														SAVE_COMPONENT_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>saveComponent</I> method.
	 * @param val Component object to save
	 * @throws Exception for all errors
	 */
	protected void _saveComponent(Component val)
	  throws Exception {

		ComponentClientServiceHelper.saveComponent(val);

	}

	/** 
	 * Validator for the <I>saveComponent</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _saveComponentInputValidator(Component val) {
		boolean		rc =
			true;

		// val must not be null; its contents are not inspected here.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Delete an Component object
	 * @param referenceKey Reference Key for the Component object to remove 
	 * @return returns true if the object was deleted, false otherwise
	 */
	@Override
	public final boolean deleteComponent(String referenceKey)
	  throws ComponentClientServiceException {
		// false covers both a rejected referenceKey and a helper-reported failure to delete.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														DELETE_COMPONENT_METHOD_NAME);

			if (_deleteComponentInputValidator(referenceKey)) {
				rv =
					_deleteComponent(referenceKey);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														DELETE_COMPONENT_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>deleteComponent</I> method.
	 * @param referenceKey Reference Key for the Component object to remove 
	 * @return returns true if the object was deleted, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _deleteComponent(String referenceKey)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.deleteComponent(referenceKey);

		return rv;
	}

	/** 
	 * Validator for the <I>deleteComponent</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _deleteComponentInputValidator(String referenceKey) {
		boolean		rc =
			true;

		// referenceKey must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		referenceKey,
																		"referenceKey"));
		return rc;
	}

	/** 
	 * Get the commit history for an Component object
	 * @param val Component object to get history for
	 * @return Commit history for the passed Component object
	 */
	@Override
	public final List<VCLogEntry> getComponentHistory(Component val)
	  throws ComponentClientServiceException {
		// Returns null without calling the helper when val is null.
		List<VCLogEntry>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_HISTORY_METHOD_NAME);

			if (_getComponentHistoryInputValidator(val)) {
				rv =
					_getComponentHistory(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_HISTORY_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentHistory</I> method.
	 * @param val Component object to get history for
	 * @return Commit history for the passed Component object
	 * @throws Exception for all errors
	 */
	protected List<VCLogEntry> _getComponentHistory(Component val)
	  throws Exception {
		List<VCLogEntry>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentHistory(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentHistory</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentHistoryInputValidator(Component val) {
		boolean		rc =
			true;

		// Only the presence of val is checked.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Retrieve all Component reference keys
	 * @return All Component reference keys
	 */
	@Override
	public final List<String> getAllComponentRefKeys()
	  throws ComponentClientServiceException {
		// No inputs. The validator always passes unless a subclass overrides it.
		List<String>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_COMPONENT_REF_KEYS_METHOD_NAME);

			if (_getAllComponentRefKeysInputValidator()) {
				rv =
					_getAllComponentRefKeys();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_COMPONENT_REF_KEYS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllComponentRefKeys</I> method.
	 * @return All Component reference keys
	 * @throws Exception for all errors
	 */
	protected List<String> _getAllComponentRefKeys()
	  throws Exception {
		List<String>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllComponentRefKeys();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllComponentRefKeys</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllComponentRefKeysInputValidator() {
		// Always true by default; it is an override point.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Retrieve all Component objects
	 * @return All Component objects
	 */
	@Override
	public final List<Component> getAllComponentObjects()
	  throws ComponentClientServiceException {
		// No inputs; null comes back only from the helper or from an overriding validator.
		List<Component>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_COMPONENT_OBJECTS_METHOD_NAME);

			if (_getAllComponentObjectsInputValidator()) {
				rv =
					_getAllComponentObjects();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_COMPONENT_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllComponentObjects</I> method.
	 * @return All Component objects
	 * @throws Exception for all errors
	 */
	protected List<Component> _getAllComponentObjects()
	  throws Exception {
		List<Component>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllComponentObjects();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllComponentObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllComponentObjectsInputValidator() {
		// Always true by default.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Get all objects that depend upon this Component object 
	 * @param val Component object to check for dependencies
	 * @return All Component objects that depend upon the passed Component object
	 */
	@Override
	public final List<DependencyITO> getComponentReferencedFromObjects(Component val)
	  throws ComponentClientServiceException {
		// Returns null when val is null.
		List<DependencyITO>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_REFERENCED_FROM_OBJECTS_METHOD_NAME);

			if (_getComponentReferencedFromObjectsInputValidator(val)) {
				rv =
					_getComponentReferencedFromObjects(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_REFERENCED_FROM_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentReferencedFromObjects</I> method.
	 * @param val Component object to check for dependencies
	 * @return All Component objects that depend upon the passed Component object
	 * @throws Exception for all errors
	 */
	protected List<DependencyITO> _getComponentReferencedFromObjects(Component val)
	  throws Exception {
		List<DependencyITO>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentReferencedFromObjects(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentReferencedFromObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentReferencedFromObjectsInputValidator(Component val) {
		boolean		rc =
			true;

		// Only presence of val is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Gets all Objects this Component object references 
	 * @param val Component object to check for dependencies
	 * @return All Component objects referenced by the passed Component object
	 */
	@Override
	public final List<DependencyITO> getComponentReferencesToObjects(Component val)
	  throws ComponentClientServiceException {
		// Reverse-direction dependency lookup; returns null when val is null.
		List<DependencyITO>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_REFERENCES_TO_OBJECTS_METHOD_NAME);

			if (_getComponentReferencesToObjectsInputValidator(val)) {
				rv =
					_getComponentReferencesToObjects(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_REFERENCES_TO_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentReferencesToObjects</I> method.
	 * @param val Component object to check for dependencies
	 * @return All Component objects referenced by the passed Component object
	 * @throws Exception for all errors
	 */
	protected List<DependencyITO> _getComponentReferencesToObjects(Component val)
	  throws Exception {
		List<DependencyITO>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentReferencesToObjects(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentReferencesToObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentReferencesToObjectsInputValidator(Component val) {
		boolean		rc =
			true;

		// Only presence of val is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Retrieves the requested Component object and locks it for editing
	 * @param refKey Reference Key for the Component object
	 * @return Domain Object for the requested Component object
	 */
	@Override
	public final Component getAndLockComponent(String refKey)
	  throws ComponentClientServiceException {
		// Any locking is done by the helper. A rejected refKey locks nothing and returns null.
		Component							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_AND_LOCK_COMPONENT_METHOD_NAME);

			if (_getAndLockComponentInputValidator(refKey)) {
				rv =
					_getAndLockComponent(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_AND_LOCK_COMPONENT_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAndLockComponent</I> method.
	 * @param refKey Reference Key for the Component object
	 * @return Domain Object for the requested Component object
	 * @throws Exception for all errors
	 */
	protected Component _getAndLockComponent(String refKey)
	  throws Exception {
		Component	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAndLockComponent(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getAndLockComponent</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAndLockComponentInputValidator(String refKey) {
		boolean		rc =
			true;

		// An empty refKey is rejected before any lock is attempted.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Saves an Component object and commits its changes to version control
	 * @param ito Component object to save
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was updated
	 */
	@Override
	public final Component saveAndCommitComponent(Component ito, boolean clearLock, String userMessage)
	  throws ComponentClientServiceException {
		// Returns null, with nothing saved or committed, when ito or userMessage is rejected.
		Component							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														SAVE_AND_COMMIT_COMPONENT_METHOD_NAME);

			if (_saveAndCommitComponentInputValidator(ito, clearLock, userMessage)) {
				rv =
					_saveAndCommitComponent(ito, clearLock, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														SAVE_AND_COMMIT_COMPONENT_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>saveAndCommitComponent</I> method.
	 * @param ito Component object to save
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was updated
	 * @throws Exception for all errors
	 */
	protected Component _saveAndCommitComponent(Component ito, boolean clearLock, String userMessage)
	  throws Exception {
		Component	rv =
			null;

		rv =
			ComponentClientServiceHelper.saveAndCommitComponent(ito, clearLock, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>saveAndCommitComponent</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _saveAndCommitComponentInputValidator(Component ito, boolean clearLock, String userMessage) {
		// clearLock is not validated and reaches the helper unchanged.
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		// Runs even if the ito check failed. A commit requires a non-empty userMessage.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Deletes an Component object and commits its changes to version control
	 * @param refKey Reference Key for the object to delete
	 * @param userMessage Annotation for the commit
	 * @return true if the delete was successful, false otherwise
	 */
	@Override
	public final boolean deleteAndCommitComponent(String refKey, String userMessage)
	  throws ComponentClientServiceException {
		// Returns false, with nothing deleted, when refKey or userMessage is rejected.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														DELETE_AND_COMMIT_COMPONENT_METHOD_NAME);

			if (_deleteAndCommitComponentInputValidator(refKey, userMessage)) {
				rv =
					_deleteAndCommitComponent(refKey, userMessage);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														DELETE_AND_COMMIT_COMPONENT_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>deleteAndCommitComponent</I> method.
	 * @param refKey Reference Key for the object to delete
	 * @param userMessage Annotation for the commit
	 * @return true if the delete was successful, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _deleteAndCommitComponent(String refKey, String userMessage)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.deleteAndCommitComponent(refKey, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>deleteAndCommitComponent</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _deleteAndCommitComponentInputValidator(String refKey, String userMessage) {
		boolean		rc =
			true;

		// Both refKey and userMessage must be non-empty.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Clears the lock on the specified object
	 * @param refKey Reference Key for the object to unlock
	 */
	@Override
	public final void unlockComponent(String refKey)
	  throws ComponentClientServiceException {
		// A rejected refKey makes this a silent no-op.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														UNLOCK_COMPONENT_METHOD_NAME);

			if (_unlockComponentInputValidator(refKey)) {
				_unlockComponent(refKey);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														UNLOCK_COMPONENT_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>unlockComponent</I> method.
	 * @param refKey Reference Key for the object to unlock
	 * @throws Exception for all errors
	 */
	protected void _unlockComponent(String refKey)
	  throws Exception {

		ComponentClientServiceHelper.unlockComponent(refKey);

	}

	/** 
	 * Validator for the <I>unlockComponent</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _unlockComponentInputValidator(String refKey) {
		boolean		rc =
			true;

		// Only a non-empty refKey is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieves the version control status for the requested Component object
	 * @param refKey Reference Key for the Component object to check
	 * @return Status object for the requested Component object
	 */
	@Override
	public final VCStatus getComponentStatus(String refKey)
	  throws ComponentClientServiceException {
		// Returns null without querying when refKey is rejected.
		VCStatus							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_STATUS_METHOD_NAME);

			if (_getComponentStatusInputValidator(refKey)) {
				rv =
					_getComponentStatus(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_STATUS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentStatus</I> method.
	 * @param refKey Reference Key for the Component object to check
	 * @return Status object for the requested Component object
	 * @throws Exception for all errors
	 */
	protected VCStatus _getComponentStatus(String refKey)
	  throws Exception {
		VCStatus	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentStatus(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentStatus</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentStatusInputValidator(String refKey) {
		boolean		rc =
			true;

		// refKey must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieves the version control status for all Component objects
	 * @return Status objects for all Component objects
	 */
	@Override
	public final List<VCStatus> getAllComponentStatuses()
	  throws ComponentClientServiceException {
		// No inputs; the default validator always passes.
		List<VCStatus>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_COMPONENT_STATUSES_METHOD_NAME);

			if (_getAllComponentStatusesInputValidator()) {
				rv =
					_getAllComponentStatuses();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_COMPONENT_STATUSES_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllComponentStatuses</I> method.
	 * @return Status objects for all Component objects
	 * @throws Exception for all errors
	 */
	protected List<VCStatus> _getAllComponentStatuses()
	  throws Exception {
		List<VCStatus>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllComponentStatuses();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllComponentStatuses</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllComponentStatusesInputValidator() {
		// Always true by default.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Reverts an Component object to the specified revision and commits the reversion
	 * @param refKey Reference Key for the Component object to revert
	 * @param revision Revision in version control to revert to
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was reverted
	 */
	@Override
	public final Component revertAndCommitComponentToRevision(String refKey, long revision, boolean clearLock, String userMessage)
	  throws ComponentClientServiceException {
		// Returns null, with nothing reverted or committed, when refKey or userMessage is
		// rejected.
		Component							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														REVERT_AND_COMMIT_COMPONENT_TO_REVISION_METHOD_NAME);

			if (_revertAndCommitComponentToRevisionInputValidator(refKey, revision, clearLock, userMessage)) {
				rv =
					_revertAndCommitComponentToRevision(refKey, revision, clearLock, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														REVERT_AND_COMMIT_COMPONENT_TO_REVISION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>revertAndCommitComponentToRevision</I> method.
	 * @param refKey Reference Key for the Component object to revert
	 * @param revision Revision in version control to revert to
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was reverted
	 * @throws Exception for all errors
	 */
	protected Component _revertAndCommitComponentToRevision(String refKey, long revision, boolean clearLock, String userMessage)
	  throws Exception {
		Component	rv =
			null;

		rv =
			ComponentClientServiceHelper.revertAndCommitComponentToRevision(refKey, revision, clearLock, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>revertAndCommitComponentToRevision</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _revertAndCommitComponentToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage) {
		boolean		rc =
			true;

		// revision and clearLock are not checked; any long value reaches the helper.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		// A commit message is mandatory on this committing path.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Reverts an Component object to the specified revision without saving
	 * @param refKey Reference Key for the Component object to revert
	 * @param revision Revision in version control to revert to
	 * @return The domain object that was reverted
	 */
	@Override
	public final Component revertComponentToRevision(String refKey, long revision)
	  throws ComponentClientServiceException {
		// Reverts without committing; only refKey is required.
		Component							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														REVERT_COMPONENT_TO_REVISION_METHOD_NAME);

			if (_revertComponentToRevisionInputValidator(refKey, revision)) {
				rv =
					_revertComponentToRevision(refKey, revision);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														REVERT_COMPONENT_TO_REVISION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>revertComponentToRevision</I> method.
	 * @param refKey Reference Key for the Component object to revert
	 * @param revision Revision in version control to revert to
	 * @return The domain object that was reverted
	 * @throws Exception for all errors
	 */
	protected Component _revertComponentToRevision(String refKey, long revision)
	  throws Exception {
		Component	rv =
			null;

		rv =
			ComponentClientServiceHelper.revertComponentToRevision(refKey, revision);

		return rv;
	}

	/** 
	 * Validator for the <I>revertComponentToRevision</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _revertComponentToRevisionInputValidator(String refKey, long revision) {
		boolean		rc =
			true;

		// revision passes through unvalidated.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Copies an Component object to a different refKey and saves it
	 * @param ito Component object to copy from
	 * @param newRefKey Reference Key for the new Component object
	 * @return The new Component object that was created
	 */
	@Override
	public final Component copyAndSaveComponent(Component ito, String newRefKey)
	  throws ComponentClientServiceException {
		// Returns null, and no copy is made, when ito is null or newRefKey is empty.
		Component							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														COPY_AND_SAVE_COMPONENT_METHOD_NAME);

			if (_copyAndSaveComponentInputValidator(ito, newRefKey)) {
				rv =
					_copyAndSaveComponent(ito, newRefKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														COPY_AND_SAVE_COMPONENT_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>copyAndSaveComponent</I> method.
	 * @param ito Component object to copy from
	 * @param newRefKey Reference Key for the new Component object
	 * @return The new Component object that was created
	 * @throws Exception for all errors
	 */
	protected Component _copyAndSaveComponent(Component ito, String newRefKey)
	  throws Exception {
		Component	rv =
			null;

		rv =
			ComponentClientServiceHelper.copyAndSaveComponent(ito, newRefKey);

		return rv;
	}

	/** 
	 * Validator for the <I>copyAndSaveComponent</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _copyAndSaveComponentInputValidator(Component ito, String newRefKey) {
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		// Only presence of newRefKey is checked, not whether it differs from the source key.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		newRefKey,
																		"newRefKey"));
		return rc;
	}

	/** 
	 * Copies an Component object to a different refKey, saves and commits it
	 * @param ito Component object to copy from
	 * @param newRefKey Reference Key for the new Component object
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The new Component object that was created
	 */
	@Override
	public final Component copyAndCommitComponent(Component ito, String newRefKey, String userMessage)
	  throws ComponentClientServiceException {
		// All of ito, newRefKey and userMessage must pass, or null is returned with nothing
		// committed.
		Component							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														COPY_AND_COMMIT_COMPONENT_METHOD_NAME);

			if (_copyAndCommitComponentInputValidator(ito, newRefKey, userMessage)) {
				rv =
					_copyAndCommitComponent(ito, newRefKey, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														COPY_AND_COMMIT_COMPONENT_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>copyAndCommitComponent</I> method.
	 * @param ito Component object to copy from
	 * @param newRefKey Reference Key for the new Component object
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The new Component object that was created
	 * @throws Exception for all errors
	 */
	protected Component _copyAndCommitComponent(Component ito, String newRefKey, String userMessage)
	  throws Exception {
		Component	rv =
			null;

		rv =
			ComponentClientServiceHelper.copyAndCommitComponent(ito, newRefKey, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>copyAndCommitComponent</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _copyAndCommitComponentInputValidator(Component ito, String newRefKey, String userMessage) {
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		newRefKey,
																		"newRefKey"));
		// Runs regardless of the earlier checks; this path commits, so userMessage is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Retrieve an Bundle object via its reference key
	 * @param refKey Reference Key for the Bundle object
	 * @return The requested Bundle object
	 */
	@Override
	public final Bundle getBundle(String refKey)
	  throws ComponentClientServiceException {
		// The Bundle operations mirror the Action and Component ones: the same template and
		// validator rules, with Bundle as the object type. A rejected refKey returns null.
		Bundle								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_BUNDLE_METHOD_NAME);

			if (_getBundleInputValidator(refKey)) {
				rv =
					_getBundle(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_BUNDLE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getBundle</I> method.
	 * @param refKey Reference Key for the Bundle object
	 * @return The requested Bundle object
	 * @throws Exception for all errors
	 */
	protected Bundle _getBundle(String refKey)
	  throws Exception {
		Bundle	rv =
			null;

		rv =
			ComponentClientServiceHelper.getBundle(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getBundle</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getBundleInputValidator(String refKey) {
		boolean		rc =
			true;

		// refKey must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieve an Bundle object via its guid
	 * @param guid guid for the Bundle object
	 * @return The requested Bundle object
	 */
	@Override
	public final Bundle getBundleByGuid(String guid)
	  throws ComponentClientServiceException {
		// A null or empty guid yields null without calling the helper.
		Bundle								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_BUNDLE_BY_GUID_METHOD_NAME);

			if (_getBundleByGuidInputValidator(guid)) {
				rv =
					_getBundleByGuid(guid);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_BUNDLE_BY_GUID_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getBundleByGuid</I> method.
	 * @param guid guid for the Bundle object
	 * @return The requested Bundle object
	 * @throws Exception for all errors
	 */
	protected Bundle _getBundleByGuid(String guid)
	  throws Exception {
		Bundle	rv =
			null;

		rv =
			ComponentClientServiceHelper.getBundleByGuid(guid);

		return rv;
	}

	/** 
	 * Validator for the <I>getBundleByGuid</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getBundleByGuidInputValidator(String guid) {
		boolean		rc =
			true;

		// guid is only checked for being non-empty.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		guid,
																		"guid"));
		return rc;
	}

	/** 
	 * Reload/Recycle multiple Bundle objects via their guids
	 * @param guids Guids to be recycled
	 * @return returns true if the objects were recycled, false otherwise
	 */
	@Override
	public final boolean reloadBundleByGuids(List<String> guids)
	  throws ComponentClientServiceException {
		// Returns false, not an exception, when guids is rejected.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														RELOAD_BUNDLE_BY_GUIDS_METHOD_NAME);

			if (_reloadBundleByGuidsInputValidator(guids)) {
				rv =
					_reloadBundleByGuids(guids);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														RELOAD_BUNDLE_BY_GUIDS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>reloadBundleByGuids</I> method.
	 * @param guids Guids to be recycled
	 * @return returns true if the objects were recycled, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _reloadBundleByGuids(List<String> guids)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.reloadBundleByGuids(guids);

		return rv;
	}

	/** 
	 * Validator for the <I>reloadBundleByGuids</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _reloadBundleByGuidsInputValidator(List<String> guids) {
		boolean		rc =
			true;

		// An empty guids list is rejected; its entries are not checked.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isListNonEmpty(
																		guids,
																		"guids"));
		return rc;
	}

	/** 
	 * Save (create or modify) an Bundle object
	 * @param val Bundle object to save
	 */
	@Override
	public final void saveBundle(Bundle val)
	  throws ComponentClientServiceException {
		// A null val makes this a silent no-op with no result logged.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														SAVE_BUNDLE_METHOD_NAME);

			if (_saveBundleInputValidator(val)) {
				_saveBundle(val);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														SAVE_BUNDLE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>saveBundle</I> method.
	 * @param val Bundle object to save
	 * @throws Exception for all errors
	 */
	protected void _saveBundle(Bundle val)
	  throws Exception {

		ComponentClientServiceHelper.saveBundle(val);

	}

	/** 
	 * Validator for the <I>saveBundle</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _saveBundleInputValidator(Bundle val) {
		boolean		rc =
			true;

		// val must not be null.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Delete an Bundle object
	 * @param referenceKey Reference Key for the Bundle object to remove 
	 * @return returns true if the object was deleted, false otherwise
	 */
	@Override
	public final boolean deleteBundle(String referenceKey)
	  throws ComponentClientServiceException {
		// false covers both a rejected referenceKey and a helper-reported failure.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														DELETE_BUNDLE_METHOD_NAME);

			if (_deleteBundleInputValidator(referenceKey)) {
				rv =
					_deleteBundle(referenceKey);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														DELETE_BUNDLE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>deleteBundle</I> method.
	 * @param referenceKey Reference Key for the Bundle object to remove 
	 * @return returns true if the object was deleted, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _deleteBundle(String referenceKey)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.deleteBundle(referenceKey);

		return rv;
	}

	/** 
	 * Validator for the <I>deleteBundle</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _deleteBundleInputValidator(String referenceKey) {
		boolean		rc =
			true;

		// referenceKey must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		referenceKey,
																		"referenceKey"));
		return rc;
	}

	/** 
	 * Get the commit history for an Bundle object
	 * @param val Bundle object to get history for
	 * @return Commit history for the passed Bundle object
	 */
	@Override
	public final List<VCLogEntry> getBundleHistory(Bundle val)
	  throws ComponentClientServiceException {
		// Returns null when val is null.
		List<VCLogEntry>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_BUNDLE_HISTORY_METHOD_NAME);

			if (_getBundleHistoryInputValidator(val)) {
				rv =
					_getBundleHistory(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_BUNDLE_HISTORY_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getBundleHistory</I> method.
	 * @param val Bundle object to get history for
	 * @return Commit history for the passed Bundle object
	 * @throws Exception for all errors
	 */
	protected List<VCLogEntry> _getBundleHistory(Bundle val)
	  throws Exception {
		List<VCLogEntry>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getBundleHistory(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getBundleHistory</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getBundleHistoryInputValidator(Bundle val) {
		boolean		rc =
			true;

		// Only presence of val is checked.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Retrieve all Bundle reference keys
	 * @return All Bundle reference keys
	 */
	@Override
	public final List<String> getAllBundleRefKeys()
	  throws ComponentClientServiceException {
		// No inputs; the validator always passes unless overridden.
		List<String>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_BUNDLE_REF_KEYS_METHOD_NAME);

			if (_getAllBundleRefKeysInputValidator()) {
				rv =
					_getAllBundleRefKeys();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_BUNDLE_REF_KEYS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllBundleRefKeys</I> method.
	 * @return All Bundle reference keys
	 * @throws Exception for all errors
	 */
	protected List<String> _getAllBundleRefKeys()
	  throws Exception {
		List<String>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllBundleRefKeys();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllBundleRefKeys</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllBundleRefKeysInputValidator() {
		// Always true by default.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Retrieve all Bundle objects
	 * @return All Bundle objects
	 */
	@Override
	public final List<Bundle> getAllBundleObjects()
	  throws ComponentClientServiceException {
		// No inputs; null comes only from the helper or an overriding validator.
		List<Bundle>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_BUNDLE_OBJECTS_METHOD_NAME);

			if (_getAllBundleObjectsInputValidator()) {
				rv =
					_getAllBundleObjects();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_BUNDLE_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllBundleObjects</I> method.
	 * @return All Bundle objects
	 * @throws Exception for all errors
	 */
	protected List<Bundle> _getAllBundleObjects()
	  throws Exception {
		List<Bundle>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllBundleObjects();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllBundleObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllBundleObjectsInputValidator() {
		// Always true by default.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Get all objects that depend upon this Bundle object 
	 * @param val Bundle object to check for dependencies
	 * @return All Bundle objects that depend upon the passed Bundle object
	 */
	@Override
	public final List<DependencyITO> getBundleReferencedFromObjects(Bundle val)
	  throws ComponentClientServiceException {
		// Returns null when val is null.
		List<DependencyITO>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_BUNDLE_REFERENCED_FROM_OBJECTS_METHOD_NAME);

			if (_getBundleReferencedFromObjectsInputValidator(val)) {
				rv =
					_getBundleReferencedFromObjects(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_BUNDLE_REFERENCED_FROM_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getBundleReferencedFromObjects</I> method.
	 * @param val Bundle object to check for dependencies
	 * @return All Bundle objects that depend upon the passed Bundle object
	 * @throws Exception for all errors
	 */
	protected List<DependencyITO> _getBundleReferencedFromObjects(Bundle val)
	  throws Exception {
		List<DependencyITO>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getBundleReferencedFromObjects(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getBundleReferencedFromObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getBundleReferencedFromObjectsInputValidator(Bundle val) {
		boolean		rc =
			true;

		// Only presence of val is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Gets all Objects this Bundle object references 
	 * @param val Bundle object to check for dependencies
	 * @return All Bundle objects referenced by the passed Bundle object
	 */
	@Override
	public final List<DependencyITO> getBundleReferencesToObjects(Bundle val)
	  throws ComponentClientServiceException {
		// Reverse-direction dependency lookup; returns null when val is null.
		List<DependencyITO>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_BUNDLE_REFERENCES_TO_OBJECTS_METHOD_NAME);

			if (_getBundleReferencesToObjectsInputValidator(val)) {
				rv =
					_getBundleReferencesToObjects(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_BUNDLE_REFERENCES_TO_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getBundleReferencesToObjects</I> method.
	 * @param val Bundle object to check for dependencies
	 * @return All Bundle objects referenced by the passed Bundle object
	 * @throws Exception for all errors
	 */
	protected List<DependencyITO> _getBundleReferencesToObjects(Bundle val)
	  throws Exception {
		List<DependencyITO>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getBundleReferencesToObjects(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getBundleReferencesToObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getBundleReferencesToObjectsInputValidator(Bundle val) {
		boolean		rc =
			true;

		// Only presence of val is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Retrieves the requested Bundle object and locks it for editing
	 * @param refKey Reference Key for the Bundle object
	 * @return Domain Object for the requested Bundle object
	 */
	@Override
	public final Bundle getAndLockBundle(String refKey)
	  throws ComponentClientServiceException {
		// A rejected refKey locks nothing and returns null.
		Bundle								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_AND_LOCK_BUNDLE_METHOD_NAME);

			if (_getAndLockBundleInputValidator(refKey)) {
				rv =
					_getAndLockBundle(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_AND_LOCK_BUNDLE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAndLockBundle</I> method.
	 * @param refKey Reference Key for the Bundle object
	 * @return Domain Object for the requested Bundle object
	 * @throws Exception for all errors
	 */
	protected Bundle _getAndLockBundle(String refKey)
	  throws Exception {
		Bundle	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAndLockBundle(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getAndLockBundle</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAndLockBundleInputValidator(String refKey) {
		boolean		rc =
			true;

		// An empty refKey is rejected before any lock is attempted.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Saves an Bundle object and commits its changes to version control
	 * @param ito Bundle object to save
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was updated
	 */
	@Override
	public final Bundle saveAndCommitBundle(Bundle ito, boolean clearLock, String userMessage)
	  throws ComponentClientServiceException {
		// Returns null, with nothing saved or committed, when ito or userMessage is rejected.
		Bundle								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														SAVE_AND_COMMIT_BUNDLE_METHOD_NAME);

			if (_saveAndCommitBundleInputValidator(ito, clearLock, userMessage)) {
				rv =
					_saveAndCommitBundle(ito, clearLock, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														SAVE_AND_COMMIT_BUNDLE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>saveAndCommitBundle</I> method.
	 * @param ito Bundle object to save
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was updated
	 * @throws Exception for all errors
	 */
	protected Bundle _saveAndCommitBundle(Bundle ito, boolean clearLock, String userMessage)
	  throws Exception {
		Bundle	rv =
			null;

		rv =
			ComponentClientServiceHelper.saveAndCommitBundle(ito, clearLock, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>saveAndCommitBundle</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _saveAndCommitBundleInputValidator(Bundle ito, boolean clearLock, String userMessage) {
		// clearLock is not validated.
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		// Runs even if the ito check failed; the commit needs a non-empty userMessage.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Deletes an Bundle object and commits its changes to version control
	 * @param refKey Reference Key for the object to delete
	 * @param userMessage Annotation for the commit
	 * @return true if the delete was successful, false otherwise
	 */
	@Override
	public final boolean deleteAndCommitBundle(String refKey, String userMessage)
	  throws ComponentClientServiceException {
		// Returns false, with nothing deleted, when refKey or userMessage is rejected.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														DELETE_AND_COMMIT_BUNDLE_METHOD_NAME);

			if (_deleteAndCommitBundleInputValidator(refKey, userMessage)) {
				rv =
					_deleteAndCommitBundle(refKey, userMessage);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														DELETE_AND_COMMIT_BUNDLE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>deleteAndCommitBundle</I> method.
	 * @param refKey Reference Key for the object to delete
	 * @param userMessage Annotation for the commit
	 * @return true if the delete was successful, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _deleteAndCommitBundle(String refKey, String userMessage)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.deleteAndCommitBundle(refKey, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>deleteAndCommitBundle</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _deleteAndCommitBundleInputValidator(String refKey, String userMessage) {
		boolean		rc =
			true;

		// Both refKey and userMessage must be non-empty.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Clears the lock on the specified object
	 * @param refKey Reference Key for the object to unlock
	 */
	@Override
	public final void unlockBundle(String refKey)
	  throws ComponentClientServiceException {
		// A rejected refKey makes this a silent no-op.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														UNLOCK_BUNDLE_METHOD_NAME);

			if (_unlockBundleInputValidator(refKey)) {
				_unlockBundle(refKey);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														UNLOCK_BUNDLE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>unlockBundle</I> method.
	 * @param refKey Reference Key for the object to unlock
	 * @throws Exception for all errors
	 */
	protected void _unlockBundle(String refKey)
	  throws Exception {

		ComponentClientServiceHelper.unlockBundle(refKey);

	}

	/** 
	 * Validator for the <I>unlockBundle</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _unlockBundleInputValidator(String refKey) {
		boolean		rc =
			true;

		// Only a non-empty refKey is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieves the version control status for the requested Bundle object
	 * @param refKey Reference Key for the Bundle object to check
	 * @return Status object for the requested Bundle object
	 */
	@Override
	public final VCStatus getBundleStatus(String refKey)
	  throws ComponentClientServiceException {
		// Returns null without querying when refKey is rejected.
		VCStatus							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_BUNDLE_STATUS_METHOD_NAME);

			if (_getBundleStatusInputValidator(refKey)) {
				rv =
					_getBundleStatus(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_BUNDLE_STATUS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getBundleStatus</I> method.
	 * @param refKey Reference Key for the Bundle object to check
	 * @return Status object for the requested Bundle object
	 * @throws Exception for all errors
	 */
	protected VCStatus _getBundleStatus(String refKey)
	  throws Exception {
		VCStatus	rv =
			null;

		rv =
			ComponentClientServiceHelper.getBundleStatus(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getBundleStatus</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getBundleStatusInputValidator(String refKey) {
		boolean		rc =
			true;

		// refKey must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieves the version control status for all Bundle objects
	 * @return Status objects for all Bundle objects
	 */
	@Override
	public final List<VCStatus> getAllBundleStatuses()
	  throws ComponentClientServiceException {
		// No inputs; the default validator always passes.
		List<VCStatus>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_BUNDLE_STATUSES_METHOD_NAME);

			if (_getAllBundleStatusesInputValidator()) {
				rv =
					_getAllBundleStatuses();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_BUNDLE_STATUSES_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllBundleStatuses</I> method.
	 * @return Status objects for all Bundle objects
	 * @throws Exception for all errors
	 */
	protected List<VCStatus> _getAllBundleStatuses()
	  throws Exception {
		List<VCStatus>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllBundleStatuses();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllBundleStatuses</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllBundleStatusesInputValidator() {
		// Always true by default.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Reverts an Bundle object to the specified revision and commits the reversion
	 * @param refKey Reference Key for the Bundle object to revert
	 * @param revision Revision in version control to revert to
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was reverted
	 */
	@Override
	public final Bundle revertAndCommitBundleToRevision(String refKey, long revision, boolean clearLock, String userMessage)
	  throws ComponentClientServiceException {
		// Returns null, with nothing reverted or committed, when refKey or userMessage is
		// rejected.
		Bundle								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														REVERT_AND_COMMIT_BUNDLE_TO_REVISION_METHOD_NAME);

			if (_revertAndCommitBundleToRevisionInputValidator(refKey, revision, clearLock, userMessage)) {
				rv =
					_revertAndCommitBundleToRevision(refKey, revision, clearLock, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														REVERT_AND_COMMIT_BUNDLE_TO_REVISION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>revertAndCommitBundleToRevision</I> method.
	 * @param refKey Reference Key for the Bundle object to revert
	 * @param revision Revision in version control to revert to
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was reverted
	 * @throws Exception for all errors
	 */
	protected Bundle _revertAndCommitBundleToRevision(String refKey, long revision, boolean clearLock, String userMessage)
	  throws Exception {
		Bundle	rv =
			null;

		rv =
			ComponentClientServiceHelper.revertAndCommitBundleToRevision(refKey, revision, clearLock, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>revertAndCommitBundleToRevision</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _revertAndCommitBundleToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage) {
		boolean		rc =
			true;

		// revision and clearLock are not checked here.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		// A commit message is mandatory on this committing path.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Reverts an Bundle object to the specified revision without saving
	 * @param refKey Reference Key for the Bundle object to revert
	 * @param revision Revision in version control to revert to
	 * @return The domain object that was reverted
	 */
	@Override
	public final Bundle revertBundleToRevision(String refKey, long revision)
	  throws ComponentClientServiceException {
		// Reverts without committing; only refKey is required.
		Bundle								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														REVERT_BUNDLE_TO_REVISION_METHOD_NAME);

			if (_revertBundleToRevisionInputValidator(refKey, revision)) {
				rv =
					_revertBundleToRevision(refKey, revision);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														REVERT_BUNDLE_TO_REVISION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>revertBundleToRevision</I> method.
	 * @param refKey Reference Key for the Bundle object to revert
	 * @param revision Revision in version control to revert to
	 * @return The domain object that was reverted
	 * @throws Exception for all errors
	 */
	protected Bundle _revertBundleToRevision(String refKey, long revision)
	  throws Exception {
		Bundle	rv =
			null;

		rv =
			ComponentClientServiceHelper.revertBundleToRevision(refKey, revision);

		return rv;
	}

	/** 
	 * Validator for the <I>revertBundleToRevision</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _revertBundleToRevisionInputValidator(String refKey, long revision) {
		boolean		rc =
			true;

		// revision passes through unvalidated.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Copies an Bundle object to a different refKey and saves it
	 * @param ito Bundle object to copy from
	 * @param newRefKey Reference Key for the new Bundle object
	 * @return The new Bundle object that was created
	 */
	@Override
	public final Bundle copyAndSaveBundle(Bundle ito, String newRefKey)
	  throws ComponentClientServiceException {
		// Returns null, and no copy is made, when ito is null or newRefKey is empty.
		Bundle								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														COPY_AND_SAVE_BUNDLE_METHOD_NAME);

			if (_copyAndSaveBundleInputValidator(ito, newRefKey)) {
				rv =
					_copyAndSaveBundle(ito, newRefKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														COPY_AND_SAVE_BUNDLE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>copyAndSaveBundle</I> method.
	 * @param ito Bundle object to copy from
	 * @param newRefKey Reference Key for the new Bundle object
	 * @return The new Bundle object that was created
	 * @throws Exception for all errors
	 */
	protected Bundle _copyAndSaveBundle(Bundle ito, String newRefKey)
	  throws Exception {
		Bundle	rv =
			null;

		rv =
			ComponentClientServiceHelper.copyAndSaveBundle(ito, newRefKey);

		return rv;
	}

	/** 
	 * Validator for the <I>copyAndSaveBundle</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _copyAndSaveBundleInputValidator(Bundle ito, String newRefKey) {
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		// Only presence of newRefKey is checked, not whether it differs from the source key.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		newRefKey,
																		"newRefKey"));
		return rc;
	}

	/** 
	 * Copies an Bundle object to a different refKey, saves and commits it
	 * @param ito Bundle object to copy from
	 * @param newRefKey Reference Key for the new Bundle object
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The new Bundle object that was created
	 */
	@Override
	public final Bundle copyAndCommitBundle(Bundle ito, String newRefKey, String userMessage)
	  throws ComponentClientServiceException {
		// All of ito, newRefKey and userMessage must pass, or null is returned.
		Bundle								rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														COPY_AND_COMMIT_BUNDLE_METHOD_NAME);

			if (_copyAndCommitBundleInputValidator(ito, newRefKey, userMessage)) {
				rv =
					_copyAndCommitBundle(ito, newRefKey, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														COPY_AND_COMMIT_BUNDLE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>copyAndCommitBundle</I> method.
	 * @param ito Bundle object to copy from
	 * @param newRefKey Reference Key for the new Bundle object
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The new Bundle object that was created
	 * @throws Exception for all errors
	 */
	protected Bundle _copyAndCommitBundle(Bundle ito, String newRefKey, String userMessage)
	  throws Exception {
		Bundle	rv =
			null;

		rv =
			ComponentClientServiceHelper.copyAndCommitBundle(ito, newRefKey, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>copyAndCommitBundle</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _copyAndCommitBundleInputValidator(Bundle ito, String newRefKey, String userMessage) {
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		newRefKey,
																		"newRefKey"));
		// Runs regardless of the earlier checks; this path commits, so userMessage is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Retrieve an ComponentPage object via its reference key
	 * @param refKey Reference Key for the ComponentPage object
	 * @return The requested ComponentPage object
	 */
	@Override
	public final ComponentPage getComponentPage(String refKey)
	  throws ComponentClientServiceException {
		// The ComponentPage operations mirror the other object types: the same template and
		// validator rules, with ComponentPage as the object type. A rejected refKey returns null.
		ComponentPage						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_PAGE_METHOD_NAME);

			if (_getComponentPageInputValidator(refKey)) {
				rv =
					_getComponentPage(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_PAGE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentPage</I> method.
	 * @param refKey Reference Key for the ComponentPage object
	 * @return The requested ComponentPage object
	 * @throws Exception for all errors
	 */
	protected ComponentPage _getComponentPage(String refKey)
	  throws Exception {
		ComponentPage	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentPage(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentPage</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentPageInputValidator(String refKey) {
		boolean		rc =
			true;

		// refKey must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieve an ComponentPage object via its guid
	 * @param guid guid for the ComponentPage object
	 * @return The requested ComponentPage object
	 */
	@Override
	public final ComponentPage getComponentPageByGuid(String guid)
	  throws ComponentClientServiceException {
		// A null or empty guid yields null without calling the helper.
		ComponentPage						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_PAGE_BY_GUID_METHOD_NAME);

			if (_getComponentPageByGuidInputValidator(guid)) {
				rv =
					_getComponentPageByGuid(guid);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_PAGE_BY_GUID_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentPageByGuid</I> method.
	 * @param guid guid for the ComponentPage object
	 * @return The requested ComponentPage object
	 * @throws Exception for all errors
	 */
	protected ComponentPage _getComponentPageByGuid(String guid)
	  throws Exception {
		ComponentPage	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentPageByGuid(guid);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentPageByGuid</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentPageByGuidInputValidator(String guid) {
		boolean		rc =
			true;

		// guid is only checked for being non-empty.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		guid,
																		"guid"));
		return rc;
	}

	/** 
	 * Reload/Recycle multiple ComponentPage objects via their guids
	 * @param guids Guids to be recycled
	 * @return returns true if the objects were recycled, false otherwise
	 */
	@Override
	public final boolean reloadComponentPageByGuids(List<String> guids)
	  throws ComponentClientServiceException {
		// Returns false, not an exception, when guids is rejected.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														RELOAD_COMPONENT_PAGE_BY_GUIDS_METHOD_NAME);

			if (_reloadComponentPageByGuidsInputValidator(guids)) {
				rv =
					_reloadComponentPageByGuids(guids);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														RELOAD_COMPONENT_PAGE_BY_GUIDS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>reloadComponentPageByGuids</I> method.
	 * @param guids Guids to be recycled
	 * @return returns true if the objects were recycled, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _reloadComponentPageByGuids(List<String> guids)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.reloadComponentPageByGuids(guids);

		return rv;
	}

	/** 
	 * Validator for the <I>reloadComponentPageByGuids</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _reloadComponentPageByGuidsInputValidator(List<String> guids) {
		boolean		rc =
			true;

		// An empty guids list is rejected; its entries are not checked.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isListNonEmpty(
																		guids,
																		"guids"));
		return rc;
	}

	/** 
	 * Save (create or modify) an ComponentPage object
	 * @param val ComponentPage object to save
	 */
	@Override
	public final void saveComponentPage(ComponentPage val)
	  throws ComponentClientServiceException {
		// A null val makes this a silent no-op with no result logged.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														SAVE_COMPONENT_PAGE_METHOD_NAME);

			if (_saveComponentPageInputValidator(val)) {
				_saveComponentPage(val);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														SAVE_COMPONENT_PAGE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>saveComponentPage</I> method.
	 * @param val ComponentPage object to save
	 * @throws Exception for all errors
	 */
	protected void _saveComponentPage(ComponentPage val)
	  throws Exception {

		ComponentClientServiceHelper.saveComponentPage(val);

	}

	/** 
	 * Validator for the <I>saveComponentPage</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _saveComponentPageInputValidator(ComponentPage val) {
		boolean		rc =
			true;

		// val must not be null.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Delete an ComponentPage object
	 * @param referenceKey Reference Key for the ComponentPage object to remove 
	 * @return returns true if the object was deleted, false otherwise
	 */
	@Override
	public final boolean deleteComponentPage(String referenceKey)
	  throws ComponentClientServiceException {
		// false covers both a rejected referenceKey and a helper-reported failure.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														DELETE_COMPONENT_PAGE_METHOD_NAME);

			if (_deleteComponentPageInputValidator(referenceKey)) {
				rv =
					_deleteComponentPage(referenceKey);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														DELETE_COMPONENT_PAGE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>deleteComponentPage</I> method.
	 * @param referenceKey Reference Key for the ComponentPage object to remove 
	 * @return returns true if the object was deleted, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _deleteComponentPage(String referenceKey)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.deleteComponentPage(referenceKey);

		return rv;
	}

	/** 
	 * Validator for the <I>deleteComponentPage</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _deleteComponentPageInputValidator(String referenceKey) {
		boolean		rc =
			true;

		// referenceKey must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		referenceKey,
																		"referenceKey"));
		return rc;
	}

	/** 
	 * Get the commit history for an ComponentPage object
	 * @param val ComponentPage object to get history for
	 * @return Commit history for the passed ComponentPage object
	 */
	@Override
	public final List<VCLogEntry> getComponentPageHistory(ComponentPage val)
	  throws ComponentClientServiceException {
		// Returns null when val is null.
		List<VCLogEntry>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_PAGE_HISTORY_METHOD_NAME);

			if (_getComponentPageHistoryInputValidator(val)) {
				rv =
					_getComponentPageHistory(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_PAGE_HISTORY_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentPageHistory</I> method.
	 * @param val ComponentPage object to get history for
	 * @return Commit history for the passed ComponentPage object
	 * @throws Exception for all errors
	 */
	protected List<VCLogEntry> _getComponentPageHistory(ComponentPage val)
	  throws Exception {
		List<VCLogEntry>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentPageHistory(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentPageHistory</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentPageHistoryInputValidator(ComponentPage val) {
		boolean		rc =
			true;

		// Only presence of val is checked.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Retrieve all ComponentPage reference keys
	 * @return All ComponentPage reference keys
	 */
	@Override
	public final List<String> getAllComponentPageRefKeys()
	  throws ComponentClientServiceException {
		// No inputs; the validator always passes unless overridden.
		List<String>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_COMPONENT_PAGE_REF_KEYS_METHOD_NAME);

			if (_getAllComponentPageRefKeysInputValidator()) {
				rv =
					_getAllComponentPageRefKeys();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_COMPONENT_PAGE_REF_KEYS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllComponentPageRefKeys</I> method.
	 * @return All ComponentPage reference keys
	 * @throws Exception for all errors
	 */
	protected List<String> _getAllComponentPageRefKeys()
	  throws Exception {
		List<String>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllComponentPageRefKeys();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllComponentPageRefKeys</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllComponentPageRefKeysInputValidator() {
		// Always true by default.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Retrieve all ComponentPage objects
	 * @return All ComponentPage objects
	 */
	@Override
	public final List<ComponentPage> getAllComponentPageObjects()
	  throws ComponentClientServiceException {
		// No inputs; null comes only from the helper or an overriding validator.
		List<ComponentPage>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_COMPONENT_PAGE_OBJECTS_METHOD_NAME);

			if (_getAllComponentPageObjectsInputValidator()) {
				rv =
					_getAllComponentPageObjects();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_COMPONENT_PAGE_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllComponentPageObjects</I> method.
	 * @return All ComponentPage objects
	 * @throws Exception for all errors
	 */
	protected List<ComponentPage> _getAllComponentPageObjects()
	  throws Exception {
		List<ComponentPage>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllComponentPageObjects();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllComponentPageObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllComponentPageObjectsInputValidator() {
		// Always true by default.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Get all objects that depend upon this ComponentPage object 
	 * @param val ComponentPage object to check for dependencies
	 * @return All ComponentPage objects that depend upon the passed ComponentPage object
	 */
	@Override
	public final List<DependencyITO> getComponentPageReferencedFromObjects(ComponentPage val)
	  throws ComponentClientServiceException {
		// Returns null when val is null.
		List<DependencyITO>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_PAGE_REFERENCED_FROM_OBJECTS_METHOD_NAME);

			if (_getComponentPageReferencedFromObjectsInputValidator(val)) {
				rv =
					_getComponentPageReferencedFromObjects(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_PAGE_REFERENCED_FROM_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentPageReferencedFromObjects</I> method.
	 * @param val ComponentPage object to check for dependencies
	 * @return All ComponentPage objects that depend upon the passed ComponentPage object
	 * @throws Exception for all errors
	 */
	protected List<DependencyITO> _getComponentPageReferencedFromObjects(ComponentPage val)
	  throws Exception {
		List<DependencyITO>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentPageReferencedFromObjects(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentPageReferencedFromObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentPageReferencedFromObjectsInputValidator(ComponentPage val) {
		boolean		rc =
			true;

		// Only presence of val is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Gets all Objects this ComponentPage object references 
	 * @param val ComponentPage object to check for dependencies
	 * @return All ComponentPage objects referenced by the passed ComponentPage object
	 */
	@Override
	public final List<DependencyITO> getComponentPageReferencesToObjects(ComponentPage val)
	  throws ComponentClientServiceException {
		// Reverse-direction dependency lookup; returns null when val is null.
		List<DependencyITO>					rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_PAGE_REFERENCES_TO_OBJECTS_METHOD_NAME);

			if (_getComponentPageReferencesToObjectsInputValidator(val)) {
				rv =
					_getComponentPageReferencesToObjects(val);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_PAGE_REFERENCES_TO_OBJECTS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentPageReferencesToObjects</I> method.
	 * @param val ComponentPage object to check for dependencies
	 * @return All ComponentPage objects referenced by the passed ComponentPage object
	 * @throws Exception for all errors
	 */
	protected List<DependencyITO> _getComponentPageReferencesToObjects(ComponentPage val)
	  throws Exception {
		List<DependencyITO>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentPageReferencesToObjects(val);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentPageReferencesToObjects</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentPageReferencesToObjectsInputValidator(ComponentPage val) {
		boolean		rc =
			true;

		// Only presence of val is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		val,
																		"val"));
		return rc;
	}

	/** 
	 * Retrieves the requested ComponentPage object and locks it for editing
	 * @param refKey Reference Key for the ComponentPage object
	 * @return Domain Object for the requested ComponentPage object
	 */
	@Override
	public final ComponentPage getAndLockComponentPage(String refKey)
	  throws ComponentClientServiceException {
		// A rejected refKey locks nothing and returns null.
		ComponentPage						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_AND_LOCK_COMPONENT_PAGE_METHOD_NAME);

			if (_getAndLockComponentPageInputValidator(refKey)) {
				rv =
					_getAndLockComponentPage(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_AND_LOCK_COMPONENT_PAGE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAndLockComponentPage</I> method.
	 * @param refKey Reference Key for the ComponentPage object
	 * @return Domain Object for the requested ComponentPage object
	 * @throws Exception for all errors
	 */
	protected ComponentPage _getAndLockComponentPage(String refKey)
	  throws Exception {
		ComponentPage	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAndLockComponentPage(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getAndLockComponentPage</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAndLockComponentPageInputValidator(String refKey) {
		boolean		rc =
			true;

		// An empty refKey is rejected before any lock is attempted.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Saves an ComponentPage object and commits its changes to version control
	 * @param ito ComponentPage object to save
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was updated
	 */
	@Override
	public final ComponentPage saveAndCommitComponentPage(ComponentPage ito, boolean clearLock, String userMessage)
	  throws ComponentClientServiceException {
		// Returns null, with nothing saved or committed, when ito or userMessage is rejected.
		ComponentPage						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														SAVE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME);

			if (_saveAndCommitComponentPageInputValidator(ito, clearLock, userMessage)) {
				rv =
					_saveAndCommitComponentPage(ito, clearLock, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														SAVE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>saveAndCommitComponentPage</I> method.
	 * @param ito ComponentPage object to save
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was updated
	 * @throws Exception for all errors
	 */
	protected ComponentPage _saveAndCommitComponentPage(ComponentPage ito, boolean clearLock, String userMessage)
	  throws Exception {
		ComponentPage	rv =
			null;

		rv =
			ComponentClientServiceHelper.saveAndCommitComponentPage(ito, clearLock, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>saveAndCommitComponentPage</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _saveAndCommitComponentPageInputValidator(ComponentPage ito, boolean clearLock, String userMessage) {
		// clearLock is not validated.
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		// Runs even if the ito check failed; the commit needs a non-empty userMessage.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Deletes an ComponentPage object and commits its changes to version control
	 * @param refKey Reference Key for the object to delete
	 * @param userMessage Annotation for the commit
	 * @return true if the delete was successful, false otherwise
	 */
	@Override
	public final boolean deleteAndCommitComponentPage(String refKey, String userMessage)
	  throws ComponentClientServiceException {
		// Returns false, with nothing deleted, when refKey or userMessage is rejected.
		boolean								rv =
			false;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														DELETE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME);

			if (_deleteAndCommitComponentPageInputValidator(refKey, userMessage)) {
				rv =
					_deleteAndCommitComponentPage(refKey, userMessage);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														DELETE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>deleteAndCommitComponentPage</I> method.
	 * @param refKey Reference Key for the object to delete
	 * @param userMessage Annotation for the commit
	 * @return true if the delete was successful, false otherwise
	 * @throws Exception for all errors
	 */
	protected boolean _deleteAndCommitComponentPage(String refKey, String userMessage)
	  throws Exception {
		boolean	rv =
			false;

		rv =
			ComponentClientServiceHelper.deleteAndCommitComponentPage(refKey, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>deleteAndCommitComponentPage</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _deleteAndCommitComponentPageInputValidator(String refKey, String userMessage) {
		boolean		rc =
			true;

		// Both refKey and userMessage must be non-empty.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Clears the lock on the specified object
	 * @param refKey Reference Key for the object to unlock
	 */
	@Override
	public final void unlockComponentPage(String refKey)
	  throws ComponentClientServiceException {
		// A rejected refKey makes this a silent no-op.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														UNLOCK_COMPONENT_PAGE_METHOD_NAME);

			if (_unlockComponentPageInputValidator(refKey)) {
				_unlockComponentPage(refKey);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														UNLOCK_COMPONENT_PAGE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>unlockComponentPage</I> method.
	 * @param refKey Reference Key for the object to unlock
	 * @throws Exception for all errors
	 */
	protected void _unlockComponentPage(String refKey)
	  throws Exception {

		ComponentClientServiceHelper.unlockComponentPage(refKey);

	}

	/** 
	 * Validator for the <I>unlockComponentPage</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _unlockComponentPageInputValidator(String refKey) {
		boolean		rc =
			true;

		// Only a non-empty refKey is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieves the version control status for the requested ComponentPage object
	 * @param refKey Reference Key for the ComponentPage object to check
	 * @return Status object for the requested ComponentPage object
	 */
	@Override
	public final VCStatus getComponentPageStatus(String refKey)
	  throws ComponentClientServiceException {
		// Returns null without querying when refKey is rejected.
		VCStatus							rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_COMPONENT_PAGE_STATUS_METHOD_NAME);

			if (_getComponentPageStatusInputValidator(refKey)) {
				rv =
					_getComponentPageStatus(refKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_COMPONENT_PAGE_STATUS_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getComponentPageStatus</I> method.
	 * @param refKey Reference Key for the ComponentPage object to check
	 * @return Status object for the requested ComponentPage object
	 * @throws Exception for all errors
	 */
	protected VCStatus _getComponentPageStatus(String refKey)
	  throws Exception {
		VCStatus	rv =
			null;

		rv =
			ComponentClientServiceHelper.getComponentPageStatus(refKey);

		return rv;
	}

	/** 
	 * Validator for the <I>getComponentPageStatus</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getComponentPageStatusInputValidator(String refKey) {
		boolean		rc =
			true;

		// refKey must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Retrieves the version control status for all ComponentPage objects
	 * @return Status objects for all ComponentPage objects
	 */
	@Override
	public final List<VCStatus> getAllComponentPageStatuses()
	  throws ComponentClientServiceException {
		// No inputs; the default validator always passes.
		List<VCStatus>						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														GET_ALL_COMPONENT_PAGE_STATUSES_METHOD_NAME);

			if (_getAllComponentPageStatusesInputValidator()) {
				rv =
					_getAllComponentPageStatuses();
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														GET_ALL_COMPONENT_PAGE_STATUSES_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>getAllComponentPageStatuses</I> method.
	 * @return Status objects for all ComponentPage objects
	 * @throws Exception for all errors
	 */
	protected List<VCStatus> _getAllComponentPageStatuses()
	  throws Exception {
		List<VCStatus>	rv =
			null;

		rv =
			ComponentClientServiceHelper.getAllComponentPageStatuses();

		return rv;
	}

	/** 
	 * Validator for the <I>getAllComponentPageStatuses</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _getAllComponentPageStatusesInputValidator() {
		// Always true by default.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Reverts an ComponentPage object to the specified revision and commits the reversion
	 * @param refKey Reference Key for the ComponentPage object to revert
	 * @param revision Revision in version control to revert to
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was reverted
	 */
	@Override
	public final ComponentPage revertAndCommitComponentPageToRevision(String refKey, long revision, boolean clearLock, String userMessage)
	  throws ComponentClientServiceException {
		// Returns null, with nothing reverted or committed, when refKey or userMessage is
		// rejected.
		ComponentPage						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														REVERT_AND_COMMIT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME);

			if (_revertAndCommitComponentPageToRevisionInputValidator(refKey, revision, clearLock, userMessage)) {
				rv =
					_revertAndCommitComponentPageToRevision(refKey, revision, clearLock, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														REVERT_AND_COMMIT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>revertAndCommitComponentPageToRevision</I> method.
	 * @param refKey Reference Key for the ComponentPage object to revert
	 * @param revision Revision in version control to revert to
	 * @param clearLock should the lock be cleared for this object after commit?
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The domain object that was reverted
	 * @throws Exception for all errors
	 */
	protected ComponentPage _revertAndCommitComponentPageToRevision(String refKey, long revision, boolean clearLock, String userMessage)
	  throws Exception {
		ComponentPage	rv =
			null;

		rv =
			ComponentClientServiceHelper.revertAndCommitComponentPageToRevision(refKey, revision, clearLock, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>revertAndCommitComponentPageToRevision</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _revertAndCommitComponentPageToRevisionInputValidator(String refKey, long revision, boolean clearLock, String userMessage) {
		boolean		rc =
			true;

		// revision and clearLock are not checked here.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		// A commit message is mandatory on this committing path.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Reverts an ComponentPage object to the specified revision without saving
	 * @param refKey Reference Key for the ComponentPage object to revert
	 * @param revision Revision in version control to revert to
	 * @return The domain object that was reverted
	 */
	@Override
	public final ComponentPage revertComponentPageToRevision(String refKey, long revision)
	  throws ComponentClientServiceException {
		// Reverts without committing; only refKey is required.
		ComponentPage						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														REVERT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME);

			if (_revertComponentPageToRevisionInputValidator(refKey, revision)) {
				rv =
					_revertComponentPageToRevision(refKey, revision);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														REVERT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>revertComponentPageToRevision</I> method.
	 * @param refKey Reference Key for the ComponentPage object to revert
	 * @param revision Revision in version control to revert to
	 * @return The domain object that was reverted
	 * @throws Exception for all errors
	 */
	protected ComponentPage _revertComponentPageToRevision(String refKey, long revision)
	  throws Exception {
		ComponentPage	rv =
			null;

		rv =
			ComponentClientServiceHelper.revertComponentPageToRevision(refKey, revision);

		return rv;
	}

	/** 
	 * Validator for the <I>revertComponentPageToRevision</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _revertComponentPageToRevisionInputValidator(String refKey, long revision) {
		boolean		rc =
			true;

		// revision passes through unvalidated.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		refKey,
																		"refKey"));
		return rc;
	}

	/** 
	 * Copies an ComponentPage object to a different refKey and saves it
	 * @param ito ComponentPage object to copy from
	 * @param newRefKey Reference Key for the new ComponentPage object
	 * @return The new ComponentPage object that was created
	 */
	@Override
	public final ComponentPage copyAndSaveComponentPage(ComponentPage ito, String newRefKey)
	  throws ComponentClientServiceException {
		// Returns null, and no copy is made, when ito is null or newRefKey is empty.
		ComponentPage						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														COPY_AND_SAVE_COMPONENT_PAGE_METHOD_NAME);

			if (_copyAndSaveComponentPageInputValidator(ito, newRefKey)) {
				rv =
					_copyAndSaveComponentPage(ito, newRefKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														COPY_AND_SAVE_COMPONENT_PAGE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>copyAndSaveComponentPage</I> method.
	 * @param ito ComponentPage object to copy from
	 * @param newRefKey Reference Key for the new ComponentPage object
	 * @return The new ComponentPage object that was created
	 * @throws Exception for all errors
	 */
	protected ComponentPage _copyAndSaveComponentPage(ComponentPage ito, String newRefKey)
	  throws Exception {
		ComponentPage	rv =
			null;

		rv =
			ComponentClientServiceHelper.copyAndSaveComponentPage(ito, newRefKey);

		return rv;
	}

	/** 
	 * Validator for the <I>copyAndSaveComponentPage</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _copyAndSaveComponentPageInputValidator(ComponentPage ito, String newRefKey) {
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		// Only presence of newRefKey is checked, not whether it differs from the source key.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		newRefKey,
																		"newRefKey"));
		return rc;
	}

	/** 
	 * Copies an ComponentPage object to a different refKey, saves and commits it
	 * @param ito ComponentPage object to copy from
	 * @param newRefKey Reference Key for the new ComponentPage object
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The new ComponentPage object that was created
	 */
	@Override
	public final ComponentPage copyAndCommitComponentPage(ComponentPage ito, String newRefKey, String userMessage)
	  throws ComponentClientServiceException {
		// All of ito, newRefKey and userMessage must pass, or null is returned.
		ComponentPage						rv =
			null;
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														COPY_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME);

			if (_copyAndCommitComponentPageInputValidator(ito, newRefKey, userMessage)) {
				rv =
					_copyAndCommitComponentPage(ito, newRefKey, userMessage);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														COPY_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	/** 
	 * Default implementation of the <I>copyAndCommitComponentPage</I> method.
	 * @param ito ComponentPage object to copy from
	 * @param newRefKey Reference Key for the new ComponentPage object
	 * @param userMessage Message displayed in version control as an annotation for the change
	 * @return The new ComponentPage object that was created
	 * @throws Exception for all errors
	 */
	protected ComponentPage _copyAndCommitComponentPage(ComponentPage ito, String newRefKey, String userMessage)
	  throws Exception {
		ComponentPage	rv =
			null;

		rv =
			ComponentClientServiceHelper.copyAndCommitComponentPage(ito, newRefKey, userMessage);

		return rv;
	}

	/** 
	 * Validator for the <I>copyAndCommitComponentPage</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _copyAndCommitComponentPageInputValidator(ComponentPage ito, String newRefKey, String userMessage) {
		boolean		rc =
			true;

		rc =
			CommonValidations.eval(rc,
									CommonValidations.isObjectNotNull(
																		ito,
																		"ito"));
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		newRefKey,
																		"newRefKey"));
		// Runs regardless of the earlier checks; this path commits, so userMessage is required.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		userMessage,
																		"userMessage"));
		return rc;
	}

	/** 
	 * Save the current user's workspace and associate the passed message with the change
	 * @param message User specified description of changes for this workspace.
	 */
	@Override
	public final void saveUserWorkspace(String message)
	  throws ComponentClientServiceException {
		// Workspace operations take no object and return nothing. A rejected message makes the
		// call a silent no-op that still opens and closes its event.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														SAVE_USER_WORKSPACE_METHOD_NAME);

			if (_saveUserWorkspaceInputValidator(message)) {
				_saveUserWorkspace(message);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														SAVE_USER_WORKSPACE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>saveUserWorkspace</I> method.
	 * @param message User specified description of changes for this workspace.
	 * @throws Exception for all errors
	 */
	protected void _saveUserWorkspace(String message)
	  throws Exception {

		ComponentClientServiceHelper.saveUserWorkspace(message);

	}

	/** 
	 * Validator for the <I>saveUserWorkspace</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _saveUserWorkspaceInputValidator(String message) {
		boolean		rc =
			true;

		// message must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		message,
																		"message"));
		return rc;
	}

	/** 
	 * Update the contents of this workspace with all changes committed to the main branch
	 */
	@Override
	public final void updateUserWorkspace()
	  throws ComponentClientServiceException {
		// No inputs. The default validator always passes, so this reaches the helper unless a
		// subclass overrides the validator.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														UPDATE_USER_WORKSPACE_METHOD_NAME);

			if (_updateUserWorkspaceInputValidator()) {
				_updateUserWorkspace();
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														UPDATE_USER_WORKSPACE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>updateUserWorkspace</I> method.
	 * @throws Exception for all errors
	 */
	protected void _updateUserWorkspace()
	  throws Exception {

		ComponentClientServiceHelper.updateUserWorkspace();

	}

	/** 
	 * Validator for the <I>updateUserWorkspace</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _updateUserWorkspaceInputValidator() {
		// Always true by default; overriding it is the only way to block the update without
		// replacing _updateUserWorkspace.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Perform a deep clean of the user's workspace and ensure that it is current with the latest repository version.
	 */
	@Override
	public final void revertUserWorkspace()
	  throws ComponentClientServiceException {
		// No inputs; the default validator always passes. Nothing here checks for uncommitted
		// changes before the helper is called.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														REVERT_USER_WORKSPACE_METHOD_NAME);

			if (_revertUserWorkspaceInputValidator()) {
				_revertUserWorkspace();
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														REVERT_USER_WORKSPACE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>revertUserWorkspace</I> method.
	 * @throws Exception for all errors
	 */
	protected void _revertUserWorkspace()
	  throws Exception {

		ComponentClientServiceHelper.revertUserWorkspace();

	}

	/** 
	 * Validator for the <I>revertUserWorkspace</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _revertUserWorkspaceInputValidator() {
		// Always true by default.
		boolean		rc =
			true;

		return rc;
	}

	/** 
	 * Commit (and merge if necessary) the contents of this workspace
	 * @param message User specified description of changes for this workspace.
	 */
	@Override
	public final void publishUserWorkspace(String message)
	  throws ComponentClientServiceException {
		// A rejected message means nothing is committed or merged, and no exception is raised.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														PUBLISH_USER_WORKSPACE_METHOD_NAME);

			if (_publishUserWorkspaceInputValidator(message)) {
				_publishUserWorkspace(message);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														PUBLISH_USER_WORKSPACE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>publishUserWorkspace</I> method.
	 * @param message User specified description of changes for this workspace.
	 * @throws Exception for all errors
	 */
	protected void _publishUserWorkspace(String message)
	  throws Exception {

		ComponentClientServiceHelper.publishUserWorkspace(message);

	}

	/** 
	 * Validator for the <I>publishUserWorkspace</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _publishUserWorkspaceInputValidator(String message) {
		boolean		rc =
			true;

		// message must be a non-empty string.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		message,
																		"message"));
		return rc;
	}

	/** 
	 * Clears all open user workspaces and commits all changes to the main branch
	 * @param message User specified description of changes for this workspace.
	 */
	@Override
	public final void publishWorkspace(String message)
	  throws ComponentClientServiceException {
		// A rejected message means nothing is published, and no exception is raised.
		EventManager						eventManager =
			Execution.context().eventManager();
		EventInstance						serviceEvent =
			null;

		try {
			serviceEvent =
				ServiceLogEvents.startServiceMethod(eventManager,
														SERVICE_NAME,
														PUBLISH_WORKSPACE_METHOD_NAME);

			if (_publishWorkspaceInputValidator(message)) {
				_publishWorkspace(message);
			}

		} catch (Exception ex) {
			throw new ComponentClientServiceException(
														ServiceLogEvents.recordServiceException(
														eventManager,
														SERVICE_NAME, 
														PUBLISH_WORKSPACE_METHOD_NAME,
														ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/** 
	 * Default implementation of the <I>publishWorkspace</I> method.
	 * @param message User specified description of changes for this workspace.
	 * @throws Exception for all errors
	 */
	protected void _publishWorkspace(String message)
	  throws Exception {

		ComponentClientServiceHelper.publishWorkspace(message);

	}

	/** 
	 * Validator for the <I>publishWorkspace</I> method.
	 * @return true if the input is valid, false otherwise
	 */
	protected boolean _publishWorkspaceInputValidator(String message) {
		boolean		rc =
			true;

		// message must be a non-empty string, the same rule as publishUserWorkspace.
		rc =
			CommonValidations.eval(rc,
									CommonValidations.isStringNonEmpty(
																		message,
																		"message"));
		return rc;
	}

}
