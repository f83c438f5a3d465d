/*
 * Stores each ServiceConfig as one XML file in a serviceDefinitions folder under a caller-supplied
 * config root. The file name is the object's reference key passed through
 * ConfigValueEncoder.encode, followed by ConfigUtil's XML extension. write serializes with toXml,
 * and getServiceConfig reads the text back through ServiceConfigSerializer. delete and
 * getObjectFile resolve the same name, and getAll turns file names back into keys with decode.
 * Every method is static and keeps no state, so they agree only through this shared naming scheme.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.config.util.ConfigUtil;
import com.renrevia.config.util.ConfigValueEncoder;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.ServiceConfig;
import com.renrevia.infraconfig.ito.impl.serialize.ServiceConfigSerializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@CodeRevision("$Id: $")
public class ServiceConfigFile
{

    /**
     * Begins with a slash because callers append it straight onto the root string, so a root of
     * "/etc/app" gives "/etc/app/serviceDefinitions".
     */
    public static final String CONFIG_MODULE_PATH="/serviceDefinitions";
    /*
   CONFIG_MODULE_PATH =  path to the module for location to read writing to
*/

    public ServiceConfigFile()
    {
        super();
    }

    public static String getObjectPath()
    {
        return(CONFIG_MODULE_PATH);
    }

    public static File getFullConfigDir(String configPath)
    {
        File configFolder = new File(configPath + CONFIG_MODULE_PATH);
        return(configFolder);
    }

    /**
     * Returns null, not an empty list, when the folder is missing, when listFiles gives null, or
     * when the folder has no entries. A folder holding only hidden files, subfolders or non-XML
     * files yields an empty list. Order follows listFiles, which promises none.
     */
    public static List<String> getAll(String configPath) throws IOException
    {
        File configFolder = new File(configPath + CONFIG_MODULE_PATH);
        List<String> result = null;
        if(configFolder.exists())
        {
            File[] list = configFolder.listFiles();
            if (list != null && list.length > 0)
            {
                result = new ArrayList<String>();
                for(int i=0;i<list.length;i++)
                {
                    // skip hidden files and directories
                    if(!list[i].isHidden() && !list[i].isDirectory())
                    {
                        String fileName = list[i].getName();
                        if (fileName.endsWith(ConfigUtil.CONFIG_XML_FILE_EXTENSION)) 
                        {
                            // For a file named encode("svcA") plus the extension, the extension is
                            // stripped here and decode is applied to what remains, so the key
                            // "svcA" comes back from the name that write produced.
                            fileName = StringUtils.removeEnd(fileName, ConfigUtil.CONFIG_XML_FILE_EXTENSION);
                            // decode the reference key.
                            fileName = ConfigValueEncoder.decode(fileName);
                            result.add(fileName);
                        }
                    }
                }
            }
        }
        return(result);
    }

    /**
     * <p>
     * Description: Get the governing file path to correctly read in the object
     * kept on disk for the passed in referenceKey
     * 
     * @param configPath The top level configPath directory containing all config
     * modules
     * @param refKey Key that uniquely identifies the object
     * @return String-path location to read the governing file for object
     */
    private static String getReaderPath(String configPath, String refKey)
    {
        String pathToUse = null;
        // ensuring it won't return a null string. Any null checking should be done before you call this method
        //DO NOT add null/empty check to configPath or refKey
        pathToUse = configPath + CONFIG_MODULE_PATH;
        // With a root of "/etc/app" this gives "/etc/app/serviceDefinitions", then the separator,
        // then encode(refKey) and the extension. Concatenation turns a null argument into the text
        // "null" rather than failing, which is why the public callers validate first.
        pathToUse = pathToUse + File.separator + ConfigValueEncoder.encode(refKey) + ConfigUtil.CONFIG_XML_FILE_EXTENSION;
        return(pathToUse);
    }

    public static ServiceConfig getServiceConfig(String configPath, String refKey) throws Exception
    {
        ServiceConfig ito = null;
        // Blankness is judged after trim, so "  " is rejected as well as null and "".
        if (configPath == null || configPath.trim().length() == 0) {
            throw new IllegalArgumentException("Attempt to read a ServiceConfig configuration ITO but the configPath is null");
        }
        if (refKey == null || refKey.trim().length() == 0) {
            throw new IllegalArgumentException("Attempt to read a ServiceConfig configuration ITO but the passed in referenceKey is null");
        }
        String pathToUse = getReaderPath(configPath, refKey);
        // A missing file or bad XML fails inside readFile or the serializer, and that exception
        // propagates unchanged.
        String contents = ConfigUtil.readFile(pathToUse);
        ito = ServiceConfigSerializer.fromXml(contents);
        return(ito);
    }

    /**
     * Returns true only when the folder and the file both exist and File.delete succeeds. A
     * missing folder or file gives false rather than an exception.
     */
    public static boolean delete(String configPath, ServiceConfig ito) throws Exception
    {

        boolean result = false;
        if (configPath == null || configPath.trim().length() == 0) {
            throw new IllegalArgumentException("Attempt to delete a ServiceConfig configuration ITO but the configPath is null");
        }
        if (ito == null) {
            throw new IllegalArgumentException("Attempt to delete a ServiceConfig configuration ITO but the object is null");
        }
        File configFolder = new File(configPath , CONFIG_MODULE_PATH);
        // delete the single file in the directory
        if(configFolder.exists())
        {
            File fileToDelete = new File(configFolder, ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION);
            if(fileToDelete.exists())
            {
                result = fileToDelete.delete();
            }
        }
        return(result);
    }

    /**
     * Computes where write stores ito without touching the disk, so the returned File may not
     * exist yet.
     */
    public static File getObjectFile (String configPath, ServiceConfig ito) throws Exception{
        File result = null;
        if (configPath == null || configPath.trim().length() == 0) {
            throw new IllegalArgumentException("Attempt to get the object file of a ServiceConfig configuration ITO but the configPath is null");
        }
        if (ito == null) {
            throw new IllegalArgumentException("Attempt to get the object file of a ServiceConfig configuration ITO but the object is null");
        }
        File configFolder = new File(configPath + CONFIG_MODULE_PATH);
        result = new File(configFolder, ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION);
        return result;
    }

    public static void write(String configPath, ServiceConfig ito) throws Exception
    {
        if (configPath == null || configPath.trim().length() == 0) {
            throw new IllegalArgumentException("Attempt to write a ServiceConfig configuration ITO but the configPath is null");
        }
        if (ito == null) {
            throw new IllegalArgumentException("Attempt to write a ServiceConfig configuration ITO but the object is null");
        }
        // path to the module directory exists, if not create it
        File configFolder = new File(configPath + CONFIG_MODULE_PATH);
        // mkdirs also creates a missing config root, and its boolean result is ignored here.
        if(!configFolder.exists())
        {
            configFolder.mkdirs();
        }
        // Uses the same encoded name as getReaderPath, so a later getServiceConfig with ito's
        // reference key reads this file.
        ConfigUtil.writeXmlFile(configFolder, ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION, ito.toXml());
    }

}
