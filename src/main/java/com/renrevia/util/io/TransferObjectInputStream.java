package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.FileStreamingHandler;
import com.renrevia.infra.trnsp.TransportException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

/**
 * A TransferObjectInputStream is a subclass of ObjectInputStream, which automatically tracks FileTransferWrapper
 * objects. When required, it will retrieve files and/or negotiate file transfers to allow the invocation
 * of a FileTransferWrapper's InputStream method.
 */
@CodeRevision("$Id: TransferObjectInputStream.java 42648 2012-06-18 15:50:10Z build.user@vendor.example $")
public class TransferObjectInputStream
    extends ObjectInputStream {

  /**
   * Handler to use for data transfers
   */
  protected FileStreamingHandler handler;

  /**
   * List of transfer files
   */
  protected ArrayList<FileTransferWrapper> transferFiles;

  // Revision id string, unused.
  static {
    new String("$Id: TransferObjectInputStream.java 42648 2012-06-18 15:50:10Z build.user@vendor.example $");
  }

  /**
   * Constructor -- defaults set
   */
  protected TransferObjectInputStream() throws IOException {

  }

  /**
   * Constructor
   *
   * @param handler The FileStreamingHandler used for data transfers.
   * @param os InputStream to read from
   * @exception IOException Thrown if a IOException occurs.
   */
  public TransferObjectInputStream(FileStreamingHandler handler,
                                   InputStream os) throws IOException {
    super(os);

    this.handler = handler;

    this.transferFiles = new ArrayList<FileTransferWrapper> ();

  }

  /**
   * Gets a transfer wrapper by ID. ID's cannot be negative.
   *
   * @param idx Transfer ID
   * @return FileTransferWrapper.
   * 
   * @exception IOException Propagated if ID is not valid.
   */
  public FileTransferWrapper getTransferWrapper(int idx) throws IOException {
    FileTransferWrapper ftw = null;

    if (idx >= 0 && idx < transferFiles.size()) {
      ftw = this.transferFiles.get(idx);
    }
    else {
      throw new IOException("Transfer index out of bounds, " + idx + " max " +
                            this.transferFiles.size());
    }

    return ftw;
  }

  /**
   * Gets an input stream on the file given the file transfer ID. Note that the ID
   * values must not be negative.
   *
   * @param ftw Wrapper to get input stream for.
   * @return InputStream.
   * 
   * @exception IOException Propagated if ID is not valid.
   */
  public InputStream getFileTransferInputStream(FileTransferWrapper ftw) throws IOException {
    int idx = ftw.getTransferId();
    InputStream rc = null;

    if (idx >= 0 && idx < transferFiles.size()) {
      try {
        rc = handler.getFileTransferInputStream(idx);
      }
      catch (TransportException ex) {
        IOException ioex = new IOException("Transport failure.");
        ioex.initCause(ex);
        throw ioex;
      }
    }
    else {
      throw new IOException("Transfer index out of bounds, " + idx + " max " +
                            this.transferFiles.size());
    }

    return rc;
  }

  /**
   * Gets an input stream on the file given the file transfer ID. Note that the ID
   * values must not be negative.
   *
   * @param ftw Wrapper to get input stream for.
   * @param length Location in file to begin stream.
   * @param crc Checksum for the bytes present on the stream.
   * @return InputStream.
   * 
   * @exception IOException Propagated if ID is not valid.
   */
  public PositionedInputStream getFileTransferInputStream(FileTransferWrapper ftw, long length, long crc) throws IOException {
    int idx = ftw.getTransferId();
    PositionedInputStream rc = null;

    if (idx >= 0 && idx < transferFiles.size()) {
      try {
        rc = handler.getFileTransferInputStream(idx, length, crc);
      }
      catch (TransportException ex) {
        IOException ioex = new IOException("Transport failure.");
        ioex.initCause(ex);
        throw ioex;
      }
    }
    else {
      throw new IOException("Transfer index out of bounds, " + idx + " max " +
                            this.transferFiles.size());
    }

    return rc;
  }

  /**
   * Adds transfer file to list, and establishes FileTransferId
   * in class.
   *
   * @param fw FileTransferWrapper to add.
   * @return int ID in TransferArrayList.
   */
  public int addTransferFile(FileTransferWrapper fw) {

    int idx = this.transferFiles.size();

    this.transferFiles.add(fw);

    fw.setTransferId(idx);

    return idx;
  }

  /**
   * Writes all files referenced by this stream
   * to disk.
   *
   * @return Count of files written
   * @exception IOException On any transfer error.
   */
  public int writeAllFilesToDisk() throws IOException {
    int i = 0;

    while (i < this.transferFiles.size()) {
      FileTransferWrapper ftw = this.transferFiles.get(i);
      try {
        ftw.writeToDisk();
        i++;
      }
      catch (Exception ex) {
        IOException ioex = new IOException("File transfer write error.");
        ioex.initCause(ex);
        throw ioex;
      }
    }

    return this.transferFiles.size();
  }

  /**
   * Writes all files referenced by this stream
   * to disk, restarting partial transfers where possible.
   *
   * @return Count of files written
   * @exception IOException On any transfer error.
   */
  public int writeAllFilesWithRestartToDisk() throws IOException {
    int i = 0;

    while (i < this.transferFiles.size()) {
      FileTransferWrapper ftw = this.transferFiles.get(i);
      try {
        ftw.writeToDiskWithRestart();
        i++;
      }
      catch (Exception ex) {
        IOException ioex = new IOException("File transfer write error.");
        ioex.initCause(ex);
        throw ioex;
      }
    }

    return this.transferFiles.size();
  }

  /**
   * Get a service side data file from the handler.
   *
   * @param path Logical name for the data file.
   * @return File Reference to the data file.
   */
  public File getServiceDataFile(String path) {
    return this.handler.getServiceDataFile(path);
  }

}
