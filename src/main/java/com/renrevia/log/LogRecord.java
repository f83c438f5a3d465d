/*
 * A mutable holder for one binary log record. readBinaryRecord fills it in place, and toString
 * renders it through LogStoreImpl's message formatter.
 */
package com.renrevia.log;

import com.renrevia.log.store.LogStoreImpl;

import java.io.DataInputStream;
import java.io.IOException;

public class LogRecord
{
	public int lineNo;
	public short threadId;
	public short parentEventId;
	public short eventId;
	public long time;
	public LogStoreImpl.recordType rt;
	public int count;
	public Object[] args;
	
	/**
	 * The record type is read as an ordinal into this array, so an int outside its range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static LogStoreImpl.recordType[] rts = LogStoreImpl.recordType.values();
	
	/**
	 * Reads in a fixed order: an int line number, three shorts for thread, parent event and event,
	 * an int type ordinal and an int count, then type-specific fields, then UTF strings.
	 */
	public static void readBinaryRecord(LogRecord record, DataInputStream input) throws IOException
	{
		record.lineNo = input.readInt();
		record.threadId = input.readShort();
		record.parentEventId = input.readShort();
		record.eventId = input.readShort();
		int rtInt = input.readInt();
		record.rt = rts[rtInt];
		record.count = input.readInt();
		record.args = new Object[record.count];
		int start = 0;
		// Leading typed fields are stored in args as decimal strings. For example, END_EVENT with
		// count 3 reads a short name id into args[0], a long end time into args[1], then one UTF
		// string into args[2]; count must cover these leading fields.
		if (record.rt == LogStoreImpl.recordType.STRING_ENTRY)
		{
			int id = input.readInt();
			record.args[0] = "" + id;
			start = 1;
		}
		else if (record.rt == LogStoreImpl.recordType.START_EVENT)
		{
			short eventNameId = input.readShort();
			record.args[0] = "" + eventNameId;
			start = 1;
		}
		else if (record.rt == LogStoreImpl.recordType.END_EVENT)
		{
			short eventNameId = input.readShort();
			record.args[0] = "" + eventNameId;
			long endTime = input.readLong();
			record.args[1] = "" + endTime;
			start = 2;
		}
		else if (record.rt == LogStoreImpl.recordType.RECORD_EVENT) 
		{
			short eventNameId = input.readShort();
			record.args[0] = "" + eventNameId;
			start = 1;
		}
		for(int i = start; i < record.count; i++)
		{
			record.args[i] = input.readUTF();
		}
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Produces text such as "[12 3(1)] event:7 | type:... | count:2", followed by the
		// formatted arguments.
		sb.append("[").append(lineNo).append(" ").append(threadId).append("(").append(parentEventId).append(")] ");
		sb.append("event:").append(eventId).append(" | ");
		sb.append("type:").append(rt.toString()).append(" | ");
		sb.append("count:").append(count);
		sb.append(LogStoreImpl.formatMessage("" + eventId, null, args));
		return sb.toString();
	}
}
