/*
 * Converts a log line, made of a line number, message code, event id and a list of string
 * parameters, to and from XML and JSON. Writing runs toXml then fillXmlObject, or toJSON then
 * fillJsonObject. Reading runs fromXml, fromNode and fillObjectFromXML, or fromJSON and
 * fillObject, each filling a new LogLineImpl. The parameter list is the one property routed
 * through IQSerializeUtilities and the list-reading helper instead of a plain value write.
 */
package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.LogLine;
import com.renrevia.search.impl.LogLineImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class LogLineSerializer {
	public static String toXml(com.renrevia.search.LogLine ito) {
		StringBuilder sb = new StringBuilder();	
			sb.append(XMLSerializeHelper.wrappSimplevalue("LogLine",fillXmlObject(ito)));
		return sb.toString();
	}

 	public static String fillXmlObject(com.renrevia.search.LogLine ito) {
		StringBuilder sb = new StringBuilder();
 
			sb.append(XMLSerializeHelper.wrappSimplevalue("lineNo", ito.getLineNo(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("messageCode", ito.getMessageCode(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("eventId", ito.getEventId(),true));
			// paramList is serialized first by IQSerializeUtilities.xmlSerializeObject and passed
			// with the flag false, unlike the three simple properties. fillObjectFromXML reads it
			// back with listValueFromXml.
			sb.append(XMLSerializeHelper.wrappSimplevalue("paramList",IQSerializeUtilities.xmlSerializeObject(ito.getParamList()),false));
		return sb.toString();
	}

	public static com.renrevia.search.LogLine fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		com.renrevia.search.LogLine ito = fromNode(element);
		return ito;
	}

	public static com.renrevia.search.LogLine fromNode(Node element) {
		com.renrevia.search.LogLine ito = new LogLineImpl();
		fillObjectFromXML(ito,element);
		return ito;
	}

	/**
	 * lineNo is set only when the helper returns a non-null Integer, so an absent tag keeps the
	 * LogLineImpl default. The string properties and paramList are set unconditionally.
	 */
	public static void fillObjectFromXML(com.renrevia.search.LogLine ito, Node element) {

			Integer tmpLineNo = XMLSerializeHelper.intValueFromXml(element,"lineNo");
			if(tmpLineNo != null) {
				ito.setLineNo(tmpLineNo);
			}


			ito.setMessageCode(XMLSerializeHelper.stringValueFromXml(element,"messageCode"));

			ito.setEventId(XMLSerializeHelper.stringValueFromXml(element,"eventId"));

			ito.setParamList(XMLSerializeHelper.listValueFromXml(element,"paramList"));

	}

	/**
	 * Null or empty input gives "<nodeName/>". Otherwise each line's toXml output, with its
	 * LogLine wrapper, is concatenated and wrapped under nodeName.
	 */
	public static String createXmlListforNodeName(String nodeName, List<com.renrevia.search.LogLine> values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0) {
			for (com.renrevia.search.LogLine value : values) {
				sb.append(LogLineSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			sb.append("<").append(nodeName).append("/>");
		}
		return sb.toString();
	}

	/**
	 * Produces the same output as createXmlListforNodeName, taking an array.
	 */
	public static String createXmlArrayforNodeName(String nodeName, com.renrevia.search.LogLine[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (com.renrevia.search.LogLine value : values) {
				sb.append(LogLineSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			sb.append("<").append(nodeName).append("/>");
		}
		return sb.toString();
	}

	/**
	 * Class specific methods for JSON.
	 */
	public static String toJSON(com.renrevia.search.LogLine ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// Both markers name LogLine. fillObject reads only the four property keys, so the
			// markers are ignored when read back.
			jsonObject.put("itoModeClass","LogLine");
			jsonObject.put("itoClass","LogLine");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	public static void fillJsonObject(com.renrevia.search.LogLine ito, JSONObject jsonObject) throws Exception {
			jsonObject.put("lineNo",ito.getLineNo());
			jsonObject.put("messageCode",ito.getMessageCode());
			jsonObject.put("eventId",ito.getEventId());
			// paramList is added only when non-null, converted by
			// IQSerializeUtilities.objectToJson. fillObject reads it back only if that conversion
			// produced a JSON array.
			if (ito.getParamList() != null) {
				jsonObject.put("paramList", IQSerializeUtilities.objectToJson(ito.getParamList()));
			}
	}
	public static void fillObject(JSONObject jsonObject, com.renrevia.search.LogLine val) throws Exception {
		// optInt falls back to 0 for a value that is not a number, e.g. "lineNo":"x" sets 0. An
		// absent key leaves lineNo as it was.
		if (!jsonObject.isNull("lineNo")) {
			val.setLineNo(jsonObject.optInt("lineNo"));
		}

		if (!jsonObject.isNull("messageCode")) {
			val.setMessageCode(jsonObject.optString("messageCode"));
		}

		if (!jsonObject.isNull("eventId")) {
			val.setEventId(jsonObject.optString("eventId"));
		}

		// An absent, non-array or empty paramList leaves the list unset. Each entry is converted
		// by jsonToObject with String as the target and then cast; a ClassCastException from the
		// cast is wrapped by fromJSON.
		if(jsonObject.optJSONArray("paramList") != null && jsonObject.optJSONArray("paramList").length() > 0) {
			JSONArray jsonArray = jsonObject.optJSONArray("paramList");
			List<String> listToAdd = new ArrayList<String>();
			for (int i = 0; i < jsonArray.length(); i++) {
				Object _deserializedObject = IQSerializeUtilities.jsonToObject(jsonArray.get(i), String.class);
				listToAdd.add((String)_deserializedObject);			}
			val.setParamList(listToAdd);
		}
	}

	public static com.renrevia.search.LogLine fromJSON(String jsonString) {
		com.renrevia.search.LogLine returnObject = null;
		// Null, empty and the exact text "null" return null. Any other text must parse, or the
		// error is rethrown as RuntimeException.
		if(jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new LogLineImpl();
				fillObject(jsonObject,returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
