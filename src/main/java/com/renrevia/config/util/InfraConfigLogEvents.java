package com.renrevia.config.util;

import com.renrevia.event.EventConstants;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageConstants;
import com.renrevia.log.MessageDefinition;

/**
 * The <code>InfraConfigLogEvents</code> class declares the <code>MessageDefinition</code>s and logging methods
 * that are used to generate management messages for the <code>ConfigStore</code> utility
 * in the <code>infra-config</code> module.
 * It also declares the <em>end</em> event methods used to
 * implement certain events.
 */
@CodeRevision("$Id: $")
public class InfraConfigLogEvents implements
	MessageConstants,
	EventConstants
{
	private static final String __ident = "$Revision: 6126 $";

	/** The infra-config module constant for MessageDefinition attributes. */
	private static final String INFRA_MODULE = "com.renrevia.config.util";

	/** The Message bundle base name for the infra-config module. */
	private static final String BUNDLE_NAME = "infraconfiglogevents";

	/** The message key for logging the writing of an ITO file. */
	public static final MessageDefinition DEBUG_CONFIG_WRITE_ITO_FILE = MessageDefinition.create( INFRA_MODULE,
			"DEBUG_CONFIG_WRITE_ITO_FILE", BUNDLE_NAME, 5, 2, 0 );

	/** The message key for logging the reading of an ITO file. */
	public static final MessageDefinition DEBUG_CONFIG_READ_ITO_FILE = MessageDefinition.create( INFRA_MODULE,
			"DEBUG_CONFIG_READ_ITO_FILE", BUNDLE_NAME, 5, 1, 0 );
	
	/**
	 * Message key for logging config store initialization, written with the store type and uri as
	 * its two parameters.
	 */
	public static final MessageDefinition DEBUG_CONFIG_STORE_INITIALIZED = MessageDefinition.create( INFRA_MODULE,
			"DEBUG_CONFIG_STORE_INITIALIZED", BUNDLE_NAME, 5, 2, 0 );

	/** Convenience method for logging {@link #DEBUG_CONFIG_WRITE_ITO_FILE}. */
	public static final void logDebugConfigWriteItoFile(
			String filePath,
			String fileName )
	{
		LogWriter log = Execution.context().log();
		logDebugConfigWriteItoFile( log, filePath, fileName );
	}

	/** <p>Supplied version of {@link #logDebugConfigWriteItoFile(String,String)} </p> */
	public static final void logDebugConfigWriteItoFile(
			LogWriter log,
			String filePath,
			String fileName )
	{
		// forceWrite is reached only after shouldWrite passes, so the parameter array is built
		// only when the message will be logged.
		if ( log.shouldWrite( DEBUG_CONFIG_WRITE_ITO_FILE ) )
		{
			log.forceWrite( DEBUG_CONFIG_WRITE_ITO_FILE, new Object[] { filePath, fileName } );
		}
	}

	/** Convenience method for logging {@link #DEBUG_CONFIG_READ_ITO_FILE}. */
	public static final void logDebugConfigReadItoFile(
			String desc )
	{
		LogWriter log = Execution.context().log();
		logDebugConfigReadItoFile( log, desc );
	}

	/** <p>Supplied version of {@link #logDebugConfigReadItoFile(String)} </p> */
	public static final void logDebugConfigReadItoFile(
			LogWriter log,
			String desc )
	{
		if ( log.shouldWrite( DEBUG_CONFIG_READ_ITO_FILE ) )
		{
			log.forceWrite( DEBUG_CONFIG_READ_ITO_FILE, new Object[] { desc } );
		}
	}
	
	
	/**
	 * Convenience method that logs through the current execution context's log.
	 */
	public static final void logDebugConfigStoreInitialized(
			String type,
			String uri )
	{
		LogWriter log = Execution.context().log();
		logDebugConfigStoreInitialized( log, type, uri );
	}
	
	/**
	 * Same as above but with a supplied log; the enabled check is done before the parameter array
	 * is built.
	 */
	public static final void logDebugConfigStoreInitialized(
			LogWriter log,
			String type,
			String uri )
	{
		if ( log.shouldWrite( DEBUG_CONFIG_STORE_INITIALIZED ) )
		{
			log.forceWrite( DEBUG_CONFIG_STORE_INITIALIZED, new Object[] { type, uri } );
		}
		
	}
	
	/**
	 * Ends the event through the current execution context's event manager.
	 */
	public static void endEvent( EventInstance eventInstance )
	{
		endEvent(
			Execution.context().eventManager(),
			eventInstance );
	}
	
	public static void endEvent( 
			EventManager eventManager,
			EventInstance eventInstance )
	{
			
		eventManager.end( eventInstance );

	}
	
}
