/*
 * Converts an IQResponseITO to and from XML, and to JSON. Reading XML goes fromXml, fromNode,
 * fillObjectFromXML: the objectResult, errors and warnings of the root element are read into a new
 * IQResponseITOImpl, with records added through its lazily created error/warning response. Writing
 * XML wraps the element text from fillXmlObject in one IQResponseITO element, and writing JSON
 * fills a single JSONObject in fillJsonObject. Both writers take the locale code from the current
 * Execution context, defaulting to en_US, to render each record's localized message.
 */
package com.renrevia.util.ito;

import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ewr.ErrorRecord;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.util.ewr.WarningRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@CodeRevision("$Id: IQResponseSerializer.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public class IQResponseSerializer {

	private static final String RESPONSE_OBJECT = "responseObject";
	private static final String EN_US = "en_US";
	private static final String WARNING = "warning";
	private static final String ERROR = "error";
	private static final String LOCALIZED_MESSAGE = "localizedMessage";
	private static final String FIELD_LIST = "fieldList";
	private static final String VALID = "valid";
	private static final String IQRESPONSE_ITO_CLASS_NAME = "IQResponseITO";
	private static final String WARNINGS = "warnings";
	private static final String SCOPE = "scope";
	private static final String TYPE = "type";
	private static final String KEY = "key";
	private static final String CODE = "code";
	private static final String ERRORS = "errors";
	private static final String OBJECT_RESULT = "objectResult";
	
	/**
	 * Only the content of the root element is read; its tag name is not compared here.
	 */
	public static IQResponseITO fromXml(String xml) {
		Document doc = XMLSerializeHelper.docFromXml(xml);
		Element element = doc.getDocumentElement();
		IQResponseITO ito = fromNode(element);
		return ito;
	}

	protected static IQResponseITO fromNode(Node node) {
		IQResponseITO ito = new IQResponseITOImpl();
		fillObjectFromXML(ito, node);
		return ito;
	}
	
	/**
	 * Parts absent from the XML leave the ito as constructed: a missing or childless objectResult
	 * leaves the result null, and missing or empty errors and warnings add nothing.
	 */
	protected static void fillObjectFromXML(IQResponseITO ito, Node element) {
		// Result Object
		Node objectElement = XMLSerializeHelper.nodeForElement(element, OBJECT_RESULT);

		if(objectElement != null && objectElement.getChildNodes() != null && objectElement.getChildNodes().getLength() > 0) {
			// Only the first child node is deserialized; any further children of objectResult are
			// ignored.
			Node nodeToUse = objectElement.getChildNodes().item(0);
			ito.setObjectResult(IQSerializeUtilities.xmlDeserializeObject(nodeToUse));
		}
		
		// Errors
		Node errorsNode = XMLSerializeHelper.nodeForElement(element, ERRORS);
		if(errorsNode != null){
			NodeList nl = errorsNode.getChildNodes();
			if(nl != null && nl.getLength() > 0) {
				List<ErrorRecord> listToAdd = new ArrayList<ErrorRecord>();
				for(int i = 0; i < nl.getLength(); i++){
					Node errorNode = nl.item(i);
					// Each child of errors becomes one ErrorRecord built from its code, key, type
					// and scope sub-elements, with the type string turned into an ErrorTypeEnum by
					// decode.
					int code = XMLSerializeHelper.intValueFromXml(errorNode, CODE);
					String key = XMLSerializeHelper.stringValueFromXml(errorNode, KEY);
					String type = XMLSerializeHelper.stringValueFromXml(errorNode, TYPE);
					String scope = XMLSerializeHelper.stringValueFromXml(errorNode, SCOPE);
					ErrorRecord error = new ErrorRecord(ErrorTypeEnum.decode(type), scope, key, code);
					listToAdd.add(error);
				}
				ito.getEWR().addErrors(listToAdd);
			}
		}
		
		// Warnings
		Node warningsNode = XMLSerializeHelper.nodeForElement(element, WARNINGS);
		// Parsed the same way as errors, but collected into WarningRecord objects and added as
		// warnings.
		if(warningsNode != null){
			NodeList nl = warningsNode.getChildNodes();
			if(nl != null && nl.getLength() > 0) {
				List<WarningRecord> listToAdd = new ArrayList<WarningRecord>();
				for(int i = 0; i < nl.getLength(); i++){
					Node errorNode = nl.item(i);
					int code = XMLSerializeHelper.intValueFromXml(errorNode, CODE);
					String key = XMLSerializeHelper.stringValueFromXml(errorNode, KEY);
					String type = XMLSerializeHelper.stringValueFromXml(errorNode, TYPE);
					String scope = XMLSerializeHelper.stringValueFromXml(errorNode, SCOPE);
					WarningRecord error = new WarningRecord(ErrorTypeEnum.decode(type), scope, key, code);
					listToAdd.add(error);
				}
				ito.getEWR().addWarnings(listToAdd);
			}
		}
	}

	/**
	 * The IQResponseITO wrapper gives the output a single root element, which fromXml needs to
	 * parse it back.
	 */
	public static String toXml(IQResponseITO ito) {
		StringBuffer sb = new StringBuffer();
		sb.append(XMLSerializeHelper.wrappSimplevalue(IQRESPONSE_ITO_CLASS_NAME, fillXmlObject(ito)));
		return sb.toString();
	}
	
	/**
	 * Elements are appended in the order valid, objectResult, fieldList, errors, warnings, and the
	 * result and field list are skipped when null. Each error carries type, code, key, scope and
	 * localizedMessage, while each warning carries only code, key and localizedMessage. The key
	 * element holds the record's getMessage value, not translated text.
	 */
	public static String fillXmlObject(IQResponseITO ito) {
		StringBuffer sb = new StringBuffer();
		String localeCode = Execution.context().getLocaleCode();

		if(localeCode == null) {
			// Default locale for the localized error and warning messages
			localeCode = EN_US;
		}

		sb.append(XMLSerializeHelper.wrappSimplevalue(VALID, ito.isValid()));
		
		if(ito.getObjectResult() != null){
			sb.append(XMLSerializeHelper.wrappSimplevalue(OBJECT_RESULT, IQSerializeUtilities.xmlSerializeObject(ito.getObjectResult())));
		}

		if(ito.getFieldList() != null) {
			sb.append(XMLSerializeHelper.wrappSimplevalue(FIELD_LIST, IQSerializeUtilities.xmlSerializeObject(ito.getFieldList())));
		}		
		
		// An empty but non-null error list still writes an empty errors element.
		if(ito.getEWR() != null && ito.getEWR().getErrors() != null) {
			StringBuffer errorListSB = new StringBuffer();
			for (Iterator<ErrorRecord> iterator = ito.getEWR().getErrors().iterator(); iterator.hasNext();) {
				StringBuffer errorSB = new StringBuffer();
				ErrorRecord er = iterator.next();
				errorSB.append(XMLSerializeHelper.wrappSimplevalue(TYPE, er.getType()));
				errorSB.append(XMLSerializeHelper.wrappSimplevalue(CODE, er.getCode()));
				errorSB.append(XMLSerializeHelper.wrappSimplevalue(KEY, er.getMessage()));
				errorSB.append(XMLSerializeHelper.wrappSimplevalue(SCOPE, er.getScope()));
				errorSB.append(XMLSerializeHelper.wrappSimplevalue(LOCALIZED_MESSAGE, er.getLocalizedMessage(localeCode)));
				errorListSB.append(XMLSerializeHelper.wrappSimplevalue(ERROR, errorSB.toString()));
			}
			sb.append(XMLSerializeHelper.wrappSimplevalue(ERRORS, errorListSB.toString()));
		}

		if(ito.getEWR() != null && ito.getEWR().getWarnings() != null) {
			StringBuffer errorListSB = new StringBuffer();
			for (Iterator<WarningRecord> iterator = ito.getEWR().getWarnings().iterator(); iterator.hasNext();) {
				StringBuffer errorSB = new StringBuffer();
				WarningRecord er = iterator.next();
				errorSB.append(XMLSerializeHelper.wrappSimplevalue(CODE, er.getCode()));
				errorSB.append(XMLSerializeHelper.wrappSimplevalue(KEY, er.getMessage()));
				errorSB.append(XMLSerializeHelper.wrappSimplevalue(LOCALIZED_MESSAGE, er.getLocalizedMessage(localeCode)));
				errorListSB.append(XMLSerializeHelper.wrappSimplevalue(WARNING, errorSB.toString()));
			}
			sb.append(XMLSerializeHelper.wrappSimplevalue(WARNINGS, errorListSB.toString()));
		}

		return sb.toString();
	}

	public static IQResponseITO fromJSON(String json) {
		return null;
	}

	public static String toJSON(IQResponseITO ito) {
		String result = null;
		// Any failure while building, including a checked exception from fillJsonObject, is
		// rethrown as an unchecked RuntimeException wrapping the cause.
		try{
			JSONObject jsonObject = new JSONObject();
			fillJsonObject(ito, jsonObject);
			result = jsonObject.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Keys are put in the order errors, warnings, responseObject, fieldList, valid, but a
	 * JSONObject does not keep that order in its text. Unlike the XML form, error and warning
	 * entries carry only code, key and localizedMessage, and the result goes under responseObject
	 * rather than objectResult.
	 */
	protected static void fillJsonObject(IQResponseITO ito, JSONObject jsonObject) throws Exception {
		String localeCode = Execution.context().getLocaleCode();
        if(localeCode == null) {
            // Default locale for the localized error and warning messages
            localeCode = EN_US;
        }

		if(ito.getEWR() != null && ito.getEWR().getErrors() != null) {
			JSONArray jsonArray = new JSONArray();
			for (Iterator<ErrorRecord> iterator = ito.getEWR().getErrors().iterator(); iterator.hasNext();) {
				ErrorRecord er = iterator.next();
				JSONObject jsonError = new JSONObject();
				jsonError.put(CODE, er.getCode());
				jsonError.put(KEY, er.getMessage());
				jsonError.put(LOCALIZED_MESSAGE, er.getLocalizedMessage(localeCode));
				jsonArray.put(jsonError);
			}
			jsonObject.put(ERRORS, jsonArray);
		}
		if(ito.getEWR() != null && ito.getEWR().getWarnings() != null) {
			JSONArray jsonArray = new JSONArray();
			for (Iterator<WarningRecord> iterator = ito.getEWR().getWarnings().iterator(); iterator.hasNext();) {
				WarningRecord er = iterator.next();
				JSONObject jsonWarning = new JSONObject();
				jsonWarning.put(CODE, er.getCode());
				jsonWarning.put(KEY, er.getMessage());
				jsonWarning.put(LOCALIZED_MESSAGE, er.getLocalizedMessage(localeCode));
				jsonArray.put(jsonWarning);
			}
			jsonObject.put(WARNINGS, jsonArray);
		}
		
		// objectResult
		if(ito.getObjectResult() == null) {
			// A null result is written as JSONObject.NULL, so the responseObject key is always
			// present as a JSON null instead of being left out.
			jsonObject.put(RESPONSE_OBJECT, JSONObject.NULL);
		} else if(ito.getObjectResult() instanceof IQSerializable) {
			// The object's own JSON text is parsed back into a JSONObject so it nests as an object
			// rather than as a quoted string.
			JSONObject resultJson = new JSONObject(((IQSerializable)ito.getObjectResult()).toJSON());
			jsonObject.put(RESPONSE_OBJECT, resultJson);
		} else if (ito.getObjectResult() instanceof Collection) {
			// This branch is tested after IQSerializable, so a collection that also implements
			// IQSerializable takes the earlier branch; otherwise the serialized text is parsed as
			// a JSONArray.
			String jsonString = IQSerializeUtilities.jsonSerializeObject(ito.getObjectResult()).toString();
			JSONArray resultJson = new JSONArray(jsonString);
			jsonObject.put(RESPONSE_OBJECT, resultJson);
		} else if(ito.getObjectResult() instanceof Map) {
			JSONObject resultJson =  IQSerializeUtilities.serializeJsonMap((Map)ito.getObjectResult());
			jsonObject.put(RESPONSE_OBJECT, resultJson);
		} else {
			// Any other value, such as a String or a number, is put as-is for JSONObject to
			// render.
			jsonObject.put(RESPONSE_OBJECT, ito.getObjectResult());
		}

		// fieldList
		if(ito.getFieldList() != null) {
			// The field list's JSON text must parse as a JSON object, or the JSONException reaches
			// the caller of toJSON as a RuntimeException.
			JSONObject resultJson = new JSONObject(ito.getFieldList().toJSON());
			jsonObject.put(FIELD_LIST, resultJson);
		}

		// valid
		jsonObject.put(VALID, ito.isValid());
		
	}
}
