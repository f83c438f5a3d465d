package com.renrevia.revision;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * <code>RevisionException</code> represents a general revision service exception
 */
@CodeRevision("$Id: RevisionException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class RevisionException extends RenreviaException {

	static{
		new String("$Id: RevisionException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $");
	}

    /** 
     * @param ev
     * @param t
     */
    public RevisionException(EventInstance ev, Throwable t) {
        // Each constructor only forwards to RenreviaException. How id and parms become a message is
        // decided there.
        super(ev, t);
    }
    
    /**
     * @param t
     */
    public RevisionException(Throwable t) {
        super(t);
    }
    
    /**
     * @param id
     */
    public RevisionException(String id) {
        super(id);
    }

    /**
     * @param id
     * @param parms
     */
    public RevisionException(String id, Object[] parms) {
        super(id,parms);
    }

    /**
     * @param id
     * @param t
     */
    public RevisionException(String id, Throwable t) {
        super(id,t);
    }

    /**
     * @param id
     * @param parms
     * @param t
     */
    public RevisionException(String id, Object[] parms, Throwable t) {
        super(id,parms,t);
    }


	/**
	 * Fixed so that serialized instances stay readable. Changing the value makes older serialized
	 * forms fail to deserialize.
	 */
	private static final long serialVersionUID = 8100L;

}
