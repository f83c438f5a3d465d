package com.renrevia.component.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Component;
import com.renrevia.component.services.RuntimeComponentService;
import com.renrevia.component.services.RuntimeComponentServiceException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.versioncontrol.ito.VCLogEntry;

import java.util.List;
import java.util.Map;

/**
 * Base class for the runtime aspect of the components service. Each public
 * operation logs its service event, validates its input and delegates to an
 * abstract implementation method.
 */
@CodeRevision("$Id: $")
public abstract class AbstractRuntimeComponentService implements RuntimeComponentService, NamedService
{

	/** General constants */
	protected static final String		SERVICE_NAME							= "RuntimeComponentService";

	/** Method names */
	protected static final String		GET_COMPONENT_DEFINITION_METHOD_NAME		= "getComponentDefinition";
	protected static final String		GET_ACTIONS_DEFINITION_METHOD_NAME		= "getActionsDefinition";
	protected static final String		GET_LOCALIZED_RESOURCE_MAP_METHOD_NAME		= "getLocalizedResourceMap";
	protected static final String		GET_COMPONENT_PREFERENCE_ITO_METHOD_NAME	= "getComponentPreferenceITO";
	protected static final String		SAVE_COMPONENT_PREFERENCE_ITO_METHOD_NAME	= "saveComponentPreferenceITO";
	protected static final String		DELETE_COMPONENT_PREFERENCE_ITO_METHOD_NAME	= "deleteComponentPreferenceITO";
	protected static final String		GET_PREFERENCE_ITOLIST_METHOD_NAME		= "getPreferenceITOList";
	protected static final String		GET_PREFERENCE_KEY_LIST_METHOD_NAME		= "getPreferenceKeyList";
	protected static final String		SAVE_USER_WORKSPACE_METHOD_NAME			= "saveUserWorkspace";
	protected static final String		UPDATE_USER_WORKSPACE_METHOD_NAME		= "updateUserWorkspace";
	protected static final String		REVERT_USER_WORKSPACE_METHOD_NAME		= "revertUserWorkspace";
	protected static final String		PUBLISH_USER_WORKSPACE_METHOD_NAME		= "publishUserWorkspace";
	protected static final String		PUBLISH_WORKSPACE_METHOD_NAME			= "publishWorkspace";
	protected static final String		GET_COMPONENT_PREFERENCE_HISTORY_METHOD_NAME	= "getComponentPreferenceHistory";
	
	/** Parameter names */
	protected static final String		MESSAGE_PARAM							= "message";
	protected static final String		COMPONENT_NAME_PARAM					= "componentName";
	protected static final String		PREFERENCE_KEY_PARAM					= "preferenceKey";
	protected static final String		PREFERENCE_ITO_PARAM					= "preferenceIto";

	/** ***********************************************************************************
	 * NamedService
	 * @see com.renrevia.infra.trnsp.NamedService#getServiceName()
	 */

	@Override
	public final String getServiceName()
	{
		// The same constant tags every service event below, so renaming it changes both the
		// registered service name and the service name in the event log.
		return SERVICE_NAME;
	}

	/** ***********************************************************************************
	 * RuntimeComponentService
	 */

	/**
	 * Returns the {@link Component} definition for the given component name.
	 *
	 * @param componentName
	 *            the component name
	 * @return the component definition, or null if the input is not valid.
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final Component getComponentDefinition(String componentName) throws RuntimeComponentServiceException
	{
		// Stays null when validation rejects the input, so a caller cannot tell rejected input
		// from an implementation that returned null.
		Component rv = null;
		// Fetched outside the try, so a failure obtaining the context escapes unwrapped, and no
		// service event is started or recorded.
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			// If this call throws, serviceEvent stays null and the finally block skips endEvent.
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_COMPONENT_DEFINITION_METHOD_NAME);
			// Rejected input is not an error here. No exception is thrown and the abstract method
			// is never called.
			if (_getComponentDefinitionInputValidator(componentName))
			{
				rv = _getComponentDefinition(componentName);
			}

			// Runs on both paths, so a rejected call still logs a null result.
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			// Every Exception is recorded and wrapped, including unchecked ones from the validator
			// or the implementation. Errors pass through unwrapped. The original exception is kept
			// as the cause.
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME,
					GET_COMPONENT_DEFINITION_METHOD_NAME, ex), ex);
		}
		finally
		{
			// The finally block runs after recordServiceException has been evaluated in the catch,
			// so a failed call is recorded before its event is closed.
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

		return rv;
	}

	
	
	/** Actual implementation of the getComponentDefinition method call. Derived classes must implement. */
	protected abstract Component _getComponentDefinition(String componentName) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _getComponentDefinitionInputValidator(String componentName)
	{
		boolean rc = true;
		// Java evaluates both arguments before eval runs, so each check is performed whatever rc
		// already holds. Only eval decides how the results combine.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(componentName, COMPONENT_NAME_PARAM));
		return rc;
	}
	
	

	/**
	 * Returns the list of {@link Action} objects that are associated with a
	 * component.
	 *
	 * @param componentName
	 *            the component name
	 * @return the actions definition, or null if the input is not valid.
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final List<Action> getActionsDefinition(String componentName) throws RuntimeComponentServiceException
	{
		// Same contract as getComponentDefinition: null means either rejected input or a null from
		// the implementation.
		List<Action> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_ACTIONS_DEFINITION_METHOD_NAME);
			// An empty or null componentName returns null without reaching _getActionsDefinition.
			if (_getActionsDefinitionInputValidator(componentName))
			{
				rv = _getActionsDefinition(componentName);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			// Wrapped under this method's own name, so the recorded failure identifies the
			// operation that was called.
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME,
					GET_ACTIONS_DEFINITION_METHOD_NAME, ex), ex);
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

	
	
	/** Actual implementation of the getActionsDefinition method call. Derived classes must implement. */
	protected abstract List<Action> _getActionsDefinition(String componentName) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _getActionsDefinitionInputValidator(String componentName)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(componentName, COMPONENT_NAME_PARAM));
		return rc;
	}
	
	

	/**
	 * Returns a {@link Map} of localized resources to be used for a component.
	 *
	 * @param componentName
	 *            the component name
	 * @param preferenceKey
	 *            the preference key
	 * @return the localized resource map, or null if the input is not valid.
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final Map<String, String> getLocalizedResourceMap(String componentName, String preferenceKey) throws RuntimeComponentServiceException
	{
		// Null here also covers rejected input, not only an implementation that found nothing.
		Map<String, String> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_LOCALIZED_RESOURCE_MAP_METHOD_NAME);
			// The default validator checks only componentName, so a null or empty preferenceKey is
			// passed to _getLocalizedResourceMap as it is.
			if (_getLocalizedResourceMapInputValidator(componentName, preferenceKey))
			{
				rv = _getLocalizedResourceMap(componentName, preferenceKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME,
					GET_LOCALIZED_RESOURCE_MAP_METHOD_NAME, ex), ex);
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

	
	
	/** Actual implementation of the getLocalizedResourceMap method call. Derived classes must implement. */
	protected abstract Map<String, String> _getLocalizedResourceMap(String componentName, String preferenceKey) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _getLocalizedResourceMapInputValidator(String componentName, String preferenceKey)
	{
		boolean rc = true;
		// preferenceKey is deliberately left unchecked. Override this to require it.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(componentName, COMPONENT_NAME_PARAM));
		return rc;
	}
	
	

	/**
	 * Returns the preference object stored for a component under the given
	 * preference key.
	 *
	 * @param componentName
	 *            the component name
	 * @param preferenceKey
	 *            the preference key
	 * @return the component preference ITO, or null if the input is not valid.
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final Object getComponentPreferenceITO(String componentName, String preferenceKey) throws RuntimeComponentServiceException
	{
		// Returns a plain Object. Callers must know the stored type of the preference to use it.
		Object rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_COMPONENT_PREFERENCE_ITO_METHOD_NAME);
			// As with the resource map, preferenceKey is not validated by default, so the
			// implementation must handle a null or empty key.
			if (_getComponentPreferenceITOInputValidator(componentName, preferenceKey))
			{
				rv = _getComponentPreferenceITO(componentName, preferenceKey);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME,
					GET_COMPONENT_PREFERENCE_ITO_METHOD_NAME, ex), ex);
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

	
	
	/** Actual implementation of the getComponentPreferenceITO method call. Derived classes must implement. */
	protected abstract Object _getComponentPreferenceITO(String componentName, String preferenceKey) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _getComponentPreferenceITOInputValidator(String componentName, String preferenceKey)
	{
		boolean rc = true;
		// Only componentName is checked, unlike the delete and save validators, which also require
		// preferenceKey.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(componentName, COMPONENT_NAME_PARAM));
		return rc;
	}
	
	

	/**
	 * Saves a component's preference object under the given preference key.
	 *
	 * @param componentName
	 *            the component name
	 * @param preferenceIto
	 *            the preference object to store
	 * @param preferenceKey
	 *            the preference key to associate with the preference object
	 * @return true, if successful; false if the input is not valid.
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final boolean saveComponentPreferenceITO(String componentName, Object preferenceIto, String preferenceKey) throws RuntimeComponentServiceException
	{
		// false covers rejected input as well as an implementation that returned false, so callers
		// cannot tell the two apart.
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, SAVE_COMPONENT_PREFERENCE_ITO_METHOD_NAME);
			// All three arguments must pass. A null preferenceIto or an empty key returns false
			// without saving anything.
			if (_saveComponentPreferenceITOInputValidator(componentName, preferenceIto, preferenceKey))
			{
				rv = _saveComponentPreferenceITO(componentName, preferenceIto, preferenceKey);
			}

			// The boolean variant of the debug log is used because the result is a primitive.
			ServiceLogEvents.logDebugBooleanResult(rv);
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME,
					SAVE_COMPONENT_PREFERENCE_ITO_METHOD_NAME, ex), ex);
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

	
	
	/** Actual implementation of the saveComponentPreferenceITO method call. Derived classes must implement. */
	protected abstract boolean _saveComponentPreferenceITO(String componentName, Object preferenceIto, String preferenceKey) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _saveComponentPreferenceITOInputValidator(String componentName, Object preferenceIto, String preferenceKey)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(componentName, COMPONENT_NAME_PARAM));
		// preferenceIto is only checked for null. Its content and type are left to the
		// implementation.
		rc = CommonValidations.eval(rc, CommonValidations.isObjectNotNull(preferenceIto, PREFERENCE_ITO_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(preferenceKey, PREFERENCE_KEY_PARAM));
		return rc;
	}
	
	

	/**
	 * Deletes a component's preference object stored under the given
	 * preference key.
	 *
	 * @param componentName
	 *            the component name
	 * @param preferenceKey
	 *            the preference key
	 * @return true, if successful; false if the input is not valid.
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final boolean deleteComponentPreferenceITO(String componentName, String preferenceKey) throws RuntimeComponentServiceException
	{
		// false is returned for rejected input without calling _deleteComponentPreferenceITO.
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, DELETE_COMPONENT_PREFERENCE_ITO_METHOD_NAME);
			// Both componentName and preferenceKey must be non-empty before anything is deleted.
			if (_deleteComponentPreferenceITOInputValidator(componentName, preferenceKey))
			{
				rv = _deleteComponentPreferenceITO(componentName, preferenceKey);
			}

			ServiceLogEvents.logDebugBooleanResult(rv);
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME,
					DELETE_COMPONENT_PREFERENCE_ITO_METHOD_NAME, ex), ex);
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

	
	
	/** Actual implementation of the deleteComponentPreferenceITO method call. Derived classes must implement. */
	protected abstract boolean _deleteComponentPreferenceITO(String componentName, String preferenceKey) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _deleteComponentPreferenceITOInputValidator(String componentName, String preferenceKey)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(componentName, COMPONENT_NAME_PARAM));
		// Checks run in parameter order, and each one runs even after an earlier failure.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(preferenceKey, PREFERENCE_KEY_PARAM));
		return rc;
	}
	
	

	/**
	 * Returns all the preference objects assigned to the component.
	 *
	 * @param componentName
	 *            the component name
	 * @return the preference ITO list, or null if the input is not valid.
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final List<Object> getPreferenceITOList(String componentName) throws RuntimeComponentServiceException
	{
		// Null means rejected input or a null from the implementation. An empty list can come only
		// from the implementation.
		List<Object> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_PREFERENCE_ITOLIST_METHOD_NAME);
			// An empty or null componentName skips the lookup and returns null.
			if (_getPreferenceITOListInputValidator(componentName))
			{
				rv = _getPreferenceITOList(componentName);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME,
					GET_PREFERENCE_ITOLIST_METHOD_NAME, ex), ex);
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

	
	
	/** Actual implementation of the getPreferenceITOList method call. Derived classes must implement. */
	protected abstract List<Object> _getPreferenceITOList(String componentName) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _getPreferenceITOListInputValidator(String componentName)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(componentName, COMPONENT_NAME_PARAM));
		return rc;
	}
	
	

	/**
	 * Returns all the preference keys assigned to the component. To retrieve a
	 * preference for a particular key, use getComponentPreferenceITO().
	 *
	 * @param componentName
	 *            the component name
	 * @return the preference key list, or null if the input is not valid.
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final List<String> getPreferenceKeyList(String componentName) throws RuntimeComponentServiceException
	{
		// Same null contract as getPreferenceITOList.
		List<String> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_PREFERENCE_KEY_LIST_METHOD_NAME);
			// Keys returned here are the ones getComponentPreferenceITO accepts. Its validator
			// does not check the key, though.
			if (_getPreferenceKeyListInputValidator(componentName))
			{
				rv = _getPreferenceKeyList(componentName);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME,
					GET_PREFERENCE_KEY_LIST_METHOD_NAME, ex), ex);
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

	
	
	/** Actual implementation of the getPreferenceKeyList method call. Derived classes must implement. */
	protected abstract List<String> _getPreferenceKeyList(String componentName) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _getPreferenceKeyListInputValidator(String componentName)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(componentName, COMPONENT_NAME_PARAM));
		return rc;
	}
	
	

	/**
	 * Saves the current user workspace.
	 *
	 * @param message
	 *            the message to associate with this save
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final void saveUserWorkspace(String message) throws RuntimeComponentServiceException
	{

		// Void operations have no result to report, so rejected input is silent: no exception is
		// thrown and nothing is logged as a result.
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, SAVE_USER_WORKSPACE_METHOD_NAME);
			// A null or empty message turns the save into a no-op. The caller gets no signal that
			// nothing was saved.
			if (_saveUserWorkspaceInputValidator(message))
			{
				_saveUserWorkspace(message);
			}
		}
		catch (Exception ex)
		{
			// Checked and unchecked failures from _saveUserWorkspace surface only as
			// RuntimeComponentServiceException.
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, SAVE_USER_WORKSPACE_METHOD_NAME, ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	
	
	/** Actual implementation of the saveUserWorkspace method call. Derived classes must implement. */
	protected abstract void _saveUserWorkspace(String message) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _saveUserWorkspaceInputValidator(String message)
	{
		boolean rc = true;
		// The message is required, not optional. An empty string fails the same way null does.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(message, MESSAGE_PARAM));

		return rc;
	}
	
	

	/**
	 * Updates the current user workspace.
	 *
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final void updateUserWorkspace() throws RuntimeComponentServiceException
	{

		// Takes no arguments, yet still passes through the validator hook, so subclasses can veto
		// the call.
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, UPDATE_USER_WORKSPACE_METHOD_NAME);
			// The default validator always accepts, so this gate only matters when a subclass
			// overrides it.
			if (_updateUserWorkspaceInputValidator())
			{
				_updateUserWorkspace();
			}
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, UPDATE_USER_WORKSPACE_METHOD_NAME, ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	
	
	/** Actual implementation of the updateUserWorkspace method call. Derived classes must implement. */
	protected abstract void _updateUserWorkspace() throws Exception;

	/** Derived classes may override this to enforce additional method specific validations.
	 * The default behavior accepts the call. */
	protected boolean _updateUserWorkspaceInputValidator()
	{
		// Accepts unconditionally because there are no parameters to check.
		boolean rc = true;
		return rc;
	}
	
	

	/**
	 * Reverts the current user workspace.
	 *
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final void revertUserWorkspace() throws RuntimeComponentServiceException
	{

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, REVERT_USER_WORKSPACE_METHOD_NAME);
			// As with update, the default hook always accepts, and an override returning false
			// makes the revert a silent no-op.
			if (_revertUserWorkspaceInputValidator())
			{
				_revertUserWorkspace();
			}
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, REVERT_USER_WORKSPACE_METHOD_NAME, ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	
	
	/** Actual implementation of the revertUserWorkspace method call. Derived classes must implement. */
	protected abstract void _revertUserWorkspace() throws Exception;

	/** Derived classes may override this to enforce additional method specific validations.
	 * The default behavior accepts the call. */
	protected boolean _revertUserWorkspaceInputValidator()
	{
		// Accepts unconditionally. Override this to refuse a revert under some condition.
		boolean rc = true;
		return rc;
	}
	
	

	/**
	 * Publishes the current user workspace.
	 *
	 * @param message
	 *            the message to associate with this publish
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final void publishUserWorkspace(String message) throws RuntimeComponentServiceException
	{

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, PUBLISH_USER_WORKSPACE_METHOD_NAME);
			// A null or empty message skips the publish with no exception.
			if (_publishUserWorkspaceInputValidator(message))
			{
				_publishUserWorkspace(message);
			}
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, PUBLISH_USER_WORKSPACE_METHOD_NAME, ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	
	
	/** Actual implementation of the publishUserWorkspace method call. Derived classes must implement. */
	protected abstract void _publishUserWorkspace(String message) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _publishUserWorkspaceInputValidator(String message)
	{
		boolean rc = true;
		// Same message rule as saveUserWorkspace.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(message, MESSAGE_PARAM));

		return rc;
	}
	
	

	/**
	 * Publishes the workspace.
	 *
	 * @param message
	 *            the message to associate with this publish
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final void publishWorkspace(String message) throws RuntimeComponentServiceException
	{

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, PUBLISH_WORKSPACE_METHOD_NAME);
			// Separate from publishUserWorkspace: it has its own event name and its own validator
			// hook, although the default checks match.
			if (_publishWorkspaceInputValidator(message))
			{
				_publishWorkspace(message);
			}
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, PUBLISH_WORKSPACE_METHOD_NAME, ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	
	
	/** Actual implementation of the publishWorkspace method call. Derived classes must implement. */
	protected abstract void _publishWorkspace(String message) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _publishWorkspaceInputValidator(String message)
	{
		boolean rc = true;
		// Kept separate from the user-workspace validator so the two publish paths can diverge in
		// a subclass.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(message, MESSAGE_PARAM));

		return rc;
	}
	
	

	/**
	 * Returns the version control log entries for a particular component's
	 * preference value.
	 *
	 * @param componentName
	 *            the component name
	 * @param preferenceKey
	 *            the preference key
	 * @param message
	 *            the message
	 * @return the component preference history, or null if the input is not valid.
	 * @throws RuntimeComponentServiceException
	 *             if the implementation fails
	 */
	@Override
	public final List<VCLogEntry> getComponentPreferenceHistory(String componentName, String preferenceKey, String message) throws RuntimeComponentServiceException
	{
		// Null covers rejected input. Any message failure also yields null rather than an
		// exception.
		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_COMPONENT_PREFERENCE_HISTORY_METHOD_NAME);
			// All three strings must be non-empty, including message, even though this is a read
			// operation.
			if (_getComponentPreferenceHistoryInputValidator(componentName, preferenceKey, message))
			{
				rv = _getComponentPreferenceHistory(componentName, preferenceKey, message);
			}

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new RuntimeComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME,
					GET_COMPONENT_PREFERENCE_HISTORY_METHOD_NAME, ex), ex);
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

	
	
	/** Actual implementation of the getComponentPreferenceHistory method call. Derived classes must implement. */
	protected abstract List<VCLogEntry> _getComponentPreferenceHistory(String componentName, String preferenceKey, String message) throws Exception;

	/** Derived classes may override this to enforce additional method specific parameter validations.
	 * The default behavior is to perform a collection of simple dumb validations. */
	protected boolean _getComponentPreferenceHistoryInputValidator(String componentName, String preferenceKey, String message)
	{
		boolean rc = true;
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(componentName, COMPONENT_NAME_PARAM));
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(preferenceKey, PREFERENCE_KEY_PARAM));
		// message is required here too. Callers cannot fetch history with an empty message unless
		// a subclass relaxes this.
		rc = CommonValidations.eval(rc, CommonValidations.isStringNonEmpty(message, MESSAGE_PARAM));

		return rc;
	}
	
	
}
