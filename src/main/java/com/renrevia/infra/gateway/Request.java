package com.renrevia.infra.gateway;

import java.io.Serializable;

/**
 * Request to be proccessed on {@link Gateway}. Implementing class should
 * guarantee complete thread safety of it's methods.
 */
public interface Request extends Comparable<Request>, Serializable {

	/**
	 * Sets a new heaviness for executed request.
	 * 
	 * @param heaviness the new heaviness
	 * 
	 * @see #getHeaviness() 
	 */
	void setHeaviness(int heaviness);
	/**
	 * Indicates that request was rejected at gateway.
	 * 
	 * @return true if request was rejected, false otherwise
	 * 
	 * @see #getHeaviness()		 
	 */ 
	boolean isRejected();
	/**
	 * Indicates that request is currently executing.
	 * 
	 * @return true if request is executing, false otherwise
	 */
	boolean isActive();
	/**
	 * Indicates that request was timed out during queueing phase.
	 * 
	 * @return true if request was time out, false otherwise
	 */
	boolean isTimedOut();
	/**
	 * Indicates that request was completed.
	 * 
	 * @return true if request was completed, false otherwise
	 */
	boolean isCompleted();
	/**
	 * Indicates that request was aborted by user.
	 * 
	 * @return true if request was aborted, false otherwise
	 */
	boolean isAborted();

	
	/**
	 * If request was processed in Gateway returns the time it was submitted to Gateway.
	 * In case request was completed, timed out or rejected the returned value
	 * is relative to the time the request was submitted 
	 * 
	 * @return time value in milliseconds relative to epoch
	 * 
	 * @see #getNormalProcessingEnded()
	 */
	long getSubmittedToGateway();
	/**
	 * If request was processed on {@link Gateway} returns the time request 
	 * finished execution. In case request was completed, time out or aborted the 
	 * returned value is relative to the time the request was processed.
	 * 
	 * @return time value in milliseconds relative to epoch
	 * @see #getSubmittedToGateway() 
	 */
	long getNormalProcessingEnded();
	/**
	 * If request was processed on {@link Gateway} returns the time it was picked
	 * up by queue thread bellongs to request, otherwise the time it was completed, 
	 * timed out or aborted is returned.
	 * 
	 * @return time value in milliseconds relative to epoch
	 * @see #getSubmittedToGateway() 
	 */
	long getQueueingWaitEnded();

	/**
	 * Gets time interval between submitting request for execution and its actual
	 * start. The assumption is that it was in queue waiting. If request was time 
	 * out or aborted, the interval between it's realizing was doomed to failure 
	 * and now. If request was rejected, returns -1.
	 * 
	 * @return queue interval in milliseconds or -1 if request was rejected
	 * @see #getWorkInterval() 
	 * @see #getTotalInterval() 
	 */
	long getQueuedInterval();
	/**
	 * Gets time interval between start of request execution on gateway and 
	 * it's completion. Interval from "attempts interval to work" and it's 
	 * abandonment time is returned for timed out or aborted request.
	 * 
	 * @return work interval in milliseconds or -1 if request was rejected
	 * 
	 * @see #getQueuedInterval() 
	 * @see #getTotalInterval() 
	 */
	long getWorkInterval();
	/**
	 * Gets time interval between submitting request to gateway and its finish 
	 * (normal completion, timing out or aborting).
	 * 
	 * @return total interval between submitting request for execution and it's completion in milliseconds, 
	 * or -1 if request was rejected
	 * @see #getQueuedInterval() 
	 */
	long getTotalInterval();

	/**
	 * Gets heaviness of a {@link Request}.
	 * 
	 * @return heaviness of a request
	 * @see #setHeaviness(int)  
	 */
	int getHeaviness();

	/**
	 * Gets thread for current request. The thread is recorded when the request
	 * is submitted to the gateway.
	 * 
	 * @return thread recorded for given request or null if none was recorded
	 */
	Thread getThread();

	/**
	 * Gets id of a request.
	 * 
	 * @return id of a request
	 */
	long getRequestId();

	/**
	 * Gets type of a request.
	 * 
	 * @return type of a request
	 */
	String getType();

	
	/**
	 * In RequestImpl this clears the flags other than rejected, the thread and the time stamps,
	 * sets heaviness to 0 and takes a fresh request id. The type is kept.
	 */
	void reset();

	/**
	 * Gives string representation of a request
	 * 
	 * @return string which represents request
	 */
	String toString();
	
	/**
	 * Compares current request with given one by values of {@link #getHeaviness()}, if the same then
	 * by values of {@link #getNormalProcessingEnded()}, if the same then by values of
	 * {@link #getQueueingWaitEnded} and if the same then by 
	 * {@link #getSubmittedToGateway()}.
	 * 
	 * @param req request which should be compared with current one
	 * 
	 * @return negative, zero or positive {@code int} which indicates that current request
	 * is less than, equal to or greater than given request
	 */
	int compareTo(Request req);
}
