/*
 * Declares a read/write lock contract with blocking acquisition, timed acquisition that throws
 * LockTimeoutException, and boolean non-waiting variants. Each successful acquisition is expected
 * to be matched by the corresponding release call.
 */
package com.renrevia.util;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision( "$Id: IReadWriteLock.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $" )
public abstract interface IReadWriteLock
{
    public abstract void getReadLock( );

    public abstract void getReadLock( int maxWaitMillis )
        throws LockTimeoutException;

    public abstract boolean canReadLock( );

    public abstract void getWriteLock( );

    public abstract void getWriteLock( int maxWaitMillis )
        throws LockTimeoutException;

    public abstract boolean getWriteLockNoWait( );

    public abstract void releaseReadLock( );

    public abstract void releaseWriteLock( );
}
