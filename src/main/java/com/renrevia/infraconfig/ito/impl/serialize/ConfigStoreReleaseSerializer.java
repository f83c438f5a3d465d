/*
 * Converts a ConfigStoreRelease, a store name paired with a revision number, to and from XML and
 * JSON text. ConfigReleaseSerializer relies on it for the entries of its storeReleases list,
 * through createXmlListforNodeName, fromNode and fromJSON. The entry points create a
 * ConfigStoreReleaseImpl or an enclosing ConfigStoreRelease element and delegate to the fill
 * methods, which only read or write the two fields.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ConfigStoreRelease;
import com.renrevia.infraconfig.ito.impl.ConfigStoreReleaseImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class ConfigStoreReleaseSerializer {
    public static String toXml(ConfigStoreRelease ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("ConfigStoreRelease", fillXmlObject(ito)));
        return sb.toString();
    }

    public static String fillXmlObject(ConfigStoreRelease ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("storeName", ito.getStoreName(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("storeRevisionNumber", Integer.valueOf(ito.getStoreRevisionNumber()), true));
        
        return sb.toString();
    }

    public static ConfigStoreRelease fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        ConfigStoreRelease ito = fromNode(element);
        return ito;
    }

    public static ConfigStoreRelease fromNode(Node node) {
        ConfigStoreRelease ito = new ConfigStoreReleaseImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }

    /**
     * Reads both fields by element name under the given node; fromNode is called here by
     * ConfigReleaseSerializer for each element child of storeReleases.
     */
    public static void fillObjectFromXML(ConfigStoreRelease ito, Node element) {
        ito.setStoreName(XMLSerializeHelper.stringValueFromXml(element, "storeName"));
        // The setter runs only when intValueFromXml returns a value, so a missing
        // storeRevisionNumber leaves the current number in place.
        Integer tmpStoreRevisionNumber = XMLSerializeHelper.intValueFromXml(element, "storeRevisionNumber");
        if (tmpStoreRevisionNumber != null) {
            ito.setStoreRevisionNumber(tmpStoreRevisionNumber);
        }
        
}

    /**
     * Builds the storeReleases block for ConfigReleaseSerializer: null or empty input gives
     * "<nodeName/>"; otherwise each entry's own ConfigStoreRelease element is concatenated and the
     * result is wrapped in nodeName.
     */
    public static String createXmlListforNodeName(String nodeName, List<ConfigStoreRelease> values) {
        StringBuilder sb = new StringBuilder();

        if (values != null && values.size() > 0) {
            for (ConfigStoreRelease value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }
    }

    /**
     * Array counterpart of createXmlListforNodeName, with the same null and empty handling.
     */
    public static String createXmlArrayforNodeName(String nodeName, ConfigStoreRelease[] values) {
        StringBuilder sb = new StringBuilder();

        if (values != null && values.length > 0) {
            for (ConfigStoreRelease value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }
    }

    /**
     * Adds "ConfigStoreRelease" as both itoModeClass and itoClass before the two fields, and
     * rethrows any exception as a RuntimeException.
     */
    public static String toJSON(ConfigStoreRelease ito) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "ConfigStoreRelease");
            jsonObject.put("itoClass", "ConfigStoreRelease");
            fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Method to help with sub objects through JSON
     * 
     * @param ito
     * @param jsonObject
     * @throws Exception
     */
    public static void fillJsonObject(ConfigStoreRelease ito, JSONObject jsonObject) throws Exception {
        // org.json's put drops the key for a null storeName rather than writing JSON null, while
        // the revision number is always written.
        jsonObject.put("storeName", ito.getStoreName());
        jsonObject.put("storeRevisionNumber", ito.getStoreRevisionNumber());
        
    }

    /**
     * Method to help with sub objects through JSON
     * 
     * @param jsonObject
     * @param val
     * @throws Exception
     */
    public static void fillObject(JSONObject jsonObject, ConfigStoreRelease val) throws Exception {
        if (!jsonObject.isNull("storeName")) {
            val.setStoreName(jsonObject.optString("storeName"));
        }
        // optInt falls back to 0 for a non-numeric value; absent or null keys leave the fields of
        // val as they were.
        if (!jsonObject.isNull("storeRevisionNumber")) {
            val.setStoreRevisionNumber(jsonObject.optInt("storeRevisionNumber"));
        }
        
    }

    public static ConfigStoreRelease fromJSON(String jsonString) {
        ConfigStoreRelease returnObject = null;
        // Null, empty or literal "null" input returns null without parsing; malformed text or a
        // failure in fillObject is rethrown as a RuntimeException wrapping the cause.
        if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new ConfigStoreReleaseImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }
}
