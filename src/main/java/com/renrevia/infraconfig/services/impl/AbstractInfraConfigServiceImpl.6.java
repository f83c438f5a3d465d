package com.renrevia.infraconfig.services.impl;

import com.renrevia.config.util.DuplicateConfigObjectException;
import com.renrevia.event.EventInstance;
import com.renrevia.event.EventManager;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ServiceLogEvents;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.DataBaseConfigkey;
import com.renrevia.infraconfig.ito.DependencyITO;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.controller.DataBaseConfigController;
import com.renrevia.infraconfig.ito.controller.InstanceConfigController;
import com.renrevia.infraconfig.ito.impl.DependencyITOImpl;
import com.renrevia.infraconfig.services.InfraConfigService;
import com.renrevia.infraconfig.services.InfraConfigServiceException;
import com.renrevia.infraconfig.services.InfraConfigStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@CodeRevision("$Id: $")
public class AbstractInfraConfigServiceImpl implements InfraConfigService{
	/**
	 * Both fields start null and must be set before any operation runs, since every hook
	 * dereferences them without a check.
	 */
	protected InfraConfigStore               __store = null;
	protected InfraConfigContainer           __container = null;
	
    /**
     * Removes every map entry whose value equals val from each InstanceConfig's
     * dataBaseConnections. Every InstanceConfig in the list is saved, including ones that never
     * referenced val, so each one gets new modified stamps and is reloaded into the container.
     */
    protected void _deleteDataBaseConfigReferences(DataBaseConfig val) throws Exception {
        List<InstanceConfig> _dataBaseConnectionsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if (_dataBaseConnectionsObjectsInInstanceConfig != null){
            InstanceConfig _tempIto;
            for (int i=0, il=_dataBaseConnectionsObjectsInInstanceConfig.size(); i<il; i++){
                _tempIto = (InstanceConfig) _dataBaseConnectionsObjectsInInstanceConfig.get(i);

                if (_tempIto.getDataBaseConnections() != null && _tempIto.getDataBaseConnections().containsValue(val)) {

                    // iterate over a copy of the keys so entries can be removed from the map
                    Set<String> __keySet = new HashSet<String>(_tempIto.getDataBaseConnections().keySet());
                    Iterator<String> keyIterator = __keySet.iterator();
                    while (keyIterator.hasNext()) {

                        String __key = keyIterator.next();
                        DataBaseConfigkey __mapValue = _tempIto.getDataBaseConnections().get(__key);
                        // equals is called on the stored value, not on val, so map values are
                        // expected to be non-null.
                        if (__mapValue.equals(val)) {
                            _tempIto.getDataBaseConnections().remove(__key);
                        }
                    }
                }
                // save _tempIto to persist
                // the deletion
                _saveInstanceConfig(_tempIto);
            }
        }
    }

	/**
	 * The store delete runs first; if it throws, the container still holds the object. The
	 * container entry is removed whatever the store returns, and that return value is passed back.
	 */
	protected boolean _deleteDataBaseConfigITO(DataBaseConfig val) throws Exception {
  	  boolean rv = __store.deleteDataBaseConfig(val);
  	  DataBaseConfigController.removeConfigObject(__container, val);
  	  return rv;
    }

    /**
     * Yields one DependencyITO per matching map key, so an InstanceConfig that maps two keys to
     * val appears twice. Returns null rather than an empty list when nothing refers to val or no
     * InstanceConfig exists.
     */
    protected List<DependencyITO> _getDataBaseConfigReferencedFromObjects(DataBaseConfig val) throws Exception {
        List<DependencyITO> rv = null;
        List<InstanceConfig> _dataBaseConnectionsObjectsInInstanceConfig = _getAllInstanceConfigObjects();
        if (_dataBaseConnectionsObjectsInInstanceConfig != null){
            InstanceConfig _tempIto;
            for (int i=0, il=_dataBaseConnectionsObjectsInInstanceConfig.size(); i<il; i++){
                _tempIto = (InstanceConfig) _dataBaseConnectionsObjectsInInstanceConfig.get(i);

                if (_tempIto.getDataBaseConnections() != null && _tempIto.getDataBaseConnections() != null && _tempIto.getDataBaseConnections().containsValue(val)){

                    // The live key set is iterated here without a copy, which works only because
                    // this loop never modifies the map.
                    Set<String> __keySet = _tempIto.getDataBaseConnections().keySet();
                    Iterator<String> keyIterator = __keySet.iterator();
                    while (keyIterator.hasNext()) {

                        String __key = keyIterator.next();
                        DataBaseConfigkey __mapValue =  _tempIto.getDataBaseConnections().get(__key);
                        if (__mapValue.equals(val)){
                            DependencyITO dep = new DependencyITOImpl();
                            dep.setClassPackage("com.renrevia.infraconfig.ito");
                            dep.setClassName("InstanceConfig");
                            dep.setReferencedProperty("dataBaseConnections");
                            dep.setReferencedObject(_tempIto);
                            if (rv == null) rv =new ArrayList<DependencyITO>();
                            rv.add(dep);
                        }
                    }
                }
            }
        }
        return rv;
    }

    /**
	 * No outgoing references are tracked for this type; always returns null.
	 */
	protected List<DependencyITO> _getDataBaseConfigReferencesToObjects(DataBaseConfig val) throws Exception {
		List<DependencyITO> rv = null;
	
		return rv;
	}
	
	protected List<String> _getAllDataBaseConfigRefKeys() throws Exception {
	  return __store.getAllDataBaseConfigRefKeys();
	}

    /**
     * Returns null, not an empty list, when the store has no keys. Otherwise the list follows the
     * store's key order, with one lookup per key.
     */
    protected List<DataBaseConfig> _getAllDataBaseConfigObjects() throws Exception {
        List<DataBaseConfig> rv = null;
        List<String> allKeys = __store.getAllDataBaseConfigRefKeys();

        if (allKeys != null && allKeys.size() > 0) {
            rv = new ArrayList<DataBaseConfig>();
            for (String refKey: allKeys) {
                rv.add(_getDataBaseConfig(refKey));
            }
        }
        return rv;
    }
	
	protected InstanceConfig _getInstanceConfig(String refKey) throws Exception {
		InstanceConfig rv = null;
    	rv = InstanceConfigController.getConfigObject(__container,refKey);
		return rv;
	}
	
	protected InstanceConfig _getInstanceConfigByGuid(String guid) throws Exception {
		InstanceConfig rv = null;
    	rv = InstanceConfigController.getConfigObjectByGuid(__container,guid);
		return rv;
	}
	
	/**
	 * Returns true whenever no exception occurs, including for a null list. Guids not found in the
	 * container are skipped silently.
	 */
	protected boolean _reloadInstanceConfigByGuids(List<String> guids) throws Exception {
		boolean rv = false;
		
		if(guids!=null){
			for(String nextGuid : guids){
    			InstanceConfig ito = InstanceConfigController.getConfigObjectByGuid(__container,nextGuid);
    			if(ito!=null) InstanceConfigController.reloadConfigObject(__container,ito);
    		}
		}
		
		rv = true;
		
		return rv;
	}
	
	/**
	 * A null guid marks a new object. The duplicate-key check runs only then, so changing the
	 * reference key of an existing object is not checked here.
	 */
	protected void _saveInstanceConfig(InstanceConfig val) throws Exception {
		// check to see if the configuration object already
		// exists if the guid is null (treat as a new object
		// being created).
		if(val.getGuid()==null){
			// if a reference key is set, make sure no other
			// object already uses it.
			if(val.getReferenceKey()!=null){
				InstanceConfig dup = _getInstanceConfig(val.getReferenceKey());
				if(dup!=null){
					// object already exists
					throw new DuplicateConfigObjectException("InstanceConfig object already exists with key identifier = " + val.getReferenceKey());
				}
			}
			
			// The guid is assigned only after the duplicate check, so a rejected object keeps a
			// null guid and can be resubmitted as new.
			val.setGuid(Execution.context().getUUID().toString());
			val.setDateAdded(new Date());
			// With no user in the execution context, createUser is left as it was; the same holds
			// for updateUser below.
			if(Execution.context().getUser()!=null) val.setCreateUser(Execution.context().getUser().getLoginId());
		}
		
    	// update the last modified stamps on the object
    	val.setDateModified(new Date());
    	if(Execution.context().getUser()!=null) val.setUpdateUser(Execution.context().getUser().getLoginId());

		// Stamps are set before this call so they are persisted. The container is reloaded only
		// after the store write succeeds.
		__store.saveInstanceConfig(val);
        // update the container with a refreshed copy
    	InstanceConfigController.reloadConfigObject(__container, val);
	}
	
	/**
	 * Uses the public getInstanceConfig, so the lookup is logged as its own nested service event
	 * and its failures arrive wrapped in InfraConfigServiceException. References are cleared
	 * before the object itself is deleted.
	 */
	protected boolean _deleteInstanceConfig(String referenceKey) throws Exception {
		InstanceConfig val = getInstanceConfig(referenceKey);
		_deleteInstanceConfigReferences(val);
	  return _deleteInstanceConfigITO(val);
	}
	
	/**
	 * InstanceConfig has no references to clear.
	 */
	protected void _deleteInstanceConfigReferences(InstanceConfig val) throws Exception {
	
	}

	protected boolean _deleteInstanceConfigITO(InstanceConfig val) throws Exception {
  	  boolean rv = __store.deleteInstanceConfig(val);
  	  InstanceConfigController.removeConfigObject(__container, val);
  	  return rv;
    }

	/**
	 * No incoming references are tracked for this type; always returns null.
	 */
	protected List<DependencyITO> _getInstanceConfigReferencedFromObjects(InstanceConfig val) throws Exception {
		List<DependencyITO> rv = null;
	
		return rv;
	}
    
    /**
     * Pattern shared by the public wrappers: open a service event, delegate to the hook, log the
     * result at debug level, record and wrap any Exception, and always end the event if it was
     * started.
     */
    public final List<DependencyITO> getDataBaseConfigReferencedFromObjects(DataBaseConfig val) throws InfraConfigServiceException{
    	List<DependencyITO> rv = null;
    	
    	EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getDataBaseConfigReferencedFromObjects");
		
				rv = _getDataBaseConfigReferencedFromObjects(val);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getDataBaseConfigReferencedFromObjects", ex), ex);
		}
		finally{
			// If startServiceMethod itself throws, serviceEvent stays null, so there is no event
			// to end; the failure is still recorded and wrapped.
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
    	
    	return rv;
    }

    public final List<DependencyITO> getDataBaseConfigReferencesToObjects(DataBaseConfig val) throws InfraConfigServiceException{
    	List<DependencyITO> rv = null;
    	
    	EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getDataBaseConfigReferencesToObjects");
			
				rv = _getDataBaseConfigReferencesToObjects(val);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getDataBaseConfigReferencesToObjects", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
    	
    	return rv;
    }

    /**
     * Unlike most wrappers this one is not final, so subclasses may replace it along with its
     * logging.
     */
    public List<String> getAllDataBaseConfigRefKeys() throws InfraConfigServiceException{
	  List<String> rv = null;
	
	  EventManager eventManager = Execution.context().eventManager();    		
      EventInstance serviceEvent = null;
  
      try{
          serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllDataBaseConfigRefKeys");
	
          rv = _getAllDataBaseConfigRefKeys();
          
          ServiceLogEvents.logDebugObjectResult(rv);
      }
      catch(Exception ex){
          throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllDataBaseConfigRefKeys", ex), ex);
      }
      finally{
          if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
      }
	
		return rv;
    }

    /**
     * Not final, like getAllDataBaseConfigRefKeys, so subclasses may replace it.
     */
    public List<DataBaseConfig> getAllDataBaseConfigObjects() throws InfraConfigServiceException{
        List<DataBaseConfig> rv = null;

        EventManager eventManager = Execution.context().eventManager();
        EventInstance serviceEvent = null;

        try{
            serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getAllDataBaseConfigObjects");

            rv = _getAllDataBaseConfigObjects();

            ServiceLogEvents.logDebugObjectResult(rv);
        }
        catch(Exception ex){
            throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getAllDataBaseConfigObjects", ex), ex);
        }
        finally{
            if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
        }

        return rv;
    }

    public final InstanceConfig getInstanceConfig(String refKey) throws InfraConfigServiceException{
		InstanceConfig rv = null;
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfig");
		
				rv = _getInstanceConfig(refKey);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfig", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}
    
    public final InstanceConfig getInstanceConfigByGuid(String guid) throws InfraConfigServiceException{
		InstanceConfig rv = null;
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigByGuid");
		
				rv = _getInstanceConfigByGuid(guid);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigByGuid", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

	public final boolean reloadInstanceConfigByGuids(List<String> guids) throws InfraConfigServiceException{
		boolean rv = false;
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "reloadInstanceConfigByGuids");
		
				rv = _reloadInstanceConfigByGuids(guids);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "reloadInstanceConfigByGuids", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

    /**
     * No result is logged because the save returns nothing. The caller's object is updated in
     * place with its guid and stamps.
     */
    public final void saveInstanceConfig(InstanceConfig val) throws InfraConfigServiceException{
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "saveInstanceConfig");
		
				_saveInstanceConfig(val);
				
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "saveInstanceConfig", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
	}

    public final boolean deleteInstanceConfig(String referenceKey) throws InfraConfigServiceException{
		boolean rv = false;
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteInstanceConfig");

				rv = _deleteInstanceConfig(referenceKey);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteInstanceConfig", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}

   public final List<DependencyITO> getInstanceConfigReferencedFromObjects(InstanceConfig val) throws InfraConfigServiceException{
    	List<DependencyITO> rv = null;

    	EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigReferencedFromObjects");

				rv = _getInstanceConfigReferencedFromObjects(val);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigReferencedFromObjects", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

    	return rv;
    }

    public final List<DependencyITO> getInstanceConfigReferencesToObjects(InstanceConfig val) throws InfraConfigServiceException{
    	List<DependencyITO> rv = null;

    	EventManager eventManager = Execution.context().eventManager();
		EventInstance serviceEvent = null;

		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "getInstanceConfigReferencesToObjects");

				rv = _getInstanceConfigReferencesToObjects(val);

			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "getInstanceConfigReferencesToObjects", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}

    	return rv;
    }

    /**
     * Same rules as _saveInstanceConfig: a null guid marks a new object, the duplicate-key check
     * and creation stamps apply only then, and the container is reloaded after the store write.
     */
    protected void _saveDataBaseConfig(DataBaseConfig val) throws Exception {
		// check to see if the configuration object already
		// exists if the guid is null (treat as a new object
		// being created).
		if(val.getGuid()==null){
			// if a reference key is set, make sure no other
			// object already uses it.
			if(val.getReferenceKey()!=null){
				DataBaseConfig dup = _getDataBaseConfig(val.getReferenceKey());
				if(dup!=null){
					// object already exists
					throw new DuplicateConfigObjectException("DataBaseConfig object already exists with key identifier = " + val.getReferenceKey());
				}
			}
			
			val.setGuid(Execution.context().getUUID().toString());
			val.setDateAdded(new Date());
			if(Execution.context().getUser()!=null) val.setCreateUser(Execution.context().getUser().getLoginId());
		}
		
    	// update the last modified stamps on the object
    	val.setDateModified(new Date());
    	if(Execution.context().getUser()!=null) val.setUpdateUser(Execution.context().getUser().getLoginId());


		__store.saveDataBaseConfig(val);
		// update the container with a refreshed copy
	  DataBaseConfigController.reloadConfigObject(__container, val);

	}

    public final boolean deleteDataBaseConfig(String referenceKey) throws InfraConfigServiceException{
		boolean rv = false;
		
		EventManager eventManager = Execution.context().eventManager();    		
		EventInstance serviceEvent = null;
		
		try{
			serviceEvent = ServiceLogEvents.startServiceMethod(eventManager, getServiceName(), "deleteDataBaseConfig");
		
				rv = _deleteDataBaseConfig(referenceKey);
				
			ServiceLogEvents.logDebugObjectResult(rv);
		}
		catch(Exception ex){
			throw new InfraConfigServiceException(ServiceLogEvents.recordServiceException(eventManager, getServiceName(), "deleteDataBaseConfig", ex), ex);
		}
		finally{
			if(serviceEvent!=null) ServiceLogEvents.endEvent(eventManager, serviceEvent);
		}
		
		return rv;
	}
    /**
     * Each referencing InstanceConfig is saved without val before val is removed from the store,
     * so if the delete then fails, those references are already gone. Uses the public
     * getDataBaseConfig, so the lookup is logged as its own nested service event.
     */
    protected boolean _deleteDataBaseConfig(String referenceKey) throws Exception {
		DataBaseConfig val = getDataBaseConfig(referenceKey);
		_deleteDataBaseConfigReferences(val);
	  return _deleteDataBaseConfigITO(val);
	}
}
