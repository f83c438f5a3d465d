/*
 * Shared formatting: finds a message's format text in a resource bundle named module.bundle and
 * fills numbered {i} placeholders with argument text.
 */
package com.renrevia.log.store;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageDefinition;

import java.util.ResourceBundle;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * Format string lookup and key substitution shared by the log stores.
 */
@CodeRevision("$Id: LogStoreHelper.java 42648 2012-06-18 15:50:10Z devuser2@corp.example $")
public class LogStoreHelper {

	/**
	 * Returns empty for a null message, for module or bundle names containing "nknown", and when
	 * the bundle or the code key is missing, which also prints a note to standard error.
	 */
	public static String getFormatString(MessageDefinition msg) {

		if (msg == null) {
			return "";
		}

		String propFile = msg.module + "." + msg.bundle;
		String format = "";
		// skip the resource bundle lookup for unknown message definitions
		if (!propFile.contains("nknown")) {
			ResourceBundle rb = null;

			try {
				rb = ResourceBundle.getBundle(propFile);
				format = rb.getString(msg.code);

			} catch (Exception ex) {
					System.err.println("Missing bundle " + propFile);
			}
		}
		return format;
	}

	/**
	 * Example: "Saved {0} of {1}" with args x and null gives "Saved x of null"; a Throwable
	 * argument is replaced by its message and stack trace, and placeholders without an argument
	 * stay as written.
	 */
	public static String replaceKeys(String messageString, Object[] args) {
		String result = messageString;

		if ((args != null) && (args.length > 0)) {
			for (int i = 0; i < args.length; i++) {
				Object objectToLog = args[i];
				if (objectToLog != null && objectToLog instanceof Throwable) {
					// expand throwables into their message and stack trace
					StringBuffer sb = new StringBuffer();
					sb.append("\nException Message: "
							+ ((Throwable) objectToLog).getMessage());
					sb.append("\nStackTrace: \n");
					sb.append(ExceptionUtils
							.getStackTrace((Throwable) objectToLog));
					objectToLog = sb.toString();
				}

				String replaceKey = "{" + i + "}";
				result = StringUtils.replace(result, replaceKey, objectToLog != null? objectToLog.toString():"null");
			}
		}
		return result;
	}

}
