package com.renrevia.infraconfig.services;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * This class implements the exceptions thrown by 
 * the config release service. 
 * 
 *
 */
@CodeRevision("$Id: $")
public class ConfigReleaseServiceException extends RenreviaException {

  static {
    new String("$Id:");
  }

  /**
   * This is the only constructor, so every throw must supply an event; both arguments go straight
   * to RenreviaException.
   */
  public ConfigReleaseServiceException(EventInstance event, Throwable throwable) {
    super(event, throwable);

  }

}
