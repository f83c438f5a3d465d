/*
 * Negation node of a condition tree: takes exactly one child Condition and returns the opposite of
 * its result.
 */
package com.renrevia.dictionary.rules.bizrules;

import java.util.List;

public class NotCondition
    extends Condition {

	private static final long serialVersionUID = 8100L;

	public NotCondition(List children)
        throws BizRuleException {
        super(children);
        // The base constructor already rejects an empty list; this check also rejects more than
        // one child.
        if (children.size() != 1) {
            throw new BizRuleException(
                        "NotCondition must take exactly one argument.");
        }
        _name = "NOT";
    }

    public boolean evaluate()
        throws BizRuleException {
        Condition cond = (Condition)_children.get(0);
        boolean val = cond.evaluate();
        return !val;
    }

}
