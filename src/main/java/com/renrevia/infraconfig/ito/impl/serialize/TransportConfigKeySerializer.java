package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.TransportConfigKey;
import com.renrevia.infraconfig.ito.impl.TransportConfigKeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Converts TransportConfigKey, the guid and referenceKey pair, to and from XML and JSON.
 * TransportConfigSerializer reuses these fill methods for the key part of a TransportConfig.
 */
@CodeRevision("$Id: $")
public class TransportConfigKeySerializer {

	public static String toXml(final TransportConfigKey ito) {

		// Basis is the Entity name as root element and its attributes are
		// serialized by fillXmlObject()
		StringBuilder sb = new StringBuilder();
		// The call of the fillXmlObject encapsulated in the TransportConfigKey
		// element to avoid doubling of code in toXml and
		// create a consistent xml structure if they are used as sub-element of
		// another class/element.
		sb.append(XMLSerializeHelper.wrappSimplevalue("TransportConfigKey", fillXmlObject(ito)));

		return sb.toString();
	}

	/**
	 * Writes no enclosing element, so callers can place the key fields inside their own element.
	 */
	public static String fillXmlObject(final TransportConfigKey ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));

		return sb.toString();
	}

	/**
	 * Create a new instance of this object and fills it with the data from the xml input-String
	 * 
	 * @return new and filled instance of this object
	 */
	public static TransportConfigKey fromXml(final String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		TransportConfigKey ito = fromNode(element);

		return ito;
	}

	public static TransportConfigKey fromNode(final Node node) {

		TransportConfigKey ito = new TransportConfigKeyImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	public static void fillObjectFromXML(final TransportConfigKey ito, final Node element) {
		ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));

		ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
	}

	public static String createXmlListforNodeName(final String nodeName, final List<TransportConfigKey> values) {
		StringBuilder sb = new StringBuilder();

		if (values != null && values.size() > 0) {
			for (TransportConfigKey value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}

	}

	public static String createXmlArrayforNodeName(final String nodeName, final TransportConfigKey[] values) {
		StringBuilder sb = new StringBuilder();

		if (values != null && values.length > 0) {
			for (TransportConfigKey value : values) {
				sb.append(toXml(value));
			}

			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	// json

	public static String toJSON(TransportConfigKey ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "TransportConfigKey");
			// itoClass is TransportConfig here, while itoModeClass names the key type.
			jsonObject.put("itoClass", "TransportConfig");

			fillJsonObject(ito, jsonObject);

			result = jsonObject.toString();

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	public static void fillJsonObject(TransportConfigKey ito, JSONObject jsonObject) throws Exception {
		// A null value removes the key in org.json, so fillObject then leaves that field unset.
		jsonObject.put("guid", ito.getGuid());
		jsonObject.put("referenceKey", ito.getReferenceKey());

	}

	public static void fillObject(JSONObject jsonObject, TransportConfigKey val) throws Exception {
		// isNull is true both for a missing key and for JSON null. In either case the field keeps
		// its earlier value, which matters when TransportConfigSerializer is filling the same
		// object.
		if (!jsonObject.isNull("guid")) {
			val.setGuid(jsonObject.optString("guid"));
		}

		if (!jsonObject.isNull("referenceKey")) {
			val.setReferenceKey(jsonObject.optString("referenceKey"));
		}

	}

	/**
	 * Create a new instance of this object and fills it with the data from the json-String
	 * 
	 * @return new and filled instance of this object
	 */
	public static TransportConfigKey fromJSON(String jsonString) {
		TransportConfigKey returnObject = null;
		try {
			// Null, empty or the literal text null yield null rather than an empty key.
			if ((jsonString != null) && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0)) {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new TransportConfigKeyImpl();
				fillObject(jsonObject, returnObject);

			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return returnObject;
	}

}
