package com.renrevia.infraconfig.services;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * This class implements the exceptions thrown by
 * the infra config client service.
 *
 */
@CodeRevision("$Id: $")
public class InfraConfigClientServiceException extends RenreviaException {

  static {
    new String("$Id:");
  }

  /**
   * This is the only constructor, so every throw must supply an event; both arguments go straight
   * to RenreviaException.
   */
  public InfraConfigClientServiceException(EventInstance event, Throwable throwable) {
    super(event, throwable);
  }

}
