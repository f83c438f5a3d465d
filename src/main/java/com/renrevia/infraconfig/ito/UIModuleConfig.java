/*
 * Declares the descriptive record of a UI module on top of UIModuleConfigKey. It adds audit
 * fields, app name, title, module name, cross-domain file path, module path, endpoint, description
 * and icon source; all of these are Strings apart from the dates and revision. Host, port,
 * protocol and flags are not declared here; UIInstanceModule carries those and refers to this
 * record through its key. The conversion methods are redeclared to return UIModuleConfig.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;

@CodeRevision("$Id: $")
public interface UIModuleConfig extends UIModuleConfigKey
{
    /**
     * Hides UIModuleConfigKey.MODE_CLASS_NAME, so the value read depends on the interface named in
     * the reference.
     */
    String MODE_CLASS_NAME = "UIModuleConfig";
    String DATE_ADDED = "dateAdded";
    String DATE_MODIFIED = "dateModified";
    String CREATE_USER = "createUser";
    String UPDATE_USER = "updateUser";
    String REVISION = "revision";
    String APP_NAME = "appName";
    String TITLE = "title";
    String MODULE_NAME = "moduleName";
    String CROSS_DOMAIN_FILE_PATH = "crossDomainFilePath";
    String MODULE_PATH = "modulePath";
    String MODULE_ENDPOINT = "moduleEndpoint";
    String DESCRIPTION = "description";
    String DISPLAY_IMAGE_ICON_SRC = "displayImageIconSrc";

    void setDateAdded(Date val);

    Date getDateAdded();

    void setDateModified(Date val);

    Date getDateModified();

    void setCreateUser(String val);

    String getCreateUser();

    void setUpdateUser(String val);

    String getUpdateUser();

    void setRevision(long val);

    long getRevision();

    void setAppName(String val);

    String getAppName();

    void setTitle(String val);

    String getTitle();

    void setModuleName(String val);

    String getModuleName();

    void setCrossDomainFilePath(String val);

    String getCrossDomainFilePath();

    void setModulePath(String val);

    String getModulePath();

    void setModuleEndpoint(String val);

    String getModuleEndpoint();

    void setDescription(String val);

    String getDescription();

    void setDisplayImageIconSrc(String val);

    String getDisplayImageIconSrc();

    public String toXml();

    public String toJSON();

    public UIModuleConfig fromXml(String _xml);

    public UIModuleConfig fromJSON(String _json);


}
