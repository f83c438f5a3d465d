/*
 * Converts a SearchInfo, a flat record of eleven string fields plus a transactionId, between XML
 * text, JSON text and a SearchInfoImpl. toXml wraps the elements from fillXmlObject in a
 * SearchInfo element. fromXml parses text, then fromNode creates a SearchInfoImpl that
 * fillObjectFromXML fills from the child elements. toJSON writes two type markers and lets
 * fillJsonObject add the fields, while fromJSON parses text and lets fillObject copy only present,
 * non-null keys. RequestInfoSerializer uses toXml, fromNode and fromJSON from here for the search
 * part of a request.
 */
package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.SearchInfo;
import com.renrevia.search.impl.SearchInfoImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes SearchInfo to and from XML and JSON.
 */
@CodeRevision("$Id: SearchInfoSerializer.java 55942 2013-12-06 23:24:22Z dev.user@corp.example $")
public class SearchInfoSerializer{

   // Instance serializer to-XML function.
    public static String toXml(SearchInfo ito) {
        // The SearchInfo element written here is what RequestInfoSerializer finds as the first
        // valid child of its searchInfo wrapper and passes to fromNode, which then reads the
        // fields from this element's children.
        StringBuilder sb = new StringBuilder();
        sb.append(
            XMLSerializeHelper.wrappSimplevalue(
                "SearchInfo", 
                fillXmlObject(ito)
            )
        );
        return sb.toString();
    }
    
    public static String fillXmlObject(SearchInfo ito) {
        // Each field is written as its own element in a fixed order. fillObjectFromXML asks for
        // every field by name, so reordering these lines does not affect reading.
        StringBuilder sb = new StringBuilder();
        
        sb.append(XMLSerializeHelper.wrappSimplevalue("baseURL", ito.getBaseURL(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("language", ito.getLanguage(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("resultLanguages", ito.getResultLanguages(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("domainGroup", ito.getDomainGroup(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("navigationApplicationId", ito.getNavigationApplicationId(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("segment", ito.getSegment(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("querySource", ito.getQuerySource(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("uiMode", ito.getUiMode(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("requestSource", ito.getRequestSource(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("subject", ito.getSubject(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("session", ito.getSession(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("transactionId", ito.getTransactionId(), true));
        
        return sb.toString();
    }
    
    
    // Instance serializer from-XML function.
    public static SearchInfo fromXml(String xml) {
        
        // The root element is read as the SearchInfo element itself, so text produced by toXml
        // reads back directly.
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        SearchInfo ito = SearchInfoSerializer.fromNode(element);
        
        return ito;
    }
    
    public static SearchInfo fromNode(Node node){
        // Called both by fromXml and by RequestInfoSerializer, which passes in the SearchInfo
        // element it found inside its searchInfo wrapper.
        SearchInfo ito = new SearchInfoImpl();
        SearchInfoSerializer.fillObjectFromXML(ito, node);
        return ito;
    }
    
    public static void fillObjectFromXML(SearchInfo ito, Node element) {
        
        // Every string field is set to whatever the helper returns, even when the element is
        // absent. transactionId, below, keeps the default from SearchInfoImpl unless a number was
        // read.
        ito.setBaseURL(XMLSerializeHelper.stringValueFromXml(element, "baseURL"));
        ito.setLanguage(XMLSerializeHelper.stringValueFromXml(element, "language"));
        ito.setResultLanguages(XMLSerializeHelper.stringValueFromXml(element, "resultLanguages"));
        ito.setDomainGroup(XMLSerializeHelper.stringValueFromXml(element, "domainGroup"));
        ito.setNavigationApplicationId(XMLSerializeHelper.stringValueFromXml(element, "navigationApplicationId"));
        ito.setSegment(XMLSerializeHelper.stringValueFromXml(element, "segment"));
        ito.setQuerySource(XMLSerializeHelper.stringValueFromXml(element, "querySource"));
        ito.setUiMode(XMLSerializeHelper.stringValueFromXml(element, "uiMode"));
        ito.setRequestSource(XMLSerializeHelper.stringValueFromXml(element, "requestSource"));
        ito.setSubject(XMLSerializeHelper.stringValueFromXml(element, "subject"));
        ito.setSession(XMLSerializeHelper.stringValueFromXml(element, "session"));
        Integer tmpTransactionId = XMLSerializeHelper.intValueFromXml(element, "transactionId");
        if (tmpTransactionId != null) {
           ito.setTransactionId(tmpTransactionId);
        }
        
    }

    
    // Creates XML for a list of values.
    public static String createXmlListforNodeName(String nodeName, List<SearchInfo> values) {
       
        // Each value becomes a full SearchInfo element inside one element named nodeName. A null
        // or empty list gives only the empty self-closing element, for example "<results/>" for
        // nodeName "results".
        StringBuilder sb = new StringBuilder();
        
        if (values != null && values.size() >  0) {
           for (SearchInfo value : values) {
              sb.append(SearchInfoSerializer.toXml(value));
           }
           return (XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString()));
        }else {
            return (sb.append("<").append(nodeName).append("/>").toString());
        }
    }
    
    // Creates XML for an array of values.
    public static String createXmlArrayforNodeName(String nodeName, SearchInfo[] values) {
       
        // Uses the same layout as the list variant. A null or zero-length array also yields only
        // the empty element.
        StringBuilder sb = new StringBuilder();
        
        if (values != null && values.length >  0) {
           for (SearchInfo value : values) {
              sb.append(SearchInfoSerializer.toXml(value));
           }
           return (XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString()));
        }else {
            return (sb.append("<").append(nodeName).append("/>").toString());
        }
    }
    
    public static String toJSON(SearchInfo ito) {
        
        // Both marker keys are fixed to SearchInfo, and fillObject never reads them back. Any
        // exception while building is rethrown unchecked, so the caller gets either the full
        // string or a RuntimeException.
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "SearchInfo");
            jsonObject.put("itoClass", "SearchInfo");
            fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
        
        return result;
    }
    
    public static void fillJsonObject(SearchInfo ito, JSONObject jsonObject) 
        throws Exception {

        // JSONObject.put with a null value removes the key instead of storing JSON null, so null
        // string fields are missing from the output. fillObject then treats them as absent and
        // leaves the target's fields alone.
        jsonObject.put("baseURL", ito.getBaseURL());
        jsonObject.put("language", ito.getLanguage());
        jsonObject.put("resultLanguages", ito.getResultLanguages());
        jsonObject.put("domainGroup", ito.getDomainGroup());
        jsonObject.put("navigationApplicationId", ito.getNavigationApplicationId());
        jsonObject.put("segment", ito.getSegment());
        jsonObject.put("querySource", ito.getQuerySource());
        jsonObject.put("uiMode", ito.getUiMode());
        jsonObject.put("requestSource", ito.getRequestSource());
        jsonObject.put("subject", ito.getSubject());
        jsonObject.put("session", ito.getSession());
        jsonObject.put("transactionId", ito.getTransactionId());
        
    }
    
    public static void fillObject(JSONObject jsonObject, SearchInfo val) 
        throws Exception {
        
        // isNull is true for an absent key as well as for JSON null, so either case keeps the
        // field's existing value. A present non-string value is turned into its text form by
        // optString.
        if (!jsonObject.isNull("baseURL")){
            val.setBaseURL(jsonObject.optString("baseURL"));
        }
        if (!jsonObject.isNull("language")){
            val.setLanguage(jsonObject.optString("language"));
        }
        if (!jsonObject.isNull("resultLanguages")){
            val.setResultLanguages(jsonObject.optString("resultLanguages"));
        }
        if (!jsonObject.isNull("domainGroup")){
            val.setDomainGroup(jsonObject.optString("domainGroup"));
        }
        if (!jsonObject.isNull("navigationApplicationId")){
            val.setNavigationApplicationId(jsonObject.optString("navigationApplicationId"));
        }
        if (!jsonObject.isNull("segment")){
            val.setSegment(jsonObject.optString("segment"));
        }
        if (!jsonObject.isNull("querySource")){
            val.setQuerySource(jsonObject.optString("querySource"));
        }
        if (!jsonObject.isNull("uiMode")){
            val.setUiMode(jsonObject.optString("uiMode"));
        }
        if (!jsonObject.isNull("requestSource")){
            val.setRequestSource(jsonObject.optString("requestSource"));
        }
        if (!jsonObject.isNull("subject")){
            val.setSubject(jsonObject.optString("subject"));
        }
        if (!jsonObject.isNull("session")){
            val.setSession(jsonObject.optString("session"));
        }
        if (!jsonObject.isNull("transactionId")){
            // optInt gives 0 when transactionId is present but cannot be read as a number, so a
            // bad value becomes 0 and does not throw.
            val.setTransactionId(jsonObject.optInt("transactionId")); 
        }
    }
    
    public static SearchInfo fromJSON(String jsonString) {
        
        SearchInfo returnObject = null;
        // A null string, an empty string or the literal text null gives null and no object. This
        // is how RequestInfoSerializer gets a null searchInfo, although it only calls this method
        // for a present, non-null key.
        if (jsonString != null && jsonString.length() > 0 && (jsonString.compareTo("null") != 0)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new SearchInfoImpl();
                fillObject(jsonObject, returnObject);
            }
            catch(Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }
    
    
}
