package com.renrevia.util.stat;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A %StatCounterBuffer provides a statistical interface to any custom event gauge data.  A %StatCounterBuffer provides an interface for counting events over the minute, hour and day time scales.
 * 
 * The core interface for a %StatCounterBuffer is %incrementCount(), which increments a counter for the firing of one event.
 * 
 * 
 * Two simple statistical functions provided are a counts over a time scale and the average counts per time scale over a longer duration of several counts.
 * Statistical parameters are provided in terms of a specified time scale (Enum values in %Scale) and multiples of the time scale.  For example, a reading of minute counts over the last 5 minute intervals is represented as: <br><br>
 * 
 *  <pre>%getScaleCount(Scale.MINUTE_SCALE, 5) </pre>
 * 
 * The default number of %Scales setup for a given %StatCounterBuffer is Minutes only.  The number of %Scales and the %Scales themselves that are counted for a particular %StatCounterBuffer can be set up via parameterized constructors.
 */
public class StatCounterBufferTest {
    
	/**
	 * Each coarser bucket spans exactly one whole ring of the next finer scale: HOUR_SCALE is 60 ×
	 * 1000 = 60000 ms and DAY_SCALE is 24 × 60000 = 1440000 ms. getFullCount relies on this ratio
	 * when it sums a finer buffer to get one coarser unit.
	 */
	public static enum Scale {
	    MINUTE_SCALE((byte)0,60,1000L /*milliseconds*/, "minute"),
	    HOUR_SCALE((byte)1, 24, 60 * 1000L, "hour"), 
	    DAY_SCALE((byte)2, 7, 24 * 60 * 1000L, "day");
	    
	    /**
	     * Must match the declaration position, because bufferIdx is sized by Scale.values().length
	     * and indexed by this value.
	     */
	    protected final byte idx;		//index into per-scale arrays such as bufferIdx
	    
	    /**
    	 * Number of buckets containing grouped counts for this scale.  Note:  an extra bucket is maintained internally to facilitate consecutive interval counts.
    	 */
    	public final int numBuckets;	//the number of time intervals for this Scale type
	    
	    public final long millisInBucket;	//number of milliseconds per period for this Scale type
	    
	    public final String scaleString;	//user printable text
	    
	    Scale(byte idx, int numBuckets, long millisInBucket, String scaleString) {
	        this.idx = idx;
	        this.numBuckets = numBuckets;
	        this.millisInBucket = millisInBucket;
	        this.scaleString = scaleString;
	    }
	    
	    /** Not applicable to minute scale. */
	    public Scale getDownScale() {
	        // Returns the scale whose whole ring makes up one bucket of this scale. MINUTE_SCALE
	        // has none, so callers must handle null.
	        if (this == HOUR_SCALE)
	            return MINUTE_SCALE;
	        if (this == DAY_SCALE)
	            return HOUR_SCALE;
	        return null;
	    }
	};

	/**
	 * Internal state, ring buffer storage of counts for each unit of each Scale.
	 */
    protected EnumMap<Scale, int[]> countBuffer;				
    /**
	 * Internal state, the current bucket index of each Scale's ring buffer, e.g. <pre> bufferIdx[Scale.MINUTE_SCALE.idx]</pre>
	 */
    protected byte[] bufferIdx;	
    
    /**
	 * Internal state, consistency lock for count buffer and index data
	 */
    protected final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    
    /**
     * Length in milliseconds of one minute scale bucket
     */
    public static final long ONE_MINUTE_IN_MILLIS = 1 * 1000L;
    /**
     * Length in milliseconds of one hour scale bucket
     */
    public static final long ONE_HOUR_IN_MILLIS = 60 * ONE_MINUTE_IN_MILLIS;
    /**
     * Length in milliseconds of one day scale bucket
     */
    public static final long ONE_DAY_IN_MILLIS = 24 * ONE_HOUR_IN_MILLIS;
    
    protected final EnumSet<Scale> scaleInclude;
    
	protected Scale smallestTimeScale = null;

	
    /**
	 * This field determines whether to compile with or without logging statements.
	 */
    protected static final boolean TEST = true;  
    
    
	protected long lastCheckpoint;
	protected long startTime;
	
    /**
     * Volatile so receivedAnyCountsYet can read it without taking rwLock.
     */
    protected volatile boolean receivedCounts = false;
    
    /**
     * Log message buffer that tests assume initialized always
     */
    protected static StringBuilder logBuff = new StringBuilder();
    /**
     * Allow test writer to set
     * @param newLogBuff
     */
    public static void setLogBuff(StringBuilder newLogBuff) {
    	logBuff = newLogBuff; 
    }
    /**
     * @return the log buffer used in this test.
     */
    public StringBuilder getLogBuff() {
    	return logBuff;
    }
    
	/**
	 * Nothing is written when TEST is false. Appends are serialized on logBuff so that lines from
	 * different threads do not interleave.
	 */
	protected static void log(Object ... messages) {
        if (!TEST) 
        	return;
        synchronized(logBuff) {
            logBuff.append("\n").append(Thread.currentThread().getId()).append(": ");
            for (Object o : messages) {
                logBuff.append(o).append(" ");
            }
        }
    }
    
	/**
	 * Gives minute bucket i the value i so logged sums can be checked by hand. The extra bucket 60
	 * is left as it was.
	 */
	private void testInitBuff() {
        for (int i = 0; i < 60; ++i) {
            countBuffer.get(Scale.MINUTE_SCALE)[i] = i;
        }
        return;
    }

	private void test() {
        createCounterBuffers();     //use internal call so start time is not modified
        
        long now = startTime;
        updateBuffers(now);          //use internal method so that now is not modified
        
        //roll forward by 60500 milliseconds
        now += 60500.0;

        testInitBuff();

        log("minuteBufferIdx is: " + bufferIdx[Scale.MINUTE_SCALE.idx]);

        long cnt = -1;
        for (int i = 1; i <= 30; ++i) {
            try {
                log("minuteBufferIdx is: " + bufferIdx[Scale.MINUTE_SCALE.idx]);
                cnt = getScaleCount(Scale.MINUTE_SCALE, i);
            }
            catch (Exception e) {
                System.err.println("getGroupedCount threw: " + e);
            }
            log("getGroupedCount numUnits: " + i + " returned: " + cnt);
        }
        
        double avg = 0;
        int[] numUnits = {1, 5, 10, 15, 20};
        int[] numBuckets = {1, 2, 5, 10};
        for (int i = 0; i < numUnits.length; ++i) {
            for (int j = 0; j < numBuckets.length; ++j) {
                log("$$$$$$$$$$$");
                try {
                    avg = getScaleCountAverage(Scale.MINUTE_SCALE, numUnits[i], numBuckets[j]);
                }
                catch (Exception e) {
                    System.err.println("getGroupedAverage threw: " + e);
                    continue;
                }
                log("getGroupedAverage numUnits: " + numUnits[i] + " numBuckets: " + 
                    numBuckets[j] + " returned: " + avg);
            }
        }
        
        // The checkpoint lands 130 ms into a minute bucket, leaving 870 ms. The first now is 460
        // ms later and does not roll. updateRingBuffer leaves lastCheckpoint unchanged, so pass k
        // measures 460 + 1000k ms and computes an advance of k buckets, added to the index left by
        // the previous pass. Even the last pass, at 60460 ms, stays below the 60870 ms that would
        // blank the whole ring.
        lastCheckpoint = (long)(startTime + 60 * 1000L + 130.0);
        now = (long)(lastCheckpoint + 460.0);
        for (int i = 0; i < 61; ++i) {
            log("!!!!!!!!!!");
            updateRingBuffer(now, Scale.MINUTE_SCALE);
            testInitBuff();
            now += 1000L;           //increment by one second
        }
    }
    
	private void dumpMinuteCountBuffer() {
        log("###################### dumpMinuteCountBuffer");
        // Six rows of ten show buckets 0 through 59; the extra bucket 60 is not printed.
        for (int i  = 0; i < 6; ++i) {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < 10; ++j) {
                sb.append(countBuffer.get(Scale.MINUTE_SCALE)[i * 10 + j]).append(" ");
            }
            log(sb);
        }
    }
    
	private static void sleepFor(int sleep) {
        
        try {
            Thread.sleep(sleep);
        }
        catch (Exception e) {}                
    }
    
	private void addCounts() {
        
        while (true) {
            // Sleeps 0 to 1000 ms, rounded to the nearest millisecond.
            int sleepTime = (int)(Math.random() * 1000 + .5);
            log("addCounts:  sleepTime is " + sleepTime);
            sleepFor(sleepTime);
            log("addCounts incrementCount");
            incrementCount();
        }    
    }    
    
	private void stat() {
        int[] numUnits = {1, 5, 10, 15, 20};
        int[] numBuckets = {1, 2, 5, 10};
        
        while (true) {
            int sleepTime = (int)(Math.random() * 3000 + .5);
            log(">>>>>>>>>>>>>>>stat:  sleepTime is " + sleepTime);
            sleepFor(sleepTime);
            
            // bufferIdx is read without a lock and stays null until the first incrementCount
            // creates the buffers.
            log("stat:  minuteRingIdx: " + bufferIdx[Scale.MINUTE_SCALE.idx]);
            dumpMinuteCountBuffer();
            long cnt;
            
            for (int i = 0; i < numUnits.length; ++i) {
                try {
                    cnt = getScaleCount(Scale.MINUTE_SCALE, numUnits[i]);
                }
                catch (Exception e) {
                    log("getMinuteGroupCount threw: " + e.toString());
                    continue;
                }                            
                log("getMinuteGroupCount numUnitsInGroup: " + numUnits[i] + " cnt: " + cnt);
            }
            
            float avg;
            for (int i = 1; i < numUnits.length; ++i) {
                for (int j = 0; j < numBuckets.length; ++j) {
                    try {
                        avg = getScaleCountAverage(Scale.MINUTE_SCALE, numUnits[i], numBuckets[j]);
                    }
                    catch (Exception e) {
                        log("getMinuteGroupAverage threw: " + e.toString());
                        continue;
                    }
                    
                    log("getMinuteGroupAverage numUnitsInGroup: " + numUnits[i] + " numUnitsBack: " + numBuckets[j] + " avg: " + avg );
                }
            }            
        }
    }    
    
	private final static int NUM_STAT_THREADS = 5;
	private final static int NUM_CALLER_THREADS = 5;
    
    private void timeTest() {
        log("{{{{{{{{{{{{{{{{{{{{{ timeTest }}}}}}}}}}}}}}}}}}}}}}");        
        
        // thread to make calls to update counts
        Runnable add = new Runnable() {
            public void run() {
                addCounts();
            }
        };

        // thread to stat counts
        Runnable stat = new Runnable() {
            public void run() {
                stat();
            }
        };
        
        Thread[] addT = new Thread[NUM_CALLER_THREADS];
        for (int i = 0; i < addT.length; ++i) {
            addT[i] = new Thread(add);
        }
        
        Thread[] statT = new Thread[NUM_STAT_THREADS];
        for (int i = 0; i < statT.length; ++i) {
            statT[i] = new Thread(stat);
        }

        for (int i = 0; i < addT.length; ++i) {
            addT[i].start();
        }        
        
        // The adder threads start first, so the buffers normally exist before stat threads read
        // bufferIdx directly.
        sleepFor(500);
        
        for (int i = 0; i < statT.length; ++i) {
            statT[i].start();
        }        
    }
	
	private static void sleep(int millis) {
		try {
			Thread.sleep(millis);
		} 
		catch (Exception ignoredException) {};
	}
    
	private void overheadTest(StatCounterBufferTest counter) {
        long now, start = now = System.nanoTime();
        for (int i = 0; i < 1e6; ++i) {
            now = System.nanoTime();
        }    
        log("One million calls to nanoTime: " + (now - start));
        
        start = now = System.nanoTime();
        for (int i = 0; i < 1e6; ++i) {
            counter.incrementCount();
            now += 1001L;
        }     
        now = System.nanoTime();
        log("One million calls to addQuantity: " + (now - start));
    }    

    
    public static void main(String ... args) {
    	StatCounterBufferTest scb = new StatCounterBufferTest(EnumSet.of(Scale.MINUTE_SCALE, Scale.HOUR_SCALE, Scale.DAY_SCALE));
        
        long nano = System.nanoTime();
        long milli = System.currentTimeMillis();
        sleep(20);
        nano = System.nanoTime() - nano - 47L;
        milli = System.currentTimeMillis() - milli;
        log("nano: " + nano + "milli: " + milli);
        // Adding .5 before truncation rounds the ratio to the nearest whole number.
        log("nano/milli is: " +  (long)(((float)nano / (float)milli) + .5));
        
        scb.overheadTest(scb);
        
        System.out.println(logBuff.toString());
    }

    
    // //////////// CONSTRUCTORS SECTION //////////// //    
    
	/**
	 * Creates buffers for the given set of scales.
	 * @param scaleInclude
	 * @throws IllegalArgumentException if scaleInclude is null or empty
	 */
    StatCounterBufferTest(EnumSet<Scale> scaleInclude) {
        if (scaleInclude == null || scaleInclude.isEmpty())
            throw new IllegalArgumentException("Invalid scaleInclude passed to constructor");
        // A copy, so later changes to the caller's set cannot alter which scales are counted.
        EnumSet<Scale> defensive = EnumSet.copyOf(scaleInclude);
        this.scaleInclude = defensive;
        ctorHelper();    
    }

	/**
	 * Creates buffers for each scale whose selector is true.
	 */
    StatCounterBufferTest(boolean includeMinuteScale, boolean includeHourScale, boolean includeDayScale) {
        if (!(includeMinuteScale || includeHourScale || includeDayScale))
            throw new IllegalArgumentException("scaleInclude selectors are all false.");
        
        // Starts from all scales and removes the deselected ones; the check above guarantees at
        // least one remains.
        scaleInclude = EnumSet.allOf(Scale.class);
        if (!includeMinuteScale)
            scaleInclude.remove(Scale.MINUTE_SCALE);
        if (!includeHourScale)
            scaleInclude.remove(Scale.HOUR_SCALE);
        if (!includeDayScale)
            scaleInclude.remove(Scale.DAY_SCALE);
        
        ctorHelper();
    }
    
    StatCounterBufferTest(boolean includeMinuteScale, boolean includeHourScale) {
        this(includeMinuteScale, includeHourScale, false);
    }
    
    StatCounterBufferTest() {
        this(true, false);
    }   
    
    
    private void ctorHelper() {
        
        // Scale.values() runs from finest to coarsest, so the first match is the finest included
        // scale, which needToUpdateAnyBuffers depends on.
        for (Scale scale : Scale.values()) {
            if (scaleInclude.contains(scale)) {
                smallestTimeScale = scale;
                break;
            }
        }        
        
        // Both take the same reading, so the first bucket boundary falls one full bucket after
        // start.
        lastCheckpoint = startTime = getCurrentTime();        
    }



 /* ************* counting related functions *************/


    /**
     *  Indicates whether any counts have been added to this buffer succesfully since construction or last reset()
     * @return
     */
    public boolean receivedAnyCountsYet() {
        return receivedCounts;
    }    
    
    /** 
     * Register the firing of one event relative to the current time.
     */
    public void incrementCount() {
        // The write lock is held for the whole increment. updateBuffers takes the same write lock
        // again inside, which ReentrantReadWriteLock allows for the thread that owns it.
        rwLock.writeLock().lock();
        try {            
            incrementCount(getCurrentTime());
        }
        finally {
            rwLock.writeLock().unlock();
        }
    }
    
    /*
     *  TIME DISCIPLINE
     *  These methods or method calls to other methods in this class will not change the time argument.
     *  When time needs to be modified, a call to %getCurrentTime() is made.  This convention simplifies testing
     *  for a change in the current time relative to operations in this class.
     */
    
	private static long testTime = -1;
    /**
     * Used only for unit tests to set a specific time to test.
     * @param time the time in milliseconds returned by {@code getCurrentTime()}
     */
    public static void setTestTime(long time) {
        testTime = time;
    }
    
    /**
     * Call to determine "now" for increments and updates
     * @return the test time set by {@code setTestTime()}
     */
    protected static final long getCurrentTime() {
        // Always testTime, which is −1 until setTestTime is called; every time the class uses
        // comes from here.
        return testTime; 
    }    
    
    
    
    
    /**
     * Assume we're already inside the writeLock.
     */
    protected void incrementCount(long now) {
        // Buffers are created lazily on the first count, so reads before any count see countBuffer
        // as null and return 0.
        createCounterBuffers();  //use version that doesn't change start time (for test)        
        // Rolling forward first makes the count land in the bucket for now rather than in a stale
        // one.
        updateBuffers(now);      //use version that doesn't change 'now' (for test)
        
        for (Scale scale : Scale.values()) {
            int[] data = countBuffer.get(scale);
            if (data != null) {
                // Every included scale counts the same event in its current bucket; scales that
                // were not constructed have no array.
                ++data[bufferIdx[scale.idx]];
            }
        }
        receivedCounts = true;
    } 
    
    
    
////  MANAGEMENT SECTION  ///////  
    
    
    /**
     * Resets all counters to zero and resets start time to current time generated from the {@code getCurrentTime()} call.
     */
    public void reset() {
        rwLock.writeLock().lock();
        try {
            if (countBuffer != null) {
                for (Scale scale : Scale.values()) {
                    int[] data = countBuffer.get(scale);
                    if (countBuffer.get(scale) != null)
                        Arrays.fill(data, 0);
                }
                // Indexes return to 0 along with the counts, so bucket 0 again starts at the new
                // startTime.
                Arrays.fill(bufferIdx, (byte)0);
            }
            // Equal values make needToUpdateAnyBuffers see one full bucket remaining.
            startTime = lastCheckpoint = getCurrentTime();
            receivedCounts = false;
        }
        finally {
            rwLock.writeLock().unlock();
        }
    }
    
    /**
     * Ring buffer index modulo that also maps negative indexes into [0, numBuckets).
     * @param numBuckets
     * @param idx
     * @return
     */
    protected static final int mod(int numBuckets, int idx) {
        // Adds numBuckets once per wrap until the index is non-negative. Example: mod(61, -3) =
        // 58, and mod(61, -125) goes through -64 and -3 before returning 58.
        if (idx < 0)    //recurse since this is a form of modulo
            return mod(numBuckets, idx + numBuckets);
        return idx % numBuckets;
    }
   
    
    /**
     * Returns the start time set at construction or at the last reset.
     * @return
     */
    public final long getStartTime() {
        return startTime;
    }    
    
    
    /**
     * Return the count over one full unit of the given scale, summed from the buffer of the next finer scale.
     * 
     * @param scale
     * @return the summed count, negated if less than one full unit of the given scale has elapsed since the start time.
     */
    protected long getFullCount(Scale scale) {
        
        long fullCount; //ostensibly positive integer unless a full range is unavailable, in which case negative
        
        Scale downScale = scale.getDownScale();
        if (downScale == null)
            throw new IllegalArgumentException("No finer down scale available.");
        
        if (countBuffer == null)   //nothing 
            return 0L;
         
        // Without a finer buffer, the count comes from this scale's own ring.
        if (countBuffer.get(downScale) == null) {
            return getGroupedCount(updateBuffers(), scale, 1);
        }
        
        long now = updateBuffers();     //guarantees we're up to date from here on
        // A negative result means less than one full unit of scale has passed since startTime.
        boolean partial = (now - startTime) < scale.millisInBucket; 

        rwLock.readLock().lock();
        try {
            // The window of index + 1 runs from the current finer bucket down to bucket 0,
            // covering everything since start because indexes begin at 0. Example: index 3 sums
            // buckets 3, 2, 1, 0, and the result is negated.
            if (partial) {   //startTime is after the last start point           
                //TODO - VALIDATE LOGIC HERE
                fullCount = -sumBuckets(countBuffer.get(downScale), bufferIdx[downScale.idx], bufferIdx[downScale.idx] + 1);
            }
            else {
                // Starting one bucket back leaves out the still-filling finer bucket. The window
                // of downScale.numBuckets then covers one whole unit of scale, e.g. 60 minute
                // buckets for an hour.
                int numBuckets = downScale.numBuckets + 1;
                //sum over the full buffer for the downscale -- choose starting index in downscale to include all full downscale buffers before current hr or minutes are included
                //does it start at bufferIdx - 1?
                fullCount = sumBuckets(countBuffer.get(downScale), mod(numBuckets, bufferIdx[downScale.idx] - 1), downScale.numBuckets);
            }
        }
        finally {
            rwLock.readLock().unlock();
        }
        return fullCount;        
    }    
    
    /////////////////////////// SCALE ACCESSORS  ////////////////////////////////////////

    /**
     *  convenience wrapper 
     * @return
     */
    public long getScaleCount(Scale scale) {
        return getGroupedCount(updateBuffers(), scale, 1);
    }
     
    public long getScaleCount(Scale scale, int numScaleUnitsBack) {
        return getGroupedCount(updateBuffers(), scale, numScaleUnitsBack);
    }

    public long getScaleCount(Scale scale, int numScaleUnitsInGroup, int numGroupsBack) {
        // The window is the product of both arguments; for example, (5, 3) sums the last 15 units.
        return getGroupedCount(updateBuffers(), scale, numScaleUnitsInGroup * numGroupsBack);
    }
   
    /**
     * Return the average number of incrementCount() calls per one, ie, the most recent, Scale unit.
     */
    public float getScaleCountAverage(Scale scale) {
        return getGroupedAverage(updateBuffers(), scale, 1, 1);
    } 
    
    
    /**
     * Return the average number of incrementCount() calls per Scale unit over the last numScaleUnitsBack units.
     */
    public float getScaleCountAverage(Scale scale, int numScaleUnitsBack) {
        return getGroupedAverage(updateBuffers(), scale, 1, numScaleUnitsBack);
    }     
    
    /**
     * Returns the average count per group of numScaleUnitsInGroup Scale units over the last numGroupsBack groups.  
     * Using numScaleUnitsInGroup = 1 is equivalent to calling getScaleCountAverage(scale, numGroupsBack).
     * @param numScaleUnitsInGroup number of Scale units in each group.
     * @param numGroupsBack number of groups over which the average is computed.
     * @return the average counts per group over the selected time range
     * @throws IllegalArgumentException if the scale was not constructed or if the selected range proceeds beyond the maximum number of Scale units tracked
     */
    public float getScaleCountAverage(Scale scale, int numScaleUnitsInGroup, int numGroupsBack) {
        return getGroupedAverage(updateBuffers(), scale, numScaleUnitsInGroup, numGroupsBack);
    }     
    
    
    
    private long getGroupedCount(long now, Scale scale, int numUnitsInGroup) {
        
        // Returns 0 rather than failing when no count has been made yet or the group is empty.
        if (countBuffer == null || numUnitsInGroup < 1)
            return 0L;
      
        //default to global count
        if (numUnitsInGroup == 1 && scale.getDownScale() != null && countBuffer.get(scale.getDownScale()) != null)
            return getFullCount(scale);
                
        if (!scaleInclude.contains(scale))
            throw new IllegalArgumentException("Buffer not constructed for this scale");
        
        // The ring holds one bucket more than scale.numBuckets; the extra one is the current
        // partial unit. So at most scale.numBuckets whole units can be requested.
        int numBuckets = scale.numBuckets + 1;
        if (numUnitsInGroup > (numBuckets - 1))
            throw new IllegalArgumentException("Number of time units in group interval exceeds maximum: " + numBuckets + ", numUnitsInGroup: " + numUnitsInGroup);
        //need to account for current partial unit plus for overlapping interval that is being updated 
        
        boolean partial = (now - startTime) < numUnitsInGroup * scale.millisInBucket;  
        
        rwLock.readLock().lock();	    //avoid inconsistency between index and array state
        
        long cnt = 0;
        try {
	        // A negative result flags that fewer than numUnitsInGroup units have passed since
	        // startTime. In that case everything from the current bucket down to bucket 0 is
	        // summed instead.
	        if (partial) {
	            cnt = -sumBuckets(countBuffer.get(scale), bufferIdx[scale.idx], bufferIdx[scale.idx] + 1);
	        }
	        else {
	            // Starts at the last completed bucket, skipping the partial one. Example: with
	            // index 5 on the 61-bucket minute ring and 10 units, buckets 4 down through 56 are
	            // summed.
	            cnt = sumBuckets(countBuffer.get(scale), mod(numBuckets, bufferIdx[scale.idx] - 1), numUnitsInGroup);            
	        }
        }
        finally {
        	rwLock.readLock().unlock();
        }
        return cnt;

    }    
    

    
    private float getGroupedAverage(long now, Scale scale, int numUnitsInGroup, int numGroupsBack) {
        
        //average relative to startTime if it is after the last group?  
        //what if partial group...
        long counts = getGroupedCount(now, scale, numUnitsInGroup * numGroupsBack);
        float numElapsedGroups;
      
        // A negative count came from the partial path, so it is divided by the fractional number
        // of groups elapsed, and the average stays negative. Example: −30 counts after 1500 ms
        // with 1000 ms groups gives 1.5 groups and an average of −20.
        if (counts < 0) {
            long numElapsedMillis = now - startTime;
            numElapsedGroups = (float)numElapsedMillis / (float)(numUnitsInGroup * scale.millisInBucket);
        }
        else {
            // A numGroupsBack of 0 yields a count of 0 divided by 0, which is NaN.
            numElapsedGroups = (float)numGroupsBack;
        }

        return (float)counts / numElapsedGroups;
    }
    
    
  /**
     * 
     * @param bufferArray either int[] or long[]
     * @param startIdx the starting bucket in the parallel counter and time buffers to begin the sum
     * @param numBucketsInWindow the number of buckets to the left of startIdx in circular terms that will defined the summation window explained below.
     * @return the sum of all values in circular bucket across the window ({@code startIdx - numBucketsInWindow, startIdx}] <br>
     * The endpoint startIdx is included in the sum since it is the initial bucket index in a neighboring time buffer.
     * @throws IllegalArgumentException if the buffer is not an int[] or long[] or if the number of buckets to sum exceeds the buffer size.
     */
    protected static final long sumBuckets(final Object bufferArray, int startIdx, int numBucketsInWindow) {
        
        if (numBucketsInWindow < 1 || bufferArray == null)
            return 0L;
        
        int[] intArray = null;
        long[] longArray = null;
        if (bufferArray instanceof int[])
            intArray = (int[])bufferArray;
        else if (bufferArray instanceof long[])
            longArray = (long[])bufferArray;
        else
            throw new IllegalArgumentException("Unknown buffer type");
        
        int numBuckets = longArray == null ? intArray.length : longArray.length;
            
        if (numBucketsInWindow > numBuckets)
            throw new IllegalArgumentException("Bucket window: " + numBucketsInWindow + 
                    " in sum exceeds buffer size: " + numBuckets);
        
        long cnt = 0;
        
        //compute index iEnd such that if we iterate downards to its value we will have included the correct number of elements
        int iEnd = mod(numBuckets, startIdx - numBucketsInWindow);
        
        // Walks downward from startIdx, wrapping, and stops before iEnd. Example: with length 61,
        // start 2 and window 5, iEnd is 58 and buckets 2, 1, 0, 60, 59 are summed.
        for (int i = startIdx; i != iEnd; i = mod(numBuckets, i - 1)) {

            cnt += longArray == null ? intArray[i] : longArray[i];
        }         
            
        return cnt;
    } 
    
  /**
     * Fills the whole array with the given value.  Objects that are not int[] or long[] are ignored.
     * @param o should be either int[] or long[]
     * @param value fill value
     */
    protected static void fillArray(Object o, int value) {
    	if (o instanceof int[])
    	    Arrays.fill((int[])o, value);
    	else if (o instanceof long[])
    	    Arrays.fill((long[])o, value);
    }
    
    /**
     * Consistent with sumBuckets, this method assumes that though the buffers are contiguous arrays, they are treated as circular buffers.  
     * For example, fillRingBuffer(buff, 0, 5, 0) fills locations 0 through 4.  
     * If, however, endIdx is less than startIdx, locations from startIdx to the end of the array are filled and then
     * filling continues from location 0 up to endIdx.
     * Objects that are not int[] or long[] are ignored.
     * @param buff should be either int[] or long[]
     * @param startIdx
     * @param endIdx where the latter number is used idx < endIdx is used
     * @param value fill value
     */
    protected static void fillRingBuffer(Object buff, int startIdx, int endIdx, int value) {
        
        // endIdx is exclusive in both branches. With length 61, start 59 and end 2, the wrap fills
        // 59, 60, 0, 1. Equal indexes fill nothing.
        if (endIdx < startIdx) { //wrap
        
            if (buff instanceof int[]) {
            	Arrays.fill((int[])buff, startIdx, ((int[])buff).length, value);
            	Arrays.fill((int[])buff, 0, endIdx, value);
            }
            else if (buff instanceof long[]) {
            	Arrays.fill((long[])buff, startIdx, ((long[])buff).length, value);
            	Arrays.fill((long[])buff, 0, endIdx, value);
            }
        }
        else {
        	if (buff instanceof int[]) {
	            	Arrays.fill((int[])buff, startIdx, endIdx, value);
	            }
	            else if (buff instanceof long[]) {
	            	Arrays.fill((long[])buff, startIdx, endIdx, value);
	            }        	
        }
    }  
    
    
 // ////////////buffer initialization and roll-over section /////////////     
    
    /** Must be called from within write lock **/
    protected void createCounterBuffers() {
        
        // Only the first call allocates; later calls keep the existing counts.
        if (countBuffer != null)
            return;
        
        countBuffer = new EnumMap<Scale,int[]>(Scale.class);
        // Sized for all scales, including excluded ones, so every scale.idx is a valid index.
        bufferIdx = new byte[Scale.values().length];

        for (Scale scale : Scale.values()) {
            
			// Excluded scales get no array, which is why readers check countBuffer.get for null.
			if (!scaleInclude.contains(scale))
			    continue;
			//use numBuckets + 1 buckets since an active bucket is being added to at the same time things are being read out
			int[] counts = new int[scale.numBuckets + 1];	
			Arrays.fill(counts, 0);
			countBuffer.put(scale, counts);
        }
        
        return;
    }    
    
    /** 
     * Must be called with write lock.
     * Wipe out all bucket data for the given scale.  Used when write time is ahead of the time of the buffer by at least bufferSize + 1 buckets.
     * @param scale
     */
    protected void blankBuffer(Scale scale) {
        Arrays.fill(countBuffer.get(scale), 0);
    }
    
    /**
     * Wipe out all buckets data for the given scale from {@code startIdx} up to, but not including, {@code endIdx}.  
     * Used when write time is ahead of the time of the buffer by less than bufferSize + 1 buckets but no less than one bucket.
     * @param scale
     * @param startIdx the starting bucket.
     * @param endIdx the bucket after the last one cleared.
     */
    protected void blankBuffer(Scale scale, int numBuckets, int startIdx, int endIdx) {
        fillRingBuffer(countBuffer.get(scale), startIdx, endIdx, 0);
    }
    
    /**
     * Checks whether the current bucket of the smallest included scale has elapsed since the last checkpoint.
     * @param now the current time
     * @return
     */
    protected final boolean needToUpdateAnyBuffers(long now) {
        
        // Only the finest included scale is checked. Each coarser bucket is a whole number of
        // finest buckets counted from the same startTime, so no coarser boundary can pass without
        // a finest one passing too.
        long remainingMillisInBucketAtLastCheckpoint = smallestTimeScale.millisInBucket - 
            ((lastCheckpoint - startTime) % smallestTimeScale.millisInBucket);  
      
        long numMillisSinceLastCheckpoint = now - lastCheckpoint;
        
        return (numMillisSinceLastCheckpoint >= remainingMillisInBucketAtLastCheckpoint);        
    }    
   
    
    /**
     * Perform pending data ring buffer update operations so that data read from current buffered counters is synchronized with elapsed real time.
     * This method needs to be called prior to each read from the buffer or else stale results will be returned.
     */
    protected long updateBuffers() {
        long now = getCurrentTime();
        updateBuffers(now);
        return now;
    }   
    
	/**
     * Alternate form for updating buffers at a specified time.
	 * @param now
	 */
    protected void updateBuffers(long now) {
        
	    // Checking before taking the lock lets most reads and increments skip the write lock
	    // entirely.
	    if (countBuffer == null || !needToUpdateAnyBuffers(now))
            return;   //optimization is here so we can call updateRingBuffer non-lazily, this is acceptable since we need to re-check bucket times for all time ranges

        rwLock.writeLock().lock();
        try {
	        if (!needToUpdateAnyBuffers(now))
	            return;
	        for (Scale scale : Scale.values()) {
	            if (scaleInclude.contains(scale))
	                updateRingBuffer(now, scale);
	        }
			// Set only after every scale has rolled, because each updateRingBuffer call measures
			// from the old lastCheckpoint.
			lastCheckpoint = now;
        }
        finally {
        	rwLock.writeLock().unlock();
        }
        return;
    }
         
    /**
     * Private responsibility of updateBuffers when called from within writeLock.
     */
    private void updateRingBuffer(long now, Scale scale) {
        
		int numBuckets = scale.numBuckets + 1;
        // Bucket boundaries are measured from startTime, not from the epoch. Example: with
        // lastCheckpoint 2300 ms after start and 1000 ms buckets, 700 ms remain in the
        // checkpoint's bucket.
        long remainingMillisInBucketAtLastCheckpoint = scale.millisInBucket - 
            ((lastCheckpoint - startTime) % scale.millisInBucket);  
       
        long numMillisSinceLastCheckpoint = now - lastCheckpoint;
        if (numMillisSinceLastCheckpoint < remainingMillisInBucketAtLastCheckpoint) 
            return;

        // Indexes are stored as bytes, so numBuckets + 1 must stay below 128 for every scale; the
        // largest here is 61.
        byte newRingBufferIdx = bufferIdx[scale.idx];   //if we skip this bucket, idx is unchanged
        
        // Once the elapsed time covers the rest of the checkpoint's bucket plus every other bucket
        // of the ring, all contents are stale. On the minute ring that is 700 + 60 × 1000 = 60700
        // ms. In that case the index is kept, since every position is equally empty.
        if (numMillisSinceLastCheckpoint >= ((numBuckets - 1) * scale.millisInBucket + 
            remainingMillisInBucketAtLastCheckpoint))   //held bucket count = entire buffer size 
        {            
            blankBuffer(scale);        
        }
        else {
            //calculate new ring index
            newRingBufferIdx = (byte) mod(numBuckets, bufferIdx[scale.idx] +
	            (int)((numMillisSinceLastCheckpoint - remainingMillisInBucketAtLastCheckpoint) / scale.millisInBucket) + 1);    //need +1 since we may be in a new partial day, minute or hour

            // Blanks from the bucket after the old index through the new one, because endIdx is
            // exclusive. Example: 2500 ms after a checkpoint with 700 ms remaining, the ring
            // advances (2500 − 700) / 1000 + 1 = 2 buckets. From index 5, buckets 6 and 7 are
            // cleared and 7 becomes current. Here the advance always lies between 1 and numBuckets
            // − 1, so the start and end of the blanked range never coincide.
            blankBuffer(scale, numBuckets, mod(numBuckets, bufferIdx[scale.idx]+ 1), mod(numBuckets, newRingBufferIdx + 1));                        
        }
        bufferIdx[scale.idx] = newRingBufferIdx;
    }
    
    /*** debug and print out helpers ***///////
    
	private static SimpleDateFormat formatter;
    /**
     *  Prints out a date as long present in a log or debug statement
     */
    private static String format(long date) {
        // SimpleDateFormat is not thread-safe, so formatting happens under its monitor.
        if (formatter == null)
            formatter = new SimpleDateFormat("E, MMM d, yyyy h:mm:ss:SSS a");
        synchronized (formatter) {
	    	return formatter.format(new Date(date));
		}
	}

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append(this.getClass().getSimpleName());
        for (Scale scale : Scale.values()) {
            sb.append("\n\t").append(scale.scaleString).append(" scale: ");
            sb.append(scaleInclude.contains(scale));
        }
        sb.append("\n\tstart time: ").append(format(startTime));
        sb.append("\n\tlatest count: ").append(format(lastCheckpoint));
        sb.append("\n\telapsed milliseconds: ").append(getCurrentTime() - getStartTime());
        sb.append("\n\treceived counts: ").append(receivedCounts);
    	return sb.toString();
    }    
     
}
