/*
 * Converts a skin configuration between XML text, a DOM node and JSON text. In both directions the
 * guid and referenceKey fields are handled first by UISkinConfigKeySerializer, and then this class
 * handles its own fields. Those are two dates, two user names, a revision handed to
 * RevisionSerializer, a title and a skin path. Dates become DOM date values in XML and longs in
 * JSON. The revision is read unconditionally in both formats, unlike the other fields. All methods
 * are static and share no state.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.impl.UISkinConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class UISkinConfigSerializer
{

	public static String toXml(UISkinConfig ito)
	{

		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("UISkinConfig", fillXmlObject(ito)));
		return sb.toString();
	}

	public static String fillXmlObject(UISkinConfig ito)
	{

		StringBuilder sb = new StringBuilder();

		// The key serializer's bare children come first, with no wrapper of their own, so the key
		// fields sit beside the fields below inside one UISkinConfig element.
		sb.append(UISkinConfigKeySerializer.fillXmlObject(ito));

		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));

		// The revision is first turned into XML by RevisionSerializer and then wrapped with false
		// as the third argument. Every other field here passes true.
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision",
				RevisionSerializer.serializeXML(ito.getRevision()), false));

		sb.append(XMLSerializeHelper.wrappSimplevalue("title", ito.getTitle(), true));

		sb.append(XMLSerializeHelper.wrappSimplevalue("skinPath", ito.getSkinPath(), true));

		return sb.toString();
	}

	public static UISkinConfig fromXml(String xml)
	{

		Document doc = XMLSerializeHelper.docFromXml(xml);

		Element element = doc.getDocumentElement();

		UISkinConfig ito = fromNode(element);

		return ito;
	}

	public static UISkinConfig fromNode(Node node)
	{

		UISkinConfig ito = new UISkinConfigImpl();

		fillObjectFromXML(ito, node);

		return ito;
	}

	public static void fillObjectFromXML(UISkinConfig ito, Node element)
	{

		// Set values from base class
		UISkinConfigKeySerializer.fillObjectFromXML(ito, element);

		// set Date values
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));

		// set string values
		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));

		// Revision handling
		Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
		// The revision is always passed to RevisionSerializer and its result is always set, even
		// when nodeForElement finds no revision element. There is no null check as there is for
		// other optional fields.
		ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));
		ito.setTitle(XMLSerializeHelper.stringValueFromXml(element, "title"));
		ito.setSkinPath(XMLSerializeHelper.stringValueFromXml(element, "skinPath"));
	}

	/**
	 * Null or empty input gives <nodeName/>. Otherwise each configuration becomes a full
	 * UISkinConfig element, key fields included, inside a nodeName element.
	 */
	public static String createXmlListforNodeName(String nodeName, List<UISkinConfig> values)
	{

		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.size() > 0))
		{
			for (UISkinConfig value : values)
			{
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	public static String createXmlArrayforNodeName(String nodeName, UISkinConfig[] values)
	{

		StringBuilder sb = new StringBuilder();
		if ((values != null) && (values.length > 0))
		{
			for (UISkinConfig value : values)
			{
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	// --------------------------------------- JSON ---------------------------------------

	public static String toJSON(UISkinConfig ito)
	{

		String result = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "UISkinConfig");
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

	public static void fillJsonObject(UISkinConfig ito, JSONObject jsonObject) throws Exception
	{

		UISkinConfigKeySerializer.fillJsonObject(ito, jsonObject);
		// A null date is skipped rather than written, so on the way back fillObject's isNull check
		// leaves that date unset.
		if (ito.getDateAdded() != null)
		{
			jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
		}

		if (ito.getDateModified() != null)
		{
			jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
		}

		jsonObject.put("createUser", ito.getCreateUser());

		jsonObject.put("updateUser", ito.getUpdateUser());

		jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));

		jsonObject.put("title", ito.getTitle());

		jsonObject.put("skinPath", ito.getSkinPath());
	}

	public static void fillObject(JSONObject jsonObject, UISkinConfig val) throws Exception
	{

		UISkinConfigKeySerializer.fillObject(jsonObject, val);
		if (!jsonObject.isNull("dateAdded"))
		{
			// The date was written as a long. optString returns that number in text form, for
			// example "12345", and parseDate turns the text back into a date.
			val.setDateAdded(IQSerializeUtilities.parseDate(jsonObject.optString("dateAdded")));
		}

		if (!jsonObject.isNull("dateModified"))
		{
			val.setDateModified(IQSerializeUtilities.parseDate(jsonObject.optString("dateModified")));
		}

		if (!jsonObject.isNull("createUser"))
		{
			val.setCreateUser(jsonObject.optString("createUser"));
		}

		if (!jsonObject.isNull("updateUser"))
		{
			val.setUpdateUser(jsonObject.optString("updateUser"));
		}

		// Read with get rather than opt, so JSON without a revision key makes org.json throw.
		// fromJSON then rethrows that as a RuntimeException, which means input for this type must
		// carry a revision key.
		val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));

		if (!jsonObject.isNull("title"))
		{
			val.setTitle(jsonObject.optString("title"));
		}

		if (!jsonObject.isNull("skinPath"))
		{
			val.setSkinPath(jsonObject.optString("skinPath"));
		}
	}

	public static UISkinConfig fromJSON(String jsonString)
	{

		UISkinConfig returnObject = null;
		// Null, empty or the exact text "null" returns null. Any other text is parsed into a new
		// UISkinConfigImpl, and errors, including a missing revision key, are rethrown unchecked.
		if ((jsonString != null) && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0))
		{

			try
			{
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new UISkinConfigImpl();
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
