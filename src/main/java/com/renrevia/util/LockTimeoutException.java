/*
 * Exception for a lock wait that timed out, as declared by the timed methods of IReadWriteLock. It
 * is built either from an existing event instance or from the message key "LOCKTIME_OUT" with the
 * lock id as its only argument.
 */
package com.renrevia.util;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision( "$Id: LockTimeoutException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $" )
public class LockTimeoutException
    extends
    RenreviaException
{
    private static final long serialVersionUID = 8100L;

    public LockTimeoutException( EventInstance eventInstance, Throwable cause )
    {
        super( eventInstance, cause );
    }

    public LockTimeoutException( String lockId, Throwable cause )
    {
        // The lock id is passed as the single replacement value for the message key.
        super( "LOCKTIME_OUT", new Object[]
        { lockId }, cause );
    }

}
