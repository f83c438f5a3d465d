/*
 * Defines the log messages and events of the com.renrevia.infra module as static final constants,
 * and gives each one a pair of static methods that write it. Each message method has two forms:
 * one takes a LogWriter, and the other looks one up through Execution.context().log() and
 * delegates to the first. Event methods work the same way with an EventManager. Definitions built
 * with EventHelper.create are opened through start methods, and those built with createAtomic are
 * written through record methods. A few record methods also build an exception from the recorded
 * event and return it to the caller. endEvent passes a started instance back to a manager's end.
 */
package com.renrevia.infra;

import com.renrevia.event.EventConstants;
import com.renrevia.event.EventDefinition;
import com.renrevia.event.EventHelper;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.WorkspaceConfig;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageConstants;
import com.renrevia.log.MessageDefinition;
import com.renrevia.versioncontrol.WorkspaceInfo;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Holds every message and event definition for the com.renrevia.infra module, plus thin static
 * helpers that write them. All definitions are built once, in source order, when the class
 * initializes. An exception thrown by any create call aborts initialization, and every later use
 * of the class then fails with NoClassDefFoundError.
 */
@CodeRevision("$Id: InfraLogEvents.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public class InfraLogEvents implements MessageConstants, EventConstants
{
    private static final String __ident = "$Revision: 42648 $";

    /**
     * Module name passed as the first argument to every MessageDefinition.create and EventHelper
     * call in this class, including the message nested inside each event definition.
     */
    private static final String INFRASTRUCTURE_MODULE = "com.renrevia.infra";
    /**
     * Every MessageDefinition here, standalone or nested in an event, names this same bundle, so
     * changing it moves the whole module's messages at once.
     */
    private static final String BUNDLE_NAME = "infralogevents";

    /**
     * Each message definition passes the module, a key string, the bundle and three ints. The key
     * is typed separately from the field name. They match for every definition here, but renaming
     * a field alone leaves the key unchanged. logSwitchingLogStore writes this message with an
     * empty argument array.
     */
    public static final MessageDefinition SWITCHING_LOG_STORE =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "SWITCHING_LOG_STORE",
            BUNDLE_NAME,
            3,
            0,
            0);

    /**
     * Same shape as SWITCHING_LOG_STORE and differs only in its key. logSwitchingLogWriter writes
     * it with an empty argument array.
     */
    public static final MessageDefinition SWITCHING_LOG_WRITER =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "SWITCHING_LOG_WRITER",
            BUNDLE_NAME,
            3,
            0,
            0);

    /**
     * logEmptyDirListing supplies one value, the absolute path string, as the only message
     * argument.
     */
    public static final MessageDefinition EMPTY_DIR_LISTING =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "EMPTY_DIR_LISTING",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Takes the same single path string as EMPTY_DIR_LISTING through logUnableToObtainDirListing.
     * The two differ only in their key.
     */
    public static final MessageDefinition UNABLE_TO_OBTAIN_DIR_LISTING =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "UNABLE_TO_OBTAIN_DIR_LISTING",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * logRevisionRedeployedApplication supplies two values in this order: an Application object,
     * then its UUID.
     */
    public static final MessageDefinition REVISION_REDEPLOYED_APPLICATION =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "REVISION_REDEPLOYED_APPLICATION",
            BUNDLE_NAME,
            3,
            2,
            0);

    /**
     * Has no arguments. logTransportNoApplication writes it with an empty array.
     */
    public static final MessageDefinition TRANSPORT_NO_APPLICATION =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "TRANSPORT_NO_APPLICATION",
            BUNDLE_NAME,
            3,
            0,
            0);

    /**
     * Its single argument is an arbitrary string, which logInvokingGc passes through unchanged.
     */
    public static final MessageDefinition INVOKING_GC =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "INVOKING_GC",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Takes two arguments: the application as a plain String, then its UUID.
     * REVISION_REDEPLOYED_APPLICATION takes the Application object instead.
     */
    public static final MessageDefinition NO_DEPLOYED_BOOTSTRAP_TRANSPORT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "NO_DEPLOYED_BOOTSTRAP_TRANSPORT",
            BUNDLE_NAME,
            3,
            2,
            0);

    /**
     * APPLICATION_TRANSPORT_COUNT, IMPORTED_SERVICES_COUNT and BOOTSTRAP_SERVICES_COUNT each carry
     * one int. Each writer boxes that int to Integer before it goes into the argument array.
     */
    public static final MessageDefinition APPLICATION_TRANSPORT_COUNT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "APPLICATION_TRANSPORT_COUNT",
            BUNDLE_NAME,
            3,
            1,
            0);

    public static final MessageDefinition IMPORTED_SERVICES_COUNT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "IMPORTED_SERVICES_COUNT",
            BUNDLE_NAME,
            3,
            1,
            0);

    public static final MessageDefinition BOOTSTRAP_SERVICES_COUNT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "BOOTSTRAP_SERVICES_COUNT",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * APPLICATION_IMPORTED_TRANSPORT and APPLICATION_TRANSPORT_NAME each take a single transport
     * name string.
     */
    public static final MessageDefinition APPLICATION_IMPORTED_TRANSPORT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "APPLICATION_IMPORTED_TRANSPORT",
            BUNDLE_NAME,
            3,
            1,
            0);

    public static final MessageDefinition APPLICATION_TRANSPORT_NAME =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "APPLICATION_TRANSPORT_NAME",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Takes the thread name as a String, not a Thread object. The caller must read the name
     * itself.
     */
    public static final MessageDefinition REDEPLOYING_ON_THREAD =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "REDEPLOYING_ON_THREAD",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Takes the language as one string. BOOTSTRAP_TRANSPORT and PRINT_TRANSPORT_KEY below also
     * take one string each.
     */
    public static final MessageDefinition DEFAULT_LANGUAGE =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "DEFAULT_LANGUAGE",
            BUNDLE_NAME,
            3,
            1,
            0);

    public static final MessageDefinition BOOTSTRAP_TRANSPORT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "BOOTSTRAP_TRANSPORT",
            BUNDLE_NAME,
            3,
            1,
            0);

    public static final MessageDefinition PRINT_TRANSPORT_KEY =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "PRINT_TRANSPORT_KEY",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * ADDING_SERVICE, SERVICE_REMOVED, REGISTERING_SERVICE and REREGISTERING_SERVICE each take
     * only the service name string, so their key is the only thing that tells them apart.
     */
    public static final MessageDefinition ADDING_SERVICE =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "ADDING_SERVICE",
            BUNDLE_NAME,
            3,
            1,
            0);

    public static final MessageDefinition SERVICE_REMOVED =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "SERVICE_REMOVED",
            BUNDLE_NAME,
            3,
            1,
            0);

    public static final MessageDefinition REGISTERING_SERVICE =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "REGISTERING_SERVICE",
            BUNDLE_NAME,
            3,
            1,
            0);

    public static final MessageDefinition REREGISTERING_SERVICE =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "REREGISTERING_SERVICE",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Passes 4 as its fourth int where most messages here pass 3. APPLICATION_KEY_DESC,
     * DISPLAY_IMPORTED_SERVICES_MAP, APP_SERVICE_RMD_MAP and APP_SERVICE_RMD_ENTRY do the same.
     * Its single argument is the application name.
     */
    public static final MessageDefinition CREATING_SERVICE_MAP =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "CREATING_SERVICE_MAP",
            BUNDLE_NAME,
            4,
            1,
            0);

    /**
     * The key string, the field name and both logRedeployingApplictionNewContext methods share
     * this exact spelling. Rename them together so they stay linked. The single argument is an
     * ArchExecution object.
     */
    public static final MessageDefinition REDEPLOYING_APPLICTION_NEW_CONTEXT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "REDEPLOYING_APPLICTION_NEW_CONTEXT",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Its argument is the WeakReference object itself, not the object it refers to.
     */
    public static final MessageDefinition REMOVED_WEAK_REFERENCE =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "REMOVED_WEAK_REFERENCE",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Takes an untyped Object, so the writer accepts any value as the execution context.
     */
    public static final MessageDefinition REMOVED_EXECUTION_CONTEXT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "REMOVED_EXECUTION_CONTEXT",
            BUNDLE_NAME,
            3,
            1,
            0);

    public static final MessageDefinition DEPLOYING_APPLICATION_NAME =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "DEPLOYING_APPLICATION_NAME",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Its writers pass a WorkspaceConfig object. DISPLAY_WORKSPACE_INFO below takes a
     * WorkspaceInfo instead, so rely on the declared parameter types when calling either one.
     */
    public static final MessageDefinition DISPLAY_WORKSPACE_CONFIG =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "DISPLAY_WORKSPACE_CONFIG",
            BUNDLE_NAME,
            3,
            1,
            0);

    public static final MessageDefinition DISPLAY_WORKSPACE_INFO =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "DISPLAY_WORKSPACE_INFO",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Logs a whole EventInstance as its one argument.
     */
    public static final MessageDefinition REDEPLOYING_CURRENT_EVENT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "REDEPLOYING_CURRENT_EVENT",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * LIST_IMPORTED_SERVICES passes a raw Set, and DISPLAY_IMPORTED_SERVICES_MAP passes a raw Map.
     * Each collection is handed over as a single argument, not element by element.
     */
    public static final MessageDefinition LIST_IMPORTED_SERVICES =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "LIST_IMPORTED_SERVICES",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Takes two strings: service name first, then state, in the order logServiceIsAlive builds
     * them.
     */
    public static final MessageDefinition SERVICE_IS_ALIVE =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "SERVICE_IS_ALIVE",
            BUNDLE_NAME,
            3,
            2,
            0);

    /**
     * Takes two strings in order: the application key, then its description.
     */
    public static final MessageDefinition APPLICATION_KEY_DESC =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "APPLICATION_KEY_DESC",
            BUNDLE_NAME,
            4,
            2,
            0);

    public static final MessageDefinition DISPLAY_IMPORTED_SERVICES_MAP =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "DISPLAY_IMPORTED_SERVICES_MAP",
            BUNDLE_NAME,
            4,
            1,
            0);

    /**
     * Takes the configuration class name as a String, not a Class object.
     */
    public static final MessageDefinition BAD_CONFIGURATION_CLASS =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "BAD_CONFIGURATION_CLASS",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * NULL_APPLICATION_IMPORTED_TRANSPORT, NULL_APPLICATION_TRANSPORT and NULL_BOOTSTRAP_TRANSPORT
     * take no arguments and differ only in their key.
     */
    public static final MessageDefinition NULL_APPLICATION_IMPORTED_TRANSPORT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "NULL_APPLICATION_IMPORTED_TRANSPORT",
            BUNDLE_NAME,
            3,
            0,
            0);

    public static final MessageDefinition NULL_APPLICATION_TRANSPORT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "NULL_APPLICATION_TRANSPORT",
            BUNDLE_NAME,
            3,
            0,
            0);

    public static final MessageDefinition NULL_BOOTSTRAP_TRANSPORT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "NULL_BOOTSTRAP_TRANSPORT",
            BUNDLE_NAME,
            3,
            0,
            0);

    /**
     * INSTANCE_STARTED and INSTANCE_SHUTTING_DOWN are plain messages with no arguments. They are
     * separate from the START_INSTANCE and INSTANCE_EVENT event definitions further down.
     */
    public static final MessageDefinition INSTANCE_STARTED =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "INSTANCE_STARTED",
            BUNDLE_NAME,
            3,
            0,
            0);

    public static final MessageDefinition INSTANCE_SHUTTING_DOWN =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "INSTANCE_SHUTTING_DOWN",
            BUNDLE_NAME,
            3,
            0,
            0);

    /**
     * Takes a raw Map as one argument.
     */
    public static final MessageDefinition DISPLAY_TRANSPORT_NAME_MAP =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "DISPLAY_TRANSPORT_NAME_MAP",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Takes the configuration store path as a String.
     */
    public static final MessageDefinition CONFIG_STORE_PATH =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "CONFIG_STORE_PATH",
            BUNDLE_NAME,
            3,
            1,
            0);

    /**
     * Takes the Application object first, then the transport name string.
     */
    public static final MessageDefinition DEPLOYING_APP =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "DEPLOYING_APP",
            BUNDLE_NAME,
            3,
            2,
            0);

    /**
     * Both values are strings here: the application name, then the transport name. DEPLOYING_APP
     * takes the Application object instead.
     */
    public static final MessageDefinition IMPORTING_APP_ON_TRANSPORT =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "IMPORTING_APP_ON_TRANSPORT",
            BUNDLE_NAME,
            3,
            2,
            0);

    /**
     * Takes three arguments in order: the boxed entry index, the entry name and a Boolean
     * directory flag. For example, entry 0 named "logs" that is a directory is written as {Integer
     * 0, "logs", Boolean.TRUE}.
     */
    public static final MessageDefinition DIR_LISTING_ENTRY =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "DIR_LISTING_ENTRY",
            BUNDLE_NAME,
            3,
            3,
            0);

    /**
     * Carries one int count, which logAppServiceRmdMap boxes to Integer.
     */
    public static final MessageDefinition APP_SERVICE_RMD_MAP =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "APP_SERVICE_RMD_MAP",
            BUNDLE_NAME,
            4,
            1,
            0);

    /**
     * Written per entry with the service name and then the rMD string.
     */
    public static final MessageDefinition APP_SERVICE_RMD_ENTRY =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "APP_SERVICE_RMD_ENTRY",
            BUNDLE_NAME,
            4,
            2,
            0);

    /**
     * Takes the Application object first, then the severity string.
     */
    public static final MessageDefinition APP_LOG_SEVERITY =
        MessageDefinition.create(INFRASTRUCTURE_MODULE,
            "APP_LOG_SEVERITY",
            BUNDLE_NAME,
            3,
            2,
            0);

    /**
     * Each event definition nests a MessageDefinition with the same module, key and bundle. The
     * String array names the event parameters, and startInstanceEvent fills its Object array in
     * exactly this order: name, mode, environment, UUID, release, build. Reordering one side
     * without the other puts values under the wrong names.
     */
    public static final EventDefinition INSTANCE_EVENT =
        EventHelper.create(INFRASTRUCTURE_MODULE,
            "INSTANCE_EVENT",
            0,
            new String[] {"InstanceName", "InstanceMode", "InstanceEnvironment", "InstanceUUID", "Release", "Build"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "INSTANCE_EVENT",
                BUNDLE_NAME,
                3,
                6,
                8));

    /**
     * Has the same first four parameters as INSTANCE_EVENT, without release and build.
     * startStartInstance opens it.
     */
    public static final EventDefinition START_INSTANCE =
        EventHelper.create(INFRASTRUCTURE_MODULE,
            "START_INSTANCE",
            0,
            new String[] {"InstanceName", "InstanceMode", "InstanceEnvironment", "InstanceUUID"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "START_INSTANCE",
                BUNDLE_NAME,
                3,
                4,
                8));

    /**
     * Takes the parent thread's name, then the new thread's name, both as strings.
     */
    public static final EventDefinition UNMANAGED_THREAD_START =
        EventHelper.create(INFRASTRUCTURE_MODULE,
            "UNMANAGED_THREAD_START",
            0,
            new String[] {"ParentThreadName", "NewThreadName"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "UNMANAGED_THREAD_START",
                BUNDLE_NAME,
                3,
                2,
                8));

    /**
     * Built with createAtomic, which takes one more int than create. In this class every
     * createAtomic definition is written through a record method, and every create definition is
     * opened through a start method. The name array is empty, and recordJmxDisabled passes an
     * empty Object array to match.
     */
    public static final EventDefinition JMX_DISABLED =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "JMX_DISABLED",
            0,
            0,
            new String[] {},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "JMX_DISABLED",
                BUNDLE_NAME,
                3,
                0,
                8));

    /**
     * Has one FileSystem parameter. recordDiskFull passes that string as given.
     */
    public static final EventDefinition DISK_FULL =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "DISK_FULL",
            4,
            0,
            new String[] {"FileSystem"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "DISK_FULL",
                BUNDLE_NAME,
                3,
                1,
                8));

    /**
     * requiredSpace and availableSpace arrive as long values and are boxed to Long. For example,
     * 500 bytes required and 120 available are recorded as {fileSystem, Long 500, Long 120}.
     */
    public static final EventDefinition INSUFFICIENT_DISK_SPACE =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "INSUFFICIENT_DISK_SPACE",
            4,
            0,
            new String[] {"FileSystem", "requiredSpace", "availableSpace"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "INSUFFICIENT_DISK_SPACE",
                BUNDLE_NAME,
                3,
                3,
                8));

    /**
     * APP_QUERY_WORKER_NOT_AVAILABLE and APP_QUERY_SERVICE_NOT_AVAILABLE have no parameters and
     * differ from each other only in their key.
     */
    public static final EventDefinition APP_QUERY_WORKER_NOT_AVAILABLE =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "APP_QUERY_WORKER_NOT_AVAILABLE",
            1,
            0,
            new String[] {},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "APP_QUERY_WORKER_NOT_AVAILABLE",
                BUNDLE_NAME,
                3,
                0,
                8));

    public static final EventDefinition APP_QUERY_SERVICE_NOT_AVAILABLE =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "APP_QUERY_SERVICE_NOT_AVAILABLE",
            1,
            0,
            new String[] {},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "APP_QUERY_SERVICE_NOT_AVAILABLE",
                BUNDLE_NAME,
                3,
                0,
                8));

    /**
     * Opened through startInitializingRuntimeServices, with the application as a String.
     */
    public static final EventDefinition INITIALIZING_RUNTIME_SERVICES =
        EventHelper.create(INFRASTRUCTURE_MODULE,
            "INITIALIZING_RUNTIME_SERVICES",
            0,
            new String[] {"Application"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "INITIALIZING_RUNTIME_SERVICES",
                BUNDLE_NAME,
                3,
                1,
                8));

    /**
     * Names two parameters, but recordInstanceStartupFailed records three values: instance, cause
     * and rootCause. rootCause is null unless one of the four-argument overloads is used.
     */
    public static final EventDefinition INSTANCE_STARTUP_FAILED =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "INSTANCE_STARTUP_FAILED",
            4,
            0,
            new String[] {"Instance", "Cause"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "INSTANCE_STARTUP_FAILED",
                BUNDLE_NAME,
                3,
                2,
                8));

    static {
        // Runs during class initialization, right after INSTANCE_STARTUP_FAILED is built. It hands
        // EventHelper the same fully qualified name that recordInstanceStartupFailed later passes
        // to EventHelper.createException, and its return value is not kept.
        EventHelper.getClass("com.renrevia.infra.InstanceStartupException");
    }

    /**
     * The nested message passes 1 as its fourth int where the other event messages pass 3. The
     * name array lists six parameters, while recordCreateTempFileException records seven values,
     * ending with cause and then rootCause.
     */
    public static final EventDefinition CREATE_TEMP_FILE_EXCEPTION =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "CREATE_TEMP_FILE_EXCEPTION",
            0,
            0,
            new String[] {"Prefix", "Suffix", "TempDirectoryAbsolutePath", "TempDirectoryExists", "TempDirectoryIsADirectory", "Cause"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "CREATE_TEMP_FILE_EXCEPTION",
                BUNDLE_NAME,
                1,
                6,
                8));

    static {
        // Looks up, during class initialization, the exception class name that
        // recordCreateTempFileException and recordRevisionStateReadFailed pass to
        // EventHelper.createException.
        EventHelper.getClass("com.renrevia.infra.RenreviaRuntimeException");
    }

    /**
     * Has one AbsolutePath string parameter and is recorded, not started.
     */
    public static final EventDefinition DIR_LISTING =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "DIR_LISTING",
            0,
            0,
            new String[] {"AbsolutePath"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "DIR_LISTING",
                BUNDLE_NAME,
                3,
                1,
                8));

    /**
     * Takes only the service name.
     */
    public static final EventDefinition TRACKED_SERVICE_SHUTDOWN =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "TRACKED_SERVICE_SHUTDOWN",
            0,
            0,
            new String[] {"ServiceName"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "TRACKED_SERVICE_SHUTDOWN",
                BUNDLE_NAME,
                3,
                1,
                8));

    /**
     * Takes the service name, then the state. It has the same two values as the SERVICE_IS_ALIVE
     * message but is recorded as an event.
     */
    public static final EventDefinition TRACKED_SERVICE_ALIVE =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "TRACKED_SERVICE_ALIVE",
            0,
            0,
            new String[] {"ServiceName", "State"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "TRACKED_SERVICE_ALIVE",
                BUNDLE_NAME,
                3,
                2,
                8));

    static {
        // Looks up the same exception class name as the block after CREATE_TEMP_FILE_EXCEPTION,
        // again as part of class initialization.
        EventHelper.getClass("com.renrevia.infra.RenreviaRuntimeException");
    }

    /**
     * Opened with a single AppString value.
     */
    public static final EventDefinition INITIALIZING_PRODUCTION_SERVICES =
        EventHelper.create(INFRASTRUCTURE_MODULE,
            "INITIALIZING_PRODUCTION_SERVICES",
            0,
            new String[] {"AppString"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "INITIALIZING_PRODUCTION_SERVICES",
                BUNDLE_NAME,
                3,
                1,
                8));

    /**
     * AppRevision arrives as an int, and recordApplicationAlreadyDeployed boxes it to Integer. For
     * app "billing" at revision 7 the recorded values are {"billing", Integer 7}.
     */
    public static final EventDefinition APPLICATION_ALREADY_DEPLOYED =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "APPLICATION_ALREADY_DEPLOYED",
            0,
            0,
            new String[] {"AppName", "AppRevision"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "APPLICATION_ALREADY_DEPLOYED",
                BUNDLE_NAME,
                3,
                2,
                8));

    /**
     * DEPLOYING_APPLICATION and UNDEPLOYING_APPLICATION have the same parameters, an application
     * string and then a UUID, and both are opened by start methods.
     */
    public static final EventDefinition DEPLOYING_APPLICATION =
        EventHelper.create(INFRASTRUCTURE_MODULE,
            "DEPLOYING_APPLICATION",
            0,
            new String[] {"Application", "ApplicationUUID"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "DEPLOYING_APPLICATION",
                BUNDLE_NAME,
                3,
                2,
                8));

    /**
     * Recorded with the application as a String.
     */
    public static final EventDefinition SKIPPED_INITIALIZING_PRODUCTION_SERVICES =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "SKIPPED_INITIALIZING_PRODUCTION_SERVICES",
            0,
            0,
            new String[] {"Application"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "SKIPPED_INITIALIZING_PRODUCTION_SERVICES",
                BUNDLE_NAME,
                3,
                1,
                8));

    public static final EventDefinition UNDEPLOYING_APPLICATION =
        EventHelper.create(INFRASTRUCTURE_MODULE,
            "UNDEPLOYING_APPLICATION",
            0,
            new String[] {"Application", "ApplicationUUID"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "UNDEPLOYING_APPLICATION",
                BUNDLE_NAME,
                3,
                2,
                8));

    /**
     * Takes the Application object, not a name, plus an int revision that is boxed to Integer.
     */
    public static final EventDefinition REVISION_REDEPLOYING_APPLICATION =
        EventHelper.create(INFRASTRUCTURE_MODULE,
            "REVISION_REDEPLOYING_APPLICATION",
            0,
            new String[] {"Application", "Revision"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "REVISION_REDEPLOYING_APPLICATION",
                BUNDLE_NAME,
                3,
                2,
                8));

    /**
     * DEPLOYING_APPLICATION_RAW and REDEPLOYING_APPLICATION have the same three parameters.
     * ForceDeploy is a Boolean object, so a caller may pass null as well as TRUE or FALSE.
     */
    public static final EventDefinition DEPLOYING_APPLICATION_RAW =
        EventHelper.create(INFRASTRUCTURE_MODULE,
            "DEPLOYING_APPLICATION_RAW",
            0,
            new String[] {"Application", "Revision", "ForceDeploy"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "DEPLOYING_APPLICATION_RAW",
                BUNDLE_NAME,
                3,
                3,
                8));

    public static final EventDefinition REDEPLOYING_APPLICATION =
        EventHelper.create(INFRASTRUCTURE_MODULE,
            "REDEPLOYING_APPLICATION",
            0,
            new String[] {"Application", "Revision", "ForceDeploy"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "REDEPLOYING_APPLICATION",
                BUNDLE_NAME,
                3,
                3,
                8));

    /**
     * Like INSTANCE_STARTUP_FAILED, it names two parameters while its record method stores three,
     * ending with rootCause.
     */
    public static final EventDefinition REVISION_STATE_READ_FAILED =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "REVISION_STATE_READ_FAILED",
            4,
            0,
            new String[] {"ApplicationName", "Cause"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "REVISION_STATE_READ_FAILED",
                BUNDLE_NAME,
                3,
                2,
                8));

    /**
     * Has one string parameter that recordGcComplete passes unchanged. The INVOKING_GC message
     * also takes a single string.
     */
    public static final EventDefinition GC_COMPLETE =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "GC_COMPLETE",
            0,
            0,
            new String[] {"SomeArgument"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "GC_COMPLETE",
                BUNDLE_NAME,
                3,
                1,
                8));

    /**
     * Recorded with the instance name string.
     */
    public static final EventDefinition NO_APPLICATIONS_DEPLOYED =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "NO_APPLICATIONS_DEPLOYED",
            4,
            0,
            new String[] {"InstanceName"},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "NO_APPLICATIONS_DEPLOYED",
                BUNDLE_NAME,
                3,
                1,
                8));

    /**
     * Has no parameters. recordWorkspaceInfoNotConfigured passes an empty array.
     */
    public static final EventDefinition WORKSPACE_INFO_NOT_CONFIGURED =
        EventHelper.createAtomic(INFRASTRUCTURE_MODULE,
            "WORKSPACE_INFO_NOT_CONFIGURED",
            4,
            0,
            new String[] {},
            MessageDefinition.create(INFRASTRUCTURE_MODULE,
                "WORKSPACE_INFO_NOT_CONFIGURED",
                BUNDLE_NAME,
                3,
                0,
                8));

    /**
     * Looks up the LogWriter through Execution.context().log() on every call and delegates. The
     * message therefore goes to whichever writer the current context holds at that moment.
     */
    public static final void logSwitchingLogStore()
    {
        LogWriter log = Execution.context().log();
        logSwitchingLogStore(log);
    }

    /**
     * shouldWrite runs first, so the argument array is only built when the writer accepts this
     * message. forceWrite is called only after that check returns true. A null log throws
     * NullPointerException here.
     */
    public static final void logSwitchingLogStore(LogWriter log)
    {
        if(log.shouldWrite(SWITCHING_LOG_STORE))
            log.forceWrite(SWITCHING_LOG_STORE, new Object[] {});
    }

    /**
     * Uses the same lookup-then-delegate pattern as logSwitchingLogStore.
     */
    public static final void logSwitchingLogWriter()
    {
        LogWriter log = Execution.context().log();
        logSwitchingLogWriter(log);
    }

    /**
     * Writes with an empty argument array, and only when shouldWrite accepts SWITCHING_LOG_WRITER.
     */
    public static final void logSwitchingLogWriter(LogWriter log)
    {
        if(log.shouldWrite(SWITCHING_LOG_WRITER))
            log.forceWrite(SWITCHING_LOG_WRITER, new Object[] {});
    }

    /**
     * Delegates with the context's writer, passing the path through unchanged.
     */
    public static final void logEmptyDirListing(String absolutePath)
    {
        LogWriter log = Execution.context().log();
        logEmptyDirListing(log, absolutePath);
    }

    /**
     * The path is wrapped in a one-element array only inside the shouldWrite branch, so a rejected
     * message allocates nothing.
     */
    public static final void logEmptyDirListing(LogWriter log, String absolutePath)
    {
        if(log.shouldWrite(EMPTY_DIR_LISTING))
            log.forceWrite(EMPTY_DIR_LISTING, new Object[] {absolutePath});
    }

    public static final void logUnableToObtainDirListing(String absolutePath)
    {
        LogWriter log = Execution.context().log();
        logUnableToObtainDirListing(log, absolutePath);
    }

    /**
     * Same guard as logEmptyDirListing but with the UNABLE_TO_OBTAIN_DIR_LISTING definition.
     */
    public static final void logUnableToObtainDirListing(LogWriter log, String absolutePath)
    {
        if(log.shouldWrite(UNABLE_TO_OBTAIN_DIR_LISTING))
            log.forceWrite(UNABLE_TO_OBTAIN_DIR_LISTING, new Object[] {absolutePath});
    }

    public static final void logRevisionRedeployedApplication(Application application, UUID applicationUUID)
    {
        LogWriter log = Execution.context().log();
        logRevisionRedeployedApplication(log, application, applicationUUID);
    }

    /**
     * Puts the Application object first and the UUID second, matching the order the other
     * two-value helpers here use.
     */
    public static final void logRevisionRedeployedApplication(LogWriter log, Application application, UUID applicationUUID)
    {
        if(log.shouldWrite(REVISION_REDEPLOYED_APPLICATION))
            log.forceWrite(REVISION_REDEPLOYED_APPLICATION, new Object[] {application, applicationUUID});
    }

    public static final void logTransportNoApplication()
    {
        LogWriter log = Execution.context().log();
        logTransportNoApplication(log);
    }

    /**
     * Writes TRANSPORT_NO_APPLICATION with no values.
     */
    public static final void logTransportNoApplication(LogWriter log)
    {
        if(log.shouldWrite(TRANSPORT_NO_APPLICATION))
            log.forceWrite(TRANSPORT_NO_APPLICATION, new Object[] {});
    }

    public static final void logInvokingGc(String someArgument)
    {
        LogWriter log = Execution.context().log();
        logInvokingGc(log, someArgument);
    }

    /**
     * Passes someArgument as the single array element. A null string is placed in the array as
     * null.
     */
    public static final void logInvokingGc(LogWriter log, String someArgument)
    {
        if(log.shouldWrite(INVOKING_GC))
            log.forceWrite(INVOKING_GC, new Object[] {someArgument});
    }

    public static final void logNoDeployedBootstrapTransport(String application, UUID applicationUUID)
    {
        LogWriter log = Execution.context().log();
        logNoDeployedBootstrapTransport(log, application, applicationUUID);
    }

    /**
     * Here the application is a String, unlike logRevisionRedeployedApplication, which takes the
     * Application object.
     */
    public static final void logNoDeployedBootstrapTransport(LogWriter log, String application, UUID applicationUUID)
    {
        if(log.shouldWrite(NO_DEPLOYED_BOOTSTRAP_TRANSPORT))
            log.forceWrite(NO_DEPLOYED_BOOTSTRAP_TRANSPORT, new Object[] {application, applicationUUID});
    }

    public static final void logApplicationTransportCount(int applicationTransportCount)
    {
        LogWriter log = Execution.context().log();
        logApplicationTransportCount(log, applicationTransportCount);
    }

    /**
     * The int is boxed only inside the shouldWrite branch, so a rejected message creates no
     * Integer. A count of 3 is written as {Integer 3}.
     */
    public static final void logApplicationTransportCount(LogWriter log, int applicationTransportCount)
    {
        if(log.shouldWrite(APPLICATION_TRANSPORT_COUNT))
            log.forceWrite(APPLICATION_TRANSPORT_COUNT, new Object[] {new Integer(applicationTransportCount)});
    }

    public static final void logImportedServicesCount(int importedServicesCount)
    {
        LogWriter log = Execution.context().log();
        logImportedServicesCount(log, importedServicesCount);
    }

    /**
     * Boxes the count in the same way as logApplicationTransportCount.
     */
    public static final void logImportedServicesCount(LogWriter log, int importedServicesCount)
    {
        if(log.shouldWrite(IMPORTED_SERVICES_COUNT))
            log.forceWrite(IMPORTED_SERVICES_COUNT, new Object[] {new Integer(importedServicesCount)});
    }

    public static final void logBootstrapServicesCount(int bootstrapServicesCount)
    {
        LogWriter log = Execution.context().log();
        logBootstrapServicesCount(log, bootstrapServicesCount);
    }

    /**
     * Boxes the count in the same way as the other two count helpers.
     */
    public static final void logBootstrapServicesCount(LogWriter log, int bootstrapServicesCount)
    {
        if(log.shouldWrite(BOOTSTRAP_SERVICES_COUNT))
            log.forceWrite(BOOTSTRAP_SERVICES_COUNT, new Object[] {new Integer(bootstrapServicesCount)});
    }

    public static final void logApplicationImportedTransport(String importedTransportName)
    {
        LogWriter log = Execution.context().log();
        logApplicationImportedTransport(log, importedTransportName);
    }

    /**
     * Writes the imported transport name as the only value.
     */
    public static final void logApplicationImportedTransport(LogWriter log, String importedTransportName)
    {
        if(log.shouldWrite(APPLICATION_IMPORTED_TRANSPORT))
            log.forceWrite(APPLICATION_IMPORTED_TRANSPORT, new Object[] {importedTransportName});
    }

    public static final void logApplicationTransportName(String applicationTransportName)
    {
        LogWriter log = Execution.context().log();
        logApplicationTransportName(log, applicationTransportName);
    }

    /**
     * Writes the application transport name as the only value.
     */
    public static final void logApplicationTransportName(LogWriter log, String applicationTransportName)
    {
        if(log.shouldWrite(APPLICATION_TRANSPORT_NAME))
            log.forceWrite(APPLICATION_TRANSPORT_NAME, new Object[] {applicationTransportName});
    }

    public static final void logRedeployingOnThread(String threadName)
    {
        LogWriter log = Execution.context().log();
        logRedeployingOnThread(log, threadName);
    }

    /**
     * Writes the thread name string handed in by the caller.
     */
    public static final void logRedeployingOnThread(LogWriter log, String threadName)
    {
        if(log.shouldWrite(REDEPLOYING_ON_THREAD))
            log.forceWrite(REDEPLOYING_ON_THREAD, new Object[] {threadName});
    }

    public static final void logDefaultLanguage(String defaultLanguage)
    {
        LogWriter log = Execution.context().log();
        logDefaultLanguage(log, defaultLanguage);
    }

    /**
     * Writes the language string as the only value.
     */
    public static final void logDefaultLanguage(LogWriter log, String defaultLanguage)
    {
        if(log.shouldWrite(DEFAULT_LANGUAGE))
            log.forceWrite(DEFAULT_LANGUAGE, new Object[] {defaultLanguage});
    }

    public static final void logBootstrapTransport(String bootstrapTransport)
    {
        LogWriter log = Execution.context().log();
        logBootstrapTransport(log, bootstrapTransport);
    }

    public static final void logBootstrapTransport(LogWriter log, String bootstrapTransport)
    {
        if(log.shouldWrite(BOOTSTRAP_TRANSPORT))
            log.forceWrite(BOOTSTRAP_TRANSPORT, new Object[] {bootstrapTransport});
    }

    public static final void logPrintTransportKey(String transportKey)
    {
        LogWriter log = Execution.context().log();
        logPrintTransportKey(log, transportKey);
    }

    /**
     * Writes the transport key string as the only value.
     */
    public static final void logPrintTransportKey(LogWriter log, String transportKey)
    {
        if(log.shouldWrite(PRINT_TRANSPORT_KEY))
            log.forceWrite(PRINT_TRANSPORT_KEY, new Object[] {transportKey});
    }

    public static final void logAddingService(String serviceName)
    {
        LogWriter log = Execution.context().log();
        logAddingService(log, serviceName);
    }

    /**
     * The four service-name helpers that follow differ only in the definition they check and
     * write.
     */
    public static final void logAddingService(LogWriter log, String serviceName)
    {
        if(log.shouldWrite(ADDING_SERVICE))
            log.forceWrite(ADDING_SERVICE, new Object[] {serviceName});
    }

    public static final void logServiceRemoved(String serviceName)
    {
        LogWriter log = Execution.context().log();
        logServiceRemoved(log, serviceName);
    }

    public static final void logServiceRemoved(LogWriter log, String serviceName)
    {
        if(log.shouldWrite(SERVICE_REMOVED))
            log.forceWrite(SERVICE_REMOVED, new Object[] {serviceName});
    }

    public static final void logRegisteringService(String serviceName)
    {
        LogWriter log = Execution.context().log();
        logRegisteringService(log, serviceName);
    }

    public static final void logRegisteringService(LogWriter log, String serviceName)
    {
        if(log.shouldWrite(REGISTERING_SERVICE))
            log.forceWrite(REGISTERING_SERVICE, new Object[] {serviceName});
    }

    public static final void logReregisteringService(String serviceName)
    {
        LogWriter log = Execution.context().log();
        logReregisteringService(log, serviceName);
    }

    public static final void logReregisteringService(LogWriter log, String serviceName)
    {
        if(log.shouldWrite(REREGISTERING_SERVICE))
            log.forceWrite(REREGISTERING_SERVICE, new Object[] {serviceName});
    }

    public static final void logCreatingServiceMap(String applicationName)
    {
        LogWriter log = Execution.context().log();
        logCreatingServiceMap(log, applicationName);
    }

    /**
     * Takes the application name string, and its guard uses CREATING_SERVICE_MAP.
     */
    public static final void logCreatingServiceMap(LogWriter log, String applicationName)
    {
        if(log.shouldWrite(CREATING_SERVICE_MAP))
            log.forceWrite(CREATING_SERVICE_MAP, new Object[] {applicationName});
    }

    public static final void logRedeployingApplictionNewContext(ArchExecution archExecution)
    {
        LogWriter log = Execution.context().log();
        logRedeployingApplictionNewContext(log, archExecution);
    }

    /**
     * Logs the ArchExecution object as the single value.
     */
    public static final void logRedeployingApplictionNewContext(LogWriter log, ArchExecution archExecution)
    {
        if(log.shouldWrite(REDEPLOYING_APPLICTION_NEW_CONTEXT))
            log.forceWrite(REDEPLOYING_APPLICTION_NEW_CONTEXT, new Object[] {archExecution});
    }

    public static final void logRemovedWeakReference(WeakReference weakReference)
    {
        LogWriter log = Execution.context().log();
        logRemovedWeakReference(log, weakReference);
    }

    /**
     * Logs the reference object, not the value returned by get(), so a cleared reference can still
     * be passed.
     */
    public static final void logRemovedWeakReference(LogWriter log, WeakReference weakReference)
    {
        if(log.shouldWrite(REMOVED_WEAK_REFERENCE))
            log.forceWrite(REMOVED_WEAK_REFERENCE, new Object[] {weakReference});
    }

    public static final void logRemovedExecutionContext(Object executionContext)
    {
        LogWriter log = Execution.context().log();
        logRemovedExecutionContext(log, executionContext);
    }

    /**
     * Any Object is accepted, including null.
     */
    public static final void logRemovedExecutionContext(LogWriter log, Object executionContext)
    {
        if(log.shouldWrite(REMOVED_EXECUTION_CONTEXT))
            log.forceWrite(REMOVED_EXECUTION_CONTEXT, new Object[] {executionContext});
    }

    public static final void logDeployingApplicationName(String applicationName)
    {
        LogWriter log = Execution.context().log();
        logDeployingApplicationName(log, applicationName);
    }

    public static final void logDeployingApplicationName(LogWriter log, String applicationName)
    {
        if(log.shouldWrite(DEPLOYING_APPLICATION_NAME))
            log.forceWrite(DEPLOYING_APPLICATION_NAME, new Object[] {applicationName});
    }

    public static final void logDisplayWorkspaceConfig(WorkspaceConfig workspaceInfo)
    {
        LogWriter log = Execution.context().log();
        logDisplayWorkspaceConfig(log, workspaceInfo);
    }

    /**
     * Writes the WorkspaceConfig object under the DISPLAY_WORKSPACE_CONFIG definition.
     */
    public static final void logDisplayWorkspaceConfig(LogWriter log, WorkspaceConfig workspaceInfo)
    {
        if(log.shouldWrite(DISPLAY_WORKSPACE_CONFIG))
            log.forceWrite(DISPLAY_WORKSPACE_CONFIG, new Object[] {workspaceInfo});
    }

    public static final void logDisplayWorkspaceInfo(WorkspaceInfo workspaceConfiguration)
    {
        LogWriter log = Execution.context().log();
        logDisplayWorkspaceInfo(log, workspaceConfiguration);
    }

    /**
     * Writes the WorkspaceInfo object under the DISPLAY_WORKSPACE_INFO definition.
     */
    public static final void logDisplayWorkspaceInfo(LogWriter log, WorkspaceInfo workspaceConfiguration)
    {
        if(log.shouldWrite(DISPLAY_WORKSPACE_INFO))
            log.forceWrite(DISPLAY_WORKSPACE_INFO, new Object[] {workspaceConfiguration});
    }

    public static final void logRedeployingCurrentEvent(EventInstance currentEvent)
    {
        LogWriter log = Execution.context().log();
        logRedeployingCurrentEvent(log, currentEvent);
    }

    /**
     * Logs the EventInstance object as one value, without ending or altering it.
     */
    public static final void logRedeployingCurrentEvent(LogWriter log, EventInstance currentEvent)
    {
        if(log.shouldWrite(REDEPLOYING_CURRENT_EVENT))
            log.forceWrite(REDEPLOYING_CURRENT_EVENT, new Object[] {currentEvent});
    }

    public static final void logListImportedServices(Set serviceSet)
    {
        LogWriter log = Execution.context().log();
        logListImportedServices(log, serviceSet);
    }

    /**
     * The raw Set goes in as one array element.
     */
    public static final void logListImportedServices(LogWriter log, Set serviceSet)
    {
        if(log.shouldWrite(LIST_IMPORTED_SERVICES))
            log.forceWrite(LIST_IMPORTED_SERVICES, new Object[] {serviceSet});
    }

    public static final void logServiceIsAlive(String serviceName, String serviceState)
    {
        LogWriter log = Execution.context().log();
        logServiceIsAlive(log, serviceName, serviceState);
    }

    /**
     * Service name first, then state, matching the SERVICE_IS_ALIVE definition.
     */
    public static final void logServiceIsAlive(LogWriter log, String serviceName, String serviceState)
    {
        if(log.shouldWrite(SERVICE_IS_ALIVE))
            log.forceWrite(SERVICE_IS_ALIVE, new Object[] {serviceName, serviceState});
    }

    public static final void logApplicationKeyDesc(String applicationKey, String applicationDescription)
    {
        LogWriter log = Execution.context().log();
        logApplicationKeyDesc(log, applicationKey, applicationDescription);
    }

    /**
     * Key first, then description.
     */
    public static final void logApplicationKeyDesc(LogWriter log, String applicationKey, String applicationDescription)
    {
        if(log.shouldWrite(APPLICATION_KEY_DESC))
            log.forceWrite(APPLICATION_KEY_DESC, new Object[] {applicationKey, applicationDescription});
    }

    public static final void logDisplayImportedServicesMap(Map serviceMap)
    {
        LogWriter log = Execution.context().log();
        logDisplayImportedServicesMap(log, serviceMap);
    }

    /**
     * The raw Map goes in as one array element.
     */
    public static final void logDisplayImportedServicesMap(LogWriter log, Map serviceMap)
    {
        if(log.shouldWrite(DISPLAY_IMPORTED_SERVICES_MAP))
            log.forceWrite(DISPLAY_IMPORTED_SERVICES_MAP, new Object[] {serviceMap});
    }

    public static final void logBadConfigurationClass(String configurationClassName)
    {
        LogWriter log = Execution.context().log();
        logBadConfigurationClass(log, configurationClassName);
    }

    public static final void logBadConfigurationClass(LogWriter log, String configurationClassName)
    {
        if(log.shouldWrite(BAD_CONFIGURATION_CLASS))
            log.forceWrite(BAD_CONFIGURATION_CLASS, new Object[] {configurationClassName});
    }

    public static final void logNullApplicationImportedTransport()
    {
        LogWriter log = Execution.context().log();
        logNullApplicationImportedTransport(log);
    }

    /**
     * The three null-transport helpers each write an empty array under their own definition.
     */
    public static final void logNullApplicationImportedTransport(LogWriter log)
    {
        if(log.shouldWrite(NULL_APPLICATION_IMPORTED_TRANSPORT))
            log.forceWrite(NULL_APPLICATION_IMPORTED_TRANSPORT, new Object[] {});
    }

    public static final void logNullApplicationTransport()
    {
        LogWriter log = Execution.context().log();
        logNullApplicationTransport(log);
    }

    public static final void logNullApplicationTransport(LogWriter log)
    {
        if(log.shouldWrite(NULL_APPLICATION_TRANSPORT))
            log.forceWrite(NULL_APPLICATION_TRANSPORT, new Object[] {});
    }

    public static final void logNullBootstrapTransport()
    {
        LogWriter log = Execution.context().log();
        logNullBootstrapTransport(log);
    }

    public static final void logNullBootstrapTransport(LogWriter log)
    {
        if(log.shouldWrite(NULL_BOOTSTRAP_TRANSPORT))
            log.forceWrite(NULL_BOOTSTRAP_TRANSPORT, new Object[] {});
    }

    public static final void logInstanceStarted()
    {
        LogWriter log = Execution.context().log();
        logInstanceStarted(log);
    }

    /**
     * Writes INSTANCE_STARTED with no values. This is a log message only, not the START_INSTANCE
     * event.
     */
    public static final void logInstanceStarted(LogWriter log)
    {
        if(log.shouldWrite(INSTANCE_STARTED))
            log.forceWrite(INSTANCE_STARTED, new Object[] {});
    }

    public static final void logInstanceShuttingDown()
    {
        LogWriter log = Execution.context().log();
        logInstanceShuttingDown(log);
    }

    /**
     * Writes INSTANCE_SHUTTING_DOWN with no values.
     */
    public static final void logInstanceShuttingDown(LogWriter log)
    {
        if(log.shouldWrite(INSTANCE_SHUTTING_DOWN))
            log.forceWrite(INSTANCE_SHUTTING_DOWN, new Object[] {});
    }

    public static final void logDisplayTransportNameMap(Map transportNameMap)
    {
        LogWriter log = Execution.context().log();
        logDisplayTransportNameMap(log, transportNameMap);
    }

    public static final void logDisplayTransportNameMap(LogWriter log, Map transportNameMap)
    {
        // Passes the whole map as a single value.
        if(log.shouldWrite(DISPLAY_TRANSPORT_NAME_MAP))
            log.forceWrite(DISPLAY_TRANSPORT_NAME_MAP, new Object[] {transportNameMap});
    }

    public static final void logConfigStorePath(String configurationStorePath)
    {
        LogWriter log = Execution.context().log();
        logConfigStorePath(log, configurationStorePath);
    }

    public static final void logConfigStorePath(LogWriter log, String configurationStorePath)
    {
        if(log.shouldWrite(CONFIG_STORE_PATH))
            log.forceWrite(CONFIG_STORE_PATH, new Object[] {configurationStorePath});
    }

    public static final void logDeployingApp(Application application, String transportName)
    {
        LogWriter log = Execution.context().log();
        logDeployingApp(log, application, transportName);
    }

    /**
     * Application object first, then the transport name.
     */
    public static final void logDeployingApp(LogWriter log, Application application, String transportName)
    {
        if(log.shouldWrite(DEPLOYING_APP))
            log.forceWrite(DEPLOYING_APP, new Object[] {application, transportName});
    }

    public static final void logImportingAppOnTransport(String applicationName, String transportName)
    {
        LogWriter log = Execution.context().log();
        logImportingAppOnTransport(log, applicationName, transportName);
    }

    /**
     * Both values are strings, application name first.
     */
    public static final void logImportingAppOnTransport(LogWriter log, String applicationName, String transportName)
    {
        if(log.shouldWrite(IMPORTING_APP_ON_TRANSPORT))
            log.forceWrite(IMPORTING_APP_ON_TRANSPORT, new Object[] {applicationName, transportName});
    }

    public static final void logDirListingEntry(int entryIndex, String entryName, Boolean entryIsADirectory)
    {
        LogWriter log = Execution.context().log();
        logDirListingEntry(log, entryIndex, entryName, entryIsADirectory);
    }

    /**
     * Boxes only the index. For example, (2, "tmp", Boolean.FALSE) is written as {Integer 2,
     * "tmp", Boolean.FALSE}.
     */
    public static final void logDirListingEntry(LogWriter log, int entryIndex, String entryName, Boolean entryIsADirectory)
    {
        if(log.shouldWrite(DIR_LISTING_ENTRY))
            log.forceWrite(DIR_LISTING_ENTRY, new Object[] {new Integer(entryIndex), entryName, entryIsADirectory});
    }

    public static final void logAppServiceRmdMap(int entryCount)
    {
        LogWriter log = Execution.context().log();
        logAppServiceRmdMap(log, entryCount);
    }

    public static final void logAppServiceRmdMap(LogWriter log, int entryCount)
    {
        // Boxes the entry count to Integer inside the guard.
        if(log.shouldWrite(APP_SERVICE_RMD_MAP))
            log.forceWrite(APP_SERVICE_RMD_MAP, new Object[] {new Integer(entryCount)});
    }

    public static final void logAppServiceRmdEntry(String serviceName, String rMD)
    {
        LogWriter log = Execution.context().log();
        logAppServiceRmdEntry(log, serviceName, rMD);
    }

    public static final void logAppServiceRmdEntry(LogWriter log, String serviceName, String rMD)
    {
        // Service name first, then the rMD string.
        if(log.shouldWrite(APP_SERVICE_RMD_ENTRY))
            log.forceWrite(APP_SERVICE_RMD_ENTRY, new Object[] {serviceName, rMD});
    }

    public static final void logAppLogSeverity(Application application, String severity)
    {
        LogWriter log = Execution.context().log();
        logAppLogSeverity(log, application, severity);
    }

    public static final void logAppLogSeverity(LogWriter log, Application application, String severity)
    {
        // Application object first, then the severity string.
        if(log.shouldWrite(APP_LOG_SEVERITY))
            log.forceWrite(APP_LOG_SEVERITY, new Object[] {application, severity});
    }

    // EVENT LOGGING METHODS

    public static final EventInstance startInstanceEvent(String instanceName,
        String instanceMode,
        String instanceEnvironment,
        String instanceUUID,
        String release,
        String build)
    {
        // Fetches the EventManager from the current execution context on each call, then delegates
        // to the overload that takes it.
        EventManager eventManager = Execution.context().eventManager();
        return startInstanceEvent(eventManager, instanceName, instanceMode, instanceEnvironment, instanceUUID, release, build);
    }

    public static final EventInstance startInstanceEvent(EventManager eventManager,
        String instanceName,
        String instanceMode,
        String instanceEnvironment,
        String instanceUUID,
        String release,
        String build)
    {
        // The six values follow the INSTANCE_EVENT name array exactly. The returned instance can
        // later be given to endEvent.
        return eventManager.start(INSTANCE_EVENT,
            new Object[] {instanceName, instanceMode, instanceEnvironment, instanceUUID, release, build});
    }

    public static final EventInstance startStartInstance(String instanceName,
        String instanceMode,
        String instanceEnvironment,
        String instanceUUID)
    {
        EventManager eventManager = Execution.context().eventManager();
        return startStartInstance(eventManager, instanceName, instanceMode, instanceEnvironment, instanceUUID);
    }

    public static final EventInstance startStartInstance(EventManager eventManager,
        String instanceName,
        String instanceMode,
        String instanceEnvironment,
        String instanceUUID)
    {
        // The four values follow the START_INSTANCE name array in order.
        return eventManager.start(START_INSTANCE,
            new Object[] {instanceName, instanceMode, instanceEnvironment, instanceUUID});
    }

    public static final EventInstance startUnmanagedThreadStart(String parentThreadName, String newThreadName)
    {
        EventManager eventManager = Execution.context().eventManager();
        return startUnmanagedThreadStart(eventManager, parentThreadName, newThreadName);
    }

    public static final EventInstance startUnmanagedThreadStart(EventManager eventManager,
        String parentThreadName,
        String newThreadName)
    {
        // Parent thread name first, then the new thread name.
        return eventManager.start(UNMANAGED_THREAD_START,
            new Object[] {parentThreadName, newThreadName});
    }

    public static final EventInstance recordJmxDisabled()
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordJmxDisabled(eventManager);
    }

    public static final EventInstance recordJmxDisabled(EventManager eventManager)
    {
        // record returns the EventInstance directly. No method in this class requires a later
        // endEvent for recorded events.
        return eventManager.record(JMX_DISABLED,
            new Object[] {});
    }

    public static final EventInstance recordDiskFull(String fileSystem)
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordDiskFull(eventManager, fileSystem);
    }

    public static final EventInstance recordDiskFull(EventManager eventManager, String fileSystem)
    {
        // Records the file system string as the single value.
        return eventManager.record(DISK_FULL,
            new Object[] {fileSystem});
    }

    public static final EventInstance recordInsufficientDiskSpace(String fileSystem,
        long requiredSpace,
        long availableSpace)
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordInsufficientDiskSpace(eventManager, fileSystem, requiredSpace, availableSpace);
    }

    public static final EventInstance recordInsufficientDiskSpace(EventManager eventManager,
        String fileSystem,
        long requiredSpace,
        long availableSpace)
    {
        // Both long values are boxed to Long before recording, in the order the definition names
        // them.
        return eventManager.record(INSUFFICIENT_DISK_SPACE,
            new Object[] {fileSystem, new Long(requiredSpace), new Long(availableSpace)});
    }

    public static final EventInstance recordAppQueryWorkerNotAvailable()
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordAppQueryWorkerNotAvailable(eventManager);
    }

    public static final EventInstance recordAppQueryWorkerNotAvailable(EventManager eventManager)
    {
        // Records an empty value array, matching the empty name array.
        return eventManager.record(APP_QUERY_WORKER_NOT_AVAILABLE,
            new Object[] {});
    }

    public static final EventInstance recordAppQueryServiceNotAvailable()
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordAppQueryServiceNotAvailable(eventManager);
    }

    public static final EventInstance recordAppQueryServiceNotAvailable(EventManager eventManager)
    {
        // Records an empty value array, matching the empty name array.
        return eventManager.record(APP_QUERY_SERVICE_NOT_AVAILABLE,
            new Object[] {});
    }

    public static final EventInstance startInitializingRuntimeServices(String application)
    {
        EventManager eventManager = Execution.context().eventManager();
        return startInitializingRuntimeServices(eventManager, application);
    }

    public static final EventInstance startInitializingRuntimeServices(EventManager eventManager,
        String application)
    {
        // Opened, not recorded, because the definition was built with create. Pass the returned
        // instance to endEvent to close it.
        return eventManager.start(INITIALIZING_RUNTIME_SERVICES,
            new Object[] {application});
    }

    public static final InstanceStartupException recordInstanceStartupFailed(String instance,
        Throwable cause)
    {
        // Fills in null for rootCause and leaves the context lookup to the three-argument
        // overload.
        return recordInstanceStartupFailed(instance, cause, (Throwable)null);
    }

    public static final InstanceStartupException recordInstanceStartupFailed(String instance,
        Throwable cause,
        Throwable rootCause)
    {
        // Looks up the manager from the current context and then uses the shared four-argument
        // path.
        EventManager eventManager = Execution.context().eventManager();
        return recordInstanceStartupFailed(eventManager, instance, cause, rootCause);
    }

    public static final InstanceStartupException recordInstanceStartupFailed(EventManager eventManager,
        String instance,
        Throwable cause)
    {
        // Fills in null for rootCause when the caller already holds a manager.
        return recordInstanceStartupFailed(eventManager, instance, cause, (Throwable)null);
    }

    public static final InstanceStartupException recordInstanceStartupFailed(EventManager eventManager,
        String instance,
        Throwable cause,
        Throwable rootCause)
    {
        // The event is recorded before the exception is built, so the event exists even if the
        // caller never throws the returned object.
        EventInstance eventInstance = eventManager.record(INSTANCE_STARTUP_FAILED,
            new Object[] {instance, cause, rootCause});

        // createException receives the class name, the recorded instance and rootCause. The cast
        // throws ClassCastException if the result is not an InstanceStartupException. The
        // exception is returned, not thrown, so the caller decides whether to throw it.
        return (InstanceStartupException)EventHelper.createException("com.renrevia.infra.InstanceStartupException",
            eventInstance,
            rootCause);
    }

    public static final RenreviaRuntimeException recordCreateTempFileException(String prefix,
        String suffix,
        String tempDirectoryAbsolutePath,
        Boolean tempDirectoryExists,
        Boolean tempDirectoryIsADirectory,
        Throwable cause)
    {
        // Fills in null for rootCause and passes the five descriptive values through unchanged.
        return recordCreateTempFileException(prefix, suffix, tempDirectoryAbsolutePath, tempDirectoryExists, tempDirectoryIsADirectory,
            cause, (Throwable)null);
    }

    public static final RenreviaRuntimeException recordCreateTempFileException(String prefix,
        String suffix,
        String tempDirectoryAbsolutePath,
        Boolean tempDirectoryExists,
        Boolean tempDirectoryIsADirectory,
        Throwable cause,
        Throwable rootCause)
    {
        // Looks up the manager from the current context, then delegates with every value in the
        // same order.
        EventManager eventManager = Execution.context().eventManager();
        return recordCreateTempFileException(eventManager, prefix, suffix, tempDirectoryAbsolutePath, tempDirectoryExists, tempDirectoryIsADirectory,
            cause, rootCause);
    }

    public static final RenreviaRuntimeException recordCreateTempFileException(EventManager eventManager,
        String prefix,
        String suffix,
        String tempDirectoryAbsolutePath,
        Boolean tempDirectoryExists,
        Boolean tempDirectoryIsADirectory,
        Throwable cause)
    {
        // Fills in null for rootCause when an explicit manager is supplied.
        return recordCreateTempFileException(eventManager, prefix, suffix, tempDirectoryAbsolutePath, tempDirectoryExists, tempDirectoryIsADirectory,
            cause, (Throwable)null);
    }

    public static final RenreviaRuntimeException recordCreateTempFileException(EventManager eventManager,
        String prefix,
        String suffix,
        String tempDirectoryAbsolutePath,
        Boolean tempDirectoryExists,
        Boolean tempDirectoryIsADirectory,
        Throwable cause,
        Throwable rootCause)
    {
        // Records seven values: the six named parameters followed by rootCause.
        EventInstance eventInstance = eventManager.record(CREATE_TEMP_FILE_EXCEPTION,
            new Object[] {prefix, suffix, tempDirectoryAbsolutePath, tempDirectoryExists, tempDirectoryIsADirectory,
            cause, rootCause});

        // Builds the exception from the recorded instance and rootCause. The cast throws
        // ClassCastException if the result is a different type.
        return (RenreviaRuntimeException)EventHelper.createException("com.renrevia.infra.RenreviaRuntimeException",
            eventInstance,
            rootCause);
    }

    public static final EventInstance recordDirListing(String absolutePath)
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordDirListing(eventManager, absolutePath);
    }

    public static final EventInstance recordDirListing(EventManager eventManager, String absolutePath)
    {
        // Records the path as the single value.
        return eventManager.record(DIR_LISTING,
            new Object[] {absolutePath});
    }

    public static final EventInstance recordTrackedServiceShutdown(String serviceName)
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordTrackedServiceShutdown(eventManager, serviceName);
    }

    public static final EventInstance recordTrackedServiceShutdown(EventManager eventManager, String serviceName)
    {
        // Records only the service name.
        return eventManager.record(TRACKED_SERVICE_SHUTDOWN,
            new Object[] {serviceName});
    }

    public static final EventInstance recordTrackedServiceAlive(String serviceName, String state)
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordTrackedServiceAlive(eventManager, serviceName, state);
    }

    public static final EventInstance recordTrackedServiceAlive(EventManager eventManager,
        String serviceName,
        String state)
    {
        // Service name first, then state, as the definition names them.
        return eventManager.record(TRACKED_SERVICE_ALIVE,
            new Object[] {serviceName, state});
    }

    public static final EventInstance startInitializingProductionServices(String appString)
    {
        EventManager eventManager = Execution.context().eventManager();
        return startInitializingProductionServices(eventManager, appString);
    }

    public static final EventInstance startInitializingProductionServices(EventManager eventManager,
        String appString)
    {
        // Opened with the AppString value. The instance can be closed through endEvent.
        return eventManager.start(INITIALIZING_PRODUCTION_SERVICES,
            new Object[] {appString});
    }

    public static final EventInstance recordApplicationAlreadyDeployed(String appName, int appRevision)
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordApplicationAlreadyDeployed(eventManager, appName, appRevision);
    }

    public static final EventInstance recordApplicationAlreadyDeployed(EventManager eventManager,
        String appName,
        int appRevision)
    {
        // Boxes the revision to Integer. A revision of 0 or a negative value is recorded as given.
        return eventManager.record(APPLICATION_ALREADY_DEPLOYED,
            new Object[] {appName, new Integer(appRevision)});
    }

    public static final EventInstance startDeployingApplication(String application, UUID applicationUUID)
    {
        EventManager eventManager = Execution.context().eventManager();
        return startDeployingApplication(eventManager, application, applicationUUID);
    }

    public static final EventInstance startDeployingApplication(EventManager eventManager,
        String application,
        UUID applicationUUID)
    {
        // Application string first, then the UUID.
        return eventManager.start(DEPLOYING_APPLICATION,
            new Object[] {application, applicationUUID});
    }

    public static final EventInstance recordSkippedInitializingProductionServices(String application)
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordSkippedInitializingProductionServices(eventManager, application);
    }

    public static final EventInstance recordSkippedInitializingProductionServices(EventManager eventManager,
        String application)
    {
        // Recorded with the application string only.
        return eventManager.record(SKIPPED_INITIALIZING_PRODUCTION_SERVICES,
            new Object[] {application});
    }

    public static final EventInstance startUndeployingApplication(String application, UUID applicationUUID)
    {
        EventManager eventManager = Execution.context().eventManager();
        return startUndeployingApplication(eventManager, application, applicationUUID);
    }

    public static final EventInstance startUndeployingApplication(EventManager eventManager,
        String application,
        UUID applicationUUID)
    {
        // Same value order as startDeployingApplication, under the UNDEPLOYING_APPLICATION
        // definition.
        return eventManager.start(UNDEPLOYING_APPLICATION,
            new Object[] {application, applicationUUID});
    }

    public static final EventInstance startRevisionRedeployingApplication(Application application, int revision)
    {
        EventManager eventManager = Execution.context().eventManager();
        return startRevisionRedeployingApplication(eventManager, application, revision);
    }

    public static final EventInstance startRevisionRedeployingApplication(EventManager eventManager,
        Application application,
        int revision)
    {
        // Boxes the revision. The Application object goes in as is.
        return eventManager.start(REVISION_REDEPLOYING_APPLICATION,
            new Object[] {application, new Integer(revision)});
    }

    public static final EventInstance startDeployingApplicationRaw(String application,
        int revision,
        Boolean forceDeploy)
    {
        EventManager eventManager = Execution.context().eventManager();
        return startDeployingApplicationRaw(eventManager, application, revision, forceDeploy);
    }

    public static final EventInstance startDeployingApplicationRaw(EventManager eventManager,
        String application,
        int revision,
        Boolean forceDeploy)
    {
        // Boxes the revision and passes forceDeploy unchanged, including a null Boolean.
        return eventManager.start(DEPLOYING_APPLICATION_RAW,
            new Object[] {application, new Integer(revision), forceDeploy});
    }

    public static final EventInstance startRedeployingApplication(String application,
        int revision,
        Boolean forceDeploy)
    {
        EventManager eventManager = Execution.context().eventManager();
        return startRedeployingApplication(eventManager, application, revision, forceDeploy);
    }

    public static final EventInstance startRedeployingApplication(EventManager eventManager,
        String application,
        int revision,
        Boolean forceDeploy)
    {
        // Same values as startDeployingApplicationRaw, under the REDEPLOYING_APPLICATION
        // definition.
        return eventManager.start(REDEPLOYING_APPLICATION,
            new Object[] {application, new Integer(revision), forceDeploy});
    }

    public static final RenreviaRuntimeException recordRevisionStateReadFailed(String applicationName,
        Throwable cause)
    {
        // Fills in null for rootCause and delegates to the overload that looks up the context
        // manager.
        return recordRevisionStateReadFailed(applicationName, cause, (Throwable)null);
    }

    public static final RenreviaRuntimeException recordRevisionStateReadFailed(String applicationName,
        Throwable cause,
        Throwable rootCause)
    {
        // Looks up the manager from the current context and then uses the four-argument path.
        EventManager eventManager = Execution.context().eventManager();
        return recordRevisionStateReadFailed(eventManager, applicationName, cause, rootCause);
    }

    public static final RenreviaRuntimeException recordRevisionStateReadFailed(EventManager eventManager,
        String applicationName,
        Throwable cause)
    {
        // Fills in null for rootCause when an explicit manager is given.
        return recordRevisionStateReadFailed(eventManager, applicationName, cause, (Throwable)null);
    }

    public static final RenreviaRuntimeException recordRevisionStateReadFailed(EventManager eventManager,
        String applicationName,
        Throwable cause,
        Throwable rootCause)
    {
        // Records applicationName, cause and rootCause in that order before any exception is
        // built.
        EventInstance eventInstance = eventManager.record(REVISION_STATE_READ_FAILED,
            new Object[] {applicationName, cause, rootCause});

        // Returns a RenreviaRuntimeException built from the recorded instance. The caller chooses
        // whether to throw it.
        return (RenreviaRuntimeException)EventHelper.createException("com.renrevia.infra.RenreviaRuntimeException",
            eventInstance,
            rootCause);
    }

    public static final EventInstance recordGcComplete(String someArgument)
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordGcComplete(eventManager, someArgument);
    }

    public static final EventInstance recordGcComplete(EventManager eventManager, String someArgument)
    {
        // Records the single string unchanged.
        return eventManager.record(GC_COMPLETE,
            new Object[] {someArgument});
    }

    public static final EventInstance recordNoApplicationsDeployed(String instanceName)
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordNoApplicationsDeployed(eventManager, instanceName);
    }

    public static final EventInstance recordNoApplicationsDeployed(EventManager eventManager, String instanceName)
    {
        // Records the instance name as the single value.
        return eventManager.record(NO_APPLICATIONS_DEPLOYED,
            new Object[] {instanceName});
    }

    public static final EventInstance recordWorkspaceInfoNotConfigured()
    {
        EventManager eventManager = Execution.context().eventManager();
        return recordWorkspaceInfoNotConfigured(eventManager);
    }

    public static final EventInstance recordWorkspaceInfoNotConfigured(EventManager eventManager)
    {
        // Records an empty value array.
        return eventManager.record(WORKSPACE_INFO_NOT_CONFIGURED,
            new Object[] {});
    }

    /**
     * Uses the EventManager of the current context at call time. That need not be the manager that
     * started the instance if a start overload was given a different one.
     */
    public static void endEvent(EventInstance eventInstance)
    {
        endEvent(Execution.context().eventManager(), eventInstance);
    }

    public static void endEvent(EventManager eventManager, EventInstance eventInstance)
    {
        // Hands the instance straight to end. Nothing here checks whether it came from start or
        // record, or whether it was already ended.
        eventManager.end(eventInstance);
    }
}
