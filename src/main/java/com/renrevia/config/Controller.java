package com.renrevia.config;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Lookup failures are reported as ConfigControllerException, a ConfigException subtype.
 */
@CodeRevision("$Id: Controller.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public interface Controller {
	
	/**
	 * Returns the object referenced by the given key.
	 */
	Object get(Object key) throws ConfigControllerException;
}
