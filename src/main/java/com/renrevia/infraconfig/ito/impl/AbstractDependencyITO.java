/*
 * Describes one dependency: the name and package of a class, the name of a property on it, and an
 * attached object of any type. Fields are set and read through plain accessors, and XML and JSON
 * conversion is delegated to DependencyITOSerializer. isValid requires the three string fields,
 * and toString lists all four.
 */
package com.renrevia.infraconfig.ito.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.impl.serialize.DependencyITOSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

@CodeRevision("$Id: $")
public abstract class AbstractDependencyITO extends DetailInterfaceObjectImpl implements DependencyITO
{
    public static final String CLASS_NAME         = "className";
    public static final String CLASS_PACKAGE      = "classPackage";
    public static final String REFERENCED_PROPERTY = "referencedProperty";
    public static final String REFERENCED_OBJECT  = "referencedObject";

    private String             className          = null;
    private String             classPackage       = null;
    private String             referencedProperty = null;
    /**
     * Typed as Object so any value can be attached; it is never validated and is only printed by
     * toString.
     */
    private Object             referencedObject   = null;

    public AbstractDependencyITO()
    {
        super();
    }

    @Override
    public void setClassName(String value)
    {
        this.className = value;
    }

    @Override
    public String getClassName()
    {
        return this.className;
    }

    @Override
    public void setClassPackage(String value)
    {
        this.classPackage = value;
    }

    @Override
    public String getClassPackage()
    {
        return this.classPackage;
    }

    @Override
    public void setReferencedProperty(String value)
    {
        this.referencedProperty = value;
    }

    @Override
    public String getReferencedProperty()
    {
        return this.referencedProperty;
    }

    @Override
    public void setReferencedObject(Object value)
    {
        this.referencedObject = value;
    }

    @Override
    public Object getReferencedObject()
    {
        return this.referencedObject;
    }

    @Override
    public String toXml()
    {
        return DependencyITOSerializer.toXml(this);
    }

    @Override
    public String toJSON()
    {
        return DependencyITOSerializer.toJSON(this);
    }


    /**
     * The result is whatever DependencyITOSerializer parses; this instance is not passed in and is
     * left unchanged.
     */
    @Override
    public DependencyITO fromXml(String xml)
    {
        return DependencyITOSerializer.fromXml(xml);
    }

    @Override
    public DependencyITO fromJSON(String json)
    {
        return DependencyITOSerializer.fromJSON(json);
    }

    @Override
    public boolean isValid()
    {
        // referencedObject is left out, so a dependency with a property name but no attached
        // object can still pass; each check's outcome is threaded through eval in turn.
        boolean result = true;
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(className, CLASS_NAME));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(classPackage, CLASS_PACKAGE));
        result = CommonValidations.eval(result, CommonValidations.isStringNonEmpty(referencedProperty, REFERENCED_PROPERTY));
        return result;
    }

    @Override
    public String toString()
    {
        // referencedObject is appended through its own toString, or as null when absent; with only
        // className set to Foo, the text reads className=Foo, then classPackage=null,
        // referencedProperty=null and referencedObject=null, tab-separated inside DependencyITO (
        // ).
        StringBuffer sb = new StringBuffer();
        sb.append("DependencyITO (");
        sb.append(CLASS_NAME).append("=").append(className).append("\t");
        sb.append(CLASS_PACKAGE).append("=").append(classPackage).append("\t");
        sb.append(REFERENCED_PROPERTY).append("=").append(referencedProperty).append("\t");
        sb.append(REFERENCED_OBJECT).append("=").append(referencedObject);
        sb.append(")");
        return sb.toString();
    }
}
