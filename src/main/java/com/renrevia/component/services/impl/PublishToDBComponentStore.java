/*
 * Copies every action, component, bundle and component page that a ComponentService returns into a
 * ComponentStore. publishToDefaultStore builds a database-backed store for the running instance's
 * workspace under a newly created revision, then hands it to publishToStore. publishToStore reads
 * each kind of object from the source in a fixed order and saves each item into the destination.
 */
package com.renrevia.component.services.impl;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.services.ComponentService;
import com.renrevia.component.services.ComponentServiceException;
import com.renrevia.component.services.ComponentStore;
import com.renrevia.component.services.ComponentStoreException;
import com.renrevia.infra.Instance;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.revision.RevisionException;
import com.renrevia.revision.RevisionManager;
import com.renrevia.revision.RevisionManagerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Copies all actions, components, bundles and component pages of a component service into a component store.
 */
@CodeRevision("$Id: $")
public class PublishToDBComponentStore {

    
    /**
     * Creates a new revision on each call, so every publish targets a fresh revision of the
     * current workspace. A failure to create the revision surfaces as RevisionException before
     * anything is copied.
     */
    public boolean publishToDefaultStore(ComponentService sourceService) throws  ComponentServiceException , ComponentStoreException, RevisionException  {
        RevisionManager revManager = RevisionManagerFactory.getManager();
        
        String workspace = Instance.getInstance().getApplication().getWorkspaceInfo().getWorkspace();
        ComponentStore store = new DBComponentStoreImpl(workspace,revManager.createRevision("NEW REVISION CREATED"), false);
        return publishToStore(sourceService, store);
    }

    /**
     * Copies in a fixed order: actions, then components, then bundles, then component pages. A
     * null list from the source skips that kind, and an empty one saves nothing. An exception from
     * the source or from a save stops the copy, so the remaining items are not saved. The method
     * returns true only after all four kinds have been processed.
     */
    public boolean publishToStore(ComponentService sourceService, ComponentStore destStore) throws ComponentServiceException , ComponentStoreException {
        boolean rv = false;
        List<Action> allAction = sourceService.getAllActionObjects();
        if (allAction != null) {
            for (Iterator<Action> i = allAction.iterator(); i.hasNext();){
                Action next = i.next();
                destStore.saveAction(next);
            }
        }
        List<Component> allComponent = sourceService.getAllComponentObjects();
        if (allComponent != null) {
            for (Iterator<Component> i = allComponent.iterator(); i.hasNext();){
                Component next = i.next();
                destStore.saveComponent(next);
            }
        }
        
        List<Bundle> allBundle = sourceService.getAllBundleObjects();
        if (allBundle != null) {
            for (Iterator<Bundle> i = allBundle.iterator(); i.hasNext();){
                Bundle next = i.next();
                destStore.saveBundle(next);
            }
        }
        
        List<ComponentPage> allComponentPage = sourceService.getAllComponentPageObjects();
        if (allComponentPage != null) {
            for (Iterator<ComponentPage> i = allComponentPage.iterator(); i.hasNext();){
                ComponentPage next = i.next();
                destStore.saveComponentPage(next);
            }
        }
        rv = true;
        return rv;
    }
}
