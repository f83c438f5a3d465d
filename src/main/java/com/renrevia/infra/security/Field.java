package com.renrevia.infra.security;

/**
 * Base of the fields of a login screen. Each subclass writes its own node and string form.
 */
public abstract class Field extends FieldValue
{
    protected Field( String name )
    {
        super( name );
    }
}
