/*
 * Wraps a cause in a SessionException with the fixed id SESSION_ENCODING_FAILURE; Session.setValue
 * throws it when its debug serialization check fails.
 */
package com.renrevia.infra.session;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: SessionEncodingException.java 42648 2012-06-18 15:50:10Z dev3@vendor.example $")
public class SessionEncodingException extends SessionException {
  private static final long serialVersionUID = 8100L;
  public SessionEncodingException(Throwable t) { super("SESSION_ENCODING_FAILURE",t); }
}
