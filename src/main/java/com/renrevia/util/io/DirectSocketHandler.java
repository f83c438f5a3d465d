/*
 * Binds a SocketHandler to a plain socket by wrapping both socket streams in 8192-byte buffered
 * object streams. sendFile writes the FileTransferWrapper object, waits for the peer's operation
 * code and serves the file data only when that code is the request code; any other reply ends the
 * send with an IOException.
 */
package com.renrevia.util.io;

import com.renrevia.infra.trnsp.socket2.SocketHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;

public class DirectSocketHandler extends SocketHandler {

  public DirectSocketHandler(Socket socket) {
    try {
      oos = new TransferObjectOutputStream(new BufferedOutputStream(socket.getOutputStream(), 8192));
      ois = new TransferObjectInputStream(this, new BufferedInputStream(socket.getInputStream(), 8192));
      oos.flush(); // need to flush to get input stream to connect
      buf = new byte[8192];
    } catch (Exception ex) {
      // Any failure while opening the streams is rethrown unchecked, so construction never returns
      // a half-built handler.
      throw new RuntimeException("could not open socket streams", ex);
    }
  }

  public TransferObjectInputStream getObjectInputStream() {
    return ois;
  }

  public TransferObjectOutputStream getObjectOutputStream() {
    return oos;
  }

  public void sendFile(FileTransferWrapper ftw) throws Exception {
    oos.writeObject(ftw);
    // Flushing pushes the wrapper out of the buffer before readOperation blocks waiting for the
    // peer's answer.
    oos.flush();

    int request = readOperation();

    // operation code sent by the peer to request the file data
    if (request == 534266494) {
      handleFileRequest();
    }
    else {
      throw new IOException("handshake error");
    }
  }
}
