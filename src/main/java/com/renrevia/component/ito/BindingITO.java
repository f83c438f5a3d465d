package com.renrevia.component.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * Describes the binding of a component data element.
 */
@CodeRevision("$Id: $")
public interface BindingITO extends DetailInterfaceObject
{
	/**
	 * Has no guid. dataElementKey points to a data element by key instead of holding the
	 * DataElement itself.
	 */
	public static final String MODE_CLASS_NAME = "BindingITO";

	// --- attribute names
	// --- refers back to a data element in the component
	public static final String DATA_ELEMENT_KEY = "dataElementKey";
	// --- true = the DE is a collection.
	public static final String IS_COLLECTION = "isCollection";
	// --- type of collection.
	public static final String COLLECTION_TYPE = "collectionType";

	// --- refers back to a data element in the component
	public void setDataElementKey(String dataElementKey);

	public String getDataElementKey();

	// --- true = the DE is a collection.
	public void setIsCollection(boolean isCollection);

	/**
	 * The getter is named getIsCollection, so bean-style access sees the property "isCollection",
	 * which matches IS_COLLECTION.
	 */
	public boolean getIsCollection();

	// --- type of collection.
	public void setCollectionType(String collectionType);

	public String getCollectionType();

	@Override
	public String toXml();

	@Override
	public String toJSON();

	public BindingITO fromXml(String xml);

	public BindingITO fromJSON(String json);

}
