/*
 * Declares agent status storage keyed by agent name, file transfer to and from a repository base
 * path through FileTransferWrapper, and removal of temp files by prefix.
 */
package com.renrevia.service.test;

import com.renrevia.util.io.FileTransferWrapper;

public interface TestIceMaster
{
	public abstract String updateAgentStatus(String agentName, String message);

	public abstract String getStatus(String agentName);

	public abstract FileTransferWrapper getFile(final String repositoryBasePath, final String relativePath, final String prefix);

	void cleanupTemp(String prefix);

	public abstract boolean putFile(final String repositoryBasePath, final FileTransferWrapper ftw);
}
