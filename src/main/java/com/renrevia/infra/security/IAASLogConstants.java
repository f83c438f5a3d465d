package com.renrevia.infra.security;

/**
 * Log constants shared by the authentication and authorization classes.
 */
public interface IAASLogConstants
{
}
