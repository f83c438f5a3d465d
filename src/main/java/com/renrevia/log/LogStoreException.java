/*
 * The error raised by log store operations, carrying a message id, its arguments and optionally a
 * cause, all passed to RenreviaException.
 */
package com.renrevia.log;

import com.renrevia.infra.RenreviaException;

public class LogStoreException extends RenreviaException
{
    public LogStoreException( String id, Object[] args )
    {
        super( id, args );
    }
    
    public LogStoreException( String id, Object[] args, Throwable cause )
    {
        super( id, args, cause );
    }
}
