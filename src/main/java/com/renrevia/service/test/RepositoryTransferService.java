/*
 * Declares fetching and storing files by repository-relative path, plus an int-returning getOne.
 */
package com.renrevia.service.test;

import com.renrevia.util.io.FileTransferWrapper;

public interface RepositoryTransferService {
	public FileTransferWrapper getFile(String relativePath);
	public boolean putFile(FileTransferWrapper ftw);
	public int getOne();
}
