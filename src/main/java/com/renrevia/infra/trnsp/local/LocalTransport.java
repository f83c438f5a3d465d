/*
 * Exposes an application's services inside the same process, with no remote delegation. Deployment
 * builds a map of service names to service objects through the base class and stores it as the
 * application's context service map. Undeployment removes that map, and lookups go straight to
 * locateInternal. When an application is deployed again, only services missing from the stored map
 * are added to it. Registration does nothing and import returns null, while deploy, undeploy and
 * transport deployment each log events at level 3 through the execution context.
 */
package com.renrevia.infra.trnsp.local;

import com.renrevia.infra.Application;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ExecutionMode;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.ILogConstants;
import com.renrevia.infra.trnsp.Transport;
import com.renrevia.infra.trnsp.TransportBase;
import com.renrevia.infra.trnsp.TransportException;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This is an implementation of the Transport interface which exposes
 * services locally, without remote delegation.
 */
@CodeRevision("$Id: LocalTransport.java 42648 2012-06-18 15:50:10Z developer@example.com $")
public class LocalTransport
        extends TransportBase
        implements Transport, ILogConstants {

    /**
     * The name "local" is also the value passed to buildContextServiceMap, so it is set before any
     * deployment can run.
     */
    public LocalTransport() {
        name = "local";
    }

    @Override
    public void registerApplication(Application app)
            throws TransportException {
        // Nothing to do.
    }

    @Override
    public Map<String, Object> deployApplication(Application app) throws TransportException {
        Map<String, Object> sm = null;
        // A stored map means the application was deployed before, so only names missing from it
        // are added and existing service objects stay in place. For example, a stored {a, b} with
        // a freshly built {b, c} gives {a, b, c}, with the old b kept.
        if ((sm = getContextServiceMap(app)) != null) {
            Execution.context().log().event(3,
                                            "DEPLOY_TRANSPORT_APPLICATION_SEEN",
                                            new Object[] { getName(),
                                                           getUUID().toString(),
                                                           app.toString(),
                                                           app.getUUID() });

            Map<String, Object> tmp = buildContextServiceMap(app, name);
            Set<String> newServiceNames = tmp.keySet();
            Iterator<String> it = newServiceNames.iterator();
            while (it.hasNext()) {
                String newServiceName = it.next();
                if (!sm.containsKey(newServiceName))
                    sm.put(newServiceName, tmp.get(newServiceName));
            }
            // Stores the merged map back as the application's context service map.
            setContextServiceMap(app, sm);
        } else {
            System.out.println("context: " + Execution.context());
            System.out.println("log: " + Execution.context().log());
            System.out.println("name: " + getName());
            System.out.println("uuid: " + getUUID());
            System.out.println("app: " + app.toString());
            System.out.println("app-uuid: " + app.getUUID());
            Execution.context().log().event(3,
                                            "DEPLOY_TRANSPORT_APPLICATION",
                                            new Object[] { getName(),
                                                           getUUID().toString(),
                                                           app.toString(),
                                                           app.getUUID() });
            // On first deployment the freshly built map is stored as it is.
            sm = buildContextServiceMap(app, name);
            setContextServiceMap(app, sm);
        }

        // This event is logged on both paths and lists the service names now available.
        Execution.context().log().event(3,
                                        "SERVICES_TRANSPORT_APPLICATION",
                                        new Object[] { getName(),
                                                       getUUID().toString(),
                                                       app.toString(),
                                                       sm.keySet() });

        return sm;
    }

    @Override
    public Map<String, Object> importApplication(Application app)
            throws TransportException {
        // Always returns null, so a local transport imports no services.
        return null;
    }

    @Override
    public void undeployApplication(Application app) throws TransportException {
        Map<String, Object> sm = getContextServiceMap(app);
        // An undeploy without a prior deploy is only logged; the removal below still runs in
        // either case.
        if (sm == null)
            Execution.context().log().event(3,
                                            "APPLICATION_NOT_DEPLOYED_IN_UNDEPLOY",
                                            new Object[] { getName(),
                                                           getUUID().toString(),
                                                           app.toString(),
                                                           app.getUUID() });

        removeContextServiceMap(app);
    }

    /**
     * Synchronized on the transport, so concurrent lookups through this instance run one at a
     * time.
     */
    @Override
    public synchronized Object locate(Application app, String name, ExecutionMode mode)
            throws TransportException {
        return locateInternal(app, name, mode);
    }

    @Override
    public void deployTransport() throws TransportException {
        // Deploying the transport itself only logs its name and UUID.
        Execution.context().log().event(3, "DEPLOY_TRANSPORT",
                                        getName(), getUUID().toString());
    }
}
