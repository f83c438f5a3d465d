/*
 * Converts a field list, made of a timestamp plus a list of field values, to and from XML and
 * JSON. In both directions each entry is delegated to IQFieldValueSerializer. Writing runs toXml
 * then fillXmlObject, or toJSON then fillJsonObject. Reading runs fromXml, fromNode and
 * fillObjectFromXML, or fromJSON and fillObject, each filling a new IQFieldListImpl. The list and
 * array helpers wrap several field lists under one named element for outer serializers.
 */
package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.IQFieldList;
import com.renrevia.search.IQFieldValue;
import com.renrevia.search.impl.IQFieldListImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@CodeRevision("$Id: $")
public class IQFieldListSerializer {
	public static String toXml(com.renrevia.search.IQFieldList ito) {
		StringBuilder sb = new StringBuilder();	
			sb.append(XMLSerializeHelper.wrappSimplevalue("IQFieldList",fillXmlObject(ito)));
		return sb.toString();
	}

 	public static String fillXmlObject(com.renrevia.search.IQFieldList ito) {
		StringBuilder sb = new StringBuilder();
			sb.append(XMLSerializeHelper.wrappSimplevalue("timestamp", ito.getTimestamp(),true));

			// Delegates to the list helper of IQFieldValueSerializer. An empty or null list is
			// therefore written as "<fieldValues/>", and each entry carries its own IQFieldValue
			// wrapper.
			sb.append(IQFieldValueSerializer.createXmlListforNodeName("fieldValues",ito.getFieldValues()));
		return sb.toString();
	}

	public static com.renrevia.search.IQFieldList fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		com.renrevia.search.IQFieldList ito = fromNode(element);
		return ito;
	}

	public static com.renrevia.search.IQFieldList fromNode(Node element) {
		com.renrevia.search.IQFieldList ito = new IQFieldListImpl();
		fillObjectFromXML(ito,element);
		return ito;
	}

	public static void fillObjectFromXML(com.renrevia.search.IQFieldList ito, Node element) {

			ito.setTimestamp(XMLSerializeHelper.dateValueFromXml(element,"timestamp"));
			//fieldValues
			Node fieldValuesNode = XMLSerializeHelper.nodeForElement(element,"fieldValues");
			// Children are read by position, not by tag name. Every element child of fieldValues
			// becomes one IQFieldValue, while text nodes such as indentation whitespace are
			// dropped by the ELEMENT_NODE check.
			if (fieldValuesNode != null) {
				NodeList nl = fieldValuesNode.getChildNodes();
				// A fieldValues element with no children, as written for an empty list, means
				// setFieldValues is not called, so the object keeps whatever list IQFieldListImpl
				// starts with. Children that are only text produce an empty list instead.
				if (nl != null && nl.getLength() > 0) {
					List<com.renrevia.search.IQFieldValue> listToAdd = new ArrayList<com.renrevia.search.IQFieldValue>();

					for (int i =0 ; i < nl.getLength();i++) {
						Node nextNodeToUse = nl.item(i);

						if(nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {

							listToAdd.add(IQFieldValueSerializer.fromNode(nextNodeToUse));
						}
					}
					ito.setFieldValues(listToAdd);
				}
			}
	}

	/**
	 * Null or empty input gives "<nodeName/>". Otherwise each field list's toXml output, wrapper
	 * included, is concatenated and wrapped under nodeName.
	 */
	public static String createXmlListforNodeName(String nodeName, List<com.renrevia.search.IQFieldList> values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0) {
			for (com.renrevia.search.IQFieldList value : values) {
				sb.append(IQFieldListSerializer.toXml(value));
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
	public static String createXmlArrayforNodeName(String nodeName, com.renrevia.search.IQFieldList[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (com.renrevia.search.IQFieldList value : values) {
				sb.append(IQFieldListSerializer.toXml(value));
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
	public static String toJSON(com.renrevia.search.IQFieldList ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// Both markers name IQFieldList; fillObject reads only timestamp and fieldValues, so
			// they are ignored on the way back.
			jsonObject.put("itoModeClass","IQFieldList");
			jsonObject.put("itoClass","IQFieldList");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	public static void fillJsonObject(com.renrevia.search.IQFieldList ito, JSONObject jsonObject) throws Exception {
			// The timestamp is written as the number from IQSerializeUtilities.dateToLong and
			// skipped when null. fillObject reads it back with optString, so a stored 5 reaches
			// parseDate as the text "5".
			if (ito.getTimestamp() != null) {
				jsonObject.put("timestamp",IQSerializeUtilities.dateToLong(ito.getTimestamp()));
			}
			if (ito.getFieldValues() != null) {
				JSONArray jsonArray = new JSONArray();
				for(com.renrevia.search.IQFieldValue _nextVal : ito.getFieldValues()) {
					// Each entry's own toJSON string is parsed back into a JSONObject, so it nests
					// as an object rather than as an escaped string.
					jsonArray.put(new JSONObject(_nextVal.toJSON()));
				}
				jsonObject.put("fieldValues",jsonArray);
			}
	}
	public static void fillObject(JSONObject jsonObject, com.renrevia.search.IQFieldList val) throws Exception {
		if (!jsonObject.isNull("timestamp")) {
			val.setTimestamp(IQSerializeUtilities.parseDate(jsonObject.optString("timestamp")));
		}

		// Only a non-empty array replaces the list; an empty array or a non-array value leaves it
		// unset. getJSONObject throws for any entry that is not an object, and fromJSON wraps that
		// in a RuntimeException.
		if(jsonObject.optJSONArray("fieldValues") != null && jsonObject.optJSONArray("fieldValues").length() > 0) {
			JSONArray jsonArray = jsonObject.optJSONArray("fieldValues");
			List<com.renrevia.search.IQFieldValue> listToAdd = new ArrayList<com.renrevia.search.IQFieldValue>();
			for (int i = 0; i < jsonArray.length(); i++) {
				listToAdd.add(IQFieldValueSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));			}
			val.setFieldValues(listToAdd);
		}
	}

	public static com.renrevia.search.IQFieldList fromJSON(String jsonString) {
		com.renrevia.search.IQFieldList returnObject = null;
		// Null, empty and the exact text "null" return null. Malformed JSON ends in a
		// RuntimeException.
		if(jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new IQFieldListImpl();
				fillObject(jsonObject,returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
