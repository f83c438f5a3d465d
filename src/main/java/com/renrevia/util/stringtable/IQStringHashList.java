/*
 * Maps each string of an IQStringList to its 1-based position with an open-addressed int table, so
 * lookups compare against the packed characters rather than holding String keys. The constructor
 * copies the strings through the superclass, sizes the table from the requested capacity, and then
 * puts every string with id i+1. put, indexOf and resize all probe through search, which stops
 * only at a match or an empty slot. Slot value 0 marks an empty slot, which is why ids start at 1
 * and get subtracts one.
 */
package com.renrevia.util.stringtable;

import java.io.Serializable;

public class IQStringHashList extends IQStringList implements Serializable

{

  private static final long serialVersionUID = 8100L;

  private final static boolean DEBUG = false;

  /**
   * Percentage of slots that may fill before put calls resize.
   */
  private final static int LOAD_FACTOR = 75;
  private final static int EMPTY = 0;
  private final static int BITS = 32;

  public int ncoll;
  public int ncall;

  private int[] hash;

  private int capacity;
  private int lbits;
  private int hbits;

  public IQStringHashList(int initialCapacity, String[] values) {
    super(initialCapacity, values);

    // Example: an initialCapacity of 8000 gives 10666 target slots, bits returns 14, so capacity
    // becomes 16384 and hbits becomes 18.
    lbits = Bits.bits(initialCapacity * 100 / LOAD_FACTOR);
    hbits = BITS - lbits;
    capacity = 1 << lbits;
    hash = new int[capacity];

    // create table
    for (int i = 0; i < values.length; i++) {
      String temp = getString(i);
      put(temp, i+1);
    }
    System.out.println("StringHashList("+ initialCapacity+")");
  }

  private void resize() {
    lbits++;
    hbits = BITS - lbits;
    capacity = 1 << lbits;
    hash = new int[capacity];
    // create table
    int size = _cOffsets.length - 1;
    for (int i = 0; i < size; i++) {
      String str = getString(i);
      int pos = search(str);
      // A string equal to an earlier one finds that earlier slot and keeps its id, so the first
      // occurrence wins.
      if (hash[pos] == EMPTY) hash[pos] = i + 1;
    }
  }

  // open addressing with double hashing; returns the slot holding str or the first empty one
  private int search(String str) {
    int code = str.hashCode();
    // Multiplying by RND1 and keeping the top lbits bits gives a slot in 0..capacity-1.
    int pos = (code * Bits.RND1) >>> hbits;
    // Forcing the step odd makes it coprime with the power-of-two capacity, so probing visits
    // every slot before repeating.
    int step = (1 | (code * Bits.RND2) >>> hbits);

    while (true) {
      if (hash[pos] == EMPTY) return pos;
      if (equals(hash[pos] - 1, str))	break;
      pos = (pos + step) % capacity;
    }
    return pos;
  }


  // put string, returning id
  final public int put(String str, int index) {
    int size = _cOffsets.length - 1;
    // The check counts the strings held by the list, not the occupied slots.
    if (size * 100 >= capacity * LOAD_FACTOR) {
      resize();
    }
    int pos = search(str);

    if (hash[pos] == EMPTY) {
      hash[pos] = index;
    }
    // Returns the id already stored for an equal string, otherwise the given index.
    return hash[pos];
  }


  final public int indexOf(String str) {
    int pos = search(str);
    // Found ids are 1-based, and -1 means the string is absent.
    int result = (hash[pos] != EMPTY)? hash[pos] : -1;
    return result;
  }


  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    for (int i =0; i < hash.length; i++) {
      if (hash[i] != EMPTY) {
        buffer.append(getString(hash[i] - 1));
        buffer.append("\n");
      }
    }
    return buffer.toString();
  }

  public final boolean contains(String str) {
    return (indexOf(str) != -1);
  }

  public int size() {
    return _cOffsets.length - 1;
  }

  /**
   * Takes a 1-based id as returned by indexOf, unlike getString, which is 0-based.
   */
  public String get(int index) {
    return getString(index - 1);
  }

  public static void main(String[] args) {
    int ST_SIZE = 4000;

    // Load a large number into the string table
    String[] data = new String[ST_SIZE];
    for (int i = 0; i < ST_SIZE; i++) {
      data[i] = "test_" + i;
      data[i] = data[i];
    }
    // Twice the string count gives 16384 slots for 4000 entries, so the table is about a quarter
    // full.
    IQStringHashList iqStringList = new IQStringHashList(data.length * 2, data);

    // Verify
    for (int i = 0; i < ST_SIZE; i++) {
      String temp = iqStringList.getString(i);
      if (temp.compareTo(data[i]) != 0) System.err.println("Error " + temp + " != " + data[i]);

    }

    // Array Get Elapsed Time
    long start = System.currentTimeMillis();
    for(int j = 0; j < 1000; j++) {
      for (int i = 0; i < data.length; i++) {
        String s = data[i];
      }
    }
    long end = System.currentTimeMillis();
    System.err.println("Get By Array Elapased Time =" + (end - start ));


    // iqStringList indexOf Elapsed Time
    start = System.currentTimeMillis();
    for(int j = 0; j < 1000; j++) {
      for (int i = 0; i < data.length; i++) {
        int  id = iqStringList.indexOf(data[i]);
        // Ids equal i+1 because the constructor puts string i with index i+1.
        if ( id != i + 1)        System.err.println("Error ids did not match");
      }
    }
    end = System.currentTimeMillis();
    System.err.println("Get by indexOf Elapased Time =" + (end - start ));

    System.out.println("Finished");
  }
}
