/*
 * Caches eleven kinds of configuration objects read from an InfraConfigStore, and makes each one
 * reachable both by the ref key it was stored under and by its own GUID. Each kind has a pair of
 * HashMaps, one keyed by ref key and one keyed by GUID, and the add and remove methods update both
 * maps so the pair stays in step. A key lookup that misses goes to the store when lazyLoad is set
 * and caches the result, while a GUID lookup reads memory only. The constructor calls
 * loadGuidMaps, which walks every ref key the store lists and loads each one through the key
 * getters, so GUID lookups can find objects nobody has yet asked for by key.
 */
package com.renrevia.infraconfig.container;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ApplicationConfig;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.DataBaseConfig;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.InstanceRoleConfig;
import com.renrevia.infraconfig.ito.LanguageConfig;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.ServiceGroupConfig;
import com.renrevia.infraconfig.ito.TransportConfig;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.services.InfraConfigStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * No method here synchronizes on anything, and all state lives in plain HashMaps shared by every
 * caller.
 */
@CodeRevision("$Id: $")
public class InfraConfigContainer {

	/**
	 * Read only by loadGuidMaps and the key getters, and nothing here writes to it. With a null
	 * store, the constructor fails with a RuntimeException that wraps the NullPointerException
	 * from loadGuidMaps.
	 */
	private InfraConfigStore store = null;
    /**
     * When false, the key getters never contact the store, so only objects passed to the add
     * methods can be returned. The constructor always overwrites this initial value.
     */
    private boolean lazyLoad = true;

    /**
     * Invariant kept by add and remove: each value here also sits in instancesGuidMap under its
     * own GUID, as long as no two keys hold objects with equal GUIDs.
     */
    private Map<String,InstanceConfig> instances = new HashMap<String,InstanceConfig>();
    /**
     * Read only by getInstanceConfigByGuid. If two keys hold objects with equal GUIDs, the later
     * add wins here, and removing either key drops the entry for both.
     */
    private Map<String,InstanceConfig> instancesGuidMap = new HashMap<String,InstanceConfig>();

    /**
     * The remaining ten pairs follow the same layout and the same invariant as the instance pair,
     * with one pair per config kind.
     */
    private Map<String,TransportConfig> transports = new HashMap<String,TransportConfig>();
    private Map<String,TransportConfig> transportsGuidMap = new HashMap<String,TransportConfig>();

    private Map<String,InstanceRoleConfig> instanceRoles = new HashMap<String,InstanceRoleConfig>();
    private Map<String,InstanceRoleConfig> instanceRolesGuidMap = new HashMap<String,InstanceRoleConfig>();

    private Map<String,ServiceConfig> services = new HashMap<String,ServiceConfig>();
    private Map<String,ServiceConfig> servicesGuidMap = new HashMap<String,ServiceConfig>();

    private Map<String,ServiceGroupConfig> serviceGroups = new HashMap<String,ServiceGroupConfig>();
    private Map<String,ServiceGroupConfig> serviceGroupsGuidMap = new HashMap<String,ServiceGroupConfig>();

    private Map<String,ApplicationConfig> applications = new HashMap<String,ApplicationConfig>();
    private Map<String,ApplicationConfig> applicationsGuidMap = new HashMap<String,ApplicationConfig>();

    private Map<String,LanguageConfig> languages = new HashMap<String,LanguageConfig>();
    private Map<String,LanguageConfig> languagesGuidMap = new HashMap<String,LanguageConfig>();

    private Map<String,ClientLibraryConfig> clientLibraries = new HashMap<String,ClientLibraryConfig>();
    private Map<String,ClientLibraryConfig> clientLibrariesGuidMap = new HashMap<String,ClientLibraryConfig>();

    private Map<String,UIModuleConfig> uiModules = new HashMap<String,UIModuleConfig>();
    private Map<String,UIModuleConfig> uiModulesGuidMap = new HashMap<String,UIModuleConfig>();

    private Map<String,UISkinConfig> uiSkins = new HashMap<String,UISkinConfig>();
    private Map<String,UISkinConfig> uiSkinsGuidMap = new HashMap<String,UISkinConfig>();

    private Map<String,DataBaseConfig> dataBaseConfigs = new HashMap<String, DataBaseConfig>();
    private Map<String,DataBaseConfig> dataBaseConfigsGuidMap = new HashMap<String, DataBaseConfig>();

    
    /**
     * Both fields must be set before loadGuidMaps runs, because it goes through the key getters,
     * which read store and lazyLoad. Any store failure during that load makes construction itself
     * throw.
     */
    public InfraConfigContainer(InfraConfigStore store, boolean lazyLoad){
    	this.store = store;
    	this.lazyLoad = lazyLoad;
    	loadGuidMaps();
    }
    
    /**
     * Fills the GUID maps by loading every config whose ref key the store
     * lists, so all objects end up held in memory.
     */
    public void loadGuidMaps(){
    	// With lazyLoad false, the key maps start empty and the getters skip the store. Each loop
    	// then fetches its ref key list but adds nothing, and the GUID maps stay empty until the
    	// add methods are called. An exception stops the whole load, and kinds already processed
    	// keep their entries.
    	try {
			List<String> instancesRefKeys = store.getAllInstanceConfigRefKeys();
	    	// A null list is treated as no configs of that kind, the same as an empty list.
	    	if (instancesRefKeys!=null){
		    	Iterator<String> itr = instancesRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						// On a miss with lazyLoad true, the getter fetches from the store and
						// registers the result through addInstanceConfig, which fills both maps. A
						// ref key the store lists but then returns null for is skipped.
						InstanceConfig ito = getInstanceConfig(refKey);
						// Keys already cached, for example on a second call to this public method,
						// return the cached object, so repeating the load does not refresh objects
						// that changed in the store.
						if (ito!=null) instancesGuidMap.put(ito.getGuid(), ito);
					}
	    	}
	    	// The other kinds repeat this pattern in a fixed order, and that order decides how far
	    	// loading gets before an exception aborts it.
	    	List<String> transportsRefKeys = store.getAllTransportConfigRefKeys();
	    	if (transportsRefKeys!=null){
		    	Iterator<String> itr = transportsRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						TransportConfig ito = getTransportConfig(refKey);
						if (ito!=null) transportsGuidMap.put(ito.getGuid(), ito);
					}
	    	}
	    	List<String> instanceRolesRefKeys = store.getAllInstanceRoleConfigRefKeys();
	    	if (instanceRolesRefKeys!=null){
		    	Iterator<String> itr = instanceRolesRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						InstanceRoleConfig ito = getInstanceRoleConfig(refKey);
						if (ito!=null) instanceRolesGuidMap.put(ito.getGuid(), ito);
					}
	    	}
	    	List<String> servicesRefKeys = store.getAllServiceConfigRefKeys();
	    	if (servicesRefKeys!=null){
		    	Iterator<String> itr = servicesRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						ServiceConfig ito = getServiceConfig(refKey);
						if (ito!=null) servicesGuidMap.put(ito.getGuid(), ito);
					}
	    	}
	    	List<String> serviceGroupsRefKeys = store.getAllServiceGroupConfigRefKeys();
	    	if (serviceGroupsRefKeys!=null){
		    	Iterator<String> itr = serviceGroupsRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						ServiceGroupConfig ito = getServiceGroupConfig(refKey);
						if (ito!=null) serviceGroupsGuidMap.put(ito.getGuid(), ito);
					}
	    	}
	    	List<String> applicationsRefKeys = store.getAllApplicationConfigRefKeys();
	    	if (applicationsRefKeys!=null){
		    	Iterator<String> itr = applicationsRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						ApplicationConfig ito = getApplicationConfig(refKey);
						if (ito!=null) applicationsGuidMap.put(ito.getGuid(), ito);
					}
	    	}
	    	List<String> languagesRefKeys = store.getAllLanguageConfigRefKeys();
	    	if (languagesRefKeys!=null){
		    	Iterator<String> itr = languagesRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						LanguageConfig ito = getLanguageConfig(refKey);
						if (ito!=null) languagesGuidMap.put(ito.getGuid(), ito);
					}
	    	}
	    	List<String> clientLibrariesRefKeys = store.getAllClientLibraryConfigRefKeys();
	    	if (clientLibrariesRefKeys!=null){
		    	Iterator<String> itr = clientLibrariesRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						ClientLibraryConfig ito = getClientLibraryConfig(refKey);
						if (ito!=null) clientLibrariesGuidMap.put(ito.getGuid(), ito);
					}
	    	}
	    	List<String> uiModulesRefKeys = store.getAllUIModuleConfigRefKeys();
	    	if (uiModulesRefKeys!=null){
		    	Iterator<String> itr = uiModulesRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						UIModuleConfig ito = getUIModuleConfig(refKey);
						if (ito!=null) uiModulesGuidMap.put(ito.getGuid(), ito);
					}
	    	}
	    	List<String> uiSkinsRefKeys = store.getAllUISkinConfigRefKeys();
	    	if (uiSkinsRefKeys!=null){
		    	Iterator<String> itr = uiSkinsRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						UISkinConfig ito = getUISkinConfig(refKey);
						if (ito!=null) uiSkinsGuidMap.put(ito.getGuid(), ito);
					}
	    	}
	    	// Database configs come last, so a store failure in any earlier kind leaves them
	    	// unloaded.
	    	List<String> dataBaseConfigsRefKeys = store.getAllDataBaseConfigRefKeys();
	    	if (dataBaseConfigsRefKeys!=null){
		    	Iterator<String> itr = dataBaseConfigsRefKeys.iterator();
					while (itr.hasNext()) {
						String refKey = itr.next();
						DataBaseConfig ito = getDataBaseConfig(refKey);
						if (ito!=null) dataBaseConfigsGuidMap.put(ito.getGuid(), ito);
					}
	    	}
		} catch (Exception e) {
			// Checked and unchecked exceptions alike are rethrown unchecked with the original as
			// the cause.
			throw new RuntimeException(e);
		}
    }
    
    /**
     * Replaces whatever the key held and moves the GUID index with it. Adding A with GUID g1 under
     * key k, then B with GUID g2 under k, leaves k mapped to B and g2 mapped to B, with g1
     * removed. A null value is written to the key map first and then throws NullPointerException
     * at getGuid.
     */
    public void addInstanceConfig(String key, InstanceConfig value){
    	InstanceConfig old = instances.put(key, value);
    	if (old!=null){
    		// This removal runs before the put below so that when A and B share a GUID, the entry
    		// ends up pointing at B instead of being deleted.
    		instancesGuidMap.remove(old.getGuid());
    	}
    	instancesGuidMap.put(value.getGuid(), value);
    }
    
    /**
     * Drops only the cached object and leaves the store untouched, so with lazyLoad on, the next
     * getInstanceConfig for this key loads it again. An unknown key changes nothing.
     */
    public void removeInstanceConfig(String key){
    	InstanceConfig ito = instances.get(key);
    	if (ito!=null){
    		// Removes by the cached object's own GUID, so another key whose object has the same
    		// GUID also loses its GUID entry.
    		instancesGuidMap.remove(ito.getGuid());
    	}
    	instances.remove(key);
    }
    
    /**
     * Returns the cached object. On a miss with lazyLoad on, it asks the store and caches a
     * non-null result under the given key. A null from the store is not cached, so every later
     * call for that key goes back to the store.
     */
    public InstanceConfig getInstanceConfig(String key){
    	InstanceConfig ito = instances.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getInstanceConfig(key);
	    		if (ito!=null){
		    		// Going through add keeps the GUID map in step, so the loaded object also
		    		// becomes reachable through getInstanceConfigByGuid.
		    		addInstanceConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    
    /**
     * Never calls the store, so it finds only objects that were added, loaded by loadGuidMaps, or
     * fetched earlier by key.
     */
    public InstanceConfig getInstanceConfigByGuid(String guid){
    	return(instancesGuidMap.get(guid));
    }

    
    /**
     * Adding the same object again under its current key removes its GUID and then puts it back,
     * leaving both maps as they were.
     */
    public void addTransportConfig(String key, TransportConfig value){
    	TransportConfig old = transports.put(key, value);
    	if (old!=null){
    		transportsGuidMap.remove(old.getGuid());
    	}
    	transportsGuidMap.put(value.getGuid(), value);
    }

    public void removeTransportConfig(String key){
    	TransportConfig ito = transports.get(key);
    	if (ito!=null){
    		transportsGuidMap.remove(ito.getGuid());
    	}
    	transports.remove(key);
    }
    
    /**
     * On a miss with lazyLoad off, this returns null without asking the store, even when the store
     * holds that transport.
     */
    public TransportConfig getTransportConfig(String key){
    	TransportConfig ito = transports.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getTransportConfig(key);
	    		if (ito!=null){
		    		addTransportConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    
    /**
     * Returns null for the GUID of any transport not yet brought into memory.
     */
    public TransportConfig getTransportConfigByGuid(String guid){
    	return(transportsGuidMap.get(guid));
    }

    
    public void addInstanceRoleConfig(String key, InstanceRoleConfig value){
    	InstanceRoleConfig old = instanceRoles.put(key, value);
    	if (old!=null){
    		instanceRolesGuidMap.remove(old.getGuid());
    	}
    	instanceRolesGuidMap.put(value.getGuid(), value);
    }

    public void removeInstanceRoleConfig(String key){
    	InstanceRoleConfig ito = instanceRoles.get(key);
    	if (ito!=null){
    		instanceRolesGuidMap.remove(ito.getGuid());
    	}
    	instanceRoles.remove(key);
    }
    
    /**
     * loadGuidMaps calls this for every role ref key, so the caching done here is what fills
     * instanceRolesGuidMap at startup.
     */
    public InstanceRoleConfig getInstanceRoleConfig(String key){
    	InstanceRoleConfig ito = instanceRoles.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getInstanceRoleConfig(key);
	    		if (ito!=null){
		    		addInstanceRoleConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    
    public InstanceRoleConfig getInstanceRoleConfigByGuid(String guid){
    	return(instanceRolesGuidMap.get(guid));
    }


    
    /**
     * Changes made through add and remove stay in this container, and nothing here writes service
     * configs back to the store.
     */
    public void addServiceConfig(String key, ServiceConfig value){
    	ServiceConfig old = services.put(key, value);
    	if (old!=null){
    		servicesGuidMap.remove(old.getGuid());
    	}
    	servicesGuidMap.put(value.getGuid(), value);
    }

    /**
     * Removing a key that was never cached changes neither map, even if the store holds that
     * service.
     */
    public void removeServiceConfig(String key){
    	ServiceConfig ito = services.get(key);
    	if (ito!=null){
    		servicesGuidMap.remove(ito.getGuid());
    	}
    	services.remove(key);
    }
    
    /**
     * Two keys for which the store returns objects with equal GUIDs both stay cached by key, but
     * servicesGuidMap points only at the one loaded last.
     */
    public ServiceConfig getServiceConfig(String key){
    	ServiceConfig ito = services.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getServiceConfig(key);
	    		if (ito!=null){
		    		addServiceConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    
    public ServiceConfig getServiceConfigByGuid(String guid){
    	return(servicesGuidMap.get(guid));
    }


    /**
     * Adding one object under two keys indexes it once by GUID. Removing either key then drops
     * that GUID entry while the other key still maps to the object.
     */
    public void addServiceGroupConfig(String key, ServiceGroupConfig value){
    	ServiceGroupConfig old = serviceGroups.put(key, value);
    	if (old!=null){
    		serviceGroupsGuidMap.remove(old.getGuid());
    	}
    	serviceGroupsGuidMap.put(value.getGuid(), value);
    }

    public void removeServiceGroupConfig(String key){
    	ServiceGroupConfig ito = serviceGroups.get(key);
    	if (ito!=null){
    		serviceGroupsGuidMap.remove(ito.getGuid());
    	}
    	serviceGroups.remove(key);
    }
    
    /**
     * A store exception on a miss is rethrown unchecked and leaves both group maps as they were.
     */
    public ServiceGroupConfig getServiceGroupConfig(String key){
    	ServiceGroupConfig ito = serviceGroups.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getServiceGroupConfig(key);
	    		if (ito!=null){
		    		addServiceGroupConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    
    public ServiceGroupConfig getServiceGroupConfigByGuid(String guid){
    	return(serviceGroupsGuidMap.get(guid));
    }

    /**
     * Keeps applications and applicationsGuidMap in step the same way as the instance pair.
     */
    public void addApplicationConfig(String key, ApplicationConfig value){
    	ApplicationConfig old = applications.put(key, value);
    	if (old!=null){
    		applicationsGuidMap.remove(old.getGuid());
    	}
    	applicationsGuidMap.put(value.getGuid(), value);
    }
    public void removeApplicationConfig(String key){
    	ApplicationConfig ito = applications.get(key);
    	if (ito!=null){
    		applicationsGuidMap.remove(ito.getGuid());
    	}
    	applications.remove(key);
    }
    
    /**
     * A miss caches the result under the key the caller passed, and that key is what a later
     * removeApplicationConfig must use.
     */
    public ApplicationConfig getApplicationConfig(String key){
    	ApplicationConfig ito = applications.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getApplicationConfig(key);
	    		if (ito!=null){
		    		addApplicationConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    public ApplicationConfig getApplicationConfigByGuid(String guid){
    	return(applicationsGuidMap.get(guid));
    }

    
    /**
     * The language pair follows the same add rules, including the removal of the old GUID before
     * the put.
     */
    public void addLanguageConfig(String key, LanguageConfig value){
    	LanguageConfig old = languages.put(key, value);
    	if (old!=null){
    		languagesGuidMap.remove(old.getGuid());
    	}
    	languagesGuidMap.put(value.getGuid(), value);
    }

    public void removeLanguageConfig(String key){
    	LanguageConfig ito = languages.get(key);
    	if (ito!=null){
    		languagesGuidMap.remove(ito.getGuid());
    	}
    	languages.remove(key);
    }
    /**
     * When the store returns null, nothing is cached, and languagesGuidMap is unchanged.
     */
    public LanguageConfig getLanguageConfig(String key){
    	LanguageConfig ito = languages.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getLanguageConfig(key);
	    		if (ito!=null){
		    		addLanguageConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    
    public LanguageConfig getLanguageConfigByGuid(String guid){
    	return(languagesGuidMap.get(guid));
    }


    /**
     * Replacing a client library under an existing key also drops the old object's GUID entry, so
     * the old object can no longer be found by GUID.
     */
    public void addClientLibraryConfig(String key, ClientLibraryConfig value){
    	ClientLibraryConfig old = clientLibraries.put(key, value);
    	if (old!=null){
    		clientLibrariesGuidMap.remove(old.getGuid());
    	}
    	clientLibrariesGuidMap.put(value.getGuid(), value);
    }

    public void removeClientLibraryConfig(String key){
    	ClientLibraryConfig ito = clientLibraries.get(key);
    	if (ito!=null){
    		clientLibrariesGuidMap.remove(ito.getGuid());
    	}
    	clientLibraries.remove(key);
    }
    /**
     * Cached entries win over the store, so a client library changed in the store after loading is
     * returned in its old form.
     */
    public ClientLibraryConfig getClientLibraryConfig(String key){
    	ClientLibraryConfig ito = clientLibraries.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getClientLibraryConfig(key);
	    		if (ito!=null){
		    		addClientLibraryConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    public ClientLibraryConfig getClientLibraryConfigByGuid(String guid){
    	return(clientLibrariesGuidMap.get(guid));
    }


    /**
     * A null value leaves the key mapped to null before getGuid throws, so a later
     * getUIModuleConfig for that key goes to the store again when lazyLoad is on.
     */
    public void addUIModuleConfig(String key, UIModuleConfig value){
    	UIModuleConfig old = uiModules.put(key, value);
    	if (old!=null){
    		uiModulesGuidMap.remove(old.getGuid());
    	}
    	uiModulesGuidMap.put(value.getGuid(), value);
    }

    public void removeUIModuleConfig(String key){
    	UIModuleConfig ito = uiModules.get(key);
    	if (ito!=null){
    		uiModulesGuidMap.remove(ito.getGuid());
    	}
    	uiModules.remove(key);
    }
    /**
     * Works like the other key getters: memory first, then the store only when lazyLoad is set.
     */
    public UIModuleConfig getUIModuleConfig(String key){
    	UIModuleConfig ito = uiModules.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getUIModuleConfig(key);
	    		if (ito!=null){
		    		addUIModuleConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    public UIModuleConfig getUIModuleConfigByGuid(String guid){
    	return(uiModulesGuidMap.get(guid));
    }

    /**
     * The old skin's GUID is removed before the new one is written, so a replacement that keeps
     * the same GUID stays indexed.
     */
    public void addUISkinConfig(String key, UISkinConfig value){
    	UISkinConfig old = uiSkins.put(key, value);
    	if (old!=null){
    		uiSkinsGuidMap.remove(old.getGuid());
    	}
    	uiSkinsGuidMap.put(value.getGuid(), value);
    }

    public void removeUISkinConfig(String key){
    	UISkinConfig ito = uiSkins.get(key);
    	if (ito!=null){
    		uiSkinsGuidMap.remove(ito.getGuid());
    	}
    	uiSkins.remove(key);
    }
    
    /**
     * With lazyLoad off, an unknown key returns null.
     */
    public UISkinConfig getUISkinConfig(String key){
    	UISkinConfig ito = uiSkins.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getUISkinConfig(key);
	    		if (ito!=null){
		    		addUISkinConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    
    public UISkinConfig getUISkinConfigByGuid(String guid){
    	return(uiSkinsGuidMap.get(guid));
    }

    
    /**
     * Database configs share the same key and GUID pairing as every other kind.
     */
    public void addDataBaseConfig(String key, DataBaseConfig value){
    	DataBaseConfig old = dataBaseConfigs.put(key, value);
    	if (old!=null){
    		dataBaseConfigsGuidMap.remove(old.getGuid());
    	}
    	dataBaseConfigsGuidMap.put(value.getGuid(), value);
    }

    public void removeDataBaseConfig(String key){
    	DataBaseConfig ito = dataBaseConfigs.get(key);
    	if (ito!=null){
    		dataBaseConfigsGuidMap.remove(ito.getGuid());
    	}
    	dataBaseConfigs.remove(key);
    }
    
    /**
     * loadGuidMaps calls this last, for each database ref key.
     */
    public DataBaseConfig getDataBaseConfig(String key){
    	DataBaseConfig ito = dataBaseConfigs.get(key);
    	if (ito==null && lazyLoad){
    		try {
				ito = store.getDataBaseConfig(key);
	    		if (ito!=null){
		    		addDataBaseConfig(key, ito);
	    		}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
    	}
    	return(ito);
    }
    
    /**
     * Returns only database configs already in memory.
     */
    public DataBaseConfig getDataBaseConfigByGuid(String guid){
    	return(dataBaseConfigsGuidMap.get(guid));
    }

}
