package com.renrevia.infraconfig.services;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * This class implements the exceptions thrown by the override config store.
 * 
 *
 */
@CodeRevision("$Id: $")
public class InfraConfigStoreException extends RenreviaException {

  static {
    new String("$Id:");
  }

  /**
   * This is the only constructor, so every throw must supply an event; both arguments go straight
   * to RenreviaException.
   */
  public InfraConfigStoreException(EventInstance eventInstance, Throwable cause) {
    super(eventInstance, cause);
  }

}
