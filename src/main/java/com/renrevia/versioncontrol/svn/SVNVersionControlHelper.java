/*
 * Copies SVNKit commit results and log entries field by field into the program's own commit-info
 * and log objects.
 */
package com.renrevia.versioncontrol.svn;

import com.renrevia.versioncontrol.VCCommitInfo;
import com.renrevia.versioncontrol.VCLog;

import org.tmatesoft.svn.core.SVNCommitInfo;
import org.tmatesoft.svn.core.SVNLogEntry;

public class SVNVersionControlHelper {
	public static VCCommitInfo createCommitInfoObject(SVNCommitInfo svnInfo)
	{
		VCCommitInfo info = new VCCommitInfo();
		info.setAuthor(svnInfo.getAuthor());
		info.setDate(svnInfo.getDate());
		info.setNewRevision(svnInfo.getNewRevision());
		// The error text is set only when SVNKit reports an error, so a successful commit leaves
		// it at VCCommitInfo's default.
		if (svnInfo.getErrorMessage() !=null)
		{
			info.setErrorMessage(svnInfo.getErrorMessage().getFullMessage());
		}
		return info;
	}
	public static VCLog createLogObject(SVNLogEntry entry)
	{
		VCLog log = new VCLog();
		log.setAuthor(entry.getAuthor());
		log.setDate(entry.getDate());
		log.setMessage(entry.getMessage());
		log.setRevision(entry.getRevision());
		return log;
	}
}
