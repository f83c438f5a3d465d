package com.renrevia.search;

import com.renrevia.event.EventInstance;
import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * SearchServiceException Thrown when a fatal error occurs with the search service.
 */
@CodeRevision("$Id: SearchServiceException.java 55942 2013-12-06 23:24:22Z dev.one@vendor.example $")
public class SearchServiceException extends RenreviaException
{
  static
  {
    new String("$Id:");
  }

  /**
   * Create a new exception with the specified event
   * 
   * @param eventInstance the event pre-instantiated with parameters
   * @param cause the cause that resulted in this event being instantiated
   */
  public SearchServiceException(EventInstance eventInstance, Throwable cause)
  {
    // Passes both the event and the cause up to RenreviaException, so the underlying failure stays
    // attached to the search error.
    super(eventInstance, cause);
  }
}
