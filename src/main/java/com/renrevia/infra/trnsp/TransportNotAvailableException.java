/*
 * Signals that a transport is unavailable, reporting it by the name read from the Transport
 * object.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportNotAvailableException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportNotAvailableException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportNotAvailableException object.
     */
    public TransportNotAvailableException(Transport t) {
        // getName() runs during construction, so a null transport throws NullPointerException
        // here.
        super("TRANSPORT_NOT_AVAILABLE",new Object[]{t.getName()});
    }
}
