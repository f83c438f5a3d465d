package com.renrevia.component.servlets;

import com.renrevia.infra.ArchExecution;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves component actions (/action: ActionProcessor, which hands on to PageProcessor) and pages
 * (/page: PageProcessor) within an execution context of the running application.
 */
public class ComponentServlet extends HttpServlet {

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		ArchExecution.assureContext();
		try {
			if ("/action".equals(req.getServletPath())) {
				new ActionProcessor(req, resp).processRequest();
			} else {
				new PageProcessor(req, resp).processPage();
			}
		} catch (PageProcessorException ex) {
			throw new ServletException(ex);
		} finally {
			ArchExecution.resetContext();
		}
	}
}
