/*
 * Declares a preference that has a reference key and an optional list of Resource overrides, and
 * that converts to and from XML and JSON. Subinterfaces narrow the return types of fromXml and
 * fromJSON.
 */
package com.renrevia.component.preferences;

import com.renrevia.component.ito.Resource;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.List;

@CodeRevision ( "$Id: $" )
public interface BasePreference extends DetailInterfaceObject
{
    public static final String MODE_CLASS_NAME = "BasePreference";
    
    // Names of the two properties below, as strings.
    public static final String REFERENCE_KEY = "referenceKey";
    public static final String OVERRIDE_RESOURCES = "overrideResources";
    
    public void setReferenceKey ( String value );
    
    public String getReferenceKey();
    
    public void setOverrideResources ( List<Resource> value );
    
    public List<Resource> getOverrideResources();
    
    public void addToOverrideResources ( Resource value );
    
    public void removeFromOverrideResources ( Resource value );
    
    @Override
    public String toXml();
    
    @Override
    public String toJSON();
    
    public BasePreference fromXml ( String xmlString );
    
    public BasePreference fromJSON ( String jsonString );
    
}
