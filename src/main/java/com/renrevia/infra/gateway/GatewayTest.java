/*
 * Drives a multi-threaded run against the gateway. main reads the submitter, reader and aborter
 * counts, configures a single heaviness-100 queue with one thread, and starts the workers. It
 * coordinates them with two CyclicBarriers, each sized to the number of workers plus main. Workers
 * run until cutoff, set their slot in the completion arrays and meet main at endBarrier. If that
 * wait times out, main asks for a thread dump. main then reports completion counts and prints the
 * shared log buffer together with the gateway statistics. log2 records into that buffer; log
 * discards its arguments.
 */
package com.renrevia.infra.gateway;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Multi-threaded stress driver for the gateway.
 */
public class GatewayTest {
  /**
   * The interrupt is swallowed and not restored, so loops calling this keep running.
   */
  public static void sleep(int snooze) {
    try {
      Thread.sleep(snooze);
    } catch (InterruptedException e) {
      //
    }
  }

  /**
   * Heaviness 100 matches the only queue main configures, so GatewayImpl.getQueue finds it.
   */
  public static Request getRequest() {
    Request request =
        new RequestImpl();
    request.setHeaviness(100);
    return request;
  }

  public static void log2(Object... parts) {
    // Many threads log concurrently, so appends to the shared buffer
    // are done inside a synchronized block.
    synchronized (logBuff) {
      logBuff.append("\n").append(Thread.currentThread().getId()).append(": ");
      for (Object part : parts) {
        logBuff.append(part).append(" ");
      }
    }
  }
  /**
   * Also serves as the lock for every append and for the final print.
   */
  private static StringBuilder logBuff = new StringBuilder();
  private static volatile boolean logCalled = false;
  /**
   * Sized to 100 in main; MyAborter.getVictim reads and clears its slots under
   * MyAborter.victimLock.
   */
  public static Request[] ringBuff;
  /**
   * Drops every message, so GatewayImpl.log and MyAborter.log record nothing while log2 does.
   */
  public static void log(Object... messages) {
  }

  private static class Handler implements
      Thread.UncaughtExceptionHandler {
    /**
     * Dumps the collected log when a thread it is installed on dies.
     */
    public void uncaughtException(Thread t, Throwable e) {
      System.out.println(logBuff.toString());
    }
  }

  /**
   * alreadyCalled makes a second run return early, so the log is printed at most once.
   */
  private static class ShutdownHookThread extends Thread {
    private static volatile boolean alreadyCalled = false;

    @Override
    public void run() {
      if (alreadyCalled) {
        return;
      }
      alreadyCalled = true;

      System.out.println(logBuff.toString());
    }
  }

  public static AtomicInteger ringBuffIdx = new AtomicInteger(0);

  /**
   * Indexed by worker index; each worker writes its slot before endBarrier, and main reads them
   * only after its own endBarrier wait.
   */
  public static boolean[] abortersCompleted;
  public static boolean[] submittersCompleted;
  public static boolean[] readersCompleted;
  private static CyclicBarrier startBarrier;
  private static CyclicBarrier endBarrier;
  private static long timeout = 300000; // five minutes
  /**
   * Fixed when the class is initialised, so any time before main runs counts against the five
   * minutes.
   */
  public static long cutoff = System.currentTimeMillis() + timeout;

  /**
   * The runtime name usually has the form pid@host; the part before '@' is taken, and a name
   * without '@' makes substring throw StringIndexOutOfBoundsException.
   */
  private static String getPidString() {
    String runtimeName = ManagementFactory.getRuntimeMXBean().getName();
    return runtimeName.substring(0, runtimeName.indexOf('@'));
  }

  public static void main(String... args) {
    int i = 0;

    int numSubmitters = 0;
    int numAborters = 0;
    int numReaders = 0;
    ringBuff = new Request[100];

    // A wrong argument count only prints usage; the run continues with 5 submitters and no readers
    // or aborters. Arguments are read in the order submitters, readers, aborters.
    if (args.length != 3) {
      System.err.println("Usage MyGatewayTest " +
        "numSubmitters numReaders numAborters");
      numSubmitters = 5;
      numAborters = 0;
      numReaders = 0;
    } else {
      numSubmitters = Integer.parseInt(args[i++]);
      numReaders = Integer.parseInt(args[i++]);
      numAborters = Integer.parseInt(args[i++]);
    }
    submittersCompleted = new boolean[numSubmitters];
    abortersCompleted = new boolean [numAborters];
    readersCompleted = new boolean [numReaders];

    System.out.println("numSubmitters: " + numSubmitters +
        " numAborters: " + numAborters + " numReaders: " + numReaders);

    // One party per worker plus main, for example 5 + 0 + 0 + 1 = 6; a worker that never arrives
    // keeps the barrier from tripping.
    startBarrier = new CyclicBarrier(numSubmitters + numReaders + numAborters +
        1);
    endBarrier = new CyclicBarrier(numSubmitters + numReaders + numAborters +
        1);
   
    List<QueueConfig> qConfigList = new LinkedList<QueueConfig>();
    QueueConfig qConfig = new QueueConfig();
    qConfigList.add(qConfig);
    qConfig.setQueueName("");
    // One worker thread, up to 1000 queued requests, and a 1000 ms queue timeout.
    qConfig.setMaxNumThreads(1);
    qConfig.setQueueFullLength(1000);
    qConfig.setHeaviness(100);
    // Make this open period shorter than the timeout to test timeouts
    qConfig.setTimeout(1000L);
    qConfig.setMaxMemoryPerRequest(100L);
    qConfig.setMaxTimePerRequest(100L);

    Gateway gateway = GatewayFactory.getInstance(qConfigList);

    MySubmitter[] submitters = new MySubmitter[numSubmitters];
    MyAborter[] aborters = new MyAborter[numAborters];
    MyReader[] readers = new MyReader[numReaders];

    // Workers are started before main reaches startBarrier, and all of them are released together
    // once every party has arrived.
    for (i = 0; i < numSubmitters; i++)
    {
      submitters[i] = new MySubmitter(gateway, startBarrier, endBarrier, i);
      submitters[i].start();
    }

    for (i = 0; i < numAborters; i++)
    {
      aborters[i] = new MyAborter(gateway, startBarrier, endBarrier, i);
      aborters[i].start();
    }

    for (i = 0; i < numReaders; i++)
    {
      readers[i] = new MyReader(startBarrier, endBarrier, i);
      readers[i].start();
    }

    try
    {
      log2("main thread await startBarrier");
      startBarrier.await();
    }
    catch (InterruptedException ex)
    {
      return;
    }
    catch (BrokenBarrierException ex)
    {
      return;
    }

    try
    {        
      System.err.println("main thread await endBarrier");
      // 1.2 × 300000 ms = 360000 ms, giving the workers one minute past cutoff to reach the
      // barrier.
      endBarrier.await((long)(1.2 * timeout),
                       TimeUnit.MILLISECONDS);
    }

    catch (InterruptedException ex)
    {
      return;
    }
    catch (BrokenBarrierException ex)
    {
      return;
    }
    catch (TimeoutException ex)
    {
      System.err.println("Main thread timed out!");
      System.out.println("Main thread timed out!");
      // Request a thread dump of this process
      boolean windows = System.getProperty("os.name").contains("indows");
      String pid = getPidString();
      try {
        String[] cmd;
        if (windows) {
          cmd = new String[2];
          cmd[0] = "SendSignal";
          cmd[1] = pid;
        } else {
          cmd = new String[3];
          cmd[0] = "bash";
          cmd[1] = "-c";
          // kill -3 sends SIGQUIT, which makes the JVM print a thread dump of all threads to its
          // standard output.
          cmd[2] = "kill -3 " + pid;
        }
        Runtime.getRuntime().exec(cmd);
      }catch (IOException ioe) {
        System.err.println("Couldn't thread dump: " + ioe);
      }
    }

    // A worker that never set its flag, for example one stuck past the timeout, is counted as not
    // completed.
    int numSubmittersCompleted = 0;
    for (boolean b : submittersCompleted)
    {
      if (b)
      {
        numSubmittersCompleted ++;
      }
    }

    log2("\n", Integer.toString(numSubmittersCompleted),
      " submitters completed out of ",
      Integer.toString(numSubmitters), " launched");

    int numAbortersCompleted = 0;
    for (boolean b : abortersCompleted)
    {
      if (b)
      {
        numAbortersCompleted ++;
      }
    }

    log2("\n", Integer.toString(numAbortersCompleted),
      " aborters completed out of ",
      Integer.toString(numAborters), " launched");

    int numReadersCompleted = 0;
    for (boolean b : readersCompleted)
    {
      if (b)
      {
        numReadersCompleted ++;
      }
    }

    log2("\n", Integer.toString(numReadersCompleted),
      " readers completed out of ",
      Integer.toString(numReaders), " launched");

    System.out.println("done: " + new Date());
    // Holding the buffer lock keeps late log2 calls from interleaving with the final gateway
    // statistics and the print.
    synchronized (logBuff) {
      logBuff.append(gateway);

      System.out.println(logBuff.toString());
    }
  }
}
