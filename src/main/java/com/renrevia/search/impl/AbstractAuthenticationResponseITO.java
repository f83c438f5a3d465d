package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.AuthenticationResponseITO;
import com.renrevia.search.UserInfo;
import com.renrevia.search.impl.serialize.AuthenticationResponseITOSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

@CodeRevision("$Id: $")
public abstract class AbstractAuthenticationResponseITO extends DetailInterfaceObjectImpl implements AuthenticationResponseITO
{
    private String authenticationToken = null;
    /**
     * Held by reference as passed to its setter; may be null.
     */
    private UserInfo userInfo = null;
    private String sessionId = null;

    public AbstractAuthenticationResponseITO()
    {
    }

    @Override
    public void setAuthenticationToken(String value)
    {
        authenticationToken = value;
    }
    @Override
    public String getAuthenticationToken()
    {
        return authenticationToken;
    }
    @Override
    public void setUserInfo(UserInfo value)
    {
        userInfo = value;
    }
    @Override
    public UserInfo getUserInfo()
    {
        return userInfo;
    }
    @Override
    public void setSessionId(String value)
    {
        sessionId = value;
    }
    @Override
    public String getSessionId()
    {
        return sessionId;
    }

    /**
     * Default toXML method which will rely on serializer(s) to confirm object to xml.
     * If the implementer needs to override the default xml structure, they can do so
     * by overriding this method.
     */
    @Override
    public String toXml()
    {
        return AuthenticationResponseITOSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return AuthenticationResponseITOSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of AuthenticationResponseITO using the given xml.
     */
    @Override
    public AuthenticationResponseITO fromXml(String xml)
    {
        return AuthenticationResponseITOSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of AuthenticationResponseITO using the given JSON.
     */
    @Override
    public AuthenticationResponseITO fromJSON(String json)
    {
        return AuthenticationResponseITOSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        boolean result = true;

        // All three fields are required. Each check is its own statement, so all are checked even
        // after one fails.
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(authenticationToken,AUTHENTICATION_TOKEN));
        result = CommonValidations.eval(result,CommonValidations.isObjectNotNull(userInfo,USER_INFO));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(sessionId,SESSION_ID));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("AuthenticationResponseITO (");

        sb.append(AUTHENTICATION_TOKEN).append("=").append(authenticationToken).append("\t");
        sb.append(USER_INFO).append("=").append(userInfo).append("\t");
        sb.append(SESSION_ID).append("=").append(sessionId);

        sb.append(")");

        return sb.toString();
    }
}
