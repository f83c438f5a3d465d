/*
 * Tests the counter and quantity buffers that StatBufferFactory builds with minute and hour rings.
 * elapse moves a buffer's clock back instead of sleeping, and it also accepts the quantity buffer
 * because StatQuantityBuffer is passed as a StatCounterBuffer. A window that is not yet complete
 * is reported as a negative number. The rings drop old buckets as time passes.
 */
package com.renrevia.util.stat;

import static com.renrevia.util.stat.StatCounterBuffer.Scale.DAY_SCALE;
import static com.renrevia.util.stat.StatCounterBuffer.Scale.HOUR_SCALE;
import static com.renrevia.util.stat.StatCounterBuffer.Scale.MINUTE_SCALE;
import static com.renrevia.util.stat.StatQuantityBuffer.Extremum.MAX;
import static com.renrevia.util.stat.StatQuantityBuffer.Extremum.MIN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Counts and quantities in minute/hour buckets: partial windows come back negative, the rings roll with time. */
public class StatBufferTest {

	/** Moves the buffer's clock back, as if the time had passed. */
	private static void elapse(StatCounterBuffer b, long millis) {
		// Moving both startTime and lastCheckpoint makes the buffer see the same elapsed time from
		// its start and from its last roll.
		b.startTime -= millis;
		b.lastCheckpoint -= millis;
	}

	@Test
	public void countsRollThroughMinuteAndHourBuckets() {
		StatCounterBuffer b = StatBufferFactory.getStatCounterBuffer(true, true);
		assertEquals(0, b.getScaleCount(MINUTE_SCALE));
		for (int i = 0; i < 3; i++) {
			b.incrementCount();
		}
		// Three counts in a minute that has not ended come back as -3, and the same holds for the
		// hour.
		assertEquals(-3, b.getScaleCount(MINUTE_SCALE));
		assertEquals(-3, b.getScaleCount(HOUR_SCALE));
		elapse(b, 2 * 60000L + 1000);
		// Two minutes and one second later, this increment rolls the ring.
		b.incrementCount();
		assertEquals(0, b.getScaleCount(MINUTE_SCALE));
		// The two-minute window holds the 3 earlier counts and averages 3 / 2 = 1.5 per minute.
		assertEquals(3, b.getScaleCount(MINUTE_SCALE, 2));
		assertEquals(1.5f, b.getScaleCountAverage(MINUTE_SCALE, 2), 0f);
		// Five minutes reach back past the buffer's start, so all 4 counts are reported as -4.
		assertEquals(-4, b.getScaleCount(MINUTE_SCALE, 5));
		elapse(b, 61 * 60000L);
		// After 61 more minutes, the 60 minute buckets no longer hold any count.
		assertEquals(0, b.getScaleCount(MINUTE_SCALE, 60));
		assertEquals(0, b.getScaleCount(HOUR_SCALE));
		try {
			// A span of 2 on DAY_SCALE is rejected with IllegalArgumentException.
			b.getScaleCount(DAY_SCALE, 2);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void quantitiesKeepMaxMinAndAverage() {
		StatQuantityBuffer q = StatBufferFactory.getStatQuantityBuffer(true, true);
		long now = System.currentTimeMillis();
		q.addQuantity(5, now);
		q.addQuantity(9, now);
		q.addQuantity(1, now);
		// In the unfinished minute, the max of 5, 9 and 1 is reported as -9 and the average (5 + 9
		// + 1) / 3 = 5 as -5.
		assertEquals(-9, q.getScaleMaxOrMin(MINUTE_SCALE, MAX));
		assertEquals(-5f, q.getScaleQuantityAverage(MINUTE_SCALE), 0f);
		elapse(q, 60000L + 1000);
		q.addQuantity(100, System.currentTimeMillis());
		assertEquals(9, q.getScaleMaxOrMin(MINUTE_SCALE, MAX));
		assertEquals(1, q.getScaleMaxOrMin(MINUTE_SCALE, MIN));
		assertEquals(3, q.getScaleCount(MINUTE_SCALE));
		// The hour is not yet complete, so its average over four values, (5 + 9 + 1 + 100) / 4 =
		// 28.75, is reported as -28.75.
		assertEquals(-28.75f, q.getScaleQuantityAverage(HOUR_SCALE), 0f);
		q.reset();
		// After reset, no bucket has a value, so NO_COUNTS is returned.
		assertEquals(StatQuantityBuffer.NO_COUNTS, q.getScaleMaxOrMin(MINUTE_SCALE, MAX));
	}
}
