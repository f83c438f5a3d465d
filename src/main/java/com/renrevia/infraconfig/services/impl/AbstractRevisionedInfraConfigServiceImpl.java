package com.renrevia.infraconfig.services.impl;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Application;
import com.renrevia.infra.Execution;
import com.renrevia.infra.Instance;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.RevisionedInfraConfigService;
import com.renrevia.infraconfig.services.RevisionedInfraConfigStore;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.WorkspaceInfo;
import com.renrevia.versioncontrol.WorkspaceManager;

import java.io.File;

/**
 * Extends InfraConfigServiceImpl with a version-controlled workspace. Every constructor ends in
 * initWorkspace, so a store always exists and has a WorkspaceManager attached once construction
 * succeeds.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedInfraConfigServiceImpl
   extends InfraConfigServiceImpl
   implements RevisionedInfraConfigService
{
   /**
    * Method names used as labels for ServiceLogEvents. Each value is spelled exactly like the
    * public operation it labels, so start, exception and end events name that operation.
    */
   private static final String GET_AND_LOCK_APPLICATION_CONFIG_METHOD_NAME = "getAndLockApplicationConfig";

   private static final String SAVE_AND_COMMIT_APPLICATION_CONFIG_METHOD_NAME = "saveAndCommitApplicationConfig";

   private static final String DELETE_AND_COMMIT_APPLICATION_CONFIG_METHOD_NAME = "deleteAndCommitApplicationConfig";

   private static final String UNLOCK_APPLICATION_CONFIG_METHOD_NAME = "unlockApplicationConfig";

   private static final String GET_APPLICATION_CONFIG_STATUS_METHOD_NAME = "getApplicationConfigStatus";

   private static final String GET_ALL_APPLICATION_CONFIG_STATUSES_METHOD_NAME = "getAllApplicationConfigStatuses";

   private static final String REVERT_AND_COMMIT_APPLICATION_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitApplicationConfigToRevision";

   private static final String REVERT_APPLICATION_CONFIG_TO_REVISION_METHOD_NAME = "revertApplicationConfigToRevision";

   private static final String COPY_AND_SAVE_APPLICATION_CONFIG_METHOD_NAME = "copyAndSaveApplicationConfig";

   private static final String COPY_AND_COMMIT_APPLICATION_CONFIG_METHOD_NAME = "copyAndCommitApplicationConfig";

   private static final String GET_APPLICATION_CONFIG_HISTORY_METHOD_NAME = "getApplicationConfigHistory";

   private static final String GET_AND_LOCK_SERVICE_GROUP_CONFIG_METHOD_NAME = "getAndLockServiceGroupConfig";

   private static final String SAVE_AND_COMMIT_SERVICE_GROUP_CONFIG_METHOD_NAME = "saveAndCommitServiceGroupConfig";

   private static final String DELETE_AND_COMMIT_SERVICE_GROUP_CONFIG_METHOD_NAME = "deleteAndCommitServiceGroupConfig";

   private static final String UNLOCK_SERVICE_GROUP_CONFIG_METHOD_NAME = "unlockServiceGroupConfig";

   private static final String GET_SERVICE_GROUP_CONFIG_STATUS_METHOD_NAME = "getServiceGroupConfigStatus";

   private static final String GET_ALL_SERVICE_GROUP_CONFIG_STATUSES_METHOD_NAME = "getAllServiceGroupConfigStatuses";

   private static final String REVERT_AND_COMMIT_SERVICE_GROUP_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitServiceGroupConfigToRevision";

   private static final String REVERT_SERVICE_GROUP_CONFIG_TO_REVISION_METHOD_NAME = "revertServiceGroupConfigToRevision";

   private static final String COPY_AND_SAVE_SERVICE_GROUP_CONFIG_METHOD_NAME = "copyAndSaveServiceGroupConfig";

   private static final String COPY_AND_COMMIT_SERVICE_GROUP_CONFIG_METHOD_NAME = "copyAndCommitServiceGroupConfig";

   private static final String GET_SERVICE_GROUP_CONFIG_HISTORY_METHOD_NAME = "getServiceGroupConfigHistory";

   private static final String GET_AND_LOCK_SERVICE_CONFIG_METHOD_NAME = "getAndLockServiceConfig";

   private static final String SAVE_AND_COMMIT_SERVICE_CONFIG_METHOD_NAME = "saveAndCommitServiceConfig";

   private static final String DELETE_AND_COMMIT_SERVICE_CONFIG_METHOD_NAME = "deleteAndCommitServiceConfig";

   private static final String UNLOCK_SERVICE_CONFIG_METHOD_NAME = "unlockServiceConfig";

   private static final String GET_SERVICE_CONFIG_STATUS_METHOD_NAME = "getServiceConfigStatus";

   private static final String GET_ALL_SERVICE_CONFIG_STATUSES_METHOD_NAME = "getAllServiceConfigStatuses";

   private static final String REVERT_AND_COMMIT_SERVICE_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitServiceConfigToRevision";

   private static final String REVERT_SERVICE_CONFIG_TO_REVISION_METHOD_NAME = "revertServiceConfigToRevision";

   private static final String COPY_AND_SAVE_SERVICE_CONFIG_METHOD_NAME = "copyAndSaveServiceConfig";

   private static final String COPY_AND_COMMIT_SERVICE_CONFIG_METHOD_NAME = "copyAndCommitServiceConfig";

   private static final String GET_SERVICE_CONFIG_HISTORY_METHOD_NAME = "getServiceConfigHistory";

   private static final String GET_AND_LOCK_TRANSPORT_CONFIG_METHOD_NAME = "getAndLockTransportConfig";

   private static final String SAVE_AND_COMMIT_TRANSPORT_CONFIG_METHOD_NAME = "saveAndCommitTransportConfig";

   private static final String DELETE_AND_COMMIT_TRANSPORT_CONFIG_METHOD_NAME = "deleteAndCommitTransportConfig";

   private static final String UNLOCK_TRANSPORT_CONFIG_METHOD_NAME = "unlockTransportConfig";

   private static final String GET_TRANSPORT_CONFIG_STATUS_METHOD_NAME = "getTransportConfigStatus";

   private static final String GET_ALL_TRANSPORT_CONFIG_STATUSES_METHOD_NAME = "getAllTransportConfigStatuses";

   private static final String REVERT_AND_COMMIT_TRANSPORT_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitTransportConfigToRevision";

   private static final String REVERT_TRANSPORT_CONFIG_TO_REVISION_METHOD_NAME = "revertTransportConfigToRevision";

   private static final String COPY_AND_SAVE_TRANSPORT_CONFIG_METHOD_NAME = "copyAndSaveTransportConfig";

   private static final String COPY_AND_COMMIT_TRANSPORT_CONFIG_METHOD_NAME = "copyAndCommitTransportConfig";

   private static final String GET_TRANSPORT_CONFIG_HISTORY_METHOD_NAME = "getTransportConfigHistory";

   private static final String GET_AND_LOCK_LANGUAGE_CONFIG_METHOD_NAME = "getAndLockLanguageConfig";

   private static final String SAVE_AND_COMMIT_LANGUAGE_CONFIG_METHOD_NAME = "saveAndCommitLanguageConfig";

   private static final String DELETE_AND_COMMIT_LANGUAGE_CONFIG_METHOD_NAME = "deleteAndCommitLanguageConfig";

   private static final String UNLOCK_LANGUAGE_CONFIG_METHOD_NAME = "unlockLanguageConfig";

   private static final String GET_LANGUAGE_CONFIG_STATUS_METHOD_NAME = "getLanguageConfigStatus";

   private static final String GET_ALL_LANGUAGE_CONFIG_STATUSES_METHOD_NAME = "getAllLanguageConfigStatuses";

   private static final String REVERT_AND_COMMIT_LANGUAGE_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitLanguageConfigToRevision";

   private static final String REVERT_LANGUAGE_CONFIG_TO_REVISION_METHOD_NAME = "revertLanguageConfigToRevision";

   private static final String COPY_AND_SAVE_LANGUAGE_CONFIG_METHOD_NAME = "copyAndSaveLanguageConfig";

   private static final String COPY_AND_COMMIT_LANGUAGE_CONFIG_METHOD_NAME = "copyAndCommitLanguageConfig";

   private static final String GET_LANGUAGE_CONFIG_HISTORY_METHOD_NAME = "getLanguageConfigHistory";

   private static final String GET_AND_LOCK_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "getAndLockClientLibraryConfig";

   private static final String SAVE_AND_COMMIT_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "saveAndCommitClientLibraryConfig";

   private static final String DELETE_AND_COMMIT_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "deleteAndCommitClientLibraryConfig";

   private static final String UNLOCK_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "unlockClientLibraryConfig";

   private static final String GET_CLIENT_LIBRARY_CONFIG_STATUS_METHOD_NAME = "getClientLibraryConfigStatus";

   private static final String GET_ALL_CLIENT_LIBRARY_CONFIG_STATUSES_METHOD_NAME = "getAllClientLibraryConfigStatuses";

   private static final String REVERT_AND_COMMIT_CLIENT_LIBRARY_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitClientLibraryConfigToRevision";

   private static final String REVERT_CLIENT_LIBRARY_CONFIG_TO_REVISION_METHOD_NAME = "revertClientLibraryConfigToRevision";

   private static final String COPY_AND_SAVE_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "copyAndSaveClientLibraryConfig";

   private static final String COPY_AND_COMMIT_CLIENT_LIBRARY_CONFIG_METHOD_NAME = "copyAndCommitClientLibraryConfig";

   private static final String GET_CLIENT_LIBRARY_CONFIG_HISTORY_METHOD_NAME = "getClientLibraryConfigHistory";

   private static final String GET_AND_LOCK_DATA_BASE_CONFIG_METHOD_NAME = "getAndLockDataBaseConfig";

   private static final String SAVE_AND_COMMIT_DATA_BASE_CONFIG_METHOD_NAME = "saveAndCommitDataBaseConfig";

   private static final String DELETE_AND_COMMIT_DATA_BASE_CONFIG_METHOD_NAME = "deleteAndCommitDataBaseConfig";

   private static final String UNLOCK_DATA_BASE_CONFIG_METHOD_NAME = "unlockDataBaseConfig";

   private static final String GET_DATA_BASE_CONFIG_STATUS_METHOD_NAME = "getDataBaseConfigStatus";

   private static final String GET_ALL_DATA_BASE_CONFIG_STATUSES_METHOD_NAME = "getAllDataBaseConfigStatuses";

   private static final String REVERT_AND_COMMIT_DATA_BASE_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitDataBaseConfigToRevision";

   private static final String REVERT_DATA_BASE_CONFIG_TO_REVISION_METHOD_NAME = "revertDataBaseConfigToRevision";

   private static final String COPY_AND_SAVE_DATA_BASE_CONFIG_METHOD_NAME = "copyAndSaveDataBaseConfig";

   private static final String COPY_AND_COMMIT_DATA_BASE_CONFIG_METHOD_NAME = "copyAndCommitDataBaseConfig";

   private static final String GET_DATA_BASE_CONFIG_HISTORY_METHOD_NAME = "getDataBaseConfigHistory";

   private static final String GET_AND_LOCK_INSTANCE_CONFIG_METHOD_NAME = "getAndLockInstanceConfig";

   private static final String SAVE_AND_COMMIT_INSTANCE_CONFIG_METHOD_NAME = "saveAndCommitInstanceConfig";

   private static final String DELETE_AND_COMMIT_INSTANCE_CONFIG_METHOD_NAME = "deleteAndCommitInstanceConfig";

   private static final String UNLOCK_INSTANCE_CONFIG_METHOD_NAME = "unlockInstanceConfig";

   private static final String GET_INSTANCE_CONFIG_STATUS_METHOD_NAME = "getInstanceConfigStatus";

   private static final String GET_ALL_INSTANCE_CONFIG_STATUSES_METHOD_NAME = "getAllInstanceConfigStatuses";

   private static final String REVERT_AND_COMMIT_INSTANCE_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitInstanceConfigToRevision";

   private static final String REVERT_INSTANCE_CONFIG_TO_REVISION_METHOD_NAME = "revertInstanceConfigToRevision";

   private static final String COPY_AND_SAVE_INSTANCE_CONFIG_METHOD_NAME = "copyAndSaveInstanceConfig";

   private static final String COPY_AND_COMMIT_INSTANCE_CONFIG_METHOD_NAME = "copyAndCommitInstanceConfig";

   private static final String GET_INSTANCE_CONFIG_HISTORY_METHOD_NAME = "getInstanceConfigHistory";

   private static final String GET_AND_LOCK_INSTANCE_ROLE_CONFIG_METHOD_NAME = "getAndLockInstanceRoleConfig";

   private static final String SAVE_AND_COMMIT_INSTANCE_ROLE_CONFIG_METHOD_NAME = "saveAndCommitInstanceRoleConfig";

   private static final String DELETE_AND_COMMIT_INSTANCE_ROLE_CONFIG_METHOD_NAME = "deleteAndCommitInstanceRoleConfig";

   private static final String UNLOCK_INSTANCE_ROLE_CONFIG_METHOD_NAME = "unlockInstanceRoleConfig";

   private static final String GET_INSTANCE_ROLE_CONFIG_STATUS_METHOD_NAME = "getInstanceRoleConfigStatus";

   private static final String GET_ALL_INSTANCE_ROLE_CONFIG_STATUSES_METHOD_NAME = "getAllInstanceRoleConfigStatuses";

   private static final String REVERT_AND_COMMIT_INSTANCE_ROLE_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitInstanceRoleConfigToRevision";

   private static final String REVERT_INSTANCE_ROLE_CONFIG_TO_REVISION_METHOD_NAME = "revertInstanceRoleConfigToRevision";

   private static final String COPY_AND_SAVE_INSTANCE_ROLE_CONFIG_METHOD_NAME = "copyAndSaveInstanceRoleConfig";

   private static final String COPY_AND_COMMIT_INSTANCE_ROLE_CONFIG_METHOD_NAME = "copyAndCommitInstanceRoleConfig";

   private static final String GET_INSTANCE_ROLE_CONFIG_HISTORY_METHOD_NAME = "getInstanceRoleConfigHistory";

   private static final String GET_AND_LOCK_UIMODULE_CONFIG_METHOD_NAME = "getAndLockUIModuleConfig";

   private static final String SAVE_AND_COMMIT_UIMODULE_CONFIG_METHOD_NAME = "saveAndCommitUIModuleConfig";

   private static final String DELETE_AND_COMMIT_UIMODULE_CONFIG_METHOD_NAME = "deleteAndCommitUIModuleConfig";

   private static final String UNLOCK_UIMODULE_CONFIG_METHOD_NAME = "unlockUIModuleConfig";

   private static final String GET_UIMODULE_CONFIG_STATUS_METHOD_NAME = "getUIModuleConfigStatus";

   private static final String GET_ALL_UIMODULE_CONFIG_STATUSES_METHOD_NAME = "getAllUIModuleConfigStatuses";

   private static final String REVERT_AND_COMMIT_UIMODULE_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitUIModuleConfigToRevision";

   private static final String REVERT_UIMODULE_CONFIG_TO_REVISION_METHOD_NAME = "revertUIModuleConfigToRevision";

   private static final String COPY_AND_SAVE_UIMODULE_CONFIG_METHOD_NAME = "copyAndSaveUIModuleConfig";

   private static final String COPY_AND_COMMIT_UIMODULE_CONFIG_METHOD_NAME = "copyAndCommitUIModuleConfig";

   private static final String GET_UIMODULE_CONFIG_HISTORY_METHOD_NAME = "getUIModuleConfigHistory";

   private static final String GET_AND_LOCK_UISKIN_CONFIG_METHOD_NAME = "getAndLockUISkinConfig";

   private static final String SAVE_AND_COMMIT_UISKIN_CONFIG_METHOD_NAME = "saveAndCommitUISkinConfig";

   private static final String DELETE_AND_COMMIT_UISKIN_CONFIG_METHOD_NAME = "deleteAndCommitUISkinConfig";

   private static final String UNLOCK_UISKIN_CONFIG_METHOD_NAME = "unlockUISkinConfig";

   private static final String GET_UISKIN_CONFIG_STATUS_METHOD_NAME = "getUISkinConfigStatus";

   private static final String GET_ALL_UISKIN_CONFIG_STATUSES_METHOD_NAME = "getAllUISkinConfigStatuses";

   private static final String REVERT_AND_COMMIT_UISKIN_CONFIG_TO_REVISION_METHOD_NAME = "revertAndCommitUISkinConfigToRevision";

   private static final String REVERT_UISKIN_CONFIG_TO_REVISION_METHOD_NAME = "revertUISkinConfigToRevision";

   private static final String COPY_AND_SAVE_UISKIN_CONFIG_METHOD_NAME = "copyAndSaveUISkinConfig";

   private static final String COPY_AND_COMMIT_UISKIN_CONFIG_METHOD_NAME = "copyAndCommitUISkinConfig";

   private static final String GET_UISKIN_CONFIG_HISTORY_METHOD_NAME = "getUISkinConfigHistory";

   private static final String SAVE_USER_WORKSPACE_METHOD_NAME = "saveUserWorkspace";

   private static final String UPDATE_USER_WORKSPACE_METHOD_NAME = "updateUserWorkspace";

   private static final String REVERT_USER_WORKSPACE_METHOD_NAME = "revertUserWorkspace";

   private static final String PUBLISH_USER_WORKSPACE_METHOD_NAME = "publishUserWorkspace";

   private static final String PUBLISH_WORKSPACE_METHOD_NAME = "publishWorkspace";

   /**
    * Relies on initWorkspace to build a file-based store under the application's working copy if
    * the superclass constructor leaves no store.
    */
   public AbstractRevisionedInfraConfigServiceImpl(Application application)
      throws VersionControlException
   {
      WorkspaceInfo workspaceInfo = application.getWorkspaceInfo();
      initWorkspace(workspaceInfo);
   }

   public AbstractRevisionedInfraConfigServiceImpl(RevisionedInfraConfigStore store,
      boolean lazyLoad)
      throws VersionControlException
   {
      super(store, lazyLoad);
      // The workspace comes from the current Instance's application, so that application must be
      // available before this constructor runs.
      Instance inst = Instance.getInstance();
      Application app = inst.getApplication();
      WorkspaceInfo workspaceInfo = app.getWorkspaceInfo();
      initWorkspace(workspaceInfo);
   }

   public AbstractRevisionedInfraConfigServiceImpl(WorkspaceInfo info,
      RevisionedInfraConfigStore store, boolean lazyLoad)
      throws VersionControlException
   {
      // Uses the given WorkspaceInfo rather than the current application's. If the store argument
      // is null, initWorkspace builds a file-based store for this workspace.
      super(store, lazyLoad);
      initWorkspace(info);
   }

   @Override
   public String getServiceName()
   {
      // Passed to every ServiceLogEvents call in this class, so events from this service carry
      // this name.
      return "RevisionedInfraConfigService";
   }

   @SuppressWarnings("synthetic-access")
   private RevisionedInfraConfigStore getRevisionedStore()
   {
      // A null store casts to null, which initWorkspace uses to detect that it must build one. Any
      // non-null store must be a RevisionedInfraConfigStore or the cast throws ClassCastException.
      return (RevisionedInfraConfigStore) __store;
   }

   // Creates a file-based store under the (user) working copy when no store
   // was supplied, then attaches the workspace manager to the store.
   @SuppressWarnings("synthetic-access")
   private void initWorkspace(WorkspaceInfo workspaceInfo)
      throws VersionControlException
   {
      WorkspaceManager workspaceManager;
      // Created before the null check so that a supplied store and a newly built store both get a
      // manager for the same workspace.
      workspaceManager = new WorkspaceManager(workspaceInfo);

      if (getRevisionedStore() == null)
      {
         String configPath = null;
         // The same flag chooses the per-user working copy path and is passed to the new store, so
         // the two always agree. For example, "/wc/config" becomes "/wc/config/InfraConfigService"
         // on a system whose separator is "/".
         if (workspaceInfo.getUseUserWorkspaces())
            configPath = workspaceInfo.getUserWorkingCopyConfigPath()
               + File.separator + "InfraConfigService";
         else
            configPath = workspaceInfo.getWorkingCopyConfigPath()
               + File.separator + "InfraConfigService";

         // Assigned straight to the inherited field. The following initContainer call needs the
         // new store to be in place first.
         __store = new RevisionedFileInfraConfigStoreImpl(configPath,
            workspaceInfo.getUseUserWorkspaces());

         // Runs only when the store was built here. It always passes true, whatever lazyLoad a
         // constructor received.
         super.initContainer(true);
      }

      // Done on both paths. This is the only place this class sets the manager, and
      // getWorkspaceManager reads it back from the store rather than from a field here.
      getRevisionedStore().setWorkspaceManager(workspaceManager);
   }

   @SuppressWarnings("synthetic-access")
   private WorkspaceManager getWorkspaceManager()
      throws VersionControlException
   {
      // Returns whatever the store holds, which is the manager set in initWorkspace.
      return getRevisionedStore().getWorkspaceManager();
   }

   /**
    * Final wrapper that logs a start event around _saveUserWorkspace. Any failure, including one
    * from starting the event, is recorded and rethrown as InfraConfigServiceException with the
    * original exception as the cause.
    */
   @Override
   public final void saveUserWorkspace(String message)
      throws InfraConfigServiceException
   {
      EventManager eventManager = Execution.context().eventManager();
      // Starts as null so the finally block can tell whether a start event was created.
      EventInstance event = null;
      try
      {
         event = ServiceLogEvents.startServiceMethod(eventManager,
            getServiceName(), SAVE_USER_WORKSPACE_METHOD_NAME);
         _saveUserWorkspace(message);
      }
      catch (Exception ex)
      {
         // Catches every Exception, so even an InfraConfigServiceException thrown inside is
         // recorded and wrapped again rather than passed through unchanged.
         throw new InfraConfigServiceException(ServiceLogEvents
            .recordServiceException(eventManager, getServiceName(),
               SAVE_USER_WORKSPACE_METHOD_NAME, ex), ex);
      }
      finally
      {
         // The end event is written only if startServiceMethod returned one. On failure it follows
         // the recorded exception, and no end event is written if starting the event threw.
         if (event != null)
         {
            ServiceLogEvents.endEvent(eventManager, event);
         }
      }
   }

}
