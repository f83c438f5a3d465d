package com.renrevia.component.ito.controller;

import com.renrevia.component.container.ComponentContainer;
import com.renrevia.component.ito.Action;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision( value=(
        "$Id: $" ) )
public class ActionController 
{
	/**
	 * Gets the ito.
	 *
	 * @param appConfig the app config
	 * @param refKey the ref key
	 * @return the ito
	 */
	public static Action getConfigObject( ComponentContainer appConfig, String refKey )
	{
	    Action result = null;
	    
	    if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "ActionController exception. appConfig is not allowed to be null" );
	    }
	    
	    result = appConfig.getAction( refKey );
	    return result;
	}

	/**
	 * Reload ito.
	 *
	 * @param appConfig the app config
	 * @param ito the ito
	 * @return the ito
	 */
	public static Action reloadConfigObject( ComponentContainer appConfig, Action ito )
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
	public static void removeConfigObject( ComponentContainer appConfig, Action ito )
	{
        if ( ito == null )
        {
            throw new IllegalArgumentException( "ActionController exception. ito is not allowed to be null" );
        }
        
        if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "ActionController exception. appConfig is not allowed to be null" );
	    }
        
        appConfig.removeAction( ito.getReferenceKey() );
	}

	/**
	 * Gets the ito by guid. Lookup by guid is not supported, so no ito is found.
	 *
	 * @param appConfig the app config
	 * @param guid the guid
	 * @return always null
	 */
	public static Action getConfigObjectByGuid( ComponentContainer appConfig, String guid )
	{
	    Action result = null;

	    if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "ActionController exception. appConfig is not allowed to be null" );
	    }
	    
	    return result;
	}
}
