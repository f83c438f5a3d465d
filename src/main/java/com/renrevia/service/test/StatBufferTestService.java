/*
 * Declares two operations that take no arguments and return nothing.
 */
package com.renrevia.service.test;

public interface StatBufferTestService
{
	void getPaul();
	void getTim();
}
