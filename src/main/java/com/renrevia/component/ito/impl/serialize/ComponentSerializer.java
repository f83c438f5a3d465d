package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.ActionKey;
import com.renrevia.component.ito.ActionServiceITO;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.DataElement;
import com.renrevia.component.ito.Resource;
import com.renrevia.component.ito.impl.ComponentImpl;
import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
* This class is used by the API to create a XML or JSON representation for the Component.
* <br/>
* <b>Note</b> For internal use only.
*/
@CodeRevision("$Id: $")
public class ComponentSerializer {

	/**
	* This method produces a XML representation for a Component ITO object. 
	* @param ito Component 
	* @return The newly created XML representation
	*/ 
	public static String toXml(Component ito) {
		StringBuilder sb = new StringBuilder();

		// The root element is always named Component, while fromXml reads whatever the document
		// element is and looks its children up by name.
		sb.append(XMLSerializeHelper.wrappSimplevalue("Component", fillXmlObject(ito)));
		return sb.toString();
	}

	/**
	* This method is used to create the XML representation of the object.
	* @param ito Component 
	* @return The newly created XML representation
	*/
	public static String fillXmlObject(Component ito) {
		StringBuilder sb = new StringBuilder();

		// Key fields are written first by ComponentKeySerializer, then the remaining fields in a
		// fixed order.
		sb.append(ComponentKeySerializer.fillXmlObject(ito));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));
		// The revision content is already XML built by RevisionSerializer, and it is the only
		// value here passed with false instead of true.
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(ito.getRevision()), false));
		sb.append(XMLSerializeHelper.wrappSimplevalue("componentPackage", ito.getComponentPackage(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("generateComponent", ito.getGenerateComponent(), true));
		// Each list goes through its own serializer, which writes a self-closing element when the
		// list is null or empty, so all four list elements are always present.
		sb.append(ActionKeySerializer.createXmlListforNodeName("actions", ito.getActions()));
		sb.append(ActionServiceITOSerializer.createXmlListforNodeName("services", ito.getServices()));
		sb.append(XMLSerializeHelper.wrappSimplevalue("configITOName", ito.getConfigITOName(), true));
		sb.append(ResourceSerializer.createXmlListforNodeName("resources", ito.getResources()));
		sb.append(DataElementSerializer.createXmlListforNodeName("bindings", ito.getBindings()));

		return sb.toString();
	}


	/**
	* This method is used to load the Component ITO from a XML string.
	* @param xml The string holding the XML representation of the ITO object
	* @return The Component object
	*/
	public static Component fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		Component ito = fromNode(element);
		return ito;
	}

	/**
	 * This method will load the object for a given XML DOM Node.
	 * @param node 
	 * @return Component
	 */
	public static Component fromNode(Node node) {
		Component ito = new ComponentImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * This method will fill the object properties for a given XML DOM Node.
	 * @param ito
	 * @param element 
	 */
	public static void fillObjectFromXML(Component ito, Node element) {
		// Key fields are filled from the same element before the fields below.
		ComponentKeySerializer.fillObjectFromXML(ito, element);
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
		{
			Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
			ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));
		}

		ito.setComponentPackage(XMLSerializeHelper.stringValueFromXml(element, "componentPackage"));
		Boolean tmpGenerateComponent = XMLSerializeHelper.booleanValueFromXml(element, "generateComponent");
		// generateComponent is only set when a Boolean was read, so a missing element keeps the
		// object's current value.
		if (tmpGenerateComponent != null) {
			ito.setGenerateComponent(tmpGenerateComponent);;
		}
		{
			Node actionsNode = XMLSerializeHelper.nodeForElement(element, "actions");
			// An absent or childless actions element leaves the actions as they were. One holding
			// only whitespace still has child nodes, so it sets an empty list.
			if (actionsNode != null) {
				NodeList nl = actionsNode.getChildNodes();
				if (nl != null && nl.getLength() > 0) {
					List<ActionKey> listToAdd = new ArrayList<ActionKey>();
					for (int i = 0; i < nl.getLength(); i++) {
						Node nextNodeToUse = nl.item(i);
						// Only element children become entries, so whitespace text and comments
						// between them are skipped.
						if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {
							listToAdd.add(ActionKeySerializer.fromNode(nextNodeToUse));
						}
					}
					ito.setActions(listToAdd);
				}
			}
		}

		{
			// Services, resources and bindings below follow the same rules as actions: no element
			// or no children leaves the list unchanged, and only element children are read.
			Node servicesNode = XMLSerializeHelper.nodeForElement(element, "services");
			if (servicesNode != null) {
				NodeList nl = servicesNode.getChildNodes();
				if (nl != null && nl.getLength() > 0) {
					List<ActionServiceITO> listToAdd = new ArrayList<ActionServiceITO>();
					for (int i = 0; i < nl.getLength(); i++) {
						Node nextNodeToUse = nl.item(i);
						if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {
							listToAdd.add(ActionServiceITOSerializer.fromNode(nextNodeToUse));
						}
					}
					ito.setServices(listToAdd);
				}
			}
		}

		ito.setConfigITOName(XMLSerializeHelper.stringValueFromXml(element, "configITOName"));
		{
			Node resourcesNode = XMLSerializeHelper.nodeForElement(element, "resources");
			if (resourcesNode != null) {
				NodeList nl = resourcesNode.getChildNodes();
				if (nl != null && nl.getLength() > 0) {
					List<Resource> listToAdd = new ArrayList<Resource>();
					for (int i = 0; i < nl.getLength(); i++) {
						Node nextNodeToUse = nl.item(i);
						if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {
							listToAdd.add(ResourceSerializer.fromNode(nextNodeToUse));
						}
					}
					ito.setResources(listToAdd);
				}
			}
		}

		{
			Node bindingsNode = XMLSerializeHelper.nodeForElement(element, "bindings");
			if (bindingsNode != null) {
				NodeList nl = bindingsNode.getChildNodes();
				if (nl != null && nl.getLength() > 0) {
					List<DataElement> listToAdd = new ArrayList<DataElement>();
					for (int i = 0; i < nl.getLength(); i++) {
						Node nextNodeToUse = nl.item(i);
						if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {
							listToAdd.add(DataElementSerializer.fromNode(nextNodeToUse));
						}
					}
					ito.setBindings(listToAdd);
				}
			}
		}

	}

	/**
	 * This method will create a XML document String for a given list of objects and nodeName
	 * @param nodeName holding the XML node name to be used for creating the XML Document
	 * @param values is a list of Component ITOs
	 * @return XML String
	 */
	public static String createXmlListforNodeName(String nodeName, List<Component> values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0) {
			for (Component value : values) {
				// Each entry is wrapped in its own Component element by toXml.
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		// A null or empty input gives a self-closing element. For example, ("components", null)
		// gives "<components/>".
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * This method will create a XML document String for a given array of objects and nodeName
	 * @param nodeName holding the XML node name to be used for creating the XML Document
	 * @param values is an array of Component ITOs
	 * @return XML String
	 */
	public static String createXmlArrayforNodeName(String nodeName, Component[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (Component value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}


	/**
	* This method is used to take a Component ITO and return the JSON object representation of it.
	* @param ito Component The object.  This should never be NULL or an exception will be thrown.
	* @return String - JSON representation of the object 
	*/
	public static String toJSON(Component ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// Both type tags are always Component. Any exception from filling is rethrown
			// unchecked.
			jsonObject.put("itoModeClass", "Component");
			jsonObject.put("itoClass", "Component");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		return result;

	}


	/**
	* @param ito Component 
	* @param jsonObject the object to fill
	* @throws Exception the exception
    */
	public static void fillJsonObject(Component ito, JSONObject jsonObject) throws Exception {
		ComponentKeySerializer.fillJsonObject(ito, jsonObject);
		// Dates are written as longs and only when set. The string fields below are put even when
		// null, and org.json removes the key for a null value, so a null field is simply absent.
		if (ito.getDateAdded() != null) {
			jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
		}
		if (ito.getDateModified() != null) {
			jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
		}
		jsonObject.put("createUser", ito.getCreateUser());
		jsonObject.put("updateUser", ito.getUpdateUser());
		{
			jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));
		}

		jsonObject.put("componentPackage", ito.getComponentPackage());
		jsonObject.put("generateComponent", ito.getGenerateComponent());
		// A null list writes no key at all, while an empty list writes an empty array. Each
		// entry's own toJSON text is parsed back so it nests as an object, not as a quoted string.
		if (ito.getActions() != null) {
			JSONArray jsonArray = new JSONArray();
			for (ActionKey actionKey : ito.getActions()) {
				jsonArray.put(new JSONObject(actionKey.toJSON()));
			}
			jsonObject.put("actions", jsonArray);
		}
		if (ito.getServices() != null) {
			JSONArray jsonArray = new JSONArray();
			for (ActionServiceITO service : ito.getServices()) {
				jsonArray.put(new JSONObject(service.toJSON()));
			}
			jsonObject.put("services", jsonArray);
		}
		jsonObject.put("configITOName", ito.getConfigITOName());
		if (ito.getResources() != null) {
			JSONArray jsonArray = new JSONArray();
			for (Resource resource : ito.getResources()) {
				jsonArray.put(new JSONObject(resource.toJSON()));
			}
			jsonObject.put("resources", jsonArray);
		}
		if (ito.getBindings() != null) {
			JSONArray jsonArray = new JSONArray();
			for (DataElement dataElement : ito.getBindings()) {
				jsonArray.put(new JSONObject(dataElement.toJSON()));
			}
			jsonObject.put("bindings", jsonArray);
		}

	}

	/**
	* This method is used to fill the object properties from the JSON.
	* @param jsonObject 
	* @param val Component
    * @throws Exception
    */
	public static void fillObject(JSONObject jsonObject, Component val) throws Exception {
			ComponentKeySerializer.fillObject(jsonObject, val);
		{
			// isNull is true both for a missing key and for JSON null, so an absent field leaves
			// the current value unchanged.
			if (!jsonObject.isNull("dateAdded")) {
				// The date was written as a number, and optString hands parseDate its decimal
				// text. For example, 1000 becomes "1000".
				val.setDateAdded(IQSerializeUtilities.parseDate(jsonObject.optString("dateAdded")));
			}
		}
		{
			if (!jsonObject.isNull("dateModified")) {
				val.setDateModified(IQSerializeUtilities.parseDate(jsonObject.optString("dateModified")));
			}
		}
		{
			if (!jsonObject.isNull("createUser")) {
				val.setCreateUser(jsonObject.optString("createUser"));
			}
		}
		{
			if (!jsonObject.isNull("updateUser")) {
				val.setUpdateUser(jsonObject.optString("updateUser"));
			}
		}
		// get throws when the key is missing, so revision, unlike the other fields, has to be
		// present; fromJSON rethrows that as a RuntimeException.
		val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));
		{
			if (!jsonObject.isNull("componentPackage")) {
				val.setComponentPackage(jsonObject.optString("componentPackage"));
			}
		}
		{
			if (!jsonObject.isNull("generateComponent")) {
				// optBoolean yields false for a value that is neither a boolean nor the text true
				// or false. For example, "yes" becomes false rather than an error.
				val.setGenerateComponent(jsonObject.optBoolean("generateComponent"));
			}
		}
		{
			// A missing, non-array or empty actions value leaves the actions unchanged, while a
			// non-empty one replaces them. Every element has to be a JSON object or getJSONObject
			// throws. Services, resources and bindings below follow the same rules.
			if (jsonObject.optJSONArray("actions") != null && jsonObject.optJSONArray("actions").length() > 0) {
				JSONArray jsonArray = jsonObject.optJSONArray("actions");
				List<ActionKey> listToAdd = new ArrayList<ActionKey>();;
				for (int i = 0; i < jsonArray.length(); i++) {
					listToAdd.add(ActionKeySerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
				}
				val.setActions(listToAdd);
			}
		}
		{
			if (jsonObject.optJSONArray("services") != null && jsonObject.optJSONArray("services").length() > 0) {
				JSONArray jsonArray = jsonObject.optJSONArray("services");
				List<ActionServiceITO> listToAdd = new ArrayList<ActionServiceITO>();;
				for (int i = 0; i < jsonArray.length(); i++) {
					listToAdd.add(ActionServiceITOSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
				}
				val.setServices(listToAdd);
			}
		}
		{
			if (!jsonObject.isNull("configITOName")) {
				val.setConfigITOName(jsonObject.optString("configITOName"));
			}
		}
		{
			if (jsonObject.optJSONArray("resources") != null && jsonObject.optJSONArray("resources").length() > 0) {
				JSONArray jsonArray = jsonObject.optJSONArray("resources");
				List<Resource> listToAdd = new ArrayList<Resource>();;
				for (int i = 0; i < jsonArray.length(); i++) {
					listToAdd.add(ResourceSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
				}
				val.setResources(listToAdd);
			}
		}
		{
			if (jsonObject.optJSONArray("bindings") != null && jsonObject.optJSONArray("bindings").length() > 0) {
				JSONArray jsonArray = jsonObject.optJSONArray("bindings");
				List<DataElement> listToAdd = new ArrayList<DataElement>();;
				for (int i = 0; i < jsonArray.length(); i++) {
					listToAdd.add(DataElementSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
				}
				val.setBindings(listToAdd);
			}
		}

	}

	/**
	* This method is used to convert a JSON object and put it into the object.
	* @param jsonString that holds the representation of the Object
	* @return Component 
	*/
	public static Component fromJSON(String jsonString) {
		Component returnObject = null;
		// A null or empty string, or the literal text "null", returns null rather than an object.
		// Any parse or fill failure is rethrown unchecked.
		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new ComponentImpl();
				fillObject(jsonObject, returnObject);

			}
			catch(Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}

}
