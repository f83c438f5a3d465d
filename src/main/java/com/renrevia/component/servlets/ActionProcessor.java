/*
 * Runs a component action named by the request's actionRefKey parameter and then renders a page.
 * processRequest locates ComponentService, fetches the Action, loads the handler class named from
 * it by reflection, and calls init, then validate and, when valid, processAction. It then stores
 * the success or error page key as the "page" request attribute and hands the same request to
 * PageProcessor, which forwards to the view. Any failure comes out as a ServletException.
 */
package com.renrevia.component.servlets;

import com.renrevia.component.ito.Action;
import com.renrevia.component.services.ComponentService;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.trnsp.TransportException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ActionProcessor {
	
	private  static final String    ACTION_RESULT_PARAM   = "action.result";
	private  static final String    ACTION_ERROR_PAGE_PARAM  = "action.error.page";
	private  static final String ACTION_SUCCESS_PAGE_PARAM  = "action.success.page";
	private  static final String ACTION_REF_KEY = "actionRefKey";
	
	private HttpServletRequest request = null;
	private HttpServletResponse response = null;
	
	
	public ActionProcessor(HttpServletRequest req, HttpServletResponse resp){
		this.request = req;
		this.response = resp;
		
	}

	private String buildActionClass(Action action) {
		// Example: package "a.b" and reference key "Login" give "a.b.LoginHandler"; the handler
		// class must sit in that package under that exact name.
		String className = action.getActionPackage() + "." + action.getReferenceKey() +"Handler";
		return className;
	}
	
	public void processRequest() throws ServletException {
		
		String actionRefKey = request.getParameter(ACTION_REF_KEY);
		System.out.println("Processing Action with refKey = " + actionRefKey);
		
		Action action = null;
        try	{
			ComponentService componentService = (ComponentService) ArchExecution.context().getApplication().locate("ComponentService");
			
			System.out.println("Component service found = " + componentService);
			
			action = componentService.getAction(actionRefKey);
			
			System.out.println("action found = " + action);
			
			
			String className = buildActionClass(action);
			
			System.out.println("Looking for class name = " + className);
			
			// Class.forName plus newInstance need a public no-argument constructor; a class that
			// does not implement ComponentActionHandler fails the cast below and is wrapped like
			// any other error.
			Class actionClass = Class.forName(className);
			
			System.out.println("actionClass = " + actionClass);
			
			
			ComponentActionHandler actionHandler =  (ComponentActionHandler) actionClass.newInstance();

			System.out.println("actionHandler  found = " + actionHandler);

			// init must run first because validate and processAction work on the request and
			// response it stores.
			actionHandler.init(request, response);

			if( actionHandler.validate()){
				Object actionResult = actionHandler.processAction();

				if (actionResult != null) {
					request.setAttribute( ACTION_RESULT_PARAM, actionResult);
				}

				// PageProcessor reads this attribute only when no "page" request parameter is
				// present.
				request.setAttribute("page", this.getSuccessPage());
			} else {
				request.setAttribute("page", this.getErrorPage());
			}

			PageProcessor pageProcessor = new PageProcessor(request, response);

			pageProcessor.processPage();
        	
		} catch (TransportException tux){
			tux.printStackTrace();
			throw new ServletException("Component Service not found", tux); 
		} catch (Exception ex){
			ex.printStackTrace();
			throw new ServletException("Exception performing action.  Action =" + actionRefKey, ex);
		}
	}
	
	private String getSuccessPage(){
		

		// A missing page parameter throws after processAction has already run; processRequest
		// wraps it in a ServletException.
		String successPage = request.getParameter(ACTION_SUCCESS_PAGE_PARAM);
		if (successPage == null){
			throw new IllegalArgumentException("Action Success Page not specified in request");
		}
		
		return successPage;

	}

	private String getErrorPage(){
		
		
		String errorPage = request.getParameter(ACTION_ERROR_PAGE_PARAM);
		if (errorPage == null){
			throw new IllegalArgumentException("Action Error Page not specified in request");
		}
		return errorPage;

	}
	
	
	
}
