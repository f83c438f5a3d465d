/*
 * A BufferedInputStream whose clear() drops buffered but unread bytes by resetting count and pos,
 * so the next read refills from the wrapped stream.
 */
package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.BufferedInputStream;
import java.io.InputStream;

@CodeRevision("$Id: ControlledBufferedInputStream.java 42648 2012-06-18 15:50:10Z developer@vendor.example $")
public class ControlledBufferedInputStream extends BufferedInputStream {

  public ControlledBufferedInputStream(InputStream is) {
    super(is);
  }

  public ControlledBufferedInputStream(InputStream is, int bufferSize) {
    super(is, bufferSize);
  }

  public void clear() {
    count = 0;
    pos = 0;
  }
}
