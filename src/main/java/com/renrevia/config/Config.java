package com.renrevia.config;

import com.renrevia.infra.Application;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.infraconfig.services.InfraConfigService;

/**
 * 
 * The Config interface.
 * 
 */
@CodeRevision("$Id: Config.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public interface Config extends InfraConfigService {

	/**
	 * Returns the value identified by the given key.
	 * 
	 */
	Object get(Key key) throws ConfigException;

	/**
	 * Returns the value identified by the key built from the given key and selector value.
	 * 
	 * @param key
	 * @param value
	 * @throws ConfigException
	 */
	Object get(Key key, String value) throws ConfigException;

	/**
	 * return true if the Key has already been defined for this Config.
	 * 
	 * @param key
	 * @throws ConfigException
	 */
	boolean exists(Key key) throws ConfigException;

	/**
	 * Returns the String identified by the given key.
	 * 
	 * @param key
	 * @throws ConfigException
	 */
	String getString(Key key) throws ConfigException;

	/**
	 * Returns the key referenced by the given key.
	 * 
	 * @param key
	 * @throws ConfigException
	 */
	Key getKey(Key key) throws ConfigException;

	/**
	 * Returns a list of children keys
	 * 
	 * @param key
	 * @throws ConfigException
	 */
	Object getChildrenKeys(Key key) throws ConfigException;

	
	/**
	 * 執行這個 Config 的 clean-up 動作。
	 * 
	 */
	void shutdown(Application app) throws TransportException;

	
	/**
	 * Validate the config is correctly filled out.
	 * 
	 * @throws ConfigException 當發生例外情況時會丟出這個 exception。
	 */
	void validate() throws ConfigException;

}
