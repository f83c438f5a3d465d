/*
 * Declares where and how one UI module instance is served: host, port and protocol, three boolean
 * flags, and a link to the module's configuration. It extends DetailInterfaceObject directly, so
 * it has no guid, referenceKey or audit fields of its own.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

@CodeRevision("$Id: $")
public interface UIInstanceModule extends DetailInterfaceObject
{
    String MODE_CLASS_NAME = "UIInstanceModule";
    String MODULE_HOST = "moduleHost";
    String MODULE_PORT = "modulePort";
    String PROTOCOL = "protocol";
    String DEFAULT_APPLICATION = "defaultApplication";
    String IS_MENU_ITEM = "isMenuItem";
    String IS_INITIAL_SCREEN = "isInitialScreen";
    String MODULE_CONFIG = "moduleConfig";

    void setModuleHost(String val);

    String getModuleHost();

    void setModulePort(int val);

    int getModulePort();

    void setProtocol(String val);

    String getProtocol();

    void setDefaultApplication(boolean val);

    boolean getDefaultApplication();

    void setIsMenuItem(boolean val);

    boolean getIsMenuItem();

    void setIsInitialScreen(boolean val);

    boolean getIsInitialScreen();

    /**
     * Holds a UIModuleConfigKey; a full UIModuleConfig also fits, since it extends that key.
     */
    void setModuleConfig(UIModuleConfigKey val);

    UIModuleConfigKey getModuleConfig();

    public String toXml();

    public String toJSON();

    public UIInstanceModule fromXml(String _xml);

    public UIInstanceModule fromJSON(String _json);


}
