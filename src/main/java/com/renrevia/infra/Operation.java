/*
 * Base for enumerated operation constants, each of which carries a description next to its
 * registered name.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.IQEnum;

/**
 * Grab bag of activity-based types of access to information.
 *
 */
@CodeRevision("$Id: Operation.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public abstract class Operation extends IQEnum
{
    protected String description;

    /**
     * Registers through the base add and casts the result, so c must yield an Operation subclass;
     * the description is stored after registration.
     */
    protected static IQEnum add( Class c, String name, String description )
    {
        Operation rc = (Operation)add( c, name );
        rc.description = description;
        return rc;
    }

    public String getDescription()
    {
        return description;
    }
}
