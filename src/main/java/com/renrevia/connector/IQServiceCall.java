package com.renrevia.connector;

import java.util.List;

/**
 * One service call of an aggregate request: the service to locate, the method to invoke on it
 * and the arguments to pass, in order.
 */
public class IQServiceCall {
    private String serviceName = null;
    private String serviceMethodName = null;
    private List<Object> params = null;

    public IQServiceCall(String serviceName, String serviceMethodName, List<Object> params) {
        this.serviceName = serviceName;
        this.serviceMethodName = serviceMethodName;
        this.params = params;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceMethodName() {
        return serviceMethodName;
    }

    public List<Object> getParams() {
        return params;
    }
}
