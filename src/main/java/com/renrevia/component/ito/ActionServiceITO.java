/*
 * Describes one entry in a Component's services list: a service key, a service method key and a
 * locate key, each a string attribute named by its constant, with XML and JSON conversion narrowed
 * to return ActionServiceITO. ComponentContainer keeps no map of these, so they are reached only
 * through their owning Component.
 */
package com.renrevia.component.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * Component action service.
 */
@CodeRevision("$Id: $")
public interface ActionServiceITO extends DetailInterfaceObject
{
	public static final String MODE_CLASS_NAME = "ActionServiceITO";

	// --- attribute names
	// --- service
	public static final String SERVICE_KEY = "serviceKey";
	// --- method
	public static final String SERVICE_METHOD_KEY = "serviceMethodKey";
	// --- locate key
	public static final String LOCATE_KEY = "locateKey";

	// --- service
	public void setServiceKey(String serviceKey);

	public String getServiceKey();

	// --- method
	public void setServiceMethodKey(String serviceMethodKey);

	public String getServiceMethodKey();

	// --- locate key
	public void setLocateKey(String locateKey);

	public String getLocateKey();

	@Override
	public String toXml();

	@Override
	public String toJSON();

	public ActionServiceITO fromXml(String xml);

	public ActionServiceITO fromJSON(String json);

}
