package com.renrevia.component.services;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.List;

/**
 * Persistence layer beneath ComponentService. Reads take a guid, never a reference key, and
 * deletes take the whole object, so a caller holding only a reference key must first obtain the
 * object. Listing returns reference keys only; no call here returns all objects.
 */
@CodeRevision("$Id: $")
public interface ComponentStore {

    /**
     * Distinct from RevisionedComponentStore.SERVICE_NAME, even though that interface extends this
     * one.
     */
    public static final String SERVICE_NAME = "ComponentStore";

    /**
     * Returns the Action based on guid
     * 
     * @param guid the Action guid
     * @return Action
     * @throws ComponentStoreException
     */
    public Action getAction(String guid) throws ComponentStoreException;

    /**
     * Saves the Action.
     * 
     * @param pComponent
     * @throws ComponentStoreException
     */
    public void saveAction(Action pComponent) throws ComponentStoreException;

    /**
     * Delete the specific Action.
     * 
     * @param pComponent
     * @return boolean true with a successful call.
     * @throws ComponentStoreException
     */
    public boolean deleteAction(Action pComponent) throws ComponentStoreException;

    /**
     * Retrieve all Action reference keys
     * 
     * @return List of Action keys
     * @throws ComponentStoreException
     */
    public List<String> getAllActionRefKeys() throws ComponentStoreException;

    /**
     * Returns the Component based on guid
     * 
     * @param guid the Component guid
     * @return Component
     * @throws ComponentStoreException
     */
    public Component getComponent(String guid) throws ComponentStoreException;

    /**
     * Saves the Component.
     * 
     * @param pComponent
     * @throws ComponentStoreException
     */
    public void saveComponent(Component pComponent) throws ComponentStoreException;

    /**
     * Delete the specific Component.
     * 
     * @param pComponent
     * @return boolean true with a successful call.
     * @throws ComponentStoreException
     */
    public boolean deleteComponent(Component pComponent) throws ComponentStoreException;

    /**
     * Retrieve all Component reference keys
     * 
     * @return List of Component keys
     * @throws ComponentStoreException
     */
    public List<String> getAllComponentRefKeys() throws ComponentStoreException;

    /**
     * Returns the Bundle based on guid
     * 
     * @param guid the Bundle guid
     * @return Bundle
     * @throws ComponentStoreException
     */
    public Bundle getBundle(String guid) throws ComponentStoreException;

    /**
     * Saves the Bundle.
     * 
     * @param pComponent
     * @throws ComponentStoreException
     */
    public void saveBundle(Bundle pComponent) throws ComponentStoreException;

    /**
     * Delete the specific Bundle.
     * 
     * @param pComponent
     * @return boolean true with a successful call.
     * @throws ComponentStoreException
     */
    public boolean deleteBundle(Bundle pComponent) throws ComponentStoreException;

    /**
     * Retrieve all Bundle reference keys
     * 
     * @return List of Bundle keys
     * @throws ComponentStoreException
     */
    public List<String> getAllBundleRefKeys() throws ComponentStoreException;

    /**
     * Returns the ComponentPage based on guid
     * 
     * @param guid the ComponentPage guid
     * @return ComponentPage
     * @throws ComponentStoreException
     */
    public ComponentPage getComponentPage(String guid) throws ComponentStoreException;

    /**
     * Saves the ComponentPage.
     * 
     * @param pComponent
     * @throws ComponentStoreException
     */
    public void saveComponentPage(ComponentPage pComponent) throws ComponentStoreException;

    /**
     * Delete the specific ComponentPage.
     * 
     * @param pComponent
     * @return boolean true with a successful call.
     * @throws ComponentStoreException
     */
    public boolean deleteComponentPage(ComponentPage pComponent) throws ComponentStoreException;

    /**
     * Retrieve all ComponentPage reference keys
     * 
     * @return List of ComponentPage keys
     * @throws ComponentStoreException
     */
    public List<String> getAllComponentPageRefKeys() throws ComponentStoreException;
}
