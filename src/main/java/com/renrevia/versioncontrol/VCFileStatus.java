/*
 * Describes one working-copy item: its SVN status, file and lock details. The revision, author and
 * date are kept through the VCLog superclass setters. The SVNStatus constructor copies the file,
 * author, working-contents date and revision number. When the item holds a local lock, that
 * constructor also fills the lock fields, taking user and message from the parsed lock comment and
 * the date from the lock itself. The no-arg constructor leaves every field at its default, for
 * callers to fill through the setters.
 */
package com.renrevia.versioncontrol;

import com.renrevia.versioncontrol.svn.LockInfoObject;

import java.io.File;
import java.util.Date;

import org.tmatesoft.svn.core.SVNLock;
import org.tmatesoft.svn.core.wc.SVNStatus;

public class VCFileStatus
	    extends VCLog {

	/**
	 * Neither constructor sets this, so it stays null until setStatus is called.
	 */
	private StatusType status = null;
	private File file = null;
	

	private String lockUser = null;
	private String lockMessage = null;
	private Date lockDate = null;
	private boolean isLocked = false;
	
	public VCFileStatus(SVNStatus status) {
		super();
		// A null SVNStatus gives the same all-default object as the no-arg constructor.
		if (status != null) {
			this.setFile(status.getFile());
			this.setAuthor(status.getAuthor());
			this.setDate(status.getWorkingContentsDate());
			this.setRevision(status.getRevision().getNumber());
			// Only the working copy's own lock is read here; without it, isLocked stays false and
			// the lock fields stay null.
			SVNLock localLock = status.getLocalLock();

			if (localLock != null) {
				// The lock user and message come from the text stored in the lock comment, not
				// from the SVNLock fields.
				LockInfoObject lio = LockInfoObject.parseObject(localLock.getComment());
				this.setLocked(true);
				this.setLockUser(lio.getLockUser());
				this.setLockMessage(lio.getMessage());
				// The lock date is the lock's creation time, not the date the comment was parsed.
				this.setLockDate(localLock.getCreationDate());
			}
		}
	}

	public VCFileStatus() {
		super();
	}

	/**
	 * @return the file
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @param file
	 *            the file to set
	 */
	public void setFile(File file) {
		this.file = file;
	}

	public StatusType getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(StatusType status) {
		this.status = status;
	}

	public String getLockUser() {
		return lockUser;
	}

	public void setLockUser(String lockUser) {
		this.lockUser = lockUser;
	}

	public String getLockMessage() {
		return lockMessage;
	}

	public void setLockMessage(String lockMessage) {
		this.lockMessage = lockMessage;
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

	public Date getLockDate() {
		return lockDate;
	}

	public void setLockDate(Date lockDate) {
		this.lockDate = lockDate;
	}

	@Override
	public String toString() {
		// Appends the status, file and lock fields after the VCLog string, separated by four
		// spaces; unset fields print null.
		final String TAB = "    ";

		String retValue = "";

		retValue =
				"VCFileStatus ( " + super.toString()
					+ TAB + "status = " + this.status
					+ TAB + "file = " + this.file
					+ TAB + "lockUser = " + this.lockUser
					+ TAB + "lockMessage = " + this.lockMessage
					+ TAB + "lockDate = " + this.lockDate
					+ TAB + "isLocked = " + this.isLocked
					+ TAB + " )";

		return retValue;
	}

}
