/*
 * Declares a test service contract with a single no-argument operation.
 */
package com.renrevia.service.test;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision( "$Id: TestService2.java 14411 2008-11-21 18:01:58Z builder $" )
public interface TestService2
{

    void dummy( );
    
}
