package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.CCAInfo;
import com.renrevia.search.impl.serialize.CCAInfoSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

/**
 * Holds the CCA fields; isActive is left to the subclass.
 */
@CodeRevision("$Id: $")
public abstract class AbstractCCAInfo extends DetailInterfaceObjectImpl implements CCAInfo
{
    private String name = null;
    private boolean connected = false;
    private String caseDescription = null;
    private String extSolutionList = null;
    private String SRKey = null;
    private String system = null;
    private String contentIds = null;
    private String answerSolutionList = null;
    private String types = null;

    public AbstractCCAInfo()
    {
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
    public void setConnected(boolean value)
    {
        connected = value;
    }
    @Override
    public boolean getConnected()
    {
        return connected;
    }
    @Override
    public void setCaseDescription(String value)
    {
        caseDescription = value;
    }
    @Override
    public String getCaseDescription()
    {
        return caseDescription;
    }
    @Override
    public void setExtSolutionList(String value)
    {
        extSolutionList = value;
    }
    @Override
    public String getExtSolutionList()
    {
        return extSolutionList;
    }
    @Override
    public void setSRKey(String value)
    {
        SRKey = value;
    }
    @Override
    public String getSRKey()
    {
        return SRKey;
    }
    @Override
    public void setSystem(String value)
    {
        system = value;
    }
    @Override
    public String getSystem()
    {
        return system;
    }
    @Override
    public void setContentIds(String value)
    {
        contentIds = value;
    }
    @Override
    public String getContentIds()
    {
        return contentIds;
    }
    @Override
    public void setAnswerSolutionList(String value)
    {
        answerSolutionList = value;
    }
    @Override
    public String getAnswerSolutionList()
    {
        return answerSolutionList;
    }
    @Override
    public void setTypes(String value)
    {
        types = value;
    }
    @Override
    public String getTypes()
    {
        return types;
    }

    /**
     * Default toXML method which will rely on serializer(s) to confirm object to xml.
     * If the implementer needs to override the default xml structure, they can do so
     * by overriding this method.
     */
    @Override
    public String toXml()
    {
        return CCAInfoSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return CCAInfoSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of CCAInfo using the given xml.
     */
    @Override
    public CCAInfo fromXml(String xml)
    {
        return CCAInfoSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of CCAInfo using the given JSON.
     */
    @Override
    public CCAInfo fromJSON(String json)
    {
        return CCAInfoSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        boolean result = true;

        // Only the service provider name is required; the CCA fields are optional.
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(name,NAME));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("CCAInfo (");

        sb.append(NAME).append("=").append(name).append("\t");
        sb.append(CONNECTED).append("=").append(connected).append("\t");
        sb.append(CASE_DESCRIPTION).append("=").append(caseDescription).append("\t");
        sb.append(EXT_SOLUTION_LIST).append("=").append(extSolutionList).append("\t");
        sb.append(SRKEY).append("=").append(SRKey).append("\t");
        sb.append(SYSTEM).append("=").append(system).append("\t");
        sb.append(CONTENT_IDS).append("=").append(contentIds).append("\t");
        sb.append(ANSWER_SOLUTION_LIST).append("=").append(answerSolutionList).append("\t");
        sb.append(TYPES).append("=").append(types);

        sb.append(")");

        return sb.toString();
    }
}
