package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes data as chunks of at most maxChunkSize bytes, each an int length followed by that many
 * bytes. Closing writes any pending chunk, then a zero length and the end marker, and leaves the
 * underlying stream open. ChunkedInputStream reads this format.
 */
@CodeRevision("$Id$")
public class ChunkedOutputStream extends FilterOutputStream {

  protected byte[] chunk;

  protected int count = 0;

  protected int endMarker;

  public ChunkedOutputStream(OutputStream os, int maxChunkSize, int endMarker) {
    super(os);
    this.chunk = new byte[maxChunkSize];
    this.endMarker = endMarker;
  }

  @Override
  public void write(int b) throws IOException {
    if (count == chunk.length) {
      writeChunk();
    }
    chunk[count++] = (byte) b;
  }

  @Override
  public void write(byte[] buf, int off, int len) throws IOException {
    while (len > 0) {
      if (count == chunk.length) {
        writeChunk();
      }
      int n = Math.min(len, chunk.length - count);
      System.arraycopy(buf, off, chunk, count, n);
      count += n;
      off += n;
      len -= n;
    }
  }

  /**
   * Writes the pending bytes as one chunk; nothing is written when none are pending.
   */
  protected void writeChunk() throws IOException {
    if (count > 0) {
      StreamUtils.writeInt(out, count);
      out.write(chunk, 0, count);
      count = 0;
    }
  }

  @Override
  public void flush() throws IOException {
    writeChunk();
    out.flush();
  }

  @Override
  public void close() throws IOException {
    writeChunk();
    StreamUtils.writeInt(out, 0);
    StreamUtils.writeInt(out, endMarker);
    out.flush();
  }
}
