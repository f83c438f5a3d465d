package com.renrevia.config;

import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * Abstract, so only subclasses are thrown. Constructors that take a cause replace null args with
 * the inherited empty array, so message formatting never receives null.
 */
@CodeRevision("$Id: ConfigException.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public abstract class ConfigException extends RenreviaException {
	/**
	 * 
	 * Constructor with an identifier, and an array of arguments that are to be used to populate the InternationalString
	 * of the localMessage.
	 * @param id String
	 * @param args Object[]
	 */
	public ConfigException(String id, Object[] args) {
		super(id, args);
	}
	
	/**
	 * 
	 * Constructor with an identifier.
	 * @param id String
	 */
	public ConfigException(String id) {
		super(id, empty);
	}
	
	/**
	 * 
	 * Constructor with an identifier, and an array of arguments that are to be used to populate the InternationalString
	 * of the localMessage, and an exception to bind to this exception.
	 * @param id String
	 * @param args Object[]
	 * @param t Throwable
	 */
	public ConfigException(String id, Object[] args, Throwable t) {
		super(id, args != null ? args : empty, t);
	}

	/**
	 * An Exception cause binds to this overload as the more specific type. It behaves the same as
	 * the Throwable version.
	 */
	public ConfigException(String id, Object[] args, Exception e) {
		super(id, args != null ? args : empty, e);
	}
}
