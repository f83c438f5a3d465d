/*
 * One editable criterion-operator-value triple that can be shown as readable text or written as a
 * prefix expression of the form (op name value). The criterion's ComparableValue type decides how
 * the value is formatted in that expression.
 */
package com.renrevia.dictionary.rules.bizrules;

import java.text.Format;
import java.util.Date;

public class ConditionLine {
	
	protected Criterion mCriterion;
	protected Operator mOperator;
	protected Object mValue = null;

	public ConditionLine(Criterion pCriterion, Operator pOperator,
			Object pValue) {
		mCriterion = pCriterion;
		mOperator = pOperator;
		mValue = pValue;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(mCriterion);
		sb.append(" ");
		sb.append(mOperator);
		sb.append(" ");
		sb.append(getValueString());
		return sb.toString();
	}

	/**
	 * Null or the empty string counts as not filled in; any other value, including non-String
	 * objects, counts as complete.
	 */
	public boolean isComplete() {
		if (mValue == null)
			return false;

		if (mValue instanceof String) {
			String str_value = (String) mValue;
			if (str_value.equals(""))
				return false;
		}

		return true;
	}

	public Criterion getCriterion() {
		return mCriterion;
	}

	public Operator getOperator() {
		return mOperator;
	}

	public Object getValue() {
		return mValue;
	}

	public String toLispString() {
		StringBuffer sb = new StringBuffer();
		sb.append("(");
		sb.append(getOperator().getSymbol());
		sb.append(" ");
		sb.append(getCriterion().getName());
		sb.append(" ");
		String valueString = null;
		ComparableValue type = mCriterion.getType();
		Format format = type.getFormat();
		// For date types a Date is formatted with the type's format, a String passes through and
		// anything else becomes Unknown. A non-empty prefix is then joined with a colon, giving
		// date:MM/dd/yyyy text for DateValue.
		if (type instanceof DateValue) {
			if (mValue instanceof Date)
				valueString = format.format(mValue);
			else if (mValue instanceof String)
				valueString = (String) mValue;
			else
				valueString = "Unknown";

			String prefix = type.getPrefix();
			if (!prefix.equals("")) {
				valueString = prefix + ":" + valueString;
			}

		} else if (type instanceof NumericValue) {
			if (mValue instanceof String)
				valueString = (String) mValue;
			else
				valueString = format.format(mValue);
			// Removes grouping commas from typed or formatted numbers, so 1,234 becomes 1234.
			valueString = valueString.replace(",", "");
		} else {
			valueString = "\"" + mValue + "\"";
		}
		sb.append(valueString);
		sb.append(")");
		return sb.toString();
	}

	public String getValueString() {
		if (mValue instanceof Date) {
			Format format = mCriterion.getType().getFormat();
			if (format != null) {
				return format.format(mValue);
			}
		}
		return "" + mValue;
	}
}
