/*
 * Calls a service method by name on an implementation object through reflection, turning String
 * arguments back into enum constants where the parameter is an enum. Each public method with that
 * name is tried in turn. The first call that succeeds returns its result. A failed call is kept
 * and later overloads are tried, so only the last failure is rethrown, and null comes back when no
 * name matches.
 */
package com.renrevia.connector;

import java.lang.reflect.Method;
import java.util.List;

public class ServiceCallHandler
{

	public static Object makeServiceCall(Object serviceImpl, String serviceMethod, List<Object> params) throws Exception
	{
		Class serviceClass = serviceImpl.getClass();
		Exception exception = null;

		// Loop through the methods and find one that matches
		Method method = null;
		Method methods[] = serviceClass.getMethods();
		for (Method nextMethod : methods)
		{
			if (nextMethod.getName().equals(serviceMethod))
			{
				method = nextMethod;
				// If the serviceimplementation had enums, then we had to change them
				// to strings, so change them back
				Class[] parameterTypes = method.getParameterTypes();
				for (int i = 0; i < parameterTypes.length; i++)
				{
					Class paramClass = parameterTypes[i];
					if (paramClass.isEnum() && params != null)
					{
						Object currentParamValue = params.get(i);
						if (currentParamValue != null && String.class.isAssignableFrom((currentParamValue.getClass())))
						{
							// This changes the caller's list in place, so later overloads see the
							// enum. An unknown name makes valueOf throw outside the try, which
							// ends the search at once.
							Enum enumToUse = Enum.valueOf(paramClass, (String) params.get(i));
							params.set(i, enumToUse);
						}
					}
				}
				// Perform the call
				try
				{
					Object result = null;
					if (params != null)
						result = method.invoke(serviceImpl, params.toArray());
					else
						result = method.invoke(serviceImpl);
					return result;
				}
				catch (Exception e)
				{
					exception = e;
				}
			}
		}

		if (exception != null)
			throw exception;
		return null;
	}

	public static Class[] getTypeArray(List<Class> params)
	{
		Class[] typeArray = new Class[params.size()];
		typeArray = params.toArray(typeArray);
		return typeArray;
	}
}
