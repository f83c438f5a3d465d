/*
 * Holds one UI module configuration as a mutable object layered on the key class it extends: audit
 * fields (dates, users, revision) plus application name, title, module name, cross-domain file
 * path, module path, endpoint, description and icon source. Each setter and getter writes or reads
 * one private field with no checks. XML and JSON conversion is handed to the static
 * UIModuleConfigSerializer. isValid chains the inherited check with non-empty checks on all eight
 * descriptive strings, and toString lists every field and then the inherited text. equals and
 * hashCode are not overridden here, so they come from UIModuleConfigKeyImpl.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.impl.serialize.UIModuleConfigSerializer;
import com.renrevia.util.ito.CommonValidations;

import java.util.Date;

/**
 * AbstractUIModuleConfig Entity: the configuration of a UI module (names,
 * paths, endpoint and display details).
 * 
 */

@CodeRevision("$Id: $")
public abstract class AbstractUIModuleConfig extends UIModuleConfigKeyImpl
        implements UIModuleConfig {
    
    /** The DATE_ADDED constant */
    public static final String DATE_ADDED =  "dateAdded";
    /** The DATE_MODIFIED constant */
    public static final String DATE_MODIFIED =  "dateModified";
    /** The CREATE_USER constant */
    public static final String CREATE_USER =  "createUser";
    /** The UPDATE_USER constant */
    public static final String UPDATE_USER =  "updateUser";
    /** The REVISION constant */
    public static final String REVISION =  "revision";
    /** The APP_NAME constant */
    public static final String APP_NAME =  "appName";
    /** The TITLE constant */
    public static final String TITLE =  "title";
    /** The MODULE_NAME constant */
    public static final String MODULE_NAME =  "moduleName";
    /** The CROSS_DOMAIN_FILE_PATH constant */
    public static final String CROSS_DOMAIN_FILE_PATH =  "crossDomainFilePath";
    /** The MODULE_PATH constant */
    public static final String MODULE_PATH =  "modulePath";
    /** The MODULE_ENDPOINT constant */
    public static final String MODULE_ENDPOINT =  "moduleEndpoint";
    /** The DESCRIPTION constant */
    public static final String DESCRIPTION =  "description";
    /** The DISPLAY_IMAGE_ICON_SRC constant */
    public static final String DISPLAY_IMAGE_ICON_SRC =  "displayImageIconSrc";
    
    // --- VARIABLES ---
    /** The date added. */
    private Date dateAdded = null;
    /** The date modified. */
    private Date dateModified = null;
    /** The create user. */
    private String createUser = null;
    /** The update user. */
    private String updateUser = null;
    /** The revision. */
    private long revision = 0L;
    /** The app name. */
    private String appName = null;
    /** The title. */
    private String title = null;
    /** The module name. */
    private String moduleName = null;
    /** The cross domain file path. */
    private String crossDomainFilePath = null;
    /** The module path. */
    private String modulePath = null;
    /** The module endpoint. */
    private String moduleEndpoint = null;
    /** The description. */
    private String description = null;
    /** The display image icon src. */
    private String displayImageIconSrc = null;
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setDateAdded(java.util.Date)
     */
    @Override
    public void setDateAdded(Date value) {
        // Audit fields are plain storage; nothing in this class fills them in, so they stay null
        // until a caller sets them.
        dateAdded = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getDateAdded()
     */
    @Override
    public Date getDateAdded() {
        return dateAdded;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setDateModified(java.util.Date)
     */
    @Override
    public void setDateModified(Date value) {
        dateModified = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getDateModified()
     */
    @Override
    public Date getDateModified() {
        return dateModified;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setCreateUser(java.lang.String)
     */
    @Override
    public void setCreateUser(String value) {
        // The user fields are free text; isValid does not check them.
        createUser = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getCreateUser()
     */
    @Override
    public String getCreateUser() {
        return createUser;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setUpdateUser(java.lang.String)
     */
    @Override
    public void setUpdateUser(String value) {
        updateUser = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getUpdateUser()
     */
    @Override
    public String getUpdateUser() {
        return updateUser;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setRevision(long)
     */
    @Override
    public void setRevision(long value) {
        // Revision starts at 0L, changes only through this setter, and is not validated.
        revision = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getRevision()
     */
    @Override
    public long getRevision() {
        return revision;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setAppName(java.lang.String)
     */
    @Override
    public void setAppName(String value) {
        // The app name is stored unchanged; only isValid later requires it to be non-empty.
        appName = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getAppName()
     */
    @Override
    public String getAppName() {
        return appName;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setTitle(java.lang.String)
     */
    @Override
    public void setTitle(String value) {
        title = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getTitle()
     */
    @Override
    public String getTitle() {
        return title;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setModuleName(java.lang.String)
     */
    @Override
    public void setModuleName(String value) {
        moduleName = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getModuleName()
     */
    @Override
    public String getModuleName() {
        return moduleName;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setCrossDomainFilePath(java.lang.String)
     */
    @Override
    public void setCrossDomainFilePath(String value) {
        // The path is stored as given, with no format or existence check; only isValid requires a
        // non-empty value.
        crossDomainFilePath = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getCrossDomainFilePath()
     */
    @Override
    public String getCrossDomainFilePath() {
        return crossDomainFilePath;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setModulePath(java.lang.String)
     */
    @Override
    public void setModulePath(String value) {
        // Like the other path fields, the module path is not normalised or joined with anything by
        // this class.
        modulePath = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getModulePath()
     */
    @Override
    public String getModulePath() {
        return modulePath;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setModuleEndpoint(java.lang.String)
     */
    @Override
    public void setModuleEndpoint(String value) {
        // The endpoint is kept as a plain string, and nothing here parses or checks it as a URL.
        moduleEndpoint = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getModuleEndpoint()
     */
    @Override
    public String getModuleEndpoint() {
        return moduleEndpoint;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setDescription(java.lang.String)
     */
    @Override
    public void setDescription(String value) {
        description = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getDescription()
     */
    @Override
    public String getDescription() {
        return description;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#setDisplayImageIconSrc(java.lang.String)
     */
    @Override
    public void setDisplayImageIconSrc(String value) {
        // The icon source is stored as given, and isValid requires it like every other descriptive
        // field.
        displayImageIconSrc = value;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#getDisplayImageIconSrc()
     */
    @Override
    public String getDisplayImageIconSrc() {
        return displayImageIconSrc;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#toXml()
     */
    @Override
    public String toXml() {
        // Passes this whole object to the static serializer, which alone decides the XML layout.
        return UIModuleConfigSerializer.toXml(this);  
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#toJSON()
     */
    @Override
    public String toJSON() {
        return UIModuleConfigSerializer.toJSON(this); 
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#fromXml(java.lang.String)
     */
    @Override
    public UIModuleConfig fromXml(String xml) {
        // The receiver is not passed on, so this instance's fields play no part in the parsed
        // result and this method does not change them.
        return UIModuleConfigSerializer.fromXml(xml); 
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#fromJSON(java.lang.String)
     */
    @Override
    public UIModuleConfig fromJSON(String json) {
        // Like fromXml, the result depends only on the JSON text and the serializer.
        return UIModuleConfigSerializer.fromJSON(json);
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#isValid()
     */
    @Override
    public boolean isValid(){
    	// The chain is seeded with the inherited isValid, so the key fields count too. Every
    	// isStringNonEmpty call is evaluated as an argument before eval runs, so all eight field
    	// checks run even after an early failure. How eval merges each pair of values is up to
    	// CommonValidations.
    	boolean result = super.isValid();
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(appName, "appName"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(title, "title"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(moduleName, "moduleName"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(crossDomainFilePath, "crossDomainFilePath"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(modulePath, "modulePath"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(moduleEndpoint, "moduleEndpoint"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(description, "description"));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(displayImageIconSrc, "displayImageIconSrc"));
        // Every descriptive string must pass, so an object built with only some fields set is
        // rejected. The audit fields and revision are never checked.
        return result;
    }
    /**
     * @see com.renrevia.infraconfig.ito.UIModuleConfig#toString()
     */
    @Override
    public String toString() {
        // Builds "UIModuleConfig (" then tab-separated name=value pairs keyed by the field-name
        // constants. A fresh object shows "revision=0" and "null" for each unset string or date.
        StringBuffer sb = new StringBuffer();
        sb.append("UIModuleConfig (");
        sb.append(DATE_ADDED).append("=").append(this.dateAdded).append("\t");
        sb.append(DATE_MODIFIED).append("=").append(this.dateModified).append("\t");
        sb.append(CREATE_USER).append("=").append(this.createUser).append("\t");
        sb.append(UPDATE_USER).append("=").append(this.updateUser).append("\t");
        sb.append(REVISION).append("=").append(this.revision).append("\t");
        sb.append(APP_NAME).append("=").append(this.appName).append("\t");
        sb.append(TITLE).append("=").append(this.title).append("\t");
        sb.append(MODULE_NAME).append("=").append(this.moduleName).append("\t");
        sb.append(CROSS_DOMAIN_FILE_PATH).append("=").append(this.crossDomainFilePath).append("\t");
        sb.append(MODULE_PATH).append("=").append(this.modulePath).append("\t");
        sb.append(MODULE_ENDPOINT).append("=").append(this.moduleEndpoint).append("\t");
        sb.append(DESCRIPTION).append("=").append(this.description).append("\t");
        sb.append(DISPLAY_IMAGE_ICON_SRC).append("=").append(this.displayImageIconSrc);
     	// The " >> " marker divides this class's fields from the inherited text, and the closing
     	// parenthesis follows the superclass output, so the superclass output sits inside this
     	// class's own parentheses.
     	sb.append("\t >> ");
     	sb.append(super.toString());
        sb.append(")");
        return sb.toString();
    }
    
}
