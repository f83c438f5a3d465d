/*
 * Reads the zlib-wrapped deflate data in the file named by the first argument and writes the
 * inflated bytes to the file named by the second, copying through buffered streams 8192 bytes at a
 * time.
 */
package com.renrevia.util.io;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Command-line tool that inflates a deflate-compressed input file into an output file.
 */
@CodeRevision("$Id: UncompressFile.java 42648 2012-06-18 15:50:10Z build.user@vendor.example $")
public class UncompressFile {
  public static void main(String args[]) throws Exception {
    // With any other argument count, only the usage line is printed and main returns without
    // opening any file.
    if (args.length != 2) {
      System.err.println("usage: " + UncompressFile.class.getName() +
                         " inputfile outputfile");
    }
    else {
      FileInputStream fis = new FileInputStream(args[0]);
      BufferedInputStream bis = new BufferedInputStream(fis);
      InflaterInputStream iis = new InflaterInputStream(bis);
      try {
        OutputStream os = new FileOutputStream(args[1]);
        try {
          BufferedOutputStream bos = new BufferedOutputStream(os);
          int count;
          byte[] buf = new byte[8192];
          // read returns -1 only after the last inflated byte; a corrupt input throws instead, and
          // both finally blocks still close the output and then the input.
          while ( (count = iis.read(buf, 0, buf.length)) >= 0) {
            bos.write(buf, 0, count);
          }
          bos.flush();
          bos.close();
        } finally {
          os.close();
        }
      } finally {
        iis.close();
      }
    }
  }
}
