package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IQAgent.java 42648 2012-06-18 15:50:10Z build.user@vcs.example $")
@Deprecated
public interface IQAgent {
	//sets the request and response used by this agent
	void setRequestAndResponse(IQRequestResponseWrapper requestResponse);
	/**
	 * This returns true when the parameters given through setRequestAndResponse are acceptable to
	 * this agent.
	 */
	boolean validateParameters();		
	//generate the response for this agent
	String generateResponse();
	//return the generated response for this agent
	String getResponse();
}
