package com.renrevia.config.util;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;

/**
 * Every constructor only forwards to the matching RenreviaException constructor. The type adds no
 * state, so catching it separates this case from other RenreviaExceptions.
 */
public class DuplicateConfigObjectException extends RenreviaException
{

	public DuplicateConfigObjectException( EventInstance eventInstance, Throwable cause )
	{
		super( eventInstance, cause );
	}

	public DuplicateConfigObjectException( String id, Object[] params, Throwable cause )
	{
		super( id, params, cause );
	}

	public DuplicateConfigObjectException( String id, Object[] params )
	{
		super( id, params );
	}

	public DuplicateConfigObjectException( String id, Throwable cause )
	{
		super( id, cause );
	}

	public DuplicateConfigObjectException( String id )
	{
		super( id );
	}

	public DuplicateConfigObjectException( Throwable cause )
	{
		super( cause );
	}

}
