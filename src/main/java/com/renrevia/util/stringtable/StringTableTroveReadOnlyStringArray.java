/*
 * Wraps a caller-supplied array as a fixed string table, indexing entries from position 1 so that
 * ids match array positions and 0 stays unused. Nothing is added after construction, so no locking
 * is used.
 */
package com.renrevia.util.stringtable;

import gnu.trove.TObjectIntHashMap;

public class StringTableTroveReadOnlyStringArray
{
  private String[] _data;
  private TObjectIntHashMap _map;

  private int _currentIndex;

  public StringTableTroveReadOnlyStringArray (String [] values) {
  
	_data = values;
    _currentIndex = values.length;
    _map = new TObjectIntHashMap();
    int capacity = values.length;
    for (int i = 1; i < capacity; i++) {
      // A repeated string keeps the id of its last occurrence, since each later put overwrites the
      // earlier one.
      _map.put(values[i], i);
    }
  }

  public int size() {
    return _currentIndex;
  }

  public int indexOf(String data) {
    int rc = 0;
    rc = _map.get(data);
    return rc;
  }

  public String get(int id) {

    String rv = null;
    if (id < _currentIndex && id > 0) {
        rv = _data[id];
    }
    return rv;
  }

}
