package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.ito.DataElement;
import com.renrevia.component.ito.impl.serialize.ComponentPageSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementation of: com.renrevia.component.ito.ComponentPage 
 */
@CodeRevision("$Id: $")
public abstract class AbstractComponentPage extends ComponentPageKeyImpl implements ComponentPage {


	// dateAdded property
	public static final String DATE_ADDED = "dateAdded";

	// dateAdded field
	private Date                dateAdded                   = null;

	// dateModified property
	public static final String DATE_MODIFIED = "dateModified";

	// dateModified field
	private Date                dateModified                = null;

	// createUser property
	public static final String CREATE_USER = "createUser";

	// createUser field
	private String              createUser                  = null;

	// updateUser property
	public static final String UPDATE_USER = "updateUser";

	// updateUser field
	private String              updateUser                  = null;

	// revision property
	public static final String REVISION = "revision";

	// revision field
	private long                revision                    = 0L;

	// pageView property
	public static final String PAGE_VIEW = "pageView";

	// pageView field
	private String              pageView                    = null;

	// configITOName property
	public static final String CONFIG_ITONAME = "configITOName";

	// configITOName field
	private String              configITOName               = null;

	// DataElements property
	public static final String PARAMETERS = "parameters";

	// DataElements field
	private List<DataElement>   parameters                  = null;

	/**
	 * Sets the dateAdded field for this instance of ComponentPage.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setDateAdded(Date value) {
		this.dateAdded = value;
	}

	/**
	 * Retrieves the dateAdded field for this instance of ComponentPage.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public Date getDateAdded() {
		return this.dateAdded;
	}

	/**
	 * Sets the dateModified field for this instance of ComponentPage.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setDateModified(Date value) {
		this.dateModified = value;
	}

	/**
	 * Retrieves the dateModified field for this instance of ComponentPage.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public Date getDateModified() {
		return this.dateModified;
	}

	/**
	 * Sets the createUser field for this instance of ComponentPage.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setCreateUser(String value) {
		this.createUser = value;
	}

	/**
	 * Retrieves the createUser field for this instance of ComponentPage.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getCreateUser() {
		return this.createUser;
	}

	/**
	 * Sets the updateUser field for this instance of ComponentPage.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setUpdateUser(String value) {
		this.updateUser = value;
	}

	/**
	 * Retrieves the updateUser field for this instance of ComponentPage.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getUpdateUser() {
		return this.updateUser;
	}

	/**
	 * Sets the revision field for this instance of ComponentPage.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setRevision(long value) {
		this.revision = value;
	}

	/**
	 * Retrieves the revision field for this instance of ComponentPage.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public long getRevision() {
		return this.revision;
	}

	/**
	 * Sets the pageView field for this instance of ComponentPage.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setPageView(String value) {
		this.pageView = value;
	}

	/**
	 * Retrieves the pageView field for this instance of ComponentPage.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getPageView() {
		return this.pageView;
	}

	/**
	 * Sets the configITOName field for this instance of ComponentPage.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setConfigITOName(String value) {
		this.configITOName = value;
	}

	/**
	 * Retrieves the configITOName field for this instance of ComponentPage.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getConfigITOName() {
		return this.configITOName;
	}

	/**
	 * Sets the DataElements field for this instance of ComponentPage.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setParameters(List<DataElement> value) {
		// The caller's list is kept by reference, so addToParameters and removeFromParameters
		// change it too.
		this.parameters = value;
	}

	/**
	 * Retrieves the DataElements field for this instance of ComponentPage.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public List<DataElement> getParameters() {
		// Returns the live list, or null if parameters were never set or added.
		return this.parameters;
	}

	/**
	 * Adds the given DataElement value to the DataElements field for this
	 * instance of ComponentPage.
	 * 
	 * @param value The value to add.
	 */
	@Override
	public void addToParameters(DataElement value) {
		// Created on first add only; until then the field stays null.
		if (this.parameters == null) {
			this.parameters = new ArrayList<DataElement>( );
		}
		// Duplicates are not checked; the same element can be added more than once.
		this.parameters.add(value);
	}

	/**
	 * Removes the given DataElement value from the DataElements field for this
	 * instance of ComponentPage.
	 * 
	 * @param value The value to remove.
	 */
	@Override
	public void removeFromParameters(DataElement value) {
		// With no list there is nothing to remove, and no list is created.
		if (this.parameters != null) {
			if (this.parameters.contains(value)) {
				// Equality is by field name, so the first parameter with the same non-blank field
				// name as the value is removed, whatever its other fields. A value with a blank
				// field name removes only that same instance.
				this.parameters.remove(value);
			}
		}
	}

	/**
	 * Provides the XML serialized representation of this instance.
	 * 
	 * @return The XML serialized representation of this instance.
	 */
	@Override
	public String toXml( ) {
		return ComponentPageSerializer.toXml(this);
	}

	/**
	 * Provides the JSON serialized representation of this instance.
	 * 
	 * @return The JSON serialized representation of this instance.
	 */
	@Override
	public String toJSON( ) {
		return ComponentPageSerializer.toJSON(this);
	}

	/**
	 * Constructs a new instance of ComponentPage based on XML serialized
	 * representation.
	 * 
	 * @param xml The XML serialized representation of this class instance.
	 * 
	 * @return An instance of ComponentPage based on an XML serialized
	 * representation.
	 */
	@Override
	public ComponentPage fromXml(String xml) {
		// The returned page is built from the XML alone; this instance's fields play no part.
		return ComponentPageSerializer.fromXml(xml);
	}

	/**
	 * Constructs a new instance of ComponentPage based on JSON serialized
	 * representation.
	 * 
	 * @param json The JSON serialized representation of this class instance.
	 * 
	 * @return An instance of ComponentPage based on JSON serialized
	 * representation.
	 */
	@Override
	public ComponentPage fromJSON(String json) {
		// As with fromXml, only the JSON text determines the result.
		return ComponentPageSerializer.fromJSON(json);
	}

	/**
	 * Evaluates whether this object is valid or not. The validity of this
	 * object is determined by the key validity and the following conditions:
	 * 
	 * <ul>
	 * <li>pageView - cannot be null or empty</li>
	 * </ul>
	 * 
	 * @return Indicates whether this object is valid.
	 */
	@Override
	public boolean isValid( ) {
		// The inherited key checks from ComponentPageKeyImpl come first, so guid and referenceKey
		// must be non-empty as well as pageView.
		boolean result = super.isValid( );


		// This check runs even when the key checks already failed, since its argument is evaluated
		// before eval.
		result = (CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.pageView, "pageView")));

		return result;
	}

	/**
	 * Provides a textual representation of this object.
	 * 
	 * @return A textual representation of the fields of this object.
	 */
	@Override
	public String toString( ) {
		// The parameters list is not included; the inherited key text is nested after two tabs and
		// " >> ". Example: "ComponentPage (...\tconfigITOName=null\t\t >> ComponentPageKey
		// (guid=g1\treferenceKey=r1))".
		StringBuffer sb = new StringBuffer( );

		sb.append("ComponentPage").append(" (");

		sb.append(DATE_ADDED).append("=").append(this.dateAdded);
		sb.append("\t");

		sb.append(DATE_MODIFIED).append("=").append(this.dateModified);
		sb.append("\t");

		sb.append(CREATE_USER).append("=").append(this.createUser);
		sb.append("\t");

		sb.append(UPDATE_USER).append("=").append(this.updateUser);
		sb.append("\t");

		sb.append(REVISION).append("=").append(this.revision);
		sb.append("\t");

		sb.append(PAGE_VIEW).append("=").append(this.pageView);
		sb.append("\t");

		sb.append(CONFIG_ITONAME).append("=").append(this.configITOName);
		sb.append("\t");

		sb.append("\t >> ");
		sb.append(super.toString( ));

		sb.append(")");

		return sb.toString( );
	}

}
