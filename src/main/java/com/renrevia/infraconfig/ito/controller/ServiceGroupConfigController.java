/*
 * Static helpers that look up, drop and reload ServiceGroupConfig objects held in an
 * InfraConfigContainer by reference key, keeping no state of their own. Each lookup and removal is
 * delegated to the container. reloadConfigObject removes the entry first and then asks the
 * container again, so the result is whatever the container returns for that key after the removal.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;

@CodeRevision("$Id: $")
public class ServiceGroupConfigController
{

    public ServiceGroupConfigController()
    {
        super();
    }

    public static ServiceGroupConfig getConfigObject(InfraConfigContainer appConfig,
                                                     String refKey)
    {
        ServiceGroupConfig rv = null;
        if (appConfig == null)
        {
            throw new IllegalArgumentException("ServiceGroupConfigController exception. appConfig is not allowed to be null");
        }
        // refKey is not checked here. It goes to the container unchanged, and any null or missing
        // key is left to the container to handle.
        rv = appConfig.getServiceGroupConfig(refKey);
        return(rv);
    }

    public static ServiceGroupConfig reloadConfigObject(InfraConfigContainer appConfig,
                                                        ServiceGroupConfig ito) 
    {
        // Removal has to come first. It also rejects a null ito with IllegalArgumentException
        // before the ito.getReferenceKey() call below could throw a NullPointerException.
        removeConfigObject(appConfig, ito);
        return(getConfigObject(appConfig, ito.getReferenceKey()));
    }

    public static void removeConfigObject(InfraConfigContainer appConfig,
                                          ServiceGroupConfig ito) 
    {
        if (ito == null) 
        {
            throw new IllegalArgumentException("ServiceGroupConfigController exception. ito is not allowed to be null");
        }
        if (appConfig == null) 
        {
            throw new IllegalArgumentException("ServiceGroupConfigController exception. appConfig is not allowed to be null");
        }
        appConfig.removeServiceGroupConfig(ito.getReferenceKey());
    }

    /**
     * The guid argument is never read; only a null container is rejected.
     */
    public static ServiceGroupConfig getConfigObjectByGuid(InfraConfigContainer appConfig,
                                                           String guid)
    {
        ServiceGroupConfig rv = null;
        if (appConfig == null) 
        {
            throw new IllegalArgumentException("ServiceGroupConfigController exception. appConfig is not allowed to be null");
        }
        // lookup by guid is not supported; always returns null
        return(rv);
    }

}
