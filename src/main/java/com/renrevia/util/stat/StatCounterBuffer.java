package com.renrevia.util.stat;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * <p>Buffer class for maintaining run-time counts of some general occurrence, 
 * in minute, hour, and day buckets.</p>
 * 
 * <p>Whenever you get counts, the buffer tries to 'catch up' with how much time 
 * elapsed since the last time it was accessed.  Within each scale, the counter buffer 
 * keeps a ring buffer with one count bucket per unit of that scale - e.g. for the minute 
 * scale, we keep 60 one-minute buckets plus the current one.</p>
 * 
 * <p>Note that because of loading situation that will miss the 
 * 'expiration checks', if the buffer is called less frequently 
 * (one call some minutes later, for example), there may be some relatively
 * coarse 'smoothing of ring buffer removal', so the data is not perfectly scaled.</p>   
 * 
 */
public class StatCounterBuffer {
        
    /**
     * Principle data structure in the buffer.  Each ring buffer has one entry for each of the
     * time units for its scale, plus one current entry.  When we start at the beginning of 
     * a scale interval, we will know how to 'roll' the buffer.  
     * 
     * Each interval is populated by successive calls to incrementCount().
     */
    protected EnumMap<Scale, int[]> countBuffer;
    
    /**
     * Array indexed by Scale.idx, with the indices by scale for the last checkpointed counts.
     */
    protected byte[] bufferIdx;
       
    /**
     * The write lock guards increments, rolls and reset, and sums are read under the read lock.
     * The write lock is reentrant, so incrementCount can roll the rings while already holding it.
     */
    protected final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
            
    public final static long ONE_MINUTE_IN_MILLIS = 60L*1000L;
    public final static long ONE_HOUR_IN_MILLIS = 60L*ONE_MINUTE_IN_MILLIS;
    public final static long ONE_DAY_IN_MILLIS = 24L*ONE_HOUR_IN_MILLIS;
        
    /**
     * Constants must stay in finest-to-coarsest order, because ctorHelper takes the first included
     * one as the smallest scale. Each coarser bucket length must also be a whole multiple of the
     * finer one, so that its boundaries fall on finer boundaries.
     */
    public static enum Scale {
        
        /**
         * idx is the slot in bufferIdx and must be distinct and below the number of constants.
         * Each ring holds numBuckets + 1 entries, e.g. 61 for minutes: 60 completed minutes plus
         * the current one. 60 still fits a byte index.
         */
        MINUTE_SCALE((byte)0, 60, ONE_MINUTE_IN_MILLIS, "minute"),
        HOUR_SCALE((byte)1, 24, ONE_HOUR_IN_MILLIS, "hour"),
        DAY_SCALE((byte)2, 7, ONE_DAY_IN_MILLIS, "day");
                
        protected final byte idx;
        public final int numBuckets;
        public final long millisInBucket;
        public final String scaleString;
        
        Scale(byte idx, int numBuckets, long millisInBucket, String str) {
            this.idx = idx;
            this.numBuckets = numBuckets;
            this.millisInBucket = millisInBucket;
            this.scaleString = str;
        }
        
        /**
         * The minute scale has no finer scale and returns null.
         */
        public Scale getDownScale() {
            switch(this) {
                case HOUR_SCALE: return MINUTE_SCALE;
                case DAY_SCALE: return HOUR_SCALE;
                default: return null;
            }
        }
        
        
    }  // end public enum scale
    
    protected Scale smallestTimeScale = null;
    
    
    protected long lastCheckpoint;
    
    protected long startTime;
    
    /**
     * Volatile so receivedAnyCountsYet can read it without the lock.
     */
    protected volatile boolean receivedCounts = false;
    
    protected final EnumSet<Scale> scaleInclude;
    
    
    StatCounterBuffer(EnumSet<Scale> scaleInclude) 
    {
        super();
        if (scaleInclude==null || scaleInclude.isEmpty())
            throw new IllegalArgumentException("Invalid scaleInclude passed to constructor");
        
        // Copied, so later changes to the caller's set do not affect this buffer.
        this.scaleInclude = EnumSet.copyOf(scaleInclude);
        
        ctorHelper();
    }
    
    StatCounterBuffer(boolean minScaleInclude, boolean hrScaleInclude, boolean dayScaleInclude)
    {
        super();
        if (!minScaleInclude && !hrScaleInclude && !dayScaleInclude) {
            throw new IllegalArgumentException("scaleInclude selectors are all false.");
        }
        
        scaleInclude = EnumSet.allOf(Scale.class);
        if (!minScaleInclude) scaleInclude.remove(Scale.MINUTE_SCALE);
        if (!hrScaleInclude) scaleInclude.remove(Scale.HOUR_SCALE);
        if (!dayScaleInclude) scaleInclude.remove(Scale.DAY_SCALE);
        
        ctorHelper();
    }
    
    
    StatCounterBuffer(boolean minScaleInclude, boolean hrScaleInclude)
    {
        this(minScaleInclude, hrScaleInclude, false);
    }
    
    
    StatCounterBuffer()
    {
        this(true, false, false);
    }
    
    
    /**
     * Picks the first included scale in declaration order as the finest.
     */
    private void ctorHelper() 
    {
        for (Scale s : Scale.values())
        {
            if (scaleInclude.contains(s)) {
                smallestTimeScale = s;
                break;
            }
        }
                
        // Bucket boundaries are measured from startTime, not from clock edges; e.g. starting at
        // 10:00:30, the first minute bucket ends at 10:01:30.
        lastCheckpoint = startTime = getCurrentTime();
    }
    
    
    
    /**
     * Returns true if we have received any incrementCount calls 
     * since the initialization or the last reset.  If not, then we have zero data.
     * By definition, if the getCount for the desired buffer scale returns zero, 
     * then you will not know whether the count is invalid (and should be omitted from 
     * any averaging), or correct (the events simply never happened).  
     */
    public boolean receivedAnyCountsYet()
    {
        // exclusive lock not needed, because this is a single state variable.
        return this.receivedCounts;
    }    
        
    /**
     * Increment the counter, using the current system time, and refreshing buffer first.
     */
    public void incrementCount()
    {
        this.rwLock.writeLock().lock();
        try {
            incrementCount(getCurrentTime());
        } finally {
            this.rwLock.writeLock().unlock();
        }
    }
    
    /*
     * Current system time in milliseconds.
     */
    protected static final long getCurrentTime() {
        return System.currentTimeMillis();
    }
    
    
    /**
     * Increment the count.
     */
    protected void incrementCount(long currentTimeInMillis)
    {
        // Rings are created on the first increment, and until then every count is 0.
        createCounterBuffers();
        // update the rings, in case we need to lose some data, but don't 'put in' count just yet.
        updateBuffers(currentTimeInMillis);
                
        // Each event lands in the current bucket of every included scale.
        for (Scale scale : Scale.values())
        {
            int[] buff = this.countBuffer.get(scale);
            if (buff!=null) {
                buff[this.bufferIdx[scale.idx]]++;
            }
        }
        
        this.receivedCounts = true;
    }
    
    
    public void reset() 
    {
        this.rwLock.writeLock().lock();
        try {
            if (this.countBuffer!=null) {
                for (Scale s : Scale.values())
                {
                    int[] iArr = this.countBuffer.get(s);
                    
                    if (this.countBuffer.get(s)!=null) {
                        Arrays.fill(iArr, 0);
                    }
                }
                
                // Indices return to 0 together with the restart of startTime, so partial sums
                // again begin at index 0.
                Arrays.fill(this.bufferIdx, (byte)0);
            }
            
            this.startTime= this.lastCheckpoint = getCurrentTime();
            this.receivedCounts = false;
        } finally {
            this.rwLock.writeLock().unlock();
        }
    }
    
    /**
     * Modulus for the ring buffer array variable, that can handle negative indices.
     * numBuckets must be positive.
     * 
     * @param numBuckets number of elements in the buffer.
     * @param idx number from which to 'modulize' the buffer size.
     */
    protected final static int mod(int numBuckets, int idx) 
    {
        // Each recursion adds numBuckets once, e.g. mod(61, -1) is 60, and mod(61, -62) reaches 60
        // after two steps.
        if (idx<0) {
            return mod(numBuckets, idx+numBuckets);
        }
        // else, idx is non-negative
        return idx%numBuckets;
    }
    
                    
    public final long getStartTime() {
        return this.startTime;
    }


        
    /**
     * Get the count for one full unit of the input scale <code>s</code>, summed from 
     * the buckets of its down scale.  If less than one unit of the scale has elapsed 
     * since the start, the count of the current partial interval is returned as a 
     * negative number.
     * 
     * @param s the scale to count; must have a down scale
     * @return -1 times the current partial interval if less than one scale unit has elapsed.
     * 
     * @throws IllegalArgumentException if scale not part of buffer, if scale is minute scale (no finer down scale)
     */
    protected long getFullCount(Scale s)


    {
        Scale downScale = s.getDownScale();
        if (downScale==null) 
            throw new IllegalArgumentException("No finer down scale available.");
        
        // No increments yet means no rings and a count of 0.
        if (this.countBuffer==null) return 0L;
        
        if (this.countBuffer.get(downScale)==null) 
        {
            // Without the finer ring, the scale sums only its own last completed bucket.
            long now = updateBuffers();
            return getGroupedCount(now, s, 1);           
        }
        else {
            
            long now = updateBuffers();
            boolean isPartial = ((now - this.startTime) < s.millisInBucket);
            
            this.rwLock.readLock().lock();
            
            try {            
                if (isPartial) 
                {
                      // With less than one full unit since start, the down scale has not wrapped,
                      // so buckets 0 through the current index hold everything since start. For
                      // example, 25 minutes in, the index is 25 and 26 buckets are summed. The
                      // sign marks a partial result, but a partial zero comes back as plain 0.
                      return -1L * 
                             sumBuckets(this.countBuffer.get(downScale), 
                                        this.bufferIdx[downScale.idx], 
                                        this.bufferIdx[downScale.idx] + 1);
                }
                else 
                {    
                      // Sums the numBuckets completed down-scale buckets before the current one,
                      // e.g. the last 60 finished minutes for the hour scale, excluding the minute
                      // in progress.
                      int numBuckets = downScale.numBuckets + 1;
                      return sumBuckets(this.countBuffer.get(downScale), 
                             mod(numBuckets, this.bufferIdx[downScale.idx] - 1), downScale.numBuckets);
                }
            } finally {
                this.rwLock.readLock().unlock();
            }

        }
    }
    
    public long getScaleCount(Scale s)
    {
        long now = updateBuffers();
        return getGroupedCount(now, s, 1);
    }
    
    public long getScaleCount(Scale s, int numTimeUnitsBack)


    {
        long now = updateBuffers();
        return getGroupedCount(now, s, numTimeUnitsBack);
    }
    
    public long getScaleCount(Scale s, int numTimeUnitsInGroup, int numGroupsBack)
    {
        // A product above numBuckets throws IllegalArgumentException.
        long now = updateBuffers();
        // note that this could exceed the maximum size of buffer!
        return getGroupedCount(now, s, numTimeUnitsInGroup * numGroupsBack);
    }
    
    
    public float getScaleCountAverage(Scale s)
    {
        long now = updateBuffers();
        return getGroupedAverage(now, s, 1, 1);
    }
    
    public float getScaleCountAverage(Scale s, int numTimeUnitsBack)


    {
        long now = updateBuffers();
        return getGroupedAverage(now, s, 1, numTimeUnitsBack);
    }
    
    public float getScaleCountAverage(Scale s, int numTimeUnitsInGroup, int numGroupsBack)
    {
        long now = updateBuffers();
        return getGroupedAverage(now, s, numTimeUnitsInGroup, numGroupsBack);
    }
    
        
    /**
     * Utility method to add a number of buckets together in the count buffer.
     */
    private long getGroupedCount(long now, Scale scale, int numUnitsInGroup) 
    {
        
        if (this.countBuffer==null || numUnitsInGroup<1) 
            return 0L;
                
        // A single unit of a scale whose finer ring exists is taken as a sliding window from that
        // finer ring.
        if (numUnitsInGroup==1 && scale.getDownScale()!=null && 
            this.countBuffer.get(scale.getDownScale())!=null) 
        {
            return getFullCount(scale);
        }
        
        // else, sum the buckets of the input scale itself.
        if (!this.scaleInclude.contains(scale))
            throw new IllegalArgumentException("Buffer not constructed for this scale");
        
        int numBuckets = scale.numBuckets + 1;
        
        // At most numBuckets units can be summed: 60 minutes, 24 hours or 7 days.
        if (numUnitsInGroup>(numBuckets-1)) 
            throw new IllegalArgumentException(
                    "Number of time units in group interval exceeds maximum: " + 
                    numBuckets + ", numUnitsInGroup: " + numUnitsInGroup);
        
        // For example, asking for 5 minutes only 3 minutes after start is partial and returns the
        // negated total since start, current bucket included.
        boolean isPartial = (now - this.startTime) < (numUnitsInGroup * scale.millisInBucket);
        
        this.rwLock.readLock().lock();
        try 
        {
            return (isPartial) ? 
                -1L * 
                sumBuckets(this.countBuffer.get(scale), 
                           this.bufferIdx[scale.idx], 
                           this.bufferIdx[scale.idx] + 1) 
              : 
                 +1L * sumBuckets(this.countBuffer.get(scale), 
                           mod(numBuckets, this.bufferIdx[scale.idx] - 1), numUnitsInGroup);

        } finally {
            this.rwLock.readLock().unlock();
        }
    }
    
    
    
    
    
    private float getGroupedAverage(long now, Scale scale, int numUnitsInGroup, int numGroupsBack)
    {
        // For example, 10 one-minute groups asked for 4 minutes after start give negative counts
        // and a divisor of 4.0, so the average keeps the negative partial marker.
        long counts = getGroupedCount(now, scale, numUnitsInGroup * numGroupsBack);
            
        float numElapsedGroups;
        if (counts<0) 
            numElapsedGroups = 
                (float)(now - this.startTime)/(float)(numUnitsInGroup * scale.millisInBucket);
        else
            numElapsedGroups = (float)numGroupsBack;
        
        return (float)counts / numElapsedGroups;
    }
    
    
    
    
    /**
     * Takes an int[] or a long[]. Sums numBucketsInWindow buckets walking backward from startIdx
     * with wrap-around; e.g. length 61, start 2, window 4 adds indices 2, 1, 0 and 60.
     */
    protected final static long sumBuckets(Object intLongArray, int startIdx, int numBucketsInWindow) 
    {
        if (numBucketsInWindow<1 || intLongArray==null) return 0L;
        
        int[] iArr = null;
        long[] lArr = null;
        if (intLongArray instanceof int[]) iArr = (int[]) intLongArray;
        else lArr = (long[]) intLongArray;
        
        int numBuckets = (lArr==null) ? iArr.length : lArr.length;
                
        if (numBucketsInWindow>numBuckets)
            throw new IllegalArgumentException(
                "Bucket window: " + numBucketsInWindow + " in sum exceeds buffer size: " + numBuckets);
             
        long cnt = 0L;
        
        // iEnd is the first index past the window, and the loop stops before it.
        int iEnd = mod(numBuckets, startIdx - numBucketsInWindow);
        int i=startIdx;

        if (lArr==null) {
            while (i!=iEnd) 
            {
                cnt += iArr[i];
                i = mod(numBuckets, i-1);            
            }
        }
        else {
            while (i!=iEnd)
            {
                cnt += lArr[i];
                i = mod(numBuckets, i-1);            
            }
            
        }
        
        return cnt;
    }
    
        
    protected static void fillArray(Object intLongArray, int fillVal) 
    {
        if (intLongArray instanceof int[]) Arrays.fill((int[]) intLongArray, fillVal); 
        else if (intLongArray instanceof long[]) Arrays.fill((long[]) intLongArray, fillVal);
    }
    
    /**
     * Fills the int[] array with value <code>fillVal</code> between indices <code>startIdx</code> and <code>endIdx</code>.
     * The roll buffer direction is the last scale to the most recent scale.  startIdx is inclusive, and endIdx is 
     * <b>exclusive</b>.  endIdx may be less than startIdx, which implies a 'rolling' of the buffer.
     * 
     * 
     */
    protected static void fillRingBuffer(Object intLongArray, final int startIdx, final int endIdx, int fillVal) 
    {
        //strategy is to roll the indices back to 0 at the end of the array, if endIdx is less than startIdx
        if (endIdx<startIdx) {
            // endIdx is exclusive; e.g. length 61, start 59, end 2 clears 59, 60, 0 and 1. Equal
            // indices clear nothing.
            if (intLongArray instanceof int[]) {
                Arrays.fill((int[]) intLongArray, startIdx, ((int[]) intLongArray).length, fillVal);
                Arrays.fill((int[]) intLongArray, 0, endIdx, fillVal);
            } else if (intLongArray instanceof long[]) {
                Arrays.fill((long[]) intLongArray, startIdx, ((long[]) intLongArray).length, fillVal);
                Arrays.fill((long[]) intLongArray, 0, endIdx, fillVal);            
            }
        }
        else {
            if (intLongArray instanceof int[]) Arrays.fill((int[]) intLongArray, startIdx, endIdx, fillVal); 
            else if (intLongArray instanceof long[]) Arrays.fill((long[]) intLongArray, startIdx, endIdx, fillVal);
        }

    }
    
    
            
    
    protected void createCounterBuffers()
    {
        if (this.countBuffer!=null) return;
        
        this.countBuffer= new EnumMap<Scale, int[]>(Scale.class);
        
        // One slot per Scale, including unused scales, so the array is indexed by Scale.idx
        // directly.
        this.bufferIdx = new byte[Scale.values().length];
        
        for (Scale s : Scale.values())
        {   
            if (!scaleInclude.contains(s)) continue;
            
            int numEntries = s.numBuckets + 1; // one extra is for the current scale
            
            int[] buff = new int[numEntries];                
            Arrays.fill(buff, 0);
            this.countBuffer.put(s, buff);
        }
        
        
    }
            
    
    protected final boolean needToUpdateAnyBuffers(long now) 
    {
        // Only the smallest scale needs checking, since coarser boundaries fall on its boundaries.
        // For example, with a minute scale and a checkpoint 130 s after start, 10 s have passed in
        // the bucket and 50 s remain, so nothing rolls before 180 s.
        long remainingMillisInBucketAtLastCheckpoint = smallestTimeScale.millisInBucket - 
                    (this.lastCheckpoint - this.startTime)%smallestTimeScale.millisInBucket; 
    
        long numMillisSinceLastCheckpoint = now - this.lastCheckpoint;
        
        return (numMillisSinceLastCheckpoint >= remainingMillisInBucketAtLastCheckpoint); 
    }
          
        
       /**
        * Updates the buffers to the current time and returns that time.  If needToUpdateAnyBuffers, 
        * gets write lock, and calls updateRingBuffer for every included scale.
        */
       protected long updateBuffers()
       {            
           long now = getCurrentTime();
           updateBuffers(now);
           return now;
       }
       
       
       
       protected void updateBuffers(long now) 
       {
           // Checked before locking, so calls within the current smallest bucket take no write
           // lock.
           if (this.countBuffer==null || !needToUpdateAnyBuffers(now)) { 
               return;    
           }

           this.rwLock.writeLock().lock();
           try {
               if (!needToUpdateAnyBuffers(now)) {
                   return;
               }
               for (Scale scale : Scale.values())
               {
                   if (!scaleInclude.contains(scale)) continue;
                   
                   updateRingBuffer(now, scale);
               }
               
               // Set only after every scale has rolled, because each scale measures its remaining
               // time from the previous checkpoint.
               this.lastCheckpoint = now;
               
           } finally {
               this.rwLock.writeLock().unlock();
           }
       }
       
       
       
       
       private void updateRingBuffer(long now, Scale scale)
       {
           int numBuckets = scale.numBuckets + 1;

           long remainingMillisInBucketAtLastCheckpoint = scale.millisInBucket -
                             (this.lastCheckpoint - this.startTime) % scale.millisInBucket;
           long numMillisSinceLastCheckpoint = now - this.lastCheckpoint;

           // Coarser scales often stay in their current bucket when the finest one rolls. This
           // check also makes a second thread's roll for the same time do nothing.
           if (numMillisSinceLastCheckpoint < remainingMillisInBucketAtLastCheckpoint) return;
           
           byte newRingBufferIdx = bufferIdx[scale.idx];
           // Case: more than have available?  If so, blank out everything, for this scale!
           if (numMillisSinceLastCheckpoint >= (numBuckets-1)*scale.millisInBucket + remainingMillisInBucketAtLastCheckpoint) {
               // Every slot is stale, e.g. after more than 60 minutes plus the rest of the current
               // minute. The index is kept because all slots are zero.
               blankBuffer(scale);
           }
           else {
               // Moves one slot for the boundary just crossed and one per further full unit. For
               // example, 30 s left and 150 s elapsed give (150-30)/60 + 1 = 3, so index 5 becomes
               // 8. Here the advance is at most numBuckets - 1, so the byte cast is exact.
               newRingBufferIdx =
                       (byte) mod(numBuckets, 
                                  bufferIdx[scale.idx] + 
                                  (int)((numMillisSinceLastCheckpoint-remainingMillisInBucketAtLastCheckpoint)/scale.millisInBucket) + 1);
               // Zeroes from the slot after the old index through the new index inclusive, so
               // skipped units read as zero and the new current bucket starts empty; in the
               // example, slots 6, 7 and 8.
               blankBuffer(scale, numBuckets, mod(numBuckets, bufferIdx[scale.idx] + 1), mod(numBuckets, newRingBufferIdx + 1));
           }
           
           bufferIdx[scale.idx] = newRingBufferIdx;       
       }
       
       
       
       protected void blankBuffer(Scale scale)
       {
           Arrays.fill(this.countBuffer.get(scale), 0);         
       }
       
       protected void blankBuffer(Scale scale, int numBuckets, int startIdx, int endIdx)
       {
           fillRingBuffer(this.countBuffer.get(scale), startIdx, endIdx, 0);
       }
       
       
       
       
       
       
           private static SimpleDateFormat formatter;
       
               private static String format(long date) {
                   if (formatter==null) {
                       formatter = new SimpleDateFormat("E, MMM d, yyyy h:mm:ss:SSS a");
                   }
                   // SimpleDateFormat holds mutable state, so each call synchronizes on the
                   // instance.
                   synchronized(formatter) {
                       return formatter.format(new Date(date));
                   }
               }
               
               public String toString() {
                   StringBuilder sb = new StringBuilder().append(getClass().getSimpleName());
                   for (Scale s : Scale.values()) {
                       sb.append("\n\t").append(s.scaleString).append(" scale: ");
                       sb.append(this.scaleInclude.contains(s));
                   }
                   sb.append("\n\tstart time: ").append(format(this.startTime));
                   // This is lastCheckpoint, the time of the last roll or reset, not of the last
                   // increment.
                   sb.append("\n\tlatest count: ").append(format(this.lastCheckpoint));
                   sb.append("\n\telapsed milliseconds: ").append(System.currentTimeMillis() - getStartTime());
                   sb.append("\n\treceived counts: ").append(this.receivedCounts);
                   return sb.toString();
               }
               
}
