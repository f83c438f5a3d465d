/*
 * Runs the listening side of the socket transport on its own thread. run() installs an execution
 * context taken from the bootstrap application and binds a ServerSocket to the configured host and
 * port, retrying with growing pauses. It then accepts connections with no exit. Each accepted
 * client from an allowed address gets a ServiceResponseHandler on a new thread in this server's
 * thread group; other clients are closed. The package-private delegates forward to the owning
 * SocketTransport for service maps, method lookup and method logging.
 */
package com.renrevia.infra.trnsp.socket2;

import com.renrevia.infra.Application;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.RenreviaRuntimeException;
import com.renrevia.infra.Instance;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.ContextService;
import com.renrevia.log.Log;
import com.renrevia.util.io.FileTransferWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;

@CodeRevision("$Id: SocketServer.java 42648 2012-06-18 15:50:10Z developer@corp.example $")
public class SocketServer extends SocketHandler implements Runnable, ISocketLogConstants
{
    /**
     * The pause between bind attempts stops doubling once it reaches this one-hour limit.
     */
    private static final long MAX_SLEEP_INTERVAL = 1000l * 60l * 60l;
    
    private static final long INITIAL_SLEEP_INTERVAL = 1000l * 30l;
    
    private String hostname;
    
    private int port;
    
    private SocketTransport transport;
    
    /**
     * A null set lets every host connect. Otherwise each client's InetAddress must be contained in
     * it.
     */
    private Set allowList;
    
    /**
     * Read from the configuration and only exposed through getConnectTimeout; nothing in this
     * class uses it.
     */
    private int connectTimeout;
    
    private ThreadGroup threadGroup;
    
    public SocketServer(SocketTransport transport,
                        String hostname,
                        int port)
    {
        this.hostname = hostname;
        this.port = port;
        this.transport = transport;
        // The transport's configuration must be a SocketConfiguration, or this cast throws
        // ClassCastException.
        SocketConfiguration conf = (SocketConfiguration)transport.getConfiguration();
        this.allowList = conf.getAllowedHosts();
        this.connectTimeout = conf.serverConnectTimeout;
        // All response-handler threads started by this server are placed in this group, named
        // after the transport.
        this.threadGroup = new ThreadGroup("SocketTransport: " + transport.getName());
    }

    Map<String,ContextService> getServiceMap(Application app) throws SocketException
    {
        return transport.getServiceMap(app);
    }
    
    Method getMethod(Application app, String serviceName, int id)
            throws SocketException
    {
        return transport.getMethod(app, serviceName, id);
    }
    
    void logMethods(int severity, Application app, String serviceName)
    {
        transport.logMethods(severity, app,serviceName);
    }


    @Override
    public void run()
    {
        ArchExecution ctx;
        ServerSocket server = null;
        InetSocketAddress addr = null;
        Instance instance = null;
        Log log = null;

        try
        {
            // If the instance is not available, a banner goes to standard error and the thread
            // ends without ever listening.
            instance = Instance.getInstance();
        }
        catch (Throwable t)
        {
            System.err.println("##############################################################################");
            System.err.println("##########                        E R R O R                         ##########");
            System.err.println("##############################################################################");
            System.err.println("Instance did not start properly!!!.");
            System.err.println("Cause: " + t);
            System.err.println("##############################################################################");
            return;
        }

        Application bootApp  = instance.getBootstrapApplication();
        ctx = bootApp.createExecutionContext();

        // Installs the new context for this thread, so the log calls below and any context lookups
        // made on this thread use it.
        ArchExecution.setContext(ctx);
        log = ctx.log();
        System.out.println("SocketServer: context " + ctx + " " + log);


        
        try
        {
            // The socket is created unbound so that the same address can be bound again on each
            // retry. Failure at this point is fatal to the thread.
            server = new ServerSocket();
            addr = new InetSocketAddress(hostname,
                                         port);
        }
        catch ( IOException ex )
        {
            throw new RenreviaRuntimeException(ex);
        }
        
        //
        // Start listening
        // set the sleep interval for retry initialization
        //
        long sleepInterval = INITIAL_SLEEP_INTERVAL;
        // The pause doubles after each failed bind while it is below one hour: 30 s, 60 s, and so
        // on up to 1920 s, which doubles to 3840 s and then stays there. If the sleep is
        // interrupted, the doubling is skipped and the bind is retried at once.
        while ( true )
        {
            try
            {
                // attempt to bind
                log.event(3,
                              "SOCKET_SERVER_ATTEMPTING_BIND",
                              hostname,
                              new Integer(port));
                log.rundown();
                server.bind(addr);
            }
            catch ( IOException ioe )
            {
                // could not bind
                log.event(0,
                              "SERVER_SOCKET_PORT_UNAVAILABLE",
                              hostname,
                              new Integer(port),
                              ioe);
                log.event(2,
                              "SOCKET_SERVER_SLEEPING_BEFORE_BIND_ATTEMPT",
                              new Long(sleepInterval));
                log.rundown();
                try
                {
                    Thread.sleep(sleepInterval);
                    if ( sleepInterval < MAX_SLEEP_INTERVAL )
                    {
                        // double it
                        sleepInterval *= 2;
                    }
                }
                catch ( InterruptedException ignore )
                { /* swallow */ }
                continue;
            }
            break;
        }
        // we bound successfully
        log.event(2,
                      "SOCKET_SERVER_BOUND",
                      hostname,
                      new Integer(port));
        log.rundown();
        
        // Any Throwable raised while accepting or dispatching one client is logged, and that
        // client's socket is closed. The loop then keeps accepting.
        while ( true )
        {
            Socket client = null;
            try
            {
                client = server.accept();
                InetAddress remoteAddress = client.getInetAddress();
                if ( allowList == null
                     || allowList.contains(remoteAddress) )
                {
                    ServiceResponseHandler srh = new ServiceResponseHandler(this,
                                                                            client);
                    Thread t = new Thread(threadGroup,
                                          srh,
                                          "SocketResponseHandler "
                                                  + client.getRemoteSocketAddress().toString());
                    t.start();
                    log.event(4,
                                  "SOCKET_RESPONSE_HANDLER_CREATED",
                                  client.getRemoteSocketAddress().toString());
                    log.rundown();
                }
                else
                {
                    //
                    // disallowed remote host
                    //
                    log.event(2,
                                  "SOCKET_SERVER_REJECTION_CONNECTION",
                                  remoteAddress);
                    log.rundown();
                    try
                    {
                        client.close();
                    }
                    catch ( IOException ignore )
                    { /* swallow */ }
                    finally
                    {
                        // Clearing client here stops the catch block below from closing the same
                        // socket a second time.
                        client = null;
                    }
                }
            }
            catch ( Throwable t )
            {
                log.event(0,
                              "SOCKET_SERVER_EXCEPTION",
                              t);
                log.rundown();
                if ( client != null )
                {
                    try
                    {
                        client.close();
                    }
                    catch ( IOException ex )
                    { /* swallow this */ }
                }
            }
        }
    }
    
    /**
     * Transfer by wrapper is not served by the listening side; every call throws SocketException.
     */
    public InputStream getFileTransferInputStream( FileTransferWrapper ftw ) throws SocketException
    {
        throw new SocketException("Not a supported operation.");
    }
    
    public int getConnectTimeout()
    {
        return connectTimeout;
    }
    
    SocketTransport getTransport()
    {
        return transport;
    }


}
