package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the container for the calling wire for executing an Renrevia request against the java agent.
 */

@CodeRevision("$Id: RequestMethodWrapper.java 42648 2012-06-18 15:50:10Z developer@vcs.example $")
public class RequestMethodWrapper
{

	private String classForMethod = null;
	private String methodToCall = null;
	private String outputType = null; //passed along to java agent to serialize response to desired output format

	private List<Object> parameters = new ArrayList<Object>();
	private List<Class> parameterClasses = new ArrayList<Class>();

	/**
	 * @return the methodToCall
	 */
	public String getMethodToCall()
	{
		return methodToCall;
	}

	/**
	 * @param methodToCall the methodToCall to set
	 */
	public void setMethodToCall(String methodToCall)
	{
		this.methodToCall = methodToCall;
	}

	/**
	 * @return the parameters
	 */
	public List<Object> getParameters()
	{
		return parameters;
	}

	/**
	 * @param parameters the parameters to set
	 */
	private void setParameters(List<Object> parameters)
	{
		this.parameters = parameters;
	}

	/**
	 * @param parameter add the parameter
	 */
	private void addParameter(Object parameter)
	{
		parameters.add(parameter);
	}

	/**
	 * @return the parameterClasses
	 */
	public List<Class> getParameterClasses()
	{
		return parameterClasses;
	}

	/**
	 * @param parameterClasses the parameterClasses to set
	 */
	private void setParameterClasses(List<Class> parameterClasses)
	{
		this.parameterClasses = parameterClasses;
	}

	/**
	 * @param clazz the class to add
	 */
	private void addParameterClass(Class clazz)
	{
		parameterClasses.add(clazz);
	}

	/**
	 * Adds the value and its class from the given wrapper.
	 * @param wrapper the parameter value and class
	 */
	public void addParamAndClass(IQParamClassWrapper wrapper){
		addParameter(wrapper.getValue());
		addParameterClass(wrapper.getClassForValue());
	}

	/**
	 * Utility to return Object array
	 */
	public Object[] getArgArray(){
		return parameters.toArray();
	}

	/**
	 * Utility to return Class array
	 */
	public Class[] getTypeArray(){
		Class[] a = new Class[parameterClasses.size()];
		return parameterClasses.toArray(a);
	}

	public String getClassForMethod()
	{
		return classForMethod;
	}

	public void setClassForMethod(String classForMethod)
	{
		this.classForMethod = classForMethod;
	}

	/**
	 * @return the outputType
	 */
	public String getOutputType()
	{
		return outputType;
	}

	/**
	 * @param outputType the outputType to set
	 */
	public void setOutputType(String outputType)
	{
		this.outputType = outputType;
	}
}
