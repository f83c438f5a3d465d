/*
 * Base exception for session operations. It carries a message id such as NO_KEY or
 * NOT_INITIALIZED, plus optional arguments or a cause, all passed unchanged to RenreviaException.
 */
package com.renrevia.infra.session;

import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

@CodeRevision("$Id: SessionException.java 42648 2012-06-18 15:50:10Z dev3@vendor.example $")
public class SessionException extends RenreviaException {
   private static final long serialVersionUID = 8100L;

   public SessionException(String msg) { super(msg); }
   public SessionException(String msg, Object[] objects) {super(msg,objects); }
   public SessionException(String msg, Throwable t) { super(msg,t); }
}
