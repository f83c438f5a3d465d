/*
 * Records each SVNKit event of a working-copy operation as a VCPathStatus and tracks whether any
 * event reported a conflict. A caller passes one instance to an operation and reads the list and
 * the conflict flag afterwards.
 */
package com.renrevia.versioncontrol.svn;

import com.renrevia.versioncontrol.VCPathStatus;

import java.util.ArrayList;
import java.util.List;

import org.tmatesoft.svn.core.SVNCancelException;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.wc.ISVNEventHandler;
import org.tmatesoft.svn.core.wc.SVNEvent;
import org.tmatesoft.svn.core.wc.SVNStatusType;

public class VCEventHandler implements ISVNEventHandler {
	private List<VCPathStatus> filesHandled = new ArrayList<VCPathStatus>();
	/**
	 * Once a conflicted event sets this true it stays true for the life of the handler; nothing
	 * resets it.
	 */
	private boolean hasConflicts = false;

	public VCEventHandler() {

	}

	@Override
	public void handleEvent(SVNEvent event, double progress) throws SVNException {
		if (event.getContentsStatus() == SVNStatusType.CONFLICTED) {
			hasConflicts = true;
		}
		VCPathStatus status = new VCPathStatus();
		status.setAction(event.getAction().toString());
		if (event.getErrorMessage() != null) {
			status.setErrorMessage(event.getErrorMessage().getFullMessage());
		}
		status.setFile(event.getFile());
		status.setStatus(event.getContentsStatus().toString());
		// The short form is the single-character code SVNKit gives the status.
		status.setStatusShort(event.getContentsStatus().getCode());
		filesHandled.add(status);
	}

	/**
	 * Returns normally, so this handler never cancels the operation.
	 */
	@Override
	public void checkCancelled() throws SVNCancelException {

	}

	public List<VCPathStatus> getFilesHandled() {
		return filesHandled;
	}

	public boolean hasConflicts() {
		return hasConflicts;
	}

}
