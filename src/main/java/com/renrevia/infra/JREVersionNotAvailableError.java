/*
 * Signals a failed Java version check with an Error naming the required version; main builds one
 * for 1.5 and prints its stack trace.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Error to be thrown when the Java version check fails.
 *
 */
@CodeRevision("$Id: JREVersionNotAvailableError.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
class JREVersionNotAvailableError extends Error
{
    static { new String( "$Id: JREVersionNotAvailableError.java 42648 2012-06-18 15:50:10Z builder@vcs.example $" ); }
    
    public JREVersionNotAvailableError( double version )
    {
        // For 1.5 the message reads "JRE is not of version 1.5 or higher."
        super( "JRE is not of version " + version + " or higher." );
    }
    
    public static void main( String [] args )
    {
        new JREVersionNotAvailableError( 1.5 ).printStackTrace();
    }
}
