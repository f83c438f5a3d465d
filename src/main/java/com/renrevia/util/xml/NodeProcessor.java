package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.List;
import java.util.Map;

/**
 * Callback interface that allows the user of NodeBuilder to process nodes
 * as they are built.
 */
@CodeRevision("$Id: NodeProcessor.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public interface NodeProcessor
{
  /**
   * Process a node for NodeBuilder.
   */
  public Object processNode(final String name, final Map attrs, final List children)
  throws Exception;
}
