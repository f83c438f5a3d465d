package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.IQCookie;
import com.renrevia.search.impl.serialize.IQCookieSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

@CodeRevision("$Id: $")
public abstract class AbstractIQCookie extends DetailInterfaceObjectImpl implements IQCookie
{
    private String comment = null;
    private String domain = null;
    /**
     * -1 until set, as for a servlet cookie: the cookie lives for the browser session.
     */
    private int  maxAge = -1;
    private String name = null;
    private String path = null;
    private boolean secured = false;
    private String value = null;
    private int  version = 0;
    private boolean hasChanges = false;

    public AbstractIQCookie()
    {
    }

    @Override
    public void setComment(String value)
    {
        comment = value;
    }
    @Override
    public String getComment()
    {
        return comment;
    }
    @Override
    public void setDomain(String value)
    {
        domain = value;
    }
    @Override
    public String getDomain()
    {
        return domain;
    }
    @Override
    public void setMaxAge(int value)
    {
        maxAge = value;
    }
    @Override
    public int getMaxAge()
    {
        return maxAge;
    }
    @Override
    public void setName(String value)
    {
        name = value;
    }
    @Override
    public String getName()
    {
        return name;
    }
    @Override
    public void setPath(String value)
    {
        path = value;
    }
    @Override
    public String getPath()
    {
        return path;
    }
    @Override
    public void setSecured(boolean value)
    {
        secured = value;
    }
    @Override
    public boolean getSecured()
    {
        return secured;
    }
    @Override
    public void setValue(String value)
    {
        this.value = value;
    }
    @Override
    public String getValue()
    {
        return value;
    }
    @Override
    public void setVersion(int value)
    {
        version = value;
    }
    @Override
    public int getVersion()
    {
        return version;
    }
    @Override
    public void setHasChanges(boolean value)
    {
        hasChanges = value;
    }
    @Override
    public boolean getHasChanges()
    {
        return hasChanges;
    }

    /**
     * Default toXML method which will rely on serializer(s) to confirm object to xml.
     * If the implementer needs to override the default xml structure, they can do so
     * by overriding this method.
     */
    @Override
    public String toXml()
    {
        return IQCookieSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return IQCookieSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of IQCookie using the given xml.
     */
    @Override
    public IQCookie fromXml(String xml)
    {
        return IQCookieSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of IQCookie using the given JSON.
     */
    @Override
    public IQCookie fromJSON(String json)
    {
        return IQCookieSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        boolean result = true;

        // A cookie needs a name; every other field may stay at its default.
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(name,NAME));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("IQCookie (");

        sb.append(COMMENT).append("=").append(comment).append("\t");
        sb.append(DOMAIN).append("=").append(domain).append("\t");
        sb.append(MAX_AGE).append("=").append(maxAge).append("\t");
        sb.append(NAME).append("=").append(name).append("\t");
        sb.append(PATH).append("=").append(path).append("\t");
        sb.append(SECURED).append("=").append(secured).append("\t");
        sb.append(VALUE).append("=").append(value).append("\t");
        sb.append(VERSION).append("=").append(version).append("\t");
        sb.append(HAS_CHANGES).append("=").append(hasChanges);

        sb.append(")");

        return sb.toString();
    }
}
