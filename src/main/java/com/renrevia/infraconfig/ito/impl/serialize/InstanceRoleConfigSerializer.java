package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.impl.InstanceRoleConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Static helpers for InstanceRoleConfig. InstanceRoleConfigKeySerializer handles guid and
 * referenceKey, and the dates, users, revision and role operations are handled here.
 */
@CodeRevision("$Id: $")
public class InstanceRoleConfigSerializer {

	public InstanceRoleConfigSerializer() {

	}

	// XML CONVERSIONS
	/**
	 * convert an InstanceRoleConfig to xml
	 * 
	 * @param ito
	 * @return
	 */
	public static String toXml(InstanceRoleConfig ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("InstanceRoleConfig", fillXmlObject(ito)));
		return sb.toString();
	}

	/**
	 * convert an InstanceRoleConfig to xml
	 * 
	 * @param ito
	 * @return
	 */
	public static String fillXmlObject(InstanceRoleConfig ito) {
		StringBuilder sb = new StringBuilder();
		// The key fields come first, as siblings of the fields below, all inside one
		// InstanceRoleConfig element.
		sb.append(InstanceRoleConfigKeySerializer.fillXmlObject(ito));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));
		// revision and roleOperations are first turned into XML by their own helpers and are
		// passed with false, unlike the plain text fields.
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(ito.getRevision()),
				false));
		sb.append(XMLSerializeHelper.wrappSimplevalue("roleOperations",
				IQSerializeUtilities.xmlSerializeObject(ito.getRoleOperations()), false));
		return sb.toString();
	}

	/**
	 * returns a xml formated nodeName string, composed by the InstanceRoleConfig
	 * ito objects xml representation The nodeName is intended to be a pluralized
	 * node name
	 * 
	 * @param List
	 *            of InstanceRoleConfig objects for serialization
	 * 
	 * @param String
	 *            value of the xml formated element
	 */
	public static String createXmlListforNodeName(String nodeName, List<InstanceRoleConfig> values) {
		StringBuilder sb = new StringBuilder();
		// A null or empty list gives a self-closing element, for example "roles" gives "<roles/>".
		if (values != null && values.size() > 0) {
			for (InstanceRoleConfig value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * returns a xml formated nodeName string, composed by the InstanceRoleConfig
	 * ito objects xml representation The nodeName is intended to be a pluralized
	 * node name
	 * 
	 * @param InstanceRoleConfig
	 *            [] array of InstanceRoleConfig objects for serialization
	 * 
	 * @param String
	 *            value of the xml formated element
	 */
	public static String createXmlArrayforNodeName(String nodeName, InstanceRoleConfig[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (InstanceRoleConfig value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * Parsing the given xml String to a InstanceRoleConfig object
	 * 
	 * @param xml
	 * @return
	 */
	public static InstanceRoleConfig fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		InstanceRoleConfig ito = fromNode(element);
		return ito;
	}

	/**
	 * convert an XML dom object to an InstanceRoleConfig
	 * 
	 * @param Node
	 *            element
	 * @return InstanceRoleConfig ito
	 */
	public static InstanceRoleConfig fromNode(Node node) {
		InstanceRoleConfig ito = new InstanceRoleConfigImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * load the InstanceRoleConfig object with data from a given xml Node
	 * 
	 * @param InstanceRoleConfig
	 *            ito
	 * @param Node
	 *            node
	 */
	public static void fillObjectFromXML(InstanceRoleConfig ito, Node element) {
		// The key fields are read from the same element, so its children must include guid and
		// referenceKey alongside the fields below.
		InstanceRoleConfigKeySerializer.fillObjectFromXML(ito, element);
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
		// The whole revision node is passed to RevisionSerializer rather than read as text.
		Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
		ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));
		ito.setRoleOperations(XMLSerializeHelper.listValueFromXml(element, "roleOperations"));
	}

	// JSON CONVERSIONS

	/**
	 * convert an ITO to JSON
	 * 
	 * @param ito
	 * @return
	 */
	public static String toJSON(InstanceRoleConfig ito) {
		String result = null;
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "InstanceRoleConfig");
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
	public static void fillJsonObject(InstanceRoleConfig ito, JSONObject jsonObject) throws Exception {
		InstanceRoleConfigKeySerializer.fillJsonObject(ito, jsonObject);
		// Dates are written as long values and only when set, so a null date leaves its key out.
		if (ito.getDateAdded() != null)
			jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
		if (ito.getDateModified() != null)
			jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
		jsonObject.put("createUser", ito.getCreateUser());
		jsonObject.put("updateUser", ito.getUpdateUser());
		jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));
		if (ito.getRoleOperations() != null)
			jsonObject.put("roleOperations", IQSerializeUtilities.objectToJson(ito.getRoleOperations()));
	}

	/**
	 * fill an ito with JSON values
	 * 
	 * @param jsonObject
	 * @param val
	 * @throws Exception
	 */
	public static void fillObject(JSONObject jsonObject, InstanceRoleConfig val) throws Exception {
		InstanceRoleConfigKeySerializer.fillObject(jsonObject, val);
		if (!jsonObject.isNull("dateAdded"))
			val.setDateAdded(IQSerializeUtilities.parseDate(jsonObject.optString("dateAdded")));
		if (!jsonObject.isNull("dateModified"))
			val.setDateModified(IQSerializeUtilities.parseDate(jsonObject.optString("dateModified")));
		if (!jsonObject.isNull("createUser"))
			val.setCreateUser(jsonObject.optString("createUser"));
		if (!jsonObject.isNull("updateUser"))
			val.setUpdateUser(jsonObject.optString("updateUser"));
		// Unlike the other fields, revision is required. get throws when the key is absent, and
		// fromJSON rethrows that as a RuntimeException.
		val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));
		// A missing or empty array leaves the existing operations as they are; it does not clear
		// them.
		if (jsonObject.optJSONArray("roleOperations") != null
				&& jsonObject.optJSONArray("roleOperations").length() > 0) {
			JSONArray jsonArray = jsonObject.optJSONArray("roleOperations");
			List<String> listToAdd = new ArrayList<String>();
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each element is converted with String as the target and cast. A result of any
				// other type fails with ClassCastException.
				Object _deserializedObject = IQSerializeUtilities.jsonToObject(jsonArray.get(i),
						String.class);
				listToAdd.add((String)_deserializedObject);
			}
			val.setRoleOperations(listToAdd);
		}
	}

	public static InstanceRoleConfig fromJSON(String jsonString) {
		InstanceRoleConfig returnObject = null;
		// A null, empty or literal "null" input returns null. Parse failures become a
		// RuntimeException.
		if (jsonString != null && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new InstanceRoleConfigImpl();
				fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
