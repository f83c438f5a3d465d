/*
 * Keeps a process-wide registry of singleton, enum-like values per subclass, each with a
 * sequential id, a name and optional aliases. Subclasses create values through add, which builds
 * the instance reflectively and indexes it by id and name in classMap and by alias in aliasMap.
 * decode looks values up again, and readResolve routes deserialization through decode so the
 * registered instance comes back. The global lock guards only the two outer maps, while each class
 * table is used as its own lock. Equality and hashing rest on class and id, which getInstances
 * relies on to drop the double entries each table holds.
 */
package com.renrevia.util;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.ObjectStreamException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for singleton enum values with ids, names and aliases
 */

@CodeRevision( "$Id: IQEnum.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $" )
@SuppressWarnings( { "unchecked" } )
public abstract class IQEnum
    implements
    Serializable
{

    // maps class -> (id and name -> enum) table
    protected static Map classMap = new HashMap( 1 );

    // maps class -> (alias -> enum) table
    protected static Map aliasMap = new HashMap( 1 );

    // Guards classMap and aliasMap themselves; per-class tables are synchronized on the table
    // object instead.
    protected static Object lock = new Object( );

    // Zero-based position in registration order within its class, assigned by setId.
    protected int id;

    protected String name;

    // Aliases exactly as passed to add; the lower-case variants also registered are not stored
    // here.
    protected String[] aliases;

    protected static IQEnum add( final Class c, final String name )
    {
        return add( c, name, null );
    }

    // Returns the existing instance when name is already in the class table, ignoring the given
    // aliases in that case. Otherwise it creates, numbers and indexes a new value, throwing
    // RuntimeException when the name or an alias clashes with another value.
    protected static IQEnum add( final Class c, final String name,
        final String[] aliases )
    {
        IQEnum rc = null;
        Map classData = null;
        Map aliasData = null;

        // search, grow class enum & alias tables as necessary
        synchronized ( lock )
        {
            classData = ( Map )classMap.get( c );
            if ( classData == null )
            {
                // "enum" class doesn't exist - create
                classData = new LinkedHashMap( 1 );
                classMap.put( c, classData );
            }
            else
            {
                // For a newly created class table aliasData stays null, since an alias table is
                // only ever created after its class table.
                aliasData = ( Map )aliasMap.get( c );
            }
        }

        // lock class data while adding to it
        synchronized ( classData )
        {
            // search for name
            if ( ( rc = ( IQEnum )classData.get( name ) ) == null )
            {
                // not found - create and insert, save aliases if given
                try
                {
                    // Requires a no-argument constructor that reflection can call; any failure is
                    // printed and rethrown as RuntimeException.
                    rc = ( IQEnum )c.newInstance( );
                    rc.setName( name );
                    // Must run before the puts below, because setId derives the id from how many
                    // entries the table already holds.
                    rc.setId( );
                }
                catch ( Exception ex )
                {
                    ex.printStackTrace( );
                    throw new RuntimeException( "bad code" );
                }

                // Integer id keys and String name keys share one table without colliding.
                classData.put( new Integer( rc.getId( ) ), rc );

                // Rejects a new name that another value already uses as an alias.
                if ( aliasData != null )
                {
                    IQEnum tmp = ( IQEnum )aliasData.get( name );
                    if ( ( tmp != null ) && ( !tmp.equals( rc ) ) )
                    {
                        throw new RuntimeException( "Enum \"" + name
                            + "\" for \"" + rc + "\" exists as alias for \""
                            + tmp + "\" already." );
                    }
                }

                classData.put( name, rc );

                if ( aliases != null )
                {
                    // The alias table is created lazily on the first aliased value and published
                    // under the global lock.
                    if ( aliasData == null )
                    {
                        aliasData = new HashMap( 1 );
                        synchronized ( lock )
                        {
                            aliasMap.put( c, aliasData );
                        }
                    }

                    for ( int i = 0; i < aliases.length; i++ )
                    {
                        // Each alias is registered as given and in lower case, so ".EXE" adds
                        // ".EXE" and ".exe"; when both are equal, the second call finds the same
                        // instance and does nothing.
                        addAlias( classData, aliasData, aliases[i], rc );
                        addAlias( classData, aliasData, aliases[i]
                            .toLowerCase( ), rc );
                    }
                }

                rc.aliases = aliases;
            }
        }

        return rc;
    }

    // An alias may not equal another value's name or another value's alias; re-registering an
    // alias for the same instance is a no-op.
    private static void addAlias( final Map classData, final Map aliasData,
        final String alias, IQEnum rc )
    {
        IQEnum tmp = ( IQEnum )classData.get( alias );
        if ( tmp != null )
        {
            if ( !tmp.equals( rc ) )
            {
                // alias already exists as a different enum
                throw new RuntimeException( "Alias \"" + alias + "\" for \""
                    + rc + "\" exists as \"" + tmp + "\" already." );
            }
        }
        else
        {
            tmp = ( IQEnum )aliasData.get( alias );
            if ( tmp != null )
            {
                if ( !tmp.equals( rc ) )
                {
                    // alias already points to a different enum
                    throw new RuntimeException(
                        "Alias \""
                            + alias
                            + "\" for \""
                            + rc
                            + "\"  exists as alias for \""
                            + tmp + "\" already." );
                }
            }
            else
            {
                // clear to add
                aliasData.put( alias, rc );
            }
        }
    }

    // Protected so only subclasses create instances; add reaches it through the subclass
    // constructor by reflection.
    protected IQEnum( )
    {
    }

    // Returns null when the class has no table or no value with that id.
    public static IQEnum decode( final Class c, final int id )
    {
        Map classData = null;
        synchronized ( lock )
        {
            classData = ( Map )classMap.get( c );
        }
        if ( classData == null )
        {
            return null;
        }
        synchronized ( classData )
        {
            return ( IQEnum )classData.get( new Integer( id ) );
        }
    }

    // Names are searched before aliases, with exact case; because aliases are also stored
    // lower-cased, lower-cased input matches them too.
    public static IQEnum decode( final Class c, final String name )
    {
        IQEnum rc = null;
        Map classData = null;
        Map aliasData = null;

        synchronized ( lock )
        {
            classData = ( Map )classMap.get( c );
            aliasData = ( Map )aliasMap.get( c );
        }
        if ( classData != null )
        {
            synchronized ( classData )
            {
                rc = ( IQEnum )classData.get( name );

                if ( ( rc == null ) && ( aliasData != null ) )
                {
                    rc = ( IQEnum )aliasData.get( name );
                }
            }
        }

        return rc;
    }

    // Replaces a deserialized copy with the registered instance of the same class and id, so ==
    // comparisons keep working; the result is null if no such value is registered in this JVM.
    private Object readResolve( ) throws ObjectStreamException
    {
        return decode( getClass( ), id );
    }

    public int getId( )
    {
        return id;
    }

    public String getName( )
    {
        return name;
    }

    public String[] getAliases( )
    {
        return aliases;
    }

    protected void setName( final String name )
    {
        this.name = name;
    }

    protected void setId( )
    {
        // each enum is stored under both its id and its name
        synchronized ( lock )
        {
            // Each value occupies two entries, so halving the count gives the next id: an empty
            // table gives 0, and after one value (2 entries) the next gets 1.
            id = ( ( Map )classMap.get( getClass( ) ) ).size( ) / 2;
        }
    }

    @Override
    public boolean equals( final Object o )
    {
        return ( o instanceof IQEnum ) && equals( ( IQEnum )o );
    }

    // Compares class and id only; names and aliases play no part.
    public boolean equals( final IQEnum o )
    {
        return ( ( o != null ) && getClass( ).equals( o.getClass( ) ) && ( id == o.id ) );
    }

    @Override
    public int hashCode( )
    {
        // Consistent with equals, since it is built from the same class and id.
        return ( getClass( ).hashCode( ) ^ id );
    }

    @Override
    public String toString( )
    {
        // Starts from Object.toString and appends name, id and any aliases, for example
        // "(windows,1)" after the class and hash.
        StringBuffer rc = new StringBuffer( super.toString( ) );
        rc.append( "(" ).append( name ).append( "," ).append( id );

        if ( aliases != null )
        {
            for ( int i = 0; i < aliases.length; i++ )
            {
                rc.append( "," ).append( aliases[i] );
            }
        }
        return rc.append( ")" ).toString( );
    }

    // The table holds every value twice, under its id and then its name, so the array lists each
    // one twice, adjacently, in registration order; null for an unregistered class.
    public static Object[] getInstances( final Class c, final Object[] arrayType )
    {
        Map classData = null;
        synchronized ( lock )
        {
            classData = ( Map )classMap.get( c );
        }
        if ( classData == null )
        {
            return null;
        }

        synchronized ( classData )
        {
            return classData.values( ).toArray( arrayType );
        }
    }

    public static List getInstances( final Class c )
    {
        Map classData = null;
        synchronized ( lock )
        {
            classData = ( Map )classMap.get( c );
        }
        if ( classData == null )
        {
            return null;
        }

        // The set removes the second entry of each value using equals and hashCode, keeping
        // first-seen order in the list before sorting.
        HashSet s = new HashSet( );
        List l = new ArrayList( );

        synchronized ( classData )
        {
            Collection values = classData.values( );
            for ( Iterator i = values.iterator( ); i.hasNext( ); )
            {
                Object o = i.next( );
                if ( s.add( o ) )
                {
                    l.add( o );
                }
            }
        }

        // Sorting by id restores registration order; subtraction cannot overflow because ids are
        // small and non-negative.
        Collections.sort( l, new Comparator( )
        {
            @Override
            public int compare( Object o1, Object o2 )
            {
                IQEnum e1 = ( IQEnum )o1;
                IQEnum e2 = ( IQEnum )o2;

                return ( e1.getId( ) - e2.getId( ) );
            }

            @Override
            public boolean equals( Object o )
            {
                return ( false );
            }
        } );

        return l;
    }

    protected static void list( final Class c )
    {
        // The PrintWriter buffers output, so the flush is what makes it appear; it is not closed,
        // which would close System.out.
        PrintWriter pw = new PrintWriter( System.out );
        list( pw, c );
        pw.flush( );
    }

    protected static void list( final PrintWriter pw, final Class c )
    {
        List instances = getInstances( c );
        if ( instances == null )
        {
            pw.println( "Enum of type " + c.getName( ) + "is not defined!" );
        }
        else
        {
            pw.println( "The following enums are defined for " + c.getName( ) );
            Iterator it = instances.iterator( );
            while ( it.hasNext( ) )
            {
                pw.println( it.next( ) );
            }
        }
    }
}
