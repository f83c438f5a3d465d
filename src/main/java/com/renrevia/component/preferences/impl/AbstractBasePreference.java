/*
 * Holds the reference key and the override resource list for BasePreference, and hands all XML and
 * JSON conversion to the static BasePreferenceSerializer. BasePreferenceImpl only inherits it. The
 * login-component variant extends BasePreferenceImpl to change the serializer while keeping these
 * fields and checks.
 */
package com.renrevia.component.preferences.impl;

import com.renrevia.component.ito.Resource;
import com.renrevia.component.preferences.BasePreference;
import com.renrevia.component.preferences.impl.serialize.BasePreferenceSerializer;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.ito.CommonValidations;
import com.renrevia.util.ito.DetailInterfaceObjectImpl;

import java.util.ArrayList;
import java.util.List;

@CodeRevision ( "$Id: $" )
public abstract class AbstractBasePreference extends DetailInterfaceObjectImpl implements BasePreference
{
    public static final String REFERENCE_KEY = "referenceKey";
    public static final String OVERRIDE_RESOURCES = "overrideResources";
    
    // fields of this class
    private String referenceKey = null;
    // Stays null until it is set or until the first add, so callers of getOverrideResources must
    // allow for null.
    private List<Resource> overrideResources = null;
    
    @Override
    public void setReferenceKey ( String value )
    {
        referenceKey = value;
    }
    
    @Override
    public String getReferenceKey()
    {
        return referenceKey;
    }
    
    @Override
    public void setOverrideResources ( List<Resource> value )
    {
        // Stores the list reference itself, so the caller's list and this object share later
        // changes.
        overrideResources = value;
    }
    
    @Override
    public List<Resource> getOverrideResources()
    {
        return overrideResources;
    }
    
    @Override
    public void addToOverrideResources ( Resource value )
    {
        // The list is created lazily on the first add.
        if ( overrideResources == null )
        {
            overrideResources = new ArrayList<Resource>();
        }
        overrideResources.add ( value );
    }
    
    @Override
    public void removeFromOverrideResources ( Resource value )
    {
        // Removes only the first element equal to value. A null list or an absent value is
        // ignored.
        if ( ( overrideResources != null ) && overrideResources.contains ( value ) )
        {
            overrideResources.remove ( value );
        }
    }
    
    @Override
    public String toXml()
    {
        return BasePreferenceSerializer.toXml ( this );
    }
    
    @Override
    public String toJSON()
    {
        return BasePreferenceSerializer.toJSON ( this );
    }
    
    // Returns the object the serializer builds. This instance is not passed to the serializer and
    // keeps its own values.
    @Override
    public BasePreference fromXml ( String xmlString )
    {
        return BasePreferenceSerializer.fromXml ( xmlString );
    }
    
    @Override
    public BasePreference fromJSON ( String jsonString )
    {
        return BasePreferenceSerializer.fromJSON ( jsonString );
    }
    
    @Override
    public boolean isValid()
    {
        boolean result = true;
        
        // Validity rests on referenceKey alone, checked by CommonValidations under the
        // referenceKey name. The override list is not checked.
        result = CommonValidations.eval ( result , CommonValidations.isStringNonEmpty ( referenceKey , REFERENCE_KEY ) );
        
        return result;
    }
    
    @Override
    public String toString()
    {
        // Prints only referenceKey, e.g. key "home" gives "BasePreference (referenceKey=home\t)".
        // The override list is left out.
        final StringBuffer sb = new StringBuffer();
        sb.append ( "BasePreference (" );
        sb.append ( REFERENCE_KEY ).append ( "=" ).append ( referenceKey ).append ( "\t" );
        sb.append ( ")" );
        return sb.toString();
    }
}
