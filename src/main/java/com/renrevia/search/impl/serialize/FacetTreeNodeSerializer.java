package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.FacetTreeNode;
import com.renrevia.search.impl.FacetTreeNodeImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializer implementation class .
 *
 */
@CodeRevision("$Id: $")
public class FacetTreeNodeSerializer {
	
	/**
	 * Serialize to XML
	 * @param ito the ito 
	 * @return ito as XML
	 */
	public static String toXml(final FacetTreeNode ito) {
	    final StringBuilder sb = new StringBuilder();
            // Single FacetTreeNode element holding facetFullName and children. A null ito fails on
            // the first getter.
            sb.append(XMLSerializeHelper.wrappSimplevalue("FacetTreeNode", fillXmlObject(ito)));
	    return sb.toString();
	}

	/**
	 * Fills the root object by using the values contained in the ito object
	 * @param ito ito
         * @return xml
	 */
	public static String fillXmlObject(final FacetTreeNode ito) {
	    final StringBuilder sb = new StringBuilder();		
	    sb.append(XMLSerializeHelper.wrappSimplevalue("facetFullName", ito.getFacetFullName(), true));
	    // Children are written as one generic serialized object, not as nested FacetTreeNode
	    // elements, and listValueFromXml reads them back.
	    sb.append(XMLSerializeHelper.wrappSimplevalue("children", IQSerializeUtilities.xmlSerializeObject(ito.getChildren()),false));
	    return sb.toString();
	}

	/**
	 * Deserialize from XML
	 * @param xml the inXML
	 * @return ito
	 */
	public static FacetTreeNode fromXml(final String xml) {
		final Document doc = XMLSerializeHelper.docFromXml(xml);
		// The document element is used as the FacetTreeNode node whatever its name.
		final Element element = doc.getDocumentElement();
		final FacetTreeNode ito = fromNode(element);
		return ito;
	}
	
	/**
	 * create FacetTreeNode base on the selected node
	 * @param node the rootnode
         * @return FacetTreeNode
	 */
	public static FacetTreeNode fromNode(final Node node) {
		final FacetTreeNode ito = new FacetTreeNodeImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * Fills the root object by using the values contained in the element
	 * @param ito the ito
	 * @param element the root element
	 */
	public static void fillObjectFromXML(final FacetTreeNode ito, final Node element) {		
		ito.setFacetFullName(XMLSerializeHelper.stringValueFromXml(element, "facetFullName"));
		ito.setChildren(XMLSerializeHelper.listValueFromXml(element, "children"));
	}
	
	/**
	 * Create the Xm list as 
	 * <nodeName>
	 * <FacetTreeNode>
	 * </FacetTreeNode>
	 * <FacetTreeNode>
	 * </FacetTreeNode>
	 * </nodeName>
	 * @param nodeName root node name
	 * @param values the FacetTreeNode list
         * @return xml
	 */
	public static String createXmlListforNodeName(final String nodeName, final List<FacetTreeNode> values){
		final StringBuilder sb = new StringBuilder();
		// Null or empty input gives a lone self-closing nodeName element. Otherwise each entry
		// becomes its own FacetTreeNode element.
		if(values != null && values.size() > 0){
			for(FacetTreeNode value : values){
				sb.append(FacetTreeNodeSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}
	
	/**
	 * Create the Xm list as 
	 * <nodeName>
	 * <FacetTreeNode>
	 * </FacetTreeNode>
	 * <FacetTreeNode>
	 * </FacetTreeNode>
	 * </nodeName>
	 * @param nodeName root node name
	 * @param values the FacetTreeNode array
         * @return xml
	 */
	public static String createXmlArrayforNodeName(final String nodeName, final FacetTreeNode[] values){
		final StringBuilder sb = new StringBuilder();
		// Same rule as the list form for null or zero-length arrays.
		if(values != null && values.length > 0){
			for(FacetTreeNode value : values){
				sb.append(FacetTreeNodeSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * Serialize to JSON
	 * @param ito the ito 
	 * @return ito as JSON
	 */
	public static String toJSON(final FacetTreeNode ito) {
	    String result = null;
	    try {
	    	final JSONObject jsonObject = new JSONObject();
	    	// Checked exceptions from org.json are rethrown unchecked.
	    	jsonObject.put("itoModeClass", "FacetTreeNode");
	    	jsonObject.put("itoClass", "FacetTreeNode");
	    	FacetTreeNodeSerializer.fillJsonObject(ito, jsonObject);
	    	result = jsonObject.toString();
	    }
	    catch (final Exception e) {
	    	throw new RuntimeException(e);
	    }
			
	    return result;
	}
	
	/**
	 * Fills the JSON object with FacetTreeNode values
	 * @param ito be serialized
	 * @param jsonObject the root 
	 */
	public static void fillJsonObject(final FacetTreeNode ito, final JSONObject jsonObject)throws Exception {
		jsonObject.put("facetFullName", ito.getFacetFullName());
		// An empty children list is still written, as an empty array; only a null list is left
		// out. A null facetFullName leaves no key, because org.json removes keys put with null.
		if(ito.getChildren() != null){
			jsonObject.put("children", IQSerializeUtilities.objectToJson(ito.getChildren()));
		}		
	}
	
	/**
	 * Fills a FacetTreeNode with values stored in the JSONObject
	 * @param jsonObject le root
	 * @param val the FacetTreeNode
	 */
	public static void fillObject(final JSONObject jsonObject, final FacetTreeNode val)throws Exception {
		if(!jsonObject.isNull("facetFullName")){
			val.setFacetFullName(jsonObject.optString("facetFullName"));
		}
		// A missing or empty children array leaves the field as it was, so an empty list written
		// by fillJsonObject does not come back as an empty list. Each element is converted to
		// String and cast, so any other type fails the cast.
		if(jsonObject.optJSONArray("children") != null && jsonObject.optJSONArray("children").length() > 0){
			final JSONArray jsonArray = jsonObject.optJSONArray("children");
			final List<String> listToAdd = new ArrayList<String>();
			for (int i = 0; i < jsonArray.length(); i++){
				final Object _deserializedObject = IQSerializeUtilities.jsonToObject(jsonArray.get(i), String.class);
				listToAdd.add((String) _deserializedObject);
			}
			val.setChildren(listToAdd);
		}
	}
	
	/**
	 * Create a FacetTreeNode from a JSON string. 
	 * @param jsonString
         * @return FacetTreeNode
	 */
	public static FacetTreeNode fromJSON(final String jsonString) {
		FacetTreeNode returnObject = null;
		// Null, empty text and the literal "null" return null. Other text must parse as a JSON
		// object.
		if(jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0){
			try{
				final JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new FacetTreeNodeImpl();
				FacetTreeNodeSerializer.fillObject(jsonObject,returnObject);
			}
			catch (final Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
