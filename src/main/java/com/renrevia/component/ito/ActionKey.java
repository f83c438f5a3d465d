/*
 * Identity attributes that Action extends: a guid and a reference key, each with an attribute-name
 * constant, plus XML and JSON conversion narrowed to return ActionKey.
 */
package com.renrevia.component.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

 @CodeRevision("$Id: $")

public interface ActionKey extends DetailInterfaceObject
{
	public static final String MODE_CLASS_NAME = "ActionKey";

	// --- attribute names
	// --- guid
	public static final String GUID = "guid";
	// --- referenceKey
	public static final String REFERENCE_KEY = "referenceKey";

	// --- guid
	public void setGuid(String guid);

	/**
	 * ComponentContainer indexes actions by this value when they are added, so keep it fixed while
	 * an action is held there.
	 */
	public String getGuid();

	// --- referenceKey
	public void setReferenceKey(String referenceKey);

	public String getReferenceKey();

	@Override
	public String toXml();

	@Override
	public String toJSON();

	public ActionKey fromXml(String xml);

	public ActionKey fromJSON(String json);

}
