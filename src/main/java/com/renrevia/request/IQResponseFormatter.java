package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.IQResponseITO;

/**
 * serializes and converts the result object to the final output object
 * 
 * 
 */
@CodeRevision("$Id: IQResponseFormatter.java 42648 2012-06-18 15:50:10Z build.user@corp.example $")
public class IQResponseFormatter
{
	/**
	 * checks the output type of the method wrapper and formats the response
	 * into the specified output
	 * @param responseITO
	 *            IQResponseITO
	 * @param methodWrapper
	 *            RequestMethodWrapper
	 * @return String
	 */

	public String processResponse(IQResponseITO<?> responseITO, RequestMethodWrapper methodWrapper)
	{

		if (methodWrapper.getOutputType() != null && methodWrapper.getOutputType().equals("xml"))
		{
			return this.generateXmlOutput(responseITO);
		}
		else if (methodWrapper.getOutputType() != null && methodWrapper.getOutputType().equals("json"))
		{
			return this.generateJSONOutput(responseITO);
		}
		else
		{
			throw new IllegalArgumentException("No response type defined");
		}
	}

	/**
	 * Serialize the content and return xml String
	 * @param responseITO
	 *            IQResponseITO
	 * @return String
	 */
	public String generateXmlOutput(IQResponseITO<?> responseITO)
	{
		String objectXml = responseITO.toXml();
		return objectXml;
	}

	/**
	 * Convert the response to JSON String format
	 * @param responseITO
	 *            IQResponseITO
	 * @return String
	 */
	public String generateJSONOutput(IQResponseITO<?> responseITO)
	{

		String jsonResult = responseITO.toJSON();
		return jsonResult;

	}

}
