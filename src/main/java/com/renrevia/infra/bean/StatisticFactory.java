package com.renrevia.infra.bean;

/**
 * Manufactures the counter and quantity statistic types that track minute, hour, and day intervals.
 * Obtain the desired type by calling one of the below functions.
 */

public class StatisticFactory
{
	/**
	 * A null or empty array means no intervals for that scale. At least one interval is needed
	 * overall, each from 1 to its scale's bucket count minus one, otherwise
	 * IllegalArgumentException is thrown.
	 */
	public static CounterStatisticDefinition getCounterStatistic(int [] minuteIntervals)
	{
		return new CounterStatisticDefinition(minuteIntervals);
	}
	
	public static CounterStatisticDefinition getCounterStatistic(int [] minuteIntervals, int [] hourIntervals)
	{
		return new CounterStatisticDefinition(minuteIntervals, hourIntervals);
	}
	
	// Same as above, but with three sets of intervals to set
	public static CounterStatisticDefinition getCounterStatistic(int [] minuteIntervals, int [] hourIntervals, int [] dayIntervals)
	{
		return new CounterStatisticDefinition(minuteIntervals, hourIntervals, dayIntervals);
	}
	
	/**
	 * Quantity statistics reject incrementCount(); feed them through addQuantity() instead.
	 */
	public static QuantityStatisticDefinition getQuantityStatistic(int [] minuteIntervals)
	{
		return new QuantityStatisticDefinition(minuteIntervals);
	}
	
	public static QuantityStatisticDefinition getQuantityStatistic(int [] minuteIntervals, int [] hourIntervals)
	{
		return new QuantityStatisticDefinition(minuteIntervals, hourIntervals);
	}
	
	// Same as above, but with three sets of intervals to set
	public static QuantityStatisticDefinition getQuantityStatistic(int[] minuteIntervals, int[] hourIntervals,
			int[] dayIntervals)
	{
		return new QuantityStatisticDefinition(minuteIntervals, hourIntervals, dayIntervals);
	}

}
