/*
 * Converts a Bundle to and from XML or JSON text. Each fill method first delegates to the matching
 * BundleKeySerializer method for guid and referenceKey. It then handles the two dates, the create
 * and update users, the revision and bundleName. The revision is delegated to RevisionSerializer
 * in both directions. Readers build a BundleImpl through fromNode or fromJSON and fill it, while
 * writers run toXml or toJSON into the fill methods.
 */
package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.impl.BundleImpl;
import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes Bundle ITOs to and from XML and JSON.
 */
@CodeRevision("$Id: $")
public class BundleSerializer {

	public static String toXml(Bundle ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("Bundle", fillXmlObject(ito)));
		return sb.toString();
	}

	/**
	 * The key fields come first, followed by the Bundle fields in a fixed order. The revision is
	 * already XML from RevisionSerializer and is wrapped with the flag false, unlike the plain
	 * values, which pass true.
	 */
	public static String fillXmlObject(Bundle ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(BundleKeySerializer.fillXmlObject(ito));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(ito.getRevision()), false));
		sb.append(XMLSerializeHelper.wrappSimplevalue("bundleName", ito.getBundleName(), true));
		return sb.toString();
	}

	public static Bundle fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();

		Bundle ito = fromNode(element);
		return ito;
	}

	public static Bundle fromNode(Node node) {
		Bundle ito = new BundleImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * The revision child is fetched as a node and handed to RevisionSerializer, while the other
	 * fields are read as string or date values.
	 */
	public static void fillObjectFromXML(Bundle ito, Node element) {
		BundleKeySerializer.fillObjectFromXML(ito, element);
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
		Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
		ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));
		ito.setBundleName(XMLSerializeHelper.stringValueFromXml(element, "bundleName"));

	}

	/**
	 * A null or empty list yields a self-closing element, such as "<bundles/>". Otherwise every
	 * Bundle's toXml output is concatenated in list order inside nodeName.
	 */
	public static String createXmlListforNodeName(String nodeName, List<Bundle> values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0) {
			for (Bundle value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	public static String createXmlArrayforNodeName(String nodeName, Bundle values[]) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (Bundle value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}

	}

	/**
	 * Both markers are "Bundle" here, whereas the key serializer writes "BundleKey" as
	 * itoModeClass.
	 */
	public static String toJSON(Bundle ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "Bundle");
			jsonObject.put("itoClass", "Bundle");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Dates are written as long values from dateToLong, and only when they are non-null. String
	 * fields passed to put as null are dropped by org.json. The revision is stored as whatever
	 * RevisionSerializer.serializeJSON returns.
	 */
	public static void fillJsonObject(Bundle ito, JSONObject jsonObject) throws Exception {
		BundleKeySerializer.fillJsonObject(ito, jsonObject);
		if (ito.getDateAdded() != null) {
			jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
		}
		if (ito.getDateModified() != null) {
			jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
		}
		jsonObject.put("createUser", ito.getCreateUser());
		jsonObject.put("updateUser", ito.getUpdateUser());
		jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));
		jsonObject.put("bundleName", ito.getBundleName());
	}

	/**
	 * Fields that are absent or JSON null leave val unchanged, except for revision.
	 */
	public static void fillObject(JSONObject jsonObject, Bundle val) throws Exception {
		BundleKeySerializer.fillObject(jsonObject, val);
		if (!jsonObject.isNull("dateAdded")) {
			// optString turns a stored number into its decimal text, so 1000 becomes "1000", and
			// that text is what parseDate receives.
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
		// Revision is read with get, which in org.json throws JSONException when the key is
		// absent, so a Bundle JSON with no revision entry fails in fromJSON as a wrapped
		// RuntimeException. A JSON null is passed on as JSONObject.NULL.
		val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));
		if (!jsonObject.isNull("bundleName")) {
			val.setBundleName(jsonObject.optString("bundleName"));
		}
	}

	/**
	 * Returns null for null, empty or "null" input. Any parse or fill exception is rethrown as a
	 * RuntimeException.
	 */
	public static Bundle fromJSON(String jsonString) {
		Bundle returnObject = null;
		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new BundleImpl();
				fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
