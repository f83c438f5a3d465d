/*
 * Routes each request to the RequestQueue configured for its heaviness and counts the outcomes in
 * process-wide counters. submitToGateway checks the request's state, marks it submitted and
 * enqueues it. If the request is not already active, the calling thread blocks in waitForWakeUp
 * until it is let through, times out or is aborted. requestComplete and abortRequest do nothing
 * for a request already rejected, completed, timed out or aborted. Otherwise they hand the request
 * back to its queue. The queue map and counters are static and are built once by getInstance, so
 * every caller shares them.
 */
package com.renrevia.infra.gateway;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class GatewayImpl implements Gateway {
  /**
   * Created on first use inside the synchronized getInstance.
   */
  private static Gateway instance;

  /**
   * Static atomics, so concurrent submitting and aborting threads update them without locking; the
   * getters and toString read current values, not a consistent snapshot.
   */
  private static AtomicLong numSubmitted = new AtomicLong(0L);
  private static AtomicLong numTimedOut = new AtomicLong(0L);
  private static AtomicLong numAborted = new AtomicLong(0L);
  private static AtomicLong numAlreadyQueued = new AtomicLong(0L);
  private static AtomicLong numQueueFull = new AtomicLong(0L);
  private static AtomicLong numOK = new AtomicLong(0L);
  private static AtomicLong numCompleted = new AtomicLong(0L);

  private static final boolean DEBUG = true;

  private static void log(Object... messages) {
    if (DEBUG) {
      GatewayTest.log(messages);
    }
  }

  private static void log2(Object... parts) {
    if (DEBUG) {
      GatewayTest.log2(parts);
    }
  }

  /**
   * Volatile so that a setEnabled call on one thread is seen by submitters on others; it is only
   * checked on entry to submitToGateway, so requests already queued are unaffected.
   */
  private volatile boolean enabled = true;

  // One queue per configured request heaviness
  private static Map<Integer, RequestQueue> queueHeavinessMap = new HashMap<Integer, RequestQueue>();

  /**
   * Returns null for a heaviness with no configured queue; submitToGateway, abortRequest and
   * getQueuePosition turn that into IllegalArgumentException.
   */
  static RequestQueue getQueue(Request request) {
    return queueHeavinessMap.get(request.getHeaviness());
  }

  /**
   * With HashMap.put, a later config with the same heaviness replaces the earlier queue.
   */
  private GatewayImpl(List<QueueConfig> queueConfig) {
    for (QueueConfig qConfig : queueConfig) {
      queueHeavinessMap.put(qConfig.getHeaviness(), new RequestQueue(qConfig));
    }
  }

  public static void main(String... args) {
  }

  /**
   * Synchronized so that concurrent first callers build one instance; later calls return it and
   * ignore their argument.
   */
  public static synchronized Gateway getInstance(List<QueueConfig> queueConfig) {
    if (instance == null) {
      instance = new GatewayImpl(queueConfig);
    }
    return instance;
  }

  /**
   * The cast means only RequestImpl instances are accepted; any other Request type fails with
   * ClassCastException.
   */
  public Status submitToGateway(Request req) throws InterruptedException {
    if (!enabled) {
      return Status.GATEWAY_CLOSED;
    }

    RequestImpl request = (RequestImpl) req;
    RequestQueue myQ = null;
    myQ = getQueue(request);

    if (myQ == null) {
      throw new IllegalArgumentException("No queue found.");
    }

    // If request timed out, is complete or was aborted, throw error
    if (request.isTimedOut()) {
      throw new IllegalStateException("Already timed out.");
    }
    if (request.isCompleted()) {
      throw new IllegalStateException("Already completed.");
    }
    if (request.isAborted()) {
      throw new IllegalStateException("Already aborted.");
    }
    // A request can be submitted only once, since setSubmittedToGateway below marks it before
    // enqueueing.
    if (request.getSubmittedToGateway() > 0) {
      throw new IllegalStateException("Already submitted.");
    }

    // isInterrupted leaves the flag set, so the caller still sees the interrupt after this
    // exception.
    if (Thread.currentThread().isInterrupted()) {
      throw new IllegalStateException("Interrupted.");
    }

    log(request.appendInfo("submitToGateway"));
    // Enqueue the request
    request.setSubmittedToGateway();
    numSubmitted.incrementAndGet();

    switch (myQ.enqueue(request)) {
      case ALREADY_QUEUED:
        log(request.appendInfo("Already queued"));
        numAlreadyQueued.incrementAndGet();
        return Status.ALREADY_QUEUED;

      case QUEUE_FULL:
        log(request.appendInfo("Queue Full"));
        numQueueFull.incrementAndGet();
        // Only the full-queue rejection records an abandoned time; the already-queued case leaves
        // the request untouched.
        request.setAbandonedTime();
        return Status.QUEUE_FULL;

      case ABORTED:
        log(request.appendInfo("Quickly aborted requestId: "));
        numAborted.incrementAndGet();
        return Status.ABORTED;

      case GATEWAY_OK:
        // The request is already active right after enqueue, so it passes without waiting.
        if (request.isActive()) {
          request.setQueueingWaitEnded();
          numOK.incrementAndGet();
          log(request.appendInfo("Not queued"));
          return Status.GATEWAY_OK;
        }
        try {
          // A false result means the wait ended without a wake-up; isAborted then tells an abort
          // apart from a timeout. The aborted path does not bump numAborted because abortRequest
          // already counted it.
          if (request.waitForWakeUp(myQ)) {
            request.setQueueingWaitEnded();
            numOK.incrementAndGet();
            log(request.appendInfo("Waiting entered"));
            return Status.GATEWAY_OK;
          }
          request.setAbandonedTime();
          if (request.isAborted()) {
            log(request.appendInfo("Aborted"));
            return Status.ABORTED;
          }
          numTimedOut.incrementAndGet();
          log(request.appendInfo("Timed out"));
          return Status.TIMED_OUT;
        } catch (InterruptedException ie) {
          throw ie;
        }

      default:
        throw new RuntimeException("Unknown enqueue return value");
    }
  }

  /**
   * Cast to RequestImpl, as in submitToGateway.
   */
  public void requestComplete(Request req) {
    RequestImpl request = (RequestImpl) req;
    log(request.appendInfo("requestComplete"));
    // A negative wait-end time means the request never got through, for example after QUEUE_FULL;
    // it is only marked completed, with no counter or queue update.
    if (request.getQueueingWaitEnded() < 0) {
      request.setCompleted();
      return;
    }
    // A repeated or late call for a request already in a final state returns here.
    if (request.isRejected() ||
        request.isCompleted() ||
        request.isTimedOut() ||
        request.isAborted()) {
      return;
    }
    numCompleted.incrementAndGet();
    request.setNormalProcessingEnded();

    RequestQueue myQ = null;
    myQ = getQueue(request);

    // Notifies the request's queue that this request has finished.
    myQ.requestCompleted(request);
    log(request.appendInfo("requestCompleteEnd"));
  }

  public boolean abortRequest(Request req) {
    RequestImpl request = (RequestImpl) req;
    log2(request.appendInfo("abortRequest requestId: "));
    // A request that was never submitted is simply marked aborted and reported as success, without
    // touching counters or queues.
    if (request.getSubmittedToGateway() < 0) {
      request.setAborted();
      return true;
    }

    // Already-final requests also return true, so a true result does not mean this call did the
    // abort.
    if (request.isRejected() ||
        request.isCompleted() ||
        request.isTimedOut() ||
        request.isAborted()) {
      return true;
    }
    RequestQueue myQ = null;
    // The abandoned time and numAborted are recorded before the queue-side abort, so they count
    // even when request.abort returns false.
    request.setAbandonedTime();
    numAborted.incrementAndGet();

    myQ = getQueue(request);
    if (myQ == null) {
      throw new IllegalArgumentException("Unknown request queue.");
    }
    return request.abort(myQ);
  }

  public int getQueuePosition(Request request) {
    RequestQueue myQ = null;

    myQ = getQueue(request);
    if (myQ == null)throw new IllegalArgumentException("Unknown request queue.");

    return myQ.getQueuePosition(request);
  }

  public long getNumSubmitted() {
    return numSubmitted.get();
  }

  public long getNumTimedOut() {
    return numTimedOut.get();
  }

  public long getNumAborted() {
    return numAborted.get();
  }

  public long getNumAlreadyQueued() {
    return numAlreadyQueued.get();
  }

  public long getNumQueueFull() {
    return numQueueFull.get();
  }

  public long getNumOK() {
    return numOK.get();
  }

  public long getNumCompleted() {
    return numCompleted.get();
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Appending each AtomicLong writes its current value; each queue then adds its own text.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("\nGateway");
    sb.append("\n\tNum submitted requests: ").append(numSubmitted);
    sb.append("\n\tNum successfully gated requests: ").append(numOK);
    sb.append("\n\tNum timed out requests: ").append(numTimedOut);
    sb.append("\n\tNum aborted requests: ").append(numAborted);
    sb.append("\n\tNum already queued requests: ").append(numAlreadyQueued);
    sb.append("\n\tNum queue full requests: ").append(numQueueFull);
    sb.append("\n\tNum completed requests: ").append(numCompleted);
    for (RequestQueue q : queueHeavinessMap.values()) {
      sb.append("\n").append(q);
    }
    return sb.toString();
  }
}
