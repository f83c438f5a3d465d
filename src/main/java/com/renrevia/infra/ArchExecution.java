/*
 * Keeps the execution context bound to the current thread and defines what every concrete context
 * must provide. The static accessors read and write the inherited `context` holder.
 * `assureContext` reuses the installed context when there is one; otherwise it asks the running
 * `Instance`'s application to create one, prepares its application lock and installs it. The
 * abstract members cover request, user and locale state, the application lock, switching to a
 * newer application, operation checks and revision-manager lookup.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.revision.RevisionException;
import com.renrevia.revision.RevisionManager;
import com.renrevia.search.RequestInfo;
import com.renrevia.util.IReadWriteLock;

@CodeRevision("$Id: ArchExecution.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public abstract class ArchExecution extends Execution
	{
	static final ExecutionOperation SYNCHRONIZE_CONTEXTS = ExecutionOperation.SYNCHRONIZE_CONTEXTS;
	/**
	 * These lookup keys repeat, with identical values, the same-named keys in `Context`, so a
	 * value changed in one place must be changed in the other.
	 */
	public static final String LOCATE_CONFIG_SERVICE = "configService";
	public static final String LOCATE_LOG_STORE = "logStore";
	public static final String LOCATE_LOG_EXTRACTION = "logExtractionService";
	public static final String LOCATE_LOG_WRITER_FACTORY = "log";
	public static final String LOCATE_LOG_TRANSFER = "logTransfer";
	public static final String LOCATE_GATEWAY = "gateway";
	public static final String LOCATE_REVISION_STORE = "revisionStore";
	public static final String LOCATE_REVISION_MANAGER = "revisionManager";
	public static final String LOCATE_AAS = "securityService";
	public static final String LOCATE_EVENT_MANAGER = "eventManager";
	
	/**
	 * A static method, so it hides `Execution.context()` rather than overriding it and returns the
	 * narrower type.
	 */
	public static ArchExecution context()
		{
		return archContext();
		}
	
	public static ArchExecution archContext()
		{
		// Returns null when nothing is installed; throws ClassCastException if the holder contains
		// an `Execution` that is not an `ArchExecution`.
		return (ArchExecution)context.get();
		}
	
	public static void resetContext()
		{
		if (context != null)
			context.set(null);
		}	
	
	/**
	 * Returns the thread's existing context if one is installed; otherwise creates, prepares and
	 * installs a new one, so later calls on the same thread get that same object back.
	 */
	public static ArchExecution assureContext()
		{
		ArchExecution rc = archContext();
		if (rc != null)
			return rc;
		try
			{
			rc = Instance.getInstance().getApplication().createExecutionContext();
			// Creates or fetches the lock object before the context is published, so code that
			// later takes the read lock finds it present.
			rc.assureAppLock();
			setContext(rc);
			return rc;
			}
		catch (Exception ex)
			{
			// Any failure during creation, checked or unchecked, is rethrown unchecked with the
			// original kept as its cause.
			RuntimeException rex = new RuntimeException("Instance startup failed.");
			rex.initCause(ex);
			throw rex;
			}
		}

	/**
	 * Null is rejected; to clear the holder use `resetContext`.
	 */
	public static ArchExecution setContext(ArchExecution exec)
		{
		if (exec != null)
			{
			context.set(exec);
			return exec;
			}
		else
			throw new RenreviaRuntimeException("NULL_CONTEXT");
		}
	
	public abstract void setRequestContext(RequestContext requestContext);
	public abstract void setUser(IUser user);
	public abstract void setRepositoryRefKey(String repositoryRefKey);
	public abstract void setLocaleCode(String localeCode);
	public abstract void setUserID(String userID);
	public abstract void setSystemUserID(String systemUserID);
	public abstract Application getApplication();

	public abstract void setClientLibrary(Object library);
	public abstract Object getClientLibrary();
	public abstract void setRequestInfo(RequestInfo ci);
	public abstract void rundown() throws TransportException;
	public abstract IReadWriteLock assureAppLock();
	public abstract ExecutionImpl synchronizeApplication();
	
	/**
	 * Package-private variant that rebinds an existing context to the given application instead of
	 * creating a new one.
	 */
	abstract void synchronizeApplication(Application newApp);
	
	public abstract boolean isOperationAllowed(ExecutionOperation operation);
	public abstract boolean isOperationAllowed(InstanceRoleOperation operation);
	public abstract boolean isOperationAllowed(InstanceOperation operation);
	public abstract RevisionManager revisionManager() throws RevisionException;
	public abstract RevisionManager revisionManager(ExecutionMode revisionMode) throws RevisionException;

	}
