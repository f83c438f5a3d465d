/*
 * Converts ServiceConfig objects to and from XML and JSON text. In each direction the key fields
 * are handled first by ServiceConfigKeySerializer, then this type's own fields in a fixed order,
 * so both formats list the key fields before the rest. The writers build strings with
 * StringBuilder or JSONObject. The readers create a ServiceConfigImpl and fill it through its
 * setters. The class has no fields, and every method is static, so calls are independent of one
 * another.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.impl.ServiceConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision ("$Id: $")
public class ServiceConfigSerializer
{

	// Wraps the field markup from fillXmlObject in a ServiceConfig element, giving one complete
	// element that fromXml can parse back.
	public static String toXml(ServiceConfig ito)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("ServiceConfig",fillXmlObject(ito)));
		return sb.toString();
	}

	// Returns only the inner field elements with no enclosing element, so the result can be nested
	// inside another element; toXml supplies the wrapper.
	public static String fillXmlObject(ServiceConfig  ito)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(ServiceConfigKeySerializer.fillXmlObject(ito));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded",ito.getDateAdded(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified",ito.getDateModified(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser",ito.getCreateUser(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser",ito.getUpdateUser(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision",RevisionSerializer.serializeXML(ito.getRevision()), false));
		sb.append(XMLSerializeHelper.wrappSimplevalue("description",ito.getDescription(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("interfaceClass",ito.getInterfaceClass(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("locateKey",ito.getLocateKey(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("managerClass",ito.getManagerClass(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("residentSessionMode",ito.getResidentSessionMode(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("shutdownOrder",ito.getShutdownOrder(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("shouldUseContext",ito.getShouldUseContext(), true));
		// A null map and an empty map both produce the same self-closing configMap element.
		if (ito.getConfigMap() != null && !ito.getConfigMap().isEmpty())
		{
			Iterator<String> iterator = ito.getConfigMap().keySet().iterator();
			StringBuilder mapBuffer = new StringBuilder();
			while (iterator.hasNext())
			{
				// Each entry becomes an item holding key and value children, so a map {a=1} nests
				// configMap, map, item, then key and value.
				StringBuilder itemBuffer = new StringBuilder();
				String nextKey = iterator.next();
				String nextVal = ito.getConfigMap().get(nextKey);
				itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(nextKey), false));
				itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", IQSerializeUtilities.xmlSerializeObject(nextVal), false));
				mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", itemBuffer.toString()));
			}
			String mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", mapBuffer.toString());
			sb.append(XMLSerializeHelper.wrappSimplevalue("configMap", mapBufferNode));
		}else{
    		sb.append("<").append("configMap").append("/>");	
		}
		return sb.toString();
	}
	
	
	

	public static ServiceConfig fromXml(String xml) 
	{
		// Parses the text and reads the fields from its root element, the element that toXml
		// writes.
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		ServiceConfig ito = fromNode(element);
		return ito;
	}

	public static ServiceConfig fromNode(Node node) 
	{
		ServiceConfig ito = new ServiceConfigImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	public static void fillObjectFromXML(ServiceConfig ito, Node element) 
	{
		ServiceConfigKeySerializer.fillObjectFromXML(ito, element);
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
		Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
		ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));
		ito.setDescription(XMLSerializeHelper.stringValueFromXml(element, "description"));
		ito.setInterfaceClass(XMLSerializeHelper.stringValueFromXml(element, "interfaceClass"));
		ito.setLocateKey(XMLSerializeHelper.stringValueFromXml(element, "locateKey"));
		ito.setManagerClass(XMLSerializeHelper.stringValueFromXml(element, "managerClass"));
		// The numbers and the boolean are set only when the helper yields a value, so an absent
		// element leaves the default from ServiceConfigImpl in place and no null reaches the
		// setter.
		Integer tmpResidentSessionMode = XMLSerializeHelper.intValueFromXml(element, "residentSessionMode");
		if (tmpResidentSessionMode != null)
			ito.setResidentSessionMode(tmpResidentSessionMode);
		Integer tmpShutdownOrder = XMLSerializeHelper.intValueFromXml(element, "shutdownOrder");
		if (tmpShutdownOrder != null)
			ito.setShutdownOrder(tmpShutdownOrder);
		Boolean tmpShouldUseContext = XMLSerializeHelper.booleanValueFromXml(element, "shouldUseContext");
		if (tmpShouldUseContext != null)
			ito.setShouldUseContext(tmpShouldUseContext);
		// The cast to Map<String, String> is unchecked, so a non-string entry shows up only when
		// that entry is read.
		ito.setConfigMap((Map<String, String>)XMLSerializeHelper.mapValueFromXml(element, "configMap", true));
	}

	// Appends one complete ServiceConfig element per entry and wraps them under nodeName; a null
	// or empty list yields a self-closing element, e.g. nodeName "services" gives <services/>.
	static public String createXmlListforNodeName(String nodeName, java.util.List<ServiceConfig> values) 
	{
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0)
		{
			for (ServiceConfig value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		else
		{
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}
	
	// Builds the same output as the list variant, for an array.
	static public String createXmlArrayforNodeName(String nodeName, ServiceConfig[] values) 
	{
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0)
		{
			for (ServiceConfig value : values)
				sb.append(toXml(value));
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		else
		{
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	// Adds two type tags, both "ServiceConfig", before the fields; checked exceptions from
	// fillJsonObject are rethrown unchecked so callers need no throws clause.
	public static String toJSON (ServiceConfig ito)
	{
		String result = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "ServiceConfig");
			jsonObject.put("itoClass", "ServiceConfig");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		 
		return result;

	}

			

	// Dates are written only when set, as numbers from dateToLong. The other fields are put
	// directly, and org.json's put drops a key whose value is null.
	public  static void  fillJsonObject (ServiceConfig ito, JSONObject jsonObject) throws Exception 
	{
		ServiceConfigKeySerializer.fillJsonObject(ito, jsonObject);
		if (ito.getDateAdded() != null)
			jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
		if (ito.getDateModified() != null)
			jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
		jsonObject.put("createUser", ito.getCreateUser());
		jsonObject.put("updateUser", ito.getUpdateUser());
		jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));
		jsonObject.put("description", ito.getDescription());
		jsonObject.put("interfaceClass", ito.getInterfaceClass());
		jsonObject.put("locateKey", ito.getLocateKey());
		jsonObject.put("managerClass", ito.getManagerClass());
		jsonObject.put("residentSessionMode", ito.getResidentSessionMode());
		jsonObject.put("shutdownOrder", ito.getShutdownOrder());
		jsonObject.put("shouldUseContext", ito.getShouldUseContext());
		//configMap Map<String, String>
		if (ito.getConfigMap() != null && !ito.getConfigMap().isEmpty())
		{
			// An empty map is left out instead of being written as an empty object, so fillObject
			// then leaves the field untouched.
			jsonObject.put("configMap", IQSerializeUtilities.serializeJsonMap(ito.getConfigMap()));
		}
	}
	
	
	
	// Copies fields into an existing object; isNull is true for a missing key and for a JSON null
	// alike, so absent fields keep val's current values.
	public static void fillObject(JSONObject jsonObject, ServiceConfig val) throws Exception 
	{
		ServiceConfigKeySerializer.fillObject(jsonObject, val);
		if (!jsonObject.isNull("dateAdded"))
		{
			// fillJsonObject writes dates as longs, and optString turns such a number into its
			// decimal text before parseDate reads it.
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
		// Unlike the other fields, revision is read with get, which throws for a missing key, so
		// JSON without a revision entry fails here; a JSON null is passed on to deserializeJSON.
		Object objrevision = jsonObject.get("revision");
		val.setRevision(RevisionSerializer.deserializeJSON(objrevision));
		if (!jsonObject.isNull("description"))
		{
			val.setDescription(jsonObject.optString("description"));
		}
		if (!jsonObject.isNull("interfaceClass"))
		{
			val.setInterfaceClass(jsonObject.optString("interfaceClass"));
		}
		if (!jsonObject.isNull("locateKey"))
		{
			val.setLocateKey(jsonObject.optString("locateKey"));
		}
		if (!jsonObject.isNull("managerClass"))
		{
			val.setManagerClass(jsonObject.optString("managerClass"));
		}
		if (!jsonObject.isNull("residentSessionMode"))
		{
			val.setResidentSessionMode(jsonObject.optInt("residentSessionMode"));
		}
		if (!jsonObject.isNull("shutdownOrder"))
		{
			val.setShutdownOrder(jsonObject.optInt("shutdownOrder"));
		}
		if (!jsonObject.isNull("shouldUseContext"))
		{
			val.setShouldUseContext(jsonObject.optBoolean("shouldUseContext"));
		}
      	// configMap is rebuilt only when it is a JSON object, and the new HashMap replaces any
      	// earlier map. Each value is cast to String, so a number or nested value fails with
      	// ClassCastException, which fromJSON rethrows as RuntimeException.
      	if (jsonObject.optJSONObject("configMap") != null)
    	{
			JSONObject o = jsonObject.optJSONObject("configMap");
			Iterator<String> keys = o.keys();
			java.util.Map<String, String> map = new java.util.HashMap<String, String>();
			while (keys.hasNext())
			{
				String key = keys.next();
				String value = (String)o.get(key);
				if (value != null)
					map.put(key, value);
			}
	        val.setConfigMap(map);
    	}
	}

		


	public static ServiceConfig fromJSON (String jsonString) 
	{
		ServiceConfig returnObject = null;
		// Null, empty text and the literal "null" return null without parsing; any other text must
		// parse as a JSON object, or a RuntimeException is thrown.
		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0)
		{
			try
			{
				 JSONObject jsonObject = new JSONObject(jsonString);
				 returnObject = (ServiceConfig)new ServiceConfigImpl();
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
