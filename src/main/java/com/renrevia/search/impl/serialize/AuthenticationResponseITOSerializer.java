/*
 * Converts AuthenticationResponseITO values to and from XML and JSON, covering an authentication
 * token, a nested user info and a session id. XML is written through toXml, which wraps
 * fillXmlObject's output. It is read through fromXml, fromNode and fillObjectFromXML into a new
 * AuthenticationResponseITOImpl. In both directions the nested user info is handed to
 * UserInfoSerializer. JSON is written by toJSON and read by fromJSON via fillObject, and the list
 * and array helpers wrap several toXml results in one named element.
 */
package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.AuthenticationResponseITO;
import com.renrevia.search.UserInfo;
import com.renrevia.search.impl.AuthenticationResponseITOImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: AuthenticationResponseITOSerializer.java 55942 2013-12-06 23:24:22Z dev.b@mail.example $")
public class AuthenticationResponseITOSerializer {

	// XML HELPER METHODS
	public static String toXml(AuthenticationResponseITO ito )
	{
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("AuthenticationResponseITO", fillXmlObject(ito)));
		return sb.toString();
	}
	
	public static String fillXmlObject(AuthenticationResponseITO ito )
	{
	    StringBuilder sb = new StringBuilder();
	    //append values for the class
	    sb.append(XMLSerializeHelper.wrappSimplevalue("authenticationToken", ito.getAuthenticationToken(),true));
		// A null user info is written as an empty userInfo element, so that element appears in the
		// output either way.
		if(ito.getUserInfo()!=null){
		    sb.append(XMLSerializeHelper.wrappSimplevalue("userInfo", UserInfoSerializer.toXml(ito.getUserInfo())));
		}else{
			sb.append("<").append("userInfo").append("/>");
		}
		sb.append(XMLSerializeHelper.wrappSimplevalue("sessionId", ito.getSessionId(),true));
		return sb.toString();
	}
	public static AuthenticationResponseITO fromXml(String xml)
	{
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		AuthenticationResponseITO ito = fromNode(element);
		return ito;
	}
	
	public static AuthenticationResponseITO fromNode(Node node)
	{ 
		AuthenticationResponseITO ito=new AuthenticationResponseITOImpl();
		fillObjectFromXML(ito,node);
		return ito;
	}
	
	
	
	public static void fillObjectFromXML(AuthenticationResponseITO ito,Node element)
	{
		ito.setAuthenticationToken(XMLSerializeHelper.stringValueFromXml(element, "authenticationToken"));
	 
		{
			Node userInfoNode = XMLSerializeHelper.nodeForElement(element,"userInfo");
			   // The wrapper's first valid child is the serialized user info; if the wrapper or
			   // that child is absent, the user info is left unset.
			   if(userInfoNode!=null){
				   Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(userInfoNode);
				
				   if(nodeToUse!=null){
					   UserInfo relIto= UserInfoSerializer.fromNode(nodeToUse);
					   ito.setUserInfo(relIto);
				   }
			   }
		}
		ito.setSessionId(XMLSerializeHelper.stringValueFromXml(element, "sessionId"));
	 
	}
	
	public static String createXmlListforNodeName(String nodeName,
			List<AuthenticationResponseITO> values) {
		StringBuilder sb = new StringBuilder();
		// A null or empty list yields only a self-closing nodeName element; otherwise each item
		// appears with its own AuthenticationResponseITO wrapper inside nodeName.
		if (values != null && values.size() > 0) {
			for (AuthenticationResponseITO value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}
	
	public static String createXmlArrayforNodeName(String nodeName,
			AuthenticationResponseITO[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (AuthenticationResponseITO value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	// JSON HELPER METHODS	
	public static String toJSON(AuthenticationResponseITO ito){
	 	String result = null;
		JSONObject jsonObject;
		try {	
			jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "AuthenticationResponseITO");
			jsonObject.put("itoClass", "AuthenticationResponseITO");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
 		} catch (Exception e) {
			// Any JSON failure is rethrown unchecked, with the original exception as its cause.
			throw new RuntimeException(e);
	    }		
		return result;
	}
	
	public static void fillJsonObject(AuthenticationResponseITO ito,JSONObject jsonObject) throws Exception {
        // JSONObject.put drops the key for a null value, so a null token or session id is left out
        // of the JSON rather than written as null.
        jsonObject.put("authenticationToken",ito.getAuthenticationToken());
			
		if (ito.getUserInfo()!=null){		
		// The user info is serialized by its own toJSON and reparsed, so it is embedded as a
		// nested object rather than as a string.
		jsonObject.put("userInfo",new JSONObject(ito.getUserInfo().toJSON()));
		}
		jsonObject.put("sessionId",ito.getSessionId());
			
	}
	
	public static void fillObject(JSONObject jsonObject, AuthenticationResponseITO val)
			throws Exception {
		
    // isNull is true for an absent key as well as for a JSON null, so either case leaves the field
    // untouched.
    if(!jsonObject.isNull("authenticationToken")){
		 	val.setAuthenticationToken(jsonObject.optString("authenticationToken"));
	}				
			
 		if (jsonObject.opt("userInfo")!= null&& !jsonObject.isNull("userInfo")){
            val.setUserInfo(UserInfoSerializer.fromJSON(jsonObject.get("userInfo").toString()));
		}
    if(!jsonObject.isNull("sessionId")){
		 	val.setSessionId(jsonObject.optString("sessionId"));
	}				
	}
        public static AuthenticationResponseITO fromJSON(String jsonString)
	{	
		AuthenticationResponseITO returnObject = null;
		// Null, empty or the literal text null give a null result: fromJSON("null") returns null,
		// while fromJSON("{}") returns an object with no fields set.
		if(jsonString !=  null && jsonString.length() > 0 && jsonString.compareTo("null") !=0)
		{
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject =  new AuthenticationResponseITOImpl();
				fillObject(jsonObject, returnObject);				
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		
		return returnObject;
	}
	
	
}
