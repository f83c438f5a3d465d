/*
 * Administers an SVN repository through SVNKit: it either attaches to an existing repository with
 * credentials or creates one, then adds directories or imports a local tree into it. useRepository
 * and createRepository both set the root URL and the client manager that the other operations
 * read, so one of them must run first. Otherwise those fields are null and addPathsToRepository or
 * doImport end in a NullPointerException. Each SVNException is rethrown as
 * VersionControlException.
 */
package com.renrevia.versioncontrol.svn.impl;

import com.renrevia.versioncontrol.VCRepositoryInfo;
import com.renrevia.versioncontrol.VersionControlAdmin;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.VersionControlLogEvents;

import java.io.File;

import org.tmatesoft.svn.core.SVNDepth;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.internal.io.fs.FSRepositoryFactory;
import org.tmatesoft.svn.core.internal.io.svn.SVNRepositoryFactoryImpl;
import org.tmatesoft.svn.core.internal.wc.DefaultSVNOptions;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNWCUtil;

public class SVNAdminImpl implements VersionControlAdmin {
	/**
	 * Root URL of the repository; paths are appended to it for mkdir and import.
	 */
	private SVNURL _repository = null;
	private VCRepositoryInfo repositoryInfo = null;
	private File repositoryFile = null;
	private SVNClientManager _clientManager;

	public SVNAdminImpl() {

	}

	/**
	 * Connects this admin object to the repository described by the given
	 * repository info and creates the client manager for it.
	 *
	 * @param repositoryInfo
	 * @throws VersionControlException
	 */
	@Override
	public void useRepository(VCRepositoryInfo repositoryInfo) throws VersionControlException {
		if (repositoryInfo == null) {
			throw new IllegalArgumentException("Attempt to intialize session with a null VCRepositoryInfo object.");
		}
		VersionControlLogEvents.logDebugRepositoryAdminUseRepository(repositoryInfo);
		// Stored before the path is checked, so a call that fails still replaces the kept
		// repository info.
		this.repositoryInfo = repositoryInfo;
		String name = repositoryInfo.getUserName();
		String password = repositoryInfo.getPassword();
		DefaultSVNOptions options = SVNWCUtil.createDefaultOptions(false);

		try {

			FSRepositoryFactory.setup();
			SVNRepositoryFactoryImpl.setup();
			String repositoryURL = repositoryInfo.getPath();
			// Thrown inside the try, so the catch for Exception below wraps it as a
			// VersionControlException.
			if (repositoryURL == null) {
				throw new IllegalArgumentException("No Repository specified");
			}
			_repository = SVNURL.parseURIEncoded(repositoryURL);
			repositoryFile = new File(_repository.getPath());

			_clientManager = SVNClientManager.newInstance(options, name, password);

		} catch (SVNException e) {
			throw new VersionControlException(e);
		} catch (Exception ex) {
			throw new VersionControlException(ex);
		}

	}

	@Override
	public void createRepository(String path) throws VersionControlException {
		File tgtFile = null;

		try {

			String tgtPath = path;
			if (path.startsWith("svn://")) {

				SVNRepositoryFactoryImpl.setup();
				SVNRepository svnRepository;
				svnRepository = SVNRepositoryFactory.create(SVNURL.parseURIDecoded(path));
				VersionControlLogEvents.logDebugRepositoryAdminRepositoryCreated(svnRepository.getLocation().getPath());
				this._repository = svnRepository.getLocation();

			} else {
				FSRepositoryFactory.setup();
				tgtFile = new File(tgtPath);
				this._repository = SVNRepositoryFactory.createLocalRepository(tgtFile, true, false);
				FSRepositoryFactory.setup();
			}

			// The client manager gets empty credentials here, unlike in useRepository.
			String name = "";
			String password = "";
			DefaultSVNOptions options = SVNWCUtil.createDefaultOptions(false);
			_clientManager = SVNClientManager.newInstance(options, name, password);

		} catch (SVNException e) {
			throw new VersionControlException(e);
		}

	}

	@Override
	public void deleteRepository(String path) throws VersionControlException {

	}

	public VCRepositoryInfo getRepositoryInfo() {
		return repositoryInfo;
	}

	@Override
	public void addPathToRepository(String path) throws VersionControlException {
		if (path == null || path.trim().length() == 0) {
			throw new IllegalArgumentException("Attempt to add a null or empty path to repository");
		}
		// A single path goes through the array form, so both methods produce one mkdir commit.
		String[] paths = { path };
		this.addPathsToRepository(paths);

	}

	@Override
	public void addPathsToRepository(String[] paths) throws VersionControlException {
		if (paths == null || paths.length == 0) {
			throw new IllegalArgumentException("Attempt to add paths to repository with empty paths array");
		}

		try {
			SVNURL[] svnUrls = new SVNURL[paths.length];
			for (int i = 0; i < paths.length; i++) {
				String p = paths[i];
				// With false, p is treated as not yet URI-encoded, so a path such as "a b" becomes
				// a%20b in the URL.
				svnUrls[i] = this._repository.appendPath(p, false);
			}
			// Every directory is created in a single commit with a fixed log message.
			this._clientManager.getCommitClient().doMkDir(svnUrls, "Added initial directory structure");
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}

	}

	@Override
	public void doImport(String path, String pathInRepository, String comments) throws VersionControlException {
		try {
			SVNURL newSvnPath = null;
			// A null or blank target imports straight into the repository root.
			if (pathInRepository != null && pathInRepository.trim().length() > 0) {
				newSvnPath = this._repository.appendPath(pathInRepository, false);
			} else {
				newSvnPath = this._repository;
			}
			// Imports the whole local tree at infinite depth, applying global ignores, with no
			// extra revision properties; unknown node types are not ignored.
			this._clientManager.getCommitClient().doImport(new File(path), newSvnPath, comments, null, true, false,
					SVNDepth.INFINITY);
		} catch (SVNException e) {
			throw new VersionControlException(e);
		}

	}

}
