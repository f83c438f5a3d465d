/*
 * Signals that no transports were found, with no arguments and no cause, only the fixed message
 * key.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportNoTransportsException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportNoTransportsException extends TransportException {
	private static final long serialVersionUID = 8100L;

	public TransportNoTransportsException() {
        super("NO_TRANSPORTS_FOUND");
    }
}
