/*
 * Implements LoginComponentService as final public methods that each wrap one protected pair: an
 * input validator and a worker that by default calls the matching static method on
 * LoginComponentServiceHelper. Each public method opens a service event with the current
 * EventManager, runs the worker only if the validator returns true, logs the result, and ends the
 * event in a finally block. Any exception is recorded as a service exception event and rethrown as
 * LoginComponentServiceException carrying that event. Subclasses change behaviour only by
 * overriding the underscored hooks, since the public wrappers are final.
 */
package com.renrevia.component.shared.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Component;
import com.renrevia.component.preferences.LoginComponentPreference;
import com.renrevia.component.shared.services.LoginComponentService;
import com.renrevia.component.shared.services.LoginComponentServiceException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.util.ito.CommonValidations;

import java.util.List;
import java.util.Map;

@CodeRevision("$Id: $")
public abstract class AbstractLoginComponentService implements LoginComponentService, NamedService {

    /**
     * Same text as the interface constant, which this field hides; it names the service in every
     * event and is what getServiceName returns.
     */
    protected static final String SERVICE_NAME = "LoginComponentService";
    /**
     * Operation labels passed to ServiceLogEvents, so each event and each recorded exception names
     * the method it came from; they mirror the public method names.
     */
    protected static final String GET_COMPONENT_DEFINITION_METHOD_NAME = "getComponentDefinition";
    protected static final String GET_ACTIONS_DEFINITION_METHOD_NAME = "getActionsDefinition";
    protected static final String GET_LOCALIZED_RESOURCE_MAP_METHOD_NAME = "getLocalizedResourceMap";
    protected static final String GET_COMPONENT_CONFIG_ITO_METHOD_NAME = "getComponentConfigITO";
    protected static final String GET_COMPONENT_PREFERENCE_ITO_METHOD_NAME =
            "getComponentPreferenceITO";
    protected static final String SAVE_COMPONENT_PREFERENCE_ITO_METHOD_NAME =
            "saveComponentPreferenceITO";
    protected static final String GET_PREFERENCE_ITOLIST_METHOD_NAME = "getPreferenceITOList";
    protected static final String GET_PREFERENCE_KEY_LIST_METHOD_NAME = "getPreferenceKeyList";

    /**
     * Argument names passed to CommonValidations so that a failed check can name the parameter.
     */
    protected static final String PREFERENCE_ITO_PARAM = "preferenceIto";
    protected static final String PREFERENCE_KEY_PARAM = "preferenceKey";

    /*
     * (non-Javadoc)
     * @see com.renrevia.infra.trnsp.NamedService#getServiceName()
     */
    @Override
    public final String getServiceName() {
        // Final, so every subclass reports this one name.
        return SERVICE_NAME;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.renrevia.component.shared.services.LoginComponentService#getComponentDefinition()
     */
    @Override
    public final Component getComponentDefinition() throws LoginComponentServiceException {
        // Stays null when the validator refuses the call, so a refused call returns null instead
        // of throwing.
        Component rv = null;
        // Fetched before the try, so a failure here escapes as it is, not as
        // LoginComponentServiceException.
        EventManager eventManager = com.renrevia.infra.Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            // Assigned inside the try; if starting the event throws, serviceEvent stays null and
            // the finally block skips endEvent.
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_COMPONENT_DEFINITION_METHOD_NAME);

            // With the default validator this test is always true, so every call reaches the
            // helper.
            if (_getComponentDefinitionInputValidator())
                rv = _getComponentDefinition();

            // Runs on the refused path too, logging the null result.
            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            // Catches checked exceptions from the hooks and runtime ones from logging alike; the
            // event recorded here is handed to the new exception, and the original exception stays
            // its cause.
            throw new LoginComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, SERVICE_NAME, GET_COMPONENT_DEFINITION_METHOD_NAME, ex),
                                                     ex);

        } finally {
            // Runs after the catch has built its exception, so the service event ends on success
            // and on failure.
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        // Reached only when nothing was thrown; the value is the helper's result or null.
        return rv;
    }

    /**
     * Default worker; a subclass may override it to load the definition another way, and whatever
     * it throws is wrapped by the public method.
     */
    protected Component _getComponentDefinition() throws Exception {
        Component rv = null;
        rv = LoginComponentServiceHelper.getComponentDefinition();
        return rv;
    }

    /**
     * Accepts every call; an override returning false makes getComponentDefinition return null
     * without an error.
     */
    protected boolean _getComponentDefinitionInputValidator() {
        boolean rc = true;
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.renrevia.component.shared.services.LoginComponentService#getActionsDefinition()
     */
    @Override
    public final List<Action> getActionsDefinition() throws LoginComponentServiceException {
        // Same flow as getComponentDefinition; null here means either the validator refused or the
        // helper returned nothing.
        List<Action> rv = null;
        EventManager eventManager = com.renrevia.infra.Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_ACTIONS_DEFINITION_METHOD_NAME)
                    ;

            if (_getActionsDefinitionInputValidator())
                rv = _getActionsDefinition();

            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            // The failure is recorded under the getActionsDefinition label, keeping its events
            // apart from other operations.
            throw new LoginComponentServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                            SERVICE_NAME,
                                                                                            GET_ACTIONS_DEFINITION_METHOD_NAME,
                                                                                            ex),
                                                     ex);

        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }

    /**
     * Returns the helper's list directly, with no filtering in between.
     */
    protected List<Action> _getActionsDefinition() throws Exception {
        List<Action> rv = null;
        rv = LoginComponentServiceHelper.getActionsDefinition();
        return rv;
    }

    /**
     * Default hook that allows every call.
     */
    protected boolean _getActionsDefinitionInputValidator() {

        boolean rc = true;
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.renrevia.component.shared.services.LoginComponentService# getLocalizedResourceMap(java.lang.String)
     */
    @Override
    public final Map<String, String> getLocalizedResourceMap(String preferenceKey) throws LoginComponentServiceException {

        Map<String, String> rv = null;
        EventManager eventManager = com.renrevia.infra.Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_LOCALIZED_RESOURCE_MAP_METHOD_NAME);

            // preferenceKey reaches both hooks unchecked; the default validator lets a null or
            // empty key through to the helper.
            if (_getLocalizedResourceMapInputValidator(preferenceKey))
                rv = _getLocalizedResourceMap(preferenceKey);

            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new LoginComponentServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                            SERVICE_NAME,
                                                                                            GET_LOCALIZED_RESOURCE_MAP_METHOD_NAME,
                                                                                            ex),
                                                     ex);

        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }

    /**
     * Passes the key straight to the helper; no trimming or checking happens here.
     */
    protected Map<String, String> _getLocalizedResourceMap(String preferenceKey) throws Exception {
        Map<String, String> rv = null;
        rv = LoginComponentServiceHelper.getLocalizedResourceMap(preferenceKey);
        return rv;
    }

    /**
     * Override to reject bad keys; returning false makes getLocalizedResourceMap return null.
     */
    protected boolean _getLocalizedResourceMapInputValidator(String preferenceKey) {
        boolean rc = true;
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.renrevia.component.shared.services.LoginComponentService#getComponentConfigITO()
     */
    @Override
    public final LoginComponentPreference getComponentConfigITO() throws LoginComponentServiceException {
        LoginComponentPreference rv = null;
        EventManager eventManager = com.renrevia.infra.Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_COMPONENT_CONFIG_ITO_METHOD_NAME);

            if (_getComponentConfigITOInputValidator())
                rv = _getComponentConfigITO();

            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new LoginComponentServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                            SERVICE_NAME,
                                                                                            GET_COMPONENT_CONFIG_ITO_METHOD_NAME,
                                                                                            ex),
                                                     ex);

        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }

    /**
     * Default worker for the configuration preference; unlike getComponentPreferenceITO it takes
     * no key.
     */
    protected LoginComponentPreference _getComponentConfigITO() throws Exception {
        LoginComponentPreference rv = null;
        rv = LoginComponentServiceHelper.getComponentConfigITO();
        return rv;
    }

    protected boolean _getComponentConfigITOInputValidator() {
        boolean rc = true;
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.renrevia.component.shared.services.LoginComponentService# getComponentPreferenceITO(java.lang.String)
     */
    @Override
    public final LoginComponentPreference getComponentPreferenceITO(String preferenceKey) throws LoginComponentServiceException {
        LoginComponentPreference rv = null;
        EventManager eventManager = com.renrevia.infra.Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_COMPONENT_PREFERENCE_ITO_METHOD_NAME);

            // As with the resource map, the key is not checked by the default validator.
            if (_getComponentPreferenceITOInputValidator(preferenceKey))
                rv = _getComponentPreferenceITO(preferenceKey);

            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new LoginComponentServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                            SERVICE_NAME,
                                                                                            GET_COMPONENT_PREFERENCE_ITO_METHOD_NAME,
                                                                                            ex),
                                                     ex);

        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }

    protected LoginComponentPreference _getComponentPreferenceITO(String preferenceKey) throws Exception {
        LoginComponentPreference rv = null;
        rv = LoginComponentServiceHelper.getComponentPreferenceITO(preferenceKey);
        return rv;
    }

    /**
     * Accepts any key, null included.
     */
    protected boolean _getComponentPreferenceITOInputValidator(String preferenceKey) {
        boolean rc = true;
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see com.renrevia.component.shared.services.LoginComponentService#
     * saveComponentPreferenceITO(com.renrevia.component.preferences.
     * LoginComponentPreference, java.lang.String)
     */
    @Override
    public final boolean saveComponentPreferenceITO(LoginComponentPreference preferenceIto, String preferenceKey)
            throws LoginComponentServiceException {
        // Starts false, so a save refused by the validator returns the same false as a save the
        // helper reports as unsuccessful.
        boolean rv = false;
        EventManager eventManager = com.renrevia.infra.Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, SAVE_COMPONENT_PREFERENCE_ITO_METHOD_NAME);

            // This is the only operation whose default validator performs real checks.
            if (_saveComponentPreferenceITOInputValidator(preferenceIto, preferenceKey))
                rv = _saveComponentPreferenceITO(preferenceIto, preferenceKey);

            // The boolean variant of the result log is used because rv is a primitive.
            ServiceLogEvents.logDebugBooleanResult(rv);

        } catch (Exception ex) {
            throw new LoginComponentServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                            SERVICE_NAME,
                                                                                            SAVE_COMPONENT_PREFERENCE_ITO_METHOD_NAME,
                                                                                            ex),
                                                     ex);

        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }

    /**
     * Default save through the helper; its boolean result is returned unchanged.
     */
    protected boolean _saveComponentPreferenceITO(LoginComponentPreference preferenceIto, String preferenceKey)
            throws Exception {
        boolean rv = false;
        rv =
                LoginComponentServiceHelper.saveComponentPreferenceITO(preferenceIto,
                                                                       preferenceKey);
        return rv;
    }

    /**
     * Checks that the preference object is not null and the key is not empty, folding each outcome
     * into rc through CommonValidations.eval.
     */
    protected boolean _saveComponentPreferenceITOInputValidator(LoginComponentPreference preferenceIto, String preferenceKey) {
        boolean rc = true;
        // Java evaluates both check calls as arguments before eval runs, so the key check below
        // runs even when the object check has failed.
        rc =
                CommonValidations.eval(rc,
                                       CommonValidations.isObjectNotNull(preferenceIto, PREFERENCE_ITO_PARAM));
        rc =
                CommonValidations.eval(rc,
                                       CommonValidations.isStringNonEmpty(preferenceKey, PREFERENCE_KEY_PARAM));
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.renrevia.component.shared.services.LoginComponentService#getPreferenceITOList()
     */
    @Override
    public final List<LoginComponentPreference> getPreferenceITOList() throws LoginComponentServiceException {
        List<LoginComponentPreference> rv = null;
        EventManager eventManager = com.renrevia.infra.Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_PREFERENCE_ITOLIST_METHOD_NAME);

            if (_getPreferenceITOListInputValidator())
                rv = _getPreferenceITOList();

            // A null list from the helper is logged and returned as it is.
            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new LoginComponentServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                            SERVICE_NAME,
                                                                                            GET_PREFERENCE_ITOLIST_METHOD_NAME,
                                                                                            ex),
                                                     ex);

        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }

    /**
     * Default worker returning the stored preferences from the helper.
     */
    protected List<LoginComponentPreference> _getPreferenceITOList() throws Exception {
        List<LoginComponentPreference> rv = null;
        rv = LoginComponentServiceHelper.getPreferenceITOList();
        return rv;
    }

    protected boolean _getPreferenceITOListInputValidator() {
        boolean rc = true;
        return rc;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.renrevia.component.shared.services.LoginComponentService#getPreferenceKeyList()
     */
    @Override
    public final List<String> getPreferenceKeyList() throws LoginComponentServiceException {
        // Same wrapper as getPreferenceITOList, recorded under the
        // GET_PREFERENCE_KEY_LIST_METHOD_NAME label.
        List<String> rv = null;
        EventManager eventManager = com.renrevia.infra.Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent =
                    ServiceLogEvents.startServiceMethod(eventManager, SERVICE_NAME, GET_PREFERENCE_KEY_LIST_METHOD_NAME);

            if (_getPreferenceKeyListInputValidator())
                rv = _getPreferenceKeyList();

            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new LoginComponentServiceException(ServiceLogEvents.recordServiceException(eventManager,
                                                                                            SERVICE_NAME,
                                                                                            GET_PREFERENCE_KEY_LIST_METHOD_NAME,
                                                                                            ex),
                                                     ex);

        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }

    /**
     * Default worker returning the preference keys from the helper.
     */
    protected List<String> _getPreferenceKeyList() throws Exception {
        List<String> rv = null;
        rv = LoginComponentServiceHelper.getPreferenceKeyList();
        return rv;
    }

    protected boolean _getPreferenceKeyListInputValidator() {
        boolean rc = true;
        return rc;
    }
}
