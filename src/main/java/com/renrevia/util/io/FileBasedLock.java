/*
 * Provides a re-entrant lock on one file: an OS-level FileLock is held while one owner object's
 * nested acquisitions last, and other owners in this JVM wait on the instance monitor until the
 * count falls to zero. Owners are compared with equals, and the methods without an owner argument
 * all use one shared object, so their callers count as one owner. The first acquisition opens a
 * fresh append channel, takes the file lock and writes the message into the file; the last release
 * truncates it, closes the channel and wakes waiters. All lock state is guarded by the instance
 * monitor.
 */
package com.renrevia.util.io;

import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.ILogConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.util.Date;
import java.util.Random;

/**
 *
 * In a collaborative environment the ability to lock shared resources is an obvious requirement.
 *
 * Locking a file allows it to be used as the target for acquiring a system wide (inter JVM process) lock.
 * Although the Java API supports the FileLock class, it's current implementation does not provide support
 * for lock sharing between threads - Once released will unlock the shared lock.
 *
 *
 * This class is intended to be used to lock one resource - i.e. a directory or file tree.
 *
 */

@CodeRevision("$Id: FileBasedLock.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public class FileBasedLock implements ILogConstants {

  /**
   * Default milliseconds between attempts in tryLockWait.
   */
  protected static final long DEFAULT_SLEEP_INERVAL = 1000;

  protected static boolean TRACE = false;

  static {
    try {
      // Tracing turns on when this property contains "trace" anywhere, e.g. "trace" or
      // "debug,trace".
      String tmp = System.getProperty("com.renrevia.util.io.FileBasedLock");
      if (tmp != null && tmp.indexOf("trace") >= 0) {
        TRACE = true;
      }
    }
    catch (SecurityException ex) {
      //NO OP - the property may not be read, tracing stays off
    }
  }

  /**
   * Shared default owner; its toString only names it in trace and status output.
   */
  protected static final Object GLOBAL_LOCKING_OBJECT =
          new Object() {
            @Override
            public String toString() {
              return "JVM Wide Lock";
            }
          };

  protected File file;
  protected FileChannel channel;
  protected FileLock lock;
  protected Object lockingObject;
  /**
   * Nesting depth of lockingObject; the OS lock is released only when it falls back to 0.
   */
  protected int lockCount = 0;

  protected long sleepInterval = DEFAULT_SLEEP_INERVAL;

  protected FileBasedLock(File lockFile, long sleepInterval) throws IOException {
    this(lockFile);
    this.sleepInterval = sleepInterval;
  }

  protected FileBasedLock(File lockFile) throws IOException {
    file = lockFile;
  }


  public File getFile() {
    return file;
  }


  protected synchronized void lock(String msg) throws IOException {
    lock(msg, GLOBAL_LOCKING_OBJECT);
  }

  protected synchronized void lock(String msg, Object locker) throws IOException {
    boolean rc = false;

    if (TRACE) {
      print(locker.toString() + " calling lock " + toString());
      new RenreviaRuntimeException("TRACE lock:").printStackTrace();
    }

    do {
      // When the lock is free, channel.lock blocks until other processes let go, and it does so
      // while holding this monitor, so other threads in this JVM wait too.
      if (lock == null || !lock.isValid()) {
        createChannel();
        lock = channel.lock();
        lockCount++;
        lockingObject = locker;

        writeLockInfo(msg);

        rc = true;
      }
      else if (lockingObject.equals(locker)) {
        lockCount++;
        rc = true;
      }
      else {
        try {
          // Waits for the notifyAll in release, then the loop checks the lock state again.
          wait();
        }
        catch (InterruptedException ex) {
          // An interrupt is turned into a ThreadDeath carrying the InterruptedException, so
          // callers never see it as a checked exception.
          ThreadDeath td = new ThreadDeath();
          td.initCause(ex);
          throw td;
        }
      }
    }
    while (!rc);
  }

  protected synchronized boolean tryLock(String msg) throws IOException {
    return tryLock(msg, GLOBAL_LOCKING_OBJECT);
  }

  protected synchronized boolean tryLock(String msg, Object locker) throws IOException {
    boolean rc = false;
    if (lock == null || !lock.isValid()) {
      createChannel();
      // tryLock returns null when another process holds the file, leaving rc false and lockCount
      // unchanged.
      lock = channel.tryLock();
      lockingObject = locker;
      rc = lock != null;
      if (rc) {
        lockCount++;

        writeLockInfo(msg);
      }
    }
    else if (lockingObject.equals(locker)) {
      lockCount++;
      rc = true;
    }
    // A lock held by another owner in this JVM falls past both branches and returns false at once
    // without waiting.
    return rc;
  }

  protected synchronized boolean tryLockWait(int maxWaitMS, String msg) throws IOException {
    return tryLockWait(maxWaitMS, msg, GLOBAL_LOCKING_OBJECT);
  }

  protected synchronized boolean tryLockWait(int maxWaitMS, String msg, Object locker) throws IOException {
    boolean rc = false;
    // Example with maxWaitMS 2500 and the 1000 ms default: attempts, waits 1000, attempts, waits
    // 1000, attempts, waits about 500, attempts, then gives up.
    long threshold = System.currentTimeMillis() + maxWaitMS;
    if (lock == null || !lock.isValid() || !lockingObject.equals(locker)) {
      do {
        rc = tryLock(msg, locker);
        if (!rc) {
          long remaining = threshold - System.currentTimeMillis();
          if (remaining > 0) {
            try {
              long sleep = sleepInterval;
              if (remaining < sleep) {
                sleep = remaining;
              }

              // wait releases the monitor, so a release by another owner can wake this thread
              // before the interval ends.
              wait(sleep);
            }
            catch (InterruptedException ex) {
              ThreadDeath td = new ThreadDeath();
              td.initCause(ex);
              throw td;
            }
          }
          else { //out of time
            break;
          }
        }
      }
      while (!rc);
    }
    else if (lockingObject.equals(locker)) {
      lockCount++;
      rc = true;
    }
    return rc;
  }


  protected synchronized void release() throws IOException {
    release(GLOBAL_LOCKING_OBJECT);
  }

  protected synchronized void release(Object locker) throws IOException {

    if (TRACE) {
      print(locker.toString() + " calling release " + toString());
      new RenreviaRuntimeException("TRACE release:").printStackTrace();
    }
    // Calls from an owner that does not hold the lock, or on an unheld lock, are ignored silently.
    if (lock != null && lock.isValid() && lockingObject.equals(locker)) {
      lockCount--;
      if (lockCount == 0) {

        try { 
          lock.release();
          clearLockInfo();
        }
        finally {
          // Runs even if releasing or truncating throws, so the fields are reset, the channel
          // closed and waiters woken in every case.
          lock = null;
          lockingObject = null;
          channel.close();
          channel = null;
            
          notifyAll();
        }
      }
    }
  }

  protected void writeLockInfo(String info) throws IOException {
    byte bytes[] = info.getBytes("UTF-8");
    ByteBuffer bb = ByteBuffer.wrap(bytes);
    // Truncating first leaves only the current message in the file, and force(true) writes both
    // content and metadata to the device.
    channel.truncate(0);
    channel.write(bb);
    channel.force(true);
  }

  protected void clearLockInfo() throws IOException {
    channel.truncate(0);
  }

  protected FileChannel createChannel() throws IOException {

    // A channel still open from an earlier acquisition is closed first, and errors from that close
    // are ignored.
    if (channel != null) {

      if (TRACE) {
        print("channel for lock file " + getFile().toString() + " still open");
      }
      try {
        channel.close();
        channel = null;
      }
      catch (IOException ex) {
      }
    }

    // Append mode creates the file if it is missing and does not wipe existing content on open.
    FileOutputStream fos = new FileOutputStream(file, true);
    channel = fos.getChannel();
    return channel;
  }


  @Override
  public String toString() {
    // Gives e.g. "...( /path/file locked by JVM Wide Lock:2 )" when nested twice.
    StringBuffer sb = new StringBuffer(super.toString());
    sb.append("( ").append(getFile().getAbsolutePath());

    if (lock != null && lock.isValid()) {
      sb.append(" locked by ");
      sb.append(lockingObject.toString());
      if (lockCount > 1) {
        sb.append(":").append(lockCount);
      }
    }
    else {
      sb.append(" unlocked");
    }
    sb.append(" )");
    return sb.toString();
  }

  /**
   * Gives e.g. "locked by JVM Wide Lock [ nested: 2]", or "unlocked".
   */
  protected String state() {
    StringBuffer sb = new StringBuffer();

    if (lock != null && lock.isValid()) {
      sb.append("locked by ");
      sb.append(lockingObject.toString());
      if (lockCount > 1) {
        sb.append(" [ nested: ").append(lockCount).append("]");
      }
    }
    else {
      sb.append("unlocked");
    }
    return sb.toString();
  }


  /**
   * DateFormat is not thread-safe, so print formats while synchronized on it.
   */
  protected static DateFormat tm = DateFormat.getTimeInstance(DateFormat.MEDIUM);

  protected static void print(Object msg) {
    String time;
    synchronized (tm) {
      time = tm.format(new Date());
    }
    System.out.println(time + ": " + msg);
  }

  /**
   * Test thread that uses itself as owner for three rounds of trylock, blocking lock, nested
   * trylock with release, random sleep under 5 s and release.
   */
  class Runner extends Thread {
    protected FileBasedLock fbl;

    public Runner(FileBasedLock fbl) {
      this.fbl = fbl;
    }

    @Override
    public void run() {

      Random r = new SecureRandom();
      for (int i = 0; i < 3; i++) {
        try {

          print(Thread.currentThread().toString() + " trylock ");
          if (fbl.tryLock("adsfads", Thread.currentThread())) {
            print(Thread.currentThread().toString() + " got lock");
            fbl.release(Thread.currentThread());
          }
          else {
            print(Thread.currentThread().toString() + " trylock returned false");
          }
          print(Thread.currentThread().toString() + " trying to lock");
          fbl.lock("testing", Thread.currentThread());
          print(Thread.currentThread().toString() + " got lock");

          print(Thread.currentThread().toString() + " trylock ");
          if (fbl.tryLock("adsfads", Thread.currentThread())) {
            print(Thread.currentThread().toString() + " got lock");
            fbl.release(Thread.currentThread());
          }
          else {
            print(Thread.currentThread().toString() + " trylock returned false");
          }


          long sleepTime = r.nextInt(5000);
          print(Thread.currentThread().toString() + " sleeping " + sleepTime + "ms.");
          Thread.sleep(sleepTime);
          fbl.release(Thread.currentThread());

          sleepTime = r.nextInt(500);
          print(Thread.currentThread().toString() + " sleeping " + sleepTime + "ms.");
          Thread.sleep(sleepTime);

        }
        catch (Exception ex) {
          RuntimeException rex = new RuntimeException();
          rex.initCause(ex);
          throw rex;
        }
      }
    }
  }

  /**
   * With a second argument, three Runner threads contend while the main thread holds the lock as
   * the default owner; otherwise a single thread shows nested locking and release.
   */
  public static void main(String args[]) throws Exception {
    FileBasedLock fbl = new FileBasedLock(new File(args[0]));

    if (args.length > 1) {
      Runner r1 = fbl.new Runner(fbl);
      Runner r2 = fbl.new Runner(fbl);
      Runner r3 = fbl.new Runner(fbl);

      fbl.lock("global");
      r1.start();
      r2.start();
      r3.start();
      Thread.sleep(3000);
      fbl.release();
      print("global releaase: " + fbl);
      Thread.sleep(3000);
      fbl.lock("global");
      Thread.sleep(3000);
      fbl.release();
      print("global releaase: " + fbl);
    }
    else {
      print(fbl);
      fbl.lock("it's me");
      print("first lock: " + fbl);
      fbl.lock("it's me too");
      print("second lock: " + fbl);
      Thread.sleep(15000);
      fbl.release();
      print("first releaase: " + fbl);
      // A no-op, since the lock is held by the shared default owner; the next release drops the
      // count from 1 to 0 and unlocks.
      fbl.release(Thread.currentThread());
      fbl.release();
      print("second releaase: " + fbl);

      fbl.lock("it's me");
      print("back to first lock: " + fbl);
      Thread.sleep(15000);
      fbl.release();
      print(fbl);
      // Also a no-op: the release above already brought the count to zero.
      fbl.release(Thread.currentThread());

      System.out.println(new File(args[0]).equals(fbl.getFile()));
    }
  }
}
