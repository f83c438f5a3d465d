/*
 * Declares the operations of a version-control client over a working copy: setting it up and
 * moving around in it, adding, deleting, updating, checking out, committing, copying, merging,
 * reverting, locking, and reading status, history, info and past file contents. Most operations
 * come as overloads taking a String path, a File, or no target at all. Apart from the working-copy
 * setup, navigation and existence checks, every operation reports failure by throwing
 * VersionControlException. Results come back as the package's VC* types, while the commit
 * overloads over file lists take SVNKit's SVNDepth instead of VCDepth.
 */
package com.renrevia.versioncontrol;

import com.renrevia.versioncontrol.ito.VCInfo;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.io.File;
import java.util.List;

import org.tmatesoft.svn.core.SVNDepth;

public interface VersionControlClient {

	/**
	 * Takes a URL rather than a local path, and declares no checked exception, so callers need no
	 * VersionControlException handling here.
	 */
	public void initWorkingCopy(String url);

	public void changeBasePath(String basePath);

	public void changeDir(String path);

	public void changeToRoot();

	public void add(String p) throws VersionControlException;

	public void add(File file) throws VersionControlException;

	/**
	 * Update forms return a VCUpdateInfo object, while the checkout forms below return only a bare
	 * long.
	 */
	public VCUpdateInfo update() throws VersionControlException;

	public VCUpdateInfo update(String p) throws VersionControlException;

	public VCUpdateInfo update(File p) throws VersionControlException;

	/**
	 * The depth-taking update and checkout overloads use the project's VCDepth, not SVNKit's
	 * SVNDepth as the list-based commits do.
	 */
	public VCUpdateInfo update(VCDepth depth) throws VersionControlException;

	public VCUpdateInfo update(String p, VCDepth depth) throws VersionControlException;

	public VCUpdateInfo update(File p, VCDepth depth) throws VersionControlException;

	public long checkout() throws VersionControlException;

	public long checkout(String p) throws VersionControlException;

	public long checkout(VCDepth depth) throws VersionControlException;

	public long checkout(String p, VCDepth depth) throws VersionControlException;

	/**
	 * Commit file/directory
	 * 
	 * @param param
	 * @param message
	 * @throws VersionControlException
	 */
	public VCCommitInfo commit(String param, String message) throws VersionControlException;

	/**
	 * Commit file/directory
	 * 
	 * @param file
	 * @param keepLock
	 * @param message
	 * @throws VersionControlException
	 */
	public VCCommitInfo commit(File file, boolean keepLock, String message) throws VersionControlException;

	/**
	 * Commit file/directory
	 * 
	 * @param file
	 * @param message
	 * @throws VersionControlException
	 */
	public VCCommitInfo commit(File file, String message) throws VersionControlException;

	/**
	 * Commit files/directories
	 * 
	 * @param files
	 * @param keepLock
	 * @param depth
	 * @param message
	 * @throws VersionControlException
	 */
	public VCCommitInfo commit(List<File> files, boolean keepLock, SVNDepth depth, String message) throws VersionControlException;

	/**
	 * Commit files/directories
	 * 
	 * @param files
	 * @param depth
	 * @param message
	 * @throws VersionControlException
	 */
	public VCCommitInfo commit(List<File> files, SVNDepth depth, String message) throws VersionControlException;

	/**
	 * Commit files/directories
	 * 
	 * @param files
	 * @param keepLock
	 * @param message
	 * @throws VersionControlException
	 */
	public VCCommitInfo commit(List<File> files, boolean keepLock, String message) throws VersionControlException;

	/**
	 * Commit files/directories
	 * 
	 * @param files
	 * @param message
	 * @throws VersionControlException
	 */
	public VCCommitInfo commit(List<File> files, String message) throws VersionControlException;

	/**
	 * Commit file/directory
	 * 
	 * @param message
	 * @throws VersionControlException
	 */
	public VCCommitInfo commit(String message) throws VersionControlException;

	/**
	 * Delete file from SVN
	 * 
	 * @param file
	 * @throws VersionControlException
	 */
	public void delete(String file) throws VersionControlException;

	/**
	 * Delete file from SVN
	 * 
	 * @param file
	 * @throws VersionControlException
	 */
	public void delete(File file) throws VersionControlException;

	/**
	 * The three conflict accessors take the conflicted item only as a String path and each returns
	 * a File, with no File overload as most other operations have.
	 */
	public File getConflictNewFile(String conflictedFile) throws VersionControlException;

	public File getConflictOldFile(String conflictedFile) throws VersionControlException;

	public File getConflictWrkFile(String conflictedFile) throws VersionControlException;

	public VCStatusInfo status() throws VersionControlException;

	public VCStatusInfo status(String path) throws VersionControlException;

	public VCStatusInfo status(File fileToStatus) throws VersionControlException;

	/**
	 * Same as status(String) plus a list of StatusType values that the implementation receives
	 * alongside the path.
	 */
	public VCStatusInfo status(String path, List<StatusType> stopWhenStatuses) throws VersionControlException;
	
	/**
	 * Unlike status(), this and the next method return the ito VCStatus type directly, as one
	 * object or as a list, instead of a VCStatusInfo.
	 */
	public VCStatus getObjectStatusForClient(File fileToStatus) throws VersionControlException;
	
	public List<VCStatus> getStatusListForClient(File fileToStatus) throws VersionControlException;

	public VCStatusInfo status(File fileToStatus, List<StatusType> stopWhenStatuses) throws VersionControlException;	

	/**
	 * Gives a VCFileStatus for a single item, a different result type from the VCStatusInfo of
	 * status().
	 */
	public VCFileStatus getItemStatus(File itemToGetStatus) throws VersionControlException;

	public VCFileStatus getItemStatus(String itemToGetStatus) throws VersionControlException;

	public boolean isVersioned() throws VersionControlException;

	public boolean isVersioned(String filePath) throws VersionControlException;

	public boolean isVersioned(File file) throws VersionControlException;

	/**
	 * Takes a message and returns VCCommitInfo, the same result type as commit.
	 */
	public VCCommitInfo copy(String src, String dst, String copyMessage) throws VersionControlException;

	public void merge(String from) throws VersionControlException;

	public void merge(String from, String to) throws VersionControlException;

	public void revert() throws VersionControlException;

	public void revert(String path) throws VersionControlException;

	/**
	 * Declares no checked exception and answers with a boolean.
	 */
	public boolean workingCopyExists();

	public boolean workingCopyExists(String baseRepoPath);

	public List<VCLogEntry> getHistory(String path) throws VersionControlException;

	public List<VCLogEntry> getHistory(File path) throws VersionControlException;

	/**
	 * Here depth is a plain long, not a VCDepth, and stopOnCopy is passed alongside it.
	 */
	public List<VCLogEntry> getHistory(File path, boolean stopOnCopy, long depth) throws VersionControlException;

	public List<VCLogEntry> getHistory(String path, boolean stopOnCopy, long depth) throws VersionControlException;

	public VCInfo getInfo() throws VersionControlException;

	public VCInfo getInfo(String path) throws VersionControlException;

	public void lock(String filePath, String comments) throws VersionControlException;

	public void lock(File file, String comments) throws VersionControlException;

	public void unlock(String filePath) throws VersionControlException;

	public void unlock(File file) throws VersionControlException;

	/**
	 * Returns the file's whole contents at the given revision as one String; the revision is a
	 * long, the same type checkout returns.
	 */
	public String getFileContentsForRevision(File file, long revision) throws VersionControlException;

}
