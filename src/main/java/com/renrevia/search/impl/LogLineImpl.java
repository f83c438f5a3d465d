package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * The default implementation for the LogLine's.
 * Implementers may choose to override this POJO, or directly
 * implement {@code LogLine}.
 */
@CodeRevision("$Id: $")
public class LogLineImpl extends AbstractLogLine
{
    /**
     * Adds no state or behaviour; everything comes from AbstractLogLine.
     */
    public LogLineImpl()
    {
    }
}
