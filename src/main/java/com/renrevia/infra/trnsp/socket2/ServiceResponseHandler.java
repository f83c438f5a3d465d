/*
 * Serves one accepted client connection on its own thread. It first reads a fixed-length handshake
 * under the server's connect timeout and replies to it, then loops reading operation codes:
 * service requests are decoded, run against a located service and answered with the result and the
 * compacted session, while file requests go to inherited handlers. A close code or end of stream
 * ends the loop quietly; any other code, and any failure, is sent back as an exception response
 * when the object output stream exists. The fields method, id, serviceName and receivedEvent are
 * set by processRequest and read by handleException and by the cleanup in run, which closes
 * everything and clears the thread's session and context.
 */
package com.renrevia.infra.trnsp.socket2;

import com.renrevia.event.EventInstance;
import com.renrevia.event.EventLogEvents;
import com.renrevia.infra.Application;
import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.Execution;
import com.renrevia.infra.ExecutionMode;
import com.renrevia.infra.Instance;
import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.session.Session;
import com.renrevia.infra.session.SessionAccess;
import com.renrevia.infra.trnsp.RemoteTransportBase;
import com.renrevia.infra.trnsp.TransportNoApplicationException;
import com.renrevia.infra.trnsp.TransportRemoteException;
import com.renrevia.infra.trnsp.TransportServiceNotFoundException;
import com.renrevia.log.Log;
import com.renrevia.util.io.TransferObjectInputStream;
import com.renrevia.util.io.TransferObjectOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Handles a single accepted client socket and processes its service requests.
 */
@CodeRevision("$Id: ServiceResponseHandler.java 42648 2012-06-18 15:50:10Z developer@company.example $")
public class ServiceResponseHandler
extends SocketHandler
implements Runnable
{
	/**
	 * The socket server that is the owner of this handler.
	 */
	private SocketServer		server			= null;

	/**
	 * The "accept"'ed client request socket.
	 */
	private Socket				client			= null;
	

	/**
	 * The invocation method
	 */
	private Method				method			= null;
	
	/**
	 * The invocation method id.
	 */
	private int					id				= -1;
	
	
	/**
	 * The service name.
	 */
	private String				serviceName		= null;

	
	/**
	 * The <code>EventInstance</code> received event.
	 */
	private EventInstance		receivedEvent	= null;


	/**
	 * Instantiate a new <code>ServiceResponseHandler</code> object.
	 * @param server the <code>SocketServer</code> that is the
	 * creator of this object.
	 * @param client the "accept'ed" client request socket.
	 */
	public ServiceResponseHandler(SocketServer server, Socket client)
	{
		// Only stores the references; no I/O happens until run, and run nulls both fields when it
		// finishes, so an instance serves a single connection.
		this.server 	= server;
		this.client		= client;
	}


	/**
	 * Invoke the execution method.
	 */
	public void run()
	{
		InputStream							is			= null;
		OutputStream						out			= null;
		Execution							context		= Execution.context();
		Log									log			= context.log();
		
		try
			{
				// Disabling Nagle's algorithm sends each small response frame at once; the read
				// timeout limits only the handshake and is lifted once the handshake succeeds.
				client.setTcpNoDelay(true);
				client.setSoTimeout(server.getConnectTimeout());

				is 	= client.getInputStream();
				out	= client.getOutputStream();

				log.event(4, "SOCKET_SERVER_ACCEPT", client.getRemoteSocketAddress());
				log.rundown();

				buf	= new byte[8192];

				int 	rc	= 0;
				int		l	= 0;

				// Reads accumulate in rc until the full handshake length has arrived or the stream
				// ends; after a partial read the next call asks only for the remainder, at offset
				// rc.
				while ((rc < HANDSHAKE_REQUEST.length) && ((l = is.read(buf, rc, HANDSHAKE_REQUEST.length - rc)) >= 0))
					rc += l;

				// rc stays 0 only when the stream ends before any byte arrives; a read that passes
				// the timeout throws instead and reaches the IOException handler.
				if (rc == 0)
					{
						log.event(1, "SOCKET_SERVER_CONNECT_TIMEOUT", client.getRemoteSocketAddress(), new Integer(server.getConnectTimeout()));
						log.rundown();
						return;
					}

				// A stream that ended mid-handshake yields a shorter string here, which fails the
				// comparison below and is rejected.
				String		handShake	= new String(buf, 0, rc, "US-ASCII");

				if("__IQ_SOCKET_REQUEST__".equals(handShake))
					{
						out.write(HANDSHAKE_RESPONSE, 0, HANDSHAKE_RESPONSE.length);
						out.flush();

						log.event(3, "SOCKET_SERVER_ACCEPT_COMPLETE", client.getRemoteSocketAddress());
						log.rundown();

						// A timeout of zero means reads block indefinitely, so an idle client may
						// wait any length of time between requests.
						client.setSoTimeout(0);
					}
				else
					{
						log.event(1, "SOCKET_SERVER_ACCEPT_REJECTED", client.getRemoteSocketAddress(), handShake);
						log.rundown();
						return;
					}

				oos	= new TransferObjectOutputStream(new BufferedOutputStream(out, 8192));
				ois	= new TransferObjectInputStream(this, new BufferedInputStream(is, 8192));

				int		op = -1;
				
				while(true)
					{
						op	= readOperation();

						// service request
						if(op == -794703717)
							{
								ServiceRequest	request = ServiceRequest.readHeader(ois);

								// The context is installed before the parameters and session are
								// read, so their deserialization runs under the requested
								// application's context.
								context = setupExecutionContext(request);

								request.readParameters(ois);

								// A null session fails at compact below and is answered through
								// the Throwable handler.
								Session			session	= (Session)ois.readObject();
								Object			response= processRequest(context, request, session);

								// service response
								writeOperation(-1464533503);

								// The response is written before the session, and the client must
								// read them in that order.
								oos.writeObject(response);

								session.compact(request.getResidentSessionMode());
								
								oos.writeObject(session);
								oos.flush();

								// Clearing the event after ending it keeps the cleanup in finally
								// from ending it a second time.
								if(receivedEvent != null)
									{
										context.eventManager().end(receivedEvent);
										receivedEvent = null;
									}
							}
						// file request
						else if (op == 534266494)
							handleFileRequest();

						// file restart request
						else if (op == 257578733)
							handleFileRestartRequest();
							
						else
							break;
					}

				// close request or end of stream
				if(op == 1224606643 || op == -1)
					{
						log.event(4, "SOCKET_CLOSE_REQUEST", new Integer(op));
						return;
					}

				// Any code other than the request, close and end-of-stream codes is a protocol
				// error; the thrown exception goes to the SocketException handler and back to the
				// client.
				throw new SocketException("BAD_OPERATION", new Object [] {Integer.toHexString(op)});
			}
		catch(TransportRemoteException tre)
			{
				handleException(oos, tre);
			}
		catch(SocketException sx)
			{
				handleException(oos, sx);
			}
		catch(ClassNotFoundException cnfe)
			{
				handleException(oos, cnfe);
			}
		catch (IOException ioex)
			{
				handleException(oos, ioex);
			}
		catch (InvocationTargetException ite)
			{
				handleException(oos, ite);
			}
		catch (IllegalAccessException iae)
			{
				handleException(oos, iae);
			}
		catch (IllegalArgumentException iae)
			{
				handleException(oos, iae);
			}
		catch (ThreadDeath td)
			{
				// ThreadDeath is rethrown so the thread can stop, while finally still releases the
				// connection.
				throw td;
			}
		catch (Throwable t)
			{
				handleException(oos, t);
			}
		finally
			{
				// Closing the object stream also closes the stream it wraps, so the raw stream is
				// closed directly only when no object stream was built.
				if(ois != null)
					{
						try
							{
								ois.close();
							}
						catch(IOException ex)
							{}

						ois	= null;
						is	= null;
					}
				else if(is != null)
					{
						try
							{
								is.close();
							}
						catch(IOException ex)
							{}

						is = null;
					}

				if(oos != null)
					{
						try
							{
								oos.close();
							}
						catch (IOException ex)
							{}

						oos	= null;
						out	= null;
					}
				else if(out != null)
					{
						try
							{
								out.close();
							}
						catch(IOException ex)
							{}

						out = null;
					}

				try
					{
						client.close();
					}
				catch(IOException ex)
					{}

				// Read again from the thread, because setupExecutionContext may have installed a
				// different context than the one taken at the start.
				context = Execution.context();
				log		= context.log();

				// Non-null here only when a request failed after its event was received and before
				// the normal end.
				if(receivedEvent != null)
					context.eventManager().end(receivedEvent);
					
				// Drops the session that processRequest installed, so it does not remain on this
				// thread.
				SessionAccess.remove();
				
				log.event(4, "SOCKET_RESPONSE_HANDLER_EXITS", client.getRemoteSocketAddress().toString());
				log.rundown();

				ArchExecution.resetContext();

				super.clear();

				// The references are released so the finished handler holds nothing; the instance
				// cannot be run again.
				server 			= null;
				client 			= null;
				receivedEvent	= null;
				context			= null;
				log				= null;
				method			= null;
				serviceName		= null;
			}
	}


	/**
	 * Setup the remote <code>Execution</code> context.
	 * @param request the <code>ServiceRequest</code> containing the
	 * remote application and revision information.
	 * @return the <code>Execution</code> context object.
	 * @exception TransportNoApplicationException if the specified application
	 * and revision does not exist.
	 */
	protected Execution setupExecutionContext(ServiceRequest request)
	throws TransportNoApplicationException
	{
		ArchExecution	rc			= ArchExecution.archContext();

		String			appName		= request.getApplicationName();
		int				revision	= request.getApplicationRevision();
		Instance		instance	= Instance.getInstance();
		Application		app			= instance.getTransportApplication(appName, revision);

		// The thread's existing context is reused through synchronizeApplication when it already
		// belongs to the requested application; otherwise, or when there is none, the application
		// creates a fresh one.
		if(rc != null && rc.getApplication().equals(app))
			rc = rc.synchronizeApplication();
		else
			rc = app.createExecutionContext();

		ArchExecution.setContext(rc);

		return rc;
	}


	/**
	 * Process a transport request for a given <code>ServiceRequest</code>.
	 * @param context the <code>Execution</code> context object.
	 * @param request the <code>ServiceRequest</code> object that should
	 * be processed.
	 * @param session the <code>Session</code>.
	 * @return the resulting response object that should be returned to
	 * the requesting client.
	 */
	protected Object processRequest(Execution context, ServiceRequest request, Session session)
	throws InvocationTargetException, IllegalAccessException, IllegalArgumentException, TransportRemoteException, Throwable
	{
		Object				[]params		= request.getParams();
		Object				value			= null;
				
		// Reset before anything can fail, so handleException reports this request rather than the
		// previous one.
		method								= null;
		id									= -1;
		serviceName							= request.getServiceName();
		
		Instance			instance    	= Instance.getInstance();
		Application			app				= ArchExecution.archContext().getApplication();
		String				locatingAppName	= request.getLocatingApplicationName();
		int					locatingRevision= request.getLocatingApplicationRevision();
		Application			locatingApp		= instance.getTransportApplication(locatingAppName, locatingRevision);

		SocketTransport		transport		= server.getTransport();
		String				delegationEventId= request.getDelegationEventId();
		
		// Installed before invocation so the service can reach the caller's session; run removes
		// it when the connection ends.
		SessionAccess.set(session);
		
		id	= request.getMethodId();

		// Method ids: -4 returns the service map; values of zero or more invoke a reflected
		// method; -1, -2 and -3 answer hashCode, toString and equals; any other negative id
		// returns null once the service is located. For example, with id -2, a service printing as
		// "X" in application "A" yields "X@A".
		if(id == -4)
			{
				receivedEvent = context.eventManager().receive(EventLogEvents.LOCATE_REMOTE.createInstance(app.getRawName(),
																													context.getJvmId().toString(),
																													context.eventManager().getCurrentEvent(),
																													new Object [] {client.getRemoteSocketAddress().toString(),
																																	client.getLocalSocketAddress().toString(),
																																	delegationEventId,
																																	transport.getName(),
																																	app.getRawName()
																					}));
																					
				value	= (Object)server.getServiceMap(app);
			}
		else
			{
				// Looked up before the event is created so its prototype can be logged; for
				// negative ids method stays null.
				if(id >= 0)
					method = server.getMethod(locatingApp, serviceName, id);
					
				receivedEvent = context.eventManager().receive(EventLogEvents.INVOKE_REMOTE.createInstance(app.getRawName(),
																												context.getJvmId().toString(),
																												context.eventManager().getCurrentEvent(),
																												new Object [] {client.getRemoteSocketAddress().toString(),
																																client.getLocalSocketAddress().toString(),
																																delegationEventId,
																																transport.getName(),
																																serviceName,
																																app.getRawName(),
																																RemoteTransportBase.getMethodPrototype(method, id)
																				}));
				
				// The service is located through the locating application, while events and the -2
				// suffix use the application of the current context.
				service	= transport.locateInternal(locatingApp, serviceName, ExecutionMode.DEFAULT);

				if(service == null)
					throw new TransportServiceNotFoundException(new Object [] {app.toString(), serviceName});
					
				if(id >= 0)
					{
						method = server.getMethod(locatingApp, serviceName, id);

						try
							{
								value = method.invoke(service, params);
							}
						catch (Throwable t)
							{
								// A service exception that matches one of the method's declared
								// exception types is wrapped in TransportRemoteException, so the
								// client receives it as a declared failure rather than an
								// unexpected one.
								Class		[]declaredExceptions	= method.getExceptionTypes();

								if(declaredExceptions != null)
									{
										Throwable	cause	= t.getCause();

										if(cause != null)
											{
												Class			tClass	= cause.getClass();
										
												for (int k = 0; k < declaredExceptions.length; k++)
													{
														if(declaredExceptions[k].isAssignableFrom(tClass))
															throw new TransportRemoteException(cause);
													}
											}
									}

								// Parallel lists of each argument's text and class name; a null
								// argument keeps a null entry in both, so positions still match
								// params.
								ArrayList			errorArgTypes	= null;
								ArrayList			errorArgs		= null;
								
								if(params != null)
									{
										errorArgs		= new ArrayList(params.length);
										errorArgTypes	= new ArrayList(params.length);
										
										for(int i = 0; i < params.length; i++)
											{
												Object o = params[i];
							
												if(o != null)
													{
														errorArgs.add(o.toString());
														errorArgTypes.add(o.getClass().getName());
													}
												else
													{
														errorArgs.add(null);
														errorArgTypes.add(null);
													}
											}
									}
							
								context.log().event(0, "SOCKET_REQUEST_UNEXPECTED_EXCEPTION",
															 new Object [] {method != null ? method.toString() : null,
							 												new Integer(id),
							 												 t.toString(),
							 												 errorArgTypes,
							 												 errorArgs});
								 												 
								// An argument mismatch also logs the service's known methods to
								// help match the call.
								if(t instanceof IllegalArgumentException)
									server.logMethods(0, locatingApp, serviceName);
									
								// The original throwable is rethrown to run's handlers, which send
								// it back to the client.
								throw t;
							}
					}
				else if(id == -1)
					value = new Integer(service.hashCode());
				else if(id == -2)
					value = service.toString() + '@' + app.getName();
				else if(id == -3)
					value = service.equals(params[0]);
			}

		return value;	
	}


	/**
	 * Handle privately an exception that occurred during processing
	 * of the request.
	 * @param oos the socket <code>ObjectOutputStream</code>. May be
	 * <code>null</code>.
	 * @param t the <code>Throwable</code> that should be passed on to
	 * the client.
	 */
	private void handleException(ObjectOutputStream oos, Throwable t)
	{
		// With a stream, the exception response code and the throwable are written and flushed;
		// without one, as when failing before the streams exist, the failure is only logged. A
		// failing write, such as a throwable that cannot be serialized, is logged as not sent.
		if(oos != null)
			{
				try
					{
						// exception response
						writeOperation(2017455119);
						oos.writeObject(t);
						oos.flush();
														
						// Without a resolved method the call is named as service and id, for
						// example "S:-1".
						Execution.context().log().event(1, "SOCKET_TRANSPORT_EXCEPTION", new Object [] {method != null ? method.toString() : (serviceName + ":" + id), t});
					}
				catch (IOException ex)
					{
						Execution.context().log().event(0, "SOCKET_EXCEPTION_SEND_FAILED", new Object [] {method != null ? method.toString() : (serviceName + ":" + id), t});
					}
			}
		else
			Execution.context().log().event(0, "SOCKET_EXCEPTION_NOT_SENT", new Object [] {method != null ? method.toString() : (serviceName + ":" + id), t});
	}
}
