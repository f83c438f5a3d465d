/*
 * Base type for a typed operand in a comparison condition: it holds a concrete value plus an
 * optional symbolic text form, and subclasses supply parsing, formatting, operator tables and the
 * comparison itself. A ComparisonCondition calls resetDynamicValue on its first operand, then
 * evaluate(operator, values) on the first non-null one. DateValue.evaluate begins with validate,
 * which checks the operand list before the operator.
 */
package com.renrevia.dictionary.rules.bizrules;

import java.io.Serializable;
import java.text.Format;
import java.util.Iterator;
import java.util.List;

public abstract class ComparableValue implements Serializable{

	public abstract String getType();

	public static final String DATE_VALUE = "DATE_VALUE";

	public static final String TIME_VALUE = "TIME_VALUE";

	public static final String NUMERIC_VALUE = "NUMERIC_VALUE";

	public static final String STRING_VALUE = "STRING_VALUE";

	public static final String FACET_VALUE = "FACET_VALUE";

	protected Object _value = null;

	/**
	 * Text form kept alongside _value; when it is unset, getSymbolicValue falls back to the
	 * value's toString, so a null value with no symbol fails there. DateValue.resetDynamicValue
	 * searches this text for its keywords.
	 */
	protected String _symbolicValue = null;

	public ComparableValue() {
	}

	public ComparableValue(Object value) {
		_value = value;
	}

	public ComparableValue(String value) {
		_value = value;
	}

	public Object getValue() {
		return _value;
	}

	public void setSymbolicValue(String symbol) {
		_symbolicValue = symbol;
	}

	public String getSymbolicValue() {
		return _symbolicValue == null ? _value.toString() : _symbolicValue;
	}

	public abstract void setValue(Object value)
			throws BizRuleException;

	public abstract void setValue(String value)
			throws BizRuleException;

	public abstract void resetDynamicValue()
			throws BizRuleException;

	protected abstract void validateOperator(String operator)
			throws BizRuleException;

	public abstract String[] getValidOperators();

	public abstract String[] getValidOperatorTranslations();

	public abstract int findOperator(String operator);

	public abstract Object getDefaultValue();

	public abstract Format getFormat();

	public String getPrefix() {
		return "";
	}

	public abstract boolean evaluate(String operator, List values)
			throws BizRuleException;

	protected void validate(String operator, List values)
			throws BizRuleException {
		validateValues(values);
		validateOperator(operator);
	}

	/**
	 * A null or empty list is rejected and null entries are skipped. Every non-null entry must
	 * have exactly the same runtime class as the first non-null one, so a subclass instance mixed
	 * with an instance of its parent class is rejected as well.
	 */
	protected void validateValues(List values)
			throws BizRuleException {
		if (values == null || values.size() == 0) {
			throw new BizRuleException(
					"No values on condition.  Must have one value.");
		}
		Class firstClass = null;
		for (Iterator it = values.iterator(); it.hasNext();) {
			ComparableValue value = (ComparableValue) it.next();
			if (value == null) {
				continue;
			}
			Class thisClass = value.getClass();
			if (firstClass == null) {
				firstClass = thisClass;
				continue;
			}
			if (!firstClass.equals(thisClass)) {
				throw new BizRuleException("Mismatched Classes (" + firstClass.toString() + " and " + thisClass.toString() + ") for Comparison.");
			}
		}
	}
}
