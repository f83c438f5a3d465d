/*
 * Stores a role definition: audit fields (creation and update dates and users, a revision counter)
 * plus a list of operation names, on top of the role key class it extends. Operations can be
 * replaced wholesale with setRoleOperations or edited one at a time through the add and remove
 * helpers, which create the list on demand. XML and JSON conversion goes through
 * InstanceRoleConfigSerializer. isValid adds nothing beyond the key checks, and toString prints
 * the audit fields followed by the superclass text.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceRoleConfigSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@CodeRevision("$Id: $")public abstract class AbstractInstanceRoleConfig extends InstanceRoleConfigKeyImpl  implements InstanceRoleConfig  
{
    public static final String DATE_ADDED = "dateAdded";
    public static final String DATE_MODIFIED = "dateModified";
    public static final String CREATE_USER = "createUser";
    public static final String UPDATE_USER = "updateUser";
    public static final String REVISION = "revision";

    public static final String ROLE_OPERATIONS = "roleOperations";

    private Date dateAdded = null;
    private Date dateModified = null;
    private String createUser = null;
    private String updateUser = null;
    /**
     * revision is a primitive and starts at 0; the other audit fields start null.
     */
    private long revision = 0;

    /**
     * Stays null until it is set or first added to. The getter returns the same list object that
     * the setter received or the helper created, so changes made through either are shared.
     */
    private List<String> roleOperations = null;

    public AbstractInstanceRoleConfig()
    {
    }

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
    public void setRoleOperations(List<String> value)
    {
        this.roleOperations = value;
    }

    @Override
    public List<String> getRoleOperations()
    {
        return this.roleOperations;
    }

    @Override
    public void addToRoleOperations(String value)
    {
        // The first add creates an ArrayList, so duplicates and nulls are kept, in insertion
        // order.
        if( this.roleOperations == null )
        {
            this.roleOperations = new ArrayList<String>();
        }
        this.roleOperations.add(value);
    }

    @Override
    public void removeFromRoleOperations(String value)
    {
        // A missing list or name is a no-op; only the first equal entry is removed, so an
        // operation added twice needs two removes.
        if(this.roleOperations != null && this.roleOperations.contains(value))
        {
            this.roleOperations.remove(value);
        }
    }

    @Override
    public String toXml()
    {
        return InstanceRoleConfigSerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return InstanceRoleConfigSerializer.toJSON(this);
    }

    @Override
    public InstanceRoleConfig fromXml(String xml)
    {
        // Returns the serializer's result and leaves this instance unchanged.
        return InstanceRoleConfigSerializer.fromXml(xml);
    }

    @Override
    public InstanceRoleConfig fromJSON(String json)
    {
        return InstanceRoleConfigSerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        // No fields of its own are checked, so an empty or null operation list still passes
        // whenever the key part is valid.
        boolean result = super.isValid();

        return result;
    }

    @Override
    public String toString()
    {
        // roleOperations is not included in the text.
        StringBuffer sb = new StringBuffer();
        sb.append("InstanceRoleConfig (");

        sb.append(DATE_ADDED).append("=").append(this.dateAdded).append("\t");
        sb.append(DATE_MODIFIED).append("=").append(this.dateModified).append("\t");
        sb.append(CREATE_USER).append("=").append(this.createUser).append("\t");
        sb.append(UPDATE_USER).append("=").append(this.updateUser).append("\t");
        sb.append(REVISION).append("=").append(this.revision).append("\t");
        sb.append("\t >> ");
        sb.append(super.toString());
        sb.append(")");
        return sb.toString();
    }
}
