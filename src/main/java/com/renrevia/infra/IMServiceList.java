/*
 * Per-application service list that fetches the IMDBService through its application's locate on
 * first use and caches it.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IMServiceList.java 42648 2012-06-18 15:50:10Z dev.author@corp.example $")
public class IMServiceList implements ServiceList {
    Application app;

    IMDBService dbService;

    IMServiceList(Application app) {
        this.app = app;
    }

    public IMDBService getDBService() {
        try {
            if (dbService == null)
                dbService = (IMDBService) app.locate("IMDBService");
        } catch (Exception ex) {
            // Any failure, including a failed cast, surfaces as an unchecked
            // RenreviaRuntimeException.
            throw new RenreviaRuntimeException("COULD NOT LOCATE DB", ex);
        }
        return dbService;
    }

    @Override
	public void rundown() {
        // If getDBService was never called or failed, nothing was cached and rundown releases
        // nothing.
        if (dbService != null)
            dbService.releaseResources();
    }

}
