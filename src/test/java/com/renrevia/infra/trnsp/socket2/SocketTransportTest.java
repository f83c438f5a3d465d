/*
 * Starts a socket server instance and a client instance, each in its own child JVM, and checks
 * calls, event delegation and remote errors from their output. One main serves both children and
 * picks its role from the first argument. The server blocks on stdin. The client either calls the
 * imported services or walks through the error cases, pausing on stdin between a call made with no
 * server and the calls made with one. The parent steers the children by waiting for marker text in
 * their output and by writing a newline to the client's stdin.
 */
package com.renrevia.infra.trnsp.socket2;

import static org.junit.Assert.assertTrue;

import com.renrevia.infra.Application;
import com.renrevia.infra.ChildJvm;
import com.renrevia.infra.Instance;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.service.test.SignatureTestService;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/**
 * Two instances over the socket transport, each in a JVM of its own (the test JVM already runs the
 * main sample instance): sample/socket-server serves remoteServices on 127.0.0.1:17541 and
 * sample/socket-client imports them.
 */
public class SocketTransportTest {
	private static final String SERVER = "sample/socket-server/bootstrap.xml";
	private static final String CLIENT = "sample/socket-client/bootstrap.xml";

	private static ChildJvm startServer() throws Exception {
		ChildJvm server = new ChildJvm(SERVER, Collections.<String>emptyList(), SocketTransportTest.class, "serve");
		// waitFor also returns after 90 s or when the child dies without the text, so this
		// contains check is what fails the test if the server never binds.
		assertTrue(server.waitFor("SOCKET_SERVER_BOUND").contains("SOCKET_SERVER_BOUND"));
		return server;
	}

	@Test
	public void clientCallsServerServicesWithEventsDelegated() throws Exception {
		ChildJvm server = startServer();
		try {
			String client = new ChildJvm(CLIENT, Collections.<String>emptyList(), SocketTransportTest.class, "call").finish();
			assertTrue(client, client.contains("RESULT 7") && client.contains("RESULT socketServerApp"));
			Matcher sent = Pattern.compile("Event INVOKE_REMOTE id = (\\S+) sent").matcher(client);
			assertTrue(client, sent.find());
			String served = server.output();
			// The event ID that the client logs when sending must show up in the server log with
			// the transport, service and application, which shows that the server ran the call
			// under the client's event.
			assertTrue(served, served.contains(sent.group(1) + ", sampleSocket, SignatureTestService, socketServerApp"));
		} finally {
			// The server would otherwise keep waiting on stdin. Waiting for it to end keeps the
			// next test's server from starting while this one is still running.
			server.process.destroy();
			server.process.waitFor();
		}
	}

	@Test
	public void missingServerThenRemoteExceptions() throws Exception {
		ChildJvm client = new ChildJvm(CLIENT, Collections.<String>emptyList(), SocketTransportTest.class, "errors");
		assertTrue(client.waitFor("NOSERVER").contains("NOSERVER TransportNoServerFoundException"));
		ChildJvm server = startServer();
		try {
			// The newline releases the client's second readLine, so its error calls run only after
			// the server has bound.
			client.process.getOutputStream().write('\n');
			client.process.getOutputStream().flush();
			String out = client.finish();
			// undeclared: wrapped in UNDECLARED_REMOTE_EXCEPTION; declared: rethrown as its own type
			assertTrue(out, out.contains("THROWN TransportException / NullPointerException / ")
					&& out.contains("UNDECLARED_REMOTE_EXCEPTION"));
			assertTrue(out, out.contains("THROWN InfraConfigServiceException"));
		} finally {
			server.process.destroy();
			server.process.waitFor();
		}
	}

	/** The child JVMs: "serve" until stdin closes, "call" the imported services, or "errors". */
	public static void main(String[] args) throws Exception {
		Instance instance = Instance.getInstance();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// readLine blocks until a line arrives or stdin closes, so the server instance stays up
		// until the parent destroys it.
		if (args[0].equals("serve")) {
			in.readLine();
			return;
		}
		Application app = instance.getApplication("socketClientApp");
		if (args[0].equals("call")) {
			System.out.println("RESULT " + ((SignatureTestService) app.locate("SignatureTestService")).intIntMethod(7));
			InfraConfigService config = (InfraConfigService) app.locate("InfraConfigService");
			System.out.println("RESULT " + config.getApplicationConfig("socketServerApp").getName());
			return;
		}
		// This call runs while no server is bound, so locate fails and the exception's simple name
		// is printed for the parent to match.
		try {
			app.locate("SignatureTestService");
		} catch (Exception ex) {
			System.out.println("NOSERVER " + ex.getClass().getSimpleName());
		}
		in.readLine();
		try {
			((SignatureTestService) app.locate("SignatureTestService")).intListMapMethod(null, null);
		} catch (Exception ex) {
			Throwable t = ex.getCause();
			// The parent expects TransportException as ex's cause and NullPointerException two
			// causes further down, followed by the message that names UNDECLARED_REMOTE_EXCEPTION.
			System.out.println("THROWN " + t.getClass().getSimpleName() + " / " + t.getCause().getCause().getClass().getSimpleName()
					+ " / " + t.getMessage());
		}
		// A blank application name makes the server throw InfraConfigServiceException, which the
		// parent expects to reach the client as that same type.
		try {
			((InfraConfigService) app.locate("InfraConfigService")).getApplicationConfig(" ");
		} catch (Exception ex) {
			System.out.println("THROWN " + ex.getClass().getSimpleName());
		}
	}
}
