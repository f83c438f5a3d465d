/*
 * getPaul blocks for a random 0 to 499 ms through sleep, while getTim returns at once.
 */
package com.renrevia.service.test;

public class StatBufferTestServiceImpl implements StatBufferTestService
{
	private static void sleep(final long snooze)
	{
		try
		{
			Thread.sleep(snooze);
		}
		catch (Exception ex)
		{
		}
	}
	public void getPaul()
	{
		sleep((long) (Math.random() * 500));
	}
	public void getTim()
	{
	}
}
