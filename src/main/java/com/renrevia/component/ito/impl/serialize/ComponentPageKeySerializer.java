/*
 * Converts a ComponentPageKey to and from XML and JSON using only its guid and referenceKey. XML
 * text is produced by toXml wrapping fillXmlObject. It is read by fromXml, which passes the parsed
 * root to fromNode to fill a new ComponentPageKeyImpl. JSON goes from toJSON to fillJsonObject and
 * from fromJSON to fillObject. Collections are written by calling toXml for each element inside a
 * named wrapper.
 */
package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.ComponentPageKey;
import com.renrevia.component.ito.impl.ComponentPageKeyImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes ComponentPageKey ITOs to and from XML and JSON.
 */
@CodeRevision("$Id: $")
public class ComponentPageKeySerializer {

    public static String toXml(ComponentPageKey ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("ComponentPageKey", fillXmlObject(ito)));
        return sb.toString();
    }

    /**
     * The two fields come out as sibling elements with no enclosing tag.
     */
    public static String fillXmlObject(ComponentPageKey ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));
        return sb.toString();
    }

    public static ComponentPageKey fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();

        ComponentPageKey ito = fromNode(element);
        return ito;
    }

    /**
     * Any node may be given, not just a document root, and the two values are read from it by
     * XMLSerializeHelper.
     */
    public static ComponentPageKey fromNode(Node node) {
        ComponentPageKey ito = new ComponentPageKeyImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }

    public static void fillObjectFromXML(ComponentPageKey ito, Node element) {
        ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
        ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
    }

    /**
     * With nodeName "pages", a null or empty list returns "<pages/>", and two keys return their
     * two toXml results in order, wrapped once in pages. A null element throws
     * NullPointerException.
     */
    public static String createXmlListforNodeName(String nodeName, List<ComponentPageKey> values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.size() > 0) {
            for (ComponentPageKey value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }
    }

    /**
     * Array counterpart of the list method, with identical null and empty handling.
     */
    public static String createXmlArrayforNodeName(String nodeName, ComponentPageKey values[]) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (ComponentPageKey value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }

    }

    /**
     * Writes itoModeClass "ComponentPageKey" and itoClass "ComponentPage" ahead of the key fields,
     * and any exception is wrapped in a RuntimeException.
     */
    public static String toJSON(ComponentPageKey ito) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "ComponentPageKey");
            jsonObject.put("itoClass", "ComponentPage");
            fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * org.json removes a key when put receives null, so null fields are missing from the output.
     */
    public static void fillJsonObject(ComponentPageKey ito, JSONObject jsonObject) throws Exception {
        jsonObject.put("guid", ito.getGuid());
        jsonObject.put("referenceKey", ito.getReferenceKey());
    }

    /**
     * Fields whose key is missing or JSON null are left as they are on val.
     */
    public static void fillObject(JSONObject jsonObject, ComponentPageKey val) throws Exception {
        if (!jsonObject.isNull("guid")) {
            val.setGuid(jsonObject.optString("guid"));
        }
        if (!jsonObject.isNull("referenceKey")) {
            val.setReferenceKey(jsonObject.optString("referenceKey"));
        }
    }

    /**
     * Null, empty or literal "null" input yields null instead of an object, and malformed JSON
     * becomes a RuntimeException.
     */
    public static ComponentPageKey fromJSON(String jsonString) {
        ComponentPageKey returnObject = null;
        if (jsonString != null
                && jsonString.length() > 0
                && jsonString.compareTo("null") != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new ComponentPageKeyImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }

}
