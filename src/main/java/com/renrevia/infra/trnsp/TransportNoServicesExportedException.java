/*
 * Signals that nothing was exported for the given name, passing that name as the only message
 * argument.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportNoServicesExportedException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportNoServicesExportedException extends TransportException {
	private static final long serialVersionUID = 8100L;

	public TransportNoServicesExportedException(String name) {
        super("TRANSPORT_NO_SERVICE_EXPORT_FAILURE",new Object[]{name});
    }
}
