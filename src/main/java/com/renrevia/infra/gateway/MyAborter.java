/*
 * Runs a thread that waits at startBarrier, then until cutoff repeatedly takes a random request
 * from GatewayTest.ringBuff, sleeps 0–699 ms and aborts it through the gateway. Afterwards it sets
 * its completion flag and waits at endBarrier.
 */
package com.renrevia.infra.gateway;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class MyAborter extends Thread
{
  private final Gateway gateway;
  private final CyclicBarrier startBarrier;
  private final CyclicBarrier endBarrier;
  private int index;
  private static void log(Object... messages)
  {
    GatewayTest.log(messages);
  }

  private static void log2(Object... parts)
  {
    GatewayTest.log2(parts);
  }

  /**
   * Static, so all aborters pick victims one at a time.
   */
  static Object victimLock = new Object();

  /**
   * Makes up to 10 random probes; the first non-null, non-aborted slot found is cleared and
   * returned, otherwise null. With 100 slots each probe index is 0–99.
   */
  static Request getVictim()
  {
    synchronized(victimLock)
    {
      int idx = 0;
      if (GatewayTest.ringBuff == null)
      {
        return null;
      }
      int len = GatewayTest.ringBuff.length;
      // It's ok if the random # generator misses some values
      for (int i = 0 ; i < 10; i++)
      {
          idx = (int)(Math.random() * len );
          Request req = GatewayTest.ringBuff[idx];
          if (req != null && !req.isAborted())
          {
            // It's okay if dup aborts occur
            GatewayTest.ringBuff[idx] = null;
            return req;
          }
      }
      return null;
    }
  }

  public MyAborter(
    Gateway gateway,
    CyclicBarrier startBarrier,
    CyclicBarrier endBarrier,
    int index)
  {
    this.gateway = gateway;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.index = index;
  }

  public void run(){
    log2("MyAborter index: ", Integer.toString(index));
    try
    {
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

    while (System.currentTimeMillis() < GatewayTest.cutoff)
    {
      // Test by forcibly aborting a random submitted request
      RequestImpl request = (RequestImpl)getVictim();
      if (request == null)
      {
        // Backs off 10 ms when no victim was found.
        GatewayTest.sleep(10);
        continue;
      }
      GatewayTest.sleep((int)(Math.random() * 700));
      // abortRequest also returns true for requests already in a final state, so stat alone does
      // not show that this call aborted it.
      boolean stat = gateway.abortRequest(request);
      log(request.appendInfo("MyAborter abortRequest").append(" returned: ").append(stat));
    }

    log2("Aborter ", Integer.toString(index), " completed.");
    // Set before endBarrier so main, reading after the barrier trips, sees the write.
    GatewayTest.abortersCompleted[index] = true;
    try
    {
      endBarrier.await();
    }
    catch (InterruptedException ex)
    {
      return;
    }
    catch (BrokenBarrierException e)
    {
      // nothing left to do
    }
  }
}
