/*
 * Test thread that, after the start barrier, repeatedly submits a batch of ten "submitter"
 * requests to the gateway and logs each returned status, then passes all ten to requestComplete
 * with short random pauses, until GatewayTest.cutoff. Each submitted request is also stored in the
 * shared GatewayTest ring buffer. At the end it sets GatewayTest.submittersCompleted[index] and
 * waits on the end barrier.
 */
package com.renrevia.infra.gateway;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class MySubmitter extends Thread {

	private final Gateway gateway;
	private final CyclicBarrier startBarrier;
	private final CyclicBarrier endBarrier;
	private final int index;
	private RequestImpl[] requests;

	private static void log(Object ... string) {
		GatewayTest.log(string);
	}

	private static void log2(Object ... s) {
		GatewayTest.log2(s);
	}

	/**
	 * Stores req in a circular slot claimed by atomically incrementing the shared counter, so
	 * concurrent submitters get different slots; e.g. with length 8 a counter value of 9 writes
	 * slot 1, replacing what value 1 wrote. A null buffer turns recording off.
	 */
	private static void addToRingBuffer(Request req) {
		if (GatewayTest.ringBuff == null) {
			return;
		}
		int len = GatewayTest.ringBuff.length;
		GatewayTest.ringBuff[GatewayTest.ringBuffIdx.incrementAndGet() % len] = req;
	}

	public MySubmitter(Gateway gateway, CyclicBarrier startBarrier, CyclicBarrier endBarrier, int index) {
		this.gateway = gateway;
		this.startBarrier = startBarrier;
		this.endBarrier = endBarrier;
		this.index = index;
	}

	@Override
	public void run() {
		log2("MySubmitter index: ", Integer.toString(index));
		requests = new RequestImpl[10];
		try {
			startBarrier.await();
		} catch (InterruptedException ex) {
			return;
		} catch (BrokenBarrierException ex) {
			return;
		}

		while (System.currentTimeMillis() < GatewayTest.cutoff) {
			for (int i = 0; i < requests.length; i += 1) {
				requests[i] = (RequestImpl) GatewayTest.getRequest();
				requests[i].setType("submitter");
				addToRingBuffer(requests[i]);
				Gateway.Status stat = null;
				try {
					// If interrupted, stat stays null and is logged as "null".
					stat = gateway.submitToGateway(requests[i]);
				} catch (InterruptedException e) {
					;
				}
				log(requests[i].appendInfo("MySubmitter stat is: ").append(" ").append(stat));
				GatewayTest.sleep((int) (Math.random() * 5));
			}
			for (int i = 0; i < requests.length; i += 1) {
				GatewayTest.sleep((int) (Math.random() * 5));
				gateway.requestComplete(requests[i]);
			}

		}
		log2("Submitter ", Integer.toString(index), " completed.");
		GatewayTest.submittersCompleted[index] = true;
		try {
			endBarrier.await();
		} catch (InterruptedException ex) {
			return;
		} catch (BrokenBarrierException ex) {
			return;
		}
		log2("Submitter terminated");
	}
}
