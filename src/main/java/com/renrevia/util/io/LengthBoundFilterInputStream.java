package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream to ensure that the process using an input stream only
 * reads the requested data and does not accidentally leave the stream
 * partially read.
 * After the expected data an optional end marker is checked, and an
 * IOException is thrown if it does not match.
 * Closing the stream reads any remaining expected data.
 * The underlying input stream is closed iff the closeStream argument is
 * true.
 *
 */
@CodeRevision("$Id: LengthBoundFilterInputStream.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public class LengthBoundFilterInputStream extends FilterInputStream {

	/**
	 * Number of bytes remaining before end of stream marker
	 */
	protected long remaining;

	/**
	 * Whether to examine the end of the bounds before returning end of stream
	 * Values: 0 = no check
	 *         1 = int ending marker
	 *         2 = byte ending marker
	 */
	protected int checkForEndMarker = 0;

	/**
	 * Value of end marker if checkForEndMarker == 1
	 */
	protected int endMarkerInt;

	/**
	 * Value of end marker if checkForEndMarker == 2
	 */
	protected int endMarkerByte;

	/**
	 * Whether to close the underlying stream when closing this stream
	 */
	protected boolean closeStream;

	/**
	 * Allows for end of data marker to be supplied.  This constructor
	 * will not close the stream when the close request is given to this
	 * stream.
	 *
	 * @param is Input stream to read
	 * @param length Number of bytes to expect before end of stream marker
	 * @param endMarker End marker to expect if end of stream
	 * @throws IOException IO errors
	 */
	public LengthBoundFilterInputStream(InputStream is, long length, int endMarker) throws IOException {
		// The int overload selects a four-byte end marker; the byte overload below selects a
		// one-byte marker.
		this(is, length, endMarker, false);
	}

	/**
	 * Supplies end of stream marker and optional stream handling
	 *
	 * @param is Input stream to read
	 * @param length Number of bytes to expect before end of stream marker
	 * @param endMarker End marker to expect if end of stream
	 * @param closeStream Whether to close the underlying stream
	 * @throws IOException
	 */
	public LengthBoundFilterInputStream(InputStream is, long length, int endMarker, boolean closeStream) throws IOException {
		// Delegates first because that constructor sets closeStream to false, which is then
		// overwritten here.
		this(is, length);
		this.checkForEndMarker = 1;
		this.endMarkerInt = endMarker;
		this.closeStream = closeStream;
	}

	/**
	 * Allows for end of data marker to be supplied.  This constructor
	 * will not close the stream when the close request is given to this
	 * stream.
	 *
	 * @param is Input stream to read
	 * @param length Number of bytes to expect before end of stream marker
	 * @param endMarker End marker to expect if end of stream
	 * @throws IOException IO errors
	 */
	public LengthBoundFilterInputStream(InputStream is, long length, byte endMarker) throws IOException {
		this(is, length, endMarker, false);
	}

	/**
	 * Supplies end of stream marker and optional stream handling
	 *
	 * @param is Input stream to read
	 * @param length Number of bytes to expect before end of stream marker
	 * @param endMarker End marker to expect if end of stream
	 * @param closeStream Whether to close the underlying stream
	 * @throws IOException
	 */
	public LengthBoundFilterInputStream(InputStream is, long length, byte endMarker, boolean closeStream) throws IOException {
		this(is, length);
		this.checkForEndMarker = 2;
		this.endMarkerByte = endMarker & 0xFF;
		this.closeStream = closeStream;
	}
	
	/**
	 * Constructor supplies the input stream and number of bytes to read.
	 * This constructor will not close the stream when the close request is
	 * given to this stream.
	 *
	 * @param is Input stream to read
	 * @param length Number of bytes to read
	 * @throws IOException
	 */
	public LengthBoundFilterInputStream(InputStream is, long length) throws IOException {
		this(is, length, false);
	}

	/**
	 * Constructor supplies the input stream, number of bytes to read, and
	 * whether to close the underlying stream upon close request.
	 *
	 * @param is Input stream to read
	 * @param length Number of bytes to read
	 * @param closeStream Whether to close underlying stream on close request
	 * @throws IOException
	 */
	public LengthBoundFilterInputStream(InputStream is, long length, boolean closeStream) throws IOException {
		super(is);
		this.remaining = length;
		this.closeStream = closeStream;
	}

	/**
	 * Read a byte.
	 * @return The byte read or -1 on EOF.
	 */
	public int read() throws IOException {
		int rc;

		// The marker is checked as soon as the last counted byte is read, before that byte is
		// returned, so a bad marker surfaces on the final read.
		if (remaining > 0) {
			rc = super.read();
			if (rc >= 0) {
				remaining--;
				if (remaining <= 0 && checkForEndMarker > 0)
					checkForEndMarker();
			}
		} else {
			if (checkForEndMarker > 0)
				checkForEndMarker();
			rc = -1;
		}

		return rc;
	}

	/**
	 * Reads some number of bytes from the input stream into
	 * <pre>buf[start ... start+length-1]</pre>.
	 * @return The number of bytes read or -1 on EOF.
	 */
	public int read(byte buf[], int start, int length) throws IOException {
		int rc;

		if (remaining > 0) {
			// The request is clamped to the bytes left in the bound, so reading never reaches into
			// the marker or past it. The cast is in range because the result is at most length.
			rc = super.read(buf, start, (int) Math.min(length, remaining));
			// A result of 0 or -1 leaves remaining unchanged, and -1 is passed back to the caller.
			if (rc > 0) {
				remaining -= rc;
				if (remaining <= 0 && checkForEndMarker > 0)
					checkForEndMarker();
			}
		} else {
			if (checkForEndMarker > 0)
				checkForEndMarker();
			rc = -1;
		}

		return rc;
	}

	/**
	 * Skips up to n bytes within the bound.
	 * @return The number of bytes skipped.
	 */
	public long skip(long n) throws IOException {
		long rc = super.skip(Math.min(n, remaining));
		if (rc > 0) {
			remaining -= rc;
			if (remaining <= 0 && checkForEndMarker > 0)
				checkForEndMarker();
		}
		return rc;
	}

	/**
	 * Check that the data at the current position in the stream matches
	 * the appropriate end marker size.
	 *
	 * @throws IOException
	 */
	protected void checkForEndMarker()  throws IOException {
		// Byte mode compares this single byte, 0 to 255. Int mode folds in three more bytes
		// big-endian: 0x12 0x34 0x56 0x78 gives 0x12345678.
		int marker = super.read();
		int endMarker = endMarkerByte;

		//check for integer end marker, and read that many bytes
		//leaving the marker in the integer (in big endian format)
		if (checkForEndMarker == 1) {
			endMarker = endMarkerInt;
			for (int i=1; i < 4; i++) {
				marker <<= 8;
				marker |= super.read();
			}
		}

		// Cleared before the comparison so the marker is consumed and checked only once, even when
		// the check throws. Later reads at the end return -1 without reading further.
		checkForEndMarker = 0;

		if (marker != endMarker)
			throw new IOException("End of streamed file marker not found, found " +
					Integer.toHexString(marker) + " expected " +
					Integer.toHexString(endMarker));
	}

	/**
	 * Finishes reading the stream.
	 */
	public void close() throws IOException {
		if (remaining > 0 || checkForEndMarker > 0) {
			// Drains the rest of the bound so the underlying stream ends up past this block and
			// its marker is verified. If the marker check throws, the underlying stream is left
			// open.
			byte[] buf = new byte[8192];
			while (read(buf, 0, buf.length) >= 0) {}
		}

		// The underlying stream is closed only when closeStream was requested.
		if (closeStream)
			super.close();
	}

}
