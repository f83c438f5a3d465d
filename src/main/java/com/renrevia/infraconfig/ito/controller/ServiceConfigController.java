/*
 * Static helpers that get and remove ServiceConfig objects held in an InfraConfigContainer, keyed
 * by reference key. Reload is a removal followed by a fresh lookup of the same key. Every method
 * throws IllegalArgumentException if the container is null.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.ServiceConfig;

@CodeRevision("$Id: $")
public class ServiceConfigController {
    
    /**
     * refKey goes to the container unchecked, so the container decides what happens with a null or
     * unknown key.
     */
    public static ServiceConfig getConfigObject(InfraConfigContainer appConfig, String refKey) {
        ServiceConfig rv = null;
        if (appConfig == null) {
            throw new IllegalArgumentException("ServiceConfigController exception. appConfig is not allowed to be null");
        }
        
        rv = appConfig.getServiceConfig(refKey);
        return rv;
    }
    
    
    /**
     * removeConfigObject runs first and rejects a null ito with IllegalArgumentException, so
     * ito.getReferenceKey() here cannot throw NullPointerException. The result is what the
     * container returns for that key once the entry has been removed.
     */
    public static ServiceConfig reloadConfigObject(InfraConfigContainer appConfig, ServiceConfig ito) {
        removeConfigObject(appConfig, ito);
        
        return getConfigObject(appConfig, ito.getReferenceKey());
    }
    
    
    public static void removeConfigObject(InfraConfigContainer appConfig, ServiceConfig ito) {
        // ito is validated before appConfig, so when both are null the exception message refers to
        // ito.
        if (ito == null) {
            throw new IllegalArgumentException("ServiceConfigController exception. ito is not allowed to be null");
        } else if (appConfig == null) {
            throw new IllegalArgumentException("ServiceConfigController exception. appConfig is not allowed to be null");
        }
        
        appConfig.removeServiceConfig(ito.getReferenceKey());
    }
    
    /**
     * The guid argument is never read; the method only checks that the container is not null.
     */
    public static ServiceConfig getConfigObjectByGuid(InfraConfigContainer appConfig, String guid) {
        ServiceConfig rv = null;
        
        if (appConfig == null) {
            throw new IllegalArgumentException("ServiceConfigController exception. appConfig is not allowed to be null");
        }
        
        // lookup by GUID is not implemented; always returns null
        return rv;
        
    }
    
    
}
