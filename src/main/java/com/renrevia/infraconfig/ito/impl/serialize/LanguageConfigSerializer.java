/*
 * Converts LanguageConfig objects to and from XML and JSON. Each fill method first hands guid and
 * localeCode to LanguageConfigKeySerializer, then handles the audit fields, the revision, the date
 * and time formats, the flags, the locale value and the aliases list. That order puts the key
 * elements first in the XML and sets the key fields first when reading. The revision always goes
 * through RevisionSerializer and the aliases through IQSerializeUtilities. Reading fills a new
 * LanguageConfigImpl, while writing wraps the fields in a LanguageConfig element or tags the JSON
 * with type names. All methods are static and keep no state.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.impl.LanguageConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * serializer class for LanguageConfig.
 */
@CodeRevision("$Id: $")
public class LanguageConfigSerializer {

    /**
     * Wraps every field in a LanguageConfig element; the list and array builders call this once
     * per item.
     */
    public static String toXml(LanguageConfig ito) {
        final StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("LanguageConfig", fillXmlObject(ito)));
        return sb.toString();
    }

    /**
     * Emits the fields with no enclosing element, starting with the key fields from
     * LanguageConfigKeySerializer so the reader finds guid and localeCode among the same children.
     */
    public static String fillXmlObject(LanguageConfig ito) {
        final StringBuilder sb = new StringBuilder();
        sb.append(LanguageConfigKeySerializer.fillXmlObject(ito));
        sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));
        // The revision is first turned into XML text by RevisionSerializer and passed with false
        // as the third argument, unlike the plain values, which pass true; aliases below are
        // handled the same way.
        sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(ito.getRevision()), false));
        sb.append(XMLSerializeHelper.wrappSimplevalue("active", ito.getActive(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("dateFormat", ito.getDateFormat(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("dateFormatDisplay", ito.getDateFormatDisplay(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("lexicon", ito.getLexicon(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("groupDefault", ito.getGroupDefault(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("localeDesc", ito.getLocaleDesc(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("localeValue", ito.getLocaleValue(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("timeFormat", ito.getTimeFormat(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("timeFormatDisplay", ito.getTimeFormatDisplay(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("aliases", IQSerializeUtilities.xmlSerializeObject(ito.getAliases()), false));
        return sb.toString();
    }

    /**
     * Reads the fields from the document's root element; the root's name is not checked here.
     */
    public static LanguageConfig fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        LanguageConfig ito = fromNode(element);
        return ito;
    }

    public static LanguageConfig fromNode(Node node) {
        final LanguageConfig ito = new LanguageConfigImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }

    /**
     * String, date, revision and alias fields are set unconditionally. The boolean and int fields
     * are set only when the helper returns non-null, so a missing active, groupDefault or
     * localeValue leaves the value the object already had.
     */
    public static void fillObjectFromXML(LanguageConfig ito, Node element) {
        LanguageConfigKeySerializer.fillObjectFromXML(ito, element);
        ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
        ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
        ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
        ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
        Node _tmpNode;
        // The whole revision child node goes to RevisionSerializer, because the writer stored
        // serialized revision XML there rather than a plain value.
        _tmpNode = XMLSerializeHelper.nodeForElement(element, "revision");
        ito.setRevision(RevisionSerializer.deserializeXML(_tmpNode));
        Boolean _tmpBool;
        _tmpBool = XMLSerializeHelper.booleanValueFromXml(element, "active");
        if (_tmpBool != null) {
            ito.setActive(_tmpBool);
        }
        ito.setDateFormat(XMLSerializeHelper.stringValueFromXml(element, "dateFormat"));
        ito.setDateFormatDisplay(XMLSerializeHelper.stringValueFromXml(element, "dateFormatDisplay"));
        ito.setLexicon(XMLSerializeHelper.stringValueFromXml(element, "lexicon"));
        _tmpBool = XMLSerializeHelper.booleanValueFromXml(element, "groupDefault");
        if (_tmpBool != null) {
            ito.setGroupDefault(_tmpBool);
        }
        ito.setLocaleDesc(XMLSerializeHelper.stringValueFromXml(element, "localeDesc"));
        Integer _tmpInt;
        _tmpInt = XMLSerializeHelper.intValueFromXml(element, "localeValue");
        if (_tmpInt != null) {
            ito.setLocaleValue(_tmpInt);
        }
        ito.setTimeFormat(XMLSerializeHelper.stringValueFromXml(element, "timeFormat"));
        ito.setTimeFormatDisplay(XMLSerializeHelper.stringValueFromXml(element, "timeFormatDisplay"));
        // Generics are erased, so this cast is not checked at run time; a list holding something
        // other than strings would fail only when an element is read as a String.
        ito.setAliases((List<String>) XMLSerializeHelper.listValueFromXml(element, "aliases"));
    }

    /**
     * A non-empty list gives one LanguageConfig element per item inside nodeName; a null or empty
     * list gives a self-closing element such as "<configs/>".
     */
    public static String createXmlListforNodeName(String nodeName, List<LanguageConfig> values) {
        final StringBuilder sb = new StringBuilder();
        if (values != null && values.size() > 0) {
            for (final LanguageConfig value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        return sb.append("<").append(nodeName).append("/>").toString();
    }

    /**
     * Works the same as the list form, but takes an array.
     */
    public static String createXmlArrayforNodeName(String nodeName, LanguageConfig[] values) {
        final StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (final LanguageConfig value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        return sb.append("<").append(nodeName).append("/>").toString();
    }

    /**
     * Both tags name LanguageConfig here, whereas the key serializer tags itoModeClass with the
     * key type; exceptions are rethrown unchecked.
     */
    public static String toJSON(LanguageConfig ito) {
        String result = null;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "LanguageConfig");
            jsonObject.put("itoClass", "LanguageConfig");
            fillJsonObject(ito, jsonObject);
            result = jsonObject.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Key fields go first. Dates are stored as long values via dateToLong and written only when
     * set; other null fields are dropped by org.json's put.
     */
    public static void fillJsonObject(LanguageConfig ito, JSONObject jsonObject) throws Exception {
        LanguageConfigKeySerializer.fillJsonObject(ito, jsonObject);
        if (ito.getDateAdded() != null) {
            jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
        }
        if (ito.getDateModified() != null) {
            jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
        }
        jsonObject.put("createUser", ito.getCreateUser());
        jsonObject.put("updateUser", ito.getUpdateUser());
        // The revision is always written, in whatever form RevisionSerializer.serializeJSON
        // returns for the current value.
        jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));
        jsonObject.put("active", ito.getActive());
        jsonObject.put("dateFormat", ito.getDateFormat());
        jsonObject.put("dateFormatDisplay", ito.getDateFormatDisplay());
        jsonObject.put("lexicon", ito.getLexicon());
        jsonObject.put("groupDefault", ito.getGroupDefault());
        jsonObject.put("localeDesc", ito.getLocaleDesc());
        jsonObject.put("localeValue", ito.getLocaleValue());
        jsonObject.put("timeFormat", ito.getTimeFormat());
        jsonObject.put("timeFormatDisplay", ito.getTimeFormatDisplay());
        if (ito.getAliases() != null) {
            jsonObject.put("aliases", IQSerializeUtilities.objectToJson(ito.getAliases()));
        }
    }

    /**
     * Each guarded field is set only when the key holds a non-null value, so missing or JSON-null
     * fields leave val unchanged.
     */
    public static void fillObject(JSONObject jsonObject, LanguageConfig val) throws Exception {
        LanguageConfigKeySerializer.fillObject(jsonObject, val);
        if (!jsonObject.isNull("dateAdded")) {
            // Dates were written as numbers; optString turns a stored value such as 1000 into the
            // text "1000", which parseDate then reads.
            val.setDateAdded(IQSerializeUtilities.parseDate(jsonObject.optString("dateAdded")));
        }
        if (!jsonObject.isNull("dateModified")) {
            val.setDateModified(IQSerializeUtilities.parseDate(jsonObject.optString("dateModified")));
        }
        if (!jsonObject.isNull("createUser")) {
            val.setCreateUser(jsonObject.optString("createUser"));
        }
        if (!jsonObject.isNull("updateUser")) {
            val.setUpdateUser(jsonObject.optString("updateUser"));
        }
        // Unlike the other fields, this one has no isNull guard: org.json's get throws when
        // "revision" is missing, and fromJSON rethrows that as a RuntimeException. An explicit
        // JSON null reaches deserializeJSON as JSONObject.NULL.
        val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));
        if (!jsonObject.isNull("active")) {
            // optBoolean gives false for a value that is neither a boolean nor the text "true" or
            // "false"; groupDefault below is read the same way.
            val.setActive(jsonObject.optBoolean("active"));
        }
        if (!jsonObject.isNull("dateFormat")) {
            val.setDateFormat(jsonObject.optString("dateFormat"));
        }
        if (!jsonObject.isNull("dateFormatDisplay")) {
            val.setDateFormatDisplay(jsonObject.optString("dateFormatDisplay"));
        }
        if (!jsonObject.isNull("lexicon")) {
            val.setLexicon(jsonObject.optString("lexicon"));
        }
        if (!jsonObject.isNull("groupDefault")) {
            val.setGroupDefault(jsonObject.optBoolean("groupDefault"));
        }
        if (!jsonObject.isNull("localeDesc")) {
            val.setLocaleDesc(jsonObject.optString("localeDesc"));
        }
        if (!jsonObject.isNull("localeValue")) {
            // optInt gives 0 when the value cannot be read as a number.
            val.setLocaleValue(jsonObject.optInt("localeValue"));
        }
        if (!jsonObject.isNull("timeFormat")) {
            val.setTimeFormat(jsonObject.optString("timeFormat"));
        }
        if (!jsonObject.isNull("timeFormatDisplay")) {
            val.setTimeFormatDisplay(jsonObject.optString("timeFormatDisplay"));
        }
        // The aliases are replaced only by a non-empty array; a missing key, a non-array value or
        // an empty array leaves val's current list. Each element is converted to a String by
        // jsonToObject.
        if (jsonObject.optJSONArray("aliases") != null && jsonObject.optJSONArray("aliases").length() > 0) {
            final JSONArray jsonArray = jsonObject.optJSONArray("aliases");
            final List<String> listToAdd = new ArrayList<String>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Object _deserializedObject = IQSerializeUtilities.jsonToObject(jsonArray.get(i), String.class);
                listToAdd.add((String) _deserializedObject);
            }
            val.setAliases(listToAdd);
        }
    }

    /**
     * Null, empty, or the literal text "null" returns null; a parse failure, or a missing
     * revision, is rethrown as a RuntimeException.
     */
    public static LanguageConfig fromJSON(String jsonString) {
        LanguageConfig returnObject = null;
        if ((jsonString != null) && (jsonString.length() > 0) && (jsonString.compareTo("null") != 0)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new LanguageConfigImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }
}
