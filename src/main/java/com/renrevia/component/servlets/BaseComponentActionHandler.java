package com.renrevia.component.servlets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Base for component action handlers: keeps the request and response, accepts every request and
 * returns no result. ActionProcessor finds it for an action keyed "BaseComponentAction" in this
 * package.
 */
public class BaseComponentActionHandler implements ComponentActionHandler {

	protected HttpServletRequest request = null;
	protected HttpServletResponse response = null;

	public BaseComponentActionHandler(){
		
	}

	public void init(HttpServletRequest req, HttpServletResponse resp) {
		this.request = req;
		this.response = resp;
	}

	public Object processAction() throws ActionHandlerException {
		return null;
	}

	public boolean validate() {
		return true;
	}
	
}
