/*
 * Controls access to one application's data directory shared by several processes, using a
 * file-based lock on lock.tmp that the constructor obtains from the instance. The lock, tryLock
 * and unlock methods are synchronized and pass that same lock object to the current Instance,
 * turning any IOException into a TransportException. The main method locks, waits for a line on
 * standard input, then unlocks.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.log.ILogConstants;
import com.renrevia.util.io.FileBasedLock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

/** This class is used to manage access to an application directory since
 * multiple processes may need to access the directory.
 */
@CodeRevision("$Id: ApplicationDirectoryLockManager.java 42648 2012-06-18 15:50:10Z developer@corp.example $")
public class ApplicationDirectoryLockManager implements ILogConstants
{
    protected static final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
    
    protected static final String ATTR_ACTOR = "actor";
    protected static final String ATTR_UUID  = "uuid";
    protected static final String ATTR_DATE  = "date";
    
    protected FileBasedLock lockInfo;
    
    public ApplicationDirectoryLockManager(Application app) throws TransportException
    {
        try
        {
            // getDataFile puts lock.tmp in the application directory, or in the instance's data
            // directory when the application has no directory set.
            lockInfo = app.getInstance().initLockInfo(app.getDataFile("lock.tmp"));
        }
        catch(IOException ex)
        {
            throw new TransportException("APP_LOCK_INIT_FAILED", new Object[] { app.toString() }, ex);
        }
    }

    public synchronized void lock() throws TransportException
    {
        try
        {
            Instance.getInstance().lock(lockInfo, "Locking application for processing");
        }
        catch(IOException ex)
        {
            throw new TransportException("APP_LOCK_EXCEPTION", ex);
        }        
    }
    
    public synchronized void tryLock() throws TransportException
    {
        try
        {
            FileBasedLock lock = Instance.getInstance().tryLock(lockInfo, "Locking application for processing");
            // A null from the instance means the lock was not granted, so callers get an exception
            // and cannot go on as if they held it.
            if (lock == null)
            {
                // oops, app locked, barf
                throw new TransportException("FILE_LOCKED_EXTERNALLY");
            }
        }
        catch(IOException ex)
        {
            throw new TransportException("APP_LOCK_EXCEPTION", ex);
        }
    }

    public synchronized void unlock() throws TransportException
    {
        try
        {
            Instance.getInstance().release(lockInfo);
        }
        catch(IOException ex)
        {
            throw new TransportException("APP_UNLOCK_EXCEPTION", ex);
        }
    }
    
    public static void main(String[] args) throws Exception
    {
        ApplicationDirectoryLockManager adlm = new ApplicationDirectoryLockManager(ArchExecution.context().getApplication());
        adlm.lock();
        System.out.println("locked");
        BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
        // Keeps the lock held until a line, or end of input, arrives on standard input.
        br.readLine();
        System.out.println("here");
        adlm.unlock();
    }
   
}
