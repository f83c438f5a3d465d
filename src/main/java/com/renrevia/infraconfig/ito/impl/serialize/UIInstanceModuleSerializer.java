/*
 * Converts UIInstanceModule objects to and from XML and JSON text. The XML writers build strings
 * by concatenation and nest the module's config through UIModuleConfigKeySerializer. The readers
 * create a UIInstanceModuleImpl and copy each field they find in the element or JSON object.
 * Numbers, flags and the config are only overwritten when a value is found, so whatever
 * UIInstanceModuleImpl starts with survives missing input. The list and array helpers repeat toXml
 * for each item under one named parent element.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIInstanceModule;
import com.renrevia.infraconfig.ito.UIModuleConfigKey;
import com.renrevia.infraconfig.ito.impl.UIInstanceModuleImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ITO Serialize class for class UIInstanceModule.
 * 
 */
@CodeRevision ( "$Id: $" )
public class UIInstanceModuleSerializer
{
  public static String toXml ( UIInstanceModule ito )
  {
    StringBuilder sb = new StringBuilder(  );
    // The outer UIInstanceModule element holds the field elements from fillXmlObject, and list
    // output repeats this element once per item.
    sb.append( XMLSerializeHelper.wrappSimplevalue( "UIInstanceModule", fillXmlObject( ito ) ) );
    return sb.toString(  );
  }


  public static String fillXmlObject ( UIInstanceModule ito )
  {
    StringBuilder sb = new StringBuilder(  );
    // Field order here is the order of the child elements in the output; fillObjectFromXML reads
    // each field by passing its name, so it does not depend on this order.
    sb.append( XMLSerializeHelper.wrappSimplevalue( "moduleHost", ito.getModuleHost(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "modulePort", ito.getModulePort(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "protocol", ito.getProtocol(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "defaultApplication", ito.getDefaultApplication(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "isMenuItem", ito.getIsMenuItem(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "isInitialScreen", ito.getIsInitialScreen(  ), true ) );
    // The config is written through the key serializer's toXml, giving
    // <moduleConfig><UIModuleConfigKey>…</UIModuleConfigKey></moduleConfig>, which
    // fillObjectFromXML unwraps by taking the first valid child.
    if ( ito.getModuleConfig() != null )
    {
      sb.append( XMLSerializeHelper.wrappSimplevalue( "moduleConfig", UIModuleConfigKeySerializer.toXml( ito.getModuleConfig(  ) ) ) );
    }
    else
    {
      // A null config still emits an empty moduleConfig element; on reading it has no child, so
      // moduleConfig is left unset.
      sb.append( "<" ).append( "moduleConfig" ).append( "/>" );
    }
    return sb.toString(  );
  }


  public static UIInstanceModule fromXml ( String xml )
  {
    // The document root is taken as the UIInstanceModule element itself, so the input must be a
    // single module as produced by toXml, not a list.
    Document doc = XMLSerializeHelper.docFromXml( xml );
    Element element = doc.getDocumentElement();
    UIInstanceModule ito = fromNode( element );
    
    return ito;
  }


  public static UIInstanceModule fromNode ( Node node )
  {
    UIInstanceModule ito = new UIInstanceModuleImpl();
    fillObjectFromXML( ito, node );
    return ito;
  }


  public static void fillObjectFromXML ( UIInstanceModule ito, Node element )
  {
    // The strings are set from whatever the helper returns. The port and the three flags below are
    // set only when the helper returns non-null, so a missing number or flag keeps the value
    // UIInstanceModuleImpl started with.
    ito.setModuleHost( XMLSerializeHelper.xmlReplaceEnvValue( element, "moduleHost" ) );
    Integer tmpModulePort = XMLSerializeHelper.intValueFromXml( element, "modulePort",
                                                                 true );
    if ( tmpModulePort != null )
    {
      ito.setModulePort( tmpModulePort );
    }
    ito.setProtocol( XMLSerializeHelper.xmlReplaceEnvValue( element, "protocol" ) );
    Boolean tmpDefaultApplication = XMLSerializeHelper.booleanValueFromXml( element, "defaultApplication" );
    if ( tmpDefaultApplication != null )
    {
      ito.setDefaultApplication( tmpDefaultApplication );
    }
    Boolean tmpIsMenuItem = XMLSerializeHelper.booleanValueFromXml( element, "isMenuItem" );
    if ( tmpIsMenuItem != null )
    {
      ito.setIsMenuItem( tmpIsMenuItem );
    }
    Boolean tmpIsInitialScreen = XMLSerializeHelper.booleanValueFromXml( element, "isInitialScreen" );
    if ( tmpIsInitialScreen != null )
    {
      ito.setIsInitialScreen( tmpIsInitialScreen );
    }
      Node moduleConfigNode = XMLSerializeHelper.nodeForElement( element, "moduleConfig" );
      if ( moduleConfigNode != null )
      {
        // The nested UIModuleConfigKey element, not moduleConfig itself, is handed to
        // UIModuleConfigKeySerializer.fromNode, since that reads guid and referenceKey from the
        // node it is given.
        Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode( moduleConfigNode );
        if ( nodeToUse != null )
        {
          UIModuleConfigKey relIto = UIModuleConfigKeySerializer.fromNode( nodeToUse );
          ito.setModuleConfig( relIto );
        }
      }
}


/* Creates an XML document of <name>{objects}</name> for a list of UIInstanceModule */
  public static String createXmlListforNodeName ( String nodeName,
                                                  List<UIInstanceModule> values )
  {
    StringBuilder sb = new StringBuilder(  );
    // A null or empty list produces a self-closing element: nodeName "modules" gives <modules/>.
    // Two modules give
    // <modules><UIInstanceModule>…</UIInstanceModule><UIInstanceModule>…</UIInstanceModule></modules>.
    if ( values != null && values.size() > 0 )
    {
      for ( UIInstanceModule value : values )
      {
        // Null entries are not skipped, and toXml calls getters on them, which throws
        // NullPointerException.
        sb.append( toXml( value ) );
      }
      return XMLSerializeHelper.wrappSimplevalue( nodeName, sb.toString() );
    }
    else
    {
      return sb.append( "<" ).append( nodeName ).append( "/>" ).toString();
    }
  }


  /* Creates an XML document of <name>{objects}</name> for a array of UIInstanceModule */
  public static String createXmlArrayforNodeName ( String nodeName, UIInstanceModule[] values )
  {
    StringBuilder sb = new StringBuilder(  );
    // Same output as createXmlListforNodeName, for arrays; a null or zero-length array gives
    // <nodeName/>.
    if ( values != null && values.length > 0 )
    {
      for ( UIInstanceModule value : values )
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
   * Converts the contents of a UIInstanceModule to a json string
   *
   * @param ito
   *          object to serialize
   * @return json string representation of the ito parameter
   */
  public static String toJSON ( UIInstanceModule ito )
  {
    String result = null;

    try
    {
      JSONObject jsonObject = new JSONObject(  );
      // Both type markers are set to UIInstanceModule; fillObject does not read them, so they only
      // label the output.
      jsonObject.put( "itoModeClass", "UIInstanceModule" );
      jsonObject.put( "itoClass", "UIInstanceModule" );
      fillJsonObject( ito, jsonObject );
      result = jsonObject.toString(  );
    }
    catch ( Exception e )
    {
      // Checked exceptions from fillJsonObject, such as JSONException, are rethrown unchecked so
      // callers need no throws clause.
      throw new RuntimeException( e );
    }
    return result;
  }


  public static void fillJsonObject ( UIInstanceModule ito, JSONObject jsonObject )
    throws Exception
  {
    // org.json's put removes the key when given a null object, so a getter that returns null
    // leaves its key out, and fillObject then skips it.
    jsonObject.put( "moduleHost", ito.getModuleHost(  ) );
    jsonObject.put( "modulePort", ito.getModulePort(  ) );
    jsonObject.put( "protocol", ito.getProtocol(  ) );
    jsonObject.put( "defaultApplication", ito.getDefaultApplication(  ) );
    jsonObject.put( "isMenuItem", ito.getIsMenuItem(  ) );
    jsonObject.put( "isInitialScreen", ito.getIsInitialScreen(  ) );
    if ( ito.getModuleConfig(  ) != null )
    {
      // The config's own toJSON text is parsed back into a JSONObject so that it nests as an
      // object rather than as a quoted string.
      jsonObject.put( "moduleConfig", new JSONObject( ito.getModuleConfig(  ).toJSON(  ) ) );
    }
  }


  public static void fillObject ( JSONObject jsonObject, UIInstanceModule val )
    throws Exception
  {
    
    // isNull is true both for a missing key and for JSON null, so either case leaves the existing
    // field value untouched.
    if( !jsonObject.isNull( "moduleHost" ) )
    {
      val.setModuleHost( IQSerializeUtilities.jsonReplaceEnvValue( jsonObject, "moduleHost" ) );
    }
    if( !jsonObject.isNull( "modulePort" ) )
    {
      // optInt yields 0 when the value cannot be read as a number, so "modulePort":"abc" sets the
      // port to 0.
      val.setModulePort( jsonObject.optInt( "modulePort" ) );
    }
    if( !jsonObject.isNull( "protocol" ) )
    {
      val.setProtocol( IQSerializeUtilities.jsonReplaceEnvValue( jsonObject, "protocol" ) );
    }
    if( !jsonObject.isNull( "defaultApplication" ) )
    {
      // optBoolean yields false for anything other than a boolean or the strings true/false.
      val.setDefaultApplication( jsonObject.optBoolean( "defaultApplication" ) );
    }
    if( !jsonObject.isNull( "isMenuItem" )) 
    {
      val.setIsMenuItem( jsonObject.optBoolean( "isMenuItem" ) );
    }
    if( !jsonObject.isNull( "isInitialScreen" ))
    {
    val.setIsInitialScreen( jsonObject.optBoolean( "isInitialScreen" ) );
    }
    // opt returns null for a missing key, and isNull also rejects JSON null, so only a present,
    // non-null config is parsed.
    if ( jsonObject.opt( "moduleConfig" ) != null && !jsonObject.isNull( "moduleConfig" ))
    {
      // The nested object is turned back into text with toString because
      // UIModuleConfigKeySerializer.fromJSON takes a string.
      val.setModuleConfig( UIModuleConfigKeySerializer.fromJSON( jsonObject.get( "moduleConfig" ).toString() ) );
    }
  }


  public static UIInstanceModule fromJSON ( String jsonString )
  {
    UIInstanceModule returnObject = null;
    // Null, empty and the exact text "null" all yield null rather than an object. Any other text
    // must parse as a JSON object, or a RuntimeException is thrown. For example, "{}" returns a
    // UIInstanceModuleImpl with no field changed.
    if ( jsonString != null && jsonString.length() > 0 && jsonString.compareTo( "null" ) != 0 )
    {
      try
      {
        JSONObject jsonObject = new JSONObject( jsonString );
        returnObject = new UIInstanceModuleImpl();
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
