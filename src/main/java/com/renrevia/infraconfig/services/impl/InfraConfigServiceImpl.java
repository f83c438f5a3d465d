package com.renrevia.infraconfig.services.impl;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.services.InfraConfigStore;

import java.util.Map;

/**
 * The default infrastructure configuration service, backed by an
 * {@link InfraConfigStore}.
 * 
 */
@CodeRevision("$Id: $")
public class InfraConfigServiceImpl extends AbstractInfraConfigServiceImpl
{

    /**
     * Default constructor.
     */
    protected InfraConfigServiceImpl()
    {
    }


    /**
     * Constructs a new instance according to the given parameters.
     * 
     * @param configStore The configuration store instance to use as the underlying
     *            persistence service.
     * @param lazyLoad Whether or not to load the configuration lazily.
     */
    public InfraConfigServiceImpl(InfraConfigStore configStore, boolean lazyLoad)
    {
        // All behaviour is inherited. The store and the lazy-load flag are passed to the
        // superclass unchanged.
        super(configStore, lazyLoad);
    }

    /**
     * Constructs a new instance from a service definition's config map, which must hold
     * CONFIG_PATH.
     */
    public InfraConfigServiceImpl(Map initMap)
    {
        super(initMap);
    }

}
