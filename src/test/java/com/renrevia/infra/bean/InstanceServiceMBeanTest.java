/*
 * Runs a sample instance with JMX enabled in a child JVM and drives its InstanceService MBean
 * through the platform MBean server. The child calls TestService.dummy once so its counters hold a
 * call. It then reads names, status and counts, runs init, refresh, restart and shutdown, sets and
 * reads the data revision, resets the statistics and asks for its own thread's event status,
 * printing a tagged line for each. The parent only matches those tagged lines in the collected
 * output, so the printed text must stay in step with the assertions.
 */
package com.renrevia.infra.bean;

import static org.junit.Assert.assertTrue;

import com.renrevia.infra.ChildJvm;
import com.renrevia.infra.Instance;
import com.renrevia.service.test.TestService;
import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.Collections;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import org.junit.Test;

/**
 * The InstanceService MBean of a sample instance started with -Dcom.sun.management.jmxremote, in a
 * JVM of its own (the test JVM's instance starts without JMX), driving the managed TestService.
 */
public class InstanceServiceMBeanTest {

	@Test
	public void mbeanOperationsReachTheManagedService() throws Exception {
		// finish waits for the child to exit, killing it after 90 s, and returns everything it
		// printed, with stdout and stderr together.
		String out = new ChildJvm("sample/bootstrap.xml", Collections.singletonList("-Dcom.sun.management.jmxremote"),
				InstanceServiceMBeanTest.class).finish();
		assertTrue(out, out.contains("NAMES [TestService]"));
		assertTrue(out, out.contains("STATUS OK"));
		assertTrue(out, out.contains("COUNTS -1")); // one call so far, in a still partial interval
		assertTrue(out, out.contains("REVISION 7"));
		assertTrue(out, out.contains("RESET []"));
		assertTrue(out, out.contains("THREAD START_INSTANCE"));
	}

	/** The child JVM. */
	public static void main(String[] args) throws Exception {
		((TestService) Instance.getInstance().getApplication("sampleApp").locate("TestService")).dummy();
		MBeanServer server = ManagementFactory.getPlatformMBeanServer();
		ObjectName name = new ObjectName("com.renrevia.infra.bean:type=InstanceService");
		// The MBean server matches an operation by its name and this signature: one String (the
		// service name), a String and an int, or two Strings (the service and the counter item of
		// getCounts).
		String[] svc = { String.class.getName() }, svcInt = { String.class.getName(), "int" }, svcItem = { String.class.getName(), String.class.getName() };
		System.out.println("NAMES " + server.getAttribute(name, "ServiceNames"));
		System.out.println("STATUS " + server.invoke(name, "statusCheck", new Object[] { "TestService" }, svc));
		System.out.println("COUNTS " + ((long[]) server.invoke(name, "getCounts", new Object[] { "TestService", "dummyCount" }, svcItem))[0]);
		server.invoke(name, "init", new Object[] { "TestService", 1 }, svcInt);
		server.invoke(name, "refresh", new Object[] { "TestService" }, svc);
		server.invoke(name, "restart", new Object[] { "TestService", 2 }, svcInt);
		server.invoke(name, "shutdown", new Object[] { "TestService" }, svc);
		server.invoke(name, "setCurrentDataRevision", new Object[] { "TestService", 7 }, svcInt);
		System.out.println("REVISION " + server.invoke(name, "getCurrentDataRevision", new Object[] { "TestService" }, svc));
		server.invoke(name, "resetStats", new Object[] { "TestService" }, svc);
		// After resetStats the same counter item comes back as an empty array, which the parent
		// expects as RESET [].
		System.out.println("RESET " + Arrays.toString((long[]) server.invoke(name, "getCounts", new Object[] { "TestService", "dummyCount" }, svcItem)));
		System.out.println("THREAD " + server.invoke(name, "getThreadEventStatus", new Object[] { Thread.currentThread().getId() }, new String[] { "long" }));
	}
}
