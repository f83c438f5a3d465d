package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A TransferObjectOutputStream is a subclass of ObjectOutputStream, which automatically tracks FileTransferWrapper
 * objects. When required, it will send files and/or negotiate file transfers to allow the invocation
 * of a FileTransferWrapper's InputStream method.
 */
@CodeRevision("$Id: TransferObjectOutputStream.java 42648 2012-06-18 15:50:10Z build.user@vendor.example $")
public class TransferObjectOutputStream
    extends ObjectOutputStream {

  /**
   * List of transfer files
   */
  protected ArrayList<FileTransferWrapper> transferFiles;

  /**
   * Constructor -- defaults set
   */
  protected TransferObjectOutputStream() throws IOException {

  }

  /**
   * Constructor.
   *
   * @param os OutputStream to write to
   * @exception IOException Thrown if a IOException occurs.
   */
  public TransferObjectOutputStream(OutputStream os) throws IOException {
    super(os);

    os.flush();

    this.transferFiles = new ArrayList<FileTransferWrapper>();

  }

  /**
   * Gets the length of a transferred file by ID. ID's cannot be negative.
   *
   * @param idx Transfer ID
   * @return Length of the file.
   * 
   * @exception IOException Propagated if ID is not valid.
   */
  public long getFileTransferLength(int idx) throws IOException {

    return getTransferWrapper(idx).length();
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
   * @param idx File transfer id.
   * @return InputStream.
   * 
   * @exception IOException Propagated if ID is not valid.
   */
  public InputStream getFileTransferInputStream(int idx) throws IOException {
    InputStream rc = null;

    if (idx >= 0 && idx < transferFiles.size()) {
      try {
        rc = getTransferWrapper(idx).getInputStream();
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
   * Gets an input stream on the locally accessible file given the file transfer ID.
   * Note that the ID values must not be negative.
   *
   * @param idx File transfer id.
   * @return InputStream.
   * 
   * @exception IOException Propagated if ID is not valid.
   */
  public InputStream getUncompressedFileTransferInputStream(int idx) throws IOException {
    InputStream rc = null;

    if (idx >= 0 && idx < transferFiles.size()) {
      rc = new FileInputStream(getTransferWrapper(idx).getAbsoluteFile());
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

}
