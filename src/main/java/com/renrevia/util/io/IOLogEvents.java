/*
 * Declares message definitions for file-lock activity and three atomic event definitions, then
 * offers static helpers that write those messages and record those events. Each message has two
 * helpers: one fetches the LogWriter from Execution.context() and delegates to the other, which
 * takes an explicit LogWriter. The explicit overload checks shouldWrite before calling forceWrite,
 * and passes the arguments in the order named in the comment above each definition. Record helpers
 * work the same way with an EventManager, and return the EventInstance that endEvent later takes
 * to end the event.
 */
package com.renrevia.util.io;

import com.renrevia.event.EventConstants;
import com.renrevia.event.EventDefinition;
import com.renrevia.event.EventHelper;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageConstants;
import com.renrevia.log.MessageDefinition;

/**
 * Message and event definitions for the IO utilities, with helpers to log
 * the messages and record the events.
 */
@CodeRevision("$Id: $")
public class IOLogEvents implements MessageConstants, EventConstants {

	@SuppressWarnings("unused")
	private final static String __ident="$Revision: 14425 $";

	/**
	 * Module name passed to every MessageDefinition.create and EventHelper.createAtomic call here,
	 * including the message nested inside each event, so all these definitions share one module.
	 */
	private static final String IO_UTILITIES_MODULE = "com.renrevia.util.io";
	/**
	 * Bundle name shared by every message definition in this class, both the standalone ones and
	 * those nested in events.
	 */
	private static final String BUNDLE_NAME = "iologevents";
	
	
/**
 * Messaging definitions
 */
	// BuildingFileBasedLock                FileName
	public static final MessageDefinition BUILDING_FILE_BASED_LOCK = MessageDefinition.create(
			IO_UTILITIES_MODULE, "BUILDING_FILE_BASED_LOCK", BUNDLE_NAME, 5, 1, 0);

	// AttemptingToLockFile                 LockFile, LockFileState, LockingObject
	public static final MessageDefinition ATTEMPTING_TO_LOCK_FILE = MessageDefinition.create(
			IO_UTILITIES_MODULE, "ATTEMPTING_TO_LOCK_FILE", BUNDLE_NAME, 5, 3, 1);

	// TryLockFile                          LockFile, LockFileState, LockingObject
	public static final MessageDefinition TRY_LOCK_FILE = MessageDefinition.create(
			IO_UTILITIES_MODULE, "TRY_LOCK_FILE", BUNDLE_NAME, 5, 3, 1);

	// TryLockFileWithTimeout               LockFile, LockFileState, LockingObject, maxWaitMS
	public static final MessageDefinition TRY_LOCK_FILE_WITH_TIMEOUT = MessageDefinition.create(
			IO_UTILITIES_MODULE, "TRY_LOCK_FILE_WITH_TIMEOUT", BUNDLE_NAME, 5, 4, 1);

	// LockedFile                           LockFile, LockFileState, LockingObject
	public static final MessageDefinition LOCKED_FILE = MessageDefinition.create(
			IO_UTILITIES_MODULE, "LOCKED_FILE", BUNDLE_NAME, 4, 3, 0);

	// ReleasedFileLock                     LockFile, LockingObject
	public static final MessageDefinition RELEASED_FILE_LOCK = MessageDefinition.create(
			IO_UTILITIES_MODULE, "RELEASED_FILE_LOCK", BUNDLE_NAME, 4, 2, 0);

	// ReleasedFileStillLocked              LockFile, LockFileState, LockingObject
	public static final MessageDefinition RELEASED_FILE_STILL_LOCKED = MessageDefinition.create(
			IO_UTILITIES_MODULE, "RELEASED_FILE_STILL_LOCKED", BUNDLE_NAME, 5, 3, 0);

	// FileAlreadyLocked                    LockFile, LockFileState
	public static final MessageDefinition FILE_ALREADY_LOCKED = MessageDefinition.create(
			IO_UTILITIES_MODULE, "FILE_ALREADY_LOCKED", BUNDLE_NAME, 5, 2, 0);

	// FileLockedOtherObject                LockFile, LockFileState, LockingObject
	public static final MessageDefinition FILE_LOCKED_OTHER_OBJECT = MessageDefinition.create(
			IO_UTILITIES_MODULE, "FILE_LOCKED_OTHER_OBJECT", BUNDLE_NAME, 5, 3, 0);

	// FileLockedExternally                 LockFile
	public static final MessageDefinition FILE_LOCKED_EXTERNALLY = MessageDefinition.create(
			IO_UTILITIES_MODULE, "FILE_LOCKED_EXTERNALLY", BUNDLE_NAME, 4, 1, 0);

	
	/**
	 * Event Definition
	 */
	
	// TRY_LOCK_FILE_TIMED_OUT              LockFile, LockFileState, LockingObject, maxWaitMS
	public static final EventDefinition TRY_LOCK_FILE_TIMED_OUT =
		EventHelper.createAtomic(IO_UTILITIES_MODULE, "TRY_LOCK_FILE_TIMED_OUT",
				1, 0, new String[] {"LockFile", "LockFileState", "LockingObject", "maxWaitMS"},
				MessageDefinition.create(IO_UTILITIES_MODULE, "TRY_LOCK_FILE_TIMED_OUT",
						BUNDLE_NAME, 3, 4, 8));
	
	// BAD_RELEASE_FILE_BY_OBJECT           LockFile, LockFileState, LockingObject
	public static final EventDefinition BAD_RELEASE_FILE_BY_OBJECT =
		EventHelper.createAtomic(IO_UTILITIES_MODULE, "BAD_RELEASE_FILE_BY_OBJECT",
				1, 0, new String[] {"LockFile", "LockFileState", "LockingObject"},
				MessageDefinition.create(IO_UTILITIES_MODULE, "BAD_RELEASE_FILE_BY_OBJECT",
						BUNDLE_NAME, 3, 3, 8));
	
	// BAD_RELEASE_FILE                     LockFile
	public static final EventDefinition BAD_RELEASE_FILE =
		EventHelper.createAtomic(IO_UTILITIES_MODULE, "BAD_RELEASE_FILE",
				1, 0, new String[] {"LockFile"},
				MessageDefinition.create(IO_UTILITIES_MODULE, "BAD_RELEASE_FILE",
						BUNDLE_NAME, 3, 1, 8));
	
			
	/**
	 * Convenience overload that looks up the current context's log on each call, so it depends on
	 * Execution.context() being available on the calling thread's path.
	 */
	public static final void logBuildingFileBasedLock(String lockFileName) {
		LogWriter log = Execution.context().log();
		logBuildingFileBasedLock(log, lockFileName);
	}
	
	/**
	 * The overload that does the work; callers that already hold a LogWriter use it to skip the
	 * context lookup.
	 */
	public static final void logBuildingFileBasedLock(LogWriter log,
			String lockFileName) {
		// The argument array is only allocated after shouldWrite approves the definition, so a
		// disabled message costs a single check and no allocation.
		if (log.shouldWrite(BUILDING_FILE_BASED_LOCK)) {
			// The array has a single element because BUILDING_FILE_BASED_LOCK is declared with one
			// argument, the file name.
			log.forceWrite(BUILDING_FILE_BASED_LOCK, new Object[] {lockFileName});
		}
	}
	
	public static final void logAttemptingToLockFile(String lockFile,
			String lockFileState,
			String lockingObject) {
		// Same pattern as the other context overloads: resolve the log, then delegate, so the
		// filtering logic lives in one place.
		LogWriter log = Execution.context().log();
		logAttemptingToLockFile(log, lockFile, lockFileState, lockingObject);
	}
	
	public static final void logAttemptingToLockFile(LogWriter log,
			String lockFile,
			String lockFileState,
			String lockingObject) {
		if (log.shouldWrite(ATTEMPTING_TO_LOCK_FILE)) {
			// Argument order is lock file, state, locking object, which matches the three names
			// listed for ATTEMPTING_TO_LOCK_FILE; swapping them would misplace values in the
			// message.
			log.forceWrite(ATTEMPTING_TO_LOCK_FILE,
					new Object[] {lockFile, lockFileState, lockingObject});
		}
	}
	
	public static final void logTryLockFile(String lockFile,
				String lockFileState,
				String lockingObject) {
		LogWriter log = Execution.context().log();
		logTryLockFile(log, lockFile, lockFileState, lockingObject);
	}
	
	public static final void logTryLockFile(LogWriter log,
				String lockFile,
				String lockFileState,
				String lockingObject) {
		// Guarded the same way as every other log helper; the array below is built only when the
		// message will be written.
		if (log.shouldWrite(TRY_LOCK_FILE)) {
			log.forceWrite(TRY_LOCK_FILE,
					new Object[] {lockFile, lockFileState, lockingObject});
		}
	}

	public static final void logTryLockFileWithTimeout(String lockFile,
				String lockFileState,
				String lockingObject,
				int maxWaitMS) {
		LogWriter log = Execution.context().log();
		logTryLockFileWithTimeout(log, lockFile, lockFileState, lockingObject, maxWaitMS);
	}
	
	public static final void logTryLockFileWithTimeout(LogWriter log,
				String lockFile,
				String lockFileState,
				String lockingObject,
				int maxWaitMS) {
		// TRY_LOCK_FILE_WITH_TIMEOUT is declared with four arguments, so this helper adds the wait
		// time after the three lock values.
		if (log.shouldWrite(TRY_LOCK_FILE_WITH_TIMEOUT)) {
			// The int wait time is boxed into an Integer so it can sit in the Object array; for
			// example, 5000 becomes the fourth element after the three strings.
			log.forceWrite(TRY_LOCK_FILE_WITH_TIMEOUT,
					new Object[]{lockFile, lockFileState, lockingObject, new Integer(maxWaitMS)});
		}
	}
	

	public static final void logLockedFile(String lockFile,
				String lockFileState,
				String lockingObject) {
		LogWriter log = Execution.context().log();
		logLockedFile(log, lockFile, lockFileState, lockingObject);
	}

	public static final void logLockedFile(LogWriter log,
				String lockFile,
				String lockFileState,
				String lockingObject) {
		// LOCKED_FILE takes the same three values as the try-lock messages but has its own
		// definition, so its writing can be checked separately by shouldWrite.
		if (log.shouldWrite(LOCKED_FILE)) {
			log.forceWrite(LOCKED_FILE,
					new Object[]{lockFile, lockFileState, lockingObject});
		}
	}

	public static final void logReleasedFileLock(String lockFile,
				String lockingObject) {
		LogWriter log = Execution.context().log();
		logReleasedFileLock(log, lockFile, lockingObject);
	}
	
	public static final void logReleasedFileLock(LogWriter log,
				String lockFile,
				String lockingObject) {
		// RELEASED_FILE_LOCK carries only two values, the lock file and the locking object, with
		// no state, so the array has two elements.
		if (log.shouldWrite(RELEASED_FILE_LOCK)) {
			log.forceWrite(RELEASED_FILE_LOCK,
					new Object[] {lockFile, lockingObject});
		}
	}
	

	public static final void logReleasedFileStillLocked(String lockFile,
				String lockFileState,
				String lockingObject) {
		LogWriter log = Execution.context().log();
		logReleasedFileStillLocked(log, lockFile, lockFileState, lockingObject);
	}
	
	public static final void logReleasedFileStillLocked(LogWriter log,
				String lockFile,
				String lockFileState,
				String lockingObject) {
		// Uses the three-value form because RELEASED_FILE_STILL_LOCKED also reports the remaining
		// lock state.
		if (log.shouldWrite(RELEASED_FILE_STILL_LOCKED)) {
			log.forceWrite(RELEASED_FILE_STILL_LOCKED,
					new Object[] {lockFile, lockFileState, lockingObject});
		}
	}
	
	public static final void logFileAlreadyLocked(String lockFile,
			String lockFileState) {
		LogWriter log = Execution.context().log();
		logFileAlreadyLocked(log, lockFile, lockFileState);
	}

	public static final void logFileAlreadyLocked(LogWriter log,
			String lockFile,
			String lockFileState) {
		// FILE_ALREADY_LOCKED reports the file and its state but no locking object, hence the
		// two-element array.
		if (log.shouldWrite(FILE_ALREADY_LOCKED)) {
			log.forceWrite(FILE_ALREADY_LOCKED,
					new Object[] {lockFile, lockFileState});
		}
	}
	
	public static final void logFileLockedOtherObject(String lockFile,
				String lockFileState,
				String lockingObject) {
		LogWriter log = Execution.context().log();
		logFileLockedOtherObject(log, lockFile, lockFileState, lockingObject);
	}
	
	public static final void logFileLockedOtherObject(LogWriter log,
				String lockFile,
				String lockFileState,
				String lockingObject) {
		// Same three-value layout as LOCKED_FILE; only the definition differs.
		if (log.shouldWrite(FILE_LOCKED_OTHER_OBJECT)) {
			log.forceWrite(FILE_LOCKED_OTHER_OBJECT,
					new Object[] {lockFile, lockFileState, lockingObject});
		}
	}
	
	public static final void logFileLockedExternally(String lockFile) {
		LogWriter log = Execution.context().log();
		logFileLockedExternally(log, lockFile);
	}
	
	public static final void logFileLockedExternally(LogWriter log,
				String lockFile) {
		// FILE_LOCKED_EXTERNALLY has a single argument, the lock file.
		if (log.shouldWrite(FILE_LOCKED_EXTERNALLY)) {
			log.forceWrite(FILE_LOCKED_EXTERNALLY, new Object[] {lockFile});
		}
	}
	
	public static final EventInstance recordTryLockFileTimedOut(String lockFile,
				String lockFileState,
				String lockingObject,
				int maxWaitMS) {
		// The event manager comes from the current execution context, mirroring how the log
		// helpers obtain their LogWriter.
		EventManager eventManager = Execution.context().eventManager();
		return recordTryLockFileTimedOut(eventManager, lockFile, lockFileState, lockingObject, maxWaitMS);
	}

	public static final EventInstance recordTryLockFileTimedOut(EventManager eventManager,
				String lockFile,
				String lockFileState,
				String lockingObject,
				int maxWaitMS) {
		// Array positions must line up with the field names given to TRY_LOCK_FILE_TIMED_OUT:
		// index 0 LockFile, 1 LockFileState, 2 LockingObject, 3 maxWaitMS. For example, a 2000 ms
		// wait lands at index 3 as an Integer. No shouldWrite check is made here; the instance
		// returned by record is handed back to the caller.
		return eventManager.record(TRY_LOCK_FILE_TIMED_OUT,
				new Object[] {lockFile, lockFileState, lockingObject, new Integer(maxWaitMS)});
	}
	
	public static final EventInstance recordBadReleaseFileByObject(String lockFile,
				String lockFileState,
				String lockingObject) {
		// Resolves the manager from the context, then delegates so that the recording logic exists
		// only in the explicit overload.
		EventManager eventManager = Execution.context().eventManager();
		return recordBadReleaseFileByObject(eventManager, lockFile, lockFileState, lockingObject);
	}
	
	public static final EventInstance recordBadReleaseFileByObject(EventManager eventManager,
			String lockFile,
			String lockFileState,
			String lockingObject) {
		// Values follow the names declared for BAD_RELEASE_FILE_BY_OBJECT: LockFile,
		// LockFileState, LockingObject, in that order.
		return eventManager.record(BAD_RELEASE_FILE_BY_OBJECT,
				new Object[] {lockFile, lockFileState, lockingObject});
	}
	
	public static final EventInstance recordBadReleaseFile(String lockFile) {
		EventManager eventManager = Execution.context().eventManager();
		return recordBadReleaseFile(eventManager, lockFile);
	}
	
	public static final EventInstance recordBadReleaseFile(EventManager eventManager,
			String lockFile) {
		// BAD_RELEASE_FILE declares only LockFile, so a single-element array is passed.
		return eventManager.record(BAD_RELEASE_FILE,
				new Object[] {lockFile});
	}
	
	
	/**
	 * Ends the event using the event manager of the current execution context.
	 */
	public static void endEvent(EventInstance eventInstance) {
		// Needs the same execution context that recorded the event to supply a manager. The
		// eventInstance should be one returned by a record helper in this class.
		endEvent(Execution.context().eventManager(), eventInstance);
	}
	
	/**
	 * Ends the event using the given event manager.
	 */
	public static void endEvent(EventManager eventManager,
			EventInstance eventInstance) {
		// Ending is delegated entirely to the given manager. This method does no checking of its
		// own, so the manager decides what happens with an instance that has already ended.
		eventManager.end(eventInstance);
	}
}
