package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.log.ILogConstants;
import com.renrevia.service.test.TestService;

/**
 * InstanceTest
 * [Copied from InstanceTest.]
 *
 * <b>Note:</b> This class is NOT internationalized. It is used as a small
 * program during development in order to verify the functionality of
 * the instance services.
 */
@CodeRevision("$Id: InstanceTest.java 15745 2009-02-05 17:38:57Z devuser $")
public class InstanceTestStat  implements ILogConstants
{

	/**
	 * Entry point for testing.
	 * @param args Not used.
	 */
	public static void main( String[] args ) throws Exception
	{
		Instance i = Instance.getInstance();

		String operation = i.getName();
		try
		{
			System.err.println( "Starting in " + operation + " mode" );
			// A null result means no application named "default" is deployed.
			Application xxx = i.getApplicationByRawName("default");
			if(xxx != null) {
				System.err.println("Found Application " + xxx);
				TestService testService = (TestService) xxx.locate("TestService");
				System.err.println("Found testService: " + testService);
				
				// Looked up a second time and printed so the two results can be compared.
				testService = (TestService)xxx.locate("TestService");
				System.err.println("Should be cached testService: " + testService);
			} else {
				System.err.println("app not deployed properly");
			}
		}
		catch ( TransportException ex )
		{
			// Rethrown unchecked, which also skips the sleep below.
			throw new RenreviaRuntimeException( ex );
		} 

	    System.err.println("sleeping in server mode");
	    // Sleeps 1,000,000 ms (about 16.7 minutes) whatever the instance name.
	    Thread.currentThread().sleep(1000000);
	}

}
