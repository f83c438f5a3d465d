/*
 * Holds the two identifying fields of a language configuration, a guid and a locale code, and
 * defines how such keys are validated, printed, serialized through LanguageConfigKeySerializer,
 * compared and hashed. Validation needs both fields non-empty, while equality and hashing rely on
 * the locale code alone, so two keys with different guids but the same code are equal.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.LanguageConfigKey;
import com.renrevia.infraconfig.ito.impl.serialize.LanguageConfigKeySerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * Abstract implementation of the LanguageConfigKey interface object that defines the attributes,
 * getters, setters, helper methods, and serialization routines for this object. This object should
 * not be instantiated directly.
 */
@CodeRevision("$Id: $")
public abstract class AbstractLanguageConfigKey
        extends DetailInterfaceObjectImpl
        implements LanguageConfigKey
{
    // Class Variables

    public static final String GUID = "guid";

    public static final String LOCALE_CODE = "localeCode";

    // Instance Variables

    private String guid = null;

    private String localeCode = null;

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
    public void setLocaleCode(String value)
    {
        this.localeCode = value;
    }

    @Override
    public String getLocaleCode()
    {
        return this.localeCode;
    }

    @Override
    public String toXml()
    {
        return LanguageConfigKeySerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return LanguageConfigKeySerializer.toJSON(this);
    }

    @Override
    public LanguageConfigKey fromXml(String xml)
    {
        return LanguageConfigKeySerializer.fromXml(xml);
    }

    @Override
    public LanguageConfigKey fromJSON(String json)
    {
        return LanguageConfigKeySerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        boolean result = true;

        // Both checks always run, because Java evaluates each isStringNonEmpty call before eval
        // combines it with the running result.
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.guid,
                GUID));

        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(this.localeCode,
                LOCALE_CODE));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("LanguageConfigKey (");
        sb.append(GUID).append("=").append(this.guid).append("\t");
        sb.append(LOCALE_CODE).append("=").append(this.localeCode);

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

        // isAssignableFrom accepts any subclass of this abstract class, so instances of different
        // concrete subclasses can compare equal.
        if ((obj == null) || (!AbstractLanguageConfigKey.class.isAssignableFrom(obj.getClass())))
        {
            return false;
        }

        // A null or blank locale code is never equal to another object, even one whose code is
        // also blank, so only the identity check above can match it. The trim applies only to this
        // test, so " en" and "en" still differ below.
        if ((getLocaleCode() == null) || (getLocaleCode().trim().length() == 0))
        {
            return false;
        }

        // Uses case-sensitive String.equals, so a null code on the other object gives false.
        return getLocaleCode().equals(((AbstractLanguageConfigKey) obj).getLocaleCode());

    }

    @Override
    public int hashCode()
    {
        int hash = 7;

        // Uses only the locale code, matching equals, so for a null code the hash is 31 * 7 + 0 =
        // 217.
        hash = 31 * hash + (null == getLocaleCode() ? 0 : getLocaleCode().hashCode());

        return hash;

    }

}
