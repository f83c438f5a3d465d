package com.renrevia.infra.gateway;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <p>
 * Public methods that read the queue (not the queue config) acquire a
 * read_lock at the beginning and unlock it at the end. Methods that change
 * the queue acquire a write_lock so that a consistent state is reflected at
 * any given point in time. Note <code>private</code> methods don't lock (they
 * assume the caller holds the lock).
 * </p>
 */
public class RequestQueue 
{
	private QueueConfig queueConfig;
	private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

	private Queue<RequestImpl> queue = new LinkedList<RequestImpl>();			
	private AtomicLong numEnqueued = new AtomicLong(0);
	private AtomicLong numTimedOut = new AtomicLong(0);
	private AtomicLong numAborted = new AtomicLong(0);
	private AtomicLong numCompleted = new AtomicLong(0);
	private AtomicLong numAlreadyQueued = new AtomicLong(0);
	private AtomicLong numQueueFull = new AtomicLong(0);
	private static final boolean DEBUG = true;
	
	private static void log(Object... string) 
	{
		GatewayTest.log(string); 
	}	

	private static void log2(Object... string) {
		GatewayTest.log2(string); 
	}	

	public static void main(String... args) 
	{
	}

	RequestQueue(QueueConfig queueConfig) 
	{
		this.queueConfig = queueConfig;
	}

	private long getFreeMemory() { return Runtime.getRuntime().freeMemory(); }
	
	/**
	 * Counts active requests without locking
	 */
	private int getNumActiveNoLock()
	{
		int numActive = 0;
		for (RequestImpl req : queue) {
			if (req.isActive())
				numActive++;
		}
		return numActive;
	}
	
	/**
	 * @return <code>true</code> if fewer than the maximum number of requests are active, <code>false</code> otherwise
	 */
	private boolean emptySlotExists()
	{
		int numActive = 0;
		for (RequestImpl req : queue)
		{
			if (!req.isActive())
				continue; // skip inactive
			if (++numActive >= queueConfig.getMaxNumThreads())
				return false;
		}
		return true;
	}
	
	private int getNumWaitingNoLock()
	{
		int numWaiting = 0;
		for (RequestImpl req : queue)
		{
			if (!req.isActive())
				numWaiting++;
		}
		return numWaiting;
	}

	private StringBuilder toStringNoLock()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("\nQueue start");
		for (RequestImpl req : queue) 
		{
			sb.append("\n").append(req);
		}
		sb.append("\nQueue end");
		return sb;
	}

	Gateway.Status enqueue(RequestImpl request) 
	{
		log(request.appendInfo("enqueueCalled"));
		lockStat();
		rwLock.writeLock().lock();
		lockStat();
		assert(getNumActiveNoLock() <= queueConfig.getMaxNumThreads());
		try
		{
			if (request.isAborted())
				return Gateway.Status.ABORTED;
	
			if (request.isTimedOut())
				return Gateway.Status.TIMED_OUT;
			
			// nothing to do if it's already completed
			if (request.isCompleted())
				return Gateway.Status.ALREADY_QUEUED;
	
			if (queue.contains(request)) // avoid multiple threads enqueueing the same Request
			{
				numAlreadyQueued.incrementAndGet();
				return Gateway.Status.ALREADY_QUEUED;
			}
	
			if (queue.size() == queueConfig.getQueueFullLength())
			{
				request.setRejected(true);
				numQueueFull.incrementAndGet();
				return Gateway.Status.QUEUE_FULL;
			}
			queue.offer(request);
			if (emptySlotExists())
			{
				request.setActive(true);
				log("insideEnqueue: " + toStringNoLock());
			}
			else // NOT active
			{
				log("insideEnqueue: " + toStringNoLock());
				request.acquireWakeUpLock();
			}
			numEnqueued.incrementAndGet();
			return Gateway.Status.GATEWAY_OK; 
		}
		finally { rwLock.writeLock().unlock(); }
	}

	void requestTimedOut(RequestImpl request)
	{
		log(request.appendInfo("RequestQueue requestTimedOut"));
		lockStat();
		rwLock.writeLock().lock();
		lockStat();
		assert(getNumActiveNoLock() <= queueConfig.getMaxNumThreads());
		try 
		{
			// an active request that hasn't been marked timed out is left alone
			if (!request.isTimedOut() && request.isActive())
				return;
			
			// always declare it timed out
			request.setTimedOut();
			request.setActive(false); // in case it's active, set to inactive	
	
			if (!queue.remove(request)) // may already have been removed
				return;
			
			log(request.appendInfo("requestTimedOutEnd").append("\n").append(toStringNoLock()));
			numTimedOut.incrementAndGet();
			latchPending();
		} finally { rwLock.writeLock().unlock(); }		
	}

	
	void requestCompleted(RequestImpl request)
	{
		log(request.appendInfo("RequestQueue requestCompleted"));
		lockStat();
		rwLock.writeLock().lock();
		assert( getNumActiveNoLock() <= queueConfig.getMaxNumThreads());
		lockStat();
		try
		{
			if (request.isCompleted() || request.isTimedOut() || request.isAborted()) // nothing else happens for these
				return;
	
			if (!queue.remove(request))
				return;
			
			numCompleted.incrementAndGet();
			request.setCompleted();
			latchPending();
			log(request.appendInfo("requestCompletedEnd").append("\n").append(toStringNoLock()));
		} 
		finally { rwLock.writeLock().unlock(); }
	}

	void requestAborted(RequestImpl request)
	{
		log2(request.appendInfo("RequestQueue requestAborted"));
		lockStat();
		rwLock.writeLock().lock();
		assert( getNumActiveNoLock() <= queueConfig.getMaxNumThreads());
		lockStat();
		try
		{
			// cannot abort if already completed,timedout or aborted:
			if (request.isCompleted() || request.isTimedOut() || request.isAborted())
			{
				// remove it in case it is still in the queue, so it doesn't block others
				request.setActive(false);
				queue.remove(request);
				return;
			}
			request.setAborted();
			request.setActive(false);
			if (!queue.remove(request)) // may already have been removed
				return;
			numAborted.incrementAndGet();
			latchPending();
			log(request.appendInfo("requestAbortedEnd").append("\n").append(toStringNoLock()));
		} 
		finally { rwLock.writeLock().unlock(); }
	}

	/**
	 * Activates and wakes up waiting requests to fill the free slots.
	 * The caller holds the write lock.
	 */
	private void latchPending() 
	{
		log("latchPending called");
		int requestsToActivate = getMaxNumThreads() - getNumActiveNoLock();
		if (requestsToActivate < 1)
			return;
		log("latchPending requestsToActivate: " + requestsToActivate);
		int cnt = 0; 
		for (RequestImpl req : queue) 
		{
			if (req.isActive())
				continue; // skip active requests
			req.setActive(true);
			req.wakeUp();
			if (++cnt == requestsToActivate)
				break;
		}
	}

	/**
	 * Removes the first timed out, completed or aborted entry from the queue
	 */
	@SuppressWarnings("unused")
	private void purgeList()
	{
		Queue<RequestImpl> junkList = new LinkedList<RequestImpl>();
		for (RequestImpl req : queue) {
			if (req.isTimedOut() || req.isCompleted() || req.isAborted()) {
				junkList.add(req);
				break;
			}
			
		}
		for (RequestImpl req : junkList)
			queue.remove(req);
	}

	// <--------------------  non-mutators/consumer methods (Public interface) ------------------------------------------>
	public int getHeaviness()
	{
		return queueConfig.getHeaviness();
	}
	
	public long getNumEnqueued() { return numEnqueued.get(); }  
	public long getNumAborted() { return numAborted.get(); }
	public long getNumCompleted() { return numCompleted.get(); }
	public long getNumAlreadyQueued() { return numAlreadyQueued.get(); }
	public long getNumQueueFull() { return numQueueFull.get(); }

	public int getMaxNumThreads() { return queueConfig.getMaxNumThreads(); }
	public long getTimeout() { return queueConfig.getTimeout(); }
	public int getQueueFullLength() { return queueConfig.getQueueFullLength(); }

	public QueueConfig getQueueConfig() { return queueConfig; }

	/**
	 * Locked since it iterates over the queue.
	 */
	public int getNumWaiting()
	{
		log("Acquiring READ_LOCK");
		rwLock.readLock().lock();
		assert( getNumActiveNoLock() <= queueConfig.getMaxNumThreads());
		try { return getNumWaitingNoLock(); }
		finally { rwLock.readLock().unlock(); }
	}
	
	public int getQueuePosition(Request request)
	{
		int position = 0; 
		rwLock.readLock().lock();
		try
		{
			if (queue.contains(request))
				for (Request req: queue) {
					if (req == request)
						return position;
					position++;
				}
			return -1;
		}
		finally { rwLock.readLock().unlock(); }		
	}
	
	
	public int getCurrentQueueLength() 
	{ 
		log("Acquiring READ_LOCK");
        rwLock.readLock().lock();
		assert( getNumActiveNoLock() <= queueConfig.getMaxNumThreads());
		try { return queue.size(); }
		finally { rwLock.readLock().unlock(); }
	}

	/**
	 * Returns an unmodifiable snapshot of copies of the queued requests
	 */
	public List<Request> getQueueCopy()
	{
		log("Acquiring READ_LOCK");
		rwLock.readLock().lock();
		assert( getNumActiveNoLock() <= queueConfig.getMaxNumThreads());
		try 
		{
			List<Request> requestQ = new ArrayList<Request>(queue.size());
			for (RequestImpl req : queue) {
				requestQ.add(new RequestImpl(req));
			}
			return Collections.unmodifiableList(requestQ);
		}
		finally { rwLock.readLock().unlock(); }
	}

	
	public int getNumActive()
	{
		log("Acquiring READ_LOCK");
		rwLock.readLock().lock();
		assert(getNumActiveNoLock() <= queueConfig.getMaxNumThreads());
		try { return getNumActiveNoLock(); }
		finally { rwLock.readLock().unlock(); }
	}
	
	private void lockStat()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("\nLock Status: ").append(rwLock.isWriteLocked() ? " WRITE_LOCKED" : "NOT write-locked")
		.append(" readLockCount: ").append(rwLock.getReadLockCount())
		.append(" writeHoldCount: ").append(rwLock.getWriteHoldCount())
		.append(" hasQueuedThreads: ").append(rwLock.hasQueuedThreads());
		log(sb);
	}	

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("RequestQueue start~~~~~~~~~~~~~");
		sb.append("\n").append(queueConfig);
		sb.append("\n\tNum requests enqueued: ").append(numEnqueued);
		sb.append("\n\tNum timed out: ").append(numTimedOut);
		sb.append("\n\tNum aborted: ").append(numAborted);
		sb.append("\n\tNum completed: ").append(numCompleted);
		sb.append("\n\tNum already queued: ").append(numAlreadyQueued);
		sb.append("\n\tNum rejected queue full: ").append(numQueueFull);
		sb.append("\n\tQueue Lock Status: ")
		.append("\n\t\t").append(rwLock.isWriteLocked() ? "WRITE_LOCKED" : "NOT write-locked")
		.append("\n\t\t").append("readLockCount: ").append(rwLock.getReadLockCount())
		.append("\n\t\t").append("writeHoldCount: ").append(rwLock.getWriteHoldCount())
		.append("\n\t\t").append("hasQueuedThreads: ").append(rwLock.hasQueuedThreads());		
		sb.append("\n\tCurrent Queue Length: ").append(getCurrentQueueLength());
		sb.append("\n\tQueue snapshot from head to tail:");
		List<Request> qCopy = getQueueCopy();
		for (Request req : qCopy)
			sb.append("\n").append(req);
		sb.append("\nRequestQueue end~~~~~~~~~~~~");
		return sb.toString();
	}
}
