package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.List;

/**
 * The service definitions deployed on one transport, keyed by the transport's name.
 */
@CodeRevision("$Id$")
public class ServiceGroup {

	public String        transportKey;    // transport the services are deployed on
	public List<Service> services;        // service definitions, in deploy order

	public ServiceGroup( String transportKey, List<Service> services ) {
		this.transportKey = transportKey;
		this.services = services;
	}

	public List<Service> getServices() {
		return services;
	}
}
