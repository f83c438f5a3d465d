package com.renrevia.infraconfig.services.impl;

import com.renrevia.config.util.DuplicateConfigObjectException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.controller.UIModuleConfigController;
import com.renrevia.infraconfig.ito.controller.UISkinConfigController;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.InfraConfigStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base implementation of InfraConfigService for UIModuleConfig and UISkinConfig. Every public
 * method except the getAll ones is final and follows one pattern: start a service event, call the
 * protected method with the same name prefixed by an underscore, log the result, wrap any
 * Exception in InfraConfigServiceException, and end the event. Subclasses change behaviour by
 * overriding the underscore methods, not the public ones.
 */
@CodeRevision("$Id: $")
public class AbstractInfraConfigServiceImpl implements InfraConfigService {

	/**
	 * Both fields start null and must be set before any service method runs. Otherwise the store
	 * or container calls fail, and the public wrapper reports that failure as an
	 * InfraConfigServiceException.
	 */
	protected InfraConfigStore __store = null;
	protected InfraConfigContainer __container = null;

    protected UIModuleConfig _getUIModuleConfigByGuid(String guid)
        throws Exception
    {
        UIModuleConfig rv = null;

        rv = UIModuleConfigController.getConfigObjectByGuid(__container,guid);

        return(rv);
    }

    @Override
    public final boolean reloadUIModuleConfigByGuids(List<String> guids)
        throws InfraConfigServiceException
    {
        boolean rv = false;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "reloadUIModuleConfigByGuids");

            rv = _reloadUIModuleConfigByGuids(guids);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "reloadUIModuleConfigByGuids", ex),ex);
        } finally {
            // serviceEvent stays null when startServiceMethod itself throws. The check keeps
            // endEvent from being called for an event that was never started.
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return(rv);
    }

    protected boolean _reloadUIModuleConfigByGuids(List<String> guids) throws Exception {
        boolean rv = false;

        // A null list is treated as nothing to reload. Guids with no container entry are skipped
        // silently, so the result is true unless a lookup or reload throws. For example, with
        // guids A, B and C where only B is known, one object is reloaded and true is returned.
        if (guids != null) {
            for (String nextGuid : guids) {
                UIModuleConfig ito = UIModuleConfigController.getConfigObjectByGuid(__container,nextGuid);
                if (ito != null) {
                    UIModuleConfigController.reloadConfigObject(__container,ito);
                }
            }
        }

        rv = true;

        return(rv);
    }


    @Override
    public final void saveUIModuleConfig(UIModuleConfig val) throws InfraConfigServiceException {

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveUIModuleConfig");

            _saveUIModuleConfig(val);

        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveUIModuleConfig", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    protected void _saveUIModuleConfig(UIModuleConfig val) throws Exception {

        // A null guid marks an object that has never been saved. Only such objects get the
        // duplicate check and the creation fields. A save with a guid updates the existing object
        // and keeps its add date and create user.
        if (val.getGuid() == null) {
            /**
             * A new object must not reuse the reference key of an
             * existing object.
             */
            if (val.getReferenceKey() != null) {
                // The duplicate test runs before the guid is assigned. A rejected object therefore
                // leaves here unchanged and can be corrected and saved again. When the reference
                // key is null, no check is made at all.
                UIModuleConfig dup = this._getUIModuleConfig(val.getReferenceKey());
                if (dup != null) {
                    throw new DuplicateConfigObjectException("UIModuleConfig object already exists with key identifier = " + val.getReferenceKey());
                }
            }

            val.setGuid(Execution.context().getUUID().toString());
            val.setDateAdded(new Date());
            if (Execution.context().getUser() != null) {
                val.setCreateUser(Execution.context().getUser().getLoginId());
            }

        }

        // The modified date and update user are stamped on every save, new or existing. Without a
        // current user, the update user keeps whatever value the object already had.
        val.setDateModified(new Date());
        if (Execution.context().getUser() != null) {
            val.setUpdateUser(Execution.context().getUser().getLoginId());
        }

        // The store is written before the container is reloaded. If the store throws, the
        // container still holds the previous state, so the two never disagree about a save that
        // failed.
        __store.saveUIModuleConfig(val);

        UIModuleConfigController.reloadConfigObject(__container,val);

    }

    @Override
    public final boolean deleteUIModuleConfig(String referenceKey) throws InfraConfigServiceException {
        boolean rv = false;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteUIModuleConfig");

            rv = _deleteUIModuleConfig(referenceKey);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteUIModuleConfig", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    protected boolean _deleteUIModuleConfig(String referenceKey) throws Exception {
        UIModuleConfig val = getUIModuleConfig(referenceKey);

        // The references hook runs before the object itself is removed, so an override can still
        // read the object while it cleans up dependents. If it throws, nothing is deleted.
        _deleteUIModuleConfigReferences(val);

        return(_deleteUIModuleConfigITO(val));
    }

    protected void _deleteUIModuleConfigReferences(UIModuleConfig val)
        throws Exception
    {
    	/**
    	 * Here be overridden for non default functionality
    	 */
    }

    protected boolean _deleteUIModuleConfigITO(UIModuleConfig val)
        throws Exception
    {
    	// The container entry is removed whatever the store returns. A false result from the store
    	// therefore still drops the object from the container. If the store throws, the container
    	// keeps the object.
    	boolean rv = __store.deleteUIModuleConfig(val);
        UIModuleConfigController.removeConfigObject(__container,val);
    	return(rv);
    }

    @Override
    public final List<DependencyITO> getUIModuleConfigReferencedFromObjects(UIModuleConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUIModuleConfigReferencedFromObjects");

            rv = _getUIModuleConfigReferencedFromObjects(val);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUIModuleConfigReferencedFromObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Returns null unless a subclass overrides it. Callers of the public method get null, not an
     * empty list.
     */
    protected List<DependencyITO> _getUIModuleConfigReferencedFromObjects(UIModuleConfig val) throws Exception {
        List<DependencyITO> rv = null;


        return(rv);
    }

    @Override
    public final List<DependencyITO> getUIModuleConfigReferencesToObjects(UIModuleConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUIModuleConfigReferencesToObjects");

            rv = _getUIModuleConfigReferencesToObjects(val);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUIModuleConfigReferencesToObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Returns null unless a subclass overrides it. Callers of the public method get null, not an
     * empty list.
     */
    protected List<DependencyITO> _getUIModuleConfigReferencesToObjects(UIModuleConfig val) throws Exception {
        List<DependencyITO> rv = null;


        return(rv);
    }


    /**
     * Not final, unlike most service methods here, so a subclass may replace this public method as
     * well as its underscore hook.
     */
    @Override
    public List<String> getAllUIModuleConfigRefKeys() throws InfraConfigServiceException {
        List<String> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllUIModuleConfigRefKeys");

            rv = _getAllUIModuleConfigRefKeys();


            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllUIModuleConfigRefKeys", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }


    protected List<String> _getAllUIModuleConfigRefKeys() throws Exception {
        return(__store.getAllUIModuleConfigRefKeys());
    }

    @Override
    public List<UIModuleConfig> getAllUIModuleConfigObjects() throws InfraConfigServiceException{
        List<UIModuleConfig> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllUIModuleConfigObjects");

            rv = _getAllUIModuleConfigObjects();


            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllUIModuleConfigObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * A null or empty key list from the store yields null, not an empty list. Each key is resolved
     * through _getUIModuleConfig, so any key it cannot resolve adds a null entry. For example,
     * three keys with one unresolved give a list of size 3 holding one null.
     */
    protected List<UIModuleConfig> _getAllUIModuleConfigObjects() throws Exception {
        List<UIModuleConfig> rv = null;
        List<String> allKeys = __store.getAllUIModuleConfigRefKeys();
        if (allKeys != null && allKeys.size() > 0) {
            rv = new ArrayList<UIModuleConfig>();
            for(String refKey : allKeys) {
                rv.add(_getUIModuleConfig(refKey));
            }
        }

        return(rv);
    }

    /**
     * UISkinConfig
     */
    @Override
    public final UISkinConfig getUISkinConfig(String refKey) throws InfraConfigServiceException  {
        UISkinConfig rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUISkinConfig");

            rv = _getUISkinConfig(refKey);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUISkinConfig", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }


    protected UISkinConfig _getUISkinConfig(String refKey) throws Exception {
        UISkinConfig rv = null;

        rv = UISkinConfigController.getConfigObject(__container,refKey);

        return(rv);
    }

    @Override
    public final UISkinConfig getUISkinConfigByGuid(String guid) throws InfraConfigServiceException  {
        UISkinConfig rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUISkinConfigByGuid");

            rv = _getUISkinConfigByGuid(guid);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUISkinConfigByGuid", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }


    protected UISkinConfig _getUISkinConfigByGuid(String guid)
        throws Exception
    {
        UISkinConfig rv = null;

        rv = UISkinConfigController.getConfigObjectByGuid(__container,guid);

        return(rv);
    }

    @Override
    public final boolean reloadUISkinConfigByGuids(List<String> guids)
        throws InfraConfigServiceException
    {
        boolean rv = false;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "reloadUISkinConfigByGuids");

            rv = _reloadUISkinConfigByGuids(guids);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "reloadUISkinConfigByGuids", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return(rv);
    }

    protected boolean _reloadUISkinConfigByGuids(List<String> guids) throws Exception {
        boolean rv = false;

        // A null list is a no-op, and unknown guids are skipped. True is returned unless a lookup
        // or reload throws.
        if (guids != null) {
            for (String nextGuid : guids) {
                UISkinConfig ito = UISkinConfigController.getConfigObjectByGuid(__container,nextGuid);
                if (ito != null) {
                    UISkinConfigController.reloadConfigObject(__container,ito);
                }
            }
        }

        rv = true;

        return(rv);
    }



    @Override
    public final void saveUISkinConfig(UISkinConfig val) throws InfraConfigServiceException {

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveUISkinConfig");

            this._saveUISkinConfig(val);

        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveUISkinConfig", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
    }

    /**
     * Same rules as _saveUIModuleConfig. A missing guid means a new object; the duplicate check is
     * made only for new objects with a reference key; the store is written before the container is
     * reloaded.
     */
    protected void _saveUISkinConfig(UISkinConfig val) throws Exception {
        if (val.getGuid() == null) {
            /**
             * A new object must not reuse the reference key of an
             * existing object.
             */
            if (val.getReferenceKey() != null) {
                // Uses the container lookup, so the duplicate check only sees objects the
                // container currently holds.
                UISkinConfig dup = _getUISkinConfig(val.getReferenceKey());
                if (dup != null) {
                    throw new DuplicateConfigObjectException("UISkinConfig object already exists with key identifier = " + val.getReferenceKey());
                }
            }

            val.setGuid(Execution.context().getUUID().toString());
            val.setDateAdded(new Date());
            if (Execution.context().getUser() != null) {
                val.setCreateUser(Execution.context().getUser().getLoginId());
            }

        }

        // The modified date and update user are stamped on every save. Without a current user, the
        // update user is left as it was.
        val.setDateModified(new Date());
        if (Execution.context().getUser() != null) {
            val.setUpdateUser(Execution.context().getUser().getLoginId());
        }

        __store.saveUISkinConfig(val);

        UISkinConfigController.reloadConfigObject(__container,val);

    }

    @Override
    public final boolean deleteUISkinConfig(String referenceKey)
        throws InfraConfigServiceException
    {
        boolean rv = false;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteUISkinConfig");

            rv = _deleteUISkinConfig(referenceKey);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteUISkinConfig", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    protected boolean _deleteUISkinConfig(String referenceKey) throws Exception {
        // This calls the public getUISkinConfig, not _getUISkinConfig. A nested service event is
        // therefore logged, and a lookup failure reaches deleteUISkinConfig already wrapped in
        // InfraConfigServiceException, then is wrapped again.
        UISkinConfig val = this.getUISkinConfig(referenceKey);

        // The references hook runs before the store and container removal, so overrides still see
        // the object. If the hook throws, nothing is deleted.
        this._deleteUISkinConfigReferences(val);

        return(this._deleteUISkinConfigITO(val));
    }

    protected void _deleteUISkinConfigReferences(UISkinConfig val)
        throws Exception
        {
        /**
         * Here be overridden for non default functionality
         */
    }

    protected boolean _deleteUISkinConfigITO(UISkinConfig val)
        throws Exception
    {
        // The container entry is removed whatever the store returns. If the store throws, the
        // container keeps the object.
        boolean rv = __store.deleteUISkinConfig(val);
        UISkinConfigController.removeConfigObject(__container,val);
        return(rv);
    }

    @Override
    public final List<DependencyITO> getUISkinConfigReferencedFromObjects(UISkinConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUISkinConfigReferencedFromObjects");

            rv = _getUISkinConfigReferencedFromObjects(val);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUISkinConfigReferencedFromObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    protected List<DependencyITO> _getUISkinConfigReferencedFromObjects(UISkinConfig val) throws Exception {
        List<DependencyITO> rv = null;


        return(rv);
    }

    @Override
    public final List<DependencyITO> getUISkinConfigReferencesToObjects(UISkinConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getUISkinConfigReferencesToObjects");

            rv = _getUISkinConfigReferencesToObjects(val);

            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getUISkinConfigReferencesToObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    protected List<DependencyITO> _getUISkinConfigReferencesToObjects(UISkinConfig val) throws Exception {
        List<DependencyITO> rv = null;


        return(rv);
    }

    /**
     * Not final, so subclasses may override this public method directly.
     */
    @Override
    public List<String> getAllUISkinConfigRefKeys() throws InfraConfigServiceException {
        List<String> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllUISkinConfigRefKeys");

            rv = _getAllUISkinConfigRefKeys();


            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllUISkinConfigRefKeys", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }


    protected List<String> _getAllUISkinConfigRefKeys() throws Exception {
        return(__store.getAllUISkinConfigRefKeys());
    }

    @Override
    public List<UISkinConfig> getAllUISkinConfigObjects() throws InfraConfigServiceException{
        List<UISkinConfig> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllUISkinConfigObjects");

            rv = _getAllUISkinConfigObjects();


            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllUISkinConfigObjects", ex),ex);
        } finally {
            if (serviceEvent != null) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return(rv);
    }

    /**
     * A null or empty key list yields null rather than an empty list. Keys the container lookup
     * cannot resolve add null entries, in the store's key order.
     */
    protected List<UISkinConfig> _getAllUISkinConfigObjects() throws Exception {
        List<UISkinConfig> rv = null;
        List<String> allKeys = __store.getAllUISkinConfigRefKeys();
        if (allKeys != null && allKeys.size() > 0) {
            rv = new ArrayList<UISkinConfig>();
            for(String refKey : allKeys) {
                rv.add(_getUISkinConfig(refKey));
            }
        }

        return(rv);
    }

}
