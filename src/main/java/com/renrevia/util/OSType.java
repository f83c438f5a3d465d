/*
 * Registers operating-system types as IQEnum values, each optionally carrying a list of executable
 * file suffixes, and detects the running system's type. detectOSType matches the "os.name" system
 * property against registered names, shortening it word by word, and falls back to OS_GENERIC.
 */
package com.renrevia.util;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * OSType - Operating System types - add as needed
 */

@CodeRevision( "$Id: OSType.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $" )
public class OSType
    extends
    IQEnum
{

    private static final long serialVersionUID = 8100L;

    /**
     * the 'generic' OS type. This is the default OSType if it cannot be detected
     */
    public static final OSType OS_GENERIC = add( "generic" );

    /**
     * These suffixes are stored in execSuffixes, not registered as IQEnum aliases, so
     * decode(".exe") does not find this value.
     */
    public static final OSType OS_WINDOWS = add( "windows", new String[]
    { ".exe", ".bat", ".com", ".cmd" } );

    /**
     * Not part of the IQEnum registry; after deserialization, readResolve returns the registered
     * instance, so the suffixes come from that instance.
     */
    private String[] execSuffixes = null;

    public static OSType add( final String name )
    {
        return ( OSType )add( OSType.class, name );
    }

    /**
     * When the name is already registered, the existing instance is returned and its suffixes are
     * replaced.
     */
    public static OSType add( final String name, final String[] execSuffixes )
    {
        OSType tmp = add( name );
        tmp.execSuffixes = execSuffixes;

        return tmp;
    }

    public static OSType decode( final int id )
    {
        return ( OSType )decode( OSType.class, id );
    }

    public static OSType decode( final String name )
    {
        return ( OSType )decode( OSType.class, name );
    }

    public static OSType detectOSType( )
    {
        OSType rc = null;

        // Lower-casing is needed because registered names are lower case and decode matches exact
        // case.
        String name = System.getProperty( "os.name" ).trim( ).toLowerCase( );

        // repeatedly strip the last word off the name until it matches, else generic
        while ( true )
        {
            if ( ( rc = OSType.decode( name ) ) != null )
            {
                return ( rc );
            }
            else
            {
                // For "Windows Server 2008", the loop tries "windows server 2008", then "windows
                // server", then "windows", which matches OS_WINDOWS.
                int idx = name.lastIndexOf( " " );
                if ( idx < 0 )
                {
                    break;
                }
                else
                {
                    name = name.substring( 0, idx ).trim( );
                }
            }
        }

        // Reached when no prefix matches, e.g. "linux", which has no space and no registered name.
        return ( OSType.OS_GENERIC );
    }

    public String[] getExecSuffixes( )
    {
        return ( execSuffixes );
    }

    // for testing and whatnot
    public static void main( String[] args )
    {

        OSType os = detectOSType( );
        System.out.println( "OSType: " + os );
    }
}
