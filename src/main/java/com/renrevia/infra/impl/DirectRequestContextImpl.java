/*
 * Builds a request context by parsing the "requestXml" parameter of an HTTP request once, at
 * construction, into a target class name, method name, response type and an ordered list of typed
 * parameters, then exposes them through plain getters and setters. Its request type is always
 * "DIRECT". A parse failure is recorded as an application validation error in the current
 * execution context's error record instead of being thrown.
 */
package com.renrevia.infra.impl;

import com.renrevia.infra.Execution;
import com.renrevia.infra.RequestContext;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.util.xml.XMLUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@CodeRevision("$Id: DirectRequestContextImpl.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class DirectRequestContextImpl implements RequestContext{
	private final String requestType = "DIRECT";
	private String methodClass;
	private String requestMethod;
	private String responseType;
	/**
	 * Null until the first addParam or setParams call, and stays null when the XML has no param
	 * elements, so callers must handle null.
	 */
	private List<RequestParam> params;
	
	public DirectRequestContextImpl(HttpServletRequest request) {
		init(request);
	}
	
	@Override
	public  String getRequestType(){
		return requestType;
	}
	
	@SuppressWarnings("unchecked")
	private void init(HttpServletRequest request){
		// A missing parameter gives null here, which fails inside the try below and is reported
		// like any other parse error.
		String requestXml = request.getParameter("requestXml");
		
		try {				
			Document doc = XMLUtil.readXML(new StringReader(requestXml));
			Node mathodClassNode = XMLUtil.getChildByName(doc.getDocumentElement(), "methodClass");
			methodClass = XMLUtil.getStringValue(mathodClassNode);
			Node methodNode = XMLUtil.getChildByName(doc.getDocumentElement(), "requestMethod");
			requestMethod = XMLUtil.getStringValue(methodNode);
			Node responseTypeNode = XMLUtil.getChildByName(doc.getDocumentElement(), "responseType");
			responseType = XMLUtil.getStringValue(responseTypeNode);
			Node methodParamsNode = XMLUtil.getChildByName(doc.getDocumentElement(), "methodParams");
			// Each param child of methodParams becomes one RequestParam, appended in document
			// order, taking its paramClass and format attributes and its text as the value.
			List<Node> list = XMLUtil.getChildNodesByName(methodParamsNode, "param");
			if(list !=null && list.size() > 0){
				for(int i=0;i<list.size() ; i++){
					// The cast assumes every node returned by the name lookup is an element.
					Element paramElement = (Element)list.get(i);
					RequestParam param = new RequestParam();
					param.setParamClass(XMLUtil.getAttribute(paramElement,"paramClass"));
					param.setParamFormat(XMLUtil.getAttribute(paramElement,"format"));
					param.setParamValue(XMLUtil.getStringValue(paramElement));
					addParam(param);
				}
			}
		} catch (Exception e) {
			// The exception is swallowed, so construction still succeeds: fields read before the
			// failure keep their values and the rest stay null.
			Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, requestXml, "request.xml.error", 101, new Object[]{requestXml});
			e.printStackTrace();
		}
	}
	
	public String getMethodClass() {
		return methodClass;
	}
	public void setMethodClass(String methodClass) {
		this.methodClass = methodClass;
	}



	public List<RequestParam> getParams() {
		return params;
	}

	public void setParams(List<RequestParam> params) {
		this.params = params;
	}
	
	/**
	 * Creates the list on first use; duplicates are appended, not merged.
	 */
	public void addParam(RequestParam param){
		if(params == null){
			params = new ArrayList<RequestParam>();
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
		return responseType;
	}

	public void setResponseType(String responseType) {
		this.responseType = responseType;
	}
	
	/**
	 * For Debug
	 */
	@Override
	public String toString()
	{
		final String TAB = "    ";
		String retValue = "";
		// Includes Object's default string (class name and hash code) via super.toString().
		retValue =
			"DirectRequestContextImpl ( "
			+ super.toString() + TAB 
			+ "methodClass = " + this.methodClass + TAB
			+ "requestMethod = " + this.requestMethod + TAB
			+ "responseType = " + this.responseType + TAB
			+ "params = " + this.params + TAB
			
			+ " )";
	
		return retValue;
	}
}
