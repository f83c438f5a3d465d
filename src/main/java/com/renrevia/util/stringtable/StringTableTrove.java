/*
 * Uses the same id scheme as StringTable, with ids from 1, but keeps them in a Trove int map,
 * which is not synchronized, so every map access holds the map's own lock. setValue takes the
 * object lock and then the map lock, while indexOf takes only the map lock.
 */
package com.renrevia.util.stringtable;

import gnu.trove.TObjectIntHashMap;

public class StringTableTrove
{
  private String[] _data;
  private TObjectIntHashMap _map;

  private int _currentIndex;
  private int _growthFactor;

  public StringTableTrove (int capacity, int growthFactor) {
    _data = new String[capacity];
    _growthFactor = growthFactor;
    _currentIndex = 1;
    _map = new TObjectIntHashMap();
  }

  public int size() {
    return _currentIndex;
  }

  public int indexOf(String data) {
    int rc = 0;
    synchronized (_map) {
      // A result of 0 counts as absent, since no stored id is 0.
      rc = _map.get(data);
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
      // Rechecked under the object lock so that concurrent puts of one string get a single id.
      rc = indexOf(data);
      if (rc > 0) {
        return rc;
      }
      if (_currentIndex >= _data.length) {
        // Need to grow Array
        String[] temp = new String[_data.length + _growthFactor];
        System.arraycopy(_data, 0, temp, 0, _data.length);
        _data = temp;
      }
      _data[_currentIndex] = data;
      rc = _currentIndex++;
      synchronized (_map) {
        _map.put(data, rc);
      }
    }
    return rc;
  }
}
