/*
 * Signals that no transport was found for the given string, which becomes the only message
 * argument under a fixed key.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportNotFoundException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportNotFoundException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportNotFoundException object.
     */
    public TransportNotFoundException(String uuid) {
        super("TRANSPORT_NOT_FOUND",new Object[]{uuid});
    }
}
