package com.renrevia.component.ito.controller;

import com.renrevia.component.ito.Component;
import com.renrevia.component.ito.impl.serialize.ComponentSerializer;
import com.renrevia.config.util.ConfigUtil;
import com.renrevia.config.util.ConfigValueEncoder;
import com.renrevia.infra.annotation.CodeRevision;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * <p>
 * This class is the file controller for manipulating the file based storage and
 * file modules of the configuration registry for the application.
 * </p>
 */
@CodeRevision( value=(
        "$Id: $" ) )
public class ComponentFile 
{
    /** The Constant CONFIG_MODULE_PATH. */
    public static final String CONFIG_MODULE_PATH = "/components";
    
    /**
     * 
     * Gets the configuration ITO relative object path. This is the relative path to the object files storage
     *
     * @return the relative file path to the object file
     */
    public static String getObjectPath() 
    {
        return CONFIG_MODULE_PATH;
    }

    /**
     * 
     * This function gets the full configuration file config object dir path
     *
     * @param configPath the full path to the configuration directory
     * 
     * @return the full config dir
     */
	public static File getFullConfigDir( String configPath )
	{
		File configFolder = new File(configPath + CONFIG_MODULE_PATH);
		return configFolder;
	}
	    
	/**
	 * 
	 * This will return all of the file based configuration objects for this file controller. The list of 
	 * identifiers will be the reference key associated to the underlying ITO
	 *
	 * @param configPath the full config path
	 * @return List array of config keys or null if the configuration folder does not exist or is empty
	 * @throws IOException 
	 */
	@SuppressWarnings( "rawtypes" )
    public static List<String> getAll( String configPath ) throws IOException
	{
		File configFolder = new File(configPath + CONFIG_MODULE_PATH);
		List result = null;

		if ( configFolder.exists() == true )
		{
            File[] list = configFolder.listFiles();

            if ( list != null && list.length > 0 )
            {
                result = new ArrayList();

                for ( int i = 0; i < list.length; i += 1 )
                {
                    if ( list[i].isHidden() == false && list[i].isDirectory() == false )
                    {
                        String fileName = list[i].getName();
                        
                        if ( fileName.endsWith( ConfigUtil.CONFIG_XML_FILE_EXTENSION ) ) 
                        {                    
                            fileName = StringUtils.removeEnd( fileName, ConfigUtil.CONFIG_XML_FILE_EXTENSION );
                            fileName = ConfigValueEncoder.decode( fileName );
                            result.add( fileName );
                        }
                    }   
                }
            }
		}
		
		return result;
	}
	
	/**
	 * 
	 * This method will get the path to read from for the configuration ITO object 
	 *
	 * @param configPath the configPath
	 * @param refKey the ITO refKey
	 * @return the path to the file resource
	 */
    private static String getReaderPath( String configPath, String refKey )
    {
        String pathToUse = null;
        pathToUse = configPath + CONFIG_MODULE_PATH;
        pathToUse = pathToUse + File.separator + ConfigValueEncoder.encode( refKey ) + ConfigUtil.CONFIG_XML_FILE_EXTENSION;
        return pathToUse;
    }
	
    /**
     * 
     * This function retrieves the configuration file object based on the reference key.
     *
     * @param configPath the full path of the storage directory
     * @param refKey the reference key which is the file name minus the file extension
     * @return the constructed component ITO
     * @throws Exception 
     */
	public static Component getComponent( String configPath, String refKey ) throws Exception
	{
	    Component ito = null;
        
        if ( configPath == null || configPath.trim().length() == 0 )
        {
            throw new IllegalArgumentException( "Attempt to read a Component configuration ITO but the configPath is null" );
        }
        else if ( refKey == null || refKey.trim().length() == 0 )
        {
            throw new IllegalArgumentException( "Attempt to read a Component configuration ITO but the passed in referenceKey is null" );
        }
        else
        {
            String pathToUse = getReaderPath( configPath, refKey );
            String contents = ConfigUtil.readFile( pathToUse );
            ito = ComponentSerializer.fromXml( contents );
        }
            
        return ito;
	}

    /**
     * Delete.
     *
     * @param configPath the config path
     * @param ito the ito
     * @return true, if successful
     * @throws Exception 
     */
	public static boolean delete( String configPath, Component ito ) throws Exception
	{
		boolean result = false;

        if ( configPath == null || configPath.trim().length() == 0 )
        {
            throw new IllegalArgumentException( "Attempt to delete a Component configuration ITO but the configPath is null" );
        }
        else if ( ito == null )
        {
            throw new IllegalArgumentException( "Attempt to delete a Component configuration ITO but the object is null" );
        }
        else
        {
		    File fileToDelete = null;
		    File configFolder = new File(configPath,CONFIG_MODULE_PATH);

		    if ( configFolder.exists() == true )
		    {
		        fileToDelete = new File(configFolder, ConfigValueEncoder.encode( ito.getReferenceKey() ) + ConfigUtil.CONFIG_XML_FILE_EXTENSION);

		        if ( fileToDelete.exists() == true )
		        {
		            result = fileToDelete.delete();
		        }
		    }
        }
	    
	    return result;
	}
	
    /**
     * 
     * This function will return the configuration ITO object file handler
     *
     * @param configPath the full path of the storage directory
     * @param ito the ito to get the object file
     * @return the file object handler
     * @throws Exception 
     */
    public static File getObjectFile( String configPath, Component ito ) throws Exception
    {
        File result = null;
        
        if ( configPath == null || configPath.trim().length() == 0 )
        {
            throw new IllegalArgumentException( "Attempt to get the object file of a Component configuration ITO but the configPath is null" );
        }
        else if ( ito == null )
        {
            throw new IllegalArgumentException( "Attempt to get the object file of a Component configuration ITO but the object is null" );
        }
        else
        {
            File configFolder = new File( configPath + CONFIG_MODULE_PATH );
            result = new File( configFolder, ConfigValueEncoder.encode( ito.getReferenceKey() ) + ConfigUtil.CONFIG_XML_FILE_EXTENSION );
        }
        
        return result;
    }
	
	/**
	 * 
	 * This is a write modification for a configuration ITO stored as a file.  This function 
	 * will do a full write for the ITO to the disk. It will create the configuration file.
	 * The written ITO is not put in the cached container.
	 *
	 * @param ito the ITO to write to disk 
	 * @param configPath the full path to the configuration storage directory
	 * @throws Exception 
	 */
	public static void write( String configPath, Component ito ) throws Exception
	{
        if ( configPath == null || configPath.trim().length() == 0 )
        {
            throw new IllegalArgumentException( "Attempt to write a Component configuration ITO but the configPath is null" );
        }
        
        if ( ito == null )
        {
            throw new IllegalArgumentException( "Attempt to write a Component configuration ITO but the object is null" );
        }
        
    	File configFolder = new File(configPath + CONFIG_MODULE_PATH);
    	
    	// create the folder if it does not exist
    	if ( configFolder.exists() == false )
    	{
    	    configFolder.mkdirs();
    	}
    	
        ConfigUtil.writeXmlFile( configFolder, ConfigValueEncoder.encode( ito.getReferenceKey() ) + ConfigUtil.CONFIG_XML_FILE_EXTENSION, ito.toXml() );
	}
    
}
