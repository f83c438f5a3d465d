package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: TransportNoApplicationException.java 42648 2012-06-18 15:50:10Z dev.user@vendor.example $")
public class TransportNoApplicationException extends TransportException {

	private static final long serialVersionUID = 8100L;

	/**
     * Creates a new TransportNoApplicationException object.
     */
    public TransportNoApplicationException() {
        // With no name given, this reports a missing default application under its own id.
        super("TRANSPORT_NO_DEFAULT_APPLICATION");
    }
    
	/**
	 * Creates a new TransportNoApplicationException object.
	 * 
	 * @param appName
	 *            The name of the Application.
	 */
    public TransportNoApplicationException(final String appName) {
        super("TRANSPORT_NO_APPLICATION", new Object[] { appName });
    }

	/**
	 * Creates a new TransportNoApplicationException object.
	 */
    public TransportNoApplicationException(final String appName, final Throwable cause) {
        super("TRANSPORT_NO_APPLICATION_CAUSE", new Object[] { appName }, cause);
    }

	/**
	 * Creates a new TransportNoApplicationException object.
	 */
    public TransportNoApplicationException(final String instanceName, final String appName) {
        // The first String is the instance and the second the application; swapping them still
        // compiles. A null literal as the second argument is ambiguous with the Throwable form and
        // does not compile.
        super("TRANSPORT_NO_REMOTE_APPLICATION_INSTANCE", new Object[] { instanceName, appName });
    }

	/**
	 * Creates a new TransportNoApplicationException object.
	 */
    public TransportNoApplicationException(final String instanceName, final String appName,
        final Throwable cause) {
        super("TRANSPORT_NO_REMOTE_APPLICATION_INSTANCE_CAUSE", new Object[] {
                instanceName, appName }, cause);
    }

	/**
	 * Creates a new TransportNoApplicationException object.
	 * 
	 * @param appName
	 *            the Application Name.
	 * @param appRev
	 *            the Application Revision.
	 */
    public TransportNoApplicationException(final String appName, final int appRev) {
        // The revision is boxed so it can sit in the Object array after the name.
        super("TRANSPORT_NO_APPLICATION_WITH_REVISION", new Object[] { appName, new Integer(appRev) });
    }

}
