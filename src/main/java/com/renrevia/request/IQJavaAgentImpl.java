package com.renrevia.request;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.List;

/**
 * This class is responsible for handling the incoming IQ request. Creates obj
 * that contains all the imformation required to make method call and inititate
 * it just before serializing the response.
 */

@CodeRevision("$Id: IQJavaAgentImpl.java 42648 2012-06-18 15:50:10Z build.user@corp.example $")
@Deprecated
public class IQJavaAgentImpl implements IQAgent
{

	public static final String LOCALE_CODE = "localeCode";
	public static final String USER_NAME = "userName";
	public static final String REPOSITORY_REF_KEY = "repositoryRefKey";
	
	private IQRequestResponseWrapper wrapper = null;
	
	/**
	 * Main method that takes care of invoking methods and generating the output
	 */
	@Override
	public String generateResponse()
	{
		return getResponse();
	}

	@Override
	public void setRequestAndResponse(IQRequestResponseWrapper wrapper)
	{
		this.wrapper = wrapper;
	}
	
	/**
	 * Checks for valid strings within the request method and parameter values
	 */
	@Override
	public boolean validateParameters()
	{

		boolean result = true;

		if (wrapper != null)
		{// check request type
			if (!checkString(wrapper.getRequestReader().getRequestMethod()))
			{
				result = false;
			}

			List<IQRequestParam> paramValues = wrapper.getRequestReader().getParams();

			if (paramValues != null && paramValues.size() > 0)
			{
				for (int i = 0; i < paramValues.size(); i++)
				{
					if (!checkString(paramValues.get(i).getParamValue()))
					{
						result = false;
					}
				}
			}
		}
		else
		{
			result = false;
		}
		return result;
	}

	/**
	 * Placeholder for basic validation; currently accepts every value
	 */
	private boolean checkString(String val)
	{
		boolean res = true;

		return res;
	}

	/**
	 * Calls the MethodWrapper builder which forms the method wrapper from the
	 * request wrapper
	 */

	private RequestMethodWrapper assembleMethodWrapper()
	{

		MethodWrapperBuilder methodWrapperBuilder = new MethodWrapperBuilder();

		RequestMethodWrapper methodWrapper = methodWrapperBuilder.assembleMethodWrapper(this.wrapper);

		return methodWrapper;
	}

	/**
	 * Invokes the java client processor for passing the final methodWrapper and
	 * generate the response
	 */

	@Override
	public String getResponse()
	{
		RequestMethodWrapper methodWrapper = this.assembleMethodWrapper();

		if (wrapper.getRequestReader() != null && wrapper.getRequestReader().getRequestInfo() != null)
		{
			ArchExecution.archContext().setRequestInfo(wrapper.getRequestReader().getRequestInfo());
		}

		ClientProcessor client = ClientProcessorFactory.getClientInstance();

		String iqResponse = client.processRequest(methodWrapper);

		return iqResponse;
	}

}
