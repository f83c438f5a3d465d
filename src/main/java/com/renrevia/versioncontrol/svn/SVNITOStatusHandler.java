/*
 * Collects one VCStatus per SVNKit status callback, turning the SVN contents status, file, author,
 * date, revision and local lock into the program's status object. A lock comment is read as the
 * JSON that LockInfoObject writes, so lock user and message come from that JSON. A caller passes
 * the handler to a status run, then reads the whole list or only its first entry.
 */
package com.renrevia.versioncontrol.svn;

import com.renrevia.versioncontrol.VCStatusType;
import com.renrevia.versioncontrol.ito.VCStatus;
import com.renrevia.versioncontrol.ito.impl.VCStatusImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNLock;
import org.tmatesoft.svn.core.wc.ISVNStatusHandler;
import org.tmatesoft.svn.core.wc.SVNStatus;

public class SVNITOStatusHandler implements ISVNStatusHandler {
	private List<VCStatus> statusList = new ArrayList<VCStatus>();
	@Override
	public void handleStatus(SVNStatus status) throws SVNException {
		// A contents status outside the mapped set, such as normal, leaves the status type null.
		VCStatusType statusType = SVNStatusMapper.getVCStatusType(status.getContentsStatus());
		VCStatus s = new VCStatusImpl();
		s.setStatus(statusType);
		if (status !=null)
		{
			// The base name drops the directory and the extension: a file named report.xml gives
			// the key report.
			s.setReferenceKey(FilenameUtils.getBaseName(status.getFile().getName()));
			s.setUser(status.getAuthor());
			s.setDate(status.getWorkingContentsDate());
			s.setRevision(status.getRevision().getNumber());
			SVNLock localLock = status.getLocalLock();
			if (localLock != null)
			{
				 String jsonString = localLock.getComment();
				 // A comment that is not JSON makes parseObject throw RenreviaRuntimeException,
				 // which leaves handleStatus before this status is added.
				 LockInfoObject lio = LockInfoObject.parseObject(jsonString);
				 s.setIsLocked(true);
				 s.setLockUser(lio.getLockUser());
				 s.setLockMessage(lio.getMessage());
				 s.setLockDate(localLock.getCreationDate());
			}
		}
		statusList.add(s);

	}
	public List<VCStatus> getStatusList() {
		return statusList;
	}

	/**
	 * Returns the first status collected, or null when no callback arrived.
	 */
	public VCStatus getSingleStatus() {
		VCStatus s = null;
		if (statusList != null && !statusList.isEmpty())
		{
			s= statusList.get(0);
		}
		return s;
	}

}
