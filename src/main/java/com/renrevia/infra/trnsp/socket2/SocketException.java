package com.renrevia.infra.trnsp.socket2;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.TransportException;

/**
 * This exception may be raised on remote access socket errors.
 */
@CodeRevision("$Id: SocketException.java 42648 2012-06-18 15:50:10Z developer@company.example $")
public class SocketException
extends TransportException
{
	private static final long serialVersionUID = 8100L;

	/**
	 * Instantiate a new <code>SocketException</code> object.
	 */
    public SocketException()
    {
		super("SOCKET_EXCEPTION");
    }


    /**
	 * Instantiate a new <code>SocketException</code> object.
	 * @param msg the exception resource message
	 */
    public SocketException(String msg)
    {
		super(msg);
    }
    
    
    /**
     * Create a new <code>SocketException</code> object.
     * @param msg the exception resource message.
     * @param args message arguments.
     */
    public SocketException(String msg, Object args [])
    {
		super(msg, args);
    }


    /**
	 * Instantiate a new <code>SocketException</code> object.
	 * @param msg the exception resource message
	 * @param cause the exception cause. 
	 */
    public SocketException(String msg, Throwable cause)
	{
		super(msg, cause);
	}
	
    /**
     * Create a new <code>SocketException</code> object.
     * @param msg the exception resource message.
     * @param args message arguments.
	 * @param cause the exception cause. 
     */
	public SocketException(String msg, Object args [], Throwable cause)
	{
		super(msg, args, cause);
	}
	
    /**
     * Instantiate a new <code>SocketException</code> object.
     * @param cause the exception cause. 
     */
	public SocketException(Throwable cause)
	{
		super("SOCKET_EXCEPTION", cause);
	}
}
