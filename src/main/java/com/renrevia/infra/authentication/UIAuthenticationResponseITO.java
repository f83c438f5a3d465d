/*
 * Declares a response carrying user info, a list of UI modules, user web preferences and a session
 * timeout, together with conversion to and from XML and JSON. The string constants name those four
 * fields and are the keys the serializer writes and reads in JSON.
 */
package com.renrevia.infra.authentication;

import com.renrevia.component.preferences.UserWebPreferences;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleITO;
import com.renrevia.search.UserInfo;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.List;

@CodeRevision("$Id: $")
public interface UIAuthenticationResponseITO extends DetailInterfaceObject {

    /**
     * The serializer's toJSON writes this value under the itoModeClass key.
     */
    public static final String MODE_CLASS_NAME = "UIAuthenticationResponseITO";

    public static final String USER_INFO = "userInfo";
    public static final String MODULES = "modules";
    public static final String USER_PREFERENCES = "userPreferences";
    public static final String SESSION_TIME_OUT = "sessionTimeOut";

    public void setUserInfo(UserInfo value);

    public UserInfo getUserInfo();

    public void setModules(List<UIModuleITO> value);

    public List<UIModuleITO> getModules();

    public void addToModules(UIModuleITO value);

    public void removeFromModules(UIModuleITO value);

    public void setUserPreferences(UserWebPreferences value);

    public UserWebPreferences getUserPreferences();

    public void setSessionTimeOut(int value);

    public int getSessionTimeOut();

    public String toXml();

    public String toJSON();

    public UIAuthenticationResponseITO fromXml(String xmlValue);
    public UIAuthenticationResponseITO fromJSON(String jsonValue);

}
