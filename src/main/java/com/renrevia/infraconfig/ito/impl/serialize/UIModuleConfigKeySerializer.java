/*
 * Converts UIModuleConfigKey objects, which carry guid and referenceKey, to and from XML and JSON.
 * Besides the full toXml/fromXml and toJSON/fromJSON paths, its fill methods write or read just
 * these two fields. UIModuleConfigSerializer calls those fill methods on UIModuleConfig objects,
 * so the key fields are handled in one place for both types. Readers create a
 * UIModuleConfigKeyImpl, and the JSON reader skips missing or null keys.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleConfigKey;
import com.renrevia.infraconfig.ito.impl.UIModuleConfigKeyImpl;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ITO Serialize class for class UIModuleConfigKey.
 * 
 */
@CodeRevision ( "$Id: $" )
public class UIModuleConfigKeySerializer
{
  public static String toXml ( UIModuleConfigKey ito )
  {
    StringBuilder sb = new StringBuilder(  );
    // fillXmlObject emits the two fields without a wrapper, so UIModuleConfigSerializer can place
    // them directly inside its own UIModuleConfig element.
    sb.append( XMLSerializeHelper.wrappSimplevalue( "UIModuleConfigKey", fillXmlObject( ito ) ) );
    return sb.toString(  );
  }


  public static String fillXmlObject ( UIModuleConfigKey ito )
  {
    StringBuilder sb = new StringBuilder(  );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "guid", ito.getGuid(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "referenceKey", ito.getReferenceKey(  ), true ) );
    return sb.toString(  );
  }


  public static UIModuleConfigKey fromXml ( String xml )
  {
    Document doc = XMLSerializeHelper.docFromXml( xml );
    // The root element is treated as the node holding guid and referenceKey, so the input must be
    // one UIModuleConfigKey as written by toXml.
    Element element = doc.getDocumentElement();
    UIModuleConfigKey ito = fromNode( element );
    
    return ito;
  }


  public static UIModuleConfigKey fromNode ( Node node )
  {
    UIModuleConfigKey ito = new UIModuleConfigKeyImpl();
    fillObjectFromXML( ito, node );
    return ito;
  }


  public static void fillObjectFromXML ( UIModuleConfigKey ito, Node element )
  {
    // Both fields are replaced by whatever the helper returns, even for a missing element, unlike
    // the JSON path, which keeps existing values when a key is absent.
    ito.setGuid( XMLSerializeHelper.stringValueFromXml( element, "guid" ) );
    ito.setReferenceKey( XMLSerializeHelper.stringValueFromXml( element, "referenceKey" ) );
    
}


/* Creates an XML document of <name>{objects}</name> for a list of UIModuleConfigKey */
  public static String createXmlListforNodeName ( String nodeName,
                                                  List<UIModuleConfigKey> values )
  {
    StringBuilder sb = new StringBuilder(  );
    // A null or empty list yields <nodeName/>. Otherwise each element adds one UIModuleConfigKey
    // element inside nodeName, and a null entry throws NullPointerException in fillXmlObject.
    if ( values != null && values.size() > 0 )
    {
      for ( UIModuleConfigKey value : values )
      {
        sb.append( toXml( value ) );
      }
      return XMLSerializeHelper.wrappSimplevalue( nodeName, sb.toString() );
    }
    else
    {
      return sb.append( "<" ).append( nodeName ).append( "/>" ).toString();
    }
  }


  /* Creates an XML document of <name>{objects}</name> for a array of UIModuleConfigKey */
  public static String createXmlArrayforNodeName ( String nodeName, UIModuleConfigKey[] values )
  {
    StringBuilder sb = new StringBuilder(  );
    // Array form of the list method, with the same null and empty handling.
    if ( values != null && values.length > 0 )
    {
      for ( UIModuleConfigKey value : values )
      {
        sb.append( toXml( value ) );
      }
      return XMLSerializeHelper.wrappSimplevalue( nodeName, sb.toString() );
    }
    else
    {
      return sb.append( "<" ).append( nodeName ).append( "/>" ).toString();
    }
  }

  /* JSON Serializers / Deserializers */

  /**
   * Converts the contents of a UIModuleConfigKey to a json string
   *
   * @param ito
   *          object to serialize
   * @return json string representation of the ito parameter
   */
  public static String toJSON ( UIModuleConfigKey ito )
  {
    String result = null;

    try
    {
      JSONObject jsonObject = new JSONObject(  );
      jsonObject.put( "itoModeClass", "UIModuleConfigKey" );
      // itoModeClass names UIModuleConfigKey while itoClass names UIModuleConfig; fillObject reads
      // neither.
      jsonObject.put( "itoClass", "UIModuleConfig" );
      fillJsonObject( ito, jsonObject );
      result = jsonObject.toString(  );
    }
    catch ( Exception e )
    {
      throw new RuntimeException( e );
    }
    return result;
  }


  public static void fillJsonObject ( UIModuleConfigKey ito, JSONObject jsonObject )
    throws Exception
  {
    // A null guid or referenceKey drops that key, because org.json's put removes keys given null.
    jsonObject.put( "guid", ito.getGuid(  ) );
    jsonObject.put( "referenceKey", ito.getReferenceKey(  ) );
      }


  public static void fillObject ( JSONObject jsonObject, UIModuleConfigKey val )
    throws Exception
  {
    
    // isNull is true for both missing and JSON-null keys, so such fields keep their current value.
    // This matters when UIModuleConfigSerializer reuses the method on an object it is part-way
    // through filling.
    if( !jsonObject.isNull( "guid" ) )
    {
      val.setGuid( jsonObject.optString( "guid" ) );
    }
    if( !jsonObject.isNull( "referenceKey" ) )
    {
      val.setReferenceKey( jsonObject.optString( "referenceKey" ) );
    }
      }


  public static UIModuleConfigKey fromJSON ( String jsonString )
  {
    UIModuleConfigKey returnObject = null;
    // Null, empty or the exact text "null" returns null, and malformed JSON is rethrown as a
    // RuntimeException.
    if ( jsonString != null && jsonString.length() > 0 && jsonString.compareTo( "null" ) != 0 )
    {
      try
      {
        JSONObject jsonObject = new JSONObject( jsonString );
        returnObject = new UIModuleConfigKeyImpl();
        fillObject( jsonObject, returnObject );
      }
      catch ( Exception e )
      {
        throw new RuntimeException( e );
      }
    }
    return returnObject;
  }
}
