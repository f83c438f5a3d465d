/*
 * Converts UserWebPreferences, whose content is a string-to-string preferences map, to and from
 * XML and JSON. XML writing nests each entry as an item holding key and value, under map, inside
 * preferencesMap; XML reading hands the preferencesMap node to XMLSerializeHelper.mapValueFromXml.
 * JSON writing delegates the map to IQSerializeUtilities.serializeJsonMap, while JSON reading
 * walks the preferencesMap object key by key into a new HashMap. Both read paths create a
 * UserWebPreferencesImpl.
 */
package com.renrevia.component.preferences.impl.serialize;

import com.renrevia.component.preferences.UserWebPreferences;
import com.renrevia.component.preferences.impl.UserWebPreferencesImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class UserWebPreferencesSerializer {
	public static String toXml(UserWebPreferences ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("UserWebPreferences", fillXmlObject(ito)));
		return sb.toString();
	}

	public static String fillXmlObject(UserWebPreferences ito) {
		StringBuilder sb = new StringBuilder();
		// A null map and an empty map both produce the same bare "<preferencesMap/>" element.
		if (ito.getPreferencesMap() != null && !ito.getPreferencesMap().isEmpty()) {
			// Entries follow the map's own key order; e.g. {theme=dark} becomes preferencesMap >
			// map > item with key "theme" and value "dark", each first passed through
			// IQSerializeUtilities.xmlSerializeObject.
			Iterator<String> keyIterator = ito.getPreferencesMap().keySet().iterator();
			StringBuilder mapBuffer = new StringBuilder();
			while (keyIterator.hasNext()) {
				StringBuilder itemBuffer = new StringBuilder();
				String nextKey = keyIterator.next();
				String nextValue = ito.getPreferencesMap().get(nextKey);
				itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key",
						IQSerializeUtilities.xmlSerializeObject(nextKey), false));
				itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value",
						IQSerializeUtilities.xmlSerializeObject(nextValue), false));

				// Each entry has its own item buffer, so its key and value stay paired inside one
				// item element.
				mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", itemBuffer.toString()));
			}
			String mapNode = XMLSerializeHelper.wrappSimplevalue("map", mapBuffer.toString());
			sb.append(XMLSerializeHelper.wrappSimplevalue("preferencesMap", mapNode));
		} else {
			sb.append("<").append("preferencesMap").append("/>");
		}
		return sb.toString();
	}

	public static UserWebPreferences fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		UserWebPreferences ito = fromNode(element);
		return ito;
	}

	public static UserWebPreferences fromNode(Node node) {
		UserWebPreferences ito = new UserWebPreferencesImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	public static void fillObjectFromXML(UserWebPreferences ito, Node element) {
		// The whole map is replaced with whatever mapValueFromXml returns for the preferencesMap
		// child.
		ito.setPreferencesMap(XMLSerializeHelper.mapValueFromXml(element, "preferencesMap"));
	}

	/**
	 * Null or empty input yields a self-closing nodeName tag; otherwise each toXml result is
	 * concatenated and wrapped in nodeName.
	 */
	public static String createXmlListforNodeName(String nodeName, List<UserWebPreferences> values) {
		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.size() > 0)) {
			for (UserWebPreferences value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	public static String createXmlArrayforNodeName(String nodeName, UserWebPreferences[] values) {
		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.length > 0)) {
			for (UserWebPreferences value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	public static String toJSON(UserWebPreferences ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("itoModeClass", "UserWebPreferences");
			jsonObject.put("itoClass", "UserWebPreferences");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	public static void fillJsonObject(UserWebPreferences ito, JSONObject jsonObject) throws Exception {
		// A null or empty map adds no preferencesMap key at all, so fillObject leaves the target's
		// map unchanged when reading such JSON.
		if (ito.getPreferencesMap() != null && !ito.getPreferencesMap().isEmpty()) {
			jsonObject.put("preferencesMap", IQSerializeUtilities.serializeJsonMap(ito.getPreferencesMap()));
		}
	}

	public static void fillObject(JSONObject jsonObject, UserWebPreferences val) throws Exception {
		// Only a JSON object under preferencesMap replaces the map; a missing key or a value of
		// another type leaves it as it is.
		if (jsonObject.optJSONObject("preferencesMap") != null) {
			JSONObject o = jsonObject.optJSONObject("preferencesMap");
			Iterator<String> keys = o.keys();
			// A HashMap keeps no insertion order, so the rebuilt map may iterate in a different
			// order from the one written.
			Map<String, String> map = new HashMap<String, String>();
			while (keys.hasNext()) {
				String key = keys.next();
				// Values are cast to String, so a number, boolean or JSON null value throws
				// ClassCastException, which fromJSON wraps in RuntimeException.
				String value = (String) o.get(key);
				if (value != null) {
					map.put(key, value);
				}
			}
			val.setPreferencesMap(map);
		}
	}

	public static UserWebPreferences fromJSON(String jsonString) {
		UserWebPreferences returnObject = null;
		// Null, empty or the literal "null" gives null; other failures surface as
		// RuntimeException.
		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new UserWebPreferencesImpl();
				fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
