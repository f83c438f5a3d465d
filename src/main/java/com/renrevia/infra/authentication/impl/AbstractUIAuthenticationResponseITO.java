/*
 * Holds the four response fields in memory and implements the interface's accessors, while every
 * XML and JSON conversion is handed to UIAuthenticationResponseITOSerializer. Fields start empty,
 * with null references and a session timeout of 0. Setters store the given references directly,
 * and the serializer reads the state back only through the getters.
 */
package com.renrevia.infra.authentication.impl;

import com.renrevia.component.preferences.UserWebPreferences;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.authentication.UIAuthenticationResponseITO;
import com.renrevia.infra.authentication.impl.serialize.UIAuthenticationResponseITOSerializer;
import com.renrevia.infraconfig.ito.UIModuleITO;
import com.renrevia.search.UserInfo;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

import java.util.ArrayList;
import java.util.List;

@CodeRevision("$Id: $")
public abstract class AbstractUIAuthenticationResponseITO extends DetailInterfaceObjectImpl implements UIAuthenticationResponseITO {

    public static final String USER_INFO = "userInfo";
    public static final String MODULES = "modules";
    public static final String USER_PREFERENCES = "userPreferences";
    public static final String SESSION_TIME_OUT = "sessionTimeOut";
    
    private UserInfo userInfo = null;
    /**
     * Stays null until setModules or addToModules is called. getModules returns this same list, so
     * changes a caller makes to it show up here.
     */
    private List<UIModuleITO> modules = null;
    private UserWebPreferences userPreferences = null;
    private int sessionTimeOut = 0;

    public AbstractUIAuthenticationResponseITO() {
        super();
    }

    public void setUserInfo(UserInfo value) {
        this.userInfo = value;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setModules(List<UIModuleITO> value) {
        this.modules = value;
    }

    public List<UIModuleITO> getModules() {
        return this.modules;
    }

    /**
     * Creates the list on the first add. Duplicates and null values are appended as given.
     */
    public void addToModules(UIModuleITO value) {
        if (this.modules == null) {
            this.modules = new ArrayList<UIModuleITO>();
        }
        this.modules.add(value);
    }

    /**
     * Removes only the first element equal to value. When the list is null or does not contain
     * value, nothing happens.
     */
    public void removeFromModules(UIModuleITO value) {
        if (this.modules != null) {
            if (this.modules.contains(value)) {
                this.modules.remove(value);
            }
        }
    }

    public void setUserPreferences(UserWebPreferences value) {
        this.userPreferences = value;
    }

    public UserWebPreferences getUserPreferences() {
        return this.userPreferences;
    }

    public void setSessionTimeOut(int value) {
        this.sessionTimeOut = value;
    }

    public int getSessionTimeOut() {
        return this.sessionTimeOut;
    }

    public String toXml() {
        return UIAuthenticationResponseITOSerializer.toXml(this);
    }

    public String toJSON() {
        return UIAuthenticationResponseITOSerializer.toJSON(this);
    }

    /**
     * This object's state is ignored: the serializer builds and returns a new
     * UIAuthenticationResponseITOImpl, and fromJSON does the same. Callers must use the return
     * value; fromJSON returns null for null, empty or "null" text.
     */
    public UIAuthenticationResponseITO fromXml(String xmlValue) {
        return UIAuthenticationResponseITOSerializer.fromXml(xmlValue);
    }
    public UIAuthenticationResponseITO fromJSON(String jsonValue) {
        return UIAuthenticationResponseITOSerializer.fromJSON(jsonValue);
    }

    /**
     * Requires userInfo, modules and userPreferences to be non-null, folding each named check into
     * result through CommonValidations.eval. sessionTimeOut is not checked, so 0 passes.
     */
    public boolean isValid() {
        boolean result = true;

        result= CommonValidations.eval(result, CommonValidations.isObjectNotNull(this.userInfo, "userInfo"));
        result= CommonValidations.eval(result, CommonValidations.isObjectNotNull(this.modules, "modules"));
        result= CommonValidations.eval(result, CommonValidations.isObjectNotNull(this.userPreferences, "userPreferences"));

        return result;
    }

    @Override
    public String toString() {
        // Lists userInfo, userPreferences and sessionTimeOut, each followed by a tab.
        StringBuffer sb = new StringBuffer();
        sb.append("UIAuthenticationResponseITO (");
        sb.append("userInfo").append("=").append(userInfo).append("\t");
        sb.append("userPreferences").append("=").append(userPreferences).append("\t");
        sb.append("sessionTimeOut").append("=").append(sessionTimeOut).append("\t");
        sb.append(")");
        return sb.toString();
    }

}
