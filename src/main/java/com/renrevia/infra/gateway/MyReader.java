/*
 * Test thread that, once the shared start barrier releases it, keeps reading a request queue's
 * statistics (a copy of the queue, the waiting count, the active count and the length) until
 * GatewayTest.cutoff, while other threads change that queue. It then sets its slot in
 * GatewayTest.readersCompleted and waits on the end barrier. An interrupt or a broken barrier at
 * the start ends the thread without polling or marking completion.
 */
package com.renrevia.infra.gateway;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class MyReader extends Thread {

	private CyclicBarrier startBarrier;
	private CyclicBarrier endBarrier;
	private int index;

	static void log2(Object ... s) {
		GatewayTest.log2(s);
	}

	public MyReader(CyclicBarrier startBarrier, CyclicBarrier endBarrier, int index) {
		this.startBarrier = startBarrier;
		this.endBarrier = endBarrier;
		this.index = index;
	}

	@Override
	public void run() {
		log2("MyReader index: ", Integer.toString(index));
		try {
			startBarrier.await();
		} catch (InterruptedException ex) {
			return;
		} catch (BrokenBarrierException ex) {
			return;
		}

		RequestQueue q = GatewayImpl.getQueue(GatewayTest.getRequest());
		
		while (System.currentTimeMillis() < GatewayTest.cutoff) {
			/*
			 * We want to check how request queue will behave when we're
			 * getting its stats while it's being modified 
			 */
			q.getQueueCopy();
			log2("Reader: NumWaiting: ", q.getNumWaiting());
			log2("Reader: NumActive: ", q.getNumActive());
			log2("Reader: CurrentQueueLength: ", q.getCurrentQueueLength());
			// Pauses a random 0 to 33 ms, since the cast truncates Math.random() * 34.
			GatewayTest.sleep((int) (Math.random() * 34));
		}
		log2("Reader ", Integer.toString(index), " completed.");
		GatewayTest.readersCompleted[index] = true;
		try {
			endBarrier.await();
		} catch (InterruptedException ex) {
			return;
		} catch (BrokenBarrierException ex) {
		}
	}
}
