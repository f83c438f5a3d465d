package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import java.util.Map;

/**
 * Callback interface that allows one object instance to 
 * preprocess a node and register pertinent usage information 
 * prior to the normal processing step.
 */
@CodeRevision("$Id: NodePreprocessor.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public interface NodePreprocessor
{
  /**
   * Preprocess the node for NodeBuilder.
   */
  public void preprocessNode(final String name, final Map attrs)
  throws Exception;
}
