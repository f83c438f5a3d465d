package com.renrevia.infra.trnsp;

import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * Base for every transport failure in this package. Subclasses fix the id and argument layout, so
 * callers only supply values.
 */
@CodeRevision("$Id: TransportException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportException extends RenreviaException {
	/**
	 * All subclasses share this value. Changing it stops previously serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportException object.
     */
    public TransportException(String id, Object[] args, Throwable t) {
        super(id, args, t);
    }

    /**
     * Creates a new TransportException object.
     */
    public TransportException(String id, Object[] args) {
        super(id, args);
    }

    /**
     * Creates a new TransportException object.
     */
    public TransportException(String id, Throwable t) {
        super(id, t);
    }

    /**
     * Creates a new TransportException object.
     */
    public TransportException(Throwable t) {
        super(t);
    }

    /**
     * Creates a new TransportException object.
     */
    public TransportException(String id) {
        super(id);
    }
}
