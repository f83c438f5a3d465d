/*
 * Stores each UI module configuration as one XML file in the "/uiModules" folder under a config
 * root the caller supplies. The file name is the reference key run through
 * ConfigValueEncoder.encode, followed by ConfigUtil's XML extension. write creates the folder when
 * needed and saves ito.toXml(). getUIModuleConfig rebuilds the same path from a key and parses the
 * file with UIModuleConfigSerializer. getAll recovers the keys by stripping and decoding file
 * names, and delete and getObjectFile point at the same encoded name. No state is held between
 * calls.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.config.util.ConfigUtil;
import com.renrevia.config.util.ConfigValueEncoder;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleConfig;
import com.renrevia.infraconfig.ito.impl.serialize.UIModuleConfigSerializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Controller for the UIModuleConfig ITO object
 *
 * version : $Id: $
 */
@CodeRevision("$Id: $")
public class UIModuleConfigFile {

    /**
     * Joined to the root as plain text, so a root of "/data/cfg" gives "/data/cfg/uiModules". The
     * leading slash supplies the separator, so the root should not end with one.
     */
    public final static String CONFIG_MODULE_PATH = "/uiModules";

    public static String getObjectPath(){
       return CONFIG_MODULE_PATH;
    }

    /**
     * Only builds the File; it does not check that the folder exists.
     */
    public static File getFullConfigDir(String configPath){
       File configFolder = new File(configPath  + CONFIG_MODULE_PATH);
       return configFolder;
    }

    /**
     * Returns null, not an empty list, when the folder is missing or has no entries. A folder
     * holding only hidden files, subfolders or files without the XML extension gives an empty
     * list. Each kept name loses the extension and goes through ConfigValueEncoder.decode, while
     * write names files with ConfigValueEncoder.encode of the reference key.
     */
    public static List<String> getAll(String configPath) throws IOException {
       File configFolder = new File(configPath  + CONFIG_MODULE_PATH);
       List<String> result = null;

       if(configFolder.exists()){
          // listFiles gives null when the path is not a directory or cannot be read, and the null
          // check turns that into a null result.
          File[] list = configFolder.listFiles();
          if(list != null && list.length > 0){
             result = new ArrayList<String>();
             for(int i=0; i<list.length; i++){
                 if(!list[i].isHidden() && !list[i].isDirectory()){
                     String fileName = list[i].getName();
                     if(fileName.endsWith(ConfigUtil.CONFIG_XML_FILE_EXTENSION)){
                         fileName = StringUtils.removeEnd(fileName,ConfigUtil.CONFIG_XML_FILE_EXTENSION);
                         fileName = ConfigValueEncoder.decode(fileName);
                         result.add(fileName);
                     }
                 }
             }
          }
       }

       return result;
    }

    /**
     * Example: root "/data/cfg" and key k give "/data/cfg/uiModules", then File.separator, the
     * encoded k and the XML extension. This matches the file that write and getObjectFile name for
     * the same key.
     */
    private static String getReaderPath(String configPath, String refKey){
       String pathToUse = null;
       pathToUse = configPath + CONFIG_MODULE_PATH;
       pathToUse = pathToUse + File.separator + ConfigValueEncoder.encode(refKey) + ConfigUtil.CONFIG_XML_FILE_EXTENSION;

       return pathToUse;
    }

    /**
     * Blank means empty after trim, so a key made only of spaces is rejected the same as null.
     * Errors from ConfigUtil.readFile or from the serializer are not caught here.
     */
    public static UIModuleConfig getUIModuleConfig(String configPath,String refKey) throws Exception{
       UIModuleConfig ito = null;

       if(configPath == null || configPath.trim().length() == 0)
          throw new IllegalArgumentException("Attempt to read a UIModuleConfig configuration ITO but the configPath is null");

       if(refKey == null || refKey.trim().length() == 0)
          throw new IllegalArgumentException("Attempt to read a UIModuleConfig configuration ITO but the passed in referenceKey is null");

       String pathToUse = getReaderPath(configPath,refKey);
       String contents = ConfigUtil.readFile(pathToUse);
       ito = UIModuleConfigSerializer.fromXml(contents);

       return ito;
    }

    /**
     * Returns false when either the folder or the file is absent; otherwise it returns what
     * File.delete reports. Only ito's reference key is used to find the file.
     */
    public static boolean delete(String configPath, UIModuleConfig ito) throws Exception {
       boolean result = false;

       if(configPath == null || configPath.trim().length() == 0)
          throw new IllegalArgumentException("Attempt to delete a UIModuleConfig configuration ITO but the configPath is null");
       if(ito == null)
          throw new IllegalArgumentException("Attempt to delete a UIModuleConfig configuration ITO but the object is null");

       File configFolder = new File(configPath,CONFIG_MODULE_PATH);
       if(configFolder.exists()){
          File fileToDelete = new File(configFolder,ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION);
          if(fileToDelete.exists()){
             result = fileToDelete.delete();
          }
       }

       return result;
    }

    /**
     * Builds the same path as write without touching the disk, so the returned File may not exist
     * yet.
     */
    public static File getObjectFile(String configPath, UIModuleConfig ito) throws Exception {
       File result = null;

       if(configPath == null || configPath.trim().length() == 0)
          throw new IllegalArgumentException("Attempt to get the object file of a UIModuleConfig configuration ITO but the configPath is null");
       if(ito == null)
          throw new IllegalArgumentException("Attempt to get the object file of a UIModuleConfig configuration ITO but the object is null");

       File configFolder = new File(configPath  + CONFIG_MODULE_PATH);
       result = new File(configFolder,ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION);

       return result;
    }

    /**
     * The folder, with any missing parents, is created before the write. Because the file name
     * comes only from the reference key, two configs that share a key go to the same file.
     */
    public static void write(String configPath, UIModuleConfig ito) throws Exception {
       if(configPath == null || configPath.trim().length() == 0)
          throw new IllegalArgumentException("Attempt to write a UIModuleConfig configuration ITO but the configPath is null");
       if(ito == null)
          throw new IllegalArgumentException("Attempt to write a UIModuleConfig configuration ITO but the object is null");

       File configFolder = new File(configPath  + CONFIG_MODULE_PATH);
       if(!configFolder.exists()) {
          configFolder.mkdirs();
       }

       ConfigUtil.writeXmlFile(configFolder, ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION, ito.toXml());
    }

}
