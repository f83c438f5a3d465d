package com.renrevia.revision;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * <code>RevisionNoServiceDirectoryException</code> represents an exception
 * condition where a supplied service does not have an associated directory.
 */
@CodeRevision("$Id: RevisionNoServiceDirectoryException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class RevisionNoServiceDirectoryException extends RevisionException {

	static{
		new String("$Id: RevisionNoServiceDirectoryException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $");
	}

    /**
     * Constructor
     * @param serviceName the name of the service
     */
    public RevisionNoServiceDirectoryException(String serviceName) {
        // Uses the fixed message id NO_REVISIONED_SERVICE_DIRECTORIES with the service name as its
        // only parameter. No cause is attached.
        super("NO_REVISIONED_SERVICE_DIRECTORIES",new Object[]{serviceName});
    }
    
	/**
	 * Fixed value. Changing it breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = 8100L;

}
