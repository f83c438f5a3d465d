package com.renrevia.versioncontrol.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;
import com.renrevia.versioncontrol.VCStatusType;
import com.renrevia.versioncontrol.ito.VCStatus;
import com.renrevia.versioncontrol.ito.impl.VCStatusImpl;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serialization functions for ito class VCStatus
 *
 *
 */
@CodeRevision("$Id: $")
public class VCStatusSerializer {

	/**
	 * Produces an XML-String representation of this VCStatus, conforming to <VCStatus>...</VCStatus>
	 * 
	 * This method uses the right serialization tools to write this object (to
	 * an XML string)
	 * 
	 * @param ito a VCStatus object
	 * @return String a String of a xml-encoded value
	 */
	public static String toXml(VCStatus ito) {
		
	 	StringBuilder sb = new StringBuilder();
		
		// The eleven field elements sit inside one VCStatus element, which fromXml treats as the
		// root.
		sb.append(XMLSerializeHelper.wrappSimplevalue("VCStatus", fillXmlObject(ito)));  // Wrapp object node around fields
		
		return sb.toString();
	}

    /**
     * fillXmlObject write value members of given ito to xmlCode and return it as String
     *
     * @param ito given ito of type VCStatus
     * @return xmlCode type String
     */
    public static String fillXmlObject(VCStatus ito) {

        // use one StringBuilder, to append all xmlCode together
        StringBuilder sb = new StringBuilder();
        // fillObjectFromXML looks up exactly these element names, so the two lists must change
        // together. A null ito fails here with a NullPointerException.
        sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));  // Wrapp fieldname referenceKey
        sb.append(XMLSerializeHelper.wrappSimplevalue("path", ito.getPath(), true));  // Wrapp fieldname path
        sb.append(XMLSerializeHelper.wrappSimplevalue("revision", ito.getRevision(), true));  // Wrapp fieldname revision
        sb.append(XMLSerializeHelper.wrappSimplevalue("user", ito.getUser(), true));  // Wrapp fieldname user
        sb.append(XMLSerializeHelper.wrappSimplevalue("date", ito.getDate(), true));  // Wrapp fieldname date
        sb.append(XMLSerializeHelper.wrappSimplevalue("message", ito.getMessage(), true));  // Wrapp fieldname message
        sb.append(XMLSerializeHelper.wrappSimplevalue("status", ito.getStatus(), true));  // Wrapp fieldname status
        sb.append(XMLSerializeHelper.wrappSimplevalue("lockUser", ito.getLockUser(), true));  // Wrapp fieldname lockUser
        sb.append(XMLSerializeHelper.wrappSimplevalue("lockMessage", ito.getLockMessage(), true));  // Wrapp fieldname lockMessage
        sb.append(XMLSerializeHelper.wrappSimplevalue("lockDate", ito.getLockDate(), true));  // Wrapp fieldname lockDate
        sb.append(XMLSerializeHelper.wrappSimplevalue("isLocked", ito.getIsLocked(), true));  // Wrapp fieldname isLocked

        return sb.toString();
    }

	/**
	 * Creates a VCStatus Object from this String
	 * 
	 * This method uses the right serialization tools to create an VCStatus Object
	 * from an XML String.
	 * 
	 * @param val a String xml-code
	 * @return a VCStatus object
	 */
	public static VCStatus fromXml(String val) {
		// convert to dom and then use the node-based method
		Document doc = XMLSerializeHelper.docFromXml(val);
		// The root element is passed on without checking that its tag is VCStatus.
		Element element = doc.getDocumentElement();
		VCStatus ito = fromNode(element);  // delegates
		return ito;
	}
	
	/*
	 * Creates a VCStatus Object from the String contained in this node of a DOM.
	 * 
	 * This method uses the right serialization tools to create an VCStatus Object
	 * from an XML String.
	 * 
	 * @param node
	 *            a node of a DOM
	 * @return a VCStatus object
	 */
	public static VCStatus fromNode(Node node) {
		// Anything the XML leaves out keeps the defaults of a new VCStatusImpl.
		VCStatus ito = new VCStatusImpl();
		
		// use one function to fill the object to be shared by all methods creating the objects
		fillObjectFromXML(ito, node);
		
		return ito;
	}

    /**
     * fillObjectFromXML fills value members of given itoObj with xmlCode
     *
     * @param ito given ito of type VCStatus
     * @param element given Node with xmlCode
     */
    public static void fillObjectFromXML(VCStatus ito, Node element) {

        ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));  // referenceKey

        ito.setPath(XMLSerializeHelper.stringValueFromXml(element, "path"));  // path

        // Revision and isLocked are set only when a value is present, so a missing one keeps the
        // existing value. The string and date fields are assigned unconditionally.
        Long tmpRevision = XMLSerializeHelper.longValueFromXml(element, "revision");
        if (tmpRevision != null) {
            ito.setRevision(tmpRevision);  // revision.
        }

        ito.setUser(XMLSerializeHelper.stringValueFromXml(element, "user"));  // user

        ito.setDate(XMLSerializeHelper.dateValueFromXml(element, "date"));  // date

        ito.setMessage(XMLSerializeHelper.stringValueFromXml(element, "message"));  // message

        {  // status
            // A missing or blank status leaves the status unset rather than failing.
            final String statusEnumTempStr = XMLSerializeHelper.stringValueFromXml(element, "status");
            if (statusEnumTempStr != null && statusEnumTempStr.trim().length() > 0) {
                // The trim is used only for the blank test. The untrimmed text goes to valueOf,
                // which needs an exact, case-sensitive constant name and throws
                // IllegalArgumentException otherwise.
                final com.renrevia.versioncontrol.VCStatusType statusEnumTemp =
                        com.renrevia.versioncontrol.VCStatusType.valueOf(com.renrevia.versioncontrol.VCStatusType.class, statusEnumTempStr);
                ito.setStatus(statusEnumTemp);
            }
        }

        ito.setLockUser(XMLSerializeHelper.stringValueFromXml(element, "lockUser"));  // lockUser

        ito.setLockMessage(XMLSerializeHelper.stringValueFromXml(element, "lockMessage"));  // lockMessage

        ito.setLockDate(XMLSerializeHelper.dateValueFromXml(element, "lockDate"));  // lockDate

        // Read as a Boolean, so null means the element was absent and the setter is skipped.
        Boolean tmpIsLocked = XMLSerializeHelper.booleanValueFromXml(element, "isLocked");
        if (tmpIsLocked != null) {
            ito.setIsLocked(tmpIsLocked);  // isLocked.
            }
    }

	/**
	 * Creates a list decoration of many VCStatus objects
	 * 
	 * This method just constructs a <nodeName></nodeName> tag and calls to toXml()
	 * for each member
	 * 
	 * @param nodeName
	 *            name for new node
	 * @param valueArray
	 *            List of VCStatus objects
	 * @return a String represantation of the given java-list
	 */
	public static String createXmlListforNodeName(String nodeName,
			List<VCStatus> valueArray) {

		StringBuilder sb = new StringBuilder();

		// A null or empty list gives only a self-closing tag, e.g. "statuses" yields
		// "<statuses/>".
		if (valueArray != null && valueArray.size() > 0) {
			for (VCStatus value : valueArray) {
				// Entries keep list order, one VCStatus element each. A null entry fails with a
				// NullPointerException in toXml.
				sb.append(toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		} else {
			return sb.append("<").append(nodeName).append("/>").toString();
		}
	}

	/**
	 * Creates a list decoration of many VCStatus objects
	 * 
	 * This method just constructs a <nodeName></nodeName> tag and calls to toXml()
	 * for each member
	 * 
	 * @param nodeName
	 *            name for new node
	 * @param valueArray
	 *            array of VCStatus objects
	 * @return a String represantation of the given java-array
	 */
	public static String createXmlArrayforNodeName(String nodeName, VCStatus[] valueArray) {

		StringBuilder sb = new StringBuilder();

		if (valueArray != null && valueArray.length > 0) {

			for (VCStatus value : valueArray) {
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
	 * Produces an Json-String representation of this VCStatus.
	 * @param ito a VCStatus object
	 * @return String a String of a json encoded value
	 */
	public static String toJSON(VCStatus ito) {
		
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject();
			
			// Both tags carry the class name. fillObject never reads them back.
			jsonObject.put("itoModeClass", "VCStatus");
			jsonObject.put("itoClass", "VCStatus");
			
			
			fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
		} catch (Exception e) {
			// Any failure surfaces unchecked, with the original exception kept as the cause.
			throw new RuntimeException(e);
		}
		
		return result;
	}

    /**
     * fillJsonObject write value members of given ito to jsonObject
     *
     * @param ito given ito of type VCStatus
     * @param jsonObject target JSONObject
     */
    public static void fillJsonObject(VCStatus ito, JSONObject jsonObject) throws Exception {

        // org.json removes a key whose value is null, so null string fields are simply absent from
        // the output.
        jsonObject.put("referenceKey", ito.getReferenceKey());  // referenceKey

        jsonObject.put("path", ito.getPath());  // path

        jsonObject.put("revision", ito.getRevision());  // revision

        jsonObject.put("user", ito.getUser());  // user

        if (ito.getDate() != null) {
            jsonObject.put("date", IQSerializeUtilities.dateToLong(ito.getDate()));  // date
        }
        jsonObject.put("message", ito.getMessage());  // message

        // Status is written through jsonSerializeEnum, and fillObject expects the result to be an
        // object holding a "name" entry. A null status is omitted.
        if (ito.getStatus() != null) {
            jsonObject.put("status", IQSerializeUtilities.jsonSerializeEnum(ito.getStatus()));  // status
        }
        jsonObject.put("lockUser", ito.getLockUser());  // lockUser

        jsonObject.put("lockMessage", ito.getLockMessage());  // lockMessage

        // Both dates go out as numbers from dateToLong and are left out when null.
        if (ito.getLockDate() != null) {
            jsonObject.put("lockDate", IQSerializeUtilities.dateToLong(ito.getLockDate()));  // lockDate
        }
        jsonObject.put("isLocked", ito.getIsLocked());  // isLocked

    }

    /**
     * fillObject fills object ito with value members of given jsonObject
     *
     * @param jsonObject given jsonObject
     * @param val        to filld ito of type VCStatus
     */
    public static void fillObject(JSONObject jsonObject, VCStatus val)
            throws Exception  {
        // isNull covers both a missing key and JSON null, so in either case the field on val keeps
        // its value. A non-numeric revision reads as 0 through optLong.
        if (!jsonObject.isNull("referenceKey")) {
            val.setReferenceKey(jsonObject.optString("referenceKey"));
        }

        if (!jsonObject.isNull("path")) {
            val.setPath(jsonObject.optString("path"));
        }

        if (!jsonObject.isNull("revision")) {
            val.setRevision(jsonObject.optLong("revision"));
        }

        if (!jsonObject.isNull("user")) {
            val.setUser(jsonObject.optString("user"));
        }

        if (!jsonObject.isNull("date")) {
            val.setDate(IQSerializeUtilities.parseDate(jsonObject.optString("date")));
        }

        if (!jsonObject.isNull("message")) {
            val.setMessage(jsonObject.optString("message"));
        }

        // Status must be a JSON object here. A plain string would give null from optJSONObject and
        // fail on the next line.
        if (jsonObject.opt("status") != null && !jsonObject.isNull("status")) {
            JSONObject statusTempEnumObj = jsonObject.optJSONObject("status");
            // getString throws JSONException when "name" is missing. valueOf then needs the exact
            // constant name.
            String statusTempEnumName = statusTempEnumObj.getString("name");
            val.setStatus(VCStatusType.valueOf(statusTempEnumName));
        }

        if (!jsonObject.isNull("lockUser")) {
            val.setLockUser(jsonObject.optString("lockUser"));
        }

        if (!jsonObject.isNull("lockMessage")) {
            val.setLockMessage(jsonObject.optString("lockMessage"));
        }

        if (!jsonObject.isNull("lockDate")) {
            // The number written for lockDate arrives as decimal text, e.g. 1234 as "1234", before
            // parseDate converts it.
            val.setLockDate(IQSerializeUtilities.parseDate(jsonObject.optString("lockDate")));
        }

        if (!jsonObject.isNull("isLocked")) {
            // optBoolean accepts true, false or those words as text, and reads anything else as
            // false.
            val.setIsLocked(jsonObject.optBoolean("isLocked"));
        }

        }

	
	/**
	 * Creates an VCStatus Object from this String
	 * @param jsonString a String json-code
	 * @return a VCStatus object
	 */
	public static VCStatus fromJSON(String jsonString) {
		VCStatus returnObject = null;

		// Null, empty and the literal "null" return null. Any other text must parse as a JSON
		// object, or a RuntimeException is thrown.
		if (jsonString != null
				&& jsonString.length() > 0
				&& jsonString.compareTo("null") != 0) {

			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				returnObject = new VCStatusImpl();
                fillObject(jsonObject, returnObject);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

		}

		return returnObject;
	}

	
}
