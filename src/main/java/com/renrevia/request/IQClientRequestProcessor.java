/*
 * Holds only a public static log4j logger named after this class, which any code can read or
 * replace.
 */
package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

import org.apache.log4j.Logger;

@Deprecated @CodeRevision("$Id: IQClientRequestProcessor.java 42648 2012-06-18 15:50:10Z build.user@vcs.example $")
public class IQClientRequestProcessor {
	
	public static Logger logger = Logger.getLogger( IQClientRequestProcessor.class );
	
}
