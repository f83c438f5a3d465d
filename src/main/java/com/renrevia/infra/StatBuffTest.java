/*
 * Drives TestService.dummyTime from the command line. For each of a number of repetitions it makes
 * a fixed count of calls with linearly rising times, pausing between repetitions.
 */
package com.renrevia.infra;

import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.service.test.TestService;

/**
 * Calls TestService.dummyTime repeatedly with increasing times.
 * 
 */
public class StatBuffTest
{
	public static void main( String[] args ) throws Exception
    {
        Instance inst = Instance.getInstance();
        
        // Expects five arguments: start time, increment, calls per repetition, pause in
        // milliseconds and repetition count. Fewer arguments throw an index error, and a
        // non-number throws NumberFormatException.
        int t = Integer.parseInt(args[0]);
        int tInc = Integer.parseInt(args[1]);
        int countPerRep = Integer.parseInt(args[2]);
        Long sleepTime = Long.parseLong(args[3]);
        int repCount = Integer.parseInt(args[4]);

        try
        {
            Application xxx = inst.getApplicationByRawName("default");
            if(xxx != null) {
                System.err.println("Found Application " + xxx);
                TestService testService = (TestService) xxx.locate("TestService");
                System.err.println("Found testService: " + testService);
                
                for(int i = 0; i < repCount; i++) {
                	System.out.println("Rep "+i);
                	for(int j=0; j<countPerRep; j++) {
                		System.err.println("\tCall " + j + " with time " + (t + j*tInc));
                		// With t 100, tInc 50 and three calls, each repetition passes 100, 150 and
                		// 200.
                		testService.dummyTime(t + j*tInc);
                	}
	            	// The pause is skipped after the last repetition, so the program ends right
	            	// after its final call.
	            	if( (i+1) != repCount) {
	            		System.err.println("Sleeping for " + sleepTime);
	            		Thread.sleep(sleepTime);
	            	}
                }
            } else {
                System.err.println("app not deployed properly");
            }
        }
        catch ( TransportException ex )
        {
            throw new RenreviaRuntimeException( ex );
        }         
    }

}
