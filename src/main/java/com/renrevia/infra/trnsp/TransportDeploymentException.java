/*
 * Signals a broken deployment rule, reported under a message key with the affected application as
 * its argument.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.Application;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * Thrown when a requirement for correct deployment is violated.
 */
@CodeRevision("$Id: TransportDeploymentException.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public class TransportDeploymentException extends TransportException {

	private static final long serialVersionUID = 8100L;

	protected TransportDeploymentException() {
		super( "TRANSPORT_DEPLOYMENT_EXCEPTION" );
	}

	/**
	 * RemoteTransportBase.importApplication throws this with APPLICATION_ALREADY_IMPORTED when the
	 * application already has a service map on that transport.
	 */
	public TransportDeploymentException( String msg, Application app ) {
		super( msg, new Object[] { app } );
	}
}
