/*
 * Opens an SVN client session. From a repository description it registers the access driver for
 * the URL scheme, parses the URL and builds an SVNKit client manager with the user's credentials.
 * It then hands that manager and URL to each client it creates. Construction runs initSession at
 * once, so a bad description makes the constructor fail.
 */
package com.renrevia.versioncontrol.svn.impl;

import com.renrevia.versioncontrol.VCClientSession;
import com.renrevia.versioncontrol.VCRepositoryInfo;
import com.renrevia.versioncontrol.VersionControlClient;
import com.renrevia.versioncontrol.VersionControlException;

import java.io.File;

import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.internal.io.fs.FSRepositoryFactory;
import org.tmatesoft.svn.core.internal.io.svn.SVNRepositoryFactoryImpl;
import org.tmatesoft.svn.core.internal.wc.DefaultSVNOptions;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNWCUtil;

public class SVNClientSessionImpl implements VCClientSession {
	private SVNClientManager _clientManager;
	private VCRepositoryInfo repositoryInfo = null;
	private SVNURL _repository = null;
	private File repositoryFile = null;
	/**
	 * Creates a client session for the given repository and initializes it.
	 *
	 * @param info
	 * @throws VersionControlException
	 */
	public SVNClientSessionImpl(VCRepositoryInfo info) throws VersionControlException {
		repositoryInfo = info;
		this.initSession();
	}

	@Override
	public VersionControlClient getClient(String intialWorkingCopyPath) {
		// Each call builds a new SVNClientImpl, but every client shares this session's client
		// manager and root URL.
		VersionControlClient client = new SVNClientImpl(intialWorkingCopyPath, this._clientManager, this._repository);
		return client;
	}

	@Override
	public void initSession() throws VersionControlException {
		System.currentTimeMillis();
		if (repositoryInfo == null) {
			throw new IllegalArgumentException("Attempt to intialize session with a null VCRepositoryInfo object.");
		}
		String name = repositoryInfo.getUserName();
		String password = repositoryInfo.getPassword();
		DefaultSVNOptions options = SVNWCUtil.createDefaultOptions(false);
		// With auto properties on, files added as .xml or .json get svn:keywords set, so their Id
		// and Revision keywords expand.
		options.setUseAutoProperties(true);
		options.setAutoProperty("*.xml", "svn:keywords=Id Revision");
		options.setAutoProperty("*.json", "svn:keywords=Id Revision");
		try {
			String repositoryURL = repositoryInfo.getPath();
			if (repositoryURL == null) {
				// The catch for Exception below wraps this as a VersionControlException.
				throw new IllegalArgumentException("No Repository specified");
			}
			if (repositoryURL.startsWith("file://")) {
				FSRepositoryFactory.setup();
				SVNRepositoryFactoryImpl.setup();
			} else if (repositoryURL.startsWith("svn://")) {
				SVNRepositoryFactoryImpl.setup();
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

}
