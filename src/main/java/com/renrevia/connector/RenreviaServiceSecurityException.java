/*
 * Signals a service security failure with a message id and, optionally, message arguments and a
 * cause, each passed on to the matching RenreviaException constructor.
 */
package com.renrevia.connector;

import com.renrevia.infra.RenreviaException;

/**
 * Exception for service security failures.
 */
public class RenreviaServiceSecurityException extends RenreviaException
{

	private static final long serialVersionUID = 1L;

	public RenreviaServiceSecurityException(String id)
	{
		// Takes no arguments and passes the inherited empty field in their place.
		super(id, empty);
	}

	public RenreviaServiceSecurityException(String id, Object[] args)
	{
		super(id, args);
	}

	public RenreviaServiceSecurityException(String id, Object[] args, Throwable t)
	{
		super(id, args, t);
	}

	public RenreviaServiceSecurityException(String id, Object[] args, Exception e)
	{
		super(id, args, e);
	}
}
