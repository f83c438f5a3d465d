/*
 * Identifies an instance configuration by a guid and a reference key. isValid requires both
 * strings, while equals and hashCode rest on the reference key alone. XML and JSON conversion is
 * handed to InstanceConfigKeySerializer.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.InstanceConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceConfigKeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

@CodeRevision("$Id: $")public abstract class AbstractInstanceConfigKey extends DetailInterfaceObjectImpl implements InstanceConfigKey 
{
    public static final String GUID = "guid";
    public static final String REFERENCE_KEY = "referenceKey";

    private String guid = null;
    private String referenceKey = null;

    public AbstractInstanceConfigKey()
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
        return InstanceConfigKeySerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return InstanceConfigKeySerializer.toJSON(this);
    }

    @Override
    public InstanceConfigKey fromXml(String xml)
    {
        // Returns the serializer's result; the receiver's guid and reference key are neither read
        // nor changed.
        return InstanceConfigKeySerializer.fromXml(xml);
    }

    @Override
    public InstanceConfigKey fromJSON(String json)
    {
        return InstanceConfigKeySerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        // Both fields are checked independently; each check runs as an argument before eval folds
        // it into the running flag.
        boolean result = true;
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(guid, GUID ) );
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(referenceKey, REFERENCE_KEY ) );

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("InstanceConfigKey (");

        sb.append(GUID).append("=").append(this.guid).append("\t");
        sb.append(REFERENCE_KEY).append("=").append(this.referenceKey);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        // isAssignableFrom accepts any subclass, so keys of different concrete subclasses compare
        // equal when their reference keys match; guid plays no part in the comparison.
        if (obj == null || !AbstractInstanceConfigKey.class.isAssignableFrom(obj.getClass())) return false;
        // A null or blank reference key on this side makes the key unequal to everything but
        // itself. The check trims, but the comparison below does not, so "abc " and "abc" differ.
        if (this.getReferenceKey() == null || this.getReferenceKey().trim().length() == 0) return false;
        return this.getReferenceKey().equals(((AbstractInstanceConfigKey) obj).getReferenceKey());
    }

    @Override
    public int hashCode()
    {
        // Uses only the reference key, to match equals: a null key gives 31 * 7 + 0 = 217. Equal
        // objects always share a non-blank key and therefore a hash.
        int hash = 7;
        hash = 31 * hash + (null == this.getReferenceKey() ? 0 : this.getReferenceKey().hashCode());
        return hash;
    }
}
