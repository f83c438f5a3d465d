/*
 * Builds the RuntimeComponentService for the revisioned service framework: newInstance constructs
 * the implementation from the given Application and turns any failure during construction into a
 * TransportException.
 */
package com.renrevia.component.services;

import com.renrevia.component.services.impl.RuntimeComponentServiceImpl;
import com.renrevia.infra.Application;
import com.renrevia.infra.ExecutionMode;
import com.renrevia.infra.trnsp.AbstractRevisionedServiceManager;
import com.renrevia.infra.trnsp.ContextService;
import com.renrevia.infra.trnsp.TransportException;

/**
 * Manager that creates RuntimeComponentService instances.
 */
public class RuntimeComponentServiceManager extends AbstractRevisionedServiceManager
{
    /**
     * Creates a new RuntimeComponentService instance
     */
    @Override
    protected Object newInstance(ContextService contextService, Application application, ExecutionMode mode)
            throws TransportException
    {
        System.out.println("creating new instance of service: RuntimeComponentServiceManager");
        try
        {
            // The implementation is built from the application alone and is returned as the
            // RuntimeComponentService interface type.
            final RuntimeComponentService serviceInstance = new RuntimeComponentServiceImpl(application);
            return serviceInstance;
        } catch (Exception e)
        {
            // Any checked or runtime exception from the constructor is wrapped with its cause
            // kept, so callers see a TransportException.
            throw new TransportException("Could not create RuntimeComponentServiceManager instance", e);
        }
    }
}
