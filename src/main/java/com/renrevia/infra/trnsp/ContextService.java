package com.renrevia.infra.trnsp;

import com.renrevia.config.ConfigException;
import com.renrevia.infra.Application;
import com.renrevia.infra.Context;
import com.renrevia.infra.Instance;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * Represents a Service in a particular Context.
 */
@CodeRevision("$Id: ContextService.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public class ContextService {

	/** The service name. */
	public String name;

	/**
	 * The transport within which the Service is provided. This tells us things
	 * like whether the transport is locally provided.
	 */
	public Transport transport;

	/**
	 * The implementing class of the Service.
	 */
	public Class impl;

	/**
	 * Copied from the Service definition and passed to Instance.getServiceManager to look up the
	 * manager.
	 */
	public Class managerClass;

	/** The ServiceManager providing the service, if any. */
	protected ServiceManager manager;

	/** The Context within which the Service was obtained. */
	public Context context;

	/**
	 * The resource status monitor for this service. See Resource and
	 * Statistic.java
	 */
	public int rsm;

	/**
	 * <code>0</code> if the service will not be shutdown by Transport,
	 * otherwise higher numbers will induce later shutdown.
	 */
	public int shutdownOrder;

	/** True if the service is to be used with a context app */
	public boolean useContextApp;

	/** protected version so that no one can use the no-arg constructor */
	protected ContextService() {
	}

	/**
	 * Constructor.
	 */
	public ContextService(Transport transport, Service service) {
		this.transport = transport;
		this.name = service.name;
		this.impl = service.impl;
		this.managerClass = service.managerClass;
		this.rsm = service.rsm;
		this.shutdownOrder = service.shutdownOrder;
		this.useContextApp = service.shouldUseContextApp();
	}

	@Override
	public String toString() {
		// Needs transport and impl to be set; RemoteService, which leaves impl null, overrides
		// this.
		return ("ContextService( transport=" + transport.getName() + ",name=" + name + ",impl=" + impl.getName() + ",rsm=" + rsm + ",sdo=" + shutdownOrder + ",manager=" + managerClass + ",uca=" + useContextApp + ")");
	}

	/** Ensures that there is a managing service manager, else builds it. */
	public synchronized ServiceManager assureServiceManager(Application app) throws ConfigException, TransportException {
		// Synchronized, so the manager is looked up once even with concurrent callers. A null
		// lookup throws instead of being cached, so the next call tries again.
		if(manager == null) {
			Instance i = app.getInstance();
			manager = i.getServiceManager(managerClass, this);
			if(manager == null) {
				throw new TransportInstantiationException(name, this);
			}
		}
		return manager;
	}

	/**
	 * Synchronized to see the manager set by assureServiceManager; returns null until that has
	 * run.
	 */
	public synchronized ServiceManager getServiceManager() {
		return manager;
	}
}
