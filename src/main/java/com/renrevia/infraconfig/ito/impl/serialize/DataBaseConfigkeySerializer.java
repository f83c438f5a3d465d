package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DataBaseConfigkey;
import com.renrevia.infraconfig.ito.impl.DataBaseConfigkeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes instances of the ito DataBaseConfigkey to an XMLString and populates them from XML/JSON strings. 
 *
 */
@CodeRevision("$Id: $")
public class DataBaseConfigkeySerializer
{

	/**
	 * Generate xml string representation.
	 * @param ito to serialize
	 * @return xml string for the ito.
	 */
	public static String toXml(DataBaseConfigkey ito)
	{
		StringBuilder sb = new StringBuilder();
		// The root element is named "DataBaseConfigkey", and fromXml reads the fields from the
		// document root.
		sb.append(XMLSerializeHelper.wrappSimplevalue("DataBaseConfigkey",fillXmlObject(ito)));
		return sb.toString();
	}
	
	/**
	 * Generate xml string representation of xml inner state.
	 * @param ito to serialize
	 * @return xml string without classname wrapper.
	 */
	public static  String fillXmlObject(DataBaseConfigkey ito)
	{
		StringBuilder sb = new StringBuilder();
		// These two fields also form the first part of DataBaseConfigSerializer's XML output, so
		// renaming or adding a field here changes that format as well.
		sb.append(XMLSerializeHelper.wrappSimplevalue("guid",ito.getGuid(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey",ito.getReferenceKey(),true));
		return sb.toString();
	}
	
	/**
	 * Creates DataBaseConfigkey object from xml string.
	 * @param xml
	 * @return DataBaseConfigkey object.
	 */
	public static DataBaseConfigkey fromXml(String xml)
	{
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		DataBaseConfigkey ito = fromNode(element);
		return ito;
	}

	/**
	 * Creates DataBaseConfigkey object from node.
	 * @param node xml node
	 * @return DataBaseConfigkey object.
	 */
	public static DataBaseConfigkey fromNode(Node node)
	{
		DataBaseConfigkey ito = new DataBaseConfigkeyImpl();
		fillObjectFromXML(ito,node);
		return ito;
	}

	/**
	 * populates state for the object from xml
	 * @param ito
	 * @param element
	 */
	public static void fillObjectFromXML(DataBaseConfigkey ito,Node element)
	{
		ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
		ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
	}
	/**
	 * Create xml array from a list of objects
	 * @param nodeName name of the wrapping node
	 * @param values list of DataBaseConfigkey
	 * @return string for the array object.
	 */
	public static String createXmlListforNodeName(String nodeName,List<DataBaseConfigkey> values)
	{
		StringBuilder sb =new StringBuilder();
		// A null or empty list gives a self-closing element; for example, "keys" yields "<keys/>".
		// A null entry throws NullPointerException.
		if(values!=null && values.size() >0)
		{
			for(DataBaseConfigkey value : values)
			{
				sb.append(DataBaseConfigkeySerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}
	/**
	 * Create xml array from an array of objects
	 * @param nodeName name of the wrapping node
	 * @param values array of DataBaseConfigkey
	 * @return string for the array object.
	 */
	public static String createXmlArrayforNodeName(String nodeName,DataBaseConfigkey[] values)
	{
		StringBuilder sb =new StringBuilder();
		if(values!=null && values.length >0)
		{
			for(DataBaseConfigkey value : values)
			{
				sb.append(DataBaseConfigkeySerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}
	
	
	/**
	 * generate json string for the ito
	 * @param ito to serialize
	 * @return json string for the object.
	 */
	public static String toJSON(DataBaseConfigkey ito)
	{
		String result = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("itoModeClass","DataBaseConfigkey");
			jsonObject.put("itoClass","DataBaseConfig");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		}
		catch (Exception e)
		{
			// Checked exceptions reach the caller as an unchecked RuntimeException, with the
			// original as the cause.
			throw new RuntimeException(e);
		}
		return result;
	}
	

	/**
	 * fill JSON object from ito state
	 * @param ito to serialize
	 * @param jsonObject
	 */
	public static void fillJsonObject(DataBaseConfigkey ito,JSONObject jsonObject)throws Exception
	{
		// A null guid or referenceKey makes org.json drop the key, and fillObject treats a dropped
		// key as absent. DataBaseConfigSerializer.fillJsonObject writes these keys first into its
		// own object.
		jsonObject.put("guid",ito.getGuid());
		jsonObject.put("referenceKey",ito.getReferenceKey());
	}

	
	
	/**
	 * populate state of the object from a json object.
	 * @param jsonObject
	 * @param val
	 */
	public static void fillObject(JSONObject jsonObject,DataBaseConfigkey val)throws Exception
	{
		// An absent or null key leaves the target's current value.
		// DataBaseConfigSerializer.fillObject calls this on its own target before filling the
		// config fields.
		if(!jsonObject.isNull("guid"))
		{

			val.setGuid(jsonObject.optString("guid"));
		}
		if(!jsonObject.isNull("referenceKey"))
		{

			val.setReferenceKey(jsonObject.optString("referenceKey"));
		}
	}
	/**
	 * builds a DataBaseConfigkey object from serialized json string.
	 * @param jsonString
	 */
	public static DataBaseConfigkey fromJSON(String jsonString)
	{
		DataBaseConfigkey returnObject = null;
		// Null, empty or the exact text "null" yields null; any other invalid JSON throws
		// RuntimeException.
		if(jsonString!=null && jsonString.length() >0 && jsonString.compareTo("null")!=0)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new DataBaseConfigkeyImpl();
				fillObject(jsonObject,returnObject);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
