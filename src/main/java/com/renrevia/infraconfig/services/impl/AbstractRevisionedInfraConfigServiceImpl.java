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
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.controller.ApplicationConfigController;
import com.renrevia.infraconfig.ito.controller.ServiceGroupConfigController;
import com.renrevia.infraconfig.ito.impl.ApplicationConfigImpl;
import com.renrevia.infraconfig.ito.impl.ServiceGroupConfigImpl;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;
import java.util.List;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.controller.ServiceConfigController;
import com.renrevia.infraconfig.ito.controller.TransportConfigController;
import com.renrevia.infraconfig.ito.impl.ServiceConfigImpl;
import com.renrevia.infraconfig.ito.impl.TransportConfigImpl;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.controller.ClientLibraryConfigController;
import com.renrevia.infraconfig.ito.controller.LanguageConfigController;
import com.renrevia.infraconfig.ito.impl.LanguageConfigImpl;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.controller.DataBaseConfigController;
import com.renrevia.infraconfig.ito.impl.ClientLibraryConfigImpl;
import com.renrevia.infraconfig.ito.impl.DataBaseConfigImpl;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.controller.InstanceConfigController;
import com.renrevia.infraconfig.ito.controller.InstanceRoleConfigController;
import com.renrevia.infraconfig.ito.impl.InstanceConfigImpl;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigController;
import com.renrevia.infraconfig.ito.impl.InstanceRoleConfigImpl;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.controller.UISkinConfigController;
import com.renrevia.infraconfig.ito.impl.UIModuleConfigImpl;
import com.renrevia.infraconfig.ito.impl.UISkinConfigImpl;

/**
 * The class is concrete, and every public operation is final, so a subclass changes behaviour only
 * by overriding the protected underscore hooks, which run inside the event and exception handling
 * of their wrappers.
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedInfraConfigServiceImpl
   extends InfraConfigServiceImpl
   implements RevisionedInfraConfigService
{
   /**
    * Each constant spells the name of the public operation it is named after, the form
    * ServiceLogEvents takes as a method name when it starts an event or records an exception.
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

   /**
    * Names of the workspace-level operations; saveUserWorkspace passes this one to both
    * startServiceMethod and recordServiceException.
    */
   private static final String SAVE_USER_WORKSPACE_METHOD_NAME = "saveUserWorkspace";

   private static final String UPDATE_USER_WORKSPACE_METHOD_NAME = "updateUserWorkspace";

   private static final String REVERT_USER_WORKSPACE_METHOD_NAME = "revertUserWorkspace";

   private static final String PUBLISH_USER_WORKSPACE_METHOD_NAME = "publishUserWorkspace";

   private static final String PUBLISH_WORKSPACE_METHOD_NAME = "publishWorkspace";

   /**
    * Builds the service from an application's workspace settings. Java first runs the implicit
    * no-argument super constructor, so whether a store exists afterwards depends on that
    * constructor; if getRevisionedStore() then returns null, initWorkspace creates the file-based
    * store and initialises the container. A VersionControlException raised inside initWorkspace
    * propagates out of the constructor.
    */
   public AbstractRevisionedInfraConfigServiceImpl(Application application)
      throws VersionControlException
   {
      // The workspace info is taken from the application passed in, not from the process-wide
      // Instance used by the two-argument constructor.
      WorkspaceInfo workspaceInfo = application.getWorkspaceInfo();
      initWorkspace(workspaceInfo);
   }

   /**
    * Hands the caller's store and lazyLoad flag to the super constructor, then reads workspace
    * settings from the application of the process-wide Instance. A non-null store is kept and only
    * receives a WorkspaceManager; a null store is replaced by the file-based store that
    * initWorkspace creates.
    */
   public AbstractRevisionedInfraConfigServiceImpl(RevisionedInfraConfigStore store,
      boolean lazyLoad)
      throws VersionControlException
   {
      super(store, lazyLoad);
      // Instance.getInstance() must already hold an Application here, because getApplication() and
      // getWorkspaceInfo() are chained with no null check.
      Instance inst = Instance.getInstance();
      Application app = inst.getApplication();
      WorkspaceInfo workspaceInfo = app.getWorkspaceInfo();
      initWorkspace(workspaceInfo);
   }

   /**
    * Behaves like the two-argument constructor, except that the caller supplies the WorkspaceInfo
    * instead of it being looked up through Instance.
    */
   public AbstractRevisionedInfraConfigServiceImpl(WorkspaceInfo info,
      RevisionedInfraConfigStore store, boolean lazyLoad)
      throws VersionControlException
   {
      super(store, lazyLoad);
      initWorkspace(info);
   }

   /**
    * This name is passed to every startServiceMethod and recordServiceException call in the class,
    * so all events and wrapped exceptions carry it. The method is not final, so a subclass that
    * overrides it changes the tag on all of them.
    */
   @Override
   public String getServiceName()
   {
      return "RevisionedInfraConfigService";
   }

   /**
    * Narrows the inherited __store to the revisioned type on every call. Casting null yields null,
    * which is what lets initWorkspace detect a missing store; a store of any other type would
    * throw ClassCastException here.
    */
   @SuppressWarnings("synthetic-access")
   private RevisionedInfraConfigStore getRevisionedStore()
   {
      return (RevisionedInfraConfigStore) __store;
   }

   // Creates a file-based store under the (user) working copy when no store
   // was supplied, then attaches the workspace manager to the store.
   @SuppressWarnings("synthetic-access")
   private void initWorkspace(WorkspaceInfo workspaceInfo)
      throws VersionControlException
   {
      // The manager is built before the store check so that the same instance is attached at the
      // end whether the store was supplied or created below.
      WorkspaceManager workspaceManager;
      workspaceManager = new WorkspaceManager(workspaceInfo);

      // Null here means no store was set on the way in, so the file-based store is created and the
      // container is set up from it.
      if (getRevisionedStore() == null)
      {
         String configPath = null;
         // The per-user working copy is used when user workspaces are enabled, otherwise the
         // shared working copy; either way the subdirectory InfraConfigService is appended, the
         // same path name the user-workspace commit, update, revert and publish calls pass. For
         // example, a config path of /wc/config on a Unix system gives
         // /wc/config/InfraConfigService.
         if (workspaceInfo.getUseUserWorkspaces())
            configPath = workspaceInfo.getUserWorkingCopyConfigPath()
               + File.separator + "InfraConfigService";
         else
            configPath = workspaceInfo.getWorkingCopyConfigPath()
               + File.separator + "InfraConfigService";

         // The store receives the same user-workspace flag that chose the path, so the path and
         // the flag always agree.
         __store = new RevisionedFileInfraConfigStoreImpl(configPath,
            workspaceInfo.getUseUserWorkspaces());

         // The container is initialised only for a store created here. A supplied store relies on
         // the set-up already done by the super constructor with its lazyLoad flag, while this
         // branch always passes true.
         super.initContainer(true);
      }

      // Runs for both supplied and created stores and must come after the store exists.
      // getWorkspaceManager reads the manager back from the store, so without this line the
      // workspace hooks would call methods on whatever the store held before.
      getRevisionedStore().setWorkspaceManager(workspaceManager);
   }

   /**
    * No field keeps the manager; each workspace hook reads it from the store, so it is the one
    * initWorkspace attached unless something later replaces it on the store.
    */
   @SuppressWarnings("synthetic-access")
   private WorkspaceManager getWorkspaceManager()
      throws VersionControlException
   {
      return getRevisionedStore().getWorkspaceManager();
   }

   /**
    * Commits the user's working copy of the configuration with message, then reloads the container
    * (see _saveUserWorkspace). It uses the pattern every wrapper here follows: the event manager
    * is fetched before the try, so a failure there is not wrapped; inside the try, any Exception
    * is recorded and rethrown as InfraConfigServiceException with the original as its cause.
    * Errors are not caught, but the finally block still ends the event.
    */
   @Override
   public final void saveUserWorkspace(String message)
      throws InfraConfigServiceException
   {
      EventManager eventManager = Execution.context().eventManager();
      EventInstance event = null;
      try
      {
         // The event is assigned only when the start call returns; if it throws, the event stays
         // null and the finally block skips endEvent.
         event = ServiceLogEvents.startServiceMethod(eventManager,
            getServiceName(), SAVE_USER_WORKSPACE_METHOD_NAME);
         _saveUserWorkspace(message);
      }
      catch (Exception ex)
      {
         // recordServiceException records the failure against this service and method and returns
         // an EventInstance, which becomes the first argument of the thrown exception.
         throw new InfraConfigServiceException(ServiceLogEvents
            .recordServiceException(eventManager, getServiceName(),
               SAVE_USER_WORKSPACE_METHOD_NAME, ex), ex);
      }
      finally
      {
         // This guard covers the case where startServiceMethod itself threw, leaving no event to
         // end.
         if (event != null)
         {
            ServiceLogEvents.endEvent(eventManager, event);
         }
      }
   }



	/**
	 * Commits only the InfraConfigService path of the user workspace, then reloads the container
	 * so the objects held in memory match what was committed. If the commit throws, the reload is
	 * skipped and the exception reaches the wrapper.
	 */
	protected void _saveUserWorkspace(String message)  throws VersionControlException {
		getWorkspaceManager().commitUserWorkspaceForPath(message,"InfraConfigService");
		super.reloadContainer();
	}
	/**
	 * {@inheritDoc}
	 */
	public final void updateUserWorkspace() throws InfraConfigServiceException {
		// Same wrapper pattern as saveUserWorkspace, with the method name written as a literal;
		// the hook updates the user workspace and reloads.
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "updateUserWorkspace");
			
			_updateUserWorkspace();
			
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "updateUserWorkspace", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	/**
	 * Updates the InfraConfigService path of the user workspace, then reloads the container so
	 * objects read afterwards come from the updated files. The reload is skipped if the update
	 * throws.
	 */
	protected void _updateUserWorkspace()  throws VersionControlException {
		getWorkspaceManager().updateUserWorkspaceForPath("InfraConfigService");
		super.reloadContainer();
	}
	/**
	 * {@inheritDoc}
	 */
	public final void revertUserWorkspace() throws InfraConfigServiceException {
		// Wrapper for reverting the user workspace; the hook reverts the InfraConfigService path
		// and reloads the container.
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "revertUserWorkspace");
			
			_revertUserWorkspace();
			
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "revertUserWorkspace", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	/**
	 * Reverts the InfraConfigService path of the user workspace through the manager, then reloads
	 * the container so it no longer serves objects built from the reverted files.
	 */
	protected void _revertUserWorkspace()  throws VersionControlException {
		getWorkspaceManager().revertUserWorkspaceForPath("InfraConfigService");
		super.reloadContainer();
	}
	/**
	 * {@inheritDoc}
	 */
	public final void publishUserWorkspace(String message) throws InfraConfigServiceException {
		// Wrapper for publishing the user workspace with a message. Unlike save, update and
		// revert, its hook does not reload the container afterwards.
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "publishUserWorkspace");
			
			_publishUserWorkspace(message);
			
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "publishUserWorkspace", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	/**
	 * Publishes the InfraConfigService path of the user workspace with message. No reloadContainer
	 * call follows, so the in-memory container is left exactly as it was.
	 */
	protected void _publishUserWorkspace(String message)  throws VersionControlException {
		getWorkspaceManager().publishUserWorkspaceForPath(message,"InfraConfigService");
	}

	/**
	 * {@inheritDoc}
	 */
	public final void publishWorkspace(String message) throws InfraConfigServiceException {
		// Wrapper for publishing the workspace with a message through the manager's
		// publishWorkspace call.
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "publishWorkspace");
			
			_publishWorkspace(message);
			
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "publishWorkspace", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	/**
	 * Calls the manager's publishWorkspace, which takes no path argument, unlike the
	 * user-workspace calls that all name InfraConfigService. The container is not reloaded.
	 */
	protected void _publishWorkspace(String message)  throws VersionControlException {
		getWorkspaceManager().publishWorkspace(message);
	}


	/**
	 * {@inheritDoc}
	 */
	public final ApplicationConfig getAndLockApplicationConfig(String refKey) throws InfraConfigServiceException {
		// Looks the object up by reference key, locks it in the revisioned store and returns that
		// same object. If either the lookup or the lock throws, the caller receives an
		// InfraConfigServiceException and no object.
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "getAndLockApplicationConfig");
			rv = _getAndLockApplicationConfig(refKey);
			// Logs the result at debug level only when the hook returned normally; on an exception
			// control jumps straight to the catch.
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getAndLockApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Uses the base class's underscore lookup, hands exactly that object to the store's lock call
	 * and returns it unchanged. _unlockApplicationConfig resolves the key the same way, so a lock
	 * and its release name the same object.
	 */
	protected ApplicationConfig _getAndLockApplicationConfig(String refKey) throws Exception {
		ApplicationConfig ito = _getApplicationConfig(refKey);
		getRevisionedStore().lockApplicationConfig(ito);
		return ito;
	}
		
	/**
	 * {@inheritDoc}
	 */
	public final ApplicationConfig saveAndCommitApplicationConfig(ApplicationConfig ito,boolean clearLock,String userMessage) throws InfraConfigServiceException {
		// Saves the caller's edits, commits them and returns the copy reloaded from the container,
		// which need not be the instance passed in.
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "saveAndCommitApplicationConfig");			
			rv = _saveAndCommitApplicationConfig(ito,clearLock,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "saveAndCommitApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Order matters: _saveApplicationConfig first writes the object through the base class, so the
	 * commit that follows records the new content with userMessage and the caller's clearLock
	 * flag. The object is then reloaded from __container through ApplicationConfigController, and
	 * that reloaded instance is returned. If the commit throws, the save has already taken effect
	 * without a commit.
	 */
	protected ApplicationConfig _saveAndCommitApplicationConfig(ApplicationConfig ito,boolean clearLock,String userMessage) throws Exception {
		_saveApplicationConfig(ito);
		getRevisionedStore().commitApplicationConfig(ito, clearLock, userMessage);
		ito = ApplicationConfigController.reloadConfigObject(this.__container, ito);
		return ito;
	}	

	public final boolean deleteAndCommitApplicationConfig(String refKey, String userMessage) throws InfraConfigServiceException {
		// Returns the hook's boolean: true means the object was deleted and the deletion
		// committed, and false means the base delete reported nothing deleted, so no commit was
		// made. A referenced object makes the hook throw, and that reaches the caller wrapped.
		boolean rv = false;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "deleteAndCommitApplicationConfig");			
			rv = _deleteAndCommitApplicationConfig(refKey,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "deleteAndCommitApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;				
	}
	
	/**
	 * Resolves the key through the public getApplicationConfig, asks the base class which objects
	 * refer to the result, and deletes only when there are none. A null reference list is treated
	 * the same as an empty one.
	 */
	protected boolean _deleteAndCommitApplicationConfig(String refKey,String userMessage) throws Exception {

		boolean result = false;
		ApplicationConfig ito = getApplicationConfig(refKey);
		List<DependencyITO>references = _getApplicationConfigReferencedFromObjects(ito);
		
		// For example, a list holding two DependencyITO entries has size 2, so the
		// RenreviaRuntimeException is thrown before anything is deleted or committed.
		if(references != null && references.size()>0) {
			throw new RenreviaRuntimeException("Can't delete ApplicationConfig object because there are active references to it. Please remove the references before trying to delete");
		}
		
		result = _deleteApplicationConfigITO(ito);
		// The commit runs only when the base delete returned true, and it always passes true as
		// clearLock together with the caller's message.
		if(result) {
			getRevisionedStore().commitApplicationConfig(ito,true,userMessage);
		}
		return result;
	}	
	public final void unlockApplicationConfig(String refKey) throws InfraConfigServiceException {
		// Releases the lock on the object named by refKey; nothing is returned, so nothing is
		// logged as a result.
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "unlockApplicationConfig");
			_unlockApplicationConfig(refKey);
						
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "unlockApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	
	/**
	 * Uses the same underscore lookup as _getAndLockApplicationConfig, so lock and unlock resolve
	 * a key identically before the store is called.
	 */
	protected void _unlockApplicationConfig(String refKey) throws Exception {
		ApplicationConfig ito = _getApplicationConfig(refKey);
		getRevisionedStore().unlockApplicationConfig(ito);
	}
	public final VCStatus getApplicationConfigStatus(String refKey) throws InfraConfigServiceException {
		// Returns the version-control status of one object, found by reference key.
		VCStatus rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "getApplicationConfigStatus");
			
			rv = _getApplicationConfigStatus(refKey);
			
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getApplicationConfigStatus", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Resolves the key through the public getter and returns the store's VCStatus for that object.
	 * getAllApplicationConfigStatuses covers every object without needing a key.
	 */
	protected VCStatus _getApplicationConfigStatus(String refKey) throws Exception {
		VCStatus result = null;
		ApplicationConfig ito = getApplicationConfig(refKey);
		result = getRevisionedStore().getApplicationConfigStatus(ito);
		return result;
	}	
	public final List<VCStatus> getAllApplicationConfigStatuses() throws InfraConfigServiceException {
		// Returns the store's statuses for all application configs; the list is logged at debug
		// level before it is returned.
		List<VCStatus> rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "getAllApplicationConfigStatuses");
			rv = _getAllApplicationConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getAllApplicationConfigStatuses", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Goes straight to the store with no container lookup, so the result depends only on what the
	 * store reports.
	 */
	protected List<VCStatus> _getAllApplicationConfigStatuses() throws Exception {
		return getRevisionedStore().getAllApplicationConfigStatuses();
	}
	
	public final ApplicationConfig revertAndCommitApplicationConfigToRevision(String refKey,long revision,boolean clearLock, String userMessage) throws InfraConfigServiceException {
		// Reverts the object named by refKey to the given revision, commits the result and returns
		// the reloaded copy.
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "revertAndCommitApplicationConfigToRevision");			
			rv = _revertAndCommitApplicationConfigToRevision(refKey,revision,clearLock,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "revertAndCommitApplicationConfigToRevision", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Builds on _revertApplicationConfigToRevision, which already reverts and reloads. The object
	 * it returns is then committed with the caller's clearLock and message, and reloaded once more
	 * so the returned copy is read after the commit. For example, refKey "app1" with revision 42
	 * and clearLock true reverts, commits with clearLock true, then reloads.
	 */
	protected ApplicationConfig _revertAndCommitApplicationConfigToRevision(String refKey,long revision,boolean clearLock,String userMessage) throws Exception {
		ApplicationConfig ito = _revertApplicationConfigToRevision(refKey, revision);
		getRevisionedStore().commitApplicationConfig(ito, clearLock, userMessage);
		ito = ApplicationConfigController.reloadConfigObject(this.__container, ito);
		return ito;
	}		
	public final ApplicationConfig revertApplicationConfigToRevision(String refKey,long revision) throws InfraConfigServiceException {
		// Reverts without committing; revertAndCommitApplicationConfigToRevision is the variant
		// that also commits.
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "revertApplicationConfigToRevision");
			rv = _revertApplicationConfigToRevision(refKey,revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "revertApplicationConfigToRevision", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Finds the current object by key through the public getter, hands it to the store together
	 * with the revision number, then reloads it from __container through
	 * ApplicationConfigController and returns that reloaded object.
	 */
	protected ApplicationConfig _revertApplicationConfigToRevision(String refKey,long revision) throws Exception {
		ApplicationConfig result = null;
		ApplicationConfig ito = getApplicationConfig(refKey);
		result = getRevisionedStore().revertApplicationConfigToRevision(ito,revision);
		result = ApplicationConfigController.reloadConfigObject(this.__container, ito);
		return result;
	}	
	
	public final ApplicationConfig copyAndSaveApplicationConfig(ApplicationConfig ito,String newRefKey) throws InfraConfigServiceException {
		// Copies an existing application config under a new reference key and saves the copy
		// without committing it.
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "copyAndSaveApplicationConfig");
			rv = _copyAndSaveApplicationConfig(ito,newRefKey);
			ServiceLogEvents.logDebugObjectResult(rv);			
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "copyAndSaveApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Creates a new ApplicationConfigImpl, copies the listed fields from ito, gives it newRefKey
	 * and saves it through the base class. Fields not set here keep whatever ApplicationConfigImpl
	 * starts with. ito is only read, and the clone is returned as built, not reloaded from the
	 * container.
	 */
	protected ApplicationConfig _copyAndSaveApplicationConfig(ApplicationConfig ito,String newRefKey) throws Exception  {
		ApplicationConfig clone = new ApplicationConfigImpl();
		clone.setName(ito.getName());
		clone.setDescription(ito.getDescription());
		clone.setAppDirectoryPath(ito.getAppDirectoryPath());
		clone.setDefaultLanguage(ito.getDefaultLanguage());
		clone.setLanguages(ito.getLanguages());
		clone.setWorkspaceConfig(ito.getWorkspaceConfig());
		clone.setStaticInitClassList(ito.getStaticInitClassList());
		clone.setServiceGroups(ito.getServiceGroups());
		clone.setImportedServiceGroups(ito.getImportedServiceGroups());
		clone.setEnvironmentVariables(ito.getEnvironmentVariables());
		// The key is set after all copied fields, and newRefKey is used as given; this method
		// makes no check of its own for an object already stored under that key.
		clone.setReferenceKey(newRefKey);
		_saveApplicationConfig(clone);
		return clone;
	}
	
	public final ApplicationConfig copyAndCommitApplicationConfig(ApplicationConfig ito,String newRefKey,String userMessage) throws InfraConfigServiceException {
		// Copies the object under newRefKey, saves the copy and commits it with the caller's
		// message.
		ApplicationConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "copyAndCommitApplicationConfig");			
			rv = _copyAndCommitApplicationConfig(ito,newRefKey,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "copyAndCommitApplicationConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Reuses the save-only copy, then commits the clone with clearLock fixed to true. Unlike the
	 * save-and-commit path, the clone is returned without a reload from the container.
	 */
	protected ApplicationConfig _copyAndCommitApplicationConfig(ApplicationConfig ito,String newRefKey,String userMessage) throws Exception {
		ApplicationConfig clone = _copyAndSaveApplicationConfig(ito,newRefKey);
		getRevisionedStore().commitApplicationConfig(clone,true,userMessage);
		return clone;
	}
		
	public final List<VCLogEntry> getApplicationConfigHistory(ApplicationConfig val) throws InfraConfigServiceException {
		// Returns the version-control log for the given object; the argument is the config object
		// itself, not a reference key.
		List<VCLogEntry> rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "getApplicationConfigHistory");
			rv = _getApplicationConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getApplicationConfigHistory", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Passes the object straight to the store with no container lookup, so the caller's instance
	 * is what the store sees.
	 */
	protected List<VCLogEntry> _getApplicationConfigHistory(ApplicationConfig val) throws Exception {
		return getRevisionedStore().getApplicationConfigHistory(val);
	}	
			

	/**
	 * {@inheritDoc}
	 */
	public final ServiceGroupConfig getAndLockServiceGroupConfig(String refKey) throws InfraConfigServiceException {
		// Looks up the service group by reference key, locks it in the store and returns the
		// locked object, wrapped in the usual event handling.
		ServiceGroupConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "getAndLockServiceGroupConfig");
			rv = _getAndLockServiceGroupConfig(refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getAndLockServiceGroupConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Looks up through the base class's _getServiceGroupConfig and locks that same instance;
	 * _unlockServiceGroupConfig uses the identical lookup for the release.
	 */
	protected ServiceGroupConfig _getAndLockServiceGroupConfig(String refKey) throws Exception {
		ServiceGroupConfig ito = _getServiceGroupConfig(refKey);
		getRevisionedStore().lockServiceGroupConfig(ito);
		return ito;
	}	
	/**
	 * {@inheritDoc}
	 */
	public final ServiceGroupConfig saveAndCommitServiceGroupConfig(ServiceGroupConfig ito,boolean clearLock,String userMessage) throws InfraConfigServiceException {
		// Saves and commits a service group, then returns the copy reloaded from the container.
		ServiceGroupConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "saveAndCommitServiceGroupConfig");
			rv = _saveAndCommitServiceGroupConfig(ito,clearLock,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "saveAndCommitServiceGroupConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	/**
	 * _saveServiceGroupConfig runs before the commit so that the committed content includes the
	 * caller's edits. ServiceGroupConfigController then reloads the object from __container, and
	 * that reloaded object, not ito as passed, is returned. A failing commit leaves the save in
	 * place.
	 */
	protected ServiceGroupConfig _saveAndCommitServiceGroupConfig(ServiceGroupConfig ito,boolean clearLock,String userMessage) throws Exception {
		_saveServiceGroupConfig(ito);		
		getRevisionedStore().commitServiceGroupConfig(ito, clearLock, userMessage);
		ito = ServiceGroupConfigController.reloadConfigObject(this.__container, ito);		
		return ito;
	}	

	public final boolean deleteAndCommitServiceGroupConfig(String refKey, String userMessage) throws InfraConfigServiceException {
		// Deletes a service group and commits the deletion, returning false when the base delete
		// reports nothing deleted.
		boolean rv = false;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "deleteAndCommitServiceGroupConfig");			
			rv = _deleteAndCommitServiceGroupConfig(refKey,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "deleteAndCommitServiceGroupConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;				
	}
	
	/**
	 * Refuses the deletion while any object refers to this service group, checks nothing else,
	 * deletes through the base class and commits only a successful delete.
	 */
	protected boolean _deleteAndCommitServiceGroupConfig(String refKey,String userMessage) throws Exception {

		boolean result = false;
		ServiceGroupConfig ito = getServiceGroupConfig(refKey);
		List<DependencyITO>references = _getServiceGroupConfigReferencedFromObjects(ito);
		
		// A reference list of size 1 or more throws here, before the base delete runs; a null list
		// falls through to the delete.
		if(references != null && references.size()>0) {
			throw new RenreviaRuntimeException("Can't delete ServiceGroupConfig object because there are active references to it. Please remove the references before trying to delete");
		}
		
		result = _deleteServiceGroupConfigITO(ito);
		// The deletion is committed with clearLock always true; when the delete returned false, no
		// store call is made and false is returned.
		if(result) {
			getRevisionedStore().commitServiceGroupConfig(ito,true,userMessage);
		}
		return result;
	}	
	public final void unlockServiceGroupConfig(String refKey) throws InfraConfigServiceException {
		// Releases the store lock on the service group named by refKey; failures come back
		// wrapped, and no result is logged.
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "unlockServiceGroupConfig");
			_unlockServiceGroupConfig(refKey);
						
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "unlockServiceGroupConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
	}
	
	/**
	 * Resolves the key with the same underscore lookup as the lock hook and passes the object to
	 * the store's unlock call.
	 */
	protected void _unlockServiceGroupConfig(String refKey) throws Exception {
		ServiceGroupConfig ito = _getServiceGroupConfig(refKey);
		getRevisionedStore().unlockServiceGroupConfig(ito);
	}
	public final VCStatus getServiceGroupConfigStatus(String refKey) throws InfraConfigServiceException {
		// Returns the store's version-control status for one service group, found by reference
		// key.
		VCStatus rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "getServiceGroupConfigStatus");
			
			rv = _getServiceGroupConfigStatus(refKey);
			
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getServiceGroupConfigStatus", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Uses the public getServiceGroupConfig to find the object, then asks the store for the status
	 * of that object.
	 */
	protected VCStatus _getServiceGroupConfigStatus(String refKey) throws Exception {
		VCStatus result = null;
		ServiceGroupConfig ito = getServiceGroupConfig(refKey);
		result = getRevisionedStore().getServiceGroupConfigStatus(ito);
		return result;
	}	
	public final List<VCStatus> getAllServiceGroupConfigStatuses() throws InfraConfigServiceException {
		// Returns the statuses of all service groups known to the store.
		List<VCStatus> rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "getAllServiceGroupConfigStatuses");
			rv = _getAllServiceGroupConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getAllServiceGroupConfigStatuses", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * A direct store call with no container lookup and no key.
	 */
	protected List<VCStatus> _getAllServiceGroupConfigStatuses() throws Exception {
		return getRevisionedStore().getAllServiceGroupConfigStatuses();
	}
	
	public final ServiceGroupConfig revertAndCommitServiceGroupConfigToRevision(String refKey,long revision,boolean clearLock, String userMessage) throws InfraConfigServiceException {
		// Reverts a service group to a revision, commits it and returns the reloaded object.
		ServiceGroupConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "revertAndCommitServiceGroupConfigToRevision");			
			rv = _revertAndCommitServiceGroupConfigToRevision(refKey,revision,clearLock,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "revertAndCommitServiceGroupConfigToRevision", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Reverts and reloads first, then commits the reverted object with clearLock and userMessage,
	 * then reloads again through ServiceGroupConfigController and returns that last reload.
	 */
	protected ServiceGroupConfig _revertAndCommitServiceGroupConfigToRevision(String refKey,long revision,boolean clearLock,String userMessage) throws Exception {
		ServiceGroupConfig ito = _revertServiceGroupConfigToRevision(refKey, revision);
		getRevisionedStore().commitServiceGroupConfig(ito, clearLock, userMessage);
		ito = ServiceGroupConfigController.reloadConfigObject(this.__container, ito);
		return ito;
	}		
	public final ServiceGroupConfig revertServiceGroupConfigToRevision(String refKey,long revision) throws InfraConfigServiceException {
		// Reverts a service group to a revision without committing it.
		ServiceGroupConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "revertServiceGroupConfigToRevision");
			rv = _revertServiceGroupConfigToRevision(refKey,revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "revertServiceGroupConfigToRevision", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Gets the object by key, passes it and revision to the store's revert, then returns the
	 * object reloaded from __container through ServiceGroupConfigController.
	 */
	protected ServiceGroupConfig _revertServiceGroupConfigToRevision(String refKey,long revision) throws Exception {
		ServiceGroupConfig result = null;
		ServiceGroupConfig ito = getServiceGroupConfig(refKey);
		result = getRevisionedStore().revertServiceGroupConfigToRevision(ito,revision);
		result = ServiceGroupConfigController.reloadConfigObject(this.__container, ito);
		return result;
	}	
	
	public final ServiceGroupConfig copyAndSaveServiceGroupConfig(ServiceGroupConfig ito,String newRefKey) throws InfraConfigServiceException {
		// Saves a copy of a service group under a new reference key without committing it.
		ServiceGroupConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,getServiceName(), "copyAndSaveServiceGroupConfig");
			rv = _copyAndSaveServiceGroupConfig(ito,newRefKey);
			ServiceLogEvents.logDebugObjectResult(rv);			
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "copyAndSaveServiceGroupConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Only the group name and the service list are copied onto the new ServiceGroupConfigImpl
	 * before newRefKey is set and the clone is saved; every other field keeps what the new
	 * instance starts with.
	 */
	protected ServiceGroupConfig _copyAndSaveServiceGroupConfig(ServiceGroupConfig ito,String newRefKey) throws Exception  {
		ServiceGroupConfig clone = new ServiceGroupConfigImpl();
		clone.setServiceGroupName(ito.getServiceGroupName());
		clone.setServiceList(ito.getServiceList());
		clone.setReferenceKey(newRefKey);
		_saveServiceGroupConfig(clone);
		return clone;
	}
	
	public final ServiceGroupConfig copyAndCommitServiceGroupConfig(ServiceGroupConfig ito,String newRefKey,String userMessage) throws InfraConfigServiceException {
		// Copies a service group under newRefKey, saves the copy and commits it.
		ServiceGroupConfig rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "copyAndCommitServiceGroupConfig");			
			rv = _copyAndCommitServiceGroupConfig(ito,newRefKey,userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "copyAndCommitServiceGroupConfig", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Saves the copy, then commits it with clearLock true and the caller's message; the clone
	 * itself is returned, with no reload.
	 */
	protected ServiceGroupConfig _copyAndCommitServiceGroupConfig(ServiceGroupConfig ito,String newRefKey,String userMessage) throws Exception {
		ServiceGroupConfig clone = _copyAndSaveServiceGroupConfig(ito,newRefKey);
		getRevisionedStore().commitServiceGroupConfig(clone,true,userMessage);
		return clone;
	}
		
	public final List<VCLogEntry> getServiceGroupConfigHistory(ServiceGroupConfig val) throws InfraConfigServiceException {
		// Returns the version-control log for the given service group object.
		List<VCLogEntry> rv = null;
		EventManager em = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(em,
					getServiceName(), "getServiceGroupConfigHistory");
			rv = _getServiceGroupConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			EventInstance eventName = ServiceLogEvents.recordServiceException(
					em, getServiceName(), "getServiceGroupConfigHistory", ex);
			throw new InfraConfigServiceException(eventName,ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(em, serviceEvent); 
			}			
		}
		return rv;		
	}
	
	/**
	 * Delegates straight to the store, passing the caller's object unchanged.
	 */
	protected List<VCLogEntry> _getServiceGroupConfigHistory(ServiceGroupConfig val) throws Exception {
		return getRevisionedStore().getServiceGroupConfigHistory(val);
	}	

		

  /**
   * Fetches a service config by reference key and locks it in the revisioned store; the same event
   * and exception wrapping as every other operation applies.
   */
  @Override
  public final ServiceConfig getAndLockServiceConfig(String refKey) throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockServiceConfig");
      rv = _getAndLockServiceConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockServiceConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Uses the underscore lookup _getServiceConfig and locks that exact instance; the unlock hook
   * resolves keys the same way.
   */
  protected ServiceConfig _getAndLockServiceConfig(String refKey) throws Exception
  {
    ServiceConfig ito = _getServiceConfig(refKey);
    getRevisionedStore().lockServiceConfig(ito);
    return ito;
  }

  /**
   * Saves and commits a service config and returns the container's reloaded copy.
   */
  @Override
  public final ServiceConfig saveAndCommitServiceConfig(ServiceConfig ito, boolean clearLock, String userMessage) throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveAndCommitServiceConfig");
      rv = _saveAndCommitServiceConfig(ito, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveAndCommitServiceConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Writes the object through _saveServiceConfig, commits it with clearLock and userMessage, then
   * replaces ito with the copy reloaded from __container by ServiceConfigController. Reversing the
   * first two steps would commit the content as it was before this save.
   */
  protected ServiceConfig _saveAndCommitServiceConfig(ServiceConfig ito, boolean clearLock, String userMessage) throws Exception
  {
    _saveServiceConfig(ito);
    getRevisionedStore().commitServiceConfig(ito, clearLock, userMessage);
    ito = ServiceConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

  /**
   * Deletes a service config and commits the deletion; a service config that is still referenced
   * is refused with a wrapped RenreviaRuntimeException.
   */
  @Override
  public final boolean deleteAndCommitServiceConfig(String refKey, String userMessage) throws InfraConfigServiceException 
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteAndCommitServiceConfig");
      rv = _deleteAndCommitServiceConfig(refKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteAndCommitServiceConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Finds the object through the public getter, collects the objects that refer to it, and throws
   * if any are found; otherwise it deletes through the base class and commits only when that
   * delete succeeded.
   */
  protected boolean _deleteAndCommitServiceConfig(String refKey, String userMessage) throws Exception
  {
    boolean result=false;
    ServiceConfig ito = getServiceConfig(refKey);  
    List<DependencyITO> references = _getServiceConfigReferencedFromObjects(ito); 
    // Non-null with at least one entry means the object is still in use; for example, one
    // dependency gives size 1 and stops the delete here.
    if (references != null && references.size() > 0)
    { 
        throw new RenreviaRuntimeException("Can't delete ServiceConfig object because there are active references to it. Please remove the references before trying to delete");
    }
    result = _deleteServiceConfigITO(ito);
    // A false result skips the commit; a true result commits with clearLock forced to true.
    if (result)
    {
      getRevisionedStore().commitServiceConfig(ito, true, userMessage);
    }
    return result;
  }
  
  /**
   * Releases the lock held in the store for the service config named by refKey.
   */
  @Override
  public final void unlockServiceConfig(String refKey) throws InfraConfigServiceException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockServiceConfig");
      _unlockServiceConfig(refKey);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockServiceConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }

  /**
   * Same underscore lookup as the lock hook, followed by the store's unlock call on that object.
   */
  protected void _unlockServiceConfig(String refKey) throws Exception
  {
    ServiceConfig ito = _getServiceConfig(refKey);
    getRevisionedStore().unlockServiceConfig(ito);
  }

  /**
   * Returns the store's version-control status of one service config, found by reference key.
   */
  @Override
  public final VCStatus getServiceConfigStatus(String refKey) throws InfraConfigServiceException
  {
    VCStatus rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getServiceConfigStatus");
      rv = _getServiceConfigStatus(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getServiceConfigStatus", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Looks the object up with the public getter and returns whatever VCStatus the store reports for
   * it.
   */
  protected VCStatus _getServiceConfigStatus(String refKey) throws Exception
  {
    VCStatus result = null;
    ServiceConfig ito = getServiceConfig(refKey);
    result = getRevisionedStore().getServiceConfigStatus(ito);
    return result;
  }

  /**
   * Returns the statuses of all service configs the store tracks.
   */
  @Override
  public final List<VCStatus> getAllServiceConfigStatuses() throws InfraConfigServiceException
  {
    List<VCStatus> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllServiceConfigStatuses");
      rv = _getAllServiceConfigStatuses();
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllServiceConfigStatuses", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Asks the store directly, with no per-object lookup.
   */
  protected List<VCStatus> _getAllServiceConfigStatuses() throws Exception
  {
    return getRevisionedStore().getAllServiceConfigStatuses();
  }

  /**
   * Reverts a service config to a revision, commits the result and returns it reloaded.
   */
  @Override
  public final ServiceConfig revertAndCommitServiceConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertAndCommitServiceConfigToRevision");
      rv = _revertAndCommitServiceConfigToRevision(refKey, revision, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertAndCommitServiceConfigToRevision", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Chains revert (which reloads), commit with the caller's clearLock and message, and a final
   * reload through ServiceConfigController; the object from the final reload is what the caller
   * gets.
   */
  protected ServiceConfig _revertAndCommitServiceConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage)
  throws Exception
  {
    ServiceConfig ito = _revertServiceConfigToRevision(refKey, revision);
    getRevisionedStore().commitServiceConfig(ito, clearLock, userMessage);
    ito = ServiceConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

  /**
   * Reverts a service config to a revision without a commit.
   */
  @Override
  public final ServiceConfig revertServiceConfigToRevision(String refKey, long revision) throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertServiceConfigToRevision");
      rv = _revertServiceConfigToRevision(refKey, revision);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertServiceConfigToRevision", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Fetches the object by key, asks the store to revert it to revision, and returns the copy
   * reloaded from __container through ServiceConfigController.
   */
  protected ServiceConfig _revertServiceConfigToRevision(String refKey, long revision) throws Exception
  {
    ServiceConfig result = null;
    ServiceConfig ito = getServiceConfig(refKey);
    result = getRevisionedStore().revertServiceConfigToRevision(ito, revision);
    result = ServiceConfigController.reloadConfigObject(__container, ito);
    return result;
  }

  /**
   * Saves a copy of a service config under newRefKey with no commit.
   */
  @Override
  public final ServiceConfig copyAndSaveServiceConfig(ServiceConfig ito, String newRefKey) throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndSaveServiceConfig");
      rv = _copyAndSaveServiceConfig(ito, newRefKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndSaveServiceConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * The new ServiceConfigImpl receives description, interface class, locate key, manager class,
   * resident session mode, shutdown order, the use-context flag and the config map from ito; any
   * other fields keep the values of a fresh instance.
   */
  protected ServiceConfig _copyAndSaveServiceConfig(ServiceConfig ito, String newRefKey) throws Exception
  {
    ServiceConfig clone = new ServiceConfigImpl();

    clone.setDescription(ito.getDescription());
    clone.setInterfaceClass(ito.getInterfaceClass());
    clone.setLocateKey(ito.getLocateKey());
    clone.setManagerClass(ito.getManagerClass());
    clone.setResidentSessionMode(ito.getResidentSessionMode());
    clone.setShutdownOrder(ito.getShutdownOrder());
    clone.setShouldUseContext(ito.getShouldUseContext());
    clone.setConfigMap(ito.getConfigMap());

    // The new key is applied after the copied fields and before the save, so _saveServiceConfig
    // stores the clone under newRefKey.
    clone.setReferenceKey(newRefKey);

    _saveServiceConfig(clone);
    return clone;
  }

  /**
   * Copies a service config under newRefKey, saves it and commits the copy.
   */
  @Override
  public final ServiceConfig copyAndCommitServiceConfig(ServiceConfig ito, String newRefKey, String userMessage) throws InfraConfigServiceException
  {
    ServiceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndCommitServiceConfig");
      rv = _copyAndCommitServiceConfig(ito, newRefKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndCommitServiceConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Copies and saves, then commits the clone with clearLock true; no reload follows, so the caller
   * receives the clone built in _copyAndSaveServiceConfig.
   */
  protected ServiceConfig _copyAndCommitServiceConfig(ServiceConfig ito, String newRefKey,
      String userMessage) throws Exception
  {
    ServiceConfig clone = _copyAndSaveServiceConfig( ito, newRefKey);
    getRevisionedStore().commitServiceConfig(clone, true, userMessage);
    return clone;
  }

  /**
   * Returns the version-control log for the given service config object.
   */
  @Override
  public final List<VCLogEntry> getServiceConfigHistory(ServiceConfig val) throws InfraConfigServiceException
  {
    List<VCLogEntry> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getServiceConfigHistory");
      rv = _getServiceConfigHistory(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getServiceConfigHistory", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Hands the caller's object straight to the store's history call.
   */
  protected List<VCLogEntry> _getServiceConfigHistory(ServiceConfig val) throws Exception
  {
    return getRevisionedStore().getServiceConfigHistory(val);
  }

  /**
   * Fetches a transport config by reference key and locks it, returning the locked object or
   * throwing a wrapped exception.
   */
  @Override
  public final TransportConfig getAndLockTransportConfig(String refKey) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockTransportConfig");
      rv = _getAndLockTransportConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * _getTransportConfig gives the instance to lock, and that instance is returned as is;
   * _unlockTransportConfig resolves keys the same way.
   */
  protected TransportConfig _getAndLockTransportConfig(String refKey) throws Exception
  {
    TransportConfig ito = _getTransportConfig(refKey);
    getRevisionedStore().lockTransportConfig(ito);
    return ito;
  }

  /**
   * Saves and commits a transport config and returns the reloaded copy.
   */
  @Override
  public final TransportConfig saveAndCommitTransportConfig(TransportConfig ito, boolean clearLock, String userMessage) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveAndCommitTransportConfig");
      rv = _saveAndCommitTransportConfig(ito, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveAndCommitTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * The save through the base class comes first so the commit records the edited content;
   * TransportConfigController then reloads from __container, and the reloaded object is returned.
   * If the commit throws, the saved content stays in place without a commit.
   */
  protected TransportConfig _saveAndCommitTransportConfig(TransportConfig ito, boolean clearLock, String userMessage) throws Exception
  {
    _saveTransportConfig(ito);
    getRevisionedStore().commitTransportConfig(ito, clearLock, userMessage);
    ito = TransportConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

  /**
   * Deletes a transport config and commits the deletion, returning whether the base delete
   * succeeded.
   */
  @Override
  public final boolean deleteAndCommitTransportConfig(String refKey, String userMessage) throws InfraConfigServiceException 
  {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteAndCommitTransportConfig");
      rv = _deleteAndCommitTransportConfig(refKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteAndCommitTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Resolves the key through the public getter, refuses while references exist, deletes through
   * the base class, and commits only a delete that returned true.
   */
  protected boolean _deleteAndCommitTransportConfig(String refKey, String userMessage) throws Exception
  {
    boolean result=false;
    TransportConfig ito = getTransportConfig(refKey);  
    // If the TransportConfig object is used (referenced) by any other objects, then don't allow deletion
    List<DependencyITO> references = _getTransportConfigReferencedFromObjects(ito); 
    if (references != null && references.size() > 0)
    { 
        throw new RenreviaRuntimeException("Can't delete TransportConfig object because there are active references to it. Please remove the references before trying to delete");
    }
    result = _deleteTransportConfigITO(ito);
    // The commit for a deletion always passes clearLock true, whatever lock state the object had.
    if (result)
    {
      getRevisionedStore().commitTransportConfig(ito, true, userMessage);
    }
    return result;
  }
  
  /**
   * Releases the store lock on the transport config named by refKey.
   */
  @Override
  public final void unlockTransportConfig(String refKey) throws InfraConfigServiceException
  {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockTransportConfig");
      _unlockTransportConfig(refKey);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }

  /**
   * Same lookup as the lock hook, then the store's unlock on that object.
   */
  protected void _unlockTransportConfig(String refKey) throws Exception
  {
    TransportConfig ito = _getTransportConfig(refKey);
    getRevisionedStore().unlockTransportConfig(ito);
  }

  /**
   * Returns the store's version-control status for one transport config.
   */
  @Override
  public final VCStatus getTransportConfigStatus(String refKey) throws InfraConfigServiceException
  {
    VCStatus rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfigStatus");
      rv = _getTransportConfigStatus(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfigStatus", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Public lookup by key, then the store's per-object status.
   */
  protected VCStatus _getTransportConfigStatus(String refKey) throws Exception
  {
    VCStatus result = null;
    TransportConfig ito = getTransportConfig(refKey);
    result = getRevisionedStore().getTransportConfigStatus(ito);
    return result;
  }

  /**
   * Returns the statuses of all transport configs in the store.
   */
  @Override
  public final List<VCStatus> getAllTransportConfigStatuses() throws InfraConfigServiceException
  {
    List<VCStatus> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllTransportConfigStatuses");
      rv = _getAllTransportConfigStatuses();
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllTransportConfigStatuses", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * A direct store query with no key and no container access.
   */
  protected List<VCStatus> _getAllTransportConfigStatuses() throws Exception
  {
    return getRevisionedStore().getAllTransportConfigStatuses();
  }

  /**
   * Reverts a transport config to a revision, commits it and returns the reloaded result.
   */
  @Override
  public final TransportConfig revertAndCommitTransportConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertAndCommitTransportConfigToRevision");
      rv = _revertAndCommitTransportConfigToRevision(refKey, revision, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertAndCommitTransportConfigToRevision", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Revert (with its own reload), then a commit with clearLock and userMessage, then a second
   * reload; the second reload supplies the return value.
   */
  protected TransportConfig _revertAndCommitTransportConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage)
  throws Exception
  {
    TransportConfig ito = _revertTransportConfigToRevision(refKey, revision);
    getRevisionedStore().commitTransportConfig(ito, clearLock, userMessage);
    ito = TransportConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

  /**
   * Reverts a transport config to a revision with no commit.
   */
  @Override
  public final TransportConfig revertTransportConfigToRevision(String refKey, long revision) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertTransportConfigToRevision");
      rv = _revertTransportConfigToRevision(refKey, revision);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertTransportConfigToRevision", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Gets the object by key, calls the store's revert with revision, then returns the reload from
   * __container through TransportConfigController.
   */
  protected TransportConfig _revertTransportConfigToRevision(String refKey, long revision) throws Exception
  {
    TransportConfig result = null;
    TransportConfig ito = getTransportConfig(refKey);
    result = getRevisionedStore().revertTransportConfigToRevision(ito, revision);
    result = TransportConfigController.reloadConfigObject(__container, ito);
    return result;
  }

  /**
   * Saves a copy of a transport config under a new key without committing it.
   */
  @Override
  public final TransportConfig copyAndSaveTransportConfig(TransportConfig ito, String newRefKey) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndSaveTransportConfig");
      rv = _copyAndSaveTransportConfig(ito, newRefKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndSaveTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Copies name, description, host, port, both connect timeouts and the file-transfer restart
   * setting onto a new TransportConfigImpl, then sets newRefKey and saves; fields not listed keep
   * the fresh instance's values.
   */
  protected TransportConfig _copyAndSaveTransportConfig(TransportConfig ito, String newRefKey) throws Exception
  {
    TransportConfig clone = new TransportConfigImpl();

    clone.setSocketTransportName(ito.getSocketTransportName());
    clone.setDescription(ito.getDescription());
    clone.setHost(ito.getHost());
    // The port and both timeouts come across as they are, with no range check here, so a copy has
    // exactly the endpoint settings of its source.
    clone.setPort(ito.getPort());
    clone.setClientConnectTimeout(ito.getClientConnectTimeout());
    clone.setServerConnectTimeout(ito.getServerConnectTimeout());

    clone.setFileTransferRestart(ito.getFileTransferRestart());

    clone.setReferenceKey(newRefKey);

    _saveTransportConfig(clone);
    return clone;
  }

  /**
   * Copies a transport config under newRefKey, saves it and commits the copy.
   */
  @Override
  public final TransportConfig copyAndCommitTransportConfig(TransportConfig ito, String newRefKey,
      String userMessage) throws InfraConfigServiceException
  {
    TransportConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndCommitTransportConfig");
      rv = _copyAndCommitTransportConfig(ito, newRefKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndCommitTransportConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Commits the saved clone with clearLock true and returns it without reloading.
   */
  protected TransportConfig _copyAndCommitTransportConfig(TransportConfig ito, String newRefKey, String userMessage) throws Exception
  {
    TransportConfig clone = _copyAndSaveTransportConfig(ito, newRefKey);
    getRevisionedStore().commitTransportConfig(clone, true, userMessage);
    return clone;
  }

  /**
   * Returns the version-control log for the given transport config object.
   */
  @Override
  public final List<VCLogEntry> getTransportConfigHistory(TransportConfig val) throws InfraConfigServiceException
  {
    List<VCLogEntry> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfigHistory");
      rv = _getTransportConfigHistory(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfigHistory", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Delegates to the store with the caller's object.
   */
  protected List<VCLogEntry> _getTransportConfigHistory(TransportConfig val) throws Exception
  {
    return getRevisionedStore().getTransportConfigHistory(val);
  }
  
  @Override
  public final LanguageConfig getAndLockLanguageConfig(String refKey) throws InfraConfigServiceException 
  {
    LanguageConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try
    {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockLanguageConfig");
      rv = _getAndLockLanguageConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    }
    catch (Exception ex)
    {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockLanguageConfig", ex), ex);
    }
    finally
    {
      if (serviceEvent != null)
      {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  protected LanguageConfig _getAndLockLanguageConfig(String refKey) throws Exception
  {
    LanguageConfig ito = _getLanguageConfig(refKey);
    getRevisionedStore().lockLanguageConfig(ito);
    return ito;
  }


	/**
	 * Fetches a language config by reference key and locks it in the revisioned store.
	 */
	@Override
	public final LanguageConfig saveAndCommitLanguageConfig(LanguageConfig ito, boolean clearLock, String userMessage)
			throws InfraConfigServiceException {
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"saveAndCommitLanguageConfig");
			rv = _saveAndCommitLanguageConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			// Every failure, including the RenreviaRuntimeException raised for referenced objects,
			// reaches the caller as an InfraConfigServiceException. Its message comes from
			// recordServiceException and the original exception is the cause.
			throw new InfraConfigServiceException(ServiceLogEvents
					.recordServiceException(eventManager, this.getServiceName(), "saveAndCommitLanguageConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * The save through the base class precedes the commit, so the commit covers the edits;
	 * LanguageConfigController then reloads the object, and that reload is returned.
	 */
	protected LanguageConfig _saveAndCommitLanguageConfig(LanguageConfig ito, boolean clearLock, String userMessage)
			throws Exception {
		this._saveLanguageConfig(ito);
		getRevisionedStore().commitLanguageConfig(ito, clearLock, userMessage);
		ito = LanguageConfigController.reloadConfigObject(__container, ito);
		return ito;
	}

	/**
	 * Deletes a language config and commits the deletion; the boolean reports whether the base
	 * delete succeeded.
	 */
	@Override
	public final boolean deleteAndCommitLanguageConfig(String refKey, String userMessage)
			throws InfraConfigServiceException {
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"deleteAndCommitLanguageConfig");
			rv = _deleteAndCommitLanguageConfig(refKey, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents
					.recordServiceException(eventManager, this.getServiceName(), "deleteAndCommitLanguageConfig", ex),
					ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Resolves the key through the public getter, checks for objects that refer to it, deletes
	 * through the base class and commits only on success.
	 */
	protected boolean _deleteAndCommitLanguageConfig(String refKey, String userMessage) throws Exception {
		boolean result = false;
		LanguageConfig ito = getLanguageConfig(refKey);
		List<DependencyITO> references = this._getLanguageConfigReferencedFromObjects(ito);
		// Any non-empty reference list aborts the operation here, before the delete; null counts
		// as no references.
		if (references != null && references.size() > 0)
			throw new RenreviaRuntimeException(
					"Can't delete LanguageConfig object because there are active references to it. Please remove the references before trying to delete");
		result = this._deleteLanguageConfigITO(ito);
		// When the delete returned false, no commit happens; otherwise the commit always clears
		// the lock.
		if (result)
			getRevisionedStore().commitLanguageConfig(ito, true, userMessage);
		return result;
	}

	/**
	 * Releases the store lock on the language config named by refKey.
	 */
	@Override
	public final void unlockLanguageConfig(String refKey) throws InfraConfigServiceException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"unlockLanguageConfig");
			_unlockLanguageConfig(refKey);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "unlockLanguageConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	/**
	 * Resolves the key with the underscore lookup that the lock hook also uses, then calls the
	 * store's unlock.
	 */
	protected void _unlockLanguageConfig(String refKey) throws Exception {
		LanguageConfig ito = this._getLanguageConfig(refKey);
		getRevisionedStore().unlockLanguageConfig(ito);
	}

	/**
	 * Returns the store's version-control status of one language config.
	 */
	@Override
	public final VCStatus getLanguageConfigStatus(String refKey) throws InfraConfigServiceException {
		VCStatus rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getLanguageConfigStatus");
			rv = _getLanguageConfigStatus(refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "getLanguageConfigStatus", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Public lookup by key, then the store's status for that object.
	 */
	protected VCStatus _getLanguageConfigStatus(String refKey) throws Exception {
		VCStatus result = null;
		LanguageConfig ito = getLanguageConfig(refKey);
		result = getRevisionedStore().getLanguageConfigStatus(ito);
		return result;
	}

	/**
	 * Returns the statuses of all language configs in the store.
	 */
	@Override
	public final List<VCStatus> getAllLanguageConfigStatuses() throws InfraConfigServiceException {
		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getAllLanguageConfigStatuses");
			rv = _getAllLanguageConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "getAllLanguageConfigStatuses", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * A direct store query with no lookup.
	 */
	protected List<VCStatus> _getAllLanguageConfigStatuses() throws Exception {
		return getRevisionedStore().getAllLanguageConfigStatuses();
	}

	/**
	 * Reverts a language config to a revision, commits the result and returns it reloaded.
	 */
	@Override
	public final LanguageConfig revertAndCommitLanguageConfigToRevision(String refKey, long revision, boolean clearLock,
			String userMessage) throws InfraConfigServiceException {
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"revertAndCommitLanguageConfigToRevision");
			rv = _revertAndCommitLanguageConfigToRevision(refKey, revision, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "revertAndCommitLanguageConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Reverts (which reloads), commits with the caller's clearLock and message, reloads through
	 * LanguageConfigController once more and returns that copy.
	 */
	protected LanguageConfig _revertAndCommitLanguageConfigToRevision(String refKey, long revision, boolean clearLock,
			String userMessage) throws Exception {
		LanguageConfig ito = _revertLanguageConfigToRevision(refKey, revision);
		getRevisionedStore().commitLanguageConfig(ito, clearLock, userMessage);
		ito = LanguageConfigController.reloadConfigObject(__container, ito);
		return ito;
	}

	/**
	 * Reverts a language config to a revision without committing.
	 */
	@Override
	public final LanguageConfig revertLanguageConfigToRevision(String refKey, long revision)
			throws InfraConfigServiceException {
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"revertLanguageConfigToRevision");
			rv = _revertLanguageConfigToRevision(refKey, revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "revertLanguageConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Gets the object by key, calls the store's revert with revision, then returns the reload from
	 * __container through LanguageConfigController.
	 */
	protected LanguageConfig _revertLanguageConfigToRevision(String refKey, long revision) throws Exception {
		LanguageConfig result = null;
		LanguageConfig ito = getLanguageConfig(refKey);
		result = getRevisionedStore().revertLanguageConfigToRevision(ito, revision);
		result = LanguageConfigController.reloadConfigObject(__container, ito);
		return result;
	}

	/**
	 * Saves a copy of a language config without committing it.
	 */
	@Override
	public final LanguageConfig copyAndSaveLanguageConfig(LanguageConfig ito, String newRefKey)
			throws InfraConfigServiceException {
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"copyAndSaveLanguageConfig");
			rv = _copyAndSaveLanguageConfig(ito, newRefKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "copyAndSaveLanguageConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Builds a new LanguageConfigImpl from the active flag, the date and time formats with their
	 * display forms, the lexicon, the group default, the locale description and value, the aliases
	 * and the locale code listed below, saves it through _saveLanguageConfig and returns the clone
	 * without a reload or a commit.
	 */
	protected LanguageConfig _copyAndSaveLanguageConfig(LanguageConfig ito, String newRefKey) throws Exception {
		LanguageConfig clone = new LanguageConfigImpl();
		clone.setActive(ito.getActive());
		clone.setDateFormat(ito.getDateFormat());
		clone.setDateFormatDisplay(ito.getDateFormatDisplay());
		clone.setLexicon(ito.getLexicon());
		clone.setGroupDefault(ito.getGroupDefault());
		clone.setLocaleDesc(ito.getLocaleDesc());
		clone.setLocaleValue(ito.getLocaleValue());
		clone.setTimeFormat(ito.getTimeFormat());
		clone.setTimeFormatDisplay(ito.getTimeFormatDisplay());
		clone.setAliases(ito.getAliases());
		clone.setLocaleCode(ito.getLocaleCode());
		clone.setLocaleCode(newRefKey);
		this._saveLanguageConfig(clone);
		return clone;
	}

	/**
	 * Copies a language config, saves the copy and commits it with the caller's message.
	 */
	@Override
	public final LanguageConfig copyAndCommitLanguageConfig(LanguageConfig ito, String newRefKey, String userMessage)
			throws InfraConfigServiceException {
		LanguageConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"copyAndCommitLanguageConfig");
			rv = _copyAndCommitLanguageConfig(ito, newRefKey, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "copyAndCommitLanguageConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Commits the saved clone with clearLock true; the clone is returned as built, with no reload.
	 */
	protected LanguageConfig _copyAndCommitLanguageConfig(LanguageConfig ito, String newRefKey, String userMessage)
			throws Exception {
		LanguageConfig clone = _copyAndSaveLanguageConfig(ito, newRefKey);
		getRevisionedStore().commitLanguageConfig(clone, true, userMessage);
		return clone;
	}

	/**
	 * Returns the version-control log for the given language config object.
	 */
	@Override
	public final List<VCLogEntry> getLanguageConfigHistory(LanguageConfig val)
			throws InfraConfigServiceException {
		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getLanguageConfigHistory");
			rv = _getLanguageConfigHistory(val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents
					.recordServiceException(eventManager, this.getServiceName(), "getLanguageConfigHistory", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Passes the caller's object to the store unchanged.
	 */
	protected List<VCLogEntry> _getLanguageConfigHistory(LanguageConfig val) throws Exception {
		return getRevisionedStore().getLanguageConfigHistory(val);
	}

	/**
	 * Fetches a client library config by reference key and locks it in the store.
	 */
	@Override
	public final ClientLibraryConfig getAndLockClientLibraryConfig(String refKey) throws InfraConfigServiceException {
		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getAndLockClientLibraryConfig");
			rv = _getAndLockClientLibraryConfig(refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "getAndLockClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Locks the exact instance that _getClientLibraryConfig returns and returns it; unlock uses
	 * the same lookup.
	 */
	protected ClientLibraryConfig _getAndLockClientLibraryConfig(String refKey) throws Exception {
		ClientLibraryConfig ito = _getClientLibraryConfig(refKey);
		getRevisionedStore().lockClientLibraryConfig(ito);
		return ito;
	}

	/**
	 * Saves and commits a client library config and returns the container's reloaded copy.
	 */
	@Override
	public final ClientLibraryConfig saveAndCommitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock,
			String userMessage) throws InfraConfigServiceException {
		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"saveAndCommitClientLibraryConfig");
			rv = _saveAndCommitClientLibraryConfig(ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "saveAndCommitClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Saving before committing lets the commit pick up the edits; ClientLibraryConfigController
	 * then reloads the object from __container, and that object is returned. A failing commit
	 * leaves the save already applied.
	 */
	protected ClientLibraryConfig _saveAndCommitClientLibraryConfig(ClientLibraryConfig ito, boolean clearLock,
			String userMessage) throws Exception {
		this._saveClientLibraryConfig(ito);
		getRevisionedStore().commitClientLibraryConfig(ito, clearLock, userMessage);
		ito = ClientLibraryConfigController.reloadConfigObject(__container, ito);
		return ito;
	}

	/**
	 * Deletes a client library config and commits the deletion if the base delete succeeded.
	 */
	@Override
	public final boolean deleteAndCommitClientLibraryConfig(String refKey, String userMessage)
			throws InfraConfigServiceException {
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"deleteAndCommitClientLibraryConfig");
			rv = _deleteAndCommitClientLibraryConfig(refKey, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "deleteAndCommitClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Resolves the key through the public getter, refuses while references exist, deletes through
	 * the base class, and commits only when the delete returned true.
	 */
	protected boolean _deleteAndCommitClientLibraryConfig(String refKey, String userMessage) throws Exception {
		boolean result = false;
		ClientLibraryConfig ito = getClientLibraryConfig(refKey);
		List<DependencyITO> references = this._getClientLibraryConfigReferencedFromObjects(ito);
		// At least one reference stops the delete with a RenreviaRuntimeException, which the
		// wrapper turns into an InfraConfigServiceException.
		if (references != null && references.size() > 0)
			throw new RenreviaRuntimeException(
					"Can't delete ClientLibraryConfig object because there are active references to it. Please remove the references before trying to delete");
		result = this._deleteClientLibraryConfigITO(ito);
		// The commit after a successful delete passes clearLock true and the caller's message.
		if (result)
			getRevisionedStore().commitClientLibraryConfig(ito, true, userMessage);
		return result;
	}

	/**
	 * Releases the store lock on the client library config named by refKey.
	 */
	@Override
	public final void unlockClientLibraryConfig(String refKey) throws InfraConfigServiceException {
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"unlockClientLibraryConfig");
			_unlockClientLibraryConfig(refKey);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "unlockClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
	}

	/**
	 * Underscore lookup as in the lock hook, then the store's unlock call.
	 */
	protected void _unlockClientLibraryConfig(String refKey) throws Exception {
		ClientLibraryConfig ito = this._getClientLibraryConfig(refKey);
		getRevisionedStore().unlockClientLibraryConfig(ito);
	}

	/**
	 * Returns the store's version-control status for one client library config.
	 */
	@Override
	public final VCStatus getClientLibraryConfigStatus(String refKey) throws InfraConfigServiceException {
		VCStatus rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getClientLibraryConfigStatus");
			rv = _getClientLibraryConfigStatus(refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "getClientLibraryConfigStatus", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * Public lookup by key, then the store's status for that object.
	 */
	protected VCStatus _getClientLibraryConfigStatus(String refKey) throws Exception {
		VCStatus result = null;
		ClientLibraryConfig ito = getClientLibraryConfig(refKey);
		result = getRevisionedStore().getClientLibraryConfigStatus(ito);
		return result;
	}

	/**
	 * Returns the statuses of all client library configs the store tracks.
	 */
	@Override
	public final List<VCStatus> getAllClientLibraryConfigStatuses() throws InfraConfigServiceException {
		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(),
					"getAllClientLibraryConfigStatuses");
			rv = _getAllClientLibraryConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager,
					this.getServiceName(), "getAllClientLibraryConfigStatuses", ex), ex);
		} finally {
			if (serviceEvent != null)
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		return rv;
	}

	/**
	 * A direct store query with no key.
	 */
	protected List<VCStatus> _getAllClientLibraryConfigStatuses() throws Exception {
		return getRevisionedStore().getAllClientLibraryConfigStatuses();
	}



	/**
	 * Reverts a client library config to a revision, commits it and returns the reloaded object.
	 */
	@Override
	public final ClientLibraryConfig revertAndCommitClientLibraryConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage)
			throws InfraConfigServiceException {

		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertAndCommitClientLibraryConfigToRevision");
			rv = _revertAndCommitClientLibraryConfigToRevision( refKey, revision, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertAndCommitClientLibraryConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * The revert hook already reloads once; after the commit with clearLock and userMessage, a
	 * second reload provides the returned object.
	 */
	protected ClientLibraryConfig _revertAndCommitClientLibraryConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {

		ClientLibraryConfig ito = _revertClientLibraryConfigToRevision(refKey, revision);
		getRevisionedStore().commitClientLibraryConfig(ito, clearLock, userMessage);

		// Reload the object into configurationContainer.
		ito = ClientLibraryConfigController.reloadConfigObject(__container, ito);
		return (ito);

	}

	/**
	 * Reverts a client library config to a revision with no commit.
	 */
	@Override
	public final ClientLibraryConfig revertClientLibraryConfigToRevision(String refKey, long revision) throws InfraConfigServiceException {

		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertClientLibraryConfigToRevision");
			rv = _revertClientLibraryConfigToRevision( refKey, revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertClientLibraryConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Looks the object up by key, calls the store's revert with revision, then returns the reload
	 * from __container through ClientLibraryConfigController.
	 */
	protected ClientLibraryConfig _revertClientLibraryConfigToRevision(String refKey, long revision) throws Exception {

		ClientLibraryConfig result = null;

		ClientLibraryConfig ito = getClientLibraryConfig(refKey);
		result = getRevisionedStore().revertClientLibraryConfigToRevision
				(ito, revision);
		result = ClientLibraryConfigController.reloadConfigObject(__container, ito);

		return (result);

	}

	/**
	 * Saves a copy of a client library config under a new key without committing it.
	 */
	@Override
	public final ClientLibraryConfig copyAndSaveClientLibraryConfig(ClientLibraryConfig ito, String newRefKey) throws InfraConfigServiceException {

		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndSaveClientLibraryConfig");
			rv = _copyAndSaveClientLibraryConfig( ito, newRefKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndSaveClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Copies the IM and search URLs, user name, password, repository and domain onto a new
	 * ClientLibraryConfigImpl, sets newRefKey and saves it; fields not listed keep the fresh
	 * instance's values.
	 */
	protected ClientLibraryConfig _copyAndSaveClientLibraryConfig(ClientLibraryConfig ito, String newRefKey) throws Exception {

		ClientLibraryConfig clone = new ClientLibraryConfigImpl();
		clone.setImURL(ito.getImURL());
		clone.setSearchURL(ito.getSearchURL());
		clone.setUserName(ito.getUserName());
		clone.setPassword(ito.getPassword());
		clone.setRepository(ito.getRepository());
		clone.setDomain(ito.getDomain());

		clone.setReferenceKey(newRefKey);

		_saveClientLibraryConfig(clone);

		return (clone);

	}

	/**
	 * Copies a client library config under newRefKey, saves the copy and commits it.
	 */
	@Override
	public final ClientLibraryConfig copyAndCommitClientLibraryConfig(ClientLibraryConfig ito, String newRefKey, String userMessage) throws InfraConfigServiceException {

		ClientLibraryConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndCommitClientLibraryConfig");
			rv = _copyAndCommitClientLibraryConfig( ito, newRefKey, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndCommitClientLibraryConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Commits the saved clone with clearLock true and returns it without reloading from the
	 * container.
	 */
	protected ClientLibraryConfig _copyAndCommitClientLibraryConfig(ClientLibraryConfig ito, String newRefKey, String userMessage) throws Exception {

		ClientLibraryConfig clone = _copyAndSaveClientLibraryConfig(ito, newRefKey);
		getRevisionedStore().commitClientLibraryConfig(clone, true, userMessage);

		return (clone);

	}

	/**
	 * Returns the version-control log for the given client library config object.
	 */
	@Override
	public final List<VCLogEntry> getClientLibraryConfigHistory(ClientLibraryConfig val) throws InfraConfigServiceException {

		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getClientLibraryConfigHistory");
			rv = _getClientLibraryConfigHistory( val);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getClientLibraryConfigHistory", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Delegates to the store with the caller's object.
	 */
	protected List<VCLogEntry> _getClientLibraryConfigHistory(ClientLibraryConfig val) throws Exception {

		return getRevisionedStore().getClientLibraryConfigHistory(val);

	}

	/**
	 * Fetches a database config by reference key and locks it in the revisioned store.
	 */
	@Override
	public final DataBaseConfig getAndLockDataBaseConfig(String refKey) throws InfraConfigServiceException {

		DataBaseConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockDataBaseConfig");
			rv = _getAndLockDataBaseConfig( refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Locks and returns the instance found by _getDataBaseConfig; unlock resolves keys the same
	 * way.
	 */
	protected DataBaseConfig _getAndLockDataBaseConfig(String refKey) throws Exception {

		DataBaseConfig ito = _getDataBaseConfig(refKey);
		getRevisionedStore().lockDataBaseConfig(ito);
		return (ito);

	}

	/**
	 * Saves and commits a database config and returns the copy reloaded from the container.
	 */
	@Override
	public final DataBaseConfig saveAndCommitDataBaseConfig(DataBaseConfig ito, boolean clearLock, String userMessage) throws InfraConfigServiceException {

		DataBaseConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveAndCommitDataBaseConfig");
			rv = _saveAndCommitDataBaseConfig( ito, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveAndCommitDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * The base-class save happens before the commit so the commit records the updated content with
	 * clearLock and userMessage. If the commit throws, the save stays without a commit.
	 */
	protected DataBaseConfig _saveAndCommitDataBaseConfig(DataBaseConfig ito, boolean clearLock, String userMessage) throws Exception {

		_saveDataBaseConfig(ito);
		getRevisionedStore().commitDataBaseConfig(ito, clearLock, userMessage);

		// Reload the object into configurationContainer.
		ito = DataBaseConfigController.reloadConfigObject(__container, ito);
		return (ito);

	}

	/**
	 * Deletes a database config and commits the deletion; false means the base delete removed
	 * nothing and nothing was committed.
	 */
	@Override
	public final boolean deleteAndCommitDataBaseConfig(String refKey, String userMessage) throws InfraConfigServiceException {

		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteAndCommitDataBaseConfig");
			rv = _deleteAndCommitDataBaseConfig( refKey, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteAndCommitDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Resolves the key through the public getter and checks for referring objects; it deletes
	 * through the base class only when there are none, and commits only a delete that succeeded.
	 */
	protected boolean _deleteAndCommitDataBaseConfig(String refKey, String userMessage) throws Exception {

		boolean result = false;

		DataBaseConfig ito = getDataBaseConfig(refKey);
		List<DependencyITO> references = _getDataBaseConfigReferencedFromObjects(ito);

		// Example: one DependencyITO gives size 1 and aborts here; a null list skips the throw and
		// goes on to the delete.
		if (references != null && references.size() > 0) {
			throw new RenreviaRuntimeException("Can't delete DataBaseConfig object because there are active references to it. Please remove the references before trying to delete");
		}

		result = _deleteDataBaseConfigITO(ito);
		// A successful delete is committed with clearLock always true.
		if (result) {
			getRevisionedStore().commitDataBaseConfig(ito, true, userMessage);
		}

		return (result);

	}

	/**
	 * Releases the store lock on the database config named by refKey.
	 */
	@Override
	public final void unlockDataBaseConfig(String refKey) throws InfraConfigServiceException {

		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockDataBaseConfig");
			_unlockDataBaseConfig( refKey);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}

	}

	/**
	 * Uses the same underscore lookup as the lock hook before calling the store's unlock.
	 */
	protected void _unlockDataBaseConfig(String refKey) throws Exception {

		DataBaseConfig ito = _getDataBaseConfig(refKey);
		getRevisionedStore().unlockDataBaseConfig(ito);

	}

	/**
	 * Returns the store's version-control status of one database config.
	 */
	@Override
	public final VCStatus getDataBaseConfigStatus(String refKey) throws InfraConfigServiceException {

		VCStatus rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getDataBaseConfigStatus");
			rv = _getDataBaseConfigStatus( refKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getDataBaseConfigStatus", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Public lookup by key, then the store's per-object status.
	 */
	protected VCStatus _getDataBaseConfigStatus(String refKey) throws Exception {

		VCStatus result = null;

		DataBaseConfig ito = getDataBaseConfig(refKey);
		result = getRevisionedStore().getDataBaseConfigStatus(ito);

		return (result);

	}

	/**
	 * Returns the statuses of all database configs in the store.
	 */
	@Override
	public final List<VCStatus> getAllDataBaseConfigStatuses() throws InfraConfigServiceException {

		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllDataBaseConfigStatuses");
			rv = _getAllDataBaseConfigStatuses();
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllDataBaseConfigStatuses", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * A direct store query with no container lookup.
	 */
	protected List<VCStatus> _getAllDataBaseConfigStatuses() throws Exception {

		return getRevisionedStore().getAllDataBaseConfigStatuses();

	}

	/**
	 * Reverts a database config to a revision, commits it and returns the reloaded object.
	 */
	@Override
	public final DataBaseConfig revertAndCommitDataBaseConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigServiceException {

		DataBaseConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertAndCommitDataBaseConfigToRevision");
			rv = _revertAndCommitDataBaseConfigToRevision( refKey, revision, clearLock, userMessage);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertAndCommitDataBaseConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Revert (with a reload inside), a commit with the caller's clearLock and message, and a
	 * second reload whose result is returned.
	 */
	protected DataBaseConfig _revertAndCommitDataBaseConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {

		DataBaseConfig ito = _revertDataBaseConfigToRevision(refKey, revision);
		getRevisionedStore().commitDataBaseConfig(ito, clearLock, userMessage);

		// Reload the object into configurationContainer.
		ito = DataBaseConfigController.reloadConfigObject(__container, ito);
		return (ito);

	}

	/**
	 * Reverts a database config to a revision without committing.
	 */
	@Override
	public final DataBaseConfig revertDataBaseConfigToRevision(String refKey, long revision) throws InfraConfigServiceException {

		DataBaseConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertDataBaseConfigToRevision");
			rv = _revertDataBaseConfigToRevision( refKey, revision);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertDataBaseConfigToRevision", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Gets the object by key, calls the store's revert with revision, then returns the reload
	 * through DataBaseConfigController.
	 */
	protected DataBaseConfig _revertDataBaseConfigToRevision(String refKey, long revision) throws Exception {

		DataBaseConfig result = null;

		DataBaseConfig ito = getDataBaseConfig(refKey);
		result = getRevisionedStore().revertDataBaseConfigToRevision
				(ito, revision);
		result = DataBaseConfigController.reloadConfigObject(__container, ito);

		return (result);

	}

	/**
	 * Saves a copy of a database config under a new key with no commit.
	 */
	@Override
	public final DataBaseConfig copyAndSaveDataBaseConfig(DataBaseConfig ito, String newRefKey) throws InfraConfigServiceException {

		DataBaseConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try {
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndSaveDataBaseConfig");
			rv = _copyAndSaveDataBaseConfig( ito, newRefKey);
			ServiceLogEvents.logDebugObjectResult(rv);
		} catch (Exception ex) {
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndSaveDataBaseConfig", ex), ex);
		} finally {
			if (serviceEvent != null) {
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return (rv);

	}

	/**
	 * Copies the JDBC URL, password, user and driver, and every pool and eviction setting listed,
	 * onto a new DataBaseConfigImpl, then sets newRefKey and saves it; fields not listed keep the
	 * fresh instance's values.
	 */
	protected DataBaseConfig _copyAndSaveDataBaseConfig(DataBaseConfig ito, String newRefKey) throws Exception {

		DataBaseConfig clone = new DataBaseConfigImpl();
		clone.setJdbcUrl(ito.getJdbcUrl());
		clone.setJdbcPassword(ito.getJdbcPassword());
		clone.setJdbcUser(ito.getJdbcUser());
		clone.setJdbcDriver(ito.getJdbcDriver());
		// Pool limits and timings are copied as they are, with no check here that minimums stay
		// below maximums, so the copy keeps the source's pool configuration whatever it holds.
		clone.setMinConnections(ito.getMinConnections());
		clone.setMaxConnections(ito.getMaxConnections());
		clone.setMaxIdle(ito.getMaxIdle());
		clone.setMinIdle(ito.getMinIdle());
		clone.setMaxActive(ito.getMaxActive());
		clone.setMaxWait(ito.getMaxWait());
		clone.setTimeBetweenEviction(ito.getTimeBetweenEviction());
		clone.setNumTestsPerEvictionRun(ito.getNumTestsPerEvictionRun());
		clone.setMinEvictableIdleTimeMillis(ito.getMinEvictableIdleTimeMillis());
		clone.setTestOnBorrow(ito.getTestOnBorrow());
		clone.setTestOnReturn(ito.getTestOnReturn());
		clone.setTestWhileIdle(ito.getTestWhileIdle());
		clone.setValidationQuery(ito.getValidationQuery());

		clone.setReferenceKey(newRefKey);

		_saveDataBaseConfig(clone);

		return (clone);

	}



  /**
   * Copies a database config under newRefKey, saves the copy and commits it.
   */
  @Override
  public final DataBaseConfig copyAndCommitDataBaseConfig(DataBaseConfig ito, String newRefKey, String userMessage) throws InfraConfigServiceException {
    DataBaseConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndCommitDataBaseConfig");
      rv = _copyAndCommitDataBaseConfig(ito, newRefKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndCommitDataBaseConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Commits the saved clone with clearLock true and returns it without a reload.
   */
  protected DataBaseConfig _copyAndCommitDataBaseConfig(DataBaseConfig ito, String newRefKey, String userMessage) throws Exception {
    DataBaseConfig clone = _copyAndSaveDataBaseConfig(ito, newRefKey);
    getRevisionedStore().commitDataBaseConfig(clone, true, userMessage);
    return clone;
  }

  /**
   * Returns the version-control log for the given database config object.
   */
  @Override
  public final List<VCLogEntry> getDataBaseConfigHistory(DataBaseConfig val) throws InfraConfigServiceException {
    List<VCLogEntry> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getDataBaseConfigHistory");
      rv = _getDataBaseConfigHistory(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getDataBaseConfigHistory", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Passes the caller's object to the store unchanged.
   */
  protected List<VCLogEntry> _getDataBaseConfigHistory(DataBaseConfig val) throws Exception {
    return getRevisionedStore().getDataBaseConfigHistory(val);
  }

  /**
   * Fetches an instance config by reference key and locks it in the revisioned store.
   */
  @Override
  public final InstanceConfig getAndLockInstanceConfig(String refKey) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockInstanceConfig");
      rv = _getAndLockInstanceConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Locks and returns the exact object from _getInstanceConfig; _unlockInstanceConfig uses the
   * same lookup.
   */
  protected InstanceConfig _getAndLockInstanceConfig(String refKey) throws Exception {
    InstanceConfig ito = _getInstanceConfig(refKey);
    getRevisionedStore().lockInstanceConfig(ito);
    return ito;
  }

  /**
   * Saves and commits an instance config and returns the reloaded copy.
   */
  @Override
  public final InstanceConfig saveAndCommitInstanceConfig(InstanceConfig ito, boolean clearLock, String userMessage) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveAndCommitInstanceConfig");
      rv = _saveAndCommitInstanceConfig(ito, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveAndCommitInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * The save precedes the commit so the commit includes the edits; InstanceConfigController then
   * reloads from __container, and that reload is returned instead of the argument.
   */
  protected InstanceConfig _saveAndCommitInstanceConfig(InstanceConfig ito, boolean clearLock, String userMessage) throws Exception {
    _saveInstanceConfig(ito);
    getRevisionedStore().commitInstanceConfig(ito, clearLock, userMessage);
    ito = InstanceConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

  /**
   * Deletes an instance config and commits the deletion; see _deleteAndCommitInstanceConfig for
   * the reference rule.
   */
  @Override
  public final boolean deleteAndCommitInstanceConfig(String refKey, String userMessage) throws InfraConfigServiceException {
    boolean rv = false;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteAndCommitInstanceConfig");
      rv = _deleteAndCommitInstanceConfig(refKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteAndCommitInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * An InstanceConfig is deleted only when nothing refers to it; a null reference list counts the
   * same as an empty one. The commit always clears the lock and runs only if the delete reported
   * true, so a false result leaves the store without a commit. When references exist, the
   * RenreviaRuntimeException thrown here reaches the caller as an InfraConfigServiceException
   * through the wrapper.
   */
  protected boolean _deleteAndCommitInstanceConfig(String refKey, String userMessage) throws Exception {
    boolean result = false;
    InstanceConfig ito = getInstanceConfig(refKey);
    List<DependencyITO> references = _getInstanceConfigReferencedFromObjects(ito);
    // The test is the mirror image of the other delete hooks, with the delete in the if branch and
    // the throw in the else branch, but the outcome for each reference list is the same.
    if ((references == null) || (references.size() <= 0)) {
      result = _deleteInstanceConfigITO(ito);
      if (result) {
        getRevisionedStore().commitInstanceConfig(ito, true, userMessage);
      }
    } else {
      throw new RenreviaRuntimeException("Can't delete InstanceConfig object because there are active references to it. Please remove the references before trying to delete");
    }
    return result;
  }

  /**
   * Releases the store lock on the instance config named by refKey.
   */
  @Override
  public final void unlockInstanceConfig(String refKey) throws InfraConfigServiceException {
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "unlockInstanceConfig");
      _unlockInstanceConfig(refKey);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "unlockInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
  }

  /**
   * Same underscore lookup as the lock hook, then the store's unlock call.
   */
  protected void _unlockInstanceConfig(String refKey) throws Exception {
    InstanceConfig ito = _getInstanceConfig(refKey);
    getRevisionedStore().unlockInstanceConfig(ito);
  }

  /**
   * Returns the store's version-control status for one instance config.
   */
  @Override
  public final VCStatus getInstanceConfigStatus(String refKey) throws InfraConfigServiceException {
    VCStatus rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigStatus");
      rv = _getInstanceConfigStatus(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigStatus", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Public lookup by key, then the store's status for that object.
   */
  protected VCStatus _getInstanceConfigStatus(String refKey) throws Exception {
    VCStatus result = null;
    InstanceConfig ito = getInstanceConfig(refKey);
    result = getRevisionedStore().getInstanceConfigStatus(ito);
    return result;
  }

  /**
   * Returns the statuses of all instance configs in the store.
   */
  @Override
  public final List<VCStatus> getAllInstanceConfigStatuses() throws InfraConfigServiceException {
    List<VCStatus> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllInstanceConfigStatuses");
      rv = _getAllInstanceConfigStatuses();
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllInstanceConfigStatuses", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * A direct store query with no key.
   */
  protected List<VCStatus> _getAllInstanceConfigStatuses() throws Exception {
    return getRevisionedStore().getAllInstanceConfigStatuses();
  }

  /**
   * Reverts an instance config to a revision, commits it and returns the reloaded result.
   */
  @Override
  public final InstanceConfig revertAndCommitInstanceConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertAndCommitInstanceConfigToRevision");
      rv = _revertAndCommitInstanceConfigToRevision(refKey, revision, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertAndCommitInstanceConfigToRevision", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Reverts (with a reload), commits with clearLock and userMessage, then reloads again through
   * InstanceConfigController and returns that copy.
   */
  protected InstanceConfig _revertAndCommitInstanceConfigToRevision(String refKey, long revision, boolean clearLock, String userMessage) throws Exception {
    InstanceConfig ito = _revertInstanceConfigToRevision(refKey, revision);
    getRevisionedStore().commitInstanceConfig(ito, clearLock, userMessage);
    ito = InstanceConfigController.reloadConfigObject(__container, ito);
    return ito;
  }

  /**
   * Reverts an instance config to a revision with no commit.
   */
  @Override
  public final InstanceConfig revertInstanceConfigToRevision(String refKey, long revision) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "revertInstanceConfigToRevision");
      rv = _revertInstanceConfigToRevision(refKey, revision);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "revertInstanceConfigToRevision", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Gets the object by key, calls the store's revert with revision, then returns the reload from
   * __container.
   */
  protected InstanceConfig _revertInstanceConfigToRevision(String refKey, long revision) throws Exception {
    InstanceConfig result = null;
    InstanceConfig ito = getInstanceConfig(refKey);
    result = getRevisionedStore().revertInstanceConfigToRevision(ito, revision);
    result = InstanceConfigController.reloadConfigObject(__container, ito);
    return result;
  }

  /**
   * Saves a copy of an instance config under a new key without committing it.
   */
  @Override
  public final InstanceConfig copyAndSaveInstanceConfig(InstanceConfig ito, String newRefKey) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndSaveInstanceConfig");
      rv = _copyAndSaveInstanceConfig(ito, newRefKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndSaveInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Copies the six directory paths, the application, instance role, client library, UI modules,
   * database connections, bootstrap service groups and imported groups, the named transport map,
   * the static-init class list and both override maps onto a new InstanceConfigImpl; fields not
   * listed keep the fresh instance's values.
   */
  protected InstanceConfig _copyAndSaveInstanceConfig(InstanceConfig ito, String newRefKey) throws Exception {
    InstanceConfig clone = new InstanceConfigImpl();
    clone.setBaseDirectoryPath(ito.getBaseDirectoryPath());
    clone.setAppDirectoryPath(ito.getAppDirectoryPath());
    clone.setDataDirectoryPath(ito.getDataDirectoryPath());
    clone.setProductDirectoryPath(ito.getProductDirectoryPath());
    clone.setTempDirectoryPath(ito.getTempDirectoryPath());
    clone.setInstallDirectoryPath(ito.getInstallDirectoryPath());
    clone.setApplication(ito.getApplication());
    clone.setInstanceRole(ito.getInstanceRole());
    clone.setClientLibrary(ito.getClientLibrary());
    clone.setUiModules(ito.getUiModules());
    clone.setDataBaseConnections(ito.getDataBaseConnections());
    clone.setBootstrapServiceGroups(ito.getBootstrapServiceGroups());
    clone.setBootstrapImportedServiceGroups(ito.getBootstrapImportedServiceGroups());
    clone.setNamedTransportMap(ito.getNamedTransportMap());
    clone.setStaticInitClassList(ito.getStaticInitClassList());
    clone.setItoClassOverrides(ito.getItoClassOverrides());
    clone.setServiceClassOverrides(ito.getServiceClassOverrides());
    // The reference key is the only value not taken from ito; the clone is then saved through the
    // base class and returned without a reload.
    clone.setReferenceKey(newRefKey);
    _saveInstanceConfig(clone);
    return clone;
  }

  /**
   * Copies an instance config under newRefKey, saves the copy and commits it.
   */
  @Override
  public final InstanceConfig copyAndCommitInstanceConfig(InstanceConfig ito, String newRefKey, String userMessage) throws InfraConfigServiceException {
    InstanceConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "copyAndCommitInstanceConfig");
      rv = _copyAndCommitInstanceConfig(ito, newRefKey, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "copyAndCommitInstanceConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Commits the saved clone with clearLock true and returns it as built.
   */
  protected InstanceConfig _copyAndCommitInstanceConfig(InstanceConfig ito, String newRefKey, String userMessage) throws Exception {
    InstanceConfig clone = _copyAndSaveInstanceConfig(ito, newRefKey);
    getRevisionedStore().commitInstanceConfig(clone, true, userMessage);
    return clone;
  }

  /**
   * Returns the version-control log for the given instance config object.
   */
  @Override
  public final List<VCLogEntry> getInstanceConfigHistory(InstanceConfig val) throws InfraConfigServiceException {
    List<VCLogEntry> rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigHistory");
      rv = _getInstanceConfigHistory(val);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigHistory", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Delegates to the store with the caller's object.
   */
  protected List<VCLogEntry> _getInstanceConfigHistory(InstanceConfig val) throws Exception {
    return getRevisionedStore().getInstanceConfigHistory(val);
  }

  /**
   * Fetches an instance role config by reference key and locks it in the revisioned store.
   */
  @Override
  public final InstanceRoleConfig getAndLockInstanceRoleConfig(String refKey) throws InfraConfigServiceException {
    InstanceRoleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAndLockInstanceRoleConfig");
      rv = _getAndLockInstanceRoleConfig(refKey);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAndLockInstanceRoleConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Locks and returns the object from the underscore lookup; the unlock hook resolves keys
   * identically.
   */
  protected InstanceRoleConfig _getAndLockInstanceRoleConfig(String refKey) throws Exception {
    InstanceRoleConfig ito = _getInstanceRoleConfig(refKey);
    getRevisionedStore().lockInstanceRoleConfig(ito);
    return ito;
  }

  /**
   * Saves and commits an instance role config and returns the container's reloaded copy.
   */
  @Override
  public final InstanceRoleConfig saveAndCommitInstanceRoleConfig(InstanceRoleConfig ito, boolean clearLock, String userMessage) throws InfraConfigServiceException {
    InstanceRoleConfig rv = null;
    EventManager eventManager = Execution.context().eventManager();
    EventInstance serviceEvent = null;
    try {
      serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveAndCommitInstanceRoleConfig");
      rv = _saveAndCommitInstanceRoleConfig(ito, clearLock, userMessage);
      ServiceLogEvents.logDebugObjectResult(rv);
    } catch (Exception ex) {
      throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveAndCommitInstanceRoleConfig", ex), ex);
    } finally {
      if (serviceEvent != null) {
        ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
    }
    return rv;
  }

  /**
   * Saving first means the commit records the edited content; InstanceRoleConfigController then
   * reloads from __container, and that reload is returned. A failing commit leaves the save in
   * place.
   */
  protected InstanceRoleConfig _saveAndCommitInstanceRoleConfig(InstanceRoleConfig ito, boolean clearLock, String userMessage) throws Exception {
    _saveInstanceRoleConfig(ito);
    getRevisionedStore().commitInstanceRoleConfig(ito, clearLock, userMessage);
    ito = InstanceRoleConfigController.reloadConfigObject(__container, ito);
    return ito;
  }



    /**
     * Deletes an instance role config and commits the deletion; the boolean is the base delete's
     * result.
     */
    @Override
    public final boolean deleteAndCommitInstanceRoleConfig(   String refKey, String userMessage )
            throws InfraConfigServiceException
    {
        boolean rv = false;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "deleteAndCommitInstanceRoleConfig");

            rv = _deleteAndCommitInstanceRoleConfig(refKey,  userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            // Any failure reaches callers as an InfraConfigServiceException carrying the recorded
            // message and the original cause. This includes the RenreviaRuntimeException thrown
            // while references remain.
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "deleteAndCommitInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * Looks up through the public getter; a non-null, non-empty reference list aborts before the
     * delete, while a null list counts as no references. Only a delete that returned true is
     * committed, and that commit always passes clearLock true.
     */
    protected boolean _deleteAndCommitInstanceRoleConfig(String refKey, String userMessage)
            throws Exception
    {
        boolean result = false;

        InstanceRoleConfig ito = getInstanceRoleConfig(refKey);

        //refuse to delete while references exist
        List<DependencyITO> references = _getInstanceRoleConfigReferencedFromObjects(ito);
        if ((references != null) && (references.size() > 0))
        {
            throw new RenreviaRuntimeException("Can't delete InstanceRoleConfig " +
                    "object because there are active references to it. Please remove the " +
                    "references before trying to delete");
        }

        //go ahead and delete the instance
        result = _deleteInstanceRoleConfigITO(ito);
        //and commit the deletion to the revisioned store
        if (result)
        {
            getRevisionedStore().commitInstanceRoleConfig(ito, true, userMessage);
        }
        return result;
    }

    /**
     * Releases the store lock on the instance role config named by refKey.
     */
    @Override
    public final void unlockInstanceRoleConfig(String refKey)
            throws InfraConfigServiceException
    {
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "unlockInstanceRoleConfig");
            _unlockInstanceRoleConfig(refKey);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "unlockInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

    }

    /**
     * Uses the lock hook's underscore lookup before calling the store's unlock.
     */
    protected void _unlockInstanceRoleConfig(String refKey)
            throws Exception
    {
        InstanceRoleConfig ito = _getInstanceRoleConfig(refKey);
        getRevisionedStore().unlockInstanceRoleConfig(ito);
    }

    /**
     * Returns the store's version-control status of one instance role config.
     */
    @Override
    public final VCStatus getInstanceRoleConfigStatus(String refKey)
            throws InfraConfigServiceException
    {
        VCStatus rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getInstanceRoleConfigStatus");

            rv = _getInstanceRoleConfigStatus(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getInstanceRoleConfigStatus", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

        return rv;
    }

    /**
     * Public lookup by key, then the store's status for that object.
     */
    protected VCStatus _getInstanceRoleConfigStatus(  String refKey)
            throws Exception
    {
        VCStatus result = null;

        InstanceRoleConfig ito = getInstanceRoleConfig(refKey);

        result = getRevisionedStore().getInstanceRoleConfigStatus(ito);

        return result;
    }

    /**
     * Returns the statuses of all instance role configs in the store.
     */
    @Override
    public final List<VCStatus>  getAllInstanceRoleConfigStatuses()
            throws InfraConfigServiceException
    {
        List<VCStatus> rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getAllInstanceRoleConfigStatuses");

            rv = _getAllInstanceRoleConfigStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getAllInstanceRoleConfigStatuses", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

        return rv;
    }

    /**
     * A direct store query with no container lookup.
     */
    protected List<VCStatus>  _getAllInstanceRoleConfigStatuses()
            throws Exception
    {
        return getRevisionedStore().getAllInstanceRoleConfigStatuses();
    }

    /**
     * Reverts an instance role config and commits it. currentRevision is passed on as the revision
     * to revert to, and removeLock takes the place of clearLock in the other kinds.
     */
    @Override
    public final InstanceRoleConfig  revertAndCommitInstanceRoleConfigToRevision(String refKey,
                                                     long currentRevision,
                                                     boolean removeLock,
                                                     String userMessage)
            throws InfraConfigServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "revertAndCommitInstanceRoleConfigToRevision");

            rv = _revertAndCommitInstanceRoleConfigToRevision( refKey,
                         currentRevision,
                         removeLock,
                         userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "revertAndCommitInstanceRoleConfigToRevision", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * Reverting already performs one reload; the commit then uses removeLock as its lock flag, and
     * the object from the second reload is what the caller receives.
     */
    protected InstanceRoleConfig _revertAndCommitInstanceRoleConfigToRevision(String refKey,
                                                          long currentRevision,
                                                          boolean removeLock,
                                                          String userMessage)
            throws Exception
    {

        //revert the config object directly from the store
        InstanceRoleConfig ito = _revertInstanceRoleConfigToRevision(refKey, currentRevision);

        //commit th reverted object
        getRevisionedStore().commitInstanceRoleConfig(ito, removeLock, userMessage);

        //reload the config object
        ito = InstanceRoleConfigController.reloadConfigObject(__container, ito);

        //return the reloaded config object
        return ito;
    }

    /**
     * Reverts an instance role config to currentRevision without committing.
     */
    @Override
    public final InstanceRoleConfig  revertInstanceRoleConfigToRevision(String refKey, long currentRevision)
            throws InfraConfigServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "revertInstanceRoleConfigToRevision");

            rv = _revertInstanceRoleConfigToRevision( refKey, currentRevision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "revertInstanceRoleConfigToRevision", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * Looks up by key with the public getter, passes the object and currentRevision to the store,
     * then returns the reload through InstanceRoleConfigController.
     */
    protected InstanceRoleConfig _revertInstanceRoleConfigToRevision(  String refKey, long currentRevision)
            throws Exception
    {
        InstanceRoleConfig result = null;

        //fetch the object to revert
        InstanceRoleConfig ito = getInstanceRoleConfig(refKey);

        //revert the config object
        result = getRevisionedStore().revertInstanceRoleConfigToRevision(ito, currentRevision);

        //reload the config object
        result = InstanceRoleConfigController.reloadConfigObject(__container, ito);

        return result;
    }

    /**
     * Saves a copy of an instance role config under a new key with no commit.
     */
    @Override
    public final InstanceRoleConfig  copyAndSaveInstanceRoleConfig(InstanceRoleConfig original,
                                               String newRefKey)
            throws InfraConfigServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "copyAndSaveInstanceRoleConfig");

            rv = _copyAndSaveInstanceRoleConfig(original, newRefKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "copyAndSaveInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * Only the role operations are copied; any other field of the new InstanceRoleConfigImpl keeps
     * the value it starts with. The clone is saved under newRefKey and returned without a reload.
     */
    protected InstanceRoleConfig _copyAndSaveInstanceRoleConfig(InstanceRoleConfig ito,
                                                String newRefKey)
            throws Exception
    {
        InstanceRoleConfig clone = new InstanceRoleConfigImpl();
        clone.setRoleOperations(ito.getRoleOperations());
        // RefKey
        clone.setReferenceKey(newRefKey);
        _saveInstanceRoleConfig(clone);

        return clone;
    }

    /**
     * Copies an instance role config under newRefKey, saves the copy and commits it.
     */
    @Override
    public final InstanceRoleConfig  copyAndCommitInstanceRoleConfig( InstanceRoleConfig ito,
                                                  String newRefKey,
                                                  String userMessage)
            throws InfraConfigServiceException
    {
        InstanceRoleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "copyAndCommitInstanceRoleConfig");

            rv = _copyAndCommitInstanceRoleConfig(ito, newRefKey, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "copyAndCommitInstanceRoleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * After the save-only copy, the commit always passes true for the lock flag, and the clone is
     * returned without a reload.
     */
    protected InstanceRoleConfig _copyAndCommitInstanceRoleConfig(InstanceRoleConfig ito,
                                                  String newRefKey,
                                                  String userMessage)
            throws Exception
    {
       InstanceRoleConfig clone = _copyAndSaveInstanceRoleConfig(ito, newRefKey);
       //commit the copy
       getRevisionedStore().commitInstanceRoleConfig(clone, true, userMessage);

       return clone;
    }

    /**
     * Returns the version-control log for the given instance role config object.
     */
    @Override
    public final List<VCLogEntry>  getInstanceRoleConfigHistory( InstanceRoleConfig ito)
            throws InfraConfigServiceException
    {
        List<VCLogEntry> rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getInstanceRoleConfigHistory");

            rv = _getInstanceRoleConfigHistory(ito);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getInstanceRoleConfigHistory", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * Passes the caller's object to the store unchanged.
     */
    protected List<VCLogEntry> _getInstanceRoleConfigHistory(InstanceRoleConfig ito)
            throws Exception
    {
        return getRevisionedStore().getInstanceRoleConfigHistory(ito);
    }

    /*----------------------------------------------------------------------------*/
    /*  UIModule Config Object Revision Store services                            */
    /*----------------------------------------------------------------------------*/
    @Override
    public final UIModuleConfig getAndLockUIModuleConfig( String refKey) throws InfraConfigServiceException
    {
        // Fetches a UI module config by reference key, locks it in the store and returns it.
        UIModuleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getAndLockUIModuleConfig");

            rv = _getAndLockUIModuleConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getAndLockUIModuleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * Locks the exact instance from _getUIModuleConfig; _unlockUIModuleConfig resolves the key the
     * same way.
     */
    protected UIModuleConfig _getAndLockUIModuleConfig( String refKey) throws Exception
    {
        UIModuleConfig ito = _getUIModuleConfig(refKey);

        getRevisionedStore().lockUIModuleConfig(ito);

        return ito;
    }

    /**
     * Saves and commits a UI module config; removeLock plays the role that clearLock plays for the
     * other kinds.
     */
    @Override
    public final UIModuleConfig saveAndCommitUIModuleConfig( UIModuleConfig ito,
                                             boolean removeLock,
                                             String userMessage)
            throws InfraConfigServiceException
    {
        UIModuleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "saveAndCommitUIModuleConfig");

            rv = _saveAndCommitUIModuleConfig(ito, removeLock, userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "saveAndCommitUIModuleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * The base save must run first or the commit would record the old content; the object returned
     * is the one reloaded through UIModuleConfigController, not the argument.
     */
    protected UIModuleConfig _saveAndCommitUIModuleConfig( UIModuleConfig ito,
                                           boolean removeLock,
                                           String userMessage)
            throws Exception
    {

        //save the configuration object
        _saveUIModuleConfig(ito);

        //and then save to the revisioned store
        getRevisionedStore().commitUIModuleConfig(ito, removeLock, userMessage);

        // reload the object here
        ito = UIModuleConfigController.reloadConfigObject(__container, ito);
        return ito;
    }

    /**
     * Deletes a UI module config and commits the deletion, returning the base delete's result.
     */
    @Override
    public final boolean deleteAndCommitUIModuleConfig(   String refKey,  String userMessage)
            throws InfraConfigServiceException
    {
        boolean rv = false;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "deleteAndCommitUIModuleConfig");

            rv = _deleteAndCommitUIModuleConfig(refKey,  userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "deleteAndCommitUIModuleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }

    /**
     * Public lookup, reference check (null counts as none), base delete, and a commit with the
     * lock flag true that runs only after a successful delete.
     */
    protected boolean _deleteAndCommitUIModuleConfig(   String refKey,  String userMessage)
            throws Exception
    {
        boolean result = false;

        UIModuleConfig ito = getUIModuleConfig(refKey);

        //refuse to delete while references exist
        List<DependencyITO> references = _getUIModuleConfigReferencedFromObjects(ito);
        if ((references != null) && (references.size() > 0))
        {
            throw new RenreviaRuntimeException("Can't delete UIModuleConfig " +
                    "object because there are active references to it. Please remove the " +
                    "references before trying to delete");
        }

        //go ahead and delete the instance
        result = _deleteUIModuleConfigITO(ito);
        //and commit the deletion to the revisioned store
        if (result)
        {
            getRevisionedStore().commitUIModuleConfig(ito, true, userMessage);
        }
        return result;
    }

    /**
     * Releases the store lock on the UI module config named by refKey.
     */
    @Override
    public final void unlockUIModuleConfig(String refKey) throws InfraConfigServiceException
    {
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "unlockUIModuleConfig");
            _unlockUIModuleConfig(refKey);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "unlockUIModuleConfig", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

    }

    /**
     * Same underscore lookup as the lock hook, then the store's unlock.
     */
    protected void _unlockUIModuleConfig(  String refKey)
            throws Exception
    {
        UIModuleConfig ito = _getUIModuleConfig(refKey);
        getRevisionedStore().unlockUIModuleConfig(ito);
    }

    /**
     * Returns the store's version-control status for one UI module config.
     */
    @Override
    public final VCStatus getUIModuleConfigStatus(String refKey)
            throws InfraConfigServiceException
    {
        VCStatus rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getUIModuleConfigStatus");

            rv = _getUIModuleConfigStatus(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getUIModuleConfigStatus", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

        return rv;
    }

    /**
     * Public lookup by key, then the store's status for that object.
     */
    protected VCStatus _getUIModuleConfigStatus(  String refKey)
            throws Exception
    {
        VCStatus result = null;

        UIModuleConfig ito = getUIModuleConfig(refKey);

        result = getRevisionedStore().getUIModuleConfigStatus(ito);

        return result;
    }

    /**
     * Returns the statuses of all UI module configs in the store.
     */
    @Override
    public final List<VCStatus> getAllUIModuleConfigStatuses()
            throws InfraConfigServiceException
    {
        List<VCStatus> rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "getAllUIModuleConfigStatuses");

            rv = _getAllUIModuleConfigStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "getAllUIModuleConfigStatuses", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }

        return rv;
    }

    /**
     * A direct store query with no key.
     */
    protected List<VCStatus> _getAllUIModuleConfigStatuses()
            throws Exception
    {
        return getRevisionedStore().getAllUIModuleConfigStatuses();
    }

    /**
     * Reverts a UI module config to currentRevision, commits it with removeLock and returns the
     * reloaded object.
     */
    @Override
    public final UIModuleConfig revertAndCommitUIModuleConfigToRevision(String refKey,
                                                     long currentRevision,
                                                     boolean removeLock,
                                                     String userMessage)
            throws InfraConfigServiceException
    {
        UIModuleConfig rv = null;
        EventManager em = Execution.context().eventManager();
        EventInstance eventInst = null;

        try
        {
            eventInst = ServiceLogEvents.startServiceMethod(em, getServiceName(), "revertAndCommitUIModuleConfigToRevision");

            rv = _revertAndCommitUIModuleConfigToRevision( refKey,
                         currentRevision,
                         removeLock,
                         userMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex)
        {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(em, getServiceName(), "revertAndCommitUIModuleConfigToRevision", ex), ex);
        }
        finally
        {
            if(eventInst != null)
            {
                ServiceLogEvents.endEvent(em, eventInst);
            }
        }
        return rv;
    }



	/**
	 * Revert with its own reload, a commit with clearLock and userMessage, and a second reload
	 * through UIModuleConfigController that supplies the return value.
	 */
	protected UIModuleConfig _revertAndCommitUIModuleConfigToRevision(
			String refKey, long revision, boolean clearLock, String userMessage) throws Exception
	{
		UIModuleConfig ito = _revertUIModuleConfigToRevision(refKey, revision);
		getRevisionedStore().commitUIModuleConfig(ito, clearLock, userMessage);
		ito = UIModuleConfigController.reloadConfigObject(__container, ito);
		return ito;
	}

	/**
	 * Reverts a UI module config to a revision without committing.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final UIModuleConfig revertUIModuleConfigToRevision(String refKey,
			long revision) throws InfraConfigServiceException
	{
		UIModuleConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{

			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "revertUIModuleConfigToRevision"); //$NON-NLS-1$

			rv = _revertUIModuleConfigToRevision(refKey, revision);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(
							eventManager,
							getServiceName(),
							"revertUIModuleConfigToRevision", ex), ex); //$NON-NLS-1$
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Gets the object by key, calls the store's revert with revision, then returns the reload from
	 * __container.
	 */
	protected UIModuleConfig _revertUIModuleConfigToRevision(String refKey,
			long revision) throws Exception
	{
		UIModuleConfig result = null;
		UIModuleConfig ito = getUIModuleConfig(refKey);


		result = getRevisionedStore().revertUIModuleConfigToRevision(ito, revision);


		result = UIModuleConfigController.reloadConfigObject(__container, ito);
		return result;
	}

	/**
	 * Saves a copy of a UI module config under a new key with no commit.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final UIModuleConfig copyAndSaveUIModuleConfig(
			UIModuleConfig ito, String newRefKey) throws InfraConfigServiceException
	{
		UIModuleConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{

			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "copyAndSaveUIModuleConfig"); //$NON-NLS-1$

			rv = _copyAndSaveUIModuleConfig(ito, newRefKey);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(
							eventManager,
							getServiceName(),
							"copyAndSaveUIModuleConfig", ex), ex); //$NON-NLS-1$
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Copies the app name, title, module name, cross-domain file path, module path, endpoint,
	 * description and icon source onto a new UIModuleConfigImpl, sets newRefKey and saves; fields
	 * not listed keep the fresh instance's values.
	 */
	protected UIModuleConfig _copyAndSaveUIModuleConfig(UIModuleConfig ito,
			String newRefKey) throws Exception
	{
		UIModuleConfig clone = new UIModuleConfigImpl();
		clone.setAppName(ito.getAppName());
		clone.setTitle(ito.getTitle());
		clone.setModuleName(ito.getModuleName());
		clone.setCrossDomainFilePath(ito.getCrossDomainFilePath());
		clone.setModulePath(ito.getModulePath());
		clone.setModuleEndpoint(ito.getModuleEndpoint());
		clone.setDescription(ito.getDescription());
		clone.setDisplayImageIconSrc(ito.getDisplayImageIconSrc());
		clone.setReferenceKey(newRefKey);
		_saveUIModuleConfig(clone);
		return clone;
	}

	/**
	 * Copies a UI module config under newRefKey, saves the copy and commits it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final UIModuleConfig copyAndCommitUIModuleConfig(UIModuleConfig ito,
			String newRefKey, String userMessage) throws InfraConfigServiceException
	{
		UIModuleConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{

			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "copyAndCommitUIModuleConfig"); //$NON-NLS-1$

			rv = _copyAndCommitUIModuleConfig(ito, newRefKey, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(
							eventManager,
							getServiceName(),
							"copyAndCommitUIModuleConfig", ex), ex); //$NON-NLS-1$
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Commits the saved clone with clearLock true and returns it without a reload.
	 */
	protected UIModuleConfig _copyAndCommitUIModuleConfig(UIModuleConfig ito,
			String newRefKey, String userMessage) throws Exception
	{
		UIModuleConfig clone = _copyAndSaveUIModuleConfig(ito, newRefKey);
		getRevisionedStore().commitUIModuleConfig(clone, true, userMessage);
		return clone;
	}

	/**
	 * Returns the version-control log for the given UI module config object.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final List<VCLogEntry> getUIModuleConfigHistory(
			UIModuleConfig val) throws InfraConfigServiceException
	{
		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{

			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "getUIModuleConfigHistory"); //$NON-NLS-1$

			rv = _getUIModuleConfigHistory(val);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(
							eventManager,
							getServiceName(),
							"getUIModuleConfigHistory", ex), ex); //$NON-NLS-1$
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Delegates to the store with the caller's object.
	 */
	protected List<VCLogEntry> _getUIModuleConfigHistory(UIModuleConfig val) throws Exception
	{
		return getRevisionedStore().getUIModuleConfigHistory(val);
	}

	/**
	 * Fetches a UI skin config by reference key, locks it in the store and returns it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig getAndLockUISkinConfig(String refKey)
			throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "getAndLockUISkinConfig");

			rv = _getAndLockUISkinConfig(refKey);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "getAndLockUISkinConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Locks and returns the instance found by _getUISkinConfig; the unlock hook uses the same
	 * lookup.
	 */
	protected UISkinConfig _getAndLockUISkinConfig(String refKey)
			throws Exception
	{
		UISkinConfig ito = _getUISkinConfig(refKey);


		getRevisionedStore().lockUISkinConfig(ito);


		return ito;
	}

	/**
	 * Saves and commits a UI skin config and returns the copy reloaded from the container.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig saveAndCommitUISkinConfig(UISkinConfig ito,
			boolean clearLock, String userMessage)
					throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "saveAndCommitUISkinConfig");

			rv = _saveAndCommitUISkinConfig(ito, clearLock, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "saveAndCommitUISkinConfig", ex),
					ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * The base save comes before the commit so the commit picks up the edits;
	 * UISkinConfigController then reloads from __container, and that reload is returned. If the
	 * commit throws, the save is already applied.
	 */
	protected UISkinConfig _saveAndCommitUISkinConfig(UISkinConfig ito,
			boolean clearLock, String userMessage) throws Exception
	{
		_saveUISkinConfig(ito);
		getRevisionedStore().commitUISkinConfig(ito, clearLock, userMessage);
		ito = UISkinConfigController.reloadConfigObject(__container, ito);
		return ito;
	}

	/**
	 * Deletes a UI skin config and commits the deletion; false means nothing was deleted and
	 * nothing was committed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final boolean deleteAndCommitUISkinConfig(String refKey, String userMessage)
			throws InfraConfigServiceException
	{
		boolean rv = false;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "deleteAndCommitUISkinConfig");

			rv = _deleteAndCommitUISkinConfig(refKey, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "deleteAndCommitUISkinConfig", ex),
					ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Resolves the key with the public getter, refuses while references exist, deletes through the
	 * base class and commits only a successful delete.
	 */
	protected boolean _deleteAndCommitUISkinConfig(String refKey, String userMessage)
			throws Exception
	{
		boolean result = false;
		UISkinConfig ito = getUISkinConfig(refKey);


		List<DependencyITO> references
		= _getUISkinConfigReferencedFromObjects(ito);
		// For example, one referring object gives size 1 and throws here; a null list goes on to
		// the delete.
		if (references != null && references.size() > 0)
		{
			throw new RenreviaRuntimeException(
					"Can't delete UISkinConfig object because there are active references to it. Please remove the references before trying to delete");
		}


		result = _deleteUISkinConfigITO(ito);
		// The commit for a successful delete always passes clearLock true.
		if (result)
		{
			getRevisionedStore().commitUISkinConfig(ito, true, userMessage);
		}
		return result;
	}

	/**
	 * Releases the store lock on the UI skin config named by refKey.
	 */
	@Override
	public final void unlockUISkinConfig(String refKey)
			throws InfraConfigServiceException
	{
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "unlockUISkinConfig");

			_unlockUISkinConfig(refKey);

		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "unlockUISkinConfig", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
	}

	/**
	 * Uses the same underscore lookup as the lock hook before the store's unlock.
	 */
	protected void _unlockUISkinConfig(String refKey) throws Exception
	{
		UISkinConfig ito = _getUISkinConfig(refKey);


		getRevisionedStore().unlockUISkinConfig(ito);

	}

	/**
	 * Returns the store's version-control status of one UI skin config.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final VCStatus getUISkinConfigStatus(String refKey)
			throws InfraConfigServiceException
	{
		VCStatus rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "getUISkinConfigStatus");

			rv = _getUISkinConfigStatus(refKey);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "getUISkinConfigStatus", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Public lookup by key, then the store's status for that object.
	 */
	protected VCStatus _getUISkinConfigStatus(String refKey)
			throws Exception
	{
		VCStatus result = null;
		UISkinConfig ito = getUISkinConfig(refKey);


		result = getRevisionedStore().getUISkinConfigStatus(ito);


		return result;
	}

	/**
	 * Returns the statuses of all UI skin configs the store tracks.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final List<VCStatus> getAllUISkinConfigStatuses()
			throws InfraConfigServiceException
	{
		List<VCStatus> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "getAllUISkinConfigStatuses");

			rv = _getAllUISkinConfigStatuses();

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "getAllUISkinConfigStatuses", ex),
					ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * A direct store query with no container lookup.
	 */
	protected List<VCStatus> _getAllUISkinConfigStatuses()
			throws Exception
	{
		return getRevisionedStore().getAllUISkinConfigStatuses();
	}

	/**
	 * Reverts a UI skin config to a revision, commits it and returns the reloaded result.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig revertAndCommitUISkinConfigToRevision(
			String refKey, long revision, boolean clearLock, String userMessage)
					throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "revertAndCommitUISkinConfigToRevision");

			rv = _revertAndCommitUISkinConfigToRevision(refKey, revision,
					clearLock, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(),
							"revertAndCommitUISkinConfigToRevision", ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Reverts (reloading once), commits with the caller's clearLock and message, then reloads
	 * again through UISkinConfigController and returns that copy.
	 */
	protected UISkinConfig _revertAndCommitUISkinConfigToRevision(
			String refKey, long revision, boolean clearLock, String userMessage)
					throws Exception
					{
		UISkinConfig ito = _revertUISkinConfigToRevision(refKey, revision);
		getRevisionedStore().commitUISkinConfig(ito, clearLock, userMessage);
		ito = UISkinConfigController.reloadConfigObject(__container, ito);
		return ito;
					}

	/**
	 * Reverts a UI skin config to a revision with no commit.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig revertUISkinConfigToRevision(String refKey,
			long revision) throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "revertUISkinConfigToRevision");

			rv = _revertUISkinConfigToRevision(refKey, revision);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "revertUISkinConfigToRevision",
							ex), ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Gets the object by key, calls the store's revert with revision, then returns the reload from
	 * __container through UISkinConfigController.
	 */
	protected UISkinConfig _revertUISkinConfigToRevision(String refKey,
			long revision) throws Exception
	{
		UISkinConfig result = null;
		UISkinConfig ito = getUISkinConfig(refKey);


		result = getRevisionedStore().revertUISkinConfigToRevision(ito,
				revision);


		result = UISkinConfigController.reloadConfigObject(__container, ito);
		return result;
	}

	/**
	 * Saves a copy of a UI skin config under a new key without committing it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig copyAndSaveUISkinConfig(UISkinConfig ito,
			String newRefKey) throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "copyAndSaveUISkinConfig");

			rv = _copyAndSaveUISkinConfig(ito, newRefKey);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "copyAndSaveUISkinConfig", ex),
					ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Only the title and the skin path are copied onto the new UISkinConfigImpl before newRefKey
	 * is set and the clone is saved; it is returned without a reload.
	 */
	protected UISkinConfig _copyAndSaveUISkinConfig(UISkinConfig ito,
			String newRefKey) throws Exception
	{
		UISkinConfig clone = new UISkinConfigImpl();
		clone.setTitle(ito.getTitle());
		clone.setSkinPath(ito.getSkinPath());
		clone.setReferenceKey(newRefKey);
		_saveUISkinConfig(clone);
		return clone;
	}

	/**
	 * Copies a UI skin config under newRefKey, saves the copy and commits it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final UISkinConfig copyAndCommitUISkinConfig(UISkinConfig ito,
			String newRefKey, String userMessage)
					throws InfraConfigServiceException
	{
		UISkinConfig rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "copyAndCommitUISkinConfig");

			rv = _copyAndCommitUISkinConfig(ito, newRefKey, userMessage);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "copyAndCommitUISkinConfig", ex),
					ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Commits the saved clone with clearLock true and returns the clone as built.
	 */
	protected UISkinConfig _copyAndCommitUISkinConfig(UISkinConfig ito,
			String newRefKey, String userMessage) throws Exception
	{
		UISkinConfig clone = _copyAndSaveUISkinConfig(ito, newRefKey);
		getRevisionedStore().commitUISkinConfig(clone, true, userMessage);
		return clone;
	}

	/**
	 * Returns the version-control log for the given UI skin config object.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final List<VCLogEntry> getUISkinConfigHistory(
			UISkinConfig val) throws InfraConfigServiceException
	{
		List<VCLogEntry> rv = null;
		EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;
		try
		{


			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager,
					getServiceName(), "getUISkinConfigHistory");

			rv = _getUISkinConfigHistory(val);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch (Exception ex)
		{
			throw new InfraConfigServiceException(
					ServiceLogEvents.recordServiceException(eventManager,
							getServiceName(), "getUISkinConfigHistory", ex),
					ex);
		}
		finally
		{
			if (serviceEvent != null)
			{
				ServiceLogEvents.endEvent(eventManager, serviceEvent);
			}
		}
		return rv;
	}

	/**
	 * Passes the caller's object straight to the store's history call.
	 */
	protected List<VCLogEntry> _getUISkinConfigHistory(UISkinConfig val)
			throws Exception
	{
		return getRevisionedStore().getUISkinConfigHistory(val);
	}
}
