/*
 * Converts CCAInfo values to and from XML and JSON, covering a name, a connected flag and seven
 * string fields including SRKey and contentIds. XML is written by toXml, which wraps
 * fillXmlObject's output in a CCAInfo element. It is read via fromXml, fromNode and
 * fillObjectFromXML into a new CCAInfoImpl. JSON is written by toJSON, which adds class-name
 * markers, and read by fromJSON through fillObject. The list and array helpers wrap several toXml
 * results in one named element.
 */
package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.CCAInfo;
import com.renrevia.search.impl.CCAInfoImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: CCAInfoSerializer.java 55942 2013-12-06 23:24:22Z dev.b@mail.example $")
public class CCAInfoSerializer {

	// XML HELPER METHODS
	public static String toXml(CCAInfo ito )
	{
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("CCAInfo", fillXmlObject(ito)));
		return sb.toString();
	}
	
	public static String fillXmlObject(CCAInfo ito )
	{
	    StringBuilder sb = new StringBuilder();
	    //append values for the class
	    sb.append(XMLSerializeHelper.wrappSimplevalue("name", ito.getName(),true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("connected", Boolean.valueOf(ito.getConnected()),true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("caseDescription", ito.getCaseDescription(),true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("extSolutionList", ito.getExtSolutionList(),true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("SRKey", ito.getSRKey(),true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("system", ito.getSystem(),true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("contentIds", ito.getContentIds(),true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("answerSolutionList", ito.getAnswerSolutionList(),true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("types", ito.getTypes(),true));
		return sb.toString();
	}
	public static CCAInfo fromXml(String xml)
	{
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		CCAInfo ito = fromNode(element);
		return ito;
	}
	
	public static CCAInfo fromNode(Node node)
	{ 
		CCAInfo ito=new CCAInfoImpl();
		fillObjectFromXML(ito,node);
		return ito;
	}
	
	
	
	public static void fillObjectFromXML(CCAInfo ito,Node element)
	{
		ito.setName(XMLSerializeHelper.stringValueFromXml(element, "name"));
	  
		{
			// setConnected is called only when booleanValueFromXml yields a value; otherwise the
			// flag keeps whatever the new CCAInfoImpl started with.
			Boolean tmpConnected = XMLSerializeHelper.booleanValueFromXml(element,"connected");
			if(tmpConnected !=null)
			{
				ito.setConnected(tmpConnected);
			}
		}
		// String fields, unlike connected, are set unconditionally, so whatever the helper returns
		// for a missing element is stored.
		ito.setCaseDescription(XMLSerializeHelper.stringValueFromXml(element, "caseDescription"));
		ito.setExtSolutionList(XMLSerializeHelper.stringValueFromXml(element, "extSolutionList"));
		ito.setSRKey(XMLSerializeHelper.stringValueFromXml(element, "SRKey"));
		ito.setSystem(XMLSerializeHelper.stringValueFromXml(element, "system"));
		ito.setContentIds(XMLSerializeHelper.stringValueFromXml(element, "contentIds"));
		ito.setAnswerSolutionList(XMLSerializeHelper.stringValueFromXml(element, "answerSolutionList"));
		ito.setTypes(XMLSerializeHelper.stringValueFromXml(element, "types"));
	 
	}
	
	public static String createXmlListforNodeName(String nodeName,
			List<CCAInfo> values) {
		StringBuilder sb = new StringBuilder();
		// Example: an empty list with node name infos gives an empty infos element, while two
		// items give two CCAInfo elements inside one infos element.
		if (values != null && values.size() > 0) {
			for (CCAInfo value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}
	
	/**
	 * Array counterpart of the list helper, with the same output for empty and non-empty input.
	 */
	public static String createXmlArrayforNodeName(String nodeName,
			CCAInfo[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (CCAInfo value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	// JSON HELPER METHODS	
	public static String toJSON(CCAInfo ito){
	 	String result = null;
		JSONObject jsonObject;
		try {	
			jsonObject = new JSONObject();
			// Both class markers are added before the fields, so every JSON output carries the
			// type name CCAInfo.
			jsonObject.put("itoModeClass", "CCAInfo");
			jsonObject.put("itoClass", "CCAInfo");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
 		} catch (Exception e) {
			// Any JSON failure is rethrown as an unchecked exception wrapping the original.
			throw new RuntimeException(e);
	    }		
		return result;
	}
	
	public static void fillJsonObject(CCAInfo ito,JSONObject jsonObject) throws Exception {
        // JSONObject.put removes the key when the value is null, so null string fields are absent
        // from the output rather than written as JSON null.
        jsonObject.put("name",ito.getName());
		jsonObject.put("connected",ito.getConnected());
        jsonObject.put("caseDescription",ito.getCaseDescription());
        jsonObject.put("extSolutionList",ito.getExtSolutionList());
        jsonObject.put("SRKey",ito.getSRKey());
        jsonObject.put("system",ito.getSystem());
        jsonObject.put("contentIds",ito.getContentIds());
        jsonObject.put("answerSolutionList",ito.getAnswerSolutionList());
        jsonObject.put("types",ito.getTypes());
	}
	
	public static void fillObject(JSONObject jsonObject, CCAInfo val)
			throws Exception {
		
    // isNull is true both for a missing key and for JSON null, so either case leaves the field at
    // the value CCAInfoImpl started with.
    if(!jsonObject.isNull("name")){
		 	val.setName(jsonObject.optString("name"));
	}				
		if (!jsonObject.isNull("connected")){
		// optBoolean gives true only for a boolean true or the text true in any letter case; any
		// other value, such as the text yes, sets false.
		val.setConnected(jsonObject.optBoolean("connected"));
		}
    if(!jsonObject.isNull("caseDescription")){
		 	val.setCaseDescription(jsonObject.optString("caseDescription"));
	}				
    if(!jsonObject.isNull("extSolutionList")){
		 	val.setExtSolutionList(jsonObject.optString("extSolutionList"));
	}				
    if(!jsonObject.isNull("SRKey")){
		 	val.setSRKey(jsonObject.optString("SRKey"));
	}				
    if(!jsonObject.isNull("system")){
		 	val.setSystem(jsonObject.optString("system"));
	}				
    if(!jsonObject.isNull("contentIds")){
		 	val.setContentIds(jsonObject.optString("contentIds"));
	}				
    if(!jsonObject.isNull("answerSolutionList")){
		 	val.setAnswerSolutionList(jsonObject.optString("answerSolutionList"));
	}				
    if(!jsonObject.isNull("types")){
		 	val.setTypes(jsonObject.optString("types"));
	}				
	}
        public static CCAInfo fromJSON(String jsonString)
	{	
		CCAInfo returnObject = null;
		// Null, empty or the literal text null give a null result instead of an object; e.g.
		// fromJSON("null") returns null, while fromJSON("{}") returns a CCAInfoImpl with no fields
		// set.
		if(jsonString !=  null && jsonString.length() > 0 && jsonString.compareTo("null") !=0)
		{
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject =  new CCAInfoImpl();
				fillObject(jsonObject, returnObject);				
			} catch (Exception e) {
				// Malformed JSON ends up here and is rethrown unchecked.
				throw new RuntimeException(e);
			}
		}
		
		return returnObject;
	}
	
	
}
