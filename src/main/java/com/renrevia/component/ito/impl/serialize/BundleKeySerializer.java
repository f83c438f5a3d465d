/*
 * Converts a BundleKey to and from XML or JSON text, carrying only its guid and referenceKey.
 * Writing runs toXml into fillXmlObject, or toJSON into fillJsonObject. Reading runs fromXml into
 * fromNode and fillObjectFromXML, or fromJSON into fillObject, and each reader fills a new
 * BundleKeyImpl. The fill methods touch only the two key fields and write no enclosing element,
 * which is why the Bundle serializer calls them for the key part of a Bundle.
 */
package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.BundleKey;
import com.renrevia.component.ito.impl.BundleKeyImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes BundleKey ITOs to and from XML and JSON.
 */
@CodeRevision("$Id: $")
public class BundleKeySerializer {

    public static String toXml(BundleKey ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("BundleKey", fillXmlObject(ito)));
        return sb.toString();
    }

    /**
     * Only the two child elements are emitted, with no outer tag, so they can be embedded inside a
     * larger element such as a Bundle's.
     */
    public static String fillXmlObject(BundleKey ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));
        return sb.toString();
    }

    /**
     * Only the document's root element is passed on, and its tag name is not checked here.
     */
    public static BundleKey fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();

        BundleKey ito = fromNode(element);
        return ito;
    }

    public static BundleKey fromNode(Node node) {
        BundleKey ito = new BundleKeyImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }

    public static void fillObjectFromXML(BundleKey ito, Node element) {
        ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
        ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
    }

    /**
     * A null or empty list gives a self-closing tag, so nodeName "keys" gives "<keys/>". Otherwise
     * each entry's toXml output is concatenated and wrapped once in nodeName. A null entry throws
     * NullPointerException in fillXmlObject.
     */
    public static String createXmlListforNodeName(String nodeName, List<BundleKey> values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.size() > 0) {
            for (BundleKey value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }
    }

    /**
     * Array form of the list method, with the same handling of null and empty input.
     */
    public static String createXmlArrayforNodeName(String nodeName, BundleKey values[]) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (BundleKey value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }

    }

    /**
     * The two type markers are added before the fields, and any exception from org.json is
     * rethrown wrapped in a RuntimeException.
     */
    public static String toJSON(BundleKey ito) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "BundleKey");
            jsonObject.put("itoClass", "Bundle");
            fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * In org.json, put with a null value removes the key, so a null guid or referenceKey is left
     * out rather than written as null.
     */
    public static void fillJsonObject(BundleKey ito, JSONObject jsonObject) throws Exception {
        jsonObject.put("guid", ito.getGuid());
        jsonObject.put("referenceKey", ito.getReferenceKey());
    }

    /**
     * A field whose key is absent or JSON null keeps its current value on val, and the type
     * markers are ignored.
     */
    public static void fillObject(JSONObject jsonObject, BundleKey val) throws Exception {
        if (!jsonObject.isNull("guid")) {
            val.setGuid(jsonObject.optString("guid"));
        }
        if (!jsonObject.isNull("referenceKey")) {
            val.setReferenceKey(jsonObject.optString("referenceKey"));
        }
    }

    /**
     * Returns null for null, empty or the literal text "null"; malformed JSON throws a
     * RuntimeException that wraps the parse error.
     */
    public static BundleKey fromJSON(String jsonString) {
        BundleKey returnObject = null;
        if (jsonString != null
                && jsonString.length() > 0
                && jsonString.compareTo("null") != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new BundleKeyImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }

}
