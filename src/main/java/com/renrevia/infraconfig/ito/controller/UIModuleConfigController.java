/*
 * Static helpers that look up, drop and reload UIModuleConfig objects held in an
 * InfraConfigContainer by reference key, keeping no state of their own. Each call is delegated to
 * the container. reloadConfigObject removes the entry and then queries again, so it returns
 * whatever the container gives for that key after the removal.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.UIModuleConfig;

@CodeRevision("$Id: $")
public class UIModuleConfigController
{

    public UIModuleConfigController()
    {
        super();
    }

    public static UIModuleConfig getConfigObject(InfraConfigContainer appConfig,
                                                 String refKey)
    {
        UIModuleConfig rv = null;
        if (appConfig == null)
        {
            throw new IllegalArgumentException("UIModuleConfigController exception. appConfig is not allowed to be null");
        }
        // refKey is not validated here; a null or unknown key is handled by the container.
        rv = appConfig.getUIModuleConfig(refKey);
        return(rv);
    }

    public static UIModuleConfig reloadConfigObject(InfraConfigContainer appConfig,
                                                    UIModuleConfig ito) 
    {
        // Removal must run first. It throws IllegalArgumentException for a null ito before the
        // ito.getReferenceKey() below could throw a NullPointerException.
        removeConfigObject(appConfig, ito);
        return(getConfigObject(appConfig, ito.getReferenceKey()));
    }

    public static void removeConfigObject(InfraConfigContainer appConfig,
                                          UIModuleConfig ito) 
    {
        if (ito == null) 
        {
            throw new IllegalArgumentException("UIModuleConfigController exception. ito is not allowed to be null");
        }
        if (appConfig == null) 
        {
            throw new IllegalArgumentException("UIModuleConfigController exception. appConfig is not allowed to be null");
        }
        appConfig.removeUIModuleConfig(ito.getReferenceKey());
    }

    /**
     * guid is never read; only a null container is rejected.
     */
    public static UIModuleConfig getConfigObjectByGuid(InfraConfigContainer appConfig,
                                                       String guid)
    {
        UIModuleConfig rv = null;
        if (appConfig == null) 
        {
            throw new IllegalArgumentException("UIModuleConfigController exception. appConfig is not allowed to be null");
        }
        // lookup by guid is not supported; always returns null
        return(rv);
    }

}
