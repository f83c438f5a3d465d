/*
 * Checked exception thrown by the business-rule classes for bad conditions, values, operators or
 * types, carrying a message, a cause, or both.
 */
package com.renrevia.dictionary.rules.bizrules;

import com.renrevia.infra.RenreviaException;

public class BizRuleException extends RenreviaException {

	private static final long serialVersionUID = 8100L;
	
    public BizRuleException(String msg) {
        super(msg);
    }

    public BizRuleException(String msg, Throwable t) {
        super(msg, t);
    }

    public BizRuleException(Throwable t) {
        super(t);
    }

}
