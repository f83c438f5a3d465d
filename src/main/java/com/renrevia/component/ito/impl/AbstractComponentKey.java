package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.ComponentKey;
import com.renrevia.component.ito.impl.serialize.ComponentKeySerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * Implementation of: com.renrevia.component.ito.ComponentKey 
 */
@CodeRevision("$Id: $")
public abstract class AbstractComponentKey extends DetailInterfaceObjectImpl implements ComponentKey {


	// guid property
	public static final String GUID = "guid";

	// guid field
	private String              guid                        = null;

	// referenceKey property
	public static final String REFERENCE_KEY = "referenceKey";

	// referenceKey field
	private String              referenceKey                = null;

	/**
	 * Sets the guid field for this instance of ComponentKey.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setGuid(String value) {
		this.guid = value;
	}

	/**
	 * Retrieves the guid field for this instance of ComponentKey.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getGuid() {
		return this.guid;
	}

	/**
	 * Sets the referenceKey field for this instance of ComponentKey.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setReferenceKey(String value) {
		this.referenceKey = value;
	}

	/**
	 * Retrieves the referenceKey field for this instance of ComponentKey.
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
		return ComponentKeySerializer.toXml(this);
	}

	/**
	 * Provides the JSON serialized representation of this instance.
	 * 
	 * @return The JSON serialized representation of this instance.
	 */
	@Override
	public String toJSON( ) {
		return ComponentKeySerializer.toJSON(this);
	}

	/**
	 * Constructs a new instance of ComponentKey based on XML serialized
	 * representation.
	 * 
	 * @param xml The XML serialized representation of this class instance.
	 * 
	 * @return An instance of ComponentKey based on an XML serialized
	 * representation.
	 */
	@Override
	public ComponentKey fromXml(String xml) {
		return ComponentKeySerializer.fromXml(xml);
	}

	/**
	 * Constructs a new instance of ComponentKey based on JSON serialized
	 * representation.
	 * 
	 * @param json The JSON serialized representation of this class instance.
	 * 
	 * @return An instance of ComponentKey based on JSON serialized
	 * representation.
	 */
	@Override
	public ComponentKey fromJSON(String json) {
		return ComponentKeySerializer.fromJSON(json);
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


		// Both checks run even after the first fails, because the call arguments are evaluated
		// before eval.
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

		sb.append("ComponentKey").append(" (");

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

		// Any subclass passes this test, including AbstractComponent. A Component and a plain
		// ComponentKeyImpl with the same reference key are therefore equal, and guid is never
		// compared.
		if ( ( obj != null ) && AbstractComponentKey.class.isAssignableFrom(obj.getClass( )) ) {

			// A null or blank reference key makes this key unequal to everything except itself,
			// even to another key with the same blank value. Whitespace-only keys count as blank.
			if ( ( getReferenceKey( ) == null ) || ( getReferenceKey( ).trim( ).length( ) == 0 ) ) {
				return false;
			} else {

				// The comparison is exact and case-sensitive; trim is used only for the blank
				// test, so " r1" and "r1" differ.
				return getReferenceKey( ).equals(((AbstractComponentKey) obj).getReferenceKey( ));

			}

		} else {

			return false;
		}
	}

	@Override
	public int hashCode() {

		// Only referenceKey feeds the hash, which keeps it consistent with equals. A null key
		// gives 7 * 31 = 217; the key "ab" gives 217 + 3105 = 3322.
		int hash = 7;

		hash = 31 * hash + ( null == getReferenceKey( ) ? 0 : getReferenceKey( ).hashCode( ) );

		return hash;

	}

}
