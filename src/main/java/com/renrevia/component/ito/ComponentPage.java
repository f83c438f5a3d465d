package com.renrevia.component.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;
import java.util.List;

/**
 * Component static pages. A page has a view, an optional config ITO name
 * and a list of parameters.
 */

@CodeRevision("$Id: $")
public interface ComponentPage extends ComponentPageKey {
	/**
	 * Hides ComponentPageKey.MODE_CLASS_NAME; the value read depends on the static type used.
	 */
	public static final String MODE_CLASS_NAME = "ComponentPage";

	// --- attribute names
	// --- Date each object is added
	public static final String DATE_ADDED = "dateAdded";
	// --- Last date each object is modified
	public static final String DATE_MODIFIED = "dateModified";
	// --- Who created each object
	public static final String CREATE_USER = "createUser";
	// --- Who modified each object last
	public static final String UPDATE_USER = "updateUser";
	// --- Internal revision of each object
	public static final String REVISION = "revision";
	// --- Page view
	public static final String PAGE_VIEW = "pageView";
	// --- ITO name
	public static final String CONFIG_ITONAME = "configITOName";
	// --- parameters
	public static final String PARAMETERS = "parameters";

	// --- Date each object is added
	public void setDateAdded(Date dateAdded);

	public Date getDateAdded();

	// --- Last date each object is modified
	public void setDateModified(Date dateModified);

	public Date getDateModified();

	// --- Who created each object
	public void setCreateUser(String createUser);

	public String getCreateUser();

	// --- Who modified each object last
	public void setUpdateUser(String updateUser);

	public String getUpdateUser();

	// --- Internal revision of each object
	public void setRevision(long revision);

	public long getRevision();

	// --- Page view
	public void setPageView(String pageView);

	public String getPageView();

	// --- ITO name
	public void setConfigITOName(String configITOName);

	/**
	 * Uses the same attribute name as Component, "configITOName".
	 */
	public String getConfigITOName();

	// --- parameters
	public void setParameters(List<DataElement> parameters);

	/**
	 * Parameters use DataElement, the same type Action uses for its parameters.
	 */
	public List<DataElement> getParameters();

	public void addToParameters(DataElement parameters);

	public void removeFromParameters(DataElement parameters);

	@Override
	public String toXml();

	@Override
	public String toJSON();

	/**
	 * Overrides ComponentPageKey.fromXml with the narrower ComponentPage return type; fromJSON
	 * likewise.
	 */
	public ComponentPage fromXml(String xml);

	public ComponentPage fromJSON(String json);

}
