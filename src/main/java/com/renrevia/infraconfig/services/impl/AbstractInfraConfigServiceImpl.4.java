package com.renrevia.infraconfig.services.impl;

import com.renrevia.config.util.DuplicateConfigObjectException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.controller.LanguageConfigController;
import com.renrevia.infraconfig.ito.controller.TransportConfigController;
import com.renrevia.infraconfig.ito.impl.DependencyITOImpl;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.InfraConfigStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base implementation of InfraConfigService. Each public method wraps a protected underscore
 * method in the same frame: it opens a service event, logs the result at debug level, records and
 * wraps any exception in InfraConfigServiceException, and ends the event. Subclasses change
 * behaviour by overriding the underscore methods. Most public methods are final; only the getAll
 * methods can be overridden directly.
 */
@CodeRevision("$Id: $")
public class AbstractInfraConfigServiceImpl implements InfraConfigService {

    /**
     * Persistent storage for config objects. Saves and deletes go here first. Nothing in this
     * class assigns it, so it must be set before any save, delete or getAll call.
     */
    protected InfraConfigStore __store = null;
    /**
     * Holds the loaded config objects that the controllers look up by reference key or guid.
     * Single lookups read only from here and never from the store.
     */
    protected InfraConfigContainer __container = null;
    
    @Override
    public final TransportConfig getTransportConfig(String refKey) throws InfraConfigServiceException {
        // Remains null when the controller finds no object for the key. No exception is raised for
        // a missing key.
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            // If this call throws, serviceEvent stays null and the finally block skips endEvent.
            // The exception is still recorded and wrapped.
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfig");           
            rv = _getTransportConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    protected TransportConfig _getTransportConfig(String refKey) throws Exception {
        TransportConfig rv = null;
        rv = TransportConfigController.getConfigObject(__container, refKey);
        return rv;
    }
    
    
    @Override
    public final TransportConfig getTransportConfigByGuid(String guid) throws InfraConfigServiceException {
        TransportConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfigByGuid");           
            rv = _getTransportConfigByGuid(guid);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfigByGuid", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    protected TransportConfig _getTransportConfigByGuid(String guid) throws Exception {
        TransportConfig rv = null;
        rv = TransportConfigController.getConfigObjectByGuid(__container, guid);
        return rv;
    }
    
    @Override
    public final boolean reloadTransportConfigByGuids(List<String> guids) throws InfraConfigServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "reloadTransportConfigByGuids");           
            rv = _reloadTransportConfigByGuids(guids);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "reloadTransportConfigByGuids", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    /**
     * Unknown guids are skipped without error, and a null list reloads nothing. The result is true
     * in every case that does not throw, so it does not report whether anything was reloaded.
     */
    protected boolean _reloadTransportConfigByGuids(List<String> guids) throws Exception {
        boolean rv = false;
        if (guids != null) {
            for (String nextGuid : guids) {
                TransportConfig ito = TransportConfigController.getConfigObjectByGuid(__container, nextGuid);
                if (ito != null)
                    TransportConfigController.reloadConfigObject(__container, ito);
            }
        }
        rv = true;
        return rv;
    }
    
    @Override
    public final void saveTransportConfig(TransportConfig val) throws InfraConfigServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveTransportConfig");           
            _saveTransportConfig(val);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveTransportConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
    }

    protected void _saveTransportConfig(TransportConfig val) throws Exception {
        // A null guid marks a new object. Only new objects get the duplicate check, a fresh guid,
        // an added date and a create user. Updates keep their existing values.
        if (val.getGuid() == null) {
            // The duplicate check runs only when a reference key is set. It looks in the
            // container, not the store. It runs before the guid is assigned, so a rejected object
            // is left unchanged.
            if (val.getReferenceKey() != null) {
                TransportConfig dup = _getTransportConfig(val.getReferenceKey());
                if (dup != null)
                    throw new DuplicateConfigObjectException("TransportConfig object already exists with key identifier = " + val.getReferenceKey());
            }
            val.setGuid(Execution.context().getUUID().toString());
            val.setDateAdded(new Date());
            if (Execution.context().getUser() != null)
                val.setCreateUser(Execution.context().getUser().getLoginId());          
        }
        // The modified date is stamped on every save, inserts included. The update user is set
        // only when the execution context has a user. Otherwise the previous value stays.
        val.setDateModified(new Date());
        if (Execution.context().getUser() != null)
            val.setUpdateUser(Execution.context().getUser().getLoginId());
        // The store is written before the container is reloaded. If the store save throws, the
        // container keeps its old copy.
        __store.saveTransportConfig(val);
        TransportConfigController.reloadConfigObject(__container, val);
    }
    
    @Override
    public final boolean deleteTransportConfig(String referenceKey) throws InfraConfigServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteTransportConfig");           
            rv = _deleteTransportConfig(referenceKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteTransportConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }
    
    protected boolean _deleteTransportConfig(String referenceKey) throws Exception {
        // This goes through the public wrapper, so a lookup failure is wrapped once here and again
        // by deleteTransportConfig. It also opens a nested service event. A key with no match
        // gives null, which is passed on unchanged.
        TransportConfig val = getTransportConfig(referenceKey);
        // References are cleared before the object itself is deleted.
        _deleteTransportConfigReferences(val);
        return _deleteTransportConfigITO(val);
    }
    
    /**
     * Hook for subclasses. It does nothing here.
     */
    protected void _deleteTransportConfigReferences(TransportConfig val) throws Exception {
    }
    
    protected boolean _deleteTransportConfigITO(TransportConfig val) throws Exception {
        //Delete the config object
        boolean rv = __store.deleteTransportConfig(val);
        // The object is removed from the container whatever the store returned. If the store
        // delete throws, this line is not reached and the container still holds it.
        TransportConfigController.removeConfigObject(__container, val);
        
        return rv;
    }
    
    @Override
    public final List<DependencyITO> getTransportConfigReferencedFromObjects(TransportConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfigReferencedFromObjects");           
            rv = _getTransportConfigReferencedFromObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfigReferencedFromObjects", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }
    
    /**
     * Returns null, meaning no dependencies. The language variant also returns null when nothing
     * is found.
     */
    protected List<DependencyITO> _getTransportConfigReferencedFromObjects(TransportConfig val) throws Exception {
        List<DependencyITO> rv = null;
        
       return rv;
            
    }
    
    @Override
    public final List<DependencyITO> getTransportConfigReferencesToObjects(TransportConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getTransportConfigReferencesToObjects");           
            rv = _getTransportConfigReferencesToObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getTransportConfigReferencesToObjects", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }

    protected List<DependencyITO> _getTransportConfigReferencesToObjects(TransportConfig val) throws Exception {
        List<DependencyITO> rv = null;
        
        return rv;
    }

    
    @Override
    public List<String> getAllTransportConfigRefKeys() throws InfraConfigServiceException {
        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllTransportConfigRefKeys");           
            rv = _getAllTransportConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllTransportConfigRefKeys", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    protected List<String> _getAllTransportConfigRefKeys() throws Exception {
        return __store.getAllTransportConfigRefKeys();
    }
    
    @Override
    public List<TransportConfig> getAllTransportConfigObjects() throws InfraConfigServiceException {
        List<TransportConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllTransportConfigObjects");           
            rv = _getAllTransportConfigObjects();
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllTransportConfigObjects", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }
    
    /**
     * Keys come from the store, but each object is fetched from the container. Each lookup result
     * is added as is, so the list can hold null for a key the container lacks. A null or empty key
     * list gives null, not an empty list.
     */
    protected List<TransportConfig> _getAllTransportConfigObjects() throws Exception {
        List<TransportConfig> rv = null;
        List<String> allKeys = __store.getAllTransportConfigRefKeys();
        if (allKeys != null && allKeys.size() > 0) {
            rv = new ArrayList<TransportConfig>();
            for (String refKey : allKeys) {
                rv.add(_getTransportConfig(refKey));
            }
        }
        return rv;
    }
    
    
    @Override
    public final LanguageConfig getLanguageConfig(String refKey) throws InfraConfigServiceException {
        LanguageConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getLanguageConfig");           
            rv = _getLanguageConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getLanguageConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    protected LanguageConfig _getLanguageConfig(String refKey) throws Exception {
        LanguageConfig rv = null;
        rv = LanguageConfigController.getConfigObject(__container, refKey);
        return rv;
    }
    
    
    @Override
    public final LanguageConfig getLanguageConfigByGuid(String guid) throws InfraConfigServiceException {
        LanguageConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getLanguageConfigByGuid");           
            rv = _getLanguageConfigByGuid(guid);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getLanguageConfigByGuid", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    protected LanguageConfig _getLanguageConfigByGuid(String guid) throws Exception {
        LanguageConfig rv = null;
        rv = LanguageConfigController.getConfigObjectByGuid(__container, guid);
        return rv;
    }
    
    @Override
    public final boolean reloadLanguageConfigByGuids(List<String> guids) throws InfraConfigServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "reloadLanguageConfigByGuids");           
            rv = _reloadLanguageConfigByGuids(guids);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "reloadLanguageConfigByGuids", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;    
    }
    
    protected boolean _reloadLanguageConfigByGuids(List<String> guids) throws Exception {
        boolean rv = false;
        if (guids != null) {
            for (String nextGuid : guids) {
                LanguageConfig ito = LanguageConfigController.getConfigObjectByGuid(__container, nextGuid);
                if (ito != null)
                    LanguageConfigController.reloadConfigObject(__container, ito);
            }
        }
        rv = true;
        return rv;
    }
    
    @Override
    public final void saveLanguageConfig(LanguageConfig val) throws InfraConfigServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveLanguageConfig");           
            _saveLanguageConfig(val);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveLanguageConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
    }

    /**
     * Same flow as _saveTransportConfig. The locale code serves as the key for the duplicate
     * lookup, so a language config is found by its locale code.
     */
    protected void _saveLanguageConfig(LanguageConfig val) throws Exception {
        if (val.getGuid() == null) {
            if (val.getLocaleCode() != null) {
                LanguageConfig dup = _getLanguageConfig(val.getLocaleCode());
                if (dup != null)
                    throw new DuplicateConfigObjectException("LanguageConfig object already exists with key identifier = " + val.getLocaleCode());
            }
            val.setGuid(Execution.context().getUUID().toString());
            val.setDateAdded(new Date());
            if (Execution.context().getUser() != null)
                val.setCreateUser(Execution.context().getUser().getLoginId());          
        }
        val.setDateModified(new Date());
        if (Execution.context().getUser() != null)
            val.setUpdateUser(Execution.context().getUser().getLoginId());
        __store.saveLanguageConfig(val);
        LanguageConfigController.reloadConfigObject(__container, val);
    }
    
    
    @Override
    public final boolean deleteLanguageConfig(String referenceKey) throws InfraConfigServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteLanguageConfig");           
            rv = _deleteLanguageConfig(referenceKey);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteLanguageConfig", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }
    
    protected boolean _deleteLanguageConfig(String referenceKey) throws Exception {
        // Uses the public wrapper, with the same double wrapping and nested event as the transport
        // delete.
        LanguageConfig val = getLanguageConfig(referenceKey);
        _deleteLanguageConfigReferences(val);
        return _deleteLanguageConfigITO(val);
    }
    
    /**
     * Each pass loads every ApplicationConfig. Every one of them is saved, whether or not it
     * referred to val. Objects are matched with equals on LanguageConfig.
     */
    protected void _deleteLanguageConfigReferences(LanguageConfig val) throws Exception {
        
        //Remove Default Language references from ApplicationConfig
        List<ApplicationConfig> _defaultLanguageObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        if (_defaultLanguageObjectsInApplicationConfig != null) {
            for (ApplicationConfig _tempIto : _defaultLanguageObjectsInApplicationConfig) {
                // Only the default language is cleared here. The languages list is handled in the
                // second pass.
                if (_tempIto.getDefaultLanguage() != null && _tempIto.getDefaultLanguage().equals(val))
                    _tempIto.setDefaultLanguage(null);
                _saveApplicationConfig(_tempIto);
            }
        }
        
        
        //Remove Languages references from ApplicationConfig
        List<ApplicationConfig> _languagesObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        if (_languagesObjectsInApplicationConfig != null) {
            for (ApplicationConfig _tempIto : _languagesObjectsInApplicationConfig) {
                if (_tempIto.getLanguages() != null && _tempIto.getLanguages().contains(val))
                    _tempIto.removeFromLanguages(val);
                _saveApplicationConfig(_tempIto);
            }
        }
        
    }
    
    
    
    /**
     * The store is deleted first, then the container. Removal from the container happens even when
     * the store returns false.
     */
    protected boolean _deleteLanguageConfigITO(LanguageConfig val) throws Exception {
        //Delete the config object
        boolean rv = __store.deleteLanguageConfig(val);
        LanguageConfigController.removeConfigObject(__container, val);
        
        return rv;
    }
    
    
    
    @Override
    public final List<DependencyITO> getLanguageConfigReferencedFromObjects(LanguageConfig val) throws InfraConfigServiceException {
        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;           
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getLanguageConfigReferencedFromObjects");           
            rv = _getLanguageConfigReferencedFromObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
        } catch (Exception ex) {
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getLanguageConfigReferencedFromObjects", ex), ex);
        } finally {
            if (serviceEvent != null)
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }
        return rv;
    }
    
    /**
     * Lists the ApplicationConfig objects that refer to val, with the property they use. The list
     * is created only on the first match, so no references gives null. An ApplicationConfig that
     * has val both as its default and in its languages list gets two entries, one per property.
     */
    protected List<DependencyITO> _getLanguageConfigReferencedFromObjects(LanguageConfig val) throws Exception {
        List<DependencyITO> rv = null;
        
        //Get Default Language references from ApplicationConfig
        List<ApplicationConfig> _defaultLanguageObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        if (_defaultLanguageObjectsInApplicationConfig != null) {
            for (ApplicationConfig _tempIto : _defaultLanguageObjectsInApplicationConfig) {
                if (_tempIto.getDefaultLanguage() != null && _tempIto.getDefaultLanguage().equals(val)) {
                    DependencyITO dep = new DependencyITOImpl();
                    // Package and class name identify the referring type, and the referenced
                    // property names the field that holds val.
                    dep.setClassPackage("com.renrevia.infraconfig.ito");
                    dep.setClassName("ApplicationConfig");
                    dep.setReferencedProperty("defaultLanguage");
                    dep.setReferencedObject(_tempIto);
                    if (rv == null)
                        rv = new ArrayList<DependencyITO>();
                    rv.add(dep);
                }
            }
        }
        
        
       //Get Languages references from ApplicationConfig
        List<ApplicationConfig> _languagesObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        if (_languagesObjectsInApplicationConfig != null) {
            for (ApplicationConfig _tempIto : _languagesObjectsInApplicationConfig) {
                if (_tempIto.getLanguages() != null && _tempIto.getLanguages().contains(val)) {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage("com.renrevia.infraconfig.ito");
                    dep.setClassName("ApplicationConfig");
                    dep.setReferencedProperty("languages");
                    dep.setReferencedObject(_tempIto);
                    if (rv == null)
                        rv = new ArrayList<DependencyITO>();
                    rv.add(dep);
                }
            }
        }
        
            
        return rv;
    }
    
    
   
    
}
