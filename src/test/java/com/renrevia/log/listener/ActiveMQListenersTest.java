/*
 * Starts one in-memory ActiveMQ broker on localhost:61616 for the whole class and checks what the
 * ActiveMQ log listeners put on their queues. Each test builds a listener for its own queue and
 * hands it to run together with one call. run attaches the listener to the thread's LogWriter only
 * for that call, then drains the queue as ObjectMessages. The event test checks that the first and
 * last events belong to one invocation. The error test reads the private fields of the
 * LogMessageWrapper it receives through field.
 */
package com.renrevia.log.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrevia.component.support.ComponentResourcesLocalization;
import com.renrevia.event.EventInstance;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Instance;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.log.LogListener;
import com.renrevia.log.LogMessageWrapper;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageDefinition;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The listeners added to the running sample instance's log writer send what they capture to an
 * embedded broker at the listeners' own URL (localhost:61616).
 */
public class ActiveMQListenersTest {

	private static BrokerService broker;

	@BeforeClass
	public static void startBroker() throws Exception {
		broker = new BrokerService();
		// With persistence off, queued messages live only in memory and are gone when the broker
		// stops after the class.
		broker.setPersistent(false);
		broker.setUseJmx(false);
		// This URL must match the one the listeners send to and the one run reads from, and the
		// port must be free when the class starts.
		broker.addConnector("tcp://localhost:61616");
		broker.start();
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		broker.stop();
	}

	@Test
	public void eventListenerSendsTheServiceMethodFromStartToEnd() throws Exception {
		// Only SERVICE_METHOD events are captured, and they go to the queue "amqTest.events".
		ActiveMQEventListener listener = new ActiveMQEventListener(Collections.singleton("SERVICE_METHOD"), "amqTest.events");
		InfraConfigService config = (InfraConfigService) Instance.getInstance().getApplication("sampleApp").locate("InfraConfigService");
		// The call goes through the located service, so the listener sees it start and end.
		List<Serializable> sent = run(listener, "amqTest.events", () -> config.getApplicationConfig("sampleApp"));
		listener.connection.close();
		// Other events may arrive between the first and last. If nothing arrived, get(0) throws
		// and the test fails there.
		EventInstance start = (EventInstance) sent.get(0), end = (EventInstance) sent.get(sent.size() - 1);
		assertEquals(Arrays.asList("InfraConfigService", "getApplicationConfig"), Arrays.asList(start.getArguments()));
		assertFalse(start.hasEnded());
		// The start and end events of one invocation carry the same external id.
		assertEquals(start.getExternalId(), end.getExternalId());
		assertTrue(end.hasEnded());
	}

	@Test
	public void errorListenerSendsTheErrorMessage() throws Exception {
		ActiveMQErrorListener listener = new ActiveMQErrorListener(Collections.emptySet(), Collections.emptySet(), "amqTest.errors");
		// Asking the INFRABundle for a key it lacks makes the localization log an error, and the
		// error listener captures it.
		List<Serializable> sent = run(listener, "amqTest.errors", () -> ArchExecution.assureContext().localization()
				.getLocalization("INFRABundle", ComponentResourcesLocalization.getLocale(), "AMQ_NO_SUCH_KEY"));
		listener.connection.close();
		assertEquals(1, sent.size());
		assertEquals("LOCALIZATION_KEY_NOT_FOUND", ((MessageDefinition) field(sent.get(0), "msg")).code);
		// The wrapper's args hold the missing key first and the bundle name second.
		assertEquals(Arrays.asList("AMQ_NO_SUCH_KEY", "INFRABundle"), Arrays.asList((Object[]) field(sent.get(0), "args")));
	}

	/**
	 * Unlike Runnable or Supplier, this lets the lambda throw checked exceptions.
	 */
	interface Call { Object run() throws Exception; }

	/** Adds the listener to this thread's log writer for the call, then drains the queue. */
	private static List<Serializable> run(LogListener listener, String queue, Call call) throws Exception {
		LogWriter log = ArchExecution.assureContext().log();
		log.addListener(listener);
		try {
			call.run();
		} finally {
			// Removing the listener in finally means a failing call never leaves it attached to
			// this thread's writer for later tests.
			log.removeListener(listener);
		}
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("tcp://localhost:61616");
		// getObject deserializes application classes such as EventInstance and LogMessageWrapper,
		// which ActiveMQ refuses unless their packages are trusted.
		factory.setTrustAllPackages(true);
		Connection connection = factory.createConnection();
		List<Serializable> sent = new ArrayList<Serializable>();
		try {
			// The consumer receives nothing until the connection is started.
			connection.start();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageConsumer consumer = session.createConsumer(session.createQueue(queue));
			// receive returns null once no message has come for one second, which ends the loop,
			// so every drain takes at least that long.
			for (ObjectMessage m; (m = (ObjectMessage) consumer.receive(1000)) != null;) {
				sent.add(m.getObject());
			}
		} finally {
			connection.close();
		}
		return sent;
	}

	private static Object field(Object wrapper, String name) throws Exception {
		// Reads a private field of LogMessageWrapper by reflection, since the test has no accessor
		// for msg or args.
		Field f = LogMessageWrapper.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(wrapper);
	}
}
