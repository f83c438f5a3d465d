package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

/**
 * Channel and buffer helpers.
 */
@CodeRevision("$Id$")
public class BufferUtils {

  /**
   * Copies count bytes from the source channel into the target channel, writing from position
   * on. The copy ends early if the source runs out first.
   */
  public static void transferData(ReadableByteChannel from, FileChannel to, long position, long count)
          throws IOException {
    long done = 0;
    while (done < count) {
      long n = to.transferFrom(from, position + done, count - done);
      if (n <= 0) {
        break;
      }
      done += n;
    }
  }
}
