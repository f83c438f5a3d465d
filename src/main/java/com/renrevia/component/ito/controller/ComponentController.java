package com.renrevia.component.ito.controller;

import com.renrevia.component.container.ComponentContainer;
import com.renrevia.component.ito.Component;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision( value=(
        "$Id: $" ) )
public class ComponentController 
{
	/**
	 * Gets the ito.
	 *
	 * @param appConfig the app config
	 * @param refKey the ref key
	 * @return the ito
	 */
	public static Component getConfigObject( ComponentContainer appConfig, String refKey )
	{
	    Component result = null;
	    
	    if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "ComponentController exception. appConfig is not allowed to be null" );
	    }
	    
	    result = appConfig.getComponent( refKey );
	    return result;
	}

	/**
	 * Reload ito.
	 *
	 * @param appConfig the app config
	 * @param ito the ito
	 * @return the ito
	 */
	public static Component reloadConfigObject( ComponentContainer appConfig, Component ito )
	{
	    removeConfigObject( appConfig ,ito );
	    return getConfigObject( appConfig, ito.getReferenceKey() );
	}

    /**
     * 
     * Remove the configuration ITO from the cached container 
     *
     * @param appConfig the app config
     * @param ito the ito
     */
	public static void removeConfigObject( ComponentContainer appConfig, Component ito )
	{
        if ( ito == null )
        {
            throw new IllegalArgumentException( "ComponentController exception. ito is not allowed to be null" );
        }
        
        if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "ComponentController exception. appConfig is not allowed to be null" );
	    }
        
        appConfig.removeComponent( ito.getReferenceKey() );
	}

	/**
	 * Gets the ito by guid. Lookup by guid is not supported, so no ito is found.
	 *
	 * @param appConfig the app config
	 * @param guid the guid
	 * @return always null
	 */
	public static Component getConfigObjectByGuid( ComponentContainer appConfig, String guid )
	{
	    Component result = null;

	    if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "ComponentController exception. appConfig is not allowed to be null" );
	    }
	    
	    return result;
	}
}
