/*
 * Builds ComponentService instances over a given ComponentStore by constructing
 * ComponentServiceImpl; the one-argument form sets lazyLoad to true.
 */
package com.renrevia.component.services;

import com.renrevia.component.services.impl.ComponentServiceImpl;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * This factory provides the ComponentService for a given ComponentStore.
 * 
 */
@CodeRevision("$Id: $")
public class ComponentServiceFactory {
    public static String SERVICE_NAME = ComponentService.SERVICE_NAME;

    public static ComponentService getService(ComponentStore componentStore) {
        return getService(componentStore, true);
    }

    /**
     * Each call constructs a new implementation, and no instance is shared or cached here.
     */
    public static ComponentService getService(ComponentStore componentStore, boolean lazyLoad) {
        return new ComponentServiceImpl(componentStore, lazyLoad);
    }
}
