/*
 * Startup failure exception whose message carries only the given name, because the id is null; the
 * second constructor also records a cause.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision(value="$Id: InstanceStartupException.java 42648 2012-06-18 15:50:10Z dev.one@mail.example $")
public class InstanceStartupException extends RenreviaRuntimeException
{
	public InstanceStartupException( String name )
	{
		super( null, new Object[] { name } );
	}

	public InstanceStartupException( String name, Throwable cause )
	{
		super( null, new Object[] { name }, cause );
	}
}
