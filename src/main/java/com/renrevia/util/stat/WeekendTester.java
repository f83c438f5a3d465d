/*
 * Runs a five-minute soak test against StatQuantityBuffer. Writer threads add random quantities in
 * batches of 10,000 until a shared cutoff, each counting its successful additions, while reader
 * threads issue MINUTE_SCALE queries until the same cutoff. Workers and main meet on a barrier
 * twice, once to start together and once after finishing, and each worker marks its slot in a
 * completion array. Main then reports how many finished, prints the summed writer count beside the
 * buffer's six-unit DAY_SCALE count, and asserts their magnitudes match.
 */
package com.renrevia.util.stat;

import java.util.EnumSet;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Concurrent load test of the actual quantity buffer.
 */
public class WeekendTester extends Thread {

    private static StringBuilder logBuff = new StringBuilder();

    private static void log(Object... s) {
        synchronized (logBuff) {
            logBuff.append("\n").append(Thread.currentThread().getId()).append(":");

            for (Object s1 : s) {
                logBuff.append(s1);
            }
        }
    }
    /**
     * Sum of all writers' successful additions, added once per writer when its loop ends.
     */
    private static AtomicLong countSum = new AtomicLong(0L);
    /**
     * Holds the running count for the thread executing run; regression sets it and run reads it
     * back on that same thread.
     */
    private ThreadLocal<Long> localData;
    private static StatQuantityBuffer sqb;
    private static CyclicBarrier barrier;
    private static int numWriters;
    private static int numReaders;
    private static int numThreads;
    private static long startTime;
    /**
     * Each worker sets only its own index; main reads these after the second barrier trip, which
     * orders the workers' writes before its reads.
     */
    private static boolean[] completedWriters;
    private static boolean[] completedReaders;
    private boolean reader;
    private int idx;

    public WeekendTester(boolean reader, int idx) {
        this.reader = reader;
        this.idx = idx;
        localData = new ThreadLocal<Long>();
    }

    @Override
    public void run() {

        try {
            barrier.await();
        } catch (InterruptedException ex) {
            return;
        } catch (BrokenBarrierException ex) {
            return;
        }

        if (reader) {
            getStats(sqb);
        } else {
            regression(sqb);
            countSum.addAndGet(localData.get());
        }

        if (reader) {
            completedReaders[idx] = true;
        } else {
            completedWriters[idx] = true;
        }

        try {
            barrier.await();
        } catch (InterruptedException ex) {
            return;
        } catch (BrokenBarrierException ex) {
            return;
        }
        if (reader) {
            System.out.println("reader " + idx + " completed");
        } else {
            System.out.println("writer " + idx + " completed");
        }
    }

    public void getStats(StatQuantityBuffer sqb) {
        // Readers repeat 10,000 rounds of five queries between cutoff checks, so they can run up
        // to one batch past the cutoff; exceptions are printed and the loop continues.
        while (System.currentTimeMillis() < cutoff) {
            for (int j = 0; j < 10000; j++) {
                try {
                    sqb.getScaleCountAverage(StatCounterBuffer.Scale.MINUTE_SCALE, 58);
                    yield();
                    sqb.getScaleMaxOrMin(StatCounterBuffer.Scale.MINUTE_SCALE, StatQuantityBuffer.Extremum.MAX, 58);
                    yield();
                    sqb.getScaleMaxOrMin(StatCounterBuffer.Scale.MINUTE_SCALE, StatQuantityBuffer.Extremum.MIN, 58);
                    yield();
                    sqb.getScaleCount(StatCounterBuffer.Scale.MINUTE_SCALE, 7, 5);
                    yield();
                    sqb.getScaleQuantityAverage(StatCounterBuffer.Scale.MINUTE_SCALE, 53);
                } catch (Exception e) {
                    System.out.println("getStats idx: " + idx + " exception e: " + e);
                }
            }
        }
    }
    /**
     * timeout must stay declared above cutoff, because cutoff's initializer reads it. cutoff is
     * fixed at class initialization, before main builds any threads, so the five minutes count
     * from then, not from the barrier release.
     */
    private static long timeout = 60 * 5 * 1000L; // 5 minutes
    private static long cutoff = System.currentTimeMillis() + timeout;

    public void regression(StatQuantityBuffer sqb) {
        Long count = new Long(0);
        // Set before the loop, so run can unbox a count of 0 even if the cutoff has already
        // passed.
        localData.set(count);
        while (System.currentTimeMillis() < cutoff) {
            for (int j = 0; j < 10000; j++) {
                try {
                    // Values range from 0 to 26; the count rises only when addQuantity returns, so
                    // a thrown addition is not counted.
                    sqb.addQuantity((int) (Math.random() * 27), System.currentTimeMillis());
                    count = count.longValue() + 1;
                    localData.set(count);
                } catch (Exception e) {
                    System.out.println("regression idx: " + idx + " exception e: " + e);
                }
                yield();
            }
        }
    }

    public static void sleep(long n) {
        try {
            Thread.sleep(n);
        } catch (InterruptedException e) {
        }
    }

    public static void main(String... args) {

        if (args.length != 2) {
            System.out.println("Usage: WeekendTester numWriters numReaders");
            numWriters = 15;
            numReaders = 3;
        } else {
            numWriters = Integer.parseInt(args[0]);
            numReaders = Integer.parseInt(args[1]);
        }
        startTime = System.currentTimeMillis();
        completedWriters = new boolean[numWriters];
        completedReaders = new boolean[numReaders];
        numThreads = numWriters + numReaders;
        WeekendTester[] writerThreads = new WeekendTester[numWriters];
        WeekendTester[] readerThreads = new WeekendTester[numReaders];

        // Main is the extra party; its two awaits start all workers and then wait for all of them
        // to finish.
        barrier = new CyclicBarrier(numThreads + 1);
        for (int i = 0; i < numWriters; i++) {
            writerThreads[i] = new WeekendTester(false, i);
        }
        for (int i = 0; i < numReaders; i++) {
            readerThreads[i] = new WeekendTester(true, i);
        }
        EnumSet<StatCounterBuffer.Scale> includes = EnumSet.allOf(StatCounterBuffer.Scale.class);
        sqb = new StatQuantityBuffer(includes);
        startTime = sqb.getStartTime();

        for (int i = 0; i < numWriters; i++) {
            System.out.println("launching writer thread: " + i);
            writerThreads[i].start();
        }
        for (int i = 0; i < numReaders; i++) {
            System.out.println("launching reader thread: " + i);
            readerThreads[i].start();
        }


        try {
            int arrivalIdx = barrier.await();
            arrivalIdx = barrier.await();
        } catch (InterruptedException ex) {
            return;
        } catch (BrokenBarrierException ex) {
            return;
        }
        // A worker that left on an interrupt or a broken barrier never set its flag, so it is
        // reported as not completed.
        int numCompletedWriters = 0;
        for (boolean b : completedWriters) {
            if (b) {
                numCompletedWriters++;
            }
        }
        int numCompletedReaders = 0;
        for (boolean b : completedReaders) {
            if (b) {
                numCompletedReaders++;
            }
        }

        if (numCompletedReaders == numReaders) {
            System.out.println("All readers completed.");
        } else {
            System.out.println("Only " + numCompletedReaders + " readers completed out of " + numReaders + " launched.");
        }
        if (numCompletedWriters == numWriters) {
            System.out.println("All writers completed");
        } else {
            System.out.println("Only " + numCompletedWriters + " writers completed out of " + numWriters + " launched.");
        }

        System.out.println("TOTAL COUNT: " + countSum);
        System.out.println("BUFFER COUNT: " + sqb.getScaleCount(StatCounterBuffer.Scale.DAY_SCALE, 6));
        // Compares the absolute value of the buffer count with the writers' total; this check runs
        // only with assertions enabled.
        assert (java.lang.Math.abs(sqb.getScaleCount(StatCounterBuffer.Scale.DAY_SCALE, 6)) == countSum.get());

        System.out.println(logBuff);
    }
}
