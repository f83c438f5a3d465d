/*
 * Holds the two identifying fields of a service configuration, a guid and a reference key. It
 * defines their validation, text form, XML and JSON conversion through ServiceConfigKeySerializer,
 * equality and hashing. Validation needs both fields non-empty, but equals and hashCode look only
 * at the reference key, so keys with the same reference key and different guids are equal.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ServiceConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceConfigKeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * Abstract implementation of the ServiceConfigKey interface object that defines the attributes,
 * getters, setters, helper methods, and serialization routines for this object. This object should
 * not be instantiated directly.
 */
@CodeRevision("$Id: $")
public abstract class AbstractServiceConfigKey
        extends DetailInterfaceObjectImpl
        implements ServiceConfigKey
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
        return ServiceConfigKeySerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return ServiceConfigKeySerializer.toJSON(this);
    }

    @Override
    public ServiceConfigKey fromXml(String xml)
    {
        return ServiceConfigKeySerializer.fromXml(xml);
    }

    @Override
    public ServiceConfigKey fromJSON(String json)
    {
        return ServiceConfigKeySerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        boolean result = true;

        // Both checks always run, since each isStringNonEmpty call is evaluated before eval
        // combines it with the running result.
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

        sb.append("ServiceConfigKey (");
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

        // Any subclass instance passes this type test, so keys of different concrete subclasses
        // can be equal.
        if ((obj == null) || (!AbstractServiceConfigKey.class.isAssignableFrom(obj.getClass())))
        {
            return false;
        }

        // A null or blank reference key makes equals false for every other object, so such a key
        // equals only itself. The trim is used only for this test, so "svc " and "svc" are unequal
        // below.
        if ((getReferenceKey() == null) || (getReferenceKey().trim().length() == 0))
        {
            return false;
        }

        return getReferenceKey().equals(((AbstractServiceConfigKey) obj).getReferenceKey());

    }

    @Override
    public int hashCode()
    {
        int hash = 7;

        // The hash comes from the reference key alone, as equals does, so a null key hashes to 31
        // * 7 = 217.
        hash = 31 * hash + (null == getReferenceKey() ? 0 : getReferenceKey().hashCode());

        return hash;
    }

}
