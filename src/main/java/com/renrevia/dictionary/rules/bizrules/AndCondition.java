/*
 * Conjunction node of a condition tree, true only when every child Condition evaluates true.
 */
package com.renrevia.dictionary.rules.bizrules;

import java.util.Iterator;
import java.util.List;

public class AndCondition extends Condition {
    
	private static final long serialVersionUID = 8100L;

	public AndCondition(List children)
        throws BizRuleException {
        super(children);
        _name = "AND";
    }
    
    public boolean evaluate()
        throws BizRuleException {
        // Stops at the first false child, so later children are never evaluated; each element must
        // be a Condition for the cast to succeed.
        for (Iterator it = _children.iterator(); it.hasNext();) {
            Condition cond = (Condition)it.next();
            boolean val = cond.evaluate();
            if (val == false) {
                return false;
            }
        }
        return true;
    }
}
