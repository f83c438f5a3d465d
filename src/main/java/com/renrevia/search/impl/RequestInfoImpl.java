package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * The default implementation for the RequestInfo's.
 * Implementers may choose to override this POJO, or directly
 * implement {@code RequestInfo}.
 */
@CodeRevision("$Id: RequestInfoImpl.java 42648 2012-06-18 15:50:10Z dev.two@vendor.example $")
public class RequestInfoImpl extends AbstractRequestInfo
{
    /**
     * Adds no state or behaviour; everything comes from AbstractRequestInfo.
     */
    public RequestInfoImpl()
    {
    }
}
