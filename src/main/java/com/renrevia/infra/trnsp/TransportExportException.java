/*
 * Reports an export failure for a named item, with or without an underlying cause, always under
 * the same message key.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportExportException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportExportException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportExportException object.
     */
    public TransportExportException(String name) {
        super("TRANSPORT_EXPORT_FAILURE",new Object[]{name});
    }

    /**
     * Creates a new TransportExportException object.
     */
    public TransportExportException(String name, Throwable t) {
        // Builds the same one-element argument array as the other constructor and also hands the
        // cause up to TransportException.
        super("TRANSPORT_EXPORT_FAILURE",new Object[]{name},t);
    }
}
