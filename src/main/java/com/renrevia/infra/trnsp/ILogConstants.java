package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Transport related log constants for use in log method calls.
 */
@CodeRevision("$Id: ILogConstants.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public interface ILogConstants extends com.renrevia.log.ILogConstants {

	/** A configuration parsing error has occured. */
	public static final String NO_CONFIGURATION
	= "NO_CONFIGURATION";

} /* end interface ILogConstants extends com.renrevia.log.ILogConstants*/
