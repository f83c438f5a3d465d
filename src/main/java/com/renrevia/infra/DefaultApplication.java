/*
 * An `Application` named "DefaultApplication" that locates services by asking
 * `IQServiceMapperFactory` for the implementation class mapped to a service name and creating an
 * instance of it with its no-argument constructor.
 */
package com.renrevia.infra;

import com.renrevia.config.Config;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.log.LogWriterFactory;
import com.renrevia.request.IQServiceMapperFactory;

import java.io.File;

public class DefaultApplication extends Application {

  private static final long serialVersionUID = 8100L;

	public DefaultApplication(
			Instance instance,
			File appDir,
			int revision,
			Config config,
			LogWriterFactory logWriterFactory) {
		super(instance,
				appDir,
				"DefaultApplication",
				revision,
				config,
				logWriterFactory);

	}

	/**
	 * Each call creates a new object, with nothing cached. An unmapped name and any reflection
	 * failure are both reported as `TransportException`.
	 */
	public Object locate(String name) throws TransportException {
		Object classInstance = null;
		try {
			Class objectClass = IQServiceMapperFactory.getInstance().implClassForService(name);
			if (objectClass == null) {
				throw new TransportException("Could not located implementation for service name = " + name);
			}
			// `Class.newInstance` needs an accessible no-argument constructor, and it passes on
			// any exception that constructor throws without wrapping it.
			classInstance = objectClass.newInstance();
		} catch (InstantiationException e) {
			throw new TransportException(e);
		} catch (IllegalAccessException e) {
			throw new TransportException(e);
		} catch (ClassNotFoundException e) {
			throw new TransportException(e);
		}
		
		return classInstance;
	}
	
}
