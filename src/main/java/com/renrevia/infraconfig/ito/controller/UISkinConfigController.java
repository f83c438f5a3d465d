/*
 * Static helpers that look up and drop UISkinConfig entries held in an InfraConfigContainer, keyed
 * by reference key. getConfigObject reads one entry and removeConfigObject drops one.
 * reloadConfigObject removes an entry and then looks the same key up again, returning whatever the
 * container gives at that point. Each method throws IllegalArgumentException when the container is
 * null.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.UISkinConfig;

/**
 * Controller for the UISkinConfig ITO object
 *
 * version : $Id: $
 */
@CodeRevision("$Id: $")
public class UISkinConfigController {

    /**
     * refKey is passed on unchecked, so a null or unknown key gives whatever getUISkinConfig
     * returns.
     */
    public static UISkinConfig getConfigObject(InfraConfigContainer appConfig, String refKey){
       UISkinConfig rv = null;

       if(appConfig == null)
          throw new  IllegalArgumentException("UISkinConfigController exception. appConfig is not allowed to be null");

       rv = appConfig.getUISkinConfig(refKey);
       return rv;
    }

    /**
     * Removal must come before the lookup. A null ito fails inside removeConfigObject before
     * ito.getReferenceKey is reached, so the caller gets IllegalArgumentException rather than
     * NullPointerException.
     */
    public static UISkinConfig reloadConfigObject(InfraConfigContainer appConfig, UISkinConfig ito){
       removeConfigObject(appConfig, ito);
       return getConfigObject(appConfig, ito.getReferenceKey());
    }

    /**
     * ito is checked before appConfig, so when both are null the message names ito.
     */
    public static void removeConfigObject(InfraConfigContainer appConfig, UISkinConfig ito){

       if(ito == null)
          throw new  IllegalArgumentException("UISkinConfigController exception. ito is not allowed to be null");
       if(appConfig == null)
          throw new  IllegalArgumentException("UISkinConfigController exception. appConfig is not allowed to be null");
       appConfig.removeUISkinConfig(ito.getReferenceKey());
    }

    public static UISkinConfig getConfigObjectByGuid(InfraConfigContainer appConfig, String guid){
        UISkinConfig rv = null;

        if(appConfig == null)
           throw new  IllegalArgumentException("UISkinConfigController exception. appConfig is not allowed to be null");

        return rv;
     }

}
