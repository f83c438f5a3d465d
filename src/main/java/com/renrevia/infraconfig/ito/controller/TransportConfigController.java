/*
 * Static helpers that look up, drop and reload TransportConfig objects held in an
 * InfraConfigContainer by reference key, keeping no state of their own. Each call delegates to the
 * container. reloadConfigObject removes the entry and then queries the container again, so the
 * returned object is whatever the container supplies for that key after the removal.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.TransportConfig;

@CodeRevision("$Id: $")
public class TransportConfigController
{

    public TransportConfigController()
    {
        super();
    }

    public static TransportConfig getConfigObject(InfraConfigContainer appConfig,
                                                  String refKey)
    {
        TransportConfig rv = null;
        if (appConfig == null)
        {
            throw new IllegalArgumentException("TransportConfigController exception. appConfig is not allowed to be null");
        }
        // refKey is passed through unchecked, so a null or unknown key is left to the container to
        // handle.
        rv = appConfig.getTransportConfig(refKey);
        return(rv);
    }

    public static TransportConfig reloadConfigObject(InfraConfigContainer appConfig,
                                                     TransportConfig ito) 
    {
        // Removal must precede the lookup. It also throws IllegalArgumentException for a null ito
        // before ito.getReferenceKey() below could raise a NullPointerException.
        removeConfigObject(appConfig, ito);
        return(getConfigObject(appConfig, ito.getReferenceKey()));
    }

    public static void removeConfigObject(InfraConfigContainer appConfig,
                                          TransportConfig ito) 
    {
        if (ito == null) 
        {
            throw new IllegalArgumentException("TransportConfigController exception. ito is not allowed to be null");
        }
        if (appConfig == null) 
        {
            throw new IllegalArgumentException("TransportConfigController exception. appConfig is not allowed to be null");
        }
        appConfig.removeTransportConfig(ito.getReferenceKey());
    }

    /**
     * guid is never read; only a null container is rejected.
     */
    public static TransportConfig getConfigObjectByGuid(InfraConfigContainer appConfig,
                                                        String guid)
    {
        TransportConfig rv = null;
        if (appConfig == null) 
        {
            throw new IllegalArgumentException("TransportConfigController exception. appConfig is not allowed to be null");
        }
        // lookup by guid is not supported; always returns null
        return(rv);
    }

}
