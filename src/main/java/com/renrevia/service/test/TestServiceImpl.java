/*
 * Test service built on ManagedServiceBase that prints banner-framed trace lines to standard error
 * and feeds the base class's bookkeeping calls. Both operations call incrementCount with the same
 * key "dummyCount" before printing. They then call addQuantity under the key "dummy", so the two
 * operations are recorded under shared keys rather than separately. The constructor only echoes
 * its configuration map.
 */
package com.renrevia.service.test;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.ManagedServiceBase;

import java.util.Map;

@CodeRevision( "$Id: TestServiceImpl.java 14411 2008-11-21 18:01:58Z builder $" )
public class TestServiceImpl
    extends
    ManagedServiceBase
    implements
    TestService
{

    /**
     * The configuration map is printed and not kept, so nothing read here affects later calls.
     */
    public TestServiceImpl( final Map< String, String > config )
    {
        System.err
            .println( "##########################################################################" );
        System.err.println( "TestServiceImpl.<init>: called with " + config );
        System.err
            .println( "##########################################################################" );
    }

    @Override
    public void dummy( )
    {
        // The count key is updated before any output, so it is recorded even if printing fails.
        incrementCount( "dummyCount" );
        System.err
            .println( "##########################################################################" );
        System.err
            .println( "##########################################################################" );
        System.err.println( "TestServiceImpl.dummy( ) called" );
        System.err
            .println( "##########################################################################" );
        System.err
            .println( "##########################################################################" );
        // The quantity is fixed at 1000 per call, while dummyTime adds the caller's value under
        // the same key.
        addQuantity( "dummy", 1000 );
    }

    @Override
    public void dummyTime( int time )
    {
        incrementCount( "dummyCount" );
        System.err
            .println( "##########################################################################" );
        System.err
            .println( "##########################################################################" );
        System.err.println( "TestServiceImpl.dummyTime( ) called" );
        System.err
            .println( "##########################################################################" );
        System.err
            .println( "##########################################################################" );
        // The caller's time is added as given, with no range check, so zero or negative values
        // reach addQuantity unchanged.
        addQuantity( "dummy", time );
    }
}
