/*
 * Signals a duplicate application, carrying its name and revision as the message arguments for one
 * fixed message key.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportDuplicateApplicationException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportDuplicateApplicationException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportDuplicateApplicationException object.
     */
    public TransportDuplicateApplicationException(String strAppName, Integer appRevision) {
        // The arguments go in the order name, then revision, and a null revision is placed in the
        // array as is.
        super("TRANSPORT_DUPLICATE_APPLICATION",new Object[]{strAppName,appRevision});
    }
}
