package com.renrevia.infra.bean;

import com.renrevia.util.stat.StatBufferFactory;
import com.renrevia.util.stat.StatCounterBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;

/**
 * Given any set of supplied intervals for minutes, hours, and days, 
 * this class tracks stats within those intervals.
 * 
 * If any of the intervals aren't overridden, the array should be left null.
 * At least one interval must be given.
 */
public class CounterStatisticDefinition
{
	/**
	 * Sum of all interval array lengths, fixed by the constructor; it sizes every returned array.
	 * For example, minutes {1,5,15} plus hours {1} gives 4.
	 */
	protected int numItemsToReturn = 0;  // number of intervals total
	
	// Intervals of interest from each scale
	protected final EnumMap<StatCounterBuffer.Scale, int[]> intervals
	    = new EnumMap<StatCounterBuffer.Scale, int[]>(StatCounterBuffer.Scale.class);
	
	protected StatCounterBuffer statBuffer;
	
	// Readable labels for all intervals, in the order of the returned statistics
	protected List<String> stringIntervals;
	
	/**
	 * Collects the scales with at least one interval, to pass to the buffer factory. Empty arrays
	 * were already turned into null, so the length test only guards direct map edits.
	 */
	protected final EnumSet<StatCounterBuffer.Scale> makeScaleIncludes()
	{
		EnumSet<StatCounterBuffer.Scale> scaleInclude = EnumSet.noneOf(StatCounterBuffer.Scale.class);
		for (StatCounterBuffer.Scale scale : StatCounterBuffer.Scale.values())
			if ((intervals.get(scale) != null) && (intervals.get(scale).length != 0))
				scaleInclude.add(scale);
		return scaleInclude;
	}
	
	protected void makeStatBuffer()
	{
		statBuffer = StatBufferFactory.getStatCounterBuffer(makeScaleIncludes());
	}
	
	public boolean receivedAnyCountsYet()
	{
		return statBuffer.receivedAnyCountsYet();
	}
	
	public List<String> getIntervalStrings()
	{
		if (stringIntervals != null)  // if stringIntervals has already been set, then intervals are set properly
			return stringIntervals;
		
		// Built once and then reused as an unmodifiable list. The order is scales in enum order,
		// then each scale's intervals as given, the same order getCounts() uses.
		stringIntervals = new ArrayList<String>(numItemsToReturn);
		for (StatCounterBuffer.Scale scale : StatCounterBuffer.Scale.values())
			if (intervals.get(scale) != null)
				for (int ival : intervals.get(scale))
				{
					// An interval of 1 gets the singular label; any other value gets a trailing
					// "s".
					final String s = (ival == 1) ? "" : "s";
					StringBuilder sb = new StringBuilder();
					sb.append(ival).append("-").append(scale.scaleString).append(s);
					stringIntervals.add(sb.toString());
				}
		
		stringIntervals = Collections.unmodifiableList(stringIntervals);
		return stringIntervals;
	}
		
	/**
	 * Each array is copied, so later changes by the caller do not alter the intervals. Each
	 * interval must be from 1 to its scale's numBuckets-1. At least one interval is needed
	 * overall, otherwise IllegalArgumentException is thrown.
	 */
	CounterStatisticDefinition(int[] minuteIntervals, int[] hourIntervals, int[] dayIntervals)
	{
		intervals.put(StatCounterBuffer.Scale.MINUTE_SCALE, defensiveCopy(minuteIntervals));
		intervals.put(StatCounterBuffer.Scale.HOUR_SCALE, defensiveCopy(hourIntervals));
		intervals.put(StatCounterBuffer.Scale.DAY_SCALE, defensiveCopy(dayIntervals));
		
		for (StatCounterBuffer.Scale scale : StatCounterBuffer.Scale.values())
		{
			// check for legal intervals
			if (intervals.get(scale) != null)  
			{
				for (int ival : intervals.get(scale))
					if (ival < 1 || ival > scale.numBuckets-1)
						throw new IllegalArgumentException("Error in " + scale.scaleString + " intervals");
				
				numItemsToReturn += intervals.get(scale).length;
			}
		}
		if (numItemsToReturn == 0)
			throw new IllegalArgumentException("No intervals specified.");
		// This must run after the intervals are validated, because the scale set is derived from
		// them. Subclasses override it, and the override runs here, before their constructor
		// bodies.
		makeStatBuffer();
	}
	
	/**
	 * Null and empty input both become null, so a null entry in the map is the only form of "no
	 * intervals".
	 */
	private final static int [] defensiveCopy(int [] arg)
	{
		return (((arg == null) || (arg.length == 0)) ? null : arg.clone());
	}
	
	CounterStatisticDefinition(int[] minuteIntervals)
	{
		this(minuteIntervals, null, null);		
	}
	
	CounterStatisticDefinition(int[] minuteIntervals, int[] hourIntervals)
	{
		this(minuteIntervals, hourIntervals, null);	
	}
	
	// calls into the statBuffer to increment the count for the current time
	public void incrementCount()
	{
		statBuffer.incrementCount();
	}
	
	// calls into the statBuffer to reset all the buckets
	public void reset()
	{
		statBuffer.reset();
	}

	public long getStartTime()
	{
		return statBuffer.getStartTime();
	}
	
	/**
	 * Always a fresh copy and never null; a scale with no intervals gives an empty array.
	 */
	public int [] getIntervals(StatCounterBuffer.Scale scale)
	{
		int [] iVals = defensiveCopy(intervals.get(scale));
		return (iVals == null ? (new int[0]) : iVals);
	}
	
	// returns an array of counts that this class cares about
	// holds items from each of the intervals, concats all items from
	// each category into a single array
	public long [] getCounts()
	{
		// The index follows the scale enum order, then interval order, and matches
		// getIntervalStrings() entry for entry.
		long[] returnedCounts = new long[numItemsToReturn];
		int idx = 0;
		for (StatCounterBuffer.Scale scale : StatCounterBuffer.Scale.values())
			if (intervals.get(scale) != null)
				for (int ival : intervals.get(scale))
					returnedCounts[idx++] = statBuffer.getScaleCount(scale, ival);
		return returnedCounts;
	}
	
	public float [] getCountAverages()
	{
		float [] returnedAvgs = new float[numItemsToReturn];
		int idx = 0;
		for (StatCounterBuffer.Scale scale : StatCounterBuffer.Scale.values())
			if (intervals.get(scale) != null)
				for (int ival : intervals.get(scale))
					returnedAvgs[idx++] = statBuffer.getScaleCountAverage(scale, ival);
		return returnedAvgs;
	}	
	
	@Override
	public String toString()
	{
		final String className = this.getClass().getSimpleName();
		StringBuilder sb = new StringBuilder().append(className).append(" start ~~");

		sb.append("\nStatistics intervals:");
		for (String s : getIntervalStrings())
			sb.append("\n\t").append(s);

		sb.append("\n").append(statBuffer);
		sb.append("\n").append(className).append(" end ~~");
		return sb.toString();
	}
	
}
