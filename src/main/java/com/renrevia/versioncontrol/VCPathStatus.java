/*
 * Holds the result for one path: its file, an action, a status text, an error message and a
 * one-character status code. Each field has a plain getter and setter with no checks. VCUpdateInfo
 * keeps a list of these alongside the revision an update reached.
 */
package com.renrevia.versioncontrol;

import java.io.File;

public class VCPathStatus {

    private File file = null;
    private String action = null;
    private String status  = null;
    private String errorMessage = null;
    /**
     * '\0' marks a code that was never set, since a real status code is a printable character.
     */
    private char statusShort = '\0';
    
    public File getFile() {
        return file;
    }
    
    public void setFile(File file) {
        this.file = file;
    }
    
    public String getAction() {
        return action;
    }
    
    public void setAction(String action) {
        this.action = action;
    }
    
    public String getStatus() {
        return status;
    }
    
    /**
     * The parameter is named state, but it is stored in the status field that getStatus returns.
     */
    public void setStatus(String state) {
        this.status = state;
    }
    
    public String getErrorMessage() {
        return errorMessage;
    }
    
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    
    public char getStatusShort() {
        return statusShort;
    }

    
    public void setStatusShort(char c) {
        this.statusShort = c;
    }

    @Override
    public String toString() {
        final String TAB = "    ";
        
        String retValue = "";
        
        // Prints all five fields after Object's identity string. An unset statusShort is printed
        // as the NUL character, not as an empty value.
        retValue =
                        "VCFileStatus ( " + super.toString()
                                        + TAB + "file = " + this.file
                                        + TAB + "action = " + this.action
                                        + TAB + "status = " + this.status
                                        + TAB + "errorMessage = " + this.errorMessage
                                        + TAB + "statusShort = " + this.statusShort
                                        + TAB + " )";
        

        return retValue;
    }
}
