/*
 * ActionProcessor calls init, then validate, and calls processAction only when validate returns
 * true.
 */
package com.renrevia.component.servlets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ComponentActionHandler {
	
	  void init(HttpServletRequest req, HttpServletResponse resp) ;

	 Object  processAction() throws ActionHandlerException;
	 
	 boolean validate();


}
