package com.renrevia.log.store;

import com.renrevia.event.BasicEventDefinition;
import com.renrevia.event.BasicEventInstance;
import com.renrevia.infra.ArchExecution;
import com.renrevia.log.LogStore;
import com.renrevia.log.MessageDefinition;
import com.renrevia.util.uuid.UUIDFactory;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Maps message severity to a log4j level: 0 fatal, 1 error, 2 warn, 3 info, 5 debug, and 7 error.
 */
public class Log4jLogStoreImpl extends ConsoleBaseLogStoreImpl {

	private static Logger logger = Logger.getLogger(Log4jLogStoreImpl.class);

	/**
	 * Hides the base counter. write here increments this field, which starts at 1.
	 */
	protected int line = 1;

	/**
	 * logDir is unused, so log4j must be configured elsewhere.
	 */
	public Log4jLogStoreImpl(File logDir, UUID jvmUUID, Map config) {
		uuid = jvmUUID;
		logger.debug("Log4j mechanism initialized");
	}

	public Log4jLogStoreImpl(String propertyFilePath, UUID jvmUUID, Map config) {
		uuid = jvmUUID;
		// Configures log4j for the whole process, not just this store.
		PropertyConfigurator.configure(propertyFilePath);
		logger.debug("Log4j mechanism initialized");
	}

	public Log4jLogStoreImpl(UUID jvmUUID, Map config) {
		uuid = jvmUUID;
		logger.debug("Log4j mechanism initialized");		
	}

	protected synchronized void write(StringBuilder buf, MessageDefinition msg,
			Object[] args) {

		// Severities outside 0, 1, 2, 3, 5 and 7 are dropped without counting a line, so 4 or 6
		// never appear. Info and debug are also dropped when those levels are off.
		int severity = msg.severity();

		// case where for debug or info messages where we do not log when
		// debug or info severity is not enabled in log4j.xml file
		if (severity == 3 && logger.isInfoEnabled()
				|| severity == 5 && logger.isDebugEnabled()
				// always output these severities
				|| severity == 2
				|| severity == 1
				|| severity == 7
				|| severity == 0) {

			line++;

			// With no args, only the header is logged, and the format string is never looked up. A
			// call with no header and no args logs an empty message.
			if ((args != null) && (args.length > 0)) {
				String formatString = LogStoreHelper.getFormatString(msg);
				// The default form has no space before the colon: "E1: x, y".
				if (formatString.length() == 0) {
					// no format string so just use the default
					buf.append(msg.code);
					buf.append(": ");
					buf.append(args[0]);
					for (int i = 1; i < args.length; i++) {
						buf.append(", ");
						buf.append(args[i]);
					}
				} else {
					// ok, based on message def and args generate the output
					buf.append(LogStoreHelper.replaceKeys(formatString, args));
				}
			}

			String message = buf.toString();

			// as mentioned above, for debug and info messages, if the
			// severity is not enabled, we won't even log message into a log file.

			switch (severity) {
			case 0:
				logger.fatal(message);
				break;
			case 1:
				logger.error(message);
				break;
			case 2:
				logger.warn(message);
				break;
			case 3:
				if (logger.isInfoEnabled()) {
					logger.info(message);
				}
				break;

			case 5:
				if (logger.isDebugEnabled()) {
					logger.debug(message);
				}
				break;
			// Only severity 7 reaches here, since the gate above admits no other.
			default:
				// any other severity is written as an error
				logger.error(message);
				break;
			}
		}
	}

	public static void main(String[] args) {

		// create the identifying variables
		String path = "/Users/devuser3/code/RenreviaNextGen/contextual_help/ComponentTest/WebContent/WEB-INF/classes/log4j.properties";
		ArchExecution.assureContext();
		UUIDFactory uuidFactory = new UUIDFactory(1000, .5);
		UUID jvmUUID = uuidFactory.getJVMWideUUID();

		// Gives a console appender even if the properties file cannot be read.
		BasicConfigurator.configure();
		try {
			// create the log store
			LogStore ls = new Log4jLogStoreImpl(path, jvmUUID, null);

			// create the root event ID
			MessageDefinition md = MessageDefinition.create("TEST", "ROOT",
					"bundle", 3, 0);
			BasicEventDefinition bed = new BasicEventDefinition("TEST", "ROOT",
					1, 1, new String[] {}, md);
			BasicEventInstance rootInstance = new BasicEventInstance("App",
					jvmUUID.toString(), null, bed, new Object[] {});

			// create the child event ID
			md = MessageDefinition.create("TEST", "E1", "bundle", 3, 9);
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
