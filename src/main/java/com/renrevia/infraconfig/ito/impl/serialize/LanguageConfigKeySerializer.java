/*
 * Converts LanguageConfigKey objects to and from XML and JSON text, carrying two fields: guid and
 * localeCode. XML writing runs toXml into fillXmlObject, and reading runs fromXml into fromNode
 * into fillObjectFromXML, which fills a new LanguageConfigKeyImpl. JSON follows the same shape:
 * toJSON adds two type tags before fillJsonObject, and fromJSON parses the text and calls
 * fillObject. The fill methods write into a builder or an existing object, so
 * LanguageConfigSerializer reuses them for the key part of a LanguageConfig. All methods are
 * static and share no state.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.LanguageConfigKey;
import com.renrevia.infraconfig.ito.impl.LanguageConfigKeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * serializer class for LanguageConfigKey.
 */
@CodeRevision("$Id: $")
public class LanguageConfigKeySerializer {

    /**
     * Puts the two field elements inside a LanguageConfigKey element; the list and array builders
     * call this once per item.
     */
    public static String toXml(LanguageConfigKey ito) {
        final StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("LanguageConfigKey", fillXmlObject(ito)));
        return sb.toString();
    }

    /**
     * Emits only the guid and localeCode elements with no enclosing element, so the result can be
     * embedded in another element, as LanguageConfigSerializer does.
     */
    public static String fillXmlObject(LanguageConfigKey ito) {
        final StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("localeCode", ito.getLocaleCode(), true));
        return sb.toString();
    }

    /**
     * Reads the fields from the document's root element; the root's name is not checked here.
     */
    public static LanguageConfigKey fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        LanguageConfigKey ito = fromNode(element);
        return ito;
    }

    public static LanguageConfigKey fromNode(Node node) {
        final LanguageConfigKey ito = new LanguageConfigKeyImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }

    /**
     * Both setters are called whatever the helper returns, so any value the object already held is
     * replaced.
     */
    public static void fillObjectFromXML(LanguageConfigKey ito, Node element) {
        ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
        ito.setLocaleCode(XMLSerializeHelper.stringValueFromXml(element, "localeCode"));
    }

    /**
     * A non-empty list gives one LanguageConfigKey element per item, all wrapped in nodeName; a
     * null or empty list gives a self-closing element, so nodeName "keys" yields "<keys/>".
     */
    public static String createXmlListforNodeName(String nodeName, List<LanguageConfigKey> values) {
        final StringBuilder sb = new StringBuilder();
        if (values != null && values.size() > 0) {
            for (final LanguageConfigKey value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        return sb.append("<").append(nodeName).append("/>").toString();
    }

    /**
     * Works the same as the list form, but takes an array.
     */
    public static String createXmlArrayforNodeName(String nodeName, LanguageConfigKey[] values) {
        final StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (final LanguageConfigKey value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        return sb.append("<").append(nodeName).append("/>").toString();
    }

    /**
     * itoModeClass names the key type and itoClass names the owning LanguageConfig type; any
     * exception while building is rethrown unchecked, so callers need no throws clause.
     */
    public static String toJSON(LanguageConfigKey ito) {
        String result = null;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "LanguageConfigKey");
            jsonObject.put("itoClass", "LanguageConfig");
            fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * With org.json, put with a null value removes the key, so a null field is left out of the
     * output rather than written as null.
     */
    public static void fillJsonObject(LanguageConfigKey ito, JSONObject jsonObject) throws Exception {
        jsonObject.put("guid", ito.getGuid());
        jsonObject.put("localeCode", ito.getLocaleCode());
    }

    /**
     * isNull is true both for a missing key and for a JSON null, so either case leaves the current
     * value in val; otherwise optString reads the value as text.
     */
    public static void fillObject(JSONObject jsonObject, LanguageConfigKey val) throws Exception {
        if (!jsonObject.isNull("guid")) {
            val.setGuid(jsonObject.optString("guid"));
        }
        if (!jsonObject.isNull("localeCode")) {
            val.setLocaleCode(jsonObject.optString("localeCode"));
        }
    }

    /**
     * Null, empty, or the literal text "null" returns null rather than an object; malformed JSON
     * is rethrown as a RuntimeException.
     */
    public static LanguageConfigKey fromJSON(String jsonString) {
        LanguageConfigKey returnObject = null;
        if ((jsonString != null) && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new LanguageConfigKeyImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }
}
