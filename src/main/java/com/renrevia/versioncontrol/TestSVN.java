/*
 * A manual console driver for the version-control admin, session and client classes. It works
 * against fixed local directories and a network SVN server, and it prints results instead of
 * checking them. main runs only revisionConfig. That method loads an instance configuration from a
 * config store, imports the same config directory into a repository, then checks a subtree of it
 * out over the svn protocol. The other private scenarios are not called from main. They create
 * repositories, time imports and checkouts, and drive three working copies through add, commit,
 * update and status so that changes pass between them. Exceptions are caught and printed as stack
 * traces rather than thrown.
 */
package com.renrevia.versioncontrol;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.mapper.InfraConfigITOImplMapper;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceFactory;
import com.renrevia.infraconfig.services.InfraConfigStore;
import com.renrevia.infraconfig.services.InfraConfigStoreFactory;
import com.renrevia.versioncontrol.svn.impl.SVNAdminImpl;
import com.renrevia.versioncontrol.svn.impl.SVNClientSessionImpl;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

public class TestSVN {

    /**
     * Only revisionConfig runs; to try another scenario, its call has to be placed here.
     */
    public static void main(String[] args) {
        revisionConfig();
    }

    private static void revisionConfig() {
        try {
            String repositoryPath = "file:///Users/dev/SVN/repositories/SVNREPODEV";

            // The context is set up before any config store or service is built. The new mapper is
            // not kept anywhere, so only the fact that it was constructed matters here.
            ArchExecution.assureContext();
            new InfraConfigITOImplMapper();
            
            // Add all files to the repository
            String initailConfigPath = "/Users/dev/SVN/iqconfig/iqconfig1000001";

            // The store reads the same directory that is later imported, so what gets printed is
            // the content that goes into the repository.
            InfraConfigStore store = InfraConfigStoreFactory.getStore(initailConfigPath);
            InfraConfigService service = InfraConfigServiceFactory.getService(store);

            // If no config comes back for "INSTANCE1", the next line throws NullPointerException,
            // and the catch-all at the end prints it.
            InstanceConfig ic = service.getInstanceConfig("INSTANCE1");
            logValue("FOUND INSTANCE = ", ic.getReferenceKey());

            logSection("Starting instance  = " + ic.getReferenceKey());

            System.out.println(ic.getBootstrapServiceGroups());

            log("Instance = " + ic.toXml());

            // The two trailing arguments are empty strings, both here and in every other
            // VCRepositoryInfo built in this class.
            VCRepositoryInfo info = new VCRepositoryInfo(repositoryPath, "", "");
            VersionControlAdmin admin = new SVNAdminImpl();
            // The admin is bound to the repository first. In this class, doImport always follows
            // either useRepository or createRepository on the same admin.
            admin.useRepository(info);

            log("Doing import into repository");

            // The whole config directory lands under the repository path IQCONFIG, which the
            // checkout URL below points at.
            admin.doImport(initailConfigPath, "IQCONFIG", "adding all config");
            log("Done with import");

            // CHECKOUT
            // Create session
            repositoryPath = "svn://10.0.20.225:3690/SVNREPODEV/IQCONFIG";
            // This info points at the IQCONFIG folder rather than the repository root, so the
            // working copy holds only that subtree.
            info = new VCRepositoryInfo(repositoryPath, "", "");
            VCClientSession session = new SVNClientSessionImpl(info);
            String wcPath = "/Users/dev/SVN/SVN_IQCONFIG_1/IQCONFIG";
            // The client is tied to one local working-copy path; checkout fills that directory.
            VersionControlClient client = session.getClient(wcPath);

            // Do checkout
            client.checkout();

        } catch (Exception e) {
            // Any Exception, runtime ones included, ends the run here after its stack trace is
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * Creates a repository on the local disk, then checks it out over the network and prints how
     * long the checkout took.
     */
    private static void createSVNrepotitory() {
        String repositoryPath = "/Users/dev/SVN/repositories/SVNREPODEV";
        VersionControlAdmin admin = new SVNAdminImpl();
        try {
            System.out.println("Creating repositoty at location = " + repositoryPath);
            // createRepository takes a plain filesystem path, while sessions take URLs; both refer
            // to the same repository here.
            admin.createRepository(repositoryPath);
            System.out.println("Done creating repository");

            // Create session

            repositoryPath = "svn://10.0.20.225:3690/SVNREPODEV";
            String wcPath = "/Users/dev/SVN/SVN_WC2/";
            VCRepositoryInfo info = new VCRepositoryInfo(repositoryPath, "", "");
            VCClientSession session = new SVNClientSessionImpl(info);
            VersionControlClient client = session.getClient(wcPath);
            // The elapsed time printed below is wall-clock milliseconds and covers only the
            // checkout call.
            long start = System.currentTimeMillis();

            client.checkout();
            long end = System.currentTimeMillis();
            System.out.println("Checkout Operation Took = " + (end - start));

        } catch (VersionControlException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks out a different repository over the svn protocol and prints the elapsed milliseconds;
     * no repository is created.
     */
    private static void testGilServer() {
        try {
            String repositoryPath = "svn://10.0.20.225:3690/DEVREPO";

            String wcPath = "/Users/dev/SVN/WC/";

            VCRepositoryInfo info = new VCRepositoryInfo(repositoryPath, "", "");
            VCClientSession session = new SVNClientSessionImpl(info);

            VersionControlClient client = session.getClient(wcPath);
            long start = System.currentTimeMillis();
            client.checkout();
            long end = System.currentTimeMillis();
            System.out.println("Checkout Operation Took = " + (end - start));
        } catch (VersionControlException e2) {
            e2.printStackTrace();
        }
    }

    private static void testGilImport() {
        String repositoryPath = "/Users/dev/SVN/Repository";
        String wcPath = "/Users/dev/SVN/WC/";

        File repoFile = new File(repositoryPath);
        File wcFile = new File(wcPath);

        // A failed delete is only printed, and the run goes on with whatever is still on disk.
        try {
            if (repoFile.exists()) {
                FileUtils.deleteDirectory(repoFile);
            }
            if (wcFile.exists()) {
                FileUtils.deleteDirectory(wcFile);
            }
        } catch (IOException e1) {

            e1.printStackTrace();
        }

        System.out.println("Creating repository");
        VersionControlAdmin admin = new SVNAdminImpl();
        try {
            admin.createRepository(repositoryPath);

            // Add all files to the repository
            long start = System.currentTimeMillis();
            String pathForImport = "/Users/dev/SVN/IMServices2";
            System.out.println("Starting Import");
            // The imported tree is placed under the repository path "IMServices".
            admin.doImport(pathForImport, "IMServices", "importing repository");
            long end = System.currentTimeMillis();
            System.out.println("Import Operation Took = " + (end - start));

            // CHECKOUT
            // Create session
            VCRepositoryInfo info = new VCRepositoryInfo("file://" + repositoryPath, "", "");
            VCClientSession session = new SVNClientSessionImpl(info);

            VersionControlClient client = session.getClient(wcPath);
            start = System.currentTimeMillis();
            client.checkout();
            end = System.currentTimeMillis();
            System.out.println("Checkout Operation Took = " + (end - start));
        } catch (VersionControlException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Drives three working copies of one repository so that changes move between them: add and
     * commit from WC 1, update WC 2, a fresh checkout for WC 3, a change committed from WC 3, and
     * finally an edit in WC 1 that is updated and committed.
     */
    private static void testGil() {
        System.err.println(":SVN TEST");

        String repositoryPath = "/Users/dev/code/SVN/DEV_TEST_SVN";
        String wc1Path = "/Users/dev/code/SVN/ClientWC_1";
        String wc2Path = "/Users/dev/code/SVN/ClientWC_2";
        String wc3Path = "/Users/dev/code/SVN/ClientWC_3";
        try {
            // Delete repository and WC
            File repositoryFile = new File(repositoryPath);
            // The repository and all three working copies are deleted first, so every run begins
            // from an empty repository and fresh checkouts.
            if (repositoryFile.exists()) {
                FileUtils.deleteDirectory(repositoryFile);
            }
            File wc1File = new File(wc1Path);
            if (wc1File.exists()) {
                FileUtils.deleteDirectory(wc1File);
            }
            File wc2File = new File(wc2Path);
            if (wc2File.exists()) {
                FileUtils.deleteDirectory(wc2File);
            }
            File wc3File = new File(wc3Path);
            if (wc3File.exists()) {
                FileUtils.deleteDirectory(wc3File);
            }

            // Create SVN repository
            VersionControlAdmin admin = new SVNAdminImpl();
            admin.createRepository(repositoryPath);

            // Add branches

            admin.addPathToRepository("Search");
            admin.addPathToRepository("Infomanager");
            admin.addPathToRepository("Infomanager/IMFoundation");
            admin.addPathToRepository("Infomanager/IMModel");
            admin.addPathToRepository("Infomanager/IMServices");

            // CHECKOUT
            // Create session
            VCRepositoryInfo info = new VCRepositoryInfo("file://" + repositoryPath, "", "");
            // One session serves all three clients; each getClient call differs only in its local
            // path.
            VCClientSession session = new SVNClientSessionImpl(info);

            VersionControlClient client = session.getClient(wc1Path);

            // checkout returns the revision it reached, which is printed for each working copy.
            long revision = client.checkout();
            System.out.println("WC 1 Checkout revision = " + revision);

            // Do checkout for WC 2
            VersionControlClient client2 = session.getClient(wc2Path);
            long revision2 = client2.checkout();
            System.out.println("WC 2 Checkout revision = " + revision2);

            // Import some files to the repository by creating a new folder in a branch
            File dataFile1 = new File(wc1File, "Infomanager/IMFoundation");

            // The copied directory becomes "Infomanager/IMFoundation/DEVTESTSVN" inside WC 1, the
            // relative path used by add and commit below.
            FileUtils.copyDirectoryToDirectory(new File("/Users/dev/code/tmp/DEVTESTSVN"), dataFile1);

            // Newly copied files are unversioned in SVN, so they have to be scheduled with add
            // before the commit can include them.
            client.add("Infomanager/IMFoundation/DEVTESTSVN");
            // Commit this
            VCCommitInfo commit = client.commit("Infomanager/IMFoundation/DEVTESTSVN", "Commiting new files to WC1");
            System.out.println("Commit INFO = " + commit);

            // Update WC2 and checkout WC3
            long update = client2.update().getRevision();
            System.out.println("WC 2 has been updated to revision " + update);

            // WC3 - checkout now, should include files that were committed from WC1

            VersionControlClient client3 = session.getClient(wc3Path);
            // WC 3 is checked out only after the WC 1 commit, so it starts with the committed
            // files already in place.
            long revision3 = client3.checkout();
            System.out.println("WC 3 Checkout revision = " + revision3);

            // Change a file on WC3 and commit

            File changeFile =
                    new File("/Users/dev/code/SVN/ClientWC_3/Infomanager/IMFoundation/DEVTESTSVN/Folder1/1_XMLUtil.java");

            // Six lines of text that replace the whole file below; nothing of the old content is
            // kept.
            StringBuffer sb = new StringBuffer();
            sb.append("I just changed this file with this content").append("\n");
            sb.append("Another line").append("\n");
            sb.append("Another line").append("\n");
            sb.append("Another line").append("\n");
            sb.append("Another line").append("\n");
            sb.append("Another line").append("\n");

            // The file path is inside WC 3, so this edit shows up as a local modification there.
            FileUtils.writeStringToFile(changeFile, sb.toString());

            // Committing "." from the working-copy root picks up every local change in WC 3,
            // including the file just rewritten.
            VCCommitInfo commit2 = client3.commit(".", "Commiting change to file in WC 3");
            System.out.println(commit2);

            // WC 2 is updated a second time so that it receives the WC 3 commit.
            long revision4 = client2.update().getRevision();
            System.out.println("WC 2 Updated to revision = " + revision4);

            // WC 1: change the Java file, update and commit
            File changeFileWC1 =
                    new File(
                            "/Users/dev/code/SVN/ClientWC_1/Infomanager/IMFoundation/DEVTESTSVN/Folder1/1_XMLUtil.java");

            // WC 1 has not been updated since its own commit, so it still holds the original file
            // content. The new text is wrapped around that content.
            String wc1FileContents = FileUtils.readFileToString(changeFileWC1);
            String newContent = "I AM MODIFYING THE JAVA CODE" + wc1FileContents + "THIS GOES AT THE END OF THE FILE";

            FileUtils.writeStringToFile(changeFileWC1, newContent);

            // The update runs after the local edit, so SVN has to reconcile the change committed
            // from WC 3 with this edit, which can leave a conflict. The result is not checked.
            long update2 = client.update().getRevision();
            System.out.println("WC 1 Checkout revision = " + update2);

            // The returned status is discarded; the call only runs the status operation.
            client.status();

            // The WC 1 commit runs whatever the update left behind, and the printed commit info
            // shows the outcome.
            VCCommitInfo commit3 = client.commit(".", "Changing JAVA file in WC 1");
            System.out.println(commit3);

        } catch (VersionControlException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void log(Object o) {
        System.out.println(o);
    }

    private static void logNewLine() {
        // println adds its own line break after "\n", so this prints two line breaks.
        System.out.println("\n");
    }

    /**
     * With width 100, centring "" gives a full row of 100 '#'. For a name "AB", the text " AB " is
     * 4 characters, so 48 '#' go on each side.
     */
    private static void logSection(String o) {
        logNewLine();
        System.out.println(StringUtils.center("", 100, "#"));
        System.out.println(StringUtils.center(" " + o + " ", 100, "#"));
        System.out.println(StringUtils.center("", 100, "#"));
        logNewLine();
    }

    /**
     * The first argument is a label, not a format pattern. The output is the label, then " = ",
     * then the value.
     */
    private static void logValue(String format, Object o) {
        System.out.println(format + " = " + o);
    }

}
