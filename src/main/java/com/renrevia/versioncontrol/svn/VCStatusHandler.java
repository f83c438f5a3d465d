/*
 * Collects VCFileStatus objects for SVN node statuses, optionally limited to a set of status types
 * given by the caller. The kept objects are read with getStatusFiles after the status run.
 */
package com.renrevia.versioncontrol.svn;

import com.renrevia.versioncontrol.StatusType;
import com.renrevia.versioncontrol.VCFileStatus;

import java.util.ArrayList;
import java.util.List;

import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.wc.ISVNStatusHandler;
import org.tmatesoft.svn.core.wc.SVNStatus;

public class VCStatusHandler implements ISVNStatusHandler {
	private List<VCFileStatus> statusFiles = new ArrayList<VCFileStatus>();
	/**
	 * Null means no filter: every status that maps to a StatusType is kept.
	 */
	private List<StatusType> typesToProcess = null;
	public VCStatusHandler() {

	}
	public VCStatusHandler(List<StatusType> typesToProcess) {
		this.typesToProcess = typesToProcess;
	}
	@Override
	public void handleStatus(SVNStatus status) throws SVNException {
		StatusType statusType = SVNStatusMapper.getStatusType(status.getNodeStatus());
		if (process(statusType))
		{
			VCFileStatus s = new VCFileStatus(status);
			// Sets the mapped node type on the object built from the raw SVN status.
			s.setStatus(statusType);
			statusFiles.add(s);
		}


	}

	public List<VCFileStatus> getStatusFiles() {
		return statusFiles;
	}


	private boolean process(StatusType type)
	{
		if (typesToProcess == null)
		{
			// Unmapped statuses map to null and are dropped here. With a list such as [MODIFIED,
			// ADDED], only those two types pass, and a null type passes only if the list holds
			// null.
			return (type != null);
		}
		if (typesToProcess.contains(type))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

}
