/*
 * Converts DataBaseConfig objects to and from XML and JSON text. In both formats the key fields
 * (guid and referenceKey) are handled first by DataBaseConfigkeySerializer, and then this class
 * handles the audit fields, the revision and the JDBC and pool settings. The XML path runs toXml
 * into fillXmlObject; reading runs fromXml into fromNode and then fillObjectFromXML. The JSON path
 * runs toJSON into fillJsonObject; reading runs fromJSON into fillObject. Element and key names
 * must match between the writers and readers for a round trip to restore every field.
 */
package com.renrevia.infraconfig.ito.impl.serialize;

import com.renrevia.config.util.RevisionSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.impl.DataBaseConfigImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializes instances of the ito DataBaseConfig to an XMLString and populates them from XML/JSON strings. 
 *
 */
@CodeRevision("$Id: $")
public class DataBaseConfigSerializer
{

	/**
	 * Generate xml string representation.
	 * @param ito to serialize
	 * @return xml string for the ito.
	 */
	public static String toXml(DataBaseConfig ito)
	{
		StringBuilder sb = new StringBuilder();
		// The inner content from fillXmlObject is wrapped in an element named DataBaseConfig,
		// which becomes the root when the string is later passed to fromXml.
		sb.append(XMLSerializeHelper.wrappSimplevalue("DataBaseConfig",fillXmlObject(ito)));
		return sb.toString();
	}
	
	/**
	 * Generate xml string representation of xml inner state.
	 * @param ito to serialize
	 * @return xml string without classname wrapper.
	 */
	public static  String fillXmlObject(DataBaseConfig ito)
	{
		StringBuilder sb = new StringBuilder();
		// The key fields go first, so the output starts with the guid and referenceKey children
		// produced by the key serializer, inside the same wrapper as the fields below.
		sb.append(DataBaseConfigkeySerializer.fillXmlObject(ito));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateAdded",ito.getDateAdded(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("dateModified",ito.getDateModified(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("createUser",ito.getCreateUser(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("updateUser",ito.getUpdateUser(),true));
		// The revision value is already XML built by RevisionSerializer, and it is the only field
		// here passed with false where the plain values pass true.
		sb.append(XMLSerializeHelper.wrappSimplevalue("revision",RevisionSerializer.serializeXML(ito.getRevision()),false));
		sb.append(XMLSerializeHelper.wrappSimplevalue("jdbcUrl",ito.getJdbcUrl(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("jdbcPassword",ito.getJdbcPassword(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("jdbcUser",ito.getJdbcUser(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("jdbcDriver",ito.getJdbcDriver(),true));
		// These pool settings are string-valued properties, as fillObjectFromXML restores them
		// with stringValueFromXml, so a value such as "10" round-trips as text with no numeric
		// parsing here.
		sb.append(XMLSerializeHelper.wrappSimplevalue("minConnections",ito.getMinConnections(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("maxConnections",ito.getMaxConnections(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("maxIdle",ito.getMaxIdle(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("minIdle",ito.getMinIdle(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("maxActive",ito.getMaxActive(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("maxWait",ito.getMaxWait(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("timeBetweenEviction",ito.getTimeBetweenEviction(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("numTestsPerEvictionRun",ito.getNumTestsPerEvictionRun(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("minEvictableIdleTimeMillis",ito.getMinEvictableIdleTimeMillis(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("testOnBorrow",ito.getTestOnBorrow(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("testOnReturn",ito.getTestOnReturn(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("testWhileIdle",ito.getTestWhileIdle(),true));
		sb.append(XMLSerializeHelper.wrappSimplevalue("validationQuery",ito.getValidationQuery(),true));
		return sb.toString();
	}
	
	/**
	 * Creates DataBaseConfig object from xml string.
	 * @param xml
	 * @return DataBaseConfig object.
	 */
	public static DataBaseConfig fromXml(String xml)
	{
		// The root element is taken whatever its name, so the DataBaseConfig root written by toXml
		// is accepted, as is any other root holding the same child elements.
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		DataBaseConfig ito = fromNode(element);
		return ito;
	}

	/**
	 * Creates DataBaseConfig object from node.
	 * @param node xml node
	 * @return DataBaseConfig object.
	 */
	public static DataBaseConfig fromNode(Node node)
	{
		// A new DataBaseConfigImpl is created on every call; to populate an existing instance,
		// call fillObjectFromXML directly.
		DataBaseConfig ito = new DataBaseConfigImpl();
		fillObjectFromXML(ito,node);
		return ito;
	}

	/**
	 * populates state for the object from xml
	 * @param ito
	 * @param element
	 */
	public static void fillObjectFromXML(DataBaseConfig ito,Node element)
	{
		// The key fields are read from the same node as the rest, matching fillXmlObject, which
		// writes them as direct children of one wrapper.
		DataBaseConfigkeySerializer.fillObjectFromXML(ito, element);
		ito.setDateAdded(XMLSerializeHelper.dateValueFromXml(element, "dateAdded"));
		ito.setDateModified(XMLSerializeHelper.dateValueFromXml(element, "dateModified"));
		ito.setCreateUser(XMLSerializeHelper.stringValueFromXml(element, "createUser"));
		ito.setUpdateUser(XMLSerializeHelper.stringValueFromXml(element, "updateUser"));
		// The revision is fetched as a node rather than as a string, so RevisionSerializer can
		// read back the nested XML written at serialization.
		Node tmpRevision = XMLSerializeHelper.nodeForElement(element, "revision");
		ito.setRevision(RevisionSerializer.deserializeXML(tmpRevision));
		ito.setJdbcUrl(XMLSerializeHelper.stringValueFromXml(element, "jdbcUrl"));
		ito.setJdbcPassword(XMLSerializeHelper.stringValueFromXml(element, "jdbcPassword"));
		ito.setJdbcUser(XMLSerializeHelper.stringValueFromXml(element, "jdbcUser"));
		ito.setJdbcDriver(XMLSerializeHelper.stringValueFromXml(element, "jdbcDriver"));
		// Pool settings are stored exactly as the element text, with no conversion or range
		// checks.
		ito.setMinConnections(XMLSerializeHelper.stringValueFromXml(element, "minConnections"));
		ito.setMaxConnections(XMLSerializeHelper.stringValueFromXml(element, "maxConnections"));
		ito.setMaxIdle(XMLSerializeHelper.stringValueFromXml(element, "maxIdle"));
		ito.setMinIdle(XMLSerializeHelper.stringValueFromXml(element, "minIdle"));
		ito.setMaxActive(XMLSerializeHelper.stringValueFromXml(element, "maxActive"));
		ito.setMaxWait(XMLSerializeHelper.stringValueFromXml(element, "maxWait"));
		ito.setTimeBetweenEviction(XMLSerializeHelper.stringValueFromXml(element, "timeBetweenEviction"));
		ito.setNumTestsPerEvictionRun(XMLSerializeHelper.stringValueFromXml(element, "numTestsPerEvictionRun"));
		ito.setMinEvictableIdleTimeMillis(XMLSerializeHelper.stringValueFromXml(element, "minEvictableIdleTimeMillis"));
		ito.setTestOnBorrow(XMLSerializeHelper.stringValueFromXml(element, "testOnBorrow"));
		ito.setTestOnReturn(XMLSerializeHelper.stringValueFromXml(element, "testOnReturn"));
		ito.setTestWhileIdle(XMLSerializeHelper.stringValueFromXml(element, "testWhileIdle"));
		ito.setValidationQuery(XMLSerializeHelper.stringValueFromXml(element, "validationQuery"));
	}
	/**
	 * Create xml array from a list of objects
	 * @param nodeName name of the wrapping node
	 * @param values list of DataBaseConfig
	 * @return string for the array object.
	 */
	public static String createXmlListforNodeName(String nodeName,List<DataBaseConfig> values)
	{
		StringBuilder sb =new StringBuilder();
		// A null list and an empty list both give a self-closing element, for example nodeName
		// "configs" gives "<configs/>". Otherwise each item's full DataBaseConfig element is
		// concatenated inside one nodeName element.
		if(values!=null && values.size() >0)
		{
			for(DataBaseConfig value : values)
			{
				sb.append(DataBaseConfigSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}
	/**
	 * Create xml array from an array of objects
	 * @param nodeName name of the wrapping node
	 * @param values array of DataBaseConfig
	 * @return string for the array object.
	 */
	public static String createXmlArrayforNodeName(String nodeName,DataBaseConfig[] values)
	{
		// This mirrors createXmlListforNodeName for arrays, and the output for equal contents is
		// the same, so the two methods must change together.
		StringBuilder sb =new StringBuilder();
		if(values!=null && values.length >0)
		{
			for(DataBaseConfig value : values)
			{
				sb.append(DataBaseConfigSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}
	
	
	/**
	 * generate json string for the ito
	 * @param ito to serialize
	 * @return json string for the object.
	 */
	public static String toJSON(DataBaseConfig ito)
	{
		String result = null;
		try
		{
			JSONObject jsonObject = new JSONObject();
			// Both type markers are "DataBaseConfig"; fillObject does not read either key, so they
			// only label the output.
			jsonObject.put("itoModeClass","DataBaseConfig");
			jsonObject.put("itoClass","DataBaseConfig");
			// Any exception, including the checked one declared by fillJsonObject, is rethrown as
			// RuntimeException, so callers need no checked handling.
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		return result;
	}
	

	/**
	 * fill JSON object from ito state
	 * @param ito to serialize
	 * @param jsonObject
	 */
	public static void fillJsonObject(DataBaseConfig ito,JSONObject jsonObject)throws Exception
	{
		DataBaseConfigkeySerializer.fillJsonObject(ito,jsonObject);
		// Dates are written only when non-null, as longs from dateToLong; an absent key is treated
		// by fillObject's isNull check the same as a JSON null.
		if(ito.getDateAdded()!=null)
		{
			jsonObject.put("dateAdded",IQSerializeUtilities.dateToLong(ito.getDateAdded()));
		}
		if(ito.getDateModified()!=null)
		{
			jsonObject.put("dateModified",IQSerializeUtilities.dateToLong(ito.getDateModified()));
		}
		// With org.json, put with a null value removes the key, so null strings are left out of
		// the output and fillObject later leaves that field untouched.
		jsonObject.put("createUser",ito.getCreateUser());
		jsonObject.put("updateUser",ito.getUpdateUser());
		// The revision is nested through RevisionSerializer. fillObject reads it back with get,
		// which unlike the optString reads throws when the key is missing, so JSON text without a
		// revision fails in fromJSON with a RuntimeException.
		jsonObject.put("revision",RevisionSerializer.serializeJSON(ito.getRevision()));
		jsonObject.put("jdbcUrl",ito.getJdbcUrl());
		jsonObject.put("jdbcPassword",ito.getJdbcPassword());
		jsonObject.put("jdbcUser",ito.getJdbcUser());
		jsonObject.put("jdbcDriver",ito.getJdbcDriver());
		jsonObject.put("minConnections",ito.getMinConnections());
		jsonObject.put("maxConnections",ito.getMaxConnections());
		jsonObject.put("maxIdle",ito.getMaxIdle());
		jsonObject.put("minIdle",ito.getMinIdle());
		jsonObject.put("maxActive",ito.getMaxActive());
		jsonObject.put("maxWait",ito.getMaxWait());
		jsonObject.put("timeBetweenEviction",ito.getTimeBetweenEviction());
		jsonObject.put("numTestsPerEvictionRun",ito.getNumTestsPerEvictionRun());
		jsonObject.put("minEvictableIdleTimeMillis",ito.getMinEvictableIdleTimeMillis());
		jsonObject.put("testOnBorrow",ito.getTestOnBorrow());
		jsonObject.put("testOnReturn",ito.getTestOnReturn());
		jsonObject.put("testWhileIdle",ito.getTestWhileIdle());
		jsonObject.put("validationQuery",ito.getValidationQuery());
	}

	
	
	/**
	 * populate state of the object from a json object.
	 * @param jsonObject
	 * @param val
	 */
	public static void fillObject(JSONObject jsonObject,DataBaseConfig val)throws Exception
	{
		// The key fields are populated first from the same JSON object, matching the order that
		// fillJsonObject writes them in.
		DataBaseConfigkeySerializer.fillObject(jsonObject,val);
		// Each guarded field is set only when its key is present and not null, so absent fields
		// keep whatever the target already holds, such as the defaults of the fresh impl created
		// by fromJSON.
		if(!jsonObject.isNull("dateAdded"))
		{

			// optString turns the long written by fillJsonObject into its decimal text before
			// parseDate receives it.
			val.setDateAdded(IQSerializeUtilities.parseDate(jsonObject.optString("dateAdded")));
		}
		if(!jsonObject.isNull("dateModified"))
		{

			val.setDateModified(IQSerializeUtilities.parseDate(jsonObject.optString("dateModified")));
		}
		if(!jsonObject.isNull("createUser"))
		{

			val.setCreateUser(jsonObject.optString("createUser"));
		}
		if(!jsonObject.isNull("updateUser"))
		{

			val.setUpdateUser(jsonObject.optString("updateUser"));
		}
		// The revision is read whether or not the key holds null; the result is handed straight to
		// setRevision.
		val.setRevision(RevisionSerializer.deserializeJSON(jsonObject.get("revision")));
		if(!jsonObject.isNull("jdbcUrl"))
		{

			val.setJdbcUrl(jsonObject.optString("jdbcUrl"));
		}
		if(!jsonObject.isNull("jdbcPassword"))
		{

			val.setJdbcPassword(jsonObject.optString("jdbcPassword"));
		}
		if(!jsonObject.isNull("jdbcUser"))
		{

			val.setJdbcUser(jsonObject.optString("jdbcUser"));
		}
		if(!jsonObject.isNull("jdbcDriver"))
		{

			val.setJdbcDriver(jsonObject.optString("jdbcDriver"));
		}
		if(!jsonObject.isNull("minConnections"))
		{

			// optString yields the text form of any JSON value, so a numeric 10 sent by another
			// producer becomes "10" here.
			val.setMinConnections(jsonObject.optString("minConnections"));
		}
		if(!jsonObject.isNull("maxConnections"))
		{

			val.setMaxConnections(jsonObject.optString("maxConnections"));
		}
		if(!jsonObject.isNull("maxIdle"))
		{

			val.setMaxIdle(jsonObject.optString("maxIdle"));
		}
		if(!jsonObject.isNull("minIdle"))
		{

			val.setMinIdle(jsonObject.optString("minIdle"));
		}
		if(!jsonObject.isNull("maxActive"))
		{

			val.setMaxActive(jsonObject.optString("maxActive"));
		}
		if(!jsonObject.isNull("maxWait"))
		{

			val.setMaxWait(jsonObject.optString("maxWait"));
		}
		if(!jsonObject.isNull("timeBetweenEviction"))
		{

			val.setTimeBetweenEviction(jsonObject.optString("timeBetweenEviction"));
		}
		if(!jsonObject.isNull("numTestsPerEvictionRun"))
		{

			val.setNumTestsPerEvictionRun(jsonObject.optString("numTestsPerEvictionRun"));
		}
		if(!jsonObject.isNull("minEvictableIdleTimeMillis"))
		{

			val.setMinEvictableIdleTimeMillis(jsonObject.optString("minEvictableIdleTimeMillis"));
		}
		if(!jsonObject.isNull("testOnBorrow"))
		{

			val.setTestOnBorrow(jsonObject.optString("testOnBorrow"));
		}
		if(!jsonObject.isNull("testOnReturn"))
		{

			val.setTestOnReturn(jsonObject.optString("testOnReturn"));
		}
		if(!jsonObject.isNull("testWhileIdle"))
		{

			val.setTestWhileIdle(jsonObject.optString("testWhileIdle"));
		}
		if(!jsonObject.isNull("validationQuery"))
		{

			val.setValidationQuery(jsonObject.optString("validationQuery"));
		}
	}
	/**
	 * builds a DataBaseConfig object from serialized json string.
	 * @param jsonString
	 */
	public static DataBaseConfig fromJSON(String jsonString)
	{
		DataBaseConfig returnObject = null;
		// A null string, an empty string and the literal text "null" all return null instead of an
		// object, so fromJSON("null") gives null without parsing.
		if(jsonString!=null && jsonString.length() >0 && jsonString.compareTo("null")!=0)
		{
			try
			{
				JSONObject jsonObject = new JSONObject(jsonString);
				// The impl is created only after the text parses, so malformed input creates no
				// object and surfaces as a RuntimeException wrapping the parse error.
				returnObject = new DataBaseConfigImpl();
				fillObject(jsonObject,returnObject);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
