package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.InstanceRoleConfigKey;
import com.renrevia.infraconfig.ito.impl.InstanceRoleConfigKeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Static helpers that convert InstanceRoleConfigKey objects to and from XML and JSON.
 * InstanceRoleConfigSerializer also uses them for its guid and referenceKey fields.
 */
@CodeRevision("$Id: $")
public class InstanceRoleConfigKeySerializer {

	public InstanceRoleConfigKeySerializer() {

	}

	// XML CONVERSIONS
	/**
	 * convert an InstanceRoleConfigKey to xml
	 * 
	 * @param ito
	 * @return
	 */
	public static String toXml(InstanceRoleConfigKey ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("InstanceRoleConfigKey", fillXmlObject(ito)));
		return sb.toString();
	}

	/**
	 * convert an InstanceRoleConfigKey to xml
	 * 
	 * @param ito
	 * @return
	 */
	public static String fillXmlObject(InstanceRoleConfigKey ito) {
		StringBuilder sb = new StringBuilder();
		// This returns bare field elements with no enclosing element. InstanceRoleConfigSerializer
		// places them among its own fields inside one InstanceRoleConfig element.
		sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));
		return sb.toString();
	}

	/**
	 * returns a xml formated nodeName string, composed by the
	 * InstanceRoleConfigKey ito objects xml representation The nodeName is
	 * intended to be a pluralized node name
	 * 
	 * @param List
	 *            of InstanceRoleConfigKey objects for serialization
	 * 
	 * @param String
	 *            value of the xml formated element
	 */
	public static String createXmlListforNodeName(String nodeName, List<InstanceRoleConfigKey> values) {
		StringBuilder sb = new StringBuilder();
		// A null or empty list gives a self-closing element, for example "keys" gives "<keys/>".
		if (values != null && values.size() > 0) {
			for (InstanceRoleConfigKey value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * returns a xml formated nodeName string, composed by the
	 * InstanceRoleConfigKey ito objects xml representation The nodeName is
	 * intended to be a pluralized node name
	 * 
	 * @param InstanceRoleConfigKey
	 *            [] array of InstanceRoleConfigKey objects for serialization
	 * 
	 * @param String
	 *            value of the xml formated element
	 */
	public static String createXmlArrayforNodeName(String nodeName, InstanceRoleConfigKey[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (InstanceRoleConfigKey value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * Parsing the given xml String to a InstanceRoleConfigKey object
	 * 
	 * @param xml
	 * @return
	 */
	public static InstanceRoleConfigKey fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		InstanceRoleConfigKey ito = fromNode(element);
		return ito;
	}

	/**
	 * convert an XML dom object to an InstanceRoleConfigKey
	 * 
	 * @param Node
	 *            element
	 * @return InstanceRoleConfigKey ito
	 */
	public static InstanceRoleConfigKey fromNode(Node node) {
		InstanceRoleConfigKey ito = new InstanceRoleConfigKeyImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * load the InstanceRoleConfigKey object with data from a given xml Node
	 * 
	 * @param InstanceRoleConfigKey
	 *            ito
	 * @param Node
	 *            node
	 */
	public static void fillObjectFromXML(InstanceRoleConfigKey ito, Node element) {
		// The fields are read as direct lookups on the given element, which may also hold the
		// InstanceRoleConfig fields.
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
	public static String toJSON(InstanceRoleConfigKey ito) {
		String result = null;
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "InstanceRoleConfigKey");
			jsonObject.put("itoClass", "InstanceRoleConfig");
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
	public static void fillJsonObject(InstanceRoleConfigKey ito, JSONObject jsonObject) throws Exception {
		// A null value is left out, because org.json removes a key that is put with null.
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
	public static void fillObject(JSONObject jsonObject, InstanceRoleConfigKey val) throws Exception {
		// A missing or JSON-null key leaves the existing value unchanged.
		// InstanceRoleConfigSerializer relies on this when it fills its objects.
		if (!jsonObject.isNull("guid"))
			val.setGuid(jsonObject.optString("guid"));
		if (!jsonObject.isNull("referenceKey"))
			val.setReferenceKey(jsonObject.optString("referenceKey"));
	}

	public static InstanceRoleConfigKey fromJSON(String jsonString) {
		InstanceRoleConfigKey returnObject = null;
		// A null, empty or literal "null" input returns null. Parse failures become a
		// RuntimeException.
		if (jsonString != null && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new InstanceRoleConfigKeyImpl();
				fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
