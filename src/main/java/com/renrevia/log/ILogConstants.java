/*
 * Shared constants for logging: numeric severities, names of configuration keys, limits and names
 * for log files and their directory, and the string ids of standard log events.
 */
package com.renrevia.log;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: ILogConstants.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public interface ILogConstants
{
	//
	// These are local severity settings.  These setting cannot be
	// altered through the interface at execution time.
	//
	public static final int ERROR_MSG = 0;
	/**
	 * Severities are ordered from 0 for ERROR_MSG up to 4 for DEBUG_MSG.
	 */
	public static final int WARN_MSG = 1;
	public static final int INFO_MSG = 2;
	public static final int VERBOSE_MSG = 3;
	public static final int DEBUG_MSG = 4;
	/**
	 * The default severity is INFO_MSG, which has the value 2.
	 */
	public static final int DEFAULT_SEVERITY = ILogConstants.INFO_MSG;

	//
	// These are configuration keys within the Configuration
	// Service.
	//
	public static final String VERBOSITY = "verbosity";
	public static final String QUEUE_SIZE = "queueSize";
	public static final String LISTENERS = "listeners";
	/**
	 * PLAYBACK_LISTENERS and DIRECTORY start with a dot, unlike the other configuration keys here.
	 */
	public static final String PLAYBACK_LISTENERS = ".playback.listeners";
	public static final String DIRECTORY = ".directory";
	public static final String USER_LOCALE = "locale";

	/**
	 * The file size limit and the rotation count are both typed as long.
	 */
	public static final long MAX_FILE_SIZE = 20971520;
	public static final long MAX_ROTATIONS = 2;

	public static final int MAX_FILES_PER_DIRECTORY = 10;

	public static final String BASE_SUB_DIRECTORY_NAME = "logDir";
	public static final String BASE_FILE_NAME = "iqrt";
	public static final String FILE_EXTENSION = ".log";
	public static final String INDEX_FILE_NAME = "index.dat";

	public static final String LANGUAGE = "language";
	public static final String COUNTRY = "country";
	/**
	 * LOCALE has the same value as USER_LOCALE, so both refer to the same key.
	 */
	public static final String LOCALE = "locale";
	public static final String CONFIG_BASEURL = "ui.baseURL";
	public static final String BASEURL = "baseURL";

	/**
	 * The values here are message ids. UNKNOWN_ID and UNKNOWN_ID_CALLED_WITH map to strings
	 * starting with NO_SUCH_ID, not to their own names.
	 */
	public static final String UNKNOWN_ID = "NO_SUCH_ID";
	public static final String EXCEPTION_CONSEQUENCE = "EXCEPTION_CONSEQUENCE";
	public static final String UNKNOWN_ID_CALLED_WITH = "NO_SUCH_ID_CALLED_WITH";
	public static final String LOGFILE_CREATETIME_ID = "LOGFILE_CREATETIME";
	public static final String LOGFILE_VERSION_INFO_ID = "LOGFILE_VERSION_INFO";
	/**
	 * LOGFILE_VERSION_INFO and LOGFILE_VERSION_INFO_ID hold the same string.
	 */
	public static final String LOGFILE_VERSION_INFO = "LOGFILE_VERSION_INFO";
	public static final String LOGFILE_CLOSETIME_ID = "LOGFILE_CLOSETIME";
	public static final String LOG_SERVICE_START = "LOG_SERVICE_START";
	public static final String BAD_CUSTOM_RESOURCE_BUNDLE = "BAD_CUSTOM_RESOURCE_BUNDLE";
	public static final String TRANSACTION_ENTERED_JVM = "TRANSACTION_ENTERED_JVM";
	public static final String TRANSACTION_LEFT_JVM = "TRANSACTION_LEFT_JVM";
	public static final String TRANSACTION_ASSIGNED_JVM = "TRANSACTION_ASSIGNED_JVM";
	public static final String TRANSACTION_CREATED_JVM = "TRANSACTION_CREATED_JVM";
	public static final String TRANSACTION_FAILED_JVM = "TRANSACTION_FAILED_JVM";
	public static final String TRANSACTION_ENDED_JVM = "TRANSACTION_ENDED_JVM";
	public static final String TRANSACTION_SENT_JVM = "TRANSACTION_SENT_JVM";
	public static final String TRANSACTION_RETURNED_JVM = "TRANSACTION_RETURNED_JVM";
	public static final String TRANSACTION_RETURNED_IN_ERROR_JVM = "TRANSACTION_RETURNED_IN_ERROR_JVM";
	public static final String TRANSACTION_EXCEPTION_JVM = "TRANSACTION_EXCEPTION_JVM";

	/**
	 * The message length limit is an int, unlike the long file limits above.
	 */
	public static final int MAX_LOG_MESSAGE_LENGTH = 3072;

	public static final String NULL_VALUE = "NULL_VALUE";


}
