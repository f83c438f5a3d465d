/*
 * Revisioned component service built entirely by the abstract parent. Each of the three
 * constructors passes its arguments straight to the parent: an Application, or a
 * RevisionedComponentStore plus a lazyLoad flag, optionally with an explicit WorkspaceInfo.
 */
package com.renrevia.component.services.impl;

import com.renrevia.component.services.RevisionedComponentStore;
import com.renrevia.infra.Application;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.WorkspaceInfo;

@CodeRevision("$Id: $")
public class RevisionedComponentServiceImpl extends AbstractRevisionedComponentServiceImpl {

    public RevisionedComponentServiceImpl(Application application) throws VersionControlException {
        super(application);
    }
    
    public RevisionedComponentServiceImpl(RevisionedComponentStore store, boolean lazyLoad) throws VersionControlException {
        super(store, lazyLoad);
    }

    public RevisionedComponentServiceImpl(WorkspaceInfo info, RevisionedComponentStore store, boolean lazyLoad) throws VersionControlException {
        super(info, store, lazyLoad);
    }
}
