/*
 * Lets callers manage instrumented services by name. Each service-scoped method passes the name to
 * getManagedService, which looks it up through the injected Application, then calls the matching
 * ManagedService method and returns that result unchanged. The application reference is set once
 * at construction and used by all of these calls. getServiceNames and getThreadEventStatus do not
 * use the application: they read static state in Instance. Some calls also print a trace line to
 * standard error.
 */
package com.renrevia.infra.bean;

import com.renrevia.infra.Application;
import com.renrevia.infra.Instance;
import com.renrevia.infra.ThreadEventStatus;
import com.renrevia.infra.trnsp.ManagedService;

import java.util.List;

public class InstanceService 
implements InstanceServiceMBean
{
	/**
	 * Service locator used by getManagedService for every call that takes a service name.
	 */
	protected final Application application;

	// Constructor with dependancy injection
	public InstanceService(Application application)
	{
		this.application = application;
	}


	/**
	 * The names come from the static Instance registry, not from application, and the list is
	 * echoed to standard error before it is returned.
	 */
	public List<String> getServiceNames() throws Exception
	{
		List<String> instrumentedServiceNames = Instance.getInstrumentedServiceNameList();
		System.err.println("instrumentedServiceNames: " + instrumentedServiceNames);
		return instrumentedServiceNames;
	}
	
	
	// Throw an exception with a message referring to the name of the service
	// indicates no service by that name
	private ManagedService getManagedService(String serviceName) throws Exception
	{
		// The cast throws ClassCastException if the located object is not a ManagedService. A null
		// result passes the cast and becomes the named-service exception below.
		ManagedService svc = (ManagedService) application.locate(serviceName);
		if (svc == null)
			throw new Exception("No instrumented service named: \"" + serviceName + "\"");
		return svc;
	}


	public void init(String serviceName, int revision) throws Exception
	{
		// The lookup runs first, so an unknown name throws before any service method runs; every
		// service-scoped method below uses this same order.
		final ManagedService svc = getManagedService(serviceName);
		svc.init(revision);
	}


	public void shutdown(String serviceName) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		svc.shutdown();
	}


	public void restart(String serviceName, int revision) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		svc.restart(revision);
	}


	public void refresh(String serviceName) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		svc.refresh();
	}


	public void setCurrentDataRevision(String serviceName, int currentDataRevision) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		svc.setCurrentDataRevision(currentDataRevision);
	}


	public int getCurrentDataRevision(String serviceName) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		return svc.getCurrentDataRevision();
	}


	public List<CacheObject> getCacheSizes(String serviceName) throws Exception
	{
		// The service's list is returned as is; each CacheObject in it carries a cache name and a
		// size.
		final ManagedService svc = getManagedService(serviceName);
		return svc.getCacheSizes();
	}


	public void clearCache(String serviceName, String name) throws Exception
	{
		// name selects a cache inside the service, separate from serviceName, which selects the
		// service.
		final ManagedService svc = getManagedService(serviceName);
		svc.clearCache(name);
	}

	public void enableCache(String serviceName, String name) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		svc.enableCache(name);
	}
	public void disableCache(String serviceName, String name) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		svc.disableCache(name);
	}


	public void clearAllCaches(String serviceName) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		svc.clearAllCaches();
	}


	public List<String> getConfigKeys(String serviceName) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		return svc.getConfigKeys();
	}


	public void setConfig(String serviceName, String key, String value) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		svc.setConfig(key, value);
	}


	public void revertConfig(String serviceName, String key) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		svc.revertConfig(key);
	}


	public List<String> getCountItemNames(String serviceName) throws Exception
	{
		System.err.println("getCountItemNames");
		// Both counter methods print a trace line before the lookup, so the line appears even when
		// the name is unknown.
		final ManagedService svc = getManagedService(serviceName);
		return svc.getCountItemNames();
	}


	public long[] getCounts(String serviceName, String item) throws Exception
	{
		System.err.println("getCountItemNames");
		final ManagedService svc = getManagedService(serviceName);
		return svc.getCounts(item);
	}


	public List<String> getTimeItemNames(String serviceName) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		return svc.getTimeItemNames();
	}


	public float[] getAverageTimes(String serviceName, String item) throws Exception
	{
		System.err.println("getAverageTimes");
		final ManagedService svc = getManagedService(serviceName);
		return svc.getAverageTimes(item);
	}


	public void resetStats(String serviceName) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		svc.resetStats();		
	}


	public String statusCheck(String serviceName) throws Exception
	{
		final ManagedService svc = getManagedService(serviceName);
		return svc.statusCheck();
	}


	/**
	 * Unlike the service-scoped calls, an unknown thread does not raise an exception: when
	 * Instance returns null status for a threadId, the initial empty string is returned.
	 */
	public String getThreadEventStatus(long threadId)
	{
		String rv = "";
		final ThreadEventStatus tes = Instance.getThreadEventStatus(threadId);
		if (tes != null)
			rv = tes.getEventState();
		return rv;
	}

}
