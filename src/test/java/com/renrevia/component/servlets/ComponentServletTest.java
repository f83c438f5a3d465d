/*
 * Starts the webapp from src/main/webapp once per class in an embedded Jetty on a free port, with
 * JSP support so page views can render, and stops it after all tests. The tests send plain HTTP
 * GETs to the servlet paths. Page and action URLs must answer 200 with the rendered text "Page
 * SamplePage". A missing page parameter or an unknown action reference must answer 500.
 */
package com.renrevia.component.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Component pages and actions through the webapp's ComponentServlet in Jetty. */
public class ComponentServletTest {

	private static Server server;
	private static String base;

	@BeforeClass
	public static void startWebapp() throws Exception {
		// Port 0 lets the system pick a free port; the real port is read back after start.
		server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		// Parent loader priority makes the webapp load classes from the test's classpath first, so
		// it runs the same classes as the test.
		webapp.setParentLoaderPriority(true);
		// JSP support: runs the JSP engine's initializer, as the jetty plugin does for the webapp.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers",
				Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		// This starter bean runs the initializers named in the attribute above when the webapp
		// starts; the JSP engine is set up only through it.
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		// The base URL needs the connector's actual port, which is known only once the server has
		// started.
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stopWebapp() throws Exception {
		server.stop();
	}

	private static HttpURLConnection get(String path) throws Exception {
		return (HttpURLConnection) new URL(base + path).openConnection();
	}

	/**
	 * Asserting 200 first makes a failed request report its status; getInputStream would otherwise
	 * throw an IOException for an error status.
	 */
	private static String body(HttpURLConnection c) throws Exception {
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The "\\A" delimiter makes the Scanner return the whole stream as one token; an empty
			// body would throw NoSuchElementException.
			return s.useDelimiter("\\A").next();
		}
	}

	@Test
	public void pageAndActionRenderThePageView() throws Exception {
		assertTrue(body(get("/page?page=SamplePage")).contains("Page SamplePage"));
		assertTrue(body(get("/action?actionRefKey=BaseComponentAction&action.success.page=SamplePage")).contains("Page SamplePage"));
	}

	@Test
	public void missingPageKeyAndUnknownActionFail() throws Exception {
		// Only the status is read, because body would fail on its 200 assertion before any 500
		// could be checked.
		assertEquals(500, get("/page").getResponseCode());
		assertEquals(500, get("/action?actionRefKey=NoSuchAction&action.success.page=SamplePage").getResponseCode());
	}
}
