/*
 * Contract for resolving a service name to its implementation Class and supplying a
 * name-to-class-name map.
 */
package com.renrevia.request;

import java.util.Map;

public interface IQServiceImplMapper
{
	public Class implClassForService(String serviceName)
		throws ClassNotFoundException;

	public boolean isValidServiceName(String className);
	
	public void overrideMap( Map<String, String> serviceNameMap );
}
