package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 *
 * In a collaborative environment the ability to lock shared resources is an obvious requirement.  Although the
 * Java API supports this through the FileLock class, intra VM process the class does not operate as desired.
 *
 * The FileBaseLockManager is used to wrap a select set of Java FileLock methods, allowing multiple locking and timed
 * waits.
 *
 * An instance of FileBasedLockManager is used to produced a specific lock for a file, which can then be released by
 * the manager.
 *
 *
 */
@CodeRevision("$Id: FileBasedLockManager.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public class FileBasedLockManager {

  protected HashMap file2LockMap = new HashMap();

  public FileBasedLockManager() {
  }

  public FileBasedLock lock(File file, String msg) throws IOException {

    FileBasedLock lock = assureLock(file);
    lock.lock(msg);
    return lock;
  }

  public FileBasedLock lock(FileBasedLock lock, String msg) throws IOException {
    return lock(lock.getFile(), msg);
  }

  public FileBasedLock lock(File file, Object locker, String msg) throws IOException {
    FileBasedLock lock = assureLock(file);
    lock.lock(msg, locker);
    return lock;
  }

  public FileBasedLock lock(FileBasedLock lock, Object locker, String msg) throws IOException {
    return lock(lock.getFile(), locker, msg);
  }


  public FileBasedLock tryLock(File file, String msg) throws IOException {
    FileBasedLock lock = assureLock(file);
    if (!lock.tryLock(msg)) {
      lock = null;
    }
    return lock;
  }

  public FileBasedLock tryLock(FileBasedLock lock, String msg) throws IOException {
    return tryLock(lock.getFile(), msg);
  }


  public FileBasedLock tryLock(File file, Object locker, String msg) throws IOException {
    FileBasedLock lock = assureLock(file);
    if (!lock.tryLock(msg, locker)) {
      lock = null;
    }
    return lock;
  }

  public FileBasedLock tryLock(FileBasedLock lock, Object locker, String msg) throws IOException {
    return tryLock(lock.getFile(), locker, msg);
  }


  public FileBasedLock tryLockWait(File file, int maxWait, String msg) throws IOException {
    FileBasedLock lock = assureLock(file);
    if (!lock.tryLockWait(maxWait, msg)) {
      lock = null;
    }
    return lock;
  }

  public FileBasedLock tryLockWait(FileBasedLock lock, int maxWait, String msg) throws IOException {
    return tryLockWait(lock.getFile(), maxWait, msg);
  }


  public FileBasedLock tryLockWait(File file, Object locker, int maxWait, String msg) throws IOException {
    FileBasedLock lock = assureLock(file);
    if (!lock.tryLockWait(maxWait, msg, locker)) {
      lock = null;
    }
    return lock;
  }

  public FileBasedLock tryLockWait(FileBasedLock lock, Object locker, int maxWait, String msg) throws IOException {
    return tryLockWait(lock.getFile(), locker, maxWait, msg);
  }

  public void release(FileBasedLock lock) throws IOException {
    lock.release();
  }

  public void release(File file) throws IOException {
    FileBasedLock lock = assureLock(file);
    release(lock);
  }

  public void release(FileBasedLock lock, Object locker) throws IOException {
    lock.release(locker);
  }

  public void release(File file, Object locker) throws IOException {
    FileBasedLock lock = assureLock(file);
    release(lock, locker);
  }

  public FileBasedLock initLock(File file) throws IOException {
    return assureLock(file);
  }

  /**
   * Creates the lock file (and its parent directories) if needed and returns the single lock
   * registered for the file's canonical path.
   */
  protected FileBasedLock assureLock(File file) throws IOException {
    FileBasedLock lock = null;
    File parent = null;


    parent = file.getParentFile();
    if (parent != null) { //need to assure the parentage
      parent.mkdirs();
    }

    file.createNewFile();

    synchronized (file2LockMap) {
      lock = (FileBasedLock) file2LockMap.get(file.getCanonicalPath());

      if (lock == null) {
        file = file.getCanonicalFile(); //ensure that it's got an identifier
        lock = new FileBasedLock(file);
        file2LockMap.put(file.getCanonicalPath(), lock);
      }
      else {
        file.getCanonicalPath();
        lock.getFile().getCanonicalPath();
      }
    }

    return lock;
  }

  public static void main(String args[]) throws Exception {
    FileBasedLockManager mgr = new FileBasedLockManager();

    FileBasedLock l1 = mgr.lock(new File(args[0]), "first time");
    FileBasedLock l2 = mgr.lock(new File(args[0]).getCanonicalFile(), "already locked");

    System.out.println("l1 == l2 ? " + (l1 == l2));

    Thread.sleep(8000);
    mgr.release(l1);

    mgr.lock(l1, "second time");

    Thread.sleep(8000);

    mgr.release(l1);
  }
}
