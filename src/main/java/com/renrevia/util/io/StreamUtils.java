package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class is a collection of Stream Utilities.
 * <br>
 * This functionality is defined via static methods.
 */
@CodeRevision("$Id: StreamUtils.java 42648 2012-06-18 15:50:10Z build.user@vendor.example $")
public class StreamUtils {

  /**
   * Reads the input stream fully, i.e. reads exactly buf.length bytes.
   * @param is InputStream to read from
   * @param buf Array of bytes to read into
   * @throws IOException on error or if end-of-stream is reached first
   */
  public static void readFully(InputStream is, byte[] buf) throws IOException {
    int pos = 0;
    do {
      int temp = is.read(buf, pos, buf.length - pos);
      if (temp == -1) {
        throw new IOException("Unexpected end-of-stream encounteredd!");
      }
      pos += temp;
    } while (pos != buf.length);
  }

  /**
   * Reads an int value from the input stream.
   * @param is Input Stream.
   * @return int value.
   * @exception IOException If a problem arises while reading from the stream.
   */
  public static int readInt(InputStream is) throws IOException {
    byte[] buf = new byte[4];

    readFully(is, buf);
    int rc = (buf[0] & 0xFF);
    rc = (rc << 8) | (buf[1] & 0xFF);
    rc = (rc << 8) | (buf[2] & 0xFF);
    rc = (rc << 8) | (buf[3] & 0xFF);

    return rc;
  }

  /**
   * Reads an int value from the input stream.
   * @param is Input Stream.
   * @return int value.
   * @exception IOException If a problem arises while reading from the stream.
   */
  private static int readIntOrig(InputStream is) throws IOException {
    int rc = is.read();
    if (rc == -1) {
      throw new IOException("Unexpected end-of-stream encounteredd!");
    }

    int temp = is.read();
    if (temp == -1) {
      throw new IOException("Unexpected end-of-stream encounteredd!");
    }

    rc = (rc << 8) | temp;

    temp = is.read();
    if (temp == -1) {
      throw new IOException("Unexpected end-of-stream encounteredd!");
    }

    rc = (rc << 8) | temp;

    temp = is.read();
    if (temp == -1) {
      throw new IOException("Unexpected end-of-stream encounteredd!");
    }

    rc = (rc << 8) | temp;

    return rc;
  }

  /**
   * Writes an int to an output stream.
   * @param os Output Stream.
   * @param value Int value to write.
   * @exception IOException If anything goes wrong.
   */
  public static void writeInt(OutputStream os, int value) throws IOException {
    byte[] buf = new byte[4];
    buf[3] = (byte)(value & 0xFF);
    value = (value >> 8) & 0xFFFFFF;
    buf[2] = (byte)(value & 0xFF);
    value = (value >> 8);
    buf[1] = (byte)(value & 0xFF);
    value = (value >> 8);
    buf[0] = (byte)(value & 0xFF);

    os.write(buf);
  }

  /**
   * Writes an int to an output stream.
   * @param os Output Stream.
   * @param value Int value to write.
   * @exception IOException If anything goes wrong.
   */
  private static void writeIntOrig(OutputStream os, int value) throws IOException {
    int lowByte = value & 0xFF;
    value = (value >> 8) & 0xFFFFFF;
    int midLowByte = value & 0xFF;
    int midHighByte = value >> 8;
    int highByte = value >> 16;
    os.write(highByte);
    os.write(midHighByte);
    os.write(midLowByte);
    os.write(lowByte);
  }

  /**
   * Reads up to Integer.MAX_INT bytes into a byte array.
   *
   * @param    is input stream to read from
   * @return   newly allocated byte[] containing data read from stream.
   * @exception IOException Thrown on errors reading from stream.
   * @see #readIntoByteArray( InputStream, int )
   */
  public static byte[] readIntoByteArray(InputStream is) throws IOException {
    return readIntoByteArray(is, 8192);
  }

  /**
   * Reads up to Integer.MAX_INT bytes into a byte array.
   *
   * @param    is input stream to read from
   * @param    bufferSize buffer size to use, 8192 by default
   * @return   newly allocated byte[] containing data read from stream.
   *
   * @exception IOException Thrown on errors reading from stream.
   */
  public static byte[] readIntoByteArray(InputStream is, int bufferSize)
                   throws IOException {

    byte[] rc = null;

    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    BufferedInputStream bis = new BufferedInputStream(is, bufferSize);

    try {
    	 byte buffer[] = new byte[bufferSize];
       
    	 int count = 0;

    	 while ((count = bis.read(buffer, 0, buffer.length)) > 0) {
        baos.write(buffer, 0, count);
      }

      baos.flush();
    }
    finally {
      if (baos != null) {
        try {
          baos.close();
        }
        catch (IOException ioex) {
        }
      }
    }

    rc = baos.toByteArray();

    return rc;
  }

  /**
   * Writes bytes to an output stream from a byte array.
   *
   * @param       data - a byte array
   * @param       os - output stream to write to.
   *
   * @exception IOException Thrown on error writing data.
   * @see #writeFromByteArray( byte[], OutputStream, int )
   */
  public static void writeFromByteArray(byte[] data, OutputStream os)
     throws IOException {
    writeFromByteArray(data, os, 8192);
  }

  /**
   * Writes bytes to an output stream from a byte array.
   *
   * @param       data - a byte array
   * @param       os - output stream to write to.
   * @param       chunkSize - buffer size (chunk size), 8192 bytes by default.
   *
   * @exception IOException Thrown on error writing data.
   */
  public static void writeFromByteArray(byte[] data, OutputStream os,
                                        int chunkSize) throws IOException {

    int start = 0;
    int remaining = data.length;

    while (remaining > 0) {
      int chunk = remaining;

      if (chunk > chunkSize) {
        chunk = chunkSize;
      }

      os.write(data, start, chunk);
      remaining -= chunk;
      start += chunk;
    }
  }
}
