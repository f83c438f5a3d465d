/*
 * Wraps a cause in a SessionException with the fixed message id SESSION_DECODING_FAILURE; it has
 * only this one constructor.
 */
package com.renrevia.infra.session;

import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: SessionDecodingException.java 42648 2012-06-18 15:50:10Z dev3@vendor.example $")
public class SessionDecodingException extends SessionException {
  private static final long serialVersionUID = 8100L;
  public SessionDecodingException(Throwable t) { super("SESSION_DECODING_FAILURE",t); }
}
