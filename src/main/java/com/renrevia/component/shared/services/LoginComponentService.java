/*
 * Contract for the login component's service: its component and action definitions, localized
 * resources for a preference key, and reading, saving and listing LoginComponentPreference objects
 * by key. Every operation declares LoginComponentServiceException as its failure.
 */
package com.renrevia.component.shared.services;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Component;
import com.renrevia.component.preferences.LoginComponentPreference;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.List;
import java.util.Map;

@CodeRevision("$Id: $")
public interface LoginComponentService {
    /**
     * Same text the abstract implementation returns from getServiceName and uses to label its
     * service events.
     */
    public static final String SERVICE_NAME = "LoginComponentService";

    public Component getComponentDefinition() throws LoginComponentServiceException;

    public List<Action> getActionsDefinition() throws LoginComponentServiceException;

    public Map<String, String> getLocalizedResourceMap(String preferenceKey) throws LoginComponentServiceException;

    public LoginComponentPreference getComponentConfigITO() throws LoginComponentServiceException;

    public LoginComponentPreference getComponentPreferenceITO(String preferenceKey)
            throws LoginComponentServiceException;

    public boolean saveComponentPreferenceITO(LoginComponentPreference preferenceIto, String preferenceKey)
            throws LoginComponentServiceException;

    public List<LoginComponentPreference> getPreferenceITOList() throws LoginComponentServiceException;

    public List<String> getPreferenceKeyList() throws LoginComponentServiceException;

};
