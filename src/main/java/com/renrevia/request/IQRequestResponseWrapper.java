/*
 * Pairs the servlet request and response with an IQRequestReader. The servlet constructor parses
 * the "requestXml" parameter at once, so a bad or missing request makes construction throw the
 * reader's RuntimeException. When the "requestInfoXml" parameter holds non-blank XML, it attaches
 * the deserialized RequestInfo to that reader. The second constructor takes an already built
 * reader and leaves both servlet objects null.
 */
package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.search.RequestInfo;
import com.renrevia.search.impl.serialize.RequestInfoSerializer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * RequestReader and the request , response object containing the actual HTTP
 * request and response objects
 * 
 */

@CodeRevision("$Id: IQRequestResponseWrapper.java 42648 2012-06-18 15:50:10Z build.user@corp.example $")
public class IQRequestResponseWrapper {
	private HttpServletRequest request = null;

	private HttpServletResponse response = null;

	private IQRequestReader requestReader = null;

	public IQRequestResponseWrapper(HttpServletRequest request,
			HttpServletResponse response) {
		this.request = request;
		this.response = response;

		// An absent parameter yields null, which the reader reports as an error and rethrows.
		String requestXml = request.getParameter("requestXml");

		requestReader = new IQRequestReader(requestXml);

		String requestInfoXml = request.getParameter("requestInfoXml");

		// With a blank or absent parameter, requestInfo stays null, and callers such as
		// IQJavaAgentImpl check for that before using it.
		if (requestInfoXml != null && requestInfoXml.trim().length() > 0) {
			RequestInfo info = RequestInfoSerializer.fromXml(requestInfoXml);
			requestReader.setRequestInfo(info);
		}
	}

	/**
	 * Used without a servlet context; getRequest and getResponse return null until their setters
	 * are called.
	 */
	public IQRequestResponseWrapper(IQRequestReader reader) {
		this.requestReader = reader;
	}

	/**
	 * @return the request
	 */
	public HttpServletRequest getRequest() {
		return request;
	}

	/**
	 * @param request
	 *            the request to set
	 */
	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * @return the requestReader
	 */
	public IQRequestReader getRequestReader() {
		return requestReader;
	}

	/**
	 * @param requestReader
	 *            the requestReader to set
	 */
	public void setRequestReader(IQRequestReader requestReader) {
		this.requestReader = requestReader;
	}

	/**
	 * @return the response
	 */
	public HttpServletResponse getResponse() {
		return response;
	}

	/**
	 * @param response
	 *            the response to set
	 */
	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	@Override
	public String toString() {
		final String TAB = "    ";

		String retValue = "";

		retValue = "IQRequestResponseWrapper ( " + super.toString() + TAB
				+ "request = " + this.request + TAB + "response = "
				+ this.response + TAB + "requestReader = "
				+ this.requestReader + TAB + " )";

		return retValue;
	}

}
