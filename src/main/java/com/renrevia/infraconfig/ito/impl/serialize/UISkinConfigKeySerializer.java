/*
 * Converts a key item made of guid and referenceKey between XML text, a DOM node and JSON text.
 * Its fill methods write and read only those two fields, so a serializer for a type that extends
 * the key can call them for the key part and then handle its own fields. Like the other
 * serializers, every method is static and keeps no state.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UISkinConfigKey;
import com.renrevia.infraconfig.ito.impl.UISkinConfigKeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class UISkinConfigKeySerializer
{

	/**
	 * Wraps the two key fields in a UISkinConfigKey element. fillXmlObject alone returns just the
	 * two child elements.
	 */
	public static String toXml(UISkinConfigKey ito)
	{

		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("UISkinConfigKey", fillXmlObject(ito)));
		return sb.toString();
	}

	/**
	 * Writes guid first, then referenceKey. Subtype serializers that call this get these two
	 * elements at the start of their own output.
	 */
	public static String fillXmlObject(UISkinConfigKey ito)
	{

		StringBuilder sb = new StringBuilder();

		sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));

		return sb.toString();
	}

	public static UISkinConfigKey fromXml(String xml)
	{

		Document doc = XMLSerializeHelper.docFromXml(xml);

		Element element = doc.getDocumentElement();

		UISkinConfigKey ito = fromNode(element);

		return ito;
	}

	/**
	 * Always builds a UISkinConfigKeyImpl, even when the node came from a subtype's XML. In that
	 * case the extra elements are ignored.
	 */
	public static UISkinConfigKey fromNode(Node node)
	{

		UISkinConfigKey ito = new UISkinConfigKeyImpl();

		fillObjectFromXML(ito, node);

		return ito;
	}

	public static void fillObjectFromXML(UISkinConfigKey ito, Node element)
	{

		// set string values
		ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
		ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
	}

	/**
	 * Null or empty input gives <nodeName/>. Otherwise each key becomes a UISkinConfigKey element
	 * inside a nodeName element. A null entry throws NullPointerException.
	 */
	public static String createXmlListforNodeName(String nodeName, List<UISkinConfigKey> values)
	{

		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.size() > 0))
		{
			for (UISkinConfigKey value : values)
			{
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	public static String createXmlArrayforNodeName(String nodeName, UISkinConfigKey[] values)
	{

		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.length > 0))
		{
			for (UISkinConfigKey value : values)
			{
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	// --------------------------------------- JSON ---------------------------------------

	public static String toJSON(UISkinConfigKey ito)
	{

		String result = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			// The two type tags are written before the fields and are ignored by fillObject.
			jsonObject.put("itoModeClass", "UISkinConfigKey");
			jsonObject.put("itoClass", "UISkinConfig");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		return result;
	}

	public static void fillJsonObject(UISkinConfigKey ito, JSONObject jsonObject) throws Exception
	{

		jsonObject.put("guid", ito.getGuid());
		jsonObject.put("referenceKey", ito.getReferenceKey());
	}

	/**
	 * A key that is missing or null leaves the matching field unchanged, so this can also fill the
	 * key part of a subtype object.
	 */
	public static void fillObject(JSONObject jsonObject, UISkinConfigKey val) throws Exception
	{

		if (!jsonObject.isNull("guid"))
		{
			val.setGuid(jsonObject.optString("guid"));
		}

		if (!jsonObject.isNull("referenceKey"))
		{
			val.setReferenceKey(jsonObject.optString("referenceKey"));
		}
	}

	public static UISkinConfigKey fromJSON(String jsonString)
	{

		UISkinConfigKey returnObject = null;
		// Null, empty or the exact text "null" returns null. Parse or fill errors are rethrown as
		// a RuntimeException.
		if ((jsonString != null) && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0))
		{

			try
			{
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new UISkinConfigKeyImpl();
				fillObject(jsonObject, returnObject);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
