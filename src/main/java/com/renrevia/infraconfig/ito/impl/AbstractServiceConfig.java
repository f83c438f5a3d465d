/*
 * Holds a service configuration record on top of its inherited key. It covers audit stamps and a
 * revision, a description, interface and manager class names, a locate key, a resident session
 * mode, a shutdown order, a context flag and a map of string settings. Each property is a plain
 * field behind a direct getter and setter. Serialization goes through ServiceConfigSerializer,
 * validation extends the parent's checks with four required strings, and toString prints the
 * scalar fields followed by the parent's text.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceConfigSerializer;
import com.renrevia.util.ito.CommonValidations;

import java.util.Date;
import java.util.Map;

/**
 * Abstract implementation of the ServiceConfig interface object that defines the attributes,
 * getters, setters, helper methods, and serialization routines for this object. This object should
 * not be instantiated directly.
 */
@CodeRevision("$Id: $")
public abstract class AbstractServiceConfig
        extends ServiceConfigKeyImpl
        implements ServiceConfig
{
    // Class Variables

    public static final String DATE_ADDED = "dateAdded";

    public static final String DATE_MODIFIED = "dateModified";

    public static final String CREATE_USER = "createUser";

    public static final String UPDATE_USER = "updateUser";

    public static final String REVISION = "revision";

    public static final String DESCRIPTION = "description";

    public static final String INTERFACE_CLASS = "interfaceClass";

    public static final String LOCATE_KEY = "locateKey";

    public static final String MANAGER_CLASS = "managerClass";

    public static final String RESIDENT_SESSION_MODE = "residentSessionMode";

    public static final String SHUTDOWN_ORDER = "shutdownOrder";

    public static final String SHOULD_USE_CONTEXT = "shouldUseContext";

    public static final String CONFIG_MAP = "configMap";

    // Instance Variables

    private Date dateAdded = null;

    private Date dateModified = null;

    private String createUser = null;

    private String updateUser = null;

    /**
     * Primitive fields such as revision start at 0 or false, never null, so toString prints
     * revision=0 when the revision was never set.
     */
    private long revision = 0;

    private String description = null;

    private String interfaceClass = null;

    private String locateKey = null;

    private String managerClass = null;

    /**
     * residentSessionMode and shutdownOrder are ints that default to 0, and no range is enforced
     * anywhere in this class, isValid included.
     */
    private int residentSessionMode = 0;

    private int shutdownOrder = 0;

    private boolean shouldUseContext = false;

    /**
     * Null until setConfigMap is called, and there is no add helper. Calling put on the result of
     * getConfigMap before a map is set throws NullPointerException.
     */
    private Map<String, String> configMap = null;

    // Implementation

    @Override
    public void setDateAdded(Date value)
    {
        this.dateAdded = value;
    }

    @Override
    public Date getDateAdded()
    {
        return this.dateAdded;
    }

    @Override
    public void setDateModified(Date value)
    {
        this.dateModified = value;
    }

    @Override
    public Date getDateModified()
    {
        return this.dateModified;
    }

    @Override
    public void setCreateUser(String value)
    {
        this.createUser = value;
    }

    @Override
    public String getCreateUser()
    {
        return this.createUser;
    }

    @Override
    public void setUpdateUser(String value)
    {
        this.updateUser = value;
    }

    @Override
    public String getUpdateUser()
    {
        return this.updateUser;
    }

    @Override
    public void setRevision(long value)
    {
        this.revision = value;
    }

    @Override
    public long getRevision()
    {
        return this.revision;
    }

    @Override
    public void setDescription(String value)
    {
        this.description = value;
    }

    @Override
    public String getDescription()
    {
        return this.description;
    }

    @Override
    public void setInterfaceClass(String value)
    {
        this.interfaceClass = value;
    }

    @Override
    public String getInterfaceClass()
    {
        return this.interfaceClass;
    }

    @Override
    public void setLocateKey(String value)
    {
        this.locateKey = value;
    }

    @Override
    public String getLocateKey()
    {
        return this.locateKey;
    }

    @Override
    public void setManagerClass(String value)
    {
        this.managerClass = value;
    }

    @Override
    public String getManagerClass()
    {
        return this.managerClass;
    }

    @Override
    public void setResidentSessionMode(int value)
    {
        this.residentSessionMode = value;
    }

    @Override
    public int getResidentSessionMode()
    {
        return this.residentSessionMode;
    }

    @Override
    public void setShutdownOrder(int value)
    {
        this.shutdownOrder = value;
    }

    @Override
    public int getShutdownOrder()
    {
        return this.shutdownOrder;
    }

    @Override
    public void setShouldUseContext(boolean value)
    {
        this.shouldUseContext = value;
    }

    @Override
    public boolean getShouldUseContext()
    {
        return this.shouldUseContext;
    }

    @Override
    public void setConfigMap(Map<String, String> value)
    {
        // Stores the caller's map reference, so changes made through either reference are seen by
        // both.
        this.configMap = value;
    }

    @Override
    public Map<String, String> getConfigMap()
    {
        return this.configMap;
    }

    @Override
    public String toXml()
    {
        // Writing is delegated to ServiceConfigSerializer with this object as the source, so the
        // format rules live there.
        return ServiceConfigSerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return ServiceConfigSerializer.toJSON(this);
    }

    @Override
    public ServiceConfig fromXml(String xml)
    {
        // Returns the serializer's result instead of filling this instance, so the receiver is
        // unchanged and only the returned object carries the parsed values.
        return ServiceConfigSerializer.fromXml(xml);
    }

    @Override
    public ServiceConfig fromJSON(String json)
    {
        return ServiceConfigSerializer.fromJSON(json);
    }

    @Override

    public boolean isValid()
    {
        // Starts from the parent's result and folds in each check with eval. Every
        // isStringNonEmpty call runs regardless of earlier failures, because Java evaluates it
        // before eval is entered.
        boolean result = super.isValid();

        // Only description, interfaceClass, locateKey and managerClass are required. Audit fields,
        // the ints, the flag and configMap are not checked, so a null map still passes.
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(
                this.description, DESCRIPTION));

        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(
                this.interfaceClass, INTERFACE_CLASS));

        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.locateKey,
                LOCATE_KEY));

        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(
                this.managerClass, MANAGER_CLASS));

        return result;
    }

    @Override
    public String toString()
    {
        // Null strings and dates print as null through StringBuffer.append, so missing fields stay
        // visible in the output.
        StringBuffer sb = new StringBuffer();

        sb.append("ServiceConfig (");
        sb.append(DATE_ADDED).append("=").append(this.dateAdded).append("\t");
        sb.append(DATE_MODIFIED).append("=").append(this.dateModified).append("\t");
        sb.append(CREATE_USER).append("=").append(this.createUser).append("\t");
        sb.append(UPDATE_USER).append("=").append(this.updateUser).append("\t");
        sb.append(REVISION).append("=").append(this.revision).append("\t");
        sb.append(DESCRIPTION).append("=").append(this.description).append("\t");
        sb.append(INTERFACE_CLASS).append("=").append(this.interfaceClass).append("\t");
        sb.append(LOCATE_KEY).append("=").append(this.locateKey).append("\t");
        sb.append(MANAGER_CLASS).append("=").append(this.managerClass).append("\t");
        sb.append(RESIDENT_SESSION_MODE).append("=").append(this.residentSessionMode).append("\t");
        sb.append(SHUTDOWN_ORDER).append("=").append(this.shutdownOrder).append("\t");
        sb.append(SHOULD_USE_CONTEXT).append("=").append(this.shouldUseContext).append("\t");

        // Collection attributes are not printed in toString

        sb.append("\t").append(" >> ");

        // Each own field ends with a tab and another tab precedes " >> ", so the output reads
        // shouldUseContext=false, two tabs, " >> ", then the parent's text and a closing
        // parenthesis. configMap never appears.
        sb.append(super.toString());

        sb.append(")");

        return sb.toString();
    }

}
