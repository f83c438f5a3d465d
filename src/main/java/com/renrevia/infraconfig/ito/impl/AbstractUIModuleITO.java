/*
 * Holds the settings of one UI module as an abstract bean: application and reference names, title,
 * host, port, protocol, paths, endpoint, two flags, description and icon source. Subclasses
 * inherit plain accessors that only store and return values, XML and JSON conversion handed to
 * UIModuleITOSerializer, a validity check over the string properties, and a tab-separated
 * toString. There is no state beyond the fields and no required call order. isValid, toString and
 * the serializers read whatever the setters last stored.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleITO;
import com.renrevia.infraconfig.ito.impl.serialize.UIModuleITOSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * This is class is abstract for the UIModuleITO, the .java section. 
 * This by default adds the capability for serialization in xml or json
 * The validation for the basic types is provided here
 * This provides the capability for the user to extend the class and add logic 
 */

@CodeRevision(value="$Id: $")
public abstract class AbstractUIModuleITO extends DetailInterfaceObjectImpl implements UIModuleITO {
	/** Now Defining the Properties as string constants */
	public static final String APP_NAME = "appName"; 
	/**
	 * Each constant's text is the name of its matching field. isValid passes it alongside the
	 * value, and toString prints it before the '='.
	 */
	public static final String REFERENCE_KEY = "referenceKey"; 
	public static final String TITLE = "title"; 
	public static final String MODULE_NAME = "moduleName"; 
	public static final String MODULE_HOST = "moduleHost"; 
	public static final String MODULE_PORT = "modulePort"; 
	public static final String PROTOCOL = "protocol"; 
	public static final String CROSS_DOMAIN_FILE_PATH = "crossDomainFilePath"; 
	public static final String MODULE_PATH = "modulePath"; 
	public static final String MODULE_ENDPOINT = "moduleEndpoint"; 
	public static final String DEFAULT_APPLICATION = "defaultApplication"; 
	public static final String IS_MENU_ITEM = "isMenuItem"; 
	public static final String DESCRIPTION = "description"; 
	public static final String DISPLAY_IMAGE_ICON_SRC = "displayImageIconSrc"; 

	/** Now defining the attributes */
	private String appName = null; 
	private String referenceKey = null; 
	private String title = null; 
	private String moduleName = null; 
	private String moduleHost = null; 
	/**
	 * Starts at 0. Nothing in this class checks its range, and isValid does not look at it.
	 */
	private int modulePort = 0; 
	private String protocol = "http://"; 
	private String crossDomainFilePath = null; 
	private String modulePath = null; 
	private String moduleEndpoint = null; 
	/**
	 * Both flags start false and are not part of the validity check.
	 */
	private boolean defaultApplication = false; 
	private boolean isMenuItem = false; 
	private String description = null; 
	private String displayImageIconSrc = null; 

	@Override
	public void setAppName(String value) {
		appName = value;
	}

	@Override
	public String getAppName() {
		return appName;
	}
	@Override
	public void setReferenceKey(String value) {
		referenceKey = value;
	}

	@Override
	public String getReferenceKey() {
		return referenceKey;
	}
	@Override
	public void setTitle(String value) {
		title = value;
	}

	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public void setModuleName(String value) {
		moduleName = value;
	}

	@Override
	public String getModuleName() {
		return moduleName;
	}
	@Override
	public void setModuleHost(String value) {
		moduleHost = value;
	}

	@Override
	public String getModuleHost() {
		return moduleHost;
	}
	@Override
	public void setModulePort(int value) {
		modulePort = value;
	}

	@Override
	public int getModulePort() {
		return modulePort;
	}
	@Override
	public void setProtocol(String value) {
		protocol = value;
	}

	@Override
	public String getProtocol() {
		return protocol;
	}
	@Override
	public void setCrossDomainFilePath(String value) {
		crossDomainFilePath = value;
	}

	@Override
	public String getCrossDomainFilePath() {
		return crossDomainFilePath;
	}
	@Override
	public void setModulePath(String value) {
		modulePath = value;
	}

	@Override
	public String getModulePath() {
		return modulePath;
	}
	@Override
	public void setModuleEndpoint(String value) {
		moduleEndpoint = value;
	}

	@Override
	public String getModuleEndpoint() {
		return moduleEndpoint;
	}
	@Override
	public void setDefaultApplication(boolean value) {
		defaultApplication = value;
	}

	@Override
	public boolean getDefaultApplication() {
		return defaultApplication;
	}
	@Override
	public void setIsMenuItem(boolean value) {
		isMenuItem = value;
	}

	@Override
	public boolean getIsMenuItem() {
		return isMenuItem;
	}
	@Override
	public void setDescription(String value) {
		description = value;
	}

	@Override
	public String getDescription() {
		return description;
	}
	@Override
	public void setDisplayImageIconSrc(String value) {
		displayImageIconSrc = value;
	}

	@Override
	public String getDisplayImageIconSrc() {
		return displayImageIconSrc;
	}
	/**
	 * Gives this whole object to UIModuleITOSerializer, so the layout of the XML is decided there.
	 */
	@Override
	public String toXml() {
		return UIModuleITOSerializer.toXml(this);
	}

	@Override
	public String toJSON() {
		return UIModuleITOSerializer.toJSON(this);
	}

	/**
	 * Returns whatever the serializer builds from the text. This instance's own fields are neither
	 * read nor changed, so use the returned object.
	 */
	@Override
	public UIModuleITO fromXml(String xml) {
		return  UIModuleITOSerializer.fromXml(xml);
	}

	@Override
	public UIModuleITO fromJSON(String json) {
		return  UIModuleITOSerializer.fromJSON(json);
	}

	@Override
    public boolean isValid() {
        // Starts true and folds in one check per line. Each isStringNonEmpty call runs even after
        // an earlier check has failed, because Java evaluates the argument before eval receives
        // the running result.
        boolean result = true;
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(appName,APP_NAME));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(referenceKey,REFERENCE_KEY));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(title,TITLE));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(moduleName,MODULE_NAME));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(moduleHost,MODULE_HOST));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(protocol,PROTOCOL));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(crossDomainFilePath,CROSS_DOMAIN_FILE_PATH));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(modulePath,MODULE_PATH));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(moduleEndpoint,MODULE_ENDPOINT));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(description,DESCRIPTION));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(displayImageIconSrc,DISPLAY_IMAGE_ICON_SRC));
        // Only the eleven String properties are tested above. modulePort, defaultApplication and
        // isMenuItem never affect the result.
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UIModuleITO (");
        sb.append(APP_NAME).append("=").append(appName).append("\t");
        sb.append(REFERENCE_KEY).append("=").append(referenceKey).append("\t");
        sb.append(TITLE).append("=").append(title).append("\t");
        sb.append(MODULE_NAME).append("=").append(moduleName).append("\t");
        sb.append(MODULE_HOST).append("=").append(moduleHost).append("\t");
        sb.append(MODULE_PORT).append("=").append(modulePort).append("\t");
        sb.append(PROTOCOL).append("=").append(protocol).append("\t");
        sb.append(CROSS_DOMAIN_FILE_PATH).append("=").append(crossDomainFilePath).append("\t");
        sb.append(MODULE_PATH).append("=").append(modulePath).append("\t");
        sb.append(MODULE_ENDPOINT).append("=").append(moduleEndpoint).append("\t");
        sb.append(DEFAULT_APPLICATION).append("=").append(defaultApplication).append("\t");
        sb.append(IS_MENU_ITEM).append("=").append(isMenuItem).append("\t");
        sb.append(DESCRIPTION).append("=").append(description).append("\t");
        sb.append(DISPLAY_IMAGE_ICON_SRC).append("=").append(displayImageIconSrc);
        sb.append(")");
        return sb.toString();
    }
}
