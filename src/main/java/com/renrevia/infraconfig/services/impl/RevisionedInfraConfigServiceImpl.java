package com.renrevia.infraconfig.services.impl;

import com.renrevia.infra.Application;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.services.RevisionedInfraConfigStore;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.WorkspaceInfo;

/**
 * The default revisioned infrastructure configuration service, backed by a
 * {@link RevisionedInfraConfigStore}.
 * 
 */
@CodeRevision("$Id: $")
public class RevisionedInfraConfigServiceImpl extends
        AbstractRevisionedInfraConfigServiceImpl
{

    /**
     * Constructs a new instance for the given application.
     */
    public RevisionedInfraConfigServiceImpl(Application application) throws VersionControlException
    {
        // The store and workspace are left for the superclass to derive from the application. May
        // throw VersionControlException.
        super(application);
    }

    /**
     * Constructs a new instance according to the given parameters.
     *
     * @param configStore The configuration store instance to use as the underlying
     *            persistence service.
     * @param lazyLoad Whether or not to load the configuration lazily.
     */
    public RevisionedInfraConfigServiceImpl(RevisionedInfraConfigStore configStore,
                                            boolean lazyLoad) throws VersionControlException
    {
        // The workspace is not given here and is left to the superclass.
        super(configStore, lazyLoad);
    }


    /**
     * Constructs a new instance according to the given parameters.
     *
     * @param workspaceInfo The workspace to use
     * @param configStore The configuration store instance to use as the underlying
     *            persistence service.
     * @param lazyLoad Whether or not to load the configuration lazily.
     */
    public RevisionedInfraConfigServiceImpl(WorkspaceInfo workspaceInfo, RevisionedInfraConfigStore configStore,
                                            boolean lazyLoad) throws VersionControlException
    {
        // The workspace is given explicitly instead of being derived, and is passed on together
        // with the store and lazy-load flag.
        super(workspaceInfo, configStore, lazyLoad);
    }
}
