package com.renrevia.versioncontrol;

/**
 * Constants run from shallowest to deepest, EMPTY through INFINITY.
 */
public enum VCDepth {
	
	/** Start processing just the node. */
	EMPTY,

	    /** Start processing the directory's entries. */
	FILES,

	    /** Process immediate directory children. */
	IMMEDIATES,

	    /** Descend infinitely. */
	INFINITY;


}
