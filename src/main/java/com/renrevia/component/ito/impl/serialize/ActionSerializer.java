/*
 * Converts Action objects to and from XML and JSON, adding audit fields, a revision, package,
 * service and method names, an optional return DataElement and a parameter list on top of the key
 * fields. Each fill method first delegates to the matching ActionKeySerializer method, so an
 * Action's guid and referenceKey sit in the same element or object as its own fields. Nested
 * DataElements are written through DataElementSerializer for XML and through each DataElement's
 * own toJSON for JSON, and are read back through DataElementSerializer. Revision values pass
 * through RevisionSerializer in both formats. The class is stateless, and fromXml and fromJSON
 * each return a new ActionImpl.
 */
package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.DataElement;
import com.renrevia.component.ito.impl.ActionImpl;
import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Serialization methods for com.renrevia.component.ito.impl.ActionImpl.
 */
@CodeRevision("$Id: $")
public class ActionSerializer {



    // XML Serialization


    public static String toXml(Action ito) {

        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("Action", fillXmlObject(ito)));
        return sb.toString();
    }

    public static String fillXmlObject(Action ito) {

        StringBuilder sb = new StringBuilder();
        // Key fields come first and without their own wrapper, because an Action is passed here as
        // an ActionKey and both sets of fields are flattened into one element.
        sb.append(ActionKeySerializer.fillXmlObject(ito));
        sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded",ito.getDateAdded(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified",ito.getDateModified(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("createUser",ito.getCreateUser(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser",ito.getUpdateUser(), true));
        // The revision is encoded by RevisionSerializer first and passed with false as the last
        // argument, whereas every plain field passes true.
        sb.append(XMLSerializeHelper.wrappSimplevalue("revision", RevisionSerializer.serializeXML(ito.getRevision()), false));
        sb.append(XMLSerializeHelper.wrappSimplevalue("actionPackage",ito.getActionPackage(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("clientRequestPackage",ito.getClientRequestPackage(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("serviceName",ito.getServiceName(), true));
        sb.append(XMLSerializeHelper.wrappSimplevalue("methodName",ito.getMethodName(), true));
        // A missing return value still writes an empty returnDE element, so the tag is present
        // either way; on reading, that empty element has no child and returnDE is left as it was.
        if (ito.getReturnDE() != null) {
            sb.append(XMLSerializeHelper.wrappSimplevalue("returnDE", DataElementSerializer.toXml(ito.getReturnDE())));
        }
        else {
            sb.append("<").append("returnDE").append("/>");
        }
        sb.append(DataElementSerializer.createXmlListforNodeName("parameters", ito.getParameters()));

        return sb.toString();

    }

    public static Action fromXml(String xml) {
        Document doc = XMLSerializeHelper.docFromXml(xml);
        Element element = doc.getDocumentElement();
        Action ito = ActionSerializer.fromNode(element);
        return ito;
    }


    public static Action fromNode(Node node) {
        Action ito = new ActionImpl();
        fillObjectFromXML(ito, node);
        return ito;
    }


    public static void fillObjectFromXML(Action ito, Node element) {

        // Key fields are read from the same element as the Action fields, matching the flattened
        // layout that fillXmlObject writes.
        ActionKeySerializer.fillObjectFromXML(ito, element);
        ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
        ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
        ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
        ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
        // Revision is read as a sub-node and decoded by RevisionSerializer, mirroring how
        // fillXmlObject encoded it.
        Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
        ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));
        ito.setActionPackage(XMLSerializeHelper.stringValueFromXml(element, "actionPackage"));
        ito.setClientRequestPackage(XMLSerializeHelper.stringValueFromXml(element, "clientRequestPackage"));
        ito.setServiceName(XMLSerializeHelper.stringValueFromXml(element, "serviceName"));
        ito.setMethodName(XMLSerializeHelper.stringValueFromXml(element, "methodName"));
        Node returnDENode = XMLSerializeHelper.nodeForElement(element, "returnDE");
        if (returnDENode != null) {
            // fromNode receives the first valid child of returnDE, which is where fillXmlObject
            // placed the DataElement's own XML; when there is no such child, returnDE keeps its
            // previous value.
            Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(returnDENode);
            if (nodeToUse != null) {
                DataElement relIto = DataElementSerializer.fromNode(nodeToUse);
                ito.setReturnDE(relIto);
            }
        }
        Node parametersNode = XMLSerializeHelper.nodeForElement(element, "parameters");
        if (parametersNode != null) {
            NodeList nl = parametersNode.getChildNodes();
            // Only element children become parameters, so text nodes such as the whitespace
            // between elements are skipped. An empty <parameters/> has no children, so
            // setParameters is never called, while a wrapper holding only whitespace sets an empty
            // list.
            if (nl != null && nl.getLength() > 0) {
                List<DataElement> listToAdd = new ArrayList<DataElement>();
                for(int i =0; i < nl.getLength(); i++) {
                    Node nextNodeToUse = nl.item(i);
                    if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {
                        listToAdd.add(DataElementSerializer.fromNode(nextNodeToUse));
                    }
                }
                ito.setParameters(listToAdd);
            }
        }


    }



    /**
     * Each Action is written with its own Action root and the results are wrapped under nodeName.
     * Null or empty input gives a self-closing <nodeName/>.
     */
    public static String createXmlListforNodeName(String nodeName, List<Action> values) {

        StringBuilder sb = new StringBuilder();

        if (values != null && values.size() > 0) {
            for (Action value : values) {
                sb.append(ActionSerializer.toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        else {
            return sb.append("<").append(nodeName).append("/>").toString();

        }
    }

    /**
     * Array counterpart of createXmlListforNodeName, with the same output and the same empty-input
     * rule.
     */
    public static String createXmlArrayforNodeName(String nodeName, Action[] values) {

        StringBuilder sb = new StringBuilder();

        if (values != null && values.length > 0) {
            for (Action value : values) {
                sb.append(ActionSerializer.toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }
        else {
            return sb.append("<").append(nodeName).append("/>").toString();

        }
    }

    // JSON Serialization

    public static String toJSON(Action ito) {

        String result = null;
        try {

            JSONObject jsonObject = new JSONObject();
            // Both tags say Action here, whereas ActionKeySerializer writes ActionKey as the mode
            // with the same itoClass.
            jsonObject.put("itoModeClass", "Action");
            jsonObject.put("itoClass", "Action");

            fillJsonObject(ito, jsonObject);

            result = jsonObject.toString();


        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return result;
    }

    public static void fillJsonObject(Action ito, JSONObject jsonObject) throws Exception {

        ActionKeySerializer.fillJsonObject(ito, jsonObject);
        // Dates are written as the number returned by IQSerializeUtilities.dateToLong and only
        // when set, so a null date leaves its key out.
        if (ito.getDateAdded() != null) {
            jsonObject.put("dateAdded", IQSerializeUtilities.dateToLong(ito.getDateAdded()));
        }
        if (ito.getDateModified() != null) {
            jsonObject.put("dateModified", IQSerializeUtilities.dateToLong(ito.getDateModified()));
        }
        jsonObject.put("createUser", ito.getCreateUser());
        jsonObject.put("updateUser", ito.getUpdateUser());
        // Revision is put without a null check; if RevisionSerializer returns null, org.json
        // removes the key instead of storing null.
        jsonObject.put("revision", RevisionSerializer.serializeJSON(ito.getRevision()));

        jsonObject.put("actionPackage", ito.getActionPackage());
        jsonObject.put("clientRequestPackage", ito.getClientRequestPackage());
        jsonObject.put("serviceName", ito.getServiceName());
        jsonObject.put("methodName", ito.getMethodName());

        if (ito.getReturnDE() != null) {
            // The DataElement's toJSON string is parsed back into a JSONObject so it nests as an
            // object rather than as an escaped string. fillObject later turns it back into text
            // for DataElementSerializer.fromJSON.
            jsonObject.put("returnDE", new JSONObject(ito.getReturnDE().toJSON()));
        }
        // A non-null but empty list still writes parameters as an empty array, and fillObject then
        // ignores that array.
        if (ito.getParameters() != null) {
            JSONArray jsonArray = new JSONArray();
            for (DataElement _nextVal : ito.getParameters()) {
                jsonArray.put(new JSONObject(_nextVal.toJSON()));
            }
            jsonObject.put("parameters", jsonArray);
        }

    }

    public static void fillObject(JSONObject jsonObject, Action val) throws Exception {

        ActionKeySerializer.fillObject(jsonObject, val);
        if (!jsonObject.isNull("dateAdded")) {
            // The stored number is read back as text, so 86400000 becomes "86400000", and
            // IQSerializeUtilities.parseDate converts that text into the date.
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
        // Unlike the other fields, revision is fetched with get, which throws JSONException when
        // the key is absent; fromJSON rethrows that as a RuntimeException.
        val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));
        if (!jsonObject.isNull("actionPackage")) {
            val.setActionPackage(jsonObject.optString("actionPackage"));
        }
        if (!jsonObject.isNull("clientRequestPackage")) {
            val.setClientRequestPackage(jsonObject.optString("clientRequestPackage"));
        }
        if (!jsonObject.isNull("serviceName")) {
            val.setServiceName(jsonObject.optString("serviceName"));
        }
        if (!jsonObject.isNull("methodName")) {
            val.setMethodName(jsonObject.optString("methodName"));
        }
        // opt guards against a missing key and isNull against JSON null. The nested object is
        // turned back into text and parsed again by DataElementSerializer.
        if (jsonObject.opt("returnDE") != null && !jsonObject.isNull("returnDE")) {
            val.setReturnDE(DataElementSerializer.fromJSON(jsonObject.get("returnDE").toString()));
        }
        // An absent or empty array leaves parameters unset. Each entry must be a JSON object,
        // because getJSONObject throws on anything else.
        if (jsonObject.optJSONArray("parameters") != null && jsonObject.optJSONArray("parameters").length() > 0) {
            JSONArray jsonArray = jsonObject.optJSONArray("parameters");
            List<DataElement> listToAdd = new ArrayList<DataElement>();
            for (int i = 0; i < jsonArray.length(); i++) {
                listToAdd.add(DataElementSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
            }
            val.setParameters(listToAdd);
        }

    }

    public static Action fromJSON(String jsonString) {
        Action returnObject = null;
        // Null input, empty input or the text null returns null. Any parse or fill failure,
        // including a missing revision key, is rethrown as a RuntimeException.
        if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                returnObject = new ActionImpl();
                fillObject(jsonObject, returnObject);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return returnObject;
    }


}
