package com.renrevia.infra.trnsp;

import com.renrevia.infra.Application;
import com.renrevia.infra.ExecutionMode;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.Map;
import java.util.UUID;

/**
 * The Transport interface represents the methods of an api transport.
 */
@CodeRevision("$Id: Transport.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public interface Transport {

	/**
	 * Deploy this transport.
	 * @throws TransportException
	 */
	void deployTransport() throws TransportException;

	/**
	 * Locate a service relative to a particular application
	 *
	 * @param ctx App to use
	 * @param serviceName Service to find
	 * @return Reference to Service
	 * @throws TransportException
	 */
	Object locate( Application ctx, String serviceName, ExecutionMode mode ) throws TransportException;

	/**
	 * Deploy information contained in the application context and
	 * return the map of services.
	 *
	 * @param ctx Application context
	 */
	Map<String,Object> deployApplication( Application ctx ) throws TransportException;

	/**
	 * Register information contained in the application context. This
	 * is used when needing access only to embedded services.
	 *
	 * @param ctx Application context
	 */
	void registerApplication( Application ctx ) throws TransportException;

	/**
	 * Undeploy information contained in the application context.
	 *
	 * @param ctx Application context
	 * @throws TransportException
	 */
	void undeployApplication( Application ctx ) throws TransportException;

	/**
	 * Import information contained in the application context and
	 * return a map of service definitions.
	 *
	 * @param ctx Application context
	 * @return Map of service definitions
	 */
	Map<String,Object> importApplication( Application ctx ) throws TransportException;

	/**
	 * Invalidate a service of this transport. To be called by service
	 * instances.
	 *
	 * @param app ApplicationContext involved
	 * @param cs ContextService entry to invalidate
	 * @throws TransportException
	 */
	void invalidateService(Application app, ContextService cs)
	throws TransportException;

	/**
	 * A name assigned for use within properties and configuration information
	 * @return The required name.
	 */
	String getName();

	/**
	 * Assign the UUID for this transport once it is created.
	 */
	void setUUID(UUID uuid);

	/**
	 * Return the UUID assigned to this transport.
	 */
	UUID getUUID();
}
