/*
 * Test thread that, after the start barrier, makes a single pass over ten "timeOutter" requests:
 * each is submitted, its status is logged, and it is then held for up to 49 ms before
 * requestComplete, far longer than the submitters' 0 to 4 ms pauses. It then waits on the end
 * barrier and, unlike the reader and submitter threads, sets no completion flag.
 */
package com.renrevia.infra.gateway;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class MyTimeOutter extends Thread {

	private final Gateway gateway;
	private final CyclicBarrier startBarrier;
	private final CyclicBarrier endBarrier;

	private static void log(Object ... string) {
		GatewayTest.log(string);
	}

	public MyTimeOutter(Gateway gateway, CyclicBarrier startBarrier, CyclicBarrier endBarrier) {
		this.gateway = gateway;
		this.startBarrier = startBarrier;
		this.endBarrier = endBarrier;
	}

	@Override
	public void run() {
		log("MyTimeOutter");
		RequestImpl[] requests = new RequestImpl[10];
		try {
			startBarrier.await();
		} catch (InterruptedException ex) {
			return;
		} catch (BrokenBarrierException ex) {
			return;
		}

		for (int i = 0; i < requests.length; i += 1) {
			requests[i] = (RequestImpl) GatewayTest.getRequest();
			requests[i].setType("timeOutter");
			Gateway.Status stat = null;
			try {
				stat = gateway.submitToGateway(requests[i]);
			} catch (InterruptedException e) {
				;
			}
			log(requests[i].appendInfo("MyTimeOutter stat is: ").append(" ").append(stat));
			// (100 / 2) is the integer 50, so the sleep ranges from 0 to 49 ms.
			GatewayTest.sleep((int) ((100 / 2 ) * Math.random()));
			gateway.requestComplete(requests[i]);
		}

		try {
			endBarrier.await();
		} catch (InterruptedException ex) {
			return;
		} catch (BrokenBarrierException ex) {
			return;
		}
	}
}
