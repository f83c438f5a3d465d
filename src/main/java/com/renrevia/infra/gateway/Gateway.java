package com.renrevia.infra.gateway;

/**
 * Gateway interface
 */
public interface Gateway {
  /**
   * Outcome of submitToGateway. GATEWAY_CLOSED is returned before the request is inspected, so it
   * is never counted as submitted.
   */
  public static enum Status {
    GATEWAY_OK,

    ALREADY_QUEUED,

    QUEUE_FULL,

    TIMED_OUT,

    ABORTED,

    GATEWAY_CLOSED
  }

  /**
   * A request may be submitted once. GatewayImpl throws IllegalStateException for a second submit
   * or for a request already timed out, completed or aborted.
   */
  public Status submitToGateway(Request request) throws InterruptedException;

  /**
   * Must call when done with request. Failure to do so will result in thread
   * starvation.
   */
  public void requestComplete(Request request);

  /**
   * Call when pulling the plug on a request. This should be called by the
   * owner of a request if it can't complete it, and also if the request is
   * cancelled, otherwise threads can be starved.
   */
  public boolean abortRequest(Request request);

  /**
   * In GatewayImpl these counters are static totals across all queues and are never reset.
   */
  public long getNumSubmitted();

  public long getNumTimedOut();

  public long getNumAborted();

  public long getNumAlreadyQueued();

  public long getNumQueueFull();

  public long getNumOK();

  public long getNumCompleted();

  /**
   * Initially true
   */
  public boolean isEnabled();

  /**
   * When false, submitToGateway returns GATEWAY_CLOSED without queueing.
   */
  public void setEnabled(boolean enabled);

  public int getQueuePosition(Request request);

  @Override
  public String toString();

}
