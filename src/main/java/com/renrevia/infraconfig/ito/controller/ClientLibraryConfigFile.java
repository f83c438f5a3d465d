package com.renrevia.infraconfig.ito.controller;

import com.renrevia.config.util.ConfigUtil;
import com.renrevia.config.util.ConfigValueEncoder;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ClientLibraryConfig;
import com.renrevia.infraconfig.ito.impl.serialize.ClientLibraryConfigSerializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The purpose of this class is to provide the reading and writing of the serialized XML object to/from the file system.
 * 
 * @see com.renrevia.infraconfig.ito.ClientLibraryConfig
 */
@CodeRevision ("$Id: $")
public class ClientLibraryConfigFile
{
    
    /** The default path from the repository to find and write the objects. */
    public static final String CONFIG_MODULE_PATH = "/clientLibraries";
    
    /**
     * This method will return the location to the object that can be helpful for constructing paths
     * 
     * @return the full path to the Module in the Repository
     */
    public static String getObjectPath ()
    {
        return CONFIG_MODULE_PATH;
    }
    
    /**
     * This method will return the location of all of the specified objects
     * .
     * @param configPath the path to the directory containing the configuration
     * @return the location of the configuration directory for the client libraries
     */
    public static File getFullConfigDir ( String configPath)
    {
        File configFolder = new File( configPath + CONFIG_MODULE_PATH );
        return configFolder;
    }
    
    /**
     * This method will read all of the '.xml' objects from the directory and then return a list of id's
     * 
     * @return A list of strings representing all of the known objects, NULL if there are no objects
     */
    public static List<String> getAll ( String configPath ) throws IOException
    {
        File configFolder = new File( configPath + CONFIG_MODULE_PATH );
    
        List<String> result = null;
    
        // if there is a folder to parse for files
        if ( configFolder.exists() )
        {
            File[] list = configFolder.listFiles();
            if ( list != null && list.length > 0 )
            {
                result = new ArrayList<String>();
                // scan the files in the directory
                for ( int i = 0; i < list.length; i++ )
                {
                    // check whether the file is normal (not hidden or a folder)
                    if ( list[i].isHidden() == false && list[i].isDirectory() == false )
                    {
                        // get the file name
                        String fileName = list[i].getName();
    
                        // if it ends with the right file extension it is probably an object we want
                        if ( fileName.endsWith( ConfigUtil.CONFIG_XML_FILE_EXTENSION ) )
                        {
                            // chop off the file extension
                            fileName = StringUtils.removeEnd( fileName, ConfigUtil.CONFIG_XML_FILE_EXTENSION );
                            // decode the file name to get the reference key, same as file name if the key isn't a path
                            fileName = ConfigValueEncoder.decode( fileName );
                            // add it to the result
                            result.add( fileName );
                        }
                    }
                }
            }
        }
    
        return result;
    }
    
    /**
     * This method will get the path to an object to read.
     * 
     * @param configPath the path to the configuration file
     * @param refKey the key of the object to get the path for
     * @return the path to the configuration file to read in
     */
    private static String getReaderPath ( String configPath, String refKey )
    {
        String pathToUse = null;
    
        pathToUse = configPath + CONFIG_MODULE_PATH;
        // append the file name with the Encoded/escaped reference key
        pathToUse += File.separator + ConfigValueEncoder.encode( refKey ) + ConfigUtil.CONFIG_XML_FILE_EXTENSION;
    
        return pathToUse;
    }
    
    /**
     * This method will read an ClientLibraryConfig configuration object from the repository in the local file system
     * 
     * @param configPath
     *            the base directory for the configuration settings
     * @param refKey
     *            the key to iterate to the desired object
     * @return the object you wanted to load from the file
     * @throws Exception
     *             if the file could not be found or if it could not be read
     */
    public static ClientLibraryConfig getClientLibraryConfig ( String configPath, String refKey ) throws Exception
    {
        ClientLibraryConfig ito = null;
        if ( configPath == null || configPath.trim().length() == 0 )
        {
            throw new IllegalArgumentException( "Attempt to read a ClientLibraryConfig configuration ITO but the configPath is null" );
        }
        if ( refKey == null || refKey.trim().length() == 0 )
        {
            throw new IllegalArgumentException( "Attempt to read a ClientLibraryConfig configuration ITO but the passed in referenceKey is null" );
        }
    
        // readFile the files with the utility
        String pathToUse = getReaderPath( configPath, refKey );
    
        String contents = ConfigUtil.readFile(pathToUse);
        // use the serializer to instantiate the object
        ito = ClientLibraryConfigSerializer.fromXml( contents );
    
        return ito;
    }
    
    /**
     * This method will delete an application object
     * 
     * @param configPath
     *            the base directoy for the configuration settings
     * @param ito
     *            the object to delete
     * @return The result of the delete
     * @throws Exception
     *             if the file could not be found or if it could not be written
     */
    public static boolean delete ( String configPath, ClientLibraryConfig ito ) throws Exception
    {
        boolean result = false;
        if ( configPath == null || configPath.trim().length() == 0 )
        {
            throw new IllegalArgumentException( "Attempt to delete a ClientLibraryConfig configuration ITO but the configPath is null" );
        }
        if ( ito == null )
        {
            throw new IllegalArgumentException( "Attempt to delete a ClientLibraryConfig configuration ITO but the object is null" );
        }
    
        // obtain the directory that would contain the configuration file
        File configFolder = new File( configPath, ClientLibraryConfigFile.CONFIG_MODULE_PATH );
    
        // if the directory exists
        if ( configFolder.exists() )
        {
            // try to find the file left over
            File fileToDelete = new File( configFolder, ConfigValueEncoder.encode( ito.getReferenceKey() ) + ConfigUtil.CONFIG_XML_FILE_EXTENSION );
            if (fileToDelete.exists())
            {
                // delete the actual object
                result = fileToDelete.delete();
            }
        }
    
        return result;
    }
    
    /**
     * This method will obtain the file representation of the specified object
     * 
     * @param configPath
     *            the path to the configuration file
     * @param ito
     *            the object to look up
     * @return the file object that represents this file
     * @throws Exception
     *             if the file could not be found or if it could not be read
     */
    public static File getObjectFile ( String configPath, ClientLibraryConfig ito ) throws Exception
    {
        File result = null;
        if ( configPath == null || configPath.trim().length() == 0 )
        {
            throw new IllegalArgumentException( "Attempt to get the object file of a ClientLibraryConfig configuration ITO but the configPath is null" );
        }
        if ( ito == null )
        {
            throw new IllegalArgumentException( "Attempt to get the object file of a ClientLibraryConfig configuration ITO but the object is null" );
        }
    
        File configFolder = new File( configPath + ClientLibraryConfigFile.CONFIG_MODULE_PATH );
    
        result = new File( configFolder, ConfigValueEncoder.encode( ito.getReferenceKey() ) + ConfigUtil.CONFIG_XML_FILE_EXTENSION );
    
        return result;
    }
    
    /**
     * This method will write an ClientLibraryConfig configuration object to disk
     * 
     * @param configPath
     *            the path to the home of the configuration
     * @param ito
     *            the object to write.
     * @throws Exception
     *             if the file could not be found or if it could not be written
     */
    public static void write ( String configPath, ClientLibraryConfig ito ) throws Exception
    {
        if ( configPath == null || configPath.trim().length() == 0 )
        {
            throw new IllegalArgumentException( "Attempt to write a ClientLibraryConfig configuration ITO but the configPath is null" );
        }
        if ( ito == null )
        {
            throw new IllegalArgumentException( "Attempt to write a ClientLibraryConfig configuration ITO but the object is null" );
        }
    
        File configFolder = new File( configPath + CONFIG_MODULE_PATH );
        // if for some reason the directory doesn't exist, recreate it
        if ( !( configFolder.exists() ) )
        {
            configFolder.mkdirs();
        }
    
        String fileName = ConfigValueEncoder.encode( ito.getReferenceKey() ) + ConfigUtil.CONFIG_XML_FILE_EXTENSION;
        // obtain the XML for the serialized object
        String xml = ito.toXml();
    
        ConfigUtil.writeXmlFile(configFolder, fileName, xml);
    }
}
