/*
 * Builds XML element text from Java values by string concatenation, and reads typed values back
 * from DOM nodes found by XPath expressions relative to a parent node. Writers wrap a value in an
 * element named by the caller, turning enums into their name, dates into epoch milliseconds, and
 * lists and serializable objects into their own XML; they can also Base64-encode strings or use
 * CDATA, and a null value gives a self-closing element. The numeric and boolean readers find the
 * element, treat blank text as absent and return null for it, and can expand environment variables
 * through EVManager before parsing. The map, list and array readers step down to a wrapper child
 * and pass it to IQSerializeUtilities. The class keeps no mutable state, so its methods can be
 * called in any order.
 */
package com.renrevia.util.ito;

import com.renrevia.infra.EVManager;
import com.renrevia.infra.EVReplacementException;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.util.IQEnum;
import com.renrevia.util.xml.XMLUtil;
import com.renrevia.util.xml.XPathUtil;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.apache.commons.codec.binary.Base64;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Static helpers that write values as XML fragments and read typed values back from DOM nodes.
 * Read failures are rethrown as RenreviaRuntimeException.
 */
public class XMLSerializeHelper {

    /**
     * Suffixes that the map, list and array readers append to the caller's path to select the
     * wrapper child; for example "props" becomes the XPath "props/map".
     */
    private static final String MAP_XPATH="/map"; //$NON-NLS-1$
    private static final String LIST_XPATH="/list"; //$NON-NLS-1$
    private static final String ARRAY_XPATH="/array"; //$NON-NLS-1$
    private static final String XML="xml"; //$NON-NLS-1$
    /**
     * Charset used for the bytes behind Base64 encoding and decoding, and the encoding named in
     * the print formatter.
     */
    private static final String UTF_8="UTF-8"; //$NON-NLS-1$

    public static String wrappEncodedValue(String nodeName, String value){
        return wrappEncodedValue(nodeName, value, false);
    }

    /**
     * Base64 output uses only letters, digits, '+', '/' and '=', so the encoded text never needs
     * escaping inside the element. For example "hi" has the bytes 0x68 0x69, which encode to
     * "aGk=" and give "<n>aGk=</n>". An empty string encodes to "", which gives "<n></n>" rather
     * than "<n/>".
     */
    public static String wrappEncodedValue(String nodeName, String value, boolean useCData){
        String tmp=value;
        if(tmp!=null){
            try{
                tmp=new String (Base64.encodeBase64(tmp.getBytes(UTF_8)));
            }catch(UnsupportedEncodingException uex){
                tmp=new String(Base64.encodeBase64(tmp.getBytes()));
            }
        }
        return wrappSimplevalue(nodeName, tmp, useCData);
    }

    /**
     * encodedStr must not be null, because getBytes is called on it before any check. The decoded
     * bytes are read back as UTF-8, which pairs with the encoding in wrappEncodedValue.
     */
    public static String decodeValue(String encodedStr){
        String result=null;
        try{
            result=new String(Base64.decodeBase64(encodedStr.getBytes()),UTF_8);
        }catch(UnsupportedEncodingException uex){
            result=new String (Base64.decodeBase64(encodedStr.getBytes()));
        }
        return result;
    }
    
    public static String wrappSimplevalue(String nodeName, Object value){
        return wrappSimplevalue(nodeName, value, false);
    }
    
    /**
     * Neither nodeName nor a plain value is escaped. Passing useCData puts the value inside a
     * CDATA section instead, which only protects it if it contains no "]]>".
     */
    public static String wrappSimplevalue(String nodeName, Object value, boolean useCData){
        StringBuilder sb=new StringBuilder();
        if(value!=null){
            sb.append("<").append(nodeName).append(">"); //$NON-NLS-1$ //$NON-NLS-2$
            // The checks run in order, so List is tested before IQSerializable and a list that
            // also implements IQSerializable uses the list serializer. Any other type is written
            // through its toString. For example, new Date(0) is written as "0".
            Object valToUse=value;
            if(value instanceof IQEnum){
                valToUse=((IQEnum)value).getName();
            }else if(value instanceof Date){
                valToUse=((Date)value).getTime();
            }else if(value instanceof List){
                valToUse=IQSerializeUtilities.xmlSerializeObject(value);
            }else if(value instanceof IQSerializable){
                valToUse=((IQSerializable)value).toXml();
            }
            if(useCData){
                sb.append("<![CDATA[").append(valToUse).append("]]>"); //$NON-NLS-1$ //$NON-NLS-2$
            }else{
                sb.append(valToUse);
            }
            sb.append("</").append(nodeName).append(">"); //$NON-NLS-1$ //$NON-NLS-2$
        }else{
            sb.append("<").append(nodeName).append("/>"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return sb.toString();
    }
    
    public static String wrappSimplevalue(String nodeName, Object value, String attributeName, String attributeValue){
        return wrappSimplevalue(nodeName, value, attributeName, attributeValue, false);
    }
    
    /**
     * The attribute value is written between double quotes as given. Only an IQEnum value is
     * converted here; a Date, List or IQSerializable is written through its toString, unlike the
     * two-argument form.
     */
    public static String wrappSimplevalue(String nodeName, Object value, String attributeName, String attributeValue, boolean useCData){
        StringBuilder sb=new StringBuilder();
        if(value!=null){
            sb.append("<").append(nodeName).append(" ").append(attributeName).append("=\"").append(attributeValue).append("\"").append(">"); //$NON-NLS-1$ //$NON-NLS-2$
            Object valToUse=value;
            if(value instanceof IQEnum){
                valToUse=((IQEnum)value).getName();
            }
            if(useCData){
                sb.append("<![CDATA[").append(valToUse).append("]]>"); //$NON-NLS-1$ //$NON-NLS-2$
            }else{
                sb.append(valToUse);
            }
            sb.append("</").append(nodeName).append(">"); //$NON-NLS-1$ //$NON-NLS-2$
        }else{
            sb.append("<").append(nodeName).append("/>"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return sb.toString();
    }
    
    /**
     * The XML of each element is concatenated and wrapped once in nodeName. Because the joined
     * string is non-null, an empty list gives "<n></n>", while a null list gives "<n/>".
     */
    public static String fillListObject(String nodeName, List<? extends IQSerializable> values){
        StringBuilder sb=new StringBuilder();
        if(values!=null){
            for (IQSerializable value : values) {
                sb.append(value.toXml());
            }
            return wrappSimplevalue(nodeName, sb.toString());
        }else{
            return sb.append("<").append(nodeName).append("/>").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * The value's XML is inserted as a String, so it is wrapped without further conversion.
     */
    public static String wrapITOObject(String nodeName, IQSerializable value){
        StringBuilder sb=new StringBuilder();
        if(value!=null){
            return wrappSimplevalue(nodeName, value.toXml());
        }else{
            return sb.append("<").append(nodeName).append("/>").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
    
    /**
     * The SAX and IO checked exceptions from parsing are rethrown unchecked, so callers need no
     * throws clause.
     */
    public static Document docFromXml(String xml){
        try{
            Document doc=XMLUtil.readXML(new StringReader(xml));
            return doc;
        }catch(SAXException sax){
            throw new RenreviaRuntimeException(sax);
        }catch(IOException iox){
            throw new RenreviaRuntimeException(iox);
        }
    }
    
    /**
     * elementName is an XPath expression evaluated with parentElement as context. It can therefore
     * be a nested path such as "a/b" as well as a single child name.
     */
    public static Node nodeForElement(Node parentElement, String elementName){
        Node node=null;
        try{
            node=XPathUtil.findNodeUsingExpression(elementName, parentElement);
            return node;
        }catch(TransformerException te){
            throw new RenreviaRuntimeException(te);
        }
    }
    
    /**
     * Text, comment and other non-element children are skipped, so whitespace between tags is
     * ignored. The result is null when the parent is null or has no element child.
     */
    public static Node getFirstValidChildNode(Node parentElement){
        Node result=null;
        if(parentElement!=null){
            NodeList nl=parentElement.getChildNodes();
            if(nl!=null &&nl.getLength()>0){
                for(int i=0;i<nl.getLength();i++){
                    Node n=nl.item(i);
                    if(n.getNodeType()==Node.ELEMENT_NODE){
                        result=n;
                        break;
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Text that is empty or only whitespace becomes null, so "   " and an absent element read the
     * same way. Non-blank text is not trimmed by this method.
     */
    public static String stringValueForElement(Node parentElement, String elementName){
        String result=null;
        Node node=nodeForElement(parentElement, elementName);
        if(node!=null){
            result= XMLUtil.getStringValue(node);
            if(result!=null && result.trim().length()==0){
                result=null;
            }
        }
        return result;
    }
    
    public static Integer intValueFromXml(Node parentElement, String elementName){
        return intValueFromXml(parentElement, elementName, false);
    }
    
    /**
     * Blank text is screened out before variable replacement, so a missing element gives null
     * without consulting EVManager. For example "42" gives 42, while "4.2" or "3000000000" make
     * parseInt throw, and that exception is wrapped by the catch-all.
     */
    public static Integer intValueFromXml(Node parentElement, String elementName, boolean decodeEnvVar){
        Integer result=null;
        try{
            String val=stringValueForElement(parentElement, elementName);
            if(val!=null && val.trim().length()>0){
                if(decodeEnvVar){
                    // Replacement runs only on non-blank text. If the replaced text is empty,
                    // parseInt throws and the catch-all wraps the NumberFormatException.
                    val=EVManager.replaceVariables(val);
                }
                int parsed=Integer.parseInt(val);
                result=new Integer(parsed);
            }
            return result;
        }catch(EVReplacementException evre){
            RenreviaRuntimeException ie = new RenreviaRuntimeException("Could not replace environment variable for ITO field ["+elementName+"] and variable key ["+evre.getInvalidKey()+"]", evre); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            throw ie;
        }catch(Exception iox){
            throw new RenreviaRuntimeException(iox);
        }
    }
    
    public static Long longValueFromXml(Node parentElement, String elementName){
        return longValueFromXml(parentElement, elementName, false);
    }
    
    /**
     * Same flow as the Integer reader, but with a 64-bit range. For example "3000000000" parses
     * here even though it overflows int.
     */
    public static Long longValueFromXml(Node parentElement, String elementName, boolean decodeEnvVar){
        Long result=null;
        try{
            String val=stringValueForElement(parentElement, elementName);
            if(val!=null && val.trim().length()>0){
                if(decodeEnvVar){
                    val=EVManager.replaceVariables(val);
                }
                long parsed=Long.parseLong(val);
                result=new Long(parsed);
            }
            return result;
        }catch(EVReplacementException evre){
            RenreviaRuntimeException ie = new RenreviaRuntimeException("Could not replace environment variable for ITO field ["+elementName+"] and variable key ["+evre.getInvalidKey()+"]", evre); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            throw ie;
        }catch(Exception iox){
            throw new RenreviaRuntimeException(iox);
        }
    }
    
    public static Double doubleValueFromXml(Node parentElement, String elementName){
        return doubleValueFromXml(parentElement, elementName, false);
    }
    
    /**
     * Same flow as the Integer reader. Double.parseDouble also accepts forms such as "1e3", which
     * gives 1000.0.
     */
    public static Double doubleValueFromXml(Node parentElement, String elementName, boolean decodeEnvVar){
        Double result=null;
        try{
            String val=stringValueForElement(parentElement, elementName);
            if(val!=null && val.trim().length()>0){
                if(decodeEnvVar){
                    val=EVManager.replaceVariables(val);
                }
                double parsed=Double.parseDouble(val);
                result=new Double(parsed);
            }
            return result;
        }catch(EVReplacementException evre){
            RenreviaRuntimeException ie = new RenreviaRuntimeException("Could not replace environment variable for ITO field ["+elementName+"] and variable key ["+evre.getInvalidKey()+"]", evre); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            throw ie;
        }catch(Exception iox){
            throw new RenreviaRuntimeException(iox);
        }
    }
    
    public static Float floatValueFromXml(Node parentElement, String elementName){
        return floatValueFromXml(parentElement, elementName, false);
    }
    
    /**
     * Same flow as the Integer reader. The value is rounded to float precision, so "0.1" becomes
     * the float nearest 0.1.
     */
    public static Float floatValueFromXml(Node parentElement, String elementName, boolean decodeEnvVar){
        Float result=null;
        try{
            String val=stringValueForElement(parentElement, elementName);
            if(val!=null && val.trim().length()>0){
                if(decodeEnvVar){
                    val=EVManager.replaceVariables(val);
                }
                float parsed=Float.parseFloat(val);
                result=new Float(parsed);
            }
            return result;
        }catch(EVReplacementException evre){
            RenreviaRuntimeException ie = new RenreviaRuntimeException("Could not replace environment variable for ITO field ["+elementName+"] and variable key ["+evre.getInvalidKey()+"]", evre); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            throw ie;
        }catch(Exception iox){
            throw new RenreviaRuntimeException(iox);
        }
    }
    
    public static Boolean booleanValueFromXml(Node parentElement, String elementName){
        return booleanValueFromXml(parentElement, elementName, false);
    }
    
    public static Boolean booleanValueFromXml(Node parentElement, String elementName, boolean decodeEnvVar){
        Boolean result=null;
        try{
            String val=stringValueForElement(parentElement, elementName);
            if(val!=null && val.trim().length()>0){
                if(decodeEnvVar){
                    val=EVManager.replaceVariables(val);
                }
                // Only the text "true", in any letter case, gives TRUE. Any other non-blank text,
                // such as "yes" or "1", gives FALSE and does not throw.
                result=new Boolean(val);
            }
            return result;
        }catch(EVReplacementException evre){
            RenreviaRuntimeException ie = new RenreviaRuntimeException("Could not replace environment variable for ITO field ["+elementName+"] and variable key ["+evre.getInvalidKey()+"]", evre); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            throw ie;
        }catch(Exception iox){
            throw new RenreviaRuntimeException(iox);
        }
    }
    
    public static Date dateValueFromXml(Node parentElement, String elementName) {
        return dateValueFromXml(parentElement, elementName, false);
    }
       
    /**
     * Unlike the numeric readers, this method has no blank check. A missing or blank element
     * reaches replaceVariables (when requested) and parseDate as null, so what an absent date
     * gives is decided by those calls.
     */
    public static Date dateValueFromXml(Node parentElement, String elementName,
            boolean decodeEnvVar) {
        Date result = null;
        try {
            String val = stringValueForElement(parentElement, elementName);
            if (decodeEnvVar) {
                val = EVManager.replaceVariables(val);
            }
            result = IQSerializeUtilities.parseDate(val);
            return result;
        } catch (EVReplacementException evre) {
            RenreviaRuntimeException ie = new RenreviaRuntimeException(
                    "Could not replace environment variable for ITO field ["
                            + elementName + "] and variable key ["
                            + evre.getInvalidKey() + "]", evre);
            throw ie;
        } catch (Exception iox) {
            throw new RenreviaRuntimeException(iox);
        }
    }
    
    /**
     * Replacement is always applied, and the text is passed on even when stringValueForElement
     * returned null for a missing or blank element.
     */
    public static String xmlReplaceEnvValue(Node parentElement, String elementName){
        String result=null;
        try{
            result=EVManager.replaceVariables(stringValueForElement(parentElement, elementName));
            return result;
        }catch(EVReplacementException evre){
            RenreviaRuntimeException ie = new RenreviaRuntimeException("Could not replace environment variable for ITO field ["+elementName+"] and variable key ["+evre.getInvalidKey()+"]", evre); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            throw ie;
        }catch(Exception iox){
            throw new RenreviaRuntimeException(iox);
        }
    }
    
    /**
     * The catch-all re-wraps any RenreviaRuntimeException from the XPath lookup, so callers see it
     * nested one level deeper than from stringValueForElement.
     */
    public static String stringValueFromXml(Node parentElement, String elementName){
        String result=null;
        try{
            result=stringValueForElement(parentElement, elementName);
            return result;
        }catch(Exception iox){
            throw new RenreviaRuntimeException(iox);
        }
    }
    
    /**
     * Null is screened out before decoding because decodeValue cannot take null. An element
     * written from an empty string reads back as null, because its empty text is treated as blank.
     */
    public static String decodeStringValueFromXml(Node parentElement, String elementName){
        String result=null;
        try{
            result=stringValueForElement(parentElement, elementName);
            if(result!=null){
                result=decodeValue(result);
            }
            return result;
        }catch(Exception iox){
            throw new RenreviaRuntimeException(iox);
        }
    }
    
    public static Map mapValueFromXml(Node parentElement, String elementName){
        return mapValueFromXml(parentElement, elementName, false);
    }
    
    /**
     * The lookup targets elementName plus "/map", which is the wrapper child itself rather than
     * the named element. useEnvReplacement is passed through to the map deserializer, and the
     * result stays null when no wrapper is found.
     */
    public static Map mapValueFromXml(Node parentElement, String elementName, boolean useEnvReplacement){
        Map result=null;
        try{
            Node mapNode=XPathUtil.findNodeUsingExpression(elementName+MAP_XPATH, parentElement);
            if(mapNode!=null){
                result=(Map)IQSerializeUtilities.xmlDeserializeMap(mapNode, useEnvReplacement);
            }
            return result;
        }catch(TransformerException te){
            throw new RenreviaRuntimeException(te);
        }
    }

    /**
     * The list is located through the "/list" wrapper child, in the same way as the map reader.
     * This reader has no environment-replacement option.
     */
    public static List listValueFromXml(Node parentElement, String elementName){
        List result=null;
        try{
            Node mapNode=XPathUtil.findNodeUsingExpression(elementName+LIST_XPATH, parentElement);
            if(mapNode!=null){
                result=(List)IQSerializeUtilities.xmlDeserializeList(mapNode);
            }
            return result;
        }catch(TransformerException te){
            throw new RenreviaRuntimeException(te);
        }
    }

    /**
     * The array is located through the "/array" wrapper child. With this overload, the
     * deserializer receives only that node and no element type.
     */
    public static Object arrayValueFromXml(Node parentElement, String elementName){
        Object result=null;
        try{
            Node mapNode=XPathUtil.findNodeUsingExpression(elementName+ARRAY_XPATH, parentElement);
            if(mapNode!=null){
                result=IQSerializeUtilities.xmlDeserializeArray(mapNode);
            }
            return result;
        }catch(TransformerException te){
            throw new RenreviaRuntimeException(te);
        }
    }
    
    /**
     * arrayComponent is passed to the deserializer, which lets it build an array of that element
     * type instead of relying on the node alone.
     */
    public static Object arrayValueFromXml(Node parentElement, String elementName, Class arrayComponent){
        Object result=null;
        try{
            Node mapNode=XPathUtil.findNodeUsingExpression(elementName+ARRAY_XPATH, parentElement);
            if(mapNode!=null){
                result=IQSerializeUtilities.xmlDeserializeArray(mapNode, arrayComponent);
            }
            return result;
        }catch(TransformerException te){
            throw new RenreviaRuntimeException(te);
        }
    }
  
    /**
     * A null element gives an empty string. The true indent flag in the constructor is overridden
     * by setIndenting(false), and the XML declaration is left out, so the output can be embedded
     * in a larger document.
     */
    public static String print(Element elt) {
        StringWriter sw = new StringWriter();
        if (elt != null) {
            OutputFormat formatter = new OutputFormat(XML, UTF_8, true);
            formatter.setOmitXMLDeclaration(true);
            formatter.setPreserveSpace(false);
            formatter.setIndenting(false);
            XMLSerializer xWriter = new XMLSerializer(sw, formatter);
            // Any Throwable from serialization, including Errors, is rethrown as the unchecked
            // runtime exception.
            try {
                xWriter.serialize( elt );
            } catch (Throwable t) {
               throw new RenreviaRuntimeException(t);
            }
        }
        return sw.toString();
    }
    
}
