/*
 * Registers named controller constants, each with a set of operations it permits.
 * getAllowedOperations maps every registered controller to its permitted operations of a given
 * class, and formatAllowedOperationsHTML prints that map as an HTML table followed by the
 * operations' descriptions. The heading and table header come from the static DESCRIPTION and
 * CLAZZ fields, which print as "null" unless set first.
 */
package com.renrevia.infra;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.util.IQEnum;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Controller for a list of entities and the operations allowed on each of them.
 *
 */
@CodeRevision("$Id: OperationController.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
abstract class OperationController extends IQEnum
{
    /**
     * HashSet of allowed operations per object.
     */
    protected HashSet allowedOperations = new HashSet();
    /**
     * Static, so these are shared by every controller class in the process, and the last value
     * assigned is the one printed.
     */
    protected static String DESCRIPTION;
    protected static String CLAZZ;

    public static synchronized IQEnum add( Class c, String name, IQEnum[] allowedOperations )
    {
        // Passes the lowercase and uppercase forms of the name to the base registration, then
        // replaces the set so only the given operations count. A null array leaves the set empty,
        // and duplicates collapse.
        OperationController rc = (OperationController)add( c, name, new String[] { name.toLowerCase(), name.toUpperCase() } );
        rc.allowedOperations = new HashSet();

        if ( allowedOperations != null )
        {
            for ( int i = 0; i < allowedOperations.length; i++ )
            {
                rc.allowedOperations.add( allowedOperations[i] );
            }
        }

        return rc;
    }

    protected boolean isOperationAllowed( IQEnum operation )
    {
        return allowedOperations.contains( operation );
    }

    public static HashMap getAllowedOperations( Class operationController, Class operations )
    {
        HashMap rc = new LinkedHashMap();

        // Both lists come from the base registry, so the map order follows the controllers' order
        // there, which the LinkedHashMap keeps.
        List ml = getInstances( operationController );
        List ol = getInstances( operations );

        for ( int i = 0; i < ml.size(); i++ )
        {
            ArrayList l = new ArrayList();
            OperationController mi = (OperationController)ml.get( i );

            rc.put( mi, l );
            for ( int k = 0; k < ol.size(); k++ )
            {
                IQEnum oi = (IQEnum)ol.get( k );
                // An operation is kept only when its runtime class is the same as or a supertype
                // of the operations class and the controller's set contains it. Every controller
                // gets an entry, even one with an empty list.
                if ( oi.getClass().isAssignableFrom( operations ) && mi.isOperationAllowed( oi ) )
                {
                    l.add( oi );
                }
            }
        }
        return rc;
    }

    public static void formatAllowedOperationsHTML( HashMap info )
    {
        PrintWriter pw = new PrintWriter( System.out );
        formatAllowedOperationsHTML( info, pw );
        pw.flush();
    }

    public static void formatAllowedOperationsHTML( HashMap info, PrintWriter pw )
    {
        HashSet ops = new HashSet();
        Set keys = info.keySet();
        
        pw.println("<h2>" + DESCRIPTION + "</h2>");
        pw.println("<table border=\"1\">");

        Iterator it = keys.iterator();
        pw.println("<tr valign=\"true\"><th colspan=\"2\" align=\"center\">" + CLAZZ + "</th></tr>");
        while ( it.hasNext() )
        {
            pw.println("<tr valign=\"true\">");
             
            OperationController oce = (OperationController)it.next();
            pw.println("<th>" + oce.getName() + "</th>");
            pw.println("<td>");
            List l = (List)info.get( oce );
            for ( int i = 0; i < l.size(); i++ )
            {
                IQEnum e = (IQEnum)l.get( i );
                // Only Operation entries are collected for the description list; other entries
                // still appear as list items.
                if ( e instanceof Operation )
                {
                    ops.add( e );
                }
                pw.println( "<li>" + e.getName() + "</li>" );
            }
 
            pw.println("</td>");
            pw.println("</tr>");
        }
        pw.println("</table>");
        
        pw.println("<h3>Operations:</h3>");
        pw.println("<dl>");
        // Descriptions print in HashSet order, not table order, and an operation allowed by
        // several controllers appears once.
        it = ops.iterator();
        while ( it.hasNext() )
        {
            Operation o = (Operation)it.next();
            pw.println("<dt>" + o.getName() + "</dt>");
            pw.println("<dd>" + o.getDescription() + "</dd>");
        }
        pw.println("</dl>");
    }
}
