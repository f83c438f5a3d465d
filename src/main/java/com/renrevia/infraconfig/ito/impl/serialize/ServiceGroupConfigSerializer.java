/*
 * Converts ServiceGroupConfig objects to and from XML strings and JSON strings, and all methods
 * are static with no shared state. Each direction handles the key fields first through
 * ServiceGroupConfigKeySerializer, then the audit fields, the revision through RevisionSerializer,
 * the group name and the list of ServiceConfigKey entries. For XML, toXml wraps the child elements
 * built by fillXmlObject in a root element. fromXml and fromNode create a ServiceGroupConfigImpl
 * and fill it with fillObjectFromXML, which reads the same element names back. The JSON side has
 * the same shape: toJSON adds type markers and calls fillJsonObject, and fromJSON fills a new
 * instance through fillObject.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ServiceConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.impl.ServiceGroupConfigImpl;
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
public class ServiceGroupConfigSerializer {

	public static String toXml(final ServiceGroupConfig ito) {

		// Basis is the Entity name as root element and its attributes are
		// serialized by fillXmlObject()
		StringBuilder sb = new StringBuilder();
		// The call of the fillXmlObject encapsulated in the ServiceGroupConfig
		// element to avoid doubling of code in toXml and
		// create a consistent xml structure if they are used as sub-element of
		// another class/element.
		sb.append(XMLSerializeHelper.wrappSimplevalue("ServiceGroupConfig", fillXmlObject(ito)));

		return sb.toString();
	}

	/**
	 * Emits the child elements without a surrounding element so that toXml and enclosing
	 * serializers can supply the wrapper. Each element name here must match the name
	 * fillObjectFromXML looks up, or that field is lost on a round trip.
	 */
	public static String fillXmlObject(final ServiceGroupConfig ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(ServiceGroupConfigKeySerializer.fillXmlObject(ito));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));

		// The revision content comes from RevisionSerializer and is passed with false, where every
		// other field here passes true.
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(ito.getRevision()), false));

		sb.append(XMLSerializeHelper.wrappSimplevalue("serviceGroupName", ito.getServiceGroupName(), true));

		// The serviceList is serialized by the ServiceConfigKey serializer
		// into a node holding the list entries
		sb.append(ServiceConfigKeySerializer.createXmlListforNodeName("serviceList", ito.getServiceList()));

		return sb.toString();
	}

	/**
	 * Create a new instance of this object and fills it with the data from the xml input-String
	 * 
	 * @return new and filled instance of this object
	 */
	public static ServiceGroupConfig fromXml(final String xml) {
		// The document element is handed straight to fromNode, and its name is never checked, so
		// any root tag is read as a ServiceGroupConfig.
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		ServiceGroupConfig ito = fromNode(element);

		return ito;
	}

	public static ServiceGroupConfig fromNode(final Node node) {

		// The result is always a ServiceGroupConfigImpl, whatever concrete type the caller later
		// expects.
		ServiceGroupConfig ito = new ServiceGroupConfigImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	public static void fillObjectFromXML(final ServiceGroupConfig ito, final Node element) {
		// Key fields come first because they live on the same node as the rest of the fields.
		ServiceGroupConfigKeySerializer.fillObjectFromXML(ito, element);
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));

		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));

		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));

		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));

		// Using the dedicated Deserializer to create the revision Object
		final Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
		ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));

		ito.setServiceGroupName(XMLSerializeHelper.stringValueFromXml(element, "serviceGroupName"));

		// This is how we can create a list out of a list-node
		final Node serviceListNode = XMLSerializeHelper.nodeForElement(element, "serviceList");
		// If the serviceList element is missing or has no child nodes, setServiceList is never
		// called, and the list keeps whatever value the instance already had.
		if (serviceListNode != null) {
			NodeList nl = serviceListNode.getChildNodes();
			if (nl != null && nl.getLength() > 0) {
				List<ServiceConfigKey> listToAdd = new ArrayList<>();
				for (int i = 0; i < nl.getLength(); i++) {
					Node nextNodeToUse = nl.item(i);

					// Child nodes include whitespace text between entries. For example, a
					// serviceList holding a newline, one ServiceConfigKey element and another
					// newline has three child nodes, and it yields a list of one.
					if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {
						listToAdd.add(ServiceConfigKeySerializer.fromNode(nextNodeToUse));
					}
				}
				ito.setServiceList(listToAdd);
			}
		}
	}

	public static String createXmlListforNodeName(final String nodeName, final List<ServiceGroupConfig> values) {
		StringBuilder sb = new StringBuilder();

		// A null or empty list gives a self-closing element, for example "<groups/>" for nodeName
		// "groups". Otherwise the list gives one full ServiceGroupConfig element per entry inside
		// nodeName.
		if (values != null && values.size() > 0) {
			for (ServiceGroupConfig value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}

	}

	public static String createXmlArrayforNodeName(final String nodeName, final ServiceGroupConfig[] values) {
		StringBuilder sb = new StringBuilder();

		if (values != null && values.length > 0) {
			for (ServiceGroupConfig value : values) {
				sb.append(toXml(value));
			}

			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	// json

	public static String toJSON(ServiceGroupConfig ito) {
		// The itoModeClass and itoClass markers are written before the fields, and both are
		// "ServiceGroupConfig" here.
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "ServiceGroupConfig");
			jsonObject.put("itoClass", "ServiceGroupConfig");

			fillJsonObject(ito, jsonObject);

			result = jsonObject.toString();

		} catch (Exception e) {
			// Checked exceptions from fillJsonObject are rethrown unchecked, so callers need no
			// throws clause.
			throw new RuntimeException(e);
		}
		return result;
	}

	public static void fillJsonObject(ServiceGroupConfig ito, JSONObject jsonObject) throws Exception {
		ServiceGroupConfigKeySerializer.fillJsonObject(ito, jsonObject);
		// Dates are written as numbers from dateToLong only when set. The string fields are always
		// put, and org.json drops a key whose value is null, so a null createUser leaves no
		// "createUser" key.
		if (ito.getDateAdded() != null) {
			jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
		}
		if (ito.getDateModified() != null) {
			jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
		}
		jsonObject.put("createUser", ito.getCreateUser());
		jsonObject.put("updateUser", ito.getUpdateUser());
		jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));
		jsonObject.put("serviceGroupName", ito.getServiceGroupName());
		// Each entry's own JSON string is reparsed into a JSONObject, so the array holds nested
		// objects rather than quoted strings.
		if (ito.getServiceList() != null) {
			JSONArray jsonArray = new JSONArray();
			for (ServiceConfigKey _nextVal : ito.getServiceList()) {
				jsonArray.put(new JSONObject(_nextVal.toJSON()));
			}
			jsonObject.put("serviceList", jsonArray);
		}

	}

	public static void fillObject(JSONObject jsonObject, ServiceGroupConfig val) throws Exception {
		ServiceGroupConfigKeySerializer.fillObject(jsonObject, val);
		// isNull is true for a missing key as well as a JSON null, and in both cases the current
		// value is kept. Dates are written as longs and read back as their string form, which goes
		// through parseDate.
		if (!jsonObject.isNull("dateAdded")) {
			val.setDateAdded(IQSerializeUtilities.parseDate(jsonObject.optString("dateAdded")));
		}

		if (!jsonObject.isNull("dateModified")) {
			val.setDateModified(IQSerializeUtilities.parseDate(jsonObject.optString("dateModified")));
		}
		if (!jsonObject.isNull("createUser")) {
			val.setCreateUser(jsonObject.optString("createUser"));
		}

		if (!jsonObject.isNull("updateUser")) {
			val.setUpdateUser(jsonObject.optString("updateUser"));
		}

		// Unlike the other fields, revision is read with get, which throws when the key is absent,
		// and fromJSON rethrows that as a RuntimeException.
		val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));

		if (!jsonObject.isNull("serviceGroupName")) {
			val.setServiceGroupName(jsonObject.optString("serviceGroupName"));
		}

		// An absent or empty array leaves the list untouched. Each element is turned back into a
		// string and parsed by ServiceConfigKeySerializer.fromJSON.
		if (!(jsonObject.optJSONArray("serviceList") == null) && jsonObject.optJSONArray("serviceList").length() > 0) {
			JSONArray jsonArray = jsonObject.optJSONArray("serviceList");
			List<ServiceConfigKey> listToAdd = new ArrayList<>();
			for (int i = 0; i < jsonArray.length(); i++) {
				listToAdd.add(ServiceConfigKeySerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
			}
			val.setServiceList(listToAdd);
		}
	}

	/**
	 * Create a new instance of this object and fills it with the data from the json-String
	 * 
	 * @return new and filled instance of this object
	 */
	public static ServiceGroupConfig fromJSON(String jsonString) {
		ServiceGroupConfig returnObject = null;
		try {
			// A null, empty or literal "null" string returns null without parsing, and malformed
			// JSON surfaces as a RuntimeException.
			if ((jsonString != null) && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0)) {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new ServiceGroupConfigImpl();
				fillObject(jsonObject, returnObject);

			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return returnObject;
	}

}
