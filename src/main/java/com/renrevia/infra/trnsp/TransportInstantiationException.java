/*
 * Reports a failure to instantiate a service under one fixed message key, either with no arguments
 * or with a four-part argument list built from a ContextService or a Service.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportInstantiationException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportInstantiationException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportInstantiationException object.
     */
    public TransportInstantiationException() {
        super("TRANSPORT_INSTANTIATION_EXCEPTION");
    }

    /**
     * Creates a new TransportInstantiationException object.
     */
    public TransportInstantiationException(String msg, ContextService serv) {
        // The arguments are msg, impl, the transport name joined to the service name by a colon,
        // and managerClass, so transport "T" with service "S" gives "T:S". A null serv or
        // serv.transport throws NullPointerException here.
        super("TRANSPORT_INSTANTIATION_EXCEPTION",
        new Object[]{msg,serv.impl,serv.transport.getName() + ":" + serv.name,serv.managerClass});
    }

    /**
     * Creates a new TransportInstantiationException object.
     */
    public TransportInstantiationException(String msg, ContextService serv, Throwable t) {
        super("TRANSPORT_INSTANTIATION_EXCEPTION",
        new Object[]{msg,serv.impl,serv.transport.getName() + ":" + serv.name,serv.managerClass},t);
    }

    /**
     * Creates a new TransportInstantiationException object.
     */
    public TransportInstantiationException(String msg, Service serv) {
        // Unlike the ContextService forms, the third argument is the bare service name with no
        // transport prefix.
        super("TRANSPORT_INSTANTIATION_EXCEPTION",
        new Object[]{msg,serv.impl,serv.name,serv.managerClass});
    }
}
