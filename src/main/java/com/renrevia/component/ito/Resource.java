package com.renrevia.component.ito;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

/**
 * A resource refers to a resource in a resource bundle object, by bundle name
 * and resource id.
 */
@CodeRevision("$Id: $")
public interface Resource extends DetailInterfaceObject {
	/**
	 * Has no guid. It reaches a Bundle only by bundleName matching Bundle.getBundleName, which
	 * ComponentContainer does not index.
	 */
	public static final String MODE_CLASS_NAME = "Resource";

	// --- attribute names
	// --- bundle name
	public static final String BUNDLE_NAME = "bundleName";
	// --- resource id
	public static final String RESOURCE_ID = "resourceId";

	// --- bundle name
	public void setBundleName(String bundleName);

	public String getBundleName();

	// --- resource id
	public void setResourceId(String resourceId);

	public String getResourceId();

	@Override
	public String toXml();

	@Override
	public String toJSON();

	public Resource fromXml(String xml);

	public Resource fromJSON(String json);

}
