/*
 * Resolves a page key, loads its ComponentPage from ComponentService and forwards the request to
 * that page's view. The key comes from the "page" request parameter, or else from the attribute
 * ActionProcessor sets; the page itself is stored as the "pageComponent" attribute for the view to
 * use. Lookup and forward failures become PageProcessorException.
 */
package com.renrevia.component.servlets;

import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.services.ComponentService;
import com.renrevia.infra.ArchExecution;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageProcessor {

	public static final String PAGE_KEY = "page";
	public static final String PAGE_COMPONENT_KEY = "pageComponent";
	
	private HttpServletRequest request = null;
	private HttpServletResponse response = null;
	
	public PageProcessor(HttpServletRequest req, HttpServletResponse resp){
		this.request = req;
		this.response = resp;
	}
	
	 
	
	public void processPage() throws PageProcessorException {
		
		
		String pageKey = request.getParameter(PAGE_KEY);
		
		// The request parameter wins; the attribute is only a fallback.
		if (pageKey == null){
			pageKey =  (String) request.getAttribute(PAGE_KEY);
		}
		
		if (pageKey == null){
			// Thrown before the try, so it reaches the caller unwrapped.
			throw new IllegalArgumentException("page key not found in request");
		}

		
		try	{
			ComponentService componentService = (ComponentService) ArchExecution.context().getApplication().locate("ComponentService");

			ComponentPage componentPage = componentService.getComponentPage(pageKey);
			
			
		System.out.println("Found Page = " + componentPage);
		

		request.setAttribute(PAGE_COMPONENT_KEY, componentPage);

		String pageView = getPageViewPath(componentPage);
		
		System.out.println("Forwarding to View = " + pageView);
		RequestDispatcher requestDispatcher = request.getRequestDispatcher(pageView);

		requestDispatcher.forward(request, response);
		
			
		} catch(Exception ex ){
			throw new PageProcessorException(ex);
		}

	}
	
	private String getPageViewPath(ComponentPage componentPage){
		String pageView = null;
		
		if (componentPage != null){
			pageView = componentPage.getPageView();
			// Example: "login.jsp" becomes "/login.jsp", a path the dispatcher resolves from the
			// web application root rather than from the current request path.
			if(! pageView.startsWith("/") ){
				pageView =  "/" + pageView;
			}
		}
		
		return pageView;
	}
	
}
