/*
 * Converts UIModuleConfig objects to and from XML and JSON text. Each direction first delegates to
 * UIModuleConfigKeySerializer for guid and referenceKey. It then handles the audit fields, a
 * revision through RevisionSerializer, and the module's descriptive strings, all within the same
 * element or JSON object. Readers build a UIModuleConfigImpl, and the JSON reader skips missing or
 * null keys except revision, which it always reads. Dates go into JSON as numbers from dateToLong
 * and come back through parseDate.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.impl.UIModuleConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ITO Serialize class for class UIModuleConfig.
 * 
 */
@CodeRevision ( "$Id: $" )
public class UIModuleConfigSerializer
{
  public static String toXml ( UIModuleConfig ito )
  {
    StringBuilder sb = new StringBuilder(  );
    // All fields, including guid and referenceKey, sit as direct children of one UIModuleConfig
    // element, with no nested UIModuleConfigKey element.
    sb.append( XMLSerializeHelper.wrappSimplevalue( "UIModuleConfig", fillXmlObject( ito ) ) );
    return sb.toString(  );
  }


  public static String fillXmlObject ( UIModuleConfig ito )
  {
    StringBuilder sb = new StringBuilder(  );
    // The key serializer accepts this object as a UIModuleConfigKey and writes guid and
    // referenceKey first.
    sb.append( UIModuleConfigKeySerializer.fillXmlObject( ito ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "dateAdded", ito.getDateAdded(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "dateModified", ito.getDateModified(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "createUser", ito.getCreateUser(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "updateUser", ito.getUpdateUser(  ), true ) );
    // The revision markup comes from RevisionSerializer.serializeXML and is read back by
    // RevisionSerializer.deserializeXML, so the two must agree on its form.
    sb.append( XMLSerializeHelper.wrappSimplevalue( "revision", RevisionSerializer.serializeXML( ito.getRevision() ), false ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "appName", ito.getAppName(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "title", ito.getTitle(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "moduleName", ito.getModuleName(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "crossDomainFilePath", ito.getCrossDomainFilePath(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "modulePath", ito.getModulePath(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "moduleEndpoint", ito.getModuleEndpoint(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "description", ito.getDescription(  ), true ) );
    sb.append( XMLSerializeHelper.wrappSimplevalue( "displayImageIconSrc", ito.getDisplayImageIconSrc(  ), true ) );
    return sb.toString(  );
  }


  public static UIModuleConfig fromXml ( String xml )
  {
    Document doc = XMLSerializeHelper.docFromXml( xml );
    // The root must be the UIModuleConfig element itself, since guid, referenceKey and every other
    // field are read from it by name.
    Element element = doc.getDocumentElement();
    UIModuleConfig ito = fromNode( element );
    
    return ito;
  }


  public static UIModuleConfig fromNode ( Node node )
  {
    UIModuleConfig ito = new UIModuleConfigImpl();
    fillObjectFromXML( ito, node );
    return ito;
  }


  public static void fillObjectFromXML ( UIModuleConfig ito, Node element )
  {
    // The key fields are read from this same element because fillXmlObject writes them there
    // without a nested wrapper.
    UIModuleConfigKeySerializer.fillObjectFromXML( ito, element );
    ito.setDateAdded( XMLSerializeHelper.dateValueFromXml( element, "dateAdded" ) );
    ito.setDateModified( XMLSerializeHelper.dateValueFromXml( element, "dateModified" ) );
    ito.setCreateUser( XMLSerializeHelper.stringValueFromXml( element, "createUser" ) );
    ito.setUpdateUser( XMLSerializeHelper.stringValueFromXml( element, "updateUser" ) );
	//Revision deserialization
	Node tmpRevision = XMLSerializeHelper.nodeForElement( element, "revision" );
	// The revision node is passed on without a null check, so RevisionSerializer.deserializeXML
	// decides what a missing revision element becomes.
	ito.setRevision( RevisionSerializer.deserializeXML( tmpRevision ) );
    ito.setAppName( XMLSerializeHelper.stringValueFromXml( element, "appName" ) );
    ito.setTitle( XMLSerializeHelper.stringValueFromXml( element, "title" ) );
    ito.setModuleName( XMLSerializeHelper.stringValueFromXml( element, "moduleName" ) );
    ito.setCrossDomainFilePath( XMLSerializeHelper.stringValueFromXml( element, "crossDomainFilePath" ) );
    ito.setModulePath( XMLSerializeHelper.stringValueFromXml( element, "modulePath" ) );
    ito.setModuleEndpoint( XMLSerializeHelper.stringValueFromXml( element, "moduleEndpoint" ) );
    ito.setDescription( XMLSerializeHelper.stringValueFromXml( element, "description" ) );
    ito.setDisplayImageIconSrc( XMLSerializeHelper.stringValueFromXml( element, "displayImageIconSrc" ) );
}


/* Creates an XML document of <name>{objects}</name> for a list of UIModuleConfig */
  public static String createXmlListforNodeName ( String nodeName,
                                                  List<UIModuleConfig> values )
  {
    StringBuilder sb = new StringBuilder(  );
    // Null or empty input gives <nodeName/>. Otherwise each config becomes its own UIModuleConfig
    // element, in order, inside nodeName, and a null entry throws NullPointerException when its
    // getters are called.
    if ( values != null && values.size() > 0 )
    {
      for ( UIModuleConfig value : values )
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


  /* Creates an XML document of <name>{objects}</name> for a array of UIModuleConfig */
  public static String createXmlArrayforNodeName ( String nodeName, UIModuleConfig[] values )
  {
    StringBuilder sb = new StringBuilder(  );
    // Array form of the list method, with the same null and empty handling.
    if ( values != null && values.length > 0 )
    {
      for ( UIModuleConfig value : values )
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
   * Converts the contents of a UIModuleConfig to a json string
   *
   * @param ito
   *          object to serialize
   * @return json string representation of the ito parameter
   */
  public static String toJSON ( UIModuleConfig ito )
  {
    String result = null;

    try
    {
      JSONObject jsonObject = new JSONObject(  );
      // Both markers name UIModuleConfig; they are written before the fields, and fillObject
      // ignores them.
      jsonObject.put( "itoModeClass", "UIModuleConfig" );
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


  public static void fillJsonObject ( UIModuleConfig ito, JSONObject jsonObject )
    throws Exception
  {
    // The key fields go into the same JSON object, so guid and referenceKey sit beside the other
    // properties rather than under a nested key.
    UIModuleConfigKeySerializer.fillJsonObject( ito, jsonObject );
    // Dates are written only when set, and then as the number returned by dateToLong; a null date
    // leaves its key out.
    if ( ito.getDateAdded(  ) != null )
    {
      jsonObject.put( "dateAdded", IQSerializeUtilities.dateToLong( ito.getDateAdded(  ) ) );
    }
    if ( ito.getDateModified(  ) != null )
    {
      jsonObject.put( "dateModified", IQSerializeUtilities.dateToLong( ito.getDateModified(  ) ) );
    }
    jsonObject.put( "createUser", ito.getCreateUser(  ) );
    jsonObject.put( "updateUser", ito.getUpdateUser(  ) );
	// Revision is written without a null check. A null result from serializeJSON would leave the
	// key absent, since put removes keys given null.
	jsonObject.put( "revision", RevisionSerializer.serializeJSON( ito.getRevision() ) );
    jsonObject.put( "appName", ito.getAppName(  ) );
    jsonObject.put( "title", ito.getTitle(  ) );
    jsonObject.put( "moduleName", ito.getModuleName(  ) );
    jsonObject.put( "crossDomainFilePath", ito.getCrossDomainFilePath(  ) );
    jsonObject.put( "modulePath", ito.getModulePath(  ) );
    jsonObject.put( "moduleEndpoint", ito.getModuleEndpoint(  ) );
    jsonObject.put( "description", ito.getDescription(  ) );
    jsonObject.put( "displayImageIconSrc", ito.getDisplayImageIconSrc(  ) );
      }


  public static void fillObject ( JSONObject jsonObject, UIModuleConfig val )
    throws Exception
  {
    // The key fields are filled first through the shared key serializer, with the same rule of
    // skipping missing or null keys.
    UIModuleConfigKeySerializer.fillObject( jsonObject, val );
    if( !jsonObject.isNull( "dateAdded" ) )
    {
      // A date stored by fillJsonObject as a number is read with optString, so parseDate receives
      // its decimal text: 1000 arrives as "1000".
      val.setDateAdded( IQSerializeUtilities.parseDate( jsonObject.optString( "dateAdded" ) ) ); 
    }
    if( !jsonObject.isNull( "dateModified" ) )
    {
      val.setDateModified( IQSerializeUtilities.parseDate( jsonObject.optString( "dateModified" ) ) );
    }
    if( !jsonObject.isNull( "createUser" ) )
    {
      val.setCreateUser( jsonObject.optString( "createUser" ) );
    }
    if( !jsonObject.isNull( "updateUser" ) )
    {
      val.setUpdateUser( jsonObject.optString( "updateUser" ) );
    }
	// Unlike every other field here, revision is read with get, which throws JSONException when
	// the key is absent, and fromJSON wraps that in a RuntimeException. An explicit JSON null is
	// handed to deserializeJSON as org.json's NULL marker rather than being skipped.
	val.setRevision( RevisionSerializer.deserializeJSON( jsonObject.get( "revision" ) ) );
	if( !jsonObject.isNull( "appName" ) )
    {
      // The remaining strings use optString and keep the current value when the key is missing or
      // null.
      val.setAppName( jsonObject.optString( "appName" ) );
    }
    if( !jsonObject.isNull( "title" ) )
    {
      val.setTitle( jsonObject.optString( "title" ) );
    }
    if( !jsonObject.isNull( "moduleName" ) )
    {
      val.setModuleName( jsonObject.optString( "moduleName" ) );
    }
    if( !jsonObject.isNull( "crossDomainFilePath" ) )
    {
      val.setCrossDomainFilePath( jsonObject.optString( "crossDomainFilePath" ) );
    }
    if( !jsonObject.isNull( "modulePath" ) )
    {
      val.setModulePath( jsonObject.optString( "modulePath" ) );
    }
    if( !jsonObject.isNull( "moduleEndpoint" ) )
    {
      val.setModuleEndpoint( jsonObject.optString( "moduleEndpoint" ) );
    }
    if( !jsonObject.isNull( "description" ) )
    {
      val.setDescription( jsonObject.optString( "description" ) );
    }
    if( !jsonObject.isNull( "displayImageIconSrc" ) )
    {
      val.setDisplayImageIconSrc( jsonObject.optString( "displayImageIconSrc" ) );
    }
      }


  public static UIModuleConfig fromJSON ( String jsonString )
  {
    UIModuleConfig returnObject = null;
    // Null, empty or the exact text "null" yields null. Any other input must be a JSON object
    // containing a revision key, or a RuntimeException results.
    if ( jsonString != null && jsonString.length() > 0 && jsonString.compareTo( "null" ) != 0 )
    {
      try
      {
        JSONObject jsonObject = new JSONObject( jsonString );
        returnObject = new UIModuleConfigImpl();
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
