/*
 * Returns a new IQJavaAgentImpl as the IQAgent on each call; nothing is cached between calls.
 */
package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IQAgentFactory.java 42648 2012-06-18 15:50:10Z build.user@vcs.example $")
@Deprecated
public class IQAgentFactory {
	public static IQAgent getAgentInstance() {
		IQAgent agent = new IQJavaAgentImpl();
		
		return agent;
	}
}
