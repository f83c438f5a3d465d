package com.renrevia.revision;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;
import java.util.Date;

/**
 * <code>RevisionMetaData</code> holds all metadata contained in a revisioned
 * file. Note that this data is a snapshot of the metadata and is not kept
 * synchronized.
 */
@CodeRevision("$Id: RevisionMetaData.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class RevisionMetaData implements Serializable, Cloneable {

    static{
        new String("$Id: RevisionMetaData.java 42648 2012-06-18 15:50:10Z dev@vendor.example $");
    }

    /**
     * @param serviceName
     *            the name of the service which this metadata refers.
     * @param actor
     *            the user making the change
     * @param time
     *            the time of the change
     *            @param revision the revision
     *            @param isFull indicates if the the object is full
     *            @param firstDoc first document
     *            @param lastDoc last document
     *            @param deletedDocs deleted documents
     */
    public RevisionMetaData(String serviceName, String actor, Date time,int revision,boolean isFull, int firstDoc, int lastDoc, int deletedDocs) {
        // this(...) must come first in a constructor. newDeletedDocs and forceFull are not set
        // here and stay false.
        this(serviceName, actor, time);
        this.revision = revision;
        this.isFull = isFull;
        this.firstDoc = firstDoc;
        this.lastDoc = lastDoc;
        this.deletedDocs = deletedDocs;
    }

    /**
     * Simple constructor
     * 
     * @param serviceName
     *            the name of the service which this metadata refers.
     * @param actor
     *            the user making the change
     * @param time
     *            the time of the change
     */
    protected RevisionMetaData(String serviceName, String actor, Date time) {
        // Leaves revision, firstDoc, lastDoc and deletedDocs at 0, not -1. toString treats only -1
        // as unset, so these zeros are printed.
        this.serviceName = serviceName;
        this.actor = actor;
        this.time = time;
    }

    /**
     * Retreive the name of the service which this metadata refers.
     * 
     * @return serviceName whose metadata it is.
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Get the actor associated with this revision.
     * 
     * @return the user which made the change
     */
    public String getActor() {
        return actor;
    }

    /**
     * Get the time of the change.
     * 
     * @return the time of the change
     */
    public Date getTime() {
        return time;
    }
    
    /**
     * Get the revision associated with this revision.
     * 
     * @return the revision
     */
    public int getRevision(){
        return revision;
    }
    
    /**
     * Returns true if this file respresents a full archive.
     * 
     * @return true if this file represents a full archive
     */
    public boolean isFull(){
        return isFull;
    }
    
    /**
     * set the full indicator.  Returns void since this is a snapshot
     * object and is not kept synchronized with underlying representation.
     * 
     * @param isFull the flag which dictates or documents the directory type
     */
    public void setIsFull(boolean isFull){
        // Like the other setters, this changes only this snapshot and nothing in the revisioned
        // file.
        this.isFull = isFull;
    }
  
    /**
     * Get the indicator of the index of the first document in this metatdata
     * object.
     * 
     * @return firstDoc
     */
    public int getFirstDocument(){
        return firstDoc;
    }
    
    /**
     * Set the first document indicator associated with this metadata.
     * 
     * @param firstDoc the first document indicator
     */
    public void setFirstDocument(int firstDoc){
        this.firstDoc = firstDoc;
    }
  
    /**
     * Get the indicator of the index of the last document in this metatdata
     * object.
     * 
     * @return lastDoc
     */
    public int getLastDocument(){
        return lastDoc;
    }

    /**
     * Set the last document indicator associated with this metadata object.
     * 
     * @param lastDoc the last document in this datafile.
     */
    public void setLastDocument(int lastDoc){
        this.lastDoc = lastDoc;
    }
  
    /**
     * Get the number of deleted documents indicator for this metadata object.
     * @return deletedDocs
     */
    public int getDeletedDocumentCount(){
        return deletedDocs;
    }

    /**
     * Set the delete documents indicator for this metadata object.
     * @param deletedDocs number of deleted docuemnts
     */
    public void setDeletedDocumentCount(int deletedDocs){
        this.deletedDocs = deletedDocs;
    }

    /**
     * Get the newDeletedDocs flag which indicates whether there are newly
     * deleted documents.
     * @return newDeletedDocs
     */
    public boolean hasNewDeletedDocuments(){
        return newDeletedDocs;
    }
    
    /**
     * Sets the newDeletedDocs flag which indicates whether there are newly
     * deleted documents.
     * @param newDeletedDocs
     */
    public void setHasNewDeletedDocuments(boolean newDeletedDocs){
        this.newDeletedDocs = newDeletedDocs;
    }
    
    /**
     * Determines whether or not this revision represents a new non-zero set of documents
     * or not.
     * 
     * @return true is there are new documents associated with this revision.
     */
    public boolean hasNewDocuments(){
        // Example: firstDoc 5 and lastDoc 9 gives true; firstDoc 10 and lastDoc 9 gives false;
        // lastDoc -1 gives false whatever firstDoc is. Equal bounds, such as 4 and 4, count as one
        // new document.
        return ((lastDoc>=0)&&(lastDoc>=firstDoc));
    }
    
    /**
     * Get the forceFull flag.
     * 
     * @return forceFull
     */
    public boolean forceFull(){
        // No constructor in this class sets forceFull, so it is false unless a subclass assigns
        // it.
        return forceFull;
    }
    
    /**
     * The class implements Cloneable, so super.clone() does not throw and the empty catch is never
     * reached. The copy is shallow: the clone shares the same mutable Date as the original.
     */
    public Object clone(){
        Object cloned = null;
        try{
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }
    
    /**
     * When forceFull is set, the revision, isFull and document fields are omitted. A value of -1
     * in a document field marks it unset, and that field is then left out.
     */
    public String toString(){
        StringBuffer buf = new StringBuffer(super.toString());
        buf.append("(");
        if(forceFull){
        	buf.append("forceFull: ").append(forceFull);
        } else {
            buf.append("revision: ").append(revision);
            buf.append(" isFull: ").append(isFull);
            if(firstDoc!=-1)
                buf.append(" firstDoc: ").append(firstDoc);
            if(lastDoc!=-1)
                buf.append(" lastDoc: ").append(lastDoc);
            if(deletedDocs!=-1)
                buf.append(" deletedDocs: ").append(deletedDocs);
            buf.append(" hasNewDeletedDocs: ").append(hasNewDeletedDocuments());
            buf.append(" hasNewDocuments: ").append(hasNewDocuments());
        }
        buf.append(" service: ").append(serviceName);
        buf.append(" actor: ").append(actor);
        buf.append(" time: ").append(time);
        buf.append(")");
        return buf.toString();
    }

    /**
     * Kept at 8100L like the exception classes. Changing it breaks deserialization of stored
     * snapshots.
     */
    private static final long serialVersionUID = 8100L;

    protected String serviceName;
    protected String actor;
    protected Date time;
    protected int revision;
    protected boolean isFull;
    protected int firstDoc;
    protected int lastDoc;
    protected int deletedDocs;
    protected boolean newDeletedDocs;
    protected boolean forceFull;

}
