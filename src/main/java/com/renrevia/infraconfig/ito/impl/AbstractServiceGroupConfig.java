/*
 * Holds a service group record on top of its inherited key: audit stamps, a revision, a group name
 * and a list of service keys belonging to the group. Properties are plain fields with direct
 * getters and setters, and the service list can also be grown and shrunk in place through the add
 * and remove helpers. XML and JSON conversion is delegated to ServiceGroupConfigSerializer,
 * validation adds required name and list checks to the parent's, and toString prints the scalar
 * fields before the parent's text.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ServiceConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceGroupConfigSerializer;
import com.renrevia.util.ito.CommonValidations;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Abstract implementation of the ServiceGroupConfig interface object that defines the attributes,
 * getters, setters, helper methods, and serialization routines for this object. This object should
 * not be instantiated directly.
 */
@CodeRevision("$Id: $")
public abstract class AbstractServiceGroupConfig
        extends ServiceGroupConfigKeyImpl
        implements ServiceGroupConfig
{
    // Class Variables

    public static final String DATE_ADDED = "dateAdded";
    
    public static final String DATE_MODIFIED = "dateModified";
    
    public static final String CREATE_USER = "createUser";
    
    public static final String UPDATE_USER = "updateUser";
    
    public static final String REVISION = "revision";
    
    public static final String SERVICE_GROUP_NAME = "serviceGroupName";
    
    public static final String SERVICE_LIST = "serviceList";
   
    // Instance Variables
    
    private Date dateAdded = null;
    
    private Date dateModified = null;
    
    private String createUser = null;
    
    private String updateUser = null;
    
    private long revision = 0;
    
    private String serviceGroupName = null;
    
    /**
     * Null until setServiceList or the first addToServiceList call, and while it is null isValid
     * fails on the list check.
     */
    private List<ServiceConfigKey> serviceList = null;
    
    // Implementation

    @Override
    public void setDateAdded(
            Date value)
    {
        this.dateAdded = value;
    }
    
    @Override
    public Date getDateAdded()
    {
        return this.dateAdded;
    }

    @Override
    public void setDateModified(
            Date value)
    {
        this.dateModified = value;
    }
    
    @Override
    public Date getDateModified()
    {
        return this.dateModified;
    }

    @Override
    public void setCreateUser(
            String value)
    {
        this.createUser = value;
    }
    
    @Override
    public String getCreateUser()
    {
        return this.createUser;
    }

    @Override
    public void setUpdateUser(
            String value)
    {
        this.updateUser = value;
    }
    
    @Override
    public String getUpdateUser()
    {
        return this.updateUser;
    }

    @Override
    public void setRevision(
            long value)
    {
        this.revision = value;
    }
    
    @Override
    public long getRevision()
    {
        return this.revision;
    }

    @Override
    public void setServiceGroupName(
            String value)
    {
        this.serviceGroupName = value;
    }
    
    @Override
    public String getServiceGroupName()
    {
        return this.serviceGroupName;
    }

    @Override
    public void setServiceList(
            List<ServiceConfigKey> value)
    {
        // Keeps the caller's list itself, so the add and remove helpers change that same list.
        this.serviceList = value;
    }
    
    @Override
    public List<ServiceConfigKey> getServiceList()
    {
        return this.serviceList;
    }
    
    @Override
    public void addToServiceList(
            ServiceConfigKey value)
    {
        // Creates the list on the first add, which also lets a group that had no list pass the
        // list check. Duplicate keys are not filtered.
        if (this.serviceList == null)
        {
            this.serviceList = new ArrayList<>();
        }
        this.serviceList.add(value);
    }
    
    @Override
    public void removeFromServiceList(
            ServiceConfigKey value)
    {
        // Does nothing on a null list. Otherwise only the first equal element is removed, matched
        // by the passed key's equals. For AbstractServiceConfigKey that compares referenceKey, so
        // a key with a blank referenceKey is found only when the same instance is passed.
        if (this.serviceList != null)
        {
            if (this.serviceList.contains(value))
            {
                this.serviceList.remove(value);
            }
        }
    }

    @Override
    public String toXml()
    {
        return ServiceGroupConfigSerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return ServiceGroupConfigSerializer.toJSON(this);
    }

    @Override
    public ServiceGroupConfig fromXml(
            String xml)
    {
        // Returns the serializer's result without changing this instance.
        return ServiceGroupConfigSerializer.fromXml(xml);
    }

    @Override
    public ServiceGroupConfig fromJSON(
            String json)
    {
        return ServiceGroupConfigSerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        // Each check runs even after an earlier failure, since Java evaluates its argument before
        // eval combines it with the running result.
        boolean result = super.isValid();

        result = CommonValidations.eval(
                result,
                CommonValidations.isStringNonEmpty(this.serviceGroupName,
                        SERVICE_GROUP_NAME));

        // The list is set only by setServiceList or addToServiceList, so a group that received
        // neither fails here.
        result = CommonValidations.eval(
                result,
                CommonValidations.isObjectNotNull(this.serviceList, SERVICE_LIST));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("ServiceGroupConfig (");
        sb.append(DATE_ADDED).append("=").append(this.dateAdded).append("\t");
        sb.append(DATE_MODIFIED).append("=").append(this.dateModified).append("\t");
        sb.append(CREATE_USER).append("=").append(this.createUser).append("\t");
        sb.append(UPDATE_USER).append("=").append(this.updateUser).append("\t");
        sb.append(REVISION).append("=").append(this.revision).append("\t");
        sb.append(SERVICE_GROUP_NAME).append("=").append(this.serviceGroupName).append("\t");

        // Collection attributes are not printed in toString

        sb.append("\t").append(" >> ");

        // The group name ends with a tab and another tab precedes " >> ", and serviceList never
        // appears. The parent's text follows, then a closing parenthesis.
        sb.append(super.toString());

        sb.append(")");

        return sb.toString();
    }

}
