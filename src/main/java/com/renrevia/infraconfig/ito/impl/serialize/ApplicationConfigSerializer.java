/*
 * Converts an ApplicationConfig to and from XML and JSON text. Each direction handles the key
 * fields first through ApplicationConfigKeySerializer, then the config's own fields, and passes
 * nested languages, workspace config, service groups and environment variables to their own
 * serializers. XML output is built as strings with XMLSerializeHelper, while XML input is parsed
 * into a DOM and each field is looked up by child element name. The JSON side works on org.json
 * objects, and the public entry points turn any failure into a RuntimeException. The class keeps
 * no state, so every method is static and none depends on another having been called first.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.EnvironmentVariableITO;
import com.renrevia.infraconfig.ito.LanguageConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.WorkspaceConfig;
import com.renrevia.infraconfig.ito.impl.ApplicationConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@CodeRevision("$Id: $")
public class ApplicationConfigSerializer
{
	/**
	 * Produces the complete form of one config, which is the field elements from fillXmlObject
	 * placed under an ApplicationConfig element; fromXml and fromNode read this form back.
	 */
	public static String toXml(final ApplicationConfig ito)
	{
		final StringBuilder sb = new StringBuilder();
		sb.append(XMLSerializeHelper.wrappSimplevalue("ApplicationConfig", fillXmlObject(ito)));
		return sb.toString();
	}
	
	/**
	 * Emits only the inner field elements, with no enclosing element, so the caller chooses the
	 * wrapper. Key fields come first, then the fields below in a fixed order.
	 */
	public static String fillXmlObject(final ApplicationConfig ito)
	{
		final StringBuilder sb = new StringBuilder();
		sb.append(ApplicationConfigKeySerializer.fillXmlObject(ito));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(ito.getRevision()), false));
		sb.append(XMLSerializeHelper.wrappSimplevalue("name", ito.getName(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("description", ito.getDescription(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("appDirectoryPath", ito.getAppDirectoryPath(), true));
		// A missing default language is written as an empty self-closing element rather than left
		// out, so the tag is always present; fillObjectFromXML only sets the default language when
		// it finds a child node under that element.
		if (ito.getDefaultLanguage() != null)
		{
			sb.append(XMLSerializeHelper.wrappSimplevalue("defaultLanguage", LanguageConfigKeySerializer.toXml(ito.getDefaultLanguage())));
		}
		else
		{
			sb.append("<").append("defaultLanguage").append("/>");
		}
		sb.append(LanguageConfigKeySerializer.createXmlListforNodeName("languages", ito.getLanguages()));
		if (ito.getWorkspaceConfig() != null)
		{
			sb.append(XMLSerializeHelper.wrappSimplevalue("workspaceConfig", WorkspaceConfigSerializer.toXml(ito.getWorkspaceConfig())));
		}
		else
		{
			sb.append("<").append("workspaceConfig").append("/>");
		}
		sb.append(XMLSerializeHelper.wrappSimplevalue("staticInitClassList", IQSerializeUtilities.xmlSerializeObject(ito.getStaticInitClassList()), false));
		// A null map and an empty map both produce an empty serviceGroups element. Otherwise each
		// entry becomes an item that holds a key element and a value element, and the value
		// element's content is built by ServiceGroupConfigKeySerializer.createXmlListforNodeName
		// with node name list; items follow the key iteration order of the map the getter returns.
		if (ito.getServiceGroups() != null &&  !ito.getServiceGroups().isEmpty())
		{
	    	Iterator<String> _map_iterator = ito.getServiceGroups().keySet().iterator();
	    	 StringBuilder _map_mapBuffer = new StringBuilder();
	    	while (_map_iterator.hasNext()) {
	    		StringBuilder _map_itemBuffer = new StringBuilder();
	    		String _map_nextKey = _map_iterator.next();
	    		List<ServiceGroupConfigKey> _map_nextVal = ito.getServiceGroups().get(_map_nextKey);
		    	_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey), false));
		    	_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", ServiceGroupConfigKeySerializer.createXmlListforNodeName("list", _map_nextVal )));
				_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
	    	}
			String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
			sb.append(XMLSerializeHelper.wrappSimplevalue("serviceGroups", _map_mapBufferNode));
		}
		else
		{
			sb.append("<").append("serviceGroups").append("/>");
		}
		// Uses the same item, key and value layout as serviceGroups, written under
		// importedServiceGroups, so a change to one block must be matched in the other.
		if (ito.getImportedServiceGroups() != null &&  !ito.getImportedServiceGroups().isEmpty())
		{
	    	Iterator<String> _map_iterator = ito.getImportedServiceGroups().keySet().iterator();
	    	 StringBuilder _map_mapBuffer = new StringBuilder();
	    	while (_map_iterator.hasNext()) {
	    		StringBuilder _map_itemBuffer = new StringBuilder();
	    		String _map_nextKey = _map_iterator.next();
	    		List<ServiceGroupConfigKey> _map_nextVal = ito.getImportedServiceGroups().get(_map_nextKey);
		    	_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey), false));
		    	_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", ServiceGroupConfigKeySerializer.createXmlListforNodeName("list", _map_nextVal )));
				_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
	    	}
			String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
			sb.append(XMLSerializeHelper.wrappSimplevalue("importedServiceGroups", _map_mapBufferNode));
		}
		else
		{
			sb.append("<").append("importedServiceGroups").append("/>");
		}
		sb.append(EnvironmentVariableITOSerializer.createXmlListforNodeName("environmentVariables", ito.getEnvironmentVariables()));
		return sb.toString();
	}   
	
	/**
	 * Parses the text into a DOM and treats its root element as the config element, so the input
	 * should be what toXml produces, not the bare output of fillXmlObject.
	 */
	public static ApplicationConfig fromXml(final String xml)
	{
		final Document doc = XMLSerializeHelper.docFromXml(xml);
		final Element element = doc.getDocumentElement();
		final ApplicationConfig ito = fromNode(element);
		return ito;
	}
	
	
	
	/**
	 * Always starts from a new ApplicationConfigImpl, so fields with no matching XML content keep
	 * whatever that class sets them to.
	 */
	public static ApplicationConfig fromNode(final Node node)
	{
		final ApplicationConfig ito = new ApplicationConfigImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}
	
	/**
	 * Fills the given object in place rather than creating one. Scalar fields and the revision are
	 * set from whatever the helpers return for each child name. The default language, languages,
	 * workspace config and environment variables are set only when their elements are found and
	 * have content; otherwise the object's current values stay.
	 */
	public static void fillObjectFromXML(ApplicationConfig ito, final Node element)
	{
		ApplicationConfigKeySerializer.fillObjectFromXML(ito, element);
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
		Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
		ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));
		ito.setName(XMLSerializeHelper.stringValueFromXml(element, "name"));
		ito.setDescription(XMLSerializeHelper.stringValueFromXml(element, "description"));
		ito.setAppDirectoryPath(XMLSerializeHelper.stringValueFromXml(element, "appDirectoryPath"));
		Node defaultLanguageNode  = XMLSerializeHelper.nodeForElement(element, "defaultLanguage");
		if (defaultLanguageNode != null) 
		{
			// The first valid child, not the defaultLanguage element itself, is the serialized
			// LanguageConfigKey, because the writer placed LanguageConfigKeySerializer.toXml
			// output inside this tag.
			Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(defaultLanguageNode);
			if (nodeToUse != null) {
				final LanguageConfigKey relIto = LanguageConfigKeySerializer.fromNode(nodeToUse);
				ito.setDefaultLanguage(relIto);
			}
		}
		Node languagesNode  = XMLSerializeHelper.nodeForElement(element, "languages");
		if (languagesNode != null) 
		{
			// Child lists include text nodes such as indentation, so only element nodes are
			// deserialized. For example, a languages element with two children and whitespace
			// before, between and after them has five child nodes but gives a two-item list. One
			// that holds only whitespace sets an empty list, while a self-closing one has no
			// children and leaves the languages unchanged.
			NodeList nl = languagesNode.getChildNodes();
			if (nl!=null && nl.getLength()>0)			
			{
				List<LanguageConfigKey> listToAdd = new ArrayList<LanguageConfigKey>();
				for (int i=0;i<nl.getLength();i++)
				{
					Node nextNodeToUse = nl.item(i);
					if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE)
					{
						listToAdd.add(LanguageConfigKeySerializer.fromNode(nextNodeToUse));
					}
				}
				ito.setLanguages(listToAdd);
			}
		}
		Node workspaceConfigNode  = XMLSerializeHelper.nodeForElement(element, "workspaceConfig");
		if (workspaceConfigNode != null) 
		{
			Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(workspaceConfigNode);
			if (nodeToUse != null) {
				final WorkspaceConfig relIto = WorkspaceConfigSerializer.fromNode(nodeToUse);
				ito.setWorkspaceConfig(relIto);
			}
		}
		// The string list and both service-group maps are read back entirely by XMLSerializeHelper
		// rather than by loops like the item, key and value loops used when writing.
		ito.setStaticInitClassList(XMLSerializeHelper.listValueFromXml(element, "staticInitClassList"));
		ito.setServiceGroups(XMLSerializeHelper.mapValueFromXml(element, "serviceGroups"));
		ito.setImportedServiceGroups(XMLSerializeHelper.mapValueFromXml(element, "importedServiceGroups"));
		Node environmentVariablesNode  = XMLSerializeHelper.nodeForElement(element, "environmentVariables");
		if (environmentVariablesNode != null) 
		{
			// Environment variables use the same element-node filtering as languages.
			NodeList nl = environmentVariablesNode.getChildNodes();
			if (nl!=null && nl.getLength()>0)			
			{
				List<EnvironmentVariableITO> listToAdd = new ArrayList<EnvironmentVariableITO>();
				for (int i=0;i<nl.getLength();i++)
				{
					Node nextNodeToUse = nl.item(i);
					if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE)
					{
						listToAdd.add(EnvironmentVariableITOSerializer.fromNode(nextNodeToUse));
					}
				}
				ito.setEnvironmentVariables(listToAdd);
			}
		}
	}   
	
	/**
	 * Serializes each config with toXml, so every entry carries its own ApplicationConfig element,
	 * and wraps them all in one nodeName element. A null or empty list gives only a self-closing
	 * element, for example "<apps/>" when nodeName is apps. A null entry is not skipped: it is
	 * passed to toXml, which throws when it calls the getters.
	 */
	public static String createXmlListforNodeName(final String nodeName, final List<ApplicationConfig> values)
	{
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0)
		{
			for (ApplicationConfig value : values)
			{
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		else
			return sb.append("<").append(nodeName).append("/>").toString();
	}
	
	/**
	 * Array counterpart of createXmlListforNodeName, with the same empty-input and wrapping rules.
	 */
	public static String createXmlArrayforNodeName(final String nodeName, final ApplicationConfig[] values)
	{
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0)
		{
			for (ApplicationConfig value : values)
			{
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		else
			return sb.append("<").append(nodeName).append("/>").toString();
	}
	
	
	
	/**
	 * Tags the object with itoModeClass and itoClass, both set to ApplicationConfig, before the
	 * fields. Any exception raised while filling, including checked JSON errors, becomes a
	 * RuntimeException, so callers need no throws clause.
	 */
	public static String toJSON(final ApplicationConfig ito)
	{
		String result = null;
		try
        {
			JSONObject jsonObject = new JSONObject();
	    	jsonObject.put("itoModeClass", "ApplicationConfig");
	    	jsonObject.put("itoClass", "ApplicationConfig");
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
	 * Dates are written as numbers from dateToLong, and only when present. In org.json, put with a
	 * null value removes the key, so null strings leave their keys out. Nested objects are
	 * serialized by their own toJSON and parsed again into JSONObject, so they are embedded as
	 * objects rather than quoted strings. Lists are written even when empty, as [], but maps only
	 * when they have entries.
	 */
	public static void fillJsonObject(final ApplicationConfig ito, final JSONObject jsonObject) throws Exception
	{
			ApplicationConfigKeySerializer.fillJsonObject(ito , jsonObject);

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
			// The revision is always put, whatever serializeJSON returns, because fillObject reads
			// it back with get, which has no default.
			jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));
			jsonObject.put("name", ito.getName());
			jsonObject.put("description", ito.getDescription());
			jsonObject.put("appDirectoryPath", ito.getAppDirectoryPath());
			if (ito.getDefaultLanguage() != null)
			{
				jsonObject.put("defaultLanguage", new JSONObject(ito.getDefaultLanguage().toJSON()));
			}
			if (ito.getLanguages() != null)
			{
				JSONArray jsonArray = new JSONArray();
				for (LanguageConfigKey _nextVal : ito.getLanguages())
				{
					jsonArray.put(new JSONObject(_nextVal.toJSON()));
				}
				jsonObject.put("languages", jsonArray);
			}
			if (ito.getWorkspaceConfig() != null)
			{
				jsonObject.put("workspaceConfig", new JSONObject(ito.getWorkspaceConfig().toJSON()));
			}
			if (ito.getStaticInitClassList() != null)
			{
				jsonObject.put("staticInitClassList", IQSerializeUtilities.objectToJson(ito.getStaticInitClassList()));
			}
			if (ito.getServiceGroups() != null && !ito.getServiceGroups().isEmpty())
			{
				jsonObject.put("serviceGroups", IQSerializeUtilities.serializeJsonMap(ito.getServiceGroups())); 
			}
			if (ito.getImportedServiceGroups() != null && !ito.getImportedServiceGroups().isEmpty())
			{
				jsonObject.put("importedServiceGroups", IQSerializeUtilities.serializeJsonMap(ito.getImportedServiceGroups())); 
			}
			if (ito.getEnvironmentVariables() != null)
			{
				JSONArray jsonArray = new JSONArray();
				for (EnvironmentVariableITO _nextVal : ito.getEnvironmentVariables())
				{
					jsonArray.put(new JSONObject(_nextVal.toJSON()));
				}
				jsonObject.put("environmentVariables", jsonArray);
			}
	}
	
	
	/**
	 * Absent keys and explicit JSON nulls both make isNull true, so those fields keep the value
	 * the target already has. Dates were written as numbers, and optString turns them into their
	 * decimal text before parseDate receives them.
	 */
	public static void fillObject(final JSONObject jsonObject, final ApplicationConfig val) throws Exception
	{
			ApplicationConfigKeySerializer.fillObject(jsonObject, val); 
			if (jsonObject.isNull("dateAdded") == false)
			{
				val.setDateAdded(IQSerializeUtilities.parseDate(jsonObject.optString("dateAdded")));
			}
			if (jsonObject.isNull("dateModified") == false)
			{
				val.setDateModified(IQSerializeUtilities.parseDate(jsonObject.optString("dateModified")));
			}
			if (jsonObject.isNull("createUser") == false )
			{
				val.setCreateUser(jsonObject.optString("createUser"));
			}
			if (jsonObject.isNull("updateUser") == false )
			{
				val.setUpdateUser(jsonObject.optString("updateUser"));
			}
			// Unlike the other fields, the revision is read with get, which throws JSONException
			// when the key is missing. The input must therefore contain a revision entry; fromJSON
			// wraps that exception in a RuntimeException.
			val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));
			if (jsonObject.isNull("name") == false )
			{
				val.setName(jsonObject.optString("name"));
			}
			if (jsonObject.isNull("description") == false )
			{
				val.setDescription(jsonObject.optString("description"));
			}
			if (jsonObject.isNull("appDirectoryPath") == false )
			{
				val.setAppDirectoryPath(jsonObject.optString("appDirectoryPath"));
			}
			if (jsonObject.opt("defaultLanguage") != null && jsonObject.isNull("defaultLanguage") == false)
			{
				val.setDefaultLanguage(LanguageConfigKeySerializer.fromJSON(jsonObject.get("defaultLanguage").toString()));
			}
			// An absent, non-array or empty languages value leaves the current list untouched, so
			// the empty array that fillJsonObject writes for an empty list does not replace an
			// existing list. getJSONObject throws if an element is not an object.
			if (jsonObject.optJSONArray("languages") != null && jsonObject.optJSONArray("languages").length() > 0)
			{
				JSONArray jsonArray = jsonObject.optJSONArray("languages");
				List<LanguageConfigKey> listToAdd = new ArrayList<LanguageConfigKey>();
				for (int i = 0; i < jsonArray.length(); i++)
				{
					listToAdd.add(LanguageConfigKeySerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
					
				}
				val.setLanguages(listToAdd);
			}
			if (jsonObject.opt("workspaceConfig") != null && jsonObject.isNull("workspaceConfig") == false)
			{
				val.setWorkspaceConfig(WorkspaceConfigSerializer.fromJSON(jsonObject.get("workspaceConfig").toString()));
			}
			// Each element goes through jsonToObject with String.class and is then cast to String,
			// so an element that does not convert to a String makes the cast throw
			// ClassCastException.
			if (jsonObject.optJSONArray("staticInitClassList") != null && jsonObject.optJSONArray("staticInitClassList").length() > 0)
			{
				JSONArray jsonArray = jsonObject.optJSONArray("staticInitClassList");
				List<String> listToAdd = new ArrayList<String>();
				for (int i = 0; i < jsonArray.length(); i++)
				{
					Object _deserializedObject = IQSerializeUtilities.jsonToObject(jsonArray.get(i), String.class);
					listToAdd.add((String)_deserializedObject);
					
				}
				val.setStaticInitClassList(listToAdd);
			}
			// Only an object value is read, so a null or non-object serviceGroups leaves the
			// existing map. When an object is present, a new map is built and replaces the old
			// one; the two are not merged.
			if (jsonObject.optJSONObject("serviceGroups") != null)
			{
				JSONObject o = jsonObject.optJSONObject("serviceGroups");
				Iterator<String> keys = o.keys();
				Map<String, List<ServiceGroupConfigKey>> map = new HashMap<String, List<ServiceGroupConfigKey>>();
				while(keys.hasNext()) {
				    String key = keys.next();
				    Object temp = o.get(key);
				    JSONArray jsonArray = null;
					// Each value is either a {"list":{"source":[...]}} wrapper or a plain array
					if (temp instanceof JSONObject) 
					{
					    JSONObject _tempJson = (JSONObject)temp;
						if (_tempJson.opt("list") != null && _tempJson.isNull("list") == false)
						{
							// A list entry that is not a JSON object makes this cast throw
							// ClassCastException, which fromJSON wraps.
							JSONObject _tempList = (JSONObject)_tempJson.get("list");
							if (_tempList.optJSONArray("source") != null && _tempList.optJSONArray("source").length() > 0)
							{
								jsonArray = _tempList.optJSONArray("source");
							}
						}

				    } 
					else if (temp instanceof JSONArray)
					{
					    jsonArray = (JSONArray)temp;
				    }
					// Every key gets an entry, even when its value matched neither shape or held
					// an empty source array. For example, {"a":[{...}],"b":{"list":{"source":[]}}}
					// maps a to a one-item list and b to an empty list.
					List<ServiceGroupConfigKey> value = new ArrayList<ServiceGroupConfigKey>();
					for (int i = 0; jsonArray != null && i < jsonArray.length(); i++)
					{
						value.add(ServiceGroupConfigKeySerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
					}
					if (value != null)
					{
						map.put(key, value);
					}
				}
				val.setServiceGroups(map);
			}
			// Follows the same shapes and rebuild rules as serviceGroups and stores the result as
			// importedServiceGroups, so a change to one loop must be matched in the other.
			if (jsonObject.optJSONObject("importedServiceGroups") != null)
			{
				JSONObject o = jsonObject.optJSONObject("importedServiceGroups");
				Iterator<String> keys = o.keys();
				Map<String, List<ServiceGroupConfigKey>> map = new HashMap<String, List<ServiceGroupConfigKey>>();
				while(keys.hasNext()) {
				    String key = keys.next();
				    Object temp = o.get(key);
				    JSONArray jsonArray = null;
					if (temp instanceof JSONObject) 
					{
					    JSONObject _tempJson = (JSONObject)temp;
						if (_tempJson.opt("list") != null && _tempJson.isNull("list") == false)
						{
							JSONObject _tempList = (JSONObject)_tempJson.get("list");
							if (_tempList.optJSONArray("source") != null && _tempList.optJSONArray("source").length() > 0)
							{
								jsonArray = _tempList.optJSONArray("source");
							}
						}

				    } 
					else if (temp instanceof JSONArray)
					{
					    jsonArray = (JSONArray)temp;
				    }
					List<ServiceGroupConfigKey> value = new ArrayList<ServiceGroupConfigKey>();
					for (int i = 0; jsonArray != null && i < jsonArray.length(); i++)
					{
						value.add(ServiceGroupConfigKeySerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
					}
					if (value != null)
					{
						map.put(key, value);
					}
				}
				val.setImportedServiceGroups(map);
			}
			// Follows the same empty-array rule as languages: only a non-empty array replaces the
			// environment variables.
			if (jsonObject.optJSONArray("environmentVariables") != null && jsonObject.optJSONArray("environmentVariables").length() > 0)
			{
				JSONArray jsonArray = jsonObject.optJSONArray("environmentVariables");
				List<EnvironmentVariableITO> listToAdd = new ArrayList<EnvironmentVariableITO>();
				for (int i = 0; i < jsonArray.length(); i++)
				{
					listToAdd.add(EnvironmentVariableITOSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
					
				}
				val.setEnvironmentVariables(listToAdd);
			}
	}

	
	/**
	 * Returns null, not an empty config, for null input, empty input or the literal text "null".
	 * Any other text must parse as a JSON object, and parse or fill errors come back as a
	 * RuntimeException wrapping the cause.
	 */
	public static ApplicationConfig fromJSON(final String jsonString)
	{
		ApplicationConfig returnObject = null;
		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0)
		{
			try 
			{
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new ApplicationConfigImpl();
				fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				 throw new RuntimeException(e);
			}
			
		}
		return returnObject;
	}
}
