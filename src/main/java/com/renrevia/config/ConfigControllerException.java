/*
 * Raised by config controllers. Most constructors file their arguments under the fixed message id
 * CONFIG_CONTROLLER_EXCEPTION, and the others take an id chosen by the caller.
 */
package com.renrevia.config;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: ConfigControllerException.java 42648 2012-06-18 15:50:10Z dev.user@corp.example $")
public class ConfigControllerException extends ConfigException {
	private static final long serialVersionUID = 8100L;
	
	public ConfigControllerException( String id ) {
	super( id );
	}
	
	public ConfigControllerException( String id, Object[] args, Throwable cause ) {
	super( id, args, cause );
	}
	
	public ConfigControllerException( Object[] args ) {
	super( "CONFIG_CONTROLLER_EXCEPTION", args );
	}
	
	/**
	 * Wraps the single argument in a one-element array so it fills the first message slot.
	 */
	public ConfigControllerException( Object arg ) {
	super( "CONFIG_CONTROLLER_EXCEPTION", new Object[] { arg} );
	}
	
	public ConfigControllerException( Object arg, Throwable cause ) {
	super( "CONFIG_CONTROLLER_EXCEPTION", new Object[] { arg}, cause );
	}
	
	/**
	 * Passes an empty argument array, so the message has no values to fill in.
	 */
	public ConfigControllerException( Throwable cause ) {
	super( "CONFIG_CONTROLLER_EXCEPTION", new Object[0], cause );
	}
}
