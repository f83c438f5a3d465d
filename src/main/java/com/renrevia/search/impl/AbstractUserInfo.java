/*
 * Holds a user's identity and profile behind interface getters and setters: display name, id,
 * login, principal, domain, email, two reference keys, locale, reporting group and two
 * String-to-String maps. XML and JSON conversion goes through UserInfoSerializer. isValid checks
 * six identity strings through CommonValidations. toString prints the ten String fields but leaves
 * out both maps.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.UserInfo;
import com.renrevia.search.impl.serialize.UserInfoSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

import java.util.Map;

@CodeRevision("$Id: AbstractUserInfo.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public abstract class AbstractUserInfo extends DetailInterfaceObjectImpl implements UserInfo
{
    /**
     * Each constant is its field's name as text. It labels the field's check in isValid and the
     * field's entry in toString.
     */
    public static final String DISPLAY_NAME = "displayName";
    public static final String ID = "id";
    public static final String LOGIN = "login";
    public static final String REPOSITORY_REF_KEY = "repositoryRefKey";
    public static final String DEFAULT_VIEW_REF_KEY = "defaultViewRefKey";
    public static final String DEFAULT_LOCALE = "defaultLocale";
    public static final String REPORTING_GROUP = "reportingGroup";
    public static final String PRINCIPAL = "principal";
    public static final String DOMAIN = "domain";
    public static final String EMAIL = "email";
    public static final String ATTRIBUTE_MAP = "attributeMap";
    /**
     * ATTRIBUTE_MAP and SSOFIELD_MAP are used by neither isValid nor toString here.
     */
    public static final String SSOFIELD_MAP = "SSOFieldMap";

    private String displayName = null;
    private String id = null;
    private String login = null;
    private String repositoryRefKey = null;
    private String defaultViewRefKey = null;
    private String defaultLocale = null;
    private String reportingGroup = null;
    private String principal = null;
    private String domain = null;
    private String email = null;
    /**
     * Both maps are stored and returned by reference, so changing the map returned by
     * getAttributeMap changes this object's state. A null map stays null, because nothing here
     * creates one.
     */
    private Map<String,String> attributeMap = null;
    private Map<String,String> SSOFieldMap = null;

    public AbstractUserInfo()
    {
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
    public void setId(String value)
    {
        id = value;
    }
    @Override
    public String getId()
    {
        return id;
    }
    @Override
    public void setLogin(String value)
    {
        login = value;
    }
    @Override
    public String getLogin()
    {
        return login;
    }
    @Override
    public void setRepositoryRefKey(String value)
    {
        repositoryRefKey = value;
    }
    @Override
    public String getRepositoryRefKey()
    {
        return repositoryRefKey;
    }
    @Override
    public void setDefaultViewRefKey(String value)
    {
        defaultViewRefKey = value;
    }
    @Override
    public String getDefaultViewRefKey()
    {
        return defaultViewRefKey;
    }
    @Override
    public void setDefaultLocale(String value)
    {
        defaultLocale = value;
    }
    @Override
    public String getDefaultLocale()
    {
        return defaultLocale;
    }
    @Override
    public void setReportingGroup(String value)
    {
        reportingGroup = value;
    }
    @Override
    public String getReportingGroup()
    {
        return reportingGroup;
    }
    @Override
    public void setPrincipal(String value)
    {
        principal = value;
    }
    @Override
    public String getPrincipal()
    {
        return principal;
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
    public void setEmail(String value)
    {
        email = value;
    }
    @Override
    public String getEmail()
    {
        return email;
    }
    @Override
    public void setAttributeMap(Map<String,String> value)
    {
        attributeMap = value;
    }
    @Override
    public Map<String,String> getAttributeMap()
    {
        return attributeMap;
    }
    @Override
    public void setSSOFieldMap(Map<String,String> value)
    {
        // Replaces the whole map at once, and passing null clears it. No method here adds or
        // removes single entries.
        SSOFieldMap = value;
    }
    @Override
    public Map<String,String> getSSOFieldMap()
    {
        return SSOFieldMap;
    }

    /**
     * Default toXML method which will rely on serializer(s) to confirm object to xml.
     * If the implementer needs to override the default xml structure, they can do so
     * by overriding this method.
     */
    @Override
    public String toXml()
    {
        return UserInfoSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return UserInfoSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of UserInfo using the given xml.
     */
    @Override
    public UserInfo fromXml(String xml)
    {
        // Uses only the xml argument. The returned object comes from UserInfoSerializer, and this
        // instance is left unchanged.
        return UserInfoSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of UserInfo using the given JSON.
     */
    @Override
    public UserInfo fromJSON(String json)
    {
        return UserInfoSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        // result starts true and folds in six checks through CommonValidations.eval. Every check
        // runs even after one fails, since each isStringNonEmpty call is evaluated before eval
        // receives the running result.
        boolean result = true;

        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(displayName,DISPLAY_NAME));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(id,ID));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(login,LOGIN));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(principal,PRINCIPAL));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(domain,DOMAIN));
        // repositoryRefKey, defaultViewRefKey, defaultLocale, reportingGroup and both maps are not
        // checked, so they may stay null on an object that passes isValid.
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(email,EMAIL));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("UserInfo (");

        sb.append(DISPLAY_NAME).append("=").append(displayName).append("\t");
        sb.append(ID).append("=").append(id).append("\t");
        sb.append(LOGIN).append("=").append(login).append("\t");
        sb.append(REPOSITORY_REF_KEY).append("=").append(repositoryRefKey).append("\t");
        sb.append(DEFAULT_VIEW_REF_KEY).append("=").append(defaultViewRefKey).append("\t");
        sb.append(DEFAULT_LOCALE).append("=").append(defaultLocale).append("\t");
        sb.append(REPORTING_GROUP).append("=").append(reportingGroup).append("\t");
        sb.append(PRINCIPAL).append("=").append(principal).append("\t");
        sb.append(DOMAIN).append("=").append(domain).append("\t");
        // Unlike the request and search toString methods, the final field here also gets a tab, so
        // the output ends with the email value, a tab, and then ")".
        sb.append(EMAIL).append("=").append(email).append("\t");

        sb.append(")");

        return sb.toString();
    }
}
