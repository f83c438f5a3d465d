/*
 * Turns each SVN log entry that SVNKit delivers into a VCLogEntryImpl holding author, date,
 * message and revision. The entries are kept in arrival order, and getEntries returns them after
 * the log run.
 */
package com.renrevia.versioncontrol.svn;

import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.impl.VCLogEntryImpl;

import java.util.ArrayList;
import java.util.List;

import org.tmatesoft.svn.core.ISVNLogEntryHandler;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNLogEntry;

public class VCLogHandler implements ISVNLogEntryHandler {
	private List<VCLogEntry> entries = new ArrayList<VCLogEntry>();
	@Override
	public void handleLogEntry(SVNLogEntry logEntry) throws SVNException {
		VCLogEntry entry = buildITOEntry(logEntry);
		entries.add(entry);
	}
	/**
	 * Copies these four fields only; the entry's changed paths are not carried over.
	 */
	private VCLogEntry buildITOEntry(SVNLogEntry logEntry) {
		VCLogEntry ito = new VCLogEntryImpl();
		ito.setAuthor(logEntry.getAuthor());
		ito.setDate(logEntry.getDate());
		ito.setLogMessage(logEntry.getMessage());
		ito.setRevision(logEntry.getRevision());
		return ito;
	}
	public List<VCLogEntry> getEntries() {
		return entries;
	}

}
