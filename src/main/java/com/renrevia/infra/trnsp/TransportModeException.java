/*
 * Wraps a single argument under a message key that the caller supplies, instead of a fixed key.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportModeException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportModeException extends TransportException {
	private static final long serialVersionUID = 8100L;
	
	/**
     * Creates a new TransportModeException object.
     */
    public TransportModeException(final String msg, final String arg) {
        // The single argument becomes a one-element array.
        super(msg, new Object[] { arg });
    }
}
