/*
 * Describes an environment variable by four strings, its name, type, validator and description,
 * each stored and returned unchanged by its accessors. XML and JSON conversion goes through
 * EnvironmentVariableITOSerializer. isValid requires all four strings to be non-empty, and
 * toString prints them in declaration order.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.EnvironmentVariableITO;
import com.renrevia.infraconfig.ito.impl.serialize.EnvironmentVariableITOSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

@CodeRevision("$Id: $")
public abstract class AbstractEnvironmentVariableITO extends DetailInterfaceObjectImpl implements EnvironmentVariableITO
{
    public static final String NAME        = "name";
    public static final String TYPE        = "type";
    public static final String VALIDATOR   = "validator";
    public static final String DESCRIPTION = "description";

    /**
     * All four start null and the setters accept any value, so validity is only known once isValid
     * is called.
     */
    private String             name        = null;
    private String             type        = null;
    private String             validator   = null;
    private String             description = null;

    public AbstractEnvironmentVariableITO()
    {
        super();
    }

    @Override
    public void setName(String value)
    {
        this.name = value;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public void setType(String value)
    {
        this.type = value;
    }

    @Override
    public String getType()
    {
        return this.type;
    }

    @Override
    public void setValidator(String value)
    {
        this.validator = value;
    }

    @Override
    public String getValidator()
    {
        return this.validator;
    }

    @Override
    public void setDescription(String value)
    {
        this.description = value;
    }

    @Override
    public String getDescription()
    {
        return this.description;
    }

    @Override
    public String toXml()
    {
        return EnvironmentVariableITOSerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return EnvironmentVariableITOSerializer.toJSON(this);
    }


    /**
     * The parsed variable comes back as the return value from EnvironmentVariableITOSerializer;
     * this object is not passed in and keeps its own fields.
     */
    @Override
    public EnvironmentVariableITO fromXml(String xml)
    {
        return EnvironmentVariableITOSerializer.fromXml(xml);
    }

    @Override
    public EnvironmentVariableITO fromJSON(String json)
    {
        return EnvironmentVariableITOSerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        // Starts at true rather than from a parent result, so no inherited checks are folded in;
        // description is required too, so an entry with an empty description fails even when name,
        // type and validator are set.
        boolean result = true;
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(name, NAME));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(type, TYPE));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(validator, VALIDATOR));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(description, DESCRIPTION));
        return result;
    }

    @Override
    public String toString()
    {
        // Produces the four name=value pairs separated by tabs inside "EnvironmentVariableITO ("
        // and ")", with null fields shown as null and no trailing tab after description.
        StringBuffer sb = new StringBuffer();
        sb.append("EnvironmentVariableITO (");
        sb.append(NAME).append("=").append(name).append("\t");
        sb.append(TYPE).append("=").append(type).append("\t");
        sb.append(VALIDATOR).append("=").append(validator).append("\t");
        sb.append(DESCRIPTION).append("=").append(description);
        sb.append(")");
        return sb.toString();
    }
}
