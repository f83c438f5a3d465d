/*
 * Converts a UserInfo to and from XML and JSON strings. On the XML side, toXml wraps the markup
 * from fillXmlObject in a UserInfo element, and fromXml parses a document and passes its root to
 * fromNode and fillObjectFromXML. On the JSON side, toJSON adds two type markers before
 * fillJsonObject writes the fields, and fromJSON parses and hands off to fillObject. The list and
 * array helpers repeat toXml for each element. All methods are static and keep no state, and
 * checked failures inside toJSON and fromJSON are rethrown as RuntimeException.
 */
package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.UserInfo;
import com.renrevia.search.impl.UserInfoImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: UserInfoSerializer.java 55942 2013-12-06 23:24:22Z developer.one@company.example $")
public class UserInfoSerializer
{
	public static String toXml(UserInfo ito)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("UserInfo", fillXmlObject(ito)));
		return sb.toString();
	}
	
	/**
	 * Writes one element per string field in a fixed order and then the two maps, with no
	 * enclosing element, so toXml or another caller can embed the result.
	 */
	public static String fillXmlObject(UserInfo ito)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("displayName", ito.getDisplayName(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("id", ito.getId(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("login", ito.getLogin(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("repositoryRefKey", ito.getRepositoryRefKey(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("defaultViewRefKey", ito.getDefaultViewRefKey(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("defaultLocale", ito.getDefaultLocale(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("reportingGroup", ito.getReportingGroup(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("principal", ito.getPrincipal(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("domain", ito.getDomain(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("email", ito.getEmail(), true));
		
		// A null map and an empty map produce the same self-closing element; otherwise the entries
		// nest as attributeMap, then map, then one item per entry holding key and value, in the
		// map's key iteration order.
		if (ito.getAttributeMap() != null && !ito.getAttributeMap().isEmpty())
		{
			// attributeMap
            Iterator<String> _map_iterator = ito.getAttributeMap().keySet().iterator();
            StringBuilder _map_mapBuffer = new StringBuilder();
            while(_map_iterator.hasNext())
            {
            	StringBuilder _map_itemBuffer = new StringBuilder();
       		  	String _map_nextKey = _map_iterator.next();
       		  	String _map_nextVal = ito.getAttributeMap().get(_map_nextKey);
       		  	_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey), false));
       		  	_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", IQSerializeUtilities.xmlSerializeObject(_map_nextVal), false));
       		  	_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
            }
   		  	String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
            sb.append(XMLSerializeHelper.wrappSimplevalue("attributeMap", _map_mapBufferNode));
		} else {
			sb.append("<").append("attributeMap").append("/>");
		}
		
		// Uses the same layout as attributeMap, under the SSOFieldMap name.
		if (ito.getSSOFieldMap() != null && !ito.getSSOFieldMap().isEmpty())
		{
			// SSOFieldMap
            Iterator<String> _map_iterator = ito.getSSOFieldMap().keySet().iterator();
            StringBuilder _map_mapBuffer = new StringBuilder();
            while(_map_iterator.hasNext())
            {
            	StringBuilder _map_itemBuffer = new StringBuilder();
       		  	String _map_nextKey = _map_iterator.next();
       		  	String _map_nextVal = ito.getSSOFieldMap().get(_map_nextKey);
       		  	_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey), false));
       		  	_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", IQSerializeUtilities.xmlSerializeObject(_map_nextVal), false));
       		  	_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
            }
   		  	String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
            sb.append(XMLSerializeHelper.wrappSimplevalue("SSOFieldMap", _map_mapBufferNode));
		} else {
			sb.append("<").append("SSOFieldMap").append("/>");
		}
		return sb.toString();
	}
	
	/**
	 * Fields are read from the root element whatever its tag is.
	 */
	public static UserInfo fromXml(String xml)
	{
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		UserInfo ito = fromNode(element);
		return ito;
	}

	/**
	 * Always builds a new UserInfoImpl and fills it, so the result is never null.
	 */
	public static UserInfo fromNode(Node node)
	{
		UserInfo ito = new UserInfoImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * Every setter is called whether or not the child node exists, so each field of ito is
	 * overwritten with whatever the helper returns for that name; the names must match those
	 * written by fillXmlObject.
	 */
	public static void fillObjectFromXML(UserInfo ito, Node element)
	{
		ito.setDisplayName(XMLSerializeHelper.stringValueFromXml(element, "displayName"));
		ito.setId(XMLSerializeHelper.stringValueFromXml(element, "id"));
		ito.setLogin(XMLSerializeHelper.stringValueFromXml(element, "login"));
		ito.setRepositoryRefKey(XMLSerializeHelper.stringValueFromXml(element, "repositoryRefKey"));
		ito.setDefaultViewRefKey(XMLSerializeHelper.stringValueFromXml(element, "defaultViewRefKey"));
		ito.setDefaultLocale(XMLSerializeHelper.stringValueFromXml(element, "defaultLocale"));
		ito.setReportingGroup(XMLSerializeHelper.stringValueFromXml(element, "reportingGroup"));
		ito.setPrincipal(XMLSerializeHelper.stringValueFromXml(element, "principal"));
		ito.setDomain(XMLSerializeHelper.stringValueFromXml(element, "domain"));
		ito.setEmail(XMLSerializeHelper.stringValueFromXml(element, "email"));
		ito.setAttributeMap(XMLSerializeHelper.mapValueFromXml(element, "attributeMap"));
		ito.setSSOFieldMap(XMLSerializeHelper.mapValueFromXml(element, "SSOFieldMap"));
	}

	/**
	 * Concatenates the toXml output of each element inside one nodeName element, and a null or
	 * empty list yields <nodeName/>. Elements must be non-null because toXml reads their getters.
	 */
	public static String createXmlListforNodeName(String nodeName, List<UserInfo> values)
	{
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0)
		{
			for (UserInfo value : values)
			{
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	/**
	 * Array counterpart of createXmlListforNodeName, with the same handling of null and empty
	 * input.
	 */
	public static String createXmlArrayforNodeName(String nodeName, UserInfo[] values)
	{
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0)
		{
			for (UserInfo value : values)
			{
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}
	
	/**
	 * Two marker keys naming the type are put in before the fields, and any exception from
	 * building the object comes back wrapped in RuntimeException.
	 */
	public static String toJSON(UserInfo ito)
	{
	   String result = null;
	   try{
		   JSONObject jsonObject = new JSONObject();
		   jsonObject.put("itoModeClass", "UserInfo");
		   jsonObject.put("itoClass","UserInfo");
		   
		   fillJsonObject(ito, jsonObject);
		   result = jsonObject.toString();
	   } catch (Exception e){
		   throw new RuntimeException(e);
	   }
	   return result;
	}
	
	/**
	 * In org.json, put with a null value removes the key, so null fields are left out. Maps are
	 * written only when non-empty, so a null map and an empty map are both absent from the output.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void fillJsonObject(UserInfo ito, JSONObject jsonObject) throws Exception
	{
		jsonObject.put("displayName", ito.getDisplayName());
		jsonObject.put("id", ito.getId());
		jsonObject.put("login", ito.getLogin());
		jsonObject.put("repositoryRefKey", ito.getRepositoryRefKey());
		jsonObject.put("defaultViewRefKey", ito.getDefaultViewRefKey());
		jsonObject.put("defaultLocale", ito.getDefaultLocale());
		jsonObject.put("reportingGroup", ito.getReportingGroup());
		jsonObject.put("principal", ito.getPrincipal());
		jsonObject.put("domain", ito.getDomain());
		jsonObject.put("email", ito.getEmail());
				
		if (ito.getAttributeMap() != null && !ito.getAttributeMap().isEmpty())
		{
			jsonObject.put("attributeMap", IQSerializeUtilities.serializeJsonMap((ito.getAttributeMap())));
		}
				
		if (ito.getSSOFieldMap() != null && !ito.getSSOFieldMap().isEmpty())
		{
			jsonObject.put("SSOFieldMap", IQSerializeUtilities.serializeJsonMap((ito.getSSOFieldMap())));
		}
	}
	
	/**
	 * isNull is true both for a missing key and for JSON null, so such fields keep val's current
	 * value. optString turns non-string values into text; for example, the number 42 becomes "42".
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void fillObject(JSONObject jsonObject, UserInfo val) throws Exception
	{
		if(!jsonObject.isNull("displayName")){ 
			val.setDisplayName(jsonObject.optString("displayName"));
  		}
		if(!jsonObject.isNull("id")){ 
			val.setId(jsonObject.optString("id"));
  		}
		if(!jsonObject.isNull("login")){ 
			val.setLogin(jsonObject.optString("login"));
  		}
		if(!jsonObject.isNull("repositoryRefKey")){ 
			val.setRepositoryRefKey(jsonObject.optString("repositoryRefKey"));
  		}
		if(!jsonObject.isNull("defaultViewRefKey")){ 
			val.setDefaultViewRefKey(jsonObject.optString("defaultViewRefKey"));
  		}
		if(!jsonObject.isNull("defaultLocale")){ 
			val.setDefaultLocale(jsonObject.optString("defaultLocale"));
  		}
		if(!jsonObject.isNull("reportingGroup")){ 
			val.setReportingGroup(jsonObject.optString("reportingGroup"));
  		}
		if(!jsonObject.isNull("principal")){ 
			val.setPrincipal(jsonObject.optString("principal"));
  		}
		if(!jsonObject.isNull("domain")){ 
			val.setDomain(jsonObject.optString("domain"));
  		}
		if(!jsonObject.isNull("email")){ 
			val.setEmail(jsonObject.optString("email"));
  		}
		// If the key holds no JSON object, the existing map is kept; otherwise a fresh HashMap
		// replaces it. Each value is cast to String, so a non-string entry such as a number throws
		// ClassCastException out of this method.
		if (jsonObject.optJSONObject("attributeMap") != null)
		{
			JSONObject _map_obj = jsonObject.optJSONObject("attributeMap");
            Iterator<String> _map_keyiter = _map_obj.keys();
            Map _map = new HashMap();
            while (_map_keyiter.hasNext())
            {
				String _map_key = _map_keyiter.next();
				String _map_val = (String)_map_obj.get(_map_key);
				if (_map_val != null)
				{
					_map.put(_map_key, _map_val);
				}
           	}   		  	
           	val.setAttributeMap(_map);
       	}		
		// Handled the same way as attributeMap.
		if (jsonObject.optJSONObject("SSOFieldMap") != null)
		{
			JSONObject _map_obj = jsonObject.optJSONObject("SSOFieldMap");
            Iterator<String> _map_keyiter = _map_obj.keys();
            Map _map = new HashMap();
            while (_map_keyiter.hasNext())
            {
				String _map_key = _map_keyiter.next();
				String _map_val = (String)_map_obj.get(_map_key);
				if (_map_val != null)
				{
					_map.put(_map_key, _map_val);
				}
           	}   		  	
           	val.setSSOFieldMap(_map);
       	}		
	}
	
	/**
	 * Null, empty or the literal text "null" returns null without parsing. Anything else must be a
	 * JSON object, and failures while parsing or filling come back as RuntimeException.
	 */
	public static UserInfo fromJSON(String jsonString)
	{
   		UserInfo returnObject = null;
   		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0)
   		{
   			try{
				JSONObject jsonObject = new JSONObject(jsonString);
				
				returnObject = new UserInfoImpl();
				fillObject(jsonObject, returnObject);
				
			}catch(Exception e){ 
				throw new RuntimeException(e);
			}
   		}
   		return returnObject;
  	}
}
