package com.renrevia.util.xml;

import com.renrevia.infra.RenreviaException;
import com.renrevia.infra.annotation.CodeRevision;

/**
 * The purpose of this class is to report an error during the decoding of a
 * binary node.
 */
@CodeRevision("$Id: NodeDecodingException.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class NodeDecodingException
extends RenreviaException
{
  private static final long serialVersionUID = 8100L;

  /**
   * Construct an exception given the binary/complex node type, and the
   * cause of the failure.
   * @param binaryNodeType The binary node type that is failing.
   * @param t The cause of the failure.
   */
  public NodeDecodingException(String binaryNodeType, Throwable t) {
    // Passes a fixed failure code with the node type as its only argument, plus the cause.
    super("NODE_DECODING_FAILURE", new Object[] { binaryNodeType }, t);
  }
}
