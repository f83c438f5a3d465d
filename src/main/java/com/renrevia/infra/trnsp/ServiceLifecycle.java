package com.renrevia.infra.trnsp;

import com.renrevia.infra.Context;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * Define a service with a lifecycle. Lifecycle methods will be called
 * by the transport at various times.
 */
@CodeRevision("$Id: ServiceLifecycle.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public interface ServiceLifecycle
{

	/**
	 * Shutdown is invoked. At this point, the service is no
	 * longer "fully available".
	 *
	 * @param ctx Application context
	 * @throws TransportException
	 */
	void shutdown( Context ctx ) throws TransportException;

	/**
	 * Is service available to be constructed? Shutdown services can not be
	 * constructed.
	 *
	 * @return true if the service is (still) shutdown
	 */
	boolean isShutdown();
}
