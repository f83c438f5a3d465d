package com.renrevia.versioncontrol.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;
import com.renrevia.versioncontrol.ito.VCInfo;
import com.renrevia.versioncontrol.ito.impl.VCInfoImpl;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serialization functions for ito class VCInfo
 *
 *
 */
@CodeRevision("$Id: $")
public class VCInfoSerializer {

	/**
	 * Produces an XML-String representation of this VCInfo, conforming to <VCInfo>...</VCInfo>
	 * 
	 * This method uses the right serialization tools to write this object (to
	 * an XML string)
	 * 
	 * @param ito a VCInfo object
	 * @return String a String of a xml-encoded value
	 */
	public static String toXml(VCInfo ito) {
		
	 	StringBuilder sb = new StringBuilder();
		
		// The field elements from fillXmlObject become the children of a single VCInfo element,
		// which is the root that fromXml reads back.
		sb.append(XMLSerializeHelper.wrappSimplevalue("VCInfo", fillXmlObject(ito)));  // Wrapp object node around fields
		
		return sb.toString();
	}

    /**
     * fillXmlObject write value members of given ito to xmlCode and return it as String
     *
     * @param ito given ito of type VCInfo
     * @return xmlCode type String
     */
    public static String fillXmlObject(VCInfo ito) {

        // use one StringBuilder, to append all xmlCode together
        StringBuilder sb = new StringBuilder();
        // Each field becomes its own named element. fillObjectFromXML reads these same five names,
        // so renaming one here means renaming it there too. A null ito fails here with a
        // NullPointerException.
        sb.append(XMLSerializeHelper.wrappSimplevalue("revision", ito.getRevision(), true));  // Wrapp fieldname revision
        sb.append(XMLSerializeHelper.wrappSimplevalue("author", ito.getAuthor(), true));  // Wrapp fieldname author
        sb.append(XMLSerializeHelper.wrappSimplevalue("date", ito.getDate(), true));  // Wrapp fieldname date
        sb.append(XMLSerializeHelper.wrappSimplevalue("repositoryPath", ito.getRepositoryPath(), true));  // Wrapp fieldname repositoryPath
        sb.append(XMLSerializeHelper.wrappSimplevalue("path", ito.getPath(), true));  // Wrapp fieldname path

        return sb.toString();
    }

	/**
	 * Creates a VCInfo Object from this String
	 * 
	 * This method uses the right serialization tools to create an VCInfo Object
	 * from an XML String.
	 * 
	 * @param val a String xml-code
	 * @return a VCInfo object
	 */
	public static VCInfo fromXml(String val) {
		// convert to dom and then use the node-based method
		Document doc = XMLSerializeHelper.docFromXml(val);
		// The root element is passed on whatever its tag name is. The name is not checked against
		// VCInfo.
		Element element = doc.getDocumentElement();
		VCInfo ito = fromNode(element);  // delegates
		return ito;
	}
	
	/*
	 * Creates a VCInfo Object from the String contained in this node of a DOM.
	 * 
	 * This method uses the right serialization tools to create an VCInfo Object
	 * from an XML String.
	 * 
	 * @param node
	 *            a node of a DOM
	 * @return a VCInfo object
	 */
	public static VCInfo fromNode(Node node) {
		// A fresh VCInfoImpl is filled, so any field the XML does not mention keeps whatever that
		// constructor sets.
		VCInfo ito = new VCInfoImpl();
		
		// use one function to fill the object to be shared by all methods creating the objects
		fillObjectFromXML(ito, node);
		
		return ito;
	}

    /**
     * fillObjectFromXML fills value members of given itoObj with xmlCode
     *
     * @param ito given ito of type VCInfo
     * @param element given Node with xmlCode
     */
    public static void fillObjectFromXML(VCInfo ito, Node element) {

        // Revision is read as a Long, and the setter is skipped when it comes back null. An absent
        // revision therefore leaves the object's existing value in place.
        Long tmpRevision = XMLSerializeHelper.longValueFromXml(element, "revision");
        if (tmpRevision != null) {
            ito.setRevision(tmpRevision);  // revision.
        }

        // Unlike revision, the string and date fields are assigned whatever the helper returns,
        // with no null check.
        ito.setAuthor(XMLSerializeHelper.stringValueFromXml(element, "author"));  // author

        ito.setDate(XMLSerializeHelper.dateValueFromXml(element, "date"));  // date

        ito.setRepositoryPath(XMLSerializeHelper.stringValueFromXml(element, "repositoryPath"));  // repositoryPath

        ito.setPath(XMLSerializeHelper.stringValueFromXml(element, "path"));  // path
    }

	/**
	 * Creates a list decoration of many VCInfo objects
	 * 
	 * This method just constructs a <nodeName></nodeName> tag and calls to toXml()
	 * for each member
	 * 
	 * @param nodeName
	 *            name for new node
	 * @param valueArray
	 *            List of VCInfo objects
	 * @return a String represantation of the given java-list
	 */
	public static String createXmlListforNodeName(String nodeName,
			List<VCInfo> valueArray) {

		StringBuilder sb = new StringBuilder();

		// A null list and an empty list both give a self-closing element. For example, nodeName
		// "infos" yields "<infos/>", never an empty start and end pair.
		if (valueArray != null && valueArray.size() > 0) {
			for (VCInfo value : valueArray) {
				// Elements keep list order, each as its own VCInfo element. A null element throws
				// a NullPointerException inside toXml.
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	/**
	 * Creates a list decoration of many VCInfo objects
	 * 
	 * This method just constructs a <nodeName></nodeName> tag and calls to toXml()
	 * for each member
	 * 
	 * @param nodeName
	 *            name for new node
	 * @param valueArray
	 *            array of VCInfo objects
	 * @return a String represantation of the given java-array
	 */
	public static String createXmlArrayforNodeName(String nodeName, VCInfo[] valueArray) {

		StringBuilder sb = new StringBuilder();

		if (valueArray != null && valueArray.length > 0) {

			for (VCInfo value : valueArray) {
				sb.append(toXml(value));
			}

			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());

		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}

	}	
	
	//
	// Json - Section --------------------------
	//
	
	/**
	 * Produces an Json-String representation of this VCInfo.
	 * @param ito a VCInfo object
	 * @return String a String of a json encoded value
	 */
	public static String toJSON(VCInfo ito) {
		
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			
			// Both type tags carry the class name. fillObject never reads them, so they serve only
			// readers of the JSON text.
			jsonObject.put("itoModeClass", "VCInfo");
			jsonObject.put("itoClass", "VCInfo");
			
			
			fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
		} catch (Exception e) {
			// Wrapping in RuntimeException lets callers use this without a throws clause, and the
			// cause keeps the original failure.
			throw new RuntimeException(e);
		}
		
		return result;
	}

    /**
     * fillJsonObject write value members of given ito to jsonObject
     *
     * @param ito given ito of type VCInfo
     * @param jsonObject target JSONObject
     */
    public static void fillJsonObject(VCInfo ito, JSONObject jsonObject) throws Exception {

        jsonObject.put("revision", ito.getRevision());  // revision

        // org.json drops a key whose value is null, so a null author or path is simply missing
        // from the output.
        jsonObject.put("author", ito.getAuthor());  // author

        // The date is written as a number from dateToLong and is left out entirely when null.
        if (ito.getDate() != null) {
            jsonObject.put("date", IQSerializeUtilities.dateToLong(ito.getDate()));  // date
        }
        jsonObject.put("repositoryPath", ito.getRepositoryPath());  // repositoryPath

        jsonObject.put("path", ito.getPath());  // path

    }

    /**
     * fillObject fills object ito with value members of given jsonObject
     *
     * @param jsonObject given jsonObject
     * @param val        to filld ito of type VCInfo
     */
    public static void fillObject(JSONObject jsonObject, VCInfo val)
            throws Exception  {
        // isNull is true both for a missing key and for JSON null, so in either case the field on
        // val is left untouched. optLong yields 0 for a value that is not a number.
        if (!jsonObject.isNull("revision")) {
            val.setRevision(jsonObject.optLong("revision"));
        }

        if (!jsonObject.isNull("author")) {
            val.setAuthor(jsonObject.optString("author"));
        }

        if (!jsonObject.isNull("date")) {
            // The number written by fillJsonObject arrives here as its decimal text, so 1234
            // becomes "1234" before parseDate sees it.
            val.setDate(IQSerializeUtilities.parseDate(jsonObject.optString("date")));
        }

        if (!jsonObject.isNull("repositoryPath")) {
            val.setRepositoryPath(jsonObject.optString("repositoryPath"));
        }

        if (!jsonObject.isNull("path")) {
            val.setPath(jsonObject.optString("path"));
        }

        }

	
	/**
	 * Creates an VCInfo Object from this String
	 * @param jsonString a String json-code
	 * @return a VCInfo object
	 */
	public static VCInfo fromJSON(String jsonString) {
		VCInfo returnObject = null;

		// Null, empty and the literal text "null" all return null instead of an object. Any other
		// text must parse as a JSON object, or a RuntimeException is thrown.
		if (jsonString != null
				&& jsonString.length() > 0
				&& jsonString.compareTo("null") != 0) {

			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new VCInfoImpl();
                fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

		}

		return returnObject;
	}

	
}
