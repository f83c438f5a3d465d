/*
 * Collects IQServiceCall objects in insertion order. getServiceCalls returns that same mutable
 * list, and setServiceCalls replaces it, so later addCall calls append to the new list.
 */
package com.renrevia.connector;

import java.util.ArrayList;
import java.util.List;

public class IQServiceCallAggregator {
    private List<IQServiceCall> serviceCalls = new ArrayList<IQServiceCall>();

    public IQServiceCallAggregator() {
        super();
    }

    public void addCall(IQServiceCall call) {
        this.serviceCalls.add(call);
    }

    public List<IQServiceCall> getServiceCalls() {
        return serviceCalls;
    }

    public void setServiceCalls(List<IQServiceCall> serviceCalls) {
        this.serviceCalls = serviceCalls;
    }
}
