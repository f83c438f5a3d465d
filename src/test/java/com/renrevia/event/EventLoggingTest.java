/*
 * Captures System.out while the sample instance runs a service method and a child thread, then
 * checks the console log for the service-method event and the sent and received ends of the thread
 * handoff. The child records the event it sees as current, and it must be a delegation that wraps
 * a ThreadStartEventInstance. A second test builds a LogWriterImpl with no store and checks that a
 * listener still hears writeEntry and then startEvent.
 */
package com.renrevia.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Execution;
import com.renrevia.infra.Instance;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.log.LogListener;
import com.renrevia.log.writer.LogWriterImpl;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * Events of the running sample instance (LOG_STORE console): a service method's event and a child
 * thread's event, delegated from the thread that started it.
 */
public class EventLoggingTest {

	@Test
	public void serviceMethodAndChildThreadEventsReachTheConsoleStore() throws Exception {
		InfraConfigService config = (InfraConfigService) Instance.getInstance().getApplication("sampleApp").locate("InfraConfigService");
		ArchExecution.assureContext();
		final EventInstance[] childEvent = new EventInstance[1];
		PrintStream saved = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// The console is swapped before the service call and the thread start, so their log lines
		// land in the buffer; the finally block restores it for later tests.
		System.setOut(new PrintStream(console, true));
		try {
			config.getApplicationConfig("sampleApp");
			// The thread is created and started on the thread whose context assureContext
			// prepared, the parent of the delegation checked below.
			Thread child = new Thread(new Runnable() {
				public void run() {
					// A one-element array carries the result out of the anonymous Runnable, and
					// join makes the child's write visible to the test thread.
					childEvent[0] = Execution.context().eventManager().getCurrentEvent();
				}
			}, "eventLoggingChild");
			child.start();
			child.join();
		} finally {
			System.setOut(saved);
		}
		String log = console.toString();
		// Both strings must appear, so the log must show the SERVICE_METHOD event and name the
		// service and method that ran.
		assertTrue(log, log.contains("Event SERVICE_METHOD id = ") && log.contains("InfraConfigService, getApplicationConfig"));
		DelegationEventInstance received = (DelegationEventInstance) childEvent[0];
		assertTrue(received.getDelegatedEventInstance() instanceof ThreadStartEventInstance);
		// The delegation's own external id must appear with "received", and the id of the
		// thread-start event it wraps must appear with "sent".
		assertTrue(log, log.contains("id = " + received.getExternalId() + " received"));
		assertTrue(log, log.contains("id = " + received.getDelegatedEventInstance().getExternalId() + " sent"));
	}

	@Test
	public void writerWithoutStoreStillTellsItsListeners() throws Exception {
		final List<String> heard = new ArrayList<String>();
		LogWriterImpl writer = new LogWriterImpl("noStore", null, 0);
		// A dynamic proxy stands in as the listener and records each method name, so no
		// LogListener implementation is needed and every callback is seen.
		writer.addListener((LogListener) Proxy.newProxyInstance(LogListener.class.getClassLoader(),
				new Class[] { LogListener.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						heard.add(method.getName());
						return null;
					}
				}));
		writer.event(0, "NO_STORE_ENTRY", null);
		writer.startEvent(null);
		// Exactly two callbacks arrive, in call order: writeEntry from event, then startEvent,
		// even though the writer has no store.
		assertEquals(Arrays.asList("writeEntry", "startEvent"), heard);
	}
}
