/*
 * Converts ActionServiceITO objects, which hold the three string fields serviceKey,
 * serviceMethodKey and locateKey, to and from XML and JSON text. toXml wraps the child elements
 * from fillXmlObject in an ActionServiceITO root. fromXml parses the text and passes its root
 * element through fromNode to fillObjectFromXML, which fills a new ActionServiceITOImpl. The JSON
 * side follows the same pattern with toJSON, fillJsonObject, fromJSON and fillObject, and every
 * method is static with no shared state.
 */
package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.ActionServiceITO;
import com.renrevia.component.ito.impl.ActionServiceITOImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serialization methods for com.renrevia.component.ito.impl.ActionServiceITOImpl.
 */
@CodeRevision("$Id: $")
public class ActionServiceITOSerializer {



    // XML Serialization


    public static String toXml(ActionServiceITO ito) {

        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("ActionServiceITO", fillXmlObject(ito)));
        return sb.toString();
    }

    public static String fillXmlObject(ActionServiceITO ito) {

        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("serviceKey",ito.getServiceKey(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("serviceMethodKey",ito.getServiceMethodKey(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("locateKey",ito.getLocateKey(), true));

        return sb.toString();

    }

    public static ActionServiceITO fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        ActionServiceITO ito = ActionServiceITOSerializer.fromNode(element);
        return ito;
    }


    public static ActionServiceITO fromNode(Node node) {
        ActionServiceITO ito = new ActionServiceITOImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }


    public static void fillObjectFromXML(ActionServiceITO ito, Node element) {

        // Each field is looked up by its element name under the given node. There is no parent
        // serializer to delegate to, unlike ActionSerializer.
        ito.setServiceKey(XMLSerializeHelper.stringValueFromXml(element, "serviceKey"));
        ito.setServiceMethodKey(XMLSerializeHelper.stringValueFromXml(element, "serviceMethodKey"));
        ito.setLocateKey(XMLSerializeHelper.stringValueFromXml(element, "locateKey"));

    }



    public static String createXmlListforNodeName(String nodeName, List<ActionServiceITO> values) {

        StringBuilder sb = new StringBuilder();

        // Null or empty input yields a self-closing <nodeName/>. Otherwise each item gets its own
        // ActionServiceITO root inside the nodeName wrapper, and a null item throws
        // NullPointerException in fillXmlObject.
        if (values != null && values.size() > 0) {
            for (ActionServiceITO value : values) {
                sb.append(ActionServiceITOSerializer.toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        else {
            return sb.append("<").append(nodeName).append("/>").toString();

        }
    }

    /**
     * Array counterpart of createXmlListforNodeName, with the same empty-input rule.
     */
    public static String createXmlArrayforNodeName(String nodeName, ActionServiceITO[] values) {

        StringBuilder sb = new StringBuilder();

        if (values != null && values.length > 0) {
            for (ActionServiceITO value : values) {
                sb.append(ActionServiceITOSerializer.toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        else {
            return sb.append("<").append(nodeName).append("/>").toString();

        }
    }

    // JSON Serialization

    public static String toJSON(ActionServiceITO ito) {

        String result = null;
        try {

            JSONObject jsonObject = new JSONObject();
            // Both type tags use the ActionServiceITO name, unlike ActionKeySerializer, where the
            // two tags differ.
            jsonObject.put("itoModeClass", "ActionServiceITO");
            jsonObject.put("itoClass", "ActionServiceITO");

            fillJsonObject(ito, jsonObject);

            result = jsonObject.toString();


        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return result;
    }

    public static void fillJsonObject(ActionServiceITO ito, JSONObject jsonObject) throws Exception {

        // org.json removes a key put with a null value, so unset fields are left out of the output
        // rather than written as null.
        jsonObject.put("serviceKey", ito.getServiceKey());
        jsonObject.put("serviceMethodKey", ito.getServiceMethodKey());
        jsonObject.put("locateKey", ito.getLocateKey());

    }

    public static void fillObject(JSONObject jsonObject, ActionServiceITO val) throws Exception {

        // An absent or JSON-null key leaves the matching field on val as it was; any other value
        // is taken as text through optString.
        if (!jsonObject.isNull("serviceKey")) {
            val.setServiceKey(jsonObject.optString("serviceKey"));
        }
        if (!jsonObject.isNull("serviceMethodKey")) {
            val.setServiceMethodKey(jsonObject.optString("serviceMethodKey"));
        }
        if (!jsonObject.isNull("locateKey")) {
            val.setLocateKey(jsonObject.optString("locateKey"));
        }

    }

    public static ActionServiceITO fromJSON(String jsonString) {
        ActionServiceITO returnObject = null;
        // Null input, empty input or the text null returns null. Malformed JSON is rethrown
        // wrapped in a RuntimeException.
        if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new ActionServiceITOImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }


}
