package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Represents a remote Service in a particular Context.
 */
@CodeRevision("$Id: RemoteService.java 42648 2012-06-18 15:50:10Z dev@vcs.example $")
public class RemoteService extends ContextService {


	/**
	 * Constructor.
	 */
	public RemoteService( Transport transport, String name ) {
		// Only transport and name are set. impl and managerClass stay null, and rsm and
		// shutdownOrder stay 0.
		super();
		this.transport = transport;
		this.name      = name;
	} /* end constructor */


	/**
	 * Leaves out impl, which is null for a remote service.
	 */
	@Override
	public String toString( ) {
		return ( "RemoteService( transport="+transport.getName()+",name="+name+")" );
	} /* end method toString */

} /* end class RemoteService */
