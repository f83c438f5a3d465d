package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.ClientInfo;
import com.renrevia.search.IQCookie;
import com.renrevia.search.impl.serialize.ClientInfoSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

import java.util.HashMap;
import java.util.Map;

@CodeRevision("$Id: $")
public abstract class AbstractClientInfo extends DetailInterfaceObjectImpl implements ClientInfo
{
    private String agentAddress = null;
    private String processorAddress = null;
    private String extSessionId = null;
    private String referrer = null;
    private String cookies = null;
    private String address = null;
    private String host = null;
    /**
     * The maps start empty, so callers such as ClientInfoBuilder can put into them directly; a
     * map passed to a setter is held by reference, not copied.
     */
    private Map<String,IQCookie> IQCookieMap = new HashMap<String,IQCookie>();
    private Map<String,String> requestHeaderMap = new HashMap<String,String>();
    private Map<String,String> requestParameterMap = new HashMap<String,String>();
    private Map<String,String> requestAttributeMap = new HashMap<String,String>();

    public AbstractClientInfo()
    {
    }

    @Override
    public void setAgentAddress(String value)
    {
        agentAddress = value;
    }
    @Override
    public String getAgentAddress()
    {
        return agentAddress;
    }
    @Override
    public void setProcessorAddress(String value)
    {
        processorAddress = value;
    }
    @Override
    public String getProcessorAddress()
    {
        return processorAddress;
    }
    @Override
    public void setExtSessionId(String value)
    {
        extSessionId = value;
    }
    @Override
    public String getExtSessionId()
    {
        return extSessionId;
    }
    @Override
    public void setReferrer(String value)
    {
        referrer = value;
    }
    @Override
    public String getReferrer()
    {
        return referrer;
    }
    @Override
    public void setCookies(String value)
    {
        cookies = value;
    }
    @Override
    public String getCookies()
    {
        return cookies;
    }
    @Override
    public void setIQCookieMap(Map<String,IQCookie> value)
    {
        IQCookieMap = value;
    }
    @Override
    public Map<String,IQCookie> getIQCookieMap()
    {
        return IQCookieMap;
    }
    @Override
    public void setAddress(String value)
    {
        address = value;
    }
    @Override
    public String getAddress()
    {
        return address;
    }
    @Override
    public void setHost(String value)
    {
        host = value;
    }
    @Override
    public String getHost()
    {
        return host;
    }
    @Override
    public void setRequestHeaderMap(Map<String,String> value)
    {
        requestHeaderMap = value;
    }
    @Override
    public Map<String,String> getRequestHeaderMap()
    {
        return requestHeaderMap;
    }
    @Override
    public void setRequestParameterMap(Map<String,String> value)
    {
        requestParameterMap = value;
    }
    @Override
    public Map<String,String> getRequestParameterMap()
    {
        return requestParameterMap;
    }
    @Override
    public void setRequestAttributeMap(Map<String,String> value)
    {
        requestAttributeMap = value;
    }
    @Override
    public Map<String,String> getRequestAttributeMap()
    {
        return requestAttributeMap;
    }

    /**
     * Default toXML method which will rely on serializer(s) to confirm object to xml.
     * If the implementer needs to override the default xml structure, they can do so
     * by overriding this method.
     */
    @Override
    public String toXml()
    {
        return ClientInfoSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return ClientInfoSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of ClientInfo using the given xml.
     */
    @Override
    public ClientInfo fromXml(String xml)
    {
        return ClientInfoSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of ClientInfo using the given JSON.
     */
    @Override
    public ClientInfo fromJSON(String json)
    {
        return ClientInfoSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        boolean result = true;

        // Only the remote client address is required; the rest describes the request as far as
        // it is known.
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(address,ADDRESS));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("ClientInfo (");

        // The maps are not printed.
        sb.append(AGENT_ADDRESS).append("=").append(agentAddress).append("\t");
        sb.append(PROCESSOR_ADDRESS).append("=").append(processorAddress).append("\t");
        sb.append(EXT_SESSION_ID).append("=").append(extSessionId).append("\t");
        sb.append(REFERRER).append("=").append(referrer).append("\t");
        sb.append(COOKIES).append("=").append(cookies).append("\t");
        sb.append(ADDRESS).append("=").append(address).append("\t");
        sb.append(HOST).append("=").append(host);

        sb.append(")");

        return sb.toString();
    }
}
