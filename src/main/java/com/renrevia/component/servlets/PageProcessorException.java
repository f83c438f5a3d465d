/*
 * Checked exception that PageProcessor throws to wrap any failure while looking up or forwarding
 * to a page.
 */
package com.renrevia.component.servlets;

public class PageProcessorException extends Exception {

	
	public PageProcessorException(){
		
	}
	
	public PageProcessorException(String message, Throwable cause){
		super(message, cause);
	}
	
	public PageProcessorException(String message){
		super(message);
	}
	
	public PageProcessorException(Throwable cause){
		super(cause);
	}
	
}
