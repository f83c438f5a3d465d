/*
 * Service manager that creates revisioned component service instances for the transport layer. The
 * created service is built only from the supplied Application. Version control failures during
 * construction are reported as TransportException.
 */
package com.renrevia.component.services.impl;

import com.renrevia.component.services.RevisionedComponentService;
import com.renrevia.infra.Application;
import com.renrevia.infra.ExecutionMode;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.AbstractRevisionedServiceManager;
import com.renrevia.infra.trnsp.ContextService;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.versioncontrol.VersionControlException;

@CodeRevision("$Id: $")
public class RevisionedComponentServiceManager extends AbstractRevisionedServiceManager {

    /**
     * Ignores the ContextService and ExecutionMode arguments when creating the service. A
     * VersionControlException from the constructor is wrapped in a TransportException, keeping the
     * original exception as its cause.
     */
    @Override
    protected Object newInstance(ContextService service, Application app, ExecutionMode ectxMode) throws TransportException {
        RevisionedComponentService serviceInstance = null;
        System.out.println("creating new instance of service: ComponentServiceManager");
        try {
            serviceInstance = new RevisionedComponentServiceImpl(app);
        }
        catch (VersionControlException e) {
            throw new TransportException("Could not create RevisionedComponentService instance", e);
        }
        return serviceInstance;
    }

}
