package com.renrevia.infraconfig.ito.controller;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.container.InfraConfigContainer;
import com.renrevia.infraconfig.ito.DataBaseConfig;

/**
 * Controller for DataBaseConfig objects held in the InfraConfigContainer.
 */
@CodeRevision ("$Id: $")
public class DataBaseConfigController
{
    /**
     * This method will retrieve an application object from the container
     * 
     * @param appConfig
     *            the container that houses the repository
     * @param refKey
     *            the key to iterate to the desired object
     * @return the desired object
     */
    public static DataBaseConfig getConfigObject ( InfraConfigContainer appConfig, String refKey )
    {
        DataBaseConfig rv = null;
        if ( appConfig != null )
        {
            rv = appConfig.getDataBaseConfig( refKey );
        }
        else
        {
            throw new IllegalArgumentException( "DataBaseConfigController exception. appConfig is not allowed to be null" );
        }
    
        return rv;
    }
    
    /**
     * This method will reload an application configuration object in the container
     * 
     * @param appConfig
     *            the manager that houses the container
     * @param ito
     *            the object that houses the data
     * @return the reloaded object
     */
    public static DataBaseConfig reloadConfigObject ( InfraConfigContainer appConfig, DataBaseConfig ito )
    {
        removeConfigObject( appConfig, ito );
        
        return getConfigObject( appConfig, ito.getReferenceKey() );
    }
    
    /**
     * This method will remove an configuration object from the container
     * 
     * @param appConfig
     *            the container that houses it
     * @param ito
     *            the object to remove
     */
    public static void removeConfigObject ( InfraConfigContainer appConfig, DataBaseConfig ito )
    {
        if ( ito != null )
        {
            if ( appConfig != null )
            {
                appConfig.removeDataBaseConfig( ito.getReferenceKey() );
            }
            else
            {
                throw new IllegalArgumentException( "DataBaseConfigController exception. appConfig is not allowed to be null" );
            }
        }
        else
        {
            throw new IllegalArgumentException( "DataBaseConfigController exception. ito is not allowed to be null" );
        }
    }
    
    /**
     * Lookup by guid is not supported; after validating the container this always returns null.
     */
    public static DataBaseConfig getConfigObjectByGuid ( InfraConfigContainer appConfig, String guid )
    {
        DataBaseConfig rv = null;
        if ( appConfig == null )
        {
            throw new IllegalArgumentException( "DataBaseConfigController exception. appConfig is not allowed to be null" );
        }
    
        return rv;
    }
}
