package com.renrevia.component.services;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

/**
 * The Client Interface for the ComponentService. Provides lifecycle and query methods.
 */
@CodeRevision("$Id: $")
public interface ComponentClientService {
    static final String SERVICE_NAME = "ComponentClientService";

    /**
     * Retrieve the specified Action
     * 
     * @param refKey The key of the Action to be returned. Must not be null.
     * @return Action The Action to retrieve
     * @throws ComponentClientServiceException
     */
    public Action getAction(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the specified Action by Guid
     * 
     * @param guid The guid of the Action to be returned. Must not be null.
     * @return Action The Action to retrieve
     * @throws ComponentClientServiceException
     */
    public Action getActionByGuid(String guid) throws ComponentClientServiceException;

    /**
     * This forces the list of guids specified in the input arguments to be reloaded from the remote ComponentService
     * 
     * @param guids
     * @return boolean true if any objects were reloaded from the remote ComponentService, false otherwise
     * @throws ComponentClientServiceException
     */
    public boolean reloadActionByGuids(List<String> guids) throws ComponentClientServiceException;

    /**
     * Save the specified Action
     * 
     * @param pObject The Action to save. Must not be null.
     * @throws ComponentClientServiceException
     */
    public void saveAction(Action pObject) throws ComponentClientServiceException;

    /**
     * Delete the specified Action
     * 
     * @param refKey The reference key of the Action to delete. Must not be null.
     * @return boolean True with a successful call with ref key existed otherwise return false.
     * @throws ComponentClientServiceException
     */
    public boolean deleteAction(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the log of the version history of a Action
     * 
     * @return List of VCLogEntries
     * @throws ComponentClientServiceException
     */
    public List<VCLogEntry> getActionHistory(Action pObject) throws ComponentClientServiceException;

    /**
     * Retrieve all Action reference keys
     * 
     * @return List of Action keys
     * @throws ComponentClientServiceException
     */
    public List<String> getAllActionRefKeys() throws ComponentClientServiceException;

    /**
     * Retrieve all Action objects
     * 
     * @return List of objects
     * @throws ComponentClientServiceException
     */
    public List<Action> getAllActionObjects() throws ComponentClientServiceException;

    /**
     * Retrieve all "local" objects "referenced from" the supplied object. This method is used to discover component dependencies
     * for the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of the object's local dependencies
     * @throws ComponentClientServiceException
     */
    public List<DependencyITO> getActionReferencedFromObjects(Action pObject)
                    throws ComponentClientServiceException;

    /**
     * Retrieve all "local" objects "references to" the supplied object. This method is used to discover component dependencies to
     * the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of "local" objects that have a reference to the specified object.
     * @throws ComponentClientServiceException
     */
    public List<DependencyITO> getActionReferencesToObjects(Action pObject)
                    throws ComponentClientServiceException;

    /**
     * Retrieve the Action by locking it
     * 
     * @param key The key of the Action to be locked. Must not be null.
     * @return Action
     * @throws ComponentClientServiceException
     */
    public Action getAndLockAction(String key) throws ComponentClientServiceException;

    /**
     * Saves and commits the Action object
     * 
     * @param pObject - Action object to commit
     * @param pUnlock - boolean to unlock object after commit
     * @param pComment - String containing the comment to be attached
     * @return Action the committed Action
     * @throws ComponentClientServiceException
     */
    public Action saveAndCommitAction(Action pObject, boolean pUnlock, String pComment)
                    throws ComponentClientServiceException;

    /**
     * Deletes and commits the Action object
     * 
     * @param refKey - The key of the Action to delete
     * @param pComment - String containing the comment to be attached
     * @return boolean True with a successful call otherwise return false.
     * @throws ComponentClientServiceException
     */
    public boolean deleteAndCommitAction(String refKey, String pComment)
                    throws ComponentClientServiceException;

    /**
     * Unlocks the Action object
     * 
     * @param refKey - The key of the Action to be unlocked
     * @throws ComponentClientServiceException
     */
    public void unlockAction(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the VCStatus of the given Action key
     * 
     * @param refKey key of the Action
     * @return VCStatus
     * @throws ComponentClientServiceException
     */
    public VCStatus getActionStatus(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve all Action VCStatus objects
     * 
     * @return List of VCStatus objects
     * @throws ComponentClientServiceException
     */
    public List<VCStatus> getAllActionStatuses() throws ComponentClientServiceException;

    /**
     * Reverts an Action to a specific revision
     * 
     * @param refKey - The key of the Action to revert
     * @param pRevision - The revision to be reverted to
     * @param pUnlock - boolean to indicate whether to unlock the Action after revert
     * @param pComment - String containing the comment to be attached
     * @return Action the reverted Action
     * @throws ComponentClientServiceException
     */
    public Action revertAndCommitActionToRevision(String refKey, long pRevision, boolean pUnlock,
                    String pComment) throws ComponentClientServiceException;

    /**
     * Reverts an Action to a specific revision
     * 
     * @param refKey - The key of the Action to revert
     * @param pRevision - The revision to be reverted to
     * @return Action the reverted Action
     * @throws ComponentClientServiceException
     */
    public Action revertActionToRevision(String refKey, long pRevision)
                    throws ComponentClientServiceException;

    /**
     * Copies a Action and saves it under the given key.
     * 
     * @param pObject The Action object to copy.
     * @param refKey The reference key for the new Action.
     * @return Action the new Action.
     * @throws ComponentClientServiceException
     */
    public Action copyAndSaveAction(Action pObject, String refKey)
                    throws ComponentClientServiceException;

    /**
     * Copies a Action and commit it under the given key.
     * 
     * @param pObject The Action object to copy.
     * @param refKey The reference key for the new Action.
     * @param pComment String attached as the comment for this action.
     * @return Action the new Action.
     * @throws ComponentClientServiceException
     */
    public Action copyAndCommitAction(Action pObject, String refKey, String pComment)
                    throws ComponentClientServiceException;

    /**
     * Retrieve the specified Component
     * 
     * @param refKey The key of the Component to be returned. Must not be null.
     * @return Component The Component to retrieve
     * @throws ComponentClientServiceException
     */
    public Component getComponent(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the specified Component by Guid
     * 
     * @param guid The guid of the Component to be returned. Must not be null.
     * @return Component The Component to retrieve
     * @throws ComponentClientServiceException
     */
    public Component getComponentByGuid(String guid) throws ComponentClientServiceException;

    /**
     * This forces the list of guids specified in the input arguments to be reloaded from the remote ComponentService
     * 
     * @param guids
     * @return boolean true if any objects were reloaded from the remote ComponentService, false otherwise
     * @throws ComponentClientServiceException
     */
    public boolean reloadComponentByGuids(List<String> guids) throws ComponentClientServiceException;

    /**
     * Save the specified Component
     * 
     * @param pObject The Component to save. Must not be null.
     * @throws ComponentClientServiceException
     */
    public void saveComponent(Component pObject) throws ComponentClientServiceException;

    /**
     * Delete the specified Component
     * 
     * @param refKey The reference key of the Component to delete. Must not be null.
     * @return boolean True with a successful call with ref key existed otherwise return false.
     * @throws ComponentClientServiceException
     */
    public boolean deleteComponent(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the log of the version history of a Component
     * 
     * @return List of VCLogEntries
     * @throws ComponentClientServiceException
     */
    public List<VCLogEntry> getComponentHistory(Component pObject)
                    throws ComponentClientServiceException;

    /**
     * Retrieve all Component reference keys
     * 
     * @return List of Component keys
     * @throws ComponentClientServiceException
     */
    public List<String> getAllComponentRefKeys() throws ComponentClientServiceException;

    /**
     * Retrieve all Component objects
     * 
     * @return List of objects
     * @throws ComponentClientServiceException
     */
    public List<Component> getAllComponentObjects() throws ComponentClientServiceException;

    /**
     * Retrieve all "local" objects "referenced from" the supplied object. This method is used to discover component dependencies
     * for the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of the object's local dependencies
     * @throws ComponentClientServiceException
     */
    public List<DependencyITO> getComponentReferencedFromObjects(Component pObject)
                    throws ComponentClientServiceException;

    /**
     * Retrieve all "local" objects "references to" the supplied object. This method is used to discover component dependencies to
     * the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of "local" objects that have a reference to the specified object.
     * @throws ComponentClientServiceException
     */
    public List<DependencyITO> getComponentReferencesToObjects(Component pObject)
                    throws ComponentClientServiceException;

    /**
     * Retrieve the Component by locking it
     * 
     * @param key The key of the Component to be locked. Must not be null.
     * @return Component
     * @throws ComponentClientServiceException
     */
    public Component getAndLockComponent(String key) throws ComponentClientServiceException;

    /**
     * Saves and commits the Component object
     * 
     * @param pObject - Component object to commit
     * @param pUnlock - boolean to unlock object after commit
     * @param pComment - String containing the comment to be attached
     * @return Component the committed Component
     * @throws ComponentClientServiceException
     */
    public Component saveAndCommitComponent(Component pObject, boolean pUnlock, String pComment)
                    throws ComponentClientServiceException;

    /**
     * Deletes and commits the Component object
     * 
     * @param refKey - The key of the Component to delete
     * @param pComment - String containing the comment to be attached
     * @return boolean True with a successful call otherwise return false.
     * @throws ComponentClientServiceException
     */
    public boolean deleteAndCommitComponent(String refKey, String pComment)
                    throws ComponentClientServiceException;

    /**
     * Unlocks the Component object
     * 
     * @param refKey - The key of the Component to be unlocked
     * @throws ComponentClientServiceException
     */
    public void unlockComponent(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the VCStatus of the given Component key
     * 
     * @param refKey key of the Component
     * @return VCStatus
     * @throws ComponentClientServiceException
     */
    public VCStatus getComponentStatus(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve all Component VCStatus objects
     * 
     * @return List of VCStatus objects
     * @throws ComponentClientServiceException
     */
    public List<VCStatus> getAllComponentStatuses() throws ComponentClientServiceException;

    /**
     * Reverts an Component to a specific revision
     * 
     * @param refKey - The key of the Component to revert
     * @param pRevision - The revision to be reverted to
     * @param pUnlock - boolean to indicate whether to unlock the Component after revert
     * @param pComment - String containing the comment to be attached
     * @return Component the reverted Component
     * @throws ComponentClientServiceException
     */
    public Component revertAndCommitComponentToRevision(String refKey, long pRevision,
                    boolean pUnlock, String pComment) throws ComponentClientServiceException;

    /**
     * Reverts an Component to a specific revision
     * 
     * @param refKey - The key of the Component to revert
     * @param pRevision - The revision to be reverted to
     * @return Component the reverted Component
     * @throws ComponentClientServiceException
     */
    public Component revertComponentToRevision(String refKey, long pRevision)
                    throws ComponentClientServiceException;

    /**
     * Copies a Component and saves it under the given key.
     * 
     * @param pObject The Component object to copy.
     * @param refKey The reference key for the new Component.
     * @return Component the new Component.
     * @throws ComponentClientServiceException
     */
    public Component copyAndSaveComponent(Component pObject, String refKey)
                    throws ComponentClientServiceException;

    /**
     * Copies a Component and commit it under the given key.
     * 
     * @param pObject The Component object to copy.
     * @param refKey The reference key for the new Component.
     * @param pComment String attached as the comment for this action.
     * @return Component the new Component.
     * @throws ComponentClientServiceException
     */
    public Component copyAndCommitComponent(Component pObject, String refKey, String pComment)
                    throws ComponentClientServiceException;

    /**
     * Retrieve the specified Bundle
     * 
     * @param refKey The key of the Bundle to be returned. Must not be null.
     * @return Bundle The Bundle to retrieve
     * @throws ComponentClientServiceException
     */
    public Bundle getBundle(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the specified Bundle by Guid
     * 
     * @param guid The guid of the Bundle to be returned. Must not be null.
     * @return Bundle The Bundle to retrieve
     * @throws ComponentClientServiceException
     */
    public Bundle getBundleByGuid(String guid) throws ComponentClientServiceException;

    /**
     * This forces the list of guids specified in the input arguments to be reloaded from the remote ComponentService
     * 
     * @param guids
     * @return boolean true if any objects were reloaded from the remote ComponentService, false otherwise
     * @throws ComponentClientServiceException
     */
    public boolean reloadBundleByGuids(List<String> guids) throws ComponentClientServiceException;

    /**
     * Save the specified Bundle
     * 
     * @param pObject The Bundle to save. Must not be null.
     * @throws ComponentClientServiceException
     */
    public void saveBundle(Bundle pObject) throws ComponentClientServiceException;

    /**
     * Delete the specified Bundle
     * 
     * @param refKey The reference key of the Bundle to delete. Must not be null.
     * @return boolean True with a successful call with ref key existed otherwise return false.
     * @throws ComponentClientServiceException
     */
    public boolean deleteBundle(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the log of the version history of a Bundle
     * 
     * @return List of VCLogEntries
     * @throws ComponentClientServiceException
     */
    public List<VCLogEntry> getBundleHistory(Bundle pObject) throws ComponentClientServiceException;

    /**
     * Retrieve all Bundle reference keys
     * 
     * @return List of Bundle keys
     * @throws ComponentClientServiceException
     */
    public List<String> getAllBundleRefKeys() throws ComponentClientServiceException;

    /**
     * Retrieve all Bundle objects
     * 
     * @return List of objects
     * @throws ComponentClientServiceException
     */
    public List<Bundle> getAllBundleObjects() throws ComponentClientServiceException;

    /**
     * Retrieve all "local" objects "referenced from" the supplied object. This method is used to discover component dependencies
     * for the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of the object's local dependencies
     * @throws ComponentClientServiceException
     */
    public List<DependencyITO> getBundleReferencedFromObjects(Bundle pObject)
                    throws ComponentClientServiceException;

    /**
     * Retrieve all "local" objects "references to" the supplied object. This method is used to discover component dependencies to
     * the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of "local" objects that have a reference to the specified object.
     * @throws ComponentClientServiceException
     */
    public List<DependencyITO> getBundleReferencesToObjects(Bundle pObject)
                    throws ComponentClientServiceException;

    /**
     * Retrieve the Bundle by locking it
     * 
     * @param key The key of the Bundle to be locked. Must not be null.
     * @return Bundle
     * @throws ComponentClientServiceException
     */
    public Bundle getAndLockBundle(String key) throws ComponentClientServiceException;

    /**
     * Saves and commits the Bundle object
     * 
     * @param pObject - Bundle object to commit
     * @param pUnlock - boolean to unlock object after commit
     * @param pComment - String containing the comment to be attached
     * @return Bundle the committed Bundle
     * @throws ComponentClientServiceException
     */
    public Bundle saveAndCommitBundle(Bundle pObject, boolean pUnlock, String pComment)
                    throws ComponentClientServiceException;

    /**
     * Deletes and commits the Bundle object
     * 
     * @param refKey - The key of the Bundle to delete
     * @param pComment - String containing the comment to be attached
     * @return boolean True with a successful call otherwise return false.
     * @throws ComponentClientServiceException
     */
    public boolean deleteAndCommitBundle(String refKey, String pComment)
                    throws ComponentClientServiceException;

    /**
     * Unlocks the Bundle object
     * 
     * @param refKey - The key of the Bundle to be unlocked
     * @throws ComponentClientServiceException
     */
    public void unlockBundle(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the VCStatus of the given Bundle key
     * 
     * @param refKey key of the Bundle
     * @return VCStatus
     * @throws ComponentClientServiceException
     */
    public VCStatus getBundleStatus(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve all Bundle VCStatus objects
     * 
     * @return List of VCStatus objects
     * @throws ComponentClientServiceException
     */
    public List<VCStatus> getAllBundleStatuses() throws ComponentClientServiceException;

    /**
     * Reverts an Bundle to a specific revision
     * 
     * @param refKey - The key of the Bundle to revert
     * @param pRevision - The revision to be reverted to
     * @param pUnlock - boolean to indicate whether to unlock the Bundle after revert
     * @param pComment - String containing the comment to be attached
     * @return Bundle the reverted Bundle
     * @throws ComponentClientServiceException
     */
    public Bundle revertAndCommitBundleToRevision(String refKey, long pRevision, boolean pUnlock,
                    String pComment) throws ComponentClientServiceException;

    /**
     * Reverts an Bundle to a specific revision
     * 
     * @param refKey - The key of the Bundle to revert
     * @param pRevision - The revision to be reverted to
     * @return Bundle the reverted Bundle
     * @throws ComponentClientServiceException
     */
    public Bundle revertBundleToRevision(String refKey, long pRevision)
                    throws ComponentClientServiceException;

    /**
     * Copies a Bundle and saves it under the given key.
     * 
     * @param pObject The Bundle object to copy.
     * @param refKey The reference key for the new Bundle.
     * @return Bundle the new Bundle.
     * @throws ComponentClientServiceException
     */
    public Bundle copyAndSaveBundle(Bundle pObject, String refKey)
                    throws ComponentClientServiceException;

    /**
     * Copies a Bundle and commit it under the given key.
     * 
     * @param pObject The Bundle object to copy.
     * @param refKey The reference key for the new Bundle.
     * @param pComment String attached as the comment for this action.
     * @return Bundle the new Bundle.
     * @throws ComponentClientServiceException
     */
    public Bundle copyAndCommitBundle(Bundle pObject, String refKey, String pComment)
                    throws ComponentClientServiceException;

    /**
     * Retrieve the specified ComponentPage
     * 
     * @param refKey The key of the ComponentPage to be returned. Must not be null.
     * @return ComponentPage The ComponentPage to retrieve
     * @throws ComponentClientServiceException
     */
    public ComponentPage getComponentPage(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the specified ComponentPage by Guid
     * 
     * @param guid The guid of the ComponentPage to be returned. Must not be null.
     * @return ComponentPage The ComponentPage to retrieve
     * @throws ComponentClientServiceException
     */
    public ComponentPage getComponentPageByGuid(String guid) throws ComponentClientServiceException;

    /**
     * This forces the list of guids specified in the input arguments to be reloaded from the remote ComponentService
     * 
     * @param guids
     * @return boolean true if any objects were reloaded from the remote ComponentService, false otherwise
     * @throws ComponentClientServiceException
     */
    public boolean reloadComponentPageByGuids(List<String> guids)
                    throws ComponentClientServiceException;

    /**
     * Save the specified ComponentPage
     * 
     * @param pObject The ComponentPage to save. Must not be null.
     * @throws ComponentClientServiceException
     */
    public void saveComponentPage(ComponentPage pObject) throws ComponentClientServiceException;

    /**
     * Delete the specified ComponentPage
     * 
     * @param refKey The reference key of the ComponentPage to delete. Must not be null.
     * @return boolean True with a successful call with ref key existed otherwise return false.
     * @throws ComponentClientServiceException
     */
    public boolean deleteComponentPage(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the log of the version history of a ComponentPage
     * 
     * @return List of VCLogEntries
     * @throws ComponentClientServiceException
     */
    public List<VCLogEntry> getComponentPageHistory(ComponentPage pObject)
                    throws ComponentClientServiceException;

    /**
     * Retrieve all ComponentPage reference keys
     * 
     * @return List of ComponentPage keys
     * @throws ComponentClientServiceException
     */
    public List<String> getAllComponentPageRefKeys() throws ComponentClientServiceException;

    /**
     * Retrieve all ComponentPage objects
     * 
     * @return List of objects
     * @throws ComponentClientServiceException
     */
    public List<ComponentPage> getAllComponentPageObjects() throws ComponentClientServiceException;

    /**
     * Retrieve all "local" objects "referenced from" the supplied object. This method is used to discover component dependencies
     * for the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of the object's local dependencies
     * @throws ComponentClientServiceException
     */
    public List<DependencyITO> getComponentPageReferencedFromObjects(ComponentPage pObject)
                    throws ComponentClientServiceException;

    /**
     * Retrieve all "local" objects "references to" the supplied object. This method is used to discover component dependencies to
     * the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of "local" objects that have a reference to the specified object.
     * @throws ComponentClientServiceException
     */
    public List<DependencyITO> getComponentPageReferencesToObjects(ComponentPage pObject)
                    throws ComponentClientServiceException;

    /**
     * Retrieve the ComponentPage by locking it
     * 
     * @param key The key of the ComponentPage to be locked. Must not be null.
     * @return ComponentPage
     * @throws ComponentClientServiceException
     */
    public ComponentPage getAndLockComponentPage(String key)
                    throws ComponentClientServiceException;

    /**
     * Saves and commits the ComponentPage object
     * 
     * @param pObject - ComponentPage object to commit
     * @param pUnlock - boolean to unlock object after commit
     * @param pComment - String containing the comment to be attached
     * @return ComponentPage the committed ComponentPage
     * @throws ComponentClientServiceException
     */
    public ComponentPage saveAndCommitComponentPage(ComponentPage pObject, boolean pUnlock,
                    String pComment) throws ComponentClientServiceException;

    /**
     * Deletes and commits the ComponentPage object
     * 
     * @param refKey - The key of the ComponentPage to delete
     * @param pComment - String containing the comment to be attached
     * @return boolean True with a successful call otherwise return false.
     * @throws ComponentClientServiceException
     */
    public boolean deleteAndCommitComponentPage(String refKey, String pComment)
                    throws ComponentClientServiceException;

    /**
     * Unlocks the ComponentPage object
     * 
     * @param refKey - The key of the ComponentPage to be unlocked
     * @throws ComponentClientServiceException
     */
    public void unlockComponentPage(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve the VCStatus of the given ComponentPage key
     * 
     * @param refKey key of the ComponentPage
     * @return VCStatus
     * @throws ComponentClientServiceException
     */
    public VCStatus getComponentPageStatus(String refKey) throws ComponentClientServiceException;

    /**
     * Retrieve all ComponentPage VCStatus objects
     * 
     * @return List of VCStatus objects
     * @throws ComponentClientServiceException
     */
    public List<VCStatus> getAllComponentPageStatuses() throws ComponentClientServiceException;

    /**
     * Reverts an ComponentPage to a specific revision
     * 
     * @param refKey - The key of the ComponentPage to revert
     * @param pRevision - The revision to be reverted to
     * @param pUnlock - boolean to indicate whether to unlock the ComponentPage after revert
     * @param pComment - String containing the comment to be attached
     * @return ComponentPage the reverted ComponentPage
     * @throws ComponentClientServiceException
     */
    public ComponentPage revertAndCommitComponentPageToRevision(String refKey, long pRevision,
                    boolean pUnlock, String pComment) throws ComponentClientServiceException;

    /**
     * Reverts an ComponentPage to a specific revision
     * 
     * @param refKey - The key of the ComponentPage to revert
     * @param pRevision - The revision to be reverted to
     * @return ComponentPage the reverted ComponentPage
     * @throws ComponentClientServiceException
     */
    public ComponentPage revertComponentPageToRevision(String refKey, long pRevision)
                    throws ComponentClientServiceException;

    /**
     * Copies a ComponentPage and saves it under the given key.
     * 
     * @param pObject The ComponentPage object to copy.
     * @param refKey The reference key for the new ComponentPage.
     * @return ComponentPage the new ComponentPage.
     * @throws ComponentClientServiceException
     */
    public ComponentPage copyAndSaveComponentPage(ComponentPage pObject, String refKey)
                    throws ComponentClientServiceException;

    /**
     * Copies a ComponentPage and commit it under the given key.
     * 
     * @param pObject The ComponentPage object to copy.
     * @param refKey The reference key for the new ComponentPage.
     * @param pComment String attached as the comment for this action.
     * @return ComponentPage the new ComponentPage.
     * @throws ComponentClientServiceException
     */
    public ComponentPage copyAndCommitComponentPage(ComponentPage pObject, String refKey,
                    String pComment) throws ComponentClientServiceException;

    /**
     * Commit all the "locked" objects in the user workspace
     * 
     * @throws ComponentClientServiceException
     */
    public void saveUserWorkspace(String pComment) throws ComponentClientServiceException;

    /**
     * Update the user workspace with all the changes that may have occurred since any object in the workspace was lastly "locked"
     * 
     * @throws ComponentClientServiceException
     */
    public void updateUserWorkspace() throws ComponentClientServiceException;

    /**
     * Revert the user workspace with the last revision found in the base client for each object contained in the user workspace
     * 
     * @throws ComponentClientServiceException
     */
    public void revertUserWorkspace() throws ComponentClientServiceException;

    /**
     * Publish all the objects contained in the current user workspace
     * 
     * @throws ComponentClientServiceException
     */
    public void publishUserWorkspace(String pComment) throws ComponentClientServiceException;

    /**
     * This method promotes all object contained in the specified user workspace to the base client. After this call, all object in
     * the destination workspace will have its last object revision equals to the source objects.
     * 
     * @param srcWorkspaceName - The Source workspace name that must be published.
     * @throws ComponentClientServiceException
     * @see #revertUserWorkspace()
     */
    public void publishWorkspace(String srcWorkspaceName) throws ComponentClientServiceException;
}
