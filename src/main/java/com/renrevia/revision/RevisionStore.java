package com.renrevia.revision;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.DirectoryAwareService;
import com.renrevia.util.io.FileTransferWrapper;
import com.renrevia.util.xml.Node;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * This iterface defines methods used to access data, as it existed for 
 * particular revisions, and to store data such that it can be recalled
 * for later reference.
 */
@CodeRevision("$Id: RevisionStore.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public interface RevisionStore extends DirectoryAwareService {

    /**
     * This method creates a revision.
     * @param store the name of the revision store
     * @param revision revision number
     * @param actor the actor (user)
     * @param comment comment associated with revision
     * @param timestamp time of revision
     * @param storeId designated store where revision should be maintained
     * @return Node new revision tree node
     */
    public Node createRevision(String store, int revision, String actor, String comment, long timestamp, String storeId)
            throws RevisionStoreException;
    
    /**
     * This method returns the actual data at a particular revision.
     * This object should be synchronized before use.
     * 
     * @param service the service to load
     * @param fullOnly a job will get a full archive
     * @param revision the revision in question.
     * @return serviceData the actual data contained in the revision
     */
    public Node load(String service,boolean fullOnly, int revision) throws RevisionStoreException;    
    
    /**
     * Called to ensure that the current object represents the latest state 
     * on disk.
     * @param service the service to load
     * @param fullOnly a job will get a full archive
     * @param revision the revision in question.
     * @return serviceData the actual data contained in the revision
     */
    public Node reload(String service,boolean fullOnly, int revision) throws RevisionStoreException;    
    
    /**
     * Load all revisions into one node.
     * @param service the revisioned service you want to load.
     * @return Node the in memory representation of all the revisions of the service.
     */
    public Node loadAll(String service) throws RevisionStoreException;
    
    /**
     * This method takes data from a provided node, and stores it
     * in a revisioned file.  The data must have a new revision 
     * associated with it.
     * 
     * @param service the service to store
     * @param fullOnly a job will get a full archive
     * @param actor the actor making the change
     * @param time the time of the change
     * @param node the data node to store
     * @param comment comment
     * @param storeId store id to validate
     */
    public void store(String service,boolean fullOnly, String actor, long time,Node node, String comment, String storeId)  
        throws RevisionStoreException;
    
    /**
     * Use this method to obtain a stream to a local bundle file.
     * @param service the service name
     * @param type full/delta indicator
     * @param revision the revision
     * @return OutputStream to which data can be streamed.
     * @throws RevisionStoreException when there is problem creating the file.
     */
    public OutputStream getLocalBundleOutputStream(String service, String type, int revision) throws RevisionStoreException;
    
    /**
     * Close an output stream to a local bundle.
     * @param stream the stream to write to.
     * @param keep should the bundle be kept.
     * @return bundle the bundle resource.
     */
    public FileTransferWrapper closeLocalBundleOutputStream(OutputStream stream, boolean keep) throws RevisionException;
    
    /**
     * Remaining unclosed streams need recycling.
     */
    public void checkForUnclosedLocalBundleOutpuStreams() throws RevisionException; 
    
    /**
     * this method determines if a particular bundle is present in the 
     * revision store or not.
     * 
     * @param service the name of the service
     * @param type full/delta indicator
     * @param revision the revision of the target file.
     * @return true if the bundle is in the store.
     * @throws RevisionStoreException on error reading store
     */
    public boolean containsBundle(String service, String type, int revision) throws RevisionStoreException;

    /**
     * This method is responsible for sending the bundles.
     * 
     * @param bundles the bundle to transfer
     * @return status the status of the transfer
     */
    public List uploadBundles(List bundles) throws RevisionStoreException;   
    
    /**
     * Use this method to obtain an input stream to a local bundle file.
     * @param service the service name
     * @param type full/delta indicator
     * @param revision the revision
     * @return InputStream to which data can be read.
     * @throws RevisionException when there is problem opening the file.
     */
    public InputStream getLocalBundleInputStream(String service, String type, int revision) throws RevisionException;

    /**
     * Returns a map of bundles containing the lost components of a service
     * at a given revision.
     * 
     * @param service the name of the service to reload
     * @param revision the specific revision to restore the service to.
     * @param lostFiles the files of the service which have been lost.
     * @return HashMap the bundles that contain the components which need to be
     *          reloaded
     * @throws RevisionException when there is a problem loading the bundles
     */
    public HashMap getBundles(String service, int revision, HashSet lostFiles)
            throws RevisionException;
    
    /**
     * Read the revision state, i.e. the revisions we have for each file(s)
     * @param service the service we want to get revisions for
     * @return the revision state for specified service
     */
    public int readRevisionState(String service) throws RevisionStoreException;
    
    /**
     * Assure the revision state, i.e. the revisions we have for each file(s)
     * @param service the service we want to assure the revision for
     * @param lastRevision the rev we want to assure we have
     */
    public void assureRevisionState(String service, int lastRevision) throws RevisionStoreException;
    
    /**
     * Updates the revision state, i.e. the revisions we have for each file(s)
     * @param service the service we want to get revisions for
     * @param rev the revision to associate with the files affected.
     * @param actor the agent making the change
     * @param time the time of the change
     * @param comment comment
     */
    public void writeRevisionState(String service, int rev, String actor, long time, String comment) throws RevisionStoreException;
   
    /**
     * Restore the revision state, i.e. the revisions we have for each file(s).  This must be 
     * used only if you have lost the state files on disk.
     * 
     * @param service the service we want to get revisions for
     * @param rev the revision to associate with the files affected.
     * @param actor the agent making the change
     * @param time the time of the change
     * @param comment comment
     */
    public void restoreRevisionState(String service, int rev, String actor, long time, String comment) throws RevisionStoreException;
    
    /**
     * This method is used for cleanup.  It takes as its parameters, the
     * actor, and the time this is being called.
     *  
     * @param revisionedServiceDirectory the name of the service to reload
     * @param revision revision we're cleaning up
     * @param actor the actor (user)
     * @param time the time this method is called.
     * @param comment comment
     * @return badRevisions a list of marked bad revisions
     */
    public ArrayList cleanup(String revisionedServiceDirectory,int revision, String actor, long time, String comment) throws RevisionStoreException;
    
    /**
     * Given a service, determine if it contains a runtime revision
     * @param service the service name to check for runtime revision
     * @param rev the revision we are checking
     * @return runtime true iff there is a runtime revision 
     */
    public boolean isRuntimeRevision(String service,int rev) throws RevisionStoreException;
    
    /**
     * Set revision synch flag on or off for a given revision in a given store
     * @param service the store service name to set the synch flag for
     * @param rev the revision to set synch flag for
     * @param synchFlag the boolean value of the synch flag
     * @param user the user which did the synchronization
     * @param time the timestamp of the synch happening
     * @param comment the comment to associate
     */
    public void setSynchFlag( String service, 
                              int rev, 
                              boolean synchFlag,
                              String user, 
                              long time, 
                              String comment ) throws RevisionStoreException;
    
    /**
     * Given a service, determine if it contains a synch-ed revision
     * @param service the service name to check for synchronized revision
     * @param rev the revision we are checking
     * @return synch true if revision be synchronized to
     */
    public boolean isSynchronizable(String service,int rev) throws RevisionStoreException;
    
    /**
     * add corresponding synch status to current revision of the corresponding service 
     * @param service the service name
     * @param rev the revision within the service
     * @param synchStatus the status node to add
     */
    public void addSynchStatus(String service,int rev, Node synchStatus) throws RevisionStoreException;
    
    /**
     * Validates that an operation for a given store id should be processed.
     * @param service to be validated
     * @param storeId hint to validate co-gated stores
     */
    public void validateStoreId(String service, String storeId) throws RevisionStoreException;

    /**
     * Transfer a single bundle file
     * @param fileToTransfer the file to transfer
     * @return the transferred file
     */
    public FileTransferWrapper sendFile(FileTransferWrapper fileToTransfer) throws RevisionStoreException;
    
    /**
     * Transfer a list of bundle files
     * @param filesToTransfer the list of files to move
     * @return the files which were moved.
     */
    public List sendFiles(List filesToTransfer) throws RevisionStoreException;

}
