/*
 * A Runnable that waits sleepTime milliseconds (5000 unless the constructor sets another value),
 * then either obtains the Instance or, when setHandler supplied a handler before run, calls that
 * handler's deploy.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.Instance;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * Waits for the configured time, then runs the deploy handler, or obtains the
 * Instance if no handler was set.
 */
@CodeRevision("$Id: AutoDeployServlet.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
class DeployerThread implements Runnable {

	int sleepTime = 5000;

	DeployHandler handler = null;

	public DeployerThread() {
	}

	public DeployerThread( int sleepTime ) {
		this.sleepTime = sleepTime;
	}

	void setHandler( DeployHandler handler ) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// Integer division, so a 1500 ms delay is printed as 1 second.
		System.out.println("AutoDeployer: before sleeping "+(sleepTime/1000)+" seconds...");
		try {
			Thread.sleep( sleepTime );
		} catch( Exception ex  ) {
			ex.printStackTrace();
		}
		if( handler == null ) {
			System.out.println("AutoDeployer: before calling Instance.getInstance( )");
			Instance.getInstance(  );
			System.out.println("AutoDeployer: after calling Instance.getInstance( )");
		} else {
			// Named handlers are logged by their own name, others by class name.
			if( handler instanceof NamedDeployHandler ) {
				System.out.println("AutoDeployer: before calling deployHandler "+((NamedDeployHandler)handler).getName());
			} else {
				System.out.println("AutoDeployer: before calling deployHandler "+handler.getClass().getName());
			}
			handler.deploy();
			System.out.println("AutoDeployer: after calling deployHandler");
		}
	} /* end run() */

	public int getSleepTime() {
		return sleepTime;
	}
}
