/*
 * Swaps backslash, forward slash and colon in a config value for text tokens and back again. The
 * two arrays are paired by index.
 */
package com.renrevia.config.util;

public class ConfigValueEncoder {
    private static String[] charsToEncode = {"\\","/",":"};
    private static String[] replacementVals = {"%BS%","%FS%","%CL%"};
    
    public static String encode(String value) {

        String rv = value;
        // Null, empty or whitespace-only values are returned as given. For example, C:\dir first
        // becomes C:%BS%dir and then C%CL%%BS%dir.
        if (value != null && value.trim().length() > 0) {
            for (int i = 0; i < charsToEncode.length; i++) {
                rv = rv.replace(charsToEncode[i], replacementVals[i]);
            }
            
        }

        return rv;
    }

    public static String decode(String value) {

        String rv = value;
        if (value != null && value.trim().length() > 0) {
            for (int i = 0; i < charsToEncode.length; i++) {
                // Replaces each token with its character, walking the pairs in the same order as
                // encode.
                rv = rv.replace(replacementVals[i], charsToEncode[i]);
            }
        }

        return rv;
    }
    
    
    public static void main(String[] args) {
        System.out.println("test char replacement!");
        
        String value = "Hola: This is a test // \\";
        
        String encodeStr = ConfigValueEncoder.encode(value);
        System.out.println("normal  = " + value);
        System.out.println("encoded = " + encodeStr);
        System.out.println("decoded = " + ConfigValueEncoder.decode(encodeStr));
        
    }
}
