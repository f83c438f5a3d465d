package com.renrevia.infra.trnsp.socket2;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infra.trnsp.Configuration;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This object encapsulates all the configuration information that is
 * required to configure the <code>SocketTransport</code>.
 */
@CodeRevision("$Id: SocketConfiguration.java 42648 2012-06-18 15:50:10Z developer@company.example $")
public class SocketConfiguration
implements Serializable, ISocketLogConstants, Configuration
{
	private static final long	serialVersionUID	= 8100L;
	/**
	 * The hostname of the socket server.
	 */
	public		String	host							= null;


	/**
	 * The port number of the socket server.
	 */
	public		int		port							= -1;


	/**
	 * Set of allowed remote access hosts.
	 */
	private		Set		allowedHosts					= null;
	
	/**
	 * The tunnel hostname.
	 */
	public		String	tunnelHost						= null;


	/**
	 * The tunnel port number.
	 */
	public		int		tunnelPort						= -1;


	/**
	 * The client connect socket timeout in milliseconds.
	 */
	public		int		clientConnectTimeout			= 30000;


	/**
	 * The server connect socket timeout in milliseconds.
	 */
	public 		int		serverConnectTimeout			= 5000;


	/**
	 * True if file transfers may be "restarted".
	 */
	public 		boolean	fileTransferRestart				= true;

	
	/**
	 * Instantiate a new <code>SocketConfiguration</code> object.
	 * @param host the hostname of the socket server.
	 * @param port the port number of the socket server.
	 * @param allowedHostList an optional list of allowed host names to connect from.
	 */
	public SocketConfiguration(String host, int port, List allowedHostList)
	{
		this.host	= host;
		this.port	= port;

		if(allowedHostList != null)
			{
				HashSet	tmp = new HashSet();
				
				tmp.addAll(allowedHostList);
				
				allowedHosts = Collections.unmodifiableSet(tmp);
			}
	}

	
	/**
	 * Gets the <code>Set</code> of allowed access hosts.
	 * @return the <code>Set</code> object. May return
	 * <code>null</code>.
	 */
	public Set getAllowedHosts()
	{
		return allowedHosts;
	}

	
	/**
	 * Setup a tunnel configuration.
	 * @param tunnelHost the tunnel hostname.
	 * @param tunnelPort optional tunnel port number. May be
	 * <code>null</code>.
	 */
	void setTunnel(String tunnelHost, Integer tunnelPort)
	{
		this.tunnelHost = tunnelHost;

		if(tunnelPort != null && tunnelPort.intValue() > 0)
			this.tunnelPort = tunnelPort.intValue();
		else
			this.tunnelPort = port;
	}

	
	/**
	 * Checks if a tunnel configuration is used.
	 * @return <code>true</code> if a tunnel configuration is used.
	 */
	public boolean useTunnel()
	{
		boolean	rc	= tunnelHost != null && tunnelHost.length() > 0 && tunnelPort > 0;

		return rc;
	}
	

	/**
	 * Gets a human readable <code>String</code> representation
	 * of this instance.
	 * @return the representation <code>String</code>.
	 */
	public String toString()
	{
		return super.toString() + "(" + host + ":" + port + (tunnelHost != null ? ("," + tunnelHost + ":" + tunnelPort) : "") + ")";
	}
}
