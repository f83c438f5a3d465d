/*
 * Drives a timed multi-threaded check of StatQuantityBufferTest. Writer threads add quantities in
 * one-second buckets while reader threads query the same buffer, and main then compares the
 * buffer's answers with hand-computed expectations. All threads share the static buffer, barrier
 * and startTime. Main joins the barrier as one extra party, so its first await releases every
 * worker at once and its second waits until every worker has finished. Two rounds run, 5 buckets
 * and then 70, each with fresh thread objects after the buffer is reset.
 */
package com.renrevia.util.stat;

import java.util.EnumSet;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class StatTesterThread extends Thread {

    /**
     * Shared by every thread and handed to the buffer under test; StringBuilder has no locking of
     * its own, so every append in this class goes through log.
     */
    private static StringBuilder logBuff = new StringBuilder();

    /**
     * Appends one entry: a new line, the caller's thread id, then each argument's string form;
     * holding the builder's monitor keeps one entry's pieces from interleaving with another
     * thread's.
     */
    private static void log(Object... s) {
        synchronized (logBuff) {
            logBuff.append("\n").append(Thread.currentThread().getId()).append(":");

            for (Object s1 : s) {
                logBuff.append(s1);
            }
        }
    }
    /**
     * Set by main before threads start and read by all of them; startTime is the origin of the
     * one-second bucket numbering.
     */
    static StatQuantityBufferTest sqb;
    static CyclicBarrier barrier;
    static int numWriters;
    static int numReaders;
    static int numThreads;
    static long startTime;
    int numBuckets;
    boolean reader;

    public StatTesterThread(int numBuckets) {
        this.numBuckets = numBuckets;
    }

    public StatTesterThread(int numBuckets, boolean reader) {
        this.numBuckets = numBuckets;
        this.reader = reader;
    }

    @Override
    public void run() {

        // First rendezvous: every thread starts its bucket loop only when all workers and main
        // have arrived; an interrupt or broken barrier ends the thread without doing any work.
        try {
            barrier.await();
        } catch (InterruptedException ex) {
            return;
        } catch (BrokenBarrierException ex) {
            return;
        }

        if (reader) {
            getStats(sqb, numBuckets);
        } else {
            regression(sqb, numBuckets);
        }
        // Second rendezvous tells main this thread is done; main inspects the buffer only after
        // all parties arrive.
        try {
            barrier.await();
        } catch (InterruptedException ex) {
            return;
        } catch (BrokenBarrierException ex) {
            return;
        }
    }

    /**
     * Reader loop: in bucket i it runs i rounds of five queries, pausing 1 ms after each, then
     * waits for the next whole second, so query load grows with the bucket number as the writers'
     * load does; results are discarded.
     */
    public static void getStats(StatQuantityBufferTest sqb, int numBuckets) {
        for (int i = 0; i < numBuckets; i++) {
            log("Bucket num: ", Integer.toString(i));
            for (int j = 0; j < i; j++) {
                sqb.getScaleCountAverage(StatCounterBufferTest.Scale.MINUTE_SCALE, 58);
                yield();
                sleep(1);
                sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.MINUTE_SCALE, StatQuantityBufferTest.Extremum.MAX, 58);
                yield();
                sleep(1);
                sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.MINUTE_SCALE, StatQuantityBufferTest.Extremum.MIN, 58);
                yield();
                sleep(1);
                sqb.getScaleCount(StatCounterBufferTest.Scale.MINUTE_SCALE, 7, 5);
                yield();
                sleep(1);
                sqb.getScaleQuantityAverage(StatCounterBufferTest.Scale.MINUTE_SCALE, 53);
                sleep(1);
            }
            sleepUntilNextBucket();
        }
    }

    /**
     * Swallowing InterruptedException means an interrupt only cuts the current sleep short and the
     * caller carries on.
     */
    public static void sleep(long n) {
        try {
            Thread.sleep(n);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Sleeps to the next whole-second boundary measured from startTime. For example, 3250 ms after
     * start is 250 ms into bucket 3, giving a 750 ms sleep and waking at 4000 ms in bucket 4. The
     * before and after figures are logged to check alignment.
     */
    public static void sleepUntilNextBucket() {
        long now = System.currentTimeMillis();
        long numMillisIntoCurrentBucket = (now - startTime) % 1000;
        int bucketNumber = (int) ((now - startTime) / 1000);
        log("sleepUntilNextBucket sleep for: ", Long.toString(1000 - numMillisIntoCurrentBucket), " bucket number: ", Integer.toString(bucketNumber));
        sleep(1000 - numMillisIntoCurrentBucket);

        long newNow = System.currentTimeMillis();
        bucketNumber = (int) ((newNow - startTime) / 1000);
        log("sleepUntilNextBucket slept for: ", Long.toString(System.currentTimeMillis() - now), " bucket number: ", Integer.toString(bucketNumber));
    }

    /**
     * Writer loop: in bucket i it adds the value i exactly i times, so over 5 buckets one writer
     * makes 0+1+2+3+4 = 10 additions whose values sum to 1+4+9+16 = 30. Bucket i's additions fall
     * in second i only while the loop finishes within that second.
     */
    public static void regression(StatQuantityBufferTest sqb, int numBuckets) {
        for (int i = 0; i < numBuckets; i++) {
            log("Bucket num: ", Integer.toString(i));
            for (int j = 0; j < i; j++) {
                sqb.addQuantity(i, System.currentTimeMillis());
                yield();
                sleep(1);
            }
            sleepUntilNextBucket();
        }
    }

    /**
     * Runs five MINUTE_SCALE queries per numUnits entry, in the order count, count average, max,
     * min, quantity average, and asserts each against the next slot of results, so results needs
     * five values per entry. idx advances only after a query returns; a thrown exception is
     * printed and that check is skipped. The asserts act only when the JVM runs with assertions
     * enabled.
     */
    public static void printNumBack(StatQuantityBufferTest sqb, int[] numUnits, float[] results) {
        int idx = 0;

        log("$$$$ printNumBack");
        for (int i = 0; i < numUnits.length; i++) {
            try {
                long l = sqb.getScaleCount(StatCounterBufferTest.Scale.MINUTE_SCALE, numUnits[i]);
                log("getGroupCountByScale numBack: " + numUnits[i] + " returned: " + l);
                log("##supposed to return: " + results[idx]);
                assert (Math.abs(results[idx] - l) < 1e-06);
                idx++;
            } catch (Exception e) {
                System.err.println("getGroupByScale threw exception " + e);
            }
            try {
                float l = sqb.getScaleCountAverage(StatCounterBufferTest.Scale.MINUTE_SCALE, numUnits[i]);
                float adjusted = results[idx];
                log("getMinuteCountAverage numBack: " + numUnits[i] + " returned: " + l);
                log("####supposed to return: " + results[idx]);
                log("difference: " + (Math.abs(results[idx] - l)));
                log("percentage error: " + (float) Math.abs((results[idx] - l) * 100.0 / l));
                // Count averages get a relative tolerance of 0.5% of the expected value, not the
                // fixed 1e-06 used elsewhere.
                assert (Math.abs(results[idx] - l) < (.005 * (Math.abs(adjusted))));
                idx++;
            } catch (Exception e) {
                System.err.println("getGroupAverageByScale threw exception " + e);
            }
            try {
                int l = sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.MINUTE_SCALE, StatQuantityBufferTest.Extremum.MAX, numUnits[i]);
                log("getMinuteMax numBack: " + numUnits[i] + " returned: " + l);
                log("##supposed to return: " + results[idx]);
                assert (Math.abs(results[idx] - l) < 1e-06);
                idx++;
            } catch (Exception e) {
                System.err.println("getMinuteMax threw exception " + e);
            }
            try {
                int l = sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.MINUTE_SCALE, StatQuantityBufferTest.Extremum.MIN, numUnits[i]);
                log("getMinuteMin numBack: " + numUnits[i] + " returned: " + l);
                log("##supposed to return: " + results[idx]);
                assert (Math.abs(results[idx] - l) < 1e-06);
                idx++;
            } catch (Exception e) {
                System.err.println("getMinuteMin threw exception " + e);
            }
            try {
                float l = sqb.getScaleQuantityAverage(StatCounterBufferTest.Scale.MINUTE_SCALE, numUnits[i]);
                log("getMinuteQuantityAverage numBack: " + numUnits[i] + " returned: " + l);
                log("##supposed to return: " + results[idx]);
                assert (Math.abs(results[idx] - l) < 1e-06);
                idx++;
            } catch (Exception e) {
                System.err.println("getMinuteQuantityAverage threw exception " + e);
            }
        }
    }

    public void setNumBuckets(int numBuckets) {
        this.numBuckets = numBuckets;
    }

    public static void printNow() {
        long now = System.currentTimeMillis();

        long elapsed = now - sqb.getStartTime();
        log("now is: " + elapsed);
        log("NumBuckets elapsed: " + elapsed / 1000);
    }

    public static void main(String... args) {

        // Without exactly two arguments, the usage line is printed and 15 writers and 3 readers
        // are used.
        if (args.length != 2) {
            System.out.println("Usage: StatTesterThread numWriters numReaders");
            numWriters = 15;
            numReaders = 3;
        } else {
            numWriters = Integer.parseInt(args[0]);
            numReaders = Integer.parseInt(args[1]);
        }

        numThreads = numWriters + numReaders;
        StatTesterThread[] writerThreads = new StatTesterThread[numWriters];
        StatTesterThread[] readerThreads = new StatTesterThread[numReaders];

        // One extra party for main; a CyclicBarrier resets after each trip, so this one instance
        // serves both awaits of both rounds.
        barrier = new CyclicBarrier(numThreads + 1);

        for (int i = 0; i < numWriters; i++) {
            writerThreads[i] = new StatTesterThread(5);
        }
        for (int i = 0; i < numReaders; i++) {
            readerThreads[i] = new StatTesterThread(5, true);
        }
        EnumSet<StatCounterBufferTest.Scale> includes = EnumSet.allOf(StatCounterBufferTest.Scale.class);
        sqb = new StatQuantityBufferTest(includes);
        // The buffer writes its own log lines into the same builder, so its messages appear among
        // the threads' entries.
        StatQuantityBufferTest.setLogBuff(logBuff);
        startTime = sqb.getStartTime();

        for (int i = 0; i < numWriters; i++) {
            writerThreads[i].start();
        }
        for (int i = 0; i < numReaders; i++) {
            readerThreads[i].start();
        }

        try {
            // The first await releases the workers; the second returns only after each has
            // finished its buckets.
            int arrivalIdx = barrier.await();
            arrivalIdx = barrier.await();
        } catch (InterruptedException ex) {
            return;
        } catch (BrokenBarrierException ex) {
            return;
        }
        sqb.dumpBuffers();
        int[] numUnits = {5, 10};
        // With 5 buckets and 5 units: count 10 per writer, average 10/5 = 2 per writer, max 4, min
        // 1, quantity average 30/10 = 3. The entries for 10 units expect the same magnitudes
        // negated.
        float[] r1 = {10f * numWriters, 2f * numWriters, 4f, 1f, 3f, -10f * numWriters, -2f * numWriters, -4f, -1f, -3f};
        printNumBack(sqb, numUnits, r1);

        // A Thread can be started only once, so the second round builds new objects; reset and a
        // fresh startTime restart bucket numbering at zero.
        for (int i = 0; i < numWriters; i++) {
            writerThreads[i] = new StatTesterThread(70);
        }
        for (int i = 0; i < numReaders; i++) {
            readerThreads[i] = new StatTesterThread(70, true);
        }
        sqb.reset();
        startTime = sqb.getStartTime();

        for (int i = 0; i < numWriters; i++) {
            writerThreads[i].start();
        }
        for (int i = 0; i < numReaders; i++) {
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
        printNow();
        sqb.dumpBuffers();
        // Last 5 of 70 buckets (65..69): count 335 per writer, average 67, max 69, min 65,
        // quantity average 22455/335 ≈ 67.029854. Last 10 (60..69): 645, 64.5, 69, 60 and
        // 41685/645 ≈ 64.62791.
        float[] r2 = {335f * numWriters, numWriters * 67f, 69, 65, 67.029854f, numWriters * 645f, numWriters * 64.5f, 69, 60, 64.62791f};
        printNumBack(sqb, numUnits, r2);
        //Verify hour scale
        assert (sqb.getScaleCount(StatCounterBufferTest.Scale.HOUR_SCALE) == 2370 * numWriters);
        // Hour-scale expectations cover buckets 10..69: 10+…+69 = 2370 per writer, min 10, and the
        // sum of squares over the count, 111610/2370 ≈ 47.092827. Two units back, and all
        // DAY_SCALE checks, expect the whole run 0..69 negated: -2415 per writer, max -69, min -1,
        // and 111895/2415 ≈ 46.333332 with a minus sign. The float averages are compared exactly.
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.HOUR_SCALE, StatQuantityBufferTest.Extremum.MAX) == 69);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.HOUR_SCALE, StatQuantityBufferTest.Extremum.MIN) == 10);
        assert (sqb.getScaleQuantityAverage(StatCounterBufferTest.Scale.HOUR_SCALE) == 47.092827f);
        assert (sqb.getScaleCount(StatCounterBufferTest.Scale.HOUR_SCALE, 1) == 2370 * numWriters);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.HOUR_SCALE, StatQuantityBufferTest.Extremum.MAX, 1) == 69);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.HOUR_SCALE, StatQuantityBufferTest.Extremum.MIN, 1) == 10);
        assert (sqb.getScaleQuantityAverage(StatCounterBufferTest.Scale.HOUR_SCALE, 1) == 47.092827f);
        assert (sqb.getScaleCount(StatCounterBufferTest.Scale.HOUR_SCALE, 2) == -2415 * numWriters);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.HOUR_SCALE, StatQuantityBufferTest.Extremum.MAX, 2) == -69);
        int hourMaxMin = sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.HOUR_SCALE, StatQuantityBufferTest.Extremum.MIN, 2);
        log("hourMaxMin computed: " + hourMaxMin);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.HOUR_SCALE, StatQuantityBufferTest.Extremum.MIN, 2) == -1);
        assert (sqb.getScaleQuantityAverage(StatCounterBufferTest.Scale.HOUR_SCALE, 1, 2) == -46.333332f);
        //Verify DAY scale
        assert (sqb.getScaleCount(StatCounterBufferTest.Scale.DAY_SCALE) == -2415 * numWriters);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.DAY_SCALE, StatQuantityBufferTest.Extremum.MAX) == -69);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.DAY_SCALE, StatQuantityBufferTest.Extremum.MIN) == -1);
        assert (sqb.getScaleQuantityAverage(StatCounterBufferTest.Scale.DAY_SCALE) == -46.333332f);
        assert (sqb.getScaleCount(StatCounterBufferTest.Scale.DAY_SCALE, 1) == -2415 * numWriters);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.DAY_SCALE, StatQuantityBufferTest.Extremum.MAX, 1) == -69);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.DAY_SCALE, StatQuantityBufferTest.Extremum.MIN, 1) == -1);
        assert (sqb.getScaleQuantityAverage(StatCounterBufferTest.Scale.DAY_SCALE, 1) == -46.333332f);
        assert (sqb.getScaleCount(StatCounterBufferTest.Scale.DAY_SCALE, 2) == -2415 * numWriters);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.DAY_SCALE, StatQuantityBufferTest.Extremum.MAX, 2) == -69);
        assert (sqb.getScaleMaxOrMin(StatCounterBufferTest.Scale.DAY_SCALE, StatQuantityBufferTest.Extremum.MIN, 2) == -1);
        assert (sqb.getScaleQuantityAverage(StatCounterBufferTest.Scale.DAY_SCALE, 2) == -46.333332f);

        log("quantityAverage " + sqb.getScaleCountAverage(StatCounterBufferTest.Scale.MINUTE_SCALE, 2, 3));
        log("quantityAverage " + sqb.getScaleCountAverage(StatCounterBufferTest.Scale.HOUR_SCALE, 2, 1));
        assert (sqb.getScaleCountAverage(StatCounterBufferTest.Scale.MINUTE_SCALE, 2, 3) == 133f * numWriters);
        // The HOUR_SCALE count average must be within 0.01 of -4140 × numWriters × 70 divided by
        // the seconds actually elapsed. numUnitsElapsed divides the matching product 289800 ×
        // numWriters (4140 × 70) by the returned average to show the unit count the buffer used.
        float scaleCntAvg = sqb.getScaleCountAverage(StatCounterBufferTest.Scale.HOUR_SCALE, 2, 1);
        float computedNumUnitsElapsed = ((float) (System.currentTimeMillis() - startTime)) / 1000f;
        float numUnitsElapsed = 289800f * numWriters / scaleCntAvg;
        log("scaleCntAvg: ", Float.toString(scaleCntAvg), " numUnitsElapsed(70 expected): ", Float.toString(numUnitsElapsed), " computedUnitsElapsed: ", Float.toString(computedNumUnitsElapsed));
        float computedScaleCntAvg = (-4140f * numWriters * 70f) / computedNumUnitsElapsed;
        log("computed: ", Float.toString(computedScaleCntAvg), " test program: ", Float.toString(scaleCntAvg));
        log("difference: ", Float.toString(scaleCntAvg - computedScaleCntAvg));
        // Printed before the last assertion so the log appears even if that check fails; an
        // earlier failing assertion ends main first.
        System.out.println(logBuff.toString());
        assert (java.lang.Math.abs(scaleCntAvg - computedScaleCntAvg) < .01);
    }
}
