/*
 * Assigns each distinct string a stable int id starting at 1, using the map for string-to-id and a
 * growing array for id-to-string. put checks the map first and takes the object lock only in
 * setValue, which checks again so that two threads adding the same string get one id.
 */
package com.renrevia.util.stringtable;

import java.util.concurrent.ConcurrentHashMap;

public class StringTable
{
  private String[] _data;
  private ConcurrentHashMap<String,Integer> _map;

  private int _currentIndex;
  private int _growthFactor;

  public StringTable (int capacity, int growthFactor) {
    _data = new String[capacity];
    _growthFactor = growthFactor;
    _currentIndex = 1;
    _map = new ConcurrentHashMap<String,Integer>();
  }

  public int size() {
    // Returns the next id to be assigned, which is one more than the number of stored strings.
    return _currentIndex;
  }

  public int indexOf(String data) {
    int rc = 0;
    Integer index = _map.get(data);
    if (index != null) {
      rc = index.intValue();

    } else {
      rc = 0;
    }

    return rc;
  }

  public int put(String data) {
    int rc = 0;

    rc = indexOf(data);

    if (rc <= 0) {
      rc = setValue(data);
    }
    return rc;
  }

  public String get(int id) {

    String rv = null;
    if (id < _currentIndex && id > 0) {
      synchronized (this) {
        rv = _data[id];
      }
    }
    return rv;
  }

  private int setValue (String data) {
    int rc = 0;
    synchronized (this) {
      // Rechecked under the lock because another thread may have added the string after put's
      // unlocked lookup.
      Integer existing = _map.get(data);
      if (existing != null) {
        return existing.intValue();
      }
      if (_currentIndex >= _data.length) {
        // Need to grow Array
        String[] temp = new String[_data.length + _growthFactor];
        System.arraycopy(_data, 0, temp, 0, _data.length);
        _data = temp;
      }
      _data[_currentIndex] = data;
      rc = _currentIndex++;

      _map.put(data, new Integer(rc));
    }
    return rc;
  }
}
