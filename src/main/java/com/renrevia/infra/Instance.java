/*
 * Builds one process-wide runtime object in a static initializer and hands it out through
 * getInstance. When the bootstrapFile property names a file, startup reads that XML and creates
 * the directories, log store, config store and default database pool. It then creates the socket
 * transports, the bootstrap service groups and one application, which becomes defaultApplication.
 * Without the property only logging and a DefaultApplication are set up. Each startup step reads
 * fields the previous one filled, and the static transport and service maps filled during
 * deployment serve the static lookups.
 */
package com.renrevia.infra;

import com.renrevia.config.Config;
import com.renrevia.config.ConfigException;
import com.renrevia.config.Key;
import com.renrevia.config.impl.Gil2ConfigImpl;
import com.renrevia.config.util.InstanceItoImplMapper;
import com.renrevia.config.util.InstanceServiceImplMapper;
import com.renrevia.event.EventInstance;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.bean.InstanceService;
import com.renrevia.infra.db.IQConnectionPool;
import com.renrevia.infra.management.ManagementUtil;
import com.renrevia.infra.trnsp.AppInfo;
import com.renrevia.infra.trnsp.ContextService;
import com.renrevia.infra.trnsp.ManagedService;
import com.renrevia.infra.trnsp.Service;
import com.renrevia.infra.trnsp.ServiceGroup;
import com.renrevia.infra.trnsp.ServiceLifecycle;
import com.renrevia.infra.trnsp.ServiceManager;
import com.renrevia.infra.trnsp.Transport;
import com.renrevia.infra.trnsp.TransportClassMismatchException;
import com.renrevia.infra.trnsp.TransportConnectException;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.infra.trnsp.TransportNoApplicationException;
import com.renrevia.infra.trnsp.TransportNoServerFoundException;
import com.renrevia.infra.trnsp.TransportNotFoundException;
import com.renrevia.infra.trnsp.local.LocalTransport;
import com.renrevia.infra.trnsp.socket2.SocketConfiguration;
import com.renrevia.infra.trnsp.socket2.SocketTransport;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.ApplicationConfigKey;
import com.renrevia.infraconfig.ito.BootstrapConfig;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.DataBaseConfigkey;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.UIInstanceModule;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UIModuleITO;
import com.renrevia.infraconfig.ito.WorkspaceConfig;
import com.renrevia.infraconfig.ito.impl.UIModuleITOImpl;
import com.renrevia.infraconfig.ito.impl.serialize.BootstrapConfigSerializer;
import com.renrevia.infraconfig.mapper.InfraConfigITOImplMapper;
import com.renrevia.infraconfig.services.InfraConfigStore;
import com.renrevia.infraconfig.services.impl.FileInfraConfigStoreImpl;
import com.renrevia.localization.LocalizationService;
import com.renrevia.localization.impl.BundleManager;
import com.renrevia.localization.impl.LocalizationServiceImpl;
import com.renrevia.log.ILogConstants;
import com.renrevia.log.LogStore;
import com.renrevia.log.LogWriter;
import com.renrevia.log.LogWriterFactory;
import com.renrevia.log.store.ConsoleLogStoreImpl;
import com.renrevia.log.store.Log4jLogStoreImpl;
import com.renrevia.revision.RevisionManager;
import com.renrevia.revision.RevisionStore;
import com.renrevia.revision.RevisionStoreException;
import com.renrevia.util.IReadWriteLock;
import com.renrevia.util.OSType;
import com.renrevia.util.Version;
import com.renrevia.util.io.FileBasedLock;
import com.renrevia.util.io.FileBasedLockManager;
import com.renrevia.util.perf.MemoryUtil;
import com.renrevia.util.uuid.UUIDFactory;
import com.renrevia.versioncontrol.RepositorySetUp;
import com.renrevia.versioncontrol.WorkspaceInfo;

import gnu.trove.TLongObjectHashMap;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.management.MBeanServer;
import javax.management.ObjectName;

@CodeRevision("$Id: Instance.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class Instance implements ILogConstants {
	/**
	 * Used as the event source of the startup instance event and as the application name under
	 * which setupServices files the bootstrap services in appName2ServiceMap.
	 */
	public static final String BOOTSTRAP = "__bootstrap__";
	/**
	 * Name of the in-process transport that createTransports registers on every configured
	 * startup; entries of namedTransportMap whose target is this name get no socket transport.
	 */
	public static final String LOCAL_TRANSPORT_NAME = "local";

	/**
	 * System properties whose names start with this prefix may also be given without it, since
	 * getProperty retries the name with the prefix cut off.
	 */
	private static final String PROPERTY_PREFIX = "com.renrevia.infra.";

	private static final String TRACK_SERVICES_ENABLED_PROPERTY = PROPERTY_PREFIX + "trackServices";
	private static final String JMX_ENABLED_PROPERTY = PROPERTY_PREFIX + "jmx.enable";
	/**
	 * Standard JVM property for remote JMX; launchMBeanServer reads it to decide whether to
	 * register the instance MBean.
	 */
	private static final String SUN_JMX_PROPERTY = "com.sun.management.jmxremote";
	public static final String BOOTSTRAP_FILE_PROPERTY = "bootstrapFile";
	
	private static final String BOOTSTRAP_THREAD_NAME = "bootstrap";
	private static final String MAIN_THREAD_NAME = "main";

	/**
	 * Set once by the static initializer below; class initialization completes before another
	 * thread can use the class, so getInstance hands out the fully built object or the class fails
	 * to load.
	 */
	private static final Instance current;
	/**
	 * Comes from the bootstrap instance key after variable replacement, or is "defaultInstance"
	 * without a bootstrap file; it names the log subdirectory and selects the instance
	 * configuration.
	 */
	private String instanceName = null;
	private String instancePath = null;
	private File logDirectory = null;
	/**
	 * Resolved against the bootstrap base directory; on the default startup path it stays null,
	 * and getFile then resolves relative data names against the working directory.
	 */
	private File dataDirectory = null;
	private OSType osType = OSType.detectOSType();
	private long startTime = System.currentTimeMillis();
	private UUID jvmUUID;
	private LogWriter logWriter;
	private LogWriterFactory logWriterFactory;
	private RevisionStore revisionStore;
	private LocalizationService localizationService;
	private UUIDFactory uuidFactory;
	private Config config;
	private File installDirectory = null;

	/**
	 * Set twice on the configured path: first from the bootstrap file, then replaced by the
	 * instance configuration's base path, so data and log directories hang off the bootstrap base
	 * while application, install, product and temp directories hang off the instance base.
	 */
	private File baseDirectory = null;

	private File appDirectory = null;
	private File productDirectory = null;
	private File tempDirectory = null;
	private String imURL = null;
	private String searchURL = null;
	private EventInstance instanceStart = null;
	private BootstrapApplication bootstrapApplication;

	/**
	 * Replaced at the end of every successful deployApplication call, so it refers to the most
	 * recently deployed application; the application lookups return it whatever name they are
	 * given.
	 */
	private Application defaultApplication;
	/**
	 * Chosen by the startup path, DEFAULTAPP or SCHEDULER, and consulted by both
	 * isOperationAllowed methods, which gate revision-state reading, context synchronization and
	 * service initialization.
	 */
	private InstanceRole role;
	private FileBasedLockManager fileLockManager = new FileBasedLockManager();
	private Version version = new Version("RenreVia", 8, 2, 0, "", 0);
	protected EventInstance instanceEvent;
	/**
	 * Keys are held weakly, so an Application nothing else references drops out together with its
	 * list; the lists hold weak references so contexts can be collected while still listed.
	 */
	private WeakHashMap<Application, List<WeakReference<ArchExecution>>> application2ExecutionMap = new WeakHashMap<Application, List<WeakReference<ArchExecution>>>();
	/**
	 * Keyed by WeakReference identity, since WeakReference does not override equals; it keeps each
	 * context's toString so a description can still be logged after the context is collected.
	 */
	private HashMap<WeakReference<ArchExecution>, String> executionReference2InfoMap = new HashMap<WeakReference<ArchExecution>, String>();
	/**
	 * Starts at zero, so the first registerContext call that finds an existing list sweeps it; one
	 * timestamp serves every application.
	 */
	private long nextExecutionClenaupTime;
	private boolean jmxEnabled = false;

	/**
	 * Holds the objects built from the static-init class lists so they stay strongly reachable for
	 * the life of the process; the list grows across the bootstrap, instance and application
	 * lists.
	 */
	private static ArrayList<Object> staticClassInstances;
	private static final String ACTOR = "actor";
	private static final String ACTOR_ID = "actorId";
	private boolean trackServicesEnabled = false;
	/**
	 * Maps a descriptive key of application, service name and mode to a weakly held service
	 * object; filled only while service tracking is on.
	 */
	private HashMap<String, WeakReference<Object>> trackServicesMap = new HashMap<String, WeakReference<Object>>();
	/**
	 * One ServiceManager per manager class name, created on first request in getServiceManager and
	 * reused afterwards.
	 */
	private HashMap<String, ServiceManager> serviceManagerMap = new HashMap<String, ServiceManager>();
	private Transport deployedBootstrapTransport;
	
	/**
	 * Filled by createTransports with the local transport and one socket transport per named
	 * target; it stays null on the default startup path.
	 */
	public Map<String, Transport> transportName2Transport;

	/**
	 * Static and recreated by initInfraWithConfig; a later group for the same transport name
	 * overwrites the earlier one.
	 */
	public static HashMap<String, ServiceGroup> transportName2ServiceGroup;
	/**
	 * One entry per deployed application name plus the BOOTSTRAP entry; redeploying an application
	 * replaces its entry with a new map.
	 */
	public static Map<String, Map<String, Object>> appName2ServiceMap;
	/**
	 * Reference keys of imported transports whose importApplication failed;
	 * retryOptionalTransports removes each key once an import on it succeeds.
	 */
	public static Set<String> optionalUnstartedTransports;
	/**
	 * Maps the transport names used in service group configuration to the names of configured
	 * transports, as applied by resolveNamedTransports.
	 */
	private Map<String, String> namedTransportMap = null;
	private ClientLibraryConfig clientLibraryConfig;
	private List<UIModuleITO> uiModules;
	private UIModuleITO initialModule = null;

	static {
		// The constructor runs inside this block, so the whole startup sequence, configuration
		// reading and application deployment included, happens during class initialization; an
		// exception from it surfaces as ExceptionInInitializerError and the class cannot be used
		// afterwards.
		synchronized (Instance.class) {	
			IQExecution.clinit();
			current = new Instance();
			// The hook is registered only after construction returned, so it never runs against a
			// half-built instance.
			Runtime.getRuntime().addShutdownHook(current.new ShutdownThread());
			current.signalStartup();
		}
	}

	/**
	 * The constructor, which runs from the static block above, assigns this field; since this
	 * declaration has no initializer, that value survives, whereas an initializer here would run
	 * after the static block and replace the map.
	 */
	private static TLongObjectHashMap threadStateMap;
	private static int counter = 0;

	/**
	 * Returns the status object for a thread id, creating and storing one on first use; holding
	 * the map's lock keeps two callers for the same id from each creating their own.
	 */
	public static ThreadEventStatus getThreadEventStatus(long threadId) {
		synchronized (threadStateMap) {
			ThreadEventStatus ts = (ThreadEventStatus) threadStateMap.get(threadId);

			if ( ts == null ) {
				ts = new ThreadEventStatus();
				threadStateMap.put(threadId, ts);
			}

			return ts;
		}
	}
	
	/**
	 * The JVM-wide UUID is taken before either startup path runs, because both pass it to the log
	 * store and into the instance event.
	 */
	private Instance() {
		threadStateMap = new TLongObjectHashMap();
		// The execution classes are initialized on this thread before the UUID pool thread, which
		// resets its own context, starts; else each thread waits on the other's class init.
		ArchExecution.resetContext();
		uuidFactory = new UUIDFactory(1000, 0.5);
		// create the initial UUID
		jvmUUID = uuidFactory.getJVMWideUUID();

		boolean configurationServicePresent = startConfigurationService();

		if (configurationServicePresent) {
			initInfraWithConfig();
		} else {
			initDefaultInfra();
		}
	
	}
	
	private boolean startConfigurationService() {
		// Only checks that the bootstrapFile property is set; nothing is started here.
		String bootstrapPath = System.getProperty(BOOTSTRAP_FILE_PROPERTY);

		// A value of only spaces counts as unset, so such a setting falls back to the default
		// infrastructure.
		if (bootstrapPath != null && bootstrapPath.trim().length() > 0)
			return true;
		 return false;
	}
	
	private void initDefaultInfra() {
		// Used when no bootstrap file is given: logs go through the log4j store to
		// ./logs/defaultInstance under the working directory at severity 5, and the application
		// gets a null data directory; no transports or static maps are created on this path.
		instanceName = "defaultInstance";
		role = InstanceRole.DEFAULTAPP;
		LogStore logStore = new Log4jLogStoreImpl(new File("./logs/", instanceName), jvmUUID, null);
		logWriterFactory = new LogWriterFactory(logStore, 5);
		defaultApplication = new DefaultApplication(this, dataDirectory, 0, null, logWriterFactory);
		// The context must be installed on this thread before the instance event is attached, and
		// initializeLogWriter takes its log writer from that same context.
		ArchExecution bootstrapContext = setArchExecutionContext(defaultApplication);
		instanceEvent = InfraLogEvents.INSTANCE_EVENT.createInstance(
				BOOTSTRAP, jvmUUID.toString(), null, new Object[] {
						instanceName, role.getName().toLowerCase(), "Unknown",
						jvmUUID.toString(), version.getName(),
						"" + version.getBuildNumber() });
		ThreadInfo.threadInfo().setThreadEvent(instanceEvent);
		initializeLogWriter(bootstrapContext);
	}

	private void initInfraWithConfig() {
		// The static maps are created fresh here, before any step that fills them; on the default
		// path they stay null.
		transportName2Transport = new HashMap<String, Transport>();
		transportName2ServiceGroup = new HashMap<String, ServiceGroup>();
		appName2ServiceMap = new HashMap<String, Map<String, Object>>();
		optionalUnstartedTransports = new HashSet<String>();
		try {
			// Must run first, since it fills instanceName, instancePath and the log and data
			// directories that initializeLogStore, the BootstrapApplication and
			// initializeConfigStore read.
			initBootstrapConfiguration();
			setCurrentThreadName(BOOTSTRAP_THREAD_NAME);
			localizationService = new LocalizationServiceImpl();
			initializeLogStore();
			bootstrapApplication = new BootstrapApplication(this, dataDirectory, 0, null, logWriterFactory);
			ArchExecution bootstrapContext = setArchExecutionContext(bootstrapApplication);
			role = InstanceRole.SCHEDULER;
			instanceEvent = InfraLogEvents.INSTANCE_EVENT.createInstance(BOOTSTRAP, jvmUUID.toString(), null, new Object[] {
					instanceName, role.getName().toLowerCase(), "Unknown", jvmUUID.toString(), version.getName(), "" + version.getBuildNumber() });
			ThreadInfo.threadInfo().setThreadEvent(instanceEvent);
			initializeLogWriter(bootstrapContext);
			// Needs instancePath from the bootstrap step; the config object it builds is read by
			// every later step.
			initializeConfigStore();
			
			// Returns the instance configuration and, as side effects, fills the directories, UI
			// modules and namedTransportMap.
			InstanceConfig instanceConfig = initInstanceConfiguration();
			
	        if(null != instanceConfig.getDataBaseConnections() && !instanceConfig.getDataBaseConnections().isEmpty()){
                Set<String> keySet = instanceConfig.getDataBaseConnections().keySet();
                DataBaseConfig dataBaseConfig;
                // Each connection key has its database configuration looked up, but only the entry
                // under the key DEFAULT, matched case-sensitively, initializes IQConnectionPool.
                for(String conectionKey: keySet){
                    DataBaseConfigkey dataBaseConfigkey = instanceConfig.getDataBaseConnections().get(conectionKey);
                    dataBaseConfig = config.getDataBaseConfig(dataBaseConfigkey.getReferenceKey());
                    if(conectionKey.equals("DEFAULT")){
                        IQConnectionPool.initializePool(dataBaseConfig);
                    }
                }
	        }else
	        	System.out.println("No DataBase Connections found in instance.");
	        
			
			instanceStart = InfraLogEvents.startStartInstance(instanceName,
					role.getName().toLowerCase(), "Unknown", jvmUUID.toString());
	
			// createTransports needs namedTransportMap from initInstanceConfiguration, and
			// deployApplication later looks up the transports created here by key, so these three
			// calls must keep this order.
			createTransports(instanceConfig);
			setupServices(instanceConfig);
			deployApplication(instanceConfig);
			InfraLogEvents.logSwitchingLogStore();
			setCurrentThreadName(MAIN_THREAD_NAME);
			// at this point the application should be initialized, set
			// a new ArchExecution for the default application
			setArchExecutionContext(defaultApplication);
		    // Runs last because the registered InstanceService wraps defaultApplication, which is
		    // only set once deployApplication has run.
		    launchMBeanServer();

		} catch (Exception ex) {
			// Any failure in the sequence, including runtime exceptions for a missing property or
			// file, is wrapped with the instance name, which is still null if the bootstrap file
			// was never read.
			throw new InstanceStartupException(instanceName, ex);
		}
	}
		
	private static void setCurrentThreadName(String name) {
		Thread.currentThread().setName(name);	
	}

	/**
	 * Creates a context for the application and installs it as the current thread's context,
	 * returning it so callers can take its log writer.
	 */
	private static ArchExecution setArchExecutionContext(Application app) {
		ArchExecution context = app.createExecutionContext();
		ArchExecution.setContext(context);		
		return context;
	}

	private void initializeConfigStore() {
		InfraLogEvents.logConfigStorePath(instancePath);
	
		// The file-based store reads configuration under instancePath, the bootstrap config path
		// after variable replacement.
		InfraConfigStore configStore = new FileInfraConfigStoreImpl(instancePath);
		config = new Gil2ConfigImpl(configStore, true);
	}

	private void initializeLogWriter(ArchExecution bootstrapContext) {
		logWriter = bootstrapContext.log();
		// Reading the tracking flag here means both startup paths set it before registerService or
		// initRuntimeService consult it.
		getTrackServicesEnabled();
	}

	private void initializeLogStore() {
		LogStore logStore = null;
		boolean useLog4j = false;
	
		// Only the value log4j, after trimming, selects the log4j store; any other value or an
		// absent entry gives the console store. The cast assumes the environment map holds
		// strings.
		Object obj = EVManager.getEnvironmentMap().get("LOG_STORE");
		String logStoreVal = (String) obj;
		if (logStoreVal != null) {
			System.out.println("Found environment value for LOG_STORE = "
					+ logStoreVal);
			if (logStoreVal.trim().equals("log4j"))
				useLog4j = true;
		}
	
		if (useLog4j) {
			System.out.println("-- Using log4j Store");
			logStore = new Log4jLogStoreImpl(new File(logDirectory, instanceName), jvmUUID, null);
		} else {
			System.out.println("-- Using Console Store");
			logStore = new ConsoleLogStoreImpl(new File(logDirectory, instanceName), jvmUUID);
		}
	
		// Severity defaults to 4. Names match exactly, so DEBUG gives 5, VERBOSE 4, INFO 3 and
		// ERROR 1, while "debug" in lowercase or any other text keeps 4.
		int msgSeverity = 4;
		Object obj1 = EVManager.getEnvironmentMap().get("LOG_SEVERITY");
		String logSeverityValue = (String) obj1;
		if (logSeverityValue != null) {
			if(logSeverityValue.equals("DEBUG")){
				msgSeverity = 5;
			}
			if(logSeverityValue.equals("ERROR")){
				msgSeverity = 1;
			}
			if(logSeverityValue.equals("INFO")){
				msgSeverity = 3;
			}
			if(logSeverityValue.equals("VERBOSE")){
				msgSeverity = 4;
			}
		}
		logWriterFactory = new LogWriterFactory(logStore, msgSeverity);
	}

	
	
	private void initBootstrapConfiguration() throws Exception {
		new InfraConfigITOImplMapper();

		String bootstrapFile = getBootstrapFile();
        // The bootstrap file is read whole as UTF-8 text and parsed into a BootstrapConfig.
        String bootstrapXml = org.apache.commons.io.FileUtils.readFileToString(new File(bootstrapFile), "utf-8");
        BootstrapConfig bc = BootstrapConfigSerializer.fromXml(bootstrapXml);
		// The bootstrap file's variables are loaded into EVManager before any replaceVariables
		// call below, so those calls can use them.
		EVManager.loadVariablesFromBootstrap(bc);
        instanceName = EVManager.replaceVariables(bc.getInstanceKey());
        instancePath = EVManager.replaceVariables(bc.getConfigPath());
        String bootstrapBase = EVManager.replaceVariables(bc.getBaseDirectoryPath());
        // mkdirs creates missing parents and reports failure only through its boolean result,
        // which is not checked, so an unwritable path does not stop startup at this point.
        baseDirectory = new File(bootstrapBase);
        baseDirectory.mkdirs();

        String dataDirectoryPath = EVManager.replaceVariables(bc.getDataDirectoryPath());
		// Data and log paths are taken relative to the bootstrap base; for example base /srv/inst
		// with data path "data" gives /srv/inst/data.
		dataDirectory = new File(baseDirectory, dataDirectoryPath);
		dataDirectory.mkdirs();
	
		String logDirectoryPath = EVManager.replaceVariables(bc.getLogDirectoryPath());
		logDirectory = new File(baseDirectory, logDirectoryPath);
		logDirectory.mkdirs();
		
		// Static-init classes listed in the bootstrap file are loaded and instantiated now, before
		// the log store exists.
		addStaticClassInstances(bc.getStaticInitClassList());
		
		// handle static ITO/Service replacement in bootstrapFile
		Map<String, String> itoOverrides = bc.getItoClassOverrides();
		
		if ( itoOverrides != null ) { 
			for( String key : itoOverrides.keySet() ) {
				// Overrides are passed one by one to replaceEntry; initInstanceConfiguration later
				// does the same with the instance file's overrides, so for a key present in both
				// the instance value is passed last.
				InstanceItoImplMapper.replaceEntry(key, itoOverrides.get(key));
			}
		}
		
		Map<String, String> serviceOverrides = bc.getServiceClassOverrides();
		
		if ( serviceOverrides != null ) { 
			for( String key : serviceOverrides.keySet() ) {
				InstanceServiceImplMapper.replaceEntry(key, serviceOverrides.get(key));
			}
		}
	}
	

	private static void addStaticClassInstances(List<String> staticInitClasses) throws ClassNotFoundException, IllegalAccessException,
			InstantiationException {
		if (staticInitClasses == null || staticInitClasses.size() == 0)
			return;
	
		int numberOfStaticInitClasses = staticInitClasses.size();
		// The list is created on the first non-empty call and only grows afterwards;
		// ensureCapacity just presizes it for the new entries.
		if (staticClassInstances == null)
			staticClassInstances = new ArrayList<Object>(
					numberOfStaticInitClasses);
		else
			staticClassInstances.ensureCapacity(staticClassInstances.size()+ numberOfStaticInitClasses);
	
		for (String key : staticInitClasses) {
			// Class.forName also initializes the class, so its static initializers run here, and
			// newInstance needs an accessible no-argument constructor; a failure part way leaves
			// the earlier instances in the list and aborts startup.
			Class<?> initClass = Class.forName(key);
			staticClassInstances.add(initClass.newInstance());
		}
	}	
	
	/**
	 * For each transport key in the instance's bootstrap service groups, every service of every
	 * listed group gets a Service definition and an instantiated object; objects go into the
	 * BOOTSTRAP service map and the definitions into transportName2ServiceGroup under that key.
	 * Unlike deployApplication, these keys are not renamed through resolveNamedTransports.
	 */
	private void setupServices(InstanceConfig instanceConfig) throws Exception {
		Map<String, List<ServiceGroupConfigKey>> serviceGroups = instanceConfig.getBootstrapServiceGroups();
		
		if (serviceGroups == null)
			serviceGroups = new HashMap<String, List<ServiceGroupConfigKey>>();

		Set<String> keys = serviceGroups.keySet();
		Iterator<String> it = keys.iterator();
		HashMap<String, Object> serviceName2Service = new HashMap<String, Object>();
		// The BOOTSTRAP entry is registered before the loop, so it exists, possibly empty, even
		// when no groups are configured.
		appName2ServiceMap.put(BOOTSTRAP, serviceName2Service);
		while (it.hasNext()) {
			String key = it.next();
			String tkey;
			if (key != null)
				tkey = key;
			else {
				InfraLogEvents.logNullBootstrapTransport();
				continue;
			}
			List<ServiceGroupConfigKey> groupKeyList = serviceGroups
					.get(key);
			// Services shared by several groups appear once; the order of the merged list follows
			// the HashSet, not the configuration.
			List<ServiceConfigKey> keyList = getServiceConfigKeyList(groupKeyList);
			ArrayList<Service> serviceList = new ArrayList<Service>();
			for (int i = 0; i < keyList.size(); i++) {
				ServiceConfigKey sck = keyList.get(i);
				ServiceConfig sc = config.getServiceConfig(sck
						.getReferenceKey());
				Map<String, String> configMap = sc.getConfigMap();
		
				String serviceName;
				// The locate key, when non-blank, is the name the service is stored and found
				// under; otherwise the reference key is used, so locate key " " with reference key
				// svcA gives svcA.
				if (sc.getLocateKey() != null
						&& sc.getLocateKey().trim().length() > 0)
					serviceName = sc.getLocateKey();
				else
					serviceName = sc.getReferenceKey();	
				String className = sc.getInterfaceClass();
				String desc = sc.getDescription();
				String managerClass = sc.getManagerClass();
		
				Class managerClazz = Class.forName(managerClass);
				// A manager class that does not implement ServiceManager still builds the service
				// object below, but the Service definition gets null as its manager class.
				if (!ServiceManager.class.isAssignableFrom(managerClazz))
					managerClazz = null;
				
				Service serviceDefinition = new Service(
						Class.forName(className), serviceName,
						managerClazz, 0, 0);
				// No application is passed, so createObjectByClass tries only the Map and
				// no-argument constructors; a later service with the same name replaces the
				// earlier object in the map.
				Object service = createObjectByClass(managerClass, null,
						configMap);
				serviceList.add(serviceDefinition);
				serviceName2Service.put(serviceName, service);
			}
			ServiceGroup serviceGroup = new ServiceGroup(tkey,serviceList);
			transportName2ServiceGroup.put(tkey, serviceGroup);
		}
	}

	/**
	 * The local transport is always registered. Socket transports come from the values of
	 * namedTransportMap, the target names, not its keys; each value is looked up as a
	 * TransportConfig whose host and port build the socket configuration. For example {orders ->
	 * tcp1, audit -> local} yields transports local and tcp1, and a repeated value creates a fresh
	 * transport that replaces the earlier one.
	 */
	private void createTransports(InstanceConfig instanceConfig) throws Exception {
		// create the Local transport.
		LocalTransport localTransport = new LocalTransport();
		transportName2Transport.put(LOCAL_TRANSPORT_NAME, localTransport);
		
		// An absent or empty named transport map stops startup with this exception.
		if ( namedTransportMap == null || namedTransportMap.size() == 0 )
			throw new RenreviaRuntimeException("namedTransportMap node must be configured in Instance file.");
			
		for ( String tkey : namedTransportMap.values() ) {
			if ( tkey.compareTo(LOCAL_TRANSPORT_NAME) != 0 ) {
				TransportConfig tc = config
						.getTransportConfig(tkey);
	
				InfraLogEvents.logPrintTransportKey(tkey);
				SocketConfiguration socketConfig = new SocketConfiguration(
						tc.getHost(), tc.getPort(), null);
				SocketTransport socketTransport = new SocketTransport(tkey,
						socketConfig);
				transportName2Transport.put(tkey, socketTransport);
			}
		}
	}
	
	private void launchMBeanServer() throws Exception {
		// Because getJmxEnabled catches every Exception, an unset property or a value other than
		// empty, true or false leaves JMX off instead of failing startup.
		getJmxEnabled();
	
		if (!jmxEnabled)
			return;
	
		MBeanServer mBeanServer = ManagementUtil.getMBeanServer();
		InstanceService instanceSvc = new InstanceService(this.defaultApplication);
		// The MBean is registered under this fixed name, so registering again on the same server
		// makes it throw InstanceAlreadyExistsException.
		final ObjectName objName = new ObjectName("com.renrevia.infra.bean:type=InstanceService");
		mBeanServer.registerMBean(instanceSvc, objName);
	}
	
	private String getBootstrapFile() {
		// getStringProperty throws if the property is unset or empty, so only a non-empty path
		// reaches the file checks.
		String temp = getStringProperty(BOOTSTRAP_FILE_PROPERTY);
	
		File f = new File(temp);
		
		// The path must exist and be readable; otherwise a runtime exception names the property.
		if( f.exists() && f.canRead() )
			return temp;
	
		throw new RenreviaRuntimeException("File property: \"" + BOOTSTRAP_FILE_PROPERTY + "\" either does not exist or is not readable.");
	}

	private static String getStringProperty(String prop) {
		String temp = getProperty(prop);
		
		// An empty value is treated the same as an unset one, and the message shows the -D option
		// to set.
		if (temp == null || temp.length() == 0)
			throw new RenreviaRuntimeException(
					"Environment property \"" + prop
							+ "\") not defined.  Use java -D" + prop
							+ "=\"...\"...");
	
		return temp;
	}
	
	private void getJmxEnabled() {
		try {
			jmxEnabled = getBooleanProperty(SUN_JMX_PROPERTY);
		} catch (Exception e) {
			jmxEnabled = false;
		}
	}
	public boolean isJmxEnabled() {
		return jmxEnabled;
	}

	private void getTrackServicesEnabled() {
		try {
			// As with JMX, an unset property or a value other than empty, true or false is caught
			// and turned into false.
			trackServicesEnabled = getBooleanProperty(TRACK_SERVICES_ENABLED_PROPERTY);
		} catch (Exception e) {
			trackServicesEnabled = false;
		}
	}
	
	public boolean isTrackServicesEnabled() {
		return trackServicesEnabled;
	}

	/**
	 * Rules: a property that is set but empty means true, and "true" or "false" in any case are
	 * parsed. Any other value throws RenreviaRuntimeException. An unset property throws a plain
	 * Exception, which the callers catch and treat as false.
	 */
	private static boolean getBooleanProperty(String prop) throws Exception {
		String temp = getProperty(prop);
		if (temp != null) {
			// if the environment variable is defined and no value is
			// provided, default it to true.
			if (temp.length() == 0)
				return true;
			if (temp.equalsIgnoreCase("true")
					|| temp.equalsIgnoreCase("false"))
				return Boolean.valueOf(temp);
			throw new RenreviaRuntimeException(
					"Boolean environment property \""
							+ prop
							+ "\" must be set to \"true\" or \"false\" or nothing (which implicitly indicates true)");
		}
		throw new Exception("Boolean environment property \"" + prop
				+ "\" not set");
	}
	
	/**
	 * Reads the instance configuration named by instanceName and, as side effects, re-bases and
	 * creates the directories, loads the client library URLs, builds the UI module list, runs the
	 * instance's static-init classes and overrides, and sets namedTransportMap. Only the install
	 * directory and client library are optional here.
	 */
	private InstanceConfig initInstanceConfiguration() throws Exception {
		
		InstanceConfig instanceConfig = config
				.getInstanceConfig(instanceName);
	
		// Unlike the bootstrap base, this path gets no variable replacement; it replaces
		// baseDirectory, and the application, install, product and temp directories below resolve
		// against it.
		baseDirectory = new File(instanceConfig.getBaseDirectoryPath());
		baseDirectory.mkdirs();
	
		appDirectory = new File(baseDirectory,
				instanceConfig.getAppDirectoryPath());
		appDirectory.mkdirs();
		if (instanceConfig.getInstallDirectoryPath() != null) {
			installDirectory = new File(baseDirectory,
					instanceConfig.getInstallDirectoryPath());
			installDirectory.mkdirs();
		}
		productDirectory = new File(baseDirectory,
				instanceConfig.getProductDirectoryPath());
		productDirectory.mkdirs();
		tempDirectory = new File(baseDirectory,
				instanceConfig.getTempDirectoryPath());
		tempDirectory.mkdirs();
	
		// The search and IM URLs stay null when no client library is referenced or its
		// configuration is not found.
		if (instanceConfig.getClientLibrary() != null) {
			clientLibraryConfig = config
					.getClientLibraryConfig(instanceConfig
							.getClientLibrary()
							.getReferenceKey());
			if (clientLibraryConfig != null) {
				searchURL = clientLibraryConfig.getSearchURL();
				imURL = clientLibraryConfig.getImURL();
			}
		}
		
		// Process UI Modules from instance config file 
		uiModules = new ArrayList<UIModuleITO>();	
		if (instanceConfig.getUiModules() != null) {
			
			// Each listed module must resolve to a UIModuleConfig; a module without a config
			// reference or with an unknown key throws IllegalArgumentException, with a null key in
			// the message for the former. When several modules are flagged as initial, the last
			// one wins.
			for( UIInstanceModule nextModule : instanceConfig.getUiModules()) {
				String moduleRefKey = null;
				UIModuleConfig moduleConfig = null;
				if ( nextModule.getModuleConfig() != null) {
					moduleRefKey = nextModule.getModuleConfig().getReferenceKey();
					moduleConfig =  config.getUIModuleConfig(moduleRefKey);
				}
				
				if ( moduleConfig == null) {
					throw new IllegalArgumentException("Module not found with data provided in InstanceConfig. Module Config = " + moduleRefKey);
				}
				UIModuleITO moduleITO = new UIModuleITOImpl(nextModule, moduleConfig);
				uiModules.add(moduleITO);

				// Extract Initial Screen - 
				if ( nextModule.getIsInitialScreen()) {
					initialModule = moduleITO;
				}
			}
		}
		
		// Missing modules only print warnings; startup goes on with an empty list or a null
		// initial module.
		if ( uiModules.size() == 0)
			System.out.println("*** No UI modules defined for instance! Check instance configurattion **** ");
		
		if ( initialModule == null)
			System.out.println("*** No Initial module defined for instance! Add Initial Module in Instance Configuration ***");
		
		// The instance file's static-init classes run after the bootstrap ones and join the same
		// static list.
		addStaticClassInstances(instanceConfig.getStaticInitClassList());

		Map<String, String> itoOverrides = instanceConfig.getItoClassOverrides();
		
		if ( itoOverrides != null ) { 
			for( String key : itoOverrides.keySet() ) {
				InstanceItoImplMapper.replaceEntry(key, itoOverrides.get(key));
			}
		}
		
		Map<String, String> serviceOverrides = instanceConfig.getServiceClassOverrides();
		
		if ( serviceOverrides != null ) { 
			for( String key : serviceOverrides.keySet() ) {
				InstanceServiceImplMapper.replaceEntry(key, serviceOverrides.get(key));
			}
		}
		
		// Set last; createTransports and resolveNamedTransports read it.
		namedTransportMap = instanceConfig.getNamedTransportMap();
		return instanceConfig;
	}
	
	/**
	 * Returns the union of the service keys of every named group, each group resolved through
	 * config; the HashSet drops a service listed by two groups, relying on ServiceConfigKey
	 * equality.
	 */
	private List<ServiceConfigKey> getServiceConfigKeyList(
			List<ServiceGroupConfigKey> groupKeyList) throws Exception {
		Set<ServiceConfigKey> serviceKeySet = new HashSet<ServiceConfigKey>();
		for (ServiceGroupConfigKey svcGrpConfigKey : groupKeyList) {
	
			String refKey = svcGrpConfigKey.getReferenceKey();
			ServiceGroupConfig svcGroupConfig = config
					.getServiceGroupConfig(refKey);
			serviceKeySet.addAll(svcGroupConfig.getServiceList());
		}
		List<ServiceConfigKey> serviceKeyList = new ArrayList<ServiceConfigKey>(
				serviceKeySet.size());
		serviceKeyList.addAll(serviceKeySet);
		return serviceKeyList;
	}
	
	private void signalStartup() {
		// Called by the static initializer once the instance is built and the shutdown hook
		// registered.
		InfraLogEvents.logInstanceStarted();
	}
	
	public String getSearchURL() {
		return searchURL;
	}
	
	public String getImURL() {
		return imURL;
	}
	
	public String getRawName() {
		return instanceName;
	}
	
	/**
	 * Returns the same value as getRawName.
	 */
	public String getName() {
		return instanceName;
	}
	
	/**
	 * The getter and setter share the instance lock, so a factory set here is visible to other
	 * threads reading it.
	 */
	public synchronized void setLogWriterFactory(LogWriterFactory lwf) {
		logWriterFactory = lwf;
	}
	
	public synchronized LogWriterFactory getLogWriterFactory() {
		return logWriterFactory;
	}
	
	public final synchronized UUIDFactory uuids() {
		return uuidFactory;
	}
	
	public File getApplicationDirectory(String appName) {
		// All four path helpers go through getFile: an absolute name comes back as is, and a
		// relative one lands under the matching directory.
		return getFile(appDirectory, appName);
	}
	
	public File getBaseFile(String name) {
		return getFile(baseDirectory, name);
	}
	
	public File getDataFile(String name) {
		return getFile(dataDirectory, name);
	}
	
	public File getDataFile(File name) {
		return getFile(dataDirectory, name.getPath());
	}
	
	public String getDataPath(String name) {
		// With data directory /srv/inst/data, "repo" gives /srv/inst/data/repo, while "/var/repo"
		// stays /var/repo.
		return getDataFile(new File(name)).getAbsolutePath();
	}
	
	/**
	 * return the product file or path. This will take into account the
	 * installed platform if it is specified.
	 * 
	 * 
	 */
	public final File getProductFile(String name) {
		// The exact name is tried first, then the name with each of the OS's executable suffixes
		// in order, stopping at the first that exists; when none exists the error reports the
		// unsuffixed path. With no install path configured installDirectory is null, and names
		// resolve against the working directory.
		File rc = getFile(installDirectory, name);
		if (!rc.exists()) {
			String[] execSuffixes = osType.getExecSuffixes();
			if (execSuffixes != null) {
				for (int i = 0; i < execSuffixes.length; i++) {
					rc = getFile(installDirectory, name + execSuffixes[i]);
					if (rc.exists()) {
						// we've found the file.
						break;
					}
				}
			}
		}
	
		if (!rc.exists()) {
			throw new RenreviaRuntimeException("PRODUCT_FILE_NOT_FOUND",
					new Object[] { getFile(installDirectory, name)
							.getAbsolutePath() });
		}
		return rc;
	}
	
	/**
	 * Used to get a file based on the directory. If name is absolute, return
	 * it, otherwise resolve it against the directory
	 */
	private final File getFile(File directory, String name) {
		// With a null directory, new File(null, name) acts like new File(name), so the result is
		// relative to the working directory before getAbsoluteFile.
		File file = new File(name);
		// The name is kept as given when either File.isAbsolute or FileUtils.isAbsolutePath
		// accepts it; only when both reject it is it joined to the directory.
		if (!file.isAbsolute() && !com.renrevia.util.io.FileUtils.isAbsolutePath(name)) {
			file = new File(directory, name);
		}
	
		return file.getAbsoluteFile();
	}
	
	public Config config() {
		return config;
	}
	
	public final File createTempFile() throws IOException {
		return createTempFile("iqtemp", null);
	}
	
	public final File createTempFile(String prefix) throws IOException {
		return createTempFile(prefix, null);
	}
	
	public final File createTempFile(String prefix, String suffix)
			throws IOException {
		File rc = null;
	
		// File.createTempFile rejects prefixes shorter than three characters, so a short prefix is
		// padded: "ab" becomes "ab-temp".
		if (prefix.length() < 3) {
			prefix = prefix + "-temp";
		}
	
		try {
			// The file is created in the instance temp directory; a null suffix makes
			// File.createTempFile use ".tmp".
			rc = File.createTempFile(prefix, suffix, tempDirectory);
		} catch (IOException ex) {
			// On failure the temp directory's state is logged, followed by a listing of it, or of
			// its parent when it does not exist, and then the original exception is rethrown
			// unchanged.
			InfraLogEvents.recordCreateTempFileException(prefix, suffix,
					tempDirectory.getAbsolutePath(), Boolean.valueOf(
							tempDirectory.exists()), Boolean.valueOf(
							tempDirectory.isDirectory()), ex);
			File f = tempDirectory;
			if (!tempDirectory.exists())
				f = tempDirectory.getParentFile();
	
			// get a directory listing and stick that in the log also
			// as the last command before throwing the exception
			InfraLogEvents.recordDirListing(f.getAbsolutePath());
	
			// now get the items and log them.
			File[] files = f.listFiles();
			// listFiles returns null when the path cannot be listed as a directory, which is
			// logged apart from an empty listing.
			if (files != null) {
				if (files.length != 0) {
					for (int i = 0; i < files.length; i++) {
						InfraLogEvents.logDirListingEntry(new Integer(i)
								.intValue(), files[i].getName(), Boolean.valueOf(
								files[i].isDirectory()));
					}
				} else {
					InfraLogEvents.logEmptyDirListing(f.getAbsolutePath());
				}
			} else {
				InfraLogEvents.logUnableToObtainDirListing(f
						.getAbsolutePath());
			}
	
			throw ex;
		}
		return rc;
	}
	
	public String getActor() {
		return ACTOR;
	}
	
	public String getActorId() {
		return ACTOR_ID;
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	/**
	 * Synchronized on the class; current is already set by the static initializer before any
	 * caller can get here.
	 */
	public static final synchronized Instance getInstance() {
		return current;
	}
	
	/**
	 * Generates a UUID.
	 * 
	 * @return java.util.UUID
	 */
	public UUID getUUID() {
		// Draws from the factory created in the constructor, the same one that produced the
		// JVM-wide id.
		return uuidFactory.getUUID();
	}
	
	/**
	 * returns the UUID associated with this JVM
	 */
	public UUID getJvmId() {
		return jvmUUID;
	}
	
	/**
	 * Registered as a JVM shutdown hook by the static initializer; it shuts down the default
	 * application's services, ends the startup event and runs down the log writer, in that order.
	 */
	private class ShutdownThread extends Thread {
		ShutdownThread() {
			super("ShutdownThread");
		}
	
		public void run() {
			InfraLogEvents.logInstanceShuttingDown();
			try {
				// A TransportException from here is caught so the remaining shutdown steps still
				// run.
				defaultApplication.shutdownServices();
			} catch (TransportException ex) {
				// each failing service is already logged as SERVICE_SHUTDOWN_FAILURE
			}
			if (instanceStart != null) {
				// START_INSTANCE is open on the bootstrap thread's event manager, so this thread
				// only marks it ended.
				Execution.context().eventManager().markEnded(instanceStart);
			}
			logWriter.rundown();
		}
	}
	
	/**
	 * Returns the shared manager for the class, creating it on first request with its no-argument
	 * constructor and the given ContextService; later callers get that manager whatever
	 * ContextService they pass. Any failure, including a class that is not a ServiceManager,
	 * becomes a TransportException and nothing is cached, so the next call tries again. The map's
	 * lock is held during creation, so only one manager per name is ever stored.
	 */
	public ServiceManager getServiceManager(Class managerClass, ContextService cntxService) throws TransportException {
		ServiceManager rc = null;
	
		synchronized (serviceManagerMap) {
			rc = serviceManagerMap
					.get(managerClass.getName());
	
			if (rc == null) {
				try {
					rc = (ServiceManager) managerClass.newInstance();
					rc.setService(cntxService);
				} catch (Throwable t) {
					throw new TransportException(t);
				}
				serviceManagerMap.put(managerClass.getName(),
						rc);
			}
		}
		return rc;
	}
	
	public void dumpServiceManager() throws TransportException {
		// Everything is logged at level 3 and only when the writer would log that level; the map
		// lock is held while each manager dumps itself in sorted name order.
		if (logWriter.shouldLog(3)) {
			logWriter
					.event(
							3,
							"DEBUG_MESSAGE",
							"##############################################################################");
			logWriter.event(3, "DEBUG_MESSAGE",
					"ServiceManagerDump:");
			logWriter
					.event(
							3,
							"DEBUG_MESSAGE",
							"##############################################################################");
			logWriter.event(3, "DEBUG_MESSAGE",
					"Applications:");
	
			synchronized (serviceManagerMap) {
				Application _app = defaultApplication;
				logWriter.event(3, "DEBUG_MESSAGE",
						" -> " + _app.getUUID());
	
				logWriter
						.event(
								3,
								"DEBUG_MESSAGE",
								"##############################################################################");
				logWriter.event(3, "DEBUG_MESSAGE",
						"ServiceManagers:");
				List<String> svcNames = new ArrayList<String>(
						serviceManagerMap.keySet());
				Collections.sort(svcNames);
				for (int i = 0; i < svcNames.size(); i++) {
					String tmp = svcNames.get(i);
					ServiceManager sm = serviceManagerMap
							.get(tmp);
					logWriter.event(3,
							"DEBUG_MESSAGE", "ServiceManager[" + tmp
									+ "] = " + sm);
					if (sm != null) {
						sm.dump();
					}
				}
			}
			logWriter
					.event(
							3,
							"DEBUG_MESSAGE",
							"##############################################################################");
		}
	}
	
	public final EventInstance getInstanceEvent() {
		return instanceEvent;
	}
	
	/**
	 * Name and revision only feed the exception; the result is defaultApplication whenever one is
	 * set.
	 */
	public synchronized Application getTransportApplication(String appName,
			int appRevision) throws TransportNoApplicationException {
		Application rc = null;
	
		rc = defaultApplication;
	
		if (rc != null)
			return rc;
	
		throw new TransportNoApplicationException(appName, appRevision);
	}
	
	/**
	 * add a Context to the map
	 * 
	 * @param context
	 */
	void registerContext(ArchExecution context) {
		// A sweep of cleared references runs only when the application already has a list and the
		// shared cleanup time has passed, so at most once a minute across all applications; swept
		// references also leave executionReference2InfoMap. For example, with the next cleanup at
		// 10:00:00, a call at 10:00:05 sweeps and moves it to 10:01:05.
		Application app = context.getApplication();
		synchronized (application2ExecutionMap) {
			List<WeakReference<ArchExecution>> list = application2ExecutionMap
					.get(app);
			if (list == null) {
				list = new ArrayList<WeakReference<ArchExecution>>();
				application2ExecutionMap.put(app, list);
			} else {
				long currentTime = System.currentTimeMillis();
				if (currentTime > nextExecutionClenaupTime) {
					// it's time to clean up
					ListIterator<WeakReference<ArchExecution>> it = list
							.listIterator();
					while (it.hasNext()) {
						WeakReference<ArchExecution> ref = it
								.next();
						if (ref.get() == null) {
							// it got cleaned up.
							it.remove();
							executionReference2InfoMap.remove(ref);
						}
					}
					nextExecutionClenaupTime = currentTime + 60000; // next
																	// clean up
																	// is in one
																	// minute.
				}
			}
			// The description is captured now, while the context is alive.
			WeakReference<ArchExecution> ref = new WeakReference<ArchExecution>(context);
			list.add(ref);
			executionReference2InfoMap.put(ref, context.toString());
		}
	}
	
	/**
	 * A key built from application, service name and mode is stored when absent or when its old
	 * referent was collected; registering the same object again does nothing. A different live
	 * object is stored under the key plus "#" and the next counter value, for example "...Mode:
	 * m#0" and then "...#1". At log level 5 a stack trace of a fresh exception shows the caller,
	 * otherwise an event is logged.
	 */
	public void registerService(Application app, String serviceName,
			String mode, Object svc) {
		if (trackServicesEnabled) {
			synchronized (trackServicesMap) {
				String key = app.toString() + " Service: " + serviceName
						+ " Mode: " + mode;
				WeakReference<Object> currentRef = trackServicesMap.get(key);
				Object currentService = (currentRef == null) ? null : currentRef.get();
				if (currentService == null) {
					trackServicesMap.put(key, new WeakReference<Object>(svc));
					if (logWriter.shouldLog(5)) {
						new RenreviaRuntimeException("REGISTER SERVICE "
								+ key).printStackTrace();
					} else {
						InfraLogEvents.logRegisteringService(key);
					}
				} else if (currentService != null
						&& currentService != svc) {
					// re-register with new key (new object)
					// we know we have a different service *object*
					// and that this shouldn't happen
					synchronized (trackServicesMap) {
						// The counter is static and shared by all keys, so suffixes are unique
						// across services, not counted per key.
						key = key + "#" + counter;
						counter++;
					}
					if (logWriter.shouldLog(5)) {
						new RenreviaRuntimeException("REREGISTER SERVICE "
								+ key).printStackTrace();
					} else {
						InfraLogEvents.logReregisteringService(key);
					}
					trackServicesMap.put(key, new WeakReference<Object>(svc));
				}
			}
		}
	}
	
	/**
	 * dump the current list of registered services to the log/err
	 * 
	 */
	public void dumpServicesState() {
		if (trackServicesEnabled) {
			// System.gc is only a request, but it gives unused, weakly held services a chance to
			// be cleared so they are reported as removed; the loop walks a sorted copy of the
			// keys, which lets it remove entries from the map while it goes.
			System.gc();
	
			synchronized (trackServicesMap) {
				List<String> serviceNames = new ArrayList<String>(
						trackServicesMap.keySet());
				Collections.sort(serviceNames);
	
				for (int i = 0; i < serviceNames.size(); i++) {
					// this should be long strings. It might be useful to write
					// something that transforms them into something compact.
					String serviceName = serviceNames.get(i);
					WeakReference<Object> ref = trackServicesMap
							.get(serviceName);
					Object svc = ref.get();
					if (svc == null) {
						InfraLogEvents.logServiceRemoved(serviceName);
						trackServicesMap.remove(serviceName);
					} else {
						String state = "unknown";
						// Services that do not implement ServiceLifecycle are reported with state
						// unknown.
						if (svc instanceof ServiceLifecycle) {
							if (((ServiceLifecycle) svc)
									.isShutdown()) {
								state = "shutdown";
							} else {
								state = "running";
							}
						}
						InfraLogEvents.logServiceIsAlive(serviceName,
								state);
					}
				}
			}
		}
	}
	
	/**
	 * dump the current list of registered services to the logfile
	 * 
	 */
	public void logServicesState() {
		// Same walk as dumpServicesState, with the gc request and removal of collected entries,
		// but reported through the record events rather than the log events.
		if (trackServicesEnabled) {
			System.gc();
	
			synchronized (trackServicesMap) {
				List<String> serviceNames = new ArrayList<String>(
						trackServicesMap.keySet());
				Collections.sort(serviceNames);
	
				for (int i = 0; i < serviceNames.size(); i++) {
					// this should be long strings. It might be useful to write
					// something that transforms them into something compact.
					String serviceName = serviceNames.get(i);
					WeakReference<Object> ref = trackServicesMap
							.get(serviceName);
					Object svc = ref.get();
					if (svc == null) {
						InfraLogEvents.recordTrackedServiceShutdown(serviceName);
						trackServicesMap.remove(serviceName);
					} else {
						String state = "unknown";
						if (svc instanceof ServiceLifecycle) {
							if (((ServiceLifecycle) svc)
									.isShutdown()) {
								state = "shutdown";
							} else {
								state = "running";
							}
						}
						InfraLogEvents.recordTrackedServiceAlive(serviceName,
								state);
					}
				}
			}
		}
	}
	
	/**
	 * Moves every live context of oldApp to newApp: the calling thread's own context is replaced
	 * by a new newApp context carrying currentEvent and installed on the thread, and every other
	 * context is switched in place. Cleared references are dropped, descriptions refreshed, and
	 * the list is filed under newApp only if anything is left. A current context must exist on the
	 * calling thread.
	 */
	void synchronizeApplication(Application oldApp, Application newApp,
			EventInstance currentEvent) {
		ArchExecution currentContext = ArchExecution.context();
		synchronized (application2ExecutionMap) {
			List<WeakReference<ArchExecution>> list = application2ExecutionMap
					.remove(oldApp);
			if (list != null) {
				ListIterator<WeakReference<ArchExecution>> it = list.listIterator();
				while (it.hasNext()) {
					WeakReference<ArchExecution> ref = it
							.next();
					ArchExecution context  = ref.get();
					if (context == null) {
						// it got cleaned up.
						executionReference2InfoMap.remove(ref);
						it.remove();
						continue;
					}
					executionReference2InfoMap.remove(ref);
	
					if (currentContext.equals(context)) {
						context = newApp.createExecutionContext(
								currentContext, currentEvent);
						ArchExecution.setContext(context);
					} else {
						context.synchronizeApplication(newApp);
					}
					
					executionReference2InfoMap.put(ref, context.toString());
				}
				if (list.size() > 0) {
					application2ExecutionMap.put(newApp, list);
				}
				// The list was just swept, so the next sweep is pushed a minute out.
				nextExecutionClenaupTime = System.currentTimeMillis() + 60000; // next
																				// clean
																				// up
																				// is
																				// in
																				// one
																				// minute.
			}
		}
	}
	
	public void dumpContexts() {
		// The writer wraps System.err and is flushed but not closed, since closing it would close
		// System.err.
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(System.err));
		dumpContexts(pw);
		pw.flush();
	}
	
	public void dumpContexts(final PrintWriter pw) {
		synchronized (application2ExecutionMap) {
			List<Application> list = new ArrayList<Application>(
					application2ExecutionMap.keySet());
			// Applications are ordered by raw name, then revision, then deploy time, so revisions
			// of one application are listed together, lower revision first.
			Collections.sort(list, new Comparator<Application>() {
				public int compare(Application a1, Application a2) {
					int rc = a1.getRawName().compareTo(
							a2.getRawName());
					if (rc == 0) {
						rc = a1.getRevision() - a2.getRevision();
						if (rc == 0) {
							rc = Long.compare(a1.getDeployedTime(), a2.getDeployedTime());
						}
					}
					return rc;
				}
			});
	
			pw.println("******************************************************************************");
			pw
					.println("Dump of all Execution context for all known applications");
			pw.println("******************************************************************************");
			for (int i = 0; i < list.size(); i++) {
				dumpContexts(pw, list.get(i));
			}
		}
		pw.println("******************************************************************************");
	}
	
	public void dumpContexts(PrintWriter pw, Application app) {
		pw.println("******************************************************************************");
		pw.println("Dump of all Execution context associated with "
				+ app.toString());
		// Besides printing, this pass drops cleared references and logs the description kept for
		// each.
		synchronized (application2ExecutionMap) {
			List<WeakReference<ArchExecution>> list = application2ExecutionMap
					.get(app);
			if (list != null) {
				ListIterator<WeakReference<ArchExecution>> it = list
						.listIterator();
				while (it.hasNext()) {
					WeakReference<ArchExecution> ref = it
							.next();
					Execution context = (Execution) ref.get();
					if (context == null) {
						InfraLogEvents.logRemovedWeakReference(ref);
						it.remove();
						String tmp = executionReference2InfoMap
								.remove(ref);
						InfraLogEvents.logRemovedExecutionContext(tmp);
					} else {
						pw.println(context.toString());
					}
				}
			} else {
				pw.println("No context found!");
			}
		}
		pw.println("******************************************************************************");
		pw.flush();
	}
	
	public BootstrapApplication getBootstrapApplication() {
		return bootstrapApplication;
	}
	
	/*-----------------------------------------------------------------------*/
		//////////////////////////////////////////////////////////////////////////
		// fileSystem locks.
		//////////////////////////////////////////////////////////////////////////
		public FileBasedLock initLockInfo(File file) throws IOException {
			// The lock methods below forward to the shared fileLockManager; the locking ones
			// attach a message from buildLockMessage, while release passes only the lock or file.
			return fileLockManager.initLock(file);
		}
	
		/**
		 * build a human readable lock message
		 * 
		 * @param operation
		 * @return
		 */
		protected String buildLockMessage(String operation) {
			return buildLockMessage(operation, null);
		}
	
		/**
		 * build a human readable lock message
		 * 
		 * @param operation
		 * @param locker
		 * @return
		 */
		protected String buildLockMessage(String operation, Object locker) {
			// With locker "job7" and operation "write index" the lines are "JVM-Id: <jvm uuid>",
			// "Actor: job7@actor", "Time: <now>" and "write index"; without a locker the actor
			// line is "Actor: actor", and a null or empty operation adds no fourth line.
			StringBuffer buf = new StringBuffer("JVM-Id: ").append(getJvmId()
					.toString()).append("\n");
			buf.append("Actor: ");
			if (locker != null) {
				buf.append(locker.toString()).append("@");
			}
			buf.append(getActor()).append("\n");
			buf.append("Time: ").append(new Date().toString());
			if (operation != null && operation.length() > 0) {
				buf.append("\n").append(operation);
			}
			return buf.toString();
		}
	
		/**
		 * locks the file. The unlock ALWAYS needs to be in a finally block.
		 * 
		 * @param file
		 *            the File to be locked
		 * @throws IOException
		 */
		public FileBasedLock lock(File file, String operation) throws IOException {
			return fileLockManager.lock(file, buildLockMessage(operation));
		}
	
		/**
		 * locks the file. The unlock ALWAYS needs to be in a finally block.
		 * 
		 * @param lock
		 *            the FileBasedLockImpl to be locked.
		 * @throws IOException
		 */
		public FileBasedLock lock(FileBasedLock lock, String operation) throws IOException {
			return fileLockManager.lock(lock, buildLockMessage(operation));
		}
	
		/**
		 * attempts to lock the file.
		 * 
		 * @param file
		 *            the File to be locked
		 * @throws IOException
		 */
		public FileBasedLock tryLock(File file, String operation) throws IOException {
			return fileLockManager.tryLock(file, buildLockMessage(operation));
		}
	
		/**
		 * attempts to lock the lock.
		 * 
		 * @param lock
		 *            the FileBasedLockImpl to be locked.
		 * @throws IOException
		 */
		public FileBasedLock tryLock(FileBasedLock lock, String operation) throws IOException {
			return fileLockManager.tryLock(lock, buildLockMessage(operation));
		}
	
		/**
		 * attempts to lock the file.
		 * 
		 * @param file
		 *            the File to be locked
		 * @param maxWaitMS
		 *            maximum time in milliseconds that this method will wait to obtain
		 *            the lock.
		 * @throws IOException
		 */
		public FileBasedLock tryLockWait(File file, int maxWaitMS, String operation)
				throws IOException {
			return fileLockManager.tryLockWait(file, maxWaitMS, buildLockMessage(operation));
		}
	
		/**
		 * attempts to lock the lock.
		 * 
		 * @param lock
		 *            the FileBasedLockImpl to be locked.
		 * @param maxWaitMS
		 *            maximum time in milliseconds that this method will wait to obtain
		 *            the lock.
		 * @throws IOException
		 */
		public FileBasedLock tryLockWait(FileBasedLock lock, int maxWaitMS, String operation)
				throws IOException {
			return fileLockManager.tryLockWait(lock, maxWaitMS, buildLockMessage(operation));
		}
	
		/**
		 * releases the lock. The File must have been previously locked with a call
		 * to lock.
		 * 
		 * @param lock
		 *            the FileBasedLockImpl to be unlocked.
		 * @throws IOException
		 */
		public void release(FileBasedLock lock) throws IOException {
			fileLockManager.release(lock);
		}
	
		/**
		 * release the lock. The file must have been previous locked with a call to
		 * lock.
		 * 
		 * @param file
		 *            the File for which to release the lock.
		 * @throws IOException
		 */
		public void release(File file) throws IOException {
			fileLockManager.release(file);
		}
	
		/**
		 * locks the file. The unlock ALWAYS needs to be in a finally block.
		 * 
		 * @param file
		 *            the File to be locked
		 * @param locker
		 *            the Object which is doing the locking
		 * @throws IOException
		 */
		public FileBasedLock lock(File file, Object locker, String operation)
				throws IOException {
			// The locker goes both to the lock manager and into the message's actor line.
			return fileLockManager.lock(file, locker, buildLockMessage(operation, locker));
		}

		/**
		 * locks the file. The unlock ALWAYS needs to be in a finally block.
		 * 
		 * @param lock
		 *            the FileBasedLockImpl to be locked.
		 * @param locker
		 *            the Object which is doing the locking
		 * @throws IOException
		 */
		public FileBasedLock lock(FileBasedLock lock, Object locker, String operation)
				throws IOException {
			return fileLockManager.lock(lock, locker, buildLockMessage(operation, locker));
		}
	
		/**
		 * attempts to lock the file.
		 * 
		 * @param file
		 *            the File to be locked
		 * @param locker
		 *            the Object which is doing the locking
		 * @throws IOException
		 */
		public FileBasedLock tryLock(File file, Object locker, String operation) throws IOException {
			return fileLockManager.tryLock(file, locker, buildLockMessage(operation, locker));
		}
	
		/**
		 * attempts to lock the lock.
		 * 
		 * @param lock
		 *            the FileBasedLockImpl to be locked.
		 * @param locker
		 *            the Object which is doing the locking
		 * @throws IOException
		 */
		public FileBasedLock tryLock(FileBasedLock lock, Object locker, String operation) throws IOException {
			return fileLockManager.tryLock(lock, locker, buildLockMessage(operation, locker));
		}
	
		/**
		 * attempts to lock the file.
		 * 
		 * @param file
		 *            the File to be locked
		 * @param locker
		 *            the Object which is doing the locking
		 * @param maxWaitMS
		 *            maximum time in milliseconds that this method will wait to obtain
		 *            the lock.
		 * @throws IOException
		 */
		public FileBasedLock tryLockWait(File file, Object locker, int maxWaitMS, String operation)
				throws IOException {
			return fileLockManager.tryLockWait(file, locker, maxWaitMS, buildLockMessage(operation, locker));
		}
	
		/**
		 * attempts to lock the lock.
		 * 
		 * @param lock
		 *            the FileBasedLockImpl to be locked.
		 * @param locker
		 *            the Object which is doing the locking
		 * @param maxWaitMS
		 *            maximum time in milliseconds that this method will wait to obtain
		 *            the lock.
		 * @throws IOException
		 */
		public FileBasedLock tryLockWait(FileBasedLock lock, Object locker, int maxWaitMS, String operation)
				throws IOException {
			return fileLockManager.tryLockWait(lock, locker, maxWaitMS, buildLockMessage(operation, locker));
		}
	
		/**
		 * releases the lock. The File must have been previously locked with a call
		 * to lock.
		 * 
		 * @param lock
		 *            the FileBasedLockImpl to be unlocked.
		 * @param locker
		 *            the Object which is doing the locking.
		 * @throws IOException
		 */
		public void release(FileBasedLock lock, Object locker) throws IOException {
			fileLockManager.release(lock, locker);
		}
	
		/**
		 * release the lock. The file must have been previous locked with a call to
		 * lock.
		 * 
		 * @param file
		 *            the File for which to release the lock.
		 * @param locker
		 *            the Object which is doing the locking.
		 * @throws IOException
		 */
		public void release(File file, Object locker) throws IOException {
			fileLockManager.release(file, locker);
		}
	
	// the end of lock management
	////////////////////////////////////////////////////////

	public Application getApplication() {
		return defaultApplication;
	}


	/* ----------------------------------------------------------------------*/
	/**
	 * This is the application specific initialization should the subclass
	 * require it.
	 * 
	 * @param app
	 * @throws TransportException
	 */
	protected void initRuntimeService(Application app) throws TransportException {
		// dump the current instance state at this point
		if (trackServicesEnabled) {
			// With tracking on, contexts and services are dumped to standard error and the thread
			// sleeps sixty seconds before initialization; an interrupt during the sleep ends the
			// thread with a ThreadDeath whose cause is the InterruptedException.
			System.err.println("##############################################################################");
			System.err.println("Dumping instance state");
			System.err.println("##############################################################################");
			dumpContexts();
			dumpServicesState();
			System.err.println("##############################################################################");
			System.err.println("##############################################################################");
			System.err.println("##############################################################################");
			System.err.println("Ready to Dump Heap before services are initialized, sleeping for 60 seconds.");
			System.err.println("##############################################################################");
			System.err.println("##############################################################################");
			System.err.println("##############################################################################");
			try {
				Thread.sleep(60000);
			} catch (InterruptedException ex) {
				ThreadDeath td = new ThreadDeath();
				td.initCause(ex);
				throw td;
			}
		}
		ArchExecution savedContext = ArchExecution.context();
		ArchExecution context = savedContext;
	
		boolean flag = false;
		EventInstance initializingProductionServicesEvent = null;
	
		try {
			initializingProductionServicesEvent = InfraLogEvents
					.startInitializingProductionServices(app.toString());
	
			// Services are initialized under a context of the target application; if the current
			// context belongs to another application a new one is installed, and the saved one is
			// restored in finally.
			if (!savedContext.getApplication().equals(app)) {
				context = ArchExecution
						.setContext(app.createExecutionContext());
				flag = true;
			}
			boolean doInit = true;
			// When the role uses revision state, a negative context revision, such as the -1 used
			// when no revision was read, skips initialization and records the skip.
			if (context
					.isOperationAllowed(InstanceRole.USE_REVISION_STATE)) {
				if (context.getRevision() < 0) {
					doInit = false;
				}
			}
			if (doInit) {
				app.initRuntimeServices(logWriter);
			} else {
				InfraLogEvents.recordSkippedInitializingProductionServices(app.toString());
			}
		} finally {
			if (flag) {
				ArchExecution.setContext(savedContext);
			}
			if (initializingProductionServicesEvent != null) {
				InfraLogEvents
						.endEvent(initializingProductionServicesEvent);
			}
		}
	}

	/**
	 * While holding the application's monitor, removes it from every transport in
	 * transportName2Transport, then from the bootstrap transport when one is set and the
	 * application is not the bootstrap one, and finally shuts its services down; the event is
	 * ended even on failure.
	 */
	protected void undeployApplication(Application app, boolean redeployZero)			throws TransportException {
	
		synchronized (app) {
			EventInstance undeployingApplicationEvent = null;
			try {
				undeployingApplicationEvent = InfraLogEvents.startUndeployingApplication(app.toString(), app
								.getUUID());
	
				Set<String> keys = transportName2Transport.keySet();
				Iterator<String> it = keys.iterator();
				while (it.hasNext()) {
					String transportName = it.next();
					Transport t = transportName2Transport.get(transportName);
					t.undeployApplication(app);				
				}
			
				if (!(app instanceof BootstrapApplication) && deployedBootstrapTransport != null) {
					deployedBootstrapTransport.undeployApplication(app);
				}
				app.shutdownServices();
			} finally {
				if (undeployingApplicationEvent != null) {
					InfraLogEvents.endEvent(undeployingApplicationEvent);
				}
			}
		}
	}
	
	public Application getApplicationByRawName(String applicationName) throws TransportNoApplicationException,
		TransportConnectException {
			// The raw name is normalized with Application.getName; getApplication then returns
			// defaultApplication whatever the name and throws only when none is deployed yet, as
			// on the first deployment.
			return getApplication(Application.getName(applicationName));
		}
		
	public Application getApplication(String applicationName) throws TransportNoApplicationException, TransportConnectException {
		Application rc = null;
	
		rc = defaultApplication;
	
		if (rc == null) {
		      throw new TransportNoApplicationException(applicationName);
		}
		return rc;
	}
	

	protected Map<String, Object> filterImportServices(Map<String, Object> sm,
			HashSet<String> importServiceNames) {
	
		// Filters the given map in place and returns it: with a null or empty name set every
		// service stays, otherwise only names in the set remain, so {a} applied to {a, b} leaves
		// {a}.
		if (importServiceNames != null && importServiceNames.size() > 0) {
			Iterator<String> it = sm.keySet().iterator();
			while (it.hasNext()) {
				String name =  it.next();
				if (!importServiceNames.contains(name)) {
					it.remove();
				}
			}
		}
	
		return sm;
	}
	
	// get the names of service imports
	protected HashSet<String> getImportServiceNames(Config config, Key key)
			throws ConfigException {
		// Returns null, which filterImportServices reads as keeping every imported service.
		HashSet<String> rc = null;
		
		InfraLogEvents.logListImportedServices(rc);
	
		return rc;
	}

	
	public void printTransports() {
		InfraLogEvents.logDisplayTransportNameMap(transportName2Transport);
	}
	
	protected Transport getTransportByReferenceKey(String referenceKey) throws TransportException {
		Transport rc = null;

		// The result is null when the transport map was never created or has no transport under
		// that key.
		if (transportName2Transport != null) {
			rc =  transportName2Transport.get(referenceKey);
		}
		return rc;
	}

	public Transport getTransport(Class transportClass, String transportName) throws TransportException {
		Transport rc = null;
		
		// A transport that exists but is not an instance of transportClass raises
		// TransportClassMismatchException; a missing one, or a missing map, raises
		// TransportNotFoundException.
		if ( transportName2Transport != null && (rc = transportName2Transport.get(transportName)) != null) {
			if ( !transportClass.isInstance(rc) )
				throw new TransportClassMismatchException(transportClass, rc.getClass());	
		} else {
			throw new TransportNotFoundException(transportName);
		}
		
		return rc;
	}
	
	/**
	 * Deploys the single application named by the instance configuration: its static-init classes
	 * run first, then it is deployed through the revision-aware overload without forcing, and any
	 * exception is rethrown as TransportException, which aborts startup.
	 */
	protected void deployApplication(InstanceConfig instanceConfig) throws TransportException {
	    boolean found = false;
		ApplicationConfigKey ac = instanceConfig.getApplication();
			try {
				ApplicationConfig appConfig = config.getApplicationConfig(ac.getReferenceKey());
				addStaticClassInstances(appConfig.getStaticInitClassList());	
				String akey = appConfig.getReferenceKey();
				String desc = appConfig.getDescription();
				InfraLogEvents.logApplicationKeyDesc(akey, desc);
				AppInfo appInfo = new AppInfo(akey, desc);
				deployApplication(appInfo, false /*don't force redeploy*/);
				found = true;
			} catch (Exception ex) {
				throw new TransportException(ex);
			}
		
		if ( !found ) 
			InfraLogEvents.recordNoApplicationsDeployed(instanceName);
	}
	
	public Execution redeployApplication(int _rev, boolean enterMaintenanceMode) throws TransportException {
			// Redeploys the current thread's application at the revision its revision manager
			// returns for _rev, forcing the redeploy while holding the old application's monitor.
			// It returns the thread's context after the redeploy, the new one when the inner call
			// replaced it. ThreadDeath passes through unchanged; any other Throwable is wrapped
			// with the application name.
			ArchExecution context = ArchExecution.context();
			ArchExecution rc = context;
				try {
					
					_rev = context.revisionManager().getRevision(_rev);
	
					Application oldApp = getApplicationByRawName(context.getRawName());
					synchronized (oldApp) {
						EventInstance revisionRedeployingEvent = null;
						try {
							revisionRedeployingEvent = InfraLogEvents
									.startRevisionRedeployingApplication(oldApp, _rev);
							Application newApp = redeployApplication(context
									.getRawName(), _rev, true/* force redeploy */);
						InfraLogEvents.logRevisionRedeployedApplication(newApp, newApp.getUUID());
							
							rc = ArchExecution.context();
						} finally {
							if (revisionRedeployingEvent != null) {
								InfraLogEvents.endEvent(revisionRedeployingEvent);
							}
						}
					}

					// This lookup may fail with TransportNoServerFoundException without failing
					// the redeploy; other failures reach the outer handler.
					try {
						rc.getApplication().locate("queryWorkerService");
					} catch (TransportNoServerFoundException e) {
						// a valid case
					}
				} catch (Throwable t) {
					if ( t instanceof ThreadDeath ) 
						throw (ThreadDeath) t;
					
					throw new TransportException("REDPLOY_APPLICATION_FAILED", new Object[] { context.getRawName() }, t);
				}
			return rc;
		}

	/**
	 * Redeploys the application.
	 * 
	 * @param rawAppName the name of the application
	 * @param appRevision the application revision
	 * @param forceRedeploy forces the application to be redeployed
	 * @return the redeployed application
	 */
	protected Application redeployApplication(String rawAppName, int appRevision, boolean forceRedeploy) throws TransportException {
            // The application's write lock is taken before the synchronized block and held across
            // deployment and context switching; from the public overload the monitor is already
            // held and the block re-enters it. Afterwards a garbage collection is requested,
            // services of a non-bootstrap application are initialized when the role allows,
            // tracked services are logged, and the log writer is run down whatever happens.
            try {
		Application app = null;
		
		Application oldApp = getApplicationByRawName(rawAppName);
		
		IReadWriteLock appLock = ArchExecution.context().assureAppLock();
		appLock.getWriteLock();

		EventInstance redeployingApplicationEvent = null;
		try {
			synchronized (oldApp) {
				redeployingApplicationEvent = InfraLogEvents.startRedeployingApplication(rawAppName, new Integer(
						appRevision).intValue(),
						Boolean.valueOf(forceRedeploy));

				AppInfo appInfo = new AppInfo(rawAppName, "redeployed");
				InfraLogEvents.logRedeployingOnThread(Thread.currentThread().getName());	
				EventInstance currentEvent = Execution.context(). eventManager(). getCurrentEvent();
				InfraLogEvents.logRedeployingCurrentEvent(currentEvent);							
				
				app = deployApplication(appInfo, appRevision, forceRedeploy);
				// With context synchronization allowed all contexts of the old application move to
				// the new one; otherwise only the calling thread gets a new context.
				if (ArchExecution.context()
						.isOperationAllowed(ArchExecution.SYNCHRONIZE_CONTEXTS)) {
					synchronizeApplication(oldApp, app, currentEvent);
				} else {
					ArchExecution ctx = app.createExecutionContext(
							ArchExecution.context(), currentEvent);
					ArchExecution.setContext(ctx);
				}
			}

			// The cached service-to-revision-manager map is rebuilt for non-bootstrap applications
			// when the role reloads externally managed services; a failure is only printed.
			if (isOperationAllowed(InstanceRole.RELOAD_EXTERNALLY_MANAGED_SERVICES)
					&& !(app instanceof BootstrapApplication)) {
				// update the cache of the ServiceRevision to RevisionManager
				// defined for each service
				try {
					RevisionManager revisionManager = ArchExecution.context().revisionManager();
					app.initServiceRMDMap(revisionManager);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} finally {
			appLock.releaseWriteLock();
			if (redeployingApplicationEvent != null) {
				InfraLogEvents.endEvent(redeployingApplicationEvent);
			}
		}
	
		InfraLogEvents.logInvokingGc(null);
		try {
			MemoryUtil.runGC();
		} catch (Exception ex) {
			throw new TransportException(ex);
		}
		InfraLogEvents.recordGcComplete(null);
		
		if ( !(app instanceof BootstrapApplication) && isOperationAllowed(InstanceOperation.INITIALIZE_PRODUCTION_SERVICES) ) {
			initRuntimeService(app);
		}

		logServicesState();
		return app;
            }finally {
                logWriter.rundown();
            }
	}

    protected Application deployApplication(AppInfo appInfo,
            boolean forceRedeploy) throws TransportException {
        InfraLogEvents.logDeployingApplicationName(appInfo.name);
        // Starts at -1, the deploy overload's value for no known revision, and is replaced by the
        // stored revision state only when a revision store exists and the role uses revision
        // state; a read failure is logged and -1 kept.
        int appRevision = -1;
        try {
            if (revisionStore != null && isOperationAllowed(InstanceRole.USE_REVISION_STATE)) {
                appRevision = revisionStore.readRevisionState(appInfo.name);
            }
        } catch (RevisionStoreException ex) {
            InfraLogEvents.recordRevisionStateReadFailed(appInfo.name, ex);
        }
        return deployApplication(appInfo, appRevision, forceRedeploy);
    }

    /**
     * deploys the application
     * 
     * @param appInfo
     * @param appRevision
     * @param forceRedeploy
     * @return
     * @throws TransportException
     */
	protected Application deployApplication(AppInfo appInfo, int appRevision,
			boolean forceRedeploy) throws TransportException {
		// Builds a new Application for the name and revision, sets its locale and workspace,
		// creates and deploys its services per transport, imports remote services and makes it
		// defaultApplication. It returns the current application instead only when that one has
		// the same known revision and no redeploy is forced: current 5, requested 5, unforced
		// returns it, while a requested -1 always deploys anew.
		EventInstance deployingApplicationRawEvent = null;
		Application currentApp = null;

		try {
			deployingApplicationRawEvent = InfraLogEvents.startDeployingApplicationRaw(appInfo.name, new Integer(
							appRevision).intValue(),
					Boolean.valueOf(forceRedeploy));

			// Test to see if the application is already deployed
			currentApp = getApplicationByRawName(appInfo.name);

			// Don't re-deploy (simply return) if it is already deployed and
			// the revision matches the target revision
			if (currentApp != null && currentApp.getRevision() == appRevision
					&& appRevision != -1 && !forceRedeploy) {
				InfraLogEvents.recordApplicationAlreadyDeployed(appInfo.name, new Integer(appRevision).intValue());
				logWriter.rundown();
				return currentApp;
			}
		} catch (TransportNoApplicationException ex) {
			// On the first deployment no application exists yet, so this exception is expected and
			// deployment continues.
			InfraLogEvents.logTransportNoApplication();
		} finally {
			if (deployingApplicationRawEvent != null) {
				InfraLogEvents.endEvent(deployingApplicationRawEvent);
			}
		}

		Config appConfig = null;
		ApplicationConfig ac = null;;
		try {
			// getApplicationConfig returns the instance-wide config for any name and revision, and
			// the ApplicationConfig is read from that same config.
			appConfig = getApplicationConfig(appInfo.name, appRevision);
			InstanceConfig p = config.getInstanceConfig(instanceName);
			ac  = config.getApplicationConfig(appInfo.name);
		} catch (Exception ex) {
			throw new TransportException(ex);
		}
		
		Application app;
		EventInstance deployingApplicationEvent = null;
		try {
			try {
				String dataDirectory = null;
				File appDir = null;
				// if no specific directory is configured for the application,
				// use
				// the default path to the application inside the instance.
				if (dataDirectory == null || (dataDirectory = dataDirectory.trim()).length() <= 0) {
					appDir = new File(appDirectory, appInfo.name);
				} else {
					appDir = new File(dataDirectory);
				}				
				app = new Application(this, appDir, appInfo.name, appRevision, appConfig, logWriterFactory);
				// The application's bundles/ folder, as ComponentResourcesLocalization sets it.
				BundleManager.BUNDLE_LOCATION = new File(appDir, "bundles").getCanonicalPath() + File.separator;
				deployingApplicationEvent = InfraLogEvents.startDeployingApplication(app.toString(), app.getUUID());
				// The language code comes from the application configuration, and a non-null code
				// becomes the application's default Locale.
				String defaultLanguage = ac.getDefaultLanguage().getLocaleCode();				
				InfraLogEvents.logDefaultLanguage(defaultLanguage);
				if ( defaultLanguage != null) {
					Locale defaultLocale = new Locale(defaultLanguage);
					app.setDefaultLocale(defaultLocale);
				}
				
				WorkspaceConfig workspaceConfig = ac.getWorkspaceConfig();

				// setup workspace attached to this Application
				if (workspaceConfig != null) {
					InfraLogEvents.logDisplayWorkspaceConfig(workspaceConfig);
					
					// default is true if no flag is set	
					boolean useUserWorkspaces = true; 
					// Only the value false, ignoring case and surrounding spaces, turns user
					// workspaces off; an absent entry or any other value leaves them on.
					String useUserWorkspacesValue = EVManager.getEnvironmentMap().get("USE_USERS_WORKSPACES");
					
					if (useUserWorkspacesValue != null)
						if (useUserWorkspacesValue.trim().equalsIgnoreCase("false")) {
							useUserWorkspaces = false;
						}

					// copy values from configuration to working POJO
					WorkspaceInfo workspaceInfo = new WorkspaceInfo();
					workspaceInfo.setParentWorkspace(workspaceConfig.getParentWorkspace());
					workspaceInfo.setProjectName(workspaceConfig.getProjectName());
					workspaceInfo.setRepositoryName(workspaceConfig.getRepositoryName());
					// Both paths are resolved through getDataPath, so a relative path lands under
					// the data directory, while an absolute one is kept.
					workspaceInfo.setRepositoryPath(getDataPath(workspaceConfig.getRepositoryPath()));
					workspaceInfo.setWorkingCopyPath(getDataPath(workspaceConfig.getWorkingCopyPath()));
					workspaceInfo.setWorkspace(workspaceConfig.getWorkspace());
					workspaceInfo.setUseUserWorkspaces(useUserWorkspaces);
					
					app.setWorkspaceInfo(workspaceInfo);
					InfraLogEvents.logDisplayWorkspaceInfo(workspaceInfo);
					// The repository is set up right away, so a workspace problem fails the
					// deployment through the surrounding catch.
					RepositorySetUp rsu = new RepositorySetUp(workspaceInfo);
					rsu.assureRepository("Instance is attempting to create repository");

				} else {
					InfraLogEvents.recordWorkspaceInfoNotConfigured();
				}
			} catch (Exception ex) {
				throw new TransportException(ex);
			}
			HashMap<String, Object> serviceName2Service = new HashMap<String, Object>();
			// A fresh service map replaces any earlier one under this application name, so after a
			// redeploy the static lookups see only the new service objects.
			appName2ServiceMap.put(appInfo.name, serviceName2Service);
			Map<String, List<ServiceGroupConfigKey>> appServiceGroups = ac.getServiceGroups();
		
			if (appServiceGroups == null)
				appServiceGroups = new HashMap<String, List<ServiceGroupConfigKey>>();
	
			// Transport keys are renamed through namedTransportMap first, so services configured
			// under a logical transport name deploy on its target transport.
			appServiceGroups = resolveNamedTransports(appServiceGroups);
			
			InfraLogEvents.logApplicationTransportCount(appServiceGroups.size());
			
			Set<String> transportKeys = appServiceGroups.keySet();
			Iterator<String> itTransport = transportKeys.iterator();
			while (itTransport.hasNext()) {
				String key = itTransport.next();
				String tkey;
	
				if (key != null)
					tkey = key;
				else {
					InfraLogEvents.logNullApplicationTransport();
					continue;
				}
				InfraLogEvents.logApplicationTransportName(tkey);
				List<ServiceGroupConfigKey> groupKeyList = appServiceGroups.get(key);
				List<ServiceConfigKey> keyList = null;
				try {
					keyList = getServiceConfigKeyList(groupKeyList);
				} catch (Exception ex) {
					throw new TransportException(ex);
				}
				ArrayList<Service> serviceList = new ArrayList<Service>();
				for (int i = 0; i < keyList.size(); i++) {
					ServiceConfigKey sck = keyList.get(i);
					ServiceConfig sc = null;
					try {
						sc = config.getServiceConfig(sck
								.getReferenceKey());
					} catch (Exception ex) {
						throw new TransportException(ex);
					}
					Map<String, String> configMap = sc.getConfigMap();
	
					String serviceName;
					if (sc.getLocateKey() != null && sc.getLocateKey().trim().length() > 0)
						serviceName = sc.getLocateKey();
					else
						serviceName = sc.getReferenceKey();
					String className = sc.getInterfaceClass();
					String desc = sc.getDescription();
					String managerClass = sc.getManagerClass();
					
					Class c = null;
	
					try {
						c = Class.forName(className);
					} catch (Exception ex) {
						throw new TransportException(ex);
					}

					InfraLogEvents.logAddingService(serviceName);
	
					Class managerClazz = null;
					try {
						managerClazz = Class.forName(managerClass);
					} catch (ClassNotFoundException e) {
						throw new TransportException(e);
					}
					if (!ServiceManager.class.isAssignableFrom(managerClazz))
						managerClazz = null;
					Service serviceDefinition = new Service(c, serviceName,
							managerClazz, 0, 0);
					// Unlike the bootstrap services, the application is passed here, so an
					// (Application) constructor can be used.
					Object service = createObjectByClass(managerClass, app,
							configMap);
					serviceName2Service.put(serviceName, service);
					serviceList.add(serviceDefinition);
					
				}
				ServiceGroup serviceGroup = new ServiceGroup(tkey,
						serviceList);
				transportName2ServiceGroup.put(tkey, serviceGroup);
				//
				// We need to deploy this transport here.
				//
				Transport t = getTransportByReferenceKey(tkey);
				t.setUUID(uuids().getUUID());
				t.deployTransport();
				InfraLogEvents.logDeployingApp(app, t.getName());

				// Services the transport returns for the application are added to it; a null
				// result adds none.
				Map<String, Object> sm = t.deployApplication(app);
				if (sm != null) {
					app.addServices(sm);
				}
			}
	
			// get the names of application imports
			Map<String, List<ServiceGroupConfigKey>> importedServiceGroups = ac.getImportedServiceGroups();
			if (importedServiceGroups == null) {
				importedServiceGroups = new HashMap<String, List<ServiceGroupConfigKey>>();
			}
	
			importedServiceGroups = resolveNamedTransports(importedServiceGroups);
	
			InfraLogEvents.logImportedServicesCount(importedServiceGroups.size());
			// Only the transport keys of the imported groups are used: for each key a new socket
			// transport is built from its TransportConfig and asked to import the application.
			Set<String> importedKeys = importedServiceGroups.keySet();
			Iterator<String> itImported = importedKeys.iterator();
			while (itImported.hasNext()) {
				String key = itImported.next();
				String tkey;
	
				if (key != null)
					tkey = key;
				else {
					InfraLogEvents.logNullApplicationImportedTransport();
					continue;
				}
	
				InfraLogEvents.logApplicationImportedTransport(tkey);
	
				TransportConfig tc = null;
				try {
					tc = config.getTransportConfig(tkey);
				} catch (Exception ex) {
					throw new TransportException(ex);
				}
	
				SocketConfiguration socketConfig = new SocketConfiguration(tc.getHost(), tc.getPort(), null);
				SocketTransport socketTransport = new SocketTransport(tkey, socketConfig);
				socketTransport.setUUID(uuids().getUUID());

				socketTransport.deployTransport();
	
				InfraLogEvents.logImportingAppOnTransport(appInfo.name, socketTransport.getName());
	
				Map<String, Object> sm = null;
				try {
					// A failed import does not stop deployment; the transport's reference key is
					// kept in optionalUnstartedTransports for retryOptionalTransports.
					sm = socketTransport.importApplication(app);
				} catch (Exception ex) {
					optionalUnstartedTransports.add(tc.getReferenceKey());
					sm = null;
				}
				if (sm != null) {
					InfraLogEvents.logDisplayImportedServicesMap(sm);
					HashSet<String> importServiceNames = null;
					// With a null name set every imported service is kept and added to the
					// application.
					filterImportServices(sm, importServiceNames);
					app.addServices(sm);
				}
			}
	
			// Non-bootstrap applications are registered with the bootstrap transport when one is
			// set; otherwise only a log event notes its absence.
			if (deployedBootstrapTransport != null) {
				// don't register a bootstrapped application
				if (!(app instanceof BootstrapApplication)) {
					deployedBootstrapTransport.registerApplication(app);
				}
			} else {
				InfraLogEvents.logNoDeployedBootstrapTransport(app.toString(),	app.getUUID());
			}
		} finally {
			if (deployingApplicationEvent != null) {
				InfraLogEvents.endEvent(deployingApplicationEvent);
			}
		}

		// Reached only when nothing above threw, so a failed deployment leaves the previous
		// default application in place.
		this.defaultApplication = app;
		return app;
	}
	
	/**
	 * Retries each recorded import against defaultApplication with a fresh socket transport. A
	 * successful import removes the key through the iterator and adds the services; a failure
	 * re-adds a key the set already holds, leaving it unchanged, so the key waits for the next
	 * retry. A failed config lookup aborts the whole retry with a TransportException.
	 */
	public void retryOptionalTransports() throws TransportException {
		Iterator<String> it = optionalUnstartedTransports.iterator();
		while (it.hasNext()) {
			String tkey = it.next();
			TransportConfig tc = null;
	
			try {
				tc = config.getTransportConfig(tkey);
			} catch (Exception ex) {
				throw new TransportException(ex);
			}
			SocketConfiguration socketConfig = new SocketConfiguration(
					tc.getHost(), tc.getPort(), null);
			SocketTransport socketTransport = new SocketTransport(tkey,
					socketConfig);
			socketTransport.setUUID(uuids().getUUID());
	
			Map<String, Object> sm = null;
			try {
				sm = socketTransport
						.importApplication(defaultApplication);
			} catch (Exception ex) {
				optionalUnstartedTransports.add(tc.getReferenceKey());
				sm = null;
			}
			if (sm != null) {
				it.remove();
				InfraLogEvents.logDisplayImportedServicesMap(sm);
				HashSet<String> importServiceNames = null;
				filterImportServices(sm, importServiceNames);
				defaultApplication.addServices(sm);
			}
	
		}
	}
	
	/**
	 * Returns a copy whose keys are renamed through namedTransportMap, with keys lacking an entry
	 * kept as they are: {orders -> tcp1} turns {orders: [g1], local: [g2]} into {tcp1: [g1],
	 * local: [g2]}. If two keys map to one target only one list survives, decided by iteration
	 * order; an empty or absent map on either side returns the input itself.
	 */
	private Map<String, List<ServiceGroupConfigKey>> resolveNamedTransports(Map<String, List<ServiceGroupConfigKey>> oldMap) {
		// Map <String (orig), String (desired))
		
		if ( namedTransportMap == null || namedTransportMap.size() == 0 || oldMap == null || oldMap.size() == 0)
			return oldMap;

		Map<String, List<ServiceGroupConfigKey>> newMap = new HashMap<String, List<ServiceGroupConfigKey>>();
			
		for ( String oldKey : oldMap.keySet() ) {

			String newKey = namedTransportMap.get(oldKey);
			newKey =  ( newKey == null ) ? oldKey : newKey;
			newMap.put(newKey, oldMap.get(oldKey));
		}
		
		return newMap;
	}
	
	// return Config, not the ApplicationConfig
	public synchronized Config getApplicationConfig(String appName, int synchPoint) throws ConfigException, MalformedURLException {
		// Every application name and synch point gets the same instance-wide Config.
		Config rc = null;
	
	
		String msg = "application " + appName + " synchPoint = "
				+ synchPoint + ": reading ";
	
		rc = config;
	
		return rc;
	}
	
	/**
	 * Both overloads delegate to role, so they can only be used after a startup path has set it.
	 */
	public boolean isOperationAllowed(InstanceRoleOperation operation) {
		return role.isOperationAllowed(operation);
	}
	
	
	public boolean isOperationAllowed(InstanceOperation operation) {
		return role.isOperationAllowed(operation);
	}
	
	protected static String getProperty(String name) {
		return getProperty(name, null);
	}
	
	protected static String getProperty(String name, String value) {
		String rc = null;
	
		rc = System.getProperty(name);
	
		// The fallback lookup strips the prefix from the front. For example,
		// "com.renrevia.infra.trackServices" is retried as "trackServices". The default value is
		// returned only in this branch, so for names without the prefix an unset property gives
		// null even when a default is passed.
		if (rc == null && name.contains(PROPERTY_PREFIX)) {
			rc = System.getProperty(name
					.substring(PROPERTY_PREFIX.length()));
			if (rc == null) {
				rc = value;
			}
		}
	
		return rc;
	}
	
	public LocalizationService localization() {
		return localizationService;
	}
	
	/**
	 * Reads the static map filled by setupServices and deployApplication, where a later group for
	 * the same transport has replaced earlier ones.
	 */
	public static ServiceGroup getServiceGroupByTransport(String transportName) {
		return transportName2ServiceGroup
				.get(transportName);
	}
	
	/**
	 * Searches every application's service map, BOOTSTRAP included, and returns the first match;
	 * HashMap iteration order decides the winner when several applications register the same name.
	 */
	public static Object getServiceAcrossAllApps(String serviceName) {
		Set<String> keys = appName2ServiceMap.keySet();
		Iterator<String> it = keys.iterator();
		while (it.hasNext()) {
			String appName = it.next();
			Map<String, Object> serviceMap = appName2ServiceMap
					.get(appName);
			if (serviceMap != null) {
				Object s = serviceMap.get(serviceName);
				if (s != null) {
					return s;
				}
			}
	
		}
		return null;
	}
	
	/**
	 * Returns null when either the application or the service is unknown.
	 */
	public static Object getServiceByApp(String appName, String serviceName) {
		Map<String, Object> serviceMap = appName2ServiceMap.get(appName);
		if (serviceMap != null) {
			return serviceMap.get(serviceName);
		} else {
			return null;
		}
	
	}
	
	public static List<String> getInstrumentedServiceNameList() {
		// Collects the names of services that implement ManagedService; a name used by several
		// applications appears once, in no defined order.
		Set<String>instrumentedServiceNameList = new HashSet<String>();
	
		for (String appName: appName2ServiceMap.keySet()) {
			Map<String, Object> serviceMap = appName2ServiceMap.get(appName);
	
			for (String svcName: serviceMap.keySet()) {
				if ( serviceMap.get(svcName) instanceof ManagedService)
					instrumentedServiceNameList.add(svcName);
			}
		}
	
		return new ArrayList<String>(instrumentedServiceNameList);
	}
	
	/**
	 * Constructor precedence: when app is non-null, an (Application) constructor is tried first. A
	 * (Map) constructor is then tried regardless, and if present its object is the one returned,
	 * so a class with both has both invoked. The no-arg constructor is used only when neither
	 * exists. A null or empty class name yields a null service, and every reflective failure is
	 * rethrown as RenreviaRuntimeException.
	 */
	private Object createObjectByClass(String implClassName,
			Application app, Map value) {
		if (implClassName == null || implClassName.length() == 0)
			return null;
		try {
			Object rc = null;
			Class c = null;
			// Each constructor attempt catches only NoSuchMethodException; an exception thrown
			// inside a constructor escapes to the outer catch and is wrapped.
			c = Class.forName(implClassName);
			if (c != null) {
				Constructor cstr = null;
				if (app != null) {
					try {
						cstr = c.getConstructor(Application.class);
						rc = cstr.newInstance(app);
					} catch (NoSuchMethodException e) {
						cstr = null;
					}
				}
				try {
					cstr = c.getConstructor(Map.class);
					rc = cstr.newInstance(value);
				} catch (NoSuchMethodException e) {
					cstr = null;
				}
	
				if (rc == null) {
					// Class.newInstance needs an accessible no-argument constructor.
					rc = c.newInstance();
				}
	
			} else {
				InfraLogEvents.logBadConfigurationClass(implClassName); 
			}
			return rc;
		} catch (Throwable e) {
			throw new RenreviaRuntimeException(e);
		}
	
	}


	/**
	 * @return the clientLibraryConfig
	 */
	public ClientLibraryConfig getClientLibraryConfig() {
		// Null when the instance configuration has no client library, and on the default startup
		// path.
		return clientLibraryConfig;
	}


	/**
	 * @return the uiModules
	 */
	public List<UIModuleITO> getUIModules() {
		// Returns the list itself, so changes made by callers are seen here; it is null on the
		// default startup path.
		return uiModules;
	}


	/**
	 * @return the initialModule
	 */
	public UIModuleITO getInitialModule() {
		// The last module flagged as the initial screen, or null when none is flagged.
		return initialModule;
	}
}
