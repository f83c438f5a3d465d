package com.renrevia.infra.management;

import com.renrevia.infra.annotation.CodeRevision;

import java.lang.reflect.Method;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;

@CodeRevision( "$Id: ManagementUtil.java 61688 2014-06-12 05:50:14Z rlee@corp.example $" )
public class ManagementUtil
{
    /**
     * Returns the platform MBean server when ManagementFactory can be loaded and returns one.
     * Otherwise it falls back to the MBeanServerFactory registry.
     */
    public static MBeanServer getMBeanServer()
     throws MalformedObjectNameException, InstanceAlreadyExistsException, MBeanRegistrationException, NotCompliantMBeanException
    {
        MBeanServer rc = null;
        Class c = null;
    
        // first, try the platform MBean server from the java.lang.management package, if present
        try
        {
            // Loaded by name through reflection so this class still loads where
            // java.lang.management is absent. Any failure here is swallowed and leads to the
            // fallback below.
            c = Class.forName( "java.lang.management.ManagementFactory" );
            Method m = c.getDeclaredMethod( "getPlatformMBeanServer", (Class[]) null );
            
            // Safe to call since getPlatformMBeanServer should be public and static
            rc = (MBeanServer) m.invoke( null, (Object[]) null );
        }
        catch( Throwable e )
        {
        }
        
        // if ManagementFactory.getPlatformMBeanServer() is unavailable or returned null, use the default jmx facilities
        if( rc == null )
        {
            MBeanServer test = MBeanServerFactory.createMBeanServer( "RenreVia Instance" );
            // Takes the first registered server, which may be one registered earlier rather than
            // the one just created.
            rc = MBeanServerFactory.findMBeanServer( null ).get( 0 );
            
            // release the created instance if it isn't the one that was found
            if( test != rc )
            {
                MBeanServerFactory.releaseMBeanServer( test );
            }
        }
        
        return rc;
    }
    
    public static void main( String[] args ) throws Exception
    {
        System.out.println( getMBeanServer() );
    }
}
