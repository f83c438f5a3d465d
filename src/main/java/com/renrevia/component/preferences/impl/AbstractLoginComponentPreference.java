/*
 * Adds the login-component preference on top of BasePreferenceImpl. It inherits the reference key
 * and override list, but routes XML and JSON conversion to LoginComponentPreferenceSerializer
 * instead of BasePreferenceSerializer.
 */
package com.renrevia.component.preferences.impl;

import com.renrevia.component.preferences.LoginComponentPreference;
import com.renrevia.component.preferences.impl.serialize.LoginComponentPreferenceSerializer;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision ( "$Id: $" )
public abstract class AbstractLoginComponentPreference extends BasePreferenceImpl implements LoginComponentPreference
{
    @Override
    public String toXml()
    {
        return LoginComponentPreferenceSerializer.toXml ( this );
    }
    
    @Override
    public String toJSON()
    {
        return LoginComponentPreferenceSerializer.toJSON ( this );
    }
    
    // Narrows the return type to LoginComponentPreference. This instance is not passed to the
    // serializer.
    @Override
    public LoginComponentPreference fromXml ( String xmlString )
    {
        return LoginComponentPreferenceSerializer.fromXml ( xmlString );
    }
    
    @Override
    public LoginComponentPreference fromJSON ( String jsonString )
    {
        return LoginComponentPreferenceSerializer.fromJSON ( jsonString );
    }
    
    // Adds no checks beyond the reference-key check of the base class.
    @Override
    public boolean isValid()
    {
        boolean result = super.isValid();
        return result;
    }
    
    // Nests the base string, e.g. key "home" gives "LoginComponentPreference (\t >> BasePreference
    // (referenceKey=home\t))".
    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append ( "LoginComponentPreference (" );
        sb.append ( "\t >> " );
        sb.append ( super.toString() );
        sb.append ( ")" );
        return sb.toString();
    }
}
