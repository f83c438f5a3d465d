/*
 * Resolves the wrapper's service name to an implementation class through the shared mapper from
 * IQServiceMapperFactory, creates an instance, calls the named method on it by reflection with the
 * wrapper's argument and type arrays, and formats the result. Failures are not propagated: each
 * caught exception adds an error to the execution context's EWR. The finally block then attaches
 * that EWR and serializes the response, so a string comes back on both the success and failure
 * paths, as long as the formatter accepts the wrapper's output type.
 */
package com.renrevia.request;

import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ewr.ErrorTypeEnum;
import com.renrevia.util.ito.IQResponseITO;
import com.renrevia.util.ito.IQResponseITOImpl;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.MethodUtils;

/**
 * Handles the implementation of how a java request handler invokes the method
 * on existing IQ server
 * 
 * 
 */
@CodeRevision("$Id: IQJavaClientProcessor.java 42648 2012-06-18 15:50:10Z build.user@corp.example $")
@Deprecated
public class IQJavaClientProcessor implements ClientProcessor
{
	/**
	 * Main method that processes the request and returns the formatted output
	 */
	@Override
	public String processRequest(RequestMethodWrapper methodWrapper)
	{
		Class objectClass = null;
		Object classInstance = null;
		Object result = null;
		String output = null;

		IQResponseITO iqresponse = new IQResponseITOImpl();

		try
		{
			RequestLogEvents.logDebugServiceRequest(methodWrapper.getClassForMethod(), methodWrapper.getMethodToCall());
			objectClass = IQServiceMapperFactory.getInstance().implClassForService(methodWrapper.getClassForMethod());

			// Needs an accessible no-argument constructor; otherwise this throws
			// InstantiationException or IllegalAccessException, handled below.
			classInstance = objectClass.newInstance();
			RequestLogEvents.logDebugServiceClass(objectClass.getName());

			// The per-argument debug loop runs only when this log check passes.
			if (Execution.context().log().shouldLog(4))
			{
				if (methodWrapper.getArgArray() != null && methodWrapper.getArgArray().length > 0)
				{
					for (int i = 0; i < methodWrapper.getArgArray().length; i++)
					{
						// Pairs arguments and types by index, so the type array must be at least
						// as long as the argument array.
						RequestLogEvents.logDebugServiceArguments(methodWrapper.getTypeArray()[i], methodWrapper.getArgArray()[i]);
					}
				}
			}

			// MethodUtils finds a method with this name that is compatible with the given
			// parameter types and invokes it; anything the service method throws arrives wrapped
			// in InvocationTargetException.
			result = MethodUtils.invokeMethod(classInstance, methodWrapper.getMethodToCall(), methodWrapper.getArgArray(), methodWrapper.getTypeArray());

			iqresponse.setObjectResult(result);

		}
		catch (ClassNotFoundException e)
		{
			// The class name could not be resolved by the mapper; the error is keyed and
			// parameterised by that service name.
			Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, methodWrapper.getClassForMethod(), "class.not.found", 101,
					new Object[]
					{ methodWrapper.getClassForMethod() });
			e.printStackTrace();
		}
		catch (InstantiationException e)
		{
			Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, methodWrapper.getClassForMethod(), "class.not.found", 101,
					new Object[]
					{ methodWrapper.getClassForMethod() });
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			// This catch also covers access failures from newInstance above, but the error is
			// keyed by the method name.
			Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, methodWrapper.getMethodToCall(), "class.not.found", 101,
					new Object[]
					{ methodWrapper.getMethodToCall() });
			e.printStackTrace();
		}
		catch (NoSuchMethodException e)
		{
			// No method with a compatible signature exists on the implementation class.
			Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, methodWrapper.getMethodToCall(), "service.not.found", 101,
					new Object[]
					{ methodWrapper.getMethodToCall() });
			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{
			Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, methodWrapper.getMethodToCall(), "service.error", 101,
					new Object[]
					{ methodWrapper.getMethodToCall() });
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			// Catches everything else, including runtime exceptions from the mapper lookup or the
			// argument logging, so those also end in a formatted response.
			Execution.context().getEWR().addError(ErrorTypeEnum.APPLICATION_VALIDATION, methodWrapper.getMethodToCall(), "service.error", 101,
					new Object[]
					{ methodWrapper.getMethodToCall() });
			e.printStackTrace();
		}
		finally
		{
			// The EWR holds the errors added above, plus any already recorded in the same context.
			iqresponse.setEWR(Execution.context().getEWR());

			output = this.processOutput(iqresponse, methodWrapper);
		}

		return output;
	}

	/**
	 * Passes the result object to the xml or json serializer
	 */
	public String processOutput(IQResponseITO<?> result, RequestMethodWrapper methodWrapper)
	{
		// A new formatter is created on each call; it picks XML or JSON from the wrapper's output
		// type and throws IllegalArgumentException for any other value, which leaves this method
		// uncaught from the finally block.
		IQResponseFormatter responseFormatter = new IQResponseFormatter();
		return responseFormatter.processResponse(result, methodWrapper);
	}

}
