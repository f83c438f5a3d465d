package com.renrevia.component.ito.controller;

import com.renrevia.component.container.ComponentContainer;
import com.renrevia.component.ito.Bundle;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision( value=(
        "$Id: $" ) )
public class BundleController 
{
	/**
	 * Gets the ito.
	 *
	 * @param appConfig the app config
	 * @param refKey the ref key
	 * @return the ito
	 */
	public static Bundle getConfigObject( ComponentContainer appConfig, String refKey )
	{
	    Bundle result = null;
	    
	    if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "BundleController exception. appConfig is not allowed to be null" );
	    }
	    
	    result = appConfig.getBundle( refKey );
	    return result;
	}

	/**
	 * Reload ito.
	 *
	 * @param appConfig the app config
	 * @param ito the ito
	 * @return the ito
	 */
	public static Bundle reloadConfigObject( ComponentContainer appConfig, Bundle ito )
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
	public static void removeConfigObject( ComponentContainer appConfig, Bundle ito )
	{
        if ( ito == null )
        {
            throw new IllegalArgumentException( "BundleController exception. ito is not allowed to be null" );
        }
        
        if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "BundleController exception. appConfig is not allowed to be null" );
	    }
        
        appConfig.removeBundle( ito.getReferenceKey() );
	}

	/**
	 * Gets the ito by guid. Lookup by guid is not supported, so no ito is found.
	 *
	 * @param appConfig the app config
	 * @param guid the guid
	 * @return always null
	 */
	public static Bundle getConfigObjectByGuid( ComponentContainer appConfig, String guid )
	{
	    Bundle result = null;

	    if ( appConfig == null )
	    {
	        throw new IllegalArgumentException( "BundleController exception. appConfig is not allowed to be null" );
	    }
	    
	    return result;
	}
}
