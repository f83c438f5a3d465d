/*
 * Converts a ComponentKey to and from XML and JSON, carrying only guid and referenceKey. Writing
 * runs toXml or toJSON through the fill methods. Reading parses the text, creates a
 * ComponentKeyImpl and fills it. The list and array helpers call toXml once per element, and the
 * fill methods read or write just the two key fields without any enclosing element.
 */
package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.ComponentKey;
import com.renrevia.component.ito.impl.ComponentKeyImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes ComponentKey ITOs to and from XML and JSON.
 */
@CodeRevision("$Id: $")
public class ComponentKeySerializer {

    public static String toXml(ComponentKey ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("ComponentKey", fillXmlObject(ito)));
        return sb.toString();
    }

    /**
     * No outer ComponentKey tag is written here, because toXml adds it.
     */
    public static String fillXmlObject(ComponentKey ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));
        return sb.toString();
    }

    /**
     * Parsing is done by XMLSerializeHelper, and only the root element is handed on, with no check
     * of its tag name.
     */
    public static ComponentKey fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();

        ComponentKey ito = fromNode(element);
        return ito;
    }

    public static ComponentKey fromNode(Node node) {
        ComponentKey ito = new ComponentKeyImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }

    public static void fillObjectFromXML(ComponentKey ito, Node element) {
        ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
        ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
    }

    /**
     * For null or zero-length input the result is a self-closing element, such as "<components/>".
     * Otherwise each key's full toXml output is appended in list order and wrapped once in
     * nodeName. A null entry fails with NullPointerException.
     */
    public static String createXmlListforNodeName(String nodeName, List<ComponentKey> values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.size() > 0) {
            for (ComponentKey value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }
    }

    public static String createXmlArrayforNodeName(String nodeName, ComponentKey values[]) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (ComponentKey value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }

    }

    /**
     * The marker pair is itoModeClass "ComponentKey" and itoClass "Component", and exceptions are
     * rethrown unchecked.
     */
    public static String toJSON(ComponentKey ito) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "ComponentKey");
            jsonObject.put("itoClass", "Component");
            fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * A null value given to put makes org.json drop that key instead of storing null.
     */
    public static void fillJsonObject(ComponentKey ito, JSONObject jsonObject) throws Exception {
        jsonObject.put("guid", ito.getGuid());
        jsonObject.put("referenceKey", ito.getReferenceKey());
    }

    /**
     * A missing or JSON-null key leaves the existing value on val untouched, and the markers
     * written by toJSON are not read back.
     */
    public static void fillObject(JSONObject jsonObject, ComponentKey val) throws Exception {
        if (!jsonObject.isNull("guid")) {
            val.setGuid(jsonObject.optString("guid"));
        }
        if (!jsonObject.isNull("referenceKey")) {
            val.setReferenceKey(jsonObject.optString("referenceKey"));
        }
    }

    /**
     * Null, empty or the exact text "null" give a null result without parsing; otherwise a parse
     * failure surfaces as a RuntimeException.
     */
    public static ComponentKey fromJSON(String jsonString) {
        ComponentKey returnObject = null;
        if (jsonString != null
                && jsonString.length() > 0
                && jsonString.compareTo("null") != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new ComponentKeyImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }

}
