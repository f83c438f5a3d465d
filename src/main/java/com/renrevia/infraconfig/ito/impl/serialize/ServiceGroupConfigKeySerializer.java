/*
 * Converts ServiceGroupConfigKey objects, which carry a guid and a referenceKey, to and from XML
 * and JSON text. The writers emit the two fields in that order, either as bare markup or inside a
 * ServiceGroupConfigKey element. The readers create a ServiceGroupConfigKeyImpl and set both
 * fields through its setters. Every method is static, and the class keeps no state.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.impl.ServiceGroupConfigKeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision ("$Id: $")
public class ServiceGroupConfigKeySerializer
{

	// Wraps the two field elements in a ServiceGroupConfigKey element, giving one complete element
	// that fromXml can parse.
	public static String toXml(ServiceGroupConfigKey ito)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("ServiceGroupConfigKey",fillXmlObject(ito)));
		return sb.toString();
	}

	// Returns only the guid and referenceKey elements with no enclosing element, so they can be
	// embedded in an enclosing element.
	public static String fillXmlObject(ServiceGroupConfigKey  ito)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("guid",ito.getGuid(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey",ito.getReferenceKey(), true));
		return sb.toString();
	}
	
	
	

	public static ServiceGroupConfigKey fromXml(String xml) 
	{
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		ServiceGroupConfigKey ito = fromNode(element);
		return ito;
	}

	public static ServiceGroupConfigKey fromNode(Node node) 
	{
		ServiceGroupConfigKey ito = new ServiceGroupConfigKeyImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	// Both setters are called unconditionally, so whatever the helper returns for a missing
	// element replaces the object's current values.
	public static void fillObjectFromXML(ServiceGroupConfigKey ito, Node element) 
	{
		ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
		ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
	}

	// Emits one full ServiceGroupConfigKey element per entry under nodeName; a null or empty list
	// gives a self-closing <nodeName/>.
	static public String createXmlListforNodeName(String nodeName, java.util.List<ServiceGroupConfigKey> values) 
	{
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0)
		{
			for (ServiceGroupConfigKey value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		else
		{
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}
	
	static public String createXmlArrayforNodeName(String nodeName, ServiceGroupConfigKey[] values) 
	{
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0)
		{
			for (ServiceGroupConfigKey value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		else
		{
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	// Tags the object with itoModeClass "ServiceGroupConfigKey" and itoClass "ServiceGroupConfig"
	// before the fields, and rethrows any failure unchecked.
	public static String toJSON (ServiceGroupConfigKey ito)
	{
		String result = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "ServiceGroupConfigKey");
			jsonObject.put("itoClass", "ServiceGroupConfig");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		 
		return result;

	}

			

	// Puts both fields directly; org.json drops a key whose value is null, so an unset guid is
	// simply absent from the output.
	public  static void  fillJsonObject (ServiceGroupConfigKey ito, JSONObject jsonObject) throws Exception 
	{
		jsonObject.put("guid", ito.getGuid());
		jsonObject.put("referenceKey", ito.getReferenceKey());
	}
	
	
	
	// Missing keys and JSON-null keys are skipped, leaving val's existing values in place.
	public static void fillObject(JSONObject jsonObject, ServiceGroupConfigKey val) throws Exception 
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

		


	// Null, empty text and the literal "null" return null; otherwise the text must be a JSON
	// object, and any parse or fill failure is rethrown as RuntimeException.
	public static ServiceGroupConfigKey fromJSON (String jsonString) 
	{
		ServiceGroupConfigKey returnObject = null;
		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0)
		{
			try
			{
				 JSONObject jsonObject = new JSONObject(jsonString);
				 returnObject = (ServiceGroupConfigKey)new ServiceGroupConfigKeyImpl();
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
