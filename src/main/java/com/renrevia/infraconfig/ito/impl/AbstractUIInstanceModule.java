/*
 * Describes one deployed UI module: the host, port and protocol it is served from, three display
 * flags, and a reference to its module configuration held as a UIModuleConfigKey. Setters and
 * getters store and return the fields unchanged. XML and JSON conversion goes to the static
 * UIInstanceModuleSerializer, isValid checks host, protocol and the presence of the config
 * reference, and toString prints all fields including the nested key's own text. equals and
 * hashCode are not overridden here, so they come from DetailInterfaceObjectImpl or Object.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIInstanceModule;
import com.renrevia.infraconfig.ito.UIModuleConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.UIInstanceModuleSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * AbstractUIInstanceModule Entity: a UI module as deployed on a host, port
 * and protocol, referring to its module configuration.
 * 
 */

@CodeRevision("$Id: $")
public abstract class AbstractUIInstanceModule extends DetailInterfaceObjectImpl implements UIInstanceModule {
    
    /** The MODULE_HOST constant */
    public static final String MODULE_HOST =  "moduleHost";
    /** The MODULE_PORT constant */
    public static final String MODULE_PORT =  "modulePort";
    /** The PROTOCOL constant */
    public static final String PROTOCOL =  "protocol";
    /** The DEFAULT_APPLICATION constant */
    public static final String DEFAULT_APPLICATION =  "defaultApplication";
    /** The IS_MENU_ITEM constant */
    public static final String IS_MENU_ITEM =  "isMenuItem";
    /** The IS_INITIAL_SCREEN constant */
    public static final String IS_INITIAL_SCREEN =  "isInitialScreen";
    /** The MODULE_CONFIG constant */
    public static final String MODULE_CONFIG =  "moduleConfig";
    
    // --- VARIABLES ---
    /** The module host. */
    private String moduleHost = null;
    /** The module port. */
    private int modulePort = 0;
    /** The protocol. */
    private String protocol = "http://";
    /** The default application. */
    private boolean defaultApplication = false;
    /** The is menu item. */
    private boolean isMenuItem = false;
    /** The is initial screen. */
    private boolean isInitialScreen = false;
    /** The module config. */
    private UIModuleConfigKey moduleConfig = null;
    
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#setModuleHost(java.lang.String)
     */
    @Override
    public void setModuleHost(String value) {
        // The host is kept as given; only isValid later requires it to be non-empty.
        moduleHost = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#getModuleHost()
     */
    @Override
    public String getModuleHost() {
        return moduleHost;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#setModulePort(int)
     */
    @Override
    public void setModulePort(int value) {
        // The port defaults to 0 and is not range-checked here or in isValid, so any int is
        // accepted.
        modulePort = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#getModulePort()
     */
    @Override
    public int getModulePort() {
        return modulePort;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#setProtocol(java.lang.String)
     */
    @Override
    public void setProtocol(String value) {
        protocol = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#getProtocol()
     */
    @Override
    public String getProtocol() {
        return protocol;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#setDefaultApplication(boolean)
     */
    @Override
    public void setDefaultApplication(boolean value) {
        // The three display flags all default to false and are independent; nothing here stops
        // several modules being marked as the default or as the initial screen.
        defaultApplication = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#getDefaultApplication()
     */
    @Override
    public boolean getDefaultApplication() {
        return defaultApplication;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#setIsMenuItem(boolean)
     */
    @Override
    public void setIsMenuItem(boolean value) {
        isMenuItem = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#getIsMenuItem()
     */
    @Override
    public boolean getIsMenuItem() {
        return isMenuItem;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#setIsInitialScreen(boolean)
     */
    @Override
    public void setIsInitialScreen(boolean value) {
        isInitialScreen = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#getIsInitialScreen()
     */
    @Override
    public boolean getIsInitialScreen() {
        return isInitialScreen;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#setModuleConfig(com.renrevia.infraconfig.ito.UIModuleConfigKey)
     */
    @Override
    public void setModuleConfig(UIModuleConfigKey value) {
        // Holds only a key that points to a module configuration, not the full configuration. The
        // reference passed in is stored as is.
        moduleConfig = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#getModuleConfig()
     */
    @Override
    public UIModuleConfigKey getModuleConfig() {
        return moduleConfig;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#toXml()
     */
    @Override
    public String toXml() {
        // Hands this object to the static serializer, which owns the XML format, including how the
        // nested config key is written.
        return UIInstanceModuleSerializer.toXml(this);  
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#toJSON()
     */
    @Override
    public String toJSON() {
        return UIInstanceModuleSerializer.toJSON(this); 
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#fromXml(java.lang.String)
     */
    @Override
    public UIInstanceModule fromXml(String xml) {
        // The receiver is not passed to the serializer, so this instance's fields play no part in
        // the parsed result.
        return UIInstanceModuleSerializer.fromXml(xml); 
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#fromJSON(java.lang.String)
     */
    @Override
    public UIInstanceModule fromJSON(String json) {
        return UIInstanceModuleSerializer.fromJSON(json);
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#isValid()
     */
    @Override
    public boolean isValid(){
    	// Seeded with true, so any check in DetailInterfaceObjectImpl does not take part. Each
    	// check is evaluated as an argument before eval, so all three run even after one fails.
    	boolean result = true;
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(moduleHost, "moduleHost"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(protocol, "protocol"));
        // Only the presence of moduleConfig is checked; the key's own isValid is not called, so a
        // key with a blank guid or reference key still passes here.
        result = CommonValidations.eval(result, CommonValidations.isObjectNotNull(moduleConfig, "moduleConfig"));
        // Port and the three flags take no part in validation.
        return result;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIInstanceModule#toString()
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UIInstanceModule (");
        sb.append(MODULE_HOST).append("=").append(this.moduleHost).append("\t");
        sb.append(MODULE_PORT).append("=").append(this.modulePort).append("\t");
        sb.append(PROTOCOL).append("=").append(this.protocol).append("\t");
        sb.append(DEFAULT_APPLICATION).append("=").append(this.defaultApplication).append("\t");
        sb.append(IS_MENU_ITEM).append("=").append(this.isMenuItem).append("\t");
        sb.append(IS_INITIAL_SCREEN).append("=").append(this.isInitialScreen).append("\t");
        sb.append(MODULE_CONFIG).append("=").append(this.moduleConfig);
        sb.append(")");
        return sb.toString();
    }
    
}
