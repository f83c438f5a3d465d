/*
 * Keeps per-bucket quantity statistics on top of the inherited per-bucket counters: for each
 * included time scale there is a ring of COUNT, MAX, MIN and SUM slots, and COUNT is the same
 * array the counter class maintains. addQuantity takes the write lock, builds the rings on first
 * use, lets the inherited incrementCount(now) record the event, and then folds the quantity into
 * the current slot of every included scale. The getScale* queries first call updateBuffers() and
 * pass its time to the grouped or full-count readers, which walk the ring backwards under the read
 * lock. A result is negated when its window reaches back before startTime, and NO_COUNTS is
 * returned when no slot in the window holds a count. The static and private methods drive these
 * paths with scripted, threaded and timing workloads.
 */
package com.renrevia.util.stat;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class StatQuantityBufferTest extends StatCounterBufferTest
{

    /**
     * The values are Object because SUM rings are long[] while COUNT, MAX and MIN are int[], so
     * readers cast according to the Stat. The map stays null until createQuantityBuffers runs, and
     * the grouped readers return NO_COUNTS while it is null.
     */
    protected EnumMap<Scale, EnumMap<Stat, Object>> quantityBuffers; // scale -> (stat -> buffer)

    /**
     * Returned by the readers when a window holds no counts, when the rings do not exist yet, or
     * when a group argument is below 1.
     */
    public static final int NO_COUNTS = -100;

    /**
     * Set from the first argument of main3 and used there as a loop bound.
     */
    static private int NUM_THREADS;

    // ===========================================
    // =======     Inner Enums         ===========
    // ===========================================
    protected static enum Stat

    {
        /**
         * Each constant names one ring per scale, and init is the value blankBuffer writes into
         * every slot. MAX starts at Integer.MIN_VALUE and MIN at Integer.MAX_VALUE, so the first
         * Math.max or Math.min in addNewQuantity replaces the starting value; COUNT and SUM start
         * at 0.
         */
        COUNT(0), MAX(Integer.MIN_VALUE), MIN(Integer.MAX_VALUE), SUM(0), ;

        /**
         * This value also seeds the running extremum in getGroupedMaxOrMin and
         * getFullCountMaxOrMin before any bucket is folded in.
         */
        public final int init; // initial value

        private Stat(int init)
        {
            this.init = init;
        }

    }

    /**
     * Chooses which of the MAX and MIN rings the max-or-min readers scan, and whether they combine
     * values with Math.max or Math.min.
     */
    public static enum Extremum
    {
        MAX, MIN
    }

    // ===========================================
    // =======        TEST                  ======
    // ===========================================
    private static void sleepFor(int sleep)
    {
        // Any exception from the sleep, including an interrupt, is caught and ignored, so the
        // endless worker loops keep running.
        try
        {
            Thread.sleep(sleep);
        }
        catch (Exception ex)
        {}
    }

    /**
     * Producer loop for timeTest: it never ends, and each pass waits a random 0 to 1000 ms (the
     * +0.5 rounds to the nearest millisecond), then adds a quantity stamped with the wall clock.
     */
    private void addCounts()
    {
        while (true)
        {
            int sleepTime = (int) ((Math.random() * 1000) + 0.5);
            log("addCounts:  sleepTime is ", Integer.toString(sleepTime));
            sleepFor(sleepTime);
            // Math.random() is below 1, so the cast yields a quantity from 1 to 10 inclusive.
            int quantity = (int) (Math.random() * 10 + 1);
            long now = System.currentTimeMillis();
            log("addCounts addQuantity: ", Integer.toString(quantity), " offset: ", Long.toString(now - startTime));
            addQuantity(quantity, now);
        }
    }

    /**
     * Consumer loop for timeTest: it never ends, and each pass waits a random 0 to 3000 ms, dumps
     * the minute ring, and queries max, min and average at the minute and hour scales for every
     * pairing of group size and group count, which is 5 × 4 = 20 pairings per pass.
     */
    private void stat()
    {
        int[] numUnits = new int[] { 1, 5, 10, 15, 20 };
        int[] numBuckets = new int[] { 1, 2, 5, 10 };

        while (true)
        {
            int sleepTime = (int) ((Math.random() * 3000) + 0.5);
            log(">>>>>>>>>>>>>>>stat:  sleepTime is ", Integer.toString(sleepTime));
            sleepFor(sleepTime);
            log("stat:  minuteRingIdx: ", Integer.toString(bufferIdx[Scale.MINUTE_SCALE.idx]));
            dumpBuffers();
            for (int i = 0; i < numUnits.length; i++)
            {
                for (int j = 0; j < numBuckets.length; j++)
                {
                    // These defaults are what gets logged for a query that throws below.
                    float avg = -1.0f;
                    long max = -1;
                    long min = Integer.MAX_VALUE;

                    log("((((((((( minuteBufferIdx is ", Integer.toString(bufferIdx[Scale.MINUTE_SCALE.idx]));
                    // A failing minute max or min query skips the rest of this pairing, including
                    // the hour queries, through continue; a failing average only logs and falls
                    // through.
                    try
                    {
                        // A pairing whose product exceeds the scale's numBuckets makes
                        // getGroupedMaxOrMin throw IllegalArgumentException, which lands in the
                        // catch.
                        max = getScaleMaxOrMin(Scale.MINUTE_SCALE, Extremum.MAX, numUnits[i], numBuckets[j]);
                    }
                    catch (Exception ex)
                    {
                        log("getMinuteMax threw: ", ex.toString());
                        continue;
                    }
                    try
                    {
                        min = getScaleMaxOrMin(Scale.MINUTE_SCALE, Extremum.MIN, numUnits[i], numBuckets[j]);
                    }
                    catch (Exception ex)
                    {
                        log("getMinuteMin threw: " + ex.toString());
                        continue;
                    }
                    try
                    {
                        avg = getScaleQuantityAverage(Scale.MINUTE_SCALE, numUnits[i], numBuckets[j]);
                    }
                    catch (Exception ex)
                    {
                        log("getMinuteAvg threw: " + ex.toString());
                    }
                    log("getMinuteMax: numUnitsInGroup: ", Integer.toString(numUnits[i]), " numUnitsBack: ",
                            Integer.toString(numBuckets[j]) + " max: " + max);
                    log("getMinuteMin: numUnitsInGroup: ", Integer.toString(numUnits[i]), " numUnitsBack: ",
                            Integer.toString(numBuckets[j]) + " min: " + min);
                    log("getMinuteAvg: numUnitsInGroup: ", Integer.toString(numUnits[i]), " numUnitsBack: ",
                            Integer.toString(numBuckets[j]) + " avg: " + avg);

                    try
                    {
                        max = getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MAX, numUnits[i], numBuckets[j]);
                    }
                    catch (Exception ex)
                    {
                        log("getHourMax threw: " + ex.toString());
                        continue;
                    }
                    try
                    {
                        min = getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MIN, numUnits[i], numBuckets[j]);
                    }
                    catch (Exception ex)
                    {
                        log("getHourMin threw: " + ex.toString());
                        continue;
                    }
                    try
                    {
                        avg = getScaleQuantityAverage(Scale.HOUR_SCALE, numUnits[i], numBuckets[j]);
                    }
                    catch (Exception ex)
                    {
                        log("getHourAvg threw: " + ex.toString());
                    }
                    log("getHourMax: numUnitsInGroup: " + numUnits[i] + " numUnitsBack: " + numBuckets[j] + " max: "
                            + max);
                    log("getHourMin: numUnitsInGroup: " + numUnits[i] + " numUnitsBack: " + numBuckets[j] + " min: "
                            + min);
                    log("getHourAvg: numUnitsInGroup: " + numUnits[i] + " numUnitsBack: " + numBuckets[j] + " avg: "
                            + avg);

                    // The argument-free overloads ask for one group of one unit, which goes
                    // through the full-count path over the minute ring when that ring exists.
                    try
                    {
                        max = getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MAX);
                        min = getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MIN);
                        avg = getScaleQuantityAverage(Scale.HOUR_SCALE);
                    }
                    catch (Exception ex)
                    {
                        System.err.println("getHourMaxOrMin threw: " + ex);
                    }
                    log("getHourMaxOrMin max returned: " + max);
                    log("getHourMaxOrMin min returned: " + min);
                    log("getHourQuantityAvg returned: " + avg);
                }
            }
        }
    }

    /**
     * Starts the producer and consumer loops on two new threads and returns at once; neither loop
     * ends. The 500 ms head start lets some quantities arrive before the first statistics pass.
     */
    private void timeTest()
    {
        log("{{{{{{{{{{{{{{{{{{{{{ timeTest }}}}}}}}}}}}}}}}}}}}}}");
        Runnable add = new Runnable()
        {
            public void run()
            {
                addCounts();
            }
        };
        Runnable stat = new Runnable()
        {
            public void run()
            {
                stat();
            }
        };
        Thread addT = new Thread(add);
        Thread statT = new Thread(stat);
        addT.start();
        sleepFor(500);
        statT.start();
    }

    /**
     * Logs slots 0 to 60 of the minute scale's four rings. It throws when the rings were never
     * created and returns quietly when the minute scale is not included. Reading index 60 requires
     * the minute rings to hold at least 61 slots.
     */
    void dumpBuffers()
    {
        if (quantityBuffers == null)
            throw new RuntimeException("dumpBuffers null quantityBuffers");
        if (quantityBuffers.get(Scale.MINUTE_SCALE) == null)
            return;

        for (int i = 0; i < 61; i++)
            log("bucket: " + i + " COUNT: "
                    + ((int[]) quantityBuffers.get(Scale.MINUTE_SCALE).get(Stat.COUNT))[i] + " MAX: "
                    + ((int[]) quantityBuffers.get(Scale.MINUTE_SCALE).get(Stat.MAX))[i] + " MIN: "
                    + ((int[]) quantityBuffers.get(Scale.MINUTE_SCALE).get(Stat.MIN))[i] + " SUM: "
                    + ((long[]) quantityBuffers.get(Scale.MINUTE_SCALE).get(Stat.SUM))[i]);
    }

    /**
     * Scripted check on synthetic data: it builds the rings, runs one update, overwrites the
     * minute rings with testInitBuff's patterns and forces the minute index to 14, so each grouped
     * query reads known slots.
     */
    private void test()
    {
        long now = startTime;

        createQuantityBuffers();
        updateBuffers(now);// first update just blanks

        now = (long) (now + 60500.0);

        testInitBuff();
        log("minuteBufferIdx is: " + bufferIdx[Scale.MINUTE_SCALE.idx]);
        long max = -1;
        long min = -1;
        // While updateBuffers leaves the index at 14, a full window of n units starts at slot 13
        // and walks back n slots; for example, 5 units read slots 13 down to 9.
        bufferIdx[Scale.MINUTE_SCALE.idx] = 14;
        float avg = 0;
        int[] numUnits = new int[] { 1, 5, 10, 15, 20 };
        int[] numBuckets = new int[] { 1, 2, 5, 10 };

        dumpBuffers();
        for (int i = 0; i < numUnits.length; i++)
            for (int j = 0; j < numBuckets.length; j++)
            {
                log("$$$$$$$$$$$");
                try
                {
                    log("minuteBufferIdx is: " + bufferIdx[Scale.MINUTE_SCALE.idx]);
                    avg = getScaleQuantityAverage(Scale.MINUTE_SCALE, numUnits[i], numBuckets[j]);
                }
                catch (Exception ex)
                {
                    System.err.println("getGroupedQuantityAverage threw: " + ex);
                    continue;
                }

                try
                {
                    max = getScaleMaxOrMin(Scale.MINUTE_SCALE, Extremum.MAX, numUnits[i], numBuckets[j]);
                    min = getScaleMaxOrMin(Scale.MINUTE_SCALE, Extremum.MIN, numUnits[i], numBuckets[j]);
                }
                catch (Exception ex)
                {
                    System.err.println("getGroupedMinMax threw: " + ex);
                    continue;
                }
                log("getMinuteQuantityAverage numUnits: " + numUnits[i] + " numBuckets: " + numBuckets[j]
                        + " returned: " + avg);
                log("getMinuteMaxOrMin returned MAX: " + max);
                log("getMinuteMaxOrMin returned MIN: " + min);

            }

        lastCheckpoint = (long) (startTime + 1 * 60000 + 130.0);
        now = (long) (lastCheckpoint + 460.0);

        for (int i = 0; i < 61; i++)
        {
            log("!!!!!!!!!!");
            now += 1 * 1000;
        }
    }

    /**
     * Writes distinct per-slot patterns into slots 0 to 59 of the minute rings: COUNT i, MAX 60 -
     * i, and MIN and SUM both i cubed modulo 19. Every slot except 0 gets a nonzero count, so the
     * readers treat slots 1 to 59 as populated.
     */
    private void testInitBuff()
    {
        for (int i = 0; i < 60; i++)
            (((int[]) quantityBuffers.get(Scale.MINUTE_SCALE).get(Stat.COUNT)))[i] = i;
        for (int i = 0; i < 60; i++)
            (((int[]) quantityBuffers.get(Scale.MINUTE_SCALE).get(Stat.MAX)))[i] = 60 - i;
        for (int i = 0; i < 60; i++)
            (((int[]) quantityBuffers.get(Scale.MINUTE_SCALE).get(Stat.MIN)))[i] = (int) (Math.pow(i, 3) % 19);
        for (int i = 0; i < 60; i++)
            (((long[]) quantityBuffers.get(Scale.MINUTE_SCALE).get(Stat.SUM)))[i] = (int) (Math.pow(i, 3) % 19);
    }

    // measures the per-call timing overhead of the buffer operations and locks
    private void overheadTest(StatQuantityBufferTest sqb)
    {
        // Each phase times one million calls and logs total nanoseconds divided by one million,
        // which is nanoseconds per call; nanoTimeCall holds the per-call cost of System.nanoTime
        // itself.
        long now, start;
        int inc;
        start = now = System.nanoTime();
        for (inc = 0; inc < 1000000; inc++)
            now = System.nanoTime();

        log("One million calls to nanoTime: " + (now - start));
        int nanoTimeCall = (int) ((float) (now - start) / 1000000.0f);
        log("nanoTimeCall: " + nanoTimeCall);

        now = System.currentTimeMillis();
        start = System.nanoTime();
        long buckets = 1001;
        for (inc = 0; inc < 1000000; inc++)
        {
            sqb.addQuantity(20, now);
            // Advancing now by a random 0 to about 10,010 ms per call makes many addQuantity calls
            // land in a new bucket, so the timing covers that path too.
            now += (int) (Math.random() * 10 * buckets);
        }
        // From here on, now holds a nanoTime reading instead of wall-clock milliseconds.
        now = System.nanoTime();

        log("Call to addQuantity: " + (now - start - nanoTimeCall) / 1000000);
        int addQuantityCall = (int) ((float) (now - start - nanoTimeCall) / 1000000.0f);
        log("total timing overhead for addQuantity: " + (2 * nanoTimeCall + addQuantityCall));

        start = now = System.nanoTime();
        for (inc = 0; inc < 1000000; inc++)
            sqb.getScaleCountAverage(Scale.MINUTE_SCALE, 30);
        now = System.nanoTime();
        log("Call to getMinuteCountAverage: " + (now - start - nanoTimeCall) / 1000000);

        start = now = System.nanoTime();
        for (inc = 0; inc < 1000000; inc++)
            sqb.getScaleCount(Scale.MINUTE_SCALE, 30);
        now = System.nanoTime();
        log("Call to getMinuteCount: " + (now - start - nanoTimeCall) / 1000000);

        start = now = System.nanoTime();
        for (inc = 0; inc < 1000000; inc++)
            sqb.getScaleMaxOrMin(Scale.MINUTE_SCALE, Extremum.MAX, 30);
        now = System.nanoTime();
        log("Call to getMinuteMaxOrMin: " + (now - start - nanoTimeCall) / 1000000);

        start = now = System.nanoTime();
        for (inc = 0; inc < 1000000; inc++)
            sqb.getScaleQuantityAverage(Scale.MINUTE_SCALE, 30);
        now = System.nanoTime();
        log("Call to : getMinuteQuantityAverage"
                + (now - start - nanoTimeCall) / 1000000);

        // A fresh, uncontended lock gives the baseline cost of the write and read acquire/release
        // pairs that the buffer methods perform.
        ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
        start = now = System.nanoTime();
        for (inc = 0; inc < 1000000; inc++)
        {
            rwLock.writeLock().lock();
            rwLock.writeLock().unlock();
        }
        now = System.nanoTime();
        log("Nanoseconds per write lock: " + (now - start) / 1000000);

        start = now = System.nanoTime();
        for (inc = 0; inc < 1000000; inc++)
        {
            rwLock.readLock().lock();
            rwLock.readLock().unlock();
        }
        now = System.nanoTime();
        log("Nanoseconds per read locks: " + (now - start) / 1000000);

    }

    /**
     * Checks five minute-scale results per entry of numUnits against results, in the fixed order
     * count, count average, max, min and quantity average, within 0.000001. idx only advances
     * after a successful call, so a thrown exception shifts every later comparison by one slot.
     * The assert statements only run when the JVM has assertions enabled.
     */
    public static void printNumBack(StatQuantityBufferTest sqb, int[] numUnits, float[] results)
    {
        int idx = 0;
        for (int i = 0; i < numUnits.length; i++)
        {
            try
            {
                long l = sqb.getScaleCount(Scale.MINUTE_SCALE, numUnits[i]);
                log("getGroupCountByScale numBack: " + numUnits[i] + " returned: " + l);
                assert (Math.abs(results[idx] - l) < 0.000001);
                idx++;
            }
            catch (Exception ex)
            {
                System.err.println("getGroupByScale threw exception " + ex);
            }
            try
            {
                float l = sqb.getScaleCountAverage(Scale.MINUTE_SCALE, numUnits[i]);
                log("getMinuteCountAverage numBack: " + numUnits[i] + " returned: " + l);
                assert (Math.abs(results[idx] - l) < 0.000001);
                idx++;
            }
            catch (Exception ex)
            {
                System.err.println("getGroupAverageByScale threw exception " + ex);
            }
            try
            {
                int l = sqb.getScaleMaxOrMin(Scale.MINUTE_SCALE, Extremum.MAX, numUnits[i]);
                log("getMinuteMax numBack: " + numUnits[i] + " returned: " + l);
                assert (Math.abs(results[idx] - l) < 0.000001);
                idx++;
            }
            catch (Exception ex)
            {
                System.err.println("getMinuteMax threw exception " + ex);
            }

            try
            {
                int l = sqb.getScaleMaxOrMin(Scale.MINUTE_SCALE, Extremum.MIN, numUnits[i]);
                log("getMinuteMin numBack: " + numUnits[i] + " returned: " + l);
                log("supposed to return: " + results[idx]);
                assert (Math.abs(results[idx] - l) < 0.000001);
                idx++;
            }
            catch (Exception ex)
            {
                System.err.println("getMinuteMin threw exception " + ex);
            }
            try
            {
                float l = sqb.getScaleQuantityAverage(Scale.MINUTE_SCALE, numUnits[i]);
                log("getMinuteQuantityAverage numBack: " + numUnits[i] + " returned: " + l);
                assert (Math.abs(results[idx] - l) < 0.000001);
                idx++;
            }
            catch (Exception ex)
            {
                System.err.println("getMinuteQuantityAverage threw exception " + ex);
            }
        }
    }

    /**
     * Scripted regression that relies on each 1000 ms step of now landing in the next minute-scale
     * bucket. Phase one adds i copies of quantity i for i = 0..4, giving 10 items that sum to
     * 1+4+9+16 = 30.
     */
    public static void regression(StatQuantityBufferTest sqb)
    {
        int[] numUnits = new int[] { 5, 10 };
        long startTime = sqb.getStartTime();
        log("startTime: " + startTime);
        long now = sqb.getStartTime();
        for (int i = 0; i < 5; i++)
        {
            for (int j = 0; j < i; j++)
                sqb.addQuantity(i, now);
            now += 1000;
        }
        setTestTime(now);
        log("now - startTime: " + (now - startTime));

        sqb.dumpBuffers();
        // Five units back cover all ten items: count 10, count average 10/5 = 2, max 4, min 1 and
        // quantity average 30/10 = 3. Ten units back reach before startTime, so the same five
        // values come back negated.
        float[] r1 = new float[] { 10.0f, 2.0f, 4.0f, 1.0f, 3.0f, -10.0f, -2.0f, -4.0f, -1.0f, -3.0f };
        printNumBack(sqb, numUnits, r1);

        log("HourCount is: " + sqb.getScaleCount(Scale.HOUR_SCALE));
        log("HourMax is: " + sqb.getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MAX));
        log("HourMin is: " + sqb.getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MIN));
        log("HourQuantityAverage is: " + sqb.getScaleQuantityAverage(Scale.HOUR_SCALE));

        // Phase two adds i copies of i for i = 5..69, one bucket per value, which brings the
        // elapsed time to 70 buckets.
        for (int i = 5; i < 70; i++)
        {
            for (int j = 0; j < i; j++)
                sqb.addQuantity(i, now);
            now += 1000;
        }
        sqb.dumpBuffers();
        setTestTime(now);
        // Five units back are the buckets for 65..69: count 335, count average 67, max 69, min 65,
        // and quantity average (65*65 + ... + 69*69)/335 = 22455/335 = 67.029854. Ten units back
        // cover 60..69: count 645, max 69 and min 60.
        float[] r2 = new float[] { 335.0f, 67.0f, 69.0f, 65.0f, 67.029854f, 645.0f, 64.500000f, 69.0f, 60.0f,
            64.627907f };
        printNumBack(sqb, numUnits, r2);

        // The one-unit hour expectations match the full-count path over the last 60 minute
        // buckets, which hold values 10..69: count 2415 - 45 = 2370, max 69, min 10 and average
        // 111610/2370 = 47.092827.
        assert (sqb.getScaleCount(Scale.HOUR_SCALE) == 2370);
        assert (sqb.getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MAX) == 69);
        assert (sqb.getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MIN) == 10);
        assert (sqb.getScaleQuantityAverage(Scale.HOUR_SCALE) == 47.092827f);

        assert (sqb.getScaleCount(Scale.HOUR_SCALE, 1) == 2370);
        assert (sqb.getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MAX, 1) == 69);
        assert (sqb.getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MIN, 1) == 10);
        assert (sqb.getScaleQuantityAverage(Scale.HOUR_SCALE, 1) == 47.092827f);

        // Two hour units back reach before startTime, so the grouped path returns the negated
        // totals since the start: count -(1+...+69) = -2415, max -69, min -1 and average
        // -111895/2415 = -46.333332.
        assert (sqb.getScaleCount(Scale.HOUR_SCALE, 2) == -2415);
        assert (sqb.getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MAX, 2) == -69);
        int hourMaxMin = sqb.getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MIN, 2);
        log("hourMaxMin computed: " + hourMaxMin);
        assert (sqb.getScaleMaxOrMin(Scale.HOUR_SCALE, Extremum.MIN, 2) == -1);
        assert (sqb.getScaleQuantityAverage(Scale.HOUR_SCALE, 1, 2) == -46.333332f);

        // Every day-scale query here is partial, so each one expects the same negated totals.
        assert (sqb.getScaleCount(Scale.DAY_SCALE) == -2415);
        assert (sqb.getScaleMaxOrMin(Scale.DAY_SCALE, Extremum.MAX) == -69);
        assert (sqb.getScaleMaxOrMin(Scale.DAY_SCALE, Extremum.MIN) == -1);
        assert (sqb.getScaleQuantityAverage(Scale.DAY_SCALE) == -46.333332f);

        assert (sqb.getScaleCount(Scale.DAY_SCALE, 1) == -2415);
        assert (sqb.getScaleMaxOrMin(Scale.DAY_SCALE, Extremum.MAX, 1) == -69);
        assert (sqb.getScaleMaxOrMin(Scale.DAY_SCALE, Extremum.MIN, 1) == -1);
        assert (sqb.getScaleQuantityAverage(Scale.DAY_SCALE, 1) == -46.333332f);

        assert (sqb.getScaleCount(Scale.DAY_SCALE, 2) == -2415);
        assert (sqb.getScaleMaxOrMin(Scale.DAY_SCALE, Extremum.MAX, 2) == -69);
        assert (sqb.getScaleMaxOrMin(Scale.DAY_SCALE, Extremum.MIN, 2) == -1);
        assert (sqb.getScaleQuantityAverage(Scale.DAY_SCALE, 2) == -46.333332f);

        log("quantityAverage " + sqb.getGroupedQuantityAverage(now, Scale.MINUTE_SCALE, 2, 3));
        log("quantityAverage " + sqb.getGroupedQuantityAverage(now, Scale.HOUR_SCALE, 2, 3));

        // The expected 133 is the 399 items of values 64..69 spread over three groups.
        assert (sqb.getScaleCountAverage(Scale.MINUTE_SCALE, 2, 3) == 133);
        assert (sqb.getScaleCountAverage(Scale.HOUR_SCALE, 2, 1) == -4140);

    }

    /**
     * Value i is added i times one second apart, then (i + 1) more seconds pass before the next
     * value, which leaves empty buckets between runs.
     */
    private static void regression2(StatQuantityBufferTest sqb)
    { // gets non-zero buckets with different counts
        long startTime = sqb.getStartTime();
        log("startTime: " + startTime);
        long now = sqb.getStartTime();
        for (int i = 0; i < 10; i++)
        {
            for (int j = 0; j < i; j++)
            {
                log("addQuantity: ", Integer.toString(i));
                sqb.addQuantity(i, now);
                now += 1000;
            }
            now += (i + 1) * 1000;
        }
        setTestTime(now);
        log("now - startTime: ", Long.toString(now - startTime));
        sqb.dumpBuffers();
    }

    /**
     * Parses the thread count, builds a buffer with every scale and prints the shared log.
     */
    public static void main3(String... args)
    {
        NUM_THREADS = Integer.parseInt(args[0]);

        EnumSet<Scale> includes = EnumSet.allOf(Scale.class);
        new StatQuantityBufferTest(includes);
        for (int i = 0; i < NUM_THREADS; i++)
        {

        }
        System.out.println(logBuff.toString());
    }
    /**
     * reset() runs between the timing test and the regression so that the regression's expected
     * values start from empty rings and a fresh startTime.
     */
    public static void main(String... args)
    {
        EnumSet<Scale> includes = EnumSet.allOf(Scale.class);
        StatQuantityBufferTest sqb = new StatQuantityBufferTest(includes);
        sqb.overheadTest(sqb);
        sqb.reset();
        regression(sqb);
        System.out.println(logBuff.toString());
    }

    // /////////////////////////////////////
    // Constructors or inheriting classes //
    // /////////////////////////////////////

    StatQuantityBufferTest(EnumSet<Scale> scaleIncludes)
    {
        super(scaleIncludes);
    }

    StatQuantityBufferTest(boolean includeMinuteScale, boolean includeHourScale, boolean includeDayScale)
    {
        super(includeMinuteScale, includeHourScale, includeDayScale);
    }

    /**
     * This two-flag form leaves the day scale out.
     */
    StatQuantityBufferTest(boolean includeMinuteScale, boolean includeHourScale)
    {
        this(includeMinuteScale, includeHourScale, false);
    }

    StatQuantityBufferTest()
    {}

    // /////////////////////////////////
    // ///// public interface //////////
    // /////////////////////////////////

    @Override
    public void incrementCount()
    {
        // In a quantity buffer every count must come with a quantity, so the bare increment is
        // refused; addQuantity reaches the inherited incrementCount(now) instead.
        throw new UnsupportedOperationException("This should not be called within a Quantity Buffer.  Call addQuantity().");
    }

    /**
     * Under the write lock, blanks the rings of every included scale, zeros every ring index, and
     * restarts startTime and lastCheckpoint at the current time. Because COUNT shares the
     * counter's array, blanking here also clears the counts. When the rings were never built, only
     * the times change.
     */
    @Override
    public void reset()
    {
        rwLock.writeLock().lock();
        try
        {
            if (quantityBuffers != null)
            {
                for (Scale scale : Scale.values())
                {
                    if (scaleInclude.contains(scale))
                    {
                        blankBuffer(scale);
                    }
                }
                Arrays.fill(bufferIdx, (byte) 0);
            }
            startTime = lastCheckpoint = getCurrentTime();
        }
        finally
        {
            rwLock.writeLock().unlock();
        }

    }

    /**
     * Records one event of the given size. Zero is accepted and only negatives are refused, before
     * any lock is taken. Under the write lock the rings are built on first use, and
     * incrementCount(now) runs before the quantity is folded in, so the quantity lands at whatever
     * slot the count call left current for each scale.
     */
    public void addQuantity(int quantity, long now)
    {
        if (quantity < 0)
        {
            throw new IllegalArgumentException("Only positive quantities can be tracked.");
        }

        rwLock.writeLock().lock();
        try
        {
            createQuantityBuffers();

            incrementCount(now);
            for (Scale scale : Scale.values())
            {
                if (scaleInclude.contains(scale))
                    addNewQuantity(scale, bufferIdx[scale.idx], quantity);
            }

        }
        finally
        {
            rwLock.writeLock().unlock();
        }
    }

    // /////////////////////////////////////////////
    // called with the write lock held
    // /////////////////////////////////////////////
    protected void addNewQuantity(Scale scale, byte idx, int quantity)
    {
        // Folds one quantity into slot idx of the scale's rings; for example, a blank slot that
        // receives 7 then 3 ends with MAX 7, MIN 3 and SUM 10. SUM is long, so totals beyond
        // Integer.MAX_VALUE still fit.
        int[] bufMax = (int[]) quantityBuffers.get(scale).get(Stat.MAX);
        bufMax[idx] = Math.max(bufMax[idx], quantity);

        int[] bufMin = (int[]) quantityBuffers.get(scale).get(Stat.MIN);
        bufMin[idx] = Math.min(bufMin[idx], quantity);

        long[] bufSum = (long[]) quantityBuffers.get(scale).get(Stat.SUM);
        bufSum[idx] += quantity;

    }

    // makes the assumption that last checkpoint is based on the scale the buffer was created with, not a smaller or
    // larger scale.
    protected int getFullCountMaxOrMin(Extremum extreme, Scale scale)
    {
        // Computes the extremum for one whole unit of scale from the finer down scale's ring,
        // falling back to the grouped reader when the down scale has no rings. The window is the
        // down scale's numBuckets slots before the current one; when less than one unit of scale
        // has passed since startTime, it is instead the current slot back to slot 0, and the
        // result is negated.
        Scale downScale = scale.getDownScale();
        if (downScale == null)
            throw new IllegalArgumentException("Scale has no finer down scale");

        if (quantityBuffers == null)
            return NO_COUNTS;
        if (quantityBuffers.get(downScale) == null)
            return getGroupedMaxOrMin(updateBuffers(), scale, extreme, 1, 1);

        Stat statBuffIdx = extreme == Extremum.MAX ? Stat.MAX : Stat.MIN;

        int defaultExtremum = extreme == Extremum.MAX ? Stat.MAX.init : Stat.MIN.init;
        int extremum = defaultExtremum;

        boolean countsFound = false;

        // Rings hold numBuckets + 1 slots, so numBuckets + 1 is the modulus for walking them.
        int numBuckets = downScale.numBuckets + 1;
        int[] counts = (int[]) quantityBuffers.get(downScale).get(Stat.COUNT);
        int[] maxOrMin = (int[]) quantityBuffers.get(downScale).get(statBuffIdx);

        long now = updateBuffers();
        // next line makes the assumption that last checkpoint is based on this buffer the passed in scale parameter
        boolean partial = (now - startTime) < scale.millisInBucket;
        rwLock.readLock().lock();
        try
        {
            // The loop walks backwards with mod and stops on reaching iEnd. In a 61-slot ring at
            // index 14 with 60 down-scale buckets, it reads slots 13 down to 0 and then 60 down to
            // 15, stopping at the current slot 14.
            int iStart = partial ? (int) bufferIdx[downScale.idx]
                    : mod(numBuckets, bufferIdx[downScale.idx] - 1); // current bucket or the one before it
            int iEnd = partial ? mod(numBuckets, -1) : mod(numBuckets, bufferIdx[downScale.idx] - 1
                    - downScale.numBuckets);
            for (int i = iStart; i != iEnd; i = mod(numBuckets, i - 1))
            {
                // Slots with no count still hold the MAX/MIN starting values, so they are skipped
                // and an empty bucket never becomes the result.
                if (counts[i] != 0)
                {
                    int element = maxOrMin[i];
                    extremum = extreme == Extremum.MAX ? Math.max(element, extremum) : Math.min(element, extremum);
                    countsFound = true;
                }
            }
        }
        finally
        {
            rwLock.readLock().unlock();
        }
        // Negation marks a result whose window began before startTime; when nothing was found,
        // NO_COUNTS is returned unchanged.
        if (countsFound && partial)
        {
            extremum = -extremum;
        }
        return countsFound ? extremum : NO_COUNTS;
    }

    /**
     * updateBuffers() runs first, and its returned time is what the partial test compares with
     * startTime. One group of one unit routes to the full-count reader when a finer scale has
     * rings.
     */
    public float getScaleQuantityAverage(Scale scale)
    {
        return getGroupedQuantityAverage(updateBuffers(), scale, 1, 1);
    }

    /**
     * Treats the last numScaleUnitsBack units as a single window.
     */
    public float getScaleQuantityAverage(Scale scale, int numScaleUnitsBack)
    {
        return getGroupedQuantityAverage(updateBuffers(), scale, 1, numScaleUnitsBack);
    }

    public float getScaleQuantityAverage(Scale scale, int numScaleUnitsInGroup, int numGroupsBack)
    {

        return getGroupedQuantityAverage(updateBuffers(), scale, numScaleUnitsInGroup, numGroupsBack);
    }

    /**
     * Largest or smallest quantity in the latest whole unit; when a finer scale has rings, the
     * value is read from that finer ring.
     */
    public int getScaleMaxOrMin(Scale scale, Extremum extremum)
    {
        return getGroupedMaxOrMin(updateBuffers(), scale, extremum, 1, 1);
    }

    public int getScaleMaxOrMin(Scale scale, Extremum extremum, int numScaleUnitsBack)
    {
        return getGroupedMaxOrMin(updateBuffers(), scale, extremum, 1, numScaleUnitsBack);
    }

    public int getScaleMaxOrMin(Scale scale, Extremum extremum, int numScaleUnitsInGroup, int numGroupsBack)
    {
        return getGroupedMaxOrMin(updateBuffers(), scale, extremum, numScaleUnitsInGroup, numGroupsBack);
    }

    /**
     * Average for one whole unit of scale, built from the finer down scale's rings as total SUM
     * over total COUNT. It spans the down scale's numBuckets slots before the current one, or the
     * current slot back to slot 0 when less than one unit has passed since startTime.
     */
    protected float getFullCountQuantityAverage(Scale scale)
    { // makes the assumption that last checkpoint is based on the scale the buffer was created with, not a smaller
      // scale
        if (quantityBuffers == null)
            return NO_COUNTS;

        Scale downScale = scale.getDownScale();
        if (downScale == null)
            throw new IllegalArgumentException("There is no finer downScale");
        if (quantityBuffers.get(downScale) == null)
            return getGroupedQuantityAverage(updateBuffers(), scale, 1, 1);

        float fullCountAvg = NO_COUNTS;
        int numBuckets = downScale.numBuckets + 1;
        long now = updateBuffers();
        // assumes that last checkpoint is based on this buffer's scale
        boolean partial = (now - startTime) < scale.millisInBucket;
        rwLock.readLock().lock();
        try
        {
            // A partial window counts idx + 1 slots from the current one, matching slots 0..idx
            // after reset sets the index to 0.
            int bucketsToSum = partial ? (int) bufferIdx[downScale.idx] + 1 : downScale.numBuckets;
            int startIdx = partial ? (int) bufferIdx[downScale.idx]
                    : mod(numBuckets, bufferIdx[downScale.idx] - 1);// current bucket or the one before it

            @SuppressWarnings("unchecked")
            long numCounts = sumBuckets(quantityBuffers.get(downScale).get(Stat.COUNT), startIdx, bucketsToSum);
            // Zero counts give NO_COUNTS instead of a division by zero. The float cast keeps the
            // fraction; for example, the hour check in regression gets 111610/2370 = 47.092827.
            fullCountAvg = numCounts == 0 ? NO_COUNTS : (float) sumBuckets(quantityBuffers.get(downScale).get(Stat.SUM),
                    startIdx, bucketsToSum)
                    / numCounts;
        }
        finally
        {
            rwLock.readLock().unlock();
        }
        // Only positive averages are negated, so NO_COUNTS stays -100 and an all-zero average
        // stays 0.
        if (partial && fullCountAvg > 0)
        {
            fullCountAvg = -fullCountAvg;
        }
        return fullCountAvg;
    }

    /**
     * Extremum over numGroupsBack groups of numUnitsInGroup units in scale's own ring. The group
     * size only multiplies into the window length, so 2 groups of 5 scan the same 10 slots as 1
     * group of 10. One group of one unit is handed to getFullCountMaxOrMin when a finer scale has
     * rings.
     */
    protected int getGroupedMaxOrMin(long now, Scale scale, Extremum extreme, int numUnitsInGroup,
            int numGroupsBack)
    {
        if (quantityBuffers == null || numUnitsInGroup < 1 || numGroupsBack < 1)
        {
            return NO_COUNTS;
        }
        if (numUnitsInGroup == 1 && numGroupsBack == 1 && scale.getDownScale() != null
                && quantityBuffers.get(scale.getDownScale()) != null)
        {
            return getFullCountMaxOrMin(extreme, scale);
        }

        if (!scaleInclude.contains(scale))
        {
            throw new IllegalArgumentException("Buffer not configured to accept this scale query");
        }
        // The largest window is scale.numBuckets units, one less than the ring length, because a
        // full window excludes the current slot.
        int numBuckets = scale.numBuckets + 1;
        int numUnits = numGroupsBack * numUnitsInGroup;
        if ((numUnits > (numBuckets - 1)))
        {
            throw new IllegalArgumentException("Requested min or max parameters exceed buffer size: " + numBuckets
                    + ", numUnitsInGroup: " + numUnitsInGroup + " numGroupsBack: " + numGroupsBack);
        }

        // The window is partial when it would reach back before startTime, as with ten minute
        // units asked for after only five buckets of elapsed time in regression's phase one.
        boolean partial = (now - startTime) < (numUnits) * scale.millisInBucket;

        Stat statBuffIdx = extreme == Extremum.MAX ? Stat.MAX : Stat.MIN;
        @SuppressWarnings("unchecked")
        int[] counts = (int[]) quantityBuffers.get(scale).get(Stat.COUNT);
        @SuppressWarnings("unchecked")
        int[] maxOrMin = (int[]) quantityBuffers.get(scale).get(statBuffIdx);

        int defaultExtremum = extreme == Extremum.MAX ? Stat.MAX.init : Stat.MIN.init;
        int extremum = defaultExtremum;
        boolean countsFound = false;

        rwLock.readLock().lock();
        try
        {
            // A full window reads numUnits slots starting from the one before the current slot;
            // for example, index 14 with 5 units reads 13 down to 9 and stops at 8. A partial
            // window reads the current slot down to 0.
            int iStart = partial ? (int) bufferIdx[scale.idx] : mod(numBuckets, bufferIdx[scale.idx] - 1);
            int iEnd = partial ? mod(numBuckets, -1) : mod(numBuckets, bufferIdx[scale.idx] - 1 - numUnits);
            for (int i = iStart; i != iEnd; i = mod(numBuckets, i - 1))
            {
                if (counts[i] != 0)
                {
                    int element = maxOrMin[i];
                    extremum = extreme == Extremum.MAX ? Math.max(element, extremum) : Math.min(element, extremum);
                    countsFound = true;
                }
            }
        }
        finally
        {
            rwLock.readLock().unlock();
        }
        // The result is negated only when something was found, so NO_COUNTS passes through
        // unchanged.
        if (partial && countsFound)
        {
            extremum = -extremum;
        }
        return countsFound ? extremum : NO_COUNTS;
    }

    // numUnits is the number of units at the specified scale.  numBuckets is not included.

    protected float getGroupedQuantityAverage(long now, Scale scale, int numUnitsInGroup,
            int numGroupsBack)
    {
        // Mean quantity over numUnitsInGroup × numGroupsBack slots of scale's ring, computed as
        // SUM over COUNT, with the same routing, bounds and partial rule as getGroupedMaxOrMin.
        if (quantityBuffers == null)
        {
            return NO_COUNTS;
        }
        if (numUnitsInGroup < 1 || numGroupsBack < 1)
        {
            return NO_COUNTS;
        }
        if (numUnitsInGroup == 1 && numGroupsBack == 1 && scale.getDownScale() != null
                && quantityBuffers.get(scale.getDownScale()) != null)
        {
            return getFullCountQuantityAverage(scale);
        }

        if (!scaleInclude.contains(scale))
        {
            throw new IllegalArgumentException("Buffer not configured to supported requested scale");
        }
        int numBuckets = scale.numBuckets + 1;
        int numUnits = numUnitsInGroup * numGroupsBack;

        if (numUnits > numBuckets - 1)
        {
            throw new IllegalArgumentException("Requested min or max parameters exceed buffer size: " + numBuckets
                    + ", numUnitsInGroup: " + numUnitsInGroup + " numGroupsBack: " + numGroupsBack);
        }
        boolean partial = (now - startTime) < (numUnits) * scale.millisInBucket;

        float groupedQuantityAvg = NO_COUNTS;
        rwLock.readLock().lock();
        try
        {
            // sum since start if partial
            int currentIdx = bufferIdx[scale.idx];
            // A full window sums numUnits slots starting from the one before the current slot; a
            // partial window sums currentIdx + 1 slots. For regression's five minute units back,
            // this covers values 65..69: 22455/335 = 67.029854.
            int startIdx = partial ? currentIdx : mod(numBuckets, currentIdx - 1);// last updated bucket or before
            int numBucketsToSum = partial ? currentIdx + 1 : numUnits;

            @SuppressWarnings("unchecked")
            long numCounts = sumBuckets(quantityBuffers.get(scale).get(Stat.COUNT), startIdx, numBucketsToSum);
            // With no counts, the result stays NO_COUNTS instead of dividing by zero.
            if (numCounts != 0)
            {
                groupedQuantityAvg = ((float) sumBuckets(quantityBuffers.get(scale).get(Stat.SUM), startIdx,
                        numBucketsToSum)) / numCounts;
            }
        }
        finally
        {
            rwLock.readLock().unlock();
        }
        if (partial && groupedQuantityAvg > 0)
        {
            groupedQuantityAvg = -groupedQuantityAvg;
        }
        return groupedQuantityAvg;
    }

    /**
     * Builds the rings once, and later calls return at once; addQuantity calls it under the write
     * lock. The counter rings are created first because each scale's COUNT entry is the same int[]
     * from countBuffer, so counts the parent records appear in the quantity rings. MAX, MIN and
     * SUM get numBuckets + 1 slots, and blankBuffer then seeds them with each Stat's init, because
     * a fresh int[] of zeros would hold MIN at 0.
     */
    protected void createQuantityBuffers()
    {

        if (quantityBuffers != null)
            return;
        createCounterBuffers();
        quantityBuffers = new EnumMap<Scale, EnumMap<Stat, Object>>(Scale.class);
        for (Scale scale : Scale.values())
        {
            if (scaleInclude.contains(scale))
            {
                EnumMap<Stat, Object> statMap = new EnumMap<Stat, Object>(Stat.class);
                statMap.put(Stat.COUNT, countBuffer.get(scale));
                for (Stat stat : Stat.values())
                {
                    if (stat != Stat.COUNT)
                    {
                        if (stat == Stat.SUM)
                            statMap.put(stat, new long[scale.numBuckets + 1]);
                        else
                            statMap.put(stat, new int[scale.numBuckets + 1]);
                    }
                }
                quantityBuffers.put(scale, statMap);
                blankBuffer(scale);
            }
        }
    }

    // ////////////////////////////////////////////////
    // ///////// modifies buffer index //////////////
    // ///////////////////////////////////////////////

    @Override
    protected void blankBuffer(Scale scale)
    {
        // Refills every existing ring of the scale with its Stat's init, COUNT included. As an
        // override, any call made through the counter class reaches this method too, which keeps
        // all four rings in step.
        for (Stat stat : Stat.values())
        {
            Object array = quantityBuffers.get(scale).get(stat);
            if (array != null)
                fillArray(array, stat.init);
        }
    }

    /**
     * Blanks the startIdx..endIdx range, as fillRingBuffer defines it, in all four rings with each
     * Stat's init, so a range cleared on the count ring is also cleared on MAX, MIN and SUM.
     */
    @Override
    protected void blankBuffer(Scale scale, int numBuckets, int startIdx, int endIdx)
    {
        EnumMap<Stat, Object> statMap = quantityBuffers.get(scale);
        for (Stat stat : Stat.values())
        {
            fillRingBuffer(statMap.get(stat), startIdx, endIdx, stat.init);
        }
    }
}
