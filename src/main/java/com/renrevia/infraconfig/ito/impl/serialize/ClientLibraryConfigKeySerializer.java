package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ClientLibraryConfigKey;
import com.renrevia.infraconfig.ito.impl.ClientLibraryConfigKeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class is responsible for serializing the ITO class.
 * 
 * ITO serializer classes contain
 * 1. A static method to return an XML serialized representation of the ITO object
 * 2. A static factory method to return an object from its XML serialized representation
 * 3. A static method to return a JSON serialized representation of the ITO object
 * 4. A static factory method to return an object from its JSON serialized representation
 * 
 */
@CodeRevision("$Id: $")
public class ClientLibraryConfigKeySerializer
{
   /**
    * This method is used to return the XML serialized form of this object.
    */
   public static String toXml(ClientLibraryConfigKey ito)
   {
      // A null ito fails in fillXmlObject. The output is one ClientLibraryConfigKey element
      // holding guid then referenceKey.
      StringBuilder sb = new StringBuilder();
      sb.append(XMLSerializeHelper.wrappSimplevalue("ClientLibraryConfigKey", fillXmlObject(ito)));
      return sb.toString();
   }

   /**
    * This method is used to fill the values of the XML serialized format.
    */
   public static String fillXmlObject(ClientLibraryConfigKey ito)
   {
      StringBuilder sb = new StringBuilder();
      // Simple value.
      sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));
      // Simple value.
      sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));
      return sb.toString();
   }

   /**
    * Used to convert an XML serialized format to this object.
    */
   public static ClientLibraryConfigKey fromXml(String xml)
   {
      // The root element's name is not checked before its values are read.
      Document doc = XMLSerializeHelper.docFromXml(xml);
      Element element = doc.getDocumentElement();
      ClientLibraryConfigKey ito = fromNode(element);
      return ito;
   }

   /**
    * Used to convert an XML serialized format to this object.
    */
   public static ClientLibraryConfigKey fromNode(Node node)
   {
      ClientLibraryConfigKey ito = new ClientLibraryConfigKeyImpl();
      fillObjectFromXML(ito, node);
      return ito;
   }

   /**
    * Used to fill the value of the ITO from its XML format.
    */
   public static void fillObjectFromXML(ClientLibraryConfigKey ito, Node element)
   {
      // Both setters always run, so on an existing ito both fields are overwritten even when an
      // element is absent.
      ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
      ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
   }

   /**
    * This method creates an XML serialized representation of a list of ITO object instances.
    * The name of the XML document element is specified in the call to the method. 
    */
   public static String createXmlListforNodeName(String nodeName,List<ClientLibraryConfigKey> values)
   {
      StringBuilder sb = new StringBuilder();
      // Null or empty input gives <nodeName/>. Otherwise each entry becomes its own
      // ClientLibraryConfigKey element, and entries must not be null.
      if (values != null && values.size() > 0) {
         for (ClientLibraryConfigKey value: values) {
             sb.append(toXml(value));
         }
         return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
      }
      return sb.append("<").append(nodeName).append("/>").toString();
   }

   /**
    * This method creates an XML serialized representation of an array of ITO object instances.
    * The name of the XML document element is specified in the call to the method. 
    */
   public static String createXmlArrayforNodeName(String nodeName, ClientLibraryConfigKey[] values)
   {
      StringBuilder sb = new StringBuilder();
      // Same empty handling as the list form.
      if (values != null && values.length > 0) {
         for (ClientLibraryConfigKey value: values) {
             sb.append(toXml(value));
         }
         return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
      }
      return sb.append("<").append(nodeName).append("/>").toString();
   }


   /**
    * Serializes ITO to a JSON string.  The ITO may either be a Top Level ITO or
    * a contained ITO.
    * @param ito The ITO to serialize
    * @return A JSON String representing the ITO
    */
   public static String toJSON(ClientLibraryConfigKey ito)
   {
      String result = null;
      // Checked exceptions from org.json are rethrown unchecked, so callers need no throws clause.
      try {
         JSONObject jsonObject = new JSONObject();
         // The type tags go in before the field values.
         jsonObject.put("itoModeClass","ClientLibraryConfigKey");
         jsonObject.put("itoClass","ClientLibraryConfig");
         fillJsonObject(ito, jsonObject);
         result = jsonObject.toString();
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
      return result;
   }

   /**
    * Fills a JSON Object with an ITO's values
    * @param ito The ITO to serialize
    * @param jsonObject JSONObject the returned object should be placed in
    */
   public static void fillJsonObject(ClientLibraryConfigKey ito, JSONObject jsonObject) throws Exception{

      // Under org.json put, a null guid or referenceKey removes the key, so that field is absent
      // from the output.
      jsonObject.put("guid", ito.getGuid());
      jsonObject.put("referenceKey", ito.getReferenceKey());
   }
   /**
    * Fills a new or existing ITO from its JSON Object
    * @param jsonObject JSONObject containing serialized values
    * @param val Value to which values should be deserialized
    */
   public static void fillObject(JSONObject jsonObject, ClientLibraryConfigKey val) throws Exception {
      // A missing or JSON-null key leaves the field as it is, so this can update an existing ITO
      // as well as a new one.
      if (!jsonObject.isNull("guid")) {         
         val.setGuid(jsonObject.optString("guid"));
      }
      if (!jsonObject.isNull("referenceKey")) {         
         val.setReferenceKey(jsonObject.optString("referenceKey"));
      }
   }
   /**
    * Deserializes a JSON string into a new ITO instance.
    * @param jsonString JSON Representation of the ITO
    * @return A new instance of the ITO populated with values contained in the
    * serialized ITO
    */
   public static ClientLibraryConfigKey fromJSON(String jsonString)
   {
      ClientLibraryConfigKey returnObject = null;
      // Null, empty, or the text null returns null. Other text that is not a JSON object throws a
      // RuntimeException.
      if (jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0)
      {
         try {
            JSONObject jsonObject = new JSONObject(jsonString);
            returnObject = new ClientLibraryConfigKeyImpl();
            fillObject(jsonObject, returnObject);
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
      return returnObject;
   }
}
