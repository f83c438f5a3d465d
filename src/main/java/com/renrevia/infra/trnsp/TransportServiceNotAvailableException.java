/*
 * Signals an unavailable service under a message key chosen by the caller, with the service name
 * as the only argument.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportServiceNotAvailableException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportServiceNotAvailableException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportServiceNotAvailableException object.
     */
    public TransportServiceNotAvailableException(String msgId, String serviceName) {
        super(msgId, new Object[]{serviceName});
    }
}
