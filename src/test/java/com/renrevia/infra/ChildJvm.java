package com.renrevia.infra;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A JVM of its own for a second Instance (the Instance is one per JVM): runs mainClass with the
 * given bootstrap file and arguments, its output collected in a temp file.
 */
public class ChildJvm {
	public final Process process;
	private final File out;

	public ChildJvm(String bootstrapFile, List<String> jvmOptions, Class<?> mainClass, String... args) throws IOException {
		out = File.createTempFile("child", ".log");
		out.deleteOnExit();
		List<String> cmd = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-DbootstrapFile=" + bootstrapFile, "-cp", System.getProperty("java.class.path")));
		cmd.addAll(jvmOptions);
		cmd.add(mainClass.getName());
		cmd.addAll(Arrays.asList(args));
		process = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
	}

	public String output() throws IOException {
		return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
	}

	/** Waits for text in the output; the whole output comes back, with or without it. */
	public String waitFor(String text) throws Exception {
		for (long end = System.currentTimeMillis() + 90000; System.currentTimeMillis() < end && process.isAlive()
				&& !output().contains(text);) {
			Thread.sleep(200);
		}
		return output();
	}

	/** Waits for the JVM to exit and returns its output. */
	public String finish() throws Exception {
		if (!process.waitFor(90, java.util.concurrent.TimeUnit.SECONDS)) {
			process.destroyForcibly();
		}
		return output();
	}
}
