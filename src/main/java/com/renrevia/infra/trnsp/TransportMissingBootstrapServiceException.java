package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportMissingBootstrapServiceException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportMissingBootstrapServiceException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportMissingBootstrapServiceException object.
     * 
     * @param service
     *            Name of the missing bootstrap Service.
     */
    public TransportMissingBootstrapServiceException(final String service) {
        // The only argument is the service name, and a null name is passed through unchanged.
        super("TRANSPORT_MISSING_BOOTSTRAP_SERVICE", new Object[] { service });
    }

}
