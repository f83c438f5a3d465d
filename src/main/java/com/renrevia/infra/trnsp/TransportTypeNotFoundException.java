/*
 * Signals that a given type was not found, passing the Class object itself, not its name, as the
 * only argument.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportTypeNotFoundException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportTypeNotFoundException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportTypeNotFoundException object.
     */
    public TransportTypeNotFoundException(Class type) {
        super("TRANSPORT_TYPE_NOT_FOUND",new Object[]{type});
    }
}
