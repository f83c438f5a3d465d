/*
 * Debug entry points that run a service request XML through the request agent under a fixed
 * execution context. Both public methods put a locale, repository key and user ID on the context
 * and call processService. They reset the context in finally, so it is cleared even when
 * processing throws. processService checks the request and response types, then has the agent
 * check the parameters and build the response.
 */
package com.renrevia.connector;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.request.IQAgent;
import com.renrevia.request.IQAgentFactory;
import com.renrevia.request.IQRequestReader;
import com.renrevia.request.IQRequestResponseWrapper;
import com.renrevia.request.IQValidRequestTypes;
import com.renrevia.request.IQValidResponseType;

/**
 * Test service entry points and agent. Used for debugging
 */
@CodeRevision("$Id: Test.java 42648 2012-06-18 15:50:10Z dev.user@mail.example $")
public class Test
{

	/**
	 * Processes the service request in the given XML
	 * 
	 * @param authenticateXML
	 *            Service request XML
	 * @return Response from service
	 */
	public String authenticate(String authenticateXML)
	{
		System.err.println("processing authenticate");
		String response = null;
		try
		{
			ArchExecution context = ArchExecution.assureContext();
			context.setLocaleCode("en_US");
			context.setRepositoryRefKey("GILTEST");
			context.setUserID("00440778380b701105f241443007fed");

			System.err.println(" authenticateXML " + authenticateXML);

			response = processService(authenticateXML);
		}
		finally
		{
			// Validation errors from processService escape as exceptions, so this reset is the
			// only cleanup on that path.
			ArchExecution.resetContext();
		}
		return response;
	}

	public String processRequest(String tokenXML, String requestXML)
	{
		String response = null;
		try
		{
			ArchExecution context = ArchExecution.assureContext();
			context.setLocaleCode("en_US");
			context.setRepositoryRefKey("GILTEST");
			context.setUserID("00440778380b701105f241443007fed");

			System.err.println("Got " + tokenXML + " and " + requestXML);

			// The token XML is only logged here and is never checked.
			response = processService(requestXML);
		}
		finally
		{
			ArchExecution.resetContext();
		}
		return response;
	}

	private static String processService(String requestXml)
	{

		System.err.println("Processing SERVICE Request :)");

		String result = null;

		IQRequestReader reader = new IQRequestReader(requestXml);
		System.err.println("Reader = " + reader);
		// A bad request or response type escapes to the caller as IllegalArgumentException rather
		// than giving a null result.
		if (validateRequest(reader))
		{
			System.err.println("Request is valid");
			IQAgent agent = IQAgentFactory.getAgentInstance();
			IQRequestResponseWrapper wrapper = new IQRequestResponseWrapper(reader);
			agent.setRequestAndResponse(wrapper);
			// Failed parameter validation gives a null result instead of an exception.
			if (agent.validateParameters())
			{
				System.err.println("Agent - parameters are valid");
				result = agent.getResponse();
				System.err.println("Agent - result = " + result);

				System.out.println(result);

			}
			else
				System.err.println("Agent could not validate parameters");
		}
		else
		{
			System.err.println("Not a valid request :(");
		}

		System.err.println("Service Result = " + result);

		return result;

	}

	public static boolean validateRequest(IQRequestReader reader)
	{
		boolean result = false;

		// Both checks run before either is tested, so a bad request type is reported even when the
		// response type is also bad.
		boolean validRequest = IQValidRequestTypes.validateRequestType(reader);
		boolean validResponse = IQValidResponseType.validateResponseType(reader);

		if (!validRequest)
		{
			System.out.println("BAD REQUEST TYPE");
			throw new IllegalArgumentException("Bad request type");
		}

		if (!validResponse)
		{
			System.out.println("BAD RESPONSE TYPE");
			throw new IllegalArgumentException("Bad response type");
		}

		// Reached only when both checks passed, so this is always true.
		result = (validRequest && validResponse);
		return result;
	}
}
