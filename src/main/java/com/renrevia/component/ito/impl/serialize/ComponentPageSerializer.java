package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.ito.DataElement;
import com.renrevia.component.ito.impl.ComponentPageImpl;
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
* This class is used by the API to create a XML or JSON representation for the ComponentPage.
* <br/>
* <b>Note</b> For internal use only.
*/
@CodeRevision("$Id: $")
public class ComponentPageSerializer {

	/**
	* This method produces a XML representation for a ComponentPage ITO object. 
	* @param ito ComponentPage 
	* @return The newly created XML representation
	*/ 
	public static String toXml(ComponentPage ito) {
		StringBuilder sb = new StringBuilder();

		// The root element is always named ComponentPage, while fromXml reads whatever the
		// document element is and looks its children up by name.
		sb.append(XMLSerializeHelper.wrappSimplevalue("ComponentPage", fillXmlObject(ito)));
		return sb.toString();
	}

	/**
	* This method is used to create the XML representation of the object.
	* @param ito ComponentPage 
	* @return The newly created XML representation
	*/
	public static String fillXmlObject(ComponentPage ito) {
		StringBuilder sb = new StringBuilder();

		// Key fields are written first by ComponentPageKeySerializer, then the remaining fields in
		// a fixed order.
		sb.append(ComponentPageKeySerializer.fillXmlObject(ito));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));
		// The revision content is already XML built by RevisionSerializer, and it is the only
		// value here passed with false instead of true.
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(ito.getRevision()), false));
		sb.append(XMLSerializeHelper.wrappSimplevalue("pageView", ito.getPageView(), true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("configITOName", ito.getConfigITOName(), true));
		sb.append(DataElementSerializer.createXmlListforNodeName("parameters", ito.getParameters()));

		return sb.toString();
	}


	/**
	* This method is used to load the ComponentPage ITO from a XML string.
	* @param xml The string holding the XML representation of the ITO object
	* @return The ComponentPage object
	*/
	public static ComponentPage fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		ComponentPage ito = fromNode(element);
		return ito;
	}

	/**
	 * This method will load the object for a given XML DOM Node.
	 * @param node 
	 * @return ComponentPage
	 */
	public static ComponentPage fromNode(Node node) {
		ComponentPage ito = new ComponentPageImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * This method will fill the object properties for a given XML DOM Node.
	 * @param ito
	 * @param element 
	 */
	public static void fillObjectFromXML(ComponentPage ito, Node element) {
		// Key fields are filled from the same element before the fields below.
		ComponentPageKeySerializer.fillObjectFromXML(ito, element);
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
		{
			Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
			ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));
		}

		ito.setPageView(XMLSerializeHelper.stringValueFromXml(element, "pageView"));
		ito.setConfigITOName(XMLSerializeHelper.stringValueFromXml(element, "configITOName"));
		{
			Node parametersNode = XMLSerializeHelper.nodeForElement(element, "parameters");
			// An absent or childless parameters element leaves the parameters as they were. One
			// holding only whitespace still has child nodes, so it sets an empty list.
			if (parametersNode != null) {
				NodeList nl = parametersNode.getChildNodes();
				if (nl != null && nl.getLength() > 0) {
					List<DataElement> listToAdd = new ArrayList<DataElement>();
					for (int i = 0; i < nl.getLength(); i++) {
						Node nextNodeToUse = nl.item(i);
						// Only element children become entries, so whitespace text and comments
						// between them are skipped.
						if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {
							listToAdd.add(DataElementSerializer.fromNode(nextNodeToUse));
						}
					}
					ito.setParameters(listToAdd);
				}
			}
		}

	}

	/**
	 * This method will create a XML document String for a given list of objects and nodeName
	 * @param nodeName holding the XML node name to be used for creating the XML Document
	 * @param values is a list of ComponentPage ITOs
	 * @return XML String
	 */
	public static String createXmlListforNodeName(String nodeName, List<ComponentPage> values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.size() > 0) {
			for (ComponentPage value : values) {
				// Each entry is wrapped in its own ComponentPage element by toXml.
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		// A null or empty input gives a self-closing element, so the element is always present.
		// For example, ("pages", empty list) gives "<pages/>".
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * This method will create a XML document String for a given array of objects and nodeName
	 * @param nodeName holding the XML node name to be used for creating the XML Document
	 * @param values is an array of ComponentPage ITOs
	 * @return XML String
	 */
	public static String createXmlArrayforNodeName(String nodeName, ComponentPage[] values) {
		StringBuilder sb = new StringBuilder();
		if (values != null && values.length > 0) {
			for (ComponentPage value : values) {
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}


	/**
	* This method is used to take a ComponentPage ITO and return the JSON object representation of it.
	* @param ito ComponentPage The object.  This should never be NULL or an exception will be thrown.
	* @return String - JSON representation of the object 
	*/
	public static String toJSON(ComponentPage ito) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// Both type tags are always ComponentPage. Any exception from filling is rethrown
			// unchecked.
			jsonObject.put("itoModeClass", "ComponentPage");
			jsonObject.put("itoClass", "ComponentPage");
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		return result;

	}


	/**
	* @param ito ComponentPage 
	* @param jsonObject the object to fill
	* @throws Exception the exception
    */
	public static void fillJsonObject(ComponentPage ito, JSONObject jsonObject) throws Exception {
		ComponentPageKeySerializer.fillJsonObject(ito, jsonObject);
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

		jsonObject.put("pageView", ito.getPageView());
		jsonObject.put("configITOName", ito.getConfigITOName());
		if (ito.getParameters() != null) {
			JSONArray jsonArray = new JSONArray();
			for (DataElement dataElement : ito.getParameters()) {
				// Each parameter's own toJSON text is parsed back so it nests as an object, not as
				// a quoted string. An empty list still writes an empty array.
				jsonArray.put(new JSONObject(dataElement.toJSON()));
			}
			jsonObject.put("parameters", jsonArray);
		}

	}

	/**
	* This method is used to fill the object properties from the JSON.
	* @param jsonObject 
	* @param val ComponentPage
    * @throws Exception
    */
	public static void fillObject(JSONObject jsonObject, ComponentPage val) throws Exception {
			ComponentPageKeySerializer.fillObject(jsonObject, val);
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
			if (!jsonObject.isNull("pageView")) {
				val.setPageView(jsonObject.optString("pageView"));
			}
		}
		{
			if (!jsonObject.isNull("configITOName")) {
				val.setConfigITOName(jsonObject.optString("configITOName"));
			}
		}
		{
			// A missing, non-array or empty parameters value leaves the parameters unchanged,
			// while a non-empty one replaces them. Every element has to be a JSON object or
			// getJSONObject throws.
			if (jsonObject.optJSONArray("parameters") != null && jsonObject.optJSONArray("parameters").length() > 0) {
				JSONArray jsonArray = jsonObject.optJSONArray("parameters");
				List<DataElement> listToAdd = new ArrayList<DataElement>();;
				for (int i = 0; i < jsonArray.length(); i++) {
					listToAdd.add(DataElementSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
				}
				val.setParameters(listToAdd);
			}
		}

	}

	/**
	* This method is used to convert a JSON object and put it into the object.
	* @param jsonString that holds the representation of the Object
	* @return ComponentPage 
	*/
	public static ComponentPage fromJSON(String jsonString) {
		ComponentPage returnObject = null;
		// A null or empty string, or the literal text "null", returns null rather than an object.
		// Any parse or fill failure is rethrown unchecked.
		if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new ComponentPageImpl();
				fillObject(jsonObject, returnObject);

			}
			catch(Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}

}
