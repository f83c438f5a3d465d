/*
 * Runs Subversion working-copy and repository operations through an SVNKit client manager for one
 * local folder and one repository URL, and returns the results as this project's version-control
 * objects. Two fields hold the position: workingCopyPath is the root and workingCopyFile is the
 * current folder. Most methods take a relative path, resolve it against the current folder with
 * getLocalFile, and build repository URLs from the repository root. Short overloads fill in ".",
 * full depth or lock clearing, then call one full method. Commits of files first add and commit
 * any unversioned parent folders, then add the file itself. Most methods rethrow SVNException as
 * VersionControlException, but isVersioned turns it into false.
 */
package com.renrevia.versioncontrol.svn.impl;

import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.versioncontrol.StatusType;
import com.renrevia.versioncontrol.VCCommitInfo;
import com.renrevia.versioncontrol.VCDepth;
import com.renrevia.versioncontrol.VCFileStatus;
import com.renrevia.versioncontrol.VCPathStatus;
import com.renrevia.versioncontrol.VCStatusInfo;
import com.renrevia.versioncontrol.VCUpdateInfo;
import com.renrevia.versioncontrol.VersionControlClient;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.VersionControlLogEvents;
import com.renrevia.versioncontrol.ito.VCInfo;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;
import com.renrevia.versioncontrol.ito.impl.VCInfoImpl;
import com.renrevia.versioncontrol.svn.LockInfoObject;
import com.renrevia.versioncontrol.svn.SVNDepthMapper;
import com.renrevia.versioncontrol.svn.SVNDiffEventHandler;
import com.renrevia.versioncontrol.svn.SVNITOStatusHandler;
import com.renrevia.versioncontrol.svn.SVNStatusMapper;
import com.renrevia.versioncontrol.svn.SVNVersionControlHelper;
import com.renrevia.versioncontrol.svn.VCEventHandler;
import com.renrevia.versioncontrol.svn.VCLogHandler;
import com.renrevia.versioncontrol.svn.VCStatusHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONException;
import org.tmatesoft.svn.core.SVNCommitInfo;
import org.tmatesoft.svn.core.SVNDepth;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNPropertyValue;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNCommitClient;
import org.tmatesoft.svn.core.wc.SVNCopySource;
import org.tmatesoft.svn.core.wc.SVNDiffClient;
import org.tmatesoft.svn.core.wc.SVNInfo;
import org.tmatesoft.svn.core.wc.SVNRevision;
import org.tmatesoft.svn.core.wc.SVNRevisionRange;
import org.tmatesoft.svn.core.wc.SVNStatus;
import org.tmatesoft.svn.core.wc.SVNUpdateClient;
import org.tmatesoft.svn.core.wc.SVNWCClient;

public class SVNClientImpl implements VersionControlClient {
	// This is a folder where I'm running my operations..
	File workingCopyFile = null;
	/**
	 * Root of the working copy. initWorkingCopy resets it, and changeToRoot returns
	 * workingCopyFile to it. changeBasePath and changeDir leave it unchanged.
	 */
	String workingCopyPath = null;

	/**
	 * Supplies every SVNKit client used here. The update and diff clients get event handlers
	 * attached during a call, so those handlers are cleared again in finally blocks.
	 */
	SVNClientManager _clientManager;
	/**
	 * Repository root URL. Relative paths are appended to it without taking changeDir into
	 * account.
	 */
	SVNURL _repository = null;

	public SVNClientImpl(String localPath, SVNClientManager clientManager,
			SVNURL repository) {
		workingCopyPath = localPath;
		this._clientManager = clientManager;
		this._repository = repository;
		workingCopyFile = new File(localPath);
		VersionControlLogEvents.logDebugClientCreated(localPath, repository);
	}

	@Override
	public void initWorkingCopy(String localPath) {
		// Resets the root and the current folder together, so a folder reached earlier with
		// changeDir is dropped.
		workingCopyPath = localPath;
		workingCopyFile = new File(localPath);

	}

	@Override
	public void changeBasePath(String path) {
		// Moves only the current folder. The root stays as it was, so changeToRoot still goes back
		// to the original path.
		workingCopyFile = new File(path);

	}

	@Override
	public void changeDir(String path) {
		// Resolves against the current folder rather than the root, so calls nest: changeDir("a")
		// then changeDir("b") leaves the current folder at root/a/b.
		workingCopyFile = new File(workingCopyFile, path);
	}

	@Override
	public void changeToRoot() {
		workingCopyFile = new File(workingCopyPath);
	}

	File getLocalFile(String relativePath) {
		// An empty string or "." means the current folder itself, and any other value becomes a
		// child of it. A null path throws NullPointerException here, because equals is called on
		// it.
		if (relativePath.equals("") || relativePath.equals(".")) {
			return workingCopyFile;
		}
		return new File(workingCopyFile, relativePath);
	}

	private SVNURL getSVNURLFromPath(String relativePath) throws SVNException {
		// Null, "" and "." all map to the repository root. Any other path is appended as not yet
		// URI-encoded, because the second argument is false.
		if (relativePath == null || relativePath.equals("")
				|| relativePath.equals(".")) {
			return _repository;
		}
		return _repository.appendPath(relativePath, false);
	}

	/**
	 * Add's all UNVERSIONED FPaths listed in the status
	 */
	@Override
	public void add(String path) throws VersionControlException {
		// Runs a status filtered to UNVERSIONED items under the path and collects their files,
		// then adds them all in one recursive doAdd call. When nothing is unversioned the add call
		// is skipped.
		try {
			VersionControlLogEvents.logDebugClientAdd(path);
			List<StatusType> statusTypes = new ArrayList<StatusType>();
			statusTypes.add(StatusType.UNVERSIONED);
			VCStatusInfo statusObjects = status(path, statusTypes);

			if (statusObjects != null && statusObjects.getPaths() != null) {
				List<VCFileStatus> paths = statusObjects.getPaths();
				if (paths.size() > 0) {

					List<File> affectedPaths = new ArrayList<File>();

					for (VCFileStatus fileStatus : paths) {

						affectedPaths.add(fileStatus.getFile());
					}
					_clientManager
							.getWCClient()
							.doAdd(affectedPaths
									.toArray(new File[affectedPaths.size()]),
									true, false, false, SVNDepth.INFINITY,
									true, false, false);
				}

			}
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}

	}

	@Override
	public void add(File file) throws VersionControlException {
		try {
			VersionControlLogEvents.logDebugClientAddFile(file);
			// Schedules the file for addition with depth INFINITY, so a folder's unversioned
			// contents are scheduled along with it. Nothing reaches the repository until a commit.
			_clientManager.getWCClient().doAdd(file, true, false, false,
					SVNDepth.INFINITY, false, false);
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}

	}

	/**
	 * @return the update info holding the updated revision number
	 */
	@Override
	public VCUpdateInfo update() throws VersionControlException {
		return update(".");
	}

	@Override
	public VCUpdateInfo update(String relativePath)
			throws VersionControlException {
		return update(relativePath, VCDepth.INFINITY);
	}

	/**
	 * @return the update info holding the updated revision number
	 */
	@Override
	public VCUpdateInfo update(File fileToUpdate) throws VersionControlException {
		// Defaults to a full-depth update of the given file or folder.
		return update(fileToUpdate, VCDepth.INFINITY);
	}

	@Override
	public VCUpdateInfo update(VCDepth depth) throws VersionControlException {
		return update(".", depth);
	}

	@Override
	public VCUpdateInfo update(String relativePath, VCDepth vcDepth)
			throws VersionControlException {
		File file = getLocalFile(relativePath);
		return update(file, vcDepth);
	}

	/**
	 * @return the update info holding the updated revision number
	 */
	@Override
	public VCUpdateInfo update(File fileToUpdate, VCDepth vcDepth)
			throws VersionControlException {
		try {
			// Wraps one update to HEAD. A new VCEventHandler collects the touched paths for the
			// result, and the elapsed time is logged only on success.
			VersionControlLogEvents.logDebugClientUpdate(
					fileToUpdate.getAbsolutePath(), vcDepth);
			VCUpdateInfo updateInfo = new VCUpdateInfo();
			SVNDepth svnDepth = SVNDepthMapper.resolveDepth(vcDepth);
			VCEventHandler eventHandler = new VCEventHandler();
			SVNUpdateClient updateClient = _clientManager.getUpdateClient();
			// The update client is shared through the client manager, so this handler stays
			// attached until the finally block removes it.
			updateClient.setEventHandler(eventHandler);
			long start = System.currentTimeMillis();
			// The two true flags allow unversioned obstructions and make the requested depth
			// sticky in the working copy. The return value is the revision the target ends up at.
			long revision = updateClient.doUpdate(fileToUpdate,
					SVNRevision.HEAD, svnDepth, true, true);
			long end = System.currentTimeMillis();
			VersionControlLogEvents.logDebugUpdateTook((end - start));
			updateInfo.setRevision(revision);
			List<VCPathStatus> filesHandled = eventHandler.getFilesHandled();
			updateInfo.setPaths(filesHandled);
			return updateInfo;

		} catch (SVNException e) {
			throw new VersionControlException(e);
		} finally {
			// Runs on both success and failure, so a later update or checkout does not report into
			// this call's handler.
			_clientManager.getUpdateClient().setEventHandler(null);

		}

	}

	/**
	 * @return the new workingcopy's revision number
	 */
	@Override
	public long checkout() throws VersionControlException {
		return checkout(".");
	}

	@Override
	public long checkout(String relativePath) throws VersionControlException {
		return checkout(relativePath, VCDepth.INFINITY);
	}

	@Override
	public long checkout(VCDepth depth) throws VersionControlException {
		return checkout(".", depth);
	}

	/**
	 * @throws VersionControlException 
	 * @return the new workingcopy's revision number
	 */
	@Override
	public long checkout(String relativePath, VCDepth depth)
			throws VersionControlException {

		try {
			// The local target is resolved from the current folder, but the URL is resolved from
			// the repository root. For example, after changeDir("a"), checkout("b") checks out
			// repo/b into root/a/b.
			VersionControlLogEvents.logDebugClientCheckout(relativePath, depth);
			File file = getLocalFile(relativePath);
			SVNURL svnLocation = getSVNURLFromPath(relativePath);
			SVNDepth svnDepth = SVNDepthMapper.resolveDepth(depth);

			// Missing target folders are created first. The result of mkdirs is not checked, and
			// any remaining problem shows up as an SVNException from doCheckout.
			if (!file.exists()) {
				file.mkdirs();
			}

			// Peg revision UNDEFINED with revision HEAD checks out the latest state. The final
			// true allows unversioned files already in the folder.
			return _clientManager.getUpdateClient().doCheckout(svnLocation,
					file, SVNRevision.UNDEFINED, SVNRevision.HEAD, svnDepth,
					true);
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
	}

	public void addSVNKeywordRevisionProperty() {

		try {
			// Sets svn:keywords to Revision recursively on the current folder, but only when that
			// folder is versioned; otherwise the method does nothing. The change stays local until
			// a commit. Both checked exception types are rethrown unchecked, because the method
			// declares no exceptions.
			if (this.isVersioned(workingCopyFile)) {
				_clientManager.getWCClient()
						.doSetProperty(workingCopyFile, "svn:keywords",
								SVNPropertyValue.create("Revision"), true,
								SVNDepth.INFINITY, null, null);
			}

		} catch (SVNException e) {

			throw new RenreviaRuntimeException(e);

		} catch (VersionControlException e) {
			throw new RenreviaRuntimeException(e);
		}

	}

	/**
	 * @return the commit info of the new revision
	 */
	@Override
	public VCCommitInfo commit(String message) throws VersionControlException {
		return commit(".", message);
	}

	/**
	 * @return the commit info of the new revision
	 */
	@Override
	public VCCommitInfo commit(String relativePath, String message)
			throws VersionControlException {

		// Commits the resolved path recursively and releases locks (keepLocks is false). Unlike
		// the File overloads, it neither versions parent folders nor adds an unversioned target
		// first.
		VersionControlLogEvents.logDebugClientCommit(relativePath);
		long start = System.currentTimeMillis();
		SVNCommitClient commitClient = _clientManager.getCommitClient();
		VCCommitInfo newRevisionInfo = null;
		try {
			SVNCommitInfo revisionInfo = commitClient.doCommit(new File[] { getLocalFile(relativePath) },
							false, message, null, null,false, false,SVNDepth.INFINITY);

			// Timing is logged only after a successful commit, since an exception skips these
			// lines.
			newRevisionInfo = SVNVersionControlHelper
					.createCommitInfoObject(revisionInfo);
			long end = System.currentTimeMillis();
			VersionControlLogEvents.logDebugCommitTook(end - start);
			return newRevisionInfo;

		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
	}

	@Override
	public VCCommitInfo commit(File fileToCommit, String message)
			throws VersionControlException {
		// Defaults to clearing locks and committing at full depth.
		return commit(fileToCommit, true, SVNDepth.INFINITY, message);
	}

	@Override
	public VCCommitInfo commit(File fileToCommit, boolean clearLocks,
			String message) throws VersionControlException {
		return commit(fileToCommit, clearLocks, SVNDepth.INFINITY, message);
	}

	public VCCommitInfo commit(File fileToCommit, boolean clearLocks,
			SVNDepth depth, String message) throws VersionControlException {
		VersionControlLogEvents.logDebugClientCommit(fileToCommit
				.getAbsolutePath());
		long start = System.currentTimeMillis();
		SVNCommitClient commitClient = _clientManager.getCommitClient();
		VCCommitInfo newRevisionInfo = null;
		try {
			
			// Parents have to be versioned before the target can be added, so this runs before the
			// add check below.
			versionParentFolders(fileToCommit);

			// If the file is not under version control, then force the
			// add.
			if (this.isVersioned(fileToCommit) == false) {
				this.add(fileToCommit);
			}

			// SVNKit's keepLocks flag is the inverse of clearLocks: clearLocks true gives
			// keepLocks false, which releases the locks held on the committed items.
			boolean keepLocks = false;
			if (clearLocks) {
				keepLocks = false;
			} else {
				keepLocks = true;
			}

			// The depth is passed through unchanged. versionParentFolders calls this with
			// SVNDepth.EMPTY so that only the folder itself is committed.
			SVNCommitInfo revisionInfo = commitClient.doCommit(
					new File[] { fileToCommit }, keepLocks, message, null,
					null,
					false,
					false, depth);

			newRevisionInfo = SVNVersionControlHelper
					.createCommitInfoObject(revisionInfo);
			long end = System.currentTimeMillis();
			VersionControlLogEvents.logDebugCommitTook(end - start);

			return newRevisionInfo;

		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
	}

	@Override
	public VCCommitInfo commit(List<File> filesToCommit,
			boolean clearLocks, String message) throws VersionControlException {
		return commit(filesToCommit, clearLocks, SVNDepth.INFINITY, message);
	}

	@Override
	public VCCommitInfo commit(List<File> filesToCommit,
			String message) throws VersionControlException {
		// Reaches the four-argument overload with clearLocks true and full depth.
		return commit(filesToCommit, SVNDepth.INFINITY, message);
	}

	@Override
	public VCCommitInfo commit(List<File> filesToCommit, SVNDepth depth,
			String message) throws VersionControlException {
		return commit(filesToCommit, true, depth, message);
	}

	@Override
	public VCCommitInfo commit(List<File> filesToCommit, boolean clearLocks,
			SVNDepth depth, String message) throws VersionControlException {

		// Each file gets the same preparation as the single-file commit: parents versioned, then
		// an add if needed. After that, one doCommit sends all files together, so they share one
		// new revision.
		long start = System.currentTimeMillis();
		SVNCommitClient commitClient = _clientManager.getCommitClient();
		VCCommitInfo newRevisionInfo = null;
		try {

			for (File fileToCommit : filesToCommit) {
				VersionControlLogEvents.logDebugClientCommit(fileToCommit
						.getAbsolutePath());
				this.versionParentFolders(fileToCommit);
				// If the file is not under version control, then force the
				// add.
				if (this.isVersioned(fileToCommit) == false) {
					this.add(fileToCommit);
				}
			}

			// Same inversion as the single-file overload: clearing locks means not keeping them.
			boolean keepLocks = false;
			if (clearLocks) {
				keepLocks = false;
			} else {
				keepLocks = true;
			}

			SVNCommitInfo revisionInfo = commitClient.doCommit(
					filesToCommit.toArray(new File[0]), keepLocks, message,
					null, null,
					false,
					false, depth);

			newRevisionInfo = SVNVersionControlHelper
					.createCommitInfoObject(revisionInfo);

			long end = System.currentTimeMillis();
			VersionControlLogEvents.logDebugCommitTook(end - start);
			return newRevisionInfo;

		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
	}

	/**
	 * Ensures every ancestor folder of the file is versioned, committing each newly added one on
	 * its own. The loop expects some ancestor to be versioned already.
	 */
	public void versionParentFolders(File file)
			throws VersionControlException {
		// We're going to go backwards up the file's parent
		// until we get to one that is versioned.
		File parent = file.getParentFile();
		// Collected nearest first. For root/a/b/c.txt with only root versioned, the list is [b,
		// a].
		List<File> filesToBeVersioned = new ArrayList<File>();

		while (!this.isVersioned(parent)) {
			VersionControlLogEvents.logDebugParentPathNotVersioned(parent);
			filesToBeVersioned.add(parent);
			parent = parent.getParentFile();
		}

		if (!filesToBeVersioned.isEmpty()) {
			// Iterating from the end processes the outermost folder first, a before b, because a
			// child cannot be added while its parent is unversioned.
			ListIterator<File> listIterator = filesToBeVersioned
					.listIterator(filesToBeVersioned.size());
			while (listIterator.hasPrevious()) {
				File prev = listIterator.previous();
				VersionControlLogEvents.logDebugAddingParentToRepository(prev);
				// add schedules the folder's contents recursively, but the commit uses depth EMPTY
				// and keeps locks, so only the folder entry is committed. Its contents stay
				// scheduled for a later commit. Inside that commit, versionParentFolders finds the
				// parent already versioned and returns without doing anything.
				this.add(prev);
				this.commit(prev, false, SVNDepth.EMPTY, "adding parent folder");
			}

		}

	}

	@Override
	public void revert() throws VersionControlException {
		revert(".");
	}

	@Override
	public void revert(String file) throws VersionControlException {
		SVNWCClient wcclient = _clientManager.getWCClient();
		try {
			File toRevert = getLocalFile(file);

			VersionControlLogEvents.logDebugClientRevert(toRevert
					.getAbsolutePath());

			// Reverts recursively from the resolved path. The null argument applies no changelist
			// filter.
			wcclient.doRevert(new File[] { toRevert }, SVNDepth.INFINITY, null);
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}

	}

	@Override
	public void delete(String path) throws VersionControlException {
		try {
			VersionControlLogEvents.logDebugClientDelete(path);
			// Force and file deletion are on and dry run is off, so the item is scheduled for
			// deletion and removed from disk. Unlike the File overload, there is no existence
			// check here.
			_clientManager.getWCClient().doDelete(getLocalFile(path), true,
					true, false);
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
	}

	@Override
	public void delete(File fileToDelete) throws VersionControlException {
		try {

			VersionControlLogEvents.logDebugClientDeleteFile(fileToDelete);

			// A null or missing file is rejected with a message before SVNKit is called.
			if (fileToDelete == null || fileToDelete.exists() == false) {
				throw new VersionControlException(
						"Attempt to delete a file that does not exist or is null: File = "
								+ fileToDelete);
			}

			_clientManager.getWCClient()
					.doDelete(fileToDelete, true, true, false);
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
	}

	@Override
	public File getConflictNewFile(String path) throws VersionControlException {
		try {
			SVNWCClient wcclient = _clientManager.getWCClient();
			File file = getLocalFile(path);
			// Reads working-copy info for the path and returns the file that info reports for the
			// incoming side of a conflict. The two methods below do the same for the old side and
			// the working side.
			SVNInfo info = wcclient.doInfo(file, SVNRevision.WORKING);
			return info.getConflictNewFile();
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
	}

	@Override
	public File getConflictOldFile(String path) throws VersionControlException {
		try {
			SVNWCClient wcclient = _clientManager.getWCClient();
			File file = getLocalFile(path);
			SVNInfo info = wcclient.doInfo(file, SVNRevision.WORKING);
			return info.getConflictOldFile();
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
	}

	@Override
	public File getConflictWrkFile(String path) throws VersionControlException {
		try {
			SVNWCClient wcclient = _clientManager.getWCClient();
			File file = getLocalFile(path);
			SVNInfo info = wcclient.doInfo(file, SVNRevision.WORKING);
			return info.getConflictWrkFile();
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
	}

	/*
	 * Client Status
	 */

	@Override
	public VCStatusInfo status() throws VersionControlException {

		// Status of the current folder.
		return status(".");
	}

	@Override
	public VCStatusInfo status(String relativePath) throws VersionControlException {
		return status(getLocalFile(relativePath));
	}

	@Override
	public VCStatusInfo status(File fileStatusTarget)
			throws VersionControlException {
		// The handler is created without filters. Depth is INFINITY, and the four false flags keep
		// the status local, report only changed items, leave out ignored files and skip parent
		// externals.
		try {
			VersionControlLogEvents.logDebugClientStatus(fileStatusTarget
					.getAbsolutePath());
			VCStatusInfo statusInfo = new VCStatusInfo();

			VCStatusHandler statusHandler = new VCStatusHandler();
			long revision = _clientManager.getStatusClient().doStatus(
					fileStatusTarget, SVNRevision.WORKING, SVNDepth.INFINITY,
					false, false, false, false, statusHandler, null);

			statusInfo.setRevision(revision);
			statusInfo.setPaths(statusHandler.getStatusFiles());
			return statusInfo;
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}

	}

	@Override
	public VCStatus getObjectStatusForClient(File fileStatusTarget)
			throws VersionControlException {
		VCStatus currentStatus = null;
		VersionControlLogEvents.logDebugClientStatus(fileStatusTarget
				.getAbsolutePath());
		try {
			// Depth EMPTY reports only the target itself, and the handler supplies that single
			// status.
			SVNITOStatusHandler handler = new SVNITOStatusHandler();
			_clientManager.getStatusClient().doStatus(fileStatusTarget,
					SVNRevision.WORKING, SVNDepth.EMPTY, false, false, false,
					false, handler, null);

			currentStatus = handler.getSingleStatus();
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
		return currentStatus;

	}

	@Override
	public List<VCStatus> getStatusListForClient(File fileStatusTarget)
			throws VersionControlException {
		List<VCStatus> currentStatusList = null;
		VersionControlLogEvents.logDebugClientStatus(fileStatusTarget
				.getAbsolutePath());
		try {
			// An unversioned target yields an empty list rather than an exception.
			if (this.isVersioned(fileStatusTarget)) {
				SVNITOStatusHandler handler = new SVNITOStatusHandler();
				_clientManager.getStatusClient().doStatus(fileStatusTarget,
						SVNRevision.WORKING, SVNDepth.INFINITY, false, false,
						false, false, handler, null);
				currentStatusList = handler.getStatusList();
			} else {
				currentStatusList = new ArrayList<VCStatus>();
			}
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
		return currentStatusList;

	}

	@Override
	public VCInfo getInfo() throws VersionControlException {
		return getInfo(".");
	}

	@Override
	public VCInfo getInfo(String path) throws VersionControlException {
		VCInfo vcinfo = null;
		// Catches every exception, not just SVNException, so any failure while reading info or
		// building the VCInfoImpl is rethrown as VersionControlException.
		try {
			File localFile = getLocalFile(path);
			SVNInfo info = _clientManager.getWCClient().doInfo(localFile,
					SVNRevision.WORKING);
			vcinfo = new VCInfoImpl();
			vcinfo.setAuthor(info.getAuthor());
			vcinfo.setDate(info.getCommittedDate());
			vcinfo.setPath(info.getPath());
			vcinfo.setRepositoryPath(info.getURL().getPath());
			// The revision is set only when the info carries one; otherwise VCInfoImpl keeps its
			// own default.
			if (info.getRevision() != null)
				vcinfo.setRevision(info.getRevision().getNumber());
		} catch (Exception e) {
			throw new VersionControlException(e);
		}
		return vcinfo;
	}

	@Override
	public VCStatusInfo status(String path, List<StatusType> statusTypes)
			throws VersionControlException {
		return status(getLocalFile(path), statusTypes);
	}

	@Override
	public VCStatusInfo status(File fileStatusTarget,
			List<StatusType> statusTypes) throws VersionControlException {
		try {
			VersionControlLogEvents.logDebugClientStatus(fileStatusTarget
					.getAbsolutePath());
			VCStatusInfo statusInfo = new VCStatusInfo();
			// Same status walk as the unfiltered overload, but the handler receives the requested
			// types. add(String) relies on this with UNVERSIONED alone.
			VCStatusHandler statusHandler = new VCStatusHandler(statusTypes);
			long revision = _clientManager.getStatusClient().doStatus(
					fileStatusTarget, SVNRevision.WORKING, SVNDepth.INFINITY,
					false, false, false, false, statusHandler, null);

			statusInfo.setRevision(revision);
			statusInfo.setPaths(statusHandler.getStatusFiles());
			return statusInfo;
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}

	}

	@Override
	public VCFileStatus getItemStatus(String relativePath)
			throws VersionControlException {
		return getItemStatus(getLocalFile(relativePath));
	}

	@Override
	public VCFileStatus getItemStatus(File localFile)
			throws VersionControlException {
		try {
			VersionControlLogEvents.logDebugClientStatus(localFile
					.getAbsolutePath());
			VCFileStatus fileStatus = null;
			// Returns null for a missing or unversioned file, or when SVNKit reports no status.
			// Otherwise only the contents status is mapped into the result's StatusType.
			if (localFile.exists()
					&& this.isVersioned(localFile)) {
				SVNStatus status = _clientManager.getStatusClient().doStatus(
						localFile, false);
				if (status != null) {
					fileStatus = new VCFileStatus(status);
					StatusType statusType = SVNStatusMapper
							.getStatusType(status.getContentsStatus());
					fileStatus.setStatus(statusType);
				}
			}
			return fileStatus;
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}

	}
	@Override
	public void lock(String path, String message) throws VersionControlException {
		// Resolves the path against the current folder before locking.
		lock(this.getLocalFile(path), message);
	}

	/*
	 * Client Admin
	 */
	@Override
	public void lock(File fileToLock, String message) throws VersionControlException {
		try {
			
			// The lock comment is stored as JSON holding the current execution user's ID and the
			// message. A JSON failure is rethrown the same way as an SVN failure.
			LockInfoObject lio = new LockInfoObject();
			lio.setLockUser(Execution.context().getUserID());
			lio.setMessage(message);
			// The false flag means an existing lock held by someone else is not stolen, so the
			// call fails instead.
			_clientManager.getWCClient().doLock(new File[] { fileToLock },
					false, lio.toJsonString());
		} catch (SVNException e) {
			throw new VersionControlException(e);
		} catch (JSONException e) {

			throw new VersionControlException(e);
		}
	}

	@Override
	public void unlock(String path) throws VersionControlException {

		// Resolves the path against the current folder before unlocking.
		this.unlock(this.getLocalFile(path));
	}

	/**
	 * Releases the lock unless the item is known to be unlocked.
	 */
	@Override
	public void unlock(File fileToUnlock) throws VersionControlException {
		try {
			// A null status, meaning a missing or unversioned file, still leads to an unlock
			// attempt, so SVNKit decides and reports any error. Only a status that says unlocked
			// skips the call.
			VCFileStatus itemStatus = getItemStatus(fileToUnlock);
			if ( itemStatus == null || itemStatus.isLocked()) {
				_clientManager.getWCClient().doUnlock(
						new File[] { fileToUnlock }, false/* force */);
			}
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
	}

	@Override
	public boolean isVersioned() throws VersionControlException {
		return isVersioned(".");
	}

	@Override
	public boolean isVersioned(String path) throws VersionControlException {

		boolean result = false;
		try {
			if (path.startsWith("file://") || path.startsWith("svn://")) {
				SVNURL svnPath = SVNURL.parseURIEncoded(path);
				VersionControlLogEvents.logDebugClientIsVersioned(svnPath
						.toString());
				_clientManager.getWCClient().doInfo(svnPath, SVNRevision.HEAD,
						SVNRevision.HEAD);

			} else {
				File file = getLocalFile(path);
				VersionControlLogEvents.logDebugClientIsVersioned(file
						.getAbsolutePath());
				_clientManager.getWCClient().doInfo(file, SVNRevision.WORKING);
			}
			result = true;
		} catch (SVNException e) {
			result = false;
		}
		VersionControlLogEvents.logDebugClientIsVersionedResult(result, path);
		return result;
	}

	@Override
	public List<VCLogEntry> getHistory(String path)
			throws VersionControlException {
		// A limit of 0 requests every entry, without stopping at copies.
		return getHistory(path, false, 0);
	}

	@Override
	public List<VCLogEntry> getHistory(String path, boolean stopOnCopy,
			long limit) throws VersionControlException {

		VCLogHandler logHandler = new VCLogHandler();
		try {
			if (path.startsWith("file://") || path.startsWith("svn://")) {
				SVNURL svnPath = SVNURL.parseURIEncoded(path);
				// Logs revisions 0 through HEAD, oldest first, without changed paths, for the path as it
				// stands at HEAD (the peg revision: a path added later does not exist at 0). The short
				// overloads pass a limit of 0 to request the whole history.
				_clientManager.getLogClient().doLog(svnPath, null,
						SVNRevision.HEAD, SVNRevision.create(0),
						SVNRevision.HEAD, stopOnCopy, false, limit, logHandler);
			} else {

				// Local paths use the same range and flags as URLs: revisions 0 to HEAD, with HEAD
				// as the peg revision.
				File file = getLocalFile(path);

				_clientManager.getLogClient().doLog(new File[] { file },
						SVNRevision.HEAD, SVNRevision.create(0),
						SVNRevision.HEAD, stopOnCopy, false, limit, logHandler);
			}

		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
		return logHandler.getEntries();

	}

	@Override
	public List<VCLogEntry> getHistory(File path) throws VersionControlException {
		return getHistory(path, false, 0);
	}

	@Override
	public List<VCLogEntry> getHistory(File path, boolean stopOnCopy, long limit)
			throws VersionControlException {
		VCLogHandler logHandler = new VCLogHandler();
		try {

			// Same log range and flags as the String overload, for a file given directly.
			_clientManager.getLogClient().doLog(new File[] { path },
					SVNRevision.HEAD, SVNRevision.create(0),
					SVNRevision.HEAD, stopOnCopy, false, limit, logHandler);

		} catch (SVNException e) {
			throw new VersionControlException(e);
		}
		return logHandler.getEntries();
	}

	@Override
	public boolean isVersioned(File path) throws VersionControlException {
		boolean result = false;

		VersionControlLogEvents.logDebugClientIsVersionedFile(path);
		try {
			// Any SVNException from doInfo counts as unversioned. Other exceptions propagate.
			_clientManager.getWCClient().doInfo(path, SVNRevision.WORKING);
			result = true;
		} catch (SVNException e) {
			result = false;
		}
		VersionControlLogEvents.logDebugClientIsVersionedResult(result,
				path.getAbsolutePath());
		return result;
	}

	private SVNURL getSVNUrl(String relativePath) throws SVNException {
		// Appends the whole local path string, including the current folder, rather than only the
		// relative path. For example, with current folder /wc and path x, the text /wc/x is
		// appended to the repository URL.
		return _repository.appendPath(getLocalFile(relativePath).getPath(), false);
	}

	@Override
	public VCCommitInfo copy(String from, String to, String comment)
			throws VersionControlException {
		VCCommitInfo info = null;
		try {
			// Both arguments must already be URI-encoded repository URLs. The copy happens on the
			// server and commits right away with the comment.
			SVNURL sourceSVNURL = SVNURL.parseURIEncoded(from);
			SVNURL destSVNURL = SVNURL.parseURIEncoded(to);

			VersionControlLogEvents.logDebugClientCopy(
					sourceSVNURL.toString(), destSVNURL.toString());

			// Copies from HEAD, with an undefined peg revision.
			SVNCopySource cs = new SVNCopySource(SVNRevision.UNDEFINED,
					SVNRevision.HEAD, sourceSVNURL);

			// The flags request a copy rather than a move, create missing parent paths, and fail
			// if the destination already exists.
			SVNCommitInfo doCopy = _clientManager.getCopyClient().doCopy(
					new SVNCopySource[] { cs }, destSVNURL, false, true, true,
					comment, null);
			info = SVNVersionControlHelper.createCommitInfoObject(doCopy);

		} catch (SVNException e) {
			throw new VersionControlException(e);
		}

		return info;

	}

	@Override
	public void merge(String mergeInToUrl) throws VersionControlException {
		this.merge(mergeInToUrl, ".");
	}

	@Override
	public void merge(String mergeInToUrl, String workingCopyPath)
			throws VersionControlException {
		// Taken before the try so the finally block can detach the event handler. The parameter
		// workingCopyPath hides the root field of the same name and is resolved against the
		// current folder.
		SVNDiffClient diffClient = _clientManager.getDiffClient();
		try {
			long start = System.currentTimeMillis();
			// getCanonicalPath can throw IOException, which the broad catch also rethrows as
			// VersionControlException.
			File localFile = getLocalFile(workingCopyPath);
			VersionControlLogEvents.logDebugClientMerge(
					localFile.getCanonicalPath(), mergeInToUrl);
			diffClient.setEventHandler(new SVNDiffEventHandler());
			SVNURL destSVNURL = SVNURL.parseURIEncoded(mergeInToUrl);
			// Merges revisions 1 through HEAD of the source URL, pegged at HEAD, into the local
			// target.
			SVNRevisionRange range = new SVNRevisionRange(
					SVNRevision.create(1), SVNRevision.HEAD);
			// The flags use ancestry, do not force, do a real merge rather than a dry run, and
			// apply changes rather than only recording mergeinfo.
			diffClient.doMerge(destSVNURL, SVNRevision.HEAD,
					Collections.singleton(range), localFile, SVNDepth.INFINITY,
					true, false, false, false);
			long end = System.currentTimeMillis();
			VersionControlLogEvents.logDebugMergeTook((end - start));
		} catch (Exception e) {
			throw new VersionControlException(e);
		} finally {
			diffClient.setEventHandler(null);
		}
	}

	@Override
	public boolean workingCopyExists() {
		// Checks only that the current folder exists on disk, not whether it is versioned.
		File localFile = getLocalFile(".");

		return localFile.exists();
	}

	@Override
	public boolean workingCopyExists(String path) {
		File localFile = getLocalFile(path);

		// True whenever the resolved path exists on disk, whether or not it is versioned.
		return localFile.exists();
	}

	@Override
	public String getFileContentsForRevision(File path, long revision)
			throws VersionControlException {
		String result = null;
		ByteArrayOutputStream os = new ByteArrayOutputStream();

		try {
			// Pegged at HEAD, reads the file as it was at the given revision, with keywords
			// expanded. The bytes are decoded with the platform's default charset.
			_clientManager.getWCClient().doGetFileContents(path,
					SVNRevision.HEAD, SVNRevision.create(revision), true, os);
			result = os.toString();
		} catch (SVNException e) {
			throw new VersionControlException(e);
		} finally {
			try {
				// A failure to close the stream is ignored and does not affect the returned text.
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
			}
		}

		return result;
	}

}
