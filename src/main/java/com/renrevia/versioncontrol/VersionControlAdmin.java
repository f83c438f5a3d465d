package com.renrevia.versioncontrol;

/**
 * This service provides version control server administration operations
 *
 */
public interface VersionControlAdmin {

	/**
	 * Acquires a session to the version control repository.
	 * 
	 * @throws VersionControlException
	 */
	public void useRepository(VCRepositoryInfo repositoryInfo)
	    throws VersionControlException;

	/**
	 * Creates a repository in a given location (File system path).
	 * 
	 * @param repositoryPath
	 * @throws VersionControlException 
	 */
	public void createRepository(String repositoryPath) throws VersionControlException;
	
	/**
	 * deletes the repository in the given path.
	 * 
	 * @param repositoryPath
	 * @throws VersionControlException
	 */
	public void deleteRepository(String repositoryPath) 
	throws VersionControlException;
	
	
	
	/**
	 * Creates a path relative to the repository parent of all paths
	 * ie. "trunk" will add /trunk in repo root.
	 * 
	 * @param path
	 * @throws VersionControlException
	 */
	public void addPathToRepository(String path)
	throws VersionControlException;
	
	/**
	 * Creates new paths within the repository.
	 * @param paths
	 * @throws VersionControlException 
	 */
	public void addPathsToRepository(String[] paths) throws VersionControlException;
	
	/**
	 * Imports an existing project located in a given local path in the repository. This operation calls a commit.
	 * 
	 * @param comments
	 *            Commit comments
	 * @throws VersionControlException
	 */
	public void doImport(String localPath, String pathInRepository, String comments) throws VersionControlException;

}
