/*
 * Service object returned by IMApplication.locate, on which IMServiceList.rundown calls
 * releaseResources.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: IMDBService.java 42648 2012-06-18 15:50:10Z dev.author@corp.example $")
public class IMDBService {
    public void releaseResources() {

    }

    public void start() {

    }
}
