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
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.LanguageConfigKey;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfigKey;
import com.renrevia.infraconfig.ito.controller.ApplicationConfigController;
import com.renrevia.infraconfig.ito.controller.ServiceGroupConfigController;
import com.renrevia.infraconfig.ito.impl.DependencyITOImpl;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.InfraConfigStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Most public methods here are final wrappers: each opens a service event, delegates to a
 * protected underscore method, logs the result and wraps any failure in
 * InfraConfigServiceException. Subclasses change behaviour by overriding the underscore methods,
 * not the wrappers.
 */
@CodeRevision( value = "$Id: $"  )
public class AbstractInfraConfigServiceImpl
    implements InfraConfigService
{

    /**
     * Writes go to the store first and are then mirrored into the container. Single service-group
     * lookups read the container, while the key listings read the store.
     */
    protected InfraConfigStore __store = null;
    protected InfraConfigContainer __container = null;

    /* ********************************************************* *
     * ApplicationConfig object Impl methods                     *
     * ********************************************************* */


    /**
     * Delete an object of type ApplicationConfig for the
     * specified key.
     * @param referenceKey String
     * @return boolean
     * @throws Exception for runtime errors
     */
    protected boolean _deleteApplicationConfig(String referenceKey) throws Exception {

        // References are cleared before the object itself is deleted, so each InstanceConfig is
        // saved without the link before the target leaves the store. The lookup goes through the
        // public getter, so it is logged and wrapped like any other service call.
        ApplicationConfig val = getApplicationConfig(referenceKey);
        _deleteApplicationConfigReferences(val);
        return _deleteApplicationConfigITO(val);
    }

    /**
     * Delete any reference to an ITO of type ApplicationConfig.
     * @param val ApplicationConfig
     * @throws Exception for runtime errors
     */
    protected void _deleteApplicationConfigReferences(ApplicationConfig val) throws Exception {
        List<InstanceConfig> _applicationObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if ( _applicationObjectsInInstanceConfig != null ) {
            for(InstanceConfig _tempIto : _applicationObjectsInInstanceConfig ) {
                // application
                if ( _tempIto.getApplication() != null && _tempIto.getApplication().equals(val) ) {
                    _tempIto.setApplication(null);
                }
                // This save runs for every InstanceConfig, not only those that pointed at val. The
                // cost of a delete grows with the number of instances.
                _saveInstanceConfig(_tempIto);
            }
        }
    }

    /**
     * Delete an object of type ApplicationConfig.
     * @param val ApplicationConfig
     * @return boolean
     * @throws Exception for runtime errors
     */
    protected boolean _deleteApplicationConfigITO(ApplicationConfig val) throws Exception {
        // The container entry is removed whatever the store returns, but only if the store call
        // does not throw. The result reflects the store alone.
        boolean rv = __store.deleteApplicationConfig(val);
        ApplicationConfigController.removeConfigObject(__container, val);
        return rv;
    }

    @Override
    public final List<DependencyITO> getApplicationConfigReferencedFromObjects(ApplicationConfig val) throws InfraConfigServiceException {

        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        // serviceEvent stays null if startServiceMethod throws, so the finally block ends only
        // events that were actually started. The original exception is kept as the cause of the
        // wrapped one.
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getApplicationConfigReferencedFromObjects");

            rv = _getApplicationConfigReferencedFromObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
            
        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getApplicationConfigReferencedFromObjects", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Get a list of any other objects that refer to an object of type ApplicationConfig.
     * @param val ApplicationConfig
     * @return List of objects
     * @throws Exception for runtime errors
     */
    protected List<DependencyITO> _getApplicationConfigReferencedFromObjects(ApplicationConfig val) throws Exception {

    // Returns null, not an empty list, when nothing refers to val. The list is created on the
    // first match.
    List<DependencyITO> rv = null;
        List<InstanceConfig> _applicationObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if ( _applicationObjectsInInstanceConfig != null ) {
            for(InstanceConfig _tempIto : _applicationObjectsInInstanceConfig ) {
                // application
                if ( _tempIto.getApplication() != null && _tempIto.getApplication().equals(val) ) {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage("com.renrevia.infraconfig.ito");
                    dep.setClassName("InstanceConfig");
                    dep.setReferencedProperty("application");
                    dep.setReferencedObject(_tempIto);
                    if ( rv == null ) {
                         rv = new ArrayList<DependencyITO>();
                    }
                    rv.add(dep);
                }
            }
        }
        return rv;
    }

    @Override
    public final List<DependencyITO> getApplicationConfigReferencesToObjects(ApplicationConfig val) throws InfraConfigServiceException {

        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getApplicationConfigReferencesToObjects");

            rv = _getApplicationConfigReferencesToObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
            
        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getApplicationConfigReferencesToObjects", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Get a list of objects referenced by ITO of type ApplicationConfig.
     * @param val ApplicationConfig
     * @return List of objects
     * @throws Exception for runtime errors
     */
    protected List<DependencyITO> _getApplicationConfigReferencesToObjects(ApplicationConfig val) throws Exception {

    // Entries are added in a fixed order: defaultLanguage, then languages, then serviceGroups,
    // then importedServiceGroups. Nothing is deduplicated, so a default language also listed in
    // languages appears twice. For example, a default language, 2 languages and one service-group
    // list of 3 keys give 6 entries. Returns null when there are none.
    List<DependencyITO> rv = null;
        if ( val.getDefaultLanguage() != null ) {
            DependencyITO dep = new DependencyITOImpl();
            dep.setClassPackage("com.renrevia.infraconfig.ito");
            dep.setClassName("LanguageConfigKey");
            dep.setReferencedProperty("defaultLanguage");
            dep.setReferencedObject(val.getDefaultLanguage());
            if ( rv == null ) {
                 rv = new ArrayList<DependencyITO>();
            }
            rv.add(dep);
        }
        if ( val.getLanguages() != null) {
            if ( val.getLanguages().size() > 0 ) {

                for(LanguageConfigKey _tmp : val.getLanguages() ) {
                    DependencyITO dep = new DependencyITOImpl();
                    dep.setClassPackage("com.renrevia.infraconfig.ito");
                    dep.setClassName("LanguageConfigKey");
                    dep.setReferencedProperty("languages");
                    dep.setReferencedObject(_tmp);
                    if ( rv == null ) {
                         rv = new ArrayList<DependencyITO>();
                    }
                    rv.add(dep);
                }
            }
        }
        if ( val.getServiceGroups() != null) {
            Collection<List<ServiceGroupConfigKey>> __mapValues = val.getServiceGroups().values();
            if ( __mapValues != null ) {
                // Every list stored in the map is iterated. A null list value would fail here with
                // a NullPointerException.
                for (List<ServiceGroupConfigKey> list : __mapValues) {
                    for (ServiceGroupConfigKey __valInList : list) {
                        DependencyITO dep = new DependencyITOImpl();
                        dep.setClassPackage("com.renrevia.infraconfig.ito");
                        dep.setClassName("ServiceGroupConfigKey");
                        dep.setReferencedProperty("serviceGroups");
                        dep.setReferencedObject(__valInList);
                        if ( rv == null ) {
                             rv = new ArrayList<DependencyITO>();
                        }
                        rv.add(dep);
                    }
                }
            }
        }
        if ( val.getImportedServiceGroups() != null) {
            Collection<List<ServiceGroupConfigKey>> __mapValues = val.getImportedServiceGroups().values();
            if ( __mapValues != null ) {
                for (List<ServiceGroupConfigKey> list : __mapValues) {
                    for (ServiceGroupConfigKey __valInList : list) {
                        DependencyITO dep = new DependencyITOImpl();
                        dep.setClassPackage("com.renrevia.infraconfig.ito");
                        dep.setClassName("ServiceGroupConfigKey");
                        dep.setReferencedProperty("importedServiceGroups");
                        dep.setReferencedObject(__valInList);
                        if ( rv == null ) {
                             rv = new ArrayList<DependencyITO>();
                        }
                        rv.add(dep);
                    }
                }
            }
        }
        return rv;
    }

    @Override
    public List<String> getAllApplicationConfigRefKeys() throws InfraConfigServiceException {

        List<String> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getAllApplicationConfigRefKeys");

            rv = _getAllApplicationConfigRefKeys();
            ServiceLogEvents.logDebugObjectResult(rv);
            
        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getAllApplicationConfigRefKeys", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }
    /**
     * Reads keys straight from the store, not from the container.
     */
    protected List<String> _getAllApplicationConfigRefKeys() throws Exception {
        return __store.getAllApplicationConfigRefKeys();
    }

    @Override
    public List<ApplicationConfig> getAllApplicationConfigObjects() throws InfraConfigServiceException {

        List<ApplicationConfig> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getAllApplicationConfigObjects");

            rv = _getAllApplicationConfigObjects();
            ServiceLogEvents.logDebugObjectResult(rv);
            
        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getAllApplicationConfigObjects", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }
    /**
     * Returns null when the store has no keys. Otherwise it returns one entry per key, in the
     * store's key order.
     */
    protected List<ApplicationConfig> _getAllApplicationConfigObjects() throws Exception {
    List<ApplicationConfig> rv = null;

        List<String> allKeys = __store.getAllApplicationConfigRefKeys();
        if ( allKeys != null && allKeys.size() > 0 ) {
            rv = new ArrayList<ApplicationConfig>();
            for(String refKey : allKeys ) {
                rv.add(_getApplicationConfig(refKey));
            }
        }
        return rv;
    }


    /* ********************************************************* *
     * ServiceGroupConfig object Impl methods                     *
     * ********************************************************* */


    @Override
    public final ServiceGroupConfig getServiceGroupConfig(String refKey) throws InfraConfigServiceException {
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getServiceGroupConfig");

            rv = _getServiceGroupConfig(refKey);
            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getServiceGroupConfig", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Looks up the container only. An object saved to the store but not yet loaded into the
     * container is not found here.
     */
    protected ServiceGroupConfig _getServiceGroupConfig(String refKey) throws Exception {
        ServiceGroupConfig rv = null;

        rv = ServiceGroupConfigController.getConfigObject(__container, refKey);

        return rv;
    }

    @Override
    public final ServiceGroupConfig getServiceGroupConfigByGuid(String guid) throws InfraConfigServiceException {
        ServiceGroupConfig rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getServiceGroupConfigByGuid");

            rv = _getServiceGroupConfigByGuid(guid);
            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getServiceGroupConfigByGuid", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    protected ServiceGroupConfig _getServiceGroupConfigByGuid(String guid) throws Exception {
        ServiceGroupConfig rv = null;

        rv = ServiceGroupConfigController.getConfigObjectByGuid(__container, guid);

        return rv;
    }


    @Override
    public final boolean reloadServiceGroupConfigByGuids(List<String> guids) throws InfraConfigServiceException {
        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "reloadServiceGroupConfigByGuids");

            rv = _reloadServiceGroupConfigByGuids(guids);
            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "reloadServiceGroupConfigByGuids", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }
        return rv;
    }

    /**
     * Always returns true once the loop finishes. A null list does nothing, and a guid with no
     * object in the container is skipped without error.
     */
    protected boolean _reloadServiceGroupConfigByGuids(List<String> guids) throws Exception {
        boolean rv = false;
        // Walk the guids list; get the ITO; reload the ITO
        if (guids != null) {
            ServiceGroupConfig ito = null;
            for (String nextGuid : guids) {
                ito = ServiceGroupConfigController.getConfigObjectByGuid(__container, nextGuid);
                if ( ito != null) {
                    ServiceGroupConfigController.reloadConfigObject(__container, ito);
                }
            }
        }
        rv = true;
        return rv;
    }


    @Override
    public final void saveServiceGroupConfig(ServiceGroupConfig val) throws InfraConfigServiceException {
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "saveServiceGroupConfig");

            _saveServiceGroupConfig(val);

        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "saveServiceGroupConfig", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

    }

    protected void _saveServiceGroupConfig(ServiceGroupConfig val) throws Exception {
        // A null guid marks a new object. The duplicate check and the creation fields apply only
        // then, so an existing object keeps its guid, dateAdded and createUser.
        if (val.getGuid() == null) { // new object
            if (val.getReferenceKey() != null) {
                // Uniqueness is checked against the container. A new object with a null reference
                // key skips the check entirely.
                ServiceGroupConfig dup = _getServiceGroupConfig(val.getReferenceKey());
                if (dup != null) { // not unique
                    throw new DuplicateConfigObjectException("ServiceGroupConfig object already exists with key identifier = " + val.getReferenceKey());
                }
            }
            val.setGuid(Execution.context().getUUID().toString());
            val.setDateAdded(new Date());
            // Without a user in the execution context, the create and update user fields are left
            // as they are.
            if ( Execution.context().getUser() != null ) {
                val.setCreateUser(Execution.context().getUser().getLoginId());
            }
        }
        // dateModified is set on every save, new or existing.
        val.setDateModified(new Date());
        if ( Execution.context().getUser() != null ) {
            val.setUpdateUser(Execution.context().getUser().getLoginId());
        }

        // The store is written before the container reloads the object. If the store save throws,
        // the container is not touched.
        __store.saveServiceGroupConfig(val);
        ServiceGroupConfigController.reloadConfigObject(__container, val);

    }

    @Override
    public final boolean deleteServiceGroupConfig(String referenceKey) throws InfraConfigServiceException {

        boolean rv = false;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "deleteServiceGroupConfig");

            rv = _deleteServiceGroupConfig(referenceKey);
            ServiceLogEvents.logDebugObjectResult(rv);

        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "deleteServiceGroupConfig", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }

    /**
     * Delete an object of type ServiceGroupConfig for the
     * specified key.
     * @param referenceKey String
     * @return boolean
     * @throws Exception for runtime errors
     */
    protected boolean _deleteServiceGroupConfig(String referenceKey) throws Exception {

        // Same order as the ApplicationConfig delete: detach references first, then delete. The
        // lookup result is passed on as is, including when no object has that key.
        ServiceGroupConfig val = getServiceGroupConfig(referenceKey);
        _deleteServiceGroupConfigReferences(val);
        return _deleteServiceGroupConfigITO(val);
    }

    /**
     * Delete any reference to an ITO of type ServiceGroupConfig.
     * @param val ServiceGroupConfig
     * @throws Exception for runtime errors
     */
    protected void _deleteServiceGroupConfigReferences(ServiceGroupConfig val) throws Exception {
        // Each of the four passes reloads every object and saves every object it walks, changed or
        // not. A delete therefore saves each ApplicationConfig twice and each InstanceConfig
        // twice. With 3 applications and 5 instances that is 16 saves.
        List<ApplicationConfig> _serviceGroupsObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        if ( _serviceGroupsObjectsInApplicationConfig != null ) {
            for(ApplicationConfig _tempIto : _serviceGroupsObjectsInApplicationConfig ) {
                // serviceGroups
                if ( _tempIto.getServiceGroups() != null ) {
                    Collection<List<ServiceGroupConfigKey>> values = _tempIto.getServiceGroups().values();
                    
                    for (List<ServiceGroupConfigKey> list : values) {
                        // The lists are edited in place through the map's values view, so the save
                        // below persists the removal. An entry goes only when the list's equality
                        // check matches it to val. List.remove(Object) drops only the first match,
                        // so a key listed twice in one list keeps one copy.
                        if (list.contains(val)) {
                            list.remove(val);
                        }
                    }
                }
                _saveApplicationConfig(_tempIto);
            }
        }
        // Each pass fetches a fresh list from the store. Edits made by the previous pass are seen
        // only through what was saved.
        List<ApplicationConfig> _importedServiceGroupsObjectsInApplicationConfig = _getAllApplicationConfigObjects();
        if ( _importedServiceGroupsObjectsInApplicationConfig != null ) {
            for(ApplicationConfig _tempIto : _importedServiceGroupsObjectsInApplicationConfig ) {
                // importedServiceGroups
                if ( _tempIto.getImportedServiceGroups() != null ) {
                    Collection<List<ServiceGroupConfigKey>> values = _tempIto.getImportedServiceGroups().values();
                    
                    for (List<ServiceGroupConfigKey> list : values) {
                        if (list.contains(val)) {
                            list.remove(val);
                        }
                    }
                }
                _saveApplicationConfig(_tempIto);
            }
        }
        // Service groups are also removed from instance bootstrap lists, not only from
        // applications.
        List<InstanceConfig> _bootstrapServiceGroupsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if ( _bootstrapServiceGroupsObjectsInInstanceConfig != null ) {
            for(InstanceConfig _tempIto : _bootstrapServiceGroupsObjectsInInstanceConfig ) {
                // bootstrapServiceGroups
                if ( _tempIto.getBootstrapServiceGroups() != null ) {
                    Collection<List<ServiceGroupConfigKey>> values = _tempIto.getBootstrapServiceGroups().values();
                    
                    for (List<ServiceGroupConfigKey> list : values) {
                        if (list.contains(val)) {
                            list.remove(val);
                        }
                    }
                }
                _saveInstanceConfig(_tempIto);
            }
        }
        List<InstanceConfig> _bootstrapImportedServiceGroupsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if ( _bootstrapImportedServiceGroupsObjectsInInstanceConfig != null ) {
            for(InstanceConfig _tempIto : _bootstrapImportedServiceGroupsObjectsInInstanceConfig ) {
                // bootstrapImportedServiceGroups
                if ( _tempIto.getBootstrapImportedServiceGroups() != null ) {
                    Collection<List<ServiceGroupConfigKey>> values = _tempIto.getBootstrapImportedServiceGroups().values();
                    
                    for (List<ServiceGroupConfigKey> list : values) {
                        if (list.contains(val)) {
                            list.remove(val);
                        }
                    }
                }
                _saveInstanceConfig(_tempIto);
            }
        }
    }

    /**
     * Delete an object of type ServiceGroupConfig.
     * @param val ServiceGroupConfig
     * @return boolean
     * @throws Exception for runtime errors
     */
    protected boolean _deleteServiceGroupConfigITO(ServiceGroupConfig val) throws Exception {
        // As with ApplicationConfig, the container removal follows the store delete, and the
        // store's result is returned.
        boolean rv = __store.deleteServiceGroupConfig(val);
        ServiceGroupConfigController.removeConfigObject(__container, val);
        return rv;
    }

    @Override
    public final List<DependencyITO> getServiceGroupConfigReferencedFromObjects(ServiceGroupConfig val) throws InfraConfigServiceException {

        List<DependencyITO> rv = null;
        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;
        try {
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, this.getServiceName(), "getServiceGroupConfigReferencedFromObjects");

            rv = _getServiceGroupConfigReferencedFromObjects(val);
            ServiceLogEvents.logDebugObjectResult(rv);
            
        } catch (Exception ex) {
            throw new InfraConfigServiceException(
                    ServiceLogEvents.recordServiceException(eventManager, this.getServiceName(), "getServiceGroupConfigReferencedFromObjects", ex), ex);
        } finally {
            if ( serviceEvent != null ) {
                ServiceLogEvents.endEvent(eventManager, serviceEvent);
            }
        }

        return rv;
    }

}
