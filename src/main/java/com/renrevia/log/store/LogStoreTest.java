/*
 * Command-line driver that picks a console, log4j or binary LogStore by its first argument and
 * writes the same root and child events twice. It rotates between the two passes and closes
 * afterwards. Only the binary store is rotated, closed and dumped, through a cast to LogStoreImpl.
 * The class is abstract and is used only through its static main.
 */
package com.renrevia.log.store;

import com.renrevia.event.BasicEventDefinition;
import com.renrevia.event.BasicEventInstance;
import com.renrevia.infra.ArchExecution;
import com.renrevia.log.LogStore;
import com.renrevia.log.MessageDefinition;

import java.io.File;
import java.util.UUID;

public abstract class LogStoreTest implements LogStore {

	/**
	 * Prints the usage line and exits the JVM with status -1, so callers never continue past it.
	 */
	private static void usage() {
		System.err.println("Usage  LogStoreTest <Console | Log4j | Binary> <directoryName>");
		System.exit(-1);
	}

	public static void main(String args[]) {
		if (args.length != 2) {
			usage();
		}
		String type = args[0].toLowerCase();
		File dir = new File(args[1]);
		ArchExecution context = ArchExecution.assureContext();
		UUID jvmUUID = context.getJvmId();
		try {
			LogStore ls = null;
			// The type match ignores case because args[0] was lowercased. An unknown type reaches
			// usage and exits, so ls is never null afterwards.
			if (type.equals("console")) {
				ls = new ConsoleLogStoreImpl(dir, jvmUUID, null);
			}
			else if (type.equals("log4j")) {
				ls = new Log4jLogStoreImpl(dir, jvmUUID, null);
			}
			else if (type.equals("binary")) {
				ls = new LogStoreImpl(dir, jvmUUID, null);
			}
			else {
				usage();
			}

			MessageDefinition md = MessageDefinition.create("TEST", "ROOT", "bundle", 1);
			BasicEventDefinition bed = new BasicEventDefinition("TEST", "ROOT", 1, 1, new String[0], md);
			BasicEventInstance rootInstance = new BasicEventInstance("App", jvmUUID.toString(), null, bed, new Object[0]);
			md = MessageDefinition.create("TEST", "E1", "bundle", 1);
			bed = new BasicEventDefinition("TEST", "E1", 1, 1, new String[0], md);
			BasicEventInstance e1Instance = new BasicEventInstance("App", jvmUUID.toString(), rootInstance, bed, new Object[0]);

			ls.startEvent(rootInstance);
			ls.recordEvent(e1Instance);
			rootInstance.end();
			ls.endEvent(rootInstance);

			String fileName = "";
			// Rotation and dumping exist only on LogStoreImpl. The file name is read before rotate
			// moves on to the next file.
			if (type.equals("binary")) {
				LogStoreImpl lsi = (LogStoreImpl)ls;
				fileName = lsi.getCurrentFileName();
				lsi.rotate();
				LogStoreImpl.dumpFile(dir, fileName);
			}

			ls.startEvent(rootInstance);
			ls.recordEvent(e1Instance);
			rootInstance.end();
			ls.endEvent(rootInstance);

			if (type.equals("binary")) {
				LogStoreImpl lsi = (LogStoreImpl)ls;
				fileName = lsi.getCurrentFileName();
				lsi.close();
				LogStoreImpl.dumpFile(dir, fileName);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
	}
}
