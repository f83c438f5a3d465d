/*
 * Signals a missing service under one fixed message key, either with no arguments or with an
 * argument array built by the caller.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportServiceNotFoundException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportServiceNotFoundException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportServiceNotFoundException object.
     */
    public TransportServiceNotFoundException() {
        super("TRANSPORT_SERVICE_NOT_FOUND");
    }

    /**
     * Creates a new TransportServiceNotFoundException object.
     */
    public TransportServiceNotFoundException(Object[] args) {
        // The array is passed up as given, and this class adds no name of its own.
        super("TRANSPORT_SERVICE_NOT_FOUND", args);
    }
}
