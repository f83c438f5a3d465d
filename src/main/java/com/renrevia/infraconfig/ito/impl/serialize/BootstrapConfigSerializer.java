package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.BootstrapConfig;
import com.renrevia.infraconfig.ito.impl.BootstrapConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class is responsible for serializing the ITO class.
 * 
 * ITO serializer classes contain 1. A static method to return an XML
 * serialized representation of the ITO object 2. A static factory method to
 * return an object from its XML serialized representation 3. A static method
 * to return a JSON serialized representation of the ITO object 4. A static
 * factory method to return an object from its JSON serialized representation
 * 
 */
@CodeRevision("$Id: $")
public class BootstrapConfigSerializer
{
   /**
    * This method is used to return the XML serialized form of this object.
    */
   public static String toXml(BootstrapConfig ito)
   {
      // A null ito fails in fillXmlObject at the first getter. The result is one BootstrapConfig
      // element holding the fields in the order they are written below.
      StringBuilder sb = new StringBuilder();
      sb.append(XMLSerializeHelper.wrappSimplevalue("BootstrapConfig", fillXmlObject(ito)));
      return sb.toString();
   }

   /**
    * This method is used to fill the values of the XML serialized format.
    */
   public static String fillXmlObject(BootstrapConfig ito)
   {
      // Every map field is always emitted, as an empty element when the map is null or empty, so
      // readers see the same map elements every time.
      StringBuilder sb = new StringBuilder();
      // Simple value.
      sb.append(XMLSerializeHelper.wrappSimplevalue("configPath", ito.getConfigPath(), true));
      // Simple value.
      sb.append(XMLSerializeHelper.wrappSimplevalue("baseDirectoryPath", ito.getBaseDirectoryPath(), true));
      // Simple value.
      sb.append(XMLSerializeHelper.wrappSimplevalue("logDirectoryPath", ito.getLogDirectoryPath(), true));
      // Simple value.
      sb.append(XMLSerializeHelper.wrappSimplevalue("dataDirectoryPath", ito.getDataDirectoryPath(), true));
      // Simple value.
      sb.append(XMLSerializeHelper.wrappSimplevalue("defaultLanguage", ito.getDefaultLanguage(), true));
      // Simple value.
      sb.append(XMLSerializeHelper.wrappSimplevalue("instanceKey", ito.getInstanceKey(), true));
      // Simple value.
      sb.append(XMLSerializeHelper.wrappSimplevalue("workspace", ito.getWorkspace(), true));
      // List value.
      sb.append(XMLSerializeHelper.wrappSimplevalue("staticInitClassList",
                                                    IQSerializeUtilities.xmlSerializeObject(ito.getStaticInitClassList()), false));
      // Null and empty maps both take the else branch and give <itoClassOverrides/>, so an empty
      // map and a missing one are written the same way.
      if (ito.getItoClassOverrides() != null && !ito.getItoClassOverrides().isEmpty()) {
         // Entry order follows the map's own key iteration order; nothing here sorts the keys.
         Iterator<String> _map_iterator = ito.getItoClassOverrides().keySet().iterator();
         StringBuilder _map_mapBuffer = new StringBuilder();
         while (_map_iterator.hasNext()) {
            StringBuilder _map_itemBuffer = new StringBuilder();
            String _map_nextKey = _map_iterator.next();
            // Each value is fetched by its key, and a null value is passed to xmlSerializeObject
            // as it is.
            String _map_nextVal = ito.getItoClassOverrides().get(_map_nextKey);
            _map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey), false));
            _map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", IQSerializeUtilities.xmlSerializeObject(_map_nextVal), false));
            // Each entry becomes one item element holding key then value, and all items sit in one
            // map element inside the field element.
            _map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
         }
         String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
         // map impl
         sb.append(XMLSerializeHelper.wrappSimplevalue("itoClassOverrides", _map_mapBufferNode));
      } else {
         sb.append("<").append("itoClassOverrides").append("/>");
      }
      // Same layout as itoClassOverrides; keep the three map blocks alike so every map field has
      // the same shape.
      if (ito.getServiceClassOverrides() != null && !ito.getServiceClassOverrides().isEmpty()) {
         Iterator<String> _map_iterator = ito.getServiceClassOverrides().keySet().iterator();
         StringBuilder _map_mapBuffer = new StringBuilder();
         while (_map_iterator.hasNext()) {
            StringBuilder _map_itemBuffer = new StringBuilder();
            String _map_nextKey = _map_iterator.next();
            String _map_nextVal = ito.getServiceClassOverrides().get(_map_nextKey);
            _map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey), false));
            _map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", IQSerializeUtilities.xmlSerializeObject(_map_nextVal), false));
            _map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
         }
         String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
         // map impl
         sb.append(XMLSerializeHelper.wrappSimplevalue("serviceClassOverrides", _map_mapBufferNode));
      } else {
         sb.append("<").append("serviceClassOverrides").append("/>");
      }
      // Same null and empty handling as the other two maps.
      if (ito.getEnvironmentVariables() != null && !ito.getEnvironmentVariables().isEmpty()) {
         Iterator<String> _map_iterator = ito.getEnvironmentVariables().keySet().iterator();
         StringBuilder _map_mapBuffer = new StringBuilder();
         while (_map_iterator.hasNext()) {
            StringBuilder _map_itemBuffer = new StringBuilder();
            String _map_nextKey = _map_iterator.next();
            String _map_nextVal = ito.getEnvironmentVariables().get(_map_nextKey);
            _map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey), false));
            _map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", IQSerializeUtilities.xmlSerializeObject(_map_nextVal), false));
            _map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
         }
         String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map", _map_mapBuffer.toString());
         // map impl
         sb.append(XMLSerializeHelper.wrappSimplevalue("environmentVariables", _map_mapBufferNode));
      } else {
         sb.append("<").append("environmentVariables").append("/>");
      }
      return sb.toString();
   }

   /**
    * Used to convert an XML serialized format to this object.
    */
   public static BootstrapConfig fromXml(String xml)
   {
      // The root element's name is not checked; whatever root the document has is read as a
      // BootstrapConfig.
      Document doc = XMLSerializeHelper.docFromXml(xml);
      Element element = doc.getDocumentElement();
      BootstrapConfig ito = fromNode(element);
      return ito;
   }

   /**
    * Used to convert an XML serialized format to this object.
    */
   public static BootstrapConfig fromNode(Node node)
   {
      // Always starts from a fresh BootstrapConfigImpl, so nothing from an earlier object carries
      // over.
      BootstrapConfig ito = new BootstrapConfigImpl();
      fillObjectFromXML(ito, node);
      return ito;
   }

   /**
    * Used to fill the value of the ITO from its XML format.
    */
   public static void fillObjectFromXML(BootstrapConfig ito, Node element)
   {
      // Every setter is called whatever the XML holds, so on an existing ito each field is
      // overwritten with what the helper returns, even when the element is absent. The JSON path
      // instead leaves fields alone when their keys are missing.
      ito.setConfigPath(XMLSerializeHelper.stringValueFromXml(element, "configPath"));
      ito.setBaseDirectoryPath(XMLSerializeHelper.stringValueFromXml(element, "baseDirectoryPath"));
      ito.setLogDirectoryPath(XMLSerializeHelper.stringValueFromXml(element, "logDirectoryPath"));
      ito.setDataDirectoryPath(XMLSerializeHelper.stringValueFromXml(element, "dataDirectoryPath"));
      ito.setDefaultLanguage(XMLSerializeHelper.stringValueFromXml(element, "defaultLanguage"));
      ito.setInstanceKey(XMLSerializeHelper.stringValueFromXml(element, "instanceKey"));
      ito.setWorkspace(XMLSerializeHelper.stringValueFromXml(element, "workspace"));
      ito.setStaticInitClassList(XMLSerializeHelper.<String> listValueFromXml(element, "staticInitClassList"));
      ito.setItoClassOverrides(XMLSerializeHelper.<String, String> mapValueFromXml(element, "itoClassOverrides"));
      ito.setServiceClassOverrides(XMLSerializeHelper.<String, String> mapValueFromXml(element, "serviceClassOverrides"));
      ito.setEnvironmentVariables(XMLSerializeHelper.<String, String> mapValueFromXml(element, "environmentVariables"));
   }

   /**
    * This method creates an XML serialized representation of a list of ITO
    * object instances. The name of the XML document element is specified in the
    * call to the method.
    */
   public static String createXmlListforNodeName(String nodeName, List<BootstrapConfig> values)
   {
      StringBuilder sb = new StringBuilder();
      // A null or empty list yields a self-closing element, e.g. nodeName "configs" gives
      // <configs/>. Otherwise each entry becomes a full BootstrapConfig element inside nodeName,
      // and entries must not be null.
      if (values != null && values.size() > 0) {
         for (BootstrapConfig value : values) {
            sb.append(toXml(value));
         }
         return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
      }
      return sb.append("<").append(nodeName).append("/>").toString();
   }

   /**
    * This method creates an XML serialized representation of an array of ITO
    * object instances. The name of the XML document element is specified in the
    * call to the method.
    */
   public static String createXmlArrayforNodeName(String nodeName, BootstrapConfig[] values)
   {
      StringBuilder sb = new StringBuilder();
      // Same as the list form: a null or zero-length array gives <nodeName/>.
      if (values != null && values.length > 0) {
         for (BootstrapConfig value : values) {
            sb.append(toXml(value));
         }
         return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
      }
      return sb.append("<").append(nodeName).append("/>").toString();
   }

   /**
    * Serializes ITO to a JSON string. The ITO may either be a Top Level ITO or
    * a contained ITO.
    * 
    * @param ito The ITO to serialize
    * @return A JSON String representing the ITO
    */
   public static String toJSON(BootstrapConfig ito)
   {
      String result = null;
      // Any failure, including checked org.json exceptions, is rethrown unchecked, so callers need
      // no throws clause.
      try {
         JSONObject jsonObject = new JSONObject();
         // The type tags go in first, ahead of the field values.
         jsonObject.put("itoModeClass", "BootstrapConfig");
         jsonObject.put("itoClass", "BootstrapConfig");
         fillJsonObject(ito, jsonObject);
         result = jsonObject.toString();
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
      return result;
   }

   /**
    * Fills a JSON Object with an ITO's values
    * 
    * @param ito The ITO to serialize
    * @param jsonObject JSONObject the returned object should be placed in
    */
   public static void fillJsonObject(BootstrapConfig ito, JSONObject jsonObject) throws Exception
   {

      // With org.json, put with a null value removes the key, so null string fields are simply
      // absent from the output.
      jsonObject.put("configPath", ito.getConfigPath());
      jsonObject.put("baseDirectoryPath", ito.getBaseDirectoryPath());
      jsonObject.put("logDirectoryPath", ito.getLogDirectoryPath());
      jsonObject.put("dataDirectoryPath", ito.getDataDirectoryPath());
      jsonObject.put("defaultLanguage", ito.getDefaultLanguage());
      jsonObject.put("instanceKey", ito.getInstanceKey());
      jsonObject.put("workspace", ito.getWorkspace());
      // A null list is left out, but an empty list is still written as an empty array.
      if (ito.getStaticInitClassList() != null) {
         jsonObject.put("staticInitClassList", IQSerializeUtilities.objectToJson(ito.getStaticInitClassList()));
      }
      /******
       * Map serialization.
       ******/
      if (ito.getItoClassOverrides() != null && !ito.getItoClassOverrides().isEmpty()) {
         // Unlike the XML form, null and empty maps are both left out of the JSON, and fillObject
         // then keeps the target's existing map.
         jsonObject.put("itoClassOverrides", IQSerializeUtilities.serializeJsonMap(ito.getItoClassOverrides()));
      }
      /******
       * Map serialization.
       ******/
      if (ito.getServiceClassOverrides() != null && !ito.getServiceClassOverrides().isEmpty()) {
         jsonObject.put("serviceClassOverrides", IQSerializeUtilities.serializeJsonMap(ito.getServiceClassOverrides()));
      }
      /******
       * Map serialization.
       ******/
      if (ito.getEnvironmentVariables() != null && !ito.getEnvironmentVariables().isEmpty()) {
         jsonObject.put("environmentVariables", IQSerializeUtilities.serializeJsonMap(ito.getEnvironmentVariables()));
      }
   }
   /**
    * Fills a new or existing ITO from its JSON Object
    * 
    * @param jsonObject JSONObject containing serialized values
    * @param val Value to which values should be deserialized
    */
   public static void fillObject(JSONObject jsonObject, BootstrapConfig val) throws Exception
   {
      // isNull is true for a missing key as well as for a JSON null, so absent fields keep the
      // target's current value. This is what lets fillObject update an existing ITO.
      if (!jsonObject.isNull("configPath")) {
         val.setConfigPath(jsonObject.optString("configPath"));
      }
      if (!jsonObject.isNull("baseDirectoryPath")) {
         val.setBaseDirectoryPath(jsonObject.optString("baseDirectoryPath"));
      }
      if (!jsonObject.isNull("logDirectoryPath")) {
         val.setLogDirectoryPath(jsonObject.optString("logDirectoryPath"));
      }
      if (!jsonObject.isNull("dataDirectoryPath")) {
         val.setDataDirectoryPath(jsonObject.optString("dataDirectoryPath"));
      }
      if (!jsonObject.isNull("defaultLanguage")) {
         val.setDefaultLanguage(jsonObject.optString("defaultLanguage"));
      }
      if (!jsonObject.isNull("instanceKey")) {
         val.setInstanceKey(jsonObject.optString("instanceKey"));
      }
      if (!jsonObject.isNull("workspace")) {
         val.setWorkspace(jsonObject.optString("workspace"));
      }
      // Only a non-empty array replaces the list; an empty array or a missing key keeps the
      // existing list. The new list is built fresh, never appended to the old one.
      if (jsonObject.optJSONArray("staticInitClassList") != null && jsonObject.optJSONArray("staticInitClassList").length() > 0) {
         JSONArray jsonArray = jsonObject.optJSONArray("staticInitClassList");
         List<String> listToAdd = new ArrayList<String>();
         for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is converted through jsonToObject as a String, and the cast below
            // relies on that result.
            Object _deserializedObject = IQSerializeUtilities.jsonToObject(jsonArray.get(i), String.class);
            listToAdd.add((String) _deserializedObject);
         }
         val.setStaticInitClassList(listToAdd);
      }
      // Any JSON object, even {}, replaces the whole map, so {} clears it. fillJsonObject never
      // writes {} itself, because it omits empty maps.
      if (jsonObject.optJSONObject("itoClassOverrides") != null) {
         JSONObject o = jsonObject.optJSONObject("itoClassOverrides");
         Iterator<?> keys = o.keys();
         // HashMap does not keep the JSON key order.
         Map<String, String> map = new HashMap<String, String>();
         while (keys.hasNext()) {
            String key = (String) keys.next();
            // Values must be JSON strings; a number, a nested object or a JSON null fails this
            // cast with ClassCastException.
            String value = (String) o.get(key);
            if (value != null) {
               map.put(key, value);
            }
         }
         val.setItoClassOverrides(map);
      }
      // Same rules as itoClassOverrides.
      if (jsonObject.optJSONObject("serviceClassOverrides") != null) {
         JSONObject o = jsonObject.optJSONObject("serviceClassOverrides");
         Iterator<?> keys = o.keys();
         Map<String, String> map = new HashMap<String, String>();
         while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = (String) o.get(key);
            if (value != null) {
               map.put(key, value);
            }
         }
         val.setServiceClassOverrides(map);
      }
      // Same rules as itoClassOverrides.
      if (jsonObject.optJSONObject("environmentVariables") != null) {
         JSONObject o = jsonObject.optJSONObject("environmentVariables");
         Iterator<?> keys = o.keys();
         Map<String, String> map = new HashMap<String, String>();
         while (keys.hasNext()) {
            String key = (String) keys.next();
            String value = (String) o.get(key);
            if (value != null) {
               map.put(key, value);
            }
         }
         val.setEnvironmentVariables(map);
      }
   }
   /**
    * Deserializes a JSON string into a new ITO instance.
    * 
    * @param jsonString JSON Representation of the ITO
    * @return A new instance of the ITO populated with values contained in the
    *         serialized ITO
    */
   public static BootstrapConfig fromJSON(String jsonString)
   {
      BootstrapConfig returnObject = null;
      // Null, empty, or the literal text null returns null rather than an empty object. Anything
      // else must parse as a JSON object, or a RuntimeException is thrown.
      if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0) {
         try {
            JSONObject jsonObject = new JSONObject(jsonString);
            returnObject = new BootstrapConfigImpl();
            fillObject(jsonObject, returnObject);
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
      return returnObject;
   }
}
