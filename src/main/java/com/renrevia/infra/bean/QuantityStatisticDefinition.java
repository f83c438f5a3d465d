package com.renrevia.infra.bean;

import com.renrevia.util.stat.StatBufferFactory;
import com.renrevia.util.stat.StatCounterBuffer;
import com.renrevia.util.stat.StatQuantityBuffer;

/**
 * Given any set of supplied intervals for minutes, hours, and days, 
 * this class tracks quantity stats within those intervals.
 * 
 * If any of the intervals aren't overridden, the array should be left null.
 * At least one interval must be given.
 */
public class QuantityStatisticDefinition extends CounterStatisticDefinition
{
	/**
	 * The number of values written per interval by getQuantityStatistics(); it must match the
	 * writes in that loop.
	 */
	public final int NUM_STATS = 5;
		
	QuantityStatisticDefinition(int[] minuteIntervals, int[] hourIntervals, int[] dayIntervals)
	{
		super(minuteIntervals, hourIntervals, dayIntervals);
	}
	
	QuantityStatisticDefinition(int[] minuteIntervals)
	{
		this(minuteIntervals, null, null);		
	}
	
	QuantityStatisticDefinition(int[] minuteIntervals, int[] hourIntervals)
	{
		this(minuteIntervals, hourIntervals, null);	
	}
	
	/**
	 * Runs inside the superclass constructor, so statBuffer is already a quantity buffer before
	 * any method here is called. getBuffer() depends on that for its cast.
	 */
	@Override
	protected void makeStatBuffer()
	{
		statBuffer = StatBufferFactory.getStatQuantityBuffer(makeScaleIncludes());
	}
	
	// Quantity statistics are fed through addQuantity() instead
	@Override
	public void incrementCount()
	{
		throw new UnsupportedOperationException("Do not call incrementCount() on a Quantity Statistic, use addQuantity()");
	}

	private StatQuantityBuffer getBuffer()
	{
		return (StatQuantityBuffer) statBuffer;
	}
	
	// calls into the statBuffer to add a count (or quantity) to the current time
	public void addQuantity(int quantity, long now)
	{
		getBuffer().addQuantity(quantity, now);
	}
	
	// calls into the supplied statBuffer to get all max or min items as requested
	public int [] getMaxOrMins(StatQuantityBuffer.Extremum extremum)
	{
		// One entry per interval, in the same order as getIntervalStrings().
		int[] returnedExtrema = new int[numItemsToReturn];
		int idx = 0;
		for (StatCounterBuffer.Scale scale : StatCounterBuffer.Scale.values())
			if (intervals.get(scale) != null)
				for (int ival : intervals.get(scale))
					returnedExtrema[idx++] = getBuffer().getScaleMaxOrMin(scale, extremum, ival);
		return returnedExtrema;
	}
	
	public float [] getQuantityAverages()
	{
		float [] returnedAvgs = new float[numItemsToReturn];
		int idx = 0;
		for (StatCounterBuffer.Scale scale : StatCounterBuffer.Scale.values())
			if (intervals.get(scale) != null)
				for (int ival : intervals.get(scale))
					returnedAvgs[idx++] = getBuffer().getScaleQuantityAverage(scale, ival);
		return returnedAvgs;
	}
	
	/////////////////////////////////////////////////////////////
	// Five items per interval: count, count average, max of quantities, min of quantities,
	// and average of quantities
	public float [] getQuantityStatistics()
	{
		// The layout is interval-major, with five values per interval. With two intervals, indexes
		// 5 to 9 hold the second interval's count, count average, max, min and quantity average.
		// Long counts are widened to float, which loses exactness above 2^24.
		float[] returnedStats = new float[numItemsToReturn * NUM_STATS];
		int idx = 0;
		for (StatCounterBuffer.Scale scale : StatCounterBuffer.Scale.values())
			if (intervals.get(scale) != null)
				for (int ival : intervals.get(scale))
				{
					returnedStats[idx++] = getBuffer().getScaleCount(scale, ival);
					returnedStats[idx++] = getBuffer().getScaleCountAverage(scale, ival);
					returnedStats[idx++] = getBuffer().getScaleMaxOrMin(scale, StatQuantityBuffer.Extremum.MAX, ival);
					returnedStats[idx++] = getBuffer().getScaleMaxOrMin(scale, StatQuantityBuffer.Extremum.MIN, ival);
					returnedStats[idx++] = getBuffer().getScaleQuantityAverage(scale, ival);
				}
		return returnedStats;
	}
	
}
