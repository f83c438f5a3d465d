package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.log.ILogConstants;
import com.renrevia.service.test.StatBufferTestService;

/**
 * InstanceTest
 * [Copied from InstanceTest.]
 *
 * <b>Note:</b> This class is NOT internationalized. It is used as a small
 * program during development in order to verify the functionality of
 * the instance services.
 */
@CodeRevision("$Id: InstanceTest.java 15745 2009-02-05 17:38:57Z devuser $")
public class InstrumentedServiceInstanceTest  implements ILogConstants
{


	/**
	 * Prints a line to standard output.
	 * @param s The line to print.
	 */
	static void log( String s )
	{
		System.out.println( s );
	}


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
				StatBufferTestService statBufferTestService = (StatBufferTestService) xxx.locate("StatBufferTestService");
				System.err.println("Found StatBufferTestService: " + statBufferTestService);
				
				// Looked up a second time and printed so the two results can be compared.
				statBufferTestService = (StatBufferTestService)xxx.locate("StatBufferTestService");
				System.err.println("Should be cached testService: " + statBufferTestService);
			} else {
				System.err.println("app not deployed properly");
			}
		}
		catch ( TransportException ex )
		{
			// Rethrown unchecked, so the server-mode sleep below is skipped.
			throw new RenreviaRuntimeException( ex );
		} 

		// Sleeps only when the name contains "erver", which matches both "Server" and "server".
		// Any other mode exits right after the lookups.
		if( operation.contains("erver") )
		{
		    System.err.println("sleeping in server mode");
		    Thread.currentThread().sleep(1000000);
		}
	}

}
