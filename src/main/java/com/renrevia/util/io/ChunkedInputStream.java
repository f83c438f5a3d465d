package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the chunks written by ChunkedOutputStream and returns end of stream at the zero length,
 * after checking that the end marker follows it. Closing reads the rest of the data and the
 * marker, and leaves the underlying stream open.
 */
@CodeRevision("$Id$")
public class ChunkedInputStream extends InputStream {

  protected InputStream in;

  protected int endMarker;

  /**
   * Bytes left in the current chunk.
   */
  protected int remaining = 0;

  protected boolean eof = false;

  public ChunkedInputStream(InputStream is, int endMarker) {
    this.in = is;
    this.endMarker = endMarker;
  }

  @Override
  public int read() throws IOException {
    byte[] b = new byte[1];
    return read(b, 0, 1) < 0 ? -1 : b[0] & 0xFF;
  }

  @Override
  public int read(byte[] buf, int off, int len) throws IOException {
    if (remaining == 0 && !nextChunk()) {
      return -1;
    }
    int rc = in.read(buf, off, Math.min(len, remaining));
    if (rc < 0) {
      throw new EOFException("Stream ended inside a chunk");
    }
    remaining -= rc;
    return rc;
  }

  /**
   * Reads the next chunk length. A zero length ends the data and must be followed by the end
   * marker.
   *
   * @return false once the end of the data is reached
   */
  protected boolean nextChunk() throws IOException {
    if (!eof) {
      remaining = StreamUtils.readInt(in);
      if (remaining == 0) {
        eof = true;
        int marker = StreamUtils.readInt(in);
        if (marker != endMarker) {
          throw new IOException("End of streamed file marker not found, found " +
                  Integer.toHexString(marker) + " expected " + Integer.toHexString(endMarker));
        }
      }
    }
    return !eof;
  }

  @Override
  public void close() throws IOException {
    byte[] buf = new byte[8192];
    while (read(buf, 0, buf.length) >= 0) {}
  }
}
