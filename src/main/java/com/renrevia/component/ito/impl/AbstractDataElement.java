package com.renrevia.component.ito.impl;

import com.renrevia.component.ito.DataElement;
import com.renrevia.component.ito.impl.serialize.DataElementSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * Implementation of: com.renrevia.component.ito.DataElement 
 */
@CodeRevision("$Id: $")
public abstract class AbstractDataElement extends DetailInterfaceObjectImpl implements DataElement {


	// fieldName property
	public static final String FIELD_NAME = "fieldName";

	// fieldName field
	private String              fieldName                   = null;

	// dataElementType property
	public static final String DATA_ELEMENT_TYPE = "dataElementType";

	// dataElementType field
	private String              dataElementType             = null;

	// isBinding property
	public static final String IS_BINDING = "isBinding";

	// isBinding field
	private boolean             isBinding                   = false;

	// isObject property
	public static final String IS_OBJECT = "isObject";

	// isObject field
	private boolean             isObject                    = false;

	// objectClass property
	public static final String OBJECT_CLASS = "objectClass";

	// objectClass field
	private String              objectClass                 = null;

	/**
	 * Sets the fieldName field for this instance of DataElement.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setFieldName(String value) {
		this.fieldName = value;
	}

	/**
	 * Retrieves the fieldName field for this instance of DataElement.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getFieldName() {
		return this.fieldName;
	}

	/**
	 * Sets the dataElementType field for this instance of DataElement.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setDataElementType(String value) {
		this.dataElementType = value;
	}

	/**
	 * Retrieves the dataElementType field for this instance of DataElement.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getDataElementType() {
		return this.dataElementType;
	}

	/**
	 * Sets the isBinding field for this instance of DataElement.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setIsBinding(boolean value) {
		this.isBinding = value;
	}

	/**
	 * Retrieves the isBinding field for this instance of DataElement.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public boolean getIsBinding() {
		return this.isBinding;
	}

	/**
	 * Sets the isObject field for this instance of DataElement.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setIsObject(boolean value) {
		this.isObject = value;
	}

	/**
	 * Retrieves the isObject field for this instance of DataElement.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public boolean getIsObject() {
		return this.isObject;
	}

	/**
	 * Sets the objectClass field for this instance of DataElement.
	 * 
	 * @param value The value to set.
	 */
	@Override
	public void setObjectClass(String value) {
		this.objectClass = value;
	}

	/**
	 * Retrieves the objectClass field for this instance of DataElement.
	 * 
	 * @return The value of the field.
	 */
	@Override
	public String getObjectClass() {
		return this.objectClass;
	}

	/**
	 * Provides the XML serialized representation of this instance.
	 * 
	 * @return The XML serialized representation of this instance.
	 */
	@Override
	public String toXml( ) {
		return DataElementSerializer.toXml(this);
	}

	/**
	 * Provides the JSON serialized representation of this instance.
	 * 
	 * @return The JSON serialized representation of this instance.
	 */
	@Override
	public String toJSON( ) {
		return DataElementSerializer.toJSON(this);
	}

	/**
	 * Constructs a new instance of DataElement based on XML serialized
	 * representation.
	 * 
	 * @param xml The XML serialized representation of this class instance.
	 * 
	 * @return An instance of DataElement based on an XML serialized
	 * representation.
	 */
	@Override
	public DataElement fromXml(String xml) {
		return DataElementSerializer.fromXml(xml);
	}

	/**
	 * Constructs a new instance of DataElement based on JSON serialized
	 * representation.
	 * 
	 * @param json The JSON serialized representation of this class instance.
	 * 
	 * @return An instance of DataElement based on JSON serialized
	 * representation.
	 */
	@Override
	public DataElement fromJSON(String json) {
		return DataElementSerializer.fromJSON(json);
	}

	/**
	 * Evaluates whether this object is valid or not. The validity of this
	 * object is determined by the following conditions:
	 * 
	 * <ul>
	 * <li>fieldName - cannot be null or empty</li>
	 * </ul>
	 * 
	 * @return Indicates whether this object is valid.
	 */
	@Override
	public boolean isValid( ) {
		boolean result = true;

		// fieldName is the only required field; the type, flags and objectClass may be left unset.
		result = (CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.fieldName, "fieldName")));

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

		sb.append("DataElement").append(" (");

		// Booleans print as true or false and unset strings as null. Example: "DataElement
		// (fieldName=f\tdataElementType=null\tisBinding=false\tisObject=false\tobjectClass=null)".
		sb.append(FIELD_NAME).append("=").append(this.fieldName);
		sb.append("\t");

		sb.append(DATA_ELEMENT_TYPE).append("=").append(this.dataElementType);
		sb.append("\t");

		sb.append(IS_BINDING).append("=").append(this.isBinding);
		sb.append("\t");

		sb.append(IS_OBJECT).append("=").append(this.isObject);
		sb.append("\t");

		sb.append(OBJECT_CLASS).append("=").append(this.objectClass);

		sb.append(")");

		return sb.toString( );
	}

	/*
	 * Two data elements are equal when this element has a non-blank field
	 * name that matches the other's.
	 */
	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}

		// Any AbstractDataElement subclass can match. Type, binding and object flags and
		// objectClass are never compared, so two elements that differ only in those are equal.
		if ( ( obj != null ) && AbstractDataElement.class.isAssignableFrom(obj.getClass( )) ) {

			// A null or whitespace-only field name makes this element unequal to everything but
			// itself, even to another element with the same blank name.
			if ( ( getFieldName( ) == null ) || ( getFieldName( ).trim( ).length( ) == 0 ) ) {
				return false;
			} else {

				// The comparison is case-sensitive and untrimmed, so "Name" and "name " differ.
				return getFieldName( ).equals(((AbstractDataElement) obj).getFieldName( ));

			}

		} else {

			return false;
		}
	}

	@Override
	public int hashCode() {

		// Only fieldName feeds the hash, consistent with equals. A null name gives 7 * 31 = 217;
		// "ab" gives 217 + 3105 = 3322. Larger names wrap around in int arithmetic.
		int hash = 7;

		hash = 31 * hash + ( null == getFieldName( ) ? 0 : getFieldName( ).hashCode( ) );

		return hash;

	}

}
