package com.renrevia.revision;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * <code>RevisionStoreException</code> represents an error condition which
 * results when revision store encounters an error.
 */
@CodeRevision("$Id: RevisionStoreException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class RevisionStoreException extends RevisionException {

	static{
		new String("$Id: RevisionStoreException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $");
	}

    /**
     * @param t
     */
    public RevisionStoreException(Throwable t) {
        // Same forwarding as RevisionException, except that there is no EventInstance form. Each
        // constructor passes its arguments unchanged to the matching superclass constructor.
        super(t);
    }   
    
    /**
     * @param id
     */
    public RevisionStoreException(String id) {
        super(id);
    }
    
	/**
     * @param id
     * @param parms
     */
    public RevisionStoreException(String id, Object[] parms) {
        super(id,parms);
    }

    /**
     * @param id
     * @param t
     */
    public RevisionStoreException(String id, Throwable t) {
        super(id,t);
    }

    /**
     * @param id
     * @param parms
     * @param t
     */
    public RevisionStoreException(String id, Object[] parms, Throwable t) {
        super(id,parms,t);
    }

	/**
	 * Fixed value. Changing it breaks deserialization of earlier serialized instances.
	 */
	private static final long serialVersionUID = 8100L;

}
