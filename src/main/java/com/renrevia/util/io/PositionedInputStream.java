package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * An extension of the filter input stream to include information about where the
 * stream started reading the data from the underlying data source.
 *
 */
@CodeRevision("$Id: PositionedInputStream.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public class PositionedInputStream extends FilterInputStream {

	/**
	 * Recorded as given and never updated as bytes are read. Nothing here checks it against the
	 * underlying stream's real position.
	 */
	protected long start;

	/**
	 * Constructor supplies input stream and the position where the data in the
	 * underlying stream was read.
	 *
	 * @param is Underlying input stream
	 * @param start Position in underlying source
	 */
	public PositionedInputStream(InputStream is, long start) {
		super(is);
		this.start = start;
	}

	/**
	 * Returns the starting position of the data from the underlying source.
	 *
	 * @return Position of data in the underlying source
	 */
	public long getStart() {
		return start;
	}
}
