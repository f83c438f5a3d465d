package com.renrevia.module.services;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * Wraps a failure in a module service together with the event in progress when it happened.
 */
@CodeRevision("$Id: $")
public class InfraModuleServiceException extends RenreviaException {

	static {
		String versionID = "$Id:";
	}

	/**
	 * @param eventInstance
	 *            the event the exception belongs to
	 * @param cause
	 *            the underlying cause
	 */
	public InfraModuleServiceException(EventInstance eventInstance,
			java.lang.Throwable cause) {
		super(eventInstance, cause);
	}

}
