package com.renrevia.infra.trnsp;

import com.renrevia.infra.annotation.CodeRevision;

/**
 * Registry entry for a service. This is per node. Remote/proxy service
 * information between transports is summarized in the ContextService
 * class.
 */
@CodeRevision("$Id: Service.java 42648 2012-06-18 15:50:10Z builder@vcs.example $")
public class Service {

	public Class       impl;        // session bean or implementation class
	public Class       managerClass;    // manager storing class map
	public int         rsm;            // resident session mode
	public String         name;        // service name
	public int         shutdownOrder;    // container shutdown order

	/**
	 * The constructor takes name second and managerClass third, which differs from the field
	 * order.
	 */
	public Service( Class impl, String name, Class managerClass,
					int residentSessionMode, int shutdownOrder ) {
		this.impl = impl;
		this.name = name;
		this.managerClass = managerClass;
		this.rsm = residentSessionMode;
		this.shutdownOrder = shutdownOrder;
	}

	/**
	 * When this method returns true, the underlying ContextService implementation
	 * will need to refresh its internal application reference.
	 * @return true if the thread-local context application will be invoked.
	 */
	public boolean shouldUseContextApp() {
		// The base entry never uses the thread-local context application; subclasses may return
		// true.
		return false;
	}

	/**
	 * impl must not be null here.
	 */
	public String toString() {
		return "Service( name="
			+ name
			+ ",impl=" + impl.getName()
			+ ",rsm=" + rsm
			+ ",sdo=" + shutdownOrder
			+ ", manager=" + managerClass
			+ ")";
	}

}
