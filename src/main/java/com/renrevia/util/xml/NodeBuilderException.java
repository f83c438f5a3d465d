/*
 * Reports a node-building failure, carrying the line and column where it occurred and the
 * underlying exception, which printStackTrace prints after this exception's own trace.
 */
package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Top level exception for NodeBuilder classes.
 */
@CodeRevision("$Id: NodeBuilderException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class NodeBuilderException
extends Exception
{
  private static final long serialVersionUID = 8100L;

  private int line;

  private int column;

  private Exception exception;

  public NodeBuilderException(final int line, final int column,
    final String message, final Exception exception)
  {
    super(message + "(" + line + ":" + column + ")");
    this.line = line;
    this.column = column;
    this.exception = exception;
    // This makes getCause return the same exception that getException returns.
    initCause(exception);
  }

  public int getLineNumber()
  {
    return line;
  }

  public int getColumnNumber()
  {
    return column;
  }

  public Exception getException()
  {
    return exception;
  }

  public void printStackTrace()
  {
    printStackTrace(System.err);
  }

  public void printStackTrace(final PrintStream ps)
  {
    // The PrintWriter flushes on each println, so the output reaches the stream as it is printed.
    printStackTrace(new PrintWriter(ps, true));
  }

  public void printStackTrace(final PrintWriter pw)
  {
    super.printStackTrace(pw);
    if (exception != null)
    {
      pw.println("Embedded:");
      exception.printStackTrace(pw);
    }
  }
}
