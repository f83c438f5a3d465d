package com.renrevia.request;

/**
 * Serialization formats of requests and responses.
 */
public enum XMLRequestResponseTypes
{
    xml,
    json,
    object;
}
