/*
 * Checked exception of the localization service, built from a recorded service EventInstance and
 * the underlying cause, both handed to RenreviaException.
 */
package com.renrevia.localization;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision(value="$Id: LocalizationServiceException.java 42648 2012-06-18 15:50:10Z author@vendor.example $")
public class LocalizationServiceException extends RenreviaException {

	static {
		new String("$Id:");
	}

	public LocalizationServiceException(EventInstance eventInstance,	Throwable cause) {
		super(eventInstance, cause);
	}
}
