/*
 * Base node of a boolean condition tree: each node has a name, used as its printed operator, and a
 * non-empty list of children that may be nested Conditions or leaf operands. Subclasses set _name
 * after calling this constructor and implement evaluate. getSymbols walks the whole tree to
 * collect the attribute of every Symbol leaf, and toString prints the tree in prefix form.
 */
package com.renrevia.dictionary.rules.bizrules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class Condition
    implements Serializable {

    protected String _name;
    protected List _children;

    public Condition(List children)
        throws BizRuleException {
        if (children == null || children.size() == 0) {
            throw new BizRuleException("Condition must take children.");
        }
        _name = null;
        // The caller's list is stored as given, not copied, so later changes to that list show up
        // in this condition.
        _children = children;
    }

    public abstract boolean evaluate()
        throws BizRuleException;
        
    public int size() {
        return _children.size();
    }
    
    public Object get(int i) {
        return _children.get(i);
    }
    
    public String getName() {
        return _name;
    }
    
    public Set getSymbols() {
        Set set = new HashSet();
        getSymbols(set, this);
        return set;
    }
    
    /**
     * Depth-first walk: a Symbol adds its attribute, with duplicates collapsing in the Set, a
     * Condition recurses into its children, and any other object is ignored.
     */
    public void getSymbols(Set set, Object o) {
        if (o instanceof Symbol) {
            set.add(((Symbol)o).getAttribute());
        } 
        else if (o instanceof Condition) {
            List children = ((Condition)o)._children;
            for (Iterator it = children.iterator();it.hasNext();) {
                getSymbols(set, it.next());
            }
        }
    }
    
    /**
     * Produces prefix form such as (AND c1 c2): the name first, then each child's toString after a
     * space.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("("+_name);
        for (Iterator it = _children.iterator(); it.hasNext();) {
            Object obj = it.next();
            buf.append(' ' + obj.toString());
        }
        buf.append(")");
        return buf.toString();
    }

    public static void main(String[] args) {
        try {
            List foobar = new ArrayList();
            foobar.add(new StringValue("foo"));
            foobar.add(new StringValue("bar"));

            // Both comparisons share the same operand list.
            Condition gtcomparison = new ComparisonCondition(">", foobar);
            Condition ltcomparison = new ComparisonCondition("<", foobar);

            
            List ltcomparisonlist = new ArrayList();
            ltcomparisonlist.add(ltcomparison);
            Condition notltcomparison = new NotCondition(ltcomparisonlist);
            
            List andkids = new ArrayList();
            andkids.add(gtcomparison);
            andkids.add(notltcomparison);
            
            Condition root = new AndCondition(andkids);
            
            System.out.println(root.toString());
            System.out.println("Value = " + root.evaluate());
        } catch (Exception exc) {
            System.out.println(exc.getMessage());
            exc.printStackTrace();
        }
    }
}
