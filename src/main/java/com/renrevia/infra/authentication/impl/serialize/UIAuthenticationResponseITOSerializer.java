/*
 * Converts UIAuthenticationResponseITO objects to and from XML and JSON text through static
 * methods. The nested user info, module and preference objects are passed to their own
 * serializers. Writing runs toXml → fillXmlObject and toJSON → fillJsonObject. Reading runs
 * fromXml → fromNode → fillObjectFromXML and fromJSON → fillObject; fromNode and fromJSON create a
 * new UIAuthenticationResponseITOImpl, and the fill methods set only the fields found in the
 * input. The class keeps no state.
 */
package com.renrevia.infra.authentication.impl.serialize;

import com.renrevia.component.preferences.UserWebPreferences;
import com.renrevia.component.preferences.impl.serialize.UserWebPreferencesSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.authentication.UIAuthenticationResponseITO;
import com.renrevia.infra.authentication.impl.UIAuthenticationResponseITOImpl;
import com.renrevia.infraconfig.ito.UIModuleITO;
import com.renrevia.infraconfig.ito.impl.serialize.UIModuleITOSerializer;
import com.renrevia.search.UserInfo;
import com.renrevia.search.impl.serialize.UserInfoSerializer;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@CodeRevision("$Id: $")
public class UIAuthenticationResponseITOSerializer 
{

    public UIAuthenticationResponseITOSerializer() {
    }

    /**
     * Puts the children from fillXmlObject under the root name UIAuthenticationResponseITO.
     * fromXml reads the children back from whatever the document's root element is.
     */
    public static String toXml(UIAuthenticationResponseITO ito) {
        StringBuilder sb = new StringBuilder();
        sb.append(XMLSerializeHelper.wrappSimplevalue("UIAuthenticationResponseITO", fillXmlObject(ito)));
        return sb.toString();    
    }

    /**
     * Writes the four children in a fixed order: userInfo, modules, userPreferences,
     * sessionTimeOut. A null userInfo or userPreferences becomes an empty element such as
     * <userInfo/>, so every field name appears in the output.
     */
    public static String fillXmlObject(UIAuthenticationResponseITO ito) {
        StringBuilder sb = new StringBuilder();

        if (ito.getUserInfo() != null) {
            sb.append(XMLSerializeHelper.wrappSimplevalue("userInfo", UserInfoSerializer.toXml(ito.getUserInfo())));
        } else {
            sb.append("<").append("userInfo").append("/>");        
        } 

   // The modules element comes from UIModuleITOSerializer, which is given the list as it is,
   // including null.
   sb.append(UIModuleITOSerializer.createXmlListforNodeName("modules", ito.getModules()));

        if (ito.getUserPreferences() != null) {
            sb.append(XMLSerializeHelper.wrappSimplevalue("userPreferences", UserWebPreferencesSerializer.toXml(ito.getUserPreferences())));
        } else {
            sb.append("<").append("userPreferences").append("/>");        
        } 

   // The timeout is always written, even when it is 0, the field's default.
   sb.append(XMLSerializeHelper.wrappSimplevalue("sessionTimeOut",ito.getSessionTimeOut(), true));

        return sb.toString();
    }

   public static UIAuthenticationResponseITO fromXml(String xmlValue) {
        Document doc = XMLSerializeHelper.docFromXml(xmlValue);
        Element element = doc.getDocumentElement();
        UIAuthenticationResponseITO ito =  fromNode(element);
        return ito;
    }

    public static UIAuthenticationResponseITO fromNode(Node element) {
        UIAuthenticationResponseITO ito = new UIAuthenticationResponseITOImpl();

        fillObjectFromXML(ito, element);

        return ito;
    }

    /**
     * Each block looks up one child element by name and sets the field only when that element is
     * found and has usable content. Missing elements leave the field as it was; for an ito from
     * fromNode this means null references and a timeout of 0.
     */
    public static void fillObjectFromXML(UIAuthenticationResponseITO ito, Node element) {

        {
            Node userInfoNode = XMLSerializeHelper.nodeForElement(element, "userInfo");
            if (userInfoNode != null) {
                // The nested object is the first valid child inside <userInfo>, not the <userInfo>
                // element itself.
                Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(userInfoNode);

                if (nodeToUse != null) {
                    UserInfo relIto = UserInfoSerializer.fromNode(nodeToUse);
                    ito.setUserInfo(relIto);
                }
            }
        }
 
        {
            Node modulesNode = XMLSerializeHelper.nodeForElement(element, "modules");
            if (modulesNode != null) {
                NodeList nl = modulesNode.getChildNodes();
                // An element with no children, as in <modules/>, leaves modules unset. A <modules>
                // holding only whitespace text does have children, so it yields an empty list.
                if (nl != null && nl.getLength() > 0) {
                    List<UIModuleITO> listToAdd = new ArrayList<UIModuleITO>();

                    for(int i = 0; i < nl.getLength(); i++) {
                        Node nextNodeToUse = nl.item(i);

                        // Only element children become modules, so indentation text between them
                        // is skipped. For example, <modules> with two module elements on their own
                        // lines has five child nodes and gives a list of two.
                        if (nextNodeToUse.getNodeType() == Node.ELEMENT_NODE) {
                            listToAdd.add(UIModuleITOSerializer.fromNode(nextNodeToUse));
                        }
                    }

                    ito.setModules(listToAdd);

                }
            }
        }
 
        {
            Node userPreferencesNode = XMLSerializeHelper.nodeForElement(element, "userPreferences");
            if (userPreferencesNode != null) {
                Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(userPreferencesNode);

                if (nodeToUse != null) {
                    UserWebPreferences relIto = UserWebPreferencesSerializer.fromNode(nodeToUse);
                    ito.setUserPreferences(relIto);
                }
            }
        }
 
        {
            // When the helper returns null, the timeout keeps its current value.
            Integer tmpSessionTimeOut = XMLSerializeHelper.intValueFromXml(element, "sessionTimeOut");
            if (tmpSessionTimeOut != null) { 
                ito.setSessionTimeOut(tmpSessionTimeOut.intValue());
            }
        }
 
    }

    /**
     * Concatenates the full toXml output of each item and wraps it in nodeName. A null or empty
     * list gives only the empty element; for example, nodeName "responses" gives <responses/>.
     */
    public static String createXmlListforNodeName(String nodeName, List<UIAuthenticationResponseITO> values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.size() > 0) {
            for (UIAuthenticationResponseITO value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }

        return sb.append("<").append(nodeName).append("/>").toString();
        
    }
 
    /**
     * Same as createXmlListforNodeName, but for an array.
     */
    public static String createXmlArrayforNodeName(String nodeName, UIAuthenticationResponseITO[] values) {
        StringBuilder sb = new StringBuilder();
        if (values != null && values.length > 0) {
            for (UIAuthenticationResponseITO value : values) {
                sb.append(toXml(value));
            }
            return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
        }

        return sb.append("<").append(nodeName).append("/>").toString();
        
    }
 
    /**
     * The two marker keys, itoModeClass and itoClass, both hold the string
     * UIAuthenticationResponseITO and are written before the fields; fillObject does not read
     * them. Any failure is rethrown unchecked, so callers get a RuntimeException, never a null
     * result.
     */
    public static String toJSON(UIAuthenticationResponseITO ito) {

        String result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("itoModeClass", UIAuthenticationResponseITO.MODE_CLASS_NAME);
            jsonObject.put("itoClass", "UIAuthenticationResponseITO");
            fillJsonObject(ito, jsonObject);

            result = jsonObject.toString();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return result;
    }

    /**
     * Each nested object is turned into JSON text by its own toJSON and parsed back into a
     * JSONObject, so it is embedded as an object, not as a quoted string. A null userInfo, modules
     * or userPreferences leaves out its key, while sessionTimeOut is always present; an empty
     * module list is written as [].
     */
    public static void fillJsonObject(UIAuthenticationResponseITO ito, JSONObject jsonObject) throws Exception{

        if (ito.getUserInfo() != null) {
            jsonObject.put(UIAuthenticationResponseITO.USER_INFO, new JSONObject(ito.getUserInfo().toJSON()));
        }

        if (ito.getModules() != null) {
            JSONArray jsonArray = new JSONArray();
            for (UIModuleITO _nextVal : ito.getModules() ) {
                jsonArray.put(new JSONObject(_nextVal.toJSON()));
            }
            jsonObject.put(UIAuthenticationResponseITO.MODULES, jsonArray);
        }

        if (ito.getUserPreferences() != null) {
            jsonObject.put(UIAuthenticationResponseITO.USER_PREFERENCES, new JSONObject(ito.getUserPreferences().toJSON()));
        }

        jsonObject.put(UIAuthenticationResponseITO.SESSION_TIME_OUT, ito.getSessionTimeOut());
    }

    /**
     * Reads the keys that fillJsonObject writes, and a key that is missing or JSON null leaves its
     * field unchanged. Each nested value is turned back into text and given to the matching
     * serializer's fromJSON.
     */
    public static void fillObject(JSONObject jsonObject, UIAuthenticationResponseITO val) throws Exception{

        // opt returns null for an absent key and isNull is true for an explicit JSON null, so the
        // two checks together require a real value.
        if (jsonObject.opt(UIAuthenticationResponseITO.USER_INFO) != null && !jsonObject.isNull(UIAuthenticationResponseITO.USER_INFO)) {
            val.setUserInfo(UserInfoSerializer.fromJSON(jsonObject.get(UIAuthenticationResponseITO.USER_INFO).toString()));
        }

        // Modules are set only from a non-empty array. [] or a value that is not an array leaves
        // the field as it was.
        if (jsonObject.optJSONArray(UIAuthenticationResponseITO.MODULES) != null && jsonObject.optJSONArray(UIAuthenticationResponseITO.MODULES).length() > 0) {
            JSONArray jsonArray = jsonObject.optJSONArray(UIAuthenticationResponseITO.MODULES);
            List<UIModuleITO> listToAdd = new ArrayList<UIModuleITO>();
            for (int i=0; i < jsonArray.length(); i++) {
                listToAdd.add(UIModuleITOSerializer.fromJSON(jsonArray.getJSONObject(i).toString()));
            }
            val.setModules(listToAdd);
        }
        if (jsonObject.opt(UIAuthenticationResponseITO.USER_PREFERENCES) != null && !jsonObject.isNull(UIAuthenticationResponseITO.USER_PREFERENCES)) {
            val.setUserPreferences(UserWebPreferencesSerializer.fromJSON(jsonObject.get(UIAuthenticationResponseITO.USER_PREFERENCES).toString()));
        }

        // isNull is true for a missing key as well, so the timeout is set only when a non-null
        // value is present. optInt gives 0 when that value cannot be read as a number.
        if (!jsonObject.isNull(UIAuthenticationResponseITO.SESSION_TIME_OUT)) {
            val.setSessionTimeOut(jsonObject.optInt(UIAuthenticationResponseITO.SESSION_TIME_OUT));
        }
    }

    /**
     * Null, empty text or the literal text "null" return null without parsing. Anything else must
     * be a JSON object, and errors from parsing or filling come back as a RuntimeException
     * wrapping the cause.
     */
    public static UIAuthenticationResponseITO fromJSON(String jsonString) {
        UIAuthenticationResponseITO returnObject = null;

        if ( jsonString == null || jsonString.length() <= 0 || jsonString.compareTo("null") == 0) {
            return returnObject;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            returnObject = new UIAuthenticationResponseITOImpl();
            fillObject(jsonObject, returnObject);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return returnObject;
    }

}
