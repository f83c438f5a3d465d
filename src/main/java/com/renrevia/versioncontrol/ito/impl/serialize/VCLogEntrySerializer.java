package com.renrevia.versioncontrol.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.impl.VCLogEntryImpl;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serialization functions for ito class VCLogEntry
 *
 *
 */
@CodeRevision("$Id: $")
public class VCLogEntrySerializer {

	/**
	 * Produces an XML-String representation of this VCLogEntry, conforming to <VCLogEntry>...</VCLogEntry>
	 * 
	 * This method uses the right serialization tools to write this object (to
	 * an XML string)
	 * 
	 * @param ito a VCLogEntry object
	 * @return String a String of a xml-encoded value
	 */
	public static String toXml(VCLogEntry ito) {
		
	 	StringBuilder sb = new StringBuilder();
		
		// All four field elements are nested inside one VCLogEntry element, which fromXml takes as
		// its root.
		sb.append(XMLSerializeHelper.wrappSimplevalue("VCLogEntry", fillXmlObject(ito)));  // Wrapp object node around fields
		
		return sb.toString();
	}

    /**
     * fillXmlObject write value members of given ito to xmlCode and return it as String
     *
     * @param ito given ito of type VCLogEntry
     * @return xmlCode type String
     */
    public static String fillXmlObject(VCLogEntry ito) {

        // use one StringBuilder, to append all xmlCode together
        StringBuilder sb = new StringBuilder();
        // These element names must match the ones fillObjectFromXML looks up. A null ito throws a
        // NullPointerException on the first getter.
        sb.append(XMLSerializeHelper.wrappSimplevalue("revision", ito.getRevision(), true));  // Wrapp fieldname revision
        sb.append(XMLSerializeHelper.wrappSimplevalue("author", ito.getAuthor(), true));  // Wrapp fieldname author
        sb.append(XMLSerializeHelper.wrappSimplevalue("date", ito.getDate(), true));  // Wrapp fieldname date
        sb.append(XMLSerializeHelper.wrappSimplevalue("logMessage", ito.getLogMessage(), true));  // Wrapp fieldname logMessage

        return sb.toString();
    }

	/**
	 * Creates a VCLogEntry Object from this String
	 * 
	 * This method uses the right serialization tools to create an VCLogEntry Object
	 * from an XML String.
	 * 
	 * @param val a String xml-code
	 * @return a VCLogEntry object
	 */
	public static VCLogEntry fromXml(String val) {
		// convert to dom and then use the node-based method
		Document doc = XMLSerializeHelper.docFromXml(val);
		// Whatever the root element is called, it is used as is; its tag is not compared with
		// VCLogEntry.
		Element element = doc.getDocumentElement();
		VCLogEntry ito = fromNode(element);  // delegates
		return ito;
	}
	
	/*
	 * Creates a VCLogEntry Object from the String contained in this node of a DOM.
	 * 
	 * This method uses the right serialization tools to create an VCLogEntry Object
	 * from an XML String.
	 * 
	 * @param node
	 *            a node of a DOM
	 * @return a VCLogEntry object
	 */
	public static VCLogEntry fromNode(Node node) {
		// Fields missing from the XML keep the defaults of a new VCLogEntryImpl.
		VCLogEntry ito = new VCLogEntryImpl();
		
		// use one function to fill the object to be shared by all methods creating the objects
		fillObjectFromXML(ito, node);
		
		return ito;
	}

    /**
     * fillObjectFromXML fills value members of given itoObj with xmlCode
     *
     * @param ito given ito of type VCLogEntry
     * @param element given Node with xmlCode
     */
    public static void fillObjectFromXML(VCLogEntry ito, Node element) {

        // The revision setter runs only when a value was found, so a missing revision never
        // replaces the existing one.
        Long tmpRevision = XMLSerializeHelper.longValueFromXml(element, "revision");
        if (tmpRevision != null) {
            ito.setRevision(tmpRevision);  // revision.
        }

        // Author, date and logMessage are assigned unconditionally, taking whatever the helper
        // returns.
        ito.setAuthor(XMLSerializeHelper.stringValueFromXml(element, "author"));  // author

        ito.setDate(XMLSerializeHelper.dateValueFromXml(element, "date"));  // date

        ito.setLogMessage(XMLSerializeHelper.stringValueFromXml(element, "logMessage"));  // logMessage
    }

	/**
	 * Creates a list decoration of many VCLogEntry objects
	 * 
	 * This method just constructs a <nodeName></nodeName> tag and calls to toXml()
	 * for each member
	 * 
	 * @param nodeName
	 *            name for new node
	 * @param valueArray
	 *            List of VCLogEntry objects
	 * @return a String represantation of the given java-list
	 */
	public static String createXmlListforNodeName(String nodeName,
			List<VCLogEntry> valueArray) {

		StringBuilder sb = new StringBuilder();

		// A null or empty list produces a bare self-closing tag, e.g. "logs" gives "<logs/>".
		if (valueArray != null && valueArray.size() > 0) {
			for (VCLogEntry value : valueArray) {
				// Each entry adds its own VCLogEntry element in list order. A null entry fails
				// with a NullPointerException in toXml.
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	/**
	 * Creates a list decoration of many VCLogEntry objects
	 * 
	 * This method just constructs a <nodeName></nodeName> tag and calls to toXml()
	 * for each member
	 * 
	 * @param nodeName
	 *            name for new node
	 * @param valueArray
	 *            array of VCLogEntry objects
	 * @return a String represantation of the given java-array
	 */
	public static String createXmlArrayforNodeName(String nodeName, VCLogEntry[] valueArray) {

		StringBuilder sb = new StringBuilder();

		if (valueArray != null && valueArray.length > 0) {

			for (VCLogEntry value : valueArray) {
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
	 * Produces an Json-String representation of this VCLogEntry.
	 * @param ito a VCLogEntry object
	 * @return String a String of a json encoded value
	 */
	public static String toJSON(VCLogEntry ito) {
		
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			
			// Both tags name the class. fillObject ignores them, so they exist only for whoever
			// reads the JSON.
			jsonObject.put("itoModeClass", "VCLogEntry");
			jsonObject.put("itoClass", "VCLogEntry");
			
			
			fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
		} catch (Exception e) {
			// Checked failures are rethrown unchecked with the original exception as the cause.
			throw new RuntimeException(e);
		}
		
		return result;
	}

    /**
     * fillJsonObject write value members of given ito to jsonObject
     *
     * @param ito given ito of type VCLogEntry
     * @param jsonObject target JSONObject
     */
    public static void fillJsonObject(VCLogEntry ito, JSONObject jsonObject) throws Exception {

        jsonObject.put("revision", ito.getRevision());  // revision

        // org.json removes a key when the value put is null, so a null author or logMessage does
        // not appear at all.
        jsonObject.put("author", ito.getAuthor());  // author

        // A null date is omitted. Otherwise it is stored as the number returned by dateToLong.
        if (ito.getDate() != null) {
            jsonObject.put("date", IQSerializeUtilities.dateToLong(ito.getDate()));  // date
        }
        jsonObject.put("logMessage", ito.getLogMessage());  // logMessage

    }

    /**
     * fillObject fills object ito with value members of given jsonObject
     *
     * @param jsonObject given jsonObject
     * @param val        to filld ito of type VCLogEntry
     */
    public static void fillObject(JSONObject jsonObject, VCLogEntry val)
            throws Exception  {
        // A missing key and an explicit JSON null are treated alike: the field on val is left as
        // it was. A non-numeric revision reads as 0.
        if (!jsonObject.isNull("revision")) {
            val.setRevision(jsonObject.optLong("revision"));
        }

        if (!jsonObject.isNull("author")) {
            val.setAuthor(jsonObject.optString("author"));
        }

        if (!jsonObject.isNull("date")) {
            // The numeric date written by fillJsonObject comes back here as decimal text, e.g.
            // 1234 as "1234", before parseDate converts it.
            val.setDate(IQSerializeUtilities.parseDate(jsonObject.optString("date")));
        }

        if (!jsonObject.isNull("logMessage")) {
            val.setLogMessage(jsonObject.optString("logMessage"));
        }

        }

	
	/**
	 * Creates an VCLogEntry Object from this String
	 * @param jsonString a String json-code
	 * @return a VCLogEntry object
	 */
	public static VCLogEntry fromJSON(String jsonString) {
		VCLogEntry returnObject = null;

		// Null, empty or the literal "null" yield a null result. Text that is not a valid JSON
		// object ends in a RuntimeException.
		if (jsonString != null
				&& jsonString.length() > 0
				&& jsonString.compareTo("null") != 0) {

			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new VCLogEntryImpl();
                fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

		}

		return returnObject;
	}

	
}
