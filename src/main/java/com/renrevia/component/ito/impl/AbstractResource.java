package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.Resource;
import com.renrevia.component.ito.impl.serialize.ResourceSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * Implementation of: com.renrevia.component.ito.Resource 
 */
@CodeRevision("$Id: $")
public abstract class AbstractResource extends DetailInterfaceObjectImpl implements Resource {


	// bundleName property
	public static final String BUNDLE_NAME = "bundleName";

	// bundleName field
	private String              bundleName                  = null;

	// resourceId property
	public static final String RESOURCE_ID = "resourceId";

	// resourceId field
	private String              resourceId                  = null;

	/**
	 * Sets the bundleName field for this instance of Resource.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setBundleName(String value) {
		this.bundleName = value;
	}

	/**
	 * Retrieves the bundleName field for this instance of Resource.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getBundleName() {
		return this.bundleName;
	}

	/**
	 * Sets the resourceId field for this instance of Resource.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setResourceId(String value) {
		this.resourceId = value;
	}

	/**
	 * Retrieves the resourceId field for this instance of Resource.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getResourceId() {
		return this.resourceId;
	}

	/**
	 * Provides the XML serialized representation of this instance.
	 * 
	 * @return The XML serialized representation of this instance.
	 */
	@Override
	public String toXml( ) {
		// Delegates entirely to ResourceSerializer.
		return ResourceSerializer.toXml(this);
	}

	/**
	 * Provides the JSON serialized representation of this instance.
	 * 
	 * @return The JSON serialized representation of this instance.
	 */
	@Override
	public String toJSON( ) {
		return ResourceSerializer.toJSON(this);
	}

	/**
	 * Constructs a new instance of Resource based on XML serialized
	 * representation.
	 * 
	 * @param xml The XML serialized representation of this class instance.
	 * 
	 * @return An instance of Resource based on an XML serialized
	 * representation.
	 */
	@Override
	public Resource fromXml(String xml) {
		// The result comes from the XML alone; this instance's bundleName and resourceId are not
		// used.
		return ResourceSerializer.fromXml(xml);
	}

	/**
	 * Constructs a new instance of Resource based on JSON serialized
	 * representation.
	 * 
	 * @param json The JSON serialized representation of this class instance.
	 * 
	 * @return An instance of Resource based on JSON serialized
	 * representation.
	 */
	@Override
	public Resource fromJSON(String json) {
		// Only the JSON text determines the returned Resource.
		return ResourceSerializer.fromJSON(json);
	}

	/**
	 * Evaluates whether this object is valid or not. The validity of this
	 * object is determined by the following conditions:
	 * 
	 * <ul>
	 * <li>bundleName - cannot be null or empty</li>
	 * <li>resourceId - cannot be null or empty</li>
	 * </ul>
	 * 
	 * @return Indicates whether this object is valid.
	 */
	@Override
	public boolean isValid( ) {
		// Both bundleName and resourceId must be non-empty. Each check's argument is evaluated
		// before eval, so the second check runs even after the first fails.
		boolean result = true;


		result = (CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.bundleName, "bundleName")));
		result = (CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.resourceId, "resourceId")));

		return result;
	}

	/**
	 * Provides a textual representation of this object.
	 * 
	 * @return A textual representation of the fields of this object.
	 */
	@Override
	public String toString( ) {
		// Example: "Resource (bundleName=b\tresourceId=r)", with null printed for an unset field.
		StringBuffer sb = new StringBuffer( );

		sb.append("Resource").append(" (");

		sb.append(BUNDLE_NAME).append("=").append(this.bundleName);
		sb.append("\t");

		sb.append(RESOURCE_ID).append("=").append(this.resourceId);

		sb.append(")");

		return sb.toString( );
	}

}
