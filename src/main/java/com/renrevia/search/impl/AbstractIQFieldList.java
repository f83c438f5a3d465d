package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.IQFieldList;
import com.renrevia.search.IQFieldValue;
import com.renrevia.search.impl.serialize.IQFieldListSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@CodeRevision("$Id: $")
public abstract class AbstractIQFieldList extends DetailInterfaceObjectImpl implements IQFieldList
{
    private Date timestamp = null;
    /**
     * Stays null until set or first added to, so getFieldValues may return null.
     */
    private List<IQFieldValue> fieldValues = null;

    public AbstractIQFieldList()
    {
    }

    @Override
    public void setTimestamp(Date value)
    {
        timestamp = value;
    }
    @Override
    public Date getTimestamp()
    {
        return timestamp;
    }
    @Override
    public void setFieldValues(List<IQFieldValue> value)
    {
        fieldValues = value;
    }
    @Override
    public List<IQFieldValue> getFieldValues()
    {
        return fieldValues;
    }

    /**
     * Convenience method for adding an element to the fieldValues member.
     * This method will instantiate the member variable to a new ArrayList if it is null.
     */
    @Override
    public void addToFieldValues(IQFieldValue value)
    {
        if (fieldValues == null)
        {
            fieldValues = new ArrayList<IQFieldValue>();
        }

        fieldValues.add(value);
    }
    /**
     * Convenience method for removing a particular element from the fieldValues member.
     * This method will not instantiate the member variable.
     */
    @Override
    public void removeFromFieldValues(IQFieldValue value)
    {
        if (fieldValues != null && fieldValues.contains(value))
        {
            fieldValues.remove(value);
        }
    }

    /**
     * Default toXML method which will rely on serializer(s) to confirm object to xml.
     * If the implementer needs to override the default xml structure, they can do so
     * by overriding this method.
     */
    @Override
    public String toXml()
    {
        return IQFieldListSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return IQFieldListSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of IQFieldList using the given xml.
     */
    @Override
    public IQFieldList fromXml(String xml)
    {
        return IQFieldListSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of IQFieldList using the given JSON.
     */
    @Override
    public IQFieldList fromJSON(String json)
    {
        return IQFieldListSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        boolean result = true;

        // Only fieldValues must be present; an empty list and a null timestamp pass.
        result = CommonValidations.eval(result,CommonValidations.isObjectNotNull(fieldValues,FIELD_VALUES));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("IQFieldList (");

        sb.append(TIMESTAMP).append("=").append(timestamp).append("\t");
        sb.append(FIELD_VALUES).append("=").append(fieldValues);

        sb.append(")");

        return sb.toString();
    }
}
