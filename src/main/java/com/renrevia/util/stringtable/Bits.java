package com.renrevia.util.stringtable;

/**
 * utility to manipulate encoded longs containing two 32 bit ints
 */
public final class Bits
{

  public static final int RND1 = 1292383444;  // a big random number
  public static final int RND2 = 1415807346;  // a different random number
  public static final long LRND1 = -4962768465676381896L;
  public static final long LRND2 = 4437113781045784766L;  // another random long



  /** pack two unsigned 32bit ints into a long */
  public static long pair(int car,int cdr) {
    // The cdr is masked so its sign bits do not spill into the high half; pair(1, -1) gives
    // 0x00000001FFFFFFFF.
    return ((long)car << 32) | ((long)cdr & 0xFFFFFFFFL);
  }


  /** extract car element, the high int */
  public static int hi(long pair) {
    return (int) (pair >>> 32L);
  }

  /** extract cdr element, the low int */
  public static int lo(long pair) {
    return (int) (pair & 0xFFFFFFFFL);
  }

  /** return number of bits needed to represent range 0...i */
  public static int bits(int i) {
    int b;
    for (b = 1; (1 << b) < i; b++) {};
    return b;
  }
}
