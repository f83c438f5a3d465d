/*
 * Leaf condition that applies one operator to a list of operands. Children may be Symbols, which
 * are replaced by their getValue() result on every evaluation, or ComparableValue instances. The
 * type of the first non-null operand decides how all of the operands are compared.
 */
package com.renrevia.dictionary.rules.bizrules;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ComparisonCondition extends Condition {
	private static final long serialVersionUID = 8100L;

	public ComparisonCondition(List children) throws BizRuleException {
		super(children);
		// Always throws once the base checks pass, so an operator must be supplied through the
		// two-argument constructor.
		throw new BizRuleException("Unsupported Constructor without Operator");
	}

	public ComparisonCondition(String operator, List children)
			throws BizRuleException {
		super(children);
		if (children == null || children.size() == 0) {
			throw new BizRuleException("Business Rule Operator requires values.");
		}
		_name = operator;
	}

	public boolean evaluate() throws BizRuleException {
		List values = replaceSymbolsWithValues(this._children);
		values = resetDynamicValue(values);
		if (values == null)
			return false;

		// Nulls are skipped when choosing which value runs the comparison, and a list of nothing
		// but nulls evaluates false.
		for (int i = 0; i < values.size(); i++) {
			ComparableValue val = (ComparableValue) values.get(i);
			if (val != null) {
				return val.evaluate(_name, values);
			}
		}

		return false;
	}

	private List replaceSymbolsWithValues(List list) throws BizRuleException {
		int len = list.size();
		List evaluatedList = new ArrayList(len);
		for (Iterator it = list.iterator(); it.hasNext();) {
			Object obj = it.next();
			Object val = obj;
			if (obj instanceof Symbol) {
				val = ((Symbol) obj).getValue();
			}
			evaluatedList.add(val);
		}
		return evaluatedList;
	}

	private List resetDynamicValue(List list) throws BizRuleException {
		if (list == null || list.size() == 0)
			return list;

		try {
			// Only the first operand is refreshed; any exception here, including a
			// BizRuleException, is rewrapped.
			Object obj = list.get(0);
			if (obj instanceof ComparableValue)
				((ComparableValue) obj).resetDynamicValue();

			return list;
		} catch (Exception e) {
			throw new BizRuleException("Error resetting value", e);
		}
	}
}
