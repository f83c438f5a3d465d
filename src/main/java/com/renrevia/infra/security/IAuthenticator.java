package com.renrevia.infra.security;

/**
 * Base type of the authenticators that establish a user's identity.
 */
public interface IAuthenticator
{
}
