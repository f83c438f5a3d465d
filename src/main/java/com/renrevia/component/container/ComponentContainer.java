package com.renrevia.component.container;

import com.renrevia.component.ito.Action;
import com.renrevia.component.ito.Bundle;
import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.services.ComponentStore;
import com.renrevia.infra.annotation.CodeRevision;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * component containers manage a subset of the data in the component store.
 */

@CodeRevision("$Id: $")
public class ComponentContainer
{
	/**
	 * Read by loadGuidMaps even when lazyLoad is false, so it must be non-null when the
	 * constructor runs; otherwise construction fails with a RuntimeException.
	 */
	private ComponentStore store = null;

	/**
	 * Flag that indicates the container should go back to the store for elements not found in the container.
	 */
	private boolean lazyLoad = true;
	
	/**
	 * Each main map is keyed by reference key, and its guid map holds the same objects keyed by
	 * getGuid(). The add and remove methods update both maps, so change them together.
	 */
	private Map<String, Component> components = new HashMap<String, Component>();
	private Map<String, Component> componentsGuidMap = new HashMap<String, Component>();
	
	private Map<String, Bundle> resourceBundles = new HashMap<String, Bundle>();
	private Map<String, Bundle> resourceBundlesGuidMap = new HashMap<String, Bundle>();
	
	private Map<String, Action> actions = new HashMap<String, Action>();
	private Map<String, Action> actionsGuidMap = new HashMap<String, Action>();
	
	private Map<String, ComponentPage> pages = new HashMap<String, ComponentPage>();
	private Map<String, ComponentPage> pagesGuidMap = new HashMap<String, ComponentPage>();
	
	/**
	 * @param store - component store
	 * @param lazyLoad - true = allow the container to load ito's if they are not found.
	 */
	public ComponentContainer(ComponentStore store, boolean lazyLoad)
	{
		// Both fields must be set before loadGuidMaps, which reads them through the get methods.
		this.store = store;
		this.lazyLoad = lazyLoad;
		// build the guid maps.
		loadGuidMaps();
	}
	
	/**
	 * With lazyLoad false the get calls only look in this container, so a new container ends up
	 * with every map empty. A null key list skips that type. Calling this again overwrites entries
	 * but never clears them.
	 */
	public void loadGuidMaps()
	{
		try {
			// load up the guid maps.
			
			List<String> componentsRefKeys = store.getAllComponentRefKeys();
			if(componentsRefKeys != null) {
				for(String refKey : componentsRefKeys) {
					Component ito = getComponent(refKey);	// this will get it from the storage and fill the main and GUID maps.
					if(ito != null) {
						componentsGuidMap.put(ito.getGuid(), ito);
					}
				}
			}
			List<String> resourceBundlesRefKeys = store.getAllBundleRefKeys();
			if(resourceBundlesRefKeys != null) {
				for(String refKey : resourceBundlesRefKeys) {
					Bundle ito = getBundle(refKey);	// this will get it from the storage and fill the main and GUID maps.
					if(ito != null) {
						resourceBundlesGuidMap.put(ito.getGuid(), ito);
					}
				}
			}
			List<String> actionsRefKeys = store.getAllActionRefKeys();
			if(actionsRefKeys != null) {
				for(String refKey : actionsRefKeys) {
					Action ito = getAction(refKey);	// this will get it from the storage and fill the main and GUID maps.
					if(ito != null) {
						actionsGuidMap.put(ito.getGuid(), ito);
					}
				}
			}
			List<String> pagesRefKeys = store.getAllComponentPageRefKeys();
			if(pagesRefKeys != null) {
				for(String refKey : pagesRefKeys) {
					ComponentPage ito = getComponentPage(refKey);	// this will get it from the storage and fill the main and GUID maps.
					if(ito != null) {
						pagesGuidMap.put(ito.getGuid(), ito);
					}
				}
			}
		} catch(Exception e) {
			// A store failure stops the load part way through; maps filled so far keep their
			// entries.
			throw new RuntimeException(e);
		}
	}

	//
	// methods for each type of ito
	//
	/**
	 * Add it or replace it.
	 */
	public void addComponent(String key, Component value)
	{
		// value must be non-null because its guid is read. If two values share a guid, only the
		// last one added stays in the guid map.
		Component old = components.put(key, value);
		if(old != null) {
			componentsGuidMap.remove(old.getGuid(), old);
		}
		componentsGuidMap.put(value.getGuid(), value);
	}
	
	/**
	 * Remove it if found.  Its not deleted from the store.
	 */
	public void removeComponent(String key)
	{
		// The object is read before removal so its guid entry can be found.
		Component ito = components.get(key);
		if(ito != null) {
			componentsGuidMap.remove(ito.getGuid());
		}
		// With lazyLoad true, a later getComponent for this key loads it from the store again.
		components.remove(key);
	}
	
	public Component getComponent(String key)
	{
		Component ito = components.get(key);
		// A null from the store is not cached, so every miss on that key goes back to the store.
		if((ito == null) && (lazyLoad == true)) {
			// attempt to get it from the store.
			try {
				ito = store.getComponent(key);
				if(ito != null) {
					addComponent(key, ito);
				}
			} catch(Exception e) {
				// Checked store exceptions come out unchecked, wrapped in RuntimeException.
				throw new RuntimeException(e);
			}
		}
		return ito;
	}
	
	/**
	 * Never goes to the store; only objects already loaded or added are found.
	 */
	public Component getComponentByGuid(String guid)
	{
		return componentsGuidMap.get(guid);
	}
	
	public void addBundle(String key, Bundle value)
	{
		Bundle old = resourceBundles.put(key, value);
		if(old != null) {
			resourceBundlesGuidMap.remove(old.getGuid(), old);
		}
		resourceBundlesGuidMap.put(value.getGuid(), value);
	}

	public void removeBundle(String key)
	{
		Bundle ito = resourceBundles.get(key);
		if(ito != null) {
			resourceBundlesGuidMap.remove(ito.getGuid());
		}
		resourceBundles.remove(key);
	}

	/**
	 * Same lazy-load and null rules as getComponent.
	 */
	public Bundle getBundle(String key)
	{
		Bundle ito = resourceBundles.get(key);
		if((ito == null) && (lazyLoad == true)) {
			// attempt to get it from the store.
			try {
				ito = store.getBundle(key);
				if(ito != null) {
					addBundle(key, ito);
				}
			} catch(Exception e) {
				throw new RuntimeException(e);
			}
		}
		return ito;
	}
	
	/**
	 * Never goes to the store.
	 */
	public Bundle getBundleByGuid(String guid)
	{
		return resourceBundlesGuidMap.get(guid);
	}

	public void addAction(String key, Action value)
	{
		Action old = actions.put(key, value);
		if(old != null) {
			actionsGuidMap.remove(old.getGuid(), old);
		}
		actionsGuidMap.put(value.getGuid(), value);
	}

	public void removeAction(String key)
	{
		Action ito = actions.get(key);
		if(ito != null) {
			actionsGuidMap.remove(ito.getGuid());
		}
		actions.remove(key);
	}

	public Action getAction(String key)
	{
		Action ito = actions.get(key);
		if((ito == null) && (lazyLoad == true)) {
			// attempt to get it from the store.
			try {
				ito = store.getAction(key);
				if(ito != null) {
					addAction(key, ito);
				}
			} catch(Exception e) {
				throw new RuntimeException(e);
			}
		}
		return ito;
	}
	
	/**
	 * Never goes to the store.
	 */
	public Action getActionByGuid(String guid)
	{
		return actionsGuidMap.get(guid);
	}

	public void addComponentPage(String key, ComponentPage value)
	{
		ComponentPage old = pages.put(key, value);
		if(old != null) {
			pagesGuidMap.remove(old.getGuid(), old);
		}
		pagesGuidMap.put(value.getGuid(), value);
	}

	public void removeComponentPage(String key)
	{
		ComponentPage ito = pages.get(key);
		if(ito != null) {
			pagesGuidMap.remove(ito.getGuid());
		}
		pages.remove(key);
	}

	public ComponentPage getComponentPage(String key)
	{
		ComponentPage ito = pages.get(key);
		if((ito == null) && (lazyLoad == true)) {
			// attempt to get it from the store.
			try {
				ito = store.getComponentPage(key);
				if(ito != null) {
					addComponentPage(key, ito);
				}
			} catch(Exception e) {
				throw new RuntimeException(e);
			}
		}
		return ito;
	}

	/**
	 * Never goes to the store.
	 */
	public ComponentPage getComponentPageByGuid(String guid)
	{
		return pagesGuidMap.get(guid);
	}
}
