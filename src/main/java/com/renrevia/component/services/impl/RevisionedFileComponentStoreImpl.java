/*
 * Revisioned file component store whose two constructors hand the config path, and optionally
 * userAware, to the abstract parent.
 */
package com.renrevia.component.services.impl;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class RevisionedFileComponentStoreImpl extends AbstractRevisionedFileComponentStoreImpl {

    public RevisionedFileComponentStoreImpl(String configPath) {
        super(configPath);
    }
    
    public RevisionedFileComponentStoreImpl(String configPath, boolean userAware) {
        super(configPath, userAware);
    }
}
