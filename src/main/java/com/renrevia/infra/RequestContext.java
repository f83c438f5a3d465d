package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Describes a particular request type for locating particular dispatchers.
 *
 */
@CodeRevision("$Id: RequestContext.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public interface RequestContext
{
    /**
     * Returns the request type string.
     */
    String getRequestType();
}
