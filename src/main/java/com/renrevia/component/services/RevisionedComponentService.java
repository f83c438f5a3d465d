/*
 * Adds version-control lifecycle calls to ComponentService for the four object kinds Action,
 * Component, Bundle and ComponentPage, plus five operations on whole workspaces. Each kind gets
 * the same eleven methods, addressed by reference key or by object: fetch with a lock,
 * save-and-commit, delete-and-commit, unlock, history, single and bulk status, revert with or
 * without commit, and copy under a new key with either save or commit. Failures surface as
 * ComponentServiceException, except in the four history methods, which declare plain Exception.
 */
package com.renrevia.component.services;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

@CodeRevision("$Id: $")
public interface RevisionedComponentService extends ComponentService {
    /**
     * Hides the inherited ComponentService.SERVICE_NAME, so the value read depends on which
     * interface name qualifies the access.
     */
    public static final String SERVICE_NAME = "RevisionedComponentService";

    /**
     * Takes a commit comment, as publishUserWorkspace does, while updateUserWorkspace and
     * revertUserWorkspace take no arguments at all.
     */
    public void saveUserWorkspace(String pComment) throws ComponentServiceException;

    public void updateUserWorkspace() throws ComponentServiceException;

    public void revertUserWorkspace() throws ComponentServiceException;

    public void publishUserWorkspace(String pComment) throws ComponentServiceException;

    /**
     * The only workspace operation that names a workspace, passed as the source to publish from.
     */
    public void publishWorkspace(String srcWorkspaceName) throws ComponentServiceException;

    // Action Lifecycle
    public Action getAndLockAction(String key) throws ComponentServiceException;

    /**
     * Returns the committed object, unlike the inherited saveAction, which is void; pUnlock
     * decides whether the lock is released after the commit.
     */
    public Action saveAndCommitAction(Action pObject, boolean pUnlock, String pComment)
                    throws ComponentServiceException;

    /**
     * Addressed by key, while the store-level delete receives the object itself.
     */
    public boolean deleteAndCommitAction(String key, String pComment)
                    throws ComponentServiceException;

    public void unlockAction(String key) throws ComponentServiceException;

    /**
     * Declares plain Exception, so callers must catch more than ComponentServiceException here.
     */
    public List<VCLogEntry> getActionHistory(Action pObject) throws Exception;

    public VCStatus getActionStatus(String key) throws ComponentServiceException;

    /**
     * Bulk counterpart of getActionStatus; it takes no key and returns a list of VCStatus entries.
     */
    public List<VCStatus> getAllActionStatuses() throws ComponentServiceException;

    /**
     * The target revision is a long; the unlock flag and the comment play the same roles as in
     * saveAndCommitAction.
     */
    public Action revertAndCommitActionToRevision(String key, long pRevision, boolean pUnlock,
                    String pComment) throws ComponentServiceException;

    /**
     * Takes neither a comment nor an unlock flag, unlike the committing variant above.
     */
    public Action revertActionToRevision(String key, long pRevision)
                    throws ComponentServiceException;

    public Action copyAndSaveAction(Action pObject, String newKey)
                    throws ComponentServiceException;

    /**
     * Same copy under newKey as copyAndSaveAction, with an added comment for the commit.
     */
    public Action copyAndCommitAction(Action pObject, String newKey, String pComment)
                    throws ComponentServiceException;

    // Component Lifecycle
    public Component getAndLockComponent(String key) throws ComponentServiceException;

    /**
     * The Component lifecycle repeats the Action set method for method; only the object type
     * changes.
     */
    public Component saveAndCommitComponent(Component pObject, boolean pUnlock, String pComment)
                    throws ComponentServiceException;

    public boolean deleteAndCommitComponent(String key, String pComment)
                    throws ComponentServiceException;

    public void unlockComponent(String key) throws ComponentServiceException;

    /**
     * Also declares plain Exception instead of ComponentServiceException.
     */
    public List<VCLogEntry> getComponentHistory(Component pObject) throws Exception;

    public VCStatus getComponentStatus(String key) throws ComponentServiceException;

    public List<VCStatus> getAllComponentStatuses() throws ComponentServiceException;

    public Component revertAndCommitComponentToRevision(String key, long pRevision,
                    boolean pUnlock, String pComment) throws ComponentServiceException;

    public Component revertComponentToRevision(String key, long pRevision)
                    throws ComponentServiceException;

    public Component copyAndSaveComponent(Component pObject, String newKey)
                    throws ComponentServiceException;

    public Component copyAndCommitComponent(Component pObject, String newKey, String pComment)
                    throws ComponentServiceException;

    // Bundle Lifecycle
    public Bundle getAndLockBundle(String key) throws ComponentServiceException;

    public Bundle saveAndCommitBundle(Bundle pObject, boolean pUnlock, String pComment)
                    throws ComponentServiceException;

    public boolean deleteAndCommitBundle(String key, String pComment)
                    throws ComponentServiceException;

    public void unlockBundle(String key) throws ComponentServiceException;

    /**
     * Again declared with throws Exception, like the other history methods.
     */
    public List<VCLogEntry> getBundleHistory(Bundle pObject) throws Exception;

    public VCStatus getBundleStatus(String key) throws ComponentServiceException;

    public List<VCStatus> getAllBundleStatuses() throws ComponentServiceException;

    public Bundle revertAndCommitBundleToRevision(String key, long pRevision, boolean pUnlock,
                    String pComment) throws ComponentServiceException;

    public Bundle revertBundleToRevision(String key, long pRevision)
                    throws ComponentServiceException;

    public Bundle copyAndSaveBundle(Bundle pObject, String newKey)
                    throws ComponentServiceException;

    public Bundle copyAndCommitBundle(Bundle pObject, String newKey, String pComment)
                    throws ComponentServiceException;

    // ComponentPage Lifecycle
    public ComponentPage getAndLockComponentPage(String key) throws ComponentServiceException;

    public ComponentPage saveAndCommitComponentPage(ComponentPage pObject, boolean pUnlock,
                    String pComment) throws ComponentServiceException;

    public boolean deleteAndCommitComponentPage(String key, String pComment)
                    throws ComponentServiceException;

    public void unlockComponentPage(String key) throws ComponentServiceException;

    /**
     * ComponentPage history also declares plain Exception.
     */
    public List<VCLogEntry> getComponentPageHistory(ComponentPage pObject) throws Exception;

    public VCStatus getComponentPageStatus(String key) throws ComponentServiceException;

    public List<VCStatus> getAllComponentPageStatuses() throws ComponentServiceException;

    public ComponentPage revertAndCommitComponentPageToRevision(String key, long pRevision,
                    boolean pUnlock, String pComment) throws ComponentServiceException;

    public ComponentPage revertComponentPageToRevision(String key, long pRevision)
                    throws ComponentServiceException;

    public ComponentPage copyAndSaveComponentPage(ComponentPage pObject, String newKey)
                    throws ComponentServiceException;

    /**
     * Last of the eleven ComponentPage methods; it returns a ComponentPage and takes the new key
     * plus a commit comment.
     */
    public ComponentPage copyAndCommitComponentPage(ComponentPage pObject, String newKey,
                    String pComment) throws ComponentServiceException;
}
