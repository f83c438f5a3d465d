/*
 * Application whose locate knows a single service name, IMDBService; it creates that service on
 * the first request and returns the same instance afterwards.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;

import java.io.File;

@CodeRevision("$Id: IMApplication.java 42648 2012-06-18 15:50:10Z dev.author@corp.example $")
public class IMApplication extends Application {
    IMDBService dbService;

    protected IMApplication(Instance instance, File appDir, String name, int revision) {
        super(instance, appDir, name, revision);
        System.err.println("Starting IM Application");
    }

    @Override
	public Object locate(String name) throws TransportException {
        System.err.println("Locating IM service with name: " + name);
        // A null name throws NullPointerException here, before the unknown-name path is reached.
        if (name.equals("IMDBService")) {
            if (dbService == null)
                dbService = new IMDBService();
            return dbService;
        }
        // Every other name fails with a TransportException.
        throw new TransportException("Service Not Known");
    }
}
