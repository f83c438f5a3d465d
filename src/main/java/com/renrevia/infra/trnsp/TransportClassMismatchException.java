package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Thrown when an interface definition does not match
 * the generated service.
 */
@CodeRevision("$Id: TransportClassMismatchException.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public class TransportClassMismatchException extends TransportException {

	private static final long serialVersionUID = 8100L;

	/**
	 * Message arguments follow the parameter order: expected name first, then found name.
	 */
	public TransportClassMismatchException( Class expected, Class found ) {
		super( "TRANSPORT_CLASS_MISMATCH_EXCEPTION", new Object[] { expected.getName(), found.getName() } );
	}
}
