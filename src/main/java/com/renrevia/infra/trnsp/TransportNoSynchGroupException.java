/*
 * Signals that the named synch group is missing, with its name as the only argument to the fixed
 * message key.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportNoSynchGroupException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportNoSynchGroupException extends TransportException {
	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportNoSynchGroupException object.
     */
    public TransportNoSynchGroupException(String synchGroupName) {
        super("TRANSPORT_NO_SYNCH_GROUP",new Object[]{synchGroupName});
    }
}
