/*
 * Security failure exception that reuses RenreviaException's handling of ids, arguments and
 * causes.
 */
package com.renrevia.infra;

import com.renrevia.request.INameConstants;

public class RenreviaSecurityException extends RenreviaException implements INameConstants
{
	static
	{
		new String( "$Id: RenreviaSecurityException.java 2984 2007-07-17 19:03:19Z devtwo $" );
	}
	private static final long serialVersionUID = 8100L;

	public RenreviaSecurityException( String id, Object[] args )
	{
		super( id, args );
	}


	public RenreviaSecurityException( String id )
	{
		super( id );
	}


	public RenreviaSecurityException( Throwable t )
	{
		super( t );
	}
	
	
	/**
	 * The only constructor here that sets a disposition, marking it TRANSACTION_PERMANENT; the
	 * others leave it at 0.
	 */
	public RenreviaSecurityException( String msg, Throwable t )
	{
		super( msg, t );
		setDisposition( TRANSACTION_PERMANENT );
	}

	
	public RenreviaSecurityException( Object[] args, Throwable t )
	{
		// Uses the fixed id "SECURITY_EXCEPTION", so the message shows that id followed by the
		// arguments.
		super( "SECURITY_EXCEPTION", args, t );
	}

	
	public RenreviaSecurityException( String id, Object[] args, Throwable t )
	{
		super( id, args, t );
	}
}
