/*
 * Checked exception for ComponentService and RevisionedComponentService calls; its only
 * constructor passes an EventInstance and the underlying cause to RenreviaException.
 */
package com.renrevia.component.services;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: $")
@SuppressWarnings("serial")
public class ComponentServiceException extends RenreviaException {
    static {
        new String("$Id:");
    }

    public ComponentServiceException(EventInstance eventInstance, Throwable cause) {
        super(eventInstance, cause);
    }
}
