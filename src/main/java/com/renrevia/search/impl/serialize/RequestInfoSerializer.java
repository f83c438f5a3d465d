/*
 * Converts a RequestInfo between XML text, JSON text and a RequestInfoImpl, and hands its four
 * nested objects (client, CCA, search and user info) to their own serializers. On the XML side,
 * toXml wraps the output of fillXmlObject in a RequestInfo element. fromXml parses text into a
 * DOM, then fromNode creates a RequestInfoImpl and fillObjectFromXML copies the child values into
 * it. On the JSON side, toJSON writes two type markers and lets fillJsonObject add the fields,
 * while fromJSON parses text and fillObject copies only present, non-null keys. The fill methods
 * are public, so other serializers can write or read a RequestInfo inside their own element or
 * JSON object.
 */
package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.CCAInfo;
import com.renrevia.search.ClientInfo;
import com.renrevia.search.RequestInfo;
import com.renrevia.search.SearchInfo;
import com.renrevia.search.UserInfo;
import com.renrevia.search.impl.RequestInfoImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes RequestInfo to and from XML and JSON.
 */
@CodeRevision("$Id: RequestInfoSerializer.java 55942 2013-12-06 23:24:22Z dev.user@corp.example $")
public class RequestInfoSerializer{

   // Instance serializer to-XML function.
    public static String toXml(RequestInfo ito) {
        // fillXmlObject produces only the element content; wrapping it here makes RequestInfo the
        // root element, which is the element fromXml later takes with getDocumentElement.
        StringBuilder sb = new StringBuilder();
        sb.append(
            XMLSerializeHelper.wrappSimplevalue(
                "RequestInfo", 
                fillXmlObject(ito)
            )
        );
        return sb.toString();
    }
    
    public static String fillXmlObject(RequestInfo ito) {
        // Child elements come out in a fixed order: the three simple values first, then the four
        // nested objects. A null nested object still gets an empty self-closing wrapper element,
        // so the wrapper is present in the output even though it holds nothing.
        StringBuilder sb = new StringBuilder();
        
        sb.append(XMLSerializeHelper.wrappSimplevalue("sessionId", ito.getSessionId(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("transactionId", ito.getTransactionId(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("token", ito.getToken(), true));
        if (ito.getClientInfo() != null) {
            // Each nested object is written by its own serializer and placed inside a lower-case
            // wrapper named after the field. fillObjectFromXML depends on this two-level shape,
            // because it takes the first valid child of the wrapper as the nested object's node.
            sb.append(
                XMLSerializeHelper.wrappSimplevalue(
                    "clientInfo", 
                    ClientInfoSerializer.toXml(ito.getClientInfo())
                )
            );
        } else {
            sb.append("<").append("clientInfo").append("/>");
        }
        
        if (ito.getCCAInfo() != null) {
            sb.append(
                XMLSerializeHelper.wrappSimplevalue(
                    "cCAInfo", 
                    CCAInfoSerializer.toXml(ito.getCCAInfo())
                )
            );
        } else {
            sb.append("<").append("cCAInfo").append("/>");
        }
        
        if (ito.getSearchInfo() != null) {
            sb.append(
                XMLSerializeHelper.wrappSimplevalue(
                    "searchInfo", 
                    SearchInfoSerializer.toXml(ito.getSearchInfo())
                )
            );
        } else {
            sb.append("<").append("searchInfo").append("/>");
        }
        
        if (ito.getUserInfo() != null) {
            sb.append(
                XMLSerializeHelper.wrappSimplevalue(
                    "userInfo", 
                    UserInfoSerializer.toXml(ito.getUserInfo())
                )
            );
        } else {
            sb.append("<").append("userInfo").append("/>");
        }
        
        return sb.toString();
    }
    
    
    // Instance serializer from-XML function.
    public static RequestInfo fromXml(String xml) {
        
        // The document's root element is read as the RequestInfo element, matching the wrapper
        // that toXml writes.
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        RequestInfo ito = RequestInfoSerializer.fromNode(element);
        
        return ito;
    }
    
    public static RequestInfo fromNode(Node node){
        // The instance is created here and filled afterwards, so fillObjectFromXML can also fill
        // an instance that a caller already holds.
        RequestInfo ito = new RequestInfoImpl();
        RequestInfoSerializer.fillObjectFromXML(ito, node);
        return ito;
    }
    
    public static void fillObjectFromXML(RequestInfo ito, Node element) {
        // The string values are set whatever stringValueFromXml returns. transactionId is set only
        // when a number was read, so a missing or unreadable transactionId keeps the default from
        // RequestInfoImpl.
        ito.setSessionId(XMLSerializeHelper.stringValueFromXml(element, "sessionId"));
        Integer tmpTransactionId = XMLSerializeHelper.intValueFromXml(element, "transactionId");
        if (tmpTransactionId != null) {
           ito.setTransactionId(tmpTransactionId);
        }
        ito.setToken(XMLSerializeHelper.stringValueFromXml(element, "token"));
         
        // relation ClientInfo.
        Node clientInfoNode = XMLSerializeHelper.nodeForElement(element, "clientInfo");
        if (clientInfoNode != null) {
            // The wrapper is not the ClientInfo itself; its first valid child is, because
            // fillXmlObject nests the ClientInfo serializer's output inside the clientInfo
            // wrapper. When no valid child is found, for example under the empty wrapper written
            // for a null value, the field is left untouched.
            Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(clientInfoNode); 

            if (nodeToUse != null) {
                ClientInfo relIto = ClientInfoSerializer.fromNode(nodeToUse);                
                ito.setClientInfo(relIto);
            }
        }
        
        // relation CCAInfo.
        Node cCAInfoNode = XMLSerializeHelper.nodeForElement(element, "cCAInfo");
        if (cCAInfoNode != null) {
            Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(cCAInfoNode); 

            if (nodeToUse != null) {
                CCAInfo relIto = CCAInfoSerializer.fromNode(nodeToUse);                
                ito.setCCAInfo(relIto);
            }
        }
        
        // relation SearchInfo.
        Node searchInfoNode = XMLSerializeHelper.nodeForElement(element, "searchInfo");
        if (searchInfoNode != null) {
            Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(searchInfoNode); 

            if (nodeToUse != null) {
                SearchInfo relIto = SearchInfoSerializer.fromNode(nodeToUse);                
                ito.setSearchInfo(relIto);
            }
        }
        
        // relation UserInfo.
        Node userInfoNode = XMLSerializeHelper.nodeForElement(element, "userInfo");
        if (userInfoNode != null) {
            Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(userInfoNode); 

            if (nodeToUse != null) {
                UserInfo relIto = UserInfoSerializer.fromNode(nodeToUse);                
                ito.setUserInfo(relIto);
            }
        }
    }

    
    // Creates XML for a list of values.
    public static String createXmlListforNodeName(String nodeName, List<RequestInfo> values) {
       
        // Each value becomes a complete RequestInfo element, and the whole sequence sits inside
        // one element named nodeName. A null or empty list yields only the empty element, so
        // nodeName "items" with no values gives "<items/>".
        StringBuilder sb = new StringBuilder();
        
        if (values != null && values.size() >  0) {
           for (RequestInfo value : values) {
              sb.append(RequestInfoSerializer.toXml(value));
           }
           return (XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString()));
        }else {
            return (sb.append("<").append(nodeName).append("/>").toString());
        }
    }
    
    // Creates XML for an array of values.
    public static String createXmlArrayforNodeName(String nodeName, RequestInfo[] values) {
       
        // Uses the same layout as the list variant. A null or zero-length array also produces only
        // the empty self-closing element.
        StringBuilder sb = new StringBuilder();
        
        if (values != null && values.length >  0) {
           for (RequestInfo value : values) {
              sb.append(RequestInfoSerializer.toXml(value));
           }
           return (XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString()));
        }else {
            return (sb.append("<").append(nodeName).append("/>").toString());
        }
    }
    
    public static String toJSON(RequestInfo ito) {
        
        // Both marker keys hold the fixed text RequestInfo and are written before the fields.
        // fillObject never reads them back. Any failure, including one from a nested toJSON, is
        // rethrown as a RuntimeException, so the caller never gets a partial string.
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "RequestInfo");
            jsonObject.put("itoClass", "RequestInfo");
            fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
        
        return result;
    }
    
    public static void fillJsonObject(RequestInfo ito, JSONObject jsonObject) 
        throws Exception {

        // JSONObject.put with a null value removes the key instead of storing JSON null, so a null
        // sessionId or token is simply absent from the output. The checks below leave out null
        // nested objects in the same way, unlike the XML form, which writes empty elements for
        // them.
        jsonObject.put("sessionId", ito.getSessionId());
        jsonObject.put("transactionId", ito.getTransactionId());
        jsonObject.put("token", ito.getToken());
        if (ito.getClientInfo() != null) {
            // The nested object's own JSON text is parsed back into a JSONObject so that it is
            // embedded as an object and not as a quoted string. This requires the nested toJSON to
            // return the text of a JSON object.
            jsonObject.put("clientInfo", new JSONObject(ito.getClientInfo().toJSON()));
        }
        if (ito.getCCAInfo() != null) {
            jsonObject.put("cCAInfo", new JSONObject(ito.getCCAInfo().toJSON()));
        }
        if (ito.getSearchInfo() != null) {
            jsonObject.put("searchInfo", new JSONObject(ito.getSearchInfo().toJSON()));
        }
        if (ito.getUserInfo() != null) {
            jsonObject.put("userInfo", new JSONObject(ito.getUserInfo().toJSON()));
        }
    }
    
    public static void fillObject(JSONObject jsonObject, RequestInfo val) 
        throws Exception {
        
        // isNull is true both for an absent key and for an explicit JSON null, so either case
        // keeps the field's current value. For transactionId, optInt gives 0 when the value cannot
        // be read as a number.
        if (!jsonObject.isNull("sessionId")){
            val.setSessionId(jsonObject.optString("sessionId"));
        }
        if (!jsonObject.isNull("transactionId")){
            val.setTransactionId(jsonObject.optInt("transactionId")); 
        }
        if (!jsonObject.isNull("token")){
            val.setToken(jsonObject.optString("token"));
        }
        // opt returns null only for an absent key, and isNull also catches JSON null, so the
        // nested serializer runs only when the key is present with a non-null value. The nested
        // JSONObject is turned back into text and passed to that serializer's fromJSON, which
        // parses it again.
        if (jsonObject.opt("clientInfo") != null){
            if (jsonObject.isNull("clientInfo") == false){
                String className = jsonObject.get("clientInfo").toString();
                val.setClientInfo(ClientInfoSerializer.fromJSON(className));
            }
        }
        if (jsonObject.opt("cCAInfo") != null){
            if (jsonObject.isNull("cCAInfo") == false){
                String className = jsonObject.get("cCAInfo").toString();
                val.setCCAInfo(CCAInfoSerializer.fromJSON(className));
            }
        }
        if (jsonObject.opt("searchInfo") != null){
            if (jsonObject.isNull("searchInfo") == false){
                String className = jsonObject.get("searchInfo").toString();
                val.setSearchInfo(SearchInfoSerializer.fromJSON(className));
            }
        }
        if (jsonObject.opt("userInfo") != null){
            if (jsonObject.isNull("userInfo") == false){
                String className = jsonObject.get("userInfo").toString();
                val.setUserInfo(UserInfoSerializer.fromJSON(className));
            }
        }
    }
    
    public static RequestInfo fromJSON(String jsonString) {
        
        RequestInfo returnObject = null;
        // A null string, an empty string or the literal text null all give null instead of an
        // empty object. Malformed JSON, or any exception while filling, is rethrown as a
        // RuntimeException.
        if (jsonString != null && jsonString.length() > 0 && (jsonString.compareTo("null") != 0)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new RequestInfoImpl();
                fillObject(jsonObject, returnObject);
            }
            catch(Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }
    
    
}
