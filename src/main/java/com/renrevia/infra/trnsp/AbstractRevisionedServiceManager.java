package com.renrevia.infra.trnsp;

import com.renrevia.infra.Application;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ExecutionMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Provides a base class for ServiceManager implementations on services.
 */
public abstract class AbstractRevisionedServiceManager implements ServiceManager {
	// a single service definition for a revisioned transport
	protected ContextService service;
	// map holds the instances - only one per user
	private Map<String, Object> _serviceMap = new WeakHashMap<String, Object>();
	//store for the current revision, since there may not be a user
	// and null user will be processed like all other user names.
	private Object currentServiceInstance = null;

	/** Hook for tracing service manager calls; currently does nothing. */
	private void logServiceCalled(Object message) {
	}

	//@see ServiceManager#dump()
	@Override
	public void dump() throws TransportException {
		logServiceCalled("DUMP");
		dumpMap("userServiceMap", _serviceMap);
	}

	//@see ServiceManager#getInstance(ContextService, Application, ExecutionMode)
	@Override
	public Object getInstance(ContextService service, Application app, ExecutionMode mode)
			throws TransportException {
		logServiceCalled("getInstance");
		// Only the first service passed in is kept; later calls with another service keep the old
		// one, and only setService replaces it.
		if(this.service == null) {
			this.service = service;
		}
		// With user workspaces on, each user ID gets its own instance; otherwise every caller
		// shares the single currentServiceInstance.
		boolean userAware = app.getWorkspaceInfo().getUseUserWorkspaces();
		Object serviceInstance = null;
		if(userAware) {
			String user = getCurrentUserID();
			serviceInstance = _serviceMap.get(user);
			if(serviceInstance == null) {
				serviceInstance = newInstance(service, app, mode);
				// Entries sit in a WeakHashMap, so one may vanish once its user-ID string is no
				// longer strongly referenced, and the next call then builds a fresh instance.
				_serviceMap.put(user, serviceInstance);
			}
		} else {
			if(currentServiceInstance == null) {
				currentServiceInstance = newInstance(service, app, mode);
			}
			serviceInstance = currentServiceInstance;
		}
		return serviceInstance;
	}

	//Template method for creating new instances of their service.
	protected abstract Object newInstance(ContextService service, Application app, ExecutionMode mode)
			throws TransportException;

	// Obtain the current user for the session.
	private String getCurrentUserID() {
		String user = Execution.context().getUserID();
		// A null or blank user ID maps to the system user ID, so all anonymous callers share one
		// entry.
		if(user == null || user.trim().length() == 0) {
			user = Execution.context().getSystemUserID();
		}
		return user;
	}

	//@see ServiceManager#reload(Application, ExecutionMode)
	@Override
	public Object reload(Application app, ExecutionMode mode) throws TransportException {
		logServiceCalled("reload");
		String user = getCurrentUserID();
		// This user's map entry is dropped; without user workspaces the shared instance is
		// dropped instead, so a fresh one is built.
		_serviceMap.remove(user);
		if(!app.getWorkspaceInfo().getUseUserWorkspaces()) {
			currentServiceInstance = null;
		}
		Object serviceInstance = getInstance(service, app, mode);
		return serviceInstance;
	}

	//@see ServiceManager#setService(ContextService)
	@Override
	public void setService(ContextService service) {
		logServiceCalled("serService");
		this.service = service;
	}

	//@see ServiceManager#shutdownInstance(Object, Application)
	@Override
	public void shutdownInstance(Object service, Application app) throws TransportException {
		logServiceCalled("shutDownInstance");
		// The argument is not consulted: every user's entry is dropped, while
		// currentServiceInstance is kept.
		_serviceMap.clear(); // TODO: maybe we are to just remove the object for the user??
	}

	// debug utility - used as helper for logging
	public static void dumpMap(String mapName, Map map) {
		System.out.println("Map: " + mapName);
		List keys = new ArrayList(map.keySet());
		// The type is checked on the first key only, by exact class, so Application subclasses
		// fall through to the Comparable branch. Order is raw name, then revision, then deployed
		// time.
		if(keys.size() > 0 && keys.get(0).getClass().equals(Application.class)) {
			Collections.sort(keys, new Comparator() {
			    @Override
			    public int compare(Object o1, Object o2) {
				Application app1 = (Application) o1;
				Application app2 = (Application) o2;
				int rc = app1.getRawName().compareTo(app2.getRawName());
				if(rc == 0) {
				    rc = app1.getRevision() - app2.getRevision();
				    if(rc == 0) {
					rc = Long.compare(app1.getDeployedTime(), app2.getDeployedTime());
				    }
				}
				return rc;
			    }
			});
		} else if(keys.size() > 0 && keys.get(0) instanceof Comparable) { // just sort by key object
			// Keys that are neither Application nor Comparable are printed in the map's own
			// iteration order.
			Collections.sort(keys);
		}
		for(int i = 0; i < keys.size(); i++) {
			Object tmp = keys.get(i);
			System.out.println(tmp.toString() + " -> " + map.get(tmp));
		}
	}

} /* end class */
