/*
 * Static helpers that reach InstanceRoleConfig objects through an InfraConfigContainer by
 * reference key. They fetch an object by key, remove an object by its own key, and reload as a
 * remove followed by a fetch. Each method checks that the container is not null and throws
 * IllegalArgumentException if it is.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;

@CodeRevision("$Id: $")
public class InstanceRoleConfigController {
    
    /**
     * refKey is passed on without any check, so null or unknown keys are handled however the
     * container handles them.
     */
    public static InstanceRoleConfig getConfigObject(InfraConfigContainer appConfig, String refKey) {
        InstanceRoleConfig rv = null;
        if (appConfig == null) {
            throw new IllegalArgumentException("InstanceRoleConfigController exception. appConfig is not allowed to be null");
        }
        rv = appConfig.getInstanceRoleConfig(refKey);
        return rv;
    }
    
    /**
     * The removal runs first, and its null check on ito throws IllegalArgumentException before the
     * ito.getReferenceKey() call below could throw NullPointerException. The result is what the
     * container returns for the same key after the removal.
     */
    public static InstanceRoleConfig reloadConfigObject(InfraConfigContainer appConfig, InstanceRoleConfig ito) {
        removeConfigObject(appConfig, ito);
        
        return getConfigObject(appConfig, ito.getReferenceKey());
    }
    
    
    public static void removeConfigObject(InfraConfigContainer appConfig, InstanceRoleConfig ito) {
        // ito is checked before appConfig, so when both are null the message names ito.
        if (ito == null) {
            throw new IllegalArgumentException("InstanceRoleConfigController exception. ito is not allowed to be null");
        } else if (appConfig == null) {
            throw new IllegalArgumentException("InstanceRoleConfigController exception. appConfig is not allowed to be null");
        }
        
        appConfig.removeInstanceRoleConfig(ito.getReferenceKey());
    }
    
    /**
     * guid is never read; the only work done is the check that the container is not null.
     */
    public static InstanceRoleConfig getConfigObjectByGuid(InfraConfigContainer appConfig, String guid) {
        InstanceRoleConfig rv = null;
        
        if (appConfig == null) {
            throw new IllegalArgumentException("InstanceRoleConfigController exception. appConfig is not allowed to be null");
        }
        
        // lookup by GUID is not implemented; always returns null
        return rv;
    }
}
