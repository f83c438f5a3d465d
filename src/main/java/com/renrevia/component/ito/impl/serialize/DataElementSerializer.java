/*
 * Converts a DataElement to and from XML and JSON strings through static methods that hold no
 * state. XML output goes from toXml or the list and array builders into fillXmlObject. XML input
 * goes from fromXml through fromNode, which creates a DataElementImpl, into fillObjectFromXML. For
 * JSON, toJSON adds type tags and calls fillJsonObject, and fromJSON parses the text and calls
 * fillObject.
 */
package com.renrevia.component.ito.impl.serialize;

import com.renrevia.component.ito.DataElement;
import com.renrevia.component.ito.impl.DataElementImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes data elements to and from XML and JSON.
 */
@CodeRevision ( "$Id: $" )
public class DataElementSerializer
{
    // Wraps the fields in a root element named DataElement, which is the element fromXml later
    // reads its fields from.
    public static String toXml ( DataElement ito )
    {
        final StringBuilder sb = new StringBuilder();
        sb.append ( XMLSerializeHelper.wrappSimplevalue ( "DataElement" , fillXmlObject ( ito ) ) );
        return sb.toString();
    }
    
    // Emits the five fields as sibling elements with no enclosing element. ito must be non-null,
    // since each getter is called on it.
    public static String fillXmlObject ( DataElement ito )
    {
        final StringBuilder sb = new StringBuilder();
        sb.append ( XMLSerializeHelper.wrappSimplevalue ( "fieldName" , ito.getFieldName() , true ) );
        sb.append ( XMLSerializeHelper.wrappSimplevalue ( "dataElementType" , ito.getDataElementType() , true ) );
        sb.append ( XMLSerializeHelper.wrappSimplevalue ( "isBinding" , Boolean.valueOf ( ito.getIsBinding() ) , true ) );
        sb.append ( XMLSerializeHelper.wrappSimplevalue ( "isObject" , Boolean.valueOf ( ito.getIsObject() ) , true ) );
        sb.append ( XMLSerializeHelper.wrappSimplevalue ( "objectClass" , ito.getObjectClass() , true ) );
        return sb.toString();
    }
    
    // Reads the fields from the root element, so the input should be a single element as written
    // by toXml.
    public static DataElement fromXml ( String xml )
    {
        // Read the XML
        final Document doc = XMLSerializeHelper.docFromXml ( xml );
        // Get the document root node
        final Element element = doc.getDocumentElement();
        // Read the data from the XML nodes
        final DataElement ito = fromNode ( element );
        
        return ito;
    }
    
    // Always returns a new DataElementImpl filled from the given node.
    public static DataElement fromNode ( Node node )
    {
        final DataElement ito = new DataElementImpl();
        fillObjectFromXML ( ito , node );
        return ito;
    }
    
    // The two flags are set only when booleanValueFromXml returns non-null, so otherwise the
    // target keeps its current flag values. The three string fields are always overwritten with
    // whatever stringValueFromXml returns.
    public static void fillObjectFromXML ( DataElement ito , Node element )
    {
        ito.setFieldName ( XMLSerializeHelper.stringValueFromXml ( element , "fieldName" ) );
        ito.setDataElementType ( XMLSerializeHelper.stringValueFromXml ( element , "dataElementType" ) );
        final Boolean tmpIsBinding = XMLSerializeHelper.booleanValueFromXml ( element , "isBinding" );
        if ( tmpIsBinding != null )
        {
            ito.setIsBinding ( tmpIsBinding );
        }
        final Boolean tmpIsObject = XMLSerializeHelper.booleanValueFromXml ( element , "isObject" );
        if ( tmpIsObject != null )
        {
            ito.setIsObject ( tmpIsObject );
        }
        ito.setObjectClass ( XMLSerializeHelper.stringValueFromXml ( element , "objectClass" ) );
    }
    
    // Example: nodeName "elements" with two entries gives an elements element holding two
    // DataElement elements, while a null or empty list gives "<elements/>". Entries must be
    // non-null, because toXml reads their fields.
    public static String createXmlListforNodeName ( String nodeName , List<DataElement> values )
    {
        final StringBuilder sb = new StringBuilder();
        if ( ( values != null ) && ( values.size() > 0 ) )
        {
            for ( final DataElement value : values )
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
    public static String createXmlArrayforNodeName ( String nodeName , DataElement[] values )
    {
        final StringBuilder sb = new StringBuilder();
        if ( ( values != null ) && ( values.length > 0 ) )
        {
            for ( final DataElement value : values )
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
    
    // The itoModeClass and itoClass tags, both "DataElement", are written here but never read back
    // by fillObject. Any exception is rethrown inside a RuntimeException, so callers face no
    // checked exception.
    public static String toJSON ( DataElement ito )
    {
        String result = null;
        try
        {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put ( "itoModeClass" , "DataElement" );
            jsonObject.put ( "itoClass" , "DataElement" );
            fillJsonObject ( ito , jsonObject );
            result = jsonObject.toString();
        }
        catch ( final Exception e )
        {
            throw new RuntimeException ( e );
        }
        return result;
    }
    
    // org.json's put drops a key whose value is null, so a null field is left out of the output
    // instead of being written as null.
    public static void fillJsonObject ( DataElement ito , JSONObject jsonObject ) throws Exception
    {
        jsonObject.put ( "fieldName" , ito.getFieldName() );
        jsonObject.put ( "dataElementType" , ito.getDataElementType() );
        jsonObject.put ( "isBinding" , ito.getIsBinding() );
        jsonObject.put ( "isObject" , ito.getIsObject() );
        jsonObject.put ( "objectClass" , ito.getObjectClass() );
    }
    
    // Each key is copied only when it is present and not JSON null, so absent keys leave the
    // target unchanged. optBoolean gives false for a value it cannot read as a boolean, e.g.
    // "isBinding": "yes" sets false.
    public static void fillObject ( JSONObject jsonObject , DataElement val ) throws Exception
    {
        if ( ! jsonObject.isNull ( "fieldName" ) )
        {
            val.setFieldName ( jsonObject.optString ( "fieldName" ) );
        }
        if ( ! jsonObject.isNull ( "dataElementType" ) )
        {
            val.setDataElementType ( jsonObject.optString ( "dataElementType" ) );
        }
        if ( ! jsonObject.isNull ( "isBinding" ) )
        {
            val.setIsBinding ( jsonObject.optBoolean ( "isBinding" ) );
        }
        if ( ! jsonObject.isNull ( "isObject" ) )
        {
            val.setIsObject ( jsonObject.optBoolean ( "isObject" ) );
        }
        if ( ! jsonObject.isNull ( "objectClass" ) )
        {
            val.setObjectClass ( jsonObject.optString ( "objectClass" ) );
        }
    }
    
    // Returns null without parsing for null, an empty string or the literal text "null". Any other
    // text must be a JSON object, and a parse failure is rethrown as a RuntimeException.
    public static DataElement fromJSON ( String jsonString )
    {
        DataElement returnObject = null;
        if ( jsonString != null )
        {
            if ( ( jsonString.length() > 0 ) && ( jsonString.compareTo ( "null" ) != 0 ) )
            {
                try
                {
                    final JSONObject jsonObject = new JSONObject ( jsonString );
                    returnObject = new DataElementImpl();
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
