/*
 * Base for component instances: each instance gets a default id from a class-wide counter and
 * looks up display strings in a resourceMap that subclasses fill.
 */
package com.renrevia.component.support;

import java.util.Map;

/**
 * <p>Base component instance.</p>
 */
public class BaseComponentInstance {
    /**
     * Shared by all instances and incremented once per construction, so ids run BASE_COMPONENT_0,
     * then BASE_COMPONENT_1, and so on.
     */
    private static int idCount = 0;
    private static final String COMPONENT_NAME = "BASE_COMPONENT";
    
    protected Map<String, String> resourceMap = null;
    
    private String _id = generateDefaultID();

    private String generateDefaultID() {
        return getComponentName() + "_" + idCount++;
    }

    public String getComponentName() {
        return BaseComponentInstance.COMPONENT_NAME;
    }

    public void setId(String val) {
        this._id = val;
    }

    public String getId() {
        return _id;
    }

    public void log(Object o) {
        System.out.println(o);
    }

    /**
     * Throws when no map has been set; a missing or empty value is logged and replaced by the text
     * RESOURCE NOT FOUND: followed by the key.
     */
    public String getResourceForKey(String key){
        if(resourceMap == null) {
            throw new IllegalArgumentException("Resource Map not initialized for Component: " + getComponentName());
        }
        String rv = resourceMap.get(key);
        if (rv == null || rv.length() == 0) {
            log("[ERROR] no resource found for key:"+key);
            rv = "RESOURCE NOT FOUND: "+key;
        }
        return rv;
    }
    
}
