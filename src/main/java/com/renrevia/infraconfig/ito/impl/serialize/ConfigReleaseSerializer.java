/*
 * Converts a ConfigRelease to and from XML and JSON text: an application name, a release revision
 * and a date, plus a list of ConfigStoreRelease entries. ConfigStoreReleaseSerializer handles the
 * nested list when writing XML, reading XML and reading JSON. When writing JSON, each entry's own
 * toJSON output is parsed back into an object instead. The top-level entry points create a
 * ConfigReleaseImpl or an enclosing element and leave the field work to the fill methods, which
 * can be reused when a release is nested elsewhere.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ConfigRelease;
import com.renrevia.infraconfig.ito.ConfigStoreRelease;
import com.renrevia.infraconfig.ito.impl.ConfigReleaseImpl;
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

@CodeRevision("$Id: $")
public class ConfigReleaseSerializer {
    public static String toXml(ConfigRelease ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("ConfigRelease", fillXmlObject(ito)));
        return sb.toString();
    }

    public static String fillXmlObject(ConfigRelease ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("applicationName", ito.getApplicationName(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("applicationReleaseRevision", Integer.valueOf(ito.getApplicationReleaseRevision()), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("releaseDate", ito.getReleaseDate(), true));
        // createXmlListforNodeName always returns text, so a null or empty store list still writes
        // "<storeReleases/>" and the element is present in every output.
        sb.append(ConfigStoreReleaseSerializer.createXmlListforNodeName("storeReleases", ito.getStoreReleases()));
        
        return sb.toString();
    }

    public static ConfigRelease fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        ConfigRelease ito = fromNode(element);
        return ito;
    }

    public static ConfigRelease fromNode(Node node) {
        ConfigRelease ito = new ConfigReleaseImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }

    public static void fillObjectFromXML(ConfigRelease ito, Node element) {
        ito.setApplicationName(XMLSerializeHelper.stringValueFromXml(element, "applicationName"));
        // The revision is set only when intValueFromXml returns a value, so a missing element
        // leaves the object's current revision untouched.
        Integer tmpApplicationReleaseRevision = XMLSerializeHelper.intValueFromXml(element, "applicationReleaseRevision");
        if (tmpApplicationReleaseRevision != null) {
            ito.setApplicationReleaseRevision(tmpApplicationReleaseRevision);
        }
        ito.setReleaseDate(XMLSerializeHelper.dateValueFromXml(element, "releaseDate"));
            // this is a sub list 
    Node storeReleasesNode = XMLSerializeHelper.nodeForElement(element, "storeReleases");
    // Store releases are set only when the storeReleases element exists and has child nodes, so
    // the self-closing tag written for an empty list leaves the property unset rather than empty.
    if (storeReleasesNode != null) {
            NodeList nl = storeReleasesNode.getChildNodes();
            if (nl != null && nl.getLength() > 0) {
                List<ConfigStoreRelease> listToAdd = new ArrayList<ConfigStoreRelease>();
                for (int i = 0; i < nl.getLength(); i++) {
                    Node nextNodeToUse = nl.item(i);
                    // Only element children are converted, which skips whitespace text and
                    // comments between entries; if the element holds only such nodes, an empty
                    // list is still set.
                    if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {
                        listToAdd.add(ConfigStoreReleaseSerializer.fromNode(nextNodeToUse));
                    }

                }
                ito.setStoreReleases(listToAdd);
            }
    }
}

    /**
     * Null or empty input yields "<nodeName/>"; otherwise the toXml output of every release, each
     * in its own ConfigRelease element, is concatenated and wrapped in nodeName.
     */
    public static String createXmlListforNodeName(String nodeName, List<ConfigRelease> values) {
        StringBuilder sb = new StringBuilder();

        if (values != null && values.size() > 0) {
            for (ConfigRelease value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }
    }

    public static String createXmlArrayforNodeName(String nodeName, ConfigRelease[] values) {
        StringBuilder sb = new StringBuilder();

        if (values != null && values.length > 0) {
            for (ConfigRelease value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }
    }

    /**
     * Tags the output with "ConfigRelease" under both itoModeClass and itoClass, and turns any
     * failure into a RuntimeException.
     */
    public static String toJSON(ConfigRelease ito) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "ConfigRelease");
            jsonObject.put("itoClass", "ConfigRelease");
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
    public static void fillJsonObject(ConfigRelease ito, JSONObject jsonObject) throws Exception {
        jsonObject.put("applicationName", ito.getApplicationName());
        jsonObject.put("applicationReleaseRevision", ito.getApplicationReleaseRevision());
        if (ito.getReleaseDate() != null) {
            jsonObject.put("releaseDate", IQSerializeUtilities.dateToLong(ito.getReleaseDate()));
        }

        // persist sub list objects
        if (ito.getStoreReleases() != null ) {
            JSONArray jsonArray = new JSONArray();
            for (ConfigStoreRelease storeRelease : ito.getStoreReleases()) {
                jsonArray.put(new JSONObject(storeRelease.toJSON()));
            }
            jsonObject.put("storeReleases", jsonArray);
        }
    }

    /**
     * Method to help with sub objects through JSON
     * 
     * @param jsonObject
     * @param val
     * @throws Exception
     */
    public static void fillObject(JSONObject jsonObject, ConfigRelease val) throws Exception {
        // Only keys that are present with non-null values are applied, so all other fields of val
        // stay as they were.
        if (!jsonObject.isNull("applicationName")) {
            val.setApplicationName(jsonObject.optString("applicationName"));
        }
        if (!jsonObject.isNull("applicationReleaseRevision")) {
            // optInt returns 0 when the value cannot be read as a number, so a non-numeric
            // revision becomes 0 instead of failing.
            val.setApplicationReleaseRevision(jsonObject.optInt("applicationReleaseRevision"));
        }
        if (!jsonObject.isNull("releaseDate")) {
            val.setReleaseDate(IQSerializeUtilities.parseDate(jsonObject.optString("releaseDate")));
        }
        // handle sub list classes
         if (jsonObject.optJSONArray("storeReleases") != null && jsonObject.optJSONArray("storeReleases").length() > 0) {
            JSONArray jsonArray = jsonObject.optJSONArray("storeReleases");
            List<ConfigStoreRelease> listToAdd = new ArrayList<ConfigStoreRelease>();
            for (int i = 0;i<jsonArray.length(); i++) {
                listToAdd.add(ConfigStoreReleaseSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
            }
            val.setStoreReleases(listToAdd);
        }
    }

    public static ConfigRelease fromJSON(String jsonString) {
        ConfigRelease returnObject = null;
        // Returns null for null, empty or "null" input; parse errors and exceptions from
        // fillObject, including a store entry that is not an object, are rethrown wrapped in a
        // RuntimeException.
        if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new ConfigReleaseImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }
}
