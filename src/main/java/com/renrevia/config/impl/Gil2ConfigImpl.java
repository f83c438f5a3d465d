/*
 * Answers config lookups from in-memory maps keyed by the string form of a Key, as built by
 * Key.getPath. Objects, strings, referenced keys and child-key lists each have their own map, and
 * a separate set marks paths that exist without an object. The copy constructor lets a new
 * instance start from another's contents. Shutdown drops every map, so lookups work only before it
 * is called.
 */
package com.renrevia.config.impl;

import com.renrevia.config.Config;
import com.renrevia.config.ConfigException;
import com.renrevia.config.Key;
import com.renrevia.infra.Application;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.infraconfig.services.InfraConfigStore;
import com.renrevia.infraconfig.services.impl.InfraConfigServiceImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@CodeRevision("$Id: Gil2ConfigImpl.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public class Gil2ConfigImpl extends InfraConfigServiceImpl implements Config {

	protected boolean shutdown = false;
	public HashMap<String, Object> key2ObjectMap = new HashMap<String, Object>();
	public HashMap<String, String> key2StringMap = new HashMap<String, String>();
	public HashSet<String> keyExistsSet = new HashSet<String>();
	public HashMap<String, Key> key2KeyMap = new HashMap<String, Key>();
	public HashMap<String, List<String>> key2ChildKeysMap = new HashMap<String, List<String>>();
	
	String instanceName;
	
	/**
	 * Copies each map and the set into new collections, so adding or removing entries here leaves
	 * the parent unchanged. The values themselves, including child-key lists and Key objects, are
	 * the same instances as the parent's.
	 */
	public Gil2ConfigImpl(Gil2ConfigImpl parent ) throws ConfigException {
		this.key2ObjectMap = new HashMap<String, Object>(parent.key2ObjectMap);
		this.key2StringMap = new HashMap<String, String>(parent.key2StringMap);
		this.keyExistsSet = new HashSet<String>(parent.keyExistsSet);
		this.key2KeyMap = new HashMap<String, Key>(parent.key2KeyMap);
		this.key2ChildKeysMap = new HashMap<String, List<String>>(parent.key2ChildKeysMap);
		this.instanceName = parent.instanceName;
		this.__store = parent.__store;
		this.__container = parent.__container;
	}
	
	public Gil2ConfigImpl( InfraConfigStore store , boolean lazyLoad) {
		super(store, lazyLoad);
	}
	


	@Override
	public Object get(Key key) throws ConfigException {
		Object rc = key2ObjectMap.get(key.getPath());
		System.out.println("EAGER Config.get for " + key + " found " + (rc != null)  );
		Exception ex = new Exception();
		ex.printStackTrace();
		return rc;
	}

	@Override
	public Object get(Key key, String value) throws ConfigException {
		// Adds value as one more bracket argument on the same path. For a key parsed from "a[].b",
		// value "x" gives the lookup path "a[x].b".
		return get(new Key(key,value));
	}
	
	@Override
	public boolean exists(Key key) throws ConfigException {
		// A path counts as existing when it maps to an object or appears only in the set.
		return key2ObjectMap.containsKey(key.getPath())||keyExistsSet.contains(key.getPath());
	}

	@Override
	public String getString(Key key) throws ConfigException {
		String rc = key2StringMap.get(key.getPath());
		System.out.println("EAGER Config.getString for " + key + " found " + (rc != null)  );
		Exception ex = new Exception();
		ex.printStackTrace();

		// A missing string is an error here, unlike get, which returns null for a missing object.
		if(rc==null){
			throw new GilConfigException("NO_STRING_AVAILABLE: " + key, null);
		}else{
			return rc;
		}		
	}

	@Override
	public Key getKey(Key key) throws ConfigException {
		
		Key rc =key2KeyMap.get(key.getPath());		
		// Falls back to the given key, so a key with no stored reference resolves to itself.
		if(rc==null) rc=key;
		System.out.println("EAGER Config.getKey for " + key + " return " + rc  );
		Exception ex = new Exception();
		ex.printStackTrace();
		return rc;

	}

	@Override
	public List<String> getChildrenKeys(Key key) throws ConfigException {
		// Returns null when no child list is stored for the path.
		return key2ChildKeysMap.get(key.getPath());
	}

	@Override
	public synchronized void shutdown( Application app ) throws TransportException {
		// With the maps set to null, any later lookup throws NullPointerException. isShutdown lets
		// callers check first.
		key2ObjectMap=null;
		key2StringMap=null;
		keyExistsSet=null;
		key2KeyMap=null;
		key2ChildKeysMap=null;
		shutdown=true;
	}

	public synchronized boolean isShutdown( ) {
		return shutdown;
	}

	@Override
	public void validate() throws ConfigException {
	}
	
	
	
	public static void main(String[] args) throws Exception {
	}
}
