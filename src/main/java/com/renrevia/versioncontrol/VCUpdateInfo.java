/*
 * Holds the result of an update: the revision reached and the per-path results. TestSVN reads only
 * getRevision after calling update.
 */
package com.renrevia.versioncontrol;

import java.util.List;

public class VCUpdateInfo {
    private long revision = 0;
    /**
     * This list is package-visible, so code in the same package can change it without going
     * through setPaths.
     */
    List<VCPathStatus> paths = null;
    
    public long getRevision() {
        return revision;
    }
    
    public void setRevision(long revision) {
        this.revision = revision;
    }
    
    public List<VCPathStatus> getPaths() {
        return paths;
    }
    
    public void setPaths(List<VCPathStatus> paths) {
        this.paths = paths;
    }
    
    
}
