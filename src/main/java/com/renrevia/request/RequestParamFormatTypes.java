package com.renrevia.request;

/**
 * Serialization formats of request parameters.
 */
public enum RequestParamFormatTypes
{
    xml, 
    json,
    object;
}
