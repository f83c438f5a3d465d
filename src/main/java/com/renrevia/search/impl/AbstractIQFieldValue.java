package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.IQFieldValue;
import com.renrevia.search.impl.serialize.IQFieldValueSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

@CodeRevision("$Id: $")
public abstract class AbstractIQFieldValue extends DetailInterfaceObjectImpl implements IQFieldValue
{
    private String fieldName = null;
    private String displayName = null;
    private String fieldType = null;

    public AbstractIQFieldValue()
    {
    }

    @Override
    public void setFieldName(String value)
    {
        fieldName = value;
    }
    @Override
    public String getFieldName()
    {
        return fieldName;
    }
    @Override
    public void setDisplayName(String value)
    {
        displayName = value;
    }
    @Override
    public String getDisplayName()
    {
        return displayName;
    }
    @Override
    public void setFieldType(String value)
    {
        fieldType = value;
    }
    @Override
    public String getFieldType()
    {
        return fieldType;
    }

    /**
     * Default toXML method which will rely on serializer(s) to confirm object to xml.
     * If the implementer needs to override the default xml structure, they can do so
     * by overriding this method.
     */
    @Override
    public String toXml()
    {
        return IQFieldValueSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return IQFieldValueSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of IQFieldValue using the given xml.
     */
    @Override
    public IQFieldValue fromXml(String xml)
    {
        return IQFieldValueSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of IQFieldValue using the given JSON.
     */
    @Override
    public IQFieldValue fromJSON(String json)
    {
        return IQFieldValueSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        boolean result = true;

        // fieldName and fieldType are required; displayName may stay null.
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(fieldName,FIELD_NAME));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(fieldType,FIELD_TYPE));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("IQFieldValue (");

        sb.append(FIELD_NAME).append("=").append(fieldName).append("\t");
        sb.append(DISPLAY_NAME).append("=").append(displayName).append("\t");
        sb.append(FIELD_TYPE).append("=").append(fieldType);

        sb.append(")");

        return sb.toString();
    }
}
