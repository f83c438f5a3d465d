package com.renrevia.component.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;
import java.util.List;

/**
 * Root Component is the base of the component tree.
 */
 @CodeRevision("$Id: $")

public interface Component extends ComponentKey
{
	/**
	 * Hides ComponentKey.MODE_CLASS_NAME; the value read depends on the static type used.
	 */
	public static final String MODE_CLASS_NAME = "Component";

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
	// --- Java package name
	public static final String COMPONENT_PACKAGE = "componentPackage";
	// --- generate component
	public static final String GENERATE_COMPONENT = "generateComponent";
	// --- actions
	public static final String ACTIONS = "actions";
	// --- services
	public static final String SERVICES = "services";
	// --- ITO name
	public static final String CONFIG_ITONAME = "configITOName";
	// --- resources
	public static final String RESOURCES = "resources";
	// --- bindings
	public static final String BINDINGS = "bindings";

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

	// --- Java package name
	public void setComponentPackage(String componentPackage);

	public String getComponentPackage();

	// --- generate component
	public void setGenerateComponent(boolean generateComponent);

	public boolean getGenerateComponent();

	// --- actions
	public void setActions(List<ActionKey> actions);

	/**
	 * Holds ActionKey, not Action. To get the full Action, look up its guid or reference key in
	 * ComponentContainer.
	 */
	public List<ActionKey> getActions();

	public void addToActions(ActionKey actions);

	public void removeFromActions(ActionKey actions);

	// --- services
	public void setServices(List<ActionServiceITO> services);

	public List<ActionServiceITO> getServices();

	public void addToServices(ActionServiceITO services);

	public void removeFromServices(ActionServiceITO services);

	// --- ITO name
	public void setConfigITOName(String configITOName);

	/**
	 * Uses the same attribute name as ComponentPage, "configITOName".
	 */
	public String getConfigITOName();

	// --- resources
	public void setResources(List<Resource> resources);

	/**
	 * Each Resource names its bundle by bundleName, not by guid.
	 */
	public List<Resource> getResources();

	public void addToResources(Resource resources);

	public void removeFromResources(Resource resources);

	// --- bindings
	public void setBindings(List<DataElement> bindings);

	public List<DataElement> getBindings();

	public void addToBindings(DataElement bindings);

	public void removeFromBindings(DataElement bindings);

	@Override
	public String toXml();

	@Override
	public String toJSON();

	/**
	 * Overrides ComponentKey.fromXml with the narrower Component return type; fromJSON likewise.
	 */
	public Component fromXml(String xml);

	public Component fromJSON(String json);

}
