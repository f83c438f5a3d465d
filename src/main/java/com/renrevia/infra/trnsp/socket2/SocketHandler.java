/*
 * Implements the shared wire protocol for both ends of a socket connection. Every message starts
 * with an int operation code; the ops and opNames tables turn a code into a readable name for
 * debug logs. For a file transfer, the requesting side calls getFileTransferInputStream, which
 * writes a request op and an index, then waits for a start op before returning a stream. The
 * sending side answers in handleFileRequest or handleFileRestartRequest, streaming the file
 * between a start op and an end op. The streams, scratch buffer and service sit in protected
 * fields that these methods read and that clear() resets to null.
 */
package com.renrevia.infra.trnsp.socket2;

import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.DirectoryAwareService;
import com.renrevia.infra.trnsp.FileStreamingHandler;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.log.Log;
import com.renrevia.util.io.FileTransferWrapper;
import com.renrevia.util.io.FileUtils;
import com.renrevia.util.io.PositionedInputStream;
import com.renrevia.util.io.TransferObjectInputStream;
import com.renrevia.util.io.TransferObjectOutputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.zip.CRC32;

@CodeRevision("$Id: SocketHandler.java 42648 2012-06-18 15:50:10Z developer@corp.example $")
public abstract class SocketHandler implements ISocketLogConstants, FileStreamingHandler
{
    
    /**
     * The byte arrays below hold these strings encoded as US-ASCII, and they are filled in the
     * static initializer.
     */
    protected static final String HANDSHAKE_REQUEST_STRING = "__IQ_SOCKET_REQUEST__";
    protected static final byte[] HANDSHAKE_REQUEST;
    protected static final String HANDSHAKE_RESPONSE_STRING = "__IQ_SOCKET_RESPONSE__";
    protected static final byte[] HANDSHAKE_RESPONSE;
    
    protected static final int OP_REQUEST = -794703717;  // request to invoke service
    
    protected static final int OP_RESPONSE = -1464533503;  // response to result of a successful invoke of a service
    
    protected static final int OP_FILE_REQUEST = 534266494; // request to send a "transfer file"
    
    protected static final int OP_FILE_START = -212423111; // signals imminent transfer of a "transfer file"
    
    protected static final int OP_FILE_END = -1690686412; // signals eof of "transfer file"
    
    protected static final int OP_FILE_RESTART_REQUEST = 257578733; // request to resend a "transfer file" from a restart point
    
    protected static final int OP_FILE_RESTART_START = -921782388; // signals imminent restarted transfer of a "transfer file"
    
    protected static final int OP_FILE_RESTART_END = 867822320; // signals eof of restarted "transfer file"
    
    protected static final int OP_SHUTDOWN = 2017455119;  // Shutdown request
    
    protected static final int OP_CLOSE = 1224606643;  // Close this socket connection
    
    /**
     * ops and opNames are parallel arrays: opNames[i] is the name of ops[i]. formatOperation
     * depends on both having the same order and length, so a new operation code must be added to
     * both.
     */
    protected static final int[] ops;
    
    protected static final String[] opNames;
    
    static
    {
        // US-ASCII is a charset that every Java platform must support, so this catch is not
        // expected to run. A static initializer cannot throw checked exceptions, so the error is
        // rethrown unchecked.
        try
        {
            HANDSHAKE_REQUEST = HANDSHAKE_REQUEST_STRING.getBytes("US-ASCII");
        }
        catch ( UnsupportedEncodingException ex )
        {
            throw new RenreviaRuntimeException(ex);
        }
        try
        {
            HANDSHAKE_RESPONSE = HANDSHAKE_RESPONSE_STRING.getBytes("US-ASCII");
        }
        catch ( UnsupportedEncodingException ex )
        {
            throw new RenreviaRuntimeException(ex);
        }
        
        ops = new int[] { OP_REQUEST, OP_RESPONSE, OP_FILE_REQUEST, OP_FILE_START, OP_FILE_END, OP_FILE_RESTART_REQUEST, OP_FILE_RESTART_START, OP_FILE_RESTART_END, OP_SHUTDOWN, OP_CLOSE };
        opNames = new String[] { "OP_REQUEST", "OP_RESPONSE", "OP_FILE_REQUEST", "OP_FILE_START", "OP_FILE_END", "OP_FILE_RESTART_REQUEST", "OP_FILE_RESTART_START", "OP_FILE_RESTART_END",
                "OP_SHUTDOWN", "OP_CLOSE" };
    }
    
    protected TransferObjectOutputStream oos = null;
    
    protected TransferObjectInputStream ois = null;
    
    /**
     * Scratch buffer used by the checksum loop in handleFileRestartRequest and passed to the
     * transfer-writing calls. It must be non-null and longer than zero, or the checksum loop would
     * ask for zero bytes on every pass and never finish.
     */
    protected byte[] buf = null;
    
    /**
     * Only a DirectoryAwareService held here makes getServiceDataFile return that service's own
     * file; any other value, or null, leads to a temp file.
     */
    protected Object service = null;
    
    /**
     * Debug log, non-null only when the constructor enabled it; writeOperation and readOperation
     * log each operation code only when it is set.
     */
    protected Log log = null;
    
    protected SocketHandler()
    {
        try
        {
            // Boolean.getBoolean is true only when the system property equals "true", ignoring
            // case. If reading the property throws SecurityException, the catch leaves log null
            // and debug logging stays off.
            if ( Boolean.getBoolean("debugSocketTransport") )
            {
                this.log = Execution.context().log();
            }
        }
        catch ( SecurityException ex )
        { /* ignored */ }
    }
    
    /**
     * Builds the method name followed by ":" and each parameter type's Class.getName(). For
     * example, foo(int, String) gives "foo:int:java.lang.String", and a method with no parameters
     * gives just its name. The return type is not part of the text.
     */
    public static final String getSignature( Method m )
    {
        StringBuffer sb = new StringBuffer();
        sb.append(m.getName());
        Class[] params = m.getParameterTypes();
        for ( int i = 0; i < params.length; i++ )
        {
            sb.append(":");
            sb.append(params[ i ].getName());
        }
        return sb.toString();
    }
    
    /**
     * Requesting side of a full transfer. It writes OP_FILE_REQUEST and the index, flushes, then
     * blocks until the peer's next operation code arrives. Any code other than OP_FILE_START fails
     * with that code in hex. On success it returns a stream built over ois that ends at the
     * OP_FILE_END marker.
     */
    @Override
    public InputStream getFileTransferInputStream( int idx ) throws TransportException
    {
        if ( oos == null )// check for null
        {
            throw new SocketException("No ObjectOutputStream available.");
        }
        if ( ois == null )// check for null
        {
            throw new SocketException("No ObjectInputStream available.");
        }
        try
        {
            FileTransferWrapper ftw = ois.getTransferWrapper(idx);
            // The operation code must go before the index, because the answering handler reads
            // only the index after the code has been taken off the stream.
            writeOperation(OP_FILE_REQUEST, ftw);
            oos.writeInt(idx);
            // The flush is needed before blocking in readOperation; without it, the request could
            // sit in the buffer while both sides wait.
            oos.flush();
            // now we should get back an op of OP_FILE_START
            int op = readOperation();
            if ( op != OP_FILE_START )
            {
                throw new SocketException("BAD_OPERATION",
                                          new Object[] { Integer.toHexString(op) });
            }
            InputStream rc = ftw.buildTransferInputStream(ois,
                                                          OP_FILE_END);
            return rc;
        }
        catch ( IOException ex )
        {
            throw new SocketException(ex);
        }
    }
    
    /**
     * Sending side of a full transfer. It reads only the index, so the operation code must already
     * have been read by whoever dispatches here. It opens the local file for that index through an
     * 8 KB buffer and writes OP_FILE_START. It then writes the data and OP_FILE_END through
     * writeTransferData, and logs the returned size and the elapsed time.
     */
    protected void handleFileRequest() throws SocketException
    {
        BufferedInputStream fis = null;
        FileTransferWrapper ftw = null;
        try
        {
            int idx = ois.readInt(); // read the idx
            ftw = oos.getTransferWrapper(idx);
            // ok now write the file...
            Execution.context().log().event(4,
                                                "SOCKET_HANDLE_FILE_REQUEST",
                                                FileUtils.normalizePath(ftw.getRelativePath()));
            // for logging
            long currentTime = System.currentTimeMillis();
            long size = 0l;
            fis = new BufferedInputStream(oos.getFileTransferInputStream(idx),
                                          8192);
            // pass this back so the receiving end knows what we are sending
            writeOperation(OP_FILE_START, ftw);
            oos.flush();
            size = ftw.writeTransferData(fis,
                                         oos,
                                         buf,
                                         OP_FILE_END);
            oos.flush();
            Execution.context().log().event(4,
                                                "FILE_TRANSFER_THROUGH_PUT",
                                                new Object[] { FileUtils.normalizePath(ftw.getRelativePath()),
                            new Long(size),
                            new Long(System.currentTimeMillis() - currentTime) });
        }
        catch ( IOException ex )
        {
            // ftw is still null here if reading the index or looking up the wrapper failed, so the
            // message argument can be null.
            throw new SocketException("STREAMING_TRANSFER_ERROR",
                                      new Object[] { ftw },
                                      ex);
        }
        finally
        {
            // The file stream is closed on both success and failure. A failed close is ignored so
            // that it cannot replace the exception already being thrown.
            if ( fis != null )
            {
                try
                {
                    fis.close();
                }
                catch ( IOException ex )
                { /* ignored */ }
            }
        }
    }
    
    /**
     * Requesting side of a restarted transfer. restartLength is the number of bytes the caller
     * already holds, and crc is the CRC32 of those bytes. The op code, index, length and checksum
     * are written in the same order in which handleFileRestartRequest reads them. The returned
     * stream is built over ois and ends at OP_FILE_RESTART_END.
     */
    @Override
    public PositionedInputStream getFileTransferInputStream( int idx, long restartLength, long crc ) throws TransportException
    {
        if ( oos == null )
        { // check for null
            throw new  SocketException("No ObjectOutputStream available.");
        }
        if ( ois == null )
        { // check for null
            throw new  SocketException("No ObjectInputStream available.");
        }
        
        try
        {
            FileTransferWrapper ftw = ois.getTransferWrapper(idx);
            writeOperation(OP_FILE_RESTART_REQUEST,
                           ftw);
            oos.writeInt(idx);
            oos.writeLong(restartLength);
            oos.writeLong(crc);
            oos.flush();
            // now we should get back an op of OP_FILE_RESTART_START
            int op = readOperation();
            if ( op != OP_FILE_RESTART_START )
            {
                throw new SocketException("BAD_OPERATION",
                                          new Object[] { Integer.toHexString(op) });            
            }
            
            PositionedInputStream rc = ftw.buildRestartTransferInputStream(ois,
                                                                           OP_FILE_RESTART_END);
            return rc;
        }
        catch ( IOException ex )
        {
            throw new  SocketException(ex);
        }
    }
    
    /**
     * Sending side of a restarted transfer. It recomputes a CRC32 over the first restartLength
     * bytes of the local file. If it matches the caller's value, only the rest is sent; on a
     * mismatch, or if the file is shorter than restartLength, it falls back to sending the whole
     * file with restartLength set to 0. For example, with a 10000-byte file and a matching
     * checksum for 4096 bytes, the stream stays at byte 4096 and 5904 bytes are sent.
     */
    protected void handleFileRestartRequest() throws SocketException
    {
        BufferedInputStream bis = null;
        FileTransferWrapper ftw = null;
        try
        {
            int idx = ois.readInt();
            long restartLength = ois.readLong();
            long restartCrc = ois.readLong();
            ftw = oos.getTransferWrapper(idx);
            // ok now write the file...
            int count = -1;
            long length = oos.getFileTransferLength(idx);
            // for logging
            long currentTime = System.currentTimeMillis();
            Execution.context().log().event(4,
                                                "SOCKET_HANDLE_FILE_RESTART_REQUEST",
                                                ftw.getRelativePath(),
                                                new Long(length));
            
            bis = new BufferedInputStream(oos.getFileTransferInputStream(idx),
                                          8192);
            // validate the client's checksum for the section of the file
            // being restarted
            if ( length >= restartLength )
            {
                CRC32 crc = new CRC32();
                long remaining = restartLength;
                // Each read asks for at most the lesser of what is left and buf.length, so the
                // cast to int cannot overflow. With restartLength 20000 and an 8192-byte buffer,
                // the reads are 8192, 8192 and 3616 bytes. A read of -1 at end of file ends the
                // loop early.
                while ( remaining > 0
                        && ( count = bis.read(buf,
                                              0,
                                              (int)( remaining > buf.length ? buf.length
                                                     : remaining ) ) ) >= 0 )
                {
                    crc.update(buf,
                               0,
                               count);
                    remaining -= count;
                }
                long value = crc.getValue();
                // On a mismatch the stream has already moved past the restart point, so it is
                // reopened from byte 0. restartLength becomes 0, while length keeps the full file
                // size, so everything is sent again.
                if ( value != restartCrc )
                {
                    bis.close();
                    bis = new BufferedInputStream(oos.getFileTransferInputStream(idx),
                                                  8192);
                    //
                    // put a note in the log
                    //
                    restartLength = 0l;
                    Execution.context().log().event(2,
                                  "FILE_TRANSFER_RESTART_CHECKSUM_ERROR",
                                  new Object[] { oos.getTransferWrapper(idx).getRelativePath(),
                            new Long(value),
                            new Long(restartCrc) });
                    Execution.context().log().rundown();
                }
                else
                {
                    // After a match the stream is positioned just after the restart point, and
                    // length becomes the number of bytes still to send.
                    length -= restartLength;
                    Execution.context().log().event(3,
                                  "FILE_TRANSFER_RESTART",
                                  new Object[] { oos.getTransferWrapper(idx).getRelativePath(),
                            new Long(restartLength),
                            new Long(length) });
                    Execution.context().log().rundown();
                }
            }
            else
            {
                //
                // put a note in the log
                //
                Execution.context().log().event(2,
                              "FILE_TRANSFER_RESTART_SIZE_ERROR",
                              new Object[] { oos.getTransferWrapper(idx).getRelativePath(),
                        new Long(length),
                        new Long(restartLength) });
                Execution.context().log().rundown();
                // In this branch nothing has been read yet, so the stream is still at byte 0 and
                // only the restart length needs resetting.
                restartLength = 0l;
            }
            // pass this back so the receiving end knows what we are sending
            writeOperation(OP_FILE_RESTART_START,
                           ftw);
            oos.flush();
            // The restart length and the remaining length tell the wrapper where the data starts
            // and how much follows, before the OP_FILE_RESTART_END marker.
            ftw.writeRestartTransferData(bis,
                                         oos,
                                         buf,
                                         OP_FILE_RESTART_END,
                                         restartLength,
                                         length);
            oos.flush();
            //
            // log the throughput info
            //
            Execution.context().log().event(4,
                                                "FILE_TRANSFER_THROUGH_PUT",
                                                new Object[] { FileUtils.normalizePath(ftw.getRelativePath()),
                            new Long(length),
                            new Long(System.currentTimeMillis() - currentTime) });
        }
        catch ( IOException ex )
        {
            throw new SocketException("STREAMING_TRANSFER_ERROR",
                                      new Object[] { ftw },
                                      ex);
        }
        finally
        {
            if ( bis != null )
            {
                try
                {
                    bis.close();
                }
                catch ( IOException ex )
                { /* ignored */ }
            }
        }
    }
    
    /**
     * On an IOException from either branch, a temp file is tried once more. If that also fails,
     * the first error is attached as the cause of the second, and both are thrown inside an
     * unchecked exception naming the relative path.
     */
    @Override
    public File getServiceDataFile( String relativePath )
    {
        File rc = null;
        try
        {
            if ( service != null
                 && service instanceof DirectoryAwareService )
            {
                rc = ((DirectoryAwareService)service).getDataFile(relativePath);
            }
            else
            {
                rc = Execution.context().createTempFile();
            }
        }
        catch ( IOException ex )
        {
            ex.printStackTrace();
            try
            {
                rc = Execution.context().createTempFile();
            }
            catch ( IOException ex2 )
            {
                ex2.initCause(ex);
                throw new RenreviaRuntimeException("UNABLE_TO_CREATE_TRANSFER_FILE",
                                                  new Object[] { relativePath },
                                                  ex2);
            }
        }
        return rc;
    }
    
    /**
     * After this call the stream-based methods must not run until the fields are set again. The
     * two getFileTransferInputStream methods throw SocketException on null streams; the handler
     * methods have no such check.
     */
    protected void clear()
    {
        oos = null;
        ois = null;
        buf = null;
        service = null;
    }
    
    /**
     * Writes only the int code and does not flush, so callers flush once the payload is written.
     * The wrapper is used only for the debug log line, and it must be non-null when logging is on.
     */
    protected void writeOperation( int op,
                                     FileTransferWrapper ftw ) throws IOException
    {
        oos.writeInt(op);
        
        if ( log != null )
        {
            log.event(4,
                          "SOCKET_TRANSPORT_WRITE_OPERATION_FTW",
                          formatOperation(op),
                          ftw.getAbsolutePath());
        }
    }
    
    protected void writeOperation( int op ) throws IOException
    {
        oos.writeInt(op);
        if ( log != null )
        {
            log.event(4,
                          "SOCKET_TRANSPORT_WRITE_OPERATION",
                          formatOperation(op));
        }
    }
    
    /**
     * Blocks until four bytes arrive and returns them as the operation code, unchecked; callers
     * compare it against the code they expect.
     */
    protected int readOperation() throws IOException
    {
        int rc = ois.readInt();
        if ( log != null )
        {
            log.event(4,
                          "SOCKET_TRANSPORT_READ_OPERATION",
                          formatOperation(rc));
        }
        return rc;
    }
    
    /**
     * Searches the ops table in a straight line and returns the matching name with the code in
     * hex. A code that is not in the table, such as 0, gives "UNKNOWN (0)".
     */
    protected String formatOperation( int op )
    {
        for ( int i = 0; i < ops.length; i++ )
        {
            if ( ops[ i ] == op )
            {
                return opNames[ i ]
                       + " (" + Integer.toHexString(op) + ")";
            }
        }
        return "UNKNOWN (" + Integer.toHexString(op) + ")";
    }
    
}
