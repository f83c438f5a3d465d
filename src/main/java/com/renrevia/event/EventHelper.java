package com.renrevia.event;

import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.MessageDefinition;

/**
 * Static helpers used by the *LogEvents classes to build event definitions and the exceptions
 * raised for recorded events.
 *
 */
@CodeRevision("$Id: EventHelper.java 42648 2012-06-18 15:50:10Z dev.author@vendor.example $")
public class EventHelper {

	/**
	 * Creates a definition for events that are started and ended
	 */
	public static EventDefinition create(String module,
										 String code,
										 int options,
										 String[] keyNames,
										 MessageDefinition messageDefinition)
	{
		return new BasicEventDefinition(module, code, options, 0, keyNames, messageDefinition);
	}

	/**
	 * Creates a definition for recorded events, whose instances start with disposition as status
	 */
	public static EventDefinition createAtomic(String module,
											   String code,
											   int disposition,
											   int options,
											   String[] keyNames,
											   MessageDefinition messageDefinition)
	{
		return new AtomicEventDefinition(module, code, keyNames, disposition, options, messageDefinition);
	}

	/**
	 * Loads the named class, so a missing class fails the initialization of the caller
	 */
	public static Class<?> getClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new RenreviaRuntimeException(e);
		}
	}

	/**
	 * Builds, without throwing it, the named exception for a recorded event. The class needs a
	 * (String, Throwable) constructor; it gets the event's external id and the root cause.
	 */
	public static Throwable createException(String className,
											EventInstance eventInstance,
											Throwable rootCause)
	{
		try {
			return (Throwable)getClass(className).getConstructor(String.class, Throwable.class)
				.newInstance(eventInstance.getExternalId(), rootCause);
		} catch (Exception e) {
			throw new RenreviaRuntimeException(e);
		}
	}
}
