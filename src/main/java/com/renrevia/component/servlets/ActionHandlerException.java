package com.renrevia.component.servlets;

/**
 * Wraps any failure raised while a component action handler processes its action.
 */
public class ActionHandlerException extends Exception {

	
	public ActionHandlerException(){
		
	}
	
	public ActionHandlerException(String message, Throwable cause){
		super(message, cause);
	}
	
	public ActionHandlerException(String message){
		super(message);
	}
	
	public ActionHandlerException(Throwable cause){
		super(cause);
	}
	
}
