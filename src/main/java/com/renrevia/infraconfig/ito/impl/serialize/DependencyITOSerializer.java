package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.impl.DependencyITOImpl;
import com.renrevia.util.ito.ITOObjectSerializer;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes instances of the ito DependencyITO to an XMLString and populates them from XML/JSON strings. 
 *
 */
@CodeRevision("$Id: $")
public class DependencyITOSerializer
{

	/**
	 * Generate xml string representation.
	 * @param ito to serialize
	 * @return xml string for the ito.
	 */
	public static String toXml(DependencyITO ito)
	{
		StringBuilder sb = new StringBuilder();
		// The root element is named "DependencyITO", and fromXml reads the fields from the
		// document root.
		sb.append(XMLSerializeHelper.wrappSimplevalue("DependencyITO",fillXmlObject(ito)));
		return sb.toString();
	}
	
	/**
	 * Generate xml string representation of xml inner state.
	 * @param ito to serialize
	 * @return xml string without classname wrapper.
	 */
	public static  String fillXmlObject(DependencyITO ito)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("className",ito.getClassName(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("classPackage",ito.getClassPackage(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("referencedProperty",ito.getReferencedProperty(),true));
		// The referenced object is serialized by ITOObjectSerializer. It is the only field here
		// passed with false instead of true.
		sb.append(XMLSerializeHelper.wrappSimplevalue("referencedObject",ITOObjectSerializer.serializeXML(ito.getReferencedObject()),false));
		return sb.toString();
	}
	
	/**
	 * Creates DependencyITO object from xml string.
	 * @param xml
	 * @return DependencyITO object.
	 */
	public static DependencyITO fromXml(String xml)
	{
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		DependencyITO ito = fromNode(element);
		return ito;
	}

	/**
	 * Creates DependencyITO object from node.
	 * @param node xml node
	 * @return DependencyITO object.
	 */
	public static DependencyITO fromNode(Node node)
	{
		DependencyITO ito = new DependencyITOImpl();
		fillObjectFromXML(ito,node);
		return ito;
	}

	/**
	 * populates state for the object from xml
	 * @param ito
	 * @param element
	 */
	public static void fillObjectFromXML(DependencyITO ito,Node element)
	{
		ito.setClassName(XMLSerializeHelper.stringValueFromXml(element, "className"));
		ito.setClassPackage(XMLSerializeHelper.stringValueFromXml(element, "classPackage"));
		ito.setReferencedProperty(XMLSerializeHelper.stringValueFromXml(element, "referencedProperty"));
		// The whole referencedObject node goes to ITOObjectSerializer instead of being read as
		// text.
		Node tmpReferencedObject = XMLSerializeHelper.nodeForElement(element, "referencedObject");
		ito.setReferencedObject(ITOObjectSerializer.deserializeXML(tmpReferencedObject));
	}
	/**
	 * Create xml array from a list of objects
	 * @param nodeName name of the wrapping node
	 * @param values list of DependencyITO
	 * @return string for the array object.
	 */
	public static String createXmlListforNodeName(String nodeName,List<DependencyITO> values)
	{
		StringBuilder sb =new StringBuilder();
		// A null or empty list gives a self-closing element; for example, "deps" yields "<deps/>".
		// A null entry throws NullPointerException when its className is read.
		if(values!=null && values.size() >0)
		{
			for(DependencyITO value : values)
			{
				sb.append(DependencyITOSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}
	/**
	 * Create xml array from an array of objects
	 * @param nodeName name of the wrapping node
	 * @param values array of DependencyITO
	 * @return string for the array object.
	 */
	public static String createXmlArrayforNodeName(String nodeName,DependencyITO[] values)
	{
		StringBuilder sb =new StringBuilder();
		if(values!=null && values.length >0)
		{
			for(DependencyITO value : values)
			{
				sb.append(DependencyITOSerializer.toXml(value));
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
	public static String toJSON(DependencyITO ito)
	{
		String result = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("itoModeClass","DependencyITO");
			jsonObject.put("itoClass","DependencyITO");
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
	public static void fillJsonObject(DependencyITO ito,JSONObject jsonObject)throws Exception
	{
		// In org.json, putting a null value removes the key, so a null className, classPackage or
		// referencedProperty is left out of the output.
		jsonObject.put("className",ito.getClassName());
		jsonObject.put("classPackage",ito.getClassPackage());
		jsonObject.put("referencedProperty",ito.getReferencedProperty());
		jsonObject.put("referencedObject",ITOObjectSerializer.serializeJSON(ito.getReferencedObject()));
	}

	
	
	/**
	 * populate state of the object from a json object.
	 * @param jsonObject
	 * @param val
	 */
	public static void fillObject(JSONObject jsonObject,DependencyITO val)throws Exception
	{
		// An absent or null key leaves the target's current value, so filling an existing object
		// merges values rather than resetting them.
		if(!jsonObject.isNull("className"))
		{

			val.setClassName(jsonObject.optString("className"));
		}
		if(!jsonObject.isNull("classPackage"))
		{

			val.setClassPackage(jsonObject.optString("classPackage"));
		}
		if(!jsonObject.isNull("referencedProperty"))
		{

			val.setReferencedProperty(jsonObject.optString("referencedProperty"));
		}
		// Unlike the guarded reads above, get throws JSONException when "referencedObject" is
		// absent, and fromJSON rethrows that as RuntimeException.
		val.setReferencedObject(ITOObjectSerializer.deserializeJSON(jsonObject.get("referencedObject")));
	}
	/**
	 * builds a DependencyITO object from serialized json string.
	 * @param jsonString
	 */
	public static DependencyITO fromJSON(String jsonString)
	{
		DependencyITO returnObject = null;
		// Null, empty or the exact text "null" yields null; any other invalid JSON throws
		// RuntimeException.
		if(jsonString!=null && jsonString.length() >0 && jsonString.compareTo("null")!=0)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(jsonString);
				// A fresh DependencyITOImpl is filled, so any field absent from the JSON keeps
				// that class's default.
				returnObject = new DependencyITOImpl();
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
