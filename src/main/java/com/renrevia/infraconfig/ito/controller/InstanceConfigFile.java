/*
 * Saves each InstanceConfig as its own XML file in the "/instances" subfolder of a config root
 * that the caller passes in, and reads those files back. A file is named by passing the object's
 * reference key through ConfigValueEncoder.encode and adding ConfigUtil's XML extension. getAll
 * strips that extension and decodes the name, so a key saved by write is listed in its original
 * form. write creates the folder when it is missing, and the read, delete and getObjectFile
 * methods each rebuild the same path from the root and key. The class keeps no state, and every
 * method works only from its arguments.
 */
package com.renrevia.infraconfig.ito.controller;

import com.renrevia.config.util.ConfigUtil;
import com.renrevia.config.util.ConfigValueEncoder;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.InstanceConfig;
import com.renrevia.infraconfig.ito.impl.serialize.InstanceConfigSerializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@CodeRevision("$Id: $")
public class InstanceConfigFile {
    /**
     * Appended to the root as plain text, so a root of "cfg" becomes "cfg/instances"; a root that
     * already ends in a separator gets a doubled one.
     */
    public static final String CONFIG_MODULE_PATH = "/instances";

    public static String getObjectPath() {
        return CONFIG_MODULE_PATH;
    }

    /**
     * Only builds the File object; the folder may not exist and is not created here.
     */
    public static File getFullConfigDir(String configPath) {
        File configFolder = new File(configPath + CONFIG_MODULE_PATH);

        return configFolder;
    }

    /**
     * Returns null, not an empty list, when the folder is missing or listFiles gives null or no
     * entries. It returns an empty list when the folder holds only hidden files, subfolders or
     * files without the XML extension. The order is whatever listFiles gives, with no sorting.
     */
    public static List<String> getAll(String configPath) throws IOException {
        File configFolder = new File(configPath + CONFIG_MODULE_PATH);

        List<String> result = null;

        if (configFolder.exists()) {
            File[] list = configFolder.listFiles();

            if ((list != null) && (list.length > 0)) {
                result = new ArrayList<String>();

                for (int i = 0; i < list.length; i++) {
                    if (!list[i].isHidden() && !list[i].isDirectory()) {
                        String fileName = list[i].getName();

                        if (fileName.endsWith(ConfigUtil.CONFIG_XML_FILE_EXTENSION)) {
                            // The extension is removed before decoding, so only the encoded key
                            // part goes through ConfigValueEncoder.decode.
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

    /**
     * Builds as a string the same path that getObjectFile and write build as File objects, joined
     * with File.separator.
     */
    private static String getReaderPath(String configPath, String refKey) {
        String pathToUse = null;

        pathToUse = configPath + CONFIG_MODULE_PATH;
        pathToUse = pathToUse + File.separator + ConfigValueEncoder.encode(refKey) + ConfigUtil.CONFIG_XML_FILE_EXTENSION;

        return pathToUse;
    }

    /**
     * Read the XML contents for the referenced instance configuration, unmarshalls the contents, and then returns the ITO
     */
    public static InstanceConfig getInstanceConfig(String configPath, String refKey) throws Exception {
        InstanceConfig ito = null;

        // A configPath of only whitespace is rejected as well, because it is trimmed before the
        // length check.
        if (configPath == null || configPath.trim().length() == 0) {
            throw new IllegalArgumentException("Attempt to read a InstanceConfig configuration ITO but the configPath is null");
        } else if (refKey == null || refKey.trim().length() == 0) {
            throw new IllegalArgumentException("Attempt to read a InstanceConfig configuration ITO but the passed in referenceKey is null");
        } else {
            String pathToUse = getReaderPath(configPath, refKey);
            String contents = ConfigUtil.readFile(pathToUse);

            ito = InstanceConfigSerializer.fromXml(contents);
        }

        return ito;
    }

    /**
     * Delete the InstanceConfig from the passed in configPath
     */
    public static boolean delete(String configPath, InstanceConfig ito) throws Exception {
        boolean result = false;

        if (configPath == null || configPath.trim().length() == 0) {
            throw new IllegalArgumentException("Attempt to delete a InstanceConfig configuration ITO but the configPath is null");
        } else if (ito == null) {
            throw new IllegalArgumentException("Attempt to delete a InstanceConfig configuration ITO but the object is null");
        } else {
            // The two-argument File constructor joins the root and "/instances" itself here, while
            // the other methods concatenate the strings.
            File configFolder = new File(configPath, CONFIG_MODULE_PATH);

            if (configFolder.exists()) {
                File fileToDelete = new File(configFolder, ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION);

                // Returns false when the folder or the file is missing, or when File.delete fails;
                // an absent file is not treated as an error.
                if (fileToDelete.exists()) {
                    result = fileToDelete.delete();
                }
            }
        }

        return result;
    }

    /**
     * Returns the object file for the passed in InstanceConfig
     */
    public static File getObjectFile(String configPath, InstanceConfig ito) throws Exception {
        // Only computes the location; the file may not exist yet, for example before the first
        // write.
        File result = null;

        if (configPath == null || configPath.trim().length() == 0) {
            throw new IllegalArgumentException("Attempt to get the object file of a InstanceConfig configuration ITO but the configPath is null");
        } else if (ito == null) {
            throw new IllegalArgumentException("Attempt to get the object file of a InstanceConfig configuration ITO but the object is null");
        } else {
            File configFolder = new File(configPath + CONFIG_MODULE_PATH);

            result = new File(configFolder, ConfigValueEncoder.encode(ito.getReferenceKey()) + ConfigUtil.CONFIG_XML_FILE_EXTENSION);
        }

        return result;
    }

    /**
     * Marshalls and writes the passed in InstanceConfig ITO to the file system
     */
    public static void write(String configPath, InstanceConfig ito) throws Exception {
        if (configPath == null || configPath.trim().length() == 0) {
            throw new IllegalArgumentException("Attempt to write a InstanceConfig configuration ITO but the configPath is null");
        } else if (ito == null) {
            throw new IllegalArgumentException("Attempt to write a InstanceConfig configuration ITO but the object is null");
        } else {
            File configFolder = new File(configPath + CONFIG_MODULE_PATH);

            // mkdirs also creates any missing parent folders, and its boolean result is ignored.
            if (!configFolder.exists()) {
                configFolder.mkdirs();
            }

            // The key is encoded the same way the readers and getAll expect, so a written file can
            // be found again by its reference key.
            ConfigUtil.writeXmlFile(configFolder,ConfigValueEncoder.encode(ito.getReferenceKey()) +ConfigUtil.CONFIG_XML_FILE_EXTENSION,ito.toXml());
        }
    }
}
