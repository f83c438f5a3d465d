/*
 * Converts a ClientLibraryConfig to and from XML and JSON text using only static methods. In each
 * direction the key fields go first to ClientLibraryConfigKeySerializer, and then this class
 * handles the audit fields, the revision and six connection fields. toXml, fromXml, fromNode and
 * the list builders wrap fillXmlObject and fillObjectFromXML. Those fill methods only write or
 * read fields, so the same fields can be embedded when this object sits inside another. The JSON
 * side is built the same way: toJSON and fromJSON create the JSONObject or the
 * ClientLibraryConfigImpl, then delegate to fillJsonObject and fillObject.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.impl.ClientLibraryConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class ClientLibraryConfigSerializer {
    /**
     * Wraps the fields from fillXmlObject in a ClientLibraryConfig element; the list and array
     * builders below call this once per entry.
     */
    public static String toXml(ClientLibraryConfig ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("ClientLibraryConfig", fillXmlObject(ito)));
        return sb.toString();
    }

    /**
     * Returns only the child fields with no enclosing element, so callers can embed them; the key
     * fields from ClientLibraryConfigKeySerializer come first, then the rest in the order written
     * here.
     */
    public static String fillXmlObject(ClientLibraryConfig ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(ClientLibraryConfigKeySerializer.fillXmlObject(ito));
        sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded", ito.getDateAdded(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified", ito.getDateModified(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("createUser", ito.getCreateUser(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser", ito.getUpdateUser(), true));
        // The revision is first turned into XML text by RevisionSerializer, and it is the only
        // field here passed false as the last wrappSimplevalue argument instead of true.
        sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(
                ito.getRevision()), false));
        sb.append(XMLSerializeHelper.wrappSimplevalue("imURL", ito.getImURL(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("searchURL", ito.getSearchURL(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("userName", ito.getUserName(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("password", ito.getPassword(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("repository", ito.getRepository(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("domain", ito.getDomain(), true));
        
        return sb.toString();
    }

    /**
     * Parses the text into a DOM and reads the fields from its root element, whatever that element
     * is named; fromNode does the same for an element already inside a larger document.
     */
    public static ClientLibraryConfig fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        ClientLibraryConfig ito = fromNode(element);
        return ito;
    }

    public static ClientLibraryConfig fromNode(Node node) {
        ClientLibraryConfig ito = new ClientLibraryConfigImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }

    /**
     * Fills an existing object in place: ClientLibraryConfigKeySerializer reads the key fields
     * first, then each remaining field is looked up by its element name under the given node.
     */
    public static void fillObjectFromXML(ClientLibraryConfig ito, Node element) {
        ClientLibraryConfigKeySerializer.fillObjectFromXML(ito, element);
        ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
        ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
        ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
        ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
    
        
        // this is a one to one and optional
        Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
        // Whatever nodeForElement returns for the optional revision, including nothing, is handed
        // unchanged to RevisionSerializer.deserializeXML.
        ito.setRevision(RevisionSerializer
                .deserializeXML(tmpRevision));
         
        // The six connection fields are read through xmlReplaceEnvValue, not the
        // stringValueFromXml used for the user fields above; this mirrors jsonReplaceEnvValue on
        // the JSON side.
        ito.setImURL(XMLSerializeHelper.xmlReplaceEnvValue(element, "imURL"));
        ito.setSearchURL(XMLSerializeHelper.xmlReplaceEnvValue(element, "searchURL"));
        ito.setUserName(XMLSerializeHelper.xmlReplaceEnvValue(element, "userName"));
        ito.setPassword(XMLSerializeHelper.xmlReplaceEnvValue(element, "password"));
        ito.setRepository(XMLSerializeHelper.xmlReplaceEnvValue(element, "repository"));
        ito.setDomain(XMLSerializeHelper.xmlReplaceEnvValue(element, "domain"));
}

    /**
     * A null list and an empty list both give a self-closing tag, e.g. nodeName "configs" with no
     * entries yields "<configs/>"; otherwise each entry's toXml output is concatenated and the
     * whole run is wrapped in nodeName.
     */
    public static String createXmlListforNodeName(String nodeName, List<ClientLibraryConfig> values) {
        StringBuilder sb = new StringBuilder();

        if (values != null && values.size() > 0) {
            for (ClientLibraryConfig value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }
    }

    /**
     * Same output as createXmlListforNodeName, for an array instead of a list.
     */
    public static String createXmlArrayforNodeName(String nodeName, ClientLibraryConfig[] values) {
        StringBuilder sb = new StringBuilder();

        if (values != null && values.length > 0) {
            for (ClientLibraryConfig value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        } else {
            return sb.append("<").append(nodeName).append("/>").toString();
        }
    }

    /**
     * Adds the two type tags, both "ClientLibraryConfig", before the fields; any exception from
     * filling is rethrown as a RuntimeException, so callers handle no checked exception.
     */
    public static String toJSON(ClientLibraryConfig ito) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", "ClientLibraryConfig");
            jsonObject.put("itoClass", "ClientLibraryConfig");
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
    public static void fillJsonObject(ClientLibraryConfig ito, JSONObject jsonObject) throws Exception {
        ClientLibraryConfigKeySerializer.fillJsonObject(ito, jsonObject);
        // Dates are written as numbers via dateToLong and are left out entirely when null.
        if (ito.getDateAdded() != null) {
            jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
        }
        if (ito.getDateModified() != null) {
            jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
        }
        // org.json's put removes the key when the value is null, so a null user, URL or credential
        // field leaves no entry rather than a JSON null.
        jsonObject.put("createUser", ito.getCreateUser());
        jsonObject.put("updateUser", ito.getUpdateUser());
        jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));
      
        jsonObject.put("imURL", ito.getImURL());
        jsonObject.put("searchURL", ito.getSearchURL());
        jsonObject.put("userName", ito.getUserName());
        jsonObject.put("password", ito.getPassword());
        jsonObject.put("repository", ito.getRepository());
        jsonObject.put("domain", ito.getDomain());
    }

    /**
     * Method to help with sub objects through JSON
     * 
     * @param jsonObject
     * @param val
     * @throws Exception
     */
    public static void fillObject(JSONObject jsonObject, ClientLibraryConfig val) throws Exception {
        // A field is set only when its key is present and not JSON null, since isNull is true in
        // both cases; fields missing from the input keep whatever val already held.
        // ClientLibraryConfigKeySerializer fills the key fields first.
        ClientLibraryConfigKeySerializer.fillObject(jsonObject, val);
        if (!jsonObject.isNull("dateAdded")) {
            // The date is read back with optString and handed to parseDate, so the number written
            // by fillJsonObject arrives here in its string form.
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
        // handle one to one
        if (jsonObject.has("revision")) {
            // Unlike the other fields, revision is checked with has rather than isNull, so an
            // explicit JSON null is still passed to RevisionSerializer.deserializeJSON.
            val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));
        }
       
        if (!jsonObject.isNull("imURL")) {
            // Connection fields go through jsonReplaceEnvValue with the whole object and key,
            // mirroring xmlReplaceEnvValue on the XML side.
            val.setImURL(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "imURL"));
        }
        if (!jsonObject.isNull("searchURL")) {
            val.setSearchURL(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "searchURL"));
        }
        if (!jsonObject.isNull("userName")) {
            val.setUserName(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "userName"));
        }
        if (!jsonObject.isNull("password")) {
            val.setPassword(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "password"));
        }
        if (!jsonObject.isNull("repository")) {
            val.setRepository(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "repository"));
        }
        if (!jsonObject.isNull("domain")) {
            val.setDomain(IQSerializeUtilities.jsonReplaceEnvValue(jsonObject, "domain"));
        }
    }

    public static ClientLibraryConfig fromJSON(String jsonString) {
        ClientLibraryConfig returnObject = null;
        // Returns null without parsing when the text is null, empty or exactly "null"; malformed
        // JSON or a failure in fillObject surfaces as a RuntimeException wrapping the cause.
        if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new ClientLibraryConfigImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }
}
