/*
 * Pairs a revision number with a list of per-file statuses. The revision starts at -1 and the list
 * at null until they are set, so readers have to handle both.
 */
package com.renrevia.versioncontrol;

import java.util.List;

public class VCStatusInfo {
    
    private long revision = -1;
    private List<VCFileStatus> paths = null;
    
    public long getRevision() {
        return revision;
    }
    
    public void setRevision(long revision) {
        this.revision = revision;
    }
    
    public List<VCFileStatus> getPaths() {
        return paths;
    }
    
    public void setPaths(List<VCFileStatus> paths) {
        this.paths = paths;
    }
    
}
