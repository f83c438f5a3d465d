/*
 * Holds the preferences map for UserWebPreferences and hands XML and JSON conversion to the static
 * UserWebPreferencesSerializer. It keeps no other state.
 */
package com.renrevia.component.preferences.impl;

import com.renrevia.component.preferences.UserWebPreferences;
import com.renrevia.component.preferences.impl.serialize.UserWebPreferencesSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

import java.util.Map;

@CodeRevision ( "$Id: $" )
public abstract class AbstractUserWebPreferences extends DetailInterfaceObjectImpl implements UserWebPreferences
{
    public static final String PREFERENCES_MAP = "preferencesMap";
    
    // fields of this class
    private Map<String , String> preferencesMap = null;
    
    @Override
    public void setPreferencesMap ( Map<String , String> value )
    {
        // Stores the map reference without copying, so later changes by the caller show here. The
        // map starts as null.
        preferencesMap = value;
    }
    
    @Override
    public Map<String , String> getPreferencesMap()
    {
        return preferencesMap;
    }
    
    @Override
    public String toXml()
    {
        return UserWebPreferencesSerializer.toXml ( this );
    }
    
    @Override
    public String toJSON()
    {
        return UserWebPreferencesSerializer.toJSON ( this );
    }
    
    // Returns the serializer's result. This instance is not passed to the serializer and stays
    // unchanged.
    @Override
    public UserWebPreferences fromXml ( String xmlString )
    {
        return UserWebPreferencesSerializer.fromXml ( xmlString );
    }
    
    @Override
    public UserWebPreferences fromJSON ( String jsonString )
    {
        return UserWebPreferencesSerializer.fromJSON ( jsonString );
    }
    
    // Always reports valid, whatever the map holds, including null.
    @Override
    public boolean isValid()
    {
        boolean result = true;
        return result;
    }
    
    // Always gives "UserWebPreferences ()", without the map's entries.
    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append ( "UserWebPreferences (" );
        sb.append ( ")" );
        return sb.toString();
    }
}
