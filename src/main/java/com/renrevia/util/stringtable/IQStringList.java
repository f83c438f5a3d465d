/*
 * Packs an array of strings into one char array plus an offsets array, so string i occupies _cData
 * from _cOffsets[i] up to _cOffsets[i+1]. Strings are read back by 0-based index with getString,
 * or compared in place with equals without building a String.
 */
package com.renrevia.util.stringtable;

import java.io.Serializable;

public class IQStringList implements Serializable

{

  private static final long serialVersionUID = 8100L;

  char [] _cData;
  int []  _cOffsets;
  int _cIndex = 0;


  public IQStringList(int initialCapacity, String[] values) {

    init(values);
  }

  public IQStringList( String[] values) {

    init(values);
  }

  private void init(String [] values) {
    int cSize = 0;
    int capacity = values.length;
    for (int i = 0; i < capacity; i++) {
      // Null entries are replaced in the caller's array with an empty string, which gives them
      // zero length.
      if (values[i] == null) values[i] = "";
      cSize += values[i].length();
    }
    _cData = new char[cSize];
    _cOffsets = new int[capacity + 1];
    int length;
    for (int i = 0; i < capacity; i ++) {
      length = values[i].length();
      values[i].getChars(0, length, _cData, _cIndex);
      _cOffsets[i] = _cIndex;
      _cIndex+=length;
    }

    // The final sentinel offset lets every index, including the last, get its length as the next
    // offset minus its own.
    _cOffsets[capacity] = _cIndex;

  }


  protected final  boolean equals (int index, String str){
    int size = _cOffsets.length - 1;
    if (index < 0 || index >= size) throw new IndexOutOfBoundsException();
    int end = _cOffsets[index + 1];
    int start = _cOffsets[index];
    // A length mismatch rejects the string without scanning any characters.
    if (str.length()!=end- start ) return false;
    for (int i = start; i < end; i++) {
      if (_cData[i] != str.charAt(i - start)) return false;
    }
    return true;
  }

  public String getString(int index) {
    int cIndex = _cOffsets[index];
    int length = _cOffsets[index + 1] - _cOffsets[index];

    return new String(_cData,cIndex,length);
  }


  public int hashIt(int index){
    int h = 0;
    int off = _cOffsets[index];
    char val[] = _cData;
    int len = _cOffsets[index + 1] - _cOffsets[index];
    for (int i = 0; i < len; i++) {
      // Uses the same polynomial as String.hashCode, computed from the packed chars.
      h = 31*h + val[off++];
    }

    return h;
  }


}
