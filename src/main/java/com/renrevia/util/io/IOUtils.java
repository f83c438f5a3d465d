package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Utilities for reading and writing that are not specifically associated with
 * files rather than other data sources.
 *
 */
@CodeRevision("$Id: IOUtils.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public class IOUtils {

	/**
	 * Writes a string to the underlying output stream as a sequence of
	 * characters prefixed by the number of characters that will be
	 * written.
	 * A null string is handled by writing an integer -1.
	 *
	 * @param out The underlying output stream
	 * @param s String to write, or null
	 * @throws IOException
	 */
	static public final void writeStringAsChars(ObjectOutput out, String s) throws IOException {
		// Format: an int character count, then each char as two big-endian bytes. For example,
		// "ab" becomes the count 2 followed by 4 bytes. An empty string writes only the count 0,
		// and -1 stands for null.
		if (s != null) {
			out.writeInt(s.length());
			out.writeChars(s);
		} else {
			out.writeInt(-1);
		}
	}

	/**
	 * Reads a string from a stream that was written by writeStringAsChars().
	 *
	 * @param in The underlying input stream
	 * @return String read from the input stream
	 * @throws IOException
	 */
	static public final String readStringFromChars(ObjectInput in) throws IOException {
		// A count of -1 yields null. Any negative count skips the body, so nothing after the int
		// is consumed.
		int tmp = in.readInt();
		String rc = null;
		if (tmp >= 0) {
		  //local buffer for reading bytes
		  byte[] bbuf = new byte[4096];
		  // The initial capacity is capped at the buffer size, so a large count does not
		  // preallocate its full length up front.
		  StringBuffer sb = new StringBuffer(Math.min(tmp, bbuf.length));
		  // The byte count is computed as a long because twice a large int count overflows int.
		  long remainingBytes = (long) tmp * 2;

		  int count;
		  int start = 0, size, newStart;
		  while (remainingBytes > 0) {
		    if (remainingBytes > bbuf.length)
		      count = in.read(bbuf, start, bbuf.length - start);
		    else
		      count = in.read(bbuf, start, (int) remainingBytes - start);
		    if (count < 0)
		      throw new EOFException();

		    //decode whole characters only, carrying an odd trailing byte over
		    newStart = (start + count) % 2;
		    // Only an even number of bytes is decoded, so no char is split. Example: start 1 with
		    // a carried byte, count 4: newStart = 5 % 2 = 1, size = 3 + 1 = 4. Bytes 0 to 3 are
		    // decoded and byte 4 is carried.
		    size = (count - newStart) + start;
		    if (size > 0) {
		      String s = new String(bbuf, 0, size, "UTF-16BE");
		      sb.append(s);

		      // The odd byte moves to the front, and the next read appends after it at start 1.
		      if (newStart != 0)
		        bbuf[0] = bbuf[size];
		      // Only decoded bytes are subtracted, so a carried byte is still counted as
		      // remaining.
		      remainingBytes -= size;
			  }

		  start = newStart;
		  }

		  rc = sb.toString();
		  sb = null;
		  bbuf = null;
		}

		return(rc);
	}

	/**
	 * Writes a string to an output stream as a sequence of characters, prefixed
	 * by the number of characters.  A null string is written as an integer -1.
	 *
	 * @param out The underlying output stream
	 * @param s String to write, or null
	 * @throws IOException
	 */
	static public final void _write(ObjectOutput out, String s) throws IOException{
		// Same format as writeStringAsChars, so either reader can read it.
		if (s != null) {
			out.writeInt(s.length());
			out.writeChars(s);
		} else
			out.writeInt(-1);
	}

	/**
	 * Reads a string from an input stream, stored as a character sequence.
	 *
	 * @param in The underlying input stream
	 * @return String read from the input stream
	 * @throws IOException
	 */
	static public final String _read(ObjectInput in, byte[] buffer, StringBuffer sb) throws IOException {
	  // The caller supplies a reusable byte buffer and StringBuffer. The buffer must hold at least
	  // two bytes so that a whole char fits. Any previous contents of sb are discarded.
	  int tmp = in.readInt();
	  String  rc = null;

	  if (tmp >= 0) {
	    sb.delete(0, Integer.MAX_VALUE);
	    sb.ensureCapacity(Math.min(tmp, buffer.length));
	    long remainingBytes = (long) tmp * 2;

	    int count;
	    int start = 0, size, newStart;
	    while (remainingBytes > 0) {
	      if (remainingBytes > buffer.length)
	        count = in.read(buffer, start, buffer.length - start);
	      else
	        count = in.read(buffer, start, (int) remainingBytes - start);
	      if (count < 0)
	        throw new EOFException();

	      //decode whole characters only, carrying an odd trailing byte over
	      newStart = (start + count) % 2;
	      size = (count - newStart) + start;
	      if (size > 0) {
	        String s = new String(buffer, 0, size, "UTF-16BE");
	        sb.append(s);

	        if (newStart != 0)
	          buffer[0] = buffer[size];
	        remainingBytes -= size;
	  	  }

	    start = newStart;
	    }

	    rc = sb.toString();
	  }

	  return(rc);
	}
}
