/*
 * Serves files from a per-instance directory and stores files into it. getFile resolves a relative
 * path against repositoryBase, rejects any path whose canonical form falls outside it, and wraps
 * the file in a TransferFile. putFile asks the wrapper to write itself under the same base.
 */
package com.renrevia.service.test;

import com.renrevia.infra.ArchExecution;
import com.renrevia.util.io.FileTransferWrapper;
import com.renrevia.util.io.TransferFile;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class RepositoryTransferServiceImpl implements RepositoryTransferService {

	public RepositoryTransferServiceImpl(Map<String, String> config){
		//The config is not used
		System.err.println("RepositoryTransferService");
	}
	/**
	 * Initialized before the constructor body runs, from the current application instance name, so
	 * ArchExecution.context() must be usable at construction.
	 */
	public File repositoryBase = new File ("c:\\repo_" + ArchExecution.context().getApplication().getInstance().getName());
	@Override
	public FileTransferWrapper getFile(String relativePath) {
		System.err.println("Getting file "+ relativePath);
		File file = new File(repositoryBase, relativePath);
		if (!isInsideRepository(file)) {
			throw new IllegalArgumentException("Path is outside the repository: " + relativePath);
		}
		FileTransferWrapper ftw = new TransferFile(file, relativePath);
		return ftw;

	}

	/**
	 * Canonical forms resolve .. segments before comparing. Path.startsWith matches whole name
	 * elements, so c:\repo_a2 is not inside c:\repo_a. An IOException counts as outside, so
	 * getFile throws.
	 */
	private boolean isInsideRepository(File file) {
		try {
			File base = repositoryBase.getCanonicalFile();
			File target = file.getCanonicalFile();
			return target.toPath().startsWith(base.toPath());
		} catch (IOException ex) {
			return false;
		}
	}

	@Override
	public boolean putFile(FileTransferWrapper ftw) {
		boolean rc=true;
		try {
			ftw.writeToDisk(repositoryBase);
		} catch (Exception ex) {
			ex.printStackTrace();
			rc=false;
		}
		return rc;
	}

	@Override
	public int getOne (){
		return 1;
	}

}
