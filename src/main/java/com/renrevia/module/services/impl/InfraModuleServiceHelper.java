package com.renrevia.module.services.impl;

import com.renrevia.infra.Instance;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleITO;

/**
 * The service helper does the work. The {@link InfraModuleServiceImpl} class delegates to this class.
 */

@CodeRevision("$Id: $")
public class InfraModuleServiceHelper 
    extends AbstractInfraModuleServiceHelper {

    /**
     * Static, so callers need no instance; the login module is whatever Instance reports as its
     * initial module.
     */
    public static UIModuleITO
    getLoginModule() throws Exception {

        UIModuleITO loginModule = Instance.getInstance().getInitialModule();
        
        return loginModule;
    }
}
