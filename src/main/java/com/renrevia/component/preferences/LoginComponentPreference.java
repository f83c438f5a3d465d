/*
 * Declares a login-component preference that adds no properties to BasePreference and only narrows
 * fromXml and fromJSON to return LoginComponentPreference.
 */
package com.renrevia.component.preferences;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision ( "$Id: $" )
public interface LoginComponentPreference extends BasePreference
{
    public static final String MODE_CLASS_NAME = "LoginComponentPreference";
    
    @Override
    public String toXml();
    
    @Override
    public String toJSON();
    
    public LoginComponentPreference fromXml ( String xmlString );
    
    public LoginComponentPreference fromJSON ( String jsonString );
    
}
