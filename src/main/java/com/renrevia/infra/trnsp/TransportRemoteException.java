/*
 * Wraps a throwable under a fixed message key with no message arguments, keeping the throwable as
 * the cause.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportRemoteException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportRemoteException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportRemoteException object.
     */
    public TransportRemoteException(Throwable t) {
        super("DECLARED_REMOTE_EXCEPTION", t);
    }
}
