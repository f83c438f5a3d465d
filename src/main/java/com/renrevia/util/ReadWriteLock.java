package com.renrevia.util;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A named read/write lock handed out through proxies. All proxies share the one lock, and holds
 * belong to the thread that took them, so a thread may nest reads and may read while it holds
 * the write lock. A thread holding only a read lock must not ask for the write lock.
 */
@CodeRevision( "$Id$" )
public class ReadWriteLock
{
    protected final String name;

    protected final ReentrantReadWriteLock lock = new ReentrantReadWriteLock( );

    public ReadWriteLock( String name )
    {
        this.name = name;
    }

    public IReadWriteLock newProxy( )
    {
        return new IReadWriteLock( )
        {
            public void getReadLock( )
            {
                lock.readLock( ).lock( );
            }

            public void getReadLock( int maxWaitMillis ) throws LockTimeoutException
            {
                tryLock( lock.readLock( ), maxWaitMillis );
            }

            public boolean canReadLock( )
            {
                return !lock.isWriteLocked( ) || lock.isWriteLockedByCurrentThread( );
            }

            public void getWriteLock( )
            {
                lock.writeLock( ).lock( );
            }

            public void getWriteLock( int maxWaitMillis ) throws LockTimeoutException
            {
                tryLock( lock.writeLock( ), maxWaitMillis );
            }

            public boolean getWriteLockNoWait( )
            {
                return lock.writeLock( ).tryLock( );
            }

            public void releaseReadLock( )
            {
                lock.readLock( ).unlock( );
            }

            public void releaseWriteLock( )
            {
                lock.writeLock( ).unlock( );
            }
        };
    }

    /**
     * An interrupt while waiting also ends in LockTimeoutException, with the interrupt status kept.
     */
    protected void tryLock( Lock l, int maxWaitMillis ) throws LockTimeoutException
    {
        try
        {
            if ( !l.tryLock( maxWaitMillis, TimeUnit.MILLISECONDS ) )
                throw new LockTimeoutException( name, null );
        }
        catch ( InterruptedException ex )
        {
            Thread.currentThread( ).interrupt( );
            throw new LockTimeoutException( name, ex );
        }
    }
}
