package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.InstanceConfigKey;
import com.renrevia.infraconfig.ito.impl.InstanceConfigKeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Static helpers that convert InstanceConfigKey objects to and from XML and JSON. Only guid and
 * referenceKey are carried.
 */
@CodeRevision("$Id: $")
public class InstanceConfigKeySerializer {

	public InstanceConfigKeySerializer() {

	}

	// XML CONVERSIONS
	/**
	 * convert an InstanceConfigKey to xml
	 * 
	 * @param ito
	 * @return
	 */
	public static String toXml(InstanceConfigKey ito) {
		StringBuilder sb = new StringBuilder();
		// The fields are wrapped in an InstanceConfigKey element, and each list or array entry
		// below gets the same element.
		sb.append(XMLSerializeHelper.wrappSimplevalue("InstanceConfigKey", fillXmlObject(ito)));
		return sb.toString();
	}

	/**
	 * convert an InstanceConfigKey to xml
	 * 
	 * @param ito
	 * @return
	 */
	public static String fillXmlObject(InstanceConfigKey ito) {
		// This returns the bare field elements with no enclosing element, so the caller decides
		// where they go.
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));
		return sb.toString();
	}

	/**
	 * returns a xml formated nodeName string, composed by the InstanceConfigKey
	 * ito objects xml representation The nodeName is intended to be a pluralized
	 * node name
	 * 
	 * @param List
	 *            of InstanceConfigKey objects for serialization
	 * 
	 * @param String
	 *            value of the xml formated element
	 */
	public static String createXmlListforNodeName(String nodeName, List<InstanceConfigKey> values) {
		StringBuilder sb = new StringBuilder();
		// A null or empty list gives a self-closing element, for example "keys" gives "<keys/>".
		if (values != null && values.size() > 0) {
			for (InstanceConfigKey value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * returns a xml formated nodeName string, composed by the InstanceConfigKey
	 * ito objects xml representation The nodeName is intended to be a pluralized
	 * node name
	 * 
	 * @param InstanceConfigKey
	 *            [] array of InstanceConfigKey objects for serialization
	 * 
	 * @param String
	 *            value of the xml formated element
	 */
	public static String createXmlArrayforNodeName(String nodeName, InstanceConfigKey[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (InstanceConfigKey value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * Parsing the given xml String to a InstanceConfigKey object
	 * 
	 * @param xml
	 * @return
	 */
	public static InstanceConfigKey fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		// The key is read from the document's root element.
		Element element = doc.getDocumentElement();
		InstanceConfigKey ito = fromNode(element);
		return ito;
	}

	/**
	 * convert an XML dom object to an InstanceConfigKey
	 * 
	 * @param Node
	 *            element
	 * @return InstanceConfigKey ito
	 */
	public static InstanceConfigKey fromNode(Node node) {
		InstanceConfigKey ito = new InstanceConfigKeyImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * load the InstanceConfigKey object with data from a given xml Node
	 * 
	 * @param InstanceConfigKey
	 *            ito
	 * @param Node
	 *            node
	 */
	public static void fillObjectFromXML(InstanceConfigKey ito, Node element) {
		ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
		ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));

	}

	// JSON CONVERSIONS

	/**
	 * convert an ITO to JSON
	 * 
	 * @param ito
	 * @return
	 */
	public static String toJSON(InstanceConfigKey ito) {
		String result = null;
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "InstanceConfigKey");
			jsonObject.put("itoClass", "InstanceConfig");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			// Checked JSON errors are rethrown unchecked.
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * load a jsonObject with information
	 * 
	 * @param ito
	 * @param jsonObject
	 * @throws Exception
	 */
	public static void fillJsonObject(InstanceConfigKey ito, JSONObject jsonObject) throws Exception {
		// A null guid or referenceKey is left out of the output, because org.json removes a key
		// that is put with null.
		jsonObject.put("guid", ito.getGuid());
		jsonObject.put("referenceKey", ito.getReferenceKey());
	}

	/**
	 * fill an ito with JSON values
	 * 
	 * @param jsonObject
	 * @param val
	 * @throws Exception
	 */
	public static void fillObject(JSONObject jsonObject, InstanceConfigKey val) throws Exception {
		// A missing or JSON-null key leaves the existing value in place, so partial JSON only
		// overwrites the fields it names.
		if (!jsonObject.isNull("guid"))
			val.setGuid(jsonObject.optString("guid"));
		if (!jsonObject.isNull("referenceKey"))
			val.setReferenceKey(jsonObject.optString("referenceKey"));
	}

	public static InstanceConfigKey fromJSON(String jsonString) {
		InstanceConfigKey returnObject = null;
		// A null, empty or literal "null" input returns null. Parse failures become a
		// RuntimeException.
		if (jsonString != null && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new InstanceConfigKeyImpl();
				fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
