package com.renrevia.component.ito.controller;

import com.renrevia.component.ito.ComponentPage;
import com.renrevia.component.ito.impl.serialize.ComponentPageSerializer;
import com.renrevia.config.util.ConfigUtil;
import com.renrevia.config.util.ConfigValueEncoder;
import com.renrevia.infra.annotation.CodeRevision;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Provides interfaces to manage reading, writing, and deleting for the
 * ComponentPage file(s).
 *
 * @see com.renrevia.component.ito.ComponentPage
 */
@CodeRevision("$Id: $")
public class ComponentPageFile
   {
   /**
    * Appended to the config path by plain string concatenation, so its leading slash supplies the
    * separator; for example "/opt/cfg" becomes "/opt/cfg/pages".
    */
   public static final String CONFIG_MODULE_PATH = "/pages";

   /**
    * Returns the config module path for the ComponentPageConfig objects
    *
    * @return The config module path
    */
   public static String getObjectPath()
      {
      return CONFIG_MODULE_PATH;
      }

   /**
    * Returns the full File for the Config folder for ComponentPage configs
    * in the Config tree.
    *
    * @param configPath The config path the Configuration was loaded from.
    * @return A File representing the Config dir for the ComponentPage configurations.
    */
   public static File getFullConfigDir(String configPath)
   {
      // The folder is only described here, not checked or created; write() is the method that
      // creates it.
      File configFolder = new File(configPath + CONFIG_MODULE_PATH);
      return configFolder;
   }

   /**
    * Returns the reference keys for all the ComponentPage files found on the
    * specified path.
    *
    * @param configPath	This prefaces the path to the ComponentPage
    * 										configurations that the requester wants.
    * @return The list of all ComponentPage configuration keys, or null if none were found
    * @throws IOException
    */
   public static List<String> getAll(String configPath) throws IOException
   {
      File configFolder = new File(configPath + CONFIG_MODULE_PATH);
      // Stays null when the folder is missing or lists no entries, so callers must handle null. If
      // the folder has entries but none match the extension, an empty list is returned instead.
      List<String> result = null;
      if (configFolder.exists())
      {
         File[] list = configFolder.listFiles();
         if (null != list && list.length > 0)
         {
            result = new ArrayList<String>();
            for (int i = 0; i < list.length; i++)
            {
               // Hidden files and subdirectories are skipped, so only visible files directly in
               // the folder count.
               if (!list[i].isHidden() && !list[i].isDirectory())
               {
                  String fileName = list[i].getName();
                  if (fileName.endsWith(ConfigUtil.CONFIG_XML_FILE_EXTENSION))
                  {
                     // The extension is stripped and the name decoded back into a reference key.
                     // This reverses the naming used by write(), so a key written there comes back
                     // unchanged here.
                     fileName = StringUtils.removeEnd(fileName, ConfigUtil.CONFIG_XML_FILE_EXTENSION);
                     fileName = ConfigValueEncoder.decode(fileName);
                     result.add(fileName);
                  }
               }
            }
         }

      }
      return result;
   }
   // End getAll()

   /**
    * Returns the path to the ComponentPage configuration for the
    * referenceKey specified.
    *
    * @param refKey    The reference key for the ComponentPage in question.
    * @param configPath	This prefaces the path to the ComponentPage
    * 										configurations that the requester wants.
    * @return The path of the ComponentPage configuration for the
    * given referenceKey
    */
   private static String getReaderPath(String configPath, String refKey)
   {
      String pathToUse = null;

      pathToUse = configPath + CONFIG_MODULE_PATH;

      // The file name is the encoded reference key plus the XML extension. It must stay the same
      // as the naming in write(), delete() and getObjectFile(), and the same as the decoding in
      // getAll(), or pages will not be found.
      pathToUse += File.separator + ConfigValueEncoder.encode(refKey) + ConfigUtil.CONFIG_XML_FILE_EXTENSION;

      return pathToUse;
   }
   // End getReaderPath()

   /**
    * Reads the ComponentPage configuration that has the same
    * referenceKey as the one specified.
    *
    * @param refKey    The reference key for the ComponentPage in question.
    * @param configPath	This prefaces the path to the ComponentPage
    * 										configurations that the requester wants.
    * @return The ComponentPage read for the given referenceKey
    * @throws Exception
    */
   public static ComponentPage getComponentPage(String configPath, String refKey) throws Exception
   {
      ComponentPage ito = null;
      // A path that is blank after trimming is rejected the same way as null.
      if(null == configPath || configPath.trim().length() == 0)
         {
         throw new IllegalArgumentException("Attempt to read a ComponentPage configuration ITO but the configPath is null");
         }
      if(null == refKey || refKey.trim().length() == 0)
         {
         throw new IllegalArgumentException("Attempt to read a ComponentPage configuration ITO but the passed in referenceKey is null");
         }

      String pathToUse = getReaderPath(configPath,refKey);
      String contents = ConfigUtil.readFile(pathToUse);
      ito = ComponentPageSerializer.fromXml(contents);

      return ito;
   }
   // End getComponentPage()

   /**
    * Deletes the specified file for the ComponentPage configuration.
    *
    * @param ito The ComponentPage configuration ITO to delete
    * @param configPath	This prefaces the path to the ComponentPage
    * 										configurations that the requester wants.
    * @return true if the file was deleted
    * @throws Exception
    */
   public static boolean delete(String configPath,ComponentPage ito) throws Exception
   {
      if(null == configPath || configPath.trim().length() == 0)
         {
         throw new IllegalArgumentException("Attempt to delete a ComponentPage configuration ITO but the configPath is null");
         }
      if(null == ito)
         throw new IllegalArgumentException("Attempt to delete a ComponentPage configuration ITO but the object is null");

      boolean result = false;
      // The two-argument File constructor resolves "/pages" against configPath as a child. This
      // gives the same folder that the other methods build by concatenation.
      File configFolder = new File(configPath, CONFIG_MODULE_PATH);

      // Returns false without an error when the folder or the file is missing. A false result
      // therefore does not tell "not there" apart from "delete failed".
      if (configFolder.exists())
      {
         File fileToDelete;

         fileToDelete = new File(configFolder, ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION);
         if(fileToDelete.exists())
            result = fileToDelete.delete();
      }

      return result;
   }
   // end delete()

   /**
    * Returns the file on the path where the object's file should be
    *
    * @param ito The ComponentPage configuration ITO to get the file for
    * @param configPath	This prefaces the path to the ComponentPage
    * 										configurations that the requester wants.
    * @return The file for the object
    * @throws Exception
    */
   public static File getObjectFile(String configPath, ComponentPage ito) throws Exception
   {
      if(null == configPath || configPath.trim().length() == 0)
         {
         throw new IllegalArgumentException("Attempt to get the object file of a ComponentPage configuration ITO but the configPath is null");
         }
      if(null == ito)
         throw new IllegalArgumentException("Attempt to get the object file of a ComponentPage configuration ITO but the object is null");
      
      File result = null;

      // Only computes where the file would be; the file may not exist.
      File configFolder = new File(configPath + CONFIG_MODULE_PATH);
      result = new File(configFolder, ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION);

        return result;
   }
   // end getObjectFile()

   /**
    * Writes the specified ComponentPage configuration to file.
    *
    * @param ito The ComponentPage configuration ITO to write
    * @param configPath	This prefaces the path to the ComponentPage
    * 										configurations that the requester wants.
    * @throws Exception
    */
   public static void write(String configPath, ComponentPage ito) throws Exception
   {
      if(null == configPath || configPath.trim().length() == 0)
         throw new IllegalArgumentException("Attempt to write a ComponentPage configuration ITO but the configPath is null");
      if(null == ito)
         throw new IllegalArgumentException("Attempt to write a ComponentPage configuration ITO but the object is null");

      // check to see if the directory exists.  Make it if it doesn't
      File configFolder = new File((configPath+CONFIG_MODULE_PATH));
      // Creates the folder and any missing parents on first write.
      if (!configFolder.exists()) configFolder.mkdirs();


      // Uses the same encoded-key file name as getReaderPath(), so getComponentPage() and getAll()
      // find what is written here.
      ConfigUtil.writeXmlFile(configFolder, ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION, ito.toXml());
   }
   // end write()
   }
