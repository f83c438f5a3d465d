package com.renrevia.component.services.impl;

import com.renrevia.component.container.ComponentContainer;
import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.ActionKey;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.ito.controller.ActionController;
import com.renrevia.component.ito.controller.BundleController;
import com.renrevia.component.ito.controller.ComponentController;
import com.renrevia.component.ito.controller.ComponentPageController;
import com.renrevia.component.services.ComponentService;
import com.renrevia.component.services.ComponentServiceException;
import com.renrevia.component.services.ComponentStore;
import com.renrevia.component.services.ComponentStoreFactory;
import com.renrevia.config.util.DuplicateConfigObjectException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.impl.DependencyITOImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *
 * $Id: $
 *
 * ComponentServiceImpl is an ITO service for the Component ITO family. <P>
 */
@CodeRevision ("$Id: $")
public class AbstractComponentServiceImpl implements ComponentService {


    //--------------------------------- Constants ---------------------------------------
    private static final String CONFIG_PATH = "CONFIG_PATH";
    // These are the labels each public method passes to ServiceLogEvents when its event starts and
    // when it records a failure.
    private static final String GET_ACTION_METHOD_NAME = "getAction";
    private static final String GET_ACTION_BY_GUID_METHOD_NAME = "getActionByGuid";
    private static final String RELOAD_ACTION_BY_GUIDS_METHOD_NAME  = "reloadActionByGuids";
    private static final String SAVE_ACTION_METHOD_NAME = "saveAction";
    private static final String DELETE_ACTION_METHOD_NAME = "deleteAction";
    private static final String GET_ALL_ACTION_REF_KEYS_METHOD_NAME = "getAllActionRefKeys";
    private static final String GET_ALL_ACTION_OBJECTS_METHOD_NAME = "getAllActionObjects";
    private static final String GET_ACTION_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getActionReferencedFromObjects";
    private static final String GET_ACTION_REFERENCES_TO_OBJECTS_METHOD_NAME = "getActionReferencesToObjects";
    private static final String GET_COMPONENT_METHOD_NAME = "getComponent";
    private static final String GET_COMPONENT_BY_GUID_METHOD_NAME = "getComponentByGuid";
    private static final String RELOAD_COMPONENT_BY_GUIDS_METHOD_NAME  = "reloadComponentByGuids";
    private static final String SAVE_COMPONENT_METHOD_NAME = "saveComponent";
    private static final String DELETE_COMPONENT_METHOD_NAME = "deleteComponent";
    private static final String GET_ALL_COMPONENT_REF_KEYS_METHOD_NAME = "getAllComponentRefKeys";
    private static final String GET_ALL_COMPONENT_OBJECTS_METHOD_NAME = "getAllComponentObjects";
    private static final String GET_COMPONENT_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getComponentReferencedFromObjects";
    private static final String GET_COMPONENT_REFERENCES_TO_OBJECTS_METHOD_NAME = "getComponentReferencesToObjects";
    private static final String GET_BUNDLE_METHOD_NAME = "getBundle";
    private static final String GET_BUNDLE_BY_GUID_METHOD_NAME = "getBundleByGuid";
    private static final String RELOAD_BUNDLE_BY_GUIDS_METHOD_NAME  = "reloadBundleByGuids";
    private static final String SAVE_BUNDLE_METHOD_NAME = "saveBundle";
    private static final String DELETE_BUNDLE_METHOD_NAME = "deleteBundle";
    private static final String GET_ALL_BUNDLE_REF_KEYS_METHOD_NAME = "getAllBundleRefKeys";
    private static final String GET_ALL_BUNDLE_OBJECTS_METHOD_NAME = "getAllBundleObjects";
    private static final String GET_BUNDLE_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getBundleReferencedFromObjects";
    private static final String GET_BUNDLE_REFERENCES_TO_OBJECTS_METHOD_NAME = "getBundleReferencesToObjects";
    private static final String GET_COMPONENT_PAGE_METHOD_NAME = "getComponentPage";
    private static final String GET_COMPONENT_PAGE_BY_GUID_METHOD_NAME = "getComponentPageByGuid";
    private static final String RELOAD_COMPONENT_PAGE_BY_GUIDS_METHOD_NAME  = "reloadComponentPageByGuids";
    private static final String SAVE_COMPONENT_PAGE_METHOD_NAME = "saveComponentPage";
    private static final String DELETE_COMPONENT_PAGE_METHOD_NAME = "deleteComponentPage";
    private static final String GET_ALL_COMPONENT_PAGE_REF_KEYS_METHOD_NAME = "getAllComponentPageRefKeys";
    private static final String GET_ALL_COMPONENT_PAGE_OBJECTS_METHOD_NAME = "getAllComponentPageObjects";
    private static final String GET_COMPONENT_PAGE_REFERENCED_FROM_OBJECTS_METHOD_NAME = "getComponentPageReferencedFromObjects";
    private static final String GET_COMPONENT_PAGE_REFERENCES_TO_OBJECTS_METHOD_NAME = "getComponentPageReferencesToObjects";

    //---------------------------------- Attributes -------------------------------------
    protected ComponentStore __store = null;
    // This is null until initContainer succeeds. The protected constructor leaves both this and
    // __store null, so a subclass using it must set __store and call initContainer before any
    // service method runs.
    protected ComponentContainer __container = null;
    // This defaults to true, so reloadContainer stays lazy for instances built from an init map or
    // by the protected constructor.
    private boolean __lazyLoad = true;

    //---------------------------------- Constructors ----------------------------------

    /**
     * Default constructor for this class.
     */
    protected AbstractComponentServiceImpl() {
    }

    /**
     * Creates a new instance of this class.
     *
     * @param store      instance of the Component store used when loading initial data
     * @param lazyLoad - pass true to only load Component ITO objects when requested.
     *                   Pass false to preload all Component ITO objects in memory.
     */
    public AbstractComponentServiceImpl(ComponentStore store, boolean lazyLoad) {
        // The store is not checked here. initContainer throws IllegalArgumentException when it is
        // null.
        __store = store;
        __lazyLoad = lazyLoad;
        // The same flag is kept for reloadContainer, so a rebuilt container loads the same way as
        // the first one.
        initContainer(lazyLoad);
    }

    /**
     * Creates a new instance of this class.
     *
     * @param initMap Map containing initialization parameters
     */
    @SuppressWarnings("unchecked")
    public AbstractComponentServiceImpl(Map initMap) {
        if (initMap == null) {
            throw new IllegalArgumentException  ("Init map is null for ComponentServiceImpl");
        }
        // The entry must be a String. Any other type fails here with ClassCastException before the
        // null check.
        String pathFromDefinition = (String) initMap.get(CONFIG_PATH);
        if (pathFromDefinition == null) {
            throw new IllegalArgumentException  ("configPath is null for ComponentServiceImpl. Add CONFIG_PATH param to service definition file");
        }
        __store = ComponentStoreFactory.getStore(pathFromDefinition);
        // This constructor always builds a lazily loading container, which matches the default of
        // __lazyLoad that reloadContainer will use.
        initContainer(true);
    }


    //---------------------------------- Public Methods ---------------------------------
    /**
     * Initialize the global config container
     * 
     * @param lazyLoad - false will preload all Config ITO objects in memory.
     */
    protected void initContainer(boolean lazyLoad) {
        // A null store is rejected before any container is built.
        if (__store != null) {
            __container = new ComponentContainer(__store, lazyLoad);
        } 
        else {
            throw new IllegalArgumentException("Attempt to intialize ComponentService service with a null store");
        }
    }

    protected void reloadContainer() {
        // The old reference is dropped before the new container is built. If the
        // ComponentContainer constructor throws, __container is left null rather than holding the
        // old container.
        __container = null;
        initContainer(__lazyLoad);
    }

    /**
     * @return Name of the service ("ComponentService")
     */
    public String getServiceName() {
        // This name is passed with every service event and recorded exception, so overriding it
        // changes how all calls of this class are logged.
        return "ComponentService";
    }

    //-------------- Service Methods
    /**
     *  getAction
     *
     *  Retrieves an ITO object by reference key.
     *
     * @param refKey object reference key
     * @return Action
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final Action getAction(String refKey) throws ComponentServiceException {
        // The public methods are final. Subclasses change behaviour by overriding the protected
        // underscore methods, so every call still gets its event start, exception wrapping and
        // event end.
        Action rv = null;
        // The event manager is read from the current execution context on every call, so the
        // service object holds no per-call state.
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            // If startServiceMethod itself throws, serviceEvent stays null and the finally block
            // skips endEvent. Any other exception is recorded against this method's label and
            // rethrown as ComponentServiceException, with the original as cause.
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ACTION_METHOD_NAME);
            rv = _getAction (refKey);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            // The message recorded by ServiceLogEvents becomes the exception message, and ex is
            // kept as the cause.
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), GET_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _getAction
     *
     * Internal method to retrieve an ITO object by reference key.
     *
     * @param refKey object reference key
     * @return Action
     * @throws Exception if an error occurs
     * 
     */
    protected Action _getAction(String refKey) throws Exception {

        // The container decides whether to load the object now or return one already held,
        // according to the lazy-load flag it was built with.
        Action rv = null;

        rv = ActionController.getConfigObject (__container, refKey);

        return rv;
    }

    /**
     *  getActionByGuid
     *
     *  Retrieves an ITO object by guid.
     *
     * @param guid object guid
     * @return Action
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final Action getActionByGuid(String guid) throws ComponentServiceException {
        Action rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ACTION_BY_GUID_METHOD_NAME);
            rv = _getActionByGuid (guid);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), GET_ACTION_BY_GUID_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _getActionByGuid
     *
     * Internal service method to retrieve an ITO object by guid.
     *
     * @param guid object guid
     * @return Action
     * @throws Exception if an error occurs
     *
     */
    protected Action _getActionByGuid(String guid) throws Exception {
        Action rv = null;

        // Lookup by guid goes through the container, not the store.
        rv = ActionController.getConfigObjectByGuid (__container, guid);

        return rv;
    }

    /**
     * reloadActionByGuids
     *
     * Forces a reload of in-memory ITOs given a list of guids.
     *
     * @param guids List<String>
     * @return boolean
     * @throws ComponentServiceException if an error occurs
     */
    public final boolean reloadActionByGuids(List<String> guids) throws ComponentServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), RELOAD_ACTION_BY_GUIDS_METHOD_NAME);
            rv = _reloadActionByGuids (guids);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), RELOAD_ACTION_BY_GUIDS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _reloadActionByGuids
     *
     * Internal service method to force a reload of in-memory ITOs given a list of guids.
     *
     * @param guids List<String>
     * @return boolean
     * @throws Exception if an error occurs
     */
    protected boolean _reloadActionByGuids(List<String> guids) throws Exception {
        // The result is always true once the loop finishes. A null list is a no-op, and guids for
        // which the container returns null are skipped silently.
        boolean rv = false;

        if (guids != null) {
            for (String nextGuid : guids) {
                Action ito = ActionController.getConfigObjectByGuid (__container, nextGuid);
                if (ito != null) {
                   // Only an object the container already resolves by this guid is refreshed. An
                   // unknown guid does not add anything.
                   ActionController.reloadConfigObject (__container, ito);
                }
            }
        }
        rv = true;

        return rv;
    }

    /**
     * Saves an ITO
     * @param val Action
     * @throws ComponentServiceException if an error occurs
     */
    public final void saveAction(Action val) throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), SAVE_ACTION_METHOD_NAME);
            _saveAction (val);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), SAVE_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }
    }

    /**
     * _saveAction
     *
     * Internal service method to save an ITO
     * @param val Action
     * @throws Exception  if an error occurs
     */
    protected void _saveAction(Action val) throws Exception {

        // A null guid marks a new object. Only then is the reference key checked for a clash, a
        // guid generated and the creation fields stamped. Saves of objects that already have a
        // guid never run the duplicate check.
        if (val.getGuid() == null) {
             // A new object with a null reference key skips the duplicate check altogether.
             if (val.getReferenceKey() != null) {
                // The duplicate check goes through the container by reference key.
                Action dup = _getAction (val.getReferenceKey());
                if (dup != null) {
                    throw new DuplicateConfigObjectException("Action object already exists with key identifier = " + val.getReferenceKey());
                }
            }

            // The guid and creation fields are set on the caller's object before the store is
            // called. If the store then throws, val still carries the guid, and saving it again
            // takes the update path without the duplicate check.
            val.setGuid (Execution.context().getUUID().toString());
            val.setDateAdded (new Date());
            if (Execution.context().getUser() != null) {
                val.setCreateUser (Execution.context().getUser().getLoginId());
            }
        }

        // The modification date is set on every save, new or existing. With no current user, the
        // update user is left as it was.
        val.setDateModified (new Date());
        if (Execution.context().getUser() != null) {
            val.setUpdateUser (Execution.context().getUser().getLoginId());
        }
        // The store is written first and the container refreshed after. If the store throws, the
        // container is not touched.
        __store.saveAction (val);
        ActionController.reloadConfigObject (__container, val);
    }

    /**
     *  deleteAction
     *
     *  Deletes an ITO object by reference key.
     *
     * @param referenceKey object reference key
     * @return boolean rv
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final boolean deleteAction(String referenceKey) throws ComponentServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), DELETE_ACTION_METHOD_NAME);
            rv = _deleteAction (referenceKey);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), DELETE_ACTION_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _deleteAction
     *
     * Internal service method to delete an ITO object by reference key.
     *
     * @param referenceKey object reference key
     * @return boolean rv
     * @throws Exception if an error occurs
     *
     */
    protected boolean _deleteAction (String referenceKey) throws Exception {
        // This uses the public getAction, so the lookup is logged as its own service event. A
        // lookup failure arrives here already wrapped in ComponentServiceException, and
        // deleteAction wraps it once more.
        Action val = getAction (referenceKey);

        // remove from references (ITOs that have this ito as a member)
        _deleteActionReferences (val);

        // The action is deleted only after every Component has been saved without it. An exception
        // while saving a Component leaves the action in both the store and the container.
        return _deleteActionITO (val);
    }

    /**
     * _deleteActionReferences
     *
     * Internal service method to remove references to this Action
     *
     * @param val Action
     * @throws Exception if an error occurs
     */
    protected void _deleteActionReferences (Action val) throws Exception {

        // Remove Action from foreign key Component references ("Components.Actions")

        List <Component> _actionsObjectsInComponent = _getAllComponentObjects();
        // A null list means no Component keys are registered, so there is nothing to update.
        if (_actionsObjectsInComponent != null) {
            // Every Component is passed to _saveComponent, not only those that held the action. So
            // each one gets a new modification date and update user and is reloaded in the
            // container.
            for (Component _tempIto : _actionsObjectsInComponent) {
                // Membership is decided by contains on the Component's actions collection, that
                // is, by the equals of its elements against this Action.
                if ((_tempIto.getActions() != null) && (_tempIto.getActions().contains(val))) {
                   _tempIto.removeFromActions (val);
                }

                // save changes
                _saveComponent (_tempIto);
            }
        }
    }

    /**
     * _deleteActionITO
     *
     * Internal service method to delete an ITO object by reference key.
     *
     * @param val Action
     * @return boolean rv
     * @throws Exception if an error occurs
     *
     */
    protected boolean _deleteActionITO (Action val) throws Exception {
        boolean rv;

        // The container entry is removed whatever the store returns. Only the store's result
        // reaches the caller.
        rv = __store.deleteAction (val);
        ActionController.removeConfigObject (__container, val);

        return rv;
    }


    /**
     * Returns a list of dependency references to the object.
     *
     * @param val Action
     * @return List of Dependency ITO's of references to the Action
     * @throws ComponentServiceException if an error occurs
     */
    public final List<DependencyITO> getActionReferencedFromObjects(Action val) throws ComponentServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {            
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ACTION_REFERENCED_FROM_OBJECTS_METHOD_NAME);
            rv = _getActionReferencedFromObjects (val);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                GET_ACTION_REFERENCED_FROM_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method. Returns a list of dependency references to the entity from other objects.
     *
     * @param val Action
     * @return List of Dependency ITO's of references
     * @throws Exception if an error occurs
     */
    protected List<DependencyITO> _getActionReferencedFromObjects(Action val) throws Exception {

        // This stays null, not empty, when no Component refers to the action, so callers must
        // handle null.
        List<DependencyITO> rv = null;

        // Find DependencyITOimpl for Component.Actions foreign key references...
        List <Component> _actionsObjectsInComponent = _getAllComponentObjects();
        if (_actionsObjectsInComponent != null) {
            for (Component _tempIto : _actionsObjectsInComponent) {
                // This is the same contains test that _deleteActionReferences uses to decide which
                // Components lose the action.
                if ((_tempIto.getActions() != null) && (_tempIto.getActions().contains(val))) {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage ("com.renrevia.component.ito");
                    dep.setClassName ("Component");
                    dep.setReferencedProperty ("actions");
                    dep.setReferencedObject (_tempIto);
                    // The list is created on the first match only, which keeps the null result for
                    // the no-match case.
                    if (rv == null) {
                        rv = new ArrayList<DependencyITO>();
                    }
                    rv.add (dep);
                }
            }
        }

        return rv;
    }


    /**
     * Returns a list of dependency references from the object.
     *
     * @param val Action
     * @return List of Dependency ITO's of references from the Action
     * @throws ComponentServiceException if an error occurs
     */
    public final List<DependencyITO> getActionReferencesToObjects(Action val) throws ComponentServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ACTION_REFERENCES_TO_OBJECTS_METHOD_NAME);
            rv = _getActionReferencesToObjects (val);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_ACTION_REFERENCES_TO_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method. Returns a list of dependency references from the Action
     *
     * @param val Action
     * @return List of Dependency ITO's of references to parent and/or membered objects
     * @throws Exception if an error occurs
     */
    protected List<DependencyITO> _getActionReferencesToObjects(Action val) throws Exception {

        List<DependencyITO> rv = null;

        // Define DependencyITOimpls for members (if any)

        return rv;
    }


    /**
     * Public Method Returns a list of all registered Action
     * reference keys.
     *
     * @return List<String> of all registered Action reference keys.
     * @throws ComponentServiceException if an error occurs
     */
    public List<String> getAllActionRefKeys() throws ComponentServiceException {

        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ALL_ACTION_REF_KEYS_METHOD_NAME);
            rv = _getAllActionRefKeys();
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_ALL_ACTION_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Returns a list of all the registered Action
     * reference keys.
     *
     * @return List<String> of all registered Action reference keys.
     * @throws Exception if an error occurs
     */
    protected List<String> _getAllActionRefKeys() throws Exception {
        // Keys are read from the store directly, not through the container.
        return __store.getAllActionRefKeys();
    }

    /**
     * Public Method - Returns a list of all registered Action objects.
     *
     * @return List<Action> List of registered Action objects
     * @throws ComponentServiceException if an error occurs
     */
    public List<Action> getAllActionObjects() throws ComponentServiceException {

        List<Action> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ALL_ACTION_OBJECTS_METHOD_NAME);
            rv = _getAllActionObjects();
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_ALL_ACTION_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method.  Returns a list of all registered Action objects.
     *
     * @return List<Action> List of registered Action objects
     * @throws Exception if an error occurs
     */
    protected List<Action> _getAllActionObjects() throws Exception {
        // This returns null rather than an empty list when the store reports no keys.
        List<Action> rv = null;
        // Keys come from the store but each object comes from the container through _getAction.
        // Each entry is whatever the container returns for that key, so the list has exactly one
        // entry per key.
        List<String> allKeys = __store.getAllActionRefKeys();

        if ((allKeys != null) && (allKeys.size() > 0)) {
            rv = new ArrayList<Action>();
            for (String refKey : allKeys) {
                rv.add (_getAction (refKey));
            }
        }
        return rv;
    }

    //-------------- Service Methods
    /**
     *  getComponent
     *
     *  Retrieves an ITO object by reference key.
     *
     * @param refKey object reference key
     * @return Component
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final Component getComponent(String refKey) throws ComponentServiceException {
        Component rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_COMPONENT_METHOD_NAME);
            rv = _getComponent (refKey);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), GET_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _getComponent
     *
     * Internal method to retrieve an ITO object by reference key.
     *
     * @param refKey object reference key
     * @return Component
     * @throws Exception if an error occurs
     * 
     */
    protected Component _getComponent(String refKey) throws Exception {

        Component rv = null;

        rv = ComponentController.getConfigObject (__container, refKey);

        return rv;
    }

    /**
     *  getComponentByGuid
     *
     *  Retrieves an ITO object by guid.
     *
     * @param guid object guid
     * @return Component
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final Component getComponentByGuid(String guid) throws ComponentServiceException {
        Component rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_COMPONENT_BY_GUID_METHOD_NAME);
            rv = _getComponentByGuid (guid);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), GET_COMPONENT_BY_GUID_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _getComponentByGuid
     *
     * Internal service method to retrieve an ITO object by guid.
     *
     * @param guid object guid
     * @return Component
     * @throws Exception if an error occurs
     *
     */
    protected Component _getComponentByGuid(String guid) throws Exception {
        Component rv = null;

        rv = ComponentController.getConfigObjectByGuid (__container, guid);

        return rv;
    }

    /**
     * reloadComponentByGuids
     *
     * Forces a reload of in-memory ITOs given a list of guids.
     *
     * @param guids List<String>
     * @return boolean
     * @throws ComponentServiceException if an error occurs
     */
    public final boolean reloadComponentByGuids(List<String> guids) throws ComponentServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), RELOAD_COMPONENT_BY_GUIDS_METHOD_NAME);
            rv = _reloadComponentByGuids (guids);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), RELOAD_COMPONENT_BY_GUIDS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _reloadComponentByGuids
     *
     * Internal service method to force a reload of in-memory ITOs given a list of guids.
     *
     * @param guids List<String>
     * @return boolean
     * @throws Exception if an error occurs
     */
    protected boolean _reloadComponentByGuids(List<String> guids) throws Exception {
        boolean rv = false;

        if (guids != null) {
            for (String nextGuid : guids) {
                // Guids for which the container returns null are skipped. The method still returns
                // true.
                Component ito = ComponentController.getConfigObjectByGuid (__container, nextGuid);
                if (ito != null) {
                   ComponentController.reloadConfigObject (__container, ito);
                }
            }
        }
        // The result is always true when no exception was thrown, including for a null or empty
        // list.
        rv = true;

        return rv;
    }

    /**
     * Saves an ITO
     * @param val Component
     * @throws ComponentServiceException if an error occurs
     */
    public final void saveComponent(Component val) throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), SAVE_COMPONENT_METHOD_NAME);
            _saveComponent (val);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), SAVE_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }
    }

    /**
     * _saveComponent
     *
     * Internal service method to save an ITO
     * @param val Component
     * @throws Exception  if an error occurs
     */
    protected void _saveComponent(Component val) throws Exception {

        // The rules are the same as in _saveAction. A null guid means a new object, the duplicate
        // check runs only for new objects with a reference key, and creation fields are stamped
        // only then.
        if (val.getGuid() == null) {
             if (val.getReferenceKey() != null) {
                Component dup = _getComponent (val.getReferenceKey());
                if (dup != null) {
                    throw new DuplicateConfigObjectException("Component object already exists with key identifier = " + val.getReferenceKey());
                }
            }

            // The guid and creation fields are set on val before the store is called, so a failed
            // store write leaves them on the caller's object.
            val.setGuid (Execution.context().getUUID().toString());
            val.setDateAdded (new Date());
            if (Execution.context().getUser() != null) {
                val.setCreateUser (Execution.context().getUser().getLoginId());
            }
        }

        // The modification date and update user are refreshed on every save. This includes the
        // saves made for every Component while an action is being deleted.
        val.setDateModified (new Date());
        if (Execution.context().getUser() != null) {
            val.setUpdateUser (Execution.context().getUser().getLoginId());
        }
        // The store is written before the container is reloaded. A store failure leaves the
        // container unchanged.
        __store.saveComponent (val);
        ComponentController.reloadConfigObject (__container, val);
    }

    /**
     *  deleteComponent
     *
     *  Deletes an ITO object by reference key.
     *
     * @param referenceKey object reference key
     * @return boolean rv
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final boolean deleteComponent(String referenceKey) throws ComponentServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), DELETE_COMPONENT_METHOD_NAME);
            rv = _deleteComponent (referenceKey);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), DELETE_COMPONENT_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _deleteComponent
     *
     * Internal service method to delete an ITO object by reference key.
     *
     * @param referenceKey object reference key
     * @return boolean rv
     * @throws Exception if an error occurs
     *
     */
    protected boolean _deleteComponent (String referenceKey) throws Exception {
        // This goes through the public getComponent, so the lookup is logged as a separate service
        // event and its failures arrive already wrapped.
        Component val = getComponent (referenceKey);

        // remove from references (ITOs that have this ito as a member)
        _deleteComponentReferences (val);

        // Reference removal runs first, and its exceptions stop the delete before the store is
        // called.
        return _deleteComponentITO (val);
    }

    /**
     * _deleteComponentReferences
     *
     * Internal service method to remove references to this Component
     *
     * @param val Component
     * @throws Exception if an error occurs
     */
    protected void _deleteComponentReferences (Component val) throws Exception {

    }

    /**
     * _deleteComponentITO
     *
     * Internal service method to delete an ITO object by reference key.
     *
     * @param val Component
     * @return boolean rv
     * @throws Exception if an error occurs
     *
     */
    protected boolean _deleteComponentITO (Component val) throws Exception {
        boolean rv;

        rv = __store.deleteComponent (val);
        // The container entry is removed regardless of the store's boolean result.
        ComponentController.removeConfigObject (__container, val);

        return rv;
    }


    /**
     * Returns a list of dependency references to the object.
     *
     * @param val Component
     * @return List of Dependency ITO's of references to the Component
     * @throws ComponentServiceException if an error occurs
     */
    public final List<DependencyITO> getComponentReferencedFromObjects(Component val) throws ComponentServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {            
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_COMPONENT_REFERENCED_FROM_OBJECTS_METHOD_NAME);
            rv = _getComponentReferencedFromObjects (val);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                GET_COMPONENT_REFERENCED_FROM_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method. Returns a list of dependency references to the entity from other objects.
     *
     * @param val Component
     * @return List of Dependency ITO's of references
     * @throws Exception if an error occurs
     */
    protected List<DependencyITO> _getComponentReferencedFromObjects(Component val) throws Exception {

        List<DependencyITO> rv = null;

        
        return rv;
    }


    /**
     * Returns a list of dependency references from the object.
     *
     * @param val Component
     * @return List of Dependency ITO's of references from the Component
     * @throws ComponentServiceException if an error occurs
     */
    public final List<DependencyITO> getComponentReferencesToObjects(Component val) throws ComponentServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_COMPONENT_REFERENCES_TO_OBJECTS_METHOD_NAME);
            rv = _getComponentReferencesToObjects (val);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_COMPONENT_REFERENCES_TO_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method. Returns a list of dependency references from the Component
     *
     * @param val Component
     * @return List of Dependency ITO's of references to parent and/or membered objects
     * @throws Exception if an error occurs
     */
    protected List<DependencyITO> _getComponentReferencesToObjects(Component val) throws Exception {

        List<DependencyITO> rv = null;

        // Define DependencyITOimpls for members (if any)

        if ((val.getActions() != null) && (val.getActions().size() > 0)) {
            // There is one dependency per ActionKey in the actions collection, recorded as an
            // ActionKey reached through the actions property. The result stays null when the
            // collection is null or empty.
            for (ActionKey _tmp : val.getActions()) {
                DependencyITO dep = new DependencyITOImpl();
                dep.setClassPackage ("com.renrevia.component.ito");
                dep.setClassName ("ActionKey");
                dep.setReferencedProperty ("actions");
                dep.setReferencedObject (_tmp);
                // The list is created on the first ActionKey only, so a Component without actions
                // yields null rather than an empty list.
                if (rv == null) {
                    rv = new ArrayList<DependencyITO>();
                }
                rv.add (dep);
            }
        }

        return rv;
    }


    /**
     * Public Method Returns a list of all registered Component
     * reference keys.
     *
     * @return List<String> of all registered Component reference keys.
     * @throws ComponentServiceException if an error occurs
     */
    public List<String> getAllComponentRefKeys() throws ComponentServiceException {

        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ALL_COMPONENT_REF_KEYS_METHOD_NAME);
            rv = _getAllComponentRefKeys();
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_ALL_COMPONENT_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Returns a list of all the registered Component
     * reference keys.
     *
     * @return List<String> of all registered Component reference keys.
     * @throws Exception if an error occurs
     */
    protected List<String> _getAllComponentRefKeys() throws Exception {
        // Keys are read from the store directly, not through the container.
        return __store.getAllComponentRefKeys();
    }

    /**
     * Public Method - Returns a list of all registered Component objects.
     *
     * @return List<Component> List of registered Component objects
     * @throws ComponentServiceException if an error occurs
     */
    public List<Component> getAllComponentObjects() throws ComponentServiceException {

        List<Component> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ALL_COMPONENT_OBJECTS_METHOD_NAME);
            rv = _getAllComponentObjects();
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_ALL_COMPONENT_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method.  Returns a list of all registered Component objects.
     *
     * @return List<Component> List of registered Component objects
     * @throws Exception if an error occurs
     */
    protected List<Component> _getAllComponentObjects() throws Exception {
        // This returns null rather than an empty list when the store reports no Component keys.
        // _deleteActionReferences and _getActionReferencedFromObjects rely on that null check.
        List<Component> rv = null;
        List<String> allKeys = __store.getAllComponentRefKeys();

        if ((allKeys != null) && (allKeys.size() > 0)) {
            rv = new ArrayList<Component>();
            for (String refKey : allKeys) {
                // Each object comes from the container by reference key, one entry per key the
                // store reported.
                rv.add (_getComponent (refKey));
            }
        }
        return rv;
    }

    //-------------- Service Methods
    /**
     *  getBundle
     *
     *  Retrieves an ITO object by reference key.
     *
     * @param refKey object reference key
     * @return Bundle
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final Bundle getBundle(String refKey) throws ComponentServiceException {
        Bundle rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_BUNDLE_METHOD_NAME);
            rv = _getBundle (refKey);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), GET_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _getBundle
     *
     * Internal method to retrieve an ITO object by reference key.
     *
     * @param refKey object reference key
     * @return Bundle
     * @throws Exception if an error occurs
     * 
     */
    protected Bundle _getBundle(String refKey) throws Exception {

        Bundle rv = null;

        rv = BundleController.getConfigObject (__container, refKey);

        return rv;
    }

    /**
     *  getBundleByGuid
     *
     *  Retrieves an ITO object by guid.
     *
     * @param guid object guid
     * @return Bundle
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final Bundle getBundleByGuid(String guid) throws ComponentServiceException {
        Bundle rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_BUNDLE_BY_GUID_METHOD_NAME);
            rv = _getBundleByGuid (guid);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), GET_BUNDLE_BY_GUID_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _getBundleByGuid
     *
     * Internal service method to retrieve an ITO object by guid.
     *
     * @param guid object guid
     * @return Bundle
     * @throws Exception if an error occurs
     *
     */
    protected Bundle _getBundleByGuid(String guid) throws Exception {
        Bundle rv = null;

        rv = BundleController.getConfigObjectByGuid (__container, guid);

        return rv;
    }

    /**
     * reloadBundleByGuids
     *
     * Forces a reload of in-memory ITOs given a list of guids.
     *
     * @param guids List<String>
     * @return boolean
     * @throws ComponentServiceException if an error occurs
     */
    public final boolean reloadBundleByGuids(List<String> guids) throws ComponentServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), RELOAD_BUNDLE_BY_GUIDS_METHOD_NAME);
            rv = _reloadBundleByGuids (guids);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), RELOAD_BUNDLE_BY_GUIDS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _reloadBundleByGuids
     *
     * Internal service method to force a reload of in-memory ITOs given a list of guids.
     *
     * @param guids List<String>
     * @return boolean
     * @throws Exception if an error occurs
     */
    protected boolean _reloadBundleByGuids(List<String> guids) throws Exception {
        boolean rv = false;

        if (guids != null) {
            for (String nextGuid : guids) {
                // Guids for which the container returns null are skipped. The result is true
                // regardless.
                Bundle ito = BundleController.getConfigObjectByGuid (__container, nextGuid);
                if (ito != null) {
                   BundleController.reloadConfigObject (__container, ito);
                }
            }
        }
        rv = true;

        return rv;
    }

    /**
     * Saves an ITO
     * @param val Bundle
     * @throws ComponentServiceException if an error occurs
     */
    public final void saveBundle(Bundle val) throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), SAVE_BUNDLE_METHOD_NAME);
            _saveBundle (val);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), SAVE_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }
    }

    /**
     * _saveBundle
     *
     * Internal service method to save an ITO
     * @param val Bundle
     * @throws Exception  if an error occurs
     */
    protected void _saveBundle(Bundle val) throws Exception {

        // The rules are the same as in _saveAction. Only a new object, one with a null guid, is
        // checked for a duplicate reference key and stamped with a guid and creation fields.
        if (val.getGuid() == null) {
             if (val.getReferenceKey() != null) {
                Bundle dup = _getBundle (val.getReferenceKey());
                if (dup != null) {
                    throw new DuplicateConfigObjectException("Bundle object already exists with key identifier = " + val.getReferenceKey());
                }
            }

            // The guid is set on val before the store is called, so a failed store write leaves it
            // on the caller's object.
            val.setGuid (Execution.context().getUUID().toString());
            val.setDateAdded (new Date());
            if (Execution.context().getUser() != null) {
                val.setCreateUser (Execution.context().getUser().getLoginId());
            }
        }

        val.setDateModified (new Date());
        if (Execution.context().getUser() != null) {
            val.setUpdateUser (Execution.context().getUser().getLoginId());
        }
        // The store is written before the container is reloaded. A store failure leaves the
        // container unchanged.
        __store.saveBundle (val);
        BundleController.reloadConfigObject (__container, val);
    }

    /**
     *  deleteBundle
     *
     *  Deletes an ITO object by reference key.
     *
     * @param referenceKey object reference key
     * @return boolean rv
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final boolean deleteBundle(String referenceKey) throws ComponentServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), DELETE_BUNDLE_METHOD_NAME);
            rv = _deleteBundle (referenceKey);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), DELETE_BUNDLE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _deleteBundle
     *
     * Internal service method to delete an ITO object by reference key.
     *
     * @param referenceKey object reference key
     * @return boolean rv
     * @throws Exception if an error occurs
     *
     */
    protected boolean _deleteBundle (String referenceKey) throws Exception {
        // The public getBundle is used, so the lookup is logged separately and its failures arrive
        // already wrapped.
        Bundle val = getBundle (referenceKey);

        // remove from references (ITOs that have this ito as a member)
        _deleteBundleReferences (val);

        return _deleteBundleITO (val);
    }

    /**
     * _deleteBundleReferences
     *
     * Internal service method to remove references to this Bundle
     *
     * @param val Bundle
     * @throws Exception if an error occurs
     */
    protected void _deleteBundleReferences (Bundle val) throws Exception {

    }

    /**
     * _deleteBundleITO
     *
     * Internal service method to delete an ITO object by reference key.
     *
     * @param val Bundle
     * @return boolean rv
     * @throws Exception if an error occurs
     *
     */
    protected boolean _deleteBundleITO (Bundle val) throws Exception {
        boolean rv;

        rv = __store.deleteBundle (val);
        // The container entry is removed whatever the store returns.
        BundleController.removeConfigObject (__container, val);

        return rv;
    }


    /**
     * Returns a list of dependency references to the object.
     *
     * @param val Bundle
     * @return List of Dependency ITO's of references to the Bundle
     * @throws ComponentServiceException if an error occurs
     */
    public final List<DependencyITO> getBundleReferencedFromObjects(Bundle val) throws ComponentServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {            
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_BUNDLE_REFERENCED_FROM_OBJECTS_METHOD_NAME);
            rv = _getBundleReferencedFromObjects (val);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                GET_BUNDLE_REFERENCED_FROM_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method. Returns a list of dependency references to the entity from other objects.
     *
     * @param val Bundle
     * @return List of Dependency ITO's of references
     * @throws Exception if an error occurs
     */
    protected List<DependencyITO> _getBundleReferencedFromObjects(Bundle val) throws Exception {

        List<DependencyITO> rv = null;

        
        return rv;
    }


    /**
     * Returns a list of dependency references from the object.
     *
     * @param val Bundle
     * @return List of Dependency ITO's of references from the Bundle
     * @throws ComponentServiceException if an error occurs
     */
    public final List<DependencyITO> getBundleReferencesToObjects(Bundle val) throws ComponentServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_BUNDLE_REFERENCES_TO_OBJECTS_METHOD_NAME);
            rv = _getBundleReferencesToObjects (val);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_BUNDLE_REFERENCES_TO_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method. Returns a list of dependency references from the Bundle
     *
     * @param val Bundle
     * @return List of Dependency ITO's of references to parent and/or membered objects
     * @throws Exception if an error occurs
     */
    protected List<DependencyITO> _getBundleReferencesToObjects(Bundle val) throws Exception {

        List<DependencyITO> rv = null;

        // Define DependencyITOimpls for members (if any)

        return rv;
    }


    /**
     * Public Method Returns a list of all registered Bundle
     * reference keys.
     *
     * @return List<String> of all registered Bundle reference keys.
     * @throws ComponentServiceException if an error occurs
     */
    public List<String> getAllBundleRefKeys() throws ComponentServiceException {

        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ALL_BUNDLE_REF_KEYS_METHOD_NAME);
            rv = _getAllBundleRefKeys();
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_ALL_BUNDLE_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Returns a list of all the registered Bundle
     * reference keys.
     *
     * @return List<String> of all registered Bundle reference keys.
     * @throws Exception if an error occurs
     */
    protected List<String> _getAllBundleRefKeys() throws Exception {
        // Keys are read from the store directly, not through the container.
        return __store.getAllBundleRefKeys();
    }

    /**
     * Public Method - Returns a list of all registered Bundle objects.
     *
     * @return List<Bundle> List of registered Bundle objects
     * @throws ComponentServiceException if an error occurs
     */
    public List<Bundle> getAllBundleObjects() throws ComponentServiceException {

        List<Bundle> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ALL_BUNDLE_OBJECTS_METHOD_NAME);
            rv = _getAllBundleObjects();
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_ALL_BUNDLE_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method.  Returns a list of all registered Bundle objects.
     *
     * @return List<Bundle> List of registered Bundle objects
     * @throws Exception if an error occurs
     */
    protected List<Bundle> _getAllBundleObjects() throws Exception {
        // This returns null rather than an empty list when the store has no Bundle keys.
        List<Bundle> rv = null;
        List<String> allKeys = __store.getAllBundleRefKeys();

        if ((allKeys != null) && (allKeys.size() > 0)) {
            rv = new ArrayList<Bundle>();
            for (String refKey : allKeys) {
                rv.add (_getBundle (refKey));
            }
        }
        return rv;
    }

    //-------------- Service Methods
    /**
     *  getComponentPage
     *
     *  Retrieves an ITO object by reference key.
     *
     * @param refKey object reference key
     * @return ComponentPage
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final ComponentPage getComponentPage(String refKey) throws ComponentServiceException {
        ComponentPage rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_COMPONENT_PAGE_METHOD_NAME);
            rv = _getComponentPage (refKey);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), GET_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _getComponentPage
     *
     * Internal method to retrieve an ITO object by reference key.
     *
     * @param refKey object reference key
     * @return ComponentPage
     * @throws Exception if an error occurs
     * 
     */
    protected ComponentPage _getComponentPage(String refKey) throws Exception {

        ComponentPage rv = null;

        rv = ComponentPageController.getConfigObject (__container, refKey);

        return rv;
    }

    /**
     *  getComponentPageByGuid
     *
     *  Retrieves an ITO object by guid.
     *
     * @param guid object guid
     * @return ComponentPage
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final ComponentPage getComponentPageByGuid(String guid) throws ComponentServiceException {
        ComponentPage rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_COMPONENT_PAGE_BY_GUID_METHOD_NAME);
            rv = _getComponentPageByGuid (guid);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), GET_COMPONENT_PAGE_BY_GUID_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _getComponentPageByGuid
     *
     * Internal service method to retrieve an ITO object by guid.
     *
     * @param guid object guid
     * @return ComponentPage
     * @throws Exception if an error occurs
     *
     */
    protected ComponentPage _getComponentPageByGuid(String guid) throws Exception {
        ComponentPage rv = null;

        rv = ComponentPageController.getConfigObjectByGuid (__container, guid);

        return rv;
    }

    /**
     * reloadComponentPageByGuids
     *
     * Forces a reload of in-memory ITOs given a list of guids.
     *
     * @param guids List<String>
     * @return boolean
     * @throws ComponentServiceException if an error occurs
     */
    public final boolean reloadComponentPageByGuids(List<String> guids) throws ComponentServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), RELOAD_COMPONENT_PAGE_BY_GUIDS_METHOD_NAME);
            rv = _reloadComponentPageByGuids (guids);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), RELOAD_COMPONENT_PAGE_BY_GUIDS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _reloadComponentPageByGuids
     *
     * Internal service method to force a reload of in-memory ITOs given a list of guids.
     *
     * @param guids List<String>
     * @return boolean
     * @throws Exception if an error occurs
     */
    protected boolean _reloadComponentPageByGuids(List<String> guids) throws Exception {
        boolean rv = false;

        if (guids != null) {
            for (String nextGuid : guids) {
                // Guids for which the container returns null are skipped. The result is true
                // regardless.
                ComponentPage ito = ComponentPageController.getConfigObjectByGuid (__container, nextGuid);
                if (ito != null) {
                   ComponentPageController.reloadConfigObject (__container, ito);
                }
            }
        }
        rv = true;

        return rv;
    }

    /**
     * Saves an ITO
     * @param val ComponentPage
     * @throws ComponentServiceException if an error occurs
     */
    public final void saveComponentPage(ComponentPage val) throws ComponentServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), SAVE_COMPONENT_PAGE_METHOD_NAME);
            _saveComponentPage (val);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), SAVE_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }
    }

    /**
     * _saveComponentPage
     *
     * Internal service method to save an ITO
     * @param val ComponentPage
     * @throws Exception  if an error occurs
     */
    protected void _saveComponentPage(ComponentPage val) throws Exception {

        // The rules are the same as in _saveAction. Only a new object, one with a null guid, is
        // checked for a duplicate reference key and stamped with a guid and creation fields.
        if (val.getGuid() == null) {
             if (val.getReferenceKey() != null) {
                ComponentPage dup = _getComponentPage (val.getReferenceKey());
                if (dup != null) {
                    throw new DuplicateConfigObjectException("ComponentPage object already exists with key identifier = " + val.getReferenceKey());
                }
            }

            // The guid is set on val before the store is called, so a failed store write leaves it
            // on the caller's object.
            val.setGuid (Execution.context().getUUID().toString());
            val.setDateAdded (new Date());
            if (Execution.context().getUser() != null) {
                val.setCreateUser (Execution.context().getUser().getLoginId());
            }
        }

        val.setDateModified (new Date());
        if (Execution.context().getUser() != null) {
            val.setUpdateUser (Execution.context().getUser().getLoginId());
        }
        // The store is written before the container is reloaded. A store failure leaves the
        // container unchanged.
        __store.saveComponentPage (val);
        ComponentPageController.reloadConfigObject (__container, val);
    }

    /**
     *  deleteComponentPage
     *
     *  Deletes an ITO object by reference key.
     *
     * @param referenceKey object reference key
     * @return boolean rv
     * @throws ComponentServiceException if an error occurs
     *
     */
    public final boolean deleteComponentPage(String referenceKey) throws ComponentServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance  serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), DELETE_COMPONENT_PAGE_METHOD_NAME);
            rv = _deleteComponentPage (referenceKey);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(), DELETE_COMPONENT_PAGE_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * _deleteComponentPage
     *
     * Internal service method to delete an ITO object by reference key.
     *
     * @param referenceKey object reference key
     * @return boolean rv
     * @throws Exception if an error occurs
     *
     */
    protected boolean _deleteComponentPage (String referenceKey) throws Exception {
        // The public getComponentPage is used, so the lookup is logged separately and its failures
        // arrive already wrapped.
        ComponentPage val = getComponentPage (referenceKey);

        // remove from references (ITOs that have this ito as a member)
        _deleteComponentPageReferences (val);

        // Reference removal runs first, and its exceptions stop the delete before the store is
        // called.
        return _deleteComponentPageITO (val);
    }

    /**
     * _deleteComponentPageReferences
     *
     * Internal service method to remove references to this ComponentPage
     *
     * @param val ComponentPage
     * @throws Exception if an error occurs
     */
    protected void _deleteComponentPageReferences (ComponentPage val) throws Exception {

    }

    /**
     * _deleteComponentPageITO
     *
     * Internal service method to delete an ITO object by reference key.
     *
     * @param val ComponentPage
     * @return boolean rv
     * @throws Exception if an error occurs
     *
     */
    protected boolean _deleteComponentPageITO (ComponentPage val) throws Exception {
        boolean rv;

        rv = __store.deleteComponentPage (val);
        // The container entry is removed whatever the store returns.
        ComponentPageController.removeConfigObject (__container, val);

        return rv;
    }


    /**
     * Returns a list of dependency references to the object.
     *
     * @param val ComponentPage
     * @return List of Dependency ITO's of references to the ComponentPage
     * @throws ComponentServiceException if an error occurs
     */
    public final List<DependencyITO> getComponentPageReferencedFromObjects(ComponentPage val) throws ComponentServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {            
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_COMPONENT_PAGE_REFERENCED_FROM_OBJECTS_METHOD_NAME);
            rv = _getComponentPageReferencedFromObjects (val);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                GET_COMPONENT_PAGE_REFERENCED_FROM_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method. Returns a list of dependency references to the entity from other objects.
     *
     * @param val ComponentPage
     * @return List of Dependency ITO's of references
     * @throws Exception if an error occurs
     */
    protected List<DependencyITO> _getComponentPageReferencedFromObjects(ComponentPage val) throws Exception {

        List<DependencyITO> rv = null;

        
        return rv;
    }


    /**
     * Returns a list of dependency references from the object.
     *
     * @param val ComponentPage
     * @return List of Dependency ITO's of references from the ComponentPage
     * @throws ComponentServiceException if an error occurs
     */
    public final List<DependencyITO> getComponentPageReferencesToObjects(ComponentPage val) throws ComponentServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_COMPONENT_PAGE_REFERENCES_TO_OBJECTS_METHOD_NAME);
            rv = _getComponentPageReferencesToObjects (val);
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException(ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_COMPONENT_PAGE_REFERENCES_TO_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
               ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method. Returns a list of dependency references from the ComponentPage
     *
     * @param val ComponentPage
     * @return List of Dependency ITO's of references to parent and/or membered objects
     * @throws Exception if an error occurs
     */
    protected List<DependencyITO> _getComponentPageReferencesToObjects(ComponentPage val) throws Exception {

        List<DependencyITO> rv = null;

        // Define DependencyITOimpls for members (if any)

        return rv;
    }


    /**
     * Public Method Returns a list of all registered ComponentPage
     * reference keys.
     *
     * @return List<String> of all registered ComponentPage reference keys.
     * @throws ComponentServiceException if an error occurs
     */
    public List<String> getAllComponentPageRefKeys() throws ComponentServiceException {

        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ALL_COMPONENT_PAGE_REF_KEYS_METHOD_NAME);
            rv = _getAllComponentPageRefKeys();
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_ALL_COMPONENT_PAGE_REF_KEYS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Returns a list of all the registered ComponentPage
     * reference keys.
     *
     * @return List<String> of all registered ComponentPage reference keys.
     * @throws Exception if an error occurs
     */
    protected List<String> _getAllComponentPageRefKeys() throws Exception {
        // Keys are read from the store directly, not through the container.
        return __store.getAllComponentPageRefKeys();
    }

    /**
     * Public Method - Returns a list of all registered ComponentPage objects.
     *
     * @return List<ComponentPage> List of registered ComponentPage objects
     * @throws ComponentServiceException if an error occurs
     */
    public List<ComponentPage> getAllComponentPageObjects() throws ComponentServiceException {

        List<ComponentPage> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try {
            serviceEvent = ServiceLogEvents.startServiceMethod (eventManager, getServiceName(), GET_ALL_COMPONENT_PAGE_OBJECTS_METHOD_NAME);
            rv = _getAllComponentPageObjects();
            ServiceLogEvents.logDebugObjectResult (rv);
        }
        catch (Exception ex) {
            throw new ComponentServiceException (ServiceLogEvents.recordServiceException (eventManager, getServiceName(),
                    GET_ALL_COMPONENT_PAGE_OBJECTS_METHOD_NAME, ex), ex);
        }
        finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent (eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Internal method.  Returns a list of all registered ComponentPage objects.
     *
     * @return List<ComponentPage> List of registered ComponentPage objects
     * @throws Exception if an error occurs
     */
    protected List<ComponentPage> _getAllComponentPageObjects() throws Exception {
        // This returns null rather than an empty list when the store has no ComponentPage keys.
        List<ComponentPage> rv = null;
        List<String> allKeys = __store.getAllComponentPageRefKeys();

        if ((allKeys != null) && (allKeys.size() > 0)) {
            rv = new ArrayList<ComponentPage>();
            for (String refKey : allKeys) {
                rv.add (_getComponentPage (refKey));
            }
        }
        return rv;
    }


}
