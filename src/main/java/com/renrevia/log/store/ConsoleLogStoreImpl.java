/*
 * Console log store: the base class builds each event prefix, and write here appends the message
 * text and prints the line to standard output tagged with a running line number and the thread
 * name.
 */
package com.renrevia.log.store;

import com.renrevia.event.BasicEventDefinition;
import com.renrevia.event.BasicEventInstance;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogStore;
import com.renrevia.log.MessageDefinition;
import com.renrevia.util.uuid.UUIDFactory;

import java.io.File;
import java.util.Map;
import java.util.UUID;

@CodeRevision("$Id: ConsoleLogStoreImpl.java 42648 2012-06-18 15:50:10Z devuser2@corp.example $")
public class ConsoleLogStoreImpl extends ConsoleBaseLogStoreImpl {

	/**
	 * The directory and config are ignored; only the JVM UUID is kept for building event ids.
	 */
	public ConsoleLogStoreImpl(File logDir, UUID jvmUUID, Map config) {
		uuid = jvmUUID;
	}

	public ConsoleLogStoreImpl(File logDir, UUID jvmUUID) {
		uuid = jvmUUID;
	}

	/**
	 * Synchronized so the line count and the printed output stay in step across threads.
	 */
	protected synchronized void write(StringBuilder buf, MessageDefinition msg,
			Object[] args) {

		line++;
		// Empty when the message has no bundle entry; then code E1 with args a and 2 becomes "E1 :
		// a, 2".
		String format = LogStoreHelper.getFormatString(msg);
		if (format.length() <= 0) {
			// no format string so just use the default
			buf.append(msg.code).append(" ");

			if ((args != null) && (args.length > 0)) {
				buf.append(": ");
				buf.append(args[0]);
				for (int i = 1; i < args.length; i++) {
					buf.append(", ");
					buf.append(args[i]);
				}
			}
		} else {
			// ok, based on message def and args generate the output
			buf.append(LogStoreHelper.replaceKeys(format, args));
		}
		// Printed as [count-thread] then the text, for example "[3-main] Event ROOT id = U-1 ended
		// DATE took Nms: ROOT " when there are no args and no format.
		System.out.println("[" + line + "-"
				+ Thread.currentThread().getName() + "] " + buf.toString());
	}
	/**
	 * Same test run as the base class: ids U-1 to U-4 are assigned and the six lines are numbered
	 * 1 to 6.
	 */
	public static void main(String[] args) {
		// create the identifying variables
		File dir = new File(args[0]);
		ArchExecution.assureContext();
		UUIDFactory uuidFactory = new UUIDFactory(1000, .5);
		UUID jvmUUID = uuidFactory.getJVMWideUUID();

		try {
			// create the log store
			LogStore ls = new ConsoleLogStoreImpl(dir, jvmUUID, null);

			// create the root event ID
			MessageDefinition md = MessageDefinition.create("TEST", "ROOT",
					"bundle", 1);
			BasicEventDefinition bed = new BasicEventDefinition("TEST", "ROOT",
					1, 1, new String[] {}, md);
			BasicEventInstance rootInstance = new BasicEventInstance("App",
					jvmUUID.toString(), null, bed, new Object[] {});

			// create the child event ID
			md = MessageDefinition.create("TEST", "E1", "bundle", 1);
			bed = new BasicEventDefinition("TEST", "E1", 1, 1, new String[] {},
					md);
			BasicEventInstance e1Instance = new BasicEventInstance("App",
					jvmUUID.toString(), rootInstance, bed, new Object[] {});

			// now write the entry into the log
			ls.startEvent(rootInstance);
			ls.recordEvent(e1Instance);
			rootInstance.end();
			ls.endEvent(rootInstance);
			ls.startEvent(rootInstance);
			ls.recordEvent(e1Instance);
			rootInstance.end();
			ls.endEvent(rootInstance);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
