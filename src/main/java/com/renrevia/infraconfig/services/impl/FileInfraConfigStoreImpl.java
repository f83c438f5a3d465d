package com.renrevia.infraconfig.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * An implementation of {@link com.renrevia.infraconfig.services.InfraConfigStore} that
 * uses the local file system as the persistent data store.
 *
 */
@CodeRevision("$Id: $")
public class FileInfraConfigStoreImpl extends AbstractFileInfraConfigStoreImpl
{

    /**
     * Constructs a new instance for the given configuration path. For better control,
     * please use {@link #FileInfraConfigStoreImpl(String, boolean)}.
     *
     * @param urlPath The path to the configuration. Required.
     *
     */
    public FileInfraConfigStoreImpl(String urlPath)
    {
        // User awareness is left to the superclass default. Use the two-argument form to set it
        // explicitly.
        super(urlPath);
    }


    /**
     * Constructs a new instance initialized to be aware or not be aware of the current
     * user.
     * 
     * @param urlPath The path to the configuration. Required.
     * @param userAware Whether or not the instance should be aware of the current user
     *            during data fetches and operations.
     */
    public FileInfraConfigStoreImpl(String urlPath, boolean userAware)
    {
        // All behaviour is inherited; both arguments are passed on unchanged.
        super(urlPath, userAware);
    }

}
