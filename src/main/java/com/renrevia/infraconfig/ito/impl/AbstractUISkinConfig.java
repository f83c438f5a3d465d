/*
 * Extends the skin-config key type with audit fields (two dates, two user names and a revision
 * number) plus a title and a skin path. The accessors only store and return values, and XML and
 * JSON conversion is handed to UISkinConfigSerializer. isValid and toString both start from the
 * parent class's versions, so the key part is checked and printed together with the fields
 * declared here.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.impl.serialize.UISkinConfigSerializer;
import com.renrevia.util.ito.CommonValidations;

import java.util.Date;

/**
 * This is class is abstract for the UISkinConfig, the .java section. 
 * This by default adds the capability for serialization in xml or json
 * The validation for the basic types is provided here
 * This provides the capability for the user to extend the class and add logic 
 */

@CodeRevision(value="$Id: $")
public abstract class AbstractUISkinConfig extends UISkinConfigKeyImpl implements UISkinConfig {
	/** Now Defining the Properties as string constants */
	public static final String DATE_ADDED = "dateAdded"; 
	/**
	 * Constant texts match the field names and label the values in isValid and toString.
	 */
	public static final String DATE_MODIFIED = "dateModified"; 
	public static final String CREATE_USER = "createUser"; 
	public static final String UPDATE_USER = "updateUser"; 
	public static final String REVISION = "revision"; 
	public static final String TITLE = "title"; 
	public static final String SKIN_PATH = "skinPath"; 

	/** Now defining the attributes */
	private Date dateAdded = null; 
	private Date dateModified = null; 
	private String createUser = null; 
	private String updateUser = null; 
	/**
	 * Starts at 0L. Only setRevision changes it, since nothing here increments it.
	 */
	private long revision = 0L; 
	private String title = null; 
	private String skinPath = null; 

	@Override
	public void setDateAdded(Date value) {
		dateAdded = value;
	}

	@Override
	public Date getDateAdded() {
		return dateAdded;
	}
	@Override
	public void setDateModified(Date value) {
		dateModified = value;
	}

	@Override
	public Date getDateModified() {
		return dateModified;
	}
	@Override
	public void setCreateUser(String value) {
		createUser = value;
	}

	@Override
	public String getCreateUser() {
		return createUser;
	}
	@Override
	public void setUpdateUser(String value) {
		updateUser = value;
	}

	@Override
	public String getUpdateUser() {
		return updateUser;
	}
	@Override
	public void setRevision(long value) {
		revision = value;
	}

	@Override
	public long getRevision() {
		return revision;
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
	public void setSkinPath(String value) {
		skinPath = value;
	}

	@Override
	public String getSkinPath() {
		return skinPath;
	}
	@Override
	public String toXml() {
		// Passes this object, inherited key fields included, to UISkinConfigSerializer.
		return UISkinConfigSerializer.toXml(this);
	}

	@Override
	public String toJSON() {
		return UISkinConfigSerializer.toJSON(this);
	}

	/**
	 * Returns the serializer's result for the text and leaves this instance untouched.
	 */
	@Override
	public UISkinConfig fromXml(String xml) {
		return  UISkinConfigSerializer.fromXml(xml);
	}

	@Override
	public UISkinConfig fromJSON(String json) {
		return  UISkinConfigSerializer.fromJSON(json);
	}

	@Override
    public boolean isValid() {
        // Starts from the parent's result so the key checks come first. After that only title and
        // skinPath are added, and the dates, user names and revision are never tested.
        boolean result = super.isValid();
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(title,TITLE));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(skinPath,SKIN_PATH));
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UISkinConfig (");
        sb.append(DATE_ADDED).append("=").append(dateAdded).append("\t");
        sb.append(DATE_MODIFIED).append("=").append(dateModified).append("\t");
        sb.append(CREATE_USER).append("=").append(createUser).append("\t");
        sb.append(UPDATE_USER).append("=").append(updateUser).append("\t");
        sb.append(REVISION).append("=").append(revision).append("\t");
        sb.append(TITLE).append("=").append(title).append("\t");
        sb.append(SKIN_PATH).append("=").append(skinPath);
        // Appends the parent's own toString after " >> " inside the parentheses, so the output
        // nests, e.g. "UISkinConfig (...skinPath=x\t >> <parent text>)".
        sb.append("\t").append(" >> ").append(super.toString()); 
        sb.append(")");
        return sb.toString();
    }
}
