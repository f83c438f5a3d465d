package com.renrevia.config.util;

import com.renrevia.util.xml.XMLUtil;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * This is a util class that provides utilities common to configs - regardless if they are
 * service or infra configs
 * 
 * 
 */
public class ConfigUtil {
    /**
     * Extensions include the leading dot, so "foo.xml" is listed as "foo".
     */
    public static String CONFIG_XML_FILE_EXTENSION = ".xml"; 
    public static String CONFIG_JSON_FILE_EXTENSION = ".json";
   
    
    /**
     * Reads and writes all use UTF-8, independent of the platform default.
     */
    private final static String CHARSET = "UTF-8";

    /**
     * Write the given xml contents to the given folder with the given name.
     * 
     * @param folder
     * @param configItoFileName
     * @param xmlStr
     * @throws Exception
     */
    public static void writeXmlFile(File folder, String configItoFileName, String xmlStr) throws Exception {

        // Blank or whitespace-only input is rejected before parsing. Malformed XML throws from
        // prettyPrintXml, and nothing is written.
        if (xmlStr != null && xmlStr.trim().length() > 0) {
            String prettyXml = prettyPrintXml(xmlStr); // Don't write out XML that's usually displayed as 1 long
                                                       // unreadable line
            writeFile(folder, configItoFileName, prettyXml);
        }
        else {
            throw new Exception("Unable to write config file because xml string is null or empty. Path = "
                    + folder.getCanonicalPath());
        }
    }

    public static void writeJSONFile(File folder, String configItoFileName, String jsonStr) throws Exception {

        if (jsonStr != null && jsonStr.trim().length() > 0) {
            // The text must be a single JSON object; a top-level array makes JSONObject throw
            // JSONException.
            String prettyJson = prettyPrintJSON(jsonStr); // Don't write out JSON that's usually displayed as 1 long
                                                          // unreadable line
            writeFile(folder, configItoFileName, prettyJson);
        }
        else {
            throw new Exception("Unable to write config file because json string is null or empty. Path = "
                    + folder.getCanonicalPath());
        }
    }

    /**
     * Helper method
     * 
     * @param folder
     * @param configItoFileName
     * @param contents
     *            - to write out
     * @throws Exception
     */
    public static void writeFile(File folder, String configItoFileName, String contents) throws Exception {
        if (folder == null) {
            throw new IllegalArgumentException(
                    "Attempt to write a config ito but the passed in Folder is null");
        }
        if (configItoFileName == null) {
            throw new IllegalArgumentException(
                    "Attempt to write a config ito but the passed in fileName is null");
        }

        // Logged before the contents check, so a rejected write still appears in the debug log.
        InfraConfigLogEvents.logDebugConfigWriteItoFile(folder.getAbsolutePath(), configItoFileName);

        if (contents != null && contents.trim().length() > 0) {
            // An existing file is replaced. Commons IO creates missing parent directories.
            FileUtils.writeStringToFile(new File(folder, configItoFileName), contents, CHARSET);

        }
        else {
            throw new Exception("Unable to write config file because xml string is null or empty. Path = "
                    + folder.getCanonicalPath());
        }
    }


    /**
     * Read the file at the given config path into a string.
     * 
     * @param path
     *            - to config ito
     * @return the file contents
     * @throws Exception
     */
    public static String readFile(String path) throws Exception {
        // log debug
        InfraConfigLogEvents.logDebugConfigReadItoFile(path);

        // A null or blank path throws instead of returning this empty string.
        String rv = "";
        if (path != null && path.trim().length() > 0) {
            File itoFile = new File(path);
            rv = FileUtils.readFileToString(itoFile, CHARSET);
        }
        else {
            throw new Exception("Unable to read config file because path string is null or empty. ");
        }
        return rv;
    }

    /**
     * Generic method that returns a list of all the file names (without the suffix) in the given folder
     * that end with the given extension.
     * 
     * @param directory
     * @param extension
     * @return file name w/o extension
     */
    public static List<String> getAllFileNamesInFolder(File directory, String extension) {
        List<String> rv = new ArrayList<String>();
        // A missing directory, or one listFiles cannot read, gives an empty list. Hidden files and
        // subdirectories are skipped.
        if (directory.exists()) {
            File[] list = directory.listFiles();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    if (!list[i].isHidden() && !list[i].isDirectory()) {
                        String fileName = list[i].getName();
                        if (fileName.endsWith(extension)) {
                            // Only one trailing extension is removed: "a.xml.xml" becomes "a.xml".
                            rv.add(StringUtils.removeEnd(fileName, extension));
                        }
                    }
                }
            }
        }
        return rv;
    }

    /**
     * Converts raw json string to pretty print format
     * 
     * @param json
     * @throws JSONException
     */
    public static String prettyPrintJSON(String json) throws JSONException {
        String rv = json;

        JSONObject jObj = new JSONObject(json);
        // Indents two spaces per nesting level.
        rv = jObj.toString(2);

        return rv;
    }

    /**
     * Converts raw XML string to pretty print format
     * 
     * @param xml
     * @throws IOException
     * @throws SAXException
     */
    private static String prettyPrintXml(String xml) throws SAXException, IOException {
        Reader r = null;
        Writer w = null;
        String rv = null;

        try {
            r = new StringReader(xml);
            Document readXML = XMLUtil.readXML(r);
            w = new StringWriter();
            XMLUtil.writeXML(readXML, w, false);
        
        
            // Closing these string streams twice is harmless. The finally block covers the
            // exception path.
            r.close();
            w.close();
        
            // StringWriter keeps its buffer after close, so toString still returns the output.
            rv =  w.toString();
        } catch (SAXException e) {
            throw e;
        }catch (IOException e) {
             throw e;
        } finally {
            if (r!= null) {
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (w!= null) {
                try {
                    w.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        
        return rv;
    }
}
