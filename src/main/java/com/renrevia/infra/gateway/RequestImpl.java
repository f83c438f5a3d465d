/*
 * Request with five volatile lifecycle flags, three timestamps, and a private lock with one
 * condition on which the submitting thread parks until the queue activates it, it is aborted, or
 * its queue timeout runs out. The waiting thread must call acquireWakeUpLock and then
 * waitForWakeUp, because waitForWakeUp unlocks in its finally block; wakeUp and abort signal it
 * from other threads. Timestamps start at -1 and are written once; the interval getters derive
 * from them and return -1 while a needed stamp is missing.
 */
package com.renrevia.infra.gateway;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Request which is submitted to gateway for processing.
 */
public class RequestImpl implements Request {

	private static final long serialVersionUID = 196785646354L;
	private static final boolean DEBUG = true;

	private static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	private static void log(Object ... string) {
		GatewayTest.log(string);
	}

	private static void log2(Object ... string) {
		GatewayTest.log2(string);
	}

	/**
	 * Shared by all instances; incrementAndGet makes the first id 1 and gives concurrent
	 * constructions distinct ids.
	 */
	private static AtomicLong requestIdGenerator = new AtomicLong(0); 
	private String type;
	private long requestId = -1;
	/**
	 * -1 marks a timestamp not yet recorded; the set-once setters write only while it is negative,
	 * so the first recorded time is kept.
	 */
	private volatile long submittedToGateway = -1;
	private long queueingWaitEnded = -1;
	private long normalProcessingEnded = -1;

	/**
	 * Created only by the public constructor; RequestImpl(Request) leaves them null, which
	 * toString reports as "Lock Status: null".
	 */
	private ReentrantLock wakeUpLock; 
	private Condition wakeUpCondition;
	private Thread thread;

	private volatile boolean active = false;
	private volatile boolean timedOut = false;
	private volatile boolean aborted = false;
	private volatile boolean completed = false;
	private volatile boolean rejected = false;
	private int heaviness;

	public RequestImpl() {
		requestId = requestIdGenerator.incrementAndGet();
		wakeUpLock = new ReentrantLock();
		wakeUpCondition = wakeUpLock.newCondition();
	}
	public static void main(String ... args) {
	}

	/**
	 * Copies the flags, type, timestamps and id of another Request, so the copy reports the same
	 * id; heaviness keeps its default of 0 and no lock is created.
	 */
	RequestImpl(Request req) {
		this.aborted = req.isAborted();
		this.timedOut = req.isTimedOut();
		this.completed = req.isCompleted();
		this.active = req.isActive();
		this.rejected = req.isRejected();
		this.type = req.getType();
		this.normalProcessingEnded = req.getNormalProcessingEnded();
		this.queueingWaitEnded = req.getQueueingWaitEnded();
		this.submittedToGateway = req.getSubmittedToGateway();
		this.requestId = req.getRequestId();
	}

	@Override
	public void reset() {
		aborted = completed = timedOut = active = false;
		thread = null;
		// Timestamps go back to -1 so the set-once setters record again on reuse; a fresh id is
		// then drawn from the shared counter.
		normalProcessingEnded = queueingWaitEnded = submittedToGateway = -1;
		heaviness = 0;
		requestId = requestIdGenerator.incrementAndGet();
	}

	void acquireWakeUpLock() {
		wakeUpLock.lock();
		log(appendInfo("acquireWakeUpLock ACQUIRED LOCK"));
	}

	/**
	 * The loop re-checks active and aborted before each wait, so a spurious wakeup resumes with
	 * the remaining time that awaitNanos returns. E.g. a 200 ms timeout starts at 200,000,000 ns,
	 * and a wakeup after 50 ms with no flag set waits about 150,000,000 ns more. A timeout of 0 or
	 * less times out without waiting.
	 */
	boolean waitForWakeUp(RequestQueue myQ) throws InterruptedException {
		log(appendInfo("waitForWakeUpStart"));
		// Local flag only; the timedOut field is not set here.
		boolean timedOut = false;
		try {
			for (long nanosTimeout = TimeUnit.MILLISECONDS.toNanos(myQ.getTimeout());;) {
				if (active || aborted) {
					break;
				}
				if (nanosTimeout <= 0) {
					timedOut = true;
					break;
				}
				nanosTimeout = wakeUpCondition.awaitNanos(nanosTimeout);
			}
		} catch (InterruptedException ie) {
			// An interrupt while waiting marks the request aborted before the exception
			// propagates; the finally block still releases the lock.
			aborted = true;
			throw ie;
		} finally {
			log(appendInfo("waitForWakeUp RELEASED LOCK"));
			wakeUpLock.unlock();
		}
		// Re-checked after unlocking because another thread may have activated or aborted the
		// request in between, in which case the queue is not told of a timeout.
		if (timedOut && !active && !aborted) {
			log(appendInfo("waitForWakeUp calling requestTimedOut"));
			myQ.requestTimedOut(this);
		}
		log(appendInfo("waitForWakeUp returning: ").append(active));
		return active;
	}

	/**
	 * Condition.signal requires holding the lock, so this blocks while the waiter holds it outside
	 * awaitNanos. The woken waiter only re-checks active and aborted, so one should be set first;
	 * otherwise it waits out its remaining time.
	 */
	void wakeUp() {
		log(appendInfo("wakeUp, IS_LOCKED: " + wakeUpLock.isLocked()));
		log(appendInfo("wakeUp WAITING FOR LOCK"));
		wakeUpLock.lock();
		log(appendInfo("wakeUp ACQUIRED LOCK"));
		try {
			wakeUpCondition.signal();
		} finally {
			log(appendInfo("wakeUp RELEASING LOCK"));
			wakeUpLock.unlock();
		}
	}

	/*
	 * Returns true if the request was already completed, timed out or aborted,
	 * or is no longer active after the abort; false if it is still active
	 */
	boolean abort(RequestQueue myQ) {
		log(appendInfo("abort"));
		/*
		 * first of all abandon the request - attempt to prevent this
		 * request from execution
		 */
		if (isCompleted() || isTimedOut() || isAborted()) {
			return true;
		}
		myQ.requestAborted(this);
		// An active request is running on its recorded thread, so that thread is interrupted; a
		// queued one is parked on the condition and is signalled instead.
		if (active) {
			thread.interrupt();
		} else {
			wakeUp();
		}

		log(appendInfo("abortEnd").append(" returning: ").append(!isActive()));
		return !isActive();
	}

	void setActive(boolean active) {
		this.active = active;
	}

	void setAborted() {
		this.aborted = true;
	}

	void setTimedOut() {
		this.timedOut = true;
	}

	void setCompleted() {
		this.completed = true;
	}

	void setRejected(boolean rejected) {
		this.rejected = rejected;
	}

	/**
	 * The time is kept from the first call, but the recorded thread is replaced by the caller on
	 * every call.
	 */
	void setSubmittedToGateway() {
		if (submittedToGateway < 0) {
			submittedToGateway = getCurrentTime();
		}
		thread = java.lang.Thread.currentThread();
	}

	void setQueueingWaitEnded() {
		if (queueingWaitEnded < 0) {
			queueingWaitEnded = getCurrentTime();
		}
	}

	void setNormalProcessingEnded() {
		if (normalProcessingEnded < 0) {
			normalProcessingEnded = getCurrentTime();
		}
	}

	/*
	 * Here we "attempt to estimate" when the request was supposed to be completed
	 * in case of timeout or in case of quiting the queue, when request was aborted
	 */
	void setAbandonedTime() {
		// Fills only missing stamps with one shared now; e.g. submitted at 1000 and abandoned at
		// 1200 with no other stamps gives queued 200, work 0 and total 200.
		long now = getCurrentTime();
		if (queueingWaitEnded < 0) {
			queueingWaitEnded = now;
		}
		if (normalProcessingEnded < 0) {
			normalProcessingEnded = now;
		}
	}

	public void setHeaviness(int heaviness) {
		this.heaviness = heaviness;
	}

	public boolean isRejected() {
		return rejected;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isTimedOut() {
		return timedOut;
	}

	public boolean isCompleted() {
		return completed;
	}

	public boolean isAborted() {
		return aborted;
	}

	public long getSubmittedToGateway() {
		return submittedToGateway;
	}

	public long getNormalProcessingEnded() {
		return normalProcessingEnded;
	}

	public long getQueueingWaitEnded() {
		return queueingWaitEnded;
	}

	/**
	 * E.g. submitted at 1000 and wait ended at 1150 gives 150.
	 */
	public long getQueuedInterval() {
		if (queueingWaitEnded >= 0 && submittedToGateway >= 0){
			return queueingWaitEnded - submittedToGateway;
		} else {
			return -1;
		}
	}

	public long getWorkInterval() {
		if (queueingWaitEnded >= 0 && normalProcessingEnded >= 0) {
			return normalProcessingEnded - queueingWaitEnded;
		} else {
			return -1;
		}
	}

	public long getTotalInterval() {
		if (normalProcessingEnded >= 0 && submittedToGateway >= 0) {
			return normalProcessingEnded - submittedToGateway;
		} else {
			return -1;
		}
	}

	public int getHeaviness() {
		return heaviness;
	}

	public Thread getThread() {
		return thread;
	}

	public long getRequestId() {
		return requestId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}


	private static String safeIntervalString(long interval) {
		if (interval < 0) {
			return "unknown";
		} else {
			return Long.toString(interval);
		}
	}

	private static SimpleDateFormat formatter;
	private static String safeFormat(long date) {
		if (date < 0) {
			return "not initialized"; 
		}
		// The formatter is created lazily under the class lock, then used under its own lock
		// because SimpleDateFormat is not thread-safe. The pattern uses a 12-hour clock with no
		// AM/PM marker.
		synchronized (RequestImpl.class) {
			if (formatter == null) {
				formatter = new SimpleDateFormat("hh:mm:ss:SSS");
			}
		}
		synchronized (formatter) {
			return formatter.format(new Date(date));
		}
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("Request");
		sb.append("\n\trequest id: ").append(requestId);
		sb.append("\n\theaviness: ").append(heaviness);
		sb.append("\n\tactive: ").append(active);
		sb.append("\n\ttimed out: ").append(timedOut);
		sb.append("\n\taborted: ").append(aborted);
		sb.append("\n\tcompleted: ").append(completed);
		sb.append("\n\tsubmittedToGateway: ");
		sb.append(safeFormat(submittedToGateway));
		sb.append("\n\tqueueingWaitEnded: ");
		sb.append(safeFormat(queueingWaitEnded));
		sb.append("\n\tnormalProcessingEnded: ");
		sb.append(safeFormat(normalProcessingEnded));
		sb.append("\n\tqueued interval (millis): ");
		sb.append(safeIntervalString(getQueuedInterval()));
		sb.append("\n\twork interval (millis): ");
		sb.append(safeIntervalString(getWorkInterval()));
		sb.append("\n\ttotal interval (millis): ");
		sb.append(safeIntervalString(getTotalInterval()));

		if (wakeUpLock != null) {
			sb.append("\n\tLock Status: ");
			sb.append("\n\t\t").append("holdCount: ").append(wakeUpLock.getHoldCount());
			sb.append("\n\t\t").append("hasQueuedThreads: ").append(wakeUpLock.hasQueuedThreads());
			sb.append("\n\t\t").append("queueLength: ").append(wakeUpLock.getQueueLength());
			sb.append("\n\t\t").append("isLocked: ").append(wakeUpLock.isLocked());
			// hasWaiters and getWaitQueueLength throw IllegalMonitorStateException unless the
			// calling thread holds the lock.
			if (wakeUpLock.isHeldByCurrentThread()) {
				sb.append("\n\t\t").append(wakeUpLock.hasWaiters(wakeUpCondition) 
					? "WAITERS_ON_CONDITION_PRESENT" : "NO waiters on condition");
				sb.append("\n\t\t").append("condition waitQueueLength: ").append(wakeUpLock.getWaitQueueLength(wakeUpCondition));
			}
		} else {
			sb.append("\n\tLock Status: null");
		}
		return sb.toString();
	}

	StringBuilder appendInfo(String comment) {
		StringBuilder sb = new StringBuilder();
		sb.append(comment).append(", type: ").append(type)
			.append(", requestID: ").append(requestId);
		return sb;
	}

	@Override
	public int compareTo(Request req) {
		// E.g. heaviness 3 against 5 gives -2; with equal heaviness, ended at 1200 against 1100
		// gives a positive result. Unset stamps (-1) sort before recorded ones.
		if (heaviness == req.getHeaviness()) {
			if (normalProcessingEnded == req.getNormalProcessingEnded()) {
				if (queueingWaitEnded == req.getQueueingWaitEnded()) {
					return Long.compare(submittedToGateway, req.getSubmittedToGateway());
				} else {
					return Long.compare(queueingWaitEnded, req.getQueueingWaitEnded());
				}
			} else {
				return Long.compare(normalProcessingEnded, req.getNormalProcessingEnded());
			}
		} else {
			return heaviness - req.getHeaviness();
		}
	}
}
