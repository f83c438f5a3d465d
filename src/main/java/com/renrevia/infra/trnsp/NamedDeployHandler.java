package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * A DeployHandler that must also provide a name.
 */
@CodeRevision("$Id: NamedDeployHandler.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public interface NamedDeployHandler extends DeployHandler {

	/**
	 * Shown in DeployerThread's log line just before deploy runs.
	 */
	public String getName();

} /* end interface NamedDeployHandler() */
