package com.renrevia.infra.security;

/**
 * Names shared by the login field classes.
 */
public interface IFieldNames
{
}
