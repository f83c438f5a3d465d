/*
 * Acts as the client side of socket delegation. As a dynamic proxy handler, it turns each call
 * into one TCP connection. That connection carries a handshake, then a ServiceRequest plus the
 * caller's session, and then serves file requests from the remote side until a result or an
 * exception arrives. Each call runs on a shallow clone, so the streams and buffer inherited from
 * SocketHandler, and the clearing done at the end, touch only that copy. setOptions and setTunnel
 * change the timeouts and the target address for later calls. Remote declared exceptions are
 * rebuilt locally when their class has a usable constructor.
 */
package com.renrevia.infra.trnsp.socket2;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.Application;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Execution;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.session.Session;
import com.renrevia.infra.session.SessionAccess;
import com.renrevia.infra.session.SessionResidentData;
import com.renrevia.infra.trnsp.RemoteTransportBase;
import com.renrevia.infra.trnsp.TransportConnectException;
import com.renrevia.infra.trnsp.TransportException;
import com.renrevia.infra.trnsp.TransportRemoteException;
import com.renrevia.log.Log;
import com.renrevia.util.io.TransferObjectInputStream;
import com.renrevia.util.io.TransferObjectOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  java.lang.reflect.InvocationHandler class to intercept calls on the client side for delegation. 
 */
@CodeRevision("$Id: ServiceRequestHandler.java 42648 2012-06-18 15:50:10Z developer@example.com $")
public class  ServiceRequestHandler extends SocketHandler implements InvocationHandler, Serializable, Cloneable {

    /**
     * for putting into serializable things.
     */
    private static final long serialVersionUID = 8100L;

    private String transportName;
    private String  appName;
    private int            appRevision;
    private String  contextAppName;
    private int            contextRevision;
    private String serviceName;
    private String          hostname;
    private int             port;
    /**
     * Maps each method signature to its index in the method list given at construction; that index
     * is the method id sent to the remote side.
     */
    private Map<String, Integer> signatures;
    /**
     * The resident session mode, passed to session.compact and sent in the request.
     */
    private int             rsm;
    /**
     * When true, each request uses the application of the current arch context instead of the
     * context application given at construction.
     */
    private boolean         useContextApp;
    /**
     * In milliseconds, this bounds both the TCP connect and the handshake reads; it is 30 seconds
     * unless setOptions changes it.
     */
    private int             connectTimeout = 1000 * 30;
    /**
     * Chooses between the restart and plain variants when writing received files to disk.
     */
    private boolean         transferRestart = true;

    public ServiceRequestHandler( String transportName, Application app, Application contextApplication, String hostname, int port, String serviceName, Method[] methodList, int rsm, boolean useContextApp ) {
        super();
        this.transportName = transportName;
        this.appName = app.getName();
        this.appRevision = app.getRevision();
        this.serviceName = serviceName;
        this.hostname = hostname;
        this.port = port;
        this.rsm = rsm;
        this.useContextApp = useContextApp;
        this.contextAppName = contextApplication.getName();
        this.contextRevision = contextApplication.getRevision();

        // A later duplicate signature overwrites an earlier one and keeps the higher index. A null
        // list gives an empty map, so every method then falls to the Object or locate cases.
        if (methodList != null) {
            signatures = new LinkedHashMap<String, Integer>(methodList.length + 5);
            for (int i = 0; i < methodList.length; i++) 
                signatures.put( getSignature( methodList[i] ), new Integer(i) );
        } else signatures = Collections.emptyMap();
    }

    /**
     * set up some of the parameters on this connector.  Recall that
     * the object needs to be serializable.
     */
    /*package*/ void setOptions( SocketConfiguration conf ) {
        // Only these two values are kept, not the configuration object itself.
        connectTimeout = conf.clientConnectTimeout;
        transferRestart = conf.fileTransferRestart;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Runs the call on a clone, so per-call fields and the clearing in the finally block leave
        // this instance usable for later calls.
        ServiceRequestHandler rc = _clone();
        return rc._invoke( proxy, method, args );
    }

    private Object _invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object rc = null;
        Session session = SessionAccess.assure();

        Execution context = Execution.context();
        Log log = context.log();

        Integer methodID = null;

        int opID = -1;

        // A signature found in the table gives its index. Otherwise hashCode, toString and equals
        // declared by Object get -1, -2 and -3, and any other Object method keeps
        // Integer.MIN_VALUE after a console note. Everything else, including a null proxy or
        // method, becomes -4, a locate request.
        if ( method != null ) 
            methodID = signatures.get(getSignature(method));

        int id = Integer.MIN_VALUE;
        if ( methodID == null ) {
            if (proxy != null && method != null && method.getDeclaringClass().equals(Object.class)) {
                if (method.getName().equals("hashCode")) {
                    id = -1;
                } else if (method.getName().equals("toString")) {
                    id = -2;
                } else if (method.getName().equals("equals")) {
                    id = -3;
                } else 
                    System.out.println( "not sure what to do with method " + method.getName() );
            } else {
                // locate request
                id = -4;
            }
        } else{
            id = methodID.intValue();
        }

        Socket  client = null;
        InputStream in = null;
        OutputStream out = null;

        String cname = contextAppName;
        int crevision = contextRevision;

        EventInstance delegationEvent = null;
        String delegationEventId = null;

        try {
            client = new Socket();
            // A refused connection raises ConnectException, which is rethrown below as a
            // TransportConnectException naming the host and port.
            client.connect( new InetSocketAddress(hostname, port), connectTimeout );

            if ( !( proxy instanceof Log ) )
                log.event (3, "SOCKET_REQUEST_ADDRESS", transportName, client.getLocalSocketAddress(), client.getRemoteSocketAddress() );

            // The read timeout guards only the handshake; it is set to 0, meaning no limit, once
            // the handshake succeeds, so waiting for the remote result is unbounded.
            client.setSoTimeout( connectTimeout );
            client.setTcpNoDelay(true);

            in = client.getInputStream();
            out = client.getOutputStream();

            // Locate requests record a locate delegation event, and other calls record an invoke
            // event with the method prototype; the event's external id is sent in the request
            // header.
            if (id == -4 ) {
                delegationEvent = context.eventManager().delegateLocateRemote( client.getLocalSocketAddress().toString(), client.getRemoteSocketAddress().toString(), transportName, appName);
            } else {
                delegationEvent = context.eventManager().delegateInvokeRemote( client.getLocalSocketAddress().toString(), client.getRemoteSocketAddress().toString(), transportName, serviceName, appName, RemoteTransportBase.getMethodPrototype( method,id ) );
            }
            delegationEventId = delegationEvent.getExternalId();

            /*
             * call is really simple - call the remote (receiving) object, get the return.
             */

            SessionResidentData srd = session.compact( rsm );

            // The current application is read once per call, so it reflects the caller's context
            // at invocation time.
            if(useContextApp){
               Application app = ArchExecution.archContext().getApplication();
               cname = app.getName();
               crevision = app.getRevision();
            }

            // create a ServiceRequest Object
            ServiceRequest  request = new ServiceRequest( delegationEventId, appName, appRevision, cname, crevision, rsm, serviceName, id, args);

            // send the handshake
            out.write( HANDSHAKE_REQUEST, 0, HANDSHAKE_REQUEST.length );
            out.flush();

            int readCount = 0;

            buf = new byte[8192];

            // Reads until the expected response length is filled or the stream ends, each read
            // asking only for the bytes still missing. For example, 22 expected bytes arriving as
            // 10 and then 12 take two reads.
            for ( int count = 0; readCount < HANDSHAKE_RESPONSE.length; readCount += count ) {
                count = in.read( buf, readCount, HANDSHAKE_RESPONSE.length - readCount );

                if (  count < 0 )
                    break;
            }

            // Zero bytes means the stream ended before any response arrived. A short read still
            // reaches the comparison and fails as INVALID_HANDSHAKE.
            if ( readCount == 0 ) 
                throw new SocketException( "SOCKET_CLIENT_CONNECT_TIMEOUT", new Object[] { transportName, new Integer(connectTimeout) } );
        
            String handShake = new String( buf, 0, readCount, "US-ASCII" );

            if ( !"__IQ_SOCKET_RESPONSE__".equals( handShake ) ) 
                throw new SocketException( "INVALID_HANDSHAKE", new Object[] { transportName, new Integer(readCount), handShake } );
    
            client.setSoTimeout( 0 );

            // The object streams wrap the raw streams only after the raw handshake bytes have been
            // exchanged.
            oos = new TransferObjectOutputStream(new BufferedOutputStream(out, 8192));
            ois = new TransferObjectInputStream( this, new BufferedInputStream( in, 8192 ) );

            // The request goes out in this order: operation code, request header, parameters, then
            // the whole session, flushed once.
            writeOperation( -794703717 );

            request.writeHeader( oos );

            request.writeParameters( oos );

            // write out session.
            oos.writeObject( session );
            oos.flush();

            for (;;) {
                // File and file-restart requests from the remote side are served in place, and the
                // loop reads the next code. The success code is followed by the result and the
                // returned session; any other code ends the loop.
                opID = readOperation();
                if (opID == -1464533503) {
                    // just finished successfully.
                    rc = ois.readObject();
            
                    session = (Session)ois.readObject();

                    // A null returned session leaves the current one untouched. Otherwise the data
                    // that compact set aside is merged back before the session becomes current.
                    if (session != null) {
                       // put it into session now.
                       session.combine( srd ); 
                       SessionAccess.set( session );
                    }

                    // Files received with the reply are written to disk before the result is
                    // returned.
                    if (transferRestart)
                        ois.writeAllFilesWithRestartToDisk();
                    else
                        ois.writeAllFilesToDisk();

                    return rc;
                } else if (opID == 534266494) {
                    handleFileRequest();
                } else if (opID == 257578733) {
                    handleFileRestartRequest();
                } else
                    break;
            }
        
            if (opID == 2017455119) { // the remote side threw an exception.
                Throwable  remoteThrowable = (Throwable)ois.readObject();
                // The remote exception thrown here is handled by the catch blocks below like any
                // other throwable.
                throw remoteThrowable;
            }

            // Any other operation code ends the call with BAD_OPERATION, reporting the code in
            // hexadecimal.
            throw new SocketException( "BAD_OPERATION", new Object[] { Integer.toHexString( opID ) } );
        } catch( ConnectException cfe ) {
	    // Connection refusal is reported with the transport name and the target host and port.
	    throw new TransportConnectException( (transportName + " " + hostname + ":" + port ), cfe );
        } catch ( SocketTimeoutException ste ) {
            // Both a connect that exceeds connectTimeout and a handshake read that does end up
            // here as SOCKET_READ_TIMEOUT.
            throw new TransportConnectException("SOCKET_READ_TIMEOUT", new Object[] { transportName, new Integer(connectTimeout) }, ste );
        } catch ( Throwable t ) {
            if (t instanceof TransportRemoteException) {

                // A TransportRemoteException carries the remote failure as its cause, and that
                // cause, rebuilt if possible, is thrown in its place.
                Throwable cause = t.getCause();

                /*
                 * If the TransportRemoteException wraps another exception, throw the inner exception instead
                 * with the stack trace from the remote side connected to the current calling stack trace.
                 */
                if (cause != null) {
                    // Creates a fresh local instance of the same class, with the message
                    // REMOTE_DECLARED_EXCEPTION or no message. The remote exception is chained as
                    // its cause, so the new exception's trace is the local calling stack.
                    Class causeClass = cause.getClass();

                    Constructor c = null;
                    try {
                       c = causeClass.getConstructor( new Class[] { String.class } );
                       cause = (Throwable)c.newInstance( new Object[] { "REMOTE_DECLARED_EXCEPTION" } );
                       cause.initCause( t.getCause() );
                    } catch (NoSuchMethodException ex2) {
                       try {
                          c = causeClass.getConstructor( new Class[] { } );
                          cause = (Throwable)c.newInstance( new Object[] { } );
                          cause.initCause( t.getCause() );
                       } catch (NoSuchMethodException ex3) {
                          if (c != null)
                              System.err.println( "remote exception class: " + c.getName() );
                          ex3.printStackTrace();
                          cause = null;
                       }
                    } catch (Exception ex4) {
                          if (c != null)
                             System.err.println( "remote exception class: " + c.getName() );
                          ex4.printStackTrace();
                          cause = null;
                    }
  
                    // Without a usable constructor, the remote exception itself is thrown with its
                    // trace extended, remote frames first and local frames after. For example, 5
                    // remote and 12 local frames give a 17-frame trace.
                    if (cause == null) {
                        cause = t.getCause();
                        Throwable here = new Throwable();
                        StackTraceElement[] hereTrace = here.getStackTrace();
                        StackTraceElement[] causeTrace = cause.getStackTrace();
                        StackTraceElement[] finalTrace = new StackTraceElement[hereTrace.length + causeTrace.length];
                        System.arraycopy(causeTrace, 0, finalTrace, 0, causeTrace.length);
                        System.arraycopy(hereTrace, 0, finalTrace, causeTrace.length, hereTrace.length);
                        cause.setStackTrace(finalTrace);
                    }
                } else {
                    cause = t;
                }

                // Events are skipped when the proxy implements Log.
                if ( !( proxy instanceof Log ) )
                    log.event (2, "TRANSACTION_EXCEPTION_JVM", delegationEventId, cause );
                    
                throw cause;
            } else {
                // Everything else, including handshake and bad-operation failures, is wrapped as
                // UNDECLARED_REMOTE_EXCEPTION.
                TransportException ex = new TransportException("UNDECLARED_REMOTE_EXCEPTION", new Object[] { transportName }, t );

                if ( !( proxy instanceof Log ) ) {
                    log.event (2, "TRANSACTION_EXCEPTION_JVM", delegationEventId, ex );

                    // On an IllegalArgumentException, the signature table is also logged with its
                    // indexes under the context application's name and revision.
                    if (t instanceof IllegalArgumentException )
                        logSignatures( (cname + "(" + crevision + ")") );
                }
                    
                throw ex;
            }
        } finally {
            // On a live connection, the closing operation code is sent before the socket closes if
            // object streams were created; any failure here is ignored.
            if ( client != null && client.isBound() && client.isConnected() ) {
                try {
                    if ( oos != null ) {
                       writeOperation( 1224606643 );
                       oos.flush();
                    }

                    client.close();
                } catch ( Exception e ) {
                    // not much we can do if things failed here.
                }
            }

            client = null;
            // This clears only the clone's reference, so the original handler keeps its table.
            signatures = null;

            // Each direction closes only its outermost stream: the object stream if one was made,
            // otherwise the raw socket stream.
            if ( ois != null ) {
                try { ois.close(); } catch ( IOException ioe ) { }
                ois = null;
                in = null;
            } else if ( in != null ) {
                try { in.close(); } catch ( IOException ioe ) { }
                in = null;
            }

            if ( oos != null ) {
                try { oos.close(); } catch ( IOException ioe ) { }
                oos = null;
                out = null;
            } else if ( out != null ) {
                try { out.close(); } catch ( IOException ioe ) { }
                out = null;
            }

            super.clear();
        }
    }

    /**
     * switch the underlying connection address to the tunnel address for this connection.
     */
    /*package*/void setTunnel( SocketConfiguration conf ) {
        // Takes effect for calls made after it, since each call reads hostname and port when it
        // connects.
        hostname = conf.tunnelHost;
        port = conf.tunnelPort;
    }

    @Override
    public Object clone() {
        return _clone();
    }

    /**
     * A shallow copy through Object.clone, so the signatures map and other references are shared
     * with the original. If cloning fails, the stack trace is printed and null is returned.
     */
    protected ServiceRequestHandler _clone() {
        try {
            return (ServiceRequestHandler)super.clone();
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    protected void logSignatures(String appString ) {
        // Logs at level 0 a header with the service name and entry count, then one event per
        // signature with its index, in the order the methods were listed.
        if (signatures != null) {
            Execution.context().log().event ( 0, "TRANSPORT_METHOD_LIST", appString, serviceName, new Integer(signatures.size()) );
            Iterator<String> it = signatures.keySet().iterator();

            while ( it.hasNext() ) {
                String key = it.next();
                Integer index = signatures.get(key);
                Execution.context().log().event ( 0, "TRANSPORT_METHOD_LIST_ENTRY", index, key );
            }
        } else
            Execution.context().log().event ( 0, "TRANSPORT_METHOD_LIST_NULL", appString, serviceName );
    }
}
