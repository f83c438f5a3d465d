/*
 * Wraps an exception from XSLT setup or transformation and hands printing and toString to it, so
 * reports show the wrapped exception's type, message and trace instead of this wrapper's.
 */
package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.PrintStream;
import java.io.PrintWriter;

@CodeRevision("$Id: NodeTransformerException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class NodeTransformerException
extends Exception
{
  private static final long serialVersionUID = 8100L;

  private Exception exception;

  static {String __id = "$Id: NodeTransformerException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $";}

  /**
   * Only this field holds the wrapped exception; super receives no message or cause, so getMessage
   * and getCause return null.
   */
  public NodeTransformerException(Exception exception)
  {
    this.exception = exception;
  }

  public void printStackTrace(PrintWriter pw)
  {
    exception.printStackTrace(pw);
  }

  public void printStackTrace(PrintStream ps)
  {
    exception.printStackTrace(ps);
  }

  public void printStackTrace()
  {
    exception.printStackTrace();
  }

  public String toString()
  {
    return exception.toString();
  }
}
