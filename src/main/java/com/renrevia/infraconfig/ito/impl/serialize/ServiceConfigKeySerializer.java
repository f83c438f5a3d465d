/*
 * Converts ServiceConfigKey objects to and from XML and JSON text, carrying two fields: guid and
 * referenceKey. XML writing runs toXml into fillXmlObject, and reading runs fromXml into fromNode
 * into fillObjectFromXML, which fills a new ServiceConfigKeyImpl. JSON follows the same shape:
 * toJSON adds two type tags before fillJsonObject, and fromJSON parses the text and calls
 * fillObject. The fill methods take an existing builder target or object, so they can cover the
 * key part of a larger object. All methods are static and share no state.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ServiceConfigKey;
import com.renrevia.infraconfig.ito.impl.ServiceConfigKeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * serializer class for ServiceConfigKey.
 */
@CodeRevision("$Id: $")
public class ServiceConfigKeySerializer {

    /**
     * Puts the two field elements inside a ServiceConfigKey element; the list and array builders
     * call this once per item.
     */
    public static String toXml(ServiceConfigKey ito) {
        final StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("ServiceConfigKey", fillXmlObject(ito)));
        return sb.toString();
    }

    /**
     * Emits only the guid and referenceKey elements with no enclosing element, so the result can
     * be embedded inside another element.
     */
    public static String fillXmlObject(ServiceConfigKey ito) {
        final StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));
        return sb.toString();
    }

    /**
     * Reads the fields from the document's root element; the root's name is not checked here.
     */
    public static ServiceConfigKey fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        ServiceConfigKey ito = fromNode(element);
        return ito;
    }

    public static ServiceConfigKey fromNode(Node node) {
        final ServiceConfigKey ito = new ServiceConfigKeyImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }

    /**
     * Both setters are called whatever the helper returns, so any value the object already held is
     * replaced.
     */
    public static void fillObjectFromXML(ServiceConfigKey ito, Node element) {
        ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
        ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
    }

    /**
     * A non-empty list gives one ServiceConfigKey element per item, all wrapped in nodeName; a
     * null or empty list gives a self-closing element, so nodeName "keys" yields "<keys/>".
     */
    public static String createXmlListforNodeName(String nodeName, List<ServiceConfigKey> values) {
        final StringBuilder sb = new StringBuilder();
        if (values != null && values.size() > 0) {
            for (final ServiceConfigKey value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        return sb.append("<").append(nodeName).append("/>").toString();
    }

    /**
     * Works the same as the list form, but takes an array.
     */
    public static String createXmlArrayforNodeName(String nodeName, ServiceConfigKey[] values) {
        final StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (final ServiceConfigKey value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        return sb.append("<").append(nodeName).append("/>").toString();
    }

    /**
     * itoModeClass names the key type and itoClass names ServiceConfig; any exception while
     * building is rethrown unchecked, so callers need no throws clause.
     */
    public static String toJSON(ServiceConfigKey ito) {
        String result = null;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "ServiceConfigKey");
            jsonObject.put("itoClass", "ServiceConfig");
            fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * With org.json, put with a null value removes the key, so a null field is left out of the
     * output.
     */
    public static void fillJsonObject(ServiceConfigKey ito, JSONObject jsonObject) throws Exception {
        jsonObject.put("guid", ito.getGuid());
        jsonObject.put("referenceKey", ito.getReferenceKey());
    }

    /**
     * isNull is true both for a missing key and for a JSON null, so either case leaves the current
     * value in val; otherwise optString reads the value as text.
     */
    public static void fillObject(JSONObject jsonObject, ServiceConfigKey val) throws Exception {
        if (!jsonObject.isNull("guid")) {
            val.setGuid(jsonObject.optString("guid"));
        }
        if (!jsonObject.isNull("referenceKey")) {
            val.setReferenceKey(jsonObject.optString("referenceKey"));
        }
    }

    /**
     * Null, empty, or the literal text "null" returns null rather than an object; malformed JSON
     * is rethrown as a RuntimeException.
     */
    public static ServiceConfigKey fromJSON(String jsonString) {
        ServiceConfigKey returnObject = null;
        if ((jsonString != null) && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new ServiceConfigKeyImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }
}
