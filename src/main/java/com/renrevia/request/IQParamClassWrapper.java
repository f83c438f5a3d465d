/*
 * Holds a value together with a Class object. Both fields start null, and nothing checks that the
 * value is an instance of the class.
 */
package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * holds the paramValue and paramClass obtained from IQRequestReader
 * 
 * 
 * 
 */

@CodeRevision("$Id: IQParamClassWrapper.java 42648 2012-06-18 15:50:10Z build.user@corp.example $")
public class IQParamClassWrapper {

	private Object value = null;

	private Class classForValue = null;

	public IQParamClassWrapper() {

	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Class getClassForValue() {
		return classForValue;
	}

	public void setClassForValue(Class classForValue) {
		this.classForValue = classForValue;
	}

	/**
	 * Sets both fields at once so the pair cannot be left half updated by separate setter calls.
	 */
	public void setValueAndClass(Object val,Class clazz)
	{
		this.classForValue = clazz;
		this.value = val;
	}
}
