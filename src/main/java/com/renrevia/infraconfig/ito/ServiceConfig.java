/*
 * Declares the full service record on top of ServiceConfigKey's guid and referenceKey. It adds
 * audit fields, class names held as Strings, a locate key, int session-mode and shutdown-order
 * settings, a context flag and a map of String keys to String values. Each constant holds the
 * property name of one accessor pair; for example, CONFIG_MAP is "configMap" for getConfigMap and
 * setConfigMap. The conversion methods are redeclared to return ServiceConfig.
 */
package com.renrevia.infraconfig.ito;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Date;
import java.util.Map;

@CodeRevision("$Id: $")
public interface ServiceConfig extends ServiceConfigKey
{
    /**
     * Hides ServiceConfigKey.MODE_CLASS_NAME, so the value read depends on the interface named in
     * the reference.
     */
    String MODE_CLASS_NAME = "ServiceConfig";
    String DATE_ADDED = "dateAdded";
    String DATE_MODIFIED = "dateModified";
    String CREATE_USER = "createUser";
    String UPDATE_USER = "updateUser";
    String REVISION = "revision";
    String DESCRIPTION = "description";
    String INTERFACE_CLASS = "interfaceClass";
    String LOCATE_KEY = "locateKey";
    String MANAGER_CLASS = "managerClass";
    String RESIDENT_SESSION_MODE = "residentSessionMode";
    String SHUTDOWN_ORDER = "shutdownOrder";
    String SHOULD_USE_CONTEXT = "shouldUseContext";
    String CONFIG_MAP = "configMap";

    void setDateAdded(Date val);

    Date getDateAdded();

    void setDateModified(Date val);

    Date getDateModified();

    void setCreateUser(String val);

    String getCreateUser();

    void setUpdateUser(String val);

    String getUpdateUser();

    void setRevision(long val);

    long getRevision();

    void setDescription(String val);

    String getDescription();

    void setInterfaceClass(String val);

    String getInterfaceClass();

    void setLocateKey(String val);

    String getLocateKey();

    void setManagerClass(String val);

    String getManagerClass();

    void setResidentSessionMode(int val);

    int getResidentSessionMode();

    void setShutdownOrder(int val);

    int getShutdownOrder();

    void setShouldUseContext(boolean val);

    boolean getShouldUseContext();

    /**
     * Takes the whole map at once; unlike the list properties in this package, there is no
     * per-entry add or remove method.
     */
    void setConfigMap(Map<String, String> val);

    Map<String, String> getConfigMap();

    public String toXml();

    public String toJSON();

    public ServiceConfig fromXml(String _xml);

    public ServiceConfig fromJSON(String _json);


}
