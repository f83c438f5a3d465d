/*
 * Keeps UI skin configurations as XML files, one per reference key, in a "/uiSkins" folder under a
 * config root passed into every call. write makes the folder if it is absent and stores
 * ito.toXml() under the encoded key plus ConfigUtil's XML extension. getUISkinConfig reads that
 * file back through UISkinConfigSerializer. getAll lists the stored keys by decoding file names,
 * and delete and getObjectFile resolve the same name from ito's reference key. The class keeps no
 * state of its own.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.config.util.ConfigUtil;
import com.renrevia.config.util.ConfigValueEncoder;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UISkinConfig;
import com.renrevia.infraconfig.ito.impl.serialize.UISkinConfigSerializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Controller for the UISkinConfig ITO object
 *
 * version : $Id: $
 */
@CodeRevision("$Id: $")
public class UISkinConfigFile {

    /**
     * Concatenated to the root as a string, so "/srv/conf" becomes "/srv/conf/uiSkins". The root
     * should therefore not end with a separator.
     */
    public final static String CONFIG_MODULE_PATH = "/uiSkins";

    public static String getObjectPath(){
       return CONFIG_MODULE_PATH;
    }

    /**
     * Returns the folder path whether or not it exists on disk.
     */
    public static File getFullConfigDir(String configPath){
       File configFolder = new File(configPath  + CONFIG_MODULE_PATH);
       return configFolder;
    }

    /**
     * Returns null when the folder is missing or empty, and an empty list when nothing in it
     * qualifies. Hidden entries, directories and names without the XML extension are skipped. Each
     * remaining name has the extension cut off and is decoded with ConfigValueEncoder, which
     * reverses the naming used in write only if encode and decode match.
     */
    public static List<String> getAll(String configPath) throws IOException {
       File configFolder = new File(configPath  + CONFIG_MODULE_PATH);
       List<String> result = null;

       if(configFolder.exists()){
          // listFiles can return null for an unreadable path or a non-directory, and that case
          // also ends with a null result.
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
     * Example: root "/srv/conf" and key k give "/srv/conf/uiSkins", File.separator, the encoded k
     * and the XML extension. This is the same file that write produces.
     */
    private static String getReaderPath(String configPath, String refKey){
       String pathToUse = null;
       pathToUse = configPath + CONFIG_MODULE_PATH;
       pathToUse = pathToUse + File.separator + ConfigValueEncoder.encode(refKey) + ConfigUtil.CONFIG_XML_FILE_EXTENSION;

       return pathToUse;
    }

    /**
     * Both arguments are trimmed for the blank check but used untrimmed to build the path. Read
     * and parse errors are not caught here.
     */
    public static UISkinConfig getUISkinConfig(String configPath,String refKey) throws Exception{
       UISkinConfig ito = null;

       if(configPath == null || configPath.trim().length() == 0)
          throw new IllegalArgumentException("Attempt to read a UISkinConfig configuration ITO but the configPath is null");

       if(refKey == null || refKey.trim().length() == 0)
          throw new IllegalArgumentException("Attempt to read a UISkinConfig configuration ITO but the passed in referenceKey is null");

       String pathToUse = getReaderPath(configPath,refKey);
       String contents = ConfigUtil.readFile(pathToUse);
       ito = UISkinConfigSerializer.fromXml(contents);

       return ito;
    }

    /**
     * false means the folder or the file was not there, or File.delete refused. The config object
     * is used only for its reference key.
     */
    public static boolean delete(String configPath, UISkinConfig ito) throws Exception {
       boolean result = false;

       if(configPath == null || configPath.trim().length() == 0)
          throw new IllegalArgumentException("Attempt to delete a UISkinConfig configuration ITO but the configPath is null");
       if(ito == null)
          throw new IllegalArgumentException("Attempt to delete a UISkinConfig configuration ITO but the object is null");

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
     * Pure path computation, so the File returned may point at nothing yet.
     */
    public static File getObjectFile(String configPath, UISkinConfig ito) throws Exception {
       File result = null;

       if(configPath == null || configPath.trim().length() == 0)
          throw new IllegalArgumentException("Attempt to get the object file of a UISkinConfig configuration ITO but the configPath is null");
       if(ito == null)
          throw new IllegalArgumentException("Attempt to get the object file of a UISkinConfig configuration ITO but the object is null");

       File configFolder = new File(configPath  + CONFIG_MODULE_PATH);
       result = new File(configFolder,ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION);

       return result;
    }

    /**
     * Missing parent folders are created first. Configs with equal reference keys end up in one
     * file.
     */
    public static void write(String configPath, UISkinConfig ito) throws Exception {
       if(configPath == null || configPath.trim().length() == 0)
          throw new IllegalArgumentException("Attempt to write a UISkinConfig configuration ITO but the configPath is null");
       if(ito == null)
          throw new IllegalArgumentException("Attempt to write a UISkinConfig configuration ITO but the object is null");

       File configFolder = new File(configPath  + CONFIG_MODULE_PATH);
       if(!configFolder.exists()) {
          configFolder.mkdirs();
       }

       ConfigUtil.writeXmlFile(configFolder, ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION, ito.toXml());
    }

}
