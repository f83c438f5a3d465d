package com.renrevia.infraconfig.services.impl;

import com.renrevia.infra.Application;
import com.renrevia.infra.ExecutionMode;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.AbstractRevisionedServiceManager;
import com.renrevia.infra.trnsp.ContextService;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.versioncontrol.VersionControlException;

/**
 * Default implementation of a {@link AbstractRevisionedServiceManager} that provides an
 * instance of the {@link RevisionedInfraConfigService}.
 * 
 */
@CodeRevision("$Id: $")
public class RevisionedInfraConfigServiceManager extends AbstractRevisionedServiceManager
{

    /**
     * Returns a new instance of the
     * {@link com.renrevia.infraconfig.services.RevisionedInfraConfigService} for the
     * given application.
     * 
     * @param service The context service to return an instance for.
     * @param app The application of the service.
     * @param mode The execution mode of the service.
     * @return This implementation always returns a new instance, it does not cache
     *         services.
     */
    @Override
    protected Object newInstance(ContextService service, Application app, ExecutionMode mode)
            throws TransportException
    {
        // Printed to standard output on every call, since instances are never cached. The message
        // names InfraConfigServiceManager rather than this class.
        System.out.println("creating new instance of service: InfraConfigServiceManager");

        try {
            RevisionedInfraConfigService serviceInstance = new RevisionedInfraConfigServiceImpl(app);
            return serviceInstance;
        } catch (VersionControlException e) {
            throw new TransportException(
                    "Could not create RevisionedInfraConfigService instance", e);
        }
    }

}
