/*
 * Parses an IQ request XML string during construction into the target method class, the method
 * name, the response type and an ordered list of IQRequestParam objects. Each param element
 * provides the paramClass, format, encoding and isNull attributes. Its value is taken according to
 * its format and then optionally URL- or Base64-decoded. Any parsing failure records an error in
 * the execution context's EWR and is rethrown as a RuntimeException, so the constructor either
 * finishes with every param read or throws. The params field stays null when the request has no
 * param elements.
 */
package com.renrevia.request;

import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.RequestInfo;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.util.ito.XMLSerializeHelper;
import com.renrevia.util.xml.XMLUtil;

import java.io.StringReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A java object for the actual IQ request
 * 
 * 
 */
@CodeRevision("$Id: IQRequestReader.java 42648 2012-06-18 15:50:10Z build.user@corp.example $")
public class IQRequestReader {

	/**
	 * The targeted method class of the request
	 */
	private String methodClass = null;

	/**
	 * request method name of the method class,
	 */
	private String requestMethod = null;

	/**
	 * responseType element of the requestXml
	 */
	private String responseType = null;

	/**
	 * List of parameter objects in Request XML
	 */
	private List<IQRequestParam> params = null;

	/**
	 * Request info attached to the request
	 */
	private RequestInfo requestInfo = null;

	/**
	 * Map parameters to objects
	 * @param requestXml
	 *            Request XML
	 */
	public IQRequestReader(String requestXml) {
		// A null string makes the StringReader throw, which readRequest's catch turns into a
		// recorded error and a RuntimeException.
		this.readRequest(requestXml);
	}

	/**
	 * Formulates requestReader object using the requestXml sent to IQ Server
	 * 
	 * @param requestXml
	 */
	@SuppressWarnings("unchecked")
	private void readRequest(String requestXml) {

		try {
			Document doc = XMLUtil.readXML(new StringReader(requestXml));

			Node mathodClassNode = XMLUtil.getChildByName(doc
					.getDocumentElement(), "methodClass");
			methodClass = XMLUtil.getStringValue(mathodClassNode);

			Node methodNode = XMLUtil.getChildByName(doc.getDocumentElement(),
					"requestMethod");
			requestMethod = XMLUtil.getStringValue(methodNode);

			Node responseTypeNode = XMLUtil.getChildByName(doc
					.getDocumentElement(), "responseType");
			responseType = XMLUtil.getStringValue(responseTypeNode);

			Node methodParamsNode = XMLUtil.getChildByName(doc
					.getDocumentElement(), "methodParams");

			List<Node> list = XMLUtil.getChildNodesByName(methodParamsNode, "param");

			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					Element paramElement = (Element) list.get(i);
					IQRequestParam param = new IQRequestParam();
					param.setParamClass(XMLUtil.getAttribute(paramElement,"paramClass"));
					param.setParamFormat(XMLUtil.getAttribute(paramElement,"format"));
					String encoding = XMLUtil.getAttribute(paramElement,"encoding");
					// Boolean's String constructor gives true only for "true" in any case; a
					// missing or other value gives false.
					param.setIsNull(new Boolean(XMLUtil.getAttribute(paramElement,"isNull")));
					// Params marked null keep a null value but are still added below, so list
					// positions match the XML order.
					if (!param.getIsNull()) {
						String paramValue = null;
						// A param without a format gives a null here, and the resulting exception
						// ends parsing through the catch below.
						if (param.getParamFormat().equalsIgnoreCase("xml")) {
							if (paramElement.getChildNodes() != null && paramElement.getChildNodes().getLength() > 0) {
								// Serializes only the first element child, skipping any text
								// before it; later elements are ignored, and with no element child
								// the value stays null.
								for (int j = 0; j < paramElement.getChildNodes().getLength(); j++) {
									Node child = paramElement.getChildNodes().item(j);
									if (child.getNodeType() == Node.ELEMENT_NODE) {
										Element xmlParam = (Element) child;
										paramValue = XMLSerializeHelper.print(xmlParam);
										break;
									}
								}
							}
						} else
						if (param.getParamFormat().equalsIgnoreCase("json")) {
							// JSON and every other format take the element's text value the same
							// way.
							paramValue = XMLUtil.getStringValue(paramElement);
						} else {
							paramValue = XMLUtil.getStringValue(paramElement);
						}

						// Decoding happens only for a non-blank encoding; the comparisons below
						// are case-sensitive, and any other encoding leaves the value as is.
						if (paramValue != null && encoding != null && encoding.trim().length() > 0)
						{
							if (encoding.equals(URL_ENCODED))
							{
								// Turns %XX escapes and '+' into characters, e.g. "a%20b+c"
								// becomes "a b c".
								paramValue = URLDecoder.decode(paramValue, "UTF-8");
							}
							else
							if (encoding.equals(BASE64_ENCODED))
							{
								// Decodes the Base64 text and reads the bytes as UTF-8, e.g.
								// "aGk=" becomes "hi".
								paramValue = new String(Base64.decodeBase64(paramValue.getBytes()),"UTF-8");
							}
						}

						param.setParamValue(paramValue);
					}
					this.addParam(param);
				}
			}
		} catch (Exception e) {
			// The whole request XML is passed as the error argument.
			Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, "RequestReader", "request.xml.error", 101,new Object[] { requestXml });
			throw new RuntimeException(e);
		}

	}

	private static final String URL_ENCODED = "url";
	private static final String BASE64_ENCODED = "base64";
	
	
	public String getMethodClass() {
		return methodClass;
	}

	public void setMethodClass(String methodClass) {
		this.methodClass = methodClass;
	}

	public List<IQRequestParam> getParams() {
		return params;
	}

	public void setParams(List<IQRequestParam> params) {
		this.params = params;
	}

	/**
	 * Creates the list on first use, which is why the params field stays null for a request
	 * without params.
	 */
	public void addParam(IQRequestParam param) {
		if (params == null) {
			params = new ArrayList<IQRequestParam>();
		}
		params.add(param);
	}

	public String getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(String requestMethos) {
		this.requestMethod = requestMethos;
	}

	public String getResponseType() {
		return this.responseType;
	}

	public void setResponseType(String responseType) {
		this.responseType = responseType;
	}

	public RequestInfo getRequestInfo() {
		return requestInfo;
	}

	public void setRequestInfo(RequestInfo requestInfo) {
		this.requestInfo = requestInfo;
	}

	@Override
	public String toString() {
		final String TAB = "    ";

		String retValue = "";

		retValue = "IQRequestReader ( " + super.toString() + TAB + "methodClass = "
				+ this.methodClass + TAB + "requestMethod = "
				+ this.requestMethod + TAB + "responseType = "
				+ this.responseType + TAB + "params = " + this.params + TAB
				+ "clientRequestData = " + this.requestInfo + TAB + " )";

		return retValue;
	}

}
