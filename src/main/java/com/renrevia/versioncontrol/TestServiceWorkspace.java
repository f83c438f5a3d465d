/*
 * Console helpers for a workspace driver: deleting a directory tree and printing '#' banners and
 * ">>>" log lines. main is empty, so running the class does nothing. Both banner overloads share
 * sectionLength for their width.
 */
package com.renrevia.versioncontrol;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

public class TestServiceWorkspace {

    /**
     * Deletes recursively when the directory exists; an IOException is printed and swallowed, so
     * the caller cannot tell whether the delete worked.
     */
    public static void deleteDir(File f) {
        if (f.exists()) {
            try {
                FileUtils.deleteDirectory(f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void main(String[] args) {
    }

    private static int sectionLength = 100;

    private static void logSection(String sectionName) {
        System.out.println("\n");
        System.out.println(StringUtils.center("", sectionLength, "#"));
        System.out.println(StringUtils.center(" " + sectionName + " ", sectionLength, "#"));
        System.out.println(StringUtils.center("", sectionLength, "#"));
        System.out.println("\n");
    }

    /**
     * commons-lang leftPad swaps an empty pad string for a single space. Each row is therefore
     * indented by padAmount spaces: 4 gives four spaces before the 100-character row. A zero or
     * negative value leaves the row unpadded.
     */
    private static void logSection(String sectionName, int padAmount) {
        System.out.println("\n");
        System.out.println(StringUtils.leftPad(StringUtils.center("", sectionLength, "#"), padAmount + sectionLength, ""));
        System.out.println(StringUtils.leftPad(StringUtils.center(" " + sectionName + " ", sectionLength, "#"), padAmount
                + sectionLength, ""));
        System.out.println(StringUtils.leftPad(StringUtils.center("", sectionLength, "#"), padAmount + sectionLength, ""));
        System.out.println("\n");
    }

    private static void log(Object o) {
        System.out.println(">>> " + o);
    }

    private static void log(String comment, Object o) {
        System.out.println(">>> " + comment + " = " + o);
    }

}
