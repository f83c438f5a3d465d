/*
 * Creates file-backed ComponentStore instances rooted at a directory; the one-argument form passes
 * userAware as false, and every call builds a new FileComponentStoreImpl.
 */
package com.renrevia.component.services;

import com.renrevia.component.services.impl.FileComponentStoreImpl;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class ComponentStoreFactory {

    public static ComponentStore getStore(String rootDirectory) {
        return getStore(rootDirectory, false);
    }

    public static ComponentStore getStore(String rootDirectory, boolean userAware) {
        ComponentStore rv = null;

        rv = new FileComponentStoreImpl(rootDirectory, userAware);
        return rv;
    }
}
