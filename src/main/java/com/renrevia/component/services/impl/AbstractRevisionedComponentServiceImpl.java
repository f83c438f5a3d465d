package com.renrevia.component.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.ito.controller.ActionController;
import com.renrevia.component.ito.controller.BundleController;
import com.renrevia.component.ito.controller.ComponentController;
import com.renrevia.component.ito.controller.ComponentPageController;
import com.renrevia.component.ito.impl.ActionImpl;
import com.renrevia.component.ito.impl.BundleImpl;
import com.renrevia.component.ito.impl.ComponentImpl;
import com.renrevia.component.ito.impl.ComponentPageImpl;
import com.renrevia.component.services.ComponentServiceException;
import com.renrevia.component.services.RevisionedComponentService;
import com.renrevia.component.services.RevisionedComponentStore;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Application;
import com.renrevia.infra.Execution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.Instance;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.versioncontrol.VersionControlException;
import com.renrevia.versioncontrol.WorkspaceInfo;
import com.renrevia.versioncontrol.WorkspaceManager;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.io.File;
import java.util.List;

/**
 * Base implementation of the Revisioned version of the ComponentService interface.
 * 
 */
@CodeRevision("$Id: $")
public class AbstractRevisionedComponentServiceImpl extends ComponentServiceImpl
                                                    implements RevisionedComponentService {
	//Revisioned Action method names
	private static final String GET_AND_LOCK_ACTION_METHOD_NAME = "getAndLockAction";
    /**
     * Each constant is passed as the method name when a service event is started and when a
     * failure is recorded. Each should stay equal to the name of the public method that uses it,
     * or the event and error logs will name the wrong method.
     */
    private static final String SAVE_AND_COMMIT_ACTION_METHOD_NAME = "saveAndCommitAction";
    private static final String DELETE_AND_COMMIT_ACTION_METHOD_NAME = "deleteAndCommitAction";
    private static final String UNLOCK_ACTION_METHOD_NAME = "unlockAction"; 
    private static final String GET_ACTION_STATUS_METHOD_NAME = "getActionStatus";
    private static final String GET_ALL_ACTION_STATUSES_METHOD_NAME = "getAllActionStatuses";
    private static final String REVERT_AND_COMMIT_ACTION_TO_REVISION_METHOD_NAME = "revertAndCommitActionToRevision";
    private static final String REVERT_ACTION_TO_REVISION_METHOD_NAME = "revertActionToRevision";
    private static final String COPY_AND_SAVE_ACTION_METHOD_NAME = "copyAndSaveAction";
    private static final String COPY_AND_COMMIT_ACTION_METHOD_NAME = "copyAndCommitAction"; 
    private static final String GET_ACTION_HISTORY_METHOD_NAME = "getActionHistory";
    
    //Revisioned Component method names
	private static final String GET_AND_LOCK_COMPONENT_METHOD_NAME = "getAndLockComponent";
    /**
     * Same rule as the Action names: each value is the event and error-log name of the matching
     * public Component method.
     */
    private static final String SAVE_AND_COMMIT_COMPONENT_METHOD_NAME = "saveAndCommitComponent";
    private static final String DELETE_AND_COMMIT_COMPONENT_METHOD_NAME = "deleteAndCommitComponent";
    private static final String UNLOCK_COMPONENT_METHOD_NAME = "unlockComponent"; 
    private static final String GET_COMPONENT_STATUS_METHOD_NAME = "getComponentStatus";
    private static final String GET_ALL_COMPONENT_STATUSES_METHOD_NAME = "getAllComponentStatuses";
    private static final String REVERT_AND_COMMIT_COMPONENT_TO_REVISION_METHOD_NAME = "revertAndCommitComponentToRevision";
    private static final String REVERT_COMPONENT_TO_REVISION_METHOD_NAME = "revertComponentToRevision";
    private static final String COPY_AND_SAVE_COMPONENT_METHOD_NAME = "copyAndSaveComponent";
    private static final String COPY_AND_COMMIT_COMPONENT_METHOD_NAME = "copyAndCommitComponent"; 
    private static final String GET_COMPONENT_HISTORY_METHOD_NAME = "getComponentHistory";
	
    //Revisioned Bundle method names
    private static final String GET_AND_LOCK_BUNDLE_METHOD_NAME = "getAndLockBundle";
    /**
     * Same rule as above for the public Bundle methods.
     */
    private static final String SAVE_AND_COMMIT_BUNDLE_METHOD_NAME = "saveAndCommitBundle";
    private static final String DELETE_AND_COMMIT_BUNDLE_METHOD_NAME = "deleteAndCommitBundle";
    private static final String UNLOCK_BUNDLE_METHOD_NAME = "unlockBundle"; 
    private static final String GET_BUNDLE_STATUS_METHOD_NAME = "getBundleStatus";
    private static final String GET_ALL_BUNDLE_STATUSES_METHOD_NAME = "getAllBundleStatuses";
    private static final String REVERT_AND_COMMIT_BUNDLE_TO_REVISION_METHOD_NAME = "revertAndCommitBundleToRevision";
    private static final String REVERT_BUNDLE_TO_REVISION_METHOD_NAME = "revertBundleToRevision";
    private static final String COPY_AND_SAVE_BUNDLE_METHOD_NAME = "copyAndSaveBundle";
    private static final String COPY_AND_COMMIT_BUNDLE_METHOD_NAME = "copyAndCommitBundle"; 
    private static final String GET_BUNDLE_HISTORY_METHOD_NAME = "getBundleHistory";
    
    //Revisioned ComponentPage method names
    private static final String GET_AND_LOCK_COMPONENT_PAGE_METHOD_NAME = "getAndLockComponentPage";
    /**
     * Same rule as above for the public ComponentPage methods.
     */
    private static final String SAVE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME = "saveAndCommitComponentPage";
    private static final String DELETE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME = "deleteAndCommitComponentPage";
    private static final String UNLOCK_COMPONENT_PAGE_METHOD_NAME = "unlockComponentPage"; 
    private static final String GET_COMPONENT_PAGE_STATUS_METHOD_NAME = "getComponentPageStatus";
    private static final String GET_ALL_COMPONENT_PAGE_STATUSES_METHOD_NAME = "getAllComponentPageStatuses";
    private static final String REVERT_AND_COMMIT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME = "revertAndCommitComponentPageToRevision";
    private static final String REVERT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME = "revertComponentPageToRevision";
    private static final String COPY_AND_SAVE_COMPONENT_PAGE_METHOD_NAME = "copyAndSaveComponentPage";
    private static final String COPY_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME = "copyAndCommitComponentPage"; 
    private static final String GET_COMPONENT_PAGE_HISTORY_METHOD_NAME = "getComponentPageHistory";

    //Version control workspace Service method names
    private static final String SAVE_USER_WORKSPACE_METHOD_NAME = "saveUserWorkspace";
    /**
     * These names are used by the workspace-level methods, which act on the whole
     * "ComponentService" path or the whole workspace rather than on one object.
     */
    private static final String UPDATE_USER_WORKSPACE_METHOD_NAME = "updateUserWorkspace";          
    private static final String REVERT_USER_WORKSPACE_METHOD_NAME = "revertUserWorkspace";              
    private static final String PUBLISH_USER_WORKSPACE_METHOD_NAME = "publishUserWorkspace";             
    private static final String PUBLISH_WORKSPACE_METHOD_NAME = "publishWorkspace";  
 
	/**
	 * Constructor for the AbstractRevisionedComponentServiceImpl
	 * 
	 * @throws VersionControlException
	 */
	public AbstractRevisionedComponentServiceImpl(Application application) throws VersionControlException {
        // No store is passed to this constructor, so initWorkspace creates a file-based store from
        // the application's workspace info when __store is still null.
        WorkspaceInfo workspaceInfo = application.getWorkspaceInfo();        
        initWorkspace(workspaceInfo);        //Init Revisioned Component Store
  	}
	
	/**
	 * Constructor for the AbstractRevisionedComponentServiceImpl. 
	 * @param store - Revisioned Component Store instance where component data is persisted.
	 * @param lazyLoad - Should the container be lazy loaded.
	 * @throws VersionControlException - If it is not possible to create the repository for this workspace.
	 */
	public AbstractRevisionedComponentServiceImpl(RevisionedComponentStore store, boolean lazyLoad) throws VersionControlException {		
	    // The base constructor runs first so that __store already holds the given store when
	    // initWorkspace checks it. A non-null store is kept and no file store is created.
	    super(store, lazyLoad);  //Init base constructor
        // The workspace info comes from the running Instance's application. That application must
        // therefore be available before this service is built.
        Instance instance = Instance.getInstance();  
        WorkspaceInfo workspaceInfo = instance.getApplication().getWorkspaceInfo();        
        initWorkspace(workspaceInfo);        //Init Revisioned Component Store
	}
	
	
    /**
     * Constructor for the AbstractRevisionedComponentServiceImpl.
     * @param info - Workspace information
     * @param store - Revisioned Component Store instance where component data is persisted.
     * @param lazyLoad - Should the container be lazy loaded.
     * @throws VersionControlException - If it is not possible to create the repository for this workspace.
     */
	public AbstractRevisionedComponentServiceImpl(WorkspaceInfo info, RevisionedComponentStore store, boolean lazyLoad) throws VersionControlException {
        // This does the same as the previous constructor, except that the caller supplies the
        // workspace info instead of it being read from the running Instance.
        super(store, lazyLoad);
        initWorkspace(info);
	}


    /* (non-Javadoc)
     * @see com.renrevia.component.services.impl.ComponentServiceImpl#getServiceName()
     */
    public String getServiceName() {
        // This name is passed with every service event started and every failure recorded in this
        // class.
        return "RevisionedComponentService";
    }


    /**
     * Typed getter for the Revisioned component store instance.
     * @return - the Revisioned Component Store instance associated with this service.
     */
    private RevisionedComponentStore getRevisionedStore() {
        // The constructors accept only a RevisionedComponentStore and initWorkspace creates only
        // that kind, so this cast matches what this class stores in __store. When no store is set
        // yet, null is returned.
        return (RevisionedComponentStore)__store;
    }
        
    
    /**
     * Init the operations needed to support version control.
     * 
     * @param workspaceInfo - The workspace information where component data lives.
     * @throws VersionControlException - If it is not possible to create the repository for this workspace.
     */
    private void initWorkspace(WorkspaceInfo workspaceInfo) throws VersionControlException {
        // A new WorkspaceManager is built from the given workspace info on every call. That
        // includes the case where a store was passed to the constructor, so the store always ends
        // up holding this manager rather than any it had before.
        WorkspaceManager workspaceManager = new WorkspaceManager(workspaceInfo);            
        // A file-based store is created only when none exists yet. A store handed to a constructor
        // is kept as it is and only receives the workspace manager at the end of this method.
        if (getRevisionedStore() == null) {
            //TODO: Make the "Service Name" used for path to versioncontrolled store configurable. May need to add to workspaceinfo
            String configPath = null;
            // With user workspaces on, the store lives under the user's working copy; otherwise it
            // lives under the shared working copy. Either way the last path segment is
            // "ComponentService". That is the same path the workspace commit, update, revert and
            // publish calls below work on, so the two must be changed together.
            if (workspaceInfo.getUseUserWorkspaces()) {
                configPath = workspaceInfo.getUserWorkingCopyConfigPath() + File.separator + "ComponentService";        
            } else {
                configPath = workspaceInfo.getWorkingCopyConfigPath() + File.separator + "ComponentService";                    
            }
            // The same user-workspace flag that chose the path is passed to the store, so the path
            // and the store's mode always agree.
            __store = new RevisionedFileComponentStoreImpl(configPath, workspaceInfo.getUseUserWorkspaces());
            // The container is set up only on this branch and only after __store has been
            // assigned, so it is built against the new store. A store passed to a constructor is
            // not set up here again.
            super.initContainer(true);        
        }
        // This runs on both branches, so every store used by this service holds a workspace
        // manager. It must stay after the store is created, because getRevisionedStore() returns
        // the field as it is. All the workspace and commit operations below depend on this manager
        // being set.
        getRevisionedStore().setWorkspaceManager(workspaceManager);
    }
    
    
    /**
     * Simple getter for the WorkspaceManager so user Workspace operations can be performed.
     * @return - Instance of the WorkspaceManager associated with the RevisionedComponentStore used by this service. 
     * @throws VersionControlException - If it is not possible to get the WorkspaceManager. 
     */
    private WorkspaceManager getWorkspaceManager() throws VersionControlException {
        // The manager is read back from the store instead of from a field here, so workspace
        // operations use whatever manager the store holds, which initWorkspace sets.
        return getRevisionedStore().getWorkspaceManager();
    }    
    

    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#saveUserWorkspace(java.lang.String)
     */
    public final void saveUserWorkspace(String commitMessage) throws ComponentServiceException {
        // Every public method below has this shape. It starts a service event, delegates to the
        // protected method with the leading underscore, and turns any exception, checked or
        // runtime, into a ComponentServiceException. The public methods are final, so subclasses
        // change behaviour only through the protected methods.
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), SAVE_USER_WORKSPACE_METHOD_NAME);
            //invoke the execution 
            _saveUserWorkspace(commitMessage);
        }
        catch (Exception ex) {
            // The text returned by recordServiceException becomes the message and ex is kept as
            // the cause. Because startServiceMethod runs inside the try, a failure while starting
            // the event is wrapped the same way.
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        SAVE_USER_WORKSPACE_METHOD_NAME, ex), ex);
        }
        finally {
            // temp is still null when startServiceMethod itself threw. The check keeps the code
            // from ending an event that was never started.
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
    }


    /**
     * Implementation of saveUserWorkspace. Subclasses can inject state by overriding this method.
     * @param commitMessage - The commit message to associate with this workspace save operation.
     * 
     * @throws VersionControlException if workspace operation fails.
     */
    protected void _saveUserWorkspace(String commitMessage) throws VersionControlException {
        // Only the "ComponentService" path of the user workspace is committed, which matches the
        // store path chosen in initWorkspace.
        getWorkspaceManager().commitUserWorkspaceForPath(commitMessage, "ComponentService");
        // The reload runs only after a successful commit, so the in-memory container matches the
        // committed working copy. If the commit throws, the reload is skipped and the container
        // keeps its previous contents.
        super.reloadContainer();
    }
    
    
    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#updateUserWorkspace()
     */
    public final void updateUserWorkspace() throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), UPDATE_USER_WORKSPACE_METHOD_NAME);
            //invoke the execution 
            _updateUserWorkspace();
        } 
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        UPDATE_USER_WORKSPACE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }        
    }
    
    
    /**
     * Implementation of updateUserWorkspace. Subclasses can inject state by overriding this method.
     * 
     * @throws VersionControlException if workspace operation fails.
     */
    protected void _updateUserWorkspace() throws VersionControlException {
        // This brings changes into the user's copy of the "ComponentService" path only.
        getWorkspaceManager().updateUserWorkspaceForPath("ComponentService");
        // Without this reload, objects brought in by the update would not be seen through the
        // container. If the update throws, no reload happens.
        super.reloadContainer();
    }

    
    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#revertUserWorkspace()
     */
    public final void revertUserWorkspace() throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), REVERT_USER_WORKSPACE_METHOD_NAME);
            //invoke the execution 
            _revertUserWorkspace();
        } 
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        REVERT_USER_WORKSPACE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }        
    }    
    
    
    /**
     * Implementation of revertUserWorkspace. Subclasses can inject state by overriding this method.
     * 
     * @throws VersionControlException if workspace operation fails.
     */
    protected void _revertUserWorkspace() throws VersionControlException {
        // This discards local changes under the "ComponentService" path of the user workspace.
        getWorkspaceManager().revertUserWorkspaceForPath("ComponentService");
        // The reload drops in-memory objects that the revert removed or changed on disk. It runs
        // only if the revert succeeded.
        super.reloadContainer();        
    }
    
    
    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#publishUserWorkspace(java.lang.String)
     */
    public final void publishUserWorkspace(String commitMessage) throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), PUBLISH_USER_WORKSPACE_METHOD_NAME);
            //invoke the execution 
            _publishUserWorkspace(commitMessage);
        } 
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        PUBLISH_USER_WORKSPACE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }        
    }    
    
    
    /**
     * Implementation of publishUserWorkspace. Subclasses can inject state by overriding this method.
     * @param commitMessage - The commit message to associate with this workspace publish operation.
     * 
     * @throws VersionControlException if workspace operation fails.
     */
    protected void _publishUserWorkspace(String commitMessage) throws VersionControlException {
        // Unlike save, update and revert, no container reload follows this publish. Only the
        // "ComponentService" path is published, with the given message.
        getWorkspaceManager().publishUserWorkspaceForPath(commitMessage, "ComponentService");
    }
    
    
    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#publishWorkspace(java.lang.String)
     */
    public final void publishWorkspace(String commitMessage) throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), PUBLISH_WORKSPACE_METHOD_NAME);
            //invoke the execution 
            _publishWorkspace(commitMessage);
        } 
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        PUBLISH_WORKSPACE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }        
    }


    /**
     * Implementation of publishWorkspace. Subclasses can inject state by overriding this method.
     * @param commitMessage - The commit message to associate with this workspace operation.
     * 
     * @throws VersionControlException if workspace operation fails.
     */
    protected void _publishWorkspace(String commitMessage) throws VersionControlException {
        // This publishes the whole workspace rather than only the "ComponentService" path, and it
        // does not reload the container.
        getWorkspaceManager().publishWorkspace(commitMessage);
    }
    
    
    
	/*-----------------------------------------------------------
	 * Action methods to support WorkspaceManagement and VersioinControl.
	 *-----------------------------------------------------------*/

	

    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getAndLockAction(java.lang.String)
     */
    public final Action getAndLockAction(String refKey) throws ComponentServiceException {
        Action rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_AND_LOCK_ACTION_METHOD_NAME);
            //invoke the execution 
            rv = _getAndLockAction(refKey);
            // The result is logged at debug level only on success. On failure the catch below
            // records the exception instead.
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_AND_LOCK_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getAndLockAction. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Action object to get and lock.
     * @return - Action object instance as requested by the reference key parameter. 
     * @throws Exception if there is an error.
     */
    protected Action _getAndLockAction(String refKey) throws Exception {
        // This goes through the protected _getAction, not the public getAction, so a subclass
        // override of _getAction also changes which object gets locked.
        Action ito = _getAction(refKey);
        // The lock is taken on the object just read. If locking throws, nothing is returned and
        // the wrapper reports the failure.
        getRevisionedStore().lockAction(ito);
        return ito;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#saveAndCommitAction(com.renrevia.component.ito.Action, boolean, java.lang.String)
     */
    public final Action saveAndCommitAction(Action ito, boolean clearLock, String commitMessage) throws ComponentServiceException {
        Action rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), SAVE_AND_COMMIT_ACTION_METHOD_NAME);
            //invoke the execution 
            rv = _saveAndCommitAction(ito, clearLock, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        SAVE_AND_COMMIT_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of saveAndCommitAction. Subclasses can inject state by overriding this method.
     * @param ito - Action object model to save and commit.
     * @return - Reloaded Action object instance after the commit.
     * @param clearLock - Should the lock be cler on this item after commit? 
     * @param commitMessage - Text message to associate with the save and commit. 
     * @throws Exception if there is an error.
     */
    protected Action _saveAndCommitAction(Action ito, boolean clearLock, String commitMessage) throws Exception {
        // The save comes first so that the store commits the state just written. If the save
        // throws, nothing is committed.
        _saveAction(ito);
        // clearLock is passed through from the caller here. The delete and copy paths below always
        // pass true instead.
        getRevisionedStore().commitAction(ito, clearLock,  commitMessage);
        ito = ActionController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return ito;
    }

    
    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#deleteAndCommitAction(java.lang.String, java.lang.String)
     */
    public final boolean deleteAndCommitAction(String refKey, String commitMessage) throws ComponentServiceException {
        boolean rv = false;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), DELETE_AND_COMMIT_ACTION_METHOD_NAME);
            //invoke the execution 
            rv = _deleteAndCommitAction(refKey, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        DELETE_AND_COMMIT_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of deleteAndCommitAction. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Action object to delete and commit.
     * @param commitMessage - Text message to associate with the delete and commit. 
     * @return - true if the Action object was deleted and committed.
     * @throws Exception if there is an error.
     */
    protected boolean _deleteAndCommitAction(String refKey, String commitMessage) throws Exception {
        boolean result = false;
        // Unlike the lock and unlock paths, this looks the object up through the public getAction.
        Action ito = getAction(refKey);
        // References are checked before anything is removed, so an Action still used by other
        // objects is neither deleted nor committed. A null list and an empty list both count as
        // having no references. The RenreviaRuntimeException thrown below reaches callers as a
        // ComponentServiceException through the wrapper's catch.
        List<DependencyITO> references = _getActionReferencedFromObjects(ito);
        if (references != null && references.size() > 0) {
            //TODO: Create a standard exception for this condition.
            throw new RenreviaRuntimeException("Can't delete Action object because there are active references to it." +
                        " Please remove the references before trying to delete");
        }
        result = _deleteActionITO(ito);  //Note that subsequent accesses to this ITO after delete will be of the deleted ITO.
        // When the delete reports false, nothing is committed and false is returned to the caller.
        if (result) {
            // A deleted object is always committed with its lock cleared, whatever lock state the
            // caller had.
            getRevisionedStore().commitAction(ito, true, commitMessage);
        }
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#unlockAction(java.lang.String)
     */
    public final void unlockAction(String refKey) throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), UNLOCK_ACTION_METHOD_NAME);
            //invoke the execution 
            _unlockAction(refKey);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        UNLOCK_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
    }
    

    /**
     * Implementation of unlockAction. Subclasses can inject state by overriding this method.
     * @param refKey - Reference key of the Action object to unlock.
     * @throws Exception if there is an error.
     */
    protected void _unlockAction(String refKey) throws Exception {
        // This uses the same lookup as _getAndLockAction, so an Action locked through this service
        // is found the same way to unlock it.
        Action ito = _getAction(refKey);
        getRevisionedStore().unlockAction(ito);
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getActionStatus(java.lang.String)
     */
    public final VCStatus getActionStatus(String refKey) throws ComponentServiceException {
        VCStatus rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_ACTION_STATUS_METHOD_NAME);
            //invoke the execution 
            rv = _getActionStatus(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_ACTION_STATUS_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getActionStatus. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Action object to get the status for.
     * @return - VCStatus of the Action requested by the reference key parameter.  
     * @throws Exception if there is an error.
     */
    protected VCStatus _getActionStatus(String refKey) throws Exception {
        VCStatus result = null;
        // The object is looked up by key first, and the store reports the status of that one
        // object.
        Action ito = getAction(refKey);
        result = getRevisionedStore().getActionStatus(ito);                
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getAllActionStatuses()
     */
    public final List<VCStatus> getAllActionStatuses() throws ComponentServiceException {
        List<VCStatus> rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_ALL_ACTION_STATUSES_METHOD_NAME);
            //invoke the execution 
            rv = _getAllActionStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_ALL_ACTION_STATUSES_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getAllActionStatuses. Subclasses can inject state by overriding this method.
     * @return - List of VCStatus objects that represent the status of all Action objects in the model.
     * @throws Exception if there is an error.
     */
    protected List<VCStatus> _getAllActionStatuses() throws Exception {
        // This reads all statuses straight from the store, with no lookup in the container.
        return getRevisionedStore().getAllActionStatuses();
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#revertAndCommitActionToRevision(java.lang.String, long, boolean, java.lang.String)
     */
    public final Action revertAndCommitActionToRevision(String refKey, long revision, boolean clearLock, String commitMessage) 
                                                                                        throws ComponentServiceException {
        Action rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        // One event covers both the revert and the commit. _revertAndCommitActionToRevision calls
        // the protected _revertActionToRevision, not the public revertActionToRevision.
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), REVERT_AND_COMMIT_ACTION_TO_REVISION_METHOD_NAME);
            //invoke the execution 
            rv = _revertAndCommitActionToRevision(refKey, revision, clearLock, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        REVERT_AND_COMMIT_ACTION_TO_REVISION_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of revertAndCommitActionToRevision. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Action object to revert and commit.
     * @param revision - Revision to revert to
     * @param clearLock - Should the lock be cler on this item after commit? 
     * @param commitMessage - Text message to associate with the revert and commit. 
     * @return - Action object instance as requested by the reference key parameter 
     * @throws Exception if there is an error.
     */
    protected Action _revertAndCommitActionToRevision(String refKey, long revision, boolean clearLock, String commitMessage) throws Exception {
        //First revert the item
        Action ito = _revertActionToRevision(refKey, revision);
        //This should set it in the workspace
        //Now commit it and return
        getRevisionedStore().commitAction(ito, clearLock, commitMessage);        
        // The reload runs only after a successful commit. If the commit throws, the workspace copy
        // stays reverted but uncommitted, and nothing is returned.
        ito = ActionController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return ito;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#revertActionToRevision(java.lang.String, long)
     */
    public final Action revertActionToRevision(String refKey, long revision) throws ComponentServiceException {
        Action rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), REVERT_ACTION_TO_REVISION_METHOD_NAME);
            //invoke the execution 
            rv = _revertActionToRevision(refKey, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        REVERT_ACTION_TO_REVISION_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of revertActionToRevision. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Action object to revert.
     * @param revision - Revision to revert to
     * @return - Action object instance as requested by the reference key parameter 
     * @throws Exception if there is an error.
     */
    protected Action _revertActionToRevision(String refKey, long revision) throws Exception {
        Action result = null;
        // The object is looked up by key before the store reverts it. The revision number is
        // passed to the store unchanged, with no range check here.
        Action ito = getAction(refKey);
        result = getRevisionedStore().revertActionToRevision(ito, revision);                       
        result = ActionController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#copyAndSaveAction(com.renrevia.component.ito.Action, java.lang.String)
     */
    public final Action copyAndSaveAction(Action ito, String newRefKey) throws ComponentServiceException
    {
        Action rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), COPY_AND_SAVE_ACTION_METHOD_NAME);
            //invoke the execution 
            rv = _copyAndSaveAction(ito, newRefKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        COPY_AND_SAVE_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }

    
    /**
     * Implementation of copyAndSaveAction. Subclasses can inject state by overriding this method.
     * @param ito - Existing object model to copy
     * @param newRefKey - Refernce key for the copy
     * @return - Action object instance as requested by the reference key parameter and copied from the existing Action object.
     * @throws Exception if there is an error.
     */
    protected Action _copyAndSaveAction(Action ito, String newRefKey) throws Exception
    {
        // The copy starts as a fresh ActionImpl. Only the properties set below are taken from ito,
        // and any other property keeps the new object's default.
        Action clone = new ActionImpl();
        //TODO: use more generic method to copy properties
        clone.setActionPackage(ito.getActionPackage());
        clone.setClientRequestPackage(ito.getClientRequestPackage());
        clone.setServiceName(ito.getServiceName());
        clone.setMethodName(ito.getMethodName());
        clone.setReturnDE(ito.getReturnDE());
        clone.setParameters(ito.getParameters());
        // The reference key is the only value not taken from ito. The copy is saved under
        // newRefKey.
        clone.setReferenceKey(newRefKey);
        // The copy is only saved here, not committed. Committing is left to _copyAndCommitAction.
        _saveAction(clone);          
        return clone;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#copyAndCommitAction(com.renrevia.component.ito.Action, java.lang.String, java.lang.String)
     */
    public final Action copyAndCommitAction(Action ito, String newRefKey, String commitMessage) throws ComponentServiceException {
        Action rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        // One event covers both the copy and the commit, because the copy step is reached through
        // the protected method.
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), COPY_AND_COMMIT_ACTION_METHOD_NAME);
            //invoke the execution 
            rv = _copyAndCommitAction(ito, newRefKey, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        COPY_AND_COMMIT_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of copyAndCommitAction. Subclasses can inject state by overriding this method.
     * @param ito - Existing object model to copy
     * @param newRefKey - Refernce key for the copy.
     * @param commitMessage - Text message to associate with the copy and commit. 
     * @return - Action object with the reference key specified in the parameters.
     * @throws Exception if there is an error.
     */
    protected Action _copyAndCommitAction(Action ito, String newRefKey, String commitMessage) throws Exception {
        // This is called through this, so a subclass override of _copyAndSaveAction also shapes
        // the copy that gets committed.
        Action clone = this._copyAndSaveAction(ito, newRefKey);
        // The copy is committed with its lock cleared. The original ito is neither saved nor
        // committed here.
        getRevisionedStore().commitAction(clone, true, commitMessage);
        return clone;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getActionHistory(com.renrevia.component.ito.Action)
     */
    public final List<VCLogEntry> getActionHistory(Action val) throws ComponentServiceException {
        List<VCLogEntry> rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_ACTION_HISTORY_METHOD_NAME);
            //invoke the execution 
            rv = _getActionHistory(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_ACTION_HISTORY_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getActionHistory. Subclasses can inject state by overriding this method.
     * @param val - Existing object model for which to get history for.
     * @return List of VCLogEntry objects that represent the committed history of the Action.
     * @throws Exception if there is an error.
     */
    protected List<VCLogEntry> _getActionHistory(Action val)  throws Exception {
        // This takes the object itself, not a key, and passes it to the store with no container
        // lookup.
        return getRevisionedStore().getActionHistory(val);
    }
    
    
    
    
    /*-----------------------------------------------------------
     * Component methods to support WorkspaceManagement and VersioinControl.
     *-----------------------------------------------------------*/
    
    
    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getAndLockComponent(java.lang.String)
     */
    public final Component getAndLockComponent(String refKey) throws ComponentServiceException {
        Component rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_AND_LOCK_COMPONENT_METHOD_NAME);
            //invoke the execution 
            rv = _getAndLockComponent(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_AND_LOCK_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }
    

    /**
     * Implementation of getAndLockComponent. Subclasses can inject state by overriding this method.
     * @param refKey - Reference key of the Component object to get and lock.
     * @return - Component object instance as requested by the reference key parameter. 
     * @throws Exception if there is an error.
     */
    protected Component _getAndLockComponent(String refKey) throws Exception {
        // This goes through the protected _getComponent, so a subclass override of it also changes
        // which Component gets locked.
        Component ito = _getComponent(refKey);
        // If locking throws, nothing is returned and the wrapper reports the failure.
        getRevisionedStore().lockComponent(ito);
        return ito;
    }
    

    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#saveAndCommitComponent(com.renrevia.component.ito.Component, boolean, java.lang.String)
     */
    public final Component saveAndCommitComponent(Component ito, boolean clearLock, String commitMessage) throws ComponentServiceException {
        Component rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), SAVE_AND_COMMIT_COMPONENT_METHOD_NAME);
            //invoke the execution 
            rv = _saveAndCommitComponent(ito, clearLock, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        SAVE_AND_COMMIT_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of saveAndCommitComponent. Subclasses can inject state by overriding this method.
     * @param ito - Component object model to save and commit.
     * @return - Reloaded Component object instance after the commit.
     * @param clearLock - Should the lock be cler on this item after commit? 
     * @param commitMessage - Text message to associate with the save and commit. 
     * @throws Exception if there is an error.
     */
    protected Component _saveAndCommitComponent(Component ito, boolean clearLock, String commitMessage) throws Exception {
        // The save comes first so the commit records what was just written. A failed save means no
        // commit.
        _saveComponent(ito);
        // clearLock comes from the caller here. The delete and copy paths always pass true.
        getRevisionedStore().commitComponent(ito, clearLock,  commitMessage);
        ito = ComponentController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return ito;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#deleteAndCommitComponent(java.lang.String, java.lang.String)
     */
    public final boolean deleteAndCommitComponent(String refKey, String commitMessage) throws ComponentServiceException {
        boolean rv = false;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), DELETE_AND_COMMIT_COMPONENT_METHOD_NAME);
            //invoke the execution 
            rv = _deleteAndCommitComponent(refKey, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        DELETE_AND_COMMIT_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of deleteAndCommitComponent. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Component object to delete and commit.
     * @param commitMessage - Text message to associate with the delete and commit. 
     * @return - true if the Component object was deleted and committed.
     * @throws Exception if there is an error.
     */
    protected boolean _deleteAndCommitComponent(String refKey, String commitMessage) throws Exception {
        boolean result = false;
        // This looks the object up through the public getComponent, as the other delete methods do
        // with their own types.
        Component ito = getComponent(refKey);
        // References are checked before the delete, so a Component in use is never removed or
        // committed. A null or empty list allows the delete. The runtime exception below reaches
        // callers wrapped in a ComponentServiceException.
        List<DependencyITO> references = _getComponentReferencedFromObjects(ito);
        if (references != null && references.size() > 0) {
            throw new RenreviaRuntimeException("Can't delete Component object because there are active references to it." +
                        " Please remove the references before trying to delete");
        }
        // Once this returns, ito refers to the deleted Component, and it is that object which the
        // store commits below.
        result = _deleteComponentITO(ito);
        // Nothing is committed when the delete reports false, and false is returned.
        if (result) {
            // A deleted Component is always committed with its lock cleared.
            getRevisionedStore().commitComponent(ito, true, commitMessage);
        }
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#unlockComponent(java.lang.String)
     */
    public final void unlockComponent(String refKey) throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), UNLOCK_COMPONENT_METHOD_NAME);
            //invoke the execution 
            _unlockComponent(refKey);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        UNLOCK_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
    }
    

    /**
     * Implementation of unlockComponent. Subclasses can inject state by overriding this method.
     * @param refKey - Reference key of the Component object to unlock.
     * @throws Exception if there is an error.
     */
    protected void _unlockComponent(String refKey) throws Exception {
        // This uses the same lookup as _getAndLockComponent, so the object locked there is the one
        // unlocked here.
        Component ito = _getComponent(refKey);
        getRevisionedStore().unlockComponent(ito);
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getComponentStatus(java.lang.String)
     */
    public final VCStatus getComponentStatus(String refKey) throws ComponentServiceException {
        VCStatus rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_COMPONENT_STATUS_METHOD_NAME);
            //invoke the execution 
            rv = _getComponentStatus(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_COMPONENT_STATUS_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getComponentStatus. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Component object to get the status for.
     * @return - VCStatus of the Component requested by the reference key parameter.  
     * @throws Exception if there is an error.
     */
    protected VCStatus _getComponentStatus(String refKey) throws Exception {
        VCStatus result = null;
        // The object is looked up by key, and the store reports the status of that one Component.
        Component ito = getComponent(refKey);
        result = getRevisionedStore().getComponentStatus(ito);                
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getAllComponentStatuses()
     */
    public final List<VCStatus> getAllComponentStatuses() throws ComponentServiceException {
        List<VCStatus> rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_ALL_COMPONENT_STATUSES_METHOD_NAME);
            //invoke the execution 
            rv = _getAllComponentStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_ALL_COMPONENT_STATUSES_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getAllComponentStatuses. Subclasses can inject state by overriding this method.
     * @return - List of VCStatus objects that represent the status of all Component objects in the model.
     * @throws Exception if there is an error.
     */
    protected List<VCStatus> _getAllComponentStatuses() throws Exception {
        // All Component statuses come straight from the store, with no container lookup.
        return getRevisionedStore().getAllComponentStatuses();
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#revertAndCommitComponentToRevision(java.lang.String, long, boolean, java.lang.String)
     */
    public final Component revertAndCommitComponentToRevision(String refKey, long revision, boolean clearLock, String commitMessage) 
                                                                                        throws ComponentServiceException {
        Component rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        // A single event covers both steps, since the revert step is reached through the protected
        // _revertComponentToRevision.
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), 
                                                       REVERT_AND_COMMIT_COMPONENT_TO_REVISION_METHOD_NAME);
            //invoke the execution 
            rv = _revertAndCommitComponentToRevision(refKey, revision, clearLock, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        REVERT_AND_COMMIT_COMPONENT_TO_REVISION_METHOD_NAME, 
                                                                                        ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of revertAndCommitComponentToRevision. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Component object to revert and commit.
     * @param revision - Revision to revert to
     * @param clearLock - Should the lock be cler on this item after commit? 
     * @param commitMessage - Text message to associate with the revert and commit. 
     * @return - Component object instance as requested by the reference key parameter 
     * @throws Exception if there is an error.
     */
    protected Component _revertAndCommitComponentToRevision(String refKey, long revision, boolean clearLock, String commitMessage) throws Exception {
        //First revert the item
        Component ito = _revertComponentToRevision(refKey, revision);
        //This should set it in the workspace
        //Now commit it and return
        getRevisionedStore().commitComponent(ito, clearLock, commitMessage);        
        // This runs only after a successful commit. A failed commit leaves the Component reverted
        // in the workspace but uncommitted.
        ito = ComponentController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return ito;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#revertComponentToRevision(java.lang.String, long)
     */
    public final Component revertComponentToRevision(String refKey, long revision) throws ComponentServiceException {
        Component rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), 
                                                       REVERT_COMPONENT_TO_REVISION_METHOD_NAME);
            //invoke the execution 
            rv = _revertComponentToRevision(refKey, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        REVERT_COMPONENT_TO_REVISION_METHOD_NAME, 
                                                                                        ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of revertComponentToRevision. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Component object to revert.
     * @param revision - Revision to revert to
     * @return - Component object instance as requested by the reference key parameter 
     * @throws Exception if there is an error.
     */
    protected Component _revertComponentToRevision(String refKey, long revision) throws Exception {
        Component result = null;
        // The revision number goes to the store unchanged; no range check is made here.
        Component ito = getComponent(refKey);
        result = getRevisionedStore().revertComponentToRevision(ito, revision);                       
        result = ComponentController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#copyAndSaveComponent(com.renrevia.component.ito.Component, java.lang.String)
     */
    public final Component copyAndSaveComponent(Component ito, String newRefKey) throws ComponentServiceException
    {
        Component rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), COPY_AND_SAVE_COMPONENT_METHOD_NAME);
            //invoke the execution 
            rv = _copyAndSaveComponent(ito, newRefKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        COPY_AND_SAVE_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }

    
    /**
     * Implementation of copyAndSaveComponent. Subclasses can inject state by overriding this method.
     * @param ito - Existing object model to copy
     * @param newRefKey - Refernce key for the copy
     * @return - Component object instance as requested by the reference key parameter and copied from the existing Component object.
     * @throws Exception if there is an error.
     */
    protected Component _copyAndSaveComponent(Component ito, String newRefKey) throws Exception
    {
        // The copy starts as a fresh ComponentImpl. Only the properties set below are taken from
        // ito, and anything else keeps the new object's default.
        Component clone = new ComponentImpl();
        //TODO: use more generic method to copy properties
        clone.setComponentPackage(ito.getComponentPackage());
        clone.setGenerateComponent(ito.getGenerateComponent());
        clone.setActions(ito.getActions());        
        clone.setServices(ito.getServices());
        clone.setConfigITOName(ito.getConfigITOName());
        clone.setResources(ito.getResources());
        clone.setBindings(ito.getBindings());
        // Everything except the reference key comes from ito. The copy is saved under newRefKey.
        clone.setReferenceKey(newRefKey);
        // The copy is saved only, not committed. _copyAndCommitComponent does the commit.
        _saveComponent(clone);          
        return clone;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#copyAndCommitComponent(com.renrevia.component.ito.Component, java.lang.String, java.lang.String)
     */
    public final Component copyAndCommitComponent(Component ito, String newRefKey, String commitMessage) throws ComponentServiceException {
        Component rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), COPY_AND_COMMIT_COMPONENT_METHOD_NAME);
            //invoke the execution 
            rv = _copyAndCommitComponent(ito, newRefKey, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        COPY_AND_COMMIT_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of copyAndCommitComponent. Subclasses can inject state by overriding this method.
     * @param ito - Existing object model to copy
     * @param newRefKey - Refernce key for the copy.
     * @param commitMessage - Text message to associate with the copy and commit. 
     * @return - Component object with the reference key specified in the parameters.
     * @throws Exception if there is an error.
     */
    protected Component _copyAndCommitComponent(Component ito, String newRefKey, String commitMessage) throws Exception {
        // This is called through this, so a subclass override of _copyAndSaveComponent shapes the
        // committed copy too.
        Component clone = this._copyAndSaveComponent(ito, newRefKey);
        // The copy is committed with the lock cleared, and the original Component is left
        // untouched.
        getRevisionedStore().commitComponent(clone, true, commitMessage);
        return clone;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getComponentHistory(com.renrevia.component.ito.Component)
     */
    public final List<VCLogEntry> getComponentHistory(Component val) throws ComponentServiceException {
        List<VCLogEntry> rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_COMPONENT_HISTORY_METHOD_NAME);
            //invoke the execution 
            rv = _getComponentHistory(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_COMPONENT_HISTORY_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getComponentHistory. Subclasses can inject state by overriding this method.
     * @param val - Existing object model for which to get history for.
     * @return List of VCLogEntry objects that represent the committed history of the Component.
     * @throws Exception if there is an error.
     */
    protected List<VCLogEntry> _getComponentHistory(Component val)  throws Exception {
        // This takes the object, not a key, and passes it to the store with no container lookup.
        return getRevisionedStore().getComponentHistory(val);
    }

    
    
    
    /*-----------------------------------------------------------
     * Bundle methods to support WorkspaceManagement and VersioinControl.
     *-----------------------------------------------------------*/


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getAndLockBundle(java.lang.String)
     */
    public final Bundle getAndLockBundle(String refKey) throws ComponentServiceException {
        Bundle rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_AND_LOCK_BUNDLE_METHOD_NAME);
            //invoke the execution 
            rv = _getAndLockBundle(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_AND_LOCK_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }
    

    /**
     * Implementation of getAndLockBundle. Subclasses can inject state by overriding this method.
     * @param refKey - Reference key of the Bundle object to get and lock.
     * @return - Bundle object instance as requested by the reference key parameter. 
     * @throws Exception if there is an error.
     */
    protected Bundle _getAndLockBundle(String refKey) throws Exception {
        // This goes through the protected _getBundle, so an override of it also decides which
        // Bundle gets locked.
        Bundle ito = _getBundle(refKey);
        getRevisionedStore().lockBundle(ito);
        return ito;
    }
    

    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#saveAndCommitBundle(com.renrevia.component.ito.Bundle, boolean, java.lang.String)
     */
    public final Bundle saveAndCommitBundle(Bundle ito, boolean clearLock, String commitMessage) throws ComponentServiceException {
        Bundle rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), SAVE_AND_COMMIT_BUNDLE_METHOD_NAME);
            //invoke the execution 
            rv = _saveAndCommitBundle(ito, clearLock, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        SAVE_AND_COMMIT_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of saveAndCommitBundle. Subclasses can inject state by overriding this method.
     * @param ito - Bundle object model to save and commit.
     * @return - Reloaded Bundle object instance after the commit.
     * @param clearLock - Should the lock be cler on this item after commit? 
     * @param commitMessage - Text message to associate with the save and commit. 
     * @throws Exception if there is an error.
     */
    protected Bundle _saveAndCommitBundle(Bundle ito, boolean clearLock, String commitMessage) throws Exception {
        // The save comes first so the store commits the state just written. A failed save stops
        // the commit.
        _saveBundle(ito);
        // clearLock comes from the caller here. The delete and copy paths always pass true.
        getRevisionedStore().commitBundle(ito, clearLock,  commitMessage);
        ito = BundleController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return ito;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#deleteAndCommitBundle(java.lang.String, java.lang.String)
     */
    public final boolean deleteAndCommitBundle(String refKey, String commitMessage) throws ComponentServiceException {
        boolean rv = false;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), DELETE_AND_COMMIT_BUNDLE_METHOD_NAME);
            //invoke the execution 
            rv = _deleteAndCommitBundle(refKey, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        DELETE_AND_COMMIT_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of deleteAndCommitBundle. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Bundle object to delete and commit.
     * @param commitMessage - Text message to associate with the delete and commit. 
     * @return - true if the Bundle object was deleted and committed.
     * @throws Exception if there is an error.
     */
    protected boolean _deleteAndCommitBundle(String refKey, String commitMessage) throws Exception {
        boolean result = false;
        // This looks the Bundle up through the public getBundle.
        Bundle ito = getBundle(refKey);
        // References are checked first, so a Bundle in use is never removed or committed. A null
        // or empty list allows the delete. The exception below reaches callers as a
        // ComponentServiceException.
        List<DependencyITO> references = _getBundleReferencedFromObjects(ito);
        if (references != null && references.size() > 0) {
            throw new RenreviaRuntimeException("Can't delete Bundle object because there are active references to it." +
                        " Please remove the references before trying to delete");
        }
        result = _deleteBundleITO(ito);  //Note that subsequent accesses to this ITO after delete will be of the deleted ITO.
        // Nothing is committed when the delete reports false.
        if (result) {
            // A deleted Bundle is always committed with its lock cleared.
            getRevisionedStore().commitBundle(ito, true, commitMessage);
        }
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#unlockBundle(java.lang.String)
     */
    public final void unlockBundle(String refKey) throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), UNLOCK_BUNDLE_METHOD_NAME);
            //invoke the execution 
            _unlockBundle(refKey);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        UNLOCK_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
    }
    

    /**
     * Implementation of unlockBundle. Subclasses can inject state by overriding this method.
     * @param refKey - Reference key of the Bundle object to unlock.
     * @throws Exception if there is an error.
     */
    protected void _unlockBundle(String refKey) throws Exception {
        // This uses the same lookup as _getAndLockBundle.
        Bundle ito = _getBundle(refKey);
        getRevisionedStore().unlockBundle(ito);
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getBundleStatus(java.lang.String)
     */
    public final VCStatus getBundleStatus(String refKey) throws ComponentServiceException {
        VCStatus rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_BUNDLE_STATUS_METHOD_NAME);
            //invoke the execution 
            rv = _getBundleStatus(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_BUNDLE_STATUS_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getBundleStatus. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Bundle object to get the status for.
     * @return - VCStatus of the Bundle requested by the reference key parameter.  
     * @throws Exception if there is an error.
     */
    protected VCStatus _getBundleStatus(String refKey) throws Exception {
        VCStatus result = null;
        // The Bundle is looked up by key, and its single status is read from the store.
        Bundle ito = getBundle(refKey);
        result = getRevisionedStore().getBundleStatus(ito);                
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getAllBundleStatuses()
     */
    public final List<VCStatus> getAllBundleStatuses() throws ComponentServiceException {
        List<VCStatus> rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_ALL_BUNDLE_STATUSES_METHOD_NAME);
            //invoke the execution 
            rv = _getAllBundleStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_ALL_BUNDLE_STATUSES_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getAllBundleStatuses. Subclasses can inject state by overriding this method.
     * @return - List of VCStatus objects that represent the status of all Bundle objects in the model.
     * @throws Exception if there is an error.
     */
    protected List<VCStatus> _getAllBundleStatuses() throws Exception {
        // All Bundle statuses come straight from the store.
        return getRevisionedStore().getAllBundleStatuses();
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#revertAndCommitBundleToRevision(java.lang.String, long, boolean, java.lang.String)
     */
    public final Bundle revertAndCommitBundleToRevision(String refKey, long revision, boolean clearLock, String commitMessage) 
                                                                                        throws ComponentServiceException {
        Bundle rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        // A single event covers both the revert and the commit.
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), 
                                                       REVERT_AND_COMMIT_BUNDLE_TO_REVISION_METHOD_NAME);
            //invoke the execution 
            rv = _revertAndCommitBundleToRevision(refKey, revision, clearLock, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        REVERT_AND_COMMIT_BUNDLE_TO_REVISION_METHOD_NAME, 
                                                                                        ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of revertAndCommitBundleToRevision. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Bundle object to revert and commit.
     * @param revision - Revision to revert to
     * @param clearLock - Should the lock be cler on this item after commit? 
     * @param commitMessage - Text message to associate with the revert and commit. 
     * @return - Bundle object instance as requested by the reference key parameter 
     * @throws Exception if there is an error.
     */
    protected Bundle _revertAndCommitBundleToRevision(String refKey, long revision, boolean clearLock, String commitMessage) throws Exception {
        //First revert the item
        Bundle ito = _revertBundleToRevision(refKey, revision);
        //This should set it in the workspace
        //Now commit it and return
        getRevisionedStore().commitBundle(ito, clearLock, commitMessage);        
        // This runs only after a successful commit. A failed commit leaves the Bundle reverted in
        // the workspace but uncommitted.
        ito = BundleController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return ito;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#revertBundleToRevision(java.lang.String, long)
     */
    public final Bundle revertBundleToRevision(String refKey, long revision) throws ComponentServiceException {
        Bundle rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), 
                                                       REVERT_BUNDLE_TO_REVISION_METHOD_NAME);
            //invoke the execution 
            rv = _revertBundleToRevision(refKey, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        REVERT_BUNDLE_TO_REVISION_METHOD_NAME, 
                                                                                        ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of revertBundleToRevision. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the Bundle object to revert.
     * @param revision - Revision to revert to
     * @return - Bundle object instance as requested by the reference key parameter 
     * @throws Exception if there is an error.
     */
    protected Bundle _revertBundleToRevision(String refKey, long revision) throws Exception {
        Bundle result = null;
        // The revision number goes to the store unchanged.
        Bundle ito = getBundle(refKey);
        result = getRevisionedStore().revertBundleToRevision(ito, revision);                       
        result = BundleController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#copyAndSaveBundle(com.renrevia.component.ito.Bundle, java.lang.String)
     */
    public final Bundle copyAndSaveBundle(Bundle ito, String newRefKey) throws ComponentServiceException
    {
        Bundle rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), COPY_AND_SAVE_BUNDLE_METHOD_NAME);
            //invoke the execution 
            rv = _copyAndSaveBundle(ito, newRefKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        COPY_AND_SAVE_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }

    
    /**
     * Implementation of copyAndSaveBundle. Subclasses can inject state by overriding this method.
     * @param ito - Existing object model to copy
     * @param newRefKey - Refernce key for the copy
     * @return - Bundle object instance as requested by the reference key parameter and copied from the existing Bundle object.
     * @throws Exception if there is an error.
     */
    protected Bundle _copyAndSaveBundle(Bundle ito, String newRefKey) throws Exception
    {
        // Only the bundle name and the new reference key are set on the copy. Every other property
        // keeps the new BundleImpl's default.
        Bundle clone = new BundleImpl();
        clone.setBundleName(ito.getBundleName());
        clone.setReferenceKey(newRefKey);
        // The copy is saved only; _copyAndCommitBundle commits it.
        _saveBundle(clone);          
        return clone;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#copyAndCommitBundle(com.renrevia.component.ito.Bundle, java.lang.String, java.lang.String)
     */
    public final Bundle copyAndCommitBundle(Bundle ito, String newRefKey, String commitMessage) throws ComponentServiceException {
        Bundle rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), COPY_AND_COMMIT_BUNDLE_METHOD_NAME);
            //invoke the execution 
            rv = _copyAndCommitBundle(ito, newRefKey, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        COPY_AND_COMMIT_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of copyAndCommitBundle. Subclasses can inject state by overriding this method.
     * @param ito - Existing object model to copy
     * @param newRefKey - Refernce key for the copy.
     * @param commitMessage - Text message to associate with the copy and commit. 
     * @return - Bundle object with the reference key specified in the parameters.
     * @throws Exception if there is an error.
     */
    protected Bundle _copyAndCommitBundle(Bundle ito, String newRefKey, String commitMessage) throws Exception {
        // This is called through this, so a subclass override of _copyAndSaveBundle shapes the
        // committed copy.
        Bundle clone = this._copyAndSaveBundle(ito, newRefKey);
        // The copy is committed with the lock cleared. The original Bundle is not saved or
        // committed.
        getRevisionedStore().commitBundle(clone, true, commitMessage);
        return clone;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getBundleHistory(com.renrevia.component.ito.Bundle)
     */
    public final List<VCLogEntry> getBundleHistory(Bundle val) throws ComponentServiceException {
        List<VCLogEntry> rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_BUNDLE_HISTORY_METHOD_NAME);
            //invoke the execution 
            rv = _getBundleHistory(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_BUNDLE_HISTORY_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getBundleHistory. Subclasses can inject state by overriding this method.
     * @param val - Existing object model for which to get history for.
     * @return List of VCLogEntry objects that represent the committed history of the Bundle.
     * @throws Exception if there is an error.
     */
    protected List<VCLogEntry> _getBundleHistory(Bundle val)  throws Exception {
        // This takes the object, not a key, and passes it to the store with no container lookup.
        return getRevisionedStore().getBundleHistory(val);
    }


    /*-----------------------------------------------------------
     * ComponentPage methods to support WorkspaceManagement and VersioinControl.
     *-----------------------------------------------------------*/


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getAndLockComponentPage(java.lang.String)
     */
    public final ComponentPage getAndLockComponentPage(String refKey) throws ComponentServiceException {
        ComponentPage rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_AND_LOCK_COMPONENT_PAGE_METHOD_NAME);
            //invoke the execution 
            rv = _getAndLockComponentPage(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_AND_LOCK_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }
    

    /**
     * Implementation of getAndLockComponentPage. Subclasses can inject state by overriding this method.
     * @param refKey - Reference key of the ComponentPage object to get and lock.
     * @return - ComponentPage object instance as requested by the reference key parameter. 
     * @throws Exception if there is an error.
     */
    protected ComponentPage _getAndLockComponentPage(String refKey) throws Exception {
        // This goes through the protected _getComponentPage, so an override of it also decides
        // which page gets locked.
        ComponentPage ito = _getComponentPage(refKey);
        getRevisionedStore().lockComponentPage(ito);
        return ito;
    }
    

    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#saveAndCommitComponentPage(com.renrevia.component.ito.ComponentPage, boolean, java.lang.String)
     */
    public final ComponentPage saveAndCommitComponentPage(ComponentPage ito, boolean clearLock, String commitMessage) throws ComponentServiceException {
        ComponentPage rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), SAVE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME);
            //invoke the execution 
            rv = _saveAndCommitComponentPage(ito, clearLock, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        SAVE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of saveAndCommitComponentPage. Subclasses can inject state by overriding this method.
     * @param ito - ComponentPage object model to save and commit.
     * @return - Reloaded ComponentPage object instance after the commit.
     * @param clearLock - Should the lock be cler on this item after commit? 
     * @param commitMessage - Text message to associate with the save and commit. 
     * @throws Exception if there is an error.
     */
    protected ComponentPage _saveAndCommitComponentPage(ComponentPage ito, boolean clearLock, String commitMessage) throws Exception {
        // The save comes first so the store commits the state just written. A failed save stops
        // the commit.
        _saveComponentPage(ito);
        // clearLock comes from the caller here. The delete and copy paths always pass true.
        getRevisionedStore().commitComponentPage(ito, clearLock,  commitMessage);
        ito = ComponentPageController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return ito;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#deleteAndCommitComponentPage(java.lang.String, java.lang.String)
     */
    public final boolean deleteAndCommitComponentPage(String refKey, String commitMessage) throws ComponentServiceException {
        boolean rv = false;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), DELETE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME);
            //invoke the execution 
            rv = _deleteAndCommitComponentPage(refKey, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        DELETE_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of deleteAndCommitComponentPage. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the ComponentPage object to delete and commit.
     * @param commitMessage - Text message to associate with the delete and commit. 
     * @return - true if the ComponentPage object was deleted and committed.
     * @throws Exception if there is an error.
     */
    protected boolean _deleteAndCommitComponentPage(String refKey, String commitMessage) throws Exception {
        boolean result = false;
        // This looks the page up through the public getComponentPage.
        ComponentPage ito = getComponentPage(refKey);
        // References are checked first, so a ComponentPage in use is never removed or committed. A
        // null or empty list allows the delete. The exception below reaches callers as a
        // ComponentServiceException.
        List<DependencyITO> references = _getComponentPageReferencedFromObjects(ito);
        if (references != null && references.size() > 0) {
            throw new RenreviaRuntimeException("Can't delete ComponentPage object because there are active references to it." +
                        " Please remove the references before trying to delete");
        }
        result = _deleteComponentPageITO(ito);  //Note that subsequent accesses to this ITO after delete will be of the deleted ITO.
        // Nothing is committed when the delete reports false.
        if (result) {
            // A deleted page is always committed with its lock cleared.
            getRevisionedStore().commitComponentPage(ito, true, commitMessage);
        }
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#unlockComponentPage(java.lang.String)
     */
    public final void unlockComponentPage(String refKey) throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), UNLOCK_COMPONENT_PAGE_METHOD_NAME);
            //invoke the execution 
            _unlockComponentPage(refKey);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        UNLOCK_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
    }
    

    /**
     * Implementation of unlockComponentPage. Subclasses can inject state by overriding this method.
     * @param refKey - Reference key of the ComponentPage object to unlock.
     * @throws Exception if there is an error.
     */
    protected void _unlockComponentPage(String refKey) throws Exception {
        // This uses the same lookup as _getAndLockComponentPage.
        ComponentPage ito = _getComponentPage(refKey);
        getRevisionedStore().unlockComponentPage(ito);
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getComponentPageStatus(java.lang.String)
     */
    public final VCStatus getComponentPageStatus(String refKey) throws ComponentServiceException {
        VCStatus rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_COMPONENT_PAGE_STATUS_METHOD_NAME);
            //invoke the execution 
            rv = _getComponentPageStatus(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_COMPONENT_PAGE_STATUS_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getComponentPageStatus. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the ComponentPage object to get the status for.
     * @return - VCStatus of the ComponentPage requested by the reference key parameter.  
     * @throws Exception if there is an error.
     */
    protected VCStatus _getComponentPageStatus(String refKey) throws Exception {
        VCStatus result = null;
        // The page is looked up by key, and its single status is read from the store.
        ComponentPage ito = getComponentPage(refKey);
        result = getRevisionedStore().getComponentPageStatus(ito);                
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getAllComponentPageStatuses()
     */
    public final List<VCStatus> getAllComponentPageStatuses() throws ComponentServiceException {
        List<VCStatus> rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_ALL_COMPONENT_PAGE_STATUSES_METHOD_NAME);
            //invoke the execution 
            rv = _getAllComponentPageStatuses();
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_ALL_COMPONENT_PAGE_STATUSES_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getAllComponentPageStatuses. Subclasses can inject state by overriding this method.
     * @return - List of VCStatus objects that represent the status of all ComponentPage objects in the model.
     * @throws Exception if there is an error.
     */
    protected List<VCStatus> _getAllComponentPageStatuses() throws Exception {
        // All ComponentPage statuses come straight from the store.
        return getRevisionedStore().getAllComponentPageStatuses();
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#revertAndCommitComponentPageToRevision(java.lang.String, long, boolean, java.lang.String)
     */
    public final ComponentPage revertAndCommitComponentPageToRevision(String refKey, long revision, boolean clearLock, String commitMessage) 
                                                                                        throws ComponentServiceException {
        ComponentPage rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        // A single event covers both the revert and the commit.
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), 
                                                       REVERT_AND_COMMIT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME);
            //invoke the execution 
            rv = _revertAndCommitComponentPageToRevision(refKey, revision, clearLock, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        REVERT_AND_COMMIT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME, 
                                                                                        ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of revertAndCommitComponentPageToRevision. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the ComponentPage object to revert and commit.
     * @param revision - Revision to revert to
     * @param clearLock - Should the lock be cler on this item after commit? 
     * @param commitMessage - Text message to associate with the revert and commit. 
     * @return - ComponentPage object instance as requested by the reference key parameter 
     * @throws Exception if there is an error.
     */
    protected ComponentPage _revertAndCommitComponentPageToRevision(String refKey, long revision, boolean clearLock, String commitMessage) throws Exception {
        //First revert the item
        ComponentPage ito = _revertComponentPageToRevision(refKey, revision);
        //This should set it in the workspace
        //Now commit it and return
        getRevisionedStore().commitComponentPage(ito, clearLock, commitMessage);        
        // This runs only after a successful commit. A failed commit leaves the page reverted in
        // the workspace but uncommitted.
        ito = ComponentPageController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return ito;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#revertComponentPageToRevision(java.lang.String, long)
     */
    public final ComponentPage revertComponentPageToRevision(String refKey, long revision) throws ComponentServiceException {
        ComponentPage rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), 
                                                       REVERT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME);
            //invoke the execution 
            rv = _revertComponentPageToRevision(refKey, revision);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        REVERT_COMPONENT_PAGE_TO_REVISION_METHOD_NAME, 
                                                                                        ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of revertComponentPageToRevision. Subclasses can inject state by overriding this method.
     * @param refKey - Refernce key of the ComponentPage object to revert.
     * @param revision - Revision to revert to
     * @return - ComponentPage object instance as requested by the reference key parameter 
     * @throws Exception if there is an error.
     */
    protected ComponentPage _revertComponentPageToRevision(String refKey, long revision) throws Exception {
        ComponentPage result = null;
        // The revision number goes to the store unchanged.
        ComponentPage ito = getComponentPage(refKey);
        result = getRevisionedStore().revertComponentPageToRevision(ito, revision);                       
        result = ComponentPageController.reloadConfigObject(__container, ito);  //Copy the instance to be returned and modified by the caller
        return result;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#copyAndSaveComponentPage(com.renrevia.component.ito.ComponentPage, java.lang.String)
     */
    public final ComponentPage copyAndSaveComponentPage(ComponentPage ito, String newRefKey) throws ComponentServiceException
    {
        ComponentPage rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), COPY_AND_SAVE_COMPONENT_PAGE_METHOD_NAME);
            //invoke the execution 
            rv = _copyAndSaveComponentPage(ito, newRefKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        COPY_AND_SAVE_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }

    
    /**
     * Implementation of copyAndSaveComponentPage. Subclasses can inject state by overriding this method.
     * @param ito - Existing object model to copy
     * @param newRefKey - Refernce key for the copy
     * @return - ComponentPage object instance as requested by the reference key parameter and copied from the existing ComponentPage object.
     * @throws Exception if there is an error.
     */
    protected ComponentPage _copyAndSaveComponentPage(ComponentPage ito, String newRefKey) throws Exception
    {
        // The copy starts as a fresh ComponentPageImpl. Only the page view, the config ITO name
        // and the parameters are taken from ito.
        ComponentPage clone = new ComponentPageImpl();
        clone.setPageView(ito.getPageView());
        clone.setConfigITOName(ito.getConfigITOName());
        clone.setParameters(ito.getParameters());
        clone.setReferenceKey(newRefKey);
        // The copy is saved only; _copyAndCommitComponentPage commits it.
        _saveComponentPage(clone);          
        return clone;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#copyAndCommitComponentPage(com.renrevia.component.ito.ComponentPage, java.lang.String, java.lang.String)
     */
    public final ComponentPage copyAndCommitComponentPage(ComponentPage ito, String newRefKey, String commitMessage) throws ComponentServiceException {
        ComponentPage rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), COPY_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME);
            //invoke the execution 
            rv = _copyAndCommitComponentPage(ito, newRefKey, commitMessage);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        COPY_AND_COMMIT_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of copyAndCommitComponentPage. Subclasses can inject state by overriding this method.
     * @param ito - Existing object model to copy
     * @param newRefKey - Refernce key for the copy.
     * @param commitMessage - Text message to associate with the copy and commit. 
     * @return - ComponentPage object with the reference key specified in the parameters.
     * @throws Exception if there is an error.
     */
    protected ComponentPage _copyAndCommitComponentPage(ComponentPage ito, String newRefKey, String commitMessage) throws Exception {
        // This is called through this, so a subclass override of _copyAndSaveComponentPage shapes
        // the committed copy.
        ComponentPage clone = this._copyAndSaveComponentPage(ito, newRefKey);
        // The copy is committed with the lock cleared. The original page is not saved or
        // committed.
        getRevisionedStore().commitComponentPage(clone, true, commitMessage);
        return clone;
    }


    /* (non-Javadoc)
     * @see com.renrevia.component.services.RevisionedComponentService#getComponentPageHistory(com.renrevia.component.ito.ComponentPage)
     */
    public final List<VCLogEntry> getComponentPageHistory(ComponentPage val) throws ComponentServiceException {
        List<VCLogEntry> rv = null;         
        EventManager eventManager = Execution.context().eventManager();
        EventInstance temp = null;
        try {
            //Start the event for this service method, arguments are event manager, serivce name and method name.
            temp = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), GET_COMPONENT_PAGE_HISTORY_METHOD_NAME);
            //invoke the execution 
            rv = _getComponentPageHistory(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(),
                                                                                        GET_COMPONENT_PAGE_HISTORY_METHOD_NAME, ex), ex);
        }
        finally {
            if (temp != null) {
                ServiceLogEvents.endEvent(eventManager, temp);
            }        
        }
        return rv;
    }


    /**
     * Implementation of getComponentPageHistory. Subclasses can inject state by overriding this method.
     * @param val - Existing object model for which to get history for.
     * @return List of VCLogEntry objects that represent the committed history of the ComponentPage.
     * @throws Exception if there is an error.
     */
    protected List<VCLogEntry> _getComponentPageHistory(ComponentPage val)  throws Exception {
        // This takes the object, not a key, and passes it to the store with no container lookup.
        return getRevisionedStore().getComponentPageHistory(val);
    }
 
}
