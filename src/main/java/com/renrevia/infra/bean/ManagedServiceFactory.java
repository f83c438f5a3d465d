/*
 * Package-private lookup whose getInstance returns null for any service name.
 */
package com.renrevia.infra.bean;

import com.renrevia.infraconfig.ito.ServiceConfigKey;

public class ManagedServiceFactory {

	static ServiceConfigKey getInstance(String serviceName){
	     return null;
		 
	}
}
