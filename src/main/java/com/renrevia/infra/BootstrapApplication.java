/*
 * An `Application` whose name is fixed to "__bootstrap__"; every other constructor argument is
 * passed through unchanged.
 */
package com.renrevia.infra;

import com.renrevia.config.Config;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.log.LogWriterFactory;

import java.io.File;

@CodeRevision("$Id: BootstrapApplication.java 42648 2012-06-18 15:50:10Z dev@build.example $")
public class BootstrapApplication extends Application
	{
  	private static final long serialVersionUID = 8100L;

	public BootstrapApplication(Instance instance, File appDir, int revision, Config config,LogWriterFactory logFactory)
		{
		super(instance, appDir, "__bootstrap__", revision, config, logFactory);
		}
	
	}
