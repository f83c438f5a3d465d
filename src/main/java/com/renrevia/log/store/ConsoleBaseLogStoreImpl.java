/*
 * Turns log store callbacks into one text line each and leaves the output to a subclass's write.
 * Start, record, delegate, receive, exception and restart callbacks stamp a new external id of the
 * form uuid-sequence on the event, while end, suspend and resume reuse the id already set. Most
 * callbacks build a prefix such as "Event CODE id = ID started DATE: " and hand it with the
 * message definition and arguments to write, which appends the message text. A subclass must set
 * uuid before events arrive, or ids start with "null".
 */
package com.renrevia.log.store;

import com.renrevia.event.BasicEventDefinition;
import com.renrevia.event.BasicEventInstance;
import com.renrevia.event.EventInstance;
import com.renrevia.infra.ArchExecution;
import com.renrevia.log.LogStore;
import com.renrevia.log.LogStoreException;
import com.renrevia.log.MessageDefinition;
import com.renrevia.util.uuid.UUIDFactory;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public abstract class ConsoleBaseLogStoreImpl implements LogStore {

	/**
	 * Counter of written lines, left for subclasses to advance in write.
	 */
	protected int line = 0;
	/**
	 * Next sequence number for external ids; shared by all events of this store and starts at 1.
	 */
	protected int eventSequence = 1;
	protected UUID uuid;

	public ConsoleBaseLogStoreImpl() {
	}

	public void flushLog() {
		System.out.flush();
	}

	public void rotate() {
	}

	/**
	 * Synchronized so two threads never get the same number; with uuid U the first call sets U-1
	 * and the next U-2.
	 */
	private synchronized void setEventId(EventInstance event, String from) {
		event.setExternalId(uuid + "-" + eventSequence++);
	}

	/**
	 * No id is assigned here, so the line shows whatever id the start or another callback set
	 * earlier.
	 */
	public void endEvent(EventInstance event) {
		StringBuilder buf = new StringBuilder();
		buf.append("Event ").append(event.getCode()).append(" id = ")
				.append(event.getExternalId());
		buf.append(" ended ").append(new Date(event.getEndTime()));
		buf.append(" took ").append(event.getDuration());
		buf.append("ms: ");
		write(buf, event.getMessageDefinition(), event.getArguments());
	}

	/**
	 * Used for events that are already complete/posted by client
	 * 
	 * @param event
	 */
	public void recordEvent(EventInstance event) {
		setEventId(event, "record");

		StringBuilder buf = new StringBuilder();
		buf.append("Event ").append(event.getCode()).append(" id = ")
				.append(event.getExternalId());
		buf.append(" occured ").append(new Date(event.getStartTime()));
		buf.append(": ");
		write(buf, event.getMessageDefinition(), event.getArguments());
	}

	public void delegateEvent(EventInstance event) {
		setEventId(event, "delegate");

		StringBuilder buf = new StringBuilder();
		buf.append("Event ").append(event.getCode()).append(" id = ")
				.append(event.getExternalId());
		buf.append(" sent ").append(new Date(event.getStartTime()));
		buf.append(": ");
		write(buf, event.getMessageDefinition(), event.getArguments());

	}

	public void startEvent(EventInstance event) {
		setEventId(event, "start");

		StringBuilder buf = new StringBuilder();
		buf.append("Event ").append(event.getCode()).append(" id = ")
				.append(event.getExternalId());
		buf.append(" started ").append(new Date(event.getStartTime()));
		buf.append(": ");
		write(buf, event.getMessageDefinition(), event.getArguments());

	}

	/**
	 * Writes only the message text, with no event prefix or id.
	 */
	public void writeEntry(EventInstance event, MessageDefinition msg,
			Object[] args) {
		StringBuilder buf = new StringBuilder();
		write(buf, msg, args);
	}

	protected abstract void write(StringBuilder buf, MessageDefinition msg,
			Object[] args);

	public void receiveEvent(EventInstance event) {
		setEventId(event, "receive");

		StringBuilder buf = new StringBuilder();
		buf.append("Event ").append(event.getCode()).append(" id = ")
				.append(event.getExternalId());
		buf.append(" received ").append(new Date(event.getStartTime()));
		buf.append(": ");
		write(buf, event.getMessageDefinition(), event.getArguments());
	}

	/**
	 * The time shown comes from the caller's currentTimeMillis, not from the event; no new id is
	 * assigned.
	 */
	public void suspendEvent(EventInstance event, long currentTimeMillis) {

		StringBuilder buf = new StringBuilder();
		buf.append("Event ").append(event.getCode()).append(" id = ")
				.append(event.getExternalId());
		buf.append(" suspended ").append(new Date(currentTimeMillis));
		buf.append(": ");
		write(buf, event.getMessageDefinition(), event.getArguments());
	}

	public void resumeEvent(EventInstance event, long currentTimeMillis) {
		StringBuilder buf = new StringBuilder();
		buf.append("Event ").append(event.getCode()).append(" id = ")
				.append(event.getExternalId());
		buf.append(" resumed ").append(new Date(currentTimeMillis));
		buf.append(": ");
		write(buf, event.getMessageDefinition(), event.getArguments());
	}

	/**
	 * The line is built from the exception instance's own definition and arguments, with no
	 * timestamp.
	 */
	public void logExceptionEvent(String exceptionName,
			EventInstance exceptionInstance, EventInstance parentInstance,
			MessageDefinition msg, Object args[]) throws LogStoreException {
		setEventId(exceptionInstance, "exception");

		StringBuilder buf = new StringBuilder();
		buf.append("Event ").append(exceptionInstance.getCode())
				.append(" id = ").append(exceptionInstance.getExternalId());
		buf.append(": ");
		write(buf, exceptionInstance.getMessageDefinition(),
				exceptionInstance.getArguments());

	}

	/**
	 * The new instance receives a fresh id, but the line reports the old instance's code and id.
	 */
	public void restartEvent(EventInstance oldEventInstance,
			EventInstance newEventInstance) throws LogStoreException {

		setEventId(newEventInstance, "restart");
		StringBuilder buf = new StringBuilder();
		buf.append("Event ").append(oldEventInstance.getCode()).append(" id = ")
				.append(oldEventInstance.getExternalId());
		buf.append(": ");
		write(buf, oldEventInstance.getMessageDefinition(),
				oldEventInstance.getArguments());

	}

	/**
	 * No entries are kept for extraction; callers get null, not an empty list.
	 */
	public List getExtractableEntries() {
		return null;
	}

	public String getCurrentFileName() {
		return "stdout";
	}

	/**
	 * Test program.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// create the identifying variables
		File dir = new File(args[0]);
		// Test run: args[0] must name a directory, though the console store ignores it.
		ArchExecution.assureContext();
		UUIDFactory uuidFactory = new UUIDFactory(1000, .5);
		UUID jvmUUID = uuidFactory.getJVMWideUUID();

		// Trace: the first start gives root U-1, the record gives the child U-2 and the end prints
		// U-1; the second start overwrites root's id with U-3, the child becomes U-4 and the last
		// end prints U-3.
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
