package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * LoggingInputStream wraps an existing InputStream and copies the data
 * read from the stream to a log file.
 * LoggingInputStream does not support mark and reset.
 *
 */
@CodeRevision("$Id: LoggingInputStream.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public class LoggingInputStream extends FilterInputStream {

	protected OutputStream out;

	/**
	 * Constructor associates the existing input stream with the wrapper
	 * and establishes a file where the logged content will be written.
	 *
	 * @param in Underlying input stream
	 * @param logFile File where log may be written
	 * @throws IOException
	 */
    public LoggingInputStream(InputStream in, File logFile)
	throws IOException {
        super(in);
        // FileOutputStream creates or truncates the log file here. Output is buffered, so logged
        // bytes reach the file only when flushed or closed.
        out = new BufferedOutputStream(new FileOutputStream(logFile));
    }

    /**
     * Closes the log stream and the underlying stream.
     *
     * @throws IOException
     */
    public void close() throws IOException {
		try {
			// The underlying stream is closed first. The finally block still closes the log if
			// that throws, and errors closing the log are dropped.
			super.close();
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException ex) {
				//ignore
			}
		}
	}

	/**
	 * Reads a byte and logs it.
	 */
    public int read() throws IOException {
        int rc = super.read();

    	// End of stream (-1) is not written to the log.
    	if (rc >= 0) {
    		out.write(rc);
    	}
        return rc;
    }

    /**
     * Reads bytes and logs them
     */
    public int read(byte b[], int off, int len) throws IOException {
        int rc = super.read(b, off, len);

        // Only the bytes actually read are logged, not the whole requested length.
        if (rc > 0) {
			out.write(b, off, rc);
		}
        return rc;
    }

    /**
     * mark not supported on input stream.
     */
	public boolean markSupported() { return false; }

	/**
	 * reset not supported on input stream.
	 */
	public void reset() throws IOException {
		// Replaying bytes after a reset would copy them to the log a second time, so reset is
		// refused.
		throw new IOException("Operation not supported");
	}
}
