/*
 * Static factory whose overloads only forward their arguments to the constructors of
 * StatCounterBuffer and StatQuantityBuffer, so callers outside the package can create buffers
 * either from a scale set or from boolean scale flags.
 */
package com.renrevia.util.stat;

import java.util.EnumSet;

/**
 * Factory class for getting new instances of StatCounterBuffer 
 * and StatQuantityBuffer, and overloaded variations.
 */
public class StatBufferFactory {

    /**
     * The set must be non-null and non-empty, or IllegalArgumentException is thrown; the buffer
     * keeps its own copy of it.
     */
    public static StatCounterBuffer getStatCounterBuffer(EnumSet<StatCounterBuffer.Scale> scaleIncludes) {
        return new StatCounterBuffer(scaleIncludes);
    }
    
    /**
     * At least one flag must be true; for example, (false, true, false) tracks only hours.
     */
    public static StatCounterBuffer getStatCounterBuffer(boolean minScaleInclude, 
                                                         boolean hrScaleInclude,
                                                         boolean dayScaleInclude) {
        return new StatCounterBuffer(minScaleInclude, hrScaleInclude, dayScaleInclude);
    }
    
    public static StatCounterBuffer getStatCounterBuffer(boolean minScaleInclude, 
                                                         boolean hrScaleInclude) {
        // The day scale is always left out.
        return new StatCounterBuffer(minScaleInclude, hrScaleInclude);
    }
    
    public static StatCounterBuffer getStatCounterBuffer() {
        // Tracks the minute scale only.
        return new StatCounterBuffer();
    }
    
    
    /**
     * Quantity buffers use the same Scale enum as counter buffers.
     */
    public static StatQuantityBuffer getStatQuantityBuffer(EnumSet<StatCounterBuffer.Scale> scaleIncludes) {
        return new StatQuantityBuffer(scaleIncludes);
    }
    
    public static StatQuantityBuffer getStatQuantityBuffer(boolean minScaleInclude, 
                                                           boolean hrScaleInclude,
                                                           boolean dayScaleInclude) {
        return new StatQuantityBuffer(minScaleInclude, hrScaleInclude, dayScaleInclude);
    }
    
    public static StatQuantityBuffer getStatQuantityBuffer(boolean minScaleInclude, 
                                                           boolean hrScaleInclude) {
        return new StatQuantityBuffer(minScaleInclude, hrScaleInclude);
    }
    
    public static StatQuantityBuffer getStatQuantityBuffer() {
        return new StatQuantityBuffer();
    }
    
}
