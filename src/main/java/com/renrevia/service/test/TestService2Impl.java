/*
 * Stub test service whose constructor receives a string configuration map and only prints it to
 * standard error, and whose dummy operation just prints a trace line.
 */
package com.renrevia.service.test;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Map;

@CodeRevision( "$Id: TestService2Impl.java 14411 2008-11-21 18:01:58Z builder $" )
public class TestService2Impl
    implements TestService2
{

    public TestService2Impl( final Map< String, String > config )
    {
        System.err.println( "TestService2Impl.<init>: called with " + config );
    }

    @Override
    public void dummy( )
    {
        System.err.println( "TestService2Impl.dummy( ) called" );
    }
}
