/*
 * Converts ActionKey objects to and from XML and JSON text, carrying only the guid and
 * referenceKey fields. Writing runs from toXml into fillXmlObject and from toJSON into
 * fillJsonObject. Reading runs from fromXml through fromNode into fillObjectFromXML, and from
 * fromJSON into fillObject; both paths fill a new ActionKeyImpl. The fill methods write or read
 * bare fields with no root element, so ActionSerializer reuses them for the key part of an Action.
 * All methods are static and the class holds no state.
 */
package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.ActionKey;
import com.renrevia.component.ito.impl.ActionKeyImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serialization methods for com.renrevia.component.ito.impl.ActionKeyImpl.
 */
@CodeRevision("$Id: $")
public class ActionKeySerializer {



    // XML Serialization


    public static String toXml(ActionKey ito) {

        StringBuilder sb = new StringBuilder();
        // The fields are wrapped under an ActionKey root here, while fillXmlObject alone yields
        // only the two child elements, which ActionSerializer places inside its own Action root.
        sb.append(XMLSerializeHelper.wrappSimplevalue("ActionKey", fillXmlObject(ito)));
        return sb.toString();
    }

    public static String fillXmlObject(ActionKey ito) {

        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("guid",ito.getGuid(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey",ito.getReferenceKey(), true));

        return sb.toString();

    }

    public static ActionKey fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        // The document root is handed to fromNode, so the key fields are looked up under the root
        // element.
        ActionKey ito = ActionKeySerializer.fromNode(element);
        return ito;
    }


    public static ActionKey fromNode(Node node) {
        ActionKey ito = new ActionKeyImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }


    public static void fillObjectFromXML(ActionKey ito, Node element) {

        ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
        ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));

    }



    public static String createXmlListforNodeName(String nodeName, List<ActionKey> values) {

        StringBuilder sb = new StringBuilder();

        // A null or empty list yields a single self-closing element such as <keys/> for nodeName
        // keys rather than an empty wrapper. A null entry in a non-empty list throws
        // NullPointerException at getGuid.
        if (values != null && values.size() > 0) {
            for (ActionKey value : values) {
                sb.append(ActionKeySerializer.toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        else {
            return sb.append("<").append(nodeName).append("/>").toString();

        }
    }

    public static String createXmlArrayforNodeName(String nodeName, ActionKey[] values) {

        StringBuilder sb = new StringBuilder();

        if (values != null && values.length > 0) {
            for (ActionKey value : values) {
                sb.append(ActionKeySerializer.toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        else {
            return sb.append("<").append(nodeName).append("/>").toString();

        }
    }

    // JSON Serialization

    public static String toJSON(ActionKey ito) {

        String result = null;
        try {

            JSONObject jsonObject = new JSONObject();
            // The type tags are written before the fields; for a bare key, itoModeClass is
            // ActionKey while itoClass is Action.
            jsonObject.put("itoModeClass", "ActionKey");
            jsonObject.put("itoClass", "Action");

            fillJsonObject(ito, jsonObject);

            result = jsonObject.toString();


        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return result;
    }

    public static void fillJsonObject(ActionKey ito, JSONObject jsonObject) throws Exception {

        // org.json drops a key put with a null value, so an unset guid or referenceKey is absent
        // from the output rather than written as null.
        jsonObject.put("guid", ito.getGuid());
        jsonObject.put("referenceKey", ito.getReferenceKey());

    }

    public static void fillObject(JSONObject jsonObject, ActionKey val) throws Exception {

        // isNull is true both for an absent key and for JSON null, so either case leaves the value
        // already on val untouched; optString turns a non-string value such as 42 into "42".
        if (!jsonObject.isNull("guid")) {
            val.setGuid(jsonObject.optString("guid"));
        }
        if (!jsonObject.isNull("referenceKey")) {
            val.setReferenceKey(jsonObject.optString("referenceKey"));
        }

    }

    public static ActionKey fromJSON(String jsonString) {
        ActionKey returnObject = null;
        // Null input, empty input or the literal text null returns null instead of an object.
        // Malformed JSON surfaces as a RuntimeException wrapping the parser error.
        if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new ActionKeyImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }


}
