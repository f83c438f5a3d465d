/*
 * Holds the identifying key of a database configuration as two plain strings, a guid and a
 * reference key, set and read through accessors. Serialization is delegated to
 * DataBaseConfigkeySerializer, and isValid requires both strings. Identity for equals and hashCode
 * rests on the reference key alone, and the guid is ignored.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DataBaseConfigkey;
import com.renrevia.infraconfig.ito.impl.serialize.DataBaseConfigkeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

@CodeRevision("$Id: $")
public abstract class AbstractDataBaseConfigkey extends DetailInterfaceObjectImpl implements DataBaseConfigkey
{
    public static final String GUID          = "guid";
    public static final String REFERENCE_KEY = "referenceKey";

    private String             guid          = null;
    private String             referenceKey  = null;

    public AbstractDataBaseConfigkey()
    {
        super();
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
        return DataBaseConfigkeySerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return DataBaseConfigkeySerializer.toJSON(this);
    }


    /**
     * Returns the key parsed by DataBaseConfigkeySerializer; this instance is not passed in and
     * keeps its own values.
     */
    @Override
    public DataBaseConfigkey fromXml(String xml)
    {
        return DataBaseConfigkeySerializer.fromXml(xml);
    }

    @Override
    public DataBaseConfigkey fromJSON(String json)
    {
        return DataBaseConfigkeySerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        boolean result = true;
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(guid, GUID));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(referenceKey, REFERENCE_KEY));
        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("DataBaseConfigkey (");
        sb.append(GUID).append("=").append(guid).append("\t");
        sb.append(REFERENCE_KEY).append("=").append(referenceKey);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Accepts any subclass of AbstractDataBaseConfigkey and compares only referenceKey exactly as
     * stored, so "abc" and "abc " differ, since trim is used only for the blank test.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (obj == null || !(AbstractDataBaseConfigkey.class.isAssignableFrom(obj.getClass())))
        {
            return false;
        }
        else if (getReferenceKey() == null || getReferenceKey().trim().length() == 0)
        {
            // Reached when this key is null or blank: such an object equals nothing but itself,
            // because the identity check runs first.
            return false;
        }
        else
        {
            return getReferenceKey().equals(((AbstractDataBaseConfigkey) obj).getReferenceKey());
        }
    }

    @Override
    public int hashCode()
    {
        // The hash depends only on referenceKey, matching equals: a null key gives 31*7 = 217, and
        // any other key gives 217 plus the string's own hash.
        int hash = 7;
        hash = 31 * hash + (null == getReferenceKey() ? 0 : getReferenceKey().hashCode());
        return hash;
    }
}
