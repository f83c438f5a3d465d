package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.EnvironmentVariableITO;
import com.renrevia.infraconfig.ito.impl.EnvironmentVariableITOImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Static helpers that convert EnvironmentVariableITO objects to and from XML and JSON. Four fields
 * are carried: name, type, validator and description.
 */
@CodeRevision("$Id: $")
public class EnvironmentVariableITOSerializer {

	public EnvironmentVariableITOSerializer() {

	}

	// XML CONVERSIONS
	/**
	 * convert an EnvironmentVariableITO to xml
	 * 
	 * @param ito
	 * @return
	 */
	public static String toXml(EnvironmentVariableITO ito) {
		StringBuilder sb = new StringBuilder();
		// The fields are wrapped in an element named after the type. Each entry of a list or array
		// produced below gets this same element.
		sb.append(XMLSerializeHelper.wrappSimplevalue("EnvironmentVariableITO", fillXmlObject(ito)));
		return sb.toString();
	}

	/**
	 * convert an EnvironmentVariable to xml
	 * 
	 * @param ito
	 * @return
	 */
	public static String fillXmlObject(EnvironmentVariableITO ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("name", ito.getName(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("type", ito.getType(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("validator", ito.getValidator(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("description", ito.getDescription(), true));
		return sb.toString();
	}

	/**
	 * returns a xml formated nodeName string, composed by the
	 * EnvironmentVariable ito objects xml representation The nodeName is
	 * intended to be a pluralized node name
	 * 
	 * @param List
	 *            of EnvironmentVariableITO objects for serialization
	 * 
	 * @param String
	 *            value of the xml formated element
	 */
	public static String createXmlListforNodeName(String nodeName, List<EnvironmentVariableITO> values) {
		StringBuilder sb = new StringBuilder();
		// A null or empty list gives a self-closing element, for example "variables" gives
		// "<variables/>", rather than an empty wrapped value.
		if (values != null && values.size() > 0) {
			for (EnvironmentVariableITO value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * returns a xml formated nodeName string, composed by the
	 * EnvironmentVariableITO objects xml representation The nodeName is intended
	 * to be a pluralized node name
	 * 
	 * @param EnvironmentVariableITO
	 *            [] array of EnvironmentVariableITO objects for serialization
	 * 
	 * @param String
	 *            value of the xml formated element
	 */
	public static String createXmlArrayforNodeName(String nodeName, EnvironmentVariableITO[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (EnvironmentVariableITO value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * Parsing the given xml String to a EnvironmentVariableITO object
	 * 
	 * @param xml
	 * @return
	 */
	public static EnvironmentVariableITO fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		// Only the document's root element is read, so the ITO element must be the root of the
		// XML.
		Element element = doc.getDocumentElement();
		EnvironmentVariableITO ito = fromNode(element);
		return ito;
	}

	/**
	 * convert an XML dom object to an EnvironmentVariableITO
	 * 
	 * @param Node
	 *            element
	 * @return EnvironmentVariableITO ito
	 */
	public static EnvironmentVariableITO fromNode(Node node) {
		EnvironmentVariableITO ito = new EnvironmentVariableITOImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * load the EnvironmentVariableITO object with data from a given xml Node
	 * 
	 * @param EnvironmentVariableITO
	 *            ito
	 * @param Node
	 *            node
	 */
	public static void fillObjectFromXML(EnvironmentVariableITO ito, Node element) {
		ito.setName(XMLSerializeHelper.stringValueFromXml(element, "name"));
		ito.setType(XMLSerializeHelper.stringValueFromXml(element, "type"));
		ito.setValidator(XMLSerializeHelper.stringValueFromXml(element, "validator"));
		ito.setDescription(XMLSerializeHelper.stringValueFromXml(element, "description"));
	}


	// JSON CONVERSIONS

	/**
	 * convert an ITO to JSON
	 * 
	 * @param ito
	 * @return
	 */
	public static String toJSON(EnvironmentVariableITO ito) {
		String result = null;
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject();
			// Both type markers are always written, even when every field is null and so left out.
			jsonObject.put("itoModeClass", "EnvironmentVariableITO");
			jsonObject.put("itoClass", "EnvironmentVariableITO");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			// Checked JSON errors are rethrown unchecked, so callers need no throws clause.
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
	public static void fillJsonObject(EnvironmentVariableITO ito, JSONObject jsonObject) throws Exception {
		// org.json removes a key when put is given a null value. A null field is therefore left
		// out of the output rather than written as null.
		jsonObject.put("name", ito.getName());
		jsonObject.put("type", ito.getType());
		jsonObject.put("validator", ito.getValidator());
		jsonObject.put("description", ito.getDescription());
	}

	/**
	 * fill an ito with JSON values
	 * 
	 * @param jsonObject
	 * @param val
	 * @throws Exception
	 */
	public static void fillObject(JSONObject jsonObject, EnvironmentVariableITO val) throws Exception {
		// isNull is true both for a missing key and for a JSON null, and either case leaves the
		// existing field unchanged. optString returns a non-string value in its string form.
		if (!jsonObject.isNull("name"))
			val.setName(jsonObject.optString("name"));
		if (!jsonObject.isNull("type"))
			val.setType(jsonObject.optString("type"));
		if (!jsonObject.isNull("validator"))
			val.setValidator(jsonObject.optString("validator"));
		if (!jsonObject.isNull("description"))
			val.setDescription(jsonObject.optString("description"));
	}

	public static EnvironmentVariableITO fromJSON(String jsonString) {
		EnvironmentVariableITO returnObject = null;
		// A null, empty or literal "null" input returns null instead of an object. Malformed JSON
		// surfaces as a RuntimeException.
		if (jsonString != null && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new EnvironmentVariableITOImpl();
				fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
