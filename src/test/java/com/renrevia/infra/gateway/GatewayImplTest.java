/*
 * Tests admission control on a gateway built once for the class with two queues. Each queue lets
 * one request run and has a queue-full length of two. A test occupies a queue with a request
 * submitted on the test thread, then submits another on a pooled thread, where it blocks in line.
 * Counters on the shared gateway are read before a test and checked as differences, because every
 * test changes them. Each test completes its running requests so that the next one finds the
 * queues free.
 */
package com.renrevia.infra.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * Admission control through the process-wide gateway: one running request per queue, a waiting
 * line of one, and queue timeouts of 30 s (heaviness 1) and 0.2 s (heaviness 2).
 */
public class GatewayImplTest {
	/**
	 * Heaviness 1 waits up to 30000 ms in line and heaviness 2 only 200 ms, so the timeout case
	 * ends in about 0.2 s.
	 */
	private static final Gateway gateway = GatewayFactory.getInstance(Arrays.asList(queue(1, 30000), queue(2, 200)));
	private static final ExecutorService pool = Executors.newCachedThreadPool();

	private static QueueConfig queue(int heaviness, long timeout) {
		QueueConfig config = new QueueConfig();
		config.setHeaviness(heaviness);
		config.setMaxNumThreads(1);
		// With one request running and one waiting, a third is refused as QUEUE_FULL, so this
		// length is reached by the running and the waiting request together.
		config.setQueueFullLength(2);
		config.setTimeout(timeout);
		return config;
	}

	private static Request request(int heaviness) {
		Request request = new RequestImpl();
		request.setHeaviness(heaviness);
		return request;
	}

	private static Future<Gateway.Status> submitLater(final Request request) throws Exception {
		Future<Gateway.Status> status = pool.submit(new Callable<Gateway.Status>() {
			public Gateway.Status call() throws Exception {
				return gateway.submitToGateway(request);
			}
		});
		// submitToGateway blocks the pool thread while the request waits, so this polls every 10
		// ms until the gateway gives the request a position of 0 or more, or the call has already
		// returned. The caller can then act knowing the request is in line.
		while (gateway.getQueuePosition(request) < 0 && !status.isDone()) { // until it waits in line
			Thread.sleep(10);
		}
		return status;
	}

	@AfterClass
	public static void stopPool() {
		pool.shutdownNow();
	}

	@Test
	public void waitingRequestIsAdmittedWhenTheRunningOneCompletes() throws Exception {
		long ok = gateway.getNumOK(), completed = gateway.getNumCompleted();
		Request running = request(1), waiting = request(1);
		assertEquals(Gateway.Status.GATEWAY_OK, gateway.submitToGateway(running));
		Future<Gateway.Status> admitted = submitLater(waiting);
		gateway.requestComplete(running);
		assertEquals(Gateway.Status.GATEWAY_OK, admitted.get());
		gateway.requestComplete(waiting);
		assertEquals(ok + 2, gateway.getNumOK());
		assertEquals(completed + 2, gateway.getNumCompleted());
	}

	@Test
	public void queuePositionCountsFromTheHead() throws Exception {
		Request running = request(1), waiting = request(1);
		gateway.submitToGateway(running);
		Future<Gateway.Status> admitted = submitLater(waiting);
		assertEquals(0, gateway.getQueuePosition(running));
		assertEquals(1, gateway.getQueuePosition(waiting));
		gateway.requestComplete(running);
		// Waiting on the future before completing the second request keeps it from holding the
		// queue into the next test.
		admitted.get();
		gateway.requestComplete(waiting);
	}

	@Test
	public void fullQueueRejectsAndWaitingRequestsAbortOrTimeOut() throws Exception {
		long full = gateway.getNumQueueFull(), aborted = gateway.getNumAborted(), timedOut = gateway.getNumTimedOut();
		Request running = request(1), waiting = request(1), rejected = request(1);
		gateway.submitToGateway(running);
		Future<Gateway.Status> abortedLater = submitLater(waiting);
		assertEquals(Gateway.Status.QUEUE_FULL, gateway.submitToGateway(rejected));
		assertTrue(rejected.isRejected());
		// Aborting the waiting request makes its blocked submit on the pool thread return ABORTED.
		gateway.abortRequest(waiting);
		assertEquals(Gateway.Status.ABORTED, abortedLater.get());
		gateway.requestComplete(running);

		Request slow = request(2), late = request(2);
		gateway.submitToGateway(slow);
		// slow holds the only slot of queue 2, so late, called on the test thread, waits its 200
		// ms and returns TIMED_OUT.
		assertEquals(Gateway.Status.TIMED_OUT, gateway.submitToGateway(late));
		assertTrue(late.isTimedOut());
		gateway.requestComplete(slow);
		assertEquals(full + 1, gateway.getNumQueueFull());
		assertEquals(aborted + 1, gateway.getNumAborted());
		assertEquals(timedOut + 1, gateway.getNumTimedOut());
	}
}
