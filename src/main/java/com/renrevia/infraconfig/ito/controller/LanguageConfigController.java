/*
 * Static helpers that get and remove LanguageConfig objects held in an InfraConfigContainer.
 * Unlike the other configs, language entries are keyed by locale code rather than by reference
 * key. Reload removes the entry and then asks the container again for the same locale code. Each
 * method throws IllegalArgumentException if the container is null.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.LanguageConfig;

@CodeRevision("$Id: $")
public class LanguageConfigController {
    
    /**
     * refKey is a locale code, and it is passed to the container without a null or blank check.
     */
    public static LanguageConfig getConfigObject(InfraConfigContainer appConfig, String refKey) {
        LanguageConfig rv = null;
        if (appConfig == null) {
            throw new IllegalArgumentException("LanguageConfigController exception. appConfig is not allowed to be null");
        }
        
        rv = appConfig.getLanguageConfig(refKey);
        return rv;
    }
    
    /**
     * removeConfigObject rejects a null ito with IllegalArgumentException before
     * ito.getLocaleCode() runs here. The object returned is whatever the container gives for that
     * locale code after the removal.
     */
    public static LanguageConfig reloadConfigObject(InfraConfigContainer appConfig, LanguageConfig ito) {
        removeConfigObject(appConfig, ito);
        
        return getConfigObject(appConfig, ito.getLocaleCode());
    }
    
    
    public static void removeConfigObject(InfraConfigContainer appConfig, LanguageConfig ito) {
        // The ito check comes first, so when both arguments are null the error names ito.
        if (ito == null) {
            throw new IllegalArgumentException("LanguageConfigController exception. ito is not allowed to be null");
        } else if (appConfig == null) {
            throw new IllegalArgumentException("LanguageConfigController exception. appConfig is not allowed to be null");
        }
        
        appConfig.removeLanguageConfig(ito.getLocaleCode());
    }
    
    /**
     * The guid parameter is never used; only the container null check runs.
     */
    public static LanguageConfig getConfigObjectByGuid(InfraConfigContainer appConfig, String guid) {
        LanguageConfig rv = null;
        
        if (appConfig == null) {
            throw new IllegalArgumentException("LanguageConfigController exception. appConfig is not allowed to be null");
        }
        
        // lookup by GUID is not implemented; always returns null
        return rv;
    }
    
    
}
