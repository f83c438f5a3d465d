/*
 * Defines the roles an instance can run in, each a named constant that pairs a working directory
 * with the operations it may perform. The role-operation constants are built first. Each role then
 * passes its array, which may mix InstanceOperation and InstanceRoleOperation constants, to add,
 * which obtains the role through the inherited class-keyed add and then stores the directory.
 * Callers ask a role whether an operation is permitted through isOperationAllowed, and
 * getDirectory tells whether it works in the content or the runtime directory. Static fields are
 * initialised in textual order, so each operation must be declared above the first role that lists
 * it, or that array slot would hold null.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.IQEnum;

import java.util.HashMap;
import java.util.List;

@CodeRevision(value="$Id: InstanceRole.java 42648 2012-06-18 15:50:10Z dev.one@mail.example $")
public class InstanceRole extends OperationController
{
	private static final long serialVersionUID = 8100L;

	/**
	 * Each Instance belongs to a Role, which determines the operations it is allowed to perform.
	 */
	static
	{
		// Sets the inherited static description and class name; this block runs before any role
		// constant below is built, because static initialisers execute in source order.
		DESCRIPTION = "Operations allowed based on the instance role";
		CLAZZ = InstanceRole.class.getName();
	}
	/**
	 * Directory names returned by getDirectory: TOOLS, SCHEDULER, WORKCLIENT, DEFAULTAPP and
	 * COLLECTION_MAINT_WORKCLIENT use CONTENT_DIR, and the other four roles use RUNTIME_DIR.
	 */
	public static final String CONTENT_DIR = "content";
	public static final String RUNTIME_DIR = "runtime";

	/**
	 * Assigned by add only after the inherited add has returned, so it is still null while that
	 * call runs.
	 */
	protected String directoryName;

	/**
	 * INITIALIZE_SCHEDULER, INITIALIZE_QUERY_WORKER, RELOAD_EXTERNALLY_MANAGED_SERVICES,
	 * REGISTER_QUERY_WORKER, UDS_EXCERPT_ONLY, DO_NOT_UPDATE_CENTRAL_STRING_DATA_STORE and
	 * COLLECTION_MAINT_WORK_CLIENT are each listed by exactly one role below.
	 */
	public static final InstanceRoleOperation INITIALIZE_SCHEDULER
	= InstanceRoleOperation.add( "InitializeScheduler", "Use only to initialize the scheduler." );
	public static final InstanceRoleOperation USE_RUNTIME_REVISION
	= InstanceRoleOperation.add( "UseRuntimeRevision", "Use only data in runtime revisions." );
	public static final InstanceRoleOperation ALLOW_NO_DEPLOYED_APPLICATIONS
	= InstanceRoleOperation.add( "AllowNoDeployedApplications", "Allow instances that don't deploy any applications." );
	public static final InstanceRoleOperation USE_REVISION_STATE
	= InstanceRoleOperation.add( "UseRevisionState", "Read the revision to use from the revision state." );
	public static final InstanceRoleOperation ADMIN_TEMPLATES_ARE_OPTIONAL
	= InstanceRoleOperation.add( "AdminTemplatesOptional", "Allow the case where the admin XSL template cannot be found." );
	public static final InstanceRoleOperation DOWNLOAD_LOGS
	= InstanceRoleOperation.add( "DownloadLogFiles", "Allow downloading if log files." );
	public static final InstanceRoleOperation IGNORE_NO_DATA_ERROR
	= InstanceRoleOperation.add( "IgnoreNoDataError", "Allow to ignore errors during startup when there is no data available." );
	public static final InstanceRoleOperation DO_NOT_UPDATE_CENTRAL_STRING_DATA_STORE
	= InstanceRoleOperation.add( "DoNotUpdateCentralStringDataStore", "Do not update central string data store." );
	public static final InstanceRoleOperation WAIT_FOR_BOOTSTRAP_APPLICATION
	= InstanceRoleOperation.add( "WaitForBootstrapApplication",
	"Wait for bootstrap application become available before starting instance." );
	public static final InstanceRoleOperation RUNDOWN_STRING_DATA_STORE
	= InstanceRoleOperation.add( "RundownStringDataStore", "Rundown the string data store." );
	public static final InstanceRoleOperation INITIALIZE_QUERY_WORKER
	= InstanceRoleOperation.add( "InitializeQueryWorker", "Initialize QueryWorker service." );
	public static final InstanceRoleOperation INITIALIZE_QUERY_SERVICE
	= InstanceRoleOperation.add( "InitializeQueryService", "Initialize Query service." );
	public static final InstanceRoleOperation UDS_EXCERPT_ONLY
	= InstanceRoleOperation.add( "UDSExcerptOnly", "The UDS only loads excerpt information." );
	public static final InstanceRoleOperation REGISTER_QUERY_WORKER
	= InstanceRoleOperation.add( "RegisterQueryWorker", "Allows query workers to register with this instance." );
	public static final InstanceRoleOperation COLLECTION_MAINT_WORK_CLIENT
	= InstanceRoleOperation.add( "CollectionMaintWC", "Allows to perform collection maint related tasks as a non-local workclient." );
	public static final InstanceRoleOperation RELOAD_EXTERNALLY_MANAGED_SERVICES
	= InstanceRoleOperation.add( "ReloadExternallyManagedService", "Allows to reload externally managed services, so that new data is available for indexing." );
	public static final InstanceRoleOperation DONT_ACQUIRE_APPLICATION_LOCK
	= InstanceRoleOperation.add( "DontAcquireApplicationLock", "Do not acquire file based application lock, since it guaranteed that this instance won't directly change code in the application directory." );
	public static final InstanceRoleOperation CONTENT_LOG_FILES_PURGE
	= InstanceRoleOperation.add( "ContentLogFilesPurge", "Purge log files from the content dir" );
	public static final InstanceRoleOperation ALLOW_REPOSITORY_CHECKOUT
	= InstanceRoleOperation.add( "AllowRepositoryCheckout", "Allows to perform checkout from repository." );
	

	/**
	 * TOOLS is the only content-directory role that lists USE_RUNTIME_REVISION; it shares the
	 * repository checkout and content log purge operations with SCHEDULER.
	 */
	public static InstanceRole TOOLS
	= InstanceRole.add
	(
		"Tools",
		CONTENT_DIR,
		new Operation[]
		{
			InstanceOperation.ACCESS_CONTENT_STORE,
			USE_RUNTIME_REVISION,
			INITIALIZE_QUERY_SERVICE,
			RUNDOWN_STRING_DATA_STORE,
			InstanceOperation.EXTRACT_USER_PARAMTERS_FROM_QUESTION,
			ALLOW_REPOSITORY_CHECKOUT,
			CONTENT_LOG_FILES_PURGE
		}
	);

	/**
	 * SCHEDULER is the only role listing INITIALIZE_SCHEDULER and
	 * RELOAD_EXTERNALLY_MANAGED_SERVICES, and the only content-directory role that lists
	 * DOWNLOAD_LOGS.
	 */
	public static InstanceRole SCHEDULER
	= InstanceRole.add
	(
		"Scheduler",
		CONTENT_DIR,
		new Operation[]
		{
			DOWNLOAD_LOGS,
			InstanceOperation.ACCESS_CONTENT_STORE,
			RUNDOWN_STRING_DATA_STORE,
			INITIALIZE_SCHEDULER,
			INITIALIZE_QUERY_SERVICE,
			InstanceOperation.EXTRACT_USER_PARAMTERS_FROM_QUESTION,
			RELOAD_EXTERNALLY_MANAGED_SERVICES,
			ALLOW_REPOSITORY_CHECKOUT,
			CONTENT_LOG_FILES_PURGE
		}
	);

	/**
	 * The trailing comma after the last element is legal Java and adds no null entry, so the array
	 * holds six operations.
	 */
	public static InstanceRole WORKCLIENT
	= InstanceRole.add
	(
		"WorkClient",
		CONTENT_DIR,
		new Operation[]
		{
			InstanceOperation.ACCESS_CONTENT_STORE,
			ALLOW_NO_DEPLOYED_APPLICATIONS,
			WAIT_FOR_BOOTSTRAP_APPLICATION,
			RUNDOWN_STRING_DATA_STORE,
			DONT_ACQUIRE_APPLICATION_LOCK,
			InstanceOperation.EXTRACT_USER_PARAMTERS_FROM_QUESTION,
		}
	);



	/**
	 * Every operation listed here also appears in WORKCLIENT, but this role leaves out content
	 * store access, ALLOW_NO_DEPLOYED_APPLICATIONS and RUNDOWN_STRING_DATA_STORE.
	 */
	public static InstanceRole DEFAULTAPP
	= InstanceRole.add
	(
		"DefaultApp",
		CONTENT_DIR,
		new Operation[]
		{
			WAIT_FOR_BOOTSTRAP_APPLICATION,
			DONT_ACQUIRE_APPLICATION_LOCK,
			InstanceOperation.EXTRACT_USER_PARAMTERS_FROM_QUESTION,
		}
	);

	/**
	 * RUNTIME, QUERYWORKER and QUERYCOORDINATOR list INITIALIZE_PRODUCTION_SERVICES, which is
	 * package-private in InstanceOperation and reachable here because both classes share a
	 * package.
	 */
	public static InstanceRole RUNTIME
	= InstanceRole.add
	(
		"Runtime",
		RUNTIME_DIR,
		new Operation[]
		{
			USE_RUNTIME_REVISION,
			USE_REVISION_STATE,
			ADMIN_TEMPLATES_ARE_OPTIONAL,
			DOWNLOAD_LOGS,
			IGNORE_NO_DATA_ERROR,
			INITIALIZE_QUERY_SERVICE,
			InstanceOperation.INITIALIZE_PRODUCTION_SERVICES,
			InstanceOperation.DYNAMIC_CACHE_CREATION

		}
	);
	
	/**
	 * The smallest runtime-directory set: only the four revision, template and no-data operations
	 * that all four runtime-directory roles share.
	 */
	public static InstanceRole CONTROLLER
	= InstanceRole.add
	(
		"Controller",
		RUNTIME_DIR,
		new Operation[]
		{
			USE_RUNTIME_REVISION,
			USE_REVISION_STATE,
			ADMIN_TEMPLATES_ARE_OPTIONAL,
			IGNORE_NO_DATA_ERROR,

		}
	);
	/**
	 * Same operations as RUNTIME, except that it lists INITIALIZE_QUERY_WORKER where RUNTIME lists
	 * INITIALIZE_QUERY_SERVICE.
	 */
	public static InstanceRole QUERYWORKER
	= InstanceRole.add
	(
		"QueryWorker",
		RUNTIME_DIR,
		new Operation[]
		{
			USE_RUNTIME_REVISION,
			USE_REVISION_STATE,
			ADMIN_TEMPLATES_ARE_OPTIONAL,
			DOWNLOAD_LOGS,
			IGNORE_NO_DATA_ERROR,
			INITIALIZE_QUERY_WORKER,
			InstanceOperation.INITIALIZE_PRODUCTION_SERVICES,
			InstanceOperation.DYNAMIC_CACHE_CREATION

		}
	);
	/**
	 * Compared with RUNTIME it adds REGISTER_QUERY_WORKER and UDS_EXCERPT_ONLY and omits
	 * DYNAMIC_CACHE_CREATION.
	 */
	public static InstanceRole QUERYCOORDINATOR
	= InstanceRole.add(
		"QueryCoordinator",
		RUNTIME_DIR,
		new Operation[]
		{
			REGISTER_QUERY_WORKER,
			USE_RUNTIME_REVISION,
			USE_REVISION_STATE,
			ADMIN_TEMPLATES_ARE_OPTIONAL,
			DOWNLOAD_LOGS,
			IGNORE_NO_DATA_ERROR,
			UDS_EXCERPT_ONLY,
			INITIALIZE_QUERY_SERVICE,
			InstanceOperation.INITIALIZE_PRODUCTION_SERVICES

		}
	);

	/**
	 * Differs from WORKCLIENT by dropping DONT_ACQUIRE_APPLICATION_LOCK and adding
	 * DO_NOT_UPDATE_CENTRAL_STRING_DATA_STORE and COLLECTION_MAINT_WORK_CLIENT.
	 */
	public static InstanceRole COLLECTION_MAINT_WORKCLIENT
	= InstanceRole.add
	(
		"CollectionMaintWorkClient",
		CONTENT_DIR,
		new Operation[]
		{
			InstanceOperation.ACCESS_CONTENT_STORE,
			ALLOW_NO_DEPLOYED_APPLICATIONS,
			WAIT_FOR_BOOTSTRAP_APPLICATION,
			DO_NOT_UPDATE_CENTRAL_STRING_DATA_STORE,
			RUNDOWN_STRING_DATA_STORE,
			InstanceOperation.EXTRACT_USER_PARAMTERS_FROM_QUESTION,
			COLLECTION_MAINT_WORK_CLIENT
		}
	);

	public static InstanceRole add( String name, String directoryName, Operation[] allowedOperations )
	{
		// The cast needs the inherited add to return an InstanceRole, otherwise ClassCastException
		// is thrown before the directory is set.
		InstanceRole rc = (InstanceRole)add( InstanceRole.class, name, allowedOperations );
		rc.directoryName = directoryName;

		return rc;
	}


	public static InstanceRole decode( int id )
	{
		return (InstanceRole)decode( InstanceRole.class, id );
	}

	public static InstanceRole decode( String name )
	{
		return (InstanceRole)decode( InstanceRole.class, name );
	}

	public boolean isOperationAllowed( InstanceRoleOperation operation )
	{
		// The cast to IQEnum selects the inherited overload; without it the call would resolve to
		// this same method and recurse until the stack overflows.
		return isOperationAllowed( (IQEnum)operation );
	}

	public static HashMap getAllowedOperations()
	{
		return getAllowedOperations( InstanceRole.class, InstanceRoleOperation.class );
	}

	public static List getInstances()
	{
		return getInstances( InstanceRole.class );
	}

	/**
	 * Returns CONTENT_DIR or RUNTIME_DIR for the roles declared here, exactly as passed to add.
	 */
	public String getDirectory()
	{
		return directoryName;
	}

	public static void main( String[] args )
	{
		// Both TOOLS and RUNTIME list USE_RUNTIME_REVISION in their operation arrays.
		System.out.println( "Scheduler.isOperationAllowed( USE_RUNTIME_REVISION ) = " + TOOLS.isOperationAllowed( USE_RUNTIME_REVISION ) );
		System.out.println( "Runtime.isOperationAllowed( USE_RUNTIME_REVISION ) = " + RUNTIME.isOperationAllowed( USE_RUNTIME_REVISION ) );

		System.out.println( getAllowedOperations( InstanceRole.class, InstanceRoleOperation.class ) );
	}
}
