/*
 * Declares one flat record of UI module properties. By name, it repeats the descriptive ones of
 * UIModuleConfig and the serving ones of UIInstanceModule, together with a referenceKey. It
 * extends DetailInterfaceObject directly, so it is not a UIModuleConfigKey and has no guid, no
 * audit fields and no isInitialScreen. Each constant holds the property name of one accessor pair;
 * for example, MODULE_PORT is "modulePort".
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

@CodeRevision("$Id: $")
public interface UIModuleITO extends DetailInterfaceObject
{
    String MODE_CLASS_NAME = "UIModuleITO";
    String APP_NAME = "appName";
    /**
     * Has the same property name as UIModuleConfigKey.REFERENCE_KEY, but it is declared here
     * rather than inherited.
     */
    String REFERENCE_KEY = "referenceKey";
    String TITLE = "title";
    String MODULE_NAME = "moduleName";
    String MODULE_HOST = "moduleHost";
    String MODULE_PORT = "modulePort";
    String PROTOCOL = "protocol";
    String CROSS_DOMAIN_FILE_PATH = "crossDomainFilePath";
    String MODULE_PATH = "modulePath";
    String MODULE_ENDPOINT = "moduleEndpoint";
    String DEFAULT_APPLICATION = "defaultApplication";
    /**
     * The property name keeps the "is" prefix, so it pairs with getIsMenuItem and setIsMenuItem
     * rather than with an isMenuItem() accessor.
     */
    String IS_MENU_ITEM = "isMenuItem";
    String DESCRIPTION = "description";
    String DISPLAY_IMAGE_ICON_SRC = "displayImageIconSrc";

    void setAppName(String val);

    String getAppName();

    void setReferenceKey(String val);

    String getReferenceKey();

    void setTitle(String val);

    String getTitle();

    void setModuleName(String val);

    String getModuleName();

    void setModuleHost(String val);

    String getModuleHost();

    void setModulePort(int val);

    int getModulePort();

    void setProtocol(String val);

    String getProtocol();

    void setCrossDomainFilePath(String val);

    String getCrossDomainFilePath();

    void setModulePath(String val);

    String getModulePath();

    void setModuleEndpoint(String val);

    String getModuleEndpoint();

    void setDefaultApplication(boolean val);

    boolean getDefaultApplication();

    void setIsMenuItem(boolean val);

    boolean getIsMenuItem();

    void setDescription(String val);

    String getDescription();

    void setDisplayImageIconSrc(String val);

    String getDisplayImageIconSrc();

    public String toXml();

    public String toJSON();

    public UIModuleITO fromXml(String _xml);

    public UIModuleITO fromJSON(String _json);


}
