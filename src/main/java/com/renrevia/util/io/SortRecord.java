package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A comparable record used for sorting.  Records provide methods to write
 * themselves to and read themselves from data streams, and a value that
 * represents the maximum of that sort type.
 */
@CodeRevision("$Id: SortRecord.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public abstract class SortRecord implements Comparable {
	
	/**
	 * Writes the minimum necessary to recreate the record.
	 * @param out Output stream to which the record content should be written.
	 * @param sortKey The key to write
	 */
	public abstract void writeRecord(DataOutputStream out, SortRecord sortKey);

	/**
	 * Reads a record from the input stream and returns it for the sort.
	 * @return The record read from the stream
	 */
	public abstract SortRecord readRecord(DataInputStream in);
		
	/**
	 * Returns a sort record that represents the maximum sort value.
	 * @return The maximum sort value for this type
	 */
	public abstract SortRecord createMaxRecord();
	
}
