package com.renrevia.infra;

import com.renrevia.config.Config;
import com.renrevia.config.Key;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.ContextService;
import com.renrevia.infra.trnsp.RemoteTransport;
import com.renrevia.infra.trnsp.ServiceLifecycle;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.infra.trnsp.TransportNoServerFoundException;
import com.renrevia.log.ILogConstants;
import com.renrevia.log.LogWriter;
import com.renrevia.log.LogWriterFactory;
import com.renrevia.log.listener.ActiveMQEventListener;
import com.renrevia.revision.RevisionException;
import com.renrevia.revision.RevisionManager;
import com.renrevia.revision.RevisionMetaData;
import com.renrevia.revision.RevisionNoServiceDirectoryException;
import com.renrevia.util.IReadWriteLock;
import com.renrevia.util.ReadWriteLock;
import com.renrevia.util.io.FileUtils;
import com.renrevia.util.uuid.UUIDFactory;
import com.renrevia.versioncontrol.WorkspaceInfo;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** This class represents an application instance within Renrevia and contains
 * a list of named services that can be located by clients within the application.
 */
@CodeRevision("$Id: Application.java 42648 2012-06-18 15:50:10Z developer@corp.example $")
public class Application implements Context, Serializable, ILogConstants
{
    private static final long   serialVersionUID = 8100L;
    
    // application config keys
    private static final Key SYNCH_SERVICE_ORDER_KEY = new Key("synchronization.serviceOrder");
    private static final Key PROPAGATE_SERVICE_ORDER_KEY = new Key("propagation.serviceOrder");
    private static final Key APP_SUBJECT_LIST_KEY = new Key("appSubjectList");
    
    /** Parent instance. */
    protected transient Instance instance;

    /** Name used to identify the application and to load the configuration for the application. */
    protected String name;

    /** A cached display name for the application. */
    protected String idName;

    /** A cached string representing the whole identifier for the application. */
    protected String idString;
    
    protected transient LogWriterFactory logWriterFactory;
    
    /** Application configuration */
    protected transient Config config;

    /** The application data directory. */
    protected transient File appDir;

    /** The revision of the app directory. */
    protected int revision = -1;

    /** This ID is unique for each instance of the application ie a restart or reload will change this. */
    protected UUID uuid;

    /** The time this application was deployed. */
    protected long deployedTime;
     
    /** Used internally to assist with local service resolution. */
    protected transient HashMap<String,ContextService> contextServiceMap;

    /** If ContextService.managerClass is defined for an entry (as given by name), then the 
    value defined here should be treated like a service proxy, otherwise the actual service. */
    protected transient HashMap<String,Object> serviceMap;
    
    protected transient Map<String, Object> tempServiceMap;

    /** Key prefix for application-based settings. */
    protected transient String configKeyPrefix;

    /** The interface used to serialize multiple JVM access to the application directory. */
    protected transient ApplicationDirectoryLockManager lockManager;

    /** Cache the bootstrap app so we don't need to load it everytime we need it to locate not found services. */
    protected transient BootstrapApplication bootApp;

    /** Revision meta data for the application's services. The map is keyed on service name and maps each
    file in that service (by name) to its revision meta data. By comparing a previous set of values with a
    current set, this determines if a service requires a reload. This variable is not serialized. */
    protected transient Map<String, Map<String, RevisionMetaData>> serviceRMDMap;
    
    protected transient ReadWriteLock lock;

    protected WorkspaceInfo workspaceInfo;
    protected Locale defaultLocale = Locale.US;

    /** Protected constructor. */
    protected Application(Instance instance, File appDir, String name, int revision)
    {
        this.instance = instance;
        
        this.appDir = appDir;
        this.name = name;
        this.revision = revision;
        
        // obtain a unique id for this application instance
        uuid = instance.uuids().getUUID();        
        System.err.println("app.uuid "+uuid);
        
        // The lock name carries the class, the name and the revision, so two revisions of one
        // application get differently named locks.
        lock = new ReadWriteLock(getClass().getName() + ":" + name + "(" + revision + ")");
        
        try
        {
            // let the bootstrap application run on the JVM without locking the instance's directory
            if (!(this instanceof BootstrapApplication) &&
                !instance.isOperationAllowed(InstanceRole.DONT_ACQUIRE_APPLICATION_LOCK))
            {
                //  make sure application directory exists
                FileUtils.ensureDirectory(this.appDir);
                // lockManager stays null for a BootstrapApplication, or when the instance role
                // disallows acquiring the lock. lock, tryLock and unlock then do nothing.
                lockManager = new ApplicationDirectoryLockManager(this);
            }

            bootApp = instance.getBootstrapApplication();
        }
        catch (IOException ex)
        {
            // Checked failures from creating the directory or the lock become unchecked, so
            // constructors declare no exceptions.
            throw new RenreviaRuntimeException(ex);
        }
        catch(TransportException ex)
        {
            throw new RenreviaRuntimeException(ex);
        }
    }
    
    public Application(Instance instance, File appDir, String name, int revision, Config config, LogWriterFactory logWriterFactory)
    {
        // The protected constructor leaves config, logWriterFactory and all service maps unset.
        // init() must run after config is assigned, because it registers config with the instance.
        this(instance, appDir, name, revision);
        this.config = config;
        this.logWriterFactory = logWriterFactory;
        init();
    }
    
    protected void init()
    {
        idName = getName(name);
        // Example: name "sales", revision 3 gives "Application: sales(3)[<uuid>]". toString()
        // returns this value.
        idString = idName + "(" + revision + ")[" + uuid.toString() + "]";
        
        // contextServiceMap and the other service maps are still null at this point, so nothing in
        // this step can use them.
        instance.registerService(this,"config","<init>",config);

        contextServiceMap = new HashMap<String,ContextService>(20);
        serviceMap = new HashMap<String,Object>(20);  
        tempServiceMap = new HashMap<String,Object>(20);  
        
        // set deployed time
        deployedTime = System.currentTimeMillis();
    }


    // Instance
    
    public final Instance getInstance()
    { 
    	// instance is transient, so it is null after deserialization. It is then taken from the
    	// global Instance.
    	if(instance == null){
    		instance = Instance.getInstance();
    	}
    	return instance; 
    }

    public ExecutionImpl createExecutionContext()
    {
        return new ExecutionImpl(this);
    }

    public ExecutionImpl createExecutionContext(ArchExecution currentContext, EventInstance currentEvent)
    {
        return new ExecutionImpl(this, (ExecutionImpl)currentContext, currentEvent);
    }

    public void registerContext(ArchExecution context)
    {
        getInstance().registerContext(context);
    }

    void setConfig(Config config)
    {
        this.config = config;        
    }
    
    public Config config()
    {
        return config;
    }
    
    /** Returns the raw name of the application. */
    public String getApplicationName()
    {
        return getRawName();
    }

    // Application Directory Services

    protected void setAppDirectory(File appDir)
    {
        // create the directory if it does not exist
        if (!appDir.exists())
        {
            // The result of mkdirs is ignored. The isDirectory check below catches both a failed
            // creation and a plain file at that path.
            appDir.mkdirs();
        }

        if (!appDir.isDirectory())
        {
            throw new RenreviaRuntimeException("BAD_APPLICATION_DATA_DIRECTORY", new Object[] { name, appDir });
        }
        try
        {
            // set application application directory to canonical form
            this.appDir = appDir.getCanonicalFile();
        }
        catch(IOException ex)
        {
            throw new RenreviaRuntimeException("APPLICATION_DATA_DIRECTORY_ERROR", new Object[] { name, appDir }, ex);
        }
    }

    /** Given a relative path, this method will return the file in the application data directory,
     * or the instance's data file if no application directory is set. */
    public final File getDataFile(String name)
    {
        File rc = null;
        
        // With no application directory, relative names resolve against the instance's data
        // directory.
        if(appDir == null)
        {
            rc = getInstance().getDataFile(name);
        }
        else
        {
            rc = getDataFile(new File(name));
        }
        
        return rc;
    }

    public final File getDataFile(File file)
    {
     	// Absolute paths are returned unchanged and are not tied to the application directory.
     	if (file.isAbsolute())
    	{
            return file;
    	}
     	
        if(appDir != null)
        {
            return new File(appDir,file.getPath()).getAbsoluteFile();
        }
        
        return getInstance().getDataFile(file);
    }
    
    public final String getDataPath(String name)
    {
        File f = getDataFile(name);
        if (f != null)
        {
            return f.getAbsolutePath();
        }
        
        return null;
    }

    /** Given a relative path, this method will return the file in the product directory
     * of the instance. */
    public final File getProductFile(String name)
    {
        return getInstance().getProductFile(name);
    }

    /** Given a relative path, this method will return the path to a file in the product directory
     * of the instance, or null if there is no such file. */
    public final String getProductPath(String name)
    {
        File f = getProductFile(name);
        if (f != null)
        {
            return f.getAbsolutePath();
        }
        return null;
    }

    final File createTempFile() throws IOException
    {
        return instance.createTempFile();
    }

    final File createTempFile(String name) throws IOException
    {
        return instance.createTempFile(name);
    }

    final File createTempFile(String name, String ext) throws IOException
    {
        return instance.createTempFile(name,ext);
    }

    public int getRevision()
    {
        return revision;
    }

    public String getName()
    {
        return idName;
    }

    public static String getName(String inName)
    {
        return "Application: " + inName;
    }

    public String getRawName()
    {
        return name;
    }

    public UUID getUUID()
    {
        return uuid;
    }
    
    public final UUIDFactory uuids()
    {
        return getInstance().uuids();
    }
    
    @Override
    public String toString()
    {
        return idString;
    }
    
    protected void setConfigKeyPrefix(String inKeyPrefix)
    {
        configKeyPrefix = inKeyPrefix;
    }

    public String getConfigKeyPrefix()
    {
        return configKeyPrefix;
    }

    public Key getApplicationKey(String rawKey)
    {
        // keys without a leading period are used as given
        if (!rawKey.startsWith("."))
        {
            // Example with prefix "apps.sales": ".timeout" becomes "apps.sales.timeout". With no
            // prefix it becomes "timeout". "timeout" without a period stays "timeout". The prefix
            // should therefore not end with a period.
            return new Key(rawKey);
        }
        if (configKeyPrefix == null)
        {
            // omit leading period 
            return new Key(rawKey.substring(1));
        }
        // append the app key prefix onto the key given (which has a leading period)
        return new Key(configKeyPrefix + rawKey);
    }
    
    protected void setWorkspaceInfo(WorkspaceInfo wi)
    {
        workspaceInfo = wi;
    }
    
    public WorkspaceInfo getWorkspaceInfo()
    {
        return workspaceInfo;
    }

    // services
    
    /** Adds the given services, logging those that are already defined. */
    void addServices(Map<String, Object> newServices)
    {
        Iterator<Object> it = newServices.values().iterator();

        while (it.hasNext())
        {
            // Every value must be a ContextService, or this cast throws ClassCastException.
            ContextService cs = (ContextService)it.next();
            // On a duplicate name the first definition is kept; later ones are only logged.
            if (!contextServiceMap.containsKey(cs.name))
            {                
                contextServiceMap.put(cs.name,cs);                
            }
            else
            {
                ContextService tmp = contextServiceMap.get(cs.name);
                Execution.context().log().event(3,"SERVICE_ALREADY_DEFINED",getName(),cs.name,tmp.transport.getName());
            }            
        }        
    }

    public HashMap<String,Object> getContextServiceMap()
    {
        // Returns a copy, so callers cannot change the registered services.
        return new HashMap<String,Object>(contextServiceMap);
    }
    
    void shutdownServices() throws TransportException
    {
        ArrayList<ContextService> lifecycleServices = new ArrayList<ContextService>(serviceMap.size());
        
        TransportException rethrowException = null;
        
        // find which services we need to shutdown
        Iterator<Map.Entry<String,ContextService>> it = contextServiceMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String,ContextService> e = it.next();
            
            //  find the service
            String serviceName = e.getKey();
            ContextService contextService = e.getValue();
            Object service = serviceMap.get(serviceName);


            // check implements ServiceLifecycle
            if ((service!=null && !Proxy.isProxyClass(service.getClass()) && (service instanceof ServiceLifecycle)) ||
                // (check service manager for implements ServiceLifecycle)
                contextService.getServiceManager() != null)
            {
                // place service in lifecycles list in shutdown order
                int i;
                // Inserts each service into lifecycleServices by ascending shutdownOrder. The scan
                // stops at the first entry with a larger order, so services with equal orders keep
                // the iteration order of contextServiceMap, which is a HashMap and has no fixed
                // order. Example: orders [1, 3, 3] plus a new 3 gives [1, 3, 3, 3]; a new 2 goes
                // at index 1.
                Iterator<ContextService> it2 = lifecycleServices.iterator();
                for (i = 0;(i<lifecycleServices.size()) && (it2.next().shutdownOrder <= contextService.shutdownOrder);i++)
                ;
                
                lifecycleServices.add(i, contextService);
            }
        }
        
        // report the list of services to ensure it is in the correct order
        LogWriter log = Execution.context().log();
        log.event(4,"SHUTDOWN_SERVICE_LIST",toString(),lifecycleServices);
        log.rundown();
        
        // shutdown the services in the list we have built
        Iterator<ContextService> it2 = lifecycleServices.iterator();
        while (it2.hasNext())
        {
            //  find the next service to shutdown
            String serviceName = it2.next().name;
            ContextService contextService = contextServiceMap.get(serviceName);
            Object service = serviceMap.get(serviceName);
            
            log.event(3,"SERVICE_SHUTDOWN",new Object[] {toString(),serviceName});
            try
            {
                //  if there's a service manager, use it to shutdown the model provider
                if(contextService.getServiceManager() != null)
                {
                    contextService.getServiceManager().shutdownInstance(service,this);                                            
                }
                //  if no model provider manager, use the model as the ServiceLifecycle object
                else
                {
                    // This branch runs only when there is no service manager. The selection test
                    // above then admitted the service only because it was non-null, not a proxy
                    // and a ServiceLifecycle, so this cast holds.
                    ServiceLifecycle serviceLifecycle = (ServiceLifecycle)service;
                    serviceLifecycle.shutdown(this);
                }
            }
            catch(TransportException ex)
            {
                // A failing service does not stop the loop. Every remaining service is still shut
                // down, and only the first failure is kept to rethrow at the end.
                log.event(0,"SERVICE_SHUTDOWN_FAILURE",new Object[] {toString(),contextService,ex});
                
                if (rethrowException == null)
                {
                    rethrowException = ex;      
                }
            }
            catch (Throwable t)
            {
                log.event(0,"SERVICE_SHUTDOWN_FAILURE",new Object[] {toString(),contextService,t});
                
                if (rethrowException == null)
                {
                    // Non-transport failures are wrapped so that the method only ever throws
                    // TransportException.
                    rethrowException = new TransportException(t);      
                }
            }
            finally
            {
                // Flushes the log after each service, so entries for one service are written
                // before the next service starts shutting down.
                log.rundown();
            }
        }

        // clear the service maps
        serviceMap.clear();
        // Both maps are cleared even if some shutdowns failed. A later locate will then find no
        // local entry for any service.
        contextServiceMap.clear();

        if (rethrowException != null)
        {
            throw rethrowException;
        }
    }

    void printServices()
    {
        Iterator<Map.Entry<String,ContextService>> it = contextServiceMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String,ContextService> e = it.next();
            System.out.println(e.getKey()+"->"+e.getValue().toString());
        }
    }

    /** Locates a service based on either a context (local or global) or the bootstrap application. */
    public Object locate(String serviceName) throws TransportException
    {
        return locate(serviceName, ExecutionMode.DEFAULT);
    }
    
    public Object locate(String serviceName, ExecutionMode mode) throws TransportException
    {
        Object rc = null;
        ContextService cs = contextServiceMap.get(serviceName);
        if (cs != null)
        {
            rc = serviceMap.get(serviceName);
            if(rc == null)
            {
                try
                {
                    // remote transport requires synchronization, transport does basically nothing if local
                    synchronized (cs.transport)
                    {
                        // Managed services (managerClass set) are fetched from the transport on
                        // every call because they are never put into serviceMap. Only unmanaged
                        // results are cached.
                        rc = cs.transport.locate(this,cs.name,mode);
                        // add to local service cache if we're managing the lifecycle
                        if (cs.managerClass == null)
                        {
                            serviceMap.put(serviceName,rc);
                        }
                    }
                }
                catch(TransportException e)
                {
                    // Rewraps the transport failure in a new TransportException that carries the
                    // original as its cause.
                    throw new TransportException(e);
                }
                // Runs on every cache miss, so a managed service is registered again each time it
                // is located.
                getInstance().registerService(this,serviceName,(mode!=null)?mode.getName():"",rc);  
            }
        }
        // otherwise check to see if the service is inside the BootstrapApplication
        else if(bootApp != null)
        {
            try
            {                                                            
                // Results from the bootstrap application are never cached here, so each lookup of
                // such a service goes through bootApp again.
                rc = bootApp.locate(serviceName);                            
            }
            catch(TransportNoServerFoundException ex)
            {                   
                // retry optional transports
                Instance.getInstance().retryOptionalTransports();
                // the result from the BootstrapApplication is not cached.
                
                // Check the cache again for the service since the retry may have connected it.
                cs = contextServiceMap.get(serviceName);
                // retryOptionalTransports may have added this service to contextServiceMap. If so,
                // it is located and cached exactly as in the first branch; if not, the lookup
                // fails.
                if(cs != null)
                {
                    rc = serviceMap.get(serviceName);
                    if(rc == null)
                    {
                        try
                        {
                            // remote transport requires synchronization, transport does basically nothing if local
                            synchronized (cs.transport)
                            {
                                rc = cs.transport.locate(this,cs.name,mode);
                                // add to local service cache if we're managing the lifecycle
                                if (cs.managerClass == null)
                                {
                                    serviceMap.put(serviceName,rc);
                                }
                            }
                        }
                        catch(TransportException e)
                        {
                            throw new TransportException(e);
                        }
                        getInstance().registerService(this,serviceName,(mode!=null)?mode.getName():"",rc);  
                    }
                }
                else
                {
                    // the service will never be found so blow up
                    throw new TransportNoServerFoundException(new Object[] { toString(), getUUID(), serviceName }, ex);
                }
                
            }
        }
        // no bootstrap application so blow up
        else
        {
            // Reached when the name is not local and there is no bootstrap application to ask.
            throw new TransportNoServerFoundException(new Object[] { toString(), getUUID(), serviceName });
        }
        
        return rc;
    }
    
    public void invalidateService(String serviceName) throws TransportException
    {
        Object rc = null;
        ContextService cs = contextServiceMap.get(serviceName);
        if (cs != null)
        {
            rc = serviceMap.get(serviceName);
            if(rc != null)
            {
                // remote transport requires synchronization, transport does basically nothing if local
                synchronized (cs.transport)
                {
                    cs.transport.invalidateService(this, cs);
                    // remove from local service cache if we're managing the lifecycle
                    if (cs.managerClass == null)
                    {
                        serviceMap.remove(serviceName);
                    }
                }
            }
        }        
    }
    
    public ContextService getContextService(String key)
    {
        return contextServiceMap.get(key);
    }


    /** Returns the set of service names. */
    public Set<String> getServiceNames()
    {
        // This is a read-only view, not a copy. It reflects services added or cleared later.
        return Collections.unmodifiableSet(contextServiceMap.keySet());
    }


    // overrides for object
    
    @Override
    public boolean equals(Object o)
    {
        boolean rc = false;
        
        if (o instanceof Application)
        {
            // Equality rests on the UUID alone. Each construction draws a new UUID, so a reloaded
            // application never equals its predecessor. uuid is not transient, so equality
            // survives serialization.
            rc = getUUID().equals(((Application)o).getUUID());
        }
        
        return rc;
    }
    
    @Override
    public int hashCode()
    {
        return getUUID().hashCode();
    }


    // Pass-through to instance

    public String getActor()
    {
        return instance.getActor();
    }
    
    public String getActorId()
    {
        return instance.getActorId();
    }

    public long getStartTime()
    {
        return instance.getStartTime();
    }

    public long getDeployedTime()
    {
        return deployedTime;
    }

    /**
     * Calling this method will ensure that only one renrevia object 
     * can operate on an applications directory at a given time.
     */
    void lock() throws TransportException
    {
        if (lockManager != null)
        {
            lockManager.lock();
        }
    }

    /**
     * Calling this method will ensure that only one renrevia object
     * can operate on an applications directory at a given time.
     */
    public void tryLock() throws TransportException
    {
        if (lockManager != null)
        {
            lockManager.tryLock();
        }
    }

    /** Releases the application directory lock. */
    void unlock() throws TransportException
    {
        if (lockManager != null)
        {
            lockManager.unlock();
        }
    }

    /** Locate service proxy only if it has already been identified. */
    public Object getServiceProxy(String serviceName) throws TransportException
    {
        Object rc = null;
        ContextService cs = contextServiceMap.get(serviceName);
        if (cs != null)
        {
            // Only remote transports keep a proxy map. A local service leaves rc null, and the
            // method then throws TransportNoServerFoundException.
            if(cs.transport instanceof RemoteTransport)
            {
                // remote transport requires synchronization
                synchronized (cs.transport)
                {
                    Map<String, Object> m = ((RemoteTransport)cs.transport).getProxyServiceMap(this);
                    if (m != null)
                    {
                        rc = m.get(serviceName);
                    }
                }
            }
        }
        else if(bootApp != null)
        {
            try
            {                                                            
                rc = bootApp.getServiceProxy(serviceName);                            
            }
            catch(TransportNoServerFoundException ex)
            {
                // rethrow with this app as the application
                throw new TransportNoServerFoundException(new Object[] { toString(), getUUID(), serviceName }, ex);
            }
        }
        
        // rc may be null if the transport connection is bad or the proxy was not found.
        // In this case, we still want to throw TransportNoServerFoundException so that we can correctly renable the connection.
        if(rc == null)
            throw new TransportNoServerFoundException(new Object[] { toString(), getUUID(), serviceName });
        
        return rc;
    }
    
    public void initRuntimeServices(LogWriter log) throws TransportException{
    }

	private void testListener(LogWriter log)
	{
		HashSet<String> eventsToWatch = new HashSet<String>();
		eventsToWatch.add("SERVICE_METHOD");
		
		ActiveMQEventListener listener = new ActiveMQEventListener(eventsToWatch, "Renrevia.StartMethods");
		log.addListener(listener);
	}
	

    public LogWriter logWriter(ExecutionMode mode)
    {
        LogWriter log = logWriterFactory.createInstance(this, mode);
        
        return log;
    }

    public LogWriter logWriter(EventInstance eventInstance, ExecutionMode mode)
    {
        LogWriter log = logWriterFactory.createInstance(this, eventInstance, mode);
        
        return log;
    }

	/** Default implementation returns null. */
    public EventManager eventManager(EventInstance currentEvent, LogWriter logWriter)
    {    	
    	// Subclasses override this; the base application has no event manager.
    	return null;
    }
    
    // Revision Meta Data mechanism
    
    synchronized void initServiceRMDMap(RevisionManager revisionManager) throws RevisionException
    {
        // The initial map is built only once; later calls leave it unchanged.
        if (serviceRMDMap == null)
        {
            // get initial set
            serviceRMDMap = getServiceRMDMap(revisionManager);
            // dump map to the log
            dumpServiceRMDMap();
        }
    }
    
    protected Map<String, Map<String, RevisionMetaData>> getServiceRMDMap(RevisionManager revisionManager) throws RevisionException
    {
    	// LinkedHashMap keeps this fixed service order when the map is dumped to the log.
    	Map<String, Map<String, RevisionMetaData>> rc = new LinkedHashMap<String, Map<String, RevisionMetaData>>();
    	rc.put("ontology",              getServiceRMD(revisionManager, "ontology"));
    	rc.put("spellcheck",            getServiceRMD(revisionManager, "spellcheck"));
    	rc.put("dictionaryService",     getServiceRMD(revisionManager, "dictionaryService"));
    	rc.put("navigationService",     getServiceRMD(revisionManager, "navigationService"));
    	rc.put("processWizardsService", getServiceRMD(revisionManager, "processWizardsService"));
    	return rc;
    }

    protected Map<String, RevisionMetaData> getServiceRMD(RevisionManager revisionManager, String serviceName) throws RevisionException
    {
    	Map<String, RevisionMetaData> rc = null;
    	String[] files = null;
    	try
    	{
    		// A missing service directory is treated like an empty one.
    		files = revisionManager.listFiles(serviceName);
    	}
    	catch (RevisionNoServiceDirectoryException ignore)
    	{
    		// ok to ignore, the service directory is optional
    	}
    	// A service with no files maps to null rather than to an empty map. The reload check
    	// relies on this.
    	if (files != null && files.length > 0)
    	{
    		// Sorting gives the per-file map a stable order, so logged maps from different runs
    		// can be compared.
    		Arrays.sort(files);
    		// A capacity equal to the file count with load factor 1.0 holds all entries without
    		// rehashing.
    		rc = new LinkedHashMap<String, RevisionMetaData>(files.length, 1.0f);
    		for (int i = 0; i < files.length; i++)
    		{
    			rc.put(files[i], revisionManager.getMetaData(files[i]));
    		}
    	}
    	Execution.context().log().event(4, "GET_SERVICE_RMD", serviceName, rc);
		return rc;
    }

    protected boolean requiresServiceReload(RevisionManager revisionManager, String serviceName) throws RevisionException
    {
    	boolean rc = false;
    	// initServiceRMDMap must have run first, or serviceRMDMap is null here.
    	Map<String, RevisionMetaData> before = serviceRMDMap.get(serviceName);
    	Map<String, RevisionMetaData> after = getServiceRMD(revisionManager, serviceName);
    	//
    	// see if we need to perform a reload at all
    	// if before is null, we didn't have a before RMD map ie no before revisions
    	if (before == null)
    	{
    		// if after is null we did not have an after RMD map ie no after revisions
    		if (after != null)
    		{
    	        Execution.context().log().event(3, "REQUIRES_SERVICE_RELOAD_RMD_NO_PRIOR_REVISION", new Object[] { toString(), serviceName });
    	        serviceRMDMap.put(serviceName, after);
    			rc = true;
    		}
    	}
    	else
    	{
    		// get the key sets of file names (no after revisions gives an empty set)
    		Set<String> beforeKeys = before.keySet();
    		Set<String> afterKeys = after != null ? after.keySet() : Collections.<String>emptySet();
    		// make sure the sets are equal (cannot just check the count since a file could come and go)
    		if (beforeKeys.equals(afterKeys))
    		{
    			// walk the set of before file names
    			for (String key : beforeKeys)
    			{
    				// get the before and after RMD values for the named file (key)
    				RevisionMetaData beforeRMD = before.get(key);
    				// after is non-null here: the key sets are equal, and beforeKeys is never
    				// empty because empty services map to null.
    				RevisionMetaData afterRMD = after.get(key);
    				// see if the versions are different
    				if (beforeRMD.getRevision() != afterRMD.getRevision())
    				{
                        Execution.context().log().event(3, "REQUIRES_SERVICE_RELOAD_RMD_FILE_REVISION_MISMATCH", new Object[] { toString(), serviceName, key });
                        // The stored snapshot is replaced only when a reload is reported. Without
                        // that, the same change would be reported again on every check.
                        serviceRMDMap.put(serviceName, after);
    					rc = true;
    					break;
    				}
    			}
    		}
    		else
    		{
                Execution.context().log().event(3, "REQUIRES_SERVICE_RELOAD_RMD_REVISION_SET_MISMATCH", new Object[] { toString(), serviceName });
                // Stores null when all files of the service disappeared, so the next check treats
                // it as having no prior revision.
                serviceRMDMap.put(serviceName, after);
    			rc = true;
    		}
    	}
        Execution.context().log().event(3, "REQUIRES_SERVICE_RELOAD_RMD_RETURNS", new Object[] { toString(), serviceName, new Boolean(rc) });
    	return rc;
    }
    
    synchronized void dumpServiceRMDMap()
    {
    	// A count of -1 in the log means the map has not been built yet. "N/A" marks a service
    	// with no files.
    	if (serviceRMDMap != null)
    	{
            // log the number of entries
            InfraLogEvents.logAppServiceRmdMap(serviceRMDMap.size());
            // walk the service name keys
    		for (Iterator<String> it = serviceRMDMap.keySet().iterator(); it.hasNext(); /**/)
    		{
    			String key = it.next();
    			Map <String, RevisionMetaData> map = serviceRMDMap.get(key);
    			String value = map != null ? map.toString() : "N/A";
                InfraLogEvents.logAppServiceRmdEntry(key, value);
    		}
    	}
    	else
    	{
            // no map available
    		InfraLogEvents.logAppServiceRmdMap(-1);
    	}
    }
    
    IReadWriteLock getThreadBasedLock()
    {
        // Each call returns a new proxy over the one shared lock.
        return lock.newProxy();
    }

	public Map<String, Object> getTempServiceMap() {
		// Returns the live map, so changes made by callers are seen by this application.
		return tempServiceMap;
	}

	public void addTempService(String serviceKey, Object o) {
		tempServiceMap.put(serviceKey, o);		
	}

	public Object getTempService(String serviceKey) {
		return tempServiceMap.get(serviceKey);
	}

	public Locale getDefaultLocale() {
		return defaultLocale;
	}

	public void setDefaultLocale(Locale defaultLocale) {
		this.defaultLocale = defaultLocale;
	}
    
}
