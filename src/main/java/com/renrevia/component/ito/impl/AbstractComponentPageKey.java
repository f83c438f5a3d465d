package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.ComponentPageKey;
import com.renrevia.component.ito.impl.serialize.ComponentPageKeySerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * Implementation of: com.renrevia.component.ito.ComponentPageKey 
 */
@CodeRevision("$Id: $")
public abstract class AbstractComponentPageKey extends DetailInterfaceObjectImpl implements ComponentPageKey {


	// guid property
	public static final String GUID = "guid";

	// guid field
	private String              guid                        = null;

	// referenceKey property
	public static final String REFERENCE_KEY = "referenceKey";

	// referenceKey field
	private String              referenceKey                = null;

	/**
	 * Sets the guid field for this instance of ComponentPageKey.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setGuid(String value) {
		this.guid = value;
	}

	/**
	 * Retrieves the guid field for this instance of ComponentPageKey.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getGuid() {
		return this.guid;
	}

	/**
	 * Sets the referenceKey field for this instance of ComponentPageKey.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setReferenceKey(String value) {
		this.referenceKey = value;
	}

	/**
	 * Retrieves the referenceKey field for this instance of ComponentPageKey.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getReferenceKey() {
		return this.referenceKey;
	}

	/**
	 * Provides the XML serialized representation of this instance.
	 * 
	 * @return The XML serialized representation of this instance.
	 */
	@Override
	public String toXml( ) {
		return ComponentPageKeySerializer.toXml(this);
	}

	/**
	 * Provides the JSON serialized representation of this instance.
	 * 
	 * @return The JSON serialized representation of this instance.
	 */
	@Override
	public String toJSON( ) {
		return ComponentPageKeySerializer.toJSON(this);
	}

	/**
	 * Constructs a new instance of ComponentPageKey based on XML serialized
	 * representation.
	 * 
	 * @param xml The XML serialized representation of this class instance.
	 * 
	 * @return An instance of ComponentPageKey based on an XML serialized
	 * representation.
	 */
	@Override
	public ComponentPageKey fromXml(String xml) {
		return ComponentPageKeySerializer.fromXml(xml);
	}

	/**
	 * Constructs a new instance of ComponentPageKey based on JSON serialized
	 * representation.
	 * 
	 * @param json The JSON serialized representation of this class instance.
	 * 
	 * @return An instance of ComponentPageKey based on JSON serialized
	 * representation.
	 */
	@Override
	public ComponentPageKey fromJSON(String json) {
		return ComponentPageKeySerializer.fromJSON(json);
	}

	/**
	 * Evaluates whether this object is valid or not. The validity of this
	 * object is determined by the following conditions:
	 * 
	 * <ul>
	 * <li>guid - cannot be null or empty</li>
	 * <li>referenceKey - cannot be null or empty</li>
	 * </ul>
	 * 
	 * @return Indicates whether this object is valid.
	 */
	@Override
	public boolean isValid( ) {
		boolean result = true;


		// Both checks run even after the first fails, because arguments are evaluated before eval.
		result = (CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.guid, "guid")));
		result = (CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.referenceKey, "referenceKey")));

		return result;
	}

	/**
	 * Provides a textual representation of this object.
	 * 
	 * @return A textual representation of the fields of this object.
	 */
	@Override
	public String toString( ) {
		StringBuffer sb = new StringBuffer( );

		sb.append("ComponentPageKey").append(" (");

		sb.append(GUID).append("=").append(this.guid);
		sb.append("\t");

		sb.append(REFERENCE_KEY).append("=").append(this.referenceKey);

		sb.append(")");

		return sb.toString( );
	}

	/*
	 * Two keys are equal when this key has a non-blank reference key that
	 * matches the other's.
	 */
	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}

		// Any subclass passes, including AbstractComponentPage, so a page and a plain page key
		// with the same reference key are equal. guid is ignored.
		if ( ( obj != null ) && AbstractComponentPageKey.class.isAssignableFrom(obj.getClass( )) ) {

			// A null or whitespace-only reference key makes this key equal only to itself, even
			// when the other key holds the same blank value.
			if ( ( getReferenceKey( ) == null ) || ( getReferenceKey( ).trim( ).length( ) == 0 ) ) {
				return false;
			} else {

				// Exact, case-sensitive comparison; surrounding spaces are significant here,
				// because trim applies only to the blank test.
				return getReferenceKey( ).equals(((AbstractComponentPageKey) obj).getReferenceKey( ));

			}

		} else {

			return false;
		}
	}

	@Override
	public int hashCode() {

		// The hash depends only on referenceKey, matching equals. A null key gives 7 * 31 = 217;
		// "ab" gives 217 + 3105 = 3322.
		int hash = 7;

		hash = 31 * hash + ( null == getReferenceKey( ) ? 0 : getReferenceKey( ).hashCode( ) );

		return hash;

	}

}
