package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * This interface defines an object that is called when the servlet is
 * launched.
 *
 * @see DeployerThread
 * @see AutoDeployServlet
 */
@CodeRevision("$Id: DeployHandler.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public interface DeployHandler {

	/** Invoked on set-up */
	public void deploy();

} /* end DeployHandler() */
