/*
 * Turns parsed XML elements into objects: processNode hands each element's name, attributes and
 * children to an optional NodeProcessor or, with none, wraps them in a plain Node. A processor
 * that also implements NodePreprocessor receives preprocessNode calls as well, and one that
 * implements FinishingNodeProcessor gets to replace the result passed to finish. The main method
 * parses a UTF-8 file, optionally in strict mode, and prints the resulting tree as XML.
 */
package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * SAX Handler that builds up a node from XML.
 *
 */
@CodeRevision("$Id: NodeBuilder.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class NodeBuilder
extends AbstractNodeBuilder
{
  static {String __id = "$Id: NodeBuilder.java 42648 2012-06-18 15:50:10Z dev@vendor.example $";}

  /**
   * Null when the default constructor is used, which makes processNode build plain Node objects.
   */
  private NodeProcessor processor;

  /**
   * Set only by the constructor, and only when the processor also implements NodePreprocessor, so
   * it is then the same object as processor.
   */
  private NodePreprocessor preprocessor;
  
  /**
   * Default constructor - creates Node objects during processing.
   */
  public NodeBuilder()
  {}

  /**
   * Creates this Builder with a NodeProcessor
   * @param processor
   */
  public NodeBuilder(NodeProcessor processor)
  {
    this();
    this.processor = processor;
    if (processor instanceof NodePreprocessor) {
      preprocessor = (NodePreprocessor)processor;
    }
  }

  protected void preprocessNode(final String name, final Map attrs)
  throws Exception
  {
    // With no preprocessor this step does nothing.
    if (preprocessor != null) {
      preprocessor.preprocessNode(name, attrs);
    }
  }

  protected Object processNode(final String name, final Map attrs, final List children)
  throws Exception
  {
    Object rc = null;
    if (processor != null) {
      rc = processor.processNode(name, attrs, children);
    } else {
      // The Node keeps the given attrs map and children list as its own fields rather than copying
      // them.
      rc = new Node(name, attrs, children);
    }
    return rc;
  }

  protected Object finish(Object rc) throws NodeBuilderException {
    if (processor != null) {
      // Without a FinishingNodeProcessor, rc comes back unchanged.
      if (processor instanceof FinishingNodeProcessor) {
        rc = ((FinishingNodeProcessor)processor).finish(rc);
      }
    }
    return rc;
  }

  /**
   * Test main.
   */
  public static void main(String[] args)
  throws Exception
  {
    boolean strict = false;
    int idx;

    // Leading "-s" or "--strict" flags set strict mode, and the first other argument ends the loop
    // and is taken as the file path; for example, args {"-s", "a.xml"} gives strict true and idx
    // 1.
    for (idx = 0; idx < args.length; idx++) {
      if (args[idx].equals("-s") || args[idx].equals("--strict")) {
        strict = true;
      } else {
        break;
      }
    }

    BufferedReader br =
      new BufferedReader(
        new InputStreamReader(
          new FileInputStream(args[idx]), "UTF-8"));
    NodeBuilder nb = new NodeBuilder();
    nb.setStrict(strict);
    // Logs each entity request and returns null, which under SAX tells the parser to open the
    // system identifier itself.
    nb.setEntityResolver(new EntityResolver() {
      public InputSource resolveEntity(final String publicId,
        final String systemId)
      {
        System.out.println("resolving " + publicId + " " + systemId);
        return null;
      }
    });
    // The cast relies on this builder having no processor, so processNode produces Node objects.
    Node n = (Node)nb.process(br);
    System.out.println(n);
  }
}
