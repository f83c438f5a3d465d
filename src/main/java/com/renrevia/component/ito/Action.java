package com.renrevia.component.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;
import java.util.List;

/**
 * Component Actions.
 */
 @CodeRevision("$Id: $")

public interface Action extends ActionKey
{
	/**
	 * Hides ActionKey.MODE_CLASS_NAME. A reference reads "Action" or "ActionKey" depending on the
	 * static type it is accessed through.
	 */
	public static final String MODE_CLASS_NAME = "Action";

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
	public static final String ACTION_PACKAGE = "actionPackage";
	// --- Java package name
	public static final String CLIENT_REQUEST_PACKAGE = "clientRequestPackage";
	// --- serviceName
	public static final String SERVICE_NAME = "serviceName";
	// --- Java method name
	public static final String METHOD_NAME = "methodName";
	// --- returnDE
	public static final String RETURN_DE = "returnDE";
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

	// --- Java package name
	public void setActionPackage(String actionPackage);

	public String getActionPackage();

	// --- Java package name
	public void setClientRequestPackage(String clientRequestPackage);

	public String getClientRequestPackage();

	// --- serviceName
	public void setServiceName(String serviceName);

	public String getServiceName();

	// --- Java method name
	public void setMethodName(String methodName);

	public String getMethodName();

	// --- returnDE
	public void setReturnDE(DataElement returnDE);

	/**
	 * The return value is described by a DataElement, the same type used for each parameter.
	 */
	public DataElement getReturnDE();

	// --- parameters
	public void setParameters(List<DataElement> parameters);

	public List<DataElement> getParameters();

	public void addToParameters(DataElement parameters);

	public void removeFromParameters(DataElement parameters);

	@Override
	public String toXml();

	@Override
	public String toJSON();

	/**
	 * Same signature as ActionKey.fromXml, so this overrides it and narrows the return type to
	 * Action; fromJSON does the same.
	 */
	public Action fromXml(String xml);

	public Action fromJSON(String json);

}
