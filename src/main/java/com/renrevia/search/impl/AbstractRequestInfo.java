/*
 * Holds the context of one search request as plain fields behind interface getters and setters:
 * session id, transaction number, token and four nested info objects. Conversion to and from XML
 * and JSON is handed to RequestInfoSerializer, and isValid folds its check through
 * CommonValidations. toString prints every field, using the string constants as labels.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.CCAInfo;
import com.renrevia.search.ClientInfo;
import com.renrevia.search.RequestInfo;
import com.renrevia.search.SearchInfo;
import com.renrevia.search.UserInfo;
import com.renrevia.search.impl.serialize.RequestInfoSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

@CodeRevision("$Id: AbstractRequestInfo.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public abstract class AbstractRequestInfo extends DetailInterfaceObjectImpl implements RequestInfo
{
    /**
     * Each constant is its field's name as text. isValid passes it as the label of a check, and
     * toString prints it before the value, so renaming a constant changes both outputs.
     */
    public static final String SESSION_ID = "sessionId";
    public static final String TRANSACTION_ID = "transactionId";
    public static final String TOKEN = "token";
    public static final String CLIENT_INFO = "clientInfo";
    public static final String CCAINFO = "cCAInfo";
    public static final String SEARCH_INFO = "searchInfo";
    public static final String USER_INFO = "userInfo";

    /**
     * Every field starts as null or 0, and the setters store whatever they are given without
     * checks, so an unset reference stays null until a caller sets it.
     */
    private String sessionId = null;
    /**
     * This is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0. isValid never checks it.
     */
    private int  transactionId = 0;
    private String token = null;
    private ClientInfo clientInfo = null;
    private CCAInfo cCAInfo = null;
    private SearchInfo searchInfo = null;
    private UserInfo userInfo = null;

    public AbstractRequestInfo()
    {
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
    @Override
    public void setTransactionId(int value)
    {
        transactionId = value;
    }
    @Override
    public int getTransactionId()
    {
        return transactionId;
    }
    @Override
    public void setToken(String value)
    {
        token = value;
    }
    @Override
    public String getToken()
    {
        return token;
    }
    @Override
    public void setClientInfo(ClientInfo value)
    {
        // The nested objects are stored by reference, so later changes made through the caller's
        // object show up through getClientInfo and in toString.
        clientInfo = value;
    }
    @Override
    public ClientInfo getClientInfo()
    {
        return clientInfo;
    }
    @Override
    public void setCCAInfo(CCAInfo value)
    {
        cCAInfo = value;
    }
    @Override
    public CCAInfo getCCAInfo()
    {
        return cCAInfo;
    }
    @Override
    public void setSearchInfo(SearchInfo value)
    {
        searchInfo = value;
    }
    @Override
    public SearchInfo getSearchInfo()
    {
        return searchInfo;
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

    /**
     * Default toXML method which will rely on serializer(s) to confirm object to xml.
     * If the implementer needs to override the default xml structure, they can do so
     * by overriding this method.
     */
    @Override
    public String toXml()
    {
        return RequestInfoSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return RequestInfoSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of RequestInfo using the given xml.
     */
    @Override
    public RequestInfo fromXml(String xml)
    {
        // Only the xml argument is used, not this instance's fields. The returned object is
        // whatever RequestInfoSerializer builds.
        return RequestInfoSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of RequestInfo using the given JSON.
     */
    @Override
    public RequestInfo fromJSON(String json)
    {
        return RequestInfoSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        // Only userInfo is checked. sessionId, token, transactionId and the other three nested
        // objects may be null or 0 and the object still passes, and the check's outcome is
        // combined into result by CommonValidations.eval.
        boolean result = true;

        result = CommonValidations.eval(result,CommonValidations.isObjectNotNull(userInfo,USER_INFO));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("RequestInfo (");

        sb.append(SESSION_ID).append("=").append(sessionId).append("\t");
        sb.append(TRANSACTION_ID).append("=").append(transactionId).append("\t");
        sb.append(TOKEN).append("=").append(token).append("\t");
        // Nested objects are appended through their own toString, so a set object prints its whole
        // field list inline and a null one prints as the word null.
        sb.append(CLIENT_INFO).append("=").append(clientInfo).append("\t");
        sb.append(CCAINFO).append("=").append(cCAInfo).append("\t");
        sb.append(SEARCH_INFO).append("=").append(searchInfo).append("\t");
        // The last field gets no trailing tab. A fresh object therefore prints as "RequestInfo
        // (sessionId=null", tab, "transactionId=0", and so on, ending with "userInfo=null)".
        sb.append(USER_INFO).append("=").append(userInfo);

        sb.append(")");

        return sb.toString();
    }
}
