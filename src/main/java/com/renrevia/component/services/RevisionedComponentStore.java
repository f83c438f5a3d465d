/*
 * Extends ComponentStore with version-control operations that take the object itself instead of a
 * key, for Action, Component, Bundle and ComponentPage. Each kind gets seven methods: lock,
 * unlock, commit, history, single status, all statuses and revert to a revision. There is no copy
 * or combined delete-and-commit at this level. A WorkspaceManager is held through a setter and
 * getter pair. Every lifecycle method reports failure as ComponentStoreException.
 */
package com.renrevia.component.services;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.versioncontrol.VCCommitInfo;
import com.renrevia.versioncontrol.WorkspaceManager;
import com.renrevia.versioncontrol.ito.VCLogEntry;
import com.renrevia.versioncontrol.ito.VCStatus;

import java.util.List;

@CodeRevision("$Id: $")
public interface RevisionedComponentStore extends ComponentStore {
    /**
     * Hides ComponentStore.SERVICE_NAME in the same way the revisioned service interface hides its
     * parent's name.
     */
    public static final String SERVICE_NAME = "RevisionedComponentStore";

    /**
     * Through this interface, the WorkspaceManager is supplied only by this setter, and
     * getWorkspaceManager reads it back.
     */
    public void setWorkspaceManager(WorkspaceManager workspaceManager);

    public WorkspaceManager getWorkspaceManager();

    // Action Lifecycle
    public void lockAction(Action pObject) throws ComponentStoreException;

    public void unlockAction(Action pObject) throws ComponentStoreException;

    /**
     * Returns VCCommitInfo rather than the object; the flag and the comment line up with
     * saveAndCommitAction on the service interface.
     */
    public VCCommitInfo commitAction(Action pObject, boolean pUnlock, String pComment)
                    throws ComponentStoreException;

    public List<VCLogEntry> getActionHistory(Action pObject) throws ComponentStoreException;

    public VCStatus getActionStatus(Action pObject) throws ComponentStoreException;

    public List<VCStatus> getAllActionStatuses() throws ComponentStoreException;

    /**
     * Takes the current object and returns an Action for the requested revision, whereas the
     * service-level variant takes a key.
     */
    public Action revertActionToRevision(Action pObject, long pRevision)
                    throws ComponentStoreException;

    // Component Lifecycle
    public void lockComponent(Component pObject) throws ComponentStoreException;

    public void unlockComponent(Component pObject) throws ComponentStoreException;

    /**
     * The Component lifecycle mirrors the Action set with the same seven signatures.
     */
    public VCCommitInfo commitComponent(Component pObject, boolean pUnlock, String pComment)
                    throws ComponentStoreException;

    public List<VCLogEntry> getComponentHistory(Component pObject) throws ComponentStoreException;

    public VCStatus getComponentStatus(Component pObject) throws ComponentStoreException;

    public List<VCStatus> getAllComponentStatuses() throws ComponentStoreException;

    public Component revertComponentToRevision(Component pObject, long pRevision)
                    throws ComponentStoreException;

    // Bundle Lifecycle
    public void lockBundle(Bundle pObject) throws ComponentStoreException;

    public void unlockBundle(Bundle pObject) throws ComponentStoreException;

    public VCCommitInfo commitBundle(Bundle pObject, boolean pUnlock, String pComment)
                    throws ComponentStoreException;

    public List<VCLogEntry> getBundleHistory(Bundle pObject) throws ComponentStoreException;

    public VCStatus getBundleStatus(Bundle pObject) throws ComponentStoreException;

    public List<VCStatus> getAllBundleStatuses() throws ComponentStoreException;

    public Bundle revertBundleToRevision(Bundle pObject, long pRevision)
                    throws ComponentStoreException;

    // ComponentPage Lifecycle
    public void lockComponentPage(ComponentPage pObject) throws ComponentStoreException;

    public void unlockComponentPage(ComponentPage pObject) throws ComponentStoreException;

    public VCCommitInfo commitComponentPage(ComponentPage pObject, boolean pUnlock,
                    String pComment) throws ComponentStoreException;

    public List<VCLogEntry> getComponentPageHistory(ComponentPage pObject)
                    throws ComponentStoreException;

    public VCStatus getComponentPageStatus(ComponentPage pObject) throws ComponentStoreException;

    public List<VCStatus> getAllComponentPageStatuses() throws ComponentStoreException;

    /**
     * Last ComponentPage method, with the same object-in, object-out shape as the other revert
     * methods.
     */
    public ComponentPage revertComponentPageToRevision(ComponentPage pObject, long pRevision)
                    throws ComponentStoreException;
}
