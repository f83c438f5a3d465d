/*
 * Keeps a process-wide registry, in one static map, of per-component string maps keyed by
 * component name. Each add is also printed to standard output.
 */
package com.renrevia.component.preferences;

import java.util.HashMap;
import java.util.Map;

public class BundleKeyMap
{
    private static Map<String , Map<String , String>> componentBundles = new HashMap<String , Map<String , String>>();
    
    /**
     * A second add for the same name replaces the earlier map. The map is stored as given, not
     * copied.
     */
    public static void addComponentBundle ( String componentName , Map<String , String> bundleKeyMap )
    {
        System.out.println ( String.format ( "Adding component bundle map. ComponentName [%s] -- MAP [%s]  " ,
            componentName ,
            bundleKeyMap ) );
        componentBundles.put ( componentName , bundleKeyMap );
    }
    
    /**
     * Returns null for a name that was never added.
     */
    public static Map<String , String> getComponentBundleMap ( String componentName )
    {
        return componentBundles.get ( componentName );
    }
    
    /**
     * Returns the registry map itself, so changes made through it alter the registry.
     */
    public static Map<String , Map<String , String>> getComponentBundleMap()
    {
        return componentBundles;
    }
}
