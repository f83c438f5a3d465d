/*
 * Converts a field value, made of the three string properties fieldName, displayName and
 * fieldType, to and from XML and JSON. Writing runs toXml then fillXmlObject, or toJSON then
 * fillJsonObject. Reading runs fromXml, fromNode and fillObjectFromXML, or fromJSON and
 * fillObject, each filling a new IQFieldValueImpl. IQFieldListSerializer calls
 * createXmlListforNodeName, fromNode and fromJSON for the entries of a field list.
 */
package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.IQFieldValue;
import com.renrevia.search.impl.IQFieldValueImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class IQFieldValueSerializer {
	public static String toXml(com.renrevia.search.IQFieldValue ito) {
		StringBuilder sb = new StringBuilder();	
			// Wraps the three property elements in an IQFieldValue element. The tag name is not
			// checked when fromNode reads it back.
			sb.append(XMLSerializeHelper.wrappSimplevalue("IQFieldValue",fillXmlObject(ito)));
		return sb.toString();
	}

 	public static String fillXmlObject(com.renrevia.search.IQFieldValue ito) {
		StringBuilder sb = new StringBuilder();
 
			sb.append(XMLSerializeHelper.wrappSimplevalue("fieldName", ito.getFieldName(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("displayName", ito.getDisplayName(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("fieldType", ito.getFieldType(),true));
		return sb.toString();
	}

	public static com.renrevia.search.IQFieldValue fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		com.renrevia.search.IQFieldValue ito = fromNode(element);
		return ito;
	}

	public static com.renrevia.search.IQFieldValue fromNode(Node element) {
		com.renrevia.search.IQFieldValue ito = new IQFieldValueImpl();
		fillObjectFromXML(ito,element);
		return ito;
	}

	/**
	 * All three setters run with whatever the helper returns for each tag, so reading from XML
	 * overwrites every property. fillObject differs: it skips missing keys.
	 */
	public static void fillObjectFromXML(com.renrevia.search.IQFieldValue ito, Node element) {

			ito.setFieldName(XMLSerializeHelper.stringValueFromXml(element,"fieldName"));

			ito.setDisplayName(XMLSerializeHelper.stringValueFromXml(element,"displayName"));

			ito.setFieldType(XMLSerializeHelper.stringValueFromXml(element,"fieldType"));

	}

	/**
	 * IQFieldListSerializer uses this for its fieldValues element. Null or empty input gives
	 * "<fieldValues/>", which that class reads back as having no children, so it leaves the list
	 * unset.
	 */
	public static String createXmlListforNodeName(String nodeName, List<com.renrevia.search.IQFieldValue> values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0) {
			for (com.renrevia.search.IQFieldValue value : values) {
				sb.append(IQFieldValueSerializer.toXml(value));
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
	public static String createXmlArrayforNodeName(String nodeName, com.renrevia.search.IQFieldValue[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (com.renrevia.search.IQFieldValue value : values) {
				sb.append(IQFieldValueSerializer.toXml(value));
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
	public static String toJSON(com.renrevia.search.IQFieldValue ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// Both markers name IQFieldValue. fillObject reads only the three property keys, so
			// the markers have no effect when read back.
			jsonObject.put("itoModeClass","IQFieldValue");
			jsonObject.put("itoClass","IQFieldValue");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	public static void fillJsonObject(com.renrevia.search.IQFieldValue ito, JSONObject jsonObject) throws Exception {
			// A null property makes org.json's put remove the key, so it is absent from the output
			// rather than stored as null.
			jsonObject.put("fieldName",ito.getFieldName());
			jsonObject.put("displayName",ito.getDisplayName());
			jsonObject.put("fieldType",ito.getFieldType());
	}
	public static void fillObject(JSONObject jsonObject, com.renrevia.search.IQFieldValue val) throws Exception {
		// A key that is absent or JSON null leaves the property untouched. optString turns a
		// non-string value into its text; for example, "fieldType":3 becomes "3".
		if (!jsonObject.isNull("fieldName")) {
			val.setFieldName(jsonObject.optString("fieldName"));
		}

		if (!jsonObject.isNull("displayName")) {
			val.setDisplayName(jsonObject.optString("displayName"));
		}

		if (!jsonObject.isNull("fieldType")) {
			val.setFieldType(jsonObject.optString("fieldType"));
		}

	}

	public static com.renrevia.search.IQFieldValue fromJSON(String jsonString) {
		com.renrevia.search.IQFieldValue returnObject = null;
		// Null, empty and the exact text "null" return null. Anything else is parsed, and failures
		// are rethrown as RuntimeException.
		if(jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new IQFieldValueImpl();
				fillObject(jsonObject,returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
