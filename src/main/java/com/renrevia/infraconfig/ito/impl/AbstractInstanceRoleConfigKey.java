/*
 * Identifies a role configuration by a guid and a reference key, with the same rules as the
 * instance config key. Both strings must be non-empty for isValid, equality and hashing use the
 * reference key only, and XML and JSON conversion is handed to InstanceRoleConfigKeySerializer.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.InstanceRoleConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceRoleConfigKeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

@CodeRevision("$Id: $")public abstract class AbstractInstanceRoleConfigKey extends DetailInterfaceObjectImpl implements InstanceRoleConfigKey 
{
    public static final String GUID = "guid";
    public static final String REFERENCE_KEY = "referenceKey";

    private String guid = null;
    private String referenceKey = null;

    public AbstractInstanceRoleConfigKey()
    {
    }

    @Override
    public void setGuid(String value)
    {
        this.guid = value;
    }

    @Override
    public String getGuid()
    {
        return this.guid;
    }

    @Override
    public void setReferenceKey(String value)
    {
        this.referenceKey = value;
    }

    @Override
    public String getReferenceKey()
    {
        return this.referenceKey;
    }

    @Override
    public String toXml()
    {
        return InstanceRoleConfigKeySerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return InstanceRoleConfigKeySerializer.toJSON(this);
    }

    @Override
    public InstanceRoleConfigKey fromXml(String xml)
    {
        // The parsed key comes back as a separate result; this object's fields stay as they were.
        return InstanceRoleConfigKeySerializer.fromXml(xml);
    }

    @Override
    public InstanceRoleConfigKey fromJSON(String json)
    {
        return InstanceRoleConfigKeySerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        boolean result = true;
        // Both checks run; each result is an argument evaluated before eval merges it into the
        // flag.
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(guid, GUID ) );
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(referenceKey, REFERENCE_KEY ) );

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("InstanceRoleConfigKey (");

        sb.append(GUID).append("=").append(this.guid).append("\t");
        sb.append(REFERENCE_KEY).append("=").append(this.referenceKey);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        // Any subclass of this abstract key qualifies, but an instance config key never does: both
        // abstract key classes extend DetailInterfaceObjectImpl directly, so neither is a subtype
        // of the other.
        if (obj == null || !AbstractInstanceRoleConfigKey.class.isAssignableFrom(obj.getClass())) return false;
        // A blank or null reference key on the receiver makes it unequal to all other objects. A
        // key of "ops" equals another key of "ops", whatever their guids.
        if (this.getReferenceKey() == null || this.getReferenceKey().trim().length() == 0) return false;
        return this.getReferenceKey().equals(((AbstractInstanceRoleConfigKey) obj).getReferenceKey());
    }

    @Override
    public int hashCode()
    {
        // The hash is 217 for a null key, otherwise 217 plus the key's String hash (wrapping on
        // int overflow), so it agrees with equals.
        int hash = 7;
        hash = 31 * hash + (null == this.getReferenceKey() ? 0 : this.getReferenceKey().hashCode());
        return hash;
    }
}
