package com.renrevia.versioncontrol;

/**
 * One session hands out clients for several working copy paths, as the three-copy scenario shows.
 */
public interface VCClientSession {

	/**
	 * Initializes the session.
	 * @throws VersionControlException 
	 */
	public abstract void initSession() throws VersionControlException;

	/**
	 * Returns a version control client for the given local path
	 * 
	 * @param localPath
	 */
	public abstract VersionControlClient getClient(String localPath);
}
