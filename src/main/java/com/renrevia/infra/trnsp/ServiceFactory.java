package com.renrevia.infra.trnsp;

import com.renrevia.infra.Application;
import com.renrevia.infra.annotation.CodeRevision;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Reserved ids are negative so they never collide with method positions, which start at 0.
 */
@CodeRevision("$Id: ServiceFactory.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public interface ServiceFactory {

	/** Assigned reserved service id: hashCode() */
	public static final int HASHCODE_ID  = -1;

	/** Assigned reserved service id: toString() */
	public static final int TOSTRING_ID  = -2;

	/** Assigned reserved service id: equals(Object) */
	public static final int EQUALS_ID    = -3;

	/** Assigned reserved service id: getServiceMap() */
	public static final int GET_SERVICE_MAP = -4;

	/**
	 * This operation obtains the service list for the application requested.
	 *
	 * @param externalId external id of the delegated event
	 * @param ctx Application requesting services
	 * @return the service map.
	 */
	public Map<String,Object> getServiceMap( String externalId, Application ctx )
		throws RemoteException;

}
