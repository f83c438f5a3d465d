/*
 * Converts a cookie object to and from XML and JSON text using static methods only. No state is
 * kept between calls. The XML path writes through toXml and then fillXmlObject, one child per
 * property. It reads back through fromXml, fromNode and fillObjectFromXML, which fill a new
 * IQCookieImpl. The JSON path mirrors this: toJSON adds two type markers and calls fillJsonObject,
 * while fromJSON parses the text and hands off to fillObject. The list and array helpers let other
 * serializers embed several cookies under one named element.
 */
package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.IQCookie;
import com.renrevia.search.impl.IQCookieImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class IQCookieSerializer {
	/**
	 * Nests the property elements built by fillXmlObject inside an IQCookie wrapper. fromXml takes
	 * the root element whatever its tag, so the wrapper name is written but never checked on
	 * reading.
	 */
	public static String toXml(com.renrevia.search.IQCookie ito) {
		StringBuilder sb = new StringBuilder();	
			sb.append(XMLSerializeHelper.wrappSimplevalue("IQCookie",fillXmlObject(ito)));
		return sb.toString();
	}

 	/**
 	 * Emits the nine properties in a fixed order. fillObjectFromXML looks each one up by name, so
 	 * order does not matter for reading, but the tag strings here and there must match exactly.
 	 */
 	public static String fillXmlObject(com.renrevia.search.IQCookie ito) {
		StringBuilder sb = new StringBuilder();
 
			sb.append(XMLSerializeHelper.wrappSimplevalue("comment", ito.getComment(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("domain", ito.getDomain(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("maxAge", ito.getMaxAge(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("name", ito.getName(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("path", ito.getPath(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("secured", ito.getSecured(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("value", ito.getValue(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("version", ito.getVersion(),true));
			sb.append(XMLSerializeHelper.wrappSimplevalue("hasChanges", ito.getHasChanges(),true));
		return sb.toString();
	}

	/**
	 * Parses the text into a DOM and fills a fresh IQCookieImpl from the root element.
	 */
	public static com.renrevia.search.IQCookie fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		com.renrevia.search.IQCookie ito = fromNode(element);
		return ito;
	}

	public static com.renrevia.search.IQCookie fromNode(Node element) {
		com.renrevia.search.IQCookie ito = new IQCookieImpl();
		fillObjectFromXML(ito,element);
		return ito;
	}

	/**
	 * String properties are set from whatever the helper returns. The numeric and boolean ones are
	 * set only when the helper returns non-null, so a missing maxAge, secured, version or
	 * hasChanges keeps the value IQCookieImpl starts with.
	 */
	public static void fillObjectFromXML(com.renrevia.search.IQCookie ito, Node element) {

			ito.setComment(XMLSerializeHelper.stringValueFromXml(element,"comment"));

			ito.setDomain(XMLSerializeHelper.stringValueFromXml(element,"domain"));

			Integer tmpMaxAge = XMLSerializeHelper.intValueFromXml(element,"maxAge");
			if(tmpMaxAge != null) {
				ito.setMaxAge(tmpMaxAge);
			}


			ito.setName(XMLSerializeHelper.stringValueFromXml(element,"name"));

			ito.setPath(XMLSerializeHelper.stringValueFromXml(element,"path"));

			Boolean tmpSecured = XMLSerializeHelper.booleanValueFromXml(element,"secured");
			if(tmpSecured != null) {
				ito.setSecured(tmpSecured);
			}


			ito.setValue(XMLSerializeHelper.stringValueFromXml(element,"value"));

			Integer tmpVersion = XMLSerializeHelper.intValueFromXml(element,"version");
			if(tmpVersion != null) {
				ito.setVersion(tmpVersion);
			}

			Boolean tmpHasChanges = XMLSerializeHelper.booleanValueFromXml(element,"hasChanges");
			if(tmpHasChanges != null) {
				ito.setHasChanges(tmpHasChanges);
			}

	}

	/**
	 * A null or empty list yields a self-closing tag, e.g. nodeName "cookies" with no entries
	 * gives "<cookies/>". Otherwise each cookie's full toXml output, including its IQCookie
	 * wrapper, is concatenated and passed with nodeName to wrappSimplevalue.
	 */
	public static String createXmlListforNodeName(String nodeName, List<com.renrevia.search.IQCookie> values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0) {
			for (com.renrevia.search.IQCookie value : values) {
				sb.append(IQCookieSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			sb.append("<").append(nodeName).append("/>");
		}
		return sb.toString();
	}

	/**
	 * Produces the same output as createXmlListforNodeName, taking an array instead of a list.
	 */
	public static String createXmlArrayforNodeName(String nodeName, com.renrevia.search.IQCookie[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (com.renrevia.search.IQCookie value : values) {
				sb.append(IQCookieSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			sb.append("<").append(nodeName).append("/>");
		}
		return sb.toString();
	}

	/**
	 * Class specific methods for JSON.
	 */
	public static String toJSON(com.renrevia.search.IQCookie ito) {
		String result = null;
		try {
			// Both marker keys name IQCookie and are put before the properties; fillObject never
			// reads them. Any exception is rethrown unchecked, so callers need no throws clause.
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("itoModeClass","IQCookie");
			jsonObject.put("itoClass","IQCookie");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Writes every property unconditionally. With org.json, passing a null value to put removes
	 * the key rather than storing null, so null properties simply do not appear in the output.
	 */
	public static void fillJsonObject(com.renrevia.search.IQCookie ito, JSONObject jsonObject) throws Exception {
			jsonObject.put("comment",ito.getComment());
			jsonObject.put("domain",ito.getDomain());
			jsonObject.put("maxAge",ito.getMaxAge());
			jsonObject.put("name",ito.getName());
			jsonObject.put("path",ito.getPath());
			jsonObject.put("secured",ito.getSecured());
			jsonObject.put("value",ito.getValue());
			jsonObject.put("version",ito.getVersion());
			jsonObject.put("hasChanges",ito.getHasChanges());
	}
	/**
	 * Each property is applied only when its key is present and not JSON null, so a partial object
	 * updates only the named fields. optInt and optBoolean fall back to 0 and false when the value
	 * cannot be converted; for example, "maxAge":"abc" sets maxAge to 0.
	 */
	public static void fillObject(JSONObject jsonObject, com.renrevia.search.IQCookie val) throws Exception {
		if (!jsonObject.isNull("comment")) {
			val.setComment(jsonObject.optString("comment"));
		}

		if (!jsonObject.isNull("domain")) {
			val.setDomain(jsonObject.optString("domain"));
		}

		if (!jsonObject.isNull("maxAge")) {
			val.setMaxAge(jsonObject.optInt("maxAge"));
		}

		if (!jsonObject.isNull("name")) {
			val.setName(jsonObject.optString("name"));
		}

		if (!jsonObject.isNull("path")) {
			val.setPath(jsonObject.optString("path"));
		}

		if (!jsonObject.isNull("secured")) {
			val.setSecured(jsonObject.optBoolean("secured"));
		}

		if (!jsonObject.isNull("value")) {
			val.setValue(jsonObject.optString("value"));
		}

		if (!jsonObject.isNull("version")) {
			val.setVersion(jsonObject.optInt("version"));
		}

		if (!jsonObject.isNull("hasChanges")) {
			val.setHasChanges(jsonObject.optBoolean("hasChanges"));
		}

	}

	public static com.renrevia.search.IQCookie fromJSON(String jsonString) {
		com.renrevia.search.IQCookie returnObject = null;
		// Null, empty and the exact text "null" return null rather than an empty cookie. Any other
		// text must be valid JSON, or the parse exception is wrapped in a RuntimeException.
		if(jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new IQCookieImpl();
				fillObject(jsonObject,returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
