package com.renrevia.infra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import org.junit.Test;

/**
 * The shutdown hook of a sample instance in a JVM of its own, logging at DEBUG so the service
 * rundown shows.
 */
public class ShutdownHookTest {

	@Test
	public void hookRunsDownServicesAndEndsTheInstanceEvent() throws Exception {
		File bootstrap = File.createTempFile("bootstrap", ".xml");
		String xml = new String(Files.readAllBytes(Paths.get("sample/bootstrap.xml")), StandardCharsets.UTF_8);
		Files.write(bootstrap.toPath(), xml.replace("<![CDATA[INFO]]>", "<![CDATA[DEBUG]]>").getBytes(StandardCharsets.UTF_8));
		String out = new ChildJvm(bootstrap.getPath(), Collections.<String>emptyList(), ShutdownHookTest.class).finish();
		assertTrue(out, out.contains("-ShutdownThread] INSTANCE_SHUTTING_DOWN"));
		assertTrue(out, out.contains("-ShutdownThread] SHUTDOWN_SERVICE_LIST"));
		assertTrue(out, out.matches("(?s).*-ShutdownThread\\] Event START_INSTANCE id = \\S+ ended .*"));
		assertFalse(out, out.contains("BAD_EVENT"));
	}

	/** The child JVM: starts the instance and exits. */
	public static void main(String[] args) {
		Instance.getInstance();
	}
}
