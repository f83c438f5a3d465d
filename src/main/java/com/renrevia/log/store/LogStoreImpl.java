/*
 * Writes a sequence of event-log records to numbered files under a log directory, in either a
 * packed binary form or a readable text form. The constructor clears the "temp" subdirectory and
 * calls rotate, which closes any current file with a footer and opens the next one with a header.
 * Each event method puts the thread name, event id and parent id through writeStringEntry, which
 * emits a string-table record the first time a value appears in the current file and returns its
 * short id afterwards. writePrefix then writes the shared record prefix, and each method appends
 * its own fields. All public writers are synchronized on the store, so records from different
 * threads never interleave.
 */
package com.renrevia.log.store;

import com.renrevia.event.BasicEventDefinition;
import com.renrevia.event.BasicEventInstance;
import com.renrevia.event.EventInstance;
import com.renrevia.infra.ArchExecution;
import com.renrevia.log.LogRecord;
import com.renrevia.log.LogStore;
import com.renrevia.log.LogStoreException;
import com.renrevia.log.MessageDefinition;
import com.renrevia.util.uuid.UUIDFactory;

import gnu.trove.TObjectIntHashMap;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class LogStoreImpl implements LogStore {
	/**
	 * Shared zero-length argument array, passed to every LogStoreException this class throws.
	 */
	static final Object[] emptyArgs;

	static {
		new String("$Id:");
		emptyArgs = new Object[0];
	}

	File logDir;
	String jvmUUID;

	/**
	 * True whenever no stream is open for writing: set false once rotate opens a file and true
	 * again before close or rotate shuts the stream.
	 */
	boolean closed = true;
	String instanceName;
	String job;
	String task;
	String collectionName;
	int startDocId;
	int endDocId;
	boolean enableConsole = false;
	boolean enableText = false;
	int rotateSize = 1 * 1024 * 1024;
	int bufferSize = 20;
	int logFileNumber = 0;
	int lineNumber = 0;
	String currentFileName;
	/**
	 * Maps each string already written in the current file to its id; rotate replaces it so every
	 * file carries its own string records.
	 */
	TObjectIntHashMap stMap = new TObjectIntHashMap();
	/**
	 * Next string id to hand out. It starts at 1 so that 0 can mean "none", as for a missing
	 * parent. It is not reset by rotate, so a string written again in a later file gets a new,
	 * higher id.
	 */
	int currentStringIndex = 1;
	/**
	 * Binary records store ordinal(), so the order of these constants is part of the file format
	 * that readers decode.
	 */
	public enum recordType {HEADER, WRITE_ENTRY, START_EVENT, END_EVENT, RECORD_EVENT, DELEGATE_EVENT, RECEIVE_EVENT, SUSPEND_EVENT, RESUME_EVENT, EXCEPTION_EVENT, STRING_ENTRY, TASK_ENTRY, FOOTER };
	DataOutputStream dos;

	/**
	 * config is not read. Any failure, including one from the first rotate, is wrapped in
	 * LogStoreException, except ThreadDeath.
	 */
	public LogStoreImpl(File logDir, UUID jvmUUID, Map config)
		throws LogStoreException {
		try {
			this.logDir = logDir;
			this.jvmUUID = jvmUUID.toString();

			// Delete the temp directory
			File temp = new File(logDir, "temp");
			if (temp.exists() == true) {
				File[] files = temp.listFiles();
				for (int  i = 0; i < files.length; i++) {
					files[i].delete();
				}
				temp.delete();
			}
			// Creates the log directory if needed before rotate opens the first file in it.
			logDir.mkdirs();
			// Set before rotate because writeHeader writes the instance name into the first file.
			instanceName = "default";
			rotate();
		} catch (Throwable t) {
			if (t instanceof ThreadDeath) throw (ThreadDeath)t;
			throw new LogStoreException("constructor", emptyArgs, t);
		}
	}

	/**
	 * Moves writing to the next numbered file: it closes the current one with a footer and opens
	 * the new one with a header. Line numbers restart at 0 in each file.
	 */
	public synchronized void rotate() throws LogStoreException {
		try {
			// The table is reset first so that the header's jvmUUID, and every later string, is
			// written again into the new file.
			stMap = new TObjectIntHashMap();
			logFileNumber += 1;
			// Zero-pads the number and keeps its last six digits: 12 gives "00000012", and
			// substring(8 - 6) gives "000012", so the file is "<jvmUUID>-000012".
			String ln = "000000" + logFileNumber;
			int length = ln.length();
			currentFileName = jvmUUID + "-" + ln.substring(length - 6);
			File file = new File(logDir, currentFileName);
			// On the first call there is no stream yet, so no footer is written.
			if (dos != null) {
				writeFooter();
				closed = true;
				dos.close();
			}
			lineNumber = 0;
			dos = new DataOutputStream(new DataOutputStream(new FileOutputStream(file)));
			closed = false;
			writeHeader();
		} catch (Exception ex) {
			throw new LogStoreException("rotate", emptyArgs, ex);
		}
	}

	public synchronized String getCurrentFileName() {
		return currentFileName;
	}

	public synchronized void flushLog() throws LogStoreException {
		try {
			dos.flush();
		} catch (Exception ex) {
			throw new LogStoreException("flush", emptyArgs, ex);
		} 
	}

	public synchronized void close() throws LogStoreException {
		try {
			writeFooter();
			closed = true;
			dos.close();
		} catch (Exception ex) {
			throw new LogStoreException("close", emptyArgs, ex);
		} 
	}

	/**
	 * Writes the fields common to every record, then post-increments lineNumber so each record in
	 * a file gets the next number. time is accepted but is not written in either form.
	 */
	private void writePrefix(short threadId, short parentEventId, short eventId, long time, recordType rt, int count) throws LogStoreException {
		try {
			if (enableText == false) {
				// Binary layout: int line, short thread id, short parent id, short event id, int
				// record-type ordinal, int count.
				dos.writeInt(lineNumber++);
				dos.writeShort(threadId);
				dos.writeShort(parentEventId);
				dos.writeShort(eventId);
				dos.writeInt(rt.ordinal());
				dos.writeInt(count);
			}
			else {
				StringBuilder sb = new StringBuilder();
				sb.append("[").append(lineNumber++).append(" ").append(threadId).append("(").append(parentEventId).append(")] ");
				sb.append("event:").append(eventId).append(" | ");
				sb.append("type:").append(rt.toString()).append(" | ");
				sb.append("count:").append(count);
				// writeUTF adds a two-byte length before the text, so text-mode files are not
				// plain text lines.
				dos.writeUTF(sb.toString());
			}
		} catch (Exception ex) {
			throw new LogStoreException("writePrefix", emptyArgs, ex);
		}
	}

	/**
	 * Returns the id for value in the current file. On first sight it assigns the next id and
	 * writes a STRING_ENTRY record (id, value, "\n") before returning. The id is narrowed to
	 * short.
	 */
	private short writeStringEntry(String value) throws LogStoreException {
		int id;
		try {
			// Repeated values cost no output: only the first occurrence per file is written.
			if (stMap.contains(value)) {
				id = stMap.get(value);
			}
			else {
				id = currentStringIndex++;
				stMap.put(value, id);
				writePrefix((short)0, (short)0, (short)0, 0, recordType.STRING_ENTRY, 3);
				if (enableText == false) {
					dos.writeInt(id);
					dos.writeUTF(value);
					dos.writeUTF("\n");
				}
				else {
					dos.writeUTF("id:" + id + " | value:" + value + "\n");
				}
			}
		} catch (Exception ex) {
			throw new LogStoreException("writeStringEntry", emptyArgs, ex);
		}
		return((short)id);
	}

	private void writeHeader() throws LogStoreException {
		try {
			if (enableText == false) {
				writeStringEntry(jvmUUID);
				writePrefix((short)0, (short)0, (short)0, 0, recordType.HEADER, 2);
				dos.writeUTF(instanceName);
				dos.writeUTF("\n");
			}
			else {
				writePrefix((short)0, (short)0, (short)0, 0, recordType.HEADER, 1);
				dos.writeUTF("JVM: " + jvmUUID + " | instance: " + instanceName + "\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("writeHeader", emptyArgs, ex);
		}
	}

	/**
	 * Written by both rotate and close just before the stream is closed, so it is the last record
	 * in every finished file.
	 */
	private void writeFooter() throws LogStoreException {
		try {
			writePrefix((short)0, (short)0, (short)0, 0, recordType.FOOTER, 2);
			if (enableText == false) {
				dos.writeUTF("LOG CLOSE SUCCESFUL");
				dos.writeUTF("\n");
			}
			else {
				dos.writeUTF("LOG CLOSE SUCCESSFUL \n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("writeFooter", emptyArgs, ex);
		} 
	}

	/**
	 * Builds the text-mode message: the event name, a space, then the message's format string with
	 * its keys replaced by args via LogStoreHelper.
	 */
	public static String formatMessage(String eventName, MessageDefinition msg, Object[] args) {
		StringBuilder sb = new StringBuilder();
		String format = LogStoreHelper.getFormatString(msg);
		sb.append(eventName).append(" ").append(LogStoreHelper.replaceKeys(format, args));
		return(sb.toString());
	}

	/**
	 * Resolves the thread name, the event's external id and, if present, the parent's external id
	 * to string ids. Any new ones are written as string records ahead of the prefix. Parent id 0
	 * means no parent.
	 */
	private void writePrefixFromEvent(EventInstance event, recordType type, int count) throws LogStoreException {
		try {
			String threadName = Thread.currentThread().getName();
			short threadId = writeStringEntry(threadName);
			short eventId = writeStringEntry(event.getExternalId());
			short parentEventId = 0;
			if (event.getParentInstance() != null) {
				parentEventId = writeStringEntry(event.getParentInstance().getExternalId());
			}
			long time = event.getStartTime();
			writePrefix(threadId, parentEventId, eventId, time, type, count);
		} catch (Exception ex) {
			throw new LogStoreException("writePrefixFromEvent", emptyArgs, ex);
		}
	}

	private String createEventId() {
		StringBuilder sb = new StringBuilder(currentFileName);
		sb.append("-");
		sb.append(lineNumber);
		return(sb.toString());
	}

	//  Define the standard logging method calls
	public synchronized void writeEntry(EventInstance event, MessageDefinition msg, Object[] args) throws LogStoreException {
		// Binary form writes the event code and each arg's toString() as separate UTF values. A
		// null arg makes toString() throw, and that is reported as LogStoreException.
		try {
			writePrefixFromEvent(event, recordType.WRITE_ENTRY, args.length + 1);
			if (enableText == false) {
				dos.writeUTF(event.getCode());
				for(int i = 0; i < args.length; i++) {
					String value = args[i].toString();
					dos.writeUTF(value);
				}
				dos.writeUTF("\n");
			}
			else {
				// Text form writes one formatted line built from the code, msg and args.
				String value = formatMessage(event.getCode(), msg, args);
				dos.writeUTF(value + "\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("writeEntry", emptyArgs, ex);
		} 
	}

	public synchronized void startEvent(EventInstance event) throws LogStoreException {
		// The external id must be set before writePrefixFromEvent, which writes it as a string. It
		// captures the line number before any string records are added.
		event.setExternalId(createEventId());
		try {
			String eventName = event.getCode();
			short eventNameId = writeStringEntry(eventName);
			writePrefixFromEvent(event, recordType.START_EVENT, 2);
			if (enableText == false) {
				dos.writeShort(eventNameId);
				dos.writeUTF("\n");
			}
			else {
				dos.writeUTF(eventName + " started at " + new Date(event.getStartTime()) + "\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("startEvent", emptyArgs, ex);
		} 
	}

	/**
	 * Does not assign an external id; it reuses the one startEvent set, so startEvent must run
	 * first on the same instance.
	 */
	public synchronized void endEvent(EventInstance event) throws LogStoreException {
		try {
			String eventName = event.getCode();
			short eventNameId = writeStringEntry(eventName);
			writePrefixFromEvent(event, recordType.END_EVENT, 3);
			if (enableText == false) {
				dos.writeShort(eventNameId);
				// Binary form stores the end time. Text form stores getDuration() instead.
				dos.writeLong(event.getEndTime());
				dos.writeUTF("\n");
			}
			else {
				dos.writeUTF(eventName + " took " + event.getDuration() + " ms\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("endEvent", emptyArgs, ex);
		} 
	}

	/**
	 * Like startEvent, it gives the instance a fresh external id before writing it.
	 */
	public synchronized void recordEvent(EventInstance event) throws LogStoreException {
		event.setExternalId(createEventId());
		try {
			String eventName = event.getCode();
			short eventNameId = writeStringEntry(eventName);
			writePrefixFromEvent(event, recordType.RECORD_EVENT, 2);
			if (enableText == false) {
				dos.writeShort(eventNameId);
				dos.writeUTF("\n");
			}
			else {
				dos.writeUTF(eventName + " at " + new Date(event.getStartTime()) + "\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("recordEvent", emptyArgs, ex);
		} 
	}

	public synchronized void delegateEvent(EventInstance event) throws LogStoreException {
		try {
			String eventName = event.getCode();
			short eventNameId = writeStringEntry(eventName);
			writePrefixFromEvent(event, recordType.DELEGATE_EVENT, 2);
			if (enableText == false) {
				dos.writeShort(eventNameId);
				dos.writeUTF("\n");
			}
			else {
				dos.writeUTF(eventName + " at " + new Date(event.getStartTime()) + "\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("delegateEvent", emptyArgs, ex);
		} 
	}

	public synchronized void receiveEvent(EventInstance event) throws LogStoreException {
		try {
			String eventName = event.getCode();
			short eventNameId = writeStringEntry(eventName);
			writePrefixFromEvent(event, recordType.RECEIVE_EVENT, 2);
			if (enableText == false) {
				dos.writeShort(eventNameId);
				dos.writeUTF("\n");
			}
			else {
				dos.writeUTF(eventName + " at " + new Date(event.getStartTime()) + "\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("receiveEvent", emptyArgs, ex);
		} 
	}

	/**
	 * currentTimeMillis appears only in the text form. Binary output holds just the name id.
	 */
	public synchronized void suspendEvent(EventInstance event, long currentTimeMillis) throws LogStoreException {
		try {
			String eventName = event.getCode();
			short eventNameId = writeStringEntry(eventName);
			writePrefixFromEvent(event, recordType.SUSPEND_EVENT, 2);
			if (enableText == false) {
				dos.writeShort(eventNameId);
				dos.writeUTF("\n");
			}
			else {
				dos.writeUTF(eventName + " at " + new Date(currentTimeMillis) + "\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("suspendEvent", emptyArgs, ex);
		} 
	}

	public synchronized void resumeEvent(EventInstance event, long currentTimeMillis) throws LogStoreException {
		try {
			String eventName = event.getCode();
			short eventNameId = writeStringEntry(eventName);
			writePrefixFromEvent(event, recordType.RESUME_EVENT, 2);
			if (enableText == false) {
				dos.writeShort(eventNameId);
				dos.writeUTF("\n");
			}
			else {
				dos.writeUTF(eventName + " at " + new Date(currentTimeMillis) + "\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("resumeEvent", emptyArgs, ex);
		} 
	}

	/**
	 * The new instance receives a fresh external id, but the START_EVENT record is written with
	 * the old instance's code and external id.
	 */
	public synchronized void restartEvent(EventInstance oldEventInstance, EventInstance newEventInstance) throws LogStoreException {
		newEventInstance.setExternalId(createEventId());
		try {
			String eventName = oldEventInstance.getCode();
			short eventNameId = writeStringEntry(eventName);
			writePrefixFromEvent(oldEventInstance, recordType.START_EVENT, 2);
			if (enableText == false) {
				dos.writeShort(eventNameId);
				dos.writeUTF("\n");
			}
			else {
				dos.writeUTF(eventName + " at " + new Date(oldEventInstance.getStartTime()) + "\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("restartEvent", emptyArgs, ex);
		} 
	}

	/**
	 * Gives the exception instance a new external id, then writes an EXCEPTION_EVENT record with
	 * its code. Only exceptionInstance is written.
	 */
	public synchronized void logExceptionEvent(String exceptionName, EventInstance exceptionInstance, EventInstance parentInstance, MessageDefinition msg, Object[] args) throws LogStoreException {
		exceptionInstance.setExternalId(createEventId());
		try {
			String eventName = exceptionInstance.getCode();
			short eventNameId = writeStringEntry(eventName);
			writePrefixFromEvent(exceptionInstance, recordType.EXCEPTION_EVENT, 2);
			if (enableText == false) {
				dos.writeShort(eventNameId);
				dos.writeUTF("\n");
			}
			else {
				dos.writeUTF(eventName + " at " + new Date(exceptionInstance.getStartTime()) + "\n");
			}
		} catch (Exception ex) {
			throw new LogStoreException("logExceptionEvent", emptyArgs, ex);
		} 
	}

	/**
	 * Demonstration run: it logs a root event and a child into one file, rotates, dumps that file,
	 * repeats the same events into the second file, then closes and dumps it. args[0] names the
	 * log directory.
	 */
	public static void main(String args[]) {
		File dir = new File(args[0]);
		ArchExecution.assureContext();
		UUIDFactory uuidFactory = new UUIDFactory(1000, .5);
		UUID jvmUUID = uuidFactory.getJVMWideUUID();
		try {
			LogStoreImpl ls = new LogStoreImpl(dir, jvmUUID, null);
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

			String fileName = ls.getCurrentFileName();
			// The name is captured before rotate because rotate moves currentFileName on to the
			// next file. Rotating first also writes the footer and closes the stream before the
			// file is read back.
			ls.rotate();
			dumpFile(dir, fileName);

			// The same instances are reused; startEvent and recordEvent give them new external ids
			// that belong to the second file.
			ls.startEvent(rootInstance);
			ls.recordEvent(e1Instance);
			rootInstance.end();
			ls.endEvent(rootInstance);

			fileName = ls.getCurrentFileName();
			ls.close();
			dumpFile(dir, fileName);
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
	}

	/**
	 * Reads and prints binary records to stderr until readBinaryRecord throws an IOException; end
	 * of file ends the loop this way. A single LogRecord is refilled for every record.
	 */
	public static void dumpFile(File dir, String fileName) {
		DataInputStream dis = null;
		try {
			File file = new File(dir, fileName);
			dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
			boolean notDone = true;
			LogRecord lr = new LogRecord();
			while(notDone) {
				try {
					LogRecord.readBinaryRecord(lr, dis);
					System.err.print(lr.toString());
				} catch (IOException ex) {
					notDone = false;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
}
