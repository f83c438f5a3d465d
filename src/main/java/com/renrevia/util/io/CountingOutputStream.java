/*
 * Passes writes through to the wrapped stream while summing their byte counts; once an array write
 * throws, the counter becomes -1 and getBytesWritten answers only with an IOException.
 */
package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream which keeps a sum of the bytes written.
 *
 */
@CodeRevision("$Id: CountingOutputStream.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public class CountingOutputStream extends FilterOutputStream {

  protected long counter = 0;


  public CountingOutputStream(OutputStream os) {
    super(os);
  }

  @Override
  public void write(int data) throws IOException {
    // The single-byte write counts before writing and leaves the counter alone if the write
    // throws.
    counter++;
    out.write(data);
  }

  @Override
  public void write(byte[] buf) throws IOException {
    try {
      out.write(buf);
      // Counted only after the wrapped write returns.
      counter += buf.length;
    } catch (Throwable t) {
      // -1 marks the count as unknown for getBytesWritten.
      counter = -1;
      throw t;
    }
  }

  @Override
  public void write(byte[] buf, int off, int len) throws IOException {
    try {
      out.write(buf, off, len);
      counter += len;
    } catch (Throwable t) {
      counter = -1;
      throw t;
    }
  }

  public long getBytesWritten() throws IOException {

    if (counter < 0) {
      throw new IOException("Underlying stream encountered exception, counter no longer available");
    }

    return counter;
  }
}
