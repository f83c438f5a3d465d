package com.renrevia.preference;

import java.io.Serializable;

/**
 * The abstract provider class for preferences.
 * A provider is a source that can contain a value associated with a preference name/key.
 *
 * @see Preference PreferenceService PreferenceValue
 *
 */


public abstract class AbstractProvider implements Serializable {
   
    static {
        String rcsid =
            "$Id: AbstractProvider.java 2993 2007-07-18 00:41:10Z builder $";
    }
    
    private boolean init = false;

    /**
     * @return the type of this provider
     */
    public abstract String getType();

    /**
     * Supports fall-back patterns to retrieve a preference value.
     * Multiple levels exist within the preference name. Those levels graduate away from the full name
     * to less fully specified names (depth--) that have the last part removed. For example, if the
     * name is "a.b.c.d", the level at depth=4 is "a.b.c.d", depth=3 is "a.b.c", depth=2 is "a.b",
     * and depth=1 is "a".
     * The endDepth parameter is the depth at which to stop the traversal regardless of the preference
     * found or not. If the value is found at a depth other than endDepth, its real preference is set
     * to the sub-preference at which it was found.
     * 
     * @see PreferenceService 
     * @param p the preference that is in scope
     * @param key the actual request preference name at the current depth of the root
     * @param startDepth the starting depth of this traversal. Normally p.depth for top-level
     * @param endDepth the lowest depth to look at; 0 traverses all levels
     * @return the preference value found, or null
     */
    public PreferenceValue get(Preference p, String key, byte startDepth, byte endDepth) {

        PreferenceValue rc = null;
        String tmp = key;
        byte depth = startDepth;

        // With endDepth 0 the loop also runs for startDepth 0, so an exact-match preference gets a
        // single lookup of the full key. Example: key "a.b.c", startDepth 3, endDepth 0 tries
        // "a.b.c", "a.b", then "a".
        while (depth > 0 || endDepth == 0) {

            // A startDepth below endDepth returns null without any lookup.
            if (depth < endDepth) {
                // break out of the loop if we are below the passed depth
                break;
            }

            rc = get(p, tmp);
            if (rc != null) {
                // When endDepth is 0, even a hit on the full key sets a real preference, one with
                // the same name, so isExactMatch still holds.
                if (depth != endDepth) {
                    // In case this is a fall-back based on name, 
                    // set the real preference to the real preference bucket source 
                    rc.setRealPreference(p.subPreference(tmp));
                }
                break;
            }
            
            // Stops before cutting the last segment; depth 1 is the single-segment name.
            if (depth <=  1) {
                break;
            }
            // startDepth must not exceed the segment count of key: with no dot left, lastIndexOf
            // gives -1 and substring throws.
            tmp = tmp.substring(0, tmp.lastIndexOf("."));
            depth--;
        }
        
        return rc;
    }    

    /**
     * The exact name match for a preference value.
     * 
     * @param p the preference being requested
     * @param key the preference name to look up
     * @return the value associated with the preference, or null
     */
    protected abstract PreferenceValue get(Preference p, String key);

    /**
     * Set the preference value into the provider.
     * 
     * @param key the composite preference key
     * @param value the value to store including the names and real names
     * @return true if the set was successful
     */
    protected abstract boolean set(String key, PreferenceValue value);

    public String toString() {
        return super.toString() + " type = \"" + getType() + "\"";    
    }

    // allow the provider to clean up/flush and shutdown
    public abstract void rundown();
}
