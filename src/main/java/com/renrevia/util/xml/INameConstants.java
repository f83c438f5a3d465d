package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Name Constants used for nodes
 * Explanations are given next to the name value for each constant
 */
@CodeRevision("$Id: INameConstants.java 42648 2012-06-18 15:50:10Z dev@corp.example $")
public interface INameConstants
{
	/** The name of a binary node */
	public static final String BINARY 		= "binary";
	
	/** The node is set to true */
	public static final String TRUE			= "true";
}//interface
