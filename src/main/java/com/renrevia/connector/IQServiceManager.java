/*
 * Looks up a service by name in the current ArchExecution application, hands it with the method
 * name and parameters to ServiceCallHandler, and returns that call's result. Each parameter is
 * debug-logged with its runtime class before the lookup.
 */
package com.renrevia.connector;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.request.RequestLogEvents;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * The starting point for service calls
 */
public class IQServiceManager {

    /**
     * Prints one line per instance; IQServiceProcessor creates a new manager for every dispatched
     * call.
     */
    public IQServiceManager() {
        System.out.println("Instance of IQServiceManager created on the server!");
    }

    public Object serviceCall(String serviceName, String methodName, List paramList) throws Exception {
        Object result = null;
        RequestLogEvents.logDebugServiceRequest(serviceName, methodName);

        // A null or empty list skips the logging; null elements are logged with a null class.
        if (paramList != null && paramList.size() > 0) {
            for (int i = 0; i < paramList.size(); i++) {
                Object o = paramList.get(i);
                if (o != null) {
                    RequestLogEvents.logDebugServiceArguments(o.getClass(), o);
                } else {
                    RequestLogEvents.logDebugServiceArguments(null, o);
                }
            }
        }

        // Locate the service instance
        try {

            Object service = ArchExecution.context().getApplication().locate(serviceName);
            // Now make the call
            result = ServiceCallHandler.makeServiceCall(service, methodName, paramList);
        } catch (TransportException e) {
            ServiceLogEvents.recordServiceException("IQServiceManager", "serviceCall", e);
            throw e;
        } catch (NoSuchMethodException e) {
            ServiceLogEvents.recordServiceException("IQServiceManager", "serviceCall", e);
            throw e;
        } catch (IllegalArgumentException e) {
            ServiceLogEvents.recordServiceException("IQServiceManager", "serviceCall", e);
            throw e;
        } catch (IllegalAccessException e) {
            throw e;
        } catch (InvocationTargetException e) {
            throw e;
        }

        return result;
    }
}
