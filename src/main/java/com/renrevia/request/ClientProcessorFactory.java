/*
 * Hands out a new IQJavaClientProcessor as the ClientProcessor on every call; no instance is
 * cached or shared.
 */
package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: ClientProcessorFactory.java 42648 2012-06-18 15:50:10Z build.user@vcs.example $")
@Deprecated
public class ClientProcessorFactory {
	public static ClientProcessor getClientInstance() {
		ClientProcessor proc = new IQJavaClientProcessor(); 
		return proc;
	}
}
