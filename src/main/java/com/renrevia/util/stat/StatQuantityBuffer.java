/*
 * Tracks non-negative integer quantities over time, keeping a count, max, min and sum per time
 * bucket for each enabled Scale on top of the inherited counter ring buffers. addQuantity takes
 * the write lock, lazily builds the stat arrays, lets the inherited count logic run, and then
 * folds the value into the current bucket of every included scale. Queries first call
 * updateBuffers, then read under the read lock, walking the ring backwards from bufferIdx. Results
 * for windows that have not fully elapsed since startTime are negated, and empty windows return
 * NO_COUNTS or -2.1474836E09F.
 */
package com.renrevia.util.stat;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;

public class StatQuantityBuffer extends StatCounterBuffer
{
	/**
	 * Each stat's init is the fill value for a blank bucket: MAX starts at Integer.MIN_VALUE and
	 * MIN at Integer.MAX_VALUE, so the first quantity always replaces both.
	 */
	protected enum Stat 
	{
		COUNT(0), 
		MAX(Integer.MIN_VALUE),
		MIN(Integer.MAX_VALUE), 
		SUM(0);
		
		public final int init;
		
		Stat(int init)
		{
			this.init = init;
		}
	}
	
	/**
	 * For each included scale, maps every Stat to its ring array; COUNT holds the inherited count
	 * array itself, so clearing it here also clears the parent's counts.
	 */
	protected EnumMap<Scale,EnumMap<Stat,Object>> quantityBuffers;
	
	public static enum Extremum {MAX,MIN};
	
	/**
	 * Integer.MIN_VALUE is returned by the max/min queries when the window holds no samples.
	 */
	public static final int NO_COUNTS = Integer.MIN_VALUE;

	StatQuantityBuffer(EnumSet<Scale> scaleIncludes) {
		super(scaleIncludes);
	}

	StatQuantityBuffer(boolean includeMinuteScale, boolean includeHourScale, boolean includeDayScale) 
	{
		super(includeMinuteScale,includeHourScale,includeDayScale);
	}
	
	/**
	 * Same as the three-flag constructor with the day scale turned off.
	 */
	StatQuantityBuffer(boolean includeMinuteScale, boolean includeHourScale) 
	{
		this(includeMinuteScale,includeHourScale,false);
	}
	
	StatQuantityBuffer() 
	{
	}


	/**
	 * Counts may only advance through addQuantity, so count and max/min/sum stay in step.
	 */
	@Override
	public void incrementCount()
	{
		throw new UnsupportedOperationException("This should not be called within a Quantity Buffer.  Call addQuantity().");
	}
	
	@Override
	public void reset() 
	{
		rwLock.writeLock().lock();

		try
		{	
			// Before the first addQuantity there are no arrays to clear, but the start time is
			// still reset.
			if (quantityBuffers != null)
			{
				for (Scale scale : Scale.values())
					if (scaleInclude.contains(scale))
						blankBuffer(scale);
				
				// Every scale restarts at bucket 0, which the partial-window queries rely on when
				// they read buckets 0..bufferIdx.
				Arrays.fill(bufferIdx, (byte)0);
			}
			
			startTime = lastCheckpoint = getCurrentTime();
		}
		finally
		{
			rwLock.writeLock().unlock();
		}
	}
	

	public void addQuantity(int quantity, long now)
	{	
		// Zero is accepted; only negative values are rejected.
		if (quantity < 0)
			throw new IllegalArgumentException("Only positive quantities can be tracked.");
		
		rwLock.writeLock().lock();
		
		try
		{
			createQuantityBuffers();
			// Runs before the per-scale writes, so they land at bufferIdx as it stands after the
			// count update.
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
	
	protected void addNewQuantity(Scale scale, byte idx, int quantity)
	{
		int[] max = (int[]) quantityBuffers.get(scale).get(Stat.MAX);
		max[idx] = Math.max(max[idx], quantity);
		
		int[] min = (int[]) quantityBuffers.get(scale).get(Stat.MIN);
		min[idx] = Math.min(min[idx],quantity);
		
		// Sums are long so that many large int quantities in one bucket do not overflow.
		long[] sum = (long[]) quantityBuffers.get(scale).get(Stat.SUM);
		sum[idx] += quantity;
	}
	
	/**
	 * Takes the max or min over the last downScale.numBuckets completed finer buckets, giving a
	 * rolling one-unit window instead of the single coarse bucket.
	 */
	protected int getFullCountMaxOrMin(Extremum extreme, Scale scale)
	{
		Scale downScale = scale.getDownScale();
		
		if (downScale == null)
			throw new IllegalArgumentException("Scale has no finer down scale");
		
		if (quantityBuffers == null) return NO_COUNTS;
		
		// The fallback does not recurse back here, because getGroupedMaxOrMin only delegates when
		// the finer scale's buffer exists.
		if (quantityBuffers.get(downScale) == null)
		{
			long now = updateBuffers();
			return getGroupedMaxOrMin(now, scale, extreme,1,1);
		}
		
		Stat statBuffIdx = (extreme == Extremum.MAX) ? Stat.MAX : Stat.MIN;
		int extremum = (extreme == Extremum.MAX) ? Stat.MAX.init : Stat.MIN.init;
		boolean countsFound = false;
		
		// Each ring has one extra slot beyond numBuckets, used for the bucket currently filling.
		int numBuckets = downScale.numBuckets + 1;
		
		int[] counts = (int[]) quantityBuffers.get(downScale).get(Stat.COUNT);
		int[] maxOrMin = (int[]) quantityBuffers.get(downScale).get(statBuffIdx);

		long now = updateBuffers();
		// If less than one coarse unit has passed since startTime, only buckets 0..bufferIdx hold
		// data, and the current bucket is included.
		boolean partial = (now - startTime) < scale.millisInBucket;
		
		rwLock.readLock().lock();
		
		try
		{
			// Full example with 60 finer buckets (ring of 61) and bufferIdx 5: start is 4 and end
			// is mod(61,-56)=5, so the walk reads 4..0 and then 60..6, exactly 60 completed
			// buckets. Partial example: start 5, end 60, reads 5..0.
			int iStart = partial? (int)bufferIdx[downScale.idx] : mod(numBuckets,bufferIdx[downScale.idx] - 1);	
			int iEnd = (partial) 
					? mod(numBuckets,-1) :
					mod(numBuckets,bufferIdx[downScale.idx] - 1 - downScale.numBuckets);
	
			// Buckets with a zero count still hold their init values and are skipped.
			for (int i = iStart; i != iEnd; i = mod(numBuckets, i - 1))
			{
				if (counts[i] != 0)
				{
					int element = maxOrMin[i];
					extremum = (extreme == Extremum.MAX) ? Math.max(element, extremum) : Math.min(element, extremum);
					countsFound = true;
				}
			}
		}
		finally
		{
			rwLock.readLock().unlock();
		}
		
		// A partial result is negated so callers can tell it from a matured one; for example, a
		// max of 7 in the first minute comes back as -7.
		if (countsFound && partial)
			extremum = -extremum;
		
		return countsFound ? extremum : NO_COUNTS;
	}

	/**
	 * The single-unit form may delegate to the finer scale through getGroupedQuantityAverage.
	 */
	public float getScaleQuantityAverage(Scale scale)
	{
		long now = updateBuffers();
		return getGroupedQuantityAverage(now, scale, 1, 1);
	}

	public float getScaleQuantityAverage(Scale scale, int numScaleUnitsBack)
	{
		long now = updateBuffers();
		return getGroupedQuantityAverage(now, scale, 1, numScaleUnitsBack);
	}

	public float getScaleQuantityAverage(Scale scale, int numScaleUnitsInGroup, int numGroupsBack)
	{
		long now = updateBuffers();
		return getGroupedQuantityAverage(now, scale, numScaleUnitsInGroup, numGroupsBack);
	}

	public int getScaleMaxOrMin(Scale scale, Extremum extremum)
	{
		long now = updateBuffers();
		return getGroupedMaxOrMin(now, scale, extremum,1,1);
	}

	public int getScaleMaxOrMin(Scale scale, Extremum extremum, int numScaleUnitsBack)
	{
		long now = updateBuffers();
		return getGroupedMaxOrMin(now, scale, extremum,1, numScaleUnitsBack);
	}

	public int getScaleMaxOrMin(Scale scale, Extremum extremum, int numScaleUnitsInGroup, int numGroupsBack)
	{
		long now = updateBuffers();
		return getGroupedMaxOrMin(now, scale, extremum,numScaleUnitsInGroup, numGroupsBack);
	}

	/**
	 * Semantics:
	 * If partial low level (current second, minute or hour) eturn the neg average so that users can distinguish 
	 * between fully matured buckets and ones that are not fully matured yet.
	 * If no data return -2.1474836E09F.
	 */
	protected float getFullCountQuantityAverage(Scale scale)
	{
		// Before any quantity has been added there are no arrays, so no data.
		if (quantityBuffers == null) return -2.1474836E09F;
		
		Scale downScale = scale.getDownScale();
		
		if (downScale == null)
			throw new IllegalArgumentException("There is no finer downScale");
		
		if (quantityBuffers.get(downScale) == null)
		{
			long now = updateBuffers();
			return getGroupedQuantityAverage(now, scale, 1, 1);
		}
		
		float fullCountAvg = -2.1474836E09F;
		
		int numBuckets = downScale.numBuckets + 1;
		
		long now = updateBuffers();
		boolean partial = (now - startTime) < scale.millisInBucket;
		
		rwLock.readLock().lock();
		
		try
		{
			// Full windows sum downScale.numBuckets completed buckets; partial windows sum the
			// bufferIdx+1 buckets written since reset.
			int bucketsToSum = partial ? bufferIdx[downScale.idx] + 1 : downScale.numBuckets;
			int startIdx = partial ? (int)bufferIdx[downScale.idx] : mod(numBuckets,bufferIdx[downScale.idx] - 1);
			
			long numCounts = sumBuckets(quantityBuffers.get(downScale).get(Stat.COUNT), startIdx, bucketsToSum);
	
			fullCountAvg = numCounts == 0 ?	-2.1474836E09F : (float)(sumBuckets(quantityBuffers.get(downScale).get(Stat.SUM), startIdx, bucketsToSum)) / numCounts;	
		}
		finally
		{
			rwLock.readLock().unlock();
		}
		
		// An average of exactly 0 stays 0, so only positive averages are negated.
		if (partial && fullCountAvg > 0.0f)
			fullCountAvg = -fullCountAvg;
		
		return fullCountAvg;
	}
	
	protected int getGroupedMaxOrMin(long now, Scale scale, Extremum extreme, int numUnitsInGroup, int numGroupsBack)
	{
		// Bad group sizes or no data yet give NO_COUNTS instead of an exception.
		if (quantityBuffers == null || numUnitsInGroup < 1 || numGroupsBack < 1) return NO_COUNTS;	
		
		// A single one-unit window goes to the finer scale when one is buffered; otherwise the
		// coarse scale's own buckets are used.
		if (numUnitsInGroup == 1 &&	numGroupsBack == 1 && 
			scale.getDownScale() != null &&
			quantityBuffers.get(scale.getDownScale()) != null ) 
			return getFullCountMaxOrMin(extreme, scale);
		
		if (!scaleInclude.contains(scale))
			throw new IllegalArgumentException("Buffer not configured to accept this scale query");
		
		int numBuckets = scale.numBuckets + 1;
		int numUnits = numGroupsBack * numUnitsInGroup;
		
		// The window must fit in the completed buckets, excluding the slot in use; for example, 60
		// buckets allow numGroupsBack 6 with numUnitsInGroup 10, but not 61 units.
		if (numUnits > (numBuckets - 1))
			throw new IllegalArgumentException("Requested min or max parameters exceed buffer size: " + 
					numBuckets + ", numUnitsInGroup: " + numUnitsInGroup + " numGroupsBack: " + numGroupsBack);
		
		// Partial means the buffer is younger than the requested window, for example under 10
		// units' worth of millis when 10 units are asked for.
		boolean partial = (now - startTime) < numUnits * scale.millisInBucket;
		Stat statBuffIdx = (extreme == Extremum.MAX) ? Stat.MAX : Stat.MIN;
		int[] counts = (int[]) quantityBuffers.get(scale).get(Stat.COUNT);
		int[] maxOrMin = (int[]) quantityBuffers.get(scale).get(statBuffIdx);


		int extremum = (extreme == Extremum.MAX) ? Stat.MAX.init : Stat.MIN.init;
		boolean countsFound = false;

		rwLock.readLock().lock();
		
		try
		{	
			int iStart = partial ? (int)bufferIdx[scale.idx] : mod(numBuckets,bufferIdx[scale.idx] - 1);
			// Full walks cover numUnits buckets ending before the current one; partial walks read
			// from bufferIdx down to 0.
			int iEnd = partial ? mod(numBuckets,-1) : mod(numBuckets,bufferIdx[scale.idx] - 1 - numUnits);
	
			for (int i = iStart; i != iEnd; i = mod(numBuckets,i-1))
			{
				if (counts[i] != 0)
				{
					int element = maxOrMin[i];
					extremum = (extreme == Extremum.MAX) ? Math.max(element, extremum) : Math.min(element, extremum);
					countsFound = true;
				}
			}
		}	
		finally
		{
			rwLock.readLock().unlock();
		}
		
		if (partial && countsFound)
			extremum = -extremum;
		
		return countsFound ? extremum : NO_COUNTS;	
	}	

	protected float getGroupedQuantityAverage(long now, Scale scale, int numUnitsInGroup, int numGroupsBack)
	{
		if (quantityBuffers == null || numUnitsInGroup < 1 || numGroupsBack < 1) return -2.1474836E09F;	
		
		if (numUnitsInGroup == 1 &&	numGroupsBack == 1 && 
				scale.getDownScale() != null &&
				quantityBuffers.get(scale.getDownScale()) != null ) 
			return getFullCountQuantityAverage(scale);
		
		if (!scaleInclude.contains(scale))
			throw new IllegalArgumentException("Buffer not configured to supported requested scale");
		
		int numBuckets = scale.numBuckets + 1;
		int numUnits = numUnitsInGroup * numGroupsBack;
		
		if (numUnits > (numBuckets - 1))
			throw new IllegalArgumentException("Requested min or max parameters exceed buffer size: " + 
					numBuckets + ", numUnitsInGroup: " + numUnitsInGroup + " numGroupsBack: " + numGroupsBack);
		
		boolean partial = (now - startTime) < numUnits * scale.millisInBucket;
		
		float groupedQuantityAvg = -2.1474836E09F;

		rwLock.readLock().lock();
		
		try
		{
			int currentIdx = bufferIdx[scale.idx];
			int startIdx = partial ? currentIdx : mod(numBuckets,currentIdx - 1);
			// Grouping does not change the average, which is total sum over total count across
			// numUnits buckets.
			int numBucketsToSum = partial ? currentIdx + 1 : numUnits;
			long numCounts = sumBuckets(quantityBuffers.get(scale).get(Stat.COUNT), startIdx, numBucketsToSum);
		
			if (numCounts != 0)
				groupedQuantityAvg = (float)(sumBuckets(quantityBuffers.get(scale).get(Stat.SUM), startIdx, numBucketsToSum)) / numCounts;
		}
		finally
		{
			rwLock.readLock().unlock();
		}
		
		// Negation marks an immature window, as in the max/min queries.
		if (partial && groupedQuantityAvg > 0.0f)
			groupedQuantityAvg = -groupedQuantityAvg;
		
		return groupedQuantityAvg;
	}

	/**
	 * Idempotent: after the first call, later addQuantity calls return at once.
	 */
	protected void createQuantityBuffers()
	{
		if (quantityBuffers != null) return;

		createCounterBuffers();
		quantityBuffers = new EnumMap<Scale,EnumMap<Stat,Object>>(Scale.class);
		
		for (Scale scale : Scale.values())
		{
			if (scaleInclude.contains(scale))
			{
				EnumMap<Stat,Object> statMap = new EnumMap<Stat,Object>(Stat.class);
				// The inherited count array is reused rather than copied, so both classes see the
				// same counts.
				statMap.put(Stat.COUNT, countBuffer.get(scale));
			
				for (Stat stat : Stat.values())
				{
					if (stat != Stat.COUNT)
					{
						// SUM uses long[] while MAX and MIN use int[], each one slot longer than
						// numBuckets to match the count ring.
						if (stat == Stat.SUM)
							statMap.put(stat, new long[scale.numBuckets + 1]);
						else
							statMap.put(stat, new int[scale.numBuckets + 1]);
					}
				}
				
				quantityBuffers.put(scale, statMap);
				// New max/min arrays start at 0 until filled, so each must be set to its stat's
				// init before use.
				blankBuffer(scale);
			}
		}
	}
	
	/**
	 * Fills the whole ring of every stat, count included, with its init value.
	 */
	@Override
	protected void blankBuffer(Scale scale)
	{
		for (Stat stat : Stat.values())
		{
			Object array = quantityBuffers.get(scale).get(stat);
			if (array != null)
				fillArray(array, stat.init);
		}
	}
	
	/**
	 * Clears the ring range from startIdx to endIdx in all four arrays at once, so a bucket's
	 * count and its max/min/sum are reset together.
	 */
	@Override
	protected void blankBuffer(Scale scale, int numBuckets, int startIdx, int endIdx)
	{
		EnumMap<Stat,Object> statMap = quantityBuffers.get(scale);
		
		for (Stat stat : Stat.values())
			fillRingBuffer(statMap.get(stat), startIdx, endIdx, stat.init);
	}
}
