package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

@CodeRevision("$Id: FileTransferWrapper.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public interface FileTransferWrapper extends Serializable {

  public String getRelativePath();

  public void setBaseDir(File f) throws IOException;

  public File getAbsoluteFile();

  public String getAbsolutePath();

  public String getCanonicalPath() throws IOException;

  public InputStream getInputStream() throws IOException, TransportException;

  public OutputStream getOutputStream() throws IOException;

  public long writeToDisk() throws IOException, TransportException;

  public long writeToDisk(File baseDir) throws IOException, TransportException;

  public long writeToStream(OutputStream os) throws IOException, TransportException;

  public long writeToDiskWithRestart() throws IOException, TransportException;

  public long writeToDiskWithRestart(File baseDirectory) throws IOException, TransportException;

  public long length();

  public void setTransferId(int transferId);

  public int getTransferId();

  /**
   * Build a decoding InputStream to be used during file transfer protocol.
   * @param ois - the ObjectInputStream on which this file was serialized
   * @param endMarker - the token returned after file transfer complete
   * @return InputStream that can decode the transfer protocol
   * @throws IOException - if something goes wrong.
   */
  public InputStream buildTransferInputStream(ObjectInputStream ois, int endMarker) throws IOException;

  /**
   * Build a decoding PositionedInputStream to be used during file transfer protocol.
   * @param ois - the ObjectInputStream on which this file was serialized
   * @param endMarker - the token returned after file transfer complete
   * @return PositionedInputStream that can decode the restart transfer protocol
   * @throws IOException - if something goes wrong.
   */
  public PositionedInputStream buildRestartTransferInputStream(ObjectInputStream ois, int endMarker) throws IOException;

  /**
   * Write the file data to an ObjectOutputStream in proper transfer format.
   * @param is - InputStream to read data from
   * @param oos - ObjectOutputStream to write the encoded data to
   * @param buf - byte[] buffer to use when reading from InputStream
   * @param endMarker - the token to write after the transfer is complete
   * @return long number of bytes actually transferred
   * @throws IOException - if something goes wrong
   */
  public long writeTransferData(InputStream is, ObjectOutputStream oos, byte buf[], int endMarker) throws IOException;

  /**
   * Write the file data to an ObjectOutputStream in proper transfer format.
   * @param is - InputStream to read data from
   * @param oos - ObjectOutputStream to write the encoded data to
   * @param buf - byte[] buffer to use when reading from InputStream
   * @param endMarker - the token to write after the transfer is complete
   * @param restartLength - required length to be restarted.
   * @param length - number of bytes to write
   * @return long number of bytes actually transferred
   * @throws IOException - if something goes wrong
   */
  public long writeRestartTransferData(InputStream is, ObjectOutputStream oos, byte buf[], int endMarker,
                                                  long restartLength, long length) throws IOException;
}
