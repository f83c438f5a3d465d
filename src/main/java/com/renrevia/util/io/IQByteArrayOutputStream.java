package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

/**
 * IQByteArrayOutputStream extends the ByteArrayOutputStream class with
 * synchronized access to its internal buffer and methods to write a range
 * of that buffer to a stream or a channel.
 * 
 * 
 */
@CodeRevision("$Id: IQByteArrayOutputStream.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public class IQByteArrayOutputStream extends ByteArrayOutputStream {
	
	public IQByteArrayOutputStream() {
		this(32);
	}
	public IQByteArrayOutputStream(int size) {
		super(size);
	}
	
	
	public synchronized void write(int i) {
		super.write(i);
	}
	
	public synchronized void write(byte[] b, int off, int len) {
		super.write(b, off, len);
	}
	
	/**
	 * Returns the internal array itself, not a copy. Only the first size() bytes are written data.
	 * A later write that grows the stream replaces buf, after which this array no longer reflects
	 * the stream.
	 */
	public synchronized byte[] array() {
		return(this.buf);
	}

	/**
	 * The range is not checked against size(), so bytes beyond the written count can be sent.
	 */
	public synchronized void writeTo(OutputStream out, int start, int length) throws IOException {
		out.write(buf, start, length);		
	}
	/**
	 * The range is validated only against the array length: wrap throws IndexOutOfBoundsException
	 * if it falls outside the array.
	 */
	public synchronized void writeTo(WritableByteChannel channel, int offset,
	        int length) throws IOException {
		//view of the requested range of the buffer
		ByteBuffer bb = ByteBuffer.wrap(buf, offset, length);
		channel.write(bb);
    }

}
