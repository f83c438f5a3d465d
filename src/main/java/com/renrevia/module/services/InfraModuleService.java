/*
 * Declares a service contract with one operation that returns the default login module or throws
 * InfraModuleServiceException on failure.
 */
package com.renrevia.module.services;

import com.renrevia.infra.annotation.CodeRevision;
import com.renrevia.infraconfig.ito.UIModuleITO;

@CodeRevision("$Id: $")
public interface InfraModuleService {

	public static final String SERVICE_NAME = "InfraModuleService";

	/**
	 * @return the default login module
	 */
	public UIModuleITO getLoginModule() throws InfraModuleServiceException;

}
