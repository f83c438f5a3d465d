/*
 * Holds the guid and reference key that identify a service group. It provides validation, a text
 * form, XML and JSON conversion through ServiceGroupConfigKeySerializer, and equality and hashing.
 * Validation requires both fields non-empty, while equals and hashCode use only the reference key,
 * so keys that differ only in guid are equal.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceGroupConfigKeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * Abstract implementation of the ServiceGroupConfigKey interface object that defines the
 * attributes, getters, setters, helper methods, and serialization routines for this object. This
 * object should not be instantiated directly.
 */
@CodeRevision("$Id: $")
public abstract class AbstractServiceGroupConfigKey
        extends DetailInterfaceObjectImpl
        implements ServiceGroupConfigKey
{
    // Class Variables

    public static final String GUID = "guid";

    public static final String REFERENCE_KEY = "referenceKey";

    // Instance Variables

    private String guid = null;

    private String referenceKey = null;

    // Implementation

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
        return ServiceGroupConfigKeySerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return ServiceGroupConfigKeySerializer.toJSON(this);
    }

    @Override
    public ServiceGroupConfigKey fromXml(String xml)
    {
        return ServiceGroupConfigKeySerializer.fromXml(xml);
    }

    @Override
    public ServiceGroupConfigKey fromJSON(String json)
    {
        return ServiceGroupConfigKeySerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        boolean result = true;

        // Both checks always run, since each isStringNonEmpty call is evaluated before eval folds
        // it into the running result.
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.guid,
                GUID));

        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(
                this.referenceKey, REFERENCE_KEY));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("ServiceGroupConfigKey (");
        sb.append(GUID).append("=").append(this.guid).append("\t");
        sb.append(REFERENCE_KEY).append("=").append(this.referenceKey);

        sb.append(")");

        return sb.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // isAssignableFrom lets any subclass instance through, so different concrete subclasses
        // can still compare equal.
        if ((obj == null) || (!AbstractServiceGroupConfigKey.class.isAssignableFrom(obj.getClass())))
        {
            return false;
        }

        // A null or blank reference key is unequal to every other object, so such a key equals
        // only itself. The trim serves only this blank test, so "grp " and "grp" still differ
        // below.
        if ((getReferenceKey() == null) || (getReferenceKey().trim().length() == 0))
        {
            return false;
        }

        // The comparison is case-sensitive String.equals, so a null reference key on the other
        // object yields false.
        return getReferenceKey().equals(((AbstractServiceGroupConfigKey) obj).getReferenceKey());

    }

    @Override
    public int hashCode()
    {
        int hash = 7;

        // Based only on the reference key, as equals is, so a null key gives 31 * 7 + 0 = 217.
        hash = 31 * hash + (null == getReferenceKey() ? 0 : getReferenceKey().hashCode());

        return hash;

    }

}
