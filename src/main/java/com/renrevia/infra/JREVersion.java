/*
 * Reads the running Java specification version once, at class load, into four flags for versions
 * 1.4 through 1.7. The check methods return a flag, and the assure methods throw an Error when
 * their flag is false. The flags never change after loading, so every call sees the same answer.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * JVM development version support checker.  
 * 
 */
@CodeRevision("$Id: JREVersion.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public class JREVersion
{
    /**
     * Each flag implies the ones before it, because the initializer sets a later flag only inside
     * the test for the earlier one.
     */
    private static final boolean supportsJDK14;
    private static final boolean supportsJDK15;
    private static final boolean supportsJDK16;
    private static final boolean supportsJDK17;
    
    /* Derives the supported versions from the java.specification.version
     * system property; an unparsable value leaves all flags false.
     */
    static
    {
        boolean _jdk14 = false;
        boolean _jdk15 = false;
        boolean _jdk16 = false;
        boolean _jdk17 = false;
        
        try
        {
            final String sys = "java.specification.version";
            final String tmp = System.getProperty(sys);
            if ( tmp != null )
            {
                // A value such as "1.6" parses to 1.6, which passes the 1.3, 1.4 and 1.5 tests but
                // not the 1.6 test. That gives true for 1.4, 1.5 and 1.6 and false for 1.7.
                final double d = Double.parseDouble( tmp );
                if ( d > 1.3 )
                {
                    _jdk14 = true;
                    if( d > 1.4)
                    {
                        _jdk15 = true;
                        if( d > 1.5)
                        {
                            _jdk16 = true;
                            if(d > 1.6)
                            {
                                _jdk17 = true;
                            }
                            
                        }
                    }
                }
                
            }
        }
        catch( NumberFormatException e)
        {
            
        }
        finally
        {
            // The finally block gives each static final field its one assignment on every path,
            // including after a caught parse failure.
            supportsJDK14 = _jdk14;
            supportsJDK15 = _jdk15;
            supportsJDK16 = _jdk16;
            supportsJDK17 = _jdk17;
            
        }
    }
    
    /**
     * Private, so the class is used only through its static methods.
     */
    private JREVersion() { return; }
    
    /**
     * Throws an Error rather than an exception, so handlers that catch Exception do not stop it.
     */
    public static final void assureJDK14()
    {
        if ( !checkJDK14() )
        {
            throw new JREVersionNotAvailableError( 1.4 );
        }
    }
    
    public static final void assureJDK15()
    {
        if ( !checkJDK15() )
        {
            throw new JREVersionNotAvailableError( 1.5 );
        }
    }
    
    public static final void assureJDK16()
    {
        if ( !checkJDK16() )
        {
            throw new JREVersionNotAvailableError( 1.6 );
        }
    }
    
    public static final void assureJDK17()
    {
    	if ( !checkJDK17() )
    	{
    		throw new JREVersionNotAvailableError(1.7);
    	}
    }
    
    public static final boolean checkJDK14()
    {
        return supportsJDK14;
    }
    
    public static final boolean checkJDK15()
    {
        return supportsJDK15;
    }
    
    public static final boolean checkJDK16()
    {
        return supportsJDK16;
    }
    public static final boolean checkJDK17()
    {
        return supportsJDK17;
    }
}
