package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.LogLine;
import com.renrevia.search.impl.serialize.LogLineSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

import java.util.ArrayList;
import java.util.List;

@CodeRevision("$Id: $")
public abstract class AbstractLogLine extends DetailInterfaceObjectImpl implements LogLine
{
    /**
     * Field names used as labels in toString and as the names handed to the validation checks.
     */
    public static final String LINE_NO = "lineNo";

    public static final String MESSAGE_CODE = "messageCode";

    public static final String EVENT_ID = "eventId";

    public static final String PARAM_LIST = "paramList";

    /**
     * Zero until set; isValid never checks it, so zero passes.
     */
    private int  lineNo      = 0;
    private String messageCode = null;
    private String eventId     = null;
    /**
     * Stays null until set or first added to, so getParamList may return null.
     */
    private List<String> paramList  = null;

    public AbstractLogLine()
    {
    }

    @Override
    public void setLineNo(int value)
    {
        lineNo = value;
    }
    @Override
    public int getLineNo()
    {
        return lineNo;
    }
    @Override
    public void setMessageCode(String value)
    {
        messageCode = value;
    }
    @Override
    public String getMessageCode()
    {
        return messageCode;
    }
    @Override
    public void setEventId(String value)
    {
        eventId = value;
    }
    @Override
    public String getEventId()
    {
        return eventId;
    }
    @Override
    public void setParamList(List<String> value)
    {
        // Keeps the caller's list itself, not a copy, so later adds and removes change that same
        // list.
        paramList = value;
    }
    @Override
    public List<String> getParamList()
    {
        return paramList;
    }

    /**
     * Convenience method for adding an element to the paramList member.
     * This method will instantiate the member variable to a new ArrayList if it is null.
     */
    @Override
    public void addToParamList(String value)
    {
        if (paramList == null)
        {
            paramList = new ArrayList<String>();
        }

        // Adds to whatever list setParamList stored; an unmodifiable one makes this throw
        // UnsupportedOperationException. Null values and duplicates are kept.
        paramList.add(value);
    }
    /**
     * Convenience method for removing a particular element from the paramList member.
     * This method will not instantiate the member variable.
     */
    @Override
    public void removeFromParamList(String value)
    {
        // Removes only the first equal element per call; with duplicates, call once for each.
        if (paramList != null && paramList.contains(value))
        {
            paramList.remove(value);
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
        return LogLineSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return LogLineSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of LogLine using the given xml.
     */
    @Override
    public LogLine fromXml(String xml)
    {
        // This instance is not passed in and keeps its fields; callers must use the returned
        // object.
        return LogLineSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of LogLine using the given JSON.
     */
    @Override
    public LogLine fromJSON(String json)
    {
        return LogLineSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        boolean result = true;

        // Each check is its own statement, so both fields are checked even after one fails. lineNo
        // and paramList are never checked.
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(messageCode,MESSAGE_CODE));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(eventId,EVENT_ID));

        return result;
    }

    /*******************************************************

    Overriden from java.lang.Object

     *******************************************************/

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("LogLine (");

        // paramList is not printed, and every entry, the last included, ends with a tab before the
        // closing parenthesis.
        sb.append(LINE_NO).append("=").append(lineNo).append("\t");
        sb.append(MESSAGE_CODE).append("=").append(messageCode).append("\t");
        sb.append(EVENT_ID).append("=").append(eventId).append("\t");

        sb.append(")");

        return sb.toString();
    }
}
