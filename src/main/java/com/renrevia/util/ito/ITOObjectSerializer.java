package com.renrevia.util.ito;

import com.renrevia.request.IQITOImplMapperFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * Static helpers that serialize only IQSerializable values and rebuild ITOs from JSON.
 */
public class ITOObjectSerializer
{

	/** Deserialize the object in the child node of the specified element. */
	public static Object deserializeXML(Node node)
	{
		Object xmlDeserializeObject = null;
		
		// A null node, or one without a usable child node, yields null.
		if (node != null) {
			Node nodeToUse = XMLSerializeHelper.getFirstValidChildNode(node);
			if (nodeToUse != null) {
				xmlDeserializeObject = IQSerializeUtilities.xmlDeserializeObject(nodeToUse);
			}
		}

		return xmlDeserializeObject;
	}

	public static String serializeXML(Object val)
	{
		// Returns an empty string for null and for values that are not IQSerializable.
		String result = "";
		if ((val != null) && (val instanceof IQSerializable))
		{
			IQSerializable<?> serializable = (IQSerializable<?>)val;
			result = serializable.toXml();
		}
		return result;
	}
	
	public static JSONObject serializeJSON(Object val) throws JSONException
	{
		// Returns null for null and for values that are not IQSerializable.
		JSONObject result = null;
		if ((val != null) && (val instanceof IQSerializable))
		{
			IQSerializable<?> serializable = (IQSerializable<?>)val;
			result = new JSONObject(serializable.toJSON());
		}
		return result;
	}

	// The object being passed in is expected to be a JSONObject. We will check if it has an ITO class
	// name in the JSONObject, and if so we will try to build an instance of it using the fromJSON() 
	// method.
	
	public static Object deserializeJSON(Object value) throws JSONException
	{
		Object result = null;
		if ((value != null) && (value instanceof JSONObject))
		{
			JSONObject json = (JSONObject)value;
			// getString throws JSONException when itoModeClass is absent. A name that is not an
			// ITO class yields null.
			String modeClassName = json.getString(IQSerializeConstants.ITO_MODE_CLASS);
			if (IQITOImplMapperFactory.getInstance().classIsIto(modeClassName)) {
				try {
					// The new instance serves only to call fromJSON, and the object it returns
					// becomes the result. Any failure is rethrown as a RuntimeException.
					result = IQITOImplMapperFactory.getInstance().implClassForIto(modeClassName).newInstance();
					IQSerializable serializable = (IQSerializable)result;
					result = serializable.fromJSON(json.toString());
				} catch (Throwable e) {
					throw new RuntimeException(e);
				}
			}
		}
		return result;
	}

}
