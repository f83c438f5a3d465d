/*
 * Converts a LoginComponentPreference to and from XML and JSON by handing every field to
 * BasePreferenceSerializer, writing nothing beyond the base fields. What differs from the base is
 * the root element name, the two JSON type tags, and that reading creates a
 * LoginComponentPreferenceImpl before the base fill runs, so the result has the login type. The
 * paths mirror the base ones: toXml → fillXmlObject, fromXml → fromNode → fillObjectFromXML,
 * toJSON → fillJsonObject, fromJSON → fillObject.
 */
package com.renrevia.component.preferences.impl.serialize;

import com.renrevia.component.preferences.LoginComponentPreference;
import com.renrevia.component.preferences.impl.LoginComponentPreferenceImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class LoginComponentPreferenceSerializer {
	public static String toXml(LoginComponentPreference ito) {
		StringBuilder sb = new StringBuilder();
		// The root element is LoginComponentPreference, the name the list helpers emit per item;
		// the inner markup is identical to a BasePreference's.
		sb.append(XMLSerializeHelper.wrappSimplevalue("LoginComponentPreference", fillXmlObject(ito)));
		return sb.toString();
	}

	public static String fillXmlObject(LoginComponentPreference ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(BasePreferenceSerializer.fillXmlObject(ito));
		return sb.toString();
	}

	public static LoginComponentPreference fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		LoginComponentPreference ito = fromNode(element);
		return ito;
	}

	public static LoginComponentPreference fromNode(Node node) {
		// Creating the login type here, before the shared fill, is what makes fromXml return a
		// LoginComponentPreference rather than a plain base object.
		LoginComponentPreference ito = new LoginComponentPreferenceImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	public static void fillObjectFromXML(LoginComponentPreference ito, Node element) {
		BasePreferenceSerializer.fillObjectFromXML(ito, element);
	}

	/**
	 * Null or empty input gives just a self-closing tag, for instance "<logins/>" when nodeName is
	 * "logins"; otherwise each item's toXml output is concatenated and wrapped.
	 */
	public static String createXmlListforNodeName(String nodeName, List<LoginComponentPreference> values) {
		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.size() > 0)) {
			for (LoginComponentPreference value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	public static String createXmlArrayforNodeName(String nodeName, LoginComponentPreference[] values) {
		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.length > 0)) {
			for (LoginComponentPreference value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	public static String toJSON(LoginComponentPreference ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// The type tags name the login type, while the fields come from the base serializer,
			// so the reference key and resources appear exactly as in BasePreference JSON.
			jsonObject.put("itoModeClass", "LoginComponentPreference");
			jsonObject.put("itoClass", "LoginComponentPreference");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	public static void fillJsonObject(LoginComponentPreference ito, JSONObject jsonObject) throws Exception {
		BasePreferenceSerializer.fillJsonObject(ito, jsonObject);
	}

	public static void fillObject(JSONObject jsonObject, LoginComponentPreference val) throws Exception {
		BasePreferenceSerializer.fillObject(jsonObject, val);
	}

	public static LoginComponentPreference fromJSON(String jsonString) {
		LoginComponentPreference returnObject = null;
		// Null, empty or the text "null" returns null; parse or fill errors are wrapped in
		// RuntimeException.
		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new LoginComponentPreferenceImpl();
				fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
