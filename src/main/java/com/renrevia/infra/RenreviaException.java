package com.renrevia.infra;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.annotation.CodeRevision;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Exception identified by an id and optional arguments, which are formatted
 * together with the current thread name and time into the message.
 */
@CodeRevision(value="$Id: RenreviaException.java 42648 2012-06-18 15:50:10Z dev.one@mail.example $")
public class RenreviaException extends Exception
{
	/**
	 * Disposition value that the RenreviaSecurityException(String, Throwable) constructor sets;
	 * every other constructor leaves the disposition at 0.
	 */
	public static final int TRANSACTION_PERMANENT = 1;

	private int disposition;
	protected static final Object[] empty;
	private Object[] args;
	private String id;

	static
	{
		new String( "$Id: RenreviaException.java 42648 2012-06-18 15:50:10Z dev.one@mail.example $" );
		empty = new Object[0];
	}

	public RenreviaException( String id )
	{
		this( id, empty, null );
	}

	public RenreviaException( String id, Object[] args )
	{
		this( id, args, null );
	}

	public RenreviaException( String id, Throwable cause )
	{
		this( id, empty, cause );
	}

	public RenreviaException( EventInstance eventInstance, Throwable cause )
	{
		// eventInstance must not be null; its external id becomes the exception id.
		this( eventInstance.getExternalId(), empty, cause );
	}

	public RenreviaException( Throwable cause )
	{
		// cause must not be null. If its message is null, no id text is added and getId-style data
		// is null.
		this( cause.getMessage(), empty, cause );
	}

	/**
	 * All constructors end here. The message is built once, so it keeps the thread name and time
	 * of construction. The args array is stored by reference: later changes to it show in
	 * getArguments() but not in the message.
	 */
	public RenreviaException( String id, Object[] args, Throwable cause )
	{
		super( format( id, args ) );
		if ( cause != null )
		{
			this.initCause( cause );
		}

		this.id = id;
		this.args = args;
	}

	protected static String format( String id, Object[] args )
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "[" ).append( Thread.currentThread().getName() );

		// A failure while adding the date or execution mode only shortens the prefix. The
		// exception is still built with a message.
		try
		{
			sb.append( " @ " + new Date() );
			appendExecutionMode( sb );
		}
		catch ( ThreadDeath td )
		{
			// ThreadDeath is rethrown so that a thread being stopped is not absorbed here.
			throw td;
		}
		catch ( Throwable e )
		{
		} // always swallow the exception here

		sb.append( "] " );
		if ( id != null )
		{
			sb.append( id );
		}
		// With null or empty args, thread "main" and id "X" give "[main @ " + date + "] X".
		if ( args == null || args.length <= 0 )
		{
		}
		else
		{
			sb.append( ": (" );
			for ( int i = 0; i < args.length; ++i )
			{
				if ( i != 0 )
				{
					sb.append( ", " );
				}
				// A null element is appended as the text "null".
				sb.append( args[ i ] );
			}
		}

		return sb.toString();
	}

	public Object[] getArguments()
	{
		return args;
	}



    /**
     * Attempt to retrieve a cause of the given exception object.
     *
     * The order is:
     *    1. Checks the Throwable.getCause() method.
     *    2. If there is no cause and this is an SQLException, checks the
     *       SQLException.getNextException() method.
     *    3. If there is still nothing, calls a public "getReason" method of
     *       the object, if it exists and returns Throwable.
     *
     * @return the cause found, or null
     */
    public static Throwable getPortableCause( Throwable t )
    {
        Throwable rc = null;
        
        // t must not be null.
        rc = t.getCause();

        if ( rc == null && t instanceof SQLException )
            rc = ((SQLException) t).getNextException();

        if ( rc == null )
        try
        {
            Class c = t.getClass();

            // getMethod finds only public methods, inherited ones included. NoSuchMethodException
            // lands in the outer catch and leaves rc null.
            Method m = c.getMethod( "getReason" );

            // The return type must be exactly Throwable; a method declared to return a subclass is
            // not used.
            if ( m.getReturnType().equals( Throwable.class ) )
            try {
                rc = (Throwable) m.invoke( t, (Object[]) null );
            }
            catch ( Exception ex2 )
            {
                ex2.printStackTrace();
            }
        }
        catch ( Exception e )
        {
            // No "getReason" method on this class
        }

        return rc;
    }

    /**
     * Returns a human readable string for this exception object that lists the
     * stack traces of all the "causing" exceptions, as determined by the
     * getPortableCause() method.
     */
    public String formatStackTrace()
    {
        return RenreviaException.formatStackTrace( this );
    }

    /**
     * Formats the stack traces of the given throwable and all of its causes,
     * leaving out frames shared with the previously printed trace.
     */
    public static String formatStackTrace( Throwable theT )
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter( sw );
		Throwable t;

		// Assemble the chain of causes
		ArrayList tmp = new ArrayList(5);

		// The list holds the outermost throwable first and the root cause last.
		tmp.add( theT );

		t = getPortableCause( theT );
		while ( t != null )
		{
			tmp.add( t );
			t = getPortableCause( t );
		}

		StackTraceElement[] ste = null;
		// print each in reverse order
		for ( int i = tmp.size() - 1 ; i >= 0 ; i-- )
		{
			t = (Throwable) tmp.get( i );
			ste = _printStackTrace( t, pw, ste, false );
		}

		pw.flush();
        
        return sw.toString();
    }

	/**
	 * Prints the stack trace for t to the given PrintWriter, pw.  When a
	 * previous trace, pste, is given, only the frames that differ from it
	 * are printed, followed by the count of common frames.
	 */
	private static StackTraceElement[] _printStackTrace(
		Throwable t,
		PrintWriter pw,
		StackTraceElement[] pste
	)
	{
		return _printStackTrace( t, pw, pste, true );
	}

	private static StackTraceElement[] _printStackTrace(
		Throwable t,
		PrintWriter pw,
		StackTraceElement[] pste,
		boolean forward
	)
	{
		StackTraceElement[] ste = t.getStackTrace();

		if ( pste != null )
		{
			if ( forward )
			{
				pw.print( "Caused by: " );
			}
			else
			{
				pw.print( "Causing: " );
			}
		}

		pw.println( t.toString() );

		if ( ste != null )
		{
			if ( pste != null )
			{
				ArrayList temp = new ArrayList( ste.length );
				int common = 0;
				int i, limit = Math.min( ste.length, pste.length );

				// Frames are compared from the bottom of both stacks, position by position.
				// Example: 5 frames against 3 compares the last 3 of each, and the top 2 are
				// always kept.
				for ( i = 0 ; i < limit ; i++ )
				{
					StackTraceElement frame = ste[ ste.length - i - 1 ];
					if ( !frame.equals( pste[ pste.length - i - 1 ] ) )
					{
						temp.add( frame );
					}
					else
					{
						common++;
					}
				}

				if ( ste.length > limit )
				{
					for ( i = limit ; i < ste.length ; i++ )
					{
						StackTraceElement frame = ste[ ste.length - i - 1 ];
						temp.add( frame );
					}
				}

				// temp holds frames bottom-first, so it is walked backwards to print them
				// top-down.
				for ( i = temp.size() - 1 ; i >= 0 ; i-- )
				{
					StackTraceElement frame = (StackTraceElement) temp.get( i );
					pw.print( "\tat " );
					pw.println( frame.toString() );
				}

				if ( common > 0 )
					pw.println( "\t..." + common + " more" );
			}
			else
			{
				for ( int i = 0 ; i < ste.length ; i++ )
				{
					pw.print( "\tat " );
					pw.println( ste[ i ].toString() );
				}
			}
		}

		return ste;
	}


	public String formatString()
	{
		return formatString( this );
	}

	public static String formatString( Throwable theT )
    {
        StringBuffer sb = new StringBuffer( theT.toString() );
		Throwable t = theT;

		// Produces one line per throwable, outermost first, with no stack frames.
		while ( ( t = getPortableCause( t ) ) != null )
			sb.append( "\n" ).append( t.toString() );

        return sb.toString();
	}


	public void setDisposition( int disposition )
	{
		this.disposition = disposition;
	}


	/**
	 * Hook for appending additional execution context; does nothing here.
	 */
	protected static void appendExecutionMode( StringBuilder sb )
	{
	}
}
