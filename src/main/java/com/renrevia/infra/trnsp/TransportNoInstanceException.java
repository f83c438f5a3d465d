/*
 * Signals that no instance with the given name exists, passing that name as the only message
 * argument.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportNoInstanceException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportNoInstanceException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportNoInstanceException object.
     */
    public TransportNoInstanceException(String instName) {
        // A null name is still wrapped, as a one-element array.
        super("TRANSPORT_NO_INSTANCE",new Object[]{instName});
    }
}
