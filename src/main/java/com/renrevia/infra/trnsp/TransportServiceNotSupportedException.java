/*
 * Signals that the named service is not supported, passing the name as the only argument to a
 * fixed message key.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportServiceNotSupportedException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportServiceNotSupportedException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportServiceNotSupportedException object.
     */
    public TransportServiceNotSupportedException(String name) {
        super("TRANSPORT_SERVICE_NOT_SUPPORTED",new Object[]{name});
    }
}
