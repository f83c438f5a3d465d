/*
 * Converts ApplicationConfigKey objects, with their guid and referenceKey, to and from XML and
 * JSON text. toXml wraps the field elements from fillXmlObject in an ApplicationConfigKey element,
 * while fromXml parses text and hands the root element to fromNode, which fills a fresh
 * ApplicationConfigKeyImpl through fillObjectFromXML. The list and array helpers call toXml once
 * per entry. toJSON adds two type tags before fillJsonObject writes the fields, and fromJSON fills
 * a new object through fillObject; errors in both JSON entry points are rethrown as
 * RuntimeException.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfigKey;
import com.renrevia.infraconfig.ito.impl.ApplicationConfigKeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: $")
public class ApplicationConfigKeySerializer
{
  public static String toXml(ApplicationConfigKey ito)
  {
    StringBuilder sb = new StringBuilder();
    sb.append(XMLSerializeHelper.wrappSimplevalue("ApplicationConfigKey", fillXmlObject(ito)));
    return sb.toString();
  }

  /**
   * Writes only the inner field elements, without the surrounding ApplicationConfigKey element, so
   * toXml and any caller embedding the key elsewhere can share it.
   */
  public static String fillXmlObject(ApplicationConfigKey ito)
  {
    StringBuilder sb = new StringBuilder();
    
    sb.append(XMLSerializeHelper.wrappSimplevalue("guid", ito.getGuid(), true));
    
    sb.append(XMLSerializeHelper.wrappSimplevalue("referenceKey", ito.getReferenceKey(), true));
    
    return sb.toString();
  }

  public static ApplicationConfigKey fromXml(String xml)
  {
    Document doc = XMLSerializeHelper.docFromXml(xml);
    Element element = doc.getDocumentElement();
    ApplicationConfigKey ito = fromNode(element);
    return ito;
  }
  public static ApplicationConfigKey fromNode(Node node)
  {
    ApplicationConfigKey ito = new ApplicationConfigKeyImpl();
    fillObjectFromXML(ito, node);
    return ito;
  }

  /**
   * Overwrites both fields on the given object with the values looked up by child name under the
   * node.
   */
  public static void fillObjectFromXML(ApplicationConfigKey ito, Node element)
  {
    
    ito.setGuid(XMLSerializeHelper.stringValueFromXml(element, "guid"));
    
    ito.setReferenceKey(XMLSerializeHelper.stringValueFromXml(element, "referenceKey"));
    
  }

  public static String createXmlListforNodeName(String nodeName, List<ApplicationConfigKey> values)
  {
    StringBuilder sb = new StringBuilder();
    // A null or empty list yields a self-closing element, for example <keys/> for nodeName keys,
    // instead of an empty wrapper; a null entry in a non-empty list fails inside fillXmlObject.
    if(values != null && values.size() > 0)
    {
      for(ApplicationConfigKey value : values)
      {
        sb.append(toXml(value));
      }
      return XMLSerializeHelper.wrappSimplevalue(nodeName,sb.toString());
    }
    else
    {
    	return sb.append("<").append(nodeName).append("/>").toString();
    }
  }

  public static String createXmlArrayforNodeName(String nodeName, ApplicationConfigKey[] values)
  {
    StringBuilder sb = new StringBuilder();
    // Same empty handling as the list form: null or length zero gives a bare self-closing element.
    if(values != null && values.length > 0)
    {
      for(ApplicationConfigKey value : values)
      {
        sb.append(toXml(value));
      }
      return XMLSerializeHelper.wrappSimplevalue(nodeName,sb.toString());
    }
    else
    {
    	return sb.append("<").append(nodeName).append("/>").toString();
    }
  }

  public static String toJSON(ApplicationConfigKey ito)
  {
     String result = null;
    try{
          
          JSONObject jsonObject = new JSONObject();
          // These two fixed tags are always written but are not read back by fillObject.
          jsonObject.put("itoModeClass", "ApplicationConfigKey");
          jsonObject.put("itoClass", "ApplicationConfig");
          fillJsonObject(ito, jsonObject);
          result = jsonObject.toString();
        }
        catch (Exception e) 
        {
            throw new RuntimeException(e);
        }
    return result;
    }

  public static void fillJsonObject(ApplicationConfigKey ito, JSONObject jsonObject) 
            throws Exception
  {
    
          jsonObject.put("guid", ito.getGuid());

          jsonObject.put("referenceKey", ito.getReferenceKey());
      }

  public static void fillObject(JSONObject jsonObject, ApplicationConfigKey val) throws Exception
  {
    
        // isNull is true for a missing key or a JSON null, so such fields keep whatever value the
        // target already had instead of being cleared.
        if (!jsonObject.isNull("guid"))
        {
          val.setGuid(jsonObject.optString("guid"));
        }
     
        if (!jsonObject.isNull("referenceKey"))
        {
          val.setReferenceKey(jsonObject.optString("referenceKey"));
        }
  }

  public static ApplicationConfigKey fromJSON(String jsonString)
  {
    ApplicationConfigKey returnObject = null;
    // Null, empty, or the literal text null all return null without parsing; malformed JSON
    // surfaces as a RuntimeException.
    if (jsonString != null && jsonString.length() > 0 &&
            jsonString.compareTo("null") != 0)
       {
          try {
            JSONObject jsonObject = new JSONObject(jsonString);
            returnObject = new ApplicationConfigKeyImpl();
            fillObject(jsonObject,returnObject);
           } catch (Exception e) {
            throw new RuntimeException(e);
          }
        }
    return returnObject;
  }
}
