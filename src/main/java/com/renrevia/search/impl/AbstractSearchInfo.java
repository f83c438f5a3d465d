/*
 * Carries the settings of one search as twelve plain fields behind interface getters and setters:
 * base URL, languages, domain group, navigation id, segment, source and mode labels, subject,
 * session and a transaction number. XML and JSON conversion is delegated to SearchInfoSerializer.
 * isValid runs a CommonValidations check on each of the eleven String fields, and toString lists
 * all twelve fields. The name constants label fields in both methods, so a renamed constant
 * changes the text they report.
 */
package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.SearchInfo;
import com.renrevia.search.impl.serialize.SearchInfoSerializer;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

@CodeRevision("$Id: AbstractSearchInfo.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public abstract class AbstractSearchInfo extends DetailInterfaceObjectImpl implements SearchInfo
{
    /**
     * These are field names used as labels. isValid passes them to CommonValidations alongside
     * each value, and toString prints them before each value.
     */
    public static final String BASE_URL = "baseURL";
    public static final String LANGUAGE = "language";
    public static final String RESULT_LANGUAGES = "resultLanguages";
    public static final String DOMAIN_GROUP = "domainGroup";
    public static final String NAVIGATION_APPLICATION_ID = "navigationApplicationId";
    public static final String SEGMENT = "segment";
    public static final String QUERY_SOURCE = "querySource";
    public static final String UI_MODE = "uiMode";
    public static final String REQUEST_SOURCE = "requestSource";
    public static final String SUBJECT = "subject";
    public static final String SESSION = "session";
    /**
     * TRANSACTION_ID is only printed by toString. isValid has no check for the int field, so this
     * label never reaches CommonValidations.
     */
    public static final String TRANSACTION_ID = "transactionId";

    /**
     * Every String starts null and is replaced only through its setter. The setters store the
     * value as given, without trimming or checks.
     */
    private String baseURL = null;
    private String language = null;
    private String resultLanguages = null;
    private String domainGroup = null;
    private String navigationApplicationId = null;
    private String segment = null;
    private String querySource = null;
    private String uiMode = null;
    private String requestSource = null;
    private String subject = null;
    private String session = null;
    /**
     * This is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int  transactionId = 0;

    public AbstractSearchInfo()
    {
    }

    @Override
    public void setBaseURL(String value)
    {
        baseURL = value;
    }
    @Override
    public String getBaseURL()
    {
        return baseURL;
    }
    @Override
    public void setLanguage(String value)
    {
        language = value;
    }
    @Override
    public String getLanguage()
    {
        return language;
    }
    @Override
    public void setResultLanguages(String value)
    {
        // resultLanguages is held as one String. Nothing here splits or parses it, so any list
        // format is up to the code that reads it.
        resultLanguages = value;
    }
    @Override
    public String getResultLanguages()
    {
        return resultLanguages;
    }
    @Override
    public void setDomainGroup(String value)
    {
        domainGroup = value;
    }
    @Override
    public String getDomainGroup()
    {
        return domainGroup;
    }
    @Override
    public void setNavigationApplicationId(String value)
    {
        navigationApplicationId = value;
    }
    @Override
    public String getNavigationApplicationId()
    {
        return navigationApplicationId;
    }
    @Override
    public void setSegment(String value)
    {
        segment = value;
    }
    @Override
    public String getSegment()
    {
        return segment;
    }
    @Override
    public void setQuerySource(String value)
    {
        querySource = value;
    }
    @Override
    public String getQuerySource()
    {
        return querySource;
    }
    @Override
    public void setUiMode(String value)
    {
        uiMode = value;
    }
    @Override
    public String getUiMode()
    {
        return uiMode;
    }
    @Override
    public void setRequestSource(String value)
    {
        requestSource = value;
    }
    @Override
    public String getRequestSource()
    {
        return requestSource;
    }
    @Override
    public void setSubject(String value)
    {
        subject = value;
    }
    @Override
    public String getSubject()
    {
        return subject;
    }
    @Override
    public void setSession(String value)
    {
        session = value;
    }
    @Override
    public String getSession()
    {
        return session;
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

    /**
     * Default toXML method which will rely on serializer(s) to confirm object to xml.
     * If the implementer needs to override the default xml structure, they can do so
     * by overriding this method.
     */
    @Override
    public String toXml()
    {
        return SearchInfoSerializer.toXml(this);
    }

    /**
     * Default toJSON method which will rely on the serializer(s) to
     * convert obj to JSON.
     */
    @Override
    public String toJSON()
    {
        return SearchInfoSerializer.toJSON(this);
    }

    /**
     * Returns a new instance of SearchInfo using the given xml.
     */
    @Override
    public SearchInfo fromXml(String xml)
    {
        // Builds the result from the xml text alone. This instance's fields play no part in it and
        // are not changed.
        return SearchInfoSerializer.fromXml(xml);
    }

    /**
     * Returns a new instance of SearchInfo using the given JSON.
     */
    @Override
    public SearchInfo fromJSON(String json)
    {
        return SearchInfoSerializer.fromJSON(json);
    }

    /**
     * Validation checks can be implemented here. Checks should not break if
     * called multiple times!
     */
    @Override
    public boolean isValid()
    {
        // result starts true, and each line folds one field's check into it via
        // CommonValidations.eval. Every check runs even after an earlier one has failed, because
        // each isStringNonEmpty call is evaluated before eval receives the running result.
        boolean result = true;

        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(baseURL,BASE_URL));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(language,LANGUAGE));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(resultLanguages,RESULT_LANGUAGES));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(domainGroup,DOMAIN_GROUP));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(navigationApplicationId,NAVIGATION_APPLICATION_ID));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(segment,SEGMENT));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(querySource,QUERY_SOURCE));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(uiMode,UI_MODE));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(requestSource,REQUEST_SOURCE));
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(subject,SUBJECT));
        // transactionId has no check, so any int, including 0 or a negative number, is accepted.
        result = CommonValidations.eval(result,CommonValidations.isStringNonEmpty(session,SESSION));

        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("SearchInfo (");

        // A null String prints as the word null, because StringBuffer.append writes "null" for a
        // null reference. An unset instance therefore still produces a full, readable line.
        sb.append(BASE_URL).append("=").append(baseURL).append("\t");
        sb.append(LANGUAGE).append("=").append(language).append("\t");
        sb.append(RESULT_LANGUAGES).append("=").append(resultLanguages).append("\t");
        sb.append(DOMAIN_GROUP).append("=").append(domainGroup).append("\t");
        sb.append(NAVIGATION_APPLICATION_ID).append("=").append(navigationApplicationId).append("\t");
        sb.append(SEGMENT).append("=").append(segment).append("\t");
        sb.append(QUERY_SOURCE).append("=").append(querySource).append("\t");
        sb.append(UI_MODE).append("=").append(uiMode).append("\t");
        sb.append(REQUEST_SOURCE).append("=").append(requestSource).append("\t");
        sb.append(SUBJECT).append("=").append(subject).append("\t");
        sb.append(SESSION).append("=").append(session).append("\t");
        // No tab follows the final field, so a fresh instance's text ends with "transactionId=0)".
        sb.append(TRANSACTION_ID).append("=").append(transactionId);

        sb.append(")");

        return sb.toString();
    }
}
