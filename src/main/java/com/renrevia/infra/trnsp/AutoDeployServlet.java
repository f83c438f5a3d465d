/*
 * Starts the auto-deploy work when the servlet is initialised. init reads the sleepTime,
 * bootstrapFile and deployHandler init parameters, sets up a DeployerThread from them and starts
 * it on its own thread, so init returns without waiting for the deploy.
 */
package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A servlet that will be called by a webserver when it is launched.
 */

@CodeRevision("$Id: AutoDeployServlet.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public class AutoDeployServlet extends HttpServlet {

	private static final long serialVersionUID = 8100L;

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		try {
			DeployerThread dt = null;
			String sleepTimeString = config.getInitParameter("sleepTime");
			if(sleepTimeString != null) {
				try {
					// A value that is not a whole number, such as "5s", makes parseInt throw; the
					// error is only logged and dt stays null, so the default delay is used below.
					int sleepTime = Integer.parseInt(sleepTimeString);
					dt = new DeployerThread(sleepTime);
				} catch(Exception ex) {
					log("Bad init parameter \"sleepTime\" of \"" + sleepTimeString + "\" found!");
				}
			}
			if(dt == null) {
				dt = new DeployerThread();
			}
			String bootstrapFile = config.getInitParameter("bootstrapFile");
			if(bootstrapFile != null && bootstrapFile.trim().length() > 0) {
				log("Found bootstrapFile init parameter in gatewayautodeployer [" + bootstrapFile + "]");
				// Set before the thread is started, so the deploy step it runs can read it.
				System.setProperty("bootstrapFile", bootstrapFile);
			}
			String deployHandlerString = config.getInitParameter("deployHandler");
			// The trimmed name is written back, so surrounding spaces never reach Class.forName.
			if(deployHandlerString != null && (deployHandlerString = deployHandlerString.trim()).length() > 0) {
				DeployHandler handler = (DeployHandler) Class.forName(deployHandlerString).newInstance();
				if(handler != null) {
					dt.setHandler(handler);
				}
			}
			Thread t = new Thread(dt, "DeployerThread");
			log("starting deployer thread with sleepTime = " + dt.getSleepTime());
			t.start();
		} catch(Exception ex) {
			ex.printStackTrace();
			throw new ServletException("Could not start deployer thread", ex);
		}
	} /* end init */

	public void service(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {

		log("service called");
		// Every request gets 204 with no body.
		res.setStatus(HttpServletResponse.SC_NO_CONTENT);

	} /* end service */

} /* end class AutoDeployServlet */
