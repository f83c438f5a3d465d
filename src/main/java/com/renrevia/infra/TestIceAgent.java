/*
 * Drives a file round trip against a TestIceMaster service found in the "default" application.
 * Only an instance named exactly "client" does the work, and it needs args[0] as its suffix. That
 * instance fetches an archive, unzips it locally, and has the master clean up. It then uploads its
 * own file and posts two status messages. An instance named exactly "server" only sleeps
 * afterwards.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.log.ILogConstants;
import com.renrevia.service.test.TestIceMaster;
import com.renrevia.util.Zip;
import com.renrevia.util.io.FileTransferWrapper;
import com.renrevia.util.io.TransferFile;

import java.io.File;

@CodeRevision("$Id: TestIceAgent.java 15745 2009-02-05 17:38:57Z devuser $")
public class TestIceAgent implements ILogConstants
{

    @SuppressWarnings( "unchecked" )
    public static void main (String[] args) throws Exception
    {
        // The execution context is assured before the instance is looked up.
        ArchExecution.assureContext();
        Instance i = Instance.getInstance();
        String operation = i.getName();

        try
        {
            System.err.println("Starting in " + operation + " mode");
            Application xxx = i.getApplicationByRawName("default");
            if (xxx != null)
            {
                System.err.println("Found Application " + xxx);

                TestIceMaster masterService  = (TestIceMaster)xxx.locate("TestIceMaster");
                System.err.println("Found TestIceMasterService: " + masterService);
                // compareTo == 0 is an exact name match; every other instance just prints and
                // falls through.
                if (i.getName().compareTo("client") == 0)
                {
                    // An empty args array throws ArrayIndexOutOfBoundsException here.
                    String clientSuffix = args[0];
                    System.err.println("In Client");

                    String fetchName = "A";

                    // Example: suffix "7" fetches server_A.txt and unzips it into
                    // c:\repo_client_7.
                    FileTransferWrapper ftw = 
                                                masterService.getFile("c:\\repo_server", "server_" + fetchName + ".txt", clientSuffix);
                    File f = ftw.getAbsoluteFile();
                    System.err.println("***** " + f + " *****************");
                    File repoBase = new File("c:\\repo_client_" + clientSuffix);
                    Zip.unzip(f, repoBase);
                    // The local archive is deleted only after unzipping, and then cleanupTemp
                    // releases the master's side for this suffix.
                    f.delete();
                    masterService.cleanupTemp(clientSuffix);

                    // check back in the files
                    ftw = new TransferFile(new File(repoBase, "client_" + clientSuffix + ".txt"),
                                           "client_" + clientSuffix + ".txt");
                    // Uploads c:\repo_client_7\client_7.txt for suffix "7", so the unzip must
                    // already have produced that file.
                    masterService.putFile("c:\\repo_server", ftw);
                    // update the status
                    masterService.updateAgentStatus(clientSuffix, "Progress Message for " + clientSuffix);
                    // Two updates in sequence; the second message is sent after the progress one.
                    masterService.updateAgentStatus(clientSuffix, "New Message for " + clientSuffix);

                }

            }
            else
            {
                System.err.println("app not deployed properly");
            }

        }
        catch (TransportException ex)
        {
            throw new RenreviaRuntimeException(ex);
        }

        // Unlike the client branch, this check is an exact match.
        if (operation.equals("server"))
        {
            System.err.println("sleeping in server mode");
            Thread.currentThread().sleep(1000000);
        }

    }

}
