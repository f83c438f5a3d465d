/*
 * Holds the outcome of a commit: the new revision, its date, its author and an error message, each
 * with a getter and setter and no validation. In TestSVN, the value returned by client.commit is
 * only printed, which goes through toString.
 */
package com.renrevia.versioncontrol;

import java.util.Date;

public class VCCommitInfo {
  
	private long newRevision;
    private Date date;
    private String author;
    private String errorMessage;

    public long getNewRevision() {
    	return newRevision;
    }

    public void setNewRevision(long newRevision) {
    	this.newRevision = newRevision;
    }

    public Date getDate() {
    	return date;
    }

    public void setDate(Date date) {
    	this.date = date;
    }

    public String getAuthor() {
    	return author;
    }

    public void setAuthor(String author) {
    	this.author = author;
    }

    public String getErrorMessage() {
    	return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
    	this.errorMessage = errorMessage;
    }


    @Override
    public String toString() {
        final String TAB = "    ";
        
        String retValue = "";
        
        // Starts with Object's class-name-and-hash string, then lists each field with four-space
        // gaps. A field that was never set prints null, and newRevision prints 0.
        retValue =
                        "VCCommitInfo ( " + super.toString()
                                        + TAB + "newRevision = " + this.newRevision  + TAB
                                        + "date = " + this.date  + TAB
                                        + "author = " + this.author  + TAB
                                        + "errorMessage = " + this.errorMessage  + TAB
                                        + " )";
    
        return retValue;
    }
}
