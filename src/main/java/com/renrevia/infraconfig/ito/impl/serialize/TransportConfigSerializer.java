/*
 * Converts TransportConfig objects to and from XML and JSON strings through static methods that
 * hold no state. Guid and reference key are handled first by TransportConfigKeySerializer, then
 * the audit fields, the revision through RevisionSerializer, and the transport settings: name,
 * description, host, port, two connect timeouts and a file-transfer restart flag. toXml and
 * fillXmlObject build elements that fromXml, fromNode and fillObjectFromXML read back by name into
 * a new TransportConfigImpl. toJSON and fillJsonObject mirror fromJSON and fillObject. On both
 * read paths, host goes through an env-value replacement helper instead of a plain string read.
 * Numeric and boolean fields are set only when a value is found.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.impl.TransportConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class TransportConfigSerializer {

	public static String toXml(final TransportConfig ito) {

		// Basis is the Entity name as root element and its attributes are
		// serialized by fillXmlObject()
		StringBuilder sb = new StringBuilder();
		// The call of the fillXmlObject encapsulated in the TransportConfig
		// element to avoid doubling of code in toXml and
		// create a consistent xml structure if they are used as sub-element of
		// another class/element.
		sb.append(XMLSerializeHelper.wrappSimplevalue("TransportConfig", fillXmlObject(ito)));

		return sb.toString();
	}

	/**
	 * The key elements come first. Every element name must match the one fillObjectFromXML reads,
	 * or that field is dropped on a round trip.
	 */
	public static String fillXmlObject(final TransportConfig ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(TransportConfigKeySerializer.fillXmlObject(ito));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));

		// The revision XML from RevisionSerializer is passed with false, where every other field
		// passes true.
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(ito.getRevision()), false));

		sb.append(XMLSerializeHelper.wrappSimplevalue("socketTransportName", ito.getSocketTransportName(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("description", ito.getDescription(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("host", ito.getHost(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("port", ito.getPort(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("clientConnectTimeout", ito.getClientConnectTimeout(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("serverConnectTimeout", ito.getServerConnectTimeout(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("fileTransferRestart", ito.getFileTransferRestart(), true));

		return sb.toString();
	}

	/**
	 * Create a new instance of this object and fills it with the data from the xml input-String
	 * 
	 * @return new and filled instance of this object
	 */
	public static TransportConfig fromXml(final String xml) {
		// The name of the root element is not checked, so any document element is filled as a
		// TransportConfig.
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		TransportConfig ito = fromNode(element);

		return ito;
	}

	public static TransportConfig fromNode(final Node node) {

		// The result is always a TransportConfigImpl, and fields that are absent from the XML keep
		// that class's initial values.
		TransportConfig ito = new TransportConfigImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	public static void fillObjectFromXML(final TransportConfig ito, final Node element) {
		// Guid and reference key are read from the same node before the other fields.
		TransportConfigKeySerializer.fillObjectFromXML(ito, element);
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));

		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));

		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));

		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));

		// Using the dedicated Deserializer to create the revision Object
		final Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
		ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));

		ito.setSocketTransportName(XMLSerializeHelper.stringValueFromXml(element, "socketTransportName"));

		ito.setDescription(XMLSerializeHelper.stringValueFromXml(element, "description"));

		// Host is the only field read through xmlReplaceEnvValue, and the other strings use
		// stringValueFromXml. The JSON path does the same with jsonReplaceEnvValue.
		ito.setHost(XMLSerializeHelper.xmlReplaceEnvValue(element, "host"));

		// Port is read with an extra true argument that the timeout reads do not pass. When the
		// result is null, setPort is skipped.
		Integer tmpPort = XMLSerializeHelper.intValueFromXml(element, "port", true);
		if (tmpPort != null) {
			ito.setPort(tmpPort);
		}

		// A null result means the element was not read as a number, and the setter is skipped so
		// the existing timeout stays.
		Integer tmpClientConnectTimeout = XMLSerializeHelper.intValueFromXml(element, "clientConnectTimeout");
		if (tmpClientConnectTimeout != null) {
			ito.setClientConnectTimeout(tmpClientConnectTimeout);
		}

		Integer tmpServerConnectTimeout = XMLSerializeHelper.intValueFromXml(element, "serverConnectTimeout");
		if (tmpServerConnectTimeout != null) {
			ito.setServerConnectTimeout(tmpServerConnectTimeout);
		}

		// The restart flag follows the same rule: setFileTransferRestart runs only when
		// booleanValueFromXml returns a non-null value.
		Boolean tmpFileTransferRestart = XMLSerializeHelper.booleanValueFromXml(element, "fileTransferRestart");
		if (tmpFileTransferRestart != null) {
			ito.setFileTransferRestart(tmpFileTransferRestart);
		}
	}

	/**
	 * A null or empty list gives "<nodeName/>", for example "<transports/>". Otherwise the list
	 * gives one full TransportConfig element per entry inside nodeName.
	 */
	public static String createXmlListforNodeName(final String nodeName, final List<TransportConfig> values) {
		StringBuilder sb = new StringBuilder();

		if (values != null && values.size() > 0) {
			for (TransportConfig value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}

	}

	/**
	 * This is the array counterpart of createXmlListforNodeName, with the same self-closing result
	 * when the array is null or empty.
	 */
	public static String createXmlArrayforNodeName(final String nodeName, final TransportConfig[] values) {
		StringBuilder sb = new StringBuilder();

		if (values != null && values.length > 0) {
			for (TransportConfig value : values) {
				sb.append(toXml(value));
			}

			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	// json

	public static String toJSON(TransportConfig ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// Both type markers are "TransportConfig" and are written before the fields.
			jsonObject.put("itoModeClass", "TransportConfig");
			jsonObject.put("itoClass", "TransportConfig");

			fillJsonObject(ito, jsonObject);

			result = jsonObject.toString();

		} catch (Exception e) {
			// Checked exceptions are rethrown unchecked, so callers need no throws clause.
			throw new RuntimeException(e);
		}
		return result;
	}

	public static void fillJsonObject(TransportConfig ito, JSONObject jsonObject) throws Exception {
		TransportConfigKeySerializer.fillJsonObject(ito, jsonObject);
		// Dates are written as numbers only when set. The other fields are always put, and
		// org.json omits any key whose value is null.
		if (ito.getDateAdded() != null) {
			jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
		}
		if (ito.getDateModified() != null) {
			jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
		}
		jsonObject.put("createUser", ito.getCreateUser());
		jsonObject.put("updateUser", ito.getUpdateUser());
		jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));
		jsonObject.put("socketTransportName", ito.getSocketTransportName());
		jsonObject.put("description", ito.getDescription());
		jsonObject.put("host", ito.getHost());
		jsonObject.put("port", ito.getPort());
		jsonObject.put("clientConnectTimeout", ito.getClientConnectTimeout());
		jsonObject.put("serverConnectTimeout", ito.getServerConnectTimeout());
		jsonObject.put("fileTransferRestart", ito.getFileTransferRestart());

	}

	public static void fillObject(JSONObject jsonObject, TransportConfig val) throws Exception {
		TransportConfigKeySerializer.fillObject(jsonObject, val);
		// isNull is true for a missing key or a JSON null, and either way the current value is
		// left in place.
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

		// Revision is read with get, which throws when the key is absent, and fromJSON rethrows
		// that as a RuntimeException.
		val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));

		if (!jsonObject.isNull("socketTransportName")) {
			val.setSocketTransportName(jsonObject.optString("socketTransportName"));
		}

		if (!jsonObject.isNull("description")) {
			val.setDescription(jsonObject.optString("description"));
		}

		if (!jsonObject.isNull("host")) {
			// The whole object and the key are passed, so the helper reads the "host" value
			// itself.
			val.setHost(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "host"));
		}

		if (!jsonObject.isNull("port")) {
			// optInt converts a numeric string, so "8080" gives 8080. A value that cannot be read
			// as a number gives 0 rather than an error.
			val.setPort(jsonObject.optInt("port"));
		}

		if (!jsonObject.isNull("clientConnectTimeout")) {
			val.setClientConnectTimeout(jsonObject.optInt("clientConnectTimeout"));
		}

		if (!jsonObject.isNull("serverConnectTimeout")) {
			val.setServerConnectTimeout(jsonObject.optInt("serverConnectTimeout"));
		}

		if (!jsonObject.isNull("fileTransferRestart")) {
			// optBoolean gives true for JSON true or the string "true" in any case, and false for
			// any other non-null value.
			val.setFileTransferRestart(jsonObject.optBoolean("fileTransferRestart"));
		}

	}

	/**
	 * Create a new instance of this object and fills it with the data from the json-String
	 * 
	 * @return new and filled instance of this object
	 */
	public static TransportConfig fromJSON(String jsonString) {
		TransportConfig returnObject = null;
		try {
			// A null, empty or literal "null" string returns null without parsing, and malformed
			// JSON surfaces as a RuntimeException.
			if ((jsonString != null) && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0)) {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new TransportConfigImpl();
				fillObject(jsonObject, returnObject);

			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return returnObject;
	}

}
