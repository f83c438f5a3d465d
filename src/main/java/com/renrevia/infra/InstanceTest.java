/*
 * Manual check run through main: it gets the current Instance, finds the application with raw name
 * "default", and locates and prints its TestService and RepositoryTransferService. In client mode
 * it also exchanges jar files with the repository service. A TransportException is rethrown as
 * RenreviaRuntimeException, and in server mode the thread then sleeps.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.log.ILogConstants;
import com.renrevia.service.test.RepositoryTransferService;
import com.renrevia.service.test.TestService;
import com.renrevia.util.io.FileTransferWrapper;
import com.renrevia.util.io.TransferFile;

import java.io.File;
import java.io.IOException;

@CodeRevision(value="$Id: InstanceTest.java 15745 2009-02-05 17:38:57Z devtwo $")
public class InstanceTest implements ILogConstants
{
	public InstanceTest()
	{
	}


	public static void main( String[] args )
	throws Exception
	{
		Instance i = Instance.getInstance();
		String operation = i.getName();

		try
		{
			System.err.println( "Starting in " + operation + " mode" );
			Application xxx = i.getApplicationByRawName( "default" );
			if ( xxx != null )
			{
				System.err.println( "Found Application " + xxx );

				TestService testService = (TestService)xxx.locate( "TestService" );
				System.err.println( "Found testService: " + testService );
				RepositoryTransferService repService = (RepositoryTransferService)xxx.locate( "RepositoryTransferService" );
				System.err.println( "Found RepositoryTransferService: " + repService );
				System.err.println( "ONE =" + repService.getOne() );

				// compareTo returning 0 is the same test as equals, so this branch runs only when
				// the instance name is exactly "client".
				if ( i.getName().compareTo( "client" ) == 0 )
				{
					System.err.println( "In Client" );
					FileTransferWrapper ftw = repService.getFile( "debug-nsi.jar" );
					File dFile = Execution.context().getDataFile( "debug-nsi.jar" );
					File repoBase = new File( "c:\\repo_client" );
					// renameTo reports failure by returning false instead of throwing, so the
					// false result is turned into an IOException here.
					if ( !dFile.renameTo( new File( repoBase, "debug-nsi.jar" ) ) )
						throw new IOException( "Could not move " + dFile + " to " + repoBase );

					ftw = new TransferFile( new File( repoBase, "client.jar" ), "client.jar" );
					repService.putFile( ftw );
				}

				testService = (TestService)xxx.locate( "TestService" );
				System.err.println( "Should be cached testService: " + testService );
			}
			else
			{
				System.err.println( "app not deployed properly" );
			}
		}
		catch ( TransportException ex )
		{
			// The single-argument constructor gives the wrapper the fixed id "DEFAULT" and keeps
			// ex as its cause.
			throw new RenreviaRuntimeException( ex );
		}

		if ( operation.equals( "server" ) )
		{
			System.err.println( "sleeping in server mode" );
			// sleep is static and always pauses the calling thread; 1,000,000 ms is about 16.7
			// minutes.
			Thread.currentThread().sleep( 1000000 );
		}
	}
}
