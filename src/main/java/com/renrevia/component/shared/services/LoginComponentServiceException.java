/*
 * Failure declared by every LoginComponentService operation; it carries the EventInstance recorded
 * for the failure together with the exception that caused it.
 */
package com.renrevia.component.shared.services;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
public class LoginComponentServiceException extends RenreviaException {
    static {
        new String("$Id:");
    }

    public LoginComponentServiceException(EventInstance eventInstance, Throwable cause) {
        super(eventInstance, cause);
    }

};
