/*
 * Socket transport that both exports and imports services. assureTransportDeployment starts a
 * SocketServer on a daemon thread. getServiceMap builds one proxy per interface-typed service and
 * records its methods sorted by name. getMethod then resolves a method index against that record,
 * building it when missing. importTransportApplication connects directly or through a tunnel and
 * asks the remote side for its proxy map. undeployTransportApplication drops every method entry
 * for one application. Keys are the application's text, a NUL character and the service name.
 */
package com.renrevia.infra.trnsp.socket2;

import com.renrevia.infra.Application;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.ContextService;
import com.renrevia.infra.trnsp.RemoteTransportBase;
import com.renrevia.infra.trnsp.ServiceFactory;
import com.renrevia.infra.trnsp.Transport;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.infra.trnsp.TransportNoServicesExportedException;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@CodeRevision("$Id: SocketTransport.java 42648 2012-06-18 15:50:10Z developer@corp.example $")
public class SocketTransport extends RemoteTransportBase implements Transport
{
    /**
     * Holds the server thread started by the latest call to assureTransportDeployment.
     */
    private Thread thread = null;
    
    /**
     * Constructor
     */
    protected SocketTransport() throws TransportException
    {
        super("",
              null);
    }
    
    public SocketTransport(String name,
                             SocketConfiguration conf)
        throws TransportException
    {
        super(name,
              conf);
    }
    
    @Override
    public void deployTransport() throws TransportException
    {
    }
    
    /* (non-Javadoc)
     * @see com.renrevia.infra.trnsp.RemoteTransportBase#createServiceFactory(com.renrevia.infra.trnsp.RemoteTransportBase)
     */
    @Override
    protected ServiceFactory createServiceFactory(RemoteTransportBase t) throws TransportException
    {
        // Returns no factory; this transport builds its service proxies in getServiceMap instead.
        return null;
    }

    /* (non-Javadoc)
     * @see com.renrevia.infra.trnsp.RemoteTransportBase#getServiceFactory(com.renrevia.infra.trnsp.RemoteTransportBase)
     */
    @Override
    protected ServiceFactory getServiceFactory(RemoteTransportBase t) throws TransportException
    {
        return null;
    }

    
    /**
     * Holds the lock on this object and then on serviceKey2Methods, the same order getMethod uses.
     * Removing through the iterator avoids ConcurrentModificationException during the scan.
     */
    @Override
    protected synchronized void undeployTransportApplication(Application app)
        throws TransportException
    {
        synchronized(serviceKey2Methods)
        {
            // The NUL after the application text keeps the prefix exact. For example, for
            // application "A" the prefix is "A\0", which does not match keys that begin "AB\0".
            String cmp = app.toString() + '\0';
            for (Iterator<String> it = serviceKey2Methods.keySet().iterator();  it.hasNext();)
            {
                String tmp = it.next();
                if (tmp.startsWith(cmp))
                {
                    it.remove();
                }
            }
        }
    }

    /**
     * The handler built here has no service name, no methods, 0 for rsm and false for the
     * context-app flag. It points at the tunnel host and port when the configuration says to use a
     * tunnel, and otherwise at the configured host and port.
     */
    @Override
    protected HashMap importTransportApplication(Application app)
        throws Throwable
    {
        SocketConfiguration conf = (SocketConfiguration)getConfiguration();
        ServiceRequestHandler srh = null;
        if (conf.useTunnel() )
            srh = new ServiceRequestHandler(getName(),
                                            app, 
                                            app,
                                            conf.tunnelHost,
                                            conf.tunnelPort,
                                            null,
                                            new Method[0],
                                            0,
                                            false);
        else
            srh = new ServiceRequestHandler(getName(),
                                            app, 
                                            app,
                                            conf.host,
                                            conf.port,
                                            null,
                                            new Method[0],
                                            0,
                                            false);
        srh.setOptions(conf);
        // The handler is called directly rather than through a proxy, with all-null arguments. Its
        // result is cast to HashMap, and a null or empty result is returned unchanged.
        HashMap rc = (HashMap)srh.invoke(null,
                                         null,
                                         null);
        if (rc != null && rc.size() > 0)
        {
            // ensure the options and tunnel in the service request handlers
            // are set correctly
            for (Iterator it = rc.values().iterator(); it.hasNext();)
            {
                // Proxy.getInvocationHandler throws IllegalArgumentException if a value is not a
                // proxy, so every value in the map must be a proxy backed by a
                // ServiceRequestHandler.
                srh = (ServiceRequestHandler)Proxy.getInvocationHandler(it.next());
                srh.setOptions(conf);
                if (conf.useTunnel())
                {
                    srh.setTunnel(conf);
                }
            }
            
        }
        return rc;
    }
    

    /**
     * The id indexes the service's methods in the name-sorted order recorded by getServiceMap. For
     * a service with 3 methods, only 0 to 2 are accepted; -1 or 3 throws SocketException.
     */
    protected synchronized Method getMethod(Application app, String serviceName, int id) throws SocketException
    {
        String serviceKey = buildAppServiceKey(app, serviceName);
        //
        // The serviceKey2Methods HashMap must be accessed under its mutex;
        // getServiceMap populates it when the service key is missing
        //
        Method methods[] = null;
        synchronized(serviceKey2Methods)
        {
            methods = serviceKey2Methods.get(serviceKey);
            if (methods == null)
            {
                // Builds the proxies and method tables only if this application has no proxy map
                // yet. If a map exists but lacks this service, methods stays null and the lookup
                // fails below.
                getServiceMap(app);
                methods = serviceKey2Methods.get(serviceKey);
            }
        }
        if (methods == null || id < 0 || id >= methods.length)
        {
            throw new SocketException("Unknown method index " + id + " for service " + serviceName);
        }
        return methods[id];
    }
    
    void logMethods(int severity, Application app, String serviceName)
    {
        logMethods(severity, app, serviceName, getMethods(app, serviceName));
    }
    
    /**
     * For example, application text "A" and service "calc" give the key "A\0calc".
     */
    private String buildAppServiceKey(Application app, String serviceName)
    {
        return app.toString() + '\0' + serviceName;
    }
    
    /**
     * Internal method to retrieve the map of service implementations
     * and prepare them for export.
     * 
     * @return the map of service proxies by service name
     * @throws SocketException
     */
    protected synchronized Map getServiceMap(Application app) throws SocketException
    {
        Map<String, Object> proxyServiceMap = getContextProxyServiceMap(app);
        // The proxy map is built once per application and then cached with
        // setContextProxyServiceMap, so later calls return the same proxies.
        if (proxyServiceMap == null)
        {
            SocketConfiguration conf = (SocketConfiguration)getConfiguration();
            Map<String, Object> registeredServices = getContextServiceDefinitionMap(app);
            if (registeredServices == null)
            {
                printContextServiceConfigurationMap();
                throw new SocketException(new TransportNoServicesExportedException(app.toString() + "[" + app.getUUID() + "]"));        
            }
            proxyServiceMap = new HashMap<>();
            // Each proxy's handler gets both the application it serves and the application of the
            // current execution context.
            Application                   _app = ArchExecution.archContext().getApplication();
            for (Iterator<Map.Entry<String,Object>> it = registeredServices.entrySet().iterator();  it.hasNext();)
            {
                Map.Entry<String, Object> e = it.next();
                String                    name = e.getKey();
                ContextService            svc  = (ContextService)e.getValue();
                Class                     impl = svc.impl;
                // Entries without an implementation class are skipped. So are non-interface
                // classes, because Proxy.newProxyInstance accepts only interfaces.
                if (impl == null)
                    continue;
                Method[]                  methods = sortMethodsByName(impl.getMethods());
                int rsm = svc.rsm;
                boolean uca = svc.useContextApp;
                if (!impl.isInterface())
                    continue;
                proxyServiceMap.put(name,
                                         Proxy.newProxyInstance(impl.getClassLoader(),
                                                                new Class[]{impl},
                                                                new ServiceRequestHandler(getName(),
                                                                                          app,
                                                                                          _app,
                                                                                          conf.host,
                                                                                          conf.port,
                                                                                          name,
                                                                                          methods,
                                                                                          rsm,
                                                                                          uca)));
                // Records the sorted methods so that getMethod can turn an index back into a
                // Method.
                addServiceMethods(app, name, methods);
            }
            setContextProxyServiceMap(app, proxyServiceMap);
        }
        return proxyServiceMap;
    }

    /**
     * Each call creates a new SocketServer and thread and replaces the stored thread reference.
     * The daemon flag stops the listener from keeping the JVM alive.
     */
    @Override
    protected void assureTransportDeployment() throws TransportException
    {
        SocketConfiguration conf = (SocketConfiguration)getConfiguration();
        SocketServer server = new SocketServer(this, conf.host, conf.port);
        thread = new Thread(server, "SocketServer");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    protected void checkTransportDeployment() throws TransportException
    {
        // do nothing for now
    }
    
    @Override
    public Map<String, Object> getProxyServiceMap(Application app) throws TransportException
    {
        // Returns the cached proxy map, building it on first use; an application with no
        // registered services causes a SocketException.
        return getServiceMap(app);
    }
    
    @Override
    public String toString()
    {
        return super.toString() + "(" + conf + ")";
    }
}
