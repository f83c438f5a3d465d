/*
 * Declares a single operation that processes a wrapped request method and returns the result as a
 * string.
 */
package com.renrevia.request;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: ClientProcessor.java 42648 2012-06-18 15:50:10Z build.user@vcs.example $")
@Deprecated
public interface ClientProcessor {

    String processRequest(RequestMethodWrapper requestMethodWrapper);

}
