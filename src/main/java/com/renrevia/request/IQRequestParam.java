package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IQRequestParam.java 42648 2012-06-18 15:50:10Z build.user@corp.example $")
public class IQRequestParam {

	private String paramFormat = null;
	private String paramClass = null;
	private String paramValue = null;
	private boolean isNull = false;
	/**
	 * @return the paramClass
	 */
	public String getParamClass() {
		return paramClass;
	}
	/**
	 * @param paramClass the paramClass to set
	 */
	public void setParamClass(String paramClass) {
		this.paramClass = paramClass;
	}
	/**
	 * @return the paramFormat
	 */
	public String getParamFormat() {
		return paramFormat;
	}
	/**
	 * @param paramType the paramFormat to set
	 */
	public void setParamFormat(String paramType) {
		this.paramFormat = paramType;
	}
	/**
	 * @return the paramValue
	 */
	public String getParamValue() {
		return paramValue;
	}
	/**
	 * @param paramValue the paramValue to set
	 */
	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
	/**
	 * @return the isNull
	 */
	public boolean getIsNull() {
		return isNull;
	}
	/**
	 * @param isNull the isNull to set
	 */
	public void setIsNull(boolean isNull) {
		this.isNull = isNull;
	} 
	@Override
	public String toString() {
		final String TAB = "    ";
		
		String retValue = "";
		
		retValue = "IQRequestParam ( "
			+ super.toString() + TAB
			+ "paramType = " + this.paramFormat + TAB
			+ "paramClass = " + this.paramClass + TAB
			+ "paramValue = " + this.paramValue + TAB
			+ "isNull = " + this.isNull + TAB
			+ " )";
	
		return retValue;
	}

}
