package com.renrevia.dictionary.rules.bizrules;

import java.util.Iterator;
import java.util.List;

/**
 * an OrCondition represents a boolean OR condition statement which
 * is evaluated by 'or'ing together the evaluations of all of it's children conditions.
 */
public class OrCondition extends Condition {
    private static final long serialVersionUID = 8100L;

    /**
     * Constructor that takes the list of children conditions.
     */
    public OrCondition(List children) throws BizRuleException {
        super(children);
        _name = "OR";
    }

    /**
     * See Condition for a full description of this method.
     * In this case the OrCondition will evaluate each of it's children conditions,
     * 'or'ing the results together, untill it reaches a TRUE result, or reaches
     * the end of the child list.
     *
     * @return    the result of this evaluation based on the current values.
     */
    public boolean evaluate() throws BizRuleException {
        // Evaluation short-circuits: children after the first true one are not evaluated, so their
        // exceptions or side effects do not happen. An empty child list gives false.
        Iterator it = _children.iterator();
        while (it.hasNext()) {
            Condition cond = (Condition) it.next();
            if (cond.evaluate()) return true;
        }
        return false;
    }
}
