/*
 * A named permission that also carries a set of actions. A grant covers a request only when the
 * name matches under java.security.BasicPermission wildcard rules and every requested action is
 * among the granted ones. The constructor splits the comma-separated actions into a sorted set and
 * caches a key built from the name and that set. implies and equals both compare those sets.
 */
package com.renrevia.infra.security;

import java.security.BasicPermission;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;

public class ActionPermission extends BasicPermission implements RenreviaPermission
{
    static
    {
        String tmp = "$Id: ActionPermission.java 2993 2007-07-18 00:41:10Z jsmith $";
    }
    
    private static final long serialVersionUID = 8100L;
    
    /**
     * Sorted and free of duplicates, so the action text does not depend on input order.
     */
    protected TreeSet  actions  = new TreeSet();
    protected String   key;
    
    public ActionPermission( String name, String actions )
    {
        super( name );
        
        // Each token is trimmed: "write, read" gives {read, write}, getActions gives "[read,
        // write]", and the key becomes something like "abc.*:[read, write]".
        StringTokenizer it = new StringTokenizer( actions, "," );
        while( it.hasMoreTokens() )
        {
            String tmp = it.nextToken().trim();
            this.actions.add( tmp );
        }
        
        key = name + ":" + getActions();
    }
    
    public boolean implies( Permission perm )
    {
        boolean rc = false;

        if( perm instanceof ActionPermission ) {
            ActionPermission actionPerm = (ActionPermission) perm;
            
            // Only class and name are tested here; a grant named "abc.*" matches "abc.def" and
            // "abc.*" but not "xyz.def".
            rc = super.implies( actionPerm );
            if( rc ) {
                // Super matched name, now test action compatability
                for( Iterator it = actionPerm.actions.iterator(); it.hasNext(); ) {
                    String tmp = (String) it.next();
                    
                    rc = actions.contains( tmp );
                    if( !rc ) {
                        break;
                    }
                }
            }
        }
        return rc;
    }
    
    public String getActions()
    {
        return actions.toString();
    }
    
    public String getKey() { return key; }
    
    public boolean equals( Permission perm )
    {
        // BasicPermission.equals requires the same class and name, and && stops otherwise, so the
        // cast runs only for another ActionPermission.
        return super.equals( perm )
            && actions.equals( ((ActionPermission) perm).actions );
    }
    
    public boolean equals( Object obj )
    {
        return obj instanceof Permission && equals( (Permission) obj );
    }
    
    /**
     * No name-keyed collection: the caller keeps every permission, so each action set is checked.
     */
    public PermissionCollection newPermissionCollection()
    {
        return null;
    }
    
    protected static boolean testImplies( Permission perm, String name, String actions )
    {
        ActionPermission ap = new ActionPermission( name, actions );
        boolean rc = perm.implies( ap );
        
        System.out.println( perm.toString() + ".implies( " + ap.toString() + " ) = " + rc );
        
        return rc;
    }
    
    protected static boolean testImplies( Permissions perms, String name, String actions )
    {
        ActionPermission ap = new ActionPermission( name, actions );
        boolean rc = perms.implies( ap );
        
        System.out.println( perms.toString() + ".implies( " + ap.toString() + " ) = " + rc );
        
        return rc;
    }
    
    public static void main( String[] args )
    {
        ActionPermission p1 = new ActionPermission( "abc.*", "read" );
        ActionPermission p2 = new ActionPermission( "abc.write.*", "write" );
        Permissions p = new Permissions();
        p.add( p1 );
        p.add( p2 );
        
        testImplies( p1, "abc.def", "read" );
        testImplies( p1, "abc.def", "write" );
        testImplies( p1, "abc.*", "read" );
        
        testImplies( p2, "abc.write.xyz", "write" );
        testImplies( p2, "abc.write.*", "write" );
        
        testImplies( p, "abc.def", "read" );
        // p1 grants read on abc.* and p2 grants write on abc.write.*. So write on abc.def is
        // false, because neither grant covers both the name and the action, while write on
        // abc.write.xyz is true through p2.
        testImplies( p, "abc.def", "write" );
        testImplies( p, "abc.*", "read" );
        
        testImplies( p, "abc.write.xyz", "write" );
        testImplies( p, "abc.write.*", "write" );
    }
}
