package com.renrevia.revision;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;

import java.io.File;
import java.io.PrintWriter;

/**
 * Extending Cloneable lets implementations rely on Object.clone without it throwing. clone is
 * redeclared public below so that code outside the implementing class can copy a manager through
 * this interface. Paths passed as _file are relative to the data directory and are resolved
 * against the current revision.
 */
@CodeRevision("$Id: RevisionManager.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public interface RevisionManager extends Cloneable {

    /**
     * Open a new revision.
     */
    public int createRevision( String comment ) throws RevisionException;

    /**
     * Obtain an already created revision
     */
    public int getRevision( int revision ) throws RevisionException;

    /**
     * Obtain data at current revision in RenreVia datadirectory; _file is a data directory relative path 
     */
    public File   get( String _file ) throws RevisionException;

    /**
     * Obtain meta data for data at current revision in RenreVia datadirectory; _file is a data directory relative path 
     */
    public RevisionMetaData getMetaData( String _file ) throws RevisionException;

    /**
     * List data at current revision in RenreVia datadirectory; _file is a data directory relative path 
     */
    public File[] list( String _file ) throws RevisionException;

    /**
     * List meta data for data at current revision in RenreVia datadirectory; _file is a data directory relative path 
     */
    public RevisionMetaData[] listMetaData( String _file ) throws RevisionException;

    /**
     * Single-file form of listIsFull. It answers for one file or directory whether it holds a full
     * or a diff entry.
     */
    public boolean isFull( File fileOrDirectory ) throws RevisionException;

    /**
     * For an array of files obtained by list, return all of their full/diff statuses
     */
    public Boolean[] listIsFull( File _file ) throws RevisionException;

    /**
     * Create a revisioned file or directory; _file is a data directory relative path 
     */
    public File   create( String _service, String _file, String type, boolean forceFull ) throws RevisionException;

    /**
     * Create a revisioned file or directory; _file is a data directory relative path 
     */
    public File   create( String _service, String _file, String type, boolean forceFull, int firstDoc, int lastDoc, int deletedDocs ) throws RevisionException;

    /**
     * Remove a file or directory at current revision in RenreVia datadirectory; _file is a data directory relative path 
     */
    public void   remove( String _service, String _file, String type ) throws RevisionException;

    /**
     * List files of _service for which meta data exists at the current revision
     */
    public String[] listFiles( String _service ) throws RevisionException;

    /**
     * Add a comment for the current revision
     */
    public void addComment(  String _comment ) throws RevisionException;

    /**
     * Add a comment for a file at the current revision
     */
    public void addComment( File f, String _comment ) throws RevisionException;

    /**
     * Mark current revision as failed
     */
    public void markFailed( String _comment ) throws RevisionException;

    /**
     * Mark current revision as failed with a given throwable cause
     */
    public void markFailed( String _comment, Throwable t ) throws RevisionException;

    /**
     * Mark current revision as complete
     */
    public void markComplete( String _comment ) throws RevisionException;

    /**
     * Mark the current revision : 1) as runtime, 2) as complete
     */
    public void enableRuntime( String _comment ) throws RevisionException;

    /**
     * Mark the current revision as synchronizable
     */
    public void setSynchronizable( String _comment ) throws RevisionException;

    /**
     * Mark a raw revision as synchronizable
     */
    public void setSynchronizable( int rev, String _comment ) throws RevisionException;

    /**
     * Mark a raw revision as unsynchronizable
     */
    public void unsetSynchronizable( int rev, String _comment ) throws RevisionException;

    /**
     * Retrieve current revision
     */
    public int  getRevision() throws RevisionException;

    /**
     * Retrieve current runtime revision
     */
    public int  getRuntimeRevision() throws RevisionException;

    /**
     * Retrieve the flat filed for an object at a given revision w/o reading revision rev file
     */
    public File buildRevisionedFile( String _file, int rev ) throws RevisionException;

    /**
     * Build the meta data for a revisioned data object file
     */
    public RevisionMetaData buildMetaData( File dataObjectFile ) throws RevisionException;

    /**
     * Reload the latest revision into the manager
     */
    public RevisionManager reload() throws TransportException;
    
    /**
     * Peel back the current revision in the manager
     */
    public RevisionManager rundown() throws TransportException;
    
    /**
     * Check whether there is an outstanding revision open (for exclusive access)
     */
    public boolean inTransaction();
    
    /**
     * Dump Revisions to console
     */
    public void dumpRevisions();
    
    /**
     * Dump Revisions to stream
     */
    public void dumpRevisions(PrintWriter pw);

    /**
     * Provide contract for cloning implementations
     */
    public Object clone() throws CloneNotSupportedException;
    
    /**
     * Takes a revision number to test, whereas getRuntimeRevision returns one. It has no public
     * modifier, but interface members are public anyway, so implementations must still declare it
     * public.
     */
    boolean isRuntimeRevision(int runtimeRevision) throws RevisionException;

}
