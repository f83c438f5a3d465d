/*
 * Converts an InstanceConfig to and from XML text and JSON text, using static methods only and
 * holding no state. On the XML side, toXml wraps the body built by fillXmlObject in an
 * InstanceConfig element, and fromXml parses text into a DOM whose root element goes to fromNode,
 * which fills a new InstanceConfigImpl through fillObjectFromXML. On the JSON side, toJSON adds
 * two type tags and then calls fillJsonObject, and fromJSON parses text and calls fillObject. Each
 * of the four fill methods first hands the inherited key fields to InstanceConfigKeySerializer.
 * Nested objects, lists and maps are passed to the matching type serializers or to the generic
 * IQSerializeUtilities and XMLSerializeHelper routines.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfigKey;
import com.renrevia.infraconfig.ito.ClientLibraryConfigKey;
import com.renrevia.infraconfig.ito.DataBaseConfigkey;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.UIInstanceModule;
import com.renrevia.infraconfig.ito.impl.InstanceConfigImpl;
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

/**
 * This class is used to serialize/deserialize a InstanceConfig instance to/from a XML or JSON string
 * representation.
 */
@CodeRevision("$Id: $")
public class InstanceConfigSerializer {


	/**
	 * Produces one complete InstanceConfig element around the fillXmlObject body; the list and
	 * array helpers below call this once per element.
	 */
	public static String toXml(InstanceConfig ito) {
		StringBuilder sb = new StringBuilder();


		sb.append(XMLSerializeHelper.wrappSimplevalue("InstanceConfig", fillXmlObject(ito)));

		return sb.toString();
	}

	/**
	 * Returns only the element body, without an enclosing tag, so that toXml can wrap it. Fields
	 * are written in a fixed order, key fields first. Every nested object and map field always
	 * emits an element: either its full content or a self-closing tag when the value is null, or
	 * when a map is empty.
	 */
	public static String fillXmlObject(InstanceConfig ito) {
		StringBuilder sb = new StringBuilder();
		sb.append(InstanceConfigKeySerializer.fillXmlObject(ito));
		// The third argument is true for plain dates, strings and paths. It is false where the
		// content has already been produced by another serializer (revision, map keys and string
		// values, staticInitClassList).
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));
		// The revision is rendered by RevisionSerializer and embedded as is; fillObjectFromXML
		// reads it back from the same "revision" element.
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(ito.getRevision()), false));
		sb.append(XMLSerializeHelper.wrappSimplevalue("baseDirectoryPath", ito.getBaseDirectoryPath(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("appDirectoryPath", ito.getAppDirectoryPath(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dataDirectoryPath", ito.getDataDirectoryPath(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("productDirectoryPath", ito.getProductDirectoryPath(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("tempDirectoryPath", ito.getTempDirectoryPath(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("installDirectoryPath", ito.getInstallDirectoryPath(), true));
		// A null nested object becomes an empty self-closing element. On reading, no child node is
		// found inside it, so the setter is skipped.
		if (ito.getApplication() != null){
		sb.append(XMLSerializeHelper.wrappSimplevalue("application", ApplicationConfigKeySerializer.toXml(ito.getApplication())));
		} else {
		sb.append("<"+"application"+"/>");
		}
		if (ito.getInstanceRole() != null){
		sb.append(XMLSerializeHelper.wrappSimplevalue("instanceRole", InstanceRoleConfigKeySerializer.toXml(ito.getInstanceRole())));
		} else {
		sb.append("<"+"instanceRole"+"/>");
		}
		if (ito.getClientLibrary() != null){
		sb.append(XMLSerializeHelper.wrappSimplevalue("clientLibrary", ClientLibraryConfigKeySerializer.toXml(ito.getClientLibrary())));
		} else {
		sb.append("<"+"clientLibrary"+"/>");
		}
		// The uiModules element, empty or not, is built entirely by UIInstanceModuleSerializer.
		sb.append(UIInstanceModuleSerializer.createXmlListforNodeName("uiModules",ito.getUiModules()));
		// Map layout: a map element inside dataBaseConnections holds one item element per entry,
		// and each item holds a key element and a value element. A null map and an empty map both
		// give the same self-closing tag, so the reader cannot tell them apart.
		if (ito.getDataBaseConnections() != null && !ito.getDataBaseConnections().isEmpty()){
		// Entries are written in the map's own keySet order, so the item order in the output
		// depends on the map implementation that the InstanceConfig holds.
		Iterator<String> _map_iterator = ito.getDataBaseConnections().keySet().iterator();
		StringBuilder _map_mapBuffer = new StringBuilder();
		while(_map_iterator.hasNext()) {
			StringBuilder _map_itemBuffer = new StringBuilder();
			String _map_nextKey = _map_iterator.next();
			// The value is fetched by key inside the loop; a null value is passed to
			// DataBaseConfigkeySerializer.toXml unchanged.
			DataBaseConfigkey _map_nextVal = ito.getDataBaseConnections().get(_map_nextKey);
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key",IQSerializeUtilities.xmlSerializeObject(_map_nextKey),false));
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", DataBaseConfigkeySerializer.toXml(_map_nextVal)));
			_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
		}
		String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
		sb.append(XMLSerializeHelper.wrappSimplevalue("dataBaseConnections", _map_mapBufferNode));
		} else {
		sb.append("<"+"dataBaseConnections"+"/>");
		}
		// Uses the same item/key/value layout as dataBaseConnections, but each value is a list of
		// ServiceGroupConfigKey written as a "list" element.
		if (ito.getBootstrapServiceGroups() != null && !ito.getBootstrapServiceGroups().isEmpty()){
		Iterator<String> _map_iterator = ito.getBootstrapServiceGroups().keySet().iterator();
		StringBuilder _map_mapBuffer = new StringBuilder();
		while(_map_iterator.hasNext()) {
			StringBuilder _map_itemBuffer = new StringBuilder();
			String _map_nextKey = _map_iterator.next();
			List<ServiceGroupConfigKey> _map_nextVal = ito.getBootstrapServiceGroups().get(_map_nextKey);
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key",IQSerializeUtilities.xmlSerializeObject(_map_nextKey),false));
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", ServiceGroupConfigKeySerializer.createXmlListforNodeName("list", _map_nextVal)));
			_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
		}
		String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
		sb.append(XMLSerializeHelper.wrappSimplevalue("bootstrapServiceGroups", _map_mapBufferNode));
		} else {
		sb.append("<"+"bootstrapServiceGroups"+"/>");
		}
		// Same layout and list handling as bootstrapServiceGroups, under the
		// bootstrapImportedServiceGroups element.
		if (ito.getBootstrapImportedServiceGroups() != null && !ito.getBootstrapImportedServiceGroups().isEmpty()){
		Iterator<String> _map_iterator = ito.getBootstrapImportedServiceGroups().keySet().iterator();
		StringBuilder _map_mapBuffer = new StringBuilder();
		while(_map_iterator.hasNext()) {
			StringBuilder _map_itemBuffer = new StringBuilder();
			String _map_nextKey = _map_iterator.next();
			List<ServiceGroupConfigKey> _map_nextVal = ito.getBootstrapImportedServiceGroups().get(_map_nextKey);
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key",IQSerializeUtilities.xmlSerializeObject(_map_nextKey),false));
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", ServiceGroupConfigKeySerializer.createXmlListforNodeName("list", _map_nextVal)));
			_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
		}
		String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
		sb.append(XMLSerializeHelper.wrappSimplevalue("bootstrapImportedServiceGroups", _map_mapBufferNode));
		} else {
		sb.append("<"+"bootstrapImportedServiceGroups"+"/>");
		}
		// A string-to-string map: both key and value go through xmlSerializeObject, and neither is
		// delegated to a type serializer.
		if (ito.getNamedTransportMap() != null && !ito.getNamedTransportMap().isEmpty()){
		Iterator<String> _map_iterator = ito.getNamedTransportMap().keySet().iterator();
		StringBuilder _map_mapBuffer = new StringBuilder();
		while(_map_iterator.hasNext()) {
			StringBuilder _map_itemBuffer = new StringBuilder();
			String _map_nextKey = _map_iterator.next();
			String _map_nextVal = ito.getNamedTransportMap().get(_map_nextKey);
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key",IQSerializeUtilities.xmlSerializeObject(_map_nextKey),false));
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value",IQSerializeUtilities.xmlSerializeObject(_map_nextVal),false));
			_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
		}
		String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
		sb.append(XMLSerializeHelper.wrappSimplevalue("namedTransportMap", _map_mapBufferNode));
		} else {
		sb.append("<"+"namedTransportMap"+"/>");
		}
		// Unlike the maps, this list has no null or empty check; the value is always handed to
		// xmlSerializeObject as is.
		sb.append(XMLSerializeHelper.wrappSimplevalue("staticInitClassList",IQSerializeUtilities.xmlSerializeObject(ito.getStaticInitClassList()),false));
		// itoClassOverrides and serviceClassOverrides repeat the namedTransportMap layout, with
		// string keys and string values.
		if (ito.getItoClassOverrides() != null && !ito.getItoClassOverrides().isEmpty()){
		Iterator<String> _map_iterator = ito.getItoClassOverrides().keySet().iterator();
		StringBuilder _map_mapBuffer = new StringBuilder();
		while(_map_iterator.hasNext()) {
			StringBuilder _map_itemBuffer = new StringBuilder();
			String _map_nextKey = _map_iterator.next();
			String _map_nextVal = ito.getItoClassOverrides().get(_map_nextKey);
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key",IQSerializeUtilities.xmlSerializeObject(_map_nextKey),false));
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value",IQSerializeUtilities.xmlSerializeObject(_map_nextVal),false));
			_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
		}
		String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
		sb.append(XMLSerializeHelper.wrappSimplevalue("itoClassOverrides", _map_mapBufferNode));
		} else {
		sb.append("<"+"itoClassOverrides"+"/>");
		}
		if (ito.getServiceClassOverrides() != null && !ito.getServiceClassOverrides().isEmpty()){
		Iterator<String> _map_iterator = ito.getServiceClassOverrides().keySet().iterator();
		StringBuilder _map_mapBuffer = new StringBuilder();
		while(_map_iterator.hasNext()) {
			StringBuilder _map_itemBuffer = new StringBuilder();
			String _map_nextKey = _map_iterator.next();
			String _map_nextVal = ito.getServiceClassOverrides().get(_map_nextKey);
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key",IQSerializeUtilities.xmlSerializeObject(_map_nextKey),false));
		_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value",IQSerializeUtilities.xmlSerializeObject(_map_nextVal),false));
			_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
		}
		String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
		sb.append(XMLSerializeHelper.wrappSimplevalue("serviceClassOverrides", _map_mapBufferNode));
		} else {
		sb.append("<"+"serviceClassOverrides"+"/>");
		}

		return sb.toString();
	}

	/**
	 * The document's root element is treated as the InstanceConfig element, so the input must look
	 * like what toXml produces.
	 */
	public static InstanceConfig fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		final Element element = doc.getDocumentElement();
		InstanceConfig ito = fromNode(element);
		return ito;
	}

	/**
	 * Always creates an InstanceConfigImpl. Callers that already hold an instance can use
	 * fillObjectFromXML directly instead.
	 */
	public static InstanceConfig fromNode(Node node) {	
		InstanceConfig ito = new InstanceConfigImpl();
		fillObjectFromXML(ito,node);
		return ito;
	}
	
	/**
	 * Reads the fields back in the same order fillXmlObject writes them, again starting with the
	 * inherited key fields. Every setter for a simple field is called unconditionally, whatever
	 * the helper returns.
	 */
	public static void fillObjectFromXML(InstanceConfig ito, Node element) {
		InstanceConfigKeySerializer.fillObjectFromXML(ito,element);
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
		// The revision node is passed as found, without a null check, so
		// RevisionSerializer.deserializeXML has to deal with a missing element.
		Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
		ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));
		// Directory paths are read through xmlReplaceEnvValue rather than stringValueFromXml.
		// Their read path therefore differs from createUser and updateUser, although all of them
		// are written the same way.
		ito.setBaseDirectoryPath(XMLSerializeHelper.xmlReplaceEnvValue(element, "baseDirectoryPath"));
		ito.setAppDirectoryPath(XMLSerializeHelper.xmlReplaceEnvValue(element, "appDirectoryPath"));
		ito.setDataDirectoryPath(XMLSerializeHelper.xmlReplaceEnvValue(element, "dataDirectoryPath"));
		ito.setProductDirectoryPath(XMLSerializeHelper.xmlReplaceEnvValue(element, "productDirectoryPath"));
		ito.setTempDirectoryPath(XMLSerializeHelper.xmlReplaceEnvValue(element, "tempDirectoryPath"));
		ito.setInstallDirectoryPath(XMLSerializeHelper.xmlReplaceEnvValue(element, "installDirectoryPath"));
		// The wrapper element contains the nested serializer's own element, so the first valid
		// child, not the wrapper, goes to fromNode. When the wrapper or that child is missing, the
		// field keeps whatever the new InstanceConfigImpl started with.
		Node applicationNode = XMLSerializeHelper.nodeForElement(element, "application");
		if (applicationNode != null){
			Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(applicationNode);
			if (nodeToUse != null) {
				ApplicationConfigKey relIto = ApplicationConfigKeySerializer.fromNode(nodeToUse);
				ito.setApplication(relIto);
			}
		}
		Node instanceRoleNode = XMLSerializeHelper.nodeForElement(element, "instanceRole");
		if (instanceRoleNode != null){
			Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(instanceRoleNode);
			if (nodeToUse != null) {
				InstanceRoleConfigKey relIto = InstanceRoleConfigKeySerializer.fromNode(nodeToUse);
				ito.setInstanceRole(relIto);
			}
		}
		Node clientLibraryNode = XMLSerializeHelper.nodeForElement(element, "clientLibrary");
		if (clientLibraryNode != null){
			Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(clientLibraryNode);
			if (nodeToUse != null) {
				ClientLibraryConfigKey relIto = ClientLibraryConfigKeySerializer.fromNode(nodeToUse);
				ito.setClientLibrary(relIto);
			}
		}
		// Only element children are converted, which skips whitespace text between them. A wrapper
		// holding nothing but whitespace therefore still sets an empty list, while a childless
		// wrapper leaves the field untouched.
		Node uiModulesNode = XMLSerializeHelper.nodeForElement(element, "uiModules");
		if (uiModulesNode != null){
			NodeList nl = uiModulesNode.getChildNodes();
			if (nl != null && nl.getLength() > 0) {
				List<UIInstanceModule> listToAdd = new ArrayList<UIInstanceModule>();
				for(int i = 0; i < nl.getLength(); i++){
					Node nextNodeToUse = nl.item(i);
					if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {
					listToAdd.add(UIInstanceModuleSerializer.fromNode(nextNodeToUse));
					}
				}
				ito.setUiModules(listToAdd);
			}
		}
		// The maps and staticInitClassList are read with the generic helpers, not with the type
		// serializers that wrote their values.
		ito.setDataBaseConnections(XMLSerializeHelper.mapValueFromXml(element, "dataBaseConnections"));
		ito.setBootstrapServiceGroups(XMLSerializeHelper.mapValueFromXml(element, "bootstrapServiceGroups"));
		ito.setBootstrapImportedServiceGroups(XMLSerializeHelper.mapValueFromXml(element, "bootstrapImportedServiceGroups"));
		ito.setNamedTransportMap(XMLSerializeHelper.mapValueFromXml(element, "namedTransportMap"));
		ito.setStaticInitClassList(XMLSerializeHelper.listValueFromXml(element, "staticInitClassList"));
		ito.setItoClassOverrides(XMLSerializeHelper.mapValueFromXml(element, "itoClassOverrides"));
		ito.setServiceClassOverrides(XMLSerializeHelper.mapValueFromXml(element, "serviceClassOverrides"));
	}

	/**
	 * Each element is written with toXml, so two configs under nodeName "instances" give an
	 * instances element holding two InstanceConfig elements. A null or empty list gives a
	 * self-closing instances tag.
	 */
	public static String createXmlListforNodeName(String nodeName, List<InstanceConfig> values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0) {
			for(InstanceConfig value: values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * Array form of createXmlListforNodeName, with the same empty and null handling.
	 */
	public static String createXmlArrayforNodeName(String nodeName, InstanceConfig[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for(InstanceConfig value: values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * Both type tags are set to "InstanceConfig" before any field is added. Any exception from
	 * filling is rethrown unchecked, so callers do not declare it.
	 */
	public static String toJSON(InstanceConfig ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("itoModeClass", "InstanceConfig");
			jsonObject.put("itoClass", "InstanceConfig");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return result;
	}

	/**
	 * Dates are stored as numbers from dateToLong, and only when they are set. The plain string
	 * fields are put unconditionally; with org.json, putting a null value removes the key, so null
	 * strings are simply absent.
	 */
	public static void fillJsonObject(InstanceConfig ito, JSONObject jsonObject) throws Exception {
		InstanceConfigKeySerializer.fillJsonObject(ito, jsonObject);
		if(ito.getDateAdded() != null) {
			jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
		}
		if(ito.getDateModified() != null) {
			jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
		}
		jsonObject.put("createUser",ito.getCreateUser());
		jsonObject.put("updateUser",ito.getUpdateUser());
		// The revision is always written, whatever RevisionSerializer returns. fillObject depends
		// on this because it reads the key with get.
		jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));
		jsonObject.put("baseDirectoryPath",ito.getBaseDirectoryPath());
		jsonObject.put("appDirectoryPath",ito.getAppDirectoryPath());
		jsonObject.put("dataDirectoryPath",ito.getDataDirectoryPath());
		jsonObject.put("productDirectoryPath",ito.getProductDirectoryPath());
		jsonObject.put("tempDirectoryPath",ito.getTempDirectoryPath());
		jsonObject.put("installDirectoryPath",ito.getInstallDirectoryPath());
		// Each nested object serializes itself with its own toJSON. The string is then parsed back
		// into a JSONObject so that it nests as an object and not as a quoted string.
		if (ito.getApplication() != null) {
		jsonObject.put("application",new JSONObject(ito.getApplication().toJSON()));
		}
		if (ito.getInstanceRole() != null) {
		jsonObject.put("instanceRole",new JSONObject(ito.getInstanceRole().toJSON()));
		}
		if (ito.getClientLibrary() != null) {
		jsonObject.put("clientLibrary",new JSONObject(ito.getClientLibrary().toJSON()));
		}
		// A non-null but empty list is still written as an empty array, whereas empty maps below
		// are omitted. Either way, fillObject ignores the empty case.
		if (ito.getUiModules() != null) {
		JSONArray jsonArray = new JSONArray();
		for (UIInstanceModule _nextVal : ito.getUiModules()) {
		jsonArray.put(new JSONObject(_nextVal.toJSON()));
			}
		jsonObject.put("uiModules",jsonArray);
		}
		// Maps are omitted when null or empty. On reading, an absent key leaves the field
		// untouched.
		if (ito.getDataBaseConnections() != null && !ito.getDataBaseConnections().isEmpty()) {
		jsonObject.put("dataBaseConnections",IQSerializeUtilities.serializeJsonMap(ito.getDataBaseConnections()));
		}
		if (ito.getBootstrapServiceGroups() != null && !ito.getBootstrapServiceGroups().isEmpty()) {
		jsonObject.put("bootstrapServiceGroups",IQSerializeUtilities.serializeJsonMap(ito.getBootstrapServiceGroups()));
		}
		if (ito.getBootstrapImportedServiceGroups() != null && !ito.getBootstrapImportedServiceGroups().isEmpty()) {
		jsonObject.put("bootstrapImportedServiceGroups",IQSerializeUtilities.serializeJsonMap(ito.getBootstrapImportedServiceGroups()));
		}
		if (ito.getNamedTransportMap() != null && !ito.getNamedTransportMap().isEmpty()) {
		jsonObject.put("namedTransportMap",IQSerializeUtilities.serializeJsonMap(ito.getNamedTransportMap()));
		}
		// Written whenever the list is non-null, including when it is empty.
		if (ito.getStaticInitClassList() != null) {
		jsonObject.put("staticInitClassList", IQSerializeUtilities.objectToJson(ito.getStaticInitClassList()));
		}
		if (ito.getItoClassOverrides() != null && !ito.getItoClassOverrides().isEmpty()) {
		jsonObject.put("itoClassOverrides",IQSerializeUtilities.serializeJsonMap(ito.getItoClassOverrides()));
		}
		if (ito.getServiceClassOverrides() != null && !ito.getServiceClassOverrides().isEmpty()) {
		jsonObject.put("serviceClassOverrides",IQSerializeUtilities.serializeJsonMap(ito.getServiceClassOverrides()));
		}
	}

	/**
	 * With org.json, isNull is true both for a missing key and for an explicit null, so either
	 * case skips the setter and keeps the current value.
	 */
	public static void fillObject(JSONObject jsonObject, InstanceConfig val) throws Exception {
		InstanceConfigKeySerializer.fillObject(jsonObject,val);
		if(!jsonObject.isNull("dateAdded")) {
		// Dates are written as numbers, but here they are read with optString, so parseDate
		// receives the decimal text of that number.
		val.setDateAdded(IQSerializeUtilities.parseDate(jsonObject.optString("dateAdded")));
		}
		if(!jsonObject.isNull("dateModified")) {
		val.setDateModified(IQSerializeUtilities.parseDate(jsonObject.optString("dateModified")));
		}
		if(!jsonObject.isNull("createUser")) {
		val.setCreateUser(jsonObject.optString("createUser"));
		}
		if(!jsonObject.isNull("updateUser")) {
		val.setUpdateUser(jsonObject.optString("updateUser"));
		}
		// get throws when "revision" is missing; fromJSON turns that into a RuntimeException, so a
		// revision entry is required in any input.
		val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));
		// Paths are read through jsonReplaceEnvValue with the key, in the same way
		// fillObjectFromXML reads them through xmlReplaceEnvValue.
		if(!jsonObject.isNull("baseDirectoryPath")) {
		val.setBaseDirectoryPath(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "baseDirectoryPath"));
		}
		if(!jsonObject.isNull("appDirectoryPath")) {
		val.setAppDirectoryPath(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "appDirectoryPath"));
		}
		if(!jsonObject.isNull("dataDirectoryPath")) {
		val.setDataDirectoryPath(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "dataDirectoryPath"));
		}
		if(!jsonObject.isNull("productDirectoryPath")) {
		val.setProductDirectoryPath(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "productDirectoryPath"));
		}
		if(!jsonObject.isNull("tempDirectoryPath")) {
		val.setTempDirectoryPath(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "tempDirectoryPath"));
		}
		if(!jsonObject.isNull("installDirectoryPath")) {
		val.setInstallDirectoryPath(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "installDirectoryPath"));
		}
		// The nested value is turned back into text and reparsed by the nested serializer's
		// fromJSON, in the same way it was produced by toJSON.
		if (((jsonObject.opt("application") != null) && (!jsonObject.isNull("application")))) {
		val.setApplication(ApplicationConfigKeySerializer.fromJSON(jsonObject.get("application").toString()));
		}
		if (((jsonObject.opt("instanceRole") != null) && (!jsonObject.isNull("instanceRole")))) {
		val.setInstanceRole(InstanceRoleConfigKeySerializer.fromJSON(jsonObject.get("instanceRole").toString()));
		}
		if (((jsonObject.opt("clientLibrary") != null) && (!jsonObject.isNull("clientLibrary")))) {
		val.setClientLibrary(ClientLibraryConfigKeySerializer.fromJSON(jsonObject.get("clientLibrary").toString()));
		}
		// Only a non-empty array sets the list. getJSONObject throws if any element is not a JSON
		// object.
		if (((jsonObject.optJSONArray("uiModules") != null) && (jsonObject.optJSONArray("uiModules").length() > 0))) {
		JSONArray jsonArray = jsonObject.optJSONArray("uiModules");
		List<UIInstanceModule> listToAdd = new ArrayList<UIInstanceModule>();
		for(int i = 0; i < jsonArray.length(); i++) {
		listToAdd.add(UIInstanceModuleSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
		}
		val.setUiModules(listToAdd);
		}
		// optJSONObject returns null both for a missing key and for a value that is not an object,
		// so either case leaves the field alone. Entries whose value deserializes to null are
		// dropped, and the new HashMap replaces any existing map.
		if (((jsonObject.optJSONObject("dataBaseConnections")  != null))) {
		JSONObject o = jsonObject.optJSONObject("dataBaseConnections");
		Iterator<String> keys = o.keys();
		Map<String, DataBaseConfigkey> map = new HashMap<String, DataBaseConfigkey>();
		while (keys.hasNext()) {
		String key = keys.next();
		DataBaseConfigkey value = DataBaseConfigkeySerializer.fromJSON(o.get(key).toString());
		if (value != null) {
		map.put(key, value);
		}
		}
		val.setDataBaseConnections(map);
		}
		// Each key accepts two shapes: a plain array, or an object of the form
		// {"list":{"source":[...]}}. For example, {"g1":[{…}]} and
		// {"g1":{"list":{"source":[{…}]}}} both give g1 a one-element list. Any other shape, such
		// as a string, leaves jsonArray null.
		if (((jsonObject.optJSONObject("bootstrapServiceGroups")  != null))) {
		JSONObject o = jsonObject.optJSONObject("bootstrapServiceGroups");
		Iterator<String> keys = o.keys();
		Map<String, List<ServiceGroupConfigKey>> map = new HashMap<String, List<ServiceGroupConfigKey>>();
		while (keys.hasNext()) {
		String key = keys.next();
		Object temp = o.get(key);
		JSONArray jsonArray = null;
		if (temp instanceof JSONObject) {
		JSONObject _tempJson = (JSONObject)temp;
		if (((_tempJson.opt("list") != null) && (!_tempJson.isNull("list")))){
		// The cast requires "list" to be a JSON object; any other value type throws here.
		JSONObject _tempList = (JSONObject)_tempJson.get("list");
		if ((_tempList.optJSONArray("source") != null) && (_tempList.optJSONArray("source").length() > 0)) {
		jsonArray = _tempList.optJSONArray("source");
		}
		}
		} else if (temp instanceof JSONArray) {
		jsonArray = (JSONArray)temp;
		}
		// The list is created for every key, so a key whose value had an unrecognised shape or an
		// empty source array is still stored, with an empty list.
		List<ServiceGroupConfigKey> value = new ArrayList<ServiceGroupConfigKey>();
		for(int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
		value.add(ServiceGroupConfigKeySerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
		}
		if (value != null) {
		map.put(key, value);
		}
		}
		val.setBootstrapServiceGroups(map);
		}
		// Same two accepted shapes and the same per-key rules as bootstrapServiceGroups.
		if (((jsonObject.optJSONObject("bootstrapImportedServiceGroups")  != null))) {
		JSONObject o = jsonObject.optJSONObject("bootstrapImportedServiceGroups");
		Iterator<String> keys = o.keys();
		Map<String, List<ServiceGroupConfigKey>> map = new HashMap<String, List<ServiceGroupConfigKey>>();
		while (keys.hasNext()) {
		String key = keys.next();
		Object temp = o.get(key);
		JSONArray jsonArray = null;
		if (temp instanceof JSONObject) {
		JSONObject _tempJson = (JSONObject)temp;
		if (((_tempJson.opt("list") != null) && (!_tempJson.isNull("list")))){
		JSONObject _tempList = (JSONObject)_tempJson.get("list");
		if ((_tempList.optJSONArray("source") != null) && (_tempList.optJSONArray("source").length() > 0)) {
		jsonArray = _tempList.optJSONArray("source");
		}
		}
		} else if (temp instanceof JSONArray) {
		jsonArray = (JSONArray)temp;
		}
		List<ServiceGroupConfigKey> value = new ArrayList<ServiceGroupConfigKey>();
		for(int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
		value.add(ServiceGroupConfigKeySerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
		}
		if (value != null) {
		map.put(key, value);
		}
		}
		val.setBootstrapImportedServiceGroups(map);
		}
		// Values must be JSON strings. A number, a nested object or a JSON null makes the String
		// cast throw, and fromJSON wraps that as a RuntimeException.
		if (((jsonObject.optJSONObject("namedTransportMap")  != null))) {
		JSONObject o = jsonObject.optJSONObject("namedTransportMap");
		Iterator<String> keys = o.keys();
		Map<String, String> map = new HashMap<String, String>();
		while (keys.hasNext()) {
		String key = keys.next();
		String value = (String)o.get(key);
		if (value != null) {
		map.put(key, value);
		}
		}
		val.setNamedTransportMap(map);
		}
		// Each element goes through jsonToObject with String.class and is then cast. An empty
		// array leaves the field unchanged, matching the other lists.
		if (((jsonObject.optJSONArray("staticInitClassList") != null) && (jsonObject.optJSONArray("staticInitClassList").length() > 0))) {
		JSONArray jsonArray = jsonObject.optJSONArray("staticInitClassList");
		List<String> listToAdd = new ArrayList<String>();
		for(int i = 0; i < jsonArray.length(); i++) {
		Object _deserializedObject = IQSerializeUtilities.jsonToObject(jsonArray.get(i), String.class);
		listToAdd.add((String)_deserializedObject);
		}
		val.setStaticInitClassList(listToAdd);
		}
		// Same string-only value rule as namedTransportMap.
		if (((jsonObject.optJSONObject("itoClassOverrides")  != null))) {
		JSONObject o = jsonObject.optJSONObject("itoClassOverrides");
		Iterator<String> keys = o.keys();
		Map<String, String> map = new HashMap<String, String>();
		while (keys.hasNext()) {
		String key = keys.next();
		String value = (String)o.get(key);
		if (value != null) {
		map.put(key, value);
		}
		}
		val.setItoClassOverrides(map);
		}
		// Same string-only value rule as namedTransportMap; this is the last field read, mirroring
		// the write order.
		if (((jsonObject.optJSONObject("serviceClassOverrides")  != null))) {
		JSONObject o = jsonObject.optJSONObject("serviceClassOverrides");
		Iterator<String> keys = o.keys();
		Map<String, String> map = new HashMap<String, String>();
		while (keys.hasNext()) {
		String key = keys.next();
		String value = (String)o.get(key);
		if (value != null) {
		map.put(key, value);
		}
		}
		val.setServiceClassOverrides(map);
		}
	}

	/**
	 * A null string, an empty string or the literal text "null" returns null instead of an object.
	 * Any other input returns a filled InstanceConfigImpl or throws a RuntimeException wrapping
	 * the parse or fill error.
	 */
	public static InstanceConfig fromJSON(String jsonString){
		InstanceConfig returnObject = null;
		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0){
			try {
			JSONObject jsonObject = new JSONObject(jsonString);
			returnObject = new InstanceConfigImpl();
			fillObject(jsonObject, returnObject);
			} catch (Exception e) {
			throw new RuntimeException(e);
		}
		}
		return returnObject;
	}
}
