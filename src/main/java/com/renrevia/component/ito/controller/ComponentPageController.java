package com.renrevia.component.ito.controller;

import com.renrevia.component.container.ComponentContainer;
import com.renrevia.component.ito.ComponentPage;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision( value=(
        "$Id: $" ) )
public class ComponentPageController 
{
	/**
	 * Gets the ito.
	 *
	 * @param appConfig the app config
	 * @param refKey the ref key
	 * @return the ito
	 */
	public static ComponentPage getConfigObject( ComponentContainer appConfig, String refKey )
	{
	    ComponentPage result = null;
	    
	    if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "ComponentPageController exception. appConfig is not allowed to be null" );
	    }
	    
	    result = appConfig.getComponentPage( refKey );
	    return result;
	}

	/**
	 * Reload ito.
	 *
	 * @param appConfig the app config
	 * @param ito the ito
	 * @return the ito
	 */
	public static ComponentPage reloadConfigObject( ComponentContainer appConfig, ComponentPage ito )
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
	public static void removeConfigObject( ComponentContainer appConfig, ComponentPage ito )
	{
        if ( ito == null )
        {
            throw new IllegalArgumentException( "ComponentPageController exception. ito is not allowed to be null" );
        }
        
        if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "ComponentPageController exception. appConfig is not allowed to be null" );
	    }
        
        appConfig.removeComponentPage( ito.getReferenceKey() );
	}

	/**
	 * Gets the ito by guid. Lookup by guid is not supported, so no ito is found.
	 *
	 * @param appConfig the app config
	 * @param guid the guid
	 * @return always null
	 */
	public static ComponentPage getConfigObjectByGuid( ComponentContainer appConfig, String guid )
	{
	    ComponentPage result = null;

	    if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "ComponentPageController exception. appConfig is not allowed to be null" );
	    }
	    
	    return result;
	}
}
