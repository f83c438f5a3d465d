package com.renrevia.module.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.NamedService;
import com.renrevia.infraconfig.ito.UIModuleITO;
import com.renrevia.module.services.InfraModuleService;
import com.renrevia.module.services.InfraModuleServiceException;

/**
 * Base implementation of the InfraModuleService.
 *<p>
 * To work with service clients directly, see methods with the "_" prefix.
 * The prototypes of the public and protected methods should not change.
 * If functional changes or extensions are needed, changing the InfraModuleServiceImpl class is preferred. Also, the entry point
 * for this service call is {@link #getLoginModule()}.
 *
 * @see InfraModuleServiceImpl
 */
@CodeRevision("$Id: $")  
public abstract class AbstractInfraModuleService implements InfraModuleService, NamedService {

    /**
     * Get the function name for this class. For simplicity, this method hardcodes the
     * name. However, this could be a problem if the class gets renamed. A more robust
     * implementation is as follows:<pre>
     * return getClass().getName();
     * </pre>
     * However, this looks ugly in the logs. 
     *
     * @return the service name
     */
    public final String getServiceName() {
        // Fixed name, so log entries carry the same service name whatever the runtime class is,
        // including subclasses such as InfraModuleServiceImpl.
        return SERVICE_NAME;
    }

    protected static final String SERVICE_NAME =
        "InfraModuleService";

    /**
     * Entry point for arch service client. Executes the {@link #getLoginModule()} operation.
     *
     * @return the return parameter getLoginModule.
     *
     * @exception InfraModuleServiceException thrown if the operation fails.
     */
    public final UIModuleITO getLoginModule() throws InfraModuleServiceException  {
        
        // Stays null when the validator rejects the request, so the caller gets null rather than
        // an exception.
        UIModuleITO rv = null;
        EventManager eventManager = Execution.context().eventManager();
        
        EventInstance serviceEvent = null;
        try {
            // If starting the event throws, serviceEvent stays null and the finally block skips
            // endEvent.
            serviceEvent = ServiceLogEvents.startServiceMethod(
                eventManager,
                getServiceName(), 
                GET_LOGIN_MODULE_METHOD_NAME);;
            
            if (_getLoginModuleInputValidator()) {
                rv = _getLoginModule();
            }

            ServiceLogEvents.logDebugObjectResult(rv);
        }
        
        catch (Exception ex) {
            // Every failure, including runtime exceptions from the validator or _getLoginModule,
            // is recorded and rethrown as InfraModuleServiceException with the original as cause.
            throw new InfraModuleServiceException(
                ServiceLogEvents.recordServiceException(
                    eventManager,
                    getServiceName(), 
                    GET_LOGIN_MODULE_METHOD_NAME, 
                    ex), ex);
        }
         
        finally {
            // Ends the event on both success and failure, after any exception has already been
            // recorded.
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(
                    eventManager,
                    serviceEvent);
            }
        }
                
        return rv;
    }
    
    protected static final String GET_LOGIN_MODULE_METHOD_NAME =
        "getLoginModule";

    /**
     * Method to validate the request for the {@link #getLoginModule()} operation. This can be used, for example, 
     * to perform security authorization on the requestor.
     *
     * @return boolean true if the request proceeds to _getLoginModule(); false if the request terminates.
     */
    protected boolean _getLoginModuleInputValidator() {
        // return false if validation fails
        boolean rc = true;    

        return rc;
    }

    /**
     * Method to invoke the {@link #getLoginModule()} operation.
     * This method should NOT do any logging of the result. This is handled by the caller.
     *
     * @return the return parameter getLoginModule.
     *
     * @exception java.lang.Exception in case of failure during operation
     */
    protected UIModuleITO
    _getLoginModule() throws Exception {    
        // The default work is delegated to the helper; overriding this changes the result while
        // keeping the logging in getLoginModule.
        UIModuleITO rv = null; 
        rv = InfraModuleServiceHelper.getLoginModule(); 
        return rv;
    }
}
