/*
 * Times concurrent calls to StatBufferTestService.getPaul and prints the figures a quantity
 * statistic collected from them. main parses the iteration and thread counts, registers one
 * statistic under "getPaul" in the shared map and locates the service. It then starts the threads,
 * waits for all of them and prints each figure from the statistic on its own line. Every thread
 * reads the same static service and statistic, so both must be set before any thread starts.
 */
package com.renrevia.infra;

import com.renrevia.infra.bean.QuantityStatisticDefinition;
import com.renrevia.infra.bean.StatisticFactory;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.service.test.StatBufferTestService;
import com.renrevia.util.stat.StatQuantityBuffer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls StatBufferTestService from several threads and prints the collected
 * quantity statistics.
 * 
 */
public class StatBuffTester
{
	/**
	 * Written only by main before the threads start; the threads only read it.
	 */
	private static Map<String, QuantityStatisticDefinition> quantityMap = new HashMap<String, QuantityStatisticDefinition>();
	private static int numIterations;
	private static int numThreads;
	
	static StatBufferTestService statBufferTestService = null; 

	static void log( String s )
    {
        System.out.println( s );
    }
	
	static void usage() 
	{   
		System.err.println("Usage: java StatBuffTester numIterations numThreads");
	}
	
	static void sleep() {
    	// Pauses 0 to 99 milliseconds, since the random value is below 1 before scaling and the
    	// cast truncates; an interrupt is ignored.
    	try { Thread.sleep((long)(Math.random() * 100)); } catch (Exception e){}
    }
	
	private static void whaleOnTheService() {
		
		QuantityStatisticDefinition qsd = quantityMap.get("getPaul");		
		for(int i=0; i<numIterations; i++) {
			System.err.println("whaleOnService i is: " + i);
			sleep();
			long startTime = System.currentTimeMillis();
			statBufferTestService.getPaul();
			long now = System.currentTimeMillis();			
			// The elapsed milliseconds are recorded with the end time, so a call taking 12 ms adds
			// the quantity 12 stamped at now.
			qsd.addQuantity((int)(now - startTime), now);
		}
	}

	public static void main( String[] args ) throws Exception
    {   
	    // A wrong argument count prints usage and returns. A count that fails to parse prints
	    // usage but leaves its field at 0, so the run goes on with no iterations or no threads.
	    if(args.length != 2) {
	    	usage(); return;
	    } else {
	    	try {
	    		numIterations = Integer.parseInt(args[0]);
	    	} catch (Exception e){usage();}
	    	try {
		    	numThreads = Integer.parseInt(args[1]);
	    	} catch (Exception e){usage();}
	    }	        
 
		int [] minutes = { 	1, 5, 10 }; 
		int [] hourDay = {	1};   
		QuantityStatisticDefinition gpQsd = StatisticFactory.getQuantityStatistic(minutes, hourDay, hourDay);
    
		quantityMap.put("getPaul", gpQsd);
		
		Instance instance = Instance.getInstance();	
		String operation = instance.getName();	
		try
		{
			System.err.println( "Starting in " + operation + " mode" );
			Application xxx = instance.getApplicationByRawName("default");
			if(xxx != null) {
				System.err.println("Found Application " + xxx);
				statBufferTestService = (StatBufferTestService) xxx.locate("StatBufferTestService");
				System.err.println("Found StatBufferTestService: " + statBufferTestService);					
				
				Runnable r = new Runnable() {
					public void run() {
						whaleOnTheService();
					}					
				};
				
				Thread[] threads = new Thread[numThreads];
				for(int i=0; i<numThreads; i++) {
					threads[i] = new Thread(r);
					threads[i].start();
				}
				// join waits for each thread still running; a thread that has already finished
				// needs no wait.
				for(int i=0; i<numThreads; i++) {
					if (threads[i].isAlive()) {
						threads[i].join();
					}
				}

				QuantityStatisticDefinition qsd = quantityMap.get("getPaul"); 
				
				System.out.println(printArray(qsd.getIntervalStrings()));
			    
			    System.out.println("getCounts:");
			    System.out.println(printArray(qsd.getCounts()));
			    
			    System.out.println("getCountAverages:");
			    System.out.println(printArray(qsd.getCountAverages()));
			    
			    System.out.println("getMaxes:");
			    System.out.println(printArray(qsd.getMaxOrMins(StatQuantityBuffer.Extremum.MAX)));
			    
			    System.out.println("getMins:");
			    System.out.println(printArray(qsd.getMaxOrMins(StatQuantityBuffer.Extremum.MIN)));
			    
			    System.out.println("getQuantityAverages:");
			    System.out.println(printArray(qsd.getQuantityAverages()));
			    
			    System.out.println("getQuantityStatistics:");
			    System.out.println(printArray(qsd.getQuantityStatistics()));
					
				// This second locate comes after the statistics output, and its result is only
				// printed.
				statBufferTestService = (StatBufferTestService)xxx.locate("StatBufferTestService");
				System.err.println("Should be cached testService: " + statBufferTestService);
			} else {
				System.err.println("app not deployed properly");
			}
		}
		catch ( TransportException ex )
		{
			throw new RenreviaRuntimeException( ex );
		} 

		// Only an instance whose name contains "erver" stays alive afterwards, sleeping 1,000,000
		// ms, about 16.7 minutes.
		if( operation.contains("erver") )
		{
		    System.err.println("sleeping in server mode");
		    Thread.currentThread().sleep(1000000);
		}
    }
	
	/**
	 * Each printArray overload puts a space after every element, so an empty input gives an empty
	 * string.
	 */
	private static String printArray(List<String> array) {
		StringBuffer sb = new StringBuffer();
		for(String s : array)
			sb.append(s).append(" ");
		return sb.toString();
	}
	
	private static String printArray(float[] array) {
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<array.length; i++)
			sb.append(""+array[i]).append(" ");
		return sb.toString();
	}
	
	private static String printArray(int[] array) {
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<array.length; i++)
			sb.append(""+array[i]).append(" ");
		return sb.toString();
	}
	
	private static String printArray(String[] array) {
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<array.length; i++)
			sb.append(""+array[i]).append(" ");
		return sb.toString();
	}
	
	private static String printArray(long[] array) {
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<array.length; i++)
			sb.append(""+array[i]).append(" ");
		return sb.toString();
	}
	
	/**
	 * Returns false on a size mismatch or at the first unequal pair. It calls equals on l1's
	 * elements, so those must not be null.
	 */
	private static boolean compareStringLists(List<String> l1, List<String> l2)
	{
		if( l1.size() != l2.size() ) return false;
		for(int i=0; i<l1.size(); i++)
			if( !l1.get(i).equals(l2.get(i)) ) return false;
		return true;
	}

}
