/*
 * Converts values between Java objects and two text forms, XML and JSON (via org.json). In the XML
 * form the element name carries the type: boolean, integer, long, short, double, float, date and
 * string for simple values; map/item/key/value, list and array for containers; enum and iqenum for
 * enum constants. Serializers branch on the runtime type of the value, and deserializers branch on
 * the node name or on a target Class. Both sides first ask IQITOImplMapperFactory whether a name
 * is a registered ITO, and if so they build the mapped class and let its fromXml or fromJSON fill
 * it. Containers recurse through the same entry points. String overloads parse text to a DOM and
 * pass its root element to the Node overloads, and getClassForName turns parameter class strings
 * such as "List: String" into the classes that jsonDeserializeObject dispatches on.
 */
package com.renrevia.util.ito;

import com.renrevia.infra.EVManager;
import com.renrevia.infra.EVReplacementException;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.request.IQITOImplMapper;
import com.renrevia.request.IQITOImplMapperFactory;
import com.renrevia.request.IQRequestParam;
import com.renrevia.util.IQEnum;
import com.renrevia.util.xml.XMLUtil;
import com.renrevia.util.xml.XPathUtil;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Common utilities for serializing and deserializing.
 */
public class IQSerializeUtilities
{
    /**
     * Type and node names used in the serialized form.
     */
    private static final String DATE_ARRAY = "Date[]";
    /**
     * Both "Date" and "date" resolve to Date.class in getClassForName, and "date" is also the XML
     * element name for Date values.
     */
    private static final String DATE_CLASS = "Date";
    private static final String DATE_LOWER_CASE = "date";
    /**
     * Element names for enum constants: "iqenum" wraps an IQEnum and "enum" wraps a Java enum.
     * Each holds class and name children.
     */
    private static final String IQ_ENUM = "iqenum";
    private static final String IQ_ENUM_ARRAY = "IQEnum[]";
    private static final String JAVA_ENUM = "enum";
    private static final String JAVA_ENUM_ARRAY = "Enum[]";

    /** The <code>Boolean</code> wrapper array type name. */
    private static final String BOOLEAN_WRAPPER_ARRAY = "Boolean[]";
    /** The <code>boolean</code> primitive array type name. */
    private static final String BOOLEAN_PRIMITIVE_ARRAY = "boolean[]";
    /** The <code>Boolean</code> wrapper type name. */
    private static final String BOOLEAN_WRAPPER = "Boolean";
    /** The <code>boolean</code> primitive type name. */
    private static final String BOOLEAN_PRIMITIVE = "boolean";

    /** The <code>Integer</code> wrapper array type name. */
    private static final String INTEGER_WRAPPER_ARRAY = "Integer[]";
    /** The <code>int</code> primitive array type name. */
    private static final String INT_PRIMITIVE_ARRAY = "int[]";
    /** The <code>Integer</code> wrapper type name. */
    private static final String INTEGER_WRAPPER = "Integer";
    /** The <code>int</code> primitive type name. */
    private static final String INT_PRIMITIVE = "int";
    /** The <code>integer</code> node name. */
    private static final String INTEGER_LOWER_CASE = "integer";

    /** The <code>Short</code> wrapper array type name. */
    private static final String SHORT_WRAPPER_ARRAY = "Short[]";
    /** The <code>short</code> primitive array type name. */
    private static final String SHORT_PRIMITIVE_ARRAY = "short[]";
    /** The <code>Short</code> wrapper type name. */
    private static final String SHORT_WRAPPER = "Short";
    /** The <code>short</code> primitive type name. */
    private static final String SHORT_PRIMITIVE = "short";

    /** The <code>Float</code> wrapper array type name. */
    private static final String FLOAT_WRAPPER_ARRAY = "Float[]";
    /** The <code>float</code> primitive array type name. */
    private static final String FLOAT_PRIMITIVE_ARRAY = "float[]";
    /** The <code>float</code> primitive type name. */
    private static final String FLOAT_PRIMITIVE = "float";
    /** The <code>Float</code> wrapper type name. */
    private static final String FLOAT_WRAPPER = "Float";

    /** The <code>Double</code> wrapper array type name. */
    private static final String DOUBLE_WRAPPER_ARRAY = "Double[]";
    /** The <code>double</code> primitive array type name. */
    private static final String DOUBLE_PRIMITIVE_ARRAY = "double[]";
    /** The <code>double</code> primitive type name. */
    private static final String DOUBLE_PRIMITIVE = "double";
    /** The <code>Double</code> wrapper type name. */
    private static final String DOUBLE_WRAPPER = "Double";

    /** The <code>Long</code> wrapper array type name. */
    private static final String LONG_WRAPPER_ARRAY = "Long[]";
    /** The <code>long</code> primitive array type name. */
    private static final String LONG_PRIMITIVE_ARRAY = "long[]";
    /** The <code>long</code> primitive type name. */
    private static final String LONG_PRIMITIVE = "long";
    /** The <code>Long</code> wrapper type name. */
    private static final String LONG_WRAPPER = "Long";

    /** The <code>String</code> array type name. */
    private static final String STRING_ARRAY = "String[]";
    /** The <code>string</code> node name. */
    private static final String STRING_LOWER_CASE = "string";
    /**
     * getClassForName accepts either spelling, "String" or "string", and maps both to
     * String.class.
     */
    private static final String STRING = "String";
    /**
     * Used both as the XML child element holding the constant's name and as the single JSON key in
     * {"name": ...} enum objects.
     */
    private static final String ENUM_NAME = "name";
    /**
     * Child element of an enum node holding the fully qualified class name, which is loaded with
     * Class.forName on the way back.
     */
    private static final String ENUM_CLASS = "class";
    /**
     * Any class name containing these brackets is resolved through classForArray, and
     * jsonDeserializeObject strips them to find the element class.
     */
    private static final String ARRAY_BRACKETS = "[]";
    /**
     * Parameter class prefix for maps. jsonDeserializeObject takes the third ':'-separated token
     * as the value class.
     */
    private static final String MAP_COLON = "Map:";
    /**
     * Parameter class prefix for lists. The second ':'-separated token names the element class, as
     * in "List: String".
     */
    private static final String LIST_COLON = "List:";
    /**
     * Element name for arrays. Collections use "list" instead, but both read back into the same
     * element-by-element form.
     */
    private static final String ARRAY = "array";

    /**
     * A simple <code>String</code> date format used in formatting a date.
     */
    public static final String DATE_FORMAT = "EE MMM dd HH:mm:ss zz yyyy";

    /**
     * A null date gives null. A new SimpleDateFormat is built per call because instances of that
     * class are not thread-safe. The text uses the default locale and time zone, and it is not the
     * form parseDate reads back, since parseDate expects epoch milliseconds.
     */
    public static String formatDate(Date date){
        String result = null;

        if (date != null){
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

            result = sdf.format(date);
        }
        return result;
    }

    /**
     * Converts a Date to its millisecond value.
     *
     * @param date
     *            the date
     * @return long the milliseconds since the epoch
     */
    public static long dateToLong(Date date){
        long rv = 0;
        // A null date throws NullPointerException here. There is no null check.
        rv = date.getTime();
        return rv;
    }

    /**
     * Reads epoch milliseconds as decimal text. Null or blank input gives null. The text is
     * trimmed first, so " 1000 " gives a Date one second after the epoch. Text that isn't a long,
     * such as "abc", raises IllegalArgumentException with the NumberFormatException as its cause.
     */
    public static Date parseDate(String dateStr){
        Date result = null;

        if ((dateStr != null) && (dateStr.trim().length() > 0))
        {try
            {Long tmpLong = Long.parseLong(dateStr.trim());
                result = new Date(tmpLong.longValue());
            }
            catch (Exception e)
            {throw new IllegalArgumentException("Can't parse date for long representation = "
                                                + dateStr, e);
            }
        }

        return result;
    }

    public static Date parseDate(Long longDate){
        Date result = null;
        // Comparing with 0 unboxes the Long, so a null argument throws NullPointerException here,
        // before the try. Zero and negative values give null rather than a Date at or before the
        // epoch.
        if (longDate > 0){
            try{
                result = new Date(longDate.longValue());
            }
            catch (Exception e){
                throw new IllegalArgumentException("Can't parse date for long representation = "
                                                + longDate, e);
            }
        }

        return result;
    }

    /**
     * Reads a field of an input JSON and replaces environment variables in its value
     *
     * @param jsonObject
     *            JSONObject
     * @param fieldKey
     *            String
     * @return the field value with environment variables replaced
     */
    public static String jsonReplaceEnvValue(JSONObject jsonObject, String fieldKey){
        String result = null;

        try{
            // optString yields an empty string for a missing key, so an absent field still goes
            // through EVManager rather than producing null.
            result = EVManager.replaceVariables(jsonObject.optString(fieldKey));
            return result;
        }
        catch (EVReplacementException e){
        	// The message names the failing field, but the EVReplacementException is not attached
        	// as the cause. Any other exception is wrapped whole below.
        	RenreviaRuntimeException ie = new RenreviaRuntimeException("Could not replace environment variables for field [" +  fieldKey + "]");
            throw ie;
        }
        catch (Exception e){
            throw new RenreviaRuntimeException(e);
        }
    }

    /**
     * A null value gives an empty string. The order of the checks decides the element name:
     * IQSerializable comes first, so such objects always write their own toXml even if they are
     * also maps or collections. Each simple element name chosen here matches a branch in
     * xmlDeserializeObject, so for example an Integer 5 is written in an "integer" element and
     * read back as an Integer.
     */
    public static String xmlSerializeObject(Object o){
        StringBuilder sb = new StringBuilder();

        if (o != null) {
            if (o instanceof IQSerializable) {
                sb.append(((IQSerializable)o).toXml());
            }
            else if (o instanceof Boolean) {
                sb.append(XMLSerializeHelper.wrappSimplevalue(BOOLEAN_PRIMITIVE,  o));
            }
            else if (o instanceof Integer) {
                sb.append(XMLSerializeHelper.wrappSimplevalue(INTEGER_LOWER_CASE,  o));
            }
            else if (o instanceof Long) {
                sb.append(XMLSerializeHelper.wrappSimplevalue(LONG_PRIMITIVE,  o));
            }
            else if (o instanceof Short) {
                sb.append(XMLSerializeHelper.wrappSimplevalue(SHORT_PRIMITIVE,  o));
            }
            else if (o instanceof Double) {
                sb.append(XMLSerializeHelper.wrappSimplevalue(DOUBLE_PRIMITIVE,  o));
            }
            else if (o instanceof Float) {
                sb.append(XMLSerializeHelper.wrappSimplevalue(FLOAT_PRIMITIVE,  o));
            }
            else if (o instanceof Date) {
                sb.append(XMLSerializeHelper.wrappSimplevalue(DATE_LOWER_CASE,  o, true));
            }
            else if (o instanceof String) {
                 sb.append(XMLSerializeHelper.wrappSimplevalue(STRING_LOWER_CASE ,  o, true));
            }
            else if (o instanceof Map) {
                // An empty map writes nothing at all, the same as null, so it cannot be told apart
                // from a missing value when read back.
                if (!((Map)o).isEmpty()) {
                    Iterator it = ((Map)o).keySet().iterator();
                    StringBuilder mapBuffer = new StringBuilder();

                    while (it.hasNext()) {
                        Object key = it.next();
                        Object value = ((Map)o).get(key);
                        // Keys and values are serialized recursively, so each carries its own type
                        // element inside key or value. A null value serializes to an empty string,
                        // leaving the value element without a child, which xmlDeserializeMap reads
                        // back as null.
                        String serializedKeyNode = XMLSerializeHelper.wrappSimplevalue("key", xmlSerializeObject(key));
                        String serializedValueNode = XMLSerializeHelper.wrappSimplevalue("value", xmlSerializeObject(value));

                        StringBuilder keyValueNodes = new StringBuilder();
                        keyValueNodes.append(serializedKeyNode).append(serializedValueNode);

                        StringBuilder itemNode = new StringBuilder();
                        itemNode.append(XMLSerializeHelper.wrappSimplevalue("item", keyValueNodes.toString()));

                        mapBuffer.append(itemNode.toString());
                    }
                    sb.append(XMLSerializeHelper.wrappSimplevalue("map", mapBuffer.toString()));
                }
            }
            else if (o instanceof Collection) {
                // Unlike maps, an empty collection still produces a list element, which reads back
                // as an empty ArrayList.
                Iterator it = ((Collection)o).iterator();
                StringBuilder listBuffer = new StringBuilder();
                while (it.hasNext()) {
                    Object next = it.next();
                    listBuffer.append(xmlSerializeObject(next));
                }
                sb.append(XMLSerializeHelper.wrappSimplevalue("list", listBuffer.toString()));
            }
            else if (o.getClass().isArray()) {
                // Works for primitive arrays too: Array.get boxes each element, so an int[] {1, 2}
                // becomes two "integer" elements inside "array".
                int length = Array.getLength(o);
                StringBuilder listBuffer = new StringBuilder();
                for (int i = 0; i < length; i++) {
                    Object next = Array.get(o, i);
                    listBuffer.append(xmlSerializeObject(next));

                }
                sb.append(XMLSerializeHelper.wrappSimplevalue(ARRAY, listBuffer.toString()));
            }
		    else if (o.getClass().isEnum()) {
		        sb.append(xmlSerializeJavaEnum((Enum) o));
		    }
            else if (o instanceof IQEnum) {
			    sb.append(xmlSerializeIQEnum((IQEnum)o));
		    }
            else
            {
                // Falls back to the simple class name as the element name. xmlDeserializeObject
                // reads such a node back only if that name is registered as an ITO, and otherwise
                // returns null.
                sb.append(XMLSerializeHelper.wrappSimplevalue(o.getClass().getSimpleName(), o));
            }
        }
        return sb.toString();
    }

    /**
	 * Serializes the Java Enum to XML.
	 *
	 * @param e Enum
	 * @return The XML representation of the Java Enum.
	 */
	public static String xmlSerializeJavaEnum(Enum e){
		// Writes class and name children inside an "enum" element, the layout
		// xmlDeserializeJavaEnum expects. A null enum gives an empty string.
		StringBuilder sb = new StringBuilder();
		if (e != null) {
			StringBuilder innerNode = new StringBuilder();
			innerNode.append(XMLSerializeHelper.wrappSimplevalue(ENUM_CLASS, e.getClass().getName()));
			// name() is the declared constant name, which Enum.valueOf needs when reading back.
			// toString() could differ from it.
			innerNode.append(XMLSerializeHelper.wrappSimplevalue(ENUM_NAME, e.name()));
			sb.append(XMLSerializeHelper.wrappSimplevalue(JAVA_ENUM, innerNode));
		}

		return sb.toString();
	}

	/**
	 * Serializes the IQEnum XML.
	 *
	 * @param e IQEnum
	 * @return The XML representation of the IQEnum.
	 */
	public static String xmlSerializeIQEnum(IQEnum e){
		// Same layout as the Java enum form but wrapped in "iqenum", with getName() as the key
		// that IQEnum.decode is given when reading back.
		StringBuilder sb = new StringBuilder();
		if (e != null) {
			StringBuilder innerNode = new StringBuilder();
			innerNode.append(XMLSerializeHelper.wrappSimplevalue(ENUM_CLASS, e.getClass().getName()));
			innerNode.append(XMLSerializeHelper.wrappSimplevalue(ENUM_NAME, e.getName()));
			sb.append(XMLSerializeHelper.wrappSimplevalue(IQ_ENUM, innerNode));
		}

		return sb.toString();
	}

	/**
	 * Deserializes the Java Enum from XML Node.
	 *
	 * @param node Node
	 * @return The Java Enum of the provided XML Node.
	 */
	public static Enum xmlDeserializeJavaEnum(Node node){
		// A null node gives null. Any other node must be named "enum", or IllegalArgumentException
		// is thrown. That exception, and those from the checks below, are not caught here, so
		// direct callers see IllegalArgumentException, while calls through xmlDeserializeObject
		// get them wrapped.
		Enum result = null;

		if (node != null) {
			if (!node.getNodeName().equals(JAVA_ENUM)) {
				throw new IllegalArgumentException ("Attempt to desiralize an enum node fail. Node name expected to be " +
						JAVA_ENUM + ". Got: " + node.getNodeName());
			}
			try {
				// The relative expressions select child elements of this node named class and
				// name.
				Node classNode = XPathUtil.findNodeUsingExpression(ENUM_CLASS, node);
				Node nameNode = XPathUtil.findNodeUsingExpression(ENUM_NAME, node);
				// Check for missing nodes and throw and exception if found any
				if (classNode == null || nameNode == null) {
					throw new IllegalArgumentException ("Either class node or name node are missing. Class Node = " +
									classNode + " Name Node = " + nameNode);
				}
				String enumClassStr = XMLUtil.getStringValue(classNode);
				String enumNameStr = XMLUtil.getStringValue(nameNode);
				// Check for missing content in the nodes and throw and exception if found any
				if (enumClassStr == null || enumNameStr == null) {
					throw new IllegalArgumentException ("Contents of either class node or name node are missing. Enum Class  = " +
									enumClassStr + " Enum Name  = " + enumNameStr);
				}
				// The class is loaded without running its static initializers, through this
				// class's class loader. Only the class name is trimmed: surrounding whitespace in
				// the name text reaches Enum.valueOf, which throws IllegalArgumentException for
				// any name that is not an exact constant name.
				Class enumClass = Class.forName(enumClassStr.trim(), false, IQSerializeUtilities.class.getClassLoader());
				// Make sure the class is a Java enum
				if (!enumClass.isEnum()) {
                    throw new IllegalArgumentException ("" + enumClassStr + " Is not an Enum class");
				}
				result = Enum.valueOf(enumClass, enumNameStr);

			}
			catch (TransformerException e) {
				throw new RenreviaRuntimeException(e);
			}
			catch (ClassNotFoundException e) {
				throw new RenreviaRuntimeException(e);
			}
		}
		return result;
	}

	/**
	 * Deserializes the IQEnum derived class instance from the XML Node Object.
	 *
	 * @param node Node XML Node Object
	 * @return An IQEnum derived class instance
	 */
	public static IQEnum xmlDeserializeIQEnum(Node node){
		// Mirrors xmlDeserializeJavaEnum but requires an "iqenum" node. The class check accepts
		// any class assignable to IQEnum, and the name is resolved by IQEnum.decode.
		IQEnum result = null;

		if (node != null) {
			if (!node.getNodeName().equals(IQ_ENUM)) {
				throw new IllegalArgumentException ("Attempt to desiralize an IQEnum node fail. Node name expected to be " +
						IQ_ENUM + ". Got: " + node.getNodeName());
			}
			try {
				Node classNode = XPathUtil.findNodeUsingExpression(ENUM_CLASS, node);
				Node nameNode = XPathUtil.findNodeUsingExpression(ENUM_NAME, node);
				// Check for missing nodes and throw and exception if found any
				if (classNode == null || nameNode == null) {
					throw new IllegalArgumentException ("Either class node or name node are missing. Class Node = " +
									classNode + " Name Node = " + nameNode);
				}
				String enumClassStr = XMLUtil.getStringValue(classNode);
				String enumNameStr = XMLUtil.getStringValue(nameNode);
				// Check for missing content in the nodes and throw and exception if found any
				if (enumClassStr == null || enumNameStr == null) {
					throw new IllegalArgumentException ("Contents of either class node or name node are missing. IQEnum Class  = " +
									enumClassStr + " Enum Name  = " + enumNameStr);
				}
				Class enumClass = Class.forName(enumClassStr.trim(), false, IQSerializeUtilities.class.getClassLoader());
				// Make sure the class is an IQEnum
				if (!IQEnum.class.isAssignableFrom(enumClass)) {
					throw new IllegalArgumentException ("" + enumClassStr + " Is not an IQEnum class");
				}

				result = IQEnum.decode(enumClass, enumNameStr);
			}
			catch (TransformerException e) {
				throw new RenreviaRuntimeException(e);
			}
			catch (ClassNotFoundException e) {
				throw new RenreviaRuntimeException(e);
			}
		}
		return result;
	}

    public static Object xmlDeserializeObject(Node node){
        // Defaults to no environment-variable replacement in string values.
        return xmlDeserializeObject(node, false);
    }

    /**
     * Maps a node back to a value by its node name; node must be non-null. ITO names are checked
     * first, so they take precedence over the built-in names. Unknown names give null. Every
     * failure, including IllegalArgumentException from nested calls, is rethrown as
     * RenreviaRuntimeException. replaceEnvValue affects only "string" nodes, directly or inside
     * maps; lists and arrays are read without it.
     */
    public static Object xmlDeserializeObject(Node node, boolean replaceEnvValue){
        Object result = null;
        try{
            // A null node throws NullPointerException here, which the outer catch rethrows
            // wrapped.
            String nodeName = node.getNodeName();
            if (nodeName != null){
				if(IQITOImplMapperFactory.getInstance().classIsIto(nodeName)){
                // fromXml takes text, so the element is printed back to a string first. The
                // instance returned by fromXml, not the freshly built one, becomes the result.
                String val = XMLSerializeHelper.print((Element)node);
				try{
					// newInstance needs an accessible no-argument constructor on the mapped
					// implementation class. Any failure, including errors, is wrapped.
					result = IQITOImplMapperFactory.getInstance().implClassForIto(nodeName).newInstance();
					result = ((IQSerializable)result).fromXml(val);
				}
				catch(Throwable e){
					throw new RenreviaRuntimeException(e);
				}
				}
				else if (nodeName.equals(STRING_LOWER_CASE)){
                    result = XMLUtil.getStringValue(node);
					if(replaceEnvValue){
						result = EVManager.replaceVariables((String)result);
					}
                }
                else if (nodeName.equals(BOOLEAN_PRIMITIVE)){
                    String val = XMLUtil.getStringValue(node);
                    // Boolean(String) gives true only for "true", ignoring case. The numeric
                    // constructors below throw NumberFormatException on bad text, which is
                    // rethrown as RenreviaRuntimeException.
                    result = new Boolean(val);
                }
                else if (nodeName.equals(INTEGER_LOWER_CASE)){
                    String val = XMLUtil.getStringValue(node);
                    result = new Integer(val);
                }
                else if (nodeName.equals(LONG_PRIMITIVE)){
                    String val = XMLUtil.getStringValue(node);
                    result = new Long(val);
                }
                else if (nodeName.equals(SHORT_PRIMITIVE)){
                    String val = XMLUtil.getStringValue(node);
                    result = new Short(val);
                }
                else if (nodeName.equals(DOUBLE_PRIMITIVE)){
                    String val = XMLUtil.getStringValue(node);
                    result = new Double(val);
                }
                else if (nodeName.equals(FLOAT_PRIMITIVE)){
                    String val = XMLUtil.getStringValue(node);
                    result = new Float(val);
                }
                else if (nodeName.equals(DATE_LOWER_CASE)){
                    String val = XMLUtil.getStringValue(node);
                    // Date text is read as epoch milliseconds, so blank text gives null and other
                    // text that isn't a number fails.
                    result = parseDate(val);
                }
                else if (nodeName.equals("map")){
                    result = xmlDeserializeMap(node, replaceEnvValue);
                }
                else if(nodeName.equals("list")){
                    result = xmlDeserializeList(node);
                }
                else if(nodeName.equals(ARRAY)){
                    // The array element type comes from the first non-null element; see
                    // xmlDeserializeArray(Node).
                    result = xmlDeserializeArray(node);
                }
				else if(nodeName.equals(JAVA_ENUM)){
					result = xmlDeserializeJavaEnum(node);
				}
				else if(nodeName.equals(IQ_ENUM)){
					result = xmlDeserializeIQEnum(node);
				}
            }
        }
        catch (Exception e)
        {throw new RenreviaRuntimeException(e);
        }
        return result;
    }

    /**
     * The root element's name is not checked, so the element children of any root are read as list
     * items.
     */
    public static Object xmlDeserializeList(String xml){
        Object result = null;
        try{
            // Parse failures, SAXException or IOException, are rethrown as
            // RenreviaRuntimeException.
            Document doc = XMLUtil.readXML(new StringReader(xml));
            Node node = doc.getDocumentElement();
            result = xmlDeserializeList(node);
        }
        catch (SAXException e){
            throw new RenreviaRuntimeException (e);
        }
        catch (IOException e){
            throw new RenreviaRuntimeException (e);
        }

        return result;
    }

    public static Object xmlDeserializeObject(String xml) {
        Object result = null;
        try{
            // The root element is dispatched by its name, exactly as for a Node, with environment
            // replacement off.
            Document doc = XMLUtil.readXML(new StringReader(xml));
            Node node = doc.getDocumentElement();
            result = xmlDeserializeObject(node);
        }
        catch (SAXException e){
            throw new RenreviaRuntimeException (e);
        }
        catch (IOException e){
            throw new RenreviaRuntimeException (e);
        }

        return result;
    }

    /**
     * Reads element children in document order and skips text and comment nodes. Children that
     * deserialize to null, such as a date with blank text or an element whose name maps to
     * nothing, are dropped, so the list can be shorter than the element count. For example, a list
     * holding integer 1 and an unrecognized element yields [1].
     */
    public static Object xmlDeserializeList(Node node){
        Object result = new ArrayList();

        NodeList nl = node.getChildNodes();
        if (nl != null && nl.getLength() > 0){
            for (int i = 0; i < nl.getLength(); i++){
                Node nextNode = nl.item(i);
                if (nextNode.getNodeType() == Node.ELEMENT_NODE){
                    Object nextObject = xmlDeserializeObject(nextNode);
                    if (nextObject != null){
                        ((ArrayList) result).add(nextObject);
                    }
                }
            }
        }
        return result;
    }

    public static Object xmlDeserializeMap(Node node){
        // Defaults to no environment-variable replacement in keys and values.
        return xmlDeserializeMap(node, false);
    }

    /**
     * "item" is a relative XPath, so only direct item children are read. A later item with an
     * equal key replaces an earlier one in the HashMap. An item lacking its key or value throws,
     * rethrown as RenreviaRuntimeException.
     */
    public static Object xmlDeserializeMap(Node node, boolean useEnvReplacement){
        Map result = new HashMap();
        try{
            NodeList nl = XPathUtil.findNodesUsingExpression("item", node);
            if (nl != null && nl.getLength() > 0){
                for (int i = 0; i < nl.getLength(); i++){
                    Node nextNode = nl.item(i);
                    if (nextNode.getNodeType() == Node.ELEMENT_NODE){
                        Node keyNode = XPathUtil.findNodeUsingExpression("key", nextNode);
                        Node valueNode = XPathUtil.findNodeUsingExpression("value", nextNode);
                        if (valueNode != null && keyNode != null)
                        {Object key = xmlDeserializeObject(getFirstRealChildNode(keyNode), useEnvReplacement);
                        Node valueChild = getFirstRealChildNode(valueNode);
                        Object value = valueChild == null ? null : xmlDeserializeObject(valueChild, useEnvReplacement);
                        result.put(key, value);
                        }
                        else
                        {throw new IllegalArgumentException ("Found item node without a key or a value " +
                                XMLSerializeHelper.print((Element)node));
                        }
                    }
                }
            }
        }
        catch (Exception e){
            throw new RenreviaRuntimeException (e);
        }

        return result;
    }

    /**
     * Returns the first element child of the given node, skipping text and other non-element nodes.
     */
    public static Node getFirstRealChildNode(Node parent){
        // A null parent or one without children gives null. Only the first element child is
        // returned, so any further element siblings are ignored by callers such as the key and
        // value readers.
        Node result = null;

        if (parent != null && parent.hasChildNodes())
        {NodeList childNodes = parent.getChildNodes();
            for (int j=0; j < childNodes.getLength(); j++){
                if (childNodes.item(j).getNodeType() == Node.ELEMENT_NODE){
                    result = childNodes.item(j);
                    break;
                }
            }
        }

        return result;
    }

    public static Object xmlDeserializeMap(String xml){
        Object result = null;
        try{
            Document doc = XMLUtil.readXML(new StringReader(xml));
            Node node = doc.getDocumentElement();
            // Goes through the single-argument Node overload, so environment replacement is off
            // for maps parsed from text.
            result = xmlDeserializeMap(node);
        }
        catch (SAXException e)
        {
            throw new RenreviaRuntimeException (e);
        }
        catch (IOException e)
        {
            throw new RenreviaRuntimeException (e);
        }
        return result;
    }

    public static Object xmlDeserializeArray(String xml)
    {
        Object result = null;
        try
        {
            Document doc = XMLUtil.readXML(new StringReader(xml));
            Node node = doc.getDocumentElement();
            // The root element's name is not checked. Its element children become the array items.
            result = xmlDeserializeArray(node);
        }
        catch (SAXException e){
            throw new RenreviaRuntimeException (e);
        }
        catch (IOException e)
        {
            throw new RenreviaRuntimeException (e);
        }
        return result;
    }

    /**
     * Both the array's size and its slots follow child-node positions, including text nodes, and
     * the element type is the runtime class of the first non-null item. Compact array XML with two
     * integer children gives Integer[2] {1, 2}. With whitespace between them there are five child
     * nodes, giving Integer[5] with the values at indices 1 and 3. When no child yields a value,
     * the result is null rather than an empty array.
     */
    public static Object xmlDeserializeArray(Node node){
        Object result = null;
        NodeList nl = node.getChildNodes();
        if (nl != null && nl.getLength() > 0){
            for (int i = 0; i < nl.getLength(); i++){
                Node nextNode = nl.item(i);
                if (nextNode.getNodeType() == Node.ELEMENT_NODE){
                    Object nextObject =  xmlDeserializeObject(nextNode);
                    if (nextObject != null){
                        if (result == null){
                            // Later items of a different class make Array.set throw
                            // IllegalArgumentException, which is not caught here.
                            result = Array.newInstance( nextObject.getClass() , nl.getLength());
                        }
                        Array.set(result, i, nextObject);
                    }
                }
            }
        }
        return result;
    }

    public static Object xmlDeserializeArray(Node node, Class arrayComponent)
    {

        // Same slot-by-position rule as the one-argument overload, but the caller fixes the
        // component type. A primitive component such as int.class works because Array.set unboxes
        // each Integer into the int[].
        Object result = null;
        NodeList nl = node.getChildNodes();
        if (nl != null && nl.getLength() > 0)
        {for (int i = 0; i < nl.getLength(); i++)
            {Node nextNode = nl.item(i);
                if (nextNode.getNodeType() == Node.ELEMENT_NODE)
                {Object nextObject = xmlDeserializeObject(nextNode);
                    if (nextObject != null)
                    {if (result == null)
                        {result = Array.newInstance(arrayComponent, nl.getLength());
                        }
                        Array.set(result, i, nextObject);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns the array class itself, not its component type. For example "int[]" gives
     * int[].class and "Date[]" gives Date[].class. Matching is exact, so any other text, including
     * "String []" with a space or an unlisted type, falls back to Object[].class.
     */
    public static Class classForArray(String type)
    {Class classToUse = Object[].class;
        if (type.equals(STRING_ARRAY))
        {classToUse = String[].class;
        }
        else if (type.equals(INT_PRIMITIVE_ARRAY))
        {classToUse = int[].class;
        }
        else if (type.equals(LONG_PRIMITIVE_ARRAY))
        {classToUse = long[].class;
        }
        else if (type.equals(DOUBLE_PRIMITIVE_ARRAY))
        {classToUse = double[].class;
        }
        else if (type.equals(FLOAT_PRIMITIVE_ARRAY))
        {classToUse = float[].class;
        }
        else if (type.equals(SHORT_PRIMITIVE_ARRAY))
        {classToUse = short[].class;
        }
        else if (type.equals(BOOLEAN_PRIMITIVE_ARRAY))
        {classToUse = boolean[].class;
        }
        else if (type.equals(INTEGER_WRAPPER_ARRAY))
        {classToUse = Integer[].class;
        }
        else if (type.equals(LONG_WRAPPER_ARRAY))
        {classToUse = Long[].class;
        }
        else if (type.equals(DOUBLE_WRAPPER_ARRAY))
        {classToUse = Double[].class;
        }
        else if (type.equals(FLOAT_WRAPPER_ARRAY))
        {classToUse = Float[].class;
        }
        else if (type.equals(SHORT_WRAPPER_ARRAY))
        {classToUse = Short[].class;
        }
        else if (type.equals(BOOLEAN_WRAPPER_ARRAY))
        {classToUse = Boolean[].class;
        }
		else if(type.equals(JAVA_ENUM_ARRAY))
		{	classToUse = Enum[].class;
		}
		else if(type.equals(IQ_ENUM_ARRAY))
		{	classToUse = IQEnum[].class;
		}
        else if (type.equals(DATE_ARRAY))
        {classToUse = Date[].class;
        }
        // Both the primitive spellings, such as "long[]", and the wrapper spellings, such as
        // "Long[]", are handled, and each keeps its own array class.
        return classToUse;
    }

    /**
     * Produces values that org.json can embed. A null input gives null, wrappers and strings pass
     * through, and a Date becomes its epoch milliseconds as a Long. Maps become JSONObjects, with
     * each key cast to String, so a non-String key throws ClassCastException; an empty map gives
     * null. Collections and arrays become JSONArrays of recursively converted elements.
     */
    public static Object jsonSerializeObject(Object o) throws JSONException{
        Object result = null;

	if (o != null) {
            if (o instanceof IQSerializable) {
                // toJSON must return JSON object text, because it is reparsed into a JSONObject
                // here.
                result = new JSONObject(((IQSerializable)o).toJSON());
            }
            else if (o instanceof Boolean) {
                result = ((Boolean)o);
            }
            else if (o instanceof Integer) {
                result =(Integer) o;
            }
            else if (o instanceof Long) {
                result = ((Long)o);
            }
            else if (o instanceof Short) {
                result = ((Short)o);
            }
            else if (o instanceof Double) {
                result = ((Double)o);
            }
            else if (o instanceof Float) {
                result = ((Float)o);
            }
            else if (o instanceof Date) {
				Long lval = new Long((dateToLong((Date)o)));
                result = lval;
            }
            else if (o instanceof String) {
                result = o;
            }
            else if (o instanceof Map) {
                if (!((Map)o).isEmpty()) {
                    JSONObject jsonObj = new JSONObject();
                    Iterator it = ((Map)o).keySet().iterator();

                    while (it.hasNext()) {
                        Object key = it.next();
                        Object value = ((Map)o).get(key);
						Object obj = jsonSerializeObject(value);

                       jsonObj.put((String)key, obj);
                    }
                    result = jsonObj;
                }
            }
            else if (o instanceof Collection) {
                Iterator it = ((Collection)o).iterator();
                JSONArray jsonArray = new JSONArray();
                while (it.hasNext()) {
                    Object next = it.next();
					Object value = jsonSerializeObject(next);
                    jsonArray.put(value);
                }
                result = jsonArray;
            }
            else if (o.getClass().isArray()) {
                int length = Array.getLength(o);
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < length; i++)
                {Object next = Array.get(o, i);
					Object value = jsonSerializeObject(next);
                    jsonArray.put(value);
                }
                result = jsonArray;
            }
            else if (o.getClass().isEnum()) {
				result = String.valueOf(o);
				// Java enums and IQEnum values are rejected with IllegalArgumentException here.
				// objectToJson is the variant that writes them as {"name": ...}.
				throw new IllegalArgumentException("Enum in JSON not implemented yet");
            }
            else if (o instanceof IQEnum) {
				result = String.valueOf(o);
				throw new IllegalArgumentException("IQEnum in JSON not implemented yet");
            }
            else
            {
				// Other objects are read by JSONObject through their bean getters, and the result
				// is stored as a JSON string, not a nested object.
				result = (new JSONObject(o)).toString();
            }
        }

        return result;
    }

	/**
	 * Follows jsonSerializeObject with two differences. A non-empty map becomes its JSON text, a
	 * String, rather than a JSONObject, so a map nested in a list appears there as a quoted
	 * string. Enum constants of both kinds become {"name": ...} objects, the form jsonToObject
	 * reads back.
	 */
	public static Object objectToJson(Object o) throws JSONException {
		Object result = null;

		if (o != null) {
			if (o instanceof IQSerializable) {
				result = new JSONObject(((IQSerializable)o).toJSON());
			}
			else if (o instanceof Boolean) {
				result = (Boolean)o;
			}
			else if (o instanceof Integer) {
				result = (Integer) o;
			}
			else if (o instanceof Long) {
				result = (Long)o;
			}
			else if (o instanceof Short) {
				result = (Short)o;
			}
			else if (o instanceof Double) {
				result = (Double)o;
			}
			else if (o instanceof Float) {
				result = (Float)o;
			}
			else if (o instanceof Date) {
				// dateToLong returns a long, which is boxed to a Long here, so the output matches
				// jsonSerializeObject's date form.
				result = dateToLong((Date)o);
			}
			else if (o instanceof String) {
				result = (String)o;
			}
			else if (o instanceof Map) {
				if (!((Map)o).isEmpty()){
					JSONObject jsonObj = new JSONObject();
					Iterator it = ((Map)o).keySet().iterator();

					while (it.hasNext()){
						Object key = it.next();
						Object value = ((Map)o).get(key);
						Object obj = objectToJson(value);

						jsonObj.put((String)key, obj);
					}
					result = jsonObj.toString();
				}
			}
			else if (o instanceof Collection) {
				Iterator it = ((Collection)o).iterator();
				JSONArray jsonArray = new JSONArray();
				while (it.hasNext()){
					Object next = it.next();
					Object value = objectToJson(next);
					jsonArray.put(value);
				}
				result = jsonArray;
			}
			else if (o.getClass().isArray()) {
				int length = Array.getLength(o);
				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i < length; i++)
				{
					Object next = Array.get(o, i);
					Object value = objectToJson(next);
					jsonArray.put(value);
				}
				result = jsonArray;
			}
			else if (o.getClass().isEnum()){
				result = jsonSerializeEnum((Enum) o);
			}
			else if (o instanceof IQEnum){
				result = jsonSerializeEnum((IQEnum)o);
			}
			else{
				result = (new JSONObject(o)).toString();
			}
		}

		return result;
	}

	/**
	 * Converts a value already taken from parsed JSON into classToUse. A null value gives null.
	 * The ITO lookup uses the class's simple name. IQSerializable targets are rebuilt from
	 * o.toString(). Primitive targets and String pass o through unchanged, and unknown targets
	 * fall through to o itself. Date targets need o to be a Long, and both enum kinds need a
	 * JSONObject of the form {"name": ...}. The wrapper targets need o to be a String: for example
	 * "42" with Integer.class gives 42, and "yes" with Boolean.class gives false.
	 */
	public static Object jsonToObject(Object o, Class classToUse) {
        Object result = null;

		if (o != null) {
			if(IQITOImplMapperFactory.getInstance().classIsIto(classToUse.getSimpleName())){
				try {
					result = IQITOImplMapperFactory.getInstance().implClassForIto(classToUse.getSimpleName()).newInstance();
					result = ((IQSerializable)result).fromJSON(o.toString());
				} catch (InstantiationException e) {
					throw new RenreviaRuntimeException(e);
				} catch (IllegalAccessException e) {
					throw new RenreviaRuntimeException(e);
				} catch (ClassNotFoundException e) {
					throw new RenreviaRuntimeException(e);
				}
			}
			else if(IQSerializable.class.isAssignableFrom(classToUse)){
				try{
					result = classToUse.newInstance();
					result = ((IQSerializable)result).fromJSON(o.toString());
				}
				catch(Throwable e){
					throw new RenreviaRuntimeException(e);
				}
			}
			else if(classToUse.isPrimitive()){
				result = o;
			}
			else if(Date.class.isAssignableFrom(classToUse)){
				result = parseDate((Long)o);
			}
			else if(IQEnum.class.isAssignableFrom(classToUse)){
				result = jsonDeserializeIQEnum(classToUse, (JSONObject)o);
			}
			else if(classToUse.isEnum()){
				result = jsonDeserializeEnum(classToUse, (JSONObject)o);
			}
			else if(classToUse.equals(String.class)){
				result = o;
			}
			else if(classToUse.equals(Boolean.class)){
				result = new Boolean((String)o);
			}
			else if(classToUse.equals(Integer.class)){
				result = new Integer((String)o);
			}
			else if(classToUse.equals(Long.class)){
				result = new Long((String)o);
			}
			else if(classToUse.equals(Short.class)){
				result = new Short((String)o);
			}
			else if(classToUse.equals(Double.class)){
				result = new Double((String)o);
			}
			else if(classToUse.equals(Float.class)){
				result = new Float((String)o);
			}
			else if(classToUse.equals(Date.class)){
				result = parseDate((String)o);
			}
			else{
				result = o;
			}
		}

        return result;
    }

	/**
	 * A null map throws NullPointerException, and an empty map gives null rather than an empty
	 * object. Keys must be Strings, and values are converted with jsonSerializeObject.
	 */
	public static JSONObject serializeJsonMap(Map o) throws JSONException {
        JSONObject result = null;

		if (!o.isEmpty()) {
			JSONObject jsonObj = new JSONObject();
			Iterator it = o.keySet().iterator();

			while (it.hasNext()) {
				Object key = it.next();
				Object value = o.get(key);
				Object obj = jsonSerializeObject(value);
				jsonObj.put((String)key, obj);
			}
			result = jsonObj;
		}

		return result;
	}

	public static Object jsonDeserializeObject(Class classToUse, IQRequestParam param) throws JSONException, ClassNotFoundException {
		// The text to decode comes from the parameter itself. The parameter's class string is also
		// needed for map, list and array targets.
		return jsonDeserializeObject(classToUse, param, param.getParamValue());
	}
	/**
	 * Decodes serializedObject as classToUse. A null class gives null. Simple wrappers are parsed
	 * straight from the text, and a Date target reads epoch milliseconds. Map, List and array
	 * targets parse the text as JSON and recurse on each entry's toString, passing the same param
	 * down. Nested calls therefore read the same parameter class string.
	 */
	public static Object jsonDeserializeObject(Class classToUse, IQRequestParam param, String serializedObject) throws JSONException, ClassNotFoundException {
		Object result = null;

		if (classToUse != null) {

			if (IQITOImplMapperFactory.getInstance().classIsIto(classToUse.getSimpleName())){
				try {
					result = IQITOImplMapperFactory.getInstance().implClassForIto(classToUse.getSimpleName()).newInstance();
					result = ((IQSerializable)result).fromJSON(serializedObject);
				} catch (InstantiationException e) {
					throw new RenreviaRuntimeException(e);
				} catch (IllegalAccessException e) {
					throw new RenreviaRuntimeException(e);
				}
			} else if (IQSerializable.class.isAssignableFrom(classToUse)){
				try{
					result = classToUse.newInstance();
					result = ((IQSerializable)result).fromJSON(serializedObject);
				}
				catch(Throwable e){
					throw new RenreviaRuntimeException(e);
				}
			} else if (classToUse.equals(String.class)){
				result = serializedObject;
			} else if (classToUse.equals(Boolean.class)){
				result = new Boolean(serializedObject);
			} else if (classToUse.equals(Integer.class)){
				result = new Integer(serializedObject);
			} else if (classToUse.equals(Long.class)){
				result = new Long(serializedObject);
			} else if (classToUse.equals(Short.class)){
				result = new Short(serializedObject);
			} else if (classToUse.equals(Double.class)){
				result = new Double(serializedObject);
			} else if (classToUse.equals(Float.class)){
				result = new Float(serializedObject);
			} else if (classToUse.equals(Date.class)) {
				result = parseDate(serializedObject);
			} else if (java.util.Map.class.isAssignableFrom(classToUse)) {
                Map map = new HashMap();
                String className = param.getParamClass();
                // The value class name is the third ':'-separated token of the parameter class
                String[] split = StringUtils.split(className, ":");
                // StringUtils.split drops empty tokens, so "Map: String: Integer" splits into
                // "Map", " String" and " Integer", and values are decoded as Integer. A class
                // string with fewer than three tokens throws ArrayIndexOutOfBoundsException.
                String classNameToUse = split[2].trim();
                Class valueClass = getClassForName(classNameToUse);
                JSONObject jsonObject = new JSONObject(serializedObject);
                Iterator keys = jsonObject.keys();
                while(keys.hasNext()){
                    String key = (String)keys.next();
                    jsonObject.get(key);
                    Object valueForKey = jsonObject.get(key);
                    Object valueToUse = jsonDeserializeObject(valueClass, param, valueForKey.toString());
                    map.put(key, valueToUse);
                }
                result = map;
			} else if (java.util.List.class.isAssignableFrom(classToUse)){
				List list = new ArrayList();
                String className = param.getParamClass();
                String[] split = StringUtils.split(className, ":");//"List: String"
                // The second token picks the element class, so "List: String" decodes each array
                // entry as a String. An empty JSON array yields an empty ArrayList.
                String classNameToUse = split[1].trim();
                Class valueClass = getClassForName(classNameToUse);
                JSONArray jarray = new JSONArray(serializedObject);
                if (jarray.length() > 0){
	                for(int i = 0; i < jarray.length(); i++){
	                    Object jobject = jarray.get(i);
	                    Object valueToUse = jsonDeserializeObject(valueClass, param, jobject.toString());
	                    list.add(valueToUse);
	                }
                }
                result = list;
			} else if (classToUse.isArray()) {
				// Every "[]" is stripped from the parameter class before the element class is
				// resolved. Because getClassForName maps "int" to Integer.class, an "int[]"
				// parameter yields an Integer[] built from the first element's class. An empty
				// JSON array leaves the result null.
				JSONArray jarray = new JSONArray(serializedObject);
                String className = param.getParamClass();
                className = StringUtils.remove(className, "[]");
                Class arrayClass = getClassForName(className);
                if (jarray.length() > 0){
                    for(int i = 0; i < jarray.length(); i++){
                        Object jobject = jarray.get(i);
                        Object valueToUse = jsonDeserializeObject(arrayClass, param, jobject.toString());
                        if (result == null){
                            //Based on first specimen we create the array. The array is assume to contain a single type object
                            result = Array.newInstance( valueToUse.getClass() , jarray.length());
                        }
                        Array.set(result, i, valueToUse);
                    }
                }
			} else if (classToUse.isEnum()){
				// Accepts either a bare constant name, such as RED, or text starting with "{" that
				// holds {"name":"RED"}. The name must match exactly, or Enum.valueOf throws
				// IllegalArgumentException.
				if(serializedObject != null){
					String key = serializedObject;
					if(serializedObject.startsWith("{")){
						JSONObject o = new JSONObject(serializedObject);
						key = o.getString(ENUM_NAME);
					}
					result = Enum.valueOf(classToUse, key);
				}
			} else if (IQEnum.class.isAssignableFrom(classToUse)){
				// Same two accepted forms as the Java enum branch, resolved through IQEnum.decode.
				// A null text gives null in both enum branches.
				if(serializedObject != null){
					String key = serializedObject;
					if(serializedObject.startsWith("{")){
						JSONObject o = new JSONObject(serializedObject);
						key = o.getString(ENUM_NAME);
					}
					result = IQEnum.decode(classToUse, key);
				}
			}
		}

		return result;
	}

	/**
	 * Writes only the name, {"name": ...}, so the enum class must be supplied again when reading
	 * back. A null value throws NullPointerException.
	 */
	public static JSONObject jsonSerializeEnum(IQEnum val){

		JSONObject json = new JSONObject();
		try {
			json.put(ENUM_NAME, val.getName());

		} catch (JSONException e) {
			throw new RenreviaRuntimeException(e);
		}

		return json;
	}

	/**
	 * Uses name(), the declared constant name that jsonDeserializeEnum passes to Enum.valueOf.
	 */
	public static JSONObject jsonSerializeEnum(Enum val){

		JSONObject json = new JSONObject();
		try {
			json.put(ENUM_NAME, val.name());
		} catch (JSONException e) {
			throw new RenreviaRuntimeException(e);
		}

		return json;
	}

	/**
	 * Expects {"name": ...}; a missing "name" key raises JSONException, rethrown as
	 * RenreviaRuntimeException.
	 */
	public static IQEnum jsonDeserializeIQEnum(Class enumClass, JSONObject json){
		IQEnum result = null;
		try{
			String key = json.getString(ENUM_NAME);
			result = IQEnum.decode(enumClass, key);
		}catch (JSONException e) {
			throw new RenreviaRuntimeException(e);
		}

		return result;
	}

	/**
	 * A missing "name" key is rethrown as RenreviaRuntimeException. An unknown constant name
	 * raises IllegalArgumentException from Enum.valueOf unwrapped.
	 */
	public static Enum jsonDeserializeEnum(Class enumClass, JSONObject json){
		Enum val = null;
		try{
			String key = json.getString(ENUM_NAME);
			val = Enum.valueOf(enumClass, key);
		}catch (JSONException e) {
			throw new RenreviaRuntimeException(e);
		}

		return val;
	}

	/**
     * This utility method returns a class for the requested class name.  If the requested class name
     * is an ITO known to the IQITOImplMapperFactory, its implementation class is returned.  If the
     * requested class name is a primitive type the Object wrapper equivalent class is returned.
     * Names starting with "List:" or "Map:" resolve to List or Map, names containing "[]" resolve
     * to an array class, and any other name is loaded as a class.
     * @param className String object containing the class name
	 * @return Class object for the class name provided
	 * @throws IllegalArgumentException if no class name is provided
	 */
	public static Class getClassForName(String className) throws ClassNotFoundException{
		Class result = null;

        if(className != null && className.trim().length() > 0){
			// The name is trimmed before any match, so " int " resolves to Integer.class just as
			// "int" does.
			className = className.trim();
			//The class name can be a primitive or the name of the class to instantiate. If it is a primitive we need the class and not the primitive.
			//You can't do Class.forName("int") or Class.forName("double")
			IQITOImplMapper implMapper = IQITOImplMapperFactory.getInstance();
			// ITO names are checked first, so a registered name takes precedence over the built-in
			// names below.
			if(implMapper.classIsIto(className)){
				result = implMapper.implClassForIto(className);
			}
			else if(className.equals(STRING) || className.equals(STRING_LOWER_CASE))
				result = String.class;
			else if(className.equals(INT_PRIMITIVE) || className.equals(INTEGER_WRAPPER))
				result = Integer.class;
			else if(className.equals(SHORT_PRIMITIVE) || className.equals(SHORT_WRAPPER))
				result = Short.class;
			else if(className.equals(LONG_PRIMITIVE) || className.equals(LONG_WRAPPER))
				result = Long.class;
			else if(className.equals(FLOAT_PRIMITIVE) || className.equals(FLOAT_WRAPPER))
				result = Float.class;
			else if(className.equals(DOUBLE_PRIMITIVE) || className.equals(DOUBLE_WRAPPER))
				result = Double.class;
			else if(className.equals(BOOLEAN_PRIMITIVE) || className.equals(BOOLEAN_WRAPPER))
				result = Boolean.class;
			else if(className.equals(DATE_CLASS) || className.equals(DATE_LOWER_CASE))
				result = Date.class;
			//Dynamic types we support lists, and maps.
			else if(className.startsWith(LIST_COLON)){
                // Only the interface is returned. The element or value class is picked later by
                // jsonDeserializeObject from the ':'-separated tokens.
                result = List.class;
			}
            else if(className.startsWith(MAP_COLON)){
                result = Map.class;
            }
			else if(className.contains(ARRAY_BRACKETS)){
				result = classForArray(className);
			}
			else
				result = Class.forName(className, false, IQSerializeUtilities.class.getClassLoader());

			return result;
        }

		// Reached only for null or blank names, since every non-blank name returns or throws
		// above.
		throw new IllegalArgumentException("No class name provided for parameter");
	}


}
