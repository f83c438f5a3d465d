package com.renrevia.infra.trnsp;

import com.renrevia.infra.Application;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.Map;

/**
 * A transport interface representing one that will
 * not have the service implementations locally,
 * thus requiring RemoteService bindings of some kind.
 */
@CodeRevision("$Id: RemoteTransport.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public interface RemoteTransport extends Transport {

	/**
	 * Get a map of context Service name keys to Service class keys or names.
	 */
	public Map<String,Object> getContextServiceDefinitionMap(
			Application app
	);

	/**
	 * Get a map of context Service name keys to a remote Service class keys or names.
	 */
	public Map<String,Object> getProxyServiceMap(
			Application app
	) throws TransportException;
	
} /* end interface RemoteTransport */
