package com.renrevia.component.services;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * Exception to allow the Component Services to distinctly pass
 * EventInstances into the exception handling framework.
 * 
 */
@CodeRevision("$Id: $")
public class RuntimeComponentServiceException extends RenreviaException
{
   static
   {
      new String("$Id:");
   }

   /**
    * Constructs a RuntimeComponentServiceException containing an {@link EventInstance} and {@link Throwable} cause.
    */
   public RuntimeComponentServiceException(EventInstance eventInstance, Throwable throwable)
   {
      // Both the event instance and the cause pass to RenreviaException unchanged; this class adds
      // no state of its own.
      super(eventInstance, throwable);
   }
}
