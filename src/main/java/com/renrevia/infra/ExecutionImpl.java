/*
 * A concrete context that ties a thread's work to one `Application` and holds its lock, execution
 * mode, log writer, event manager and cached revision manager. The log writer and event manager
 * are built on first use from the thread's event information. `synchronizeApplication` looks up
 * the instance's current application by raw name and, if it is a different object, builds a new
 * context for it. `enterApplicationCode` takes the application read lock and keeps it held until
 * `leaveApplicationCode` releases it, so these two calls must be paired. Most other getters
 * delegate to the application or its instance.
 */
package com.renrevia.infra;

import com.renrevia.config.Config;
import com.renrevia.config.ConfigException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.event.impl.EventManagerImpl;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.ServiceLifecycle;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.localization.LocalizationService;
import com.renrevia.log.LogWriter;
import com.renrevia.revision.RevisionException;
import com.renrevia.revision.RevisionManager;
import com.renrevia.search.RequestInfo;
import com.renrevia.util.IReadWriteLock;
import com.renrevia.util.ewr.ErrorWarningResponse;
import com.renrevia.util.uuid.UUIDFactory;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

@CodeRevision("$Id: ExecutionImpl.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public class ExecutionImpl extends ArchExecution
	{
	/**
	 * The same lock object is shared with contexts cloned from this one, so all of them lock
	 * together.
	 */
	protected IReadWriteLock appLock;
	/**
	 * Decides operation checks and which revision manager is located; `rundown` resets it to
	 * DEFAULT.
	 */
	protected ExecutionMode mode = ExecutionMode.DEFAULT;
	protected LogWriter log;
	protected EventManager eventManager;
	protected RevisionManager revisionManager;
	/**
	 * When true, every `rundown` call prints the thread name and a stack trace to stderr.
	 */
	protected boolean traceRundown = false;
	private Object clientLibrary = null;
	private static final String DEFAULT_SYSTEM_USER_ID = "DEFAULT_USER";
	
	protected ExecutionImpl()
		{
		this.ewr = new ErrorWarningResponse();
		}
	
	/**
	 * Registers the new context with the application and takes the locale from the application's
	 * default.
	 */
	protected ExecutionImpl(Application app)
		{
		this();
		this.app = app;
		localeCode = app.getDefaultLocale().toString();
		this.app.registerContext(this);
		}
	
	/**
	 * Copies lock, mode and user while synchronized on the source context, because that context's
	 * own methods synchronize on it too. Without a current event, `log` and `eventManager` stay
	 * null and are built later by `log()` or `eventManager()`.
	 */
	ExecutionImpl(Application app, ExecutionImpl currentContext, EventInstance currentEvent)
		{
		this();
		this.app = app;
		if (currentContext != null)
			{
			synchronized (currentContext)
				{
				this.appLock = currentContext.appLock;
				this.mode = currentContext.mode;
				this.user = currentContext.user;
				}
			}
		if (currentEvent != null)
			{
			log = app.logWriter(currentEvent, mode);
			eventManager = app.eventManager(currentEvent, log);
			}
		localeCode = app.getDefaultLocale().toString();
		this.app.registerContext(this);
		}
	
	protected ExecutionImpl(Application app,EventInstance parentEvent,IReadWriteLock appLock)
		{
		this();
		this.app = app;
		// mode still has its initial DEFAULT value here.
		log = app.logWriter(parentEvent, mode);
		eventManager = app.eventManager(parentEvent, log);
		this.appLock = appLock;
		localeCode = app.getDefaultLocale().toString();
		this.app.registerContext(this);
		}
	
	public com.renrevia.config.Config config() throws ConfigException
		{
		return app.config();
		}
	
	
	public ErrorWarningResponse getEWR()
		{
		return ewr;
		}
	
	public UUID getJvmId()
		{
		return app.getInstance().getJvmId();
		}
	
	
	public RequestContext getRequestContext()
		{
		return requestContext;
		}
	
	public UUID getUUID()
		{
		return app.getInstance().uuids().getUUID();
		}
	
	public IUser getUser()
		{
		return user;
		}
	
	public long getStartTime() 
		{
		return app.getInstance().getStartTime();
		}
	public UUIDFactory uuids()
		{
		return app.uuids();
		}
	
	
	/**
	 * Builds the writer on first use; it can still return null when `initLogEvent` finds no
	 * instance, instance event or application.
	 */
	public synchronized LogWriter log()
		{
		if (log == null)
			initLogEvent();
		return log;
		}
	
	public synchronized EventManager eventManager()
		{
		if (eventManager == null)
			initLogEvent();
		return eventManager;
		}
	
	/**
	 * Chooses the event source in order: the thread's delegated event, then its existing thread
	 * event, then a new unmanaged-thread-start event under the instance event. The first two
	 * branches set both fields; in the third, if any prerequisite is missing, only a message is
	 * printed and both fields stay null.
	 */
	protected void initLogEvent()
		{
		ThreadInfo ti = ThreadInfo.threadInfo();
		EventInstance delegatedEvent = ti.getDelegatedEvent();
		EventInstance threadEvent = ti.getThreadEvent();
		if (delegatedEvent != null) //raise delegated event
			{
			log = getApplication().logWriter(mode);
			eventManager = new EventManagerImpl(getApplication(), log);
			// The event returned by `receive` becomes the thread event, so the next context built
			// on this thread takes the second branch instead.
			EventInstance te = eventManager.receive(delegatedEvent);
			ti.setThreadEvent(te);
			}
		else if (threadEvent != null) //manage threads with an available event
			{
			Application app = getApplication();
			log = app.logWriter(threadEvent, mode);
			eventManager = new EventManagerImpl(app, log, threadEvent);
			}
		else
			{
			// This is an UNMANAGED THREAD start
			Instance inst = Instance.getInstance();
			if (inst != null)
				{
				EventInstance instanceEvent = inst.getInstanceEvent();
				if (instanceEvent != null)
					{
					Application app = inst.getApplication();
					if (app != null)
						{
						// The new event is parented on the instance event and carries the parent
						// and thread hierarchies as arguments.
						threadEvent = InfraLogEvents.UNMANAGED_THREAD_START.createInstance(
				app.getRawName(), inst.getJvmId().toString(), instanceEvent,
						new Object[]
							{ ti.getParentHierarchy(), ti.getThreadHierarchy(), null });
			
						// Stored before logging so that later initialisation on this thread reuses
						// it through the thread-event branch.
						ti.setThreadEvent(threadEvent);
						log = app.logWriter(mode);
						eventManager = new EventManagerImpl(app, log, threadEvent);
						log.startEvent(threadEvent);
						}
					else
						System.out.println(
							"initLogEvent called while no application is available for "
							+ ti.toString());
					}
				else
					System.out.println(
						"initLogEvent called while no instance event is available for "
						+ ti.toString());
				}
			else
				System.out.println(
					"initLogEvent called while no instance is available for "
					+ ti.toString());
			}
		}
	public java.io.File createTempFile()
		throws java.io.IOException
		{
		return app.getInstance().createTempFile();
		}
	
	
	public java.io.File createTempFile(java.lang.String prefix)
		throws java.io.IOException
		{
		return app.getInstance().createTempFile(prefix);
		}
	
	
	public java.io.File createTempFile(
		java.lang.String prefix,
		java.lang.String suffix)
		throws java.io.IOException
		{
		return app.getInstance().createTempFile(prefix, suffix);
		}
	
	
	public File getDataFile(java.lang.String name)
		{
		// The name is wrapped in a `File` and resolved by the instance, exactly as for the `File`
		// overload.
		return getDataFile(new File(name));
		}
	
	
	public File getDataFile(File file)
		{
		return app.getInstance().getDataFile(file);
		}
	
	
	public String getDataPath(java.lang.String name)
		{
		return getDataFile(new File(name)).getAbsolutePath();
		}
	
	public String getName()
		{
		return app.getName();
		}
	
	public String getRawName()
		{
		return app.getRawName();
		}
	
	public int getRevision()
		{
		return app.getRevision();
		}
	
	public void setRequestContext(RequestContext requestContext)
		{
		this.requestContext = requestContext;
		}
	
	public void setUser(IUser user)
		{
		this.user = user;
		}
	
	public String getRepositoryRefKey()
		{
		return repositoryRefKey;
		}
	
	public String getLocaleCode()
		{
		return localeCode;
		}
	
	public String getUserID()
		{
		return userID;
		}
	
	/**
	 * Falls back to "DEFAULT_USER" while no system user id has been set.
	 */
	public String getSystemUserID()
		{
		if( systemUserID == null )
		    {
		    return DEFAULT_SYSTEM_USER_ID;
		    }
		return systemUserID;
		}
	
	public void setRepositoryRefKey(String repositoryRefKey)
		{
		this.repositoryRefKey = repositoryRefKey;
		}
	
	public void setLocaleCode(String localeCode)
		{
		this.localeCode = localeCode;
		}
	
	public void setUserID(String userID)
		{
		this.userID = userID;
		}
	
	public void setSystemUserID(String userID)
		{
		this.systemUserID = userID;
		}
	
	public Application getApplication()
		{
		return app;
		}
	
	public Object getService(String serviceKey)
		{
		return app.getTempService(serviceKey);
		}
	
	public void setRequestInfo(RequestInfo ci)
		{
		requestInfo = ci;
		}
	
	
	public RequestInfo getRequestInfo()
		{
		return requestInfo;
		}
	
	/**
	 * Returns a context for the newest application, or, when the application is unchanged, a new
	 * clone built with the package constructor, so it never returns this object. The read lock is
	 * held for the whole decision.
	 */
	public synchronized ExecutionImpl cloneOrSynchronizeApplication()
		{
		ExecutionImpl rc;
		assureAppLock().getReadLock();
		try
			{
			rc = synchronizeApplication();
			if (rc == this)
				{
				// Application unchanged: hand out a clone rooted at the current event
				EventInstance currentEvent = null;
				if (eventManager != null)
					currentEvent = eventManager.getCurrentEvent();
				rc = new ExecutionImpl(app, this, currentEvent);
			}
		}
		finally
			{
			getAppLock().releaseReadLock();
				}
				return rc;
				}
					
				/**
				 * Compares the application found by raw name with the one held; if the lookup
				 * returns null or the same object, this context is returned unchanged. A
				 * `TransportException` from the lookup is rethrown unchecked.
				 */
				public synchronized ExecutionImpl synchronizeApplication()
					{
					Application newApp = null;
					assureAppLock().getReadLock();
					try
						{
						try
							{
							newApp =
								app.getInstance().getApplicationByRawName(
									app.getRawName());
							}
						catch (TransportException ex)
							{
							RuntimeException rex =
								new RenreviaRuntimeException("Instance startup failed.");
							rex.initCause(ex);
							throw rex;
							}
					
						if (app == null)
							;
						else if (newApp == null || app == newApp)
							return this;
						EventInstance currentEvent = null;
						if (eventManager != null)
							currentEvent = eventManager.getCurrentEvent();
						// The new context inherits the current event, and the switch is logged on
						// the new context as SYNCHRONIZING_CONTEXT at level 2.
						ExecutionImpl newContext =
							newApp.createExecutionContext(this, currentEvent);
						newContext.log().event(
							2,
							"SYNCHRONIZING_CONTEXT",
							Thread.currentThread().getName(),
							app,
							newApp);
						return newContext;
						}
					finally
						{
						getAppLock().releaseReadLock();
						}
					}
				
	/**
	 * Rebinds this same object to `newApp` in place, unlike the overload that builds a new
	 * context.
	 */
	synchronized void synchronizeApplication(Application newApp )
		{
		System.out.println("******************************************************************************");
		System.out.println("Synchronizing " + this + " with " + newApp.getRawName() + 
				"(" + newApp.getRevision() + ") [" + newApp.getUUID()
				 + "]");
		System.out.println("******************************************************************************");
		
			// Saved because `rundown` resets the mode to DEFAULT; restoring it afterwards keeps
			// the mode across the switch.
			ExecutionMode saveMode = mode;
			try
				{
				rundown();
				}
			catch (TransportException ex)
				{
				RuntimeException rex =
					new RenreviaRuntimeException("Synchronizing context to new application "
						+ newApp.getRawName()
						+ "("
						+ newApp.getRevision()
						+ ") ["
						+ newApp.getUUID()
						+ "]"
						+ " failed.");
				rex.initCause(ex);
				throw rex;
				}
			app = newApp;
			mode = saveMode;
			}
		
		/**
		 * Returns null until `assureAppLock` has run or a constructor has supplied a lock, so a
		 * release needs a prior `assureAppLock`.
		 */
		public synchronized IReadWriteLock getAppLock()
			{
			return appLock;
			}
		
		/**
		 * On first call the lock is taken from `app.getThreadBasedLock()`; later calls return that
		 * same object.
		 */
		public synchronized IReadWriteLock assureAppLock()
			{
			if (appLock == null)
				appLock = app.getThreadBasedLock();
			return appLock;
			}
		
		public synchronized Execution enterApplicationCode()
			{
			return enterApplicationCode(false);
			}
		
		/**
		 * With false this delegates to `synchronizeApplication`, with true to
		 * `cloneOrSynchronizeApplication`. On success the read lock stays held for
		 * `leaveApplicationCode`; on a RuntimeException it is released before the exception is
		 * rethrown.
		 */
		public synchronized Execution enterApplicationCode(boolean cloneOrSynchronize)
			{
			Execution rc = this;
			assureAppLock().getReadLock();
			try
				{
				if (!cloneOrSynchronize)
					rc = synchronizeApplication();
				else
					rc = cloneOrSynchronizeApplication();
				}
			catch (RuntimeException ex)
				{
				getAppLock().releaseReadLock();
				throw ex;
				}
			return rc;
			}
		
		/**
		 * Runs down the log writer, if one exists, before releasing the read lock that
		 * `enterApplicationCode` took.
		 */
		public synchronized void leaveApplicationCode()
			{
			if (log != null)
				log.rundown();
			getAppLock().releaseReadLock();
			}
		
		public synchronized void rundown() throws TransportException
			{
			if (traceRundown)
				{
				System.err.println(
					"Execution.rundown called for " + this + " therad " +
					Thread.currentThread().getName());
				(new RenreviaRuntimeException("where")).printStackTrace();
				}
		
			TransportException te = null;
			// Resets the mode to DEFAULT, which is why `synchronizeApplication(Application)` saves
			// the mode before calling this and restores it after.
			mode = ExecutionMode.DEFAULT;
			if (te != null)
				throw te;
			}
		
		
		/**
		 * Decided by the current mode; the two overloads below ask the application's instance
		 * instead.
		 */
		public boolean isOperationAllowed(ExecutionOperation operation)
			{
			return mode.isOperationAllowed(operation);
			}
		
		
		public boolean isOperationAllowed(InstanceRoleOperation operation)
			{
			return app.getInstance().isOperationAllowed(operation);
			}
		
		
		public boolean isOperationAllowed(InstanceOperation operation)
			{
			return app.getInstance().isOperationAllowed(operation);
			}
		
		/**
		 * Caches the located manager and looks it up again whenever `shouldLoad` says so. If it is
		 * still null afterwards, the service manager is dumped for diagnosis and
		 * REVISION_MANAGER_IS_NULL is thrown with the current mode.
		 */
		public synchronized RevisionManager revisionManager() throws RevisionException
			{
			if (shouldLoad(revisionManager))
				{
				try
					{
					revisionManager = (RevisionManager)app.locate(LOCATE_REVISION_MANAGER, mode);
					}
				catch(TransportException e)
					{
					throw new RevisionException(e);
					}
				}
			if (revisionManager == null)
				{
				try
					{
					app.getInstance().dumpServiceManager();
					}
				catch (Exception e)
					{
					System.out.println("Couldn't get service manager dumped.");
					e.printStackTrace();
					}
				throw new RevisionException("REVISION_MANAGER_IS_NULL", new Object[]
					{ mode });
				}
			return revisionManager;
			}
		
		/**
		 * Not cached: each call locates the manager for the given mode.
		 */
		public synchronized RevisionManager revisionManager(ExecutionMode inMode) throws RevisionException
			{
			try
				{
				return (RevisionManager)app.locate(LOCATE_REVISION_MANAGER, inMode);
				}
			catch(TransportException e)
				{
				throw new RevisionException(e);
				}
			}
		
		public LocalizationService localization()
			{
			return app.getInstance().localization();
			}
		
		/**
		 * A null value always means load; a `ServiceLifecycle` means load only once it reports
		 * shutdown; any other object is kept.
		 */
		private boolean shouldLoad(Object obj)
			{
			boolean rc = false;
			if (obj == null)
				rc = true;
			else if (obj instanceof ServiceLifecycle)
				rc = ((ServiceLifecycle)obj).isShutdown();
			return rc;
			}
		
		/**
		 * The client library is an opaque object, returned exactly as `setClientLibrary` stored
		 * it.
		 */
		public Object getClientLibrary(){
			return this.clientLibrary;
		}
		
		public void setClientLibrary(Object library){
			this.clientLibrary = library;
		}

	}
