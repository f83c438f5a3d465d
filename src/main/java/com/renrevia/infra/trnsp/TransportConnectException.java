/*
 * Signals a failed connection under the message key TRANSPORT_CONNECT_FAILURE, with the given name
 * as its one argument and an optional cause.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Thrown when an initial connection to a service cannot be made.
 */
@CodeRevision("$Id: TransportConnectException.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public class TransportConnectException extends TransportException {

	private static final long serialVersionUID = 8100L;

	public TransportConnectException( String name ) {
		super( "TRANSPORT_CONNECT_FAILURE", new Object[] { name } );
	}

	public TransportConnectException( String name, Throwable t ) {
		super( "TRANSPORT_CONNECT_FAILURE", new Object[] { name }, t );
	}

	/**
	 * Passes a caller-chosen message key and arguments through unchanged, for connect failures the
	 * fixed key does not describe.
	 */
	public TransportConnectException( String msg, Object[] args, Throwable t ) {
		super( msg, args, t );
	}
}
