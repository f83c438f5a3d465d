/*
 * Holds one method argument parsed from request XML as three strings: its class name, its format
 * and its raw text value, each null until set. There is no validation or conversion.
 */
package com.renrevia.infra.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: RequestParam.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class RequestParam {
	private String paramFormat = null; 
	private String paramClass = null;
	private String paramValue = null;
	
	public String getParamClass() {
		return paramClass;
	}
	public void setParamClass(String paramClass) {
		this.paramClass = paramClass;
	}
	public String getParamFormat() {
		return paramFormat;
	}
	/**
	 * Stores into paramFormat; toString labels this field "paramType".
	 */
	public void setParamFormat(String paramType) {
		this.paramFormat = paramType;
	}
	public String getParamValue() {
		return paramValue;
	}
	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
	
	@Override
	public String toString()
	{
		final String TAB = "    ";
		String retValue = "";
		retValue =
			"IQRequestParam ( "
			+ super.toString() + TAB 
			+ "paramType = " + this.paramFormat + TAB
			+ "paramClass = " + this.paramClass + TAB
			+ "paramValue = " + this.paramValue + TAB
			
			+ " )";
	
		return retValue;
	}

}
