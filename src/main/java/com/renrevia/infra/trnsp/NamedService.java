package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Extended by ManagedService, so every managed service reports a name.
 */
@CodeRevision("$Id: NamedService.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public interface NamedService {

	/** Gets the name of the service */
	public String getServiceName();

} /* end interface NamedService */
