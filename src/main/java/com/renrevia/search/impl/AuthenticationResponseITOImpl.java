package com.renrevia.search.impl;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * The default implementation for the AuthenticationResponseITO's.
 * Implementers may choose to override this POJO, or directly
 * implement {@code AuthenticationResponseITO}.
 */
@CodeRevision("$Id: AuthenticationResponseITOImpl.java 42648 2012-06-18 15:50:10Z dev.two@vendor.example $")
public class AuthenticationResponseITOImpl extends AbstractAuthenticationResponseITO
{
    /**
     * Adds no state or behaviour; everything comes from AbstractAuthenticationResponseITO.
     */
    public AuthenticationResponseITOImpl()
    {
    }
}
