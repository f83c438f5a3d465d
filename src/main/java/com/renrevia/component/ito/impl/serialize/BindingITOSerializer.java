/*
 * Converts BindingITO objects, which carry a data element key, a collection flag and a collection
 * type, to and from XML and JSON text. Writing goes from toXml or toJSON into the matching fill
 * method. Reading goes through fromXml and fromNode, or through fromJSON, into a new
 * BindingITOImpl filled field by field. The readers set isCollection only when a value is present,
 * so a missing value leaves the object's own default in place. All methods are static and the
 * class holds no state.
 */
package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.BindingITO;
import com.renrevia.component.ito.impl.BindingITOImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serialization methods for com.renrevia.component.ito.impl.BindingITOImpl.
 */
@CodeRevision("$Id: $")
public class BindingITOSerializer {



    // XML Serialization


    public static String toXml(BindingITO ito) {

        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("BindingITO", fillXmlObject(ito)));
        return sb.toString();
    }

    public static String fillXmlObject(BindingITO ito) {

        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("dataElementKey",ito.getDataElementKey(), true));
        // isCollection is passed straight to wrappSimplevalue, and fillObjectFromXML reads it back
        // with booleanValueFromXml.
        sb.append(XMLSerializeHelper.wrappSimplevalue("isCollection",ito.getIsCollection(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("collectionType",ito.getCollectionType(), true));

        return sb.toString();

    }

    public static BindingITO fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        BindingITO ito = BindingITOSerializer.fromNode(element);
        return ito;
    }


    public static BindingITO fromNode(Node node) {
        BindingITO ito = new BindingITOImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }


    public static void fillObjectFromXML(BindingITO ito, Node element) {

        ito.setDataElementKey(XMLSerializeHelper.stringValueFromXml(element, "dataElementKey"));
        // The flag is applied only when booleanValueFromXml returns a value; when it returns null,
        // isCollection keeps whatever the new BindingITOImpl started with.
        Boolean tmpIsCollection = XMLSerializeHelper.booleanValueFromXml(element, "isCollection");
        if (tmpIsCollection != null) {
            ito.setIsCollection(tmpIsCollection);
        }
        ito.setCollectionType(XMLSerializeHelper.stringValueFromXml(element, "collectionType"));

    }



    public static String createXmlListforNodeName(String nodeName, List<BindingITO> values) {

        StringBuilder sb = new StringBuilder();

        // Null or empty input yields a self-closing <nodeName/>. Otherwise each binding gets its
        // own BindingITO root inside the nodeName wrapper.
        if (values != null && values.size() > 0) {
            for (BindingITO value : values) {
                sb.append(BindingITOSerializer.toXml(value));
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
    public static String createXmlArrayforNodeName(String nodeName, BindingITO[] values) {

        StringBuilder sb = new StringBuilder();

        if (values != null && values.length > 0) {
            for (BindingITO value : values) {
                sb.append(BindingITOSerializer.toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        else {
            return sb.append("<").append(nodeName).append("/>").toString();

        }
    }

    // JSON Serialization

    public static String toJSON(BindingITO ito) {

        String result = null;
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "BindingITO");
            jsonObject.put("itoClass", "BindingITO");

            fillJsonObject(ito, jsonObject);

            result = jsonObject.toString();


        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return result;
    }

    public static void fillJsonObject(BindingITO ito, JSONObject jsonObject) throws Exception {

        jsonObject.put("dataElementKey", ito.getDataElementKey());
        // If the getter yields null, org.json leaves the isCollection key out, as it does for the
        // string fields.
        jsonObject.put("isCollection", ito.getIsCollection());
        jsonObject.put("collectionType", ito.getCollectionType());

    }

    public static void fillObject(JSONObject jsonObject, BindingITO val) throws Exception {

        if (!jsonObject.isNull("dataElementKey")) {
            val.setDataElementKey(jsonObject.optString("dataElementKey"));
        }
        if (!jsonObject.isNull("isCollection")) {
            // optBoolean returns true for JSON true or for the text true in any letter case, and
            // false for anything else, so a value such as "yes" reads as false.
            val.setIsCollection(jsonObject.optBoolean("isCollection"));
        }
        if (!jsonObject.isNull("collectionType")) {
            val.setCollectionType(jsonObject.optString("collectionType"));
        }

    }

    public static BindingITO fromJSON(String jsonString) {
        BindingITO returnObject = null;
        // Null input, empty input or the text null returns null. Malformed JSON is rethrown
        // wrapped in a RuntimeException.
        if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new BindingITOImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }


}
