package com.renrevia.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrevia.infraconfig.services.InfraConfigService;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

/**
 * The program's start: the Instance built from the shipped sample bootstrap file (surefire sets
 * bootstrapFile), and a start whose bootstrap file does not exist, in a JVM of its own.
 */
public class InstanceStartTest {

	@Test
	public void startsFromSampleBootstrapAndLocatesService() throws Exception {
		Instance instance = Instance.getInstance();
		assertNotNull(instance);
		assertEquals("sampleInstance", instance.getName());
		Application app = instance.getApplication("sampleApp");
		InfraConfigService config = (InfraConfigService) app.locate("InfraConfigService");
		assertEquals("sampleApp", config.getApplicationConfig("sampleApp").getName());
	}

	@Test
	public void missingBootstrapFileIsReported() throws Exception {
		File out = File.createTempFile("start", ".log");
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-DbootstrapFile=does/not/exist.xml", "-cp", System.getProperty("java.class.path"),
				InstanceStartTest.class.getName()).redirectErrorStream(true).redirectOutput(out).start();
		assertTrue(p.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
		String log = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
		assertNotEquals(0, p.exitValue());
		assertTrue(log, log.contains("\"bootstrapFile\" either does not exist or is not readable"));
	}

	/** The child JVM of missingBootstrapFileIsReported. */
	public static void main(String[] args) {
		Instance.getInstance();
	}
}
