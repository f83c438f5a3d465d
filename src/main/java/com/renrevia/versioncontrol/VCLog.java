package com.renrevia.versioncontrol;

import java.util.Date;

/**
 * One revision's log data: author, date, message and revision number. Each field stays at its
 * default, 0 or null, until its setter runs.
 */
public class VCLog {

	private String author = null;
	private Date date = null;
	private String message = null;
	private long revision = 0;

	public VCLog() {
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getRevision() {
		return revision;
	}

	public void setRevision(long revision) {
		this.revision = revision;
	}

	@Override
	public String toString() {
		final String TAB = "    ";

		String retValue = "";

		retValue =
				"VCLog ( " + super.toString()
					+ TAB + "author = " + this.author
					+ TAB + "date = " + this.date
					+ TAB + "message = " + this.message
					+ TAB + "revision = " + this.revision
					+ TAB + " )";

		return retValue;
	}
}
