package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Thrown when a transport of the given name and type is exported twice.
 */

@CodeRevision("$Id: DuplicateExportedTransportException.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public class DuplicateExportedTransportException extends TransportException {

	/** Serialization version. */
	private static final long serialVersionUID = 8100L;

	/**
	 * Constructor.
	 */
	public DuplicateExportedTransportException(
			String name, Class type
	) {
		// The arguments go in the order name, then type, after the message key.
		super(
				"DUPLICATE_EXPORTED_TRANSPORT",
				new Object[] {name,type}
		);
	}

} /* end class DuplicateExportedTransportException */
