package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision(value="$Id: RenreviaRuntimeException.java 42648 2012-06-18 15:50:10Z dev.one@mail.example $")
public class RenreviaRuntimeException extends RuntimeException
{

	private static final Object[] empty = new Object[0];
	private String id;
	private Object[] args;

	public RenreviaRuntimeException( String id )
	{
		this( id, empty, null );
	}

	public RenreviaRuntimeException( String id, Object[] args )
	{
		this( id, args, null );
	}

	public RenreviaRuntimeException( String id, Throwable cause )
	{
		this( id, empty, cause );
	}

	public RenreviaRuntimeException( Throwable cause )
	{
		// Uses the fixed id "DEFAULT", not the cause's message as RenreviaException(Throwable)
		// does. This constructor therefore also accepts a null cause.
		this( "DEFAULT", empty, cause );
	}

	public RenreviaRuntimeException( String id, Object[] args, Throwable cause )
	{
		// Same message layout as RenreviaException, including the thread name and time.
		super( RenreviaException.format( id, args ) );
		if ( cause != null )
		{
			this.initCause( cause );
		}

		this.id = id;
		this.args = args;
	}

	public String formatStackTrace()
	{
		return RenreviaException.formatStackTrace( this );
	}

	public String formatString()
	{
		return RenreviaException.formatString( this );
	}
}
