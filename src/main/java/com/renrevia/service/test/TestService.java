/*
 * Declares two operations that return nothing: one takes no arguments and one takes an int.
 */
package com.renrevia.service.test;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TestService.java 14411 2008-11-21 18:01:58Z devuser $")
public interface TestService
{
	void dummy();
	
	void dummyTime(int ts);
}
