/*
 * Signals that no server was found, always under one message key, with optional caller-built
 * arguments and an optional cause.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportNoServerFoundException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportNoServerFoundException extends TransportException {
	private static final long serialVersionUID = 8100L;

	public TransportNoServerFoundException() {
        super("TRANSPORT_NO_SERVER_FOUND");
    }

    /**
     * The args array is handed up as given, so the caller sets its length and order.
     */
    public TransportNoServerFoundException(Object args[]) {
        super("TRANSPORT_NO_SERVER_FOUND", args);
    }

    public TransportNoServerFoundException(Object args[], Throwable cause) {
        super("TRANSPORT_NO_SERVER_FOUND", args, cause);
    }
}
