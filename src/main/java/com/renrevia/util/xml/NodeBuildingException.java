/*
 * Reports a node-building error as a SAXException, so it can be thrown from SAX callbacks,
 * optionally with a cause.
 */
package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import org.xml.sax.SAXException;

/**
 * Exception reporting an error while building nodes.
 */
@CodeRevision("$Id: NodeBuildingException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class NodeBuildingException
extends SAXException
{
  private static final long serialVersionUID = 8100L;

  public NodeBuildingException(String msg) {
    super(msg);
  }
  
  public NodeBuildingException(String msg, Throwable cause) {
    super(msg);
    // Skipping a null cause leaves the cause unset, so initCause can still be called later.
    if (cause != null) {
      initCause(cause);
    }
  }
}
