package com.renrevia.util.io;

import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.log.ILogConstants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.zip.CRC32;

/**
 * This is a Wrapper class of a File object. The Constructor takes the File as a parameter. A class implementing
 * Serializable should use this wrapper class to avoid serializing files.
 */
@CodeRevision("$Id: TransferFile.java 42648 2012-06-18 15:50:10Z build.user@vendor.example $")
public class TransferFile implements FileTransferWrapper, 
                                     ILogConstants {

  /**
   * Unique serial id for class version.
   */
  private final static long serialVersionUID = 8100L;

  /**
   * Local file backing this wrapper.
   */
  protected transient File file = null;

  /**
   * Local file/dir to use as the basis for the trasnfered files.
   */
  protected transient File baseDir = null;


  /**
   * Transport Object Input Stream this wrapper was read from (kept after tois is consumed).
   */
  protected transient TransferObjectInputStream origTois = null;

  /**
   * Transport Object Input Stream (set on receiver side)
   */
  protected transient TransferObjectInputStream tois = null;

  /**
   * Parent Transport Object Output Stream used to transfer files.
   */
  protected transient TransferObjectOutputStream toos = null;

  /**
   * ID of the file in the transferred object.
   */
  protected int transferId = -1;

  /**
   * Relative path to the file, used as a reference location
   * in the service data directory.
   */
  protected String relativePath = null;

  /**
   * Constructor.
   *
   * @param file File to wrap.
   * @param relativePath Relative path (reference location in the service data directory).
   * 
   * @see com.renrevia.util.io.FileTransferWrapper
   */
  public TransferFile(File file, String relativePath) {
    this.file = file.getAbsoluteFile();
    this.relativePath = relativePath;

  }

  /**
   * Sets the base directory of the file path which is used
   * when the transfered file is downloaded locally.
   *
   * @param baseDir The local directory to use when copying the received file.
   * 
   * @throws IOException If the file is already established.
   */
  @Override
  public synchronized void setBaseDir(File baseDir) throws IOException {

    if (this.file != null) {
      throw new IOException("Output file already established to " +
                            this.file.getAbsolutePath());
    }

    this.baseDir = baseDir;
  }

  /**
   * Allows direct access to the file.
   *
   * @return File.
   */
  protected synchronized File getFile() {

    return getFile(true);
  }


  /**
   * Allows direct access to the file.
   *
   * @param createTempFile If true, a temporary file will be created if no
   *                       other file can be determined.
   * @return File.
   */
  protected synchronized File getFile(boolean createTempFile) {

    if (this.file == null) {
      if (this.tois != null) {
        if (this.baseDir != null) {
          if (this.relativePath != null && relativePath.length()>0) {
            try {
              this.file = resolveInBaseDir(this.baseDir, this.relativePath);
            }
            catch (IOException ex) {
              throw new RenreviaRuntimeException(
                                                "UNABLE_TO_CREATE_TRANSFER_FILE",
                                                new Object[] {this.relativePath},
                                                ex);
            }
          }
          else {
            if (createTempFile) {
              try {
                this.file = Execution.context().createTempFile();
              }
              catch (IOException ex) {
                throw new RenreviaRuntimeException(
                                                  "UNABLE_TO_CREATE_TRANSFER_FILE",
                                                  new Object[] {this.relativePath},
                                                  ex);
              }
            }
          }
        }
        else {
          if (this.relativePath != null && relativePath.length()>0) {
            this.file = Execution.context().getDataFile(relativePath);
          }
          else {
            if (createTempFile) {
              try {
                this.file = Execution.context().createTempFile();
              }
              catch (IOException ex) {
                throw new RenreviaRuntimeException(
                                                  "UNABLE_TO_CREATE_TRANSFER_FILE",
                                                  new Object[] {this.relativePath},
                                                  ex);
              }
            }
          }
        }
      }
      else {
        if (createTempFile) {
          try {
            this.file = Execution.context().createTempFile();
          }
          catch (IOException ex) {
            throw new RenreviaRuntimeException(
                                              "UNABLE_TO_CREATE_TRANSFER_FILE",
                                              new Object[] {this.relativePath},
                                              ex);
          }
        }
      }
    }

    return this.file;
  }

  /**
   * Invokes the underlying file.length() method.
   * @return see underlying method.
   */
  @Override
  public long length() {
    return getFile().length();
  }

  /**
   * Sets the id of the file in the transfer stream.
   * @param id The transfer assigned.
   */
  @Override
  public void setTransferId(int id) {
    this.transferId = id;
  }

  /**
   * Returns the id of the file in the transfer stream.
   *
   * @return ID of the file in the transfer
   */
  @Override
  public int getTransferId() {
    return this.transferId;
  }

  /**
   * Get the relative path of the file (reference location in service data directory).
   *
   * @return Path relative to the service data directory.
   */
  @Override
  public String getRelativePath() {
    return this.relativePath;
  }

  /**
   * Returns the underlying file.
   */
  @Override
  public File getAbsoluteFile() {
    return getFile();
  }

  /**
   * Invokes the underlying file.getAbsolutePath() method.
   */
  @Override
  public String getAbsolutePath() {
    return getFile().getAbsolutePath();
  }

  /**
   * Invokes the underlying file.getCanonicalPath() method.
   *
   * @return see underlying method.
   * 
   * @throws IOException Propagated.
   */
  @Override
  public String getCanonicalPath() throws IOException {
    return getFile().getCanonicalPath();
  }

  /**
   * Allows direct access to an InputStream for the underlying File.
   *
   * If the wrapper was read from a TransferObjectInputStream and the transferred
   * data has not been consumed yet, the stream returned reads the transferred data.
   * If no local file is known but the wrapper was received through a transfer
   * stream, the transfer stream is used again. Otherwise the local file is read.
   *
   * @return InputStream on the file.
   *
   * @throws IOException If anything goes wrong.
   * @throws TransportException If anything goes wrong.
   */
  @Override
  public InputStream getInputStream() throws IOException, TransportException {
    InputStream rc = null;

    if (this.tois != null) {
      if (this.transferId<0) {
       throw new IOException("File not registered (" + this.relativePath + ")");
      }

      rc = this.tois.getFileTransferInputStream(this);
      this.tois = null;
    }
    else {
      File f = getFile(false);

      if(f == null && origTois != null && transferId>=0) {
        this.tois = origTois;
        return getInputStream();
      }

      rc = new BufferedInputStream(new FileInputStream(getFile()), 8192);
    }

    return rc;
  }

  /**
   * Gets an InputStream on the transferred data, restarting the transfer
   * after the part of the file already present locally.
   *
   * @param length The location in the file to start the stream from.
   * @param crc The CRC value of bytes part of the stream.
   * @return InputStream on the file beginning at the specified location.
   *
   * @throws IOException If anything goes wrong.
   * @throws TransportException If anything goes wrong.
   */
  protected PositionedInputStream getInputStream(long length, long crc)
    throws IOException, TransportException {
    PositionedInputStream rc = null;

    if (this.tois != null) {
      if (this.transferId<0) {
       throw new IOException("File not registered (" + this.relativePath + ")");
      }

      rc = this.tois.getFileTransferInputStream(this, length, crc);
      this.tois = null;
    }
    else {
      throw new IOException("No TransferInputStream used to send ("+relativePath+")");
    }

    return rc;
  }

  /**
   * Allows direct access to an OutputStream for the underlying File.
   * Note that this method will create the parent File if it is missing.
   *
   * @return OutputStream on the file.
   *
   * @throws IOException If anything goes wrong.
   */
  @Override
  public OutputStream getOutputStream() throws IOException {
      return getOutputStream(false);
  }

  /**
   * Allows direct access to an OutputStream for the underlying File.
   * Note that this method will create the parent File if it is missing.
   *
   * @param append If true, data is appended to the file.
   * @return OutputStream on the file.
   *
   * @throws IOException If anything goes wrong.
   */
  public OutputStream getOutputStream(boolean append) throws IOException {
    File tmp = this.getFile();
    FileUtils.ensureDirectory(tmp.getParentFile());
    return new FileOutputStream(tmp,append);
  }

  /**
   * Serialization override. When serializing via TransferObjectOutputStream,
   * registers this wrapper with that stream.
   *
   * @param oos ObjectOutputStream to write to.
   * @exception IOException A problem occured writing the file.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {

    oos.defaultWriteObject();

    if(oos instanceof TransferObjectOutputStream) {
      this.toos = (TransferObjectOutputStream)oos;
      this.toos.addTransferFile(this);
    }
  }

  /**
   * Serialization override. When reading via TransferObjectInputStream,
   * registers this wrapper with that stream so the file content can be read.
   *
   * @param ois ObjectInputStream to read from.
   * @exception IOException A problem occured reading the file.
   * @exception ClassNotFoundException A problem occured reading the file.
   */
  private void readObject(ObjectInputStream ois) throws IOException,
                                                        ClassNotFoundException {

    ois.defaultReadObject();

    if(ois instanceof TransferObjectInputStream) {
      this.tois = (TransferObjectInputStream)ois;
      this.origTois = this.tois;
      this.tois.addTransferFile(this);
    }

  }

  /**
   * This methods writes the file to the location specified by the baseDir passed.
   *
   * @param baseDir If null, the wrapper's base directory is used, or a temp file
   * if none is set.
   * @return Number of bytes written.
   * @exception IOException Propagated.
   * @exception TransportException Propagated.
   */
  @Override
  public long writeToDisk(File baseDir) throws IOException, TransportException {

     OutputStream os = buildFileOutputStream(baseDir);

     return writeToStream(os);
  }

  /**
   * This methods writes the file to the underlying local file.
   * @return Number of bytes written.
   * @exception IOException Propagated from underlying objects and operations.
   * @exception TransportException Thrown if a TransportException occurs.
   */
  @Override
  public long writeToDisk() throws IOException, TransportException {

     return writeToStream(getOutputStream(false));

  }

  /**
   * This methods writes the file to the stream passed.
   *
   * @param os Stream to receive file.
   * @return Number of bytes written.
   * 
   * @exception IOException Propagated from underlying objects and operations.
   * @exception TransportException Thrown if a TransportException occurs.
   */
  @Override
  public long writeToStream(OutputStream os) throws IOException, TransportException {

    long rc = 0;
    long currentTime = System.currentTimeMillis();

    try {
      if (this.tois == null) {
        throw new IOException("No ObjectInputStream found.");
      }

      byte[] buf = new byte[8192];

      InputStream is = null;

      try {
        is = this.getInputStream();

        BufferedOutputStream bos = new BufferedOutputStream(os, 8192);

        rc = readData(is, bos, buf);

        bos.flush();
      }
      finally {
        try {
          if (is != null) {
            is.close();
          }
        }
        catch (IOException ioex) {

        }
      }
    }
    finally {
      try {
        if (os != null) {
          os.close();
        }
      }
      catch (IOException ioex) {
      }
    }

    // Add a message to the log indicating the transport of this file

    Execution.context().log().event(4, "FILE_TRANSFER_THROUGH_PUT",
                                    new Object[] {(this.file != null ? FileUtils.normalizePath(this.file.getPath()) : this.relativePath),
                                                  new Long(rc),
                                                  new Long(System.currentTimeMillis() -
                                        currentTime)});
    // Return the length

    return rc;
  }

  /**
   * Gets a FileOutputStream to use in writting data from the socket
   * back to disk.
   *
   * @param _baseDir Base directory to use.
   * @return FileOutputStream to use.
   * @exception IOException Propagated as necessary.
   */
  protected FileOutputStream buildFileOutputStream(File _baseDir) throws IOException {
    return buildFileOutputStream(_baseDir, false);
  }

  /**
   * Gets a FileOutputStream on the output file, optionally appending to it.
   */
  private FileOutputStream buildFileOutputStream(File _baseDir, boolean append) throws IOException {
    File out = null;

    if (_baseDir != null) {
      out = resolveInBaseDir(_baseDir, getRelativePath());
    }
    else if (baseDir != null) {
      out = resolveInBaseDir(baseDir, getRelativePath());
    }
    else {
      out = Execution.context().createTempFile();

      System.out.println("using temporary file " + out.getAbsolutePath());
    }

    // Set the local file object to be the output file, if not yet set.

    if (this.file == null) {
      this.file = out;
    }

    FileUtils.ensureDirectory(out.getParentFile());
    FileOutputStream fos = new FileOutputStream(out, append);
    return fos;
  }

  /**
   * Resolves a relative path against a base directory and makes sure the
   * result stays within that directory.
   *
   * @param base Base directory.
   * @param path Path relative to the base directory.
   * @return Resolved file.
   * @exception IOException If the path leads outside of the base directory.
   */
  private static File resolveInBaseDir(File base, String path) throws IOException {
    File resolved = new File(base, path);
    String basePath = new File(base, "").getCanonicalPath();
    String filePath = resolved.getCanonicalPath();
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
      throw new IOException("Path outside of base directory (" + path + ")");
    }
    return resolved;
  }

  /**
   * This methods writes the file to the location specified by the baseDir passed.
   * If possible, the method will restart writing the file to it's local
   * location (the file must exist and contain data).
   *
   * @param baseDir If null, the wrapper's base directory is used, or a temp file
   * if none is set.
   * @return Number of bytes written.
   * @exception IOException Propagated.
   * @exception TransportException Propagated.
   */
  @Override
  public long writeToDiskWithRestart(File baseDir) throws IOException, TransportException {
    FileOutputStream fos = buildFileOutputStream(baseDir, true);
    return writeToDiskWithRestart(fos);
  }

  /**
   * This methods writes the file to the underlying local file.
   * If possible, the method will restart writing the file to it's local
   * location (the file must exist and contain data).
   *
   * @return Number of bytes written.
   * @exception IOException Propagated from underlying objects and operations.
   * @exception TransportException Thrown if a TransportException occurs.
   */
  @Override
  public long writeToDiskWithRestart() throws IOException, TransportException {

     return writeToDiskWithRestart((FileOutputStream)getOutputStream(true));

  }

  /**
   * This methods writes the file to the output stream passed.
   * If possible, the method will restart writing the file to it's local
   * output stream (the file must exist and contain data).
   *
   * @param fos Stream to receive file.
   * @return Number of bytes written.
   * 
   * @exception IOException Propagated from underlying objects and operations.
   * @exception TransportException Thrown if a TransportException occurs.
   */
  protected long writeToDiskWithRestart(FileOutputStream fos) throws IOException, TransportException {

    long rc = 0;
    long currentTime = System.currentTimeMillis();

    try {
      if (this.tois == null) {
        throw new IOException("No ObjectInputStream found.");
      }

      File f = getFile();

      if(!getFile().exists()) {
        return writeToDisk();
      }

      byte[] buf = new byte[8192];

      long len = f.length();
      // The last two buffers of local data are transferred again.
      long end = len - (2*buf.length) ;

      if(end <= 0) {
        return writeToDisk();
      }

      BufferedInputStream bis = new BufferedInputStream(new FileInputStream(f),8192);

      CRC32 crc32 = new CRC32();

      for(long remaining = end; remaining>0;) {
        int count = -1;

        int countToBeRead = (int)(remaining>buf.length?buf.length:remaining);

        if((count=bis.read(buf,0,countToBeRead)) < 0) break;

        crc32.update(buf,0,count);

        remaining -= count;
      }

      bis.close();
      bis = null;

      long crc = crc32.getValue();

      PositionedInputStream is  = null;
      OutputStream os = null;

      try {
        is = this.getInputStream(end,crc);

        long startPosition = is.getStart();

        FileChannel fc = fos.getChannel();

        fc.truncate(startPosition);
        fc.position(startPosition);

        os = new BufferedOutputStream(fos);

        rc = readData(is, os, buf);

        os.flush();
      }
      finally {
        try {
          if(bis!=null) {
            bis.close();
          }

          if (is != null) {
            is.close();
          }
        }
        catch (IOException ioex) {

        }
      }
    }
    finally {
      try {
        if (fos != null) {
          fos.close();
        }
      }
      catch (IOException ioex) {
      }
    }

    // Add a message to the log indicating the transport of this file

    Execution.context().log().event(4, "FILE_TRANSFER_THROUGH_PUT",
                                    new Object[] {FileUtils.normalizePath(this.file.getPath()),
                                                  new Long(rc),
                                                  new Long(System.currentTimeMillis() -
                                        currentTime)});
    // Return the length

    return rc;
  }

  /**
   * Allows the file transfer to return a transfer input stream.
   *
   * @param ois Input Stream.
   * @param endMarker End marker value.
   * @return InputStream to use for transfer data.
   * @exception IOException Anything that goes wrong.
   */
  @Override
  public InputStream buildTransferInputStream(ObjectInputStream ois, int endMarker)
    throws IOException {

    long length = ois.readLong();

    InputStream is = new LengthBoundFilterInputStream(ois, length, endMarker);

    return is;
  }

  /**
   * Allows the file transfer to return a restartable transfer input stream.
   *
   * @param ois Input Stream.
   * @param endMarker End marker value.
   * @return InputStream to use for transfer data.
   * @exception IOException Anything that goes wrong.
   */
  @Override
  public PositionedInputStream buildRestartTransferInputStream(ObjectInputStream ois, int endMarker)
      throws IOException {

    long restartPos = ois.readLong();
    long length = ois.readLong();

    PositionedInputStream is = new PositionedLengthBoundFilterInputStream(ois,length, restartPos,endMarker);

    return is;
  }

  /**
   * Writes transfer data onto the end of an ObjectOutputStream.
   *
   * @param is The file inputstream to send.
   * @param oos The socket outputstream to write onto before sending.
   * @param buf The buffer to use for moving data.
   * @param endMarker End of data marker.
   */
  @Override
  public long writeTransferData(InputStream is, ObjectOutputStream oos, byte[] buf, int endMarker) throws IOException {

    oos.writeLong(length());

    long rc = writeData(is, oos, buf);

    oos.flush();

    // Write the end message.

    oos.writeInt(endMarker);

    return rc;
  }

  /**
   * Writes transfer data with restart support onto the end of an ObjectOutputStream.
   *
   * @param is The file inputstream to send.
   * @param oos The socket outputstream to write onto before sending.
   * @param buf The buffer to use for moving data.
   * @param endMarker End of data marker.
   * @param restartLength The restart position to send.
   * @param length The LENGTH of data to send.
   */
  @Override
  public long writeRestartTransferData(InputStream is, ObjectOutputStream oos, byte[] buf, int endMarker, long restartLength, long length) throws IOException {

    oos.writeLong(restartLength);
    oos.writeLong(length);

    long rc = writeData(is, oos, buf);

    oos.flush();

    // Write the end message.

    oos.writeInt(endMarker);

    return rc;
  }

  /**
   * This method moves data from an input stream to an output stream.
   *
   * @param is The file inputstream to send.
   * @param os The socket outputstream to write onto before sending.
   * @param buf The buffer to use for moving data.
   * @return Count of bytes moved.
   * @exception IOException Thrown when read or write fails.
   */
  protected long writeData(InputStream is, OutputStream os, byte[] buf) throws IOException {

    int len = -1;

    long rc = 0;

    while ( (len = is.read(buf, 0, buf.length)) >= 0) {
      os.write(buf, 0, len);
      rc += len;
    }

    return rc;
  }

  /**
   * This method moves data from an input stream to an output stream,
   * returning the count of bytes moved. The method can be overwritten
   * to implement tracking features.
   *
   * @param is The file inputstream to read from.
   * @param os The socket outputstream to write onto before sending.
   * @param buf The buffer to use for moving data.
   * @return Count of bytes moved.
   * @exception IOException Thrown when read or write fails.
   */
  protected long readData(InputStream is, OutputStream os, byte[] buf) throws IOException {
    long rc = 0;
    int count = -1;
    while ((count = is.read(buf, 0, buf.length)) >= 0) {
      os.write(buf, 0, count);
      rc += count;
    }

    return rc;
  }

  /**
   * Returns a string represenation of the file transfer object
   * which includes the relative path and the full file path.
   */
  @Override
  public String toString() {
    return super.toString() + "(" + this.relativePath + ","
        + (this.file!=null?this.file.getPath():"null") + ")";
  }
}
