/*
 * Declares the debug message definitions of the version control module, with a pair of static
 * helpers for each definition that write it to a log, plus a pair that ends an event. Each
 * one-context helper looks up the current LogWriter through Execution.context() and hands it to
 * the overload that takes an explicit LogWriter. That overload asks shouldWrite before it builds
 * the argument array and calls forceWrite. All message definitions share one module name and one
 * bundle name, and each has its own key string. Every field is a static final constant, so nothing
 * changes after class initialisation.
 */
package com.renrevia.versioncontrol;

import com.renrevia.event.EventConstants;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogWriter;
import com.renrevia.log.MessageConstants;
import com.renrevia.log.MessageDefinition;

/**
 * This class provides an interface for creation of log and event messages.
 */
@CodeRevision(value = "$Id: $")
public class VersionControlLogEvents implements MessageConstants, EventConstants {
    private static final String __ident = "$Revision: 6126 $";
    /**
     * Module name passed as the first argument to every MessageDefinition.create call below, so
     * all definitions in this class share it; changing it moves every message here at once.
     */
    private static final String INFRA_MODULE = "com.renrevia.versioncontrol";
    /**
     * Bundle name passed as the third argument to every create call; the second argument, the key,
     * is in each case the same text as the constant's own name, so renaming a constant without its
     * key string breaks that match.
     */
    private static final String BUNDLE_NAME = "versioncontrollogevents";

    /**
     * Each definition is built once, during class initialisation, from module, key, bundle and
     * three numbers. Across this class the fourth number is always 5 and the sixth always 0, while
     * the fifth is 1 or 2; copy all three from a neighbouring line when adding a definition rather
     * than inventing new ones.
     */
    public static final MessageDefinition DEBUG_WORKSPACE_INIT = MessageDefinition.create(INFRA_MODULE,  "DEBUG_WORKSPACE_INIT", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_WORKSPACE_CREATE_PROJECT = MessageDefinition.create(INFRA_MODULE, "DEBUG_WORKSPACE_CREATE_PROJECT", BUNDLE_NAME, 5, 1, 0);
    /**
     * From here the fifth number switches to 2 for the assure, create, exists, update and copy
     * workspace definitions, while the init and create project ones above use 1.
     */
    public static final MessageDefinition DEBUG_WORKSPACE_ASSURE_WORKSPACE = MessageDefinition.create(INFRA_MODULE, "DEBUG_WORKSPACE_ASSURE_WORKSPACE", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_WORKSPACE_ASSURE_WORKINGCOPY = MessageDefinition.create(INFRA_MODULE, "DEBUG_WORKSPACE_ASSURE_WORKINGCOPY", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_WORKSPACE_CREATE = MessageDefinition.create(INFRA_MODULE, "DEBUG_WORKSPACE_CREATE", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_WORKSPACE_ALREADY_EXISTS = MessageDefinition.create(INFRA_MODULE, "DEBUG_WORKSPACE_ALREADY_EXISTS", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_UPDATE_WORKSPACE = MessageDefinition.create(INFRA_MODULE, "DEBUG_UPDATE_WORKSPACE", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_COPY_WORKSPACE = MessageDefinition.create(INFRA_MODULE, "DEBUG_COPY_WORKSPACE", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_INIT_USER_WORKSPACE = MessageDefinition.create(INFRA_MODULE, "DEBUG_INIT_USER_WORKSPACE", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_USER_WORKSPACE_NOT_VERSIONED = MessageDefinition.create(INFRA_MODULE, "DEBUG_USER_WORKSPACE_NOT_VERSIONED", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_UPDATE_USER_WORKSPACE = MessageDefinition.create(INFRA_MODULE, "DEBUG_UPDATE_USER_WORKSPACE", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_COMMIT_USER_WORKSPACE = MessageDefinition.create(INFRA_MODULE, "DEBUG_COMMIT_USER_WORKSPACE", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_REVERT_USER_WORKSPACE = MessageDefinition.create(INFRA_MODULE, "DEBUG_REVERT_USER_WORKSPACE", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_PUBLISH_USER_WORKSPACE = MessageDefinition.create(INFRA_MODULE, "DEBUG_PUBLISH_USER_WORKSPACE", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_WORKSPACE_PUBLISH = MessageDefinition.create(INFRA_MODULE, "DEBUG_WORKSPACE_PUBLISH", BUNDLE_NAME, 5, 1, 0);
    /**
     * Repository admin definitions take one argument each: an info object for the repository in
     * use, or the path of a created repository.
     */
    public static final MessageDefinition DEBUG_REPOSITORY_ADMIN_USE_REPOSITORY = MessageDefinition.create(INFRA_MODULE, "DEBUG_REPOSITORY_ADMIN_USE_REPOSITORY", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_REPOSITORY_ADMIN_REPOSITORY_CREATED = MessageDefinition.create(INFRA_MODULE, "DEBUG_REPOSITORY_ADMIN_REPOSITORY_CREATED", BUNDLE_NAME, 5, 1, 0);
    /**
     * Client definitions start here; update and checkout carry a path and a depth value, the rest
     * mostly a single path or File.
     */
    public static final MessageDefinition DEBUG_CLIENT_UPDATE = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_UPDATE", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_CLIENT_CHECKOUT = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_CHECKOUT", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_CLIENT_COMMIT = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_COMMIT", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_CLIENT_REVERT = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_REVERT", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_CLIENT_DELETE = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_DELETE", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_CLIENT_DELETE_FILE = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_DELETE_FILE", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_CLIENT_ADD_FILE = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_ADD_FILE", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_CLIENT_ADD = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_ADD", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_CLIENT_STATUS = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_STATUS", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_CLIENT_IS_VERSIONED = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_IS_VERSIONED", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_CLIENT_IS_VERSIONED_FILE = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_IS_VERSIONED_FILE", BUNDLE_NAME, 5, 1, 0);
    /**
     * The is-versioned result definition uses 2 in the fifth position, unlike the two is-versioned
     * definitions above it that use 1.
     */
    public static final MessageDefinition DEBUG_CLIENT_IS_VERSIONED_RESULT = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_IS_VERSIONED_RESULT", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_CLIENT_COPY = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_COPY", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_CLIENT_MERGE = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_MERGE", BUNDLE_NAME, 5, 2, 0);
    public static final MessageDefinition DEBUG_CLIENT_CREATED = MessageDefinition.create(INFRA_MODULE, "DEBUG_CLIENT_CREATED", BUNDLE_NAME, 5, 2, 0);
    /**
     * The three timing definitions below each receive a single boxed long from their helpers.
     */
    public static final MessageDefinition DEBUG_COMMIT_TOOK = MessageDefinition.create(INFRA_MODULE, "DEBUG_COMMIT_TOOK", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_UPDATE_TOOK = MessageDefinition.create(INFRA_MODULE, "DEBUG_UPDATE_TOOK", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_MERGE_TOOK = MessageDefinition.create(INFRA_MODULE, "DEBUG_MERGE_TOOK", BUNDLE_NAME, 5, 1, 0);
    /**
     * The last two definitions carry a java.io.File rather than a String path.
     */
    public static final MessageDefinition DEBUG_PARENT_PATH_NOT_VERSIONED = MessageDefinition.create(INFRA_MODULE, "DEBUG_PARENT_PATH_NOT_VERSIONED", BUNDLE_NAME, 5, 1, 0);
    public static final MessageDefinition DEBUG_ADDING_PARENT_TO_REPOSITORY = MessageDefinition.create(INFRA_MODULE, "DEBUG_ADDING_PARENT_TO_REPOSITORY", BUNDLE_NAME, 5, 1, 0);

    /**
     * Context-bound overload: resolves the current execution context's LogWriter on every call and
     * delegates. Callers that already hold a LogWriter can call the two-argument overload and skip
     * that lookup each time.
     */
    public static final void logDebugWorkspaceInit(com.renrevia.versioncontrol.WorkspaceInfo workspaceInfo) {
        LogWriter __log = Execution.context().log();
        logDebugWorkspaceInit(__log, workspaceInfo);
    }

    /**
     * Asks shouldWrite first so the Object[] argument array is allocated only when this definition
     * will be written; forceWrite is then called with no second check. A null LogWriter throws
     * NullPointerException at the shouldWrite call.
     */
    public static final void logDebugWorkspaceInit(LogWriter __log, com.renrevia.versioncontrol.WorkspaceInfo workspaceInfo) {
          // The guard and the write name the same definition constant; if one is changed without
          // the other, the check would gate a different message from the one written.
          if (__log.shouldWrite(DEBUG_WORKSPACE_INIT)) {
             __log.forceWrite(DEBUG_WORKSPACE_INIT, new Object[] { workspaceInfo });
          }
    }
    /**
     * Same lookup-and-delegate pattern as above; the project name is put into the array unchanged.
     */
    public static final void logDebugWorkspaceCreateProject(String projectName) {
        LogWriter __log = Execution.context().log();
        logDebugWorkspaceCreateProject(__log, projectName);
    }

    /**
     * The single-element array holds projectName; a null name is placed in the array as it is, and
     * this method does not check it.
     */
    public static final void logDebugWorkspaceCreateProject(LogWriter __log, String projectName) {
          if (__log.shouldWrite(DEBUG_WORKSPACE_CREATE_PROJECT)) {
             __log.forceWrite(DEBUG_WORKSPACE_CREATE_PROJECT, new Object[] { projectName });
          }
    }
    /**
     * Takes the workspace URL and whether the workspace exists, in that order, and forwards both
     * unchanged to the explicit-log overload.
     */
    public static final void logDebugWorkspaceAssureWorkspace(String workspaceUrl, boolean workspaceExists) {
        LogWriter __log = Execution.context().log();
        logDebugWorkspaceAssureWorkspace(__log, workspaceUrl, workspaceExists);
    }

    public static final void logDebugWorkspaceAssureWorkspace(LogWriter __log, String workspaceUrl, boolean workspaceExists) {
          if (__log.shouldWrite(DEBUG_WORKSPACE_ASSURE_WORKSPACE)) {
             // The boolean is boxed into a Boolean because the arguments travel in an Object[];
             // element 0 is the URL and element 1 the flag, the same order as the parameters.
             __log.forceWrite(DEBUG_WORKSPACE_ASSURE_WORKSPACE, new Object[] { workspaceUrl, new Boolean(workspaceExists) });
          }
    }
    public static final void logDebugWorkspaceAssureWorkingcopy(String workspace, boolean workingCopyExists) {
        LogWriter __log = Execution.context().log();
        logDebugWorkspaceAssureWorkingcopy(__log, workspace, workingCopyExists);
    }

    public static final void logDebugWorkspaceAssureWorkingcopy(LogWriter __log, String workspace, boolean workingCopyExists) {
          if (__log.shouldWrite(DEBUG_WORKSPACE_ASSURE_WORKINGCOPY)) {
             // Same boxing as the assure-workspace helper: element 0 is the workspace, element 1
             // the boxed working copy flag.
             __log.forceWrite(DEBUG_WORKSPACE_ASSURE_WORKINGCOPY, new Object[] { workspace, new Boolean(workingCopyExists) });
          }
    }
    public static final void logDebugWorkspaceCreate(String workspace, String workspaceUrl) {
        LogWriter __log = Execution.context().log();
        logDebugWorkspaceCreate(__log, workspace, workspaceUrl);
    }

    /**
     * Both strings are passed in parameter order, workspace first and URL second; the
     * already-exists helper below uses the same order for its own definition.
     */
    public static final void logDebugWorkspaceCreate(LogWriter __log, String workspace, String workspaceUrl) {
          if (__log.shouldWrite(DEBUG_WORKSPACE_CREATE)) {
             __log.forceWrite(DEBUG_WORKSPACE_CREATE, new Object[] { workspace, workspaceUrl });
          }
    }
    public static final void logDebugWorkspaceAlreadyExists(String workspace, String workspaceUrl) {
        LogWriter __log = Execution.context().log();
        logDebugWorkspaceAlreadyExists(__log, workspace, workspaceUrl);
    }

    public static final void logDebugWorkspaceAlreadyExists(LogWriter __log, String workspace, String workspaceUrl) {
          if (__log.shouldWrite(DEBUG_WORKSPACE_ALREADY_EXISTS)) {
             __log.forceWrite(DEBUG_WORKSPACE_ALREADY_EXISTS, new Object[] { workspace, workspaceUrl });
          }
    }
    public static final void logDebugUpdateWorkspace(String workspace, String workingCopy) {
        LogWriter __log = Execution.context().log();
        logDebugUpdateWorkspace(__log, workspace, workingCopy);
    }

    public static final void logDebugUpdateWorkspace(LogWriter __log, String workspace, String workingCopy) {
          if (__log.shouldWrite(DEBUG_UPDATE_WORKSPACE)) {
             __log.forceWrite(DEBUG_UPDATE_WORKSPACE, new Object[] { workspace, workingCopy });
          }
    }
    /**
     * Source URL comes first and destination second, both in the parameters and in the array built
     * by the overload below.
     */
    public static final void logDebugCopyWorkspace(String sourceURL, String destURL) {
        LogWriter __log = Execution.context().log();
        logDebugCopyWorkspace(__log, sourceURL, destURL);
    }

    public static final void logDebugCopyWorkspace(LogWriter __log, String sourceURL, String destURL) {
          if (__log.shouldWrite(DEBUG_COPY_WORKSPACE)) {
             __log.forceWrite(DEBUG_COPY_WORKSPACE, new Object[] { sourceURL, destURL });
          }
    }
    public static final void logDebugInitUserWorkspace(String userWorkspacePath) {
        LogWriter __log = Execution.context().log();
        logDebugInitUserWorkspace(__log, userWorkspacePath);
    }

    public static final void logDebugInitUserWorkspace(LogWriter __log, String userWorkspacePath) {
          if (__log.shouldWrite(DEBUG_INIT_USER_WORKSPACE)) {
             __log.forceWrite(DEBUG_INIT_USER_WORKSPACE, new Object[] { userWorkspacePath });
          }
    }
    /**
     * Logs the source workspace and the user workspace URL, in that order, under the not-versioned
     * definition.
     */
    public static final void logDebugUserWorkspaceNotVersioned(String sourceWorkspace, String userWorkspaceURL) {
        LogWriter __log = Execution.context().log();
        logDebugUserWorkspaceNotVersioned(__log, sourceWorkspace, userWorkspaceURL);
    }

    public static final void logDebugUserWorkspaceNotVersioned(LogWriter __log, String sourceWorkspace, String userWorkspaceURL) {
          if (__log.shouldWrite(DEBUG_USER_WORKSPACE_NOT_VERSIONED)) {
             __log.forceWrite(DEBUG_USER_WORKSPACE_NOT_VERSIONED, new Object[] { sourceWorkspace, userWorkspaceURL });
          }
    }
    public static final void logDebugUpdateUserWorkspace(String userWorkspacePath) {
        LogWriter __log = Execution.context().log();
        logDebugUpdateUserWorkspace(__log, userWorkspacePath);
    }

    public static final void logDebugUpdateUserWorkspace(LogWriter __log, String userWorkspacePath) {
          if (__log.shouldWrite(DEBUG_UPDATE_USER_WORKSPACE)) {
             __log.forceWrite(DEBUG_UPDATE_USER_WORKSPACE, new Object[] { userWorkspacePath });
          }
    }
    public static final void logDebugCommitUserWorkspace(String userWorkspacePath) {
        LogWriter __log = Execution.context().log();
        logDebugCommitUserWorkspace(__log, userWorkspacePath);
    }

    public static final void logDebugCommitUserWorkspace(LogWriter __log, String userWorkspacePath) {
          if (__log.shouldWrite(DEBUG_COMMIT_USER_WORKSPACE)) {
             __log.forceWrite(DEBUG_COMMIT_USER_WORKSPACE, new Object[] { userWorkspacePath });
          }
    }
    public static final void logDebugRevertUserWorkspace(String userWorkspacePath) {
        LogWriter __log = Execution.context().log();
        logDebugRevertUserWorkspace(__log, userWorkspacePath);
    }

    public static final void logDebugRevertUserWorkspace(LogWriter __log, String userWorkspacePath) {
          if (__log.shouldWrite(DEBUG_REVERT_USER_WORKSPACE)) {
             __log.forceWrite(DEBUG_REVERT_USER_WORKSPACE, new Object[] { userWorkspacePath });
          }
    }
    public static final void logDebugPublishUserWorkspace(String userWorkspacePath) {
        LogWriter __log = Execution.context().log();
        logDebugPublishUserWorkspace(__log, userWorkspacePath);
    }

    public static final void logDebugPublishUserWorkspace(LogWriter __log, String userWorkspacePath) {
          if (__log.shouldWrite(DEBUG_PUBLISH_USER_WORKSPACE)) {
             __log.forceWrite(DEBUG_PUBLISH_USER_WORKSPACE, new Object[] { userWorkspacePath });
          }
    }
    public static final void logDebugWorkspacePublish(String workspacePath) {
        LogWriter __log = Execution.context().log();
        logDebugWorkspacePublish(__log, workspacePath);
    }

    public static final void logDebugWorkspacePublish(LogWriter __log, String workspacePath) {
          if (__log.shouldWrite(DEBUG_WORKSPACE_PUBLISH)) {
             __log.forceWrite(DEBUG_WORKSPACE_PUBLISH, new Object[] { workspacePath });
          }
    }
    /**
     * Takes a VCRepositoryInfo object rather than a string; the object itself, not a text form of
     * it, ends up in the argument array.
     */
    public static final void logDebugRepositoryAdminUseRepository(com.renrevia.versioncontrol.VCRepositoryInfo repositoryInfo) {
        LogWriter __log = Execution.context().log();
        logDebugRepositoryAdminUseRepository(__log, repositoryInfo);
    }

    public static final void logDebugRepositoryAdminUseRepository(LogWriter __log, com.renrevia.versioncontrol.VCRepositoryInfo repositoryInfo) {
          if (__log.shouldWrite(DEBUG_REPOSITORY_ADMIN_USE_REPOSITORY)) {
             __log.forceWrite(DEBUG_REPOSITORY_ADMIN_USE_REPOSITORY, new Object[] { repositoryInfo });
          }
    }
    public static final void logDebugRepositoryAdminRepositoryCreated(String path) {
        LogWriter __log = Execution.context().log();
        logDebugRepositoryAdminRepositoryCreated(__log, path);
    }

    public static final void logDebugRepositoryAdminRepositoryCreated(LogWriter __log, String path) {
          if (__log.shouldWrite(DEBUG_REPOSITORY_ADMIN_REPOSITORY_CREATED)) {
             __log.forceWrite(DEBUG_REPOSITORY_ADMIN_REPOSITORY_CREATED, new Object[] { path });
          }
    }
    /**
     * The depth parameter is typed Object, so any depth value the caller uses is accepted and
     * passed unchanged in the array; this class does not format or check it.
     */
    public static final void logDebugClientUpdate(String path, Object depth) {
        LogWriter __log = Execution.context().log();
        logDebugClientUpdate(__log, path, depth);
    }

    public static final void logDebugClientUpdate(LogWriter __log, String path, Object depth) {
          if (__log.shouldWrite(DEBUG_CLIENT_UPDATE)) {
             // Element 0 is the path, element 1 the depth; the checkout overload below builds its
             // array in the same order.
             __log.forceWrite(DEBUG_CLIENT_UPDATE, new Object[] { path, depth });
          }
    }
    public static final void logDebugClientCheckout(String path, Object depth) {
        LogWriter __log = Execution.context().log();
        logDebugClientCheckout(__log, path, depth);
    }

    public static final void logDebugClientCheckout(LogWriter __log, String path, Object depth) {
          if (__log.shouldWrite(DEBUG_CLIENT_CHECKOUT)) {
             __log.forceWrite(DEBUG_CLIENT_CHECKOUT, new Object[] { path, depth });
          }
    }
    public static final void logDebugClientCommit(String path) {
        LogWriter __log = Execution.context().log();
        logDebugClientCommit(__log, path);
    }

    public static final void logDebugClientCommit(LogWriter __log, String path) {
          if (__log.shouldWrite(DEBUG_CLIENT_COMMIT)) {
             __log.forceWrite(DEBUG_CLIENT_COMMIT, new Object[] { path });
          }
    }
    public static final void logDebugClientRevert(String path) {
        LogWriter __log = Execution.context().log();
        logDebugClientRevert(__log, path);
    }

    public static final void logDebugClientRevert(LogWriter __log, String path) {
          if (__log.shouldWrite(DEBUG_CLIENT_REVERT)) {
             __log.forceWrite(DEBUG_CLIENT_REVERT, new Object[] { path });
          }
    }
    public static final void logDebugClientDelete(String path) {
        LogWriter __log = Execution.context().log();
        logDebugClientDelete(__log, path);
    }

    public static final void logDebugClientDelete(LogWriter __log, String path) {
          if (__log.shouldWrite(DEBUG_CLIENT_DELETE)) {
             __log.forceWrite(DEBUG_CLIENT_DELETE, new Object[] { path });
          }
    }
    /**
     * File-based variant of the delete helper: the java.io.File object is logged as it is, while
     * logDebugClientDelete above takes a String path.
     */
    public static final void logDebugClientDeleteFile(java.io.File file) {
        LogWriter __log = Execution.context().log();
        logDebugClientDeleteFile(__log, file);
    }

    public static final void logDebugClientDeleteFile(LogWriter __log, java.io.File file) {
          if (__log.shouldWrite(DEBUG_CLIENT_DELETE_FILE)) {
             __log.forceWrite(DEBUG_CLIENT_DELETE_FILE, new Object[] { file });
          }
    }
    public static final void logDebugClientAddFile(java.io.File file) {
        LogWriter __log = Execution.context().log();
        logDebugClientAddFile(__log, file);
    }

    public static final void logDebugClientAddFile(LogWriter __log, java.io.File file) {
          if (__log.shouldWrite(DEBUG_CLIENT_ADD_FILE)) {
             __log.forceWrite(DEBUG_CLIENT_ADD_FILE, new Object[] { file });
          }
    }
    public static final void logDebugClientAdd(String path) {
        LogWriter __log = Execution.context().log();
        logDebugClientAdd(__log, path);
    }

    public static final void logDebugClientAdd(LogWriter __log, String path) {
          if (__log.shouldWrite(DEBUG_CLIENT_ADD)) {
             __log.forceWrite(DEBUG_CLIENT_ADD, new Object[] { path });
          }
    }
    public static final void logDebugClientStatus(String path) {
        LogWriter __log = Execution.context().log();
        logDebugClientStatus(__log, path);
    }

    public static final void logDebugClientStatus(LogWriter __log, String path) {
          if (__log.shouldWrite(DEBUG_CLIENT_STATUS)) {
             __log.forceWrite(DEBUG_CLIENT_STATUS, new Object[] { path });
          }
    }
    public static final void logDebugClientIsVersioned(String path) {
        LogWriter __log = Execution.context().log();
        logDebugClientIsVersioned(__log, path);
    }

    public static final void logDebugClientIsVersioned(LogWriter __log, String path) {
          if (__log.shouldWrite(DEBUG_CLIENT_IS_VERSIONED)) {
             __log.forceWrite(DEBUG_CLIENT_IS_VERSIONED, new Object[] { path });
          }
    }
    public static final void logDebugClientIsVersionedFile(java.io.File file) {
        LogWriter __log = Execution.context().log();
        logDebugClientIsVersionedFile(__log, file);
    }

    public static final void logDebugClientIsVersionedFile(LogWriter __log, java.io.File file) {
          if (__log.shouldWrite(DEBUG_CLIENT_IS_VERSIONED_FILE)) {
             __log.forceWrite(DEBUG_CLIENT_IS_VERSIONED_FILE, new Object[] { file });
          }
    }
    /**
     * Parameter order differs from the other two-value helpers: the boolean result comes first and
     * the path second.
     */
    public static final void logDebugClientIsVersionedResult(boolean isVersioned, String path) {
        LogWriter __log = Execution.context().log();
        logDebugClientIsVersionedResult(__log, isVersioned, path);
    }

    public static final void logDebugClientIsVersionedResult(LogWriter __log, boolean isVersioned, String path) {
          if (__log.shouldWrite(DEBUG_CLIENT_IS_VERSIONED_RESULT)) {
             // Element 0 is the boxed result and element 1 the path, so a call of (true, "a/b")
             // yields the array {Boolean.TRUE, "a/b"} under the result definition.
             __log.forceWrite(DEBUG_CLIENT_IS_VERSIONED_RESULT, new Object[] { new Boolean(isVersioned), path });
          }
    }
    public static final void logDebugClientCopy(String source, String destination) {
        LogWriter __log = Execution.context().log();
        logDebugClientCopy(__log, source, destination);
    }

    public static final void logDebugClientCopy(LogWriter __log, String source, String destination) {
          if (__log.shouldWrite(DEBUG_CLIENT_COPY)) {
             __log.forceWrite(DEBUG_CLIENT_COPY, new Object[] { source, destination });
          }
    }
    public static final void logDebugClientMerge(String source, String mergeInToUrl) {
        LogWriter __log = Execution.context().log();
        logDebugClientMerge(__log, source, mergeInToUrl);
    }

    public static final void logDebugClientMerge(LogWriter __log, String source, String mergeInToUrl) {
          if (__log.shouldWrite(DEBUG_CLIENT_MERGE)) {
             __log.forceWrite(DEBUG_CLIENT_MERGE, new Object[] { source, mergeInToUrl });
          }
    }
    /**
     * The repository is typed Object, so whatever repository handle the caller has is logged
     * together with the working copy path.
     */
    public static final void logDebugClientCreated(String workingCopyPath, Object repository) {
        LogWriter __log = Execution.context().log();
        logDebugClientCreated(__log, workingCopyPath, repository);
    }

    public static final void logDebugClientCreated(LogWriter __log, String workingCopyPath, Object repository) {
          if (__log.shouldWrite(DEBUG_CLIENT_CREATED)) {
             __log.forceWrite(DEBUG_CLIENT_CREATED, new Object[] { workingCopyPath, repository });
          }
    }
    /**
     * Logs how long a commit took as a long; the code here does not fix the unit, so the caller's
     * measured value is logged as it stands.
     */
    public static final void logDebugCommitTook(long timeToExecute) {
        LogWriter __log = Execution.context().log();
        logDebugCommitTook(__log, timeToExecute);
    }

    public static final void logDebugCommitTook(LogWriter __log, long timeToExecute) {
          if (__log.shouldWrite(DEBUG_COMMIT_TOOK)) {
             // The long is boxed into a Long so it fits the Object[] array; the update and merge
             // timing helpers below do the same.
             __log.forceWrite(DEBUG_COMMIT_TOOK, new Object[] { new Long(timeToExecute) });
          }
    }
    public static final void logDebugUpdateTook(long timeToExecute) {
        LogWriter __log = Execution.context().log();
        logDebugUpdateTook(__log, timeToExecute);
    }

    public static final void logDebugUpdateTook(LogWriter __log, long timeToExecute) {
          if (__log.shouldWrite(DEBUG_UPDATE_TOOK)) {
             __log.forceWrite(DEBUG_UPDATE_TOOK, new Object[] { new Long(timeToExecute) });
          }
    }
    public static final void logDebugMergeTook(long timeToExecute) {
        LogWriter __log = Execution.context().log();
        logDebugMergeTook(__log, timeToExecute);
    }

    public static final void logDebugMergeTook(LogWriter __log, long timeToExecute) {
          if (__log.shouldWrite(DEBUG_MERGE_TOOK)) {
             __log.forceWrite(DEBUG_MERGE_TOOK, new Object[] { new Long(timeToExecute) });
          }
    }
    /**
     * Logs the File whose parent path is not versioned; the pair below logs the File whose parent
     * is being added.
     */
    public static final void logDebugParentPathNotVersioned(java.io.File file) {
        LogWriter __log = Execution.context().log();
        logDebugParentPathNotVersioned(__log, file);
    }

    public static final void logDebugParentPathNotVersioned(LogWriter __log, java.io.File file) {
          if (__log.shouldWrite(DEBUG_PARENT_PATH_NOT_VERSIONED)) {
             __log.forceWrite(DEBUG_PARENT_PATH_NOT_VERSIONED, new Object[] { file });
          }
    }
    /**
     * Same lookup-and-delegate pattern as every other context-bound log helper in this class.
     */
    public static final void logDebugAddingParentToRepository(java.io.File file) {
        LogWriter __log = Execution.context().log();
        logDebugAddingParentToRepository(__log, file);
    }

    public static final void logDebugAddingParentToRepository(LogWriter __log, java.io.File file) {
          if (__log.shouldWrite(DEBUG_ADDING_PARENT_TO_REPOSITORY)) {
             __log.forceWrite(DEBUG_ADDING_PARENT_TO_REPOSITORY, new Object[] { file });
          }
    }

    /**
     * Ends an event through the EventManager of the current execution context. No method in this
     * class starts an event, so the EventInstance is supplied by the caller; unlike the log
     * helpers there is no shouldWrite-style guard, so every call reaches EventManager.end.
     */
    public static void endEvent(EventInstance eventInstance) {
        // The manager is looked up on each call, in the same way the log helpers look up their
        // LogWriter.
        endEvent(Execution.context().eventManager(), eventInstance);
    }

    /**
     * Explicit-manager overload for callers that already hold an EventManager. A null manager
     * throws NullPointerException here.
     */
    public static void endEvent(EventManager __eventManager, EventInstance eventInstance) {
        // Delegates straight to end with the given instance; this method neither checks nor
        // changes it.
        __eventManager.end(eventInstance);
    }

}
