/*
 * Converts a Resource, which carries a bundle name and a resource id, to and from XML and JSON
 * strings through stateless static methods. XML writing runs through fillXmlObject, and XML
 * reading runs through fromNode into fillObjectFromXML on a new ResourceImpl. JSON writing runs
 * through fillJsonObject, and JSON reading runs through fillObject.
 */
package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.Resource;
import com.renrevia.component.ito.impl.ResourceImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes resources to and from XML and JSON.
 */
@CodeRevision ( "$Id: $" )
public class ResourceSerializer
{
    // Wraps the two fields in a root element named Resource, the element fromXml reads its fields
    // from.
    public static String toXml ( Resource ito )
    {
        final StringBuilder sb = new StringBuilder();
        sb.append ( XMLSerializeHelper.wrappSimplevalue ( "Resource" , fillXmlObject ( ito ) ) );
        return sb.toString();
    }
    
    // Emits bundleName then resourceId with no enclosing element. ito must be non-null.
    public static String fillXmlObject ( Resource ito )
    {
        final StringBuilder sb = new StringBuilder();
        sb.append ( XMLSerializeHelper.wrappSimplevalue ( "bundleName" , ito.getBundleName() , true ) );
        sb.append ( XMLSerializeHelper.wrappSimplevalue ( "resourceId" , ito.getResourceId() , true ) );
        return sb.toString();
    }
    
    // Parses the string and reads the fields from its root element, as written by toXml.
    public static Resource fromXml ( String xml )
    {
        // Read the XML
        final Document doc = XMLSerializeHelper.docFromXml ( xml );
        // Get the document root node
        final Element element = doc.getDocumentElement();
        // Read the data from the XML nodes
        final Resource ito = fromNode ( element );
        
        return ito;
    }
    
    // Always returns a new ResourceImpl.
    public static Resource fromNode ( Node node )
    {
        final Resource ito = new ResourceImpl();
        fillObjectFromXML ( ito , node );
        return ito;
    }
    
    // Both fields are overwritten unconditionally with whatever stringValueFromXml returns, even
    // when the child is absent.
    public static void fillObjectFromXML ( Resource ito , Node element )
    {
        ito.setBundleName ( XMLSerializeHelper.stringValueFromXml ( element , "bundleName" ) );
        ito.setResourceId ( XMLSerializeHelper.stringValueFromXml ( element , "resourceId" ) );
    }
    
    // Example: nodeName "resources" with one entry gives a resources element around one Resource
    // element, while a null or empty list gives "<resources/>". Entries must be non-null, since
    // toXml reads their fields.
    public static String createXmlListforNodeName ( String nodeName , List<Resource> values )
    {
        final StringBuilder sb = new StringBuilder();
        if ( ( values != null ) && ( values.size() > 0 ) )
        {
            for ( final Resource value : values )
            {
                sb.append ( toXml ( value ) );
            }
            return XMLSerializeHelper.wrappSimplevalue ( nodeName , sb.toString() );
        }
        else
        {
            return sb.append ( "<" ).append ( nodeName ).append ( "/>" ).toString();
        }
    }
    
    // Array form of createXmlListforNodeName, with the same output.
    public static String createXmlArrayforNodeName ( String nodeName , Resource[] values )
    {
        final StringBuilder sb = new StringBuilder();
        if ( ( values != null ) && ( values.length > 0 ) )
        {
            for ( final Resource value : values )
            {
                sb.append ( toXml ( value ) );
            }
            return XMLSerializeHelper.wrappSimplevalue ( nodeName , sb.toString() );
        }
        else
        {
            return sb.append ( "<" ).append ( nodeName ).append ( "/>" ).toString();
        }
    }
    
    // Writes itoModeClass and itoClass tags, both "Resource", which fillObject ignores. Any
    // exception is rethrown wrapped in a RuntimeException.
    public static String toJSON ( Resource ito )
    {
        String result = null;
        try
        {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put ( "itoModeClass" , "Resource" );
            jsonObject.put ( "itoClass" , "Resource" );
            fillJsonObject ( ito , jsonObject );
            result = jsonObject.toString();
        }
        catch ( final Exception e )
        {
            throw new RuntimeException ( e );
        }
        return result;
    }
    
    // A null field value makes org.json's put drop that key rather than write null.
    public static void fillJsonObject ( Resource ito , JSONObject jsonObject ) throws Exception
    {
        jsonObject.put ( "bundleName" , ito.getBundleName() );
        jsonObject.put ( "resourceId" , ito.getResourceId() );
    }
    
    // A key that is absent or JSON null leaves the target's field unchanged. Other values go
    // through optString, which turns a number such as 42 into "42".
    public static void fillObject ( JSONObject jsonObject , Resource val ) throws Exception
    {
        if ( ! jsonObject.isNull ( "bundleName" ) )
        {
            val.setBundleName ( jsonObject.optString ( "bundleName" ) );
        }
        if ( ! jsonObject.isNull ( "resourceId" ) )
        {
            val.setResourceId ( jsonObject.optString ( "resourceId" ) );
        }
    }
    
    // Returns null for null, empty or literal "null" input without parsing. Otherwise it parses a
    // JSON object and rethrows any failure as a RuntimeException.
    public static Resource fromJSON ( String jsonString )
    {
        Resource returnObject = null;
        if ( jsonString != null )
        {
            if ( ( jsonString.length() > 0 ) && ( jsonString.compareTo ( "null" ) != 0 ) )
            {
                try
                {
                    final JSONObject jsonObject = new JSONObject ( jsonString );
                    returnObject = new ResourceImpl();
                    fillObject ( jsonObject , returnObject );
                }
                catch ( final Exception e )
                {
                    throw new RuntimeException ( e );
                }
            }
        }
        return returnObject;
    }
}
