/*
 * Reports that creating a named service failed, keeping the name as the only argument and the
 * underlying throwable as the cause.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportServiceCreationException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportServiceCreationException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportServiceCreationException object.
     */
    public TransportServiceCreationException(String name, Throwable t) {
        super("TRANSPORT_SERVICE_CREATE_FAILED",new Object[]{name},t);
    }
}
