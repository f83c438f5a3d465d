package com.renrevia.component.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * A data element describes a field in the ito. In its simplest form, the data
 * element is a primitive data type; it may also hold an object of a given class.
 */

@CodeRevision("$Id: $")
public interface DataElement extends DetailInterfaceObject {
	/**
	 * Has no guid or reference key, so ComponentContainer never holds it; it lives in the lists of
	 * Action, Component and ComponentPage.
	 */
	public static final String MODE_CLASS_NAME = "DataElement";

	// --- java field name
	public static final String FIELD_NAME = "fieldName";
	// --- type of data (String, Int, etc)
	public static final String DATA_ELEMENT_TYPE = "dataElementType";
	// --- contains a binding
	public static final String IS_BINDING = "isBinding";
	// --- contains a DetailInterfaceObject
	public static final String IS_OBJECT = "isObject";
	// --- object classname
	public static final String OBJECT_CLASS = "objectClass";

	// --- java field name
	public void setFieldName(String fieldName);

	public String getFieldName();

	// --- type of data (String, Int, etc)
	public void setDataElementType(String dataElementType);

	public String getDataElementType();

	// --- contains a binding
	public void setIsBinding(boolean isBinding);

	/**
	 * getIsBinding and getIsObject keep "is" in the bean property name, which matches IS_BINDING
	 * and IS_OBJECT.
	 */
	public boolean getIsBinding();

	// --- contains a DetailInterfaceObject
	public void setIsObject(boolean isObject);

	public boolean getIsObject();

	// --- object classname
	public void setObjectClass(String objectClass);

	public String getObjectClass();

	@Override
	public String toXml();

	@Override
	public String toJSON();

	public DataElement fromXml(String xml);

	public DataElement fromJSON(String json);

}
