package com.renrevia.config.util;

/**
 * Serialization type used for config itos
 * 
 */
public enum ConfigSerializationType {
    /**
     * Names must match SERIALIZATION_TYPE values exactly, because DBConfigRecord resolves them
     * with valueOf.
     */
    XML, JSON, JAVA;
}
