/*
 * Converts a BasePreference to and from XML and JSON text, carrying its reference key and its list
 * of override resources. Writing runs toXml → fillXmlObject and toJSON → fillJsonObject. Reading
 * runs fromXml → fromNode → fillObjectFromXML and fromJSON → fillObject, each creating a
 * BasePreferenceImpl. The fill methods are public and static so other serializers can reuse them
 * for the shared fields, and each Resource is handled by ResourceSerializer or its own toJSON.
 */
package com.renrevia.component.preferences.impl.serialize;

import com.renrevia.component.ito.Resource;
import com.renrevia.component.ito.impl.serialize.ResourceSerializer;
import com.renrevia.component.preferences.BasePreference;
import com.renrevia.component.preferences.impl.BasePreferenceImpl;
import com.renrevia.infra.annotation.CodeRevision;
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
public class BasePreferenceSerializer {
	

	/**
	 * Wraps the field markup from fillXmlObject in a BasePreference element, the name that the
	 * list helpers below emit for each item.
	 */
	public static String toXml(BasePreference ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("BasePreference", fillXmlObject(ito)));
		return sb.toString();
	}

	public static String fillXmlObject(BasePreference ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));
		sb.append(ResourceSerializer.createXmlListforNodeName("overrideResources", ito.getOverrideResources()));
		return sb.toString();
	}

	public static BasePreference fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		BasePreference ito = fromNode(element);
		return ito;
	}

	public static BasePreference fromNode(Node node) {
		BasePreference ito = new BasePreferenceImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * Sets the reference key, then rebuilds the resource list from the children of
	 * overrideResources; when that node is absent or has no children the list is left untouched,
	 * so an object being refilled keeps its old resources.
	 */
	public static void fillObjectFromXML(BasePreference ito, Node element) {
		ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
		Node overrideResourcesNode = XMLSerializeHelper.nodeForElement(element, "overrideResources");
		if (overrideResourcesNode != null) {
			NodeList nl = overrideResourcesNode.getChildNodes();
			if (nl != null && nl.getLength() > 0) {
				List<Resource> listToAdd = new ArrayList<Resource>();
				for (int i = 0; i < nl.getLength(); i++) {
					Node nextNodeToUse = nl.item(i);
					// Type 1 is the DOM element node type, so whitespace text between resource
					// elements is skipped; if every child is such text, an empty list is still
					// set.
					if (nextNodeToUse.getNodeType() == 1) {
						listToAdd.add(ResourceSerializer.fromNode(nextNodeToUse));
					}
				}
				ito.setOverrideResources(listToAdd);
			}
		}
	}

	/**
	 * Concatenates toXml of each value and wraps the result in nodeName; null or empty input gives
	 * a self-closing tag, e.g. nodeName "prefs" yields "<prefs/>".
	 */
	public static String createXmlListforNodeName(String nodeName, List<BasePreference> values) {
		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.size() > 0)) {
			for (BasePreference value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	public static String createXmlArrayforNodeName(String nodeName, BasePreference[] values) {
		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.length > 0)) {
			for (BasePreference value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	public static String toJSON(BasePreference ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("itoModeClass", "BasePreference");
			jsonObject.put("itoClass", "BasePreference");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * org.json drops a key put with a null value, so a null reference key is omitted; the
	 * resources array is written only for a non-null list, and an empty list gives an empty array.
	 * Each Resource's JSON text is parsed back so the array holds nested objects, not strings.
	 */
	public static void fillJsonObject(BasePreference ito, JSONObject jsonObject) throws Exception {
		jsonObject.put("referenceKey", ito.getReferenceKey());
		if (ito.getOverrideResources() != null) {
			JSONArray jsonArray = new JSONArray();
			for (Resource resource : ito.getOverrideResources()) {
				jsonArray.put(new JSONObject(resource.toJSON()));
			}
			jsonObject.put("overrideResources", jsonArray);
		}
	}

	public static void fillObject(JSONObject jsonObject, BasePreference val) throws Exception {
		// isNull is true for both a missing key and an explicit JSON null, and either leaves the
		// current key as it is.
		if (!jsonObject.isNull("referenceKey")) {
			val.setReferenceKey(jsonObject.optString("referenceKey"));
		}
		// A missing, non-array or empty overrideResources value leaves the list unchanged.
		if (jsonObject.optJSONArray("overrideResources") != null
				&& jsonObject.optJSONArray("overrideResources").length() > 0) {
			JSONArray jsonArray = jsonObject.optJSONArray("overrideResources");
			List<Resource> listToAdd = new ArrayList<Resource>();
			for (int i = 0; i < jsonArray.length(); i++) {
				listToAdd.add(ResourceSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
			}
			val.setOverrideResources(listToAdd);
		}
	}

	public static BasePreference fromJSON(String jsonString) {
		BasePreference returnObject = null;
		// Null, empty or the literal text "null" yields null without parsing; any parse or fill
		// failure is rethrown unchecked.
		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new BasePreferenceImpl();
				fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
