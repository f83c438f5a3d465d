/*
 * Declares a user's web preferences as a single string-to-string map with XML and JSON conversion.
 * It does not extend BasePreference, so it has no reference key and no overrides.
 */
package com.renrevia.component.preferences;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObject;

import java.util.Map;

@CodeRevision ( "$Id: $" )
public interface UserWebPreferences extends DetailInterfaceObject
{
    public static final String MODE_CLASS_NAME = "UserWebPreferences";
    
    public static final String PREFERENCES_MAP = "preferencesMap";
    
    public void setPreferencesMap ( Map<String , String> value );
    
    public Map<String , String> getPreferencesMap();
    
    @Override
    public String toXml();
    
    @Override
    public String toJSON();
    
    public UserWebPreferences fromXml ( String xmlString );
    
    public UserWebPreferences fromJSON ( String jsonString );
    
}
