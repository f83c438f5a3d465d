package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * The default implementation for the ClientInfo's.
 * Implementers may choose to override this POJO, or directly
 * implement {@code ClientInfo}.
 */
@CodeRevision("$Id: ClientInfoImpl.java 42648 2012-06-18 15:50:10Z dev.two@vendor.example $")
public class ClientInfoImpl extends AbstractClientInfo
{
    /**
     * Adds no state or behaviour; everything comes from AbstractClientInfo.
     */
    public ClientInfoImpl()
    {
    }
}
