package com.renrevia.infra.trnsp;

import com.renrevia.config.ConfigException;
import com.renrevia.config.Key;
import com.renrevia.infra.Application;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ExecutionMode;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.Instance;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Base class for remote/local transports.
 */
@CodeRevision("$Id: TransportBase.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public abstract class TransportBase implements Transport {

	/** Internal name describing the type of Transport */
	protected String				name;

	/**
	 * First level services map: context 2 each defined service. This
	 * map contains at one level:
	 * Application 2 Service Map (2 ContextService services)
	 */
	protected Map<UUID,Map<String,Object>> context2ServicesMap =
		new HashMap<UUID,Map<String,Object>>();

	/**
	 * Service Configuration definition map. This map contains at one level:
	 * Application 2 ContextService Map (2 serviceConfigurations)
	 */
	protected Map<UUID,Map<String,Object>> context2ServicesDefinitionMap =
		new HashMap<UUID,Map<String,Object>>();

	/** Identifier of this transport, set once */
	protected UUID uuid;	// unique per instance

	/** Create a non-operational transport */
	protected TransportBase() {
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Null when the application was never deployed, registered or imported here.
	 */
	protected Map<String,Object> getContextServiceMap( Application ctx ) {
		return this.context2ServicesMap.get( ctx.getUUID() );
	}

	/**
	 * The definition map is a shallow copy taken now; later changes to the live map, such as
	 * cached instances, do not reach it.
	 */
	protected Object setContextServiceMap( Application ctx,
		                                   Map<String,Object> serviceMap ) {
		// Default is to simply copy the definition...
		Map<String,Object> defMap = new HashMap<String,Object>();
		defMap.putAll( serviceMap );
		return setContextServiceMap( ctx, defMap, serviceMap );
	}

	protected Map<String,Object> setContextServiceMap( Application ctx, Map<String,Object> definitionMap, Map<String,Object> proxyOrLocalMap ) {
		// Returns the previous live map for this application, or null.
		Map<String,Object> rc = this.context2ServicesMap.put( ctx.getUUID(), proxyOrLocalMap );
		this.context2ServicesDefinitionMap.put( ctx.getUUID(), definitionMap );
		return rc;
	}

	/**
	 * Both maps are removed together so they stay paired per application.
	 */
	protected Map<String,Object> removeContextServiceMap( Application ctx ) {
		Map<String,Object> rc = this.context2ServicesMap.remove( ctx.getUUID() );
		this.context2ServicesDefinitionMap.remove( ctx.getUUID() );
		return rc;
	}

	protected Map<String,Object> getContextServiceDefinitionMap( Application ctx ) {
		return this.context2ServicesDefinitionMap.get( ctx.getUUID() );
	}

	public void invalidateService(Application app, ContextService cs)
		throws TransportException {

		Map<String,Object> svcMap = this.getContextServiceMap(app);

		Object o = null;
		if(svcMap != null) {
			o = svcMap.get( cs.name );
			// A missing entry or a cached instance is reset to the ContextService, so the next
			// locateInternal builds again; an existing ContextService is kept. Without a map for
			// the application nothing changes.
			if( (o == null) || !(o instanceof ContextService) ) {
				svcMap.put( cs.name, cs );
			}
		}
	}

	/**
	* Synchronization required when an app is concurrently initializing
	* its ServiceManager caches using these functions from a context thread pool...
	*/
	protected synchronized Object locateInternal( Application ctx, String serviceName, ExecutionMode mode ) throws TransportException {

		System.out.println("TransportBase: locateInternal called for " + serviceName);

		Object o = null;
		Map<String,Object> svcMap = getContextServiceMap( ctx );

		// Handle case where a service lookup occurs w/o being deployed...
		if( svcMap != null ) {
			// Values are either a ContextService definition or an instance cached by an earlier
			// call; cached instances are returned as they are.
			o = svcMap.get( serviceName );

			if ( o != null ) {
				System.out.println("1 " + o);
				if(o instanceof ContextService) {
					try {
						ContextService service = (ContextService) o;
						System.out.println("2 " + service);

						// managed versus un-managed services...
						if(service.managerClass != null) {
							System.out.println("3 " + service);
							ServiceManager serviceManager = service.assureServiceManager( ctx );
							o = serviceManager.getInstance( service, ctx, mode );

							if(o != null) {
								if (!service.impl.isInstance(o)) {
									throw new TransportClassMismatchException( o.getClass (), service.impl );
								}
							}
						}
						else {
							System.out.println("here 0");
							if ( !mode.equals( ExecutionMode.DEFAULT )) {
								throw new TransportException( "NON_DEFAULT_EXECUTION_MODE", new Object[] { serviceName } );
							}

							// Reuse an instance already existing in any application
							if( (o = Instance.getServiceAcrossAllApps( service.name )) != null) {
								if (!service.impl.isInstance(o)) {
									throw new TransportClassMismatchException( o.getClass (), service.impl );
								}

								svcMap.put( serviceName, o );
							}
							else {
								if ( !mode.equals( ExecutionMode.DEFAULT )) {
									throw new TransportException( "NON_DEFAULT_EXECUTION_MODE", new Object[] { serviceName, service } );
								}

								// OK, how about a non-managed/per-instance service?
								o = service.impl.newInstance();
								if(o != null) {
									svcMap.put( serviceName, o );
								}
							}
						}
						if( o == null ) {
							throw new TransportInstantiationException( serviceName, service );
						}
					}
					catch(InstantiationException ie) {
						throw new TransportServiceCreationException( serviceName, ie);
					}
					catch(IllegalAccessException iae) {
						throw new TransportServiceCreationException( serviceName, iae);
					}
					catch(ConfigException ce) {
						throw new TransportServiceCreationException( serviceName, ce);
					}
				}
			}
		}
		else {
			// Without a map for the application, null is returned instead of throwing.
			System.err.println("WARNING: No services configured for " + this.getName());
			new RenreviaRuntimeException("DEBUG_STACK_TRACE").printStackTrace();
		}

		return(o);
	}

	/**
	 * Return a key; key names starting with '.' are prefixed with the
	 * configuration prefix.
	 */
	public static Key getKey( String configPrefix, String keyName ) {
		// Example: prefix "search" and key ".timeout" give "search.timeout"; a key without the
		// leading dot, or a null prefix, is used as is; a null key gives null.
		if(keyName != null) {
			if( configPrefix != null && keyName.startsWith( "." ) ) {
				return(new Key( configPrefix + keyName ));
			}
			else {
				return(new Key( keyName ));
			}
		}
		return(null);
	}

	protected Set<Service> getServices(Application ctx, String transportName) throws TransportException {
		// A new set, so changing it does not touch the group's own collection.
		Set<Service> rc = new HashSet<Service>();
		ServiceGroup sg = Instance.getServiceGroupByTransport( transportName );
		if(sg != null) {
			rc.addAll( sg.getServices());
		}
		else {
			throw new TransportException( "NO_SERVICE_GROUP", new Object[] { this.toString() } );
		}
		return rc;
	}

	/**
	 * Assign the UUID for this transport once it is created.
	 * Once set, this can not be reset.
	 */
	public void setUUID( UUID uuid ) {
		// Only the first non-null value sticks; later calls are ignored.
		if( this.uuid == null ) {
			this.uuid = uuid;
		}
	}

	/**
	 * Return the UUID assigned to this transport.
	 */
	public UUID getUUID() {
		return(this.uuid);
	}

	/**
	 * Builds the map of ContextService entries for the services of the
	 * service group tied to the given transport.
	 *
	 * @param ctx
	 * @param transportName
	 * @return map of service name to ContextService
	 * @throws TransportException
	 */
	protected Map<String,Object> buildContextServiceMap(Application ctx, String transportName)
		throws TransportException {
		Map<String,Object> sm = null;
		Set<Service> services = null;

		// The ServiceGroup tied to this transport provides the list
		// from which to construct the map.
		services = getServices(ctx, transportName);

		// Build the context-relative service map.
		sm = new HashMap<String,Object>();
		Iterator<Service> it = services.iterator();
		while ( it.hasNext() ) {
			Service svc = it.next();
			// Services with the same name overwrite each other, and the survivor depends on set
			// iteration order.
			sm.put( svc.name, new ContextService( this, svc ) );
		}

		return sm;
	}

	//----------------------------- Abstract Methods

	public abstract void deployTransport()
	    throws TransportException;

	public abstract Object locate( Application ctx, String serviceName, ExecutionMode mode )
	    throws TransportException;

	public abstract Map<String,Object> deployApplication( Application ctx )
	    throws TransportException;

	public abstract void registerApplication(Application ctx)
	    throws TransportException;

	public abstract void undeployApplication( Application ctx )
	    throws TransportException;

	public abstract Map<String, Object> importApplication( Application ctx )
	    throws TransportException;

	public void printContextServiceConfigurationMap() {
		Execution.context().log().event(3, "REGISTERED_TRANSPORT_APPLICATION",
		    new Object[] {
		        this.getName(),this.getUUID().toString(),this.context2ServicesDefinitionMap.keySet()} );
	}

	public String toString() {
		return super.toString() + "(" + this.name + ")";
	}

}
