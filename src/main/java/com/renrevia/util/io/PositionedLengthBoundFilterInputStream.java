package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.IOException;
import java.io.InputStream;

/**
 * A PositionedInputStream that delegates all reading to a wrapped
 * LengthBoundFilterInputStream.
 *
 */
@CodeRevision("$Id: PositionedLengthBoundFilterInputStream.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public class PositionedLengthBoundFilterInputStream extends PositionedInputStream {

	protected LengthBoundFilterInputStream lbis;
	
	/**
	 * Constructor supplies the stream, length, position and end marker.
	 *
	 * @param is Input stream to read
	 * @param length Expected length of stream content
	 * @param start Position value being saved
	 * @param endMarker End of stream marker
	 * @throws IOException IO errors
	 */
	public PositionedLengthBoundFilterInputStream(InputStream is, long length, long start, int endMarker) throws IOException {
		// The int marker makes the wrapped stream expect a four-byte end marker after length
		// bytes.
		this(is, length, start, endMarker, false);
	}

	/**
	 * Constructor supplies the stream, length, position, end marker, and whether
	 * closing this stream closes the underlying stream.
	 *
	 * @param is Input stream to read
	 * @param length Expected length of stream content
	 * @param start Position value being saved
	 * @param endMarker End of stream marker
	 * @param closeStream Whether to close the underlying stream on close
	 * @throws IOException IO errors
	 */
	public PositionedLengthBoundFilterInputStream(InputStream is, long length, long start, int endMarker, boolean closeStream) throws IOException {
		// The superclass gets a null stream, so every method that touches input is overridden
		// below to go to lbis. Only start is kept by the superclass.
		super(null, start);	
		// lbis owns the bound, the marker check and the closeStream choice.
		lbis = new LengthBoundFilterInputStream(is, length, endMarker, closeStream);
	}
      
    public int read() throws IOException {
    	return lbis.read();
    }
    
    
    
    public int read(byte[] buf) throws IOException {
    	return lbis.read(buf);
    }

	public int read(byte[] buf, int start, int len) throws IOException {
    	return lbis.read(buf, start, len);
	}

	public void close() throws IOException {
		// Drains the remaining bound and checks the marker. The underlying stream is closed only
		// if closeStream was set.
		lbis.close();
	}

	public long skip(long n) throws IOException {
		return lbis.skip(n);
	}

	public int available() throws IOException {
		return lbis.available();
	}

	public void mark(int readlimit) {
		lbis.mark(readlimit);
	}

	public void reset() throws IOException {
		lbis.reset();
	}

	public boolean markSupported() {
		return lbis.markSupported();
	}	
}
