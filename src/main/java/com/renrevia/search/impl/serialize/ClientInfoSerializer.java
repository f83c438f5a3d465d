/*
 * Converts a ClientInfo to and from XML text and JSON text through static methods only, so no
 * state is shared between calls. On the XML path, toXml wraps the output of fillXmlObject in a
 * ClientInfo element. In reverse, fromXml parses the text to a DOM, fromNode creates a
 * ClientInfoImpl, and fillObjectFromXML reads each field back by element name. On the JSON path,
 * toJSON adds two type tags and calls fillJsonObject. fromJSON parses the text and lets fillObject
 * set only the keys that are present. Both entry points rethrow checked failures as
 * RuntimeException.
 */
package com.renrevia.search.impl.serialize;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.ClientInfo;
import com.renrevia.search.IQCookie;
import com.renrevia.search.impl.ClientInfoImpl;
import com.renrevia.util.ito.IQSerializeUtilities;
import com.renrevia.util.ito.XMLSerializeHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Serializer implementation class .
 *
 */
@CodeRevision("$Id: ClientInfoSerializer.java 55942 2013-12-06 23:24:22Z dev.user@corp.example $")
public class ClientInfoSerializer {
	
	/**
	 * Serialize to XML
	 * @param ito the ito 
	 * @return ito as XML
	 */
	public static String toXml(final ClientInfo ito) {
	    final StringBuilder sb = new StringBuilder();
            // The result has the shape <ClientInfo>fields</ClientInfo>. fromXml hands the document
            // root to fillObjectFromXML, so text made here parses back with ClientInfo as that
            // root.
            sb.append(XMLSerializeHelper.wrappSimplevalue("ClientInfo", fillXmlObject(ito)));
	    return sb.toString();
	}

	/**
	 * Fills the root object by using the values contained in the ito object
	 * @param ito ito
         * @return xml
	 */
	public static String fillXmlObject(final ClientInfo ito) {
	    final StringBuilder sb = new StringBuilder();		
	    // Every plain string field passes true as the third argument. Map keys and string values
	    // instead go through xmlSerializeObject and pass false. What the flag changes is decided
	    // inside XMLSerializeHelper.
	    sb.append(XMLSerializeHelper.wrappSimplevalue("agentAddress", ito.getAgentAddress(), true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("processorAddress", ito.getProcessorAddress(), true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("extSessionId", ito.getExtSessionId(), true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("referrer", ito.getReferrer(), true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("cookies", ito.getCookies(), true));
		// A null map and an empty map both produce the same self-closing <IQCookieMap/>, so the
		// XML does not keep that difference. Otherwise each entry becomes
		// <item><key>k</key><value>cookie XML</value></item> inside <map>, in the map's key
		// iteration order. For example, {a→c1, b→c2} yields
		// <IQCookieMap><map><item>…a…</item><item>…b…</item></map></IQCookieMap>.
		if(ito.getIQCookieMap() != null && !ito.getIQCookieMap().isEmpty()){
			final Iterator<String> _map_iterator = ito.getIQCookieMap().keySet().iterator();
			final StringBuilder _map_mapBuffer = new StringBuilder();
			while (_map_iterator.hasNext())
		    {
				final StringBuilder _map_itemBuffer = new StringBuilder();
				final String _map_nextKey = _map_iterator.next();
				final IQCookie _map_nextVal = ito.getIQCookieMap().get(_map_nextKey);
				_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey),false));
				// The cookie value is already XML from IQCookieSerializer.toXml. It is therefore
				// wrapped with the two-argument call, as the item and map wrappers are, rather
				// than passed through xmlSerializeObject.
				_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", IQCookieSerializer.toXml(_map_nextVal)));
				_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
		    }
		    final String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map",_map_mapBuffer.toString());
	        sb.append(XMLSerializeHelper.wrappSimplevalue("IQCookieMap", _map_mapBufferNode));
		}
		else{
			// This is written by hand instead of through wrappSimplevalue, so an absent or empty
			// map still leaves an empty element at its place in the sequence.
			sb.append("<").append("IQCookieMap").append("/>");
		}
	    sb.append(XMLSerializeHelper.wrappSimplevalue("address", ito.getAddress(), true));
	    sb.append(XMLSerializeHelper.wrappSimplevalue("host", ito.getHost(), true));
		// The header, parameter and attribute maps use the same map/item/key/value layout as the
		// cookie map. Here both key and value are strings, and each is passed through
		// xmlSerializeObject with the false flag.
		if(ito.getRequestHeaderMap() != null && !ito.getRequestHeaderMap().isEmpty()){
			final Iterator<String> _map_iterator = ito.getRequestHeaderMap().keySet().iterator();
			final StringBuilder _map_mapBuffer = new StringBuilder();
			while (_map_iterator.hasNext())
		    {
				final StringBuilder _map_itemBuffer = new StringBuilder();
				final String _map_nextKey = _map_iterator.next();
				final String _map_nextVal = ito.getRequestHeaderMap().get(_map_nextKey);
				_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey),false));
				_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", IQSerializeUtilities.xmlSerializeObject(_map_nextVal),false));
				_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
		    }
		    final String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map",_map_mapBuffer.toString());
	        sb.append(XMLSerializeHelper.wrappSimplevalue("requestHeaderMap", _map_mapBufferNode));
		}
		else{
			sb.append("<").append("requestHeaderMap").append("/>");
		}
		if(ito.getRequestParameterMap() != null && !ito.getRequestParameterMap().isEmpty()){
			final Iterator<String> _map_iterator = ito.getRequestParameterMap().keySet().iterator();
			final StringBuilder _map_mapBuffer = new StringBuilder();
			while (_map_iterator.hasNext())
		    {
				final StringBuilder _map_itemBuffer = new StringBuilder();
				final String _map_nextKey = _map_iterator.next();
				final String _map_nextVal = ito.getRequestParameterMap().get(_map_nextKey);
				_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey),false));
				_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", IQSerializeUtilities.xmlSerializeObject(_map_nextVal),false));
				_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
		    }
		    final String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map",_map_mapBuffer.toString());
	        sb.append(XMLSerializeHelper.wrappSimplevalue("requestParameterMap", _map_mapBufferNode));
		}
		else{
			sb.append("<").append("requestParameterMap").append("/>");
		}
		if(ito.getRequestAttributeMap() != null && !ito.getRequestAttributeMap().isEmpty()){
			final Iterator<String> _map_iterator = ito.getRequestAttributeMap().keySet().iterator();
			final StringBuilder _map_mapBuffer = new StringBuilder();
			while (_map_iterator.hasNext())
		    {
				final StringBuilder _map_itemBuffer = new StringBuilder();
				final String _map_nextKey = _map_iterator.next();
				final String _map_nextVal =  ito.getRequestAttributeMap().get(_map_nextKey);
				_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("key", IQSerializeUtilities.xmlSerializeObject(_map_nextKey),false));
				_map_itemBuffer.append(XMLSerializeHelper.wrappSimplevalue("value", IQSerializeUtilities.xmlSerializeObject(_map_nextVal),false));
				_map_mapBuffer.append(XMLSerializeHelper.wrappSimplevalue("item", _map_itemBuffer.toString()));
		    }
		    final String _map_mapBufferNode = XMLSerializeHelper.wrappSimplevalue("map",_map_mapBuffer.toString());
	        sb.append(XMLSerializeHelper.wrappSimplevalue("requestAttributeMap", _map_mapBufferNode));
		}
		else{
			sb.append("<").append("requestAttributeMap").append("/>");
		}
	    // The elements appear in the same order in which fillObjectFromXML reads them back.
	    return sb.toString();
	}

	/**
	 * Deserialize from XML
	 * @param xml the inXML
	 * @return ito
	 */
	public static ClientInfo fromXml(final String xml) {
		// The root element of the parsed document is what gets filled. For text made by toXml,
		// that root is the ClientInfo element.
		final Document doc = XMLSerializeHelper.docFromXml(xml);
		final Element element = doc.getDocumentElement();
		final ClientInfo ito = fromNode(element);
		return ito;
	}
	
	/**
	 * create ClientInfo base on the selected node
	 * @param node the rootnode
         * @return ClientInfo
	 */
	public static ClientInfo fromNode(final Node node) {
		// A new ClientInfoImpl is created on every call. To fill an instance that already exists,
		// call fillObjectFromXML directly.
		final ClientInfo ito = new ClientInfoImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}

	/**
	 * Fills the root object by using the values contained in the element
	 * @param ito the ito
	 * @param element the root element
	 */
	public static void fillObjectFromXML(final ClientInfo ito, final Node element) {		
		// Every setter is called, even when its element is absent. The value it receives in that
		// case is whatever stringValueFromXml or mapValueFromXml returns for a missing name.
		ito.setAgentAddress(XMLSerializeHelper.stringValueFromXml(element, "agentAddress"));
		ito.setProcessorAddress(XMLSerializeHelper.stringValueFromXml(element, "processorAddress"));
		ito.setExtSessionId(XMLSerializeHelper.stringValueFromXml(element, "extSessionId"));
		ito.setReferrer(XMLSerializeHelper.stringValueFromXml(element, "referrer"));
		ito.setCookies(XMLSerializeHelper.stringValueFromXml(element, "cookies"));
		ito.setIQCookieMap(XMLSerializeHelper.mapValueFromXml(element, "IQCookieMap"));
		ito.setAddress(XMLSerializeHelper.stringValueFromXml(element, "address"));
		ito.setHost(XMLSerializeHelper.stringValueFromXml(element, "host"));
		ito.setRequestHeaderMap(XMLSerializeHelper.mapValueFromXml(element, "requestHeaderMap"));
		ito.setRequestParameterMap(XMLSerializeHelper.mapValueFromXml(element, "requestParameterMap"));
		ito.setRequestAttributeMap(XMLSerializeHelper.mapValueFromXml(element, "requestAttributeMap"));
	}
	
	/**
	 * Create the Xm list as 
	 * <nodeName>
	 * <ClientInfo>
	 * </ClientInfo>
	 * <ClientInfo>
	 * </ClientInfo>
	 * </nodeName>
	 * @param nodeName root node name
	 * @param values the ClientInfo list
         * @return xml
	 */
	public static String createXmlListforNodeName(final String nodeName, final List<ClientInfo> values){
		final StringBuilder sb = new StringBuilder();
		// A null list and an empty list both give <nodeName/>. Otherwise each entry's toXml output
		// is concatenated inside one nodeName element. For example, "clients" with two entries
		// gives <clients><ClientInfo>…</ClientInfo><ClientInfo>…</ClientInfo></clients>. Entries
		// must be non-null, because fillXmlObject calls getters on each one.
		if(values != null && values.size() > 0){
			for(ClientInfo value : values){
				sb.append(ClientInfoSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}
	
	/**
	 * Create the Xm list as 
	 * <nodeName>
	 * <ClientInfo>
	 * </ClientInfo>
	 * <ClientInfo>
	 * </ClientInfo>
	 * </nodeName>
	 * @param nodeName root node name
	 * @param values the ClientInfo array
         * @return xml
	 */
	public static String createXmlArrayforNodeName(final String nodeName, final ClientInfo[] values){
		final StringBuilder sb = new StringBuilder();
		// This behaves like createXmlListforNodeName, with the same empty-element result for a
		// null or zero-length array.
		if(values != null && values.length > 0){

			for(ClientInfo value : values){
				sb.append(ClientInfoSerializer.toXml(value));
			}
			return XMLSerializeHelper.wrappSimplevalue(nodeName, sb.toString());
		}
		return sb.append("<").append(nodeName).append("/>").toString();
	}

	/**
	 * Serialize to JSON
	 * @param ito the ito 
	 * @return ito as JSON
	 */
	public static String toJSON(final ClientInfo ito) {
	    String result = null;
	    try {
	    	final JSONObject jsonObject = new JSONObject();
	    	// Both type tags sit beside the ClientInfo fields in one flat object. fillObject never
	    	// reads them back.
	    	jsonObject.put("itoModeClass", "ClientInfo");
	    	jsonObject.put("itoClass", "ClientInfo");
	    	ClientInfoSerializer.fillJsonObject(ito, jsonObject);
	    	result = jsonObject.toString();
	    }
	    catch (final Exception e) {
	    	// fillJsonObject declares Exception, so any failure it raises is rethrown unchecked
	    	// with the original kept as the cause.
	    	throw new RuntimeException(e);
	    }
			
	    return result;
	}
	
	/**
	 * Fills the JSON object with ClientInfo values
	 * @param ito be serialized
	 * @param jsonObject the root 
	 */
	public static void fillJsonObject(final ClientInfo ito, final JSONObject jsonObject)throws Exception {
		// org.json treats put with a null value as removing the key. Null scalar fields are
		// therefore left out of the JSON rather than written as null.
		jsonObject.put("agentAddress", ito.getAgentAddress());
		jsonObject.put("processorAddress", ito.getProcessorAddress());
		jsonObject.put("extSessionId", ito.getExtSessionId());
		jsonObject.put("referrer", ito.getReferrer());
		jsonObject.put("cookies", ito.getCookies());
		// Maps are written only when non-empty, so a null map and an empty map both leave the key
		// absent. On the way back, fillObject then leaves the target's map unchanged.
		if(ito.getIQCookieMap() != null && !ito.getIQCookieMap().isEmpty()){
			jsonObject.put("IQCookieMap", IQSerializeUtilities.serializeJsonMap(ito.getIQCookieMap()));
		}
		jsonObject.put("address", ito.getAddress());
		jsonObject.put("host", ito.getHost());
		if(ito.getRequestHeaderMap() != null && !ito.getRequestHeaderMap().isEmpty()){
			jsonObject.put("requestHeaderMap", IQSerializeUtilities.serializeJsonMap(ito.getRequestHeaderMap()));
		}
		if(ito.getRequestParameterMap() != null && !ito.getRequestParameterMap().isEmpty()){
			jsonObject.put("requestParameterMap", IQSerializeUtilities.serializeJsonMap(ito.getRequestParameterMap()));
		}
		if(ito.getRequestAttributeMap() != null && !ito.getRequestAttributeMap().isEmpty()){
			jsonObject.put("requestAttributeMap", IQSerializeUtilities.serializeJsonMap(ito.getRequestAttributeMap()));
		}		
	}
	
	/**
	 * Fills a ClientInfo with values stored in the JSONObject
	 * @param jsonObject le root
	 * @param val the ClientInfo
	 */
	public static void fillObject(final JSONObject jsonObject, final ClientInfo val)throws Exception {
		// isNull is true both for a missing key and for a JSON null. In either case the target
		// keeps whatever value it already held. optString reads a present value and turns a
		// non-string into its text form.
		if(!jsonObject.isNull("agentAddress")){
			val.setAgentAddress(jsonObject.optString("agentAddress"));
		}
		if(!jsonObject.isNull("processorAddress")){
			val.setProcessorAddress(jsonObject.optString("processorAddress"));
		}
		if(!jsonObject.isNull("extSessionId")){
			val.setExtSessionId(jsonObject.optString("extSessionId"));
		}
		if(!jsonObject.isNull("referrer")){
			val.setReferrer(jsonObject.optString("referrer"));
		}
		if(!jsonObject.isNull("cookies")){
			val.setCookies(jsonObject.optString("cookies"));
		}
		// The JSON of each cookie entry is turned back into text and re-parsed by
		// IQCookieSerializer.fromJSON. Entries for which that returns null are dropped. The map
		// built here replaces the target's cookie map as a whole.
		if(jsonObject.optJSONObject("IQCookieMap") != null){
			final JSONObject o = jsonObject.optJSONObject("IQCookieMap");
			final Iterator<String> keys = o.keys();
			final Map<String,IQCookie> map = new HashMap<String,IQCookie>();
			while(keys.hasNext()){
				final String key = keys.next();
				final IQCookie value = IQCookieSerializer.fromJSON(o.get(key).toString());
				if(value != null){
					map.put(key,value);
				}
			}
			val.setIQCookieMap(map);
		}
		if(!jsonObject.isNull("address")){
			val.setAddress(jsonObject.optString("address"));
		}
		if(!jsonObject.isNull("host")){
			val.setHost(jsonObject.optString("host"));
		}
		if(jsonObject.optJSONObject("requestHeaderMap") != null){
			final JSONObject o = jsonObject.optJSONObject("requestHeaderMap");
			final Iterator<String> keys = o.keys();
			final Map<String,String> map = new HashMap<String,String>();
			while(keys.hasNext()){
				final String key = keys.next();
				// The cast requires each header value to be a JSON string. A number, array or
				// nested object here throws ClassCastException, which fromJSON wraps in a
				// RuntimeException.
				final String value = (String) o.get(key);
				if(value != null){
					map.put(key,value);
				}
			}
			val.setRequestHeaderMap(map);
		}
		// Parameter values follow the same rule as header values: each must be a JSON string, and
		// the new map replaces the old one only when the key holds an object.
		if(jsonObject.optJSONObject("requestParameterMap") != null){
			final JSONObject o = jsonObject.optJSONObject("requestParameterMap");
			final Iterator<String> keys = o.keys();
			final Map<String,String> map = new HashMap<String,String>();
			while(keys.hasNext()){
				final String key = keys.next();
				final String value = (String) o.get(key);
				if(value != null){
					map.put(key,value);
				}
			}
			val.setRequestParameterMap(map);
		}
		// Attribute values are read under the same string-only rule, so a non-string value stops
		// the whole fill with an exception.
		if(jsonObject.optJSONObject("requestAttributeMap") != null){
			final JSONObject o = jsonObject.optJSONObject("requestAttributeMap");
			final Iterator<String> keys = o.keys();
			final Map<String,String> map = new HashMap<String,String>();
			while(keys.hasNext()){
				final String key = keys.next();
				final String value = (String) o.get(key);
				if(value != null){
					map.put(key,value);
				}
			}
			val.setRequestAttributeMap(map);
		}
	}
	
	/**
	 * Create a ClientInfo from a JSON string. 
	 * @param jsonString
         * @return ClientInfo
	 */
	public static ClientInfo fromJSON(final String jsonString) {
		ClientInfo returnObject = null;
		// Null, the empty string and the literal text "null" all return null rather than an empty
		// ClientInfo. Any other text must parse as a JSON object, or a RuntimeException carrying
		// the parse error is thrown.
		if(jsonString != null && jsonString.length() > 0 && jsonString.compareTo("null") != 0){
			try{
				final JSONObject jsonObject = new JSONObject(jsonString);
				// The instance is created only after parsing succeeds. A failure inside fillObject
				// discards the partly filled object.
				returnObject = new ClientInfoImpl();
				ClientInfoSerializer.fillObject(jsonObject,returnObject);
			}
			catch (final Exception e) {
				throw new RuntimeException(e);
			}
		}
		return returnObject;
	}
}
