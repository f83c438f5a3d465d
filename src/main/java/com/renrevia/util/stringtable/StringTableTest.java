/*
 * Loads a million strings into a shared IQStringHashList, then starts threads that each check
 * random ids in both directions. Each thread draws an id and checks that get returns the matching
 * "test_" string and that indexOf maps that string back to the id. Each thread then prints its
 * elapsed and average time.
 */
package com.renrevia.util.stringtable;

import com.renrevia.util.perf.MemoryUtil;

import java.util.Random;

public class StringTableTest extends Thread
{
  int _count;
  String _name;
  static IQStringHashList _st;

  StringTableTest(String name, int count) {
    _count = count;
    _name = name;
  }

  @Override
  public void run() {

    Random r = new Random();

    long start = System.currentTimeMillis();
    // Example: with 1000000 strings, size is 999998, so ids fall in 1..999997.
    int size = _st.size() - 2;
    for (int i=0; i<_count; i++) {
      int index = r.nextInt();
      index = index % size;
      // The remainder can be negative, so its sign is flipped; 0 becomes 1 because ids start at 1.
      if (index < 0) index *=-1;
      if (index == 0) index = 1;
      String shouldBe = "test_" + index;
      String val = _st.get(index);
      if (val == null || shouldBe.compareTo(val) != 0)
      {
        System.out.println("Error String not found: i=" + i + " Value=" + val +  " index=" + index);
      }

      // The value Index Check ....
      int id = _st.indexOf(shouldBe);
      if (id != index) System.out.println("Error Value not found: i=" + i + " Value=" + shouldBe +  " index=" + index + " id=" + id);

    }
    long end = System.currentTimeMillis();
    // The average is in microseconds per iteration, because the elapsed milliseconds are
    // multiplied by 1000.
    System.out.println(_name + " Elapsed Time = " + (end - start) + " average = " + ((end - start) * 1000.0) / _count);
  }
  public static void main (String [] args) {
    String fileName = args[0];
    int threadCount = Integer.parseInt(args[1]);
    int iterationCount = Integer.parseInt(args[2]);
    long start = System.currentTimeMillis();

    int ST_SIZE = 1000000;
    // Load a large number into the string table
    String[] data = new String[ST_SIZE];
    for (int i = 0; i < ST_SIZE; i++) {
      // Stores "test_" + (i+1), so the string with id k is "test_k", which is what run expects.
      data[i] = "test_" + (i + 1);
      data[i] = data[i];
    }
    _st =  new IQStringHashList(data.length * 2, data);
    data = null;
    long end = System.currentTimeMillis();
    System.out.println(" String table Load Elapsed Time = " + (end - start));
    long memInUse = 0;
    try {
      MemoryUtil.runGC();
      MemoryUtil.runGC();
      memInUse = MemoryUtil.usedMemory();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    System.out.println("Starting threads with " + memInUse);
    // Threads start only after _st is assigned, and starting a thread makes that write visible to
    // it.
    for (int i=0; i<threadCount; i++) {
      (new StringTableTest("Thread_" + i, iterationCount)).start();
    }
  }
}
