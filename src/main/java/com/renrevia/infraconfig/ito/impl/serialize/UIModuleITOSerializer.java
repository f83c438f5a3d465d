/*
 * Converts a UI module item between XML text, a DOM node and JSON text, in both directions. XML
 * output puts one child element per field, in a fixed order, inside a UIModuleITO element. XML
 * input parses the text, takes the root element and fills a new UIModuleITOImpl field by field
 * through XMLSerializeHelper. JSON output adds two type tags beside the same field names, and JSON
 * input fills a new UIModuleITOImpl only from keys that hold a non-null value. Every method is
 * static and keeps no state, so the methods can be called in any order and from any thread.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleITO;
import com.renrevia.infraconfig.ito.impl.UIModuleITOImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class UIModuleITOSerializer
{

	/**
	 * Only this method adds the outer UIModuleITO element; fillXmlObject returns the bare
	 * children, so that other serializers can reuse them without the wrapper.
	 */
	public static String toXml(UIModuleITO ito)
	{

		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("UIModuleITO", fillXmlObject(ito)));
		return sb.toString();
	}

	/**
	 * Writes the fields in a fixed order, each under the same element name that fillObjectFromXML
	 * reads back. Every field goes through the three-argument wrappSimplevalue with true. A null
	 * ito throws NullPointerException at the first getter.
	 */
	public static String fillXmlObject(UIModuleITO ito)
	{

		StringBuilder sb = new StringBuilder();

		sb.append(XMLSerializeHelper.wrappSimplevalue("appName", ito.getAppName(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("title", ito.getTitle(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("moduleName", ito.getModuleName(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("moduleHost", ito.getModuleHost(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("modulePort", ito.getModulePort(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("protocol", ito.getProtocol(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("crossDomainFilePath", ito.getCrossDomainFilePath(),
				true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("modulePath", ito.getModulePath(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("moduleEndpoint", ito.getModuleEndpoint(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("defaultApplication", ito.getDefaultApplication(),
				true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("isMenuItem", ito.getIsMenuItem(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("description", ito.getDescription(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("displayImageIconSrc", ito.getDisplayImageIconSrc(),
				true));

		return sb.toString();
	}

	/**
	 * Any XML document is accepted, whatever its root element is called. Only the root element's
	 * children are read.
	 */
	public static UIModuleITO fromXml(String xml)
	{

		Document doc = XMLSerializeHelper.docFromXml(xml);

		Element element = doc.getDocumentElement();

		UIModuleITO ito = fromNode(element);

		return ito;
	}

	/**
	 * Always builds a new UIModuleITOImpl, so fields that are absent from the node keep that
	 * class's initial values.
	 */
	public static UIModuleITO fromNode(Node node)
	{

		UIModuleITO ito = new UIModuleITOImpl();

		fillObjectFromXML(ito, node);

		return ito;
	}

	public static void fillObjectFromXML(UIModuleITO ito, Node element)
	{

		// set string values
		ito.setAppName(XMLSerializeHelper.stringValueFromXml(element, "appName"));
		ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
		ito.setTitle(XMLSerializeHelper.stringValueFromXml(element, "title"));
		ito.setModuleName(XMLSerializeHelper.stringValueFromXml(element, "moduleName"));
		ito.setModuleHost(XMLSerializeHelper.stringValueFromXml(element, "moduleHost"));
		// Integer handling
		Integer tmpModulePort = XMLSerializeHelper.intValueFromXml(element, "modulePort");
		// When the helper returns null for modulePort, the setter is skipped, so the port keeps
		// the value the new object started with instead of being set to null.
		if (tmpModulePort != null)
		{
			ito.setModulePort(tmpModulePort);
		}
		ito.setProtocol(XMLSerializeHelper.stringValueFromXml(element, "protocol"));
		ito.setCrossDomainFilePath(XMLSerializeHelper.stringValueFromXml(element, "crossDomainFilePath"));
		ito.setModulePath(XMLSerializeHelper.stringValueFromXml(element, "modulePath"));
		ito.setModuleEndpoint(XMLSerializeHelper.stringValueFromXml(element, "moduleEndpoint"));
		// Boolean handling
		Boolean tmpDefaultApplication = XMLSerializeHelper.booleanValueFromXml(element,
				"defaultApplication");
		// Both boolean fields follow the same rule as the port. A null result from the helper
		// leaves the object's current value in place.
		if (tmpDefaultApplication != null)
		{
			ito.setDefaultApplication(tmpDefaultApplication);
		}
		Boolean tmpIsMenuItem = XMLSerializeHelper.booleanValueFromXml(element, "isMenuItem");
		if (tmpIsMenuItem != null)
		{
			ito.setIsMenuItem(tmpIsMenuItem);
		}
		ito.setDescription(XMLSerializeHelper.stringValueFromXml(element, "description"));
		ito.setDisplayImageIconSrc(XMLSerializeHelper.stringValueFromXml(element, "displayImageIconSrc"));
	}

	/**
	 * A null or empty list gives a self-closing element; for nodeName "mods" that is <mods/>. A
	 * list of two items gives two UIModuleITO elements placed one after the other and wrapped in a
	 * mods element. A null entry in the list throws NullPointerException from fillXmlObject.
	 */
	public static String createXmlListforNodeName(String nodeName, List<UIModuleITO> values)
	{

		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.size() > 0))
		{
			for (UIModuleITO value : values)
			{
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * Array form of createXmlListforNodeName, with the same empty, null and wrapping rules.
	 */
	public static String createXmlArrayforNodeName(String nodeName, UIModuleITO[] values)
	{

		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.length > 0))
		{
			for (UIModuleITO value : values)
			{
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	// --------------------------------------- JSON ---------------------------------------

	public static String toJSON(UIModuleITO ito)
	{

		// Any exception from org.json or from the getters is rethrown unchecked, so callers get
		// either the JSON text or a RuntimeException.
		String result = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			// The two type tags are written before the fields. fillObject never reads them, so
			// they have no effect when this class parses the JSON back.
			jsonObject.put("itoModeClass", "UIModuleITO");
			jsonObject.put("itoClass", "UIModuleITO");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Writes the same field names as the XML form, so the two formats share one vocabulary. The
	 * caller supplies the JSONObject, so the fields can be added to an object that already has
	 * other keys.
	 */
	public static void fillJsonObject(UIModuleITO ito, JSONObject jsonObject) throws Exception
	{

		jsonObject.put("appName", ito.getAppName());
		jsonObject.put("referenceKey", ito.getReferenceKey());

		jsonObject.put("title", ito.getTitle());
		jsonObject.put("moduleName", ito.getModuleName());
		jsonObject.put("moduleHost", ito.getModuleHost());

		jsonObject.put("modulePort", ito.getModulePort());

		jsonObject.put("protocol", ito.getProtocol());
		jsonObject.put("crossDomainFilePath", ito.getCrossDomainFilePath());
		jsonObject.put("modulePath", ito.getModulePath());
		jsonObject.put("moduleEndpoint", ito.getModuleEndpoint());

		jsonObject.put("defaultApplication", ito.getDefaultApplication());

		jsonObject.put("isMenuItem", ito.getIsMenuItem());
		jsonObject.put("description", ito.getDescription());
		jsonObject.put("displayImageIconSrc", ito.getDisplayImageIconSrc());
	}

	/**
	 * org.json's isNull is true for a missing key as well as for an explicit JSON null. A field is
	 * therefore set only when its key holds a value, and every other field of val is left
	 * untouched. This lets the method merge JSON into an object that is already filled.
	 */
	public static void fillObject(JSONObject jsonObject, UIModuleITO val) throws Exception
	{

		if (!jsonObject.isNull("appName"))
		{
			val.setAppName(jsonObject.optString("appName"));
		}

		if (!jsonObject.isNull("referenceKey"))
		{
			val.setReferenceKey(jsonObject.optString("referenceKey"));
		}

		if (!jsonObject.isNull("title"))
		{
			val.setTitle(jsonObject.optString("title"));
		}

		if (!jsonObject.isNull("moduleName"))
		{
			val.setModuleName(jsonObject.optString("moduleName"));
		}

		if (!jsonObject.isNull("moduleHost"))
		{
			val.setModuleHost(jsonObject.optString("moduleHost"));
		}

		if (!jsonObject.isNull("modulePort"))
		{
			// optInt reads numbers, or strings holding numbers. A value it cannot read as a number
			// gives the default 0, not an error.
			val.setModulePort(jsonObject.optInt("modulePort"));
		}

		if (!jsonObject.isNull("protocol"))
		{
			val.setProtocol(jsonObject.optString("protocol"));
		}

		if (!jsonObject.isNull("crossDomainFilePath"))
		{
			val.setCrossDomainFilePath(jsonObject.optString("crossDomainFilePath"));
		}

		if (!jsonObject.isNull("modulePath"))
		{
			val.setModulePath(jsonObject.optString("modulePath"));
		}

		if (!jsonObject.isNull("moduleEndpoint"))
		{
			val.setModuleEndpoint(jsonObject.optString("moduleEndpoint"));
		}

		if (!jsonObject.isNull("defaultApplication"))
		{
			// optBoolean gives false for a value it cannot read as a boolean. The same applies to
			// isMenuItem below.
			val.setDefaultApplication(jsonObject.optBoolean("defaultApplication"));
		}

		if (!jsonObject.isNull("isMenuItem"))
		{
			val.setIsMenuItem(jsonObject.optBoolean("isMenuItem"));
		}

		if (!jsonObject.isNull("description"))
		{
			val.setDescription(jsonObject.optString("description"));
		}

		if (!jsonObject.isNull("displayImageIconSrc"))
		{
			val.setDisplayImageIconSrc(jsonObject.optString("displayImageIconSrc"));
		}
	}

	public static UIModuleITO fromJSON(String jsonString)
	{

		UIModuleITO returnObject = null;
		// Null, an empty string or exactly the text "null" returns null without parsing. Any other
		// text, including " null" with a space, goes to the JSON parser.
		if ((jsonString != null) && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0))
		{

			try
			{
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new UIModuleITOImpl();
				fillObject(jsonObject, returnObject);
			}
			catch (Exception e)
			{
				// Malformed JSON and failures inside fillObject both surface here as a
				// RuntimeException that wraps the cause.
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
