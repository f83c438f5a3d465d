package com.renrevia.component.services;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DependencyITO;

import java.util.List;

/**
 * Service over a ComponentStore for Action, Component, Bundle and ComponentPage, with no version
 * control. Unlike the store, it looks objects up by reference key as well as by guid and deletes
 * by reference key. It also returns whole object lists and dependency lists, not only reference
 * keys. Lock, commit and history operations are added by RevisionedComponentService, which extends
 * this interface, so any method added here must also be implemented by every revisioned service.
 */
@CodeRevision("$Id: $")
public interface ComponentService {
    /**
     * ComponentServiceFactory.SERVICE_NAME is initialised from this constant, so renaming it
     * renames both.
     */
    public static final String SERVICE_NAME = "ComponentService";

    /**
     * Returns the Action based on reference key
     * 
     * @param refKey the Action reference key
     * @return Action
     * @throws ComponentServiceException
     */
    public Action getAction(String refKey) throws ComponentServiceException;

    /**
     * Returns the Action based on guid
     * 
     * @param guid the Action guid
     * @return Action
     * @throws ComponentServiceException
     */
    public Action getActionByGuid(String guid) throws ComponentServiceException;

    /**
     * This forces the list of guids specified in the input arguments to be reloaded
     * 
     * @param guids
     * @return boolean true if any objects were reloaded, false otherwise
     * @throws ComponentServiceException
     */
    public boolean reloadActionByGuids(List<String> guids) throws ComponentServiceException;

    /**
     * Saves the Action.
     * 
     * @param pAction
     * @throws ComponentServiceException
     */
    public void saveAction(Action pAction) throws ComponentServiceException;

    /**
     * Delete the Action with the specific reference key.
     * 
     * @param refKey The reference key of the Action to be deleted. Must not be null.
     * @return boolean true with a successful call.
     * @throws ComponentServiceException
     */
    public boolean deleteAction(String refKey) throws ComponentServiceException;

    /**
     * Retrieve all Action reference keys
     * 
     * @return List of Action keys
     * @throws ComponentServiceException
     */
    public List<String> getAllActionRefKeys() throws ComponentServiceException;

    /**
     * Retrieve all Action objects
     * 
     * @return List of objects
     * @throws ComponentServiceException
     */
    public List<Action> getAllActionObjects() throws ComponentServiceException;

    /**
     * Retrieve all "local" objects "referenced from" the supplied object. This method is used to discover component dependencies
     * for the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of the object's local dependencies
     * @throws ComponentServiceException
     */
    public List<DependencyITO> getActionReferencedFromObjects(Action pObject)
                    throws ComponentServiceException;

    /**
     * Retrieve all "local" objects "references to" the supplied object. This method is used to discover component dependencies to
     * the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of "local" objects that have a reference to the specified object.
     * @throws ComponentServiceException
     */
    public List<DependencyITO> getActionReferencesToObjects(Action pObject)
                    throws ComponentServiceException;

    /**
     * Returns the Component based on reference key
     * 
     * @param refKey the Component reference key
     * @return Component
     * @throws ComponentServiceException
     */
    public Component getComponent(String refKey) throws ComponentServiceException;

    /**
     * Returns the Component based on guid
     * 
     * @param guid the Component guid
     * @return Component
     * @throws ComponentServiceException
     */
    public Component getComponentByGuid(String guid) throws ComponentServiceException;

    /**
     * This forces the list of guids specified in the input arguments to be reloaded
     * 
     * @param guids
     * @return boolean true if any objects were reloaded, false otherwise
     * @throws ComponentServiceException
     */
    public boolean reloadComponentByGuids(List<String> guids) throws ComponentServiceException;

    /**
     * Saves the Component.
     * 
     * @param pComponent
     * @throws ComponentServiceException
     */
    public void saveComponent(Component pComponent) throws ComponentServiceException;

    /**
     * Delete the Component with the specific reference key.
     * 
     * @param refKey The reference key of the Component to be deleted. Must not be null.
     * @return boolean true with a successful call.
     * @throws ComponentServiceException
     */
    public boolean deleteComponent(String refKey) throws ComponentServiceException;

    /**
     * Retrieve all Component reference keys
     * 
     * @return List of Component keys
     * @throws ComponentServiceException
     */
    public List<String> getAllComponentRefKeys() throws ComponentServiceException;

    /**
     * Retrieve all Component objects
     * 
     * @return List of objects
     * @throws ComponentServiceException
     */
    public List<Component> getAllComponentObjects() throws ComponentServiceException;

    /**
     * Retrieve all "local" objects "referenced from" the supplied object. This method is used to discover component dependencies
     * for the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of the object's local dependencies
     * @throws ComponentServiceException
     */
    public List<DependencyITO> getComponentReferencedFromObjects(Component pObject)
                    throws ComponentServiceException;

    /**
     * Retrieve all "local" objects "references to" the supplied object. This method is used to discover component dependencies to
     * the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of "local" objects that have a reference to the specified object.
     * @throws ComponentServiceException
     */
    public List<DependencyITO> getComponentReferencesToObjects(Component pObject)
                    throws ComponentServiceException;

    /**
     * Returns the Bundle based on reference key
     * 
     * @param refKey the Bundle reference key
     * @return Bundle
     * @throws ComponentServiceException
     */
    public Bundle getBundle(String refKey) throws ComponentServiceException;

    /**
     * Returns the Bundle based on guid
     * 
     * @param guid the Bundle guid
     * @return Bundle
     * @throws ComponentServiceException
     */
    public Bundle getBundleByGuid(String guid) throws ComponentServiceException;

    /**
     * This forces the list of guids specified in the input arguments to be reloaded
     * 
     * @param guids
     * @return boolean true if any objects were reloaded, false otherwise
     * @throws ComponentServiceException
     */
    public boolean reloadBundleByGuids(List<String> guids) throws ComponentServiceException;

    /**
     * Saves the Bundle.
     * 
     * @param pBundle
     * @throws ComponentServiceException
     */
    public void saveBundle(Bundle pBundle) throws ComponentServiceException;

    /**
     * Delete the Bundle with the specific reference key.
     * 
     * @param refKey The reference key of the Bundle to be deleted. Must not be null.
     * @return boolean true with a successful call.
     * @throws ComponentServiceException
     */
    public boolean deleteBundle(String refKey) throws ComponentServiceException;

    /**
     * Retrieve all Bundle reference keys
     * 
     * @return List of Bundle keys
     * @throws ComponentServiceException
     */
    public List<String> getAllBundleRefKeys() throws ComponentServiceException;

    /**
     * Retrieve all Bundle objects
     * 
     * @return List of objects
     * @throws ComponentServiceException
     */
    public List<Bundle> getAllBundleObjects() throws ComponentServiceException;

    /**
     * Retrieve all "local" objects "referenced from" the supplied object. This method is used to discover component dependencies
     * for the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of the object's local dependencies
     * @throws ComponentServiceException
     */
    public List<DependencyITO> getBundleReferencedFromObjects(Bundle pObject)
                    throws ComponentServiceException;

    /**
     * Retrieve all "local" objects "references to" the supplied object. This method is used to discover component dependencies to
     * the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of "local" objects that have a reference to the specified object.
     * @throws ComponentServiceException
     */
    public List<DependencyITO> getBundleReferencesToObjects(Bundle pObject)
                    throws ComponentServiceException;

    /**
     * Returns the ComponentPage based on reference key
     * 
     * @param refKey the ComponentPage reference key
     * @return ComponentPage
     * @throws ComponentServiceException
     */
    public ComponentPage getComponentPage(String refKey) throws ComponentServiceException;

    /**
     * Returns the ComponentPage based on guid
     * 
     * @param guid the ComponentPage guid
     * @return ComponentPage
     * @throws ComponentServiceException
     */
    public ComponentPage getComponentPageByGuid(String guid) throws ComponentServiceException;

    /**
     * This forces the list of guids specified in the input arguments to be reloaded
     * 
     * @param guids
     * @return boolean true if any objects were reloaded, false otherwise
     * @throws ComponentServiceException
     */
    public boolean reloadComponentPageByGuids(List<String> guids) throws ComponentServiceException;

    /**
     * Saves the ComponentPage.
     * 
     * @param pContentPage
     * @throws ComponentServiceException
     */
    public void saveComponentPage(ComponentPage pContentPage) throws ComponentServiceException;

    /**
     * Delete the ComponentPage with the specific reference key.
     * 
     * @param refKey The reference key of the ComponentPage to be deleted. Must not be null.
     * @return boolean true with a successful call.
     * @throws ComponentServiceException
     */
    public boolean deleteComponentPage(String refKey) throws ComponentServiceException;

    /**
     * Retrieve all ComponentPage reference keys
     * 
     * @return List of ComponentPage keys
     * @throws ComponentServiceException
     */
    public List<String> getAllComponentPageRefKeys() throws ComponentServiceException;

    /**
     * Retrieve all ComponentPage objects
     * 
     * @return List of objects
     * @throws ComponentServiceException
     */
    public List<ComponentPage> getAllComponentPageObjects() throws ComponentServiceException;

    /**
     * Retrieve all "local" objects "referenced from" the supplied object. This method is used to discover component dependencies
     * for the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of the object's local dependencies
     * @throws ComponentServiceException
     */
    public List<DependencyITO> getComponentPageReferencedFromObjects(ComponentPage pObject)
                    throws ComponentServiceException;

    /**
     * Retrieve all "local" objects "references to" the supplied object. This method is used to discover component dependencies to
     * the given component.
     * 
     * @param pObject - The object to use for the dependency discovery
     * @return A list of "local" objects that have a reference to the specified object.
     * @throws ComponentServiceException
     */
    public List<DependencyITO> getComponentPageReferencesToObjects(ComponentPage pObject)
                    throws ComponentServiceException;
}
