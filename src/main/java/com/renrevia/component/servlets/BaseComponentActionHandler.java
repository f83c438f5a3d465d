package com.renrevia.component.servlets;

/**
 * Has no state or behaviour and does not implement ComponentActionHandler.
 */
public class BaseComponentActionHandler{

	public BaseComponentActionHandler(){
		
	}
	
}
