/*
 * Sends and receives a file's bytes as a deflate-compressed stream split into chunks, on top of
 * the transfer protocol of TransferFile. The write methods wrap the ObjectOutputStream in a
 * ChunkedOutputStream built with MAX_CHUNK_SIZE and hand it to writeData, which deflates the
 * source and then closes the chunked stream. The read side builds a ChunkedInputStream, or a
 * positioned one for restarts, which readData inflates from. For a restart the position travels as
 * a long ahead of the chunks, so writer and reader must keep that order. Both directions log bytes
 * before and after compression with an integer ratio.
 */
package com.renrevia.util.io;

import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Transfer implementation which handles deflate compression and chunking.
 *
 */
@CodeRevision("$Id: CompressedTransferFile.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public class CompressedTransferFile extends TransferFile {

  private static final long serialVersionUID = 8100;

  protected static final int MAX_CHUNK_SIZE = 16384;

  /**
   * Transient, so only the sending side's value counts; readData never uses it because Inflater
   * needs no level.
   */
  protected transient int compressionLevel = Deflater.BEST_SPEED;

  /**
   * Create a compressed transfer wrapper for the given file, identified by <code>relativePath</code>.
   *
   * The compression level defaults to BEST_SPEED
   */
  public CompressedTransferFile(File file, String relativePath) {
    super(file, relativePath);
  }

  /**
   * Create a compressed transfer wrapper for the given file, identified by <code>relativePath</code>.
   *
   * Optionally provide a compression level for the transfer, see Deflater for an enumeration of possible values
   */
  public CompressedTransferFile(File file, String relativePath, int compressionLevel) {
    super(file, relativePath);
    // Stored unchecked; Deflater accepts -1 to 9, and any other value fails only when writeData
    // builds its Deflater.
    this.compressionLevel = compressionLevel;
  }

  @Override
  public InputStream buildTransferInputStream(ObjectInputStream ois, int endMarker) throws IOException {
    return new ChunkedInputStream(ois, endMarker);
  }

  @Override
  public PositionedInputStream buildRestartTransferInputStream(ObjectInputStream ois, int endMarker) throws IOException {
    // Must be read before the chunked stream is built, matching the writeLong that
    // writeRestartTransferData sends ahead of the chunks.
    long restartPos = ois.readLong();
    return new PositionedChunkedInputStream(ois, restartPos, endMarker);
  }

  @Override
  public long writeTransferData(InputStream is, ObjectOutputStream oos, byte[] buf, int endMarker) throws IOException {
    return writeData(is, new ChunkedOutputStream(oos, MAX_CHUNK_SIZE, endMarker), buf);
  }

  @Override
  public long writeRestartTransferData(InputStream is, ObjectOutputStream oos, byte[] buf, int endMarker, long restartLength, long length) throws IOException {
    oos.writeLong(restartLength);
    return writeData(is, new ChunkedOutputStream(oos, MAX_CHUNK_SIZE, endMarker), buf);
  }

  @Override
  protected long writeData(InputStream is, OutputStream os, byte[] buf) throws IOException {
    // rc counts uncompressed bytes read from the source; outTotal counts compressed bytes handed
    // to the chunked stream.
    long rc = 0;
    int len = -1;

    byte[] outBuffer = new byte[buf.length];
    int outLength = -1;
    long outTotal = 0;
    Deflater deflater = new Deflater(compressionLevel);
    try {
      // A read returning 0 ends input the same way as end of stream.
      while ((len = is.read(buf, 0, buf.length)) > 0) {
        deflater.setInput(buf, 0, len);
        // Drains compressed output only while the deflater still holds unread input; otherwise it
        // keeps buffering and output waits for a later round or for finish.
        if (!deflater.needsInput()) {
          while ((outLength = deflater.deflate(outBuffer, 0, outBuffer.length)) > 0) {
            os.write(outBuffer, 0, outLength);
            outTotal += outLength;
          }
        }
        rc = rc + len;
      }
      // finish makes the deflater emit its remaining data and stream trailer; without this drain
      // the receiver could not complete inflation.
      deflater.finish();
      while ((outLength = deflater.deflate(outBuffer, 0, outBuffer.length)) > 0) {
        os.write(outBuffer, 0, outLength);
        outTotal += outLength;
      }
      // Skipped if anything above throws, while the finally block still frees the deflater.
      os.close();

      // The ratio is integer division: 100000 bytes read and 25000 written logs 4, 1500 and 1000
      // logs 1, and no output logs 0.
      Execution.context().log().event(4, "FILE_TRANSFER_COMPRESSION_RATIO",
              new Object[]{FileUtils.normalizePath(file.getPath()), new Long(rc),
                      new Long(outTotal), (outTotal != 0) ? new Long(rc / outTotal) : new Long(0)});
    }
    finally {
      deflater.end();
    }

    // Returns the uncompressed byte count, not the number of bytes sent.
    return rc;
  }

  @Override
  protected long readData(InputStream is, OutputStream os, byte[] buf) throws IOException {
    // Here rc counts inflated bytes written out and inTotal counts compressed bytes read.
    long rc = 0;
    int len = -1;

    byte[] outBuffer = new byte[buf.length];
    int outLength = -1;
    long inTotal = 0;
    Inflater inflater = new Inflater();
    try {
      // Unlike writeData, a zero-length read keeps the loop going; only -1 ends it.
      while ((len = is.read(buf, 0, buf.length)) >= 0) {
        inflater.setInput(buf, 0, len);
        if (!inflater.needsInput()) {
          while ((outLength = inflater.inflate(outBuffer, 0, outBuffer.length)) > 0) {
            os.write(outBuffer, 0, outLength);
            rc += outLength;
          }
        }
        inTotal += len;
      }
      // Pulls out whatever the inflater can still produce after the input is exhausted.
      while ((outLength = inflater.inflate(outBuffer, 0, outBuffer.length)) > 0) {
        os.write(outBuffer, 0, outLength);
        rc += outLength;
      }

      // The ratio is uncompressed over compressed, e.g. 100000 inflated from 25000 logs 4.
      Execution.context().log().event(4, "FILE_TRANSFER_COMPRESSION_RATIO",
              new Object[]{FileUtils.normalizePath(file.getPath()), new Long(rc),
                      new Long(inTotal), (inTotal != 0) ? new Long(rc / inTotal) : new Long(0)});
    }
    catch (DataFormatException ex) {
      // Corrupt compressed data surfaces to callers as an IOException carrying the
      // DataFormatException as its cause.
      IOException ioex = new IOException("Compresssed read errror:");
      ioex.initCause(ex);
      throw ioex;
    }
    finally {
      inflater.end();
    }
    return rc;
  }
}
