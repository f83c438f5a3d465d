package com.renrevia.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrevia.infraconfig.services.InfraConfigService;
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
	public void imServiceListLocatesTheDBService() throws Exception {
		IMApplication im = new IMApplication(Instance.getInstance(), new java.io.File("target/work/imApp"), "imApp", 0);
		assertNotNull(new IMServiceList(im).getDBService());
	}

	@Test
	public void missingBootstrapFileIsReported() throws Exception {
		ChildJvm child = new ChildJvm("does/not/exist.xml", java.util.Collections.<String>emptyList(), InstanceStartTest.class);
		String log = child.finish();
		assertNotEquals(0, child.process.exitValue());
		assertTrue(log, log.contains("\"bootstrapFile\" either does not exist or is not readable"));
	}

	/** The child JVM of missingBootstrapFileIsReported. */
	public static void main(String[] args) {
		Instance.getInstance();
	}
}
