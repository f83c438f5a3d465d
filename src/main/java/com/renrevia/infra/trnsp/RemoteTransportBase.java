package com.renrevia.infra.trnsp;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.Application;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ExecutionMode;
import com.renrevia.infra.annotation.CodeRevision;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The RemoteTransportBase class is base class for all RemoteTransports. It handles
 * retrieving, updating, and removing the currently "cached" remote services.
 */
@CodeRevision("$Id: RemoteTransportBase.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public abstract class RemoteTransportBase extends TransportBase
	implements RemoteTransport, ILogConstants {

	protected Configuration conf;

	/**
	 * This transport's service factory; remote implementations only. This factory
	 * is called to obtain the service map of the remote side.
	 */
	protected ServiceFactory serviceFactory = null;

	/**
	 * Shared by assureRemoteDeployment and checkRemoteDeployment, so whichever runs first is the
	 * only transport hook ever called on this instance.
	 */
	private boolean isRemoteDeployed = false;

	/**
	 * A transport serves either deployed/registered applications (internal) or imported ones
	 * (external), never both; each entry point sets its flag before checkForModeError, so a call
	 * of the other kind then fails.
	 */
	protected boolean inInternalMode = false;
	protected boolean inExternalMode = false;

	/** List of ProxyServiceMaps arranged by context (i.e. application) */
	private Map<UUID, Map<String, Object>> context2ProxyServiceMap;

	/** List of Service Proxy (session) methods arranged by service */
	protected Map<String, Method[]> serviceKey2Methods = new HashMap<String, Method[]>();

	/**
	 * Create a RemoteTransport.
	 * @param conf Configuration information for this transport.
	 */
	protected RemoteTransportBase(String name, Configuration conf) throws TransportException {
		super();
		this.name = name;
		this.conf = conf;

		// Both maps start empty; the proxy map is keyed by application UUID.
		this.context2ProxyServiceMap = new HashMap<UUID, Map<String, Object>>();
		this.serviceKey2Methods = new HashMap<String, Method[]>();
	}

	public Configuration getConfiguration() {
		return this.conf;
	}

	public ServiceFactory getServiceFactory() {
		return this.serviceFactory;
	}

	/**
	 * Only logs the deployment of this transport.
	 *
	 * @see com.renrevia.infra.trnsp.Transport#deployTransport()
	 */
	public void deployTransport() throws TransportException {
		Execution.context().log().event(3,"DEPLOY_TRANSPORT",
			this.getName(), this.getUUID().toString());
	}

	/**
	 * Looks the service up internally when deployed here, otherwise in the imported
	 * remote services (default execution mode only).
	 *
	 * @see com.renrevia.infra.trnsp.Transport#locate(com.renrevia.infra.Application, java.lang.String, com.renrevia.infra.ExecutionMode)
	 */
	public Object locate( Application ctx, String serviceName, ExecutionMode mode ) throws TransportException  {
		Object rc = null;

		// Internal mode means the service lives in this process, so the requested execution mode
		// is passed on.
		if(this.inInternalMode) {
			rc = locateInternal( ctx, serviceName, mode );
		}
		else {
			// Imported services are reachable only in the default mode; the mode is never
			// forwarded to the remote side.
			if ( !mode.equals( ExecutionMode.DEFAULT )) {
				throw new TransportException( "NON_DEFAULT_EXECUTION_MODE", new Object[] { serviceName } );
			}
			rc = locateExternal( ctx, serviceName );
		}

		return(rc);
	}

	public Object locateInternal(Application ctx, String serviceName, ExecutionMode mode)
			throws TransportException {
		return super.locateInternal(ctx, serviceName, mode);
	}

	/**
	 * @see com.renrevia.infra.trnsp.Transport#locate(com.renrevia.infra.Application, java.lang.String, com.renrevia.infra.ExecutionMode)
	 */
	protected Object locateExternal( Application ctx, String serviceName ) throws TransportException  {
		Object rc = null;

		// For an imported application this is the map returned by importTransportApplication, not
		// the RemoteService definitions.
		Map<String,Object> serviceMap = getContextServiceMap( ctx );

		rc = serviceMap.get( serviceName );

		Execution.context().log().event(3,"FOUND_REMOTE_SERVICE",
		                                    new Object[] {serviceName,(rc == null) ? null : rc.getClass().getName(),
		                                        this.getName(),ctx.toString() } );

		return(rc);
	}

	/**
	 * Create the ServiceFactory used to construct this RemoteTransport
	 * on the "other" side of the distributed transaction.
	 */
	protected abstract ServiceFactory createServiceFactory( RemoteTransportBase transport )
		throws TransportException;

	/**
	 * Builds (or extends) the map of services of the application for this transport.
	 *
	 * @see com.renrevia.infra.trnsp.Transport#deployApplication(com.renrevia.infra.Application)
	 */
	public Map<String,Object> deployApplication(Application ctx) throws TransportException {
		Map<String,Object> serviceMap = null;

		// Set before the check, so a transport that has already imported an application fails here
		// with TransportModeException.
		this.inInternalMode = true;
		checkForModeError();

		// Transport-specific deployment runs before the factory is created, and only on the first
		// call.
		assureRemoteDeployment();

		if(serviceFactory == null) {
			serviceFactory = createServiceFactory( this );
		}

		// service existence check...
		if( (serviceMap = getContextServiceMap( ctx ) ) != null) {
			Execution.context().log().event( 3,"DEPLOY_TRANSPORT_APPLICATION_SEEN",
			                                        new Object[] { this.getName(), this.getUUID().toString(), ctx.toString(), ctx.getUUID() });

			// A repeated deploy only adds services new to the group; existing entries, including
			// instances cached by locateInternal, are kept.
			Map<String,Object> tmp = buildContextServiceMap(ctx,this.name);
			Set<String> newServiceNames = tmp.keySet();
			Iterator<String> it = newServiceNames.iterator();
			while( it.hasNext() ) {
				String newServiceName = it.next();
				if( !serviceMap.containsKey(newServiceName) ) {
					serviceMap.put(newServiceName, tmp.get(newServiceName));
				}
			}
			// Storing again also resets the definition map to a copy of the merged map.
			setContextServiceMap( ctx, serviceMap );
		}
		else {
			Execution.context().log().event(3,"DEPLOY_TRANSPORT_APPLICATION",
			                                        new Object[] { this.getName(), this.getUUID().toString(), ctx.toString(), ctx.getUUID() });

			serviceMap = buildContextServiceMap(ctx,this.name);
			setContextServiceMap( ctx, serviceMap );
		}

		Execution.context().log().event(3,"SERVICES_TRANSPORT_APPLICATION",
		    new Object[] {
		        getName(),getUUID().toString(),ctx.toString(),serviceMap.keySet()} );

		return serviceMap;
	}

	/**
	 * Register an application so it can be used to lookup "embedded" services.
	 */
	public void registerApplication(Application ctx) throws TransportException {
		Execution.context().log().event(
			3, "REGISTER_TRANSPORT_APPLICATION",
			new Object[] {
				this.getName(), this.getUUID().toString(), ctx.toString(),
				ctx.getUUID() });

		// Registration counts as internal mode, the same as deployment.
		this.inInternalMode = true;
		checkForModeError();

		assureRemoteDeployment();

		HashMap<String, Object> serviceMap = null;

		// Just lift all of the defined services...
		serviceMap = ctx.getContextServiceMap();

		// The application's own map becomes the live map, so instances cached by locateInternal
		// are put into it; only the definition map is a copy.
		this.setContextServiceMap( ctx, serviceMap );
	}

	/**
	 * Remove all of the services and references associated with an application.
	 * Undeploy failures of the transport are ignored.
	 *
	 * @see com.renrevia.infra.trnsp.Transport#undeployApplication(com.renrevia.infra.Application)
	 */
	public synchronized void undeployApplication(Application ctx) throws TransportException {
		Execution.context().log().event(3, "UNDEPLOY_TRANSPORT_APPLICATION",
		    new Object[] {
		        this.getName(),this.getUUID().toString(),ctx.toString(),ctx.getUUID()} );

		// Transport-level failures are swallowed so the local maps below are still cleared.
		try {
			undeployTransportApplication( ctx );
		}
		catch(TransportException te) {
			// Unclear how or if this app was ever deployed...
		}

		// remove method map information...
		synchronized( this.serviceKey2Methods ) {
			// The trailing NUL keeps application "app1" from matching keys of "app10", since
			// "app10\0S" does not start with "app1\0".
			String cmp = ctx.toString() + '\0';
			for( Iterator<String> it = serviceKey2Methods.keySet().iterator(); it.hasNext(); ) {
				String tmp = it.next();
				if(tmp.startsWith(cmp)) {
					it.remove();
				}
			}
		}

		this.removeContextServiceMap( ctx );
		this.removeContextProxyServiceMap( ctx );
	}

	/**
	 * If the methods are not stored yet, the factory's service map is requested first.
	 *
	 * @param ctx
	 * @param serviceName
	 * @param methodId
	 * @return method stored for this service, and method id.
	 */
	public synchronized Method getMethod( Application ctx, String serviceName, int methodId, ServiceFactory factory )
	throws TransportException {
		// Method arrays are loaded lazily per application and service.
		Method rc = null;

		String serviceKey = buildAppServiceKey( ctx, serviceName );
		Method[] methods = null;

		synchronized( this.serviceKey2Methods ) {
			if( (methods = this.serviceKey2Methods.get( serviceKey )) == null ) {
				System.out.println("RTB.getMethod calls getServiceMap");
				// just the first (or next) time...
				getFactoryServiceMap( factory, ctx );
				// Read again because getFactoryServiceMap is the only step here that can fill the
				// map; its returned map is not used.
				methods = this.serviceKey2Methods.get( serviceKey );
			}
		}

		// methodId is a position in the stored array; the reserved negative ids in ServiceFactory
		// are not positions.
		rc = methods[methodId];
		return rc;
	}

	/**
	 * Replaces any array already stored for the same application and service.
	 */
	public synchronized void addServiceMethods( Application ctx, String serviceName, Method[] methods ) {
		synchronized( this.serviceKey2Methods ) {
			this.serviceKey2Methods.put( buildAppServiceKey( ctx, serviceName ), methods );
		}

		if(Execution.context().log().shouldLog(4)) {
			logMethods(4, ctx, serviceName, methods);
		}
	}

	public synchronized Method[] getMethods( Application ctx, String serviceName ) {
		Method[] rc = null;
		String serviceKey = buildAppServiceKey( ctx, serviceName );

		synchronized( this.serviceKey2Methods ) {
			rc = this.serviceKey2Methods.get( serviceKey );
		}

		return rc;
	}

	/**
	 * Example: application "A" and service "S" give "A\0S"; undeployApplication removes keys by
	 * the "A\0" prefix.
	 */
	private String buildAppServiceKey( Application ctx, String serviceName ) {
		return( ctx.toString() + '\0' + serviceName );
	}

	protected void logMethods( int severity, Application ctx, String serviceName, Method[] methods) {
		if(Execution.context().log().shouldLog(severity)) {
			if( methods != null ) {
				Execution.context().log().event(severity,"TRANSPORT_METHOD_LIST",
				    new Object[] {
				        ctx.toString(),serviceName,new Integer(methods.length) } );
				for(int i = 0; i < methods.length; i++) {
					Execution.context().log().event(severity,"TRANSPORT_METHOD_LIST_ENTRY",
					    new Object[] {
					        new Integer(i),methods[i].toString()} );
				}
			}
			else {
				Execution.context().log().event(
					severity, "TRANSPORT_METHOD_LIST_NULL", new Object[] {
					ctx.toString(), serviceName } );
			}
			Execution.context().log().rundown();
		}
	}

	/**
	 * Get (or create on the fly) the specialized ServiceFactory used when
	 * importing an application.
	 */
	protected abstract ServiceFactory getServiceFactory(RemoteTransportBase transport)
		throws TransportException;

	/**
	 * This handles the cross-transport (client) side message handling
	 * to get the list of implemented services.
	 */
	protected abstract Map<String,Object> importTransportApplication(Application ctx)
		throws Throwable;

	/**
	 * This should undeploy the application from this transport.
	 * @param ctx
	 * @throws TransportException
	 */
	protected abstract void undeployTransportApplication(Application ctx)
		throws TransportException;

	/**
	 * Imports the services of an application; each imported service is
	 * represented by a RemoteService definition.
	 *
	 * @param ctx The application requesting the import.
	 * @return Map of RemoteService objects
	 * @see com.renrevia.infra.trnsp.Transport#importApplication(com.renrevia.infra.Application)
	 */
	public Map<String,Object> importApplication( Application ctx )
		throws TransportException {
		Execution.context().log().event(3,"IMPORT_TRANSPORT_APPLICATION",
		    new Object[] {
		        this.getName(),this.getUUID().toString(),ctx.toString(),ctx.getUUID()} );

		Map<String,Object> serviceMap = null;

		// Set before the check, so importing into a transport that already deployed or registered
		// an application fails.
		this.inExternalMode = true;
		checkForModeError();

		// An application can be imported only once per transport; a second import throws
		// APPLICATION_ALREADY_IMPORTED.
		if( (serviceMap = getContextServiceMap(ctx)) == null) {
			checkRemoteDeployment();

			if( this.serviceFactory == null ) {
				this.serviceFactory = this.getServiceFactory( this );
			}

			Map<String,Object> serviceDefinitionMap = null;

			try {
				serviceMap = this.importTransportApplication( ctx );

				// An empty import is an error, so a stored import map always holds at least one
				// service.
				if( (serviceMap == null) || (serviceMap.size() == 0) ) {
					throw new TransportNoServicesExportedException( this.getName());
				}

				serviceDefinitionMap = new HashMap<String,Object>();

				// Each remote name gets a RemoteService definition; the imported values go only to
				// the live map.
				for(Iterator<String> it = serviceMap.keySet().iterator(); it.hasNext(); ) {
					String name = it.next();
					RemoteService rsvc = new RemoteService( this, name );
					serviceDefinitionMap.put( name, rsvc );
				}
			}
			catch( final TransportException te ) {
				// TransportException passes through unchanged; any other Throwable, errors
				// included, is wrapped.
				throw te;
			}
			catch( final Throwable t ) {
				throw new TransportException(t);
			}

			// Definitions become the definition map, and the imported map becomes the live one
			// that locateExternal reads.
			setContextServiceMap( ctx, serviceDefinitionMap, serviceMap );
			return serviceDefinitionMap;
		}
		else {
			throw new TransportDeploymentException( "APPLICATION_ALREADY_IMPORTED", ctx );
		}
	}

	/**
	 * Transport specific deployment, called once by assureRemoteDeployment.
	 * @throws TransportException
	 */
	protected abstract void assureTransportDeployment() throws TransportException;

	/**
	 * Performs the transport deployment the first time it is called.
	 *
	 * @throws TransportException
	 */
	protected synchronized void assureRemoteDeployment() throws TransportException {
		// The flag is set only after the hook returns, so a hook that throws runs again on the
		// next call.
		if(this.isRemoteDeployed == false) {
			assureTransportDeployment();
			this.isRemoteDeployed = true;
		}
	}

	/**
	 * Perform this transport's verification of external (non-hosted) functions
	 * against this transport. This is called from checkRemoteDeployment.
	 * @throws TransportException
	 */
	protected abstract void checkTransportDeployment() throws TransportException;

	/**
	 * Performs the transport check the first time it is called.
	 * @throws TransportException
	 */
	protected synchronized void checkRemoteDeployment() throws TransportException {
		if(this.isRemoteDeployed == false) {
			checkTransportDeployment();
			this.isRemoteDeployed = true;
		}
	}

	protected void checkForModeError() throws TransportException {
		// Either flag alone is allowed; both together mean the transport was used for deployment
		// and for import.
		if(this.inInternalMode && this.inExternalMode) {
			throw new TransportModeException( "TRANSPORT_INT_EXT_ERROR", this.getName() );
		}
	}

	/**
	 * @param ctx
	 * @return list of services
	 */
	public Map<String,Object> getContextServiceMap(Application ctx) {
		return super.getContextServiceMap(ctx);
	}

	public Map<String,Object> getContextServiceDefinitionMap( Application ctx ) {
		return super.getContextServiceDefinitionMap( ctx );
	}

	public Map<String,Object> getContextProxyServiceMap(Application ctx) {
		// Returns null for an application with no proxy map stored.
		return this.context2ProxyServiceMap.get( ctx.getUUID() );
	}

	public void setContextProxyServiceMap(Application ctx, Map<String,Object> serviceMap) {
		this.context2ProxyServiceMap.put( ctx.getUUID(), serviceMap );
	}

	public void removeContextProxyServiceMap( Application ctx) {
		this.context2ProxyServiceMap.remove( ctx.getUUID() );
	}

	/**
	 * @param ctx
	 * @return map of services
	 */
	public Map<String,Object> getProxyServiceMap( Application ctx ) throws TransportException {
		Map<String,Object> proxyServiceMap = null;

		// Factory lookup:
		proxyServiceMap = getFactoryServiceMap( this.getServiceFactory(), ctx );

		return proxyServiceMap;
	}

	protected Map<String,Object> getFactoryServiceMap( ServiceFactory serviceFactory, Application ctx ) throws TransportException {
		// Every factory lookup opens a delegated event whose external id goes with the request;
		// RemoteException is wrapped in TransportException.
		final EventInstance delegatedEvent = Execution.context().eventManager().delegateLocateRemote( "RMI client", serviceFactory.toString(), this.getName(), ctx.getName() );
		try {
			return serviceFactory.getServiceMap( delegatedEvent.getExternalId(), ctx );
		}
		catch( final RemoteException ex ) {
			throw new TransportException( ex );
		}
	}

	/**
	 * Return a set of sorted methods for use in inspection.
	 */
	public static Method[] sortMethodsByName(Method[] methods) {
		// Sorts in place by Method.toString() and returns the same array; null is returned
		// unchanged.
		if(methods != null) {
			Arrays.sort(methods, new Comparator<Method>() {
				public int compare(Method m1, Method m2) {
					return m1.toString().compareTo(m2.toString());
				}
			});
		}
		return methods;
	}

	/**
	 * Maps the reserved negative ids of ServiceFactory to names for logging; any other id gives
	 * UNKNOWN.
	 */
	public static String decodeInternalMethodId(int methodId) {
		String rc;

		if(methodId == ServiceFactory.HASHCODE_ID) {
			rc = "hashCode()";
		}
		else if(methodId == ServiceFactory.TOSTRING_ID) {
			rc = "toString()";
		}
		else if(methodId == ServiceFactory.EQUALS_ID) {
			rc = "equals(Object)";
		}
		else if(methodId == ServiceFactory.GET_SERVICE_MAP) {
			rc = "getServiceMap()";
		}
		else {
			rc = "UNKNOWN";
		}
		return rc;
	}

	public static String getMethodPrototype(Method m, int methodId) {
		String rc = null;
		if( m != null ) {
			rc = m.toString();
		}
		else {
			// A null method stands for one of the reserved ids, so the id is decoded instead.
			rc = decodeInternalMethodId(methodId);
		}
		return rc;
	}

} // end RemoteTransportBase
