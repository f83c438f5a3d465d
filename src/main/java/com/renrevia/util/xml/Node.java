package com.renrevia.util.xml;

import com.renrevia.infra.annotation.CodeRevision;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Simple element node abstraction.
 */
@CodeRevision("$Id: Node.java 42648 2012-06-18 15:50:10Z dev@vendor.example $")
public class Node
implements Serializable
{
  private static final long serialVersionUID = 8100L;

  protected String name;

  protected List children;

  protected Map attrs;
  
  /**
   * The map and list are kept as given, not copied, so later changes by the caller show up in this
   * node and the other way round.
   */
  public Node(final String name, final Map attrs, final List children)
  {
    this.name = name;
    this.attrs = attrs;
    this.children = children;
  }

  public Node(final String name, final Map attrs)
  {
    this(name, attrs, new ArrayList(5));
  }

  public Node(final String name, final List children)
  {
    this(name, new HashMap(4), children);
  }
  
  public Node(final String name)
  {
    this(name, new HashMap(4), new ArrayList(5));
  }
  
  /**
   * On a fresh node this just appends the text as the only child.
   */
  public Node(final String name, final String value)
  {
    this(name);
    setText(value);
  }

  /**
   * Get the node's name.
   */
  public String getName()
  {
    return name;
  }

  /**
   * Add a child node.
   */
  public void addChild(final Serializable child)
  {
    // Children may be Nodes or Strings (any Serializable). Text lookups only look at String
    // entries; name lookups only look at Node entries.
    children.add(child);
  }
  
  /**
   * Insert the child node at the specified position
   * @param pos
   * @param child
   */
  public void addChild(int pos, final Serializable child)
  {
    children.add(pos, child);
  }
  
  /**
   * Remove all child nodes with the same name, then append the child node
   * @param child
   */
  public void setChild(final Node child)
  {
    // Only Node children with an equal name are removed; String children stay. The new child
    // always goes to the end, so its position can change. For example, [a, "x", b, a] with
    // setChild(a2) gives ["x", b, a2].
    String name = child.getName();
    ListIterator iter = children.listIterator();
    while(iter.hasNext())
    {
      Object o = iter.next();
      if(o instanceof Node) 
      {
        Node n = (Node) o;
        if(n.getName().equals(name))
        {
          iter.remove();
        }
      }
    }
    
    children.add(child);
  }
  
  /**
   * Removes all children
   */
  public void removeChildren()
  {
    children.clear();
  }
  
  /**
   * Returns the live list, so changes to it change this node.
   */
  public List getChildren() {
    return children;
  }

  /**
   * Return the first text element under this node, or an empty string
   * if there is none.
   */
  public String getText()
  {
    // Only the first String child is returned; any later text entries are ignored.
    Iterator it = children.iterator();
    while (it.hasNext()) {
      Object o = it.next();
      if (o instanceof String) {
        return (String)o;
      }
    }
    return "";
  }
  
  /**
   * Set the text for this node. Will replace the first existing text element,
   * or add a new one if none are present.
   */
  public void setText(String s) {
    for (int i = 0; i < children.size(); i++) {
      Object o = children.get(i);
      if (o instanceof String) {
        children.set(i, s);
        return;
      }
    }
    // With no String child, the text goes after any Node children.
    children.add(s);
  }
  
  /**
   * Generic accessor that access the contained value for this node.
   * The default implementation just returns the text contents of the
   * node.  It is up to the child classes to implement this method to
   * represent the type of node they have.
   */
  public Object getRaw() throws NodeDecodingException {
    return getText();
  }
  
  /**
   * Return child node matching name or null if it does not exist.
   */
  public Node child(final String name)
  {
    // Only the first match is returned, even if several children share the name.
    Iterator it = children.iterator();
    Object o = null;
    while (it.hasNext()) {
      o = it.next();
      if (o instanceof Node) {
        Node node = (Node)o;
        if (node.is(name)) {
          return node;
        }
      }
    }
    return null;
  }

  /**
   * Return list of child nodes matching name.
   */
  public List children(final String name)
  {
    List l = new ArrayList();
    Iterator it = children.iterator();
    Object o = null;
    while (it.hasNext()) {
      o = it.next();
      if (o instanceof Node) {
        Node node = (Node)o;
        if (node.is(name)) {
          l.add(node);
        }
      }
    }
    return l;
  }

  /**
   * Return true if node is of specific name.
   */
  public boolean is(final String name)
  {
    // The comparison is exact and case-sensitive.
    return this.name.equals(name);
  }

  /**
   * Put a named attribute.
   */
  public void putAttribute(final String name, final String value)
  {
    attrs.put(name, value);
  }

  /**
   * Remove a named attribute.
   */
  public void removeAttribute(final String name)
  {
    attrs.remove(name);
  }
  
  /**
   * Get a named attribute.
   */
  public String getAttribute(final String name)
  {
    return (String)attrs.get(name);
  }
  
  /**
   * Get attribute map.
   */
  public Map getAttributes()
  {
    return attrs;
  }
  
  /**
   * This is a shared table of 256 tabs, so indentation is appended in chunks instead of one char
   * at a time.
   */
  private static char[] tabs = new char[256];
  static {
    Arrays.fill(tabs, '\t');
  }
  
  protected void indent(StringBuffer sb, int depth) {
    int count = depth;
    // Depth 300 appends 256 tabs, then 44. Depth exactly 256 skips the loop and takes one final
    // append.
    while (count > tabs.length) {
      sb.append(tabs, 0, tabs.length);
      count -= tabs.length;
    }
    sb.append(tabs, 0, count);
  }
  
  /**
   * Object.toString form (class@hash), because toString is overridden below to produce XML.
   */
  public String id() {
    return super.toString();
  }
  
  public String getRawText() {
    StringBuffer sb = new StringBuffer();
    getRawText(sb);
    return sb.toString();
  }
  
  public StringBuffer getRawTextBuffer() {
    StringBuffer sb = new StringBuffer();
    getRawText(sb);
    return sb;
  }
  
  /**
   * Each Node child is preceded by a newline and each String is followed by a space. For example,
   * ["a", Node("b")] gives "a \nb ".
   */
  protected void getRawText(StringBuffer sb) {
    if (children != null) {
      for (int i = 0; i < children.size(); i++) {
        Object o = children.get(i);
        if (o instanceof Node) {
          sb.append("\n");
          ((Node)children.get(i)).getRawText(sb);
        } else if (o instanceof String) {
          sb.append((String)o).append(" ");
        }
      }
    }
  }
  
  /**
   * Return the node as XML.
   */
  public String toString()
  {
    return toString(false);
  }
  
  public String toString(boolean trim)
  {
    StringBuffer sb = new StringBuffer();
    buildXML(sb, 0, trim);
    return sb.toString();
  }
  
  public void buildXML(StringBuffer sb, int depth) {
    buildXML(sb, depth, false);
  }
  
  /**
   * Builds the XML as a string. If you are build a large hierarchy of nodes,
   * this method will be called recursively to build a large buffer.
   * 
   * @param sb         The string buffer onto which we append the XML.
   * @param depth      The current depth of children we are at in this hierarchy.
   * @param trim       If true, we strip the values (excess white space).
   */
  public void buildXML(StringBuffer sb, int depth, boolean trim) {
    indent(sb, depth);
    sb.append('<');
    sb.append(name);
    
    // process attributes
    if (attrs != null) {
      Iterator it = attrs.entrySet().iterator();
      while (it.hasNext()) {
        Map.Entry e = (Map.Entry)it.next();
        // Entries with a null key or value are left out without notice.
        if ((e != null) && (e.getKey() != null) && (e.getValue() != null)) {
          sb.append(' ');
          sb.append(e.getKey());
          sb.append('=');
          sb.append('"');
          // Only the value is escaped; the attribute name goes out as stored.
          sb.append(XMLUtil.escapeXML(e.getValue().toString()));
          sb.append('"');
        }
      }
    }
    
    // no children ? handle the end of the tag
    if (children == null || children.size() == 0) {
      sb.append('/');
      sb.append('>');
      sb.append('\n');
      return;
    }
    sb.append('>');

    // A single non-Node child is written inline, as "<name>text</name>". Anything else puts each
    // child on its own line, one level deeper.
    if ((children.size() == 1) && ((children.get(0) instanceof Node) == false)) {
      // process single child
      if (children.get(0) == null) {
        sb.append("");
      } else {
        sb.append(XMLUtil.escapeXML(buildValue(children.get(0), trim)));
      }
    } else {
      // deal with multiple values
      sb.append('\n');
      // Reports the partial output if the child list changes while it is being written, then
      // rethrows.
      try {
        Iterator it = children.iterator();
        while (it.hasNext()) {
          Object o = it.next();
          if (o instanceof Node) {
            ((Node)o).buildXML(sb, depth + 1, trim);
          } else {
            indent(sb, depth + 1);
            sb.append(XMLUtil.escapeXML(buildValue(o, trim)));
            sb.append('\n');
          }
        }
      } catch (ConcurrentModificationException ex) {
        System.err.println("object = " + getClass().getName() + "@" + hashCode() + "\n" +
          "partial-value="  + sb.toString());
        throw ex;
      }
      indent(sb, depth);
    }
    sb.append('<');
    sb.append('/');
    sb.append(name);
    sb.append('>');
    sb.append('\n');
  }

  /**
   * Trimming is applied only to non-null values.
   */
  protected String buildValue(Object o, boolean trim) {
    String rc = buildValue(o);
    if (trim && rc != null) {
      rc = rc.trim();
    }
    return rc;
  }
  
  protected String buildValue(Object o) {
    if (o != null) {
      return o.toString();
    }
    return null;
  }
}
