package com.renrevia.infra.trnsp;

import com.renrevia.infra.Application;
import com.renrevia.infra.ExecutionMode;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * TransportBase.locateInternal calls getInstance only for services with a manager class, passes
 * the mode on, rejects an instance not of the service's impl class, and turns null into
 * TransportInstantiationException.
 */
@CodeRevision("$Id: ServiceManager.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public interface ServiceManager {

	/**
	 * Set context-specific service. The arguments describing how this service
	 * is used within the service manager (cache name, etc.) need to be stored
	 * by the manager.
	 *
	 * @param service Service definition
	 */
	void setService( ContextService service );

	/**
	 * Get instance of service suitable for use within the service manager.
	 *
	 * @param service Service information
	 * @param ctx Application requesting instance (i.e. object handle)
	 * @return Reference to object
	 * @throws TransportException
	 */
	Object getInstance( ContextService service, Application ctx, ExecutionMode mode )
	throws TransportException;

	/**
	 * Remove a service instance from the context.
	 *
	 * @param instance
	 * @param ctx
	 * @throws TransportException
	 */
	void shutdownInstance( Object instance, Application ctx ) throws TransportException;

	/**
	 * Reload will shutdown and then _attempt_ to restart the instance
	 * and return the new/changed instance.  Note that the caller
	 * of this is responsible for replacing the instance _everywhere_
	 * it exists in the infrastructure, with the changed
	 * information.
	 *
	 * @param ctx the owning app context.
	 * @return a new instance (or null if the instance never existed
	 * or previously was shutdown).
	 * @throws TransportException
	 */
	Object reload( Application ctx, ExecutionMode mode ) throws TransportException;

	/**
	 * Report the state of the manager.
	 *
	 * @throws TransportException
	 */
	void dump() throws TransportException;
}
